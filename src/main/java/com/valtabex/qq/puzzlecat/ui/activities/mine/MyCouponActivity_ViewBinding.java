/*
 * Connects MyCouponActivity to its layout by writing ten views into the activity's fields: the
 * title, plus a RecyclerView, a ShapeTextView indicator and a TextView for each of wsy, ygq and
 * ysy. Four views, the back arrow and the three ll_click containers, forward taps to the
 * activity's single onViewClicked(View). unbind nulls all of these and detaches the listeners, and
 * it throws if called twice.
 */
package com.valtabex.qq.puzzlecat.ui.activities.mine;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.allen.library.shape.ShapeTextView;
import com.valtabex.qq.puzzlecat.R;

/**
 * Hand-written in the shape of the other bindings (no butterknife-compiler in this build): binds
 * the @BindView fields and routes the @OnClick ids of MyCouponActivity.
 */
public class MyCouponActivity_ViewBinding implements Unbinder {
  private MyCouponActivity target;

  private View viewIvBack;

  private View viewLlClickWsy;

  private View viewLlClickYgq;

  private View viewLlClickYsy;

  public MyCouponActivity_ViewBinding(MyCouponActivity target) {
    // Uses the decor view as root, so each id must exist in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public MyCouponActivity_ViewBinding(final MyCouponActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // Each lookup throws if its id is missing or the view is not of the given class; the quoted
    // text names the field in that error.
    target.mRvNoUse = Utils.findRequiredViewAsType(source, R.id.rv_no_use, "field 'mRvNoUse'", RecyclerView.class);
    target.mIndicatorWsy = Utils.findRequiredViewAsType(source, R.id.indicator_wsy, "field 'mIndicatorWsy'", ShapeTextView.class);
    target.mRvOverdue = Utils.findRequiredViewAsType(source, R.id.rv_overdue, "field 'mRvOverdue'", RecyclerView.class);
    target.mIndicatorYgq = Utils.findRequiredViewAsType(source, R.id.indicator_ygq, "field 'mIndicatorYgq'", ShapeTextView.class);
    target.mRvHaveUse = Utils.findRequiredViewAsType(source, R.id.rv_have_use, "field 'mRvHaveUse'", RecyclerView.class);
    target.mIndicatorYsy = Utils.findRequiredViewAsType(source, R.id.indicator_ysy, "field 'mIndicatorYsy'", ShapeTextView.class);
    // The tv_ views are bound only as fields; taps for each group are taken by the ll_click
    // containers below.
    target.mTvWsy = Utils.findRequiredViewAsType(source, R.id.tv_wsy, "field 'mTvWsy'", TextView.class);
    target.mTvYgq = Utils.findRequiredViewAsType(source, R.id.tv_ygq, "field 'mTvYgq'", TextView.class);
    target.mTvYsy = Utils.findRequiredViewAsType(source, R.id.tv_ysy, "field 'mTvYsy'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    // Debounced, so a double tap calls onViewClicked once; the activity gets the clicked view and
    // must tell the four sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_click_wsy, "method 'onViewClicked'");
    viewLlClickWsy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_click_ygq, "method 'onViewClicked'");
    viewLlClickYgq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_click_ysy, "method 'onViewClicked'");
    viewLlClickYsy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyCouponActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled first, so it both guards against a second unbind and marks the binding
    // spent.
    this.target = null;

    target.mTvTitle = null;
    target.mRvNoUse = null;
    target.mIndicatorWsy = null;
    target.mRvOverdue = null;
    target.mIndicatorYgq = null;
    target.mRvHaveUse = null;
    target.mIndicatorYsy = null;
    target.mTvWsy = null;
    target.mTvYgq = null;
    target.mTvYsy = null;

    // Detaching the listeners lets the views drop their references to the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewLlClickWsy.setOnClickListener(null);
    viewLlClickWsy = null;
    viewLlClickYgq.setOnClickListener(null);
    viewLlClickYgq = null;
    viewLlClickYsy.setOnClickListener(null);
    viewLlClickYsy = null;
  }
}
