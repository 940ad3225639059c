/*
 * Shows a read-only answer sheet for one exam paper. init reads the title and the paper id from
 * the launching Intent, attaches a RecyclerView to a private adapter, and asks a RealTiPresenter
 * for the paper's question analysis. When the presenter calls getExamPagerQuestionSuccess, the
 * list goes to the adapter. The adapter renders each question as two text lines: the numbered stem
 * with its options, and the answer followed by any analysis. HTML in stems, option contents,
 * answers and explanations is flattened to plain text by plain. Among the RealTiView callbacks,
 * only the question list and the progress pair do anything; every other callback is empty.
 */
package com.valtabex.qq.puzzlecat.ui.activities.firstpage;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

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

import java.util.List;

/**
 * The answers of a paper ("examPaperId", titled "examPaperName" or "mockTitle"): every question
 * with its options, its answer and its analysis, one after the other.
 */
public class SearchLookAnswerActivity extends BaseActivity implements RealTiView {

    /**
     * Created in init before the request is sent, so the success callback always finds a non-null
     * adapter.
     */
    private AnswerAdapter mAnswerAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_look_answer;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // examPaperName wins and mockTitle is the fallback. If both are missing or empty, tv_title
        // keeps whatever text the layout gives it.
        String title = getIntent().getStringExtra("examPaperName");
        if (TextUtils.isEmpty(title)) {
            title = getIntent().getStringExtra("mockTitle");
        }
        if (!TextUtils.isEmpty(title)) {
            ((TextView) findViewById(R.id.tv_title)).setText(title);
        }
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        RecyclerView rvLookAnswer = findViewById(R.id.rv_look_answer);
        rvLookAnswer.setLayoutManager(new LinearLayoutManager(this));
        mAnswerAdapter = new AnswerAdapter();
        rvLookAnswer.setAdapter(mAnswerAdapter);
        // The presenter is created, started and attached before the request goes out, so the view
        // is attached before any result arrives. A missing examPaperId extra is sent as 0.
        RealTiPresenter realTiPresenter = new RealTiPresenter(this);
        realTiPresenter.onCreate();
        realTiPresenter.attachView(this);
        realTiPresenter.getAllExamPaperQuestionAnalysis(getIntent().getIntExtra("examPaperId", 0));
    }

    @Override
    public void getExamPagerQuestionSuccess(List<ExamQuestionEntity> data) {
        // setList replaces the adapter's whole list, so a second delivery shows only the new
        // questions and does not append them.
        mAnswerAdapter.setList(data);
    }

    /**
     * A null string becomes "" rather than failing. Otherwise the tags are parsed away and the
     * surrounding whitespace is trimmed, so "<p> Hi </p>" yields "Hi".
     */
    private static String plain(String html) {
        return html == null ? "" : Html.fromHtml(html).toString().trim();
    }

    private class AnswerAdapter extends BaseQuickAdapter<ExamQuestionEntity, BaseViewHolder> {

        AnswerAdapter() {
            // The platform two-line row is used, so each item has only text1 for the question and
            // text2 for the answer.
            super(android.R.layout.simple_list_item_2);
        }

        @Override
        protected void convert(BaseViewHolder holder, ExamQuestionEntity item) {
            StringBuilder question = new StringBuilder();
            // Numbering comes from the holder's adapter position plus one, so the first row reads
            // "1. " followed by the flattened stem.
            question.append(holder.getAdapterPosition() + 1).append(". ").append(plain(item.getTitle()));
            StringBuilder answer = new StringBuilder();
            if (item.getOptionList() != null) {
                // Each option adds a line such as "B. text" to the question. The titles of the
                // checked options are joined with no separator, so with B and D checked the answer
                // becomes "BD".
                for (ExamQuestionEntity.OptionListBean option : item.getOptionList()) {
                    question.append("\n").append(option.getTitle()).append(". ").append(plain(option.getContent()));
                    if (option.getIschecked()) {
                        answer.append(option.getTitle());
                    }
                }
            }
            // The text answer is used only when no option is checked, which also covers a null
            // option list. In that case a null answer gives an empty string.
            if (answer.length() == 0) {
                answer.append(plain(item.getAnswer()));
            }
            // The prefix is inserted after the letters or text are built, so it comes first
            // whichever branch filled the answer.
            answer.insert(0, "答案：");
            // The analysis line is appended only when the raw explanation is non-empty. An
            // explanation made only of markup still adds "解析：" with nothing after it.
            if (!TextUtils.isEmpty(item.getTextExplain())) {
                answer.append("\n解析：").append(plain(item.getTextExplain()));
            }
            holder.setText(android.R.id.text1, question.toString());
            holder.setText(android.R.id.text2, answer.toString());
        }
    }

    @Override
    public void showProgress() {
        // mCustomDialogOne comes from BaseActivity. The presenter's showProgress and hideProgress
        // calls are what open and close it.
        mCustomDialogOne.show();
    }

    @Override
    public void hideProgress() {
        mCustomDialogOne.dismiss();
    }

    /**
     * This screen sends a single analysis request, so none of the remaining RealTiView results
     * have anything to update here.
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
    public void getExamPaperRecordPosition(int position) {
    }

    @Override
    public void getExamPaperRankSuccess(ExamRankEntity data) {
    }

    @Override
    public void getPayDiscountSuccess(List<PayDiscountEntity> data) {
    }
}
