/*
 * Plays a three-question paper from start to finish through the real screens: home tile, paper
 * list, paper detail, then the exam pager. It answers each question, confirms the submit dialog,
 * and checks three places: the ranking screen, the result row stored by the server, and the study
 * record.
 */
package com.valtabex.qq.puzzlecat.ui.activities.exam;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.valtabex.qq.puzzlecat.AppTest;
import com.valtabex.qq.puzzlecat.MainActivity;
import com.valtabex.qq.puzzlecat.R;
import com.valtabex.qq.puzzlecat.ui.activities.firstpage.ExamPaperDetailActivity;
import com.valtabex.qq.puzzlecat.ui.activities.firstpage.Papers;
import com.valtabex.qq.puzzlecat.ui.activities.firstpage.SimulationExamActivity;
import com.valtabex.qq.puzzlecat.ui.activities.firstpage.StudyRecordActivity;
import com.valtabex.qq.puzzlecat.utils.SPUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class DoExamDetailTest extends AppTest {

    /** From the home tab to paper 5's detail screen, then into the exam. */
    private DoExamDetailActivity startPaperFive(MainActivity main) {
        // Tile 0 on the home tab must open the paper list, as next asserts.
        Papers.clickTile(main, 0);
        SimulationExamActivity papers = next(main, SimulationExamActivity.class);
        Papers.click(Papers.rows(papers, R.id.rv_exam_paper, 3).findViewHolderForAdapterPosition(0).itemView);
        ExamPaperDetailActivity detail = next(papers, ExamPaperDetailActivity.class);
        // Waits for the summary so the paper has loaded before its start button is clicked.
        waitFor("the paper's summary", () -> visibleTexts(detail).contains("共3道题  总分3分"));
        Papers.click(detail.findViewById(R.id.stv_do_exam_one));
        DoExamDetailActivity exam = next(detail, DoExamDetailActivity.class);
        ViewPager pager = exam.findViewById(R.id.vp_exam_detail);
        // The pager gets its adapter only once the questions arrive, so both the null check and
        // the count of 3 are needed.
        waitFor("the questions", () -> pager.getAdapter() != null && pager.getAdapter().getCount() == 3);
        return exam;
    }

    @Test
    public void paperAnsweredWithOneWrongScoresTwoOfThreeAndShowsInRecordAndRanking() {
        SPUtils.put("userId", 1);
        // Seeds the server before startSignedIn, so the paper data exists when the screens first
        // load.
        Papers.seed(server);
        MainActivity main = startSignedIn();
        DoExamDetailActivity exam = startPaperFive(main);
        ViewPager pager = exam.findViewById(R.id.vp_exam_detail);
        // One option index per question, chosen so two of the three answers are right.
        int[] picks = {1, 0, 3};
        for (int i = 0; i < 3; i++) {
            int page = i;
            // Each pick is made only after the pager shows that question.
            waitFor("page " + (page + 1), () -> pager.getCurrentItem() == page);
            Papers.choose(exam, picks[i]);
        }
        // After the last answer, a submit dialog appears; its positive button sends the paper.
        waitFor("the submit question", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        ExamRankActivity rank = next(exam, ExamRankActivity.class);
        waitFor("the ranking", () -> visibleTexts(rank).contains("第1名"));
        assertTrue(visibleTexts(rank).contains("2分"));
        // Two right out of three is 66.67%, shown rounded as 67%.
        assertTrue(visibleTexts(rank).contains("67%"));
        // Checks what the app sent to the server, not only what it displayed: score 2 of
        // totalScore 3.
        JsonObject result = server.rows("examResults").get(0).getAsJsonObject();
        assertEquals(2, result.get("score").getAsInt());
        assertEquals(3, result.get("totalScore").getAsInt());

        // Tile 1 on the still-open main screen must lead to the study record, which reflects the
        // submitted paper.
        Papers.clickTile(main, 1);
        StudyRecordActivity record = next(main, StudyRecordActivity.class);
        waitFor("the study record", () -> visibleTexts(record).contains("正确：2"));
        assertTrue(visibleTexts(record).contains("总题数：3"));
    }
}
