/*
 * Shows the user's favorited questions for one subject at a time, with a horizontal strip of the
 * user's chosen subjects on top and a vertical list of question groups below, each holding its own
 * nested chapter list. Init asks the presenter for the subjects. Their callback picks the starting
 * position from ConstantInfo.subjectId, and binding the selected strip row requests that subject's
 * favorite counts, whose callback fills the lower list. The strip's adapter and the activity share
 * currentPos, so a tap only moves currentPos and rebinds, which sends the request again. Tapping a
 * chapter opens ChapterPracticePagerActivity.
 */
package com.valtabex.qq.puzzlecat.ui.activities.mine;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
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

public class MyCollectNewActivity extends BaseActivity implements VipView {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rv_top_classify)
    RecyclerView mRvTopClassify;
    @BindView(R.id.rv_collect)
    RecyclerView mRvCollect;


    /**
     * Results come back through the VipView callbacks below; the empty ones are results this
     * screen does not use.
     */
    private VipPresenter mVipPresenter;

    private TopClassAdapter mTopClassAdapter;
    private CollectFirstAdapter mCollectFirstAdapter;
    /**
     * Adapter index of the highlighted subject in the top strip. It starts at 0, is changed by the
     * subjects callback and by taps, and is read by TopClassAdapter on every bind.
     */
    private int currentPos;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_collect_new;
    }


    @Override
    protected void init(Bundle savedInstanceState) {
        mTvTitle.setText("收藏的题");
        // The presenter is created, started and given this view before the subject request below,
        // so the result reaches getUserSelectSubjectsSuccess.
        mVipPresenter = new VipPresenter(this);
        mVipPresenter.onCreate();
        mVipPresenter.attachView(this);
        LinearLayoutManager topLinearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mRvTopClassify.setLayoutManager(topLinearLayoutManager);
        mTopClassAdapter = new TopClassAdapter(R.layout.item_subject_classify);
        mRvTopClassify.setAdapter(mTopClassAdapter);
        // Only the subjects are requested here; the favorites request is made later by
        // TopClassAdapter once the selected row is bound.
        mVipPresenter.getUserSelectSubjects();
        LinearLayoutManager collectLinearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRvCollect.setLayoutManager(collectLinearLayoutManager);
        mCollectFirstAdapter = new CollectFirstAdapter(R.layout.item_collect_first_level);
        mRvCollect.setAdapter(mCollectFirstAdapter);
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
    public void getMyInfoSuccess(PersonalInfoEntity data) {

    }

    @Override
    public void getNewDoExamRecordDataSuccess(DoExamRecordEntity data) {

    }

    @Override
    public void getOpenVipParamsSuccess(OpenVipEntity data) {

    }

    @Override
    public void getVipPackageListSuccess(List<VipEntity> data) {

    }

    @Override
    public void getAppParamSuccess(PayParamEntity data) {

    }

    @Override
    public void getVipCouponsSuccess(List<VipCanUseCouponsEntity> data) {

    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void getMyNoteDataSuccess(MyNoteEntity data) {

    }

    @Override
    public void getUserSelectSubjectsSuccess(List<SubjectEntity> data) {
        // Finds the subject whose id equals ConstantInfo.subjectId. For example, ids [5, 8, 12]
        // with subjectId 8 give currentPos 1. With no match, currentPos keeps its old value, which
        // is 0 on first load. An empty list skips the loop, binds no row and so sends no favorites
        // request.
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getId() == ConstantInfo.subjectId) {
                currentPos = i;
                break;
            }
        }
        // Set after currentPos, so the first bind already highlights the right row and requests
        // its favorites.
        mTopClassAdapter.setNewInstance(data);
    }

    @Override
    public void getMainFavoritesCountSuccess(List<QuestionCollectEntity> data) {
        // Replaces the whole group list; each group's chapter list is rebuilt when that group is
        // bound.
        mCollectFirstAdapter.setNewInstance(data);
    }


    /**
     * Binds the subject strip. The row at currentPos is drawn at 17dp bold with its indicator
     * visible; the others are 16dp normal with the indicator INVISIBLE, so it still keeps its
     * space.
     */
    private class TopClassAdapter extends BaseQuickAdapter<SubjectEntity, BaseViewHolder> {

        public TopClassAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder holder, SubjectEntity item) {
            TextView tvTitle = holder.getView(R.id.tv_title);
            ShapeTextView stvIndicator = holder.getView(R.id.stv_indicator);
            tvTitle.setText(item.getName());
            // Both branches set size, typeface and indicator, because a recycled holder may still
            // carry the other style.
            if (holder.getAdapterPosition() == currentPos) {
                tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
                tvTitle.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
                stvIndicator.setVisibility(View.VISIBLE);
                // The favorites request is tied to binding the selected row, so it is sent again
                // whenever that row is rebound, for example after the tap handler's
                // notifyDataSetChanged.
                mVipPresenter.getMainFavoritesCount(item.getId());
            } else {
                tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                tvTitle.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
                stvIndicator.setVisibility(View.INVISIBLE);

            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the position at click time instead of capturing it at bind time. The
                    // full rebind then moves the highlight, and the new selected row's bind
                    // fetches that subject's favorites.
                    currentPos = holder.getAdapterPosition();
                    notifyDataSetChanged();
                }
            });

        }
    }


    /**
     * Binds one question group: its title, a today/all count (todayCount 3 and allCount 20 give
     * "3/20") and a nested chapter list.
     */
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
            tvTypeAllNumber.setText(item.getTodayCount() + "/" + item.getAllCount());
            // A new layout manager and CollectSecondAdapter are made on every bind, so a recycled
            // row never keeps the previous group's chapters.
            rvSecondCollect.setLayoutManager(new LinearLayoutManager(MyCollectNewActivity.this, LinearLayoutManager.VERTICAL, false));
            CollectSecondAdapter secondAdapter = new CollectSecondAdapter(R.layout.item_collect_second_level);
            rvSecondCollect.setAdapter(secondAdapter);
            secondAdapter.setNewInstance(item.getDetails());
        }
    }

    /**
     * Binds one chapter row, using the same today/all count format as its group.
     */
    private class CollectSecondAdapter extends BaseQuickAdapter<QuestionCollectEntity.DetailsBean, BaseViewHolder> {

        public CollectSecondAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder holder, QuestionCollectEntity.DetailsBean detail) {
            TextView tvChapterName = holder.getView(R.id.tv_chapter_name);
            TextView tvChapterNumber = holder.getView(R.id.tv_chapter_number);
            tvChapterName.setText(detail.getTitle());
            tvChapterNumber.setText(detail.getTodayCount() + "/" + detail.getAllCount());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The shared ConstantInfo statics countOnCreate and changeModelPosition are
                    // reset to 0 before each launch.
                    ConstantInfo.countOnCreate = 0;
                    //改变面板
                    ConstantInfo.changeModelPosition = 0;
                    // Passes the chapter's objectId, mockId and source as extras, together with a
                    // fixed sourceType of 14.
                    startActivity(new Intent(MyCollectNewActivity.this, ChapterPracticePagerActivity.class)
                            .putExtra("objectId", detail.getObjectId())
                            .putExtra("mockId", detail.getMockId())
                            .putExtra("source", detail.getSource())
                            .putExtra("sourceType", 14));
                }
            });
        }
    }
}
