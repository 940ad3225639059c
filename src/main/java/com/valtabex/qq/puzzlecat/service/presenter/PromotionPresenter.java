/*
 * Sends account deletion, user reports, feedback and the promotion-picture query to DataManager,
 * and turns each answer into a toast, a view callback or a closed screen. The host must call
 * onCreate, which builds the DataManager, and attachView before any request method, because each
 * one calls showProgress on the view and then uses mDataManager. onStop only drops the view
 * reference and does not cancel requests that are still running. For that reason every callback
 * checks the view for null before using it, while the toasts, finish calls and session reset in
 * the deletion, report and feedback callbacks still run.
 */
package com.valtabex.qq.puzzlecat.service.presenter;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.valtabex.qq.puzzlecat.base.BasePresenter;
import com.valtabex.qq.puzzlecat.base.BaseResultEntity;
import com.valtabex.qq.puzzlecat.base.BaseView;
import com.valtabex.qq.puzzlecat.constants.AllActivitiesHolder;
import com.valtabex.qq.puzzlecat.constants.ConstantInfo;
import com.valtabex.qq.puzzlecat.service.manager.DataManager;
import com.valtabex.qq.puzzlecat.service.model.SpreadDataEntity;
import com.valtabex.qq.puzzlecat.service.view.PromotionView;
import com.valtabex.qq.puzzlecat.ui.activities.login.LoginSelectActivity;
import com.valtabex.qq.puzzlecat.utils.SPUtils;
import com.valtabex.qq.puzzlecat.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * Presenter for account deletion and reports. The context is the screen itself, which closes
 * after a successful request.
 *
 * Each request runs on the io scheduler and reports on the main thread. The answer is kept by
 * its own observer, so requests running side by side do not overwrite each other. Code 1000
 * reaches the view; any other code shows the server's message; a failed request is only
 * logged and hides the progress.
 */
public class PromotionPresenter implements BasePresenter {
    /**
     * Held as an Activity rather than a Context because the report and feedback callbacks call
     * finish on it, and deleteUser starts the sign-in screen from it.
     */
    private Activity mContext;
    private DataManager mDataManager;
    private PromotionView mPromotionView;

    public PromotionPresenter(Activity mContext) {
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
        // Only the view is dropped; running requests continue, and their callbacks skip every view
        // call once this is null.
        mPromotionView = null;
    }

    @Override
    public void pause() {
    }

    @Override
    public void attachView(BaseView view) {
        // An unchecked cast: a view that does not implement PromotionView throws
        // ClassCastException here, not at its first callback.
        mPromotionView = (PromotionView) view;
    }

    /**
     * True for code 1000; for any other answer the server's message is shown.
     */
    private static boolean isSuccess(BaseResultEntity<?> result) {
        // A stream that completes without calling onNext leaves the observer's result null; that
        // counts as a failure and shows no toast.
        if (result == null) {
            return false;
        }
        // Example: code 1003 shows getMessage() as a toast and returns false, while code 1000
        // shows nothing and returns true.
        if (result.getCode() != 1000) {
            ToastUtil.showToast(result.getMessage());
        }
        return result.getCode() == 1000;
    }

    /**
     * Once the account is deleted the saved session is cleared (the next start goes to sign-in)
     * and every open screen closes behind the sign-in screen.
     */
    public void deleteUser() {
        mPromotionView.showProgress();
        mDataManager.deleteUser()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResultEntity<Object>>() {
                    // Set by onNext and read in onComplete; if the Observable emitted more than
                    // once, only the last answer would be checked.
                    private BaseResultEntity<Object> mResult;

                    @Override
                    public void onNext(BaseResultEntity<Object> result) {
                        mResult = result;
                    }

                    @Override
                    public void onError(Throwable e) {
                        // String.valueOf turns a null exception message into the text null before
                        // it is logged.
                        Log.i("error", String.valueOf(e.getMessage()));
                        if (mPromotionView != null) {
                            mPromotionView.hideProgress();
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (isSuccess(mResult)) {
                            ToastUtil.showToast("账号已注销");
                            // Both the in-memory session in ConstantInfo and the copy persisted
                            // through SPUtils are reset. Clearing only one of them would leave the
                            // user signed in, either for the rest of this run or on the next
                            // start.
                            ConstantInfo.user_token = "";
                            ConstantInfo.userId = 0;
                            ConstantInfo.isVip = false;
                            SPUtils.put("token", "");
                            SPUtils.put("userId", 0);
                            SPUtils.put("VIP", false);
                            // The sign-in screen is requested before finishAllAct. startActivity
                            // only queues the launch, and this callback runs on the main thread,
                            // so the new screen is not open yet when the existing ones are closed.
                            mContext.startActivity(new Intent(mContext, LoginSelectActivity.class));
                            AllActivitiesHolder.finishAllAct();
                        }
                        // Also runs for non-1000 codes, so the progress is hidden whether or not
                        // the account was deleted.
                        if (mPromotionView != null) {
                            mPromotionView.hideProgress();
                        }
                    }
                });
    }

    /**
     * content, type, version and objectId go to DataManager unchanged. On success the screen
     * closes through mContext.finish even if onStop has already dropped the view.
     */
    public void userReport(String content, int type, String version, int objectId) {
        mPromotionView.showProgress();
        mDataManager.userReport(content, type, version, objectId)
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
                        if (mPromotionView != null) {
                            mPromotionView.hideProgress();
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (isSuccess(mResult)) {
                            ToastUtil.showToast("提交成功！");
                            mContext.finish();
                        }
                        if (mPromotionView != null) {
                            mPromotionView.hideProgress();
                        }
                    }
                });
    }

    /**
     * The only request in this class whose answer reaches the view as data rather than as a toast
     * or a closed screen.
     */
    public void getMyAllPromotionPic() {
        mPromotionView.showProgress();
        mDataManager.getMyAllPromotionPic()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResultEntity<SpreadDataEntity>>() {
                    private BaseResultEntity<SpreadDataEntity> mResult;

                    @Override
                    public void onNext(BaseResultEntity<SpreadDataEntity> result) {
                        mResult = result;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        if (mPromotionView != null) {
                            mPromotionView.hideProgress();
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Returning before isSuccess means that a stopped screen also gets no
                        // error toast, unlike the other callbacks in this class.
                        if (mPromotionView == null) {
                            return;
                        }
                        // A 1000 answer with null data is dropped silently: isSuccess shows no
                        // toast for it, and the view gets no callback.
                        if (isSuccess(mResult) && mResult.getData() != null) {
                            mPromotionView.getMyAllPromotionPicSuccess(mResult.getData());
                        }
                        mPromotionView.hideProgress();
                    }
                });
    }

    /**
     * Feedback on the app; the form closes once it is stored.
     */
    public void userFeedback(String content, String images, String version, int type) {
        mPromotionView.showProgress();
        // images arrives already as a string and is forwarded as it is; nothing is uploaded here.
        mDataManager.userFeedback(content, images, version, type)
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
                        if (mPromotionView != null) {
                            mPromotionView.hideProgress();
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (isSuccess(mResult)) {
                            ToastUtil.showToast("提交成功！");
                            mContext.finish();
                        }
                        if (mPromotionView != null) {
                            mPromotionView.hideProgress();
                        }
                    }
                });
    }
}
