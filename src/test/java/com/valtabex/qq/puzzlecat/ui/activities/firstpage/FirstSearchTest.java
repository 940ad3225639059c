/*
 * Tests the keyword search screen and holds helpers that the other first-page tests share.
 * question() puts a single-choice question on the server, openSearch() and search() drive the
 * search box, and shows() and count() read what a screen or list holds. pause() must run before
 * any click that the app's double-click guard could swallow, so openSearch() and the tests call it
 * before navigation clicks. The tests cover keyword matching, subject tabs, hot words with a VIP
 * question, and the recommended organization.
 */
package com.valtabex.qq.puzzlecat.ui.activities.firstpage;

import android.app.Activity;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valtabex.qq.puzzlecat.AppTest;
import com.valtabex.qq.puzzlecat.MainActivity;
import com.valtabex.qq.puzzlecat.R;
import com.valtabex.qq.puzzlecat.ui.activities.organization.OrganizationDetailActivity;
import com.valtabex.qq.puzzlecat.utils.CommonUtils;

import org.junit.Test;

import java.time.Duration;

import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FirstSearchTest extends AppTest {

    /** Adds a single-choice question (answer A) to the stand-in's questions. */
    public static JsonObject question(StubServer server, int id, String title, boolean vip) {
        // Every question shares this template, with options A and B and answer A; only id, title
        // and vip differ. The object server.add returns is handed back so callers can add fields
        // such as subjectId.
        JsonObject question = new JsonParser().parse("{\"type\":{\"name\":\"Single choice\",\"value\":0},\"typeName\":\"Single choice\","
                + "\"optionList\":[{\"title\":\"A\",\"content\":\"Yes\"},{\"title\":\"B\",\"content\":\"No\"}],\"answer\":\"A\","
                + "\"textExplain\":\"Because.\",\"isCommentOpen\":1}").getAsJsonObject();
        question.addProperty("id", id);
        question.addProperty("title", title);
        question.addProperty("vip", vip);
        return server.add("questions", question);
    }

    /** Lets the 500 ms guard against double clicks pass (its last click may come from another test's clock). */
    public static void pause() {
        CommonUtils.isFastDoubleClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    /**
     * Matches by substring against every visible text, so a title shown inside a longer label
     * still counts; returns false when no text contains it.
     */
    public static boolean shows(Activity activity, String text) {
        for (String shown : visibleTexts(activity)) {
            if (shown.contains(text)) {
                return true;
            }
        }
        return false;
    }

    public static int count(RecyclerView list) {
        // Counts the adapter's data, not the laid-out rows; the list must use a BaseQuickAdapter
        // or the cast fails.
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    /** From the home tab's search box to the search screen. */
    public static FirstSearchActivity openSearch(MainActivity main) {
        pause();
        main.findViewById(R.id.tv_search).performClick();
        return next(main, FirstSearchActivity.class);
    }

    /** Types the keyword and presses Enter; waits for the result list to change. */
    public static RecyclerView search(FirstSearchActivity search, String keyword, int expected) {
        EditText field = search.findViewById(R.id.edt_search_content);
        field.setText(keyword);
        // Only a key-down Enter event is sent; the search is expected to start from it.
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        RecyclerView rows = search.findViewById(R.id.rv_have_search);
        // Waits for both the data and the laid-out rows. For expected 2 it needs two items and at
        // least two children. For 0 it still needs one child, so the empty state is on screen
        // before a caller looks for "No results".
        waitFor(expected + " results", () -> count(rows) == expected && rows.getChildCount() >= Math.max(1, expected));
        return rows;
    }

    @Test
    public void keywordFindsOnlyTheMatchingQuestionsAndOpensOne() {
        question(server, 101, "Which river is the longest?", false);
        question(server, 102, "Name the longest wall", false);
        question(server, 103, "What is two plus two?", false);
        FirstSearchActivity search = openSearch(startSignedIn());
        // The keyword "Longest" must find the two titles holding "longest" and leave out question
        // 103.
        RecyclerView rows = search(search, "Longest", 2);
        assertTrue(shows(search, "Which river is the longest?"));
        assertTrue(shows(search, "Name the longest wall"));
        assertFalse(shows(search, "two plus two"));
        pause();
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        SingleSearchQuestionActivity single = next(search, SingleSearchQuestionActivity.class);
        assertTrue(shows(single, "Which river is the longest?"));

        // The search screen is still alive under the question screen, so the same box is reused
        // for a search that matches nothing.
        search(search, "nothing like this", 0);
        assertTrue(shows(search, "No results"));
    }

    @Test
    public void subjectTabsNarrowTheSearch() {
        question(server, 101, "Longest river", false).addProperty("subjectId", 1);
        question(server, 102, "Longest wall", false).addProperty("subjectId", 2);
        MainActivity main = startSignedIn();
        JsonObject chosen = new JsonParser().parse("{\"list\":[1,2]}").getAsJsonObject();
        // Ties subjects 1 and 2 to the signed-in user by reading that user's id from the server's
        // users.
        chosen.add("userId", server.find("users", "mobile", "13900000000").get("id"));
        server.add("miniapp/addUserSubject", chosen);
        FirstSearchActivity search = openSearch(main);
        RecyclerView tabs = search.findViewById(R.id.rv_search_result_classify);
        waitFor("two subject tabs", () -> count(tabs) == 2);
        // With the first tab active, only the subject-1 question is listed.
        search(search, "longest", 1);
        assertTrue(shows(search, "Longest river"));
        assertFalse(shows(search, "Longest wall"));
        // Scrolls first so the second tab has a view holder to click.
        tabs.scrollToPosition(1);
        waitFor("the second tab", () -> tabs.findViewHolderForAdapterPosition(1) != null);
        tabs.findViewHolderForAdapterPosition(1).itemView.performClick();
        RecyclerView rows = search.findViewById(R.id.rv_have_search);
        waitFor("the second subject's question", () -> shows(search, "Longest wall"));
        assertEquals(1, count(rows));
    }

    @Test
    public void hotWordSearchesAndAVipQuestionAsksForAnUpgrade() {
        server.add("home/getHotWords", new JsonParser().parse("{\"title\":\"wall\",\"hot\":true}").getAsJsonObject());
        question(server, 102, "Name the longest wall", true);
        FirstSearchActivity search = openSearch(startSignedIn());
        RecyclerView words = search.findViewById(R.id.rv_history);
        waitFor("the hot word", () -> words.getChildCount() == 1);
        words.getChildAt(0).performClick();
        RecyclerView rows = search.findViewById(R.id.rv_have_search);
        waitFor("the question found", () -> count(rows) == 1 && rows.getChildCount() == 1);
        // Clicking the hot word counts it on the server, taking its count to 1.
        assertEquals(1, server.find("home/getHotWords", "title", "wall").get("count").getAsInt());
        pause();
        rows.getChildAt(0).performClick();
        // Question 102 is VIP, so opening it leads to the upgrade screen instead of the question.
        next(search, UpgradeVipActivity.class);
    }

    @Test
    public void recommendedOrganizationOpensItsPage() {
        // No organization is added here; the test expects exactly one recommended, passed on with
        // id 1 as the id extra.
        FirstSearchActivity search = openSearch(startSignedIn());
        RecyclerView organizations = search.findViewById(R.id.rv_recommend_jg);
        waitFor("the recommended organization", () -> organizations.getChildCount() == 1);
        assertTrue(shows(search, "Sunrise Training Centre"));
        organizations.getChildAt(0).performClick();
        assertEquals(1, next(search, OrganizationDetailActivity.class).getIntent().getIntExtra("id", 0));
    }
}
