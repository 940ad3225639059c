/*
 * Tests for the VIP plans screen reached from the me tab, and for the me tab of a user who is VIP.
 * The test server is seeded with two plans, and buying one must leave an unpaid order and a
 * non-VIP user. A user is made VIP only by editing the store, and the test then checks the me tab
 * and the saved "VIP" flag.
 */
package com.valtabex.qq.puzzlecat.ui.activities.firstpage;

import android.view.View;

import com.google.gson.JsonObject;
import com.valtabex.qq.puzzlecat.AppTest;
import com.valtabex.qq.puzzlecat.MainActivity;
import com.valtabex.qq.puzzlecat.R;
import com.valtabex.qq.puzzlecat.ui.activities.mine.MineTest;
import com.valtabex.qq.puzzlecat.ui.fragments.TabTest;
import com.valtabex.qq.puzzlecat.utils.SPUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** The VIP plans opened from the me tab, and the me tab of a VIP. */
public class VipPlansTest extends AppTest {

    @Override
    protected String seed() {
        // Single quotes are turned into double quotes to give valid JSON, so 'id' becomes "id".
        // The string adds home data and two plans, Month 30 with id 1 and Year 198 with id 2, to
        // MineTest.BASE.
        return ("{" + MineTest.BASE + "'home/getHomeData':{'title':'Teacher exam'},"
                + "'vip/listPackage':[{'id':1,'name':'Month','price':'30'},{'id':2,'name':'Year','price':'198'}]}").replace('\'', '"');
    }

    @Test
    public void plansShowWithPricesAndBuyingOneLeavesItsOrderUnpaid() {
        MainActivity main = startSignedIn();
        View mine = MineTest.mine(main, "13900000000");
        // Idles the main looper 600 ms before the tap, as LoginJobsTest.click does.
        TabTest.idle(600);
        mine.findViewById(R.id.tv_open_vip).performClick();
        UpgradeVipActivity vip = next(main, UpgradeVipActivity.class);
        waitFor("the plans", () -> visibleTexts(vip).containsAll(Arrays.asList("Month", "30", "Year", "198")));
        // Taps the plan by its label, so "Year" selects the plan with id 2.
        TabTest.click(vip.getWindow().getDecorView(), "Year");
        vip.findViewById(R.id.tv_buy_vip).performClick();
        waitFor("the answer of Alipay", () -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject order = server.rows("orders").get(0).getAsJsonObject();
        assertEquals("vip/buyVipApp", order.get("path").getAsString());
        // packageId 2 confirms that the Year plan, not the Month plan, was ordered.
        assertEquals(2, order.getAsJsonObject("request").get("packageId").getAsInt());
        assertFalse(order.get("paid").getAsBoolean());
        // A failed payment leaves the user's vip flag false in the store.
        assertFalse(server.rows("users").get(0).getAsJsonObject().get("vip").getAsBoolean());
    }

    @Test
    public void aUserTheTestMakesVipShowsAsVipOnTheMeTab() {
        MainActivity main = startSignedIn();
        // Only a test makes a user paid, by writing the server's store.
        server.rows("users").get(0).getAsJsonObject().addProperty("vip", true);
        // The end date is read back on the me tab with "到期" appended.
        server.rows("users").get(0).getAsJsonObject().addProperty("vipEndTime", "2030-01-01");
        View mine = MineTest.mine(main, "VIP用户");
        assertEquals(View.VISIBLE, mine.findViewById(R.id.rl_have_open_vip).getVisibility());
        assertEquals(View.GONE, mine.findViewById(R.id.rl_no_open_vip).getVisibility());
        assertEquals("2030-01-01到期", TabTest.find(mine, "2030-01-01到期").getText().toString());
        // The default passed is false, so only a stored true passes.
        assertEquals(true, SPUtils.get("VIP", false));
    }
}
