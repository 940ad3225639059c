/*
 * Shows HTML with inline pictures in a TextView. Html.fromHtml asks the image getter for a
 * drawable for each img tag. The getter returns an empty LevelListDrawable at once and fills it
 * when Glide delivers the bitmap, then sets the text again so the layout makes room for the
 * picture.
 */
package com.valtabex.qq.puzzlecat.utils;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.text.Html;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public class RichTextOneUtils {

    /**
     * Shows HTML in the TextView; each &lt;img&gt; is loaded with Glide, scaled to the text width at
     * most, and the text is laid out again when it arrives.
     */
    public static void showRichHtmlWithImageContent(final TextView textView, String html) {
        textView.setText(Html.fromHtml(html == null ? "" : html, new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String source) {
                final LevelListDrawable holder = new LevelListDrawable();
                // Zero bounds let the text lay out with no gap until the picture arrives.
                holder.setBounds(0, 0, 0, 0);
                Glide.with(textView).asBitmap().load(source).into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                        BitmapDrawable drawable = new BitmapDrawable(textView.getResources(), bitmap);
                        // Before the TextView is laid out, maxWidth is 0 or less, and the picture
                        // keeps its own size.
                        int maxWidth = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
                        int width = bitmap.getWidth();
                        int height = bitmap.getHeight();
                        if (maxWidth > 0 && width > maxWidth) {
                            // This keeps the aspect ratio: a 1200x800 picture in a 600-pixel text
                            // area becomes 600x400.
                            height = height * maxWidth / width;
                            width = maxWidth;
                        }
                        holder.addLevel(1, 1, drawable);
                        holder.setBounds(0, 0, width, height);
                        holder.setLevel(1);
                        // Setting the same text again makes the TextView re-measure with the new
                        // drawable bounds.
                        textView.setText(textView.getText());
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });
                return holder;
            }
        }, null));
    }
}
