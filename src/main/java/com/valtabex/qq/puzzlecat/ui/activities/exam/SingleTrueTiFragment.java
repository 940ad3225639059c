/*
 * Shows one exam question inside a fragment: single choice, multiple choice, true/false,
 * subjective, or a reading passage with its sub-questions. It renders the title, parent passage
 * and explanation as styled HTML in WebViews and turns option taps into answer submissions through
 * RealTiPresenter. initData reads the arguments written by newInstance, builds the whole screen
 * and, in analysis mode, asks the presenter for comments, videos, correction types and the saved
 * note; results come back through the RealTiView callbacks, which fill the adapters. Night mode,
 * text scale and the parent/child question list are global state in ConstantInfo, and a TEXT_SIZE
 * event reruns initData. The correction and note popups share the mData/mDataPath/mPicEditor image
 * lists and the UriAdapter grid, which the image picker result extends.
 */
package com.valtabex.qq.puzzlecat.ui.activities.exam;

import android.animation.Animator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.PictureDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.alipay.sdk.app.PayTask;
import com.allen.library.shape.ShapeLinearLayout;
import com.allen.library.shape.ShapeTextView;
import com.valtabex.qq.puzzlecat.R;
import com.valtabex.qq.puzzlecat.base.BaseFragment;
import com.valtabex.qq.puzzlecat.constants.ConstantInfo;
import com.valtabex.qq.puzzlecat.constants.MyApplication;
import com.valtabex.qq.puzzlecat.service.model.AnswerCardEntity;
import com.valtabex.qq.puzzlecat.service.model.ChapterDoRecordEntity;
import com.valtabex.qq.puzzlecat.service.model.ComboEntity;
import com.valtabex.qq.puzzlecat.service.model.CommentEntity;
import com.valtabex.qq.puzzlecat.service.model.CommitExamPaperEntity;
import com.valtabex.qq.puzzlecat.service.model.ExamQuestionEntity;
import com.valtabex.qq.puzzlecat.service.model.ExamRankEntity;
import com.valtabex.qq.puzzlecat.service.model.PayDiscountEntity;
import com.valtabex.qq.puzzlecat.service.model.PayParamEntity;
import com.valtabex.qq.puzzlecat.service.model.QuestionNotesEntity;
import com.valtabex.qq.puzzlecat.service.model.RealTiEntity;
import com.valtabex.qq.puzzlecat.service.model.RightOrWrongNumEntity;
import com.valtabex.qq.puzzlecat.service.model.ShiJuanPageEntity;
import com.valtabex.qq.puzzlecat.service.model.VideoTeachEntity;
import com.valtabex.qq.puzzlecat.service.model.YearTiEntity;
import com.valtabex.qq.puzzlecat.service.presenter.RealTiPresenter;
import com.valtabex.qq.puzzlecat.service.view.RealTiView;
import com.valtabex.qq.puzzlecat.ui.activities.question.QuestionAllCommentActivity;
import com.valtabex.qq.puzzlecat.ui.widgets.DragLineLayout;
import com.valtabex.qq.puzzlecat.ui.widgets.JzvdStdPlayNext;
import com.valtabex.qq.puzzlecat.ui.widgets.MyGridView;
import com.valtabex.qq.puzzlecat.ui.widgets.emotion.FeedCommentDialog;
import com.valtabex.qq.puzzlecat.ui.widgets.svg.SvgSoftwareLayerSetter;
import com.valtabex.qq.puzzlecat.utils.CommonRichTextActivity;
import com.valtabex.qq.puzzlecat.utils.CommonUtils;
import com.valtabex.qq.puzzlecat.utils.EasyWebViewUtil;
import com.valtabex.qq.puzzlecat.utils.EventMessage;
import com.valtabex.qq.puzzlecat.utils.GlideApp;
import com.valtabex.qq.puzzlecat.utils.GlideEngine;
import com.valtabex.qq.puzzlecat.utils.GlideImageEngine;
import com.valtabex.qq.puzzlecat.utils.GlideUtil;
import com.valtabex.qq.puzzlecat.utils.StringToListUtil;
import com.valtabex.qq.puzzlecat.utils.ToastUtil;
import com.valtabex.qq.puzzlecat.wxapi.PayResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.maning.imagebrowserlibrary.MNImageBrowser;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.modelpay.PayReq;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import per.goweii.anylayer.AnimatorHelper;
import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;

/**
 * Implements RealTiView so the presenter can hand results back. Most of the callbacks are empty
 * here. Only answer confirmation, comments, teaching videos, payment parameters, correction types
 * and the note do any work.
 */
public class SingleTrueTiFragment extends BaseFragment implements RealTiView {

    /**
     * Bundle keys shared by newInstance (writer) and initData (reader), so both sides must use the
     * same constants. EXAM_ID carries objectId, and IS_ANSWER is read back into isNoAnswer.
     */
    private static final String TYPE = "type";
    private static final String TYPE_ENTITY = "type_entity";
    private static final String EXAM_ID = "exam_id";
    private static final String MOCK_ID = "mockId";
    private static final String SOURCE_TYPE = "source_type";
    private static final String IS_ANALYSIS = "is_analysis";
    private static final String IS_ANSWER = "is_answer";

    @BindView(R.id.stv_single_mutli)
    ShapeTextView stv_single_mutli;
    @BindView(R.id.stv_ydlj)
    ShapeTextView stv_ydlj;
    @BindView(R.id.ll_ck_answer)
    ShapeLinearLayout mLlCkAnswer;
    @BindView(R.id.ll_ck_answer_one)
    LinearLayout ll_ck_answer_one;
    @BindView(R.id.ll_answer_analysis)
    LinearLayout ll_answer_analysis;
    @BindView(R.id.tv_mutli_title)
    TextView mTvMutliTitle;
    @BindView(R.id.stv_select_confirm_answer)
    ShapeTextView mStvSelectConfirmAnswer;
    @BindView(R.id.tv_mutli_desc)
    TextView mTvMutliDesc;
    @BindView(R.id.stv_subject_tag)
    ShapeTextView stv_subject_tag;
    @BindView(R.id.tv_subjective_title)
    TextView mTvSubjectiveTitle;
    @BindView(R.id.tv_subjective_desc)
    TextView mTvSubjectiveDesc;
    @BindView(R.id.tv_yd_desc)
    TextView mTvYdDesc;
    @BindView(R.id.tv_yd_title)
    TextView mTvYdTitle;
    @BindView(R.id.sll_subjective_answer)
    ShapeLinearLayout sllSubjectiveAnswer;
    @BindView(R.id.sll_subjective_look_answer)
    ShapeLinearLayout mSllSubjectiveLookAnswer;
    @BindView(R.id.sll_subjective_zw)
    ShapeLinearLayout mSllSubjectiveZw;
    @BindView(R.id.tv_subjective_prompt)
    TextView mTvSubjectivePrompt;
    @BindView(R.id.tv_subjective_ck_answer_one)
    LinearLayout tv_subjective_ck_answer_one;
    @BindView(R.id.stv_ck_answer)
    TextView mStvCkAnswer;
    @BindView(R.id.stv_my_answer)
    TextView stv_my_answer;
    @BindView(R.id.tv_xg_exam_point)
    TextView tv_xg_exam_point;
    @BindView(R.id.tv_question_analysis)
    TextView mTvQuestionAnalysis;
    @BindView(R.id.ll_source)
    LinearLayout ll_source;
    @BindView(R.id.tv_analysis_source)
    TextView mTvAnalysisSource;
    @BindView(R.id.tv_right_bite)
    TextView mTvRightBite;
    @BindView(R.id.tv_right_bite_one)
    TextView tv_right_bite_one;
    @BindView(R.id.stv_find_wrong)
    ShapeTextView mStvFindWrong;
    @BindView(R.id.tv_look_more_comment)
    TextView mTvLookMoreComment;
    @BindView(R.id.tv_current_total)
    TextView mTvCurrentTotal;
    @BindView(R.id.rv_select_list)
    RecyclerView mRvSelectList;
    @BindView(R.id.ll_subjective_desc)
    LinearLayout ll_subjective_desc;
    @BindView(R.id.ll_mutli_desc)
    LinearLayout ll_mutli_desc;
    @BindView(R.id.ll_add_yd_title)
    LinearLayout ll_add_yd_title;


    @BindView(R.id.sll_zg_and_kg)
    ShapeLinearLayout sll_zg_and_kg;
    @BindView(R.id.ll_subjective)
    LinearLayout mLlSubjective;
    @BindView(R.id.rl_mutil_select)
    LinearLayout mRlMutilSelect;
    @BindView(R.id.tv_subjective_ck_answer)
    LinearLayout mLlSubjectiveCkAnswer;

    @BindView(R.id.nsv_main_back)
    NestedScrollView nsv_main_back;
    @BindView(R.id.cl_reading)
    CoordinatorLayout cl_reading;
    @BindView(R.id.rv_reading)
    RecyclerView mRvReading;
    @BindView(R.id.ifv_user_head)
    ImageFilterView ifv_user_head;
    @BindView(R.id.edt_input_comment)
    EditText mEdtInputComment;
    @BindView(R.id.rv_analysis_pic)
    RecyclerView mRvAnalysisPic;
    @BindView(R.id.rv_play_video)
    RecyclerView mRvPlayVideo;
    @BindView(R.id.rv_user_comment)
    RecyclerView mRvUserComment;
    @BindView(R.id.ll_is_no_comment)
    LinearLayout ll_is_no_comment;
    @BindView(R.id.ll_behavior_bottom)
    LinearLayout ll_behavior_bottom;
    @BindView(R.id.iv_drag_button)
    ImageView ivDragButton;
    @BindView(R.id.sll_reading_title)
    ShapeLinearLayout sll_reading_title;
    @BindView(R.id.v_comment_line)
    View v_comment_line;
    @BindView(R.id.v_high)
    View v_high;
    @BindView(R.id.rv_question_answer_pic)
    RecyclerView mRvQuestionAnswerPic;
    @BindView(R.id.tv_total_small_questions)
    TextView tv_total_small_questions;

    @BindView(R.id.tv_recite_tmjx_subject)
    TextView tv_recite_tmjx_subject;
    @BindView(R.id.tv_plhd_size)
    TextView tv_plhd_size;
    @BindView(R.id.tv_xgkd_size)
    TextView tv_xgkd_size;
    @BindView(R.id.cv_write_content)
    DragLineLayout cv_write_content;
    @BindView(R.id.tv_qzzql_size)
    TextView tv_qzzql_size;
    @BindView(R.id.tv_wdda_size)
    TextView tv_wdda_size;
    @BindView(R.id.tv_ckda_size)
    TextView tv_ckda_size;
    @BindView(R.id.tv_edit_note)
    TextView tv_edit_note;
    @BindView(R.id.rl_first_title)
    RelativeLayout rl_first_title;
    @BindView(R.id.tv_note_content)
    TextView tv_note_content;
    @BindView(R.id.rv_note_pic)
    RecyclerView rv_note_pic;
    @BindView(R.id.rl_analyse_hide)
    RelativeLayout rl_analyse_hide;
    @BindView(R.id.ll_no_comment)
    LinearLayout ll_no_comment;
    @BindView(R.id.ll_add_note)
    LinearLayout ll_add_note;

    @BindView(R.id.ll_question_analysis)
    LinearLayout ll_question_analysis;
    /**
     * Id of the loaded note. It is set in getQuestionNoteSuccess and passed to writeNote,
     * updateNoteImages and writeNoteOne, and stays 0 until a note has arrived.
     */
    private int noteId;
    /**
     * Set by the IS_ADD_NOTE event. When true, sending a comment from the input box also saves the
     * same text as a note.
     */
    private boolean isCommentAddNote;
    /**
     * Switches UriAdapter between note mode, where a trailing add-picture cell is shown, and
     * correction mode, where only the picked images are counted.
     */
    private boolean isAddNote;
    /**
     * Joined image string built by the note popup's save handler. The comment-as-note path passes
     * whatever this holds at that moment, which is null before any save.
     */
    private String image;

    /**
     * Images shown in the popup grid: existing note URLs first, then newly picked local paths
     * appended after them. UriAdapter's delete logic depends on that order.
     */
    private List<String> mData;

    /**
     * Static reference to the most recently built instance; each newInstance call replaces it.
     */
    private static SingleTrueTiFragment singleTrueTiFragment;
    private ExamQuestionEntity mExamQuestionEntity;
    /**
     * First taken from the TYPE argument, then replaced in addWebView by getIndex1() − 1. From
     * then on it is the zero-based position used for numbering, for confirmAnswer and for the
     * NEXT_QUESTION event.
     */
    private int questionType = 1;
    private int objectId;
    private int questionId;
    private int packageId;
    private RealTiPresenter mRealTiPresenter;
    private Layer mAnyLayerDownloadUpload;
    private boolean isAnalysis;
    /**
     * Read from the IS_ANSWER argument. When true, option taps in both option adapters return at
     * once, so nothing is selected or submitted.
     */
    private boolean isNoAnswer;
    /**
     * Option titles picked in multiple-choice mode. They are added and removed on tap and joined
     * by StringToListUtil.listToStr when the confirm button is pressed.
     */
    private List<String> mAnswerList;
    private SelectAnswerAdapter mSelectAnswerAdapter;
    private String selectAnswers;
    /**
     * The answer already saved on the entity, split into a list. Both option adapters repaint
     * matching options from it after their own state colouring.
     */
    private List<String> userAnswerList;
    private SelectPicAnswerAdapter mSelectPicAnswerAdapter;
    private SelectFirstReadingAdapter mSelectFirstReadingAdapter;
    private AnalysisVideoAdapter mAnalysisVideoAdapter;
    private CommentAdapter mCommentAdapter;
    private QuestionAnalysisPicAdapter mQuestionAnalysisPicAdapter;
    private QuestionPicAdapter mQuestionPicAdapter;
    /**
     * Comment text captured at the moment the IME action fires. It is sent to commentSomeQuestion
     * and, when isCommentAddNote is set, to writeNoteOne.
     */
    private String searchContent;
    private int sourceType;
    private int mockId;
    /**
     * Correction categories from getCorrectTypeSuccess. They stay null until that callback runs,
     * in which case the correction popup shows no chips and submits an empty type.
     */
    private List<String> mCorrectTypeList;
    /**
     * Chooses the payment branch in getAppParamSuccess: 1 runs PayTask on a worker thread, 2
     * builds a PayReq. In the shown code only the initializer assigns it.
     */
    private int payType = 1;
    private NotePicAdapter mNotePicAdapter;
    /**
     * Note last delivered by getQuestionNoteSuccess. addNotesPop pre-fills its editor from it when
     * it is non-null.
     */
    private QuestionNotesEntity mQuestionNotesEntity;

    /**
     * Packs all parameters into the argument bundle, with the entity stored as Serializable.
     * Example: newInstance(4, e, 12, 1, false, 0, false) makes initData number the plain title
     * views "5. …" until addWebView recomputes the position from getIndex1().
     */
    public static SingleTrueTiFragment newInstance(int type, ExamQuestionEntity mExamQuestionEntity, int objectId,int sourceType, boolean isAnalysis, int mockId, boolean isAnswer) {
        singleTrueTiFragment = new SingleTrueTiFragment();
        Bundle args = new Bundle();
        args.putInt(TYPE, type);
        args.putInt(EXAM_ID, objectId);
        args.putInt(MOCK_ID, mockId);
        args.putInt(SOURCE_TYPE, sourceType);
        args.putBoolean(IS_ANALYSIS, isAnalysis);
        args.putBoolean(IS_ANSWER, isAnswer);
        args.putSerializable(TYPE_ENTITY, mExamQuestionEntity);
        singleTrueTiFragment.setArguments(args);
        return singleTrueTiFragment;
    }

    @Override
    public int initLayout() {
        return R.layout.fragment_single_true_ti;
    }

    /**
     * registerEvent is paired with unRegisterEvent in onDestroy. It runs before initData so
     * onMessageEvent can receive TEXT_SIZE and IS_ADD_NOTE while the fragment is alive.
     */
    @Override
    public void initView(View root, Bundle savedInstanceState) {
        registerEvent();
        initData();
    }


    /**
     * Runs from initView and again on every TEXT_SIZE event, so each step must be repeatable.
     * Lists and adapters are recreated, WebView containers are emptied before adding, and a new
     * presenter is created and attached each time.
     */
    private void initData() {
        // Applies the current ConstantInfo.size scale to the fixed text views before their content
        // is filled.
        textSetSize();
        loadImage(ConstantInfo.headIcon, ifv_user_head);
        // Night mode gets a different drag-handle image for the bottom sheet.
        if (ConstantInfo.isNight) {
            ivDragButton.setBackgroundResource(R.mipmap.tuodong_h);
        } else {
            ivDragButton.setBackgroundResource(R.mipmap.real_ti_yd_up_arrow_icon);
        }
        // Recreated on every run, so a rerun drops picked images, note image lists and any
        // multiple-choice titles collected so far.
        mDataPath = new ArrayList<>();
        mData = new ArrayList<>();
        mPicEditor = new ArrayList<>();
        mAnswerList = new ArrayList<>();
        // getArguments() must be non-null, so the fragment has to be built by newInstance. The
        // primitive casts unbox Object values, so a missing key throws a NullPointerException.
        mExamQuestionEntity = (ExamQuestionEntity) getArguments().getSerializable(TYPE_ENTITY);
        questionType = (int) getArguments().get(TYPE);
        objectId = (int) getArguments().get(EXAM_ID);
        mockId = (int) getArguments().get(MOCK_ID);
        sourceType = (int) getArguments().get(SOURCE_TYPE);
        isAnalysis = (boolean) getArguments().get(IS_ANALYSIS);
        isNoAnswer = (boolean) getArguments().get(IS_ANSWER);
        // questionId keys every presenter request and Intent extra below.
        questionId = mExamQuestionEntity.getId();
        // Copies the comment-open flag into a global. CommentAdapter reads that global to hide the
        // reply button when it equals 4.
        ConstantInfo.isQuestionComment = mExamQuestionEntity.getIsCommentOpen();
        //用户已作答的答案
        userAnswerList = new ArrayList<>();
        // A null saved answer leaves userAnswerList empty, so the adapters paint no saved
        // selection.
        if (mExamQuestionEntity.getUserAnswer() != null) {
            userAnswerList = StringToListUtil.strToList(mExamQuestionEntity.getUserAnswer());
        }
        // attachView has to come before any request so that the presenter's results reach this
        // fragment's RealTiView methods.
        mRealTiPresenter = new RealTiPresenter(getActivity());
        mRealTiPresenter.onCreate();
        mRealTiPresenter.attachView(this);
        // Analysis mode shows the answer and explanation block and the note entry, and fires six
        // presenter requests. Each result arrives through its own callback, so those views fill in
        // independently of each other.
        if (isAnalysis) {
            ll_answer_analysis.setVisibility(View.VISIBLE);
            if (ConstantInfo.isMyAnswerShow) {
                stv_my_answer.setVisibility(View.VISIBLE);
            } else {
                stv_my_answer.setVisibility(View.GONE);
            }
            mRealTiPresenter.getQuestionCommentData(questionId);
            mRealTiPresenter.getVideoTeachData(questionId);
            mRealTiPresenter.getComboDataList();
            mRealTiPresenter.getPayDiscountList();
            mRealTiPresenter.getCorrectType();
            mRealTiPresenter.getQuestionNote(questionId);
            cv_write_content.setVisibility(View.VISIBLE);
            rl_analyse_hide.setVisibility(View.GONE);
        } else {
            ll_answer_analysis.setVisibility(View.GONE);
            stv_my_answer.setVisibility(View.GONE);
            cv_write_content.setVisibility(View.GONE);
            rl_analyse_hide.setVisibility(View.VISIBLE);
        }
        // Hidden by default. Only multiple choice shows it, because single choice and true/false
        // submit directly from the option tap in the adapters.
        mStvSelectConfirmAnswer.setVisibility(View.GONE);
        // Type values as this code treats them: 0 single choice, 1 multiple choice (with confirm
        // button), 2 true/false, 99 reading passage with only the reading sheet shown.
        if (mExamQuestionEntity.getType().getValue() == 0) {
            mRlMutilSelect.setVisibility(View.VISIBLE);
            mLlSubjective.setVisibility(View.GONE);
            stv_single_mutli.setText("单选题");
            cl_reading.setVisibility(View.GONE);
        } else if (mExamQuestionEntity.getType().getValue() == 1) {
            mRlMutilSelect.setVisibility(View.VISIBLE);
            mLlSubjective.setVisibility(View.GONE);
            stv_single_mutli.setText("多选题");
            cl_reading.setVisibility(View.GONE);
            mStvSelectConfirmAnswer.setVisibility(View.VISIBLE);
        } else if (mExamQuestionEntity.getType().getValue() == 2) {
            mRlMutilSelect.setVisibility(View.VISIBLE);
            mLlSubjective.setVisibility(View.GONE);
            stv_single_mutli.setText("判断题");
            cl_reading.setVisibility(View.GONE);
        } else if (mExamQuestionEntity.getType().getValue() == 99) {
            mRlMutilSelect.setVisibility(View.GONE);
            mLlSubjective.setVisibility(View.GONE);
            cl_reading.setVisibility(View.VISIBLE);
        }
        // A subjective question overrides the type branch above: the option list and objective
        // answer block are hidden, and the subjective block with its reference answer is shown.
        if (mExamQuestionEntity.isSubjective()) {
            mRlMutilSelect.setVisibility(View.GONE);
            mLlSubjective.setVisibility(View.VISIBLE);
            cl_reading.setVisibility(View.GONE);
            stv_subject_tag.setText(mExamQuestionEntity.getType().getName());
            ll_ck_answer_one.setVisibility(View.VISIBLE);
            mLlCkAnswer.setVisibility(View.GONE);
            sll_zg_and_kg.setVisibility(View.GONE);
        } else {
            ll_ck_answer_one.setVisibility(View.GONE);
            mLlCkAnswer.setVisibility(View.VISIBLE);
            sll_zg_and_kg.setVisibility(View.VISIBLE);
        }
        // Both tag views end up with the entity's type name, and cl_reading is made visible for
        // every type, whatever the branches above chose.
        stv_single_mutli.setText(mExamQuestionEntity.getTypeName());
        stv_subject_tag.setText(mExamQuestionEntity.getTypeName());
        cl_reading.setVisibility(View.VISIBLE);
        // BottomSheetBehavior.from throws IllegalArgumentException unless ll_behavior_bottom is a
        // direct CoordinatorLayout child carrying a BottomSheetBehavior, so the layout must keep
        // that structure.
        BottomSheetBehavior behavior = BottomSheetBehavior.from(ll_behavior_bottom);
        // Finds this question in the global parent/child list by id. A parentId of 0 marks the
        // passage itself: the sheet fills the screen, is locked open and shows the first-title
        // row. Any other parentId gives a draggable 500dp sheet with the reading title. If the id
        // is not in the list, neither branch runs and the sheet keeps its layout defaults.
        for (int i = 0; i < ConstantInfo.normalOrNotQuestionEntitiesList.size(); i++) {
            if (mExamQuestionEntity.getId() == ConstantInfo.normalOrNotQuestionEntitiesList.get(i).getQuestionId()) {
                if (ConstantInfo.normalOrNotQuestionEntitiesList.get(i).getParentId() == 0) {
                    Log.i("父类", "" + ConstantInfo.normalOrNotQuestionEntitiesList.get(i).getParentId());
                    // 3 is BottomSheetBehavior.STATE_EXPANDED, so the sheet opens fully. With
                    // dragging disabled it cannot be collapsed.
                    behavior.setState(3);
                    behavior.setDraggable(false);
                    ivDragButton.setVisibility(View.GONE);
                    //设置父布局背景颜色
                    nsv_main_back.setBackgroundColor(getActivity().getResources().getColor(R.color.background_color_n));
                    sll_reading_title.setVisibility(View.GONE);
                    CoordinatorLayout.LayoutParams params1 = (CoordinatorLayout.LayoutParams) ll_behavior_bottom.getLayoutParams();
                    params1.height = CoordinatorLayout.LayoutParams.MATCH_PARENT;
                    ll_behavior_bottom.setLayoutParams(params1);
                    tv_total_small_questions.setVisibility(View.GONE);
                    rl_first_title.setVisibility(View.VISIBLE);
                } else {
                    CoordinatorLayout.LayoutParams params1 = (CoordinatorLayout.LayoutParams) ll_behavior_bottom.getLayoutParams();
                    params1.height = MyApplication.getPxFromDp(500);
                    ll_behavior_bottom.setLayoutParams(params1);
                    sll_reading_title.setVisibility(View.VISIBLE);
                    nsv_main_back.setBackgroundColor(getActivity().getResources().getColor(R.color.white));
                    ivDragButton.setVisibility(View.VISIBLE);
                    behavior.setDraggable(true);
                    behavior.setState(3);
                    tv_total_small_questions.setVisibility(View.VISIBLE);
                    rl_first_title.setVisibility(View.GONE);
                }
            }
        }
        // onSlide reports a positive offset while the sheet is above its collapsed height. The
        // spacer v_high then grows to 600dp and every global entry with parentId 1 is flagged
        // shown. At or below collapsed height the spacer shrinks to 30dp and the flags are
        // cleared. These flags live in ConstantInfo and are shared beyond this fragment.
        behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                if (slideOffset > 0) {
                    ViewGroup.LayoutParams layoutParams = v_high.getLayoutParams();
                    layoutParams.height = MyApplication.getPxFromDp(600);
                    v_high.setLayoutParams(layoutParams);
                    for (int i = 0; i < ConstantInfo.normalOrNotQuestionEntitiesList.size(); i++) {
                        if (ConstantInfo.normalOrNotQuestionEntitiesList.get(i).getParentId() == 1) {
                            ConstantInfo.normalOrNotQuestionEntitiesList.get(i).setShow(true);
                        }
                    }
                } else {
                    ViewGroup.LayoutParams layoutParams1 = v_high.getLayoutParams();
                    layoutParams1.height = MyApplication.getPxFromDp(30);
                    v_high.setLayoutParams(layoutParams1);
                    for (int i = 0; i < ConstantInfo.normalOrNotQuestionEntitiesList.size(); i++) {
                        if (ConstantInfo.normalOrNotQuestionEntitiesList.get(i).getParentId() == 1) {
                            ConstantInfo.normalOrNotQuestionEntitiesList.get(i).setShow(false);
                            Log.i("走了几次", "" + i);
                        }
                    }
                }
            }
        });
        mTvYdTitle.setText(mExamQuestionEntity.getExamPaperName());
        mTvMutliTitle.setText(mExamQuestionEntity.getExamPaperName());
        // addWebView has not run yet, so this numbering uses the TYPE argument. With TYPE 2 the
        // text reads "3. " followed by the title.
        mTvMutliDesc.setText((questionType + 1) + ". " + mExamQuestionEntity.getTitle());
        mTvYdDesc.setText((questionType + 1) + ". " + mExamQuestionEntity.getParentTitle());
        // Puts the reading passage HTML into the sheet header. If the parent title is null,
        // addYdWebView returns without touching the container.
        addYdWebView(ll_add_yd_title);
        mTvSubjectiveTitle.setText(mExamQuestionEntity.getExamPaperName());
        mTvSubjectiveDesc.setText((questionType + 1) + ". " + mExamQuestionEntity.getTitle());
        if (mExamQuestionEntity.getUserAnswer() != null) {
            stv_my_answer.setText(mExamQuestionEntity.getUserAnswer() + "");
        } else {
            stv_my_answer.setText("暂无");
        }
        // Each call builds its own WebView from the same title. The title therefore appears in the
        // option block, the subjective block and mLlSubjectiveCkAnswer, and commonWeb is left
        // pointing at the last one.
        addWebView(ll_mutli_desc);
        addWebView(ll_subjective_desc);
        addWebView(mLlSubjectiveCkAnswer);
        //主观题查看答案
        commonWeb = EasyWebViewUtil.initWeb(mExamQuestionEntity.getAnswer(), getActivity(), mCustomDialogOne);
        mWebViews.add(commonWeb);
        tv_subjective_ck_answer_one.removeAllViews();
        tv_subjective_ck_answer_one.addView(commonWeb);
        // Only a null image list hides the analysis picture row; an empty list keeps the row
        // visible with no items.
        if (mExamQuestionEntity.getContentImages() == null) {
            mRvAnalysisPic.setVisibility(View.GONE);
        } else {
            mRvAnalysisPic.setVisibility(View.VISIBLE);
        }
        // The source row shows only for non-empty source text.
        if (mExamQuestionEntity.getQuestionSource() != null && !TextUtils.isEmpty(mExamQuestionEntity.getQuestionSource())) {
            ll_source.setVisibility(View.VISIBLE);
            mTvAnalysisSource.setText(mExamQuestionEntity.getQuestionSource());
        } else {
            ll_source.setVisibility(View.GONE);
        }
        // Accuracy is shown as a bare number with a percent sign, e.g. 65 becomes "65%", in both
        // the objective and subjective answer blocks.
        mTvRightBite.setText(mExamQuestionEntity.getAccurate() + "%");
        tv_right_bite_one.setText(mExamQuestionEntity.getAccurate() + "%");
        mStvCkAnswer.setText(mExamQuestionEntity.getAnswer() + "");
        addAnalysisWebView(ll_question_analysis);
        // Calls size() on the option list, so the entity must carry a non-null option list even
        // for subjective and reading questions.
        Log.i("选项", "" + mExamQuestionEntity.getOptionList().size());
        // optionType 1 means text options; any other value uses the picture adapter. Both adapters
        // hold the entity's own OptionListBean objects, so selection state is stored on the beans
        // themselves.
        if (mExamQuestionEntity.getOptionType() == 1) {
            LinearLayoutManager mUserManager1 = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
            mRvSelectList.setLayoutManager(mUserManager1);
            mSelectAnswerAdapter = new SelectAnswerAdapter(R.layout.item_select_answer);
            mRvSelectList.setAdapter(mSelectAnswerAdapter);
            mSelectAnswerAdapter.setNewInstance(mExamQuestionEntity.getOptionList());
        } else {
            LinearLayoutManager mUserManager1 = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
            mRvSelectList.setLayoutManager(mUserManager1);
            mSelectPicAnswerAdapter = new SelectPicAnswerAdapter(R.layout.item_select_pic_answer);
            mRvSelectList.setAdapter(mSelectPicAnswerAdapter);
            mSelectPicAnswerAdapter.setNewInstance(mExamQuestionEntity.getOptionList());
        }
        //阅读的测试数据
        LinearLayoutManager mUserManager3 = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        mRvReading.setLayoutManager(mUserManager3);
        mSelectFirstReadingAdapter = new SelectFirstReadingAdapter(R.layout.item_zt_reading_first);
        mRvReading.setAdapter(mSelectFirstReadingAdapter);
        // LinearSnapHelper makes the horizontal card list settle with one card centred after a
        // fling.
        SnapHelper snapHelper = new LinearSnapHelper();
        snapHelper.attachToRecyclerView(mRvReading);
        //多视频解析
        LinearLayoutManager mUserManager5 = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        mRvPlayVideo.setLayoutManager(mUserManager5);
        mAnalysisVideoAdapter = new AnalysisVideoAdapter(R.layout.item_analysis_video);
        mRvPlayVideo.setAdapter(mAnalysisVideoAdapter);
        //用户评论
        LinearLayoutManager mUserManager6 = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRvUserComment.setLayoutManager(mUserManager6);
        mCommentAdapter = new CommentAdapter(R.layout.item_user_comment);
        mRvUserComment.setAdapter(mCommentAdapter);
        //题目解析图片
        LinearLayoutManager mUserManager8 = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        mRvAnalysisPic.setLayoutManager(mUserManager8);
        mQuestionAnalysisPicAdapter = new QuestionAnalysisPicAdapter(R.layout.item_analysis_pic_show);
        mRvAnalysisPic.setAdapter(mQuestionAnalysisPicAdapter);
        // Analysis pictures come from getContentImages, which is the same list whose null check
        // above decides whether the row is visible.
        mQuestionAnalysisPicAdapter.setNewInstance(mExamQuestionEntity.getContentImages());
        //题目内容图片解析
        LinearLayoutManager mUserManager9 = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        mRvQuestionAnswerPic.setLayoutManager(mUserManager9);
        mQuestionPicAdapter = new QuestionPicAdapter(R.layout.item_analysis_pic_show);
        mRvQuestionAnswerPic.setAdapter(mQuestionPicAdapter);
        // Title pictures are loaded only when the list is non-null; otherwise the adapter stays
        // empty.
        if (mExamQuestionEntity.getTitleImages() != null) {
            mQuestionPicAdapter.setNewInstance(mExamQuestionEntity.getTitleImages());
        }
        //输入笔记图片
        LinearLayoutManager mUserManager10 = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        rv_note_pic.setLayoutManager(mUserManager10);
        mNotePicAdapter = new NotePicAdapter(R.layout.item_analysis_pic_show);
        rv_note_pic.setAdapter(mNotePicAdapter);
        // A null exam point hides both entry views. popExamPoint reads getQuestionPoints() without
        // a check, so it depends on those views being hidden in that case.
        if (mExamQuestionEntity.getQuestionPoints() == null) {
            tv_xgkd_size.setVisibility(View.GONE);
            tv_xg_exam_point.setVisibility(View.GONE);
        } else {
            tv_xgkd_size.setVisibility(View.VISIBLE);
            tv_xg_exam_point.setVisibility(View.VISIBLE);
            tv_xg_exam_point.setText(mExamQuestionEntity.getQuestionPoints().getTitle());
        }
        mEdtInputComment.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // An IME action with a null event (the keyboard's key) or a key-down event goes
                // on, so one press sends once. Returning false leaves the editor's default
                // handling in place.
                if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                        // With isCommentAddNote set, the same text is sent as a comment and saved
                        // as a note of kind 2, using the current noteId, image, sourceType and
                        // mockId.
                        searchContent = mEdtInputComment.getText().toString();
                        if (TextUtils.isEmpty(searchContent)) {
                            ToastUtil.showToast("请先输入评论内容！");
                        } else {
                            if (isCommentAddNote) {
                                mRealTiPresenter.commentSomeQuestion(mEdtInputComment, questionId, searchContent, 0);
                                mRealTiPresenter.writeNoteOne(image, questionId, searchContent, 2, noteId, sourceType, mockId);
                            } else {
                                mRealTiPresenter.commentSomeQuestion(mEdtInputComment, questionId, searchContent, 0);
                            }
                        }
                    }
                }
                return false;
            }
        });
        // isCommentOpen 0 hides the whole comment section. 4 shows it but hides ll_is_no_comment.
        // Any other value shows it unchanged.
        if (mExamQuestionEntity.getIsCommentOpen() == 0) {
            //不允许评论就隐藏
            sll_question_comment.setVisibility(View.GONE);
        } else {
            if (mExamQuestionEntity.getIsCommentOpen() == 4) {
                sll_question_comment.setVisibility(View.VISIBLE);
                ll_is_no_comment.setVisibility(View.GONE);
            } else {
                sll_question_comment.setVisibility(View.VISIBLE);
            }
        }
        // The correction button follows the entity's isShowCorrecting flag.
        if (mExamQuestionEntity.isShowCorrecting()) {
            mStvFindWrong.setVisibility(View.VISIBLE);
        } else {
            mStvFindWrong.setVisibility(View.GONE);
        }
    }

    /**
     * Declared after initData uses it. Java fields are bound before initView runs, so their order
     * in the class does not matter.
     */
    @BindView(R.id.sll_question_comment)
    ShapeLinearLayout sll_question_comment;

    /**
     * Wraps the question title in a small HTML page. Text is white in night mode and black
     * otherwise, with a font size of 12, 16 or 20px for sizeType 1, 2 or 3, and the question
     * number placed before the title. A sizeType outside 1..3 leaves str empty, so an empty page
     * is loaded. A null title returns before the container is cleared.
     */
    private void addWebView(LinearLayout linearLayout) {
        if (mExamQuestionEntity.getTitle() == null) {
            return;
        }
        // getIndex1() is one-based. With index1 5, questionType becomes 4, the title reads "5. …"
        // and confirmAnswer later receives 4.
        questionType = mExamQuestionEntity.getIndex1() - 1;
        linearLayout.removeAllViews();
        // A title starting with "<p>" loses those three characters and gets "<p>" back in front of
        // the number, so number and text share one paragraph. "<p>Why?</p>" with number 3 becomes
        // "<h1><p>3. Why?</p></h1>".
        boolean paragraph = mExamQuestionEntity.getTitle().startsWith("<p>");
        String str = "";
        if (paragraph) {
            String strContent = mExamQuestionEntity.getTitle().substring(3, mExamQuestionEntity.getTitle().length());
            if (ConstantInfo.isNight) {
                if (ConstantInfo.sizeType == 1) {
                    str = "<HTML><head><style  type=\"text/css\">body,h1{color: #ffffff;line-height:30px;font-weight:normal;font-size: 12px;}</style></head><body><h1><p>" + (questionType + 1) + ". " + strContent + "</h1></body></HTML>";
                } else if (ConstantInfo.sizeType == 2) {
                    str = "<HTML><head><style  type=\"text/css\">body,h1{color: #ffffff;line-height:30px;font-weight:normal;font-size: 16px;}</style></head><body><h1><p>" + (questionType + 1) + ". " + strContent + "</h1></body></HTML>";
                } else if (ConstantInfo.sizeType == 3) {
                    str = "<HTML><head><style  type=\"text/css\">body,h1{color: #ffffff;line-height:30px;font-weight:normal;font-size: 20px;}</style></head><body><h1><p>" + (questionType + 1) + ". " + strContent + "</h1></body></HTML>";
                }
                commonWeb = EasyWebViewUtil.initWeb(str, getActivity(), mCustomDialogOne);

            } else {
                if (ConstantInfo.sizeType == 1) {
                    str = "<HTML><head><style  type=\"text/css\">body,h1{color: #000000;line-height:30px;font-weight:normal;font-size: 12px;}</style></head><body><h1><p>" + (questionType + 1) + ". " + strContent + "</h1></body></HTML>";
                } else if (ConstantInfo.sizeType == 2) {
                    str = "<HTML><head><style  type=\"text/css\">body,h1{color: #000000;line-height:30px;font-weight:normal;font-size: 16px;}</style></head><body><h1><p>" + (questionType + 1) + ". " + strContent + "</h1></body></HTML>";
                } else if (ConstantInfo.sizeType == 3) {
                    str = "<HTML><head><style  type=\"text/css\">body,h1{color: #000000;line-height:30px;font-weight:normal;font-size: 20px;}</style></head><body><h1><p>" + (questionType + 1) + ". " + strContent + "</h1></body></HTML>";
                }
                commonWeb = EasyWebViewUtil.initWeb(str, getActivity(), mCustomDialogOne);
            }
            // A background colour of 0 is fully transparent, so the day or night container colour
            // shows through behind the text. The WebView also renders on a hardware layer.
            commonWeb.setBackgroundColor(0);
            commonWeb.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else {
            if (ConstantInfo.isNight) {
                if (ConstantInfo.sizeType == 1) {
                    str = "<HTML><head><style  type=\"text/css\">body,h1{color: #ffffff;line-height:30px;font-weight:normal;font-size: 12px;}</style></head><body><h1>" + (questionType + 1) + ". " + mExamQuestionEntity.getTitle() + "</h1></body></HTML>";
                } else if (ConstantInfo.sizeType == 2) {
                    str = "<HTML><head><style  type=\"text/css\">body,h1{color: #ffffff;line-height:30px;font-weight:normal;font-size: 16px;}</style></head><body><h1>" + (questionType + 1) + ". " + mExamQuestionEntity.getTitle() + "</h1></body></HTML>";
                } else if (ConstantInfo.sizeType == 3) {
                    str = "<HTML><head><style  type=\"text/css\">body,h1{color: #ffffff;line-height:30px;font-weight:normal;font-size: 20px;}</style></head><body><h1>" + (questionType + 1) + ". " + mExamQuestionEntity.getTitle() + "</h1></body></HTML>";
                }
                commonWeb = EasyWebViewUtil.initWeb(str, getActivity(), mCustomDialogOne);
            } else {
                if (ConstantInfo.sizeType == 1) {
                    str = "<HTML><head><style  type=\"text/css\">body,h1{color: #000000;line-height:30px;font-weight:normal;font-size: 12px;}</style></head><body><h1>" + (questionType + 1) + ". " + mExamQuestionEntity.getTitle() + "</h1></body></HTML>";
                } else if (ConstantInfo.sizeType == 2) {
                    str = "<HTML><head><style  type=\"text/css\">body,h1{color: #000000;line-height:30px;font-weight:normal;font-size: 16px;}</style></head><body><h1>" + (questionType + 1) + ". " + mExamQuestionEntity.getTitle() + "</h1></body></HTML>";
                } else if (ConstantInfo.sizeType == 3) {
                    str = "<HTML><head><style  type=\"text/css\">body,h1{color: #000000;line-height:30px;font-weight:normal;font-size: 20px;}</style></head><body><h1>" + (questionType + 1) + ". " + mExamQuestionEntity.getTitle() + "</h1></body></HTML>";
                }
                commonWeb = EasyWebViewUtil.initWeb(str, getActivity(), mCustomDialogOne);
            }
            commonWeb.setBackgroundColor(0);
            commonWeb.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }
        // Every created WebView is recorded for release in onDestroy. Each initData rerun adds
        // more entries.
        mWebViews.add(commonWeb);
        linearLayout.addView(commonWeb);
    }

    /**
     * The WebView most recently built by any of the builder methods; each builder overwrites it
     * before adding it to its container.
     */
    private WebView commonWeb;
    /**
     * All WebViews created by this fragment, handed to EasyWebViewUtil.release in onDestroy.
     */
    private List<WebView> mWebViews = new ArrayList<>();

    /**
     * Same styling as addWebView but for the parent passage, without a number. contains("<p>")
     * matches anywhere, and substring(0, length) keeps the whole text, so "<p>" is simply
     * prepended. A null parent title returns before removeAllViews, leaving the container as it
     * was.
     */
    private void addYdWebView(LinearLayout linearLayout) {
        if (mExamQuestionEntity.getParentTitle() == null) {
            return;
        }
        Log.i("htmlSVG", mExamQuestionEntity.getParentTitle());
        linearLayout.removeAllViews();
        boolean paragraph = mExamQuestionEntity.getParentTitle().contains("<p>");
        String str = "";
        if (paragraph) {
            String strContent = mExamQuestionEntity.getParentTitle().substring(0, mExamQuestionEntity.getParentTitle().length());
            if (ConstantInfo.isNight) {
                if (ConstantInfo.sizeType == 1) {
                    str = "<HTML><head><style  type=\"text/css\">body,h1{color: #ffffff;line-height:30px;font-weight:normal;font-size: 12px;}</style></head><body><h1><p>" + strContent + "</h1></body></HTML>";
                } else if (ConstantInfo.sizeType == 2) {
                    str = "<HTML><head><style  type=\"text/css\">body,h1{color: #ffffff;line-height:30px;font-weight:normal;font-size: 16px;}</style></head><body><h1><p>" + strContent + "</h1></body></HTML>";
                } else if (ConstantInfo.sizeType == 3) {
                    str = "<HTML><head><style  type=\"text/css\">body,h1{color: #ffffff;line-height:30px;font-weight:normal;font-size: 20px;}</style></head><body><h1><p>" + strContent + "</h1></body></HTML>";
                }
                commonWeb = EasyWebViewUtil.initWeb(str, getActivity(), mCustomDialogOne);

            } else {
                if (ConstantInfo.sizeType == 1) {
                    str = "<HTML><head><style  type=\"text/css\">body,h1{color: #000000;line-height:30px;font-weight:normal;font-size: 12px;}</style></head><body><h1><p>" + strContent + "</h1></body></HTML>";
                } else if (ConstantInfo.sizeType == 2) {
                    str = "<HTML><head><style  type=\"text/css\">body,h1{color: #000000;line-height:30px;font-weight:normal;font-size: 16px;}</style></head><body><h1><p>" + strContent + "</h1></body></HTML>";
                } else if (ConstantInfo.sizeType == 3) {
                    str = "<HTML><head><style  type=\"text/css\">body,h1{color: #000000;line-height:30px;font-weight:normal;font-size: 20px;}</style></head><body><h1><p>" + strContent + "</h1></body></HTML>";
                }
                commonWeb = EasyWebViewUtil.initWeb(str, getActivity(), mCustomDialogOne);
            }
            commonWeb.setBackgroundColor(0);
            commonWeb.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else {
            if (ConstantInfo.isNight) {
                if (ConstantInfo.sizeType == 1) {
                    str = "<HTML><head><style  type=\"text/css\">body,h1{color: #ffffff;line-height:30px;font-weight:normal;font-size: 12px;}</style></head><body><h1>" + mExamQuestionEntity.getParentTitle() + "</h1></body></HTML>";
                } else if (ConstantInfo.sizeType == 2) {
                    str = "<HTML><head><style  type=\"text/css\">body,h1{color: #ffffff;line-height:30px;font-weight:normal;font-size: 16px;}</style></head><body><h1>" + mExamQuestionEntity.getParentTitle() + "</h1></body></HTML>";
                } else if (ConstantInfo.sizeType == 3) {
                    str = "<HTML><head><style  type=\"text/css\">body,h1{color: #ffffff;line-height:30px;font-weight:normal;font-size: 20px;}</style></head><body><h1>" + mExamQuestionEntity.getParentTitle() + "</h1></body></HTML>";
                }
                commonWeb = EasyWebViewUtil.initWeb(str, getActivity(), mCustomDialogOne);
            } else {
                if (ConstantInfo.sizeType == 1) {
                    str = "<HTML><head><style  type=\"text/css\">body,h1{color: #000000;line-height:30px;font-weight:normal;font-size: 12px;}</style></head><body><h1>" + mExamQuestionEntity.getParentTitle() + "</h1></body></HTML>";
                } else if (ConstantInfo.sizeType == 2) {
                    str = "<HTML><head><style  type=\"text/css\">body,h1{color: #000000;line-height:30px;font-weight:normal;font-size: 16px;}</style></head><body><h1>" + mExamQuestionEntity.getParentTitle() + "</h1></body></HTML>";
                } else if (ConstantInfo.sizeType == 3) {
                    str = "<HTML><head><style  type=\"text/css\">body,h1{color: #000000;line-height:30px;font-weight:normal;font-size: 20px;}</style></head><body><h1>" + mExamQuestionEntity.getParentTitle() + "</h1></body></HTML>";
                }
                commonWeb = EasyWebViewUtil.initWeb(str, getActivity(), mCustomDialogOne);
            }
            commonWeb.setBackgroundColor(0);
            commonWeb.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }
        mWebViews.add(commonWeb);
        linearLayout.addView(commonWeb);
    }


    /**
     * Builds the explanation page. It clears the container first, so a null explanation leaves the
     * area empty rather than stale. A leading "<p>" is handled as in addWebView, without a number.
     */
    private void addAnalysisWebView(LinearLayout linearLayout) {
        linearLayout.removeAllViews();
        if (mExamQuestionEntity.getTextExplain() == null) {
            return;
        }
        boolean paragraph = mExamQuestionEntity.getTextExplain().startsWith("<p>");
        String str = "";
        if (paragraph) {
            String strContent = mExamQuestionEntity.getTextExplain().substring(3, mExamQuestionEntity.getTextExplain().length());
            if (ConstantInfo.isNight) {
                if (ConstantInfo.sizeType == 1) {
                    str = "<HTML><head><style  type=\"text/css\">body,h1{color: #ffffff;line-height:30px;font-weight:normal;font-size: 12px;}</style></head><body><h1><p>" + strContent + "</h1></body></HTML>";
                } else if (ConstantInfo.sizeType == 2) {
                    str = "<HTML><head><style  type=\"text/css\">body,h1{color: #ffffff;line-height:30px;font-weight:normal;font-size: 16px;}</style></head><body><h1><p>" + strContent + "</h1></body></HTML>";
                } else if (ConstantInfo.sizeType == 3) {
                    str = "<HTML><head><style  type=\"text/css\">body,h1{color: #ffffff;line-height:30px;font-weight:normal;font-size: 20px;}</style></head><body><h1><p>" + strContent + "</h1></body></HTML>";
                }
                commonWeb = EasyWebViewUtil.initWeb(str, getActivity(), mCustomDialogOne);

            } else {
                if (ConstantInfo.sizeType == 1) {
                    str = "<HTML><head><style  type=\"text/css\">body,h1{color: #000000;line-height:30px;font-weight:normal;font-size: 12px;}</style></head><body><h1><p>" + strContent + "</h1></body></HTML>";
                } else if (ConstantInfo.sizeType == 2) {
                    str = "<HTML><head><style  type=\"text/css\">body,h1{color: #000000;line-height:30px;font-weight:normal;font-size: 16px;}</style></head><body><h1><p>" + strContent + "</h1></body></HTML>";
                } else if (ConstantInfo.sizeType == 3) {
                    str = "<HTML><head><style  type=\"text/css\">body,h1{color: #000000;line-height:30px;font-weight:normal;font-size: 20px;}</style></head><body><h1><p>" + strContent + "</h1></body></HTML>";
                }
                commonWeb = EasyWebViewUtil.initWeb(str, getActivity(), mCustomDialogOne);
            }
            commonWeb.setBackgroundColor(0);
            commonWeb.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else {
            if (ConstantInfo.isNight) {
                if (ConstantInfo.sizeType == 1) {
                    str = "<HTML><head><style  type=\"text/css\">body,h1{color: #ffffff;line-height:30px;font-weight:normal;font-size: 12px;}</style></head><body><h1>" + mExamQuestionEntity.getTextExplain() + "</h1></body></HTML>";
                } else if (ConstantInfo.sizeType == 2) {
                    str = "<HTML><head><style  type=\"text/css\">body,h1{color: #ffffff;line-height:30px;font-weight:normal;font-size: 16px;}</style></head><body><h1>" + mExamQuestionEntity.getTextExplain() + "</h1></body></HTML>";
                } else if (ConstantInfo.sizeType == 3) {
                    str = "<HTML><head><style  type=\"text/css\">body,h1{color: #ffffff;line-height:30px;font-weight:normal;font-size: 20px;}</style></head><body><h1>" + mExamQuestionEntity.getTextExplain() + "</h1></body></HTML>";
                }
                commonWeb = EasyWebViewUtil.initWeb(str, getActivity(), mCustomDialogOne);
            } else {
                if (ConstantInfo.sizeType == 1) {
                    str = "<HTML><head><style  type=\"text/css\">body,h1{color: #000000;line-height:30px;font-weight:normal;font-size: 12px;}</style></head><body><h1>" + mExamQuestionEntity.getTextExplain() + "</h1></body></HTML>";
                } else if (ConstantInfo.sizeType == 2) {
                    str = "<HTML><head><style  type=\"text/css\">body,h1{color: #000000;line-height:30px;font-weight:normal;font-size: 16px;}</style></head><body><h1>" + mExamQuestionEntity.getTextExplain() + "</h1></body></HTML>";
                } else if (ConstantInfo.sizeType == 3) {
                    str = "<HTML><head><style  type=\"text/css\">body,h1{color: #000000;line-height:30px;font-weight:normal;font-size: 20px;}</style></head><body><h1>" + mExamQuestionEntity.getTextExplain() + "</h1></body></HTML>";
                }
                commonWeb = EasyWebViewUtil.initWeb(str, getActivity(), mCustomDialogOne);
            }
            commonWeb.setBackgroundColor(0);
            commonWeb.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }
        mWebViews.add(commonWeb);
        linearLayout.addView(commonWeb);
    }


    /**
     * Click routing for the bound views. The two note entries share one branch, as do the two
     * correction buttons and the two exam-point views.
     */
    @OnClick({R.id.sll_subjective_look_answer,
            R.id.sll_subjective_zw,
            R.id.stv_find_wrong,
            R.id.stv_select_confirm_answer,
            R.id.stv_find_wrong_one,
            R.id.tv_look_more_comment,
            R.id.tv_xg_exam_point,
            R.id.tv_xgkd_size,
            R.id.cv_write_content,
            R.id.ll_add_note,
            R.id.tv_edit_note})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sll_subjective_look_answer:
                //主观题看答案
                sllSubjectiveAnswer.setVisibility(View.VISIBLE);
                break;
            case R.id.sll_subjective_zw:
                //主观题掌握
                mRealTiPresenter.confirmAnswer(objectId, questionId, questionType, sourceType, "", mockId);
                break;
            case R.id.stv_select_confirm_answer:
                //多选保存答案
                if (mAnswerList.size() == 0) {
                    ToastUtil.showToast("请先选择答案");
                } else {
                    selectAnswers = StringToListUtil.listToStr(mAnswerList);
                    mRealTiPresenter.confirmAnswer(this.objectId, questionId, questionType, sourceType, selectAnswers, mockId);
                }
                break;
            case R.id.cv_write_content:
            case R.id.ll_add_note:
                //写笔记
                startActivityForResult(new Intent(getActivity(), AddNoteActivity.class).putExtra("questionId", questionId).putExtra("mockId", mockId).putExtra("sourceType", sourceType)
                        .putExtra("objectId", objectId).putExtra("type", 1), 111);
                break;
            case R.id.stv_find_wrong_one:
            case R.id.stv_find_wrong:
                //找茬弹窗
                popFindWrong();
                break;
            case R.id.tv_look_more_comment:
                //查看综合评论
                if (!CommonUtils.isFastDoubleClick()) {
                    //防多次点击
                    startActivity(new Intent(getActivity(), QuestionAllCommentActivity.class).putExtra("questionId", questionId));
                }
                break;
            case R.id.tv_xg_exam_point:
            case R.id.tv_xgkd_size:
                //相关考点
                popExamPoint();
                break;
            case R.id.tv_edit_note:
                //编辑笔记
                startActivityForResult(new Intent(getActivity(), AddNoteActivity.class).putExtra("questionId", questionId).putExtra("mockId", mockId).putExtra("sourceType", sourceType)
                        .putExtra("objectId", objectId).putExtra("type", 2), 111);
                break;
        }
    }

    /**
     * Sets up one player with URL and cover. Jzvd.WIFI_TIP_DIALOG_SHOWED is a static flag, so
     * setting it affects every Jzvd player in the process.
     */
    private void initVideo(String path, String cover, JzvdStdPlayNext jpn_video) {
        Jzvd.WIFI_TIP_DIALOG_SHOWED = true;
        jpn_video.setUp(path, "", 0);
        loadImage(cover, jpn_video.thumbImageView);
        jpn_video.setOnCompletionListener(new JzvdStdPlayNext.CompletionListener() {
            @Override
            public void onPlayCompletion() {
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //播放完成
                    }
                }, 5000);
            }
        });
    }

    @Override
    public void getRealTiDataSuccess(RealTiEntity mRealTiEntity) {
    }

    /**
     * The result entity is not read. A successful save only posts NEXT_QUESTION with this
     * question's zero-based position so that an EventBus subscriber can advance.
     */
    @Override
    public void confirmRealTiAnswerSuccess(RightOrWrongNumEntity mRightOrWrongNumEntity) {
        EventBus.getDefault().post(new EventMessage(EventMessage.EventState.NEXT_QUESTION, questionType));
    }

    @Override
    public void collectOrCancelTiSuccess(int collectionNum) {
    }

    @Override
    public void clearOrRecordCardSuccess() {
    }

    @Override
    public void getPayDiscountSuccess(List<PayDiscountEntity> payDiscountEntityList) {
    }

    /**
     * Shows at most six comments. With nine, subList(0, 6) shows the first six and reveals the
     * divider and the "look more" link. An empty list shows the no-comment view. The link is only
     * ever made visible here.
     */
    @Override
    public void getCommentDataSuccess(List<CommentEntity> mCommentEntityList) {
        if (mCommentEntityList.size() > 0) {
            ll_no_comment.setVisibility(View.GONE);
            mRvUserComment.setVisibility(View.VISIBLE);
            if (mCommentEntityList.size() > 6) {
                mCommentAdapter.setNewInstance(mCommentEntityList.subList(0, 6));
                v_comment_line.setVisibility(View.VISIBLE);
                mTvLookMoreComment.setVisibility(View.VISIBLE);
            } else {
                mCommentAdapter.setNewInstance(mCommentEntityList);
                v_comment_line.setVisibility(View.GONE);
            }
        } else {
            ll_no_comment.setVisibility(View.VISIBLE);
            v_comment_line.setVisibility(View.GONE);
            mRvUserComment.setVisibility(View.GONE);
        }
    }

    @BindView(R.id.ll_video_teach)
    LinearLayout ll_video_teach;

    /**
     * An empty list hides the video block. The fling-listener check matters because
     * SnapHelper.attachToRecyclerView throws IllegalStateException when the RecyclerView already
     * has a different OnFlingListener, which a second result would otherwise cause.
     */
    @Override
    public void getVideoTeachDataSuccess(List<VideoTeachEntity> mVideoTeachEntityList) {
        if (mVideoTeachEntityList.size() == 0) {
            ll_video_teach.setVisibility(View.GONE);
        } else {
            ll_video_teach.setVisibility(View.VISIBLE);
            mAnalysisVideoAdapter.setNewInstance(mVideoTeachEntityList);
            if (mRvPlayVideo.getOnFlingListener() == null) {
                SnapHelper snapHelper = new LinearSnapHelper();
                snapHelper.attachToRecyclerView(mRvPlayVideo);
            }
        }
    }

    @Override
    public void buyVideoSuccess(View payLayout) {

    }

    @Override
    public void getShiJuanPageDataSuccess(ShiJuanPageEntity mShiJuanPageEntity) {

    }

    @Override
    public void getYearListDataSuccess(List<YearTiEntity> mYeatTiEntity) {

    }

    @Override
    public void commitExamPagerSuccess(CommitExamPaperEntity mCommitExamPaperEntity) {

    }

    @Override
    public void getExamPaperRankSuccess(ExamRankEntity mExamRankEntity) {

    }

    @Override
    public void getExamPagerQuestionSuccess(List<ExamQuestionEntity> mExamQuestionEntityList) {
    }

    @Override
    public void getExamPaperRecordPosition(int questionNums) {
    }

    @Override
    public void getExamPaperAnswerCardSuccess(AnswerCardEntity mAnswerCardEntity) {
    }

    @Override
    public void getChapterRecordDetailSuccess(ChapterDoRecordEntity mChapterDoRecordEntity) {
    }

    @Override
    public void getComboDataSuccess(ComboEntity mComboEntityList) {
    }

    /**
     * payType 1 runs PayTask.payV2 on a new thread, because that call blocks until payment
     * finishes, and passes the result map to mHandler for the main thread. payType 2 fills a
     * PayReq from the same entity and sends it through iwxapi from a new thread.
     */
    @Override
    public void getAppParamSuccess(PayParamEntity payParamEntity) {
        if (payType == 1) {
            Log.i("msg", payParamEntity.getAlipay());
            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    PayTask alipay = new PayTask(getActivity());
                    Map<String, String> result = alipay.payV2(payParamEntity.getAlipay(), true);
                    Log.i("msp", result.toString());
                    // The Message carries no what code. mHandler treats every message it gets as a
                    // payment result map.
                    Message msg = new Message();
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            };
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        } else if (payType == 2) {
            Runnable apiRunnable = new Runnable() {
                @Override
                public void run() {
                    PayReq request = new PayReq();
                    //应用ID
                    request.appId = payParamEntity.getAppId();
                    //商户号
                    request.partnerId = payParamEntity.getPartnerId();
                    //预支付订单号
                    request.prepayId = payParamEntity.getPrepayId();
                    request.packageValue = payParamEntity.getPackageValue();
                    //随机字符串
                    request.nonceStr = payParamEntity.getNonceStr();
                    //时间戳
                    request.timeStamp = payParamEntity.getTimeStamp();
                    //签名
                    request.sign = payParamEntity.getSign();
                    iwxapi.sendReq(request);
                }
            };
            Thread thread = new Thread(apiRunnable);
            thread.start();
        }
    }

    /**
     * Stored for popFindWrong, which uses it for the chips and to look up the submitted type at
     * correctPos.
     */
    @Override
    public void getCorrectTypeSuccess(List<String> correctTypeList) {
        mCorrectTypeList = correctTypeList;
    }

    /**
     * Switches the note area from "add" to display mode. It seeds mData and mPicEditor with the
     * same existing image URLs, so UriAdapter can treat indices below mPicEditor.size() as server
     * images and later ones as new picks in mDataPath.
     */
    @Override
    public void getQuestionNoteSuccess(QuestionNotesEntity mQuestionNotesEntity) {
        this.mQuestionNotesEntity = mQuestionNotesEntity;
        ll_add_note.setVisibility(View.GONE);
        tv_note_content.setVisibility(View.VISIBLE);
        rv_note_pic.setVisibility(View.VISIBLE);
        tv_edit_note.setVisibility(View.VISIBLE);
        tv_note_content.setText(mQuestionNotesEntity.getContent());
        mNotePicAdapter.setNewInstance(StringToListUtil.strToList(mQuestionNotesEntity.getImages()));
        noteId = mQuestionNotesEntity.getId();
        mData.clear();
        mPicEditor.clear();
        if (mQuestionNotesEntity.getImages() != null && !TextUtils.isEmpty(mQuestionNotesEntity.getImages())) {
            mData.addAll(StringToListUtil.strToList(mQuestionNotesEntity.getImages()));
            mPicEditor.addAll(StringToListUtil.strToList(mQuestionNotesEntity.getImages()));
        }
    }

    @Override
    public void promptBuyPointSuccess() {

    }

    /**
     * Centred dialog showing the reading prompt layout, with bottom slide animations and no click
     * handling.
     */
    public void popReadingPrompt() {
        mAnyLayerDownloadUpload = AnyLayer.dialog(getActivity())
                .contentView(R.layout.pop_item_reading_prompt)
                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.CENTER)
                .contentAnimator(new Layer.AnimatorCreator() {
                    @Override
                    public Animator createInAnimator(@NonNull View target) {
                        return AnimatorHelper.createBottomInAnim(target);
                    }

                    @Override
                    public Animator createOutAnimator(@NonNull View target) {
                        return AnimatorHelper.createBottomOutAnim(target);
                    }
                })
                .onVisibleChangeListener(new Layer.OnVisibleChangeListener() {
                    @Override
                    public void onShow(Layer layer) {
                    }

                    @Override
                    public void onDismiss(Layer layer) {
                    }
                })
                .show();
    }

    /**
     * Reply rows reuse the comment layout. The reply button and nested list are hidden, the
     * divider is hidden on the last row, and only the thumb-up and reply-count taps are wired.
     */
    private class CommentReplyAdapter extends BaseQuickAdapter<CommentEntity.ReplyListBean, BaseViewHolder> {
        public CommentReplyAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder baseViewHolder, CommentEntity.ReplyListBean mResplayListBean) {
            //分别是圆角，评论内容，评论用户头像，评论用户姓名，我的ShapeText，
            //删除按钮的Linearlayout，点赞数量，点赞的按钮，评论的内容
            //广告图片的card，广告的图片，删除评论的文本按钮，回复文本控件，回复条数
            //回复的地区时间
            LinearLayout ll_comment_content = baseViewHolder.getView(R.id.ll_comment_content);
            TextView tv_jx = baseViewHolder.getView(R.id.tv_jx);
            ImageView iv_user_icon = baseViewHolder.getView(R.id.iv_user_icon);
            TextView tv_user_name = baseViewHolder.getView(R.id.tv_user_name);
            ShapeTextView stv_mine = baseViewHolder.getView(R.id.stv_mine);
            LinearLayout iv_delete_comment = baseViewHolder.getView(R.id.iv_delete_comment);
            TextView tv_thumb_num = baseViewHolder.getView(R.id.tv_thumb_num);
            ImageView iv_user_thumb = baseViewHolder.getView(R.id.iv_user_thumb);
            TextView tv_comment_content = baseViewHolder.getView(R.id.tv_comment_content);
            CardView cv_advertise_pic = baseViewHolder.getView(R.id.cv_advertise_pic);
            ImageView iv_advertise_pic = baseViewHolder.getView(R.id.iv_advertise_pic);
            TextView tv_delete = baseViewHolder.getView(R.id.tv_delete);
            TextView tv_reply = baseViewHolder.getView(R.id.tv_reply);
            TextView tv_reply_nums = baseViewHolder.getView(R.id.tv_reply_nums);
            TextView tv_reply_area_date = baseViewHolder.getView(R.id.tv_reply_area_date);
            RecyclerView rv_second_reply = baseViewHolder.getView(R.id.rv_second_reply);
            View v_line = baseViewHolder.getView(R.id.v_line);
            tv_reply.setVisibility(View.GONE);
            rv_second_reply.setVisibility(View.GONE);
            // Hides the divider under the last reply, comparing the adapter position with size −
            // 1.
            if (baseViewHolder.getAdapterPosition() == getData().size() - 1) {
                v_line.setVisibility(View.GONE);
            } else {
                v_line.setVisibility(View.VISIBLE);
            }
            tv_reply_area_date.setText(mResplayListBean.getCreateTime() + " " + mResplayListBean.getUserProvince());
            // Text sizes are base dp times the global scale, e.g. 14 × 1.2 = 16.8dp when the large
            // size is chosen.
            tv_jx.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10 * ConstantInfo.size);
            tv_user_name.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14 * ConstantInfo.size);
            tv_thumb_num.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14 * ConstantInfo.size);
            tv_comment_content.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14 * ConstantInfo.size);
            tv_delete.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14 * ConstantInfo.size);
            tv_reply.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11 * ConstantInfo.size);
            tv_reply_area_date.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11 * ConstantInfo.size);
            tv_reply_nums.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13 * ConstantInfo.size);
            if (mResplayListBean.isUserComment()) {
                stv_mine.setVisibility(View.VISIBLE);
                iv_delete_comment.setVisibility(View.VISIBLE);
            } else {
                stv_mine.setVisibility(View.GONE);
                iv_delete_comment.setVisibility(View.GONE);
            }
            tv_reply_nums.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(new Intent(getActivity(), QuestionAllCommentActivity.class).putExtra("position", baseViewHolder.getAdapterPosition())
                            .putExtra("questionId", questionId).putExtra("commentId", mResplayListBean.getId()));
                }
            });
            cv_advertise_pic.setVisibility(View.GONE);
            // With no avatar URL the pending Glide request is cleared and the drawable removed, so
            // a recycled row does not keep the previous user's picture.
            if (mResplayListBean.getUserIcon() != null && !TextUtils.isEmpty(mResplayListBean.getUserIcon())) {
                loadImage(mResplayListBean.getUserIcon(), iv_user_icon);
            } else {
                GlideApp.with(getActivity()).clear(iv_user_icon);
                iv_user_icon.setImageDrawable(null);
            }
            tv_user_name.setText(mResplayListBean.getUserName());
            iv_user_thumb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mRealTiPresenter.thumbQuestionComment(mResplayListBean.getId(), questionId);
                }
            });
            if (mResplayListBean.isThumbUpEd()) {
                iv_user_thumb.setBackgroundResource(R.mipmap.btn_dz_xz);
            } else {
                iv_user_thumb.setBackgroundResource(R.mipmap.comment_thumb_icon);
            }
            tv_thumb_num.setText(mResplayListBean.getThumbUp() + "");
            tv_comment_content.setText(mResplayListBean.getContent());
        }
    }

    /**
     * Each bind creates a fresh nested reply adapter for the row. getReplyList() must be non-null
     * because its size decides whether "view N replies" shows, e.g. "查看3条回复" for three replies.
     */
    private class CommentAdapter extends BaseQuickAdapter<CommentEntity, BaseViewHolder> {
        public CommentAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder baseViewHolder, CommentEntity mCommentEntity) {
            //分别是圆角，评论内容，评论用户头像，评论用户姓名，我的ShapeText，
            //删除按钮的Linearlayout，点赞数量，点赞的按钮，评论的内容
            //广告图片的card，广告的图片，删除评论的文本按钮，回复文本控件，回复条数
            //回复的地区时间
            LinearLayout ll_comment_content = baseViewHolder.getView(R.id.ll_comment_content);
            TextView tv_jx = baseViewHolder.getView(R.id.tv_jx);
            ImageView iv_user_icon = baseViewHolder.getView(R.id.iv_user_icon);
            TextView tv_user_name = baseViewHolder.getView(R.id.tv_user_name);
            ShapeTextView stv_mine = baseViewHolder.getView(R.id.stv_mine);
            LinearLayout iv_delete_comment = baseViewHolder.getView(R.id.iv_delete_comment);
            TextView tv_thumb_num = baseViewHolder.getView(R.id.tv_thumb_num);
            ImageView iv_user_thumb = baseViewHolder.getView(R.id.iv_user_thumb);
            TextView tv_comment_content = baseViewHolder.getView(R.id.tv_comment_content);
            CardView cv_advertise_pic = baseViewHolder.getView(R.id.cv_advertise_pic);
            ImageView iv_advertise_pic = baseViewHolder.getView(R.id.iv_advertise_pic);
            TextView tv_delete = baseViewHolder.getView(R.id.tv_delete);
            TextView tv_reply = baseViewHolder.getView(R.id.tv_reply);
            TextView tv_reply_nums = baseViewHolder.getView(R.id.tv_reply_nums);
            TextView tv_reply_area_date = baseViewHolder.getView(R.id.tv_reply_area_date);
            RecyclerView rv_second_reply = baseViewHolder.getView(R.id.rv_second_reply);
            rv_second_reply.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
            CommentReplyAdapter mCommentReplyAdapter = new CommentReplyAdapter(R.layout.item_user_comment);
            rv_second_reply.setAdapter(mCommentReplyAdapter);
            mCommentReplyAdapter.setNewInstance(mCommentEntity.getReplyList());
            if (mCommentEntity.getReplyList().size() == 0) {
                tv_reply_nums.setVisibility(View.GONE);
            } else {
                tv_reply_nums.setVisibility(View.VISIBLE);
                tv_reply_nums.setText("查看" + mCommentEntity.getReplyList().size() + "条回复");
            }
            tv_reply_area_date.setText(mCommentEntity.getCreateTime() + " " + mCommentEntity.getUserProvince());
            tv_jx.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10 * ConstantInfo.size);
            tv_user_name.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14 * ConstantInfo.size);
            tv_thumb_num.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14 * ConstantInfo.size);
            tv_comment_content.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14 * ConstantInfo.size);
            tv_delete.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14 * ConstantInfo.size);
            tv_reply.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11 * ConstantInfo.size);
            tv_reply_area_date.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11 * ConstantInfo.size);
            tv_reply_nums.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13 * ConstantInfo.size);
            //不开启回复
            if (ConstantInfo.isQuestionComment == 4) {
                tv_reply.setVisibility(View.GONE);
            } else {
                tv_reply.setVisibility(View.VISIBLE);
            }
            // The target comment id goes into the shared commentId field before the dialog opens.
            // mOnClickSend reads that field, so the reply always goes to the comment whose button
            // was pressed last.
            tv_reply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    commentId = mCommentEntity.getId();
                    mFeedCommentDialog = new FeedCommentDialog(getActivity(), dialogStatusListener, mOnClickSend);
                    mFeedCommentDialog.show();
                }
            });
            tv_reply_nums.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(new Intent(getActivity(), QuestionAllCommentActivity.class).putExtra("position", baseViewHolder.getAdapterPosition())
                            .putExtra("questionId", questionId).putExtra("commentId", mCommentEntity.getId()));
                }
            });
            // An advertisement entry replaces the whole comment body with its image card.
            if (mCommentEntity.getAdvertise() == null) {
                ll_comment_content.setVisibility(View.VISIBLE);
                cv_advertise_pic.setVisibility(View.GONE);
            } else {
                ll_comment_content.setVisibility(View.GONE);
                cv_advertise_pic.setVisibility(View.VISIBLE);
                loadImage(mCommentEntity.getAdvertise().getImage(), iv_advertise_pic);
            }
            // Ad taps go by getLinkTo(): 1 opens rich text as type 3, 4 as type 2, 6 launches a
            // mini program with the content as userName and the url as path, and 3 does nothing. A
            // null content skips every branch.
            cv_advertise_pic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mCommentEntity.getAdvertise().getContent() != null) {
                        if (mCommentEntity.getAdvertise().getLinkTo() == 1) {
                            startActivityForResult(new Intent(getActivity(), CommonRichTextActivity.class)
                                    .putExtra("type", 3).putExtra("title", mCommentEntity.getAdvertise().getTitle()).putExtra("rich", mCommentEntity.getAdvertise().getContent()), 100);
                        } else if (mCommentEntity.getAdvertise().getLinkTo() == 4) {
                            startActivityForResult(new Intent(getActivity(), CommonRichTextActivity.class)
                                    .putExtra("type", 2).putExtra("title", mCommentEntity.getAdvertise().getTitle()).putExtra("rich", mCommentEntity.getAdvertise().getContent()), 100);
                        } else if (mCommentEntity.getAdvertise().getLinkTo() == 3) {

                        } else if (mCommentEntity.getAdvertise().getLinkTo() == 6) {
                            IWXAPI api = WXAPIFactory.createWXAPI(MyApplication.getContext(), ConstantInfo.APP_ID);
                            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                            req.userName = mCommentEntity.getAdvertise().getContent();
                            req.path = mCommentEntity.getAdvertise().getUrl();
                            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
                            api.sendReq(req);
                        }
                    }
                }
            });
            if (mCommentEntity.getUserIcon() != null && !TextUtils.isEmpty(mCommentEntity.getUserIcon())) {
                loadImage(mCommentEntity.getUserIcon(), iv_user_icon);
            } else {
                GlideApp.with(getActivity()).clear(iv_user_icon);
                iv_user_icon.setImageDrawable(null);
            }
            tv_user_name.setText(mCommentEntity.getUserName());
            if (mCommentEntity.isIsUserComment()) {
                stv_mine.setVisibility(View.VISIBLE);
                iv_delete_comment.setVisibility(View.VISIBLE);
            } else {
                stv_mine.setVisibility(View.GONE);
                iv_delete_comment.setVisibility(View.GONE);
            }
            iv_delete_comment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mRealTiPresenter.deleteQuestionMyComment(questionId, mCommentEntity.getId());
                }
            });
            iv_user_thumb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mRealTiPresenter.thumbQuestionComment(mCommentEntity.getId(), questionId);
                }
            });
            if (mCommentEntity.isThumbUpEd()) {
                iv_user_thumb.setBackgroundResource(R.mipmap.btn_dz_xz);
            } else {
                iv_user_thumb.setBackgroundResource(R.mipmap.comment_thumb_icon);
            }
            tv_thumb_num.setText(mCommentEntity.getThumbUp() + "");
            tv_comment_content.setText(mCommentEntity.getContent());
        }
    }

    /**
     * Single-choice chips for correction types. A tap stores its position in correctPos and
     * redraws every row, so only that chip is highlighted. correctPos starts at 0, so the first
     * type is both highlighted and submitted if the user never taps.
     */
    private class FindWrongAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public FindWrongAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder baseViewHolder, String readingEntity) {
            TextView tv_wrong_type = baseViewHolder.getView(R.id.tv_wrong_type);
            ShapeLinearLayout sll_select_back = baseViewHolder.getView(R.id.sll_select_back);
            tv_wrong_type.setText(readingEntity);
            if (correctPos == baseViewHolder.getAdapterPosition()) {
                sll_select_back.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.orange_one)).into(sll_select_back);
                tv_wrong_type.setTextColor(getResources().getColor(R.color.white));
            } else {
                sll_select_back.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.background_color)).into(sll_select_back);
                tv_wrong_type.setTextColor(getResources().getColor(R.color.textColor));
            }
            baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    correctPos = baseViewHolder.getAdapterPosition();
                    notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * Tapping a note image opens the browser at that index over the adapter's own list. The cast
     * requires the backing list to be an ArrayList.
     */
    private class NotePicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public NotePicAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder baseViewHolder, String picUrl) {
            ImageView iv_analysis_pic = baseViewHolder.getView(R.id.iv_analysis_pic);
            loadImage(picUrl, iv_analysis_pic);
            baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MNImageBrowser.with(mContext)
                            .setCurrentPosition(baseViewHolder.getAdapterPosition())
                            .setImageEngine(new GlideImageEngine())
                            .setImageList((ArrayList<String>) getData())
                            .show(iv_analysis_pic);
                }
            });
        }
    }

    /**
     * Same image-row behaviour as NotePicAdapter, used for the analysis pictures.
     */
    private class QuestionAnalysisPicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public QuestionAnalysisPicAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder baseViewHolder, String picUrl) {
            ImageView iv_analysis_pic = baseViewHolder.getView(R.id.iv_analysis_pic);
            loadImage(picUrl, iv_analysis_pic);
            baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MNImageBrowser.with(mContext)
                            .setCurrentPosition(baseViewHolder.getAdapterPosition())
                            .setImageEngine(new GlideImageEngine())
                            .setImageList((ArrayList<String>) getData())
                            .show(iv_analysis_pic);
                }
            });
        }
    }

    /**
     * Same image-row behaviour, used for pictures attached to the question title.
     */
    private class QuestionPicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public QuestionPicAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder baseViewHolder, String picUrl) {
            ImageView iv_analysis_pic = baseViewHolder.getView(R.id.iv_analysis_pic);
            loadImage(picUrl, iv_analysis_pic);
            baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MNImageBrowser.with(mContext)
                            .setCurrentPosition(baseViewHolder.getAdapterPosition())
                            .setImageEngine(new GlideImageEngine())
                            .setImageList((ArrayList<String>) getData())
                            .show(iv_analysis_pic);
                }
            });
        }
    }

    /**
     * releaseAllVideos runs before each bind, so any playing video stops whenever a new card is
     * bound during scrolling. The jpn_video field keeps only the last bound player.
     */
    private class AnalysisVideoAdapter extends BaseQuickAdapter<VideoTeachEntity, BaseViewHolder> {
        public AnalysisVideoAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder baseViewHolder, VideoTeachEntity videoEntity) {
            jpn_video = baseViewHolder.getView(R.id.jpn_video);
            View v_video = baseViewHolder.getView(R.id.v_video);
            Jzvd.releaseAllVideos();
            initVideo(videoEntity.getUrl(), videoEntity.getThumbnail(), jpn_video);
        }
    }

    private JzvdStdPlayNext jpn_video;

    /**
     * Rows hold "1" or "0" strings. When questionType is 1 a tap makes the tapped row the only
     * "1". Otherwise the tapped row toggles. With [0,1,0,0] and questionType 1, tapping index 2
     * gives [0,0,1,0]. Only the first four rows get A–D labels.
     */
    private class SelectReadingAnswerAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public SelectReadingAnswerAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder baseViewHolder, String selectState) {
            ShapeLinearLayout sll_select_back = baseViewHolder.getView(R.id.sll_select_back);
            TextView tv_indicator = baseViewHolder.getView(R.id.tv_indicator);
            TextView tv_select_title = baseViewHolder.getView(R.id.tv_select_title);
            //"1"为选中，"0"为未选中
            if (selectState.equals("1")) {
                sll_select_back.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.select_answer_back_true)).into(sll_select_back);
                tv_indicator.setTextColor(getResources().getColor(R.color.select_answer_text_true));
                tv_select_title.setTextColor(getResources().getColor(R.color.select_answer_text_true));
            } else {
                sll_select_back.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.select_answer_back_false)).into(sll_select_back);
                tv_indicator.setTextColor(getResources().getColor(R.color.select_answer_text_false));
                tv_select_title.setTextColor(getResources().getColor(R.color.select_answer_text_false));
            }
            if (baseViewHolder.getAdapterPosition() == 0) {
                tv_indicator.setText("A.");
            } else if (baseViewHolder.getAdapterPosition() == 1) {
                tv_indicator.setText("B.");
            } else if (baseViewHolder.getAdapterPosition() == 2) {
                tv_indicator.setText("C.");
            } else if (baseViewHolder.getAdapterPosition() == 3) {
                tv_indicator.setText("D.");
            }
            baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (questionType == 1) {
                        for (int i = 0; i < getData().size(); i++) {
                            if (i == baseViewHolder.getAdapterPosition()) {
                                getData().set(baseViewHolder.getAdapterPosition(), "1");
                            } else {
                                getData().set(i, "0");
                            }
                        }
                    } else if (selectState.equals("0")) {
                        getData().set(baseViewHolder.getAdapterPosition(), "1");
                    } else {
                        getData().set(baseViewHolder.getAdapterPosition(), "0");
                    }
                    notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * Each reading card builds a new nested option list of four "0" entries, so any choice made on
     * a card is reset when the card is bound again.
     */
    private class SelectFirstReadingAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public SelectFirstReadingAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder baseViewHolder, String RadingEntity) {
            TextView tv_title = baseViewHolder.getView(R.id.tv_title);
            RecyclerView rv_answer_select = baseViewHolder.getView(R.id.rv_answer_select);
            LinearLayoutManager mUserManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
            rv_answer_select.setLayoutManager(mUserManager);
            SelectReadingAnswerAdapter mSelectReadingAdapter = new SelectReadingAnswerAdapter(R.layout.item_select_answer);
            rv_answer_select.setAdapter(mSelectReadingAdapter);
            List<String> testData = new ArrayList<>();
            testData.add("0");
            testData.add("0");
            testData.add("0");
            testData.add("0");
            mSelectReadingAdapter.setNewInstance(testData);
        }
    }

    /**
     * 文字选项
     */
    private class SelectAnswerAdapter extends BaseQuickAdapter<ExamQuestionEntity.OptionListBean, BaseViewHolder> {
        public SelectAnswerAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder baseViewHolder, ExamQuestionEntity.OptionListBean selectAnswerEntity) {
            ShapeLinearLayout sll_select_back = baseViewHolder.getView(R.id.sll_select_back);
            TextView tv_indicator = baseViewHolder.getView(R.id.tv_indicator);
            TextView tv_select_title = baseViewHolder.getView(R.id.tv_select_title);
            tv_indicator.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16 * ConstantInfo.size);
            tv_select_title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16 * ConstantInfo.size);
            // True/false options show their content as the indicator and leave the title empty.
            // Other options show "title." plus the content, e.g. "B." and the option text.
            if (selectAnswerEntity.getContent().equals("正确") || selectAnswerEntity.getContent().equals("错误")) {
                tv_indicator.setText(selectAnswerEntity.getContent());
                tv_select_title.setText("");
            } else {
                tv_indicator.setText(selectAnswerEntity.getTitle() + ".");
                tv_select_title.setText(selectAnswerEntity.getContent());
            }
            // A long press toggles between excluded and normal. A selected option is left
            // unchanged, and returning true stops the long press from also firing a click.
            baseViewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    //长按切换排除状态，已选中的选项不能排除
                    if (selectAnswerEntity.getSelectAnswer() != 3) {
                        if (selectAnswerEntity.getSelectAnswer() != 1) {
                            selectAnswerEntity.setSelectAnswer(3);
                            notifyDataSetChanged();
                        }
                    } else {
                        selectAnswerEntity.setSelectAnswer(0);
                        notifyDataSetChanged();
                    }
                    return true;
                }
            });
            baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //解析界面或不可作答时不响应点击
                    if (isAnalysis || isNoAnswer) {
                        return;
                    }
                    // Tapping an excluded option shows a toast and breaks on the first pass.
                    // Otherwise the tapped option becomes 1 and is submitted at once, and all
                    // other options are reset to 0. Single choice submits the title (e.g. "C");
                    // true/false submits the content text.
                    if (mExamQuestionEntity.getType().getValue() == 0 || mExamQuestionEntity.getType().getValue() == 2) {
                        mAnswerList.clear();
                        for (int i = 0; i < getData().size(); i++) {
                            if (selectAnswerEntity.getSelectAnswer() != 3) {
                                if (i == baseViewHolder.getAdapterPosition()) {
                                    selectAnswerEntity.setSelectAnswer(1);
                                    //单选提交选项标题，判断题提交选项内容
                                    if (mExamQuestionEntity.getType().getValue() == 0) {
                                        mRealTiPresenter.confirmAnswer(objectId, questionId, questionType, sourceType, selectAnswerEntity.getTitle(), mockId);
                                    } else {
                                        mRealTiPresenter.confirmAnswer(objectId, questionId, questionType, sourceType, selectAnswerEntity.getContent(), mockId);
                                    }
                                } else {
                                    getData().get(i).setSelectAnswer(0);
                                }
                            } else {
                                ToastUtil.showToast("该选项已经被排除，不能点击！");
                                break;
                            }
                        }
                    } else if (mExamQuestionEntity.getType().getValue() == 1) {
                        if (selectAnswerEntity.getSelectAnswer() == 0) {
                            selectAnswerEntity.setSelectAnswer(1);
                            mAnswerList.add(selectAnswerEntity.getTitle());
                        } else {
                            selectAnswerEntity.setSelectAnswer(0);
                            mAnswerList.remove(selectAnswerEntity.getTitle());
                        }
                    }
                    notifyDataSetChanged();
                }
            });
            // Analysis mode paints every option neutral. The saved-answer pass below then repaints
            // the options the user chose.
            if (isAnalysis) {
                sll_select_back.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.normal_no_select)).into(sll_select_back);
                tv_indicator.setTextColor(getResources().getColor(R.color.select_answer_text_false));
                tv_select_title.setTextColor(getResources().getColor(R.color.select_answer_text_false));
            } else {
                if (selectAnswerEntity.getSelectAnswer() == 1) {
                    //确认答案
                    sll_select_back.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.select_no_confirm)).into(sll_select_back);
                    tv_indicator.setTextColor(getResources().getColor(R.color.select_answer_text_true));
                    tv_select_title.setTextColor(getResources().getColor(R.color.select_answer_text_true));
                } else if (selectAnswerEntity.getSelectAnswer() == 3) {
                    sll_select_back.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.select_remove)).into(sll_select_back);
                    tv_indicator.setTextColor(getResources().getColor(R.color.textColorTwo));
                    tv_select_title.setTextColor(getResources().getColor(R.color.textColorTwo));
                    //设置中划线
                    tv_select_title.setPaintFlags(tv_select_title.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    tv_indicator.setPaintFlags(tv_indicator.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                } else {
                    sll_select_back.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.normal_no_select)).into(sll_select_back);
                    tv_indicator.setTextColor(getResources().getColor(R.color.select_answer_text_false));
                    tv_select_title.setTextColor(getResources().getColor(R.color.select_answer_text_false));
                    tv_select_title.setPaintFlags(tv_select_title.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
                    tv_indicator.setPaintFlags(tv_indicator.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
                }
            }
            // Repaints from the saved answer. True/false options compare their content, and each
            // non-matching entry repaints them neutral. Other options compare their title: with
            // saved entries A and C, the options titled A and C are highlighted.
            if (userAnswerList.size() > 0) {
                for (int i = 0; i < userAnswerList.size(); i++) {
                    if (selectAnswerEntity.getContent().equals("正确") || selectAnswerEntity.getContent().equals("错误")) {
                        if (selectAnswerEntity.getContent().equals(userAnswerList.get(i))) {
                            sll_select_back.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.select_no_confirm)).into(sll_select_back);
                            tv_indicator.setTextColor(getResources().getColor(R.color.select_answer_text_true));
                            tv_select_title.setTextColor(getResources().getColor(R.color.select_answer_text_true));
                        } else {
                            sll_select_back.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.select_answer_back_false)).into(sll_select_back);
                            tv_indicator.setTextColor(getResources().getColor(R.color.select_answer_text_false));
                            tv_select_title.setTextColor(getResources().getColor(R.color.select_answer_text_false));
                        }
                    } else {
                        if (selectAnswerEntity.getTitle().equals(userAnswerList.get(i))) {
                            Log.i("userAnswer", "" + userAnswerList.size() + baseViewHolder.getAdapterPosition());
                            sll_select_back.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.select_no_confirm)).into(sll_select_back);
                            tv_indicator.setTextColor(getResources().getColor(R.color.select_answer_text_true));
                            tv_select_title.setTextColor(getResources().getColor(R.color.select_answer_text_true));
                        }
                    }
                }
            }
        }
    }

    /**
     * 图片选项
     */
    private class SelectPicAnswerAdapter extends BaseQuickAdapter<ExamQuestionEntity.OptionListBean, BaseViewHolder> {
        public SelectPicAnswerAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder baseViewHolder, ExamQuestionEntity.OptionListBean selectAnswerEntity) {
            ShapeLinearLayout sll_select_back = baseViewHolder.getView(R.id.sll_select_back);
            TextView tv_indicator = baseViewHolder.getView(R.id.tv_indicator);
            ImageFilterView ifv_pic_select = baseViewHolder.getView(R.id.ifv_pic_select);
            LinearLayout ll_add_svg = baseViewHolder.getView(R.id.ll_add_svg);
            ImageView iv_svg = baseViewHolder.getView(R.id.iv_svg);
            //svg图片单独加载
            if (selectAnswerEntity.getContent().contains("svg")) {
                ifv_pic_select.setVisibility(View.GONE);
                iv_svg.setVisibility(View.VISIBLE);
                GlideApp.with(getActivity())
                        .as(PictureDrawable.class)
                        .listener(new SvgSoftwareLayerSetter())
                        .centerCrop()
                        .load(selectAnswerEntity.getContent())
                        .into(iv_svg);
            } else {
                ifv_pic_select.setVisibility(View.VISIBLE);
                iv_svg.setVisibility(View.GONE);
                loadImage(selectAnswerEntity.getContent(), ifv_pic_select);
            }
            tv_indicator.setText(selectAnswerEntity.getTitle());
            tv_indicator.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16 * ConstantInfo.size);
            baseViewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    //长按切换排除状态，已选中的选项不能排除
                    if (selectAnswerEntity.getSelectAnswer() != 3) {
                        if (selectAnswerEntity.getSelectAnswer() != 1) {
                            selectAnswerEntity.setSelectAnswer(3);
                            notifyDataSetChanged();
                        }
                    } else {
                        selectAnswerEntity.setSelectAnswer(0);
                        notifyDataSetChanged();
                    }
                    return true;
                }
            });
            baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //解析界面或不可作答时不响应点击
                    if (isAnalysis || isNoAnswer) {
                        return;
                    }
                    if (mExamQuestionEntity.getType().getValue() == 0 || mExamQuestionEntity.getType().getValue() == 2) {
                        mAnswerList.clear();
                        for (int i = 0; i < getData().size(); i++) {
                            if (selectAnswerEntity.getSelectAnswer() != 3) {
                                if (i == baseViewHolder.getAdapterPosition()) {
                                    selectAnswerEntity.setSelectAnswer(1);
                                    //单选提交选项标题，判断题提交选项内容
                                    if (mExamQuestionEntity.getType().getValue() == 0) {
                                        mRealTiPresenter.confirmAnswer(objectId, questionId, questionType, sourceType, selectAnswerEntity.getTitle(), mockId);
                                    } else {
                                        mRealTiPresenter.confirmAnswer(objectId, questionId, questionType, sourceType, selectAnswerEntity.getContent(), mockId);
                                    }
                                } else {
                                    getData().get(i).setSelectAnswer(0);
                                }
                            } else {
                                ToastUtil.showToast("该选项已经被排除，不能点击！");
                                break;
                            }
                        }
                    } else if (mExamQuestionEntity.getType().getValue() == 1) {
                        if (selectAnswerEntity.getSelectAnswer() != 3) {
                            if (selectAnswerEntity.getSelectAnswer() == 0) {
                                selectAnswerEntity.setSelectAnswer(1);
                                mAnswerList.add(selectAnswerEntity.getTitle());
                            } else {
                                selectAnswerEntity.setSelectAnswer(0);
                                mAnswerList.remove(selectAnswerEntity.getTitle());
                            }
                        } else {
                            ToastUtil.showToast("该选项已经被排除，不能选中！");
                        }
                    }
                    notifyDataSetChanged();
                }
            });
            // Only the indicator text changes colour here; the picture itself is never tinted.
            if (isAnalysis) {
                tv_indicator.setTextColor(getResources().getColor(R.color.select_answer_text_false));
            } else {
                if (selectAnswerEntity.getSelectAnswer() == 1) {
                    tv_indicator.setTextColor(getResources().getColor(R.color.select_answer_text_true));
                } else if (selectAnswerEntity.getSelectAnswer() == 3) {
                    tv_indicator.setTextColor(getResources().getColor(R.color.textColorTwo));
                    //设置中划线
                    tv_indicator.setPaintFlags(tv_indicator.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                } else {
                    tv_indicator.setTextColor(getResources().getColor(R.color.select_answer_text_false));
                    tv_indicator.setPaintFlags(tv_indicator.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
                }
            }
            if (userAnswerList.size() > 0) {
                for (int i = 0; i < userAnswerList.size(); i++) {
                    if (selectAnswerEntity.getContent().equals("正确") || selectAnswerEntity.getContent().equals("错误")) {
                        if (selectAnswerEntity.getContent().equals(userAnswerList.get(i))) {
                            tv_indicator.setTextColor(getResources().getColor(R.color.select_answer_text_true));
                        } else {
                            tv_indicator.setTextColor(getResources().getColor(R.color.select_answer_text_false));
                        }
                    } else {
                        if (selectAnswerEntity.getTitle().equals(userAnswerList.get(i))) {
                            Log.i("userAnswer", "" + userAnswerList.size() + baseViewHolder.getAdapterPosition());
                            tv_indicator.setTextColor(getResources().getColor(R.color.select_answer_text_true));
                        }
                    }
                }
            }
        }
    }

    /**
     * Index of the highlighted correction type, shared by FindWrongAdapter and the correction
     * popup's submit handler.
     */
    private int correctPos;

    /**
     * Grid adapter over mData for the correction and note popups. In note mode it counts one extra
     * add cell while fewer than nine images exist: 3 images give 4 cells, 9 give 9. In correction
     * mode the count equals mData.size().
     */
    private class UriAdapter extends BaseAdapter {
        private GlideUtil mGlideUtil = new GlideUtil();

        public UriAdapter() {
        }

        public void setData() {
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            if (isAddNote) {
                if (mData.size() < 9) {
                    return mData != null ? mData.size() + 1 : 0;
                } else {
                    return mData != null ? mData.size() : 0;
                }
            } else {
                return mData.size();
            }
        }

        @Override
        public Object getItem(int position) {
            return mData.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new view is inflated for every position without reusing convertView, so each call
            // builds fresh click handlers.
            ViewHolder holder = new ViewHolder();
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_grid_picture, null);
            holder.imgUrl = view.findViewById(R.id.img_url);
            holder.deleteImg = view.findViewById(R.id.delete_picture);
            // Positions at or past mData.size() are the add cell, which gets the add icon and no
            // delete button.
            if (position < mData.size()) {
                mGlideUtil.attach(holder.imgUrl)
                        .loadRectangleWithNull(mData.get(position), getActivity());
                Log.i("uri", mData.get(position));
            } else {
                holder.imgUrl.setImageResource(R.mipmap.add_real_ti_pic);
                holder.deleteImg.setVisibility(View.GONE);
            }
            // Server images occupy the first mPicEditor.size() slots and new picks follow in
            // mDataPath order. With 2 existing images and 3 picks, deleting position 3 removes
            // mData[3] and mDataPath[1].
            holder.deleteImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (position < mPicEditor.size()) {
                        mData.remove(position);
                        mPicEditor.remove(position);
                    } else {
                        mData.remove(position);
                        mDataPath.remove(position - mPicEditor.size());
                    }
                    notifyDataSetChanged();
                }
            });
            if (position < mData.size()) {
                holder.imgUrl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MNImageBrowser.with(getActivity())
                                .setCurrentPosition(position)
                                .setImageEngine(new GlideImageEngine())
                                .setImageList((ArrayList<String>) mData)
                                .show(holder.imgUrl);
                    }
                });
            }

            return view;
        }

        class ViewHolder {
            ImageView imgUrl;
            ImageView deleteImg;
        }

    }

    /**
     * Local paths picked in this popup session. These are the files that get uploaded.
     */
    private List<String> mDataPath;
    /**
     * Server image URLs of the existing note that are still kept. The note save handler joins
     * them, or sends them alongside new uploads.
     */
    private List<String> mPicEditor;

    /**
     * 从相册选择图片
     */
    public void SelectUpdatePic() {
        // Picks images in multiple selection mode, up to 9 in the grid in total, shown three per
        // row. Only files above 100 KB are compressed, and the result comes back under request
        // code 188.
        PictureSelector.create(SingleTrueTiFragment.this)
                .openGallery(PictureMimeType.ofImage())
                .imageSpanCount(3)
                .loadImageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(9 - mData.size())
                .minSelectNum(1)
                .selectionMode(2)
                .isEnableCrop(false)
                .isCompress(true)
                .isPreviewImage(true)
                .minimumCompressSize(100)
                .isDragFrame(false)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    private UriAdapter mUriAdapter;
    /**
     * A RESULT_OK picker result appends each compressed path to both mDataPath (for upload) and
     * mData (for display), then redraws the grid through mUriAdapter, which a popup must have
     * created. Request 190 with result 191 reloads the videos, and request 111 with result 112
     * reloads the note.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    for (int i = 0; i < selectList.size(); i++) {
                        String path = selectList.get(i).getCompressPath();
                        Log.i("path123", path);
                        mDataPath.add(path);
                        mData.add(path);
                    }
                    mUriAdapter.setData();
                    break;
            }
        } else if (requestCode == 190 && resultCode == 191) {
            mRealTiPresenter.getVideoTeachData(questionId);
        } else if (requestCode == 111 && resultCode == 112) {
            mRealTiPresenter.getQuestionNote(questionId);
        }
    }

    /**
     * Bottom sheet for reporting an error in the question. Each show resets the image lists and
     * builds a new grid adapter. Submit requires text, takes the type at correctPos, uploads
     * through updateWrongImages when images were picked and otherwise calls commitQuestionWrong
     * with an empty image string, then closes.
     */
    public void popFindWrong() {
        mAnyLayerFindWrong = AnyLayer.dialog(getActivity())
                .contentView(R.layout.pop_find_wrong)
                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.BOTTOM)
                .contentAnimator(new Layer.AnimatorCreator() {
                    @Override
                    public Animator createInAnimator(@NonNull View target) {
                        return AnimatorHelper.createBottomInAnim(target);
                    }

                    @Override
                    public Animator createOutAnimator(@NonNull View target) {
                        return AnimatorHelper.createBottomOutAnim(target);
                    }
                })
                .onVisibleChangeListener(new Layer.OnVisibleChangeListener() {
                    @Override
                    public void onShow(Layer layer) {
                        MyGridView gv_pic = (MyGridView) layer.getView(R.id.gv_pic);
                        RecyclerView rv_wrong_type = (RecyclerView) layer.getView(R.id.rv_wrong_type);
                        ShapeTextView stv_commit = layer.getView(R.id.stv_commit);
                        EditText edt_input_content = layer.getView(R.id.edt_input_content);
                        ImageView iv_close = layer.getView(R.id.iv_close);
                        TextView tv_text_num = layer.getView(R.id.tv_text_num);
                        ImageView iv_picture = layer.getView(R.id.iv_picture);
                        // Clearing on every show keeps images from an earlier note or report out
                        // of this report, and isAddNote false removes the add cell so picking goes
                        // through iv_picture.
                        isAddNote = false;
                        mDataPath.clear();
                        mData.clear();
                        mPicEditor.clear();
                        mUriAdapter = new UriAdapter();
                        //找茬类型
                        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(getActivity());
                        //方向 横向
                        layoutManager.setFlexDirection(FlexDirection.ROW);
                        //自动折行
                        layoutManager.setFlexWrap(FlexWrap.WRAP);
                        //交叉轴的对齐方式
                        layoutManager.setAlignItems(AlignItems.CENTER);
                        //主轴的对齐方式
                        layoutManager.setJustifyContent(JustifyContent.FLEX_START);
                        rv_wrong_type.setLayoutManager(layoutManager);
                        FindWrongAdapter mFindWrongAdapter = new FindWrongAdapter(R.layout.item_find_wrong_type);
                        rv_wrong_type.setAdapter(mFindWrongAdapter);
                        if (mCorrectTypeList != null) {
                            mFindWrongAdapter.setNewInstance(mCorrectTypeList);
                        }
                        gv_pic.setAdapter(mUriAdapter);
                        iv_picture.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                SelectUpdatePic();
                            }
                        });
                        stv_commit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String content = edt_input_content.getText().toString();
                                String infoType = "";
                                // If the types have not loaded, the report is sent with an empty
                                // type.
                                if (mCorrectTypeList != null) {
                                    infoType = mCorrectTypeList.get(correctPos);
                                }
                                if (TextUtils.isEmpty(content)) {
                                    ToastUtil.showToast("请输入纠错内容");
                                } else {
                                    if (mDataPath.size() > 0) {
                                        mRealTiPresenter.updateWrongImages(mDataPath, questionId, content, infoType);
                                    } else {
                                        mRealTiPresenter.commitQuestionWrong(questionId, content, infoType, "");
                                    }

                                    layer.dismiss();
                                }
                            }
                        });
                        // Live counter shown as length/200, e.g. "hello" shows "5/200". A toast
                        // appears when the text reaches exactly 200 characters.
                        edt_input_content.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                            }

                            @Override
                            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                            }

                            @Override
                            public void afterTextChanged(Editable editable) {
                                // 动态显示输入文本的长度
                                if (TextUtils.isEmpty(editable.toString())) {
                                    tv_text_num.setText("0/200");
                                } else {
                                    tv_text_num.setText(editable.toString().length() + "/200");
                                    if (editable.toString().length() == 200) {
                                        ToastUtil.showToast("最多输入200个字");
                                    }
                                }
                            }
                        });
                        iv_close.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                layer.dismiss();
                            }
                        });
                    }

                    @Override
                    public void onDismiss(Layer layer) {
                    }
                })
                .show();
    }

    private Layer mAnyLayerFindWrong;
    private Layer mAnyLayerExamPoint;

    /**
     * Centred dialog showing the exam point's title, content and key. It dereferences
     * getQuestionPoints() directly, relying on initData hiding both entry points when that is
     * null.
     */
    public void popExamPoint() {
        mAnyLayerExamPoint = AnyLayer.dialog(getActivity())
                .contentView(R.layout.pop_exam_point)
                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.CENTER)
                .contentAnimator(new Layer.AnimatorCreator() {
                    @Override
                    public Animator createInAnimator(@NonNull View target) {
                        return AnimatorHelper.createBottomInAnim(target);
                    }

                    @Override
                    public Animator createOutAnimator(@NonNull View target) {
                        return AnimatorHelper.createBottomOutAnim(target);
                    }
                })
                .onVisibleChangeListener(new Layer.OnVisibleChangeListener() {
                    @Override
                    public void onShow(Layer layer) {
                        TextView tv_exam_point_title = layer.getView(R.id.tv_exam_point_title);
                        TextView tv_exam_point_content = layer.getView(R.id.tv_exam_point_content);
                        TextView tv_kj = layer.getView(R.id.tv_kj);
                        ImageView iv_close = layer.getView(R.id.iv_close);
                        tv_exam_point_title.setText(mExamQuestionEntity.getQuestionPoints().getTitle());
                        tv_exam_point_content.setText(mExamQuestionEntity.getQuestionPoints().getContent());
                        tv_kj.setText(mExamQuestionEntity.getQuestionPoints().getKey());
                        iv_close.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                layer.dismiss();
                            }
                        });
                    }

                    @Override
                    public void onDismiss(Layer layer) {
                    }
                })
                .show();
    }

    private Layer mAnyLayerAddNotes;

    /**
     * Note editor sheet: type 1 shows the add title and any other value the edit title. Only
     * mDataPath is cleared, so existing note images in mData and mPicEditor stay in the grid, and
     * isAddNote adds the add cell.
     */
    public void addNotesPop(int type) {
        mAnyLayerAddNotes = AnyLayer.dialog(getActivity())
                .contentView(R.layout.pop_add_notes)
                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.BOTTOM)
                .contentAnimator(new Layer.AnimatorCreator() {
                    @Override
                    public Animator createInAnimator(@NonNull View target) {
                        return AnimatorHelper.createBottomInAnim(target);
                    }

                    @Override
                    public Animator createOutAnimator(@NonNull View target) {
                        return AnimatorHelper.createBottomOutAnim(target);
                    }
                })
                .onVisibleChangeListener(new Layer.OnVisibleChangeListener() {
                    @Override
                    public void onShow(Layer layer) {
                        TextView tv_note_title = layer.getView(R.id.tv_note_title);
                        MyGridView gv_pic = layer.getView(R.id.gv_pic);
                        ImageView iv_close = layer.getView(R.id.iv_close);
                        EditText edt_input_note = layer.getView(R.id.edt_input_note);
                        TextView tv_text_num = layer.getView(R.id.tv_text_num);
                        ShapeTextView stv_save = layer.getView(R.id.stv_save);
                        if (type == 1) {
                            tv_note_title.setText("添加笔记");
                        } else {
                            tv_note_title.setText("编辑笔记");
                        }
                        isAddNote = true;
                        mDataPath.clear();
                        mUriAdapter = new UriAdapter();
                        if (mQuestionNotesEntity != null) {
                            edt_input_note.setText(mQuestionNotesEntity.getContent());
                        }
                        gv_pic.setAdapter(mUriAdapter);
                        gv_pic.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                //判断点击的最后一个位置
                                if (position == mData.size()) {
                                    SelectUpdatePic();
                                }
                            }
                        });
                        iv_close.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                layer.dismiss();
                            }
                        });
                        stv_save.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String content = edt_input_note.getText().toString();
                                if (TextUtils.isEmpty(content)) {
                                    ToastUtil.showToast("请输入笔记内容");
                                } else {
                                    // With no new pictures the kept URLs are joined into image, or
                                    // "" when none are left, and writeNote is called. With new
                                    // pictures, updateNoteImages gets both the local paths and the
                                    // kept URLs. The scope id is mockId when non-zero, otherwise
                                    // objectId.
                                    if (mDataPath.size() == 0) {
                                        if (mPicEditor.size() > 0) {
                                            image = StringToListUtil.listToStr(mPicEditor);
                                        } else {
                                            image = "";
                                        }
                                        if (mockId != 0) {
                                            mRealTiPresenter.writeNote(image, questionId, content, 2, noteId, sourceType, mockId);
                                        } else {
                                            mRealTiPresenter.writeNote(image, questionId, content, 2, noteId, sourceType, objectId);
                                        }
                                    } else {
                                        if (mockId != 0) {
                                            mRealTiPresenter.updateNoteImages(mDataPath, questionId, content, noteId, mPicEditor, sourceType, mockId);
                                        } else {
                                            mRealTiPresenter.updateNoteImages(mDataPath, questionId, content, noteId, mPicEditor, sourceType, objectId);
                                        }
                                    }
                                    layer.dismiss();
                                }
                            }
                        });
                        edt_input_note.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                            }

                            @Override
                            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                            }

                            @Override
                            public void afterTextChanged(Editable editable) {
                                // 动态显示输入文本的长度
                                if (TextUtils.isEmpty(editable.toString())) {
                                    tv_text_num.setText("0/200");
                                } else {
                                    tv_text_num.setText(editable.toString().length() + "/200");
                                    if (editable.toString().length() == 200) {
                                        ToastUtil.showToast("最多输入200个字");
                                    }
                                }
                            }
                        });
                    }

                    @Override
                    public void onDismiss(Layer layer) {
                    }
                })
                .show();
    }

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the fragment. It
     * converts the PayTask result map into a PayResult and shows a success or failure toast.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            String resultInfo = payResult.getResult();
            String resultStatus = payResult.getResultStatus();
            // 判断resultStatus 为9000则代表支付成功
            if (TextUtils.equals(resultStatus, "9000")) {
                ToastUtil.showToast("支付成功");
            } else {
                ToastUtil.showToast("支付失败");
            }
        }
    };

    /**
     * Delivered on the main thread. TEXT_SIZE sets the global sizeType and scale, 1→0.8, 2→1.0,
     * 3→1.2, and any other value keeps the previous scale. It then rebuilds the whole screen
     * through initData.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMessage message) {
        switch (message.getState()) {
            case TEXT_SIZE:
                ConstantInfo.sizeType = (int) message.getObject();
                if (ConstantInfo.sizeType == 1) {
                    ConstantInfo.size = 0.8F;
                } else if (ConstantInfo.sizeType == 2) {
                    ConstantInfo.size = 1.0F;
                } else if (ConstantInfo.sizeType == 3) {
                    ConstantInfo.size = 1.2F;
                }
                // Re-running initData reapplies every text size and rebuilds the HTML pages. With
                // sizeType 3, 16dp option text becomes 19.2dp and the WebView font becomes 20px.
                initData();
                break;
            case IS_ADD_NOTE:
                // Stores whether comments should also be saved as notes; the comment box's IME
                // handler reads it.
                isCommentAddNote = (boolean) message.getObject();
                break;
        }
    }


    /**
     * Each view gets its base dp size times ConstantInfo.size, e.g. 13dp titles become 10.4dp at
     * scale 0.8.
     */
    private void textSetSize() {
        stv_single_mutli.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12 * ConstantInfo.size);
        stv_ydlj.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12 * ConstantInfo.size);
        mTvMutliTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13 * ConstantInfo.size);
        mStvSelectConfirmAnswer.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15 * ConstantInfo.size);
        mTvMutliDesc.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16 * ConstantInfo.size);
        stv_subject_tag.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12 * ConstantInfo.size);
        mTvSubjectiveTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13 * ConstantInfo.size);
        mTvSubjectiveDesc.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16 * ConstantInfo.size);
        mTvSubjectivePrompt.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13 * ConstantInfo.size);
        mStvCkAnswer.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14 * ConstantInfo.size);
        stv_my_answer.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14 * ConstantInfo.size);
        tv_xg_exam_point.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14 * ConstantInfo.size);
        mTvQuestionAnalysis.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14 * ConstantInfo.size);
        mTvAnalysisSource.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14 * ConstantInfo.size);
        mTvRightBite.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14 * ConstantInfo.size);
        mStvFindWrong.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14 * ConstantInfo.size);
        mTvLookMoreComment.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15 * ConstantInfo.size);
        mTvYdTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13 * ConstantInfo.size);
        mTvYdDesc.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16 * ConstantInfo.size);
        tv_recite_tmjx_subject.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16 * ConstantInfo.size);
        tv_plhd_size.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16 * ConstantInfo.size);
        tv_xgkd_size.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14 * ConstantInfo.size);
        tv_qzzql_size.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14 * ConstantInfo.size);
        tv_wdda_size.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14 * ConstantInfo.size);
        tv_ckda_size.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14 * ConstantInfo.size);
    }

    /**
     * Unregisters from EventBus before releasing every recorded WebView, so no TEXT_SIZE event can
     * run initData on a fragment being torn down.
     */
    @Override
    public void onDestroy() {
        unRegisterEvent();
        EasyWebViewUtil.release(mWebViews);
        commonWeb = null;
        Log.i("退出了", "" + commonWeb);

        super.onDestroy();
    }

    private FeedCommentDialog mFeedCommentDialog;
    /**
     * Id of the comment being replied to. It is written by the reply button and read by
     * mOnClickSend.
     */
    private int commentId;
    private Rect selectedItemRect = new Rect();
    /**
     * Reacts only to changes in the dialog's visibility; repeated reports of the same state return
     * early because lastVisibleStatue remembers the previous one.
     */
    private FeedCommentDialog.onDialogStatus dialogStatusListener = new FeedCommentDialog.onDialogStatus() {

        private boolean lastVisibleStatue = false;

        @Override
        public void onStatus(boolean visibleStatus, int softKeyboardHeight) {
            if (lastVisibleStatue == visibleStatus) {
                return;
            }
            lastVisibleStatue = visibleStatus;
            if (visibleStatus) {
                int softHeight = selectedItemRect.bottom;
            }
        }
    };

    /**
     * Empty reply text only shows a toast. Otherwise commentReply sends the content to the comment
     * stored in commentId.
     */
    private FeedCommentDialog.onClickSend mOnClickSend = new FeedCommentDialog.onClickSend() {
        @Override
        public void onCLickSendListener(String content) {
            Log.i("content", content);
            if (content.isEmpty()) {
                ToastUtil.showToast("请先输入回复内容吧！");
            } else {
                //回复评论
                mRealTiPresenter.commentReply(questionId, commentId, content, 0);
            }
        }
    };
}
