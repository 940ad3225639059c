/*
 * Connects SingleSearchQuestionActivity to its inflated layout. The constructor fills about
 * seventy activity fields with views found by id and checked against their declared class. It then
 * gives seven views a debounced click listener that forwards to onViewClicked; six of those views
 * are also bound fields, and iv_back is not. unbind clears every field, removes the seven
 * listeners and drops the target, and it can run once only. Any view added to the activity has to
 * be handled in the constructor and in unbind.
 */
package com.valtabex.qq.puzzlecat.ui.activities.firstpage;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.allen.library.shape.ShapeLinearLayout;
import com.allen.library.shape.ShapeTextView;
import com.valtabex.qq.puzzlecat.R;
import com.valtabex.qq.puzzlecat.ui.widgets.DragLineLayout;

/**
 * Hand-written in the shape of the other bindings (no butterknife-compiler in this build): binds
 * the @BindView fields and routes the @OnClick ids of SingleSearchQuestionActivity.
 */
public class SingleSearchQuestionActivity_ViewBinding implements Unbinder {
  /**
   * A null target marks the binding as cleared, and unbind checks it for that reason.
   */
  private SingleSearchQuestionActivity target;

  /**
   * These seven references exist only so unbind can remove their listeners. They point at the same
   * views as the matching fields where one exists.
   */
  private View viewIvBack;

  private View viewTvLookMoreComment;

  private View viewTvXgExamPoint;

  private View viewStvFindWrong;

  private View viewLlAddNote;

  private View viewTvEditNote;

  private View viewCvWriteContent;

  public SingleSearchQuestionActivity_ViewBinding(SingleSearchQuestionActivity target) {
    // Looks up views under the window's decor view, so setContentView must have run before this is
    // created.
    this(target, target.getWindow().getDecorView());
  }

  public SingleSearchQuestionActivity_ViewBinding(final SingleSearchQuestionActivity target, View source) {
    // The target is stored first, which lets unbind detect an earlier call even if binding stopped
    // partway through.
    this.target = target;

    // The same local is reused for each click source before its reference is saved in that
    // source's own field.
    View view;
    // Each lookup throws an IllegalStateException that quotes the description string when the id
    // is absent or the view does not match the class argument. A layout that omits any of these
    // ids therefore fails as soon as the binding is created.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_xgkd_size = Utils.findRequiredViewAsType(source, R.id.tv_xgkd_size, "field 'tv_xgkd_size'", TextView.class);
    // tv_xg_exam_point is also one of the click sources below. Both lookups return the same view,
    // so the field and the listener share a widget.
    target.tv_xg_exam_point = Utils.findRequiredViewAsType(source, R.id.tv_xg_exam_point, "field 'tv_xg_exam_point'", TextView.class);
    target.ll_is_no_comment = Utils.findRequiredViewAsType(source, R.id.ll_is_no_comment, "field 'll_is_no_comment'", LinearLayout.class);
    target.tv_qzzql_size = Utils.findRequiredViewAsType(source, R.id.tv_qzzql_size, "field 'tv_qzzql_size'", TextView.class);
    target.tv_my_answer = Utils.findRequiredViewAsType(source, R.id.tv_my_answer, "field 'tv_my_answer'", TextView.class);
    target.ll_no_comment = Utils.findRequiredViewAsType(source, R.id.ll_no_comment, "field 'll_no_comment'", LinearLayout.class);
    target.tv_note_content = Utils.findRequiredViewAsType(source, R.id.tv_note_content, "field 'tv_note_content'", TextView.class);
    target.rv_note_pic = Utils.findRequiredViewAsType(source, R.id.rv_note_pic, "field 'rv_note_pic'", RecyclerView.class);
    // tv_edit_note is likewise bound here as a field and again below as a click source.
    target.tv_edit_note = Utils.findRequiredViewAsType(source, R.id.tv_edit_note, "field 'tv_edit_note'", TextView.class);
    target.ifv_user_head = Utils.findRequiredViewAsType(source, R.id.ifv_user_head, "field 'ifv_user_head'", ImageFilterView.class);
    target.tv_plhd_size = Utils.findRequiredViewAsType(source, R.id.tv_plhd_size, "field 'tv_plhd_size'", TextView.class);
    // mTvLookMoreComment is looked up again below as tv_look_more_comment, which gets a click
    // listener.
    target.mTvLookMoreComment = Utils.findRequiredViewAsType(source, R.id.tv_look_more_comment, "field 'mTvLookMoreComment'", TextView.class);
    // Typed as a plain View, so any widget placed at v_comment_line passes the check.
    target.v_comment_line = Utils.findRequiredViewAsType(source, R.id.v_comment_line, "field 'v_comment_line'", View.class);
    // ShapeLinearLayout and ShapeTextView come from a third-party shape library. The check passes
    // only if the layout holds that class or a subclass at the id.
    target.sll_question_comment = Utils.findRequiredViewAsType(source, R.id.sll_question_comment, "field 'sll_question_comment'", ShapeLinearLayout.class);
    target.mRvUserComment = Utils.findRequiredViewAsType(source, R.id.rv_user_comment, "field 'mRvUserComment'", RecyclerView.class);
    target.mTvQuestionAnalysis = Utils.findRequiredViewAsType(source, R.id.tv_question_analysis, "field 'mTvQuestionAnalysis'", TextView.class);
    target.ll_question_analysis = Utils.findRequiredViewAsType(source, R.id.ll_question_analysis, "field 'll_question_analysis'", LinearLayout.class);
    target.sll_zg_and_kg = Utils.findRequiredViewAsType(source, R.id.sll_zg_and_kg, "field 'sll_zg_and_kg'", ShapeLinearLayout.class);
    target.mRvAnalysisPic = Utils.findRequiredViewAsType(source, R.id.rv_analysis_pic, "field 'mRvAnalysisPic'", RecyclerView.class);
    target.ll_source = Utils.findRequiredViewAsType(source, R.id.ll_source, "field 'll_source'", LinearLayout.class);
    target.mTvAnalysisSource = Utils.findRequiredViewAsType(source, R.id.tv_analysis_source, "field 'mTvAnalysisSource'", TextView.class);
    target.mTvRightBite = Utils.findRequiredViewAsType(source, R.id.tv_right_bite, "field 'mTvRightBite'", TextView.class);
    target.tv_ckda_size = Utils.findRequiredViewAsType(source, R.id.tv_ckda_size, "field 'tv_ckda_size'", TextView.class);
    target.tv_wdda_size = Utils.findRequiredViewAsType(source, R.id.tv_wdda_size, "field 'tv_wdda_size'", TextView.class);
    // stv_find_wrong is both this field and a click source below.
    target.mStvFindWrong = Utils.findRequiredViewAsType(source, R.id.stv_find_wrong, "field 'mStvFindWrong'", ShapeTextView.class);
    target.ll_answer_show = Utils.findRequiredViewAsType(source, R.id.ll_answer_show, "field 'll_answer_show'", LinearLayout.class);
    target.mRvPlayVideo = Utils.findRequiredViewAsType(source, R.id.rv_play_video, "field 'mRvPlayVideo'", RecyclerView.class);
    target.ll_video_teach = Utils.findRequiredViewAsType(source, R.id.ll_video_teach, "field 'll_video_teach'", LinearLayout.class);
    // The single-or-multiple selection group covers the confirm button, tag, title, description,
    // container and option list. It is looked up under its own ids, apart from the matching recite
    // group further down.
    target.mStvSelectConfirmAnswer = Utils.findRequiredViewAsType(source, R.id.stv_select_confirm_answer, "field 'mStvSelectConfirmAnswer'", ShapeTextView.class);
    target.mStvSingleMutli = Utils.findRequiredViewAsType(source, R.id.stv_single_mutli, "field 'mStvSingleMutli'", ShapeTextView.class);
    target.mTvMutliTitle = Utils.findRequiredViewAsType(source, R.id.tv_mutli_title, "field 'mTvMutliTitle'", TextView.class);
    target.mTvMutliDesc = Utils.findRequiredViewAsType(source, R.id.tv_mutli_desc, "field 'mTvMutliDesc'", TextView.class);
    target.mRlMutilSelect = Utils.findRequiredViewAsType(source, R.id.rl_mutil_select, "field 'mRlMutilSelect'", RelativeLayout.class);
    target.mRvSelectList = Utils.findRequiredViewAsType(source, R.id.rv_select_list, "field 'mRvSelectList'", RecyclerView.class);
    target.sllSubjectiveAnswer = Utils.findRequiredViewAsType(source, R.id.sll_subjective_answer, "field 'sllSubjectiveAnswer'", ShapeLinearLayout.class);
    // ll_add_note is both a field and a click source below.
    target.ll_add_note = Utils.findRequiredViewAsType(source, R.id.ll_add_note, "field 'll_add_note'", LinearLayout.class);
    // DragLineLayout is the app's own widget. This view is also the last click source bound below.
    target.cv_write_content = Utils.findRequiredViewAsType(source, R.id.cv_write_content, "field 'cv_write_content'", DragLineLayout.class);
    // The comment input is typed as EditText, so its text can be read and changed through the
    // field.
    target.mEdtInputComment = Utils.findRequiredViewAsType(source, R.id.edt_input_comment, "field 'mEdtInputComment'", EditText.class);
    target.mLlSubjective = Utils.findRequiredViewAsType(source, R.id.ll_subjective, "field 'mLlSubjective'", LinearLayout.class);
    target.mTvSubjectiveTitle = Utils.findRequiredViewAsType(source, R.id.tv_subjective_title, "field 'mTvSubjectiveTitle'", TextView.class);
    target.mStvSubjectTag = Utils.findRequiredViewAsType(source, R.id.stv_subject_tag, "field 'mStvSubjectTag'", ShapeTextView.class);
    target.mTvSubjectiveDesc = Utils.findRequiredViewAsType(source, R.id.tv_subjective_desc, "field 'mTvSubjectiveDesc'", TextView.class);
    target.mSllSubjectiveLookAnswer = Utils.findRequiredViewAsType(source, R.id.sll_subjective_look_answer, "field 'mSllSubjectiveLookAnswer'", ShapeLinearLayout.class);
    target.mSllSubjectiveZw = Utils.findRequiredViewAsType(source, R.id.sll_subjective_zw, "field 'mSllSubjectiveZw'", ShapeLinearLayout.class);
    target.mTvSubjectivePrompt = Utils.findRequiredViewAsType(source, R.id.tv_subjective_prompt, "field 'mTvSubjectivePrompt'", TextView.class);
    // Although the id starts with tv_, the class argument asks for a LinearLayout. The check
    // follows that class, so the layout must hold a LinearLayout at this id.
    target.mLlSubjectiveCkAnswer = Utils.findRequiredViewAsType(source, R.id.tv_subjective_ck_answer, "field 'mLlSubjectiveCkAnswer'", LinearLayout.class);
    // Typed as CoordinatorLayout, so a different container at cl_reading fails the cast check.
    target.cl_reading = Utils.findRequiredViewAsType(source, R.id.cl_reading, "field 'cl_reading'", CoordinatorLayout.class);
    target.mTvYdTitle = Utils.findRequiredViewAsType(source, R.id.tv_yd_title, "field 'mTvYdTitle'", TextView.class);
    target.mTvYdDesc = Utils.findRequiredViewAsType(source, R.id.tv_yd_desc, "field 'mTvYdDesc'", TextView.class);
    target.mRvSubjectiveQuestionAnswerPic = Utils.findRequiredViewAsType(source, R.id.rv_subjective_question_answer_pic, "field 'mRvSubjectiveQuestionAnswerPic'", RecyclerView.class);
    // mLlAnswerModel and mLlReciteModel are two separate required containers, and both must exist
    // in the layout at the same time.
    target.mLlAnswerModel = Utils.findRequiredViewAsType(source, R.id.ll_answer_model, "field 'mLlAnswerModel'", LinearLayout.class);
    target.mLlReciteModel = Utils.findRequiredViewAsType(source, R.id.ll_recite_model, "field 'mLlReciteModel'", LinearLayout.class);
    // The recite group repeats the selection group's widget types under recite-prefixed ids. Each
    // is a separate required view and is not shared with the earlier group.
    target.mRlReciteMutilSelect = Utils.findRequiredViewAsType(source, R.id.rl_recite_mutil_select, "field 'mRlReciteMutilSelect'", RelativeLayout.class);
    target.mStvReciteSingleMutli = Utils.findRequiredViewAsType(source, R.id.stv_recite_single_mutli, "field 'mStvReciteSingleMutli'", ShapeTextView.class);
    target.mTvReciteMutliTitle = Utils.findRequiredViewAsType(source, R.id.tv_recite_mutli_title, "field 'mTvReciteMutliTitle'", TextView.class);
    target.mTvReciteMutliDesc = Utils.findRequiredViewAsType(source, R.id.tv_recite_mutli_desc, "field 'mTvReciteMutliDesc'", TextView.class);
    target.ll_mutli_desc = Utils.findRequiredViewAsType(source, R.id.ll_mutli_desc, "field 'll_mutli_desc'", LinearLayout.class);
    target.ll_subjective_desc = Utils.findRequiredViewAsType(source, R.id.ll_subjective_desc, "field 'll_subjective_desc'", LinearLayout.class);
    target.ll_recite_mutli_desc = Utils.findRequiredViewAsType(source, R.id.ll_recite_mutli_desc, "field 'll_recite_mutli_desc'", LinearLayout.class);
    target.ll_recite_answer = Utils.findRequiredViewAsType(source, R.id.ll_recite_answer, "field 'll_recite_answer'", LinearLayout.class);
    target.mRvReciteSelectList = Utils.findRequiredViewAsType(source, R.id.rv_recite_select_list, "field 'mRvReciteSelectList'", RecyclerView.class);
    // Each of the picture lists in this stretch is its own required RecyclerView.
    target.mRvQuestionAnswerPic = Utils.findRequiredViewAsType(source, R.id.rv_question_answer_pic, "field 'mRvQuestionAnswerPic'", RecyclerView.class);
    target.mRvQuestionRecitePic = Utils.findRequiredViewAsType(source, R.id.rv_question_recite_pic, "field 'mRvQuestionRecitePic'", RecyclerView.class);
    target.ll_recite_tmjx_subject = Utils.findRequiredViewAsType(source, R.id.ll_recite_tmjx_subject, "field 'll_recite_tmjx_subject'", LinearLayout.class);
    target.tv_recite_tmjx_subject = Utils.findRequiredViewAsType(source, R.id.tv_recite_tmjx_subject, "field 'tv_recite_tmjx_subject'", TextView.class);
    // Typed as TextView rather than ShapeTextView like the other stv_ fields, so any TextView at
    // stv_ck_answer passes the check.
    target.mStvCkAnswer = Utils.findRequiredViewAsType(source, R.id.stv_ck_answer, "field 'mStvCkAnswer'", TextView.class);
    target.mLlCkAnswer = Utils.findRequiredViewAsType(source, R.id.ll_ck_answer, "field 'mLlCkAnswer'", ShapeLinearLayout.class);
    // cb_soft is typed as CheckBox, so its checked state can be read through the field.
    target.cb_soft = Utils.findRequiredViewAsType(source, R.id.cb_soft, "field 'cb_soft'", CheckBox.class);
    target.ll_soft = Utils.findRequiredViewAsType(source, R.id.ll_soft, "field 'll_soft'", LinearLayout.class);
    // iv_back has no activity field. Its view is kept only in viewIvBack, so the listener can be
    // removed later.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    // The debouncing listener ignores clicks that follow an accepted one too closely. All seven
    // sources call the same onViewClicked, which gets the clicked view to tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The lookup by tv_look_more_comment returns the view already held in mTvLookMoreComment.
    view = Utils.findRequiredView(source, R.id.tv_look_more_comment, "method 'onViewClicked'");
    viewTvLookMoreComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The click source at tv_xg_exam_point is the same view as the field bound above.
    view = Utils.findRequiredView(source, R.id.tv_xg_exam_point, "method 'onViewClicked'");
    viewTvXgExamPoint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Adds a listener on the stv_find_wrong view bound above as mStvFindWrong.
    view = Utils.findRequiredView(source, R.id.stv_find_wrong, "method 'onViewClicked'");
    viewStvFindWrong = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The click source at ll_add_note is the same view as the field bound above.
    view = Utils.findRequiredView(source, R.id.ll_add_note, "method 'onViewClicked'");
    viewLlAddNote = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Adds a listener on the tv_edit_note view bound above as a field.
    view = Utils.findRequiredView(source, R.id.tv_edit_note, "method 'onViewClicked'");
    viewTvEditNote = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // cv_write_content is the last of the seven click sources, and its view is also held in the
    // field of the same name.
    view = Utils.findRequiredView(source, R.id.cv_write_content, "method 'onViewClicked'");
    viewCvWriteContent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SingleSearchQuestionActivity target = this.target;
    // A second call to unbind throws, because the first call left the target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared in the order they were bound. A field bound in the constructor but not
    // cleared here would keep its view reachable from the activity.
    target.tv_title = null;
    target.tv_xgkd_size = null;
    target.tv_xg_exam_point = null;
    target.ll_is_no_comment = null;
    target.tv_qzzql_size = null;
    target.tv_my_answer = null;
    target.ll_no_comment = null;
    target.tv_note_content = null;
    target.rv_note_pic = null;
    target.tv_edit_note = null;
    target.ifv_user_head = null;
    target.tv_plhd_size = null;
    target.mTvLookMoreComment = null;
    target.v_comment_line = null;
    target.sll_question_comment = null;
    target.mRvUserComment = null;
    target.mTvQuestionAnalysis = null;
    target.ll_question_analysis = null;
    target.sll_zg_and_kg = null;
    target.mRvAnalysisPic = null;
    target.ll_source = null;
    target.mTvAnalysisSource = null;
    target.mTvRightBite = null;
    target.tv_ckda_size = null;
    target.tv_wdda_size = null;
    target.mStvFindWrong = null;
    target.ll_answer_show = null;
    target.mRvPlayVideo = null;
    target.ll_video_teach = null;
    target.mStvSelectConfirmAnswer = null;
    target.mStvSingleMutli = null;
    target.mTvMutliTitle = null;
    target.mTvMutliDesc = null;
    target.mRlMutilSelect = null;
    target.mRvSelectList = null;
    target.sllSubjectiveAnswer = null;
    target.ll_add_note = null;
    target.cv_write_content = null;
    target.mEdtInputComment = null;
    target.mLlSubjective = null;
    target.mTvSubjectiveTitle = null;
    target.mStvSubjectTag = null;
    target.mTvSubjectiveDesc = null;
    target.mSllSubjectiveLookAnswer = null;
    target.mSllSubjectiveZw = null;
    target.mTvSubjectivePrompt = null;
    target.mLlSubjectiveCkAnswer = null;
    target.cl_reading = null;
    target.mTvYdTitle = null;
    target.mTvYdDesc = null;
    target.mRvSubjectiveQuestionAnswerPic = null;
    target.mLlAnswerModel = null;
    target.mLlReciteModel = null;
    target.mRlReciteMutilSelect = null;
    target.mStvReciteSingleMutli = null;
    target.mTvReciteMutliTitle = null;
    target.mTvReciteMutliDesc = null;
    target.ll_mutli_desc = null;
    target.ll_subjective_desc = null;
    target.ll_recite_mutli_desc = null;
    target.ll_recite_answer = null;
    target.mRvReciteSelectList = null;
    target.mRvQuestionAnswerPic = null;
    target.mRvQuestionRecitePic = null;
    target.ll_recite_tmjx_subject = null;
    target.tv_recite_tmjx_subject = null;
    target.mStvCkAnswer = null;
    target.mLlCkAnswer = null;
    target.cb_soft = null;
    target.ll_soft = null;

    // Listeners are removed through the saved references, because the activity fields were already
    // nulled and iv_back never had one.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvLookMoreComment.setOnClickListener(null);
    viewTvLookMoreComment = null;
    viewTvXgExamPoint.setOnClickListener(null);
    viewTvXgExamPoint = null;
    viewStvFindWrong.setOnClickListener(null);
    viewStvFindWrong = null;
    viewLlAddNote.setOnClickListener(null);
    viewLlAddNote = null;
    viewTvEditNote.setOnClickListener(null);
    viewTvEditNote = null;
    viewCvWriteContent.setOnClickListener(null);
    viewCvWriteContent = null;
  }
}
