package com.valtabex.qq.puzzlecat.ui.activities.firstpage;

import android.view.KeyEvent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valtabex.qq.puzzlecat.AppTest;
import com.valtabex.qq.puzzlecat.MainActivity;
import com.valtabex.qq.puzzlecat.R;

import org.junit.Test;

public class FirstSearchTest extends AppTest {

    static void question(server.StubServer server, int id, String title, boolean vip) {
        JsonObject question = new JsonParser().parse("{\"type\":{\"name\":\"Single choice\",\"value\":0},\"typeName\":\"Single choice\","
                + "\"optionList\":[{\"title\":\"A\",\"content\":\"Yes\"},{\"title\":\"B\",\"content\":\"No\"}],\"answer\":\"A\","
                + "\"textExplain\":\"Because.\",\"isCommentOpen\":1}").getAsJsonObject();
        question.addProperty("id", id);
        question.addProperty("title", title);
        question.addProperty("vip", vip);
        server.add("questions", question);
    }

    @Test
    public void probe() {
        question(server, 101, "Which river is the longest?", false);
        question(server, 102, "Name the longest wall", true);
        question(server, 103, "What is two plus two?", false);
        MainActivity main = startSignedIn();
        main.findViewById(R.id.tv_search).performClick();
        FirstSearchActivity search = next(main, FirstSearchActivity.class);
        EditText field = search.findViewById(R.id.edt_search_content);
        field.setText("longest");
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        RecyclerView rows = search.findViewById(R.id.rv_have_search);
        waitFor("results", () -> ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().size() > 0);
        System.out.println("TEXTS " + visibleTexts(search));
        System.out.println("STORE " + server.store().get("home/getHotWords"));
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        SingleSearchQuestionActivity single = next(search, SingleSearchQuestionActivity.class);
        waitFor("x", () -> false || visibleTexts(single).size() > 1000 || System.nanoTime() > 0 && true);
        System.out.println("SINGLE " + visibleTexts(single));
    }
}
