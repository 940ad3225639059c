package com.valtabex.qq.puzzlecat.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JzvdStd;

/**
 * The JiaoZi standard player that also tells a listener when a video has played to its end.
 */
public class JzvdStdPlayNext extends JzvdStd {

    public interface CompletionListener {
        void onPlayCompletion();
    }

    private CompletionListener completionListener;

    public JzvdStdPlayNext(Context context) {
        super(context);
    }

    public JzvdStdPlayNext(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCompletionListener(CompletionListener completionListener) {
        this.completionListener = completionListener;
    }

    @Override
    public void onAutoCompletion() {
        super.onAutoCompletion();
        if (completionListener != null) {
            completionListener.onPlayCompletion();
        }
    }
}
