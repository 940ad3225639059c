/*
 * Binds each view the fragment needs from an inflated layout to the fragment's fields, and sends
 * taps on eleven of those views to the fragment's single onViewClicked handler. The constructor
 * looks up every resource id inside the source view, casts the result to the field's declared type
 * and stores it on the target. For each clickable view it also keeps its own reference and
 * attaches a listener. unbind reverses both steps: it nulls the fragment's fields and detaches
 * every listener. It must run once, after the constructor; a second call throws
 * IllegalStateException.
 */
package com.valtabex.qq.puzzlecat.ui.activities.practice;

import android.view.View;
import android.widget.CheckBox;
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
import com.allen.library.shape.ShapeRelativeLayout;
import com.allen.library.shape.ShapeTextView;
import com.valtabex.qq.puzzlecat.R;
import com.valtabex.qq.puzzlecat.ui.widgets.DragLineLayout;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

/**
 * SingleChapterPracticeFragment_ViewBinding
 */
public class SingleChapterPracticeFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields are filled in. It is non-null from construction until unbind, and
     * unbind uses its null state to detect a repeated call.
     */
    private SingleChapterPracticeFragment target;

    /**
     * Each of these eleven fields holds one view that received a click listener in the
     * constructor. They exist so that unbind can detach those listeners without looking the views
     * up again.
     */
    private View view2d16;
    private View view2d27;
    private View view2167;
    private View view21b4;
    private View view2662;
    private View view249f;
    private View view1c3d;
    private View view165b;
    private View view1730;
    private View view1554;
    private View view2221;

    /**
     * The source must contain every id listed below, each with a class compatible with the
     * matching field. target is final because the anonymous listeners capture this parameter, not
     * this.target. Nulling this.target later therefore does not clear their reference to the
     * fragment, which is why unbind also removes the listeners from the views.
     */
    public SingleChapterPracticeFragment_ViewBinding(final SingleChapterPracticeFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType finds and casts in one step. The quoted text names the field, so
        // a missing id or a wrong class can be reported against the binding that failed.
        target.mStvSingleMutli = Utils.findRequiredViewAsType(source, R.id.stv_single_mutli, "field 'mStvSingleMutli'", ShapeTextView.class);
        target.stv_ydlj = Utils.findRequiredViewAsType(source, R.id.stv_ydlj, "field 'stv_ydlj'", ShapeTextView.class);
        target.mTvMutliTitle = Utils.findRequiredViewAsType(source, R.id.tv_mutli_title, "field 'mTvMutliTitle'", TextView.class);
        target.mTvMutliDesc = Utils.findRequiredViewAsType(source, R.id.tv_mutli_desc, "field 'mTvMutliDesc'", TextView.class);
        // RecyclerView fields are only located here. Adapters and layout managers are not set in
        // this class.
        target.mRvSelectList = Utils.findRequiredViewAsType(source, R.id.rv_select_list, "field 'mRvSelectList'", RecyclerView.class);
        target.mRlMutilSelect = Utils.findRequiredViewAsType(source, R.id.rl_mutil_select, "field 'mRlMutilSelect'", RelativeLayout.class);
        target.mStvSubjectTag = Utils.findRequiredViewAsType(source, R.id.stv_subject_tag, "field 'mStvSubjectTag'", ShapeTextView.class);
        target.mTvSubjectiveTitle = Utils.findRequiredViewAsType(source, R.id.tv_subjective_title, "field 'mTvSubjectiveTitle'", TextView.class);
        target.mTvSubjectiveDesc = Utils.findRequiredViewAsType(source, R.id.tv_subjective_desc, "field 'mTvSubjectiveDesc'", TextView.class);
        target.mTvSubjectivePrompt = Utils.findRequiredViewAsType(source, R.id.tv_subjective_prompt, "field 'mTvSubjectivePrompt'", TextView.class);
        // Clickable views use a two-step pattern. findRequiredView returns the raw View so it can
        // be kept in view2d16 for unbind, and castView then gives the typed field. The description
        // names both the field and the handler it feeds.
        view2d16 = Utils.findRequiredView(source, R.id.sll_subjective_look_answer, "field 'mSllSubjectiveLookAnswer' and method 'onViewClicked'");
        target.mSllSubjectiveLookAnswer = Utils.castView(view2d16, R.id.sll_subjective_look_answer, "field 'mSllSubjectiveLookAnswer'", ShapeLinearLayout.class);
        // DebouncingOnClickListener filters rapid repeated taps before calling doClick, so one
        // quick double tap does not run the handler twice.
        view2d16.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every clickable view calls this same handler with the tapped view v. Telling the
                // eleven sources apart is therefore left entirely to the fragment.
                target.onViewClicked(v);
            }
        });
        // Same pattern as the look-answer view. This field is typed ShapeLinearLayout, so the
        // layout element must be that class or a subclass.
        view2d27 = Utils.findRequiredView(source, R.id.sll_subjective_zw, "field 'mSllSubjectiveZw' and method 'onViewClicked'");
        target.mSllSubjectiveZw = Utils.castView(view2d27, R.id.sll_subjective_zw, "field 'mSllSubjectiveZw'", ShapeLinearLayout.class);
        view2d27.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The cast follows the field's declared class, not the id's prefix. The element at
        // tv_subjective_ck_answer must be a LinearLayout or the lookup fails.
        target.mLlSubjectiveCkAnswer = Utils.findRequiredViewAsType(source, R.id.tv_subjective_ck_answer, "field 'mLlSubjectiveCkAnswer'", LinearLayout.class);
        target.mLlSubjective = Utils.findRequiredViewAsType(source, R.id.ll_subjective, "field 'mLlSubjective'", LinearLayout.class);
        target.sllSubjectiveAnswer = Utils.findRequiredViewAsType(source, R.id.sll_subjective_answer, "field 'sllSubjectiveAnswer'", ShapeLinearLayout.class);
        target.mLlAnswerModel = Utils.findRequiredViewAsType(source, R.id.ll_answer_model, "field 'mLlAnswerModel'", LinearLayout.class);
        // From here on, the bindings mirror the earlier title, description, list and container
        // views under separate recite ids. Both sets are always bound, whichever one the fragment
        // shows.
        target.mStvReciteSingleMutli = Utils.findRequiredViewAsType(source, R.id.stv_recite_single_mutli, "field 'mStvReciteSingleMutli'", ShapeTextView.class);
        target.mTvReciteMutliTitle = Utils.findRequiredViewAsType(source, R.id.tv_recite_mutli_title, "field 'mTvReciteMutliTitle'", TextView.class);
        target.mTvReciteMutliDesc = Utils.findRequiredViewAsType(source, R.id.tv_recite_mutli_desc, "field 'mTvReciteMutliDesc'", TextView.class);
        target.mRvReciteSelectList = Utils.findRequiredViewAsType(source, R.id.rv_recite_select_list, "field 'mRvReciteSelectList'", RecyclerView.class);
        target.mRlReciteMutilSelect = Utils.findRequiredViewAsType(source, R.id.rl_recite_mutil_select, "field 'mRlReciteMutilSelect'", RelativeLayout.class);
        target.mLlReciteModel = Utils.findRequiredViewAsType(source, R.id.ll_recite_model, "field 'mLlReciteModel'", LinearLayout.class);
        // Cast to plain TextView, so any TextView subclass placed at stv_ck_answer satisfies it.
        target.mStvCkAnswer = Utils.findRequiredViewAsType(source, R.id.stv_ck_answer, "field 'mStvCkAnswer'", TextView.class);
        target.tv_my_answer = Utils.findRequiredViewAsType(source, R.id.tv_my_answer, "field 'tv_my_answer'", TextView.class);
        // A clickable TextView. It goes through the same raw-view-then-cast steps so that view21b4
        // can be cleared in unbind.
        view21b4 = Utils.findRequiredView(source, R.id.tv_xg_exam_point, "field 'tv_xg_exam_point' and method 'onViewClicked'");
        target.tv_xg_exam_point = Utils.castView(view21b4, R.id.tv_xg_exam_point, "field 'tv_xg_exam_point'", TextView.class);
        view21b4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Several RecyclerViews are bound in this region. Each one needs its own distinct id in
        // the layout, since two fields sharing an id would receive the same view.
        target.mRvPlayVideo = Utils.findRequiredViewAsType(source, R.id.rv_play_video, "field 'mRvPlayVideo'", RecyclerView.class);
        target.mTvQuestionAnalysis = Utils.findRequiredViewAsType(source, R.id.tv_question_analysis, "field 'mTvQuestionAnalysis'", TextView.class);
        target.mRvAnalysisPic = Utils.findRequiredViewAsType(source, R.id.rv_analysis_pic, "field 'mRvAnalysisPic'", RecyclerView.class);
        target.mTvAnalysisSource = Utils.findRequiredViewAsType(source, R.id.tv_analysis_source, "field 'mTvAnalysisSource'", TextView.class);
        target.ll_source = Utils.findRequiredViewAsType(source, R.id.ll_source, "field 'll_source'", LinearLayout.class);
        target.mTvRightBite = Utils.findRequiredViewAsType(source, R.id.tv_right_bite, "field 'mTvRightBite'", TextView.class);
        // Clickable ShapeTextView kept in view2662. A wrong class here fails at castView, after
        // findRequiredView has already succeeded.
        view2662 = Utils.findRequiredView(source, R.id.stv_find_wrong, "field 'mStvFindWrong' and method 'onViewClicked'");
        target.mStvFindWrong = Utils.castView(view2662, R.id.stv_find_wrong, "field 'mStvFindWrong'", ShapeTextView.class);
        view2662.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Typed ShapeLinearLayout, so this element must be of that class, unlike the
        // LinearLayout-typed containers around it.
        target.mLlCkAnswer = Utils.findRequiredViewAsType(source, R.id.ll_ck_answer, "field 'mLlCkAnswer'", ShapeLinearLayout.class);
        target.mRvUserComment = Utils.findRequiredViewAsType(source, R.id.rv_user_comment, "field 'mRvUserComment'", RecyclerView.class);
        // Clickable view kept in view249f. Like the others, its listener holds the fragment until
        // unbind detaches it.
        view249f = Utils.findRequiredView(source, R.id.tv_look_more_comment, "field 'mTvLookMoreComment' and method 'onViewClicked'");
        target.mTvLookMoreComment = Utils.castView(view249f, R.id.tv_look_more_comment, "field 'mTvLookMoreComment'", TextView.class);
        view249f.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The EditText is only bound here. Reading its text or adding watchers is up to the
        // fragment.
        target.mEdtInputComment = Utils.findRequiredViewAsType(source, R.id.edt_input_comment, "field 'mEdtInputComment'", EditText.class);
        target.sll_question_comment = Utils.findRequiredViewAsType(source, R.id.sll_question_comment, "field 'sll_question_comment'", ShapeLinearLayout.class);
        target.ll_no_comment = Utils.findRequiredViewAsType(source, R.id.ll_no_comment, "field 'll_no_comment'", LinearLayout.class);
        // findRequiredView without a cast, so the field is a plain View and any element class is
        // accepted at this id.
        target.v_comment_line = Utils.findRequiredView(source, R.id.v_comment_line, "field 'v_comment_line'");
        target.mRvQuestionAnswerPic = Utils.findRequiredViewAsType(source, R.id.rv_question_answer_pic, "field 'mRvQuestionAnswerPic'", RecyclerView.class);
        target.mRvSubjectiveQuestionAnswerPic = Utils.findRequiredViewAsType(source, R.id.rv_subjective_question_answer_pic, "field 'mRvSubjectiveQuestionAnswerPic'", RecyclerView.class);
        target.mRvQuestionRecitePic = Utils.findRequiredViewAsType(source, R.id.rv_question_recite_pic, "field 'mRvQuestionRecitePic'", RecyclerView.class);
        // A CoordinatorLayout field. The element at cl_reading must be a CoordinatorLayout or
        // subclass.
        target.cl_reading = Utils.findRequiredViewAsType(source, R.id.cl_reading, "field 'cl_reading'", CoordinatorLayout.class);
        // Clickable ShapeTextView kept in view1c3d and routed to onViewClicked like the rest.
        view1c3d = Utils.findRequiredView(source, R.id.stv_select_confirm_answer, "field 'mStvSelectConfirmAnswer' and method 'onViewClicked'");
        target.mStvSelectConfirmAnswer = Utils.castView(view1c3d, R.id.stv_select_confirm_answer, "field 'mStvSelectConfirmAnswer'", ShapeTextView.class);
        view1c3d.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvYdTitle = Utils.findRequiredViewAsType(source, R.id.tv_yd_title, "field 'mTvYdTitle'", TextView.class);
        target.mTvYdDesc = Utils.findRequiredViewAsType(source, R.id.tv_yd_desc, "field 'mTvYdDesc'", TextView.class);
        target.ll_video_teach = Utils.findRequiredViewAsType(source, R.id.ll_video_teach, "field 'll_video_teach'", LinearLayout.class);
        // Clickable custom DragLineLayout. The layout must declare that widget class at
        // cv_write_content for castView to succeed.
        view165b = Utils.findRequiredView(source, R.id.cv_write_content, "field 'cv_write_content' and method 'onViewClicked'");
        target.cv_write_content = Utils.castView(view165b, R.id.cv_write_content, "field 'cv_write_content'", DragLineLayout.class);
        view165b.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ll_answer_show = Utils.findRequiredViewAsType(source, R.id.ll_answer_show, "field 'll_answer_show'", LinearLayout.class);
        target.ll_recite_answer = Utils.findRequiredViewAsType(source, R.id.ll_recite_answer, "field 'll_recite_answer'", LinearLayout.class);
        target.ll_recite_answer_web = Utils.findRequiredViewAsType(source, R.id.ll_recite_answer_web, "field 'll_recite_answer_web'", LinearLayout.class);
        target.ll_mutli_desc = Utils.findRequiredViewAsType(source, R.id.ll_mutli_desc, "field 'll_mutli_desc'", LinearLayout.class);
        target.ll_subjective_desc = Utils.findRequiredViewAsType(source, R.id.ll_subjective_desc, "field 'll_subjective_desc'", LinearLayout.class);
        target.ll_recite_mutli_desc = Utils.findRequiredViewAsType(source, R.id.ll_recite_mutli_desc, "field 'll_recite_mutli_desc'", LinearLayout.class);
        target.tv_recite_tmjx_subject = Utils.findRequiredViewAsType(source, R.id.tv_recite_tmjx_subject, "field 'tv_recite_tmjx_subject'", TextView.class);
        target.ll_recite_tmjx_subject = Utils.findRequiredViewAsType(source, R.id.ll_recite_tmjx_subject, "field 'll_recite_tmjx_subject'", LinearLayout.class);
        // ImageFilterView comes from the ConstraintLayout utilities. The element must be that
        // class or the cast fails.
        target.ifv_user_head = Utils.findRequiredViewAsType(source, R.id.ifv_user_head, "field 'ifv_user_head'", ImageFilterView.class);
        target.ll_behavior_bottom = Utils.findRequiredViewAsType(source, R.id.ll_behavior_bottom, "field 'll_behavior_bottom'", LinearLayout.class);
        target.ivDragButton = Utils.findRequiredViewAsType(source, R.id.iv_drag_button, "field 'ivDragButton'", ImageView.class);
        // A NestedScrollView field. Only the reference is stored, and no scroll listener is
        // attached here.
        target.nsv_main_back = Utils.findRequiredViewAsType(source, R.id.nsv_main_back, "field 'nsv_main_back'", NestedScrollView.class);
        target.sll_reading_title = Utils.findRequiredViewAsType(source, R.id.sll_reading_title, "field 'sll_reading_title'", ShapeLinearLayout.class);
        // Clickable LinearLayout kept in view2167. The declared field type is LinearLayout even
        // though the view also serves as a click target.
        view2167 = Utils.findRequiredView(source, R.id.ll_add_note, "field 'll_add_note' and method 'onViewClicked'");
        target.ll_add_note = Utils.castView(view2167, R.id.ll_add_note, "field 'll_add_note'", LinearLayout.class);
        view2167.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tv_note_content = Utils.findRequiredViewAsType(source, R.id.tv_note_content, "field 'tv_note_content'", TextView.class);
        target.rv_note_pic = Utils.findRequiredViewAsType(source, R.id.rv_note_pic, "field 'rv_note_pic'", RecyclerView.class);
        target.sll_zg_and_kg = Utils.findRequiredViewAsType(source, R.id.sll_zg_and_kg, "field 'sll_zg_and_kg'", ShapeLinearLayout.class);
        // Clickable TextView kept in view1730 and handled by the shared onViewClicked.
        view1730 = Utils.findRequiredView(source, R.id.tv_edit_note, "field 'tv_edit_note' and method 'onViewClicked'");
        target.tv_edit_note = Utils.castView(view1730, R.id.tv_edit_note, "field 'tv_edit_note'", TextView.class);
        view1730.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ll_question_analysis = Utils.findRequiredViewAsType(source, R.id.ll_question_analysis, "field 'll_question_analysis'", LinearLayout.class);
        // Clickable ShapeRelativeLayout kept in view1554. Its child views bound just below are not
        // clickable themselves through this class.
        view1554 = Utils.findRequiredView(source, R.id.srl_advertise, "field 'srl_advertise' and method 'onViewClicked'");
        target.srl_advertise = Utils.castView(view1554, R.id.srl_advertise, "field 'srl_advertise'", ShapeRelativeLayout.class);
        view1554.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvJgName = Utils.findRequiredViewAsType(source, R.id.tv_jg_name, "field 'mTvJgName'", TextView.class);
        // SimpleRatingBar is a third-party rating widget. The element at srb_star must be that
        // class.
        target.mSrbStar = Utils.findRequiredViewAsType(source, R.id.srb_star, "field 'mSrbStar'", SimpleRatingBar.class);
        target.mTvJgScore = Utils.findRequiredViewAsType(source, R.id.tv_jg_score, "field 'mTvJgScore'", TextView.class);
        target.mJgAddress = Utils.findRequiredViewAsType(source, R.id.jg_address, "field 'mJgAddress'", TextView.class);
        target.mTvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'mTvDistance'", TextView.class);
        // The CheckBox is bound without a listener, so changes to its checked state are not routed
        // through onViewClicked.
        target.mCbLike = Utils.findRequiredViewAsType(source, R.id.cb_like, "field 'mCbLike'", CheckBox.class);
        target.ll_is_no_comment = Utils.findRequiredViewAsType(source, R.id.ll_is_no_comment, "field 'll_is_no_comment'", LinearLayout.class);
        // Another uncast lookup. The field stays a plain View, the same as v_comment_line.
        target.v_high = Utils.findRequiredView(source, R.id.v_high, "field 'v_high'");
        target.tv_total_small_questions = Utils.findRequiredViewAsType(source, R.id.tv_total_small_questions, "field 'tv_total_small_questions'", TextView.class);
        target.rl_first_title = Utils.findRequiredViewAsType(source, R.id.rl_first_title, "field 'rl_first_title'", RelativeLayout.class);
        target.tv_total_small_questions_one = Utils.findRequiredViewAsType(source, R.id.tv_total_small_questions_one, "field 'tv_total_small_questions_one'", TextView.class);
        target.rl_first_title_one = Utils.findRequiredViewAsType(source, R.id.rl_first_title_one, "field 'rl_first_title_one'", RelativeLayout.class);
        target.ll_add_yd_title = Utils.findRequiredViewAsType(source, R.id.ll_add_yd_title, "field 'll_add_yd_title'", LinearLayout.class);
        target.tv_plhd_size = Utils.findRequiredViewAsType(source, R.id.tv_plhd_size, "field 'tv_plhd_size'", TextView.class);
        // The last clickable view, kept in view2221. If any lookup throws partway through the
        // constructor, the fields and listeners set before it remain in place while later ones
        // stay unset.
        view2221 = Utils.findRequiredView(source, R.id.tv_xgkd_size, "field 'tv_xgkd_size' and method 'onViewClicked'");
        target.tv_xgkd_size = Utils.castView(view2221, R.id.tv_xgkd_size, "field 'tv_xgkd_size'", TextView.class);
        view2221.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tv_qzzql_size = Utils.findRequiredViewAsType(source, R.id.tv_qzzql_size, "field 'tv_qzzql_size'", TextView.class);
        target.tv_wdda_size = Utils.findRequiredViewAsType(source, R.id.tv_wdda_size, "field 'tv_wdda_size'", TextView.class);
        target.tv_ckda_size = Utils.findRequiredViewAsType(source, R.id.tv_ckda_size, "field 'tv_ckda_size'", TextView.class);
        // Final lookup. The order of lookups has no effect on the result when every id is present,
        // since each writes only its own field.
        target.tv_video_detail_text = Utils.findRequiredViewAsType(source, R.id.tv_video_detail_text, "field 'tv_video_detail_text'", TextView.class);
    }

    /**
     * Releases the bindings. After it returns, every bound field on the fragment is null and no
     * bound view calls back into it.
     */
    @Override
    public void unbind() {
        // The fragment is copied to a local first so this.target can be cleared before the work
        // below. The rest of the method uses the local, while any repeated call sees null.
        SingleChapterPracticeFragment target = this.target;
        // Example: the first unbind finds a non-null target and proceeds. A second call finds null
        // and throws with "Bindings already cleared.".
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's fields stops it from keeping the view tree reachable after the
        // view is gone. Fragment code that reads these fields afterwards gets null and must check
        // for it.
        target.mStvSingleMutli = null;
        target.stv_ydlj = null;
        target.mTvMutliTitle = null;
        target.mTvMutliDesc = null;
        target.mRvSelectList = null;
        target.mRlMutilSelect = null;
        target.mStvSubjectTag = null;
        target.mTvSubjectiveTitle = null;
        target.mTvSubjectiveDesc = null;
        target.mTvSubjectivePrompt = null;
        target.mSllSubjectiveLookAnswer = null;
        target.mSllSubjectiveZw = null;
        target.mLlSubjectiveCkAnswer = null;
        target.mLlSubjective = null;
        target.sllSubjectiveAnswer = null;
        target.mLlAnswerModel = null;
        target.mStvReciteSingleMutli = null;
        target.mTvReciteMutliTitle = null;
        target.mTvReciteMutliDesc = null;
        target.mRvReciteSelectList = null;
        target.mRlReciteMutilSelect = null;
        target.mLlReciteModel = null;
        target.mStvCkAnswer = null;
        target.tv_my_answer = null;
        target.tv_xg_exam_point = null;
        target.mRvPlayVideo = null;
        target.mTvQuestionAnalysis = null;
        target.mRvAnalysisPic = null;
        target.mTvAnalysisSource = null;
        target.ll_source = null;
        target.mTvRightBite = null;
        target.mStvFindWrong = null;
        target.mLlCkAnswer = null;
        target.mRvUserComment = null;
        target.mTvLookMoreComment = null;
        target.mEdtInputComment = null;
        target.sll_question_comment = null;
        target.ll_no_comment = null;
        target.v_comment_line = null;
        target.mRvQuestionAnswerPic = null;
        target.mRvSubjectiveQuestionAnswerPic = null;
        target.mRvQuestionRecitePic = null;
        target.cl_reading = null;
        target.mStvSelectConfirmAnswer = null;
        target.mTvYdTitle = null;
        target.mTvYdDesc = null;
        target.ll_video_teach = null;
        target.cv_write_content = null;
        target.ll_answer_show = null;
        target.ll_recite_answer = null;
        target.ll_recite_answer_web = null;
        target.ll_mutli_desc = null;
        target.ll_subjective_desc = null;
        target.ll_recite_mutli_desc = null;
        target.tv_recite_tmjx_subject = null;
        target.ll_recite_tmjx_subject = null;
        target.ifv_user_head = null;
        target.ll_behavior_bottom = null;
        target.ivDragButton = null;
        target.nsv_main_back = null;
        target.sll_reading_title = null;
        target.ll_add_note = null;
        target.tv_note_content = null;
        target.rv_note_pic = null;
        target.sll_zg_and_kg = null;
        target.tv_edit_note = null;
        target.ll_question_analysis = null;
        target.srl_advertise = null;
        target.mTvJgName = null;
        target.mSrbStar = null;
        target.mTvJgScore = null;
        target.mJgAddress = null;
        target.mTvDistance = null;
        target.mCbLike = null;
        target.ll_is_no_comment = null;
        target.v_high = null;
        target.tv_total_small_questions = null;
        target.rl_first_title = null;
        target.tv_total_small_questions_one = null;
        target.rl_first_title_one = null;
        target.ll_add_yd_title = null;
        target.tv_plhd_size = null;
        target.tv_xgkd_size = null;
        target.tv_qzzql_size = null;
        target.tv_wdda_size = null;
        target.tv_ckda_size = null;
        // The last field assignment. Every field set in the constructor, clickable or not, has now
        // been cleared.
        target.tv_video_detail_text = null;

        // Each listener holds the fragment through the captured constructor parameter. Removing it
        // stops a late tap from calling onViewClicked on a fragment whose fields are now null. The
        // listener is removed before the reference is dropped, because the view is only reachable
        // here through this field.
        view2d16.setOnClickListener(null);
        view2d16 = null;
        view2d27.setOnClickListener(null);
        view2d27 = null;
        view21b4.setOnClickListener(null);
        view21b4 = null;
        view2662.setOnClickListener(null);
        view2662 = null;
        view249f.setOnClickListener(null);
        view249f = null;
        view1c3d.setOnClickListener(null);
        view1c3d = null;
        view165b.setOnClickListener(null);
        view165b = null;
        view2167.setOnClickListener(null);
        view2167 = null;
        view1730.setOnClickListener(null);
        view1730 = null;
        view1554.setOnClickListener(null);
        view1554 = null;
        view2221.setOnClickListener(null);
        // After this line the object holds no views and no fragment, and it is not meant to be
        // reused.
        view2221 = null;
    }
}
