/*
 * Connects the district grid and the two buttons of the welcome district screen to its activity.
 * The RecyclerView goes into mRvExamCity, and clicks on the back icon and the confirm button both
 * go to onViewClicked. unbind clears the field and both listeners exactly once; a second call
 * throws.
 */
package com.valtabex.qq.puzzlecat.ui.activities.login;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtabex.qq.puzzlecat.R;

public class WelcomePageFourActivity_ViewBinding implements Unbinder {
    private WelcomePageFourActivity target;

    /**
     * Each clickable view is kept so that unbind can remove its listener.
     */
    private View view7f090216;
    private View view7f09054c;

    public WelcomePageFourActivity_ViewBinding(WelcomePageFourActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public WelcomePageFourActivity_ViewBinding(final WelcomePageFourActivity target, View source) {
        this.target = target;

        View view;
        target.mRvExamCity = Utils.findRequiredViewAsType(source, R.id.rv_exam_city, "field 'mRvExamCity'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view7f090216 = view;
        // The debouncing listener drops repeated taps while an earlier click is pending, so finish
        // is not called twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.stv_confirm, "method 'onViewClicked'");
        view7f09054c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        WelcomePageFourActivity target = this.target;
        // A null target means the binding has already been undone.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvExamCity = null;

        view7f090216.setOnClickListener(null);
        view7f090216 = null;
        view7f09054c.setOnClickListener(null);
        view7f09054c = null;
    }
}
