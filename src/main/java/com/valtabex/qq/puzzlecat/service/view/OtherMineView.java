/*
 * Declares the callbacks for merchant and message screens. They receive auth payment parameters,
 * share URLs, merchant details, activation-code updates, business codes, collected organizations,
 * notice counts, comment replies and recommendations.
 */
package com.valtabex.qq.puzzlecat.service.view;

import com.valtabex.qq.puzzlecat.base.BaseView;
import com.valtabex.qq.puzzlecat.service.model.BusinessCodeEntity;
import com.valtabex.qq.puzzlecat.service.model.BusinessManagerDetailEntity;
import com.valtabex.qq.puzzlecat.service.model.CommentMeEntity;
import com.valtabex.qq.puzzlecat.service.model.MessageMainListEntity;
import com.valtabex.qq.puzzlecat.service.model.MostNewEntity;
import com.valtabex.qq.puzzlecat.service.model.OrganizationListEntity;
import com.valtabex.qq.puzzlecat.service.model.PayParamEntity;

import java.util.List;

/**
 * myCollectOrganizationPageSuccess reuses OrganizationListEntity, the same type as
 * OrganizationOtherView's organization list. getActivationCodeUpdateSuccess carries no data, and
 * getShareUrlSuccess receives only a String.
 */
public interface OtherMineView extends BaseView {
    //提交认证订单获取支付参数
    void submitAuthOrderAppSuccess(PayParamEntity data);
    //获取分享链接
    void getShareUrlSuccess(String data);
    //获取机构商家企业查看数据详情信息
    void getMerchantShowSuccess(BusinessManagerDetailEntity data);
    //编辑后修改激活码
    void getActivationCodeUpdateSuccess();
    //机构商家的注册信息回显以及审核信息的回显
    void getBusinessCodesSuccess(BusinessCodeEntity data);
    //我收藏的机构信息回显
    void myCollectOrganizationPageSuccess(OrganizationListEntity data);

    //获取消息的主页面信息
    void getMainNoticeCountSuccess(List<MessageMainListEntity>data);
    //查询我收到的评价点赞信息
    void getPageCommentReplaySuccess(CommentMeEntity data);

    //查询最新列表数据信息
    void getPageRecommendSuccess(MostNewEntity data);
}
