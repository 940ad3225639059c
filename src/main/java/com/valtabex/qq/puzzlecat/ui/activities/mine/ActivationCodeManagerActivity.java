/*
 * Shows a paged list of the user's activation codes, filtered by a status tab, and lets unused
 * codes be copied or given a remark. init attaches this activity to an OtherMinePresenter and
 * installs the adapter, then getData starts an automatic refresh and installs refresh and
 * load-more listeners that request pages of ten through getBusinessCodes with the current status.
 * Results arrive in getBusinessCodesSuccess, which appends them to mDataRealList and hands the
 * whole list to the adapter. Tab clicks change status and refresh again. Saving a remark from the
 * dialog calls getActivationCodeUpdate, and its success callback refreshes the list.
 */
package com.valtabex.qq.puzzlecat.ui.activities.mine;

import android.animation.Animator;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.shape.ShapeLinearLayout;
import com.allen.library.shape.ShapeTextView;
import com.valtabex.qq.puzzlecat.R;
import com.valtabex.qq.puzzlecat.base.BaseActivity;
import com.valtabex.qq.puzzlecat.service.model.BusinessCodeEntity;
import com.valtabex.qq.puzzlecat.service.model.BusinessManagerDetailEntity;
import com.valtabex.qq.puzzlecat.service.model.CommentMeEntity;
import com.valtabex.qq.puzzlecat.service.model.MessageMainListEntity;
import com.valtabex.qq.puzzlecat.service.model.MostNewEntity;
import com.valtabex.qq.puzzlecat.service.model.OrganizationListEntity;
import com.valtabex.qq.puzzlecat.service.model.PayParamEntity;
import com.valtabex.qq.puzzlecat.service.presenter.OtherMinePresenter;
import com.valtabex.qq.puzzlecat.service.view.OtherMineView;
import com.valtabex.qq.puzzlecat.utils.StringToListUtil;
import com.valtabex.qq.puzzlecat.utils.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import per.goweii.anylayer.AnimatorHelper;
import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;

/**
 * 激活码管理
 */
public class ActivationCodeManagerActivity extends BaseActivity implements OtherMineView {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_ygq)
    TextView mTvYgq;
    @BindView(R.id.indicator_ygq)
    ShapeTextView mIndicatorYgq;
    @BindView(R.id.tv_wsy)
    TextView mTvWsy;
    @BindView(R.id.indicator_wsy)
    ShapeTextView mIndicatorWsy;
    @BindView(R.id.tv_ysy)
    TextView mTvYsy;
    @BindView(R.id.indicator_ysy)
    ShapeTextView mIndicatorYsy;
    @BindView(R.id.rv_code_manager)
    RecyclerView mRvCodeManager;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout mSmartLayout;
    @BindView(R.id.tv_ysx)
    TextView mTvYsx;
    @BindView(R.id.indicator_ysx)
    ShapeTextView mIndicatorYsx;
    private ActivationCodeAdapter mActivationCodeAdapter;
    private OtherMinePresenter mOtherMinePresenter;
    /**
     * Accumulates every page loaded since the last refresh. The adapter is always given this whole
     * list, so it has to be emptied whenever page goes back to 1.
     */
    private List<BusinessCodeEntity.ListBean> mDataRealList;
    /**
     * Holds the most recent remark dialog; each promptErCode call replaces it with a new one.
     */
    private Layer mAnyLayerErCode;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_activation_code_manager;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mTvTitle.setText("激活码管理");
        mDataRealList = new ArrayList<>();
        // The presenter is created, started and given this activity as its view before getData
        // issues the first request.
        mOtherMinePresenter = new OtherMinePresenter(this);
        mOtherMinePresenter.onCreate();
        mOtherMinePresenter.attachView(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this,
                RecyclerView.VERTICAL,
                false);
        mRvCodeManager.setLayoutManager(linearLayoutManager);
        mActivationCodeAdapter = new ActivationCodeAdapter(R.layout.item_activation_code);
        mRvCodeManager.setAdapter(mActivationCodeAdapter);
        getData();
    }
    /**
     * 0 未使用 1 已使用 2 已失效
     */
    private Integer status;
    /**
     * Renders one code per row. Its state label, copy button and remark button depend on the
     * item's status and on whether it already has remark content.
     */
    private class ActivationCodeAdapter extends BaseQuickAdapter<BusinessCodeEntity.ListBean, BaseViewHolder> {

        public ActivationCodeAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder holder, BusinessCodeEntity.ListBean item) {
            ShapeLinearLayout mSllRemark = holder.getView(R.id.sll_remark);
            TextView mTvRemarkContent = holder.getView(R.id.tv_remark_content);
            TextView mTvCode = holder.getView(R.id.tv_code);
            ShapeLinearLayout mSllCopy = holder.getView(R.id.sll_copy);
            TextView tv_state = holder.getView(R.id.tv_state);

            // Status 0 shows the remark and copy actions without a label, while 1 and 2 hide both
            // actions and show a text label. Any other value leaves these views as the recycled
            // holder last had them.
            if (item.getStatus() == 0) {
                mSllRemark.setVisibility(View.VISIBLE);
                mSllCopy.setVisibility(View.VISIBLE);
                tv_state.setVisibility(View.GONE);
            } else if (item.getStatus() == 1) {
                mSllRemark.setVisibility(View.GONE);
                mSllCopy.setVisibility(View.GONE);
                tv_state.setVisibility(View.VISIBLE);
                tv_state.setText("已使用");
            } else if (item.getStatus() == 2) {
                mSllRemark.setVisibility(View.GONE);
                mSllCopy.setVisibility(View.GONE);
                tv_state.setVisibility(View.VISIBLE);
                tv_state.setText("已失效");
            }
            // The remark text is set even when it is empty; whether it is shown is decided further
            // down.
            mTvRemarkContent.setText(item.getContent());
            mTvCode.setText(item.getCode());
            // The listener is set again on every bind, so it copies the code of the item currently
            // bound to this holder.
            mSllCopy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    StringToListUtil.CopyText(ActivationCodeManagerActivity.this, item.getCode());
                }
            });

            // This runs after the status branch, so whether a remark exists decides the remark
            // button's visibility in the end. The button shows only when the content is null or
            // empty and the status is 0, and the remark text is hidden when the content is empty.
            if (item.getContent() == null || TextUtils.isEmpty(item.getContent())) {
                mSllRemark.setVisibility(item.getStatus() == 0 ? View.VISIBLE : View.GONE);
                mTvRemarkContent.setVisibility(View.GONE);
            } else {
                mSllRemark.setVisibility(View.GONE);
                mTvRemarkContent.setVisibility(View.VISIBLE);
            }
            // Set on every bind, even when the button is hidden. It opens the remark dialog for
            // this item's id.
            mSllRemark.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    promptErCode(item.getId());
                }
            });
        }
    }

    /**
     * page is the last page requested and totalPage comes from the latest response. Both start at
     * 1, so a load-more before any response makes page 2, finds 2 > 1 and stops.
     */
    private int page = 1, totalPage = 1;

    /**
     * Starts an automatic refresh and installs the two listeners. Each request asks for ten rows
     * with the current status filter, which may be null.
     */
    public void getData() {
        mSmartLayout.autoRefresh();
        mSmartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh always restarts at page 1 and empties the accumulated list before
                // asking, so its response replaces the rows instead of appending to them.
                page = 1;
                mDataRealList.clear();
                mOtherMinePresenter.getBusinessCodes(status, page, 10);
            }
        });
        mSmartLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page is advanced before the check. With totalPage 3, pulls request pages 2 and
                // 3; the next pull makes page 4, which exceeds 3, so loading just stops and a
                // toast is shown.
                page++;
                if (page > totalPage) {
                    mSmartLayout.finishLoadMore();
                    ToastUtil.showToast("没有更多数据了！");
                } else {
                    mOtherMinePresenter.getBusinessCodes(status, page, 10);
                }
            }
        });
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    /**
     * These OtherMineView callbacks do nothing here. Only getBusinessCodesSuccess and
     * getActivationCodeUpdateSuccess act on results.
     */
    @Override
    public void getMerchantShowSuccess(BusinessManagerDetailEntity businessManagerDetailEntity) {

    }

    @Override
    public void getBusinessCodesSuccess(BusinessCodeEntity businessCodeEntity) {
        // The empty-data layout is shown by the adapter whenever the list it holds is empty.
        mActivationCodeAdapter.setEmptyView(R.layout.layout_empty_no_data);
        // page tells which indicator to stop: 1 means this response answers a refresh, and
        // anything higher answers a load-more.
        if (page == 1) {
            mSmartLayout.finishRefresh();
        } else {
            mSmartLayout.finishLoadMore();
        }
        // totalPage is taken from each response, so the load-more bound follows the latest count.
        // The new rows are appended and the full list is set on the adapter again.
        totalPage = businessCodeEntity.getTotalPage();
        mDataRealList.addAll(businessCodeEntity.getList());
        mActivationCodeAdapter.setList(mDataRealList);
    }

    @Override
    public void getActivationCodeUpdateSuccess() {
        // Reloads from page 1, so the new remark appears and that row's remark button is hidden.
        mSmartLayout.autoRefresh();
    }

    @Override
    public void getMainNoticeCountSuccess(List<MessageMainListEntity> messageMainListEntity) {

    }

    @Override
    public void getPageCommentReplaySuccess(CommentMeEntity commentMeEntity) {

    }

    @Override
    public void submitAuthOrderAppSuccess(PayParamEntity payParamEntity) {

    }

    @Override
    public void myCollectOrganizationPageSuccess(OrganizationListEntity organizationListEntity) {

    }

    @Override
    public void getPageRecommendSuccess(MostNewEntity mostNewEntity) {

    }

    @Override
    public void getShareUrlSuccess(String url) {

    }

    /**
     * 激活码备注输入弹窗
     */
    public void promptErCode(int id) {
        // Builds and shows a centered dialog with the remark input that slides in from the bottom
        // and out to it, and closes on an outside touch. The buttons are looked up in onShow, once
        // the content view exists, and id is captured by the confirm listener.
        mAnyLayerErCode = AnyLayer.dialog(this)
                .contentView(R.layout.pop_input_remark)
                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.CENTER)
                .cancelableOnTouchOutside(true)
                .contentAnimator(
                        new Layer.AnimatorCreator() {
                            @Override
                            public Animator createInAnimator(View target) {
                                return AnimatorHelper.createBottomInAnim(target);
                            }

                            @Override
                            public Animator createOutAnimator(View target) {
                                return AnimatorHelper.createBottomOutAnim(target);
                            }
                        }
                )
                .onVisibleChangeListener(new Layer.OnVisibleChangeListener() {
                    @Override
                    public void onShow(Layer layer) {
                        TextView tvCancel = layer.getView(R.id.tv_cancel);
                        EditText edt_input_remark = layer.getView(R.id.edt_input_remark);
                        TextView tvConfirm = layer.getView(R.id.tv_confirm);
                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                layer.dismiss();
                            }
                        });
                        tvConfirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // An empty entry shows a toast and sends nothing. The dialog is
                                // dismissed in either case, so another try needs the remark button
                                // again.
                                String content = edt_input_remark.getText().toString();
                                if (TextUtils.isEmpty(content)) {
                                    ToastUtil.showToast("请输入内容");
                                } else {
                                    // On success the presenter calls
                                    // getActivationCodeUpdateSuccess, which refreshes the list.
                                    mOtherMinePresenter.getActivationCodeUpdate(id, content);
                                }
                                layer.dismiss();
                            }
                        });
                    }

                    @Override
                    public void onDismiss(Layer layer) {

                    }
                })
                .show();
    }

    /**
     * Back closes the screen. Each of the four tab views shows only its own indicator, bolds only
     * its own title, stores its status filter and triggers a refresh; the refresh listener resets
     * page and clears the list.
     */
    @OnClick({R.id.iv_back, R.id.ll_click_ygq, R.id.ll_click_wsy, R.id.ll_click_ysy, R.id.ll_click_ysx})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_click_ygq:
                mIndicatorYgq.setVisibility(View.VISIBLE);
                mIndicatorWsy.setVisibility(View.GONE);
                mIndicatorYsy.setVisibility(View.GONE);
                mIndicatorYsx.setVisibility(View.GONE);
                mTvYgq.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
                mTvWsy.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
                mTvYsy.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
                mTvYsx.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
                // With null, getBusinessCodes is called with no status value.
                status = null;
                mSmartLayout.autoRefresh();
                break;
            case R.id.ll_click_wsy:
                mIndicatorYgq.setVisibility(View.GONE);
                mIndicatorWsy.setVisibility(View.VISIBLE);
                mIndicatorYsy.setVisibility(View.GONE);
                mIndicatorYsx.setVisibility(View.GONE);
                mTvYgq.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
                mTvWsy.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
                mTvYsy.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
                mTvYsx.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
                status = 0;
                mSmartLayout.autoRefresh();
                break;
            case R.id.ll_click_ysy:
                mIndicatorYgq.setVisibility(View.GONE);
                mIndicatorWsy.setVisibility(View.GONE);
                mIndicatorYsy.setVisibility(View.VISIBLE);
                mIndicatorYsx.setVisibility(View.GONE);
                mTvYgq.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
                mTvWsy.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
                mTvYsy.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
                mTvYsx.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
                status = 1;
                mSmartLayout.autoRefresh();
                break;
            case R.id.ll_click_ysx:
                mIndicatorYgq.setVisibility(View.GONE);
                mIndicatorWsy.setVisibility(View.GONE);
                mIndicatorYsy.setVisibility(View.GONE);
                mIndicatorYsx.setVisibility(View.VISIBLE);
                mTvYgq.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
                mTvWsy.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
                mTvYsy.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
                mTvYsx.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
                status = 2;
                mSmartLayout.autoRefresh();
                break;
        }
    }
}
