/*
 * Binds the success-list activity's views by resource id under one root view, storing each into
 * the activity's fields. It routes the back button and the release button to the activity's shared
 * onViewClicked handler through debounced listeners. unbind nulls those fields, detaches both
 * listeners and fails if called twice.
 */
package com.valtabex.qq.puzzlecat.ui.activities.simulate;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtabex.qq.puzzlecat.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SuccessListActivity_ViewBinding implements Unbinder {
  /**
   * Serves as the unbound marker: unbind sets it to null and throws if it finds it already null.
   */
  private SuccessListActivity target;

  /**
   * Both click views are held only so unbind can detach their listeners; the activity keeps no
   * field for either.
   */
  private View ivBackView;

  private View stvReleaseView;

  @UiThread
  public SuccessListActivity_ViewBinding(SuccessListActivity target) {
    // The decor view covers the whole window, so the content view must be set before construction.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SuccessListActivity_ViewBinding(final SuccessListActivity target, View source) {
    // A missing id or a wrong view type in any lookup below throws IllegalStateException.
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mEdtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'mEdtSearch'", EditText.class);
    target.mCbZhpx = Utils.findRequiredViewAsType(source, R.id.cb_zhpx, "field 'mCbZhpx'", CheckBox.class);
    target.mCbArea = Utils.findRequiredViewAsType(source, R.id.cb_area, "field 'mCbArea'", CheckBox.class);
    target.mCbSubject = Utils.findRequiredViewAsType(source, R.id.cb_subject, "field 'mCbSubject'", CheckBox.class);
    target.mCbType = Utils.findRequiredViewAsType(source, R.id.cb_type, "field 'mCbType'", CheckBox.class);
    target.mRvSuccessList = Utils.findRequiredViewAsType(source, R.id.rv_success_list, "field 'mRvSuccessList'", RecyclerView.class);
    target.mSmartLayout = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'mSmartLayout'", SmartRefreshLayout.class);
    target.rl_top = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rl_top'", RelativeLayout.class);
    target.ll_area = Utils.findRequiredViewAsType(source, R.id.ll_area, "field 'll_area'", LinearLayout.class);
    // Looked up without a type, so the field stays a plain View.
    target.v_target = Utils.findRequiredView(source, R.id.v_target, "field 'v_target'");
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    // Rapid repeat taps on back are collapsed into one call of the shared handler, which receives
    // the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_release, "method 'onViewClicked'");
    stvReleaseView = view;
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
    SuccessListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Marked spent before any field is touched, so a failure partway through still leaves the
    // binding unusable.
    this.target = null;

    target.mTvTitle = null;
    target.mEdtSearch = null;
    target.mCbZhpx = null;
    target.mCbArea = null;
    target.mCbSubject = null;
    target.mCbType = null;
    target.mRvSuccessList = null;
    target.mSmartLayout = null;
    target.rl_top = null;
    target.ll_area = null;
    target.v_target = null;

    // The listeners capture target, so they are removed here to stop these views from holding the
    // activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    stvReleaseView.setOnClickListener(null);
    stvReleaseView = null;
  }
}
