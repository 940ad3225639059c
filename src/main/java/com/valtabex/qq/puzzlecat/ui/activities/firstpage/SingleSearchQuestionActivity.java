/*
 * Shows one question passed in from a search result as the serializable "searchQuestion" extra, in
 * a read-only recite layout with its answer, analysis, images, knowledge point, teaching videos,
 * comments and the user's note. initData builds every view from that entity and asks a
 * RealTiPresenter for comments, videos, correction types and the note; each result comes back
 * through a RealTiView callback that fills an adapter or a section. Notes are edited in
 * AddNoteActivity, and returning with result 112 reloads them, while the correction and note
 * sheets share the mData, mPicEditor and mDataPath image lists with UriAdapter and the image
 * picker. A TEXT_SIZE event changes ConstantInfo.size and reruns initData, which first releases
 * the WebViews from the earlier run; onDestroy releases them too and onStop stops video. Payment
 * parameters start Alipay on a worker thread and post its result to mHandler, or send a WeChat
 * PayReq.
 */
package com.valtabex.qq.puzzlecat.ui.activities.firstpage;

import android.animation.Animator;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.PictureDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.alipay.sdk.app.PayTask;
import com.allen.library.shape.ShapeLinearLayout;
import com.allen.library.shape.ShapeRelativeLayout;
import com.allen.library.shape.ShapeTextView;
import com.valtabex.qq.puzzlecat.R;
import com.valtabex.qq.puzzlecat.base.BaseActivity;
import com.valtabex.qq.puzzlecat.constants.ConstantInfo;
import com.valtabex.qq.puzzlecat.constants.MyApplication;
import com.valtabex.qq.puzzlecat.service.model.AnswerCardEntity;
import com.valtabex.qq.puzzlecat.service.model.ChapterDoRecordEntity;
import com.valtabex.qq.puzzlecat.service.model.ComboEntity;
import com.valtabex.qq.puzzlecat.service.model.CommentEntity;
import com.valtabex.qq.puzzlecat.service.model.CommitExamPaperEntity;
import com.valtabex.qq.puzzlecat.service.model.ExamQuestionEntity;
import com.valtabex.qq.puzzlecat.service.model.ExamRankEntity;
import com.valtabex.qq.puzzlecat.service.model.FirstSearchQuestionEntity;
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
import com.valtabex.qq.puzzlecat.ui.activities.exam.AddNoteActivity;
import com.valtabex.qq.puzzlecat.ui.activities.question.QuestionAllCommentActivity;
import com.valtabex.qq.puzzlecat.ui.widgets.DragLineLayout;
import com.valtabex.qq.puzzlecat.ui.widgets.JzvdStdPlayNext;
import com.valtabex.qq.puzzlecat.ui.widgets.MyGridView;
import com.valtabex.qq.puzzlecat.ui.widgets.emotion.FeedCommentDialog;
import com.valtabex.qq.puzzlecat.ui.widgets.svg.SvgSoftwareLayerSetter;
import com.valtabex.qq.puzzlecat.utils.CommonRichTextActivity;
import com.valtabex.qq.puzzlecat.utils.EasyWebViewUtil;
import com.valtabex.qq.puzzlecat.utils.EventMessage;
import com.valtabex.qq.puzzlecat.utils.GlideApp;
import com.valtabex.qq.puzzlecat.utils.GlideEngine;
import com.valtabex.qq.puzzlecat.utils.GlideImageEngine;
import com.valtabex.qq.puzzlecat.utils.GlideUtil;
import com.valtabex.qq.puzzlecat.utils.PopDialogUtils;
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

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import per.goweii.anylayer.AnimatorHelper;
import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;

/**
 * Implements RealTiView so the presenter can call back into it. Only the comment, video, video
 * purchase, combo, discount, payment parameter, correction type and note callbacks change state
 * here; the chapter, collect, answer, paper, year, rank and progress callbacks have empty bodies.
 */
public class SingleSearchQuestionActivity extends BaseActivity implements RealTiView {
    /**
     * First read from the "questionId" extra, which gives 0 when absent, and then replaced in
     * initData by the entity's own id. From then on every presenter request, comment, note launch
     * and reply uses that id.
     */
    private int questionId;
    /**
     * A new presenter is made on each initData run and attached to this activity, so its results
     * return through the RealTiView methods below.
     */
    private RealTiPresenter mRealTiPresenter;
    //章节名称
    private String chapterName;
    //视频播放
    private JzvdStdPlayNext jpn_video;
    //评论适配器
    private CommentAdapter mCommentAdapter;
    //图片选项适配器
    private SelectPicAnswerAdapter mSelectPicAnswerAdapter;
    //选项答案适配器
    private ShowAnswerAdapter mShowAnswerAdapter;
    //解析图片适配器
    private QuestionAnalysisPicAdapter mQuestionAnalysisPicAdapter;

    //本地上传的图片list
    private List<String> mData;
    //问题图片适配器
    private QuestionPicAdapter mQuestionPicAdapter;
    //问题图片适配器
    private ReciteQuestionPicAdapter mReciteQuestionPicAdapter;

    //问题笔记图片适配器
    private NotePicAdapter mNotePicAdapter;
    //已有的笔记图片
    private List<String> mPicEditor;
    /**
     * Paths picked in the current sheet, taken from the picker's compressed copies. mData is
     * expected to list the kept note images (mPicEditor) first and these new paths after them, and
     * UriAdapter's delete handler uses that order to find which list an index belongs to.
     */
    private List<String> mDataPath;
    //视频播放适配器
    private AnalysisVideoAdapter mAnalysisVideoAdapter;
    /**
     * Filled by getComboDataSuccess, which follows the combo request sent once videos have
     * arrived.
     */
    private ComboEntity mComboEntity;
    //支付优惠列表
    private List<PayDiscountEntity> mPayDiscountData;
    /**
     * Chooses the path in getAppParamSuccess: 1 runs Alipay, 2 sends a WeChat PayReq. It starts at
     * 1 and no line in this class assigns it.
     */
    private int payType = 1;
    private int packageId;
    //判断答案是否正确
    private boolean isRight = true;
    //来源类型
    private int sourceType = 0;
    /**
     * Sent to AddNoteActivity and with note writes, next to sourceType.
     */
    private int objectId;
    //用户答案
    private String selectAnswers;
    //是否添加笔记
    private boolean isAddNote;
    /**
     * image holds the joined note image string sent with note writes, built in the note sheet;
     * searchContent holds the last comment text read from the input box when a comment is sent.
     */
    private String image, searchContent;
    /**
     * Id of the loaded note, set in getQuestionNoteSuccess and sent with the note writes from the
     * comment box and from the note sheet.
     */
    private int noteId;
    //笔记
    private QuestionNotesEntity mQuestionNotesEntity;
    /**
     * Each pop method replaces its field with a freshly built dialog every time it is opened.
     */
    private Layer mAnyLayerExamPoint, mAnyLayerFindWrong, mAnyLayerAddNotes;
    //纠错类型
    private List<String> mCorrectTypeList;
    /**
     * Index into mCorrectTypeList of the chosen correction type. FindWrongAdapter both highlights
     * and updates it, and popFindWrong doesn't reset it, so the last choice carries over to the
     * next time the sheet opens.
     */
    private int correctPos;
    /**
     * Decor root view that softListener watches to tell whether the keyboard is up.
     */
    private View rootView;
    /**
     * Reply dialog, built anew each time a reply button in the comment list is tapped.
     */
    private FeedCommentDialog mFeedCommentDialog;
    /**
     * Id of the comment being replied to; set just before the reply dialog opens and read by
     * mOnClickSend when the reply is sent.
     */
    private int commentId;
    /**
     * Read by dialogStatusListener when the reply dialog turns visible.
     */
    private Rect selectedItemRect = new Rect();
    //WebView控件
    private WebView commonWeb;
    //initData创建的全部WebView
    private List<WebView> mWebViews = new ArrayList<>();
    /**
     * The question on screen. initData reads it from the "searchQuestion" extra and calls its
     * getters straight away, so the extra must be present when the activity starts.
     */
    private FirstSearchQuestionEntity.ListBean mFirstSearchQuestionEntity;
    //评论时是否同步添加笔记
    private boolean isCommentAddNote;

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_xgkd_size)
    TextView tv_xgkd_size;
    @BindView(R.id.tv_xg_exam_point)
    TextView tv_xg_exam_point;
    @BindView(R.id.ll_is_no_comment)
    LinearLayout ll_is_no_comment;
    @BindView(R.id.tv_qzzql_size)
    TextView tv_qzzql_size;
    @BindView(R.id.tv_my_answer)
    TextView tv_my_answer;
    @BindView(R.id.ll_no_comment)
    LinearLayout ll_no_comment;
    @BindView(R.id.tv_note_content)
    TextView tv_note_content;
    @BindView(R.id.rv_note_pic)
    RecyclerView rv_note_pic;
    @BindView(R.id.tv_edit_note)
    TextView tv_edit_note;
    @
            BindView(R.id.ifv_user_head)
    ImageFilterView ifv_user_head;
    @BindView(R.id.tv_plhd_size)
    TextView tv_plhd_size;
    @BindView(R.id.tv_look_more_comment)
    TextView mTvLookMoreComment;
    @BindView(R.id.v_comment_line)
    View v_comment_line;
    @BindView(R.id.sll_question_comment)
    ShapeLinearLayout sll_question_comment;

    @BindView(R.id.rv_user_comment)
    RecyclerView mRvUserComment;
    //题目解析
    @BindView(R.id.tv_question_analysis)
    TextView mTvQuestionAnalysis;
    @BindView(R.id.ll_question_analysis)
    LinearLayout ll_question_analysis;
    @BindView(R.id.sll_zg_and_kg)
    ShapeLinearLayout sll_zg_and_kg;
    @BindView(R.id.rv_analysis_pic)
    RecyclerView mRvAnalysisPic;
    @BindView(R.id.ll_source)
    LinearLayout ll_source;
    //答案来源
    @BindView(R.id.tv_analysis_source)
    TextView mTvAnalysisSource;
    //正确率
    @BindView(R.id.tv_right_bite)
    TextView mTvRightBite;
    @BindView(R.id.tv_ckda_size)
    TextView tv_ckda_size;
    @BindView(R.id.tv_wdda_size)
    TextView tv_wdda_size;
    //问题纠错
    @BindView(R.id.stv_find_wrong)
    ShapeTextView mStvFindWrong;

    @BindView(R.id.ll_answer_show)
    LinearLayout ll_answer_show;

    //播放视频
    @BindView(R.id.rv_play_video)
    RecyclerView mRvPlayVideo;
    @BindView(R.id.ll_video_teach)
    LinearLayout ll_video_teach;
    //确认答案
    @BindView(R.id.stv_select_confirm_answer)
    ShapeTextView mStvSelectConfirmAnswer;
    //选择题目
    @BindView(R.id.stv_single_mutli)
    ShapeTextView mStvSingleMutli;
    @BindView(R.id.tv_mutli_title)
    TextView mTvMutliTitle;
    @BindView(R.id.tv_mutli_desc)
    TextView mTvMutliDesc;
    //多选题目
    @BindView(R.id.rl_mutil_select)
    RelativeLayout mRlMutilSelect;
    @BindView(R.id.rv_select_list)
    RecyclerView mRvSelectList;
    @BindView(R.id.sll_subjective_answer)
    ShapeLinearLayout sllSubjectiveAnswer;


    //添加笔记
    @BindView(R.id.ll_add_note)
    LinearLayout ll_add_note;
    /**
     * Shown and hidden together with the answer area in onMessageEvent; a tap opens
     * AddNoteActivity in add mode, the same as ll_add_note.
     */
    @BindView(R.id.cv_write_content)
    DragLineLayout cv_write_content;
    //输入评论
    @BindView(R.id.edt_input_comment)
    EditText mEdtInputComment;
    /**
     * Grid adapter for whichever sheet is open. Each sheet's onShow makes a new one, and
     * onActivityResult calls setData on it after picking, so one of the sheets must have run
     * first.
     */
    private UriAdapter mUriAdapter;

    //主观题相关
    @BindView(R.id.ll_subjective)
    LinearLayout mLlSubjective;
    @BindView(R.id.tv_subjective_title)
    TextView mTvSubjectiveTitle;
    @BindView(R.id.stv_subject_tag)
    ShapeTextView mStvSubjectTag;
    @BindView(R.id.tv_subjective_desc)
    TextView mTvSubjectiveDesc;
    @BindView(R.id.sll_subjective_look_answer)
    ShapeLinearLayout mSllSubjectiveLookAnswer;
    @BindView(R.id.sll_subjective_zw)
    ShapeLinearLayout mSllSubjectiveZw;
    @BindView(R.id.tv_subjective_prompt)
    TextView mTvSubjectivePrompt;
    @BindView(R.id.tv_subjective_ck_answer)
    LinearLayout mLlSubjectiveCkAnswer;

    //听力阅读相关
    @BindView(R.id.cl_reading)
    CoordinatorLayout cl_reading;
    @BindView(R.id.tv_yd_title)
    TextView mTvYdTitle;
    @BindView(R.id.tv_yd_desc)
    TextView mTvYdDesc;
    @BindView(R.id.rv_subjective_question_answer_pic)
    RecyclerView mRvSubjectiveQuestionAnswerPic;

    //背题
    @BindView(R.id.ll_answer_model)
    LinearLayout mLlAnswerModel;
    @BindView(R.id.ll_recite_model)
    LinearLayout mLlReciteModel;
    @BindView(R.id.rl_recite_mutil_select)
    RelativeLayout mRlReciteMutilSelect;
    @BindView(R.id.stv_recite_single_mutli)
    ShapeTextView mStvReciteSingleMutli;
    @BindView(R.id.tv_recite_mutli_title)
    TextView mTvReciteMutliTitle;
    @BindView(R.id.tv_recite_mutli_desc)
    TextView mTvReciteMutliDesc;
    @BindView(R.id.ll_mutli_desc)
    LinearLayout ll_mutli_desc;
    @BindView(R.id.ll_subjective_desc)
    LinearLayout ll_subjective_desc;
    @BindView(R.id.ll_recite_mutli_desc)
    LinearLayout ll_recite_mutli_desc;
    @BindView(R.id.ll_recite_answer)
    LinearLayout ll_recite_answer;
    @BindView(R.id.rv_recite_select_list)
    RecyclerView mRvReciteSelectList;
    @BindView(R.id.rv_question_answer_pic)
    RecyclerView mRvQuestionAnswerPic;
    @BindView(R.id.rv_question_recite_pic)
    RecyclerView mRvQuestionRecitePic;
    @BindView(R.id.ll_recite_tmjx_subject)
    LinearLayout ll_recite_tmjx_subject;
    @BindView(R.id.tv_recite_tmjx_subject)
    TextView tv_recite_tmjx_subject;

    @BindView(R.id.stv_ck_answer)
    TextView mStvCkAnswer;
    @BindView(R.id.ll_ck_answer)
    ShapeLinearLayout mLlCkAnswer;
    /**
     * Option to save a sent comment as a note as well. initData enables it, getQuestionNoteSuccess
     * disables it once a note exists, and its checked state is copied into isCommentAddNote.
     */
    @BindView(R.id.cb_soft)
    CheckBox cb_soft;
    /**
     * Row holding cb_soft; softListener makes it visible only while the keyboard is up.
     */
    @BindView(R.id.ll_soft)
    LinearLayout ll_soft;

    private static final String TYPE = "type";
    //来源类型
    private static final String SOURCE_TYPE = "source_type";
    //章节名称
    private static final String CHAPTER_NAME = "chapter_name";
    //实体对象
    private static final String TYPE_ENTITY = "type_entity";
    private static final String EXAM_ID = "exam_id";
    private List<String> mAnswerList;
    private List<String> userAnswerList;


    /**
     * Layout resource for this screen, handed to BaseActivity.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_single_search_question;
    }

    /**
     * softListener runs once here, while initData can run again after a TEXT_SIZE event; keeping
     * the keyboard listener out of initData means it is added only once.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        tv_title.setVisibility(View.GONE);
        softListener();
        initData();
    }

    /**
     * Builds the whole screen from the searched question. It can run more than once, so it
     * releases old WebViews and clears each container before adding new ones, and it makes a fresh
     * presenter and sends fresh requests each time.
     */
    private void initData() {
        // Applies the current ConstantInfo.size scale to the fixed labels before they are filled.
        textSetSize();
        this.loadImage(ConstantInfo.testPicThree, ifv_user_head);
        // Resets the shared judgeAnswer flag. onMessageEvent reads it to decide whether answer
        // mode shows the answer area, so after this run answer mode starts with it hidden.
        ConstantInfo.judgeAnswer = false;
        mDataPath = new ArrayList<>();
        mData = new ArrayList<>();
        mPicEditor = new ArrayList<>();
        mAnswerList = new ArrayList<>();
        // A missing extra gives 0 here; the value is replaced by the entity's id further down.
        questionId = this.getIntent().getIntExtra("questionId", 0);
        mFirstSearchQuestionEntity = (FirstSearchQuestionEntity.ListBean) this.getIntent().getSerializableExtra("searchQuestion");
        //释放掉当前播放的视频
        JzvdStd.releaseAllVideos();
        //默认设置为背题模式
        mLlAnswerModel.setVisibility(View.GONE);
        mLlReciteModel.setVisibility(View.VISIBLE);
        ll_answer_show.setVisibility(View.VISIBLE);
        // Looks for questionId in the shared recordLocalSubject list; a match makes ll_answer_show
        // visible and ends the search.
        for (int i = 0; i < ConstantInfo.recordLocalSubject.size(); i++) {
            if (ConstantInfo.recordLocalSubject.get(i) == questionId) {
                ll_answer_show.setVisibility(View.VISIBLE);
                break;
            }
        }
        // The confirm button starts hidden, and only the branch for type value 1 shows it again.
        mStvSelectConfirmAnswer.setVisibility(View.GONE);
        //选择题目处理
        if (mFirstSearchQuestionEntity.getType().getValue() == 0) {
            // Type values 0, 1 and 2 each show the choice block and hide the subjective and
            // reading blocks. They differ only in the label text, plus the confirm button for 1.
            mRlMutilSelect.setVisibility(View.VISIBLE);
            mLlSubjective.setVisibility(View.GONE);
            mStvSingleMutli.setText("单选题");
            cl_reading.setVisibility(View.GONE);
            mStvReciteSingleMutli.setText("单选题");
        } else if (mFirstSearchQuestionEntity.getType().getValue() == 1) {
            mRlMutilSelect.setVisibility(View.VISIBLE);
            mLlSubjective.setVisibility(View.GONE);
            mStvSingleMutli.setText("多选题");
            cl_reading.setVisibility(View.GONE);
            mStvReciteSingleMutli.setText("多选题");
            mStvSelectConfirmAnswer.setVisibility(View.VISIBLE);
        } else if (mFirstSearchQuestionEntity.getType().getValue() == 2) {
            mRlMutilSelect.setVisibility(View.VISIBLE);
            mLlSubjective.setVisibility(View.GONE);
            mStvSingleMutli.setText("判断题");
            cl_reading.setVisibility(View.GONE);
            mStvReciteSingleMutli.setText("判断题");
        } else if (mFirstSearchQuestionEntity.getType().getValue() == 99) {
            //听力阅读
            mRlMutilSelect.setVisibility(View.GONE);
            // Type value 99 shows only the reading block and hides both the choice and subjective
            // blocks.
            mLlSubjective.setVisibility(View.GONE);
            cl_reading.setVisibility(View.VISIBLE);
        }
        //主观题目处理
        if (mFirstSearchQuestionEntity.isSubjective()) {
            // A subjective question overrides whatever the type branch chose: only the subjective
            // block stays and sll_zg_and_kg is hidden. For every other question sll_zg_and_kg is
            // shown.
            mRlMutilSelect.setVisibility(View.GONE);
            mLlSubjective.setVisibility(View.VISIBLE);
            cl_reading.setVisibility(View.GONE);
            sll_zg_and_kg.setVisibility(View.GONE);
            mStvSubjectTag.setText(mFirstSearchQuestionEntity.getType().getName());
            mStvReciteSingleMutli.setText(mFirstSearchQuestionEntity.getType().getName());
        } else {
            sll_zg_and_kg.setVisibility(View.VISIBLE);
        }
        // These calls run after the branches above, so every type label ends up with
        // getTypeName(), whatever text a branch set earlier.
        mStvSingleMutli.setText(mFirstSearchQuestionEntity.getTypeName());
        mStvReciteSingleMutli.setText(mFirstSearchQuestionEntity.getTypeName());
        mStvSubjectTag.setText(mFirstSearchQuestionEntity.getTypeName());
        mStvReciteSingleMutli.setText(mFirstSearchQuestionEntity.getTypeName());
        //听力阅读赋值
        mTvYdTitle.setText(chapterName);
        //选择题目赋值
        mTvMutliTitle.setText(chapterName);
        // The choice and recite descriptions get the raw title here; the same title is also
        // rendered as HTML in the WebViews added below.
        mTvMutliDesc.setText(mFirstSearchQuestionEntity.getTitle());
        // The reading block shows the parent title rather than the question's own title.
        mTvYdDesc.setText(mFirstSearchQuestionEntity.getParentTitle());
        //主观题目赋值
        mTvSubjectiveTitle.setText(chapterName);
        mTvSubjectiveDesc.setText(mFirstSearchQuestionEntity.getTitle());

        // Old WebViews are released first, so a rerun of initData doesn't keep the pages from the
        // earlier run alive.
        releaseWebViews();
        // The same title HTML is loaded into three containers, one for each layout mode, and every
        // view made is tracked in mWebViews.
        addWebView(ll_mutli_desc);
        addWebView(ll_subjective_desc);
        addWebView(ll_recite_mutli_desc);
        // The answer text goes as-is into the subjective reference-answer box, without the HTML
        // wrapper that addWebView builds.
        commonWeb = EasyWebViewUtil.initWeb(mFirstSearchQuestionEntity.getAnswer(), this, mCustomDialogOne);
        mLlSubjectiveCkAnswer.addView(commonWeb);
        mWebViews.add(commonWeb);
        //背题模式赋值
        mTvReciteMutliTitle.setText(chapterName);
        mTvReciteMutliDesc.setText(mFirstSearchQuestionEntity.getTitle());

        // Only a null list hides the analysis images; an empty list keeps the row visible with no
        // items in it.
        if (mFirstSearchQuestionEntity.getContentImages() == null) {
            mRvAnalysisPic.setVisibility(View.GONE);
        } else {
            mRvAnalysisPic.setVisibility(View.VISIBLE);
        }
        // A null or empty source hides the whole source row; otherwise the source text is shown.
        if (mFirstSearchQuestionEntity.getQuestionSource() == null || TextUtils.isEmpty(mFirstSearchQuestionEntity.getQuestionSource())) {
            ll_source.setVisibility(View.GONE);
        } else {
            ll_source.setVisibility(View.VISIBLE);
            mTvAnalysisSource.setText(mFirstSearchQuestionEntity.getQuestionSource());
        }
        // A null user answer shows fixed placeholder text instead.
        if (mFirstSearchQuestionEntity.getUserAnswer() != null) {
            tv_my_answer.setText(mFirstSearchQuestionEntity.getUserAnswer());
        } else {
            tv_my_answer.setText("暂无");
        }
        // Accuracy is shown with a percent sign appended, so a value of 85 reads "85%".
        mTvRightBite.setText(mFirstSearchQuestionEntity.getAccurate() + "%");
        // Renders the analysis HTML; when the question has no analysis text the container is left
        // empty.
        addAnalysisWebView(ll_question_analysis);
        // Subjective questions show the answer as an HTML page in ll_recite_answer and hide the
        // plain answer label. Other questions show the answer as plain text in mStvCkAnswer
        // together with the analysis subject row.
        if (mFirstSearchQuestionEntity.isSubjective()) {
            mStvCkAnswer.setVisibility(View.GONE);
            ll_recite_tmjx_subject.setVisibility(View.GONE);
            ll_recite_answer.setVisibility(View.VISIBLE);
            // commonWeb is reassigned for every new view, so only mWebViews keeps hold of all the
            // WebViews created.
            commonWeb = EasyWebViewUtil.initWeb(mFirstSearchQuestionEntity.getAnswer(), this, mCustomDialogOne);
            ll_recite_answer.addView(commonWeb);
            mWebViews.add(commonWeb);
        } else {
            ll_recite_answer.setVisibility(View.GONE);
            mStvCkAnswer.setVisibility(View.VISIBLE);
            ll_recite_tmjx_subject.setVisibility(View.VISIBLE);
            mStvCkAnswer.setText(mFirstSearchQuestionEntity.getAnswer());
        }


        // A null title image list hides all three question image rows together; a non-null list
        // shows all three.
        if (mFirstSearchQuestionEntity.getTitleImages() == null) {
            mRvQuestionAnswerPic.setVisibility(View.GONE);
            mRvSubjectiveQuestionAnswerPic.setVisibility(View.GONE);
            mRvQuestionRecitePic.setVisibility(View.GONE);
        } else {
            mRvQuestionAnswerPic.setVisibility(View.VISIBLE);
            mRvSubjectiveQuestionAnswerPic.setVisibility(View.VISIBLE);
            mRvQuestionRecitePic.setVisibility(View.VISIBLE);

        }
        // From here on the entity's id is the key for every request, note launch and comment call.
        questionId = mFirstSearchQuestionEntity.getId();
        // A new presenter for each run; onCreate and attachView are called before any request is
        // made.
        mRealTiPresenter =
                new RealTiPresenter(this);
        mRealTiPresenter.onCreate();
        mRealTiPresenter.attachView(this);
        // Comment, video and correction type requests; their results arrive later in
        // getCommentDataSuccess, getVideoTeachDataSuccess and getCorrectTypeSuccess.
        mRealTiPresenter.getQuestionCommentData(questionId);
        mRealTiPresenter.getVideoTeachData(questionId);
        mRealTiPresenter.getCorrectType();
        //允许评论时同步添加笔记
        cb_soft.setEnabled(true);

        // The note is requested after cb_soft has been enabled. If a note arrives,
        // getQuestionNoteSuccess disables cb_soft again, so the comment-to-note option is offered
        // only while no note has loaded.
        mRealTiPresenter.getQuestionNote(questionId);
        //视频播放
        LinearLayoutManager videoManger = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        mRvPlayVideo.setLayoutManager(videoManger);
        // Video rows; binding one sets jpn_video, which buyVideoSuccess later starts.
        mAnalysisVideoAdapter = new AnalysisVideoAdapter(R.layout.item_analysis_video);
        mRvPlayVideo.setAdapter(mAnalysisVideoAdapter);
        //评论
        LinearLayoutManager mLLManger = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        mRvUserComment.setLayoutManager(mLLManger);
        mCommentAdapter = new CommentAdapter(R.layout.item_user_comment);
        mRvUserComment.setAdapter(mCommentAdapter);

        LinearLayoutManager mLLPic = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        mRvAnalysisPic.setLayoutManager(mLLPic);
        mQuestionAnalysisPicAdapter = new QuestionAnalysisPicAdapter(R.layout.item_analysis_pic_show);
        mRvAnalysisPic.setAdapter(mQuestionAnalysisPicAdapter);
        // Analysis images come from contentImages, which may be null when the row was hidden
        // above.
        mQuestionAnalysisPicAdapter.setNewInstance(mFirstSearchQuestionEntity.getContentImages());

        //答案选项布局
        //文字选项
        if (mFirstSearchQuestionEntity.getOptionType() == 1) {
            // Option type 1 uses text rows through ShowAnswerAdapter; any other value uses image
            // rows through SelectPicAnswerAdapter. Both fill only the recite option list.
            LinearLayoutManager mLLSelect = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
            mRvReciteSelectList.setLayoutManager(mLLSelect);
            mShowAnswerAdapter = new ShowAnswerAdapter(R.layout.item_show_answer);
            mRvReciteSelectList.setAdapter(mShowAnswerAdapter);
            mShowAnswerAdapter.setNewInstance(mFirstSearchQuestionEntity.getOptionList());
        } else {
            LinearLayoutManager mLLSelect = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
            mRvReciteSelectList.setLayoutManager(mLLSelect);
            mSelectPicAnswerAdapter = new SelectPicAnswerAdapter(R.layout.item_select_pic_answer);
            mRvReciteSelectList.setAdapter(mSelectPicAnswerAdapter);
            mSelectPicAnswerAdapter.setNewInstance(mFirstSearchQuestionEntity.getOptionList());
        }
//        答案页面展示图片布局
        LinearLayoutManager mLLPicAnswer = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        mRvQuestionAnswerPic.setLayoutManager(mLLPicAnswer);
        mQuestionPicAdapter = new QuestionPicAdapter(R.layout.item_analysis_pic_show);
        mRvQuestionAnswerPic.setAdapter(mQuestionPicAdapter);
        if (mFirstSearchQuestionEntity.getTitleImages() != null) {
            mQuestionPicAdapter.setNewInstance(mFirstSearchQuestionEntity.getTitleImages());
        }

//      主观题问题展示图片

        LinearLayoutManager mLLPicAnswerSubjective = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        mRvSubjectiveQuestionAnswerPic.setLayoutManager(mLLPicAnswerSubjective);
        // The same QuestionPicAdapter instance is set on this second RecyclerView, so the answer
        // row and the subjective row show one shared list; the call below sets that list again.
        mRvSubjectiveQuestionAnswerPic.setAdapter(mQuestionPicAdapter);
        if (mFirstSearchQuestionEntity.getTitleImages() != null) {
            mQuestionPicAdapter.setNewInstance(mFirstSearchQuestionEntity.getTitleImages());
        }
//        背题问题展示图片

        LinearLayoutManager mLLPicRecite = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        mRvQuestionRecitePic.setLayoutManager(mLLPicRecite);
        // The recite row gets its own adapter holding the same title images.
        mReciteQuestionPicAdapter = new ReciteQuestionPicAdapter(R.layout.item_analysis_pic_show);
        mRvQuestionRecitePic.setAdapter(mReciteQuestionPicAdapter);
        if (mFirstSearchQuestionEntity.getTitleImages() != null) {
            mReciteQuestionPicAdapter.setNewInstance(mFirstSearchQuestionEntity.getTitleImages());
        }

//展示问题的图片笔记
        LinearLayoutManager mLLPicNote = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        rv_note_pic.setLayoutManager(mLLPicNote);
        // Stays empty until getQuestionNoteSuccess hands it the note's images.
        mNotePicAdapter = new NotePicAdapter(R.layout.item_analysis_pic_show);
        rv_note_pic.setAdapter(mNotePicAdapter);

        // Without question points both the point label and its heading are hidden. popExamPoint is
        // opened only from tv_xg_exam_point, so it runs only when points exist.
        if (mFirstSearchQuestionEntity.getQuestionPoints() == null) {
            tv_xgkd_size.setVisibility(View.GONE);
            tv_xg_exam_point.setVisibility(View.GONE);
        } else {
            tv_xgkd_size.setVisibility(View.VISIBLE);
            tv_xg_exam_point.setVisibility(View.VISIBLE);
            tv_xg_exam_point.setText(mFirstSearchQuestionEntity.getQuestionPoints().getTitle());
        }

        //发送内容
        mEdtInputComment.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only IME_NULL and the search action are handled; any other action skips the
                // switch and returns false.
                switch (actionId) {
                    case EditorInfo.IME_NULL:
                    case EditorInfo.IME_ACTION_SEARCH:
                        // A search action with no KeyEvent posts the comment, and a hardware enter
                        // posts it on key down only, not again on key up.
                        // Returning false leaves the default handling of the action in place.
                        if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                            //发表评论
                            searchContent = mEdtInputComment.getText().toString();
                            // Empty text only shows a toast, and nothing is sent.
                            if (TextUtils.isEmpty(searchContent)) {
                                ToastUtil.showToast("请先输入评论内容！");
                            } else {
                                // With the sync option checked, the same text goes out both as a
                                // comment and as a note write carrying the current image string
                                // and noteId; otherwise only the comment is sent.
                                if (isCommentAddNote) {
                                    //发表评论
                                    mRealTiPresenter.commentSomeQuestion(mEdtInputComment, questionId, searchContent, 0);
                                    //保存笔记
                                    mRealTiPresenter.writeNoteOne(image, questionId, searchContent, 2, noteId, sourceType, 0);
                                } else {
                                    //普通评论
                                    mRealTiPresenter.commentSomeQuestion(mEdtInputComment, questionId, searchContent, 0);
                                }
                            }
                        }
                        break;
                }
                return false;
            }
        });
        //隐藏评论模块
        if (mFirstSearchQuestionEntity.getIsCommentOpen() == 0) {
            // isCommentOpen 0 hides the whole comment section, 4 shows it but hides
            // ll_is_no_comment, and any other value shows it unchanged.
            sll_question_comment.setVisibility(View.GONE);
        } else if (mFirstSearchQuestionEntity.getIsCommentOpen() == 4) {
            sll_question_comment.setVisibility(View.VISIBLE);
            ll_is_no_comment.setVisibility(View.GONE);
        } else {
            sll_question_comment.setVisibility(View.VISIBLE);
        }
        //显示纠错
        if (mFirstSearchQuestionEntity.isShowCorrecting()) {
            // The correction button follows the entity's isShowCorrecting flag.
            mStvFindWrong.setVisibility(View.VISIBLE);
        } else {
            mStvFindWrong.setVisibility(View.GONE);
        }
    }

    /**
     * Wraps the question title in an HTML page whose h1 font size follows ConstantInfo.sizeType (1
     * gives 12px, 2 gives 16px, 3 gives 20px) and adds it to the given container as a transparent
     * WebView. For a sizeType outside 1 to 3, webContext stays empty and an empty page is loaded.
     */
    private void addWebView(LinearLayout mLlLayout) {
        // Clearing first keeps a rerun of initData from stacking a second WebView in the same
        // container.
        mLlLayout.removeAllViews();
        String webContext = "";
        // startsWith() matches only a title that begins with "<p>". substring(3) drops that tag,
        // and "<p>" is then written back inside the h1, so the markup stays the same apart from
        // now sitting inside the styled h1.
        if (mFirstSearchQuestionEntity.getTitle().startsWith("<p>")) {
            // Example: a title of "<p>abc</p>" becomes "abc</p>" here and then
            // "<h1><p>abc</p></h1>" inside the page body.
            String toString = mFirstSearchQuestionEntity.getTitle().substring(3, mFirstSearchQuestionEntity.getTitle().length()).toString();
            if (ConstantInfo.sizeType == 1) {
                webContext = "<HTML><head><style  type=\"text/css\">body,h1{color: #000000;line-height:30px;font-weight:normal;" +
                        "font-size: 12px;}</style></head><body><h1>" + "<p>" + toString + "</h1></body></HTML>";
            } else if (ConstantInfo.sizeType == 2) {
                webContext = "<HTML><head><style  type=\"text/css\">body,h1{color: #000000;line-height:30px;font-weight:normal;" +
                        "font-size: 16px;}</style></head><body><h1>" + "<p>" + toString + "</h1></body></HTML>";
            } else if (ConstantInfo.sizeType == 3) {
                webContext = "<HTML><head><style  type=\"text/css\">body,h1{color: #000000;line-height:30px;font-weight:normal;" +
                        "font-size: 20px;}</style></head><body><h1>" + "<p>" + toString + "</h1></body></HTML>";
            }
            commonWeb = EasyWebViewUtil.initWeb(webContext, this, mCustomDialogOne);
            //设置透明背景
            commonWeb.setBackgroundColor(0);
            // Color 0, set just above, is fully transparent, so the container's background shows
            // through; the view is then drawn on a hardware layer.
            commonWeb.setLayerType(WebView.LAYER_TYPE_HARDWARE, null);
        } else {
            if (ConstantInfo.sizeType == 1) {
                webContext = "<HTML><head><style  type=\"text/css\">body,h1{color: #000000;line-height:30px;font-weight:normal;" +
                        "font-size: 12px;}</style></head><body><h1>" + mFirstSearchQuestionEntity.getTitle() + "</h1></body></HTML>";
            } else if (ConstantInfo.sizeType == 2) {
                webContext = "<HTML><head><style  type=\"text/css\">body,h1{color: #000000;line-height:30px;font-weight:normal;" +
                        "font-size: 16px;}</style></head><body><h1>" + mFirstSearchQuestionEntity.getTitle() + "</h1></body></HTML>";
            } else if (ConstantInfo.sizeType == 3) {
                webContext = "<HTML><head><style  type=\"text/css\">body,h1{color: #000000;line-height:30px;font-weight:normal;" +
                        "font-size: 20px;}</style></head><body><h1>" + mFirstSearchQuestionEntity.getTitle() + "</h1></body></HTML>";
            }
            commonWeb = EasyWebViewUtil.initWeb(webContext, this, mCustomDialogOne);
            //设置透明背景
            commonWeb.setBackgroundColor(0);
            commonWeb.setLayerType(WebView.LAYER_TYPE_HARDWARE, null);
        }

        // Every new view is tracked, so releaseWebViews can destroy it later.
        mLlLayout.addView(commonWeb);
        mWebViews.add(commonWeb);

    }

    /**
     * Same HTML wrapping as addWebView, applied to getTextExplain(). The container is cleared
     * before the null check, so a question without analysis text leaves it empty and adds nothing
     * to mWebViews.
     */
    private void addAnalysisWebView(LinearLayout mLlLayout) {
        mLlLayout.removeAllViews();
        String webContext = "";
        if (mFirstSearchQuestionEntity.getTextExplain() == null) {
            return;
        }
        if (mFirstSearchQuestionEntity.getTextExplain().startsWith("<p>")) {
            // Same "<p>" handling as the title: the first three characters are dropped and "<p>"
            // is written back inside the h1.
            String toString = mFirstSearchQuestionEntity.getTextExplain().substring(3, mFirstSearchQuestionEntity.getTextExplain().length()).toString();
            if (ConstantInfo.sizeType == 1) {
                webContext = "<HTML><head><style  type=\"text/css\">body,h1{color: #000000;line-height:30px;font-weight:normal;" +
                        "font-size: 12px;}</style></head><body><h1>" + "<p>" + toString + "</h1></body></HTML>";
            } else if (ConstantInfo.sizeType == 2) {
                webContext = "<HTML><head><style  type=\"text/css\">body,h1{color: #000000;line-height:30px;font-weight:normal;" +
                        "font-size: 16px;}</style></head><body><h1>" + "<p>" + toString + "</h1></body></HTML>";
            } else if (ConstantInfo.sizeType == 3) {
                webContext = "<HTML><head><style  type=\"text/css\">body,h1{color: #000000;line-height:30px;font-weight:normal;" +
                        "font-size: 20px;}</style></head><body><h1>" + "<p>" + toString + "</h1></body></HTML>";
            }
            commonWeb = EasyWebViewUtil.initWeb(webContext, this, mCustomDialogOne);
            //设置透明背景
            commonWeb.setBackgroundColor(0);
            commonWeb.setLayerType(WebView.LAYER_TYPE_HARDWARE, null);
        } else {
            if (ConstantInfo.sizeType == 1) {
                webContext = "<HTML><head><style  type=\"text/css\">body,h1{color: #000000;line-height:30px;font-weight:normal;" +
                        "font-size: 12px;}</style></head><body><h1>" + mFirstSearchQuestionEntity.getTextExplain() + "</h1></body></HTML>";
            } else if (ConstantInfo.sizeType == 2) {
                webContext = "<HTML><head><style  type=\"text/css\">body,h1{color: #000000;line-height:30px;font-weight:normal;" +
                        "font-size: 16px;}</style></head><body><h1>" + mFirstSearchQuestionEntity.getTextExplain() + "</h1></body></HTML>";
            } else if (ConstantInfo.sizeType == 3) {
                webContext = "<HTML><head><style  type=\"text/css\">body,h1{color: #000000;line-height:30px;font-weight:normal;" +
                        "font-size: 20px;}</style></head><body><h1>" + mFirstSearchQuestionEntity.getTextExplain() + "</h1></body></HTML>";
            }
            commonWeb = EasyWebViewUtil.initWeb(webContext, this, mCustomDialogOne);
            //设置透明背景
            commonWeb.setBackgroundColor(0);
            commonWeb.setLayerType(WebView.LAYER_TYPE_HARDWARE, null);
        }
        mLlLayout.addView(commonWeb);
        mWebViews.add(commonWeb);
    }

    /**
     * One handler for the bound clicks. Both note entries start AddNoteActivity with request code
     * 111, type 2 for editing and type 1 for adding, and a result code of 112 from there makes
     * onActivityResult reload the note.
     */
    @OnClick({R.id.iv_back, R.id.tv_look_more_comment, R.id.tv_xg_exam_point, R.id.stv_find_wrong, R.id.ll_add_note, R.id.tv_edit_note, R.id.cv_write_content})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                this.finish();
                break;
            case R.id.tv_edit_note:
                startActivityForResult(new Intent(this, AddNoteActivity.class).
                        putExtra("questionId", questionId).putExtra("mockId", 0).
                        putExtra("sourceType", sourceType).putExtra("objectId", objectId).
                        putExtra("type", 2), 111);
                break;
            case R.id.tv_look_more_comment:
                // The full comment list opens in its own screen, keyed by questionId.
                this.startActivity(new Intent(this, QuestionAllCommentActivity.class).
                        putExtra("questionId", questionId));
                break;

            case R.id.tv_xg_exam_point:
                popExamPoint();
                break;
            case R.id.cv_write_content:
            case R.id.ll_add_note:
                startActivityForResult(new Intent(SingleSearchQuestionActivity.this, AddNoteActivity.class).
                        putExtra("questionId", questionId).putExtra("mockId", 0).
                        putExtra("sourceType", sourceType).putExtra("objectId", objectId).
                        putExtra("type", 1), 111);
                break;
            case R.id.stv_find_wrong:
                popFindWrong();
                break;
        }
    }

    //评论
    @Override
    public void getCommentDataSuccess(List<CommentEntity> commentEntities) {
        // Shows at most six comments and, from two comments up, inserts an ad row after the second
        // one when ConstantInfo.commentAdvertise is set. Example: 10 comments give rows 0, 1, ad,
        // 2, 3, 4, 5 plus the link to all comments; 4 comments give 0, 1, ad, 2, 3 and no link.
        List<CommentEntity> mList = new ArrayList<>();
        if (commentEntities.size() > 0) {
            ll_no_comment.setVisibility(View.GONE);
            mRvUserComment.setVisibility(View.VISIBLE);
            // More than six: only the first six are kept, and the divider and the link to all
            // comments are shown.
            if (commentEntities.size() > 6) {
                for (int i = 0; i < 6; i++) {
                    if (i == 1) {
                        mList.add(commentEntities.get(i));
                        if (ConstantInfo.commentAdvertise != null) {
                            CommentEntity commentEntity = new CommentEntity();
                            commentEntity.setAdvertise(ConstantInfo.commentAdvertise);
                            mList.add(commentEntity);
                        }
                    } else {
                        mList.add(commentEntities.get(i));
                    }

                }
                mCommentAdapter.setNewInstance(mList);
                v_comment_line.setVisibility(View.VISIBLE);
                mTvLookMoreComment.setVisibility(View.VISIBLE);
            } else {
                if (commentEntities.size() >= 2) {
                    for (int i = 0; i < commentEntities.size(); i++) {
                        if (i == 1) {
                            mList.add(commentEntities.get(i));
                            if (ConstantInfo.commentAdvertise != null) {
                                CommentEntity commentEntity = new CommentEntity();
                                commentEntity.setAdvertise(ConstantInfo.commentAdvertise);
                                mList.add(commentEntity);
                            }
                        } else {
                            mList.add(commentEntities.get(i));
                        }

                    }
                    mCommentAdapter.setNewInstance(mList);
                } else {
                    // A single comment gets no ad row; the list passed in goes to the adapter
                    // directly.
                    mCommentAdapter.setNewInstance(commentEntities);
                }
                v_comment_line.setVisibility(View.GONE);
                mTvLookMoreComment.setVisibility(View.GONE);
            }
        } else {
            // An empty list shows the empty-state view in place of the list and hides the link.
            ll_no_comment.setVisibility(View.VISIBLE);
            v_comment_line.setVisibility(View.GONE);
            mTvLookMoreComment.setVisibility(View.GONE);
            mRvUserComment.setVisibility(View.GONE);
        }

    }

    @Override
    public void getVideoTeachDataSuccess(List<VideoTeachEntity> videoTeachEntities) {
        // No videos hides the teaching section and skips the combo and discount requests.
        if (videoTeachEntities.size() == 0) {
            ll_video_teach.setVisibility(View.GONE);
        } else {
            ll_video_teach.setVisibility(View.VISIBLE);
            mAnalysisVideoAdapter.setNewInstance(videoTeachEntities);
            // attachToRecyclerView refuses a RecyclerView that already has a fling listener, so
            // the snap helper is added only on the first non-empty result. initData can run again
            // and deliver videos a second time.
            if (mRvPlayVideo.getOnFlingListener() == null) {
                LinearSnapHelper linearSnapHelper = new LinearSnapHelper();
                linearSnapHelper.attachToRecyclerView(mRvPlayVideo);
            }
            // Combo and discount lists are requested only when there is at least one video; their
            // results land in mComboEntity and mPayDiscountData.
            mRealTiPresenter.getComboDataList();
            mRealTiPresenter.getPayDiscountList();
        }

    }

    @Override
    public void buyVideoSuccess(View videoPrompt) {
        // Starts jpn_video, the player of the row that AnalysisVideoAdapter bound most recently,
        // and hides the purchase prompt view passed in.
        jpn_video.startVideo();
        videoPrompt.setVisibility(View.GONE);
    }

    @Override
    public void getComboDataSuccess(ComboEntity comboEntity) {
        mComboEntity = comboEntity;
    }

    @Override
    public void getPayDiscountSuccess(List<PayDiscountEntity> payDiscountEntities) {
        mPayDiscountData = payDiscountEntities;

    }

    @Override
    public void getAppParamSuccess(PayParamEntity payParamEntity) {
        // payV2 blocks until the Alipay flow ends, so it runs on a new thread. Its result map is
        // posted to mHandler, which shows the toast on the main thread.
        if (payType == 1) {
            Log.i("msg", payParamEntity.getAlipay());
            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    PayTask alipay = new PayTask(SingleSearchQuestionActivity.this);
                    Map<String, String> result = alipay.payV2(payParamEntity.getAlipay(), true);
                    Log.i("msp", result.toString());

                    // A plain Message with the result map as obj; mHandler casts obj back to
                    // Map<String, String>.
                    Message msg = new Message();
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            };

            Thread payThread = new Thread(payRunnable);
            payThread.start();
        } else if (payType == 2) {
            // payType 2 fills a PayReq from the server's parameters and sends it through iwxapi on
            // a new thread; this path posts nothing to mHandler.
            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    PayReq request = new PayReq();
                    request.appId = payParamEntity.getAppId();
                    request.partnerId = payParamEntity.getPartnerId();
                    request.prepayId = payParamEntity.getPrepayId();
                    request.packageValue = payParamEntity.getPackageValue();
                    request.nonceStr = payParamEntity.getNonceStr();
                    request.timeStamp = payParamEntity.getTimeStamp();
                    request.sign = payParamEntity.getSign();
                    iwxapi.sendReq(request);
                }
            };
            Thread payThread = new Thread(payRunnable);
            payThread.start();

        }
    }


    /**
     * Empty RealTiView callback; nothing on this screen reacts to chapter records, and the next
     * several callbacks are empty in the same way.
     */
    @Override
    public void getChapterRecordDetailSuccess(ChapterDoRecordEntity chapterDoRecordEntity) {

    }

    @Override
    public void collectOrCancelTiSuccess(int type) {

    }

    @Override
    public void confirmRealTiAnswerSuccess(RightOrWrongNumEntity rightOrWrongNumEntity) {


    }

    @Override
    public void getCorrectTypeSuccess(List<String> correctTypeList) {
        // Stored for popFindWrong. If that sheet opens before this arrives, no type chips are
        // shown and a report is sent with an empty type.
        mCorrectTypeList = correctTypeList;
    }

    @Override
    public void getQuestionNoteSuccess(QuestionNotesEntity questionNotesEntity) {
        // A loaded note switches the section from the add entry to the note view and turns off the
        // comment-to-note option.
        cb_soft.setEnabled(false);
        mQuestionNotesEntity = questionNotesEntity;
        ll_add_note.setVisibility(View.GONE);
        tv_note_content.setVisibility(View.VISIBLE);
        rv_note_pic.setVisibility(View.VISIBLE);
        tv_edit_note.setVisibility(View.VISIBLE);
        tv_note_content.setText(questionNotesEntity.getContent());
        // The note's image string is split by StringToListUtil.strToList into the picture row.
        mNotePicAdapter.setNewInstance(StringToListUtil.strToList(questionNotesEntity.getImages()));
        // Kept for the later note writes made from the sheet and from the comment box.
        noteId = mQuestionNotesEntity.getId();
        // mData and mPicEditor restart from the note's images, so the grid and the delete logic
        // both begin with the kept images only. Null or empty images leave both lists empty.
        mData.clear();
        mPicEditor.clear();
        if (questionNotesEntity.getImages() != null && !TextUtils.isEmpty(questionNotesEntity.getImages())) {
            mData.addAll(StringToListUtil.strToList(questionNotesEntity.getImages()));
            mPicEditor.addAll(StringToListUtil.strToList(questionNotesEntity.getImages()));
        }


    }

    @Override
    public void getRealTiDataSuccess(RealTiEntity realTiEntity) {

    }

    @Override
    public void getShiJuanPageDataSuccess(ShiJuanPageEntity shiJuanPageEntity) {

    }

    @Override
    public void getYearListDataSuccess(List<YearTiEntity> yearTiEntities) {
    }

    private void initVideo(String url, String thumbNailUrl, JzvdStdPlayNext jzvdStdPlayNext) {
        // Sets the static WIFI_TIP_DIALOG_SHOWED flag, which all Jzvd players share, before this
        // player is set up.
        Jzvd.WIFI_TIP_DIALOG_SHOWED = true;
        // The video URL is set with an empty title in normal screen mode, and the thumbnail is
        // loaded into the player's thumbImageView.
        jzvdStdPlayNext.setUp(url, "", Jzvd.SCREEN_NORMAL);
        this.loadImage(thumbNailUrl, jzvdStdPlayNext.thumbImageView);
        jzvdStdPlayNext.setOnCompletionListener(new JzvdStdPlayNext.CompletionListener() {
            @Override
            public void onPlayCompletion() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //延时完成
                    }
                }, 5000);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onMessageEvent(EventMessage msg) {
        // Runs on the main thread for EventBus events; only CHANGE_ANSWER_RECITE and TEXT_SIZE are
        // handled, and other states are ignored.
        switch (msg.getState()) {
            case CHANGE_ANSWER_RECITE:
                // Any playing video stops on a mode switch. Object 1 selects answer mode, where
                // the answer area and the note entry show only if ConstantInfo.judgeAnswer is
                // true, which initData resets to false; any other value selects recite mode with
                // both shown.
                int recitePosition = (int) msg.getObject();
                JzvdStd.releaseAllVideos();
                if (recitePosition == 1) {
                    mLlAnswerModel.setVisibility(View.VISIBLE);
                    mLlReciteModel.setVisibility(View.GONE);
                    if (ConstantInfo.judgeAnswer) {
                        ll_answer_show.setVisibility(View.VISIBLE);
                        cv_write_content.setVisibility(View.VISIBLE);
                    } else {
                        ll_answer_show.setVisibility(View.GONE);
                        cv_write_content.setVisibility(View.GONE);
                    }
                } else {
                    mLlAnswerModel.setVisibility(View.GONE);
                    mLlReciteModel.setVisibility(View.VISIBLE);
                    ll_answer_show.setVisibility(View.VISIBLE);
                    cv_write_content.setVisibility(View.VISIBLE);
                }
                break;
            case TEXT_SIZE:
                // Maps sizeType to the text scale: 1 gives 0.8, 2 gives 1.0, 3 gives 1.2, and
                // other values keep the previous scale. Example: with 3, a 16 dp option title
                // becomes 19.2 dp.
                ConstantInfo.sizeType = (Integer) msg.getObject();
                if (ConstantInfo.sizeType == 1) {
                    ConstantInfo.size = (float) 0.8;
                } else if (ConstantInfo.sizeType == 2) {
                    ConstantInfo.size = (float) 1.0;
                } else if (ConstantInfo.sizeType == 3) {
                    ConstantInfo.size = (float) 1.2;
                }
                // initData reruns to redraw everything at the new size, which also makes a new
                // presenter and repeats all of its requests.
                initData();
                break;
        }
    }

    /**
     * GridView adapter over the activity's mData list, used by both sheets. In note mode, with
     * isAddNote true, it appends an add tile while fewer than 9 images are listed; in correction
     * mode it shows only the images.
     */
    private class UriAdapter extends BaseAdapter {
        private GlideUtil mGlideUtil;

        public UriAdapter() {
            mGlideUtil = new GlideUtil();
        }

        /**
         * Called after picking to redraw the grid from mData.
         */
        public void setData() {
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // Example: with isAddNote true, 3 images give 4 cells, the last one being the add
            // tile, and 9 images give 9 cells with no tile.
            if (isAddNote) {
                return mData.size() < 9 ? (mData != null ? mData.size() + 1 : 0) : (mData != null ? mData.size() : 0);
            } else {
                return mData.size();
            }

        }

        @Override
        public Object getItem(int i) {
            return mData.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int position, View view, ViewGroup viewGroup) {
            // Every call inflates a new item view and ignores the recycled one, so no state
            // carries over from one position to another.
            final ViewHolder holder = new ViewHolder();
            View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_grid_picture, null);
            holder.imgUrl = (ImageView) itemView.findViewById(R.id.img_url);
            holder.deleteImg = (ImageView) itemView.findViewById(R.id.delete_picture);
            // Positions inside mData show an image; the position just past the end is the add
            // tile, with its delete icon hidden.
            if (position < mData.size()) {
                //设置资源
                mGlideUtil.attach(holder.imgUrl).loadRectangleWithNull(mData.get(position), SingleSearchQuestionActivity.this);
                Log.i("uri", mData.get(position));
            } else {
                //添加逻辑
                holder.imgUrl.setImageResource(R.mipmap.add_real_ti_pic);
                holder.deleteImg.setVisibility(View.GONE);
            }
            holder.deleteImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Assumes mData lists the kept images first and the new paths after them.
                    // Example: with 2 kept and 3 new images, deleting position 3 removes mData[3]
                    // and mDataPath[1].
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
            // Only image cells open the browser, which starts at the tapped position and pages
            // through the whole mData list.
            if (position < mData.size()) {
                holder.imgUrl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MNImageBrowser.with(SingleSearchQuestionActivity.this)
                                .setCurrentPosition(position)
                                .setImageEngine(new GlideImageEngine())
                                .setImageList((ArrayList<String>) mData)
                                .show(holder.imgUrl);
                    }
                });
            }
            return itemView;
        }


        class ViewHolder {
            ImageView imgUrl;
            ImageView deleteImg;
        }

    }

    @Override
    public void onDestroy() {
        // Every WebView that initData created is torn down. The content is blanked and the
        // history cleared first, and each view is detached from its parent before destroy().
        releaseWebViews();
        super.onDestroy();
    }

    /**
     * Passes every tracked view to EasyWebViewUtil.release and clears commonWeb, so that field no
     * longer points at a released view.
     */
    private void releaseWebViews() {
        EasyWebViewUtil.release(mWebViews);
        commonWeb = null;
    }

    //视频播放适配器
    private class AnalysisVideoAdapter extends BaseQuickAdapter<VideoTeachEntity, BaseViewHolder> {
        public AnalysisVideoAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, VideoTeachEntity videoTeachEntity) {
            // Every bind stops all videos before preparing this row's player, so jpn_video ends up
            // pointing at the row bound last.
            JzvdStd.releaseAllVideos();
            jpn_video = baseViewHolder.getView(R.id.jpn_video);
            View mVideoPrompt = baseViewHolder.getView(R.id.v_video);
            JzvdStd.releaseAllVideos();
            initVideo(videoTeachEntity.getUrl(), videoTeachEntity.getThumbnail(), jpn_video);
            // A bought video hides the prompt overlay; otherwise the overlay shows, and tapping it
            // opens the VIP prompt dialog.
            if (videoTeachEntity.isIsBuy()) {
                mVideoPrompt.setVisibility(View.GONE);
            } else {
                mVideoPrompt.setVisibility(View.VISIBLE);
            }
            mVideoPrompt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //提示
                    PopDialogUtils.vipPrompt(SingleSearchQuestionActivity.this);
                }
            });
        }
    }

    /**
     * Bottom sheet for writing a note with up to nine images. type 1 gives the add title and any
     * other value the edit title; onShow wires the grid to a new UriAdapter over mData and
     * prefills the text from the loaded note, if any.
     */
    public void addNotesPop(final int type) {
        mAnyLayerAddNotes = AnyLayer.dialog(this)
                .contentView(R.layout.pop_add_notes)
                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.BOTTOM)
                .contentAnimator(new Layer.AnimatorCreator() {
                    @Override
                    public Animator createInAnimator(View target) {
                        return AnimatorHelper.createBottomInAnim(target);
                    }

                    @Override
                    public Animator createOutAnimator(View target) {
                        return AnimatorHelper.createBottomOutAnim(target);
                    }
                })
                .onVisibleChangeListener(new Layer.OnVisibleChangeListener() {
                    @Override
                    public void onShow(final Layer layer) {
                        final TextView tvNoteTitle = layer.getView(R.id.tv_note_title);
                        final MyGridView gv_pic = layer.getView(R.id.gv_pic);
                        final ImageView iv_close = layer.getView(R.id.iv_close);
                        final EditText edt_input_note = layer.getView(R.id.edt_input_note);
                        final TextView tv_text_num = layer.getView(R.id.tv_text_num);
                        final ShapeTextView stv_save = layer.getView(R.id.stv_save);
                        if (type == 1) {
                            tvNoteTitle.setText("添加笔记");
                        } else {
                            tvNoteTitle.setText("编辑笔记");
                        }

                        // New picks start empty each time the sheet opens, while mData and
                        // mPicEditor keep what they already hold.
                        mDataPath.clear();
                        mUriAdapter = new UriAdapter();
                        if (mQuestionNotesEntity != null) {
                            edt_input_note.setText(mQuestionNotesEntity.getContent());
                        }
                        gv_pic.setAdapter(mUriAdapter);
                        gv_pic.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                // Only the add tile, the cell after the images, opens the picker.
                                // It exists while fewer than 9 images are shown in note mode.
                                if (i == mData.size()) {
                                    //选择图片
                                    SelectUpdatePic();
                                }
                            }
                        });

                        iv_close.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                layer.dismiss();

                            }
                        });
                        stv_save.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                String input_note = edt_input_note.getText().toString();
                                if (TextUtils.isEmpty(input_note)) {
                                    ToastUtil.showToast("请输入笔记内容");

                                } else {
                                    // With no newly picked images, the note is written directly,
                                    // with the kept images joined by listToStr. If no images are
                                    // kept, image is empty. Otherwise updateNoteImages receives
                                    // both the new paths and the kept images.
                                    if (mDataPath.size() == 0) {
                                        if (mPicEditor.size() > 0) {
                                            image = StringToListUtil.listToStr(mPicEditor);
                                        } else {
                                            image = "";
                                        }
                                        mRealTiPresenter.writeNote(image, questionId, input_note, 2, noteId, sourceType, objectId);
                                    } else {

                                        mRealTiPresenter.updateNoteImages(mDataPath, questionId, input_note, noteId, mPicEditor, sourceType, objectId);
                                    }
                                    // The sheet closes right after the request is sent, before any
                                    // result comes back.
                                    layer.dismiss();
                                }

                            }
                        });
                        edt_input_note.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

                            }

                            @Override
                            public void onTextChanged(CharSequence s, int i, int i1, int i2) {

                            }

                            @Override
                            public void afterTextChanged(Editable editable) {
                                // The counter shows the current length out of 200, for example
                                // "57/200" for 57 characters, and a toast appears when the length
                                // reaches exactly 200.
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
     * Bottom sheet for reporting a mistake in the question, with a row of type chips, a text box
     * and optional images added through iv_picture.
     */
    public void popFindWrong() {
        mAnyLayerFindWrong = AnyLayer.dialog(this)
                .contentView(R.layout.pop_find_wrong)
                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.BOTTOM)
                .contentAnimator(new Layer.AnimatorCreator() {
                    @Override
                    public Animator createInAnimator(View target) {
                        return AnimatorHelper.createBottomInAnim(target);
                    }

                    @Override
                    public Animator createOutAnimator(View target) {
                        return AnimatorHelper.createBottomOutAnim(target);
                    }

                })
                .onVisibleChangeListener(new Layer.OnVisibleChangeListener() {
                    @Override
                    public void onShow(final Layer layer) {
                        final MyGridView gv_pic = layer.getView(R.id.gv_pic);
                        final RecyclerView rv_wrong_type = layer.getView(R.id.rv_wrong_type);
                        final ShapeTextView stv_commit = layer.getView(R.id.stv_commit);
                        final EditText edt_input_content = layer.getView(R.id.edt_input_content);
                        final TextView tv_text_num = layer.getView(R.id.tv_text_num);
                        final ImageView iv_close = layer.getView(R.id.iv_close);
                        final ImageView iv_picture = layer.getView(R.id.iv_picture);

                        // isAddNote false removes the add tile from the grid, and all three image
                        // lists are cleared so a report starts with no images. This also empties
                        // the note images held in mData and mPicEditor until
                        // getQuestionNoteSuccess fills them again.
                        isAddNote = false;
                        mDataPath.clear();
                        mData.clear();
                        mPicEditor.clear();
                        mUriAdapter = new UriAdapter();
                        // Flexbox rows that wrap, so the type chips flow left to right across as
                        // many lines as they need.
                        FlexboxLayoutManager mWrongType = new FlexboxLayoutManager(SingleSearchQuestionActivity.this);
                        mWrongType.setFlexDirection(FlexDirection.ROW);
                        mWrongType.setFlexWrap(FlexWrap.WRAP);
                        mWrongType.setAlignItems(AlignItems.CENTER);
                        mWrongType.setJustifyContent(JustifyContent.FLEX_START);
                        rv_wrong_type.setLayoutManager(mWrongType);
                        FindWrongAdapter mFWAdatper = new FindWrongAdapter(R.layout.item_find_wrong_type);
                        rv_wrong_type.setAdapter(mFWAdatper);
                        if (mCorrectTypeList != null) {
                            mFWAdatper.setNewInstance(mCorrectTypeList);
                        }
                        gv_pic.setAdapter(mUriAdapter);
                        iv_picture.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                SelectUpdatePic();

                            }
                        });
                        stv_commit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                String content = edt_input_content.getText().toString();
                                String type = "";
                                // The chosen type is the string at correctPos; while the types
                                // haven't loaded, type stays an empty string.
                                if (mCorrectTypeList != null) {
                                    type = mCorrectTypeList.get(correctPos);
                                }
                                if (TextUtils.isEmpty(content)) {
                                    ToastUtil.showToast("请输入纠错内容");
                                } else {
                                    // Picked images go through updateWrongImages; without any,
                                    // commitQuestionWrong is called with an empty image string.
                                    if (mDataPath.size() > 0) {
                                        mRealTiPresenter.updateWrongImages(mDataPath, questionId, content, type);
                                    } else {
                                        mRealTiPresenter.commitQuestionWrong(questionId, content, type, "");
                                    }

                                    // The sheet closes as soon as the report is sent, whatever the
                                    // result.
                                    layer.dismiss();
                                }

                            }
                        });
                        edt_input_content.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

                            }

                            @Override
                            public void onTextChanged(CharSequence s, int i, int i1, int i2) {

                            }

                            @Override
                            public void afterTextChanged(Editable editable) {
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
                            public void onClick(View view) {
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

    /**
     * Example: with 4 images already in mData, up to 5 more can be picked in one go.
     */
    public void SelectUpdatePic() {
        // Opens the multi-image picker with up to 9 images in the grid in total. Compression is
        // on, which is what fills the compress path read in onActivityResult under
        // PictureConfig.CHOOSE_REQUEST. Picked images are added to whatever is already in mData.
        PictureSelector.create(SingleSearchQuestionActivity.this)
                .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .imageSpanCount(3)
                .loadImageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(9 - mData.size())
                .minSelectNum(1)
                .selectionMode(PictureConfig.MULTIPLE)
                .isEnableCrop(false)
                .isCompress(true)
                .isPreviewImage(true)
                .minimumCompressSize(100)
                .isDragFrame(false)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Picker results count only with RESULT_OK. Note results use request 111 with result code 112,
     * which is checked separately because 112 is not RESULT_OK.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {

            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    for (int i = 0; i < selectList.size(); i++) {
                        String path = selectList.get(i).getCompressPath();
                        Log.i("path123", path);
                        // Each path goes both to mDataPath, the new uploads, and to mData, the
                        // grid, keeping the kept-then-new order that UriAdapter expects.
                        mDataPath.add(path);
                        mData.add(path);
                    }
                    // mUriAdapter has to exist already, which holds when the picker was opened
                    // from one of the two sheets.
                    mUriAdapter.setData();
                    break;
            }
        }
        if (requestCode == 111 && resultCode == 112) {
            //删除笔记或者编辑笔记后刷新笔记数据
            mRealTiPresenter.getQuestionNote(questionId);
        }
    }

    /**
     * Centred dialog showing the question point's title, content and key. It is opened only from
     * tv_xg_exam_point, which initData hides when the question has no points.
     */
    public void popExamPoint() {
        mAnyLayerExamPoint = AnyLayer.dialog(this)
                .contentView(R.layout.pop_exam_point)
                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.CENTER)
                .contentAnimator(new Layer.AnimatorCreator() {
                    @Override
                    public Animator createInAnimator(View target) {
                        return AnimatorHelper.createBottomInAnim(target);
                    }

                    @Override
                    public Animator createOutAnimator(View target) {
                        return AnimatorHelper.createBottomOutAnim(target);
                    }
                })
                .onVisibleChangeListener(new Layer.OnVisibleChangeListener() {
                    @Override
                    public void onShow(final Layer layer) {
                        final TextView tv_exam_point_title = layer.getView(R.id.tv_exam_point_title);
                        final TextView tv_exam_point_content = layer.getView(R.id.tv_exam_point_content);
                        final TextView tv_kj = layer.getView(R.id.tv_kj);
                        final ImageView iv_close = layer.getView(R.id.iv_close);
                        tv_exam_point_title.setText(mFirstSearchQuestionEntity.getQuestionPoints().getTitle());
                        tv_exam_point_content.setText(mFirstSearchQuestionEntity.getQuestionPoints().getContent());
                        tv_kj.setText(mFirstSearchQuestionEntity.getQuestionPoints().getKey());
                        iv_close.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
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


    /**
     * Text option rows for the recite view: checked options get the highlight colours and the tick
     * icon, the others the plain colours. Text size is 16 dp times ConstantInfo.size.
     */
    private class ShowAnswerAdapter extends BaseQuickAdapter<FirstSearchQuestionEntity.ListBean.OptionListBean, BaseViewHolder> {

        public ShowAnswerAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, FirstSearchQuestionEntity.ListBean.OptionListBean answerList2Bean) {
            ShapeRelativeLayout ll_radio = baseViewHolder.getView(R.id.sll_select_back);
            TextView tv_indicator = baseViewHolder.getView(R.id.tv_indicator);
            TextView tv_select_title = baseViewHolder.getView(R.id.tv_select_title);
            ImageView iv_show_right_icon = baseViewHolder.getView(R.id.iv_show_right_icon);
            tv_indicator.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ConstantInfo.size * 16);
            tv_select_title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ConstantInfo.size * 16);
            //选中的选项高亮
            if (answerList2Bean.isIschecked()) {
                ll_radio.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.select_show_answer_back)).into(ll_radio);
                tv_indicator.setTextColor(getResources().getColor(R.color.answer_wrong_flag));
                tv_select_title.setTextColor(getResources().getColor(R.color.answer_wrong_flag));
                iv_show_right_icon.setVisibility(View.VISIBLE);
            } else {
                ll_radio.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.normal_no_select)).into(ll_radio);
                tv_indicator.setTextColor(getResources().getColor(R.color.select_answer_text_false));
                tv_select_title.setTextColor(getResources().getColor(R.color.select_answer_text_false));
                iv_show_right_icon.setVisibility(View.GONE);
            }
            // Options whose content equals one of the two fixed words compared here show that word
            // alone in the indicator with an empty title. Others show the title plus a period and
            // then the content, so title "A" reads "A.".
            if (answerList2Bean.getContent().equals("正确") || answerList2Bean.getContent().equals("错误")) {
                tv_indicator.setText(answerList2Bean.getContent());
                tv_select_title.setText("");
            } else {
                tv_indicator.setText(answerList2Bean.getTitle() + ".");
                tv_select_title.setText(answerList2Bean.getContent());
            }

        }
    }

    /**
     * Image option rows: the option title goes in the indicator and the content is used as the
     * image address.
     */
    private class SelectPicAnswerAdapter extends BaseQuickAdapter<FirstSearchQuestionEntity.ListBean.OptionListBean, BaseViewHolder> {

        public SelectPicAnswerAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, FirstSearchQuestionEntity.ListBean.OptionListBean answerList2Bean) {
            ShapeLinearLayout ll_radio = baseViewHolder.getView(R.id.sll_select_back);
            TextView tv_indicator = baseViewHolder.getView(R.id.tv_indicator);
            ImageFilterView ifv_pic_select = baseViewHolder.getView(R.id.ifv_pic_select);
            ImageView iv_svg = baseViewHolder.getView(R.id.iv_svg);
            tv_indicator.setText(answerList2Bean.getTitle());
            // Content containing "svg" is loaded through GlideApp as a PictureDrawable with the
            // SvgSoftwareLayerSetter listener into iv_svg; any other content goes to
            // ifv_pic_select through loadImage.
            if (answerList2Bean.getContent().contains("svg")) {
                ifv_pic_select.setVisibility(View.GONE);
                iv_svg.setVisibility(View.VISIBLE);
                GlideApp.with(SingleSearchQuestionActivity.this)
                        .as(PictureDrawable.class)
                        .listener(new SvgSoftwareLayerSetter())
                        .centerCrop()
                        .load(answerList2Bean.getContent())
                        .into(iv_svg);
            } else {
                ifv_pic_select.setVisibility(View.VISIBLE);
                iv_svg.setVisibility(View.GONE);
                loadImage(answerList2Bean.getContent(), ifv_pic_select);
            }
            tv_indicator.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ConstantInfo.size * 16);
            // Checked options get the highlight background and text colour, the rest the plain
            // ones.
            if (answerList2Bean.isIschecked()) {
                ll_radio.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.select_show_answer_back)).into(ll_radio);
                tv_indicator.setTextColor(getResources().getColor(R.color.answer_wrong_flag));
            } else {
                ll_radio.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.select_answer_back_false)).into(ll_radio);
                tv_indicator.setTextColor(getResources().getColor(R.color.select_answer_text_false));
            }
        }
    }

    /**
     * Top-level comment rows, also used for the inserted ad row. Each bind builds the nested reply
     * list, scales the texts by ConstantInfo.size, and shows either the ad card or the comment
     * body, with ownership marks and like state.
     */
    private class CommentAdapter extends BaseQuickAdapter<CommentEntity, BaseViewHolder> {

        public CommentAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, CommentEntity commentEntity) {
            LinearLayout ll_comment_content = baseViewHolder.getView(R.id.ll_comment_content);
            //精
            TextView mTvJx = baseViewHolder.getView(R.id.tv_jx);
            //头像
            ImageView mIvAvatar = baseViewHolder.getView(R.id.iv_user_icon);
            //用户名称
            TextView mTvUserName = baseViewHolder.getView(R.id.tv_user_name);
            //我的
            ShapeTextView mStvMine = baseViewHolder.getView(R.id.stv_mine);
            LinearLayout iv_delete_comment = baseViewHolder.getView(R.id.iv_delete_comment);
            //点赞数量
            TextView mTvDzNum = baseViewHolder.getView(R.id.tv_thumb_num);
            //点赞按钮点击
            ImageView mIvDzBtn = baseViewHolder.getView(R.id.iv_user_thumb);
            //评论内容
            TextView mTvCommentContent = baseViewHolder.getView(R.id.tv_comment_content);
            CardView cv_advertise_pic = baseViewHolder.getView(R.id.cv_advertise_pic);
            ImageView iv_advertise_pic = baseViewHolder.getView(R.id.iv_advertise_pic);
            TextView tv_delete = baseViewHolder.getView(R.id.tv_delete);
            TextView tv_reply = baseViewHolder.getView(R.id.tv_reply);
            TextView tv_reply_nums = baseViewHolder.getView(R.id.tv_reply_nums);
            TextView tv_reply_area_date = baseViewHolder.getView(R.id.tv_reply_area_date);
            RecyclerView rv_second_reply = baseViewHolder.getView(R.id.rv_second_reply);
            // A new reply adapter and layout manager are made on every bind, so recycled rows
            // never share reply data.
            rv_second_reply.setLayoutManager(new LinearLayoutManager(SingleSearchQuestionActivity.this, RecyclerView.VERTICAL, false));
            CommentReplyAdapter mCRAdapter = new CommentReplyAdapter(R.layout.item_user_comment);
            rv_second_reply.setAdapter(mCRAdapter);
            mCRAdapter.setNewInstance(commentEntity.getReplyList());
            //设置回复
            if (commentEntity.getReplyList().size() == 0) {
                // No replies hides the count label; otherwise the label includes the number of
                // replies.
                tv_reply_nums.setVisibility(View.GONE);
            } else {
                tv_reply_nums.setVisibility(View.VISIBLE);
                tv_reply_nums.setText("查看" + commentEntity.getReplyList().size() + "条回复");
            }
            tv_reply_area_date.setText(commentEntity.getCreateTime() + " " + commentEntity.getUserProvince());
            mTvJx.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ConstantInfo.size * 10);
            mTvUserName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ConstantInfo.size * 14);
            mTvDzNum.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ConstantInfo.size * 14);
            mTvCommentContent.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ConstantInfo.size * 14);
            tv_delete.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ConstantInfo.size * 14);
            tv_reply.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ConstantInfo.size * 11);
            tv_reply_area_date.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ConstantInfo.size * 11);
            tv_reply_nums.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ConstantInfo.size * 13);
            // An isQuestionComment value of 4 hides the reply button; any other value shows it.
            if (ConstantInfo.isQuestionComment == 4) {
                tv_reply.setVisibility(View.GONE);
            } else {
                tv_reply.setVisibility(View.VISIBLE);
            }
            tv_reply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // commentId is set before the dialog opens, so mOnClickSend replies to this
                    // comment.
                    commentId = commentEntity.getId();
                    mFeedCommentDialog = new FeedCommentDialog(SingleSearchQuestionActivity.this, dialogStatusListener, mOnClickSend);
                    mFeedCommentDialog.show();

                }
            });
            tv_reply_nums.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the full comment screen with this row's adapter position and comment
                    // id.
                    startActivity(new Intent(SingleSearchQuestionActivity.this, QuestionAllCommentActivity.class).
                            putExtra("position", baseViewHolder.getAdapterPosition()).putExtra("questionId", questionId).putExtra("commentId", commentEntity.getId()));
                }
            });
            // An ad row hides the comment body and loads the ad image instead.
            if (commentEntity.getAdvertise() == null) {
                ll_comment_content.setVisibility(View.VISIBLE);
                cv_advertise_pic.setVisibility(View.GONE);
            } else {
                ll_comment_content.setVisibility(View.GONE);
                cv_advertise_pic.setVisibility(View.VISIBLE);
                loadImage(commentEntity.getAdvertise().getImage(), iv_advertise_pic);
            }
            // The card is visible only on ad rows, so this listener fires only where
            // getAdvertise() is set. With non-null content, linkTo 1 opens the rich-text screen
            // with type 3, linkTo 4 with type 2, and linkTo 6 launches a WeChat mini program using
            // content as its id and url as its path.
            cv_advertise_pic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (commentEntity.getAdvertise().getContent() != null) {
                        if (commentEntity.getAdvertise().getLinkTo() == 1) {
                            startActivityForResult(new Intent(SingleSearchQuestionActivity.this, CommonRichTextActivity.class).
                                    putExtra("type", 3).putExtra("title", commentEntity.getAdvertise().getTitle()).
                                    putExtra("rich", commentEntity.getAdvertise().getContent()), 100);
                        } else if (commentEntity.getAdvertise().getLinkTo() == 4) {
                            startActivityForResult(new Intent(SingleSearchQuestionActivity.this, CommonRichTextActivity.class).
                                    putExtra("type", 2).putExtra("title", commentEntity.getAdvertise().getTitle()).
                                    putExtra("rich", commentEntity.getAdvertise().getContent()), 100);
                        } else if (commentEntity.getAdvertise().getLinkTo() != 3 && commentEntity.getAdvertise().getLinkTo() == 6) {
                            //微信小程序跳转
                            IWXAPI api = WXAPIFactory.createWXAPI(MyApplication.getContext(), ConstantInfo.APP_ID);
                            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                            req.userName = commentEntity.getAdvertise().getContent(); // 小程序原始id
                            req.path = commentEntity.getAdvertise().getUrl(); //拉起小程序页面的路径
                            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 正式版
                            api.sendReq(req);
                        }
                    }

                }
            });

            // A null or empty icon cancels any pending Glide load and clears the drawable, so a
            // recycled row doesn't keep the previous user's avatar.
            if (commentEntity.getUserIcon() != null && !TextUtils.isEmpty(commentEntity.getUserIcon())) {
                loadImage(commentEntity.getUserIcon(), mIvAvatar);
            } else {
                GlideApp.with(SingleSearchQuestionActivity.this).clear(mIvAvatar);
                mIvAvatar.setImageDrawable(null);
            }

            mTvUserName.setText(commentEntity.getUserName());
            // The user's own comments show the mine tag and the delete button; other comments hide
            // both.
            if (commentEntity.isIsUserComment()) {
                mStvMine.setVisibility(View.VISIBLE);
                iv_delete_comment.setVisibility(View.VISIBLE);
            } else {
                mStvMine.setVisibility(View.GONE);
                iv_delete_comment.setVisibility(View.GONE);
            }
            iv_delete_comment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mRealTiPresenter.deleteQuestionMyComment(questionId, commentEntity.getId());
                }
            });
            mIvDzBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mRealTiPresenter.thumbQuestionComment(commentEntity.getId(), questionId);

                }
            });
            // Liked state picks the like icon; the like count is shown as text.
            if (commentEntity.isThumbUpEd()) {
                mIvDzBtn.setBackgroundResource(R.mipmap.btn_dz_xz);
            } else {
                mIvDzBtn.setBackgroundResource(R.mipmap.comment_thumb_icon);
            }
            mTvDzNum.setText(commentEntity.getThumbUp() + "");
            mTvCommentContent.setText(commentEntity.getContent());

        }

    }

    /**
     * Reply rows inside a comment. They reuse the comment item layout, with the reply button, the
     * nested list and the ad card hidden.
     */
    private class CommentReplyAdapter extends BaseQuickAdapter<CommentEntity.ReplyListBean, BaseViewHolder> {


        public CommentReplyAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, CommentEntity.ReplyListBean replyListBean) {
            LinearLayout ll_comment_content = baseViewHolder.getView(R.id.ll_comment_content);
            //精
            TextView mTvJx = baseViewHolder.getView(R.id.tv_jx);
            //头像
            ImageView mIvAvatar = baseViewHolder.getView(R.id.iv_user_icon);
            //用户名称
            TextView mTvUserName = baseViewHolder.getView(R.id.tv_user_name);
            //我的
            ShapeTextView mStvMine = baseViewHolder.getView(R.id.stv_mine);
            LinearLayout iv_delete_comment = baseViewHolder.getView(R.id.iv_delete_comment);
            //点赞数量
            TextView mTvDzNum = baseViewHolder.getView(R.id.tv_thumb_num);
            //点赞按钮点击
            ImageView mIvDzBtn = baseViewHolder.getView(R.id.iv_user_thumb);
            //评论内容
            TextView mTvCommentContent = baseViewHolder.getView(R.id.tv_comment_content);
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
            // The divider is hidden only on the last reply. Example: with 3 replies, the row at
            // position 2 has no line.
            if (baseViewHolder.getAdapterPosition() == getData().size() - 1) {
                v_line.setVisibility(View.GONE);
            } else {
                v_line.setVisibility(View.VISIBLE);
            }

            tv_reply_area_date.setText(replyListBean.getCreateTime() + " " + replyListBean.getUserProvince());
            mTvJx.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ConstantInfo.size * 10);
            mTvUserName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ConstantInfo.size * 14);
            mTvDzNum.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ConstantInfo.size * 14);
            mTvCommentContent.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ConstantInfo.size * 14);
            tv_delete.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ConstantInfo.size * 14);
            tv_reply.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ConstantInfo.size * 11);
            tv_reply_area_date.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ConstantInfo.size * 11);
            tv_reply_nums.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ConstantInfo.size * 13);

            //自己的回复
            if (replyListBean.isUserComment()) {
                mStvMine.setVisibility(View.VISIBLE);
                iv_delete_comment.setVisibility(View.VISIBLE);
            } else {
                mStvMine.setVisibility(View.GONE);
                iv_delete_comment.setVisibility(View.GONE);
            }

            tv_reply_nums.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(new Intent(SingleSearchQuestionActivity.this, QuestionAllCommentActivity.class).
                            putExtra("position", baseViewHolder.getAdapterPosition()).putExtra("questionId", questionId).putExtra("commentId", replyListBean.getId()));

                }
            });
            cv_advertise_pic.setVisibility(View.GONE);

            if (replyListBean.getUserIcon() != null && !TextUtils.isEmpty(replyListBean.getUserIcon())) {
                loadImage(replyListBean.getUserIcon(), mIvAvatar);
            } else {
                GlideApp.with(SingleSearchQuestionActivity.this).clear(mIvAvatar);
                mIvAvatar.setImageDrawable(null);
            }

            mTvUserName.setText(replyListBean.getUserName());
            // Likes on a reply use the reply's id with the same presenter call used for top-level
            // comments.
            mIvDzBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mRealTiPresenter.thumbQuestionComment(replyListBean.getId(), questionId);

                }
            });
            if (replyListBean.isThumbUpEd()) {
                mIvDzBtn.setBackgroundResource(R.mipmap.btn_dz_xz);
            } else {
                mIvDzBtn.setBackgroundResource(R.mipmap.comment_thumb_icon);
            }
            mTvDzNum.setText(replyListBean.getThumbUp() + "");
            mTvCommentContent.setText(replyListBean.getContent());

        }

    }

    /**
     * Note image row; a tap opens the image browser at the tapped position over this adapter's
     * data, which must be an ArrayList for the cast.
     */
    private class NotePicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public NotePicAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, String s) {
            ImageView iv_analysis_pic = baseViewHolder.getView(R.id.iv_analysis_pic);
            loadImage(s, iv_analysis_pic);
            baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MNImageBrowser.with(SingleSearchQuestionActivity.this)
                            .setCurrentPosition(baseViewHolder.getAdapterPosition())
                            .setImageEngine(new GlideImageEngine())
                            .setImageList((ArrayList<String>) getData())
                            .show(iv_analysis_pic);
                }
            });
        }
    }

    /**
     * Analysis images, with the same tap-to-browse behaviour and the same ArrayList requirement as
     * the note row.
     */
    private class QuestionAnalysisPicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public QuestionAnalysisPicAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, String s) {
            ImageView iv_analysis_pic = baseViewHolder.getView(R.id.iv_analysis_pic);
            loadImage(s, iv_analysis_pic);
            baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MNImageBrowser.with(SingleSearchQuestionActivity.this)
                            .setCurrentPosition(baseViewHolder.getAdapterPosition())
                            .setImageEngine(new GlideImageEngine())
                            .setImageList((ArrayList<String>) getData())
                            .show(iv_analysis_pic);
                }
            });
        }
    }

    /**
     * Question images for both the answer row and the subjective row, which share this one
     * adapter.
     */
    private class QuestionPicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public QuestionPicAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, String s) {
            ImageView iv_analysis_pic = baseViewHolder.getView(R.id.iv_analysis_pic);
            loadImage(s, iv_analysis_pic);
            baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MNImageBrowser.with(SingleSearchQuestionActivity.this)
                            .setCurrentPosition(baseViewHolder.getAdapterPosition())
                            .setImageEngine(new GlideImageEngine())
                            .setImageList((ArrayList<String>) getData())
                            .show(iv_analysis_pic);
                }
            });
        }
    }

    /**
     * Question images in the recite row, with the same browse behaviour.
     */
    private class ReciteQuestionPicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public ReciteQuestionPicAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, String s) {
            ImageView iv_analysis_pic = baseViewHolder.getView(R.id.iv_analysis_pic);
            loadImage(s, iv_analysis_pic);
            baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MNImageBrowser.with(SingleSearchQuestionActivity.this)
                            .setCurrentPosition(baseViewHolder.getAdapterPosition())
                            .setImageEngine(new GlideImageEngine())
                            .setImageList((ArrayList<String>) getData())
                            .show(iv_analysis_pic);
                }
            });
        }
    }

    /**
     * Correction type chips; the chip at correctPos gets the highlight colours.
     */
    private class FindWrongAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public FindWrongAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, String s) {
            TextView tv_wrong_type = baseViewHolder.getView(R.id.tv_wrong_type);
            ShapeLinearLayout sll_select_back = baseViewHolder.getView(R.id.sll_select_back);
            tv_wrong_type.setText(s);
            if (correctPos == baseViewHolder.getAdapterPosition()) {
                sll_select_back.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.orange_one)).into(sll_select_back);
                tv_wrong_type.setTextColor(getResources().getColor(R.color.white));
            } else {
                sll_select_back.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.background_color)).into(sll_select_back);
                tv_wrong_type.setTextColor(getResources().getColor(R.color.textColor));
            }
            baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A tap stores the new position and redraws every chip, so the old highlight
                    // clears.
                    correctPos = baseViewHolder.getAdapterPosition();
                    notifyDataSetChanged();
                }
            });
        }
    }

    //监听软键盘显示状态
    public void softListener() {
        // The global layout listener is added to the decor root once, from init.
        rootView = this.getWindow().getDecorView().getRootView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                DisplayMetrics dm = new DisplayMetrics();
                SingleSearchQuestionActivity.this.getWindowManager().getDefaultDisplay().getMetrics(dm); //获取屏幕信息
                //获取屏幕的高度
                int screenHeight = dm.heightPixels;
                //用于保存布局的矩形对象
                Rect rect = new Rect();
                rootView.getWindowVisibleDisplayFrame(rect);
                // The keyboard counts as shown when the visible frame is more than 100dp shorter
                // than the screen. Example: a 2340px screen with a 1400px visible frame differs by
                // 940px, which is above the 300px that 100dp makes at 3x density. The listener
                // runs on every layout pass, but cb_soft is unchecked only on the pass where the
                // keyboard appears.
                int heightDiffrence = screenHeight - rect.height();
                //可以根据这个值，高度变化的值判断软键盘是否显示了

                if (heightDiffrence > MyApplication.getPxFromDp(100)) {
                    //软键盘弹出时重置同步笔记选项
                    if (ll_soft.getVisibility() != View.VISIBLE) {
                        cb_soft.setChecked(false);
                    }
                    ll_soft.setVisibility(View.VISIBLE);
                } else {
                    ll_soft.setVisibility(View.GONE);
                }
            }
        });
        // isCommentAddNote simply follows the checkbox; the comment box's editor handler reads it
        // when a comment is sent.
        cb_soft.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    isCommentAddNote = true;
                } else {
                    isCommentAddNote = false;
                }
            }
        });
    }

    private FeedCommentDialog.onDialogStatus dialogStatusListener = new FeedCommentDialog.onDialogStatus() {
        private boolean lastVisibleStatue = false;

        @Override
        public void onStatus(boolean isVisible, int visibleHeight) {
            // Repeated reports of the same visibility return early; only a change updates
            // lastVisibleStatue.
            if (this.lastVisibleStatue == isVisible) {
                return;
            }

            this.lastVisibleStatue = isVisible;
            if (isVisible) {
                int bottom = selectedItemRect.bottom;
            }
        }

    };
    private FeedCommentDialog.onClickSend mOnClickSend = new FeedCommentDialog.onClickSend() {
        @Override
        public void onCLickSendListener(String content) {
            Log.i("content", content);
            // Empty reply text shows a toast; otherwise commentReply goes out for commentId, which
            // was set when the reply button was tapped.
            if (content.isEmpty()) {
                ToastUtil.showToast("请先输入回复内容吧！");
                return;
            } else {
                mRealTiPresenter.commentReply(questionId, commentId, content, 0);

            }
        }
    };

    //支付宝支付结果
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The Alipay result map is wrapped in PayResult. Only a resultStatus equal to the
            // string "9000" shows the success toast; any other status shows the failure toast.
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            payResult.getResult();
            if (TextUtils.equals(payResult.getResultStatus(), "9000")) {
                ToastUtil.showToast("支付成功");
            } else {
                ToastUtil.showToast("支付失败");
            }
        }
    };


    @Override
    protected void onStop() {
        // Videos stop whenever the screen is no longer visible.
        super.onStop();
        JzvdStd.releaseAllVideos();
    }

    /**
     * Progress and the remaining exam paper callbacks have empty bodies.
     */
    @Override
    public void hideProgress() {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void getExamPaperRecordPosition(int mCurrentIndex) {

    }

    @Override
    public void clearOrRecordCardSuccess() {

    }

    @Override
    public void getExamPaperAnswerCardSuccess(AnswerCardEntity cardEntity) {

    }

    @Override
    public void getExamPagerQuestionSuccess(List<ExamQuestionEntity> examQuestionEntities) {

    }

    @Override
    public void getExamPaperRankSuccess(ExamRankEntity examRankEntity) {

    }

    @Override
    public void commitExamPagerSuccess(CommitExamPaperEntity commitExamPaperEntity) {

    }

    @Override
    public void promptBuyPointSuccess() {

    }

    /**
     * Scales each fixed label from its base dp size by ConstantInfo.size; with 0.8, a 16 dp label
     * becomes 12.8 dp. initData calls it again after each TEXT_SIZE event.
     */
    private void textSetSize() {
        //题目标签
        mStvSingleMutli.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ConstantInfo.size * 12);
        //题目标题
        mTvMutliTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ConstantInfo.size * 13);
        //选择确认答案
        mStvSelectConfirmAnswer.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ConstantInfo.size * 15);
        //题目内容
        mTvMutliDesc.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ConstantInfo.size * 16);
        //主观题标签
        mStvSubjectTag.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ConstantInfo.size * 12);
        //主观题标题
        mTvSubjectiveTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ConstantInfo.size * 13);
        //主观题内容
        mTvSubjectiveDesc.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ConstantInfo.size * 16);
        //主观题提示
        mTvSubjectivePrompt.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ConstantInfo.size * 13);
        //背题模式选择btn
        mStvReciteSingleMutli.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ConstantInfo.size * 12);
        //背题模式标题
        mTvReciteMutliTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ConstantInfo.size * 16);
        //背题模式题目内容
        mTvReciteMutliDesc.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ConstantInfo.size * 16);
        //参考答案
        mStvCkAnswer.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ConstantInfo.size * 14);
        //我的答案
        tv_my_answer.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ConstantInfo.size * 14);
        //相关考点
        tv_xg_exam_point.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ConstantInfo.size * 14);
        //题目解析
        mTvQuestionAnalysis.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ConstantInfo.size * 14);
        //答案来源
        mTvAnalysisSource.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ConstantInfo.size * 14);
        //正确率
        mTvRightBite.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ConstantInfo.size * 14);
        //问题纠错
        mStvFindWrong.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ConstantInfo.size * 14);
        //查看全部评论
        mTvLookMoreComment.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ConstantInfo.size * 15);
        //听力阅读
        mTvYdTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ConstantInfo.size * 13);
        //听力阅读
        mTvYdDesc.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ConstantInfo.size * 16);
        // These labels follow the same scaling as the ones above.
        tv_recite_tmjx_subject.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ConstantInfo.size * 16);
        tv_plhd_size.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ConstantInfo.size * 16);
        //相关考点
        tv_xgkd_size.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ConstantInfo.size * 14);
        tv_qzzql_size.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ConstantInfo.size * 14);
        tv_wdda_size.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ConstantInfo.size * 14);
        tv_ckda_size.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ConstantInfo.size * 14);
    }

}
