/*
 * Shows the user's code-exchange history as a paged list inside a pull-to-refresh layout. init
 * sets up the presenter, the list and its adapter. getRecordData then starts a refresh and
 * installs refresh and load-more listeners that call getMyExchangeRecord with the current page.
 * Results come back through getMyExchangeRecordSuccess, which stops the matching indicator,
 * records the total page count and appends the page. page, totalPage and mListBeans are the state
 * shared between the listeners and that callback.
 */
package com.valtabex.qq.puzzlecat.ui.activities.mine;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valtabex.qq.puzzlecat.R;
import com.valtabex.qq.puzzlecat.base.BaseActivity;
import com.valtabex.qq.puzzlecat.service.model.CodeExchangeRecordEntity;
import com.valtabex.qq.puzzlecat.service.model.DoExamRecordEntity;
import com.valtabex.qq.puzzlecat.service.model.HelpCenterEntity;
import com.valtabex.qq.puzzlecat.service.model.MessageEntity;
import com.valtabex.qq.puzzlecat.service.model.MyRankEntity;
import com.valtabex.qq.puzzlecat.service.model.PersonalInfoEntity;
import com.valtabex.qq.puzzlecat.service.model.WrongQuestionEntity;
import com.valtabex.qq.puzzlecat.service.presenter.MinePresenter;
import com.valtabex.qq.puzzlecat.service.view.MineView;
import com.valtabex.qq.puzzlecat.utils.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class ExchangeRecordActivity extends BaseActivity implements MineView {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rv_exchange_record)
    RecyclerView mRvExchangeRecord;
    private MinePresenter mMinePresenter;
    private ExchangeAdapter mExchangeAdapter;
    /**
     * The 1-based page last requested; the success callback reads it to tell a refresh from a
     * load-more.
     */
    private int page=1;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout smartLayout;
    /**
     * Holds every loaded page in order; a refresh clears it.
     */
    private List<CodeExchangeRecordEntity.ListBean> mListBeans;
    /**
     * Stays 1 until the first response replaces it, so a load-more before any response stops at
     * page 2 without a request.
     */
    private int totalPage=1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exchange_record;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mTvTitle.setText("兑换记录");
        mListBeans = new ArrayList<>();
        mMinePresenter = new MinePresenter(this);
        mMinePresenter.onCreate();
        mMinePresenter.attachView(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRvExchangeRecord.setLayoutManager(linearLayoutManager);
        mExchangeAdapter = new ExchangeAdapter(R.layout.item_exchange_record);
        mRvExchangeRecord.setAdapter(mExchangeAdapter);
        //获取兑换数据
        getRecordData();

    }

    private void getRecordData() {
        // The first load goes through the refresh listener rather than a direct presenter call.
        smartLayout.autoRefresh();
        smartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh restarts from page 1 and drops the old items, so the response replaces
                // the list instead of extending it.
                page=1;
                mListBeans.clear();
                mMinePresenter.getMyExchangeRecord(page);
            }
        });
        smartLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

                // page is incremented before the check and stays incremented past the end; for
                // example, with totalPage 3 and page 3, a pull sets page to 4, shows the toast and
                // sends no request.
                page++;
                if (page>totalPage){
                    smartLayout.finishLoadMore();
                    ToastUtil.showToast("没有更多数据了！");

                }else{
                    mMinePresenter.getMyExchangeRecord(page);
                }

            }
        });


    }


    /**
     * Binds each record's title and its date, with the date shown after a fixed prefix.
     */
    private class ExchangeAdapter extends BaseQuickAdapter<CodeExchangeRecordEntity.ListBean, BaseViewHolder> {

        public ExchangeAdapter(int layoutResId) {
            super(layoutResId);
        }


        @Override
        protected void convert(BaseViewHolder helper, CodeExchangeRecordEntity.ListBean mData) {
            TextView mTvExchangeTitle = helper.getView(R.id.tv_exchange_title);
            TextView mTvExchangeTime = helper.getView(R.id.tv_exchange_time);
            mTvExchangeTitle.setText(mData.getTitle());
            mTvExchangeTime.setText("兑换时间：" + mData.getDate());

        }

    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void updateUserInfoSuccess(String reason) {

    }

    @Override
    public void getWrongQuestionListData(List<WrongQuestionEntity> mListBeans) {

    }

    @Override
    public void getMessageListSuccess(MessageEntity mMessageEntity) {

    }

    @Override
    public void getMyDoExamRecordSuccess(DoExamRecordEntity mDoExamRecordEntity) {

    }

    @Override
    public void getMyRankDataSuccess(MyRankEntity myRankEntity) {

    }

    @Override
    public void getDownloadPaperSuccess(String s) {

    }

    @Override
    public void getMyInfoSuccess(PersonalInfoEntity mPersonalInfoEntity) {

    }

    @Override
    public void getHelpCenterListDataSuccess(HelpCenterEntity mHelpCenterEntity) {

    }

    @Override
    public void getVerificationCodeSuccess(String mPhoneMessage) {

    }

    @Override
    public void getMyExchangeRecordSuccess(CodeExchangeRecordEntity mCodeExchangeRecordEntity) {
        // Installed on each response, so the empty placeholder cannot appear before data arrives.
        mExchangeAdapter.setEmptyView(R.layout.layout_empty_no_data);
        // page tells which indicator is running: 1 means the refresh header, and anything higher
        // means the load-more footer.
        if (page==1){
            smartLayout.finishRefresh();
        }else{
            smartLayout.finishLoadMore();
        }
        // Every response updates totalPage, which bounds the next load-more.
        totalPage=mCodeExchangeRecordEntity.getTotalPage();

       // The page is appended and the whole list is handed to the adapter; for example, two pages
       // of 10 records give 20 rows.
       mListBeans.addAll(mCodeExchangeRecordEntity.getList());
       mExchangeAdapter.setList(mListBeans);

    }

    @Override
    public void checkVerificationCode() {

    }

    @Override
    public void verifyOldPhoneSuccess() {

    }

    /**
     * The refresh header and footer show loading, so these callbacks do nothing.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }
}
