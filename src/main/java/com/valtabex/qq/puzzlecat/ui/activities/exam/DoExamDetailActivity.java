/*
 * Loads a paper's questions, makes one ViewPager page for each, and keeps currentPosition, the
 * "n/total" label and the shared ConstantInfo layout list in step with them. init reads the extras
 * and starts one of two presenter loads; the pages are built in getExamPagerQuestionSuccess. The
 * page changes through swipes, the answer card's result and NEXT_QUESTION events from the
 * EventBus. That subscription is opened by registerEvent in init and closed by unRegisterEvent in
 * onDestroy. Submitting goes through a confirmation dialog to commitExamPaper, and
 * commitExamPagerSuccess ends the screen with RESULT_OK.
 */
package com.valtabex.qq.puzzlecat.ui.activities.exam;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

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
import com.valtabex.qq.puzzlecat.utils.EventMessage;
import com.valtabex.qq.puzzlecat.utils.ToastUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * Works through an exam paper ("examPaperId", of a mock contest when "mockId" is set), one
 * SingleTrueTiFragment page per question, starting at "examIndex". With "isAnalysis" the paper is
 * shown with its answers and analysis; otherwise the user answers, can open the answer card and
 * submits the paper through RealTiPresenter.commitExamPaper. Leaving an unfinished paper saves the
 * page reached, which the paper's detail screen offers to continue from.
 */
public class DoExamDetailActivity extends BaseActivity implements RealTiView {

    /**
     * Request code for AnswerSheetActivity, matched in onActivityResult.
     */
    private static final int REQUEST_ANSWER_SHEET = 100;

    private RealTiPresenter mRealTiPresenter;
    private ViewPager mVpExamDetail;
    private TextView mTvQuestionNum;
    /**
     * Empty until the questions load. The answer-card tap, the event handler and onBackPressed
     * check it, so they do nothing or plainly close before then.
     */
    private final List<Fragment> mFragments = new ArrayList<>();
    private int examPaperId;
    private int sourceType;
    private int mockId;
    private boolean isAnalysis;
    /**
     * 0-based index of the page on screen. It starts from "examIndex", follows every page
     * selection, and is sent to the answer card and saved on back.
     */
    private int currentPosition;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_do_exam_detail;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        examPaperId = getIntent().getIntExtra("examPaperId", 0);
        sourceType = getIntent().getIntExtra("sourceType", 0);
        mockId = getIntent().getIntExtra("mockId", 0);
        isAnalysis = getIntent().getBooleanExtra("isAnalysis", false);
        currentPosition = getIntent().getIntExtra("examIndex", 0);
        mVpExamDetail = findViewById(R.id.vp_exam_detail);
        mTvQuestionNum = findViewById(R.id.tv_question_num);
        View tvCommit = findViewById(R.id.tv_commit);
        // In analysis mode the commit button is hidden, and onMessageEvent also checks isAnalysis,
        // so such a paper can never be submitted.
        tvCommit.setVisibility(isAnalysis ? View.GONE : View.VISIBLE);
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.iv_back:
                        onBackPressed();
                        break;
                    case R.id.tv_question_num:
                        // The answer card opens only once pages exist. It answers with
                        // RESULT_POSITION, which onActivityResult handles.
                        if (!mFragments.isEmpty()) {
                            startActivityForResult(new Intent(DoExamDetailActivity.this, AnswerSheetActivity.class)
                                    .putExtra("sourceType", sourceType)
                                    .putExtra("examPaperName", getIntent().getStringExtra("examPaperName"))
                                    .putExtra("examId", examPaperId)
                                    .putExtra("currentPosition", currentPosition), REQUEST_ANSWER_SHEET);
                        }
                        break;
                    case R.id.tv_commit:
                        confirmCommit();
                        break;
                    default:
                        break;
                }
            }
        };
        findViewById(R.id.iv_back).setOnClickListener(clickListener);
        mTvQuestionNum.setOnClickListener(clickListener);
        tvCommit.setOnClickListener(clickListener);
        // Subscribes this screen to the EventBus so onMessageEvent receives events; paired with
        // unRegisterEvent in onDestroy.
        registerEvent();
        mRealTiPresenter = new RealTiPresenter(this);
        mRealTiPresenter.onCreate();
        mRealTiPresenter.attachView(this);
        // Analysis mode loads the questions with their analysis; otherwise the questions to answer
        // are loaded, along with mockId.
        if (isAnalysis) {
            mRealTiPresenter.getAllExamPaperQuestionAnalysis(examPaperId);
        } else {
            mRealTiPresenter.getExamPagerQuestions(examPaperId, mockId);
        }
    }

    @Override
    public void getExamPagerQuestionSuccess(List<ExamQuestionEntity> data) {
        // A paper with no questions shows a toast and closes before any page is built.
        if (data.isEmpty()) {
            ToastUtil.showToast("该试卷暂无题目！");
            finish();
            return;
        }
        // Both lists are cleared first, so a repeated reply rebuilds the pages instead of adding
        // duplicates.
        mFragments.clear();
        // The question pages read how each question is laid out from this shared list.
        ConstantInfo.normalOrNotQuestionEntitiesList.clear();
        // Defaults to false and is passed unchanged to every page.
        boolean isNoAnswer = getIntent().getBooleanExtra("isNoAnswer", false);
        for (int i = 0; i < data.size(); i++) {
            mFragments.add(SingleTrueTiFragment.newInstance(i, data.get(i), examPaperId, sourceType, isAnalysis, mockId, isNoAnswer));
            NormalOrNotQuestionEntity normalOrNotQuestionEntity = new NormalOrNotQuestionEntity();
            normalOrNotQuestionEntity.setParentId(data.get(i).getParentId());
            normalOrNotQuestionEntity.setQuestionId(data.get(i).getId());
            // A question is marked as shown exactly when its parentId is non-zero.
            normalOrNotQuestionEntity.setShow(data.get(i).getParentId() != 0);
            ConstantInfo.normalOrNotQuestionEntitiesList.add(normalOrNotQuestionEntity);
        }
        // The adapter serves the fragments built above by index, and its count is the size of the
        // list.
        mVpExamDetail.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mFragments.get(position);
            }

            @Override
            public int getCount() {
                return mFragments.size();
            }
        });
        // Keeps currentPosition and the label in step with swipes and with setCurrentItem calls
        // from the answer card or next-question events.
        mVpExamDetail.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                showQuestionNum();
            }
        });
        // A start index outside the paper falls back to the first page: "examIndex" 12 on a
        // 10-question paper opens page 0.
        if (currentPosition < 0 || currentPosition >= mFragments.size()) {
            currentPosition = 0;
        }
        // The first jump is not animated. showQuestionNum is called directly so the label is right
        // even when no page change is reported, as when starting at page 0.
        mVpExamDetail.setCurrentItem(currentPosition, false);
        showQuestionNum();
    }

    private void showQuestionNum() {
        // Shows a 1-based count: currentPosition 4 on a 20-question paper reads "5/20".
        mTvQuestionNum.setText((currentPosition + 1) + "/" + mFragments.size());
    }

    private void confirmCommit() {
        // "Cancel" only closes the dialog. "OK" submits the paper for ConstantInfo.userId.
        new AlertDialog.Builder(this)
                .setMessage("确定要交卷吗？")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mRealTiPresenter.commitExamPaper(ConstantInfo.userId, examPaperId);
                    }
                })
                .show();
    }

    @Override
    public void commitExamPagerSuccess(CommitExamPaperEntity data) {
        ToastUtil.showToast("提交成功！");
        // A submitted paper (not a mock contest) shows where the score places the user on it.
        if (mockId == 0) {
            startActivity(new Intent(this, ExamRankActivity.class).putExtra("examId", examPaperId));
        }
        // Tells the starting screen that the paper was submitted.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMessage message) {
        // A question answered moves on to the next one; after the last one the paper can go in.
        if (message.getState() == EventMessage.EventState.NEXT_QUESTION && !mFragments.isEmpty()) {
            // Every page but the last moves on with an animation. On the last page in answer mode
            // the submit dialog opens, and in analysis mode nothing happens.
            if (mVpExamDetail.getCurrentItem() < mFragments.size() - 1) {
                mVpExamDetail.setCurrentItem(mVpExamDetail.getCurrentItem() + 1, true);
            } else if (!isAnalysis) {
                confirmCommit();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the answer card's own result code with data counts; a missing "position" goes to
        // page 0.
        if (requestCode == REQUEST_ANSWER_SHEET && resultCode == AnswerSheetActivity.RESULT_POSITION && data != null) {
            mVpExamDetail.setCurrentItem(data.getIntExtra("position", 0), true);
        }
    }

    @Override
    public void onBackPressed() {
        // Analysis mode, or a paper whose questions never loaded, closes at once without saving a
        // position.
        if (isAnalysis || mFragments.isEmpty()) {
            super.onBackPressed();
        } else {
            // Saves the page reached; the presenter closes the screen once it is saved.
            mRealTiPresenter.saveExamRecordStatus(examPaperId, currentPosition, mockId, sourceType);
        }
    }

    @Override
    protected void onDestroy() {
        // Unsubscribes before the activity is torn down, so no later event reaches a destroyed
        // screen.
        unRegisterEvent();
        super.onDestroy();
    }

    @Override
    public void showProgress() {
        mCustomDialogOne.show();
    }

    @Override
    public void hideProgress() {
        mCustomDialogOne.dismiss();
    }

    @Override
    public void getYearListDataSuccess(List<YearTiEntity> data) {
    }

    @Override
    public void getRealTiDataSuccess(RealTiEntity data) {
    }

    @Override
    public void getShiJuanPageDataSuccess(ShiJuanPageEntity data) {
    }

    @Override
    public void collectOrCancelTiSuccess(int addOrCancelType) {
    }

    @Override
    public void getCorrectTypeSuccess(List<String> data) {
    }

    @Override
    public void getCommentDataSuccess(List<CommentEntity> data) {
    }

    @Override
    public void getAppParamSuccess(PayParamEntity data) {
    }

    @Override
    public void confirmRealTiAnswerSuccess(RightOrWrongNumEntity data) {
    }

    @Override
    public void clearOrRecordCardSuccess() {
    }

    @Override
    public void getChapterRecordDetailSuccess(ChapterDoRecordEntity data) {
    }

    @Override
    public void getComboDataSuccess(ComboEntity data) {
    }

    @Override
    public void promptBuyPointSuccess() {
    }

    @Override
    public void buyVideoSuccess(View uri) {
    }

    @Override
    public void getVideoTeachDataSuccess(List<VideoTeachEntity> data) {
    }

    @Override
    public void getExamPaperAnswerCardSuccess(AnswerCardEntity data) {
    }

    @Override
    public void getQuestionNoteSuccess(QuestionNotesEntity data) {
    }

    @Override
    public void getExamPaperRecordPosition(int position) {
    }

    @Override
    public void getExamPaperRankSuccess(ExamRankEntity data) {
    }

    @Override
    public void getPayDiscountSuccess(List<PayDiscountEntity> data) {
    }
}
