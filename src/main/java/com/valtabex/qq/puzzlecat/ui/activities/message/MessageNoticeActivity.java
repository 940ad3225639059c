/*
 * Shows a list of notices in which each row holds a nested two-column grid of key/value summaries.
 * Tapping a row, or lifting a finger inside its grid, opens NoticeDetailActivity with the row's id
 * under "noticeId". init only sets the title and attaches an empty NoticeAdapter to a vertical
 * list. NoticeAdapter builds each row and gives each row's grid its own NoticeSummaryAdapter.
 */
package com.valtabex.qq.puzzlecat.ui.activities.message;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.shape.ShapeLinearLayout;
import com.valtabex.qq.puzzlecat.R;
import com.valtabex.qq.puzzlecat.base.BaseActivity;
import com.valtabex.qq.puzzlecat.service.model.NoticeEntity;
import com.valtabex.qq.puzzlecat.ui.activities.notice.NoticeDetailActivity;
import com.valtabex.qq.puzzlecat.utils.CommonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MessageNoticeActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_city)
    TextView mTvCity;
    @BindView(R.id.sll_click_city)
    ShapeLinearLayout mSllClickCity;
    @BindView(R.id.tv_notice_type)
    TextView mTvNoticeType;
    @BindView(R.id.sll_click_notice_type)
    ShapeLinearLayout mSllClickNoticeType;
    @BindView(R.id.ll_notice_filter)
    LinearLayout mLlNoticeFilter;
    @BindView(R.id.rv_notice)
    RecyclerView mRvNotice;
    @BindView(R.id.smartLayout_notice)
    SmartRefreshLayout mSmartLayoutNotice;
    /**
     * Created in init with no items.
     */
    private NoticeAdapter mNoticeAdapter;

    @Override
    protected void init(Bundle savedInstanceState) {
        mTvTitle.setText("简章公告");
        LinearLayoutManager mLinearLayoutManager =
                new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRvNotice.setLayoutManager(mLinearLayoutManager);
        // Each row uses item_zj_notice; the cells of the inner grid use item_zj_notice_second.
        mNoticeAdapter = new NoticeAdapter(R.layout.item_zj_notice);
        mRvNotice.setAdapter(mNoticeAdapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_notice;
    }

    @OnClick({R.id.iv_back, R.id.sll_click_city, R.id.sll_click_notice_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                break;
            case R.id.sll_click_city:
                break;
            case R.id.sll_click_notice_type:
                break;
            default:
                break;
        }
    }

    private class NoticeAdapter extends BaseQuickAdapter<NoticeEntity.ListBean, BaseViewHolder> {

        public NoticeAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder holder, NoticeEntity.ListBean mListBean) {
            TextView mTvNoticeTitle = holder.getView(R.id.tv_notice_title);
            RecyclerView mRvSummaryList = holder.getView(R.id.rv_summary_list);
            TextView mTvReleaseDate = holder.getView(R.id.tv_release_date);
            TextView mTvLookNum = holder.getView(R.id.tv_look_nums);
            mTvReleaseDate.setText("发布日期：" + mListBean.getPublishDate());
            mTvLookNum.setText("浏览量：" + mListBean.getReadNum());
            mTvNoticeTitle.setText("　　　　" + mListBean.getTitle());
            // A new GridLayoutManager and NoticeSummaryAdapter are made on each bind, because a
            // layout manager can belong to only one RecyclerView and each grid must show its own
            // row's summaryList.
            mRvSummaryList.setLayoutManager(new GridLayoutManager(MessageNoticeActivity.this, 2));
            NoticeSummaryAdapter mNoticeSummaryAdapter = new NoticeSummaryAdapter(R.layout.item_zj_notice_second);
            mRvSummaryList.setAdapter(mNoticeSummaryAdapter);
            mNoticeSummaryAdapter.setNewInstance(mListBean.getSummaryList());
            // The inner grid would otherwise take the touch, so on ACTION_UP it calls performClick
            // on the row. Returning false still lets the grid handle the event as usual.
            mRvSummaryList.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        holder.itemView.performClick();
                    }
                    return false;
                }
            });
            // The detail screen opens only when CommonUtils.isFastDoubleClick returns false.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!CommonUtils.isFastDoubleClick()) {
                        startActivity(new Intent(MessageNoticeActivity.this, NoticeDetailActivity.class).putExtra("noticeId", mListBean.getId()));
                    }
                }
            });
        }

    }

    /**
     * Fills one grid cell: the summary title with a full-width colon added, then its value.
     */
    private class NoticeSummaryAdapter extends BaseQuickAdapter<NoticeEntity.ListBean.SummaryListBean, BaseViewHolder> {

        public NoticeSummaryAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder holder, NoticeEntity.ListBean.SummaryListBean mListBean) {
            TextView mTvNoticeTitle = holder.getView(R.id.tv_key);
            TextView mTvNoticeContent = holder.getView(R.id.tv_value);
            mTvNoticeTitle.setText(mListBean.getTitle() + "：");
            mTvNoticeContent.setText(mListBean.getValue());
        }
    }
}
