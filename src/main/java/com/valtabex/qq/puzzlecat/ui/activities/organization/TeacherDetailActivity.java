/*
 * Shows one teacher's profile. init reads the teacher id from the launching intent, sets up the
 * presenter and a horizontal picture list, then asks the presenter for that teacher's details. The
 * presenter answers through the OrganizationOtherView callbacks. Of these, only
 * getTeacherDetailDataSuccess, showProgress and hideProgress have bodies here: the first fills the
 * bound text views, the honor picture list and the stored phone number. Clicks on the back, report
 * and contact-phone views go through onViewClicked, and tapping a picture opens a full-screen
 * browser over the whole list.
 */
package com.valtabex.qq.puzzlecat.ui.activities.organization;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valtabex.qq.puzzlecat.R;
import com.valtabex.qq.puzzlecat.base.BaseActivity;
import com.valtabex.qq.puzzlecat.service.model.AllClassEntity;
import com.valtabex.qq.puzzlecat.service.model.CommentStatusEntity;
import com.valtabex.qq.puzzlecat.service.model.CorrelationOrganizationEntity;
import com.valtabex.qq.puzzlecat.service.model.EvaluationTagsNumEntity;
import com.valtabex.qq.puzzlecat.service.model.EvaluationTypeEntity;
import com.valtabex.qq.puzzlecat.service.model.FeedbackTypeEntity;
import com.valtabex.qq.puzzlecat.service.model.FirstBannerEntity;
import com.valtabex.qq.puzzlecat.service.model.OrganizationDetailEntity;
import com.valtabex.qq.puzzlecat.service.model.OrganizationEvaluationListEntity;
import com.valtabex.qq.puzzlecat.service.model.OrganizationListEntity;
import com.valtabex.qq.puzzlecat.service.model.OrganizationNoticeEntity;
import com.valtabex.qq.puzzlecat.service.model.OrganizationRealEntity;
import com.valtabex.qq.puzzlecat.service.model.ProvinceEntity;
import com.valtabex.qq.puzzlecat.service.model.SAExperienceDetailEntity;
import com.valtabex.qq.puzzlecat.service.model.SAExperienceEntity;
import com.valtabex.qq.puzzlecat.service.model.SubjectEntity;
import com.valtabex.qq.puzzlecat.service.model.TeacherDetailEntity;
import com.valtabex.qq.puzzlecat.service.model.TeacherListEntity;
import com.valtabex.qq.puzzlecat.service.model.TeacherSubjectEntity;
import com.valtabex.qq.puzzlecat.service.presenter.OrganizationOtherPresenter;
import com.valtabex.qq.puzzlecat.service.view.OrganizationOtherView;
import com.valtabex.qq.puzzlecat.utils.GlideImageEngine;
import com.valtabex.qq.puzzlecat.utils.StringToListUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jaeger.library.StatusBarUtil;
import com.maning.imagebrowserlibrary.MNImageBrowser;

import java.util.ArrayList;
import java.util.List;

/**
 * 老师详情页面
 */
public class TeacherDetailActivity extends BaseActivity implements OrganizationOtherView {



    @BindView(R.id.ifv_teacher_icon)
    ImageFilterView mIfvTeacherIcon;
    @BindView(R.id.tv_teacher_name)
    TextView mTvTeacherName;
    @BindView(R.id.tv_area)
    TextView mTvArea;
    @BindView(R.id.rv_honor_books)
    RecyclerView mRvHonorBooks;
    @BindView(R.id.tv_one_desc)
    TextView tvOneDesc;
    @BindView(R.id.tv_eb)
    TextView mTvEb;
    @BindView(R.id.tv_big_school)
    TextView mTvBigSchool;
    @BindView(R.id.tv_by_time)
    TextView mTvByTime;
    @BindView(R.id.tv_teach_years)
    TextView mTvTeachYears;
    @BindView(R.id.tv_teach_range)

    TextView mTvTeachRange;
    @BindView(R.id.tv_hope_salary)
    TextView mTvHopeSalary;
    @BindView(R.id.tv_teach_subject)
    TextView mTvTeachSubject;
    @BindView(R.id.tv_pen_or_face)
    TextView mTvPenOrFace;
    @BindView(R.id.tv_personal_desc)
    TextView tv_personal_desc;

    @BindView(R.id.nsv_main)
    NestedScrollView nsv_main;

    /**
     * Id of the shown teacher, read from the "teacherId" intent extra and 0 when that extra is
     * absent. It is used both for the detail request and as the id sent with a report.
     */
    private int teacherId;
    private PicAdapter mPicAdapter;
    /**
     * Contact number, assigned only when getTeacherDetailDataSuccess runs. Until then it is null,
     * and that null is what a contact-phone click passes to callPhone.
     */
    private String mobile;
    private OrganizationOtherPresenter mOrganizationOtherPresenter;

    @Override
    protected int getLayoutId() {
        // Window flags are set as a side effect of supplying the layout id, and only on API 21
        // (LOLLIPOP) and above, where setStatusBarColor exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        return R.layout.activity_teacher_detail;
    }


    @Override
    protected void init(Bundle savedInstanceState) {

        // Makes the status bar fully transparent (alpha 0) over the header image, with nsv_main
        // given as the view to offset beneath it. This matches the transparent color set in
        // getLayoutId.
        StatusBarUtil.setTranslucentForImageView(this, 0, nsv_main);
        teacherId = getIntent().getIntExtra("teacherId",0);

        // The presenter is created, started and given this view before the detail request below,
        // so it has this activity to report back to.
        mOrganizationOtherPresenter = new OrganizationOtherPresenter(this);
        mOrganizationOtherPresenter.onCreate();
        mOrganizationOtherPresenter.attachView(this);

        // Honor pictures scroll sideways in a single row, in normal (not reversed) order.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false);
        mRvHonorBooks.setLayoutManager(linearLayoutManager);
        mPicAdapter = new PicAdapter(R.layout.item_evaluation_pic);
        mRvHonorBooks.setAdapter(mPicAdapter);
        // The answer comes back later through getTeacherDetailDataSuccess.
        mOrganizationOtherPresenter.getTeacherDetailData(teacherId);
    }

    @OnClick({R.id.iv_back, R.id.iv_report,R.id.iv_editor,R.id.stv_contract_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_report:
                //投诉
                Intent intent = new Intent(this, OtherFeedbackActivity.class)
                        .putExtra("type", 4).putExtra("id", teacherId);
                startActivity(intent);
                break;
            case R.id.stv_contract_phone:
                // Uses whatever number the last detail result stored.
                callPhone(mobile);
                break;
            case R.id.iv_editor:
                break;
            case R.id.iv_back:
                finish();

                break;

        }
    }


    @Override
    public void getAllSubjectsSuccess(List<SubjectEntity> subjectEntityList) {

    }

    @Override
    public void getCityData(List<ProvinceEntity> provinceEntityList) {

    }

    @Override
    public void getFeedbackTypeSuccess(List<FeedbackTypeEntity> feedbackTypeEntities) {

    }

    @Override
    public void getFirstBannerData(List<FirstBannerEntity> firstBanners) {

    }

    @Override
    public void getTeacherSubjectsSuccess(List<TeacherSubjectEntity> teacherSubjectEntities) {

    }

    @Override
    public void getAllTeacherListSuccess(TeacherListEntity teacherListEntity) {

    }

    @Override
    public void pageArticleNoticeSuccess(OrganizationNoticeEntity organizationNoticeEntity) {

    }

    @Override
    public void getCommentConfigSuccess(CommentStatusEntity commentStatus) {

    }

    @Override
    public void getCommentLabelList(List<EvaluationTypeEntity> labelEntities) {

    }

    @Override
    public void getCommentLabelNumsSuccess(List<EvaluationTagsNumEntity> evaluationTagsNumEntities) {

    }

    @Override
    public void organCommentListSuccess(OrganizationEvaluationListEntity allEvaluationList) {

    }

    @Override
    public void updateAllImagesSuccess(String msg, int selectNum) {

    }

    @Override
    public void updateSinglePicSuccess(String msg, int position) {

    }

    @Override
    public void getOrganizationListSuccess(OrganizationListEntity organizationListEntity) {

    }

    @Override
    public void getPageExamPaperSuccess(OrganizationRealEntity organizationRealEntity) {

    }

    @Override
    public void getOrganClassListSuccess(List<AllClassEntity> allClassEntities) {

    }

    @Override
    public void likeOrHateSuccess() {

    }

    @Override
    public void getOrgDetailsSuccess(OrganizationDetailEntity organizationDetailEntity) {

    }

    @Override
    public void getExperienceDetailsSuccess(SAExperienceDetailEntity experienceDetailEntity) {

    }

    @Override
    public void getExperienceOrganListSuccess(List<CorrelationOrganizationEntity> saExperienceOrgEntities) {

    }

    @Override
    public void getExperiencePageSuccess(SAExperienceEntity saExperienceEntity) {

    }

    @Override
    public void experienceDeleteSuccess() {

    }

    @Override
    public void experienceLikeOrHateSuccess() {

    }

    @Override
    public void getTeacherDetailDataSuccess(TeacherDetailEntity teacherDetailEntity) {

        // Fills every field from one response. The area text gets the "居住地：" prefix, and teaching
        // years get a 年 suffix, so 5 shows as "5年". The honor image string is turned into a list
        // by StringToListUtil and set as the adapter's new data, replacing any earlier list.
        loadImage(teacherDetailEntity.getLecturerImg(), mIfvTeacherIcon);
        mTvTeacherName.setText(teacherDetailEntity.getName());
        mTvArea.setText("居住地：" + teacherDetailEntity.getCityShiName());
        tvOneDesc.setText(teacherDetailEntity.getLecturerComment());
        tv_personal_desc.setText(teacherDetailEntity.getShowComment());
        List<String> stringList = StringToListUtil.strToList(teacherDetailEntity.getHonorImg());
        mPicAdapter.setNewInstance(stringList);
        mTvEb.setText(teacherDetailEntity.getEducation());
        mTvBigSchool.setText(teacherDetailEntity.getGraduateSchool());
        mTvByTime.setText(teacherDetailEntity.getGraduateTime());
        mTvTeachYears.setText(teacherDetailEntity.getTeachYear()+"年");
        mTvTeachRange.setText(teacherDetailEntity.getExplainRange());
        mTvHopeSalary.setText(teacherDetailEntity.getExpectedSalary());
        mTvTeachSubject.setText(teacherDetailEntity.getTeachMini());
        mTvPenOrFace.setText(teacherDetailEntity.getExamType());
        // Kept for the contact-phone click.
        mobile = teacherDetailEntity.getPhone();
    }

    @Override
    public void showProgress() {

        // Shows the dialog held by BaseActivity; hideProgress dismisses the same dialog.
        mCustomDialogOne.show();
    }

    @Override
    public void hideProgress() {

        mCustomDialogOne.dismiss();
    }

    /**
     * Binds each image address string to an item_evaluation_pic row. Its data is the list built
     * from the teacher's honor images.
     */
    private class PicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public PicAdapter(int layoutResId) {
            super(layoutResId);

        }

        @Override
        protected void convert(final BaseViewHolder holder, String s) {
            // Each row loads its own address into ifv_pic and gets a click listener that opens the
            // browser on that image.
            ImageFilterView ifv_pic = (ImageFilterView) holder.getView(R.id.ifv_pic);
            loadImage(s,ifv_pic);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the tap happens, not when the row was bound, so it
                    // stays correct if rows have shifted since. The browser gets the adapter's
                    // whole data list, opens at the tapped image and starts from the tapped view.
                    MNImageBrowser.with(TeacherDetailActivity.this)
                            .setCurrentPosition(holder.getAdapterPosition())
                            .setImageEngine(new GlideImageEngine())
                            .setImageList((ArrayList<String>) PicAdapter.this.getData())
                            .show(ifv_pic);
                }
            });
        }
    }
}
