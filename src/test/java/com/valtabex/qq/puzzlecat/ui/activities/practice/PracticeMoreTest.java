/*
 * Robolectric tests that extend chapter practice to a famous-teacher paper, to the home tab's
 * chapter progress and to downloading the wrong book. They reuse PracticeTest's seed and its
 * static helpers (answer, page, pause, dialogView, texts, startChapter). openFamousTeacher adds a
 * paper built from the same question template and walks from the home tab to that paper's home.
 * practice and leave handle entering and exiting a pager, and leave hands the pager's result code
 * to its starter through the starter's shadow. Each test then checks what the fake server recorded
 * and what the screens show.
 */
package com.valtabex.qq.puzzlecat.ui.activities.practice;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valtabex.qq.puzzlecat.AppTest;
import com.valtabex.qq.puzzlecat.MainActivity;
import com.valtabex.qq.puzzlecat.R;
import com.valtabex.qq.puzzlecat.ui.activities.exam.AddNoteActivity;
import com.valtabex.qq.puzzlecat.ui.activities.firstpage.Papers;
import com.valtabex.qq.puzzlecat.ui.activities.firstpage.SimulationExamActivity;
import com.valtabex.qq.puzzlecat.ui.activities.mine.MyNotesActivity;
import com.valtabex.qq.puzzlecat.ui.activities.question.MyWrongNewQuestionActivity;
import com.valtabex.qq.puzzlecat.ui.activities.simulate.FamousTeacherActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.URL;
import java.util.Scanner;

import static com.valtabex.qq.puzzlecat.ui.activities.practice.PracticeTest.answer;
import static com.valtabex.qq.puzzlecat.ui.activities.practice.PracticeTest.dialogView;
import static com.valtabex.qq.puzzlecat.ui.activities.practice.PracticeTest.page;
import static com.valtabex.qq.puzzlecat.ui.activities.practice.PracticeTest.pause;
import static com.valtabex.qq.puzzlecat.ui.activities.practice.PracticeTest.startChapter;
import static com.valtabex.qq.puzzlecat.ui.activities.practice.PracticeTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Practice on PracticeTest's chapter, on Teacher Wang's famous-teacher paper 20 (questions 21 to 23, answers B, A, C),
 * the home tab's chapter progress and the wrong book's download.
 */
public class PracticeMoreTest extends AppTest {

    /**
     * Uses PracticeTest's store, so the subjects, Chapter One and its three questions exist before
     * a test adds its own rows.
     */
    @Override
    protected String seed() {
        return PracticeTest.SEED;
    }

    /** From the home tab's famous-teacher tile to paper 20's home. */
    private FamousTeacherActivity openFamousTeacher() {
        // Replaces the module tiles with a single type-2 tile, so the tile clicked at position 0
        // below is the famous-teacher entry.
        server.store().put("home/getTopicModuleTypeList", new JsonParser().parse("[{\"name\":\"Teachers\",\"type\":2}]"));
        // One paper with id 20: that id is the examPaperId the questions below get, and the
        // objectId the first test expects on every recorded answer.
        server.add("question/getPreviousExamPapersPage", (JsonObject) new JsonParser().parse("{\"id\":20,\"name\":\"Wang's paper\",\"type\":2,"
                + "\"subjectId\":1,\"userName\":\"Teacher Wang\",\"url\":\"http://example.com/wang.pdf\"}"));
        String[] answers = {"B", "A", "C"};
        for (int i = 0; i < answers.length; i++) {
            // Builds questions 21, 22 and 23 from the chapter template with answers B, A and C. It
            // then drops chapterId and sets examPaperId 20, so they belong to the paper and not to
            // Chapter One.
            JsonObject question = new JsonParser().parse(PracticeTest.question(21 + i, answers[i])).getAsJsonObject();
            question.remove("chapterId");
            question.addProperty("examPaperId", 20);
            for (JsonElement option : question.getAsJsonArray("optionList")) {
                // Sets ischecked true only on the option whose title is the right letter; for
                // question 21 (answer B) that is the second option.
                option.getAsJsonObject().addProperty("ischecked", answers[i].equals(option.getAsJsonObject().get("title").getAsString()));
            }
            server.add("questions", question);
        }
        MainActivity main = startSignedIn();
        Papers.clickTile(main, 0);
        SimulationExamActivity papers = next(main, SimulationExamActivity.class);
        // Opens the paper at adapter position 0, the only paper the server returns.
        Papers.click(Papers.rows(papers, R.id.rv_exam_paper, 1).findViewHolderForAdapterPosition(0).itemView);
        FamousTeacherActivity home = next(papers, FamousTeacherActivity.class);
        // The home is ready once its total shows 3, the number of questions added above.
        waitFor("the paper's home", () -> "3".equals(text(home, R.id.tv_all_questions)));
        // Lets the double-click guard expire, so the caller's first click on the home is not
        // dropped.
        pause();
        return home;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Takes the pager the screen just started, waits for its adapter and checks the page count, so
     * a wrong question set fails here rather than later.
     */
    private static ChapterPracticePagerActivity practice(Activity from, int questions) {
        ChapterPracticePagerActivity pager = next(from, ChapterPracticePagerActivity.class);
        ViewPager pages = pager.findViewById(R.id.vp_answer_recite);
        waitFor("the questions", () -> pages.getAdapter() != null);
        assertEquals(questions, pages.getAdapter().getCount());
        return pager;
    }

    /** Leaves a practice by its back button, as its exit prompt confirms, and hands the starter the result. */
    private static void leave(ChapterPracticePagerActivity pager, Activity starter) {
        pager.findViewById(R.id.ll_back).performClick();
        waitFor("the exit prompt", () -> dialogView(pager, R.id.stv_confirm_exit) != null);
        dialogView(pager, R.id.stv_confirm_exit).performClick();
        // isFinishing shows the exit was taken. The pager's result code is then handed to the
        // starter through its shadow, so the starter can refresh its counts and saved place; the
        // pager's own intent stands in as the request.
        waitFor("the place saved", pager::isFinishing);
        shadowOf(starter).receiveResult(pager.getIntent(), shadowOf(pager).getResultCode(), null);
    }

    @Test
    public void theFamousTeacherPaperIsPractisedCountedJumpedByItsAnswerCardAndContinued() {
        FamousTeacherActivity home = openFamousTeacher();
        assertEquals("Teacher Wang", text(home, R.id.tv_name));
        assertEquals("0", text(home, R.id.tv_done_questions));
        // ll_xzwj is expected to put the paper's url somewhere visible on the home.
        home.findViewById(R.id.ll_xzwj).performClick();
        waitFor("the paper's link", () -> visibleTexts(home).contains("http://example.com/wang.pdf"));
        home.findViewById(R.id.stv_start_practice).performClick();
        ChapterPracticePagerActivity pager = practice(home, 3);
        ViewPager pages = pager.findViewById(R.id.vp_answer_recite);
        // Index 1 is B, right for question 21, so the pager moves to position 1 by itself.
        answer(pager, 21, 1);
        assertEquals(1, pages.getCurrentItem());
        // B on question 22 (answer A) is wrong, which raises the wrong counter to 1.
        answer(pager, 22, 1);
        assertEquals("1", text(pager, R.id.tv_question_wrong_num));
        // Every recorded answer must carry source 7 and objectId 20, tying paper practice to the
        // paper rather than to a chapter.
        for (JsonElement given : server.rows("question/answerQuestion")) {
            assertEquals("7/20", given.getAsJsonObject().get("source").getAsString() + "/" + given.getAsJsonObject().get("objectId").getAsString());
        }

        // Jumping by the answer card to the third question makes position 2 the place saved on
        // leaving.
        Papers.pickThirdOnAnswerCard(pager);
        waitFor("the chosen question", () -> pages.getCurrentItem() == 2);
        leave(pager, home);
        // Two answered and one wrong. Once anything is done, the start button is gone and continue
        // and again are used instead.
        waitFor("the new counts", () -> "2".equals(text(home, R.id.tv_done_questions)));
        assertEquals("1", text(home, R.id.tv_wrong_questions));
        assertEquals(View.GONE, home.findViewById(R.id.stv_start_practice).getVisibility());

        pause();
        home.findViewById(R.id.stv_continue_practice).performClick();
        ChapterPracticePagerActivity again = practice(home, 3);
        // Continue reopens at position 2, where the previous pager was left.
        waitFor("the place left", () -> ((ViewPager) again.findViewById(R.id.vp_answer_recite)).getCurrentItem() == 2);
        pause();
        home.findViewById(R.id.stv_again_practice).performClick();
        ChapterPracticePagerActivity anew = practice(home, 3);
        pause();
        // Practising again starts from the first question, position 0.
        assertEquals(0, ((ViewPager) anew.findViewById(R.id.vp_answer_recite)).getCurrentItem());
    }

    @Test
    public void theFamousTeacherHomeOpensThePapersWrongCollectedAndNotedQuestions() {
        FamousTeacherActivity home = openFamousTeacher();
        // No wrong answer exists yet, so ll_bzct only shows the expected toast and opens no pager;
        // the toast is read at once.
        home.findViewById(R.id.ll_bzct).performClick();
        assertEquals("您本章暂无错题喔~", ShadowToast.getTextOfLatestToast());
        pause();
        home.findViewById(R.id.ll_wdsc).performClick();
        waitFor("no collected question", () -> "本章没有收藏的题目！".equals(ShadowToast.getTextOfLatestToast()));
        pause();
        home.findViewById(R.id.stv_start_practice).performClick();
        ChapterPracticePagerActivity pager = practice(home, 3);
        // Index 0 (A) on question 21 (answer B) is wrong, which makes it the paper's only wrong
        // question.
        answer(pager, 21, 0);
        // Collects question 21; the favorites row is how the later ll_wdsc click finds one
        // question.
        pager.findViewById(R.id.cb_collect).performClick();
        waitFor("the collect", () -> server.rows("question/favorites").size() == 1);
        page(pager, 21).findViewById(R.id.ll_add_note).performClick();
        AddNoteActivity write = next(pager, AddNoteActivity.class);
        ((EditText) write.findViewById(R.id.edt_input_note)).setText("Wang says B");
        write.findViewById(R.id.tv_save).performClick();
        waitFor("the note saved", write::isFinishing);
        leave(pager, home);
        waitFor("the wrong count", () -> "1".equals(text(home, R.id.tv_wrong_questions)));

        pause();
        home.findViewById(R.id.ll_bzct).performClick();
        // ll_bzct and ll_wdsc now each open a one-question pager, and page throws unless that
        // question is 21.
        page(practice(home, 1), 21);
        home.findViewById(R.id.ll_wdsc).performClick();
        page(practice(home, 1), 21);
        home.findViewById(R.id.ll_wdbj).performClick();
        MyNotesActivity notes = next(home, MyNotesActivity.class);
        ListView list = notes.findViewById(R.id.lv_notes);
        waitFor("the paper's notes", () -> list.getAdapter().getCount() > 0);
        assertEquals(1, list.getAdapter().getCount());
        // The only note in the list starts with the question title, a line break and the note
        // text.
        assertTrue(list.getAdapter().getItem(0).toString().startsWith("Question 21\nWang says B"));
    }

    @Test
    public void theHomeChapterProgressFollowsTheAnswersGiven() {
        MainActivity main = startSignedIn();
        RecyclerView chapters = main.findViewById(R.id.rv_zjlx);
        // 0/3 is done over total, taken from the seed's answerCount 0 and questionCount 3.
        waitFor("the chapter list", () -> texts(chapters).contains("0/3"));
        // The accuracy view stays hidden while nothing has been answered.
        assertEquals(View.GONE, chapters.getChildAt(0).findViewById(R.id.tv_right_bite).getVisibility());
        ChapterPracticePagerActivity pager = startChapter(main);
        // Question 1 with B is right and question 2 with B is wrong: two done, one right.
        answer(pager, 1, 1);
        answer(pager, 2, 1);
        // The home tab reads its chapters again when its subject is chosen.
        ((RecyclerView) main.findViewById(R.id.rv_top_classify)).getChildAt(0).performClick();
        waitFor("the new progress", () -> texts(chapters).contains("2/3"));
        // One right out of two answered gives 50%.
        assertTrue(texts(chapters).contains("正确率：50%"));
    }

    @Test
    public void theWrongBookDownloadsAsALinkToItsQuestions() throws IOException {
        MainActivity main = startSignedIn();
        // A on question 1 (answer B) is wrong, so the wrong book holds that question alone.
        answer(startChapter(main), 1, 0);
        MyWrongNewQuestionActivity wrongBook = PracticeTest.openTile(main, 1, MyWrongNewQuestionActivity.class);
        RecyclerView groups = wrongBook.findViewById(R.id.rv_collect);
        waitFor("the wrong book", () -> texts(groups).contains("Chapter One"));
        ((RecyclerView) groups.getChildAt(0).findViewById(R.id.rv_second_collect)).getChildAt(0).performClick();
        // The single wrong question's pager offers the download button.
        practice(wrongBook, 1).findViewById(R.id.iv_download).performClick();
        waitFor("the download", () -> "错题已下载，请去浏览器粘贴打开！".equals(ShadowToast.getTextOfLatestToast()));
        // The download's result is read back as the first item of the clipboard's primary clip and
        // then fetched as a url.
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        String link = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        // The \A delimiter makes Scanner return the whole stream as one token.
        String document = new Scanner(new URL(link).openStream(), "UTF-8").useDelimiter("\\A").next();
        // The document holds question 1 and its explanation, Because 1, but not question 2, which
        // was never answered wrong.
        assertTrue(document, document.contains("Question 1") && document.contains("Because 1"));
        assertFalse(document, document.contains("Question 2"));
    }
}
