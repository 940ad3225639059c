package com.valtabex.qq.puzzlecat.service.view;

import com.valtabex.qq.puzzlecat.base.BaseView;
import com.valtabex.qq.puzzlecat.service.model.DoExamRecordEntity;
import com.valtabex.qq.puzzlecat.service.model.MyNoteEntity;
import com.valtabex.qq.puzzlecat.service.model.OpenVipEntity;
import com.valtabex.qq.puzzlecat.service.model.PayParamEntity;
import com.valtabex.qq.puzzlecat.service.model.PersonalInfoEntity;
import com.valtabex.qq.puzzlecat.service.model.QuestionCollectEntity;
import com.valtabex.qq.puzzlecat.service.model.SubjectEntity;
import com.valtabex.qq.puzzlecat.service.model.VipCanUseCouponsEntity;
import com.valtabex.qq.puzzlecat.service.model.VipEntity;

import java.util.List;

/**
 * Callbacks for the VIP purchase and the note / wrong-question / collection overviews.
 * getMainFavoritesCountSuccess receives the per-subject counts of all three overviews (the three
 * endpoints return the same List<QuestionCollectEntity>). getAppParamSuccess only carries the
 * parameters for starting a payment; it never means the user has paid.
 */
public interface VipView extends BaseView {
    //VIP购买套餐列表
    void getVipPackageListSuccess(List<VipEntity> data);
    //开通VIP页面信息
    void getOpenVipParamsSuccess(OpenVipEntity data);
    //套餐可用优惠券
    void getVipCouponsSuccess(List<VipCanUseCouponsEntity> data);
    //购买VIP支付所需参数
    void getAppParamSuccess(PayParamEntity data);
    //用户已选择的科目列表
    void getUserSelectSubjectsSuccess(List<SubjectEntity> data);
    //VIP信息获取
    void getMyInfoSuccess(PersonalInfoEntity data);
    //我的笔记列表
    void getMyNoteDataSuccess(MyNoteEntity data);
    //笔记、错题、收藏的科目统计
    void getMainFavoritesCountSuccess(List<QuestionCollectEntity> data);
    //做题记录统计
    void getNewDoExamRecordDataSuccess(DoExamRecordEntity data);
}
