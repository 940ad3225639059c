/*
 * Connects PaperRankActivity's annotated fields to views found under a root view and routes clicks
 * on the two tabs and the back button to onViewClicked through DebouncingOnClickListener. The
 * one-argument constructor uses the activity's window decor view as that root. Each lookup by id
 * is required, and its description string names the field or method in the exception raised when
 * the view is missing or has the wrong type. unbind nulls every bound field, detaches the three
 * stored click listeners, and may run only once.
 */
package com.valtabex.qq.puzzlecat.ui.activities.firstpage;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.shape.ShapeTextView;
import com.valtabex.qq.puzzlecat.R;

public class PaperRankActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which is how a second unbind call is detected.
   */
  private PaperRankActivity target;

  /**
   * Clickable views kept so unbind can detach their listeners: view7f0907a1 holds tv_right_bite,
   * view7f0907f3 holds tv_total_question, and view7f090216 holds iv_back.
   */
  private View view7f090216;

  private View view7f0907a1;

  private View view7f0907f3;

  public PaperRankActivity_ViewBinding(PaperRankActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PaperRankActivity_ViewBinding(final PaperRankActivity target, View source) {
    this.target = target;

    View view;
    // tv_right_bite is both a field and a click source, so it is found once, cast to ShapeTextView
    // for the field, stored for unbind, and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_right_bite, "field 'mTvRightBite' and method 'onViewClicked'");
    target.mTvRightBite = Utils.castView(view, R.id.tv_right_bite, "field 'mTvRightBite'", ShapeTextView.class);
    view7f0907a1 = view;
    // The debouncing listener filters rapid repeat clicks before doClick forwards the clicked
    // view, whose id onViewClicked switches on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_total_question, "field 'mTvTotalQuestion' and method 'onViewClicked'");
    target.mTvTotalQuestion = Utils.castView(view, R.id.tv_total_question, "field 'mTvTotalQuestion'", ShapeTextView.class);
    view7f0907f3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views need no listener, so each is found and cast in a single step.
    target.mIfvNumberTwo = Utils.findRequiredViewAsType(source, R.id.ifv_number_two, "field 'mIfvNumberTwo'", ImageFilterView.class);
    target.mTvNumberTwo = Utils.findRequiredViewAsType(source, R.id.tv_number_two, "field 'mTvNumberTwo'", TextView.class);
    target.mTvNumberTwoNum = Utils.findRequiredViewAsType(source, R.id.tv_number_two_num, "field 'mTvNumberTwoNum'", TextView.class);
    target.mIfvNumberOne = Utils.findRequiredViewAsType(source, R.id.ifv_number_one, "field 'mIfvNumberOne'", ImageFilterView.class);
    target.mTvNumberOne = Utils.findRequiredViewAsType(source, R.id.tv_number_one, "field 'mTvNumberOne'", TextView.class);
    target.mTvNumberOneNum = Utils.findRequiredViewAsType(source, R.id.tv_number_one_num, "field 'mTvNumberOneNum'", TextView.class);
    target.mIfvNumberThree = Utils.findRequiredViewAsType(source, R.id.ifv_number_three, "field 'mIfvNumberThree'", ImageFilterView.class);
    target.mTvNumberThree = Utils.findRequiredViewAsType(source, R.id.tv_number_three, "field 'mTvNumberThree'", TextView.class);
    target.mTvNumberThreeNum = Utils.findRequiredViewAsType(source, R.id.tv_number_three_num, "field 'mTvNumberThreeNum'", TextView.class);
    target.mRvOtherRank = Utils.findRequiredViewAsType(source, R.id.rv_other_rank, "field 'mRvOtherRank'", RecyclerView.class);
    target.ll_number_one = Utils.findRequiredViewAsType(source, R.id.ll_number_one, "field 'll_number_one'", LinearLayout.class);
    target.ll_number_two = Utils.findRequiredViewAsType(source, R.id.ll_number_two, "field 'll_number_two'", LinearLayout.class);
    target.ll_number_three = Utils.findRequiredViewAsType(source, R.id.ll_number_three, "field 'll_number_three'", LinearLayout.class);
    target.mTvNumberMine = Utils.findRequiredViewAsType(source, R.id.tv_number_mine, "field 'mTvNumberMine'", TextView.class);
    target.mIfvHeadMine = Utils.findRequiredViewAsType(source, R.id.ifv_head_mine, "field 'mIfvHeadMine'", ImageFilterView.class);
    target.mTvUserNameMine = Utils.findRequiredViewAsType(source, R.id.tv_user_name_mine, "field 'mTvUserNameMine'", TextView.class);
    target.mTvMcMine = Utils.findRequiredViewAsType(source, R.id.tv_mc_mine, "field 'mTvMcMine'", TextView.class);
    target.mTvScoreMine = Utils.findRequiredViewAsType(source, R.id.tv_score_mine, "field 'mTvScoreMine'", TextView.class);
    target.tv_change_tab = Utils.findRequiredViewAsType(source, R.id.tv_change_tab, "field 'tv_change_tab'", TextView.class);
    // iv_back has no field, only a click binding, so it is found without a cast and stored just
    // for unbind.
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
  public void unbind() {
    PaperRankActivity target = this.target;
    // The first call nulls target, so a second call throws here instead of touching an activity
    // that is already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.mTvRightBite = null;
    target.mTvTotalQuestion = null;
    target.mIfvNumberTwo = null;
    target.mTvNumberTwo = null;
    target.mTvNumberTwoNum = null;
    target.mIfvNumberOne = null;
    target.mTvNumberOne = null;
    target.mTvNumberOneNum = null;
    target.mIfvNumberThree = null;
    target.mTvNumberThree = null;
    target.mTvNumberThreeNum = null;
    target.mRvOtherRank = null;
    target.ll_number_one = null;
    target.ll_number_two = null;
    target.ll_number_three = null;
    target.mTvNumberMine = null;
    target.mIfvHeadMine = null;
    target.mTvUserNameMine = null;
    target.mTvMcMine = null;
    target.mTvScoreMine = null;
    target.tv_change_tab = null;

    // Listeners are removed from the stored views so that clicks can no longer reach onViewClicked
    // after unbinding.
    view7f0907a1.setOnClickListener(null);
    view7f0907a1 = null;
    view7f0907f3.setOnClickListener(null);
    view7f0907f3 = null;
    view7f090216.setOnClickListener(null);
    view7f090216 = null;
  }
}
