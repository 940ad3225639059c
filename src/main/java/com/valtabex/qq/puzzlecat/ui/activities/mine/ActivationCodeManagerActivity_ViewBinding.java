/*
 * Connects ActivationCodeManagerActivity's annotated fields and its click method to views. The
 * constructor looks up each field's view by id in source. It attaches to five views a
 * DebouncingOnClickListener that forwards clicks to onViewClicked, and keeps those views so unbind
 * can detach them. unbind clears every field and listener and may be called only once.
 */
package com.valtabex.qq.puzzlecat.ui.activities.mine;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.shape.ShapeTextView;
import com.valtabex.qq.puzzlecat.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActivationCodeManagerActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind finds null and throws.
   */
  private ActivationCodeManagerActivity target;

  /**
   * Each of these five fields keeps one clickable view, so unbind can remove its listener after
   * the activity's fields have been cleared.
   */
  private View view7f090216;

  private View view7f0902bd;

  private View view7f0902bb;

  private View view7f0902bf;

  private View view7f0902be;

  public ActivationCodeManagerActivity_ViewBinding(ActivationCodeManagerActivity target) {
    // Uses the window's decor view as the search root, so every bound id must be present in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public ActivationCodeManagerActivity_ViewBinding(final ActivationCodeManagerActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with a message naming the field if the id is missing or the
    // view has another type, so the layout and the field types must agree.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvYgq = Utils.findRequiredViewAsType(source, R.id.tv_ygq, "field 'mTvYgq'", TextView.class);
    target.mIndicatorYgq = Utils.findRequiredViewAsType(source, R.id.indicator_ygq, "field 'mIndicatorYgq'", ShapeTextView.class);
    target.mTvWsy = Utils.findRequiredViewAsType(source, R.id.tv_wsy, "field 'mTvWsy'", TextView.class);
    target.mIndicatorWsy = Utils.findRequiredViewAsType(source, R.id.indicator_wsy, "field 'mIndicatorWsy'", ShapeTextView.class);
    target.mTvYsy = Utils.findRequiredViewAsType(source, R.id.tv_ysy, "field 'mTvYsy'", TextView.class);
    target.mIndicatorYsy = Utils.findRequiredViewAsType(source, R.id.indicator_ysy, "field 'mIndicatorYsy'", ShapeTextView.class);
    target.mRvCodeManager = Utils.findRequiredViewAsType(source, R.id.rv_code_manager, "field 'mRvCodeManager'", RecyclerView.class);
    target.mSmartLayout = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'mSmartLayout'", SmartRefreshLayout.class);
    target.mTvYsx = Utils.findRequiredViewAsType(source, R.id.tv_ysx, "field 'mTvYsx'", TextView.class);
    target.mIndicatorYsx = Utils.findRequiredViewAsType(source, R.id.indicator_ysx, "field 'mIndicatorYsx'", ShapeTextView.class);
    // The same forwarding listener goes on each of the five views. DebouncingOnClickListener drops
    // clicks that come in quick succession, and onViewClicked tells the views apart by their id.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f090216 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_click_ygq, "method 'onViewClicked'");
    view7f0902bd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_click_wsy, "method 'onViewClicked'");
    view7f0902bb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_click_ysy, "method 'onViewClicked'");
    view7f0902bf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_click_ysx, "method 'onViewClicked'");
    view7f0902be = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ActivationCodeManagerActivity target = this.target;
    // The target is read once and then cleared, which makes any later call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these fields are nulled, the activity must not use its bound views.
    target.mTvTitle = null;
    target.mTvYgq = null;
    target.mIndicatorYgq = null;
    target.mTvWsy = null;
    target.mIndicatorWsy = null;
    target.mTvYsy = null;
    target.mIndicatorYsy = null;
    target.mRvCodeManager = null;
    target.mSmartLayout = null;
    target.mTvYsx = null;
    target.mIndicatorYsx = null;

    // Removing the listeners drops the references to target held by the anonymous listeners.
    view7f090216.setOnClickListener(null);
    view7f090216 = null;
    view7f0902bd.setOnClickListener(null);
    view7f0902bd = null;
    view7f0902bb.setOnClickListener(null);
    view7f0902bb = null;
    view7f0902bf.setOnClickListener(null);
    view7f0902bf = null;
    view7f0902be.setOnClickListener(null);
    view7f0902be = null;
  }
}
