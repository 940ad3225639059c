/*
 * Connects the activity's annotated view fields to views in its layout and sends clicks on three
 * views to onViewClicked; unbind releases those references again.
 */
package com.valtabex.qq.puzzlecat.ui.activities.simulate;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtabex.qq.puzzlecat.R;
import com.valtabex.qq.puzzlecat.ui.widgets.MyGridView;

public class ReleaseSuccessExperienceActivity_ViewBinding implements Unbinder {
  private ReleaseSuccessExperienceActivity target;

  /**
   * These three fields keep the clickable views so unbind can detach their listeners.
   */
  private View view7f0907b3;

  private View view7f090216;

  private View view7f090599;

  /**
   * Looks views up under the window's decor view, so the activity's layout must already be set
   * when this runs.
   */
  public ReleaseSuccessExperienceActivity_ViewBinding(ReleaseSuccessExperienceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReleaseSuccessExperienceActivity_ViewBinding(final ReleaseSuccessExperienceActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception if the id is missing or the view has a different type;
    // the quoted text names the field in that error.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mGvPic = Utils.findRequiredViewAsType(source, R.id.gv_pic, "field 'mGvPic'", MyGridView.class);
    target.mEdtAddTitle = Utils.findRequiredViewAsType(source, R.id.edt_add_title, "field 'mEdtAddTitle'", EditText.class);
    target.mEdtAddContent = Utils.findRequiredViewAsType(source, R.id.edt_add_content, "field 'mEdtAddContent'", EditText.class);
    target.rg_select = Utils.findRequiredViewAsType(source, R.id.rg_select, "field 'rg_select'", RadioGroup.class);
    target.mRbYc = Utils.findRequiredViewAsType(source, R.id.rb_yc, "field 'mRbYc'", RadioButton.class);
    target.mRbZz = Utils.findRequiredViewAsType(source, R.id.rb_zz, "field 'mRbZz'", RadioButton.class);
    target.mEdtInputResource = Utils.findRequiredViewAsType(source, R.id.edt_input_resource, "field 'mEdtInputResource'", EditText.class);
    target.mTvExamArea = Utils.findRequiredViewAsType(source, R.id.tv_exam_area, "field 'mTvExamArea'", TextView.class);
    target.mTvSubject = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'mTvSubject'", TextView.class);
    // tv_select_train is both a bound field and a click target, so it is found once, cast for the
    // field and stored for unbinding.
    view = Utils.findRequiredView(source, R.id.tv_select_train, "field 'mTvSelectTrain' and method 'onViewClicked'");
    target.mTvSelectTrain = Utils.castView(view, R.id.tv_select_train, "field 'mTvSelectTrain'", TextView.class);
    view7f0907b3 = view;
    // A debouncing listener filters clicks that come in quick succession before passing the view
    // on to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_back and stv_release have no field; only their click listener and a view reference are
    // kept.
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
    // Unbinding works only once: target is cleared first, so a second call throws.
    ReleaseSuccessExperienceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mGvPic = null;
    target.mEdtAddTitle = null;
    target.mEdtAddContent = null;
    target.rg_select = null;
    target.mRbYc = null;
    target.mRbZz = null;
    target.mEdtInputResource = null;
    target.mTvExamArea = null;
    target.mTvSubject = null;
    target.mTvSelectTrain = null;

    // Removing the listeners drops the views' references back to the activity.
    view7f0907b3.setOnClickListener(null);
    view7f0907b3 = null;
    view7f090216.setOnClickListener(null);
    view7f090216 = null;
    view7f090599.setOnClickListener(null);
    view7f090599 = null;
  }
}
