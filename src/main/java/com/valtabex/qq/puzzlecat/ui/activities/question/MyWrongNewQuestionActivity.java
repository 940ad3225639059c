/*
 * Shows wrong-question counts for the subjects the user has selected. `init` attaches a
 * `VipPresenter`, builds a horizontal subject tab row and a vertical two-level list, and requests
 * the user's selected subjects. `getUserSelectSubjectsSuccess` picks the tab whose id equals
 * `ConstantInfo.subjectId`; binding the highlighted tab then calls `getIncorrectCount` for that
 * subject. `getMainFavoritesCountSuccess` fills the outer list of question types, each holding an
 * inner list of chapters. Tapping a tab moves the highlight, and tapping a chapter opens
 * `ChapterPracticePagerActivity`.
 */
package com.valtabex.qq.puzzlecat.ui.activities.question;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.shape.ShapeTextView;
import com.valtabex.qq.puzzlecat.R;
import com.valtabex.qq.puzzlecat.base.BaseActivity;
import com.valtabex.qq.puzzlecat.constants.ConstantInfo;
import com.valtabex.qq.puzzlecat.service.model.DoExamRecordEntity;
import com.valtabex.qq.puzzlecat.service.model.MyNoteEntity;
import com.valtabex.qq.puzzlecat.service.model.OpenVipEntity;
import com.valtabex.qq.puzzlecat.service.model.PayParamEntity;
import com.valtabex.qq.puzzlecat.service.model.PersonalInfoEntity;
import com.valtabex.qq.puzzlecat.service.model.QuestionCollectEntity;
import com.valtabex.qq.puzzlecat.service.model.SubjectEntity;
import com.valtabex.qq.puzzlecat.service.model.VipCanUseCouponsEntity;
import com.valtabex.qq.puzzlecat.service.model.VipEntity;
import com.valtabex.qq.puzzlecat.service.presenter.VipPresenter;
import com.valtabex.qq.puzzlecat.service.view.VipView;
import com.valtabex.qq.puzzlecat.ui.activities.practice.ChapterPracticePagerActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class MyWrongNewQuestionActivity extends BaseActivity implements VipView {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rv_top_classify)
    RecyclerView mRvTopClassify;
    private TopClassAdapter mTopClassAdapter;
    @BindView(R.id.cb_right_remove)
    CheckBox mCbRightRemove;
    @BindView(R.id.rv_collect)
    RecyclerView mRvCollect;
    private CollectFirstAdapter mCollectFirstAdapter;
    private VipPresenter mVipPresenter;
    /**
     * Adapter index of the highlighted subject tab. It starts at 0, so the first tab is
     * highlighted when no subject matches.
     */
    private int currentPos;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_wrong_new_question;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mTvTitle.setText("我的错题");
        mVipPresenter = new VipPresenter(this);
        mVipPresenter.onCreate();
        mVipPresenter.attachView(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mRvTopClassify.setLayoutManager(linearLayoutManager);
        mTopClassAdapter = new TopClassAdapter(R.layout.item_subject_classify);
        mRvTopClassify.setAdapter(mTopClassAdapter);
        mVipPresenter.getUserSelectSubjects();
        // This layout manager never scrolls vertically, so the collect list does not scroll by
        // itself.
        LinearLayoutManager linearLayoutManagerVertical = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mRvCollect.setLayoutManager(linearLayoutManagerVertical);
        mCollectFirstAdapter = new CollectFirstAdapter(R.layout.item_collect_first_level);
        mRvCollect.setAdapter(mCollectFirstAdapter);
    }


    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void getUserSelectSubjectsSuccess(List<SubjectEntity> selectSubjectEntities) {
        // Only the first subject with a matching id is taken. Example: ids [3, 7, 9] with
        // `subjectId` 7 give `currentPos` 1. With no match, `currentPos` keeps its earlier value.
        for (int i = 0; i < selectSubjectEntities.size(); i++) {
            if (selectSubjectEntities.get(i).getId() == ConstantInfo.subjectId) {
                currentPos = i;
                break;
            }
        }
        // The data is set only after `currentPos` is decided, so the first bind already highlights
        // the right tab and requests its counts.
        mTopClassAdapter.setNewInstance(selectSubjectEntities);
    }

    @Override
    public void getMainFavoritesCountSuccess(List<QuestionCollectEntity> questionCollectEntity) {
        // Each outer entry is one question type; its `getDetails` list feeds the inner chapter
        // list.
        mCollectFirstAdapter.setNewInstance(questionCollectEntity);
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
    public void getOpenVipParamsSuccess(OpenVipEntity openVipEntity) {

    }

    @Override
    public void getVipPackageListSuccess(List<VipEntity> vipEntityList) {

    }

    @Override
    public void getMyInfoSuccess(PersonalInfoEntity personalInfoEntity) {

    }

    @Override
    public void getAppParamSuccess(PayParamEntity payParamEntity) {

    }


    @Override
    public void getMyNoteDataSuccess(MyNoteEntity myNoteEntity) {

    }

    @Override
    public void getVipCouponsSuccess(List<VipCanUseCouponsEntity> vipCanUseCouponsEntities) {

    }

    @Override
    public void getNewDoExamRecordDataSuccess(DoExamRecordEntity doExamRecordEntity) {

    }

    private class TopClassAdapter extends BaseQuickAdapter<SubjectEntity, BaseViewHolder> {

        public TopClassAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder holder, SubjectEntity item) {
            TextView tvClassifyName = holder.getView(R.id.tv_title);
            ShapeTextView stvIndicator = holder.getView(R.id.stv_indicator);
            tvClassifyName.setText(item.getName());
            // The highlighted tab uses 17 dp bold text and a visible indicator; other tabs use 16
            // dp normal text and an invisible indicator that still takes up space. The count
            // request sits inside `convert`, so it is sent again whenever the highlighted tab is
            // rebound.
            if (holder.getAdapterPosition() == currentPos) {
                tvClassifyName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
                tvClassifyName.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
                stvIndicator.setVisibility(View.VISIBLE);
                mVipPresenter.getIncorrectCount(item.getId());
            } else {
                tvClassifyName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                tvClassifyName.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
                stvIndicator.setVisibility(View.INVISIBLE);
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the click happens, not captured at bind time, so
                    // it stays correct after items shift. `notifyDataSetChanged` rebinds every
                    // tab, which clears the old highlight and triggers the count request for the
                    // new one.
                    currentPos = holder.getAdapterPosition();
                    notifyDataSetChanged();
                }
            });
        }
    }

    //子类型在这里 QuestionCollectEntity   title 一级标题
    private class CollectFirstAdapter extends BaseQuickAdapter<QuestionCollectEntity, BaseViewHolder> {

        public CollectFirstAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder holder, QuestionCollectEntity item) {
            RecyclerView rvSecondCollect = holder.getView(R.id.rv_second_collect);
            TextView tvQuestionType = holder.getView(R.id.tv_question_type);
            TextView tvTypeAllNumber = holder.getView(R.id.tv_type_all_number);
            tvQuestionType.setText(item.getTitle());
            // Shown as today's count over the total; for example, 2 today out of 15 gives "2/15".
            tvTypeAllNumber.setText(item.getTodayCount() + "/" + item.getAllCount());
            // Every bind of an outer row builds a fresh layout manager and inner adapter, because
            // recycled rows may belong to a different question type.
            rvSecondCollect.setLayoutManager(new LinearLayoutManager(MyWrongNewQuestionActivity.this , LinearLayoutManager.VERTICAL , false));
            CollectSecondAdapter collectSecondAdapter = new CollectSecondAdapter(R.layout.item_collect_second_level);
            rvSecondCollect.setAdapter(collectSecondAdapter);
            collectSecondAdapter.setNewInstance(item.getDetails());
        }
    }

    /**
     * Binds one chapter of a question type, showing its title and its today/total count, and opens
     * a practice screen when the row is tapped.
     */
    private class CollectSecondAdapter extends BaseQuickAdapter<QuestionCollectEntity.DetailsBean, BaseViewHolder> {

        public CollectSecondAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, QuestionCollectEntity.DetailsBean item) {
            TextView chapterName = helper.getView(R.id.tv_chapter_name);
            TextView chapterNumber = helper.getView(R.id.tv_chapter_number);
            chapterName.setText(item.getTitle());
            chapterNumber.setText(item.getTodayCount() + "/" + item.getAllCount());
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both shared static `ConstantInfo` fields are reset to 0 before the practice
                    // screen starts. The object, mock and source values come from the tapped
                    // chapter, and `sourceType` is always 15 here.
                    ConstantInfo.countOnCreate = 0;
                    ConstantInfo.changeModelPosition = 0;
                    startActivity(new Intent(MyWrongNewQuestionActivity.this, ChapterPracticePagerActivity.class)
                            .putExtra("objectId", item.getObjectId())
                            .putExtra("mockId", item.getMockId())
                            .putExtra("source", item.getSource())
                            .putExtra("sourceType", 15));
                }
            });
        }
    }
}
