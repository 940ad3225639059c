/*
 * Looks up the detail screen's views by resource id under one root view, writes each into the
 * matching field of the activity, and wires six of them (advert panel, share, back, feedback, like
 * and advert close) to the activity's single onViewClicked handler through debounced click
 * listeners. The constructor must finish before the activity reads those fields. unbind undoes it:
 * it nulls the activity's fields, detaches the six listeners, and marks this binding as spent so a
 * second call fails. The six clickable views are also kept here so unbind can reach them after the
 * activity's fields are cleared.
 */
package com.valtabex.qq.puzzlecat.ui.activities.simulate;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.utils.widget.ImageFilterView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.shape.ShapeLinearLayout;
import com.allen.library.shape.ShapeRelativeLayout;
import com.valtabex.qq.puzzlecat.R;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.youth.banner.Banner;

public class SuccessExperienceDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind tests it for null to detect a repeated call.
   */
  private SuccessExperienceDetailActivity target;

  /**
   * This field and the five below hold the clickable views only so unbind can remove their
   * listeners. Several of them (back, feedback, like and advert close) have no field on the
   * activity at all.
   */
  private View srlAdvertiseView;

  private View llShareView;

  private View ivBackView;

  private View llFeedbackView;

  private View llDianzanView;

  private View ivCloseAdvertiseView;

  @UiThread
  public SuccessExperienceDetailActivity_ViewBinding(SuccessExperienceDetailActivity target) {
    // Uses the window's decor view as the search root, so every id must already be in the window's
    // hierarchy. The activity's content view has to be set before this runs, or the first required
    // lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SuccessExperienceDetailActivity_ViewBinding(final SuccessExperienceDetailActivity target,
      View source) {
    // Stored first so unbind can later clear the same activity's fields.
    this.target = target;

    // Scratch reference, reused for each view that needs both a field assignment and a click
    // listener.
    View view;
    // Each required lookup throws IllegalStateException if the id is absent under source, with the
    // quoted description in the message. It also throws if the view is not of the requested class,
    // so a layout change here breaks construction rather than failing later on the field.
    target.mIfvTeacherIcon = Utils.findRequiredViewAsType(source, R.id.ifv_teacher_icon, "field 'mIfvTeacherIcon'", ImageFilterView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.mTvExamArea = Utils.findRequiredViewAsType(source, R.id.tv_exam_area, "field 'mTvExamArea'", TextView.class);
    target.mTvExamSubject = Utils.findRequiredViewAsType(source, R.id.tv_exam_subject, "field 'mTvExamSubject'", TextView.class);
    target.tv_detail_content = Utils.findRequiredViewAsType(source, R.id.tv_detail_content, "field 'tv_detail_content'", TextView.class);
    target.mTvReleasePosition = Utils.findRequiredViewAsType(source, R.id.tv_release_position, "field 'mTvReleasePosition'", TextView.class);
    target.mTvSource = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'mTvSource'", TextView.class);
    target.mTvJgName = Utils.findRequiredViewAsType(source, R.id.tv_jg_name, "field 'mTvJgName'", TextView.class);
    target.mSrbStar = Utils.findRequiredViewAsType(source, R.id.srb_star, "field 'mSrbStar'", SimpleRatingBar.class);
    target.mTvJgScore = Utils.findRequiredViewAsType(source, R.id.tv_jg_score, "field 'mTvJgScore'", TextView.class);
    target.mJgAddress = Utils.findRequiredViewAsType(source, R.id.jg_address, "field 'mJgAddress'", TextView.class);
    target.mTvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'mTvDistance'", TextView.class);
    target.mCbLike = Utils.findRequiredViewAsType(source, R.id.cb_like, "field 'mCbLike'", CheckBox.class);
    target.tv_thumb_num = Utils.findRequiredViewAsType(source, R.id.tv_thumb_num, "field 'tv_thumb_num'", TextView.class);
    target.tv_zf_number = Utils.findRequiredViewAsType(source, R.id.tv_zf_number, "field 'tv_zf_number'", TextView.class);
    // Fetched as a plain View first and cast separately because the same instance is needed three
    // times: as the activity's field, as the saved reference for unbind, and as the listener host.
    view = Utils.findRequiredView(source, R.id.srl_advertise, "field 'srl_advertise' and method 'onViewClicked'");
    target.srl_advertise = Utils.castView(view, R.id.srl_advertise, "field 'srl_advertise'", ShapeRelativeLayout.class);
    srlAdvertiseView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled.
    // A fast double tap on the advert therefore reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The anonymous listener captures target, which is why the constructor parameter is final.
        // It also means each listener keeps the activity reachable until unbind removes it.
        target.onViewClicked(p0);
      }
    });
    target.mIfvGoodsImg = Utils.findRequiredViewAsType(source, R.id.ifv_goods_img, "field 'mIfvGoodsImg'", ImageFilterView.class);
    target.mIvBtIcon = Utils.findRequiredViewAsType(source, R.id.iv_bt_icon, "field 'mIvBtIcon'", ImageView.class);
    target.mTvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'mTvGoodsName'", TextView.class);
    target.mTvGoodsDesc = Utils.findRequiredViewAsType(source, R.id.tv_goods_desc, "field 'mTvGoodsDesc'", TextView.class);
    target.mTvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'mTvGoodsPrice'", TextView.class);
    target.tv_pay_number = Utils.findRequiredViewAsType(source, R.id.tv_pay_number, "field 'tv_pay_number'", TextView.class);
    target.tv_can_use_area = Utils.findRequiredViewAsType(source, R.id.tv_can_use_area, "field 'tv_can_use_area'", TextView.class);
    target.mLlGlGoods = Utils.findRequiredViewAsType(source, R.id.ll_gl_goods, "field 'mLlGlGoods'", LinearLayout.class);
    target.mIfvPicture = Utils.findRequiredViewAsType(source, R.id.ifv_picture, "field 'mIfvPicture'", ImageFilterView.class);
    target.mIvIsRecommend = Utils.findRequiredViewAsType(source, R.id.iv_is_recommend, "field 'mIvIsRecommend'", ImageView.class);
    target.mRlPicture = Utils.findRequiredViewAsType(source, R.id.rl_picture, "field 'mRlPicture'", RelativeLayout.class);
    target.mTvJgNameOne = Utils.findRequiredViewAsType(source, R.id.tv_jg_name_one, "field 'mTvJgNameOne'", TextView.class);
    target.mIvHaveRz = Utils.findRequiredViewAsType(source, R.id.iv_have_rz, "field 'mIvHaveRz'", ImageView.class);
    target.mTvNormalYear = Utils.findRequiredViewAsType(source, R.id.tv_normal_year, "field 'mTvNormalYear'", TextView.class);
    target.mSllWrz = Utils.findRequiredViewAsType(source, R.id.sll_wrz, "field 'mSllWrz'", ShapeLinearLayout.class);
    target.mTvJpYears = Utils.findRequiredViewAsType(source, R.id.tv_jp_years, "field 'mTvJpYears'", TextView.class);
    target.mLlJp = Utils.findRequiredViewAsType(source, R.id.ll_jp, "field 'mLlJp'", LinearLayout.class);
    target.mTvZsYears = Utils.findRequiredViewAsType(source, R.id.tv_zs_years, "field 'mTvZsYears'", TextView.class);
    target.mLlZs = Utils.findRequiredViewAsType(source, R.id.ll_zs, "field 'mLlZs'", LinearLayout.class);
    target.mSrbStarOne = Utils.findRequiredViewAsType(source, R.id.srb_star_one, "field 'mSrbStarOne'", SimpleRatingBar.class);
    target.mTvStarScore = Utils.findRequiredViewAsType(source, R.id.tv_star_score, "field 'mTvStarScore'", TextView.class);
    target.mTvEvaluateNum = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_num, "field 'mTvEvaluateNum'", TextView.class);
    target.mTvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'mTvDescription'", TextView.class);
    target.mLlGlOrganization = Utils.findRequiredViewAsType(source, R.id.ll_gl_organization, "field 'mLlGlOrganization'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_share, "field 'mLlShare' and method 'onViewClicked'");
    target.mLlShare = Utils.castView(view, R.id.ll_share, "field 'mLlShare'", LinearLayout.class);
    llShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mLlBottom'", LinearLayout.class);
    // Only the click is bound for the back button; the activity gets no field for it. The handler
    // receives the clicked view p0, so all six listeners can share one method.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_feedback, "method 'onViewClicked'");
    llFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_dianzan, "method 'onViewClicked'");
    llDianzanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close_advertise, "method 'onViewClicked'");
    ivCloseAdvertiseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Subclasses that override this must call through, as marked. It must run on the thread that
   * owns the views.
   */
  @Override
  @CallSuper
  public void unbind() {
    SuccessExperienceDetailActivity target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so even if a later step throws, the binding already
    // counts as unbound.
    this.target = null;

    // Drops the activity's references to its views so they are not used after unbinding.
    target.mIfvTeacherIcon = null;
    target.mTvName = null;
    target.tv_title = null;
    target.mBanner = null;
    target.mTvExamArea = null;
    target.mTvExamSubject = null;
    target.tv_detail_content = null;
    target.mTvReleasePosition = null;
    target.mTvSource = null;
    target.mTvJgName = null;
    target.mSrbStar = null;
    target.mTvJgScore = null;
    target.mJgAddress = null;
    target.mTvDistance = null;
    target.mCbLike = null;
    target.tv_thumb_num = null;
    target.tv_zf_number = null;
    target.srl_advertise = null;
    target.mIfvGoodsImg = null;
    target.mIvBtIcon = null;
    target.mTvGoodsName = null;
    target.mTvGoodsDesc = null;
    target.mTvGoodsPrice = null;
    target.tv_pay_number = null;
    target.tv_can_use_area = null;
    target.mLlGlGoods = null;
    target.mIfvPicture = null;
    target.mIvIsRecommend = null;
    target.mRlPicture = null;
    target.mTvJgNameOne = null;
    target.mIvHaveRz = null;
    target.mTvNormalYear = null;
    target.mSllWrz = null;
    target.mTvJpYears = null;
    target.mLlJp = null;
    target.mTvZsYears = null;
    target.mLlZs = null;
    target.mSrbStarOne = null;
    target.mTvStarScore = null;
    target.mTvEvaluateNum = null;
    target.mTvDescription = null;
    target.mLlGlOrganization = null;
    target.mLlShare = null;
    target.mLlBottom = null;

    // Removing each listener breaks the view-to-activity link that the captured target creates.
    // None of these references can be null here, because the constructor would have thrown before
    // storing an incomplete set.
    srlAdvertiseView.setOnClickListener(null);
    srlAdvertiseView = null;
    llShareView.setOnClickListener(null);
    llShareView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llFeedbackView.setOnClickListener(null);
    llFeedbackView = null;
    llDianzanView.setOnClickListener(null);
    llDianzanView = null;
    ivCloseAdvertiseView.setOnClickListener(null);
    ivCloseAdvertiseView = null;
  }
}
