/*
 * Connects ChapterFirstActivity's annotated fields and click handler to the views in its layout,
 * and undoes that connection on unbind. The constructor finds each required view by id, stores it
 * in the matching activity field where there is one, and gives every clickable view a
 * DebouncingOnClickListener that forwards to onViewClicked. unbind may run only once: it clears
 * the activity fields, removes each listener and drops its own view references.
 */
package com.valtabex.qq.puzzlecat.ui.activities.practice;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.utils.widget.ImageFilterView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.shape.ShapeTextView;
import com.valtabex.qq.puzzlecat.R;

public class ChapterFirstActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. Null means the bindings were already removed.
   */
  private ChapterFirstActivity target;

  /**
   * These references are kept only so unbind can remove the listeners. For back, wrong questions,
   * ll_sjlx, ll_wdsc, ll_wdbj and iv_delete_advertise they are the only reference, since the
   * activity has no field for those views.
   */
  private View ivAdvertiseView;
  private View cbOnlyLookKgView;
  private View stvStartPracticeView;
  private View stvContinuePracticeView;
  private View stvAgainPracticeView;
  private View ivBackView;
  private View ivDeleteAdvertiseView;
  private View rlChapterWrongsView;
  private View llSjlxView;
  private View llWdscView;
  private View llWdbjView;

  public ChapterFirstActivity_ViewBinding(ChapterFirstActivity target) {
    // The window's decor view is used as the root, so every id is looked up across the activity's
    // whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  public ChapterFirstActivity_ViewBinding(final ChapterFirstActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception when the id is absent or the view has another
    // type. The quoted description names the field in that error.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mIfvHead = Utils.findRequiredViewAsType(source, R.id.ifv_head, "field 'mIfvHead'", ImageFilterView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvAllQuestions = Utils.findRequiredViewAsType(source, R.id.tv_all_questions, "field 'mTvAllQuestions'", TextView.class);
    target.mTvDoneQuestions = Utils.findRequiredViewAsType(source, R.id.tv_done_questions, "field 'mTvDoneQuestions'", TextView.class);
    target.tv_wrong_questions = Utils.findRequiredViewAsType(source, R.id.tv_wrong_questions, "field 'tv_wrong_questions'", TextView.class);
    // A view that is both a field and a click target is found once, cast into the field, and then
    // given its listener.
    view = Utils.findRequiredView(source, R.id.iv_advertise, "field 'mIvAdvertise' and method 'onViewClicked'");
    target.mIvAdvertise = Utils.castView(view, R.id.iv_advertise, "field 'mIvAdvertise'", ImageView.class);
    ivAdvertiseView = view;
    // The debouncing listener ignores a click that follows another too closely. Otherwise it
    // passes the clicked view to onViewClicked, which picks its action by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCvAdvertise = Utils.findRequiredViewAsType(source, R.id.cv_advertise, "field 'mCvAdvertise'", CardView.class);
    view = Utils.findRequiredView(source, R.id.cb_only_look_kg, "field 'cb_only_look_kg' and method 'onViewClicked'");
    target.cb_only_look_kg = Utils.castView(view, R.id.cb_only_look_kg, "field 'cb_only_look_kg'", CheckBox.class);
    cbOnlyLookKgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_start_practice, "field 'stv_start_practice' and method 'onViewClicked'");
    target.stv_start_practice = Utils.castView(view, R.id.stv_start_practice, "field 'stv_start_practice'", ShapeTextView.class);
    stvStartPracticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_continue_practice, "field 'stv_continue_practice' and method 'onViewClicked'");
    target.stv_continue_practice = Utils.castView(view, R.id.stv_continue_practice, "field 'stv_continue_practice'", ShapeTextView.class);
    stvContinuePracticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_again_practice, "field 'stv_again_practice' and method 'onViewClicked'");
    target.stv_again_practice = Utils.castView(view, R.id.stv_again_practice, "field 'stv_again_practice'", ShapeTextView.class);
    stvAgainPracticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views are bound only for the click method, so no activity field is assigned.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete_advertise, "method 'onViewClicked'");
    ivDeleteAdvertiseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_chapter_wrongs, "method 'onViewClicked'");
    rlChapterWrongsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sjlx, "method 'onViewClicked'");
    llSjlxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wdsc, "method 'onViewClicked'");
    llWdscView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wdbj, "method 'onViewClicked'");
    llWdbjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChapterFirstActivity target = this.target;
    // The target is read into a local before being nulled. A second call finds null and throws
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from reaching views that are no longer bound.
    target.mTvTitle = null;
    target.mIfvHead = null;
    target.mTvName = null;
    target.mTvAllQuestions = null;
    target.mTvDoneQuestions = null;
    target.tv_wrong_questions = null;
    target.mIvAdvertise = null;
    target.mCvAdvertise = null;
    target.cb_only_look_kg = null;
    target.stv_start_practice = null;
    target.stv_continue_practice = null;
    target.stv_again_practice = null;

    // Each listener holds the target, so removing it before dropping the view reference keeps the
    // views from reaching the activity.
    ivAdvertiseView.setOnClickListener(null);
    ivAdvertiseView = null;
    cbOnlyLookKgView.setOnClickListener(null);
    cbOnlyLookKgView = null;
    stvStartPracticeView.setOnClickListener(null);
    stvStartPracticeView = null;
    stvContinuePracticeView.setOnClickListener(null);
    stvContinuePracticeView = null;
    stvAgainPracticeView.setOnClickListener(null);
    stvAgainPracticeView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivDeleteAdvertiseView.setOnClickListener(null);
    ivDeleteAdvertiseView = null;
    rlChapterWrongsView.setOnClickListener(null);
    rlChapterWrongsView = null;
    llSjlxView.setOnClickListener(null);
    llSjlxView = null;
    llWdscView.setOnClickListener(null);
    llWdscView = null;
    llWdbjView.setOnClickListener(null);
    llWdbjView = null;
  }
}
