/*
 * Sends the subject list, detail, comment, label, coupon, order and evaluation requests to
 * DataManager and hands each useful answer to one SpecialNewView callback. Every request here
 * subscribes through TrackedObserver, so it sits in mDisposables from the moment it subscribes and
 * onStop can cancel it. The callbacks rely on that and call the view without null checks. Two
 * flows chain requests: a claimed coupon reloads the subject detail, and an evaluation with
 * pictures uploads them before sending the evaluation itself. onCreate and attachView must run
 * before a request is sent, since sending uses both mDataManager and the view at once.
 */
package com.valtabex.qq.puzzlecat.service.presenter;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.valtabex.qq.puzzlecat.base.BasePresenter;
import com.valtabex.qq.puzzlecat.base.BaseResultEntity;
import com.valtabex.qq.puzzlecat.base.BaseView;
import com.valtabex.qq.puzzlecat.service.manager.DataManager;
import com.valtabex.qq.puzzlecat.service.model.EvaluationTypeEntity;
import com.valtabex.qq.puzzlecat.service.model.PayParamEntity;
import com.valtabex.qq.puzzlecat.service.model.SpecialCommentsBean;
import com.valtabex.qq.puzzlecat.service.model.SpecialQuestionDetailNewEntity;
import com.valtabex.qq.puzzlecat.service.model.SpecialQuestionNewEntity;
import com.valtabex.qq.puzzlecat.service.model.SpecialSecondListEntity;
import com.valtabex.qq.puzzlecat.service.view.SpecialNewView;
import com.valtabex.qq.puzzlecat.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Presenter for the exclusive subjects: lists, details, coupons and orders. An order only
 * returns the parameters for starting a payment; it never marks anything paid.
 *
 * Each request runs on the io scheduler and reports on the main thread. The answer is kept by
 * its own observer, so requests running side by side do not overwrite each other. Code 1000
 * reaches the view; any other code shows the server's message; a failed request is only
 * logged and hides the progress.
 */
public class SpecialNewPresenter implements BasePresenter {
    /**
     * Shared by the three paged requests (my subjects, all subjects and comments), so the callers
     * pass only a page number.
     */
    private static final int PAGE_SIZE = 100;
    /**
     * The content type of every body built by jsonBody.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * One shared instance; jsonBody uses it only to turn each value into a JSON tree.
     */
    private static final Gson GSON = new Gson();

    /**
     * Kept as a Context, so sendEvaluation must check for an Activity before it can close the
     * screen.
     */
    private Context mContext;
    private DataManager mDataManager;
    private SpecialNewView mSpecialNewView;
    /**
     * Holds every request started since the last onStop. clear disposes them but leaves the
     * container usable, so requests made after a later attachView are tracked again.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    /**
     * Registers each request when it subscribes, so onStop can cancel it.
     */
    private abstract class TrackedObserver<T> extends DisposableObserver<T> {
        /**
         * DisposableObserver calls onStart once, from onSubscribe and before any item arrives, so
         * the request is registered before it can report.
         */
        @Override
        protected void onStart() {
            mDisposables.add(this);
        }
    }

    public SpecialNewPresenter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void onCreate() {
        // Built here and not in the constructor, so a request sent before onCreate finds
        // mDataManager null.
        mDataManager = new DataManager(mContext);
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
        // Cancels the requests still running, so none reports to the detached view.
        mDisposables.clear();
        mSpecialNewView = null;
    }

    @Override
    public void pause() {
    }

    @Override
    public void attachView(BaseView view) {
        // An unchecked cast: a view that is not a SpecialNewView fails here with
        // ClassCastException.
        mSpecialNewView = (SpecialNewView) view;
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
            ToastUtil.showToast(result.getMessage());
        }
        return result.getCode() == 1000;
    }

    /**
     * A JSON object body of name/value pairs, for the endpoints that take a @Body.
     */
    private static RequestBody jsonBody(Object... namesAndValues) {
        // namesAndValues alternates names and values and must have an even length. An odd count
        // throws ArrayIndexOutOfBoundsException at the last name, and a name that is not a String
        // throws ClassCastException.
        JsonObject json = new JsonObject();
        for (int i = 0; i < namesAndValues.length; i += 2) {
            // Example: jsonBody("payType", 1, "specialId", 7) builds {"payType":1,"specialId":7}.
            // A null value becomes JsonNull through toJsonTree, and a repeated name replaces the
            // earlier value.
            json.add((String) namesAndValues[i], GSON.toJsonTree(namesAndValues[i + 1]));
        }
        return RequestBody.create(JSON, json.toString());
    }

    /**
     * Claims the subject's coupon, then reloads the subject so its price shows the coupon. Without
     * a coupon (null) nothing is sent.
     */
    public void getCoupons(Integer preferentiaId, int specialId) {
        // Checked before showProgress, so a subject without a coupon shows no progress and no
        // toast.
        if (preferentiaId == null) {
            return;
        }
        mSpecialNewView.showProgress();
        mDataManager.getCoupons(preferentiaId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TrackedObserver<BaseResultEntity<Object>>() {
                    private BaseResultEntity<Object> mResult;

                    @Override
                    public void onNext(BaseResultEntity<Object> result) {
                        mResult = result;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mSpecialNewView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (isSuccess(mResult)) {
                            ToastUtil.showToast("领取成功！");
                            // The reloaded detail arrives through getSubjectDetailSuccess as if
                            // the screen had asked for it. Its showProgress call runs before the
                            // hideProgress below.
                            getSubjectDetail(specialId);
                        }
                        mSpecialNewView.hideProgress();
                    }
                });
    }

    public void getMySubjectDetail(int id) {
        mSpecialNewView.showProgress();
        mDataManager.getMySubjectDetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TrackedObserver<BaseResultEntity<List<SpecialSecondListEntity>>>() {
                    private BaseResultEntity<List<SpecialSecondListEntity>> mResult;

                    @Override
                    public void onNext(BaseResultEntity<List<SpecialSecondListEntity>> result) {
                        mResult = result;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mSpecialNewView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (isSuccess(mResult) && mResult.getData() != null) {
                            mSpecialNewView.getMySubjectDetailSuccess(mResult.getData());
                        }
                        mSpecialNewView.hideProgress();
                    }
                });
    }

    /**
     * The screen shows one page, so it is a large one.
     */
    public void getMySubjectList(int page) {
        mSpecialNewView.showProgress();
        // page goes through unchanged, and the size is always PAGE_SIZE, so a page number above 1
        // only matters for lists longer than 100.
        mDataManager.getMySubjectList(page, PAGE_SIZE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TrackedObserver<BaseResultEntity<SpecialQuestionNewEntity>>() {
                    private BaseResultEntity<SpecialQuestionNewEntity> mResult;

                    @Override
                    public void onNext(BaseResultEntity<SpecialQuestionNewEntity> result) {
                        mResult = result;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mSpecialNewView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (isSuccess(mResult) && mResult.getData() != null) {
                            mSpecialNewView.getMySubjectListSuccess(mResult.getData());
                        }
                        mSpecialNewView.hideProgress();
                    }
                });
    }

    /**
     * preferentiaId and exchangeCode may be null; jsonBody still adds them under their names as
     * JSON null.
     */
    public void getSpecialOrderPayParam(int payType, int specialId, Integer preferentiaId,
            String exchangeCode) {
        mSpecialNewView.showProgress();
        // payType and specialId are sent as JSON numbers and exchangeCode as a string; the
        // endpoint and field names match SpecialPresenter.getSpecialOrderPayParam.
        mDataManager.getSpecialOrderPayParam(jsonBody("payType", payType, "specialId", specialId,
                "preferentiaId", preferentiaId, "exchangeCode", exchangeCode))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TrackedObserver<BaseResultEntity<PayParamEntity>>() {
                    private BaseResultEntity<PayParamEntity> mResult;

                    @Override
                    public void onNext(BaseResultEntity<PayParamEntity> result) {
                        mResult = result;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mSpecialNewView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (isSuccess(mResult) && mResult.getData() != null) {
                            mSpecialNewView.getSpecialOrderPayParamSuccess(mResult.getData());
                        }
                        mSpecialNewView.hideProgress();
                    }
                });
    }

    public void getSubjectDetail(int id) {
        mSpecialNewView.showProgress();
        // Also called by getCoupons after a successful claim, so this callback runs both when the
        // screen asks and after a coupon is claimed.
        mDataManager.getSubjectDetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TrackedObserver<BaseResultEntity<SpecialQuestionDetailNewEntity>>() {
                    private BaseResultEntity<SpecialQuestionDetailNewEntity> mResult;

                    @Override
                    public void onNext(BaseResultEntity<SpecialQuestionDetailNewEntity> result) {
                        mResult = result;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mSpecialNewView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (isSuccess(mResult) && mResult.getData() != null) {
                            mSpecialNewView.getSubjectDetailSuccess(mResult.getData());
                        }
                        mSpecialNewView.hideProgress();
                    }
                });
    }

    /**
     * Every subject on sale, one large page; it arrives through the same list callback as the
     * user's own subjects.
     */
    public void getAllSubjectList(int page) {
        mSpecialNewView.showProgress();
        // Because both list requests report through getMySubjectListSuccess, a screen that asks
        // for both cannot tell the answers apart by callback, only by the order it asked in.
        mDataManager.getAllSubjectList(page, PAGE_SIZE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TrackedObserver<BaseResultEntity<SpecialQuestionNewEntity>>() {
                    private BaseResultEntity<SpecialQuestionNewEntity> mResult;

                    @Override
                    public void onNext(BaseResultEntity<SpecialQuestionNewEntity> result) {
                        mResult = result;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mSpecialNewView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (isSuccess(mResult) && mResult.getData() != null) {
                            mSpecialNewView.getMySubjectListSuccess(mResult.getData());
                        }
                        mSpecialNewView.hideProgress();
                    }
                });
    }

    public void getAllSubjectComment(int specialId, int page) {
        mSpecialNewView.showProgress();
        // The subject's comments, paged with PAGE_SIZE like the subject lists.
        mDataManager.getAllSubjectComment(specialId, page, PAGE_SIZE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TrackedObserver<BaseResultEntity<SpecialCommentsBean>>() {
                    private BaseResultEntity<SpecialCommentsBean> mResult;

                    @Override
                    public void onNext(BaseResultEntity<SpecialCommentsBean> result) {
                        mResult = result;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mSpecialNewView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (isSuccess(mResult) && mResult.getData() != null) {
                            mSpecialNewView.getAllSubjectCommentSuccess(mResult.getData());
                        }
                        mSpecialNewView.hideProgress();
                    }
                });
    }

    public void getSubjectLabel() {
        mSpecialNewView.showProgress();
        mDataManager.getSubjectLabel()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TrackedObserver<BaseResultEntity<List<EvaluationTypeEntity>>>() {
                    private BaseResultEntity<List<EvaluationTypeEntity>> mResult;

                    @Override
                    public void onNext(BaseResultEntity<List<EvaluationTypeEntity>> result) {
                        mResult = result;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mSpecialNewView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (isSuccess(mResult) && mResult.getData() != null) {
                            mSpecialNewView.getSubjectLabelSuccess(mResult.getData());
                        }
                        mSpecialNewView.hideProgress();
                    }
                });
    }

    /**
     * An evaluation of a bought subject. The pictures (local files) are uploaded first and their
     * comma-joined URLs go with the text, the stars and the chosen label ids.
     */
    public void evaluationOrder(int specialId, String content, List<String> paths, int score, String labelIds) {
        // An empty list skips the upload and sends images as an empty string. No progress is shown
        // here because sendEvaluation shows its own.
        if (paths.isEmpty()) {
            sendEvaluation(specialId, content, "", score, labelIds);
            return;
        }
        List<MultipartBody.Part> parts = new ArrayList<>();
        // Each path becomes one part named file and carries the file's own name. OkHttp reads the
        // file only when the request body is written, so a missing file fails then and reaches
        // onError.
        for (String path : paths) {
            File file = new File(path);
            parts.add(MultipartBody.Part.createFormData("file", file.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), file)));
        }
        mSpecialNewView.showProgress();
        mDataManager.updateImages(parts)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TrackedObserver<BaseResultEntity<String>>() {
                    private BaseResultEntity<String> mResult;

                    @Override
                    public void onNext(BaseResultEntity<String> result) {
                        mResult = result;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mSpecialNewView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        // Only a 1000 answer with data goes on to sendEvaluation. Otherwise the
                        // evaluation is never sent, and nothing here retries it.
                        if (isSuccess(mResult) && mResult.getData() != null) {
                            // sendEvaluation calls showProgress before the hideProgress below
                            // runs.
                            sendEvaluation(specialId, content, mResult.getData(), score, labelIds);
                        }
                        mSpecialNewView.hideProgress();
                    }
                });
    }

    /**
     * Once the evaluation is stored the form closes.
     */
    private void sendEvaluation(int specialId, String content, String images, int score, String labelIds) {
        mSpecialNewView.showProgress();
        // specialId and score are sent as JSON numbers; content, images and labelIds are sent as
        // strings, or as JSON null when null.
        mDataManager.evaluationOrder(jsonBody("specialId", specialId, "content", content, "images", images, "score", score, "labelIds", labelIds))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TrackedObserver<BaseResultEntity<Object>>() {
                    private BaseResultEntity<Object> mResult;

                    @Override
                    public void onNext(BaseResultEntity<Object> result) {
                        mResult = result;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mSpecialNewView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (isSuccess(mResult)) {
                            ToastUtil.showToast("评价成功！");
                            // Since mContext is only a Context, the form closes only when the
                            // presenter was built with an Activity; otherwise the toast is the
                            // only sign of success.
                            if (mContext instanceof Activity) {
                                ((Activity) mContext).finish();
                            }
                        }
                        mSpecialNewView.hideProgress();
                    }
                });
    }
}
