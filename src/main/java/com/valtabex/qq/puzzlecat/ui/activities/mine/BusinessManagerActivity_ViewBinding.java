/*
 * Connects BusinessManagerActivity to its layout by writing the title view into the activity's
 * field and attaching a click listener to seven views, all of which call the activity's single
 * onViewClicked(View). The views that got listeners are kept in fields so that unbind can detach
 * them and drop every reference. After unbind the binding cannot be used again.
 */
package com.valtabex.qq.puzzlecat.ui.activities.mine;

import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.valtabex.qq.puzzlecat.R;

/**
 * Hand-written in the shape of the other bindings (no butterknife-compiler in this build): binds
 * the @BindView fields and routes the @OnClick ids of BusinessManagerActivity.
 */
public class BusinessManagerActivity_ViewBinding implements Unbinder {
  private BusinessManagerActivity target;

  private View viewIvBack;

  private View viewTvGlxx;

  private View viewTvJhmgl;

  private View viewTvEwm;

  private View viewTvFxzy;

  private View viewTvPjgl;

  private View viewTvXfgl;

  public BusinessManagerActivity_ViewBinding(BusinessManagerActivity target) {
    // Uses the window's decor view as the root, so every id must be found somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public BusinessManagerActivity_ViewBinding(final BusinessManagerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent from the layout or the view has another
    // type, and the quoted text names the field in that error.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    // The debouncing listener ignores a tap that arrives before the previous one has been handled,
    // so a quick double tap runs onViewClicked once. The activity receives the clicked view and
    // has to tell the seven sources apart itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_glxx, "method 'onViewClicked'");
    viewTvGlxx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jhmgl, "method 'onViewClicked'");
    viewTvJhmgl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ewm, "method 'onViewClicked'");
    viewTvEwm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fxzy, "method 'onViewClicked'");
    viewTvFxzy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pjgl, "method 'onViewClicked'");
    viewTvPjgl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xfgl, "method 'onViewClicked'");
    viewTvXfgl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BusinessManagerActivity target = this.target;
    // A second unbind throws. target is cleared first because its null value is what marks the
    // binding as used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;

    // Removing the listeners means the views no longer hold anonymous classes that reference the
    // activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvGlxx.setOnClickListener(null);
    viewTvGlxx = null;
    viewTvJhmgl.setOnClickListener(null);
    viewTvJhmgl = null;
    viewTvEwm.setOnClickListener(null);
    viewTvEwm = null;
    viewTvFxzy.setOnClickListener(null);
    viewTvFxzy = null;
    viewTvPjgl.setOnClickListener(null);
    viewTvPjgl = null;
    viewTvXfgl.setOnClickListener(null);
    viewTvXfgl = null;
  }
}
