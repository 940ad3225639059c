/*
 * Binds TrainFragment's views from a supplied root view into the fragment's fields and routes
 * seven clickable views to target.onViewClicked. Lookups go through butterknife's Utils, which
 * throws with the quoted field or method name when an id is absent or the view has the wrong type.
 * Each clickable view is also kept in this binding's own fields so unbind can remove its listener
 * after the fragment's fields have been nulled. unbind may be called only once.
 */
package com.valtabex.qq.puzzlecat.ui.fragments;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.allen.library.shape.ShapeTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valtabex.qq.puzzlecat.R;
import com.youth.banner.Banner;

/**
 * Hand-written in the shape of the other bindings (no butterknife-compiler in this build): binds
 * the @BindView fields and routes the @OnClick ids of TrainFragment.
 */
public class TrainFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment. unbind sets it to null, and that null is what makes a second unbind throw.
   */
  private TrainFragment target;

  /**
   * Named after the raw resource id it is found by. It is bound and cleared the same way as the
   * other click views.
   */
  private View view2131297646;

  private View viewRlPenTry;

  private View viewRlFaceTry;

  private View viewLlZjs;

  private View viewLlBwbm;

  private View viewLlJgrz;

  private View viewLlSajy;

  /**
   * There is no single-argument constructor; the caller passes the view that holds all these ids.
   */
  public TrainFragment_ViewBinding(final TrainFragment target, View source) {
    this.target = target;

    View view;
    target.mSmartLayout = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'mSmartLayout'", SmartRefreshLayout.class);
    target.mRvJg = Utils.findRequiredViewAsType(source, R.id.rv_jg, "field 'mRvJg'", RecyclerView.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.mTvPenTry = Utils.findRequiredViewAsType(source, R.id.tv_pen_try, "field 'mTvPenTry'", TextView.class);
    target.mStvPenTry = Utils.findRequiredViewAsType(source, R.id.stv_pen_try, "field 'mStvPenTry'", ShapeTextView.class);
    target.mTvFaceTry = Utils.findRequiredViewAsType(source, R.id.tv_face_try, "field 'mTvFaceTry'", TextView.class);
    target.mStvFaceTry = Utils.findRequiredViewAsType(source, R.id.stv_face_try, "field 'mStvFaceTry'", ShapeTextView.class);
    target.mCbZhpx = Utils.findRequiredViewAsType(source, R.id.cb_zhpx, "field 'mCbZhpx'", CheckBox.class);
    target.mCbDistance = Utils.findRequiredViewAsType(source, R.id.cb_distance, "field 'mCbDistance'", CheckBox.class);
    target.mCbScore = Utils.findRequiredViewAsType(source, R.id.cb_score, "field 'mCbScore'", CheckBox.class);
    target.mCbArea = Utils.findRequiredViewAsType(source, R.id.cb_area, "field 'mCbArea'", CheckBox.class);
    target.mStvLocation = Utils.findRequiredViewAsType(source, R.id.stv_location, "field 'mStvLocation'", TextView.class);
    target.mEdtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'mEdtSearch'", EditText.class);
    target.cv_banner = Utils.findRequiredViewAsType(source, R.id.cv_banner, "field 'cv_banner'", CardView.class);
    // v_target is checked only as a View, so any view type with this id passes.
    target.v_target = Utils.findRequiredViewAsType(source, R.id.v_target, "field 'v_target'", View.class);
    target.ll_sajy = Utils.findRequiredViewAsType(source, R.id.ll_sajy, "field 'll_sajy'", LinearLayout.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
    // This view is found by a literal numeric id instead of an R.id constant. Failure is reported
    // under "method 'onViewClicked'" because nothing else uses this view.
    view = Utils.findRequiredView(source, 2131297646, "method 'onViewClicked'");
    view2131297646 = view;
    // DebouncingOnClickListener drops a second click arriving before butterknife re-enables clicks
    // on the main thread, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, so the single onViewClicked receives a different view for
        // each of the seven sources.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pen_try, "method 'onViewClicked'");
    viewRlPenTry = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_face_try, "method 'onViewClicked'");
    viewRlFaceTry = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zjs, "method 'onViewClicked'");
    viewLlZjs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bwbm, "method 'onViewClicked'");
    viewLlBwbm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_jgrz, "method 'onViewClicked'");
    viewLlJgrz = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_sajy was already bound as a field above. This lookup returns the same view and adds the
    // click handler.
    view = Utils.findRequiredView(source, R.id.ll_sajy, "method 'onViewClicked'");
    viewLlSajy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TrainFragment target = this.target;
    // A repeated unbind throws here instead of touching views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases every view reference the binding gave the fragment.
    target.mSmartLayout = null;
    target.mRvJg = null;
    target.mBanner = null;
    target.mTvPenTry = null;
    target.mStvPenTry = null;
    target.mTvFaceTry = null;
    target.mStvFaceTry = null;
    target.mCbZhpx = null;
    target.mCbDistance = null;
    target.mCbScore = null;
    target.mCbArea = null;
    target.mStvLocation = null;
    target.mEdtSearch = null;
    target.cv_banner = null;
    target.v_target = null;
    target.ll_sajy = null;
    target.appBar = null;

    // Listeners are removed through the binding's own references, because the matching fragment
    // fields (such as ll_sajy) are already null. Each reference is then cleared too.
    view2131297646.setOnClickListener(null);
    view2131297646 = null;
    viewRlPenTry.setOnClickListener(null);
    viewRlPenTry = null;
    viewRlFaceTry.setOnClickListener(null);
    viewRlFaceTry = null;
    viewLlZjs.setOnClickListener(null);
    viewLlZjs = null;
    viewLlBwbm.setOnClickListener(null);
    viewLlBwbm = null;
    viewLlJgrz.setOnClickListener(null);
    viewLlJgrz = null;
    viewLlSajy.setOnClickListener(null);
    viewLlSajy = null;
  }
}
