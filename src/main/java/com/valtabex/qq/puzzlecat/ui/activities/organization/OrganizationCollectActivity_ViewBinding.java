/*
 * Connects OrganizationCollectActivity's annotated fields (title, the SlideRecyclerView list and
 * the refresh layout) and its back-button click to the views under a root view. The one-argument
 * constructor uses the window's decor view as root. Each lookup throws if the id is missing or the
 * view has another type. unbind clears the fields and the back-button listener, and can run only
 * once.
 */
package com.valtabex.qq.puzzlecat.ui.activities.organization;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtabex.qq.puzzlecat.R;
import com.valtabex.qq.puzzlecat.ui.widgets.SlideRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrganizationCollectActivity_ViewBinding implements Unbinder {
  private OrganizationCollectActivity target;

  /**
   * Held so that unbind can remove the back-button listener.
   */
  private View view7f090216;

  public OrganizationCollectActivity_ViewBinding(OrganizationCollectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrganizationCollectActivity_ViewBinding(final OrganizationCollectActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRvCollectJg = Utils.findRequiredViewAsType(source, R.id.rv_collect_jg, "field 'mRvCollectJg'", SlideRecyclerView.class);
    target.mSmartLayout = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'mSmartLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f090216 = view;
    // Rapid repeated taps are dropped, so a double tap finishes the activity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    OrganizationCollectActivity target = this.target;
    // A second unbind is rejected instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRvCollectJg = null;
    target.mSmartLayout = null;

    view7f090216.setOnClickListener(null);
    view7f090216 = null;
  }
}
