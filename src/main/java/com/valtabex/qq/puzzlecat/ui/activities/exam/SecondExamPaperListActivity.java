/*
 * Lists the entries of one paper group, each row showing a name and a question count.
 * RealTiPresenter.getExamPaperChildList is handed the adapter itself, so the list is filled
 * without any RealTiView callback on this screen. A tapped row goes through openPaper. openPaper
 * either opens another instance of this screen for a nested group, with the same type, or opens
 * the paper, or refuses a locked past paper with a toast. Every RealTiView callback except the
 * progress pair is left empty.
 */
package com.valtabex.qq.puzzlecat.ui.activities.exam;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valtabex.qq.puzzlecat.R;
import com.valtabex.qq.puzzlecat.base.BaseActivity;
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
import com.valtabex.qq.puzzlecat.ui.activities.firstpage.ExamPaperDetailActivity;
import com.valtabex.qq.puzzlecat.ui.activities.simulate.FamousTeacherActivity;
import com.valtabex.qq.puzzlecat.utils.CommonUtils;
import com.valtabex.qq.puzzlecat.utils.ToastUtil;

import java.util.List;

/**
 * The papers inside a paper group ("id") of the past-paper (extra "type" 0), mock (1) or
 * famous-teacher (2) lists. A paper opens as it does in the first-level list: past papers in
 * ExamPaperDetailActivity when bought or free, the others in FamousTeacherActivity.
 */
public class SecondExamPaperListActivity extends BaseActivity implements RealTiView {

    /**
     * List kind read from the intent (0 when absent). openPaper uses it to choose a target and
     * forwards it to nested groups.
     */
    private int type;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_second_exam_paper_list;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        type = getIntent().getIntExtra("type", 0);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        RecyclerView rvExamPaper = findViewById(R.id.rv_exam_paper);
        rvExamPaper.setLayoutManager(new LinearLayoutManager(this));
        PaperAdapter paperAdapter = new PaperAdapter();
        rvExamPaper.setAdapter(paperAdapter);
        RealTiPresenter realTiPresenter = new RealTiPresenter(this);
        realTiPresenter.onCreate();
        realTiPresenter.attachView(this);
        // The group id defaults to 0. The adapter is passed along so the presenter can fill it
        // directly.
        realTiPresenter.getExamPaperChildList(getIntent().getIntExtra("id", 0), paperAdapter);
    }

    /**
     * Checks run in order: nested groups first whatever the type, then non-past lists, then the
     * buy type. The buy type goes through String.valueOf before the comparison, so both a numeric
     * 1 and the text "1" match.
     */
    private void openPaper(RealTiEntity.ListBean item) {
        if (item.isHasChild()) {
            // Opens this same screen again for the child group, so groups can nest to any depth.
            startActivity(new Intent(this, SecondExamPaperListActivity.class).putExtra("id", item.getId()).putExtra("type", type));
        } else if (type != 0) {
            // Mock and famous-teacher papers open with their id and name, and there is no buy
            // check here.
            startActivity(new Intent(this, FamousTeacherActivity.class).putExtra("examId", item.getId()).putExtra("name", item.getName()));
        } else if ("1".equals(String.valueOf(item.getBuyType()))) {
            // Buy type 1: bought or free. Source type 6 marks a past paper, as in the first list.
            startActivity(new Intent(this, ExamPaperDetailActivity.class).putExtra("examId", item.getId()).putExtra("sourceType", 6));
        } else {
            // Past papers with any other buy type, such as 0 or 2, only get this toast.
            ToastUtil.showToast("该试卷未解锁！");
        }
    }

    private class PaperAdapter extends BaseQuickAdapter<RealTiEntity.ListBean, BaseViewHolder> {

        PaperAdapter() {
            // The platform's two-line item: text1 shows the name, and text2 shows the count, e.g.
            // "共12题" for 12 questions.
            super(android.R.layout.simple_list_item_2);
        }

        @Override
        protected void convert(BaseViewHolder holder, final RealTiEntity.ListBean item) {
            holder.setText(android.R.id.text1, item.getName());
            holder.setText(android.R.id.text2, "共" + item.getQuestionCount() + "题");
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A second tap right after the first is dropped, so a paper is not opened
                    // twice.
                    if (!CommonUtils.isFastDoubleClick()) {
                        openPaper(item);
                    }
                }
            });
        }
    }

    @Override
    public void showProgress() {
        // Uses the loading dialog provided by BaseActivity.
        mCustomDialogOne.show();
    }

    @Override
    public void hideProgress() {
        mCustomDialogOne.dismiss();
    }

    /**
     * Left empty like the callbacks below, because the list fills through the adapter given to the
     * presenter.
     */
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
    public void commitExamPagerSuccess(CommitExamPaperEntity data) {
    }

    @Override
    public void getExamPaperAnswerCardSuccess(AnswerCardEntity data) {
    }

    @Override
    public void getQuestionNoteSuccess(QuestionNotesEntity data) {
    }

    @Override
    public void getExamPagerQuestionSuccess(List<ExamQuestionEntity> data) {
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
