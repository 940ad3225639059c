/*
 * Connects an ExamRankActivity to its layout. The constructor looks up each required view by id
 * and stores it in the activity's field. It also sets debouncing click listeners on the two tab
 * views and the back button, and each listener forwards the click to onViewClicked. The three
 * clickable views are also kept here so that unbind can remove their listeners after clearing
 * every field in the activity. unbind works once; a second call throws.
 */
package com.valtabex.qq.puzzlecat.ui.activities.exam;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.shape.ShapeLinearLayout;
import com.allen.library.shape.ShapeTextView;
import com.valtabex.qq.puzzlecat.R;

public class ExamRankActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private ExamRankActivity target;

  /**
   * The three views that got click listeners, kept so unbind can remove those listeners.
   */
  private View tvRightBiteView;
  private View tvTotalQuestionView;
  private View ivBackView;

  public ExamRankActivity_ViewBinding(ExamRankActivity target) {
    // With no source given, views are searched under the window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ExamRankActivity_ViewBinding(final ExamRankActivity target, View source) {
    this.target = target;

    // Each findRequired lookup throws if the id is missing from the layout, and its message names
    // the field or method in the description string.
    target.sll_top_change = Utils.findRequiredViewAsType(source, R.id.sll_top_change, "field 'sll_top_change'", ShapeLinearLayout.class);
    View view;
    // This view is both a field and a click target, so it is found once, cast to ShapeTextView and
    // then given a listener.
    view = Utils.findRequiredView(source, R.id.tv_right_bite, "field 'mTvRightBite' and method 'onViewClicked'");
    target.mTvRightBite = Utils.castView(view, R.id.tv_right_bite, "field 'mTvRightBite'", ShapeTextView.class);
    tvRightBiteView = view;
    // DebouncingOnClickListener ignores clicks that follow another too quickly, so a rapid double
    // tap sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_total_question, "field 'mTvTotalQuestion' and method 'onViewClicked'");
    target.mTvTotalQuestion = Utils.castView(view, R.id.tv_total_question, "field 'mTvTotalQuestion'", ShapeTextView.class);
    tvTotalQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    target.cv_mine_rank = Utils.findRequiredViewAsType(source, R.id.cv_mine_rank, "field 'cv_mine_rank'", CardView.class);
    // The back button is only a click target and is not stored in any activity field.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ExamRankActivity target = this.target;
    // A second unbind fails here instead of passing through silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is set to null so the activity no longer holds references to its views.
    target.sll_top_change = null;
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
    target.cv_mine_rank = null;

    // Removing the listeners stops them holding a reference to the activity through target.
    tvRightBiteView.setOnClickListener(null);
    tvRightBiteView = null;
    tvTotalQuestionView.setOnClickListener(null);
    tvTotalQuestionView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
