/*
 * Runs the password login screen and hands its requests to a LoginPresenter, which reports back
 * through the LoginView callbacks. A login tap validates the two fields and starts a
 * storage-permission check. When a permission-pass event arrives, onMessageEvent calls
 * loginFunction, which loads or creates a device key and sends the password login. WeChat login
 * sends an auth request, and the authorization code comes back as an event. The success callbacks
 * store the token and user details in ConstantInfo and SPUtils, then open the main or welcome
 * screen.
 */
package com.valtabex.qq.puzzlecat.ui.activities.login;

import android.Manifest;
import android.animation.Animator;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SnackbarUtils;
import com.valtabex.qq.puzzlecat.MainActivity;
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
import com.valtabex.qq.puzzlecat.utils.CommonUtils;
import com.valtabex.qq.puzzlecat.utils.EquipmentInfoTools;
import com.valtabex.qq.puzzlecat.utils.EventMessage;
import com.valtabex.qq.puzzlecat.utils.PermissionUtils;
import com.valtabex.qq.puzzlecat.utils.PopDialogUtils;
import com.valtabex.qq.puzzlecat.utils.SPUtils;
import com.valtabex.qq.puzzlecat.utils.ToastUtil;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;
import com.tencent.mm.sdk.modelmsg.SendAuth;

import java.io.IOException;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import per.goweii.anylayer.AnimatorHelper;
import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;

public class LoginActivity extends BaseActivity implements
        LoginView {
    @BindView(R.id.edt_input_phone)
    EditText mEdtInputPhone;
    @BindView(R.id.edt_input_password)
    EditText mEdtInputPassword;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    private LoginPresenter mLoginPresenter;

    private Layer mAnyLayerNotice;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        registerEvent();
        wxInit();
        mTvTitle.setText("密码登录");
        mLoginPresenter = new LoginPresenter(this);
        mLoginPresenter.onCreate();
        mLoginPresenter.attachView(this);
        // Defaults to false when the launching intent has no isTi extra.
        isTi=getIntent().getBooleanExtra("isTi",false);
    }
    /**
     * Shows a centered notice dialog that slides in from the bottom. Confirm opens
     * ForgetPasswordActivity and dismisses the dialog; cancel only dismisses it.
     */
    public void popCommonDialog() {

        mAnyLayerNotice = AnyLayer.dialog(this).contentView(R.layout.pop_item_notice)
                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.CENTER)
                .contentAnimator(new Layer.AnimatorCreator() {
                    @Override
                    public Animator createInAnimator(View target) {
                        return AnimatorHelper.createBottomInAnim(target);
                    }

                    @Override
                    public Animator createOutAnimator(View target) {
                        return AnimatorHelper.createBottomOutAnim(target);
                    }
                })
                .onVisibleChangeListener(new Layer.OnVisibleChangeListener() {
                    @Override
                    public void onShow(Layer layer) {
                        TextView tv_content = layer.getView(R.id.tv_content);
                        TextView tv_cancel = layer.getView(R.id.tv_cancel);
                        TextView tv_confirm = layer.getView(R.id.tv_confirm);
                        tv_content.setText("当前您的账号已在其他设备上登录，为了保护隐私，可及时修改密码");
                        tv_cancel.setText("忽略");
                        tv_confirm.setText("修改密码");
                        tv_confirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                startActivity(new Intent(LoginActivity.this, ForgetPasswordActivity.class));
                                layer.dismiss();
                            }
                        });
                        tv_cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                layer.dismiss();
                            }
                        });
                    }

                    @Override
                    public void onDismiss(Layer layer) {
                    }
                });
        mAnyLayerNotice.show();
    }

    @OnClick({R.id.iv_back, R.id.stv_to_login, R.id.tv_forget_password, R.id.tv_yzm_login, R.id.tv_wx_login, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back://返回上一页
                finish();
                break;
            case R.id.stv_to_login:
                // The text is saved into fields, not passed along, because the login is sent later
                // from onMessageEvent once the permission-pass event arrives. Only an exactly
                // empty string is rejected, so a value of spaces passes the check.
                userAccount = mEdtInputPhone.getText().toString();
                userPassword = mEdtInputPassword.getText().toString();
                if ("".equals(userAccount)) {
                    ToastUtil.showToast("请输入用户名！");
                } else if ("".equals(userPassword)) {
                    ToastUtil.showToast("请输入登录密码！");
                }else {
                    // The login request itself is not sent here; it goes out from loginFunction
                    // when the permission-pass event is received.
                    PermissionUtils.checkSavePermission(this, "存储权限说明", "用于记录用户当前手机登录状态，存储唯一标识在手机本地，便于下次直接登陆！");
                }
                break;
            case R.id.tv_forget_password://跳转忘记密码
                if(!CommonUtils.isFastDoubleClick())
                    startActivity(new Intent(this, ForgetPasswordActivity.class));
                break;
            case R.id.tv_right:
                if(!CommonUtils.isFastDoubleClick())
                    startActivityForResult(new Intent(this, RegisterActivity.class), 100);
                break;
            case R.id.tv_wx_login:
                if(!CommonUtils.isFastDoubleClick())
                    loginWX();
                break;
            case R.id.tv_yzm_login://跳转验证码登录页面
                if(!CommonUtils.isFastDoubleClick())
                    startActivity(new Intent(this, CodeLoginActivity.class));

                break;
        }
    }
    /**
     * Filled on each login tap and read by the permission-pass event handler; they stay null until
     * the first tap.
     */
    private String userAccount;
    private String userPassword;
    /**
     * Reads the device key into ConstantInfo.key, saving a new one first when none is stored, then
     * sends the login.
     */
    private void loginFunction(String userAccount, String userPassword){
        // If readKey or saveBitmap throws IOException, the trace is printed and the login is still
        // sent with whatever ConstantInfo.key holds at that point.
        Log.i("权限请求", "1");
        try {
            ConstantInfo.key = EquipmentInfoTools.readKey();
            if (TextUtils.isEmpty(ConstantInfo.key)) {
                // When no key is stored yet, one is saved first and then read back, so the second
                // readKey gives the new value.
                EquipmentInfoTools.saveBitmap();
                ConstantInfo.key = EquipmentInfoTools.readKey();
            } else {
                Log.i("uuid", ConstantInfo.key);

            }


        } catch (IOException e) {
            e.printStackTrace();
        }
        mLoginPresenter.usePasswordLogin(userAccount, userPassword);
    }
    private boolean isTi;
    /**
     * Asks for read and write external storage permission through Acp and sends the login only in
     * onGranted; on denial it shows a toast and dismisses any snackbar.
     */
    private void checkSavePermission(String userAccount, String userPassword){
        Acp.getInstance(this).request(new AcpOptions.Builder()
                        .setPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .build(),
                new AcpListener() {
                    @Override
                    public void onGranted() {
                        Log.i("权限请求", "1");
                        try {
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
                        mLoginPresenter.usePasswordLogin(userAccount, userPassword);
                    }

                    @Override
                    public void onDenied(List<String> permissions) {
                        ToastUtil.showToast("请授权,否则无法使用此功能");
                        SnackbarUtils.dismiss();
                    }
                });
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A registration screen that returns 101 makes this screen also return 101 and close,
        // passing the result to whatever opened the login screen.
        if (requestCode == 100 && resultCode == 101) {
            setResult(101);
            finish();
        }
    }

    @Override
    public void forgetPassSuccess() {

    }

    @Override
    public void checkVerificationCode() {

    }

    @Override
    public void registerSuccess(RegisterEntity registerEntity) {

    }

    /**
     * 获取验证码
     */
    @Override
    public void getVerificationCodeSuccess(String message) {

    }

    @Override
    public void loginAppSuccess(LoginEntity entity) {
        mLoginPresenter.setAlias(String.valueOf(entity.getUser().getId()));
        ConstantInfo.user_token = entity.getToken();
        ConstantInfo.userId = entity.getUser().getId();
        // The value is the city name and the study phase joined by a dash, for example city A and
        // phase B give A-B. String concatenation never yields null, so the null check below always
        // passes.
        ConstantInfo.cityName = entity.getUser().getCityName() + "-" + entity.getUser().getStudyPhase();
        ConstantInfo.city = entity.getUser().getCityName();
        ConstantInfo.province = entity.getUser().getProvince();
        ConstantInfo.isVip = entity.getUser().isVip();
        ConstantInfo.userPhone = entity.getUser().getMobile();
        SPUtils.put("token", entity.getToken());
        SPUtils.put("userId", ConstantInfo.userId);
        SPUtils.put("VIP", ConstantInfo.isVip);
        if (ConstantInfo.userPhone != null)
            SPUtils.put("phone", ConstantInfo.userPhone);
        if (ConstantInfo.cityName != null)
            SPUtils.put("cityName", ConstantInfo.cityName);
        if (ConstantInfo.city != null)
            SPUtils.put("city", ConstantInfo.city);
        if (ConstantInfo.province != null)
            SPUtils.put("province", ConstantInfo.province);
        // Only the main-screen path sets result 101 for the caller; the welcome-screen path closes
        // without setting a result.
        if (entity.isSetSubject()) {
            startActivity(new Intent(LoginActivity.this, MainActivity.class));
            setResult(101);
            finish();
        } else {
            startActivity(new Intent(LoginActivity.this, WelcomePageOneActivity.class));
            finish();
        }
    }

    @Override
    public void loginAppFailed(String message, LoginEntity entity) {
        // Any failure opens the device-selection popup, and the message and entity are not used.
        PopDialogUtils.popSelectEquipment(this);
    }

    @Override
    public void threeLoginAppSuccess(ThreeLoginEntity entity) {
        // Status 1 means logged in: the token is stored and the next screen depends on whether a
        // subject is set. Status 2 opens phone binding with the saved WeChat code. Any other
        // status does nothing.
        if (entity.getStatus() == 1) {
            ConstantInfo.isUpdateUserInfo = true;
            ConstantInfo.user_token = entity.getToken();
            SPUtils.put("token", entity.getToken());
            if (entity.isSetSubject()) {
                startActivity(new Intent(LoginActivity.this, MainActivity.class));
                finish();
            } else {
                startActivity(new Intent(LoginActivity.this, WelcomePageOneActivity.class));
                finish();
            }
        } else if(entity.getStatus() == 2) {
            // wexinCode was saved when the authorization event arrived, so it is the code that
            // produced this response.
            startActivityForResult(new Intent(this, BindPhoneActivity.class).putExtra("code", wexinCode), 1000);
        }
    }

    @Override
    public void getAdvertiseSuccess(AdvertiseEntity advertise) {

    }

    @Override
    public void passwordJudge(String message) {

    }

    @Override
    public void showProgress() {
        // mCustomDialogOne comes from BaseActivity, and show and hide are driven by the presenter
        // around its requests.
        mCustomDialogOne.show();
    }

    @Override
    public void hideProgress() {
        mCustomDialogOne.dismiss();
    }

    @Override
    public void getAppConfig(AppConfigInfoEntity appConfigInfoEntity) {
    }

    public void popPrivate() {
        // The private flag is saved only when the user confirms; closing the dialog another way
        // leaves it unset.
        PopDialogUtils.popPrivateDialog(this, "", new PopDialogUtils.OnConfirmClick() {
            @Override
            public void OnConfirmClickListener() {
                SPUtils.put("private", true);
            }
        });
    }

    /**
     * iwxapi is expected to be set up by wxInit in init before this runs. The authorization result
     * is not returned here; it comes back to onMessageEvent as a WEXIN_AUTHORIZATION_SUCCESS event
     * carrying the code.
     */
    private void loginWX() {
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        iwxapi.sendReq(req);
    }

    private String wexinCode;

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMessage result) {
        switch (result.getState()) {
            case WEXIN_AUTHORIZATION_SUCCESS:
                Log.i("success", "2");
                // The code is kept so threeLoginAppSuccess can forward it to BindPhoneActivity if
                // the account still needs a phone.
                wexinCode = result.getObject().toString();
                mLoginPresenter.threePartLoginApp(result.getObject().toString());
                break;
            case CC_PERMISSION_PASS: {
                // Uses the account and password saved at the last login tap, not the current text
                // in the fields.
                loginFunction(userAccount, userPassword);
            }
            break;
            default:
                break;
        }
    }
    @Override
    protected void onDestroy() {
        // Unregistering here stops events from reaching this activity after it is destroyed.
        super.onDestroy();
        unRegisterEvent();
    }
}
