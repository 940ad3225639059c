/*
 * Declares the callbacks a home screen implements to receive its results. Each method takes the
 * data for one kind of request: page parameters, banners, provinces and cities, chapters, search
 * results, subjects, news, the located province, chapter prompts and chapter sets. Nothing in the
 * interface orders these calls, and it holds no shared state. Any state lives in the implementing
 * class.
 */
package com.valtabex.qq.puzzlecat.service.view;

import com.valtabex.qq.puzzlecat.base.BaseView;
import com.valtabex.qq.puzzlecat.service.model.AdvertiseEntity;
import com.valtabex.qq.puzzlecat.service.model.ChapterPromptEntity;
import com.valtabex.qq.puzzlecat.service.model.CommonIdsEntity;
import com.valtabex.qq.puzzlecat.service.model.FirstBannerEntity;
import com.valtabex.qq.puzzlecat.service.model.FirstChapterListEntity;
import com.valtabex.qq.puzzlecat.service.model.FirstClassifyEntity;
import com.valtabex.qq.puzzlecat.service.model.FirstPageParamEntity;
import com.valtabex.qq.puzzlecat.service.model.FirstSearchQuestionEntity;
import com.valtabex.qq.puzzlecat.service.model.HotWordEntity;
import com.valtabex.qq.puzzlecat.service.model.NewsListEntity;
import com.valtabex.qq.puzzlecat.service.model.ProvinceEntity;
import com.valtabex.qq.puzzlecat.service.model.RandomEntity;
import com.valtabex.qq.puzzlecat.service.model.SearchCurrentPageEntity;
import com.valtabex.qq.puzzlecat.service.model.SecondProvinceEntity;
import com.valtabex.qq.puzzlecat.service.model.SpecialTiEntity;
import com.valtabex.qq.puzzlecat.service.model.SubjectEntity;
import com.valtabex.qq.puzzlecat.service.model.TopClassifyEntity;

import java.util.List;

/**
 * getProvinceData and getCityData take the same List of ProvinceEntity, so both levels use one
 * element type. getAllTargetSuccess passes an int type with its list, and an implementation must
 * handle each type value a caller sends. saveUserCityInfoSuccess takes no argument and only
 * signals completion. getAdvertiseSuccess has the same signature as the method in AdvertiseView,
 * so a class implementing both interfaces provides one body for both.
 */
public interface FirstView extends BaseView {
    //首页参数信息回调
    void getHomePageData(FirstPageParamEntity entity);
    //置顶跳转分类信息
    void getTopicModuleTypeListSuccess(List<TopClassifyEntity> data);
    //省份数据信息回调
    void getProvinceData(List<ProvinceEntity> data);
    //二级列表信息回调
    void getCityData(List<ProvinceEntity> data);
    //二级省份列表回调
    void getProvinceMap(List<SecondProvinceEntity> data);
    //高考、学考分类数据回调
    void getFirstClassifyList(List<FirstClassifyEntity> data);
    //首页第一轮播图信息回调
    void getFirstBannerData(List<FirstBannerEntity> data);
    //首页第二轮播图信息回调
    void getAdvertiseSuccess(AdvertiseEntity data);
    //搜索下的章节数据回调
    void getFirstChapterList(List<FirstChapterListEntity> data);
    //首页搜索 根据ID查询章节试题
    void getFirstSearchSuccess(FirstSearchQuestionEntity param);
    //热门搜索的关键词
    void getHotSearchWordsSuccess(List<HotWordEntity> data);
    //全部科目数据回调
    void getAllSubjectsSuccess(List<SubjectEntity> data);
    //获取用户已选择的科目列表
    void getUserSelectSubjectsSuccess(List<SubjectEntity> data);
    //获取对应科目下的所有试卷
    void getAllTargetSuccess(List<CommonIdsEntity>data,int type);
    //获取我的专属科目信息
    void getMySpecialSubjectSuccess(List<SpecialTiEntity> data);
    //首页试题推文信息回调
    void getNewsListSuccess(NewsListEntity data);
    //查询搜索下的科目，知识点，难度信息
    void getSearchParamDataSuccess(SearchCurrentPageEntity data);
    //查询当前登录用户所在的省份
    void getLocationProvinceSuccess(ProvinceEntity data);
    //保存用户城市信息
    void saveUserCityInfoSuccess();
    //章节导引说明信息回调
    void getChapterPromptSuccess(ChapterPromptEntity data);
    //章节测试以及练习信息回调
    void getChapterSetSuccess(RandomEntity data);


}
