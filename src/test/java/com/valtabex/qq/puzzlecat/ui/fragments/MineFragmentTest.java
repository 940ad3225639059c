/*
 * Robolectric tests of the me tab. Each test signs in, may change the stored user, then opens the
 * tab with mine() and checks which blocks show and which screen each entry opens. The seed turns
 * on the service and exam paper upload switches of home/getMiniApp. Changes to the user row are
 * made before mine(), so the profile the tab shows reflects them.
 */
package com.valtabex.qq.puzzlecat.ui.fragments;

import android.app.Activity;
import android.view.View;

import com.google.gson.JsonObject;
import com.valtabex.qq.puzzlecat.MainActivity;
import com.valtabex.qq.puzzlecat.R;
import com.valtabex.qq.puzzlecat.constants.ConstantInfo;
import com.valtabex.qq.puzzlecat.ui.activities.firstpage.FirstSearchActivity;
import com.valtabex.qq.puzzlecat.ui.activities.firstpage.PaperRankActivity;
import com.valtabex.qq.puzzlecat.ui.activities.firstpage.UpdateQuestionActivity;
import com.valtabex.qq.puzzlecat.ui.activities.firstpage.UpgradeVipActivity;
import com.valtabex.qq.puzzlecat.ui.activities.mine.BusinessManagerActivity;
import com.valtabex.qq.puzzlecat.ui.activities.mine.CustomerServiceActivity;
import com.valtabex.qq.puzzlecat.ui.activities.mine.ExchangeCenterActivity;
import com.valtabex.qq.puzzlecat.ui.activities.mine.FeedbackActivity;
import com.valtabex.qq.puzzlecat.ui.activities.mine.MyCouponActivity;
import com.valtabex.qq.puzzlecat.ui.activities.mine.MyCourseActivity;
import com.valtabex.qq.puzzlecat.ui.activities.mine.MySpreadCodeActivity;
import com.valtabex.qq.puzzlecat.ui.activities.mine.PersonalInfoActivity;
import com.valtabex.qq.puzzlecat.ui.activities.mine.SystemSetActivity;
import com.valtabex.qq.puzzlecat.ui.activities.organization.OrganizationCollectActivity;
import com.valtabex.qq.puzzlecat.ui.activities.organization.OrganizationDetailActivity;
import com.valtabex.qq.puzzlecat.ui.activities.shop.MallOrderListActivity;
import com.valtabex.qq.puzzlecat.ui.activities.simulate.SuccessListActivity;
import com.valtabex.qq.puzzlecat.ui.activities.special.MySpecialListActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class MineFragmentTest extends TabTest {

    @Override
    protected String seed() {
        return json("{'users':[],'subjects':[{'id':1,'name':'Maths'}],"
                + "'area/getProvinceList':[{'id':1,'name':'province','adcode':'110000'}],"
                + "'area/getCity/{parentId}':[{'id':2,'name':'city','adcode':'110100','parentId':1}],'home/getHomeData':{'title':'Teacher exam','androidOnline':true},"
                + "'home/getMiniApp':{'serviceOpen':true,'uploadExampaperOpen':true}}");
    }

    private View mine(MainActivity main, String shows) {
        // isServiceOpen is set from the seeded getMiniApp, so waiting on it and on the home title
        // keeps the tab from being built before the app settings have loaded.
        waitFor("the home data and the app settings", () -> find(main.getWindow().getDecorView(), "Teacher exam") != null && ConstantInfo.isServiceOpen);
        return tab(main, R.id.rb_main_mine, "mine", shows);
    }

    @Test
    public void showsTheProfileAndEachEntryOpensItsScreen() {
        MainActivity main = startSignedIn();
        View mine = mine(main, "13900000000");
        // A user with no vip or identity set shows the ordinary user label, with no vip block and
        // no business manager entry.
        assertNotNull(find(mine, "普通用户"));
                assertEquals(View.GONE, mine.findViewById(R.id.rl_have_open_vip).getVisibility());
        assertEquals(View.GONE, mine.findViewById(R.id.tv_business_manager).getVisibility());
        // entries and screens are paired by index and must keep the same length and order; the QR
        // code and share entries both open MySpreadCodeActivity.
        int[] entries = {R.id.rl_click_person, R.id.tv_open_vip, R.id.tv_my_rank, R.id.tv_feedback, R.id.tv_contract_us,
                R.id.tv_exchange_center, R.id.iv_ewm, R.id.tv_share_app, R.id.tv_my_experience, R.id.tv_my_coupon, R.id.tv_my_order,
                R.id.tv_my_special, R.id.tv_my_course, R.id.tv_system_set, R.id.tv_jg_collect, R.id.rl_provide_real, R.id.iv_scan};
        Class<?>[] screens = {PersonalInfoActivity.class, UpgradeVipActivity.class, PaperRankActivity.class,
                FeedbackActivity.class, CustomerServiceActivity.class, ExchangeCenterActivity.class, MySpreadCodeActivity.class,
                MySpreadCodeActivity.class, SuccessListActivity.class, MyCouponActivity.class, MallOrderListActivity.class,
                MySpecialListActivity.class, MyCourseActivity.class, SystemSetActivity.class, OrganizationCollectActivity.class,
                UpdateQuestionActivity.class, FirstSearchActivity.class};
        // Every click is followed by next on MainActivity, so each entry must open its screen
        // directly rather than through a dialog.
        for (int i = 0; i < entries.length; i++) {
            click(mine, entries[i]);
            @SuppressWarnings("unchecked")
            Activity opened = next(main, (Class<Activity>) screens[i]);
            // Only two entries are checked for extras: the experience list gets type 1, and the
            // scan icon opens search with isSearch true.
            if (screens[i] == SuccessListActivity.class) {
                assertEquals(1, opened.getIntent().getIntExtra("type", 0));
            } else if (screens[i] == FirstSearchActivity.class) {
                assertTrue(opened.getIntent().getBooleanExtra("isSearch", false));
            }
        }
        // With no organId, the bind entry only shows the not-bound toast.
        click(mine, R.id.tv_bind_jg);
        assertEquals("您还未绑定机构", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aVipUserSeesTheEndDateAndTheirBoundOrganization() {
        MainActivity main = startSignedIn();
        // The stored user is changed after sign-in but before the tab opens. The tab then shows
        // vip with the end date followed by 到期, hides the non-vip block, lets the renew entry open
        // the upgrade screen, and opens organization 9 from the bind entry.
        JsonObject user = server.find("users", "mobile", "13900000000");
        user.addProperty("vip", true);
        user.addProperty("vipEndTime", "2030-01-01");
        user.addProperty("organId", 9);
        View mine = mine(main, "VIP用户");
        assertNotNull(find(mine, "2030-01-01到期"));
        assertEquals(View.GONE, mine.findViewById(R.id.rl_no_open_vip).getVisibility());
        click(mine, R.id.tv_continue_vip);
        next(main, UpgradeVipActivity.class);
        click(mine, R.id.tv_bind_jg);
        assertEquals(9, next(main, OrganizationDetailActivity.class).getIntent().getIntExtra("id", 0));
    }

    @Test
    public void aMerchantGetsBusinessManagementInsteadOfSchools() {
        MainActivity main = startSignedIn();
        // The identity 商家 shows business management in place of the bind and collect organization
        // entries.
        server.find("users", "mobile", "13900000000").addProperty("identity", "商家");
        View mine = mine(main, "13900000000");
        assertEquals(View.VISIBLE, mine.findViewById(R.id.tv_business_manager).getVisibility());
        assertEquals(View.GONE, mine.findViewById(R.id.tv_bind_jg).getVisibility());
        assertEquals(View.GONE, mine.findViewById(R.id.tv_jg_collect).getVisibility());
        click(mine, R.id.tv_business_manager);
        next(main, BusinessManagerActivity.class);
    }
}
