/*
 * Fetches chapters, question searches, regions, subjects, exam targets, banners, home-page data,
 * hot words, chapter practice settings and adverts through DataManager, and passes each result to
 * an attached FirstView. Every request method subscribes on the io scheduler and observes on the
 * Android main thread, so the network work runs in the background while the fields and the view
 * are touched only on the main thread. Each TrackedObserver stores the response in a field from
 * onNext, and onComplete either forwards that field to the view, usually only if it is non-null,
 * or acts on its result code. The caller must construct the presenter, call onCreate and
 * attachView, and only then issue requests. onStop disposes every in-flight request and detaches
 * the view.
 */
package com.valtabex.qq.puzzlecat.service.presenter;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.valtabex.qq.puzzlecat.MainActivity;
import com.valtabex.qq.puzzlecat.base.BasePresenter;
import com.valtabex.qq.puzzlecat.base.BaseResultEntity;
import com.valtabex.qq.puzzlecat.base.BaseView;
import com.valtabex.qq.puzzlecat.constants.AllActivitiesHolder;
import com.valtabex.qq.puzzlecat.service.manager.DataManager;
import com.valtabex.qq.puzzlecat.service.model.AdvertiseEntity;
import com.valtabex.qq.puzzlecat.service.model.CommonIdsEntity;
import com.valtabex.qq.puzzlecat.service.model.FirstBannerEntity;
import com.valtabex.qq.puzzlecat.service.model.FirstChapterListEntity;
import com.valtabex.qq.puzzlecat.service.model.FirstPageParamEntity;
import com.valtabex.qq.puzzlecat.service.model.FirstSearchQuestionEntity;
import com.valtabex.qq.puzzlecat.service.model.HotWordEntity;
import com.valtabex.qq.puzzlecat.service.model.ProvinceEntity;
import com.valtabex.qq.puzzlecat.service.model.RandomEntity;
import com.valtabex.qq.puzzlecat.service.model.SearchCurrentPageEntity;
import com.valtabex.qq.puzzlecat.service.model.SecondProvinceEntity;
import com.valtabex.qq.puzzlecat.service.model.SpecialTiEntity;
import com.valtabex.qq.puzzlecat.service.model.SubjectEntity;
import com.valtabex.qq.puzzlecat.service.model.TopClassifyEntity;
import com.valtabex.qq.puzzlecat.service.view.FirstView;
import com.valtabex.qq.puzzlecat.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Only onCreate, onStop and attachView do work among the BasePresenter lifecycle hooks. onStart
 * and pause are left empty.
 */
public class FirstPresenter implements BasePresenter {
    /**
     * Stays null until onCreate runs, and every request method dereferences it right away.
     */
    private DataManager mDataManager;
    /**
     * Used to build the DataManager and, in saveUserWelcomeInfo, as the context for starting
     * MainActivity. It is held for the presenter's whole lifetime.
     */
    private Activity mContext;
    /**
     * Set by attachView and cleared by onStop. Almost every callback dereferences it, so requests
     * must not be issued while it is null.
     */
    private FirstView mFirstView;
    /**
     * This field and the result fields below each hold the last payload their request delivered,
     * and nothing resets them between calls. A completion with no onNext therefore forwards
     * whatever an earlier call stored.
     */
    private List<FirstChapterListEntity> mFirstChapterList;
    private FirstSearchQuestionEntity mFirstSearchQuestionEntityList;
    private ProvinceEntity mProvinceEntityJson;
    /**
     * Shared by getProvinceData, getCityData and getDistrictsData. Whichever of these delivers
     * last overwrites the list the others stored.
     */
    private List<ProvinceEntity> mProvinceEntityList;
    private List<SecondProvinceEntity> mSecondProvinceEntity;
    private List<SubjectEntity> mSubjectEntityList, mUserSubjectJson;
    /**
     * Three separate envelopes let addUserSubject, saveUserWelcomeInfo and saveChapterQuestionSet
     * each test their own result code without reading another request's reply.
     */
    private BaseResultEntity<Object> mObjectBaseResultJson, mObjectBaseResultEntitySaveJson, mObjectBaseResultEntitySaveSet;
    /**
     * These four lists back the four requests that report through getAllTargetSuccess, tagged 1 to
     * 4 in that order.
     */
    private List<CommonIdsEntity> mCommonIdsEntityList;
    private List<CommonIdsEntity> mCommonIdsEntityListOne;
    private List<CommonIdsEntity> mCommonIdsEntityListTwo;
    private List<CommonIdsEntity> mCommonIdsEntityListThree;
    private List<FirstBannerEntity> mDataList;
    private BaseResultEntity<Object> closeJson;
    /**
     * Written by both getMySpecialSubject and getMySubjectData, and both hand it to
     * getMySpecialSubjectSuccess.
     */
    private List<SpecialTiEntity> mSpecialTiEntityList;
    private List<HotWordEntity> mHotWords;
    private List<TopClassifyEntity> mTopClassifyEntityList;
    private FirstPageParamEntity mFirstPageParamEntity;
    private SearchCurrentPageEntity mSearchCurrentPageEntity;
    private RandomEntity mRandomEntity;
    private AdvertiseEntity mAdvertiseEntity;
    /**
     * Final and created once, so every TrackedObserver from every request joins the same set, and
     * onStop can cancel them all in one call.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    /**
     * Base observer for every request in this class. It records itself for disposal as soon as it
     * is subscribed, so subclasses only implement onNext, onError and onComplete.
     */
    private abstract class TrackedObserver<T> extends DisposableObserver<T> {
        @Override
        protected void onStart() {
            // DisposableObserver calls onStart from onSubscribe, before any data arrives. Adding
            // the observer here is what lets onStop's clear() cut off the callbacks of a request
            // still in flight. Observers stay in the set after they complete, until the next
            // clear().
            mDisposables.add(this);
        }
    }

    /**
     * Only stores the activity. The DataManager is not created until onCreate, so no request may
     * be made between construction and onCreate.
     */
    public FirstPresenter(Activity activity) {
        this.mContext = activity;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onCreate() {
        // Creates the data source that every request method calls. A request made before this line
        // has run would dereference a null mDataManager.
        mDataManager = new DataManager(mContext);
    }

    @Override
    public void onStop() {
        // Disposes every tracked observer, so no onNext, onError or onComplete runs for requests
        // still pending. clear() is used rather than dispose(), which leaves the set able to
        // accept new observers if the presenter is reattached and used again.
        mDisposables.clear();
        // After this, any request method that touches the view would throw until attachView is
        // called again.
        mFirstView = null;
    }

    @Override
    public void pause() {

    }

    @Override
    public void attachView(BaseView view) {
        // The cast throws ClassCastException if the given view does not implement FirstView.
        this.mFirstView = (FirstView) view;
    }

    /**
     * Shows progress, loads the chapter list for the given subject id, and on completion passes
     * the list to the view and hides progress. On error only the progress is hidden, and the view
     * receives no list.
     */
    public void getFirstChapterList(String subjectId) {
        mFirstView.showProgress();
        mDataManager.getFirstChapterList(subjectId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TrackedObserver<BaseResultEntity<List<FirstChapterListEntity>>>() {
                    @Override
                    public void onNext(BaseResultEntity<List<FirstChapterListEntity>> listBaseResultEntity) {
                        // Only stores the data here; the view is told in onComplete, after the
                        // stream has finished.
                        mFirstChapterList = listBaseResultEntity.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // String.valueOf turns a null exception message into the text "null", so
                        // the log call always receives a non-null string.
                        Log.i("error", String.valueOf(e.getMessage()));
                        mFirstView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        // A response whose data is null still hides progress below but sends
                        // nothing to the view.
                        if (mFirstChapterList != null) {
                            mFirstView.getFirstChapterList(mFirstChapterList);
                        }
                        mFirstView.hideProgress();
                    }
                });
    }

    /**
     * Searches by keyword for the given page. Only type 1 shows and hides the progress indicator:
     * a call with type 1 and page 1 shows it and then hides it, while a call with type 2 and page
     * 3 runs with no indicator. type is never sent to DataManager; it only gates the progress
     * calls.
     */
    public void getFirstSearchQuestion(String searchQuestion, int key, int type, int page) {
        if (type == 1) {
            mFirstView.showProgress();
        }
        mDataManager.getFirstSearchQuestion(searchQuestion, key, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TrackedObserver<BaseResultEntity<FirstSearchQuestionEntity>>() {
                    @Override
                    public void onNext(BaseResultEntity<FirstSearchQuestionEntity> firstSearchQuestionEntityBaseResultEntity) {
                        mFirstSearchQuestionEntityList = firstSearchQuestionEntityBaseResultEntity.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        // Mirrors the showProgress gate above, so an indicator is hidden only when
                        // this call showed it.
                        if (type == 1) {
                            mFirstView.hideProgress();
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Shares its field and view callback with getOCRSearchQuestion, so the
                        // view gets results from both searches the same way.
                        if (mFirstSearchQuestionEntityList != null) {
                            mFirstView.getFirstSearchSuccess(mFirstSearchQuestionEntityList);
                        }
                        if (type == 1) {
                            mFirstView.hideProgress();
                        }
                    }
                });
    }

    /**
     * Searches with recognised text. Unlike the keyword search, it always shows progress and
     * passes type on to DataManager. Results go through the same field and getFirstSearchSuccess
     * callback as getFirstSearchQuestion.
     */
    public void getOCRSearchQuestion(String result, int type) {
        mFirstView.showProgress();
        mDataManager.getScanSearchQuestion(result, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TrackedObserver<BaseResultEntity<FirstSearchQuestionEntity>>() {
                    @Override
                    public void onNext(BaseResultEntity<FirstSearchQuestionEntity> firstSearchQuestionEntityBaseResultEntity) {
                        mFirstSearchQuestionEntityList = firstSearchQuestionEntityBaseResultEntity.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mFirstView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mFirstSearchQuestionEntityList != null) {
                            mFirstView.getFirstSearchSuccess(mFirstSearchQuestionEntityList);
                        }
                        mFirstView.hideProgress();
                    }
                });
    }

    /**
     * Loads the province list without showing progress, but still hides progress on completion or
     * error. The list is stored in the field it shares with the city and district lookups.
     */
    public void getProvinceData() {
        mDataManager.getProvinceData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TrackedObserver<BaseResultEntity<List<ProvinceEntity>>>() {
                    @Override
                    public void onNext(BaseResultEntity<List<ProvinceEntity>> provinceEntity) {
                        mProvinceEntityList = provinceEntity.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mFirstView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mProvinceEntityList != null) {
                            mFirstView.getProvinceData(mProvinceEntityList);
                        }
                        mFirstView.hideProgress();
                    }
                });
    }

    /**
     * Shows progress while it loads a separate province list into its own field, then passes it to
     * getProvinceMap.
     */
    public void getProvinceMap() {
        mFirstView.showProgress();
        mDataManager.getProvinceMap()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TrackedObserver<BaseResultEntity<List<SecondProvinceEntity>>>() {
                    @Override
                    public void onNext(BaseResultEntity<List<SecondProvinceEntity>> listBaseResultEntity) {
                        mSecondProvinceEntity = listBaseResultEntity.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mFirstView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mSecondProvinceEntity != null) {
                            mFirstView.getProvinceMap(mSecondProvinceEntity);
                        }
                        mFirstView.hideProgress();
                    }
                });
    }

    /**
     * Resolves a province from the given longitude and latitude strings without any progress
     * handling. A failure is only logged, so the view hears nothing.
     */
    public void getLocationProvince(String longitude, String latitude) {
        mDataManager.getLocationProvince(longitude, latitude)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TrackedObserver<BaseResultEntity<ProvinceEntity>>() {
                    @Override
                    public void onNext(BaseResultEntity<ProvinceEntity> provinceEntity) {
                        mProvinceEntityJson = provinceEntity.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onComplete() {
                        // A null result leaves the view unnotified, which is the same outcome as a
                        // failed request.
                        if (mProvinceEntityJson != null) {
                            mFirstView.getLocationProvinceSuccess(mProvinceEntityJson);
                        }
                    }
                });
    }

    /**
     * Loads the child regions of a province id into the shared mProvinceEntityList and passes them
     * to getCityData.
     */
    public void getCityData(int province) {
        mDataManager.getCityData(province)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TrackedObserver<BaseResultEntity<List<ProvinceEntity>>>() {
                    @Override
                    public void onNext(BaseResultEntity<List<ProvinceEntity>> provinceEntity) {
                        mProvinceEntityList = provinceEntity.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mFirstView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mProvinceEntityList != null) {
                            mFirstView.getCityData(mProvinceEntityList);
                        }
                        mFirstView.hideProgress();
                    }
                });
    }

    /**
     * Loads the child regions of a city id. The result goes to the same getCityData view callback
     * as getCityData, so the view cannot tell from the callback whether it received cities or
     * districts.
     */
    public void getDistrictsData(int citeId) {
        mDataManager.getDistrictsData(citeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TrackedObserver<BaseResultEntity<List<ProvinceEntity>>>() {
                    @Override
                    public void onNext(BaseResultEntity<List<ProvinceEntity>> provinceEntity) {
                        mProvinceEntityList = provinceEntity.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mFirstView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mProvinceEntityList != null) {
                            mFirstView.getCityData(mProvinceEntityList);
                        }
                        mFirstView.hideProgress();
                    }
                });
    }

    /**
     * 功能：获取所有科目
     */
    public void getAllSubjects() {
        // Shows no progress, but hides it on completion or error.
        mDataManager.getAllSubjects()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TrackedObserver<BaseResultEntity<List<SubjectEntity>>>() {
                    @Override
                    public void onNext(BaseResultEntity<List<SubjectEntity>> listBaseResultEntity) {
                        mSubjectEntityList = listBaseResultEntity.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mFirstView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        // A null list skips the callback, but progress is still hidden.
                        if (mSubjectEntityList != null) {
                            mFirstView.getAllSubjectsSuccess(mSubjectEntityList);
                        }
                        mFirstView.hideProgress();
                    }
                });
    }

    /**
     * 功能：获取用户选择的科目
     */
    public void getUserSelectSubjects() {
        // Also called by addUserSubject after a successful save, which refreshes the view's
        // selection from the server.
        mDataManager.getUserSelectSubjects()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TrackedObserver<BaseResultEntity<List<SubjectEntity>>>() {
                    @Override
                    public void onNext(BaseResultEntity<List<SubjectEntity>> listBaseResultEntity) {
                        mUserSubjectJson = listBaseResultEntity.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mFirstView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mUserSubjectJson != null) {
                            mFirstView.getUserSelectSubjectsSuccess(mUserSubjectJson);
                        }
                        mFirstView.hideProgress();
                    }
                });
    }

    /**
     * 功能：添加用户当前学科
     */
    public void addUserSubject(List subjects) {
        // Shows progress, saves the given raw List of subjects and, if the save succeeds, reloads
        // the user's selection.
        mFirstView.showProgress();
        mDataManager.addUserSubject(subjects)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TrackedObserver<BaseResultEntity<Object>>() {
                    @Override
                    public void onNext(BaseResultEntity<Object> objectBaseResultEntity) {
                        // The whole envelope is kept here, not just its data, because onComplete
                        // needs the result code and message.
                        mObjectBaseResultJson = objectBaseResultEntity;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mFirstView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mObjectBaseResultJson != null) {
                            // A code of 1000 takes the success branch. Any other code shows the
                            // server's message as a toast.
                            if (mObjectBaseResultJson.getCode() == 1000) {
                                ToastUtil.showToast("保存科目成功！");
                                // Starts the reload before this request hides progress. The reload
                                // does not show progress itself, and it calls hideProgress again
                                // when it finishes.
                                getUserSelectSubjects();
                            } else {
                                ToastUtil.showToast(mObjectBaseResultJson.getMessage());
                            }
                        }
                        mFirstView.hideProgress();
                    }
                });

    }

    /**
     * 功能：获取所有报考目标
     */
    public void getAllTarget() {
        // Requests the top level of the four-step target selection, with no progress shown, and
        // tags the result 1 for getAllTargetSuccess.
        mDataManager.getAllTarget()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TrackedObserver<BaseResultEntity<List<CommonIdsEntity>>>() {
                    @Override
                    public void onNext(BaseResultEntity<List<CommonIdsEntity>> listBaseResultEntity) {
                        mCommonIdsEntityList = listBaseResultEntity.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mFirstView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mCommonIdsEntityList != null) {
                            // Tag 1 tells the view which level this list fills. getStudyPhase,
                            // getExamSubject and getExamLevel use tags 2, 3 and 4.
                            mFirstView.getAllTargetSuccess(mCommonIdsEntityList, 1);
                        }
                    }
                });
    }

    /**
     * 功能：获取学段下的年级
     */
    public void getStudyPhase(int stage) {
        // Loads the list for the given stage and reports it with tag 2. Errors are only logged,
        // and no progress is touched.
        mDataManager.getStudyPhase(stage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TrackedObserver<BaseResultEntity<List<CommonIdsEntity>>>() {
                    @Override
                    public void onNext(BaseResultEntity<List<CommonIdsEntity>> listBaseResultEntity) {
                        mCommonIdsEntityListOne = listBaseResultEntity.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onComplete() {
                        if (mCommonIdsEntityListOne != null) {
                            mFirstView.getAllTargetSuccess(mCommonIdsEntityListOne, 2);
                        }
                    }
                });
    }

    /**
     * 功能：获取考试项目下的科目
     */
    public void getExamSubject(int gradeId) {
        // Loads the list for the given grade id and reports it with tag 3, in the same silent way
        // as the other target lookups.
        mDataManager.getExamSubject(gradeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TrackedObserver<BaseResultEntity<List<CommonIdsEntity>>>() {
                    @Override
                    public void onNext(BaseResultEntity<List<CommonIdsEntity>> listBaseResultEntity) {
                        mCommonIdsEntityListTwo = listBaseResultEntity.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onComplete() {
                        if (mCommonIdsEntityListTwo != null) {
                            mFirstView.getAllTargetSuccess(mCommonIdsEntityListTwo, 3);
                        }
                    }
                });
    }

    /**
     * 功能：获取科目层级
     */
    public void getExamLevel(int subjectId) {
        // Loads the list for the given subject id and reports it with tag 4. This is the last
        // level in the tag order 1 to 4.
        mDataManager.getExamLevel(subjectId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TrackedObserver<BaseResultEntity<List<CommonIdsEntity>>>() {
                    @Override
                    public void onNext(BaseResultEntity<List<CommonIdsEntity>> listBaseResultEntity) {
                        mCommonIdsEntityListThree = listBaseResultEntity.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onComplete() {
                        if (mCommonIdsEntityListThree != null) {
                            mFirstView.getAllTargetSuccess(mCommonIdsEntityListThree, 4);
                        }
                    }
                });
    }

    /**
     * 功能：保存首次使用填写的信息
     */
    public void saveUserWelcomeInfo(int periodId, int gradeId, int userTarget, int userSubjects, String province, String city) {
        // Shows progress, saves the first-use selections, and on success replaces the open screens
        // with MainActivity.
        mFirstView.showProgress();
        mDataManager.saveUserWelcomeInfo(periodId, gradeId, userTarget, userSubjects, province, city)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TrackedObserver<BaseResultEntity<Object>>() {
                    @Override
                    public void onNext(BaseResultEntity<Object> objectBaseResultEntity) {
                        mObjectBaseResultEntitySaveJson = objectBaseResultEntity;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mFirstView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        // Both a null envelope and a code other than 1000 fall through silently,
                        // with no toast and no navigation; only progress is hidden.
                        if (mObjectBaseResultEntitySaveJson != null && mObjectBaseResultEntitySaveJson.getCode() == 1000) {
                            ToastUtil.showToast("保存成功");
                            // MainActivity is started before the activities recorded in
                            // AllActivitiesHolder are finished. Progress is still hidden
                            // afterwards through the view.
                            mContext.startActivity(new Intent(mContext, MainActivity.class));
                            AllActivitiesHolder.finishAllAct();
                        }
                        mFirstView.hideProgress();
                    }
                });
    }

    /**
     * 功能：获取首页Banner图片
     */
    public void getFirstBanner(int categoryId) {
        // Loads the banner list for a category id with no progress handling. The view is called
        // only when the data is non-null.
        mDataManager.getFirstBanner(categoryId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TrackedObserver<BaseResultEntity<List<FirstBannerEntity>>>() {
                    @Override
                    public void onNext(BaseResultEntity<List<FirstBannerEntity>> listBaseResultEntity) {
                        mDataList = listBaseResultEntity.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onComplete() {
                        if (mDataList != null) {
                            mFirstView.getFirstBannerData(mDataList);
                        }
                    }
                });
    }

    /**
     * 功能：获取专属题库
     */
    public void getMySpecialSubject(int subjectIds) {
        // Loads the special question list for the given subject ids without progress. It shares
        // mSpecialTiEntityList and its callback with getMySubjectData.
        mDataManager.getMySpecialSubject(subjectIds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TrackedObserver<BaseResultEntity<List<SpecialTiEntity>>>() {
                    @Override
                    public void onNext(BaseResultEntity<List<SpecialTiEntity>> listBaseResultEntity) {
                        mSpecialTiEntityList = listBaseResultEntity.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onComplete() {
                        if (mSpecialTiEntityList != null) {
                            mFirstView.getMySpecialSubjectSuccess(mSpecialTiEntityList);
                        }
                    }
                });
    }

    /**
     * 功能：获取首页数据
     */
    public void getHomePageData() {
        // Loads one home-page parameter object without progress. Errors are only logged.
        mDataManager.getHomePageData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TrackedObserver<BaseResultEntity<FirstPageParamEntity>>() {

                    @Override
                    public void onNext(BaseResultEntity<FirstPageParamEntity> listBaseResultEntity) {
                        mFirstPageParamEntity = listBaseResultEntity.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onComplete() {
                        if (mFirstPageParamEntity != null) {
                            mFirstView.getHomePageData(mFirstPageParamEntity);
                        }
                    }
                });
    }

    /**
     * 功能：获取我的专题
     */
    public void getMySubjectData(int mId) {
        // Does the same as getMySpecialSubject but shows and hides progress, and takes its id from
        // a different DataManager call. Both report through getMySpecialSubjectSuccess.
        mFirstView.showProgress();
        mDataManager.getMySubjectData(mId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TrackedObserver<BaseResultEntity<List<SpecialTiEntity>>>() {

                    @Override
                    public void onNext(BaseResultEntity<List<SpecialTiEntity>> listBaseResultEntity) {
                        mSpecialTiEntityList = listBaseResultEntity.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mFirstView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        // Because the field is shared, overlapping calls to this method and
                        // getMySpecialSubject each forward whichever list was stored last.
                        if (mSpecialTiEntityList != null) {
                            mFirstView.getMySpecialSubjectSuccess(mSpecialTiEntityList);
                        }
                        mFirstView.hideProgress();
                    }
                });
    }

    /**
     * 功能：获取专题分类列表
     */
    public void getTopicModuleTypeList() {
        // Loads the topic category list. Only the error path hides progress, and this method never
        // shows it.
        mDataManager.getTopicModuleTypeList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TrackedObserver<BaseResultEntity<List<TopClassifyEntity>>>() {

                    @Override
                    public void onNext(BaseResultEntity<List<TopClassifyEntity>> listBaseResultEntity) {
                        mTopClassifyEntityList = listBaseResultEntity.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mFirstView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mTopClassifyEntityList != null) {
                            mFirstView.getTopicModuleTypeListSuccess(mTopClassifyEntityList);
                        }
                    }
                });
    }

    /**
     * 功能：获取热搜词
     */
    public void getHotSearchWords() {
        // Loads hot search words silently. The view is called only on a non-null list.
        mDataManager.getHotSearchWords()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TrackedObserver<BaseResultEntity<List<HotWordEntity>>>() {
                    @Override
                    public void onNext(BaseResultEntity<List<HotWordEntity>> listBaseResultEntity) {
                        mHotWords = listBaseResultEntity.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onComplete() {
                        if (mHotWords != null) {
                            mFirstView.getHotSearchWordsSuccess(mHotWords);
                        }
                    }
                });
    }

    /**
     * 功能：关闭广告和通知，成功后隐藏对应视图
     */
    public void closeAdvertiseAndNotice(int id, final View view) {
        // Asks the server to close the advert or notice with the given id. view is captured by the
        // observer and stays referenced until the request completes or is disposed.
        mDataManager.closeAdvertiseAndNotice(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TrackedObserver<BaseResultEntity<Object>>() {
                    @Override
                    public void onNext(BaseResultEntity<Object> objectBaseResultEntity) {
                        closeJson = objectBaseResultEntity;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onComplete() {
                        // The whole envelope is stored in closeJson, so the code check here uses
                        // the reply to the most recent close request.
                        if (closeJson != null) {
                            if (closeJson.getCode() == 1000) {
                                // On code 1000 the view passed in is removed from layout with
                                // GONE. Otherwise the server message is shown, and the view stays
                                // visible.
                                view.setVisibility(View.GONE);
                            } else {
                                ToastUtil.showToast(closeJson.getMessage());
                            }
                        }
                    }
                });
    }

    /**
     * 功能：获取搜索参数
     */
    public void getSearchParamData() {
        // Shows progress while loading the search parameters, then passes them to
        // getSearchParamDataSuccess.
        mFirstView.showProgress();
        mDataManager.getSearchParamData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TrackedObserver<BaseResultEntity<SearchCurrentPageEntity>>() {

                    @Override
                    public void onNext(BaseResultEntity<SearchCurrentPageEntity> listBaseResultEntity) {
                        mSearchCurrentPageEntity = listBaseResultEntity.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mFirstView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mSearchCurrentPageEntity != null) {
                            mFirstView.getSearchParamDataSuccess(mSearchCurrentPageEntity);
                        }
                        mFirstView.hideProgress();
                    }
                });
    }

    /**
     * 功能：保存章节的刷题设置，成功后重新获取设置
     */
    public void saveChapterQuestionSet(int sumCount, int random, int chapterId) {
        // Saves the question count, random flag and chapter id. On success it shows a toast and
        // reloads the settings through getChapterSet.
        mFirstView.showProgress();
        mDataManager.saveChapterQuestionSet(sumCount, random, chapterId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TrackedObserver<BaseResultEntity<Object>>() {
                    @Override
                    public void onNext(BaseResultEntity<Object> objectBaseResultEntity) {
                        mObjectBaseResultEntitySaveSet = objectBaseResultEntity;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mFirstView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        // Progress is hidden before getChapterSet runs. getChapterSet shows
                        // progress again at once, so if the order were reversed its indicator
                        // would be hidden while its request was still pending.
                        mFirstView.hideProgress();
                        // A null envelope or a code other than 1000 does nothing beyond hiding
                        // progress.
                        if (mObjectBaseResultEntitySaveSet != null && mObjectBaseResultEntitySaveSet.getCode() == 1000) {
                            ToastUtil.showToast("刷题设置保存成功！");
                            getChapterSet();
                        }
                    }
                });
    }

    /**
     * 功能：获取章节的刷题设置
     */
    public void getChapterSet() {
        // Shows progress, loads the chapter practice settings, and passes them to
        // getChapterSetSuccess. saveChapterQuestionSet calls it after a successful save.
        mFirstView.showProgress();
        mDataManager.getChapterSet()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TrackedObserver<BaseResultEntity<RandomEntity>>() {

                    @Override
                    public void onNext(BaseResultEntity<RandomEntity> listBaseResultEntity) {
                        mRandomEntity = listBaseResultEntity.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mFirstView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mRandomEntity != null) {
                            mFirstView.getChapterSetSuccess(mRandomEntity);
                        }
                        mFirstView.hideProgress();
                    }
                });
    }

    /**
     * 功能：获取广告
     */
    public void getAdvertisePic(int location) {
        // Loads the advert for a location code without progress handling. Errors are only logged.
        mDataManager.getAdvertisePic(location)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TrackedObserver<BaseResultEntity<AdvertiseEntity>>() {

                    @Override
                    public void onNext(BaseResultEntity<AdvertiseEntity> listBaseResultEntity) {
                        mAdvertiseEntity = listBaseResultEntity.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onComplete() {
                        // Unlike the other callbacks there is no null check, so the view receives
                        // whatever mAdvertiseEntity holds, null included, and must handle that
                        // case.
                        mFirstView.getAdvertiseSuccess(mAdvertiseEntity);
                    }
                });
    }
}
