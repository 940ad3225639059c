/*
 * Declares the callbacks for organization, teacher and experience screens. They receive lists and
 * details, likes, articles, papers, cities, image uploads, labels, comment settings, subjects,
 * banners, comments and feedback types. Each method passes one result to the implementer, and
 * nothing in the interface orders the calls.
 */
package com.valtabex.qq.puzzlecat.service.view;

import com.valtabex.qq.puzzlecat.base.BaseView;
import com.valtabex.qq.puzzlecat.service.model.AllClassEntity;
import com.valtabex.qq.puzzlecat.service.model.CommentStatusEntity;
import com.valtabex.qq.puzzlecat.service.model.CorrelationOrganizationEntity;
import com.valtabex.qq.puzzlecat.service.model.EvaluationTagsNumEntity;
import com.valtabex.qq.puzzlecat.service.model.EvaluationTypeEntity;
import com.valtabex.qq.puzzlecat.service.model.FeedbackTypeEntity;
import com.valtabex.qq.puzzlecat.service.model.FirstBannerEntity;
import com.valtabex.qq.puzzlecat.service.model.OrganizationDetailEntity;
import com.valtabex.qq.puzzlecat.service.model.OrganizationEvaluationListEntity;
import com.valtabex.qq.puzzlecat.service.model.OrganizationListEntity;
import com.valtabex.qq.puzzlecat.service.model.OrganizationNoticeEntity;
import com.valtabex.qq.puzzlecat.service.model.OrganizationRealEntity;
import com.valtabex.qq.puzzlecat.service.model.ProvinceEntity;
import com.valtabex.qq.puzzlecat.service.model.SAExperienceDetailEntity;
import com.valtabex.qq.puzzlecat.service.model.SAExperienceEntity;
import com.valtabex.qq.puzzlecat.service.model.SubjectEntity;
import com.valtabex.qq.puzzlecat.service.model.TeacherDetailEntity;
import com.valtabex.qq.puzzlecat.service.model.TeacherListEntity;
import com.valtabex.qq.puzzlecat.service.model.TeacherSubjectEntity;

import java.util.List;

/**
 * likeOrHateSuccess, experienceDeleteSuccess and experienceLikeOrHateSuccess carry no argument
 * saying which item was acted on, so the implementer must remember that itself.
 * updateAllImagesSuccess passes a position with each URL, which lets an implementation place
 * results by slot rather than by call order. updateSinglePicSuccess passes an int type in the same
 * way. getCityData, getAllSubjectsSuccess and getFirstBannerData share signatures with FirstView.
 */
public interface OrganizationOtherView extends BaseView {
    //获取机构列表数据信息
    void getOrganizationListSuccess(OrganizationListEntity data);

    //机构班级列表数据回调
    void getOrganClassListSuccess(List<AllClassEntity>data);

    //机构详情数据信息
    void getOrgDetailsSuccess(OrganizationDetailEntity data);
    //对机构点赞或点踩
    void likeOrHateSuccess();

    //机构推文数据回调
    void pageArticleNoticeSuccess(OrganizationNoticeEntity data);

    //获取机构下的试题信息
    void getPageExamPaperSuccess(OrganizationRealEntity data);

    //省市三级城市列表联动数据列表
    void getCityData(List<ProvinceEntity> data);

    //上传机构或者体验馆的单张图片回调
    void updateSinglePicSuccess(String url, int type);

    //批量获取上传图片结果
    void updateAllImagesSuccess(String url,int position);

    //获取体验馆列表数据
    void getExperiencePageSuccess(SAExperienceEntity data);

    //删除体验馆评价成功
    void experienceDeleteSuccess();


    //体验实景点赞或者点踩
    void experienceLikeOrHateSuccess();

    //获取体验馆详情数据
    void getExperienceDetailsSuccess(SAExperienceDetailEntity data);

    //获取关联机构列表筛选数据列表
    void getExperienceOrganListSuccess(List<CorrelationOrganizationEntity> data);

    //获取体验馆评价标签列表数据
    void getCommentLabelList(List<EvaluationTypeEntity>data);

    //获取评价标签的标签数量
    void getCommentLabelNumsSuccess(List<EvaluationTagsNumEntity>data);

    //获取评价配置信息
    void getCommentConfigSuccess(CommentStatusEntity data);

    //获取机构下的科目列表信息
    void getAllSubjectsSuccess(List<SubjectEntity>data);

    //获取机构下的老师列表数据信息
    void getAllTeacherListSuccess(TeacherListEntity data);
    //获取机构下的老师详情信息
    void getTeacherDetailDataSuccess(TeacherDetailEntity data);
    //获取老师下的科目标签信息
    void getTeacherSubjectsSuccess(List<TeacherSubjectEntity>data);

    //获取一级banner二级banner的数据
    void getFirstBannerData(List<FirstBannerEntity>data);

    //获取对应机构的评价列表信息
    void organCommentListSuccess(OrganizationEvaluationListEntity data);

    //获取对应反馈建议选择信息数据
    void getFeedbackTypeSuccess(List<FeedbackTypeEntity>data);
}
