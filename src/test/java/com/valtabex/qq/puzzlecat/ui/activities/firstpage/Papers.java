package com.valtabex.qq.puzzlecat.ui.activities.firstpage;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonParser;
import com.valtabex.qq.puzzlecat.MainActivity;
import com.valtabex.qq.puzzlecat.R;
import com.valtabex.qq.puzzlecat.ui.activities.exam.AnswerSheetActivity;
import com.valtabex.qq.puzzlecat.utils.CommonUtils;

import java.time.Duration;

import server.StubServer;

import static com.valtabex.qq.puzzlecat.AppTest.next;
import static com.valtabex.qq.puzzlecat.AppTest.waitFor;
import static org.robolectric.Shadows.shadowOf;

/** The papers of the exam and paper tests, and the home tab's module tiles that lead to them. */
public final class Papers {
    private Papers() {
    }

    /**
     * Past papers 5 (2023, three single-choice questions, answers B, A, C) and 6 (2022), the category 8
     * (2021) holding paper 9, a mock paper 7; home tiles for past papers and the study record.
     */
    public static void seed(StubServer server) {
        server.store().put("home/getTopicModuleTypeList", new JsonParser().parse(
                "[{\"name\":\"Past papers\",\"type\":3},{\"name\":\"Study record\",\"type\":9}]"));
        server.store().put("question/getPreviousExamPapersPage", new JsonParser().parse("["
                + "{\"id\":5,\"name\":\"2023 Paper\",\"type\":0,\"year\":\"2023\",\"subjectId\":1,\"description\":\"Spring exam\"},"
                + "{\"id\":6,\"name\":\"2022 Paper\",\"type\":0,\"year\":\"2022\",\"subjectId\":1},"
                + "{\"id\":7,\"name\":\"Mock Paper\",\"type\":1,\"year\":\"2023\",\"subjectId\":1},"
                + "{\"id\":8,\"name\":\"2021 Papers\",\"type\":0,\"year\":\"2021\",\"hasChild\":true},"
                + "{\"id\":9,\"name\":\"2021 Paper A\",\"type\":0,\"year\":\"2021\",\"parentId\":8}]"));
        StringBuilder questions = new StringBuilder("[");
        String[] answers = {"B", "A", "C"};
        for (int i = 0; i < 3; i++) {
            questions.append(i == 0 ? "" : ",").append("{\"id\":").append(51 + i).append(",\"examPaperId\":5,\"subjectId\":1,")
                    .append("\"title\":\"Question ").append(i + 1).append("\",\"type\":{\"name\":\"Single choice\",\"value\":0},")
                    .append("\"typeName\":\"Single choice\",\"optionType\":1,\"answer\":\"").append(answers[i]).append("\",")
                    .append("\"textExplain\":\"Because ").append(answers[i]).append("\",\"optionList\":[{\"title\":\"A\",\"content\":\"one\"},")
                    .append("{\"title\":\"B\",\"content\":\"two\"},{\"title\":\"C\",\"content\":\"three\"},{\"title\":\"D\",\"content\":\"four\"}]}");
        }
        server.store().put("questions", new JsonParser().parse(questions.append("]").toString()));
    }

    /** Clicks the home tab's module tile at the position given (0 past papers, 1 study record). */
    public static void clickTile(MainActivity main, int position) {
        waitFor("the module tiles", () -> {
            ViewPager pager = main.findViewById(R.id.vp_tab);
            return pager != null && pager.getChildCount() > 0 && ((GridView) pager.getChildAt(0)).getChildCount() > position;
        });
        GridView grid = (GridView) ((ViewPager) main.findViewById(R.id.vp_tab)).getChildAt(0);
        pastDoubleClickGuard();
        grid.performItemClick(grid.getChildAt(position), position, position);
    }

    /** Picks an option (0 = A) on the question page showing. */
    public static void choose(FragmentActivity exam, int option) {
        for (Fragment page : exam.getSupportFragmentManager().getFragments()) {
            if (page.isMenuVisible() && page.getView() != null && page.getView().findViewById(R.id.rv_select_list) != null) {
                rows(page.getView(), R.id.rv_select_list, 4).findViewHolderForAdapterPosition(option).itemView.performClick();
                return;
            }
        }
    }

    /** Clicks a view once more than the app's double-click guard (500 ms) has passed since the last click. */
    public static void click(View view) {
        pastDoubleClickGuard();
        view.performClick();
    }

    /**
     * The guard's last click is static and outlives a test while the clock starts again: it is moved
     * to now, then 600 ms pass.
     */
    private static void pastDoubleClickGuard() {
        CommonUtils.isFastDoubleClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    /** Opens the screen's answer card, taps the third question of its first group and hands the card's answer back. */
    public static void pickThirdOnAnswerCard(Activity screen) {
        click(screen.findViewById(R.id.tv_question_num));
        AnswerSheetActivity card = next(screen, AnswerSheetActivity.class);
        click(rows(rows(card, R.id.rv_answer_sheet, 1).getChildAt(0), R.id.rv_second_card, 3)
                .findViewHolderForAdapterPosition(2).itemView);
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent,
                shadowOf(card).getResultCode(), shadowOf(card).getResultIntent());
    }

    /** Waits for a list to show the number of rows given and returns it. */
    public static RecyclerView rows(Activity activity, int id, int count) {
        return rows(activity.getWindow().getDecorView(), id, count);
    }

    /** Waits for a list under the view given to show the number of rows given, laid out, and returns it. */
    public static RecyclerView rows(View root, int id, int count) {
        RecyclerView list = root.findViewById(id);
        waitFor(count + " rows", () -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            return list.getAdapter() != null && list.getAdapter().getItemCount() == count;
        });
        return list;
    }
}
