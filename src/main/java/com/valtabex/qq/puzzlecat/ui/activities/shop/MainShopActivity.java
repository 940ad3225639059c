/*
 * Builds the shop screen from two server answers in turn. First the category list becomes a row of
 * tappable text views; then a page of goods for one category fills the list.
 * getMallListCategorySuccess asks for page 1 of the first category itself, each category tap asks
 * for page 1 of that category, and every answer replaces the list. mGoods and the adapter are
 * filled in step, so a tapped row's position gives the goods id that GoodsDetailActivity receives.
 */
package com.valtabex.qq.puzzlecat.ui.activities.shop;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.valtabex.qq.puzzlecat.R;
import com.valtabex.qq.puzzlecat.base.BaseActivity;
import com.valtabex.qq.puzzlecat.service.model.AddressListEntity;
import com.valtabex.qq.puzzlecat.service.model.CommitOrderResultEntity;
import com.valtabex.qq.puzzlecat.service.model.CourseDetailListEntity;
import com.valtabex.qq.puzzlecat.service.model.CourseListEntity;
import com.valtabex.qq.puzzlecat.service.model.MallClassifyEntity;
import com.valtabex.qq.puzzlecat.service.model.MallGoodsDetailEntity;
import com.valtabex.qq.puzzlecat.service.model.MallGoodsEntity;
import com.valtabex.qq.puzzlecat.service.model.PayParamEntity;
import com.valtabex.qq.puzzlecat.service.presenter.MallPresenter;
import com.valtabex.qq.puzzlecat.service.view.MallView;

import java.util.ArrayList;
import java.util.List;

/**
 * The shop: its categories across the top and the goods of the chosen one below (the first at
 * start). Tapping a goods item opens GoodsDetailActivity with its id.
 */
public class MainShopActivity extends BaseActivity implements MallView {
    /**
     * Parallel to the adapter rows; onItemClick takes the goods id from here by position.
     */
    private final List<MallGoodsEntity.ListBean> mGoods = new ArrayList<>();
    private ArrayAdapter<String> mAdapter;
    private MallPresenter mMallPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_shop;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ListView lvGoods = findViewById(R.id.lv_goods);
        // A growable list, so the adapter's clear and add work.
        mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        lvGoods.setAdapter(mAdapter);
        lvGoods.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                startActivity(new Intent(MainShopActivity.this, GoodsDetailActivity.class).putExtra("id", mGoods.get(position).getId()));
            }
        });
        mMallPresenter = new MallPresenter(this);
        mMallPresenter.onCreate();
        mMallPresenter.attachView(this);
        // Only the categories are requested at start; the goods request follows from their answer.
        mMallPresenter.getMallListCategory();
    }

    @Override
    public void getMallListCategorySuccess(List<MallClassifyEntity> data) {
        LinearLayout llCategories = findViewById(R.id.ll_categories);
        // Earlier category views are removed so that a repeated answer does not add a second row
        // of them.
        llCategories.removeAllViews();
        // final so that each listener captures its own category.
        for (final MallClassifyEntity category : data) {
            TextView tvCategory = new TextView(this);
            // Padding is in pixels, not dp, so the spacing looks smaller on denser screens.
            tvCategory.setPadding(24, 16, 24, 16);
            tvCategory.setText(category.getName());
            tvCategory.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This screen only ever asks for page 1 of a category.
                    mMallPresenter.getPageProduct(category.getId(), 1);
                }
            });
            llCategories.addView(tvCategory);
        }
        // With no categories, no goods request is made and the list stays empty.
        if (!data.isEmpty()) {
            mMallPresenter.getPageProduct(data.get(0).getId(), 1);
        }
    }

    @Override
    public void getPageProductSuccess(MallGoodsEntity data) {
        mGoods.clear();
        mAdapter.clear();
        // A null list is treated as an empty page.
        if (data.getList() != null) {
            mGoods.addAll(data.getList());
        }
        for (MallGoodsEntity.ListBean goods : mGoods) {
            // A goods item named Pen priced 12.5 shows as "Pen  ￥12.5".
            mAdapter.add(goods.getName() + "  ￥" + goods.getPrice());
        }
    }

    /**
     * MallView callbacks that this screen never requests are left empty.
     */
    @Override
    public void getMyCourseListSuccess(List<CourseListEntity> data) {
    }

    @Override
    public void getMyLessonDetailSuccess(CourseDetailListEntity data) {
    }

    @Override
    public void getMyProductSuccess(List<MallGoodsEntity.ListBean> data) {
    }

    @Override
    public void getGoodsDetailSuccess(MallGoodsDetailEntity data) {
    }

    @Override
    public void getUserAddressListSuccess(List<AddressListEntity> data) {
    }

    @Override
    public void submitOrderGetPayParamSuccess(PayParamEntity data) {
    }

    @Override
    public void confirmOrderResultSuccess(CommitOrderResultEntity data) {
    }

    @Override
    public void goodsBuyFreeSuccess() {
    }

    @Override
    public void getCheckSpreadIdSuccess(Double spreadId, long diff) {
    }

    @Override
    public void showProgress() {
        // The shared BaseActivity dialog follows the presenter's progress calls.
        mCustomDialogOne.show();
    }

    @Override
    public void hideProgress() {
        mCustomDialogOne.dismiss();
    }
}
