/*
 * Shows the user's own special topics as a vertical list. init creates a SpecialNewPresenter,
 * attaches this activity as its view, sets up the RecyclerView and adapter, and then requests the
 * list. The presenter answers through the SpecialNewView callbacks. Only the list result and the
 * progress callbacks do work here, and tapping a row opens SpecialSecondListActivity with that
 * row's id.
 */
package com.valtabex.qq.puzzlecat.ui.activities.special;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.shape.ShapeTextView;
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class MySpecialListActivity extends BaseActivity implements SpecialNewView{
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rv_my_special)
    RecyclerView mRvMySpecial;
    private SpecialListAdapter mSpecialListAdapter;
    private SpecialNewPresenter mSpecialNewPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_special_list;
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState) {
        mTvTitle.setText("我的专题");
        // The presenter is started with onCreate and then given this view. The list request is
        // issued only after the adapter is attached, so a result always finds mSpecialListAdapter
        // set.
        mSpecialNewPresenter = new SpecialNewPresenter(this);
        mSpecialNewPresenter.onCreate();
        mSpecialNewPresenter.attachView(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        mRvMySpecial.setLayoutManager(linearLayoutManager);
        mSpecialListAdapter = new SpecialListAdapter(R.layout.item_special_list);
        mRvMySpecial.setAdapter(mSpecialListAdapter);
        mSpecialNewPresenter.getMySubjectList(1);
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked() {
        finish();
    }

    @Override
    public void showProgress() {
        // Uses the dialog inherited from BaseActivity for both show and dismiss.
        mCustomDialogOne.show();
    }

    @Override
    public void hideProgress() {
        mCustomDialogOne.dismiss();
    }

    /**
     * Left empty because this screen uses only the list result, but SpecialNewView requires every
     * callback.
     */
    @Override
    public void getSubjectDetailSuccess(SpecialQuestionDetailNewEntity data) {

    }

    @Override
    public void getSubjectLabelSuccess(List<EvaluationTypeEntity> data) {

    }

    @Override
    public void getAllSubjectCommentSuccess(SpecialCommentsBean data) {

    }

    @Override
    public void getMySubjectListSuccess(SpecialQuestionNewEntity data) {
        // Replaces the adapter's whole content with the returned list rather than appending, so
        // each result shows only the latest data.
        mSpecialListAdapter.setNewInstance(data.getList());
    }

    @Override
    public void getMySubjectDetailSuccess(List<SpecialSecondListEntity> data) {

    }

    @Override
    public void getSpecialOrderPayParamSuccess(PayParamEntity data) {

    }
    /**
     * Binds each SpecialQuestionNewEntity.ListBean to an item_special_list row. As an inner class
     * it can call the activity's loadImage and startActivity.
     */
    private class SpecialListAdapter extends BaseQuickAdapter<SpecialQuestionNewEntity.ListBean, BaseViewHolder>{

        public SpecialListAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, SpecialQuestionNewEntity.ListBean item) {
            ImageFilterView mIfvSpecialPic = (ImageFilterView) helper.getView(R.id.ifv_special_pic);
            TextView mTvSpecialTitle = (TextView) helper.getView(R.id.tv_special_title);
            TextView mTvContainParts = (TextView) helper.getView(R.id.tv_contain_parts);
            ShapeTextView mStvCouponFlag = (ShapeTextView) helper.getView(R.id.stv_coupon_flag);
            TextView mTvTotalQuestion = (TextView) helper.getView(R.id.tv_total_question);
            // INVISIBLE hides the coupon flag but keeps its space in the row. Because it is set on
            // every bind, a recycled row never shows the flag.
            mStvCouponFlag.setVisibility(View.INVISIBLE);
            loadImage(item.getImg(),mIfvSpecialPic);
            mTvSpecialTitle.setText(item.getName());
            // For example, childCount 3 and questionCount 20 produce "包含3部分" and "共20题".
            mTvContainParts.setText("包含"+item.getChildCount()+"部分");
            mTvTotalQuestion.setText("共"+item.getQuestionCount()+"题");
            // A fresh listener is set on each bind and captures the current item. A recycled row
            // therefore opens the id of the item it now shows, not the one it held before.
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(new Intent(MySpecialListActivity.this,SpecialSecondListActivity.class).putExtra("id",item.getId()));
                }
            });
        }
    }
}
