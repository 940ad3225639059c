/*
 * Shows a two-level list of practice sets for one special subject and opens an exam for whichever
 * set the user taps. init reads the subject id from the intent, wires up a SpecialNewPresenter and
 * asks it for the subject detail. The presenter calls getMySubjectDetailSuccess, which fills the
 * outer adapter. A top-level row that has children expands or collapses a nested list, and a row
 * without children or a child row records its ids and typeMode before methodType launches
 * DoExamDetailActivity. When that exam returns result code 1001, onActivityResult calls methodType
 * again with the stored ids, so the same exam opens again.
 */
package com.valtabex.qq.puzzlecat.ui.activities.special;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valtabex.qq.puzzlecat.R;
import com.valtabex.qq.puzzlecat.base.BaseActivity;
import com.valtabex.qq.puzzlecat.service.model.EvaluationTypeEntity;
import com.valtabex.qq.puzzlecat.service.model.PayParamEntity;
import com.valtabex.qq.puzzlecat.service.model.SpecialCommentsBean;
import com.valtabex.qq.puzzlecat.service.model.SpecialQuestionDetailNewEntity;
import com.valtabex.qq.puzzlecat.service.model.SpecialQuestionNewEntity;
import com.valtabex.qq.puzzlecat.service.model.SpecialSecondListEntity;
import com.valtabex.qq.puzzlecat.service.presenter.SpecialNewPresenter;
import com.valtabex.qq.puzzlecat.service.view.SpecialNewView;
import com.valtabex.qq.puzzlecat.ui.activities.exam.DoExamDetailActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class SpecialSecondListActivity extends BaseActivity implements SpecialNewView{

    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @BindView(R.id.rv_chapter_list)
    RecyclerView mRvChapterList;

    private ChapterFirstAdapter mChapterFirstAdapter;
    /**
     * 0 until the first tap, 1 after a top-level row starts an exam, 2 after a child row does.
     * methodType uses it to choose which pair of ids to send.
     */
    private int typeMode = 0;
    /**
     * Set on each tap and kept after the exam starts, so a returning 1001 result can reopen the
     * same exam.
     */
    private int firstMockId, secondMockId;
    private int firstExamPaperId, secondExamPaperId;
    private int id;

    private SpecialNewPresenter mSpecialNewPresenter;

    @Override
    protected void init(Bundle savedInstanceState) {
        mTvTitle.setText("专题列表");
        // Falls back to 0 when the starting intent carries no "id" extra.
        id = getIntent().getIntExtra("id", 0);

        // The presenter is created, started and given this view before getMySubjectDetail runs, so
        // its success callback has a view to report to.
        mSpecialNewPresenter = new SpecialNewPresenter(this);
        mSpecialNewPresenter.onCreate();
        mSpecialNewPresenter.attachView(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRvChapterList.setLayoutManager(linearLayoutManager);
        mChapterFirstAdapter = new ChapterFirstAdapter(R.layout.item_special_second_list);
        mRvChapterList.setAdapter(mChapterFirstAdapter);

        mSpecialNewPresenter.getMySubjectDetail(id);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_special_second_list;
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked() {
        finish();
    }

    @Override
    public void showProgress() {
        mCustomDialogOne.show();
    }

    @Override
    public void hideProgress() {
        mCustomDialogOne.dismiss();
    }

    /*********************************** 接口回调处理 *****************************/

    @Override
    public void getMySubjectListSuccess(SpecialQuestionNewEntity specialQuestionNewEntity) {

    }

    @Override
    public void getSpecialOrderPayParamSuccess(PayParamEntity payParamEntity) {

    }

    @Override
    public void getSubjectDetailSuccess(SpecialQuestionDetailNewEntity specialQuestionDetailNewEntity) {

    }

    @Override
    public void getMySubjectDetailSuccess(List<SpecialSecondListEntity> specialSecondListEntityList) {
        // Replaces the whole list, so every row starts from the expanded state held in its entity.
        mChapterFirstAdapter.setNewInstance(specialSecondListEntityList);
    }

    @Override
    public void getSubjectLabelSuccess(List<EvaluationTypeEntity> evaluationTypeEntityList) {

    }

    @Override
    public void getAllSubjectCommentSuccess(SpecialCommentsBean specialCommentsBean) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this pair of codes triggers a relaunch; any other result just returns to the list.
        if (requestCode == 1000 && resultCode == 1001){
            methodType();
        }
    }

    /**
     * With typeMode 0 nothing starts. For example, after a tap on a child with id 7 and exam id 3,
     * typeMode is 2 and the exam opens with mockId 7, examPaperId 3 and sourceType 13 under
     * request code 1000.
     */
    public void methodType() {
        if (typeMode == 1){
            startActivityForResult(new Intent(this, DoExamDetailActivity.class).putExtra("mockId", firstMockId).putExtra("examPaperId", firstExamPaperId).putExtra("sourceType", 13), 1000);
        }else if (typeMode == 2){
            startActivityForResult(new Intent(this, DoExamDetailActivity.class).putExtra("mockId", secondMockId).putExtra("examPaperId", secondExamPaperId).putExtra("sourceType", 13), 1000);
        }
    }

    /**
     * Binds top-level sets. The expanded state lives on each entity, so it survives rebinding.
     */
    private class ChapterFirstAdapter extends BaseQuickAdapter<SpecialSecondListEntity, BaseViewHolder>{

        public ChapterFirstAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, SpecialSecondListEntity item) {
            RecyclerView rvSecondChapter = helper.getView(R.id.rv_second_chapter);
            TextView tvPracticeTitle = helper.getView(R.id.tv_practice_title);
            TextView tvQuestionsDone = helper.getView(R.id.tv_questions_done);
            TextView tvRightBite = helper.getView(R.id.tv_right_bite);
            ImageView ivClickShow = helper.getView(R.id.iv_click_show);
            TextView tvContinue = helper.getView(R.id.tv_continue);
            tvPracticeTitle.setText(item.getName());
            tvQuestionsDone.setText(item.getAnswerCount() + "/" + item.getQuestionCount());
            tvRightBite.setText("正确率：" + item.getAccuracy());
            // A new nested adapter is built on every bind of an expanded row. The continue label
            // is always hidden while the row is expanded.
            if (item.isShow()){
                ivClickShow.setBackgroundResource(R.mipmap.btn_jian_n);
                rvSecondChapter.setVisibility(View.VISIBLE);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(SpecialSecondListActivity.this, LinearLayoutManager.VERTICAL, false);
                rvSecondChapter.setLayoutManager(linearLayoutManager);
                ChapterSecondAdapter chapterSecondAdapter = new ChapterSecondAdapter(R.layout.item_special_second_next_list);
                rvSecondChapter.setAdapter(chapterSecondAdapter);
                chapterSecondAdapter.setNewInstance(item.getChilds());
                tvContinue.setVisibility(View.GONE);
            }else{
                ivClickShow.setBackgroundResource(R.mipmap.big_add_icon);
                rvSecondChapter.setVisibility(View.GONE);
                // The continue label shows only when isIsContinue is false.
                if (item.isIsContinue()){
                    tvContinue.setVisibility(View.GONE);
                }else{
                    tvContinue.setVisibility(View.VISIBLE);
                }
            }
            helper.itemView.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    // A null or empty child list counts as a leaf. Tapping a leaf starts its exam
                    // instead of toggling the row.
                    if (item.getChilds() != null && item.getChilds().size() > 0){
                        item.setShow(!item.isShow());
                        // Rebinds every row, so the tapped row's icon and nested list follow the
                        // flipped flag.
                        notifyDataSetChanged();
                    }else{
                        firstMockId = item.getId();
                        firstExamPaperId = item.getExamId();
                        typeMode = 1;
                        methodType();
                    }
                }
            });
        }
    }

    /**
     * Binds the child sets shown inside an expanded top-level row.
     */
    private class ChapterSecondAdapter extends BaseQuickAdapter<SpecialSecondListEntity.ChildsBeanX, BaseViewHolder>{

        public ChapterSecondAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, SpecialSecondListEntity.ChildsBeanX item) {
            TextView tvPracticeTitle = helper.getView(R.id.tv_practice_title);
            TextView tvQuestionsDone = helper.getView(R.id.tv_questions_done);
            TextView tvRightBite = helper.getView(R.id.tv_right_bite);
            TextView tvContinueDone = helper.getView(R.id.tv_continue_done);
            tvPracticeTitle.setText(item.getName());
            tvQuestionsDone.setText(item.getAnswerCount() + "/" + item.getQuestionCount());
            tvRightBite.setText("正确率：" + item.getAccuracy());
            // The label tvContinueDone shows only when isIsContinue is false.
            if (item.isIsContinue()){
                tvContinueDone.setVisibility(View.GONE);
            }else{
                tvContinueDone.setVisibility(View.VISIBLE);
            }
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The ids are written before methodType runs, because methodType reads the
                    // fields and not the item.
                    secondMockId = item.getId();
                    secondExamPaperId = item.getExamId();
                    typeMode = 2;
                    methodType();
                }
            });
        }
    }
}
