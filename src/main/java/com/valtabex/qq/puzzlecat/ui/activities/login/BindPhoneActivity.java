/*
 * Takes a phone number and an SMS code and sends them, with the stored WeChat code, to
 * LoginPresenter.threePartBindPhone. The code last reported by getVerificationCodeSuccess is kept
 * in latestCode and handed to checkVerifyCode before the bind request. The answer arrives in
 * threeLoginAppSuccess, which on status 1 stores the token and leaves the sign-in flow. The
 * LoginView callbacks for login, registration, password and configuration are left empty.
 */
package com.valtabex.qq.puzzlecat.ui.activities.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.valtabex.qq.puzzlecat.MainActivity;
import com.valtabex.qq.puzzlecat.R;
import com.valtabex.qq.puzzlecat.base.BaseActivity;
import com.valtabex.qq.puzzlecat.constants.AllActivitiesHolder;
import com.valtabex.qq.puzzlecat.constants.ConstantInfo;
import com.valtabex.qq.puzzlecat.service.model.AdvertiseEntity;
import com.valtabex.qq.puzzlecat.service.model.AppConfigInfoEntity;
import com.valtabex.qq.puzzlecat.service.model.LoginEntity;
import com.valtabex.qq.puzzlecat.service.model.RegisterEntity;
import com.valtabex.qq.puzzlecat.service.model.ThreeLoginEntity;
import com.valtabex.qq.puzzlecat.service.presenter.LoginPresenter;
import com.valtabex.qq.puzzlecat.service.view.LoginView;
import com.valtabex.qq.puzzlecat.utils.SPUtils;
import com.valtabex.qq.puzzlecat.utils.ToastUtil;

/**
 * Binds a phone number to a WeChat sign-in that has none: extra "code" is the WeChat
 * authorization code. After an SMS code check the binding signs the user in, and the screen goes
 * on to the main screen, or to the subject set-up when none is set yet.
 */
public class BindPhoneActivity extends BaseActivity implements LoginView {

    /** SMS code type sent for a binding, the one of a registration. */
    private static final int CODE_TYPE_BIND = 1;

    private LoginPresenter mLoginPresenter;
    private EditText mEdtInputPhone;
    private EditText mEdtInputCode;
    private TextView mTvGetCode;
    /**
     * The WeChat authorization code from the extra, sent unchanged with the bind request; it is
     * null if the extra is missing.
     */
    private String wexinCode;
    /**
     * Code from the last SMS request, empty before any request. Each new request replaces it, so
     * only the most recent code is compared.
     */
    private String latestCode = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_phone;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        wexinCode = getIntent().getStringExtra("code");
        mEdtInputPhone = findViewById(R.id.edt_input_phone);
        mEdtInputCode = findViewById(R.id.edt_input_code);
        mTvGetCode = findViewById(R.id.tv_get_code);
        mLoginPresenter = new LoginPresenter(this);
        mLoginPresenter.onCreate();
        mLoginPresenter.attachView(this);
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The phone box is read on every click, the back button included, and trimmed so
                // surrounding spaces are dropped.
                String phone = mEdtInputPhone.getText().toString().trim();
                switch (v.getId()) {
                    case R.id.iv_back:
                        finish();
                        break;
                    case R.id.tv_get_code:
                        if (TextUtils.isEmpty(phone)) {
                            ToastUtil.showToast("请先输入您的手机号！");
                            return;
                        }
                        // The code button itself is passed to the presenter along with the number
                        // and the binding code type.
                        mLoginPresenter.isSend(phone, CODE_TYPE_BIND, mTvGetCode);
                        break;
                    case R.id.tv_bind:
                        if (TextUtils.isEmpty(phone)) {
                            ToastUtil.showToast("请输入手机号！");
                            return;
                        }
                        // checkVerifyCode gets the code box and latestCode, which is still empty
                        // if no SMS was requested. The bind request goes out only when it returns
                        // true, carrying the trimmed code, the phone and the WeChat code.
                        if (mLoginPresenter.checkVerifyCode(mEdtInputCode, latestCode)) {
                            mLoginPresenter.threePartBindPhone(mEdtInputCode.getText().toString().trim(), phone, wexinCode);
                        }
                        break;
                    default:
                        break;
                }
            }
        };
        findViewById(R.id.iv_back).setOnClickListener(clickListener);
        mTvGetCode.setOnClickListener(clickListener);
        findViewById(R.id.tv_bind).setOnClickListener(clickListener);
    }

    @Override
    public void threeLoginAppSuccess(ThreeLoginEntity data) {
        // Any status other than 1 counts as a failure: a toast is shown and the screen stays open
        // for another try.
        if (data.getStatus() != 1) {
            ToastUtil.showToast("绑定失败");
            return;
        }
        // The token is set for the running app and saved through SPUtils under "token", and
        // isUpdateUserInfo is raised before leaving.
        ConstantInfo.isUpdateUserInfo = true;
        ConstantInfo.user_token = data.getToken();
        SPUtils.put("token", data.getToken());
        setResult(RESULT_OK);
        // A user with no subject yet goes to WelcomePageOneActivity for set-up, and anyone else to
        // MainActivity. RESULT_OK is set beforehand for whatever screen started this one.
        startActivity(new Intent(this, data.isSetSubject() ? MainActivity.class : WelcomePageOneActivity.class));
        // The sign-in screens below this one are done as well.
        AllActivitiesHolder.finishAllAct();
    }

    @Override
    public void getVerificationCodeSuccess(String verificationCode) {
        latestCode = verificationCode;
    }

    /**
     * Shows the wrong-code toast; nothing else on the screen changes.
     */
    @Override
    public void checkVerificationCode() {
        ToastUtil.showToast("验证码不正确！");
    }

    @Override
    public void showProgress() {
        mCustomDialogOne.show();
    }

    @Override
    public void hideProgress() {
        mCustomDialogOne.dismiss();
    }

    /**
     * The remaining LoginView callbacks are not used by this screen and are left empty.
     */
    @Override
    public void passwordJudge(String pwd) {
    }

    @Override
    public void registerSuccess(RegisterEntity message) {
    }

    @Override
    public void loginAppSuccess(LoginEntity message) {
    }

    @Override
    public void loginAppFailed(String message, LoginEntity errorDetail) {
    }

    @Override
    public void forgetPassSuccess() {
    }

    @Override
    public void getAppConfig(AppConfigInfoEntity data) {
    }

    @Override
    public void getAdvertiseSuccess(AdvertiseEntity data) {
    }
}
