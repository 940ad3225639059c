package com.valtabex.qq.puzzlecat.service.view;

import android.view.View;

import com.valtabex.qq.puzzlecat.base.BaseView;
import com.valtabex.qq.puzzlecat.service.model.AnswerCardEntity;
import com.valtabex.qq.puzzlecat.service.model.ChapterDoRecordEntity;
import com.valtabex.qq.puzzlecat.service.model.ComboEntity;
import com.valtabex.qq.puzzlecat.service.model.CommentEntity;
import com.valtabex.qq.puzzlecat.service.model.CommitExamPaperEntity;
import com.valtabex.qq.puzzlecat.service.model.ExamQuestionEntity;
import com.valtabex.qq.puzzlecat.service.model.ExamRankEntity;
import com.valtabex.qq.puzzlecat.service.model.PayDiscountEntity;
import com.valtabex.qq.puzzlecat.service.model.PayParamEntity;
import com.valtabex.qq.puzzlecat.service.model.QuestionNotesEntity;
import com.valtabex.qq.puzzlecat.service.model.RealTiEntity;
import com.valtabex.qq.puzzlecat.service.model.RightOrWrongNumEntity;
import com.valtabex.qq.puzzlecat.service.model.ShiJuanPageEntity;
import com.valtabex.qq.puzzlecat.service.model.VideoTeachEntity;
import com.valtabex.qq.puzzlecat.service.model.YearTiEntity;

import java.util.List;

//真题试题交互
public interface RealTiView extends BaseView {
    //年份数据回调
    void getYearListDataSuccess(List<YearTiEntity> data);
    //真题试题数据回调
    void getRealTiDataSuccess(RealTiEntity data);
    //首页模块包括课程跳转页面页面数据回调
    void getShiJuanPageDataSuccess(ShiJuanPageEntity data);
    //加入我的错题、收藏、笔记以及延伸的相关接口
    void collectOrCancelTiSuccess(int addOrCancelType);
    //校正题目
    void getCorrectTypeSuccess(List<String> data);
    //单个试题详情下的评论数据回调
    void getCommentDataSuccess(List<CommentEntity>data);
    //真题试题支付Code获取
    void getAppParamSuccess(PayParamEntity data);
    //确认真题及其章节模拟的答案信息
    void confirmRealTiAnswerSuccess(RightOrWrongNumEntity data);
    //清除当前真题测试的答案信息以及答题卡的答案信息
    void clearOrRecordCardSuccess();
    //获取当前章节做题结果信息
    void getChapterRecordDetailSuccess(ChapterDoRecordEntity data);
    //每日解析中套餐列表数据
    void getComboDataSuccess(ComboEntity data);
    //每日解析中购买积分提示信息
    void promptBuyPointSuccess();
    //文章音频、视频的购买接口
    void buyVideoSuccess(View uri);
    //解析视频与文章信息
    void getVideoTeachDataSuccess(List<VideoTeachEntity> data);
    //章节测试提交试卷试题信息回调
    void commitExamPagerSuccess(CommitExamPaperEntity data);
    //获取试卷解析的答案
    void getExamPaperAnswerCardSuccess(AnswerCardEntity data);
    //获取试卷中的笔记信息
    void getQuestionNoteSuccess(QuestionNotesEntity data);
    //获取试卷试题以及答案解析内容信息
    void getExamPagerQuestionSuccess(List<ExamQuestionEntity> data);
    //获取试卷做题记录的位置
    void getExamPaperRecordPosition(int position);
    //获取试卷的排行榜
    void getExamPaperRankSuccess(ExamRankEntity data);
    //获取使用优惠券的折扣信息
    void getPayDiscountSuccess(List<PayDiscountEntity> data);

}
