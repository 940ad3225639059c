/*
 * Declares the callbacks for the personal area. They receive profile info, wrong questions, help
 * center data, exchange records, verification steps, user updates, download URLs, exam records,
 * messages and rank data.
 */
package com.valtabex.qq.puzzlecat.service.view;

import com.valtabex.qq.puzzlecat.base.BaseView;
import com.valtabex.qq.puzzlecat.service.model.CodeExchangeRecordEntity;
import com.valtabex.qq.puzzlecat.service.model.DoExamRecordEntity;
import com.valtabex.qq.puzzlecat.service.model.HelpCenterEntity;
import com.valtabex.qq.puzzlecat.service.model.MessageEntity;
import com.valtabex.qq.puzzlecat.service.model.MyRankEntity;
import com.valtabex.qq.puzzlecat.service.model.PersonalInfoEntity;
import com.valtabex.qq.puzzlecat.service.model.WrongQuestionEntity;

import java.util.List;

/**
 * getVerificationCodeSuccess(String) and checkVerificationCode() have the same signatures as in
 * LoginView, so a class implementing both shares one method each, whatever the parameter name.
 * checkVerificationCode and verifyOldPhoneSuccess take no argument. updateUserInfoSuccess and
 * getDownloadPaperSuccess get only a plain String.
 */
public interface MineView extends BaseView {
    //获取我的个人信息
    void getMyInfoSuccess(PersonalInfoEntity data);
    //错题数据回调
    void getWrongQuestionListData(List<WrongQuestionEntity>data);
    //帮助中心数据回调
    void getHelpCenterListDataSuccess(HelpCenterEntity data);
    //我的兑换码记录
    void getMyExchangeRecordSuccess(CodeExchangeRecordEntity data);
    //获取验证码成功
    void getVerificationCodeSuccess(String verificationCode);
    //验证码检验
    void checkVerificationCode();
    //验证旧手机号是否正确
    void verifyOldPhoneSuccess();
    //更新用户信息信息
    void updateUserInfoSuccess(String data);

    //获取下载试卷的实际地址
    void getDownloadPaperSuccess(String data);

    //我的做题信息
    void getMyDoExamRecordSuccess(DoExamRecordEntity data);
    //消息记录信息获取
    void getMessageListSuccess(MessageEntity data);
    //排名数据获取
    void getMyRankDataSuccess(MyRankEntity data);


}
