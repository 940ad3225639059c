/*
 * Collects a sign-up request (name, phone, exam area, subject and optional other requirements) and
 * sends it through OrganizationOtherPresenter.addSignApply. init requests all subjects;
 * getAllSubjectsSuccess stores them in noSelectList, which the bottom-sheet picker from
 * reportSubject shows as a three-column grid. The exam area comes from WelcomePageTwoActivity:
 * onActivityResult copies the chosen names and codes from ConstantInfo into the area field and
 * citySheng, cityShi and cityXian. The commit click checks the fields in a fixed order and stops
 * with a toast at the first one missing.
 */
package com.valtabex.qq.puzzlecat.ui.activities.organization;

import android.animation.Animator;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.shape.ShapeLinearLayout;
import com.allen.library.shape.ShapeTextView;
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import per.goweii.anylayer.AnimatorHelper;
import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;

/**
 * Acts as the OrganizationOtherView; of its callbacks, only showProgress, hideProgress and
 * getAllSubjectsSuccess have bodies here.
 */
public class HelpMeSignActivity extends BaseActivity implements OrganizationOtherView {


    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @BindView(R.id.edt_input_name)
    EditText mEdtInputName;
    @BindView(R.id.edt_input_phone)
    EditText mEdtInputPhone;
    @BindView(R.id.tv_input_exam_area)
    TextView mEdtInputExamArea;
    @BindView(R.id.tv_input_subject)
    TextView mEdtInputSubject;
    @BindView(R.id.edt_input_other_require)
    EditText mEdtInputOtherRequire;
    @BindView(R.id.cb_private)
    CheckBox mCbPrivate;

    /**
     * name, phone and ask are read from the inputs only when commit is tapped; subject and
     * citySheng stay null until the picker or the area result sets them, and commit tests them for
     * null.
     */
    private String name;
    private String phone;
    private String subject;
    /**
     * ask may be empty; commit sends it without requiring any text.
     */
    private String ask = "";
    private String citySheng, cityShi, cityXian;
    /**
     * Subjects from the server, shared by the picker grid and the save button;
     * getAllSubjectsSuccess refills it in place.
     */
    private List<SubjectEntity> noSelectList = new ArrayList<>();
    /**
     * Index into noSelectList of the highlighted subject. It starts at 0 and is not reset when the
     * picker closes, so the first subject is preselected on the first open and later opens show
     * the last tap.
     */
    private int selectPos = 0;
    private OrganizationOtherPresenter mOrganizationOtherPresenter;
    private CanReportAdapter canReportAdapter;
    /**
     * Handle of the most recent subject picker; each reportSubject call replaces it.
     */
    private Layer mAnyLayerTarget;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_help_me_sign;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mTvTitle.setText("帮我报名");
        // Steps run in this order: construct the presenter, call onCreate, attach this view, then
        // request the subject list.
        mOrganizationOtherPresenter = new OrganizationOtherPresenter(this);
        mOrganizationOtherPresenter.onCreate();
        mOrganizationOtherPresenter.attachView(this);
        mOrganizationOtherPresenter.getAllSubjects();
    }

    @OnClick({R.id.iv_back, R.id.tv_input_subject, R.id.iv_close_name, R.id.iv_close_phone,
            R.id.stv_commit, R.id.tv_input_exam_area, R.id.tv_personal_sm, R.id.tv_private_zc})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_input_exam_area:
                // Request code 100 pairs with the check in onActivityResult, which acts only on
                // result code 101; clickType 1 is passed as an extra to the area picker.
                startActivityForResult(new Intent(HelpMeSignActivity.this, WelcomePageTwoActivity.class).putExtra("clickType", 1), 100);
                break;
            case R.id.tv_input_subject:
                reportSubject();
                break;
            case R.id.iv_close_name:
                mEdtInputName.setText("");
                break;
            case R.id.iv_close_phone:
                mEdtInputPhone.setText("");
                break;
            case R.id.tv_personal_sm:
                // The agreement page opens only when CommonUtils.isFastDoubleClick returns false;
                // the privacy case below works the same way and differs only in its title and URL
                // constant.
                if (!CommonUtils.isFastDoubleClick())
                    startActivity(new Intent(this, CommonRichTextActivity.class)
                            .putExtra("type", 3)
                            .putExtra("title", "用户协议")
                            .putExtra("rich", ConstantInfo.useArgumentUrl));
                break;
            case R.id.tv_private_zc:
                if (!CommonUtils.isFastDoubleClick())
                    startActivity(new Intent(this, CommonRichTextActivity.class)
                            .putExtra("type", 3)
                            .putExtra("title", "隐私政策")
                            .putExtra("rich", ConstantInfo.privacyArgumentUrl));
                break;
            case R.id.stv_commit:
                // All three texts are stored before validation, so the fields update even when a
                // later check fails.
                name = mEdtInputName.getText().toString();
                phone = mEdtInputPhone.getText().toString();
                ask = mEdtInputOtherRequire.getText().toString();
                // Checks run in the order name, phone, area, subject. For example, with a name
                // filled in but no phone, only the phone toast appears and nothing is sent. Only
                // citySheng is tested for the area, because onActivityResult sets all three codes
                // together.
                if (TextUtils.isEmpty(name)) {
                    ToastUtil.showToast("请输入姓名");
                    return;
                }
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.showToast("请输入手机号");
                    return;
                }
                if (citySheng == null) {
                    ToastUtil.showToast("请选择报考地区");
                    return;
                }
                if (subject == null) {
                    ToastUtil.showToast("请选择学习科目");
                    return;
                }
                // The argument order differs from the field order: phone comes before name, and
                // cityXian comes last, after ask.
                mOrganizationOtherPresenter.addSignApply(phone, name, citySheng, cityShi, subject, ask,
                        cityXian);
                break;
        }
    }

    public void reportSubject() {
        // Builds a fresh bottom dialog on every tap; its views are wired in onShow, so the
        // listeners and the grid adapter are recreated each time it opens.
        mAnyLayerTarget = AnyLayer.dialog(this)
                .contentView(R.layout.pop_all_subject)
                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.BOTTOM)
                .contentAnimator(new Layer.AnimatorCreator() {
                    @Override
                    public Animator createInAnimator(View view) {
                        return AnimatorHelper.createBottomInAnim(view);
                    }

                    @Override
                    public Animator createOutAnimator(View view) {
                        return AnimatorHelper.createBottomOutAnim(view);
                    }
                }).onVisibleChangeListener(new Layer.OnVisibleChangeListener() {
                    @Override
                    public void onShow(Layer layer) {
                        ImageView iv_close = layer.getView(R.id.iv_close);
                        RecyclerView mRvCanReport = layer.getView(R.id.rv_can_choice);
                        ShapeTextView stv_save = layer.getView(R.id.stv_save);
                        iv_close.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                layer.dismiss();
                            }
                        });
                        // Save copies the highlighted subject's name both to the subject field and
                        // to subject, which commit sends; closing with iv_close leaves both
                        // unchanged.
                        stv_save.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // no subjects loaded yet: nothing to pick
                                if (selectPos >= noSelectList.size()) {
                                    layer.dismiss();
                                    return;
                                }
                                mEdtInputSubject.setText(noSelectList.get(selectPos).getName());
                                // Applies textColor once a subject is chosen; onActivityResult
                                // does the same for the area field.
                                mEdtInputSubject.setTextColor(getResources().getColor(R.color.textColor));
                                subject = noSelectList.get(selectPos).getName();
                                layer.dismiss();
                            }
                        });
                        // Three columns; each time the dialog shows, a new adapter receives
                        // noSelectList, so the grid reflects the subjects loaded up to that
                        // moment.
                        mRvCanReport.setLayoutManager(new GridLayoutManager(HelpMeSignActivity.this, 3));
                        canReportAdapter = new CanReportAdapter(R.layout.item_can_report);
                        mRvCanReport.setAdapter(canReportAdapter);
                        canReportAdapter.setNewInstance(noSelectList);
                    }

                    @Override
                    public void onDismiss(Layer layer) {

                    }
                }).show();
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
    public void getFirstBannerData(List<FirstBannerEntity> data) {

    }

    @Override
    public void getCityData(List<ProvinceEntity> data) {

    }

    @Override
    public void getExperienceOrganListSuccess(List<CorrelationOrganizationEntity> data) {

    }

    @Override
    public void getExperiencePageSuccess(SAExperienceEntity data) {

    }

    @Override
    public void getExperienceDetailsSuccess(SAExperienceDetailEntity data) {

    }

    @Override
    public void likeOrHateSuccess() {

    }

    @Override
    public void experienceLikeOrHateSuccess() {

    }

    @Override
    public void experienceDeleteSuccess() {

    }

    @Override
    public void getFeedbackTypeSuccess(List<FeedbackTypeEntity> data) {

    }

    @Override
    public void getOrganizationListSuccess(OrganizationListEntity data) {

    }

    @Override
    public void getOrganClassListSuccess(List<AllClassEntity> data) {

    }

    @Override
    public void getTeacherSubjectsSuccess(List<TeacherSubjectEntity> data) {

    }

    @Override
    public void getOrgDetailsSuccess(OrganizationDetailEntity data) {

    }

    @Override
    public void getCommentLabelNumsSuccess(List<EvaluationTagsNumEntity> data) {

    }

    @Override
    public void organCommentListSuccess(OrganizationEvaluationListEntity data) {

    }

    @Override
    public void pageArticleNoticeSuccess(OrganizationNoticeEntity data) {

    }

    @Override
    public void getPageExamPaperSuccess(OrganizationRealEntity data) {

    }

    @Override
    public void getCommentConfigSuccess(CommentStatusEntity data) {

    }

    @Override
    public void getCommentLabelList(List<EvaluationTypeEntity> data) {

    }

    @Override
    public void getAllTeacherListSuccess(TeacherListEntity data) {

    }

    @Override
    public void getTeacherDetailDataSuccess(TeacherDetailEntity data) {

    }

    @Override
    public void getAllSubjectsSuccess(List<SubjectEntity> data) {
        // Contents are replaced in place; selectPos keeps its old index, so after a refill it
        // points at whatever subject now sits at that position.
        noSelectList.clear();
        noSelectList.addAll(data);
    }

    @Override
    public void updateSinglePicSuccess(String path, int position) {

    }

    @Override
    public void updateAllImagesSuccess(String path, int position) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The chosen place is read from ConstantInfo's static fields, not from the returned
        // intent.
        if (requestCode == 100 && resultCode == 101) {
            // The displayed text is the three place names joined with no separator, while the
            // codes set below are what addSignApply sends.
            mEdtInputExamArea.setText(ConstantInfo.welcomeProvince + ConstantInfo.welcomeCity + ConstantInfo.welcomeArea);
            mEdtInputExamArea.setTextColor(getResources().getColor(R.color.textColor));
            citySheng = ConstantInfo.codeProvince;
            cityShi = ConstantInfo.codeCity;
            cityXian = ConstantInfo.codeArea;
        }
    }

    /**
     * Subject grid cells: the cell at selectPos is drawn blue with white text, and every other
     * cell white with textColorOne.
     */
    private class CanReportAdapter extends BaseQuickAdapter<SubjectEntity, BaseViewHolder> {
        public CanReportAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder holder, SubjectEntity teaData) {
            TextView tvName = holder.getView(R.id.tv_subject_name);
            ShapeLinearLayout mSllTwo = holder.getView(R.id.sll_name);
            // Highlighting is matched by the holder's adapter position, so it follows the index in
            // noSelectList rather than the subject itself.
            if (selectPos == holder.getAdapterPosition()) {
                mSllTwo.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.blue)).into(mSllTwo);
                tvName.setTextColor(getResources().getColor(R.color.white));
            } else {
                mSllTwo.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.white)).into(mSllTwo);
                tvName.setTextColor(getResources().getColor(R.color.textColorOne));
            }
            tvName.setText(teaData.getName());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap sets selectPos and rebinds every cell, so the old highlight is cleared
                    // and the new one drawn; for example, tapping the fifth cell makes selectPos
                    // 4.
                    selectPos = holder.getAdapterPosition();
                    notifyDataSetChanged();
                }
            });
        }
    }
}
