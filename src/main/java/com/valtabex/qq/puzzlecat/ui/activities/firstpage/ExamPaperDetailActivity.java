/*
 * Shows one exam paper's details and launches the practice screens for it. init reads examId from
 * the Intent, sets up the question-type list and asks RealTiPresenter for the paper and
 * AdvertisePresenter for an organization ad. Their callbacks fill the views and store examPaperId,
 * examPaperName and organizationId. onResume asks again for the user's saved position and reloads
 * recite positions from SPUtils into the shared ConstantInfo.mReciteIndex list, picking the entry
 * for examPaperId. onViewClicked builds its Intents from these stored fields, so a click before
 * the callbacks arrive sends defaults such as 0 or null.
 */
package com.valtabex.qq.puzzlecat.ui.activities.firstpage;

import android.animation.Animator;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.shape.ShapeLinearLayout;
import com.allen.library.shape.ShapeRelativeLayout;
import com.valtabex.qq.puzzlecat.R;
import com.valtabex.qq.puzzlecat.base.BaseActivity;
import com.valtabex.qq.puzzlecat.constants.ConstantInfo;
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
import com.valtabex.qq.puzzlecat.service.model.QuestionNotesEntity;
import com.valtabex.qq.puzzlecat.service.model.RealTiEntity;
import com.valtabex.qq.puzzlecat.service.model.ReciteQuestionIndexEntity;
import com.valtabex.qq.puzzlecat.service.model.RightOrWrongNumEntity;
import com.valtabex.qq.puzzlecat.service.model.ShiJuanPageEntity;
import com.valtabex.qq.puzzlecat.service.model.VideoTeachEntity;
import com.valtabex.qq.puzzlecat.service.model.YearTiEntity;
import com.valtabex.qq.puzzlecat.service.presenter.AdvertisePresenter;
import com.valtabex.qq.puzzlecat.service.presenter.RealTiPresenter;
import com.valtabex.qq.puzzlecat.service.view.AdvertiseView;
import com.valtabex.qq.puzzlecat.service.view.RealTiView;
import com.valtabex.qq.puzzlecat.ui.activities.exam.DoExamDetailActivity;
import com.valtabex.qq.puzzlecat.ui.activities.organization.OrganizationDetailActivity;
import com.valtabex.qq.puzzlecat.utils.CommonUtils;
import com.valtabex.qq.puzzlecat.utils.HtmlUtils;
import com.valtabex.qq.puzzlecat.utils.PopDialogUtils;
import com.valtabex.qq.puzzlecat.utils.SPUtils;
import com.valtabex.qq.puzzlecat.utils.ThreePartShareUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

import java.util.ArrayList;
import java.util.List;

import per.goweii.anylayer.AnimatorHelper;
import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;

public class ExamPaperDetailActivity extends BaseActivity implements RealTiView, AdvertiseView {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_exam_title)
    TextView mTvExamTitle;
    @BindView(R.id.tv_exam_content)
    TextView mTvExamContent;
    @BindView(R.id.tv_total_score)
    TextView mTvTotalScore;
    @BindView(R.id.rv_ti_type)
    RecyclerView mRvTiType;
    @BindView(R.id.sll_ti_type)
    ShapeLinearLayout sll_ti_type;
    @BindView(R.id.sll_download)
    ShapeLinearLayout sll_download;
    @BindView(R.id.tv_organization_name)
    TextView mTvOrganizationName;
    @BindView(R.id.srb_star)
    SimpleRatingBar mSrbStar;
    @BindView(R.id.tv_score)
    TextView mTvScore;
    @BindView(R.id.tv_organization_address)
    TextView mTvOrganizationAddress;
    @BindView(R.id.tv_distance)
    TextView mTvDistance;
    @BindView(R.id.cb_like)
    CheckBox mCbLike;
    @BindView(R.id.sll_bottom)
    ShapeRelativeLayout mSllBottom;

    private RealTiPresenter mRealTiPresenter;
    private TiTypeAdapter mTiTypeAdapter;
    /**
     * Last paper loaded. It is null until getShiJuanPageDataSuccess runs, which is why the
     * download click checks it first.
     */
    private ShiJuanPageEntity mShiJuanPageEntity;
    private AdvertisePresenter mAdvertisePresenter;
    /**
     * Share dialog built by popLayerShare. It is replaced by a new one on every call.
     */
    private Layer mAnyLayerShare;
    /**
     * Starting question index taken from the user's paper record. It is sent as examIndex when the
     * exam is started and is 0 until the record callback arrives.
     */
    private int indexExam;
    private String examPaperName;
    /**
     * Id of the loaded paper, kept apart from examId, which comes from the Intent. examId is what
     * the presenter requests, the recite and restart launches, and the share link use.
     */
    private int examPaperId;
    private int examId;
    private int organizationId;
    /**
     * Read from the Intent and forwarded unchanged to each DoExamDetailActivity launch.
     */
    private int sourceType;
    /**
     * Starts at 0 and keeps its last value when onResume finds no matching entry.
     */
    private int recitePosition = 0;
    private boolean isJG;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exam_paper_detail;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        wxInit();
        mTvTitle.setText("试卷详情");
        // Missing extras default to 0.
        examId = getIntent().getIntExtra("examId", 0);
        sourceType = getIntent().getIntExtra("sourceType", 0);
        Log.i("examId", examId + "");
        mRealTiPresenter = new RealTiPresenter(this);
        mRealTiPresenter.onCreate();
        // The presenter is created and given this activity as its view before any request is made
        // on it.
        mRealTiPresenter.attachView(this);
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRvTiType.setLayoutManager(manager);
        // The adapter starts empty and is filled by setNewInstance once the paper arrives.
        mTiTypeAdapter = new TiTypeAdapter(R.layout.item_ti_type);
        mRvTiType.setAdapter(mTiTypeAdapter);
        mRealTiPresenter.getExamPageData(examId);

        //获取机构广告
        mAdvertisePresenter = new AdvertisePresenter(this);
        mAdvertisePresenter.onCreate();
        mAdvertisePresenter.attachView(this);
        // The result comes back through getAdvertiseSuccess, which shows or hides the organization
        // bar.
        mAdvertisePresenter.getAdvertisePic(21);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //获取试卷记录
        mRealTiPresenter.getUserExamPaperRecord(examId);
        //获取背题集合

        String json = (String) SPUtils.get("indexJson", "");
        Gson gson = new Gson();
        // A missing or empty preference gives an empty list, so the loop below leaves
        // recitePosition unchanged. Otherwise the shared static list is replaced as a whole.
        if (TextUtils.isEmpty(json)) {
            ConstantInfo.mReciteIndex = new ArrayList<>();
        } else {
            ConstantInfo.mReciteIndex = gson.fromJson(json, new TypeToken<List<ReciteQuestionIndexEntity>>() {
            }.getType());

        }
        // The loop has no break, so if several entries share the id the last one wins. For
        // example, entries (5, index 3) and (5, index 7) with examPaperId 5 give recitePosition 7.
        // examPaperId is set only when the paper loads, so before that the comparison uses 0.
        for (int i = 0; i < ConstantInfo.mReciteIndex.size(); i++) {
            if (examPaperId == ConstantInfo.mReciteIndex.get(i).getQuestionId()) {
                recitePosition = ConstantInfo.mReciteIndex.get(i).getCurrentIndex();
            }
        }

    }

    @OnClick({R.id.iv_back, R.id.stv_do_exam_one, R.id.stv_look_answer_one, R.id.stv_recite_question,
            R.id.sll_download, R.id.stv_again_start, R.id.iv_share, R.id.sll_bottom})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.stv_do_exam_one:
                // isFastDoubleClick guards this launch. The shared static changeModelPosition is
                // reset to 0 before the exam screen opens.
                if (!CommonUtils.isFastDoubleClick()) {
                    ConstantInfo.changeModelPosition = 0;
                    // Uses the paper id, name and record index from the callbacks, with request
                    // code 100.
                    startActivityForResult(new Intent(this, DoExamDetailActivity.class).putExtra("sourceType", sourceType).putExtra("examPaperId", examPaperId).putExtra("examPaperName", examPaperName).putExtra("examIndex", indexExam), 100);
                }
                break;
            case R.id.stv_look_answer_one:
                if (!CommonUtils.isFastDoubleClick()) {
                    // Opens the answer search screen for the loaded paper. It is guarded against
                    // fast double clicks like the exam launch.
                    startActivity(new Intent(this, SearchLookAnswerActivity.class).putExtra("examPaperId", examPaperId).putExtra("examPaperName", examPaperName));
                }
                break;
            case R.id.stv_recite_question:
                // Recite mode sends examId, not examPaperId, under the examPaperId key, together
                // with type 2, isAnalysis true and the recite position found in onResume.
                startActivity(new Intent(this, DoExamDetailActivity.class).putExtra("sourceType", sourceType).putExtra("type", 2).putExtra("examPaperId", examId).putExtra("isAnalysis", true).putExtra("examIndex", recitePosition));

                break;
            case R.id.sll_download:
                // The button is hidden only when the URL is null, so an empty URL string still
                // shows it and reaches copyLink.
                if (mShiJuanPageEntity != null) {
                    PopDialogUtils.copyLink(this, mShiJuanPageEntity.getExamPaper().getUrl());
                }
                break;
            case R.id.stv_again_start:
                // This is the same launch as recite mode except that no examIndex extra is sent.
                startActivity(new Intent(this, DoExamDetailActivity.class).putExtra("sourceType", sourceType).putExtra("type", 2).putExtra("examPaperId", examId).putExtra("isAnalysis", true));
                break;
            case R.id.iv_share:
                popLayerShare();
                break;
            case R.id.sll_bottom:
                // organizationId comes from the last ad loaded and is 0 before any ad arrives.
                startActivity(new Intent(this, OrganizationDetailActivity.class).putExtra("id",organizationId));
                break;
            default:
                break;
        }
    }

    @Override
    public void showProgress() {
        // mCustomDialogOne is inherited from BaseActivity.
        mCustomDialogOne.show();
    }

    @Override
    public void hideProgress() {
        mCustomDialogOne.dismiss();
    }

    /**
     * 获取试卷详情成功
     */
    @Override
    public void getShiJuanPageDataSuccess(ShiJuanPageEntity shiJuanPageEntity) {
        mShiJuanPageEntity = shiJuanPageEntity;
        // Only a null URL hides the download button; any string shows it.
        if (mShiJuanPageEntity.getExamPaper().getUrl() == null) {
            sll_download.setVisibility(View.GONE);
        } else {
            sll_download.setVisibility(View.VISIBLE);
        }
        mTvExamContent.setText(shiJuanPageEntity.getExamPaper().getDescription());
        // For example, 50 questions and 100 points give 共50道题  总分100分.
        mTvTotalScore.setText("共" + shiJuanPageEntity.getExamPaper().getQuestionCount() + "道题  总分" + shiJuanPageEntity.getExamPaper().getTotalScore() + "分");
        mTvExamTitle.setText(shiJuanPageEntity.getExamPaper().getName());
        // setNewInstance replaces the adapter's list with this paper's question types.
        mTiTypeAdapter.setNewInstance(shiJuanPageEntity.getExamQuestionTypes());

        // These two fields feed the exam and answer launches and the recite lookup in onResume.
        examPaperId = shiJuanPageEntity.getExamPaper().getId();
        Log.i("examPaperId", examPaperId + "");
        examPaperName = shiJuanPageEntity.getExamPaper().getName();
    }

    @Override
    public void getExamPaperRecordPosition(int position) {
        // The value is only stored here and is read the next time the exam is started.
        indexExam = position;
    }


    /**
     * This method and every callback after it, up to getCommentDataSuccess, has an empty body.
     * Those presenter results leave this screen unchanged.
     */
    @Override
    public void commitExamPagerSuccess(CommitExamPaperEntity commitExamPaperEntity) {

    }

    @Override
    public void getExamPaperAnswerCardSuccess(AnswerCardEntity answerCardEntityList) {

    }

    @Override
    public void collectOrCancelTiSuccess(int questionId) {

    }

    @Override
    public void getRealTiDataSuccess(RealTiEntity result) {

    }

    @Override
    public void getComboDataSuccess(ComboEntity comboEntity) {

    }

    @Override
    public void getPayDiscountSuccess(List<PayDiscountEntity> payDiscountEntityList) {

    }

    @Override
    public void getAppParamSuccess(PayParamEntity payParamEntity) {

    }

    @Override
    public void confirmRealTiAnswerSuccess(RightOrWrongNumEntity result) {

    }

    @Override
    public void getQuestionNoteSuccess(QuestionNotesEntity questionNotesEntity) {


    }

    @Override
    public void buyVideoSuccess(View view) {

    }

    @Override
    public void promptBuyPointSuccess() {

    }


    @Override
    public void getYearListDataSuccess(List<YearTiEntity> yearEntityList) {

    }

    @Override
    public void getCorrectTypeSuccess(List<String> stringList) {

    }

    @Override
    public void clearOrRecordCardSuccess() {

    }

    @Override
    public void getChapterRecordDetailSuccess(ChapterDoRecordEntity result) {

    }

    @Override
    public void getExamPagerQuestionSuccess(List<ExamQuestionEntity> result) {

    }

    @Override
    public void getVideoTeachDataSuccess(List<VideoTeachEntity> result) {

    }

    @Override
    public void getExamPaperRankSuccess(ExamRankEntity examRankEntity) {

    }

    @Override
    public void getCommentDataSuccess(List<CommentEntity> comments) {

    }

    @Override
    public void getAdvertiseSuccess(AdvertiseEntity advertiseEntity) {
        // INVISIBLE keeps the bar's space in the layout, unlike the GONE used for the download
        // button.
        if (advertiseEntity==null){
            mSllBottom.setVisibility(View.INVISIBLE);
        }else {
            // Stored for the bar's click, which opens the organization detail screen with this id.
            organizationId=advertiseEntity.getOrganId();
            mSllBottom.setVisibility(View.VISIBLE);
            mTvOrganizationName.setText(advertiseEntity.getOrganMessage().getOrganName());
            // The same score feeds both the star bar and the text beside it, where it gets a 分
            // suffix.
            mSrbStar.setRating(advertiseEntity.getOrganMessage().getScore());
            mTvScore.setText(advertiseEntity.getOrganMessage().getScore()+"分");
            mTvOrganizationAddress.setText(advertiseEntity.getOrganMessage().getTrainAddress());
            mTvDistance.setText(advertiseEntity.getOrganMessage().getDistance());
            // The collect count is shown as the checkbox's text rather than its checked state.
            mCbLike.setText(advertiseEntity.getOrganMessage().getCollectNum()+"");
        }
    }

    /**
     * 试卷信息适配器
     */
    private class TiTypeAdapter extends BaseQuickAdapter<ShiJuanPageEntity.ExamQuestionTypesBean,
            BaseViewHolder> {

        /**
         * The row layout id is passed in from init.
         */
        public TiTypeAdapter(@LayoutRes int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder holder, ShiJuanPageEntity.ExamQuestionTypesBean item) {
            // For example, a title T with 10 questions and 20 points gives T共10小题 and 共20分.
            TextView tv_title = holder.getView(R.id.tv_title);
            TextView tv_score = holder.getView(R.id.tv_score);
            tv_title.setText(item.getTitle() + "共" + item.getQuestionCount() + "小题");
            tv_score.setText("共" + item.getTotalScore() + "分");
        }
    }

    //分享pop
    public void popLayerShare() {
        // Builds a new bottom dialog on each call and shows it at the end. Its buttons live in the
        // dialog's own layout, so their handlers are attached in onShow.
        mAnyLayerShare = AnyLayer.dialog(this)
                .contentView(R.layout.pop_main_share)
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
                        // These lookups go through the layer because the views belong to
                        // pop_main_share, not to the activity layout.
                        final LinearLayout sendFriendView = layer.getView(R.id.ll_send_friend);
                        final LinearLayout friendCircleView = layer.getView(R.id.ll_friend_circle);

                        sendFriendView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The link carries examId and ConstantInfo.userId. iwxapi is
                                // inherited, and init calls wxInit before anything else.
                                ThreePartShareUtils.shareWxMessage(ExamPaperDetailActivity.this, iwxapi, HtmlUtils.delHTMLTag("解题猫"), "", ConstantInfo.appShareLogo,
                                        "https://api.app.example/h5/pastExam.html?id=" + examId + "&spreadId=" + ConstantInfo.userId, 0);
                                // The dialog is closed right after the share call.
                                layer.dismiss();
                            }
                        });
                        friendCircleView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // This is the same call as the other button; only the final
                                // argument differs, 1 instead of 0.
                                ThreePartShareUtils.shareWxMessage(ExamPaperDetailActivity.this, iwxapi, HtmlUtils.delHTMLTag("解题猫"), "", ConstantInfo.appShareLogo,
                                        "https://api.app.example/h5/pastExam.html?id=" + examId + "&spreadId=" + ConstantInfo.userId, 1);
                                layer.dismiss();
                            }
                        });
                    }

                    @Override
                    public void onDismiss(Layer layer) {

                    }
                });
        // show is called once the listeners are set, so onShow can wire the buttons.
        mAnyLayerShare.show();
    }

}
