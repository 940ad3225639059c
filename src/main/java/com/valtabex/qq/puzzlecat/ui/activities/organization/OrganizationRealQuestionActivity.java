/*
 * Exam paper list screen for an organization, where init fills a vertical list from the static
 * ConstantInfo.testData list. Tapping a row opens ExamPaperDetailActivity, while the row's answer
 * button instead opens a share prompt built by popPromptShare that slides in from the bottom. The
 * back view closes the screen.
 */
package com.valtabex.qq.puzzlecat.ui.activities.organization;

import android.animation.Animator;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.shape.ShapeTextView;
import com.valtabex.qq.puzzlecat.R;
import com.valtabex.qq.puzzlecat.base.BaseActivity;
import com.valtabex.qq.puzzlecat.constants.ConstantInfo;
import com.valtabex.qq.puzzlecat.ui.activities.firstpage.ExamPaperDetailActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import per.goweii.anylayer.AnimatorHelper;
import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;

/**
 * 机构历年真题页面
 */
public class OrganizationRealQuestionActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.stv_province)
    TextView mStvProvince;
    @BindView(R.id.stv_city)
    TextView mStvCity;
    @BindView(R.id.tv_all_year)
    CheckBox mTvAllYear;
    @BindView(R.id.rv_exam_paper)
    RecyclerView mRvExamPaper;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout mSmartLayout;
    private OrganizationRealAdapter mOrganizationRealAdapter;
    /**
     * Most recent prompt layer; each popPromptShare call replaces it with a new one.
     */
    private Layer mPromptShare;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_organization_real_question;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mTvTitle.setText("历年真题");

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRvExamPaper.setLayoutManager(linearLayoutManager);
        mOrganizationRealAdapter = new OrganizationRealAdapter(R.layout.item_real_question);
        mRvExamPaper.setAdapter(mOrganizationRealAdapter);
        // The rows come from ConstantInfo.testData rather than from a request, so no loading or
        // paging happens on this screen.
        mOrganizationRealAdapter.setNewInstance(ConstantInfo.testData);

    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    public void popPromptShare() {
        // A new dialog layer is built on every call. It closes on an outside touch or the back key
        // as well as through its close icon.
        mPromptShare = AnyLayer.dialog(this)
                .contentView(R.layout.pop_prompt_share)
                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.CENTER)
                .cancelableOnTouchOutside(true)
                .cancelableOnClickKeyBack(true)
                .contentAnimator(new Layer.AnimatorCreator() {     // 自定义显示和隐藏动画
                    // The layer slides in from the bottom and slides back out the same way.
                    @Override
                    public Animator createInAnimator(View target) {
                        return AnimatorHelper.createBottomInAnim(target);
                    }

                    @Override
                    public Animator createOutAnimator(View target) {
                        return AnimatorHelper.createBottomOutAnim(target);
                    }
                })
                .onVisibleChangeListener(new Layer.OnVisibleChangeListener() {   // 显示和隐藏监听器
                    // The close icon is wired in onShow, when the layer's content view exists and
                    // getView can find it.
                    @Override
                    public void onShow(final Layer layer) {

                        ImageView ivClose = layer.getView(R.id.iv_close);
                        ivClose.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                layer.dismiss();
                            }
                        });
                    }

                    @Override
                    public void onDismiss(Layer layer) {

                    }
                });
        mPromptShare.show();

    }


    /**
     * 真题列表adapter
     */
    private class OrganizationRealAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public OrganizationRealAdapter(int layoutId) {
            super(layoutId);
        }

        /**
         * The String item is not read; every row binds the same two click actions.
         */
        @Override
        protected void convert(BaseViewHolder holder, String item) {

            // The answer button has its own listener, so tapping it opens the prompt rather than
            // the detail page.
            ShapeTextView shapeTextView = holder.getView(R.id.stv_right_answer);
            shapeTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popPromptShare();
                }
            });

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Every row opens the detail page with examId 1 and isJG true, whatever its
                    // position in the list.
                    startActivity(new Intent(OrganizationRealQuestionActivity.this, ExamPaperDetailActivity.class).putExtra("examId", 1).putExtra("isJG", true));
                }
            });
        }
    }


}
