/*
 * Hosts the four bottom tabs in one container. The radio group's checked button picks an index
 * into the parallel TAGS and TAB_IDS arrays. showTab then adds that index's fragment under its tag
 * on first use, shows it on later visits, and hides every other tab's fragment, all in one
 * transaction. Fragments are looked up by tag, not held in fields, so a fragment the fragment
 * manager restores after the activity is recreated is found and reused instead of being added a
 * second time.
 */
package com.valtabex.qq.puzzlecat;

import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.valtabex.qq.puzzlecat.base.BaseActivity;
import com.valtabex.qq.puzzlecat.ui.fragments.FirstPracticeFragment;
import com.valtabex.qq.puzzlecat.ui.fragments.MineFragment;
import com.valtabex.qq.puzzlecat.ui.fragments.MyCourseFragment;
import com.valtabex.qq.puzzlecat.ui.fragments.TrainFragment;

/**
 * The main screen: a bottom bar of four tabs (home, organizations, my courses, me). Each tab's
 * fragment is added the first time it is chosen and from then on only hidden and shown, so a
 * fragment keeps its state and learns of a re-show through onHiddenChanged.
 */
public class MainActivity extends BaseActivity {

    /**
     * TAGS[i], TAB_IDS[i] and the fragment newTab(i) builds all describe the same tab, so the
     * three must stay in step when a tab is added or moved.
     */
    private static final String[] TAGS = {"home", "train", "course", "mine"};
    private static final int[] TAB_IDS = {R.id.rb_main_home, R.id.rb_main_train, R.id.rb_main_course, R.id.rb_main_mine};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        RadioGroup rgMainTab = findViewById(R.id.rg_main_tab);
        rgMainTab.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Maps the checked button's id back to its index; an id not in TAB_IDS, such as -1
                // after the group is cleared, shows nothing.
                for (int i = 0; i < TAB_IDS.length; i++) {
                    if (TAB_IDS[i] == checkedId) {
                        showTab(i);
                    }
                }
            }
        });
        // The listener only reports later changes, not a button already checked by the layout, so
        // the starting tab is shown here; with no button checked the container stays empty until
        // the user taps one.
        for (int i = 0; i < TAB_IDS.length; i++) {
            if (TAB_IDS[i] == rgMainTab.getCheckedRadioButtonId()) {
                showTab(i);
            }
        }
    }

    private void showTab(int index) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (int i = 0; i < TAGS.length; i++) {
            RadioButton tab = findViewById(TAB_IDS[i]);
            // Every tab's text colour is set again on each call, so only the chosen tab is blue
            // however many switches came before.
            tab.setTextColor(getResources().getColor(i == index ? R.color.blue : R.color.textColor));
            Fragment fragment = fragmentManager.findFragmentByTag(TAGS[i]);
            if (i == index) {
                if (fragment == null) {
                    // First visit: the new fragment is tagged so the next findFragmentByTag finds
                    // it and it is shown rather than added again.
                    transaction.add(R.id.fl_main_content, newTab(i), TAGS[i]);
                } else {
                    transaction.show(fragment);
                }
            } else if (fragment != null) {
                transaction.hide(fragment);
            }
        }
        transaction.commit();
    }

    private Fragment newTab(int index) {
        switch (index) {
            case 0:
                return new FirstPracticeFragment();
            case 1:
                return new TrainFragment();
            case 2:
                return new MyCourseFragment();
            // Index 3, and any index outside 0 to 2, gives the me tab.
            default:
                return new MineFragment();
        }
    }
}
