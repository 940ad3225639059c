/*
 * Lists the organizations the user has collected, one page at a time, with pull-to-refresh and
 * load-more. getData starts an automatic refresh and installs both listeners: a refresh resets
 * page to 1, empties the accumulated list and requests page 1, while load-more moves to the next
 * page and requests it unless that would pass totalPage. The presenter answers through
 * myCollectOrganizationPageSuccess, which closes the matching indicator, records totalPage,
 * appends the page to mDataRealList and hands that list to the adapter. Each row shows rating,
 * certification state, label icon and tags, opens the organization detail screen on tap, and sends
 * a request to the presenter from its delete area.
 */
package com.valtabex.qq.puzzlecat.ui.activities.organization;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.shape.ShapeLinearLayout;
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
import com.valtabex.qq.puzzlecat.ui.widgets.SlideRecyclerView;
import com.valtabex.qq.puzzlecat.utils.StringToListUtil;
import com.valtabex.qq.puzzlecat.utils.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class OrganizationCollectActivity extends BaseActivity implements OtherMineView {


    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rv_collect_jg)
    SlideRecyclerView mRvCollectJg;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout mSmartLayout;

    private OtherMinePresenter mOtherMinePresenter;
    /**
     * Holds every item loaded since the last refresh; the adapter is always given this list.
     */
    private List<OrganizationListEntity.ListBean> mDataRealList;
    private JGAdapter mJGAdapter;
    /**
     * The page most recently requested. A value of 1 tells the success callback that the response
     * ends a refresh rather than a load-more.
     */
    private int page = 1;
    /**
     * Starts at 1, so a load-more made before the first response stops at once without a request.
     */
    private int totalPage = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_organization_collect;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mTvTitle.setText("机构收藏");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        mRvCollectJg.setLayoutManager(linearLayoutManager);
        mJGAdapter = new JGAdapter(R.layout.item_jg);
        mRvCollectJg.setAdapter(mJGAdapter);
        // Created before getData installs the refresh listener, because that listener clears the
        // list.
        mDataRealList = new ArrayList<>();
        mOtherMinePresenter = new OtherMinePresenter(this);
        mOtherMinePresenter.onCreate();
        mOtherMinePresenter.attachView(this);
        getData();
    }

    public void getData() {
        // The automatic refresh runs through the refresh listener installed below, so the first
        // page is loaded the same way as a manual pull.
        mSmartLayout.autoRefresh();
        mSmartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                // The list is cleared before the request, so page 1 replaces earlier content
                // instead of being added after it.
                mDataRealList.clear();
                mOtherMinePresenter.myCollectOrganizationPage(page);
            }
        });
        mSmartLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // page is incremented before the check and is not decremented afterward. For
                // example, with totalPage 3, a swipe on page 3 makes page 4, shows the toast and
                // sends no request; only a refresh sets page back to 1.
                page++;
                if (page > totalPage) {
                    mSmartLayout.finishLoadMore();
                    ToastUtil.showToast("没有更多数据了！");
                    return;
                }
                mOtherMinePresenter.myCollectOrganizationPage(page);
            }
        });
    }

    @Override
    public void myCollectOrganizationPageSuccess(OrganizationListEntity organlistentity) {
        // The empty view is set on every response and appears whenever the adapter list is empty.
        mJGAdapter.setEmptyView(R.layout.layout_empty_no_data);
        // A response for page 1 closes the refresh indicator; any later page closes the load-more
        // indicator.
        if (page == 1) {
            mSmartLayout.finishRefresh();
        } else {
            mSmartLayout.finishLoadMore();
        }
        totalPage = organlistentity.getTotalPage();
        // Pages accumulate. For example, 10 items from page 1 plus 10 from page 2 give the adapter
        // 20 rows.
        mDataRealList.addAll(organlistentity.getList());
        mJGAdapter.setList(mDataRealList);
    }

    /**
     * These empty overrides exist only because OtherMineView requires them.
     */
    @Override
    public void getMerchantShowSuccess(BusinessManagerDetailEntity businessManagerDetailEntity) {

    }

    @Override
    public void getActivationCodeUpdateSuccess() {

    }

    @Override
    public void getBusinessCodesSuccess(BusinessCodeEntity data) {

    }

    @Override
    public void getMainNoticeCountSuccess(List<MessageMainListEntity> data) {

    }

    @Override
    public void submitAuthOrderAppSuccess(PayParamEntity data) {

    }

    @Override
    public void getPageRecommendSuccess(MostNewEntity data) {

    }

    @Override
    public void getPageCommentReplaySuccess(CommentMeEntity data) {

    }

    @Override
    public void getShareUrlSuccess(String data) {

    }

    /**
     * No dialog is shown here. The refresh and load-more indicators are closed in
     * myCollectOrganizationPageSuccess instead.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }


    private class JGAdapter extends BaseQuickAdapter<OrganizationListEntity.ListBean, BaseViewHolder> {


        public JGAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, OrganizationListEntity.ListBean item) {
            RecyclerView rvJgTags = helper.getView(R.id.rv_jg_tags);
            ImageFilterView ifv_picture = helper.getView(R.id.ifv_picture);
            ImageView iv_is_recommend = helper.getView(R.id.iv_is_recommend);
            TextView tv_jg_name = helper.getView(R.id.tv_jg_name);

            ImageView ivHaveRz = helper.getView(R.id.iv_have_rz);
            TextView tvNormalYear = helper.getView(R.id.tv_normal_year);
            ShapeLinearLayout sllWrz = helper.getView(R.id.sll_wrz);
            LinearLayout llJp = helper.getView(R.id.ll_jp);
            TextView tvJpYears = helper.getView(R.id.tv_jp_years);
            LinearLayout llZs = helper.getView(R.id.ll_zs);
            TextView tvZsYears = helper.getView(R.id.tv_zs_years);
            SimpleRatingBar srb_star = helper.getView(R.id.srb_star);
            TextView tv_star_score = helper.getView(R.id.tv_star_score);
            TextView tv_evaluate_num = helper.getView(R.id.tv_evaluate_num);
            TextView tv_description = helper.getView(R.id.tv_description);
            TextView tv_look_num = helper.getView(R.id.tv_look_num);
            TextView tv_address = helper.getView(R.id.tv_address);
            TextView tv_distance = helper.getView(R.id.tv_distance);
            LinearLayout llDelete = helper.getView(R.id.ll_delete);

            // The plain year text is shown only when trainYear is not null, and organWrit 2 or 3
            // can hide it again below.
            if (item.getTrainYear() == null) {
                tvNormalYear.setVisibility(View.GONE);
            } else {
                tvNormalYear.setVisibility(View.VISIBLE);
            }
            // Both year blocks are reset to hidden on every bind, so a recycled row does not keep
            // a block that its previous item showed.
            llJp.setVisibility(View.GONE);
            llZs.setVisibility(View.GONE);
            // organWrit 0 shows sllWrz and hides ivHaveRz; any other value does the reverse. Value
            // 2 also moves the year into llJp and value 3 into llZs. For example, organWrit 3 with
            // trainYear "5" hides the plain year and shows "5" in tvZsYears.
            if (item.getOrganWrit() == 0) {
                ivHaveRz.setVisibility(View.GONE);
                sllWrz.setVisibility(View.VISIBLE);
            } else {
                ivHaveRz.setVisibility(View.VISIBLE);
                sllWrz.setVisibility(View.GONE);
                if (item.getOrganWrit() == 2) {
                    tvNormalYear.setVisibility(View.GONE);
                    llJp.setVisibility(View.VISIBLE);
                    tvJpYears.setText(item.getTrainYear());
                } else if (item.getOrganWrit() == 3) {
                    tvNormalYear.setVisibility(View.GONE);
                    llZs.setVisibility(View.VISIBLE);
                    tvZsYears.setText(item.getTrainYear());
                }
            }
            // consume touches so the rating stays read-only
            srb_star.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            });
            srb_star.setRating(item.getScore());
            tv_jg_name.setText(item.getOrganName());
            loadImage(item.getOrganImg(), ifv_picture);
            // The score, comment count and browse count are joined to fixed suffixes without
            // formatting.
            tv_star_score.setText(item.getScore() + "分");
            tv_evaluate_num.setText(item.getCommentNums() + "条评价");
            tv_description.setText(item.getOneComment());
            tv_look_num.setText(item.getBrowsNum() + "人浏览");
            tv_address.setText(item.getTrainAddress());
            tv_distance.setText(item.getDistance());


            // writLabel "1", "2" and "3" each pick a different icon; any other value hides it. The
            // same string is split into tags further down.
            if (item.getWritLabel().equals("1")) {
                iv_is_recommend.setBackgroundResource(R.mipmap.icon_tuijian);
                iv_is_recommend.setVisibility(View.VISIBLE);
            } else if (item.getWritLabel().equals("2")) {
                iv_is_recommend.setBackgroundResource(R.mipmap.icon_remen);
                iv_is_recommend.setVisibility(View.VISIBLE);
            } else if (item.getWritLabel().equals("3")) {
                iv_is_recommend.setBackgroundResource(R.mipmap.jingxuan);
                iv_is_recommend.setVisibility(View.VISIBLE);
            } else {
                iv_is_recommend.setVisibility(View.GONE);
            }
            // A new layout manager and tag adapter are created on every bind, filled from
            // writLabel as split by StringToListUtil.strToList.
            rvJgTags.setLayoutManager(new LinearLayoutManager(OrganizationCollectActivity.this, RecyclerView.HORIZONTAL, false));
            JGTagsAdapter jgTagsAdapter = new JGTagsAdapter(R.layout.item_tag_jg);
            rvJgTags.setAdapter(jgTagsAdapter);
            jgTagsAdapter.setNewInstance(StringToListUtil.strToList(item.getWritLabel()));
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The detail screen receives the item id under the "id" extra.
                    startActivity(new Intent(OrganizationCollectActivity.this, OrganizationDetailActivity.class).putExtra("id", item.getId()));
                }
            });
            llDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the item id and the refresh layout to the presenter's organCollect.
                    // This method itself does not remove the row from mDataRealList or the
                    // adapter.
                    mOtherMinePresenter.organCollect(item.getId(), mSmartLayout);
                }
            });

        }
    }


    /**
     * Shows each tag string in the tv_tag view of item_tag_jg.
     */
    private class JGTagsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public JGTagsAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            TextView tv_tag = helper.getView(R.id.tv_tag);
            tv_tag.setText(item);
        }
    }

    /**
     * Wired to the back button by OrganizationCollectActivity_ViewBinding.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
