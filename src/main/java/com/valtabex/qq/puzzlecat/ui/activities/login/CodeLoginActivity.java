/*
 * Runs a login screen where the user signs in with a phone number and an SMS code, or through
 * WeChat authorization. LoginPresenter does the network work and reports back through the
 * LoginView callbacks. The code it sends is stored in latestCode and checked before the phone
 * login starts. The phone login first asks for storage permission and loads or creates the device
 * key in ConstantInfo.key. A WeChat result arrives as an EventMessage, and its code is kept in
 * wexinCode for a possible phone-binding step. Each successful login stores the session in
 * ConstantInfo and SPUtils and opens the next screen.
 */
package com.valtabex.qq.puzzlecat.ui.activities.login;

import android.Manifest;
import android.animation.Animator;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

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

public class CodeLoginActivity extends BaseActivity implements LoginView {

    @BindView(R.id.edt_input_phone)
    EditText mEdtInputPhone;
    @BindView(R.id.tv_get_code)
    TextView mTvGetCode;
    @BindView(R.id.edt_input_code)
    EditText mEdtInputCode;
    /**
     * Last code reported by getVerificationCodeSuccess, compared with the typed code when login is
     * tapped; starts as an empty string, not null.
     */
    private String latestCode = "";
    private LoginPresenter mLoginPresenter;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    /**  android6.0权限请求 */
    private static String[] allpermissions = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            "android.permission.WRITE_SECURE_SETTINGS"
    };
    /**
     * Shared by verifyStoragePermissions and onRequestPermissionsResult; results carrying any
     * other request code are ignored.
     */
    public static int WRITE_COARSE_LOCATION_REQUEST_CODE = 100;
    private Layer mAnyLayerNotice;
    /**
     * Read from the "isTi" intent extra in init; when true, the other-device notice dialog is
     * shown.
     */
    private boolean isTi;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_code_login;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mTvTitle.setText("验证码登录");
        // Paired with unRegisterEvent in onDestroy, so onMessageEvent only receives events while
        // this screen exists.
        registerEvent();
        wxInit();
        // The presenter is created, started and given this view before any click handler can call
        // it.
        mLoginPresenter = new LoginPresenter(this);
        mLoginPresenter.onCreate();
        mLoginPresenter.attachView(this);
        isTi = getIntent().getBooleanExtra("isTi",false);
        if (isTi) {
            // The notice is posted half a second after init instead of being shown during it.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    popCommonDialog();
                }
            },500);
        }
    }

    /**
     * Builds a centered dialog that slides in from the bottom; its texts and buttons are set in
     * onShow each time it appears. The message says the account is logged in on another device.
     * Confirm opens ForgetPasswordActivity and dismisses; cancel only dismisses.
     */
    public void popCommonDialog() {
        mAnyLayerNotice = AnyLayer.dialog(this)
                .contentView(R.layout.pop_item_notice)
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
                        tv_content.setText("当前您的账号已在其他设备上登录，为了保护您的账号安全，可及时修改密码");
                        tv_cancel.setText("忽略");
                        tv_confirm.setText("修改密码");
                        tv_confirm.setTextColor(getResources().getColor(R.color.orange_one));
                        tv_confirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                startActivity(new Intent(CodeLoginActivity.this, ForgetPasswordActivity.class));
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

    /**
     * 检查6.0及以上系统动态权限
     */
    private void verifyStoragePermissions() {
        // Becomes true if at least one entry of allpermissions is not granted; the whole array is
        // then requested, including those already granted.
        boolean ispermission = false;
        // Runtime permissions exist only from API 23; on older systems nothing is requested here.
        if (Build.VERSION.SDK_INT >= 23) {
            for (int i = 0; i < allpermissions.length; i++) {
                if (ContextCompat.checkSelfPermission(this,
                        allpermissions[i]) != PackageManager.PERMISSION_GRANTED) {
                    ispermission = true;
                }
            }
            if (ispermission) {
                ActivityCompat.requestPermissions(this,
                        allpermissions, WRITE_COARSE_LOCATION_REQUEST_CODE
                );
            }
        }
    }

    /**
     * Only results for WRITE_EXTERNAL_STORAGE are acted on. A denial shows a hint to enable
     * read/write access. A grant loads the device key; an IOException is only printed.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == WRITE_COARSE_LOCATION_REQUEST_CODE) {
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    if (permissions[i].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        ToastUtil.showToast("为了不影响您的软件使用体验，建议您打开读写权限哦~");
                    }
                } else {
                    if (permissions[i].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        try {
                            ConstantInfo.key = EquipmentInfoTools.readKey();
                            if (TextUtils.isEmpty(ConstantInfo.key)) {
                                EquipmentInfoTools.saveBitmap();
                                // This return leaves the whole loop, so results after this index
                                // are not examined once a new key has been written.
                                return;
                            } else {
                                Log.i("uuid",ConstantInfo.key);
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    }

    /**
     * 跳转到应用详情设置页面
     */
    private void getAppDetailSettingIntent() {
        Intent localIntent = new Intent();
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // API 9 and later use the application-details settings action with a package: URI. Older
        // versions address the settings component directly and pass the package name as an extra.
        if (Build.VERSION.SDK_INT >= 9) {
            localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            localIntent.setData(Uri.fromParts("package", this.getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= 8) {
            localIntent.setAction(Intent.ACTION_VIEW);
            localIntent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            localIntent.putExtra("com.android.settings.ApplicationPkgName", this.getPackageName());
        }
        this.startActivity(localIntent);
    }


    /**
     * One handler serves all five bound views; the binding class routes each of their clicks here.
     */
    @OnClick({R.id.iv_back, R.id.tv_get_code, R.id.stv_to_login, R.id.tv_mm_login, R.id.tv_wx_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_get_code:
                // The phone is trimmed, so whitespace-only input counts as empty.
                // ForgetPasswordActivity passes 3 instead of 2 to the same isSend call.
                String trim = mEdtInputPhone.getText().toString().trim();
                if ("".equals(trim)) {
                    ToastUtil.showToast("请先输入您的手机号！");
                    return;
                }
                mLoginPresenter.isSend(trim, 2, mTvGetCode);
                break;
            case R.id.stv_to_login:
                // The code check runs before the phone check. The phone read below is not trimmed,
                // unlike in the get-code branch.
                if (!mLoginPresenter.checkVerifyCode(mEdtInputCode, latestCode)) {
                    return;
                }
                String registerMobile = mEdtInputPhone.getText().toString();
                if ("".equals(registerMobile)) {
                    ToastUtil.showToast("请输入手机号！");
                    return;
                }
                checkSavePermission(registerMobile);
                break;
            case R.id.tv_mm_login:
                // isFastDoubleClick gates a second quick tap so the password screen is not opened
                // twice.
                if (!CommonUtils.isFastDoubleClick()) {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            case R.id.tv_wx_login:
                // The same tap guard applies before starting WeChat authorization.
                if (!CommonUtils.isFastDoubleClick()) {
                    loginWX();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Asks for read and write storage through Acp before logging in. On grant, it loads the device
     * key. If the key is empty, saveBitmap runs and the key is read again. codeLogin then runs
     * even if reading threw an IOException. On denial it shows a toast and does not log in.
     */
    private void checkSavePermission(String registerMobile) {
        //先检查是否有权限
        Acp.getInstance(this).
                request(new AcpOptions.Builder().
                                setPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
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
                                        Log.i("uuid",ConstantInfo.key);
                                    }
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                mLoginPresenter.codeLogin(mEdtInputCode.getText().toString().trim(), registerMobile);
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
        // 1000 is the request code used when BindPhoneActivity is started from
        // threeLoginAppSuccess. Result code 101 from that screen also closes this one.
        if (requestCode == 1000 && resultCode == 101) {
            finish();
        }
    }


    @Override
    public void checkVerificationCode() {
        ToastUtil.showToast("验证码不正确！");
    }

    @Override
    public void passwordJudge(String msg) {

    }

    @Override
    public void getVerificationCodeSuccess(String code) {
        latestCode = code;
    }

    @Override
    public void forgetPassSuccess() {

    }

    /**
     * Stores the returned session in the ConstantInfo statics and in SPUtils, so later launches
     * can read it. Then opens MainActivity if a subject is already set, otherwise
     * WelcomePageOneActivity. Both paths finish this screen.
     */
    @Override
    public void loginAppSuccess(LoginEntity entity) {
        // The push alias is the numeric user id turned into a string.
        mLoginPresenter.setAlias(String.valueOf(entity.getUser().getId()));
        ConstantInfo.user_token = entity.getToken();
        ConstantInfo.userId = entity.getUser().getId();
        // Joined as "city-phase", for example city "A" and phase "B" give "A-B". Because
        // concatenation never yields null, the cityName guard below always passes. A null city
        // name yields text that starts with "null".
        ConstantInfo.cityName = entity.getUser().getCityName() + "-" + entity.getUser().getStudyPhase();
        ConstantInfo.city = entity.getUser().getCityName();
        ConstantInfo.province = entity.getUser().getProvince();
        ConstantInfo.isVip = entity.getUser().isVip();
        ConstantInfo.userPhone = entity.getUser().getMobile();
        SPUtils.put("userId", ConstantInfo.userId);
        SPUtils.put("token", entity.getToken());
        SPUtils.put("VIP", ConstantInfo.isVip);
        SPUtils.put("phone", ConstantInfo.userPhone);
        if (ConstantInfo.cityName != null) {
            SPUtils.put("cityName", ConstantInfo.cityName);
        }
        // The city and province guards keep null values out of SPUtils.
        if (ConstantInfo.city != null) {
            SPUtils.put("city", ConstantInfo.city);
        }
        if (ConstantInfo.province != null) {
            SPUtils.put("province", ConstantInfo.province);
        }
        if (entity.isSetSubject()) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        } else {
            startActivity(new Intent(this, WelcomePageOneActivity.class));
            finish();
        }
    }

    @Override
    public void loginAppFailed(String msg, LoginEntity entity) {
        // The message and entity are not used; any failure opens the equipment-selection popup.
        PopDialogUtils.popSelectEquipment(this);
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

    /**
     * Status 1 means the WeChat account is already linked: the token is stored, the user-info
     * refresh flag is set, and the next screen opens as after a phone login. Status 2 opens
     * BindPhoneActivity with the stored WeChat code, expecting a result under request code 1000.
     * Any other status does nothing.
     */
    @Override
    public void threeLoginAppSuccess(ThreeLoginEntity entity) {
        if (entity.getStatus() == 1) {
            ConstantInfo.isUpdateUserInfo = true;
            ConstantInfo.user_token = entity.getToken();
            SPUtils.put("token", entity.getToken());
            if (entity.isSetSubject()) {
                startActivity(new Intent(this, MainActivity.class));
                finish();
            } else {
                startActivity(new Intent(this, WelcomePageOneActivity.class));
                finish();
            }
        } else if (entity.getStatus() == 2) {
            startActivityForResult(new Intent(this, BindPhoneActivity.class).putExtra("code", wexinCode), 1000);
        }
    }

    /**
     * Set in onMessageEvent before threePartLoginApp is called, so the value is ready when a
     * status-2 reply arrives.
     */
    private String wexinCode;

    @Override
    public void showProgress() {
        mCustomDialogOne.show();
    }

    @Override
    public void hideProgress() {
        mCustomDialogOne.dismiss();
    }

    /**
     * 登录
     */
    private void loginWX() {
        // Builds a SendAuth request with the user-info scope and a fixed state string. It is sent
        // through iwxapi, which wxInit prepares in init. The answer comes back later as an
        // EventMessage handled in onMessageEvent.
        final SendAuth.Req req = new SendAuth.Req();
        //授权读取用户信息
        req.scope = "snsapi_userinfo";
        //自定义信息
        req.state = "wechat_sdk_demo_test";
        //向微信发送请求
        iwxapi.sendReq(req);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMessage event) {
        // Only WEXIN_AUTHORIZATION_SUCCESS is handled; the event object's string form is the
        // authorization code, used both for storage and for the presenter call.
        switch (event.getState()) {
            case WEXIN_AUTHORIZATION_SUCCESS:
                Log.i("success", "2");
                wexinCode = event.getObject().toString();
                mLoginPresenter.threePartLoginApp(event.getObject().toString());
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Removes the event subscription that registerEvent added in init.
        super.onDestroy();
        unRegisterEvent();
    }
}
