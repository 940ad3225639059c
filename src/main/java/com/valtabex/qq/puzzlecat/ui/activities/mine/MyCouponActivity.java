/*
 * Shows the user's coupons in three lists (unused, expired and used), each in its own
 * RecyclerView. Three tabs make exactly one list visible and mark the chosen tab bold with its
 * indicator. Init builds all three lists and asks the presenter for all three coupon states at
 * once. getMyCouponEntityDataSuccess routes each result by its state code to the matching adapter
 * and writes the count into that tab's label. The three adapters share one item layout and differ
 * in status badge, background and stvZeng color. The presenter is stopped in onDestroy.
 */
package com.valtabex.qq.puzzlecat.ui.activities.mine;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.shape.ShapeTextView;
import com.valtabex.qq.puzzlecat.R;
import com.valtabex.qq.puzzlecat.base.BaseActivity;
import com.valtabex.qq.puzzlecat.service.model.DayPracticeRecordEntity;
import com.valtabex.qq.puzzlecat.service.model.MKGameDetailEntity;
import com.valtabex.qq.puzzlecat.service.model.MKGameEntity;
import com.valtabex.qq.puzzlecat.service.model.MyChangeWrongEntity;
import com.valtabex.qq.puzzlecat.service.model.MyCouponEntity;
import com.valtabex.qq.puzzlecat.service.model.PayParamEntity;
import com.valtabex.qq.puzzlecat.service.model.PromptUserDetailEntity;
import com.valtabex.qq.puzzlecat.service.model.SpecialOrderEntity;
import com.valtabex.qq.puzzlecat.service.presenter.SpecialPresenter;
import com.valtabex.qq.puzzlecat.service.view.SpecialView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class MyCouponActivity extends BaseActivity implements SpecialView {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rv_no_use)
    RecyclerView mRvNoUse;
    @BindView(R.id.indicator_wsy)
    ShapeTextView mIndicatorWsy;
    @BindView(R.id.rv_overdue)
    RecyclerView mRvOverdue;
    @BindView(R.id.indicator_ygq)
    ShapeTextView mIndicatorYgq;
    @BindView(R.id.rv_have_use)
    RecyclerView mRvHaveUse;
    @BindView(R.id.indicator_ysy)
    ShapeTextView mIndicatorYsy;
    @BindView(R.id.tv_wsy)
    TextView mTvWsy;
    @BindView(R.id.tv_ygq)
    TextView mTvYgq;
    @BindView(R.id.tv_ysy)
    TextView mTvYsy;


    /**
     * Results arrive through the SpecialView callbacks; the empty ones are results this screen
     * does not use.
     */
    private SpecialPresenter mSpecialPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_coupon;
    }


    @Override
    protected void init(Bundle savedInstanceState) {
        mTvTitle.setText("优惠券");
        // Created, started and given this view before the three coupon requests at the end of
        // init, so their results reach this activity.
        mSpecialPresenter = new SpecialPresenter(this);
        mSpecialPresenter.onCreate();
        mSpecialPresenter.attachView(this);
        LinearLayoutManager noUseLinearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRvNoUse.setLayoutManager(noUseLinearLayoutManager);
        // Each list gets its own vertical layout manager and adapter, and all three use
        // item_coupon_list.
        mNoUseAdapter = new NoUseAdapter(R.layout.item_coupon_list);
        mRvNoUse.setAdapter(mNoUseAdapter);

        LinearLayoutManager haveOverDueLinearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRvOverdue.setLayoutManager(haveOverDueLinearLayoutManager);
        mHaveOverdueAdapter = new HaveOverdueAdapter(R.layout.item_coupon_list);
        mRvOverdue.setAdapter(mHaveOverdueAdapter);

        LinearLayoutManager haveUseLinearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRvHaveUse.setLayoutManager(haveUseLinearLayoutManager);
        mHaveUseAdapter = new HaveUseAdapter(R.layout.item_coupon_list);
        mRvHaveUse.setAdapter(mHaveUseAdapter);

        // One request per state. Each result is routed by the state passed back with it: 1 is
        // unused, 2 is used, 3 is expired.
        mSpecialPresenter.getMyCouponEntityData(1);
        mSpecialPresenter.getMyCouponEntityData(2);
        mSpecialPresenter.getMyCouponEntityData(3);
    }

    @Override
    protected void onDestroy() {
        // Stops the presenter before the base class teardown runs.
        mSpecialPresenter.onStop();
        super.onDestroy();
    }

    /**
     * Each tab case sets the typeface and indicator of all three tabs and the visibility of all
     * three lists, so the outcome never depends on which tab was shown before.
     */
    @OnClick({R.id.iv_back, R.id.ll_click_wsy, R.id.ll_click_ygq, R.id.ll_click_ysy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_click_wsy:
                mTvWsy.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
                mIndicatorWsy.setVisibility(View.VISIBLE);
                mTvYgq.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
                mIndicatorYgq.setVisibility(View.INVISIBLE);
                mTvYsy.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
                mIndicatorYsy.setVisibility(View.INVISIBLE);
                //切换页面
                mRvNoUse.setVisibility(View.VISIBLE);
                // Hidden lists use GONE and take no layout space, while indicators use INVISIBLE
                // and keep theirs.
                mRvOverdue.setVisibility(View.GONE);
                mRvHaveUse.setVisibility(View.GONE);
                break;
            case R.id.ll_click_ygq:
                mTvWsy.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
                mIndicatorWsy.setVisibility(View.INVISIBLE);
                mTvYgq.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
                mIndicatorYgq.setVisibility(View.VISIBLE);
                mTvYsy.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
                mIndicatorYsy.setVisibility(View.INVISIBLE);
                //切换页面
                mRvNoUse.setVisibility(View.GONE);
                mRvOverdue.setVisibility(View.VISIBLE);
                mRvHaveUse.setVisibility(View.GONE);
                break;
            case R.id.ll_click_ysy:
                mTvWsy.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
                mIndicatorWsy.setVisibility(View.INVISIBLE);
                mTvYgq.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
                mIndicatorYgq.setVisibility(View.INVISIBLE);
                mTvYsy.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
                mIndicatorYsy.setVisibility(View.VISIBLE);
                //切换页面
                mRvNoUse.setVisibility(View.GONE);
                mRvOverdue.setVisibility(View.GONE);
                mRvHaveUse.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void getSpreadDetailListSuccess(List<PromptUserDetailEntity> data) {

    }

    @Override
    public void getSpecialOrderPayParamSuccess(PayParamEntity data) {

    }

    @Override
    public void getMyCouponEntityDataSuccess(List<MyCouponEntity> data, int state) {
        // The checks are separate ifs, so a state other than 1, 2 or 3 changes nothing. State 1
        // fills the unused list and tab; four coupons, for example, give the label "未使用(4)".
        if (state == 1) {
            // The empty layout is set before the data, so an empty result shows the no-data view
            // instead of a blank list.
            mNoUseAdapter.setEmptyView(R.layout.layout_empty_no_data);
            mNoUseAdapter.setNewInstance(data);
            mTvWsy.setText("未使用(" +data.size() + ")");
        }
        // State 2 goes to the used list and the ysy tab. The ygq tab's expired list is filled by
        // state 3.
        if (state == 2) {
            mHaveUseAdapter.setEmptyView(R.layout.layout_empty_no_data);
            mHaveUseAdapter.setNewInstance(data);
            mTvYsy.setText("已使用(" +data.size() + ")");
        }
        if (state == 3) {
            mHaveOverdueAdapter.setEmptyView(R.layout.layout_empty_no_data);
            mHaveOverdueAdapter.setNewInstance(data);
            mTvYgq.setText("已过期(" +data.size() + ")");

        }
    }

    @Override
    public void confirmSubjectSuccess(SpecialOrderEntity data) {

    }

    @Override
    public void getMKPageQuerySuccess(MKGameEntity data) {

    }

    @Override
    public void getMKGameDetailSuccess(MKGameDetailEntity data) {

    }

    @Override
    public void joinInGameSuccess() {

    }

    @Override
    public void getMyCorrectingQuestionSuccess(MyChangeWrongEntity data) {

    }

    @Override
    public void getRandomRecordSuccess(DayPracticeRecordEntity data) {

    }

    @Override
    public void clearOrRecordCardSuccess() {

    }

    @Override
    public void showProgress() {
        mCustomDialogOne.show();
    }

    @Override
    public void hideProgress() {
        mCustomDialogOne.dismiss();
    }


    /**
     * Binds an unused coupon: no status image; stvZeng only when source is 1; then amount, name,
     * minimum spend and expiry text.
     */
    private class NoUseAdapter extends BaseQuickAdapter<MyCouponEntity, BaseViewHolder> {

        public NoUseAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder holder, MyCouponEntity item) {
            TextView tvCouponMoney = holder.getView(R.id.tv_coupon_money);
            TextView tvCouponType = holder.getView(R.id.tv_coupon_type);
            TextView tvUseCondition = holder.getView(R.id.tv_use_condition);
            TextView tvUseTime = holder.getView(R.id.tv_use_time);
            ImageView ivOverdueOrUse = holder.getView(R.id.iv_overdue_or_use);
            ShapeTextView stvZeng = holder.getView(R.id.stv_zeng);
            // Hides the status image that the expired and used adapters fill in from the same
            // shared layout.
            ivOverdueOrUse.setVisibility(View.GONE);
            if (item.getSource() == 1) {
                stvZeng.setVisibility(View.VISIBLE);
            } else {
                stvZeng.setVisibility(View.GONE);
            }
            // Concatenating with "" turns the amount into a String, so setText receives it as
            // text.
            tvCouponMoney.setText("" + item.getMoney());
            tvCouponType.setText(item.getName());
            // Minimum-spend label; for example, consumerMin 100 gives "满100元可用".
            tvUseCondition.setText("满" + item.getConsumerMin() + "元可用");
            // Validity 1 shows "长期有效"; any other value shows "有效期至：" followed by getEndTime.
            if (item.getValidity() == 1) {
                tvUseTime.setText("长期有效");
            } else {
                tvUseTime.setText("有效期至：" +item.getEndTime());
            }

        }
    }

    /**
     * Binds an expired coupon. Its text is the same as an unused one, plus the icon_ygq status
     * image, the bg_ygq background and stvZeng recolored to have_use_color.
     */
    private class HaveOverdueAdapter extends BaseQuickAdapter<MyCouponEntity, BaseViewHolder> {

        public HaveOverdueAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder holder, MyCouponEntity item) {
            TextView tvCouponMoney = holder.getView(R.id.tv_coupon_money);
            TextView tvCouponType = holder.getView(R.id.tv_coupon_type);
            TextView tvUseCondition = holder.getView(R.id.tv_use_condition);
            TextView tvUseTime = holder.getView(R.id.tv_use_time);
            ImageView ivOverdueOrUse = holder.getView(R.id.iv_overdue_or_use);
            RelativeLayout llContent = holder.getView(R.id.rl_back);
            ShapeTextView stvZeng = holder.getView(R.id.stv_zeng);
            ivOverdueOrUse.setBackgroundResource(R.mipmap.icon_ygq);
            llContent.setBackgroundResource(R.mipmap.bg_ygq);
            // The new color is set on the shape builder and applied back to stvZeng with into, on
            // every bind.
            stvZeng.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.have_use_color)).into(stvZeng);
            if (item.getSource() == 1) {
                stvZeng.setVisibility(View.VISIBLE);
            } else {
                stvZeng.setVisibility(View.GONE);
            }

            tvCouponMoney.setText("" + item.getMoney());
            tvCouponType.setText(item.getName());
            tvUseCondition.setText("满" + item.getConsumerMin() + "元可用");
            if (item.getValidity() == 1) {
                tvUseTime.setText("长期有效");
            } else {
                tvUseTime.setText("有效期至：" + item.getEndTime());
            }
        }
    }

    /**
     * Binds a used coupon. It matches the expired adapter except for its icon_ysy status image.
     */
    private class HaveUseAdapter extends BaseQuickAdapter<MyCouponEntity, BaseViewHolder> {

        public HaveUseAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder holder, MyCouponEntity item) {
            TextView tvCouponMoney = holder.getView(R.id.tv_coupon_money);
            TextView tvCouponType = holder.getView(R.id.tv_coupon_type);
            TextView tvUseCondition = holder.getView(R.id.tv_use_condition);
            TextView tvUseTime = holder.getView(R.id.tv_use_time);
            ImageView ivOverdueOrUse = holder.getView(R.id.iv_overdue_or_use);
            RelativeLayout llContent = holder.getView(R.id.rl_back);
            ShapeTextView stvZeng = holder.getView(R.id.stv_zeng);
            ivOverdueOrUse.setBackgroundResource(R.mipmap.icon_ysy);
            llContent.setBackgroundResource(R.mipmap.bg_ygq);
            stvZeng.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.have_use_color)).into(stvZeng);
            if (item.getSource() == 1) {
                stvZeng.setVisibility(View.VISIBLE);
            } else {
                stvZeng.setVisibility(View.GONE);
            }
            tvCouponMoney.setText("" + item.getMoney());
            tvCouponType.setText(item.getName());
            tvUseCondition.setText("满" + item.getConsumerMin() + "元可用");
            if (item.getValidity() == 1) {
                tvUseTime.setText("长期有效");
            } else {
                tvUseTime.setText("有效期至：" + item.getEndTime());
            }
        }
    }

    /**
     * The three adapter fields are assigned in init and read by the coupon callback according to
     * state.
     */
    private NoUseAdapter mNoUseAdapter;
    private HaveOverdueAdapter mHaveOverdueAdapter;
    private HaveUseAdapter mHaveUseAdapter;
}
