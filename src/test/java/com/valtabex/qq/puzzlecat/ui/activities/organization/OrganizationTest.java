package com.valtabex.qq.puzzlecat.ui.activities.organization;

import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.valtabex.qq.puzzlecat.AppTest;
import com.valtabex.qq.puzzlecat.MainActivity;
import com.valtabex.qq.puzzlecat.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OrganizationTest extends AppTest {
    protected MainActivity main;

    static JsonObject json(String text) {
        return new JsonParser().parse(text).getAsJsonObject();
    }

    static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** One organization, open to evaluation, with two evaluation tags; the user's home is in city 110100. */
    protected void seedOrganization() {
        server.store().remove("organApi/page");
        server.add("organApi/page", json("{\"id\":5,\"organName\":\"Lotus Academy\",\"trainAddress\":\"2 Lake Road\","
                + "\"commentStatus\":1,\"isComment\":1,\"writClass\":1,\"isWritClass\":1,\"organWrit\":0}"));
        server.add("organApi/CommentLabelList", json("{\"id\":1,\"name\":\"Teaching\"}"));
        server.add("organApi/CommentLabelList", json("{\"id\":2,\"name\":\"Service\"}"));
        ((JsonObject) server.store().get("home/getHomeData")).addProperty("city", "110100");
    }

    /** From the start: the organizations tab, then the first organization of its list. */
    protected OrganizationDetailActivity openOrganization() {
        seedOrganization();
        main = startSignedIn();
        main.findViewById(R.id.rb_main_train).performClick();
        waitFor("the organizations", () -> main.findViewById(R.id.rv_jg) != null && count(main.findViewById(R.id.rv_jg)) > 0);
        ((RecyclerView) main.findViewById(R.id.rv_jg)).getChildAt(0).performClick();
        OrganizationDetailActivity detail = next(main, OrganizationDetailActivity.class);
        waitFor("the organization", () -> visibleTexts(detail).contains("Lotus Academy"));
        return detail;
    }

    static void toastSays(String message) {
        waitFor("the toast " + message, () -> message.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void collectingPutsTheOrganizationInTheCollectListAndUncollectingRemovesIt() {
        OrganizationDetailActivity detail = openOrganization();
        detail.findViewById(R.id.cb_like).performClick();
        waitFor("the collect", () -> server.rows("organApi/organCollect").size() == 1);
        main.findViewById(R.id.rb_main_mine).performClick();
        waitFor("the mine tab", () -> main.findViewById(R.id.tv_jg_collect) != null);
        main.findViewById(R.id.tv_jg_collect).performClick();
        OrganizationCollectActivity collected = next(main, OrganizationCollectActivity.class);
        RecyclerView list = collected.findViewById(R.id.rv_collect_jg);
        waitFor("the collected organization", () -> count(list) == 1 && visibleTexts(collected).contains("Lotus Academy"));
        list.getChildAt(0).findViewById(R.id.ll_delete).performClick();
        waitFor("the list without it", () -> count(list) == 0 && !visibleTexts(collected).contains("Lotus Academy"));
        assertEquals(0, server.rows("organApi/organCollect").size());
    }

    @Test
    public void aWrittenEvaluationShowsInAllEvaluationsWithItsStars() {
        OrganizationDetailActivity detail = openOrganization();
        detail.findViewById(R.id.tv_to_evaluate).performClick();
        waitFor("the evaluate choice", () -> visibleTexts(detail).contains("Not enrolled"));
        clickInDialog(R.id.tv_no_join);
        GoEvaluateActivity evaluate = next(detail, GoEvaluateActivity.class);
        RecyclerView tags = evaluate.findViewById(R.id.rv_evaluate_classify);
        waitFor("the tags", () -> count(tags) == 2);
        tags.getChildAt(0).performClick();
        RecyclerView lines = evaluate.findViewById(R.id.rv_type_content);
        waitFor("the tag's line", () -> count(lines) == 1 && lines.getChildCount() == 1);
        ((EditText) lines.getChildAt(0).findViewById(R.id.edt_input_content)).setText("Clear lessons");
        ((EditText) evaluate.findViewById(R.id.edt_input_evaluation_content)).setText("Worth it");
        ((SimpleRatingBar) evaluate.findViewById(R.id.srb_star)).setRating(4);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        evaluate.findViewById(R.id.stv_release).performClick();
        waitFor("the evaluation stored", evaluate::isFinishing);
        detail.findViewById(R.id.tv_look_more_evaluation).performClick();
        AllEvaluateActivity all = next(detail, AllEvaluateActivity.class);
        waitFor("the evaluation", () -> count(all.findViewById(R.id.rv_all_evaluate)) == 1 && visibleTexts(all).contains("4.0分"));
        assertTrue(visibleTexts(all).containsAll(java.util.Arrays.asList("Worth it", "Teaching", "Clear lessons", "Teaching 1", "Service 0")));
    }
}
