/*
 * Covers the notice and article screens: filtering notices by city, province and category through
 * popup lists, the me tab's notice entry, the paged article tab, and the home banners and advert.
 * It also covers a notice's detail page with its attachments, share sheet, advert and related
 * goods. The @Before method seeds the user's home area (province 110000, city 110108), two
 * provinces with three cities, and one notice per city, so a list that starts from the home city
 * shows only the Haidian notice. Notice titles are matched with four full-width spaces in front of
 * them, as the list shows them.
 */
package com.valtabex.qq.puzzlecat.ui.activities.notice;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.valtabex.qq.puzzlecat.AppTest;
import com.valtabex.qq.puzzlecat.MainActivity;
import com.valtabex.qq.puzzlecat.R;
import com.valtabex.qq.puzzlecat.service.model.NewsListEntity;
import com.valtabex.qq.puzzlecat.ui.activities.organization.OrganizationDetailActivity;
import com.valtabex.qq.puzzlecat.ui.activities.shop.GoodsDetailActivity;
import com.valtabex.qq.puzzlecat.ui.activities.simulate.ContestTest;
import com.valtabex.qq.puzzlecat.ui.activities.simulate.ExperienceTest;
import com.valtabex.qq.puzzlecat.ui.fragments.TabTest;
import com.valtabex.qq.puzzlecat.utils.CommonRichTextActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class NoticeTest extends AppTest {

    @Before
    public void seedNotices() {
        // Module type 4 is what openModule(main, 4) taps to reach GeneralNoticeActivity.
        ContestTest.put(server, "home/getTopicModuleTypeList", "[{'name':'Notices','type':4}]");
        // The home province and city codes, Beijing and Haidian, are the filters the notice list
        // starts with.
        ContestTest.put(server, "home/getHomeData", "{'title':'Teacher exam','provinceCode':'110000','city':'110108'}");
        ContestTest.put(server, "area/getProvinceList", "[{'id':1,'name':'Beijing','adcode':'110000'},{'id':5,'name':'Shanghai','adcode':'310000'}]");
        ContestTest.put(server, "area/getCity/{parentId}", "[{'id':2,'name':'Haidian','adcode':'110108','parentId':1},"
                + "{'id':3,'name':'Chaoyang','adcode':'110105','parentId':1},{'id':6,'name':'Pudong','adcode':'310115','parentId':5}]");
        // Notice 2's readNum of 7 is the base for the read count checked on its detail page.
        ContestTest.put(server, "articleNotice/pageArticleNotice", "["
                + "{'id':1,'title':'Haidian exam notice','province':'110000','city':'110108','content':'<p>Haidian rules</p>','readNum':4},"
                + "{'id':2,'title':'Chaoyang exam notice','province':'110000','city':'110105','content':'<p>Chaoyang rules</p>','readNum':7},"
                + "{'id':3,'title':'Pudong exam notice','province':'310000','city':'310115','content':'<p>Pudong rules</p>'}]");
    }

    private static View popup() {
        // Every filter shows its choices in the latest popup window, and the choice list has the
        // id rv_province for all three filters.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup.getContentView();
    }

    /** Opens one of the filters and picks the row that shows the text. */
    private static void pick(GeneralNoticeActivity notices, int filter, String row) {
        settle();
        notices.findViewById(filter).performClick();
        // Waits until the chosen row is bound, then clicks it.
        ExperienceTest.clickRow(ExperienceTest.rows(popup().findViewById(R.id.rv_province), row), row);
    }

    @Test
    public void filteringByACityListsItsNoticesOnlyAndANoticeOpensWithItsContent() {
        ContestTest.put(server, "miniapp/getAllTarget", "[{'id':2,'name':'Tips'}]");
        // Every notice is given category 2, so choosing Tips keeps the Pudong notice in the list.
        for (JsonElement notice : server.rows("articleNotice/pageArticleNotice")) {
            notice.getAsJsonObject().addProperty("targetId", 2);
        }
        MainActivity main = startSignedIn();
        ContestTest.openModule(main, 4);
        GeneralNoticeActivity notices = next(main, GeneralNoticeActivity.class);
        RecyclerView list = ExperienceTest.rows(notices.findViewById(R.id.rv_notice), "　　　　Haidian exam notice");
        assertFalse(visibleTexts(notices).contains("　　　　Chaoyang exam notice"));
        pick(notices, R.id.sll_click_city, "Chaoyang");
        ExperienceTest.rows(list, "　　　　Chaoyang exam notice");
        // Shanghai is picked first and then the Tips category, and only Pudong's notice matches
        // both.
        pick(notices, R.id.sll_click_province, "Shanghai");
        pick(notices, R.id.sll_click_notice_type, "Tips");
        ExperienceTest.rows(list, "　　　　Pudong exam notice");
        pick(notices, R.id.sll_click_province, "Beijing");
        // After Beijing is chosen again, the test waits for the city list to reload with Beijing's
        // two cities. Until then the list still holds only Pudong, and no Chaoyang row would be
        // found.
        waitFor("Beijing's cities", () -> field(notices, GeneralNoticeActivity.class, "mCityEntityList") != null
                && ((List<?>) field(notices, GeneralNoticeActivity.class, "mCityEntityList")).size() == 2);
        pick(notices, R.id.sll_click_city, "Chaoyang");
        ExperienceTest.rows(list, "　　　　Chaoyang exam notice");
        assertFalse(visibleTexts(notices).contains("　　　　Haidian exam notice"));
        assertFalse(visibleTexts(notices).contains("　　　　Pudong exam notice"));
        ExperienceTest.clickRow(list, "　　　　Chaoyang exam notice");
        NoticeDetailActivity detail = next(notices, NoticeDetailActivity.class);
        waitFor("the notice", () -> visibleTexts(detail).contains("Chaoyang exam notice"));
        // Opening the notice raises its read count from the seeded 7 to 8.
        assertTrue(visibleTexts(detail).contains("阅读量：8"));
        // The content WebView is the first child of ll_add_web, and its HTML is compared to notice
        // 2's content.
        WebView content = (WebView) ((LinearLayout) detail.findViewById(R.id.ll_add_web)).getChildAt(0);
        assertTrue(shadowOf(content).getLastLoadDataWithBaseURL().data.contains("Chaoyang rules"));
    }

    @Test
    public void theMeTabsNoticeEntryListsTheNoticesOfTheUsersCity() {
        MainActivity main = startSignedIn();
        main.findViewById(R.id.rb_main_mine).performClick();
        waitFor("the me tab", () -> main.findViewById(R.id.tv_message_notice) != null);
        main.findViewById(R.id.tv_message_notice).performClick();
        GeneralNoticeActivity notices = next(main, GeneralNoticeActivity.class);
        ExperienceTest.rows(notices.findViewById(R.id.rv_notice), "　　　　Haidian exam notice");
        assertFalse(visibleTexts(notices).contains("　　　　Pudong exam notice"));
    }

    /** The WebView's last HTML, or the URL it loaded last. */
    private static String page(View webView) {
        // Prefers the HTML passed to loadDataWithBaseURL and falls back to the last loaded URL.
        // The rich-text screen gets HTML from one banner and a URL from the advert.
        return shadowOf((WebView) webView).getLastLoadDataWithBaseURL() != null
                ? shadowOf((WebView) webView).getLastLoadDataWithBaseURL().data : shadowOf((WebView) webView).getLastLoadedUrl();
    }

    @Test
    public void theArticlesTabListsACategorysArticlesPagedAndOneOpens() {
        // One Policy article and eleven Tips articles are seeded; Tips fills a first page of 10
        // and a second page of 1.
        ContestTest.put(server, "miniapp/getAllTarget", "[{'id':1,'name':'Policy'},{'id':2,'name':'Tips'}]");
        server.add("article/pageArticle", ContestTest.json("{'title':'Policy news','targetId':1,'type':1}"));
        for (int i = 1; i <= 11; i++) {
            server.add("article/pageArticle", ContestTest.json("{'title':'Tip " + i + "','targetId':2,'type':1,"
                    + "'createTime':'2024-05-01','content':'<p>Tip " + i + " body</p>'}"));
        }
        MainActivity main = startSignedIn();
        ContestTest.openModule(main, 4);
        GeneralNoticeActivity notices = next(main, GeneralNoticeActivity.class);
        notices.findViewById(R.id.ll_click_wzzx).performClick();
        // The article tab first lists Policy news, before any category is picked.
        RecyclerView articles = ExperienceTest.rows(notices.findViewById(R.id.rv_article), "Policy news");
        settle();
        notices.findViewById(R.id.sll_click_notice_type).performClick();
        ExperienceTest.clickRow(ExperienceTest.rows(popup().findViewById(R.id.rv_province), "Tips"), "Tips");
        // The first page must be full and start with Tip 1, which shows the list now holds Tips
        // articles in seed order.
        waitFor("a page of tips", () -> articles.getAdapter().getItemCount() == 10
                && "Tip 1".equals(((NewsListEntity.ListBean) ((BaseQuickAdapter<?, ?>) articles.getAdapter()).getItem(0)).getTitle()));
        ExperienceTest.clickRow(ExperienceTest.rows(articles, "Tip 1"), "Tip 1");
        assertFalse(visibleTexts(notices).contains("Policy news"));
        NewsDetailActivity article = next(notices, NewsDetailActivity.class);
        // The detail line joins the category name and the creation date with two spaces.
        assertTrue(visibleTexts(article).containsAll(Arrays.asList("Tip 1", "Tips  2024-05-01")));
        assertEquals("<p>Tip 1 body</p>", page(article.findViewById(R.id.wv_content)));
        // Scrolls to the tenth row, the last one loaded, before dragging the article refresh
        // layout upward from y 300 to y 100. This drag is never released with ACTION_UP, yet the
        // next page must still load.
        articles.scrollToPosition(9);
        TabTest.idle(100);
        View refresh = notices.findViewById(R.id.smartLayout_article);
        long now = SystemClock.uptimeMillis();
        refresh.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 300, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 10, 100, 0));
        // The second page adds the eleventh tip, for 10 + 1 = 11 rows.
        waitFor("the next page", () -> articles.getAdapter().getItemCount() == 11);
    }

    @Test
    public void homeBannersOpenAnArticleAndRichTextAndTheAdvertItsUrl() {
        ContestTest.put(server, "miniapp/getAllTarget", "[{'id':2,'name':'Tips'}]");
        ContestTest.put(server, "article/pageArticle", "[{'id':7,'title':'Exam day tips','targetId':2,'createTime':'2024-05-01','content':'<p>Sleep well</p>'}]");
        // The first banner, with linkTo 3 and content "7", must open article 7. The second, with
        // linkTo 4, must open the rich-text screen with its title and HTML.
        ContestTest.put(server, "home/getHomeAdvertise", "[{'type':0,'image':'','linkTo':3,'content':'7'},"
                + "{'type':0,'image':'','linkTo':4,'title':'Exam rules','content':'<p>Bring a pen</p>'}]");
        // The home advert, with linkTo 1, must open the rich-text screen loading its content as a
        // URL.
        ContestTest.put(server, "home/getHomeData", "{'title':'Teacher exam','provinceCode':'110000','city':'110108',"
                + "'advertise':{'linkTo':1,'title':'Sign-up site','content':'http://exam.example/signup'}}");
        MainActivity main = startSignedIn();
        // The banner's first child holds the pages, and it has two children once both adverts
        // load.
        ViewGroup banner = (ViewGroup) ((ViewGroup) main.findViewById(R.id.banner)).getChildAt(0);
        waitFor("the banners", () -> banner.getChildCount() == 2);
        banner.getChildAt(0).performClick();
        NewsDetailActivity article = next(main, NewsDetailActivity.class);
        waitFor("the article", () -> visibleTexts(article).contains("Exam day tips"));
        assertTrue(visibleTexts(article).contains("Tips  2024-05-01"));
        assertEquals("<p>Sleep well</p>", page(article.findViewById(R.id.wv_content)));
        banner.getChildAt(1).performClick();
        CommonRichTextActivity rules = next(main, CommonRichTextActivity.class);
        assertTrue(visibleTexts(rules).contains("Exam rules"));
        assertEquals("<p>Bring a pen</p>", page(rules.findViewById(R.id.wv_rich)));
        // Finds and clicks the advert's right image somewhere in the window's view tree.
        TabTest.click(main.getWindow().getDecorView(), R.id.iv_advertise_right);
        CommonRichTextActivity site = next(main, CommonRichTextActivity.class);
        assertTrue(visibleTexts(site).contains("Sign-up site"));
        assertEquals("http://exam.example/signup", page(site.findViewById(R.id.wv_rich)));
    }

    @Test
    public void aNoticeSharesCopiesItsAttachmentLinkAndOpensItsAdvertsOrganizationAndGoods() {
        // The attachment list and product list are merged into notice 1's stored record one key at
        // a time.
        JsonObject extra = ContestTest.json("{'attachList':[{'title':'Form','value':'http://exam.example/form.doc'}],"
                + "'productVos':[{'id':9,'name':'Interview course','price':99,'saleCount':3}]}");
        for (String field : extra.keySet()) {
            server.find("articleNotice/pageArticleNotice", "id", "1").add(field, extra.get(field));
        }
        // An advert of type 23 for organization 4 is seeded, and the detail page must show it with
        // a score of 4.5.
        ContestTest.put(server, "advertise/getAdvertiseByType", "[{'type':23,'organId':4,'organMessage':{'organName':'My School','score':4.5}}]");
        MainActivity main = startSignedIn();
        ContestTest.openModule(main, 4);
        GeneralNoticeActivity notices = next(main, GeneralNoticeActivity.class);
        RecyclerView list = ExperienceTest.rows(notices.findViewById(R.id.rv_notice), "　　　　Haidian exam notice");
        TabTest.idle(600);
        ExperienceTest.clickRow(list, "　　　　Haidian exam notice");
        NoticeDetailActivity detail = next(notices, NoticeDetailActivity.class);
        waitFor("the advert", () -> visibleTexts(detail).contains("My School"));
        assertTrue(visibleTexts(detail).contains("4.5分"));
        // Copying the link puts the attachment URL on the clipboard and also shows it on screen.
        ExperienceTest.rows(detail.findViewById(R.id.rv_attachment), "Form").getChildAt(0).findViewById(R.id.tv_copy_link).performClick();
        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("http://exam.example/form.doc", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        waitFor("the copy prompt", () -> visibleTexts(detail).contains("http://exam.example/form.doc"));
        detail.findViewById(R.id.tv_share_detail).performClick();
        waitFor("the share sheet", () -> ShadowDialog.getLatestDialog().findViewById(R.id.ll_send_friend) != null);
        clickInDialog(R.id.ll_send_friend);
        // WeChat is not installed under test, so sending to a friend ends in this toast.
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());
        waitFor("a pause", () -> true);
        detail.findViewById(R.id.srl_advertise).performClick();
        // Tapping the advert must open the organization page with extra id 4.
        assertEquals(4, next(detail, OrganizationDetailActivity.class).getIntent().getIntExtra("id", 0));
        RecyclerView goods = ExperienceTest.rows(detail.findViewById(R.id.rv_correlation_course), "Interview course");
        TabTest.idle(600);
        ExperienceTest.clickRow(goods, "Interview course");
        // Tapping the related course must open the goods page with extra id 9.
        assertEquals(9, next(detail, GoodsDetailActivity.class).getIntent().getIntExtra("id", 0));
    }
}
