/*
 * Connects GeneralNoticeActivity's view fields to the views in its layout and routes seven clicks
 * to its onViewClicked. The one-argument constructor binds against the activity window's decor
 * view. The two-argument constructor looks up each id in source and keeps every clicked view in
 * its own field. unbind reverses the binding: it clears the activity's fields and removes every
 * click listener, and it can run only once.
 */
package com.valtabex.qq.puzzlecat.ui.activities.notice;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.allen.library.shape.ShapeLinearLayout;
import com.allen.library.shape.ShapeTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valtabex.qq.puzzlecat.R;

/**
 * Hand-written in the shape of the other bindings (no butterknife-compiler in this build): binds
 * the @BindView fields and routes the @OnClick ids of GeneralNoticeActivity.
 */
public class GeneralNoticeActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, which is how a second unbind is detected.
   */
  private GeneralNoticeActivity target;

  /**
   * Clicked views are kept in their own fields so that unbind can still remove their listeners
   * after the activity's fields are cleared.
   */
  private View viewLlClickWzzx;

  private View viewLlClickJzgg;

  private View viewIvBack;

  private View viewSllClickProvince;

  private View viewSllClickCity;

  private View viewSllClickNoticeType;

  private View viewSllClickAllYears;

  public GeneralNoticeActivity_ViewBinding(GeneralNoticeActivity target) {
    // The decor view is the root of the whole window, so every id in the activity's layout can be
    // found under it.
    this(target, target.getWindow().getDecorView());
  }

  public GeneralNoticeActivity_ViewBinding(final GeneralNoticeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the given class.
    // The string only names the field in that error message.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvJzgg = Utils.findRequiredViewAsType(source, R.id.tv_jzgg, "field 'mTvJzgg'", TextView.class);
    target.mIndicatorJzgg = Utils.findRequiredViewAsType(source, R.id.indicator_jzgg, "field 'mIndicatorJzgg'", ShapeTextView.class);
    target.mTvWzzx = Utils.findRequiredViewAsType(source, R.id.tv_wzzx, "field 'mTvWzzx'", TextView.class);
    target.mIndicatorWzzx = Utils.findRequiredViewAsType(source, R.id.indicator_wzzx, "field 'mIndicatorWzzx'", ShapeTextView.class);
    target.mLlNoticeFilter = Utils.findRequiredViewAsType(source, R.id.ll_notice_filter, "field 'mLlNoticeFilter'", LinearLayout.class);
    target.mTvProvince = Utils.findRequiredViewAsType(source, R.id.tv_province, "field 'mTvProvince'", TextView.class);
    target.mTvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'mTvCity'", TextView.class);
    target.mRvNotice = Utils.findRequiredViewAsType(source, R.id.rv_notice, "field 'mRvNotice'", RecyclerView.class);
    target.mSmartLayoutNotice = Utils.findRequiredViewAsType(source, R.id.smartLayout_notice, "field 'mSmartLayoutNotice'", SmartRefreshLayout.class);
    target.mRvArticle = Utils.findRequiredViewAsType(source, R.id.rv_article, "field 'mRvArticle'", RecyclerView.class);
    target.mSmartLayoutArticle = Utils.findRequiredViewAsType(source, R.id.smartLayout_article, "field 'mSmartLayoutArticle'", SmartRefreshLayout.class);
    target.mTvAllYears = Utils.findRequiredViewAsType(source, R.id.tv_all_years, "field 'mTvAllYears'", TextView.class);
    target.mTvNoticeType = Utils.findRequiredViewAsType(source, R.id.tv_notice_type, "field 'mTvNoticeType'", TextView.class);
    // These four layouts are stored as fields here and looked up again below for their click
    // listeners. Both lookups find the same view.
    target.sll_click_province = Utils.findRequiredViewAsType(source, R.id.sll_click_province, "field 'sll_click_province'", ShapeLinearLayout.class);
    target.sll_click_city = Utils.findRequiredViewAsType(source, R.id.sll_click_city, "field 'sll_click_city'", ShapeLinearLayout.class);
    target.sll_click_all_years = Utils.findRequiredViewAsType(source, R.id.sll_click_all_years, "field 'sll_click_all_years'", ShapeLinearLayout.class);
    target.sll_click_notice_type = Utils.findRequiredViewAsType(source, R.id.sll_click_notice_type, "field 'sll_click_notice_type'", ShapeLinearLayout.class);
    // All seven ids go to the single onViewClicked method, which tells them apart by the view it
    // receives.
    view = Utils.findRequiredView(source, R.id.ll_click_wzzx, "method 'onViewClicked'");
    viewLlClickWzzx = view;
    // Butter Knife's DebouncingOnClickListener ignores a click that comes right after another on
    // any bound view, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_click_jzgg, "method 'onViewClicked'");
    viewLlClickJzgg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back arrow also goes through onViewClicked. This binding does not finish the activity
    // itself.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sll_click_province, "method 'onViewClicked'");
    viewSllClickProvince = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sll_click_city, "method 'onViewClicked'");
    viewSllClickCity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sll_click_notice_type, "method 'onViewClicked'");
    viewSllClickNoticeType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sll_click_all_years, "method 'onViewClicked'");
    viewSllClickAllYears = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GeneralNoticeActivity target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so from here on the binding no longer refers to the activity.
    this.target = null;

    // Nulling the activity's fields drops its references to the views. The activity must not use
    // these fields after unbind.
    target.mTvTitle = null;
    target.mTvJzgg = null;
    target.mIndicatorJzgg = null;
    target.mTvWzzx = null;
    target.mIndicatorWzzx = null;
    target.mLlNoticeFilter = null;
    target.mTvProvince = null;
    target.mTvCity = null;
    target.mRvNotice = null;
    target.mSmartLayoutNotice = null;
    target.mRvArticle = null;
    target.mSmartLayoutArticle = null;
    target.mTvAllYears = null;
    target.mTvNoticeType = null;
    target.sll_click_province = null;
    target.sll_click_city = null;
    target.sll_click_all_years = null;
    target.sll_click_notice_type = null;

    // Each anonymous listener captured target, so removing the listeners stops the views from
    // keeping the activity reachable.
    viewLlClickWzzx.setOnClickListener(null);
    viewLlClickWzzx = null;
    viewLlClickJzgg.setOnClickListener(null);
    viewLlClickJzgg = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewSllClickProvince.setOnClickListener(null);
    viewSllClickProvince = null;
    viewSllClickCity.setOnClickListener(null);
    viewSllClickCity = null;
    viewSllClickNoticeType.setOnClickListener(null);
    viewSllClickNoticeType = null;
    viewSllClickAllYears.setOnClickListener(null);
    viewSllClickAllYears = null;
  }
}
