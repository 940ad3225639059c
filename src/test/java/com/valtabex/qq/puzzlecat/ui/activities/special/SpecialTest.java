/*
 * Robolectric tests of the special topic (question bank) screens, run against the in-memory server
 * that AppTest supplies. Each test calls seedTopics to rebuild the topic, coupon and label tables,
 * may add a paid order with paidOrder, then signs in and walks the screens with the click and wait
 * helpers. It checks texts, intent extras and the rows the server stored. Screens read the store
 * when they load, so a store change must come before the screen that should see it, or the test
 * relaunches MainActivity, as the purchase tests do.
 */
package com.valtabex.qq.puzzlecat.ui.activities.special;

import android.app.Activity;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valtabex.qq.puzzlecat.AppTest;
import com.valtabex.qq.puzzlecat.MainActivity;
import com.valtabex.qq.puzzlecat.R;
import com.valtabex.qq.puzzlecat.ui.activities.exam.DoExamDetailActivity;
import com.valtabex.qq.puzzlecat.ui.activities.firstpage.ExamPaperDetailActivity;
import com.valtabex.qq.puzzlecat.ui.activities.question.ConfirmSpecialOrderActivity;
import com.valtabex.qq.puzzlecat.ui.activities.question.SpecialPaySuccessActivity;
import com.valtabex.qq.puzzlecat.ui.activities.question.MySpecialQuestionActivity;
import com.valtabex.qq.puzzlecat.ui.activities.question.SecondSpecialQuestionActivity;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SpecialTest extends AppTest {

    /**
     * Parses a JSON object literal; getAsJsonObject throws if the text is not an object.
     */
    static JsonObject json(String text) {
        return new JsonParser().parse(text).getAsJsonObject();
    }

    /** A bank (1) of two parts, Algebra (2, with chapter 4) and Geometry (3, a paper), a paper topic (5), a coupon for the bank and a label. */
    void seedTopics() {
        // Empties the three tables first, so they hold only the rows added below; every list
        // position the tests use depends on this.
        server.store().keySet().removeAll(Arrays.asList("specialSubjects", "specialPreferentias", "specialSubject/getSubjectLabel"));
        // The home data must already be in the store, since get on a missing key gives null here;
        // the flag is set before sign-in so the screens read it.
        server.store().get("home/getHomeData").getAsJsonObject().addProperty("androidOnline", true);
        // endTime is two days less one minute ahead, so 47 h 59 min remain and the detail
        // countdown reads 1 day, 23 hours.
        server.add("specialSubjects", json("{\"id\":1,\"parentId\":0,\"name\":\"Math bank\",\"price\":30,\"originalPrice\":50,\"tags\":\"hot\",\"endTime\":"
                + (System.currentTimeMillis() + 2 * 86400000L - 60000) + "}"));
        // Algebra has no count of its own; its chapter Equations (10) plus Geometry (5) make the
        // 15 questions the detail reports for the bank's two parts.
        server.add("specialSubjects", json("{\"id\":2,\"parentId\":1,\"name\":\"Algebra\"}"));
        server.add("specialSubjects", json("{\"id\":3,\"parentId\":1,\"name\":\"Geometry\",\"examId\":31,\"questionCount\":5}"));
        server.add("specialSubjects", json("{\"id\":4,\"parentId\":2,\"name\":\"Equations\",\"examId\":41,\"questionCount\":10}"));
        // A top-level topic with its own paper: the second row of the home list, price 9.9,
        // opening exam 51 once bought.
        server.add("specialSubjects", json("{\"id\":5,\"parentId\":0,\"name\":\"Mock paper\",\"price\":9.9,\"examId\":51,\"questionCount\":20}"));
        // A coupon of 5 on topic 1: 30 less 5 gives the 25 shown after claiming it or confirming
        // an order with it.
        server.add("specialPreferentias", json("{\"id\":1,\"specialId\":1,\"name\":\"New user\",\"money\":5}"));
        server.add("specialSubject/getSubjectLabel", json("{\"id\":1,\"name\":\"Clear\"}"));
    }

    /** What only a test may do: a paid order of the signed-in user (id 1) for a topic. */
    void paidOrder(int specialId) {
        // Written straight into the orders table with paid true, because orders made through the
        // screens stay unpaid when payment fails.
        server.add("orders", json("{\"path\":\"specialSubject/submitSubjectOrder\",\"userId\":1,\"paid\":true,\"request\":{\"specialId\":" + specialId + "}}"));
    }

    static String text(Activity activity, int id) {
        // Throws ClassCastException if the id is not a TextView, and NullPointerException if it is
        // not in the layout.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** A row of the list, once shown; time passes first, as the screens drop a second tap within 500 ms. */
    static View row(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // findViewHolderForAdapterPosition is null until the row is laid out, so both the item
        // count and the holder are awaited.
        waitFor("row " + position, () -> list.getAdapter().getItemCount() > position && list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static void clickRow(ListView list, int position) {
        // Only the adapter count is awaited; performItemClick with no view and id 0 runs the
        // list's item click listener for that position.
        waitFor("row " + position, () -> list.getAdapter().getCount() > position);
        list.performItemClick(null, position, 0);
    }

    /** Home tab → the special entry → a topic's detail. */
    SpecialSubjectDetailActivity openDetail(MainActivity main, int position) {
        // The special entry opens the topic list; position indexes that list's rows.
        main.findViewById(R.id.ll_click_zxst).performClick();
        SpecialSubjectList list = next(main, SpecialSubjectList.class);
        clickRow(list.findViewById(R.id.lv_subjects), position);
        SpecialSubjectDetailActivity detail = next(list, SpecialSubjectDetailActivity.class);
        // The title fills in once the detail has loaded, so a non-empty title marks the data as
        // shown.
        waitFor("the detail", () -> text(detail, R.id.tv_special_title).length() > 0);
        return detail;
    }

    @Test
    public void detailShowsPriceCountdownChaptersAndClaimsTheCoupon() {
        seedTopics();
        SpecialSubjectDetailActivity detail = openDetail(startSignedIn(), 0);
        assertEquals("Math bank", text(detail, R.id.tv_special_title));
        // The bank's price of 30 as a float, before any coupon.
        assertEquals("30.0", text(detail, R.id.tv_now_price));
        assertEquals("New user:5.0", text(detail, R.id.tv_coupons_desc));
        // The day and hour parts of the 47 h 59 min left by the seeded endTime.
        assertEquals("1", text(detail, R.id.stv_day));
        assertEquals("23", text(detail, R.id.stv_hour));
        assertTrue(text(detail, R.id.tv_zl_desc).startsWith("本题库包含2部分，共15道"));
        assertEquals(2, ((RecyclerView) detail.findViewById(R.id.rv_zl_question)).getAdapter().getItemCount());

        // Claiming takes 5 off 30, so the price shows 25 without a decimal, the used-coupon text
        // appears, the coupon block hides, and the server gains one user coupon row.
        detail.findViewById(R.id.stv_immediate_claim).performClick();
        waitFor("the claimed coupon", () -> text(detail, R.id.tv_now_price).equals("25"));
        assertEquals("已使用New user减5.0元", text(detail, R.id.tv_coupon_remove_money));
        assertEquals(View.GONE, detail.findViewById(R.id.rl_have_coupons).getVisibility());
        assertEquals(1, server.rows("user/getUserPreferentia").size());
    }

    @Test
    public void sharingAndBuyingWithoutTheAppsSaySoAndLeaveTheOrderUnpaid() {
        seedTopics();
        SpecialSubjectDetailActivity detail = openDetail(startSignedIn(), 0);
        // The test environment has no WeChat client, so sending to a friend ends in the
        // not-installed toast.
        detail.findViewById(R.id.tv_share).performClick();
        waitFor("the share dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        clickInDialog(R.id.ll_send_friend);
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());
        // The buy button opens a pay dialog for the full 30.0; paying by Alipay ends in the
        // payment-failed toast, an unpaid stored order and no new screen.
        detail.findViewById(R.id.stv_right_rab).performClick();
        waitFor("the pay dialog", () -> visibleTexts(detail).contains("支付金额：30.0元"));
        clickInDialog(R.id.rl_alipy);
        clickInDialog(R.id.stv_pay_type);
        waitFor("the answer of Alipay", () -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject order = server.rows("orders").get(0).getAsJsonObject();
        // The order row keeps the request the screen sent; specialId 1 is the bank.
        assertEquals(1, order.getAsJsonObject("request").get("specialId").getAsInt());
        assertFalse(order.get("paid").getAsBoolean());
        assertEquals(null, shadowOf(detail).getNextStartedActivity());
    }

    @Test
    public void aPaidTopicsPaperOpensOnlyAfterTheOrderIsPaid() {
        seedTopics();
        MainActivity main = startSignedIn();
        RecyclerView topics = main.findViewById(R.id.rv_zxtk);
        // Row 1 is paper topic 5; unbought, it shows the buy label and opens the order
        // confirmation.
        assertEquals("购买", ((TextView) row(topics, 1).findViewById(R.id.stv_buy)).getText().toString());
        row(topics, 1).performClick();
        ConfirmSpecialOrderActivity confirm = next(main, ConfirmSpecialOrderActivity.class);
        waitFor("the order", () -> text(confirm, R.id.tv_pay_money).equals("实付：￥9.9"));
        confirm.findViewById(R.id.stv_wechat).performClick();
        waitFor("the answer of WeChat", () -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(server.rows("orders").get(0).getAsJsonObject().get("paid").getAsBoolean());

        // Marks the order paid in the store, then relaunches so the home list is fetched again;
        // row 1 turns to the study label and opens exam 51.
        server.rows("orders").get(0).getAsJsonObject().addProperty("paid", true);
        MainActivity again = next(launch(), MainActivity.class);
        RecyclerView bought = again.findViewById(R.id.rv_zxtk);
        waitFor("the bought topic", () -> ((TextView) row(bought, 1).findViewById(R.id.stv_buy)).getText().toString().equals("去学习"));
        row(bought, 1).performClick();
        ExamPaperDetailActivity paper = next(again, ExamPaperDetailActivity.class);
        assertEquals(51, paper.getIntent().getIntExtra("examId", 0));
    }

    @Test
    public void aFreeTopicIsTheUsersWithoutPaying() {
        seedTopics();
        // With price 0 the order is free: paying goes straight to the success screen, and after a
        // relaunch the topic counts as the user's.
        server.find("specialSubjects", "id", "5").addProperty("price", 0);
        MainActivity main = startSignedIn();
        row(main.findViewById(R.id.rv_zxtk), 1).performClick();
        ConfirmSpecialOrderActivity confirm = next(main, ConfirmSpecialOrderActivity.class);
        waitFor("the order", () -> text(confirm, R.id.tv_pay_money).equals("实付：￥0.0"));
        confirm.findViewById(R.id.stv_wechat).performClick();
        next(confirm, SpecialPaySuccessActivity.class);
        MainActivity again = next(launch(), MainActivity.class);
        RecyclerView bought = again.findViewById(R.id.rv_zxtk);
        waitFor("the topic as the user's", () -> ((TextView) row(bought, 1).findViewById(R.id.stv_buy)).getText().toString().equals("去学习"));
    }

    @Test
    public void confirmingAnOrderUsesTheUsableCoupon() {
        seedTopics();
        // A coupon the user already owns for topic 1, with status 1: the confirmation applies it,
        // 30 less 5 giving 25.0, and the submitted order carries preferentiaId 1.
        server.add("user/getUserPreferentia", json("{\"userId\":1,\"preferentiaId\":1,\"specialId\":1,\"name\":\"New user\",\"money\":5,\"status\":1}"));
        MainActivity main = startSignedIn();
        row(main.findViewById(R.id.rv_zxtk), 0).performClick();
        ConfirmSpecialOrderActivity confirm = next(main, ConfirmSpecialOrderActivity.class);
        waitFor("the order", () -> text(confirm, R.id.tv_pay_money).equals("实付：￥25.0"));
        assertEquals("优惠券：New user 减5.0元", text(confirm, R.id.tv_coupon));
        confirm.findViewById(R.id.stv_alipay).performClick();
        // The orders key exists only once an order has been stored, so both conditions are
        // checked.
        waitFor("the order stored", () -> server.store().containsKey("orders") && server.rows("orders").size() > 0);
        assertEquals(1, server.rows("orders").get(0).getAsJsonObject().getAsJsonObject("request").get("preferentiaId").getAsInt());
    }

    @Test
    public void myTopicsGoLevelByLevelToABoughtPaper() {
        seedTopics();
        // With bank 1 bought, My topics lists it with the view label and leads from the bank to
        // its parts.
        paidOrder(1);
        MainActivity main = startSignedIn();
        main.findViewById(R.id.ll_click_zxst).performClick();
        SpecialSubjectList list = next(main, SpecialSubjectList.class);
        list.findViewById(R.id.tv_my_topics).performClick();
        MySpecialQuestionActivity mine = next(list, MySpecialQuestionActivity.class);
        RecyclerView banks = mine.findViewById(R.id.rv_my_special);
        assertEquals("查看", ((TextView) row(banks, 0).findViewById(R.id.stv_buy)).getText().toString());
        // Only the bought bank is listed, not the unbought paper topic 5.
        assertEquals(1, banks.getAdapter().getItemCount());
        row(banks, 0).performClick();
        MySpecialQuestionActivity parts = next(mine, MySpecialQuestionActivity.class);
        RecyclerView rows = parts.findViewById(R.id.rv_my_special);
        // Row 1 of the parts is Geometry, whose examId 31 the paper screen receives.
        assertEquals("Geometry", ((TextView) row(rows, 1).findViewById(R.id.tv_name)).getText().toString());
        row(rows, 1).performClick();
        assertEquals(31, next(parts, ExamPaperDetailActivity.class).getIntent().getIntExtra("examId", 0));
    }

    @Test
    public void meTabBanksOpenTheChapterTreeAndAChapterExam() {
        seedTopics();
        paidOrder(1);
        MainActivity main = startSignedIn();
        main.findViewById(R.id.rb_main_mine).performClick();
        waitFor("the me tab", () -> main.findViewById(R.id.tv_my_special) != null);
        main.findViewById(R.id.tv_my_special).performClick();
        MySpecialListActivity banks = next(main, MySpecialListActivity.class);
        row(banks.findViewById(R.id.rv_my_special), 0).performClick();
        SpecialSecondListActivity chapters = next(banks, SpecialSecondListActivity.class);
        RecyclerView tree = chapters.findViewById(R.id.rv_chapter_list);
        // Tapping Algebra expands its nested list with its one chapter, Equations; the tree is
        // then scrolled so Geometry at position 1 is laid out before it is tapped.
        row(tree, 0).performClick();
        RecyclerView algebra = row(tree, 0).findViewById(R.id.rv_second_chapter);
        waitFor("Algebra's chapters", () -> algebra.getVisibility() == View.VISIBLE && algebra.getAdapter().getItemCount() == 1);
        tree.scrollToPosition(1);
        row(tree, 1).performClick();
        DoExamDetailActivity exam = next(chapters, DoExamDetailActivity.class);
        // Geometry is itself a paper, so its examId 31 reaches the exam screen as examPaperId.
        assertEquals(31, exam.getIntent().getIntExtra("examPaperId", 0));
        assertEquals(13, exam.getIntent().getIntExtra("sourceType", 0));
    }

    @Test
    public void homeBankOpensItsPartsOnceBought() {
        seedTopics();
        // Once bought, the home bank shows the view label and opens its parts list, where row 1 is
        // Geometry.
        paidOrder(1);
        MainActivity main = startSignedIn();
        RecyclerView topics = main.findViewById(R.id.rv_zxtk);
        assertEquals("查看", ((TextView) row(topics, 0).findViewById(R.id.stv_buy)).getText().toString());
        row(topics, 0).performClick();
        SecondSpecialQuestionActivity parts = next(main, SecondSpecialQuestionActivity.class);
        clickRow(parts.findViewById(R.id.lv_subjects), 1);
        assertEquals(31, next(parts, ExamPaperDetailActivity.class).getIntent().getIntExtra("examId", 0));
    }

    @Test
    public void aWrittenEvaluationShowsInTheListOnlyFromABuyer() {
        seedTopics();
        SpecialSubjectDetailActivity detail = openDetail(startSignedIn(), 0);
        detail.findViewById(R.id.tv_look_more_evaluation).performClick();
        SpecialEvaluateActivity list = next(detail, SpecialEvaluateActivity.class);
        list.findViewById(R.id.stv_write_evaluation).performClick();
        SpecialEvaluationActivity form = next(list, SpecialEvaluationActivity.class);
        View stars = form.findViewById(R.id.srb_star);
        // A down and up at the right edge of the star bar pick the top score, 5.
        stars.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, stars.getWidth() - 1, 1, 0));
        stars.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, stars.getWidth() - 1, 1, 0));
        assertEquals("5分", text(form, R.id.tv_get_score));
        ((EditText) form.findViewById(R.id.edt_input_evaluation_content)).setText("Well explained");
        // Without a paid order, the release is refused with a toast and the form stays open.
        form.findViewById(R.id.stv_release).performClick();
        waitFor("the refusal", () -> "购买后才能评价".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(form.isFinishing());

        // After the order is added, releasing again closes the form. The test then hands the
        // form's result to the list itself, and the list shows one comment: the user's mobile
        // number, a full-width colon, then the text.
        paidOrder(1);
        waitFor("the click to come back", () -> true);
        form.findViewById(R.id.stv_release).performClick();
        waitFor("the form to close", form::isFinishing);
        shadowOf(list).receiveResult(form.getIntent(), Activity.RESULT_CANCELED, null);
        ListView comments = list.findViewById(R.id.lv_comments);
        waitFor("the evaluation", () -> comments.getAdapter().getCount() == 1);
        assertEquals("13900000000：Well explained", comments.getAdapter().getItem(0));
    }
}
