package com.valtabex.qq.puzzlecat.ui.activities.shop;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RadioGroup;

import com.valtabex.qq.puzzlecat.R;
import com.valtabex.qq.puzzlecat.base.BaseActivity;
import com.valtabex.qq.puzzlecat.base.BaseResultEntity;
import com.valtabex.qq.puzzlecat.service.model.EvaluationOrderListEntity;
import com.valtabex.qq.puzzlecat.service.model.LogisticsEntity;
import com.valtabex.qq.puzzlecat.service.model.MallOrderDetailEntity;
import com.valtabex.qq.puzzlecat.service.model.MallOrderEntity;
import com.valtabex.qq.puzzlecat.service.model.MyRealQuestionEntity;
import com.valtabex.qq.puzzlecat.service.model.PayParamEntity;
import com.valtabex.qq.puzzlecat.service.model.ProvinceEntity;
import com.valtabex.qq.puzzlecat.service.model.RealTiEntity;
import com.valtabex.qq.puzzlecat.service.presenter.MallPresenter;
import com.valtabex.qq.puzzlecat.service.view.MallOrderView;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's shop orders by state: all (status 0), unpaid (1) or paid (2).
 */
public class MallOrderListActivity extends BaseActivity implements MallOrderView {
    private ArrayAdapter<String> mAdapter;
    private MallPresenter mMallPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mall_order_list;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ListView lvOrders = findViewById(R.id.lv_orders);
        mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        lvOrders.setAdapter(mAdapter);
        mMallPresenter = new MallPresenter(this);
        mMallPresenter.onCreate();
        mMallPresenter.attachView(this);
        ((RadioGroup) findViewById(R.id.rg_status)).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                mMallPresenter.getMyMallOrderList(1, checkedId == R.id.rb_unpaid ? 1 : checkedId == R.id.rb_paid ? 2 : 0);
            }
        });
        mMallPresenter.getMyMallOrderList(1, 0);
    }

    @Override
    public void getMyMallOrderListSuccess(MallOrderEntity data) {
        mAdapter.clear();
        if (data.getList() != null) {
            for (MallOrderEntity.ListBean order : data.getList()) {
                mAdapter.add(order.getProductName() + "  ￥" + order.getPayMoney() + "  " + (order.getStatus() == 2 ? "已付款" : "待付款") + "\n" + order.getCreateTime());
            }
        }
    }

    @Override
    public void getMyOrderDetailSuccess(MallOrderDetailEntity data) {
    }

    @Override
    public void getMyOrderExpressSuccess(LogisticsEntity data) {
    }

    @Override
    public void getOrderPayParamSuccess(PayParamEntity data) {
    }

    @Override
    public void getUploadQuestionTipsSuccess(BaseResultEntity<String> data) {
    }

    @Override
    public void getPageUploadQuestionSuccess(MyRealQuestionEntity data) {
    }

    @Override
    public void getCommentDetailSuccess(List<EvaluationOrderListEntity> data) {
    }

    @Override
    public void getExamPaperChildListSuccess(List<RealTiEntity.ListBean> data) {
    }

    @Override
    public void getProvinceData(List<ProvinceEntity> data) {
    }

    @Override
    public void getCityData(List<ProvinceEntity> data) {
    }

    @Override
    public void showProgress() {
        mCustomDialogOne.show();
    }

    @Override
    public void hideProgress() {
        mCustomDialogOne.dismiss();
    }
}
