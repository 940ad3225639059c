/*
 * Connects MessageNoticeActivity to its layout. The constructor finds eight views by id and stores
 * them in the activity's fields. It also sends taps on the city selector, the notice-type selector
 * and the back view to onViewClicked, passing the tapped view so the switch there can tell the
 * three apart. unbind nulls those fields, removes the three listeners and clears target, and it
 * can succeed only once.
 */
package com.valtabex.qq.puzzlecat.ui.activities.message;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.shape.ShapeLinearLayout;
import com.valtabex.qq.puzzlecat.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MessageNoticeActivity_ViewBinding implements Unbinder {
  private MessageNoticeActivity target;

  /**
   * These three fields keep the clickable views so unbind can remove their listeners.
   */
  private View view7f0904cf;

  private View view7f0904d0;

  private View view7f090216;

  @UiThread
  public MessageNoticeActivity_ViewBinding(MessageNoticeActivity target) {
    // With no source view given, ids are looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageNoticeActivity_ViewBinding(final MessageNoticeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing or the view has a different type, and the
    // quoted text names the field in that error.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'mTvCity'", TextView.class);
    // The city selector is both a field and a click target. It is found once as a View, cast to
    // ShapeLinearLayout for the field, and kept as view7f0904cf for the listener.
    view = Utils.findRequiredView(source, R.id.sll_click_city, "field 'mSllClickCity' and method 'onViewClicked'");
    target.mSllClickCity = Utils.castView(view, R.id.sll_click_city, "field 'mSllClickCity'", ShapeLinearLayout.class);
    view7f0904cf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0 on lets onViewClicked switch on the tapped view's id.
        target.onViewClicked(p0);
      }
    });
    target.mTvNoticeType = Utils.findRequiredViewAsType(source, R.id.tv_notice_type, "field 'mTvNoticeType'", TextView.class);
    // The notice-type selector follows the same steps as the city selector and is kept as
    // view7f0904d0.
    view = Utils.findRequiredView(source, R.id.sll_click_notice_type, "field 'mSllClickNoticeType' and method 'onViewClicked'");
    target.mSllClickNoticeType = Utils.castView(view, R.id.sll_click_notice_type, "field 'mSllClickNoticeType'", ShapeLinearLayout.class);
    view7f0904d0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlNoticeFilter = Utils.findRequiredViewAsType(source, R.id.ll_notice_filter, "field 'mLlNoticeFilter'", LinearLayout.class);
    target.mRvNotice = Utils.findRequiredViewAsType(source, R.id.rv_notice, "field 'mRvNotice'", RecyclerView.class);
    target.mSmartLayoutNotice = Utils.findRequiredViewAsType(source, R.id.smartLayout_notice, "field 'mSmartLayoutNotice'", SmartRefreshLayout.class);
    // The back view has no field of its own; only its listener is set, and the view is kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f090216 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageNoticeActivity target = this.target;
    // target is cleared on the first call, so any second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvCity = null;
    target.mSllClickCity = null;
    target.mTvNoticeType = null;
    target.mSllClickNoticeType = null;
    target.mLlNoticeFilter = null;
    target.mRvNotice = null;
    target.mSmartLayoutNotice = null;

    // The listeners are removed so these views no longer call into the activity after unbinding.
    view7f0904cf.setOnClickListener(null);
    view7f0904cf = null;
    view7f0904d0.setOnClickListener(null);
    view7f0904d0 = null;
    view7f090216.setOnClickListener(null);
    view7f090216 = null;
  }
}
