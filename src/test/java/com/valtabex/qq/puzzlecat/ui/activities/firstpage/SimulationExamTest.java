/*
 * Tests the past-papers screen reached from the home tile: listing by year, opening a category,
 * searching papers by text, and uploading a written question with a picture. openPastPapers()
 * seeds the papers, signs in and clicks the first tile, so each test starts on that screen with
 * the seeded data. Checks through visibleTexts().contains() need an exact text, unlike the
 * substring match of shows().
 */
package com.valtabex.qq.puzzlecat.ui.activities.firstpage;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valtabex.qq.puzzlecat.AppTest;
import com.valtabex.qq.puzzlecat.MainActivity;
import com.valtabex.qq.puzzlecat.R;
import com.valtabex.qq.puzzlecat.ui.activities.exam.SecondExamPaperListActivity;
import com.valtabex.qq.puzzlecat.ui.activities.mine.MineTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SimulationExamTest extends AppTest {

    private SimulationExamActivity openPastPapers() {
        Papers.seed(server);
        MainActivity main = startSignedIn();
        Papers.clickTile(main, 0);
        return next(main, SimulationExamActivity.class);
    }

    @Test
    public void pastPapersListByYearAndOpenACategory() {
        SimulationExamActivity papers = openPastPapers();
        // Of the three rows the third is category 8; opening it lists its one child, paper 9.
        Papers.click(Papers.rows(papers, R.id.rv_exam_paper, 3).findViewHolderForAdapterPosition(2).itemView);
        SecondExamPaperListActivity category = next(papers, SecondExamPaperListActivity.class);
        Papers.rows(category, R.id.rv_exam_paper, 1);
        assertTrue(visibleTexts(category).contains("2021 Paper A"));

        papers.findViewById(R.id.tv_all_year).performClick();
        // The year filter appears as a popup window, found through Robolectric's latest popup.
        PopupWindow years = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Position 1 in the three-year list is 2022; choosing it leaves one paper.
        View year2022 = Papers.rows(years.getContentView(), R.id.rv_year, 3).findViewHolderForAdapterPosition(1).itemView;
        year2022.performClick();
        Papers.rows(papers, R.id.rv_exam_paper, 1);
        assertTrue(visibleTexts(papers).contains("2022 Paper"));
        assertFalse(visibleTexts(papers).contains("2023 Paper"));
    }

    @Test
    public void searchFindsPapersByTextAndOpensOne() {
        SimulationExamActivity papers = openPastPapers();
        Papers.click(papers.findViewById(R.id.tv_search));
        SearchRealTiActivity search = next(papers, SearchRealTiActivity.class);
        // Before anything is typed, the search screen lists three papers.
        Papers.rows(search, R.id.rv_have_search_real, 3);
        EditText field = search.findViewById(R.id.edt_search_content);
        field.setText("2022");
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        Papers.click(Papers.rows(search, R.id.rv_have_search_real, 1).findViewHolderForAdapterPosition(0).itemView);
        ExamPaperDetailActivity detail = next(search, ExamPaperDetailActivity.class);
        waitFor("the paper", () -> visibleTexts(detail).contains("2022 Paper"));
    }

    @Test
    public void uploadEntrySendsAWrittenQuestionWithItsPicture() throws IOException {
        // Stores the setting that switches the upload entry on.
        server.store().put("home/getMiniApp", new JsonParser().parse("{\"uploadExampaperOpen\":true}"));
        SimulationExamActivity papers = openPastPapers();
        Papers.click(papers.findViewById(R.id.tv_upload_ti));
        UpdateQuestionActivity upload = next(papers, UpdateQuestionActivity.class);
        // Committing with neither text nor picture only shows a toast, and the screen stays open.
        upload.findViewById(R.id.tv_commit).performClick();
        assertEquals("请输入题目内容或添加图片！", ShadowToast.getTextOfLatestToast());
        ((EditText) upload.findViewById(R.id.edt_input_content)).setText("Which law governs teachers?");
        upload.findViewById(R.id.tv_add_pic).performClick();
        // MineTest.pickPicture supplies the picture and returns the file chosen.
        File picture = MineTest.pickPicture(upload);
        upload.findViewById(R.id.tv_commit).performClick();
        waitFor("the upload", upload::isFinishing);
        // The first uploaded row must carry the typed text as its description and a picture path
        // ending in the picked file's name.
        JsonObject question = server.rows("question/uploadQuestion").get(0).getAsJsonObject();
        assertEquals("Which law governs teachers?", question.get("description").getAsString());
        assertTrue(question.get("images").getAsString().endsWith("/" + picture.getName()));
    }
}
