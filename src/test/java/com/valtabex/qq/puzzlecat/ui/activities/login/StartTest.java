/*
 * Drives the start screen through its three routes. On a first run the privacy dialog must be
 * accepted before sign-in opens. With a stored token, the screen goes to the main screen or to the
 * set-up pages, depending on whether the signed-up account has a subject.
 */
package com.valtabex.qq.puzzlecat.ui.activities.login;

import com.valtabex.qq.puzzlecat.AppTest;
import com.valtabex.qq.puzzlecat.MainActivity;
import com.valtabex.qq.puzzlecat.R;
import com.valtabex.qq.puzzlecat.utils.SPUtils;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class StartTest extends AppTest {

    @Test
    public void firstRunAsksForConsentThenOpensSignIn() {
        StartActivity start = launch();
        waitFor("the privacy dialog", () -> visibleTexts(start).contains("Agree"));
        clickInDialog(R.id.tv_know);
        next(start, LoginSelectActivity.class);
        // Accepting the dialog must store the "private" flag as true. The other two tests set that
        // flag themselves so that their launch skips the dialog.
        assertEquals(true, SPUtils.get("private", false));
    }

    @Test
    public void savedSessionWithSubjectOpensMain() {
        // The third argument of signUp decides whether the new account has a subject, and that
        // choice is the only difference between the route to MainActivity here and the route to
        // WelcomePageOneActivity below.
        String token = signUp("13800000002", "secret2", true);
        SPUtils.put("private", true);
        SPUtils.put("token", token);
        next(launch(), MainActivity.class);
    }

    @Test
    public void savedSessionWithoutSubjectOpensSetUp() {
        String token = signUp("13800000003", "secret3", false);
        SPUtils.put("private", true);
        SPUtils.put("token", token);
        next(launch(), WelcomePageOneActivity.class);
    }
}
