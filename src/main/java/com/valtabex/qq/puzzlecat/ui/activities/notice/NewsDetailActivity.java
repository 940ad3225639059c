/*
 * Displays one article's title, a line with category and time, and the HTML body. init reads the
 * intent. A non-null newsContent extra is shown at once. Otherwise a NoticePresenter fetches the
 * article by articleNoticeId, and getArticleDetailDataSuccess shows it. Both paths end in
 * showArticle, and the other NoticeView callbacks are empty.
 */
package com.valtabex.qq.puzzlecat.ui.activities.notice;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.valtabex.qq.puzzlecat.R;
import com.valtabex.qq.puzzlecat.base.BaseActivity;
import com.valtabex.qq.puzzlecat.service.model.ArticleClassifyEntity;
import com.valtabex.qq.puzzlecat.service.model.ArticleDetailEntity;
import com.valtabex.qq.puzzlecat.service.model.CommonIdsEntity;
import com.valtabex.qq.puzzlecat.service.model.NewsListEntity;
import com.valtabex.qq.puzzlecat.service.model.NoticeDetailEntity;
import com.valtabex.qq.puzzlecat.service.model.NoticeEntity;
import com.valtabex.qq.puzzlecat.service.model.ProvinceEntity;
import com.valtabex.qq.puzzlecat.service.model.YearTiEntity;
import com.valtabex.qq.puzzlecat.service.presenter.NoticePresenter;
import com.valtabex.qq.puzzlecat.service.view.NoticeView;

import java.util.List;

/**
 * One article in a WebView. The article list passes its title, category, time and content; a
 * banner passes only "articleNoticeId" (with "type" 1), and then the article is fetched.
 */
public class NewsDetailActivity extends BaseActivity implements NoticeView {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_news_detail;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Only the content extra decides the path. The title, category and time extras may be null
        // and are shown as given.
        String newsContent = getIntent().getStringExtra("newsContent");
        if (newsContent != null) {
            showArticle(getIntent().getStringExtra("newsTitle"), getIntent().getStringExtra("categoryName"),
                    getIntent().getStringExtra("releaseTime"), newsContent);
        } else {
            NoticePresenter noticePresenter = new NoticePresenter(this);
            noticePresenter.onCreate();
            noticePresenter.attachView(this);
            // A missing id is sent as 0.
            noticePresenter.getArticleDetailData(getIntent().getIntExtra("articleNoticeId", 0));
        }
    }

    @Override
    public void getArticleDetailDataSuccess(ArticleDetailEntity data) {
        showArticle(data.getTitle(), data.getCategoryName(), data.getCreateTime(), data.getContent());
    }

    /**
     * A null part is left out of the info line: "News" with "10:00" gives "News  10:00", a null
     * category gives "10:00", and a null time gives "News  " with its two spaces kept. The body is
     * loaded as HTML with a null base URL, so relative links resolve against about:blank. Null
     * content loads an empty page.
     */
    private void showArticle(String title, String categoryName, String time, String content) {
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        ((TextView) findViewById(R.id.tv_news_info)).setText((categoryName == null ? "" : categoryName + "  ") + (time == null ? "" : time));
        ((WebView) findViewById(R.id.wv_content)).loadDataWithBaseURL(null, content == null ? "" : content, "text/html", "utf-8", null);
    }

    @Override
    public void getNewsListSuccess(NewsListEntity data) {
    }

    @Override
    public void getPageArticleNoticeSuccess(NoticeEntity data) {
    }

    @Override
    public void getCityData(List<ProvinceEntity> data) {
    }

    @Override
    public void getProvinceData(List<ProvinceEntity> data) {
    }

    @Override
    public void getArticleClassifyDataSuccess(List<ArticleClassifyEntity> data) {
    }

    @Override
    public void getNoticeDetailDataSuccess(NoticeDetailEntity data) {
    }

    @Override
    public void getYearListDataSuccess(List<YearTiEntity> data) {
    }

    @Override
    public void getAllTargetSuccess(List<CommonIdsEntity> data, int type) {
    }

    @Override
    public void showProgress() {
        mCustomDialogOne.show();
    }

    @Override
    public void hideProgress() {
        mCustomDialogOne.dismiss();
    }
}
