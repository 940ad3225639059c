/*
 * Runs the network requests behind a group of exam, practice and question screens, and sends each
 * result to the attached RealTiView, to the hosting Activity (finish, setResult, startActivity,
 * clipboard) or to a widget or adapter the caller passes in. Each request follows one pattern:
 * DataManager supplies an observable, the work runs on the IO scheduler, callbacks arrive on the
 * main thread, onNext stores the payload in a field, and onComplete checks that field and reports.
 * Calls must come in this order: constructor, onCreate, attachView, then requests. onStop cancels
 * what is still running and detaches the view.
 */
package com.valtabex.qq.puzzlecat.service.presenter;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.valtabex.qq.puzzlecat.base.BasePresenter;
import com.valtabex.qq.puzzlecat.base.BaseResultEntity;
import com.valtabex.qq.puzzlecat.base.BaseView;
import com.valtabex.qq.puzzlecat.service.manager.DataManager;
import com.valtabex.qq.puzzlecat.service.model.AnswerCardEntity;
import com.valtabex.qq.puzzlecat.service.model.ChapterDoRecordEntity;
import com.valtabex.qq.puzzlecat.service.model.ComboEntity;
import com.valtabex.qq.puzzlecat.service.model.CommentEntity;
import com.valtabex.qq.puzzlecat.service.model.CommitExamPaperEntity;
import com.valtabex.qq.puzzlecat.service.model.ExamQuestionEntity;
import com.valtabex.qq.puzzlecat.service.model.ExamRankEntity;
import com.valtabex.qq.puzzlecat.service.model.FirstSearchQuestionEntity;
import com.valtabex.qq.puzzlecat.service.model.PayDiscountEntity;
import com.valtabex.qq.puzzlecat.service.model.PayParamEntity;
import com.valtabex.qq.puzzlecat.service.model.QuestionNotesEntity;
import com.valtabex.qq.puzzlecat.service.model.RealTiEntity;
import com.valtabex.qq.puzzlecat.service.model.RightOrWrongNumEntity;
import com.valtabex.qq.puzzlecat.service.model.ShiJuanPageEntity;
import com.valtabex.qq.puzzlecat.service.model.VideoTeachEntity;
import com.valtabex.qq.puzzlecat.service.model.YearTiEntity;
import com.valtabex.qq.puzzlecat.service.view.RealTiView;
import com.valtabex.qq.puzzlecat.ui.activities.firstpage.SingleSearchQuestionActivity;
import com.valtabex.qq.puzzlecat.utils.EventMessage;
import com.valtabex.qq.puzzlecat.utils.KeyboardUtils;
import com.valtabex.qq.puzzlecat.utils.StringToListUtil;
import com.valtabex.qq.puzzlecat.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;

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

import org.greenrobot.eventbus.EventBus;

public class RealTiPresenter implements BasePresenter {
    /**
     * The hosting Activity, used to build the DataManager and later to finish the screen, set its
     * result, start another activity and reach the clipboard. The presenter holds it until the
     * presenter itself is dropped.
     */
    private Activity mContext;
    private RealTiView mRealTiView;
    /**
     * Null until onCreate runs. Every request method dereferences it at once, so calling any of
     * them before onCreate throws a NullPointerException.
     */
    private DataManager mDataManager;
    /**
     * The fields from here on each hold the last payload one request type received. onComplete
     * reads the field rather than the onNext argument, so a request that completes without
     * emitting leaves the previous call's value in place, and that value is reported again.
     */
    private ShiJuanPageEntity mShiJuanPageEntity;
    private List<YearTiEntity> mListData;
    private RealTiEntity mDataTiList;
    /**
     * Shared by more than a dozen loaders, from paper questions to wrong, collected, random and
     * searched questions. Whichever loader finishes last overwrites it, and all of them report
     * through the same getExamPagerQuestionSuccess callback.
     */
    private List<ExamQuestionEntity> mExamQuestionEntityList;
    private CommitExamPaperEntity mCommitExamPaperEntity;
    private ExamRankEntity mExamRankEntity;
    private ComboEntity mComboEntity;
    private List<PayDiscountEntity> mPayDiscountEntityList;
    private PayParamEntity mPayParamEntity;
    private AnswerCardEntity mAnswerCardEntity;
    private ChapterDoRecordEntity mChapterDoRecordEntity;
    private List<CommentEntity> mCommentEntityList;
    /**
     * Shared by commentSomeQuestion and commentReply, so the two write the same slot.
     * commentQuestionEntityOne below is likewise shared by writeNote and writeNoteOne.
     */
    private BaseResultEntity<Object> commentQuestionEntity;
    private BaseResultEntity<Object> commentQuestionEntityOne;
    private QuestionNotesEntity mQuestionNotesEntity;
    private List<VideoTeachEntity> mListVideo;
    private BaseResultEntity<Object> buyVideoJson;
    private BaseResultEntity<Object> mBaseResultEntityShare;
    private BaseResultEntity<Object> mObjectBaseResultEntity;
    private BaseResultEntity<RightOrWrongNumEntity> mBaseResultConfirmEntity;
    /**
     * Written by recordChapterPracticeOrAgain, addRandomRecord and easyWrongExitRecord. All three
     * treat code 1000 as success and call clearOrRecordCardSuccess.
     */
    private BaseResultEntity<Object> mAgainJson;

    private String mPdfUrl;
    /**
     * The string returned by the image upload. updateImages, updateNoteImages and
     * updateWrongImages all write it and pass it on to their follow-up request.
     */
    private String ossImages;
    private List<String> mCorrectData;
    /**
     * Holds the observer of each request started since the last onStop. Finished observers are not
     * removed when they complete; they stay here until clear runs.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    /**
     * Registers each request when it subscribes, so onStop can cancel it.
     */
    private abstract class TrackedObserver<T> extends DisposableObserver<T> {
        @Override
        protected void onStart() {
            // DisposableObserver calls onStart once, at subscription and before any item arrives.
            // Adding the observer here means even a request that has not yet emitted can be
            // cancelled by onStop.
            mDisposables.add(this);
        }
    }

    /**
     * Only stores the Activity. The DataManager is built later, in onCreate, so the presenter is
     * not ready to make requests right after construction.
     */
    public RealTiPresenter(Activity mContext){
        this.mContext = mContext;
    }

    @Override
    public void onCreate() {
        // Creates a new DataManager on each call, replacing any earlier one. Requests already
        // subscribed keep the observables they were given.
        mDataManager = new DataManager(mContext);
    }

    /**
     * @param view
     * 功能：关联activity
     */
    @Override
    public void attachView(BaseView view) {
        // The cast throws ClassCastException if the view does not implement RealTiView. Every
        // result callback in this class goes through this field, so a request must start after
        // this call.
        mRealTiView = (RealTiView)view;
    }

    @Override
    public void onStart() {
    }

    /**
     * clear is used rather than dispose, so the composite stays usable. Requests subscribed after
     * a later attachView are tracked again and cancelled by the next onStop.
     */
    @Override
    public void onStop() {
        // Cancels the requests still running, so none reports to the detached view. After onStop,
        // attachView must run again before any request that reports to the view or toggles
        // progress.
        mDisposables.clear();
        mRealTiView = null;
    }

    @Override
    public void pause() {
    }

    /**
     * Loads one page of the paper list with the given filters, passed to DataManager unchanged. No
     * progress is shown, and on failure only a log line is written, so the view sees nothing.
     */
    public void getRealTiList(int paperType, String quesSort, String title, String subjectId, int currentPage,
                              String flag, int areaId, int userId){
        // subscribeOn moves the HTTP call onto the IO thread pool, and observeOn delivers onNext,
        // onError and onComplete on the Android main thread. That is what lets every callback in
        // this class touch views and the Activity directly.
        mDataManager.getRealTiListData(paperType,quesSort,title,subjectId,currentPage,flag,areaId,userId).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TrackedObserver<BaseResultEntity<RealTiEntity>>() {
                    @Override
                    public void onNext(BaseResultEntity<RealTiEntity> getRealTiListEntityBaseResultEntity) {
                        // Only stores the data. Reporting waits for onComplete, which RxJava calls
                        // only after a successful stream, never after onError.
                        mDataTiList = getRealTiListEntityBaseResultEntity.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // String.valueOf turns a null exception message into the text "null", so
                        // the log call always gets a string. The same line is used in every error
                        // handler below.
                        Log.i("error",String.valueOf(e.getMessage()));
                    }
                    @Override
                    public void onComplete() {
                        // A response whose data is null is dropped without telling the view, so
                        // the list keeps whatever it showed before.
                        if(mDataTiList != null){
                            mRealTiView.getRealTiDataSuccess(mDataTiList);
                        }
                    }
                });
    }

    /**
     * Asks the server to share a paper. When the response code is 1000 it triggers autoRefresh on
     * the caller's refresh layout, which reloads the list through that layout's own listener. Any
     * other code and any error change nothing on screen.
     */
    public void shareExampaper(int paperId,SmartRefreshLayout refreshLayout){
        mDataManager.shareExampaper(paperId).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TrackedObserver<BaseResultEntity<Object>>() {
                    @Override
                    public void onNext(BaseResultEntity<Object> baseResultEntityBaseResultEntity) {
                        mBaseResultEntityShare = baseResultEntityBaseResultEntity;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error",String.valueOf(e.getMessage()));
                    }
                    @Override
                    public void onComplete() {
                        // The null check comes first so getCode is never called on a missing
                        // response. The layout reference stays captured until the request ends or
                        // onStop clears it.
                        if(mBaseResultEntityShare != null&&mBaseResultEntityShare.getCode() == 1000){
                            refreshLayout.autoRefresh();
                        }
                    }
                });
    }

    /**
     * Loads the list of years for the filter and passes it to getYearListDataSuccess. No progress
     * indicator is used, and errors are only logged.
     */
    public void getYearList(){
        mDataManager.getYearList().
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TrackedObserver<BaseResultEntity<List<YearTiEntity>>>() {
                    @Override
                    public void onNext(BaseResultEntity<List<YearTiEntity>> getRealTiListEntityBaseResultEntity) {
                        mListData = getRealTiListEntityBaseResultEntity.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error",String.valueOf(e.getMessage()));
                    }
                    @Override
                    public void onComplete() {
                        if(mListData != null){
                            mRealTiView.getYearListDataSuccess(mListData);
                        }
                    }
                });
    }

    /**
     * Loads the summary of one paper under a progress indicator. Progress is hidden on both the
     * error and completion paths. A completed response without data closes the screen instead of
     * showing an empty page.
     */
    public void getExamPageData(int paperId){
        mRealTiView.showProgress();
        mDataManager.getExamPageData(paperId).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TrackedObserver<BaseResultEntity<ShiJuanPageEntity>>() {
                    @Override
                    public void onNext(BaseResultEntity<ShiJuanPageEntity> entityBaseResultEntity) {
                        mShiJuanPageEntity = entityBaseResultEntity.getData();
                    }
                    @Override
                    public void onError(Throwable e) {
                        Log.i("error",String.valueOf(e.getMessage()));
                        mRealTiView.hideProgress();
                    }
                    @Override
                    public void onComplete() {
                        if(mShiJuanPageEntity != null){
                            mRealTiView.getShiJuanPageDataSuccess(mShiJuanPageEntity);
                        }else{
                            // With no paper data there is nothing to show, so the Activity is
                            // finished. hideProgress still runs after this, on the finishing
                            // Activity's view.
                            mContext.finish();
                        }
                        mRealTiView.hideProgress();
                    }
                });
    }

    /**
     * Loads all questions of a paper for a user. Like the other list loaders below, it stores the
     * result in mExamQuestionEntityList and reports it through getExamPagerQuestionSuccess, so the
     * view gets the same callback whichever loader ran.
     */
    public void getExamPagerQuestions(int paperId,int userId){
        mRealTiView.showProgress();
        mDataManager.getExamPagerQuestions(paperId,userId).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TrackedObserver<BaseResultEntity<List<ExamQuestionEntity>>>() {
                    @Override
                    public void onNext(BaseResultEntity<List<ExamQuestionEntity>> entityBaseResultEntity) {
                        mExamQuestionEntityList = entityBaseResultEntity.getData();
                    }
                    @Override
                    public void onError(Throwable e) {
                        Log.i("error",String.valueOf(e.getMessage()));
                        mRealTiView.hideProgress();
                    }
                    @Override
                    public void onComplete() {
                        if(mExamQuestionEntityList != null){
                            mRealTiView.getExamPagerQuestionSuccess(mExamQuestionEntityList);
                        }
                        mRealTiView.hideProgress();
                    }
                });
    }

    /**
     * Same flow as getExamPagerQuestions, but the DataManager call is the wrong-question analysis
     * for the given paper and user.
     */
    public void getExamWrongQuestionAnalysis(int paperId,int userId){
        mRealTiView.showProgress();
        mDataManager.getExamWrongQuestionAnalysis(paperId,userId).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TrackedObserver<BaseResultEntity<List<ExamQuestionEntity>>>() {
                    @Override
                    public void onNext(BaseResultEntity<List<ExamQuestionEntity>> entityBaseResultEntity) {
                        mExamQuestionEntityList = entityBaseResultEntity.getData();
                    }
                    @Override
                    public void onError(Throwable e) {
                        Log.i("error",String.valueOf(e.getMessage()));
                        mRealTiView.hideProgress();
                    }
                    @Override
                    public void onComplete() {
                        if(mExamQuestionEntityList != null){
                            mRealTiView.getExamPagerQuestionSuccess(mExamQuestionEntityList);
                        }
                        mRealTiView.hideProgress();
                    }
                });
    }

    /**
     * Same flow again. Only the paper id is sent, with no user id, so the list covers the analysis
     * of the whole paper.
     */
    public void getAllExamPaperQuestionAnalysis(int paperId){
        mRealTiView.showProgress();
        mDataManager.getAllExamPaperQuestionAnalysis(paperId).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TrackedObserver<BaseResultEntity<List<ExamQuestionEntity>>>() {
                    @Override
                    public void onNext(BaseResultEntity<List<ExamQuestionEntity>> entityBaseResultEntity) {
                        mExamQuestionEntityList = entityBaseResultEntity.getData();
                    }
                    @Override
                    public void onError(Throwable e) {
                        Log.i("error",String.valueOf(e.getMessage()));
                        mRealTiView.hideProgress();
                    }
                    @Override
                    public void onComplete() {
                        if(mExamQuestionEntityList != null){
                            mRealTiView.getExamPagerQuestionSuccess(mExamQuestionEntityList);
                        }
                        mRealTiView.hideProgress();
                    }
                });
    }

    /**
     * Same flow for the analysis of one question in a paper. The result still arrives as a list
     * through getExamPagerQuestionSuccess.
     */
    public void getSingleExamPaperQuestionAnalysis(int paperId,int questionId,int userId){
        mRealTiView.showProgress();
        mDataManager.getSingleExamPaperQuestionAnalysis(paperId,questionId,userId).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TrackedObserver<BaseResultEntity<List<ExamQuestionEntity>>>() {
                    @Override
                    public void onNext(BaseResultEntity<List<ExamQuestionEntity>> entityBaseResultEntity) {
                        mExamQuestionEntityList = entityBaseResultEntity.getData();
                    }
                    @Override
                    public void onError(Throwable e) {
                        Log.i("error",String.valueOf(e.getMessage()));
                        mRealTiView.hideProgress();
                    }
                    @Override
                    public void onComplete() {
                        if(mExamQuestionEntityList != null){
                            mRealTiView.getExamPagerQuestionSuccess(mExamQuestionEntityList);
                        }
                        mRealTiView.hideProgress();
                    }
                });
    }

    /**
     * A request-body list shared by the three image upload methods. Each of them clears it and
     * refills it before use, so two uploads started close together write into the same list.
     */
    List<MultipartBody.Part> parts = new ArrayList<>();
    /**
     * Two-step submit: it uploads every file whose path is in hashMap, then sends the returned
     * path string with content through uploadRealTi. An empty path list still makes the upload
     * call, with no parts.
     */
    public void updateImages(List<String> hashMap,String content) {
        parts.clear();
        mRealTiView.showProgress();
        for (int i = 0; i < hashMap.size(); i++) {
                File file = new File(hashMap.get(i));
                // Each file is sent as multipart/form-data under the form field "file", with its
                // own file name. OkHttp reads the file when the body is written, so the file must
                // still exist once the IO thread sends it.
                RequestBody requestBodyImg = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestBodyImg);
                parts.add(body);
        }
        mDataManager.updateImages(parts)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TrackedObserver<BaseResultEntity<String>>() {
                    @Override
                    public void onNext(BaseResultEntity<String> BaseResultEntityBaseResultEntity) {
                        ossImages = BaseResultEntityBaseResultEntity.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mRealTiView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (ossImages != null) {
                            // The second request starts only if the upload returned data. A
                            // completed upload without data ends the flow silently.
                            uploadRealTi(ossImages,content);
                        }
                        // This runs right after uploadRealTi is started, not after it finishes, so
                        // progress is hidden while the second request is still running.
                        mRealTiView.hideProgress();
                    }
                });
    }

    /**
     * Uploads new note images, then saves the note through writeNote. Existing image paths come in
     * through imgs, and the new ones are appended after them.
     */
    public void updateNoteImages(List<String> hashMap,int questionId,String searchKeys,int noteId,List<String> imgs,int sourceType,Object objectId) {
        parts.clear();
        mRealTiView.showProgress();
        for (int i = 0; i < hashMap.size(); i++) {
            File file = new File(hashMap.get(i));
            RequestBody requestBodyImg = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestBodyImg);
            parts.add(body);
        }
        mDataManager.updateImages(parts)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TrackedObserver<BaseResultEntity<String>>() {
                    @Override
                    public void onNext(BaseResultEntity<String> BaseResultEntityBaseResultEntity) {
                        ossImages = BaseResultEntityBaseResultEntity.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mRealTiView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (ossImages != null) {
                            // The returned string is split into a list and appended to the
                            // caller's imgs list, which this changes in place. listToStr then
                            // joins the full list back into one string for the note request.
                            imgs.addAll(StringToListUtil.strToList(ossImages));
                            // Calls writeNote with type 2, so on success the screen finishes with
                            // result 112. The other parameters are passed through unchanged.
                            writeNote(StringToListUtil.listToStr(imgs),questionId,searchKeys,2,noteId,sourceType,objectId);
                        }
                        mRealTiView.hideProgress();
                    }
                });
    }

    /**
     * The data manager takes the content first and the uploaded image paths second.
     */
    public void uploadRealTi(String imagesPathList,String content){
        mDataManager.uploadRealTi(content,imagesPathList).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TrackedObserver<BaseResultEntity<Object>>() {
                    @Override
                    public void onNext(BaseResultEntity<Object> baseResultEntityBaseResultEntity) {
                        mObjectBaseResultEntity = baseResultEntityBaseResultEntity;
                    }
                    @Override
                    public void onError(Throwable e) {
                        Log.i("error",String.valueOf(e.getMessage()));
                        mRealTiView.hideProgress();
                    }
                    @Override
                    public void onComplete() {
                        // On code 1000 it shows the server's message and closes the screen. Other
                        // codes do nothing visible. This method does not call hideProgress on
                        // success; updateImages hides progress itself.
                        if(mObjectBaseResultEntity != null && mObjectBaseResultEntity.getCode() == 1000){
                            ToastUtil.showToast(mObjectBaseResultEntity.getMessage());
                            mContext.finish();
                        }
                    }
                });
    }

    /**
     * Sends one answer and passes the returned counts to confirmRealTiAnswerSuccess, but only when
     * the code is 1000. No progress is shown before the call, and the error path hides progress.
     */
    public void confirmAnswer(Object answer,int courseId,int type,int questionId,String myAnswer,int userId){
        mDataManager.confirmAnswer(answer,courseId,type,questionId,myAnswer,userId).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TrackedObserver<BaseResultEntity<RightOrWrongNumEntity>>() {
                    @Override
                    public void onNext(BaseResultEntity<RightOrWrongNumEntity> baseResultEntityBaseResultEntity) {
                        mBaseResultConfirmEntity = baseResultEntityBaseResultEntity;
                    }
                    @Override
                    public void onError(Throwable e) {
                        Log.i("error",String.valueOf(e.getMessage()));
                        mRealTiView.hideProgress();
                    }
                    @Override
                    public void onComplete() {
                        // getAnswerCardFirstShow reports through the same view callback, so the
                        // view cannot tell a fresh answer from the initial counts.
                        if(mBaseResultConfirmEntity != null && mBaseResultConfirmEntity.getCode() == 1000){
                            mRealTiView.confirmRealTiAnswerSuccess(mBaseResultConfirmEntity.getData());
                        }
                    }
                });
    }

    /**
     * Loads the comments of a question. Comment posting, replying, deleting and liking all call
     * this after a success, so the list on screen is refreshed from the server rather than edited
     * locally.
     */
    public void getQuestionCommentData(int questionId){
        mDataManager.getQuestionCommentData(questionId).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TrackedObserver<BaseResultEntity<List<CommentEntity>>>() {
                    @Override
                    public void onNext(BaseResultEntity<List<CommentEntity>> entityBaseResultEntity) {
                        mCommentEntityList = entityBaseResultEntity.getData();
                    }
                    @Override
                    public void onError(Throwable e) {
                        Log.i("error",String.valueOf(e.getMessage()));
                        mRealTiView.hideProgress();
                    }
                    @Override
                    public void onComplete() {
                        if(mCommentEntityList != null){
                            mRealTiView.getCommentDataSuccess(mCommentEntityList);
                        }
                    }
                });
    }

    /**
     * Loads the teaching videos for a course and passes them to getVideoTeachDataSuccess. Errors
     * are only logged, and progress is not used.
     */
    public void getVideoTeachData(int courseId){
        mDataManager.getVideoTeachData(courseId).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TrackedObserver<BaseResultEntity<List<VideoTeachEntity>>>() {
                    @Override
                    public void onNext(BaseResultEntity<List<VideoTeachEntity>> entityBaseResultEntity) {
                        mListVideo = entityBaseResultEntity.getData();
                    }
                    @Override
                    public void onError(Throwable e) {
                        Log.i("error",String.valueOf(e.getMessage()));
                    }
                    @Override
                    public void onComplete() {
                        if(mListVideo != null){
                            mRealTiView.getVideoTeachDataSuccess(mListVideo);
                        }
                    }
                });
    }

    /**
     * Buys a video for a user. The clicked view is kept and handed back in buyVideoSuccess, so the
     * view knows which item to update.
     */
    public void buyVideoData(int videoId,int userId,View v_video){
        mDataManager.buyVideoData(videoId,userId).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TrackedObserver<BaseResultEntity<Object>>() {
                    @Override
                    public void onNext(BaseResultEntity<Object> entityBaseResultEntity) {
                        buyVideoJson = entityBaseResultEntity;
                    }
                    @Override
                    public void onError(Throwable e) {
                        Log.i("error",String.valueOf(e.getMessage()));
                    }
                    @Override
                    public void onComplete() {
                        if(buyVideoJson != null){
                            // Code 1000 reports a successful purchase, code 9999 calls
                            // promptBuyPointSuccess instead, and any other code is ignored.
                            if(buyVideoJson.getCode() == 1000){
                                mRealTiView.buyVideoSuccess(v_video);
                            }else if(buyVideoJson.getCode() == 9999){
                                mRealTiView.promptBuyPointSuccess();
                            }
                        }
                    }
                });
    }

    /**
     * Posts a top-level comment under a progress indicator. On code 1000 it shows a fixed success
     * toast, empties the input and reloads the comments. Otherwise it shows the server's message.
     */
    public void commentSomeQuestion(EditText edtInputComment,int questionId, String content, int userId){
        mRealTiView.showProgress();
        mDataManager.commentSomeQuestion(questionId,content,userId).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TrackedObserver<BaseResultEntity<Object>>() {
                    @Override
                    public void onNext(BaseResultEntity<Object> baseResultEntityBaseResultEntity) {
                        commentQuestionEntity = baseResultEntityBaseResultEntity;
                    }
                    @Override
                    public void onError(Throwable e) {
                        Log.i("error",String.valueOf(e.getMessage()));
                        mRealTiView.hideProgress();
                    }
                    @Override
                    public void onComplete() {
                        if(commentQuestionEntity != null){
                            if(commentQuestionEntity.getCode() == 1000){
                                ToastUtil.showToast("评论成功!");
                                // The input is emptied only on success, so after a failure the
                                // typed text stays in the field for another try.
                                edtInputComment.setText("");
                                // The reload runs its own request with no progress of its own. The
                                // hideProgress after this block therefore runs before the
                                // refreshed comments arrive.
                                getQuestionCommentData(questionId);
                            }else{
                                ToastUtil.showToast(commentQuestionEntity.getMessage());
                            }
                        }
                        mRealTiView.hideProgress();
                    }
                });
    }

    /**
     * Posts a reply to one comment. It follows the same path as commentSomeQuestion, but there is
     * no input field to clear, and it shares that method's result field.
     */
    public void commentReply(int questionId, int commentId, String content, int userId){
        mRealTiView.showProgress();
        mDataManager.commentReply(questionId,commentId,content,userId).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TrackedObserver<BaseResultEntity<Object>>() {
                    @Override
                    public void onNext(BaseResultEntity<Object> baseResultEntityBaseResultEntity) {
                        commentQuestionEntity = baseResultEntityBaseResultEntity;
                    }
                    @Override
                    public void onError(Throwable e) {
                        Log.i("error",String.valueOf(e.getMessage()));
                        mRealTiView.hideProgress();
                    }
                    @Override
                    public void onComplete() {
                        if(commentQuestionEntity != null){
                            if(commentQuestionEntity.getCode() == 1000){
                                ToastUtil.showToast("评论成功!");
                                getQuestionCommentData(questionId);
                            }else{
                                ToastUtil.showToast(commentQuestionEntity.getMessage());
                            }
                        }
                        mRealTiView.hideProgress();
                    }
                });
    }
    
    /**
     * Saves a note. On code 1000 it shows a fixed toast, sets result 112 and closes the screen.
     * Otherwise it shows the server's message and stays open.
     */
    public void writeNote(String img,int questionId,String searchKeys,int type,int noteId,int sourceType,Object objectId){
        mRealTiView.showProgress();
        mDataManager.writeNote(img,questionId,searchKeys,type,noteId,sourceType,objectId).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TrackedObserver<BaseResultEntity<Object>>() {
                    @Override
                    public void onNext(BaseResultEntity<Object> baseResultEntityBaseResultEntity) {
                        commentQuestionEntityOne = baseResultEntityBaseResultEntity;
                    }
                    @Override
                    public void onError(Throwable e) {
                        Log.i("error",String.valueOf(e.getMessage()));
                        mRealTiView.hideProgress();
                    }
                    @Override
                    public void onComplete() {
                        if(commentQuestionEntityOne != null){
                            if(commentQuestionEntityOne.getCode() == 1000){
                                ToastUtil.showToast("添加笔记成功!");
                                // setResult must come before finish, or the code would not be
                                // delivered to the activity that started this screen.
                                mContext.setResult(112);
                                mContext.finish();
                            }else{
                                ToastUtil.showToast(commentQuestionEntityOne.getMessage());
                            }
                        }
                        mRealTiView.hideProgress();
                    }
                });
    }

    /**
     * Saves a note like writeNote but keeps the screen open. After a success it reloads the note
     * through getQuestionNote, so the page and any EventBus listeners see the saved state.
     */
    public void writeNoteOne(String img,int questionId,String searchKeys,int type,int noteId,int sourceType,Object objectId){
        mRealTiView.showProgress();
        mDataManager.writeNote(img,questionId,searchKeys,type,noteId,sourceType,objectId).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TrackedObserver<BaseResultEntity<Object>>() {
                    @Override
                    public void onNext(BaseResultEntity<Object> baseResultEntityBaseResultEntity) {
                        commentQuestionEntityOne = baseResultEntityBaseResultEntity;
                    }
                    @Override
                    public void onError(Throwable e) {
                        Log.i("error",String.valueOf(e.getMessage()));
                        mRealTiView.hideProgress();
                    }
                    @Override
                    public void onComplete() {
                        if(commentQuestionEntityOne != null){
                            if(commentQuestionEntityOne.getCode() == 1000){
                                ToastUtil.showToast("添加笔记成功!");
                                getQuestionNote(questionId);
                            }else{
                                ToastUtil.showToast(commentQuestionEntityOne.getMessage());
                            }
                        }
                        mRealTiView.hideProgress();
                    }
                });
    }
    
    /**
     * Loads the note of a question. It posts an IS_HAVE_NOTE event to the default EventBus: true
     * with the note passed to the view, or false with no view call.
     */
    public void getQuestionNote(int questionId){
        mDataManager.getQuestionNote(questionId).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TrackedObserver<BaseResultEntity<QuestionNotesEntity>>() {
                    @Override
                    public void onNext(BaseResultEntity<QuestionNotesEntity> baseResultEntityBaseResultEntity) {
                        mQuestionNotesEntity = baseResultEntityBaseResultEntity.getData();
                    }
                    @Override
                    public void onError(Throwable e) {
                        Log.i("error",String.valueOf(e.getMessage()));
                        mRealTiView.hideProgress();
                    }
                    @Override
                    public void onComplete() {
                        if(mQuestionNotesEntity != null){
                            // The event is posted before the view callback, so subscribers learn
                            // that a note exists before the view renders it.
                            EventBus.getDefault().post(new EventMessage(EventMessage.EventState.IS_HAVE_NOTE, true));
                            mRealTiView.getQuestionNoteSuccess(mQuestionNotesEntity);
                        }else{
                            // A completed response with no note still notifies listeners, so a
                            // screen that showed a note earlier can reset.
                            EventBus.getDefault().post(new EventMessage(EventMessage.EventState.IS_HAVE_NOTE, false));
                        }
                    }
                });
    }

    /**
     * Uploads images that come with an error report, then sends the report through
     * commitQuestionWrong with the returned path string. The upload part is identical to
     * updateImages.
     */
    public void updateWrongImages(List<String> hashMap,int questionId,String remarkReason,String searchKeys) {
        parts.clear();
        mRealTiView.showProgress();
        for (int i = 0; i < hashMap.size(); i++) {
            File file = new File(hashMap.get(i));
            RequestBody requestBodyImg = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestBodyImg);
            parts.add(body);
        }
        mDataManager.updateImages(parts)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TrackedObserver<BaseResultEntity<String>>() {
                    @Override
                    public void onNext(BaseResultEntity<String> BaseResultEntityBaseResultEntity) {
                        ossImages = BaseResultEntityBaseResultEntity.getData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mRealTiView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (ossImages != null) {
                            // commitQuestionWrong shows its own progress. The hideProgress right
                            // after this line may run while that request is still going.
                            commitQuestionWrong(questionId,remarkReason,searchKeys,ossImages);
                        }
                        mRealTiView.hideProgress();
                    }
                });
    }

    private BaseResultEntity<Object> commitJson;
    /**
     * Sends an error report for a question. Both branches below show the server's message, so the
     * user sees the server's text whatever the code, and the screen stays open.
     */
    public void commitQuestionWrong(int questionId,String remarkReason,String searchKeys,String ossImages){
        mRealTiView.showProgress();
        mDataManager.commitQuestionWrong(questionId,remarkReason,searchKeys,ossImages).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TrackedObserver<BaseResultEntity<Object>>() {
                    @Override
                    public void onNext(BaseResultEntity<Object> baseResultEntityBaseResultEntity) {
                        commitJson = baseResultEntityBaseResultEntity;
                    }
                    @Override
                    public void onError(Throwable e) {
                        Log.i("error",String.valueOf(e.getMessage()));
                        mRealTiView.hideProgress();
                    }
                    @Override
                    public void onComplete() {
                        if(commitJson != null){
                            if(commitJson.getCode() == 1000){
                                ToastUtil.showToast(commitJson.getMessage());
                            }else{
                                ToastUtil.showToast(commitJson.getMessage());
                            }
                        }
                        mRealTiView.hideProgress();
                    }
                });
    }

    private BaseResultEntity<Object> collectEntity;
    /**
     * Adds a question to the favourites. On code 1000 it shows the server's message and calls
     * collectOrCancelTiSuccess with 1. Other codes and errors change nothing.
     */
    public void collectQuestion(int questionId,int courseId,int userId){
        mDataManager.collectQuestion(questionId,courseId,userId).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TrackedObserver<BaseResultEntity<Object>>() {
                    @Override
                    public void onNext(BaseResultEntity<Object> baseResultEntityBaseResultEntity) {
                        collectEntity = baseResultEntityBaseResultEntity;
                    }
                    @Override
                    public void onError(Throwable e) {
                        Log.i("error",String.valueOf(e.getMessage()));
                    }
                    @Override
                    public void onComplete() {
                        if(collectEntity != null&&collectEntity.getCode() == 1000){
                            ToastUtil.showToast(collectEntity.getMessage());
                            mRealTiView.collectOrCancelTiSuccess(1);
                        }
                    }
                });
    }

    /**
     * Removes a question from the favourites. It shares collectEntity with collectQuestion and
     * reports success with 2, so the view tells the two outcomes apart by that number.
     */
    public void cancelCollectQuestion(int questionId,int courseId,int userId){
        mDataManager.cancelCollectQuestion(questionId,courseId,userId).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TrackedObserver<BaseResultEntity<Object>>() {
                    @Override
                    public void onNext(BaseResultEntity<Object> baseResultEntityBaseResultEntity) {
                        collectEntity = baseResultEntityBaseResultEntity;
                    }
                    @Override
                    public void onError(Throwable e) {
                        Log.i("error",String.valueOf(e.getMessage()));
                    }
                    @Override
                    public void onComplete() {
                        if(collectEntity != null&&collectEntity.getCode() == 1000){
                            mRealTiView.collectOrCancelTiSuccess(2);
                            ToastUtil.showToast(collectEntity.getMessage());
                        }
                    }
                });
    }

    /**
     * Submits a finished paper for a user under a progress indicator. The returned result object
     * goes to commitExamPagerSuccess, and a completed response without data only hides progress.
     */
    public void commitExamPaper(int userId,int paperId){
        mRealTiView.showProgress();
        mDataManager.commitExamPaper(userId,paperId).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TrackedObserver<BaseResultEntity<CommitExamPaperEntity>>() {
                    @Override
                    public void onNext(BaseResultEntity<CommitExamPaperEntity> entityBaseResultEntity) {
                        mCommitExamPaperEntity = entityBaseResultEntity.getData();
                    }
                    @Override
                    public void onError(Throwable e) {
                        Log.i("error",String.valueOf(e.getMessage()));
                        mRealTiView.hideProgress();
                    }
                    @Override
                    public void onComplete() {
                        if(mCommitExamPaperEntity != null){
                            mRealTiView.commitExamPagerSuccess(mCommitExamPaperEntity);
                        }
                        mRealTiView.hideProgress();
                    }
                });
    }

    /**
     * Loads the ranking of a paper and passes it to getExamPaperRankSuccess. No progress is shown,
     * and errors are only logged.
     */
    public void ExamPaperRanking(int paperId){
        mDataManager.ExamPaperRanking(paperId).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TrackedObserver<BaseResultEntity<ExamRankEntity>>() {
                    @Override
                    public void onNext(BaseResultEntity<ExamRankEntity> examRankEntityBaseResultEntity) {
                        mExamRankEntity = examRankEntityBaseResultEntity.getData();
                    }
                    @Override
                    public void onError(Throwable e) {
                        Log.i("error",String.valueOf(e.getMessage()));
                    }
                    @Override
                    public void onComplete() {
                        if(mExamRankEntity != null){
                            mRealTiView.getExamPaperRankSuccess(mExamRankEntity);
                        }
                    }
                });
    }

    /**
     * Loads the questions of a chapter. isRandom goes to DataManager unchanged, and the list comes
     * back through the shared question field and callback.
     */
    public void getChapterQuestionData(int chapterId,boolean isRandom){
        mRealTiView.showProgress();
        mDataManager.getChapterQuestionData(chapterId,isRandom).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TrackedObserver<BaseResultEntity<List<ExamQuestionEntity>>>() {
                    @Override
                    public void onNext(BaseResultEntity<List<ExamQuestionEntity>> entityBaseResultEntity) {
                        mExamQuestionEntityList = entityBaseResultEntity.getData();
                    }
                    @Override
                    public void onError(Throwable e) {
                        Log.i("error",String.valueOf(e.getMessage()));
                        mRealTiView.hideProgress();
                    }
                    @Override
                    public void onComplete() {
                        if(mExamQuestionEntityList != null){
                            mRealTiView.getExamPagerQuestionSuccess(mExamQuestionEntityList);
                        }
                        mRealTiView.hideProgress();
                    }
                });
    }

    /**
     * Loads the wrong questions of a chapter. Same flow and callback as the other question-list
     * loaders.
     */
    public void getChapterQuestionErrorData(int chapterId){
        mRealTiView.showProgress();
        mDataManager.getChapterQuestionErrorData(chapterId).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TrackedObserver<BaseResultEntity<List<ExamQuestionEntity>>>() {
                    @Override
                    public void onNext(BaseResultEntity<List<ExamQuestionEntity>> entityBaseResultEntity) {
                        mExamQuestionEntityList = entityBaseResultEntity.getData();
                    }
                    @Override
                    public void onError(Throwable e) {
                        Log.i("error",String.valueOf(e.getMessage()));
                        mRealTiView.hideProgress();
                    }
                    @Override
                    public void onComplete() {
                        if(mExamQuestionEntityList != null){
                            mRealTiView.getExamPagerQuestionSuccess(mExamQuestionEntityList);
                        }
                        mRealTiView.hideProgress();
                    }
                });
    }

    /**
     * Loads the wrong questions of a paper for a user, filtered by questionType. Same flow as the
     * other loaders.
     */
    public void getExamPaperQuestionError(int paperId,int questionType,int userId){
        mRealTiView.showProgress();
        mDataManager.getExamPaperQuestionError(paperId,questionType,userId).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TrackedObserver<BaseResultEntity<List<ExamQuestionEntity>>>() {
                    @Override
                    public void onNext(BaseResultEntity<List<ExamQuestionEntity>> entityBaseResultEntity) {
                        mExamQuestionEntityList = entityBaseResultEntity.getData();
                    }
                    @Override
                    public void onError(Throwable e) {
                        Log.i("error",String.valueOf(e.getMessage()));
                        mRealTiView.hideProgress();
                    }
                    @Override
                    public void onComplete() {
                        if(mExamQuestionEntityList != null){
                            mRealTiView.getExamPagerQuestionSuccess(mExamQuestionEntityList);
                        }
                        mRealTiView.hideProgress();
                    }
                });
    }

    /**
     * Loads the questions whose ids are in questionIds. The id list goes to DataManager as given,
     * and the result uses the shared callback.
     */
    public void getChapterQuestionReviewData(List<Integer> questionIds){
        mRealTiView.showProgress();
        mDataManager.getChapterQuestionReviewData(questionIds).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TrackedObserver<BaseResultEntity<List<ExamQuestionEntity>>>() {
                    @Override
                    public void onNext(BaseResultEntity<List<ExamQuestionEntity>> entityBaseResultEntity) {
                        mExamQuestionEntityList = entityBaseResultEntity.getData();
                    }
                    @Override
                    public void onError(Throwable e) {
                        Log.i("error",String.valueOf(e.getMessage()));
                        mRealTiView.hideProgress();
                    }
                    @Override
                    public void onComplete() {
                        if(mExamQuestionEntityList != null){
                            mRealTiView.getExamPagerQuestionSuccess(mExamQuestionEntityList);
                        }
                        mRealTiView.hideProgress();
                    }
                });
    }

    /**
     * Builds random practice from two id strings, passed through unchanged. Same flow and callback
     * as the other loaders.
     */
    public void getRandomPracticeData(String questionIds,String examPaperIds){
        mRealTiView.showProgress();
        mDataManager.getRandomPracticeData(questionIds,examPaperIds).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TrackedObserver<BaseResultEntity<List<ExamQuestionEntity>>>() {
                    @Override
                    public void onNext(BaseResultEntity<List<ExamQuestionEntity>> entityBaseResultEntity) {
                        mExamQuestionEntityList = entityBaseResultEntity.getData();
                    }
                    @Override
                    public void onError(Throwable e) {
                        Log.i("error",String.valueOf(e.getMessage()));
                        mRealTiView.hideProgress();
                    }
                    @Override
                    public void onComplete() {
                        if(mExamQuestionEntityList != null){
                            mRealTiView.getExamPagerQuestionSuccess(mExamQuestionEntityList);
                        }
                        mRealTiView.hideProgress();
                    }
                });
    }

    /**
     * Loads the questions of a paper that also takes a teacher id. Otherwise identical to
     * getExamPagerQuestions.
     */
    public void getFamousTeacherExamPagerQuestions(int teacherId,int paperId,int userId){
        mRealTiView.showProgress();
        mDataManager.getFamousTeacherExamPagerQuestions(teacherId,paperId,userId).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TrackedObserver<BaseResultEntity<List<ExamQuestionEntity>>>() {
                    @Override
                    public void onNext(BaseResultEntity<List<ExamQuestionEntity>> entityBaseResultEntity) {
                        mExamQuestionEntityList = entityBaseResultEntity.getData();
                    }
                    @Override
                    public void onError(Throwable e) {
                        Log.i("error",String.valueOf(e.getMessage()));
                        mRealTiView.hideProgress();
                    }
                    @Override
                    public void onComplete() {
                        if(mExamQuestionEntityList != null){
                            mRealTiView.getExamPagerQuestionSuccess(mExamQuestionEntityList);
                        }
                        mRealTiView.hideProgress();
                    }
                });
    }

    /**
     * Loads the questions named by one id string. Same flow and callback.
     */
    public void getSelectWrongData(String questionIds){
        mRealTiView.showProgress();
        mDataManager.getSelectWrongData(questionIds).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TrackedObserver<BaseResultEntity<List<ExamQuestionEntity>>>() {
                    @Override
                    public void onNext(BaseResultEntity<List<ExamQuestionEntity>> entityBaseResultEntity) {
                        mExamQuestionEntityList = entityBaseResultEntity.getData();
                    }
                    @Override
                    public void onError(Throwable e) {
                        Log.i("error",String.valueOf(e.getMessage()));
                        mRealTiView.hideProgress();
                    }
                    @Override
                    public void onComplete() {
                        if(mExamQuestionEntityList != null){
                            mRealTiView.getExamPagerQuestionSuccess(mExamQuestionEntityList);
                        }
                        mRealTiView.hideProgress();
                    }
                });
    }

    /**
     * Loads a user's wrong questions in a course, filtered by searchKeys. deleteWrongQuestion
     * calls this to refresh after a delete.
     */
    public void getMyWrongQuestionData(int userId,int courseId,String searchKeys){
        mRealTiView.showProgress();
        mDataManager.getMyWrongQuestionData(userId,courseId,searchKeys).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TrackedObserver<BaseResultEntity<List<ExamQuestionEntity>>>() {
                    @Override
                    public void onNext(BaseResultEntity<List<ExamQuestionEntity>> entityBaseResultEntity) {
                        mExamQuestionEntityList = entityBaseResultEntity.getData();
                    }
                    @Override
                    public void onError(Throwable e) {
                        Log.i("error",String.valueOf(e.getMessage()));
                        mRealTiView.hideProgress();
                    }
                    @Override
                    public void onComplete() {
                        if(mExamQuestionEntityList != null){
                            mRealTiView.getExamPagerQuestionSuccess(mExamQuestionEntityList);
                        }
                        mRealTiView.hideProgress();
                    }
                });
    }

    /**
     * Loads a user's collected questions in a course, filtered by searchKeys. Same flow and
     * callback as the wrong-question loader.
     */
    public void getMyCollectQuestionData(int userId,int courseId,String searchKeys){
        mRealTiView.showProgress();
        mDataManager.getMyCollectQuestionData(userId,courseId,searchKeys).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TrackedObserver<BaseResultEntity<List<ExamQuestionEntity>>>() {
                    @Override
                    public void onNext(BaseResultEntity<List<ExamQuestionEntity>> entityBaseResultEntity) {
                        mExamQuestionEntityList = entityBaseResultEntity.getData();
                    }
                    @Override
                    public void onError(Throwable e) {
                        Log.i("error",String.valueOf(e.getMessage()));
                        mRealTiView.hideProgress();
                    }
                    @Override
                    public void onComplete() {
                        if(mExamQuestionEntityList != null){
                            mRealTiView.getExamPagerQuestionSuccess(mExamQuestionEntityList);
                        }
                        mRealTiView.hideProgress();
                    }
                });
    }

    /**
     * Loads random questions of a chapter. Same flow and callback as the other loaders.
     */
    public void getChapterRandomQuestionData(int chapterId){
        mRealTiView.showProgress();
        mDataManager.getChapterRandomQuestionData(chapterId).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TrackedObserver<BaseResultEntity<List<ExamQuestionEntity>>>() {
                    @Override
                    public void onNext(BaseResultEntity<List<ExamQuestionEntity>> entityBaseResultEntity) {
                        mExamQuestionEntityList = entityBaseResultEntity.getData();
                    }
                    @Override
                    public void onError(Throwable e) {
                        Log.i("error",String.valueOf(e.getMessage()));
                        mRealTiView.hideProgress();
                    }
                    @Override
                    public void onComplete() {
                        if(mExamQuestionEntityList != null){
                            mRealTiView.getExamPagerQuestionSuccess(mExamQuestionEntityList);
                        }
                        mRealTiView.hideProgress();
                    }
                });
    }

    /**
     * Searches all questions by keyword under a progress indicator and reports matches through the
     * shared question-list callback.
     */
    public void getScanAllSearchQuestion(String keyWord){
        mRealTiView.showProgress();
        mDataManager.getScanAllSearchQuestion(keyWord).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TrackedObserver<BaseResultEntity<List<ExamQuestionEntity>>>() {
                    @Override
                    public void onNext(BaseResultEntity<List<ExamQuestionEntity>> entityBaseResultEntity) {
                        mExamQuestionEntityList = entityBaseResultEntity.getData();
                    }
                    @Override
                    public void onError(Throwable e) {
                        Log.i("error",String.valueOf(e.getMessage()));
                        mRealTiView.hideProgress();
                    }
                    @Override
                    public void onComplete() {
                        if(mExamQuestionEntityList != null){
                            mRealTiView.getExamPagerQuestionSuccess(mExamQuestionEntityList);
                        }
                        mRealTiView.hideProgress();
                    }
                });
    }

    private BaseResultEntity<Boolean> isObjectJson;
    /**
     * Two-step chapter load. It first fetches a flag for the chapter, then on code 1000 loads the
     * chapter record with that flag as isReview and ticks the caller's checkbox to match.
     */
    public void getChapterRecordAppObjective(int chapterId,CheckBox isCheckBox){
        mDataManager.getChapterRecordAppObjective(chapterId).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TrackedObserver<BaseResultEntity<Boolean>>() {
                    @Override
                    public void onNext(BaseResultEntity<Boolean> isObject) {
                        isObjectJson = isObject;
                    }
                    @Override
                    public void onError(Throwable e) {
                        Log.i("error",String.valueOf(e.getMessage()));
                    }
                    @Override
                    public void onComplete() {
                        if(isObjectJson != null&&isObjectJson.getCode() == 1000){
                            // getData is a Boolean unboxed into boolean for both calls, so a
                            // code-1000 response must carry a non-null flag, or a
                            // NullPointerException is thrown on the main thread.
                            getChapterRecord(chapterId,isObjectJson.getData());
                            isCheckBox.setChecked(isObjectJson.getData());
                        }
                    }
                });
    }

    /**
     * Loads the practice record of a chapter and passes it to getChapterRecordDetailSuccess. It
     * shows no progress of its own; only the error path calls hideProgress.
     */
    public void getChapterRecord(int chapterId,boolean isReview){
        mDataManager.getChapterRecord(chapterId,isReview).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TrackedObserver<BaseResultEntity<ChapterDoRecordEntity>>() {
                    @Override
                    public void onNext(BaseResultEntity<ChapterDoRecordEntity> baseResultEntityBaseResultEntity) {
                        mChapterDoRecordEntity = baseResultEntityBaseResultEntity.getData();
                    }
                    @Override
                    public void onError(Throwable e) {
                        Log.i("error",String.valueOf(e.getMessage()));
                        mRealTiView.hideProgress();
                    }
                    @Override
                    public void onComplete() {
                        if(mChapterDoRecordEntity != null){
                            mRealTiView.getChapterRecordDetailSuccess(mChapterDoRecordEntity);
                        }
                    }
                });
    }

    /**
     * Loads the answer card of a paper for a user under a progress indicator. This and the other
     * card loaders below share mAnswerCardEntity and all report through
     * getExamPaperAnswerCardSuccess.
     */
    public void getExamAnswerCardData(int paperId,int userId){
        mRealTiView.showProgress();
        mDataManager.getExamAnswerCardData(paperId,userId).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TrackedObserver<BaseResultEntity<AnswerCardEntity>>() {
                    @Override
                    public void onNext(BaseResultEntity<AnswerCardEntity> baseResultEntityBaseResultEntity) {
                        mAnswerCardEntity = baseResultEntityBaseResultEntity.getData();
                    }
                    @Override
                    public void onError(Throwable e) {
                        Log.i("error",String.valueOf(e.getMessage()));
                        mRealTiView.hideProgress();
                    }
                    @Override
                    public void onComplete() {
                        if(mAnswerCardEntity != null){
                            mRealTiView.getExamPaperAnswerCardSuccess(mAnswerCardEntity);
                        }
                        mRealTiView.hideProgress();
                    }
                });
    }

    /**
     * Loads the answer card of a chapter, passing isRandom through. Same flow as the paper card.
     */
    public void getChapterAnswerCardData(int chapterId,int userId,boolean isRandom){
        mRealTiView.showProgress();
        mDataManager.getChapterAnswerCardData(chapterId,userId,isRandom).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TrackedObserver<BaseResultEntity<AnswerCardEntity>>() {
                    @Override
                    public void onNext(BaseResultEntity<AnswerCardEntity> baseResultEntityBaseResultEntity) {
                        mAnswerCardEntity = baseResultEntityBaseResultEntity.getData();
                    }
                    @Override
                    public void onError(Throwable e) {
                        Log.i("error",String.valueOf(e.getMessage()));
                        mRealTiView.hideProgress();
                    }
                    @Override
                    public void onComplete() {
                        if(mAnswerCardEntity != null){
                            mRealTiView.getExamPaperAnswerCardSuccess(mAnswerCardEntity);
                        }
                        mRealTiView.hideProgress();
                    }
                });
    }

    /**
     * Loads the answer card of a user's wrong questions. Same flow and callback.
     */
    public void getWrongQuestionAnswerCardData(int userId){
        mRealTiView.showProgress();
        mDataManager.getWrongQuestionAnswerCardData(userId).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TrackedObserver<BaseResultEntity<AnswerCardEntity>>() {
                    @Override
                    public void onNext(BaseResultEntity<AnswerCardEntity> baseResultEntityBaseResultEntity) {
                        mAnswerCardEntity = baseResultEntityBaseResultEntity.getData();
                    }
                    @Override
                    public void onError(Throwable e) {
                        Log.i("error",String.valueOf(e.getMessage()));
                        mRealTiView.hideProgress();
                    }
                    @Override
                    public void onComplete() {
                        if(mAnswerCardEntity != null){
                            mRealTiView.getExamPaperAnswerCardSuccess(mAnswerCardEntity);
                        }
                        mRealTiView.hideProgress();
                    }
                });
    }

    /**
     * Loads the answer card of a user's collected questions. Same flow and callback.
     */
    public void getCollectionQuestionAnswerCardData(int userId){
        mRealTiView.showProgress();
        mDataManager.getCollectionQuestionAnswerCardData(userId).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TrackedObserver<BaseResultEntity<AnswerCardEntity>>() {
                    @Override
                    public void onNext(BaseResultEntity<AnswerCardEntity> baseResultEntityBaseResultEntity) {
                        mAnswerCardEntity = baseResultEntityBaseResultEntity.getData();
                    }
                    @Override
                    public void onError(Throwable e) {
                        Log.i("error",String.valueOf(e.getMessage()));
                        mRealTiView.hideProgress();
                    }
                    @Override
                    public void onComplete() {
                        if(mAnswerCardEntity != null){
                            mRealTiView.getExamPaperAnswerCardSuccess(mAnswerCardEntity);
                        }
                        mRealTiView.hideProgress();
                    }
                });
    }

    /**
     * Loads a random-practice answer card built from count questions. count goes to DataManager
     * unchanged.
     */
    public void getRandomPracticeQuestionCard(int count){
        mRealTiView.showProgress();
        mDataManager.getRandomPracticeQuestionCard(count).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TrackedObserver<BaseResultEntity<AnswerCardEntity>>() {
                    @Override
                    public void onNext(BaseResultEntity<AnswerCardEntity> baseResultEntityBaseResultEntity) {
                        mAnswerCardEntity = baseResultEntityBaseResultEntity.getData();
                    }
                    @Override
                    public void onError(Throwable e) {
                        Log.i("error",String.valueOf(e.getMessage()));
                        mRealTiView.hideProgress();
                    }
                    @Override
                    public void onComplete() {
                        if(mAnswerCardEntity != null){
                            mRealTiView.getExamPaperAnswerCardSuccess(mAnswerCardEntity);
                        }
                        mRealTiView.hideProgress();
                    }
                });
    }

    /**
     * Loads the answer card for a user's easy-wrong questions. Same flow and callback as the other
     * card loaders.
     */
    public void getEasyWrongQuestionCard(int userId){
        mRealTiView.showProgress();
        mDataManager.getEasyWrongQuestionCard(userId).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TrackedObserver<BaseResultEntity<AnswerCardEntity>>() {
                    @Override
                    public void onNext(BaseResultEntity<AnswerCardEntity> baseResultEntityBaseResultEntity) {
                        mAnswerCardEntity = baseResultEntityBaseResultEntity.getData();
                    }
                    @Override
                    public void onError(Throwable e) {
                        Log.i("error",String.valueOf(e.getMessage()));
                        mRealTiView.hideProgress();
                    }
                    @Override
                    public void onComplete() {
                        if(mAnswerCardEntity != null){
                            mRealTiView.getExamPaperAnswerCardSuccess(mAnswerCardEntity);
                        }
                        mRealTiView.hideProgress();
                    }
                });
    }

    private RightOrWrongNumEntity mRightOrWrongNumEntity;
    /**
     * Loads the right and wrong counts to show when a paper's card first opens. No progress is
     * shown, and errors are only logged.
     */
    public void getAnswerCardFirstShow(int paperId,int userId){
        mDataManager.getAnswerCardFirstShow(paperId,userId).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TrackedObserver<BaseResultEntity<RightOrWrongNumEntity>>() {
                    @Override
                    public void onNext(BaseResultEntity<RightOrWrongNumEntity> baseResultEntityBaseResultEntity) {
                        mRightOrWrongNumEntity = baseResultEntityBaseResultEntity.getData();
                    }
                    @Override
                    public void onError(Throwable e) {
                        Log.i("error",String.valueOf(e.getMessage()));
                    }
                    @Override
                    public void onComplete() {
                        if(mRightOrWrongNumEntity != null){
                            mRealTiView.confirmRealTiAnswerSuccess(mRightOrWrongNumEntity);
                        }
                    }
                });
    }
    
    /**
     * Loads the package offer and passes it to getComboDataSuccess. No progress is shown before
     * the call, though the error path calls hideProgress.
     */
    public void getComboDataList(){
        mDataManager.getComboDataList().
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TrackedObserver<BaseResultEntity<ComboEntity>>() {
                    @Override
                    public void onNext(BaseResultEntity<ComboEntity> examRankEntityBaseResultEntity) {
                        mComboEntity = examRankEntityBaseResultEntity.getData();
                    }
                    @Override
                    public void onError(Throwable e) {
                        Log.i("error",String.valueOf(e.getMessage()));
                        mRealTiView.hideProgress();
                    }
                    @Override
                    public void onComplete() {
                        if(mComboEntity != null){
                            mRealTiView.getComboDataSuccess(mComboEntity);
                        }
                    }
                });
    }

    /**
     * Loads the discount list and passes it to getPayDiscountSuccess. Same progress handling as
     * getComboDataList.
     */
    public void getPayDiscountList(){
        mDataManager.getPayDiscountList().
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TrackedObserver<BaseResultEntity<List<PayDiscountEntity>>>() {
                    @Override
                    public void onNext(BaseResultEntity<List<PayDiscountEntity>> entityBaseResultEntity) {
                        mPayDiscountEntityList = entityBaseResultEntity.getData();
                    }
                    @Override
                    public void onError(Throwable e) {
                        Log.i("error",String.valueOf(e.getMessage()));
                        mRealTiView.hideProgress();
                    }
                    @Override
                    public void onComplete() {
                        if(mPayDiscountEntityList != null){
                            mRealTiView.getPayDiscountSuccess(mPayDiscountEntityList);
                        }
                    }
                });
    }

    /**
     * Asks for the payment parameters of a course with the chosen discount, under a progress
     * indicator, and hands them to getAppParamSuccess.
     */
    public void getAppPayParams(int courseId,int discountId){
        mRealTiView.showProgress();
        mDataManager.getAppPayParams(courseId,discountId).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TrackedObserver<BaseResultEntity<PayParamEntity>>() {
                    @Override
                    public void onNext(BaseResultEntity<PayParamEntity> entityBaseResultEntity) {
                        mPayParamEntity = entityBaseResultEntity.getData();
                    }
                    @Override
                    public void onError(Throwable e) {
                        Log.i("error",String.valueOf(e.getMessage()));
                        mRealTiView.hideProgress();
                    }
                    @Override
                    public void onComplete() {
                        if(mPayParamEntity != null){
                            mRealTiView.getAppParamSuccess(mPayParamEntity);
                        }
                        mRealTiView.hideProgress();
                    }
                });
    }

    /**
     * Sends a restart or record call for chapter practice. On code 1000 the view gets
     * clearOrRecordCardSuccess. It shares mAgainJson with the next two methods.
     */
    public void recordChapterPracticeOrAgain(int courseId,int userId){
        mRealTiView.showProgress();
        mDataManager.recordChapterPracticeOrAgain(courseId,userId).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TrackedObserver<BaseResultEntity<Object>>() {
                    @Override
                    public void onNext(BaseResultEntity<Object> entityBaseResultEntity) {
                        mAgainJson = entityBaseResultEntity;
                    }
                    @Override
                    public void onError(Throwable e) {
                        Log.i("error",String.valueOf(e.getMessage()));
                        mRealTiView.hideProgress();
                    }
                    @Override
                    public void onComplete() {
                        if(mAgainJson != null&&mAgainJson.getCode() == 1000){
                            mRealTiView.clearOrRecordCardSuccess();
                        }
                        mRealTiView.hideProgress();
                    }
                });
    }
    
    /**
     * Stores a random-practice record built from an id string and a card count. Success is
     * reported like recordChapterPracticeOrAgain.
     */
    public void addRandomRecord(String questionIds,int cardCount){
        mRealTiView.showProgress();
        mDataManager.addRandomRecord(questionIds,cardCount).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TrackedObserver<BaseResultEntity<Object>>() {
                    @Override
                    public void onNext(BaseResultEntity<Object> entityBaseResultEntity) {
                        mAgainJson = entityBaseResultEntity;
                    }
                    @Override
                    public void onError(Throwable e) {
                        Log.i("error",String.valueOf(e.getMessage()));
                        mRealTiView.hideProgress();
                    }
                    @Override
                    public void onComplete() {
                        if(mAgainJson != null&&mAgainJson.getCode() == 1000){
                            mRealTiView.clearOrRecordCardSuccess();
                        }
                        mRealTiView.hideProgress();
                    }
                });
    }

    /**
     * Records leaving the easy-wrong practice for a user. Same result field and callback as the
     * two methods above.
     */
    public void easyWrongExitRecord(int userId){
        mRealTiView.showProgress();
        mDataManager.easyWrongExitRecord(userId).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TrackedObserver<BaseResultEntity<Object>>() {
                    @Override
                    public void onNext(BaseResultEntity<Object> entityBaseResultEntity) {
                        mAgainJson = entityBaseResultEntity;
                    }
                    @Override
                    public void onError(Throwable e) {
                        Log.i("error",String.valueOf(e.getMessage()));
                        mRealTiView.hideProgress();
                    }
                    @Override
                    public void onComplete() {
                        if(mAgainJson != null&&mAgainJson.getCode() == 1000){
                            mRealTiView.clearOrRecordCardSuccess();
                        }
                        mRealTiView.hideProgress();
                    }
                });
    }

    /**
     * The result of deleteWrongQuestion. It is declared here, next to the comment delete, but only
     * that later method uses it.
     */
    private BaseResultEntity<Object> mBaseDelete;
    /**
     * Deletes one of the user's comments. Only commentId is sent; questionId is used to reload
     * that question's comments once the delete succeeds.
     */
    public void deleteQuestionMyComment(int questionId,int commentId){
        mRealTiView.showProgress();
        mDataManager.deleteQuestionMyComment(commentId).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TrackedObserver<BaseResultEntity<Object>>() {
                    @Override
                    public void onNext(BaseResultEntity<Object> entityBaseResultEntity) {
                        // The field is declared further down the class. Java allows a member to be
                        // used before its declaration.
                        mObjectBaseResultEntityDelete = entityBaseResultEntity;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mRealTiView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mObjectBaseResultEntityDelete != null){
                            if(mObjectBaseResultEntityDelete.getCode() == 1000){
                                ToastUtil.showToast("删除评论成功！");
                                Log.i("success","删除成功！");
                                getQuestionCommentData(questionId);
                            }else{
                                ToastUtil.showToast(mObjectBaseResultEntityDelete.getMessage());
                            }
                        }
                        mRealTiView.hideProgress();
                    }
                });
    }

    /**
     * Likes a comment. Both branches show the server's message, and only code 1000 also reloads
     * the comments, so the new like count comes from the server.
     */
    public void thumbQuestionComment(int commentId,int questionId){
        mRealTiView.showProgress();
        mDataManager.thumbQuestionComment(commentId,questionId).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TrackedObserver<BaseResultEntity<Object>>() {
                    @Override
                    public void onNext(BaseResultEntity<Object> entityBaseResultEntity) {
                        mObjectBaseResultEntityThumb = entityBaseResultEntity;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                        mRealTiView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mObjectBaseResultEntityThumb != null){
                            if(mObjectBaseResultEntityThumb.getCode() == 1000){
                                ToastUtil.showToast(mObjectBaseResultEntityThumb.getMessage());
                                getQuestionCommentData(questionId);
                            }else{
                                ToastUtil.showToast(mObjectBaseResultEntityThumb.getMessage());
                            }
                        }
                        mRealTiView.hideProgress();
                    }
                });
    }

    private BaseResultEntity<Object> mObjectBaseResultEntityDelete;
    private BaseResultEntity<Object> mObjectBaseResultEntityThumb;

    private BaseResultEntity<Integer> objectPosition;
    /**
     * Loads the saved position in a paper. On code 1000 the number goes to
     * getExamPaperRecordPosition. It shares objectPosition with getWrongEasyRecord.
     */
    public void getUserExamPaperRecord(int paperId){
        mDataManager.getUserExamPaperRecord(paperId).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TrackedObserver<BaseResultEntity<Integer>>() {
                    @Override
                    public void onNext(BaseResultEntity<Integer> entityBaseResultEntity) {
                        objectPosition = entityBaseResultEntity;
                    }
                    @Override
                    public void onError(Throwable e) {
                        Log.i("error",String.valueOf(e.getMessage()));
                    }
                    @Override
                    public void onComplete() {
                        if(objectPosition != null&&objectPosition.getCode() == 1000){
                            mRealTiView.getExamPaperRecordPosition(objectPosition.getData());
                        }
                    }
                });
    }

    /**
     * Loads the saved position of the easy-wrong practice and reports it through the same callback
     * as getUserExamPaperRecord.
     */
    public void getWrongEasyRecord(){
        mDataManager.getWrongEasyRecord().
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TrackedObserver<BaseResultEntity<Integer>>() {
                    @Override
                    public void onNext(BaseResultEntity<Integer> entityBaseResultEntity) {
                        objectPosition = entityBaseResultEntity;
                    }
                    @Override
                    public void onError(Throwable e) {
                        Log.i("error",String.valueOf(e.getMessage()));
                    }
                    @Override
                    public void onComplete() {
                        if(objectPosition != null&&objectPosition.getCode() == 1000){
                            mRealTiView.getExamPaperRecordPosition(objectPosition.getData());
                        }
                    }
                });
    }

    private BaseResultEntity<Object> savePaperJson;
    /**
     * Saves a paper's progress (maxIndex, time, status) before leaving. The screen closes on
     * success with result 114, and also on error. A completed call with any other code leaves it
     * open.
     */
    public void saveExamRecordStatus(int paperId,int maxIndex,int time,int status){
        mRealTiView.showProgress();
        mDataManager.saveExamRecordStatus(paperId,maxIndex,time,status).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TrackedObserver<BaseResultEntity<Object>>() {
                    @Override
                    public void onNext(BaseResultEntity<Object> entityBaseResultEntity) {
                        savePaperJson = entityBaseResultEntity;
                    }
                    @Override
                    public void onError(Throwable e) {
                        Log.i("error",String.valueOf(e.getMessage()));
                        mRealTiView.hideProgress();
                        // The screen closes after a failed save too, so the user is not kept on
                        // the page by a network error; the result code is not set on this path.
                        mContext.finish();
                    }
                    @Override
                    public void onComplete() {
                        if(savePaperJson != null&&savePaperJson.getCode() == 1000){
                            mContext.setResult(114);
                            mContext.finish();
                        }
                        mRealTiView.hideProgress();
                    }
                });
    }

    private BaseResultEntity<Boolean> mObjectJson;
    /**
     * Asks whether the course is in the favourites and sets the caller's checkbox state and its
     * label to match. getData is unboxed here, so a code-1000 response must carry a non-null flag.
     */
    public void getIsFavorite(int courseId,CheckBox mCbCollect){
        mDataManager.getIsFavorite(courseId).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TrackedObserver<BaseResultEntity<Boolean>>() {
                    @Override
                    public void onNext(BaseResultEntity<Boolean> booleanBaseResultEntity) {
                        mObjectJson = booleanBaseResultEntity;
                    }
                    @Override
                    public void onError(Throwable e) {
                        Log.i("error",String.valueOf(e.getMessage()));
                    }
                    @Override
                    public void onComplete() {
                        if(mObjectJson != null&&mObjectJson.getCode() == 1000){
                            mCbCollect.setChecked(mObjectJson.getData());
                            if(mObjectJson.getData()){
                                mCbCollect.setText("已收藏");
                            }else{
                                mCbCollect.setText("收藏");
                            }
                        }
                    }
                });
    }

    /**
     * Loads the list of error-report types and passes it to getCorrectTypeSuccess. No progress is
     * shown, and errors are only logged.
     */
    public void getCorrectType(){
        mDataManager.getCorrectType().
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TrackedObserver<BaseResultEntity<List<String>>>() {
                    @Override
                    public void onNext(BaseResultEntity<List<String>> booleanBaseResultEntity) {
                        mCorrectData = booleanBaseResultEntity.getData();
                    }
                    @Override
                    public void onError(Throwable e) {
                        Log.i("error",String.valueOf(e.getMessage()));
                    }
                    @Override
                    public void onComplete() {
                        if(mCorrectData != null){
                            mRealTiView.getCorrectTypeSuccess(mCorrectData);
                        }
                    }
                });
    }

    private FirstSearchQuestionEntity.ListBean mFirstSearchQuestionEntity;
    /**
     * Loads one question's details and, when data arrives, opens SingleSearchQuestionActivity with
     * it instead of calling the view. No screen opens if the data is missing or the call fails.
     */
    public void getQuestionDetailData(int questionId){
        mRealTiView.showProgress();
        mDataManager.getQuestionDetailData(questionId).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TrackedObserver<BaseResultEntity<FirstSearchQuestionEntity.ListBean>>() {
                    @Override
                    public void onNext(BaseResultEntity<FirstSearchQuestionEntity.ListBean> firstSearchQuestionEntityBaseResultEntity) {
                        mFirstSearchQuestionEntity = firstSearchQuestionEntityBaseResultEntity.getData();
                    }
                    @Override
                    public void onError(Throwable e) {
                        Log.i("error",String.valueOf(e.getMessage()));
                        mRealTiView.hideProgress();
                    }
                    @Override
                    public void onComplete() {
                        if(mFirstSearchQuestionEntity != null){
                            // putExtra with the ListBean compiles only if that type is Parcelable
                            // or Serializable. The receiving activity reads it back under the key
                            // "searchQuestion".
                            mContext.startActivity(new Intent(mContext,SingleSearchQuestionActivity.class)
                                    .putExtra("questionId",questionId)
                                    .putExtra("searchQuestion",mFirstSearchQuestionEntity));
                        }
                        mRealTiView.hideProgress();
                    }
                });
    }

    /**
     * Asks the server for a file of wrong questions. The returned URL string is copied to the
     * clipboard, and a fixed toast tells the user; nothing is downloaded on the device.
     */
    public void downloadIncorrectQuestion(int courseId,String answerSheetIds,int chapterId){
        mRealTiView.hideProgress();
        mDataManager.downloadIncorrectQuestion(courseId,answerSheetIds,chapterId).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TrackedObserver<BaseResultEntity<String>>() {
                    @Override
                    public void onNext(BaseResultEntity<String> stringBaseResultEntity) {
                        mPdfUrl = stringBaseResultEntity.getData();
                    }
                    @Override
                    public void onError(Throwable e) {
                        Log.i("error",String.valueOf(e.getMessage()));
                        mRealTiView.hideProgress();
                    }
                    @Override
                    public void onComplete() {
                        if(mPdfUrl != null){
                            KeyboardUtils.copyText(mPdfUrl,mContext);
                            ToastUtil.showToast("错题已下载，请去浏览器粘贴打开！");
                        }
                        mRealTiView.hideProgress();
                    }
                });
    }

    /**
     * Deletes the wrong questions named by answerSheetIds. On code 1000 it calls
     * getMyWrongQuestionData, which shows its own progress and reports the reloaded list through
     * the shared callback.
     */
    public void deleteWrongQuestion(int courseId,String answerSheetIds,int chapterId,int userId){
        mRealTiView.showProgress();
        mDataManager.deleteWrongQuestion(courseId,answerSheetIds,chapterId,userId).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TrackedObserver<BaseResultEntity<Object>>() {
                    @Override
                    public void onNext(BaseResultEntity<Object> baseResultEntityBaseResultEntity) {
                        mBaseDelete = baseResultEntityBaseResultEntity;
                    }
                    @Override
                    public void onError(Throwable e) {
                        Log.i("error",String.valueOf(e.getMessage()));
                        mRealTiView.hideProgress();
                    }
                    @Override
                    public void onComplete() {
                        if(mBaseDelete != null&&mBaseDelete.getCode() == 1000){
                            getMyWrongQuestionData(courseId,chapterId,answerSheetIds);
                        }
                        mRealTiView.hideProgress();
                    }
                });
    }

    /**
     * The last child list received. It keeps its value between calls, so a response without data
     * leaves the previous list here.
     */
    private List<RealTiEntity.ListBean> mExamPaperChildList;
    /**
     * The papers inside a paper group, put straight into the caller's list adapter. No progress is
     * shown, and a null list leaves the adapter as it was.
     */
    public void getExamPaperChildList(int parentId, BaseQuickAdapter<RealTiEntity.ListBean, ?> adapter){
        // observeOn puts onComplete on the main thread, which is where the adapter's setList must
        // run to redraw its RecyclerView.
        mDataManager.getExamPaperChildList(parentId).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TrackedObserver<BaseResultEntity<List<RealTiEntity.ListBean>>>() {
                    @Override
                    public void onNext(BaseResultEntity<List<RealTiEntity.ListBean>> entityBaseResultEntity) {
                        mExamPaperChildList = entityBaseResultEntity.getData();
                    }
                    @Override
                    public void onError(Throwable e) {
                        Log.i("error",String.valueOf(e.getMessage()));
                    }
                    @Override
                    public void onComplete() {
                        if(mExamPaperChildList != null){
                            adapter.setList(mExamPaperChildList);
                        }
                    }
                });
    }

}
