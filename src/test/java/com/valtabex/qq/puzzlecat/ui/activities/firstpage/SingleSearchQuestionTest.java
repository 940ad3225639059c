/*
 * Robolectric tests that open one searched question from the home tab and check both what the
 * screen shows and what the test server stored. Each test first seeds question 101 through
 * FirstSearchTest.question. It then reaches the screen with openQuestion: search, tap the single
 * row, and take the started activity. The tests cover a comment posted with Enter and then
 * deleted, bought and unbought videos, and a note written and edited in AddNoteActivity. They also
 * cover a mistake report sent from a dialog, whose views inDialog finds.
 */
package com.valtabex.qq.puzzlecat.ui.activities.firstpage;

import android.app.Dialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.valtabex.qq.puzzlecat.AppTest;
import com.valtabex.qq.puzzlecat.MainActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valtabex.qq.puzzlecat.R;
import com.valtabex.qq.puzzlecat.ui.activities.exam.AddNoteActivity;
import com.valtabex.qq.puzzlecat.ui.widgets.JzvdStdPlayNext;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.valtabex.qq.puzzlecat.ui.activities.firstpage.FirstSearchTest.openSearch;
import static com.valtabex.qq.puzzlecat.ui.activities.firstpage.FirstSearchTest.pause;
import static com.valtabex.qq.puzzlecat.ui.activities.firstpage.FirstSearchTest.question;
import static com.valtabex.qq.puzzlecat.ui.activities.firstpage.FirstSearchTest.search;
import static com.valtabex.qq.puzzlecat.ui.activities.firstpage.FirstSearchTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SingleSearchQuestionTest extends AppTest {

    /** Searches the keyword from the home tab and opens the one question found. */
    public static SingleSearchQuestionActivity openQuestion(MainActivity main, String keyword) {
        FirstSearchActivity search = openSearch(main);
        // The keyword is expected to match exactly one row, and openQuestion then taps child 0 of
        // the returned list.
        RecyclerView rows = search(search, keyword, 1);
        pause();
        rows.getChildAt(0).performClick();
        // next takes the activity the search screen started and checks that it is of the given
        // class.
        return next(search, SingleSearchQuestionActivity.class);
    }

    @Test
    public void aPostedCommentShowsInTheListAndCanBeDeleted() {
        question(server, 101, "Which river is the longest?", false);
        SingleSearchQuestionActivity single = openQuestion(startSignedIn(), "river");
        assertTrue(shows(single, "Which river is the longest?"));
        EditText input = single.findViewById(R.id.edt_input_comment);
        input.setText("Mind the Nile");
        // The text is set before Enter is dispatched, so the key press submits "Mind the Nile"
        // rather than an empty field.
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        RecyclerView comments = single.findViewById(R.id.rv_user_comment);
        // Posting goes through the server, so the check polls until the list has exactly one row
        // and that row's text is shown.
        waitFor("the comment", () -> comments.getChildCount() == 1 && shows(single, "Mind the Nile"));
        // Checks the stored row, not just the screen: the first comment must point at question
        // 101.
        assertEquals(101, server.rows("comments").get(0).getAsJsonObject().get("questionId").getAsInt());

        // The delete icon sits inside the comment row, so it is looked up on child 0 rather than
        // on the activity.
        comments.getChildAt(0).findViewById(R.id.iv_delete_comment).performClick();
        waitFor("the comment gone", () -> !shows(single, "Mind the Nile"));
        // An empty "comments" table shows the delete reached the server, and not only the list.
        assertEquals(0, server.rows("comments").size());
    }

    /** A view of the dialog now showing, or null. */
    static View inDialog(int id) {
        // getLatestDialog can still return a dismissed dialog, so isShowing is checked and a
        // closed dialog yields null, which keeps waitFor polling.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog.findViewById(id) : null;
    }

    @Test
    public void theQuestionsVideosPlayWhenBoughtAndOtherwiseAskForVip() {
        question(server, 101, "Which river is the longest?", false);
        // Two videos are queued for question 101 in this order: the first is bought and the second
        // is not, and the adapter positions 0 and 1 below rely on that order.
        server.add("question/getQuestionVideo", new JsonParser().parse("{\"questionId\":101,\"url\":\"http://127.0.0.1/nile.mp4\",\"isBuy\":true}").getAsJsonObject());
        server.add("question/getQuestionVideo", new JsonParser().parse("{\"questionId\":101,\"url\":\"http://127.0.0.1/more.mp4\",\"isBuy\":false}").getAsJsonObject());
        SingleSearchQuestionActivity single = openQuestion(startSignedIn(), "river");
        RecyclerView videos = single.findViewById(R.id.rv_play_video);
        // Both conditions are needed: the adapter can report two items before any row is laid out,
        // and findViewHolderForAdapterPosition(0) needs a bound row.
        waitFor("the question's two videos", () -> videos.getAdapter().getItemCount() == 2 && videos.getChildCount() > 0);
        assertEquals(View.VISIBLE, single.findViewById(R.id.ll_video_teach).getVisibility());
        View bought = videos.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("http://127.0.0.1/nile.mp4", ((JzvdStdPlayNext) bought.findViewById(R.id.jpn_video)).jzDataSource.getCurrentUrl());
        // On the bought item v_video is gone, and on the unbought one it is visible; tapping it
        // there is what brings up the VIP offer.
        assertEquals(View.GONE, bought.findViewById(R.id.v_video).getVisibility());
        // Position 1 may not be bound yet, and findViewHolderForAdapterPosition returns null for
        // an unbound row, hence the scroll and the wait.
        videos.scrollToPosition(1);
        waitFor("the second video", () -> videos.findViewHolderForAdapterPosition(1) != null);
        View unbought = videos.findViewHolderForAdapterPosition(1).itemView;
        assertEquals(View.VISIBLE, unbought.findViewById(R.id.v_video).getVisibility());
        unbought.findViewById(R.id.v_video).performClick();
        // The VIP offer counts as open once a showing dialog holds rv_vip_combo.
        waitFor("the VIP offer", () -> inDialog(R.id.rv_vip_combo) != null);
    }

    @Test
    public void aNoteWrittenAndEditedShowsOnTheQuestion() {
        question(server, 101, "Which river is the longest?", false);
        SingleSearchQuestionActivity single = openQuestion(startSignedIn(), "river");
        single.findViewById(R.id.ll_add_note).performClick();
        AddNoteActivity write = next(single, AddNoteActivity.class);
        ((EditText) write.findViewById(R.id.edt_input_note)).setText("The Nile, 6650 km");
        write.findViewById(R.id.tv_save).performClick();
        // Saving finishes AddNoteActivity, but Robolectric does not pass its result back on its
        // own.
        waitFor("the note saved", write::isFinishing);
        // Hands the note screen's result code to the question screen by hand, which makes the
        // question screen reload the note.
        shadowOf(single).receiveResult(write.getIntent(), shadowOf(write).getResultCode(), null);
        waitFor("the note shown", () -> shows(single, "The Nile, 6650 km"));

        pause();
        single.findViewById(R.id.tv_edit_note).performClick();
        AddNoteActivity edit = next(single, AddNoteActivity.class);
        EditText input = edit.findViewById(R.id.edt_input_note);
        // The edit screen fills in the saved note through the server; typing before it arrives
        // could be replaced by the loaded text.
        waitFor("the note to edit", () -> "The Nile, 6650 km".equals(input.getText().toString()));
        input.setText("The Nile, about 6650 km");
        edit.findViewById(R.id.tv_save).performClick();
        waitFor("the edit saved", edit::isFinishing);
        shadowOf(single).receiveResult(edit.getIntent(), shadowOf(edit).getResultCode(), null);
        waitFor("the edited note shown", () -> shows(single, "The Nile, about 6650 km"));
        // Still one stored note, so the edit updated the note instead of adding a second.
        assertEquals(1, server.rows("notes").size());
    }

    @Test
    public void aMistakeReportNeedsTextAndReachesTheServerWithItsType() {
        question(server, 101, "Which river is the longest?", false);
        // Puts the two mistake types straight into the store, so row 1 of the type list is "Typo".
        server.store().put("config/getCorrectType", new JsonParser().parse("[\"Wrong answer\",\"Typo\"]"));
        SingleSearchQuestionActivity single = openQuestion(startSignedIn(), "river");
        settle();
        single.findViewById(R.id.stv_find_wrong).performClick();
        waitFor("the report form", () -> inDialog(R.id.stv_commit) != null);
        // Committing with no content shows a toast and sends nothing; that is what the test name
        // means by "needs text".
        inDialog(R.id.stv_commit).performClick();
        assertEquals("请输入纠错内容", ShadowToast.getTextOfLatestToast());
        RecyclerView types = (RecyclerView) inDialog(R.id.rv_wrong_type);
        waitFor("the mistake types", () -> types.getChildCount() == 2);
        // Row 1 is "Typo", which the stored report's type must match.
        types.getChildAt(1).performClick();
        ((EditText) inDialog(R.id.edt_input_content)).setText("Misspelt river");
        inDialog(R.id.stv_commit).performClick();
        waitFor("the report sent", () -> server.store().containsKey("question/correctingQuestion"));
        JsonObject report = server.rows("question/correctingQuestion").get(0).getAsJsonObject();
        // questionId arrives as the string "101", not as a number.
        assertEquals("101", report.get("questionId").getAsString());
        assertEquals("Typo", report.get("type").getAsString());
        assertEquals("Misspelt river", report.get("content").getAsString());
    }
}
