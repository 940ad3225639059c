/*
 * Declares the app's whole HTTP API as one Retrofit interface. Retrofit turns it into a proxy, and
 * each method maps to a path relative to the configured base URL. Arguments become query keys,
 * path segments, a raw body or multipart parts, as their annotations say. Every call returns an
 * RxJava 2 Observable that sends its request only when subscribed and sends it again on each new
 * subscription. Every response is decoded into BaseResultEntity wrapping the declared payload
 * type. The interface keeps no state, but several paths are declared by more than one method with
 * different keys or payload types, so the server reply must fit each declared shape.
 */
package com.valtabex.qq.puzzlecat.service.manager;

import com.valtabex.qq.puzzlecat.base.BaseResultEntity;
import com.valtabex.qq.puzzlecat.service.model.AddressListEntity;
import com.valtabex.qq.puzzlecat.service.model.AdvertiseEntity;
import com.valtabex.qq.puzzlecat.service.model.AgentInfoEntity;
import com.valtabex.qq.puzzlecat.service.model.AllClassEntity;
import com.valtabex.qq.puzzlecat.service.model.AnswerCardEntity;
import com.valtabex.qq.puzzlecat.service.model.AppConfigInfoEntity;
import com.valtabex.qq.puzzlecat.service.model.AppUpdateEntity;
import com.valtabex.qq.puzzlecat.service.model.ArticleClassifyEntity;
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
import com.valtabex.qq.puzzlecat.service.model.CommitOrderResultEntity;
import com.valtabex.qq.puzzlecat.service.model.CommonIdsEntity;
import com.valtabex.qq.puzzlecat.service.model.CorrelationOrganizationEntity;
import com.valtabex.qq.puzzlecat.service.model.CourseDetailListEntity;
import com.valtabex.qq.puzzlecat.service.model.CourseListEntity;
import com.valtabex.qq.puzzlecat.service.model.DayPracticeRecordEntity;
import com.valtabex.qq.puzzlecat.service.model.DoExamRecordEntity;
import com.valtabex.qq.puzzlecat.service.model.DownloadPaperEntity;
import com.valtabex.qq.puzzlecat.service.model.EvaluationOrderListEntity;
import com.valtabex.qq.puzzlecat.service.model.EvaluationTagsNumEntity;
import com.valtabex.qq.puzzlecat.service.model.EvaluationTypeEntity;
import com.valtabex.qq.puzzlecat.service.model.ExamQuestionEntity;
import com.valtabex.qq.puzzlecat.service.model.ExamRankEntity;
import com.valtabex.qq.puzzlecat.service.model.FeedbackTypeEntity;
import com.valtabex.qq.puzzlecat.service.model.FirstBannerEntity;
import com.valtabex.qq.puzzlecat.service.model.FirstChapterListEntity;
import com.valtabex.qq.puzzlecat.service.model.FirstPageParamEntity;
import com.valtabex.qq.puzzlecat.service.model.FirstSearchQuestionEntity;
import com.valtabex.qq.puzzlecat.service.model.HelpCenterEntity;
import com.valtabex.qq.puzzlecat.service.model.HotWordEntity;
import com.valtabex.qq.puzzlecat.service.model.IncomeDetailEntity;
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
import com.valtabex.qq.puzzlecat.service.model.MessageEntity;
import com.valtabex.qq.puzzlecat.service.model.MessageMainListEntity;
import com.valtabex.qq.puzzlecat.service.model.MostNewEntity;
import com.valtabex.qq.puzzlecat.service.model.MyChangeWrongEntity;
import com.valtabex.qq.puzzlecat.service.model.MyCouponEntity;
import com.valtabex.qq.puzzlecat.service.model.MyEquipmentEntity;
import com.valtabex.qq.puzzlecat.service.model.MyNoteEntity;
import com.valtabex.qq.puzzlecat.service.model.MyRankEntity;
import com.valtabex.qq.puzzlecat.service.model.MyRealQuestionEntity;
import com.valtabex.qq.puzzlecat.service.model.MyWalletEntity;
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
import com.valtabex.qq.puzzlecat.service.model.PromotionListEntity;
import com.valtabex.qq.puzzlecat.service.model.PromptUserDetailEntity;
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
import com.valtabex.qq.puzzlecat.service.model.WrongQuestionEntity;
import com.valtabex.qq.puzzlecat.service.model.YearTiEntity;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Methods have no bodies; the Retrofit proxy builds each request from the annotations alone, so
 * the key strings must match the server exactly, letter case included. Where the payload is
 * declared Object, it is left untyped.
 */
public interface RetrofitService {
    // -----------------验证---------------
    // 发送验证码
    @GET("login/getVerficationCode")
    Observable<BaseResultEntity<Object>> sendVerificationCode(@Query("mobile") String phoneNumber,
                                                              @Query("type") int codeType);

    //验证手机号是否存在
    @POST("login/verificationMobile")
    Observable<BaseResultEntity<Object>> judgePhoneExist(@Query("mobile") String phoneNumber);

    //注册
    @FormUrlEncoded
    @POST("login/register")
    Observable<BaseResultEntity<RegisterEntity>> userPhonePasswordRegister(@Query("authCode") String authCode,
                                                                           @Query("mobile") String phoneNumber,
                                                                           @Field("password") String password,
                                                                           @Query("model") String model,
                                                                           @Query("imei") String imei,
                                                                           @Query("time") String time,
                                                                           @Query("type") String type);

    //密码登录
    @FormUrlEncoded
    @POST("login/passwordLogin")
    Observable<BaseResultEntity<LoginEntity>> usePasswordLogin(@Query("loginName") String loginName,
                                                               @Field("password") String password,
                                                               @Query("imei") String imei,
                                                               @Query("model") String model,
                                                               @Query("time") String time,
                                                               @Query("type") String type);

    //快捷登录
    @POST("login/smsLogin")
    Observable<BaseResultEntity<LoginEntity>> codeLogin(@Query("authCode") String authCode,
                                                        @Query("mobile") String loginName,
                                                        @Query("model") String model,
                                                        @Query("imei") String imei,
                                                        @Query("time") String time,
                                                        @Query("type") String type);

    //第三方登录
    @POST("login/weChatLogin")
    Observable<BaseResultEntity<ThreeLoginEntity>> threePartLoginApp(@Query("code") String code,
                                                                     @Query("model") String model,
                                                                     @Query("imei") String imei,
                                                                     @Query("time") String time,
                                                                     @Query("type") String type);

    //第三方绑定手机号
    @POST("login/bindingMobileRegister")
    Observable<BaseResultEntity<ThreeLoginEntity>> threePartBindPhone(@Query("authCode") String authCode,
                                                                      @Query("mobile") String mobile,
                                                                      @Query("code") String code);

    //一键登录
    @POST("login/verifyMobileLogin")
    Observable<BaseResultEntity<LoginEntity>> verifyMobileLogin(@Query("accessToken") String accessToken,
                                                                @Query("imei") String imei,
                                                                @Query("model") String model,
                                                                @Query("time") String time,
                                                                @Query("type") String type);

    //修改密码或找回密码
    @FormUrlEncoded
    @POST("login/updatePassword")
    Observable<BaseResultEntity<Object>> updatePassword(@Query("mobile") String phone,
                                                        @Field("password") String password,
                                                        @Query("authCode") String code);

    // ---------------首页--------------------

    //首页数据
    @GET("home/getHomeData")
    Observable<BaseResultEntity<FirstPageParamEntity>> getHomePageData();

    //搜索框key
    @GET("home/getSearchParam")
    Observable<BaseResultEntity<SearchCurrentPageEntity>> getSearchParamData();

    //搜索热词
    @GET("home/getHotWords")
    Observable<BaseResultEntity<List<HotWordEntity>>> getHotSearchWords();

    //首页顶部板块个类型
    @GET("home/getTopicModuleTypeList")
    Observable<BaseResultEntity<List<TopClassifyEntity>>> getTopicModuleTypeList();

    //根据坐标定位省
    @GET("area/regeo")
    Observable<BaseResultEntity<ProvinceEntity>> getLocationProvince(@Query("lat") String lat,
                                                                     @Query("lng") String lng);

    //获取所有省份
    @GET("area/getProvinceList")
    Observable<BaseResultEntity<List<ProvinceEntity>>> getProvinceData();

    //获取热门省份和直辖市的map
    @GET("area/getProvinceMap")
    Observable<BaseResultEntity<List<SecondProvinceEntity>>> getProvinceMap();

    //根据省份获取市
    @GET("area/getCity/{parentId}")
    Observable<BaseResultEntity<List<ProvinceEntity>>> getCityData(@Path("parentId") int parentId);

    //根据市获取区
    @GET("area/getDistricts/{parentId}")
    Observable<BaseResultEntity<List<ProvinceEntity>>> getDistrictsData(@Path("parentId") int parentId);

    //获取所有title以及首页的部分内容
    @GET("chapter/getChapter")
    Observable<BaseResultEntity<List<FirstChapterListEntity>>> getFirstChapterList(@Query("cityName") String cityName);

    //立即刷题——章节练习
    @POST("chapter/addChapterRecord")
    Observable<BaseResultEntity<Object>> recordChapterPracticeOrAgain(@Query("chapterId") int chapterId,
                                                                      @Query("index") int index);

    //章节获取每日一练
    @GET("question/getRandomQuestion")
    Observable<BaseResultEntity<List<ExamQuestionEntity>>> getRandomPracticeData(@Query("cityName") String cityName,
                                                                                 @Query("day") String day);

    //添加记录
    @POST("question/addRandomRecord")
    Observable<BaseResultEntity<Object>> addRandomRecord(@Query("day") String day,
                                                         @Query("index") int index);

    //每日一练答题卡
    @GET("question/getRandomQuestionCard")
    Observable<BaseResultEntity<AnswerCardEntity>> getRandomPracticeQuestionCard(@Query("index") int index);

    //真题：年份
    @GET("question/getYear")
    Observable<BaseResultEntity<List<YearTiEntity>>> getYearList();

    //真题列表——试卷接口
    @GET("question/getPreviousExamPapersPage")
    Observable<BaseResultEntity<RealTiEntity>> getRealTiListData(@Query("pageNo") int page,
                                                                 @Query("cityName") String cityName,
                                                                 @Query("provinces") String provinces,
                                                                 @Query("search") String search,
                                                                 @Query("type") int paperType,  //试卷类型
                                                                 @Query("year") String year, //年份
                                                                 @Query("userId") int userId,
                                                                 @Query("appidNew") int appidNew);


    //试卷答题目录
    @GET("question/getCoverPage1")
    Observable<BaseResultEntity<ShiJuanPageEntity>> getExamPageData(@Query("examId") int examId);

    //试卷答题目录——子集
    @GET("question/getExamPaperChild")
    Observable<BaseResultEntity<List<RealTiEntity.ListBean>>> getExamPaperChildList(@Query("parentId") int parentId);

    //试卷答题存储
    @POST("question/saveExamRecordStatus")
    Observable<BaseResultEntity<Object>> saveExamRecordStatus(@Query("examId") int examId,
                                                              @Query("examIndex") int examIndex,
                                                              @Query("mockId") int mockId,
                                                              @Query("source") int source);

    //真题试卷批量获取试卷所有试题
    @GET("question/getExamPaperQuestion")
    Observable<BaseResultEntity<List<ExamQuestionEntity>>> getExamPagerQuestions(@Query("examPaperId") int examPaperId,
                                                                                 @Query("mockId") int mockId);

    //取消收藏
    @POST("question/removeFavorites")
    Observable<BaseResultEntity<Object>> cancelCollectQuestion(@Query("questionId") int questionId,
                                                               @Query("source") int source,
                                                               @Query("objectId") int objectId);

    //真题答题卡
    @GET("question/getExamPaperCard")
    Observable<BaseResultEntity<AnswerCardEntity>> getExamAnswerCardData(@Query("examPaperId") int examPaperId,
                                                                         @Query("index") int index);

    //交卷
    @POST("question/commitExamPaper")
    Observable<BaseResultEntity<CommitExamPaperEntity>> commitExamPaper(@Body RequestBody body);

    //真题排名
    @GET("question/gerExamRanking")
    Observable<BaseResultEntity<ExamRankEntity>> ExamPaperRanking(@Query("examId") int examId);

    //提交答题
    @POST("question/answerQuestion")
    Observable<BaseResultEntity<RightOrWrongNumEntity>> confirmAnswer(@Query("objectId") Object objectId,
                                                                      @Query("questionId") int questionId,
                                                                      @Query("questionIndex") int questionIndex,
                                                                      @Query("source") int source,
                                                                      @Query("userAnswer") String userAnswer,
                                                                      @Query("mockId") int mockId);

    //上传真题
    @POST("question/uploadQuestion")
    Observable<BaseResultEntity<Object>> uploadRealTi(@Query("analysis") boolean analysis,
                                                      @Query("province") String province,
                                                      @Query("city") String city,
                                                      @Query("images") String images,
                                                      @Query("description") String description);

    /**
     * Same path as the five-argument uploadRealTi above, but sent as GET with only description and
     * images. Both overloads take Strings, so Java tells them apart by argument count alone, and
     * passing two Strings picks this GET variant.
     */
    @GET("question/uploadQuestion")
    Observable<BaseResultEntity<Object>> uploadRealTi(@Query("description") String description,
                                                      @Query("images") String images);

    //扫描搜索题目
    @GET("question/esPageSearch")
    Observable<BaseResultEntity<FirstSearchQuestionEntity>> getScanSearchQuestion(@Query("keyword") String keyword,
                                                                                  @Query("pageNo") int pageNo);

    //获取所有平台列表
    @GET("miniapp/getAll")
    Observable<BaseResultEntity<List<SubjectEntity>>> getAllSubjects();

    //获取所有目标列表
    @GET("miniapp/getAllTarget")
    Observable<BaseResultEntity<List<CommonIdsEntity>>> getAllTarget();

    //根据目标获取学习阶段列表
    @GET("miniapp/getStudyPhase")
    Observable<BaseResultEntity<List<CommonIdsEntity>>> getStudyPhase(@Query("targetId") int targetId);

    //根据阶段获取考试科目列表
    @GET("miniapp/getAppByPhase")
    Observable<BaseResultEntity<List<CommonIdsEntity>>> getExamSubject(@Query("targetId") int targetId,
                                                                       @Query("phaseId") int phaseId);

    //根据上面获取等级列表
    @GET("miniapp/getLevelBySubject")
    Observable<BaseResultEntity<List<CommonIdsEntity>>> getLevelBySubject(@Query("subjectId") int subjectId);

    //保存用户的选择信息
    @POST("user/saveUserCity")
    Observable<BaseResultEntity<Object>> saveUserWelcomeInfo(@Query("targetId") int targetId,
                                                             @Query("studyPhaseId") int studyPhaseId,
                                                             @Query("subjectId") int subjectId,
                                                             @Query("levelId") int levelId,
                                                             @Query("province") String province,
                                                             @Query("cityName") String cityName);

    //获取广告以及是否展示
    @GET("home/getHomeAdvertise")
    Observable<BaseResultEntity<List<FirstBannerEntity>>> getFirstBanner(@Query("type") int type);

    //我的错题--批量获取错题
    @GET("question/getIncorrectQuestion")
    Observable<BaseResultEntity<List<ExamQuestionEntity>>> getMyWrongQuestionData(@Query("mockId") int mockId,
                                                                                  @Query("source") int source,
                                                                                  @Query("objectId") String objectId);

    //我的错题——错题分析
    @POST("question/WrongTopicParsing")
    Observable<BaseResultEntity<List<ExamQuestionEntity>>> getExamWrongQuestionAnalysis(@Query("examId") int examId,
                                                                                        @Query("source") int source);

    //选择错题类型
    @GET("question/getGroupQuestion")
    Observable<BaseResultEntity<List<ExamQuestionEntity>>> getSelectWrongData(@Query("cityName") String cityName);

    /**
     * Takes no arguments and posts nothing of its own. The payload is a boxed Integer, so unboxing
     * it into an int throws NullPointerException when the reply carries no data.
     */
    @POST("question/getGroupRecord1")
    Observable<BaseResultEntity<Integer>> getWrongEasyRecord();

    /**
     * Sits beside question/getGroupRecord1 used by getWrongEasyRecord, under the same question/
     * prefix. It sends the index as a query key even though the method is POST.
     */
    @POST("question/addGroupRecord")
    Observable<BaseResultEntity<Object>> easyWrongExitRecord(@Query("index") int index);

    //易错题获取答题卡
    @GET("app/getGroupQuestionCard")
    Observable<BaseResultEntity<AnswerCardEntity>> getEasyWrongQuestionCard(@Query("index") int index);

    //获取消息列表
    @GET("notice/pageNotice")
    Observable<BaseResultEntity<MessageEntity>> getMyMessageList(@Query("pageNo") int pageNo);

    //按类型获取广告
    @GET("advertise/getAdvertiseByType")
    Observable<BaseResultEntity<AdvertiseEntity>> getAdvertisePic(@Query("type") int type,
                                                                  @Query("lat") String lat,
                                                                  @Query("lng") String lng);

    //关闭广告和公告
    @GET("home/closeNotice")
    Observable<BaseResultEntity<Object>> closeAdvertiseAndNotice(@Query("type") int type);

    //文章——》查看所有分类
    @GET("articleNotice/listCategory")
    Observable<BaseResultEntity<List<ArticleClassifyEntity>>> getArticleClassifyData(@Query("targetId") int targetId);

    /**
     * The article id travels as a query key, not as a path segment as in getCityData. Because it
     * is a primitive int, a value of 0 is still sent rather than left out.
     */
    @GET("article/detail")
    Observable<BaseResultEntity<ArticleDetailEntity>> getArticleDetailData(@Query("articleId") int articleId);

    /**
     * Paged article list filtered by the same targetId key that getArticleClassifyData uses, so a
     * caller can pass one id to both. pageNo is sent as given, with no check on its range here.
     */
    @GET("article/pageArticle")
    Observable<BaseResultEntity<NewsListEntity>> getNewsListData(@Query("pageNo") int page,
                                                                 @Query("targetId") int targetId);

    //简答题错题数
    @GET("app/getIncorrectCount")
    Observable<BaseResultEntity<List<WrongQuestionEntity>>> getMyWrongQuestionNum();

    //收藏数
    @GET("question/getFavoritesCount")
    Observable<BaseResultEntity<List<QuestionCollectEntity>>> getMainFavoritesCount(@Query("appidNew") int appid);

    //错题数
    @GET("question/getIncorrectCount")
    Observable<BaseResultEntity<List<QuestionCollectEntity>>> getIncorrectCount(@Query("appidNew") int appid);

    //笔记数
    @GET("user/getMyNoteCount")
    Observable<BaseResultEntity<List<QuestionCollectEntity>>> getMyNoteCount(@Query("appidNew") int appid);

    //收藏题目答题卡
    @GET("chapter/getFavoritesQuestionCard")
    Observable<BaseResultEntity<AnswerCardEntity>> getCollectionQuestionAnswerCardData(@Query("type") int type);

    //章节练习答题卡
    @GET("chapter/getChapterQuestionCard")
    Observable<BaseResultEntity<AnswerCardEntity>> getChapterAnswerCardData(@Query("chapterId") int chapterId,
                                                                            @Query("index") int index,
                                                                            @Query("isObjective") boolean isObjective);

    //错题答题卡
    @GET("chapter/getIncorrectQuestionCard")
    Observable<BaseResultEntity<AnswerCardEntity>> getWrongQuestionAnswerCardData(@Query("type") int type);

    //错题下载
    @GET("question/downloadIncorrect")
    Observable<BaseResultEntity<String>> downloadIncorrectQuestion(@Query("mockId") int mockId,
                                                                   @Query("objectId") String objectId,
                                                                   @Query("source") int source);

    //获取已经下载的试卷信息
    @GET("user/getExamPaperDownload")
    Observable<BaseResultEntity<List<DownloadPaperEntity>>> getDownloadPaperData();

    //删除下载的试卷
    @GET("user/delExamPaperDownload")
    Observable<BaseResultEntity<Object>> deleteDownloadPaper(@Query("id") int id);

    /**
     * The payload is declared Object, so its runtime type is whatever the configured converter
     * makes of untyped JSON. Callers must check that type before casting it.
     */
    @GET("question/getExamUrl")
    Observable<BaseResultEntity<Object>> getDownloadPaper(@Query("examId") int examId);

    //用户反馈
    @POST("user/feedback")
    Observable<BaseResultEntity<Object>> userFeedback(@Query("content") String content,
                                                      @Query("images") String images,
                                                      @Query("version") String version,
                                                      @Query("type") int type);

    //获取问题内容
    @GET("question/getQuestionDetail")
    Observable<BaseResultEntity<FirstSearchQuestionEntity.ListBean>> getQuestionDetailData(@Query("questionId") int questionId);

    //获取评论
    @GET("question/getQuestionComment")
    Observable<BaseResultEntity<List<CommentEntity>>> getQuestionCommentData(@Query("questionId") int questionId);

    //写笔记
    @POST("question/comment")
    Observable<BaseResultEntity<Object>> writeNote(@Query("images") String images,
                                                   @Query("questionId") int questionId,
                                                   @Query("content") String content,
                                                   @Query("type") int type,
                                                   @Query("id") int id,
                                                   @Query("source") int source,
                                                   @Query("objectId") Object objectId);

    //获取到笔记
    @GET("question/getQuestionNote")
    Observable<BaseResultEntity<QuestionNotesEntity>> getQuestionNote(@Query("questionId") int questionId);


    //获取到视频列表
    @GET("question/getQuestionVideo")
    Observable<BaseResultEntity<List<VideoTeachEntity>>> getVideoTeachData(@Query("questionId") int questionId);



    //获取到非VIP用户推广码
    @GET("user/getSpread")
    Observable<BaseResultEntity<List<PromotionListEntity>>> getNoVipSpreadList();

    //获取到vip用户推广码
    @GET("user/getVipSpread")
    Observable<BaseResultEntity<List<PromotionListEntity>>> getHaveVipSpreadList();

    //获取我的钱包列表数据
    @GET("user/getReward")
    Observable<BaseResultEntity<MyWalletEntity>> getMyWalletData();

    //获取收益明细
    @GET("user/pageChange")
    Observable<BaseResultEntity<IncomeDetailEntity>> getIncomeDetailData(@Query("moneyType") int moneyType,
                                                                         @Query("pageNo") int pageNo);

    //提现
    @POST("user/withdraw")
    Observable<BaseResultEntity<Object>> withdrawMoney(@Query("amount") String amount);

    //提交纠错信息
    @POST("question/correctingQuestion")
    Observable<BaseResultEntity<Object>> commitQuestionWrong(@Query("questionId") int questionId,
                                                             @Query("content") String content,
                                                             @Query("type") String type,
                                                             @Query("images") String images);

    //获取试卷排名
    @GET("question/gerExamRanking")
    Observable<BaseResultEntity<MyRankEntity>> getMyExamRankData(@Query("examId") int examId);

    //获取用户信息
    @GET("user/getUserIndex")
    Observable<BaseResultEntity<PersonalInfoEntity>> getMyInfoDetail();

    //我的：获取登录设备
    @POST("user/getUserDevice")
    Observable<BaseResultEntity<List<MyEquipmentEntity>>> getMyEquipmentNum();

    //取消绑定微信
    @POST("user/unBindWeixin")
    Observable<BaseResultEntity<Object>> unBindWeixin();

    //绑定微信成功后
    @POST("user/bindWeixin")
    Observable<BaseResultEntity<Object>> bindWechatSuccess(@Query("code") String code);

    //修改头像，昵称，微信号
    @POST("user/updateUserInfo")
    Observable<BaseResultEntity<Object>> updateUserInfo(@Query("headImage") String headImage,
                                                        @Query("nickName") String nickName,
                                                        @Query("wxAccount") String wxAccount,
                                                        @Query("wxQrCode") String wxQrCode);


    //个性化推荐
    @GET("notice/pageRecommend")
    Observable<BaseResultEntity<MostNewEntity>> getPageRecommend(@Query("pageNo") int pageNo,
                                                                  @Query("pageSize") int pageSize );

    //切换或者绑定代理商
    @POST("user/changeAgent")
    Observable<BaseResultEntity<Object>> changeOrBindAgent(@Query("newAgentId") String newAgentId);

    //代理商信息
    @POST("user/agentInfo")
    Observable<BaseResultEntity<AgentInfoEntity>> getAgentInfoData(@Query("agentId") String value);

    //修改绑定手机号
    @POST("user/updateUserMobile")
    Observable<BaseResultEntity<Object>> changeBindPhoneNumber(@Query("authCode") String code,
                                                               @Query("mobile") String newPhoneNumber);
    //验证原手机号
    @POST("user/checkOldMobile")
    Observable<BaseResultEntity<Object>> verifyPhoneNumber(@Query("authCode") String code,
                                                           @Query("oldMobile") String oldMobile);

    //删除错题
    @POST("question/removeIncorrect")
    Observable<BaseResultEntity<Object>> deleteWrongQuestion(@Query("mockId") int mockId,
                                                             @Query("objectId") String objectId,
                                                             @Query("source") int source,
                                                             @Query("questionId") int questionId);


    //购买会员
    @POST("vip/buyVipApp")
    Observable<BaseResultEntity<PayParamEntity>> getAppBuyVipPayParams(@Query("packageId") int packageId,
                                                                       @Query("payType") int payType,
                                                                       @Query("userPreferentiaId") int userPreferentiaId);

    //充值
    @POST("user/rechargeApp")
    Observable<BaseResultEntity<PayParamEntity>> getAppPayParams(@Query("packageId") int packageId,
                                                                 @Query("payType") int payType);

    //举报
    @POST("user/feedback")
    Observable<BaseResultEntity<Object>> userReport(@Query("content") String content,
                                                    @Query("type") int type,
                                                    @Query("version") String version,
                                                    @Query("objectId") int objectId);

    //获取消息数
    @GET("notice/getNoticeCount")
    Observable<BaseResultEntity<List<MessageMainListEntity>>> getMainNoticeCount(@Query("lat") String lat,
                                                                                 @Query("lng") String lng);

    //获取添加微信 或者首页的链接
    @GET("config/getOfficialWeChat")
    Observable<BaseResultEntity<OfficialWXEntity>> getOfficialWXCodeData();

    //获取添加微信的图片--首页的二维码
    @GET("config/getOfficialWXQr")
    Observable<BaseResultEntity<OfficialWXEntity>> getOfficialWXPicData();

    //删除做题记录
    @POST("user/deleteQuestionRecord")
    Observable<BaseResultEntity<Object>> deleteQuestionRecord();

    //注销账号
    @POST("user/deleteUser")
    Observable<BaseResultEntity<Object>> deleteUser();

    //所有支付方式及折扣
    @GET("config/getPayType")
    Observable<BaseResultEntity<List<PayDiscountEntity>>> getPayDiscountList();

    //获取试卷封面页资料
    @GET("question/getCoverPage")
    Observable<BaseResultEntity<MSMainPageEntity>> getFamousTeacherPage(@Query("examId") int examId);

    //获取二级排名的试卷试题-- 获取模拟套题的所有试题
    @GET("question/getExamPaperQuestion")
    Observable<BaseResultEntity<List<ExamQuestionEntity>>> getFamousTeacherExamPagerQuestions(@Query("examPaperId") int examPaperId,
                                                                                              @Query("mockId") int mockId,
                                                                                              @Query("source") int source);

    //排名(段位)模拟模考
    @GET("mock/pageQuery")
    Observable<BaseResultEntity<MKGameEntity>> getMKPageQuery(@Query("type") int type,
                                                              @Query("pageNo") int pageNo,
                                                              @Query("pageSize") int pageSize);

    //段位模考详情
    @GET("mock/getDetail")
    Observable<BaseResultEntity<MKGameDetailEntity>> getMKGameDetail(@Query("id") int mockId);

    //排行榜
    @GET("user/getRank")
    Observable<BaseResultEntity<MyRankEntity>> getMyRankData(@Query("type") int type);

    //参加游戏公共接口
    @POST("mock/joinIn")
    Observable<BaseResultEntity<Object>> joinInGame(@Query("mockId") int id);

    /**
     * A POST whose two values both go into the URL query, not into a body. Retrofit URL-encodes
     * content, so free text with spaces or symbols still arrives intact.
     */
    @POST("organs/ActivationCodeUpdate")
    Observable<BaseResultEntity<Object>> ActivationCodeUpdate(@Query("id") int id,
                                                              @Query("content") String content);

    /**
     * A RequestBody argument is passed through unchanged, so the caller fixes the content type and
     * encoding, for example JSON, when building it.
     */
    @POST("organApi/addLecturer")
    Observable<BaseResultEntity<Object>> addLecturer(@Body RequestBody body);

    /**
     * Raw body like addLecturer; the server must accept whatever media type the caller gives the
     * RequestBody.
     */
    @POST("organApi/addOrganClaim")
    Observable<BaseResultEntity<Object>> addOrganClaim(@Body RequestBody body);

    /**
     * Same raw-body pattern; the caller serialises the feedback fields itself before the call.
     */
    @POST("organApi/addOrganFeedBack")
    Observable<BaseResultEntity<Object>> addOrganFeedBack(@Body RequestBody body);

    /**
     * Same raw-body pattern as the other organApi add calls above it.
     */
    @POST("organApi/addOrganMessage")
    Observable<BaseResultEntity<Object>> addOrganMessage(@Body RequestBody body);

    /**
     * The method name differs from its path segment addEnterApply. Search by the path string when
     * tracing the server side.
     */
    @POST("organApi/addEnterApply")
    Observable<BaseResultEntity<Object>> addSignApply(@Body RequestBody body);

    /**
     * The method name says teacher, but the path is organApi/addComplaint. The body is passed
     * through as built by the caller.
     */
    @POST("organApi/addComplaint")
    Observable<BaseResultEntity<Object>> addTeacherComplaint(@Body RequestBody body);

    /**
     * Every address field, the int id included, goes into the query of a POST. A null String is
     * left out of the URL, while an int is always sent, even when it is 0.
     */
    @POST("user/addUserAddressName")
    Observable<BaseResultEntity<Object>> addUserAddress(@Query("name") String name,
                                                        @Query("phoneNumber") String phoneNumber,
                                                        @Query("detailAddress") String detailAddress,
                                                        @Query("defaultStatus") int defaultStatus,
                                                        @Query("province") String province,
                                                        @Query("city") String city,
                                                        @Query("region") String region,
                                                        @Query("id") int id);

    /**
     * Sends the chosen subjects as a raw body. The matching reads are getUserSelectSubjects and
     * getUserTeacherSubjectEntity on miniapp/getUserSubject.
     */
    @POST("miniapp/addUserSubject")
    Observable<BaseResultEntity<Object>> addUserSubject(@Body RequestBody body);

    /**
     * A GET that passes a question id and a video id. Both are primitives, so both keys are
     * present on every call.
     */
    @GET("question/buyVideo")
    Observable<BaseResultEntity<Object>> buyVideoData(@Query("questionId") int questionId,
                                                      @Query("videoId") int videoId);

    /**
     * GET with a single id key; the same id key is used by commentLikeOrgan and likeOrHate.
     */
    @GET("organApi/cancelLike")
    Observable<BaseResultEntity<Object>> cancelLike(@Query("id") int id);

    /**
     * Posts only the order id. Like other mall order calls, it relies on the id taken from
     * getMyMallOrderList or getMyOrderDetail results.
     */
    @POST("mall/cancelOrder")
    Observable<BaseResultEntity<Object>> cancelOrder(@Query("id") int id);

    /**
     * Two int keys, addressId and id, that the compiler cannot tell apart. Passing them in swapped
     * order compiles yet sends the wrong values, so keep the order addressId, id.
     */
    @POST("mall/changeAddress")
    Observable<BaseResultEntity<Object>> changeOrderAddress(@Query("addressId") int addressId,
                                                            @Query("id") int id);

    /**
     * Shares user/updateUserConfig with the next two methods. Each sends exactly one flag as
     * "true" or "false", so one call changes one setting.
     */
    @POST("user/updateUserConfig")
    Observable<BaseResultEntity<Object>> changeUserConfigJoin(@Query("isJoinIncorrectQuestion") boolean isJoinIncorrectQuestion);

    /**
     * Second single-flag variant of user/updateUserConfig, this one for the isJumpQuestion key.
     */
    @POST("user/updateUserConfig")
    Observable<BaseResultEntity<Object>> changeUserConfigJump(@Query("isJumpQuestion") boolean isJumpQuestion);

    /**
     * Third single-flag variant. Its key is RemoveCorrect with a capital R, unlike the camel-case
     * keys of the other two, and must stay spelled that way.
     */
    @POST("user/updateUserConfig")
    Observable<BaseResultEntity<Object>> changeUserConfigRemove(@Query("RemoveCorrect") boolean removeCorrect);

    /**
     * Payload is a boxed Boolean. Unboxing it directly throws NullPointerException if the reply
     * carries no data, so compare it with Boolean.TRUE instead.
     */
    @POST("question/checkExam")
    Observable<BaseResultEntity<Boolean>> checkExamVip(@Query("examId") int examId);

    /**
     * spreadId is a long, wider than the int ids used elsewhere, so do not narrow it to int. The
     * payload is a boxed Double.
     */
    @GET("mall/checkSpread")
    Observable<BaseResultEntity<Double>> checkSpreadId(@Query("spreadId") long spreadId,
                                                       @Query("productId") int productId);

    /**
     * Product favourite call. Along with productId it carries a type key, which the question
     * favourite calls do not send.
     */
    @POST("mall/favorites")
    Observable<BaseResultEntity<Object>> collectGoods(@Query("productId") int productId,
                                                      @Query("type") int type);

    /**
     * Takes the same three keys (questionId, source, objectId) as cancelCollectQuestion on
     * question/removeFavorites, so the same values undo what this call posts.
     */
    @POST("question/favorites")
    Observable<BaseResultEntity<Object>> collectQuestion(@Query("questionId") int questionId,
                                                         @Query("source") int source,
                                                         @Query("objectId") int objectId);

    /**
     * GET with one id; the same path family as cancelLike and likeOrHate, but for comments.
     */
    @GET("organApi/commentLike")
    Observable<BaseResultEntity<Object>> commentLikeOrgan(@Query("id") int id);

    /**
     * Raw body, like the other organApi writes; the caller builds the comment content and its
     * media type.
     */
    @POST("organApi/comment")
    Observable<BaseResultEntity<Object>> commentOrganization(@Body RequestBody body);

    /**
     * Posts to question/comment, the path also used by writeNote and commentSomeQuestion. This
     * variant adds commentId, so the server must tell the cases apart by the keys present and by
     * type.
     */
    @POST("question/comment")
    Observable<BaseResultEntity<Object>> commentReply(@Query("questionId") int questionId,
                                                      @Query("commentId") int commentId,
                                                      @Query("content") String content,
                                                      @Query("type") int type);

    /**
     * The shortest question/comment variant, with no commentId, images or id, so those keys are
     * absent from the URL.
     */
    @POST("question/comment")
    Observable<BaseResultEntity<Object>> commentSomeQuestion(@Query("questionId") int questionId,
                                                             @Query("content") String content,
                                                             @Query("type") int type);

    /**
     * Raw order body; the reply is decoded as CommitOrderResultEntity rather than the
     * PayParamEntity returned by submitOrderGetPayParam.
     */
    @POST("mall/confirmOrder")
    Observable<BaseResultEntity<CommitOrderResultEntity>> confirmOrderResult(@Body RequestBody body);

    /**
     * Posts one subject id and decodes a SpecialOrderEntity. The separate payment request,
     * getSpecialOrderPayParam, takes a raw body instead.
     */
    @POST("specialSubject/confirmSubject")
    Observable<BaseResultEntity<SpecialOrderEntity>> confirmSubject(@Query("subjectId") int subjectId);

    /**
     * Deletes by address id, the same id addUserAddress and setUserAddressDefault work with.
     */
    @POST("user/delUserAddress")
    Observable<BaseResultEntity<Object>> delUserAddress(@Query("id") int id);

    /**
     * Takes an id, which comes from the pages listed by getMyCorrectingQuestion.
     */
    @POST("question/deleteMyCorrectingQuestion")
    Observable<BaseResultEntity<Object>> deleteMyCorrectingQuestion(@Query("id") int id);

    /**
     * A GET whose path segment is spelled delQuestionConmment. Its only key is questionCommentId,
     * not the commentId key used by commentReply.
     */
    @GET("question/delQuestionConmment")
    Observable<BaseResultEntity<Object>> deleteQuestionMyComment(@Query("questionCommentId") int questionCommentId);

    /**
     * The method name says evaluation, but the path is mall/commentOrder. Reviews are read back by
     * getCommentDetail.
     */
    @POST("mall/commentOrder")
    Observable<BaseResultEntity<Object>> evaluationOrder(@Body RequestBody body);

    /**
     * Sends the code as a query key, so it ends up in the request URL. Redemptions are listed by
     * getMyExchangeRecord.
     */
    @POST("user/exchangeActivationCode")
    Observable<BaseResultEntity<Object>> exchangeActivationCode(@Query("code") String code);

    /**
     * A POST with one id; the related like and share calls on experiences use GET.
     */
    @POST("organApi/experienceDelete")
    Observable<BaseResultEntity<Object>> experienceDelete(@Query("id") int id);

    /**
     * One method and one path serve the name's like and hate, since only the id is sent. Any
     * difference between the two is left to the server.
     */
    @GET("organApi/experienceLike")
    Observable<BaseResultEntity<Object>> experienceLikeOrHate(@Query("id") int id);

    /**
     * A GET with only the experience id. Nothing else describes the share, so the server acts on
     * the id alone.
     */
    @GET("organApi/experienceShare")
    Observable<BaseResultEntity<Object>> experienceShareAddCount(@Query("id") int id);

    /**
     * No arguments, yet it decodes the same TeacherDetailEntity as getTeacherDetailData, which
     * needs an id. The server must pick the lecturer without one.
     */
    @GET("organApi/findByUserLecturerDetail")
    Observable<BaseResultEntity<TeacherDetailEntity>> findByUserLecturerDetail();

    /**
     * Takes only the paper id, unlike getExamPaperQuestionError, which also needs mockId and
     * source.
     */
    @GET("question/getExamPaperQuestionParsing")
    Observable<BaseResultEntity<List<ExamQuestionEntity>>> getAllExamPaperQuestionAnalysis(@Query("examPaperId") int examPaperId);

    /**
     * Paged comments for one special subject; pageNo and pageSize are both always sent.
     */
    @GET("specialSubject/getSubjectComment")
    Observable<BaseResultEntity<SpecialCommentsBean>> getAllSubjectComment(@Query("specialId") int specialId,
                                                                           @Query("pageNo") int pageNo,
                                                                           @Query("pageSize") int pageSize);

    /**
     * Same path as getMySpecialSubject, which sends parentId and expects a List instead of this
     * paged SpecialQuestionNewEntity. The server must answer each key set with JSON of the
     * matching shape.
     */
    @GET("specialSubject/getSubject")
    Observable<BaseResultEntity<SpecialQuestionNewEntity>> getAllSubjectList(@Query("pageNo") int pageNo,
                                                                             @Query("pageSize") int pageSize);

    /**
     * A POST carrying its filters as query keys. A null String filter is left out of the URL,
     * while ZSort, with a capital Z, is always sent as "true" or "false".
     */
    @POST("organApi/lecturerPage")
    Observable<BaseResultEntity<TeacherListEntity>> getAllTeacherList(@Query("pageNo") int pageNo,
                                                                      @Query("pageSize") int pageSize,
                                                                      @Query("education") String education,
                                                                      @Query("examType") String examType,
                                                                      @Query("cityXian") String cityXian,
                                                                      @Query("cityShi") String cityShi,
                                                                      @Query("teachMini") String teachMini,
                                                                      @Query("ZSort") boolean zSort);

    /**
     * Posts objectId and source as query keys; the same pair identifies the question set in
     * confirmAnswer and the collect calls.
     */
    @POST("chapter/getAnswerCount")
    Observable<BaseResultEntity<RightOrWrongNumEntity>> getAnswerCardFirstShow(@Query("objectId") int objectId,
                                                                               @Query("source") int source);

    /**
     * No arguments; the reply is decoded as AppUpdateEntity.
     */
    @GET("apk/getApk")
    Observable<BaseResultEntity<AppUpdateEntity>> getAppUpdateInfo();

    /**
     * Reuses YearTiEntity, the type that getYearList returns for question years, but reads from
     * articleNotice instead.
     */
    @GET("articleNotice/getYear")
    Observable<BaseResultEntity<List<YearTiEntity>>> getArticleYearList();

    /**
     * status is a boxed Integer, unlike the other int keys, so passing null leaves status out of
     * the URL entirely, while any number, 0 included, is sent.
     */
    @GET("organs/pageQuery")
    Observable<BaseResultEntity<BusinessCodeEntity>> getBusinessCodes(@Query("status") Integer status,
                                                                      @Query("pageNo") int pageNo,
                                                                      @Query("pageSize") int pageSize);

    /**
     * isObjective is sent as "true" or "false"; getChapterAnswerCardData and getChapterRecord take
     * the same flag for the same chapter.
     */
    @GET("chapter/getChapterQuestion")
    Observable<BaseResultEntity<List<ExamQuestionEntity>>> getChapterQuestionData(@Query("chapterId") int chapterId,
                                                                                  @Query("isObjective") boolean isObjective);

    /**
     * Chapter error list keyed by chapter id alone, without the isObjective flag.
     */
    @GET("chapter/getChapterQuestionError")
    Observable<BaseResultEntity<List<ExamQuestionEntity>>> getChapterQuestionErrorData(@Query("chapterId") int chapterId);

    /**
     * A POST with a raw body, unlike the other chapter reads, which use query keys; the caller
     * builds the body.
     */
    @POST("chapter/getChapterQuestionReview")
    Observable<BaseResultEntity<List<ExamQuestionEntity>>> getChapterQuestionReviewData(@Body RequestBody body);

    /**
     * Random questions for one chapter. The count is set elsewhere, through
     * saveChapterQuestionSet, not here.
     */
    @GET("chapter/getChapterRandom")
    Observable<BaseResultEntity<List<ExamQuestionEntity>>> getChapterRandomQuestionData(@Query("chapterId") int chapterId);

    /**
     * Takes the same chapterId and isObjective pair as getChapterQuestionData, and decodes a
     * ChapterDoRecordEntity.
     */
    @GET("chapter/getChapterRecord")
    Observable<BaseResultEntity<ChapterDoRecordEntity>> getChapterRecord(@Query("chapterId") int chapterId,
                                                                         @Query("isObjective") boolean isObjective);

    /**
     * Boxed Boolean payload under the app/ prefix, so unboxing it can throw when the data is
     * absent.
     */
    @GET("app/getChapterRecordAppObjective")
    Observable<BaseResultEntity<Boolean>> getChapterRecordAppObjective(@Query("chapterId") int chapterId);

    /**
     * Reads the settings that saveChapterQuestionSet posts, decoded as RandomEntity.
     */
    @GET("chapter/getChapterSet")
    Observable<BaseResultEntity<RandomEntity>> getChapterSet();

    /**
     * productId selects the product and pageSize caps the list. There is no pageNo, so only one
     * page is fetched.
     */
    @GET("mall/getCloselyProduct")
    Observable<BaseResultEntity<MallGoodsEntity>> getCloselyProduct(@Query("productId") int productId,
                                                                    @Query("pageSize") int pageSize);

    /**
     * Reads user/listPackage as a single ComboEntity. getVipListPackage reads vip/listPackage as a
     * list, so the two are not interchangeable.
     */
    @GET("user/listPackage")
    Observable<BaseResultEntity<ComboEntity>> getComboDataList();

    /**
     * No arguments; decodes CommentStatusEntity for organisation comments.
     */
    @GET("organApi/getCommentConfig")
    Observable<BaseResultEntity<CommentStatusEntity>> getCommentConfig();

    /**
     * The reply is a list even though only one id is passed.
     */
    @GET("mall/getCommentDetail")
    Observable<BaseResultEntity<List<EvaluationOrderListEntity>>> getCommentDetail(@Query("id") int id);

    /**
     * The path segment CommentLabelList starts with a capital C, unlike commentLabelNums below,
     * and must keep that case.
     */
    @GET("organApi/CommentLabelList")
    Observable<BaseResultEntity<List<EvaluationTypeEntity>>> getCommentLabelList();

    /**
     * Per-label counts for one id; the labels themselves come from getCommentLabelList.
     */
    @GET("organApi/commentLabelNums")
    Observable<BaseResultEntity<List<EvaluationTagsNumEntity>>> getCommentLabelNums(@Query("id") int id);

    /**
     * The payload is a plain list of strings, so no entity class is involved.
     */
    @GET("config/getCorrectType")
    Observable<BaseResultEntity<List<String>>> getCorrectType();

    /**
     * A POST whose single key is preferentiaId, spelled that way.
     */
    @POST("specialSubject/getPreferentia")
    Observable<BaseResultEntity<Object>> getCoupons(@Query("preferentiaId") int preferentiaId);

    /**
     * Same path as getNewDoExamRecordData, but without the appid key, so the server must handle
     * its absence.
     */
    @GET("question/getQuestionStatictics")
    Observable<BaseResultEntity<DoExamRecordEntity>> getDoExamRecordData();

    /**
     * Needs all three keys (examPaperId, mockId, source); getAllExamPaperQuestionAnalysis sends
     * only the paper id.
     */
    @GET("question/getExamPaperQuestionError")
    Observable<BaseResultEntity<List<ExamQuestionEntity>>> getExamPaperQuestionError(@Query("examPaperId") int examPaperId,
                                                                                     @Query("mockId") int mockId,
                                                                                     @Query("source") int source);

    /**
     * Experience detail by id, decoded as SAExperienceDetailEntity.
     */
    @GET("organApi/experienceDetails")
    Observable<BaseResultEntity<SAExperienceDetailEntity>> getExperienceDetails(@Query("id") int id);

    /**
     * Uses the key lon for longitude, as the organApi calls do, whereas area/regeo and the
     * advertise calls use lng.
     */
    @GET("organApi/experienceOrganList")
    Observable<BaseResultEntity<List<CorrelationOrganizationEntity>>> getExperienceOrganList(@Query("lat") String lat,
                                                                                             @Query("lon") String lon);

    /**
     * A POST with all filters as query keys. Null Strings are left out, while isParticipate and
     * ZSort are primitives and always sent.
     */
    @POST("organApi/experiencePage")
    Observable<BaseResultEntity<SAExperienceEntity>> getExperiencePage(@Query("pageNo") int pageNo,
                                                                       @Query("pageSize") int pageSize,
                                                                       @Query("ZSort") boolean zSort,
                                                                       @Query("name") String name,
                                                                       @Query("appidName") String appidName,
                                                                       @Query("isParticipate") int isParticipate,
                                                                       @Query("cityXian") String cityXian,
                                                                       @Query("cityShi") String cityShi);

    /**
     * Feedback types for organisations, with no arguments.
     */
    @GET("organApi/getOrganFeedType")
    Observable<BaseResultEntity<List<FeedbackTypeEntity>>> getFeedbackType();

    /**
     * Home search with a search text, a page and a searchAppid. A null search String drops that
     * key from the URL.
     */
    @GET("home/getSearchQuestionsPage")
    Observable<BaseResultEntity<FirstSearchQuestionEntity>> getFirstSearchQuestion(@Query("search") String search,
                                                                                   @Query("pageNo") int pageNo,
                                                                                   @Query("searchAppid") int searchAppid);

    /**
     * Product detail by id, decoded as MallGoodsDetailEntity.
     */
    @GET("mall/getProductDetail")
    Observable<BaseResultEntity<MallGoodsDetailEntity>> getGoodsDetail(@Query("id") int id);

    /**
     * A POST that carries no keys and no body.
     */
    @POST("user/helpCenter")
    Observable<BaseResultEntity<HelpCenterEntity>> getHelpCenterListData();

    /**
     * The id is substituted into the {id} segment of the path, not sent as a query key.
     */
    @GET("question/getIsFavorite/{id}")
    Observable<BaseResultEntity<Boolean>> getIsFavorite(@Path("id") int id);

    /**
     * Untyped Object payload, so callers must inspect its runtime type.
     */
    @GET("home/getIsSetSubject")
    Observable<BaseResultEntity<Object>> getIsSetSubject();

    /**
     * Mall categories with no arguments.
     */
    @GET("mall/listCategory")
    Observable<BaseResultEntity<List<MallClassifyEntity>>> getMallListCategory();

    /**
     * A POST with no arguments that decodes BusinessManagerDetailEntity.
     */
    @POST("organs/merchantShow")
    Observable<BaseResultEntity<BusinessManagerDetailEntity>> getMerchantShow();

    /**
     * Path segment getShareImages1 includes the trailing digit.
     */
    @GET("user/getShareImages1")
    Observable<BaseResultEntity<SpreadDataEntity>> getMyAllPromotionPic();

    /**
     * Reads home/getMiniApp into AppConfigInfoEntity.
     */
    @GET("home/getMiniApp")
    Observable<BaseResultEntity<AppConfigInfoEntity>> getMyAppConfigInfo();

    /**
     * objectId is a String here, as in getMyWrongQuestionData, but an int in collectQuestion.
     * Callers convert it before the call.
     */
    @GET("question/getFavoritesQuestion")
    Observable<BaseResultEntity<List<ExamQuestionEntity>>> getMyCollectQuestionData(@Query("mockId") int mockId,
                                                                                    @Query("source") int source,
                                                                                    @Query("objectId") String objectId);

    /**
     * Same path name as question/getFavoritesCount, but under the app/ prefix, and decoded as
     * WrongQuestionEntity rather than QuestionCollectEntity.
     */
    @GET("app/getFavoritesCount")
    Observable<BaseResultEntity<List<WrongQuestionEntity>>> getMyCollectQuestionNum();

    /**
     * Sends the key appid, not the appidNew used by the count calls.
     */
    @POST("question/pageMyCorrectingQuestion")
    Observable<BaseResultEntity<MyChangeWrongEntity>> getMyCorrectingQuestion(@Query("appid") int appid,
                                                                              @Query("pageNo") int pageNo);

    /**
     * status is a primitive int, so it is always sent, unlike the nullable status of
     * getBusinessCodes.
     */
    @GET("user/getUserPreferentia")
    Observable<BaseResultEntity<List<MyCouponEntity>>> getMyCouponEntityData(@Query("status") int status);

    /**
     * List of the user's courses; lessons are read with getMyLessonDetail.
     */
    @GET("mall/getMyCourse")
    Observable<BaseResultEntity<List<CourseListEntity>>> getMyCourseList();

    /**
     * Paged redemption history with no pageSize key.
     */
    @GET("user/getMyExchange")
    Observable<BaseResultEntity<CodeExchangeRecordEntity>> getMyExchangeRecord(@Query("pageNo") int pageNo);

    /**
     * The user's own experiences; it decodes the same SAExperienceEntity as getExperiencePage.
     */
    @POST("organApi/myExperiencePage")
    Observable<BaseResultEntity<SAExperienceEntity>> getMyExperiencePage(@Query("pageNo") int pageNo,
                                                                         @Query("pageSize") int pageSize);

    /**
     * Lesson detail by id. Study time is posted back through saveCourseStudyTime.
     */
    @GET("mall/getLessonDetail")
    Observable<BaseResultEntity<CourseDetailListEntity>> getMyLessonDetail(@Query("id") int id);

    /**
     * Paged orders filtered by an int status, which is always present in the URL.
     */
    @GET("mall/getMyOrder")
    Observable<BaseResultEntity<MallOrderEntity>> getMyMallOrderList(@Query("pageNo") int pageNo,
                                                                     @Query("status") int status);

    /**
     * Five always-present int keys. The argument order differs from the key order in the URL, so
     * match the parameters by name, not position.
     */
    @GET("user/getMyNote")
    Observable<BaseResultEntity<MyNoteEntity>> getMyNoteData(@Query("pageNo") int pageNo,
                                                             @Query("mockId") int mockId,
                                                             @Query("objectId") int objectId,
                                                             @Query("source") int source,
                                                             @Query("pageSize") int pageSize);

    /**
     * Order detail by the same id that the other mall order calls take.
     */
    @GET("mall/getMyOrderDetail")
    Observable<BaseResultEntity<MallOrderDetailEntity>> getMyOrderDetail(@Query("id") int id);

    /**
     * Shipment tracking for one order id, decoded as LogisticsEntity.
     */
    @GET("mall/getMyOrderExpress")
    Observable<BaseResultEntity<LogisticsEntity>> getMyOrderExpress(@Query("id") int id);

    /**
     * Returns the nested MallGoodsEntity.ListBean items directly, without the paging wrapper.
     */
    @GET("mall/getMyProduct")
    Observable<BaseResultEntity<List<MallGoodsEntity.ListBean>>> getMyProduct();

    /**
     * Shares its path with getAllSubjectList but sends parentId and expects a plain list.
     */
    @GET("specialSubject/getSubject")
    Observable<BaseResultEntity<List<SpecialTiEntity>>> getMySpecialSubject(@Query("parentId") int parentId);

    /**
     * Same path as getMySubjectList, which sends paging keys and expects a paged entity instead of
     * this list.
     */
    @GET("specialSubject/getMySubject")
    Observable<BaseResultEntity<List<SpecialTiEntity>>> getMySubjectData(@Query("parentId") int parentId);

    /**
     * Returns list rows of SpecialSecondListEntity for one subject id.
     */
    @GET("specialSubject/getMySubjectDetail")
    Observable<BaseResultEntity<List<SpecialSecondListEntity>>> getMySubjectDetail(@Query("id") int id);

    /**
     * Paged form on the getMySubject path; the server must tell it apart from getMySubjectData by
     * the keys sent.
     */
    @GET("specialSubject/getMySubject")
    Observable<BaseResultEntity<SpecialQuestionNewEntity>> getMySubjectList(@Query("pageNo") int pageNo,
                                                                            @Query("pageSize") int pageSize);

    /**
     * Same path as getDoExamRecordData, plus the appid key to scope the statistics.
     */
    @GET("question/getQuestionStatictics")
    Observable<BaseResultEntity<DoExamRecordEntity>> getNewDoExamRecordData(@Query("appid") int appid);

    /**
     * Notice detail, keyed by articleNoticeId.
     */
    @GET("articleNotice/detailArticleNotice")
    Observable<BaseResultEntity<NoticeDetailEntity>> getNoticeDetailData(@Query("articleNoticeId") int articleNoticeId);

    /**
     * A GET with no arguments that decodes OpenVipEntity.
     */
    @GET("vip/openVip")
    Observable<BaseResultEntity<OpenVipEntity>> getOpenVipParams();

    /**
     * Returns PayParamEntity for an order. payType is an int chosen by the caller, as in the other
     * pay calls.
     */
    @POST("mall/payOrderApp")
    Observable<BaseResultEntity<PayParamEntity>> getOrderPayParam(@Query("id") int id,
                                                                  @Query("payType") int payType);

    /**
     * Organisation detail with coordinates as Strings. A null lat or lon drops that key.
     */
    @GET("organApi/details")
    Observable<BaseResultEntity<OrganizationDetailEntity>> getOrgDetails(@Query("id") int id,
                                                                         @Query("lat") String lat,
                                                                         @Query("lon") String lon);

    /**
     * Class list for one organisation id.
     */
    @GET("organApi/organClassList")
    Observable<BaseResultEntity<List<AllClassEntity>>> getOrganClassList(@Query("id") int id);

    /**
     * Ten query keys. The int keys type, sortType and score are always sent, while null String
     * filters are omitted.
     */
    @GET("organApi/page")
    Observable<BaseResultEntity<OrganizationListEntity>> getOrganizationList(@Query("pageNo") int pageNo,
                                                                             @Query("pageSize") int pageSize,
                                                                             @Query("lat") String lat,
                                                                             @Query("lon") String lon,
                                                                             @Query("type") int type,
                                                                             @Query("sortType") int sortType,
                                                                             @Query("score") int score,
                                                                             @Query("cityShi") String cityShi,
                                                                             @Query("cityXian") String cityXian,
                                                                             @Query("organName") String organName);

    /**
     * Paged notices. Null year, province or city leave those keys out, while targetId and userId
     * are always sent.
     */
    @GET("articleNotice/pageArticleNotice")
    Observable<BaseResultEntity<NoticeEntity>> getPageArticleNotice(@Query("year") String year,
                                                                    @Query("targetId") int targetId,
                                                                    @Query("province") String province,
                                                                    @Query("city") String city,
                                                                    @Query("pageNo") int pageNo,
                                                                    @Query("pageSize") int pageSize,
                                                                    @Query("userId") int userId);

    /**
     * Paged replies to the user's comments, decoded as CommentMeEntity.
     */
    @GET("notice/pageCommentReplay")
    Observable<BaseResultEntity<CommentMeEntity>> getPageCommentReplay(@Query("pageNo") int pageNo,
                                                                       @Query("pageSize") int pageSize);

    /**
     * Takes userId, then paging keys, and decodes OrganizationRealEntity.
     */
    @GET("organApi/pageExamPaper")
    Observable<BaseResultEntity<OrganizationRealEntity>> getPageExamPaper(@Query("userId") int userId,
                                                                          @Query("pageNo") int pageNo,
                                                                          @Query("pageSize") int pageSize);

    /**
     * Paged products for a category. A null searchWord is omitted, which leaves the list
     * unfiltered by text.
     */
    @GET("mall/pageProduct")
    Observable<BaseResultEntity<MallGoodsEntity>> getPageProduct(@Query("categoryId") int categoryId,
                                                                 @Query("pageNo") int pageNo,
                                                                 @Query("pageSize") int pageSize,
                                                                 @Query("searchWord") String searchWord);

    /**
     * Page of the user's uploads; question/uploadQuestion is where they are posted.
     */
    @GET("question/pageUploadQuestion")
    Observable<BaseResultEntity<MyRealQuestionEntity>> getPageUploadQuestion(@Query("pageNo") int pageNo);

    /**
     * A POST that reads the daily record for a day String, the same day key used by
     * addRandomRecord.
     */
    @POST("question/getRandomRecord")
    Observable<BaseResultEntity<DayPracticeRecordEntity>> getRandomRecord(@Query("day") String day);

    /**
     * An int region code, with the reply decoded as ProvinceEntity, the type the area calls also
     * return.
     */
    @GET("organApi/getRegion")
    Observable<BaseResultEntity<List<ProvinceEntity>>> getRegionArea(@Query("code") int code);

    /**
     * Unpaged list form of the keyword search that getScanSearchQuestion pages.
     */
    @GET("question/esSearchList")
    Observable<BaseResultEntity<List<ExamQuestionEntity>>> getScanAllSearchQuestion(@Query("keyword") String keyword);

    /**
     * Share link under organs/, with an untyped Object payload.
     */
    @GET("organs/getShareUrl")
    Observable<BaseResultEntity<Object>> getShareUrl();

    /**
     * A POST returning analysis for a single index within an exam, where
     * getExamWrongQuestionAnalysis returns the whole list.
     */
    @POST("question/getExamIndexQuestion")
    Observable<BaseResultEntity<List<ExamQuestionEntity>>> getSingleExamPaperQuestionAnalysis(@Query("examId") int examId,
                                                                                              @Query("source") int source,
                                                                                              @Query("index") int index);

    /**
     * Raw body; returns PayParamEntity for a special subject, after confirmSubject.
     */
    @POST("specialSubject/submitSubjectOrder")
    Observable<BaseResultEntity<PayParamEntity>> getSpecialOrderPayParam(@Body RequestBody body);

    /**
     * List of promoted users for one userId.
     */
    @GET("user/getSpreadDetail")
    Observable<BaseResultEntity<List<PromptUserDetailEntity>>> getSpreadDetailList(@Query("userId") int userId);

    /**
     * Subject detail by id, decoded as SpecialQuestionDetailNewEntity.
     */
    @GET("specialSubject/getSubjectDetail")
    Observable<BaseResultEntity<SpecialQuestionDetailNewEntity>> getSubjectDetail(@Query("id") int id);

    /**
     * Reuses EvaluationTypeEntity, the type also used by getCommentLabelList.
     */
    @GET("specialSubject/getSubjectLabel")
    Observable<BaseResultEntity<List<EvaluationTypeEntity>>> getSubjectLabel();

    /**
     * The id-keyed counterpart of findByUserLecturerDetail, decoding the same type.
     */
    @GET("organApi/lecturerDetail")
    Observable<BaseResultEntity<TeacherDetailEntity>> getTeacherDetailData(@Query("id") int id);

    /**
     * Subjects for teachers. getUserTeacherSubjectEntity decodes the same type from the user's own
     * subjects.
     */
    @GET("organApi/getTeacherSubject")
    Observable<BaseResultEntity<List<TeacherSubjectEntity>>> getTeacherSubjects();

    /**
     * The payload is a plain String.
     */
    @GET("question/uploadQuestionTips")
    Observable<BaseResultEntity<String>> getUploadQuestionTips();

    /**
     * All saved addresses of the user, with no paging keys.
     */
    @GET("user/getUserAddress")
    Observable<BaseResultEntity<List<AddressListEntity>>> getUserAddressList();

    /**
     * Boxed Integer payload, so unboxing it throws when the reply has no data.
     */
    @GET("question/getExamPaperRecord")
    Observable<BaseResultEntity<Integer>> getUserExamPaperRecord(@Query("examId") int examId);

    /**
     * Same path as getUserTeacherSubjectEntity, but decoded as SubjectEntity, so one reply must
     * fit both classes.
     */
    @GET("miniapp/getUserSubject")
    Observable<BaseResultEntity<List<SubjectEntity>>> getUserSelectSubjects();

    /**
     * Second reading of miniapp/getUserSubject, decoded as TeacherSubjectEntity.
     */
    @GET("miniapp/getUserSubject")
    Observable<BaseResultEntity<List<TeacherSubjectEntity>>> getUserTeacherSubjectEntity();

    /**
     * Coupons usable with one package. The chosen id goes into the userPreferentiaId key of
     * getAppBuyVipPayParams.
     */
    @GET("vip/listPreferentia")
    Observable<BaseResultEntity<List<VipCanUseCouponsEntity>>> getVipCoupons(@Query("packageId") int packageId);

    /**
     * VIP packages as a list. packageId values feed getVipCoupons and getAppBuyVipPayParams.
     */
    @GET("vip/listPackage")
    Observable<BaseResultEntity<List<VipEntity>>> getVipListPackage();

    /**
     * Posts only productItemId, unlike the paid flows, which go through submitOrderGetPayParam.
     */
    @POST("mall/buyFree")
    Observable<BaseResultEntity<Object>> goodsBuyFree(@Query("productItemId") int productItemId);

    /**
     * A GET that deletes a lecturer by id.
     */
    @GET("organApi/lecturerDelete")
    Observable<BaseResultEntity<Object>> lecturerDelete(@Query("id") int id);

    /**
     * One path covers both like and hate, with type selecting between them; id and type are both
     * always sent.
     */
    @GET("organApi/addLike")
    Observable<BaseResultEntity<Object>> likeOrHate(@Query("id") int id,
                                                    @Query("type") int type);

    /**
     * Paged favourite organisations with lat and lon Strings; it decodes the same
     * OrganizationListEntity as getOrganizationList.
     */
    @GET("organApi/myCollectPage")
    Observable<BaseResultEntity<OrganizationListEntity>> myCollectOrganizationPage(@Query("pageNo") int pageNo,
                                                                                   @Query("pageSize") int pageSize,
                                                                                   @Query("lat") String lat,
                                                                                   @Query("lon") String lon);

    /**
     * GET with one organisation id; the favourites are read back by myCollectOrganizationPage.
     */
    @GET("organApi/organCollect")
    Observable<BaseResultEntity<Object>> organCollect(@Query("id") int id);

    /**
     * Paged comments keyed by organId, not the id key used by the other organApi reads.
     */
    @GET("organApi/organCommentList")
    Observable<BaseResultEntity<OrganizationEvaluationListEntity>> organCommentList(@Query("organId") int organId,
                                                                                    @Query("pageNo") int pageNo,
                                                                                    @Query("pageSize") int pageSize);

    /**
     * Raw body posted to organs/organUpdate; the caller builds its fields.
     */
    @POST("organs/organUpdate")
    Observable<BaseResultEntity<Object>> organUpdate(@Body RequestBody body);

    /**
     * Same method name as the articleNotice path on getPageArticleNotice, but this one is under
     * organApi/ and returns OrganizationNoticeEntity.
     */
    @GET("organApi/pageArticleNotice")
    Observable<BaseResultEntity<OrganizationNoticeEntity>> pageArticleNotice(@Query("userId") int userId,
                                                                             @Query("pageNo") int pageNo,
                                                                             @Query("pageSize") int pageSize);

    /**
     * Paged favourite products, decoded as MallGoodsEntity like the other product lists.
     */
    @GET("mall/pageQueryFavorites")
    Observable<BaseResultEntity<MallGoodsEntity>> pageQueryFavoritesGoods(@Query("pageNo") int pageNo,
                                                                          @Query("pageSize") int pageSize);

    /**
     * Posts the order id to mall/receiveOrder.
     */
    @POST("mall/receiveOrder")
    Observable<BaseResultEntity<Object>> receiveOrder(@Query("id") int id);

    /**
     * Raw body to organApi/addExperience. Posted entries show up in getMyExperiencePage.
     */
    @POST("organApi/addExperience")
    Observable<BaseResultEntity<Object>> releaseExperience(@Body RequestBody body);

    /**
     * Raw body reply to an organisation comment.
     */
    @POST("organApi/replyComment")
    Observable<BaseResultEntity<Object>> replyComment(@Body RequestBody body);

    /**
     * Writes the three int settings that getChapterSet reads back. All three are always sent, even
     * when 0.
     */
    @POST("chapter/saveChapterSet")
    Observable<BaseResultEntity<Object>> saveChapterQuestionSet(@Query("type") int type,
                                                                @Query("mode") int mode,
                                                                @Query("randomCount") int randomCount);

    /**
     * Four always-present int keys, among them lessonTime. The argument order must match the
     * parameter names, since the compiler cannot tell the ints apart.
     */
    @POST("mall/saveCourseTime")
    Observable<BaseResultEntity<Object>> saveCourseStudyTime(@Query("type") int type,
                                                             @Query("id") int id,
                                                             @Query("lessonId") int lessonId,
                                                             @Query("lessonTime") int lessonTime);

    /**
     * questionId is a String here, unlike the int taken by getQuestionDetailData, while the
     * payload type is the same.
     */
    @GET("question/getQuestionDetailScan")
    Observable<BaseResultEntity<FirstSearchQuestionEntity.ListBean>> scanGetSingleQuestion(@Query("questionId") String questionId);

    /**
     * Video detail keyed by a String id, decoded as ScanVideoEntity.
     */
    @GET("question/getQuestionVideoDetail")
    Observable<BaseResultEntity<ScanVideoEntity>> scanGetSingleVideo(@Query("id") String id);

    /**
     * Sends addressId, not the id key used by delUserAddress.
     */
    @POST("user/setUserAddressDefault")
    Observable<BaseResultEntity<Object>> setUserAddressDefault(@Query("addressId") int addressId);

    /**
     * Posts the paper id under the key examPaperId.
     */
    @POST("question/shareExampaper")
    Observable<BaseResultEntity<Object>> shareExampaper(@Query("examPaperId") int examPaperId);

    /**
     * Raw body; returns PayParamEntity for an organs/ order.
     */
    @POST("organs/submitAuthOrderApp")
    Observable<BaseResultEntity<PayParamEntity>> submitAuthOrderApp(@Body RequestBody body);

    /**
     * Raw order body; returns PayParamEntity. getOrderPayParam instead pays an existing order by
     * id.
     */
    @POST("mall/submitOrderApp")
    Observable<BaseResultEntity<PayParamEntity>> submitOrderGetPayParam(@Body RequestBody body);

    /**
     * Needs both commentId and questionId, which are always sent.
     */
    @POST("question/thumbUp")
    Observable<BaseResultEntity<Object>> thumbQuestionComment(@Query("commentId") int commentId,
                                                              @Query("questionId") int questionId);

    /**
     * A POST with one organisation id.
     */
    @POST("organApi/unbindOrgan")
    Observable<BaseResultEntity<Object>> unbindOrgan(@Query("id") int id);

    @Multipart
    @POST("upload/uploadImages")
    Observable<BaseResultEntity<String>> updateImages(@Part List<MultipartBody.Part> parts);

    /**
     * Single-part variant of updateImages. The part must be built with its own form-data header,
     * for example by MultipartBody.Part.createFormData.
     */
    @Multipart
    @POST("upload/uploadImage")
    Observable<BaseResultEntity<String>> uploadSinglePic(@Part MultipartBody.Part part);

}
