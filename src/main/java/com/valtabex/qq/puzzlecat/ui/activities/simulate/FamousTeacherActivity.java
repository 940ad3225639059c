/*
 * Shows a question bank summary for one exam paper, taken from the "examId" and "name" Intent
 * extras, and sends taps to the practice, wrong-question, notes, collection and share screens.
 * init attaches this activity as the view of two presenters and asks the scan presenter for the
 * page. The page callback fills the counters and stores the resume index, error count and share
 * URL in fields that later clicks read. Practice screens start with request code 113, and a result
 * of 114 reloads the page so the counters stay current. Most of the callbacks required by the two
 * view interfaces have empty bodies here.
 */
package com.valtabex.qq.puzzlecat.ui.activities.simulate;

import android.animation.Animator;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.shape.ShapeTextView;
import com.valtabex.qq.puzzlecat.R;
import com.valtabex.qq.puzzlecat.base.BaseActivity;
import com.valtabex.qq.puzzlecat.constants.ConstantInfo;
import com.valtabex.qq.puzzlecat.service.model.AnswerCardEntity;
import com.valtabex.qq.puzzlecat.service.model.ChapterDoRecordEntity;
import com.valtabex.qq.puzzlecat.service.model.ComboEntity;
import com.valtabex.qq.puzzlecat.service.model.CommentEntity;
import com.valtabex.qq.puzzlecat.service.model.CommitExamPaperEntity;
import com.valtabex.qq.puzzlecat.service.model.ExamQuestionEntity;
import com.valtabex.qq.puzzlecat.service.model.ExamRankEntity;
import com.valtabex.qq.puzzlecat.service.model.FirstSearchQuestionEntity;
import com.valtabex.qq.puzzlecat.service.model.MSMainPageEntity;
import com.valtabex.qq.puzzlecat.service.model.PayDiscountEntity;
import com.valtabex.qq.puzzlecat.service.model.PayParamEntity;
import com.valtabex.qq.puzzlecat.service.model.QuestionNotesEntity;
import com.valtabex.qq.puzzlecat.service.model.RealTiEntity;
import com.valtabex.qq.puzzlecat.service.model.RightOrWrongNumEntity;
import com.valtabex.qq.puzzlecat.service.model.ScanVideoEntity;
import com.valtabex.qq.puzzlecat.service.model.ShiJuanPageEntity;
import com.valtabex.qq.puzzlecat.service.model.VideoTeachEntity;
import com.valtabex.qq.puzzlecat.service.model.YearTiEntity;
import com.valtabex.qq.puzzlecat.service.presenter.RealTiPresenter;
import com.valtabex.qq.puzzlecat.service.presenter.ScanPresenter;
import com.valtabex.qq.puzzlecat.service.view.RealTiView;
import com.valtabex.qq.puzzlecat.service.view.ScanDataView;
import com.valtabex.qq.puzzlecat.ui.activities.mine.MyNotesActivity;
import com.valtabex.qq.puzzlecat.ui.activities.practice.ChapterPracticePagerActivity;
import com.valtabex.qq.puzzlecat.utils.CommonUtils;
import com.valtabex.qq.puzzlecat.utils.KeyboardUtils;
import com.valtabex.qq.puzzlecat.utils.ToastUtil;

import java.util.List;

import per.goweii.anylayer.AnimatorHelper;
import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;

public class FamousTeacherActivity extends BaseActivity implements ScanDataView, RealTiView {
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
    TextView mTvWrongQuestions;
    @BindView(R.id.ll_bzct)
    LinearLayout mLlBzct;
    @BindView(R.id.ll_wdbj)
    LinearLayout mLlWdbj;
    @BindView(R.id.ll_wdsc)
    LinearLayout mLlWdsc;
    @BindView(R.id.ll_xzwj)
    LinearLayout mLlXzwj;
    @BindView(R.id.stv_continue_practice)
    ShapeTextView stv_continue_practice;
    @BindView(R.id.stv_again_practice)
    ShapeTextView stv_again_practice;
    @BindView(R.id.stv_start_practice)
    ShapeTextView stv_start_practice;

    /**
     * Read once in init, with 0 when the extra is absent, and passed to every presenter request
     * and practice screen this activity opens.
     */
    private int examId;
    private String name;
    private ScanPresenter mScanPresenter;
    private RealTiPresenter mRealTiPresenter;
    /**
     * Question index from the last page load, passed as "index" by the continue and start buttons;
     * it stays 0 until a page load succeeds.
     */
    private int currentPosition;
    /**
     * Holds the dialog last built by popPromptShare; each tap on the download row builds a new one
     * and overwrites this reference.
     */
    private Layer mPromptShare;
    /**
     * Null until the page load succeeds, so a share dialog opened earlier shows no link text.
     */
    private String downLoadUrl;
    /**
     * Error count from the last page load; gates the wrong-question button, so before the first
     * load that button only shows the no-wrong-questions toast.
     */
    private int incorrectCount;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_famous_teacher;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        examId = getIntent().getIntExtra("examId", 0);
        name = getIntent().getStringExtra("name");
        mTvTitle.setText(name);
        // Each presenter is created, started and given this view before any request is made, so
        // the page callback has a view to reach.
        mScanPresenter = new ScanPresenter(this);
        mScanPresenter.onCreate();
        mScanPresenter.attachView(this);
        mScanPresenter.getFamousTeacherPage(examId);
        // Makes no request at start; it is used only when the collection row is tapped.
        mRealTiPresenter = new RealTiPresenter(this);
        mRealTiPresenter.onCreate();
        mRealTiPresenter.attachView(this);
    }

    /**
     * One handler for every bound view; the switch on the view id picks the action.
     */
    @OnClick({R.id.iv_back, R.id.ll_bzct, R.id.ll_wdbj, R.id.ll_wdsc, R.id.ll_xzwj, R.id.stv_again_practice, R.id.stv_continue_practice, R.id.stv_start_practice})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_bzct:
                // Drops a tap that follows the previous one too closely, so a double tap does not
                // open two practice screens.
                if (!CommonUtils.isFastDoubleClick()) {
                    if (incorrectCount>0){
                        // These shared static counters are reset before every launch of the
                        // practice pager from this screen, on all three launch paths.
                        ConstantInfo.countOnCreate = 0;
                        ConstantInfo.changeModelPosition = 0;
                        // Request code 113 lets onActivityResult recognise the pager's return and
                        // reload the counters.
                        startActivityForResult(new Intent(this, ChapterPracticePagerActivity.class)
                                .putExtra("chapterName", "名师题库")
                                .putExtra("examPaperId", examId)
                                .putExtra("sourceType", 1)
                                .putExtra("localOrLineWrong", 3)
                                .putExtra("isObject", true), 113);
                    }else {
                        ToastUtil.showToast("您本章暂无错题喔~");
                    }

                }
                break;
            case R.id.ll_wdbj:
                // Started without a request code, so returning from notes does not reload the
                // counters.
                startActivity(new Intent(this, MyNotesActivity.class).putExtra("mockId", 0).putExtra("objectId", examId).putExtra("source", 7));
                break;
            case R.id.ll_wdsc:
                // The result comes back asynchronously in getExamPagerQuestionSuccess, which
                // decides whether to open the pager.
                mRealTiPresenter.getMyCollectQuestionData(0, 7, String.valueOf(examId));
                break;
            case R.id.ll_xzwj:
                popPromptShare();
                break;
            // Continue and start share one path and both resume at currentPosition with "continue"
            // set; the page callback shows only one of these two buttons at a time.
            case R.id.stv_continue_practice:
            case R.id.stv_start_practice:
                if (!CommonUtils.isFastDoubleClick()) {
                    ConstantInfo.countOnCreate = 0;
                    ConstantInfo.changeModelPosition = 0;
                    startActivityForResult(new Intent(this, ChapterPracticePagerActivity.class)
                            .putExtra("chapterName", "名师题库")
                            .putExtra("examPaperId", examId)
                            .putExtra("index", currentPosition)
                            .putExtra("continue", true)
                            .putExtra("sourceType", 7), 113);
                }
                break;
            case R.id.stv_again_practice:
                if (!CommonUtils.isFastDoubleClick()) {
                    // Does not open the pager directly. It asks the presenter to save a new record
                    // status, and clearPositionSuccess opens the pager once that succeeds.
                    mScanPresenter.saveExamRecordStatus(examId, 0, 0, 7);
                }
                break;
        }
    }

    /**
     * Builds and shows a centred dialog that slides in and out from the bottom and closes on a tap
     * outside it or on the back key.
     */
    public void popPromptShare() {
        mPromptShare = AnyLayer.dialog(this)
                .contentView(R.layout.pop_copy_success_one)
                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.CENTER)
                .cancelableOnTouchOutside(true)
                .cancelableOnClickKeyBack(true)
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
                        // The views are looked up in onShow, after the dialog's content exists,
                        // and the link is read from downLoadUrl as it stands when the dialog
                        // appears.
                        TextView tvKnow = layer.getView(R.id.tv_know);
                        TextView tv_copy_link = layer.getView(R.id.tv_copy_link);
                        tv_copy_link.setText(downLoadUrl);
                        tvKnow.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Copies the text the dialog is showing rather than re-reading the
                                // field, then closes the dialog.
                                KeyboardUtils.copyText(tv_copy_link.getText().toString(), FamousTeacherActivity.this);
                                layer.dismiss();
                            }
                        });
                    }

                    @Override
                    public void onDismiss(Layer layer) {

                    }
                }).show();
    }

    @Override
    public void showProgress() {
        // The progress dialog comes from BaseActivity; the presenters call these two methods
        // around their requests.
        mCustomDialogOne.show();
    }

    @Override
    public void hideProgress() {
        mCustomDialogOne.dismiss();
    }

    @Override
    public void getFamousTeacherPageSuccess(MSMainPageEntity msMainPageEntity) {
        // Example: answerNum 0 shows only the start button, while answerNum 5 hides it and shows
        // continue and practise-again.
        loadImage(msMainPageEntity.getHeadImage(), mIfvHead);
        mTvName.setText(msMainPageEntity.getUserName());
        mTvAllQuestions.setText("" + msMainPageEntity.getAllNum());
        mTvDoneQuestions.setText("" + msMainPageEntity.getAnswerNum());
        mTvWrongQuestions.setText("" + msMainPageEntity.getErrorNum());
        // These three fields are the state that later clicks and the share dialog depend on.
        currentPosition = msMainPageEntity.getIndex();
        downLoadUrl = msMainPageEntity.getUrl();
        incorrectCount=msMainPageEntity.getErrorNum();
        if (msMainPageEntity.getAnswerNum() == 0) {
            stv_continue_practice.setVisibility(View.GONE);
            stv_again_practice.setVisibility(View.GONE);
            stv_start_practice.setVisibility(View.VISIBLE);
        } else {
            stv_continue_practice.setVisibility(View.VISIBLE);
            stv_again_practice.setVisibility(View.VISIBLE);
            stv_start_practice.setVisibility(View.GONE);
        }
    }

    /**
     * Empty callbacks in this class belong to the implemented view interfaces, and this screen
     * does not react to them.
     */
    @Override
    public void scanGetSingleVideoSuccess(ScanVideoEntity scanVideoEntity) {

    }

    @Override
    public void checkExamVipSuccess(int examId, Boolean canLook) {

    }

    @Override
    public void clearPositionSuccess() {
        ConstantInfo.countOnCreate = 0;
        ConstantInfo.changeModelPosition = 0;
        // Unlike the continue path, this launch sends no "index" or "continue" extra.
        startActivityForResult(new Intent(this, ChapterPracticePagerActivity.class)
                .putExtra("chapterName", "名师题库")
                .putExtra("examPaperId", examId)
                .putExtra("sourceType", 7), 113);
    }

    @Override
    public void getScanQuestionData(FirstSearchQuestionEntity.ListBean listBean) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a 114 result from a 113 launch reloads the page; any other result, such as the
        // pager finishing without setting one, leaves the counters as they were.
        if (requestCode == 113 && resultCode == 114) {
            mScanPresenter.getFamousTeacherPage(examId);
        }
    }

    @Override
    public void getRealTiDataSuccess(RealTiEntity realTiEntity) {

    }

    @Override
    public void getExamPagerQuestionSuccess(List<ExamQuestionEntity> examQuestionEntityList) {
        // An empty collection only shows a toast. Otherwise the pager is opened with the exam id
        // as a string and sourceType 14, and the fetched list itself is not passed along.
        if (examQuestionEntityList.size() == 0) {
            ToastUtil.showToast("本章没有收藏的题目！");
        } else {
            startActivity(new Intent(this, ChapterPracticePagerActivity.class).putExtra("objectId", String.valueOf(examId)).putExtra("mockId", 0).putExtra("source", 7).putExtra("sourceType", 14));
        }
    }

    @Override
    public void getShiJuanPageDataSuccess(ShiJuanPageEntity shiJuanPageEntity) {

    }

    @Override
    public void getComboDataSuccess(ComboEntity comboEntity) {

    }

    @Override
    public void buyVideoSuccess(View view) {

    }

    @Override
    public void getPayDiscountSuccess(List<PayDiscountEntity> payDiscountEntityList) {

    }

    @Override
    public void getExamPaperAnswerCardSuccess(AnswerCardEntity answerCardEntity) {

    }

    @Override
    public void commitExamPagerSuccess(CommitExamPaperEntity examPaperEntity) {

    }

    @Override
    public void getExamPaperRankSuccess(ExamRankEntity examRankEntity) {

    }

    @Override
    public void getCorrectTypeSuccess(List<String> examQuestionEntityList) {

    }

    @Override
    public void confirmRealTiAnswerSuccess(RightOrWrongNumEntity rightOrWrongNumEntity) {

    }

    @Override
    public void getExamPaperRecordPosition(int position) {

    }

    @Override
    public void getYearListDataSuccess(List<YearTiEntity> yearTiEntityList) {

    }

    @Override
    public void getQuestionNoteSuccess(QuestionNotesEntity questionNotesEntity) {

    }

    @Override
    public void getChapterRecordDetailSuccess(ChapterDoRecordEntity chapterDoRecordEntity) {

    }

    @Override
    public void getVideoTeachDataSuccess(List<VideoTeachEntity> videoTeachEntityList) {

    }

    @Override
    public void clearOrRecordCardSuccess() {

    }

    @Override
    public void promptBuyPointSuccess() {

    }

    @Override
    public void getAppParamSuccess(PayParamEntity payParamEntity) {

    }

    @Override
    public void collectOrCancelTiSuccess(int status) {

    }

    @Override
    public void getCommentDataSuccess(List<CommentEntity> commentEntityList) {

    }
}
