/*
 * Lists the user's shop orders as filtered by the radio group, and shows the tapped order's
 * details and logistics in two text views under the list. A status change, or the start, loads
 * page 1 of the orders. A tap asks for the order detail, and its answer stores mOrderId, shows or
 * hides the pay buttons and then asks for the logistics. The pay buttons request pay parameters
 * for mOrderId with the chosen type, and getOrderPayParamSuccess hands them to the inherited pay
 * helper. Its callback and a WECHAT_PAY_SUCCESS event both reach paySuccess, which switches the
 * filter to paid and reloads the detail.
 */
package com.valtabex.qq.puzzlecat.ui.activities.shop;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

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
import com.valtabex.qq.puzzlecat.utils.EventMessage;
import com.valtabex.qq.puzzlecat.utils.ToastUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's shop orders by state: all (status 0), unpaid (1) or paid (2). Tapping an order shows
 * its details and then its logistics below the list; an unpaid one's details offer paying it with
 * Alipay or WeChat, as GoodsDetailActivity pays a new order.
 */
public class MallOrderListActivity extends BaseActivity implements MallOrderView {
    private ArrayAdapter<String> mAdapter;
    /**
     * Parallel to the adapter rows; a tap reads the order id from here by position.
     */
    private List<MallOrderEntity.ListBean> mOrders = new ArrayList<>();
    private TextView mTvOrderDetail;
    private TextView mTvOrderExpress;
    private MallPresenter mMallPresenter;
    /**
     * Id of the order whose details are shown. It is set only by getMyOrderDetailSuccess, so the
     * pay buttons and paySuccess act on the last order whose details arrived, not on the last row
     * tapped.
     */
    private int mOrderId;
    /**
     * 1 for Alipay, 2 for WeChat; kept from the click until the pay parameters come back.
     */
    private int mPayType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mall_order_list;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Registering lets onMessageEvent receive the WeChat result; onDestroy unregisters.
        registerEvent();
        wxInit();
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ListView lvOrders = findViewById(R.id.lv_orders);
        mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        lvOrders.setAdapter(mAdapter);
        mTvOrderDetail = findViewById(R.id.tv_order_detail);
        mTvOrderExpress = findViewById(R.id.tv_order_express);
        lvOrders.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mMallPresenter.getMyOrderDetail(mOrders.get(position).getId());
            }
        });
        View.OnClickListener pay = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any view other than stv_alipay counts as WeChat (2).
                mPayType = v.getId() == R.id.stv_alipay ? 1 : 2;
                mMallPresenter.getOrderPayParam(mOrderId, mPayType);
            }
        };
        findViewById(R.id.stv_alipay).setOnClickListener(pay);
        findViewById(R.id.stv_wechat).setOnClickListener(pay);
        mMallPresenter = new MallPresenter(this);
        mMallPresenter.onCreate();
        mMallPresenter.attachView(this);
        ((RadioGroup) findViewById(R.id.rg_status)).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Unpaid maps to status 1, paid to 2, and any other checked id to 0 (all); every
                // change starts again at page 1.
                mMallPresenter.getMyMallOrderList(1, checkedId == R.id.rb_unpaid ? 1 : checkedId == R.id.rb_paid ? 2 : 0);
            }
        });
        // The first load asks for all orders directly instead of going through the radio group's
        // listener.
        mMallPresenter.getMyMallOrderList(1, 0);
    }

    @Override
    protected void onDestroy() {
        unRegisterEvent();
        super.onDestroy();
    }

    @Override
    public void getMyMallOrderListSuccess(MallOrderEntity data) {
        // The adapter and mOrders are cleared together so that positions stay aligned; a null list
        // leaves both empty.
        mAdapter.clear();
        mOrders.clear();
        if (data.getList() != null) {
            mOrders.addAll(data.getList());
            for (MallOrderEntity.ListBean order : data.getList()) {
                // A paid order for Pen paying 12.5 shows as "Pen  ￥12.5" with the paid label, and
                // its creation time on a second line; any status other than 2 gets the unpaid
                // label.
                mAdapter.add(order.getProductName() + "  ￥" + order.getPayMoney() + "  " + (order.getStatus() == 2 ? "已付款" : "待付款") + "\n" + order.getCreateTime());
            }
        }
    }

    @Override
    public void getMyOrderDetailSuccess(MallOrderDetailEntity data) {
        String detail = "订单号：" + data.getId() + "\n" + data.getProductName() + "  ￥" + data.getPrice() + " × " + data.getNum()
                + "\n实付：￥" + data.getPayMoney() + "  " + (data.getStatus() == 2 ? "已付款" : "待付款") + "\n" + data.getCreateTime();
        // The receiver lines are added only when a receiver name is present.
        if (data.getName() != null && !data.getName().isEmpty()) {
            detail += "\n收货人：" + data.getName() + "  " + data.getPhoneNumber() + "\n" + data.getAddress();
        }
        mTvOrderDetail.setText(detail);
        mOrderId = data.getId();
        // The pay buttons stay visible for every status except 2.
        findViewById(R.id.ll_pay).setVisibility(data.getStatus() == 2 ? View.GONE : View.VISIBLE);
        // Old logistics text is cleared first so that the previous order's steps do not stay
        // beside this order's details while the new request runs.
        mTvOrderExpress.setText("");
        // Logistics are requested only once the detail has arrived.
        mMallPresenter.getMyOrderExpress(data.getId());
    }

    @Override
    public void getMyOrderExpressSuccess(LogisticsEntity data) {
        // A null or empty step list shows the no-logistics text and leaves out the company and
        // tracking number.
        if (data.getList() == null || data.getList().isEmpty()) {
            mTvOrderExpress.setText("暂无物流信息");
            return;
        }
        // The first line holds the company name and tracking number, followed by one line per step
        // with its time and text.
        StringBuilder express = new StringBuilder(data.getExpressName() + "  " + data.getExpressNo());
        for (LogisticsEntity.ListBean step : data.getList()) {
            express.append("\n").append(step.getTime()).append("  ").append(step.getContext());
        }
        mTvOrderExpress.setText(express);
    }

    /**
     * As in GoodsDetailActivity: an order that needs no payment is done at once; otherwise the
     * chosen SDK is started, and its answer (or a WECHAT_PAY_SUCCESS event) decides.
     */
    @Override
    public void getOrderPayParamSuccess(PayParamEntity data) {
        // mPayType from the last click picks the SDK; the Runnable is the success path.
        pay(data, mPayType, new Runnable() {
            @Override
            public void run() {
                paySuccess();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onMessageEvent(EventMessage eventMessage) {
        // Other event states are ignored.
        if (eventMessage.getState() == EventMessage.EventState.WECHAT_PAY_SUCCESS) {
            paySuccess();
        }
    }

    /**
     * The paid order shows under Paid, and its details again.
     */
    private void paySuccess() {
        ToastUtil.showToast("支付成功！");
        ((RadioGroup) findViewById(R.id.rg_status)).check(R.id.rb_paid);
        // Asking for the detail again also hides the pay buttons once the server reports status 2,
        // and refreshes the logistics.
        mMallPresenter.getMyOrderDetail(mOrderId);
    }

    /**
     * MallOrderView callbacks that this screen never requests are left empty.
     */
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
        // The shared BaseActivity dialog follows the presenter's progress calls.
        mCustomDialogOne.show();
    }

    @Override
    public void hideProgress() {
        mCustomDialogOne.dismiss();
    }
}
