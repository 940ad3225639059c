package com.valtabex.qq.puzzlecat.utils;

import android.content.Context;
import android.graphics.drawable.PictureDrawable;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;
import com.valtabex.qq.puzzlecat.ui.widgets.svg.SvgDecoder;

import java.io.InputStream;

/**
 * The app's Glide module: Glide's annotation processor generates utils.GlideApp from it. It adds
 * SVG decoding, used as GlideApp.with(..).as(PictureDrawable.class).
 */
@GlideModule
public final class MyAppGlideModule extends AppGlideModule {

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        registry.append(InputStream.class, PictureDrawable.class, new SvgDecoder());
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }
}
