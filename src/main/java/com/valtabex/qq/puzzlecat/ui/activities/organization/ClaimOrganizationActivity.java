/*
 * Screen for claiming an organization: it shows the name, area and phone passed in the starting
 * Intent, lets the user edit address, contact name and phone, and lets them pick a province, city
 * and district through WelcomePageTwoActivity. The picked region comes back in onActivityResult,
 * which copies names and codes out of static ConstantInfo fields into the area label and the three
 * code fields. Tapping the claim button reads the three edit texts, rejects an empty address or
 * contact name with a toast, and passes all values plus the organization id to
 * OrganizationOtherPresenter.addOrganClaim. The presenter is built and attached in init, so the
 * claim click depends on init having run first.
 */
package com.valtabex.qq.puzzlecat.ui.activities.organization;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valtabex.qq.puzzlecat.R;
import com.valtabex.qq.puzzlecat.base.BaseActivity;
import com.valtabex.qq.puzzlecat.constants.ConstantInfo;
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
import com.valtabex.qq.puzzlecat.ui.activities.login.WelcomePageTwoActivity;
import com.valtabex.qq.puzzlecat.utils.ToastUtil;

import java.util.List;

/**
 * Class describe:认领机构页面
 */

public class ClaimOrganizationActivity extends BaseActivity implements OrganizationOtherView {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_organization)
    TextView mTvOrganization;
    @BindView(R.id.tv_area)
    TextView mTvArea;
    @BindView(R.id.edt_organization_address)
    EditText mEdtOrganizationAddress;
    @BindView(R.id.edt_contract_name)
    EditText mEdtContractName;
    @BindView(R.id.edt_contract_phone)
    EditText mEdtContractPhone;

    /**
     * Created in init and given this activity as its OrganizationOtherView.
     */
    private OrganizationOtherPresenter mOrganizationOtherPresenter;

    private String citySheng;  //省份编码
    private String cityShi; //城市编码
    private String cityXian;  //地区编码
    /**
     * Filled from the address field only when claim is tapped.
     */
    private String address;
    /**
     * Region text from the Intent's "address" extra; it only prefills the area label.
     */
    private String areaName;
    private String userName;
    /**
     * Taken from the "name" extra and sent unchanged with the claim; it is shown in a TextView,
     * not an edit field.
     */
    private String companyName;
    /**
     * Starts as the "phone" extra and is overwritten with the edit field's text on claim, so the
     * user's edits are what gets sent.
     */
    private String userPhone;
    /**
     * From the "id" extra; getIntExtra yields 0 when the extra is absent.
     */
    private int orgId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_claim_organization;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mTvTitle.setText("认领机构");
        companyName = getIntent().getStringExtra("name");
        areaName = getIntent().getStringExtra("address");
        userPhone = getIntent().getStringExtra("phone");
        orgId = getIntent().getIntExtra("id",0);

        mTvOrganization.setText(companyName);
        mEdtContractPhone.setText(userPhone);
        mTvArea.setText(areaName);

        mOrganizationOtherPresenter = new OrganizationOtherPresenter(this);
        mOrganizationOtherPresenter.onCreate();
        mOrganizationOtherPresenter.attachView(this);
    }

    @OnClick({R.id.iv_back, R.id.tv_area, R.id.stv_to_claim})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_area:
                //选择省市区
                Intent intent = new Intent(ClaimOrganizationActivity.this, WelcomePageTwoActivity.class);
                // The picker receives clickType 1, and request code 100 is what onActivityResult
                // matches on.
                intent.putExtra("clickType", 1);
                startActivityForResult(intent, 100);
                break;
            case R.id.stv_to_claim:
                //认领机构
                address = mEdtOrganizationAddress.getText().toString();
                userName = mEdtContractName.getText().toString();
                // Only address and contact name are validated below; the phone text is sent as
                // typed.
                userPhone = mEdtContractPhone.getText().toString();
                if (TextUtils.isEmpty(address)) {
                    ToastUtil.showToast("机构地址不能为空！");
                    return;
                }
                if (TextUtils.isEmpty(userName)) {
                    ToastUtil.showToast("联系人姓名不能为空！");
                    return;
                }
                // citySheng, cityShi and cityXian are null here unless a region was picked, since
                // only onActivityResult assigns them.
                mOrganizationOtherPresenter.addOrganClaim(address, userName, companyName, userPhone, citySheng, cityShi, cityXian,orgId);
                break;
        }
    }

    @Override
    public void showProgress() {
        // Shows the dialog held by the base class; hideProgress dismisses the same instance.
        mCustomDialogOne.show();
    }

    @Override
    public void hideProgress() {
        mCustomDialogOne.dismiss();
    }

    /**
     * This and the other data callbacks of OrganizationOtherView have empty bodies, so whatever
     * they deliver has no effect on this screen.
     */
    @Override
    public void experienceLikeOrHateSuccess() {

    }

    @Override
    public void experienceDeleteSuccess() {

    }

    @Override
    public void getTeacherSubjectsSuccess(List<TeacherSubjectEntity> teacherSubjectList) {

    }

    @Override
    public void getTeacherDetailDataSuccess(TeacherDetailEntity mTeacherDetailEntity) {

    }

    @Override
    public void getAllTeacherListSuccess(TeacherListEntity teacherListEntity) {

    }

    @Override
    public void getAllSubjectsSuccess(List<SubjectEntity> subjects) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must match: 100 is the request sent from the tv_area click and 101 the
        // picker's result; any other result, such as RESULT_CANCELED (0), leaves the label and
        // codes unchanged.
        if (requestCode == 100 && resultCode == 101) {
            // Values come from ConstantInfo statics rather than the returned Intent, so data is
            // not read; the label is the three names joined with no separator.
            mTvArea.setText(ConstantInfo.welcomeProvince + ConstantInfo.welcomeCity + ConstantInfo.welcomeArea);
            // Switches the label to the normal text color once a chosen region replaces the
            // prefilled text.
            mTvArea.setTextColor(getResources().getColor(R.color.textColor));
            citySheng = ConstantInfo.codeProvince;
            cityShi = ConstantInfo.codeCity;
            cityXian = ConstantInfo.codeArea;
        }
    }

    @Override
    public void getOrganizationListSuccess(OrganizationListEntity organizationListEntity) {

    }

    @Override
    public void likeOrHateSuccess() {

    }

    @Override
    public void getOrganClassListSuccess(List<AllClassEntity> organClassList) {

    }

    @Override
    public void updateSinglePicSuccess(String url, int code) {

    }

    @Override
    public void updateAllImagesSuccess(String url, int code) {

    }

    @Override
    public void getExperiencePageSuccess(SAExperienceEntity saExperienceEntity) {

    }

    @Override
    public void getExperienceDetailsSuccess(SAExperienceDetailEntity saExperienceDetailEntity) {

    }

    @Override
    public void getExperienceOrganListSuccess(List<CorrelationOrganizationEntity> correlationOrganizationList) {

    }

    @Override
    public void getFeedbackTypeSuccess(List<FeedbackTypeEntity> feedbackTypeList) {

    }

    @Override
    public void getFirstBannerData(List<FirstBannerEntity> bannerList) {

    }

    @Override
    public void organCommentListSuccess(OrganizationEvaluationListEntity organizationEvaluationListEntity) {

    }

    @Override
    public void getOrgDetailsSuccess(OrganizationDetailEntity organizationDetailEntity) {

    }

    @Override
    public void getCityData(List<ProvinceEntity> cityList) {

    }

    @Override
    public void getPageExamPaperSuccess(OrganizationRealEntity organizationRealEntity) {

    }

    @Override
    public void pageArticleNoticeSuccess(OrganizationNoticeEntity organizationNoticeEntity) {

    }

    @Override
    public void getCommentConfigSuccess(CommentStatusEntity commentStatusEntity) {

    }

    @Override
    public void getCommentLabelList(List<EvaluationTypeEntity> list) {

    }

    /**
     * Last of the empty callbacks; the tag counts it receives are ignored.
     */
    @Override
    public void getCommentLabelNumsSuccess(List<EvaluationTagsNumEntity> list) {

    }
}
