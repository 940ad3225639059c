package com.valtabex.qq.puzzlecat.ui.activities.question;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valtabex.qq.puzzlecat.AppTest;
import com.valtabex.qq.puzzlecat.R;
import com.valtabex.qq.puzzlecat.base.BaseResultEntity;
import com.valtabex.qq.puzzlecat.constants.ConstantInfo;
import com.valtabex.qq.puzzlecat.service.manager.DataManager;
import com.valtabex.qq.puzzlecat.ui.activities.firstpage.SingleSearchQuestionActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static com.valtabex.qq.puzzlecat.ui.activities.firstpage.FirstSearchTest.question;
import static com.valtabex.qq.puzzlecat.ui.activities.firstpage.FirstSearchTest.shows;
import static com.valtabex.qq.puzzlecat.ui.activities.firstpage.SingleSearchQuestionTest.openQuestion;
import static org.junit.Assert.assertEquals;

public class QuestionAllCommentTest extends AppTest {

    /** Types into the reply dialog and sends. */
    static void reply(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ViewGroup row = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) row.getChildAt(0)).setText(text);
        row.getChildAt(1).performClick();
    }

    /** The first row as now bound (an item animation may still hold the row it replaced). */
    static View row(RecyclerView list) {
        return list.findViewHolderForAdapterPosition(0).itemView;
    }

    @Test
    public void repliesLikesAndOnlyOwnCommentsCanBeDeleted() {
        question(server, 101, "Which river is the longest?", false);
        JsonObject other = server.add("users", new JsonParser().parse("{\"mobile\":\"13900000009\",\"name\":\"Ann\"}").getAsJsonObject());
        JsonObject comment = new JsonParser().parse("{\"questionId\":101,\"parentId\":0,\"content\":\"Nile, surely\","
                + "\"createTime\":\"2024-01-01 10:00\",\"thumbUserIds\":[]}").getAsJsonObject();
        comment.add("userId", other.get("id"));
        server.add("comments", comment);
        SingleSearchQuestionActivity single = openQuestion(startSignedIn(), "river");
        RecyclerView comments = single.findViewById(R.id.rv_user_comment);
        waitFor("Ann's comment", () -> comments.getChildCount() == 1 && shows(single, "Nile, surely"));
        assertEquals(View.GONE, row(comments).findViewById(R.id.iv_delete_comment).getVisibility());
        row(comments).findViewById(R.id.tv_reply).performClick();
        reply("Agreed");
        waitFor("the reply count", () -> shows(single, "查看1条回复"));

        row(comments).findViewById(R.id.tv_reply_nums).performClick();
        QuestionAllCommentActivity all = next(single, QuestionAllCommentActivity.class);
        RecyclerView list = all.findViewById(R.id.rv_comment);
        waitFor("the comment and its reply", () -> list.getChildCount() == 1 && shows(all, "Agreed"));
        row(list).findViewById(R.id.iv_user_thumb).performClick();
        waitFor("the like", () -> "1".equals(((TextView) row(list).findViewById(R.id.tv_thumb_num)).getText().toString()));

        RecyclerView replies = row(list).findViewById(R.id.rv_second_reply);
        replies.getChildAt(0).findViewById(R.id.iv_delete_comment).performClick();
        waitFor("the reply gone", () -> !shows(all, "Agreed"));
        assertEquals(1, server.rows("comments").size());

        BaseResultEntity<Object> refused = new DataManager(RuntimeEnvironment.getApplication())
                .deleteQuestionMyComment(comment.get("id").getAsInt()).blockingFirst();
        assertEquals("只能删除自己的评论", refused.getMessage());
    }
}
