package com.valtabex.qq.puzzlecat.ui.activities.practice;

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
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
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

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.JzvdStd;

import com.alipay.sdk.app.PayTask;
import com.allen.library.shape.ShapeLinearLayout;
import com.allen.library.shape.ShapeRelativeLayout;
import com.allen.library.shape.ShapeTextView;
import com.valtabex.qq.puzzlecat.R;
import com.valtabex.qq.puzzlecat.base.BaseFragment;
import com.valtabex.qq.puzzlecat.constants.ConstantInfo;
import com.valtabex.qq.puzzlecat.constants.MyApplication;
import com.valtabex.qq.puzzlecat.service.model.AdvertiseEntity;
import com.valtabex.qq.puzzlecat.service.model.AnswerCardEntity;
import com.valtabex.qq.puzzlecat.service.model.ChapterDoRecordEntity;
import com.valtabex.qq.puzzlecat.service.model.ComboEntity;
import com.valtabex.qq.puzzlecat.service.model.CommentEntity;
import com.valtabex.qq.puzzlecat.service.model.CommitExamPaperEntity;
import com.valtabex.qq.puzzlecat.service.model.ExamQuestionEntity;
import com.valtabex.qq.puzzlecat.service.model.ExamRankEntity;
import com.valtabex.qq.puzzlecat.service.model.PayDiscountEntity;
import com.valtabex.qq.puzzlecat.service.model.PayParamEntity;
import com.valtabex.qq.puzzlecat.service.model.PracticeResultEntity;
import com.valtabex.qq.puzzlecat.service.model.QuestionNotesEntity;
import com.valtabex.qq.puzzlecat.service.model.RealTiEntity;
import com.valtabex.qq.puzzlecat.service.model.RightOrWrongNumEntity;
import com.valtabex.qq.puzzlecat.service.model.ShiJuanPageEntity;
import com.valtabex.qq.puzzlecat.service.model.VideoTeachEntity;
import com.valtabex.qq.puzzlecat.service.model.YearTiEntity;
import com.valtabex.qq.puzzlecat.service.presenter.AdvertisePresenter;
import com.valtabex.qq.puzzlecat.service.presenter.RealTiPresenter;
import com.valtabex.qq.puzzlecat.service.view.AdvertiseView;
import com.valtabex.qq.puzzlecat.service.view.RealTiView;
import com.valtabex.qq.puzzlecat.ui.activities.exam.AddNoteActivity;
import com.valtabex.qq.puzzlecat.ui.activities.organization.OrganizationDetailActivity;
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
import com.valtabex.qq.puzzlecat.utils.StringToListUtil;
import com.valtabex.qq.puzzlecat.utils.ToastUtil;
import com.valtabex.qq.puzzlecat.wxapi.PayResult;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.maning.imagebrowserlibrary.MNImageBrowser;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.modelpay.PayReq;

import java.io.Serializable;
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
 * Presenter callbacks from both views arrive here; initData creates and attaches the presenters,
 * so none of the RealTiView or AdvertiseView methods below runs before initView has built the
 * page. Views are bound by ButterKnife from R.layout.fragment_single_chapter_practice, and
 * initView calls registerEvent before anything else while onDestroy calls unRegisterEvent first.
 */
public class SingleChapterPracticeFragment extends BaseFragment implements RealTiView, AdvertiseView {

    @BindView(R.id.ll_behavior_bottom)
    LinearLayout ll_behavior_bottom;//底部弹出视图
    @BindView(R.id.tv_total_small_questions)
    TextView tv_total_small_questions;//小题总数
    @BindView(R.id.tv_total_small_questions_one)
    TextView tv_total_small_questions_one;//小题总数
    @BindView(R.id.cl_reading)
    CoordinatorLayout cl_reading;
    @BindView(R.id.ll_add_yd_title)
    LinearLayout ll_add_yd_title;
    @BindView(R.id.rl_first_title)
    RelativeLayout rl_first_title;
    @BindView(R.id.rl_first_title_one)
    RelativeLayout rl_first_title_one;
    @BindView(R.id.iv_drag_button)
    ImageView ivDragButton;
    @BindView(R.id.ll_question_analysis)
    LinearLayout ll_question_analysis;
    @BindView(R.id.ll_answer_show)
    LinearLayout ll_answer_show;
    @BindView(R.id.nsv_main_back)
    NestedScrollView nsv_main_back;
    @BindView(R.id.ll_subjective_desc)
    LinearLayout ll_subjective_desc;
    /**
     * Not bound by ButterKnife: popFindWrong assigns it from the correction popup, so it stays
     * null until that popup has opened once, and the SOFT_SHOW and SOFT_HIDE events check for null
     * before toggling it.
     */
    View v_show;
    @BindView(R.id.ll_video_teach)
    LinearLayout ll_video_teach;
    @BindView(R.id.ll_no_comment)
    LinearLayout ll_no_comment;
    @BindView(R.id.v_comment_line)
    View v_comment_line;
    @BindView(R.id.ll_recite_tmjx_subject)
    LinearLayout ll_recite_tmjx_subject;
    @BindView(R.id.ll_mutli_desc)
    LinearLayout ll_mutli_desc;
    @BindView(R.id.ll_recite_mutli_desc)
    LinearLayout ll_recite_mutli_desc;
    @BindView(R.id.ll_add_note)
    LinearLayout ll_add_note;
    @BindView(R.id.tv_note_content)
    TextView tv_note_content;
    @BindView(R.id.rv_note_pic)
    RecyclerView rv_note_pic;
    @BindView(R.id.tv_edit_note)
    TextView tv_edit_note;
    @BindView(R.id.cv_write_content)
    DragLineLayout cv_write_content;
    @BindView(R.id.edt_input_comment)
    EditText mEdtInputComment;
    @BindView(R.id.ll_ck_answer)
    ShapeLinearLayout mLlCkAnswer;
    @BindView(R.id.tv_subjective_ck_answer)
    LinearLayout mLlSubjectiveCkAnswer;
    @BindView(R.id.tv_look_more_comment)
    TextView mTvLookMoreComment;
    @BindView(R.id.sll_question_comment)
    ShapeLinearLayout sll_question_comment;
    private AnalysisVideoAdapter mAnalysisVideoAdapter;
    private ComboEntity mComboEntity;
    private List<PayDiscountEntity> mPayDiscountData;
    /**
     * getAppParamSuccess branches on this value: 1 runs PayTask on a worker thread, 2 builds a
     * PayReq, and any other value starts no payment.
     */
    private int payType = 1;//支付方式 1：支付宝，2：微信
    /**
     * Correction categories from getCorrectTypeSuccess, shown as chips in popFindWrong; it stays
     * null until that request returns, and a report committed before then sends an empty category.
     */
    private List<String> mCorrectTypeList;
    /**
     * Index into mCorrectTypeList of the highlighted chip. It starts at 0, so the first category
     * is chosen by default, and it is not reset when the popup reopens, so the last choice carries
     * over to the next report.
     */
    private int correctPos;
    @BindView(R.id.stv_find_wrong)
    ShapeTextView mStvFindWrong;
    @BindView(R.id.ll_is_no_comment)
    LinearLayout ll_is_no_comment;
    @BindView(R.id.rl_recite_mutil_select)
    RelativeLayout mRlReciteMutilSelect;
    @BindView(R.id.stv_recite_single_mutli)
    ShapeTextView mStvReciteSingleMutli;
    @BindView(R.id.tv_recite_mutli_title)
    TextView mTvReciteMutliTitle;
    @BindView(R.id.tv_recite_mutli_desc)
    TextView mTvReciteMutliDesc;
    @BindView(R.id.ll_recite_answer)
    LinearLayout ll_recite_answer;
    @BindView(R.id.ll_recite_answer_web)
    LinearLayout ll_recite_answer_web;
    @BindView(R.id.tv_qzzql_size)
    TextView tv_qzzql_size;

    /**
     * One handler for every ButterKnife-bound click on this page, dispatched by view id. The
     * choice branch judges a multi-choice pick against the flagged options; the note, correction,
     * exam-point and advert branches open a screen or popup; the two subjective branches reveal
     * the reference answer.
     */
    @OnClick({R.id.stv_find_wrong, R.id.stv_select_confirm_answer,R.id.tv_look_more_comment, R.id.ll_add_note, R.id.cv_write_content, R.id.tv_edit_note, R.id.tv_xgkd_size, R.id.tv_xg_exam_point,R.id.srl_advertise,R.id.sll_subjective_look_answer,R.id.sll_subjective_zw})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Only multi-choice questions show this button (initData makes it visible for type
            // value 1); single-choice and true/false picks are judged at once in the option
            // adapters' click handlers.
            case R.id.stv_select_confirm_answer:
                //判断是否答对（选择题使用）
                if (mAnswerList.size() == 0) {
                    ToastUtil.showToast("请先选择答案");
                    return;
                }
                // list gathers the titles of options flagged by getIschecked and picked gathers
                // the titles the user chose, both walked in option order. Each option's state is
                // reset to 0 first and then set to 2 for a correct pick or 1 for a wrong one, so
                // unpicked options, correct ones included, end at 0.
                List<String> list = new ArrayList<>();
                List<String> picked = new ArrayList<>();
                for (int i = 0; i < mExamQuestionEntity.getOptionList().size(); i++) {
                    mExamQuestionEntity.getOptionList().get(i).setSelectAnswer(0);
                    for (int j = 0; j < mAnswerList.size(); j++) {
                        if (mAnswerList.get(j).equals(mExamQuestionEntity.getOptionList().get(i).getTitle())) {
                            picked.add(mExamQuestionEntity.getOptionList().get(i).getTitle());
                            if (mExamQuestionEntity.getOptionList().get(i).getIschecked()) {
                                mExamQuestionEntity.getOptionList().get(i).setSelectAnswer(2);
                            } else {
                                mExamQuestionEntity.getOptionList().get(i).setSelectAnswer(1);
                            }
                            // break stops the inner scan once this option has matched a pick, so a
                            // title repeated in mAnswerList still enters picked only once.
                            break;
                        }
                    }
                    if (mExamQuestionEntity.getOptionList().get(i).getIschecked()) {
                        list.add(mExamQuestionEntity.getOptionList().get(i).getTitle());
                    }
                }

                // The answer counts as right only if the string form of the picks, taken in option
                // order, equals the string form of the flagged options, also in option order.
                if (StringToListUtil.listToStr(picked).equals(StringToListUtil.listToStr(list))) {
                    // Example: options A to D with B and D flagged; picks made in the order D then
                    // B give picked = [B, D], equal to list = [B, D], so isRight is true. Picking
                    // B alone gives [B] against [B, D], and isRight is false.
                    isRight = true;
                } else {
                    isRight = false;
                }
                // Hiding the button after judging removes the way to confirm this question again
                // until initData next runs and shows it for a multi-choice type.
                mStvSelectConfirmAnswer.setVisibility(View.GONE);
                // The adapter that was built for this option type gets the updated states so each
                // row redraws as right, wrong or plain; optionType 1 uses the text list and any
                // other value the picture list.
                if (mExamQuestionEntity.getOptionType() == 1) {
                    mSelectAnswerAdapter.setList(mExamQuestionEntity.getOptionList());
                } else {
                    mSelectPicAnswerAdapter.setList(mExamQuestionEntity.getOptionList());
                }

                // selectAnswers is the string form of picked: the exact value sent to
                // confirmAnswer below and, after letterSort, the value shown in tv_my_answer and
                // stored as the user's answer.
                selectAnswers = StringToListUtil.listToStr(picked);
                //判断是否是正确的答案（判断是否答对，我的作答）
                List<String> sss = new ArrayList<>();
                // sss rebuilds the flagged titles in option order, the same content as list above,
                // so this outcome matches isRight. The result is appended to the shared
                // ConstantInfo.pResultList, keyed by question id; this branch does not remove an
                // earlier entry for the same question.
                for (int j = 0; j < mExamQuestionEntity.getOptionList().size(); j++) {
                    if (mExamQuestionEntity.getOptionList().get(j).getIschecked()) {
                        sss.add(mExamQuestionEntity.getOptionList().get(j).getTitle());
                    }
                }
                if (selectAnswers.equals(StringToListUtil.listToStr(sss))) {
                    ConstantInfo.pResultList.add(new PracticeResultEntity(true, mExamQuestionEntity.getId()));
                    tv_my_answer.setTextColor(getResources().getColor(R.color.ti_right));
                } else {
                    ConstantInfo.pResultList.add(new PracticeResultEntity(false, mExamQuestionEntity.getId()));
                    tv_my_answer.setTextColor(getResources().getColor(R.color.ti_wrong));
                }
                // confirmAnswer reports the answer; its success arrives in
                // confirmRealTiAnswerSuccess, which reads the isRight set above to decide whether
                // to move on. objectId is the day string for sourceType 5 and the exam id
                // otherwise.
                mRealTiPresenter.confirmAnswer(objectId, questionId, questionType, sourceType, selectAnswers, mockId);
                tv_my_answer.setText(StringToListUtil.letterSort(selectAnswers) + "");
                // Storing the answer on the entity is what locks the question: both option
                // adapters return early from a click once getUserAnswer is non-null.
                mExamQuestionEntity.setUserAnswer(StringToListUtil.letterSort(selectAnswers));
                break;
            case R.id.tv_look_more_comment:
                // Opens the full comment list for this question; the reply-count links in the
                // comment rows open the same screen with a position and comment id added.
                startActivity(new Intent(getActivity(), QuestionAllCommentActivity.class).putExtra("questionId", questionId));
                break;
            case R.id.stv_find_wrong:
                popFindWrong();
                break;
            // Adding and editing both open AddNoteActivity under request code 111 and differ only
            // in the type extra, 1 here and 2 for tv_edit_note; onActivityResult reloads the note
            // when that screen returns result code 112. objectId is cast to Serializable because
            // it holds either a boxed int or a String.
            case R.id.ll_add_note:
            case R.id.cv_write_content:
                startActivityForResult(new Intent(getActivity(), AddNoteActivity.class).putExtra("questionId", questionId).putExtra("mockId", mockId).putExtra("sourceType", sourceType).putExtra("objectId", (Serializable) objectId).putExtra("type", 1), 111);

                break;
            case R.id.tv_edit_note:
                startActivityForResult(new Intent(getActivity(), AddNoteActivity.class).putExtra("questionId", questionId).putExtra("mockId", mockId).putExtra("sourceType", sourceType).putExtra("objectId", (Serializable) objectId).putExtra("type", 2), 111);
                break;
            case R.id.srl_advertise:
                // organizationId comes from the last advert delivered to getAdvertiseSuccess;
                // before any advert arrives it is 0.
                startActivity(new Intent(getActivity(), OrganizationDetailActivity.class).putExtra("id", organizationId));

                break;
            case R.id.sll_subjective_look_answer:
                // Looking at the reference answer only reveals it; unlike sll_subjective_zw below,
                // it records no result and sends nothing to the server.
                ll_answer_show.setVisibility(View.VISIBLE);
                srl_advertise.setVisibility(View.GONE);
                sllSubjectiveAnswer.setVisibility(View.GONE);
                break;
            case R.id.sll_subjective_zw:
                // Marking a subjective question as done counts it as right in pResultList and
                // sends an empty answer string. The question id is then remembered in
                // ConstantInfo.recordLocalSubject so initData shows the answer area again when
                // this question's page is rebuilt.
                ConstantInfo.pResultList.add(new PracticeResultEntity(true, mExamQuestionEntity.getId()));
                mRealTiPresenter.confirmAnswer(objectId, questionId, questionType, sourceType, "", mockId);
                ll_answer_show.setVisibility(View.VISIBLE);
                srl_advertise.setVisibility(View.GONE);
                sllSubjectiveAnswer.setVisibility(View.GONE);
                boolean isExist=false;
                // The linear scan keeps recordLocalSubject free of duplicates; the comparison
                // unboxes the stored Integer against the int questionId, so it compares values.
                for (int i1 = 0; i1 < ConstantInfo.recordLocalSubject.size(); i1++) {
                    if(ConstantInfo.recordLocalSubject.get(i1)==questionId){
                        isExist=true;
                        break;
                    }
                }
                if(!isExist){
                    ConstantInfo.recordLocalSubject.add(questionId);
                }
                break;
            // Both the exam-point label and its value open the same popup; initData hides both
            // when getQuestionPoints() is null, which is the only thing keeping popExamPoint from
            // reading a null point.
            case R.id.tv_xgkd_size:
            case R.id.tv_xg_exam_point:
                popExamPoint();
                break;
        }
    }

    @BindView(R.id.rv_select_list)
    RecyclerView mRvSelectList;
    @BindView(R.id.rl_mutil_select)
    RelativeLayout mRlMutilSelect;
    /**
     * Created in initData from ll_behavior_bottom; its height, drag lock and slide callback depend
     * on whether this question appears in ConstantInfo.normalOrNotQuestionEntitiesList.
     */
    private BottomSheetBehavior bottomSheetBehavior;
    private WebView commonWeb;
    @BindView(R.id.tv_xgkd_size)
    TextView tv_xgkd_size;
    @BindView(R.id.tv_xg_exam_point)
    TextView tv_xg_exam_point;
    @BindView(R.id.tv_mutli_desc)
    TextView mTvMutliDesc;
    @BindView(R.id.stv_single_mutli)
    ShapeTextView mStvSingleMutli;
    @BindView(R.id.stv_subject_tag)
    ShapeTextView mStvSubjectTag;
    @BindView(R.id.tv_subjective_desc)
    TextView mTvSubjectiveDesc;
    @BindView(R.id.tv_yd_desc)
    TextView mTvYdDesc;
    @BindView(R.id.tv_yd_title)
    TextView mTvYdTitle;
    @BindView(R.id.tv_mutli_title)
    TextView mTvMutliTitle;
    @BindView(R.id.tv_subjective_title)
    TextView mTvSubjectiveTitle;

    @BindView(R.id.tv_subjective_prompt)
    TextView mTvSubjectivePrompt;
    @BindView(R.id.sll_subjective_zw)
    ShapeLinearLayout mSllSubjectiveZw;
    @BindView(R.id.sll_subjective_answer)
    ShapeLinearLayout sllSubjectiveAnswer;
    @BindView(R.id.sll_subjective_look_answer)
    ShapeLinearLayout mSllSubjectiveLookAnswer;
    @BindView(R.id.ll_source)
    LinearLayout ll_source;
    @BindView(R.id.ll_subjective)
    LinearLayout mLlSubjective;
    @BindView(R.id.rv_subjective_question_answer_pic)
    RecyclerView mRvSubjectiveQuestionAnswerPic;
    //答题
    @BindView(R.id.ll_answer_model)
    LinearLayout mLlAnswerModel;
    //背题
    @BindView(R.id.ll_recite_model)
    LinearLayout mLlReciteModel;
    @BindView(R.id.stv_select_confirm_answer)
    ShapeTextView mStvSelectConfirmAnswer;
    @BindView(R.id.v_high)
    View v_high;
    @BindView(R.id.srl_advertise)
    ShapeRelativeLayout srl_advertise;
    @BindView(R.id.sll_reading_title)
    ShapeLinearLayout sll_reading_title;
    @BindView(R.id.ifv_user_head)
    ImageFilterView ifv_user_head;
    /**
     * Outcome of the latest judgement, set by the confirm branch and by single-choice clicks and
     * read by confirmRealTiAnswerSuccess when the server reply arrives. sll_subjective_zw does not
     * set it, so its reply sees the initial true unless a choice was judged earlier on this page.
     */
    private boolean isRight = true;
    @BindView(R.id.rv_play_video)
    RecyclerView mRvPlayVideo;
    private LinearLayoutManager manager1;

    @BindView(R.id.rv_user_comment)
    RecyclerView mRvUserComment;
    private CommentAdapter mCommentAdapter;

    @BindView(R.id.tv_right_bite)
    TextView mTvRightBite;

    @BindView(R.id.tv_plhd_size)
    TextView tv_plhd_size;
    @BindView(R.id.rv_analysis_pic)
    RecyclerView mRvAnalysisPic;
    private QuestionAnalysisPicAdapter mQuestionAnalysisPicAdapter;
    @BindView(R.id.tv_question_analysis)
    TextView mTvQuestionAnalysis;
    @BindView(R.id.tv_recite_tmjx_subject)
    TextView tv_recite_tmjx_subject;
    @BindView(R.id.tv_video_detail_text)
    TextView tv_video_detail_text;
    @BindView(R.id.tv_my_answer)
    TextView tv_my_answer;
    @BindView(R.id.tv_ckda_size)
    TextView tv_ckda_size;
    @BindView(R.id.tv_wdda_size)
    TextView tv_wdda_size;
    @BindView(R.id.stv_ydlj)
    ShapeTextView stv_ydlj;
    @BindView(R.id.tv_analysis_source)
    TextView mTvAnalysisSource;
    @BindView(R.id.rv_question_answer_pic)
    RecyclerView mRvQuestionAnswerPic;
    private QuestionPicAdapter mQuestionPicAdapter;

    @BindView(R.id.rv_question_recite_pic)
    RecyclerView mRvQuestionRecitePic;
    private ReciteQuestionPicAdapter mReciteQuestionPicAdapter;

    @BindView(R.id.rv_recite_select_list)
    RecyclerView mRvReciteSelectList;

    @BindView(R.id.sll_zg_and_kg)
    ShapeLinearLayout sll_zg_and_kg;
    @BindView(R.id.stv_ck_answer)
    TextView mStvCkAnswer;
    @BindView(R.id.srb_star)
    SimpleRatingBar mSrbStar;
    @BindView(R.id.tv_jg_name)
    TextView mTvJgName;
    @BindView(R.id.tv_jg_score)
    TextView mTvJgScore;
    @BindView(R.id.jg_address)
    TextView mJgAddress;
    @BindView(R.id.cb_like)
    CheckBox mCbLike;
    @BindView(R.id.tv_distance)
    TextView mTvDistance;


    private SelectPicAnswerAdapter mSelectPicAnswerAdapter;
    private ShowAnswerAdapter mShowAnswerAdapter;
    private ReciteSelectPicAnswerAdapter mReciteSelectPicAnswerAdapter;

    private SelectAnswerAdapter mSelectAnswerAdapter;
    /**
     * Set by AnalysisVideoAdapter.convert to the player of the row bound most recently;
     * buyVideoSuccess starts that player.
     */
    private JzvdStdPlayNext jpn_video;
    private UriAdapter mUriAdapter;
    /**
     * Newly picked local picture paths, not yet uploaded. They sit at the tail of mData:
     * onActivityResult appends to both, and UriAdapter's delete maps a grid position past
     * mPicEditor into this list.
     */
    private List<String> mDataPath;
    /**
     * Every picture the grid shows, in order: first the kept images of an existing note (the same
     * entries as mPicEditor), then the new ones in mDataPath. UriAdapter counts and draws from
     * this list, and SelectUpdatePic limits the picker to 9 minus its size.
     */
    private List<String> mData;
    /**
     * Image URLs of the existing note that are still kept, filled by getQuestionNoteSuccess and
     * trimmed by UriAdapter's delete; note saves send them along with any new paths.
     */
    private List<String> mPicEditor;
    /**
     * Selects UriAdapter's grid mode: true in the note popup, where an extra add tile appears,
     * false in the correction popup, where pictures are added through iv_picture instead.
     */
    private boolean isAddNote;
    private Layer mAnyLayerAddNotes, mAnyLayerFindWrong, mAnyLayerExamPoint;
    private NotePicAdapter mNotePicAdapter;

    /**
     * Static reference to the fragment most recently built by newInstance; onDestroy clears it
     * only when it still points to this instance, so destroying an older page leaves a newer
     * page's reference in place.
     */
    private static SingleChapterPracticeFragment singleTrueTiFragment;
    private ExamQuestionEntity mExamQuestionEntity;
    /**
     * Holds the TYPE argument, used as the question's position for confirmAnswer and the
     * NEXT_QUESTION events. addWebView overwrites it with getIndex1() - 1 while numbering the
     * title, and initData reads the argument again afterwards to restore it.
     */
    private int questionType = 1;
    /**
     * Either the DAY string (sourceType 5) or the EXAM_ID int, boxed; it is passed unchanged to
     * confirmAnswer, note saves and AddNoteActivity.
     */
    private Object objectId;
    private int questionId;

    /**
     * Bundle keys shared by newInstance and initData. initData unboxes the int arguments with
     * casts, so a key written under one name and read under another makes the cast fail on null.
     */
    private static final String TYPE = "type";
    private static final String EXAM_ID = "exam_id";
    private static final String SOURCE_TYPE = "source_type";
    private static final String TYPE_ENTITY = "type_entity";
    private static final String CHAPTER_NAME = "chapter_name";
    private static final String MOCK_ID = "mockId";
    private static final String DAY = "day";
    private String chapterName;
    private String searchContent;
    private RealTiPresenter mRealTiPresenter;
    /**
     * Titles picked so far on a multi-choice question, in tap order; option taps add and remove
     * entries and the confirm branch judges them. Single-choice taps clear it.
     */
    private List<String> mAnswerList;
    private String selectAnswers;
    /**
     * The stored answer split by StringToListUtil.strToList; it stays empty when the question has
     * no stored answer, so the first restore pass does nothing.
     */
    private List<String> userAnswerList;
    private FeedCommentDialog mFeedCommentDialog;
    /**
     * Set from IS_ADD_NOTE events; when true, sending a comment from mEdtInputComment also writes
     * the same text as a note.
     */
    private boolean isCommentAddNote;
    /**
     * Read from the loaded note and sent with every note save; it stays 0 until
     * getQuestionNoteSuccess runs.
     */
    private int noteId;//笔记id
    /**
     * Id of the comment being answered, set by a reply tap in CommentAdapter just before the reply
     * dialog opens and read later by mOnClickSend.
     */
    private int commentId;
    /**
     * MOCK_ID argument; note saves from the popup send it when non-zero and objectId in its place
     * otherwise.
     */
    private int mockId;
    private QuestionNotesEntity mQuestionNotesEntity;
    private AdvertisePresenter mAdvertisePresenter;
    private int organizationId;
    private int sourceType = 0;
    /**
     * Joined image list of the note, set by the note popup's save and also passed to writeNoteOne
     * when a comment is saved as a note; it stays null until a popup save has run.
     */
    private String image;
    private int packageId;
    private WebView mWebViewOne;
    /**
     * Every WebView built by the add*WebView builders and popExamPoint, kept so onDestroy can hand
     * them all to EasyWebViewUtil.release. A TEXT_SIZE rebuild appends new entries rather than
     * replacing the old ones.
     */
    private List<WebView> mWebViews = new ArrayList<>();
    private Rect selectedItemRect = new Rect();

    /**
     * Reply-dialog visibility listener; lastVisibleStatue drops repeated reports of the same state
     * so the body runs once per change.
     */
    private FeedCommentDialog.onDialogStatus dialogStatusListener = new FeedCommentDialog.onDialogStatus() {
        private boolean lastVisibleStatue = false;

        @Override
        public void onStatus(boolean visible, int value) {
            if (lastVisibleStatue == visible) {
                return;
            }
            lastVisibleStatue = visible;
            if (visible) {
                int bottom = selectedItemRect.bottom;
            }
        }
    };

    //回复评论
    private FeedCommentDialog.onClickSend mOnClickSend = new FeedCommentDialog.onClickSend() {
        @Override
        public void onCLickSendListener(String content) {
            Log.i("content", content);
            // An empty reply is refused locally; otherwise it is posted against commentId, the
            // comment whose reply button opened the dialog.
            if (content.isEmpty()) {
                ToastUtil.showToast("请先输入回复内容吧！");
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
            // msg.obj is the Map returned by PayTask.payV2 on the worker thread in
            // getAppParamSuccess. This Handler was created during field initialisation on the main
            // thread, so the toast is shown there.
            PayResult payResult = new PayResult((Map) msg.obj);
            payResult.getResult();
            // 9000 表示支付成功
            if (TextUtils.equals(payResult.getResultStatus(), "9000")) {
                ToastUtil.showToast("支付成功");
            } else {
                ToastUtil.showToast("支付失败");
            }
        }
    };

    @Override
    public int initLayout() {
        return R.layout.fragment_single_chapter_practice;
    }

    /**
     * 根据传入的参数的不同，返回不同配置的fragment对象
     */
    public static SingleChapterPracticeFragment newInstance(int type, ExamQuestionEntity examQuestionEntity, int exam_id, int sourceType, String chapterName, int mockIds, String day) {
        // Each call replaces the static singleTrueTiFragment with the new instance. Everything
        // initData needs travels in the arguments Bundle; the entity is stored as Serializable and
        // read back with getSerializable.
        singleTrueTiFragment = new SingleChapterPracticeFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(TYPE, type);
        bundle.putInt(EXAM_ID, exam_id);
        bundle.putInt(MOCK_ID, mockIds);
        bundle.putInt(SOURCE_TYPE, sourceType);
        bundle.putString(CHAPTER_NAME, chapterName);
        bundle.putString(DAY, day);
        bundle.putSerializable(TYPE_ENTITY, examQuestionEntity);
        singleTrueTiFragment.setArguments(bundle);
        return singleTrueTiFragment;
    }

    /**
     * registerEvent is called before initData builds the page. initData runs again on TEXT_SIZE,
     * so everything it sets up has to tolerate a second pass on the same views.
     */
    @Override
    public void initView(View view, Bundle savedInstanceState) {
        registerEvent();
        initData();
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    /**
     * Builds the whole page from the arguments and the shared ConstantInfo settings, and runs
     * again on every TEXT_SIZE event. Order matters: option states are restored before the
     * adapters receive the option list, and questionType is reread from the arguments after the
     * title builders have overwritten it.
     */
    private void initData() {
        textSetSize();
        loadImage(ConstantInfo.headIcon, ifv_user_head);
        if (ConstantInfo.isNight) {
            ivDragButton.setBackgroundResource(R.mipmap.tuodong_h);
        } else {
            ivDragButton.setBackgroundResource(R.mipmap.real_ti_yd_up_arrow_icon);
        }
        // judgeAnswer is shared through ConstantInfo; resetting it here lets the option adapters
        // set it again when they bind an answered option, and CHANGE_ANSWER_RECITE reads it to
        // decide whether to show the answer area.
        ConstantInfo.judgeAnswer = false;
        mDataPath = new ArrayList<>();
        mData = new ArrayList<>();
        mPicEditor = new ArrayList<>();
        mAnswerList = new ArrayList<>();
        mExamQuestionEntity = (ExamQuestionEntity) getArguments().getSerializable(TYPE_ENTITY);
        questionType = (int) getArguments().get(TYPE);
        sourceType = (int) getArguments().get(SOURCE_TYPE);
        mockId = (int) getArguments().get(MOCK_ID);
        // sourceType 5 keys the practice by the DAY string; every other source uses the EXAM_ID
        // int.
        if (sourceType == 5) {
            objectId = getArguments().get(DAY);
        } else {
            objectId = getArguments().get(EXAM_ID);
        }
        // Only sourceType 1 and 8 show the chapter name in the title rows; every other source
        // shows an empty title.
        if (sourceType == 1 || sourceType == 8) {
            chapterName = (String) getArguments().get(CHAPTER_NAME);
        } else {
            chapterName = "";
        }
        questionId = mExamQuestionEntity.getId();
        // Stops any teaching video still playing before this page builds its own player rows.
        JzvdStd.releaseAllVideos();

        userAnswerList = new ArrayList<>();
        if (mExamQuestionEntity.getUserAnswer() != null) {
            userAnswerList = StringToListUtil.strToList(mExamQuestionEntity.getUserAnswer());

        }
        // First restore pass: for each stored answer, every option is set to 2 or 1 where it
        // matches, by its correct flag, and to 0 where it does not. A second pass further down
        // sets each option's state again, matching by title.
        for (int i = 0; i < userAnswerList.size(); i++) {
            for (int j = 0; j < mExamQuestionEntity.getOptionList().size(); j++) {
                // Options whose content is the true/false label are matched by content, because
                // for them the click handlers store the label itself as the answer rather than the
                // letter title.
                if (!mExamQuestionEntity.getOptionList().get(j).getContent().equals("正确") && !mExamQuestionEntity.getOptionList().get(j).getContent().equals("错误")) {
                    if (userAnswerList.get(i).equals(mExamQuestionEntity.getOptionList().get(j).getTitle())) {
                        if (mExamQuestionEntity.getOptionList().get(j).getIschecked()) {
                            mExamQuestionEntity.getOptionList().get(j).setSelectAnswer(2);
                        } else {
                            mExamQuestionEntity.getOptionList().get(j).setSelectAnswer(1);
                        }
                    } else {
                        mExamQuestionEntity.getOptionList().get(j).setSelectAnswer(0);
                    }
                } else {
                    if (userAnswerList.get(i).equals(mExamQuestionEntity.getOptionList().get(j).getContent())) {
                        if (mExamQuestionEntity.getOptionList().get(j).getIschecked()) {
                            mExamQuestionEntity.getOptionList().get(j).setSelectAnswer(2);
                        } else {
                            mExamQuestionEntity.getOptionList().get(j).setSelectAnswer(1);
                        }
                    } else {
                        mExamQuestionEntity.getOptionList().get(j).setSelectAnswer(0);
                    }
                }

            }
        }

        // currentTiType 1 is answer mode: the answer area and note card show only once the
        // question has a stored answer. Any other value is recite mode, where both are shown
        // straight away.
        if (ConstantInfo.currentTiType == 1) {
            mLlAnswerModel.setVisibility(View.VISIBLE);
            mLlReciteModel.setVisibility(View.GONE);
            ll_answer_show.setVisibility(View.GONE);
            if (mExamQuestionEntity.getUserAnswer() != null) {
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
        // A subjective question marked done earlier (via sll_subjective_zw) shows its answer area
        // even without a stored answer.
        for (int i = 0; i < ConstantInfo.recordLocalSubject.size(); i++) {
            if (ConstantInfo.recordLocalSubject.get(i) == questionId) {
                ll_answer_show.setVisibility(View.VISIBLE);
                break;
            }
        }
        // Hidden by default; only the type value 1 branch below turns the confirm button on.
        mStvSelectConfirmAnswer.setVisibility(View.GONE);
        if (mExamQuestionEntity.getType().getValue() == 0) {//0-单选 1-多选 2-判断 99-阅读理解
            mRlMutilSelect.setVisibility(View.VISIBLE);
            mLlSubjective.setVisibility(View.GONE);
            mStvSingleMutli.setText("单选题");
            cl_reading.setVisibility(View.GONE);
            mStvReciteSingleMutli.setText("单选题");
        } else if (mExamQuestionEntity.getType().getValue() == 1) {
            mRlMutilSelect.setVisibility(View.VISIBLE);
            mLlSubjective.setVisibility(View.GONE);
            mStvSingleMutli.setText("多选题");
            cl_reading.setVisibility(View.GONE);
            mStvReciteSingleMutli.setText("多选题");
            mStvSelectConfirmAnswer.setVisibility(View.VISIBLE);
        } else if (mExamQuestionEntity.getType().getValue() == 2) {
            mRlMutilSelect.setVisibility(View.VISIBLE);
            mLlSubjective.setVisibility(View.GONE);
            mStvSingleMutli.setText("判断题");
            cl_reading.setVisibility(View.GONE);
            mStvReciteSingleMutli.setText("判断题");
        } else if (mExamQuestionEntity.getType().getValue() == 99) {
            mRlMutilSelect.setVisibility(View.GONE);
            mLlSubjective.setVisibility(View.GONE);
            cl_reading.setVisibility(View.VISIBLE);
        }
        Log.i("类型type", mExamQuestionEntity.getType().getValue() + "" + mExamQuestionEntity.isSubjective());
        // A subjective flag overrides the type layout chosen above: the objective option block and
        // the sll_zg_and_kg row are hidden and the subjective block is shown.
        if (mExamQuestionEntity.isSubjective()) {
            mRlMutilSelect.setVisibility(View.GONE);
            mLlSubjective.setVisibility(View.VISIBLE);
            cl_reading.setVisibility(View.GONE);
            sll_zg_and_kg.setVisibility(View.GONE);
            mStvSubjectTag.setText(mExamQuestionEntity.getType().getName());
            mStvReciteSingleMutli.setText(mExamQuestionEntity.getType().getName());
        } else {
            sll_zg_and_kg.setVisibility(View.VISIBLE);
        }
        // These run after the type branches, so getTypeName() is the label that stays on all three
        // tags, and cl_reading ends up visible whatever the type.
        mStvSingleMutli.setText(mExamQuestionEntity.getTypeName());
        mStvReciteSingleMutli.setText(mExamQuestionEntity.getTypeName());
        mStvSubjectTag.setText(mExamQuestionEntity.getTypeName());
        mStvReciteSingleMutli.setText(mExamQuestionEntity.getTypeName());
        cl_reading.setVisibility(View.VISIBLE);
        // BottomSheetBehavior.from needs ll_behavior_bottom to be a direct child of a
        // CoordinatorLayout that carries a BottomSheetBehavior in the layout; it throws otherwise.
        bottomSheetBehavior = BottomSheetBehavior.from(ll_behavior_bottom);
        // Only an entry whose questionId equals this question changes the sheet. parentId 0 pins
        // it: fully expanded, match-parent height, not draggable, no drag handle and no reading
        // title. Any other parentId gives a 500 dp draggable sheet, expanded, with the
        // small-question counts shown.
        for (int j = 0; j < ConstantInfo.normalOrNotQuestionEntitiesList.size(); j++) {
            if (mExamQuestionEntity.getId() == (ConstantInfo.normalOrNotQuestionEntitiesList.get(j).getQuestionId())) {
                if (ConstantInfo.normalOrNotQuestionEntitiesList.get(j).getParentId() == 0) {
                    Log.i("父类", ConstantInfo.normalOrNotQuestionEntitiesList.get(j).getParentId() + "");

                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    bottomSheetBehavior.setDraggable(false);
                    ivDragButton.setVisibility(View.GONE);
                    nsv_main_back.setBackgroundColor(getActivity().getResources().getColor(R.color.background_color_n));
                    sll_reading_title.setVisibility(View.GONE);
                    CoordinatorLayout.LayoutParams linearParams1 = (CoordinatorLayout.LayoutParams) ll_behavior_bottom.getLayoutParams();
                    linearParams1.height = CoordinatorLayout.LayoutParams.MATCH_PARENT;
                    ll_behavior_bottom.setLayoutParams(linearParams1);

                    tv_total_small_questions.setVisibility(View.GONE);
                    rl_first_title.setVisibility(View.VISIBLE);
                    tv_total_small_questions_one.setVisibility(View.GONE);
                    rl_first_title_one.setVisibility(View.VISIBLE);
                } else {
                    CoordinatorLayout.LayoutParams linearParams1 = (CoordinatorLayout.LayoutParams) ll_behavior_bottom.getLayoutParams();
                    linearParams1.height = MyApplication.getPxFromDp(500);
                    ll_behavior_bottom.setLayoutParams(linearParams1);
                    sll_reading_title.setVisibility(View.VISIBLE);
                    nsv_main_back.setBackgroundColor(getActivity().getResources().getColor(R.color.white));
                    ivDragButton.setVisibility(View.VISIBLE);
                    bottomSheetBehavior.setDraggable(true);
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    tv_total_small_questions.setVisibility(View.VISIBLE);
                    rl_first_title.setVisibility(View.GONE);
                    tv_total_small_questions_one.setVisibility(View.VISIBLE);
                    rl_first_title_one.setVisibility(View.GONE);
                }
            }
        }

        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                // slideOffset is above 0 while the sheet sits above its collapsed height. Then
                // v_high grows to 600 dp and every shared entry with parentId 1 is marked shown;
                // at or below collapsed it shrinks to 30 dp and those entries are marked hidden.
                // The flags live in ConstantInfo, so other code reading that list sees them.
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
                    ViewGroup.LayoutParams layoutParams = v_high.getLayoutParams();
                    layoutParams.height = MyApplication.getPxFromDp(30);
                    v_high.setLayoutParams(layoutParams);
                    for (int i = 0; i < ConstantInfo.normalOrNotQuestionEntitiesList.size(); i++) {
                        if (ConstantInfo.normalOrNotQuestionEntitiesList.get(i).getParentId() == 1) {
                            ConstantInfo.normalOrNotQuestionEntitiesList.get(i).setShow(false);
                            Log.i("走了几次", i + "");
                        }
                    }
                }
            }

            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {


            }
        });
        mTvYdTitle.setText(chapterName);
        mTvMutliTitle.setText(chapterName);
        // Example: TYPE 4 gives "5. " followed by the title. mTvSubjectiveDesc below is also set
        // before addWebView runs, but mTvReciteMutliDesc is set after it and so prints
        // (getIndex1() - 1) + 1, which is getIndex1().
        mTvMutliDesc.setText((questionType + 1) + ". " + mExamQuestionEntity.getTitle());
        mTvYdDesc.setText(mExamQuestionEntity.getParentTitle());
        // The parent title is rendered as HTML into ll_add_yd_title; addYdWebView returns without
        // touching the container when there is no parent title.
        addYdWebView(ll_add_yd_title);
        tv_total_small_questions.setText("共" + mExamQuestionEntity.getParentCount() + "小题");
        tv_total_small_questions_one.setText("共" + mExamQuestionEntity.getParentCount() + "小题");
        mTvSubjectiveTitle.setText(chapterName);
        mTvSubjectiveDesc.setText((questionType + 1) + ". " + mExamQuestionEntity.getTitle());
        // Three separate WebViews render the same numbered title, one per container (answer,
        // subjective and recite blocks), because a View can have only one parent.
        addWebView(ll_mutli_desc);
        addWebView(ll_subjective_desc);
        addWebView(ll_recite_mutli_desc);
        mTvReciteMutliTitle.setText(chapterName);
        mTvReciteMutliDesc.setText((questionType + 1) + ". " + mExamQuestionEntity.getTitle());
        // Only null hides the analysis picture row; an empty list leaves the row visible with no
        // items.
        if (mExamQuestionEntity.getContentImages() == null) {
            mRvAnalysisPic.setVisibility(View.GONE);
        } else {
            mRvAnalysisPic.setVisibility(View.VISIBLE);
        }
        if (mExamQuestionEntity.getQuestionSource() == null || TextUtils.isEmpty(mExamQuestionEntity.getQuestionSource())) {
            ll_source.setVisibility(View.GONE);
        } else {
            ll_source.setVisibility(View.VISIBLE);
            mTvAnalysisSource.setText(mExamQuestionEntity.getQuestionSource());
        }
        // The accuracy value is shown with a percent sign appended, so 75 reads "75%".
        mTvRightBite.setText(mExamQuestionEntity.getAccurate() + "%");
        // A stored answer is coloured right only when it equals getAnswer() as a string, so any
        // difference in letter order or separators colours it wrong.
        if (mExamQuestionEntity.getUserAnswer() != null) {
            tv_my_answer.setText(mExamQuestionEntity.getUserAnswer());
            if (mExamQuestionEntity.getUserAnswer().equals(mExamQuestionEntity.getAnswer())) {
                tv_my_answer.setTextColor(getResources().getColor(R.color.ti_right));
            } else {
                tv_my_answer.setTextColor(getResources().getColor(R.color.ti_wrong));
            }
        } else {
            tv_my_answer.setText("暂无");
        }
        // The analysis HTML is built for every question, but ll_question_analysis is hidden for
        // subjective ones just below; those show the reference-answer WebView instead.
        addAnalysisWebView(ll_question_analysis);
        if (mExamQuestionEntity.isSubjective()) {
            mStvCkAnswer.setVisibility(View.GONE);
            ll_recite_tmjx_subject.setVisibility(View.GONE);
            ll_question_analysis.setVisibility(View.GONE);
            ll_recite_answer.setVisibility(View.VISIBLE);
            addSubjectWebView(ll_recite_answer_web);
        } else {
            ll_recite_answer.setVisibility(View.GONE);
            mStvCkAnswer.setVisibility(View.VISIBLE);
            ll_recite_tmjx_subject.setVisibility(View.VISIBLE);
            ll_question_analysis.setVisibility(View.VISIBLE);
            mStvCkAnswer.setText(mExamQuestionEntity.getAnswer());
        }
        // Title images feed three rows (answer, subjective and recite); a null list hides all
        // three.
        if (mExamQuestionEntity.getTitleImages() == null) {
            mRvQuestionAnswerPic.setVisibility(View.GONE);
            mRvSubjectiveQuestionAnswerPic.setVisibility(View.GONE);
            mRvQuestionRecitePic.setVisibility(View.GONE);
        } else {
            mRvQuestionAnswerPic.setVisibility(View.VISIBLE);
            mRvSubjectiveQuestionAnswerPic.setVisibility(View.VISIBLE);
            mRvQuestionRecitePic.setVisibility(View.VISIBLE);
        }

        // addWebView set questionType to getIndex1() - 1; reading TYPE again here makes
        // confirmAnswer and the NEXT_QUESTION events carry the argument value. objectId and
        // questionId are recomputed the same way as at the top.
        questionType = (int) getArguments().get(TYPE);
        if (sourceType == 5) {
            objectId = getArguments().get(DAY);
        } else {
            objectId = getArguments().get(EXAM_ID);
        }

        questionId = mExamQuestionEntity.getId();

        // Second restore pass, by title only: each option is reset to 0 and then set to 2 or 1 if
        // its title appears in the stored answer. The states left here are what the option
        // adapters receive below.
        if (mExamQuestionEntity.getUserAnswer() != null) {
            for (int i = 0; i < mExamQuestionEntity.getOptionList().size(); i++) {
                mExamQuestionEntity.getOptionList().get(i).setSelectAnswer(0);
                for (int j = 0; j < StringToListUtil.strToList(mExamQuestionEntity.getUserAnswer()).size(); j++) {
                    if (StringToListUtil.strToList(mExamQuestionEntity.getUserAnswer()).get(j).equals(mExamQuestionEntity.getOptionList().get(i).getTitle())) {
                        if (mExamQuestionEntity.getOptionList().get(i).getIschecked()) {
                            mExamQuestionEntity.getOptionList().get(i).setSelectAnswer(2);
                        } else {
                            mExamQuestionEntity.getOptionList().get(i).setSelectAnswer(1);
                        }
                        break;
                    }
                }

            }
        }
        Log.i("选项", mExamQuestionEntity.getOptionList().size() + "");
        // optionType 1 selects the text option list, any other value the picture list. Only the
        // adapter for the chosen type is created here, so code touching these adapters has to
        // branch the same way, as the confirm branch does.
        if (mExamQuestionEntity.getOptionType() == 1) {
            LinearLayoutManager linearLayout1 = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
            mRvSelectList.setLayoutManager(linearLayout1);
            mSelectAnswerAdapter = new SelectAnswerAdapter(R.layout.item_select_answer_one);
            mRvSelectList.setAdapter(mSelectAnswerAdapter);
            mSelectAnswerAdapter.setNewInstance(mExamQuestionEntity.getOptionList());
        } else {
            LinearLayoutManager linearLayout2 = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
            mRvSelectList.setLayoutManager(linearLayout2);
            mSelectPicAnswerAdapter = new SelectPicAnswerAdapter(R.layout.item_select_pic_answer);
            mRvSelectList.setAdapter(mSelectPicAnswerAdapter);
            mSelectPicAnswerAdapter.setNewInstance(mExamQuestionEntity.getOptionList());
        }

        // Teaching videos scroll horizontally; getVideoTeachDataSuccess fills this adapter and
        // adds snapping.
        manager1 = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        mRvPlayVideo.setLayoutManager(manager1);
        mAnalysisVideoAdapter = new AnalysisVideoAdapter(R.layout.item_analysis_video);
        mRvPlayVideo.setAdapter(mAnalysisVideoAdapter);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRvUserComment.setLayoutManager(linearLayoutManager);
        mCommentAdapter = new CommentAdapter(R.layout.item_user_comment);
        mRvUserComment.setAdapter(mCommentAdapter);

        LinearLayoutManager picAnalysisManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        mRvAnalysisPic.setLayoutManager(picAnalysisManager);
        mQuestionAnalysisPicAdapter = new QuestionAnalysisPicAdapter(R.layout.item_analysis_pic_show);
        mRvAnalysisPic.setAdapter(mQuestionAnalysisPicAdapter);
        mQuestionAnalysisPicAdapter.setNewInstance(mExamQuestionEntity.getContentImages());


        // Recite mode lists the options with the correct ones highlighted, using the same
        // optionType split as the answer list.
        if (mExamQuestionEntity.getOptionType() == 1) {
            LinearLayoutManager mRvReciteSelect = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
            mRvReciteSelectList.setLayoutManager(mRvReciteSelect);
            mShowAnswerAdapter = new ShowAnswerAdapter(R.layout.item_show_answer);
            mRvReciteSelectList.setAdapter(mShowAnswerAdapter);
            mShowAnswerAdapter.setNewInstance(mExamQuestionEntity.getOptionList());
        } else {
            LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
            mRvReciteSelectList.setLayoutManager(linearLayoutManager2);
            mReciteSelectPicAnswerAdapter = new ReciteSelectPicAnswerAdapter(R.layout.item_select_pic_answer);
            mRvReciteSelectList.setAdapter(mReciteSelectPicAnswerAdapter);
            mReciteSelectPicAnswerAdapter.setNewInstance(mExamQuestionEntity.getOptionList());
        }

        LinearLayoutManager tiManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        mRvQuestionAnswerPic.setLayoutManager(tiManager);
        mQuestionPicAdapter = new QuestionPicAdapter(R.layout.item_analysis_pic_show);
        mRvQuestionAnswerPic.setAdapter(mQuestionPicAdapter);
        if (mExamQuestionEntity.getTitleImages() != null) {
            mQuestionPicAdapter.setNewInstance(mExamQuestionEntity.getTitleImages());
        }

        // mQuestionPicAdapter is attached to this RecyclerView as well, so the answer and
        // subjective rows share one adapter and one data list; setNewInstance is called twice with
        // the same images.
        LinearLayoutManager tiManagerOne = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        mRvSubjectiveQuestionAnswerPic.setLayoutManager(tiManagerOne);
        mRvSubjectiveQuestionAnswerPic.setAdapter(mQuestionPicAdapter);
        if (mExamQuestionEntity.getTitleImages() != null) {
            mQuestionPicAdapter.setNewInstance(mExamQuestionEntity.getTitleImages());
        }

        LinearLayoutManager manager2 = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        mRvQuestionRecitePic.setLayoutManager(manager2);
        mReciteQuestionPicAdapter = new ReciteQuestionPicAdapter(R.layout.item_analysis_pic_show);
        mRvQuestionRecitePic.setAdapter(mReciteQuestionPicAdapter);
        if (mExamQuestionEntity.getTitleImages() != null) {
            mReciteQuestionPicAdapter.setNewInstance(mExamQuestionEntity.getTitleImages());
        }

        // The note picture row starts empty; getQuestionNoteSuccess fills it.
        LinearLayoutManager notePicManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        rv_note_pic.setLayoutManager(notePicManager);
        mNotePicAdapter = new NotePicAdapter(R.layout.item_analysis_pic_show);
        rv_note_pic.setAdapter(mNotePicAdapter);

        // With no exam point both labels are hidden, which keeps the popup that reads
        // getQuestionPoints() without a null check from being opened.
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
                // actionId 0 is IME_NULL (the Enter key) and 3 is IME_ACTION_SEARCH, and a call
                // with no key event (the keyboard's key) or on key down sends once. When
                // isCommentAddNote is set, the same text is also saved as a note under the current
                // noteId. Returning false leaves the keyboard's default handling in place.
                if ((actionId == 0 || actionId == 3) && (event == null || event.getAction() == KeyEvent.ACTION_DOWN)) {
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
                return false;
            }
        });

        // Presenters are created after every adapter exists, since their callbacks write into
        // those adapters. Each initData pass creates a fresh pair and sends the comment, video,
        // correction-type, note and advert requests again.
        mRealTiPresenter = new RealTiPresenter(getActivity());
        mRealTiPresenter.onCreate();
        mRealTiPresenter.attachView(this);
        mRealTiPresenter.getQuestionCommentData(mExamQuestionEntity.getId());
        mRealTiPresenter.getVideoTeachData(mExamQuestionEntity.getId());
        mRealTiPresenter.getCorrectType();
        mRealTiPresenter.getQuestionNote(mExamQuestionEntity.getId());
        mAdvertisePresenter = new AdvertisePresenter(getActivity());
        mAdvertisePresenter.onCreate();
        mAdvertisePresenter.attachView(this);
        mAdvertisePresenter.getAdvertisePic(22);
        // isCommentOpen 0 hides the comment section; 4 shows it but hides ll_is_no_comment; any
        // other value shows it as laid out.
        if (mExamQuestionEntity.getIsCommentOpen() == 0) {
            sll_question_comment.setVisibility(View.GONE);
        } else if (mExamQuestionEntity.getIsCommentOpen() == 4) {
            sll_question_comment.setVisibility(View.VISIBLE);
            ll_is_no_comment.setVisibility(View.GONE);
        } else {
            sll_question_comment.setVisibility(View.VISIBLE);
        }
        // The correction button, the only way into popFindWrong, appears only when
        // isShowCorrecting() is true.
        if (mExamQuestionEntity.isShowCorrecting()) {
            mStvFindWrong.setVisibility(View.VISIBLE);
        } else {
            mStvFindWrong.setVisibility(View.GONE);
        }
    }

    /**
     * Renders the question title as HTML into the given container, prefixed with its number. Text
     * colour follows ConstantInfo.isNight (white or black) and font size follows sizeType, where
     * 1, 2 and 3 give 12, 16 and 20 px. A null title returns before the container's current
     * children are removed.
     */
    private void addWebView(LinearLayout linearLayout) {
        if (mExamQuestionEntity.getTitle() == null) {
            return;
        }
        // Example: getIndex1() 3 sets questionType to 2, and the prefix below prints "3. ".
        questionType = mExamQuestionEntity.getIndex1() - 1;
        Log.i("htmlSVG", mExamQuestionEntity.getTitle());
        linearLayout.removeAllViews();
        if (mExamQuestionEntity.getTitle().startsWith("<p>")) {
            // substring(3) drops the leading "<p>" that the check above found. Example:
            // "<p>abc</p>" with questionType 0 becomes "<h1><p>1. abc</p></h1>", so the number
            // sits inside the first paragraph rather than on a line of its own.
            String substring = mExamQuestionEntity.getTitle().substring(3, mExamQuestionEntity.getTitle().length());
            String html = "";
            if (ConstantInfo.isNight) {
                if (ConstantInfo.sizeType == 1) {
                    html = "<HTML><head><style  type=\"text/css\">body,h1{color: #ffffff;line-height:30px;font-weight:normal;font-size: 12px;}</style></head><body><h1><p>" + (questionType + 1) + ". " + substring + "</h1></body></HTML>";
                } else if (ConstantInfo.sizeType == 2) {
                    html = "<HTML><head><style  type=\"text/css\">body,h1{color: #ffffff;line-height:30px;font-weight:normal;font-size: 16px;}</style></head><body><h1><p>" + (questionType + 1) + ". " + substring + "</h1></body></HTML>";
                } else if (ConstantInfo.sizeType == 3) {
                    html = "<HTML><head><style  type=\"text/css\">body,h1{color: #ffffff;line-height:30px;font-weight:normal;font-size: 20px;}</style></head><body><h1><p>" + (questionType + 1) + ". " + substring + "</h1></body></HTML>";
                }
                commonWeb = EasyWebViewUtil.initWeb(html, getActivity(), mCustomDialogOne);

            } else {
                if (ConstantInfo.sizeType == 1) {
                    html = "<HTML><head><style  type=\"text/css\">body,h1{color: #000000;line-height:30px;font-weight:normal;font-size: 12px;}</style></head><body><h1><p>" + (questionType + 1) + ". " + substring + "</h1></body></HTML>";
                } else if (ConstantInfo.sizeType == 2) {
                    html = "<HTML><head><style  type=\"text/css\">body,h1{color: #000000;line-height:30px;font-weight:normal;font-size: 16px;}</style></head><body><h1><p>" + (questionType + 1) + ". " + substring + "</h1></body></HTML>";
                } else if (ConstantInfo.sizeType == 3) {
                    html = "<HTML><head><style  type=\"text/css\">body,h1{color: #000000;line-height:30px;font-weight:normal;font-size: 20px;}</style></head><body><h1><p>" + (questionType + 1) + ". " + substring + "</h1></body></HTML>";
                }
                commonWeb = EasyWebViewUtil.initWeb(html, getActivity(), mCustomDialogOne);
            }
            // A background colour of 0 is fully transparent, so the page colour behind the
            // container shows through in day and night mode alike.
            commonWeb.setBackgroundColor(0);
            commonWeb.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else {
            // Titles that do not start with "<p>" go inside the h1 whole, right after the number.
            String html = "";
            if (ConstantInfo.isNight) {
                if (ConstantInfo.sizeType == 1) {
                    html = "<HTML><head><style  type=\"text/css\">body,h1{color: #ffffff;line-height:30px;font-weight:normal;font-size: 12px;}</style></head><body><h1>" + (questionType + 1) + ". " + mExamQuestionEntity.getTitle() + "</h1></body></HTML>";
                } else if (ConstantInfo.sizeType == 2) {
                    html = "<HTML><head><style  type=\"text/css\">body,h1{color: #ffffff;line-height:30px;font-weight:normal;font-size: 16px;}</style></head><body><h1>" + (questionType + 1) + ". " + mExamQuestionEntity.getTitle() + "</h1></body></HTML>";
                } else if (ConstantInfo.sizeType == 3) {
                    html = "<HTML><head><style  type=\"text/css\">body,h1{color: #ffffff;line-height:30px;font-weight:normal;font-size: 20px;}</style></head><body><h1>" + (questionType + 1) + ". " + mExamQuestionEntity.getTitle() + "</h1></body></HTML>";
                }
                commonWeb = EasyWebViewUtil.initWeb(html, getActivity(), mCustomDialogOne);
            } else {
                if (ConstantInfo.sizeType == 1) {
                    html = "<HTML><head><style  type=\"text/css\">body,h1{color: #000000;line-height:30px;font-weight:normal;font-size: 12px;}</style></head><body><h1>" + (questionType + 1) + ". " + mExamQuestionEntity.getTitle() + "</h1></body></HTML>";
                } else if (ConstantInfo.sizeType == 2) {
                    html = "<HTML><head><style  type=\"text/css\">body,h1{color: #000000;line-height:30px;font-weight:normal;font-size: 16px;}</style></head><body><h1>" + (questionType + 1) + ". " + mExamQuestionEntity.getTitle() + "</h1></body></HTML>";
                } else if (ConstantInfo.sizeType == 3) {
                    html = "<HTML><head><style  type=\"text/css\">body,h1{color: #000000;line-height:30px;font-weight:normal;font-size: 20px;}</style></head><body><h1>" + (questionType + 1) + ". " + mExamQuestionEntity.getTitle() + "</h1></body></HTML>";
                }
                commonWeb = EasyWebViewUtil.initWeb(html, getActivity(), mCustomDialogOne);
            }
            commonWeb.setBackgroundColor(0);
            commonWeb.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }
        // commonWeb is reassigned by every add*WebView call, so after initData it holds whichever
        // WebView was built last. Every built WebView is also kept in mWebViews for onDestroy.
        mWebViews.add(commonWeb);
        linearLayout.addView(commonWeb);
    }


    /**
     * Renders the parent title with the same colour and size rules as addWebView but without a
     * number. A null parent title returns before the container is cleared.
     */
    private void addYdWebView(LinearLayout linearLayout) {
        if (mExamQuestionEntity.getParentTitle() == null) {
            return;
        }
        Log.i("htmlSVG", mExamQuestionEntity.getParentTitle());
        linearLayout.removeAllViews();
        // This branch tests contains rather than startsWith, and substring(0, length) keeps the
        // whole title, so both branches embed the title unchanged; this one only adds a leading
        // "<p>".
        if (mExamQuestionEntity.getParentTitle().contains("<p>")) {
            String substring = mExamQuestionEntity.getParentTitle().substring(0, mExamQuestionEntity.getParentTitle().length());
            String html = "";
            if (ConstantInfo.isNight) {
                if (ConstantInfo.sizeType == 1) {
                    html = "<HTML><head><style  type=\"text/css\">body,h1{color: #ffffff;line-height:30px;font-weight:normal;font-size: 12px;}</style></head><body><h1><p>" + substring + "</h1></body></HTML>";
                } else if (ConstantInfo.sizeType == 2) {
                    html = "<HTML><head><style  type=\"text/css\">body,h1{color: #ffffff;line-height:30px;font-weight:normal;font-size: 16px;}</style></head><body><h1><p>" + substring + "</h1></body></HTML>";
                } else if (ConstantInfo.sizeType == 3) {
                    html = "<HTML><head><style  type=\"text/css\">body,h1{color: #ffffff;line-height:30px;font-weight:normal;font-size: 20px;}</style></head><body><h1><p>" + substring + "</h1></body></HTML>";
                }
                commonWeb = EasyWebViewUtil.initWeb(html, getActivity(), mCustomDialogOne);
            } else {
                if (ConstantInfo.sizeType == 1) {
                    html = "<HTML><head><style  type=\"text/css\">body,h1{color: #000000;line-height:30px;font-weight:normal;font-size: 12px;}</style></head><body><h1><p>" + substring + "</h1></body></HTML>";
                } else if (ConstantInfo.sizeType == 2) {
                    html = "<HTML><head><style  type=\"text/css\">body,h1{color: #000000;line-height:30px;font-weight:normal;font-size: 16px;}</style></head><body><h1><p>" + substring + "</h1></body></HTML>";
                } else if (ConstantInfo.sizeType == 3) {
                    html = "<HTML><head><style  type=\"text/css\">body,h1{color: #000000;line-height:30px;font-weight:normal;font-size: 20px;}</style></head><body><h1><p>" + substring + "</h1></body></HTML>";
                }
                commonWeb = EasyWebViewUtil.initWeb(html, getActivity(), mCustomDialogOne);
            }
            commonWeb.setBackgroundColor(0);
            commonWeb.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else {
            String html = "";
            if (ConstantInfo.isNight) {
                if (ConstantInfo.sizeType == 1) {
                    html = "<HTML><head><style  type=\"text/css\">body,h1{color: #ffffff;line-height:30px;font-weight:normal;font-size: 12px;}</style></head><body><h1>" + mExamQuestionEntity.getParentTitle() + "</h1></body></HTML>";
                } else if (ConstantInfo.sizeType == 2) {
                    html = "<HTML><head><style  type=\"text/css\">body,h1{color: #ffffff;line-height:30px;font-weight:normal;font-size: 16px;}</style></head><body><h1>" + mExamQuestionEntity.getParentTitle() + "</h1></body></HTML>";
                } else if (ConstantInfo.sizeType == 3) {
                    html = "<HTML><head><style  type=\"text/css\">body,h1{color: #ffffff;line-height:30px;font-weight:normal;font-size: 20px;}</style></head><body><h1>" + mExamQuestionEntity.getParentTitle() + "</h1></body></HTML>";
                }
                commonWeb = EasyWebViewUtil.initWeb(html, getActivity(), mCustomDialogOne);
            } else {
                if (ConstantInfo.sizeType == 1) {
                    html = "<HTML><head><style  type=\"text/css\">body,h1{color: #000000;line-height:30px;font-weight:normal;font-size: 12px;}</style></head><body><h1>" + mExamQuestionEntity.getParentTitle() + "</h1></body></HTML>";
                } else if (ConstantInfo.sizeType == 2) {
                    html = "<HTML><head><style  type=\"text/css\">body,h1{color: #000000;line-height:30px;font-weight:normal;font-size: 16px;}</style></head><body><h1>" + mExamQuestionEntity.getParentTitle() + "</h1></body></HTML>";
                } else if (ConstantInfo.sizeType == 3) {
                    html = "<HTML><head><style  type=\"text/css\">body,h1{color: #000000;line-height:30px;font-weight:normal;font-size: 20px;}</style></head><body><h1>" + mExamQuestionEntity.getParentTitle() + "</h1></body></HTML>";
                }
                commonWeb = EasyWebViewUtil.initWeb(html, getActivity(), mCustomDialogOne);
            }
            commonWeb.setBackgroundColor(0);
            commonWeb.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }
        mWebViews.add(commonWeb);
        linearLayout.addView(commonWeb);
    }

    /**
     * Requires getAnswer() to be non-null; initData calls this only for subjective questions. When
     * it starts with "<p>", the same three-character strip as in addWebView applies. The style
     * sets no line-height, unlike the title and analysis builders.
     */
    private void addSubjectWebView(LinearLayout linearLayout) {
        linearLayout.removeAllViews();
        if (mExamQuestionEntity.getAnswer().startsWith("<p>")) {
            String substring = mExamQuestionEntity.getAnswer().substring(3, mExamQuestionEntity.getAnswer().length());
            String html = "";
            if (ConstantInfo.isNight) {
                if (ConstantInfo.sizeType == 1) {
                    html = "<HTML><head><style  type=\"text/css\">body,h1{color: #ffffff;font-weight:normal;font-size: 12px;}</style></head><body><h1><p>" + substring + "</h1></body></HTML>";
                } else if (ConstantInfo.sizeType == 2) {
                    html = "<HTML><head><style  type=\"text/css\">body,h1{color: #ffffff;font-weight:normal;font-size: 16px;}</style></head><body><h1><p>" + substring + "</h1></body></HTML>";
                } else if (ConstantInfo.sizeType == 3) {
                    html = "<HTML><head><style  type=\"text/css\">body,h1{color: #ffffff;font-weight:normal;font-size: 20px;}</style></head><body><h1><p>" + substring + "</h1></body></HTML>";
                }
                commonWeb = EasyWebViewUtil.initWeb(html, getActivity(), mCustomDialogOne);
            } else {
                if (ConstantInfo.sizeType == 1) {
                    html = "<HTML><head><style  type=\"text/css\">body,h1{color: #000000;font-weight:normal;font-size: 12px;}</style></head><body><h1><p>" + substring + "</h1></body></HTML>";
                } else if (ConstantInfo.sizeType == 2) {
                    html = "<HTML><head><style  type=\"text/css\">body,h1{color: #000000;font-weight:normal;font-size: 16px;}</style></head><body><h1><p>" + substring + "</h1></body></HTML>";
                } else if (ConstantInfo.sizeType == 3) {
                    html = "<HTML><head><style  type=\"text/css\">body,h1{color: #000000;font-weight:normal;font-size: 20px;}</style></head><body><h1><p>" + substring + "</h1></body></HTML>";
                }
                commonWeb = EasyWebViewUtil.initWeb(html, getActivity(), mCustomDialogOne);
            }
            commonWeb.setBackgroundColor(0);
            commonWeb.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else {
            String html = "";
            if (ConstantInfo.isNight) {
                if (ConstantInfo.sizeType == 1) {
                    html = "<HTML><head><style  type=\"text/css\">body,h1{color: #ffffff;font-weight:normal;font-size: 12px;}</style></head><body><h1>" + mExamQuestionEntity.getAnswer() + "</h1></body></HTML>";
                } else if (ConstantInfo.sizeType == 2) {
                    html = "<HTML><head><style  type=\"text/css\">body,h1{color: #ffffff;font-weight:normal;font-size: 16px;}</style></head><body><h1>" + mExamQuestionEntity.getAnswer() + "</h1></body></HTML>";
                } else if (ConstantInfo.sizeType == 3) {
                    html = "<HTML><head><style  type=\"text/css\">body,h1{color: #ffffff;font-weight:normal;font-size: 20px;}</style></head><body><h1>" + mExamQuestionEntity.getAnswer() + "</h1></body></HTML>";
                }
                commonWeb = EasyWebViewUtil.initWeb(html, getActivity(), mCustomDialogOne);
            } else {
                if (ConstantInfo.sizeType == 1) {
                    html = "<HTML><head><style  type=\"text/css\">body,h1{color: #000000;font-weight:normal;font-size: 12px;}</style></head><body><h1>" + mExamQuestionEntity.getAnswer() + "</h1></body></HTML>";
                } else if (ConstantInfo.sizeType == 2) {
                    html = "<HTML><head><style  type=\"text/css\">body,h1{color: #000000;font-weight:normal;font-size: 16px;}</style></head><body><h1>" + mExamQuestionEntity.getAnswer() + "</h1></body></HTML>";
                } else if (ConstantInfo.sizeType == 3) {
                    html = "<HTML><head><style  type=\"text/css\">body,h1{color: #000000;font-weight:normal;font-size: 20px;}</style></head><body><h1>" + mExamQuestionEntity.getAnswer() + "</h1></body></HTML>";
                }
                commonWeb = EasyWebViewUtil.initWeb(html, getActivity(), mCustomDialogOne);
            }
            commonWeb.setBackgroundColor(0);
            commonWeb.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }
        mWebViews.add(commonWeb);
        linearLayout.addView(commonWeb);
    }

    /**
     * Renders getTextExplain() into the analysis container. Unlike the title builders it clears
     * the container before the null check, so a rebuild with no analysis leaves the container
     * empty.
     */
    private void addAnalysisWebView(LinearLayout linearLayout) {
        linearLayout.removeAllViews();
        if (mExamQuestionEntity.getTextExplain() == null) {
            return;
        }
        if (mExamQuestionEntity.getTextExplain().startsWith("<p>")) {
            String substring = mExamQuestionEntity.getTextExplain().substring(3, mExamQuestionEntity.getTextExplain().length());
            String html = "";
            if (ConstantInfo.isNight) {
                if (ConstantInfo.sizeType == 1) {
                    html = "<HTML><head><style  type=\"text/css\">body,h1{color: #ffffff;line-height:30px;font-weight:normal;font-size: 12px;}</style></head><body><h1><p>" + substring + "</h1></body></HTML>";
                } else if (ConstantInfo.sizeType == 2) {
                    html = "<HTML><head><style  type=\"text/css\">body,h1{color: #ffffff;line-height:30px;font-weight:normal;font-size: 16px;}</style></head><body><h1><p>" + substring + "</h1></body></HTML>";
                } else if (ConstantInfo.sizeType == 3) {
                    html = "<HTML><head><style  type=\"text/css\">body,h1{color: #ffffff;line-height:30px;font-weight:normal;font-size: 20px;}</style></head><body><h1><p>" + substring + "</h1></body></HTML>";
                }
                commonWeb = EasyWebViewUtil.initWeb(html, getActivity(), mCustomDialogOne);
            } else {
                if (ConstantInfo.sizeType == 1) {
                    html = "<HTML><head><style  type=\"text/css\">body,h1{color: #000000;line-height:30px;font-weight:normal;font-size: 12px;}</style></head><body><h1><p>" + substring + "</h1></body></HTML>";
                } else if (ConstantInfo.sizeType == 2) {
                    html = "<HTML><head><style  type=\"text/css\">body,h1{color: #000000;line-height:30px;font-weight:normal;font-size: 16px;}</style></head><body><h1><p>" + substring + "</h1></body></HTML>";
                } else if (ConstantInfo.sizeType == 3) {
                    html = "<HTML><head><style  type=\"text/css\">body,h1{color: #000000;line-height:30px;font-weight:normal;font-size: 20px;}</style></head><body><h1><p>" + substring + "</h1></body></HTML>";
                }
                commonWeb = EasyWebViewUtil.initWeb(html, getActivity(), mCustomDialogOne);
            }
            commonWeb.setBackgroundColor(0);
            commonWeb.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else {
            String html = "";
            if (ConstantInfo.isNight) {
                if (ConstantInfo.sizeType == 1) {
                    html = "<HTML><head><style  type=\"text/css\">body,h1{color: #ffffff;line-height:30px;font-weight:normal;font-size: 12px;}</style></head><body><h1>" + mExamQuestionEntity.getTextExplain() + "</h1></body></HTML>";
                } else if (ConstantInfo.sizeType == 2) {
                    html = "<HTML><head><style  type=\"text/css\">body,h1{color: #ffffff;line-height:30px;font-weight:normal;font-size: 16px;}</style></head><body><h1>" + mExamQuestionEntity.getTextExplain() + "</h1></body></HTML>";
                } else if (ConstantInfo.sizeType == 3) {
                    html = "<HTML><head><style  type=\"text/css\">body,h1{color: #ffffff;line-height:30px;font-weight:normal;font-size: 20px;}</style></head><body><h1>" + mExamQuestionEntity.getTextExplain() + "</h1></body></HTML>";
                }
                commonWeb = EasyWebViewUtil.initWeb(html, getActivity(), mCustomDialogOne);
            } else {
                if (ConstantInfo.sizeType == 1) {
                    html = "<HTML><head><style  type=\"text/css\">body,h1{color: #000000;line-height:30px;font-weight:normal;font-size: 12px;}</style></head><body><h1>" + mExamQuestionEntity.getTextExplain() + "</h1></body></HTML>";
                } else if (ConstantInfo.sizeType == 2) {
                    html = "<HTML><head><style  type=\"text/css\">body,h1{color: #000000;line-height:30px;font-weight:normal;font-size: 16px;}</style></head><body><h1>" + mExamQuestionEntity.getTextExplain() + "</h1></body></HTML>";
                } else if (ConstantInfo.sizeType == 3) {
                    html = "<HTML><head><style  type=\"text/css\">body,h1{color: #000000;line-height:30px;font-weight:normal;font-size: 20px;}</style></head><body><h1>" + mExamQuestionEntity.getTextExplain() + "</h1></body></HTML>";
                }
                commonWeb = EasyWebViewUtil.initWeb(html, getActivity(), mCustomDialogOne);
            }
            commonWeb.setBackgroundColor(0);
            commonWeb.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }
        mWebViews.add(commonWeb);
        linearLayout.addView(commonWeb);
    }


    @Override
    public void collectOrCancelTiSuccess(int collect) {

    }

    /**
     * Runs when the answer sent by confirmAnswer is accepted. With ConstantInfo.rightSkipNext on,
     * a right answer asks subscribers to go to the next question; with ConstantInfo.isLastPage
     * set, the same event is posted whatever the outcome. Both carry questionType, the TYPE
     * argument.
     */
    @Override
    public void confirmRealTiAnswerSuccess(RightOrWrongNumEntity mRightOrWrongNumEntity) {
        if (ConstantInfo.rightSkipNext && isRight) {
            EventBus.getDefault().post(new EventMessage(EventMessage.EventState.NEXT_QUESTION, questionType));
        } else if (ConstantInfo.isLastPage) {
            EventBus.getDefault().post(new EventMessage(EventMessage.EventState.NEXT_QUESTION, questionType));
        }
        // The running totals go out as one string, correct then incorrect, so 12 right and 3 wrong
        // give "12,3"; a receiver has to split on the comma.
        EventBus.getDefault().post(new EventMessage(EventMessage.EventState.RIGHT_WRONG_NUM, mRightOrWrongNumEntity.getCorrectCount() + "," + mRightOrWrongNumEntity.getIncorrectCount()));

    }

    /**
     * The note card replaces the add-note prompt once a note is loaded. noteId is kept so later
     * saves from the comment box and the note popup go against this note.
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
        // mData and mPicEditor are both reset to the note's image list, so the grid starts with
        // the saved pictures and deletes can tell saved images from new ones; mDataPath is left as
        // it is.
        mData.clear();
        mPicEditor.clear();
        if (mQuestionNotesEntity.getImages() != null && !TextUtils.isEmpty(mQuestionNotesEntity.getImages())) {
            mData.addAll(StringToListUtil.strToList(mQuestionNotesEntity.getImages()));
            mPicEditor.addAll(StringToListUtil.strToList(mQuestionNotesEntity.getImages()));
        }
    }

    /**
     * A null advert hides the card. In answer mode the card is also hidden once the question has a
     * stored answer, matching what option clicks do when they reveal the answer area.
     */
    @Override
    public void getAdvertiseSuccess(AdvertiseEntity advertiseEntity) {
        if (advertiseEntity == null) {
            srl_advertise.setVisibility(View.GONE);
        } else {
            organizationId = advertiseEntity.getOrganId();

            srl_advertise.setVisibility(View.VISIBLE);
            mTvJgName.setText(advertiseEntity.getOrganMessage().getOrganName());
            mSrbStar.setRating(advertiseEntity.getOrganMessage().getScore());
            mTvJgScore.setText(advertiseEntity.getOrganMessage().getScore() + "分");
            mJgAddress.setText(advertiseEntity.getOrganMessage().getTrainAddress());
            mTvDistance.setText(advertiseEntity.getOrganMessage().getDistance());
            mCbLike.setText(advertiseEntity.getOrganMessage().getCollectNum() + "");
            if (ConstantInfo.currentTiType == 1) {
                if (mExamQuestionEntity.getUserAnswer() != null) {
                    srl_advertise.setVisibility(View.GONE);
                } else {
                    srl_advertise.setVisibility(View.VISIBLE);
                }
            }


        }
    }

    /**
     * Prepares one teaching video: setUp takes the URL with an empty title in the normal (not
     * full-screen) mode, and the cover image goes into the player's thumbnail view.
     */
    private void initVideo(String url, String cover, JzvdStdPlayNext jpn_video) {
        JzvdStd.WIFI_TIP_DIALOG_SHOWED = true;//标识已经显示过提示,避免多次提示
        jpn_video.setUp(url, "", JzvdStd.SCREEN_NORMAL);
        loadImage(cover, jpn_video.thumbImageView);

        jpn_video.setOnCompletionListener(new JzvdStdPlayNext.CompletionListener() {
            @Override
            public void onPlayCompletion() {
                //说明视频播放完毕
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                    }
                }, 5 * 1000);
            }
        });

    }

    /**
     * Builds the preview list: at most six comments, with the shared ConstantInfo.commentAdvertise
     * inserted after the second comment when it is set. Example: 10 comments with an advert give
     * c0, c1, ad, c2, c3, c4, c5 and show "look more"; 4 comments give c0, c1, ad, c2, c3; a
     * single comment is shown without an advert.
     */
    @Override
    public void getCommentDataSuccess(List<CommentEntity> mCommentEntity) {
        List<CommentEntity> lists = new ArrayList<>();

        if (mCommentEntity.size() > 0) {
            ll_no_comment.setVisibility(View.GONE);
            mRvUserComment.setVisibility(View.VISIBLE);
            if (mCommentEntity.size() > 6) {
                for (int i = 0; i < 6; i++) {
                    // The advert row is a new CommentEntity carrying only the advert;
                    // CommentAdapter tells it apart by getAdvertise() being non-null.
                    if (i == 1) {
                        lists.add(mCommentEntity.get(i));
                        if (ConstantInfo.commentAdvertise != null) {
                            CommentEntity commentEntity = new CommentEntity();
                            commentEntity.setAdvertise(ConstantInfo.commentAdvertise);
                            lists.add(commentEntity);
                        }
                    } else {
                        lists.add(mCommentEntity.get(i));
                    }
                }
                mCommentAdapter.setNewInstance(lists);
                v_comment_line.setVisibility(View.VISIBLE);
                mTvLookMoreComment.setVisibility(View.VISIBLE);

            } else {
                if (mCommentEntity.size() >= 2) {
                    for (int i = 0; i < mCommentEntity.size(); i++) {
                        if (i == 1) {
                            lists.add(mCommentEntity.get(i));
                            if (ConstantInfo.commentAdvertise != null) {
                                CommentEntity commentEntity = new CommentEntity();
                                commentEntity.setAdvertise(ConstantInfo.commentAdvertise);
                                lists.add(commentEntity);
                            }
                        } else {
                            lists.add(mCommentEntity.get(i));
                        }
                    }
                    mCommentAdapter.setNewInstance(lists);
                } else {
                    // Fewer than two comments are passed as the received list itself, so no advert
                    // row is added.
                    mCommentAdapter.setNewInstance(mCommentEntity);
                }
                v_comment_line.setVisibility(View.GONE);
            }

        } else {
            ll_no_comment.setVisibility(View.VISIBLE);

            v_comment_line.setVisibility(View.GONE);
            mRvUserComment.setVisibility(View.GONE);
        }
    }

    @Override
    public void getVideoTeachDataSuccess(List<VideoTeachEntity> mExamQuestionEntity) {
        // isVideoSwitch gates the whole section. An empty list still shows the section when
        // isEmptyVideoSwitch is set.
        if (this.mExamQuestionEntity.isVideoSwitch()) {
            if (mExamQuestionEntity.size() == 0) {
                if (this.mExamQuestionEntity.isEmptyVideoSwitch()) {
                    ll_video_teach.setVisibility(View.VISIBLE);
                } else {
                    ll_video_teach.setVisibility(View.GONE);
                }
            } else {
                ll_video_teach.setVisibility(View.VISIBLE);
                mAnalysisVideoAdapter.setNewInstance(mExamQuestionEntity);
                // LinearSnapHelper.attachToRecyclerView throws when the RecyclerView already has
                // an OnFlingListener; checking first lets this callback run again, as it does when
                // onActivityResult reloads the videos, without attaching a second helper.
                if (mRvPlayVideo.getOnFlingListener() == null) {
                    LinearSnapHelper linearSnapHelper = new LinearSnapHelper();
                    linearSnapHelper.attachToRecyclerView(mRvPlayVideo);
                }
            }
        } else {
            ll_video_teach.setVisibility(View.GONE);
        }
    }

    /**
     * Starts whichever player jpn_video points to, the last row bound by AnalysisVideoAdapter, and
     * hides the view passed in.
     */
    @Override
    public void buyVideoSuccess(View view) {
        jpn_video.startVideo();
        view.setVisibility(View.GONE);
    }

    @Override
    public void getComboDataSuccess(ComboEntity mComboEntity) {
        this.mComboEntity = mComboEntity;

    }

    @Override
    public void getPayDiscountSuccess(List<PayDiscountEntity> mPayDiscountData) {
        this.mPayDiscountData = mPayDiscountData;
    }

    /**
     * Starts payment with the parameters from the server. payType 1 hands the order string to
     * PayTask.payV2, which blocks until the user finishes, so it runs on a new thread and its
     * result Map is passed to mHandler for the main thread. payType 2 fills a PayReq from the same
     * entity and sends it through iwxapi on a new thread.
     */
    @Override
    public void getAppParamSuccess(PayParamEntity mPayParamEntity) {
        if (payType == 1) {
            Log.i("msg", mPayParamEntity.getAlipay());
            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    PayTask alipay = new PayTask(getActivity());
                    Map<String, String> result = alipay.payV2(mPayParamEntity.getAlipay(), true);
                    Log.i("msp", result.toString());
                    Message msg = new Message();
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            };

            Thread payThread = new Thread(payRunnable);
            payThread.start();
        } else if (payType == 2) {
            //微信支付逻辑
            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    PayReq req = new PayReq();
                    req.appId = mPayParamEntity.getAppId();
                    req.partnerId = mPayParamEntity.getPartnerId();
                    req.prepayId = mPayParamEntity.getPrepayId();
                    req.packageValue = mPayParamEntity.getPackageValue();
                    req.nonceStr = mPayParamEntity.getNonceStr();
                    req.timeStamp = mPayParamEntity.getTimeStamp();
                    req.sign = mPayParamEntity.getSign();
                    iwxapi.sendReq(req);
                }
            };
            Thread payThread = new Thread(payRunnable);
            payThread.start();

        }
    }

    @Override
    public void getCorrectTypeSuccess(List<String> mCorrectType) {
        mCorrectTypeList = mCorrectType;
    }

    /**
     * This page leaves these RealTiView callbacks empty, so those results change nothing here.
     */
    @Override
    public void commitExamPagerSuccess(CommitExamPaperEntity examPaperAnswerCard) {

    }

    @Override
    public void getRealTiDataSuccess(RealTiEntity mRealTiEntity) {

    }

    @Override
    public void getChapterRecordDetailSuccess(ChapterDoRecordEntity mChapterDoRecordEntity) {

    }

    @Override
    public void getYearListDataSuccess(List<YearTiEntity> yearTiEntities) {

    }

    @Override
    public void getShiJuanPageDataSuccess(ShiJuanPageEntity shiJuanPageEntity) {

    }

    @Override
    public void getExamPagerQuestionSuccess(List<ExamQuestionEntity> mExamQuestionEntity) {

    }

    @Override
    public void getExamPaperAnswerCardSuccess(AnswerCardEntity answerCardEntity) {

    }

    @Override
    public void getExamPaperRecordPosition(int lastQuestionIndex) {

    }

    @Override
    public void getExamPaperRankSuccess(ExamRankEntity examRankEntity) {

    }

    @Override
    public void promptBuyPointSuccess() {

    }

    @Override
    public void clearOrRecordCardSuccess() {

    }

    /**
     * EventBus delivers these on the main thread (ThreadMode.MAIN), so each branch can touch views
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMessage event) {
        switch (event.getState()) {
            // Switches this already built page between answer mode (param 1) and recite mode (any
            // other value) without rebuilding it, stopping any playing video first. In answer mode
            // the answer area and note card come back only if ConstantInfo.judgeAnswer is set,
            // which option adapters do when they bind an option in state 1 or 2; being static, a
            // value set while binding another page is seen here too.
            case CHANGE_ANSWER_RECITE:
                int param = (int) event.getObject();
                JzvdStd.releaseAllVideos();
                if (param == 1) {
                    mLlAnswerModel.setVisibility(View.VISIBLE);
                    mLlReciteModel.setVisibility(View.GONE);
                    if (ConstantInfo.judgeAnswer) {
                        ll_answer_show.setVisibility(View.VISIBLE);
                        srl_advertise.setVisibility(View.GONE);
                        cv_write_content.setVisibility(View.VISIBLE);
                    } else {
                        ll_answer_show.setVisibility(View.GONE);
                        cv_write_content.setVisibility(View.GONE);
                    }
                } else {
                    mLlAnswerModel.setVisibility(View.GONE);
                    mLlReciteModel.setVisibility(View.VISIBLE);
                    ll_answer_show.setVisibility(View.VISIBLE);
                    srl_advertise.setVisibility(View.GONE);
                    cv_write_content.setVisibility(View.VISIBLE);
                }
                break;
            // The font setting maps 1, 2 and 3 to scale factors 0.8, 1.0 and 1.2, used by
            // textSetSize and the adapters, so 16 dp text becomes 19.2 dp at 1.2. initData then
            // rebuilds the whole page, including new WebViews at 12, 16 or 20 px, new adapters,
            // fresh presenters and new server requests.
            case TEXT_SIZE:
                ConstantInfo.sizeType = (int) event.getObject();
                if (ConstantInfo.sizeType == 1) {
                    ConstantInfo.size = 0.8f;
                } else if (ConstantInfo.sizeType == 2) {
                    ConstantInfo.size = 1.0f;
                } else if (ConstantInfo.sizeType == 3) {
                    ConstantInfo.size = 1.2f;
                }
                initData();
                break;
            case IS_ADD_NOTE:
                isCommentAddNote = (boolean) event.getObject();
                break;
            case SOFT_SHOW:
                if (v_show != null) {
                    v_show.setVisibility(View.VISIBLE);
                }
                break;
            case SOFT_HIDE:
                if (v_show != null) {
                    v_show.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        unRegisterEvent();
        // Every WebView built for this page, commonWeb among them, is blanked, detached and
        // destroyed.
        EasyWebViewUtil.release(mWebViews);
        commonWeb = null;
        if (singleTrueTiFragment == this) {
            singleTrueTiFragment = null;
        }
        JzvdStd.releaseAllVideos();
        super.onDestroy();
    }

    //二级回复列表
    private class CommentReplyAdapter extends BaseQuickAdapter<CommentEntity.ReplyListBean, BaseViewHolder> {

        public CommentReplyAdapter(int layoutResId) {
            super(layoutResId);
        }

        /**
         * Binds one reply row. Replies reuse R.layout.item_user_comment, so that layout's reply
         * button and nested reply list are hidden here, and replies cannot be answered or nested
         * further from this list.
         */
        @Override
        protected void convert(BaseViewHolder holder, CommentEntity.ReplyListBean s) {
            TextView jx = holder.getView(R.id.tv_jx);
            ImageView mRoundImageView = holder.getView(R.id.iv_user_icon);
            TextView mUserName = holder.getView(R.id.tv_user_name);
            ShapeTextView mStvMine = holder.getView(R.id.stv_mine);
            LinearLayout mIvDeleteComment = holder.getView(R.id.iv_delete_comment);
            TextView mTvThumbNum = holder.getView(R.id.tv_thumb_num);
            ImageView mIvUserThumb = holder.getView(R.id.iv_user_thumb);
            TextView mTvCommentContent = holder.getView(R.id.tv_comment_content);
            CardView mIvCommentPic = holder.getView(R.id.cv_advertise_pic);
            TextView tv_delete = holder.getView(R.id.tv_delete);
            TextView tv_reply = holder.getView(R.id.tv_reply);
            TextView tv_reply_nums = holder.getView(R.id.tv_reply_nums);
            TextView tv_reply_area_date = holder.getView(R.id.tv_reply_area_date);
            RecyclerView rv_second_reply = holder.getView(R.id.rv_second_reply);
            View v_line = holder.getView(R.id.v_line);
            tv_reply.setVisibility(View.GONE);
            rv_second_reply.setVisibility(View.GONE);
            // The divider is hidden under the last reply only; getAdapterPosition gives the row's
            // current index in getData().
            if (holder.getAdapterPosition() == getData().size() - 1) {
                v_line.setVisibility(View.GONE);
            } else {
                v_line.setVisibility(View.VISIBLE);
            }
            tv_reply_area_date.setText(s.getCreateTime() + " " + s.getUserProvince());
            // Text sizes are base dp values times ConstantInfo.size, so 14 dp at scale 0.8 gives
            // 11.2 dp. They are set on every bind because holders are reused.
            jx.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ConstantInfo.size * 10);
            mUserName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ConstantInfo.size * 14);
            mTvThumbNum.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ConstantInfo.size * 14);
            mTvCommentContent.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ConstantInfo.size * 14);
            tv_delete.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ConstantInfo.size * 14);
            tv_reply.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ConstantInfo.size * 11);
            tv_reply_area_date.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ConstantInfo.size * 11);
            tv_reply_nums.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ConstantInfo.size * 13);
            // A reply written by the current user shows the "mine" tag and the delete area; other
            // replies hide both.
            if (s.isUserComment()) {
                mStvMine.setVisibility(View.VISIBLE);
                mIvDeleteComment.setVisibility(View.VISIBLE);
            } else {
                mStvMine.setVisibility(View.GONE);
                mIvDeleteComment.setVisibility(View.GONE);
            }
            tv_reply_nums.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(getActivity(), QuestionAllCommentActivity.class).putExtra("position", holder.getAdapterPosition()).putExtra("questionId", questionId).putExtra("commentId", s.getId()));
                }
            });
            mIvCommentPic.setVisibility(View.GONE);
            // Without an icon the pending Glide request is cleared and the drawable removed, so a
            // recycled row does not keep another user's avatar.
            if (s.getUserIcon() != null && !TextUtils.isEmpty(s.getUserIcon())) {
                loadImage(s.getUserIcon(), mRoundImageView);
            } else {
                GlideApp.with(getActivity()).clear(mRoundImageView);
                mRoundImageView.setImageDrawable(null);
            }
            mUserName.setText(s.getUserName());
            mIvUserThumb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mRealTiPresenter.thumbQuestionComment(s.getId(), questionId);
                }
            });
            if (s.isThumbUpEd()) {
                mIvUserThumb.setBackgroundResource(R.mipmap.btn_dz_xz);
            } else {
                mIvUserThumb.setBackgroundResource(R.mipmap.comment_thumb_icon);
            }
            mTvThumbNum.setText(s.getThumbUp() + "");
            mTvCommentContent.setText(s.getContent());
        }
    }

    private class CommentAdapter extends BaseQuickAdapter<CommentEntity, BaseViewHolder> {

        public CommentAdapter(int layoutResId) {
            super(layoutResId);
        }

        /**
         * Binds one top-level comment or an advert row. Each bind builds a new CommentReplyAdapter
         * for the nested reply list, so reply lists are never shared between rows.
         */
        @Override
        protected void convert(BaseViewHolder holder, CommentEntity s) {
            LinearLayout linearLayout = holder.getView(R.id.ll_comment_content);
            TextView jx = holder.getView(R.id.tv_jx);
            ImageView mRoundImageView = holder.getView(R.id.iv_user_icon);
            TextView mUserName = holder.getView(R.id.tv_user_name);
            ShapeTextView mStvMine = holder.getView(R.id.stv_mine);
            LinearLayout mIvDeleteComment = holder.getView(R.id.iv_delete_comment);
            TextView mTvThumbNum = holder.getView(R.id.tv_thumb_num);
            ImageView mIvUserThumb = holder.getView(R.id.iv_user_thumb);
            TextView mTvCommentContent = holder.getView(R.id.tv_comment_content);
            CardView mIvCommentPic = holder.getView(R.id.cv_advertise_pic);
            ImageView mIvAdvertisePic = holder.getView(R.id.iv_advertise_pic);
            TextView tv_delete = holder.getView(R.id.tv_delete);
            TextView tv_reply = holder.getView(R.id.tv_reply);
            TextView tv_reply_nums = holder.getView(R.id.tv_reply_nums);
            TextView tv_reply_area_date = holder.getView(R.id.tv_reply_area_date);
            RecyclerView rv_second_reply = holder.getView(R.id.rv_second_reply);
            rv_second_reply.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
            CommentReplyAdapter commentReplyAdapter = new CommentReplyAdapter(R.layout.item_user_comment);
            rv_second_reply.setAdapter(commentReplyAdapter);
            commentReplyAdapter.setNewInstance(s.getReplyList());
            // The reply link reads "view N replies", so 3 replies show "查看3条回复"; with no replies
            // the link is hidden.
            if (s.getReplyList().size() == 0) {
                tv_reply_nums.setVisibility(View.GONE);
            } else {
                tv_reply_nums.setVisibility(View.VISIBLE);
                tv_reply_nums.setText("查看" + s.getReplyList().size() + "条回复");
            }

            tv_reply_area_date.setText(s.getCreateTime() + " " + s.getUserProvince());
            jx.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ConstantInfo.size * 10);
            mUserName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ConstantInfo.size * 14);
            mTvThumbNum.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ConstantInfo.size * 14);
            mTvCommentContent.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ConstantInfo.size * 14);
            tv_delete.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ConstantInfo.size * 14);
            tv_reply.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ConstantInfo.size * 11);
            tv_reply_area_date.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ConstantInfo.size * 11);
            tv_reply_nums.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ConstantInfo.size * 13);
            // ConstantInfo.isQuestionComment 4 hides the reply button on every comment row.
            if (ConstantInfo.isQuestionComment == 4) {
                tv_reply.setVisibility(View.GONE);
            } else {
                tv_reply.setVisibility(View.VISIBLE);
            }
            // commentId must be set before the dialog opens, because mOnClickSend reads the field,
            // not this row, when the user sends.
            tv_reply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    commentId = s.getId();
                    mFeedCommentDialog = new FeedCommentDialog(getActivity(), dialogStatusListener, mOnClickSend);
                    mFeedCommentDialog.show();

                }
            });
            tv_reply_nums.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(getActivity(), QuestionAllCommentActivity.class).putExtra("position", holder.getAdapterPosition()).putExtra("questionId", questionId).putExtra("commentId", s.getId()));
                }
            });
            // Advert rows hide the whole comment body and show only the advert image; ordinary
            // rows hide the advert card, which matters because holders are recycled between the
            // two kinds.
            if (s.getAdvertise() == null) {
                linearLayout.setVisibility(View.VISIBLE);
                mIvCommentPic.setVisibility(View.GONE);
            } else {
                linearLayout.setVisibility(View.GONE);
                mIvCommentPic.setVisibility(View.VISIBLE);
                loadImage(s.getAdvertise().getImage(), mIvAdvertisePic);
            }
            // The advert click acts only when the advert has content. linkTo 1 and 4 open
            // CommonRichTextActivity with type 3 and 2 and the content as rich text; linkTo 6
            // launches a mini program whose user name is the content and whose path is the advert
            // URL. Other values do nothing.
            mIvCommentPic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (s.getAdvertise().getContent() != null) {
                        if (s.getAdvertise().getLinkTo() == 1) {
                            startActivityForResult(new Intent(getActivity(), CommonRichTextActivity.class).putExtra("type", 3).putExtra("title", s.getAdvertise().getTitle()).putExtra("rich", s.getAdvertise().getContent()), 100);
                        } else if (s.getAdvertise().getLinkTo() == 4) {
                            startActivityForResult(new Intent(getActivity(), CommonRichTextActivity.class).putExtra("type", 2).putExtra("title", s.getAdvertise().getTitle()).putExtra("rich", s.getAdvertise().getContent()), 100);
                        } else if (s.getAdvertise().getLinkTo() == 6) {
                            //跳转小程序
                            IWXAPI    iwxapi = WXAPIFactory.createWXAPI(MyApplication.getContext(), ConstantInfo.APP_ID);
                            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                            req.userName = s.getAdvertise().getContent();
                            req.path = s.getAdvertise().getUrl();
                            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
                            iwxapi.sendReq(req);
                        }
                    }
                }
            });
            if (s.getUserIcon() != null && !TextUtils.isEmpty(s.getUserIcon())) {
                loadImage(s.getUserIcon(), mRoundImageView);
            } else {
                GlideApp.with(getActivity()).clear(mRoundImageView);
                mRoundImageView.setImageDrawable(null);
            }
            mUserName.setText(s.getUserName());
            if (s.isIsUserComment()) {
                mStvMine.setVisibility(View.VISIBLE);
                mIvDeleteComment.setVisibility(View.VISIBLE);
            } else {
                mStvMine.setVisibility(View.GONE);
                mIvDeleteComment.setVisibility(View.GONE);
            }
            // Delete is wired on every row, but the area is visible only on the user's own
            // comments.
            mIvDeleteComment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mRealTiPresenter.deleteQuestionMyComment(questionId, s.getId());
                }
            });
            mIvUserThumb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mRealTiPresenter.thumbQuestionComment(s.getId(), questionId);
                }
            });
            if (s.isThumbUpEd()) {
                mIvUserThumb.setBackgroundResource(R.mipmap.btn_dz_xz);
            } else {
                mIvUserThumb.setBackgroundResource(R.mipmap.comment_thumb_icon);
            }
            mTvThumbNum.setText(s.getThumbUp() + "");

            mTvCommentContent.setText(s.getContent());
        }
    }

    /**
     * Binds one teaching video player per row.
     */
    private class AnalysisVideoAdapter extends BaseQuickAdapter<VideoTeachEntity, BaseViewHolder> {

        public AnalysisVideoAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder holder, VideoTeachEntity s) {
            // Rows are not recycled, so a scrolled-away player keeps its own state instead of
            // being rebound to another video.
            holder.setIsRecyclable(false);
            // jpn_video is overwritten on every bind, so it ends up as the player of the row bound
            // last, which is the one buyVideoSuccess starts.
            jpn_video = holder.getView(R.id.jpn_video);
            View v_video = holder.getView(R.id.v_video);

            // releaseAllVideos stops whatever is playing before this row's player is set up, so
            // binding a new row stops playback elsewhere.
            JzvdStd.releaseAllVideos();
            initVideo(s.getUrl(), s.getThumbnail(), jpn_video);
            Log.i("videoUrl", s.getUrl());
        }
    }

    /**
     * Analysis pictures; a tap opens the full-screen browser at the tapped index over the
     * adapter's whole list.
     */
    private class QuestionAnalysisPicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public QuestionAnalysisPicAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder holder, String s) {
            ImageView ivPic = holder.getView(R.id.iv_analysis_pic);

            loadImage(s, ivPic);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MNImageBrowser.with(mContext)
                            .setCurrentPosition(holder.getAdapterPosition())
                            .setImageEngine(new GlideImageEngine())
                            .setImageList((ArrayList) getData())
                            .show(ivPic);
                }
            });

        }
    }


    /**
     * Title pictures for the answer and subjective rows, which share this adapter.
     */
    private class QuestionPicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public QuestionPicAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder holder, String s) {
            ImageView ivPic = holder.getView(R.id.iv_analysis_pic);
            // Any URL containing "svg" anywhere is loaded as a PictureDrawable through Glide with
            // SvgSoftwareLayerSetter attached; every other URL goes through loadImage.
            if (s.contains("svg")) {
                Glide.with(getActivity())
                        .as(PictureDrawable.class)
                        .listener(new SvgSoftwareLayerSetter())
                        .load(s)
                        .into(ivPic);

            } else {
                loadImage(s, ivPic);
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MNImageBrowser.with(mContext)
                            .setCurrentPosition(holder.getAdapterPosition())
                            .setImageEngine(new GlideImageEngine())
                            .setImageList((ArrayList) getData())
                            .show(ivPic);
                }
            });
        }
    }

    /**
     * Title pictures in recite mode; same browsing behaviour as the answer rows, without the SVG
     * path.
     */
    private class ReciteQuestionPicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public ReciteQuestionPicAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder holder, String s) {
            ImageView ivPic = holder.getView(R.id.iv_analysis_pic);

            loadImage(s, ivPic);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MNImageBrowser.with(mContext)
                            .setCurrentPosition(holder.getAdapterPosition())
                            .setImageEngine(new GlideImageEngine())
                            .setImageList((ArrayList) getData())
                            .show(ivPic);
                }
            });

        }
    }

    /**
     * Binds a text option in answer mode and handles picking. Option states: 0 unpicked, -1 picked
     * on a multi-choice question but not yet confirmed, 1 picked and wrong, 2 correct (picked, or
     * revealed after a single-choice answer), 3 excluded by long press.
     */
    private class SelectAnswerAdapter extends BaseQuickAdapter<ExamQuestionEntity.OptionListBean, BaseViewHolder> {

        public SelectAnswerAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder holder, ExamQuestionEntity.OptionListBean s) {
            ShapeRelativeLayout rll = holder.getView(R.id.sll_select_back);
            TextView tv_indicator = holder.getView(R.id.tv_indicator);
            TextView tv_select_title = holder.getView(R.id.tv_select_title);
            ImageView iv_right_icon = holder.getView(R.id.iv_show_right_icon);
            tv_indicator.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ConstantInfo.size * 16);
            tv_select_title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ConstantInfo.size * 16);

            // Binding an option in state 2 or 1 means the question has been answered, so this bind
            // sets the shared judgeAnswer, reveals the answer area and hides the advert.
            if (s.getSelectAnswer() == 2) {
                rll.getShapeBuilder()
                        .setShapeSolidColor(getResources().getColor(R.color.select_show_answer_back))
                        .into(rll);
                tv_indicator.setTextColor(getResources().getColor(R.color.answer_wrong_flag));
                tv_select_title.setTextColor(getResources().getColor(R.color.answer_wrong_flag));
                iv_right_icon.setBackgroundResource(R.mipmap.chapter_practice_select_icon);
                iv_right_icon.setVisibility(View.GONE);
                ConstantInfo.judgeAnswer = true;
                ll_answer_show.setVisibility(View.VISIBLE);
                srl_advertise.setVisibility(View.GONE);
            } else if (s.getSelectAnswer() == 1) {
                rll.getShapeBuilder()
                        .setShapeSolidColor(getResources().getColor(R.color.select_wrong))
                        .into(rll);
                tv_indicator.setTextColor(getResources().getColor(R.color.red));
                tv_select_title.setTextColor(getResources().getColor(R.color.red));

                iv_right_icon.setBackgroundResource(R.mipmap.select_wrong_icon);
                iv_right_icon.setVisibility(View.GONE);
                ConstantInfo.judgeAnswer = true;
                ll_answer_show.setVisibility(View.VISIBLE);
                srl_advertise.setVisibility(View.GONE);
            } else if (s.getSelectAnswer() == -1) {
                rll.getShapeBuilder()
                        .setShapeSolidColor(getResources().getColor(R.color.select_no_confirm))
                        .into(rll);
                tv_indicator.setTextColor(getResources().getColor(R.color.blue));
                tv_select_title.setTextColor(getResources().getColor(R.color.blue));
                iv_right_icon.setVisibility(View.GONE);
            } else if (s.getSelectAnswer() == 3) {
                rll.getShapeBuilder()
                        .setShapeSolidColor(getResources().getColor(R.color.select_remove))
                        .into(rll);
                iv_right_icon.setVisibility(View.GONE);
                tv_indicator.setTextColor(getResources().getColor(R.color.textColorTwo));
                tv_select_title.setTextColor(getResources().getColor(R.color.textColorTwo));
                tv_select_title.setPaintFlags(tv_select_title.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                tv_indicator.setPaintFlags(tv_indicator.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                // The plain state clears the strike-through flag because a reused holder may still
                // carry it from an excluded option.
                rll.getShapeBuilder()
                        .setShapeSolidColor(getResources().getColor(R.color.normal_no_select))
                        .into(rll);
                tv_indicator.setTextColor(getResources().getColor(R.color.select_answer_text_false));
                tv_select_title.setTextColor(getResources().getColor(R.color.select_answer_text_false));
                iv_right_icon.setVisibility(View.GONE);
                tv_select_title.setPaintFlags(tv_select_title.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
                tv_indicator.setPaintFlags(tv_indicator.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
            }
            // True/false options show their label in the indicator with an empty title line; other
            // options show the letter with a dot, then the content.
            if (s.getContent().equals("正确") || s.getContent().equals("错误")) {
                tv_indicator.setText(s.getContent());
                tv_select_title.setText("");
            } else {
                tv_indicator.setText(s.getTitle() + ".");
                tv_select_title.setText(s.getContent());
            }

            // Long press toggles exclusion: 3 goes back to 0, and any other state except 1 becomes
            // 3, so a wrongly picked option cannot be excluded while a correct or pending one can.
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (s.getSelectAnswer() == 3) {
                        s.setSelectAnswer(0);
                        notifyDataSetChanged();
                    } else if (s.getSelectAnswer() != 1) {
                        s.setSelectAnswer(3);
                        notifyDataSetChanged();
                    }

                    return true;
                }
            });
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps act only on unpicked or pending options, and never once the question
                    // has a stored answer; the first single-choice pick or the multi-choice
                    // confirm stores that answer and so locks the list.
                    if (s.getSelectAnswer() == 0 || s.getSelectAnswer() == -1) {
                        if (mExamQuestionEntity.getUserAnswer() != null) {
                            return;
                        } else {
                            // Single-choice (0) and true/false (2) questions are judged on the
                            // first tap. The loop walks every option: the tapped one becomes 2 or
                            // 1 by its correct flag and is sent to the server, and every other
                            // correct option is set to 2 so the right answer shows. Example:
                            // tapping B when C is correct leaves B at 1 and C at 2.
                            if (mExamQuestionEntity.getType().getValue() == 0 || mExamQuestionEntity.getType().getValue() == 2) {
                                mAnswerList.clear();
                                for (int i = 0; i < getData().size(); i++) {
                                    Log.i("correct", getData().get(i).isIsCorrect() + "");
                                    if (s.getSelectAnswer() == 3) {
                                        ToastUtil.showToast("该选项已经被排除，不能点击！");
                                    } else {
                                        if (i == holder.getAdapterPosition()) {
                                            Log.i("isCheck", s.getIschecked() + "");
                                            if (s.getIschecked()) {
                                                s.setSelectAnswer(2);
                                                isRight = true;
                                            } else {
                                                s.setSelectAnswer(1);
                                                isRight = false;
                                            }
                                            // The result goes into the shared pResultList and the
                                            // answer to confirmAnswer, whose reply reads the
                                            // isRight set just above.
                                            ConstantInfo.pResultList.add(new PracticeResultEntity(isRight, mExamQuestionEntity.getId()));
                                            ll_answer_show.setVisibility(View.VISIBLE);
                                            srl_advertise.setVisibility(View.GONE);
                                            mRealTiPresenter.confirmAnswer(objectId, questionId, questionType, sourceType, s.getTitle(), mockId);
                                            // True/false answers are stored and shown as the label
                                            // itself, other answers as the option letter;
                                            // initData's first restore pass matches them in the
                                            // same two ways.
                                            if (!s.getContent().equals("正确") && !s.getContent().equals("错误")) {
                                                tv_my_answer.setText(s.getTitle());
                                                mExamQuestionEntity.setUserAnswer(s.getTitle());

                                            } else {
                                                tv_my_answer.setText(s.getContent());
                                                mExamQuestionEntity.setUserAnswer(s.getContent());
                                            }
                                            if (s.getSelectAnswer() == 2) {
                                                tv_my_answer.setTextColor(getResources().getColor(R.color.ti_right));
                                            } else if (s.getSelectAnswer() == 1) {
                                                tv_my_answer.setTextColor(getResources().getColor(R.color.ti_wrong));
                                            }
                                        } else {
                                            if (getData().get(i).getIschecked()) {
                                                getData().get(i).setSelectAnswer(2);
                                            }
                                        }
                                    }
                                }
                            } else if (mExamQuestionEntity.getType().getValue() == 1) {
                                // Multi-choice taps toggle between 0 and -1 and keep mAnswerList
                                // in step; nothing is sent until the confirm button.
                                if (s.getSelectAnswer() == 3) {
                                    ToastUtil.showToast("该选项已经被排除，不能点击！");
                                } else {
                                    if (s.getSelectAnswer() == 0) {
                                        s.setSelectAnswer(-1);
                                        mAnswerList.add(s.getTitle());
                                    } else {
                                        s.setSelectAnswer(0);
                                        mAnswerList.remove(s.getTitle());
                                    }
                                }


                            }
                            // One full refresh redraws every row, needed because the loop above
                            // can change options other than the tapped one.
                            notifyDataSetChanged();
                        }
                    }


                }
            });

        }
    }


    //单列表选项（照片）
    private class SelectPicAnswerAdapter extends BaseQuickAdapter<ExamQuestionEntity.OptionListBean, BaseViewHolder> {

        public SelectPicAnswerAdapter(int layoutResId) {
            super(layoutResId);
        }

        /**
         * Picture options follow the same state rules as SelectAnswerAdapter, with the option
         * content used as the image URL and only the letter shown as text; click listeners are set
         * here before the colouring.
         */
        @Override
        protected void convert(BaseViewHolder holder, ExamQuestionEntity.OptionListBean s) {
            ShapeLinearLayout rll = holder.getView(R.id.sll_select_back);

            TextView tv_indicator = holder.getView(R.id.tv_indicator);
            ImageFilterView iv_select_pic = holder.getView(R.id.ifv_pic_select);
            LinearLayout linearLayout = holder.getView(R.id.ll_add_svg);
            ImageView svg_pic = holder.getView(R.id.iv_svg);

            // Content URLs containing "svg" are decoded through Glide as PictureDrawable and
            // center-cropped into the separate SVG view; other URLs go to the ImageFilterView. The
            // unused view is hidden on every bind, since holders are reused.
            if (s.getContent().contains("svg")) {
                iv_select_pic.setVisibility(View.GONE);
                svg_pic.setVisibility(View.VISIBLE);
                GlideApp.with(getActivity())
                        .as(PictureDrawable.class)
                        .listener(new SvgSoftwareLayerSetter())
                        .centerCrop()
                        .load(s.getContent())
                        .into(svg_pic);

            } else {
                iv_select_pic.setVisibility(View.VISIBLE);
                svg_pic.setVisibility(View.GONE);
                loadImage(s.getContent(), iv_select_pic);
            }
            tv_indicator.setText(s.getTitle());
            tv_indicator.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ConstantInfo.size * 16);

            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (s.getSelectAnswer() == 3) {
                        s.setSelectAnswer(0);
                        notifyDataSetChanged();
                    } else if (s.getSelectAnswer() != 1) {
                        s.setSelectAnswer(3);
                        notifyDataSetChanged();
                    }
                    return true;
                }
            });

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (s.getSelectAnswer() == 0 || s.getSelectAnswer() == -1) {
                        if (mExamQuestionEntity.getUserAnswer() != null) {
                            return;
                        } else {
                            // The same first-tap judgement as the text list: the tapped option is
                            // judged and sent, and every other correct option is set to 2.
                            if (mExamQuestionEntity.getType().getValue() == 0 || mExamQuestionEntity.getType().getValue() == 2) {
                                mAnswerList.clear();
                                for (int i = 0; i < getData().size(); i++) {
                                    Log.i("correct", getData().get(i).isIsCorrect() + "");
                                    if (s.getSelectAnswer() == 3) {
                                        ToastUtil.showToast("该选项已经被排除，不能点击！");
                                    } else {
                                        if (i == holder.getAdapterPosition()) {
                                            Log.i("isCheck", s.getIschecked() + "");
                                            if (s.getIschecked()) {
                                                s.setSelectAnswer(2);
                                                isRight = true;
                                            } else {
                                                s.setSelectAnswer(1);
                                                isRight = false;
                                            }
                                            ConstantInfo.pResultList.add(new PracticeResultEntity(isRight, mExamQuestionEntity.getId()));
                                            ll_answer_show.setVisibility(View.VISIBLE);
                                            srl_advertise.setVisibility(View.GONE);
                                            mRealTiPresenter.confirmAnswer(objectId, questionId, questionType, sourceType, s.getTitle(), mockId);
                                            if (!s.getContent().equals("正确") && !s.getContent().equals("错误")) {
                                                tv_my_answer.setText(s.getTitle());
                                                mExamQuestionEntity.setUserAnswer(s.getTitle());

                                            } else {
                                                tv_my_answer.setText(s.getContent());
                                                mExamQuestionEntity.setUserAnswer(s.getContent());
                                            }
                                        } else {
                                            if (getData().get(i).getIschecked()) {
                                                getData().get(i).setSelectAnswer(2);
                                            }
                                        }
                                    }
                                }
                            } else if (mExamQuestionEntity.getType().getValue() == 1) {
                                if (s.getSelectAnswer() == 3) {
                                    ToastUtil.showToast("该选项已经被排除，不能选中！");
                                } else {
                                    // In the picture list, a multi-choice pick moves to state -1,
                                    // as in the text list.
                                    if (s.getSelectAnswer() == 0) {
                                        s.setSelectAnswer(-1);
                                        mAnswerList.add(s.getTitle());
                                    } else {
                                        s.setSelectAnswer(0);
                                        mAnswerList.remove(s.getTitle());
                                    }
                                }
                            }

                            notifyDataSetChanged();
                        }
                    }


                }
            });

            // States map to backgrounds as in the text list, but pending (-1), excluded (3) and
            // wrong (1) share one background colour and differ only in indicator colour and
            // strike-through.
            if (s.getSelectAnswer() == 2) {
                rll.getShapeBuilder()
                        .setShapeSolidColor(getResources().getColor(R.color.select_show_answer_back))
                        .into(rll);
                tv_indicator.setTextColor(getResources().getColor(R.color.answer_wrong_flag));
                ConstantInfo.judgeAnswer = true;
                ll_answer_show.setVisibility(View.VISIBLE);
                srl_advertise.setVisibility(View.GONE);
            } else if (s.getSelectAnswer() == 1) {
                rll.getShapeBuilder()
                        .setShapeSolidColor(getResources().getColor(R.color.select_wrong_answer_back))
                        .into(rll);
                tv_indicator.setTextColor(getResources().getColor(R.color.red));
                ConstantInfo.judgeAnswer = true;
                ll_answer_show.setVisibility(View.VISIBLE);
                srl_advertise.setVisibility(View.GONE);
            } else if (s.getSelectAnswer() == -1) {
                rll.getShapeBuilder()
                        .setShapeSolidColor(getResources().getColor(R.color.select_wrong_answer_back))
                        .into(rll);
                tv_indicator.setTextColor(getResources().getColor(R.color.select_answer_text_false));
            } else if (s.getSelectAnswer() == 3) {
                rll.getShapeBuilder()
                        .setShapeSolidColor(getResources().getColor(R.color.select_wrong_answer_back))
                        .into(rll);
                tv_indicator.setTextColor(getResources().getColor(R.color.textColorTwo));
                tv_indicator.setPaintFlags(tv_indicator.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                rll.getShapeBuilder()
                        .setShapeSolidColor(getResources().getColor(R.color.select_answer_back_false))
                        .into(rll);
                tv_indicator.setTextColor(getResources().getColor(R.color.select_answer_text_false));
                tv_indicator.setPaintFlags(tv_indicator.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
            }
        }
    }

    /**
     * Recite-mode picture options: colouring depends only on the option's correct flag, not on any
     * user pick, and rows take no taps.
     */
    private class ReciteSelectPicAnswerAdapter extends BaseQuickAdapter<ExamQuestionEntity.OptionListBean, BaseViewHolder> {

        public ReciteSelectPicAnswerAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder holder, ExamQuestionEntity.OptionListBean s) {
            ShapeLinearLayout rll = holder.getView(R.id.sll_select_back);
            TextView tv_indicator = holder.getView(R.id.tv_indicator);
            ImageFilterView iv_select_pic = holder.getView(R.id.ifv_pic_select);
            LinearLayout linearLayout = holder.getView(R.id.ll_add_svg);
            ImageView svg_pic = holder.getView(R.id.iv_svg);

            if (s.getContent().contains("svg")) {
                iv_select_pic.setVisibility(View.GONE);
                svg_pic.setVisibility(View.VISIBLE);
                GlideApp.with(getActivity())
                        .as(PictureDrawable.class)
                        .listener(new SvgSoftwareLayerSetter())
                        .centerCrop()
                        .load(s.getContent())
                        .into(svg_pic);

            } else {
                iv_select_pic.setVisibility(View.VISIBLE);
                svg_pic.setVisibility(View.GONE);
                loadImage(s.getContent(), iv_select_pic);
            }

            tv_indicator.setText(s.getTitle());
            tv_indicator.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ConstantInfo.size * 16);

            if (s.getIschecked()) {
                rll.getShapeBuilder()
                        .setShapeSolidColor(getResources().getColor(R.color.select_show_answer_back))
                        .into(rll);
                tv_indicator.setTextColor(getResources().getColor(R.color.answer_wrong_flag));

            } else {
                rll.getShapeBuilder()
                        .setShapeSolidColor(getResources().getColor(R.color.select_answer_back_false))
                        .into(rll);
                tv_indicator.setTextColor(getResources().getColor(R.color.select_answer_text_false));
            }
        }
    }

    /**
     * Recite-mode text options: correct options get the highlighted background and the tick icon,
     * all others the plain look; user picks play no part.
     */
    private class ShowAnswerAdapter extends BaseQuickAdapter<ExamQuestionEntity.OptionListBean, BaseViewHolder> {

        public ShowAnswerAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder holder, ExamQuestionEntity.OptionListBean s) {
            ShapeRelativeLayout rll = holder.getView(R.id.sll_select_back);
            TextView tv_indicator = holder.getView(R.id.tv_indicator);
            TextView tv_select_title = holder.getView(R.id.tv_select_title);
            ImageView iv_right_icon = holder.getView(R.id.iv_show_right_icon);
            tv_indicator.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ConstantInfo.size * 16);
            tv_select_title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ConstantInfo.size * 16);
            if (s.getIschecked()) {
                rll.getShapeBuilder()
                        .setShapeSolidColor(getResources().getColor(R.color.select_show_answer_back))
                        .into(rll);
                tv_indicator.setTextColor(getResources().getColor(R.color.answer_wrong_flag));
                tv_select_title.setTextColor(getResources().getColor(R.color.answer_wrong_flag));
                iv_right_icon.setVisibility(View.VISIBLE);

            } else {
                rll.getShapeBuilder()
                        .setShapeSolidColor(getResources().getColor(R.color.normal_no_select))
                        .into(rll);
                tv_indicator.setTextColor(getResources().getColor(R.color.select_answer_text_false));
                tv_select_title.setTextColor(getResources().getColor(R.color.select_answer_text_false));
                iv_right_icon.setVisibility(View.GONE);
            }

            if (s.getContent().equals("正确") || s.getContent().equals("错误")) {
                tv_indicator.setText(s.getContent());
                tv_select_title.setText("");
            } else {
                tv_indicator.setText(s.getTitle() + ".");
                tv_select_title.setText(s.getContent());
            }
        }
    }

    /**
     * Pictures attached to the saved note; a tap opens them full screen at the tapped index.
     */
    private class NotePicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public NotePicAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder holder, String s) {
            ImageView analysisPic = holder.getView(R.id.iv_analysis_pic);
            loadImage(s, analysisPic);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MNImageBrowser.with(mContext)
                            .setCurrentPosition(holder.getAdapterPosition())
                            .setImageEngine(new GlideImageEngine())
                            .setImageList((ArrayList) getData())
                            .show(analysisPic);
                }
            });
        }
    }

    /**
     * Handles results from the picture picker and from the note and video screens. Only the picker
     * result uses RESULT_OK; the note screen (request 111) and request 190 return their own result
     * codes, 112 and 191, so they land in the else branches.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    for (int i = 0; i < selectList.size(); i++) {
                        // getCompressPath is read because the picker was opened with compression
                        // on; each path is appended to both mDataPath and mData, so new pictures
                        // sit after any kept note images.
                        String picture = selectList.get(i).getCompressPath();
                        Log.i("path123", picture);
                        mDataPath.add(picture);
                        mData.add(picture);
                    }
                    // mUriAdapter is the grid adapter of whichever popup opened the picker;
                    // addNotesPop and popFindWrong each create a new one before the picker can be
                    // opened from them.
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
     * Grid adapter for the note and correction popups, reading the fragment's mData rather than a
     * list of its own. Each getView inflates a fresh item view and does not reuse convertView.
     */
    private class UriAdapter extends BaseAdapter {
        private GlideUtil mGlideUtil = new GlideUtil();

        public void setData() {
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {

            // In note mode one extra cell, the add tile, follows the pictures while there are
            // fewer than 9: 4 pictures give 5 cells, 9 pictures give 9. Correction mode shows the
            // pictures only.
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
        public View getView(final int position, View convertView, ViewGroup parent) {
            final ViewHolder holder = new ViewHolder();
            final View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_grid_picture, null);
            holder.imgUrl = inflate.findViewById(R.id.img_url);
            holder.deleteImg = inflate.findViewById(R.id.delete_picture);
            // A position past the last picture can only be the add tile: it shows the add icon and
            // hides the delete button.
            if (position < mData.size()) {
                mGlideUtil.attach(holder.imgUrl).loadRectangleWithNull(mData.get(position), getActivity());
                Log.i("uri", mData.get(position));
            } else {
                holder.imgUrl.setImageResource(R.mipmap.add_real_ti_pic);
                holder.deleteImg.setVisibility(View.GONE);
            }
            // Deleting relies on mData being mPicEditor followed by mDataPath. Example: with 2
            // kept and 3 new pictures, deleting position 3 removes mData[3] and mDataPath[1];
            // deleting position 1 removes mData[1] and mPicEditor[1].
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
            // Only real pictures open the browser; the add tile's tap is handled by the grid's
            // item listener in addNotesPop.
            if (position < mData.size()) {
                holder.imgUrl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MNImageBrowser.with(getActivity())
                                .setCurrentPosition(position)
                                .setImageEngine(new GlideImageEngine())
                                .setImageList((ArrayList) mData)
                                .show(holder.imgUrl);
                    }
                });
            }

            return inflate;
        }

        class ViewHolder {
            ImageView imgUrl;
            ImageView deleteImg;
        }
    }

    /**
     * Bottom popup for adding (type 1) or editing a note with text and up to 9 pictures. Its views
     * are wired in onShow each time the layer appears.
     */
    public void addNotesPop(int type) {
        mAnyLayerAddNotes = AnyLayer.dialog(getActivity())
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
                    public void onShow(Layer layer) {
                        TextView tv_note_title = layer.getView(R.id.tv_note_title);
                        MyGridView gv_pic = layer.getView(R.id.gv_pic);
                        ImageView iv_close = layer.getView(R.id.iv_close);
                        EditText edt_input_note = layer.getView(R.id.edt_input_note);
                        TextView tv_text_num = layer.getView(R.id.tv_text_num);
                        ShapeTextView stv_save = layer.getView(R.id.stv_save);
                        // Note mode turns on the add tile in the grid. mDataPath is cleared so
                        // only pictures picked in this popup count as new, while mData and
                        // mPicEditor keep the saved pictures loaded by getQuestionNoteSuccess.
                        isAddNote = true;
                        if (type == 1) {
                            tv_note_title.setText("添加笔记");
                        } else {
                            tv_note_title.setText("编辑笔记");
                        }
                        mDataPath.clear();
                        mUriAdapter = new UriAdapter();
                        if (mQuestionNotesEntity != null) {
                            edt_input_note.setText(mQuestionNotesEntity.getContent());
                        }
                        gv_pic.setAdapter(mUriAdapter);
                        gv_pic.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                // The add tile sits at index mData.size(), one past the last
                                // picture; taps on pictures themselves are handled by UriAdapter's
                                // image click.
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
                                    // With no new pictures, the kept images are joined into image
                                    // and saved with the note. When mPicEditor is empty, image
                                    // is empty. A mockId of 0 sends objectId in its place.
                                    if (mDataPath.size() == 0) {
                                        //未选图片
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
                                        // With new pictures, the new local paths and the kept URLs
                                        // are passed separately to updateNoteImages, with noteId
                                        // and again mockId or objectId.
                                        if (mockId != 0) {
                                            mRealTiPresenter.updateNoteImages(mDataPath, questionId, content, noteId, mPicEditor, sourceType, mockId);
                                        } else {
                                            mRealTiPresenter.updateNoteImages(mDataPath, questionId, content, noteId, mPicEditor, sourceType, objectId);
                                        }
                                    }
                                    // The popup closes as soon as the request is made, without
                                    // waiting for its result.
                                    layer.dismiss();
                                }
                            }
                        });
                        // The counter shows the length out of 200, so 37 characters read "37/200",
                        // and a toast appears at exactly 200; this watcher does not cut longer
                        // text.
                        edt_input_note.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {

                            }

                            @Override
                            public void afterTextChanged(Editable s) {
                                if (TextUtils.isEmpty(s.toString())) {
                                    tv_text_num.setText("0" + "/" + 200);
                                } else {
                                    tv_text_num.setText(s.toString().length() + "" + "/" + 200);
                                    if (s.toString().length() == 200) {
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
     * Bottom popup for reporting a mistake in the question: a category chip, a text and optional
     * pictures. It switches UriAdapter to correction mode and empties all three picture lists
     * before wiring the views.
     */
    public void popFindWrong() {
        mAnyLayerFindWrong = AnyLayer.dialog(getActivity())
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
                    public void onShow(Layer layer) {
                        MyGridView gv_pic = layer.getView(R.id.gv_pic);
                        RecyclerView rv_wrong_type = layer.getView(R.id.rv_wrong_type);
                        ShapeTextView stv_commit = layer.getView(R.id.stv_commit);
                        EditText edt_input_content = layer.getView(R.id.edt_input_content);
                        ImageView iv_close = layer.getView(R.id.iv_close);
                        TextView tv_text_num = layer.getView(R.id.tv_text_num);
                        ImageView iv_picture = layer.getView(R.id.iv_picture);
                        v_show = layer.getView(R.id.v_show);
                        isAddNote = false;
                        mDataPath.clear();
                        mData.clear();
                        mPicEditor.clear();
                        mUriAdapter = new UriAdapter();
                        // Flexbox lays the category chips out in wrapping rows, left-aligned and
                        // vertically centred.
                        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(getActivity());
                        layoutManager.setFlexDirection(FlexDirection.ROW);
                        layoutManager.setFlexWrap(FlexWrap.WRAP);
                        layoutManager.setAlignItems(AlignItems.CENTER);
                        layoutManager.setJustifyContent(JustifyContent.FLEX_START);

                        rv_wrong_type.setLayoutManager(layoutManager);

                        FindWrongAdapter findWrongAdapter = new FindWrongAdapter(R.layout.item_find_wrong_type);
                        rv_wrong_type.setAdapter(findWrongAdapter);
                        // Categories appear only if getCorrectTypeSuccess has already run when the
                        // popup opens.
                        if (mCorrectTypeList != null) {
                            findWrongAdapter.setNewInstance(mCorrectTypeList);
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
                                // The category is the chip at correctPos, or an empty string while
                                // the category list has not loaded.
                                String corType = "";
                                if (mCorrectTypeList != null) {
                                    corType = mCorrectTypeList.get(correctPos);
                                }
                                if (TextUtils.isEmpty(content)) {
                                    ToastUtil.showToast("请输入纠错内容");
                                } else {
                                    // With pictures the report goes through updateWrongImages with
                                    // the local paths; without, through commitQuestionWrong with
                                    // an empty image string.
                                    if (mDataPath.size() > 0) {
                                        mRealTiPresenter.updateWrongImages(mDataPath, questionId, content, corType);
                                    } else {
                                        mRealTiPresenter.commitQuestionWrong(questionId, content, corType, "");
                                    }
                                    // mData is cleared on submit; mDataPath keeps its entries
                                    // until the next popup clears it.
                                    mData.clear();
                                    layer.dismiss();
                                }
                            }
                        });
                        edt_input_content.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {

                            }

                            @Override
                            public void afterTextChanged(Editable s) {
                                if (TextUtils.isEmpty(s.toString())) {
                                    tv_text_num.setText("0" + "/" + 200);
                                } else {
                                    tv_text_num.setText(s.toString().length() + "" + "/" + 200);
                                    if (s.toString().length() == 200) {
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

    /**
     * Category chips; the chip at correctPos is orange with white text, the others use the plain
     * background and text colour.
     */
    private class FindWrongAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public FindWrongAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder holder, String s) {
            TextView tv_wrong_type = holder.getView(R.id.tv_wrong_type);
            ShapeLinearLayout sll_back = holder.getView(R.id.sll_select_back);
            tv_wrong_type.setText(s);
            if (correctPos == holder.getAdapterPosition()) {
                sll_back.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.orange_one)).into(sll_back);
                tv_wrong_type.setTextColor(getResources().getColor(R.color.white));
            } else {
                sll_back.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.background_color)).into(sll_back);
                tv_wrong_type.setTextColor(getResources().getColor(R.color.textColor));
            }

            // A tap moves the selection and redraws every chip so the previous one loses its
            // highlight.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    correctPos = holder.getAdapterPosition();
                    notifyDataSetChanged();
                }
            });
        }
    }


    /**
     * Bottom popup showing the exam point's title, content and key from getQuestionPoints().
     */
    public void popExamPoint() {
        mAnyLayerExamPoint = AnyLayer.dialog(getActivity())
                .contentView(R.layout.pop_exam_point)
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
                    public void onShow(Layer layer) {
                        TextView tv_exam_point_title = layer.getView(R.id.tv_exam_point_title);
                        TextView tv_exam_point_content = layer.getView(R.id.tv_exam_point_content);
                        TextView tv_kj = layer.getView(R.id.tv_kj);
                        TextView tv_kj_title = layer.getView(R.id.tv_kj_title);
                        ImageView iv_close = layer.getView(R.id.iv_close);
                        LinearLayout ll_add_point_content = layer.getView(R.id.ll_add_point_content);
                        tv_exam_point_title.setText(mExamQuestionEntity.getQuestionPoints().getTitle());
                        tv_exam_point_content.setText(mExamQuestionEntity.getQuestionPoints().getContent());
                        ll_add_point_content.removeAllViews();
                        // Each opening builds a new WebView from the point's content and adds it
                        // to mWebViews, so onDestroy releases every one of them.
                        mWebViewOne = EasyWebViewUtil.initWeb(mExamQuestionEntity.getQuestionPoints().getContent(), getActivity(), mCustomDialogOne);
                        ll_add_point_content.addView(mWebViewOne);
                        mWebViews.add(mWebViewOne);
                        // A key that is null or empty hides the key title; tv_kj keeps whatever
                        // text it already had.
                        if (mExamQuestionEntity.getQuestionPoints().getKey() == null || TextUtils.isEmpty(mExamQuestionEntity.getQuestionPoints().getKey())) {
                            tv_kj_title.setVisibility(View.GONE);
                        } else {
                            tv_kj_title.setVisibility(View.VISIBLE);
                            tv_kj.setText(mExamQuestionEntity.getQuestionPoints().getKey());
                        }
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

    /**
     * Compressed images, up to 9 in the grid in total. The result reaches this fragment's
     * onActivityResult under request code 188, because the picker is created from the fragment.
     */
    public void SelectUpdatePic() {
        // Example: with 4 pictures already in mData the picker allows 5 more; with none it allows
        // 9.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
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
     * 设置字体大小
     */
    private void textSetSize() {
        // Scales the page's fixed text views by multiplying a base dp size per view by
        // ConstantInfo.size, so 13 dp titles become 10.4 dp at 0.8. It runs first in initData, so
        // a TEXT_SIZE rebuild picks up the new scale; WebViews take their size from sizeType
        // instead.
        mStvSingleMutli.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ConstantInfo.size * 12);
        stv_ydlj.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ConstantInfo.size * 12);
        mTvMutliTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ConstantInfo.size * 13);
        mStvSelectConfirmAnswer.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ConstantInfo.size * 15);
        mTvMutliDesc.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ConstantInfo.size * 16);
        mStvSubjectTag.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ConstantInfo.size * 12);
        mTvSubjectiveTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ConstantInfo.size * 13);
        mTvSubjectiveDesc.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ConstantInfo.size * 16);
        mTvSubjectivePrompt.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ConstantInfo.size * 13);
        mStvReciteSingleMutli.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ConstantInfo.size * 12);
        mTvReciteMutliTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ConstantInfo.size * 16);
        mTvReciteMutliDesc.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ConstantInfo.size * 16);
        mStvCkAnswer.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ConstantInfo.size * 14);
        tv_my_answer.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ConstantInfo.size * 14);
        tv_xg_exam_point.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ConstantInfo.size * 14);
        mTvQuestionAnalysis.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ConstantInfo.size * 14);
        mTvAnalysisSource.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ConstantInfo.size * 14);

        mTvRightBite.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ConstantInfo.size * 14);
        mStvFindWrong.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ConstantInfo.size * 14);
        mTvLookMoreComment.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ConstantInfo.size * 15);
        mTvYdTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ConstantInfo.size * 13);
        mTvYdDesc.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ConstantInfo.size * 16);

        tv_recite_tmjx_subject.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ConstantInfo.size * 16);
        tv_plhd_size.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ConstantInfo.size * 16);
        tv_video_detail_text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ConstantInfo.size * 16);

        tv_xgkd_size.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ConstantInfo.size * 14);
        tv_qzzql_size.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ConstantInfo.size * 14);
        tv_wdda_size.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ConstantInfo.size * 14);
        tv_ckda_size.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ConstantInfo.size * 14);
    }
}
