package com.valtabex.qq.puzzlecat.ui.activities.mine;

import android.os.Bundle;
import android.view.View;

import com.valtabex.qq.puzzlecat.R;
import com.valtabex.qq.puzzlecat.base.BaseActivity;
import com.valtabex.qq.puzzlecat.ui.fragments.MyCourseFragment;

/**
 * The user's courses as a page of their own: it holds MyCourseFragment, which lists them and
 * opens a course's lessons, and adds the back arrow the fragment hides.
 */
public class MyCourseActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_course;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_course, new MyCourseFragment()).commit();
        }
    }
}
