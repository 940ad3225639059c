/*
 * Exercises the training tab of the main screen against a seed of thirteen organizations plus
 * province, city and district lookups. Each test signs in, waits for the home data, switches to
 * the tab and reads the organization list straight from the RecyclerView adapter through names().
 * The tests cover paging by pull-up and the exam-type, name, distance, score and district filters
 * with their popups. They also cover the shortcut buttons and the banner, each expected to start a
 * given activity with given extras.
 */
package com.valtabex.qq.puzzlecat.ui.fragments;

import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.valtabex.qq.puzzlecat.MainActivity;
import com.valtabex.qq.puzzlecat.R;
import com.valtabex.qq.puzzlecat.service.model.OrganizationListEntity;
import com.valtabex.qq.puzzlecat.ui.activities.notice.NoticeDetailActivity;
import com.valtabex.qq.puzzlecat.ui.activities.organization.HelpMeSignActivity;
import com.valtabex.qq.puzzlecat.ui.activities.organization.OrganizationDetailActivity;
import com.valtabex.qq.puzzlecat.ui.activities.organization.OrganizationJoinActivity;
import com.valtabex.qq.puzzlecat.ui.activities.simulate.FindTeacherActivity;
import com.valtabex.qq.puzzlecat.ui.activities.simulate.SuccessListActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class TrainFragmentTest extends TabTest {

    @Override
    protected String seed() {
        // Nine filler schools of type 1 in city 110100 join Sunrise and Moonlight, giving 11
        // matches. The first page then shows 10, and the pull-up adds the 11th.
        StringBuilder schools = new StringBuilder();
        for (int i = 1; i <= 9; i++) {
            schools.append(",{'organName':'School ").append(i).append("','type':1,'cityShi':'110100','cityXian':'110108','score':1}");
        }
        // Chaoyang (110105) and Haidian (110108) are the districts of code 110100. Sunrise and
        // Starlight sit in the first; Moonlight and the fillers sit in the second. The single
        // advertise row, content '3', is what the banner test expects to open as notice 3.
        return json("{'users':[],'subjects':[{'id':1,'name':'Maths'}],"
                + "'area/getProvinceList':[{'id':1,'name':'province','adcode':'110000'}],"
                + "'area/getCity/{parentId}':[{'id':2,'name':'city','adcode':'110100','parentId':1}],"
                + "'home/getHomeData':{'title':'Teacher exam','androidOnline':true},"
                + "'home/getHomeAdvertise':[{'type':25,'image':'','linkTo':8,'content':'3'}],"
                + "'organApi/getRegion':[{'id':5,'name':'Chaoyang','adcode':'110105','code':'110100'},"
                + "{'id':6,'name':'Haidian','adcode':'110108','code':'110100'}],"
                + "'organApi/page':[{'id':21,'organName':'Sunrise','type':1,'cityShi':'110100','cityXian':'110105','score':3,'lat':1,'lon':1},"
                + "{'id':22,'organName':'Moonlight','type':1,'cityShi':'110100','cityXian':'110108','score':5,'lat':0.1,'lon':0.1},"
                + "{'id':23,'organName':'Starlight','type':2,'cityShi':'110100','cityXian':'110105','score':4},"
                + "{'id':24,'organName':'Faraway','type':1,'cityShi':'120100','cityXian':'120101','score':5}"
                + schools + "]}");
    }

    private static View train(MainActivity main, String shows) {
        // The tab is chosen only once the home title has appeared.
        waitFor("the home data", () -> find(main.getWindow().getDecorView(), "Teacher exam") != null);
        return tab(main, R.id.rb_main_train, "train", shows);
    }

    /** The names the organization list holds, in its order. */
    private static List<String> names(View train) {
        List<String> names = new ArrayList<>();
        RecyclerView list = train.findViewById(R.id.rv_jg);
        // This reads the adapter's data rather than the views on screen, so rows scrolled out of
        // sight still count. Each item is cast to OrganizationListEntity.ListBean, and a failed
        // cast fails the test.
        for (Object organ : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            names.add(((OrganizationListEntity.ListBean) organ).getOrganName());
        }
        return names;
    }

    private static View popup() {
        // Robolectric reports the latest popup created. A dismissed one yields null here, so
        // waitFor keeps polling until one is showing.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup != null && popup.isShowing() ? popup.getContentView() : null;
    }

    @Test
    public void listsTheCitysOrganizationsPagedAndOpensOne() {
        MainActivity main = startSignedIn();
        View train = train(main, "Sunrise");
        // The first page holds 10 of the 11 type-1 schools in city 110100.
        assertEquals(10, names(train).size());
        RecyclerView list = train.findViewById(R.id.rv_jg);
        // The list is scrolled to its last row before the drag, so the refresh layout is at the
        // bottom of the list.
        list.scrollToPosition(9);
        idle(100);
        ViewGroup refresh = train.findViewById(R.id.smartLayout);
        long now = SystemClock.uptimeMillis();
        // A drag from y 300 up to y 100 within 60 ms, as down, move and up, imitates a finger
        // pulling the list upward.
        refresh.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 300, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 100, 100, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(now, now + 60, MotionEvent.ACTION_UP, 100, 100, 0));
        waitFor("the second page", () -> names(train).size() == 11);
        // Faraway lies in city 120100 and Starlight is type 2, so neither may appear even after
        // the second page.
        assertEquals(-1, names(train).indexOf("Faraway"));
        assertEquals(-1, names(train).indexOf("Starlight"));
        // Scrolling back to the top brings Sunrise's row into view, so find() can reach it.
        list.scrollToPosition(0);
        idle(100);
        click(train, "Sunrise");
        assertEquals(21, next(main, OrganizationDetailActivity.class).getIntent().getIntExtra("id", 0));
    }

    @Test
    public void examTypeNameDistanceScoreAndDistrictFilterTheList() {
        MainActivity main = startSignedIn();
        View train = train(main, "Sunrise");
        // The interview button leaves only the type-2 school, Starlight.
        click(train, R.id.rl_face_try);
        waitFor("the interview schools", () -> names(train).equals(Arrays.asList("Starlight")));
        // Back to written-exam schools, which shows the first page of 10 again.
        click(train, R.id.rl_pen_try);
        waitFor("the written-exam schools", () -> names(train).size() == 10);
        EditText search = train.findViewById(R.id.edt_search);
        search.setText("Moon");
        // The name search runs on the Enter key.
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        waitFor("the named school", () -> names(train).equals(Arrays.asList("Moonlight")));
        // Clearing the field brings the full list back without Enter.
        search.setText("");
        waitFor("all schools again", () -> names(train).size() == 10);
        ((CheckBox) train.findViewById(R.id.cb_distance)).setChecked(true);
        // Moonlight, at 0.1/0.1, is expected before Sunrise, at 1/1.
        waitFor("the nearest first", () -> names(train).get(0).equals("Moonlight") && names(train).get(1).equals("Sunrise"));
        ((CheckBox) train.findViewById(R.id.cb_zhpx)).setChecked(true);
        // cb_zhpx returns to the seeded order, with Sunrise first.
        waitFor("the plain order", () -> names(train).get(0).equals("Sunrise"));
        ((CheckBox) train.findViewById(R.id.cb_score)).setChecked(true);
        // The score filter offers its orders in a popup. After the tapped option, Moonlight (score
        // 5) must lead Sunrise (score 3).
        waitFor("the score popup", () -> popup() != null && find(popup(), "由高到低") != null);
        click(popup(), "由高到低");
        waitFor("the best first", () -> names(train).get(0).equals("Moonlight") && names(train).get(1).equals("Sunrise"));
        ((CheckBox) train.findViewById(R.id.cb_area)).setChecked(true);
        waitFor("the district popup", () -> popup() != null && find(popup(), "Chaoyang") != null);
        click(popup(), "Chaoyang");
        // Starlight is also in Chaoyang but is type 2, so the district and exam-type filters
        // together leave only Sunrise.
        waitFor("the district's school", () -> names(train).equals(Arrays.asList("Sunrise")));
        // Setting 'x' first means the empty text is a real change before Enter. The app must
        // answer an empty search with exactly this toast.
        search.setText("x");
        search.setText("");
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shortcutsAndBannerOpenTheirScreens() {
        MainActivity main = startSignedIn();
        View train = train(main, "Sunrise");
        // The shortcuts hand on the city's districts, which arrive on their own request.
        waitFor("the districts", () -> districtsLoaded(main));
        click(train, R.id.ll_zjs);
        // areaData carries the two districts from organApi/getRegion.
        assertEquals(2, ((List<?>) next(main, FindTeacherActivity.class).getIntent().getSerializableExtra("areaData")).size());
        click(train, R.id.ll_bwbm);
        next(main, HelpMeSignActivity.class);
        click(train, R.id.ll_jgrz);
        next(main, OrganizationJoinActivity.class);
        click(train, R.id.ll_sajy);
        assertEquals(2, ((List<?>) next(main, SuccessListActivity.class).getIntent().getSerializableExtra("areaData")).size());
        assertEquals(View.VISIBLE, train.findViewById(R.id.cv_banner).getVisibility());
        ((ViewGroup) ((ViewGroup) train.findViewById(R.id.banner)).getChildAt(0)).getChildAt(0).performClick();
        assertEquals(3, next(main, NoticeDetailActivity.class).getIntent().getIntExtra("noticeId", 0));
    }

    /**
     * Reads the fragment's private mProvinceEntityList by reflection, where non-null means the
     * districts have arrived. A missing field fails at once with an AssertionError rather than
     * letting waitFor run out.
     */
    private static boolean districtsLoaded(MainActivity main) {
        try {
            Field districts = TrainFragment.class.getDeclaredField("mProvinceEntityList");
            districts.setAccessible(true);
            return districts.get(main.getSupportFragmentManager().findFragmentByTag("train")) != null;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
