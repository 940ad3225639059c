/*
 * Fetches the shop's goods, categories, orders, payment parameters, delivery tracking and the
 * user's own courses and goods from DataManager, and hands each answer to the attached screen. The
 * calls must come in order: onCreate builds the DataManager, then attachView stores the screen,
 * and only then may a request method run. Each request method except saveCourseStudyTime calls the
 * data manager and the view before any check. Every request follows one pattern: show progress,
 * subscribe, keep the single emitted answer in the observer, then in onComplete test it with
 * isSuccess and call the matching success method on the view. All callbacks share two view fields,
 * and onStop nulls both, so answers arriving later are dropped.
 */
package com.valtabex.qq.puzzlecat.service.presenter;

import android.content.Context;
import android.util.Log;

import com.google.gson.JsonObject;
import com.valtabex.qq.puzzlecat.base.BasePresenter;
import com.valtabex.qq.puzzlecat.base.BaseResultEntity;
import com.valtabex.qq.puzzlecat.base.BaseView;
import com.valtabex.qq.puzzlecat.service.manager.DataManager;
import com.valtabex.qq.puzzlecat.service.model.CourseDetailListEntity;
import com.valtabex.qq.puzzlecat.service.model.CourseListEntity;
import com.valtabex.qq.puzzlecat.service.model.LogisticsEntity;
import com.valtabex.qq.puzzlecat.service.model.MallClassifyEntity;
import com.valtabex.qq.puzzlecat.service.model.MallGoodsDetailEntity;
import com.valtabex.qq.puzzlecat.service.model.MallGoodsEntity;
import com.valtabex.qq.puzzlecat.service.model.MallOrderDetailEntity;
import com.valtabex.qq.puzzlecat.service.model.MallOrderEntity;
import com.valtabex.qq.puzzlecat.service.model.PayParamEntity;
import com.valtabex.qq.puzzlecat.service.view.MallOrderView;
import com.valtabex.qq.puzzlecat.service.view.MallView;
import com.valtabex.qq.puzzlecat.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Presenter for the shop: goods, orders, the user's courses and teaching materials.
 *
 * Each request runs on the io scheduler and reports on the main thread. The answer is kept by
 * its own observer, so requests running side by side do not overwrite each other. Code 1000
 * reaches the view; any other code shows the server's message; a failed request is only
 * logged and hides the progress.
 */
public class MallPresenter implements BasePresenter {
    /**
     * Kept only to build the DataManager in onCreate; the constructor does nothing else with it.
     */
    private Context mContext;
    /**
     * Null until onCreate runs; every request method dereferences it at once, so calling one
     * earlier throws a NullPointerException.
     */
    private DataManager mDataManager;
    /**
     * Target of the goods, category, course and free-claim callbacks. Callbacks read this field
     * when the answer arrives, not when the request starts, so an answer goes to whatever MallView
     * is attached at that moment, or nowhere if onStop has cleared it.
     */
    private MallView mMallView;
    /**
     * Same role as mMallView for getMyMallOrderList, getMyOrderDetail, getOrderPayParam and
     * getMyOrderExpress; the two fields are filled independently of each other.
     */
    private MallOrderView mMallOrderView;

    public MallPresenter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void onCreate() {
        // A fresh DataManager on each onCreate; nothing here keeps or reuses an earlier one.
        mDataManager = new DataManager(mContext);
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
        // Subscriptions are not disposed here, so requests still in flight run to their end; the
        // null checks in each onError and onComplete then skip the view.
        mMallView = null;
        mMallOrderView = null;
    }

    @Override
    public void pause() {
    }

    @Override
    public void attachView(BaseView view) {
        // The order screens attach a MallOrderView instead of a MallView.
        if (view instanceof MallView) {
            // Both checks run, so a view implementing both interfaces fills both fields; attaching
            // a view of one kind does not clear the field of the other kind.
            mMallView = (MallView) view;
        }
        if (view instanceof MallOrderView) {
            mMallOrderView = (MallOrderView) view;
        }
    }

    /**
     * True for code 1000; for any other answer the server's message is shown.
     */
    private static boolean isSuccess(BaseResultEntity<?> result) {
        // An observable that completes without emitting leaves the observer's mResult null; that
        // counts as a failure and shows no toast.
        if (result == null) {
            return false;
        }
        // A code of 2001 shows the server's message and returns false; 1000 shows nothing and
        // returns true.
        if (result.getCode() != 1000) {
            ToastUtil.showToast(result.getMessage());
        }
        // Callers use only the boolean; the toast is a side effect, and it runs on the main thread
        // because every caller is an onComplete after observeOn(mainThread).
        return result.getCode() == 1000;
    }

    public void getMyCourseList() {
        // Needs onCreate and an attached MallView first, since showProgress is called without a
        // null check.
        mMallView.showProgress();
        mDataManager.getMyCourseList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResultEntity<List<CourseListEntity>>>() {
                    // One field per observer instance: the single answer from onNext waits here
                    // until onComplete decides what to do with it.
                    private BaseResultEntity<List<CourseListEntity>> mResult;

                    @Override
                    public void onNext(BaseResultEntity<List<CourseListEntity>> result) {
                        // Only stored; the decision waits for onComplete because RxJava calls
                        // onComplete only when the stream ended without error, and never after
                        // onError.
                        mResult = result;
                    }

                    @Override
                    public void onError(Throwable e) {
                        // String.valueOf turns a null exception message into the text "null", so
                        // Log.i always gets a non-null message.
                        Log.i("error", String.valueOf(e.getMessage()));
                        // The view may have been cleared by onStop while the request was running.
                        if (mMallView != null) {
                            mMallView.hideProgress();
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Returning early also skips the toast in isSuccess, so a detached screen
                        // neither gets data nor shows a server message.
                        if (mMallView == null) {
                            return;
                        }
                        // Success needs both code 1000 and non-null data; a 1000 answer with null
                        // data calls no success method and shows no toast, only the progress is
                        // hidden below.
                        if (isSuccess(mResult) && mResult.getData() != null) {
                            mMallView.getMyCourseListSuccess(mResult.getData());
                        }
                        // Reached on both outcomes of the test above, so the progress shown at the
                        // start is hidden whether the answer succeeded or not.
                        mMallView.hideProgress();
                    }
                });
    }

    /**
     * Same flow as getMyCourseList; the answer is a plain list of MallGoodsEntity.ListBean rather
     * than a paged MallGoodsEntity.
     */
    public void getMyProduct() {
        mMallView.showProgress();
        mDataManager.getMyProduct()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResultEntity<List<MallGoodsEntity.ListBean>>>() {
                    private BaseResultEntity<List<MallGoodsEntity.ListBean>> mResult;

                    @Override
                    public void onNext(BaseResultEntity<List<MallGoodsEntity.ListBean>> result) {
                        mResult = result;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        if (mMallView != null) {
                            mMallView.hideProgress();
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (mMallView == null) {
                            return;
                        }
                        if (isSuccess(mResult) && mResult.getData() != null) {
                            mMallView.getMyProductSuccess(mResult.getData());
                        }
                        mMallView.hideProgress();
                    }
                });
    }

    public void getMallListCategory() {
        mMallView.showProgress();
        mDataManager.getMallListCategory()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResultEntity<List<MallClassifyEntity>>>() {
                    private BaseResultEntity<List<MallClassifyEntity>> mResult;

                    @Override
                    public void onNext(BaseResultEntity<List<MallClassifyEntity>> result) {
                        mResult = result;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        if (mMallView != null) {
                            mMallView.hideProgress();
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (mMallView == null) {
                            return;
                        }
                        if (isSuccess(mResult) && mResult.getData() != null) {
                            mMallView.getMallListCategorySuccess(mResult.getData());
                        }
                        mMallView.hideProgress();
                    }
                });
    }

    /**
     * The goods of one category, in one large page of 100, without a search word.
     */
    public void getPageProduct(int categoryId, int page) {
        mMallView.showProgress();
        // Only categoryId and page come from the caller; the page size is fixed at 100, so a
        // caller wanting more than 100 goods must ask for the next page itself.
        mDataManager.getPageProduct(categoryId, page, 100, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResultEntity<MallGoodsEntity>>() {
                    private BaseResultEntity<MallGoodsEntity> mResult;

                    @Override
                    public void onNext(BaseResultEntity<MallGoodsEntity> result) {
                        mResult = result;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        if (mMallView != null) {
                            mMallView.hideProgress();
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (mMallView == null) {
                            return;
                        }
                        if (isSuccess(mResult) && mResult.getData() != null) {
                            mMallView.getPageProductSuccess(mResult.getData());
                        }
                        mMallView.hideProgress();
                    }
                });
    }

    /**
     * The view receives one MallGoodsDetailEntity; a detail answer with null data hides the
     * progress without telling the view, as in the other calls.
     */
    public void getGoodsDetail(int id) {
        mMallView.showProgress();
        mDataManager.getGoodsDetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResultEntity<MallGoodsDetailEntity>>() {
                    private BaseResultEntity<MallGoodsDetailEntity> mResult;

                    @Override
                    public void onNext(BaseResultEntity<MallGoodsDetailEntity> result) {
                        mResult = result;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        if (mMallView != null) {
                            mMallView.hideProgress();
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (mMallView == null) {
                            return;
                        }
                        if (isSuccess(mResult) && mResult.getData() != null) {
                            mMallView.getGoodsDetailSuccess(mResult.getData());
                        }
                        mMallView.hideProgress();
                    }
                });
    }

    /**
     * Creates an order for one piece of the goods; the answer only carries the parameters for
     * starting a payment (payType 1 Alipay, 2 WeChat), it never marks the order paid.
     */
    public void submitOrderGetPayParam(int productId, int payType) {
        // The body is built by hand as JSON, e.g. productId 12 with payType 2 gives
        // {"productId":12,"num":1,"payType":2}.
        JsonObject json = new JsonObject();
        json.addProperty("productId", productId);
        // Quantity is fixed at one; the method has no parameter to change it.
        json.addProperty("num", 1);
        json.addProperty("payType", payType);
        mMallView.showProgress();
        // okhttp3's RequestBody.create(MediaType, String) encodes the string in the charset named
        // in the media type, here UTF-8.
        mDataManager.submitOrderGetPayParam(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString()))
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
                        if (mMallView != null) {
                            mMallView.hideProgress();
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (mMallView == null) {
                            return;
                        }
                        // The PayParamEntity is handed on as received; nothing here starts a
                        // payment with it.
                        if (isSuccess(mResult) && mResult.getData() != null) {
                            mMallView.submitOrderGetPayParamSuccess(mResult.getData());
                        }
                        mMallView.hideProgress();
                    }
                });
    }

    /**
     * Claims a goods item priced 0: no order to pay, no payment SDK.
     */
    public void goodsBuyFree(int productItemId) {
        // Shows progress on mMallView like the catalogue calls, so it needs a screen attached as a
        // MallView.
        mMallView.showProgress();
        mDataManager.goodsBuyFree(productItemId)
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
                        if (mMallView != null) {
                            mMallView.hideProgress();
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (mMallView == null) {
                            return;
                        }
                        // The answer's data is typed Object and never read, so only the code
                        // decides; code 1000 with null data still counts as success here, unlike
                        // in the other calls.
                        if (isSuccess(mResult)) {
                            mMallView.goodsBuyFreeSuccess();
                        }
                        mMallView.hideProgress();
                    }
                });
    }

    /**
     * Reports the seconds one lesson of a course was watched, with type 1. It is sent as the lesson
     * is left, so it shows no progress and reaches no view.
     */
    public void saveCourseStudyTime(int courseId, int lessonId, int seconds) {
        // The first argument is the fixed type 1, passed before the course id, lesson id and
        // seconds; no range is checked here, so 0 or a negative count is sent as given.
        mDataManager.saveCourseStudyTime(1, courseId, lessonId, seconds)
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
                        // No view is touched, so this works before attachView or after onStop; a
                        // failure is only logged.
                        Log.i("error", String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onComplete() {
                        // The boolean is ignored; the call is kept for its side effect of toasting
                        // the server's message when the code is not 1000.
                        isSuccess(mResult);
                    }
                });
    }

    /**
     * The lesson detail for the given id arrives as a CourseDetailListEntity and goes to
     * mMallView, not to the order view.
     */
    public void getMyLessonDetail(int id) {
        mMallView.showProgress();
        mDataManager.getMyLessonDetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResultEntity<CourseDetailListEntity>>() {
                    private BaseResultEntity<CourseDetailListEntity> mResult;

                    @Override
                    public void onNext(BaseResultEntity<CourseDetailListEntity> result) {
                        mResult = result;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        if (mMallView != null) {
                            mMallView.hideProgress();
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (mMallView == null) {
                            return;
                        }
                        if (isSuccess(mResult) && mResult.getData() != null) {
                            mMallView.getMyLessonDetailSuccess(mResult.getData());
                        }
                        mMallView.hideProgress();
                    }
                });
    }

    /**
     * Uses mMallOrderView, so the caller must have attached a MallOrderView; page and status are
     * forwarded to DataManager unchanged.
     */
    public void getMyMallOrderList(int page, int status) {
        mMallOrderView.showProgress();
        mDataManager.getMyMallOrderList(page, status)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResultEntity<MallOrderEntity>>() {
                    private BaseResultEntity<MallOrderEntity> mResult;

                    @Override
                    public void onNext(BaseResultEntity<MallOrderEntity> result) {
                        mResult = result;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        if (mMallOrderView != null) {
                            mMallOrderView.hideProgress();
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (mMallOrderView == null) {
                            return;
                        }
                        // The MallOrderEntity for this page is passed as a whole; nothing is kept
                        // between pages here, so each call's answer stands alone.
                        if (isSuccess(mResult) && mResult.getData() != null) {
                            mMallOrderView.getMyMallOrderListSuccess(mResult.getData());
                        }
                        mMallOrderView.hideProgress();
                    }
                });
    }

    /**
     * Detail for one order id, delivered to mMallOrderView under the same rule of code 1000 plus
     * non-null data.
     */
    public void getMyOrderDetail(int id) {
        mMallOrderView.showProgress();
        mDataManager.getMyOrderDetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResultEntity<MallOrderDetailEntity>>() {
                    private BaseResultEntity<MallOrderDetailEntity> mResult;

                    @Override
                    public void onNext(BaseResultEntity<MallOrderDetailEntity> result) {
                        mResult = result;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        if (mMallOrderView != null) {
                            mMallOrderView.hideProgress();
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (mMallOrderView == null) {
                            return;
                        }
                        if (isSuccess(mResult) && mResult.getData() != null) {
                            mMallOrderView.getMyOrderDetailSuccess(mResult.getData());
                        }
                        mMallOrderView.hideProgress();
                    }
                });
    }

    /**
     * The payment parameters of one unpaid order (payType 1 Alipay, 2 WeChat); the answer never
     * marks the order paid.
     */
    public void getOrderPayParam(int id, int payType) {
        // Unlike submitOrderGetPayParam, this targets an existing order by id and reports to
        // mMallOrderView, not mMallView.
        mMallOrderView.showProgress();
        mDataManager.getOrderPayParam(id, payType)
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
                        if (mMallOrderView != null) {
                            mMallOrderView.hideProgress();
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (mMallOrderView == null) {
                            return;
                        }
                        if (isSuccess(mResult) && mResult.getData() != null) {
                            mMallOrderView.getOrderPayParamSuccess(mResult.getData());
                        }
                        mMallOrderView.hideProgress();
                    }
                });
    }

    /**
     * Fetches delivery tracking for the order id as a LogisticsEntity, reported to mMallOrderView.
     */
    public void getMyOrderExpress(int id) {
        mMallOrderView.showProgress();
        mDataManager.getMyOrderExpress(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResultEntity<LogisticsEntity>>() {
                    private BaseResultEntity<LogisticsEntity> mResult;

                    @Override
                    public void onNext(BaseResultEntity<LogisticsEntity> result) {
                        mResult = result;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        if (mMallOrderView != null) {
                            mMallOrderView.hideProgress();
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (mMallOrderView == null) {
                            return;
                        }
                        if (isSuccess(mResult) && mResult.getData() != null) {
                            mMallOrderView.getMyOrderExpressSuccess(mResult.getData());
                        }
                        // Hidden after the success call, so the view's success handler runs while
                        // the progress is still shown.
                        mMallOrderView.hideProgress();
                    }
                });
    }
}
