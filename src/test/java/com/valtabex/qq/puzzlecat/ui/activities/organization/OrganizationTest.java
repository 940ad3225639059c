/*
 * Robolectric tests that drive the organization screens from the signed-in main activity, through
 * clicks, dialogs and child activities, and check both the visible text and the rows the
 * in-process stub server stores. Each test puts rows into the stub server's store, starts the app
 * signed in, walks the UI by view ids, and uses the inherited waitFor to wait on asynchronous
 * loads. The static helpers search views, read toasts and started intents, and pass area-picker
 * results back. Child activities do not deliver their results on their own here, so the tests
 * forward results with receiveResult.
 */
package com.valtabex.qq.puzzlecat.ui.activities.organization;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.valtabex.qq.puzzlecat.AppTest;
import com.valtabex.qq.puzzlecat.MainActivity;
import com.valtabex.qq.puzzlecat.R;
import com.valtabex.qq.puzzlecat.ui.activities.firstpage.ExamPaperDetailActivity;
import com.valtabex.qq.puzzlecat.ui.activities.firstpage.Papers;
import com.valtabex.qq.puzzlecat.ui.activities.firstpage.SimulationExamActivity;
import com.valtabex.qq.puzzlecat.ui.activities.login.WelcomePageFourActivity;
import com.valtabex.qq.puzzlecat.ui.activities.mine.BusinessManagerActivity;
import com.valtabex.qq.puzzlecat.ui.activities.login.WelcomePageTwoActivity;
import com.valtabex.qq.puzzlecat.ui.activities.simulate.FindTeacherActivity;
import com.valtabex.qq.puzzlecat.ui.activities.simulate.ReleaseSuccessExperienceActivity;
import com.valtabex.qq.puzzlecat.ui.activities.simulate.SuccessListActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Relies on the inherited server, startSignedIn, next, waitFor, visibleTexts and clickInDialog;
 * each test builds its own server state before it signs in.
 */
public class OrganizationTest extends AppTest {
    /**
     * Holds the main activity of the current test; openOrganization and most tests set it, and
     * later steps go back to it for the bottom tabs.
     */
    protected MainActivity main;

    /**
     * Parses a JSON object literal for seeding rows and for whole-row comparisons; input that is
     * not an object fails in getAsJsonObject.
     */
    static JsonObject json(String text) {
        return new JsonParser().parse(text).getAsJsonObject();
    }

    /**
     * Returns the adapter's item count, or 0 while no adapter is set yet, so a waitFor condition
     * can poll a list before its data arrives without throwing.
     */
    static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** One organization, open to evaluation, with two evaluation tags; the user's home is in province 110000, city 110100. */
    protected void seedOrganization() {
        // Drops every existing page row first, so the seeded organization is the list's only entry
        // and getChildAt(0) later opens it.
        server.store().remove("organApi/page");
        // The seed's area codes, coordinates, phone and address feed later checks: the claim
        // form's starting area, the dial intent and the map route URI.
        server.add("organApi/page", json("{\"id\":5,\"organName\":\"Lotus Academy\",\"trainAddress\":\"2 Lake Road\","
                + "\"companyPhone\":\"010-5555\",\"lat\":\"39.9\",\"lon\":\"116.4\",\"commentStatus\":1,\"isComment\":1,\"writClass\":1,\"isWritClass\":1,\"organWrit\":0,\"writLabel\":\"Small classes\","
                + "\"citySheng\":\"110000\",\"cityShi\":\"110100\",\"cityXian\":\"110101\"}"));
        // Two comment labels, which is why the evaluate screen waits for exactly two tag rows.
        server.add("organApi/CommentLabelList", json("{\"id\":1,\"name\":\"Teaching\"}"));
        server.add("organApi/CommentLabelList", json("{\"id\":2,\"name\":\"Service\"}"));
        ((JsonObject) server.store().get("home/getHomeData")).addProperty("city", "110100");
        ((JsonObject) server.store().get("home/getHomeData")).addProperty("provinceCode", "110000");
    }

    /** From the start: the organizations tab, then the first organization of its list. */
    protected OrganizationDetailActivity openOrganization() {
        // Seeding runs before sign-in, so the rows are already in place when the tab first loads
        // its list.
        seedOrganization();
        main = startSignedIn();
        main.findViewById(R.id.rb_main_train).performClick();
        // The null check comes first because the list view only exists once the tab's fragment is
        // shown; count is only reached when the view is present.
        waitFor("the organizations", () -> main.findViewById(R.id.rv_jg) != null && count(main.findViewById(R.id.rv_jg)) > 0);
        ((RecyclerView) main.findViewById(R.id.rv_jg)).getChildAt(0).performClick();
        // next takes the activity that main has just started, typed as the detail screen.
        OrganizationDetailActivity detail = next(main, OrganizationDetailActivity.class);
        // Waiting for the name means the detail data has loaded before any test clicks on it.
        waitFor("the organization", () -> visibleTexts(detail).contains("Lotus Academy"));
        return detail;
    }

    /**
     * Depth-first search that returns the view itself when it already has the wanted type;
     * otherwise it tries each child in order and returns the first match found in that child's
     * subtree, or null.
     */
    static <T extends View> T first(View view, Class<T> type) {
        // The loop condition stops at once for a matching view or for a leaf, so a matching root
        // skips the loop. For example, a DatePicker passed in directly returns itself without its
        // children being searched.
        for (int i = 0; !type.isInstance(view) && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = first(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        // Reached after all children yield nothing, or straight away for a match or a leaf; a
        // non-matching leaf gives null.
        return type.isInstance(view) ? type.cast(view) : null;
    }

    /** The system request (dial, map) that the activity started last: its action and address. */
    static String started(Activity from) {
        // Takes the intent off Robolectric's record of started activities for this activity; when
        // none is recorded the helper returns null rather than a string.
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Joins the action and the data URI with one space; a dial to tel:010-5555 gives
        // ACTION_DIAL followed by " tel:010-5555".
        return intent == null ? null : intent.getAction() + " " + intent.getDataString();
    }

    static void toastSays(String message) {
        // Compares the exact text of the latest toast, so an earlier toast with other text does
        // not satisfy it, and a repeat of the same message is only seen because waitFor is
        // satisfied by the current latest toast.
        waitFor("the toast " + message, () -> message.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Collects the seeded organization from its detail screen, sees it in the collect list from
     * the mine tab, then deletes it from that list.
     */
    @Test
    public void collectingPutsTheOrganizationInTheCollectListAndUncollectingRemovesIt() {
        // openOrganization also sets main, which the mine-tab steps below use.
        OrganizationDetailActivity detail = openOrganization();
        detail.findViewById(R.id.cb_like).performClick();
        // The collect click must reach the server before the collect list is opened; otherwise the
        // list could load empty.
        waitFor("the collect", () -> server.rows("organApi/organCollect").size() == 1);
        main.findViewById(R.id.rb_main_mine).performClick();
        waitFor("the mine tab", () -> main.findViewById(R.id.tv_jg_collect) != null);
        main.findViewById(R.id.tv_jg_collect).performClick();
        OrganizationCollectActivity collected = next(main, OrganizationCollectActivity.class);
        RecyclerView list = collected.findViewById(R.id.rv_collect_jg);
        waitFor("the collected organization", () -> count(list) == 1 && visibleTexts(collected).contains("Lotus Academy"));
        // Delete is a control inside the row, so the click goes to that child view, not to the row
        // itself.
        list.getChildAt(0).findViewById(R.id.ll_delete).performClick();
        // Both the server row and the displayed name must be gone, so the list has to reload or
        // drop the item after the delete.
        waitFor("the list without it", () -> server.rows("organApi/organCollect").size() == 0
                && !visibleTexts(collected).contains("Lotus Academy"));
    }

    /**
     * Uses the stub server's shipped organization rows without seedOrganization, so the first list
     * entry is the shipped one and not the seeded academy.
     */
    @Test
    public void theShippedSeedShowsEveryEntryAndItsOrganizationIsSavedToMySchools() {
        // The test user's set-up names no real city: the home data gives the seed's own.
        ((JsonObject) server.store().get("home/getHomeData")).addProperty("city", "110100");
        main = startSignedIn();
        // Waits for the home tab to finish loading before switching tabs, so the home data with
        // the set city has been read.
        waitFor("the home tab's topics", () -> main.findViewById(R.id.ll_click_zxst).getVisibility() == View.VISIBLE);
        main.findViewById(R.id.rb_main_train).performClick();
        waitFor("the organizations", () -> main.findViewById(R.id.rv_jg) != null && count(main.findViewById(R.id.rv_jg)) > 0);
        // The shipped data makes this section of the organizations tab visible; the assertion runs
        // only once the list has entries.
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_sajy).getVisibility());
        ((RecyclerView) main.findViewById(R.id.rv_jg)).getChildAt(0).performClick();
        OrganizationDetailActivity detail = next(main, OrganizationDetailActivity.class);
        waitFor("the organization", () -> visibleTexts(detail).contains("Sunrise Training Centre"));
        detail.findViewById(R.id.cb_like).performClick();
        waitFor("the collect", () -> server.rows("organApi/organCollect").size() == 1);
        main.findViewById(R.id.rb_main_mine).performClick();
        waitFor("the mine tab", () -> main.findViewById(R.id.tv_jg_collect) != null);
        main.findViewById(R.id.tv_jg_collect).performClick();
        OrganizationCollectActivity collected = next(main, OrganizationCollectActivity.class);
        waitFor("the saved school", () -> visibleTexts(collected).contains("Sunrise Training Centre"));
    }

    /**
     * Writes an evaluation as a user who is not enrolled, then expects it, with its star score and
     * the per-tag counts, on the all-evaluations screen.
     */
    @Test
    public void aWrittenEvaluationShowsInAllEvaluationsWithItsStars() {
        OrganizationDetailActivity detail = openOrganization();
        detail.findViewById(R.id.tv_to_evaluate).performClick();
        // The choice appears as a dialog over the detail screen, so its text is looked for in the
        // detail activity's visible texts.
        waitFor("the evaluate choice", () -> visibleTexts(detail).contains("Not enrolled"));
        clickInDialog(R.id.tv_no_join);
        GoEvaluateActivity evaluate = next(detail, GoEvaluateActivity.class);
        RecyclerView tags = evaluate.findViewById(R.id.rv_evaluate_classify);
        // Two rows, one for each comment label seeded in seedOrganization.
        waitFor("the tags", () -> count(tags) == 2);
        tags.getChildAt(0).performClick();
        RecyclerView lines = evaluate.findViewById(R.id.rv_type_content);
        // Both the adapter count and the attached child count must be 1, so the row exists as a
        // view before its EditText is filled.
        waitFor("the tag's line", () -> count(lines) == 1 && lines.getChildCount() == 1);
        ((EditText) lines.getChildAt(0).findViewById(R.id.edt_input_content)).setText("Clear lessons");
        ((EditText) evaluate.findViewById(R.id.edt_input_evaluation_content)).setText("Worth it");
        ((SimpleRatingBar) evaluate.findViewById(R.id.srb_star)).setRating(4);
        // Moves the main looper's clock forward by 400 ms so delayed main-thread work posted by
        // the edits and the rating has run before the release click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        evaluate.findViewById(R.id.stv_release).performClick();
        // The evaluate screen finishes once the server accepts the evaluation, so finishing stands
        // in for the stored row.
        waitFor("the evaluation stored", evaluate::isFinishing);
        detail.findViewById(R.id.tv_look_more_evaluation).performClick();
        AllEvaluateActivity all = next(detail, AllEvaluateActivity.class);
        // A rating of 4 shows as "4.0分", one decimal followed by the score suffix.
        waitFor("the evaluation", () -> count(all.findViewById(R.id.rv_all_evaluate)) == 1 && visibleTexts(all).contains("4.0分"));
        // The counts follow from the one filled tag line: the first tag has one entry and the
        // second has none.
        waitFor("the tag counts", () -> visibleTexts(all).containsAll(java.util.Arrays.asList("Worth it", "Teaching", "Clear lessons", "Teaching 1", "Service 0")));
    }

    /** Picks the first province, city and district in the area picker that {@code form} opened, and hands the result back. */
    static void pickArea(android.app.Activity form) {
        // The area picker is the activity form started last; it lists provinces first and then, in
        // the same list, cities.
        WelcomePageTwoActivity areas = next(form, WelcomePageTwoActivity.class);
        RecyclerView rows = areas.findViewById(R.id.rv_welcome_area);
        // Waits for attached rows as well as adapter items, because clicks go to child views.
        waitFor("the provinces", () -> count(rows) > 0 && rows.getChildCount() > 0);
        rows.getChildAt(0).performClick();
        // The city name appears only after the province click, showing that the same list now
        // holds cities.
        waitFor("the cities", () -> visibleTexts(areas).contains("Beijing City") && rows.getChildCount() > 0);
        rows.getChildAt(0).performClick();
        // Picking a city opens the district screen from the area picker, not from the form.
        WelcomePageFourActivity districts = next(areas, WelcomePageFourActivity.class);
        RecyclerView cells = districts.findViewById(R.id.rv_exam_city);
        waitFor("the districts", () -> count(cells) > 0 && cells.getChildCount() > 0);
        cells.getChildAt(0).performClick();
        // Forwards the district screen's result code to the area picker by hand with no data
        // intent, since Robolectric does not pass results between activities on its own.
        shadowOf(areas).receiveResult(districts.getIntent(), shadowOf(districts).getResultCode(), null);
        // The area picker must close once the district result arrives; the form then gets the
        // picker's result code in the same way.
        assertTrue(areas.isFinishing());
        shadowOf(form).receiveResult(areas.getIntent(), shadowOf(areas).getResultCode(), null);
    }

    /**
     * Fills the sign-up-for-me form one field at a time, checks each refusal toast, and then
     * checks every field of the stored application.
     */
    @Test
    public void theHelpMeSignUpFormReachesTheServerWithItsFields() {
        // A district row under the seeded city's parent, with the district code the stored
        // application is expected to carry.
        server.add("area/getDistricts/{parentId}", json("{\"id\":3,\"name\":\"Dongcheng\",\"adcode\":\"110101\",\"parentId\":2}"));
        seedOrganization();
        main = startSignedIn();
        main.findViewById(R.id.rb_main_train).performClick();
        // Waits only for the entry view, since this test does not need the organization list.
        waitFor("the organizations tab", () -> main.findViewById(R.id.ll_bwbm) != null);
        main.findViewById(R.id.ll_bwbm).performClick();
        HelpMeSignActivity sign = next(main, HelpMeSignActivity.class);
        // Submitting the empty form shows the name prompt first, the first field it checks.
        sign.findViewById(R.id.stv_commit).performClick();
        toastSays("请输入姓名");
        ((EditText) sign.findViewById(R.id.edt_input_name)).setText("Li Lei");
        ((EditText) sign.findViewById(R.id.edt_input_phone)).setText("13911112222");
        ((EditText) sign.findViewById(R.id.edt_input_other_require)).setText("Weekend classes");
        // An already-true waitFor placed between two clicks on the same submit button; as its
        // label says, it is there for the click guard so the next click is taken.
        waitFor("the click guard", () -> true);
        sign.findViewById(R.id.stv_commit).performClick();
        // Name, phone and requirement are filled, so the refusal now comes from the missing exam
        // area.
        toastSays("请选择报考地区");
        sign.findViewById(R.id.tv_input_exam_area).performClick();
        pickArea(sign);
        // The form shows province, city and district names run together with no separator.
        assertTrue(visibleTexts(sign).contains("BeijingBeijing CityDongcheng"));
        sign.findViewById(R.id.tv_input_subject).performClick();
        waitFor("the subjects", () -> visibleTexts(sign).contains("Comprehensive Quality"));
        // Saving the subject dialog keeps its default selection, which the stored subject field is
        // expected to hold.
        clickInDialog(R.id.stv_save);
        waitFor("the click guard", () -> true);
        sign.findViewById(R.id.stv_commit).performClick();
        waitFor("the application stored", () -> server.rows("organApi/addEnterApply").size() == 1);
        JsonObject stored = server.rows("organApi/addEnterApply").get(0).getAsJsonObject();
        // Each pair is a stored property and its expected string value; the three area codes come
        // from the area picker and the district row seeded above.
        for (String[] field : new String[][]{{"name", "Li Lei"}, {"phone", "13911112222"}, {"citySheng", "110000"},
                {"cityShi", "110100"}, {"cityXian", "110101"}, {"subject", "Comprehensive Quality"}, {"ask", "Weekend classes"}}) {
            assertEquals(field[1], stored.get(field[0]).getAsString());
        }
        // The form closes only after the server stores the application.
        waitFor("the form closed", sign::isFinishing);
    }

    /**
     * Goes through the feedback, claim and enrolled-evaluation forms in turn on one detail screen,
     * checking each form's empty-field toasts in the order the form tests them and then its whole
     * stored row.
     */
    @Test
    public void feedbackClaimAndEvaluationRefuseEmptyFieldsAndStoreWhatIsFilled() {
        // A class of organization 5, which the select-class screen lists later in this test.
        server.add("organApi/organClassList", json("{\"organId\":5,\"className\":\"Evening class\"}"));
        // The one feedback type, whose id the stored feedback row must carry.
        server.add("organApi/getOrganFeedType", json("{\"id\":3,\"name\":\"Wrong address\"}"));
        OrganizationDetailActivity detail = openOrganization();
        detail.findViewById(R.id.tv_feedback).performClick();
        OrganizationFeedbackActivity feedback = next(detail, OrganizationFeedbackActivity.class);
        feedback.findViewById(R.id.stv_commit).performClick();
        toastSays("请输入反馈内容！");
        ((EditText) feedback.findViewById(R.id.edt_input_feedback)).setText("The address moved");
        // The type list must load before submitting, since the stored row takes its typeId from
        // it.
        waitFor("the feedback types", () -> count(feedback.findViewById(R.id.rv_feedback_type)) == 1);
        feedback.findViewById(R.id.stv_commit).performClick();
        waitFor("the feedback stored", () -> server.rows("organApi/addOrganFeedBack").size() == 1 && feedback.isFinishing());
        // Gson JsonObject equality compares every member, so the stored row must match exactly,
        // including the id and userId the server adds.
        assertEquals(json("{\"organId\":5,\"typeId\":3,\"feedBackContent\":\"The address moved\",\"userId\":1,\"id\":1}"),
                server.rows("organApi/addOrganFeedBack").get(0));

        detail.findViewById(R.id.tv_find_organization).performClick();
        ClaimOrganizationActivity claim = next(detail, ClaimOrganizationActivity.class);
        // The form starts at the organization's own area, by the names of its codes.
        assertTrue(visibleTexts(claim).contains("BeijingBeijing CityDongcheng"));
        claim.findViewById(R.id.stv_to_claim).performClick();
        // The address is checked before the contact name; each fix moves the refusal on to the
        // next field.
        toastSays("机构地址不能为空！");
        ((EditText) claim.findViewById(R.id.edt_organization_address)).setText("2 Lake Road");
        waitFor("the click guard", () -> true);
        claim.findViewById(R.id.stv_to_claim).performClick();
        toastSays("联系人姓名不能为空！");
        ((EditText) claim.findViewById(R.id.edt_contract_name)).setText("Han Mei");
        ((EditText) claim.findViewById(R.id.edt_contract_phone)).setText("13911112222");
        claim.findViewById(R.id.tv_area).performClick();
        // The picked area gives the same codes as the seed, so the shown names are unchanged.
        pickArea(claim);
        assertTrue(visibleTexts(claim).contains("BeijingBeijing CityDongcheng"));
        claim.findViewById(R.id.stv_to_claim).performClick();
        waitFor("the claim stored", () -> server.rows("organApi/addOrganClaim").size() == 1 && claim.isFinishing());
        // companyName and orgId come from the opened organization, not from a field on the claim
        // form.
        assertEquals(json("{\"address\":\"2 Lake Road\",\"userName\":\"Han Mei\",\"companyName\":\"Lotus Academy\",\"userPhone\":\"13911112222\","
                + "\"citySheng\":\"110000\",\"cityShi\":\"110100\",\"cityXian\":\"110101\",\"orgId\":5,\"userId\":1,\"id\":1}"),
                server.rows("organApi/addOrganClaim").get(0));

        detail.findViewById(R.id.tv_to_evaluate).performClick();
        // This time the user answers that they are enrolled, and that path asks for class and
        // sign-up date.
        waitFor("the evaluate choice", () -> visibleTexts(detail).contains("Enrolled"));
        clickInDialog(R.id.tv_have_join);
        GoEvaluateActivity evaluate = next(detail, GoEvaluateActivity.class);
        evaluate.findViewById(R.id.stv_release).performClick();
        // Content is checked first, then the star score, then the class, then the sign-up date.
        toastSays("请输入评论内容！");
        ((EditText) evaluate.findViewById(R.id.edt_input_evaluation_content)).setText("Good");
        waitFor("the click guard", () -> true);
        evaluate.findViewById(R.id.stv_release).performClick();
        toastSays("请给机构打个分吧！");
        ((SimpleRatingBar) evaluate.findViewById(R.id.srb_star)).setRating(5);
        waitFor("the click guard", () -> true);
        evaluate.findViewById(R.id.stv_release).performClick();
        toastSays("请输入班次!");
        // None of the refused release clicks reached the server.
        assertEquals(0, server.rows("organApi/organCommentList").size());
        evaluate.findViewById(R.id.tv_select_classes).performClick();
        SelectClassActivity classes = next(evaluate, SelectClassActivity.class);
        RecyclerView rows = classes.findViewById(R.id.rv_all_class);
        waitFor("the classes", () -> rows.getChildCount() == 1);
        rows.getChildAt(0).performClick();
        // Unlike pickArea, the result intent is forwarded as well, since the chosen class comes
        // back as data.
        shadowOf(evaluate).receiveResult(classes.getIntent(), shadowOf(classes).getResultCode(), shadowOf(classes).getResultIntent());
        evaluate.findViewById(R.id.stv_release).performClick();
        toastSays("请选择报名日期！");
        evaluate.findViewById(R.id.tv_select_sign_date).performClick();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        // DatePicker months start at zero, so month 8 is shown as the ninth month in the date text
        // the screen writes.
        first(picker.getWindow().getDecorView(), DatePicker.class).updateDate(2023, 8, 1);
        // The date only reaches the form after the positive button is clicked.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("the date", () -> visibleTexts(evaluate).contains("2023-09-01"));
        evaluate.findViewById(R.id.stv_release).performClick();
        waitFor("the evaluation stored", () -> server.rows("organApi/organCommentList").size() == 1 && evaluate.isFinishing());
        JsonObject stored = server.rows("organApi/organCommentList").get(0).getAsJsonObject();
        // Both stored values are joined into one string so one assertion checks them; the class is
        // stored by its name.
        assertEquals("Evening class 2023-09-01", stored.get("organClassId").getAsString() + " " + stored.get("enrollDate").getAsString());
    }

    /**
     * Fills the settle-in application while checking its refusals: company name, then area, then
     * the agreement box, then the SMS code, and finally the stored row.
     */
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
        // A contact line is expected verbatim, including its line break and spacing.
        assertTrue(visibleTexts(form).contains("有任何问题，请联系我们\n电话：010-00000000  客服微信：puzzlecat-service"));
        form.findViewById(R.id.stv_commit_apply).performClick();
        toastSays("请输入公司名称！");
        ((EditText) form.findViewById(R.id.edt_company_name)).setText("Lotus Education Ltd");
        ((EditText) form.findViewById(R.id.edt_jg_nick)).setText("Lotus");
        ((EditText) form.findViewById(R.id.edt_contract_name)).setText("Han Mei");
        ((EditText) form.findViewById(R.id.edt_input_phone)).setText("13933334444");
        waitFor("the click guard", () -> true);
        form.findViewById(R.id.tv_get_code).performClick();
        // StubServer.lastCode gives the code the stub sent to that phone, null until the send
        // request arrives.
        waitFor("the code sent", () -> StubServer.lastCode("13933334444") != null);
        ((EditText) form.findViewById(R.id.edt_input_code)).setText("wrong");
        form.findViewById(R.id.stv_commit_apply).performClick();
        toastSays("请选择所在地区！");
        // The district row is added only now, before the area picker loads districts.
        server.add("area/getDistricts/{parentId}", json("{\"id\":3,\"name\":\"Dongcheng\",\"adcode\":\"110101\",\"parentId\":2}"));
        form.findViewById(R.id.tv_select_area).performClick();
        pickArea(form);
        form.findViewById(R.id.stv_commit_apply).performClick();
        toastSays("请先同意用户服务协议和隐私政策");
        ((CheckBox) form.findViewById(R.id.cb_user_agreement)).setChecked(true);
        form.findViewById(R.id.stv_commit_apply).performClick();
        toastSays("验证码错误");
        ((EditText) form.findViewById(R.id.edt_input_code)).setText(StubServer.lastCode("13933334444"));
        waitFor("the click guard", () -> true);
        form.findViewById(R.id.stv_commit_apply).performClick();
        waitFor("the application stored", () -> server.rows("organApi/addOrganMessage").size() == 1 && form.isFinishing());
        assertEquals("Lotus Education Ltd", server.rows("organApi/addOrganMessage").get(0).getAsJsonObject().get("companyName").getAsString());
        // The district code from the picked area is stored as cityXian.
        assertEquals("110101", server.rows("organApi/addOrganMessage").get(0).getAsJsonObject().get("cityXian").getAsString());
    }

    /**
     * Sets up one of each section the detail screen loads, then likes and replies to an
     * evaluation, opens a past paper, and unbinds the organization.
     */
    @Test
    public void theDetailShowsItsSectionsTakesLikesAndRepliesOpensPastPapersAndUnbinds() {
        server.add("organApi/organClassList", json("{\"organId\":5,\"className\":\"Evening class\",\"recruitNum\":20}"));
        // A class of another organization, used to show that the detail lists only its own
        // organization's classes.
        server.add("organApi/organClassList", json("{\"organId\":6,\"className\":\"Other school class\"}"));
        server.add("organApi/pageArticleNotice", json("{\"id\":8,\"userId\":5,\"title\":\"Spring enrolment\",\"applyStatus\":2}"));
        server.add("question/getPreviousExamPapersPage", json("{\"id\":9,\"userId\":5,\"type\":0,\"name\":\"2023 paper\",\"labelName\":\"Real\"}"));
        server.add("organApi/organCommentList", json("{\"organId\":5,\"userName\":\"Wang\",\"score\":3,\"address\":\"\","
                + "\"contentJson\":[{\"name\":\"常规评价\",\"content\":\"Fine\"}]}"));
        seedOrganization();
        main = startSignedIn();
        // Binds the signed-in user to organization 5 in the server's user row after sign-in; this
        // binding is what the unbind at the end removes.
        server.rows("users").get(0).getAsJsonObject().addProperty("organId", 5);
        main.findViewById(R.id.rb_main_train).performClick();
        waitFor("the organizations", () -> main.findViewById(R.id.rv_jg) != null && count(main.findViewById(R.id.rv_jg)) > 0);
        ((RecyclerView) main.findViewById(R.id.rv_jg)).getChildAt(0).performClick();
        OrganizationDetailActivity detail = next(main, OrganizationDetailActivity.class);
        // One waitFor covers every section; with no class price set, the class shows the
        // negotiable-price text and its recruit number.
        waitFor("the sections", () -> visibleTexts(detail).containsAll(java.util.Arrays.asList("Lotus Academy", "3.0分", "1条评价",
                "Evening class", "面议", "招生人数：20", "Wang", "Fine", "Spring enrolment", "正在报名", "2023 paper", "Real")));
        assertTrue(!visibleTexts(detail).contains("Other school class"));
        RecyclerView evaluations = detail.findViewById(R.id.rv_evaluation);
        // Like and reply are controls inside the first evaluation row, so the clicks go to those
        // child views.
        evaluations.getChildAt(0).findViewById(R.id.tv_user_thumb).performClick();
        waitFor("the like", () -> server.rows("organApi/commentLike").size() == 1);
        evaluations.getChildAt(0).findViewById(R.id.stv_reply).performClick();
        // The reply panel belongs to the detail screen, not to the row, and is shown only after
        // the reply click.
        waitFor("the reply panel", () -> detail.findViewById(R.id.rl_evaluation).getVisibility() == android.view.View.VISIBLE);
        // Sending with an empty box must show the refusal toast and store nothing.
        detail.findViewById(R.id.stv_send).performClick();
        toastSays("请输入回复内容！");
        ((EditText) detail.findViewById(R.id.edt_good_evaluate)).setText("Thank you");
        detail.findViewById(R.id.stv_send).performClick();
        waitFor("the reply", () -> server.rows("organApi/replyComment").size() == 1);
        assertEquals("Thank you", server.rows("organApi/replyComment").get(0).getAsJsonObject().get("content").getAsString());

        ((RecyclerView) detail.findViewById(R.id.rv_jg_real)).getChildAt(0).performClick();
        SimulationExamActivity papers = next(detail, SimulationExamActivity.class);
        // Takes the view of the first adapter position of the paper list on the past-papers
        // screen.
        View paper = Papers.rows(papers, R.id.rv_exam_paper, 1).findViewHolderForAdapterPosition(0).itemView;
        assertTrue(((TextView) paper.findViewById(R.id.tv_ti_title)).getText().toString().endsWith("2023 paper"));
        Papers.click(paper);
        // The paper detail receives the seeded paper's id 9 as its examId extra.
        assertEquals(9, next(papers, ExamPaperDetailActivity.class).getIntent().getIntExtra("examId", 0));

        // The unbind question opens from this control, and confirming it closes the detail screen.
        detail.findViewById(R.id.iv_more_tj).performClick();
        waitFor("the unbind question", () -> visibleTexts(detail).contains("您确定要解绑机构吗？"));
        clickInDialog(R.id.tv_confirm);
        waitFor("the unbinding", detail::isFinishing);
        // Unbinding removes organId from the user row rather than setting it to another value.
        assertTrue(!server.rows("users").get(0).getAsJsonObject().has("organId"));
    }

    /**
     * Covers the dial button, map navigation with the map app both missing and installed, sharing
     * without the messaging client, and the all-classes list's own dial button.
     */
    @Test
    public void theDetailCallsNavigatesSharesAndListsAllItsClasses() {
        server.add("organApi/organClassList", json("{\"organId\":5,\"className\":\"Evening class\",\"classPrice\":\"1999\",\"phone\":\"010-6666\"}"));
        OrganizationDetailActivity detail = openOrganization();
        detail.findViewById(R.id.stv_phone_ask).performClick();
        // The dial uses the organization's seeded company phone.
        assertEquals(Intent.ACTION_DIAL + " tel:010-5555", started(detail));
        // First pass: the map app is missing, so a toast shows and its package is then installed;
        // second pass: the same clicks start the route intent.
        for (boolean installed : new boolean[]{false, true}) {
            // Needed on the second pass, where the same navigation control is clicked again.
            waitFor("the click guard", () -> true);
            detail.findViewById(R.id.tv_dh).performClick();
            waitFor("the map choice", () -> visibleTexts(detail).contains("Amap"));
            clickInDialog(R.id.tv_gaode_map);
            if (!installed) {
                toastSays("请先安装高德地图");
                PackageInfo amap = new PackageInfo();
                amap.packageName = "com.autonavi.minimap";
                shadowOf(detail.getPackageManager()).installPackage(amap);
            }
        }
        // The route URI carries the seeded latitude, longitude and address, with the address's
        // space encoded as %20.
        assertEquals(Intent.ACTION_VIEW + " amapuri://route/plan/?dlat=39.9&dlon=116.4&dname=2%20Lake%20Road&dev=0&t=0", started(detail));
        detail.findViewById(R.id.iv_share).performClick();
        waitFor("the share choice", () -> visibleTexts(detail).contains("WeChat friend"));
        clickInDialog(R.id.ll_send_friend);
        // The share path only shows a toast here, because the client app is not installed on the
        // Robolectric device.
        toastSays("您还未安装微信客户端");
        detail.findViewById(R.id.tv_look_more_classes).performClick();
        LookMoreClassActivity classes = next(detail, LookMoreClassActivity.class);
        RecyclerView rows = classes.findViewById(R.id.rv_all_evaluate);
        // A class price of 1999 is shown with the currency sign in front.
        waitFor("the classes", () -> rows.getChildCount() == 1 && visibleTexts(classes).contains("￥1999"));
        rows.getChildAt(0).findViewById(R.id.sll_phone_sign).performClick();
        // The class row dials its own phone, not the organization's.
        assertEquals(Intent.ACTION_DIAL + " tel:010-6666", started(classes));
    }

    /**
     * Seeds evaluations of two organizations and expects the merchant's evaluation screen to list
     * only the one the merchant user is bound to.
     */
    @Test
    public void theMerchantViewListsOnlyItsOrganizationsEvaluations() {
        server.add("organApi/organCommentList", json("{\"organId\":5,\"score\":3,\"contentJson\":[{\"name\":\"常规评价\",\"content\":\"Fine\"}]}"));
        server.add("organApi/organCommentList", json("{\"organId\":6,\"score\":1,\"contentJson\":[{\"name\":\"常规评价\",\"content\":\"Elsewhere\"}]}"));
        seedOrganization();
        main = startSignedIn();
        server.rows("users").get(0).getAsJsonObject().addProperty("organId", 5);
        // The identity value makes the business entry visible on the mine tab.
        server.rows("users").get(0).getAsJsonObject().addProperty("identity", "商家");
        main.findViewById(R.id.rb_main_mine).performClick();
        waitFor("the business entry", () -> main.findViewById(R.id.tv_business_manager) != null
                && main.findViewById(R.id.tv_business_manager).getVisibility() == View.VISIBLE);
        main.findViewById(R.id.tv_business_manager).performClick();
        Activity manager = next(main, BusinessManagerActivity.class);
        // Clicks again on each round until the manager has started an activity, since the click
        // may do nothing while the merchant's organization is still loading; peek leaves the
        // intent for next to take.
        waitFor("the merchant's organization", () -> {
            manager.findViewById(R.id.tv_pjgl).performClick();
            return shadowOf(manager).peekNextStartedActivity() != null;
        });
        AllEvaluateActivity all = next(manager, AllEvaluateActivity.class);
        waitFor("the evaluations", () -> count(all.findViewById(R.id.rv_all_evaluate)) == 1 && visibleTexts(all).contains("Fine"));
        // The merchant view shows its own title and hides the evaluation count that the public
        // view shows.
        assertTrue(visibleTexts(all).contains("评价管理") && all.findViewById(R.id.tv_evaluation_num).getVisibility() != View.VISIBLE);
    }

    /**
     * Links a new success experience first to a nearby organization and then to a bought goods
     * item, and expects the stored row to hold the last choice.
     */
    @Test
    public void anExperienceLinksANearbyOrganizationOrABoughtGoodsItem() {
        server.add("goods", json("{\"id\":2,\"name\":\"Mock papers\"}"));
        // Two orders by the user: only the first is paid, and its product is the one the goods
        // picker lists.
        server.add("orders", json("{\"path\":\"mall/submitOrderApp\",\"request\":{\"productId\":\"1\"},\"userId\":1,\"paid\":true}"));
        server.add("orders", json("{\"path\":\"mall/submitOrderApp\",\"request\":{\"productId\":\"2\"},\"userId\":1,\"paid\":false}"));
        seedOrganization();
        main = startSignedIn();
        main.findViewById(R.id.rb_main_mine).performClick();
        waitFor("the me tab", () -> main.findViewById(R.id.tv_my_experience) != null);
        main.findViewById(R.id.tv_my_experience).performClick();
        Activity mine = next(main, SuccessListActivity.class);
        mine.findViewById(R.id.stv_release).performClick();
        ReleaseSuccessExperienceActivity release = next(mine, ReleaseSuccessExperienceActivity.class);
        ((EditText) release.findViewById(R.id.edt_add_title)).setText("How I passed");
        ((EditText) release.findViewById(R.id.edt_add_content)).setText("Practise every day.");
        release.findViewById(R.id.tv_select_train).performClick();
        waitFor("the link choice", () -> visibleTexts(release).contains("Schools"));
        clickInDialog(R.id.tv_relative_jg);
        CorrelationOrganizationActivity nearby = next(release, CorrelationOrganizationActivity.class);
        RecyclerView organizations = nearby.findViewById(R.id.rv_correlation_organization);
        waitFor("the nearby organizations", () -> organizations.getChildCount() == 1 && visibleTexts(nearby).contains("Lotus Academy"));
        organizations.getChildAt(0).findViewById(R.id.stv_gl).performClick();
        // The nearby-organization screen sets result code 101 when a row is linked, and that code
        // is forwarded as is.
        assertEquals(101, shadowOf(nearby).getResultCode());
        shadowOf(release).receiveResult(nearby.getIntent(), 101, shadowOf(nearby).getResultIntent());
        // After the result arrives, the release form shows the linked organization's name.
        assertTrue(visibleTexts(release).contains("Lotus Academy"));

        waitFor("the click guard", () -> true);
        release.findViewById(R.id.tv_select_train).performClick();
        waitFor("the link choice", () -> visibleTexts(release).contains("Goods"));
        clickInDialog(R.id.tv_relative_goods);
        GoodsListBuyActivity goods = next(release, GoodsListBuyActivity.class);
        RecyclerView bought = goods.findViewById(R.id.rv_have_search);
        waitFor("the bought goods", () -> bought.getChildCount() == 1 && visibleTexts(goods).contains("Exam Guide"));
        // The unpaid order's product must not be listed.
        assertTrue(!visibleTexts(goods).contains("Mock papers"));
        bought.getChildAt(0).performClick();
        shadowOf(release).receiveResult(goods.getIntent(), shadowOf(goods).getResultCode(), shadowOf(goods).getResultIntent());
        release.findViewById(R.id.stv_release).performClick();
        waitFor("the experience stored", () -> server.rows("experiences").size() == 1 && release.isFinishing());
        JsonObject stored = server.rows("experiences").get(0).getAsJsonObject();
        // Both values come from the goods choice, which replaced the earlier organization link;
        // the product id is stored in organId.
        assertEquals("1 2", stored.get("organId").getAsString() + " " + stored.get("organStatus").getAsString());
    }

    /**
     * Opens a lecturer from the find-teacher list, checks the shown details and honour images,
     * dials the lecturer, and files a complaint.
     */
    @Test
    public void theLecturerDetailShowsInfoAndHonoursCallsAndTakesAComplaint() {
        server.add("lecturers", json("{\"id\":4,\"status\":1,\"name\":\"Zhou\",\"phone\":\"13800001111\",\"cityShi\":\"110100\","
                + "\"lecturerComment\":\"Ten years of maths\",\"honorImg\":\"a.png,b.png\",\"teachYear\":\"10\"}"));
        seedOrganization();
        main = startSignedIn();
        main.findViewById(R.id.rb_main_train).performClick();
        waitFor("the organizations tab", () -> main.findViewById(R.id.ll_zjs) != null);
        main.findViewById(R.id.ll_zjs).performClick();
        Activity find = next(main, FindTeacherActivity.class);
        RecyclerView lecturers = find.findViewById(R.id.rv_find_teacher);
        waitFor("the lecturers", () -> lecturers.getChildCount() == 1);
        lecturers.getChildAt(0).performClick();
        TeacherDetailActivity teacher = next(find, TeacherDetailActivity.class);
        // The home city is shown by its name, and the teaching years with the years suffix.
        waitFor("the lecturer", () -> visibleTexts(teacher).containsAll(java.util.Arrays.asList("Zhou", "居住地：Beijing City", "Ten years of maths", "10年")));
        // The honour images are one comma-separated string, and its two names give two rows.
        assertEquals(2, count(teacher.findViewById(R.id.rv_honor_books)));
        teacher.findViewById(R.id.stv_contract_phone).performClick();
        assertEquals(Intent.ACTION_DIAL + " tel:13800001111", started(teacher));
        waitFor("the click guard", () -> true);
        teacher.findViewById(R.id.iv_report).performClick();
        OtherFeedbackActivity report = next(teacher, OtherFeedbackActivity.class);
        // The feedback screen is titled for a lecturer complaint when opened from here.
        assertTrue(visibleTexts(report).contains("讲师投诉"));
        report.findViewById(R.id.stv_commit).performClick();
        toastSays("请输入举报内容！");
        ((EditText) report.findViewById(R.id.edt_input_feedback)).setText("Never came to class");
        report.findViewById(R.id.stv_commit).performClick();
        waitFor("the complaint stored", () -> server.rows("user/feedback").size() == 1 && report.isFinishing());
        // The complaint is stored with type "4" and the lecturer's id as objectId, both as
        // strings, and the whole row must match.
        assertEquals(json("{\"content\":\"Never came to class\",\"type\":\"4\",\"version\":\"1.0\",\"objectId\":\"4\",\"userId\":1,\"id\":1}"),
                server.rows("user/feedback").get(0));
    }
}
