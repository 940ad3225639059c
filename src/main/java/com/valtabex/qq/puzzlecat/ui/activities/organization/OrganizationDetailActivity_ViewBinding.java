/*
 * Connects an OrganizationDetailActivity to the views of its inflated layout and routes their
 * clicks back to it, then undoes that work on demand. The constructor looks up each view by
 * resource id, casts it to its declared type and stores it in a field of the activity. For 22
 * clickable views it also attaches a debouncing listener that calls the activity's single
 * onViewClicked method. It keeps its own reference to each clickable view so that unbind can later
 * detach every listener and clear every activity field it set. The order of use is: construct once
 * after the layout is in place, and call unbind at most once after that.
 */
package com.valtabex.qq.puzzlecat.ui.activities.organization;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.shape.ShapeLinearLayout;
import com.allen.library.shape.ShapeRelativeLayout;
import com.allen.library.shape.ShapeTextView;
import com.valtabex.qq.puzzlecat.R;
import com.valtabex.qq.puzzlecat.ui.widgets.VideoPicBanner.AdvanceView;
import com.google.android.material.appbar.AppBarLayout;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

/**
 * Holds the binding for one activity instance, and the Unbinder contract lets the owner release
 * it. The activity receives no views until a constructor here has run. It must not touch those
 * fields after unbind, because unbind sets each of them to null.
 */
public class OrganizationDetailActivity_ViewBinding implements Unbinder {
  /**
   * Stays non-null from construction until the first unbind call. unbind uses it both as the
   * object whose fields it clears and as the flag that shows whether the bindings are still live.
   */
  private OrganizationDetailActivity target;

  /**
   * Each View field below holds a clickable view so that unbind can remove its listener. Ten of
   * them mirror an activity field. The other twelve, from ivBack down, are not stored on the
   * activity at all, so these fields are the only place where those views are still reachable when
   * their listeners need clearing.
   */
  private View stvChangeVideo;

  private View stvChangePic;

  private View ivMoreTj;

  private View cbLike;

  private View tvFindOrganization;

  private View tvToEvaluate;

  private View rlEvaluate;

  private View tvAddWeixin;

  private View rlCourseTable;

  private View rlJzReal;

  private View ivBack;

  private View ivShare;

  private View tvFeedback;

  private View tvPhone;

  private View tvDh;

  private View rlJgDesc;

  private View stvPhoneAsk;

  private View tvLookMoreEvaluation;

  private View sllHotClassSign;

  private View tvLookMoreJz;

  private View tvLookMoreZt;

  private View tvLookMoreClasses;

  /**
   * Uses the window's decor view as the search root, so every id below is looked up across the
   * whole window. Call this only after the activity has set its content view; otherwise the
   * required lookups fail and the constructor throws before any click listener is attached.
   */
  public OrganizationDetailActivity_ViewBinding(OrganizationDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes an explicit root view, so the same binding can search any view tree that contains these
   * ids. Each lookup is required: when an id is missing under source, the call throws
   * IllegalStateException and binding stops at that point. Fields assigned earlier stay set on the
   * activity, and no Unbinder is returned for them.
   */
  public OrganizationDetailActivity_ViewBinding(final OrganizationDetailActivity target,
      View source) {
    // Stored first so that the later listeners, which capture the final target parameter, and
    // unbind both refer to the same activity.
    this.target = target;

    // findRequiredViewAsType does the lookup and the type cast in one call. The quoted text only
    // names the member in the error message. For example, if R.id.ad_banner resolves to a view
    // that is not an AdvanceView, the failure message mentions field 'ad_banner'.
    target.ad_banner = Utils.findRequiredViewAsType(source, R.id.ad_banner, "field 'ad_banner'", AdvanceView.class);
    target.sll_banner_num = Utils.findRequiredViewAsType(source, R.id.sll_banner_num, "field 'sll_banner_num'", ShapeLinearLayout.class);
    target.mTvJgName = Utils.findRequiredViewAsType(source, R.id.tv_jg_name, "field 'mTvJgName'", TextView.class);
    // One local variable is reused for every view that needs both a field and a listener. It holds
    // the raw View between the lookup and the cast, so the listener and the saved reference both
    // point to the same object as the typed field.
    View view;
    // The description names both the field and the method, so a missing id reports both members
    // that depend on it. The lookup and the cast are done as separate steps here because the
    // uncast view is also kept for listener removal.
    view = Utils.findRequiredView(source, R.id.stv_change_video, "field 'mStvChangeVideo' and method 'onViewClicked'");
    target.mStvChangeVideo = Utils.castView(view, R.id.stv_change_video, "field 'mStvChangeVideo'", ShapeTextView.class);
    // Saved before the listener is attached, so the view can still be reached for cleanup even
    // though unbind nulls the typed activity field first.
    stvChangeVideo = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier click is still being
    // handled, so a fast double tap reaches onViewClicked only once. All 22 listeners in this
    // constructor forward to the same activity method, so that method has to tell the sources
    // apart by the id of v.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Follows the same four steps as the view above: look up, cast into the activity field, keep
    // the raw view, and attach a forwarding listener.
    view = Utils.findRequiredView(source, R.id.stv_change_pic, "field 'mStvChangePic' and method 'onViewClicked'");
    target.mStvChangePic = Utils.castView(view, R.id.stv_change_pic, "field 'mStvChangePic'", ShapeTextView.class);
    stvChangePic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This plain run of views only needs a field and no click handling, so each view takes a
    // single combined lookup-and-cast call and is not stored here.
    target.mTvBannerNum = Utils.findRequiredViewAsType(source, R.id.tv_banner_num, "field 'mTvBannerNum'", TextView.class);
    target.mTvRecommend = Utils.findRequiredViewAsType(source, R.id.tv_recommend, "field 'mTvRecommend'", TextView.class);
    target.mIvHaveRz = Utils.findRequiredViewAsType(source, R.id.iv_have_rz, "field 'mIvHaveRz'", ImageView.class);
    target.mTvNormalYear = Utils.findRequiredViewAsType(source, R.id.tv_normal_year, "field 'mTvNormalYear'", TextView.class);
    target.mSllWrz = Utils.findRequiredViewAsType(source, R.id.sll_wrz, "field 'mSllWrz'", ShapeLinearLayout.class);
    target.mTvJpYears = Utils.findRequiredViewAsType(source, R.id.tv_jp_years, "field 'mTvJpYears'", TextView.class);
    target.mLlJp = Utils.findRequiredViewAsType(source, R.id.ll_jp, "field 'mLlJp'", LinearLayout.class);
    target.mTvZsYears = Utils.findRequiredViewAsType(source, R.id.tv_zs_years, "field 'mTvZsYears'", TextView.class);
    target.mLlZs = Utils.findRequiredViewAsType(source, R.id.ll_zs, "field 'mLlZs'", LinearLayout.class);
    // A click on this image goes to the shared handler in the same way as the other clickable
    // views, while the typed ImageView stays available to the activity.
    view = Utils.findRequiredView(source, R.id.iv_more_tj, "field 'mIvMoreTj' and method 'onViewClicked'");
    target.mIvMoreTj = Utils.castView(view, R.id.iv_more_tj, "field 'mIvMoreTj'", ImageView.class);
    ivMoreTj = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvOneDesc = Utils.findRequiredViewAsType(source, R.id.tv_one_desc, "field 'mTvOneDesc'", TextView.class);
    // SimpleRatingBar comes from an external library. The cast fails at bind time if the layout
    // declares this id with some other class.
    target.mSrbStar = Utils.findRequiredViewAsType(source, R.id.srb_star, "field 'mSrbStar'", SimpleRatingBar.class);
    target.mTvStarScore = Utils.findRequiredViewAsType(source, R.id.tv_star_score, "field 'mTvStarScore'", TextView.class);
    target.mTvEvaluateNum = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_num, "field 'mTvEvaluateNum'", TextView.class);
    target.mRvJgTags = Utils.findRequiredViewAsType(source, R.id.rv_jg_tags, "field 'mRvJgTags'", RecyclerView.class);
    target.mTvJgAddress = Utils.findRequiredViewAsType(source, R.id.tv_jg_address, "field 'mTvJgAddress'", TextView.class);
    target.mTvJgDiatance = Utils.findRequiredViewAsType(source, R.id.tv_jg_diatance, "field 'mTvJgDiatance'", TextView.class);
    target.mTvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'mTvClassName'", TextView.class);
    target.mTvClassDesc = Utils.findRequiredViewAsType(source, R.id.tv_class_desc, "field 'mTvClassDesc'", TextView.class);
    target.mTvZsrs = Utils.findRequiredViewAsType(source, R.id.tv_zsrs, "field 'mTvZsrs'", TextView.class);
    target.mTvJzrq = Utils.findRequiredViewAsType(source, R.id.tv_jzrq, "field 'mTvJzrq'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvJgDesc = Utils.findRequiredViewAsType(source, R.id.tv_jg_desc, "field 'mTvJgDesc'", TextView.class);
    target.mIndicatorJgDesc = Utils.findRequiredViewAsType(source, R.id.indicator_jg_desc, "field 'mIndicatorJgDesc'", ShapeTextView.class);
    target.mTvCourseTable = Utils.findRequiredViewAsType(source, R.id.tv_course_table, "field 'mTvCourseTable'", TextView.class);
    target.mIndicatorCourseTable = Utils.findRequiredViewAsType(source, R.id.indicator_course_table, "field 'mIndicatorCourseTable'", ShapeTextView.class);
    target.mTvEvaluate = Utils.findRequiredViewAsType(source, R.id.tv_evaluate, "field 'mTvEvaluate'", TextView.class);
    target.mIndicatorEvaluate = Utils.findRequiredViewAsType(source, R.id.indicator_evaluate, "field 'mIndicatorEvaluate'", ShapeTextView.class);
    target.mTvJzReal = Utils.findRequiredViewAsType(source, R.id.tv_jz_real, "field 'mTvJzReal'", TextView.class);
    target.mIndicatorJzReal = Utils.findRequiredViewAsType(source, R.id.indicator_jz_real, "field 'mIndicatorJzReal'", ShapeTextView.class);
    target.mLlDetailDesc = Utils.findRequiredViewAsType(source, R.id.ll_detail_desc, "field 'mLlDetailDesc'", LinearLayout.class);
    target.mRvCourseTable = Utils.findRequiredViewAsType(source, R.id.rv_course_table, "field 'mRvCourseTable'", RecyclerView.class);
    target.mRvJzReal = Utils.findRequiredViewAsType(source, R.id.rv_jz_real, "field 'mRvJzReal'", RecyclerView.class);
    target.rv_jg_real = Utils.findRequiredViewAsType(source, R.id.rv_jg_real, "field 'rv_jg_real'", RecyclerView.class);
    // On a CheckBox, the platform toggles the checked state inside performClick before the click
    // listener runs. So when onViewClicked reads mCbLike.isChecked(), it sees the new state. A
    // click that the debouncer drops still toggles the box but never reaches onViewClicked.
    view = Utils.findRequiredView(source, R.id.cb_like, "field 'mCbLike' and method 'onViewClicked'");
    target.mCbLike = Utils.castView(view, R.id.cb_like, "field 'mCbLike'", CheckBox.class);
    cbLike = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ll_jz_real = Utils.findRequiredViewAsType(source, R.id.ll_jz_real, "field 'll_jz_real'", LinearLayout.class);
    target.rv_evaluation = Utils.findRequiredViewAsType(source, R.id.rv_evaluation, "field 'rv_evaluation'", RecyclerView.class);
    target.ll_evaluation = Utils.findRequiredViewAsType(source, R.id.ll_evaluation, "field 'll_evaluation'", LinearLayout.class);
    target.rv_evaluation_classify = Utils.findRequiredViewAsType(source, R.id.rv_evaluation_classify, "field 'rv_evaluation_classify'", RecyclerView.class);
    target.tv_look_num = Utils.findRequiredViewAsType(source, R.id.tv_look_num, "field 'tv_look_num'", TextView.class);
    target.srl_org_class = Utils.findRequiredViewAsType(source, R.id.srl_org_class, "field 'srl_org_class'", ShapeRelativeLayout.class);
    // Fields from here on keep the resource-id spelling, such as tv_find_organization, rather than
    // the m-prefixed form used above. The description string always repeats the field name exactly
    // as declared.
    view = Utils.findRequiredView(source, R.id.tv_find_organization, "field 'tv_find_organization' and method 'onViewClicked'");
    target.tv_find_organization = Utils.castView(view, R.id.tv_find_organization, "field 'tv_find_organization'", TextView.class);
    tvFindOrganization = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_to_evaluate, "field 'tv_to_evaluate' and method 'onViewClicked'");
    target.tv_to_evaluate = Utils.castView(view, R.id.tv_to_evaluate, "field 'tv_to_evaluate'", TextView.class);
    tvToEvaluate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The scroll view and the app bar are bound as their concrete container types, so the activity
    // can use their own APIs without casting again.
    target.mRootScrollView = Utils.findRequiredViewAsType(source, R.id.mRootScrollView, "field 'mRootScrollView'", NestedScrollView.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
    target.tv_evaluation_num = Utils.findRequiredViewAsType(source, R.id.tv_evaluation_num, "field 'tv_evaluation_num'", TextView.class);
    target.ll_classes = Utils.findRequiredViewAsType(source, R.id.ll_classes, "field 'll_classes'", LinearLayout.class);
    target.cl_detail = Utils.findRequiredViewAsType(source, R.id.cl_detail, "field 'cl_detail'", CoordinatorLayout.class);
    target.rv_school_view = Utils.findRequiredViewAsType(source, R.id.rv_school_view, "field 'rv_school_view'", RecyclerView.class);
    target.iv_hot = Utils.findRequiredViewAsType(source, R.id.iv_hot, "field 'iv_hot'", ImageView.class);
    // A RelativeLayout container is made clickable in the same way as a text view. The listener
    // sits on the whole container, so a tap on any child that does not consume the touch is
    // reported with the container as v.
    view = Utils.findRequiredView(source, R.id.rl_evaluate, "field 'rl_evaluate' and method 'onViewClicked'");
    target.rl_evaluate = Utils.castView(view, R.id.rl_evaluate, "field 'rl_evaluate'", RelativeLayout.class);
    rlEvaluate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_organization_name = Utils.findRequiredViewAsType(source, R.id.tv_organization_name, "field 'tv_organization_name'", TextView.class);
    target.ll_school_view = Utils.findRequiredViewAsType(source, R.id.ll_school_view, "field 'll_school_view'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_add_weixin, "field 'tv_add_weixin' and method 'onViewClicked'");
    target.tv_add_weixin = Utils.castView(view, R.id.tv_add_weixin, "field 'tv_add_weixin'", TextView.class);
    tvAddWeixin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Follows the same pattern as rl_evaluate above: a RelativeLayout kept in the activity and
    // registered for the shared click handler.
    view = Utils.findRequiredView(source, R.id.rl_course_table, "field 'rl_course_table' and method 'onViewClicked'");
    target.rl_course_table = Utils.castView(view, R.id.rl_course_table, "field 'rl_course_table'", RelativeLayout.class);
    rlCourseTable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ll_history_exam = Utils.findRequiredViewAsType(source, R.id.ll_history_exam, "field 'll_history_exam'", LinearLayout.class);
    target.ll_jz_gg = Utils.findRequiredViewAsType(source, R.id.ll_jz_gg, "field 'll_jz_gg'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_jz_real, "field 'rl_jz_real' and method 'onViewClicked'");
    target.rl_jz_real = Utils.castView(view, R.id.rl_jz_real, "field 'rl_jz_real'", RelativeLayout.class);
    rlJzReal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These views only need their fields set, so they use the combined lookup and are not stored
    // here.
    target.ll_no_author_prompt = Utils.findRequiredViewAsType(source, R.id.ll_no_author_prompt, "field 'll_no_author_prompt'", LinearLayout.class);
    target.tv_no_prompt_title = Utils.findRequiredViewAsType(source, R.id.tv_no_prompt_title, "field 'tv_no_prompt_title'", TextView.class);
    target.rv_reply = Utils.findRequiredViewAsType(source, R.id.rv_reply, "field 'rv_reply'", RecyclerView.class);
    target.edt_good_evaluate = Utils.findRequiredViewAsType(source, R.id.edt_good_evaluate, "field 'edt_good_evaluate'", EditText.class);
    target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
    target.stv_send = Utils.findRequiredViewAsType(source, R.id.stv_send, "field 'stv_send'", ShapeTextView.class);
    target.rl_evaluation = Utils.findRequiredViewAsType(source, R.id.rl_evaluation, "field 'rl_evaluation'", RelativeLayout.class);
    // ll_back is cast to RelativeLayout. The cast follows the class that the layout gives this id,
    // not the field's prefix.
    target.ll_back = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'll_back'", RelativeLayout.class);
    // From here on, each view is bound for its click only. The description names just the method,
    // no activity field is set, and the raw view lives only in this class's field until unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onViewClicked'");
    ivShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Again the view is kept only here: the required lookup, the saved reference and the
    // forwarding listener follow the same pattern as the block above.
    view = Utils.findRequiredView(source, R.id.tv_feedback, "method 'onViewClicked'");
    tvFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_phone, "method 'onViewClicked'");
    tvPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dh, "method 'onViewClicked'");
    tvDh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_jg_desc, "method 'onViewClicked'");
    rlJgDesc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_phone_ask, "method 'onViewClicked'");
    stvPhoneAsk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_look_more_evaluation, "method 'onViewClicked'");
    tvLookMoreEvaluation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // A ShapeLinearLayout is taken as a plain View, because only its click is needed and no cast
    // is done.
    view = Utils.findRequiredView(source, R.id.sll_hot_class_sign, "method 'onViewClicked'");
    sllHotClassSign = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_look_more_jz, "method 'onViewClicked'");
    tvLookMoreJz = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_look_more_zt, "method 'onViewClicked'");
    tvLookMoreZt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This is the last registration. If every lookup above succeeded, 22 listeners are attached
    // and 10 of their views are also reachable through activity fields.
    view = Utils.findRequiredView(source, R.id.tv_look_more_classes, "method 'onViewClicked'");
    tvLookMoreClasses = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Releases everything the constructor set up. It does not detach or destroy any view itself; it
   * only drops references and listeners, so the activity and its views can be collected
   * independently of this object.
   */
  @Override
  public void unbind() {
    // Copied to a local first, because the field is cleared before the activity's members are
    // reset.
    OrganizationDetailActivity target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing. For
    // example, calling unbind from both onDestroy and a later cleanup path fails on the second
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field before any other work means the guard above trips on a later call even if
    // something below throws partway through.
    this.target = null;

    // Nulls every activity field that the constructor assigned, including the ten that also had
    // listeners, so any later access through them fails fast with a NullPointerException.
    target.ad_banner = null;
    target.sll_banner_num = null;
    target.mTvJgName = null;
    target.mStvChangeVideo = null;
    target.mStvChangePic = null;
    target.mTvBannerNum = null;
    target.mTvRecommend = null;
    target.mIvHaveRz = null;
    target.mTvNormalYear = null;
    target.mSllWrz = null;
    target.mTvJpYears = null;
    target.mLlJp = null;
    target.mTvZsYears = null;
    target.mLlZs = null;
    target.mIvMoreTj = null;
    target.mTvOneDesc = null;
    target.mSrbStar = null;
    target.mTvStarScore = null;
    target.mTvEvaluateNum = null;
    target.mRvJgTags = null;
    target.mTvJgAddress = null;
    target.mTvJgDiatance = null;
    target.mTvClassName = null;
    target.mTvClassDesc = null;
    target.mTvZsrs = null;
    target.mTvJzrq = null;
    target.mTvPrice = null;
    target.mTvJgDesc = null;
    target.mIndicatorJgDesc = null;
    target.mTvCourseTable = null;
    target.mIndicatorCourseTable = null;
    target.mTvEvaluate = null;
    target.mIndicatorEvaluate = null;
    target.mTvJzReal = null;
    target.mIndicatorJzReal = null;
    target.mLlDetailDesc = null;
    target.mRvCourseTable = null;
    target.mRvJzReal = null;
    target.rv_jg_real = null;
    target.mCbLike = null;
    target.ll_jz_real = null;
    target.rv_evaluation = null;
    target.ll_evaluation = null;
    target.rv_evaluation_classify = null;
    target.tv_look_num = null;
    target.srl_org_class = null;
    target.tv_find_organization = null;
    target.tv_to_evaluate = null;
    target.mRootScrollView = null;
    target.appBar = null;
    target.tv_evaluation_num = null;
    target.ll_classes = null;
    target.cl_detail = null;
    target.rv_school_view = null;
    target.iv_hot = null;
    target.rl_evaluate = null;
    target.tv_organization_name = null;
    target.ll_school_view = null;
    target.tv_add_weixin = null;
    target.rl_course_table = null;
    target.ll_history_exam = null;
    target.ll_jz_gg = null;
    target.rl_jz_real = null;
    target.ll_no_author_prompt = null;
    target.tv_no_prompt_title = null;
    target.rv_reply = null;
    target.edt_good_evaluate = null;
    target.iv_close = null;
    target.stv_send = null;
    target.rl_evaluation = null;
    target.ll_back = null;

    // Listeners are removed through the saved raw views, because the typed activity fields were
    // just set to null and the twelve click-only views never had one. Removing each listener drops
    // its anonymous object, and with it the reference it holds to the activity.
    stvChangeVideo.setOnClickListener(null);
    stvChangeVideo = null;
    stvChangePic.setOnClickListener(null);
    stvChangePic = null;
    ivMoreTj.setOnClickListener(null);
    ivMoreTj = null;
    cbLike.setOnClickListener(null);
    cbLike = null;
    tvFindOrganization.setOnClickListener(null);
    tvFindOrganization = null;
    tvToEvaluate.setOnClickListener(null);
    tvToEvaluate = null;
    rlEvaluate.setOnClickListener(null);
    rlEvaluate = null;
    tvAddWeixin.setOnClickListener(null);
    tvAddWeixin = null;
    rlCourseTable.setOnClickListener(null);
    rlCourseTable = null;
    rlJzReal.setOnClickListener(null);
    rlJzReal = null;
    // The twelve click-only views are cleaned up the same way. Because a successful constructor
    // set each of these fields, none of them is null here on the first unbind.
    ivBack.setOnClickListener(null);
    ivBack = null;
    ivShare.setOnClickListener(null);
    ivShare = null;
    tvFeedback.setOnClickListener(null);
    tvFeedback = null;
    tvPhone.setOnClickListener(null);
    tvPhone = null;
    tvDh.setOnClickListener(null);
    tvDh = null;
    rlJgDesc.setOnClickListener(null);
    rlJgDesc = null;
    stvPhoneAsk.setOnClickListener(null);
    stvPhoneAsk = null;
    tvLookMoreEvaluation.setOnClickListener(null);
    tvLookMoreEvaluation = null;
    sllHotClassSign.setOnClickListener(null);
    sllHotClassSign = null;
    tvLookMoreJz.setOnClickListener(null);
    tvLookMoreJz = null;
    tvLookMoreZt.setOnClickListener(null);
    tvLookMoreZt = null;
    // After this last pair, none of the views bound here keeps a listener from this binding, and
    // this object holds no references at all.
    tvLookMoreClasses.setOnClickListener(null);
    tvLookMoreClasses = null;
  }
}
