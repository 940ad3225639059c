/*
 * Lists the last seven dates and starts practice for the date tapped. init builds the date strings
 * from today backwards, shows them through DayAdapter and attaches a SpecialPresenter. A tap
 * stores the date in pendingDay and asks the presenter for that day's record.
 * getRandomRecordSuccess then reads the saved index and opens ChapterPracticePagerActivity for
 * pendingDay. The tap and the callback share pendingDay, so the callback opens whichever date was
 * tapped last. The other SpecialView callbacks, apart from the progress pair, are empty.
 */
package com.valtabex.qq.puzzlecat.ui.activities.practice;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valtabex.qq.puzzlecat.R;
import com.valtabex.qq.puzzlecat.base.BaseActivity;
import com.valtabex.qq.puzzlecat.constants.ConstantInfo;
import com.valtabex.qq.puzzlecat.service.model.DayPracticeRecordEntity;
import com.valtabex.qq.puzzlecat.service.model.MKGameDetailEntity;
import com.valtabex.qq.puzzlecat.service.model.MKGameEntity;
import com.valtabex.qq.puzzlecat.service.model.MyChangeWrongEntity;
import com.valtabex.qq.puzzlecat.service.model.MyCouponEntity;
import com.valtabex.qq.puzzlecat.service.model.PayParamEntity;
import com.valtabex.qq.puzzlecat.service.model.PromptUserDetailEntity;
import com.valtabex.qq.puzzlecat.service.model.SpecialOrderEntity;
import com.valtabex.qq.puzzlecat.service.presenter.SpecialPresenter;
import com.valtabex.qq.puzzlecat.service.view.SpecialView;
import com.valtabex.qq.puzzlecat.utils.CommonUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Daily practice: the last seven days, today first. A day opens its set of questions in the
 * practice pager (source type 5), at the question where that day's practice was left.
 */
public class DayPracticeMainActivity extends BaseActivity implements SpecialView {

    /**
     * Number of dates listed, today included: 7 covers today back to six days ago.
     */
    private static final int DAYS = 7;

    private SpecialPresenter mSpecialPresenter;
    /** The day whose record was asked for, opened when the record arrives. */
    private String pendingDay;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_day_practice_main;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        List<String> days = new ArrayList<>();
        // The same yyyy-MM-dd string is shown in the list and passed on as both day and objectId.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Calendar calendar = Calendar.getInstance();
        // Each pass records the current date and then steps back one day. Calendar rolls across
        // month and year ends, so on the 2nd of a month the list reads 2nd, 1st, then the previous
        // month's last day.
        for (int i = 0; i < DAYS; i++) {
            days.add(format.format(calendar.getTime()));
            calendar.add(Calendar.DAY_OF_MONTH, -1);
        }
        RecyclerView rvDayPractice = findViewById(R.id.rv_day_practice);
        rvDayPractice.setLayoutManager(new LinearLayoutManager(this));
        DayAdapter dayAdapter = new DayAdapter();
        rvDayPractice.setAdapter(dayAdapter);
        dayAdapter.setList(days);
        // Created after the list is filled. Taps can only reach it once init has returned.
        mSpecialPresenter = new SpecialPresenter(this);
        mSpecialPresenter.onCreate();
        mSpecialPresenter.attachView(this);
    }

    @Override
    public void getRandomRecordSuccess(DayPracticeRecordEntity data) {
        // No record yet: the day starts at its first question.
        int index = data == null ? 0 : data.getIndex();
        // The pager would otherwise resume at the page kept from an earlier practice.
        ConstantInfo.changeModelPosition = 0;
        // continue is true only for a saved index above 0: an index of 3 opens at 3 with continue
        // true, while 0 opens fresh at 0. The date string is sent twice, as day and as objectId.
        startActivity(new Intent(this, ChapterPracticePagerActivity.class)
                .putExtra("sourceType", 5)
                .putExtra("day", pendingDay)
                .putExtra("objectId", pendingDay)
                .putExtra("chapterName", "每日练习")
                .putExtra("continue", index > 0)
                .putExtra("index", index));
    }

    /**
     * A non-static inner class, so its click handler can set the activity's pendingDay and use
     * mSpecialPresenter.
     */
    private class DayAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        DayAdapter() {
            // Android's built-in one-line layout, whose text1 view shows the date.
            super(android.R.layout.simple_list_item_1);
        }

        @Override
        protected void convert(BaseViewHolder holder, final String item) {
            holder.setText(android.R.id.text1, item);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // isFastDoubleClick filters out a quick second tap, so one date does not send
                    // two record requests.
                    if (!CommonUtils.isFastDoubleClick()) {
                        // Set before the request because the callback carries no date of its own.
                        // A later tap before the answer arrives replaces it.
                        pendingDay = item;
                        mSpecialPresenter.getRandomRecord(item);
                    }
                }
            });
        }
    }

    @Override
    public void showProgress() {
        mCustomDialogOne.show();
    }

    @Override
    public void hideProgress() {
        mCustomDialogOne.dismiss();
    }

    @Override
    public void getMyCouponEntityDataSuccess(List<MyCouponEntity> data, int couponType) {
    }

    @Override
    public void getSpecialOrderPayParamSuccess(PayParamEntity data) {
    }

    @Override
    public void getMKPageQuerySuccess(MKGameEntity data) {
    }

    @Override
    public void joinInGameSuccess() {
    }

    @Override
    public void clearOrRecordCardSuccess() {
    }

    @Override
    public void getMyCorrectingQuestionSuccess(MyChangeWrongEntity data) {
    }

    @Override
    public void getMKGameDetailSuccess(MKGameDetailEntity data) {
    }

    @Override
    public void confirmSubjectSuccess(SpecialOrderEntity data) {
    }

    @Override
    public void getSpreadDetailListSuccess(List<PromptUserDetailEntity> data) {
    }
}
