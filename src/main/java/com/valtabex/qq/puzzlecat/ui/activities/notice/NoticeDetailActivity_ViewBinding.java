/*
 * Connects NoticeDetailActivity to its layout. The constructor looks up each annotated view under
 * a root view, stores it in the activity's field, and gives the three clickable views a debounced
 * listener that forwards to onViewClicked. The activity-only constructor uses the window's decor
 * view as that root. unbind undoes all of this by clearing every field and listener, and it may
 * run only once.
 */
package com.valtabex.qq.puzzlecat.ui.activities.notice;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.shape.ShapeRelativeLayout;
import com.allen.library.shape.ShapeTextView;
import com.valtabex.qq.puzzlecat.R;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

public class NoticeDetailActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which is how a second unbind is detected.
   */
  private NoticeDetailActivity target;

  /**
   * Each stored view keeps its click listener reference, so unbind can remove that listener even
   * for views that have no activity field.
   */
  private View view7f090513;

  private View view7f090216;

  private View view7f0907b9;

  public NoticeDetailActivity_ViewBinding(NoticeDetailActivity target) {
    // Must run after the content view is set, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public NoticeDetailActivity_ViewBinding(final NoticeDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted text names the field in that error.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mLlAddWeb = Utils.findRequiredViewAsType(source, R.id.ll_add_web, "field 'mLlAddWeb'", LinearLayout.class);
    target.mTvReadNums = Utils.findRequiredViewAsType(source, R.id.tv_read_nums, "field 'mTvReadNums'", TextView.class);
    target.mRvAttachment = Utils.findRequiredViewAsType(source, R.id.rv_attachment, "field 'mRvAttachment'", RecyclerView.class);
    target.mRvCorrelationCourse = Utils.findRequiredViewAsType(source, R.id.rv_correlation_course, "field 'mRvCorrelationCourse'", RecyclerView.class);
    target.rv_summary_list = Utils.findRequiredViewAsType(source, R.id.rv_summary_list, "field 'rv_summary_list'", RecyclerView.class);
    target.rl_summary = Utils.findRequiredViewAsType(source, R.id.rl_summary, "field 'rl_summary'", RelativeLayout.class);
    target.mTvNoticeTitle = Utils.findRequiredViewAsType(source, R.id.tv_notice_title, "field 'mTvNoticeTitle'", TextView.class);
    target.mTvPublishData = Utils.findRequiredViewAsType(source, R.id.tv_publish_data, "field 'mTvPublishData'", TextView.class);
    target.tv_fj_text = Utils.findRequiredViewAsType(source, R.id.tv_fj_text, "field 'tv_fj_text'", TextView.class);
    target.mStvNoticeClassify = Utils.findRequiredViewAsType(source, R.id.stv_notice_classify, "field 'mStvNoticeClassify'", ShapeTextView.class);
    // srl_advertise is both a field and a click target, so it is found once, cast for the field,
    // and kept for the listener.
    view = Utils.findRequiredView(source, R.id.srl_advertise, "field 'srl_advertise' and method 'onViewClicked'");
    target.srl_advertise = Utils.castView(view, R.id.srl_advertise, "field 'srl_advertise'", ShapeRelativeLayout.class);
    view7f090513 = view;
    // DebouncingOnClickListener ignores repeat clicks in quick succession before forwarding to the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvJgName = Utils.findRequiredViewAsType(source, R.id.tv_jg_name, "field 'mTvJgName'", TextView.class);
    target.mSrbStar = Utils.findRequiredViewAsType(source, R.id.srb_star, "field 'mSrbStar'", SimpleRatingBar.class);
    target.mTvJgScore = Utils.findRequiredViewAsType(source, R.id.tv_jg_score, "field 'mTvJgScore'", TextView.class);
    target.mJgAddress = Utils.findRequiredViewAsType(source, R.id.jg_address, "field 'mJgAddress'", TextView.class);
    target.mTvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'mTvDistance'", TextView.class);
    target.mCbLike = Utils.findRequiredViewAsType(source, R.id.cb_like, "field 'mCbLike'", CheckBox.class);
    // iv_back and tv_share_detail have no field. They are looked up only to attach the click
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f090216 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_detail, "method 'onViewClicked'");
    view7f0907b9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NoticeDetailActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later unbind call hits the guard above.
    this.target = null;

    target.mTvTitle = null;
    target.mLlAddWeb = null;
    target.mTvReadNums = null;
    target.mRvAttachment = null;
    target.mRvCorrelationCourse = null;
    target.rv_summary_list = null;
    target.rl_summary = null;
    target.mTvNoticeTitle = null;
    target.mTvPublishData = null;
    target.tv_fj_text = null;
    target.mStvNoticeClassify = null;
    target.srl_advertise = null;
    target.mTvJgName = null;
    target.mSrbStar = null;
    target.mTvJgScore = null;
    target.mJgAddress = null;
    target.mTvDistance = null;
    target.mCbLike = null;

    // The listeners are removed so the views no longer hold references back to the activity.
    view7f090513.setOnClickListener(null);
    view7f090513 = null;
    view7f090216.setOnClickListener(null);
    view7f090216 = null;
    view7f0907b9.setOnClickListener(null);
    view7f0907b9 = null;
  }
}
