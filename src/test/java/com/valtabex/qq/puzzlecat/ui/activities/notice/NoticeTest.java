package com.valtabex.qq.puzzlecat.ui.activities.notice;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.valtabex.qq.puzzlecat.AppTest;
import com.valtabex.qq.puzzlecat.MainActivity;
import com.valtabex.qq.puzzlecat.R;
import com.valtabex.qq.puzzlecat.ui.activities.simulate.ContestTest;
import com.valtabex.qq.puzzlecat.ui.activities.simulate.ExperienceTest;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class NoticeTest extends AppTest {

    @Before
    public void seedNotices() throws ReflectiveOperationException {
        new ContestTest().forgetLastTap();
        ContestTest.put(server, "home/getTopicModuleTypeList", "[{'name':'Notices','type':4}]");
        ContestTest.put(server, "home/getHomeData", "{'title':'Teacher exam','provinceCode':'110000','city':'110108'}");
        ContestTest.put(server, "area/getProvinceList", "[{'id':1,'name':'Beijing','adcode':'110000'},{'id':5,'name':'Shanghai','adcode':'310000'}]");
        ContestTest.put(server, "area/getCity/{parentId}", "[{'id':2,'name':'Haidian','adcode':'110108','parentId':1},"
                + "{'id':3,'name':'Chaoyang','adcode':'110105','parentId':1},{'id':6,'name':'Pudong','adcode':'310115','parentId':5}]");
        ContestTest.put(server, "articleNotice/pageArticleNotice", "["
                + "{'id':1,'title':'Haidian exam notice','province':'110000','city':'110108','content':'<p>Haidian rules</p>','readNum':4},"
                + "{'id':2,'title':'Chaoyang exam notice','province':'110000','city':'110105','content':'<p>Chaoyang rules</p>','readNum':7},"
                + "{'id':3,'title':'Pudong exam notice','province':'310000','city':'310115','content':'<p>Pudong rules</p>'}]");
    }

    private static View popup() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup.getContentView();
    }

    @Test
    public void filteringByACityListsItsNoticesOnlyAndANoticeOpensWithItsContent() {
        MainActivity main = startSignedIn();
        ContestTest.openModule(main, 4);
        GeneralNoticeActivity notices = next(main, GeneralNoticeActivity.class);
        RecyclerView list = ExperienceTest.rows(notices.findViewById(R.id.rv_notice), "　　　　Haidian exam notice");
        assertFalse(visibleTexts(notices).contains("　　　　Chaoyang exam notice"));
        settle();
        notices.findViewById(R.id.sll_click_province).performClick();
        ExperienceTest.clickRow(ExperienceTest.rows(popup().findViewById(R.id.rv_province), "Beijing"), "Beijing");
        waitFor("a pause", () -> true);
        notices.findViewById(R.id.sll_click_city).performClick();
        ExperienceTest.clickRow(ExperienceTest.rows(popup().findViewById(R.id.rv_province), "Chaoyang"), "Chaoyang");
        ExperienceTest.rows(list, "　　　　Chaoyang exam notice");
        assertFalse(visibleTexts(notices).contains("　　　　Haidian exam notice"));
        assertFalse(visibleTexts(notices).contains("　　　　Pudong exam notice"));
        ExperienceTest.clickRow(list, "　　　　Chaoyang exam notice");
        NoticeDetailActivity detail = next(notices, NoticeDetailActivity.class);
        waitFor("the notice", () -> visibleTexts(detail).contains("Chaoyang exam notice"));
        assertTrue(visibleTexts(detail).contains("阅读量：8"));
        WebView content = (WebView) ((LinearLayout) detail.findViewById(R.id.ll_add_web)).getChildAt(0);
        assertTrue(shadowOf(content).getLastLoadDataWithBaseURL().data.contains("Chaoyang rules"));
    }
}
