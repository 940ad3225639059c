/*
 * Banner library's image loader: each slide's path goes through Glide into the slide's ImageView.
 */
package com.valtabex.qq.puzzlecat.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

/**
 * Banner slides loaded with Glide.
 */
public class BannerGlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // Center-crop fills the whole slide and cuts off whatever doesn't fit.
        Glide.with(context).load(path).centerCrop().into(imageView);
    }
}
