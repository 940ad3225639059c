package com.valtabex.qq.puzzlecat.service.view;

import com.valtabex.qq.puzzlecat.base.BaseView;
import com.valtabex.qq.puzzlecat.service.model.DayPracticeRecordEntity;
import com.valtabex.qq.puzzlecat.service.model.MKGameDetailEntity;
import com.valtabex.qq.puzzlecat.service.model.MKGameEntity;
import com.valtabex.qq.puzzlecat.service.model.MyChangeWrongEntity;
import com.valtabex.qq.puzzlecat.service.model.MyCouponEntity;
import com.valtabex.qq.puzzlecat.service.model.PayParamEntity;
import com.valtabex.qq.puzzlecat.service.model.PromptUserDetailEntity;
import com.valtabex.qq.puzzlecat.service.model.SpecialOrderEntity;

import java.util.List;

//专属提分的方案
public interface SpecialView extends BaseView {
    //获取我的优惠券的数据信息
    void getMyCouponEntityDataSuccess(List<MyCouponEntity> data, int couponType);
    //我的专属科目支付所需参数
    void getSpecialOrderPayParamSuccess(PayParamEntity data);
    //闯关模式分页数据
    void getMKPageQuerySuccess(MKGameEntity data);

    //加入游戏成功
    void joinInGameSuccess();

    //每日一练做题记录
    void getRandomRecordSuccess(DayPracticeRecordEntity data);

    //清除或者提交答题卡的答案信息
    void clearOrRecordCardSuccess();

    //错题纠错信息
    void getMyCorrectingQuestionSuccess(MyChangeWrongEntity data);
    //游戏详情返回信息
    void getMKGameDetailSuccess(MKGameDetailEntity data);
    //专属科目购买信息检测
    void confirmSubjectSuccess(SpecialOrderEntity data);
    //获取推广提示用户信息数据
    void getSpreadDetailListSuccess(List<PromptUserDetailEntity>data);
}
