/*
 * Drives the personal center screen by turning calls from the view into DataManager requests and
 * handing the parsed answers back through MineView callbacks. The presenter owns one DataManager,
 * built in onCreate, and one view reference, set in attachView and cleared in onStop. onCreate
 * must run before any request method, and attachView before those that call showProgress without a
 * null check. Each request method has the same shape: optionally show progress, subscribe a fresh
 * observer that stores the last onNext value, then judge it in onComplete with isSuccess and call
 * the view. Portrait changes chain two requests, with updateSinglePic feeding the uploaded URL
 * into updateUserInfo, while the three settings switches and code exchange report only through
 * toasts.
 */
package com.valtabex.qq.puzzlecat.service.presenter;

import android.content.Context;
import android.util.Log;

import com.valtabex.qq.puzzlecat.base.BasePresenter;
import com.valtabex.qq.puzzlecat.base.BaseResultEntity;
import com.valtabex.qq.puzzlecat.base.BaseView;
import com.valtabex.qq.puzzlecat.service.manager.DataManager;
import com.valtabex.qq.puzzlecat.service.model.CodeExchangeRecordEntity;
import com.valtabex.qq.puzzlecat.service.model.MyRankEntity;
import com.valtabex.qq.puzzlecat.service.model.PersonalInfoEntity;
import com.valtabex.qq.puzzlecat.service.view.MineView;
import com.valtabex.qq.puzzlecat.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Presenter for the personal center: user info, ranks and activation codes.
 *
 * Each request runs on the io scheduler and reports on the main thread. The answer is kept by
 * its own observer, so requests running side by side do not overwrite each other. Code 1000
 * reaches the view; any other code shows the server's message; a failed request is only
 * logged and hides the progress.
 */
public class MinePresenter implements BasePresenter {
    /**
     * Kept only so onCreate can build the DataManager; nothing else in the presenter reads it.
     */
    private Context mContext;
    /**
     * Null until onCreate runs; every request method dereferences it without a check, so calling
     * one earlier throws NullPointerException.
     */
    private DataManager mDataManager;
    /**
     * Set by attachView and nulled by onStop; a request can finish after the screen stops, so
     * callbacks re-check it before touching the view.
     */
    private MineView mMineView;

    public MinePresenter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void onCreate() {
        // Builds a new DataManager from the stored context each time onCreate runs, replacing any
        // earlier one.
        mDataManager = new DataManager(mContext);
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
        // Dropping the view is what lets late answers be ignored: each onComplete below returns
        // early or skips its view calls when this is null.
        mMineView = null;
    }

    @Override
    public void pause() {
    }

    @Override
    public void attachView(BaseView view) {
        // Unchecked cast: passing a BaseView that is not a MineView throws ClassCastException here
        // rather than later.
        mMineView = (MineView) view;
    }

    /**
     * True for code 1000; for any other answer the server's message is shown.
     */
    private static boolean isSuccess(BaseResultEntity<?> result) {
        // A null result means onComplete ran with no onNext, for example on an empty stream; it
        // counts as failure and, unlike a non-1000 code, shows no toast.
        if (result == null) {
            return false;
        }
        // Example: code 2001 shows result.getMessage() and returns false; code 1000 shows nothing
        // and returns true.
        if (result.getCode() != 1000) {
            ToastUtil.showToast(result.getMessage());
        }
        return result.getCode() == 1000;
    }

    /**
     * The exchange screen closes as the request leaves, so only a toast reports the outcome.
     */
    public void exchangeActivationCode(String code) {
        // No progress is shown and the view is never called, so this works whether or not a view
        // is attached.
        mDataManager.exchangeActivationCode(code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResultEntity<Object>>() {
                    // Holds the latest onNext value; if the stream emitted several items, only the
                    // last is judged in onComplete.
                    private BaseResultEntity<Object> mResult;

                    @Override
                    public void onNext(BaseResultEntity<Object> result) {
                        mResult = result;
                    }

                    @Override
                    public void onError(Throwable e) {
                        // String.valueOf turns a null message into the text "null", so logging
                        // always gets a string.
                        Log.i("error", String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onComplete() {
                        // In RxJava onComplete never follows onError, so this runs only for a
                        // stream that ended normally; isSuccess has already toasted any refusal,
                        // and this adds a fixed success toast.
                        if (isSuccess(mResult)) {
                            ToastUtil.showToast("兑换成功！");
                        }
                    }
                });
    }

    /**
     * Delivers through the same getMyRankDataSuccess callback as getMyRankData, so both kinds of
     * rank answer reach the view by one route.
     */
    public void getMyExamRankData(int examId) {
        // Called without a null check, so attachView must come first; the matching hideProgress
        // runs in onError or at the end of onComplete.
        mMineView.showProgress();
        mDataManager.getMyExamRankData(examId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResultEntity<MyRankEntity>>() {
                    private BaseResultEntity<MyRankEntity> mResult;

                    @Override
                    public void onNext(BaseResultEntity<MyRankEntity> result) {
                        mResult = result;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        if (mMineView != null) {
                            mMineView.hideProgress();
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Returning early also skips isSuccess, so a refused answer that arrives
                        // after onStop shows no toast.
                        if (mMineView == null) {
                            return;
                        }
                        // The data check keeps a success code with an empty payload from reaching
                        // the view; progress is still hidden below.
                        if (isSuccess(mResult) && mResult.getData() != null) {
                            mMineView.getMyRankDataSuccess(mResult.getData());
                        }
                        // Runs after the success callback, so the view has its data before the
                        // spinner goes, and also after a refusal, so the spinner never stays up
                        // after a normal end.
                        mMineView.hideProgress();
                    }
                });
    }

    /**
     * The presenter keeps no page state; the caller decides which page to ask for, and each page
     * arrives as its own callback.
     */
    public void getMyExchangeRecord(int page) {
        mMineView.showProgress();
        mDataManager.getMyExchangeRecord(page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResultEntity<CodeExchangeRecordEntity>>() {
                    private BaseResultEntity<CodeExchangeRecordEntity> mResult;

                    @Override
                    public void onNext(BaseResultEntity<CodeExchangeRecordEntity> result) {
                        mResult = result;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        if (mMineView != null) {
                            mMineView.hideProgress();
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (mMineView == null) {
                            return;
                        }
                        if (isSuccess(mResult) && mResult.getData() != null) {
                            mMineView.getMyExchangeRecordSuccess(mResult.getData());
                        }
                        mMineView.hideProgress();
                    }
                });
    }

    /**
     * No user id is passed from here; whose details come back is decided inside DataManager's
     * request.
     */
    public void getMyInfoDetail() {
        mMineView.showProgress();
        mDataManager.getMyInfoDetail()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResultEntity<PersonalInfoEntity>>() {
                    private BaseResultEntity<PersonalInfoEntity> mResult;

                    @Override
                    public void onNext(BaseResultEntity<PersonalInfoEntity> result) {
                        mResult = result;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        if (mMineView != null) {
                            mMineView.hideProgress();
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (mMineView == null) {
                            return;
                        }
                        if (isSuccess(mResult) && mResult.getData() != null) {
                            mMineView.getMyInfoSuccess(mResult.getData());
                        }
                        mMineView.hideProgress();
                    }
                });
    }

    /**
     * type goes to DataManager as given; no range is checked here.
     */
    public void getMyRankData(int type) {
        mMineView.showProgress();
        mDataManager.getMyRankData(type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResultEntity<MyRankEntity>>() {
                    private BaseResultEntity<MyRankEntity> mResult;

                    @Override
                    public void onNext(BaseResultEntity<MyRankEntity> result) {
                        mResult = result;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        if (mMineView != null) {
                            mMineView.hideProgress();
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (mMineView == null) {
                            return;
                        }
                        if (isSuccess(mResult) && mResult.getData() != null) {
                            mMineView.getMyRankDataSuccess(mResult.getData());
                        }
                        mMineView.hideProgress();
                    }
                });
    }

    /**
     * Saves the portrait URL, name and WeChat details; the view gets the saved portrait URL back.
     */
    public void updateUserInfo(String headImage, String nickName, String wxAccount, String wxQrCode) {
        // Guarded, unlike the fetch methods, because updateSinglePic calls this from its
        // onComplete, when the view may already be detached.
        if (mMineView != null) {
            mMineView.showProgress();
        }
        // headImage is captured by the observer below and handed back to the view on success; the
        // server's answer carries no data that is read.
        mDataManager.updateUserInfo(headImage, nickName, wxAccount, wxQrCode)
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
                        if (mMineView != null) {
                            mMineView.hideProgress();
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Unlike the fetch methods this does not return when the view is gone: the
                        // toast still shows and only the view calls are skipped.
                        if (isSuccess(mResult)) {
                            ToastUtil.showToast("修改成功！");
                            if (mMineView != null) {
                                mMineView.updateUserInfoSuccess(headImage);
                            }
                        }
                        if (mMineView != null) {
                            mMineView.hideProgress();
                        }
                    }
                });
    }

    /**
     * Two-step save of a new portrait: the local picture at path is uploaded first, and the URL
     * returned for it is saved with the other details by updateUserInfo.
     */
    public void updateSinglePic(String path, String nickName, String wxAccount, String wxQrCode) {
        // new File does not touch the disk, so a bad path is not detected at this point.
        File file = new File(path);
        // No null check here, so the view must be attached; progress is shown once for the upload
        // and again by updateUserInfo for the save.
        mMineView.showProgress();
        // Sends the picture as a multipart part named "file" that carries the file's own name, so
        // /sdcard/a/p.jpg goes up as p.jpg.
        mDataManager.updateSinglePic(MultipartBody.Part.createFormData("file", file.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), file)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResultEntity<String>>() {
                    private BaseResultEntity<String> mResult;

                    @Override
                    public void onNext(BaseResultEntity<String> result) {
                        mResult = result;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        if (mMineView != null) {
                            mMineView.hideProgress();
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Progress is hidden before the second request starts; updateUserInfo
                        // shows it again if the view is still attached, so the spinner goes off
                        // briefly between the two steps.
                        if (mMineView != null) {
                            mMineView.hideProgress();
                        }
                        // Only a success code with a non-null URL starts the save, so the nickname
                        // and WeChat values passed in are sent only after a successful upload.
                        if (isSuccess(mResult) && mResult.getData() != null) {
                            updateUserInfo(mResult.getData(), nickName, wxAccount, wxQrCode);
                        }
                    }
                });
    }

    /**
     * The settings switches are saved on the server as well; only a refusal is shown.
     */
    public void changeUserConfigJump(boolean isJumpQuestion) {
        // Neither progress nor the view is involved, so a change made before attachView or after
        // onStop is still sent.
        mDataManager.changeUserConfigJump(isJumpQuestion)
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
                    }

                    @Override
                    public void onComplete() {
                        // The boolean is ignored; the call exists so that a refusal shows the
                        // server's message, while success stays silent.
                        isSuccess(mResult);
                    }
                });
    }

    public void changeUserConfigJoin(boolean isJoinIncorrectQuestion) {
        // Same flow as changeUserConfigJump, sending this switch's flag instead.
        mDataManager.changeUserConfigJoin(isJoinIncorrectQuestion)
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
                    }

                    @Override
                    public void onComplete() {
                        isSuccess(mResult);
                    }
                });
    }

    public void changeUserConfigRemove(boolean removeCorrect) {
        // Third switch with the same flow; the flag is sent as given.
        mDataManager.changeUserConfigRemove(removeCorrect)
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
                    }

                    @Override
                    public void onComplete() {
                        isSuccess(mResult);
                    }
                });
    }
}
