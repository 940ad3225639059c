/*
 * Presenter that runs this screen's network requests through DataManager and hands the results to
 * an OtherMineView. Each public request method gets an RxJava observable from DataManager,
 * subscribes on the io scheduler and observes on the Android main thread through a ViewObserver,
 * which registers itself in mCompositeDisposable. onNext only stores the response in a field;
 * onComplete reads that field and calls the matching view callback, while onError logs the message
 * and usually hides progress. onCreate and attachView must both run before any request, because
 * request methods use mDataManager and mOtherMineView directly. onStop cancels every pending
 * request and then detaches the view.
 */
package com.valtabex.qq.puzzlecat.service.presenter;

import android.app.Activity;
import android.util.Log;

import com.valtabex.qq.puzzlecat.base.BasePresenter;
import com.valtabex.qq.puzzlecat.base.BaseResultEntity;
import com.valtabex.qq.puzzlecat.base.BaseView;
import com.valtabex.qq.puzzlecat.service.manager.DataManager;
import com.valtabex.qq.puzzlecat.service.model.BusinessCodeEntity;
import com.valtabex.qq.puzzlecat.service.model.BusinessManagerDetailEntity;
import com.valtabex.qq.puzzlecat.service.model.CommentMeEntity;
import com.valtabex.qq.puzzlecat.service.model.MessageMainListEntity;
import com.valtabex.qq.puzzlecat.service.model.MostNewEntity;
import com.valtabex.qq.puzzlecat.service.model.OrganizationListEntity;
import com.valtabex.qq.puzzlecat.service.model.PayParamEntity;
import com.valtabex.qq.puzzlecat.service.view.OtherMineView;
import com.valtabex.qq.puzzlecat.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class OtherMinePresenter implements BasePresenter {

    /**
     * Kept as an Activity rather than a plain Context because organUpdate calls finish on it after
     * a successful save.
     */
    private Activity mContext;
    /**
     * Null until onCreate builds it, and every request method calls into it, so a request made
     * before onCreate throws NullPointerException.
     */
    private DataManager mDataManager;
    /**
     * Set by attachView and nulled by onStop; request methods and their callbacks call it
     * directly, so requests should only be issued between attachView and onStop.
     */
    private OtherMineView mOtherMineView;

    /**
     * Each of these fields holds the last response of one request. None is cleared when a new
     * request starts, so each keeps its value until the next onNext overwrites it.
     */
    private OrganizationListEntity mOrganizationListEntity;
    private CommentMeEntity mCommentMeEntity;
    private List<MessageMainListEntity> mMessageMainListEntities;
    private MostNewEntity mMostNewEntity;
    private BusinessManagerDetailEntity mBusinessManagerDetailEntity;
    private String mImageUrl;
    /**
     * Keeps the whole envelope rather than getData because organUpdate needs its code to decide
     * success.
     */
    private BaseResultEntity<Object> mObjectBaseResultEntity;
    private BusinessCodeEntity mBusinessCodeEntity;
    /**
     * mSetJson, mCodeJson and mCollectJson also keep whole envelopes, so their onComplete handlers
     * can require code 1000 before reporting success.
     */
    private BaseResultEntity<Object> mSetJson;
    private BaseResultEntity<Object> mCodeJson;
    private PayParamEntity mPayParamEntity;
    private BaseResultEntity<Object> mCollectJson;
    /**
     * Collects the observer of every request. Final and emptied with clear rather than dispose,
     * because clear disposes the contents but leaves the container usable for requests made after
     * onStop.
     */
    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    /**
     * Registers each request when it subscribes, so onStop can cancel it.
     */
    private abstract class ViewObserver<T> extends DisposableObserver<T> {
        /**
         * DisposableObserver calls this once the upstream subscription is set and before any
         * onNext. The observer is therefore already in the set before any result can arrive.
         */
        @Override
        protected void onStart() {
            mCompositeDisposable.add(this);
        }
    }

    /**
     * Only stores the activity; the DataManager is built later, in onCreate.
     */
    public OtherMinePresenter(Activity mContext) {
        this.mContext = mContext;
    }

    @Override
    public void onCreate() {
        // Builds the DataManager that every request method uses, so this must run before the first
        // request.
        mDataManager = new DataManager(mContext);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {
        // Clearing first disposes all pending observers, so none of their callbacks, which call
        // mOtherMineView directly, can run after it becomes null on the next line.
        mCompositeDisposable.clear();
        mOtherMineView = null;
    }

    @Override
    public void pause() {

    }

    @Override
    public void attachView(BaseView view) {
        // Casts, so passing a view that does not implement OtherMineView throws ClassCastException
        // here rather than at the first callback.
        mOtherMineView = (OtherMineView) view;
    }

    /**
     * Loads one page of collected organizations. Progress is shown at the start and hidden on
     * either completion or error, and the success callback runs only when the stored data is
     * non-null.
     */
    public void myCollectOrganizationPage(int currentPage) {
        mOtherMineView.showProgress();
        mDataManager.myCollectOrganizationPage(currentPage).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ViewObserver<BaseResultEntity<OrganizationListEntity>>() {
                    @Override
                    public void onNext(BaseResultEntity<OrganizationListEntity> entityBaseResultEntity) {
                        mOrganizationListEntity = entityBaseResultEntity.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // String.valueOf turns a null exception message into the text "null", so
                        // Log.i always receives a string. The same pattern is used in every
                        // onError below.
                        Log.i("error", String.valueOf(e.getMessage()));
                        mOtherMineView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        // This checks only for null. A response whose data was null, or a stream
                        // that completed without any onNext while the field was still null, skips
                        // the callback but still hides progress.
                        if (mOrganizationListEntity != null)
                            mOtherMineView.myCollectOrganizationPageSuccess(mOrganizationListEntity);
                        mOtherMineView.hideProgress();
                    }
                });
    }

    /**
     * Fetches a page of comment replies without showing progress. onError still calls
     * hideProgress, and onComplete forwards the entity only when it is non-null and never hides
     * progress.
     */
    public void getPageCommentReplay(int currentPage) {
        mDataManager.getPageCommentReplay(currentPage).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ViewObserver<BaseResultEntity<CommentMeEntity>>() {
                    @Override
                    public void onNext(BaseResultEntity<CommentMeEntity> entityBaseResultEntity) {
                        mCommentMeEntity = entityBaseResultEntity.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mOtherMineView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mCommentMeEntity != null) {
                            mOtherMineView.getPageCommentReplaySuccess(mCommentMeEntity);
                        }
                    }
                });
    }

    /**
     * Passes lastTime and token through to DataManager unchanged. The list reaches
     * getMainNoticeCountSuccess only when it is non-null, and progress is hidden in every outcome.
     */
    public void getMainNoticeCount(String lastTime, String token) {
        mOtherMineView.showProgress();
        mDataManager.getMainNoticeCount(lastTime, token).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ViewObserver<BaseResultEntity<List<MessageMainListEntity>>>() {
                    @Override
                    public void onNext(BaseResultEntity<List<MessageMainListEntity>> entityBaseResultEntity) {
                        mMessageMainListEntities = entityBaseResultEntity.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mOtherMineView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mMessageMainListEntities != null) {
                            mOtherMineView.getMainNoticeCountSuccess(mMessageMainListEntities);
                        }
                        mOtherMineView.hideProgress();
                    }
                });
    }



    /**
     * Follows the same flow as getPageCommentReplay: no progress is shown, and the page reaches
     * getPageRecommendSuccess only when it is non-null.
     */
    public void getPageRecommend(int currentPage) {
        mDataManager.getPageRecommend(currentPage).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ViewObserver<BaseResultEntity<MostNewEntity>>() {
                    @Override
                    public void onNext(BaseResultEntity<MostNewEntity> entityBaseResultEntity) {
                        mMostNewEntity = entityBaseResultEntity.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mOtherMineView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mMostNewEntity != null) {
                            mOtherMineView.getPageRecommendSuccess(mMostNewEntity);
                        }
                    }
                });
    }

    /**
     * Loads merchant details, with progress shown for the whole request and hidden on completion
     * or error.
     */
    public void getMerchantShow() {
        mOtherMineView.showProgress();
        mDataManager.getMerchantShow().
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ViewObserver<BaseResultEntity<BusinessManagerDetailEntity>>() {
                    @Override
                    public void onNext(BaseResultEntity<BusinessManagerDetailEntity> entityBaseResultEntity) {
                        mBusinessManagerDetailEntity = entityBaseResultEntity.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mOtherMineView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mBusinessManagerDetailEntity != null) {
                            mOtherMineView.getMerchantShowSuccess(mBusinessManagerDetailEntity);
                        }
                        mOtherMineView.hideProgress();
                    }
                });
    }

    /**
     * Saves the organization fields for organizationId. Success means envelope code 1000, not
     * merely a completed stream. On success a toast is shown and the activity is finished; any
     * other code, for example 1001, completes normally and only hides progress, so the form stays
     * open.
     */
    public void organUpdate(String cover, String name, String title, String oneWord, String lat, String lng, String trainAddress, String phone, int organizationId) {
        mOtherMineView.showProgress();
        mDataManager.organUpdate(cover, name, title, oneWord, lat, lng, trainAddress, phone, organizationId).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ViewObserver<BaseResultEntity<Object>>() {
                    @Override
                    public void onNext(BaseResultEntity<Object> entityBaseResultEntity) {
                        mObjectBaseResultEntity = entityBaseResultEntity;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mOtherMineView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mObjectBaseResultEntity != null && mObjectBaseResultEntity.getCode() == 1000) {
                            ToastUtil.showToast("保存机构成功！");
                            // Finishing the activity is this request's only success signal; no
                            // OtherMineView callback is called for it.
                            mContext.finish();
                        }
                        mOtherMineView.hideProgress();
                    }
                });
    }

    /**
     * Performs a two-step save. First it uploads the image at the local path getCover. Then, when
     * the upload completes with a URL, it calls organUpdate with that URL as the cover and current
     * as organizationId. Progress stays visible across both steps.
     */
    public void updateSinglePic(String getCover, String name, String title, String oneWord, String lat, String lng, String trainAddress, String phone, int current) {
        mOtherMineView.showProgress();
        // The path is not checked here. A missing or unreadable file surfaces through this
        // request's onError, which hides progress.
        File file = new File(getCover);
        // The whole file is sent as the body of a single multipart part named "file", under the
        // file's own name.
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        mDataManager.updateSinglePic(body).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ViewObserver<BaseResultEntity<String>>() {
                    @Override
                    public void onNext(BaseResultEntity<String> entityBaseResultEntity) {
                        mImageUrl = entityBaseResultEntity.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mOtherMineView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        // organUpdate calls showProgress again and hides progress when it
                        // finishes, so this branch leaves hiding to it. Only the no-URL branch
                        // hides progress here.
                        if (mImageUrl != null) {
                            organUpdate(mImageUrl,name,title,oneWord,lat,lng,trainAddress,phone,current);
                        } else {
                            mOtherMineView.hideProgress();
                        }
                    }
                });
    }

    /**
     * Loads a page of business codes for id and type, passing the boxed id through unchanged. No
     * progress is shown, and the entity reaches the view only when it is non-null.
     */
    public void getBusinessCodes(Integer id, int type, int currentPage) {
        mDataManager.getBusinessCodes(id, type, currentPage).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ViewObserver<BaseResultEntity<BusinessCodeEntity>>() {
                    @Override
                    public void onNext(BaseResultEntity<BusinessCodeEntity> entityBaseResultEntity) {
                        mBusinessCodeEntity = entityBaseResultEntity.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mOtherMineView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mBusinessCodeEntity != null) {
                            mOtherMineView.getBusinessCodesSuccess(mBusinessCodeEntity);
                        }
                    }
                });
    }


    /**
     * Updates an activation code for id. The view hears of success only on code 1000, and progress
     * is hidden on completion and on error.
     */
    public void getActivationCodeUpdate(int id,String code) {
        mOtherMineView.showProgress();
        mDataManager.getActivationCodeUpdate(id, code).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ViewObserver<BaseResultEntity<Object>>() {
                    @Override
                    public void onNext(BaseResultEntity<Object> entityBaseResultEntity) {
                        mSetJson = entityBaseResultEntity;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mOtherMineView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mSetJson != null && mSetJson.getCode() == 1000) {
                            mOtherMineView.getActivationCodeUpdateSuccess();
                        }
                        mOtherMineView.hideProgress();
                    }
                });
    }

    /**
     * Fetches a share link without showing progress. Its onError only logs and never touches the
     * view.
     */
    public void getShareUrl() {
        mDataManager.getShareUrl().
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ViewObserver<BaseResultEntity<Object>>() {
                    @Override
                    public void onNext(BaseResultEntity<Object> entityBaseResultEntity) {
                        mCodeJson = entityBaseResultEntity;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onComplete() {
                        if (mCodeJson != null && mCodeJson.getCode() == 1000) {
                            // getData is typed Object, so this cast assumes the server sent a
                            // string; any other type throws ClassCastException inside onComplete.
                            mOtherMineView.getShareUrlSuccess((String) mCodeJson.getData());
                        }
                    }
                });
    }

    /**
     * Submits an order for authId and type and hands the returned payment parameters to the view
     * when they are non-null. Progress is hidden in every outcome.
     */
    public void submitAuthOrderApp(int authId, int type) {
        mOtherMineView.showProgress();
        mDataManager.submitAuthOrderApp(authId, type).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ViewObserver<BaseResultEntity<PayParamEntity>>() {
                    @Override
                    public void onNext(BaseResultEntity<PayParamEntity> entityBaseResultEntity) {
                        mPayParamEntity = entityBaseResultEntity.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mOtherMineView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mPayParamEntity != null) {
                            mOtherMineView.submitAuthOrderAppSuccess(mPayParamEntity);
                        }
                        mOtherMineView.hideProgress();
                    }
                });
    }

    /**
     * Collects an organization. On code 1000 it calls autoRefresh on the caller's refresh layout
     * so that list reloads, instead of calling a view callback. The observer holds the layout
     * until the request ends or onStop disposes it.
     */
    public void organCollect(int organizationId, SmartRefreshLayout mMFSpaceRefreshLayout) {
        mOtherMineView.showProgress();
        mDataManager.organCollect(organizationId).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ViewObserver<BaseResultEntity<Object>>() {
                    @Override
                    public void onNext(BaseResultEntity<Object> entityBaseResultEntity) {
                        mCollectJson = entityBaseResultEntity;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mOtherMineView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mCollectJson != null && mCollectJson.getCode() == 1000) {
                            mMFSpaceRefreshLayout.autoRefresh();
                        }
                        mOtherMineView.hideProgress();
                    }
                });
    }

}
