/*
 * Presenter for a scan screen: it sends scanned text to DataManager to fetch a question or a
 * video, checks whether a paper may be viewed, loads app configuration and teacher pages, and
 * saves exam record state. Each request subscribes on the io scheduler and reports on the Android
 * main thread through a plain DefaultObserver. onNext stores the response in a field and
 * onComplete forwards it to ScanDataView. The observers are not tracked, so onStop only drops the
 * view, and every onComplete that uses the view returns early once the view is null. onCreate and
 * attachView must run before requests.
 */
package com.valtabex.qq.puzzlecat.service.presenter;

import android.content.Context;
import android.util.Log;

import com.valtabex.qq.puzzlecat.base.BasePresenter;
import com.valtabex.qq.puzzlecat.base.BaseResultEntity;
import com.valtabex.qq.puzzlecat.base.BaseView;
import com.valtabex.qq.puzzlecat.constants.ConstantInfo;
import com.valtabex.qq.puzzlecat.service.manager.DataManager;
import com.valtabex.qq.puzzlecat.service.model.AppConfigInfoEntity;
import com.valtabex.qq.puzzlecat.service.model.FirstSearchQuestionEntity;
import com.valtabex.qq.puzzlecat.service.model.MSMainPageEntity;
import com.valtabex.qq.puzzlecat.service.model.ScanVideoEntity;
import com.valtabex.qq.puzzlecat.service.view.ScanDataView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;


public class ScanPresenter implements BasePresenter {

    /**
     * Used only to build the DataManager in onCreate.
     */
    private Context mContext;
    private DataManager mDataManager;
    private ScanDataView mScanDataView;

    /**
     * Each field holds one request's last response and is not cleared when a new request starts.
     */
    private FirstSearchQuestionEntity.ListBean mFirstSearchQuestionEntity;
    private ScanVideoEntity mScanVideoEntity;
    /**
     * savePaperJson and isCanLookJson keep whole envelopes so their onComplete handlers can
     * require code 1000.
     */
    private BaseResultEntity<Object> savePaperJson;
    private BaseResultEntity<Boolean> isCanLookJson;
    private AppConfigInfoEntity mConfigEntity;
    private MSMainPageEntity mMSMainPageEntity;

    public ScanPresenter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void onCreate() {
        mDataManager = new DataManager(mContext);
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
        // Only the view is dropped. Requests already in flight keep running, which is why their
        // onComplete handlers check for a null view.
        mScanDataView = null;
    }

    @Override
    public void pause() {
    }

    @Override
    public void attachView(BaseView view) {
        // Throws ClassCastException unless the view implements ScanDataView.
        mScanDataView = (ScanDataView) view;
    }

    //根据扫码获取试题
    public void getScanQuestionData(String mScanResult) {
        // mScanResult is the scanned text and is passed on unchanged. The question reaches the
        // view only when non-null, and progress is hidden on completion or error.
        mScanDataView.showProgress();
        mDataManager.scanGetSingleQuestion(mScanResult).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResultEntity<FirstSearchQuestionEntity.ListBean>>() {
                    @Override
                    public void onNext(BaseResultEntity<FirstSearchQuestionEntity.ListBean> entityBaseResultEntity) {
                        mFirstSearchQuestionEntity = entityBaseResultEntity.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // String.valueOf turns a null message into the text "null", so Log.i
                        // always receives a string; every onError in this class does the same.
                        Log.i("error", String.valueOf(e.getMessage()));
                        mScanDataView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        // Handles onStop having run while the request was in flight. Returning
                        // here also skips hideProgress, since no view is left to update.
                        if (mScanDataView == null) return;
                        if (mFirstSearchQuestionEntity != null) {
                            mScanDataView.getScanQuestionData(mFirstSearchQuestionEntity);
                        }
                        mScanDataView.hideProgress();
                    }
                });
    }

    //根据扫码获取视频
    public void scanGetSingleVideo(String mScanResult) {
        // Same flow as getScanQuestionData, but fetches a video entity for the scanned text and
        // delivers it through scanGetSingleVideoSuccess.
        mScanDataView.showProgress();
        mDataManager.scanGetSingleVideo(mScanResult).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResultEntity<ScanVideoEntity>>() {
                    @Override
                    public void onNext(BaseResultEntity<ScanVideoEntity> entityBaseResultEntity) {
                        mScanVideoEntity = entityBaseResultEntity.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mScanDataView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mScanDataView == null) return;
                        if (mScanVideoEntity != null) {
                            mScanDataView.scanGetSingleVideoSuccess(mScanVideoEntity);
                        }
                        mScanDataView.hideProgress();
                    }
                });
    }

    //vip判断扫码试卷详情
    public void checkExamVip(int paperId) {
        // Shows no progress, and its onError only logs. On code 1000 the view receives paperId
        // together with the Boolean data, so it can match the answer to the paper that was asked
        // about.
        mDataManager.checkExamVip(paperId).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResultEntity<Boolean>>() {
                    @Override
                    public void onNext(BaseResultEntity<Boolean> entityBaseResultEntity) {
                        isCanLookJson = entityBaseResultEntity;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onComplete() {
                        if (mScanDataView == null) return;
                        if (isCanLookJson != null && isCanLookJson.getCode() == 1000) {
                            mScanDataView.checkExamVipSuccess(paperId, isCanLookJson.getData());
                        }
                    }
                });
    }

    //获取APP配置信息
    public void getAppConfig() {
        // Never uses the view, so it works with no view attached and its onComplete needs no null
        // check. The result is written to static ConstantInfo flags that other code reads.
        mDataManager.getAppConfig().
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResultEntity<AppConfigInfoEntity>>() {
                    @Override
                    public void onNext(BaseResultEntity<AppConfigInfoEntity> entityBaseResultEntity) {
                        mConfigEntity = entityBaseResultEntity.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onComplete() {
                        if (mConfigEntity != null) {
                            // The flags change only when a non-null config arrives; after an error
                            // or null data they keep their previous values.
                            ConstantInfo.isProvideReal = mConfigEntity.isUploadExampaperOpen();
                            ConstantInfo.isServiceOpen = mConfigEntity.isServiceOpen();
                        }
                    }
                });
    }

    //获取名师分页数据
    public void getFamousTeacherPage(int currentPage) {
        // Loads one teacher page for currentPage, with progress shown and hidden on completion or
        // error.
        mScanDataView.showProgress();
        mDataManager.getFamousTeacherPage(currentPage).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResultEntity<MSMainPageEntity>>() {
                    @Override
                    public void onNext(BaseResultEntity<MSMainPageEntity> entityBaseResultEntity) {
                        mMSMainPageEntity = entityBaseResultEntity.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mScanDataView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mScanDataView == null) return;
                        if (mMSMainPageEntity != null) {
                            mScanDataView.getFamousTeacherPageSuccess(mMSMainPageEntity);
                        }
                        mScanDataView.hideProgress();
                    }
                });
    }

    //保存考试记录状态
    public void saveExamRecordStatus(int examId, int type, int recordId, int currentIndex) {
        // Saves exam progress by passing examId, type, recordId and currentIndex through. On code
        // 1000 the view's clearPositionSuccess runs. Progress is hidden on error, and on
        // completion while a view is still attached.
        mScanDataView.showProgress();
        mDataManager.saveExamRecordStatus(examId, type, recordId, currentIndex).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResultEntity<Object>>() {
                    @Override
                    public void onNext(BaseResultEntity<Object> entityBaseResultEntity) {
                        savePaperJson = entityBaseResultEntity;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mScanDataView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mScanDataView == null) return;
                        if (savePaperJson != null && savePaperJson.getCode() == 1000) {
                            mScanDataView.clearPositionSuccess();
                        }
                        mScanDataView.hideProgress();
                    }
                });
    }
}
