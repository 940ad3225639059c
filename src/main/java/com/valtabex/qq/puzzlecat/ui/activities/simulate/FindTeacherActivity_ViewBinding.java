/*
 * Connects ten FindTeacherActivity fields to views in its layout and sends taps on the back and
 * authentication views to its onViewClicked. The constructor finds and casts the required views
 * and installs debouncing listeners on the two clickable ones. unbind clears the fields and
 * listeners and may run only once.
 */
package com.valtabex.qq.puzzlecat.ui.activities.simulate;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtabex.qq.puzzlecat.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class FindTeacherActivity_ViewBinding implements Unbinder {
  private FindTeacherActivity target;

  /**
   * The two clickable views are held here only so unbind can detach their listeners, since the
   * activity keeps no field for them.
   */
  private View backView;

  private View authenticationView;

  @UiThread
  public FindTeacherActivity_ViewBinding(FindTeacherActivity target) {
    // Searches the window's decor view, so the activity's layout must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindTeacherActivity_ViewBinding(final FindTeacherActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view is not of the requested class.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.mCbZhpx = Utils.findRequiredViewAsType(source, R.id.cb_zhpx, "field 'mCbZhpx'", CheckBox.class);
    target.mCbEb = Utils.findRequiredViewAsType(source, R.id.cb_eb, "field 'mCbEb'", CheckBox.class);
    target.mCbArea = Utils.findRequiredViewAsType(source, R.id.cb_area, "field 'mCbArea'", CheckBox.class);
    target.mCbSubject = Utils.findRequiredViewAsType(source, R.id.cb_subject, "field 'mCbSubject'", CheckBox.class);
    target.mCbClasses = Utils.findRequiredViewAsType(source, R.id.cb_classes, "field 'mCbClasses'", CheckBox.class);
    target.mRvFindTeacher = Utils.findRequiredViewAsType(source, R.id.rv_find_teacher, "field 'mRvFindTeacher'", RecyclerView.class);
    target.mSmartLayout = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'mSmartLayout'", SmartRefreshLayout.class);
    // Looked up as a plain View with no cast, so any view type with this id is accepted.
    target.v_target = Utils.findRequiredView(source, R.id.v_target, "field 'v_target'");
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    // Suppresses a click that arrives before the previous click's posted reset has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_authentication, "method 'onViewClicked'");
    authenticationView = view;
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
    FindTeacherActivity target = this.target;
    // Throws on a second call, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Any use of these fields after unbind throws a NullPointerException.
    target.mTvTitle = null;
    target.mBanner = null;
    target.mCbZhpx = null;
    target.mCbEb = null;
    target.mCbArea = null;
    target.mCbSubject = null;
    target.mCbClasses = null;
    target.mRvFindTeacher = null;
    target.mSmartLayout = null;
    target.v_target = null;

    // Detaching the listeners drops the views' references to the activity.
    backView.setOnClickListener(null);
    backView = null;
    authenticationView.setOnClickListener(null);
    authenticationView = null;
  }
}
