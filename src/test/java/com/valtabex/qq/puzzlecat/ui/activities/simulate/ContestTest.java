/*
 * Drives the mock-contest screens under Robolectric against a StubServer. Each test seeds the
 * server's collections with JSON, reaches the contest list from the home tab's module tile, and
 * opens a contest's detail screen through openList and openContest. It then clicks the detail's
 * action button and checks the status texts, toasts, stored rows and the exam screen's intent
 * extras that follow. The static helpers json, put and openModule are shared with the other test
 * classes in this package, so their quote convention and tile lookup apply there too.
 */
package com.valtabex.qq.puzzlecat.ui.activities.simulate;

import android.content.DialogInterface;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valtabex.qq.puzzlecat.AppTest;
import com.valtabex.qq.puzzlecat.MainActivity;
import com.valtabex.qq.puzzlecat.R;
import com.valtabex.qq.puzzlecat.constants.ConstantInfo;
import com.valtabex.qq.puzzlecat.service.manager.DataManager;
import com.valtabex.qq.puzzlecat.service.model.TopClassifyEntity;
import com.valtabex.qq.puzzlecat.ui.activities.exam.DoExamDetailActivity;
import com.valtabex.qq.puzzlecat.ui.activities.firstpage.Papers;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ContestTest extends AppTest {

    /** A JSON object given with ' for ". */
    public static JsonObject json(String text) {
        // Every single quote is swapped for a double quote before parsing, so the text cannot
        // carry an apostrophe inside a value. The result must be a JSON object, because Gson's
        // getAsJsonObject throws on an array or a primitive.
        return new JsonParser().parse(text.replace('\'', '"')).getAsJsonObject();
    }

    /** Writes JSON given with ' for " into the store under the collection named. */
    public static void put(StubServer server, String collection, String json) {
        // Unlike json, this accepts any JSON element, so a collection can be seeded with an array
        // of rows or with a single object, as home/getHomeData is. The same quote swap applies.
        server.store().put(collection, new JsonParser().parse(json.replace('\'', '"')));
    }

    /** Clicks the home tab's module tile of the type given. */
    public static void openModule(MainActivity main, int type) {
        // getChildAt(0) returns null until the pager has built its first page, and the grid's
        // child views must exist before one can be clicked, so the code polls for both.
        waitFor("the module tiles", () -> {
            ViewPager pager = main.findViewById(R.id.vp_tab);
            return pager.getChildCount() > 0 && ((GridView) pager.getChildAt(0)).getChildCount() > 0;
        });
        // Only the pager's first page is searched, so a tile on any later page ends in the
        // AssertionError below.
        GridView grid = (GridView) ((ViewPager) main.findViewById(R.id.vp_tab)).getChildAt(0);
        for (int i = 0; i < grid.getCount(); i++) {
            // The tile is matched by its entity's type, not its name. The view passed to
            // performItemClick is getChildAt(i), so the matching tile must be among the grid's
            // created child views.
            if (((TopClassifyEntity) grid.getItemAtPosition(i)).getType() == type) {
                grid.performItemClick(grid.getChildAt(i), i, i);
                return;
            }
        }
        throw new AssertionError("no module " + type);
    }

    /** From the start, the mock contest tile to the list of contests of the tab shown first, once it shows the rows given. */
    private ExamBeforeSimulateActivity openList(int rows) {
        // Seeds one module of type 5, the type that openModule(main, 5) looks for. The name is
        // only display text.
        put(server, "home/getTopicModuleTypeList", "[{'name':'Mock contest','type':5}]");
        MainActivity main = startSignedIn();
        openModule(main, 5);
        return laidOut(next(main, ExamBeforeSimulateActivity.class), rows);
    }

    /** The list once it shows the rows given, laid out. */
    private static ExamBeforeSimulateActivity laidOut(ExamBeforeSimulateActivity list, int rows) {
        RecyclerView contests = list.findViewById(R.id.rv_exam_before);
        // The wait compares the adapter's count, not the visible children, so the list must reach
        // exactly rows items. A list that settles on any other count fails the wait.
        waitFor(rows + " contests", () -> contests.getAdapter().getItemCount() == rows);
        // measure(0, 0) passes unspecified specs. The fixed 1080 by 1920 layout then gives the
        // RecyclerView bounds, so its rows exist as child views that callers can take with
        // getChildAt and click.
        contests.measure(0, 0);
        contests.layout(0, 0, 1080, 1920);
        return list;
    }

    /** The list as {@link #openList}, then the contest at the row given. */
    private MainPageSimulateActivity openContest(int rows, int row) {
        ExamBeforeSimulateActivity list = openList(rows);
        ((RecyclerView) list.findViewById(R.id.rv_exam_before)).getChildAt(row).performClick();
        MainPageSimulateActivity detail = next(list, MainPageSimulateActivity.class);
        // An empty status text means the contest has not been bound yet, so non-empty text is the
        // sign that the detail has loaded.
        waitFor("the contest", () -> !((TextView) detail.findViewById(R.id.tv_exam_status)).getText().toString().isEmpty());
        return detail;
    }

    @Test
    public void signingUpChangesTheContestState() {
        // Two contests of different types are seeded, but openContest(1, 0) expects a single row,
        // so only the type 1 contest is listed in the tab shown first. A status of 1 puts it in
        // its sign-up stage, and a peopleNum of 3 is the count shown before joining.
        put(server, "mocks", "[{'id':7,'type':1,'mockName':'Spring mock','examTime':'2024-05-01','status':1,'peopleNum':3},"
                + "{'id':8,'type':0,'mockName':'Other tab','status':1}]");
        MainPageSimulateActivity detail = openContest(1, 0);
        assertTrue(visibleTexts(detail).containsAll(Arrays.asList("Spring mock", "3", "考试报名中", "报名")));
        // stv_wait_exam is the detail's one action button. Its text and what a click does both
        // follow the contest's status.
        detail.findViewById(R.id.stv_wait_exam).performClick();
        waitFor("the confirm dialog", () -> visibleTexts(detail).contains("您确定要报名参加模考大赛吗？"));
        clickInDialog(R.id.tv_confirm);
        waitFor("the joined state", () -> visibleTexts(detail).contains("已报名"));
        // The count seeded as 3 shows as 4 once this user has signed up.
        assertTrue(visibleTexts(detail).contains("4"));
        // Exactly one joinIn row is stored, so one confirm writes one sign-up.
        assertEquals(1, server.rows("mock/joinIn").size());
        // Signed up but not started yet: the exam stays closed.
        waitFor("a pause", () -> true);
        detail.findViewById(R.id.stv_wait_exam).performClick();
        // The status is still 1, so the second click only gives a toast and opens no exam.
        assertEquals("考试未开始！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aJoinedContestInProgressOpensItsExam() {
        // Statuses 3 and 4 both make rows, so openContest(2, 0) waits for two rows and opens the
        // first, the running one.
        put(server, "mocks", "[{'id':7,'type':1,'mockName':'Running','status':3,'examPaper':{'id':5}},"
                + "{'id':9,'type':1,'mockName':'Ended','status':4,'examPaper':{'id':6}}]");
        // A joinIn row for user 1 on contest 7 is what lets this contest open its exam.
        put(server, "mock/joinIn", "[{'mockId':7,'userId':1}]");
        MainPageSimulateActivity running = openContest(2, 0);
        assertTrue(visibleTexts(running).contains("开始考试"));
        running.findViewById(R.id.stv_wait_exam).performClick();
        DoExamDetailActivity exam = next(running, DoExamDetailActivity.class);
        // A missing extra reads as the default 0, so these asserts also prove that the extras are
        // set. The contest id goes in mockId and its examPaper id, 5, goes in examPaperId.
        assertEquals(7, exam.getIntent().getIntExtra("mockId", 0));
        assertEquals(5, exam.getIntent().getIntExtra("examPaperId", 0));
    }

    @Test
    public void aContestWaitingToStartCannotBeJoined() {
        // Status 2 with no joinIn row. The button shows its waiting text, and a click gives the
        // not-signed-up toast without storing any joinIn row.
        put(server, "mocks", "[{'id':7,'type':1,'mockName':'Closed','status':2}]");
        MainPageSimulateActivity detail = openContest(1, 0);
        assertTrue(visibleTexts(detail).contains("等待开始考试"));
        detail.findViewById(R.id.stv_wait_exam).performClick();
        assertEquals("您还未报名参加考试！", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.rows("mock/joinIn").size());
    }

    @Test
    public void theContestListLoadsItsNextPageOnAPullUp() {
        StringBuilder mocks = new StringBuilder("[");
        // Builds ids 1 to 12, all of type 1 and status 1. A first page of 10 rows then leaves a
        // second page of 2.
        for (int id = 1; id <= 12; id++) {
            mocks.append(id > 1 ? "," : "").append("{'id':").append(id).append(",'type':1,'mockName':'Mock ").append(id).append("','status':1}");
        }
        put(server, "mocks", mocks + "]");
        ExamBeforeSimulateActivity list = openList(10);
        RecyclerView contests = list.findViewById(R.id.rv_exam_before);
        // The first pull brings the adapter to 12 items. The second finds nothing more and only
        // shows a toast.
        pullUp(list);
        waitFor("the second page", () -> contests.getAdapter().getItemCount() == 12);
        pullUp(list);
        assertEquals("没有更多数据了！", ShadowToast.getTextOfLatestToast());
    }

    /** Drags the list's refresh layout up past the list's end, as a user pulls for the next page. */
    private static void pullUp(ExamBeforeSimulateActivity list) {
        RecyclerView contests = list.findViewById(R.id.rv_exam_before);
        // Scrolling to the last row first means the drag starts at the list's end.
        contests.scrollToPosition(contests.getAdapter().getItemCount() - 1);
        waitFor("a pause", () -> true);
        View refresh = list.findViewById(R.id.smartLayout);
        long now = SystemClock.uptimeMillis();
        // The down, move and up events share one downTime, so they form a single gesture. The
        // finger goes from y 300 to y 100, a 200 pixel drag upward, and the up event comes 60 ms
        // after the down.
        refresh.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 300, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 10, 100, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(now, now + 60, MotionEvent.ACTION_UP, 10, 100, 0));
    }

    @Test
    public void aJoinedUserRetakesAnEndedContest() {
        // The contest has ended (status 4) and is already joined, so the button offers a retake.
        put(server, "mocks", "[{'id':7,'type':1,'mockName':'Ended','status':4,'examPaper':{'id':1}}]");
        put(server, "mock/joinIn", "[{'mockId':7,'userId':1}]");
        MainPageSimulateActivity detail = openContest(1, 0);
        assertTrue(visibleTexts(detail).contains("考试已结束（点击补考）"));
        // Each round hands in a paper, so examResults holds 1 row after the first take and 2 after
        // the second.
        for (int taken = 1; taken <= 2; taken++) {
            waitFor("a pause", () -> true);
            detail.findViewById(R.id.stv_wait_exam).performClick();
            DoExamDetailActivity exam = next(detail, DoExamDetailActivity.class);
            assertEquals(7, exam.getIntent().getIntExtra("mockId", 0));
            // The paper is loaded once it shows the first of its three questions.
            waitFor("the paper", () -> visibleTexts(exam).contains("1/3"));
            exam.findViewById(R.id.tv_commit).performClick();
            // The paper is committed without answering anything. The hand-in is then confirmed
            // through the AlertDialog's positive button.
            waitFor("the submit question", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // The exam screen finishing is the sign that the hand-in has gone through.
            waitFor("the paper handed in", exam::isFinishing);
            assertEquals(taken, server.rows("examResults").size());
        }
    }

    @Test
    public void eachHandInScoresItsTakeAndTheListShowsTheBestScore() {
        // Seeds the papers that the exam screens and DataManager load below.
        Papers.seed(server);
        put(server, "mocks", "[{'id':7,'type':1,'mockName':'Ended','status':4,'examPaper':{'id':5}}]");
        // Another user (id 1) takes the contest first, through the app's DataManager: answers B, A, D score 2.
        ConstantInfo.user_token = signUp("13900000001", "pw", true);
        // DataManager is driven directly, with the token set in the static
        // ConstantInfo.user_token, so this take is made for the other account without any screen.
        DataManager dataManager = new DataManager(RuntimeEnvironment.getApplication());
        // blockingFirst waits for each call's first emission, which keeps the steps in order: load
        // the paper, answer three questions, then commit.
        dataManager.getExamPagerQuestions(5, 7).blockingFirst();
        String[] answers = {"B", "A", "D"};
        for (int i = 0; i < 3; i++) {
            // Answers questions 51, 52 and 53 with B, A and D, the three answers scored as 2.
            dataManager.confirmAnswer(5, 51 + i, 0, 13, answers[i], 7).blockingFirst();
        }
        dataManager.commitExamPaper(1, 5).blockingFirst();
        // The global token is reset before the app itself is started.
        ConstantInfo.user_token = "";
        // The other account's result sits at row 0, so this test's own takes land at rows 1 and 2.
        assertEquals(2, server.rows("examResults").get(0).getAsJsonObject().get("score").getAsInt());
        // Contest 7 is marked as joined by userId 2, the account this test expects startSignedIn
        // to use.
        put(server, "mock/joinIn", "[{'mockId':7,'userId':2}]");

        MainPageSimulateActivity detail = openContest(1, 0);
        // Each inner array holds the choices passed to Papers.choose on pages 1 to 3 of one take.
        // The asserts below expect the first take to score 1 and the second to score 3.
        int[][] takes = {{1, 3, 3}, {1, 0, 2}};
        // The list shows the best score over all takes. After the first take, the other account's
        // 2 still beats 1. After the second take, 3 is the best.
        String[] best = {"最高分：2分", "最高分：3分"};
        for (int take = 0; take < 2; take++) {
            waitFor("a pause", () -> true);
            detail.findViewById(R.id.stv_wait_exam).performClick();
            DoExamDetailActivity exam = next(detail, DoExamDetailActivity.class);
            ViewPager pager = exam.findViewById(R.id.vp_exam_detail);
            for (int i = 0; i < 3; i++) {
                int page = i;
                // page is an effectively final copy of i for the lambda. The test expects each
                // choice to move the pager on, so it waits for the pager to reach each page before
                // choosing.
                waitFor("page " + (page + 1), () -> pager.getAdapter() != null && pager.getCurrentItem() == page);
                Papers.choose(exam, takes[take][i]);
            }
            // No commit is clicked here, so the test waits for the submit AlertDialog that appears
            // after the third choice to be showing.
            waitFor("the submit question", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            waitFor("the paper handed in", exam::isFinishing);
            // Finished screens are not destroyed here: the exam leaves the event bus as its onDestroy would,
            // so that the retake's answers do not reach it.
            exam.unRegisterEvent();
            // take + 1 skips the other account's result at index 0.
            JsonObject result = server.rows("examResults").get(take + 1).getAsJsonObject();
            assertEquals(take == 0 ? 1 : 3, result.get("score").getAsInt());
            assertEquals(7, result.get("mockId").getAsInt());
            // A new list screen is built each time so that it loads the best score again. laidOut
            // then waits for its single row.
            ExamBeforeSimulateActivity list = laidOut(Robolectric.buildActivity(ExamBeforeSimulateActivity.class).setup().get(), 1);
            assertTrue(visibleTexts(list).contains(best[take]));
        }
    }
}
