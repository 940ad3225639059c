/*
 * Shows a paged, pull-to-refresh list of mock exam entries fetched through SpecialPresenter, and
 * lets the user switch between two categories, sent to the presenter as the type field. init
 * builds the RecyclerView and adapter, creates and attaches the presenter, then getData registers
 * the refresh and load-more listeners and starts an automatic refresh. Each refresh resets page to
 * 1 and empties mDataRealList; each page result arrives in getMKPageQuerySuccess, which appends to
 * that list and hands the whole list to the adapter. The two tab clicks restyle the tab headers,
 * change type and refresh again, and onDestroy stops the presenter.
 */
package com.valtabex.qq.puzzlecat.ui.activities.simulate;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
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
import com.valtabex.qq.puzzlecat.utils.KeyboardUtils;
import com.valtabex.qq.puzzlecat.utils.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class ExamBeforeSimulateActivity extends BaseActivity implements SpecialView {

    @BindView(R.id.tv_mkds)
    TextView mTvMkds;
    @BindView(R.id.stv_mkds)
    ShapeTextView mStvMkds;
    @BindView(R.id.tv_lcmk)
    TextView mTvLcmk;
    @BindView(R.id.stv_lcmk)
    ShapeTextView mStvLcmk;
    @BindView(R.id.rv_exam_before)
    RecyclerView mRvExamBefore;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout mSmartLayout;
    /**
     * Category sent as the first argument of getMKPageQuery; the default of 1 is the same value
     * the rl_lcmk tab sets.
     */
    private int type = 1;
    private SpecialPresenter mSpecialPresenter;
    private ExamBeforeAdapter mExamBeforeAdapter;
    /**
     * One-based page of the next or most recent request; getMKPageQuerySuccess reads it to tell a
     * refresh result from a load-more result.
     */
    private int page = 1;
    /**
     * Page count from the latest response, starting at 1 until the first result arrives.
     */
    private int totalPage = 1;
    /**
     * All entries loaded so far across pages; the adapter always receives this whole list, not
     * just the newest page.
     */
    private List<MKGameEntity.ListBean> mDataRealList;

    @Override
    protected void onDestroy() {
        // The presenter is stopped before the activity is torn down, so no request started here
        // keeps running on this screen's behalf.
        mSpecialPresenter.onStop();
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exam_before_simulate;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mDataRealList = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        mRvExamBefore.setLayoutManager(linearLayoutManager);
        mExamBeforeAdapter = new ExamBeforeAdapter(R.layout.item_exam_before);
        mRvExamBefore.setAdapter(mExamBeforeAdapter);
        // The presenter must be created, started and attached before getData, because the refresh
        // listener calls it as soon as the automatic refresh fires.
        mSpecialPresenter = new SpecialPresenter(this);
        mSpecialPresenter.onCreate();
        mSpecialPresenter.attachView(this);
        getData();
    }

    public void getData() {
        // Starts the refresh animation; the refresh work itself runs in the onRefresh listener
        // registered just below.
        mSmartLayout.autoRefresh();
        mSmartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting the page and clearing the accumulated list makes the next response
                // replace the list instead of appending to the old entries.
                page = 1;
                mDataRealList.clear();
                // Requests a page of 10 entries for the current category.
                mSpecialPresenter.getMKPageQuery(type, page, 10);
            }
        });
        mSmartLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the check; with totalPage 3 and page 3 already
                // loaded, page becomes 4, 4 > 3, so the indicator is closed and a "no more data"
                // toast is shown without any request.
                page++;
                if (page > totalPage) {
                    mSmartLayout.finishLoadMore();
                    ToastUtil.showToast("没有更多数据了！");
                } else {
                    mSpecialPresenter.getMKPageQuery(type, page, 10);
                }
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.rl_mkds, R.id.rl_lcmk})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Highlights the rl_mkds tab by showing its shape marker and bold primary text, greys
            // out the other tab, and sets type 0.
            case R.id.rl_mkds:
                mStvMkds.setVisibility(View.VISIBLE);
                mTvMkds.setTextColor(getResources().getColor(R.color.textColor));
                mTvMkds.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
                mStvLcmk.setVisibility(View.GONE);
                mTvLcmk.setTextColor(getResources().getColor(R.color.textColorThree));
                mTvLcmk.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
                type = 0;
                // Triggers onRefresh, which resets paging and reloads the list for the newly
                // chosen type.
                mSmartLayout.autoRefresh();
                break;
            case R.id.rl_lcmk:
                mStvMkds.setVisibility(View.GONE);
                mTvMkds.setTextColor(getResources().getColor(R.color.textColorThree));
                mTvMkds.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
                mStvLcmk.setVisibility(View.VISIBLE);
                mTvLcmk.setTextColor(getResources().getColor(R.color.textColor));
                mTvLcmk.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
                type = 1;
                mSmartLayout.autoRefresh();
                break;
            // The back button simply closes this screen.
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void showProgress() {
        // Uses the loading dialog held by the base activity.
        mCustomDialogOne.show();
    }

    @Override
    public void hideProgress() {
        mCustomDialogOne.dismiss();
    }

    /**
     * Callbacks from here down to getMKGameDetailSuccess, and those after joinInGameSuccess, are
     * part of SpecialView but have no effect on this screen.
     */
    @Override
    public void clearOrRecordCardSuccess() {

    }

    @Override
    public void getRandomRecordSuccess(DayPracticeRecordEntity mDayPracticeRecordEntity) {

    }

    @Override
    public void getMyCorrectingQuestionSuccess(MyChangeWrongEntity myChangeWrongEntity) {

    }

    @Override
    public void getMKPageQuerySuccess(MKGameEntity mkGameEntity) {
        // The empty layout is set only once a response arrives, so it is shown when the returned
        // list is empty.
        mExamBeforeAdapter.setEmptyView(R.layout.layout_empty_no_data);
        // Page 1 means the result came from a refresh, so the refresh indicator is closed; any
        // later page closes the load-more indicator.
        if (page == 1) {
            mSmartLayout.finishRefresh();
        } else {
            mSmartLayout.finishLoadMore();
        }
        // totalPage is replaced on every response, so the load-more limit follows the latest
        // server count.
        totalPage = mkGameEntity.getTotalPage();
        mDataRealList.addAll(mkGameEntity.getList());
        mExamBeforeAdapter.setList(mDataRealList);
    }

    @Override
    public void getMKGameDetailSuccess(MKGameDetailEntity mkGameDetailEntity) {

    }

    @Override
    public void joinInGameSuccess() {
        // After joining a game the list is refreshed so the entries' status badges are reloaded.
        mSmartLayout.autoRefresh();
    }

    @Override
    public void confirmSubjectSuccess(SpecialOrderEntity specialOrderEntity) {

    }

    @Override
    public void getSpecialOrderPayParamSuccess(PayParamEntity payParamEntity) {

    }

    @Override
    public void getSpreadDetailListSuccess(List<PromptUserDetailEntity> entitys) {

    }

    @Override
    public void getMyCouponEntityDataSuccess(List<MyCouponEntity> mList, int isUse) {

    }

    /**
     * Binds each list entry into item_exam_before, turning its status into a badge, and wiring row
     * and download clicks.
     */
    private class ExamBeforeAdapter extends BaseQuickAdapter<MKGameEntity.ListBean, BaseViewHolder> {

        public ExamBeforeAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, MKGameEntity.ListBean item) {
            TextView tvExamTile = helper.getView(R.id.tv_exam_title);
            TextView tvTime = helper.getView(R.id.tv_time);
            TextView tvJoinNum = helper.getView(R.id.tv_join_num);
            ShapeTextView tvSign = helper.getView(R.id.stv_sign);
            ShapeTextView tvDownload = helper.getView(R.id.stv_page_download);
            TextView tvHighScore = helper.getView(R.id.tv_high_score);
            tvExamTile.setText(item.getMockName());
            tvTime.setText(item.getExamTime());
            // People count shown with a "人" suffix, and the high score wrapped in a label with a
            // "分" suffix.
            tvJoinNum.setText(item.getPeopleNum() + "人");
            tvHighScore.setText("最高分：" + item.getMaxScore() + "分");
            // Statuses 0 and 1 share blue badge styling with the download link and high score
            // hidden; the badge text depends on isJoinIn, giving "已报名" when joined and "报名中"
            // otherwise.
            if (item.getStatus() == 0 || item.getStatus() == 1) {
                if (item.isJoinIn()) {
                    tvSign.setText("已报名");
                    tvSign.setTextColor(getResources().getColor(R.color.blue));
                    tvSign.getShapeBuilder().setShapeStrokeColor(getResources().getColor(R.color.blue)).into(tvSign);
                    tvSign.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.select_no_confirm)).into(tvSign);
                    tvDownload.setVisibility(View.GONE);
                    tvHighScore.setVisibility(View.GONE);
                } else {
                    tvSign.setText("报名中");
                    tvSign.setTextColor(getResources().getColor(R.color.blue));
                    tvSign.getShapeBuilder().setShapeStrokeColor(getResources().getColor(R.color.blue)).into(tvSign);
                    tvSign.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.select_no_confirm)).into(tvSign);
                    tvDownload.setVisibility(View.GONE);
                    tvHighScore.setVisibility(View.GONE);
                }
            } else if (item.getStatus() == 2) {
                tvSign.setText("已报名");
                tvSign.setTextColor(getResources().getColor(R.color.blue));
                tvSign.getShapeBuilder().setShapeStrokeColor(getResources().getColor(R.color.blue)).into(tvSign);
                tvSign.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.select_no_confirm)).into(tvSign);
                tvDownload.setVisibility(View.GONE);
                tvHighScore.setVisibility(View.GONE);
            } else if (item.getStatus() == 3) {
                tvSign.setText("进行中");
                tvSign.setTextColor(getResources().getColor(R.color.blue));
                tvSign.getShapeBuilder().setShapeStrokeColor(getResources().getColor(R.color.blue)).into(tvSign);
                tvSign.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.select_no_confirm)).into(tvSign);
                tvDownload.setVisibility(View.GONE);
                tvHighScore.setVisibility(View.GONE);
            } else if (item.getStatus() == 4) {
                tvSign.setText("已结束");
                tvSign.setTextColor(getResources().getColor(R.color.blue));
                tvSign.getShapeBuilder().setShapeStrokeColor(getResources().getColor(R.color.color_button)).into(tvSign);
                tvSign.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.card_no)).into(tvSign);
                tvDownload.setVisibility(View.VISIBLE);
                tvHighScore.setVisibility(View.VISIBLE);
            }

            // Listeners are set on every bind so each one captures the item currently shown in
            // this recycled row.
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping a row opens MainPageSimulateActivity, passing the entry's id under
                    // the "id" extra.
                    startActivity(new Intent(ExamBeforeSimulateActivity.this, MainPageSimulateActivity.class).putExtra("id", item.getId()));
                }
            });

            tvDownload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Passes the entry's url to KeyboardUtils.copyText and tells the user the
                    // paper link has been copied for download in a browser.
                    KeyboardUtils.copyText(item.getUrl(), ExamBeforeSimulateActivity.this);
                    ToastUtil.showToast("试卷链接已复制，请去浏览器下载！");
                }
            });
        }

    }
}
