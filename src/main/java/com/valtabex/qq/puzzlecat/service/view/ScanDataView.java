/*
 * Declares the callbacks for scan results. They receive a scanned question, a cleared position, a
 * paper VIP check, teacher pages and single-video data.
 */
package com.valtabex.qq.puzzlecat.service.view;

import com.valtabex.qq.puzzlecat.base.BaseView;
import com.valtabex.qq.puzzlecat.service.model.FirstSearchQuestionEntity;
import com.valtabex.qq.puzzlecat.service.model.MSMainPageEntity;
import com.valtabex.qq.puzzlecat.service.model.ScanVideoEntity;

/**
 * checkExamVipSuccess takes a boxed Boolean, so unboxing vipStatus throws NullPointerException if
 * null is passed. getScanQuestionData gets one FirstSearchQuestionEntity.ListBean rather than the
 * full entity.
 */
public interface ScanDataView extends BaseView {
    //根据ID扫码获取题目信息
    void getScanQuestionData(FirstSearchQuestionEntity.ListBean data);
    //清除二维码记录
    void clearPositionSuccess();

    //检测试卷的VIP信息
    void checkExamVipSuccess(int vipPrice, Boolean vipStatus);

    //教育界名师
    void getFamousTeacherPageSuccess(MSMainPageEntity data);
    //单个视频进行播放信息
    void scanGetSingleVideoSuccess(ScanVideoEntity data);
}
