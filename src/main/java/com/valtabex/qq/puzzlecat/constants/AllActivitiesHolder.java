package com.valtabex.qq.puzzlecat.constants;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The activities now open, in the order they were created. BaseActivity adds each one in onCreate
 * and removes it in onDestroy; finishAllAct closes them all, e.g. once the welcome flow is done.
 */
public class AllActivitiesHolder {
    private static final List<Activity> activities = new ArrayList<>();

    public static void add(Activity activity) {
        activities.add(activity);
    }

    public static void remove(Activity activity) {
        activities.remove(activity);
    }

    public static void finishAllAct() {
        // A copy, because a finished activity removes itself from the list.
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
