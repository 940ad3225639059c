/*
 * Shows a paged list of comments left on the user's content, either replies to the user's comment
 * or comments on the user's organisation. Pulling down or scrolling for more calls
 * OtherMinePresenter.getPageCommentReplay for one page. The presenter reports back through
 * getPageCommentReplaySuccess, which appends that page to mDataRealList and gives the whole list
 * to the adapter. The refresh listeners and that callback share page, totalPage and mDataRealList,
 * and the callback reads page to decide which animation to end. Only the comment-page callback of
 * OtherMineView does work here.
 */
package com.valtabex.qq.puzzlecat.ui.activities.message;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.valtabex.qq.puzzlecat.utils.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EvaluationMineActivity extends BaseActivity implements OtherMineView {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rv_evaluation_mine)
    RecyclerView mRvEvaluationMine;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout mSmartLayout;

    /**
     * Created in init, where onCreate and attachView run before the first request is made.
     */
    private OtherMinePresenter mOtherMinePresenter;
    private EvaluationAdapter mEvaluationAdapter;
    /**
     * The 1-based number of the page last requested: set to 1 on refresh and raised by one on each
     * load-more.
     */
    private int page = 1;
    /**
     * Page count from the latest response; it starts at 1, so a load-more before any response
     * moves page to 2 and is refused.
     */
    private int totalPage = 1;
    /**
     * Holds every page loaded since the last refresh; the adapter is handed this same list after
     * each response.
     */
    private List<CommentMeEntity.ListBean> mDataRealList;

    /**
     * 将 json 数组字符串拼接为 "name：content" 形式的文本，解析失败返回 null
     */
    private String contentArray(String jsonStr) {
        // For [{"name":"A","content":"x"},{"name":"B"}] the result is "A：x  B：  ": optString gives
        // "" for a missing content, but getString throws for a missing name, so the method returns
        // null instead.
        try {
            JSONArray jsonArray = new JSONArray(jsonStr);
            // Each entry ends in two spaces, which separate it from the next on a single line.
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                sb.append(jsonObject.getString("name") + "：" + jsonObject.optString("content")+"  ");
            }
            return sb.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }


    @Override
    protected void init(Bundle savedInstanceState) {
        mTvTitle.setText("评论我的");

         // Must exist before getData, because the refresh listener clears it and the success
         // callback appends to it.
         mDataRealList = new ArrayList<>();
        //评论列表
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRvEvaluationMine.setLayoutManager(linearLayoutManager1);
        // The adapter starts with no items; rows arrive only through setList in the success
        // callback.
        mEvaluationAdapter = new EvaluationAdapter(R.layout.item_evaluation_mine);
        mRvEvaluationMine.setAdapter(mEvaluationAdapter);
        mOtherMinePresenter = new OtherMinePresenter(this);
        mOtherMinePresenter.onCreate();
        // The view is attached before getData so the request started there can report back to this
        // activity.
        mOtherMinePresenter.attachView(this);
        getData();
    }

    public void getData() {
        // The first page is requested only inside the refresh listener registered just below.
        mSmartLayout.autoRefresh();
        mSmartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh restarts at page 1 and empties the accumulated list, so the response
                // replaces the old rows rather than adding to them.
                page = 1;
                mDataRealList.clear();
                mOtherMinePresenter.getPageCommentReplay(page);
            }
        });
        mSmartLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: with totalPage 3 and page 3, page becomes 4, which is over the limit,
                // so the spinner stops and a "no more data" toast shows without any request.
                page = page + 1;
                if (page > totalPage) {
                    mSmartLayout.finishLoadMore();
                    ToastUtil.showToast("没有更多数据了！");
                } else {
                    mOtherMinePresenter.getPageCommentReplay(page);
                }
            }
        });
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void getPageCommentReplaySuccess(CommentMeEntity mCommentMeEntity) {
        // The empty placeholder is set only once a response arrives, so it does not show while the
        // first load is still running.
        mEvaluationAdapter.setEmptyView(R.layout.layout_empty_no_data);
        // page still holds the number just requested, so 1 means this response answers a refresh
        // and any other value answers a load-more.
        if (page==1) {
            mSmartLayout.finishRefresh();
        }else {
            mSmartLayout.finishLoadMore();
        }
        // totalPage is taken from every response, so the load-more limit follows the server's
        // latest count.
        totalPage = mCommentMeEntity.getTotalPage();
        mDataRealList.addAll(mCommentMeEntity.getList());
        mEvaluationAdapter.setList(mDataRealList);
    }

    @Override
    public void getMainNoticeCountSuccess(List<MessageMainListEntity> mMessageMainListEntityList) {

    }

    @Override
    public void getActivationCodeUpdateSuccess() {

    }

    @Override
    public void getShareUrlSuccess(String url) {

    }

    @Override
    public void getPageRecommendSuccess(MostNewEntity mMostNewEntity) {

    }

    @Override
    public void getMerchantShowSuccess(BusinessManagerDetailEntity mBusinessManagerEntity) {

    }

    @Override
    public void getBusinessCodesSuccess(BusinessCodeEntity mBusinessCodeEntity) {

    }

    @Override
    public void myCollectOrganizationPageSuccess(OrganizationListEntity mOrganizationListEntity) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_evaluation_mine;
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void submitAuthOrderAppSuccess(PayParamEntity mPayParamEntity) {

    }

    /**
     * Builds one item_evaluation_mine row from each CommentMeEntity.ListBean.
     */
    private class EvaluationAdapter extends BaseQuickAdapter<CommentMeEntity.ListBean, BaseViewHolder> {

        public EvaluationAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder holder, CommentMeEntity.ListBean mListBean) {
            ImageFilterView mIvIcon = holder.getView(R.id.ifv_icon);
            TextView mTvNickname = holder.getView(R.id.tv_nickname);

            TextView mTvEvaluateTime = holder.getView(R.id.tv_time);
            TextView mTvEvaluationContent = holder.getView(R.id.tv_evaluation_content);
            TextView mTvThumbNum = holder.getView(R.id.tv_thumb_num);
            TextView mTvMyEvaluation = holder.getView(R.id.tv_my_evaluation);
            TextView mTvEvaluationType = holder.getView(R.id.tv_evaluation_type);

            // Type 1 is labelled as a reply to the user's comment; every other type value is
            // labelled as a comment on the user's organisation.
            if (mListBean.getType() == 1) {
                mTvEvaluationType.setText("回复了你的评论");
            } else {
                mTvEvaluationType.setText("评论了你的机构");
            }
            loadImage(mListBean.getUserIcon(), mIvIcon);
            mTvNickname.setText(mListBean.getUserName());
            mTvEvaluateTime.setText(mListBean.getCreateTime());
            mTvEvaluationContent.setText(mListBean.getContent());
            // Appending "" makes the thumb-up count a String, so setText shows the value itself.
            mTvThumbNum.setText(mListBean.getThumbUp() + "");
            //我的评论和回复的  评论字符串数组处理  可能是个数组
            if (mListBean.getMyComment() != null) {
                // A "[{" substring marks the comment as a JSON array of name/content objects,
                // which contentArray joins into one line. If parsing fails the text is set to
                // null, and if getMyComment is null the view is not touched.
                if (mListBean.getMyComment().contains("[{")) {
                    mTvMyEvaluation.setText(contentArray(mListBean.getMyComment()));
                } else {
                    mTvMyEvaluation.setText(mListBean.getMyComment());
                }
            }
        }

    }
}
