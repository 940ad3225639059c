/*
 * Shows every class of one organization in a vertical list. init reads the organization id from
 * the "id" intent extra, sets up the list adapter, then creates the presenter, attaches this
 * activity as its view and asks it for that organization's class list. The presenter reports back
 * through getOrganClassListSuccess, which puts the received list into the adapter. Each row shows
 * the class name, description, price, recruit count and end time, and tapping its phone-sign area
 * calls the row's phone number. Only that callback and the two progress hooks do anything; the
 * other view callbacks are left empty.
 */
package com.valtabex.qq.puzzlecat.ui.activities.organization;

import android.os.Bundle;
import android.text.TextUtils;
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class LookMoreClassActivity extends BaseActivity implements OrganizationOtherView {


    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rv_all_evaluate)
    RecyclerView mRvAllEvaluate;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout mSmartLayout;

    private OrganizationOtherPresenter mOrganizationOtherPresenter;
    private List<AllClassEntity> mDataRealList;
    private ClassesAdapter mClassesAdapter;
    private int page=1;
    private int totalPage=1;
    /**
     * Organization whose classes are listed; it is 0 when the intent has no "id" extra, and is
     * passed unchanged to the presenter.
     */
    private int orgId;

    @Override
    protected int getLayoutId() {
        // The layout must contain tv_title, rv_all_evaluate, smartLayout and iv_back, because the
        // binding class looks each one up with findRequiredView and throws if an id is missing.
        return R.layout.activity_look_more_class;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        orgId = getIntent().getIntExtra("id", 0);
        mTvTitle.setText("全部班次");
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        mRvAllEvaluate.setLayoutManager(linearLayoutManager1);
        // convert finds its views by ids inside item_classes_organization, so that layout and the
        // ids used in convert must stay in step.
        mClassesAdapter = new ClassesAdapter(R.layout.item_classes_organization);
        mRvAllEvaluate.setAdapter(mClassesAdapter);
        mOrganizationOtherPresenter = new OrganizationOtherPresenter(this);
        mOrganizationOtherPresenter.onCreate();
        // attachView is called before getOrganClassList, so this view is registered with the
        // presenter by the time the request is made.
        mOrganizationOtherPresenter.attachView(this);
        mOrganizationOtherPresenter.getOrganClassList(orgId);
    }

    /**
     * An inner, non-static class, so that convert can call the enclosing activity's callPhone.
     */
    private class ClassesAdapter extends BaseQuickAdapter<AllClassEntity, BaseViewHolder> {

        public ClassesAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, AllClassEntity item) {
            TextView tv_class_name = helper.getView(R.id.tv_class_name);
            TextView tv_class_desc = helper.getView(R.id.tv_class_desc);
            TextView tv_zsrs = helper.getView(R.id.tv_zsrs);
            TextView tv_jzrq = helper.getView(R.id.tv_jzrq);
            TextView tv_price = helper.getView(R.id.tv_price);
            ShapeLinearLayout sllPhoneSign = helper.getView(R.id.sll_phone_sign);
            tv_class_name.setText(item.getClassName());
            tv_class_desc.setText(item.getClassComment());
            // A null or empty price shows the fixed fallback label. Any other value is shown as
            // received, with a currency sign in front, so "1200" becomes "￥1200".
            if (item.getClassPrice()== null||TextUtils.isEmpty(item.getClassPrice())){
                tv_price.setText("面议");
            }else {
                tv_price.setText("￥"+item.getClassPrice());
            }
            // The recruit number and end time are joined to their fixed labels as they come from
            // the entity, with no formatting.
            tv_zsrs.setText("招生人数：" + item.getRecruitNum());
            tv_jzrq.setText("截止日期：" + item.getEndTime());
            // A new listener is set on every bind and replaces the old one, so a recycled row
            // always dials the phone of the item it is currently showing.
            sllPhoneSign.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // callPhone is not declared in this class, so it comes from BaseActivity.
                    callPhone(item.getPhone());

                }
            });
        }
    }

    /**
     * These empty overrides exist only because OrganizationOtherView requires them, and this
     * screen ignores their results.
     */
    @Override
    public void getFeedbackTypeSuccess(List<FeedbackTypeEntity> mData) {

    }


    @Override
    public void experienceLikeOrHateSuccess() {

    }

    @Override
    public void getAllTeacherListSuccess(TeacherListEntity data) {

    }

    @Override
    public void getTeacherSubjectsSuccess(List<TeacherSubjectEntity> data) {

    }

    @Override
    public void getTeacherDetailDataSuccess(TeacherDetailEntity data) {

    }

    @Override
    public void getOrganClassListSuccess(List<AllClassEntity> data) {
        // Replaces the whole adapter list rather than appending to it, so a repeated request shows
        // only the latest result.
        mClassesAdapter.setNewInstance(data);
    }

    @Override
    public void getCommentLabelNumsSuccess(List<EvaluationTagsNumEntity> data) {

    }

    @Override
    public void organCommentListSuccess(OrganizationEvaluationListEntity data) {

    }

    @Override
    public void experienceDeleteSuccess() {

    }

    @Override
    public void getExperienceOrganListSuccess(List<CorrelationOrganizationEntity> data) {

    }

    @Override
    public void updateSinglePicSuccess(String pic, int type) {

    }

    @Override
    public void updateAllImagesSuccess(String data, int type) {

    }

    @Override
    public void likeOrHateSuccess() {

    }

    @Override
    public void getFirstBannerData(List<FirstBannerEntity> data) {

    }

    @Override
    public void getAllSubjectsSuccess(List<SubjectEntity> data) {

    }

    @Override
    public void getPageExamPaperSuccess(OrganizationRealEntity orgRealPaperEntity) {

    }

    @Override
    public void getExperiencePageSuccess(SAExperienceEntity experienceEntity) {

    }

    @Override
    public void getCommentLabelList(List<EvaluationTypeEntity> list) {

    }

    @Override
    public void getCityData(List<ProvinceEntity> list) {

    }

    @Override
    public void getOrgDetailsSuccess(OrganizationDetailEntity orgEntity) {

    }

    @Override
    public void getExperienceDetailsSuccess(SAExperienceDetailEntity experienceDeatilEntity) {

    }

    @Override
    public void pageArticleNoticeSuccess(OrganizationNoticeEntity noticeEntity) {

    }

    @Override
    public void getCommentConfigSuccess(CommentStatusEntity data) {

    }

    @Override
    public void getOrganizationListSuccess(OrganizationListEntity data) {

    }


    @Override
    public void showProgress() {
        // mCustomDialogOne is not declared here; it is inherited from BaseActivity.
        mCustomDialogOne.show();
    }

    @Override
    public void hideProgress() {
        mCustomDialogOne.dismiss();
    }

    /**
     * Wired to the back button by LookMoreClassActivity_ViewBinding.
     */
    @OnClick({R.id.iv_back})
    public void onViewClicked() {
        finish();
    }
}
