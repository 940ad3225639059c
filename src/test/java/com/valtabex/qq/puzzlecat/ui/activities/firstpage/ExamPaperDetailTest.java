/*
 * Follows past paper 5 from the papers list into its detail screen. It checks the question-type
 * summary, the answer list, and the exam screen in practice and recitation modes. The practice run
 * answers the first question, jumps to the third through the answer card and leaves. Reopening the
 * exam must then start on that third question. Every screen runs on the data Papers.seed puts on
 * the server.
 */
package com.valtabex.qq.puzzlecat.ui.activities.firstpage;

import android.view.View;

import androidx.test.platform.app.InstrumentationRegistry;
import androidx.viewpager.widget.ViewPager;

import com.valtabex.qq.puzzlecat.AppTest;
import com.valtabex.qq.puzzlecat.MainActivity;
import com.valtabex.qq.puzzlecat.R;
import com.valtabex.qq.puzzlecat.ui.activities.exam.DoExamDetailActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ExamPaperDetailTest extends AppTest {

    @Test
    public void detailShowsQuestionTypesAnswersAndResumesWhereTheUserLeft() {
        Papers.seed(server);
        MainActivity main = startSignedIn();
        Papers.clickTile(main, 0);
        SimulationExamActivity papers = next(main, SimulationExamActivity.class);
        // Row 0 is paper 5, the one with three single-choice questions.
        Papers.click(Papers.rows(papers, R.id.rv_exam_paper, 3).findViewHolderForAdapterPosition(0).itemView);
        ExamPaperDetailActivity detail = next(papers, ExamPaperDetailActivity.class);
        Papers.rows(detail, R.id.rv_ti_type, 1);
        assertTrue(visibleTexts(detail).contains("Single choice共3小题"));

        Papers.click(detail.findViewById(R.id.stv_look_answer_one));
        SearchLookAnswerActivity answers = next(detail, SearchLookAnswerActivity.class);
        Papers.rows(answers, R.id.rv_look_answer, 3);
        // The third answer row carries the seeded answer C and its explanation.
        assertTrue(visibleTexts(answers).contains("答案：C\n解析：Because C"));

        // The answer card moves to a question; leaving the exam keeps the place, where the detail screen starts next time.
        Papers.click(detail.findViewById(R.id.stv_do_exam_one));
        DoExamDetailActivity exam = next(detail, DoExamDetailActivity.class);
        ViewPager pager = exam.findViewById(R.id.vp_exam_detail);
        waitFor("the questions", () -> pager.getAdapter() != null && pager.getAdapter().getCount() == 3);
        Papers.choose(exam, 1);
        // Choosing option B (index 1) on the first question is expected to move the pager on by
        // one page.
        waitFor("the second question", () -> pager.getCurrentItem() == 1);
        Papers.pickThirdOnAnswerCard(exam);
        waitFor("the third question", () -> pager.getCurrentItem() == 2);
        exam.onBackPressed();
        waitFor("the place kept", exam::isFinishing);
        // Resumes the detail screen by hand, as returning from the exam would, so that it loads
        // the kept place again.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(detail);
        // Waits one second of wall-clock time rather than looper time, so work off the main looper
        // has time to read the place back.
        long answered = System.currentTimeMillis() + 1000;
        waitFor("the place read back", () -> System.currentTimeMillis() > answered);
        Papers.click(detail.findViewById(R.id.stv_do_exam_one));
        DoExamDetailActivity again = next(detail, DoExamDetailActivity.class);
        ViewPager pages = again.findViewById(R.id.vp_exam_detail);
        waitFor("the questions", () -> pages.getAdapter() != null && pages.getAdapter().getCount() == 3);
        assertEquals(2, pages.getCurrentItem());

        Papers.click(detail.findViewById(R.id.stv_recite_question));
        DoExamDetailActivity recite = next(detail, DoExamDetailActivity.class);
        ViewPager analysed = recite.findViewById(R.id.vp_exam_detail);
        waitFor("the analysed questions", () -> analysed.getAdapter() != null && analysed.getAdapter().getCount() == 3);
        // In recitation mode the submit button is hidden.
        assertEquals(View.GONE, recite.findViewById(R.id.tv_commit).getVisibility());
    }
}
