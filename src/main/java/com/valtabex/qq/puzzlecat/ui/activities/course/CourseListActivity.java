/*
 * Shows one course's lessons in a list under a video player and reports how long each lesson was
 * watched. init wires the back button, title, player and list, then creates the MallPresenter,
 * attaches this screen and asks for the lesson detail; the answer fills mLessons and the adapter
 * in getMyLessonDetailSuccess. A tap saves the running lesson's time and starts the tapped lesson,
 * and onPause saves the time too and releases the player.
 */
package com.valtabex.qq.puzzlecat.ui.activities.course;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;
import com.valtabex.qq.puzzlecat.R;
import com.valtabex.qq.puzzlecat.base.BaseActivity;
import com.valtabex.qq.puzzlecat.service.model.AddressListEntity;
import com.valtabex.qq.puzzlecat.service.model.CommitOrderResultEntity;
import com.valtabex.qq.puzzlecat.service.model.CourseDetailListEntity;
import com.valtabex.qq.puzzlecat.service.model.CourseListEntity;
import com.valtabex.qq.puzzlecat.service.model.MallClassifyEntity;
import com.valtabex.qq.puzzlecat.service.model.MallGoodsDetailEntity;
import com.valtabex.qq.puzzlecat.service.model.MallGoodsEntity;
import com.valtabex.qq.puzzlecat.service.model.PayParamEntity;
import com.valtabex.qq.puzzlecat.service.presenter.MallPresenter;
import com.valtabex.qq.puzzlecat.service.view.MallView;

import java.util.ArrayList;
import java.util.List;

/**
 * The lessons of one course (extras "name" and "courseId"); tapping a lesson plays its video in
 * the player above the list. The seconds a lesson has played are saved when another lesson is
 * tapped or the screen is left.
 */
public class CourseListActivity extends BaseActivity implements MallView {
    /**
     * Kept parallel to the adapter's names: both are filled in the same order, so a list position
     * indexes the matching lesson.
     */
    private final List<CourseDetailListEntity.LessonsBean> mLessons = new ArrayList<>();
    private ArrayAdapter<String> mAdapter;
    private MallPresenter mMallPresenter;
    private int mLessonId;
    /**
     * The elapsedRealtime of the last lesson start, or 0 when nothing is being timed;
     * saveStudyTime uses it as its flag.
     */
    private long mStartTime;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_course_list;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("name"));
        final JzvdStd jzVideo = findViewById(R.id.jz_video);
        ListView lvLessons = findViewById(R.id.lv_lessons);
        mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        lvLessons.setAdapter(mAdapter);
        lvLessons.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Saving before mLessonId changes credits the elapsed seconds to the lesson that
                // was playing, not to the one just tapped.
                saveStudyTime();
                CourseDetailListEntity.LessonsBean lesson = mLessons.get(position);
                jzVideo.setUp(lesson.getVideoUrl(), lesson.getName(), Jzvd.SCREEN_NORMAL);
                jzVideo.startVideo();
                mLessonId = lesson.getId();
                // elapsedRealtime keeps counting through wall-clock changes, so the difference
                // stays a true duration.
                mStartTime = SystemClock.elapsedRealtime();
            }
        });
        mMallPresenter = new MallPresenter(this);
        mMallPresenter.onCreate();
        mMallPresenter.attachView(this);
        // A missing courseId extra sends 0.
        mMallPresenter.getMyLessonDetail(getIntent().getIntExtra("courseId", 0));
    }

    @Override
    public void onBackPressed() {
        // When the player takes the back press, the activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Once paused, timing stops until another lesson is tapped, because mStartTime is reset
        // and all videos are released.
        saveStudyTime();
        Jzvd.releaseAllVideos();
    }

    /**
     * Saves the seconds since the playing lesson was started, once; nothing when none plays.
     */
    private void saveStudyTime() {
        if (mStartTime > 0) {
            // Example: started at 10000 ms and saved at 75500 ms gives 65500 / 1000 = 65 seconds;
            // the integer division drops the part second.
            mMallPresenter.saveCourseStudyTime(getIntent().getIntExtra("courseId", 0), mLessonId, (int) ((SystemClock.elapsedRealtime() - mStartTime) / 1000));
            // Resetting makes a later call, such as from onPause, skip the save instead of
            // counting the same span twice.
            mStartTime = 0;
        }
    }

    @Override
    public void getMyLessonDetailSuccess(CourseDetailListEntity data) {
        // Clearing both lists first makes a repeated answer replace the lessons instead of adding
        // to them.
        mLessons.clear();
        mAdapter.clear();
        // Null lessons leave both lists empty.
        if (data.getLessons() != null) {
            mLessons.addAll(data.getLessons());
        }
        for (CourseDetailListEntity.LessonsBean lesson : mLessons) {
            mAdapter.add(lesson.getName());
        }
    }

    @Override
    public void getMallListCategorySuccess(List<MallClassifyEntity> data) {
    }

    @Override
    public void getMyCourseListSuccess(List<CourseListEntity> data) {
    }

    @Override
    public void getPageProductSuccess(MallGoodsEntity data) {
    }

    @Override
    public void getMyProductSuccess(List<MallGoodsEntity.ListBean> data) {
    }

    @Override
    public void getGoodsDetailSuccess(MallGoodsDetailEntity data) {
    }

    @Override
    public void getUserAddressListSuccess(List<AddressListEntity> data) {
    }

    @Override
    public void submitOrderGetPayParamSuccess(PayParamEntity data) {
    }

    @Override
    public void confirmOrderResultSuccess(CommitOrderResultEntity data) {
    }

    @Override
    public void goodsBuyFreeSuccess() {
    }

    @Override
    public void getCheckSpreadIdSuccess(Double spreadId, long diff) {
    }

    @Override
    public void showProgress() {
        // Shows the dialog inherited from BaseActivity.
        mCustomDialogOne.show();
    }

    @Override
    public void hideProgress() {
        mCustomDialogOne.dismiss();
    }
}
