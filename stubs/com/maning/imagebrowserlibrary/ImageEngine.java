// Stand-in for the MNImageBrowser library (com.maning.imagebrowserlibrary): how the browser loads one picture.
package com.maning.imagebrowserlibrary;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

public interface ImageEngine {

    /**
     * Loads url into imageView. progressView is a spinner shown over the page until the engine hides it
     * (e.g. when loading ends); customView is a custom progress layout and is null here (none is configured).
     */
    void loadImage(Context context, String url, ImageView imageView, View progressView, View customView);
}
