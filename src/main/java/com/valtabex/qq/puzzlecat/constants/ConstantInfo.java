package com.valtabex.qq.puzzlecat.constants;

import com.valtabex.qq.puzzlecat.service.model.CommentEntity;
import com.valtabex.qq.puzzlecat.service.model.NormalOrNotQuestionEntity;
import com.valtabex.qq.puzzlecat.service.model.PracticeResultEntity;
import com.valtabex.qq.puzzlecat.service.model.ReciteQuestionIndexEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * App-wide settings and the state that screens share while the app runs. The session part is
 * restored from SPUtils by StartActivity and replaced on each sign-in.
 */
public class ConstantInfo {
    // WeChat open platform app id (placeholder: the app's real id is not known).
    public static final String APP_ID = "wx00000000000000";
    // Key of the one-tap phone sign-in service.
    public static String secretInfo = "";
    // Time limit of a one-tap sign-in, in milliseconds.
    public static int timeout = 5000;
    public static String useArgumentUrl = "";
    public static String privacyArgumentUrl = "";
    public static String appShareLogo = "";
    public static String officePhone = "";
    public static String officeWechat = "";
    // Pictures shown for the top three places of a rank list.
    public static String testPicOne = "";
    public static String testPicTwo = "";
    public static String testPicThree = "";
    // Rows of the lists that have no data source yet.
    public static List<String> testData = new ArrayList<>(Arrays.asList("1", "2", "3", "4", "5"));

    // Session of the signed-in user.
    public static String user_token = "";
    public static int userId;
    public static String userPhone = "";
    public static boolean isVip;
    public static String headIcon = "";
    public static String key;
    public static String currentTime = "";
    public static boolean isUpdateUserInfo;
    public static boolean isSetSubject;
    public static String hcJson = "";

    // Place of the user, and the target/phase/subject chosen on the welcome pages.
    public static String city = "";
    public static String cityName = "";
    public static String province = "";
    public static double currentLat;
    public static double currentLng;
    public static String welcomeProvince = "";
    public static String welcomeCity = "";
    public static String welcomeArea = "";
    public static String welcomeProvinceMain = "";
    public static String welcomeCityMain = "";
    public static String codeProvince = "";
    public static String codeCity = "";
    public static String codeArea = "";
    public static String codeProvinceMain = "";
    public static String codeCityMain = "";
    public static String targetId = "";
    public static String studyPhaseId = "";
    public static String welcomeSubjectIds = "";
    public static int subjectId;
    public static Integer subjectPos = 0;
    public static String currentSubjectName = "";

    // Flags from the server's configuration.
    public static boolean androidOnline;
    public static boolean isProvideReal;
    public static boolean isServiceOpen;
    // Comment switch of the current question and organization (4 = comments closed).
    public static int isQuestionComment;
    public static int isOpenCommentStatus;
    public static CommentEntity.AdvertiseBean commentAdvertise;

    // Practice settings.
    public static Boolean rightSkipNext = true;
    public static Boolean addMyWrong = true;
    public static Boolean removeMyWrong = true;
    public static boolean isNight;
    // Question text scale: sizeType 1, 2, 3 = size 0.8, 1.0, 1.2.
    public static int sizeType = 2;
    public static float size = 1.0f;
    public static boolean isMyAnswerShow = true;

    // State of the practice screens.
    public static boolean isRecite;
    public static boolean judgeAnswer;
    public static boolean isLastPage;
    public static int currentTiType = 1;
    public static int changeModelPosition;
    public static int countOnCreate;
    public static List<PracticeResultEntity> pResultList = new ArrayList<>();
    public static List<Integer> recordLocalSubject = new ArrayList<>();
    public static List<ReciteQuestionIndexEntity> mReciteIndex = new ArrayList<>();
    public static List<NormalOrNotQuestionEntity> normalOrNotQuestionEntitiesList = new ArrayList<>();
}
