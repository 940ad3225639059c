/*
 * Receives WeChat's callbacks. onCreate and onNewIntent pass the intent to the SDK, which calls
 * onReq or onResp. Every path ends in finish. Results reach the rest of the app only through the
 * default EventBus or a toast.
 */
package com.valtabex.qq.puzzlecat.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.valtabex.qq.puzzlecat.constants.ConstantInfo;
import com.valtabex.qq.puzzlecat.utils.EventMessage;
import com.valtabex.qq.puzzlecat.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat calls back here after sign-in and sharing. A granted sign-in posts
 * WEXIN_AUTHORIZATION_SUCCESS with the authorization code; a completed share posts SHARE_SUCCESS.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The API object is created per instance with the app's id, and both handleIntent calls
        // depend on it.
        api = WXAPIFactory.createWXAPI(this, ConstantInfo.APP_ID, false);
        // handleIntent returns false when the intent holds no WeChat callback, and the screen then
        // closes at once.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // onNewIntent runs when an existing instance gets a new intent; setIntent keeps getIntent
        // in step with the callback now being handled.
        setIntent(intent);
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        // Requests coming from WeChat are not handled; the screen just closes.
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                // The cast is valid only because the type is COMMAND_SENDAUTH, and the response's
                // code travels as the event's payload.
                EventBus.getDefault().post(new EventMessage(EventMessage.EventState.WEXIN_AUTHORIZATION_SUCCESS, ((SendAuth.Resp) resp).code));
            } else {
                ToastUtil.showToast("微信授权失败");
            }
        } else if (resp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                EventBus.getDefault().post(new EventMessage(EventMessage.EventState.SHARE_SUCCESS, true));
            } else {
                ToastUtil.showToast("分享未完成");
            }
        }
        // Reached for every response type, including those neither branch handles.
        finish();
    }
}
