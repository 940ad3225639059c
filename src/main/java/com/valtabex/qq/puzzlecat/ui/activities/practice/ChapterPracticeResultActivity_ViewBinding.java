/*
 * Connects the fields of a ChapterPracticeResultActivity to its layout's views and sends clicks
 * from five views to the activity's onViewClicked(View). Views that need a click are fetched as a
 * plain View, cast into the target field when the activity has one, and kept in a private field
 * here. unbind() later nulls the target's view fields and removes those listeners. A second call
 * throws.
 */
package com.valtabex.qq.puzzlecat.ui.activities.practice;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.shape.ShapeRelativeLayout;
import com.valtabex.qq.puzzlecat.R;
import com.valtabex.qq.puzzlecat.ui.widgets.CircleProgressBar;

public class ChapterPracticeResultActivity_ViewBinding implements Unbinder {
  /**
   * The target is set to null by unbind(), which is how repeated unbinding is detected.
   */
  private ChapterPracticeResultActivity target;

  /**
   * These fields keep each clickable view so its listener can be removed after the activity's own
   * references are cleared.
   */
  private View view7f090210;

  private View view7f090216;

  private View view7f090576;

  private View view7f09022b;

  private View view7f09055d;

  public ChapterPracticeResultActivity_ViewBinding(ChapterPracticeResultActivity target) {
    // Without an explicit root, the window's decor view is searched, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ChapterPracticeResultActivity_ViewBinding(final ChapterPracticeResultActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mCircleLoading = Utils.findRequiredViewAsType(source, R.id.circle_loading, "field 'mCircleLoading'", CircleProgressBar.class);
    target.mTvRightBite = Utils.findRequiredViewAsType(source, R.id.tv_right_bite, "field 'mTvRightBite'", TextView.class);
    target.mTvWrongNum = Utils.findRequiredViewAsType(source, R.id.tv_wrong_num, "field 'mTvWrongNum'", TextView.class);
    target.mTvDoneQuestions = Utils.findRequiredViewAsType(source, R.id.tv_done_questions, "field 'mTvDoneQuestions'", TextView.class);
    // iv_advertise is both a field and a click source, so the one looked-up view is cast for the
    // field and also receives the listener.
    view = Utils.findRequiredView(source, R.id.iv_advertise, "field 'mIvAdvertise' and method 'onViewClicked'");
    target.mIvAdvertise = Utils.castView(view, R.id.iv_advertise, "field 'mIvAdvertise'", ImageView.class);
    view7f090210 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mCvAdvertise = Utils.findRequiredViewAsType(source, R.id.cv_advertise, "field 'mCvAdvertise'", CardView.class);
    target.tv_day_practice = Utils.findRequiredViewAsType(source, R.id.tv_day_practice, "field 'tv_day_practice'", TextView.class);
    target.srl_download = Utils.findRequiredViewAsType(source, R.id.srl_download, "field 'srl_download'", ShapeRelativeLayout.class);
    // iv_back, stv_look_wrong, iv_delete_advertise and stv_download have no field in the activity
    // and are looked up only to attach the shared handler.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f090216 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_look_wrong, "method 'onViewClicked'");
    view7f090576 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete_advertise, "method 'onViewClicked'");
    view7f09022b = view;
    // The shared handler chooses its action by view id, so every listener forwards the clicked
    // view unchanged.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_download, "method 'onViewClicked'");
    view7f09055d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ChapterPracticeResultActivity target = this.target;
    // The check runs before any field is touched, so a repeated call fails without changing the
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mCircleLoading = null;
    target.mTvRightBite = null;
    target.mTvWrongNum = null;
    target.mTvDoneQuestions = null;
    target.mIvAdvertise = null;
    target.mCvAdvertise = null;
    target.tv_day_practice = null;
    target.srl_download = null;

    // Clearing each listener drops the anonymous listener's reference to the target.
    view7f090210.setOnClickListener(null);
    view7f090210 = null;
    view7f090216.setOnClickListener(null);
    view7f090216 = null;
    view7f090576.setOnClickListener(null);
    view7f090576 = null;
    view7f09022b.setOnClickListener(null);
    view7f09022b = null;
    view7f09055d.setOnClickListener(null);
    view7f09055d = null;
  }
}
