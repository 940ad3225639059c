/*
 * Declares the callbacks that receive mall order results: the order list, order detail, logistics,
 * payment parameters, real-question uploads, comment details, the exam paper child list, and
 * province and city lists. Each method takes one response type, and there is no ordering between
 * them.
 */
package com.valtabex.qq.puzzlecat.service.view;

import com.valtabex.qq.puzzlecat.base.BaseResultEntity;
import com.valtabex.qq.puzzlecat.base.BaseView;
import com.valtabex.qq.puzzlecat.service.model.EvaluationOrderListEntity;
import com.valtabex.qq.puzzlecat.service.model.LogisticsEntity;
import com.valtabex.qq.puzzlecat.service.model.MallOrderDetailEntity;
import com.valtabex.qq.puzzlecat.service.model.MallOrderEntity;
import com.valtabex.qq.puzzlecat.service.model.MyRealQuestionEntity;
import com.valtabex.qq.puzzlecat.service.model.PayParamEntity;
import com.valtabex.qq.puzzlecat.service.model.ProvinceEntity;
import com.valtabex.qq.puzzlecat.service.model.RealTiEntity;

import java.util.List;

/**
 * getUploadQuestionTipsSuccess receives the whole BaseResultEntity wrapper with its String, while
 * the others receive the data itself. getExamPaperChildListSuccess takes RealTiEntity.ListBean
 * items rather than the full RealTiEntity. getProvinceData and getCityData match the FirstView and
 * NoticeView signatures, so a class implementing several of these interfaces writes one body for
 * each.
 */
public interface MallOrderView extends BaseView {
    //我的订单列表数据
    void getMyMallOrderListSuccess(MallOrderEntity data);

    //订单详情信息
    void getMyOrderDetailSuccess(MallOrderDetailEntity data);

    //获取订单物流信息
    void getMyOrderExpressSuccess(LogisticsEntity data);

    //点击购买立即获取购买参数
    void getOrderPayParamSuccess(PayParamEntity data);

    //申请上传真题
    void getUploadQuestionTipsSuccess(BaseResultEntity<String> data);

    //申请上传真题列表数据
    void getPageUploadQuestionSuccess(MyRealQuestionEntity data);

    //评价订单详情列表数据
    void getCommentDetailSuccess(List<EvaluationOrderListEntity> data);

    //查询当前科目下的真题列表数据信息
    void getExamPaperChildListSuccess(List<RealTiEntity.ListBean> data);

    //省市三级联动
    void getProvinceData(List<ProvinceEntity> data);
    //省市三级联动 完善收货地址
    void getCityData(List<ProvinceEntity> data);
}
