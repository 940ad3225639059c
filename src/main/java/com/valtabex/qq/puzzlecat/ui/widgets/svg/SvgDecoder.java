/*
 * Turns an SVG stream into a PictureDrawable for Glide. handles accepts every stream, so each
 * InputStream requested as a PictureDrawable comes here. decode parses the stream with androidsvg,
 * fits it to the target size when Glide gives one, and renders it to a Picture. A parse error
 * surfaces as an IOException, which Glide treats as a failed load.
 */
package com.valtabex.qq.puzzlecat.ui.widgets.svg;

import android.graphics.drawable.PictureDrawable;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.SimpleResource;
import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGParseException;

import java.io.IOException;
import java.io.InputStream;

/**
 * Decodes an SVG stream (androidsvg) into a PictureDrawable; registered in utils.MyAppGlideModule.
 */
public class SvgDecoder implements ResourceDecoder<InputStream, PictureDrawable> {

    @Override
    public boolean handles(@NonNull InputStream source, @NonNull Options options) {
        return true;
    }

    @Override
    public Resource<PictureDrawable> decode(@NonNull InputStream source, int width, int height, @NonNull Options options) throws IOException {
        try {
            SVG svg = SVG.getFromInputStream(source);
            // Glide passes a non-positive size for original size; the SVG then keeps its own
            // dimensions.
            if (width > 0 && height > 0) {
                // scaled into the requested size, not cropped
                if (svg.getDocumentViewBox() == null && svg.getDocumentWidth() > 0 && svg.getDocumentHeight() > 0) {
                    // A viewBox of the SVG's own size lets it scale: a 24×24 document drawn at
                    // 96×96 is enlarged four times.
                    svg.setDocumentViewBox(0, 0, svg.getDocumentWidth(), svg.getDocumentHeight());
                }
                svg.setDocumentWidth(width);
                svg.setDocumentHeight(height);
            }
            return new SimpleResource<>(new PictureDrawable(svg.renderToPicture()));
        } catch (SVGParseException e) {
            throw new IOException("Cannot load SVG from stream", e);
        }
    }
}
