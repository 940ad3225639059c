/*
 * Checks the lecturer list on the organizations tab. Only the lecturer with status 1 is listed.
 * Liking it stores one addLike row with its id and type 1, after which the row's menu offers to
 * take the like back. Clicking the row then opens the teacher detail with that lecturer's id.
 */
package com.valtabex.qq.puzzlecat.ui.activities.simulate;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.valtabex.qq.puzzlecat.AppTest;
import com.valtabex.qq.puzzlecat.MainActivity;
import com.valtabex.qq.puzzlecat.R;
import com.valtabex.qq.puzzlecat.ui.activities.organization.TeacherDetailActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class LecturerTest extends AppTest {

    @Test
    public void verifiedLecturersAreListedLikedAndOpened() {
        // Home data is seeded so the tabs have a province and city to read.
        ContestTest.put(server, "home/getHomeData", "{'provinceCode':'110000','city':'110108'}");
        // Status 1 is listed and status 0 is hidden. teachMini holds comma-separated subjects.
        ContestTest.put(server, "lecturers", "[{'id':1,'name':'Ms Wang','status':1,'education':'本科','teachMini':'Maths,Physics','trueNum':3},"
                + "{'id':2,'name':'Mr Li','status':0,'education':'本科'}]");
        MainActivity main = startSignedIn();
        waitFor("the home data", () -> visibleTexts(main).contains("Teacher Qualification - Primary School"));
        main.findViewById(R.id.rb_main_train).performClick();
        waitFor("the organizations tab", () -> main.findViewById(R.id.ll_zjs) != null);
        main.findViewById(R.id.ll_zjs).performClick();
        FindTeacherActivity lecturers = next(main, FindTeacherActivity.class);
        RecyclerView list = ExperienceTest.rows(lecturers.findViewById(R.id.rv_find_teacher), "Ms Wang");
        assertFalse(visibleTexts(lecturers).contains("Mr Li"));
        View row = list.getChildAt(0);
        // The like icon is clicked only after the more icon has been clicked.
        row.findViewById(R.id.iv_more).performClick();
        row.findViewById(R.id.iv_like).performClick();
        waitFor("the like", () -> server.rows("organApi/addLike").size() == 1);
        JsonObject like = server.rows("organApi/addLike").get(0).getAsJsonObject();
        assertEquals(1, like.get("lecturerId").getAsInt());
        assertEquals(1, like.get("type").getAsInt());
        // The list comes back with the lecturer liked: its menu now offers to take the like back.
        waitFor("the liked state", () -> {
            // Each try lays the list out again and opens the menu on the row that is first at that
            // moment, so the check sees the row as it is after the reload.
            View liked = ExperienceTest.rows(list, "Ms Wang").getChildAt(0);
            liked.findViewById(R.id.iv_more).performClick();
            return liked.findViewById(R.id.iv_cancel_like).getVisibility() == View.VISIBLE;
        });
        ExperienceTest.clickRow(list, "Ms Wang");
        TeacherDetailActivity detail = next(lecturers, TeacherDetailActivity.class);
        // A missing extra reads as 0, so this also proves the id was sent.
        assertEquals(1, detail.getIntent().getIntExtra("teacherId", 0));
    }
}
