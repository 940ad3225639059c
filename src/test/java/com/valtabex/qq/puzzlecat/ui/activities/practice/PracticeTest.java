/*
 * Robolectric tests of chapter practice from the home tab, plus the static helpers and store that
 * PracticeMoreTest reuses. SEED is the fake server's starting store: two subjects chosen by user
 * 1, four module tiles, two correction types, one chapter and three single-choice questions made
 * by question. The helpers find pages, options, dialogs and list texts by walking the live view
 * tree. pause and answer space out clicks so the app's double-click guard does not drop them.
 * Every pager opened through practice is kept in PAGERS, so that leaveEventBus can take it and its
 * fragments off the event bus after each test.
 */
package com.valtabex.qq.puzzlecat.ui.activities.practice;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valtabex.qq.puzzlecat.AppTest;
import com.valtabex.qq.puzzlecat.MainActivity;
import com.valtabex.qq.puzzlecat.R;
import com.valtabex.qq.puzzlecat.ui.activities.exam.AddNoteActivity;
import com.valtabex.qq.puzzlecat.ui.activities.firstpage.MainNoteActivity;
import com.valtabex.qq.puzzlecat.ui.activities.mine.MyCollectNewActivity;
import com.valtabex.qq.puzzlecat.ui.activities.mine.MyNotesActivity;
import com.valtabex.qq.puzzlecat.ui.activities.mine.SystemSetActivity;
import com.valtabex.qq.puzzlecat.ui.activities.question.MyWrongNewQuestionActivity;
import com.valtabex.qq.puzzlecat.ui.activities.question.QuestionAllCommentActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Chapter practice from the home tab, on three single-choice questions of "Chapter One" (answers B, A, C).
 */
public class PracticeTest extends AppTest {
    /**
     * Keys are server paths or collections. The tiles' order (types 1, 6, 7, 8) sets the grid
     * positions openTile takes: 0 Daily, 1 Wrong, 2 Collected, 3 Notes. The chapter's
     * questionCount 3 matches the three questions listed. The first correction type, Wrong answer,
     * is the one a mistake report is expected to send.
     */
    static final String SEED = "{\"users\":[],\"subjects\":[{\"id\":1,\"name\":\"Maths\"},{\"id\":2,\"name\":\"Art\"}],"
            + "\"miniapp/addUserSubject\":[{\"userId\":1,\"list\":[1,2]}],"
            + "\"home/getTopicModuleTypeList\":[{\"name\":\"Daily\",\"type\":1},{\"name\":\"Wrong\",\"type\":6},{\"name\":\"Collected\",\"type\":7},{\"name\":\"Notes\",\"type\":8}],"
            + "\"config/getCorrectType\":[\"Wrong answer\",\"Typo\"],"
            + "\"chapter/getChapter\":[{\"id\":11,\"name\":\"Chapter One\",\"questionCount\":3,\"answerCount\":0,\"childs\":[]}],"
            + "\"questions\":[" + question(1, "B") + "," + question(2, "A") + "," + question(3, "C") + "]}";

    @Override
    protected String seed() {
        return SEED;
    }

    /**
     * Builds one question on chapter 11 and subject 1 with options A, B and C. For example,
     * question(2, "A") gives contents Option A2 to Option C2, answer A and explanation Because 2.
     * Type value 0 is single choice; tests parse the string and change the type or add fields when
     * they need other kinds.
     */
    static String question(int id, String answer) {
        StringBuilder options = new StringBuilder();
        for (String letter : new String[]{"A", "B", "C"}) {
            // The comma goes before every option except the first, detected by the builder still
            // being empty.
            options.append(options.length() > 0 ? "," : "").append("{\"title\":\"").append(letter)
                    .append("\",\"content\":\"Option ").append(letter).append(id).append("\"}");
        }
        return "{\"id\":" + id + ",\"chapterId\":11,\"subjectId\":1,\"title\":\"Question " + id + "\",\"type\":{\"name\":\"Single\",\"value\":0},"
                + "\"typeName\":\"Single\",\"optionType\":1,\"answer\":\"" + answer + "\",\"textExplain\":\"Because " + id + "\",\"optionList\":[" + options + "]}";
    }

    /** Lets more than the 500 ms of CommonUtils.isFastDoubleClick pass. */
    static void pause() {
        // A one-element array lets the lambda change the counter. The condition first holds on its
        // seventh check, so the time that passes depends on how waitFor spaces its checks.
        int[] rounds = {0};
        waitFor("time to pass", () -> ++rounds[0] > 6);
    }

    /** From the home tab's chapter list into the chapter's practice pager. */
    static ChapterPracticePagerActivity startChapter(MainActivity main) {
        RecyclerView chapters = main.findViewById(R.id.rv_zjlx);
        // Rows appear only after the chapter list loads, so clicking child 0 earlier would fail.
        waitFor("the chapter list", () -> chapters.getChildCount() > 0);
        chapters.getChildAt(0).performClick();
        ChapterFirstActivity first = next(main, ChapterFirstActivity.class);
        // Without this pause the start click would come within the guard's 500 ms of the row click
        // and be ignored.
        pause();
        first.findViewById(R.id.stv_start_practice).performClick();
        ChapterPracticePagerActivity pager = practice(first);
        // The adapter is set only once the questions arrive; callers look pages up right after
        // this returns.
        waitFor("the questions", () -> ((ViewPager) pager.findViewById(R.id.vp_answer_recite)).getAdapter() != null);
        return pager;
    }

    /**
     * Static, so it survives across tests; leaveEventBus empties it after each test so a later
     * test does not unregister pagers twice.
     */
    private static final List<ChapterPracticePagerActivity> PAGERS = new ArrayList<>();

    /** The practice pager a screen opens. */
    static ChapterPracticePagerActivity practice(Activity from) {
        ChapterPracticePagerActivity pager = next(from, ChapterPracticePagerActivity.class);
        PAGERS.add(pager);
        return pager;
    }

    /** Pagers of ended tests stay alive under Robolectric: they and their pages leave the event bus, as they would when destroyed. */
    @After
    public void leaveEventBus() {
        for (ChapterPracticePagerActivity pager : PAGERS) {
            // Copying the fragments into a new list lets the pager itself be added and keeps the
            // loop off the manager's list.
            List<Object> subscribers = new ArrayList<Object>(pager.getSupportFragmentManager().getFragments());
            subscribers.add(pager);
            for (Object subscriber : subscribers) {
                // Only objects still registered are unregistered; fragments that never subscribed,
                // or pagers already destroyed, are skipped.
                if (EventBus.getDefault().isRegistered(subscriber)) {
                    EventBus.getDefault().unregister(subscriber);
                }
            }
        }
        PAGERS.clear();
    }

    /** The page of the pager that shows question n. */
    static View page(Activity pager, int n) {
        ViewPager viewPager = pager.findViewById(R.id.vp_answer_recite);
        // Only pages the ViewPager has attached are searched, so question n must be the current
        // page or one kept alive next to it. The title is matched by its ending, which allows any
        // text before "Question n".
        for (int i = 0; i < viewPager.getChildCount(); i++) {
            TextView title = viewPager.getChildAt(i).findViewById(R.id.tv_mutli_desc);
            if (title.getText().toString().endsWith("Question " + n)) {
                return viewPager.getChildAt(i);
            }
        }
        // An AssertionError makes a missing page fail the test, and it also serves tests that call
        // page only to check a question is there.
        throw new AssertionError("no page of question " + n);
    }

    /** The page at a position of the pager. */
    static View pageAt(Activity pager, int position) {
        ViewPager viewPager = pager.findViewById(R.id.vp_answer_recite);
        // instantiateItem returns the fragment the adapter keeps for that position. This reaches a
        // page by position when its question is not known beforehand, as in daily and random
        // practice.
        return ((Fragment) viewPager.getAdapter().instantiateItem(viewPager, position)).getView();
    }

    /** Picks option number index (0 = A) of question n, then waits until time for the answer has passed. */
    static void answer(Activity pager, int n, int index) {
        answer(page(pager, n), index);
    }

    static void answer(View page, int index) {
        RecyclerView options = page.findViewById(R.id.rv_select_list);
        // findViewHolderForAdapterPosition returns null for options not laid out, so the list is
        // scrolled to the option first.
        options.scrollToPosition(index);
        // The pause before the click keeps it clear of the previous click; the pause after gives
        // the answer time to be checked, and to move on when it is right, before the caller
        // asserts.
        pause();
        options.findViewHolderForAdapterPosition(index).itemView.performClick();
        pause();
    }

    /** Opens the home module tile of the given position (Daily, Wrong, Collected, Notes). */
    static <T extends Activity> T openTile(MainActivity main, int position, Class<T> screen) {
        waitFor("the module tiles", () -> {
            ViewPager tiles = main.findViewById(R.id.vp_tab);
            // The tile exists once the first GridView in vp_tab has more children than position.
            return tiles.getChildCount() > 0 && ((GridView) tiles.getChildAt(0)).getChildCount() > position;
        });
        pause();
        GridView grid = (GridView) ((ViewPager) main.findViewById(R.id.vp_tab)).getChildAt(0);
        // performItemClick goes through the grid's item click listener as a tap would; the row id
        // passed is 0.
        grid.performItemClick(grid.getChildAt(position), position, 0);
        return next(main, screen);
    }

    /** A view of a dialog the activity shows (screens of earlier tests may still show theirs). */
    static View dialogView(Activity owner, int id) {
        // Dialogs of screens from earlier tests stay in the shown list, so each dialog's context
        // is unwrapped through ContextWrapper layers until it is the owner or not a wrapper. A
        // themed wrapper around the activity therefore still counts as the owner's.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            Context context = dialog.getContext();
            while (context instanceof ContextWrapper && context != owner) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            // The dialog must still be showing, belong to owner and contain the view. Otherwise
            // null is returned, which callers use as the not-yet condition while they wait.
            if (dialog.isShowing() && context == owner && dialog.findViewById(id) != null) {
                return dialog.findViewById(id);
            }
        }
        return null;
    }

    /**
     * Gathers the texts of all TextViews under the list's attached children in view order, so a
     * test can look for a label such as 1/1 without knowing which row holds it.
     */
    static List<String> texts(RecyclerView list) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            collect(list.getChildAt(i), texts);
        }
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // Buttons and EditTexts are TextViews, so their texts are gathered too; other leaf views
        // add nothing.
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
        // Index 1 is B, the right answer to question 1.
        answer(pager, 1, 1);
        // A right answer moves on by itself.
        assertEquals(1, ((ViewPager) pager.findViewById(R.id.vp_answer_recite)).getCurrentItem());
        // B on question 2 (answer A) is wrong and does not move on, so the test moves to position
        // 2 itself.
        answer(pager, 2, 1);
        assertEquals("1", ((TextView) pager.findViewById(R.id.tv_question_wrong_num)).getText().toString());
        ((ViewPager) pager.findViewById(R.id.vp_answer_recite)).setCurrentItem(2);
        pause();
        // C is right for question 3, the last question, which brings up the done prompt confirmed
        // below.
        answer(pager, 3, 2);
        waitFor("the done prompt", () -> dialogView(pager, R.id.stv_confirm_exit) != null);
        dialogView(pager, R.id.stv_confirm_exit).performClick();
        ChapterPracticeResultActivity result = next(pager, ChapterPracticeResultActivity.class);
        assertEquals("3", ((TextView) result.findViewById(R.id.tv_done_questions)).getText().toString());
        assertEquals("1", ((TextView) result.findViewById(R.id.tv_wrong_num)).getText().toString());
        // Two right out of three is shown to one decimal as 66.7.
        assertEquals("66.7", ((TextView) result.findViewById(R.id.tv_right_bite)).getText().toString());
        result.findViewById(R.id.stv_look_wrong).performClick();
        waitFor("the review prompt", () -> dialogView(result, R.id.tv_confirm) != null);
        dialogView(result, R.id.tv_confirm).performClick();
        ChapterPracticePagerActivity review = practice(result);
        waitFor("the wrong one to review", () -> ((ViewPager) review.findViewById(R.id.vp_answer_recite)).getAdapter() != null);
        // Reviewing the wrong answers gives one page, question 2.
        assertEquals(1, ((ViewPager) review.findViewById(R.id.vp_answer_recite)).getAdapter().getCount());
        page(review, 2);

        MyWrongNewQuestionActivity wrongBook = openTile(main, 1, MyWrongNewQuestionActivity.class);
        RecyclerView groups = wrongBook.findViewById(R.id.rv_collect);
        waitFor("the wrong book", () -> texts(groups).contains("Chapter One"));
        // 1/1 is the chapter group's count in the wrong book after one wrong answer.
        assertTrue(texts(groups).contains("1/1"));
        RecyclerView chapters = groups.getChildAt(0).findViewById(R.id.rv_second_collect);
        chapters.getChildAt(0).performClick();
        ChapterPracticePagerActivity wrongPractice = practice(wrongBook);
        waitFor("the wrong question", () -> ((ViewPager) wrongPractice.findViewById(R.id.vp_answer_recite)).getAdapter() != null);
        assertEquals(1, ((ViewPager) wrongPractice.findViewById(R.id.vp_answer_recite)).getAdapter().getCount());
        page(wrongPractice, 2);
    }

    @Test
    public void aMultipleChoiceAnswerPickedOutOfOptionOrderIsRightAndMovesOn() {
        // Turns question 1 into multiple choice with answer A,C and type value 1, and replaces the
        // store's questions so the chapter holds it plus single-choice question 2.
        JsonObject multiple = new JsonParser().parse(question(1, "A,C")).getAsJsonObject();
        multiple.getAsJsonObject("type").addProperty("value", 1);
        server.store().remove("questions");
        server.add("questions", multiple);
        server.add("questions", new JsonParser().parse(question(2, "A")).getAsJsonObject());
        ChapterPracticePagerActivity pager = startChapter(startSignedIn());
        View page = page(pager, 1);
        // C is picked before A, out of option order. The confirm button then submits, and the
        // right answer moves the pager to position 1.
        answer(page, 2);
        answer(page, 0);
        page.findViewById(R.id.stv_select_confirm_answer).performClick();
        waitFor("the next question", () -> ((ViewPager) pager.findViewById(R.id.vp_answer_recite)).getCurrentItem() == 1);
    }

    @Test
    public void aCollectedQuestionShowsInTheCollectionAndAnUncollectedOneDoesNot() {
        MainActivity main = startSignedIn();
        ChapterPracticePagerActivity pager = startChapter(main);
        CheckBox collect = pager.findViewById(R.id.cb_collect);
        // settle before collecting, so the click reaches the checkbox with the first question's
        // state loaded.
        settle();
        collect.performClick();
        waitFor("the collect", () -> "已收藏".equals(collect.getText().toString()));
        ((ViewPager) pager.findViewById(R.id.vp_answer_recite)).setCurrentItem(1);
        settle();
        // Question 2 is collected and then uncollected, which leaves only question 1 and gives the
        // collection 1/1.
        collect.performClick();
        waitFor("the second collect", () -> "已收藏".equals(collect.getText().toString()));
        pause();
        collect.performClick();
        waitFor("the uncollect", () -> "收藏".equals(collect.getText().toString()));

        MyCollectNewActivity collection = openTile(main, 2, MyCollectNewActivity.class);
        RecyclerView groups = collection.findViewById(R.id.rv_collect);
        waitFor("the collection", () -> texts(groups).contains("Chapter One"));
        assertTrue(texts(groups).contains("1/1"));
        ((RecyclerView) groups.getChildAt(0).findViewById(R.id.rv_second_collect)).getChildAt(0).performClick();
        ChapterPracticePagerActivity collected = practice(collection);
        waitFor("the collected question", () -> ((ViewPager) collected.findViewById(R.id.vp_answer_recite)).getAdapter() != null);
        assertEquals(1, ((ViewPager) collected.findViewById(R.id.vp_answer_recite)).getAdapter().getCount());
        page(collected, 1);
    }

    @Test
    public void aWrittenAndEditedNoteShowsOnTheQuestionAndInTheNotes() {
        MainActivity main = startSignedIn();
        ChapterPracticePagerActivity pager = startChapter(main);
        answer(pager, 1, 0);
        page(pager, 1).findViewById(R.id.ll_add_note).performClick();
        AddNoteActivity write = next(pager, AddNoteActivity.class);
        ((EditText) write.findViewById(R.id.edt_input_note)).setText("Remember B");
        write.findViewById(R.id.tv_save).performClick();
        waitFor("the note saved", write::isFinishing);
        // The editor's result is handed back with result code 112 so the pager shows the new note.
        // The edit below is not handed back; the notes list must still show its text.
        shadowOf(pager).receiveResult(write.getIntent(), 112, null);
        waitFor("the note shown", () -> visibleTexts(pager).contains("Remember B"));
        page(pager, 1).findViewById(R.id.tv_edit_note).performClick();
        AddNoteActivity edit = next(pager, AddNoteActivity.class);
        EditText input = edit.findViewById(R.id.edt_input_note);
        waitFor("the note to edit", () -> "Remember B".equals(input.getText().toString()));
        input.setText("Remember B, not A");
        edit.findViewById(R.id.tv_save).performClick();
        waitFor("the edit saved", edit::isFinishing);

        MainNoteActivity notes = openTile(main, 3, MainNoteActivity.class);
        RecyclerView groups = notes.findViewById(R.id.rv_collect);
        waitFor("the note counts", () -> texts(groups).contains("Chapter One"));
        assertTrue(texts(groups).contains("1/1"));
        ((RecyclerView) groups.getChildAt(0).findViewById(R.id.rv_second_collect)).getChildAt(0).performClick();
        MyNotesActivity mine = next(notes, MyNotesActivity.class);
        ListView list = mine.findViewById(R.id.lv_notes);
        waitFor("my notes", () -> list.getAdapter().getCount() > 0);
        assertEquals(1, list.getAdapter().getCount());
        // The note row starts with the question title, a line break and the edited text.
        assertTrue(list.getAdapter().getItem(0).toString(), list.getAdapter().getItem(0).toString().startsWith("Question 1\nRemember B, not A"));
    }

    @Test
    public void theChapterPageCountsAnswersContinuesWhereLeftAndFiltersObjectiveQuestions() {
        // A fourth question with an empty answer, flagged subjective, raises the chapter total to
        // 4; cb_only_look_kg brings it back to 3.
        JsonObject essay = new JsonParser().parse(question(4, "")).getAsJsonObject();
        essay.addProperty("subjective", true);
        server.add("questions", essay);
        MainActivity main = startSignedIn();
        RecyclerView chapters = main.findViewById(R.id.rv_zjlx);
        waitFor("the chapter list", () -> chapters.getChildCount() > 0);
        chapters.getChildAt(0).performClick();
        ChapterFirstActivity first = next(main, ChapterFirstActivity.class);
        TextView all = first.findViewById(R.id.tv_all_questions);
        waitFor("the counts", () -> "4".equals(all.getText().toString()));
        first.findViewById(R.id.cb_only_look_kg).performClick();
        waitFor("the objective count", () -> "3".equals(all.getText().toString()));
        pause();
        first.findViewById(R.id.stv_start_practice).performClick();
        ChapterPracticePagerActivity pager = practice(first);
        waitFor("the questions", () -> ((ViewPager) pager.findViewById(R.id.vp_answer_recite)).getAdapter() != null);
        assertEquals(3, ((ViewPager) pager.findViewById(R.id.vp_answer_recite)).getAdapter().getCount());
        answer(pager, 1, 1);
        answer(pager, 2, 1);
        pager.findViewById(R.id.ll_back).performClick();
        // The continue button being present shows the exit prompt is up; the exit button of the
        // same dialog is then clicked.
        waitFor("the exit prompt", () -> dialogView(pager, R.id.stv_continue_answer) != null);
        dialogView(pager, R.id.stv_confirm_exit).performClick();
        waitFor("the pager to close", pager::isFinishing);
        // The pager's result reaches the chapter page with result code 114, which makes it reload
        // its counts.
        shadowOf(first).receiveResult(pager.getIntent(), 114, null);
        waitFor("the new counts", () -> "2".equals(((TextView) first.findViewById(R.id.tv_done_questions)).getText().toString()));
        assertEquals("1", ((TextView) first.findViewById(R.id.tv_wrong_questions)).getText().toString());
        assertEquals(View.GONE, first.findViewById(R.id.stv_start_practice).getVisibility());

        // Takes one pending started intent off the chapter page's shadow, so the intent read by
        // the next practice call is the pager that continue opens.
        shadowOf(first).getNextStartedActivity();
        pause();
        first.findViewById(R.id.stv_continue_practice).performClick();
        ChapterPracticePagerActivity again = practice(first);
        ViewPager pages = again.findViewById(R.id.vp_answer_recite);
        // Continue reopens at position 2, after the two answered questions.
        waitFor("the place left", () -> pages.getAdapter() != null && pages.getCurrentItem() == 2);
        pause();
        first.findViewById(R.id.rl_chapter_wrongs).performClick();
        ChapterPracticePagerActivity wrongs = practice(first);
        waitFor("the chapter's wrong questions", () -> ((ViewPager) wrongs.findViewById(R.id.vp_answer_recite)).getAdapter() != null);
        // rl_chapter_wrongs opens the chapter's one wrong question, question 2.
        assertEquals(1, ((ViewPager) wrongs.findViewById(R.id.vp_answer_recite)).getAdapter().getCount());
        page(wrongs, 2);
    }

    @Test
    public void thePagerRecitesResizesJumpsByTheAnswerCardAndTakesAMistakeReport() {
        ChapterPracticePagerActivity pager = startChapter(startSignedIn());
        View first = page(pager, 1);
        // Recite mode shows each question's answer; for question 1 that is B.
        pager.findViewById(R.id.tv_recite_model).performClick();
        pause();
        assertEquals(View.VISIBLE, first.findViewById(R.id.ll_recite_model).getVisibility());
        assertEquals(View.VISIBLE, first.findViewById(R.id.ll_answer_show).getVisibility());
        assertEquals("B", ((TextView) first.findViewById(R.id.stv_ck_answer)).getText().toString());
        pager.findViewById(R.id.tv_answer_model).performClick();
        pause();
        assertEquals(View.GONE, first.findViewById(R.id.ll_answer_show).getVisibility());

        float size = ((TextView) first.findViewById(R.id.tv_mutli_desc)).getTextSize();
        pager.findViewById(R.id.iv_btn_set).performClick();
        waitFor("the settings", () -> dialogView(pager, R.id.tv_size_big) != null);
        dialogView(pager, R.id.tv_size_big).performClick();
        pause();
        // The big text size is expected to scale the title by 1.2, within half a pixel.
        assertEquals(size * 1.2f, ((TextView) page(pager, 1).findViewById(R.id.tv_mutli_desc)).getTextSize(), 0.5f);

        answer(pager, 1, 1);
        pager.findViewById(R.id.tv_question_num).performClick();
        waitFor("the answer card", () -> dialogView(pager, R.id.rv_ti_card) != null
                && ((RecyclerView) dialogView(pager, R.id.rv_ti_card)).getChildCount() > 0);
        RecyclerView cells = ((RecyclerView) dialogView(pager, R.id.rv_ti_card)).getChildAt(0).findViewById(R.id.rv_second_card);
        // The answer card's first group holds a cell for each of the three questions; the third
        // cell jumps to position 2.
        assertEquals(3, cells.getAdapter().getItemCount());
        cells.getChildAt(2).performClick();
        waitFor("the chosen question", () -> ((ViewPager) pager.findViewById(R.id.vp_answer_recite)).getCurrentItem() == 2);

        page(pager, 3).findViewById(R.id.stv_find_wrong).performClick();
        waitFor("the report form", () -> dialogView(pager, R.id.stv_commit) != null);
        ((EditText) dialogView(pager, R.id.edt_input_content)).setText("Option C is misspelt");
        dialogView(pager, R.id.stv_commit).performClick();
        waitFor("the report sent", () -> server.store().containsKey("question/correctingQuestion"));
        JsonObject report = server.rows("question/correctingQuestion").get(0).getAsJsonObject();
        assertEquals("3", report.get("questionId").getAsString());
        // The report names question 3 and, since no other type is picked, the first correction
        // type from SEED.
        assertEquals("Wrong answer", report.get("type").getAsString());
    }

    @Test
    public void dailyPracticeOfTheSubjectIsRecordedAndContinuesWhereLeft() {
        // A fourth question on subject 2; the day's three pages show it is left out of subject 1's
        // daily practice.
        server.add("questions", new JsonParser().parse(question(4, "A").replace("\"subjectId\":1", "\"subjectId\":2")).getAsJsonObject());
        MainActivity main = startSignedIn();
        DayPracticeMainActivity days = openTile(main, 0, DayPracticeMainActivity.class);
        RecyclerView list = days.findViewById(R.id.rv_day_practice);
        waitFor("the days", () -> list.getChildCount() > 0);
        pause();
        list.getChildAt(0).performClick();
        ChapterPracticePagerActivity pager = practice(days);
        ViewPager pages = pager.findViewById(R.id.vp_answer_recite);
        waitFor("the day's questions", () -> pages.getAdapter() != null);
        assertEquals(3, pages.getAdapter().getCount());
        // The day's question order is not fixed, so the page is taken by position and option A is
        // picked on whichever question comes first.
        answer(pageAt(pager, 0), 0);
        pager.findViewById(R.id.cb_collect).performClick();
        waitFor("the collect", () -> server.rows("question/favorites").size() == 1);
        pages.setCurrentItem(1);
        pause();
        pager.findViewById(R.id.ll_back).performClick();
        waitFor("the exit prompt", () -> dialogView(pager, R.id.stv_continue_answer) != null);
        dialogView(pager, R.id.stv_confirm_exit).performClick();
        ChapterPracticeResultActivity result = next(pager, ChapterPracticeResultActivity.class);
        assertEquals("1", ((TextView) result.findViewById(R.id.tv_done_questions)).getText().toString());
        // After one answer the result shows 1 done and offers the download row.
        assertEquals(View.VISIBLE, result.findViewById(R.id.srl_download).getVisibility());

        pause();
        list.getChildAt(0).performClick();
        ChapterPracticePagerActivity again = practice(days);
        ViewPager pagesAgain = again.findViewById(R.id.vp_answer_recite);
        // Reopening the day resumes at position 1, and the server still holds only the one answer
        // given.
        waitFor("the place left", () -> pagesAgain.getAdapter() != null && pagesAgain.getCurrentItem() == 1);
        assertEquals(1, server.rows("question/answerQuestion").size());
    }

    @Test
    public void theWrongBookIsOfTheSubjectAndEmptiesByRightAnswersAndRemoval() {
        MainActivity main = startSignedIn();
        ChapterPracticePagerActivity pager = startChapter(main);
        // A on question 1, B on question 2 and A on question 3 are all wrong, giving the chapter
        // 3/3 in the wrong book.
        answer(pager, 1, 0);
        answer(pager, 2, 1);
        ((ViewPager) pager.findViewById(R.id.vp_answer_recite)).setCurrentItem(2);
        pause();
        answer(pager, 3, 0);
        MyWrongNewQuestionActivity wrongBook = openTile(main, 1, MyWrongNewQuestionActivity.class);
        RecyclerView groups = wrongBook.findViewById(R.id.rv_collect);
        waitFor("the wrong book", () -> texts(groups).contains("3/3"));
        RecyclerView subjects = wrongBook.findViewById(R.id.rv_top_classify);
        subjects.getChildAt(1).performClick();
        // The second subject has no wrong answers, so its list is empty.
        waitFor("the other subject's wrong book", () -> groups.getChildCount() == 0);
        subjects.getChildAt(0).performClick();
        waitFor("the wrong book again", () -> texts(groups).contains("3/3"));

        ((RecyclerView) groups.getChildAt(0).findViewById(R.id.rv_second_collect)).getChildAt(0).performClick();
        ChapterPracticePagerActivity practice = practice(wrongBook);
        ViewPager pages = practice.findViewById(R.id.vp_answer_recite);
        waitFor("the wrong questions", () -> pages.getAdapter() != null && pages.getAdapter().getCount() == 3);
        practice.findViewById(R.id.cb_collect).performClick();
        // A right answer to question 1 in the wrong book removes it from the book, leaving two
        // rows.
        answer(practice, 1, 1);
        assertEquals(2, server.rows("question/getIncorrectQuestion").size());
        // Deleting the shown question leaves one row. The book reloads to one page, and the
        // collect made before is kept.
        practice.findViewById(R.id.iv_btn_delete).performClick();
        waitFor("the removal", () -> server.rows("question/getIncorrectQuestion").size() == 1);
        waitFor("the book reloaded", () -> pages.getAdapter().getCount() == 1);
        assertTrue(server.rows("question/favorites").size() == 1);
    }

    @Test
    public void theChapterPageOpensItsRandomPracticeFilingItsWrongAnswersAndItsCollectedQuestions() {
        // A saved chapter setting with randomCount 2 makes random practice hold two of the
        // chapter's questions.
        server.store().put("chapter/saveChapterSet", new JsonParser().parse("[{\"userId\":1,\"type\":0,\"mode\":0,\"randomCount\":2}]"));
        MainActivity main = startSignedIn();
        RecyclerView chapters = main.findViewById(R.id.rv_zjlx);
        waitFor("the chapter list", () -> chapters.getChildCount() > 0);
        chapters.getChildAt(0).performClick();
        ChapterFirstActivity first = next(main, ChapterFirstActivity.class);
        first.findViewById(R.id.ll_wdsc).performClick();
        waitFor("the empty collection", () -> "本章没有收藏的题目！".equals(ShadowToast.getTextOfLatestToast()));
        pause();
        first.findViewById(R.id.ll_sjlx).performClick();
        ChapterPracticePagerActivity random = practice(first);
        waitFor("the random questions", () -> ((ViewPager) random.findViewById(R.id.vp_answer_recite)).getAdapter() != null);
        assertEquals(2, ((ViewPager) random.findViewById(R.id.vp_answer_recite)).getAdapter().getCount());
        CheckBox collect = random.findViewById(R.id.cb_collect);
        settle();
        collect.performClick();
        waitFor("the collect", () -> "已收藏".equals(collect.getText().toString()));
        // A wrong answer (A is right only for question 2) goes to the wrong book under the chapter, as in chapter practice.
        View shown = pageAt(random, 0);
        answer(shown, ((TextView) shown.findViewById(R.id.tv_mutli_desc)).getText().toString().endsWith("Question 2") ? 1 : 0);
        first.findViewById(R.id.ll_wdsc).performClick();
        ChapterPracticePagerActivity collected = practice(first);
        waitFor("the collected question", () -> ((ViewPager) collected.findViewById(R.id.vp_answer_recite)).getAdapter() != null);
        assertEquals(1, ((ViewPager) collected.findViewById(R.id.vp_answer_recite)).getAdapter().getCount());
        RecyclerView groups = openTile(main, 1, MyWrongNewQuestionActivity.class).findViewById(R.id.rv_collect);
        waitFor("the wrong book", () -> texts(groups).contains("Chapter One"));
        // The wrong book also shows the chapter-practice label, as the comment above states.
        assertTrue(texts(groups).contains("章节练习"));
    }

    @Test
    public void aWrongAnswerStaysOutOfTheWrongBookWhenTheSettingIsOff() {
        MainActivity main = startSignedIn();
        main.findViewById(R.id.rb_main_mine).performClick();
        waitFor("the me tab", () -> main.findViewById(R.id.tv_system_set) != null && main.findViewById(R.id.tv_system_set).isShown());
        main.findViewById(R.id.tv_system_set).performClick();
        Activity settings = next(main, SystemSetActivity.class);
        // Switching cb_add_wrong off is saved through user/updateUserConfig. After that, a wrong
        // answer still counts in the pager but adds no wrong-book row.
        settings.findViewById(R.id.cb_add_wrong).performClick();
        waitFor("the setting saved", () -> server.store().containsKey("user/updateUserConfig"));
        main.findViewById(R.id.rb_main_home).performClick();
        pause();
        ChapterPracticePagerActivity pager = startChapter(main);
        answer(pager, 1, 0);
        assertEquals("1", ((TextView) pager.findViewById(R.id.tv_question_wrong_num)).getText().toString());
        assertEquals(0, server.rows("question/getIncorrectQuestion").size());
    }

    @Test
    public void aCommentSentFromAQuestionShowsUnderItAndInAllItsComments() {
        ChapterPracticePagerActivity pager = startChapter(startSignedIn());
        answer(pager, 1, 1);
        View first = page(pager, 1);
        EditText input = first.findViewById(R.id.edt_input_comment);
        input.setText("Nice question");
        // Pressing Enter in the comment field sends the comment, with no button click.
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        RecyclerView comments = first.findViewById(R.id.rv_user_comment);
        waitFor("the comment", () -> texts(comments).contains("Nice question"));
        first.findViewById(R.id.tv_look_more_comment).performClick();
        QuestionAllCommentActivity all = next(pager, QuestionAllCommentActivity.class);
        waitFor("all comments", () -> visibleTexts(all).contains("Nice question"));
    }
}
