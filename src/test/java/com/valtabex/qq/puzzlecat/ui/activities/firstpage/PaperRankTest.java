/*
 * Checks the ranking screen's two orders, using users whose answers are added straight to the
 * server after sign-in. answers() makes a user and gives it right + wrong answers to questions 100
 * upward, the first `right` of them correct. By accuracy Ann (2 of 2, 100%) leads Bob (1 of 4,
 * 25%). By count, Bob's 4 answers beat Ann's 2.
 */
package com.valtabex.qq.puzzlecat.ui.activities.firstpage;

import android.widget.TextView;

import com.google.gson.JsonObject;
import com.valtabex.qq.puzzlecat.AppTest;
import com.valtabex.qq.puzzlecat.MainActivity;
import com.valtabex.qq.puzzlecat.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class PaperRankTest extends AppTest {

    private void answers(String name, int right, int wrong) {
        JsonObject user = new JsonObject();
        user.addProperty("name", name);
        server.add("users", user);
        for (int i = 0; i < right + wrong; i++) {
            JsonObject answer = new JsonObject();
            // The user's id is read back after adding, so it is the one server.add set.
            answer.add("userId", user.get("id"));
            answer.addProperty("questionId", 100 + i);
            answer.addProperty("objectId", 1);
            answer.addProperty("correct", i < right);
            server.add("question/answerQuestion", answer);
        }
    }

    @Test
    public void usersRankByAccuracyOrByQuestionsAnswered() {
        MainActivity main = startSignedIn();
        answers("Ann", 2, 0);
        answers("Bob", 1, 3);
        main.findViewById(R.id.rb_main_mine).performClick();
        waitFor("the mine tab", () -> main.findViewById(R.id.tv_my_rank) != null);
        Papers.click(main.findViewById(R.id.tv_my_rank));
        PaperRankActivity rank = next(main, PaperRankActivity.class);
        TextView first = rank.findViewById(R.id.tv_number_one);
        TextView firstNumber = rank.findViewById(R.id.tv_number_one_num);
        waitFor("the ranking by accuracy", () -> "Ann".equals(first.getText().toString()));
        assertEquals("100%", firstNumber.getText().toString());
        assertEquals("25%", ((TextView) rank.findViewById(R.id.tv_number_two_num)).getText().toString());

        rank.findViewById(R.id.tv_total_question).performClick();
        waitFor("the ranking by questions answered", () -> "Bob".equals(first.getText().toString()));
        assertEquals("4道", firstNumber.getText().toString());
    }
}
