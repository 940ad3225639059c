package com.valtabex.qq.puzzlecat.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads a picture into the ImageView given to attach(); a null or empty address clears it.
 */
public class GlideUtil {

    private ImageView imageView;

    public GlideUtil attach(ImageView imageView) {
        this.imageView = imageView;
        return this;
    }

    /** A local path or URL, cropped to fill the view. */
    public void loadRectangleWithNull(String url, Context context) {
        if (url == null || url.isEmpty()) {
            imageView.setImageDrawable(null);
            return;
        }
        Glide.with(context).load(url).centerCrop().into(imageView);
    }

    /** A URL shown as it is. */
    public void injectImageWithNull(String url) {
        if (url == null || url.isEmpty()) {
            imageView.setImageDrawable(null);
            return;
        }
        Glide.with(imageView).load(url).into(imageView);
    }
}
