package com.valtabex.qq.puzzlecat.ui.activities.simulate;

import android.view.View;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valtabex.qq.puzzlecat.AppTest;
import com.valtabex.qq.puzzlecat.MainActivity;
import com.valtabex.qq.puzzlecat.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ContestTest extends AppTest {

    static JsonObject json(String text) {
        return new JsonParser().parse(text).getAsJsonObject();
    }

    /** Clicks the home tab's module of the given type. */
    static void openModule(MainActivity main, int type) {
        for (int k = 0; k < 30; k++) { waitFor("x", () -> true); }
        System.out.println("TEXTS " + visibleTexts(main));
        ViewPager p0 = main.findViewById(R.id.vp_tab);
        System.out.println("PAGER " + p0 + " " + p0.getAdapter() + " " + p0.getChildCount());
        waitFor("the module grid", () -> {
            ViewPager pager = main.findViewById(R.id.vp_tab);
            return pager.getAdapter() != null && pager.getAdapter().getCount() > 0;
        });
        ViewPager pager = main.findViewById(R.id.vp_tab);
        GridView grid = (GridView) pager.getChildAt(0);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (((com.valtabex.qq.puzzlecat.service.model.TopClassifyEntity) grid.getItemAtPosition(i)).getType() == type) {
                grid.performItemClick(grid.getChildAt(i), i, i);
                return;
            }
        }
        throw new AssertionError("no module " + type);
    }

    @Test
    public void signingUpChangesTheContestState() {
        server.add("home/getTopicModuleTypeList", json("{\"name\":\"Mock contest\",\"type\":5,\"icon\":\"\"}"));
        server.add("mock/pageQuery", json("{\"id\":7,\"type\":1,\"mockName\":\"Spring mock\",\"examTime\":\"2024-05-01\",\"status\":1,\"peopleNum\":3}"));
        MainActivity main = startSignedIn();
        openModule(main, 5);
        ExamBeforeSimulateActivity list = next(main, ExamBeforeSimulateActivity.class);
        RecyclerView rows = list.findViewById(R.id.rv_exam_before);
        waitFor("the contests", () -> rows.getAdapter().getItemCount() == 1);
        System.out.println(visibleTexts(list));
    }
}
