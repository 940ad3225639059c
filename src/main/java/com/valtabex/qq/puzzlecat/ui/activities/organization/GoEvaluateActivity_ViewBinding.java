/*
 * Connects GoEvaluateActivity to its layout by filling its view fields and routing clicks from
 * five views to onViewClicked(View). Each click passes along the tapped view, so the activity can
 * tell apart the back arrow, the release button, the picture placeholder and the two selector
 * labels. The constructor that takes only the activity binds against the window's decor view. Each
 * click target is kept in its own field so unbind can detach its listener; unbind nulls every
 * field and listener and throws IllegalStateException on a second call.
 */
package com.valtabex.qq.puzzlecat.ui.activities.organization;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtabex.qq.puzzlecat.R;
import com.valtabex.qq.puzzlecat.ui.widgets.MyGridView;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

public class GoEvaluateActivity_ViewBinding implements Unbinder {
  private GoEvaluateActivity target;

  /**
   * These views are held only so unbind can remove their click listeners; three of them are also
   * stored in the activity's own fields.
   */
  private View view2131296999;

  private View view2131298220;

  private View view2131298222;

  private View view2131296790;

  private View view2131297689;

  public GoEvaluateActivity_ViewBinding(GoEvaluateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequired call throws an exception naming the field or method when its id is missing,
   * so the layout must contain every one of these views.
   */
  public GoEvaluateActivity_ViewBinding(final GoEvaluateActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvJgName = Utils.findRequiredViewAsType(source, R.id.tv_jg_name, "field 'mTvJgName'", TextView.class);
    target.mSrbStar = Utils.findRequiredViewAsType(source, R.id.srb_star, "field 'mSrbStar'", SimpleRatingBar.class);
    target.mRvEvaluateClassify = Utils.findRequiredViewAsType(source, R.id.rv_evaluate_classify, "field 'mRvEvaluateClassify'", RecyclerView.class);
    target.mEdtInputEvaluationContent = Utils.findRequiredViewAsType(source, R.id.edt_input_evaluation_content, "field 'mEdtInputEvaluationContent'", EditText.class);
    // This view is both a field and a click target: findRequiredView fetches it once, castView
    // checks that it is a LinearLayout, and that same instance receives the listener.
    view = Utils.findRequiredView(source, R.id.ll_no_pic, "field 'mLlNoPic' and method 'onViewClicked'");
    target.mLlNoPic = Utils.castView(view, R.id.ll_no_pic, "field 'mLlNoPic'", LinearLayout.class);
    view2131296999 = view;
    // DebouncingOnClickListener collapses taps in quick succession into one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_classes, "field 'mTvSelectClasses' and method 'onViewClicked'");
    target.mTvSelectClasses = Utils.castView(view, R.id.tv_select_classes, "field 'mTvSelectClasses'", TextView.class);
    view2131298220 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_sign_date, "field 'mTvSelectSignDate' and method 'onViewClicked'");
    target.mTvSelectSignDate = Utils.castView(view, R.id.tv_select_sign_date, "field 'mTvSelectSignDate'", TextView.class);
    view2131298222 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mGvPic = Utils.findRequiredViewAsType(source, R.id.gv_pic, "field 'mGvPic'", MyGridView.class);
    target.rv_type_content = Utils.findRequiredViewAsType(source, R.id.rv_type_content, "field 'rv_type_content'", RecyclerView.class);
    target.ll_have_join_evaluate = Utils.findRequiredViewAsType(source, R.id.ll_have_join_evaluate, "field 'll_have_join_evaluate'", LinearLayout.class);
    target.mGvPicOne = Utils.findRequiredViewAsType(source, R.id.gv_pic_one, "field 'mGvPicOne'", MyGridView.class);
    target.tv_get_score = Utils.findRequiredViewAsType(source, R.id.tv_get_score, "field 'tv_get_score'", TextView.class);
    target.edt_input_class = Utils.findRequiredViewAsType(source, R.id.edt_input_class, "field 'edt_input_class'", EditText.class);
    // The back arrow and release button have no field on the activity; they are bound only for
    // clicks.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131296790 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_release, "method 'onViewClicked'");
    view2131297689 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target is cleared before anything else, so a repeated unbind hits the null check instead of
    // touching released views.
    GoEvaluateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvJgName = null;
    target.mSrbStar = null;
    target.mRvEvaluateClassify = null;
    target.mEdtInputEvaluationContent = null;
    target.mLlNoPic = null;
    target.mTvSelectClasses = null;
    target.mTvSelectSignDate = null;
    target.mGvPic = null;
    target.rv_type_content = null;
    target.ll_have_join_evaluate = null;
    target.mGvPicOne = null;
    target.tv_get_score = null;
    target.edt_input_class = null;

    // Listeners are removed from the held views so those views no longer refer back to the
    // activity.
    view2131296999.setOnClickListener(null);
    view2131296999 = null;
    view2131298220.setOnClickListener(null);
    view2131298220 = null;
    view2131298222.setOnClickListener(null);
    view2131298222 = null;
    view2131296790.setOnClickListener(null);
    view2131296790 = null;
    view2131297689.setOnClickListener(null);
    view2131297689 = null;
  }
}
