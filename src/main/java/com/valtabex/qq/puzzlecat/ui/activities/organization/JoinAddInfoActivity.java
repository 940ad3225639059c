/*
 * Collects an organization's join application and hands it to OrganizationOtherPresenter. The
 * application covers company name, short name, contact, phone, verification code and region. init
 * creates the presenter and attaches this activity as its view, and every later call depends on
 * that. The code button asks the presenter to send a code. The submit button validates the form
 * and then calls organizationAdd. The region is picked on a separate screen started for a result,
 * and onActivityResult copies the choice out of shared static ConstantInfo fields. Of the view
 * callbacks, only showProgress and hideProgress do anything; every other one is empty.
 */
package com.valtabex.qq.puzzlecat.ui.activities.organization;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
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
import com.valtabex.qq.puzzlecat.utils.CommonRichTextActivity;
import com.valtabex.qq.puzzlecat.utils.CommonUtils;
import com.valtabex.qq.puzzlecat.utils.ToastUtil;

import java.util.List;

//申请加入
public class JoinAddInfoActivity extends BaseActivity implements OrganizationOtherView {

    /**
     * Created in init; it is null before that, so no click path can run safely earlier.
     */
    private OrganizationOtherPresenter mOrganizationOtherPresenter;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.edt_company_name)
    EditText mEdtCompanyName;
    @BindView(R.id.edt_jg_nick)
    EditText mEdtJgNick;
    @BindView(R.id.edt_contract_name)
    EditText mEdtContractName;
    @BindView(R.id.edt_input_phone)
    EditText mEdtInputPhone;
    @BindView(R.id.tv_get_code)
    TextView mTvGetCode;
    @BindView(R.id.edt_input_code)
    EditText mEdtInputCode;
    @BindView(R.id.cb_user_agreement)
    CheckBox mCbUserAgreement;
    @BindView(R.id.tv_contract_us)
    TextView mTvContractUs;
    @BindView(R.id.tv_select_area)
    TextView tv_select_area;
    /**
     * Filled from the inputs only when submit is pressed, and read only within that branch.
     */
    private String companyName, organName, contact, companyPhone, authCode;
    /**
     * Region codes, null until onActivityResult receives a region choice. Submit refuses to
     * continue while any of the three is null or empty.
     */
    private String citySheng, cityShi, cityXian;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_join_add_info;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mTvTitle.setText("机构入驻");
        // Order matters here: the presenter is created, gets onCreate and is then attached to this
        // view before any click handler can use it.
        mOrganizationOtherPresenter = new OrganizationOtherPresenter(this);
        mOrganizationOtherPresenter.onCreate();
        mOrganizationOtherPresenter.attachView(this);
        // The contact line is built from ConstantInfo values at start-up and is not refreshed
        // afterwards.
        mTvContractUs.setText("有任何问题，请联系我们\n" +
                "电话：" + ConstantInfo.officePhone + "  客服微信：" + ConstantInfo.officeWechat);
    }

    @OnClick({R.id.iv_back, R.id.stv_commit_apply, R.id.tv_get_code, R.id.tv_policy, R.id.tv_select_area, R.id.tv_user_agreement})
    public void onViewClicked(View view) {
        // Dispatches on the clicked view's id; an id without a case falls through and does
        // nothing.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            //立即提交
            case R.id.stv_commit_apply:
                // All inputs are read before any check. The checks run in a fixed order (company
                // name, short name, contact, phone, code, area, agreement) and stop at the first
                // one that fails with a single toast. TextUtils.isEmpty does not trim, so text made
                // only of spaces passes here.
                companyName = mEdtCompanyName.getText().toString();
                organName = mEdtJgNick.getText().toString();
                contact = mEdtContractName.getText().toString();
                companyPhone = mEdtInputPhone.getText().toString();
                authCode = mEdtInputCode.getText().toString();
                if (TextUtils.isEmpty(companyName)) {
                    ToastUtil.showToast("请输入公司名称！");
                    return;
                }
                if (TextUtils.isEmpty(organName)) {
                    ToastUtil.showToast("请输入机构简称！");
                    return;
                }
                if (TextUtils.isEmpty(contact)) {
                    ToastUtil.showToast("请输入联系人姓名！");
                    return;
                }
                if (TextUtils.isEmpty(companyPhone)) {
                    ToastUtil.showToast("请输入联系人电话！");
                    return;
                }
                if (TextUtils.isEmpty(authCode)) {
                    ToastUtil.showToast("请输入验证码！");
                    return;
                }
                if (TextUtils.isEmpty(citySheng) || TextUtils.isEmpty(cityShi) || TextUtils.isEmpty(cityXian)) {
                    ToastUtil.showToast("请选择所在地区！");
                    return;
                }
                if (!mCbUserAgreement.isChecked()) {
                    ToastUtil.showToast("请先同意用户服务协议和隐私政策");
                    return;
                }
                // The arguments run province, city, company, short name, contact, phone and code,
                // with the county code last, which is not the form's order. Keep this order in
                // step with the presenter's signature.
                mOrganizationOtherPresenter.organizationAdd(citySheng, cityShi, companyName, organName, contact, companyPhone, authCode, cityXian);
                break;
            //获取验证码
            case R.id.tv_get_code:
                // Unlike the submit path, this trims the number, so a phone field holding only
                // spaces is rejected here.
                String phone = mEdtInputPhone.getText().toString().trim();
                if ("".equals(phone)) {
                    ToastUtil.showToast("请先输入您的手机号！");
                    return;
                }
                // The literal 6 and the code TextView are passed to the presenter unchanged, and
                // the presenter is given the TextView itself.
                mOrganizationOtherPresenter.isSend(phone, 6, mTvGetCode);
                break;
            case R.id.tv_policy:
                // isFastDoubleClick adds a second guard on top of the binding's debounce, so two
                // quick taps cannot open two copies of the page.
                if (!CommonUtils.isFastDoubleClick())
                    startActivity(new Intent(this, CommonRichTextActivity.class).putExtra("type", 3).putExtra("title", "隐私政策").putExtra("rich", ConstantInfo.privacyArgumentUrl));
                break;
            case R.id.tv_select_area:
                // Request code 100 must match the check in onActivityResult, or the chosen region
                // is never applied.
                startActivityForResult(new Intent(this, WelcomePageTwoActivity.class).putExtra("clickType", 1), 100);
                break;
            case R.id.tv_user_agreement:
                if (!CommonUtils.isFastDoubleClick())
                    startActivity(new Intent(this, CommonRichTextActivity.class).putExtra("type", 3).putExtra("title", "用户协议").putExtra("rich", ConstantInfo.useArgumentUrl));
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must match. Any other outcome, such as backing out of the picker, leaves the
        // earlier selection and codes untouched.
        if (requestCode == 100 && resultCode == 101) {
            // The three names are joined with no separator; for example province "A", city "B" and
            // area "C" display as "ABC".
            tv_select_area.setText(ConstantInfo.welcomeProvince + ConstantInfo.welcomeCity + ConstantInfo.welcomeArea);
            // Once a region is chosen, the label's text color is switched to R.color.textColor.
            tv_select_area.setTextColor(getResources().getColor(R.color.textColor));
            // The codes come from shared static state, so they hold whatever the picker last wrote
            // there.
            citySheng = ConstantInfo.codeProvince;
            cityShi = ConstantInfo.codeCity;
            cityXian = ConstantInfo.codeArea;
        }
    }

    @Override
    public void showProgress() {
        // mCustomDialogOne is inherited from BaseActivity.
        mCustomDialogOne.show();
    }

    @Override
    public void hideProgress() {
        mCustomDialogOne.dismiss();
    }

    /**
     * This and the callbacks that follow are required by OrganizationOtherView but left empty,
     * because this screen uses none of those results.
     */
    @Override
    public void updateAllImagesSuccess(String url, int typePosition) {

    }

    @Override
    public void updateSinglePicSuccess(String url, int typePosition) {

    }

    @Override
    public void getCommentConfigSuccess(CommentStatusEntity commentStatus) {

    }

    @Override
    public void experienceLikeOrHateSuccess() {

    }

    @Override
    public void experienceDeleteSuccess() {

    }

    @Override
    public void getOrganClassListSuccess(List<AllClassEntity> list) {

    }

    @Override
    public void getOrganizationListSuccess(OrganizationListEntity organizationListEntity) {

    }

    @Override
    public void getOrgDetailsSuccess(OrganizationDetailEntity organizationDetailEntity) {

    }

    @Override
    public void getAllSubjectsSuccess(List<SubjectEntity> allSubjects) {

    }

    @Override
    public void getAllTeacherListSuccess(TeacherListEntity teacherList) {

    }

    @Override
    public void getTeacherSubjectsSuccess(List<TeacherSubjectEntity> teacherSubjects) {

    }

    @Override
    public void getTeacherDetailDataSuccess(TeacherDetailEntity teacherDetailEntity) {

    }

    @Override
    public void getPageExamPaperSuccess(OrganizationRealEntity organizationRealEntity) {

    }

    @Override
    public void getExperiencePageSuccess(SAExperienceEntity experienceEntity) {

    }

    @Override
    public void getExperienceOrganListSuccess(List<CorrelationOrganizationEntity> list) {

    }

    @Override
    public void getExperienceDetailsSuccess(SAExperienceDetailEntity saExperienceDetailEntity) {

    }

    @Override
    public void pageArticleNoticeSuccess(OrganizationNoticeEntity organizationNoticeEntity) {

    }

    @Override
    public void getFirstBannerData(List<FirstBannerEntity> list) {

    }

    @Override
    public void getCityData(List<ProvinceEntity> list) {

    }

    @Override
    public void organCommentListSuccess(OrganizationEvaluationListEntity organizationEvaluationListEntity) {

    }

    @Override
    public void getFeedbackTypeSuccess(List<FeedbackTypeEntity> list) {

    }

    @Override
    public void getCommentLabelList(List<EvaluationTypeEntity> list) {

    }

    @Override
    public void getCommentLabelNumsSuccess(List<EvaluationTagsNumEntity> list) {

    }

    @Override
    public void likeOrHateSuccess() {

    }
}
