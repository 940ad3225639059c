/*
 * Exercises the shop, order and course screens against the test's stub server, reached through the
 * home, me and courses tabs. `seedShop` replaces the module, category and goods tables with a
 * small fixed catalogue plus two lessons. The `open…` and `firstCourse` helpers navigate to a
 * screen and wait until it has content. `list` waits for a list to reach an expected row count.
 * Some tests write order rows straight into the server to set paid or unpaid states, then check
 * how the order and course screens show them. Before each tab or tile click, the tests idle the
 * main looper for 600ms.
 */
package com.valtabex.qq.puzzlecat.ui.activities.shop;

import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valtabex.qq.puzzlecat.AppTest;
import com.valtabex.qq.puzzlecat.MainActivity;
import com.valtabex.qq.puzzlecat.R;
import com.valtabex.qq.puzzlecat.service.model.TopClassifyEntity;
import com.valtabex.qq.puzzlecat.ui.activities.course.CourseListActivity;
import com.valtabex.qq.puzzlecat.ui.activities.mine.MyCourseActivity;

import java.time.Duration;
import java.util.Arrays;

import cn.jzvd.JzvdStd;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class ShopTest extends AppTest {

    static JsonObject json(String text) {
        return new JsonParser().parse(text).getAsJsonObject();
    }

    /** Two categories; a book and a word list in the first, a course of two lessons in the second; the shop tile on the home tab. */
    void seedShop() {
        // Clears these tables first so the shop tile and catalogue are the only entries, rather
        // than adding to whatever the tables already held.
        server.store().keySet().removeAll(Arrays.asList("home/getTopicModuleTypeList", "mall/listCategory", "goods"));
        // Type 10 is the module type that openShop asserts on before it clicks the first tile.
        server.add("home/getTopicModuleTypeList", json("{\"name\":\"Shop\",\"type\":10,\"icon\":\"\"}"));
        server.add("mall/listCategory", json("{\"id\":1,\"name\":\"Books\"}"));
        server.add("mall/listCategory", json("{\"id\":2,\"name\":\"Courses\"}"));
        // Goods 1 and 3 are in category 1, and goods 2 is in category 2. The first category
        // therefore lists two rows and the second lists one.
        server.add("goods", json("{\"id\":1,\"categoryId\":1,\"name\":\"Grammar book\",\"price\":20}"));
        server.add("goods", json("{\"id\":2,\"categoryId\":2,\"name\":\"Video course\",\"price\":99,\"remark1\":\"12 lessons\",\"remark2\":\"online\"}"));
        server.add("goods", json("{\"id\":3,\"categoryId\":1,\"name\":\"Word list\",\"price\":5}"));
        // Both lessons belong to course 2, which is the "Video course" goods entry.
        server.add("lessons", json("{\"courseId\":2,\"name\":\"Lesson 1\",\"videoUrl\":\"http://127.0.0.1/1.mp4\"}"));
        server.add("lessons", json("{\"courseId\":2,\"name\":\"Lesson 2\",\"videoUrl\":\"http://127.0.0.1/2.mp4\"}"));
    }

    static ListView list(android.app.Activity activity, int id, int count) {
        ListView list = activity.findViewById(id);
        // Waits for an exact count rather than a non-empty list, so a screen that loads in stages
        // is read only once it is complete.
        waitFor(count + " rows", () -> list.getAdapter().getCount() == count);
        return list;
    }

    /** The home tab's shop tile. */
    static MainShopActivity openShop(MainActivity main) {
        ViewPager pager = main.findViewById(R.id.vp_tab);
        waitFor("the module grid", () -> pager.getAdapter() != null && pager.getAdapter().getCount() > 0);
        // The pager's first page is taken to be the module grid, whose first cell is the seeded
        // shop tile.
        GridView grid = (GridView) pager.getChildAt(0);
        assertEquals(10, ((TopClassifyEntity) grid.getItemAtPosition(0)).getType());
        // Runs delayed main-looper work that is due within 600ms before clicking.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        return next(main, MainShopActivity.class);
    }

    /** The me tab's Orders entry. */
    static MallOrderListActivity openOrders(MainActivity main) {
        main.findViewById(R.id.rb_main_mine).performClick();
        waitFor("the me tab", () -> main.findViewById(R.id.tv_my_order) != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        main.findViewById(R.id.tv_my_order).performClick();
        return next(main, MallOrderListActivity.class);
    }

    /** The courses tab's first course, once it shows. */
    static View firstCourse(MainActivity main) {
        main.findViewById(R.id.rb_main_course).performClick();
        // The RecyclerView may not exist until the tab's fragment is attached, hence the null
        // check before asking for its first holder.
        waitFor("the course", () -> main.findViewById(R.id.rv_my_course) != null
                && ((RecyclerView) main.findViewById(R.id.rv_my_course)).findViewHolderForAdapterPosition(0) != null);
        return ((RecyclerView) main.findViewById(R.id.rv_my_course)).findViewHolderForAdapterPosition(0).itemView;
    }

    @Test
    public void aCategoryListsItsGoodsOnly() {
        seedShop();
        MainShopActivity shop = openShop(startSignedIn());
        ListView goods = list(shop, R.id.lv_goods, 2);
        // The first category (Books) is selected on open. Its rows list goods in insertion order,
        // as name, two spaces and the price formatted as a decimal, e.g. 20 → "￥20.0".
        assertEquals("Grammar book  ￥20.0", goods.getAdapter().getItem(0));
        assertEquals("Word list  ￥5.0", goods.getAdapter().getItem(1));
        LinearLayout categories = shop.findViewById(R.id.ll_categories);
        assertEquals("Courses", ((TextView) categories.getChildAt(1)).getText().toString());
        // Child 1 of the category strip is the second category; choosing it reloads the same
        // ListView.
        categories.getChildAt(1).performClick();
        waitFor("the courses", () -> goods.getAdapter().getCount() == 1);
        assertEquals("Video course  ￥99.0", goods.getAdapter().getItem(0));
    }

    @Test
    public void aBoughtItemsOrderShowsUnpaidInTheOrderList() {
        seedShop();
        MainActivity main = startSignedIn();
        MainShopActivity shop = openShop(main);
        // Position 1 under Books is "Word list" (goods 3).
        list(shop, R.id.lv_goods, 2).performItemClick(null, 1, 0);
        GoodsDetailActivity detail = next(shop, GoodsDetailActivity.class);
        waitFor("the goods", () -> "Word list".contentEquals(((TextView) detail.findViewById(R.id.tv_name)).getText()));
        detail.findViewById(R.id.stv_wechat).performClick();
        // Under the test environment, the WeChat payment ends in the payment-failed toast, so the
        // order is stored but stays unpaid.
        waitFor("the answer of WeChat", () -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(server.rows("orders").get(0).getAsJsonObject().get("paid").getAsBoolean());

        MallOrderListActivity orders = openOrders(main);
        ListView rows = list(orders, R.id.lv_orders, 1);
        // Only the row's first line is compared: name, price and the unpaid status label.
        assertEquals("Word list  ￥5.0  待付款", rows.getAdapter().getItem(0).toString().split("\n")[0]);
        // The paid filter hides the unpaid order, and switching back to unpaid restores it.
        orders.findViewById(R.id.rb_paid).performClick();
        waitFor("no paid order", () -> rows.getAdapter().getCount() == 0);
        orders.findViewById(R.id.rb_unpaid).performClick();
        waitFor("the unpaid order", () -> rows.getAdapter().getCount() == 1);
    }

    @Test
    public void anOrderShowsItsDetailAndLogistics() {
        // Order 1 is paid, with num 2 and payMoney 40, so the detail shows a unit price of ￥20.0 ×
        // 2 and ￥40.0 paid. The city's trailing space is what separates it from the street in the
        // shown address line.
        server.add("orders", json("{\"path\":\"mall/submitOrderApp\",\"userId\":1,\"paid\":true,\"productName\":\"Grammar book\",\"payMoney\":40,"
                + "\"createTime\":\"2024-05-01 10:00:00\",\"request\":{\"productId\":1,\"num\":2},\"address\":{\"name\":\"Li\",\"phoneNumber\":\"139\",\"city\":\"Xi'an \",\"detailAddress\":\"1 Road\"}}"));
        // Order 2 has no num and no address, and has no express record.
        server.add("orders", json("{\"path\":\"mall/submitOrderApp\",\"userId\":1,\"paid\":false,\"productName\":\"Word list\",\"payMoney\":5,\"request\":{\"productId\":3}}"));
        server.add("express", json("{\"orderId\":1,\"expressName\":\"SF\",\"expressNo\":\"SF100\",\"list\":[{\"time\":\"05-02\",\"context\":\"Delivered\"},{\"time\":\"05-01\",\"context\":\"Picked up\"}]}"));
        MallOrderListActivity orders = openOrders(startSignedIn());
        ListView rows = list(orders, R.id.lv_orders, 2);
        TextView detail = orders.findViewById(R.id.tv_order_detail);
        TextView express = orders.findViewById(R.id.tv_order_express);
        // The list is newest first, so position 1 is order 1, whose express record has two
        // tracking entries.
        rows.performItemClick(null, 1, 0);
        waitFor("the logistics", () -> express.getText().length() > 0);
        assertEquals("订单号：1\nGrammar book  ￥20.0 × 2\n实付：￥40.0  已付款\n2024-05-01 10:00:00\n收货人：Li  139\nXi'an 1 Road", detail.getText().toString());
        // The header is the carrier and tracking number, followed by each entry as time and text
        // in stored order.
        assertEquals("SF  SF100\n05-02  Delivered\n05-01  Picked up", express.getText().toString());
        rows.performItemClick(null, 0, 0);
        // Order 2 has no express record, so the no-logistics label shows.
        waitFor("the unshipped order", () -> "暂无物流信息".contentEquals(express.getText()));
        // A missing num shows as × 1.
        assertEquals("Word list  ￥5.0 × 1", detail.getText().toString().split("\n")[1]);
    }

    @Test
    public void aCourseListsItsLessonsOnceBought() {
        seedShop();
        // The course order starts unpaid, so My courses is empty at first.
        server.add("orders", json("{\"path\":\"mall/submitOrderApp\",\"userId\":1,\"paid\":false,\"request\":{\"productId\":2}}"));
        MainActivity main = startSignedIn();
        main.findViewById(R.id.rb_main_mine).performClick();
        waitFor("the me tab", () -> main.findViewById(R.id.tv_my_course) != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        main.findViewById(R.id.tv_my_course).performClick();
        MyCourseActivity unpaid = next(main, MyCourseActivity.class);
        waitFor("the empty list", () -> visibleTexts(unpaid).contains("No data"));

        // Marks the stored order paid directly, so the courses tab lists the course on its next
        // load.
        server.rows("orders").get(0).getAsJsonObject().addProperty("paid", true);
        View course = firstCourse(main);
        assertEquals("Video course", ((TextView) course.findViewById(R.id.tv_course_title)).getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        course.performClick();
        CourseListActivity lessons = next(main, CourseListActivity.class);
        ListView rows = list(lessons, R.id.lv_lessons, 2);
        assertEquals("Lesson 2", rows.getAdapter().getItem(1));
        rows.performItemClick(null, 1, 0);
        // Choosing the second lesson loads that lesson's video URL into the player.
        assertEquals("http://127.0.0.1/2.mp4", ((JzvdStd) lessons.findViewById(R.id.jz_video)).jzDataSource.getCurrentUrl().toString());
    }

    @Test
    public void aFreeCourseIsClaimedAndShowsOnTheCoursesTab() {
        seedShop();
        // A zero-price course joins category 2 after "Video course", so it is row 1 once Courses
        // is chosen.
        server.add("goods", json("{\"id\":4,\"categoryId\":2,\"name\":\"Free course\",\"price\":0}"));
        server.add("lessons", json("{\"courseId\":4,\"name\":\"Welcome\",\"videoUrl\":\"http://127.0.0.1/0.mp4\"}"));
        MainActivity main = startSignedIn();
        MainShopActivity shop = openShop(main);
        ListView goods = list(shop, R.id.lv_goods, 2);
        ((LinearLayout) shop.findViewById(R.id.ll_categories)).getChildAt(1).performClick();
        waitFor("the courses", () -> "Free course  ￥0.0".equals(goods.getAdapter().getItem(1)));
        goods.performItemClick(null, 1, 0);
        GoodsDetailActivity detail = next(shop, GoodsDetailActivity.class);
        waitFor("the goods", () -> "Free course".contentEquals(((TextView) detail.findViewById(R.id.tv_name)).getText()));
        // For a free item the same WeChat control claims it instead of paying, as the success
        // toast shows.
        detail.findViewById(R.id.stv_wechat).performClick();
        waitFor("the claim", () -> "领取成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Free course", ((TextView) firstCourse(main).findViewById(R.id.tv_course_title)).getText().toString());
    }

    @Test
    public void anUnpaidOrderOffersPayAndStaysUnpaid() {
        server.add("orders", json("{\"path\":\"mall/submitOrderApp\",\"userId\":1,\"paid\":false,\"productName\":\"Word list\",\"payMoney\":5,\"request\":{\"productId\":3}}"));
        MallOrderListActivity orders = openOrders(startSignedIn());
        // Choosing the unpaid order reveals the pay panel on the list screen itself.
        list(orders, R.id.lv_orders, 1).performItemClick(null, 0, 0);
        waitFor("the pay choice", () -> orders.findViewById(R.id.ll_pay).getVisibility() == View.VISIBLE);
        orders.findViewById(R.id.stv_wechat).performClick();
        waitFor("the answer of WeChat", () -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        // The pay request is stored under the orders table and carries the order's id, 1.
        assertEquals("1", server.find("orders", "path", "mall/payOrderApp").getAsJsonObject("request").get("id").getAsString());
        assertFalse(server.rows("orders").get(0).getAsJsonObject().get("paid").getAsBoolean());
    }

    @Test
    public void watchingLessonsAddsToTheCoursesWatchedTime() {
        seedShop();
        server.add("orders", json("{\"path\":\"mall/submitOrderApp\",\"userId\":1,\"paid\":true,\"request\":{\"productId\":2}}"));
        MainActivity main = startSignedIn();
        View course = firstCourse(main);
        // Before any viewing, the course row shows 0 minutes watched.
        assertEquals("已观看：0分钟", ((TextView) course.findViewById(R.id.tv_look_time)).getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        course.performClick();
        // Builds the lesson screen from the started intent through a controller, so the test can
        // pause it and trigger the time save.
        ActivityController<CourseListActivity> lessons = Robolectric.buildActivity(CourseListActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        ListView rows = list(lessons.get(), R.id.lv_lessons, 2);
        rows.performItemClick(null, 0, 0);
        // Two minutes of looper time on lesson 1 and then one minute on lesson 2. This yields two
        // saved records, with lesson 1's as 120 (seconds).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
        rows.performItemClick(null, 1, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        // Pausing the screen is what sends the time for the lesson still playing.
        lessons.pause();
        waitFor("both lessons' times", () -> server.rows("mall/saveCourseTime").size() == 2);
        assertEquals(server.find("lessons", "name", "Lesson 1").get("id").getAsString(), server.find("mall/saveCourseTime", "lessonTime", "120").get("lessonId").getAsString());
        ((SmartRefreshLayout) main.findViewById(R.id.smartLayout)).autoRefresh();
        // After a refresh, the course shows the sum: 120s + 60s = 180s = 3 minutes.
        waitFor("the watched time", () -> visibleTexts(main).contains("已观看：3分钟"));
    }
}
