/*
 * Wires the real-question activity's title, province, city, all-year checkbox, exam-paper list and
 * refresh layout to its fields, and sends back-button clicks to onViewClicked. Each lookup goes
 * through Utils, which throws if a view is missing or has the wrong type, so the layout must
 * contain every id used here. unbind reverses the wiring and may run only once, because it nulls
 * target and a second call throws.
 */
package com.valtabex.qq.puzzlecat.ui.activities.organization;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtabex.qq.puzzlecat.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrganizationRealQuestionActivity_ViewBinding implements Unbinder {
  private OrganizationRealQuestionActivity target;

  /**
   * Keeps the back view so unbind can later remove its click listener.
   */
  private View view7f090216;

  public OrganizationRealQuestionActivity_ViewBinding(OrganizationRealQuestionActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public OrganizationRealQuestionActivity_ViewBinding(final OrganizationRealQuestionActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mStvProvince = Utils.findRequiredViewAsType(source, R.id.stv_province, "field 'mStvProvince'", TextView.class);
    target.mStvCity = Utils.findRequiredViewAsType(source, R.id.stv_city, "field 'mStvCity'", TextView.class);
    target.mTvAllYear = Utils.findRequiredViewAsType(source, R.id.tv_all_year, "field 'mTvAllYear'", CheckBox.class);
    target.mRvExamPaper = Utils.findRequiredViewAsType(source, R.id.rv_exam_paper, "field 'mRvExamPaper'", RecyclerView.class);
    target.mSmartLayout = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'mSmartLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f090216 = view;
    // A debouncing listener ignores rapid repeat taps, so one burst of taps on back reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    OrganizationRealQuestionActivity target = this.target;
    // target doubles as a bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mStvProvince = null;
    target.mStvCity = null;
    target.mTvAllYear = null;
    target.mRvExamPaper = null;
    target.mSmartLayout = null;

    // Removing the listener drops the anonymous class's reference to the old activity.
    view7f090216.setOnClickListener(null);
    view7f090216 = null;
  }
}
