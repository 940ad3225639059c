/*
 * Lets the user pick a sign-in method: one-tap login with the device's phone number through
 * PhoneNumberAuthHelper, WeChat authorization, or the code and account login screens. init creates
 * and attaches a LoginPresenter before setting up the auth helper, because the helper's token
 * listener calls back into the presenter. Server replies arrive through the LoginView callbacks.
 * loginAppSuccess and threeLoginAppSuccess store the session in ConstantInfo statics and SPUtils,
 * then route to MainActivity or WelcomePageOneActivity depending on isSetSubject. A WeChat
 * authorization code arrives as an EventMessage, is kept in wexinCode, and is sent to the
 * presenter; a status 2 reply hands that same code to BindPhoneActivity.
 */
package com.valtabex.qq.puzzlecat.ui.activities.login;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valtabex.qq.puzzlecat.MainActivity;
import com.valtabex.qq.puzzlecat.R;
import com.valtabex.qq.puzzlecat.base.BaseActivity;
import com.valtabex.qq.puzzlecat.constants.ConstantInfo;
import com.valtabex.qq.puzzlecat.service.model.AdvertiseEntity;
import com.valtabex.qq.puzzlecat.service.model.AppConfigInfoEntity;
import com.valtabex.qq.puzzlecat.service.model.LocationOneLoginEntity;
import com.valtabex.qq.puzzlecat.service.model.LoginEntity;
import com.valtabex.qq.puzzlecat.service.model.RegisterEntity;
import com.valtabex.qq.puzzlecat.service.model.ThreeLoginEntity;
import com.valtabex.qq.puzzlecat.service.presenter.LoginPresenter;
import com.valtabex.qq.puzzlecat.service.view.LoginView;
import com.valtabex.qq.puzzlecat.utils.CommonRichTextActivity;
import com.valtabex.qq.puzzlecat.utils.CommonUtils;
import com.valtabex.qq.puzzlecat.utils.EventMessage;
import com.valtabex.qq.puzzlecat.utils.PopDialogUtils;
import com.valtabex.qq.puzzlecat.utils.SPUtils;
import com.valtabex.qq.puzzlecat.utils.ToastUtil;
import com.google.gson.Gson;
import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.AuthUIControlClickListener;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.PreLoginResultListener;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.tencent.mm.sdk.modelmsg.SendAuth;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginSelectActivity extends BaseActivity implements LoginView {
    @BindView(R.id.tv_current_phone_number)
    TextView tv_current_phone_number;
    @BindView(R.id.cb_user_agreement)
    CheckBox mCbUserAgreement;
    private LoginPresenter mLoginPresenter;
    private PhoneNumberAuthHelper mPhoneNumberAuthHelper;
    /**
     * Last WeChat authorization code received in onMessageEvent. threeLoginAppSuccess reads it on
     * status 2, so it has to be set before the presenter's reply arrives, which onMessageEvent
     * ensures by storing it before the request.
     */
    private String wexinCode;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_select;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        registerEvent();
        mLoginPresenter = new LoginPresenter(this);
        mLoginPresenter.onCreate();
        mLoginPresenter.attachView(this);
        wxInit();
        locationPhoneInit();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    /**
     * Sets up the one-tap phone auth helper in four parts: a token listener that forwards the
     * carrier token to the server, click handling inside the auth page, the page styling, and an
     * accelerateLoginPage call. All of this must finish before sll_current_phone_login can call
     * getLoginToken.
     */
    private void locationPhoneInit() {
        TokenResultListener mTokenListener = new TokenResultListener() {
            @Override
            public void onTokenSuccess(String s) {
                // Parses the SDK's JSON result. Only a code equal to the string 600000 triggers
                // server verification and closes the page; any other code leaves the page as it
                // is.
                LocationOneLoginEntity locationOneLoginEntity = new Gson().fromJson(s, LocationOneLoginEntity.class);
                String loginCode = locationOneLoginEntity.getCode();
                if (loginCode.equals("600000")) {
                    mLoginPresenter.verifyMobileLogin(locationOneLoginEntity.getToken());
                    // The page closes as soon as the verify request is issued, not after the
                    // server has answered.
                    mPhoneNumberAuthHelper.quitLoginPage();
                }
            }

            @Override
            public void onTokenFailed(String s) {
            }
        };
        mPhoneNumberAuthHelper = PhoneNumberAuthHelper.getInstance(this, mTokenListener);
        mPhoneNumberAuthHelper.setAuthSDKInfo(ConstantInfo.secretInfo);
        mPhoneNumberAuthHelper.setAuthListener(mTokenListener);
        mPhoneNumberAuthHelper.keepAuthPageLandscapeFullSreen(true);
        // Handles clicks inside the auth page. Code 700000 only closes the page, and 700001 also
        // opens CodeLoginActivity; every other code is ignored.
        mPhoneNumberAuthHelper.setUIClickListener(new AuthUIControlClickListener() {
            @Override
            public void onClick(String code, Context context, String s1) {
                if (code.equals("700000")) {
                    mPhoneNumberAuthHelper.quitLoginPage();
                } else if (code.equals("700001")) {//点击切换
                    mPhoneNumberAuthHelper.quitLoginPage();
                    startActivity(new Intent(LoginSelectActivity.this, CodeLoginActivity.class));
                }
            }
        });

        // Styles the auth page with white navigation, status and web status bars, a return icon
        // named icon_fanhui_black, a web title size of 20 dp, and the toast on the login button
        // hidden.
        AuthUIConfig authUIConfig = new AuthUIConfig.Builder()
                .setLogBtnToastHidden(true)
                .setNavColor(Color.parseColor("#ffffff"))//导航栏颜色
                .setStatusBarColor(Color.parseColor("#ffffff"))
                .setWebViewStatusBarColor(Color.parseColor("#ffffff"))
                .setLightColor(true)
                .setBottomNavColor(0)//底部导航栏颜色
                .setWebNavTextSizeDp(20)
                .setNavReturnImgPath("icon_fanhui_black")
                .setPrivacyState(true)
                .create();

        mPhoneNumberAuthHelper.setAuthUIConfig(authUIConfig);

        // Uses a 3000 timeout. Success is only logged and failure is ignored, so a later
        // getLoginToken call proceeds either way.
        mPhoneNumberAuthHelper.accelerateLoginPage(3000, new PreLoginResultListener() {
            @Override
            public void onTokenSuccess(String s) {
                Log.i("accelerateLoginPage", "success: " + s);
            }

            @Override
            public void onTokenFailed(String s, String s1) {

            }
        });
    }

    @Override
    public void getVerificationCodeSuccess(String latestCode) {

    }

    @Override
    public void registerSuccess(RegisterEntity registerEntity) {

    }

    @Override
    public void checkVerificationCode() {

    }

    @Override
    public void loginAppSuccess(LoginEntity loginEntity) {
        ConstantInfo.user_token = loginEntity.getToken();
        ConstantInfo.userId = loginEntity.getUser().getId();
        ConstantInfo.cityName=loginEntity.getUser().getCityName()+"-"+loginEntity.getUser().getStudyPhase();
        ConstantInfo.city=loginEntity.getUser().getCityName();
        ConstantInfo.province=loginEntity.getUser().getProvince();
        ConstantInfo.isVip = loginEntity.getUser().isVip();
        ConstantInfo.userPhone = loginEntity.getUser().getMobile();
        SPUtils.put("token", loginEntity.getToken());
        SPUtils.put("userId", ConstantInfo.userId);
        SPUtils.put("VIP", ConstantInfo.isVip);
        SPUtils.put("phone", ConstantInfo.userPhone);
        if(ConstantInfo.cityName!=null){
            SPUtils.put("cityName",ConstantInfo.cityName);
        }
        if(ConstantInfo.city!=null){
            SPUtils.put("city",ConstantInfo.city);
        }
        if(ConstantInfo.province!=null){
            SPUtils.put("province",ConstantInfo.province);
        }
        // Users who have set a subject go to MainActivity, and result code 101 is set for the
        // caller. All others go to WelcomePageOneActivity without a result code.
        if (loginEntity.isSetSubject()) {
            startActivity(new Intent(this, MainActivity.class));
            setResult(101);
            finish();
        } else {
            startActivity(new Intent(this, WelcomePageOneActivity.class));
            finish();
        }
    }

    @Override
    public void loginAppFailed(String message, LoginEntity loginEntity) {
        PopDialogUtils.popSelectEquipment(this);
    }

    @Override
    public void passwordJudge(String message) {

    }

    @Override
    public void threeLoginAppSuccess(ThreeLoginEntity threeLoginEntity) {
        if (threeLoginEntity.getStatus() == 1) {
            ConstantInfo.isUpdateUserInfo = true;
            ConstantInfo.user_token = threeLoginEntity.getToken();
            SPUtils.put("token", threeLoginEntity.getToken());
            if (threeLoginEntity.isSetSubject()) {
                startActivity(new Intent(this, MainActivity.class));
                finish();
            } else {
                startActivity(new Intent(this, WelcomePageOneActivity.class));
                finish();
            }
        } else if (threeLoginEntity.getStatus() == 2) {
            startActivityForResult(new Intent(this, BindPhoneActivity.class).putExtra("code", wexinCode), 1000);
        }

    }

    @Override
    public void forgetPassSuccess() {

    }

    @Override
    public void getAdvertiseSuccess(AdvertiseEntity advertiseEntity) {

    }

    @Override
    public void getAppConfig(AppConfigInfoEntity appConfigInfoEntity) {

    }

    @Override
    public void showProgress() {
        mCustomDialogOne.show();
    }

    @Override
    public void hideProgress() {
        mCustomDialogOne.dismiss();
    }

    @OnClick({R.id.tv_look, R.id.sll_current_phone_login, R.id.sll_wx_login, R.id.tv_user_agreement, R.id.tv_policy,
            R.id.tv_change_login_way, R.id.tv_yzm_login, R.id.tv_account_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sll_current_phone_login:
                // Opens the carrier auth page with ConstantInfo.timeout. The resulting token is
                // delivered to the listener built in locationPhoneInit.
                mPhoneNumberAuthHelper.getLoginToken(this, ConstantInfo.timeout);
                break;
            case R.id.sll_wx_login:
                // isFastDoubleClick drops rapid repeat taps. WeChat authorization starts only
                // while the agreement checkbox is checked; otherwise a toast asks the user to
                // accept first.
                if (!CommonUtils.isFastDoubleClick()) {
                    if (mCbUserAgreement.isChecked()) {
                        loginWX();
                    } else {
                        ToastUtil.showToast("请先同意用户服务协议和隐私政策");
                    }
                }
                break;
            // There is no break here, so tv_yzm_login falls through and behaves exactly like
            // tv_change_login_way.
            case R.id.tv_yzm_login:

            case R.id.tv_change_login_way:
                if (!CommonUtils.isFastDoubleClick()) {
                    if (mCbUserAgreement.isChecked()) {
                        startActivity(new Intent(this, CodeLoginActivity.class));
                    } else {
                        ToastUtil.showToast("请先同意用户服务协议和隐私政策");
                    }
                }
                break;
            case R.id.tv_account_login:
                if (!CommonUtils.isFastDoubleClick()) {
                    if (mCbUserAgreement.isChecked()) {
                        startActivity(new Intent(this, LoginActivity.class));
                    } else {
                        ToastUtil.showToast("请先同意用户服务协议和隐私政策");
                    }
                }
                break;
            case R.id.tv_policy:
                // The policy and agreement pages open without the checkbox requirement. Each
                // passes type 3, a title and a URL from ConstantInfo as the "rich" extra.
                if (!CommonUtils.isFastDoubleClick()) {
                    startActivity(new Intent(this, CommonRichTextActivity.class).putExtra("type", 3)
                            .putExtra("title", "隐私政策")
                            .putExtra("rich", ConstantInfo.privacyArgumentUrl));
                }
                break;
            case R.id.tv_user_agreement:
                if (!CommonUtils.isFastDoubleClick()) {
                    startActivity(new Intent(this, CommonRichTextActivity.class).putExtra("type", 3)
                            .putExtra("title", "用户协议")
                            .putExtra("rich", ConstantInfo.useArgumentUrl));
                }
                break;
        }
    }

    private void loginWX() {
        // Asks WeChat for snsapi_userinfo authorization through the inherited iwxapi. A false
        // return from sendReq is reported as WeChat not being installed. On success the code comes
        // back through onMessageEvent.
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        if (!iwxapi.sendReq(req)) {
            ToastUtil.showToast("您还未安装微信客户端");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onMessageEvent(EventMessage eventMessage) {
        switch (eventMessage.getState()) {
            case WEXIN_AUTHORIZATION_SUCCESS:
                Log.i("success", "2");
                wexinCode = eventMessage.getObject().toString();
                mLoginPresenter.threePartLoginApp(eventMessage.getObject().toString());
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unRegisterEvent();
    }
}
