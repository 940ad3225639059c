/*
 * Receives WeChat's payment callbacks. The SDK routes the intent from onCreate or onNewIntent to
 * onResp, which turns the error code into an EventBus event or a toast and then closes the screen.
 */
package com.valtabex.qq.puzzlecat.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.valtabex.qq.puzzlecat.constants.ConstantInfo;
import com.valtabex.qq.puzzlecat.utils.EventMessage;
import com.valtabex.qq.puzzlecat.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat calls back here after a payment. A paid order posts WECHAT_PAY_SUCCESS; a cancelled or
 * failed one only says so.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built with the same app id as the sign-in entry, and handleIntent needs it.
        api = WXAPIFactory.createWXAPI(this, ConstantInfo.APP_ID, false);
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent matching the callback handled by the reused instance.
        setIntent(intent);
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Responses of other types are ignored, but the screen still finishes below.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                // The payload is errCode, which on this branch always equals ERR_OK (0).
                EventBus.getDefault().post(new EventMessage(EventMessage.EventState.WECHAT_PAY_SUCCESS, resp.errCode));
            } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                ToastUtil.showToast("支付已取消");
            } else {
                ToastUtil.showToast("支付失败");
            }
        }
        finish();
    }
}
