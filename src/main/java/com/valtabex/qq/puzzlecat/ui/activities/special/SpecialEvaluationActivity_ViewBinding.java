/*
 * Binds the evaluation screen's views and click handlers to a SpecialEvaluationActivity, and
 * releases them in unbind. The constructor looks up seven required views by id, stores them in the
 * activity's fields, and keeps the back button and release button so their listeners can be
 * removed later. Both buttons forward clicks to the same onViewClicked(View), which can tell them
 * apart by the view it receives.
 */
package com.valtabex.qq.puzzlecat.ui.activities.special;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtabex.qq.puzzlecat.R;
import com.valtabex.qq.puzzlecat.ui.widgets.MyGridView;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

public class SpecialEvaluationActivity_ViewBinding implements Unbinder {
  private SpecialEvaluationActivity target;

  /**
   * Kept only so that unbind can detach the back button's click listener.
   */
  private View view7f090216;

  /**
   * Kept only so that unbind can detach the release button's click listener.
   */
  private View view7f090599;

  /**
   * Searches the whole window's decor view, so setContentView must already have run.
   */
  public SpecialEvaluationActivity_ViewBinding(SpecialEvaluationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SpecialEvaluationActivity_ViewBinding(final SpecialEvaluationActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvJgName = Utils.findRequiredViewAsType(source, R.id.tv_jg_name, "field 'mTvJgName'", TextView.class);
    target.mSrbStar = Utils.findRequiredViewAsType(source, R.id.srb_star, "field 'mSrbStar'", SimpleRatingBar.class);
    target.mTvGetScore = Utils.findRequiredViewAsType(source, R.id.tv_get_score, "field 'mTvGetScore'", TextView.class);
    target.mRvEvaluateClassify = Utils.findRequiredViewAsType(source, R.id.rv_evaluate_classify, "field 'mRvEvaluateClassify'", RecyclerView.class);
    target.mEdtInputEvaluationContent = Utils.findRequiredViewAsType(source, R.id.edt_input_evaluation_content, "field 'mEdtInputEvaluationContent'", EditText.class);
    target.mGvPic = Utils.findRequiredViewAsType(source, R.id.gv_pic, "field 'mGvPic'", MyGridView.class);
    // The two buttons share one handler and pass the clicked view along, so the activity must
    // branch on its id.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f090216 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_release, "method 'onViewClicked'");
    view7f090599 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SpecialEvaluationActivity target = this.target;
    // A second unbind call fails here, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvJgName = null;
    target.mSrbStar = null;
    target.mTvGetScore = null;
    target.mRvEvaluateClassify = null;
    target.mEdtInputEvaluationContent = null;
    target.mGvPic = null;

    // Listeners are cleared before the references are dropped, so the buttons no longer point back
    // at the activity.
    view7f090216.setOnClickListener(null);
    view7f090216 = null;
    view7f090599.setOnClickListener(null);
    view7f090599 = null;
  }
}
