/*
 * Attaches SingleTrueTiFragment's fields to the views of an inflated layout and sends clicks on
 * eleven ids to its onViewClicked. The constructor runs once per layout. It first fills seventy
 * target fields by id. It then attaches a debouncing listener to each click id and keeps that view
 * in a field of its own. unbind() must run once, before the views are dropped: it nulls every
 * target field and then removes each listener, so nothing is left pointing from the view tree back
 * to the fragment. A second call throws.
 */
package com.valtabex.qq.puzzlecat.ui.activities.exam;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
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
 * the @BindView fields and routes the @OnClick ids of SingleTrueTiFragment.
 */
public class SingleTrueTiFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. It is non-null from the constructor until unbind(), and
   * unbind() uses null to detect a second call.
   */
  private SingleTrueTiFragment target;

  /**
   * This and the ten fields below keep each clickable view, so unbind() can detach the listener
   * later. The listeners capture the fragment, so a listener left attached would keep the fragment
   * reachable through the view tree.
   */
  private View viewSllSubjectiveLookAnswer;

  private View viewSllSubjectiveZw;

  private View viewStvFindWrong;

  private View viewStvSelectConfirmAnswer;

  private View viewStvFindWrongOne;

  private View viewTvLookMoreComment;

  private View viewTvXgExamPoint;

  private View viewTvXgkdSize;

  private View viewCvWriteContent;

  private View viewLlAddNote;

  private View viewTvEditNote;

  /**
   * source is the root of the inflated layout. Every id below must be present under it with a
   * compatible type, or the lookup throws at once and binding stops partway. Adding or removing a
   * view in the layout therefore needs the matching change here and in unbind().
   */
  public SingleTrueTiFragment_ViewBinding(final SingleTrueTiFragment target, View source) {
    this.target = target;

    // One local is reused for each click target before it is copied into its own field.
    View view;
    // findRequiredViewAsType finds the view by id and casts it to the given class. If the view is
    // absent or the cast fails, it throws, and the quoted text, such as "field
    // 'stv_single_mutli'", names the member in the message. The cast follows the class argument
    // and not the id prefix.
    target.stv_single_mutli = Utils.findRequiredViewAsType(source, R.id.stv_single_mutli, "field 'stv_single_mutli'", ShapeTextView.class);
    target.stv_ydlj = Utils.findRequiredViewAsType(source, R.id.stv_ydlj, "field 'stv_ydlj'", ShapeTextView.class);
    target.mLlCkAnswer = Utils.findRequiredViewAsType(source, R.id.ll_ck_answer, "field 'mLlCkAnswer'", ShapeLinearLayout.class);
    target.ll_ck_answer_one = Utils.findRequiredViewAsType(source, R.id.ll_ck_answer_one, "field 'll_ck_answer_one'", LinearLayout.class);
    target.ll_answer_analysis = Utils.findRequiredViewAsType(source, R.id.ll_answer_analysis, "field 'll_answer_analysis'", LinearLayout.class);
    target.mTvMutliTitle = Utils.findRequiredViewAsType(source, R.id.tv_mutli_title, "field 'mTvMutliTitle'", TextView.class);
    target.mStvSelectConfirmAnswer = Utils.findRequiredViewAsType(source, R.id.stv_select_confirm_answer, "field 'mStvSelectConfirmAnswer'", ShapeTextView.class);
    target.mTvMutliDesc = Utils.findRequiredViewAsType(source, R.id.tv_mutli_desc, "field 'mTvMutliDesc'", TextView.class);
    target.stv_subject_tag = Utils.findRequiredViewAsType(source, R.id.stv_subject_tag, "field 'stv_subject_tag'", ShapeTextView.class);
    target.mTvSubjectiveTitle = Utils.findRequiredViewAsType(source, R.id.tv_subjective_title, "field 'mTvSubjectiveTitle'", TextView.class);
    target.mTvSubjectiveDesc = Utils.findRequiredViewAsType(source, R.id.tv_subjective_desc, "field 'mTvSubjectiveDesc'", TextView.class);
    target.mTvYdDesc = Utils.findRequiredViewAsType(source, R.id.tv_yd_desc, "field 'mTvYdDesc'", TextView.class);
    target.mTvYdTitle = Utils.findRequiredViewAsType(source, R.id.tv_yd_title, "field 'mTvYdTitle'", TextView.class);
    target.sllSubjectiveAnswer = Utils.findRequiredViewAsType(source, R.id.sll_subjective_answer, "field 'sllSubjectiveAnswer'", ShapeLinearLayout.class);
    target.mSllSubjectiveLookAnswer = Utils.findRequiredViewAsType(source, R.id.sll_subjective_look_answer, "field 'mSllSubjectiveLookAnswer'", ShapeLinearLayout.class);
    target.mSllSubjectiveZw = Utils.findRequiredViewAsType(source, R.id.sll_subjective_zw, "field 'mSllSubjectiveZw'", ShapeLinearLayout.class);
    target.mTvSubjectivePrompt = Utils.findRequiredViewAsType(source, R.id.tv_subjective_prompt, "field 'mTvSubjectivePrompt'", TextView.class);
    // A tv_ id bound as a LinearLayout: the layout must declare this id on a LinearLayout or a
    // subclass, or the cast fails.
    target.tv_subjective_ck_answer_one = Utils.findRequiredViewAsType(source, R.id.tv_subjective_ck_answer_one, "field 'tv_subjective_ck_answer_one'", LinearLayout.class);
    target.mStvCkAnswer = Utils.findRequiredViewAsType(source, R.id.stv_ck_answer, "field 'mStvCkAnswer'", TextView.class);
    target.stv_my_answer = Utils.findRequiredViewAsType(source, R.id.stv_my_answer, "field 'stv_my_answer'", TextView.class);
    target.tv_xg_exam_point = Utils.findRequiredViewAsType(source, R.id.tv_xg_exam_point, "field 'tv_xg_exam_point'", TextView.class);
    target.mTvQuestionAnalysis = Utils.findRequiredViewAsType(source, R.id.tv_question_analysis, "field 'mTvQuestionAnalysis'", TextView.class);
    target.ll_source = Utils.findRequiredViewAsType(source, R.id.ll_source, "field 'll_source'", LinearLayout.class);
    target.mTvAnalysisSource = Utils.findRequiredViewAsType(source, R.id.tv_analysis_source, "field 'mTvAnalysisSource'", TextView.class);
    target.mTvRightBite = Utils.findRequiredViewAsType(source, R.id.tv_right_bite, "field 'mTvRightBite'", TextView.class);
    target.tv_right_bite_one = Utils.findRequiredViewAsType(source, R.id.tv_right_bite_one, "field 'tv_right_bite_one'", TextView.class);
    target.mStvFindWrong = Utils.findRequiredViewAsType(source, R.id.stv_find_wrong, "field 'mStvFindWrong'", ShapeTextView.class);
    target.mTvLookMoreComment = Utils.findRequiredViewAsType(source, R.id.tv_look_more_comment, "field 'mTvLookMoreComment'", TextView.class);
    target.mTvCurrentTotal = Utils.findRequiredViewAsType(source, R.id.tv_current_total, "field 'mTvCurrentTotal'", TextView.class);
    target.mRvSelectList = Utils.findRequiredViewAsType(source, R.id.rv_select_list, "field 'mRvSelectList'", RecyclerView.class);
    target.ll_subjective_desc = Utils.findRequiredViewAsType(source, R.id.ll_subjective_desc, "field 'll_subjective_desc'", LinearLayout.class);
    target.ll_mutli_desc = Utils.findRequiredViewAsType(source, R.id.ll_mutli_desc, "field 'll_mutli_desc'", LinearLayout.class);
    target.ll_add_yd_title = Utils.findRequiredViewAsType(source, R.id.ll_add_yd_title, "field 'll_add_yd_title'", LinearLayout.class);
    target.sll_zg_and_kg = Utils.findRequiredViewAsType(source, R.id.sll_zg_and_kg, "field 'sll_zg_and_kg'", ShapeLinearLayout.class);
    target.mLlSubjective = Utils.findRequiredViewAsType(source, R.id.ll_subjective, "field 'mLlSubjective'", LinearLayout.class);
    target.mRlMutilSelect = Utils.findRequiredViewAsType(source, R.id.rl_mutil_select, "field 'mRlMutilSelect'", LinearLayout.class);
    // Here the field name, the id and the type all differ: id tv_subjective_ck_answer is stored in
    // mLlSubjectiveCkAnswer as a LinearLayout.
    target.mLlSubjectiveCkAnswer = Utils.findRequiredViewAsType(source, R.id.tv_subjective_ck_answer, "field 'mLlSubjectiveCkAnswer'", LinearLayout.class);
    target.nsv_main_back = Utils.findRequiredViewAsType(source, R.id.nsv_main_back, "field 'nsv_main_back'", NestedScrollView.class);
    target.cl_reading = Utils.findRequiredViewAsType(source, R.id.cl_reading, "field 'cl_reading'", CoordinatorLayout.class);
    target.mRvReading = Utils.findRequiredViewAsType(source, R.id.rv_reading, "field 'mRvReading'", RecyclerView.class);
    target.ifv_user_head = Utils.findRequiredViewAsType(source, R.id.ifv_user_head, "field 'ifv_user_head'", ImageFilterView.class);
    target.mEdtInputComment = Utils.findRequiredViewAsType(source, R.id.edt_input_comment, "field 'mEdtInputComment'", EditText.class);
    target.mRvAnalysisPic = Utils.findRequiredViewAsType(source, R.id.rv_analysis_pic, "field 'mRvAnalysisPic'", RecyclerView.class);
    target.mRvPlayVideo = Utils.findRequiredViewAsType(source, R.id.rv_play_video, "field 'mRvPlayVideo'", RecyclerView.class);
    target.mRvUserComment = Utils.findRequiredViewAsType(source, R.id.rv_user_comment, "field 'mRvUserComment'", RecyclerView.class);
    target.ll_is_no_comment = Utils.findRequiredViewAsType(source, R.id.ll_is_no_comment, "field 'll_is_no_comment'", LinearLayout.class);
    target.ll_behavior_bottom = Utils.findRequiredViewAsType(source, R.id.ll_behavior_bottom, "field 'll_behavior_bottom'", LinearLayout.class);
    target.ivDragButton = Utils.findRequiredViewAsType(source, R.id.iv_drag_button, "field 'ivDragButton'", ImageView.class);
    target.sll_reading_title = Utils.findRequiredViewAsType(source, R.id.sll_reading_title, "field 'sll_reading_title'", ShapeLinearLayout.class);
    // Bound as a plain View, so any widget type under this id passes the cast.
    target.v_comment_line = Utils.findRequiredViewAsType(source, R.id.v_comment_line, "field 'v_comment_line'", View.class);
    target.v_high = Utils.findRequiredViewAsType(source, R.id.v_high, "field 'v_high'", View.class);
    target.mRvQuestionAnswerPic = Utils.findRequiredViewAsType(source, R.id.rv_question_answer_pic, "field 'mRvQuestionAnswerPic'", RecyclerView.class);
    target.tv_total_small_questions = Utils.findRequiredViewAsType(source, R.id.tv_total_small_questions, "field 'tv_total_small_questions'", TextView.class);
    target.tv_recite_tmjx_subject = Utils.findRequiredViewAsType(source, R.id.tv_recite_tmjx_subject, "field 'tv_recite_tmjx_subject'", TextView.class);
    target.tv_plhd_size = Utils.findRequiredViewAsType(source, R.id.tv_plhd_size, "field 'tv_plhd_size'", TextView.class);
    target.tv_xgkd_size = Utils.findRequiredViewAsType(source, R.id.tv_xgkd_size, "field 'tv_xgkd_size'", TextView.class);
    // The id uses a cv_ prefix, but the view must be the project's DragLineLayout. The same view
    // is also a click target further down.
    target.cv_write_content = Utils.findRequiredViewAsType(source, R.id.cv_write_content, "field 'cv_write_content'", DragLineLayout.class);
    target.tv_qzzql_size = Utils.findRequiredViewAsType(source, R.id.tv_qzzql_size, "field 'tv_qzzql_size'", TextView.class);
    target.tv_wdda_size = Utils.findRequiredViewAsType(source, R.id.tv_wdda_size, "field 'tv_wdda_size'", TextView.class);
    target.tv_ckda_size = Utils.findRequiredViewAsType(source, R.id.tv_ckda_size, "field 'tv_ckda_size'", TextView.class);
    target.tv_edit_note = Utils.findRequiredViewAsType(source, R.id.tv_edit_note, "field 'tv_edit_note'", TextView.class);
    target.rl_first_title = Utils.findRequiredViewAsType(source, R.id.rl_first_title, "field 'rl_first_title'", RelativeLayout.class);
    target.tv_note_content = Utils.findRequiredViewAsType(source, R.id.tv_note_content, "field 'tv_note_content'", TextView.class);
    target.rv_note_pic = Utils.findRequiredViewAsType(source, R.id.rv_note_pic, "field 'rv_note_pic'", RecyclerView.class);
    target.rl_analyse_hide = Utils.findRequiredViewAsType(source, R.id.rl_analyse_hide, "field 'rl_analyse_hide'", RelativeLayout.class);
    target.ll_no_comment = Utils.findRequiredViewAsType(source, R.id.ll_no_comment, "field 'll_no_comment'", LinearLayout.class);
    target.ll_add_note = Utils.findRequiredViewAsType(source, R.id.ll_add_note, "field 'll_add_note'", LinearLayout.class);
    target.ll_question_analysis = Utils.findRequiredViewAsType(source, R.id.ll_question_analysis, "field 'll_question_analysis'", LinearLayout.class);
    target.sll_question_comment = Utils.findRequiredViewAsType(source, R.id.sll_question_comment, "field 'sll_question_comment'", ShapeLinearLayout.class);
    target.ll_video_teach = Utils.findRequiredViewAsType(source, R.id.ll_video_teach, "field 'll_video_teach'", LinearLayout.class);
    // From here on, each block uses findRequiredView without a cast, because only
    // setOnClickListener is needed. The "method 'onViewClicked'" text appears in the error if the
    // id is missing.
    view = Utils.findRequiredView(source, R.id.sll_subjective_look_answer, "method 'onViewClicked'");
    viewSllSubjectiveLookAnswer = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread's next pass
    // after an accepted click. A fast double tap therefore reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every id is routed to the same method, so the fragment tells them apart by the clicked
        // view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sll_subjective_zw, "method 'onViewClicked'");
    viewSllSubjectiveZw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_find_wrong, "method 'onViewClicked'");
    viewStvFindWrong = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_select_confirm_answer, "method 'onViewClicked'");
    viewStvSelectConfirmAnswer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // stv_find_wrong_one is a click target only and has no fragment field, so the fragment sees it
    // only through onViewClicked.
    view = Utils.findRequiredView(source, R.id.stv_find_wrong_one, "method 'onViewClicked'");
    viewStvFindWrongOne = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_look_more_comment, "method 'onViewClicked'");
    viewTvLookMoreComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xg_exam_point, "method 'onViewClicked'");
    viewTvXgExamPoint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xgkd_size, "method 'onViewClicked'");
    viewTvXgkdSize = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The same view is stored in the fragment field cv_write_content above and here for its
    // listener. Both references are cleared in unbind().
    view = Utils.findRequiredView(source, R.id.cv_write_content, "method 'onViewClicked'");
    viewCvWriteContent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add_note, "method 'onViewClicked'");
    viewLlAddNote = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit_note, "method 'onViewClicked'");
    viewTvEditNote = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Must be called once, while the views are still alive. After it returns, every bound fragment
   * field is null, so fragment code that reads them later gets null.
   */
  @Override
  public void unbind() {
    SingleTrueTiFragment target = this.target;
    // A second unbind() finds target already null and throws, not silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so even a call that fails partway leaves the binding marked
    // as used.
    this.target = null;

    // The fields are nulled in the same order they were bound. Only the fragment's view references
    // are dropped here; the views themselves are not touched.
    target.stv_single_mutli = null;
    target.stv_ydlj = null;
    target.mLlCkAnswer = null;
    target.ll_ck_answer_one = null;
    target.ll_answer_analysis = null;
    target.mTvMutliTitle = null;
    target.mStvSelectConfirmAnswer = null;
    target.mTvMutliDesc = null;
    target.stv_subject_tag = null;
    target.mTvSubjectiveTitle = null;
    target.mTvSubjectiveDesc = null;
    target.mTvYdDesc = null;
    target.mTvYdTitle = null;
    target.sllSubjectiveAnswer = null;
    target.mSllSubjectiveLookAnswer = null;
    target.mSllSubjectiveZw = null;
    target.mTvSubjectivePrompt = null;
    target.tv_subjective_ck_answer_one = null;
    target.mStvCkAnswer = null;
    target.stv_my_answer = null;
    target.tv_xg_exam_point = null;
    target.mTvQuestionAnalysis = null;
    target.ll_source = null;
    target.mTvAnalysisSource = null;
    target.mTvRightBite = null;
    target.tv_right_bite_one = null;
    target.mStvFindWrong = null;
    target.mTvLookMoreComment = null;
    target.mTvCurrentTotal = null;
    target.mRvSelectList = null;
    target.ll_subjective_desc = null;
    target.ll_mutli_desc = null;
    target.ll_add_yd_title = null;
    target.sll_zg_and_kg = null;
    target.mLlSubjective = null;
    target.mRlMutilSelect = null;
    target.mLlSubjectiveCkAnswer = null;
    target.nsv_main_back = null;
    target.cl_reading = null;
    target.mRvReading = null;
    target.ifv_user_head = null;
    target.mEdtInputComment = null;
    target.mRvAnalysisPic = null;
    target.mRvPlayVideo = null;
    target.mRvUserComment = null;
    target.ll_is_no_comment = null;
    target.ll_behavior_bottom = null;
    target.ivDragButton = null;
    target.sll_reading_title = null;
    target.v_comment_line = null;
    target.v_high = null;
    target.mRvQuestionAnswerPic = null;
    target.tv_total_small_questions = null;
    target.tv_recite_tmjx_subject = null;
    target.tv_plhd_size = null;
    target.tv_xgkd_size = null;
    target.cv_write_content = null;
    target.tv_qzzql_size = null;
    target.tv_wdda_size = null;
    target.tv_ckda_size = null;
    target.tv_edit_note = null;
    target.rl_first_title = null;
    target.tv_note_content = null;
    target.rv_note_pic = null;
    target.rl_analyse_hide = null;
    target.ll_no_comment = null;
    target.ll_add_note = null;
    target.ll_question_analysis = null;
    target.sll_question_comment = null;
    target.ll_video_teach = null;

    // Each click listener is removed before its field is nulled. This removes the view tree's last
    // path to the captured fragment. If a listener were not removed, a click after unbind() would
    // still call onViewClicked on a fragment whose fields are null.
    viewSllSubjectiveLookAnswer.setOnClickListener(null);
    viewSllSubjectiveLookAnswer = null;
    viewSllSubjectiveZw.setOnClickListener(null);
    viewSllSubjectiveZw = null;
    viewStvFindWrong.setOnClickListener(null);
    viewStvFindWrong = null;
    viewStvSelectConfirmAnswer.setOnClickListener(null);
    viewStvSelectConfirmAnswer = null;
    viewStvFindWrongOne.setOnClickListener(null);
    viewStvFindWrongOne = null;
    viewTvLookMoreComment.setOnClickListener(null);
    viewTvLookMoreComment = null;
    viewTvXgExamPoint.setOnClickListener(null);
    viewTvXgExamPoint = null;
    viewTvXgkdSize.setOnClickListener(null);
    viewTvXgkdSize = null;
    viewCvWriteContent.setOnClickListener(null);
    viewCvWriteContent = null;
    viewLlAddNote.setOnClickListener(null);
    viewLlAddNote = null;
    viewTvEditNote.setOnClickListener(null);
    viewTvEditNote = null;
  }
}
