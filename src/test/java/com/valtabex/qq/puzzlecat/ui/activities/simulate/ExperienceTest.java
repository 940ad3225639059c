/*
 * Exercises the success-experience screens. Own posts are published, edited and deleted from the
 * me tab. The public list, reached from the organizations tab, is filtered by area. The detail
 * screen takes a like and a report and links to a goods item. A @Before seeds the home data and a
 * province with two cities, which the home tab and the area filter read. The static rows and
 * clickRow lay out a RecyclerView and find its rows by text, and LecturerTest and TeacherJoinTest
 * reuse them.
 */
package com.valtabex.qq.puzzlecat.ui.activities.simulate;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.valtabex.qq.puzzlecat.AppTest;
import com.valtabex.qq.puzzlecat.MainActivity;
import com.valtabex.qq.puzzlecat.R;
import com.valtabex.qq.puzzlecat.ui.activities.organization.OtherFeedbackActivity;
import com.valtabex.qq.puzzlecat.ui.activities.shop.GoodsDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ExperienceTest extends AppTest {

    @Before
    public void seedHome() {
        // The provinceCode and city adcodes match the seeded province and its Haidian city.
        ContestTest.put(server, "home/getHomeData", "{'provinceCode':'110000','city':'110108','androidOnline':false}");
        ContestTest.put(server, "area/getProvinceList", "[{'id':1,'name':'Beijing','adcode':'110000'}]");
        // The collection key keeps the literal {parentId} placeholder. Both cities carry parentId
        // 110000, the province's adcode.
        ContestTest.put(server, "area/getCity/{parentId}", "[{'id':2,'name':'Haidian','adcode':'110108','parentId':'110000'},"
                + "{'id':3,'name':'Chaoyang','adcode':'110105','parentId':'110000'}]");
    }

    /** Waits for the list to show the text given, lays it out and returns it. */
    public static RecyclerView rows(RecyclerView list, String shows) {
        waitFor("a row showing " + shows, () -> {
            // A RecyclerView creates no row views without a layout pass, so each check measures it
            // exactly at 1080 by 1920 and lays it out again before reading its texts.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            List<String> texts = new ArrayList<>();
            // Texts are gathered from the whole list, so a match may come from any row.
            collectTexts(list, texts);
            return texts.contains(shows);
        });
        return list;
    }

    /** Signed in, once the home tab has its data (the other tabs read the user's province from it). */
    private MainActivity startHome() {
        MainActivity main = startSignedIn();
        // startSignedIn is followed by a wait for the home tab's data to show, since other tabs
        // read the user's province from it.
        waitFor("the home data", () -> visibleTexts(main).contains("Teacher Qualification - Primary School"));
        return main;
    }

    private SuccessListActivity myExperiences(MainActivity main) {
        main.findViewById(R.id.rb_main_mine).performClick();
        // findViewById returns null until the me tab's views exist, so the wait polls for the
        // entry before it is clicked.
        waitFor("the me tab", () -> main.findViewById(R.id.tv_my_experience) != null);
        main.findViewById(R.id.tv_my_experience).performClick();
        return next(main, SuccessListActivity.class);
    }

    @Test
    public void aPublishedExperienceShowsInTheOwnListAndItsDetail() {
        SuccessListActivity mine = myExperiences(startHome());
        mine.findViewById(R.id.stv_release).performClick();
        ReleaseSuccessExperienceActivity release = next(mine, ReleaseSuccessExperienceActivity.class);
        release.findViewById(R.id.stv_release).performClick();
        // With both fields empty, the release click stops at the title check and shows its toast.
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());
        ((EditText) release.findViewById(R.id.edt_add_title)).setText("How I passed");
        ((EditText) release.findViewById(R.id.edt_add_content)).setText("Practise every day.");
        // A condition that is already true is used as a pause before the second release click.
        waitFor("a pause", () -> true);
        release.findViewById(R.id.stv_release).performClick();
        waitFor("the release", release::isFinishing);
        JsonObject stored = server.rows("experiences").get(0).getAsJsonObject();
        assertEquals("How I passed", stored.get("titleName").getAsString());
        // 111 is the result code the release screen sets. Robolectric does not deliver results
        // between activities on its own, so the next line hands the result back by hand.
        assertEquals(111, shadowOf(release).getResultCode());
        // The list's next activity started for result is the release screen, so its intent is
        // paired with code 111.
        shadowOf(mine).receiveResult(shadowOf(mine).getNextStartedActivityForResult().intent, 111, new Intent());
        RecyclerView list = rows(mine.findViewById(R.id.rv_success_list), "How I passed");
        // The new post shows its review status text and the signed-in user's mobile.
        assertTrue(visibleTexts(mine).containsAll(Arrays.asList("How I passed", "待审核", "13900000000")));
        list.getChildAt(0).performClick();
        SuccessExperienceDetailActivity detail = next(mine, SuccessExperienceDetailActivity.class);
        waitFor("the experience", () -> visibleTexts(detail).contains("Practise every day."));
        assertTrue(visibleTexts(detail).contains("How I passed"));
    }

    @Test
    public void anOwnExperienceIsEditedAndDeletedFromTheOwnList() {
        MainActivity main = startHome();
        // The post is seeded as approved (status 1) with a source. userId is copied from the
        // signed-in user's row so that the post counts as the user's own.
        JsonObject own = ContestTest.json("{'titleName':'First try','comment':'Read the book.','status':1,'sourceStatus':1,'sourceName':'A friend'}");
        own.add("userId", server.find("users", "mobile", "13900000000").get("id"));
        server.add("experiences", own);
        SuccessListActivity mine = myExperiences(main);
        RecyclerView list = rows(mine.findViewById(R.id.rv_success_list), "First try");
        // The more icon opens a PopupWindow. Robolectric's latest popup gives its content view,
        // which holds the edit and delete entries.
        list.getChildAt(0).findViewById(R.id.iv_more_jy).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_editor).performClick();
        ReleaseSuccessExperienceActivity edit = next(mine, ReleaseSuccessExperienceActivity.class);
        EditText title = edit.findViewById(R.id.edt_add_title);
        // The edit form opens filled with the stored title.
        assertEquals("First try", title.getText().toString());
        title.setText("Second try");
        edit.findViewById(R.id.stv_release).performClick();
        waitFor("the change", edit::isFinishing);
        // The test reads own itself, so it relies on the store holding this very object.
        assertEquals("Second try", own.get("titleName").getAsString());
        // The post keeps its source, as nothing about it was changed.
        assertEquals(1, own.get("sourceStatus").getAsInt());
        assertEquals(1, server.rows("experiences").size());
        // This time the edit screen's own result code is passed back, not a fixed 111.
        shadowOf(mine).receiveResult(shadowOf(mine).getNextStartedActivityForResult().intent, shadowOf(edit).getResultCode(), new Intent());
        rows(list, "Second try");
        // After an edit the post shows the review status text again.
        assertTrue(visibleTexts(mine).contains("待审核"));
        list.getChildAt(0).findViewById(R.id.iv_more_jy).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_delete).performClick();
        waitFor("the confirm dialog", () -> visibleTexts(mine).contains("确定要删除吗？"));
        clickInDialog(R.id.tv_confirm);
        // The wait reads the adapter's data rather than child views, since an empty list has no
        // row to check.
        waitFor("the empty list", () -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().isEmpty());
        assertEquals(0, server.rows("experiences").size());
    }

    @Test
    public void theLinkedGoodsCardOpensTheGoods() {
        MainActivity main = startHome();
        server.add("goods", ContestTest.json("{'id':7,'name':'Interview course','price':50}"));
        // organStatus 2 with organId 7 links the post to the goods item seeded with id 7, which
        // the detail shows as a card.
        JsonObject own = ContestTest.json("{'titleName':'With a course','status':1,'organStatus':2,'organId':7}");
        own.add("userId", server.find("users", "mobile", "13900000000").get("id"));
        server.add("experiences", own);
        SuccessListActivity mine = myExperiences(main);
        rows(mine.findViewById(R.id.rv_success_list), "With a course").getChildAt(0).performClick();
        SuccessExperienceDetailActivity detail = next(mine, SuccessExperienceDetailActivity.class);
        waitFor("the goods card", () -> visibleTexts(detail).contains("Interview course"));
        detail.findViewById(R.id.ll_gl_goods).performClick();
        GoodsDetailActivity goods = next(detail, GoodsDetailActivity.class);
        waitFor("the goods", () -> visibleTexts(goods).contains("Interview course"));
    }

    /** Clicks the row of a list that shows the text given. */
    public static void clickRow(RecyclerView list, String text) {
        // Only child views that already exist are searched, so the list must be laid out first, as
        // rows does.
        for (int i = 0; i < list.getChildCount(); i++) {
            List<String> texts = new ArrayList<>();
            collectTexts(list.getChildAt(i), texts);
            if (texts.contains(text)) {
                list.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    /**
     * Collects texts depth first: a TextView's own text, then the texts of every child of a
     * ViewGroup. The loop's condition tests the type on each round, so a plain View ends at once.
     */
    private static void collectTexts(View view, List<String> texts) {
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collectTexts(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    @Test
    public void thePublicListFiltersByAreaAndTheDetailTakesALikeAndAReport() {
        // Three posts by another user. The status 0 post must stay hidden, and the two approved
        // posts differ by cityShi: one is in Haidian, one in Chaoyang.
        ContestTest.put(server, "experiences", "[{'id':1,'userId':99,'titleName':'Haidian story','comment':'Read a lot','status':1,"
                + "'cityShi':'110108','thumbUp':2,'organStatus':1,'organId':4},"
                + "{'id':2,'userId':99,'titleName':'Chaoyang story','status':1,'cityShi':'110105'},"
                + "{'id':3,'userId':99,'titleName':'Under review','status':0,'cityShi':'110108'}]");
        // The organization with id 4 is the one linked from post 1 through organStatus 1 and
        // organId 4.
        ContestTest.put(server, "organApi/page", "[{'id':4,'organName':'Sunrise School','score':'4.5','commentNums':2}]");
        MainActivity main = startHome();
        main.findViewById(R.id.rb_main_train).performClick();
        waitFor("the organizations tab", () -> main.findViewById(R.id.ll_sajy) != null);
        main.findViewById(R.id.ll_sajy).performClick();
        SuccessListActivity experiences = next(main, SuccessListActivity.class);
        RecyclerView list = rows(experiences.findViewById(R.id.rv_success_list), "Chaoyang story");
        assertTrue(visibleTexts(experiences).contains("Haidian story"));
        assertFalse(visibleTexts(experiences).contains("Under review"));
        // The area popup lists the private mProvinceEntityList, so the test waits until it is set
        // before checking the box.
        waitFor("the areas", () -> field(experiences, SuccessListActivity.class, "mProvinceEntityList") != null);
        ((CheckBox) experiences.findViewById(R.id.cb_area)).setChecked(true);
        // Checking cb_area opens the area popup, which is taken as the application's latest
        // PopupWindow.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        clickRow(rows(popup.getContentView().findViewById(R.id.rv_area), "Haidian"), "Haidian");
        // Choosing Haidian removes the Chaoyang post from the visible texts.
        waitFor("the area filter", () -> !visibleTexts(experiences).contains("Chaoyang story"));
        clickRow(rows(list, "Haidian story"), "Haidian story");
        SuccessExperienceDetailActivity detail = next(experiences, SuccessExperienceDetailActivity.class);
        waitFor("the experience", () -> visibleTexts(detail).contains("Read a lot"));
        assertTrue(visibleTexts(detail).containsAll(Arrays.asList("Sunrise School", "报考地区：Haidian")));
        detail.findViewById(R.id.ll_dianzan).performClick();
        // The like count seeded as 2 becomes 3.
        waitFor("the like", () -> "3".equals(((TextView) detail.findViewById(R.id.tv_thumb_num)).getText().toString()));
        detail.findViewById(R.id.ll_feedback).performClick();
        OtherFeedbackActivity report = next(detail, OtherFeedbackActivity.class);
        ((EditText) report.findViewById(R.id.edt_input_feedback)).setText("Copied from a book");
        report.findViewById(R.id.stv_commit).performClick();
        waitFor("the report", report::isFinishing);
        JsonObject stored = server.rows("user/feedback").get(0).getAsJsonObject();
        // The report is stored with type 3 and the post's id 1 as its objectId, both read as
        // strings.
        assertEquals("3", stored.get("type").getAsString());
        assertEquals("1", stored.get("objectId").getAsString());
    }
}
