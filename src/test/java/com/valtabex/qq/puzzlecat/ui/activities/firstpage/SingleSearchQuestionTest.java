package com.valtabex.qq.puzzlecat.ui.activities.firstpage;

import android.view.KeyEvent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.valtabex.qq.puzzlecat.AppTest;
import com.valtabex.qq.puzzlecat.MainActivity;
import com.valtabex.qq.puzzlecat.R;

import org.junit.Test;

import static com.valtabex.qq.puzzlecat.ui.activities.firstpage.FirstSearchTest.openSearch;
import static com.valtabex.qq.puzzlecat.ui.activities.firstpage.FirstSearchTest.pause;
import static com.valtabex.qq.puzzlecat.ui.activities.firstpage.FirstSearchTest.question;
import static com.valtabex.qq.puzzlecat.ui.activities.firstpage.FirstSearchTest.search;
import static com.valtabex.qq.puzzlecat.ui.activities.firstpage.FirstSearchTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class SingleSearchQuestionTest extends AppTest {

    /** Searches the keyword from the home tab and opens the one question found. */
    public static SingleSearchQuestionActivity openQuestion(MainActivity main, String keyword) {
        FirstSearchActivity search = openSearch(main);
        RecyclerView rows = search(search, keyword, 1);
        pause();
        rows.getChildAt(0).performClick();
        return next(search, SingleSearchQuestionActivity.class);
    }

    @Test
    public void aPostedCommentShowsInTheListAndCanBeDeleted() {
        question(server, 101, "Which river is the longest?", false);
        SingleSearchQuestionActivity single = openQuestion(startSignedIn(), "river");
        assertTrue(shows(single, "Which river is the longest?"));
        EditText input = single.findViewById(R.id.edt_input_comment);
        input.setText("Mind the Nile");
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        RecyclerView comments = single.findViewById(R.id.rv_user_comment);
        waitFor("the comment", () -> comments.getChildCount() == 1 && shows(single, "Mind the Nile"));
        assertEquals(101, server.rows("comments").get(0).getAsJsonObject().get("questionId").getAsInt());

        comments.getChildAt(0).findViewById(R.id.iv_delete_comment).performClick();
        waitFor("the comment gone", () -> !shows(single, "Mind the Nile"));
        assertEquals(0, server.rows("comments").size());
    }
}
