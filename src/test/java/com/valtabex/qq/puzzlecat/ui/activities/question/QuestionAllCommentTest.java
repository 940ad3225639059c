/*
 * Drives a question's comment screens end to end against the test's stub server, checking replies,
 * likes and that only the signed-in user's own comments and replies can be deleted. The static
 * helpers are reused by other tests: `reply` fills and sends the newest dialog, `row` fetches a
 * bound list row, and `comment` stores a top-level comment on question 101. The test seeds the
 * question, a second user and two comments. It then walks from the single-question screen to the
 * all-comments screen, asserting on both the views and the stub server's stored rows.
 */
package com.valtabex.qq.puzzlecat.ui.activities.question;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valtabex.qq.puzzlecat.AppTest;
import com.valtabex.qq.puzzlecat.MainActivity;
import com.valtabex.qq.puzzlecat.R;
import com.valtabex.qq.puzzlecat.base.BaseResultEntity;
import com.valtabex.qq.puzzlecat.service.manager.DataManager;
import com.valtabex.qq.puzzlecat.ui.activities.firstpage.SingleSearchQuestionActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import static com.valtabex.qq.puzzlecat.ui.activities.firstpage.FirstSearchTest.question;
import static com.valtabex.qq.puzzlecat.ui.activities.firstpage.FirstSearchTest.shows;
import static com.valtabex.qq.puzzlecat.ui.activities.firstpage.SingleSearchQuestionTest.openQuestion;
import static org.junit.Assert.assertEquals;

public class QuestionAllCommentTest extends AppTest {

    /** Types into the reply dialog and sends. */
    static void reply(String text) {
        // Takes the most recent dialog, so it must be called right after the reply control has
        // opened it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Relies on the dialog layout putting the text field first and the send control second
        // inside the content view's first child.
        ViewGroup row = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) row.getChildAt(0)).setText(text);
        row.getChildAt(1).performClick();
    }

    /** The row at the position as now bound (an item animation may still hold the row it replaced). */
    static View row(RecyclerView list, int position) {
        // RecyclerView returns null for a position with no bound holder, so callers first wait for
        // the row's text to show.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static JsonObject comment(server.StubServer server, JsonElement userId, String content) {
        // The questionId matches the question that the test seeds as 101, and a parentId of 0
        // keeps the comment top-level. An empty thumbUserIds starts its like count at zero.
        JsonObject comment = new JsonParser().parse("{\"questionId\":101,\"parentId\":0,\"createTime\":\"2024-01-01 10:00\",\"thumbUserIds\":[]}").getAsJsonObject();
        comment.add("userId", userId);
        comment.addProperty("content", content);
        // Returns the stored object, whose generated id the test later reads.
        return server.add("comments", comment);
    }

    @Test
    @Config(qualifiers = "h2000dp")
    public void repliesLikesAndOnlyOwnCommentsAndRepliesCanBeDeleted() {
        question(server, 101, "Which river is the longest?", false);
        JsonObject ann = server.add("users", new JsonParser().parse("{\"mobile\":\"13900000009\",\"name\":\"Ann\"}").getAsJsonObject());
        MainActivity main = startSignedIn();
        // The signed-in user is the one stored under this mobile number, so this comment is "mine"
        // and is added before hers.
        comment(server, server.find("users", "mobile", "13900000000").get("id"), "My own take");
        JsonObject hers = comment(server, ann.get("id"), "Nile, surely");
        SingleSearchQuestionActivity single = openQuestion(main, "river");
        RecyclerView comments = single.findViewById(R.id.rv_user_comment);
        waitFor("her comment, the newest", () -> shows(single, "Nile, surely"));
        // Her comment sits at position 0, and its delete control is hidden because she is not the
        // signed-in user.
        assertEquals(View.GONE, row(comments, 0).findViewById(R.id.iv_delete_comment).getVisibility());
        row(comments, 0).findViewById(R.id.tv_reply).performClick();
        reply("Agreed");
        waitFor("the reply count", () -> shows(single, "查看1条回复"));

        row(comments, 0).findViewById(R.id.tv_reply_nums).performClick();
        QuestionAllCommentActivity all = next(single, QuestionAllCommentActivity.class);
        RecyclerView list = all.findViewById(R.id.rv_comment);
        waitFor("both comments and the reply", () -> shows(all, "My own take") && shows(all, "Agreed"));
        // Each row shows its author's area: mine the one chosen at set-up, Ann's none, as she chose none.
        assertEquals("2024-01-01 10:00 province", ((TextView) row(list, 1).findViewById(R.id.tv_reply_area_date)).getText().toString());
        assertEquals("2024-01-01 10:00 ", ((TextView) row(list, 0).findViewById(R.id.tv_reply_area_date)).getText().toString());
        row(list, 0).findViewById(R.id.iv_user_thumb).performClick();
        waitFor("the like", () -> "1".equals(((TextView) row(list, 0).findViewById(R.id.tv_thumb_num)).getText().toString()));

        row(list, 1).findViewById(R.id.iv_delete_comment).performClick();
        waitFor("my comment gone", () -> !shows(all, "My own take"));
        // Three rows existed (two comments and the reply), so one deletion leaves two.
        assertEquals(2, server.rows("comments").size());
        // My reply under her comment is deleted from its own delete control.
        RecyclerView replies = row(list, 0).findViewById(R.id.rv_second_reply);
        // Deletes the reply from inside the nested list of her row, leaving only her comment on
        // the server.
        row(replies, 0).findViewById(R.id.iv_delete_comment).performClick();
        waitFor("my reply gone", () -> !shows(all, "Agreed"));
        assertEquals(1, server.rows("comments").size());

        // Calls the delete endpoint directly, because the UI hides her delete control and so
        // cannot attempt this.
        BaseResultEntity<Object> refused = new DataManager(RuntimeEnvironment.getApplication())
                .deleteQuestionMyComment(hers.get("id").getAsInt()).blockingFirst();
        assertEquals("只能删除自己的评论", refused.getMessage());
    }
}
