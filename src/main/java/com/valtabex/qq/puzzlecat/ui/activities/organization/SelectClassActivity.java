/*
 * Lets the user pick one class of an organization and returns it to the caller. init reads the
 * organization id from the "id" extra, asks OrganizationOtherPresenter for its class list, and
 * sets up a vertical list. The list's adapter is filled when getOrganClassListSuccess delivers the
 * classes. Each row shows name, description, price, enrollment count and deadline. Tapping the
 * phone area calls the class's number, and tapping the row finishes with result code 101 carrying
 * the class name and id. Every other OrganizationOtherView callback is empty.
 */
package com.valtabex.qq.puzzlecat.ui.activities.organization;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.shape.ShapeLinearLayout;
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * 选择班次
 *
 */
public class SelectClassActivity extends BaseActivity implements OrganizationOtherView {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rv_all_class)
    RecyclerView mRvAllClass;
    /**
     * Created and attached in init, and it supplies the class list through
     * getOrganClassListSuccess.
     */
    private OrganizationOtherPresenter mOrganizationOtherPresenter;
    /**
     * From the "id" extra, 0 when absent. It is the only input to the class-list request.
     */
    private int orgId;
    /**
     * Holds the displayed classes, and its rows also carry the result-returning click handlers.
     */
    private ClassesAdapter mClassesAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_class;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mTvTitle.setText("选择班次");
        orgId = getIntent().getIntExtra("id",0);
        mOrganizationOtherPresenter = new OrganizationOtherPresenter(this);
        mOrganizationOtherPresenter.onCreate();
        mOrganizationOtherPresenter.attachView(this);
        // Only this request is made, so of all the view callbacks only getOrganClassListSuccess is
        // expected to carry data.
        mOrganizationOtherPresenter.getOrganClassList(orgId);

        // Vertical and not reversed, so classes show top to bottom in list order.
        LinearLayoutManager llm = new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        mRvAllClass.setLayoutManager(llm);
        // item_classes_organization is the row layout; convert fills it for each class.
        mClassesAdapter = new ClassesAdapter(R.layout.item_classes_organization);
        mRvAllClass.setAdapter(mClassesAdapter);
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void getOrganizationListSuccess(OrganizationListEntity data) {

    }

    @Override
    public void getOrganClassListSuccess(List<AllClassEntity> list) {
        // Replaces the adapter's whole data with this list instead of appending, so a repeated
        // callback shows only the latest classes.
        mClassesAdapter.setNewInstance(list);
    }

    /**
     * The remaining callbacks are not used by this screen and are left empty.
     */
    @Override
    public void getOrgDetailsSuccess(OrganizationDetailEntity info) {

    }

    @Override
    public void pageArticleNoticeSuccess(OrganizationNoticeEntity data) {

    }

    @Override
    public void organCommentListSuccess(OrganizationEvaluationListEntity list) {

    }

    @Override
    public void getCommentConfigSuccess(CommentStatusEntity data) {

    }

    @Override
    public void getPageExamPaperSuccess(OrganizationRealEntity data) {

    }

    @Override
    public void updateSinglePicSuccess(String picUrl, int type) {

    }

    @Override
    public void updateAllImagesSuccess(String picUrl, int type) {

    }

    @Override
    public void getCommentLabelList(List<EvaluationTypeEntity> list) {

    }

    @Override
    public void getCityData(List<ProvinceEntity> data) {

    }

    @Override
    public void likeOrHateSuccess() {

    }

    @Override
    public void getCommentLabelNumsSuccess(List<EvaluationTagsNumEntity> list) {

    }

    @Override
    public void getAllSubjectsSuccess(List<SubjectEntity> data) {

    }

    @Override
    public void getAllTeacherListSuccess(TeacherListEntity data) {

    }

    @Override
    public void getTeacherSubjectsSuccess(List<TeacherSubjectEntity> data) {

    }

    @Override
    public void getExperiencePageSuccess(SAExperienceEntity data) {

    }

    @Override
    public void getExperienceOrganListSuccess(List<CorrelationOrganizationEntity> list) {

    }

    @Override
    public void getExperienceDetailsSuccess(SAExperienceDetailEntity success) {

    }

    @Override
    public void experienceLikeOrHateSuccess() {

    }

    @Override
    public void experienceDeleteSuccess() {

    }

    @Override
    public void getFirstBannerData(List<FirstBannerEntity> list) {

    }

    @Override
    public void getTeacherDetailDataSuccess(TeacherDetailEntity data) {

    }

    @Override
    public void getFeedbackTypeSuccess(List<FeedbackTypeEntity> list) {

    }

    /**
     * The back button closes the screen without calling setResult, so the caller gets no class.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * It is a non-static inner class, so its row handlers can call the activity's callPhone,
     * setResult and finish.
     */
    private class ClassesAdapter extends BaseQuickAdapter<AllClassEntity, BaseViewHolder> {
        /**
         * The argument is the row layout id that BaseQuickAdapter inflates for each item.
         */
        public ClassesAdapter(int item_class_right) {
            super(item_class_right);
        }

        @Override
        protected void convert(BaseViewHolder helper, AllClassEntity item) {
            TextView tvClassName = helper.getView(R.id.tv_class_name);
            TextView tvClassDesc = helper.getView(R.id.tv_class_desc);
            TextView tvZsrs = helper.getView(R.id.tv_zsrs);
            TextView tvJzrq = helper.getView(R.id.tv_jzrq);
            TextView tvPrice = helper.getView(R.id.tv_price);
            ShapeLinearLayout sllPhoneSign = helper.getView(R.id.sll_phone_sign);

            tvClassName.setText(item.getClassName());
            tvClassDesc.setText(item.getClassComment());
            // Price gets a yuan sign in front, so a price of 99 shows as "￥99".
            tvPrice.setText("￥" + item.getClassPrice());
            // The enrollment count and deadline get fixed Chinese labels in front.
            tvZsrs.setText("招生人数：" + item.getRecruitNum());
            tvJzrq.setText("截止日期：" + item.getEndTime());
            // Rows are recycled, so both click listeners are set again on every bind and always
            // point at the row's current item.
            sllPhoneSign.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callPhone(item.getPhone());
                }
            });

            // Tapping the row returns result code 101 with "name" and "id" extras, so the caller
            // must check for 101 to read them.
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent();
                    i.putExtra("name",item.getClassName());
                    i.putExtra("id",item.getId());
                    setResult(101,i);
                    // Finishing right after setResult ends the screen, and the result goes back to
                    // the caller.
                    finish();
                }
            });
        }
    }
}
