/*
 * Runs a paged question-practice screen. init reads the launch intent and, by sourceType (and by
 * localOrLineWrong for sourceType 1), sends one RealTiPresenter request; the presenter answers
 * through the RealTiView callbacks here. getExamPagerQuestionSuccess turns the returned questions
 * into one SingleChapterPracticeFragment per ViewPager page and installs the page listener that
 * keeps currentPosition, the current question id and the collect box in step. AnyLayer bottom
 * sheets and dialogs show the answer card, settings, sharing, a drawing board and the done and
 * exit prompts, and the prompts route the save request by sourceType. State is shared with the
 * page fragments through static ConstantInfo fields and EventBus messages in both directions.
 */
package com.valtabex.qq.puzzlecat.ui.activities.practice;

import android.animation.Animator;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.JzvdStd;

import com.allen.library.shape.ShapeLinearLayout;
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
import com.valtabex.qq.puzzlecat.service.model.NormalOrNotQuestionEntity;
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
import com.valtabex.qq.puzzlecat.ui.activities.exam.AnswerSheetActivity;
import com.valtabex.qq.puzzlecat.ui.widgets.PaletteView;
import com.valtabex.qq.puzzlecat.utils.CommonUtils;
import com.valtabex.qq.puzzlecat.utils.EventMessage;
import com.valtabex.qq.puzzlecat.utils.HtmlUtils;
import com.valtabex.qq.puzzlecat.utils.SPUtils;
import com.valtabex.qq.puzzlecat.utils.SaveLocalPicUtils;
import com.valtabex.qq.puzzlecat.utils.StringToListUtil;
import com.valtabex.qq.puzzlecat.utils.ThreePartShareUtils;
import com.valtabex.qq.puzzlecat.utils.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import per.goweii.anylayer.AnimatorHelper;
import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;

/**
 * 章节练习
 */
public class ChapterPracticePagerActivity extends BaseActivity implements RealTiView {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    /**
     * Right and wrong counters. confirmRealTiAnswerSuccess and the RIGHT_WRONG_NUM event both
     * write them, and hideAnswerCard hides them for the review-style sources.
     */
    @BindView(R.id.tv_question_right_num)
    TextView mTvQuestionRightNum;
    @BindView(R.id.tv_question_wrong_num)
    TextView mTvQuestionWrongNum;
    /**
     * Shows the one-based page over the total, for example "3/20" on the third of twenty pages.
     * Tapping it opens the answer card, or AnswerSheetActivity when sourceType is 7.
     */
    @BindView(R.id.tv_question_num)
    TextView mTvQuestionNum;
    /**
     * Pager with one fragment per question, fed by MyFragPagerAdapter from mFragments.
     */
    @BindView(R.id.vp_answer_recite)
    ViewPager mVpAnswerRecite;
    /**
     * Mode toggles. The selected one gets a white fill and bold type, the other the background
     * colour and normal type; see the tv_answer_model and tv_recite_model cases in onViewClicked.
     */
    @BindView(R.id.tv_answer_model)
    ShapeTextView mTvAnswerModel;
    @BindView(R.id.tv_recite_model)
    ShapeTextView mTvReciteModel;
    /**
     * Collect box. Its checked state and label are reset from the question entity on every page
     * change and corrected by collectOrCancelTiSuccess after a request.
     */
    @BindView(R.id.cb_collect)
    CheckBox mCbCollect;
    @BindView(R.id.tv_share)
    TextView mTvShare;
    @BindView(R.id.iv_btn_pf)
    ImageView mIvBtnPf;
    @BindView(R.id.iv_btn_set)
    ImageView mIvBtnSet;
    /**
     * The download and delete icons are made visible only in the sourceType 15 branches of init.
     */
    @BindView(R.id.iv_download)
    ImageView iv_download;
    @BindView(R.id.iv_btn_delete)
    ImageView iv_btn_delete;
    //软键盘的根布局和界面布局
    private View rootView;
    /**
     * Bar shown while softListener judges the keyboard to be open. cb_soft inside it posts
     * IS_ADD_NOTE, and IS_HAVE_NOTE enables or disables it.
     */
    @BindView(R.id.ll_soft)
    LinearLayout ll_soft;
    @BindView(R.id.cb_soft)
    CheckBox cb_soft;
    /**
     * Built in init only when one of the two loading blocks runs. Otherwise it stays null, and
     * every click handler that calls it depends on a block having run.
     */
    private RealTiPresenter mRealTiPresenter;
    /**
     * One fragment per question in page order. getExamPagerQuestionSuccess clears and refills it,
     * and MyFragPagerAdapter reads it for getItem and getCount.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    private MyFragPagerAdapter mFragPagerAdapter;
    private FragmentManager mFragmentManager;
    /**
     * Same list object the presenter delivered. collectOrCancelTiSuccess writes the collect flag
     * back into it so that revisiting a page shows the new state.
     */
    private List<ExamQuestionEntity> mExamQuestionEntityList;

    //弹出页面
    private Layer mAnyLayerAnswerCard;
    /**
     * The layers are kept in fields. TiCardSecondAdapter needs mAnyLayerAnswerCard to dismiss the
     * card when a cell is tapped, and each pop method replaces its field with a new layer on every
     * call.
     */
    private Layer mAnyLayerDone;
    private Layer mAnyLayerExit;
    private Layer mAnyLayerSet;
    private Layer mAnyLayerLeftScroll;
    private Layer mAnyLayerShare;
    private Layer mAnyLayerDrawing;

    /**
     * Zero-based index of the selected page. It is set in onPageSelected and passed to the save
     * requests, to the card requests for sourceTypes 5 and 8, and to AnswerSheetActivity.
     */
    private int currentPosition = 0;
    /**
     * Id and title of the question on screen. Collect, delete and share use them, and both are
     * first set from element 0 when the questions arrive.
     */
    private int currentPagerQuestionId;
    private String currentPagerQuestionName;
    //退出界面后是否再次开始
    private boolean isContinue;
    private int continueIndex;
    /**
     * Starts at 1 but is overwritten in init from the intent with default 0. The values 1, 5, 7,
     * 8, 14, 15 and 16 choose a loading path; any other value sends no question request.
     */
    private int sourceType = 1;
    /**
     * Passed to the collect, delete, download and exam-save requests. It is 1 for sourceTypes 1
     * and 16, 7 for sourceType 7, and read from the intent for 14 and 15; otherwise it keeps its
     * default of 0.
     */
    private int source;
    /**
     * Passed unchanged to the answer-card requests for sourceTypes 7, 14 and 15.
     */
    private int wrongType;
    private String chapterName;
    private int mockId;
    private int examPaperId;
    /**
     * Starts empty, but init replaces it with the "day" extra, which getStringExtra returns as
     * null when the intent lacks it. It is sent with the random-practice load and with
     * addRandomRecord.
     */
    private String day = "";
    /**
     * True while the pager's scroll state is 1, which is ViewPager.SCROLL_STATE_DRAGGING.
     * onPageScrolled reads it together with isLastPage.
     */
    private boolean isDragPage = false;
    /**
     * After loading, this holds the pdf url of the last question, because the loop overwrites it
     * on every element. clearOrRecordCardSuccess passes it to the result screen.
     */
    private String pdfUrl;
    private TiCardAdapter mTiCardAdapter;
    /**
     * Cleared in onPageScrolled when the user drags at the last page and set back to true in
     * onRestart.
     */
    private boolean canJumpPage = true;
    private List<AnswerCardEntity.AnswerCardDetailsBean> mDataCard;
    private boolean isObject;
    /**
     * Kept as a String because sourceTypes 5, 14 and 15 take it from an intent string extra. The
     * collect handler parses it and falls back to 0 when it is not all digits.
     */
    private String objectId;

    /**
     * Set when more than 1000 questions arrive. The answer card's skip button then targets one
     * section further down.
     */
    private boolean isMoreOneThousand = false;
    /**
     * Set while scanning question types: value 0 sets isContentSingle, 1 sets isContentMutil, 2
     * sets isContentJudge, and any other value sets isContentSubject. None of them is reset to
     * false when the list is rebuilt.
     */
    private boolean isContentSingle = false;
    private boolean isContentMutil = false;
    private boolean isContentJudge = false;
    private boolean isContentSubject = false;

    /**
     * Index in the answer card's section list that the skip button scrolls to. It is derived from
     * the type flags at the end of getExamPagerQuestionSuccess.
     */
    private int mTiCardPos = 0;

    /**
     * Restores the display settings, counts creations in the static ConstantInfo.countOnCreate,
     * and then runs one of two near-identical loading blocks. On a first creation with isNight
     * true neither block runs: the count becomes 1 and the next creation, at count 2, takes the
     * first block. Each block resets static state, reads the intent, creates the adapter and
     * presenter, and sends a request chosen by sourceType.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        // The keyboard listener is installed before the creation count is checked, so it is active
        // even on a creation that loads no data.
        softListener();
        // Night mode comes back from SPUtils with default false. setNightModel below reads this
        // static value.
        ConstantInfo.isNight = (boolean) SPUtils.get("isNight", false);

        // Stored size type 1, 2 or 3 maps to a scale of 0.8, 1.0 or 1.2. Any other stored value
        // leaves ConstantInfo.size at whatever it held before. With nothing stored the default 2
        // gives 1.0.
        ConstantInfo.sizeType = (int) SPUtils.get("sizeType", 2);
        if (ConstantInfo.sizeType == 1) {
            ConstantInfo.size = 0.8F;
        } else if (ConstantInfo.sizeType == 2) {
            ConstantInfo.size = 1.0F;
        } else if (ConstantInfo.sizeType == 3) {
            ConstantInfo.size = 1.2F;
        }
        // Applies the local night mode through AppCompat's delegate and switches the toolbar and
        // collect icons to the set that matches isNight.
        setNightModel(1);

        // The counter lives in static ConstantInfo state and is only incremented here, so its
        // value depends on how many times this activity has been created before.
        ConstantInfo.countOnCreate++;
        Log.i("\u8d70\u51e0\u6b21", "" + ConstantInfo.countOnCreate);
        // Switching the night mode recreates the activity, so data is only loaded on a later creation or in day mode
        if (ConstantInfo.countOnCreate > 1) {
            // Both blocks start by clearing the static recordLocalSubject list, wxInit and
            // registering for events. registerEvent is paired with unRegisterEvent in onDestroy.
            ConstantInfo.recordLocalSubject.clear();
            wxInit();

            registerEvent();

            // pResultList is cleared only when changeModelPosition is 0. onPageSelected stores the
            // last selected page there, so a creation that follows a move past page 0 keeps the
            // earlier results.
            if (ConstantInfo.changeModelPosition == 0) {
                ConstantInfo.pResultList.clear();
            }
            // Starting with isLastPage false makes the back arrow and back key open the exit
            // prompt until the last page has settled.
            ConstantInfo.isLastPage = false;

            // The default 0 matches none of the branches below. With it the pager stays empty and
            // presenter data never arrives.
            sourceType = getIntent().getIntExtra("sourceType", 0);
            examPaperId = getIntent().getIntExtra("examPaperId", 0);

            isContinue = getIntent().getBooleanExtra("continue", false);
            continueIndex = getIntent().getIntExtra("index", 0);
            wrongType = getIntent().getIntExtra("wrongType", 0);
            chapterName = getIntent().getStringExtra("chapterName");
            day = getIntent().getStringExtra("day");
            isObject = getIntent().getBooleanExtra("isObject", false);
            mockId = getIntent().getIntExtra("mockId", 0);
            // The adapter is created here but attached to the pager only in
            // getExamPagerQuestionSuccess, after mFragments has been filled.
            mFragmentManager = getSupportFragmentManager();
            mFragPagerAdapter = new MyFragPagerAdapter(mFragmentManager);
            // The presenter is constructed, started with onCreate and given this view with
            // attachView before any request is sent.
            mRealTiPresenter = new RealTiPresenter(this);
            mRealTiPresenter.onCreate();
            mRealTiPresenter.attachView(this);
            // sourceType 1 uses localOrLineWrong. Value 0 loads the chapter questions and the
            // first answer card and sets objectId; values 1, 2 and 3 load wrong or review lists
            // and hide the counters. Any other value sends nothing.
            if (sourceType == 1) {
                source = 1;
                int localOrLineWrong = getIntent().getIntExtra("localOrLineWrong", 0);
                if (localOrLineWrong == 0) {
                    mRealTiPresenter.getChapterQuestionData(examPaperId, isObject);
                    mRealTiPresenter.getAnswerCardFirstShow(examPaperId, sourceType);
                    objectId = String.valueOf(examPaperId);
                } else if (localOrLineWrong == 1) {
                    mRealTiPresenter.getChapterQuestionErrorData(examPaperId);
                    hideAnswerCard();
                } else if (localOrLineWrong == 2) {
                    // The review list arrives as an untyped serializable extra and is handed to
                    // the presenter as it is.
                    List WrongListLocal = (List) getIntent().getSerializableExtra("WrongListLocal");
                    mRealTiPresenter.getChapterQuestionReviewData(WrongListLocal);
                    hideAnswerCard();
                } else if (localOrLineWrong == 3) {
                    mRealTiPresenter.getExamPaperQuestionError(examPaperId, 0, 7);
                    hideAnswerCard();
                }
            } else if (sourceType == 5) {
                objectId = getIntent().getStringExtra("objectId");
                mRealTiPresenter.getRandomPracticeData(ConstantInfo.cityName, day);
            } else if (sourceType == 7) {
                source = 7;
                examPaperId = getIntent().getIntExtra("examPaperId", 0);
                objectId = String.valueOf(examPaperId);
                mRealTiPresenter.getFamousTeacherExamPagerQuestions(examPaperId, mockId, sourceType);
            } else if (sourceType == 8) {
                mRealTiPresenter.getSelectWrongData(ConstantInfo.cityName);
                mRealTiPresenter.getWrongEasyRecord();
            } else if (sourceType == 15) {
                mockId = getIntent().getIntExtra("mockId", 0);
                source = getIntent().getIntExtra("source", 0);
                objectId = getIntent().getStringExtra("objectId");
                mRealTiPresenter.getMyWrongQuestionData(mockId, source, objectId);
                hideAnswerCard();
                iv_download.setVisibility(View.VISIBLE);
                iv_btn_delete.setVisibility(View.VISIBLE);
            } else if (sourceType == 14) {
                source = getIntent().getIntExtra("source", 0);
                objectId = getIntent().getStringExtra("objectId");
                mRealTiPresenter.getMyCollectQuestionData(mockId, source, objectId);

                hideAnswerCard();
            } else if (sourceType == 16) {
                source = 1;
                objectId = String.valueOf(examPaperId);
                mRealTiPresenter.getChapterRandomQuestionData(examPaperId);
                hideAnswerCard();
                questionModelSet();
            }
            // Shown 200 ms after init. The swipe hint appears only while the doPractice preference
            // is false, and is then marked so that it is not shown again while that preference
            // stays true.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!(boolean) SPUtils.get("doPractice", false)) {
                        popLeftScroll();
                        SPUtils.put("doPractice", true);
                    }
                }
            }, 200);
        }

        // This block repeats the branch above for the first creation in day mode, with small
        // differences. For sourceType 5 it leaves objectId unset. For sourceType 14 it reads
        // mockId into a local, so the mockId field keeps its default of 0. mockId is not read from
        // the intent except for sourceTypes 7 and 15.
        if (!ConstantInfo.isNight && ConstantInfo.countOnCreate == 1) {
            ConstantInfo.recordLocalSubject.clear();
            wxInit();

            registerEvent();

            if (ConstantInfo.changeModelPosition == 0) {
                ConstantInfo.pResultList.clear();
            }
            ConstantInfo.isLastPage = false;

            sourceType = getIntent().getIntExtra("sourceType", 0);
            examPaperId = getIntent().getIntExtra("examPaperId", 0);
            isContinue = getIntent().getBooleanExtra("continue", false);
            continueIndex = getIntent().getIntExtra("index", 0);
            wrongType = getIntent().getIntExtra("wrongType", 0);
            chapterName = getIntent().getStringExtra("chapterName");
            day = getIntent().getStringExtra("day");
            isObject = getIntent().getBooleanExtra("isObject", false);

            mFragmentManager = getSupportFragmentManager();
            mFragPagerAdapter = new MyFragPagerAdapter(mFragmentManager);
            mRealTiPresenter = new RealTiPresenter(this);
            mRealTiPresenter.onCreate();
            mRealTiPresenter.attachView(this);
            if (sourceType == 1) {
                int localOrLineWrong = getIntent().getIntExtra("localOrLineWrong", 0);
                source = 1;
                if (localOrLineWrong == 0) {
                    mRealTiPresenter.getChapterQuestionData(examPaperId, isObject);
                    mRealTiPresenter.getAnswerCardFirstShow(examPaperId, sourceType);
                    objectId = String.valueOf(examPaperId);
                } else if (localOrLineWrong == 1) {
                    mRealTiPresenter.getChapterQuestionErrorData(examPaperId);
                    hideAnswerCard();
                } else if (localOrLineWrong == 2) {
                    List WrongListLocal = (List) getIntent().getSerializableExtra("WrongListLocal");
                    mRealTiPresenter.getChapterQuestionReviewData(WrongListLocal);
                    hideAnswerCard();
                } else if (localOrLineWrong == 3) {
                    mRealTiPresenter.getExamPaperQuestionError(examPaperId, 0, 7);
                    hideAnswerCard();
                }
            } else if (sourceType == 5) {
                // This branch leaves objectId null, so a collect tap during daily practice falls
                // back to id 0.
                mRealTiPresenter.getRandomPracticeData(ConstantInfo.cityName, day);
            } else if (sourceType == 7) {
                source = 7;
                mockId = getIntent().getIntExtra("mockId", 0);
                examPaperId = getIntent().getIntExtra("examPaperId", 0);
                objectId = String.valueOf(examPaperId);
                mRealTiPresenter.getFamousTeacherExamPagerQuestions(examPaperId, mockId, sourceType);
            } else if (sourceType == 8) {
                mRealTiPresenter.getSelectWrongData(ConstantInfo.cityName);
                mRealTiPresenter.getWrongEasyRecord();
            } else if (sourceType == 15) {
                mockId = getIntent().getIntExtra("mockId", 0);
                source = getIntent().getIntExtra("source", 0);
                objectId = getIntent().getStringExtra("objectId");
                mRealTiPresenter.getMyWrongQuestionData(mockId, source, objectId);
                hideAnswerCard();
                iv_download.setVisibility(View.VISIBLE);
                iv_btn_delete.setVisibility(View.VISIBLE);
            } else if (sourceType == 14) {
                // The local variable shadows the field. The collect request gets the intent value,
                // while later delete, download and save calls still use the field.
                int mockId = getIntent().getIntExtra("mockId", 0);
                source = getIntent().getIntExtra("source", 0);
                objectId = getIntent().getStringExtra("objectId");
                mRealTiPresenter.getMyCollectQuestionData(mockId, source, objectId);

                hideAnswerCard();
            } else if (sourceType == 16) {
                source = 1;
                objectId = String.valueOf(examPaperId);
                mRealTiPresenter.getChapterRandomQuestionData(examPaperId);
                hideAnswerCard();
                questionModelSet();
            }
            // Same one-time swipe hint as in the first block.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!(boolean) SPUtils.get("doPractice", false)) {
                        popLeftScroll();
                        SPUtils.put("doPractice", true);
                    }
                }
            }, 200);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chapter_practice_pager;
    }

    /**
     * ButterKnife routes clicks on the listed ids here. Each case acts on the question on screen
     * through currentPagerQuestionId or currentPosition.
     */
    @OnClick({R.id.iv_btn_delete, R.id.ll_back, R.id.tv_answer_model, R.id.tv_recite_model, R.id.cb_collect, R.id.tv_share,
            R.id.iv_download, R.id.iv_btn_pf, R.id.iv_btn_set, R.id.tv_question_num})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_btn_delete:
                // Deletes the question on screen from the wrong list, using the mockId, objectId
                // and source read for sourceType 15.
                mRealTiPresenter.deleteWrongQuestion(mockId, objectId, source, currentPagerQuestionId);
                break;
            case R.id.ll_back:
                // Same choice as onBackPressed: the done prompt once the last page has settled,
                // the exit prompt otherwise.
                if (ConstantInfo.isLastPage) {
                    popLayerDone();
                } else {
                    popLayerExit();
                }
                break;
            case R.id.tv_answer_model:
                // Switches to answer mode. The fragments learn of it through CHANGE_ANSWER_RECITE
                // with value 1, and the static currentTiType keeps the mode until onDestroy resets
                // it.
                mTvAnswerModel.getShapeBuilder().setShapeSolidColor(getResources()
                        .getColor(R.color.white)).into(mTvAnswerModel);
                mTvReciteModel.getShapeBuilder().setShapeSolidColor(getResources()
                        .getColor(R.color.background_color)).into(mTvReciteModel);
                mTvAnswerModel.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
                mTvReciteModel.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
                EventBus.getDefault().post(new EventMessage(EventMessage.EventState.CHANGE_ANSWER_RECITE, 1));
                ConstantInfo.currentTiType = 1;
                break;
            case R.id.tv_recite_model:
                // Switches to recite mode, the mirror of the case above with value 2.
                mTvAnswerModel.getShapeBuilder().setShapeSolidColor(getResources()
                        .getColor(R.color.background_color)).into(mTvAnswerModel);
                mTvReciteModel.getShapeBuilder().setShapeSolidColor(getResources()
                        .getColor(R.color.white)).into(mTvReciteModel);
                mTvAnswerModel.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
                mTvReciteModel.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
                EventBus.getDefault().post(new EventMessage(EventMessage.EventState.CHANGE_ANSWER_RECITE, 2));
                ConstantInfo.currentTiType = 2;
                break;
            case R.id.cb_collect:
                // A CheckBox toggles before its click listener runs, so isChecked() here is the
                // new state. A practice without a numeric objectId (daily practice, the easy-wrong
                // and wrong-review lists) collects under 0, as the picture search does.
                int collectObjectId = objectId != null && objectId.matches("\\d+") ? Integer.parseInt(objectId) : 0;
                // With objectId "125" the request sends 125; with null or "12a" it sends 0.
                // Whichever request runs, its result comes back through collectOrCancelTiSuccess.
                if (mCbCollect.isChecked()) {
                    mRealTiPresenter.collectQuestion(currentPagerQuestionId, source, collectObjectId);
                } else {
                    mRealTiPresenter.cancelCollectQuestion(currentPagerQuestionId, source, collectObjectId);
                }
                break;
            case R.id.tv_share:
                // Opens the share sheet for the question on screen.
                popLayerShare();
                break;
            case R.id.iv_btn_pf:
                popDrawing();
                break;
            case R.id.iv_btn_set:
                popLayerSet();
                break;
            case R.id.iv_download:
                // Downloads the wrong list for the same mockId, objectId and source that the
                // delete case uses.
                mRealTiPresenter.downloadIncorrectQuestion(mockId, objectId, source);
                break;
            case R.id.tv_question_num:
                // sourceType 7 opens AnswerSheetActivity with request code 100, and
                // onActivityResult moves the pager to the position it returns. isFastDoubleClick
                // keeps a rapid second tap from starting a second sheet.
                if (sourceType == 7) {
                    if (!CommonUtils.isFastDoubleClick())
                        startActivityForResult(new Intent(this, AnswerSheetActivity.class)
                                .putExtra("sourceType", sourceType)
                                .putExtra("examPaperName", chapterName)
                                .putExtra("examId", examPaperId)
                                .putExtra("currentPosition", currentPosition), 100);
                } else {
                    // The other sources show the answer card as a bottom sheet built here.
                    popLayerAnswerCard();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Builds a new bottom-sheet layer on every call. onShow creates a fresh TiCardAdapter in
     * mTiCardAdapter and only then sends the card request, so getExamPaperAnswerCardSuccess always
     * has the new adapter to fill. The close icon dismisses the layer.
     */
    public void popLayerAnswerCard() {
        mAnyLayerAnswerCard = AnyLayer.dialog(this)
                .contentView(R.layout.pop_answer_card_prompt)
                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL)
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
                    public void onShow(Layer layer) {
                        ImageView closeView = layer.getView(R.id.iv_close_card);
                        RecyclerView mRvTiCard = layer.getView(R.id.rv_ti_card);
                        TextView practiceTypeView = layer.getView(R.id.tv_practice_type);
                        TextView titleView = layer.getView(R.id.tv_answer_card_title);
                        ShapeLinearLayout backFirstLayout = layer.getView(R.id.ll_back_first);
                        ShapeLinearLayout skipSubjectLayout = layer.getView(R.id.ll_skip_subject_question);
                        backFirstLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Back to the first section of the card.
                                mRvTiCard.scrollToPosition(0);
                            }
                        });

                        skipSubjectLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Puts the first subjective section at the top of the list. With
                                // isMoreOneThousand set the target moves one section further, so
                                // mTiCardPos 2 becomes section 3. scrollToPositionWithOffset with
                                // offset 0 aligns the section to the top edge.
                                if (isMoreOneThousand) {
                                    mRvTiCard.scrollToPosition(mTiCardPos + 1);
                                    ((LinearLayoutManager) mRvTiCard.getLayoutManager()).scrollToPositionWithOffset(mTiCardPos + 1, 0);
                                } else {
                                    mRvTiCard.scrollToPosition(mTiCardPos);
                                    ((LinearLayoutManager) mRvTiCard.getLayoutManager()).scrollToPositionWithOffset(mTiCardPos, 0);
                                }
                            }
                        });

                        // The skip button appears only when a question of a type other than 0, 1
                        // or 2 is present.
                        if (isContentSubject) {
                            skipSubjectLayout.setVisibility(View.VISIBLE);
                        } else {
                            skipSubjectLayout.setVisibility(View.GONE);
                        }

                        // The outer list is vertical with one row per card section. Each row holds
                        // its own grid built in TiCardAdapter.convert.
                        mRvTiCard.setLayoutManager(new LinearLayoutManager(ChapterPracticePagerActivity.this, RecyclerView.VERTICAL, false));
                        mTiCardAdapter = new TiCardAdapter(R.layout.item_first_answer_card);
                        mRvTiCard.setAdapter(mTiCardAdapter);
                        // The card request depends on the source. sourceTypes 7 and 14 send the
                        // same collection request with wrongType, 15 the wrong-list request, and 5
                        // and 8 pass currentPosition. Every other source loads the chapter card
                        // and shows chapterName as the title.
                        if (sourceType == 14) {
                            mRealTiPresenter.getCollectionQuestionAnswerCardData(wrongType);
                            titleView.setVisibility(View.GONE);
                        } else if (sourceType == 7) {
                            mRealTiPresenter.getCollectionQuestionAnswerCardData(wrongType);
                            titleView.setVisibility(View.GONE);
                        } else if (sourceType == 15) {
                            mRealTiPresenter.getWrongQuestionAnswerCardData(wrongType);
                            titleView.setVisibility(View.GONE);
                        } else if (sourceType == 5) {
                            mRealTiPresenter.getRandomPracticeQuestionCard(currentPosition);
                            titleView.setVisibility(View.GONE);
                        } else if (sourceType == 8) {
                            mRealTiPresenter.getEasyWrongQuestionCard(currentPosition);
                            titleView.setVisibility(View.GONE);
                        } else {
                            mRealTiPresenter.getChapterAnswerCardData(examPaperId, currentPosition, isObject);
                            titleView.setVisibility(View.VISIBLE);
                            titleView.setText(chapterName);
                        }

                        closeView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                layer.dismiss();
                            }
                        });
                    }

                    @Override
                    public void onDismiss(Layer layer) {

                    }
                });
        mAnyLayerAnswerCard.show();
    }

    /**
     * Turns page jumping back on when the user returns to this screen.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        canJumpPage = true;
    }

    /**
     * Called with the question list for the current source. An empty list closes the screen.
     * Otherwise it rebuilds the fragments and the static parent-id table in page order, shows page
     * 1's state, installs the page listener, schedules the continue jump, and derives the type
     * flags, mTiCardPos and isMoreOneThousand.
     */
    @Override
    public void getExamPagerQuestionSuccess(List<ExamQuestionEntity> datas) {
        if (datas.size() == 0) {
            finish();
        } else {
            // Both lists are cleared first, so a second delivery rebuilds them instead of
            // appending to the old pages.
            mFragments.clear();
            ConstantInfo.normalOrNotQuestionEntitiesList.clear();

            mExamQuestionEntityList = datas;
            for (int i = 0; i < datas.size(); i++) {
                // Overwritten on every pass, so after the loop pdfUrl holds the last question's
                // value.
                pdfUrl = datas.get(i).getPdfUrl();
                mFragments.add(SingleChapterPracticeFragment.newInstance(i, datas.get(i), examPaperId, sourceType, chapterName, mockId, day));
                NormalOrNotQuestionEntity normalOrNotQuestionEntity = new NormalOrNotQuestionEntity();
                normalOrNotQuestionEntity.setParentId(datas.get(i).getParentId());
                normalOrNotQuestionEntity.setQuestionId(datas.get(i).getId());
                // The show flag is false for a question whose parentId is 0 and true otherwise.
                // Entry i matches page i because both lists are filled in the same loop.
                if (datas.get(i).getParentId() == 0) {
                    normalOrNotQuestionEntity.setShow(false);
                } else {
                    normalOrNotQuestionEntity.setShow(true);
                }
                ConstantInfo.normalOrNotQuestionEntitiesList.add(normalOrNotQuestionEntity);
            }

            // Page 0's state is set directly because attaching an adapter does not fire
            // onPageSelected for the first page.
            currentPagerQuestionId = datas.get(0).getId();
            currentPagerQuestionName = datas.get(0).getTitle();
            Log.i("currentPagerQuestionId", "" + currentPagerQuestionId);
            // setChecked does not trigger the ButterKnife click binding, so restoring the box here
            // sends no collect request.
            mCbCollect.setChecked(mExamQuestionEntityList.get(0).isCollect());
            if (mExamQuestionEntityList.get(0).isCollect()) {
                mCbCollect.setText("\u5df2\u6536\u85cf");
            } else {
                mCbCollect.setText("\u6536\u85cf");
            }
            // Sends the question id to the presenter together with the checkbox itself.
            mRealTiPresenter.getIsFavorite(mExamQuestionEntityList.get(0).getId(), mCbCollect);

            // The counter starts at "1/" plus the total, for example "1/25".
            mTvQuestionNum.setText("1/" + datas.size());

            // setOnPageChangeListener holds a single listener, so a later delivery replaces this
            // one. Each listener reads the datas list it was created with.
            mVpAnswerRecite.setAdapter(mFragPagerAdapter);
            mVpAnswerRecite.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    // Runs when the user drags while already settled on the last page with no
                    // pixel offset; it only clears canJumpPage.
                    if (ConstantInfo.isLastPage && isDragPage && positionOffsetPixels == 0 && canJumpPage) {
                        canJumpPage = false;
                    }
                }

                @Override
                public void onPageSelected(int position) {
                    // isLastPage is cleared on every selection and set again only if the last page
                    // is still selected 300 ms later. With 20 questions, selecting index 19 and
                    // staying there makes isLastPage true after 300 ms, and from then on back
                    // opens the done prompt.
                    ConstantInfo.isLastPage = false;
                    currentPosition = position;
                    currentPagerQuestionId = datas.get(position).getId();
                    currentPagerQuestionName = datas.get(position).getTitle();
                    Log.i("posViewpager", "" + position);
                    mCbCollect.setChecked(mExamQuestionEntityList.get(position).isCollect());
                    if (mExamQuestionEntityList.get(position).isCollect()) {
                        mCbCollect.setText("\u5df2\u6536\u85cf");
                    } else {
                        mCbCollect.setText("\u6536\u85cf");
                    }
                    mRealTiPresenter.getIsFavorite(mExamQuestionEntityList.get(position).getId(), mCbCollect);

                    // Evaluated left to right: position + 1 is added as ints before the string is
                    // joined, so index 2 of 20 shows "3/20".
                    mTvQuestionNum.setText(position + 1 + "/" + datas.size());

                    if (datas != null) {
                        if (position == datas.size() - 1) {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (currentPosition == datas.size() - 1) {
                                        ConstantInfo.isLastPage = true;
                                    }
                                }
                            }, 300);
                        }
                    }
                    // Stores the page in static state that init and the continue jump read after a
                    // recreation.
                    ConstantInfo.changeModelPosition = position;
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                    // State 1 is SCROLL_STATE_DRAGGING; settling and idle both count as not
                    // dragging.
                    isDragPage = state == 1;
                }
            });
            if (sourceType == 8) {
                mRealTiPresenter.getWrongEasyRecord();
            }
            // Runs 200 ms later. A stored changeModelPosition above 0 wins over continueIndex:
            // with continueIndex 5 and changeModelPosition 0 the pager opens index 5, and with
            // changeModelPosition 3 it opens index 3.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isContinue) {
                        if (ConstantInfo.changeModelPosition > 0) {
                            mVpAnswerRecite.setCurrentItem(ConstantInfo.changeModelPosition, true);
                        } else {
                            mVpAnswerRecite.setCurrentItem(continueIndex, true);
                        }
                    }
                }
            }, 200);

            // Each question sets one type flag by its type value. The flags only ever turn on
            // here, so a type seen in an earlier delivery stays marked.
            for (int i = 0; i < datas.size(); i++) {
                if (datas.get(i).getType().getValue() == 0) {
                    isContentSingle = true;
                } else if (datas.get(i).getType().getValue() == 1) {
                    isContentMutil = true;
                } else if (datas.get(i).getType().getValue() == 2) {
                    isContentJudge = true;
                } else {
                    isContentSubject = true;
                }
            }

            // Position of the first subjective group in the answer card
            if (isContentSingle && isContentMutil && isContentJudge) {
                // With all three objective types the skip target is section 3. With exactly two of
                // them it is 2, and with one or none of them it is 1.
                mTiCardPos = 3;
            } else if (isContentSingle && isContentMutil) {
                mTiCardPos = 2;
            } else if (isContentSingle && isContentJudge) {
                mTiCardPos = 2;
            } else if (isContentJudge && isContentMutil) {
                mTiCardPos = 2;
            } else {
                mTiCardPos = 1;
            }

            // Strictly more than 1000: exactly 1000 questions leaves the flag false.
            if (datas.size()>1000) {
                isMoreOneThousand = true;
            } else {
                isMoreOneThousand = false;
            }
        }
    }

    /**
     * Fills the answer card opened by popLayerAnswerCard. It reads element 0 of the details, so at
     * least one section has to be present. mDataCard is rebuilt on every call and handed to
     * mTiCardAdapter with setList.
     */
    @Override
    public void getExamPaperAnswerCardSuccess(AnswerCardEntity answerCardEntity) {
        mDataCard = new ArrayList<>();
        // Groups with more than 300 questions are split into two card sections
        if (answerCardEntity.getAnswerCardDetails().get(0).getAnswerSheet().size() > 300) {
            // With 450 answers in the first section, cb1 takes indexes 0 to 299 and keeps the
            // section's type name, and cb2 takes 300 to 449 with no name, so TiCardAdapter hides
            // its title. The remaining sections follow unchanged. subList returns views backed by
            // the original list rather than copies.
            AnswerCardEntity.AnswerCardDetailsBean cb1 = new AnswerCardEntity.AnswerCardDetailsBean();
            cb1.setQuestionTypeName(answerCardEntity.getAnswerCardDetails().get(0).getQuestionTypeName());
            cb1.setAnswerSheet(answerCardEntity.getAnswerCardDetails().get(0).getAnswerSheet().subList(0, 300));
            mDataCard.add(cb1);
            AnswerCardEntity.AnswerCardDetailsBean cb2 = new AnswerCardEntity.AnswerCardDetailsBean();
            cb2.setAnswerSheet(answerCardEntity.getAnswerCardDetails().get(0).getAnswerSheet().subList(300, answerCardEntity.getAnswerCardDetails().get(0).getAnswerSheet().size()));
            mDataCard.add(cb2);
            for (int i = 1; i < answerCardEntity.getAnswerCardDetails().size(); i++) {
                mDataCard.add(answerCardEntity.getAnswerCardDetails().get(i));
            }
        } else {
            // Sections of 300 answers or fewer are copied across in their original order.
            for (int i = 0; i < answerCardEntity.getAnswerCardDetails().size(); i++) {
                mDataCard.add(answerCardEntity.getAnswerCardDetails().get(i));
            }
        }
        mTiCardAdapter.setList(mDataCard);
    }

    /**
     * Shows the counts returned after an answer is confirmed; the RIGHT_WRONG_NUM event writes the
     * same two views.
     */
    @Override
    public void confirmRealTiAnswerSuccess(RightOrWrongNumEntity rightOrWrongNumEntity) {
        mTvQuestionRightNum.setText(rightOrWrongNumEntity.getCorrectCount() + "");
        mTvQuestionWrongNum.setText(rightOrWrongNumEntity.getIncorrectCount() + "");
    }

    /**
     * A value of 1 means the question is now collected; any other value means it was removed. The
     * result is written into the entity at currentPosition so that revisiting the page restores
     * the box correctly.
     */
    @Override
    public void collectOrCancelTiSuccess(int isCollect) {
        if (isCollect == 1) {
            mExamQuestionEntityList.get(currentPosition).setCollect(true);
            mCbCollect.setText("\u5df2\u6536\u85cf");
        } else {
            mExamQuestionEntityList.get(currentPosition).setCollect(false);
            mCbCollect.setText("\u6536\u85cf");

            if (sourceType == 14) {
                // In the collection list itself, removing a question re-requests the list using
                // the launch extras read fresh from the intent, not the fields.
                int mockId = getIntent().getIntExtra("mockId", 0);
                int source = getIntent().getIntExtra("source", 0);
                String objectId = getIntent().getStringExtra("objectId");
                mRealTiPresenter.getMyCollectQuestionData(mockId, source, objectId);
            }
        }
    }

    /**
     * The RealTiView callbacks with empty bodies belong to the shared presenter view interface;
     * this screen takes no action on them.
     */
    @Override
    public void buyVideoSuccess(View view) {

    }

    @Override
    public void commitExamPagerSuccess(CommitExamPaperEntity commitExamPaperEntity) {

    }

    @Override
    public void getExamPaperRankSuccess(ExamRankEntity examRankEntity) {

    }

    /**
     * Jumps the pager to a recorded position 200 ms after the callback, with the same delay used
     * for the continue jump.
     */
    @Override
    public void getExamPaperRecordPosition(int position) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mVpAnswerRecite.setCurrentItem(position, true);
            }
        }, 200);
    }

    /**
     * Result code 114 is set on both paths before finishing. An empty pResultList closes the
     * screen directly; otherwise the result screen opens first, with the pdf url, chapter name,
     * source type and chapter id.
     */
    @Override
    public void clearOrRecordCardSuccess() {
        if (ConstantInfo.pResultList.size() == 0) {
            setResult(114);
            finish();
        } else {
            startActivity(new Intent(this, ChapterPracticeResultActivity.class)
                    .putExtra("pdfUrl", pdfUrl)
                    .putExtra("chapterName", chapterName)
                    .putExtra("sourceType", sourceType)
                    .putExtra("chapterId", examPaperId));
            setResult(114);
            finish();
        }
    }

    @Override
    public void getAppParamSuccess(PayParamEntity payParamEntity) {

    }

    @Override
    public void getPayDiscountSuccess(List<PayDiscountEntity> payDiscountEntityList) {

    }

    @Override
    public void promptBuyPointSuccess() {

    }

    @Override
    public void getComboDataSuccess(ComboEntity comboEntity) {

    }

    @Override
    public void getRealTiDataSuccess(RealTiEntity realTiEntity) {

    }

    @Override
    public void getShiJuanPageDataSuccess(ShiJuanPageEntity shiJuanPageEntity) {

    }

    @Override
    public void getVideoTeachDataSuccess(List<VideoTeachEntity> videoTeachEntityList) {

    }

    @Override
    public void getYearListDataSuccess(List<YearTiEntity> yearTiEntityList) {

    }

    @Override
    public void getChapterRecordDetailSuccess(ChapterDoRecordEntity chapterDoRecordEntity) {

    }

    @Override
    public void getQuestionNoteSuccess(QuestionNotesEntity notesEntity) {

    }

    @Override
    public void getCommentDataSuccess(List<CommentEntity> commentEntityList) {

    }

    @Override
    public void getCorrectTypeSuccess(List<String> typeNameList) {

    }

    /**
     * mCustomDialogOne comes from BaseActivity; the presenter calls these two methods around its
     * requests.
     */
    @Override
    public void showProgress() {
        mCustomDialogOne.show();
    }

    @Override
    public void hideProgress() {
        mCustomDialogOne.dismiss();
    }

    /**
     * One row per card section: a type title and a six-column grid of numbered cells. A section
     * without a type name, such as the second half of a split section, hides its title.
     */
    public class TiCardAdapter extends BaseQuickAdapter<AnswerCardEntity.AnswerCardDetailsBean, BaseViewHolder> {
        public TiCardAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, AnswerCardEntity.AnswerCardDetailsBean item) {
            TextView titleView = helper.getView(R.id.iv_question_title);
            RecyclerView rvSecondCard = helper.getView(R.id.rv_second_card);
            if (item.getQuestionTypeName() == null) {
                titleView.setVisibility(View.GONE);
            } else {
                titleView.setVisibility(View.VISIBLE);
                titleView.setText(item.getQuestionTypeName());
            }

            // Vertical scrolling is turned off so that the grid grows to its full height and the
            // outer list does all the scrolling.
            rvSecondCard.setLayoutManager(new GridLayoutManager(ChapterPracticePagerActivity.this, 6) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            TiCardSecondAdapter secondAdapter = new TiCardSecondAdapter(R.layout.item_second_answer_card);
            rvSecondCard.setAdapter(secondAdapter);
            secondAdapter.setList(item.getAnswerSheet());
            // Rows are recycled, so old decorations are removed before one is added; otherwise the
            // offsets would pile up on each rebind.
            while (rvSecondCard.getItemDecorationCount() > 0) {
                rvSecondCard.removeItemDecorationAt(0);
            }
            rvSecondCard.addItemDecoration(new RecyclerView.ItemDecoration() {

                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    // getChildPosition gives the adapter position of the cell. Every cell except
                    // the last in the section gets 25 px of padding on the left and right.
                    int itemPosition = parent.getChildPosition(view);
                    if (itemPosition != item.getAnswerSheet().size() - 1) {
                        outRect.left = 25;
                        outRect.right = 25;
                    }
                }
            });
        }
    }

    /**
     * Binds one numbered cell, where the number is the one-based page index. The cell's colour
     * reflects its status, and tapping it jumps the pager to that page.
     */
    public class TiCardSecondAdapter extends BaseQuickAdapter<AnswerCardEntity.AnswerCardDetailsBean.AnswerSheetBean, BaseViewHolder> {

        public TiCardSecondAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, AnswerCardEntity.AnswerCardDetailsBean.AnswerSheetBean item) {
            ShapeTextView contentView = helper.getView(R.id.stv_card_second);
            contentView.setText(item.getIndex() + "");
            // Status 0: wrong, 1: right, 2: current, otherwise unanswered
            if (item.getStatus() == 0) {
                contentView.getShapeBuilder().setShapeSolidColor(getResources()
                        .getColor(R.color.card_wrong)).into(contentView);
                contentView.setTextColor(getResources().getColor(R.color.white));
            } else if (item.getStatus() == 1) {
                contentView.getShapeBuilder().setShapeSolidColor(getResources()
                        .getColor(R.color.card_right)).into(contentView);
                contentView.setTextColor(getResources().getColor(R.color.white));
            } else if (item.getStatus() == 2) {
                contentView.getShapeBuilder().setShapeSolidColor(getResources()
                        .getColor(R.color.card_current)).into(contentView);
                contentView.setTextColor(getResources().getColor(R.color.white));
            } else {
                // An unanswered cell gets a white fill, a 1 dp stroke in the divider colour and
                // the secondary text colour.
                contentView.getShapeBuilder()
                        .setShapeSolidColor(getResources().getColor(R.color.white)).into(contentView);
                contentView.getShapeBuilder().setShapeStrokeColor(getResources()
                        .getColor(R.color.divide)).into(contentView);
                contentView.getShapeBuilder().setShapeStrokeWidth(MyApplication.getPxFromDp(1)).into(contentView);
                contentView.setTextColor(getResources().getColor(R.color.textColorTwo));
            }
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The card is dismissed first and the pager moves 200 ms later. Cell 12 opens
                    // page index 11 because the cell index is one-based.
                    mAnyLayerAnswerCard.dismiss();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mVpAnswerRecite.setCurrentItem(item.getIndex() - 1, true);
                        }
                    }, 200);
                }
            });
        }
    }

    /**
     * Pages come straight from mFragments. FragmentStatePagerAdapter keeps only nearby fragments
     * attached and saves the state of the others.
     */
    private class MyFragPagerAdapter extends FragmentStatePagerAdapter {

        public MyFragPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Returns the fragment the base class instantiates or reattaches, cast to Fragment.
            return (Fragment) super.instantiateItem(container, position);
        }

        /**
         * POSITION_NONE makes the pager drop and recreate every page when the data set changes,
         * instead of keeping the old fragments.
         */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }

    /**
     * Builds the settings sheet. The size buttons store sizeType, re-highlight the choice and post
     * TEXT_SIZE. The mode row flips isNight after the sheet closes. ConstantInfo.size is
     * recomputed from sizeType only in init.
     */
    public void popLayerSet() {
        mAnyLayerSet = AnyLayer.dialog(this)
                .contentView(R.layout.pop_practice_set)
                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL)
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
                    public void onShow(Layer layer) {
                        LinearLayout llClickModel = layer.getView(R.id.ll_click_model);
                        ImageView ivModelIcon = layer.getView(R.id.iv_model_icon);
                        TextView tvModelText = layer.getView(R.id.tv_model_text);
                        ShapeTextView tv_size_small = layer.getView(R.id.tv_size_small);
                        ShapeTextView tv_size_normal = layer.getView(R.id.tv_size_normal);
                        ShapeTextView tv_size_big = layer.getView(R.id.tv_size_big);
                        // Highlights the stored size when the sheet opens.
                        setSize(ConstantInfo.sizeType, tv_size_small, tv_size_normal, tv_size_big);

                        // The icon and label of the mode row depend on the current isNight value.
                        if (ConstantInfo.isNight) {
                            ivModelIcon.setBackgroundResource(R.mipmap.btn_baitian);
                            tvModelText.setText("\u65e5\u95f4\u6a21\u5f0f");
                        } else {
                            ivModelIcon.setBackgroundResource(R.mipmap.btn_yejian);
                            tvModelText.setText("\u591c\u95f4\u6a21\u5f0f");
                        }
                        tv_size_small.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Each size button saves its own value, 1, 2 or 3, and posts it so
                                // that the open fragments can resize their text.
                                ConstantInfo.sizeType = 1;
                                setSize(1, tv_size_small, tv_size_normal, tv_size_big);
                                SPUtils.put("sizeType", ConstantInfo.sizeType);
                                EventBus.getDefault().post(new EventMessage(EventMessage.EventState.TEXT_SIZE, ConstantInfo.sizeType));
                            }
                        });
                        tv_size_normal.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ConstantInfo.sizeType = 2;
                                setSize(2, tv_size_small, tv_size_normal, tv_size_big);
                                SPUtils.put("sizeType", ConstantInfo.sizeType);
                                EventBus.getDefault().post(new EventMessage(EventMessage.EventState.TEXT_SIZE, ConstantInfo.sizeType));
                            }
                        });
                        tv_size_big.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ConstantInfo.sizeType = 3;
                                setSize(3, tv_size_small, tv_size_normal, tv_size_big);
                                SPUtils.put("sizeType", ConstantInfo.sizeType);
                                EventBus.getDefault().post(new EventMessage(EventMessage.EventState.TEXT_SIZE, ConstantInfo.sizeType));
                            }
                        });

                        llClickModel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The sheet is dismissed first and the mode changes 200 ms later.
                                // The new isNight value is saved in both branches.
                                layer.dismiss();
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (ConstantInfo.isNight) {
                                            ConstantInfo.isNight = false;
                                            SPUtils.put("isNight", ConstantInfo.isNight);
                                            // When isAndroid13 is true, the screen shows a toast
                                            // and finishes instead of applying the mode in place.
                                            // The saved value then takes effect on the next launch
                                            // through init.
                                            if (SaveLocalPicUtils.isAndroid13()) {
                                                ToastUtil.showToast("\u505a\u9898\u6a21\u5f0f\u5df2\u8bbe\u7f6e\uff0c\u9700\u8981\u91cd\u65b0\u8fdb\u5165\uff01");
                                                finish();
                                            } else {
                                                setNightModel(2);
                                            }
                                        } else {
                                            ConstantInfo.isNight = true;
                                            SPUtils.put("isNight", ConstantInfo.isNight);
                                            if (SaveLocalPicUtils.isAndroid13()) {
                                                ToastUtil.showToast("\u505a\u9898\u6a21\u5f0f\u5df2\u8bbe\u7f6e\uff0c\u9700\u8981\u91cd\u65b0\u8fdb\u5165\uff01");
                                                finish();
                                            } else {
                                                setNightModel(2);
                                            }
                                        }
                                    }
                                }, 200);
                            }
                        });
                    }

                    @Override
                    public void onDismiss(Layer layer) {

                    }
                });
        mAnyLayerSet.show();
    }

    /**
     * Only ConstantInfo.isNight decides the branch. The delegate's local night mode is set, and
     * the toolbar, collect and share icons switch to the matching set.
     */
    private void setNightModel(int type) {
        if (ConstantInfo.isNight) {
            getDelegate().setLocalNightMode(AppCompatDelegate.MODE_NIGHT_YES);
            mIvBtnPf.setBackgroundResource(R.mipmap.btn_pf_b);
            mIvBtnSet.setBackgroundResource(R.mipmap.btn_sz_b);
            mIvBack.setBackgroundResource(R.mipmap.back_white_icon);

            // setCompoundDrawables draws with the bounds given, so the bounds are set from the
            // drawable's minimum size first; without them the icon would have no size.
            Drawable drawable = getResources().getDrawable(R.drawable.selector_collect_ti_white);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mCbCollect.setCompoundDrawables(drawable, null, null, null);

            Drawable drawableTwo = getResources().getDrawable(R.mipmap.btn_fx_b);
            drawableTwo.setBounds(0, 0, drawableTwo.getMinimumWidth(), drawableTwo.getMinimumHeight());
            mTvShare.setCompoundDrawables(drawableTwo, null, null, null);
        } else {
            getDelegate().setLocalNightMode(AppCompatDelegate.MODE_NIGHT_NO);
            mIvBtnPf.setBackgroundResource(R.mipmap.btn_pf);
            mIvBtnSet.setBackgroundResource(R.mipmap.btn_sz);
            mIvBack.setBackgroundResource(R.mipmap.icon_fanhui);

            Drawable drawable = getResources().getDrawable(R.drawable.selector_collect_ti);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mCbCollect.setCompoundDrawables(drawable, null, null, null);

            Drawable drawableTwo = getResources().getDrawable(R.mipmap.btn_fx);
            drawableTwo.setBounds(0, 0, drawableTwo.getMinimumWidth(), drawableTwo.getMinimumHeight());
            mTvShare.setCompoundDrawables(drawableTwo, null, null, null);
        }
    }

    /**
     * Highlights the selected font size option.
     */
    private void setSize(int sizeType, ShapeTextView tv_size_small, ShapeTextView tv_size_normal, ShapeTextView tv_size_big) {
        // The chosen size gets a 1 dp stroke and text in orange_one. The other two get stroke
        // width 0 and the normal text colour. A sizeType outside 1 to 3 changes nothing.
        if (sizeType == 1) {
            tv_size_small.getShapeBuilder().setShapeSolidColor(getResources()
                    .getColor(R.color.background_color)).into(tv_size_small);
            tv_size_small.getShapeBuilder().setShapeStrokeColor(getResources()
                    .getColor(R.color.orange_one)).into(tv_size_small);
            tv_size_small.getShapeBuilder().setShapeStrokeWidth(MyApplication.getPxFromDp(1)).into(tv_size_small);
            tv_size_small.setTextColor(getResources().getColor(R.color.orange_one));

            tv_size_normal.getShapeBuilder().setShapeSolidColor(getResources()
                    .getColor(R.color.background_color)).into(tv_size_normal);
            tv_size_normal.getShapeBuilder().setShapeStrokeWidth(MyApplication.getPxFromDp(0)).into(tv_size_normal);
            tv_size_normal.setTextColor(getResources().getColor(R.color.textColor));

            tv_size_big.getShapeBuilder().setShapeSolidColor(getResources()
                    .getColor(R.color.background_color)).into(tv_size_big);
            tv_size_big.getShapeBuilder().setShapeStrokeWidth(MyApplication.getPxFromDp(0)).into(tv_size_big);
            tv_size_big.setTextColor(getResources().getColor(R.color.textColor));
        } else if (sizeType == 2) {
            tv_size_normal.getShapeBuilder().setShapeSolidColor(getResources()
                    .getColor(R.color.background_color)).into(tv_size_normal);
            tv_size_normal.getShapeBuilder().setShapeStrokeColor(getResources()
                    .getColor(R.color.orange_one)).into(tv_size_normal);
            tv_size_normal.getShapeBuilder().setShapeStrokeWidth(MyApplication.getPxFromDp(1)).into(tv_size_normal);
            tv_size_normal.setTextColor(getResources().getColor(R.color.orange_one));

            tv_size_small.getShapeBuilder().setShapeSolidColor(getResources()
                    .getColor(R.color.background_color)).into(tv_size_small);
            tv_size_small.getShapeBuilder().setShapeStrokeWidth(MyApplication.getPxFromDp(0)).into(tv_size_small);
            tv_size_small.setTextColor(getResources().getColor(R.color.textColor));

            tv_size_big.getShapeBuilder().setShapeSolidColor(getResources()
                    .getColor(R.color.background_color)).into(tv_size_big);
            tv_size_big.getShapeBuilder().setShapeStrokeWidth(MyApplication.getPxFromDp(0)).into(tv_size_big);
            tv_size_big.setTextColor(getResources().getColor(R.color.textColor));
        } else if (sizeType == 3) {
            tv_size_big.getShapeBuilder().setShapeSolidColor(getResources()
                    .getColor(R.color.background_color)).into(tv_size_big);
            tv_size_big.getShapeBuilder().setShapeStrokeColor(getResources()
                    .getColor(R.color.orange_one)).into(tv_size_big);
            tv_size_big.getShapeBuilder().setShapeStrokeWidth(MyApplication.getPxFromDp(1)).into(tv_size_big);
            tv_size_big.setTextColor(getResources().getColor(R.color.orange_one));

            tv_size_normal.getShapeBuilder().setShapeSolidColor(getResources()
                    .getColor(R.color.background_color)).into(tv_size_normal);
            tv_size_normal.getShapeBuilder().setShapeStrokeWidth(MyApplication.getPxFromDp(0)).into(tv_size_normal);
            tv_size_normal.setTextColor(getResources().getColor(R.color.textColor));

            tv_size_small.getShapeBuilder().setShapeSolidColor(getResources()
                    .getColor(R.color.background_color)).into(tv_size_small);
            tv_size_small.getShapeBuilder().setShapeStrokeWidth(MyApplication.getPxFromDp(0)).into(tv_size_small);
            tv_size_small.setTextColor(getResources().getColor(R.color.textColor));
        }
    }

    /**
     * Centred swipe hint with one tap area that closes it. init calls it while the doPractice
     * preference is unset.
     */
    public void popLeftScroll() {
        mAnyLayerLeftScroll = AnyLayer.dialog(this)
                .contentView(R.layout.pop_item_left_scroll_prompt)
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
                    public void onShow(Layer layer) {
                        TextView tv_content = layer.getView(R.id.tv_content);
                        LinearLayout ll_click_dismiss = layer.getView(R.id.ll_click_dismiss);
                        tv_content.setText("\u5de6\u6ed1\u8fdb\u5165\u4e0b\u4e00\u9898");

                        ll_click_dismiss.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                layer.dismiss();
                            }
                        });
                    }

                    @Override
                    public void onDismiss(Layer layer) {

                    }
                });
        mAnyLayerLeftScroll.show();
    }

    /**
     * Share sheet with two targets that differ only in the last argument, 0 or 1. The question
     * title is passed through HtmlUtils.delHTMLTag first. The link for sourceType 5 carries only
     * the subject id; the other sources add the question id and ConstantInfo.userId.
     */
    public void popLayerShare() {
        mAnyLayerShare = AnyLayer.dialog(this)
                .contentView(R.layout.pop_zt_share)
                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL)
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
                    public void onShow(Layer layer) {
                        LinearLayout llSendFriend = layer.getView(R.id.ll_send_friend);
                        LinearLayout llFriendCircle = layer.getView(R.id.ll_friend_circle);
                        TextView tvDismiss = layer.getView(R.id.tv_dismiss);

                        llSendFriend.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Logs the title of the question on screen before sharing.
                                Log.i("wwww", "" + currentPagerQuestionName);
                                if (sourceType == 5) {
                                    ThreePartShareUtils.shareWxMessage(ChapterPracticePagerActivity.this, iwxapi
                                            , HtmlUtils.delHTMLTag(currentPagerQuestionName), "\u5b66\u9738\u90fd\u5728\u7528\u7684\u5237\u9898APP\uff0c\u89e3\u9898\u732bAPP\uff0c\u8fde\u7eed\u591a\u5e74\u547d\u4e2d\u539f\u9898\uff0c\u63d0\u9ad8\u5206\u657030\u5206\u3002"
                                            , ConstantInfo.appShareLogo, "https://api.quizapp.example/h5/topic.html?appid=" + ConstantInfo.subjectId, 0);
                                } else {
                                    ThreePartShareUtils.shareWxMessage(ChapterPracticePagerActivity.this, iwxapi
                                            , HtmlUtils.delHTMLTag(currentPagerQuestionName), "\u5b66\u9738\u90fd\u5728\u7528\u7684\u5237\u9898APP\uff0c\u89e3\u9898\u732bAPP\uff0c\u8fde\u7eed\u591a\u5e74\u547d\u4e2d\u539f\u9898\uff0c\u63d0\u9ad8\u5206\u657030\u5206\u3002"
                                            , ConstantInfo.appShareLogo, "https://api.quizapp.example/h5/index.html?appid=" + ConstantInfo.subjectId
                                            + "&questionId=" + currentPagerQuestionId + "&spreadId=" + ConstantInfo.userId, 0);
                                }
                            }
                        });
                        llFriendCircle.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (sourceType == 5) {
                                    ThreePartShareUtils.shareWxMessage(ChapterPracticePagerActivity.this, iwxapi
                                            , HtmlUtils.delHTMLTag(currentPagerQuestionName), "\u5b66\u9738\u90fd\u5728\u7528\u7684\u5237\u9898APP\uff0c\u89e3\u9898\u732bAPP\uff0c\u8fde\u7eed\u591a\u5e74\u547d\u4e2d\u539f\u9898\uff0c\u63d0\u9ad8\u5206\u657030\u5206\u3002"
                                            , ConstantInfo.appShareLogo, "https://api.quizapp.example/h5/topic.html?appid=" + ConstantInfo.subjectId, 1);
                                } else {
                                    ThreePartShareUtils.shareWxMessage(ChapterPracticePagerActivity.this, iwxapi
                                            , HtmlUtils.delHTMLTag(currentPagerQuestionName), "\u5b66\u9738\u90fd\u5728\u7528\u7684\u5237\u9898APP\uff0c\u89e3\u9898\u732bAPP\uff0c\u8fde\u7eed\u591a\u5e74\u547d\u4e2d\u539f\u9898\uff0c\u63d0\u9ad8\u5206\u657030\u5206\u3002"
                                            , ConstantInfo.appShareLogo, "https://api.quizapp.example/h5/index.html?appid=" + ConstantInfo.subjectId
                                            + "&questionId=" + currentPagerQuestionId + "&spreadId=" + ConstantInfo.userId, 1);
                                }
                            }
                        });
                        // The cancel text only dismisses the sheet.
                        tvDismiss.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                layer.dismiss();
                            }
                        });
                    }

                    @Override
                    public void onDismiss(Layer layer) {

                    }
                });
        mAnyLayerShare.show();
    }

    /**
     * Drawing board over the question. Clear, undo and redo act on the PaletteView in the layer,
     * and its icons switch with isNight.
     */
    public void popDrawing() {
        mAnyLayerDrawing = AnyLayer.dialog(this)
                .contentView(R.layout.pop_drawing_board)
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
                    public void onShow(Layer layer) {
                        ImageView clear_canvas = layer.getView(R.id.iv_delete_paint);
                        ImageView undo_canvas = layer.getView(R.id.iv_left);
                        ImageView iv_right = layer.getView(R.id.iv_right);
                        ImageView iv_close = layer.getView(R.id.iv_close);
                        PaletteView paletteView = layer.getView(R.id.palette);

                        clear_canvas.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                paletteView.clear();
                            }
                        });

                        undo_canvas.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // After an undo the redo button is made visible.
                                paletteView.undo();
                                iv_right.setVisibility(View.VISIBLE);
                            }
                        });

                        iv_right.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                paletteView.redo();
                            }
                        });

                        iv_close.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                layer.dismiss();
                            }
                        });
                        if (ConstantInfo.isNight) {
                            undo_canvas.setBackgroundResource(R.mipmap.btn_syb_d);
                            iv_right.setBackgroundResource(R.mipmap.btn_xyb_d);
                            iv_close.setBackgroundResource(R.mipmap.close_white);
                        } else {
                            undo_canvas.setBackgroundResource(R.mipmap.btn_syb_n);
                            iv_right.setBackgroundResource(R.mipmap.btn_xyb_n);
                            iv_close.setBackgroundResource(R.mipmap.close_black);
                        }
                    }

                    @Override
                    public void onDismiss(Layer layer) {

                    }
                });
        mAnyLayerDrawing.show();
    }

    /**
     * Runs on the main thread for messages posted by the page fragments and by this screen. Other
     * states fall through to the default case.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMessage eventMessage) {
        switch (eventMessage.getState()) {
            case RIGHT_WRONG_NUM: {
                // The payload is a string split by StringToListUtil, and its first two entries go
                // to the right and wrong counters, so it has to yield at least two.
                String result = (String) eventMessage.getObject();
                List<String> list = StringToListUtil.strToList(result);
                mTvQuestionRightNum.setText(list.get(0));
                mTvQuestionWrongNum.setText(list.get(1));
            }
            break;
            case NEXT_QUESTION: {
                // The fragment sends its own position and the pager moves one page on. On the last
                // page ViewPager clamps the target, and once isLastPage has settled to true the
                // done prompt opens.
                int currentPosition = (int) eventMessage.getObject();
                if (mVpAnswerRecite != null) {
                    mVpAnswerRecite.setCurrentItem(currentPosition + 1, true);
                }
                if (ConstantInfo.isLastPage) {
                    popLayerDone();
                }
            }
            break;
            case IS_HAVE_NOTE: {
                // While the question has a note, the note toggle in the keyboard bar is disabled.
                boolean isHaveNote = (boolean) eventMessage.getObject();
                if (isHaveNote) {
                    cb_soft.setEnabled(false);
                } else {
                    cb_soft.setEnabled(true);
                }
            }
            break;
            default:
                break;
        }
    }

    /**
     * Prompt shown once the last page is reached. Confirm sends the save request for the source,
     * and the other button only dismisses. Unlike the exit prompt, sourceType 8 records 0 here
     * instead of currentPosition.
     */
    public void popLayerDone() {
        mAnyLayerDone = AnyLayer.dialog(this)
                .contentView(R.layout.pop_practice_done_prompt)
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
                    public void onShow(Layer layer) {
                        ShapeTextView next_chapter = layer.getView(R.id.stv_next_chapter);
                        ShapeTextView confirm_exit = layer.getView(R.id.stv_confirm_exit);

                        confirm_exit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // sourceTypes 5 and 1 both call addRandomRecord with day and the
                                // page, 7 saves the exam status, and 16 just finishes. Any other
                                // source, including 14 and 15, goes to
                                // recordChapterPracticeOrAgain.
                                if (sourceType == 5) {
                                    mRealTiPresenter.addRandomRecord(day, currentPosition);
                                } else if (sourceType == 8) {
                                    mRealTiPresenter.easyWrongExitRecord(0);
                                } else if (sourceType == 1) {
                                    mRealTiPresenter.addRandomRecord(day, currentPosition);
                                } else if (sourceType == 7) {
                                    mRealTiPresenter.saveExamRecordStatus(examPaperId, currentPosition, mockId, source);
                                } else if (sourceType == 16) {
                                    finish();
                                } else {
                                    mRealTiPresenter.recordChapterPracticeOrAgain(examPaperId, currentPosition);
                                }
                            }
                        });
                        next_chapter.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                layer.dismiss();
                            }
                        });
                    }

                    @Override
                    public void onDismiss(Layer layer) {

                    }
                });
        mAnyLayerDone.show();
    }

    /**
     * Prompt shown when leaving before the last page has settled. Confirm routes by source the
     * same way as the done prompt, except that sourceType 8 records currentPosition. Continue only
     * dismisses.
     */
    public void popLayerExit() {
        mAnyLayerExit = AnyLayer.dialog(this)
                .contentView(R.layout.pop_exam_exit_prompt)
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
                    public void onShow(Layer layer) {
                        TextView tv_prompt_title = layer.getView(R.id.tv_prompt_title);
                        ShapeTextView continueView = layer.getView(R.id.stv_continue_answer);
                        ShapeTextView confirmExitView = layer.getView(R.id.stv_confirm_exit);
                        tv_prompt_title.setText("\u5f53\u524d\u6a21\u5757\u8fd8\u6709\u672a\u4f5c\u7b54\u8bd5\u9898\n\u8bf7\u9009\u62e9\u60a8\u60f3\u8981\u8fdb\u884c\u7684\u64cd\u4f5c");

                        confirmExitView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (sourceType == 5) {
                                    mRealTiPresenter.addRandomRecord(day, currentPosition);
                                } else if (sourceType == 8) {
                                    mRealTiPresenter.easyWrongExitRecord(currentPosition);
                                } else if (sourceType == 1) {
                                    mRealTiPresenter.addRandomRecord(day, currentPosition);
                                } else if (sourceType == 7) {
                                    mRealTiPresenter.saveExamRecordStatus(examPaperId, currentPosition, mockId, source);
                                } else if (sourceType == 16) {
                                    finish();
                                } else {
                                    mRealTiPresenter.recordChapterPracticeOrAgain(examPaperId, currentPosition);
                                }
                            }
                        });
                        continueView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                layer.dismiss();
                            }
                        });
                    }

                    @Override
                    public void onDismiss(Layer layer) {

                    }
                });
        mAnyLayerExit.show();
    }

    /**
     * Request 100 is the AnswerSheetActivity launch for sourceType 7. Only the RESULT_POSITION
     * code moves the pager; any other result is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == AnswerSheetActivity.RESULT_POSITION) {
            int position = data.getIntExtra("position", 0);
            mVpAnswerRecite.setCurrentItem(position, true);
        }
    }

    /**
     * Stops every JzvdStd player when the screen stops, so that video from the fragments does not
     * keep playing.
     */
    @Override
    protected void onStop() {
        super.onStop();
        JzvdStd.releaseAllVideos();
    }

    /**
     * Resets the static mode to 1, the same value the answer-mode button sets, and unregisters
     * from EventBus.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ConstantInfo.currentTiType = 1;
        unRegisterEvent();
    }

    /**
     * super is not called, so the back key never closes the screen directly; it always opens the
     * done or exit prompt.
     */
    @Override
    public void onBackPressed() {
        if (ConstantInfo.isLastPage) {
            popLayerDone();
        } else {
            popLayerExit();
        }
    }

    /**
     * Hides both counters and the page count. The page count is also the only tap target for the
     * answer card, so the card cannot be opened for these sources.
     */
    public void hideAnswerCard() {
        mTvQuestionRightNum.setVisibility(View.GONE);
        mTvQuestionWrongNum.setVisibility(View.GONE);
        mTvQuestionNum.setVisibility(View.GONE);
    }

    /**
     * Acts only for sourceType 16. It copies the stored ConstantInfo.isRecite choice onto the
     * toggles and posts it to the fragments, just as the mode buttons in onViewClicked do.
     */
    private void questionModelSet() {
        if (sourceType == 16) {
            if (ConstantInfo.isRecite) {
                mTvAnswerModel.getShapeBuilder().setShapeSolidColor(getResources()
                        .getColor(R.color.background_color)).into(mTvAnswerModel);
                mTvReciteModel.getShapeBuilder().setShapeSolidColor(getResources()
                        .getColor(R.color.white)).into(mTvReciteModel);
                mTvAnswerModel.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
                mTvReciteModel.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
                EventBus.getDefault().post(new EventMessage(EventMessage.EventState.CHANGE_ANSWER_RECITE, 2));
                ConstantInfo.currentTiType = 2;
            } else {
                mTvAnswerModel.getShapeBuilder().setShapeSolidColor(getResources()
                        .getColor(R.color.white)).into(mTvAnswerModel);
                mTvReciteModel.getShapeBuilder().setShapeSolidColor(getResources()
                        .getColor(R.color.background_color)).into(mTvReciteModel);
                mTvAnswerModel.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
                mTvReciteModel.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
                EventBus.getDefault().post(new EventMessage(EventMessage.EventState.CHANGE_ANSWER_RECITE, 1));
                ConstantInfo.currentTiType = 1;
            }
        }
    }

    /**
     * Watches every layout pass of the window's root view to detect the keyboard, and links the
     * note toggle to the fragments through IS_ADD_NOTE.
     */
    public void softListener() {
        rootView = this.getWindow().getDecorView().getRootView();
        // Treats a visible-frame shrink of more than 100dp as the soft keyboard being shown
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                DisplayMetrics dm = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(dm);
                int screenHeight = dm.heightPixels;

                Rect r = new Rect();
                rootView.getWindowVisibleDisplayFrame(r);
                // With a 2340 px screen and a visible frame 1500 px high, the difference is 840.
                // At 3x density 100 dp is 300 px, so the keyboard counts as open.
                int heightDifference = screenHeight - (r.height());
                int dp100 = MyApplication.getPxFromDp(100);
                if (heightDifference > dp100) {
                    // This unchecks the note toggle when the keyboard appears. If the toggle
                    // was checked, the listener below posts IS_ADD_NOTE with false.
                    if (ll_soft.getVisibility() != View.VISIBLE) {
                        cb_soft.setChecked(false);
                    }
                    ll_soft.setVisibility(View.VISIBLE);
                    // SOFT_SHOW or SOFT_HIDE is posted on every layout pass, not only when the
                    // state changes.
                    EventBus.getDefault().post(new EventMessage(EventMessage.EventState.SOFT_SHOW, 1));
                } else {
                    ll_soft.setVisibility(View.GONE);
                    EventBus.getDefault().post(new EventMessage(EventMessage.EventState.SOFT_HIDE, 1));
                }
            }
        });

        cb_soft.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Posts the toggle's new checked state; cb_soft.isChecked() equals the isChecked
                // argument at this point.
                EventBus.getDefault().post(new EventMessage(EventMessage.EventState.IS_ADD_NOTE, cb_soft.isChecked()));
            }
        });
    }

}
