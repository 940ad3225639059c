/*
 * Fetches mock contest pages and details, joins a contest, reads the daily practice record, lists
 * coupons by status and prepares subject orders. Each of these goes through DataManager, with one
 * SpecialView callback per request. onCreate and attachView must run before any request method,
 * which calls showProgress and mDataManager at once. Requests use plain DefaultObserver and are
 * not cancelled by onStop, which only drops the view. For that reason every callback returns at
 * once when the view is null, before isSuccess, so a stopped screen gets neither a callback nor a
 * toast.
 */
package com.valtabex.qq.puzzlecat.service.presenter;

import android.content.Context;
import android.util.Log;

import com.google.gson.JsonObject;
import com.valtabex.qq.puzzlecat.base.BasePresenter;
import com.valtabex.qq.puzzlecat.base.BaseResultEntity;
import com.valtabex.qq.puzzlecat.base.BaseView;
import com.valtabex.qq.puzzlecat.service.manager.DataManager;
import com.valtabex.qq.puzzlecat.service.model.DayPracticeRecordEntity;
import com.valtabex.qq.puzzlecat.service.model.MKGameDetailEntity;
import com.valtabex.qq.puzzlecat.service.model.MKGameEntity;
import com.valtabex.qq.puzzlecat.service.model.MyCouponEntity;
import com.valtabex.qq.puzzlecat.service.model.PayParamEntity;
import com.valtabex.qq.puzzlecat.service.model.SpecialOrderEntity;
import com.valtabex.qq.puzzlecat.service.view.SpecialView;
import com.valtabex.qq.puzzlecat.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Presenter for the mock contests and the user's coupons.
 *
 * Each request runs on the io scheduler and reports on the main thread. The answer is kept by
 * its own observer, so requests running side by side do not overwrite each other. Code 1000
 * reaches the view; any other code shows the server's message; a failed request is only
 * logged and hides the progress.
 */
public class SpecialPresenter implements BasePresenter {
    /**
     * Used only to build the DataManager; no callback in this class touches it.
     */
    private Context mContext;
    private DataManager mDataManager;
    private SpecialView mSpecialView;

    public SpecialPresenter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void onCreate() {
        // Built here and not in the constructor, so a request method called before onCreate finds
        // mDataManager null.
        mDataManager = new DataManager(mContext);
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
        // Running requests are left alone; their callbacks find the view null and return.
        mSpecialView = null;
    }

    @Override
    public void pause() {
    }

    @Override
    public void attachView(BaseView view) {
        // An unchecked cast: a view that is not a SpecialView fails here with ClassCastException.
        mSpecialView = (SpecialView) view;
    }

    /**
     * True for code 1000; for any other answer the server's message is shown.
     */
    private static boolean isSuccess(BaseResultEntity<?> result) {
        // Null when the stream completed without onNext; that is a failure with no toast.
        if (result == null) {
            return false;
        }
        if (result.getCode() != 1000) {
            // Example: a non-1000 code shows getMessage() as a toast, and the caller then skips
            // its view callback.
            ToastUtil.showToast(result.getMessage());
        }
        return result.getCode() == 1000;
    }

    public void getMKGameDetail(int id) {
        mSpecialView.showProgress();
        mDataManager.getMKGameDetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResultEntity<MKGameDetailEntity>>() {
                    private BaseResultEntity<MKGameDetailEntity> mResult;

                    @Override
                    public void onNext(BaseResultEntity<MKGameDetailEntity> result) {
                        mResult = result;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        if (mSpecialView == null) return;
                        mSpecialView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mSpecialView == null) return;
                        // A 1000 answer with null data gets no callback and no toast, and only the
                        // progress is hidden.
                        if (isSuccess(mResult) && mResult.getData() != null) {
                            mSpecialView.getMKGameDetailSuccess(mResult.getData());
                        }
                        mSpecialView.hideProgress();
                    }
                });
    }

    public void getMKPageQuery(int type, int page, int pageSize) {
        mSpecialView.showProgress();
        // Unlike the lists in SpecialNewPresenter, the caller picks the page size; type, page and
        // pageSize go to DataManager unchanged.
        mDataManager.getMKPageQuery(type, page, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResultEntity<MKGameEntity>>() {
                    private BaseResultEntity<MKGameEntity> mResult;

                    @Override
                    public void onNext(BaseResultEntity<MKGameEntity> result) {
                        mResult = result;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        if (mSpecialView == null) return;
                        mSpecialView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mSpecialView == null) return;
                        if (isSuccess(mResult) && mResult.getData() != null) {
                            mSpecialView.getMKPageQuerySuccess(mResult.getData());
                        }
                        mSpecialView.hideProgress();
                    }
                });
    }

    /**
     * The coupons of one status; the status goes back with the list, since a screen asks for
     * several at once.
     */
    public void getMyCouponEntityData(int status) {
        mSpecialView.showProgress();
        mDataManager.getMyCouponEntityData(status)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResultEntity<List<MyCouponEntity>>>() {
                    private BaseResultEntity<List<MyCouponEntity>> mResult;

                    @Override
                    public void onNext(BaseResultEntity<List<MyCouponEntity>> result) {
                        mResult = result;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        if (mSpecialView == null) return;
                        mSpecialView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mSpecialView == null) return;
                        if (isSuccess(mResult) && mResult.getData() != null) {
                            // status is captured by this observer. With requests for status 0 and
                            // status 1 in flight, each list reaches the view with the status it
                            // was asked for, in whatever order the two finish.
                            mSpecialView.getMyCouponEntityDataSuccess(mResult.getData(), status);
                        }
                        mSpecialView.hideProgress();
                    }
                });
    }

    public void joinInGame(int id) {
        mSpecialView.showProgress();
        mDataManager.joinInGame(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResultEntity<Object>>() {
                    private BaseResultEntity<Object> mResult;

                    @Override
                    public void onNext(BaseResultEntity<Object> result) {
                        mResult = result;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        if (mSpecialView == null) return;
                        mSpecialView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mSpecialView == null) return;
                        // Only the code matters; the answer's data is ignored, and
                        // joinInGameSuccess takes no arguments.
                        if (isSuccess(mResult)) {
                            mSpecialView.joinInGameSuccess();
                        }
                        mSpecialView.hideProgress();
                    }
                });
    }

    /**
     * Where the daily practice of a day stopped; no record yet (null) also reaches the view.
     */
    public void getRandomRecord(String day) {
        mSpecialView.showProgress();
        // day goes to DataManager exactly as the caller formatted it; this class neither parses
        // nor checks it.
        mDataManager.getRandomRecord(day)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResultEntity<DayPracticeRecordEntity>>() {
                    private BaseResultEntity<DayPracticeRecordEntity> mResult;

                    @Override
                    public void onNext(BaseResultEntity<DayPracticeRecordEntity> result) {
                        mResult = result;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        if (mSpecialView == null) return;
                        mSpecialView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mSpecialView == null) return;
                        // Unlike the other callbacks, this one does not check the data, so
                        // getRandomRecordSuccess must accept null.
                        if (isSuccess(mResult)) {
                            mSpecialView.getRandomRecordSuccess(mResult.getData());
                        }
                        mSpecialView.hideProgress();
                    }
                });
    }

    /**
     * The order a subject would make: its price and the coupon the user can use on it.
     */
    public void confirmSubject(int subjectId) {
        mSpecialView.showProgress();
        mDataManager.confirmSubject(subjectId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResultEntity<SpecialOrderEntity>>() {
                    private BaseResultEntity<SpecialOrderEntity> mResult;

                    @Override
                    public void onNext(BaseResultEntity<SpecialOrderEntity> result) {
                        mResult = result;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        if (mSpecialView == null) return;
                        mSpecialView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mSpecialView == null) return;
                        if (isSuccess(mResult) && mResult.getData() != null) {
                            mSpecialView.confirmSubjectSuccess(mResult.getData());
                        }
                        mSpecialView.hideProgress();
                    }
                });
    }

    /**
     * Submits the subject order; the answer only carries the parameters for starting a payment
     * (payType 1 Alipay, 2 WeChat), it never marks the order paid.
     */
    public void getSpecialOrderPayParam(int payType, int specialId, Integer preferentiaId, String exchangeCode) {
        // Built by hand with addProperty. A null preferentiaId or exchangeCode is stored as JSON
        // null, so the key is still sent.
        JsonObject json = new JsonObject();
        json.addProperty("payType", payType);
        json.addProperty("specialId", specialId);
        json.addProperty("preferentiaId", preferentiaId);
        json.addProperty("exchangeCode", exchangeCode);
        mSpecialView.showProgress();
        // The same JSON content type that SpecialNewPresenter's jsonBody uses; here
        // MediaType.parse runs on every call.
        mDataManager.getSpecialOrderPayParam(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResultEntity<PayParamEntity>>() {
                    private BaseResultEntity<PayParamEntity> mResult;

                    @Override
                    public void onNext(BaseResultEntity<PayParamEntity> result) {
                        mResult = result;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        if (mSpecialView == null) return;
                        mSpecialView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mSpecialView == null) return;
                        // The pay parameters reach the view only with code 1000 and non-null data;
                        // any other answer ends with just the toast from isSuccess, or with
                        // nothing.
                        if (isSuccess(mResult) && mResult.getData() != null) {
                            mSpecialView.getSpecialOrderPayParamSuccess(mResult.getData());
                        }
                        mSpecialView.hideProgress();
                    }
                });
    }
}
