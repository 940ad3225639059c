package com.valtabex.qq.puzzlecat.ui.widgets;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * The loading dialog shown while a request runs: a spinning ProgressBar in the middle of the
 * screen (theme R.style.CustomDialogOne). A tap outside does not close it.
 */
public class CustomDialogOne extends Dialog {

    public CustomDialogOne(Context context, int themeResId) {
        super(context, themeResId);
        ProgressBar progressBar = new ProgressBar(context);
        progressBar.setIndeterminate(true);
        progressBar.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        FrameLayout content = new FrameLayout(context);
        content.addView(progressBar);
        setContentView(content);
        setCanceledOnTouchOutside(false);
    }
}
