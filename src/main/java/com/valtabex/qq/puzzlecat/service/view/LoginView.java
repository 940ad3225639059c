package com.valtabex.qq.puzzlecat.service.view;

import com.valtabex.qq.puzzlecat.base.BaseView;
import com.valtabex.qq.puzzlecat.service.model.AdvertiseEntity;
import com.valtabex.qq.puzzlecat.service.model.AppConfigInfoEntity;
import com.valtabex.qq.puzzlecat.service.model.LoginEntity;
import com.valtabex.qq.puzzlecat.service.model.RegisterEntity;
import com.valtabex.qq.puzzlecat.service.model.ThreeLoginEntity;

/**
 * Login and registration callbacks. loginAppFailed receives a LoginEntity besides the message, so
 * failure handling can read error detail. getVerificationCodeSuccess and checkVerificationCode
 * match the signatures in MineView.
 */
public interface LoginView extends BaseView {

    //获取验证码成功 (the phone the code went to; the code stays on the server)
    void getVerificationCodeSuccess(String phone);

    //验证码检验
    void checkVerificationCode();

    //密码检验
    void passwordJudge(String pwd);

    //注册成功
    void registerSuccess(RegisterEntity message);

    //登录成功
    void loginAppSuccess(LoginEntity message);

    //输出登录接口错误信息
    void loginAppFailed(String message,LoginEntity errorDetail);

    //忘记密码成功
    void forgetPassSuccess();

    //三方登录成功
    void threeLoginAppSuccess(ThreeLoginEntity  data);

    //获取公共配置
    void getAppConfig(AppConfigInfoEntity  data);


    //广告配置获取
    void getAdvertiseSuccess(AdvertiseEntity data);
}
