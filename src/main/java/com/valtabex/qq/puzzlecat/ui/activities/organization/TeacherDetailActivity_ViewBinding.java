/*
 * Connects TeacherDetailActivity to its layout. The constructor looks up each view by id under a
 * root view and stores it in the matching activity field. It also gives the back, report, editor
 * and contact-phone views a click listener that forwards to onViewClicked. unbind undoes all of
 * this and can succeed only once per binding.
 */
package com.valtabex.qq.puzzlecat.ui.activities.organization;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtabex.qq.puzzlecat.R;

public class TeacherDetailActivity_ViewBinding implements Unbinder {
  private TeacherDetailActivity target;

  /**
   * The clickable views are kept in fields so unbind can remove their listeners later.
   */
  private View ivBackView;

  private View ivReportView;

  private View ivEditorView;

  private View stvContractPhoneView;

  /**
   * Uses the window's decor view as the root, so any view in the activity's content can be found.
   */
  public TeacherDetailActivity_ViewBinding(TeacherDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TeacherDetailActivity_ViewBinding(final TeacherDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type. The quoted field name
    // is used in that error message.
    target.mIfvTeacherIcon = Utils.findRequiredViewAsType(source, R.id.ifv_teacher_icon, "field 'mIfvTeacherIcon'", ImageFilterView.class);
    target.mTvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'mTvTeacherName'", TextView.class);
    target.mTvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'mTvArea'", TextView.class);
    target.tvOneDesc = Utils.findRequiredViewAsType(source, R.id.tv_one_desc, "field 'tvOneDesc'", TextView.class);
    target.mTvEb = Utils.findRequiredViewAsType(source, R.id.tv_eb, "field 'mTvEb'", TextView.class);
    target.mTvBigSchool = Utils.findRequiredViewAsType(source, R.id.tv_big_school, "field 'mTvBigSchool'", TextView.class);
    target.mTvByTime = Utils.findRequiredViewAsType(source, R.id.tv_by_time, "field 'mTvByTime'", TextView.class);
    target.mTvTeachYears = Utils.findRequiredViewAsType(source, R.id.tv_teach_years, "field 'mTvTeachYears'", TextView.class);
    target.mTvTeachRange = Utils.findRequiredViewAsType(source, R.id.tv_teach_range, "field 'mTvTeachRange'", TextView.class);
    target.mTvHopeSalary = Utils.findRequiredViewAsType(source, R.id.tv_hope_salary, "field 'mTvHopeSalary'", TextView.class);
    target.mTvTeachSubject = Utils.findRequiredViewAsType(source, R.id.tv_teach_subject, "field 'mTvTeachSubject'", TextView.class);
    target.mTvPenOrFace = Utils.findRequiredViewAsType(source, R.id.tv_pen_or_face, "field 'mTvPenOrFace'", TextView.class);
    target.mRvHonorBooks = Utils.findRequiredViewAsType(source, R.id.rv_honor_books, "field 'mRvHonorBooks'", RecyclerView.class);
    target.tv_personal_desc = Utils.findRequiredViewAsType(source, R.id.tv_personal_desc, "field 'tv_personal_desc'", TextView.class);
    target.nsv_main = Utils.findRequiredViewAsType(source, R.id.nsv_main, "field 'nsv_main'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    // DebouncingOnClickListener drops a click that arrives right after one handled by any such
    // listener, so a fast double tap acts only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_report, "method 'onViewClicked'");
    ivReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_editor, "method 'onViewClicked'");
    ivEditorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_contract_phone, "method 'onViewClicked'");
    stvContractPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TeacherDetailActivity target = this.target;
    // A second call finds target already null and throws, so a binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, then every view field is nulled so the activity no longer holds its
    // views.
    this.target = null;

    target.mIfvTeacherIcon = null;
    target.mTvTeacherName = null;
    target.mTvArea = null;
    target.tvOneDesc = null;
    target.mTvEb = null;
    target.mTvBigSchool = null;
    target.mTvByTime = null;
    target.mTvTeachYears = null;
    target.mTvTeachRange = null;
    target.mTvHopeSalary = null;
    target.mTvTeachSubject = null;
    target.mTvPenOrFace = null;
    target.mRvHonorBooks = null;
    target.tv_personal_desc = null;
    target.nsv_main = null;

    // Listeners are removed before the references are dropped, so the views stop calling into the
    // activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivReportView.setOnClickListener(null);
    ivReportView = null;
    ivEditorView.setOnClickListener(null);
    ivEditorView = null;
    stvContractPhoneView.setOnClickListener(null);
    stvContractPhoneView = null;
  }
}
