/*
 * Singleton adapter that lets the picture selector load thumbnails and previews through Glide.
 * Grid and folder thumbnails are center-cropped at fixed sizes. The preview loads a bitmap,
 * reports the start and end of loading to the selector's callback, and uses the picture's
 * proportions to choose between the plain ImageView and the long-image view.
 */
package com.valtabex.qq.puzzlecat.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.tools.MediaUtils;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.ImageViewState;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * PictureSelector's picture loading, done with Glide.
 */
public class GlideEngine implements ImageEngine {

    private static GlideEngine instance;

    /**
     * The engine is created on the first call and reused afterward; it holds no per-call state, so
     * one instance serves every request.
     */
    public static GlideEngine createGlideEngine() {
        if (instance == null) {
            instance = new GlideEngine();
        }
        return instance;
    }

    private GlideEngine() {
    }

    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /** The preview: a very long picture goes to the zoomable long-image view, others to imageView. */
    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull final ImageView imageView,
                          final SubsamplingScaleImageView longImageView, final OnImageCompleteCallback callback) {
        // The picture is loaded as a Bitmap, not a Drawable, so its width and height can be
        // measured before a view is chosen.
        Glide.with(context).asBitmap().load(url).into(new ImageViewTarget<Bitmap>(imageView) {
            @Override
            public void onLoadStarted(@Nullable Drawable placeholder) {
                super.onLoadStarted(placeholder);
                if (callback != null) {
                    callback.onShowLoading();
                }
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                if (callback != null) {
                    callback.onHideLoading();
                }
            }

            @Override
            protected void setResource(@Nullable Bitmap resource) {
                if (callback != null) {
                    callback.onHideLoading();
                }
                // A null resource, which Glide passes when the target is cleared, only hides the
                // spinner and leaves both views as they are.
                if (resource == null) {
                    return;
                }
                // Without a long-image view, every picture goes to imageView; otherwise exactly
                // one of the two views is made visible.
                boolean longImage = longImageView != null && MediaUtils.isLongImg(resource.getWidth(), resource.getHeight());
                imageView.setVisibility(longImage ? View.GONE : View.VISIBLE);
                if (longImageView != null) {
                    longImageView.setVisibility(longImage ? View.VISIBLE : View.GONE);
                }
                if (longImage) {
                    // cachedBitmap marks the bitmap as owned elsewhere, so the long-image view
                    // won't recycle the bitmap Glide manages.
                    longImageView.setImage(ImageSource.cachedBitmap(resource), new ImageViewState(0, new PointF(0, 0), 0));
                } else {
                    imageView.setImageBitmap(resource);
                }
            }
        });
    }

    @Override
    public void loadFolderImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // Folder covers decode at 180x180 and grid cells at 200x200, so the lists never decode
        // full-size photos.
        Glide.with(context).load(url).override(180, 180).centerCrop().into(imageView);
    }

    @Override
    public void loadGridImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        Glide.with(context).load(url).override(200, 200).centerCrop().into(imageView);
    }
}
