/*
 * Shows two tabbed lists, notices and news articles, each paged through its own SmartRefreshLayout
 * and fed by a NoticePresenter that answers through the NoticeView callbacks on this activity. The
 * notice list is filtered by province, city, year, category and organization id. The article list
 * is filtered only by category. The filter popups write into shared fields (provinces, cityName,
 * year, categoryId) and then trigger a refresh, which re-requests page 1 with those values. At
 * start the province list arrives first; its callback picks the matching province and chains the
 * city request, so the city popup depends on that order.
 */
package com.valtabex.qq.puzzlecat.ui.activities.notice;

import android.animation.Animator;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.shape.ShapeLinearLayout;
import com.allen.library.shape.ShapeTextView;
import com.valtabex.qq.puzzlecat.R;
import com.valtabex.qq.puzzlecat.base.BaseActivity;
import com.valtabex.qq.puzzlecat.constants.ConstantInfo;
import com.valtabex.qq.puzzlecat.service.model.ArticleClassifyEntity;
import com.valtabex.qq.puzzlecat.service.model.ArticleDetailEntity;
import com.valtabex.qq.puzzlecat.service.model.CommonIdsEntity;
import com.valtabex.qq.puzzlecat.service.model.NewsListEntity;
import com.valtabex.qq.puzzlecat.service.model.NoticeDetailEntity;
import com.valtabex.qq.puzzlecat.service.model.NoticeEntity;
import com.valtabex.qq.puzzlecat.service.model.ProvinceEntity;
import com.valtabex.qq.puzzlecat.service.model.YearTiEntity;
import com.valtabex.qq.puzzlecat.service.presenter.NoticePresenter;
import com.valtabex.qq.puzzlecat.service.view.NoticeView;
import com.valtabex.qq.puzzlecat.utils.CommonUtils;
import com.valtabex.qq.puzzlecat.utils.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import per.goweii.anylayer.Align;
import per.goweii.anylayer.AnimatorHelper;
import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;

/**
 * Implements NoticeView, so every presenter result comes back through one of the overridden
 * callbacks below. Those callbacks then update the adapters and finish the refresh or load-more
 * animation.
 */
public class GeneralNoticeActivity extends BaseActivity implements NoticeView {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_jzgg)
    TextView mTvJzgg;
    @BindView(R.id.indicator_jzgg)
    ShapeTextView mIndicatorJzgg;
    @BindView(R.id.tv_wzzx)
    TextView mTvWzzx;
    @BindView(R.id.indicator_wzzx)
    ShapeTextView mIndicatorWzzx;
    @BindView(R.id.ll_notice_filter)
    LinearLayout mLlNoticeFilter;
    @BindView(R.id.tv_province)
    TextView mTvProvince;
    @BindView(R.id.tv_city)
    TextView mTvCity;
    @BindView(R.id.rv_notice)
    RecyclerView mRvNotice;
    @BindView(R.id.smartLayout_notice)
    SmartRefreshLayout mSmartLayoutNotice;
    @BindView(R.id.rv_article)
    RecyclerView mRvArticle;
    @BindView(R.id.smartLayout_article)
    SmartRefreshLayout mSmartLayoutArticle;
    @BindView(R.id.tv_all_years)
    TextView mTvAllYears;
    @BindView(R.id.tv_notice_type)
    TextView mTvNoticeType;

    /**
     * Created, started and attached in init before any request is issued. Each list and popup in
     * this screen gets its data through it.
     */
    private NoticePresenter mNoticePresenter;
    private NoticeAdapter mNoticeAdapter;
    /**
     * Accumulates every page loaded so far. Each success appends to it and hands the whole list
     * back to the adapter, so a refresh must clear it first or old rows would stay.
     */
    private List<NoticeEntity.ListBean> mNoticeListBean;
    /**
     * Paging state for the notice tab. page is the page last requested and starts at 1; totalPage
     * is overwritten from each response and bounds load-more.
     */
    private int page = 1;
    private int totalPage = 1;
    private List<ProvinceEntity> mProvinceEntityList;
    private List<ProvinceEntity> mCityEntityList;
    private List<ArticleClassifyEntity> mArticleClassifyEntityList;

    private List<NewsListEntity.ListBean> mNewsListData;

    /**
     * provinces and cityName hold adcodes, not display names. They are matched against
     * ProvinceEntity.getAdcode() and sent as the notice filter.
     */
    private String provinces;  //省
    private String cityName;  //市
    private int provinceId;
    /**
     * Starts at 0 and is shared by both lists. A pick in the type popup changes the filter for
     * whichever tab is then visible.
     */
    private int categoryId;  //文章公告id
    /**
     * Read from the "id" intent extra, 0 when absent. A non-zero value also hides the type filter.
     */
    private int orgId;  //机构id

    private List<YearTiEntity> mYearTiEntityList;
    /**
     * Sent to the presenter as a string; a year pick stores the entry's value converted with + "".
     */
    private String year = "0";  //年
    /**
     * Paging state for the article tab, kept apart from page/totalPage so the two lists page
     * independently.
     */
    private int pageOne = 1;
    private int totalPageOne = 1;
    private ArticleAdapter mArticleAdapter;

    /**
     * Kept in fields so the row click handlers inside each popup can dismiss the popup that showed
     * them.
     */
    private Layer mAnyLayerProvince;  //省
    private Layer mAnyLayerCity;  //市
    private Layer mAnyLayerArticle;  //文章公告

    /**
     * Positions of the checked row in each popup. Each adapter shows the check mark where its
     * position equals the field. currentArticlePos starts at -1, so no type row is checked at
     * first. currentYears starts at 0, so the first year row is checked.
     */
    private int currentPos;
    private int currentCityPos;
    private List<CommonIdsEntity> mCommonIdsEntityList;
    private int currentArticlePos = -1;
    private int currentYears = 0;
    private Layer mAnyLayerYears;

    @BindView(R.id.sll_click_province)
    ShapeLinearLayout sll_click_province;
    @BindView(R.id.sll_click_city)
    ShapeLinearLayout sll_click_city;
    @BindView(R.id.sll_click_all_years)
    ShapeLinearLayout sll_click_all_years;
    @BindView(R.id.sll_click_notice_type)
    ShapeLinearLayout sll_click_notice_type;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_general_notice;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mTvTitle.setText("简章公告");
        // A caller that opens this screen for one organization passes its id here. Without the
        // extra the value is 0, meaning no organization filter.
        orgId = getIntent().getIntExtra("id", 0);
        if (orgId != 0) {
            sll_click_notice_type.setVisibility(View.GONE);
        } else {
            sll_click_notice_type.setVisibility(View.VISIBLE);
        }
        // The initial filters are the adcodes from ConstantInfo, while the labels show separate
        // display-name fields from the same class.
        provinces = ConstantInfo.codeProvinceMain;
        cityName = ConstantInfo.codeCityMain;
        mTvProvince.setText(ConstantInfo.welcomeProvinceMain);
        mTvCity.setText(ConstantInfo.welcomeCityMain);

        mNoticeListBean = new ArrayList<>();
        mNewsListData = new ArrayList<>();

        // Attach happens before the three requests below, so their answers can reach this
        // activity.
        mNoticePresenter = new NoticePresenter(this);
        mNoticePresenter.onCreate();
        mNoticePresenter.attachView(this);
        // Its callback, getProvinceData, issues the city request in turn. Type and year lists only
        // fill fields used later by the popups.
        mNoticePresenter.getProvinceData();
        mNoticePresenter.getAllTarget();
        mNoticePresenter.getYearList();

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvNotice.setLayoutManager(manager);
        // Both RecyclerViews get a layout manager and adapter here, before the first data request
        // can deliver rows.
        mNoticeAdapter = new NoticeAdapter(R.layout.item_zj_notice);
        mRvNotice.setAdapter(mNoticeAdapter);

        LinearLayoutManager manager1 = new LinearLayoutManager(this);
        manager1.setOrientation(LinearLayoutManager.VERTICAL);
        mRvArticle.setLayoutManager(manager1);
        mArticleAdapter = new ArticleAdapter(R.layout.item_article_content);
        mRvArticle.setAdapter(mArticleAdapter);

        // Sets up the paging listeners for both tabs. The article tab's first page is requested
        // right away; the notice tab starts through autoRefresh.
        initDataNotice();
        getDataArticle();
    }

    /**
     * Sets up the notice tab's paging. Refresh restarts at page 1 with an empty list. Load-more
     * advances the page and stops once it passes totalPage. For example, with totalPage 3 and page
     * 3, load-more makes page 4, which is over 3, so the request is skipped and a toast is shown.
     * page stays past the end until the next refresh resets it.
     */
    private void initDataNotice() {
        mSmartLayoutNotice.autoRefresh();
        mSmartLayoutNotice.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                mNoticeListBean.clear();
                // Pages of 20, carrying every current filter, so a refresh after any filter change
                // reloads with the new values.
                mNoticePresenter.getPageArticleNotice(year, categoryId, provinces, cityName, page, 20, orgId);
            }
        });
        mSmartLayoutNotice.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                if (page > totalPage) {
                    mSmartLayoutNotice.finishLoadMore();
                    ToastUtil.showToast("没有更多数据了！");
                } else {
                    mNoticePresenter.getPageArticleNotice(year, categoryId, provinces, cityName, page, 20, orgId);
                }
            }
        });
    }

    /**
     * Requests article page 1 immediately, then installs the same refresh and load-more scheme as
     * the notice tab. It uses pageOne/totalPageOne and only the categoryId filter.
     */
    public void getDataArticle() {
        mNoticePresenter.getNewsListData(pageOne, categoryId);
        mSmartLayoutArticle.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageOne = 1;
                mNewsListData.clear();
                mNoticePresenter.getNewsListData(pageOne, categoryId);
            }
        });
        mSmartLayoutArticle.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageOne++;
                if (pageOne > totalPageOne) {
                    mSmartLayoutArticle.finishLoadMore();
                    ToastUtil.showToast("没有更多资讯了！");
                } else {
                    mNoticePresenter.getNewsListData(pageOne, categoryId);
                }
            }
        });
    }

    /**
     * Tab clicks swap which refresh layout is visible and hide or show the province, city and year
     * filters. SelectArticleAdapter later reads the province filter's visibility to tell which tab
     * is active, so both tab branches must keep that toggle.
     */
    @OnClick({R.id.ll_click_wzzx, R.id.ll_click_jzgg, R.id.iv_back, R.id.sll_click_province, R.id.sll_click_city, R.id.sll_click_notice_type, R.id.sll_click_all_years})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_click_jzgg:
                mTvJzgg.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
                mIndicatorJzgg.setVisibility(View.VISIBLE);
                mTvWzzx.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
                mIndicatorWzzx.setVisibility(View.INVISIBLE);
                mSmartLayoutNotice.setVisibility(View.VISIBLE);
                mSmartLayoutArticle.setVisibility(View.GONE);
                sll_click_province.setVisibility(View.VISIBLE);
                sll_click_city.setVisibility(View.VISIBLE);
                sll_click_all_years.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_click_wzzx:
                mTvJzgg.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
                mIndicatorJzgg.setVisibility(View.INVISIBLE);
                mTvWzzx.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
                mIndicatorWzzx.setVisibility(View.VISIBLE);
                mSmartLayoutNotice.setVisibility(View.GONE);
                mSmartLayoutArticle.setVisibility(View.VISIBLE);
                sll_click_province.setVisibility(View.GONE);
                sll_click_city.setVisibility(View.GONE);
                sll_click_all_years.setVisibility(View.GONE);
                break;
            case R.id.iv_back:
                finish();
                break;
            // Every filter popup is anchored to the filter bar, not to the tapped chip, so all of
            // them drop down from the same place.
            case R.id.sll_click_province:
                popProvinceSelect(mLlNoticeFilter);
                break;
            case R.id.sll_click_city:
                popCitySelect(mLlNoticeFilter);
                break;
            case R.id.sll_click_notice_type:
                popArticleClassifySelect(mLlNoticeFilter);
                break;
            case R.id.sll_click_all_years:
                popYearSelect(mLlNoticeFilter);
                break;
        }
    }

    /**
     * The current page number tells which animation to end. Page 1 came from a refresh, anything
     * higher from load-more. The empty-data view is set on each success so it appears when the
     * combined list is empty.
     */
    @Override
    public void getPageArticleNoticeSuccess(NoticeEntity entity) {
        mNoticeAdapter.setEmptyView(R.layout.layout_empty_no_data);

        if (page == 1) {
            mSmartLayoutNotice.finishRefresh();
        } else {
            mSmartLayoutNotice.finishLoadMore();
        }

        // Updated on every response, so the load-more bound follows the latest filter's result
        // size.
        totalPage = entity.getTotalPage();
        mNoticeListBean.addAll(entity.getList());
        mNoticeAdapter.setList(mNoticeListBean);
    }

    @Override
    public void getArticleDetailDataSuccess(ArticleDetailEntity entity) {
        //ignore
    }

    @Override
    public void getProvinceData(List<ProvinceEntity> data) {
        mProvinceEntityList = data;

        // The province is matched by its adcode, which provinces holds. If several match, the last
        // one wins. If none matches, currentPos and provinceId keep their previous values (0 on
        // first load).
        for (int i = 0; i < mProvinceEntityList.size(); i++) {
            if (mProvinceEntityList.get(i).getAdcode().equals(provinces)) {
                currentPos = i;
                provinceId = mProvinceEntityList.get(i).getId();
            }
        }
        // The city list always follows the province list. Its callback fills mCityEntityList for
        // the city popup.
        mNoticePresenter.getCityData(provinceId);
    }

    @Override
    public void getCityData(List<ProvinceEntity> data) {
        // Replaces the city list used by the next city popup. It arrives both after the initial
        // province load and after each province pick.
        mCityEntityList = data;

        // If no city adcode matches cityName, currentCityPos is left unchanged.
        for (int i = 0; i < mCityEntityList.size(); i++) {
            if (mCityEntityList.get(i).getAdcode().equals(cityName)) {
                currentCityPos = i;
            }
        }
    }

    @Override
    public void getArticleClassifyDataSuccess(List<ArticleClassifyEntity> data) {
        mArticleClassifyEntityList = data;
    }

    @Override
    public void getNewsListSuccess(NewsListEntity data) {
        if (pageOne == 1) {
            mSmartLayoutArticle.finishRefresh();
        } else {
            mSmartLayoutArticle.finishLoadMore();
        }

        totalPageOne = data.getTotalPage();
        mNewsListData.addAll(data.getList());
        mArticleAdapter.setList(mNewsListData);
    }

    @Override
    public void getYearListDataSuccess(List<YearTiEntity> data) {
        mYearTiEntityList = data;
    }

    @Override
    public void getAllTargetSuccess(List<CommonIdsEntity> data, int id) {
        // The type popup is filled from this list, not from mArticleClassifyEntityList.
        mCommonIdsEntityList = data;
    }

    @Override
    public void getNoticeDetailDataSuccess(NoticeDetailEntity data) {

    }

    @Override
    public void showProgress() {
        // mCustomDialogOne comes from BaseActivity; the presenter calls these two around its
        // requests.
        mCustomDialogOne.show();
    }

    @Override
    public void hideProgress() {
        mCustomDialogOne.dismiss();
    }

    /**
     * 选择省
     *
     * @param view
     */

    public void popProvinceSelect(View view) {
        // A new popup is built on each tap, placed below the anchor, left-aligned and kept inside
        // the screen. The rows are bound in onShow from whatever mProvinceEntityList holds at that
        // moment, so before the province request answers there is nothing to list.
        mAnyLayerProvince = AnyLayer.popup(view)
                .direction(Align.Direction.VERTICAL)
                .horizontal(Align.Horizontal.ALIGN_LEFT)
                .vertical(Align.Vertical.BELOW)
                .inside(true)
                .contentView(R.layout.pop_select_province)
                .backgroundColorRes(R.color.dialog_bg)
                .contentAnimator(new Layer.AnimatorCreator() {
                    @Override
                    public Animator createInAnimator(View target) {
                        return AnimatorHelper.createTopInAnim(target);
                    }

                    @Override
                    public Animator createOutAnimator(View target) {
                        return AnimatorHelper.createTopOutAnim(target);
                    }
                })
                .onVisibleChangeListener(new Layer.OnVisibleChangeListener() {
                    @Override
                    public void onShow(Layer layer) {
                        // All three list popups (province, city, type) share the
                        // pop_select_province layout and its rv_province list; only the adapter
                        // and data differ.
                        RecyclerView mRvProvince = layer.getView(R.id.rv_province);
                        mRvProvince.setLayoutManager(new LinearLayoutManager(GeneralNoticeActivity.this, LinearLayoutManager.VERTICAL, false));
                        SelectProvinceAdapter provinceAdapter = new SelectProvinceAdapter(R.layout.item_select_province_city_one);
                        mRvProvince.setAdapter(provinceAdapter);
                        provinceAdapter.setNewInstance(mProvinceEntityList);
                    }

                    @Override
                    public void onDismiss(Layer layer) {

                    }
                });
        mAnyLayerProvince.show();
    }

    public void popCitySelect(View view) {
        // Shows the cities of the province most recently loaded through getCityData, which changes
        // after every province pick.
        mAnyLayerCity = AnyLayer.popup(view)
                .direction(Align.Direction.VERTICAL)
                .horizontal(Align.Horizontal.ALIGN_LEFT)
                .vertical(Align.Vertical.BELOW)
                .inside(true)
                .contentView(R.layout.pop_select_province)
                .backgroundColorRes(R.color.dialog_bg)
                .contentAnimator(new Layer.AnimatorCreator() {
                    @Override
                    public Animator createInAnimator(View target) {
                        return AnimatorHelper.createTopInAnim(target);
                    }

                    @Override
                    public Animator createOutAnimator(View target) {
                        return AnimatorHelper.createTopOutAnim(target);
                    }
                })
                .onVisibleChangeListener(new Layer.OnVisibleChangeListener() {
                    @Override
                    public void onShow(Layer layer) {
                        RecyclerView mRvCity = layer.getView(R.id.rv_province);
                        mRvCity.setLayoutManager(new LinearLayoutManager(GeneralNoticeActivity.this, LinearLayoutManager.VERTICAL, false));
                        SelectCityAdapter cityAdapter = new SelectCityAdapter(R.layout.item_select_province_city_one);
                        mRvCity.setAdapter(cityAdapter);
                        cityAdapter.setNewInstance(mCityEntityList);
                    }

                    @Override
                    public void onDismiss(Layer layer) {

                    }
                });
        mAnyLayerCity.show();
    }

    public void popArticleClassifySelect(View view) {
        // Lists mCommonIdsEntityList from getAllTargetSuccess. A pick sets categoryId for
        // whichever tab is visible.
        mAnyLayerArticle = AnyLayer.popup(view)
                .direction(Align.Direction.VERTICAL)
                .horizontal(Align.Horizontal.ALIGN_LEFT)
                .vertical(Align.Vertical.BELOW)
                .inside(true)
                .contentView(R.layout.pop_select_province)
                .backgroundColorRes(R.color.dialog_bg)
                .contentAnimator(new Layer.AnimatorCreator() {
                    @Override
                    public Animator createInAnimator(View target) {
                        return AnimatorHelper.createTopInAnim(target);
                    }

                    @Override
                    public Animator createOutAnimator(View target) {
                        return AnimatorHelper.createTopOutAnim(target);
                    }
                })
                .onVisibleChangeListener(new Layer.OnVisibleChangeListener() {
                    @Override
                    public void onShow(Layer layer) {
                        RecyclerView mRvArticleType = layer.getView(R.id.rv_province);
                        mRvArticleType.setLayoutManager(new LinearLayoutManager(GeneralNoticeActivity.this, LinearLayoutManager.VERTICAL, false));
                        SelectArticleAdapter articleAdapter = new SelectArticleAdapter(R.layout.item_select_province_city_one);
                        mRvArticleType.setAdapter(articleAdapter);
                        articleAdapter.setNewInstance(mCommonIdsEntityList);
                    }

                    @Override
                    public void onDismiss(Layer layer) {

                    }
                });
        mAnyLayerArticle.show();
    }

    public void popYearSelect(View view) {
        // Uses its own pop_select_year layout. Unlike the other popups it skips setting data when
        // the year list has not arrived yet.
        mAnyLayerYears = AnyLayer.popup(view)
                .direction(Align.Direction.VERTICAL)
                .horizontal(Align.Horizontal.ALIGN_LEFT)
                .vertical(Align.Vertical.BELOW)
                .inside(true)
                .contentView(R.layout.pop_select_year)
                .backgroundColorRes(R.color.dialog_bg)
                .contentAnimator(new Layer.AnimatorCreator() {

                    @Override
                    public Animator createInAnimator(View target) {
                        return AnimatorHelper.createTopInAnim(target);
                    }

                    @Override
                    public Animator createOutAnimator(View target) {
                        return AnimatorHelper.createTopOutAnim(target);
                    }
                })
                .onVisibleChangeListener(new Layer.OnVisibleChangeListener() {
                    @Override
                    public void onShow(Layer layer) {
                        RecyclerView mRvYears = layer.getView(R.id.rv_year);
                        mRvYears.setLayoutManager(new LinearLayoutManager(GeneralNoticeActivity.this, LinearLayoutManager.VERTICAL, false));
                        SelectYearAdapter yearsAdapter = new SelectYearAdapter(R.layout.item_select_province_city_one);
                        mRvYears.setAdapter(yearsAdapter);
                        if (mYearTiEntityList != null) {
                            yearsAdapter.setNewInstance(mYearTiEntityList);
                        }
                    }

                    @Override
                    public void onDismiss(Layer layer) {

                    }
                });
        mAnyLayerYears.show();
    }

    /**
     * Binds one province row. The check mark is shown where currentPos equals the row position. A
     * tap moves it there, and notifyDataSetChanged rebinds every row so the old mark disappears.
     */
    private class SelectProvinceAdapter extends BaseQuickAdapter<ProvinceEntity, BaseViewHolder> {
        public SelectProvinceAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder holder, ProvinceEntity item) {
            TextView tvName = holder.getView(R.id.tv_name);
            ImageView ivSelectName = holder.getView(R.id.iv_select_name);
            tvName.setText(item.getName());
            if (currentPos == holder.getAdapterPosition()) {
                ivSelectName.setVisibility(View.VISIBLE);
            } else {
                ivSelectName.setVisibility(View.GONE);
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    currentPos = holder.getAdapterPosition();
                    notifyDataSetChanged();
                    // The stored filter is the adcode; only the label shows the name.
                    provinces = item.getAdcode();
                    mTvProvince.setText(item.getName());
                    // A province change invalidates the city, so the city filter and label reset
                    // and no city row is checked. The notice list is not reloaded here; that waits
                    // for a city pick.
                    cityName = "";
                    mTvCity.setText("请选择");
                    currentCityPos = -1;
                    // Loads the cities of the chosen province by its id. getCityData then replaces
                    // mCityEntityList for the next city popup.
                    mNoticePresenter.getCityData(item.getId());
                    mAnyLayerProvince.dismiss();
                }
            });
        }
    }

    /**
     * Binds one city row with the same check-mark scheme as the province rows, keyed on
     * currentCityPos. A province pick sets that to -1, so no row is checked until a city is
     * chosen.
     */
    private class SelectCityAdapter extends BaseQuickAdapter<ProvinceEntity, BaseViewHolder> {
        public SelectCityAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder holder, ProvinceEntity item) {
            TextView tvName = holder.getView(R.id.tv_name);
            ImageView ivSelectName = holder.getView(R.id.iv_select_name);
            tvName.setText(item.getName());
            if (currentCityPos == holder.getAdapterPosition()) {
                ivSelectName.setVisibility(View.VISIBLE);
            } else {
                ivSelectName.setVisibility(View.GONE);
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    currentCityPos = holder.getAdapterPosition();
                    notifyDataSetChanged();
                    // autoRefresh() reloads page 1 with the new city filter.
                    cityName = item.getAdcode();
                    mTvCity.setText(item.getName());
                    mSmartLayoutNotice.autoRefresh();
                    mAnyLayerCity.dismiss();
                }
            });
        }
    }

    /**
     * Binds one type row. A tap sets categoryId, which both tabs send, then refreshes only the
     * visible tab.
     */
    private class SelectArticleAdapter extends BaseQuickAdapter<CommonIdsEntity, BaseViewHolder> {
        public SelectArticleAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder holder, CommonIdsEntity item) {
            TextView tvName = holder.getView(R.id.tv_name);
            ImageView ivSelectName = holder.getView(R.id.iv_select_name);
            tvName.setText(item.getName());
            if (currentArticlePos == holder.getAdapterPosition()) {
                ivSelectName.setVisibility(View.VISIBLE);
            } else {
                ivSelectName.setVisibility(View.GONE);
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    currentArticlePos = holder.getAdapterPosition();
                    notifyDataSetChanged();
                    categoryId = item.getId();
                    mTvNoticeType.setText(item.getName());
                    // The province filter is visible only on the notice tab (see onViewClicked).
                    // For example, a pick made while the article tab is shown finds it GONE and
                    // refreshes the article list instead.
                    if (sll_click_province.getVisibility() == View.VISIBLE) {
                        mSmartLayoutNotice.autoRefresh();
                    } else {
                        mSmartLayoutArticle.autoRefresh();
                    }
                    mAnyLayerArticle.dismiss();
                }
            });
        }
    }

    /**
     * Binds one year row. The checked row also gets the orange text color and every other row the
     * normal color, so rebinding must reset both each time.
     */
    private class SelectYearAdapter extends BaseQuickAdapter<YearTiEntity, BaseViewHolder> {
        public SelectYearAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder holder, YearTiEntity item) {
            TextView tvName = holder.getView(R.id.tv_name);
            ImageView ivSelectName = holder.getView(R.id.iv_select_name);
            tvName.setText(item.getText());
            if (currentYears == holder.getAdapterPosition()) {
                ivSelectName.setVisibility(View.VISIBLE);
                tvName.setTextColor(getResources().getColor(R.color.orange_one));
            } else {
                ivSelectName.setVisibility(View.GONE);
                tvName.setTextColor(getResources().getColor(R.color.textColor));
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Checks the tapped row at once and rebinds the list so the new mark appears.
                    currentYears = holder.getAdapterPosition();
                    notifyDataSetChanged();
                    // The filter change, refresh and dismiss wait 400 ms, long enough for the
                    // moved check mark to be seen before the popup closes.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mTvAllYears.setText(item.getText());
                            // Stored as a string because the notice request takes year as one; +
                            // "" converts the entry's value.
                            year = item.getValue() + "";
                            mSmartLayoutNotice.autoRefresh();
                            mAnyLayerYears.dismiss();
                        }
                    }, 400);
                }
            });
        }
    }

    /**
     * Binds one title/value pair of a notice's summary grid. The title gets a full-width colon
     * appended.
     */
    private class NoticeSummaryAdapter extends BaseQuickAdapter<NoticeEntity.ListBean.SummaryListBean, BaseViewHolder> {
        public NoticeSummaryAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, NoticeEntity.ListBean.SummaryListBean bean) {
            TextView tvKey = helper.getView(R.id.tv_key);
            TextView tvValue = helper.getView(R.id.tv_value);
            tvKey.setText(bean.getTitle() + "：");
            tvValue.setText(bean.getValue());
        }
    }

    /**
     * Binds one notice card. When isSummaryShow() is false the card shows tv_value and a fixed
     * blue flag. Otherwise it shows the summary grid and a flag chosen by applyStatus: 1 and 2 use
     * blue and orange, 3 and 4 share textColorTwo. A status outside 1 to 4 leaves the flag text
     * and color as they already were on the reused view.
     */
    private class NoticeAdapter extends BaseQuickAdapter<NoticeEntity.ListBean, BaseViewHolder> {
        public NoticeAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder holder, NoticeEntity.ListBean item) {
            TextView tvNoticeTitle = holder.getView(R.id.tv_notice_title);
            RecyclerView rvSummaryList = holder.getView(R.id.rv_summary_list);
            TextView tvReleaseDate = holder.getView(R.id.tv_release_date);
            TextView tvLookNums = holder.getView(R.id.tv_look_nums);
            ShapeTextView stvTitleFlag = holder.getView(R.id.stv_title_flag);
            TextView tvValue = holder.getView(R.id.tv_value);

            if (!item.isSummaryShow()) {
                stvTitleFlag.setText("公告发布");
                stvTitleFlag.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.blue)).into(stvTitleFlag);

                tvValue.setVisibility(View.VISIBLE);
                rvSummaryList.setVisibility(View.GONE);
            } else {
                tvValue.setVisibility(View.GONE);
                rvSummaryList.setVisibility(View.VISIBLE);

                if (item.getApplyStatus() == 1) {  //1公告发布
                    stvTitleFlag.setText("公告发布");
                    stvTitleFlag.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.blue)).into(stvTitleFlag);
                } else if (item.getApplyStatus() == 2) {  //2正在报名
                    stvTitleFlag.setText("正在报名");
                    stvTitleFlag.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.orange)).into(stvTitleFlag);
                } else if (item.getApplyStatus() == 3) {  //3报名结束
                    stvTitleFlag.setText("报名结束");
                    stvTitleFlag.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.textColorTwo)).into(stvTitleFlag);
                } else if (item.getApplyStatus() == 4) {  //4考试结束
                    stvTitleFlag.setText("考试结束");
                    stvTitleFlag.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.textColorTwo)).into(stvTitleFlag);
                }
            }

            tvReleaseDate.setText("发布日期：" + item.getPublishDate());
            tvLookNums.setText("浏览量：" + item.getReadNum());

            // The title starts with four full-width spaces, indenting its first line.
            tvNoticeTitle.setText("　　　　" + item.getTitle());
            // A fresh two-column grid adapter is created on every bind, so the summary rows always
            // match the bound item.
            rvSummaryList.setLayoutManager(new GridLayoutManager(GeneralNoticeActivity.this, 2));
            NoticeSummaryAdapter mNoticeSummaryAdapter = new NoticeSummaryAdapter(R.layout.item_zj_notice_second);
            rvSummaryList.setAdapter(mNoticeSummaryAdapter);
            mNoticeSummaryAdapter.setNewInstance(item.getSummaryList());
            // forward taps on the summary grid to the item click
            rvSummaryList.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_UP){
                        holder.itemView.performClick();
                    }
                    // Returning false lets the grid still handle the touch itself; only the click
                    // is forwarded.
                    return false;
                }
            });

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps that CommonUtils.isFastDoubleClick() reports as too quick are dropped,
                    // so one notice is not opened twice.
                    if (CommonUtils.isFastDoubleClick()) {
                        return;
                    }

                    // The detail screen receives only the notice id under "noticeId".
                    startActivity(new Intent(GeneralNoticeActivity.this, NoticeDetailActivity.class)
                            .putExtra("noticeId", item.getId()));
                }
            });
        }
    }

    /**
     * Binds one article card. Type 1 hides the picture; any other type shows the first entry of
     * getImageList(), so such items need at least one image.
     */
    private class ArticleAdapter extends BaseQuickAdapter<NewsListEntity.ListBean, BaseViewHolder> {
        public ArticleAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder holder, NewsListEntity.ListBean item) {
            ImageFilterView ifvArticlePic = holder.getView(R.id.ifv_article_pic);
            TextView tvNewsTitle = holder.getView(R.id.tv_news_title);
            TextView tvNewsSecondTitle = holder.getView(R.id.tv_news_second_title);
            TextView tvReleaseDate = holder.getView(R.id.tv_release_date);
            TextView tvLookNums = holder.getView(R.id.tv_look_nums);
            tvNewsTitle.setText(item.getTitle());
            tvNewsSecondTitle.setText(item.getSummary());
            tvReleaseDate.setText("发布日期：" + item.getCreateTime());
            tvLookNums.setText("浏览量：" + item.getReadNum());

            if (item.getType() == 1) {  //1无图
                ifvArticlePic.setVisibility(View.GONE);
            } else {
                ifvArticlePic.setVisibility(View.VISIBLE);
                loadImage(item.getImageList().get(0), ifvArticlePic);
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Passes the id and the displayed fields (title, category, time, content) to
                    // the detail screen as extras.
                    startActivity(new Intent(GeneralNoticeActivity.this, NewsDetailActivity.class)
                            .putExtra("articleNoticeId", item.getId())
                            .putExtra("newsTitle", item.getTitle())
                            .putExtra("categoryName", item.getCategoryName())
                            .putExtra("releaseTime", item.getCreateTime())
                            .putExtra("newsContent", item.getContent())
                    );
                }
            });
        }
    }
}
