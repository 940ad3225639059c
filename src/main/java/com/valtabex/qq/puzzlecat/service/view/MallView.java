/*
 * Declares the callbacks for mall screens. They receive categories, courses and lesson details,
 * product pages and lists, goods details, addresses, payment parameters, order confirmation, free
 * claims and spread-ID checks. Each call hands the implementer one result, and the implementer
 * decides what to show.
 */
package com.valtabex.qq.puzzlecat.service.view;

import com.valtabex.qq.puzzlecat.base.BaseView;
import com.valtabex.qq.puzzlecat.service.model.AddressListEntity;
import com.valtabex.qq.puzzlecat.service.model.CommitOrderResultEntity;
import com.valtabex.qq.puzzlecat.service.model.CourseDetailListEntity;
import com.valtabex.qq.puzzlecat.service.model.CourseListEntity;
import com.valtabex.qq.puzzlecat.service.model.MallClassifyEntity;
import com.valtabex.qq.puzzlecat.service.model.MallGoodsDetailEntity;
import com.valtabex.qq.puzzlecat.service.model.MallGoodsEntity;
import com.valtabex.qq.puzzlecat.service.model.PayParamEntity;

import java.util.List;

/**
 * getPageProductSuccess receives the whole MallGoodsEntity, while getMyProductSuccess gets only
 * its ListBean items. goodsBuyFreeSuccess carries no data. getCheckSpreadIdSuccess takes a boxed
 * Double, so an implementation that unboxes spreadId throws NullPointerException if null is
 * passed. The long diff comes with that value.
 */
public interface MallView extends BaseView {
    //商品分类信息
    void getMallListCategorySuccess(List<MallClassifyEntity> data);

    //我的课程信息列表
    void getMyCourseListSuccess(List<CourseListEntity> data);

    //我的课程详情信息列表
    void getMyLessonDetailSuccess(CourseDetailListEntity data);

    //获取商城首页数据
    void getPageProductSuccess(MallGoodsEntity data);

    //教辅资料列表
    void getMyProductSuccess(List<MallGoodsEntity.ListBean> data);

    //商城商品详情信息
    void getGoodsDetailSuccess(MallGoodsDetailEntity data);

    //用户手机号获取的地址列表
    void getUserAddressListSuccess(List<AddressListEntity> data);

    //提交订单获取生成支付所需参数
    void submitOrderGetPayParamSuccess(PayParamEntity data);

    //确认下单返回的信息
    void confirmOrderResultSuccess(CommitOrderResultEntity data);

    //商品免费领取
    void goodsBuyFreeSuccess();

    //检测传递过来的渠道ID是否可用
    void getCheckSpreadIdSuccess(Double spreadId, long diff);
}
