/*
 * Tests the lecturer application form. One test fills the text fields, picks four pictures,
 * chooses an area through the welcome screens and makes four choices in dialogs before submitting.
 * The other loads the user's own application, edits it, then deletes it. lecturers opens the list
 * from the organizations tab, and apply opens the form from that list. choose drives one choice
 * dialog. pick empties the log of started activities before opening the gallery. Stored fields are
 * checked one by one, and pictures are compared by file name only.
 */
package com.valtabex.qq.puzzlecat.ui.activities.simulate;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.valtabex.qq.puzzlecat.AppTest;
import com.valtabex.qq.puzzlecat.MainActivity;
import com.valtabex.qq.puzzlecat.R;
import com.valtabex.qq.puzzlecat.ui.activities.login.WelcomePageFourActivity;
import com.valtabex.qq.puzzlecat.ui.activities.login.WelcomePageTwoActivity;
import com.valtabex.qq.puzzlecat.ui.activities.mine.MineTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class TeacherJoinTest extends AppTest {

    /** From the start, the organizations tab's lecturers. */
    private FindTeacherActivity lecturers() {
        // Seeds the home data that the tabs read the province and city from.
        ContestTest.put(server, "home/getHomeData", "{'title':'Teacher exam','provinceCode':'110000','city':'110100'}");
        MainActivity main = startSignedIn();
        main.findViewById(R.id.rb_main_train).performClick();
        waitFor("the organizations tab", () -> main.findViewById(R.id.ll_zjs) != null);
        main.findViewById(R.id.ll_zjs).performClick();
        return next(main, FindTeacherActivity.class);
    }

    private static TeacherJoinActivity apply(FindTeacherActivity lecturers) {
        // A condition that is already true gives a pause before the application button is clicked.
        waitFor("a pause", () -> true);
        lecturers.findViewById(R.id.stv_authentication).performClick();
        return next(lecturers, TeacherJoinActivity.class);
    }

    /** Opens one of the form's choice dialogs, taps the choice and saves. */
    private static void choose(TeacherJoinActivity form, int entry, String choice) {
        waitFor("a pause", () -> true);
        form.findViewById(entry).performClick();
        // The choices sit in the RecyclerView of the latest dialog, which is laid out by rows
        // before the row is clicked.
        RecyclerView cells = ShadowDialog.getLatestDialog().findViewById(R.id.rv_can_choice);
        ExperienceTest.clickRow(ExperienceTest.rows(cells, choice), choice);
        clickInDialog(R.id.stv_save);
    }

    /** Clicks the entry given and picks a picture in the gallery it opens (screens started earlier are dropped from the log first). */
    private static File pick(TeacherJoinActivity form, Runnable entry) throws IOException {
        // The empty loop drains the activities started for result, so the next one that
        // MineTest.pickPicture reads is the gallery this entry opens.
        while (shadowOf(form).getNextStartedActivityForResult() != null) {
            continue;
        }
        // The picker library opens once in 800 ms of the wall clock.
        settle();
        entry.run();
        return MineTest.pickPicture(form);
    }

    @Test
    public void anApplicationWithItsPicturesAndChoicesReachesTheServer() throws IOException {
        ContestTest.put(server, "organApi/getTeacherSubject", "[{'name':'Maths'},{'name':'English'}]");
        TeacherJoinActivity form = apply(lecturers());
        form.findViewById(R.id.stv_release).performClick();
        // A release click on the empty form stops at the name check.
        assertEquals("请输入姓名！", ShadowToast.getTextOfLatestToast());
        // fields and values are paired by index, nine of each.
        int[] fields = {R.id.edt_name, R.id.tv_phone, R.id.edt_address, R.id.edt_one_sentence, R.id.edt_school,
                R.id.edt_finish_school_time, R.id.edt_teacher_years, R.id.edt_hope_salary, R.id.edt_detail_desc};
        String[] values = {"Ms Wang", "13900000000", "1 Long Street", "Patient", "Normal University", "2015", "8", "9000", "Maths for years"};
        for (int i = 0; i < fields.length; i++) {
            ((EditText) form.findViewById(fields[i])).setText(values[i]);
        }
        File portrait = pick(form, () -> form.findViewById(R.id.rl_click_head_icon).performClick());
        File front = pick(form, () -> form.findViewById(R.id.iv_id_position).performClick());
        File back = pick(form, () -> form.findViewById(R.id.iv_id_reverse_side).performClick());
        GridView honours = form.findViewById(R.id.gv_pic);
        // The honour grid is laid out at 1080 by 400 so that its first cell exists as a child for
        // performItemClick.
        honours.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        honours.layout(0, 0, 1080, 400);
        File honour = pick(form, () -> honours.performItemClick(honours.getChildAt(0), 0, 0));

        waitFor("a pause", () -> true);
        form.findViewById(R.id.rl_select_area).performClick();
        WelcomePageTwoActivity areas = next(form, WelcomePageTwoActivity.class);
        // Province and then city are picked in the same RecyclerView on the same screen. The
        // district comes on the next screen.
        ExperienceTest.clickRow(ExperienceTest.rows(areas.findViewById(R.id.rv_welcome_area), "Beijing"), "Beijing");
        ExperienceTest.clickRow(ExperienceTest.rows(areas.findViewById(R.id.rv_welcome_area), "Beijing City"), "Beijing City");
        WelcomePageFourActivity districts = next(areas, WelcomePageFourActivity.class);
        ExperienceTest.clickRow(ExperienceTest.rows(districts.findViewById(R.id.rv_exam_city), "Dongcheng"), "Dongcheng");
        // Results go back by hand, innermost first: the district screen's result to the area
        // screen, then the area screen's result to the form. Each is keyed by the screen's
        // starting intent and carries no data.
        shadowOf(areas).receiveResult(districts.getIntent(), shadowOf(districts).getResultCode(), null);
        shadowOf(form).receiveResult(areas.getIntent(), shadowOf(areas).getResultCode(), null);

        choose(form, R.id.rl_most_education, "本科");
        choose(form, R.id.tv_select_test_way, "面试");
        choose(form, R.id.tv_select_teacher_range, "本省");
        choose(form, R.id.rl_select_teacher_subject, "Maths");
        // The test waits for three upload rows before releasing the form.
        waitFor("the uploads", () -> server.rows("upload/uploadImage").size() == 3);
        settle();
        form.findViewById(R.id.stv_release).performClick();
        waitFor("the application", form::isFinishing);
        assertEquals("提交成功！", ShadowToast.getTextOfLatestToast());
        JsonObject stored = server.rows("lecturers").get(0).getAsJsonObject();
        String[][] expected = {{"name", "Ms Wang"}, {"graduateSchool", "Normal University"}, {"education", "本科"}, {"examType", "面试"},
                {"explainRange", "本省"}, {"teachMini", "Maths"}, {"cityXian", "110101"}, {"status", "0"}};
        for (String[] field : expected) {
            assertEquals(field[1], stored.get(field[0]).getAsString());
        }
        String[][] pictures = {{"lecturerImg", portrait.getName()}, {"identityImg", front.getName()}, {"identityImgf", back.getName()},
                {"honorImg", honour.getName()}};
        for (String[] picture : pictures) {
            // Everything up to the last slash is stripped, so only the file name is compared with
            // the picked file's name.
            assertEquals(picture[1], stored.get(picture[0]).getAsString().replaceAll(".*/", ""));
        }
    }

    @Test
    public void theOwnApplicationIsLoadedToEditThenDeleted() {
        FindTeacherActivity lecturers = lecturers();
        // The application is seeded as approved (status 1), with adcodes for its province, city
        // and district.
        JsonObject own = ContestTest.json("{'name':'Ms Wang','phone':'13900000000','address':'1 Long Street','lecturerComment':'Patient',"
                + "'graduateSchool':'Normal University','graduateTime':'2015','teachYear':'8','expectedSalary':'9000','showComment':'Maths',"
                + "'lecturerImg':'a.jpg','identityImg':'b.jpg','identityImgf':'c.jpg','citySheng':'110000','cityShi':'110100',"
                + "'cityXian':'110101','education':'本科','examType':'笔试','explainRange':'全国','teachMini':'Maths','status':1}");
        own.add("userId", server.find("users", "mobile", "13900000000").get("id"));
        server.add("lecturers", own);
        TeacherJoinActivity form = apply(lecturers);
        // The area shows as the province, city and district names joined with no separator.
        waitFor("the application", () -> visibleTexts(form).contains("BeijingBeijing CityDongcheng"));
        ((EditText) form.findViewById(R.id.edt_name)).setText("Ms Wang Li");
        form.findViewById(R.id.stv_release).performClick();
        waitFor("the change", form::isFinishing);
        assertEquals(1, server.rows("lecturers").size());
        assertEquals("Ms Wang Li", own.get("name").getAsString());
        // Saving an edit puts the application back to status 0.
        assertEquals(0, own.get("status").getAsInt());
        // Once the change is reviewed, the application may be deleted.
        own.addProperty("status", 1);
        TeacherJoinActivity again = apply(lecturers);
        waitFor("the application", () -> visibleTexts(again).contains("Ms Wang Li"));
        // tv_right asks for deletion through a confirm dialog, and the test confirms it with
        // tv_confirm.
        again.findViewById(R.id.tv_right).performClick();
        waitFor("the confirm dialog", () -> visibleTexts(again).contains("确定要删除讲师吗？"));
        clickInDialog(R.id.tv_confirm);
        waitFor("the deletion", again::isFinishing);
        assertEquals(0, server.rows("lecturers").size());
    }
}
