/*
 * Binds MainPageSimulateActivity's views for ButterKnife. The constructor looks up each view id in
 * the source view and stores it in the matching activity field. It also hooks five clickable views
 * to onViewClicked through DebouncingOnClickListener. Those five views are kept here so that
 * unbind can remove their listeners, after which both the activity fields and these references are
 * set to null. unbind may be called only once.
 */
package com.valtabex.qq.puzzlecat.ui.activities.simulate;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.shape.ShapeTextView;
import com.valtabex.qq.puzzlecat.R;

public class MainPageSimulateActivity_ViewBinding implements Unbinder {
  private MainPageSimulateActivity target;

  /**
   * Clickable views kept only so unbind can clear their listeners; back, share and close have no
   * activity field of their own.
   */
  private View rlAdvertiseView;

  private View stvWaitExamView;

  private View ivBackView;

  private View ivShareView;

  private View closeAdvertiseView;

  public MainPageSimulateActivity_ViewBinding(MainPageSimulateActivity target) {
    // Uses the window's decor view as the search root, so ids anywhere in the activity's layout
    // are found.
    this(target, target.getWindow().getDecorView());
  }

  public MainPageSimulateActivity_ViewBinding(final MainPageSimulateActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the quoted field when the id is
    // missing from the layout, so a renamed id fails here at bind time rather than later as a null
    // field.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvSignPeople = Utils.findRequiredViewAsType(source, R.id.tv_sign_people, "field 'mTvSignPeople'", TextView.class);
    target.mTvExamTime = Utils.findRequiredViewAsType(source, R.id.tv_exam_time, "field 'mTvExamTime'", TextView.class);
    target.mTvExamDesc = Utils.findRequiredViewAsType(source, R.id.tv_exam_desc, "field 'mTvExamDesc'", TextView.class);
    target.mIfvAdvertise = Utils.findRequiredViewAsType(source, R.id.ifv_advertise, "field 'mIfvAdvertise'", ImageFilterView.class);
    // rl_advertise is both a field and a click target, so it is found once, cast to RelativeLayout
    // and then given its listener.
    view = Utils.findRequiredView(source, R.id.rl_advertise, "field 'mRlAdvertise' and method 'onViewClicked'");
    target.mRlAdvertise = Utils.castView(view, R.id.rl_advertise, "field 'mRlAdvertise'", RelativeLayout.class);
    rlAdvertiseView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, then forwards the click to the activity's shared onViewClicked switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_add_web = Utils.findRequiredViewAsType(source, R.id.ll_add_web, "field 'll_add_web'", LinearLayout.class);
    target.tv_exam_status = Utils.findRequiredViewAsType(source, R.id.tv_exam_status, "field 'tv_exam_status'", TextView.class);
    view = Utils.findRequiredView(source, R.id.stv_wait_exam, "field 'stv_wait_exam' and method 'onViewClicked'");
    target.stv_wait_exam = Utils.castView(view, R.id.stv_wait_exam, "field 'stv_wait_exam'", ShapeTextView.class);
    stvWaitExamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rl_bottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rl_bottom'", RelativeLayout.class);
    // Views bound only for clicks are found and given listeners but are not stored on the
    // activity.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onViewClicked'");
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.close_advertise, "method 'onViewClicked'");
    closeAdvertiseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainPageSimulateActivity target = this.target;
    // A second unbind fails at once, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvSignPeople = null;
    target.mTvExamTime = null;
    target.mTvExamDesc = null;
    target.mIfvAdvertise = null;
    target.mRlAdvertise = null;
    target.ll_add_web = null;
    target.tv_exam_status = null;
    target.stv_wait_exam = null;
    target.rl_bottom = null;

    // Each listener holds the activity through the final target, so the listeners are removed
    // before the references are dropped; after that the views no longer point back to the
    // activity.
    rlAdvertiseView.setOnClickListener(null);
    rlAdvertiseView = null;
    stvWaitExamView.setOnClickListener(null);
    stvWaitExamView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    closeAdvertiseView.setOnClickListener(null);
    closeAdvertiseView = null;
  }
}
