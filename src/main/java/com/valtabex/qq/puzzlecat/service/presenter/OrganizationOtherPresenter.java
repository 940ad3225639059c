/*
 * Connects the organization, teacher and experience screens to DataManager: each public method
 * sends one request, and on the main thread it either hands the decoded data to the attached
 * OrganizationOtherView, shows a toast, or closes the Activity. The presenter must be built with
 * the Activity, then receive onCreate, which creates the DataManager, and attachView, before any
 * request runs, because the request methods use mDataManager and most of them also use the view.
 * Form fields are packed into a JSON body by jsonBody, and local pictures become multipart parts
 * through filePart. isSuccess is the shared gate that decides from the server code whether an
 * answer counts, and it shows the server's message when the answer does not count.
 */
package com.valtabex.qq.puzzlecat.service.presenter;

import android.app.Activity;
import android.util.Log;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.valtabex.qq.puzzlecat.base.BasePresenter;
import com.valtabex.qq.puzzlecat.base.BaseResultEntity;
import com.valtabex.qq.puzzlecat.base.BaseView;
import com.valtabex.qq.puzzlecat.service.manager.DataManager;
import com.valtabex.qq.puzzlecat.service.model.AllClassEntity;
import com.valtabex.qq.puzzlecat.service.model.CommentStatusEntity;
import com.valtabex.qq.puzzlecat.service.model.CorrelationOrganizationEntity;
import com.valtabex.qq.puzzlecat.service.model.EvaluationTagsNumEntity;
import com.valtabex.qq.puzzlecat.service.model.EvaluationTypeEntity;
import com.valtabex.qq.puzzlecat.service.model.FeedbackTypeEntity;
import com.valtabex.qq.puzzlecat.service.model.FirstBannerEntity;
import com.valtabex.qq.puzzlecat.service.model.NameContentEntity;
import com.valtabex.qq.puzzlecat.service.model.OrganizationDetailEntity;
import com.valtabex.qq.puzzlecat.service.model.OrganizationEvaluationListEntity;
import com.valtabex.qq.puzzlecat.service.model.OrganizationListEntity;
import com.valtabex.qq.puzzlecat.service.model.OrganizationNoticeEntity;
import com.valtabex.qq.puzzlecat.service.model.OrganizationRealEntity;
import com.valtabex.qq.puzzlecat.service.model.ProvinceEntity;
import com.valtabex.qq.puzzlecat.service.model.SAExperienceDetailEntity;
import com.valtabex.qq.puzzlecat.service.model.SAExperienceEntity;
import com.valtabex.qq.puzzlecat.service.model.SubjectEntity;
import com.valtabex.qq.puzzlecat.service.model.TeacherDetailEntity;
import com.valtabex.qq.puzzlecat.service.model.TeacherListEntity;
import com.valtabex.qq.puzzlecat.service.model.TeacherSubjectEntity;
import com.valtabex.qq.puzzlecat.service.view.OrganizationOtherView;
import com.valtabex.qq.puzzlecat.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Presenter for organizations, teachers, experiences and their evaluations. The context is the
 * screen itself: a form closes after its submission is stored.
 *
 * Each request runs on the io scheduler and reports on the main thread. The answer is kept by
 * its own observer, so requests running side by side do not overwrite each other. Code 1000
 * reaches the view; any other code shows the server's message; a failed request is only
 * logged and hides the progress.
 */
public class OrganizationOtherPresenter implements BasePresenter {
    /**
     * Media type attached to every body that jsonBody builds. It is parsed once from a well-formed
     * literal, so it is never null.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * A single Gson instance is reused by every jsonBody call. Gson instances can be shared across
     * threads, and here they are only used on the caller's thread before a request is subscribed.
     */
    private static final Gson GSON = new Gson();

    /**
     * The screen this presenter serves. It is used to build DataManager, to close the screen with
     * finish, and to set the result code after a publish.
     */
    private Activity mContext;
    /**
     * Created in onCreate and null until then. Any request made before onCreate fails with a
     * NullPointerException at its DataManager call, before the request is sent.
     */
    private DataManager mDataManager;
    /**
     * Set by attachView. The observers call back into it on the main thread to show or hide
     * progress and to deliver results.
     */
    private OrganizationOtherView mOrganizationOtherView;

    /**
     * Only stores the Activity. No request can run until onCreate and attachView have also been
     * called.
     */
    public OrganizationOtherPresenter(Activity mContext) {
        this.mContext = mContext;
    }

    @Override
    public void onCreate() {
        // DataManager receives the Activity as its Context. Calling onCreate again replaces it,
        // but requests already built keep the Observable they were created from.
        mDataManager = new DataManager(mContext);
    }

    /**
     * The presenter holds no subscription of its own: each observer is created inside its request
     * chain and is not stored. These lifecycle hooks therefore have no state to touch.
     */
    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void pause() {
    }

    @Override
    public void attachView(BaseView view) {
        // The cast is needed because every callback this presenter makes is declared on
        // OrganizationOtherView. Passing any other kind of BaseView throws ClassCastException here
        // rather than at the first callback.
        mOrganizationOtherView = (OrganizationOtherView) view;
    }

    /**
     * True for code 1000; for any other answer the server's message is shown.
     */
    private static boolean isSuccess(BaseResultEntity<?> result) {
        // A null result means the stream completed without an onNext. It counts as failure, and
        // unlike a server refusal it shows no toast, so the user sees only the progress disappear.
        if (result == null) {
            return false;
        }
        // Worked case: code 1000 shows nothing and the method returns true. Any other code, for
        // example 500 with message M, toasts M and the method returns false. Callers rely on the
        // toast happening here, so they add no message of their own on refusal.
        if (result.getCode() != 1000) {
            ToastUtil.showToast(result.getMessage());
        }
        // The code is read a second time rather than cached; both reads come from the same result
        // object.
        return result.getCode() == 1000;
    }

    /**
     * A JSON object body of name/value pairs, for the endpoints that take a @Body.
     */
    private static RequestBody jsonBody(Object... namesAndValues) {
        // Members keep the order in which the arguments are given. If a name is repeated, the
        // later value replaces the earlier one, because JsonObject.add overwrites a member with
        // the same name.
        JsonObject json = new JsonObject();
        // The loop steps by two: index i is a name and i + 1 is its value, so the arguments must
        // come in pairs. An odd count throws ArrayIndexOutOfBoundsException on the last name, and
        // a name that is not a String throws ClassCastException, both before any request is made.
        for (int i = 0; i < namesAndValues.length; i += 2) {
            // toJsonTree picks the JSON form from the runtime type: a boxed int becomes a number,
            // a String becomes a string, a List of NameContentEntity becomes an array of objects,
            // and null becomes JsonNull. Example: jsonBody("organId", 5, "typeId", 2,
            // "feedBackContent", "x") yields {"organId":5,"typeId":2,"feedBackContent":"x"}.
            json.add((String) namesAndValues[i], GSON.toJsonTree(namesAndValues[i + 1]));
        }
        // The JSON text is produced now, on the caller's thread, and becomes fixed content of the
        // body. Later changes to the caller's objects do not reach the request.
        return RequestBody.create(JSON, json.toString());
    }

    /**
     * One image file as the multipart part "file", the way the upload endpoints take it.
     */
    private static MultipartBody.Part filePart(String path) {
        // The existence of the path is not checked here; the File is only a reference until the
        // body is written.
        File file = new File(path);
        // OkHttp reads the file when the request body is written, which happens during the
        // subscription on the io scheduler. A missing or unreadable path therefore shows up as the
        // upload's onError, not as an exception from this method.
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The sent file name is the last segment of the path: "/sdcard/a/b.jpg" goes as "b.jpg".
        // Two paths with the same last segment produce parts with the same file name.
        return MultipartBody.Part.createFormData("file", file.getName(), requestFile);
    }

    /**
     * The teacher application (id 0 for a new one); the form closes once it is stored.
     */
    public void addLecturer(String identityImg, String identityImgf, String lecturerImg,
            String citySheng, String cityShi, String name, String phone, String address,
            String lecturerComment, String graduateSchool, String graduateTime, String education,
            String examType, String explainRange, String teachMini, String teachYear,
            String expectedSalary, String showComment, String honorImg, String cityXian, int id) {
        // Progress is shown before the request so that it covers the whole round trip. Each
        // terminal callback below hides it again, because RxJava ends a stream with either onError
        // or onComplete, never both.
        mOrganizationOtherView.showProgress();
        // All twenty-one form values go into one JSON object. Strings stay JSON strings, possibly
        // null, and id goes as a number, so an id of 0 is sent as "id":0.
        mDataManager.addLecturer(jsonBody("identityImg", identityImg, "identityImgf", identityImgf,
                "lecturerImg", lecturerImg, "citySheng", citySheng, "cityShi", cityShi, "name", name,
                "phone", phone, "address", address, "lecturerComment", lecturerComment,
                "graduateSchool", graduateSchool, "graduateTime", graduateTime, "education", education,
                "examType", examType, "explainRange", explainRange, "teachMini", teachMini,
                "teachYear", teachYear, "expectedSalary", expectedSalary, "showComment", showComment,
                "honorImg", honorImg, "cityXian", cityXian, "id", id))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResultEntity<Object>>() {
                    // Holds the one answer between onNext and onComplete. It stays null if the
                    // stream completes without emitting, which isSuccess treats as a silent
                    // failure.
                    private BaseResultEntity<Object> mResult;

                    @Override
                    public void onNext(BaseResultEntity<Object> result) {
                        mResult = result;
                    }

                    @Override
                    public void onError(Throwable e) {
                        // String.valueOf turns a null exception message into the text "null" for
                        // the log. This is the only place progress is hidden on a network or parse
                        // failure, and the user gets no toast for it.
                        Log.i("error", String.valueOf(e.getMessage()));
                        mOrganizationOtherView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        // A refusal leaves the form open with the server's message shown, so the
                        // user can correct the values and submit again.
                        if (isSuccess(mResult)) {
                            ToastUtil.showToast("提交成功！");
                            // finish only asks the Activity to close; the code after it still
                            // runs, so hideProgress is still reached on the finishing screen.
                            mContext.finish();
                        }
                        // Runs after both success and refusal, so the progress never stays up once
                        // an answer has arrived.
                        mOrganizationOtherView.hideProgress();
                    }
                });
    }

    /**
     * Submits a claim on organization orgId with the claimant's contact and region fields. orgId
     * goes as a JSON number and the other values as strings. Success shows the fixed success text
     * and closes the screen; a refusal keeps the screen open.
     */
    public void addOrganClaim(String address, String userName, String companyName, String userPhone,
            String citySheng, String cityShi, String cityXian, int orgId) {
        mOrganizationOtherView.showProgress();
        // Field names in the body are the literal strings given here. Renaming a parameter of this
        // method does not change what the server receives.
        mDataManager.addOrganClaim(jsonBody("address", address, "userName", userName,
                "companyName", companyName, "userPhone", userPhone, "citySheng", citySheng,
                "cityShi", cityShi, "cityXian", cityXian, "orgId", orgId))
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
                        mOrganizationOtherView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (isSuccess(mResult)) {
                            ToastUtil.showToast("提交成功！");
                            mContext.finish();
                        }
                        mOrganizationOtherView.hideProgress();
                    }
                });
    }

    /**
     * Submits a feedback text for organization organId under category typeId; both ids go as
     * numbers. Example: organId 3, typeId 2 and text t give
     * {"organId":3,"typeId":2,"feedBackContent":"t"}.
     */
    public void addOrganFeedBack(int organId, int typeId, String feedBackContent) {
        mOrganizationOtherView.showProgress();
        mDataManager.addOrganFeedBack(jsonBody("organId", organId, "typeId", typeId,
                "feedBackContent", feedBackContent))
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
                        mOrganizationOtherView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        // Same close-on-success path as the other forms; nothing is passed to the
                        // view.
                        if (isSuccess(mResult)) {
                            ToastUtil.showToast("提交成功！");
                            mContext.finish();
                        }
                        mOrganizationOtherView.hideProgress();
                    }
                });
    }

    /**
     * Submits a sign-up request made of contact, region, subject and question fields, all sent as
     * JSON strings. The screen closes on code 1000.
     */
    public void addSignApply(String phone, String name, String citySheng, String cityShi, String subject,
            String ask, String cityXian) {
        mOrganizationOtherView.showProgress();
        mDataManager.addSignApply(jsonBody("phone", phone, "name", name, "citySheng", citySheng,
                "cityShi", cityShi, "subject", subject, "ask", ask, "cityXian", cityXian))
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
                        mOrganizationOtherView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (isSuccess(mResult)) {
                            ToastUtil.showToast("提交成功！");
                            mContext.finish();
                        }
                        mOrganizationOtherView.hideProgress();
                    }
                });
    }

    /**
     * Submits a complaint text about teacherId, which goes as a number. It takes the same
     * close-on-success path as the other forms.
     */
    public void addTeacherComplaint(String feedBackContent, int teacherId) {
        mOrganizationOtherView.showProgress();
        mDataManager.addTeacherComplaint(jsonBody("feedBackContent", feedBackContent,
                "teacherId", teacherId))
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
                        mOrganizationOtherView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (isSuccess(mResult)) {
                            ToastUtil.showToast("提交成功！");
                            mContext.finish();
                        }
                        mOrganizationOtherView.hideProgress();
                    }
                });
    }

    /**
     * Success is reported through likeOrHateSuccess, the same callback that likeOrHate uses. The
     * view cannot tell a cancel from a like by the callback alone and must remember which one it
     * asked for.
     */
    public void cancelLike(int id) {
        mOrganizationOtherView.showProgress();
        mDataManager.cancelLike(id)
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
                        mOrganizationOtherView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (isSuccess(mResult)) {
                            // Only code 1000 reaches the view. On a refusal or failure the view
                            // gets no callback, so any state it changed in advance stays as it is.
                            mOrganizationOtherView.likeOrHateSuccess();
                        }
                        mOrganizationOtherView.hideProgress();
                    }
                });
    }

    /**
     * Likes or unlikes an evaluation. The screen has already changed the count, so only a
     * refusal is shown.
     */
    public void commentLikeOrgan(int id) {
        // No progress is shown or hidden here, so the screen stays usable and each tap sends its
        // own request.
        mDataManager.commentLikeOrgan(id)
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
                        // A network failure is only logged. The user gets no message, and the view
                        // keeps whatever state it already displays.
                        Log.i("error", String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onComplete() {
                        // The returned boolean is discarded: isSuccess is called only for its
                        // toast on a refusal, and a success or an empty answer changes nothing.
                        isSuccess(mResult);
                    }
                });
    }

    /**
     * contentJson goes as an array of {name, content}; images and voucher are the comma-joined
     * URLs of the uploaded pictures.
     */
    public void commentOrganization(List<NameContentEntity> contentJson, int id, int score,
            String images, String lat, String lon, String organClassId, String enrollDate,
            String voucher) {
        // Gson builds contentJson from the fields of each NameContentEntity. An empty list is sent
        // as [] and a null list as a JSON null.
        mOrganizationOtherView.showProgress();
        // id and score go as numbers. lat, lon, organClassId and enrollDate go as strings exactly
        // as the screen passes them, so no number or date formatting happens here.
        mDataManager.commentOrganization(jsonBody("contentJson", contentJson, "id", id, "score", score,
                "images", images, "lat", lat, "lon", lon, "organClassId", organClassId,
                "enrollDate", enrollDate, "voucher", voucher))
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
                        mOrganizationOtherView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (isSuccess(mResult)) {
                            ToastUtil.showToast("提交成功！");
                            // The form closes only after the server has stored the evaluation with
                            // code 1000.
                            mContext.finish();
                        }
                        mOrganizationOtherView.hideProgress();
                    }
                });
    }

    /**
     * A successful delete is reported through experienceDeleteSuccess instead of closing the
     * screen, so the caller decides whether to remove a list item or leave.
     */
    public void experienceDelete(int id) {
        mOrganizationOtherView.showProgress();
        mDataManager.experienceDelete(id)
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
                        mOrganizationOtherView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (isSuccess(mResult)) {
                            // Called only for code 1000. A refused delete shows the server's
                            // message and leaves the item in place.
                            mOrganizationOtherView.experienceDeleteSuccess();
                        }
                        mOrganizationOtherView.hideProgress();
                    }
                });
    }

    /**
     * Progress blocks the screen during this toggle, unlike commentLikeOrgan and organCollect. A
     * successful answer is reported through experienceLikeOrHateSuccess.
     */
    public void experienceLikeOrHate(int id) {
        mOrganizationOtherView.showProgress();
        mDataManager.experienceLikeOrHate(id)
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
                        mOrganizationOtherView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (isSuccess(mResult)) {
                            mOrganizationOtherView.experienceLikeOrHateSuccess();
                        }
                        mOrganizationOtherView.hideProgress();
                    }
                });
    }

    /**
     * Counts a share of an experience; the count shows when the detail is loaded again.
     */
    public void experienceShareAddCount(int id) {
        // Runs without progress, like commentLikeOrgan, and a failure is only logged.
        mDataManager.experienceShareAddCount(id)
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
                        // Only a refusal becomes visible, as the server's toast; a success gives
                        // no callback.
                        isSuccess(mResult);
                    }
                });
    }

    /**
     * The user's own teacher application, if any.
     */
    public void findByUserLecturerDetail() {
        // No id is passed here; DataManager's request alone determines whose application comes
        // back.
        mOrganizationOtherView.showProgress();
        mDataManager.findByUserLecturerDetail()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResultEntity<TeacherDetailEntity>>() {
                    private BaseResultEntity<TeacherDetailEntity> mResult;

                    @Override
                    public void onNext(BaseResultEntity<TeacherDetailEntity> result) {
                        mResult = result;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mOrganizationOtherView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        // On code 1000 with null data the view gets no callback at all, so it must
                        // not wait for one. Results share getTeacherDetailDataSuccess with
                        // getTeacherDetailData.
                        if (isSuccess(mResult) && mResult.getData() != null) {
                            mOrganizationOtherView.getTeacherDetailDataSuccess(mResult.getData());
                        }
                        mOrganizationOtherView.hideProgress();
                    }
                });
    }

    /**
     * Loads the full subject list. getUserSelectSubjects delivers through the same
     * getAllSubjectsSuccess, so a view that calls both must track which answer it is receiving.
     */
    public void getAllSubjects() {
        mOrganizationOtherView.showProgress();
        mDataManager.getAllSubjects()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResultEntity<List<SubjectEntity>>>() {
                    private BaseResultEntity<List<SubjectEntity>> mResult;

                    @Override
                    public void onNext(BaseResultEntity<List<SubjectEntity>> result) {
                        mResult = result;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mOrganizationOtherView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        // The null check keeps a null list away from the view. An empty list still
                        // passes the check and is delivered.
                        if (isSuccess(mResult) && mResult.getData() != null) {
                            mOrganizationOtherView.getAllSubjectsSuccess(mResult.getData());
                        }
                        mOrganizationOtherView.hideProgress();
                    }
                });
    }

    /**
     * The filters go straight to DataManager unchanged. page and pageSize are the caller's own
     * paging values, and no bounds check or page arithmetic happens here.
     */
    public void getAllTeacherList(int page, int pageSize, String education, String examType,
            String cityXian, String cityShi, String teachMini, boolean zSort) {
        mOrganizationOtherView.showProgress();
        // Five of these arguments are Strings in a row, so swapping two of them still compiles.
        // The order must match DataManager's parameters exactly.
        mDataManager.getAllTeacherList(page, pageSize, education, examType, cityXian, cityShi, teachMini,
                zSort)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResultEntity<TeacherListEntity>>() {
                    private BaseResultEntity<TeacherListEntity> mResult;

                    @Override
                    public void onNext(BaseResultEntity<TeacherListEntity> result) {
                        mResult = result;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mOrganizationOtherView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (isSuccess(mResult) && mResult.getData() != null) {
                            // The whole TeacherListEntity page goes to the view, which decides
                            // whether to append rows or replace them.
                            mOrganizationOtherView.getAllTeacherListSuccess(mResult.getData());
                        }
                        mOrganizationOtherView.hideProgress();
                    }
                });
    }

    /**
     * Fetches the ProvinceEntity list for parentId. The answer arrives through the view's
     * getCityData, the same method that getRegionArea uses.
     */
    public void getCityData(int parentId) {
        mOrganizationOtherView.showProgress();
        mDataManager.getCityData(parentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResultEntity<List<ProvinceEntity>>>() {
                    private BaseResultEntity<List<ProvinceEntity>> mResult;

                    @Override
                    public void onNext(BaseResultEntity<List<ProvinceEntity>> result) {
                        mResult = result;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mOrganizationOtherView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (isSuccess(mResult) && mResult.getData() != null) {
                            mOrganizationOtherView.getCityData(mResult.getData());
                        }
                        mOrganizationOtherView.hideProgress();
                    }
                });
    }

    /**
     * Loads one CommentStatusEntity and passes it to getCommentConfigSuccess; none of its fields
     * are inspected here.
     */
    public void getCommentConfig() {
        mOrganizationOtherView.showProgress();
        mDataManager.getCommentConfig()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResultEntity<CommentStatusEntity>>() {
                    private BaseResultEntity<CommentStatusEntity> mResult;

                    @Override
                    public void onNext(BaseResultEntity<CommentStatusEntity> result) {
                        mResult = result;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mOrganizationOtherView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (isSuccess(mResult) && mResult.getData() != null) {
                            mOrganizationOtherView.getCommentConfigSuccess(mResult.getData());
                        }
                        mOrganizationOtherView.hideProgress();
                    }
                });
    }

    /**
     * Loads the evaluation label types. The view receives them through getCommentLabelList, which
     * has no Success suffix, unlike most callbacks.
     */
    public void getCommentLabelList() {
        mOrganizationOtherView.showProgress();
        mDataManager.getCommentLabelList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResultEntity<List<EvaluationTypeEntity>>>() {
                    private BaseResultEntity<List<EvaluationTypeEntity>> mResult;

                    @Override
                    public void onNext(BaseResultEntity<List<EvaluationTypeEntity>> result) {
                        mResult = result;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mOrganizationOtherView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (isSuccess(mResult) && mResult.getData() != null) {
                            mOrganizationOtherView.getCommentLabelList(mResult.getData());
                        }
                        mOrganizationOtherView.hideProgress();
                    }
                });
    }

    /**
     * Fetches per-label counts for the given id and passes the list unchanged to
     * getCommentLabelNumsSuccess.
     */
    public void getCommentLabelNums(int id) {
        mOrganizationOtherView.showProgress();
        mDataManager.getCommentLabelNums(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResultEntity<List<EvaluationTagsNumEntity>>>() {
                    private BaseResultEntity<List<EvaluationTagsNumEntity>> mResult;

                    @Override
                    public void onNext(BaseResultEntity<List<EvaluationTagsNumEntity>> result) {
                        mResult = result;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mOrganizationOtherView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (isSuccess(mResult) && mResult.getData() != null) {
                            mOrganizationOtherView.getCommentLabelNumsSuccess(mResult.getData());
                        }
                        mOrganizationOtherView.hideProgress();
                    }
                });
    }

    /**
     * Fetches the detail for one experience id and delivers it through
     * getExperienceDetailsSuccess.
     */
    public void getExperienceDetails(int id) {
        mOrganizationOtherView.showProgress();
        mDataManager.getExperienceDetails(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResultEntity<SAExperienceDetailEntity>>() {
                    private BaseResultEntity<SAExperienceDetailEntity> mResult;

                    @Override
                    public void onNext(BaseResultEntity<SAExperienceDetailEntity> result) {
                        mResult = result;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mOrganizationOtherView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (isSuccess(mResult) && mResult.getData() != null) {
                            mOrganizationOtherView.getExperienceDetailsSuccess(mResult.getData());
                        }
                        mOrganizationOtherView.hideProgress();
                    }
                });
    }

    /**
     * lat and lon are forwarded as the strings the caller holds. The CorrelationOrganizationEntity
     * list goes to getExperienceOrganListSuccess.
     */
    public void getExperienceOrganList(String lat, String lon) {
        mOrganizationOtherView.showProgress();
        mDataManager.getExperienceOrganList(lat, lon)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResultEntity<List<CorrelationOrganizationEntity>>>() {
                    private BaseResultEntity<List<CorrelationOrganizationEntity>> mResult;

                    @Override
                    public void onNext(BaseResultEntity<List<CorrelationOrganizationEntity>> result) {
                        mResult = result;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mOrganizationOtherView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (isSuccess(mResult) && mResult.getData() != null) {
                            mOrganizationOtherView.getExperienceOrganListSuccess(mResult.getData());
                        }
                        mOrganizationOtherView.hideProgress();
                    }
                });
    }

    /**
     * zSort, name, appidName, isParticipate and the two city fields are forwarded in this order.
     * cityXian and cityShi are both Strings, so a swap compiles silently; DataManager's parameter
     * order must match.
     */
    public void getExperiencePage(int page, int pageSize, boolean zSort, String name, String appidName,
            int isParticipate, String cityXian, String cityShi) {
        mOrganizationOtherView.showProgress();
        mDataManager.getExperiencePage(page, pageSize, zSort, name, appidName, isParticipate, cityXian,
                cityShi)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResultEntity<SAExperienceEntity>>() {
                    private BaseResultEntity<SAExperienceEntity> mResult;

                    @Override
                    public void onNext(BaseResultEntity<SAExperienceEntity> result) {
                        mResult = result;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mOrganizationOtherView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (isSuccess(mResult) && mResult.getData() != null) {
                            // The page object goes to the view as received. getMyExperiencePage
                            // feeds the same callback.
                            mOrganizationOtherView.getExperiencePageSuccess(mResult.getData());
                        }
                        mOrganizationOtherView.hideProgress();
                    }
                });
    }

    /**
     * Loads the FeedbackTypeEntity list and passes it to getFeedbackTypeSuccess.
     */
    public void getFeedbackType() {
        mOrganizationOtherView.showProgress();
        mDataManager.getFeedbackType()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResultEntity<List<FeedbackTypeEntity>>>() {
                    private BaseResultEntity<List<FeedbackTypeEntity>> mResult;

                    @Override
                    public void onNext(BaseResultEntity<List<FeedbackTypeEntity>> result) {
                        mResult = result;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mOrganizationOtherView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (isSuccess(mResult) && mResult.getData() != null) {
                            mOrganizationOtherView.getFeedbackTypeSuccess(mResult.getData());
                        }
                        mOrganizationOtherView.hideProgress();
                    }
                });
    }

    /**
     * type is forwarded unchanged, and the banners arrive through getFirstBannerData.
     */
    public void getFirstBanner(int type) {
        mOrganizationOtherView.showProgress();
        mDataManager.getFirstBanner(type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResultEntity<List<FirstBannerEntity>>>() {
                    private BaseResultEntity<List<FirstBannerEntity>> mResult;

                    @Override
                    public void onNext(BaseResultEntity<List<FirstBannerEntity>> result) {
                        mResult = result;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mOrganizationOtherView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (isSuccess(mResult) && mResult.getData() != null) {
                            mOrganizationOtherView.getFirstBannerData(mResult.getData());
                        }
                        mOrganizationOtherView.hideProgress();
                    }
                });
    }

    /**
     * Results are delivered through getExperiencePageSuccess, the same callback as
     * getExperiencePage, so one list view can show either kind of page.
     */
    public void getMyExperiencePage(int page, int pageSize) {
        mOrganizationOtherView.showProgress();
        mDataManager.getMyExperiencePage(page, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResultEntity<SAExperienceEntity>>() {
                    private BaseResultEntity<SAExperienceEntity> mResult;

                    @Override
                    public void onNext(BaseResultEntity<SAExperienceEntity> result) {
                        mResult = result;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mOrganizationOtherView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (isSuccess(mResult) && mResult.getData() != null) {
                            mOrganizationOtherView.getExperiencePageSuccess(mResult.getData());
                        }
                        mOrganizationOtherView.hideProgress();
                    }
                });
    }

    /**
     * Loads one organization's detail. The caller's lat and lon go to DataManager alongside the
     * id.
     */
    public void getOrgDetails(int id, String lat, String lon) {
        mOrganizationOtherView.showProgress();
        mDataManager.getOrgDetails(id, lat, lon)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResultEntity<OrganizationDetailEntity>>() {
                    private BaseResultEntity<OrganizationDetailEntity> mResult;

                    @Override
                    public void onNext(BaseResultEntity<OrganizationDetailEntity> result) {
                        mResult = result;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mOrganizationOtherView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (isSuccess(mResult) && mResult.getData() != null) {
                            mOrganizationOtherView.getOrgDetailsSuccess(mResult.getData());
                        }
                        mOrganizationOtherView.hideProgress();
                    }
                });
    }

    /**
     * Loads the AllClassEntity list for the given id and passes it to getOrganClassListSuccess.
     */
    public void getOrganClassList(int id) {
        mOrganizationOtherView.showProgress();
        mDataManager.getOrganClassList(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResultEntity<List<AllClassEntity>>>() {
                    private BaseResultEntity<List<AllClassEntity>> mResult;

                    @Override
                    public void onNext(BaseResultEntity<List<AllClassEntity>> result) {
                        mResult = result;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mOrganizationOtherView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (isSuccess(mResult) && mResult.getData() != null) {
                            mOrganizationOtherView.getOrganClassListSuccess(mResult.getData());
                        }
                        mOrganizationOtherView.hideProgress();
                    }
                });
    }

    /**
     * Ten values pass through in order: page, pageSize, lat, lon, type, sortType, score, cityShi,
     * cityXian, organName. lat and lon are Strings, like the last three, so a misordered argument
     * still compiles.
     */
    public void getOrganizationList(int page, int pageSize, String lat, String lon, int type,
            int sortType, int score, String cityShi, String cityXian, String organName) {
        mOrganizationOtherView.showProgress();
        mDataManager.getOrganizationList(page, pageSize, lat, lon, type, sortType, score, cityShi,
                cityXian, organName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResultEntity<OrganizationListEntity>>() {
                    private BaseResultEntity<OrganizationListEntity> mResult;

                    @Override
                    public void onNext(BaseResultEntity<OrganizationListEntity> result) {
                        mResult = result;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mOrganizationOtherView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (isSuccess(mResult) && mResult.getData() != null) {
                            // The whole OrganizationListEntity goes to the view; no filtering or
                            // merging happens here.
                            mOrganizationOtherView.getOrganizationListSuccess(mResult.getData());
                        }
                        mOrganizationOtherView.hideProgress();
                    }
                });
    }

    /**
     * userId is the organization's account (the screens pass the organization id).
     */
    public void getPageExamPaper(int userId, int page, int pageSize) {
        // page and pageSize go unchanged. The OrganizationRealEntity page arrives through
        // getPageExamPaperSuccess.
        mOrganizationOtherView.showProgress();
        mDataManager.getPageExamPaper(userId, page, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResultEntity<OrganizationRealEntity>>() {
                    private BaseResultEntity<OrganizationRealEntity> mResult;

                    @Override
                    public void onNext(BaseResultEntity<OrganizationRealEntity> result) {
                        mResult = result;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mOrganizationOtherView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (isSuccess(mResult) && mResult.getData() != null) {
                            mOrganizationOtherView.getPageExamPaperSuccess(mResult.getData());
                        }
                        mOrganizationOtherView.hideProgress();
                    }
                });
    }

    /**
     * The districts of a city code, delivered like the city list.
     */
    public void getRegionArea(int code) {
        // Because this shares the view's getCityData callback with getCityData, a screen that asks
        // for both cities and districts must know which request it made last.
        mOrganizationOtherView.showProgress();
        mDataManager.getRegionArea(code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResultEntity<List<ProvinceEntity>>>() {
                    private BaseResultEntity<List<ProvinceEntity>> mResult;

                    @Override
                    public void onNext(BaseResultEntity<List<ProvinceEntity>> result) {
                        mResult = result;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mOrganizationOtherView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (isSuccess(mResult) && mResult.getData() != null) {
                            mOrganizationOtherView.getCityData(mResult.getData());
                        }
                        mOrganizationOtherView.hideProgress();
                    }
                });
    }

    /**
     * Loads one teacher's detail by id. It shares getTeacherDetailDataSuccess with
     * findByUserLecturerDetail.
     */
    public void getTeacherDetailData(int id) {
        mOrganizationOtherView.showProgress();
        mDataManager.getTeacherDetailData(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResultEntity<TeacherDetailEntity>>() {
                    private BaseResultEntity<TeacherDetailEntity> mResult;

                    @Override
                    public void onNext(BaseResultEntity<TeacherDetailEntity> result) {
                        mResult = result;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mOrganizationOtherView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (isSuccess(mResult) && mResult.getData() != null) {
                            mOrganizationOtherView.getTeacherDetailDataSuccess(mResult.getData());
                        }
                        mOrganizationOtherView.hideProgress();
                    }
                });
    }

    /**
     * Loads the TeacherSubjectEntity list and passes it to getTeacherSubjectsSuccess.
     */
    public void getTeacherSubjects() {
        mOrganizationOtherView.showProgress();
        mDataManager.getTeacherSubjects()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResultEntity<List<TeacherSubjectEntity>>>() {
                    private BaseResultEntity<List<TeacherSubjectEntity>> mResult;

                    @Override
                    public void onNext(BaseResultEntity<List<TeacherSubjectEntity>> result) {
                        mResult = result;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mOrganizationOtherView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (isSuccess(mResult) && mResult.getData() != null) {
                            mOrganizationOtherView.getTeacherSubjectsSuccess(mResult.getData());
                        }
                        mOrganizationOtherView.hideProgress();
                    }
                });
    }

    /**
     * The user's own subjects, delivered like the list of all subjects.
     */
    public void getUserSelectSubjects() {
        // The answer lands in getAllSubjectsSuccess, just as getAllSubjects' does.
        mOrganizationOtherView.showProgress();
        mDataManager.getUserSelectSubjects()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResultEntity<List<SubjectEntity>>>() {
                    private BaseResultEntity<List<SubjectEntity>> mResult;

                    @Override
                    public void onNext(BaseResultEntity<List<SubjectEntity>> result) {
                        mResult = result;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mOrganizationOtherView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (isSuccess(mResult) && mResult.getData() != null) {
                            mOrganizationOtherView.getAllSubjectsSuccess(mResult.getData());
                        }
                        mOrganizationOtherView.hideProgress();
                    }
                });
    }

    /**
     * Sends an SMS code (type 6: organization settle-in) and starts the 60 s countdown on the
     * tapped text; the code the user types goes with the form.
     */
    public void isSend(String phone, int type, TextView tvGetCode) {
        // Progress covers only the SMS request. The countdown starts only after code 1000, so a
        // refused or failed send leaves the tapped text ready for another tap.
        mOrganizationOtherView.showProgress();
        mDataManager.sendVerificationCode(phone, type)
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
                        mOrganizationOtherView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (isSuccess(mResult)) {
                            // LoginPresenter.countDown is a static helper that receives the exact
                            // TextView the caller passed in, which the observer has kept since the
                            // tap.
                            LoginPresenter.countDown(tvGetCode);
                        }
                        mOrganizationOtherView.hideProgress();
                    }
                });
    }

    /**
     * A successful delete toasts and closes the screen, as the forms do, instead of reporting to
     * the view.
     */
    public void lecturerDelete(int id) {
        mOrganizationOtherView.showProgress();
        mDataManager.lecturerDelete(id)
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
                        mOrganizationOtherView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (isSuccess(mResult)) {
                            ToastUtil.showToast("删除成功！");
                            mContext.finish();
                        }
                        mOrganizationOtherView.hideProgress();
                    }
                });
    }

    /**
     * type 1 likes a teacher, 2 dislikes.
     */
    public void likeOrHate(int id, int type) {
        // Shares likeOrHateSuccess with cancelLike. type is forwarded as given, so no value is
        // checked here.
        mOrganizationOtherView.showProgress();
        mDataManager.likeOrHate(id, type)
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
                        mOrganizationOtherView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (isSuccess(mResult)) {
                            mOrganizationOtherView.likeOrHateSuccess();
                        }
                        mOrganizationOtherView.hideProgress();
                    }
                });
    }

    /**
     * Collects or uncollects an organization; the check box has already changed, so only a
     * refusal is shown.
     */
    public void organCollect(int id) {
        // Runs without progress, like commentLikeOrgan: failures are only logged and only a server
        // refusal is shown.
        mDataManager.organCollect(id)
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
                        // The boolean is ignored; the call exists for the refusal toast.
                        isSuccess(mResult);
                    }
                });
    }

    /**
     * Loads one page of evaluations for organId and passes it to organCommentListSuccess.
     */
    public void organCommentList(int organId, int page, int pageSize) {
        mOrganizationOtherView.showProgress();
        mDataManager.organCommentList(organId, page, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResultEntity<OrganizationEvaluationListEntity>>() {
                    private BaseResultEntity<OrganizationEvaluationListEntity> mResult;

                    @Override
                    public void onNext(BaseResultEntity<OrganizationEvaluationListEntity> result) {
                        mResult = result;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mOrganizationOtherView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (isSuccess(mResult) && mResult.getData() != null) {
                            mOrganizationOtherView.organCommentListSuccess(mResult.getData());
                        }
                        mOrganizationOtherView.hideProgress();
                    }
                });
    }

    /**
     * The organization settle-in application, checked by the server against the SMS code.
     */
    public void organizationAdd(String citySheng, String cityShi, String companyName, String organName,
            String contact, String companyPhone, String authCode, String cityXian) {
        // The body goes through DataManager.addOrganMessage, whose name differs from this
        // method's, so search for that name when tracing the request. All eight values go as JSON
        // strings.
        mOrganizationOtherView.showProgress();
        mDataManager.addOrganMessage(jsonBody("citySheng", citySheng, "cityShi", cityShi,
                "companyName", companyName, "organName", organName, "contact", contact,
                "companyPhone", companyPhone, "authCode", authCode, "cityXian", cityXian))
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
                        mOrganizationOtherView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (isSuccess(mResult)) {
                            ToastUtil.showToast("提交成功！");
                            mContext.finish();
                        }
                        mOrganizationOtherView.hideProgress();
                    }
                });
    }

    public void pageArticleNotice(int userId, int page, int pageSize) {
        // userId, page and pageSize are forwarded unchanged. The notice page arrives through
        // pageArticleNoticeSuccess.
        mOrganizationOtherView.showProgress();
        mDataManager.pageArticleNotice(userId, page, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResultEntity<OrganizationNoticeEntity>>() {
                    private BaseResultEntity<OrganizationNoticeEntity> mResult;

                    @Override
                    public void onNext(BaseResultEntity<OrganizationNoticeEntity> result) {
                        mResult = result;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mOrganizationOtherView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (isSuccess(mResult) && mResult.getData() != null) {
                            mOrganizationOtherView.pageArticleNoticeSuccess(mResult.getData());
                        }
                        mOrganizationOtherView.hideProgress();
                    }
                });
    }

    /**
     * Publishes (id 0) or edits an experience; result 111 tells the list to reload.
     */
    public void releaseExperience(String img, String titleName, String comment, int sourceStatus,
            String sourceName, int appid, int organStatus, int organId, String citySheng, String cityShi,
            int id) {
        // sourceStatus, appid, organStatus, organId and id go as JSON numbers, and the other
        // values as strings.
        mOrganizationOtherView.showProgress();
        mDataManager.releaseExperience(jsonBody("img", img, "titleName", titleName, "comment", comment,
                "sourceStatus", sourceStatus, "sourceName", sourceName, "appid", appid,
                "organStatus", organStatus, "organId", organId, "citySheng", citySheng, "cityShi", cityShi,
                "id", id))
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
                        mOrganizationOtherView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (isSuccess(mResult)) {
                            // Shows the fixed publish-success text before closing the screen.
                            ToastUtil.showToast("发布成功！");
                            // setResult must come before finish: Android delivers only a result
                            // that was set before the Activity finished.
                            mContext.setResult(111);
                            mContext.finish();
                        }
                        mOrganizationOtherView.hideProgress();
                    }
                });
    }

    public void replyComment(int commentId, String content, int id) {
        // A reply keeps the screen open. Success only toasts and nothing reaches the view, so the
        // reply list is not refreshed by this code.
        mOrganizationOtherView.showProgress();
        mDataManager.replyComment(jsonBody("commentId", commentId, "content", content, "id", id))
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
                        mOrganizationOtherView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (isSuccess(mResult)) {
                            ToastUtil.showToast("回复成功！");
                        }
                        mOrganizationOtherView.hideProgress();
                    }
                });
    }

    public void unbindOrgan(int id) {
        // A successful unbind toasts and closes the screen. A refusal shows the server's message
        // and keeps the screen open.
        mOrganizationOtherView.showProgress();
        mDataManager.unbindOrgan(id)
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
                        mOrganizationOtherView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (isSuccess(mResult)) {
                            ToastUtil.showToast("解绑成功！");
                            mContext.finish();
                        }
                        mOrganizationOtherView.hideProgress();
                    }
                });
    }

    /**
     * Uploads local pictures; the comma-joined URLs go back with the caller's type, which tells
     * which group of pictures they belong to.
     */
    public void updateImages(List<String> paths, int type) {
        // The parts are built before progress is shown. A null paths list throws here before any
        // request is made, and an empty list sends a request with no parts.
        List<MultipartBody.Part> parts = new ArrayList<>();
        for (String path : paths) {
            parts.add(filePart(path));
        }
        // Progress starts only once every part has been built, so an exception while building
        // parts never leaves it showing.
        mOrganizationOtherView.showProgress();
        mDataManager.updateImages(parts)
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
                        mOrganizationOtherView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (isSuccess(mResult) && mResult.getData() != null) {
                            // type is captured from the call and not returned by the server, so
                            // uploads for different picture groups running at the same time each
                            // report their own type.
                            mOrganizationOtherView.updateAllImagesSuccess(mResult.getData(), type);
                        }
                        mOrganizationOtherView.hideProgress();
                    }
                });
    }

    /**
     * Uploads one local picture; its URL goes back with the caller's type (which picture it is).
     */
    public void updateSinglePic(String path, int type) {
        // filePart runs on the calling thread but only wraps the path; the file itself is read
        // during the upload on the io scheduler.
        mOrganizationOtherView.showProgress();
        mDataManager.updateSinglePic(filePart(path))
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
                        mOrganizationOtherView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (isSuccess(mResult) && mResult.getData() != null) {
                            // The URL and the caller's type reach updateSinglePicSuccess together;
                            // null data on code 1000 gives no callback.
                            mOrganizationOtherView.updateSinglePicSuccess(mResult.getData(), type);
                        }
                        mOrganizationOtherView.hideProgress();
                    }
                });
    }
}
