/*
 * Declares the callbacks for notice and article screens. They receive news lists, exam notice
 * pages, province and city lists, article categories and details, notice details, year lists, and
 * paper download parameters.
 */
package com.valtabex.qq.puzzlecat.service.view;

import com.valtabex.qq.puzzlecat.base.BaseView;
import com.valtabex.qq.puzzlecat.service.model.ArticleClassifyEntity;
import com.valtabex.qq.puzzlecat.service.model.ArticleDetailEntity;
import com.valtabex.qq.puzzlecat.service.model.CommonIdsEntity;
import com.valtabex.qq.puzzlecat.service.model.NewsListEntity;
import com.valtabex.qq.puzzlecat.service.model.NoticeDetailEntity;
import com.valtabex.qq.puzzlecat.service.model.NoticeEntity;
import com.valtabex.qq.puzzlecat.service.model.ProvinceEntity;
import com.valtabex.qq.puzzlecat.service.model.YearTiEntity;

import java.util.List;

/**
 * getAllTargetSuccess matches FirstView's signature, including the int type an implementation must
 * tell apart. getYearListDataSuccess matches RealTiView's. A class implementing more than one of
 * these interfaces gives each shared signature a single body.
 */
public interface NoticeView extends BaseView {
    //试题推文列表信息数据
    void getNewsListSuccess(NewsListEntity data);

    //考试动态TAB数据
    void getPageArticleNoticeSuccess(NoticeEntity data);
    //省市三级城市联动数据列表
    void getCityData(List<ProvinceEntity> data);

    //省市三级城市联动数据列表 省份数据
    void getProvinceData(List<ProvinceEntity> data);

    //文章分类列表信息数据
    void getArticleClassifyDataSuccess(List<ArticleClassifyEntity> data);

    //招生文章详情通告简章公示数据
    void getArticleDetailDataSuccess(ArticleDetailEntity data);

    //招生分类详情数据列表
    void getNoticeDetailDataSuccess(NoticeDetailEntity data);

    //历年考情年份数据
    void getYearListDataSuccess(List<YearTiEntity> data);

    //对应试题下载获取对应参数
    void getAllTargetSuccess(List<CommonIdsEntity>data,int type);


}
