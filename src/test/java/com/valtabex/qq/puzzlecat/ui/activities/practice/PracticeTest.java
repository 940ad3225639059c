package com.valtabex.qq.puzzlecat.ui.activities.practice;

import android.app.Activity;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonElement;
import com.valtabex.qq.puzzlecat.AppTest;
import com.valtabex.qq.puzzlecat.MainActivity;
import com.valtabex.qq.puzzlecat.R;
import com.valtabex.qq.puzzlecat.ui.activities.question.MyWrongNewQuestionActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Chapter practice from the home tab, on three single-choice questions of "Chapter One" (answers B, A, C).
 */
public class PracticeTest extends AppTest {
    static final String SEED = "{\"users\":[],\"subjects\":[{\"id\":1,\"name\":\"Maths\"},{\"id\":2,\"name\":\"Art\"}],"
            + "\"miniapp/addUserSubject\":[{\"userId\":1,\"list\":[1,2]}],"
            + "\"home/getTopicModuleTypeList\":[{\"name\":\"Daily\",\"type\":1},{\"name\":\"Wrong\",\"type\":6},{\"name\":\"Collected\",\"type\":7},{\"name\":\"Notes\",\"type\":8}],"
            + "\"chapter/getChapter\":[{\"id\":11,\"name\":\"Chapter One\",\"questionCount\":3,\"answerCount\":0,\"childs\":[]}],"
            + "\"questions\":[" + question(1, "B") + "," + question(2, "A") + "," + question(3, "C") + "]}";

    @Override
    protected String seed() {
        return SEED;
    }

    static String question(int id, String answer) {
        StringBuilder options = new StringBuilder();
        for (String letter : new String[]{"A", "B", "C"}) {
            options.append(options.length() > 0 ? "," : "").append("{\"title\":\"").append(letter)
                    .append("\",\"content\":\"Option ").append(letter).append(id).append("\"}");
        }
        return "{\"id\":" + id + ",\"chapterId\":11,\"subjectId\":1,\"title\":\"Question " + id + "\",\"type\":{\"name\":\"Single\",\"value\":0},"
                + "\"typeName\":\"Single\",\"optionType\":1,\"answer\":\"" + answer + "\",\"textExplain\":\"Because " + id + "\",\"optionList\":[" + options + "]}";
    }

    /** Lets more than the 500 ms of CommonUtils.isFastDoubleClick pass. */
    static void pause() {
        int[] rounds = {0};
        waitFor("time to pass", () -> ++rounds[0] > 6);
    }

    /** From the home tab's chapter list into the chapter's practice pager. */
    static ChapterPracticePagerActivity startChapter(MainActivity main) {
        RecyclerView chapters = main.findViewById(R.id.rv_zjlx);
        waitFor("the chapter list", () -> chapters.getChildCount() > 0);
        chapters.getChildAt(0).performClick();
        ChapterFirstActivity first = next(main, ChapterFirstActivity.class);
        pause();
        first.findViewById(R.id.stv_start_practice).performClick();
        ChapterPracticePagerActivity pager = next(first, ChapterPracticePagerActivity.class);
        waitFor("the questions", () -> ((ViewPager) pager.findViewById(R.id.vp_answer_recite)).getAdapter() != null);
        return pager;
    }

    /** The page of the pager that shows question n. */
    static View page(Activity pager, int n) {
        ViewPager viewPager = pager.findViewById(R.id.vp_answer_recite);
        for (int i = 0; i < viewPager.getChildCount(); i++) {
            TextView title = viewPager.getChildAt(i).findViewById(R.id.tv_mutli_desc);
            if (title.getText().toString().endsWith("Question " + n)) {
                return viewPager.getChildAt(i);
            }
        }
        throw new AssertionError("no page of question " + n);
    }

    /** Picks option number index (0 = A) of question n, then waits until time for the answer has passed. */
    static void answer(Activity pager, int n, int index) {
        RecyclerView options = page(pager, n).findViewById(R.id.rv_select_list);
        options.scrollToPosition(index);
        pause();
        options.findViewHolderForAdapterPosition(index).itemView.performClick();
        pause();
    }

    /** Opens the home module tile of the given position (Daily, Wrong, Collected, Notes). */
    static <T extends Activity> T openTile(MainActivity main, int position, Class<T> screen) {
        waitFor("the module tiles", () -> {
            ViewPager tiles = main.findViewById(R.id.vp_tab);
            return tiles.getChildCount() > 0 && ((GridView) tiles.getChildAt(0)).getChildCount() > position;
        });
        pause();
        GridView grid = (GridView) ((ViewPager) main.findViewById(R.id.vp_tab)).getChildAt(0);
        grid.performItemClick(grid.getChildAt(position), position, 0);
        return next(main, screen);
    }

    static List<String> texts(RecyclerView list) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            collect(list.getChildAt(i), texts);
        }
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collect(((android.view.ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    @Test
    public void threeAnswersOneWrongGiveTwoRightOneWrongAndFillTheWrongBook() {
        MainActivity main = startSignedIn();
        ChapterPracticePagerActivity pager = startChapter(main);
        answer(pager, 1, 1);
        // A right answer moves on by itself.
        assertEquals(1, ((ViewPager) pager.findViewById(R.id.vp_answer_recite)).getCurrentItem());
        answer(pager, 2, 1);
        assertEquals("1", ((TextView) pager.findViewById(R.id.tv_question_wrong_num)).getText().toString());
        ((ViewPager) pager.findViewById(R.id.vp_answer_recite)).setCurrentItem(2);
        pause();
        answer(pager, 3, 2);
        waitFor("the done prompt", () -> visibleTexts(pager).contains("Exit"));
        clickInDialog(R.id.stv_confirm_exit);
        ChapterPracticeResultActivity result = next(pager, ChapterPracticeResultActivity.class);
        assertEquals("3", ((TextView) result.findViewById(R.id.tv_done_questions)).getText().toString());
        assertEquals("1", ((TextView) result.findViewById(R.id.tv_wrong_num)).getText().toString());
        assertEquals("66.7", ((TextView) result.findViewById(R.id.tv_right_bite)).getText().toString());

        MyWrongNewQuestionActivity wrongBook = openTile(main, 1, MyWrongNewQuestionActivity.class);
        RecyclerView groups = wrongBook.findViewById(R.id.rv_collect);
        waitFor("the wrong book", () -> texts(groups).contains("Chapter One"));
        assertTrue(texts(groups).contains("1/1"));
        RecyclerView chapters = groups.getChildAt(0).findViewById(R.id.rv_second_collect);
        chapters.getChildAt(0).performClick();
        ChapterPracticePagerActivity wrongPractice = next(wrongBook, ChapterPracticePagerActivity.class);
        waitFor("the wrong question", () -> ((ViewPager) wrongPractice.findViewById(R.id.vp_answer_recite)).getAdapter() != null);
        assertEquals(1, ((ViewPager) wrongPractice.findViewById(R.id.vp_answer_recite)).getAdapter().getCount());
        page(wrongPractice, 2);
    }
}
