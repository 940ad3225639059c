/*
 * Binds the views of the fragment's layout into a MineFragment's fields and routes clicks on many
 * of them to that fragment's single onViewClicked handler, using ButterKnife's runtime helpers.
 * The constructor does all the work in one pass: it looks each view up by id under the given root,
 * casts it where a typed field needs it, and hands it to the fragment. For every clickable view it
 * also keeps its own reference, so the listener can be taken off later. The unbind method reverses
 * this. It clears the fragment's view fields, removes each listener and drops the kept references.
 * It may run only once per binding.
 */
package com.valtabex.qq.puzzlecat.ui.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.utils.widget.ImageFilterView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.shape.ShapeTextView;
import com.valtabex.qq.puzzlecat.R;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It is set in the constructor and stays non-null until unbind, which
   * sets it back to null and uses that null as its "already unbound" marker.
   */
  private MineFragment target;

  /**
   * This field and the similar ones below hold every view that got a click listener, including
   * those the fragment has no field for. Without them unbind would have no way to reach those
   * views and detach their listeners.
   */
  private View ifvAdvertiseOneView;

  private View ifvAdvertiseTwoView;

  private View rlClickPersonView;

  private View tvOpenVipView;

  private View rlProvideRealView;

  private View tvContractUsView;

  private View tvBusinessManagerView;

  private View tvBindJgView;

  private View tvJgCollectView;

  private View tvMySpecialView;

  private View tvMyOrderView;

  private View ivEwmView;

  private View tvContinueVipView;

  private View ivScanView;

  private View tvQuestionAnalysisView;

  private View tvRealAnalysisView;

  private View tvElectronDataView;

  private View tvExamExplainView;

  private View tvMyCouponView;

  private View tvMyCourseView;

  private View tvExchangeCenterView;

  private View tvSystemSetView;

  private View tvFeedbackView;

  private View tvShareAppView;

  private View tvMyExperienceView;

  private View tvMyRankView;

  private View tvEvaluationMineView;

  private View tvMessageNoticeView;

  /**
   * The source argument is the root view that every id is looked up under. Every lookup here is a
   * required one, so a missing id or a view of an unexpected class throws an exception and stops
   * binding partway. The description string passed with each lookup is text for that error message
   * only. Fields already assigned before the failure keep their values.
   */
  public MineFragment_ViewBinding(MineFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType does the lookup and the cast in one call. It is used for views the
    // fragment only needs as typed fields and that have no click handler.
    target.mIfvUserIcon = Utils.findRequiredViewAsType(source, R.id.ifv_user_icon, "field 'mIfvUserIcon'", ImageFilterView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'mTvId'", TextView.class);
    target.mTvNumberId = Utils.findRequiredViewAsType(source, R.id.tv_number_id, "field 'mTvNumberId'", TextView.class);
    target.mTvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'mTvEndTime'", TextView.class);
    target.rl_have_open_vip = Utils.findRequiredViewAsType(source, R.id.rl_have_open_vip, "field 'rl_have_open_vip'", RelativeLayout.class);
    target.rl_no_open_vip = Utils.findRequiredViewAsType(source, R.id.rl_no_open_vip, "field 'rl_no_open_vip'", RelativeLayout.class);
    // When a view both fills a field and gets a click handler, the untyped view is fetched once
    // and used for three things. It is cast for the fragment field, remembered locally for unbind,
    // and given the listener. That is why the description names both the field and the method.
    view = Utils.findRequiredView(source, R.id.ifv_advertise_one, "field 'mIfvAdvertiseOne' and method 'onViewClicked'");
    target.mIfvAdvertiseOne = Utils.castView(view, R.id.ifv_advertise_one, "field 'mIfvAdvertiseOne'", ImageFilterView.class);
    ifvAdvertiseOneView = view;
    // The debouncing listener filters rapid repeated clicks before calling doClick. Every listener
    // in this class forwards the clicked view to the same onViewClicked method, so the fragment
    // has to tell the buttons apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ifv_advertise_two, "field 'mIfvAdvertiseTwo' and method 'onViewClicked'");
    target.mIfvAdvertiseTwo = Utils.castView(view, R.id.ifv_advertise_two, "field 'mIfvAdvertiseTwo'", ImageFilterView.class);
    ifvAdvertiseTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_click_person, "field 'rl_click_person' and method 'onViewClicked'");
    // The description string says rl_click_person, but the value is stored in mRlClickPerson. The
    // string only appears in error text, so the two names do not have to match.
    target.mRlClickPerson = Utils.castView(view, R.id.rl_click_person, "field 'rl_click_person'", RelativeLayout.class);
    rlClickPersonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_open_vip, "field 'tv_open_vip' and method 'onViewClicked'");
    target.mTvOpenVip = Utils.castView(view, R.id.tv_open_vip, "field 'tv_open_vip'", ShapeTextView.class);
    tvOpenVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_provide_real, "field 'rl_provide_real' and method 'onViewClicked'");
    target.rl_provide_real = Utils.castView(view, R.id.rl_provide_real, "field 'rl_provide_real'", RelativeLayout.class);
    rlProvideRealView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_contract_us, "field 'tv_contract_us' and method 'onViewClicked'");
    target.mTvContractUs = Utils.castView(view, R.id.tv_contract_us, "field 'tv_contract_us'", TextView.class);
    tvContractUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // v_kf is looked up without a type because the fragment field is a plain View, so no cast is
    // needed.
    target.v_kf = Utils.findRequiredView(source, R.id.v_kf, "field 'v_kf'");
    target.iv_mine_advertise = Utils.findRequiredViewAsType(source, R.id.iv_mine_advertise, "field 'iv_mine_advertise'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_business_manager, "field 'tv_business_manager' and method 'onViewClicked'");
    target.tv_business_manager = Utils.castView(view, R.id.tv_business_manager, "field 'tv_business_manager'", TextView.class);
    tvBusinessManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bind_jg, "field 'tv_bind_jg' and method 'onViewClicked'");
    target.tv_bind_jg = Utils.castView(view, R.id.tv_bind_jg, "field 'tv_bind_jg'", TextView.class);
    tvBindJgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jg_collect, "field 'tv_jg_collect' and method 'onViewClicked'");
    target.tv_jg_collect = Utils.castView(view, R.id.tv_jg_collect, "field 'tv_jg_collect'", TextView.class);
    tvJgCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These four views are bound as typed fields only, with no listener. Nothing for them is kept
    // in this class, and unbind only nulls the fragment fields.
    target.rl_advertise = Utils.findRequiredViewAsType(source, R.id.rl_advertise, "field 'rl_advertise'", RelativeLayout.class);
    target.tv_empty_one = Utils.findRequiredViewAsType(source, R.id.tv_empty_one, "field 'tv_empty_one'", TextView.class);
    target.tv_empty_two = Utils.findRequiredViewAsType(source, R.id.tv_empty_two, "field 'tv_empty_two'", TextView.class);
    target.cv_advertise = Utils.findRequiredViewAsType(source, R.id.cv_advertise, "field 'cv_advertise'", CardView.class);
    view = Utils.findRequiredView(source, R.id.tv_my_special, "field 'tv_my_special' and method 'onViewClicked'");
    target.tv_my_special = Utils.castView(view, R.id.tv_my_special, "field 'tv_my_special'", TextView.class);
    tvMySpecialView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_order, "field 'tv_my_order' and method 'onViewClicked'");
    target.tv_my_order = Utils.castView(view, R.id.tv_my_order, "field 'tv_my_order'", TextView.class);
    tvMyOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ll_top_hide_show = Utils.findRequiredViewAsType(source, R.id.ll_top_hide_show, "field 'll_top_hide_show'", LinearLayout.class);
    // From here on, each view is bound for its click only. The fragment gets no field for it, so
    // the reference saved here is the one unbind uses to remove the listener.
    view = Utils.findRequiredView(source, R.id.iv_ewm, "method 'onViewClicked'");
    ivEwmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The lookup is required, so a layout without tv_continue_vip fails binding here, even though
    // the fragment never stores this view.
    view = Utils.findRequiredView(source, R.id.tv_continue_vip, "method 'onViewClicked'");
    tvContinueVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_scan, "method 'onViewClicked'");
    ivScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_question_analysis, "method 'onViewClicked'");
    tvQuestionAnalysisView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_real_analysis, "method 'onViewClicked'");
    tvRealAnalysisView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_electron_data, "method 'onViewClicked'");
    tvElectronDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exam_explain, "method 'onViewClicked'");
    tvExamExplainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_coupon, "method 'onViewClicked'");
    tvMyCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_course, "method 'onViewClicked'");
    tvMyCourseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exchange_center, "method 'onViewClicked'");
    tvExchangeCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_system_set, "method 'onViewClicked'");
    tvSystemSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_feedback, "method 'onViewClicked'");
    tvFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_app, "method 'onViewClicked'");
    tvShareAppView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_experience, "method 'onViewClicked'");
    tvMyExperienceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_rank, "method 'onViewClicked'");
    tvMyRankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_evaluation_mine, "method 'onViewClicked'");
    tvEvaluationMineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // This is the last binding. If construction returns normally, every listener field in this
    // class is non-null, and unbind relies on that.
    view = Utils.findRequiredView(source, R.id.tv_message_notice, "method 'onViewClicked'");
    tvMessageNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Calling unbind a second time throws IllegalStateException. For example, the first call finds
   * target non-null and clears it. The second call then reads null and throws before touching any
   * view.
   */
  @Override
  public void unbind() {
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target field is cleared before any view work. So even if a later step throws, a repeat
    // call still sees the binding as finished.
    this.target = null;

    // Nulling the fragment's fields means it no longer holds on to views from this layout. Any use
    // of these fields after unbind sees null.
    target.mIfvUserIcon = null;
    target.mTvName = null;
    target.mTvId = null;
    target.mTvNumberId = null;
    target.mTvEndTime = null;
    target.rl_have_open_vip = null;
    target.rl_no_open_vip = null;
    target.mIfvAdvertiseOne = null;
    target.mIfvAdvertiseTwo = null;
    target.mRlClickPerson = null;
    target.mTvOpenVip = null;
    target.rl_provide_real = null;
    target.mTvContractUs = null;
    target.v_kf = null;
    target.iv_mine_advertise = null;
    target.tv_business_manager = null;
    target.tv_bind_jg = null;
    target.tv_jg_collect = null;
    target.rl_advertise = null;
    target.tv_empty_one = null;
    target.tv_empty_two = null;
    target.cv_advertise = null;
    target.tv_my_special = null;
    target.tv_my_order = null;
    target.ll_top_hide_show = null;

    // Each listener's anonymous class captures the fragment through the constructor parameter.
    // Removing the listener before dropping the reference stops a view that outlives this binding
    // from calling onViewClicked on the fragment. These calls assume the constructor finished,
    // since every field here must be non-null.
    ifvAdvertiseOneView.setOnClickListener(null);
    ifvAdvertiseOneView = null;
    ifvAdvertiseTwoView.setOnClickListener(null);
    ifvAdvertiseTwoView = null;
    rlClickPersonView.setOnClickListener(null);
    rlClickPersonView = null;
    tvOpenVipView.setOnClickListener(null);
    tvOpenVipView = null;
    rlProvideRealView.setOnClickListener(null);
    rlProvideRealView = null;
    tvContractUsView.setOnClickListener(null);
    tvContractUsView = null;
    tvBusinessManagerView.setOnClickListener(null);
    tvBusinessManagerView = null;
    tvBindJgView.setOnClickListener(null);
    tvBindJgView = null;
    tvJgCollectView.setOnClickListener(null);
    tvJgCollectView = null;
    tvMySpecialView.setOnClickListener(null);
    tvMySpecialView = null;
    tvMyOrderView.setOnClickListener(null);
    tvMyOrderView = null;
    ivEwmView.setOnClickListener(null);
    ivEwmView = null;
    tvContinueVipView.setOnClickListener(null);
    tvContinueVipView = null;
    ivScanView.setOnClickListener(null);
    ivScanView = null;
    tvQuestionAnalysisView.setOnClickListener(null);
    tvQuestionAnalysisView = null;
    tvRealAnalysisView.setOnClickListener(null);
    tvRealAnalysisView = null;
    tvElectronDataView.setOnClickListener(null);
    tvElectronDataView = null;
    tvExamExplainView.setOnClickListener(null);
    tvExamExplainView = null;
    tvMyCouponView.setOnClickListener(null);
    tvMyCouponView = null;
    tvMyCourseView.setOnClickListener(null);
    tvMyCourseView = null;
    tvExchangeCenterView.setOnClickListener(null);
    tvExchangeCenterView = null;
    tvSystemSetView.setOnClickListener(null);
    tvSystemSetView = null;
    tvFeedbackView.setOnClickListener(null);
    tvFeedbackView = null;
    tvShareAppView.setOnClickListener(null);
    tvShareAppView = null;
    tvMyExperienceView.setOnClickListener(null);
    tvMyExperienceView = null;
    tvMyRankView.setOnClickListener(null);
    tvMyRankView = null;
    tvEvaluationMineView.setOnClickListener(null);
    tvEvaluationMineView = null;
    tvMessageNoticeView.setOnClickListener(null);
    tvMessageNoticeView = null;
  }
}
