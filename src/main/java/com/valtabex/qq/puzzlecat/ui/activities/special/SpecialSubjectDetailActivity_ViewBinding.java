/*
 * Connects SpecialSubjectDetailActivity to its layout. The constructor looks up each view by id,
 * stores it in the activity's field and attaches click handlers; unbind undoes all of it. Every
 * lookup goes through butterknife's Utils, which throws an exception naming the field or method
 * when an id is missing from the layout or the view has another type, so a broken layout fails at
 * binding instead of leaving a null behind. All eight clickable views forward to
 * target.onViewClicked, passing the clicked view. The binding keeps its own references to those
 * views because unbind still needs them after it has nulled the activity's fields.
 */
package com.valtabex.qq.puzzlecat.ui.activities.special;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.allen.library.shape.ShapeTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.valtabex.qq.puzzlecat.R;

/**
 * Hand-written in the shape of the other bindings (no butterknife-compiler in this build): binds
 * the @BindView fields and routes the @OnClick ids of SpecialSubjectDetailActivity.
 */
public class SpecialSubjectDetailActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, which also marks this binding as used up.
   */
  private SpecialSubjectDetailActivity target;

  /**
   * The click-bound views, held only so unbind can remove their listeners. iv_close, iv_to_top and
   * tv_question_show_hide are also stored in activity fields, but unbind nulls those fields first
   * and then reaches the views through these references.
   */
  private View viewIvBack;

  private View viewIvClose;

  private View viewTvShare;

  private View viewStvImmediateClaim;

  private View viewTvLookMoreEvaluation;

  private View viewStvRightRab;

  private View viewIvToTop;

  private View viewTvQuestionShowHide;

  /**
   * Uses the window's decor view as the search root. The activity's layout must already be set, or
   * every required lookup throws.
   */
  public SpecialSubjectDetailActivity_ViewBinding(SpecialSubjectDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source can be any view whose subtree contains all the ids below.
   */
  public SpecialSubjectDetailActivity_ViewBinding(final SpecialSubjectDetailActivity target, View source) {
    this.target = target;

    // Temporary holder reused for each click-bound view in turn.
    View view;
    // The quoted text is used only in the exception message when the id is missing or the view is
    // not an ImageView.
    target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
    target.tv_djs = Utils.findRequiredViewAsType(source, R.id.tv_djs, "field 'tv_djs'", TextView.class);
    target.app_bar_layout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'app_bar_layout'", AppBarLayout.class);
    target.iv_sa_title = Utils.findRequiredViewAsType(source, R.id.iv_sa_title, "field 'iv_sa_title'", ImageView.class);
    target.rv_tags = Utils.findRequiredViewAsType(source, R.id.rv_tags, "field 'rv_tags'", RecyclerView.class);
    // The field name differs from the layout id (ctl); the description quotes the field so a
    // failure points at it.
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.ctl, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.tv_coupons_desc = Utils.findRequiredViewAsType(source, R.id.tv_coupons_desc, "field 'tv_coupons_desc'", TextView.class);
    target.rl_have_coupons = Utils.findRequiredViewAsType(source, R.id.rl_have_coupons, "field 'rl_have_coupons'", RelativeLayout.class);
    target.tv_question_desc = Utils.findRequiredViewAsType(source, R.id.tv_question_desc, "field 'tv_question_desc'", TextView.class);
    target.tv_question_show_hide = Utils.findRequiredViewAsType(source, R.id.tv_question_show_hide, "field 'tv_question_show_hide'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.iv_to_top = Utils.findRequiredViewAsType(source, R.id.iv_to_top, "field 'iv_to_top'", ImageView.class);
    target.nsv_main = Utils.findRequiredViewAsType(source, R.id.nsv_main, "field 'nsv_main'", NestedScrollView.class);
    target.rl_top = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rl_top'", RelativeLayout.class);
    target.mIvTopPic = Utils.findRequiredViewAsType(source, R.id.iv_top_pic, "field 'mIvTopPic'", ImageView.class);
    target.mTvTopNowPrice = Utils.findRequiredViewAsType(source, R.id.tv_top_now_price, "field 'mTvTopNowPrice'", TextView.class);
    target.mStvHaveSale = Utils.findRequiredViewAsType(source, R.id.stv_have_sale, "field 'mStvHaveSale'", ShapeTextView.class);
    target.mTvSpecialContent = Utils.findRequiredViewAsType(source, R.id.tv_special_content, "field 'mTvSpecialContent'", TextView.class);
    target.mTvNowPrice = Utils.findRequiredViewAsType(source, R.id.tv_now_price, "field 'mTvNowPrice'", TextView.class);
    target.mTvOriginPrice = Utils.findRequiredViewAsType(source, R.id.tv_origin_price, "field 'mTvOriginPrice'", TextView.class);
    target.mTvBuyEvaluation = Utils.findRequiredViewAsType(source, R.id.tv_buy_evaluation, "field 'mTvBuyEvaluation'", TextView.class);
    target.mTvLookMoreEvaluation = Utils.findRequiredViewAsType(source, R.id.tv_look_more_evaluation, "field 'mTvLookMoreEvaluation'", TextView.class);
    target.mRvEvaluateClassify = Utils.findRequiredViewAsType(source, R.id.rv_evaluate_classify, "field 'mRvEvaluateClassify'", RecyclerView.class);
    target.mRvSpecialEvaluate = Utils.findRequiredViewAsType(source, R.id.rv_special_evaluate, "field 'mRvSpecialEvaluate'", RecyclerView.class);
    target.mLlAddDesc = Utils.findRequiredViewAsType(source, R.id.ll_add_desc, "field 'mLlAddDesc'", LinearLayout.class);
    target.mTvSpecialTitle = Utils.findRequiredViewAsType(source, R.id.tv_special_title, "field 'mTvSpecialTitle'", TextView.class);
    target.mTvZlDesc = Utils.findRequiredViewAsType(source, R.id.tv_zl_desc, "field 'mTvZlDesc'", TextView.class);
    target.mTvServicePromise = Utils.findRequiredViewAsType(source, R.id.tv_service_promise, "field 'mTvServicePromise'", TextView.class);
    target.ll_djs = Utils.findRequiredViewAsType(source, R.id.ll_djs, "field 'll_djs'", LinearLayout.class);
    target.mRvZlQuestion = Utils.findRequiredViewAsType(source, R.id.rv_zl_question, "field 'mRvZlQuestion'", RecyclerView.class);
    target.mTvCouponRemoveMoney = Utils.findRequiredViewAsType(source, R.id.tv_coupon_remove_money, "field 'mTvCouponRemoveMoney'", TextView.class);
    target.mLlYj = Utils.findRequiredViewAsType(source, R.id.ll_yj, "field 'mLlYj'", LinearLayout.class);
    target.mStvHour = Utils.findRequiredViewAsType(source, R.id.stv_hour, "field 'mStvHour'", ShapeTextView.class);
    target.mStvMinute = Utils.findRequiredViewAsType(source, R.id.stv_minute, "field 'mStvMinute'", ShapeTextView.class);
    target.mStvSecond = Utils.findRequiredViewAsType(source, R.id.stv_second, "field 'mStvSecond'", ShapeTextView.class);
    target.mStvDay = Utils.findRequiredViewAsType(source, R.id.stv_day, "field 'mStvDay'", ShapeTextView.class);
    target.mStvTitleFlag = Utils.findRequiredViewAsType(source, R.id.stv_title_flag, "field 'mStvTitleFlag'", ShapeTextView.class);
    // Each click binding follows one pattern: find the view, keep it for unbind, and install
    // butterknife's DebouncingOnClickListener. That listener ignores a second click arriving
    // before clicks are re-enabled on the main thread, so a quick double tap reaches onViewClicked
    // once.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, so onViewClicked receives a different view for each of the eight
        // ids.
        target.onViewClicked(p0);
      }
    });
    // iv_close was already bound as a field above. This second lookup finds the same view and only
    // adds the click handler.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    viewIvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "method 'onViewClicked'");
    viewTvShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_immediate_claim, "method 'onViewClicked'");
    viewStvImmediateClaim = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_look_more_evaluation, "method 'onViewClicked'");
    viewTvLookMoreEvaluation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_right_rab, "method 'onViewClicked'");
    viewStvRightRab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_to_top is bound both as a field and as a click source, like iv_close.
    view = Utils.findRequiredView(source, R.id.iv_to_top, "method 'onViewClicked'");
    viewIvToTop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_question_show_hide is likewise both a field and a click source.
    view = Utils.findRequiredView(source, R.id.tv_question_show_hide, "method 'onViewClicked'");
    viewTvQuestionShowHide = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SpecialSubjectDetailActivity target = this.target;
    // A second call to unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so even a failure later in this method leaves the binding
    // marked as used.
    this.target = null;

    // Drops every view reference the binding gave the activity. Only fields this class set are
    // cleared.
    target.iv_close = null;
    target.tv_djs = null;
    target.app_bar_layout = null;
    target.iv_sa_title = null;
    target.rv_tags = null;
    target.collapsingToolbarLayout = null;
    target.tv_coupons_desc = null;
    target.rl_have_coupons = null;
    target.tv_question_desc = null;
    target.tv_question_show_hide = null;
    target.toolbar = null;
    target.iv_to_top = null;
    target.nsv_main = null;
    target.rl_top = null;
    target.mIvTopPic = null;
    target.mTvTopNowPrice = null;
    target.mStvHaveSale = null;
    target.mTvSpecialContent = null;
    target.mTvNowPrice = null;
    target.mTvOriginPrice = null;
    target.mTvBuyEvaluation = null;
    target.mTvLookMoreEvaluation = null;
    target.mRvEvaluateClassify = null;
    target.mRvSpecialEvaluate = null;
    target.mLlAddDesc = null;
    target.mTvSpecialTitle = null;
    target.mTvZlDesc = null;
    target.mTvServicePromise = null;
    target.ll_djs = null;
    target.mRvZlQuestion = null;
    target.mTvCouponRemoveMoney = null;
    target.mLlYj = null;
    target.mStvHour = null;
    target.mStvMinute = null;
    target.mStvSecond = null;
    target.mStvDay = null;
    target.mStvTitleFlag = null;

    // Removing the listeners stops the views from calling back into the activity. Each reference
    // is nulled right after its listener is removed.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
    viewTvShare.setOnClickListener(null);
    viewTvShare = null;
    viewStvImmediateClaim.setOnClickListener(null);
    viewStvImmediateClaim = null;
    viewTvLookMoreEvaluation.setOnClickListener(null);
    viewTvLookMoreEvaluation = null;
    viewStvRightRab.setOnClickListener(null);
    viewStvRightRab = null;
    viewIvToTop.setOnClickListener(null);
    viewIvToTop = null;
    viewTvQuestionShowHide.setOnClickListener(null);
    viewTvQuestionShowHide = null;
  }
}
