/*
 * Connects ExamBeforeSimulateActivity's annotated fields and its onViewClicked handler to views in
 * a layout. The one-argument constructor uses the activity window's decor view as the root; the
 * two-argument one looks up each required view by id and type and routes clicks on iv_back,
 * rl_mkds and rl_lcmk to onViewClicked. unbind clears the fields and detaches those listeners, and
 * can run only once.
 */
package com.valtabex.qq.puzzlecat.ui.activities.simulate;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.shape.ShapeTextView;
import com.valtabex.qq.puzzlecat.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ExamBeforeSimulateActivity_ViewBinding implements Unbinder {
    private ExamBeforeSimulateActivity target;

    /**
     * The three clickable views are kept so unbind can remove their listeners.
     */
    private View view7f090216;
    private View view7f0903e9;
    private View view7f0903e7;

    public ExamBeforeSimulateActivity_ViewBinding(ExamBeforeSimulateActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ExamBeforeSimulateActivity_ViewBinding(final ExamBeforeSimulateActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup fails with an exception if the id is missing or the view has a different
        // type; the quoted text names the field in that message.
        target.mTvMkds = Utils.findRequiredViewAsType(source, R.id.tv_mkds, "field 'mTvMkds'", TextView.class);
        target.mStvMkds = Utils.findRequiredViewAsType(source, R.id.stv_mkds, "field 'mStvMkds'", ShapeTextView.class);
        target.mTvLcmk = Utils.findRequiredViewAsType(source, R.id.tv_lcmk, "field 'mTvLcmk'", TextView.class);
        target.mStvLcmk = Utils.findRequiredViewAsType(source, R.id.stv_lcmk, "field 'mStvLcmk'", ShapeTextView.class);
        target.mRvExamBefore = Utils.findRequiredViewAsType(source, R.id.rv_exam_before, "field 'mRvExamBefore'", RecyclerView.class);
        target.mSmartLayout = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'mSmartLayout'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view7f090216 = view;
        // DebouncingOnClickListener forwards to doClick, which passes the clicked view on so
        // onViewClicked can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_mkds, "method 'onViewClicked'");
        view7f0903e9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_lcmk, "method 'onViewClicked'");
        view7f0903e7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ExamBeforeSimulateActivity target = this.target;
        // Clearing target first makes a second unbind call fail with "Bindings already cleared."
        // instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvMkds = null;
        target.mStvMkds = null;
        target.mTvLcmk = null;
        target.mStvLcmk = null;
        target.mRvExamBefore = null;
        target.mSmartLayout = null;

        // Removing the click listeners drops their references to the activity before the stored
        // views are released.
        view7f090216.setOnClickListener(null);
        view7f090216 = null;
        view7f0903e9.setOnClickListener(null);
        view7f0903e9 = null;
        view7f0903e7.setOnClickListener(null);
        view7f0903e7 = null;
    }
}
