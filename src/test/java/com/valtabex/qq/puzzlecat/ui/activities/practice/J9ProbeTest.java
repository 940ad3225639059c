package com.valtabex.qq.puzzlecat.ui.activities.practice;

import androidx.recyclerview.widget.RecyclerView;

import com.valtabex.qq.puzzlecat.AppTest;
import com.valtabex.qq.puzzlecat.MainActivity;
import com.valtabex.qq.puzzlecat.R;

import org.junit.Test;

public class J9ProbeTest extends AppTest {
    @Override
    protected String seed() {
        return "{\"users\":[],\"subjects\":[{\"id\":1,\"name\":\"Maths\"}],\"miniapp/getUserSubject\":[{\"id\":1,\"name\":\"Maths\"}],"
                + "\"chapter/getChapter\":[{\"id\":11,\"name\":\"Chapter One\",\"questionCount\":3,\"answerCount\":0,\"childs\":[]}],"
                + "\"questions\":[" + q(1, "B") + "," + q(2, "A") + "," + q(3, "C") + "]}";
    }

    static String q(int id, String answer) {
        StringBuilder options = new StringBuilder();
        for (String letter : new String[]{"A", "B", "C"}) {
            options.append(options.length() > 0 ? "," : "").append("{\"title\":\"").append(letter).append("\",\"content\":\"Option ")
                    .append(letter).append(id).append("\",\"ischecked\":").append(letter.equals(answer)).append("}");
        }
        return "{\"id\":" + id + ",\"chapterId\":11,\"subjectId\":1,\"title\":\"Question " + id + "\",\"type\":{\"name\":\"Single\",\"value\":0},"
                + "\"typeName\":\"Single\",\"optionType\":1,\"answer\":\"" + answer + "\",\"textExplain\":\"Because " + id + "\",\"optionList\":[" + options + "]}";
    }

    static void pause() {
        long[] rounds = {0};
        waitFor("time to pass", () -> ++rounds[0] > 6);
    }

    @Test
    public void probe() {
        MainActivity main = startSignedIn();
        RecyclerView chapters = main.findViewById(R.id.rv_zjlx);
        waitFor("chapters", () -> chapters.getChildCount() > 0);
        chapters.getChildAt(0).performClick();
        ChapterFirstActivity first = next(main, ChapterFirstActivity.class);
        pause();
        System.out.println("FIRST " + visibleTexts(first));
        first.findViewById(R.id.stv_start_practice).performClick();
        ChapterPracticePagerActivity pager = next(first, ChapterPracticePagerActivity.class);
        pause();
        System.out.println("PAGER " + visibleTexts(pager));
        androidx.viewpager.widget.ViewPager vp = pager.findViewById(R.id.vp_answer_recite);
        System.out.println("PAGES " + vp.getAdapter().getCount());
        RecyclerView options = vp.getChildAt(0).findViewById(R.id.rv_select_list);
        System.out.println("OPTIONS " + options.getChildCount() + " of " + options.getAdapter().getItemCount() + " h=" + options.getHeight() + " mh=" + options.getMeasuredHeight());
        options.scrollToPosition(2);
        pause();
        System.out.println("OPTIONS2 " + options.getChildCount() + " " + options.findViewHolderForAdapterPosition(2));
        options.getChildAt(1).performClick();
        pause();
        System.out.println("PAGER2 " + visibleTexts(pager));
        System.out.println("STORE " + server.store().get("question/answerQuestion"));
    }
}
