package com.valtabex.qq.puzzlecat.service.presenter;

import android.content.Context;
import android.util.Log;

import com.valtabex.qq.puzzlecat.base.BasePresenter;
import com.valtabex.qq.puzzlecat.base.BaseResultEntity;
import com.valtabex.qq.puzzlecat.base.BaseView;
import com.valtabex.qq.puzzlecat.service.manager.DataManager;
import com.valtabex.qq.puzzlecat.service.model.AdvertiseEntity;
import com.valtabex.qq.puzzlecat.service.view.AdvertiseView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * Presenter for the organization advert shown on detail screens. The request runs on the io
 * scheduler and reports on the main thread; a failed request is only logged.
 */
public class AdvertisePresenter implements BasePresenter {
    private Context mContext;
    private DataManager mDataManager;
    private AdvertiseView mAdvertiseView;

    public AdvertisePresenter(Context mContext) {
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
        mAdvertiseView = null;
    }

    @Override
    public void pause() {
    }

    @Override
    public void attachView(BaseView view) {
        mAdvertiseView = (AdvertiseView) view;
    }


    /**
     * The advert of a type. It runs without progress and reaches the view even when there is
     * no advert (null), which hides the advert card.
     */
    public void getAdvertisePic(int type) {
        mDataManager.getAdvertisePic(type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResultEntity<AdvertiseEntity>>() {
                    private BaseResultEntity<AdvertiseEntity> mResult;

                    @Override
                    public void onNext(BaseResultEntity<AdvertiseEntity> result) {
                        mResult = result;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onComplete() {
                        if (mAdvertiseView == null) {
                            return;
                        }
                        mAdvertiseView.getAdvertiseSuccess(
                                mResult != null && mResult.getCode() == 1000 ? mResult.getData() : null);
                    }
                });
    }
}
