/*
 * Connects FirstPracticeFragment's view fields and click handling to an inflated layout. The
 * constructor looks up each required view in the source hierarchy by id, stores it in the matching
 * fragment field, and attaches debounced click listeners that all forward to the fragment's single
 * onViewClicked method. Every view that gets a listener is also kept in this object's own fields
 * so that unbind can detach it. unbind is meant to follow the constructor once: it clears the
 * fragment's view fields and the listeners, and a second call throws.
 */
package com.valtabex.qq.puzzlecat.ui.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.shape.ShapeTextView;
import com.valtabex.qq.puzzlecat.R;
import com.youth.banner.Banner;

public class FirstPracticeFragment_ViewBinding implements Unbinder {
  private FirstPracticeFragment target;

  /**
   * Each of these fields holds a view that received a click listener, including views the fragment
   * has no field for, so unbind can remove every listener it set.
   */
  private View stvLocationView;
  private View ivAdvertiseRightView;
  private View llClickZxstView;
  private View stvCopyWechatView;
  private View firstQuestionPromptView;
  private View rlSimulateClickView;
  private View tvSearchView;
  private View ivPictureView;
  private View ivAddClassifyView;
  private View llClickZjlxView;
  private View ivDeleteAdvertiseView;
  private View sllQuestionSetView;

  /**
   * Lookups fail with an error that quotes the description string, naming the field and method,
   * when an id is missing from source, so a layout change that drops one of these ids breaks
   * binding immediately.
   */
  public FirstPracticeFragment_ViewBinding(final FirstPracticeFragment target, View source) {
    this.target = target;

    // Reused as a temporary for each view that needs both a field and a listener, so the same
    // instance can be cast, remembered and wired.
    View view;
    view = Utils.findRequiredView(source, R.id.stv_location, "field 'mStvLocation' and method 'onViewClicked'");
    // The cast checks the view's type against the expected class and fails if the layout uses a
    // different widget type for this id.
    target.mStvLocation = Utils.castView(view, R.id.stv_location, "field 'mStvLocation'", TextView.class);
    stvLocationView = view;
    // All listeners call the same onViewClicked, so the fragment has to tell the clicks apart by
    // the id of the view v passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views bound only to a field are looked up and cast in one call; they get no listener and so
    // are not kept in this object.
    target.mRvTopClassify = Utils.findRequiredViewAsType(source, R.id.rv_top_classify, "field 'mRvTopClassify'", RecyclerView.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_tab, "field 'viewPager'", ViewPager.class);
    target.group = Utils.findRequiredViewAsType(source, R.id.group, "field 'group'", LinearLayout.class);
    target.mTvZjlx = Utils.findRequiredViewAsType(source, R.id.tv_zjlx, "field 'mTvZjlx'", TextView.class);
    target.mIndicatorZjlx = Utils.findRequiredViewAsType(source, R.id.indicator_zjlx, "field 'mIndicatorZjlx'", ShapeTextView.class);
    target.mTvZxst = Utils.findRequiredViewAsType(source, R.id.tv_zxst, "field 'mTvZxst'", TextView.class);
    target.mIndicatorZxst = Utils.findRequiredViewAsType(source, R.id.indicator_zxst, "field 'mIndicatorZxst'", ShapeTextView.class);
    target.mRvZjlx = Utils.findRequiredViewAsType(source, R.id.rv_zjlx, "field 'mRvZjlx'", RecyclerView.class);
    target.mRvZxtk = Utils.findRequiredViewAsType(source, R.id.rv_zxtk, "field 'mRvZxtk'", RecyclerView.class);
    target.rl_first_advertise = Utils.findRequiredViewAsType(source, R.id.rl_first_advertise, "field 'rl_first_advertise'", RelativeLayout.class);
    // Same three-step pattern as the location view: required lookup, typed cast into the fragment
    // field, then a forwarding listener.
    view = Utils.findRequiredView(source, R.id.iv_advertise_right, "field 'iv_advertise_right' and method 'onViewClicked'");
    target.iv_advertise_right = Utils.castView(view, R.id.iv_advertise_right, "field 'iv_advertise_right'", ImageView.class);
    ivAdvertiseRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_click_zxst, "field 'll_click_zxst' and method 'onViewClicked'");
    target.ll_click_zxst = Utils.castView(view, R.id.ll_click_zxst, "field 'll_click_zxst'", LinearLayout.class);
    llClickZxstView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rv_recommend_zl = Utils.findRequiredViewAsType(source, R.id.rv_recommend_zl, "field 'rv_recommend_zl'", RecyclerView.class);
    // The description string passed here is only used in the error text, so it must stay in step
    // with the field and method names.
    view = Utils.findRequiredView(source, R.id.stv_copy_wechat, "field 'stvCopyWechat' and method 'onViewClicked'");
    target.stvCopyWechat = Utils.castView(view, R.id.stv_copy_wechat, "field 'stvCopyWechat'", ShapeTextView.class);
    stvCopyWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.first_question_prompt, "field 'first_question_prompt' and method 'onViewClicked'");
    target.first_question_prompt = Utils.castView(view, R.id.first_question_prompt, "field 'first_question_prompt'", TextView.class);
    firstQuestionPromptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These two views are field-only, so unbind just nulls them on the fragment and touches no
    // listener.
    target.iv_ml_pic = Utils.findRequiredViewAsType(source, R.id.iv_ml_pic, "field 'iv_ml_pic'", ImageView.class);
    target.tv_ml_prompt = Utils.findRequiredViewAsType(source, R.id.tv_ml_prompt, "field 'tv_ml_prompt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_simulate_click, "field 'rl_simulate_click' and method 'onViewClicked'");
    target.rl_simulate_click = Utils.castView(view, R.id.rl_simulate_click, "field 'rl_simulate_click'", RelativeLayout.class);
    rlSimulateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_recommend_name = Utils.findRequiredViewAsType(source, R.id.tv_recommend_name, "field 'tv_recommend_name'", TextView.class);
    // From here on the views have only a click method and no fragment field, so the local field is
    // the sole reference to them outside the view tree.
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_picture, "method 'onViewClicked'");
    ivPictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_classify, "method 'onViewClicked'");
    ivAddClassifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_click_zjlx, "method 'onViewClicked'");
    llClickZjlxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete_advertise, "method 'onViewClicked'");
    ivDeleteAdvertiseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Last listener set; unbind clears the same views that received listeners here.
    view = Utils.findRequiredView(source, R.id.sll_question_set, "method 'onViewClicked'");
    sllQuestionSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Reading target into a local before nulling the field lets the method keep working on the
    // fragment while the null check makes a repeated unbind throw.
    FirstPracticeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every fragment view field lets the old view hierarchy be collected while the
    // fragment object itself lives on.
    target.mStvLocation = null;
    target.mRvTopClassify = null;
    target.mBanner = null;
    target.viewPager = null;
    target.group = null;
    target.mTvZjlx = null;
    target.mIndicatorZjlx = null;
    target.mTvZxst = null;
    target.mIndicatorZxst = null;
    target.mRvZjlx = null;
    target.mRvZxtk = null;
    target.rl_first_advertise = null;
    target.iv_advertise_right = null;
    target.ll_click_zxst = null;
    target.rv_recommend_zl = null;
    target.stvCopyWechat = null;
    target.first_question_prompt = null;
    target.iv_ml_pic = null;
    target.tv_ml_prompt = null;
    target.rl_simulate_click = null;
    target.tv_recommend_name = null;

    // Each anonymous listener captures target, so removing it cuts the view's reference back to
    // the fragment; the field is then nulled so this binding releases the view too.
    stvLocationView.setOnClickListener(null);
    stvLocationView = null;
    ivAdvertiseRightView.setOnClickListener(null);
    ivAdvertiseRightView = null;
    llClickZxstView.setOnClickListener(null);
    llClickZxstView = null;
    stvCopyWechatView.setOnClickListener(null);
    stvCopyWechatView = null;
    firstQuestionPromptView.setOnClickListener(null);
    firstQuestionPromptView = null;
    rlSimulateClickView.setOnClickListener(null);
    rlSimulateClickView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    ivPictureView.setOnClickListener(null);
    ivPictureView = null;
    ivAddClassifyView.setOnClickListener(null);
    ivAddClassifyView = null;
    llClickZjlxView.setOnClickListener(null);
    llClickZjlxView = null;
    ivDeleteAdvertiseView.setOnClickListener(null);
    ivDeleteAdvertiseView = null;
    // The final listener removal comes after all fragment fields are cleared; the order does not
    // affect the result since each step is independent.
    sllQuestionSetView.setOnClickListener(null);
    sllQuestionSetView = null;
  }
}
