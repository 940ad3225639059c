/*
 * Shows a paper's answer card as a vertical list of sections, each holding a six-column grid of
 * numbered cells. init sets the title from "examPaperName" when one is given, builds the outer
 * list and asks RealTiPresenter for the card of "examId" together with "currentPosition". The
 * reply lands in getExamPaperAnswerCardSuccess, which fills CardAdapter. CardAdapter's convert
 * gives every section its own CellAdapter. A tapped cell sets the result and closes the screen, so
 * the caller reads the chosen page in its onActivityResult.
 */
package com.valtabex.qq.puzzlecat.ui.activities.exam;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.shape.ShapeTextView;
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

import java.util.List;

/**
 * The answer card of a paper (extra "examId", the current page in "currentPosition"): one grid of
 * numbered cells per question type, coloured by status. Tapping a cell returns result 105 with
 * the page to open ("position", 0-based).
 */
public class AnswerSheetActivity extends BaseActivity implements RealTiView {

    /**
     * A custom result code rather than RESULT_OK; callers must compare against this constant, as
     * DoExamDetailActivity does.
     */
    public static final int RESULT_POSITION = 105;

    /**
     * Kept as a field because the card arrives later in a presenter callback, after init has
     * returned.
     */
    private CardAdapter mCardAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_answer_sheet;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        String examPaperName = getIntent().getStringExtra("examPaperName");
        // A null or empty name leaves the title that the layout sets.
        if (!TextUtils.isEmpty(examPaperName)) {
            ((TextView) findViewById(R.id.tv_title)).setText(examPaperName);
        }
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        RecyclerView rvAnswerSheet = findViewById(R.id.rv_answer_sheet);
        rvAnswerSheet.setLayoutManager(new LinearLayoutManager(this));
        mCardAdapter = new CardAdapter();
        rvAnswerSheet.setAdapter(mCardAdapter);
        RealTiPresenter realTiPresenter = new RealTiPresenter(this);
        realTiPresenter.onCreate();
        realTiPresenter.attachView(this);
        // Both extras fall back to 0 when absent.
        realTiPresenter.getExamAnswerCardData(getIntent().getIntExtra("examId", 0), getIntent().getIntExtra("currentPosition", 0));
    }

    @Override
    public void getExamPaperAnswerCardSuccess(AnswerCardEntity data) {
        // setList replaces the whole list; each details bean becomes one section row.
        mCardAdapter.setList(data.getAnswerCardDetails());
    }

    private class CardAdapter extends BaseQuickAdapter<AnswerCardEntity.AnswerCardDetailsBean, BaseViewHolder> {

        CardAdapter() {
            super(R.layout.item_first_answer_card);
        }

        @Override
        protected void convert(BaseViewHolder holder, AnswerCardEntity.AnswerCardDetailsBean item) {
            TextView titleView = holder.getView(R.id.iv_question_title);
            // Only a null type name hides the heading. An empty name still shows an empty heading.
            titleView.setVisibility(item.getQuestionTypeName() == null ? View.GONE : View.VISIBLE);
            titleView.setText(item.getQuestionTypeName());
            RecyclerView rvSecondCard = holder.getView(R.id.rv_second_card);
            // Each bind gives the nested list a fresh six-column grid and adapter filled with this
            // section's cells. For example, 13 cells take three rows of 6, 6 and 1.
            rvSecondCard.setLayoutManager(new GridLayoutManager(AnswerSheetActivity.this, 6));
            CellAdapter cellAdapter = new CellAdapter();
            rvSecondCard.setAdapter(cellAdapter);
            cellAdapter.setList(item.getAnswerSheet());
        }
    }

    private class CellAdapter extends BaseQuickAdapter<AnswerCardEntity.AnswerCardDetailsBean.AnswerSheetBean, BaseViewHolder> {

        CellAdapter() {
            super(R.layout.item_second_answer_card);
        }

        @Override
        protected void convert(BaseViewHolder holder, final AnswerCardEntity.AnswerCardDetailsBean.AnswerSheetBean item) {
            ShapeTextView cell = holder.getView(R.id.stv_card_second);
            // The label is the index exactly as the server sends it. The click handler treats it
            // as 1-based.
            cell.setText(String.valueOf(item.getIndex()));
            // Status 0 wrong, 1 right, 2 current, anything else not answered.
            int color = item.getStatus() == 0 ? R.color.card_wrong : item.getStatus() == 1 ? R.color.card_right
                    : item.getStatus() == 2 ? R.color.card_current : R.color.card_no;
            cell.getShapeBuilder().setShapeSolidColor(getResources().getColor(color)).into(cell);
            // Every coloured status gets white text; only unanswered cells use textColorTwo.
            cell.setTextColor(getResources().getColor(color != R.color.card_no ? R.color.white : R.color.textColorTwo));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Turns the 1-based label into a 0-based page: the cell labelled 7 returns
                    // position 6.
                    setResult(RESULT_POSITION, new Intent().putExtra("position", item.getIndex() - 1));
                    finish();
                }
            });
        }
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
    public void commitExamPagerSuccess(CommitExamPaperEntity data) {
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
