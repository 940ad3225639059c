package com.valtabex.qq.puzzlecat.base;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.valtabex.qq.puzzlecat.R;
import com.valtabex.qq.puzzlecat.constants.AllActivitiesHolder;
import com.valtabex.qq.puzzlecat.constants.ConstantInfo;
import com.valtabex.qq.puzzlecat.service.model.PayParamEntity;
import com.valtabex.qq.puzzlecat.ui.widgets.CustomDialogOne;
import com.valtabex.qq.puzzlecat.utils.EventMessage;
import com.valtabex.qq.puzzlecat.utils.ToastUtil;
import com.valtabex.qq.puzzlecat.wxapi.PayResult;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.ButterKnife;

/**
 * Base of every screen: sets the layout, binds the @BindView fields, prepares the progress
 * dialog and keeps the activity in AllActivitiesHolder while it lives, then hands over to init.
 */
public abstract class BaseActivity extends AppCompatActivity {
    protected CustomDialogOne mCustomDialogOne;
    protected IWXAPI iwxapi;

    protected abstract int getLayoutId();

    protected abstract void init(Bundle savedInstanceState);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // The bindings look views up in the window, so they need the content view set first.
        ButterKnife.bind(this);
        mCustomDialogOne = new CustomDialogOne(this, R.style.CustomDialogOne);
        AllActivitiesHolder.add(this);
        init(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        AllActivitiesHolder.remove(this);
        // A dialog still on screen would leak the window of the finished activity.
        mCustomDialogOne.dismiss();
        super.onDestroy();
    }

    public void registerEvent() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public void unRegisterEvent() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Screens that listen to events override this with their own @Subscribe method. EventBus only
     * registers a class that has a @Subscribe method, and it takes a subclass's override in place
     * of this one, so this empty one lets any screen register.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMessage message) {
    }

    /**
     * Connects to the WeChat app under ConstantInfo.APP_ID before a sign-in, share or payment
     * request is sent through iwxapi.
     */
    public void wxInit() {
        iwxapi = WXAPIFactory.createWXAPI(this, ConstantInfo.APP_ID, true);
        iwxapi.registerApp(ConstantInfo.APP_ID);
    }

    /**
     * Pays an order with the SDK chosen (payType 1 Alipay, else WeChat). An order that needs no
     * payment is done at once; the Alipay answer comes back on its own thread, the WeChat one as a
     * WECHAT_PAY_SUCCESS event that the screen handles. paid runs when the order is done.
     */
    protected void pay(final PayParamEntity data, int payType, final Runnable paid) {
        if (!data.isNeedPay()) {
            paid.run();
        } else if (payType == 1) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    final PayResult payResult = new PayResult(new PayTask(BaseActivity.this).payV2(data.getAlipay(), true));
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (TextUtils.equals(payResult.getResultStatus(), "9000")) {
                                paid.run();
                            } else {
                                ToastUtil.showToast("支付失败");
                            }
                        }
                    });
                }
            }).start();
        } else {
            PayReq request = new PayReq();
            request.appId = data.getAppId();
            request.partnerId = data.getPartnerId();
            request.prepayId = data.getPrepayId();
            request.packageValue = data.getPackageValue();
            request.nonceStr = data.getNonceStr();
            request.timeStamp = data.getTimeStamp();
            request.sign = data.getSign();
            if (!iwxapi.sendReq(request)) {
                ToastUtil.showToast("支付失败");
            }
        }
    }

    public void loadImage(String url, ImageView imageView) {
        Glide.with(this).load(url).into(imageView);
    }

    /**
     * Opens the dialer with the number filled in; the user places the call.
     */
    public void callPhone(String phone) {
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }
}
