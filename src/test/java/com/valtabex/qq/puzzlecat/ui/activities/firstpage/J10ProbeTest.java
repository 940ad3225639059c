package com.valtabex.qq.puzzlecat.ui.activities.firstpage;

import android.os.SystemClock;
import android.widget.GridView;

import androidx.viewpager.widget.ViewPager;

import com.valtabex.qq.puzzlecat.AppTest;
import com.valtabex.qq.puzzlecat.MainActivity;
import com.valtabex.qq.puzzlecat.R;
import com.valtabex.qq.puzzlecat.utils.CommonUtils;

import org.junit.Test;

import static org.robolectric.Shadows.shadowOf;

public class J10ProbeTest extends AppTest {
    private void go() throws Exception {
        Papers.seed(server);
        MainActivity main = startSignedIn();
        java.lang.reflect.Field f = CommonUtils.class.getDeclaredField("lastClickTime");
        f.setAccessible(true);
        System.out.println("PROBE before clock=" + SystemClock.elapsedRealtime() + " last=" + f.get(null));
        Papers.clickTile(main, 0);
        GridView grid = (GridView) ((ViewPager) main.findViewById(R.id.vp_tab)).getChildAt(0);
        System.out.println("PROBE after clock=" + SystemClock.elapsedRealtime() + " last=" + f.get(null) + " item=" + grid.getItemAtPosition(0) + " count=" + grid.getCount()
                + " started=" + shadowOf(main).peekNextStartedActivity() + " texts=" + visibleTexts(main));
    }

    @Test
    public void a() throws Exception {
        go();
    }

    @Test
    public void b() throws Exception {
        go();
    }
}
