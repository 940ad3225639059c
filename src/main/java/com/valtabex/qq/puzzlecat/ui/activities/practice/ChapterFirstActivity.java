/*
 * Shows a chapter's practice summary for one category id and opens the practice screens from it.
 * init reads the id and name from the intent, then asks RealTiPresenter for the chapter record and
 * LoginPresenter for one advertisement. Both presenters answer through the RealTiView and
 * LoginView callbacks, and only a few of those callbacks do anything here.
 * getChapterRecordDetailSuccess caches the question index and wrong count that the click handler
 * reads later, so "continue" and the wrong-questions entry depend on that callback having run.
 * Each launch of ChapterPracticePagerActivity first resets two static counters in ConstantInfo,
 * and a return with request 113 and result 114 reloads the record.
 */
package com.valtabex.qq.puzzlecat.ui.activities.practice;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.utils.widget.ImageFilterView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.shape.ShapeTextView;
import com.valtabex.qq.puzzlecat.R;
import com.valtabex.qq.puzzlecat.base.BaseActivity;
import com.valtabex.qq.puzzlecat.constants.ConstantInfo;
import com.valtabex.qq.puzzlecat.constants.MyApplication;
import com.valtabex.qq.puzzlecat.service.model.AdvertiseEntity;
import com.valtabex.qq.puzzlecat.service.model.AnswerCardEntity;
import com.valtabex.qq.puzzlecat.service.model.AppConfigInfoEntity;
import com.valtabex.qq.puzzlecat.service.model.ChapterDoRecordEntity;
import com.valtabex.qq.puzzlecat.service.model.ComboEntity;
import com.valtabex.qq.puzzlecat.service.model.CommentEntity;
import com.valtabex.qq.puzzlecat.service.model.CommitExamPaperEntity;
import com.valtabex.qq.puzzlecat.service.model.ExamQuestionEntity;
import com.valtabex.qq.puzzlecat.service.model.ExamRankEntity;
import com.valtabex.qq.puzzlecat.service.model.LoginEntity;
import com.valtabex.qq.puzzlecat.service.model.PayDiscountEntity;
import com.valtabex.qq.puzzlecat.service.model.PayParamEntity;
import com.valtabex.qq.puzzlecat.service.model.QuestionNotesEntity;
import com.valtabex.qq.puzzlecat.service.model.RealTiEntity;
import com.valtabex.qq.puzzlecat.service.model.RegisterEntity;
import com.valtabex.qq.puzzlecat.service.model.RightOrWrongNumEntity;
import com.valtabex.qq.puzzlecat.service.model.ShiJuanPageEntity;
import com.valtabex.qq.puzzlecat.service.model.ThreeLoginEntity;
import com.valtabex.qq.puzzlecat.service.model.VideoTeachEntity;
import com.valtabex.qq.puzzlecat.service.model.YearTiEntity;
import com.valtabex.qq.puzzlecat.service.presenter.LoginPresenter;
import com.valtabex.qq.puzzlecat.service.presenter.RealTiPresenter;
import com.valtabex.qq.puzzlecat.service.view.LoginView;
import com.valtabex.qq.puzzlecat.service.view.RealTiView;
import com.valtabex.qq.puzzlecat.ui.activities.mine.MyNotesActivity;
import com.valtabex.qq.puzzlecat.ui.activities.notice.NoticeDetailActivity;
import com.valtabex.qq.puzzlecat.ui.activities.shop.GoodsDetailActivity;
import com.valtabex.qq.puzzlecat.utils.CommonRichTextActivity;
import com.valtabex.qq.puzzlecat.utils.CommonUtils;
import com.valtabex.qq.puzzlecat.utils.ToastUtil;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;

/**
 * 章节练习首页
 */
public class ChapterFirstActivity extends BaseActivity implements RealTiView, LoginView {
    /**
     * These views are assigned by ChapterFirstActivity_ViewBinding from the matching ids and set
     * back to null by its unbind, so they are only usable while the binding is live.
     */
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.ifv_head)
    ImageFilterView mIfvHead;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_all_questions)
    TextView mTvAllQuestions;
    @BindView(R.id.tv_done_questions)
    TextView mTvDoneQuestions;
    @BindView(R.id.tv_wrong_questions)
    TextView tv_wrong_questions;
    @BindView(R.id.iv_advertise)
    ImageView mIvAdvertise;
    @BindView(R.id.cv_advertise)
    CardView mCvAdvertise;
    @BindView(R.id.cb_only_look_kg)
    CheckBox cb_only_look_kg;
    @BindView(R.id.stv_start_practice)
    ShapeTextView stv_start_practice;
    @BindView(R.id.stv_continue_practice)
    ShapeTextView stv_continue_practice;
    @BindView(R.id.stv_again_practice)
    ShapeTextView stv_again_practice;

    /**
     * Both presenters are created in init and attached with this activity as their view, so their
     * results come back through the callback methods below.
     */
    private RealTiPresenter mRealTiPresenter;
    private LoginPresenter mLoginPresenter;
    /**
     * Holds the last value given to getAdvertiseSuccess. It stays null until that callback runs,
     * or when it delivers null, and the advertisement click does nothing in either case.
     */
    private AdvertiseEntity mAdvertiseEntity;
    /**
     * Falls back to 0 when the intent has no "id" extra. The same value is sent as the chapter id,
     * examPaperId and objectId.
     */
    private int id;//分类id
    private String name;//分类名称
    /**
     * Taken from the last loaded record. It stays 0 until getChapterRecordDetailSuccess runs, so
     * continuing before then passes index 0.
     */
    private int currentPosition;//当前做到第几个
    /**
     * Gates the wrong-questions entry. It stays 0 until a record loads, so the "no wrong
     * questions" toast shows before then.
     */
    private int incorrectCount;//错误题数

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chapter_first;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        id = getIntent().getIntExtra("id", 0);
        name = getIntent().getStringExtra("name");
        mTvTitle.setText(name);

        mRealTiPresenter = new RealTiPresenter(this);
        mRealTiPresenter.onCreate();
        mRealTiPresenter.attachView(this);
        // The first load uses the checkbox's initial state as the objective-only filter.
        mRealTiPresenter.getChapterRecord(id, cb_only_look_kg.isChecked());

        mLoginPresenter = new LoginPresenter(this);
        mLoginPresenter.onCreate();
        mLoginPresenter.attachView(this);
        // The result arrives in getAdvertiseSuccess, which shows or hides the advertisement card.
        mLoginPresenter.getAdvertisePicOne(10);
    }

    @OnClick({R.id.iv_back, R.id.stv_start_practice, R.id.stv_continue_practice, R.id.stv_again_practice, R.id.ll_sjlx, R.id.iv_advertise,
            R.id.iv_delete_advertise, R.id.cb_only_look_kg, R.id.ll_wdbj, R.id.ll_wdsc, R.id.rl_chapter_wrongs})
    public void onViewClicked(View view) {
        // Clicks arrive here from the listeners set up in ChapterFirstActivity_ViewBinding, and
        // the case is chosen by the view's id.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Toggling the filter reloads the record, so the counts and the visible buttons match
            // the new filter.
            case R.id.cb_only_look_kg:
                mRealTiPresenter.getChapterRecord(id, cb_only_look_kg.isChecked());
                break;
            // Start and restart both go through the presenter with the same arguments. The
            // practice screen is opened later by clearOrRecordCardSuccess, not in this case.
            case R.id.stv_start_practice:
            case R.id.stv_again_practice:
                // The fast-double-click check ignores a tap that follows another too closely. It
                // adds to the debouncing already done by the click listener.
                if (!CommonUtils.isFastDoubleClick())
                    mRealTiPresenter.recordChapterPracticeOrAgain(id, 0);
                break;
            case R.id.stv_continue_practice:
                if (!CommonUtils.isFastDoubleClick()) {
                    // These static counters are reset before every launch of the practice pager.
                    // The same pair of assignments is repeated on each path that opens it.
                    ConstantInfo.countOnCreate = 0;
                    ConstantInfo.changeModelPosition = 0;
                    // Continues from currentPosition with "continue" set to true and the current
                    // objective-only filter. Request code 113 lets onActivityResult refresh the
                    // record when the pager returns with 114.
                    startActivityForResult(new Intent(this, ChapterPracticePagerActivity.class)
                            .putExtra("chapterName", name)
                            .putExtra("examPaperId", id)
                            .putExtra("index", currentPosition)
                            .putExtra("continue", true)
                            .putExtra("sourceType", 1)
                            .putExtra("isObject", cb_only_look_kg.isChecked()), 113);
                }
                break;
            case R.id.rl_chapter_wrongs: {
                if (!CommonUtils.isFastDoubleClick()) {
                    if (incorrectCount > 0) {
                        ConstantInfo.countOnCreate = 0;
                        ConstantInfo.changeModelPosition = 0;
                        // Opens the pager with "localOrLineWrong" set to 1 and no index or
                        // continue extras. This branch is reached only when the last record
                        // reported at least one wrong question.
                        startActivityForResult(new Intent(this, ChapterPracticePagerActivity.class)
                                .putExtra("chapterName", name)
                                .putExtra("examPaperId", id)
                                .putExtra("sourceType", 1)
                                .putExtra("localOrLineWrong", 1)
                                .putExtra("isObject", cb_only_look_kg.isChecked()), 113);
                    } else {
                        ToastUtil.showToast("您本章暂无错题喔~");
                    }
                }
                break;
            }
            case R.id.ll_sjlx:
                if (!CommonUtils.isFastDoubleClick()) {
                    ConstantInfo.countOnCreate = 0;
                    ConstantInfo.changeModelPosition = 0;
                    // Passes sourceType 16, starts at index 0 with continue set to false, and
                    // sends no "isObject" extra.
                    startActivityForResult(new Intent(this, ChapterPracticePagerActivity.class)
                            .putExtra("chapterName", name)
                            .putExtra("examPaperId", id)
                            .putExtra("index", 0)
                            .putExtra("continue", false)
                            .putExtra("sourceType", 16), 113);
                }
                break;
            case R.id.ll_wdsc:
                //收藏
                mRealTiPresenter.getMyCollectQuestionData(0, 1, String.valueOf(id));
                break;
            case R.id.ll_wdbj:
                //笔记
                startActivity(new Intent(this, MyNotesActivity.class)
                        .putExtra("mockId", 0)
                        .putExtra("objectId", id)
                        .putExtra("source", 1));
                break;
            case R.id.iv_advertise:
                // Both the entity and its content must be non-null. A linkTo value other than 1,
                // 4, 6, 7 or 8 does nothing.
                if (mAdvertiseEntity != null && mAdvertiseEntity.getContent() != null) {
                    if (mAdvertiseEntity.getLinkTo() == 1) {
                        // linkTo 1 and 4 open the same rich-text screen with the advertisement's
                        // title and content. They differ only in the "type" extra, which is 3 here
                        // and 2 for linkTo 4.
                        startActivityForResult(new Intent(this, CommonRichTextActivity.class)
                                .putExtra("type", 3)
                                .putExtra("title", mAdvertiseEntity.getTitle())
                                .putExtra("rich", mAdvertiseEntity.getContent()), 100);
                    } else if (mAdvertiseEntity.getLinkTo() == 4) {
                        startActivityForResult(new Intent(this, CommonRichTextActivity.class)
                                .putExtra("type", 2)
                                .putExtra("title", mAdvertiseEntity.getTitle())
                                .putExtra("rich", mAdvertiseEntity.getContent()), 100);
                    } else if (mAdvertiseEntity.getLinkTo() == 6) {//小程序
                        // Creates the SDK API with ConstantInfo.APP_ID and sends a mini-program
                        // launch request. The content is used as the userName and the URL as the
                        // page path.
                        IWXAPI api = WXAPIFactory.createWXAPI(MyApplication.getContext(), ConstantInfo.APP_ID);
                        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                        req.userName = mAdvertiseEntity.getContent(); // userName为小程序原始id
                        req.path = mAdvertiseEntity.getUrl();//拉起小程序页面的路径
                        req.miniprogramType = 0;//可选打开 开发版，体验版和正式版
                        api.sendReq(req);
                    } else if (mAdvertiseEntity.getLinkTo() == 7) {//商品
                        // For linkTo 7 and 8 the content must hold a decimal integer, because
                        // Integer.parseInt throws NumberFormatException otherwise.
                        startActivity(new Intent(this, GoodsDetailActivity.class).putExtra("id", Integer.parseInt(mAdvertiseEntity.getContent())));
                    } else if (mAdvertiseEntity.getLinkTo() == 8) {//公告
                        startActivity(new Intent(this, NoticeDetailActivity.class).putExtra("noticeId", Integer.parseInt(mAdvertiseEntity.getContent())));
                    }
                }
                break;
        }
    }

    /**
     * RealTiView callbacks that this screen does not use are left empty.
     */
    @Override
    public void getRealTiDataSuccess(RealTiEntity realTiEntity) {

    }

    @Override
    public void getChapterRecordDetailSuccess(ChapterDoRecordEntity entity) {
        mTvName.setText(entity.getUserName());
        // The avatar loads only when the icon string is non-null and non-empty, so the previous
        // image stays when no icon is given.
        if (entity.getUserIcon() != null && !TextUtils.isEmpty(entity.getUserIcon()))
            loadImage(entity.getUserIcon(), mIfvHead);

        incorrectCount = entity.getIncorrectCount();
        currentPosition = entity.getQuestionIndex();
        mTvDoneQuestions.setText(entity.getAnswerCount() + "");
        // The total is unanswered plus answered. For example, 12 answered and 30 unanswered shows
        // 42.
        mTvAllQuestions.setText((entity.getNoAnswerCount() + entity.getAnswerCount()) + "");
        tv_wrong_questions.setText(entity.getIncorrectCount() + "");
        // Any answered question swaps the start button for continue and restart. Zero answered
        // shows only start.
        if (entity.getAnswerCount() > 0) {
            stv_continue_practice.setVisibility(View.VISIBLE);
            stv_again_practice.setVisibility(View.VISIBLE);
            stv_start_practice.setVisibility(View.GONE);
        } else {
            stv_continue_practice.setVisibility(View.GONE);
            stv_again_practice.setVisibility(View.GONE);
            stv_start_practice.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void clearOrRecordCardSuccess() {
        ConstantInfo.countOnCreate = 0;
        ConstantInfo.changeModelPosition = 0;
        startActivityForResult(new Intent(this, ChapterPracticePagerActivity.class)
                .putExtra("chapterName", name)
                .putExtra("examPaperId", id)
                .putExtra("sourceType", 1)
                .putExtra("isObject", cb_only_look_kg.isChecked()), 113);
    }

    @Override
    public void confirmRealTiAnswerSuccess(RightOrWrongNumEntity rightOrWrongNumEntity) {

    }

    @Override
    public void getExamPaperAnswerCardSuccess(AnswerCardEntity entity) {

    }

    @Override
    public void getExamPaperRankSuccess(ExamRankEntity entity) {

    }

    @Override
    public void commitExamPagerSuccess(CommitExamPaperEntity entity) {

    }

    @Override
    public void getExamPagerQuestionSuccess(List<ExamQuestionEntity> data) {
        // The fetched list is only checked for emptiness. The pager gets just the ids, with id
        // sent as a String "objectId" and sourceType 14.
        if (data.size() == 0) {
            ToastUtil.showToast("本章没有收藏的题目！");
        } else {
            startActivity(new Intent(this, ChapterPracticePagerActivity.class)
                    .putExtra("objectId", String.valueOf(id))
                    .putExtra("mockId", 0)
                    .putExtra("source", 1)
                    .putExtra("sourceType", 14));
        }
    }

    @Override
    public void collectOrCancelTiSuccess(int state) {

    }

    @Override
    public void getShiJuanPageDataSuccess(ShiJuanPageEntity entity) {

    }

    @Override
    public void getQuestionNoteSuccess(QuestionNotesEntity notesEntity) {

    }

    @Override
    public void getVideoTeachDataSuccess(List<VideoTeachEntity> videoTeachEntity) {

    }

    @Override
    public void buyVideoSuccess(View v) {

    }

    @Override
    public void getExamPaperRecordPosition(int position) {

    }

    @Override
    public void getCommentDataSuccess(List<CommentEntity> commentEntity) {

    }

    @Override
    public void getCorrectTypeSuccess(List<String> strings) {

    }

    @Override
    public void getComboDataSuccess(ComboEntity comboEntity) {

    }

    @Override
    public void showProgress() {
        // mCustomDialogOne comes from BaseActivity. Both presenters can call showProgress and
        // hideProgress, since this activity is attached to each of them.
        mCustomDialogOne.show();
    }

    @Override
    public void hideProgress() {
        mCustomDialogOne.dismiss();
    }

    @Override
    public void getAdvertiseSuccess(AdvertiseEntity entity) {
        mAdvertiseEntity = entity;
        // A non-null entity shows the card even when its image is missing or empty; the picture
        // just isn't loaded then. A null entity hides the card.
        if (mAdvertiseEntity != null) {
            mCvAdvertise.setVisibility(View.VISIBLE);
            if (mAdvertiseEntity.getImage() != null && !TextUtils.isEmpty(mAdvertiseEntity.getImage()))
                loadImage(mAdvertiseEntity.getImage(), mIvAdvertise);
        } else {
            mCvAdvertise.setVisibility(View.GONE);
        }
    }

    /**
     * LoginView callbacks other than getAdvertiseSuccess are left empty here.
     */
    @Override
    public void passwordJudge(String isCunZai) {

    }

    @Override
    public void getAppParamSuccess(PayParamEntity entity) {

    }

    @Override
    public void checkVerificationCode() {

    }

    @Override
    public void registerSuccess(RegisterEntity entity) {

    }

    @Override
    public void threeLoginAppSuccess(ThreeLoginEntity entity) {

    }

    @Override
    public void getVerificationCodeSuccess(String code) {

    }

    @Override
    public void loginAppSuccess(LoginEntity entity) {

    }

    @Override
    public void loginAppFailed(String message, LoginEntity entity) {

    }

    @Override
    public void forgetPassSuccess() {

    }

    @Override
    public void getAppConfig(AppConfigInfoEntity entity) {

    }

    @Override
    public void getPayDiscountSuccess(List<PayDiscountEntity> entity) {

    }

    @Override
    public void promptBuyPointSuccess() {

    }

    @Override
    public void getYearListDataSuccess(List<YearTiEntity> list) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the 113 request code used for the pager launches, returning with result 114,
        // triggers a reload. The reload uses the current filter, so counts and buttons reflect the
        // finished practice.
        if (requestCode == 113 && resultCode == 114) {
            mRealTiPresenter.getChapterRecord(id, cb_only_look_kg.isChecked());
        }
    }
}
