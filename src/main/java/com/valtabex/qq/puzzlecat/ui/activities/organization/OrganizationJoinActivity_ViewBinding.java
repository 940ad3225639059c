/*
 * Binds OrganizationJoinActivity's title and six image views to its layout. It routes clicks on
 * eight views (the back view, six srl_ views and the apply view) to the activity's single
 * onViewClicked handler. Each clicked view is also kept in its own field, so unbind can later
 * remove the listener from exactly that view. The constructor must run before the activity reads
 * any bound field, and unbind must run at most once.
 */
package com.valtabex.qq.puzzlecat.ui.activities.organization;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtabex.qq.puzzlecat.R;

public class OrganizationJoinActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null is also how a second unbind is
   * detected.
   */
  private OrganizationJoinActivity target;

  /**
   * One field per clicked view, each set in the constructor and cleared in unbind.
   */
  private View view2131296790;

  private View view2131297568;

  private View view2131297566;

  private View view2131297567;

  private View view2131297570;

  private View view2131297569;

  private View view2131297565;

  private View view2131297597;

  /**
   * Uses the window's decor view as the search root, so every id must be present in the activity's
   * content.
   */
  public OrganizationJoinActivity_ViewBinding(OrganizationJoinActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrganizationJoinActivity_ViewBinding(final OrganizationJoinActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if an id is absent or the view has a different type; the
    // quoted text names the field in that error.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mIfvIdZm = Utils.findRequiredViewAsType(source, R.id.ifv_id_zm, "field 'mIfvIdZm'", ImageFilterView.class);
    target.mIfvIdFm = Utils.findRequiredViewAsType(source, R.id.ifv_id_fm, "field 'mIfvIdFm'", ImageFilterView.class);
    target.mIfvIdScsfz = Utils.findRequiredViewAsType(source, R.id.ifv_id_scsfz, "field 'mIfvIdScsfz'", ImageFilterView.class);
    target.mIfvJgyyzz = Utils.findRequiredViewAsType(source, R.id.ifv_jgyyzz, "field 'mIfvJgyyzz'", ImageFilterView.class);
    target.mIfvJgdmzp = Utils.findRequiredViewAsType(source, R.id.ifv_jgdmzp, "field 'mIfvJgdmzp'", ImageFilterView.class);
    target.mIfvGlysq = Utils.findRequiredViewAsType(source, R.id.ifv_glysq, "field 'mIfvGlysq'", ImageFilterView.class);
    // Every clicked view gets the same handler, and onViewClicked tells them apart by view id.
    // DebouncingOnClickListener ignores a click that follows another too closely.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131296790 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.srl_id_zm, "method 'onViewClicked'");
    view2131297568 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.srl_id_fm, "method 'onViewClicked'");
    view2131297566 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.srl_id_scsfz, "method 'onViewClicked'");
    view2131297567 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.srl_jgyyzz, "method 'onViewClicked'");
    view2131297570 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.srl_jgdmzp, "method 'onViewClicked'");
    view2131297569 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.srl_glysq, "method 'onViewClicked'");
    view2131297565 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_apply_join, "method 'onViewClicked'");
    view2131297597 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrganizationJoinActivity target = this.target;
    // Target is read into a local and cleared first, so a repeated unbind throws instead of
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the bound fields drops the activity's references to its views.
    target.mTvTitle = null;
    target.mIfvIdZm = null;
    target.mIfvIdFm = null;
    target.mIfvIdScsfz = null;
    target.mIfvJgyyzz = null;
    target.mIfvJgdmzp = null;
    target.mIfvGlysq = null;

    // Each stored view has its listener removed before it is released, so a late click no longer
    // reaches the activity.
    view2131296790.setOnClickListener(null);
    view2131296790 = null;
    view2131297568.setOnClickListener(null);
    view2131297568 = null;
    view2131297566.setOnClickListener(null);
    view2131297566 = null;
    view2131297567.setOnClickListener(null);
    view2131297567 = null;
    view2131297570.setOnClickListener(null);
    view2131297570 = null;
    view2131297569.setOnClickListener(null);
    view2131297569 = null;
    view2131297565.setOnClickListener(null);
    view2131297565 = null;
    view2131297597.setOnClickListener(null);
    view2131297597 = null;
  }
}
