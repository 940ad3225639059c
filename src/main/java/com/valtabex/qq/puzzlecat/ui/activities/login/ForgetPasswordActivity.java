/*
 * Runs the password reset screen. The user enters a phone number, requests a code, types the code
 * and a new password twice, and submits. LoginPresenter sends the code and the update. It reports
 * back through LoginView: getVerificationCodeSuccess stores the expected code, passwordJudge shows
 * a message, and forgetPassSuccess confirms and closes the screen. The other callbacks do nothing
 * here.
 */
package com.valtabex.qq.puzzlecat.ui.activities.login;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valtabex.qq.puzzlecat.R;
import com.valtabex.qq.puzzlecat.base.BaseActivity;
import com.valtabex.qq.puzzlecat.service.model.AdvertiseEntity;
import com.valtabex.qq.puzzlecat.service.model.AppConfigInfoEntity;
import com.valtabex.qq.puzzlecat.service.model.LoginEntity;
import com.valtabex.qq.puzzlecat.service.model.RegisterEntity;
import com.valtabex.qq.puzzlecat.service.model.ThreeLoginEntity;
import com.valtabex.qq.puzzlecat.service.presenter.LoginPresenter;
import com.valtabex.qq.puzzlecat.service.view.LoginView;
import com.valtabex.qq.puzzlecat.utils.ToastUtil;

public class ForgetPasswordActivity extends BaseActivity implements LoginView{
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @BindView(R.id.edt_input_phone)
    EditText mEdtInputPhone;
    @BindView(R.id.tv_get_code)
    TextView mTvGetCode;
    @BindView(R.id.edt_input_code)
    EditText mEdtInputCode;
    @BindView(R.id.edt_input_password)
    EditText mEdtInputPassword;
    @BindView(R.id.edt_confirm_password)
    EditText edt_confirm_password;
    private String registerMobile="";
    private String registerPwd="";
    /**
     * Stays null until the presenter reports a sent code, unlike CodeLoginActivity, which starts
     * its copy as an empty string.
     */
    private String latestCode;
    private LoginPresenter mLoginPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_password;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mTvTitle.setText("忘记密码");
        mLoginPresenter = new LoginPresenter(this);
        mLoginPresenter.onCreate();
        mLoginPresenter.attachView(this);
    }

    @OnClick({R.id.iv_back, R.id.tv_get_code, R.id.stv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_get_code:
                String trim = mEdtInputPhone.getText().toString().trim();
                if("".equals(trim)){
                    ToastUtil.showToast("请先输入您的手机号！");
                    return;
                }
                // Same isSend call as the code-login screen, but with 3 instead of 2 as the second
                // argument.
                mLoginPresenter.isSend(trim, 3,mTvGetCode);
                break;
            case R.id.stv_commit:
                // Checks run in order: code, phone, password, then matching confirmation. The
                // first failure shows its toast and stops the submit.
                if(!mLoginPresenter.checkVerifyCode(mEdtInputCode,latestCode)){
                    return;
                }
                registerMobile = mEdtInputPhone.getText().toString().trim();
                // Passwords are not trimmed, so leading or trailing spaces count in both the empty
                // check and the comparison with the confirmation.
                registerPwd = mEdtInputPassword.getText().toString();
                String password = edt_confirm_password.getText().toString();
                if("".equals(registerMobile)){
                    ToastUtil.showToast("请输入手机号！");
                    return;
                }
                if("".equals(registerPwd)){
                    ToastUtil.showToast("请输入密码！");
                    return;
                }
                if(password.equals(registerPwd)){
                    // The trimmed typed code goes to the server along with the phone and new
                    // password.
                    mLoginPresenter.updatePassword(registerMobile, registerPwd,mEdtInputCode.getText().toString().trim());
                }else {
                    ToastUtil.showToast("两次密码输入不一致，请认真检查！");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void checkVerificationCode() {
        ToastUtil.showToast("验证码不正确！");
    }

    @Override
    public void passwordJudge(String msg) {
        // Shows whatever message the presenter passes about the password.
        ToastUtil.showToast(msg);
    }

    @Override
    public void getVerificationCodeSuccess(String code) {
        latestCode = code;
    }

    @Override
    public void forgetPassSuccess() {
        // After a successful change the screen closes, returning to the screen that opened it.
        ToastUtil.showToast("修改密码成功！");
        finish();
    }

    @Override
    public void loginAppSuccess(LoginEntity entity) {

    }

    @Override
    public void loginAppFailed(String msg, LoginEntity entity) {

    }

    @Override
    public void registerSuccess(RegisterEntity entity) {

    }

    @Override
    public void getAdvertiseSuccess(AdvertiseEntity advertiseEntity) {

    }

    @Override
    public void getAppConfig(AppConfigInfoEntity entity) {

    }

    @Override
    public void threeLoginAppSuccess(ThreeLoginEntity entity) {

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
