/*
 * Loads the special subject named by the "specialId" extra, shows its price, any coupon and the
 * amount left to pay, and starts payment when a pay button is tapped. init wires the buttons and
 * asks the presenter for the order. confirmSubjectSuccess fills the screen and stores the coupon
 * id that the pay buttons later send along. getSpecialOrderPayParamSuccess hands the returned
 * parameters and the clicked payType to the inherited pay helper. The helper's callback and a
 * WECHAT_PAY_SUCCESS event both end in paySuccess, which opens the success screen, posts
 * SPECIAL_SUCCESS and closes this one.
 */
package com.valtabex.qq.puzzlecat.ui.activities.question;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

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
import com.valtabex.qq.puzzlecat.utils.EventMessage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

/**
 * Confirms the order of a special subject (extra "specialId"): its price, the coupon the user can
 * use on it and the amount to pay, then pays with Alipay or WeChat. Only the payment SDK's answer
 * (or an order that needs no payment) leads to SpecialPaySuccessActivity.
 */
public class ConfirmSpecialOrderActivity extends BaseActivity implements SpecialView {
    private SpecialPresenter mSpecialPresenter;
    private int specialId;
    /**
     * Coupon id from confirmSubjectSuccess, passed as it is to getSpecialOrderPayParam; it is null
     * when no coupon applies or before the order has loaded.
     */
    private Integer preferentiaId;
    /**
     * 1 for Alipay, 2 for WeChat. Set on each pay click and read again when the pay parameters
     * arrive, so the answer is paid through the channel that was tapped.
     */
    private int payType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_confirm_special_order;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Registering lets onMessageEvent receive the WeChat result; onDestroy unregisters.
        registerEvent();
        wxInit();
        // 0 when the extra is missing.
        specialId = getIntent().getIntExtra("specialId", 0);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        View.OnClickListener pay = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any view other than stv_alipay counts as WeChat (2).
                payType = v.getId() == R.id.stv_alipay ? 1 : 2;
                mSpecialPresenter.getSpecialOrderPayParam(payType, specialId, preferentiaId, "");
            }
        };
        findViewById(R.id.stv_alipay).setOnClickListener(pay);
        findViewById(R.id.stv_wechat).setOnClickListener(pay);
        mSpecialPresenter = new SpecialPresenter(this);
        mSpecialPresenter.onCreate();
        // The view is attached before confirmSubject is called, because that request answers
        // through confirmSubjectSuccess on this view.
        mSpecialPresenter.attachView(this);
        mSpecialPresenter.confirmSubject(specialId);
    }

    @Override
    protected void onDestroy() {
        unRegisterEvent();
        super.onDestroy();
    }

    @Override
    public void confirmSubjectSuccess(SpecialOrderEntity data) {
        preferentiaId = data.getPreferentiaId();
        double payMoney = data.getPrice();
        ((TextView) findViewById(R.id.tv_name)).setText(data.getName());
        ((TextView) findViewById(R.id.tv_price)).setText("价格：￥" + data.getPrice());
        // Only the coupon lowers the amount, and rounding to cents happens only in the display
        // below: 19.999 shows as 20.0.
        if (preferentiaId != null) {
            // Clamped at zero: price 30 with a coupon of 50 gives max(0, -20) = 0, while 30 with 5
            // off gives 25.
            payMoney = Math.max(0, payMoney - data.getPreferentiaMoney());
            ((TextView) findViewById(R.id.tv_coupon)).setText("优惠券：" + data.getPreferentiaName() + " 减" + data.getPreferentiaMoney() + "元");
        }
        ((TextView) findViewById(R.id.tv_pay_money)).setText("实付：￥" + Math.round(payMoney * 100) / 100.0);
    }

    /**
     * An order that needs no payment is done at once; otherwise the chosen SDK is started. The
     * Alipay answer comes back on its own thread, the WeChat one as a WECHAT_PAY_SUCCESS event.
     */
    @Override
    public void getSpecialOrderPayParamSuccess(PayParamEntity data) {
        // The Runnable is the success path given to the inherited pay helper, and payType from the
        // last click picks the SDK.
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
        // Any other event state is ignored here.
        if (eventMessage.getState() == EventMessage.EventState.WECHAT_PAY_SUCCESS) {
            paySuccess();
        }
    }

    /**
     * The home page refreshes its subjects on SPECIAL_SUCCESS.
     */
    private void paySuccess() {
        // The success screen is started before finish so that it takes this screen's place; the
        // event below carries the value 1.
        startActivity(new Intent(this, SpecialPaySuccessActivity.class));
        EventBus.getDefault().post(new EventMessage(EventMessage.EventState.SPECIAL_SUCCESS, 1));
        finish();
    }

    /**
     * SpecialView callbacks that this screen never triggers are left empty.
     */
    @Override
    public void getMyCouponEntityDataSuccess(List<MyCouponEntity> data, int couponType) {
    }

    @Override
    public void getMKPageQuerySuccess(MKGameEntity data) {
    }

    @Override
    public void joinInGameSuccess() {
    }

    @Override
    public void getRandomRecordSuccess(DayPracticeRecordEntity data) {
    }

    @Override
    public void clearOrRecordCardSuccess() {
    }

    @Override
    public void getMyCorrectingQuestionSuccess(MyChangeWrongEntity data) {
    }

    @Override
    public void getMKGameDetailSuccess(MKGameDetailEntity data) {
    }

    @Override
    public void getSpreadDetailListSuccess(List<PromptUserDetailEntity> data) {
    }

    @Override
    public void showProgress() {
        // mCustomDialogOne comes from BaseActivity and is shown or dismissed whenever the
        // presenter calls these two methods.
        mCustomDialogOne.show();
    }

    @Override
    public void hideProgress() {
        mCustomDialogOne.dismiss();
    }
}
