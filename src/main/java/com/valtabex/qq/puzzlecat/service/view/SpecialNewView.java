/*
 * Declares the callbacks for special-subject screens. They receive subject lists, papers, payment
 * parameters, question details, labels and comments.
 */
package com.valtabex.qq.puzzlecat.service.view;

import com.valtabex.qq.puzzlecat.base.BaseView;
import com.valtabex.qq.puzzlecat.service.model.EvaluationTypeEntity;
import com.valtabex.qq.puzzlecat.service.model.PayParamEntity;
import com.valtabex.qq.puzzlecat.service.model.SpecialCommentsBean;
import com.valtabex.qq.puzzlecat.service.model.SpecialQuestionDetailNewEntity;
import com.valtabex.qq.puzzlecat.service.model.SpecialQuestionNewEntity;
import com.valtabex.qq.puzzlecat.service.model.SpecialSecondListEntity;

import java.util.List;

/**
 * getSpecialOrderPayParamSuccess has the same signature as in SpecialView, so a class implementing
 * both provides one body for it.
 */
public interface SpecialNewView extends BaseView {
    //获取我的专属科目列表信息
    void getMySubjectListSuccess(SpecialQuestionNewEntity data);

    //我的专属科目下的试卷信息
    void getMySubjectDetailSuccess(List<SpecialSecondListEntity> data);

    //点击开通立即购买支付所需参数
    void getSpecialOrderPayParamSuccess(PayParamEntity data);

    //我的专属科目的详情试题
    void getSubjectDetailSuccess(SpecialQuestionDetailNewEntity data);

    //所有科目下的所有评价标签
    void getSubjectLabelSuccess(List<EvaluationTypeEntity>data);

    //对自己专属科目的用户评价详情
    void getAllSubjectCommentSuccess(SpecialCommentsBean data);
}
