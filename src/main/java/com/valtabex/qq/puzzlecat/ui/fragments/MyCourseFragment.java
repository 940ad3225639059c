/*
 * Shows the current user's courses as a vertical list with pull-to-refresh, loaded through
 * MallPresenter. The fragment implements MallView, but only the course-list callback and the
 * progress-dialog pair have bodies; the other callbacks ignore their data. Loading happens once in
 * initView and again on each pull. In both cases the result arrives in getMyCourseListSuccess,
 * which stops the refresh spinner and replaces the adapter's data. Each course row holds its own
 * horizontal list of teachers. Tapping a row, or its teacher list, opens CourseListActivity for
 * that course.
 */
package com.valtabex.qq.puzzlecat.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.valtabex.qq.puzzlecat.R;
import com.valtabex.qq.puzzlecat.base.BaseFragment;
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
import com.valtabex.qq.puzzlecat.ui.activities.course.CourseListActivity;
import com.valtabex.qq.puzzlecat.utils.CommonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class MyCourseFragment extends BaseFragment implements MallView {
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rv_my_course)
    RecyclerView mRvMyCourse;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout mSmartLayout;
    /**
     * The presenter is created and attached in initView. The fragment is registered as its view,
     * and callbacks reach the MallView methods below.
     */
    private MallPresenter mMallPresenter;
    private MyCourseAdapter mMyCourseAdapter;

    @Override
    public int initLayout() {
        return R.layout.fragment_my_course;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        mIvBack.setVisibility(View.GONE);
        mTvTitle.setText("我的课程");
        mMallPresenter = new MallPresenter(getActivity());
        mMallPresenter.onCreate();
        mMallPresenter.attachView(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        mRvMyCourse.setLayoutManager(linearLayoutManager);
        mMyCourseAdapter = new MyCourseAdapter(R.layout.item_my_course);
        mRvMyCourse.setAdapter(mMyCourseAdapter);
        mMallPresenter.getMyCourseList();
        // A pull only asks for the same list again. The refresh indicator is finished in
        // getMyCourseListSuccess, not here.
        mSmartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mMallPresenter.getMyCourseList();
            }
        });
    }

    @Override
    public void getPageProductSuccess(MallGoodsEntity entity) {

    }

    @Override
    public void getMallListCategorySuccess(List<MallClassifyEntity> data) {

    }

    @Override
    public void submitOrderGetPayParamSuccess(PayParamEntity data) {

    }

    @Override
    public void getUserAddressListSuccess(List<AddressListEntity> data) {

    }

    @Override
    public void confirmOrderResultSuccess(CommitOrderResultEntity data) {

    }

    @Override
    public void getGoodsDetailSuccess(MallGoodsDetailEntity goodsDetailEntity) {

    }

    @Override
    public void getMyProductSuccess(List<MallGoodsEntity.ListBean> mallListEntities) {

    }

    @Override
    public void getMyCourseListSuccess(List<CourseListEntity> courseListEntities) {
        mMyCourseAdapter.setEmptyView(R.layout.layout_empty_no_data);
        if (mSmartLayout != null) {
            mSmartLayout.finishRefresh();
        }
        mMyCourseAdapter.setNewInstance(courseListEntities);
    }

    @Override
    public void getMyLessonDetailSuccess(CourseDetailListEntity courseDetailListEntity) {

    }

    @Override
    public void goodsBuyFreeSuccess() {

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
    public void getCheckSpreadIdSuccess(Double integer, long activityid) {

    }


    private class TeacherAdapter extends BaseQuickAdapter<CourseListEntity.TeachersBean, BaseViewHolder> {

        public TeacherAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, CourseListEntity.TeachersBean teacherEntity) {
            ImageFilterView ifvTeacher = (ImageFilterView) baseViewHolder.getView(R.id.ifv_teacher);
            TextView tvName = (TextView) baseViewHolder.getView(R.id.tv_name);
            loadImage(teacherEntity.getIcon(), ifvTeacher);
            tvName.setText(teacherEntity.getName());
        }
    }

    private class MyCourseAdapter extends BaseQuickAdapter<CourseListEntity, BaseViewHolder> {

        public MyCourseAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder holder, CourseListEntity entity) {
            TextView tvCourseTitle = holder.getView(R.id.tv_course_title);
            TextView tvCourseDesc = holder.getView(R.id.tv_course_desc);
            TextView tvLookTime = holder.getView(R.id.tv_look_time);
            TextView tvCourseValid = holder.getView(R.id.tv_course_valid);
            tvCourseTitle.setText(entity.getName());
            // The two remarks are joined with a comma. For example, "A" and "B" become "A,B". Java
            // string concatenation turns a null remark into the text "null".
            tvCourseDesc.setText(entity.getCourseRemark1() + "," + entity.getCourseRemark2());
            tvLookTime.setText("已观看：" + entity.getStudyTime());
            tvCourseValid.setText(entity.getValidateTime());
            RecyclerView rvTeacher = holder.getView(R.id.rv_teacher);
            // A new layout manager and TeacherAdapter are made on every bind. A recycled row
            // therefore never keeps the previous course's teachers.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);

            rvTeacher.setLayoutManager(linearLayoutManager);
            TeacherAdapter teacherAdapter = new TeacherAdapter(R.layout.item_course_teacher);
            rvTeacher.setAdapter(teacherAdapter);
            teacherAdapter.setNewInstance(entity.getTeachers());
            // The listener is replaced on every bind and captures this row's entity, so a recycled
            // row opens the course it currently shows. CommonUtils.isFastDoubleClick drops a quick
            // second tap. The activity receives the course name under "name" and its id under
            // "courseId".
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!CommonUtils.isFastDoubleClick()) {

                        startActivity(new Intent(getActivity(), CourseListActivity.class).putExtra("name", entity.getName()).putExtra("courseId", entity.getId()));
                    }
                }
            });
            // Pass touches on the teacher list through to the item so that tapping it opens the course
            rvTeacher.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    // The item view's own result is returned. When the item handles the event, the
                    // teacher list treats it as consumed, so the item's press and click logic sees
                    // the same sequence of touches.
                    return holder.itemView.onTouchEvent(motionEvent);
                }
            });

        }
    }

}
