/*
 * Shows one goods item and lets the user buy it with either pay button. init registers for events,
 * wires the buttons and requests the detail. getGoodsDetailSuccess fills the views and sets price
 * and detailLoaded, which the buttons need before they do anything. A paid purchase goes through
 * submitOrderGetPayParam and submitOrderGetPayParamSuccess to the inherited pay helper, and either
 * its callback or a WECHAT_PAY_SUCCESS event ends in paySuccess. A free purchase ends in
 * goodsBuyFreeSuccess, and both endings show a toast and close the screen.
 */
package com.valtabex.qq.puzzlecat.ui.activities.shop;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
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
import com.valtabex.qq.puzzlecat.utils.EventMessage;
import com.valtabex.qq.puzzlecat.utils.ToastUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

/**
 * One goods item (extra "id"), and buying it: the order is created on the server and paid with
 * Alipay or WeChat. Only the payment SDK's answer (or an order that needs no payment) counts as
 * bought. An item priced 0 is claimed for free instead (mall/buyFree), without the SDK.
 */
public class GoodsDetailActivity extends BaseActivity implements MallView {
    private MallPresenter mMallPresenter;
    private int goodsId;
    private int payType;
    /**
     * Copied from the detail so the click handler can choose the free path without asking the
     * server again.
     */
    private double price;
    /**
     * False until the detail arrives. Until then price is still 0 and a click would take the free
     * path, so clicks are dropped.
     */
    private boolean detailLoaded;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_detail;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        registerEvent();
        wxInit();
        goodsId = getIntent().getIntExtra("id", 0);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        View.OnClickListener pay = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps made before the detail loads do nothing and are not queued.
                if (!detailLoaded) {
                    return;
                }
                // payType is stored even for a free item, where it is never sent.
                payType = v.getId() == R.id.stv_alipay ? 1 : 2;
                // The comparison is exact: a price of 0.0 claims the item for free, while 0.01
                // goes through payment.
                if (price == 0) {
                    mMallPresenter.goodsBuyFree(goodsId);
                } else {
                    mMallPresenter.submitOrderGetPayParam(goodsId, payType);
                }
            }
        };
        findViewById(R.id.stv_alipay).setOnClickListener(pay);
        findViewById(R.id.stv_wechat).setOnClickListener(pay);
        mMallPresenter = new MallPresenter(this);
        mMallPresenter.onCreate();
        mMallPresenter.attachView(this);
        mMallPresenter.getGoodsDetail(goodsId);
    }

    @Override
    protected void onDestroy() {
        unRegisterEvent();
        super.onDestroy();
    }

    @Override
    public void getGoodsDetailSuccess(MallGoodsDetailEntity data) {
        // loadImage is inherited from BaseActivity. The description set below is rendered from
        // HTML, and a null description shows as empty text.
        loadImage(data.getPicture(), (ImageView) findViewById(R.id.iv_picture));
        ((TextView) findViewById(R.id.tv_name)).setText(data.getName());
        price = data.getPrice();
        detailLoaded = true;
        ((TextView) findViewById(R.id.tv_price)).setText("￥" + data.getPrice());
        ((TextView) findViewById(R.id.tv_description)).setText(data.getDescription() == null ? "" : Html.fromHtml(data.getDescription()));
    }

    /**
     * An order that needs no payment is done at once; otherwise the chosen SDK is started. The
     * Alipay answer comes back on its own thread, the WeChat one as a WECHAT_PAY_SUCCESS event.
     */
    @Override
    public void submitOrderGetPayParamSuccess(PayParamEntity data) {
        // payType from the last click picks the SDK; the Runnable is the success path.
        pay(data, payType, new Runnable() {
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
     * Shared end of both payment paths; finishing returns to the opener, such as
     * MainShopActivity's list.
     */
    private void paySuccess() {
        ToastUtil.showToast("购买成功！");
        finish();
    }

    /**
     * MallView callbacks that this screen never requests are left empty.
     */
    @Override
    public void getMallListCategorySuccess(List<MallClassifyEntity> data) {
    }

    @Override
    public void getMyCourseListSuccess(List<CourseListEntity> data) {
    }

    @Override
    public void getMyLessonDetailSuccess(CourseDetailListEntity data) {
    }

    @Override
    public void getPageProductSuccess(MallGoodsEntity data) {
    }

    @Override
    public void getMyProductSuccess(List<MallGoodsEntity.ListBean> data) {
    }

    @Override
    public void getUserAddressListSuccess(List<AddressListEntity> data) {
    }

    @Override
    public void confirmOrderResultSuccess(CommitOrderResultEntity data) {
    }

    @Override
    public void goodsBuyFreeSuccess() {
        // End of the free path: a different toast, then the same close as paySuccess.
        ToastUtil.showToast("领取成功！");
        finish();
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
