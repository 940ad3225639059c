/*
 * Checks that the main screen switches tabs by hiding and showing fragments rather than recreating
 * them, so an expanded chapter survives leaving the home tab.
 */
package com.valtabex.qq.puzzlecat;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.valtabex.qq.puzzlecat.ui.fragments.TabTest;

import org.junit.Test;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class MainActivityTest extends TabTest {

    @Override
    protected String seed() {
        // The home data needs a non-empty city because startSignedIn waits for
        // ConstantInfo.codeCity to leave "". The chapter tree gives Algebra one child, so clicking
        // it reveals Equations.
        return json("{'users':[],'subjects':[{'id':1,'name':'Maths'}],'home/getHomeData':{'title':'Teacher exam','city':'110100'},"
                + "'chapter/getChapter':[{'id':1,'name':'Algebra','childs':[{'id':11,'name':'Equations','childs':[]}]}]}");
    }

    @Test
    public void switchingTabsHidesAndShowsSoEachKeepsItsStateAndBackLeaves() {
        MainActivity main = startSignedIn();
        View home = tab(main, R.id.rb_main_home, "home", "Algebra");
        click(home, "Algebra");
        waitFor("the sub-chapter", () -> find(home, "Equations") != null);
        Fragment homeTab = main.getSupportFragmentManager().findFragmentByTag("home");
        tab(main, R.id.rb_main_course, "course", "我的课程");
        tab(main, R.id.rb_main_mine, "mine", "13900000000");
        assertTrue(homeTab.isHidden());
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("course").isHidden());
        // The same view instance coming back, still showing Equations, proves the home tab was
        // re-shown and not re-inflated.
        assertSame(home, tab(main, R.id.rb_main_home, "home", "Equations"));
        assertSame(homeTab, main.getSupportFragmentManager().findFragmentByTag("home"));
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("mine").isHidden());
        assertNotNull(find(home, "Equations"));
        // Back on the main screen finishes the activity instead of returning to an earlier screen.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
