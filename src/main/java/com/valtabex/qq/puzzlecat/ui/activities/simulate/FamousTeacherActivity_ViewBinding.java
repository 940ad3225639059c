/*
 * Connects FamousTeacherActivity's view fields to views in its layout and routes taps on eight
 * views to its onViewClicked. The constructor finds each required view by id, casts it into the
 * matching field, keeps each clickable view in a field of its own and installs a debouncing
 * listener on it. unbind undoes this once: it clears the activity's fields and removes every
 * listener.
 */
package com.valtabex.qq.puzzlecat.ui.activities.simulate;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.utils.widget.ImageFilterView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.shape.ShapeTextView;
import com.valtabex.qq.puzzlecat.R;

public class FamousTeacherActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null as the sign that the bindings were
   * already cleared.
   */
  private FamousTeacherActivity target;

  /**
   * The clickable views are kept here so unbind can detach their listeners, including the back
   * view, which has no field in the activity.
   */
  private View bzctView;

  private View wdbjView;

  private View wdscView;

  private View xzwjView;

  private View continuePracticeView;

  private View againPracticeView;

  private View startPracticeView;

  private View backView;

  @UiThread
  public FamousTeacherActivity_ViewBinding(FamousTeacherActivity target) {
    // Searches the window's decor view, so the layout must already be set on the window; otherwise
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FamousTeacherActivity_ViewBinding(final FamousTeacherActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing or the view has another type, and the quoted
    // description names the field in that error.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mIfvHead = Utils.findRequiredViewAsType(source, R.id.ifv_head, "field 'mIfvHead'", ImageFilterView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvAllQuestions = Utils.findRequiredViewAsType(source, R.id.tv_all_questions, "field 'mTvAllQuestions'", TextView.class);
    target.mTvDoneQuestions = Utils.findRequiredViewAsType(source, R.id.tv_done_questions, "field 'mTvDoneQuestions'", TextView.class);
    target.mTvWrongQuestions = Utils.findRequiredViewAsType(source, R.id.tv_wrong_questions, "field 'mTvWrongQuestions'", TextView.class);
    // The description names both the field and the handler because this view fills a field and
    // also receives clicks.
    view = Utils.findRequiredView(source, R.id.ll_bzct, "field 'mLlBzct' and method 'onViewClicked'");
    target.mLlBzct = Utils.castView(view, R.id.ll_bzct, "field 'mLlBzct'", LinearLayout.class);
    bzctView = view;
    // The debouncing listener ignores a click that arrives before the reset posted by the previous
    // click has run. This adds to the activity's own isFastDoubleClick check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wdbj, "field 'mLlWdbj' and method 'onViewClicked'");
    target.mLlWdbj = Utils.castView(view, R.id.ll_wdbj, "field 'mLlWdbj'", LinearLayout.class);
    wdbjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wdsc, "field 'mLlWdsc' and method 'onViewClicked'");
    target.mLlWdsc = Utils.castView(view, R.id.ll_wdsc, "field 'mLlWdsc'", LinearLayout.class);
    wdscView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_xzwj, "field 'mLlXzwj' and method 'onViewClicked'");
    target.mLlXzwj = Utils.castView(view, R.id.ll_xzwj, "field 'mLlXzwj'", LinearLayout.class);
    xzwjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_continue_practice, "field 'stv_continue_practice' and method 'onViewClicked'");
    target.stv_continue_practice = Utils.castView(view, R.id.stv_continue_practice, "field 'stv_continue_practice'", ShapeTextView.class);
    continuePracticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_again_practice, "field 'stv_again_practice' and method 'onViewClicked'");
    target.stv_again_practice = Utils.castView(view, R.id.stv_again_practice, "field 'stv_again_practice'", ShapeTextView.class);
    againPracticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_start_practice, "field 'stv_start_practice' and method 'onViewClicked'");
    target.stv_start_practice = Utils.castView(view, R.id.stv_start_practice, "field 'stv_start_practice'", ShapeTextView.class);
    startPracticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back view only gets a listener and has no field in the activity, so only the handler is
    // named in its description.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FamousTeacherActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any use of these activity fields throws a NullPointerException, so unbind must
    // come after the last view access.
    target.mTvTitle = null;
    target.mIfvHead = null;
    target.mTvName = null;
    target.mTvAllQuestions = null;
    target.mTvDoneQuestions = null;
    target.mTvWrongQuestions = null;
    target.mLlBzct = null;
    target.mLlWdbj = null;
    target.mLlWdsc = null;
    target.mLlXzwj = null;
    target.stv_continue_practice = null;
    target.stv_again_practice = null;
    target.stv_start_practice = null;

    // Removing the listeners drops the views' references to the activity through the anonymous
    // listeners.
    bzctView.setOnClickListener(null);
    bzctView = null;
    wdbjView.setOnClickListener(null);
    wdbjView = null;
    wdscView.setOnClickListener(null);
    wdscView = null;
    xzwjView.setOnClickListener(null);
    xzwjView = null;
    continuePracticeView.setOnClickListener(null);
    continuePracticeView = null;
    againPracticeView.setOnClickListener(null);
    againPracticeView = null;
    startPracticeView.setOnClickListener(null);
    startPracticeView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
