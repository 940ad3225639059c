/*
 * Fetches VIP packages, coupons, payment parameters, the profile, the chosen subjects and
 * per-subject statistics from DataManager and hands each answer to the attached VipView. Every
 * public request takes the same path: showProgress on the view, a DataManager call, then an
 * anonymous observer that keeps the answer in onNext and, in onComplete, uses isSuccess to decide
 * whether to forward it before hideProgress. The calls must come in order: onCreate builds the
 * DataManager, attachView supplies the view, and only then may a request run, because each request
 * uses the manager and the view without checking them. After onStop the view is null, so answers
 * that arrive later are dropped.
 */
package com.valtabex.qq.puzzlecat.service.presenter;

import android.content.Context;
import android.util.Log;

import com.valtabex.qq.puzzlecat.base.BasePresenter;
import com.valtabex.qq.puzzlecat.base.BaseResultEntity;
import com.valtabex.qq.puzzlecat.base.BaseView;
import com.valtabex.qq.puzzlecat.service.manager.DataManager;
import com.valtabex.qq.puzzlecat.service.model.DoExamRecordEntity;
import com.valtabex.qq.puzzlecat.service.model.MyNoteEntity;
import com.valtabex.qq.puzzlecat.service.model.OpenVipEntity;
import com.valtabex.qq.puzzlecat.service.model.PayParamEntity;
import com.valtabex.qq.puzzlecat.service.model.PersonalInfoEntity;
import com.valtabex.qq.puzzlecat.service.model.QuestionCollectEntity;
import com.valtabex.qq.puzzlecat.service.model.SubjectEntity;
import com.valtabex.qq.puzzlecat.service.model.VipCanUseCouponsEntity;
import com.valtabex.qq.puzzlecat.service.model.VipEntity;
import com.valtabex.qq.puzzlecat.service.view.VipView;
import com.valtabex.qq.puzzlecat.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Presenter for the VIP purchase and the per-subject overviews of notes, wrong questions and
 * collections. The VIP requests only list packages and coupons and return the parameters for
 * starting a payment; none of them makes the user a VIP.
 *
 * Each request runs on the io scheduler and reports on the main thread. The answer is kept by
 * its own observer, so requests running side by side do not overwrite each other. Code 1000
 * reaches the view; any other code shows the server's message; a failed request is only
 * logged and hides the progress.
 */
public class VipPresenter implements BasePresenter {
    /**
     * Kept only so that onCreate can build the DataManager from it.
     */
    private Context mContext;
    /**
     * Null until onCreate; a request made before onCreate throws a NullPointerException when it
     * reaches the manager.
     */
    private DataManager mDataManager;
    /**
     * The observers read this field when their callbacks run, not when they subscribe, so clearing
     * it in onStop silences requests still in flight. The request methods call it without a check,
     * so they must not run while it is null.
     */
    private VipView mVipView;

    /**
     * No work happens here; the DataManager is built later, in onCreate.
     */
    public VipPresenter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void onCreate() {
        // Each onCreate replaces the manager with a new one built from the stored context.
        mDataManager = new DataManager(mContext);
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
        // Requests already subscribed are not disposed; they finish in the background, and their
        // onComplete and onError find the null view and leave the UI alone.
        mVipView = null;
    }

    @Override
    public void pause() {
    }

    @Override
    public void attachView(BaseView view) {
        // The cast throws ClassCastException for a BaseView that is not a VipView, so only a
        // VipView can be attached.
        mVipView = (VipView) view;
    }

    /**
     * True for code 1000; for any other answer the server's message is shown.
     */
    private static boolean isSuccess(BaseResultEntity<?> result) {
        // A null result means onComplete ran with no onNext before it, as with a source that
        // completes empty; it counts as failure and no toast is shown.
        if (result == null) {
            return false;
        }
        // Example: code 1000 returns true with no toast; code 1001 shows result.getMessage() as a
        // toast and returns false.
        if (result.getCode() != 1000) {
            ToastUtil.showToast(result.getMessage());
        }
        return result.getCode() == 1000;
    }

    public void getUserSelectSubjects() {
        // The progress shown here is hidden in onComplete or onError, but only while a view is
        // still attached.
        mVipView.showProgress();
        mDataManager.getUserSelectSubjects()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResultEntity<List<SubjectEntity>>>() {
                    // If the source emits more than once, only the last value from onNext is left
                    // for onComplete.
                    private BaseResultEntity<List<SubjectEntity>> mResult;

                    @Override
                    public void onNext(BaseResultEntity<List<SubjectEntity>> result) {
                        mResult = result;
                    }

                    @Override
                    public void onError(Throwable e) {
                        // String.valueOf turns a null exception message into the text null instead
                        // of throwing inside the error handler.
                        Log.i("error", String.valueOf(e.getMessage()));
                        if (mVipView != null) {
                            mVipView.hideProgress();
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Returning early also skips hideProgress; with no view attached there is
                        // nothing to hide it through.
                        if (mVipView == null) {
                            return;
                        }
                        // A success code with null data hides the progress without calling the
                        // view, so the view gets no result callback for that request.
                        if (isSuccess(mResult) && mResult.getData() != null) {
                            mVipView.getUserSelectSubjectsSuccess(mResult.getData());
                        }
                        mVipView.hideProgress();
                    }
                });
    }

    /**
     * Notes, wrong questions and collections of one subject all arrive through
     * getMainFavoritesCountSuccess.
     */
    public void getMyNoteCount(int appid) {
        // Same path as getUserSelectSubjects; only the DataManager call, the appid argument and
        // the forwarding callback differ.
        mVipView.showProgress();
        mDataManager.getMyNoteCount(appid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResultEntity<List<QuestionCollectEntity>>>() {
                    private BaseResultEntity<List<QuestionCollectEntity>> mResult;

                    @Override
                    public void onNext(BaseResultEntity<List<QuestionCollectEntity>> result) {
                        mResult = result;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        if (mVipView != null) {
                            mVipView.hideProgress();
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (mVipView == null) {
                            return;
                        }
                        if (isSuccess(mResult) && mResult.getData() != null) {
                            // From this callback the view cannot tell whether the list came from
                            // this method, getIncorrectCount or getMainFavoritesCount; if two of
                            // them run together, the lists arrive in the order the requests
                            // complete.
                            mVipView.getMainFavoritesCountSuccess(mResult.getData());
                        }
                        mVipView.hideProgress();
                    }
                });
    }

    /**
     * Same shape as getMyNoteCount: the appid goes to DataManager.getIncorrectCount, and the list
     * reaches getMainFavoritesCountSuccess.
     */
    public void getIncorrectCount(int appid) {
        mVipView.showProgress();
        mDataManager.getIncorrectCount(appid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResultEntity<List<QuestionCollectEntity>>>() {
                    private BaseResultEntity<List<QuestionCollectEntity>> mResult;

                    @Override
                    public void onNext(BaseResultEntity<List<QuestionCollectEntity>> result) {
                        mResult = result;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        if (mVipView != null) {
                            mVipView.hideProgress();
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (mVipView == null) {
                            return;
                        }
                        if (isSuccess(mResult) && mResult.getData() != null) {
                            // Shares its callback with the other two count requests, so a caller
                            // starting several of them has to keep track of which answer belongs
                            // to which.
                            mVipView.getMainFavoritesCountSuccess(mResult.getData());
                        }
                        mVipView.hideProgress();
                    }
                });
    }

    /**
     * The third request that answers through getMainFavoritesCountSuccess; its appid is passed to
     * the manager unchanged.
     */
    public void getMainFavoritesCount(int appid) {
        mVipView.showProgress();
        mDataManager.getMainFavoritesCount(appid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResultEntity<List<QuestionCollectEntity>>>() {
                    private BaseResultEntity<List<QuestionCollectEntity>> mResult;

                    @Override
                    public void onNext(BaseResultEntity<List<QuestionCollectEntity>> result) {
                        mResult = result;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        if (mVipView != null) {
                            mVipView.hideProgress();
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (mVipView == null) {
                            return;
                        }
                        if (isSuccess(mResult) && mResult.getData() != null) {
                            // A non-null empty list still counts as data and is forwarded.
                            mVipView.getMainFavoritesCountSuccess(mResult.getData());
                        }
                        mVipView.hideProgress();
                    }
                });
    }

    /**
     * The package list for the VIP screen; the request takes no arguments.
     */
    public void getVipListPackage() {
        mVipView.showProgress();
        mDataManager.getVipListPackage()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResultEntity<List<VipEntity>>>() {
                    private BaseResultEntity<List<VipEntity>> mResult;

                    @Override
                    public void onNext(BaseResultEntity<List<VipEntity>> result) {
                        mResult = result;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        if (mVipView != null) {
                            mVipView.hideProgress();
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (mVipView == null) {
                            return;
                        }
                        if (isSuccess(mResult) && mResult.getData() != null) {
                            // An empty but non-null list is forwarded as well, so the view must
                            // handle zero packages.
                            mVipView.getVipPackageListSuccess(mResult.getData());
                        }
                        mVipView.hideProgress();
                    }
                });
    }

    /**
     * Takes no arguments; the whole OpenVipEntity is forwarded as received.
     */
    public void getOpenVipParams() {
        mVipView.showProgress();
        mDataManager.getOpenVipParams()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResultEntity<OpenVipEntity>>() {
                    private BaseResultEntity<OpenVipEntity> mResult;

                    @Override
                    public void onNext(BaseResultEntity<OpenVipEntity> result) {
                        mResult = result;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        if (mVipView != null) {
                            mVipView.hideProgress();
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (mVipView == null) {
                            return;
                        }
                        if (isSuccess(mResult) && mResult.getData() != null) {
                            mVipView.getOpenVipParamsSuccess(mResult.getData());
                        }
                        mVipView.hideProgress();
                    }
                });
    }

    /**
     * packageId goes to DataManager.getVipCoupons unchanged; the coupon list is neither filtered
     * nor checked here.
     */
    public void getVipCoupons(int packageId) {
        mVipView.showProgress();
        mDataManager.getVipCoupons(packageId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResultEntity<List<VipCanUseCouponsEntity>>>() {
                    private BaseResultEntity<List<VipCanUseCouponsEntity>> mResult;

                    @Override
                    public void onNext(BaseResultEntity<List<VipCanUseCouponsEntity>> result) {
                        mResult = result;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        if (mVipView != null) {
                            mVipView.hideProgress();
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (mVipView == null) {
                            return;
                        }
                        if (isSuccess(mResult) && mResult.getData() != null) {
                            // The coupons reach the view as the server sent them, in the same
                            // order.
                            mVipView.getVipCouponsSuccess(mResult.getData());
                        }
                        mVipView.hideProgress();
                    }
                });
    }

    /**
     * Creates the VIP order and returns the payment parameters; the user is a VIP only once the
     * server says so after a real payment.
     */
    public void getAppBuyVipPayParams(int packageId, int payType, int userPreferentiaId) {
        // The three ids pass to DataManager unchanged; nothing here checks that userPreferentiaId
        // is one of the coupons returned by getVipCoupons.
        mVipView.showProgress();
        mDataManager.getAppBuyVipPayParams(packageId, payType, userPreferentiaId)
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
                        if (mVipView != null) {
                            mVipView.hideProgress();
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (mVipView == null) {
                            return;
                        }
                        if (isSuccess(mResult) && mResult.getData() != null) {
                            // Only code 1000 with non-null data reaches getAppParamSuccess. With
                            // any other code the toast from isSuccess is the only feedback, and
                            // when the request fails the user just sees the progress disappear.
                            mVipView.getAppParamSuccess(mResult.getData());
                        }
                        mVipView.hideProgress();
                    }
                });
    }

    /**
     * Profile detail, forwarded to getMyInfoSuccess; like the other requests, it shows progress
     * until the answer comes or the request fails.
     */
    public void getMyInfoDetail() {
        mVipView.showProgress();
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
                        if (mVipView != null) {
                            mVipView.hideProgress();
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (mVipView == null) {
                            return;
                        }
                        if (isSuccess(mResult) && mResult.getData() != null) {
                            // The PersonalInfoEntity is handed over as received, and nothing is
                            // cached in the presenter.
                            mVipView.getMyInfoSuccess(mResult.getData());
                        }
                        mVipView.hideProgress();
                    }
                });
    }

    /**
     * The question statistics of one subject.
     */
    public void getNewDoExamRecordData(int appid) {
        // The appid goes to DataManager.getNewDoExamRecordData unchanged.
        mVipView.showProgress();
        mDataManager.getNewDoExamRecordData(appid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResultEntity<DoExamRecordEntity>>() {
                    private BaseResultEntity<DoExamRecordEntity> mResult;

                    @Override
                    public void onNext(BaseResultEntity<DoExamRecordEntity> result) {
                        mResult = result;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        if (mVipView != null) {
                            mVipView.hideProgress();
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (mVipView == null) {
                            return;
                        }
                        if (isSuccess(mResult) && mResult.getData() != null) {
                            // A failed request or a code other than 1000 leaves the view with no
                            // record callback, only the hidden progress.
                            mVipView.getNewDoExamRecordDataSuccess(mResult.getData());
                        }
                        mVipView.hideProgress();
                    }
                });
    }

    /**
     * The notes written under one paper, chapter or contest, in one large page of 100.
     */
    public void getMyNoteData(int page, int mockId, int objectId, int source) {
        mVipView.showProgress();
        // Only the page size is fixed; page, mockId, objectId and source come from the caller and
        // are passed on unchanged, in that order.
        mDataManager.getMyNoteData(page, mockId, objectId, source, 100)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResultEntity<MyNoteEntity>>() {
                    private BaseResultEntity<MyNoteEntity> mResult;

                    @Override
                    public void onNext(BaseResultEntity<MyNoteEntity> result) {
                        mResult = result;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        if (mVipView != null) {
                            mVipView.hideProgress();
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (mVipView == null) {
                            return;
                        }
                        if (isSuccess(mResult) && mResult.getData() != null) {
                            // Each successful answer is a single MyNoteEntity for the requested
                            // page; the presenter keeps no earlier pages.
                            mVipView.getMyNoteDataSuccess(mResult.getData());
                        }
                        mVipView.hideProgress();
                    }
                });
    }
}
