package com.valtabex.qq.puzzlecat.ui.activities.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.valtabex.qq.puzzlecat.AppTest;
import com.valtabex.qq.puzzlecat.MainActivity;
import com.valtabex.qq.puzzlecat.R;
import com.valtabex.qq.puzzlecat.ui.fragments.TabTest;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import static org.junit.Assert.assertEquals;

/** The me tab's own screens: profile, settings, account deletion, codes, coupons, feedback, spread code. */
public class MineTest extends AppTest {

    /** The me tab of a signed-in user, once it shows the user's name. */
    static View mine(MainActivity main, String name) {
        return TabTest.tab(main, R.id.rb_main_mine, "mine", name);
    }

    /** Comes back to a screen from the one it opened: it pauses and resumes, with its fragments. */
    static void back(android.app.Activity activity) {
        ReflectionHelpers.callInstanceMethod(activity, "performPause");
        ReflectionHelpers.callInstanceMethod(activity, "performResume",
                ClassParameter.from(boolean.class, false), ClassParameter.from(String.class, "back"));
    }

    /** The user signed in by startSignedIn(), as the stand-in keeps it. */
    JsonObject user() {
        return server.rows("users").get(0).getAsJsonObject();
    }

    @Test
    public void anEditedNameShowsOnTheMeTab() {
        MainActivity main = startSignedIn();
        mine(main, "13900000000").findViewById(R.id.rl_click_person).performClick();
        PersonalInfoActivity info = next(main, PersonalInfoActivity.class);
        EditText name = info.findViewById(R.id.edt_name);
        waitFor("the name", () -> name.getText().toString().equals("13900000000"));
        name.setText("Alice");
        info.findViewById(R.id.stv_save).performClick();
        waitFor("the profile saved", info::isFinishing);
        assertEquals("Alice", user().get("name").getAsString());
        androidx.fragment.app.Fragment f = main.getSupportFragmentManager().findFragmentByTag("mine");
        System.out.println("J15 before " + f.isResumed() + " " + f.getLifecycle().getCurrentState());
        ReflectionHelpers.callInstanceMethod(main, "performPause");
        System.out.println("J15 paused " + f.isResumed() + " " + f.getLifecycle().getCurrentState());
        ReflectionHelpers.callInstanceMethod(main, "performResume",
                ClassParameter.from(boolean.class, false), ClassParameter.from(String.class, "back"));
        System.out.println("J15 resumed " + f.isResumed() + " " + f.getLifecycle().getCurrentState());
        waitFor("the new name", () -> ((TextView) main.findViewById(R.id.tv_name)).getText().toString().equals("Alice"));
    }
}
