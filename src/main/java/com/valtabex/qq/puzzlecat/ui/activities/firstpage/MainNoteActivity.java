/*
 * Shows the user's notes screen: a horizontal row of the user's subjects above a two-level list of
 * collected items. init sets up VipPresenter and asks for the user's subjects.
 * getUserSelectSubjectsSuccess marks the subject whose id equals ConstantInfo.subjectId as
 * selected. Binding the selected row asks the presenter for that subject's note count. Lists
 * passed to getMainFavoritesCountSuccess fill the outer list, and each outer row builds its own
 * inner list. Tapping an inner row opens MyNotesActivity. The other VipView callbacks are empty.
 */
package com.valtabex.qq.puzzlecat.ui.activities.firstpage;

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
import com.valtabex.qq.puzzlecat.ui.activities.mine.MyNotesActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * 主页面笔记
 * The type Main note activity.
 */
public class MainNoteActivity extends BaseActivity implements VipView {

    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @BindView(R.id.rv_top_classify)
    RecyclerView mRvTopClassify;

    @BindView(R.id.rv_collect)
    RecyclerView mRvCollect;

    private TopClassAdapter mTopClassAdapter;

    private CollectFirstAdapter mCollectFirstAdapter;

    private VipPresenter mVipPresenter;

    /**
     * Adapter index of the highlighted subject. It starts at 0, so the first subject is
     * highlighted when no id matches.
     */
    private int currentPos;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_note;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mTvTitle.setText("我的笔记");
        // The presenter is created, started and given this view before any request, so results can
        // reach the callbacks below.
        mVipPresenter = new VipPresenter(this);
        mVipPresenter.onCreate();
        mVipPresenter.attachView(this);
        LinearLayoutManager manager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        mRvTopClassify.setLayoutManager(manager);
        mTopClassAdapter = new TopClassAdapter(R.layout.item_subject_classify);
        mRvTopClassify.setAdapter(mTopClassAdapter);
        mVipPresenter.getUserSelectSubjects();
        LinearLayoutManager manager1 = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        mRvCollect.setLayoutManager(manager1);
        mCollectFirstAdapter = new CollectFirstAdapter(R.layout.item_collect_first_level);
        mRvCollect.setAdapter(mCollectFirstAdapter);
    }


    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Empty because this screen uses only the subject and favorites results from VipView.
     */
    @Override
    public void getVipPackageListSuccess(List<VipEntity> info) {

    }

    @Override
    public void getOpenVipParamsSuccess(OpenVipEntity info) {

    }

    @Override
    public void getVipCouponsSuccess(List<VipCanUseCouponsEntity> info) {

    }

    @Override
    public void getAppParamSuccess(PayParamEntity info) {

    }

    @Override
    public void getUserSelectSubjectsSuccess(List<SubjectEntity> info) {
        // Linear search where the first match wins. For ids [3, 7, 9] and subjectId 7, currentPos
        // becomes 1. If nothing matches, currentPos keeps its earlier value. A null list throws.
        for (int i = 0; i < info.size(); i++) {
            if (info.get(i).getId() == ConstantInfo.subjectId) {
                currentPos = i;
                break;
            }
        }
        // Replacing the list rebinds the rows, and binding the selected row sends the note-count
        // request.
        mTopClassAdapter.setNewInstance(info);
    }

    @Override
    public void getMyInfoSuccess(PersonalInfoEntity info) {

    }

    @Override
    public void getMyNoteDataSuccess(MyNoteEntity info) {

    }

    @Override
    public void getMainFavoritesCountSuccess(List<QuestionCollectEntity> info) {
        // Replaces the whole outer list. Each row's details fill its own nested list.
        mCollectFirstAdapter.setNewInstance(info);
    }

    @Override
    public void getNewDoExamRecordDataSuccess(DoExamRecordEntity info) {

    }

    /**
     * 一级分类的适配器
     */
    private class TopClassAdapter extends BaseQuickAdapter<SubjectEntity, BaseViewHolder> {

        public TopClassAdapter(int layoutResId) {
            super(layoutResId);
        }


        @Override
        protected void convert(BaseViewHolder holder, SubjectEntity s) {
            TextView tv_title = holder.getView(R.id.tv_title);
            ShapeTextView shapeTextView = holder.getView(R.id.stv_indicator);
            tv_title.setText(s.getName());
            if (holder.getAdapterPosition() == currentPos) {
                tv_title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
                tv_title.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
                shapeTextView.setVisibility(View.VISIBLE);
                mVipPresenter.getMyNoteCount(s.getId());
            } else {
                tv_title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                tv_title.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
                shapeTextView.setVisibility(View.INVISIBLE);
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reads the position at tap time rather than at bind time, so it stays correct
                    // if items moved. The full refresh redraws both the old and the new selected
                    // rows.
                    currentPos = holder.getAdapterPosition();
                    notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public void showProgress() {
        // mCustomDialogOne comes from BaseActivity.
        mCustomDialogOne.show();
    }

    @Override
    public void hideProgress() {
        mCustomDialogOne.dismiss();
    }

    /**
     * 一级
     */
    private class CollectFirstAdapter extends BaseQuickAdapter<QuestionCollectEntity, BaseViewHolder> {

        public CollectFirstAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder holder, QuestionCollectEntity s) {
            // Each bind of an outer row creates a new layout manager and adapter for its nested
            // list, so a recycled row never shows the previous item's details.
            RecyclerView rv_second_collect = holder.getView(R.id.rv_second_collect);
            TextView tv_question_type = holder.getView(R.id.tv_question_type);
            TextView tv_type_all_number = holder.getView(R.id.tv_type_all_number);
            tv_question_type.setText(s.getTitle());
            // Shows today's count over the total. For example, 2 and 15 give "2/15".
            tv_type_all_number.setText(s.getTodayCount()+"/"+s.getAllCount());
            rv_second_collect.setLayoutManager(new LinearLayoutManager(MainNoteActivity.this, RecyclerView.VERTICAL, false));
            CollectSecondAdapter adapter = new CollectSecondAdapter(R.layout.item_collect_second_level);
            rv_second_collect.setAdapter(adapter);
            adapter.setNewInstance(s.getDetails());
        }
    }

    /**
     * 二级
     */
    private class CollectSecondAdapter extends BaseQuickAdapter<QuestionCollectEntity.DetailsBean, BaseViewHolder> {

        public CollectSecondAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder holder, QuestionCollectEntity.DetailsBean s) {
            TextView tv_chapter_name = holder.getView(R.id.tv_chapter_name);
            TextView tv_chapter_number = holder.getView(R.id.tv_chapter_number);
            tv_chapter_name.setText(s.getTitle());
            tv_chapter_number.setText(s.getTodayCount()+"/"+s.getAllCount());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Resets two shared static values before the notes screen opens.
                    ConstantInfo.countOnCreate = 0;
                    ConstantInfo.changeModelPosition = 0;
                    // objectId stays 0 when the item has none. Otherwise "42" becomes 42, and
                    // non-numeric text throws NumberFormatException.
                    int objectId = 0;
                    if (s.getObjectId() != null) {
                        objectId = Integer.parseInt(s.getObjectId());
                    }
                    startActivity(new Intent(MainNoteActivity.this, MyNotesActivity.class)
                            .putExtra("mockId", s.getMockId()).putExtra("objectId", objectId).putExtra("source", s.getSource()));
                }
            });

        }
    }
}
