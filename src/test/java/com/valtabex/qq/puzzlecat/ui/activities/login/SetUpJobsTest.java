/*
 * Robolectric tests of registering and of first-time set-up: subject, exam area and district, then
 * the launch advert. They reuse the login helpers from LoginJobsTest and ContestTest.json. tapRow
 * waits for a list row whose android.R.id.text1 label matches, then taps it. Results between
 * set-up screens are forwarded by hand with receiveResult, because Robolectric does not deliver
 * them.
 */
package com.valtabex.qq.puzzlecat.ui.activities.login;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.valtabex.qq.puzzlecat.AppTest;
import com.valtabex.qq.puzzlecat.MainActivity;
import com.valtabex.qq.puzzlecat.R;
import com.valtabex.qq.puzzlecat.utils.SPUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static com.valtabex.qq.puzzlecat.ui.activities.login.LoginJobsTest.allowStorage;
import static com.valtabex.qq.puzzlecat.ui.activities.login.LoginJobsTest.click;
import static com.valtabex.qq.puzzlecat.ui.activities.login.LoginJobsTest.passwordScreen;
import static com.valtabex.qq.puzzlecat.ui.activities.login.LoginJobsTest.type;
import static com.valtabex.qq.puzzlecat.ui.activities.login.LoginJobsTest.typeSentCode;
import static com.valtabex.qq.puzzlecat.ui.activities.login.LoginJobsTest.waitForToast;
import static com.valtabex.qq.puzzlecat.ui.activities.simulate.ContestTest.json;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SetUpJobsTest extends AppTest {

    /** Taps the row of the list that shows the text, once the list shows it. */
    private static void tapRow(Activity activity, int listId, String text) {
        // The list is looked up once; the same RecyclerView is polled until the row appears.
        RecyclerView list = activity.findViewById(listId);
        waitFor("the row " + text, () -> row(list, text) != null);
        row(list, text).performClick();
    }

    private static View row(RecyclerView list, String text) {
        // Only rows currently laid out are children, so a row scrolled out of view is not found
        // and the caller keeps waiting.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView label = list.getChildAt(i).findViewById(android.R.id.text1);
            // Rows without a text1 label are skipped instead of failing.
            if (label != null && text.equals(label.getText().toString())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private static RegisterActivity registerScreen() {
        LoginActivity login = passwordScreen();
        // The register screen is opened from tv_right on the password screen.
        click(login, R.id.tv_right);
        return next(login, RegisterActivity.class);
    }

    @Test
    public void registerSavesTheSessionAndOpensSetUp() {
        RegisterActivity register = registerScreen();
        typeSentCode(register, "13300000001");
        type(register, R.id.edt_input_password, "pw");
        click(register, R.id.stv_to_register);
        allowStorage(register);
        next(register, WelcomePageOneActivity.class);
        JsonObject user = server.find("users", "mobile", "13300000001");
        // The server keeps the password exactly as typed, which the test checks directly.
        assertEquals("pw", user.get("password").getAsString());
        assertEquals(user.get("token").getAsString(), SPUtils.get("token", ""));
        assertEquals(user.get("id").getAsInt(), SPUtils.get("userId", 0));
        assertEquals("13300000001", SPUtils.get("phone", ""));
    }

    @Test
    public void registerRefusesATakenPhone() {
        signUp("13300000002", "pw", true);
        RegisterActivity register = registerScreen();
        typeSentCode(register, "13300000002");
        type(register, R.id.edt_input_password, "other");
        click(register, R.id.stv_to_register);
        allowStorage(register);
        waitForToast("该手机号已注册");
        assertFalse(register.isFinishing());
        // The taken phone keeps its first password, so the refused register did not overwrite the
        // account.
        assertEquals("pw", server.find("users", "mobile", "13300000002").get("password").getAsString());
    }

    @Test
    public void setUpSavesSubjectAndAreaThenOpensMainTitledByTheChoice() {
        // Seeds a phase, a subject and a level that link by id (phase 2, subject 3), so each tap
        // leads to the next choice.
        server.add("miniapp/getStudyPhase", json("{'id':2,'name':'Middle School','targetId':1}"));
        server.add("subjects", json("{'id':3,'name':'Subject Knowledge','targetId':1,'phaseId':2}"));
        server.add("miniapp/getLevelBySubject", json("{'id':2,'name':'Level 1','subjectId':3}"));
        SPUtils.put("private", true);
        // signUp returns the token; saving it with the subject flag false makes launch open set-up
        // instead of sign-in.
        SPUtils.put("token", signUp("13300000003", "pw", false));
        WelcomePageOneActivity setUp = next(launch(), WelcomePageOneActivity.class);
        click(setUp, R.id.tv_welcome_save);
        // Saving before a subject is picked is refused with a toast.
        assertEquals("请选择学习科目", ShadowToast.getTextOfLatestToast());
        // The same list shows each level in turn, so four taps pick target, phase, subject and
        // level.
        tapRow(setUp, R.id.rv_welcome_option, "Teacher Qualification");
        tapRow(setUp, R.id.rv_welcome_option, "Middle School");
        tapRow(setUp, R.id.rv_welcome_option, "Subject Knowledge");
        tapRow(setUp, R.id.rv_welcome_option, "Level 1");

        click(setUp, R.id.tv_welcome_area);
        WelcomePageTwoActivity area = next(setUp, WelcomePageTwoActivity.class);
        // Province then city; the city tap opens the district screen.
        tapRow(area, R.id.rv_welcome_area, "Beijing");
        tapRow(area, R.id.rv_welcome_area, "Beijing City");
        WelcomePageFourActivity district = next(area, WelcomePageFourActivity.class);
        RecyclerView districts = district.findViewById(R.id.rv_exam_city);
        waitFor("the districts", () -> districts.getChildCount() == 1);
        districts.getChildAt(0).performClick();
        // Returns the district choice to the area screen by hand; the intent names the screen that
        // produced the result.
        shadowOf(area).receiveResult(new Intent(area, WelcomePageFourActivity.class), shadowOf(district).getResultCode(), null);
        // The area screen finishes as soon as it gets the district.
        assertTrue(area.isFinishing());
        shadowOf(setUp).receiveResult(new Intent(setUp, WelcomePageTwoActivity.class), shadowOf(area).getResultCode(), null);
        // The chosen province, city and district are joined with spaces after the area label.
        assertTrue(visibleTexts(setUp).contains("报考地区：Beijing Beijing City Dongcheng"));

        click(setUp, R.id.tv_welcome_save);
        MainActivity main = next(setUp, MainActivity.class);
        assertTrue(setUp.isFinishing());
        // userId is matched as a string, so the stored row must hold the id in that form.
        JsonObject saved = server.find("user/saveUserCity", "userId", server.find("users", "mobile", "13300000003").get("id").getAsString());
        assertEquals("3", saved.get("subjectId").getAsString());
        assertEquals("Beijing City", saved.get("cityName").getAsString());
        // The home title is built from the chosen target and phase, joined by " - ".
        waitFor("the home title", () -> ((TextView) main.findViewById(R.id.stv_location)).getText().toString().equals("Teacher Qualification - Middle School"));
    }

    @Test
    public void launchAdvertShowsThenOpensMain() {
        JsonObject advert = new JsonObject();
        advert.addProperty("type", 1);
        advert.addProperty("title", "Spring course");
        advert.addProperty("image", "");
        // An advert of type 1 with an empty image is enough for launch to show the advert screen.
        server.add("advertise/getAdvertiseByType", advert);
        SPUtils.put("private", true);
        SPUtils.put("token", signUp("13300000004", "pw", true));
        AdvertiseActivity advertise = next(launch(), AdvertiseActivity.class);
        // The skip button counts down from 3.
        assertTrue(visibleTexts(advertise).contains("跳过 3"));
        // Skipping goes straight to main without waiting for the countdown to end.
        click(advertise, R.id.tv_skip);
        next(advertise, MainActivity.class);
    }
}
