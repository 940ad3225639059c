/*
 * Wraps one shared Retrofit proxy so that a presenter gets an Observable per call without touching
 * OkHttp or Retrofit. The constructor fetches the proxy through getRetrofitService, which builds a
 * new client only when the resolved base URL differs from the cached one. Instances created with
 * the same URL therefore share a single client. The interceptor reads ConstantInfo as each request
 * is sent, so a sign-in or a subject change applies to later requests without a rebuild. Methods
 * either forward their arguments unchanged or fill in values the presenters leave out: a fixed
 * page size, the user's coordinates, the chosen target, or a JSON body built from name/value
 * pairs.
 */
package com.valtabex.qq.puzzlecat.service.manager;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.valtabex.qq.puzzlecat.R;
import com.valtabex.qq.puzzlecat.base.BaseResultEntity;
import com.valtabex.qq.puzzlecat.constants.ConstantInfo;
import com.valtabex.qq.puzzlecat.service.model.AdvertiseEntity;
import com.valtabex.qq.puzzlecat.service.model.AllClassEntity;
import com.valtabex.qq.puzzlecat.service.model.AnswerCardEntity;
import com.valtabex.qq.puzzlecat.service.model.AppConfigInfoEntity;
import com.valtabex.qq.puzzlecat.service.model.ArticleDetailEntity;
import com.valtabex.qq.puzzlecat.service.model.BusinessCodeEntity;
import com.valtabex.qq.puzzlecat.service.model.BusinessManagerDetailEntity;
import com.valtabex.qq.puzzlecat.service.model.ChapterDoRecordEntity;
import com.valtabex.qq.puzzlecat.service.model.CodeExchangeRecordEntity;
import com.valtabex.qq.puzzlecat.service.model.ComboEntity;
import com.valtabex.qq.puzzlecat.service.model.CommentEntity;
import com.valtabex.qq.puzzlecat.service.model.CommentMeEntity;
import com.valtabex.qq.puzzlecat.service.model.CommentStatusEntity;
import com.valtabex.qq.puzzlecat.service.model.CommitExamPaperEntity;
import com.valtabex.qq.puzzlecat.service.model.CommonIdsEntity;
import com.valtabex.qq.puzzlecat.service.model.CorrelationOrganizationEntity;
import com.valtabex.qq.puzzlecat.service.model.CourseDetailListEntity;
import com.valtabex.qq.puzzlecat.service.model.CourseListEntity;
import com.valtabex.qq.puzzlecat.service.model.DayPracticeRecordEntity;
import com.valtabex.qq.puzzlecat.service.model.DoExamRecordEntity;
import com.valtabex.qq.puzzlecat.service.model.EvaluationTagsNumEntity;
import com.valtabex.qq.puzzlecat.service.model.EvaluationTypeEntity;
import com.valtabex.qq.puzzlecat.service.model.ExamQuestionEntity;
import com.valtabex.qq.puzzlecat.service.model.ExamRankEntity;
import com.valtabex.qq.puzzlecat.service.model.FeedbackTypeEntity;
import com.valtabex.qq.puzzlecat.service.model.FirstBannerEntity;
import com.valtabex.qq.puzzlecat.service.model.FirstChapterListEntity;
import com.valtabex.qq.puzzlecat.service.model.FirstPageParamEntity;
import com.valtabex.qq.puzzlecat.service.model.FirstSearchQuestionEntity;
import com.valtabex.qq.puzzlecat.service.model.HotWordEntity;
import com.valtabex.qq.puzzlecat.service.model.LoginEntity;
import com.valtabex.qq.puzzlecat.service.model.LogisticsEntity;
import com.valtabex.qq.puzzlecat.service.model.MKGameDetailEntity;
import com.valtabex.qq.puzzlecat.service.model.MKGameEntity;
import com.valtabex.qq.puzzlecat.service.model.MSMainPageEntity;
import com.valtabex.qq.puzzlecat.service.model.MallClassifyEntity;
import com.valtabex.qq.puzzlecat.service.model.MallGoodsDetailEntity;
import com.valtabex.qq.puzzlecat.service.model.MallGoodsEntity;
import com.valtabex.qq.puzzlecat.service.model.MallOrderDetailEntity;
import com.valtabex.qq.puzzlecat.service.model.MallOrderEntity;
import com.valtabex.qq.puzzlecat.service.model.MessageMainListEntity;
import com.valtabex.qq.puzzlecat.service.model.MostNewEntity;
import com.valtabex.qq.puzzlecat.service.model.MyCouponEntity;
import com.valtabex.qq.puzzlecat.service.model.MyNoteEntity;
import com.valtabex.qq.puzzlecat.service.model.MyRankEntity;
import com.valtabex.qq.puzzlecat.service.model.NewsListEntity;
import com.valtabex.qq.puzzlecat.service.model.NoticeDetailEntity;
import com.valtabex.qq.puzzlecat.service.model.NoticeEntity;
import com.valtabex.qq.puzzlecat.service.model.OfficialWXEntity;
import com.valtabex.qq.puzzlecat.service.model.OpenVipEntity;
import com.valtabex.qq.puzzlecat.service.model.OrganizationDetailEntity;
import com.valtabex.qq.puzzlecat.service.model.OrganizationEvaluationListEntity;
import com.valtabex.qq.puzzlecat.service.model.OrganizationListEntity;
import com.valtabex.qq.puzzlecat.service.model.OrganizationNoticeEntity;
import com.valtabex.qq.puzzlecat.service.model.OrganizationRealEntity;
import com.valtabex.qq.puzzlecat.service.model.PayDiscountEntity;
import com.valtabex.qq.puzzlecat.service.model.PayParamEntity;
import com.valtabex.qq.puzzlecat.service.model.PersonalInfoEntity;
import com.valtabex.qq.puzzlecat.service.model.ProvinceEntity;
import com.valtabex.qq.puzzlecat.service.model.QuestionCollectEntity;
import com.valtabex.qq.puzzlecat.service.model.QuestionNotesEntity;
import com.valtabex.qq.puzzlecat.service.model.RandomEntity;
import com.valtabex.qq.puzzlecat.service.model.RealTiEntity;
import com.valtabex.qq.puzzlecat.service.model.RegisterEntity;
import com.valtabex.qq.puzzlecat.service.model.RightOrWrongNumEntity;
import com.valtabex.qq.puzzlecat.service.model.SAExperienceDetailEntity;
import com.valtabex.qq.puzzlecat.service.model.SAExperienceEntity;
import com.valtabex.qq.puzzlecat.service.model.ScanVideoEntity;
import com.valtabex.qq.puzzlecat.service.model.SearchCurrentPageEntity;
import com.valtabex.qq.puzzlecat.service.model.SecondProvinceEntity;
import com.valtabex.qq.puzzlecat.service.model.ShiJuanPageEntity;
import com.valtabex.qq.puzzlecat.service.model.SpecialCommentsBean;
import com.valtabex.qq.puzzlecat.service.model.SpecialOrderEntity;
import com.valtabex.qq.puzzlecat.service.model.SpecialQuestionDetailNewEntity;
import com.valtabex.qq.puzzlecat.service.model.SpecialQuestionNewEntity;
import com.valtabex.qq.puzzlecat.service.model.SpecialSecondListEntity;
import com.valtabex.qq.puzzlecat.service.model.SpecialTiEntity;
import com.valtabex.qq.puzzlecat.service.model.SpreadDataEntity;
import com.valtabex.qq.puzzlecat.service.model.SubjectEntity;
import com.valtabex.qq.puzzlecat.service.model.TeacherDetailEntity;
import com.valtabex.qq.puzzlecat.service.model.TeacherListEntity;
import com.valtabex.qq.puzzlecat.service.model.TeacherSubjectEntity;
import com.valtabex.qq.puzzlecat.service.model.ThreeLoginEntity;
import com.valtabex.qq.puzzlecat.service.model.TopClassifyEntity;
import com.valtabex.qq.puzzlecat.service.model.VideoTeachEntity;
import com.valtabex.qq.puzzlecat.service.model.VipCanUseCouponsEntity;
import com.valtabex.qq.puzzlecat.service.model.VipEntity;
import com.valtabex.qq.puzzlecat.service.model.YearTiEntity;

import io.reactivex.Observable;

import java.io.IOException;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Entry point of every server call. One Retrofit over RetrofitService is built per base URL and
 * shared, so creating a DataManager per presenter is cheap. The base URL is the System property
 * "puzzlecat.api" when set (tests and hand runs point it at their server), else the string
 * resource api_base_url. Every request carries the header "token" with ConstantInfo.user_token
 * once the user has signed in. The methods pass through to RetrofitService under the same name;
 * the few that the presenters call with other names or fewer values are adapted below.
 */
public class DataManager {
    /**
     * Page size used by the adapters that take only a page number; the pass-through methods
     * further down let the caller choose it.
     */
    private static final int PAGE_SIZE = 10;
    /**
     * Content type of every body built in this class, both the jsonBody objects and the bare
     * arrays of addUserSubject and getChapterQuestionReviewData.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final Gson GSON = new Gson();
    /**
     * baseUrl and retrofitService form a static cache keyed by URL. Both are read and written only
     * inside the synchronized getRetrofitService, so they always belong to the same build.
     */
    private static String baseUrl;
    private static RetrofitService retrofitService;
    /**
     * Captured once in the constructor, so an instance keeps the proxy it was built with even
     * after a later DataManager replaces the cache for a new URL.
     */
    private final RetrofitService mRetrofitService;

    public DataManager(Context context) {
        mRetrofitService = getRetrofitService(context);
    }

    /**
     * Synchronized on the class so that two constructors racing on different threads cannot each
     * build a client and leave baseUrl paired with the other one's service.
     */
    private static synchronized RetrofitService getRetrofitService(Context context) {
        // The property is read on every construction, so setting it while the app runs moves every
        // DataManager created afterwards to the new server. An empty value counts as unset and
        // falls back to the resource.
        String url = System.getProperty("puzzlecat.api");
        if (TextUtils.isEmpty(url)) {
            url = context.getString(R.string.api_base_url);
        }
        if (!url.endsWith("/")) {
            // Retrofit needs the trailing slash to resolve the relative paths beneath it.
            url = url + "/";
        }
        if (retrofitService == null || !url.equals(baseUrl)) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(new Interceptor() {
                        @Override
                        public Response intercept(Chain chain) throws IOException {
                            // The original request is replaced step by step; each newBuilder copy
                            // keeps the method, body and earlier changes, so the header and the
                            // query parameter can both be applied.
                            Request request = chain.request();
                            // The token is read per request, so signing in or out takes effect on
                            // the next call. With an empty token the request goes with no "token"
                            // header at all, not an empty one.
                            String token = ConstantInfo.user_token;
                            if (!TextUtils.isEmpty(token)) {
                                request = request.newBuilder().header("token", token).build();
                            }
                            // A read is for the subject chosen on the home tab (ConstantInfo.subjectId),
                            // sent as "appid" unless the call names one itself.
                            if (ConstantInfo.subjectId != 0 && "GET".equals(request.method())
                                    && request.url().queryParameter("appid") == null) {
                                // Example: with subjectId 7, a GET to path?page=1 goes out as
                                // path?page=1&appid=7. A GET that already has an appid parameter
                                // keeps its own value, and POST requests keep the URL as built. A
                                // subjectId of 0 adds nothing.
                                request = request.newBuilder().url(request.url().newBuilder()
                                        .addQueryParameter("appid", String.valueOf(ConstantInfo.subjectId)).build()).build();
                            }
                            // Proceeding with the rebuilt request means any later interceptor and
                            // the network both see the added header and parameter.
                            return chain.proceed(request);
                        }
                    })
                    .build();
            // Gson maps each JSON reply onto the declared BaseResultEntity type, and the RxJava2
            // adapter lets the service methods return Observable. Nothing is sent until a
            // presenter subscribes, and each subscription sends the request again.
            retrofitService = new Retrofit.Builder()
                    .baseUrl(url)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(RetrofitService.class);
            // Set only after the build succeeds, so a build that throws leaves the old URL paired
            // with the old service.
            baseUrl = url;
        }
        // Every caller within one URL gets this same proxy object.
        return retrofitService;
    }

    /**
     * A JSON object body from name/value pairs, for the endpoints that take a @Body.
     */
    private static RequestBody jsonBody(Object... namesAndValues) {
        // Names and values alternate: jsonBody("authId", 5, "type", 2) gives
        // {"authId":5,"type":2}.
        JsonObject json = new JsonObject();
        // The loop steps by two, so an odd number of arguments throws
        // ArrayIndexOutOfBoundsException at the last name, and a name that is not a String throws
        // ClassCastException.
        for (int i = 0; i < namesAndValues.length; i += 2) {
            // Each value goes through Gson: a String becomes a JSON string, an int or double a
            // number, a boolean true or false. A null value becomes JSON null, so the key is still
            // sent.
            json.add((String) namesAndValues[i], GSON.toJsonTree(namesAndValues[i + 1]));
        }
        // The whole object is written out once here; later changes to the arguments do not reach
        // the body.
        return RequestBody.create(JSON, json.toString());
    }

    // ----- Called by the presenters under another name or with fewer values -----

    public Observable<BaseResultEntity<List<CommonIdsEntity>>> getExamLevel(int subjectId) {
        // Only the name differs; the subject id is passed as is.
        return mRetrofitService.getLevelBySubject(subjectId);
    }

    /**
     * Subjects of a study phase, within the target chosen before it (ConstantInfo.targetId).
     */
    public Observable<BaseResultEntity<List<CommonIdsEntity>>> getExamSubject(int phaseId) {
        // An unset target (the empty string) is sent as 0. A value that is not a whole number
        // throws NumberFormatException here, before any request is built.
        int targetId = TextUtils.isEmpty(ConstantInfo.targetId) ? 0 : Integer.parseInt(ConstantInfo.targetId);
        return mRetrofitService.getExamSubject(targetId, phaseId);
    }

    /**
     * The advert of a type for the user's current place.
     */
    public Observable<BaseResultEntity<AdvertiseEntity>> getAdvertisePic(int type) {
        // The coordinates go as String.valueOf(double); for example 31.23 and 121.47 become
        // "31.23" and "121.47". Before a location is stored, both static doubles hold their
        // default and are sent as "0.0".
        return mRetrofitService.getAdvertisePic(type, String.valueOf(ConstantInfo.currentLat), String.valueOf(ConstantInfo.currentLng));
    }

    public Observable<BaseResultEntity<OrganizationListEntity>> myCollectOrganizationPage(int pageNo) {
        // Page number as given, page size fixed at 10, and the stored coordinates formatted as in
        // getAdvertisePic.
        return mRetrofitService.myCollectOrganizationPage(pageNo, PAGE_SIZE, String.valueOf(ConstantInfo.currentLat), String.valueOf(ConstantInfo.currentLng));
    }

    public Observable<BaseResultEntity<CommentMeEntity>> getPageCommentReplay(int pageNo) {
        // Same fixed page size of 10 as myCollectOrganizationPage; callers that need another size
        // have no variant here.
        return mRetrofitService.getPageCommentReplay(pageNo, PAGE_SIZE);
    }

    public Observable<BaseResultEntity<MostNewEntity>> getPageRecommend(int pageNo) {
        // Fixed page size of 10; only the page number comes from the caller.
        return mRetrofitService.getPageRecommend(pageNo, PAGE_SIZE);
    }

    public Observable<BaseResultEntity<Object>> organUpdate(String cover, String name, String title, String oneWord, String lat, String lng, String trainAddress, String phone, int organizationId) {
        // All nine values go into one JSON object under these names. lat and lng are the caller's
        // strings, not the stored ConstantInfo coordinates, and organizationId is written as a
        // number.
        return mRetrofitService.organUpdate(jsonBody("cover", cover, "name", name, "title", title, "oneWord", oneWord,
                "lat", lat, "lng", lng, "trainAddress", trainAddress, "phone", phone, "organizationId", organizationId));
    }

    public Observable<BaseResultEntity<String>> updateSinglePic(MultipartBody.Part part) {
        // The presenters call it updateSinglePic and the service calls it uploadSinglePic; the
        // multipart part goes through unchanged.
        return mRetrofitService.uploadSinglePic(part);
    }

    public Observable<BaseResultEntity<Object>> getActivationCodeUpdate(int id, String content) {
        // The service keeps its capitalised name; id and content are passed as is.
        return mRetrofitService.ActivationCodeUpdate(id, content);
    }

    public Observable<BaseResultEntity<PayParamEntity>> submitAuthOrderApp(int authId, int type) {
        // Sends {"authId":…,"type":…}. The reply is a PayParamEntity that can be handed to
        // BaseActivity.pay.
        return mRetrofitService.submitAuthOrderApp(jsonBody("authId", authId, "type", type));
    }

    public Observable<BaseResultEntity<CommitExamPaperEntity>> commitExamPaper(int userId, int paperId) {
        // Sends {"userId":…,"paperId":…} as a JSON body rather than as separate values.
        return mRetrofitService.commitExamPaper(jsonBody("userId", userId, "paperId", paperId));
    }

    public Observable<BaseResultEntity<AppConfigInfoEntity>> getAppConfig() {
        // Only the name differs: the presenters ask for getAppConfig, the service offers
        // getMyAppConfigInfo.
        return mRetrofitService.getMyAppConfigInfo();
    }

    /**
     * The chosen subject ids, sent as a JSON array.
     */
    public Observable<BaseResultEntity<Object>> addUserSubject(List subjects) {
        // Written as a bare JSON array, e.g. [3,5,8], not wrapped in an object as jsonBody would
        // do. Because the List is raw, Gson writes whatever elements it holds, and an empty list
        // sends [].
        return mRetrofitService.addUserSubject(RequestBody.create(JSON, GSON.toJson(subjects)));
    }

    /**
     * The questions to review, sent as a JSON array of their ids.
     */
    public Observable<BaseResultEntity<List<ExamQuestionEntity>>> getChapterQuestionReviewData(List<Integer> questionIds) {
        // Question ids 12 and 15 go as [12,15]; an empty list sends [] and the request is still
        // made.
        return mRetrofitService.getChapterQuestionReviewData(RequestBody.create(JSON, GSON.toJson(questionIds)));
    }

    // ----- Same name and values as RetrofitService -----

    public Observable<BaseResultEntity<Object>> sendVerificationCode(String phoneNumber, int codeType) {
        // From here on, each method passes its arguments to the service method of the same name,
        // in the same order. The only things added when the request is sent are the interceptor's
        // token header and, for GET, appid.
        return mRetrofitService.sendVerificationCode(phoneNumber, codeType);
    }

    public Observable<BaseResultEntity<RegisterEntity>> userPhonePasswordRegister(String authCode, String phoneNumber, String password, String model, String imei, String time, String type) {
        // While ConstantInfo.user_token is still empty, this call and the logins below go out
        // without a token header, because the interceptor skips an empty token.
        return mRetrofitService.userPhonePasswordRegister(authCode, phoneNumber, password, model, imei, time, type);
    }

    public Observable<BaseResultEntity<LoginEntity>> usePasswordLogin(String loginName, String password, String imei, String model, String time, String type) {
        // Here imei comes before model, the reverse of userPhonePasswordRegister and codeLogin.
        // Both are Strings, so the compiler cannot catch a swap; the order must match the service
        // method's parameters.
        return mRetrofitService.usePasswordLogin(loginName, password, imei, model, time, type);
    }

    public Observable<BaseResultEntity<LoginEntity>> codeLogin(String authCode, String loginName, String model, String imei, String time, String type) {
        // model before imei, as in userPhonePasswordRegister and threePartLoginApp.
        return mRetrofitService.codeLogin(authCode, loginName, model, imei, time, type);
    }

    public Observable<BaseResultEntity<ThreeLoginEntity>> threePartLoginApp(String code, String model, String imei, String time, String type) {
        return mRetrofitService.threePartLoginApp(code, model, imei, time, type);
    }

    public Observable<BaseResultEntity<ThreeLoginEntity>> threePartBindPhone(String authCode, String mobile, String code) {
        // Three Strings in a row: the code, the phone number and the third-party code. A mix-up
        // between them still compiles.
        return mRetrofitService.threePartBindPhone(authCode, mobile, code);
    }

    public Observable<BaseResultEntity<LoginEntity>> verifyMobileLogin(String accessToken, String imei, String model, String time, String type) {
        // Like usePasswordLogin, imei comes before model.
        return mRetrofitService.verifyMobileLogin(accessToken, imei, model, time, type);
    }

    public Observable<BaseResultEntity<Object>> updatePassword(String phone, String password, String code) {
        return mRetrofitService.updatePassword(phone, password, code);
    }

    public Observable<BaseResultEntity<FirstPageParamEntity>> getHomePageData() {
        return mRetrofitService.getHomePageData();
    }

    public Observable<BaseResultEntity<SearchCurrentPageEntity>> getSearchParamData() {
        return mRetrofitService.getSearchParamData();
    }

    public Observable<BaseResultEntity<List<HotWordEntity>>> getHotSearchWords() {
        return mRetrofitService.getHotSearchWords();
    }

    public Observable<BaseResultEntity<List<TopClassifyEntity>>> getTopicModuleTypeList() {
        return mRetrofitService.getTopicModuleTypeList();
    }

    public Observable<BaseResultEntity<ProvinceEntity>> getLocationProvince(String lat, String lng) {
        // The coordinates come from the caller as strings, not from ConstantInfo as in
        // getAdvertisePic.
        return mRetrofitService.getLocationProvince(lat, lng);
    }

    public Observable<BaseResultEntity<List<ProvinceEntity>>> getProvinceData() {
        return mRetrofitService.getProvinceData();
    }

    public Observable<BaseResultEntity<List<SecondProvinceEntity>>> getProvinceMap() {
        return mRetrofitService.getProvinceMap();
    }

    public Observable<BaseResultEntity<List<ProvinceEntity>>> getCityData(int parentId) {
        // parentId is passed unchanged; no check is made here that it matches a province from
        // getProvinceData.
        return mRetrofitService.getCityData(parentId);
    }

    public Observable<BaseResultEntity<List<ProvinceEntity>>> getDistrictsData(int parentId) {
        return mRetrofitService.getDistrictsData(parentId);
    }

    public Observable<BaseResultEntity<List<FirstChapterListEntity>>> getFirstChapterList(String cityName) {
        return mRetrofitService.getFirstChapterList(cityName);
    }

    public Observable<BaseResultEntity<Object>> recordChapterPracticeOrAgain(int chapterId, int index) {
        return mRetrofitService.recordChapterPracticeOrAgain(chapterId, index);
    }

    public Observable<BaseResultEntity<List<ExamQuestionEntity>>> getRandomPracticeData(String cityName, String day) {
        // The same day string is expected by addRandomRecord and getRandomRecord, since all three
        // are passed the caller's value unchanged.
        return mRetrofitService.getRandomPracticeData(cityName, day);
    }

    public Observable<BaseResultEntity<Object>> addRandomRecord(String day, int index) {
        return mRetrofitService.addRandomRecord(day, index);
    }

    public Observable<BaseResultEntity<AnswerCardEntity>> getRandomPracticeQuestionCard(int index) {
        return mRetrofitService.getRandomPracticeQuestionCard(index);
    }

    public Observable<BaseResultEntity<List<YearTiEntity>>> getYearList() {
        return mRetrofitService.getYearList();
    }

    public Observable<BaseResultEntity<RealTiEntity>> getRealTiListData(int page, String cityName, String provinces, String search, int paperType, String year, int userId, int appidNew) {
        // Eight values in a fixed order. cityName, provinces and search are adjacent Strings, and
        // userId and appidNew come from the caller rather than from ConstantInfo.
        return mRetrofitService.getRealTiListData(page, cityName, provinces, search, paperType, year, userId, appidNew);
    }

    public Observable<BaseResultEntity<ShiJuanPageEntity>> getExamPageData(int examId) {
        return mRetrofitService.getExamPageData(examId);
    }

    public Observable<BaseResultEntity<Object>> saveExamRecordStatus(int examId, int examIndex, int mockId, int source) {
        // Four ints in a row (examId, examIndex, mockId, source). The order must match the service
        // method's parameters, because a swap still compiles.
        return mRetrofitService.saveExamRecordStatus(examId, examIndex, mockId, source);
    }

    public Observable<BaseResultEntity<List<ExamQuestionEntity>>> getExamPagerQuestions(int examPaperId, int mockId) {
        return mRetrofitService.getExamPagerQuestions(examPaperId, mockId);
    }

    public Observable<BaseResultEntity<Object>> cancelCollectQuestion(int questionId, int source, int objectId) {
        return mRetrofitService.cancelCollectQuestion(questionId, source, objectId);
    }

    public Observable<BaseResultEntity<AnswerCardEntity>> getExamAnswerCardData(int examPaperId, int index) {
        return mRetrofitService.getExamAnswerCardData(examPaperId, index);
    }

    public Observable<BaseResultEntity<ExamRankEntity>> ExamPaperRanking(int examId) {
        return mRetrofitService.ExamPaperRanking(examId);
    }

    public Observable<BaseResultEntity<RightOrWrongNumEntity>> confirmAnswer(Object objectId, int questionId, int questionIndex, int source, String userAnswer, int mockId) {
        // objectId is declared as Object and handed to the service as it is, so its type is
        // decided by the caller.
        return mRetrofitService.confirmAnswer(objectId, questionId, questionIndex, source, userAnswer, mockId);
    }

    public Observable<BaseResultEntity<Object>> uploadRealTi(String description, String images) {
        return mRetrofitService.uploadRealTi(description, images);
    }

    public Observable<BaseResultEntity<FirstSearchQuestionEntity>> getScanSearchQuestion(String keyword, int pageNo) {
        return mRetrofitService.getScanSearchQuestion(keyword, pageNo);
    }

    public Observable<BaseResultEntity<List<SubjectEntity>>> getAllSubjects() {
        return mRetrofitService.getAllSubjects();
    }

    public Observable<BaseResultEntity<List<CommonIdsEntity>>> getAllTarget() {
        return mRetrofitService.getAllTarget();
    }

    public Observable<BaseResultEntity<List<CommonIdsEntity>>> getStudyPhase(int targetId) {
        return mRetrofitService.getStudyPhase(targetId);
    }

    public Observable<BaseResultEntity<Object>> saveUserWelcomeInfo(int targetId, int studyPhaseId, int subjectId, int levelId, String province, String cityName) {
        return mRetrofitService.saveUserWelcomeInfo(targetId, studyPhaseId, subjectId, levelId, province, cityName);
    }

    public Observable<BaseResultEntity<List<FirstBannerEntity>>> getFirstBanner(int type) {
        return mRetrofitService.getFirstBanner(type);
    }

    public Observable<BaseResultEntity<List<ExamQuestionEntity>>> getMyWrongQuestionData(int mockId, int source, String objectId) {
        // objectId is a String here but an int in collectQuestion and cancelCollectQuestion;
        // callers convert to whichever form each method takes.
        return mRetrofitService.getMyWrongQuestionData(mockId, source, objectId);
    }

    public Observable<BaseResultEntity<List<ExamQuestionEntity>>> getExamWrongQuestionAnalysis(int examId, int source) {
        return mRetrofitService.getExamWrongQuestionAnalysis(examId, source);
    }

    public Observable<BaseResultEntity<List<ExamQuestionEntity>>> getSelectWrongData(String cityName) {
        return mRetrofitService.getSelectWrongData(cityName);
    }

    public Observable<BaseResultEntity<Integer>> getWrongEasyRecord() {
        return mRetrofitService.getWrongEasyRecord();
    }

    public Observable<BaseResultEntity<Object>> easyWrongExitRecord(int index) {
        return mRetrofitService.easyWrongExitRecord(index);
    }

    public Observable<BaseResultEntity<AnswerCardEntity>> getEasyWrongQuestionCard(int index) {
        return mRetrofitService.getEasyWrongQuestionCard(index);
    }

    public Observable<BaseResultEntity<Object>> closeAdvertiseAndNotice(int type) {
        return mRetrofitService.closeAdvertiseAndNotice(type);
    }

    public Observable<BaseResultEntity<NewsListEntity>> getNewsListData(int page, int targetId) {
        return mRetrofitService.getNewsListData(page, targetId);
    }

    public Observable<BaseResultEntity<List<QuestionCollectEntity>>> getMainFavoritesCount(int appid) {
        return mRetrofitService.getMainFavoritesCount(appid);
    }

    public Observable<BaseResultEntity<List<QuestionCollectEntity>>> getIncorrectCount(int appid) {
        return mRetrofitService.getIncorrectCount(appid);
    }

    public Observable<BaseResultEntity<List<QuestionCollectEntity>>> getMyNoteCount(int appid) {
        return mRetrofitService.getMyNoteCount(appid);
    }

    public Observable<BaseResultEntity<AnswerCardEntity>> getCollectionQuestionAnswerCardData(int type) {
        return mRetrofitService.getCollectionQuestionAnswerCardData(type);
    }

    public Observable<BaseResultEntity<AnswerCardEntity>> getChapterAnswerCardData(int chapterId, int index, boolean isObjective) {
        // isObjective picks between the two kinds of chapter questions and is passed as is, as in
        // getChapterQuestionData and getChapterRecord.
        return mRetrofitService.getChapterAnswerCardData(chapterId, index, isObjective);
    }

    public Observable<BaseResultEntity<AnswerCardEntity>> getWrongQuestionAnswerCardData(int type) {
        return mRetrofitService.getWrongQuestionAnswerCardData(type);
    }

    public Observable<BaseResultEntity<String>> downloadIncorrectQuestion(int mockId, String objectId, int source) {
        return mRetrofitService.downloadIncorrectQuestion(mockId, objectId, source);
    }

    public Observable<BaseResultEntity<FirstSearchQuestionEntity.ListBean>> getQuestionDetailData(int questionId) {
        return mRetrofitService.getQuestionDetailData(questionId);
    }

    public Observable<BaseResultEntity<List<CommentEntity>>> getQuestionCommentData(int questionId) {
        return mRetrofitService.getQuestionCommentData(questionId);
    }

    public Observable<BaseResultEntity<Object>> writeNote(String images, int questionId, String content, int type, int id, int source, Object objectId) {
        // Seven values, with objectId declared as Object as in confirmAnswer; the other six are
        // passed with their types unchanged.
        return mRetrofitService.writeNote(images, questionId, content, type, id, source, objectId);
    }

    public Observable<BaseResultEntity<QuestionNotesEntity>> getQuestionNote(int questionId) {
        return mRetrofitService.getQuestionNote(questionId);
    }

    public Observable<BaseResultEntity<List<VideoTeachEntity>>> getVideoTeachData(int questionId) {
        return mRetrofitService.getVideoTeachData(questionId);
    }

    public Observable<BaseResultEntity<Object>> commitQuestionWrong(int questionId, String content, String type, String images) {
        return mRetrofitService.commitQuestionWrong(questionId, content, type, images);
    }

    public Observable<BaseResultEntity<MyRankEntity>> getMyExamRankData(int examId) {
        return mRetrofitService.getMyExamRankData(examId);
    }

    public Observable<BaseResultEntity<PersonalInfoEntity>> getMyInfoDetail() {
        return mRetrofitService.getMyInfoDetail();
    }

    public Observable<BaseResultEntity<Object>> deleteWrongQuestion(int mockId, String objectId, int source, int questionId) {
        return mRetrofitService.deleteWrongQuestion(mockId, objectId, source, questionId);
    }

    public Observable<BaseResultEntity<PayParamEntity>> getAppBuyVipPayParams(int packageId, int payType, int userPreferentiaId) {
        // The reply is read by BaseActivity.pay according to the payType given there: 1 reads
        // getAlipay, any other value reads the WeChat fields. The payType sent here and the one
        // passed to pay therefore describe the same payment.
        return mRetrofitService.getAppBuyVipPayParams(packageId, payType, userPreferentiaId);
    }

    public Observable<BaseResultEntity<PayParamEntity>> getAppPayParams(int packageId, int payType) {
        // Same pay-parameter reply as getAppBuyVipPayParams, without a coupon id.
        return mRetrofitService.getAppPayParams(packageId, payType);
    }

    public Observable<BaseResultEntity<Object>> userReport(String content, int type, String version, int objectId) {
        return mRetrofitService.userReport(content, type, version, objectId);
    }

    public Observable<BaseResultEntity<List<MessageMainListEntity>>> getMainNoticeCount(String lat, String lng) {
        return mRetrofitService.getMainNoticeCount(lat, lng);
    }

    public Observable<BaseResultEntity<OfficialWXEntity>> getOfficialWXCodeData() {
        return mRetrofitService.getOfficialWXCodeData();
    }

    public Observable<BaseResultEntity<Object>> deleteUser() {
        // Nothing here clears ConstantInfo.user_token, so requests sent after this one still carry
        // the old token until the session is replaced.
        return mRetrofitService.deleteUser();
    }

    public Observable<BaseResultEntity<List<PayDiscountEntity>>> getPayDiscountList() {
        return mRetrofitService.getPayDiscountList();
    }

    public Observable<BaseResultEntity<MSMainPageEntity>> getFamousTeacherPage(int examId) {
        return mRetrofitService.getFamousTeacherPage(examId);
    }

    public Observable<BaseResultEntity<List<ExamQuestionEntity>>> getFamousTeacherExamPagerQuestions(int examPaperId, int mockId, int source) {
        return mRetrofitService.getFamousTeacherExamPagerQuestions(examPaperId, mockId, source);
    }

    public Observable<BaseResultEntity<MKGameEntity>> getMKPageQuery(int type, int pageNo, int pageSize) {
        return mRetrofitService.getMKPageQuery(type, pageNo, pageSize);
    }

    public Observable<BaseResultEntity<MKGameDetailEntity>> getMKGameDetail(int mockId) {
        return mRetrofitService.getMKGameDetail(mockId);
    }

    public Observable<BaseResultEntity<MyRankEntity>> getMyRankData(int type) {
        return mRetrofitService.getMyRankData(type);
    }

    public Observable<BaseResultEntity<Object>> joinInGame(int id) {
        return mRetrofitService.joinInGame(id);
    }

    public Observable<BaseResultEntity<Object>> addLecturer(RequestBody body) {
        // The caller builds the body itself. Unlike organUpdate, nothing is added here and no
        // content type is chosen; the same holds for the other RequestBody methods below.
        return mRetrofitService.addLecturer(body);
    }

    public Observable<BaseResultEntity<Object>> addOrganClaim(RequestBody body) {
        return mRetrofitService.addOrganClaim(body);
    }

    public Observable<BaseResultEntity<Object>> addOrganFeedBack(RequestBody body) {
        return mRetrofitService.addOrganFeedBack(body);
    }

    public Observable<BaseResultEntity<Object>> addOrganMessage(RequestBody body) {
        return mRetrofitService.addOrganMessage(body);
    }

    public Observable<BaseResultEntity<Object>> addSignApply(RequestBody body) {
        return mRetrofitService.addSignApply(body);
    }

    public Observable<BaseResultEntity<Object>> addTeacherComplaint(RequestBody body) {
        return mRetrofitService.addTeacherComplaint(body);
    }

    public Observable<BaseResultEntity<Object>> buyVideoData(int questionId, int videoId) {
        return mRetrofitService.buyVideoData(questionId, videoId);
    }

    public Observable<BaseResultEntity<Object>> cancelLike(int id) {
        return mRetrofitService.cancelLike(id);
    }

    public Observable<BaseResultEntity<Boolean>> checkExamVip(int examId) {
        return mRetrofitService.checkExamVip(examId);
    }

    public Observable<BaseResultEntity<Object>> collectQuestion(int questionId, int source, int objectId) {
        return mRetrofitService.collectQuestion(questionId, source, objectId);
    }

    public Observable<BaseResultEntity<Object>> commentLikeOrgan(int id) {
        return mRetrofitService.commentLikeOrgan(id);
    }

    public Observable<BaseResultEntity<Object>> commentOrganization(RequestBody body) {
        return mRetrofitService.commentOrganization(body);
    }

    public Observable<BaseResultEntity<Object>> commentReply(int questionId, int commentId, String content, int type) {
        return mRetrofitService.commentReply(questionId, commentId, content, type);
    }

    public Observable<BaseResultEntity<Object>> commentSomeQuestion(int questionId, String content, int type) {
        return mRetrofitService.commentSomeQuestion(questionId, content, type);
    }

    public Observable<BaseResultEntity<Object>> deleteQuestionMyComment(int questionCommentId) {
        return mRetrofitService.deleteQuestionMyComment(questionCommentId);
    }

    public Observable<BaseResultEntity<Object>> exchangeActivationCode(String code) {
        return mRetrofitService.exchangeActivationCode(code);
    }

    public Observable<BaseResultEntity<Object>> experienceDelete(int id) {
        return mRetrofitService.experienceDelete(id);
    }

    public Observable<BaseResultEntity<Object>> experienceLikeOrHate(int id) {
        return mRetrofitService.experienceLikeOrHate(id);
    }

    public Observable<BaseResultEntity<Object>> experienceShareAddCount(int id) {
        return mRetrofitService.experienceShareAddCount(id);
    }

    public Observable<BaseResultEntity<TeacherDetailEntity>> findByUserLecturerDetail() {
        return mRetrofitService.findByUserLecturerDetail();
    }

    public Observable<BaseResultEntity<List<ExamQuestionEntity>>> getAllExamPaperQuestionAnalysis(int examPaperId) {
        return mRetrofitService.getAllExamPaperQuestionAnalysis(examPaperId);
    }

    public Observable<BaseResultEntity<TeacherListEntity>> getAllTeacherList(int pageNo, int pageSize, String education, String examType, String cityXian, String cityShi, String teachMini, boolean zSort) {
        // The page size comes from the caller, unlike the fixed 10 of the adapters above. cityXian
        // and cityShi are passed in that order, which is the reverse of getOrganizationList.
        return mRetrofitService.getAllTeacherList(pageNo, pageSize, education, examType, cityXian, cityShi, teachMini, zSort);
    }

    public Observable<BaseResultEntity<RightOrWrongNumEntity>> getAnswerCardFirstShow(int objectId, int source) {
        return mRetrofitService.getAnswerCardFirstShow(objectId, source);
    }

    public Observable<BaseResultEntity<BusinessCodeEntity>> getBusinessCodes(Integer status, int pageNo, int pageSize) {
        // status is a boxed Integer, so a caller may pass null and it reaches the service
        // unchanged.
        return mRetrofitService.getBusinessCodes(status, pageNo, pageSize);
    }

    public Observable<BaseResultEntity<List<ExamQuestionEntity>>> getChapterQuestionData(int chapterId, boolean isObjective) {
        return mRetrofitService.getChapterQuestionData(chapterId, isObjective);
    }

    public Observable<BaseResultEntity<List<ExamQuestionEntity>>> getChapterQuestionErrorData(int chapterId) {
        return mRetrofitService.getChapterQuestionErrorData(chapterId);
    }

    public Observable<BaseResultEntity<List<ExamQuestionEntity>>> getChapterRandomQuestionData(int chapterId) {
        return mRetrofitService.getChapterRandomQuestionData(chapterId);
    }

    public Observable<BaseResultEntity<ChapterDoRecordEntity>> getChapterRecord(int chapterId, boolean isObjective) {
        return mRetrofitService.getChapterRecord(chapterId, isObjective);
    }

    public Observable<BaseResultEntity<Boolean>> getChapterRecordAppObjective(int chapterId) {
        return mRetrofitService.getChapterRecordAppObjective(chapterId);
    }

    public Observable<BaseResultEntity<RandomEntity>> getChapterSet() {
        return mRetrofitService.getChapterSet();
    }

    public Observable<BaseResultEntity<ComboEntity>> getComboDataList() {
        return mRetrofitService.getComboDataList();
    }

    public Observable<BaseResultEntity<CommentStatusEntity>> getCommentConfig() {
        return mRetrofitService.getCommentConfig();
    }

    public Observable<BaseResultEntity<List<EvaluationTypeEntity>>> getCommentLabelList() {
        return mRetrofitService.getCommentLabelList();
    }

    public Observable<BaseResultEntity<List<EvaluationTagsNumEntity>>> getCommentLabelNums(int id) {
        return mRetrofitService.getCommentLabelNums(id);
    }

    public Observable<BaseResultEntity<List<String>>> getCorrectType() {
        return mRetrofitService.getCorrectType();
    }

    public Observable<BaseResultEntity<Object>> getCoupons(int preferentiaId) {
        return mRetrofitService.getCoupons(preferentiaId);
    }

    public Observable<BaseResultEntity<List<ExamQuestionEntity>>> getExamPaperQuestionError(int examPaperId, int mockId, int source) {
        return mRetrofitService.getExamPaperQuestionError(examPaperId, mockId, source);
    }

    public Observable<BaseResultEntity<SAExperienceDetailEntity>> getExperienceDetails(int id) {
        return mRetrofitService.getExperienceDetails(id);
    }

    public Observable<BaseResultEntity<List<CorrelationOrganizationEntity>>> getExperienceOrganList(String lat, String lon) {
        // lat and lon come from the caller as strings; nothing is read from ConstantInfo.
        return mRetrofitService.getExperienceOrganList(lat, lon);
    }

    public Observable<BaseResultEntity<SAExperienceEntity>> getExperiencePage(int pageNo, int pageSize, boolean zSort, String name, String appidName, int isParticipate, String cityXian, String cityShi) {
        // Eight values. The caller supplies the page size, sort flag, name filters and the two
        // city levels, and isParticipate is an int, not a boolean.
        return mRetrofitService.getExperiencePage(pageNo, pageSize, zSort, name, appidName, isParticipate, cityXian, cityShi);
    }

    public Observable<BaseResultEntity<List<FeedbackTypeEntity>>> getFeedbackType() {
        return mRetrofitService.getFeedbackType();
    }

    public Observable<BaseResultEntity<FirstSearchQuestionEntity>> getFirstSearchQuestion(String search, int pageNo, int searchAppid) {
        return mRetrofitService.getFirstSearchQuestion(search, pageNo, searchAppid);
    }

    public Observable<BaseResultEntity<Boolean>> getIsFavorite(int id) {
        return mRetrofitService.getIsFavorite(id);
    }

    public Observable<BaseResultEntity<Object>> getIsSetSubject() {
        return mRetrofitService.getIsSetSubject();
    }

    public Observable<BaseResultEntity<BusinessManagerDetailEntity>> getMerchantShow() {
        return mRetrofitService.getMerchantShow();
    }

    public Observable<BaseResultEntity<List<ExamQuestionEntity>>> getMyCollectQuestionData(int mockId, int source, String objectId) {
        return mRetrofitService.getMyCollectQuestionData(mockId, source, objectId);
    }

    public Observable<BaseResultEntity<List<MyCouponEntity>>> getMyCouponEntityData(int status) {
        return mRetrofitService.getMyCouponEntityData(status);
    }

    public Observable<BaseResultEntity<List<CourseListEntity>>> getMyCourseList() {
        return mRetrofitService.getMyCourseList();
    }

    public Observable<BaseResultEntity<CodeExchangeRecordEntity>> getMyExchangeRecord(int pageNo) {
        return mRetrofitService.getMyExchangeRecord(pageNo);
    }

    public Observable<BaseResultEntity<SAExperienceEntity>> getMyExperiencePage(int pageNo, int pageSize) {
        return mRetrofitService.getMyExperiencePage(pageNo, pageSize);
    }

    public Observable<BaseResultEntity<List<MallGoodsEntity.ListBean>>> getMyProduct() {
        return mRetrofitService.getMyProduct();
    }

    public Observable<BaseResultEntity<List<SpecialTiEntity>>> getMySpecialSubject(int parentId) {
        return mRetrofitService.getMySpecialSubject(parentId);
    }

    public Observable<BaseResultEntity<List<SpecialTiEntity>>> getMySubjectData(int parentId) {
        return mRetrofitService.getMySubjectData(parentId);
    }

    public Observable<BaseResultEntity<List<SpecialSecondListEntity>>> getMySubjectDetail(int id) {
        return mRetrofitService.getMySubjectDetail(id);
    }

    public Observable<BaseResultEntity<SpecialQuestionNewEntity>> getMySubjectList(int pageNo, int pageSize) {
        return mRetrofitService.getMySubjectList(pageNo, pageSize);
    }

    public Observable<BaseResultEntity<NoticeDetailEntity>> getNoticeDetailData(int articleNoticeId) {
        return mRetrofitService.getNoticeDetailData(articleNoticeId);
    }

    public Observable<BaseResultEntity<OpenVipEntity>> getOpenVipParams() {
        return mRetrofitService.getOpenVipParams();
    }

    public Observable<BaseResultEntity<OrganizationDetailEntity>> getOrgDetails(int id, String lat, String lon) {
        // Like getExperienceOrganList, the coordinates are the caller's strings.
        return mRetrofitService.getOrgDetails(id, lat, lon);
    }

    public Observable<BaseResultEntity<List<AllClassEntity>>> getOrganClassList(int id) {
        return mRetrofitService.getOrganClassList(id);
    }

    public Observable<BaseResultEntity<OrganizationListEntity>> getOrganizationList(int pageNo, int pageSize, String lat, String lon, int type, int sortType, int score, String cityShi, String cityXian, String organName) {
        // Ten values, with cityShi before cityXian, the reverse of getAllTeacherList and
        // getExperiencePage. Four adjacent Strings (cityShi, cityXian, organName and the lat/lon
        // pair) make swaps easy to miss.
        return mRetrofitService.getOrganizationList(pageNo, pageSize, lat, lon, type, sortType, score, cityShi, cityXian, organName);
    }

    public Observable<BaseResultEntity<NoticeEntity>> getPageArticleNotice(String year, int targetId, String province, String city, int pageNo, int pageSize, int userId) {
        // year, province and city are Strings next to int ids; targetId here is an int passed by
        // the caller, not ConstantInfo.targetId as in getExamSubject.
        return mRetrofitService.getPageArticleNotice(year, targetId, province, city, pageNo, pageSize, userId);
    }

    public Observable<BaseResultEntity<OrganizationRealEntity>> getPageExamPaper(int userId, int pageNo, int pageSize) {
        return mRetrofitService.getPageExamPaper(userId, pageNo, pageSize);
    }

    public Observable<BaseResultEntity<List<ProvinceEntity>>> getRegionArea(int code) {
        return mRetrofitService.getRegionArea(code);
    }

    public Observable<BaseResultEntity<List<ExamQuestionEntity>>> getScanAllSearchQuestion(String keyword) {
        return mRetrofitService.getScanAllSearchQuestion(keyword);
    }

    public Observable<BaseResultEntity<Object>> getShareUrl() {
        return mRetrofitService.getShareUrl();
    }

    public Observable<BaseResultEntity<List<ExamQuestionEntity>>> getSingleExamPaperQuestionAnalysis(int examId, int source, int index) {
        return mRetrofitService.getSingleExamPaperQuestionAnalysis(examId, source, index);
    }

    public Observable<BaseResultEntity<PayParamEntity>> getSpecialOrderPayParam(RequestBody body) {
        // Returns pay parameters for BaseActivity.pay, like submitAuthOrderApp, but the caller
        // builds the body.
        return mRetrofitService.getSpecialOrderPayParam(body);
    }

    public Observable<BaseResultEntity<SpecialQuestionDetailNewEntity>> getSubjectDetail(int id) {
        return mRetrofitService.getSubjectDetail(id);
    }

    public Observable<BaseResultEntity<TeacherDetailEntity>> getTeacherDetailData(int id) {
        return mRetrofitService.getTeacherDetailData(id);
    }

    public Observable<BaseResultEntity<List<TeacherSubjectEntity>>> getTeacherSubjects() {
        return mRetrofitService.getTeacherSubjects();
    }

    public Observable<BaseResultEntity<Integer>> getUserExamPaperRecord(int examId) {
        return mRetrofitService.getUserExamPaperRecord(examId);
    }

    public Observable<BaseResultEntity<List<SubjectEntity>>> getUserSelectSubjects() {
        return mRetrofitService.getUserSelectSubjects();
    }

    public Observable<BaseResultEntity<List<VipCanUseCouponsEntity>>> getVipCoupons(int packageId) {
        return mRetrofitService.getVipCoupons(packageId);
    }

    public Observable<BaseResultEntity<List<VipEntity>>> getVipListPackage() {
        return mRetrofitService.getVipListPackage();
    }

    public Observable<BaseResultEntity<Object>> lecturerDelete(int id) {
        return mRetrofitService.lecturerDelete(id);
    }

    public Observable<BaseResultEntity<Object>> likeOrHate(int id, int type) {
        return mRetrofitService.likeOrHate(id, type);
    }

    public Observable<BaseResultEntity<Object>> organCollect(int id) {
        return mRetrofitService.organCollect(id);
    }

    public Observable<BaseResultEntity<OrganizationEvaluationListEntity>> organCommentList(int organId, int pageNo, int pageSize) {
        return mRetrofitService.organCommentList(organId, pageNo, pageSize);
    }

    public Observable<BaseResultEntity<OrganizationNoticeEntity>> pageArticleNotice(int userId, int pageNo, int pageSize) {
        return mRetrofitService.pageArticleNotice(userId, pageNo, pageSize);
    }

    public Observable<BaseResultEntity<Object>> releaseExperience(RequestBody body) {
        return mRetrofitService.releaseExperience(body);
    }

    public Observable<BaseResultEntity<Object>> replyComment(RequestBody body) {
        return mRetrofitService.replyComment(body);
    }

    public Observable<BaseResultEntity<Object>> saveChapterQuestionSet(int type, int mode, int randomCount) {
        // Three ints with no JSON body; randomCount is passed as is, even when mode does not use
        // it.
        return mRetrofitService.saveChapterQuestionSet(type, mode, randomCount);
    }

    public Observable<BaseResultEntity<FirstSearchQuestionEntity.ListBean>> scanGetSingleQuestion(String questionId) {
        // The question id is a String here, unlike the int of getQuestionDetailData; no conversion
        // happens in between.
        return mRetrofitService.scanGetSingleQuestion(questionId);
    }

    public Observable<BaseResultEntity<ScanVideoEntity>> scanGetSingleVideo(String id) {
        return mRetrofitService.scanGetSingleVideo(id);
    }

    public Observable<BaseResultEntity<Object>> shareExampaper(int examPaperId) {
        return mRetrofitService.shareExampaper(examPaperId);
    }

    public Observable<BaseResultEntity<Object>> thumbQuestionComment(int commentId, int questionId) {
        return mRetrofitService.thumbQuestionComment(commentId, questionId);
    }

    public Observable<BaseResultEntity<Object>> unbindOrgan(int id) {
        return mRetrofitService.unbindOrgan(id);
    }

    public Observable<BaseResultEntity<String>> updateImages(List<MultipartBody.Part> parts) {
        // The list of parts goes out as given; an empty list is still sent as a request.
        return mRetrofitService.updateImages(parts);
    }

    // ----- Used by the screens of the special, mine, notice, shop and course areas -----
    public Observable<BaseResultEntity<SpecialQuestionNewEntity>> getAllSubjectList(int pageNo, int pageSize) {
        // These also pass straight through. The caller supplies the page size here, unlike the
        // fixed 10 used by getPageRecommend.
        return mRetrofitService.getAllSubjectList(pageNo, pageSize);
    }

    public Observable<BaseResultEntity<SpecialCommentsBean>> getAllSubjectComment(int specialId, int pageNo, int pageSize) {
        return mRetrofitService.getAllSubjectComment(specialId, pageNo, pageSize);
    }

    public Observable<BaseResultEntity<List<EvaluationTypeEntity>>> getSubjectLabel() {
        return mRetrofitService.getSubjectLabel();
    }

    public Observable<BaseResultEntity<Object>> evaluationOrder(RequestBody body) {
        // Like the other RequestBody methods, the body arrives fully built from the caller.
        return mRetrofitService.evaluationOrder(body);
    }

    public Observable<BaseResultEntity<SpecialOrderEntity>> confirmSubject(int subjectId) {
        return mRetrofitService.confirmSubject(subjectId);
    }

    public Observable<BaseResultEntity<Object>> updateUserInfo(String headImage, String nickName, String wxAccount, String wxQrCode) {
        // All four values are Strings passed as is; the image values are whatever the caller
        // holds, for example a result of updateSinglePic or updateImages.
        return mRetrofitService.updateUserInfo(headImage, nickName, wxAccount, wxQrCode);
    }

    public Observable<BaseResultEntity<Object>> changeUserConfigJump(boolean isJumpQuestion) {
        // Only the server-side setting changes here. None of the three changeUserConfig methods
        // writes ConstantInfo, so a screen that keeps its own copy of the flag must update it
        // itself.
        return mRetrofitService.changeUserConfigJump(isJumpQuestion);
    }

    public Observable<BaseResultEntity<Object>> changeUserConfigJoin(boolean isJoinIncorrectQuestion) {
        return mRetrofitService.changeUserConfigJoin(isJoinIncorrectQuestion);
    }

    public Observable<BaseResultEntity<Object>> changeUserConfigRemove(boolean removeCorrect) {
        return mRetrofitService.changeUserConfigRemove(removeCorrect);
    }

    public Observable<BaseResultEntity<Object>> userFeedback(String content, String images, String version, int type) {
        // content, images and version are adjacent Strings, followed by the int type. userReport
        // takes a similar set in a different order (content, type, version, objectId).
        return mRetrofitService.userFeedback(content, images, version, type);
    }

    public Observable<BaseResultEntity<SpreadDataEntity>> getMyAllPromotionPic() {
        return mRetrofitService.getMyAllPromotionPic();
    }

    public Observable<BaseResultEntity<MyNoteEntity>> getMyNoteData(int pageNo, int mockId, int objectId, int source, int pageSize) {
        // pageNo comes first and pageSize last, with the three ids between them. The order must
        // match the service method's parameters.
        return mRetrofitService.getMyNoteData(pageNo, mockId, objectId, source, pageSize);
    }

    public Observable<BaseResultEntity<ArticleDetailEntity>> getArticleDetailData(int articleId) {
        return mRetrofitService.getArticleDetailData(articleId);
    }

    public Observable<BaseResultEntity<List<MallClassifyEntity>>> getMallListCategory() {
        return mRetrofitService.getMallListCategory();
    }

    public Observable<BaseResultEntity<MallGoodsEntity>> getPageProduct(int categoryId, int pageNo, int pageSize, String searchWord) {
        // searchWord is a String passed as is; categoryId and the paging ints come before it.
        return mRetrofitService.getPageProduct(categoryId, pageNo, pageSize, searchWord);
    }

    public Observable<BaseResultEntity<MallGoodsDetailEntity>> getGoodsDetail(int id) {
        return mRetrofitService.getGoodsDetail(id);
    }

    public Observable<BaseResultEntity<PayParamEntity>> submitOrderGetPayParam(RequestBody body) {
        // Reply for BaseActivity.pay, which runs its paid callback at once when the order needs no
        // payment.
        return mRetrofitService.submitOrderGetPayParam(body);
    }

    public Observable<BaseResultEntity<Object>> goodsBuyFree(int productItemId) {
        // No pay parameters come back here, only the plain result.
        return mRetrofitService.goodsBuyFree(productItemId);
    }

    public Observable<BaseResultEntity<PayParamEntity>> getOrderPayParam(int id, int payType) {
        // Pays an existing order again by its id. payType is sent to the server and is separate
        // from the one BaseActivity.pay branches on.
        return mRetrofitService.getOrderPayParam(id, payType);
    }

    public Observable<BaseResultEntity<Object>> saveCourseStudyTime(int type, int id, int lessonId, int lessonTime) {
        // Four ints (type, id, lessonId, lessonTime) in the service's order; lessonTime is passed
        // unchanged, with no unit conversion here.
        return mRetrofitService.saveCourseStudyTime(type, id, lessonId, lessonTime);
    }

    public Observable<BaseResultEntity<MallOrderEntity>> getMyMallOrderList(int pageNo, int status) {
        // The page size is not sent from here, unlike getMyCouponEntityData's list or
        // getMyExperiencePage.
        return mRetrofitService.getMyMallOrderList(pageNo, status);
    }

    public Observable<BaseResultEntity<MallOrderDetailEntity>> getMyOrderDetail(int id) {
        return mRetrofitService.getMyOrderDetail(id);
    }

    public Observable<BaseResultEntity<LogisticsEntity>> getMyOrderExpress(int id) {
        return mRetrofitService.getMyOrderExpress(id);
    }

    public Observable<BaseResultEntity<CourseDetailListEntity>> getMyLessonDetail(int id) {
        return mRetrofitService.getMyLessonDetail(id);
    }

    public Observable<BaseResultEntity<List<RealTiEntity.ListBean>>> getExamPaperChildList(int parentId) {
        // Returns child papers of a parent as the same list items that getRealTiListData's
        // RealTiEntity holds.
        return mRetrofitService.getExamPaperChildList(parentId);
    }

    public Observable<BaseResultEntity<DoExamRecordEntity>> getNewDoExamRecordData(int appid) {
        // appid is sent as the caller's value. If the request is a GET whose query parameter is
        // named appid, the interceptor leaves it alone.
        return mRetrofitService.getNewDoExamRecordData(appid);
    }

    public Observable<BaseResultEntity<DayPracticeRecordEntity>> getRandomRecord(String day) {
        // Takes the same day string as getRandomPracticeData and addRandomRecord, so a record and
        // its questions refer to one day only when all three get the same value.
        return mRetrofitService.getRandomRecord(day);
    }
}
