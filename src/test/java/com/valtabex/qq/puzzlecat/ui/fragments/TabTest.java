package com.valtabex.qq.puzzlecat.ui.fragments;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valtabex.qq.puzzlecat.AppTest;
import com.valtabex.qq.puzzlecat.MainActivity;

import java.time.Duration;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen's tabs, signed in on a seed written with single quotes. */
public abstract class TabTest extends AppTest {

    /** Seed JSON written with ' for ". */
    protected static String json(String text) {
        return text.replace('\'', '"');
    }

    /** Chooses a tab of the bottom bar and returns its fragment's view once it shows the text. */
    public static View tab(MainActivity main, int tabId, String tag, String shows) {
        main.findViewById(tabId).performClick();
        waitFor(tag + " showing " + shows, () -> main.getSupportFragmentManager().findFragmentByTag(tag) != null
                && main.getSupportFragmentManager().findFragmentByTag(tag).getView() != null
                && find(main.getSupportFragmentManager().findFragmentByTag(tag).getView(), shows) != null);
        return main.getSupportFragmentManager().findFragmentByTag(tag).getView();
    }

    /** The shown TextView with this text, or null. */
    public static TextView find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps the text where a person would: its nearest view that listens for clicks (a list row, a button). */
    public static void click(View root, String text) {
        View view = find(root, text);
        assertNotNull("no " + text, view);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        idle(600);
        view.performClick();
    }

    /** Taps the shown view of this id (after the 500 ms in which the app drops a second tap). */
    public static void click(View root, int id) {
        View view = root.findViewById(id);
        assertTrue("not shown: " + root.getResources().getResourceEntryName(id), view.isShown());
        idle(600);
        view.performClick();
    }

    /** Lets the main looper run for this long (the app drops a second tap within 500 ms). */
    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
