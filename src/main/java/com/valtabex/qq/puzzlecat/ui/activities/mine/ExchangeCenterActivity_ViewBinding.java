/*
 * Connects ExchangeCenterActivity's fields and click handler to its layout. The constructor looks
 * up the title, the right action, the code input and the commit button in the source view. Clicks
 * on the right action, the commit button and the back icon are routed to onViewClicked through
 * debouncing listeners. unbind may run only once and clears those fields and listeners.
 */
package com.valtabex.qq.puzzlecat.ui.activities.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.shape.ShapeTextView;
import com.valtabex.qq.puzzlecat.R;

public class ExchangeCenterActivity_ViewBinding implements Unbinder {
    private ExchangeCenterActivity target;

    /**
     * These views are kept so unbind can remove the listeners set on them.
     */
    private View tvRightView;
    private View stvCommitView;
    private View ivBackView;

    @UiThread
    public ExchangeCenterActivity_ViewBinding(ExchangeCenterActivity target) {
        // Binds against the window's decor view, so the activity's content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ExchangeCenterActivity_ViewBinding(final ExchangeCenterActivity target, View source) {
        this.target = target;

        View view;
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        // A required lookup throws an exception naming the field and method when the id is absent
        // from the layout.
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'mTvRight' and method 'onViewClicked'");
        target.mTvRight = Utils.castView(view, R.id.tv_right, "field 'mTvRight'", TextView.class);
        tvRightView = view;
        // DebouncingOnClickListener ignores repeated clicks that arrive in quick succession, so a
        // double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mEdtInputCode = Utils.findRequiredViewAsType(source, R.id.edt_input_code, "field 'mEdtInputCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.stv_commit, "field 'stv_commit' and method 'onViewClicked'");
        target.stv_commit = Utils.castView(view, R.id.stv_commit, "field 'stv_commit'", ShapeTextView.class);
        stvCommitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The back icon has no field; only its click is bound.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        ExchangeCenterActivity target = this.target;
        // A second unbind fails at once instead of running on bindings that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mTvRight = null;
        target.mEdtInputCode = null;
        target.stv_commit = null;

        // The listeners are removed so these views no longer call into the released activity.
        tvRightView.setOnClickListener(null);
        tvRightView = null;
        stvCommitView.setOnClickListener(null);
        stvCommitView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
