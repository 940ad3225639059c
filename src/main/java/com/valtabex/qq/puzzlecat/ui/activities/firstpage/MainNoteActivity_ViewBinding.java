/*
 * Fills MainNoteActivity's title and two list fields from the root view and sends taps on iv_back
 * to onViewClicked(), which takes no arguments. unbind nulls those fields and removes the
 * listener, and it works only once.
 */
package com.valtabex.qq.puzzlecat.ui.activities.firstpage;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtabex.qq.puzzlecat.R;

public class MainNoteActivity_ViewBinding implements Unbinder {
    private MainNoteActivity target;

    /**
     * The back view has no activity field. It is kept only so unbind can remove its listener.
     */
    private View view1187;

    public MainNoteActivity_ViewBinding(MainNoteActivity target) {
        // The decor view is the lookup root, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public MainNoteActivity_ViewBinding(final MainNoteActivity target, View source) {
        this.target = target;

        View view;
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mRvTopClassify = Utils.findRequiredViewAsType(source, R.id.rv_top_classify, "field 'mRvTopClassify'", RecyclerView.class);
        target.mRvCollect = Utils.findRequiredViewAsType(source, R.id.rv_collect, "field 'mRvCollect'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view1187 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        MainNoteActivity target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mRvTopClassify = null;
        target.mRvCollect = null;

        // The listener holds the activity, so removing it lets the activity be released.
        view1187.setOnClickListener(null);
        view1187 = null;
    }
}
