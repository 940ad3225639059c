/*
 * Robolectric tests of the home tab fragment, run against a server store seeded from the data
 * seed() returns. Each test signs in, switches to the home tab with home(), then taps texts or
 * view ids and checks which screen opens, with which extras, or what the server stored. The seed
 * holds two subjects, chapters split between them by appid, ten module types, a home advert, a
 * banner and one special topic; the texts, counts and positions the tests check follow from it.
 */
package com.valtabex.qq.puzzlecat.ui.fragments;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.google.gson.JsonObject;
import com.valtabex.qq.puzzlecat.MainActivity;
import com.valtabex.qq.puzzlecat.R;
import com.valtabex.qq.puzzlecat.constants.ConstantInfo;
import com.valtabex.qq.puzzlecat.service.manager.DataManager;
import com.valtabex.qq.puzzlecat.ui.activities.firstpage.FirstSearchActivity;
import com.valtabex.qq.puzzlecat.ui.activities.firstpage.MainNoteActivity;
import com.valtabex.qq.puzzlecat.ui.activities.firstpage.ScanActivity;
import com.valtabex.qq.puzzlecat.ui.activities.firstpage.SimulationExamActivity;
import com.valtabex.qq.puzzlecat.ui.activities.firstpage.StudyRecordActivity;
import com.valtabex.qq.puzzlecat.ui.activities.firstpage.UpgradeVipActivity;
import com.valtabex.qq.puzzlecat.ui.activities.login.WelcomePageOneActivity;
import com.valtabex.qq.puzzlecat.ui.activities.mine.MyCollectNewActivity;
import com.valtabex.qq.puzzlecat.ui.activities.notice.GeneralNoticeActivity;
import com.valtabex.qq.puzzlecat.ui.activities.practice.ChapterFirstActivity;
import com.valtabex.qq.puzzlecat.ui.activities.practice.DayPracticeMainActivity;
import com.valtabex.qq.puzzlecat.ui.activities.question.ConfirmSpecialOrderActivity;
import com.valtabex.qq.puzzlecat.ui.activities.question.MyWrongNewQuestionActivity;
import com.valtabex.qq.puzzlecat.ui.activities.shop.GoodsDetailActivity;
import com.valtabex.qq.puzzlecat.ui.activities.shop.MainShopActivity;
import com.valtabex.qq.puzzlecat.ui.activities.simulate.ExamBeforeSimulateActivity;
import com.valtabex.qq.puzzlecat.ui.activities.simulate.MainPageSimulateActivity;
import com.valtabex.qq.puzzlecat.utils.CommonRichTextActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class FirstPracticeFragmentTest extends TabTest {

    @Override
    protected String seed() {
        // Chapters carry their subject id as appid: Maths (1) owns Algebra, Geometry and the vip
        // Calculus, and Physics (2) owns only Mechanics. The one special topic costs 9.9 and has
        // examId 0.
        return json("{'users':[],'subjects':[{'id':1,'name':'Maths'},{'id':2,'name':'Physics'}],"
                + "'area/getProvinceList':[{'id':1,'name':'province','adcode':'110000'}],"
                + "'area/getCity/{parentId}':[{'id':2,'name':'city','adcode':'110100','parentId':1}],"
                + "'home/getHomeData':{'title':'Teacher exam','mockId':'7','mokaoImage':'','mokaoTitle':'Weekly mock',"
                + "'androidOnline':true,'advertise':{'image':'','linkTo':1,'title':'Advert','content':'Read me'}},"
                + "'home/getHomeAdvertise':[{'type':0,'image':'','linkTo':7,'content':'5'},{'type':25,'image':''}],"
                + "'home/getTopicModuleTypeList':[{'type':1,'name':'Daily'},{'type':2,'name':'Teachers'},{'type':3,'name':'Papers'},"
                + "{'type':4,'name':'Notices'},{'type':5,'name':'Contest'},{'type':6,'name':'Wrong'},{'type':7,'name':'Collected'},"
                + "{'type':8,'name':'Notes'},{'type':9,'name':'Record'},{'type':10,'name':'Shop'}],"
                + "'chapter/getChapter':[{'id':1,'appid':1,'name':'Algebra','childs':[{'id':11,'name':'Equations','childs':[]}]},"
                + "{'id':2,'appid':1,'name':'Geometry','childs':[]},{'id':3,'appid':1,'name':'Calculus','vip':true,'childs':[]},"
                + "{'id':4,'appid':2,'name':'Mechanics','childs':[]}],"
                + "'specialSubjects':[{'id':4,'parentId':0,'name':'Essay bank','price':9.9,'examId':0}]}");
    }

    private static View home(MainActivity main) {
        return tab(main, R.id.rb_main_home, "home", "Essay bank");
    }

    @Test
    public void homeListsTheSeedAndItsRowsOpenTheirScreens() {
        MainActivity main = startSignedIn();
        View home = home(main);
        // The subject, title, mock title, module names and the current subject's chapters must all
        // appear.
        for (String shown : new String[]{"Maths", "Teacher exam", "Weekly mock", "Daily", "Shop", "Algebra", "Geometry", "Calculus"}) {
            waitFor(shown, () -> find(home, shown) != null);
        }
        // Mechanics belongs to Physics, which the user has not added, so it must not show.
        assertNull("another subject's chapter", find(home, "Mechanics"));
        // Algebra has a child, so tapping it expands Equations in place; Geometry has none and
        // opens the chapter screen with its id and name; the vip Calculus sends a non-vip user to
        // the upgrade screen.
        click(home, "Algebra");
        waitFor("the sub-chapter", () -> find(home, "Equations") != null);
        click(home, "Geometry");
        Activity chapter = next(main, ChapterFirstActivity.class);
        assertEquals(2, chapter.getIntent().getIntExtra("id", 0));
        assertEquals("Geometry", chapter.getIntent().getStringExtra("name"));
        click(home, "Calculus");
        next(main, UpgradeVipActivity.class);
        // The unbought special topic opens the order confirmation with its id, 4.
        click(home, "Essay bank");
        assertEquals(4, next(main, ConfirmSpecialOrderActivity.class).getIntent().getIntExtra("specialId", 0));
        // The banner's first page is the first advert, type 0, and tapping it opens the goods
        // detail with the advert's content, 5, as the id.
        ViewGroup banner = (ViewGroup) ((ViewGroup) home.findViewById(R.id.banner)).getChildAt(0);
        banner.getChildAt(0).performClick();
        assertEquals(5, next(main, GoodsDetailActivity.class).getIntent().getIntExtra("id", 0));
    }

    @Test
    public void eachModuleTileOpensItsScreen() {
        MainActivity main = startSignedIn();
        View home = home(main);
        waitFor("the tiles", () -> find(home, "Shop") != null);
        // The first page of the module pager is a grid holding the ten tiles in the order of
        // getTopicModuleTypeList.
        GridView grid = (GridView) ((ViewGroup) home.findViewById(R.id.vp_tab)).getChildAt(0);
        // One screen per module type, paired by index with the seed's order; Teachers and Papers
        // both open SimulationExamActivity.
        Class<?>[] screens = {DayPracticeMainActivity.class, SimulationExamActivity.class, SimulationExamActivity.class,
                GeneralNoticeActivity.class, ExamBeforeSimulateActivity.class, MyWrongNewQuestionActivity.class,
                MyCollectNewActivity.class, MainNoteActivity.class, StudyRecordActivity.class, MainShopActivity.class};
        for (int i = 0; i < screens.length; i++) {
            // Lets 600 ms pass before each tap, beyond the 500 ms window in which a repeated tap
            // is dropped.
            idle(600);
            grid.performItemClick(grid.getChildAt(i), i, i);
            @SuppressWarnings("unchecked")
            Activity opened = next(main, (Class<Activity>) screens[i]);
            // Tile 1 (Teachers) opens the mock list with type 2, and tile 2 (Papers) with type 0.
            if (i == 1 || i == 2) {
                assertEquals(i == 1 ? 2 : 0, opened.getIntent().getIntExtra("type", -1));
            }
        }
    }

    @Test
    public void addedSubjectIsSavedAndSwitchingShowsItsChapters() {
        MainActivity main = startSignedIn();
        View home = home(main);
        assertNull(find(home, "Physics"));
        // Waits until the fragment's private noSelectList, read by reflection, is non-empty before
        // opening the add dialog.
        waitFor("the subject catalogue", () -> !((List<?>) field(main.getSupportFragmentManager().findFragmentByTag("home"),
                FirstPracticeFragment.class, "noSelectList")).isEmpty());
        click(home, R.id.iv_add_classify);
        waitFor("the subject dialog", () -> ShadowDialog.getLatestDialog() != null && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Physics") != null);
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Physics");
        clickInDialog(R.id.stv_save);
        waitFor("Physics on the top bar", () -> find(home, "Physics") != null);
        // Saving sends the whole selection, Maths then Physics, as the user's subject list.
        assertEquals("[1,2]", server.find("miniapp/addUserSubject", "userId", "1").get("list").toString());
        settle();
        click(home, "Physics");
        // Switching to Physics swaps Maths' chapters for Mechanics and sets the global subject id
        // to 2.
        waitFor("the Physics chapters", () -> find(home, "Mechanics") != null && find(home, "Algebra") == null);
        assertEquals(2, ConstantInfo.subjectId);
    }

    @Test
    public void chapterSettingsRefuseZeroAndSaveTheChoice() {
        MainActivity main = startSignedIn();
        View home = home(main);
        click(home, R.id.sll_question_set);
        waitFor("the settings dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.stv_recite_model) != null);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Saving before a count is chosen is refused with a toast and stores nothing; the single
        // saved row checked at the end comes from the second save.
        clickInDialog(R.id.stv_save);
        assertEquals("随机练习题目数量不能为0！", ShadowToast.getTextOfLatestToast());
        // Picks 30 questions and recite mode, saved as randomCount 30 and mode 1;
        // ConstantInfo.isRecite turns true once the settings are read back.
        click(dialog, "30");
        clickInDialog(R.id.stv_recite_model);
        clickInDialog(R.id.stv_save);
        waitFor("the saved settings read back", () -> ConstantInfo.isRecite);
        JsonObject saved = server.find("chapter/saveChapterSet", "userId", "1");
        assertEquals("30", saved.get("randomCount").getAsString());
        assertEquals("1", saved.get("mode").getAsString());
        assertEquals(1, server.rows("chapter/saveChapterSet").size());
    }

    @Test
    public void searchScanMockLocationAndAdvertOpenTheirScreensAndTheAdvertCloses() {
        MainActivity main = startSignedIn();
        View home = home(main);
        click(home, R.id.tv_search);
        assertEquals(0, next(main, FirstSearchActivity.class).getIntent().getIntExtra("currentPos", -1));
        click(home, R.id.rl_simulate_click);
        // The seeded mockId, the string 7, reaches the mock screen as the int extra id 7.
        assertEquals(7, next(main, MainPageSimulateActivity.class).getIntent().getIntExtra("id", 0));
        click(home, "Teacher exam");
        next(main, WelcomePageOneActivity.class);
        // The camera permission is granted first, so the test follows the path where it is already
        // held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        click(home, R.id.iv_picture);
        next(main, ScanActivity.class);
        click(home, R.id.iv_advertise_right);
        // The advert's content reaches the rich text screen as rich, with type 3.
        Activity advert = next(main, CommonRichTextActivity.class);
        assertEquals(3, advert.getIntent().getIntExtra("type", 0));
        assertEquals("Read me", advert.getIntent().getStringExtra("rich"));
        assertEquals(View.VISIBLE, home.findViewById(R.id.rl_first_advertise).getVisibility());
        // Closing hides the advert and records one home/closeNotice call. The server's home data
        // then comes back without an advertise entry, read here through DataManager with
        // blockingFirst.
        click(home, R.id.iv_delete_advertise);
        waitFor("the advert closed", () -> home.findViewById(R.id.rl_first_advertise).getVisibility() == View.GONE);
        assertNull(new DataManager(main).getHomePageData().blockingFirst().getData().getAdvertise());
        assertEquals(1, server.rows("home/closeNotice").size());
    }
}
