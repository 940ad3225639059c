/*
 * Checks the comments screen reached from the me tab. It must merge replies to the signed-in
 * user's comments with evaluations of the organization that user owns, and it must leave out the
 * user's own replies. Seed rows are written straight into the fake server before the screen opens.
 */
package com.valtabex.qq.puzzlecat.ui.activities.message;

import com.valtabex.qq.puzzlecat.AppTest;
import com.valtabex.qq.puzzlecat.MainActivity;
import com.valtabex.qq.puzzlecat.R;
import com.valtabex.qq.puzzlecat.ui.activities.simulate.ContestTest;
import com.valtabex.qq.puzzlecat.ui.activities.simulate.ExperienceTest;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class MessageTest extends AppTest {

    @Test
    public void commentsMeListsRepliesToMyCommentsAndEvaluationsOfMyOrganization() {
        MainActivity main = startSignedIn();
        server.add("users", ContestTest.json("{'name':'Alice','mobile':'13900000001'}"));
        // Comment 10 belongs to user 1. Comment 11 is user 2's reply to it and must be listed.
        // Comment 12 is user 1 replying to their own comment and must be filtered out.
        ContestTest.put(server, "question/comment", "[{'id':10,'userId':1,'questionId':5,'content':'My answer is B'},"
                + "{'id':11,'userId':2,'questionId':5,'commentId':10,'content':'Agreed with you'},"
                + "{'id':12,'userId':1,'questionId':5,'commentId':10,'content':'Talking to myself'}]");
        // Organization 4 has userId 1, so evaluation 20 on it counts as an evaluation of the
        // user's organization.
        ContestTest.put(server, "organApi/page", "[{'id':4,'organName':'My School','userId':1}]");
        ContestTest.put(server, "organApi/organCommentList", "[{'id':20,'organId':4,'userId':2,'content':'Good teachers'}]");
        main.findViewById(R.id.rb_main_mine).performClick();
        waitFor("the me tab", () -> main.findViewById(R.id.tv_evaluation_mine) != null);
        main.findViewById(R.id.tv_evaluation_mine).performClick();
        EvaluationMineActivity comments = next(main, EvaluationMineActivity.class);
        // Waits until the evaluation row is bound, so the text checks below run against a loaded
        // list rather than an empty one.
        ExperienceTest.rows(comments.findViewById(R.id.rv_evaluation_mine), "Good teachers");
        assertTrue(visibleTexts(comments).containsAll(Arrays.asList("Agreed with you", "My answer is B", "回复了你的评论",
                "评论了你的机构", "Alice")));
        assertFalse(visibleTexts(comments).contains("Talking to myself"));
    }
}
