/*
 * Connects a TeacherJoinActivity to its inflated layout. The constructor looks up each required
 * view by id under a root view and stores it in the activity's fields. Eleven of those views get a
 * debounced click listener, and every listener calls the activity's single onViewClicked(View).
 * The binding keeps its own handle to each clickable view, and unbind later uses these handles to
 * detach the listeners and null the activity's fields. Construct it once the layout is set. Call
 * unbind exactly once.
 */
package com.valtabex.qq.puzzlecat.ui.activities.simulate;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.utils.widget.ImageFilterView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.shape.ShapeTextView;
import com.valtabex.qq.puzzlecat.R;
import com.valtabex.qq.puzzlecat.ui.widgets.MyGridView;

public class TeacherJoinActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the views. unbind sets it to null, so a second unbind fails at once
   * instead of running over cleared state.
   */
  private TeacherJoinActivity target;

  /**
   * Handles to every view that got a click listener, kept only so unbind can detach those
   * listeners. Five of these views have no field in the activity, so these handles are the only
   * references to them here.
   */
  private View tvRightView;
  private View tvSelectTestWayView;
  private View tvSelectTeacherRangeView;
  private View idPositionView;
  private View idReverseSideView;
  private View releaseView;
  private View backView;
  private View clickHeadIconView;
  private View selectAreaView;
  private View mostEducationView;
  private View selectTeacherSubjectView;

  @UiThread
  public TeacherJoinActivity_ViewBinding(TeacherJoinActivity target) {
    // Searches under the window's decor view, which contains the whole activity content. If the
    // content view is not yet set, the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeacherJoinActivity_ViewBinding(TeacherJoinActivity target, View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException naming the field when the id is missing or
    // the view has the wrong type. A mismatched layout therefore fails here at bind time rather
    // than later as a null field.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    View view;
    // A view that is both a field and a click target is found once and cast for the field. The
    // same instance is then kept as the listener handle and given the listener.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'mTvRight' and method 'onViewClicked'");
    target.mTvRight =  Utils.castView(view, R.id.tv_right, "field 'mTvRight'", TextView.class);
    tvRightView =view;
    // Every listener here hands the clicked view to the same onViewClicked(View), so that one
    // method serves all eleven click targets. DebouncingOnClickListener ignores a click that
    // arrives before the previous one has been re-enabled on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
      target.onViewClicked(p0);

      }
    });
    target.mIfvHeadIcon = Utils.findRequiredViewAsType(source, R.id.ifv_head_icon, "field 'mIfvHeadIcon'", ImageFilterView.class);
    target.mEdtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'mEdtName'", EditText.class);
    // tv_phone is cast to EditText, so the layout view with that id must be an EditText or the
    // bind throws.
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", EditText.class);
    target.mEdtAddress = Utils.findRequiredViewAsType(source, R.id.edt_address, "field 'mEdtAddress'", EditText.class);
    target.mEdtOneSentence = Utils.findRequiredViewAsType(source, R.id.edt_one_sentence, "field 'mEdtOneSentence'", EditText.class);
    target.mEdtSchool = Utils.findRequiredViewAsType(source, R.id.edt_school, "field 'mEdtSchool'", EditText.class);
    target.tv_select_mast_educational = Utils.findRequiredViewAsType(source, R.id.tv_select_mast_educational, "field 'tv_select_mast_educational'", TextView.class);
    target.mEdtFinishSchoolTime = Utils.findRequiredViewAsType(source, R.id.edt_finish_school_time, "field 'mEdtFinishSchoolTime'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_select_test_way, "field 'mTvSelectTestWay' and method 'onViewClicked'");
    target.mTvSelectTestWay =  Utils.castView(view, R.id.tv_select_test_way, "field 'mTvSelectTestWay'", TextView.class);
    tvSelectTestWayView =view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
      target.onViewClicked(p0);

      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_teacher_range, "field 'mTvSelectTeacherRange' and method 'onViewClicked'");
    target.mTvSelectTeacherRange =  Utils.castView(view, R.id.tv_select_teacher_range, "field 'mTvSelectTeacherRange'", TextView.class);
    tvSelectTeacherRangeView =view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
      target.onViewClicked(p0);

      }
    });
    target.tv_select_teacher_subject = Utils.findRequiredViewAsType(source, R.id.tv_select_teacher_subject, "field 'tv_select_teacher_subject'", TextView.class);
    target.mEdtTeacherYears = Utils.findRequiredViewAsType(source, R.id.edt_teacher_years, "field 'mEdtTeacherYears'", EditText.class);
    target.mEdtHopeSalary = Utils.findRequiredViewAsType(source, R.id.edt_hope_salary, "field 'mEdtHopeSalary'", EditText.class);
    target.mEdtDetailDesc = Utils.findRequiredViewAsType(source, R.id.edt_detail_desc, "field 'mEdtDetailDesc'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_id_position, "field 'mIvIdPosition' and method 'onViewClicked'");
    target.mIvIdPosition =  Utils.castView(view, R.id.iv_id_position, "field 'mIvIdPosition'", ImageView.class);
    idPositionView =view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
      target.onViewClicked(p0);

      }
    });
    view = Utils.findRequiredView(source, R.id.iv_id_reverse_side, "field 'mIvIdReverseSide' and method 'onViewClicked'");
    target.mIvIdReverseSide =  Utils.castView(view, R.id.iv_id_reverse_side, "field 'mIvIdReverseSide'", ImageView.class);
    idReverseSideView =view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
      target.onViewClicked(p0);

      }
    });
    target.mGvPic = Utils.findRequiredViewAsType(source, R.id.gv_pic, "field 'mGvPic'", MyGridView.class);
    view = Utils.findRequiredView(source, R.id.stv_release, "field 'mStvRelease' and method 'onViewClicked'");
    // ShapeTextView comes from the shape library, so the stv_release view must be that type for
    // the cast to succeed.
    target.mStvRelease =  Utils.castView(view, R.id.stv_release, "field 'mStvRelease'", ShapeTextView.class);
    releaseView =view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
      target.onViewClicked(p0);

      }
    });
    target.tv_select_area = Utils.findRequiredViewAsType(source, R.id.tv_select_area, "field 'tv_select_area'", TextView.class);
    target.tv_text_num = Utils.findRequiredViewAsType(source, R.id.tv_text_num, "field 'tv_text_num'", TextView.class);
    // From here on the views are click targets only. They get no activity field, so the error
    // description names just the method.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView =view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
      target.onViewClicked(p0);

      }
    });
    view = Utils.findRequiredView(source, R.id.rl_click_head_icon, "method 'onViewClicked'");
    clickHeadIconView =view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
      target.onViewClicked(p0);

      }
    });
    view = Utils.findRequiredView(source, R.id.rl_select_area, "method 'onViewClicked'");
    selectAreaView =view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
      target.onViewClicked(p0);

      }
    });
    view = Utils.findRequiredView(source, R.id.rl_most_education, "method 'onViewClicked'");
    mostEducationView =view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
      target.onViewClicked(p0);

      }
    });
    view = Utils.findRequiredView(source, R.id.rl_select_teacher_subject, "method 'onViewClicked'");
    selectTeacherSubjectView =view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
      target.onViewClicked(p0);

      }
    });

  }

  /**
   * Reads and clears target first, so a repeated call throws before touching anything. It then
   * nulls every bound field so the activity drops its view references, and finally removes each
   * listener.
   */
  @Override
  @CallSuper
  public void unbind() {
    TeacherJoinActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvRight = null;
    target.mIfvHeadIcon = null;
    target.mEdtName = null;
    target.mTvPhone = null;
    target.mEdtAddress = null;
    target.mEdtOneSentence = null;
    target.mEdtSchool = null;
    target.tv_select_mast_educational = null;
    target.mEdtFinishSchoolTime = null;
    target.mTvSelectTestWay = null;
    target.mTvSelectTeacherRange = null;
    target.tv_select_teacher_subject = null;
    target.mEdtTeacherYears = null;
    target.mEdtHopeSalary = null;
    target.mEdtDetailDesc = null;
    target.mIvIdPosition = null;
    target.mIvIdReverseSide = null;
    target.mGvPic = null;
    target.mStvRelease = null;
    target.tv_select_area = null;
    target.tv_text_num = null;

    // Each listener is removed before its handle is dropped. The anonymous listeners hold the
    // activity, so leaving them attached would keep it reachable from the views.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    tvSelectTestWayView.setOnClickListener(null);
    tvSelectTestWayView = null;
    tvSelectTeacherRangeView.setOnClickListener(null);
    tvSelectTeacherRangeView = null;
    idPositionView.setOnClickListener(null);
    idPositionView = null;
    idReverseSideView.setOnClickListener(null);
    idReverseSideView = null;
    releaseView.setOnClickListener(null);
    releaseView = null;
    backView.setOnClickListener(null);
    backView = null;
    clickHeadIconView.setOnClickListener(null);
    clickHeadIconView = null;
    selectAreaView.setOnClickListener(null);
    selectAreaView = null;
    mostEducationView.setOnClickListener(null);
    mostEducationView = null;
    selectTeacherSubjectView.setOnClickListener(null);
    selectTeacherSubjectView = null;

  }
}
