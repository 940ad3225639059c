package com.valtabex.qq.puzzlecat.ui.activities.organization;

import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.valtabex.qq.puzzlecat.AppTest;
import com.valtabex.qq.puzzlecat.MainActivity;
import com.valtabex.qq.puzzlecat.R;
import com.valtabex.qq.puzzlecat.ui.activities.login.WelcomePageFourActivity;
import com.valtabex.qq.puzzlecat.ui.activities.login.WelcomePageTwoActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OrganizationTest extends AppTest {
    protected MainActivity main;

    static JsonObject json(String text) {
        return new JsonParser().parse(text).getAsJsonObject();
    }

    static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** One organization, open to evaluation, with two evaluation tags; the user's home is in city 110100. */
    protected void seedOrganization() {
        server.store().remove("organApi/page");
        server.add("organApi/page", json("{\"id\":5,\"organName\":\"Lotus Academy\",\"trainAddress\":\"2 Lake Road\","
                + "\"commentStatus\":1,\"isComment\":1,\"writClass\":1,\"isWritClass\":1,\"organWrit\":0,\"writLabel\":\"Small classes\"}"));
        server.add("organApi/CommentLabelList", json("{\"id\":1,\"name\":\"Teaching\"}"));
        server.add("organApi/CommentLabelList", json("{\"id\":2,\"name\":\"Service\"}"));
        ((JsonObject) server.store().get("home/getHomeData")).addProperty("city", "110100");
    }

    /** From the start: the organizations tab, then the first organization of its list. */
    protected OrganizationDetailActivity openOrganization() {
        seedOrganization();
        main = startSignedIn();
        main.findViewById(R.id.rb_main_train).performClick();
        waitFor("the organizations", () -> main.findViewById(R.id.rv_jg) != null && count(main.findViewById(R.id.rv_jg)) > 0);
        ((RecyclerView) main.findViewById(R.id.rv_jg)).getChildAt(0).performClick();
        OrganizationDetailActivity detail = next(main, OrganizationDetailActivity.class);
        waitFor("the organization", () -> visibleTexts(detail).contains("Lotus Academy"));
        return detail;
    }

    static void toastSays(String message) {
        waitFor("the toast " + message, () -> message.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void collectingPutsTheOrganizationInTheCollectListAndUncollectingRemovesIt() {
        OrganizationDetailActivity detail = openOrganization();
        detail.findViewById(R.id.cb_like).performClick();
        waitFor("the collect", () -> server.rows("organApi/organCollect").size() == 1);
        main.findViewById(R.id.rb_main_mine).performClick();
        waitFor("the mine tab", () -> main.findViewById(R.id.tv_jg_collect) != null);
        main.findViewById(R.id.tv_jg_collect).performClick();
        OrganizationCollectActivity collected = next(main, OrganizationCollectActivity.class);
        RecyclerView list = collected.findViewById(R.id.rv_collect_jg);
        waitFor("the collected organization", () -> count(list) == 1 && visibleTexts(collected).contains("Lotus Academy"));
        list.getChildAt(0).findViewById(R.id.ll_delete).performClick();
        waitFor("the list without it", () -> server.rows("organApi/organCollect").size() == 0
                && !visibleTexts(collected).contains("Lotus Academy"));
    }

    @Test
    public void aWrittenEvaluationShowsInAllEvaluationsWithItsStars() {
        OrganizationDetailActivity detail = openOrganization();
        detail.findViewById(R.id.tv_to_evaluate).performClick();
        waitFor("the evaluate choice", () -> visibleTexts(detail).contains("Not enrolled"));
        clickInDialog(R.id.tv_no_join);
        GoEvaluateActivity evaluate = next(detail, GoEvaluateActivity.class);
        RecyclerView tags = evaluate.findViewById(R.id.rv_evaluate_classify);
        waitFor("the tags", () -> count(tags) == 2);
        tags.getChildAt(0).performClick();
        RecyclerView lines = evaluate.findViewById(R.id.rv_type_content);
        waitFor("the tag's line", () -> count(lines) == 1 && lines.getChildCount() == 1);
        ((EditText) lines.getChildAt(0).findViewById(R.id.edt_input_content)).setText("Clear lessons");
        ((EditText) evaluate.findViewById(R.id.edt_input_evaluation_content)).setText("Worth it");
        ((SimpleRatingBar) evaluate.findViewById(R.id.srb_star)).setRating(4);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        evaluate.findViewById(R.id.stv_release).performClick();
        waitFor("the evaluation stored", evaluate::isFinishing);
        detail.findViewById(R.id.tv_look_more_evaluation).performClick();
        AllEvaluateActivity all = next(detail, AllEvaluateActivity.class);
        waitFor("the evaluation", () -> count(all.findViewById(R.id.rv_all_evaluate)) == 1 && visibleTexts(all).contains("4.0分"));
        assertTrue(visibleTexts(all).containsAll(java.util.Arrays.asList("Worth it", "Teaching", "Clear lessons", "Teaching 1", "Service 0")));
    }

    /** Picks the first province, city and district in the area picker that {@code form} opened, and hands the result back. */
    static void pickArea(android.app.Activity form) {
        WelcomePageTwoActivity areas = next(form, WelcomePageTwoActivity.class);
        RecyclerView rows = areas.findViewById(R.id.rv_welcome_area);
        waitFor("the provinces", () -> count(rows) > 0 && rows.getChildCount() > 0);
        rows.getChildAt(0).performClick();
        waitFor("the cities", () -> visibleTexts(areas).contains("Beijing City") && rows.getChildCount() > 0);
        rows.getChildAt(0).performClick();
        WelcomePageFourActivity districts = next(areas, WelcomePageFourActivity.class);
        RecyclerView cells = districts.findViewById(R.id.rv_exam_city);
        waitFor("the districts", () -> count(cells) > 0 && cells.getChildCount() > 0);
        cells.getChildAt(0).performClick();
        shadowOf(areas).receiveResult(districts.getIntent(), shadowOf(districts).getResultCode(), null);
        assertTrue(areas.isFinishing());
        shadowOf(form).receiveResult(areas.getIntent(), shadowOf(areas).getResultCode(), null);
    }

    @Test
    public void theHelpMeSignUpFormReachesTheServerWithItsFields() {
        server.add("area/getDistricts/{parentId}", json("{\"id\":3,\"name\":\"Dongcheng\",\"adcode\":\"110101\",\"parentId\":2}"));
        seedOrganization();
        main = startSignedIn();
        main.findViewById(R.id.rb_main_train).performClick();
        waitFor("the organizations tab", () -> main.findViewById(R.id.ll_bwbm) != null);
        main.findViewById(R.id.ll_bwbm).performClick();
        HelpMeSignActivity sign = next(main, HelpMeSignActivity.class);
        sign.findViewById(R.id.stv_commit).performClick();
        toastSays("请输入姓名");
        ((EditText) sign.findViewById(R.id.edt_input_name)).setText("Li Lei");
        ((EditText) sign.findViewById(R.id.edt_input_phone)).setText("13911112222");
        ((EditText) sign.findViewById(R.id.edt_input_other_require)).setText("Weekend classes");
        waitFor("the click guard", () -> true);
        sign.findViewById(R.id.stv_commit).performClick();
        toastSays("请选择报考地区");
        sign.findViewById(R.id.tv_input_exam_area).performClick();
        pickArea(sign);
        assertTrue(visibleTexts(sign).contains("BeijingBeijing CityDongcheng"));
        sign.findViewById(R.id.tv_input_subject).performClick();
        waitFor("the subjects", () -> visibleTexts(sign).contains("Comprehensive Quality"));
        clickInDialog(R.id.stv_save);
        waitFor("the click guard", () -> true);
        sign.findViewById(R.id.stv_commit).performClick();
        waitFor("the application stored", () -> server.rows("organApi/addEnterApply").size() == 1);
        JsonObject stored = server.rows("organApi/addEnterApply").get(0).getAsJsonObject();
        for (String[] field : new String[][]{{"name", "Li Lei"}, {"phone", "13911112222"}, {"citySheng", "110000"},
                {"cityShi", "110100"}, {"cityXian", "110101"}, {"subject", "Comprehensive Quality"}, {"ask", "Weekend classes"}}) {
            assertEquals(field[1], stored.get(field[0]).getAsString());
        }
        waitFor("the form closed", sign::isFinishing);
    }

    @Test
    public void feedbackClaimAndEvaluationRefuseEmptyFieldsAndStoreWhatIsFilled() {
        server.add("organApi/getOrganFeedType", json("{\"id\":3,\"name\":\"Wrong address\"}"));
        OrganizationDetailActivity detail = openOrganization();
        detail.findViewById(R.id.tv_feedback).performClick();
        OrganizationFeedbackActivity feedback = next(detail, OrganizationFeedbackActivity.class);
        feedback.findViewById(R.id.stv_commit).performClick();
        toastSays("请输入反馈内容！");
        ((EditText) feedback.findViewById(R.id.edt_input_feedback)).setText("The address moved");
        waitFor("the feedback types", () -> count(feedback.findViewById(R.id.rv_feedback_type)) == 1);
        feedback.findViewById(R.id.stv_commit).performClick();
        waitFor("the feedback stored", () -> server.rows("organApi/addOrganFeedBack").size() == 1 && feedback.isFinishing());
        assertEquals(json("{\"organId\":5,\"typeId\":3,\"feedBackContent\":\"The address moved\",\"userId\":1,\"id\":1}"),
                server.rows("organApi/addOrganFeedBack").get(0));

        detail.findViewById(R.id.tv_find_organization).performClick();
        ClaimOrganizationActivity claim = next(detail, ClaimOrganizationActivity.class);
        claim.findViewById(R.id.stv_to_claim).performClick();
        toastSays("机构地址不能为空！");
        ((EditText) claim.findViewById(R.id.edt_organization_address)).setText("2 Lake Road");
        waitFor("the click guard", () -> true);
        claim.findViewById(R.id.stv_to_claim).performClick();
        toastSays("联系人姓名不能为空！");

        detail.findViewById(R.id.tv_to_evaluate).performClick();
        waitFor("the evaluate choice", () -> visibleTexts(detail).contains("Enrolled"));
        clickInDialog(R.id.tv_have_join);
        GoEvaluateActivity evaluate = next(detail, GoEvaluateActivity.class);
        evaluate.findViewById(R.id.stv_release).performClick();
        toastSays("请输入评论内容！");
        ((EditText) evaluate.findViewById(R.id.edt_input_evaluation_content)).setText("Good");
        waitFor("the click guard", () -> true);
        evaluate.findViewById(R.id.stv_release).performClick();
        toastSays("请给机构打个分吧！");
        ((SimpleRatingBar) evaluate.findViewById(R.id.srb_star)).setRating(5);
        waitFor("the click guard", () -> true);
        evaluate.findViewById(R.id.stv_release).performClick();
        toastSays("请输入班次!");
        assertEquals(0, server.rows("organApi/organCommentList").size());
    }

    @Test
    public void theSettleInApplicationNeedsItsFieldsAndTheSmsCode() {
        seedOrganization();
        main = startSignedIn();
        main.findViewById(R.id.rb_main_train).performClick();
        waitFor("the organizations tab", () -> main.findViewById(R.id.ll_jgrz) != null);
        main.findViewById(R.id.ll_jgrz).performClick();
        OrganizationJoinActivity join = next(main, OrganizationJoinActivity.class);
        join.findViewById(R.id.stv_apply_join).performClick();
        JoinAddInfoActivity form = next(join, JoinAddInfoActivity.class);
        form.findViewById(R.id.stv_commit_apply).performClick();
        toastSays("请输入公司名称！");
        ((EditText) form.findViewById(R.id.edt_company_name)).setText("Lotus Education Ltd");
        ((EditText) form.findViewById(R.id.edt_jg_nick)).setText("Lotus");
        ((EditText) form.findViewById(R.id.edt_contract_name)).setText("Han Mei");
        ((EditText) form.findViewById(R.id.edt_input_phone)).setText("13933334444");
        waitFor("the click guard", () -> true);
        form.findViewById(R.id.tv_get_code).performClick();
        waitFor("the code sent", () -> StubServer.lastCode("13933334444") != null);
        ((EditText) form.findViewById(R.id.edt_input_code)).setText("wrong");
        form.findViewById(R.id.stv_commit_apply).performClick();
        toastSays("验证码错误");
        ((EditText) form.findViewById(R.id.edt_input_code)).setText(StubServer.lastCode("13933334444"));
        waitFor("the click guard", () -> true);
        form.findViewById(R.id.stv_commit_apply).performClick();
        waitFor("the application stored", () -> server.rows("organApi/addOrganMessage").size() == 1 && form.isFinishing());
        assertEquals("Lotus Education Ltd", server.rows("organApi/addOrganMessage").get(0).getAsJsonObject().get("companyName").getAsString());
    }

    @Test
    public void theDetailShowsItsSectionsTakesLikesAndRepliesOpensPastPapersAndUnbinds() {
        server.add("organApi/organClassList", json("{\"organId\":5,\"className\":\"Evening class\",\"recruitNum\":20}"));
        server.add("organApi/organClassList", json("{\"organId\":6,\"className\":\"Other school class\"}"));
        server.add("organApi/pageArticleNotice", json("{\"id\":8,\"userId\":5,\"title\":\"Spring enrolment\",\"applyStatus\":2}"));
        server.add("organApi/pageExamPaper", json("{\"id\":9,\"userId\":5,\"name\":\"2023 paper\",\"labelName\":\"Real\"}"));
        server.add("organApi/organCommentList", json("{\"organId\":5,\"userName\":\"Wang\",\"score\":3,\"address\":\"\","
                + "\"contentJson\":[{\"name\":\"常规评价\",\"content\":\"Fine\"}]}"));
        seedOrganization();
        main = startSignedIn();
        server.rows("users").get(0).getAsJsonObject().addProperty("organId", 5);
        main.findViewById(R.id.rb_main_train).performClick();
        waitFor("the organizations", () -> main.findViewById(R.id.rv_jg) != null && count(main.findViewById(R.id.rv_jg)) > 0);
        ((RecyclerView) main.findViewById(R.id.rv_jg)).getChildAt(0).performClick();
        OrganizationDetailActivity detail = next(main, OrganizationDetailActivity.class);
        waitFor("the sections", () -> visibleTexts(detail).containsAll(java.util.Arrays.asList("Lotus Academy", "3.0分", "1条评价",
                "Evening class", "面议", "招生人数：20", "Wang", "Fine", "Spring enrolment", "正在报名", "2023 paper", "Real")));
        assertTrue(!visibleTexts(detail).contains("Other school class"));
        RecyclerView evaluations = detail.findViewById(R.id.rv_evaluation);
        evaluations.getChildAt(0).findViewById(R.id.tv_user_thumb).performClick();
        waitFor("the like", () -> server.rows("organApi/commentLike").size() == 1);
        evaluations.getChildAt(0).findViewById(R.id.stv_reply).performClick();
        waitFor("the reply panel", () -> detail.findViewById(R.id.rl_evaluation).getVisibility() == android.view.View.VISIBLE);
        detail.findViewById(R.id.stv_send).performClick();
        toastSays("请输入回复内容！");
        ((EditText) detail.findViewById(R.id.edt_good_evaluate)).setText("Thank you");
        detail.findViewById(R.id.stv_send).performClick();
        waitFor("the reply", () -> server.rows("organApi/replyComment").size() == 1);
        assertEquals("Thank you", server.rows("organApi/replyComment").get(0).getAsJsonObject().get("content").getAsString());

        ((RecyclerView) detail.findViewById(R.id.rv_jg_real)).getChildAt(0).performClick();
        OrganizationRealQuestionActivity papers = next(detail, OrganizationRealQuestionActivity.class);
        waitFor("the past papers", () -> count(papers.findViewById(R.id.rv_exam_paper)) == 5);

        detail.findViewById(R.id.iv_more_tj).performClick();
        waitFor("the unbind question", () -> visibleTexts(detail).contains("您确定要解绑机构吗？"));
        clickInDialog(R.id.tv_confirm);
        waitFor("the unbinding", detail::isFinishing);
        assertTrue(!server.rows("users").get(0).getAsJsonObject().has("organId"));
    }
}
