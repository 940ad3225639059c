/*
 * Connects the fields of a ChapterPracticePagerActivity to the views of its layout and routes
 * clicks on ten of those views to the activity's single onViewClicked(View) handler. The
 * constructor looks up each view in the source hierarchy, stores it in the target's field and, for
 * clickable views, attaches a debouncing listener. Every view that gets a listener is also kept in
 * a private field of this binding. unbind() uses those fields to null the target's view fields and
 * detach the listeners, and it may be called only once.
 */
package com.valtabex.qq.puzzlecat.ui.activities.practice;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.shape.ShapeTextView;
import com.valtabex.qq.puzzlecat.R;

/**
 * Holds the target between construction and unbind(); a null target marks the binding as already
 * cleared.
 */
public class ChapterPracticePagerActivity_ViewBinding implements Unbinder {
  private ChapterPracticePagerActivity target;

  /**
   * Each of these fields keeps a view that received a click listener, so unbind() can detach that
   * listener even though the activity's own field has been nulled.
   */
  private View view7f090625;

  private View view7f09078e;

  private View view7f0900bf;

  private View view7f090782;

  private View view7f09021a;

  private View view7f09021b;

  private View view7f0907b7;

  private View view7f09022f;

  private View view7f090219;

  private View view7f0902a6;

  public ChapterPracticePagerActivity_ViewBinding(ChapterPracticePagerActivity target) {
    // With no explicit root, views are searched in the activity window's decor view, so the layout
    // must already be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups go through Butter Knife's Utils, which throws when a required id is missing or the
   * view has the wrong type. A layout that drops any of these ids therefore fails here rather than
   * later with a null field.
   */
  public ChapterPracticePagerActivity_ViewBinding(final ChapterPracticePagerActivity target,
      View source) {
    this.target = target;

    View view;
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    // The view is fetched once as a plain View and then cast, because the same instance is needed
    // both for the typed field and for the listener. The description string names the field and
    // the method so that a lookup failure points to both.
    view = Utils.findRequiredView(source, R.id.tv_answer_model, "field 'mTvAnswerModel' and method 'onViewClicked'");
    target.mTvAnswerModel = Utils.castView(view, R.id.tv_answer_model, "field 'mTvAnswerModel'", ShapeTextView.class);
    view7f090625 = view;
    // Every clickable view forwards to the same target method; the activity must tell the views
    // apart by id. The debouncing listener suppresses rapid repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recite_model, "field 'mTvReciteModel' and method 'onViewClicked'");
    target.mTvReciteModel = Utils.castView(view, R.id.tv_recite_model, "field 'mTvReciteModel'", ShapeTextView.class);
    view7f09078e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The pager and the text and checkbox views bound with findRequiredViewAsType get no listener,
    // so they have no matching private field.
    target.mVpAnswerRecite = Utils.findRequiredViewAsType(source, R.id.vp_answer_recite, "field 'mVpAnswerRecite'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.cb_collect, "field 'mCbCollect' and method 'onViewClicked'");
    target.mCbCollect = Utils.castView(view, R.id.cb_collect, "field 'mCbCollect'", CheckBox.class);
    view7f0900bf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTvQuestionRightNum = Utils.findRequiredViewAsType(source, R.id.tv_question_right_num, "field 'mTvQuestionRightNum'", TextView.class);
    target.mTvQuestionWrongNum = Utils.findRequiredViewAsType(source, R.id.tv_question_wrong_num, "field 'mTvQuestionWrongNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_question_num, "field 'mTvQuestionNum' and method 'onViewClicked'");
    target.mTvQuestionNum = Utils.castView(view, R.id.tv_question_num, "field 'mTvQuestionNum'", TextView.class);
    view7f090782 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_btn_pf, "field 'mIvBtnPf' and method 'onViewClicked'");
    target.mIvBtnPf = Utils.castView(view, R.id.iv_btn_pf, "field 'mIvBtnPf'", ImageView.class);
    view7f09021a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_btn_set, "field 'mIvBtnSet' and method 'onViewClicked'");
    target.mIvBtnSet = Utils.castView(view, R.id.iv_btn_set, "field 'mIvBtnSet'", ImageView.class);
    view7f09021b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'mTvShare' and method 'onViewClicked'");
    target.mTvShare = Utils.castView(view, R.id.tv_share, "field 'mTvShare'", TextView.class);
    view7f0907b7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_download, "field 'iv_download' and method 'onViewClicked'");
    target.iv_download = Utils.castView(view, R.id.iv_download, "field 'iv_download'", ImageView.class);
    view7f09022f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_btn_delete, "field 'iv_btn_delete' and method 'onViewClicked'");
    target.iv_btn_delete = Utils.castView(view, R.id.iv_btn_delete, "field 'iv_btn_delete'", ImageView.class);
    view7f090219 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ll_soft = Utils.findRequiredViewAsType(source, R.id.ll_soft, "field 'll_soft'", LinearLayout.class);
    target.cb_soft = Utils.findRequiredViewAsType(source, R.id.cb_soft, "field 'cb_soft'", CheckBox.class);
    // ll_back is bound only for its click; the activity has no field for it. Its listener is still
    // stored so unbind() can remove it.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    view7f0902a6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ChapterPracticePagerActivity target = this.target;
    // A second unbind() throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the target's fields drops its references to the view hierarchy after unbinding.
    target.mIvBack = null;
    target.mTvAnswerModel = null;
    target.mTvReciteModel = null;
    target.mVpAnswerRecite = null;
    target.mCbCollect = null;
    target.mTvQuestionRightNum = null;
    target.mTvQuestionWrongNum = null;
    target.mTvQuestionNum = null;
    target.mIvBtnPf = null;
    target.mIvBtnSet = null;
    target.mTvShare = null;
    target.iv_download = null;
    target.iv_btn_delete = null;
    target.ll_soft = null;
    target.cb_soft = null;

    // Listeners hold the target through the anonymous classes, so clearing them removes those
    // references from the views.
    view7f090625.setOnClickListener(null);
    view7f090625 = null;
    view7f09078e.setOnClickListener(null);
    view7f09078e = null;
    view7f0900bf.setOnClickListener(null);
    view7f0900bf = null;
    view7f090782.setOnClickListener(null);
    view7f090782 = null;
    view7f09021a.setOnClickListener(null);
    view7f09021a = null;
    view7f09021b.setOnClickListener(null);
    view7f09021b = null;
    view7f0907b7.setOnClickListener(null);
    view7f0907b7 = null;
    view7f09022f.setOnClickListener(null);
    view7f09022f = null;
    view7f090219.setOnClickListener(null);
    view7f090219 = null;
    view7f0902a6.setOnClickListener(null);
    view7f0902a6 = null;
  }
}
