/*
 * Serves the notice and article screens by forwarding each request from the view to DataManager
 * and returning the parsed data through NoticeView callbacks. One DataManager is built in
 * onCreate, and one view reference is set by attachView and cleared by onStop. onCreate must
 * precede any request, and so must attachView, since every request method calls showProgress
 * without a null check. Each method has the same three steps: show progress, subscribe an observer
 * that keeps the last onNext value, then in onComplete skip everything when the view is gone, or
 * pass non-null data on code 1000 and hide progress. The presenter keeps no list, page or filter
 * state, so nothing here merges pages or drops stale answers; the view receives every answer that
 * completes.
 */
package com.valtabex.qq.puzzlecat.service.presenter;

import android.content.Context;
import android.util.Log;

import com.valtabex.qq.puzzlecat.base.BasePresenter;
import com.valtabex.qq.puzzlecat.base.BaseResultEntity;
import com.valtabex.qq.puzzlecat.base.BaseView;
import com.valtabex.qq.puzzlecat.service.manager.DataManager;
import com.valtabex.qq.puzzlecat.service.model.ArticleDetailEntity;
import com.valtabex.qq.puzzlecat.service.model.CommonIdsEntity;
import com.valtabex.qq.puzzlecat.service.model.NewsListEntity;
import com.valtabex.qq.puzzlecat.service.model.NoticeDetailEntity;
import com.valtabex.qq.puzzlecat.service.model.NoticeEntity;
import com.valtabex.qq.puzzlecat.service.model.ProvinceEntity;
import com.valtabex.qq.puzzlecat.service.model.YearTiEntity;
import com.valtabex.qq.puzzlecat.service.view.NoticeView;
import com.valtabex.qq.puzzlecat.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Presenter for exam notices and articles.
 *
 * Each request runs on the io scheduler and reports on the main thread. The answer is kept by
 * its own observer, so requests running side by side do not overwrite each other. Code 1000
 * reaches the view; any other code shows the server's message; a failed request is only
 * logged and hides the progress.
 */
public class NoticePresenter implements BasePresenter {
    /**
     * Used only to build the DataManager in onCreate.
     */
    private Context mContext;
    /**
     * Null until onCreate; each request method uses it directly, so an earlier call throws
     * NullPointerException.
     */
    private DataManager mDataManager;
    /**
     * Null before attachView and after onStop; onError and onComplete check it because answers can
     * arrive after the screen stops.
     */
    private NoticeView mNoticeView;

    public NoticePresenter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void onCreate() {
        // Each onCreate replaces the DataManager with a new one built from the same context.
        mDataManager = new DataManager(mContext);
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
        // Clearing the view makes onComplete return at once for late answers, which also
        // suppresses isSuccess and its toast.
        mNoticeView = null;
    }

    @Override
    public void pause() {
    }

    @Override
    public void attachView(BaseView view) {
        // Unchecked cast: a BaseView that is not a NoticeView fails here with ClassCastException.
        mNoticeView = (NoticeView) view;
    }

    /**
     * True for code 1000; for any other answer the server's message is shown.
     */
    private static boolean isSuccess(BaseResultEntity<?> result) {
        // Reached when a stream completes without emitting; treated as failure with no toast.
        if (result == null) {
            return false;
        }
        // Example: code 1000 passes silently; code 4004 toasts the server's message and the caller
        // sends nothing to the view.
        if (result.getCode() != 1000) {
            ToastUtil.showToast(result.getMessage());
        }
        return result.getCode() == 1000;
    }

    /**
     * Type 1 tells the view that the list of all targets arrived, as FirstPresenter does.
     */
    public void getAllTarget() {
        // Needs no arguments; the full list comes back in one answer.
        mNoticeView.showProgress();
        mDataManager.getAllTarget()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResultEntity<List<CommonIdsEntity>>>() {
                    private BaseResultEntity<List<CommonIdsEntity>> mResult;

                    @Override
                    public void onNext(BaseResultEntity<List<CommonIdsEntity>> result) {
                        mResult = result;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        if (mNoticeView != null) {
                            mNoticeView.hideProgress();
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (mNoticeView == null) {
                            return;
                        }
                        if (isSuccess(mResult) && mResult.getData() != null) {
                            mNoticeView.getAllTargetSuccess(mResult.getData(), 1);
                        }
                        mNoticeView.hideProgress();
                    }
                });
    }

    /**
     * parentId is passed through unchanged; the presenter does not check that it names a known
     * province.
     */
    public void getCityData(int parentId) {
        mNoticeView.showProgress();
        mDataManager.getCityData(parentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResultEntity<List<ProvinceEntity>>>() {
                    private BaseResultEntity<List<ProvinceEntity>> mResult;

                    @Override
                    public void onNext(BaseResultEntity<List<ProvinceEntity>> result) {
                        mResult = result;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        if (mNoticeView != null) {
                            mNoticeView.hideProgress();
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (mNoticeView == null) {
                            return;
                        }
                        if (isSuccess(mResult) && mResult.getData() != null) {
                            // Cities come back as ProvinceEntity items, the same type
                            // getProvinceData returns, but through the separate getCityData
                            // callback, so the view gets the two levels by different routes.
                            mNoticeView.getCityData(mResult.getData());
                        }
                        mNoticeView.hideProgress();
                    }
                });
    }

    /**
     * page and targetId go to DataManager in this order; no page counter is kept here, so the
     * caller supplies the next page.
     */
    public void getNewsListData(int page, int targetId) {
        mNoticeView.showProgress();
        mDataManager.getNewsListData(page, targetId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResultEntity<NewsListEntity>>() {
                    private BaseResultEntity<NewsListEntity> mResult;

                    @Override
                    public void onNext(BaseResultEntity<NewsListEntity> result) {
                        mResult = result;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        if (mNoticeView != null) {
                            mNoticeView.hideProgress();
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (mNoticeView == null) {
                            return;
                        }
                        if (isSuccess(mResult) && mResult.getData() != null) {
                            mNoticeView.getNewsListSuccess(mResult.getData());
                        }
                        mNoticeView.hideProgress();
                    }
                });
    }

    /**
     * One notice per call; an empty payload with code 1000 reaches no callback but still hides
     * progress.
     */
    public void getNoticeDetailData(int articleNoticeId) {
        mNoticeView.showProgress();
        mDataManager.getNoticeDetailData(articleNoticeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResultEntity<NoticeDetailEntity>>() {
                    private BaseResultEntity<NoticeDetailEntity> mResult;

                    @Override
                    public void onNext(BaseResultEntity<NoticeDetailEntity> result) {
                        mResult = result;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        if (mNoticeView != null) {
                            mNoticeView.hideProgress();
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (mNoticeView == null) {
                            return;
                        }
                        if (isSuccess(mResult) && mResult.getData() != null) {
                            mNoticeView.getNoticeDetailDataSuccess(mResult.getData());
                        }
                        mNoticeView.hideProgress();
                    }
                });
    }

    /**
     * Seven filter and paging arguments are passed to DataManager in the same order; none is
     * checked, trimmed or defaulted here, so empty strings and zero ids go out as given.
     */
    public void getPageArticleNotice(String year, int targetId, String province, String city, int page,
            int pageSize, int userId) {
        mNoticeView.showProgress();
        mDataManager.getPageArticleNotice(year, targetId, province, city, page, pageSize, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResultEntity<NoticeEntity>>() {
                    private BaseResultEntity<NoticeEntity> mResult;

                    @Override
                    public void onNext(BaseResultEntity<NoticeEntity> result) {
                        mResult = result;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        if (mNoticeView != null) {
                            mNoticeView.hideProgress();
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (mNoticeView == null) {
                            return;
                        }
                        if (isSuccess(mResult) && mResult.getData() != null) {
                            // The whole NoticeEntity for the page is handed over; any paging or
                            // totals inside it are read by the view, not here.
                            mNoticeView.getPageArticleNoticeSuccess(mResult.getData());
                        }
                        mNoticeView.hideProgress();
                    }
                });
    }

    /**
     * Fetches the top level of the region lists; cities under a province come from getCityData
     * with that province's id.
     */
    public void getProvinceData() {
        mNoticeView.showProgress();
        mDataManager.getProvinceData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResultEntity<List<ProvinceEntity>>>() {
                    private BaseResultEntity<List<ProvinceEntity>> mResult;

                    @Override
                    public void onNext(BaseResultEntity<List<ProvinceEntity>> result) {
                        mResult = result;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        if (mNoticeView != null) {
                            mNoticeView.hideProgress();
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (mNoticeView == null) {
                            return;
                        }
                        if (isSuccess(mResult) && mResult.getData() != null) {
                            mNoticeView.getProvinceData(mResult.getData());
                        }
                        mNoticeView.hideProgress();
                    }
                });
    }

    /**
     * The years come back as a list of YearTiEntity and are passed to the view without sorting or
     * filtering.
     */
    public void getYearList() {
        mNoticeView.showProgress();
        mDataManager.getYearList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResultEntity<List<YearTiEntity>>>() {
                    private BaseResultEntity<List<YearTiEntity>> mResult;

                    @Override
                    public void onNext(BaseResultEntity<List<YearTiEntity>> result) {
                        mResult = result;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        if (mNoticeView != null) {
                            mNoticeView.hideProgress();
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (mNoticeView == null) {
                            return;
                        }
                        if (isSuccess(mResult) && mResult.getData() != null) {
                            mNoticeView.getYearListDataSuccess(mResult.getData());
                        }
                        mNoticeView.hideProgress();
                    }
                });
    }

    /**
     * Articles use getArticleDetailDataSuccess and notices use getNoticeDetailDataSuccess, so an
     * id is looked up only by the method for its own kind.
     */
    public void getArticleDetailData(int articleId) {
        mNoticeView.showProgress();
        mDataManager.getArticleDetailData(articleId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResultEntity<ArticleDetailEntity>>() {
                    private BaseResultEntity<ArticleDetailEntity> mResult;

                    @Override
                    public void onNext(BaseResultEntity<ArticleDetailEntity> result) {
                        mResult = result;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        if (mNoticeView != null) {
                            mNoticeView.hideProgress();
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (mNoticeView == null) {
                            return;
                        }
                        if (isSuccess(mResult) && mResult.getData() != null) {
                            mNoticeView.getArticleDetailDataSuccess(mResult.getData());
                        }
                        // Hidden after the detail callback, so the view has the article before the
                        // spinner goes, and also when the answer is refused or empty.
                        mNoticeView.hideProgress();
                    }
                });
    }
}
