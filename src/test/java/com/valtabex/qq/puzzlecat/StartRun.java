package com.valtabex.qq.puzzlecat;

import android.app.Activity;

import com.valtabex.qq.puzzlecat.ui.activities.login.LoginSelectActivity;
import com.valtabex.qq.puzzlecat.ui.activities.login.StartActivity;

import org.junit.Test;

/**
 * Starts the app as Android does, against the stand-in server, and prints each screen it reaches
 * (the README's start command: mvn -q test -Dtest=StartRun). Not part of the test suite.
 */
public class StartRun extends AppTest {

    private static void print(Activity screen) {
        System.out.println("== " + screen.getClass().getSimpleName());
        for (String text : visibleTexts(screen)) {
            System.out.println("   " + text);
        }
    }

    @Test
    public void run() {
        StartActivity start = launch();
        waitFor("the privacy dialog", () -> visibleTexts(start).contains("Agree"));
        print(start);
        System.out.println("-- agreeing");
        clickInDialog(R.id.tv_know);
        print(next(start, LoginSelectActivity.class));
    }
}
