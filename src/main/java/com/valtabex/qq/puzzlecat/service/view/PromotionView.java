/*
 * Declares the callbacks for wallet, VIP, promotion and agent screens. They receive wallet data,
 * payment parameters, VIP packages, equipment, spread lists, profile and agent info, income,
 * update info, official WeChat data, QR images and downloads.
 */
package com.valtabex.qq.puzzlecat.service.view;

import com.valtabex.qq.puzzlecat.base.BaseView;
import com.valtabex.qq.puzzlecat.service.model.AgentInfoEntity;
import com.valtabex.qq.puzzlecat.service.model.AppUpdateEntity;
import com.valtabex.qq.puzzlecat.service.model.DownloadPaperEntity;
import com.valtabex.qq.puzzlecat.service.model.IncomeDetailEntity;
import com.valtabex.qq.puzzlecat.service.model.MyEquipmentEntity;
import com.valtabex.qq.puzzlecat.service.model.MyWalletEntity;
import com.valtabex.qq.puzzlecat.service.model.OfficialWXEntity;
import com.valtabex.qq.puzzlecat.service.model.PayParamEntity;
import com.valtabex.qq.puzzlecat.service.model.PersonalInfoEntity;
import com.valtabex.qq.puzzlecat.service.model.PromotionListEntity;
import com.valtabex.qq.puzzlecat.service.model.SpreadDataEntity;
import com.valtabex.qq.puzzlecat.service.model.VipEntity;

import java.util.List;

/**
 * getSpreadListDataSuccess returns the page number with its list, so the implementer knows which
 * page the items belong to without tracking the request. getOfficialWXDataSuccess likewise passes
 * an int type. getMyInfoSuccess matches MineView's signature, and getAppParamSuccess matches
 * RealTiView's. bindWechatCodeSuccess only signals completion.
 */
public interface PromotionView extends BaseView {
    //我的钱包
    void getMyWalletDataSuccess(MyWalletEntity data);

    //支付所需参数
    void getAppParamSuccess(PayParamEntity data);

    //VIP购买套餐列表
    void getVipPackageListSuccess(List<VipEntity> data);

    //我的装备数量列表
    void getMyEquipmentNumSuccess(List<MyEquipmentEntity> data);

    //我的推广列表
    void getSpreadListDataSuccess(List<PromotionListEntity> data,int page);

    //VIP信息获取
    void getMyInfoSuccess(PersonalInfoEntity data);

    //我的代理信息
    void getMyAgentInfoSuccess(AgentInfoEntity data);

    //收入明细
    void getIncomeDetailDataSuccess(IncomeDetailEntity data);

    //检查更新
    void getAppUpdateInfoSuccess(AppUpdateEntity data);

    //官方微信列表数据
    void getOfficialWXDataSuccess(OfficialWXEntity data,int type);

    //我的二维码
    void getMyAllPromotionPicSuccess(SpreadDataEntity data);

    //下载试卷
    void getMyDownloadPagerSuccess(List<DownloadPaperEntity>data);

    //绑定微信code
    void bindWechatCodeSuccess();
}
