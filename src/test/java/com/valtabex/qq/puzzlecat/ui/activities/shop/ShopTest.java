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
        server.store().keySet().removeAll(Arrays.asList("mall/listCategory", "goods"));
        server.add("home/getTopicModuleTypeList", json("{\"name\":\"Shop\",\"type\":10,\"icon\":\"\"}"));
        server.add("mall/listCategory", json("{\"id\":1,\"name\":\"Books\"}"));
        server.add("mall/listCategory", json("{\"id\":2,\"name\":\"Courses\"}"));
        server.add("goods", json("{\"id\":1,\"categoryId\":1,\"name\":\"Grammar book\",\"price\":20}"));
        server.add("goods", json("{\"id\":2,\"categoryId\":2,\"name\":\"Video course\",\"price\":99,\"remark1\":\"12 lessons\",\"remark2\":\"online\"}"));
        server.add("goods", json("{\"id\":3,\"categoryId\":1,\"name\":\"Word list\",\"price\":5}"));
        server.add("lessons", json("{\"courseId\":2,\"name\":\"Lesson 1\",\"videoUrl\":\"http://127.0.0.1/1.mp4\"}"));
        server.add("lessons", json("{\"courseId\":2,\"name\":\"Lesson 2\",\"videoUrl\":\"http://127.0.0.1/2.mp4\"}"));
    }

    static ListView list(android.app.Activity activity, int id, int count) {
        ListView list = activity.findViewById(id);
        waitFor(count + " rows", () -> list.getAdapter().getCount() == count);
        return list;
    }

    /** The home tab's shop tile. */
    static MainShopActivity openShop(MainActivity main) {
        ViewPager pager = main.findViewById(R.id.vp_tab);
        waitFor("the module grid", () -> pager.getAdapter() != null && pager.getAdapter().getCount() > 0);
        GridView grid = (GridView) pager.getChildAt(0);
        assertEquals(10, ((TopClassifyEntity) grid.getItemAtPosition(0)).getType());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        return next(main, MainShopActivity.class);
    }

    @Test
    public void aCategoryListsItsGoodsOnly() {
        seedShop();
        MainShopActivity shop = openShop(startSignedIn());
        ListView goods = list(shop, R.id.lv_goods, 2);
        assertEquals("Grammar book  ￥20.0", goods.getAdapter().getItem(0));
        assertEquals("Word list  ￥5.0", goods.getAdapter().getItem(1));
        LinearLayout categories = shop.findViewById(R.id.ll_categories);
        assertEquals("Courses", ((TextView) categories.getChildAt(1)).getText().toString());
        categories.getChildAt(1).performClick();
        waitFor("the courses", () -> goods.getAdapter().getCount() == 1);
        assertEquals("Video course  ￥99.0", goods.getAdapter().getItem(0));
    }

    @Test
    public void aBoughtItemsOrderShowsUnpaidInTheOrderList() {
        seedShop();
        MainActivity main = startSignedIn();
        MainShopActivity shop = openShop(main);
        list(shop, R.id.lv_goods, 2).performItemClick(null, 1, 0);
        GoodsDetailActivity detail = next(shop, GoodsDetailActivity.class);
        waitFor("the goods", () -> "Word list".contentEquals(((TextView) detail.findViewById(R.id.tv_name)).getText()));
        detail.findViewById(R.id.stv_wechat).performClick();
        waitFor("the answer of WeChat", () -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(server.rows("orders").get(0).getAsJsonObject().get("paid").getAsBoolean());

        main.findViewById(R.id.rb_main_mine).performClick();
        waitFor("the me tab", () -> main.findViewById(R.id.tv_my_order) != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        main.findViewById(R.id.tv_my_order).performClick();
        MallOrderListActivity orders = next(main, MallOrderListActivity.class);
        ListView rows = list(orders, R.id.lv_orders, 1);
        assertEquals("Word list  ￥5.0  待付款", rows.getAdapter().getItem(0).toString().split("\n")[0]);
        orders.findViewById(R.id.rb_paid).performClick();
        waitFor("no paid order", () -> rows.getAdapter().getCount() == 0);
        orders.findViewById(R.id.rb_unpaid).performClick();
        waitFor("the unpaid order", () -> rows.getAdapter().getCount() == 1);
    }

    @Test
    public void aCourseListsItsLessonsOnceBought() {
        seedShop();
        server.add("orders", json("{\"path\":\"mall/submitOrderApp\",\"userId\":1,\"paid\":false,\"request\":{\"productId\":2}}"));
        MainActivity main = startSignedIn();
        main.findViewById(R.id.rb_main_mine).performClick();
        waitFor("the me tab", () -> main.findViewById(R.id.tv_my_course) != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        main.findViewById(R.id.tv_my_course).performClick();
        MyCourseActivity unpaid = next(main, MyCourseActivity.class);
        waitFor("the empty list", () -> visibleTexts(unpaid).contains("No data"));

        server.rows("orders").get(0).getAsJsonObject().addProperty("paid", true);
        main.findViewById(R.id.rb_main_course).performClick();
        waitFor("the course", () -> main.findViewById(R.id.rv_my_course) != null
                && ((RecyclerView) main.findViewById(R.id.rv_my_course)).findViewHolderForAdapterPosition(0) != null);
        View course = ((RecyclerView) main.findViewById(R.id.rv_my_course)).findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Video course", ((TextView) course.findViewById(R.id.tv_course_title)).getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        course.performClick();
        CourseListActivity lessons = next(main, CourseListActivity.class);
        ListView rows = list(lessons, R.id.lv_lessons, 2);
        assertEquals("Lesson 2", rows.getAdapter().getItem(1));
        rows.performItemClick(null, 1, 0);
        assertEquals("http://127.0.0.1/2.mp4", ((JzvdStd) lessons.findViewById(R.id.jz_video)).jzDataSource.getCurrentUrl().toString());
    }
}
