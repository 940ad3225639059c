/*
 * Registers a new account from a phone number, an SMS code and a password. Tapping tv_get_code
 * asks the presenter to send a code, and getVerificationCodeSuccess stores the server's code in
 * latestCode. Tapping stv_to_register checks the typed code against latestCode, then requires a
 * phone and a password. It then requests storage permissions before building a device key and
 * calling userPhonePasswordRegister. registerSuccess stores the session, sets an alias from the
 * user id, and finishes with result 101 after opening WelcomePageOneActivity.
 */
package com.valtabex.qq.puzzlecat.ui.activities.login;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SnackbarUtils;
import com.valtabex.qq.puzzlecat.R;
import com.valtabex.qq.puzzlecat.base.BaseActivity;
import com.valtabex.qq.puzzlecat.constants.ConstantInfo;
import com.valtabex.qq.puzzlecat.service.model.AdvertiseEntity;
import com.valtabex.qq.puzzlecat.service.model.AppConfigInfoEntity;
import com.valtabex.qq.puzzlecat.service.model.LoginEntity;
import com.valtabex.qq.puzzlecat.service.model.RegisterEntity;
import com.valtabex.qq.puzzlecat.service.model.ThreeLoginEntity;
import com.valtabex.qq.puzzlecat.service.presenter.LoginPresenter;
import com.valtabex.qq.puzzlecat.service.view.LoginView;
import com.valtabex.qq.puzzlecat.utils.EquipmentInfoTools;
import com.valtabex.qq.puzzlecat.utils.SPUtils;
import com.valtabex.qq.puzzlecat.utils.ToastUtil;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;

import java.io.IOException;
import java.util.List;
import java.util.Random;

public class RegisterActivity extends BaseActivity implements LoginView {
    @BindView(R.id.edt_input_phone)
    EditText mEdtInputPhone;
    @BindView(R.id.edt_input_code)
    EditText mEdtInputCode;
    @BindView(R.id.tv_get_code)
    TextView mTvGetCode;
    @BindView(R.id.edt_input_password)
    EditText mEdtInputPassword;

    private LoginPresenter mLoginPresenter;
    /**
     * Set by getVerificationCodeSuccess and empty until a code has been sent. checkVerifyCode
     * compares the typed code against it.
     */
    private String latestCode = "";
    /**
     * Captured when the register tap passes validation. The permission callback therefore uses the
     * values from that tap rather than later edits.
     */
    private String registerMobile = "";
    private String registerPwd = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mLoginPresenter = new LoginPresenter(this);
        mLoginPresenter.onCreate();
        mLoginPresenter.attachView(this);
    }

    @Override
    public void passwordJudge(String message) {
        ToastUtil.showToast(message);
    }

    @Override
    public void getVerificationCodeSuccess(String latestCode) {
        this.latestCode = latestCode;
    }

    @Override
    public void registerSuccess(RegisterEntity registerEntity) {
        mLoginPresenter.setAlias(String.valueOf(registerEntity.getUser().getId()));
        ConstantInfo.user_token = registerEntity.getToken();
        ConstantInfo.userId = registerEntity.getUser().getId();
        ConstantInfo.isVip = registerEntity.getUser().isVip();
        ConstantInfo.userPhone = registerEntity.getUser().getMobile();
        SPUtils.put("userId", ConstantInfo.userId);
        SPUtils.put("token", registerEntity.getToken());
        SPUtils.put("VIP", ConstantInfo.isVip);
        SPUtils.put("phone", ConstantInfo.userPhone);
        startActivity(new Intent(this, WelcomePageOneActivity.class));
        setResult(101);
        finish();
    }

    @Override
    public void checkVerificationCode() {
        ToastUtil.showToast("验证码不正确！");
    }

    @Override
    public void loginAppSuccess(LoginEntity loginEntity) {

    }

    @Override
    public void loginAppFailed(String message, LoginEntity loginEntity) {

    }

    @Override
    public void forgetPassSuccess() {

    }

    @Override
    public void threeLoginAppSuccess(ThreeLoginEntity threeLoginEntity) {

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

    @OnClick({R.id.iv_back, R.id.stv_to_register, R.id.tv_get_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.stv_to_register:
                // The code check runs first, and a mismatch returns before the phone and password
                // are read.
                if (!mLoginPresenter.checkVerifyCode(mEdtInputCode, latestCode)) {
                    return;
                }
                registerMobile = mEdtInputPhone.getText().toString();
                registerPwd = mEdtInputPassword.getText().toString();
                // The phone is checked before the password, so at most one toast appears per tap.
                // These values are compared without trimming.
                if ("".equals(registerMobile)) {
                    ToastUtil.showToast("请输入手机号！");
                } else if ("".equals(registerPwd)) {
                    ToastUtil.showToast("请输入密码！");
                } else {
                    checkSavePermission();
                }
                break;
            case R.id.tv_get_code:
                // Only here is the phone trimmed before the empty check. The trimmed value and
                // mTvGetCode are passed to isSend.
                String phone = mEdtInputPhone.getText().toString().trim();
                if("".equals(phone)){
                    ToastUtil.showToast("请先输入您的手机号！");
                }else {
                    mLoginPresenter.isSend(phone, 1, mTvGetCode);
                }
                break;
        }
    }

    /**
     * Requests external storage read and write permissions through Acp. userPhonePasswordRegister
     * is called only from onGranted, so denying the request stops registration.
     */
    private void checkSavePermission() {
        Acp.getInstance(this).request(new AcpOptions.Builder()
                        .setPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .build()
                ,
                new AcpListener() {
                    @Override
                    public void onGranted() {
                        Log.i("权限请求", "1");
                        try {
                            // Reads a stored device key, and if it is empty calls saveBitmap and
                            // reads it again. An IOException is printed, and ConstantInfo.key
                            // keeps whatever value it had before.
                            ConstantInfo.key = EquipmentInfoTools.readKey();
                            if (TextUtils.isEmpty(ConstantInfo.key)) {
                                EquipmentInfoTools.saveBitmap();
                                ConstantInfo.key = EquipmentInfoTools.readKey();
                            } else {
                                Log.i("uuid", ConstantInfo.key);
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        // The millisecond timestamp is kept in ConstantInfo, saved to SPUtils
                        // before the request, and sent with it.
                        ConstantInfo.currentTime = String.valueOf(System.currentTimeMillis());
                        //保存当前系统向服务端上传的时间戳
                        SPUtils.put("currentTime", ConstantInfo.currentTime);
                        // Fallback when no key is available: a random integer from 0 to 852631 is
                        // used, for example "40517".
                        if (TextUtils.isEmpty(ConstantInfo.key)) {
                            Random r = new Random();
                            ConstantInfo.key = String.valueOf(r.nextInt(852632));
                        }
                        // The code field is read at this moment, while the phone and password come
                        // from the values captured at the tap. The platform argument is always
                        // "android".
                        mLoginPresenter.userPhonePasswordRegister(mEdtInputCode.getText().toString().trim(), registerMobile, registerPwd, EquipmentInfoTools.getSystemModel(),
                                ConstantInfo.key, ConstantInfo.currentTime, "android");
                    }

                    @Override
                    public void onDenied(List<String> permissions) {
                        ToastUtil.showToast("请授权,否则无法使用此功能");
                        SnackbarUtils.dismiss();
                    }
                });
    }
}
