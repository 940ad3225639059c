/*
 * Screen where the user writes up to 200 characters and sends them either as organization feedback
 * with a chosen type or, in report mode, as a complaint about a teacher. init reads the intent
 * extras, builds a three-column grid of feedback types and asks OrganizationOtherPresenter for
 * them, and getFeedbackTypeSuccess fills the grid. The grid adapter and the commit handler share
 * currentPos and typeID: binding the highlighted row writes its id into typeID, which the commit
 * handler then checks and sends. Of the presenter callbacks, only the feedback-type one does any
 * work here.
 */
package com.valtabex.qq.puzzlecat.ui.activities.organization;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.shape.ShapeTextView;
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
import com.valtabex.qq.puzzlecat.utils.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * 机构反馈页面
 */
public class OrganizationFeedbackActivity extends BaseActivity implements OrganizationOtherView {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.edt_input_feedback)
    EditText mEdtInputFeedback;
    @BindView(R.id.tv_text_number)
    TextView mTvTextNumber;
    @BindView(R.id.rv_feedback_type)
    RecyclerView mRvFeedbackType;
    private FeedbackTypeAdapter mFeedbackTypeAdapter;

    /**
     * Position of the highlighted feedback type. It starts at 0, so the first type is highlighted
     * as soon as the list is bound, before any tap.
     */
    private int currentPos;
    private OrganizationOtherPresenter mOrganizationOtherPresenter;
    /**
     * Organization the feedback is about, read from the "organId" extra, and 0 when that extra is
     * absent.
     */
    private int organId;
    /**
     * Read only in report mode, from the "id" extra; it is the teacher the complaint is sent for.
     */
    private int teacherId;
    /**
     * Chooses between the two submit paths in onViewClicked and hides the type grid.
     */
    private boolean isReport;
    /**
     * Id of the highlighted feedback type, written by FeedbackTypeAdapter.convert. It stays 0
     * until a row is bound, and 0 blocks a feedback submit.
     */
    private int typeID;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_organization_feedback;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mTvTitle.setText("反馈");

        organId = getIntent().getIntExtra("organId",0);
        isReport = getIntent().getBooleanExtra("isReport",false);
        // In report mode no type is needed, so the grid is hidden; the adapter setup and the type
        // request below still run in both modes.
        if (isReport){
            teacherId = getIntent().getIntExtra("id",0);
            mRvFeedbackType.setVisibility(View.GONE);

        }
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        mRvFeedbackType.setLayoutManager(layoutManager);
        mFeedbackTypeAdapter = new FeedbackTypeAdapter(R.layout.item_feedback_type);
        mRvFeedbackType.setAdapter(mFeedbackTypeAdapter);

        // The presenter is created and given this view before getFeedbackType is issued; its
        // answer arrives in getFeedbackTypeSuccess.
        mOrganizationOtherPresenter = new OrganizationOtherPresenter(this);
        mOrganizationOtherPresenter.onCreate();
        mOrganizationOtherPresenter.attachView(this);
        mOrganizationOtherPresenter.getFeedbackType();


        mEdtInputFeedback.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps the counter in step with the text on every edit: typing "hello" shows
                // "5/200", and clearing the field shows "0/200".
                if (TextUtils.isEmpty(s.toString())) {
                    mTvTextNumber.setText("0/200");
                } else {
                    mTvTextNumber.setText(s.toString().length() + "/" + "200");
                    // The toast fires only when the length is exactly 200; this listener does not
                    // itself limit the length.
                    if (s.toString().length() == 200) {
                        ToastUtil.showToast("最多输入200个字");
                    }
                }
            }
        });
    }

    /**
     * Both progress methods drive the dialog held by BaseActivity, mCustomDialogOne.
     */
    @Override
    public void showProgress() {
        mCustomDialogOne.show();
    }

    @Override
    public void hideProgress() {
        mCustomDialogOne.dismiss();
    }

    @OnClick({R.id.iv_back, R.id.stv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.stv_commit:
                // Report mode needs only non-empty text, while feedback mode also needs a type id
                // other than 0. Empty text gets a toast, and nothing is sent.
                if (isReport){
                    String feedBackContent = mEdtInputFeedback.getText().toString();
                    if (TextUtils.isEmpty(feedBackContent)) {
                        ToastUtil.showToast("请输入举报内容！");

                    } else {
                        mOrganizationOtherPresenter.addTeacherComplaint(feedBackContent,teacherId);
                    }
                }else {
                    String feedBackContent = mEdtInputFeedback.getText().toString();
                    if (TextUtils.isEmpty(feedBackContent)) {
                        ToastUtil.showToast("请输入反馈内容！");

                    } else {
                        // typeID is still 0 when no type row has been bound yet, for example when
                        // the type list hasn't loaded or came back empty.
                        if (typeID == 0) {
                            ToastUtil.showToast("请选择反馈类型！");
                        } else {
                            mOrganizationOtherPresenter.addOrganFeedBack(organId, typeID, feedBackContent);
                        }
                    }
                }

                break;
        }
    }

    /**
     * Replaces the grid's data; binding the rows then sets typeID from the row at currentPos.
     */
    @Override
    public void getFeedbackTypeSuccess(List<FeedbackTypeEntity> feedbackTypeList) {
        mFeedbackTypeAdapter.setNewInstance(feedbackTypeList);
    }

    /**
     * The remaining OrganizationOtherView callbacks have empty bodies on this screen.
     */
    @Override
    public void experienceDeleteSuccess() {

    }

    @Override
    public void experienceLikeOrHateSuccess() {

    }

    @Override
    public void getCommentConfigSuccess(CommentStatusEntity mCommentStatusEntity) {

    }

    @Override
    public void getAllSubjectsSuccess(List<SubjectEntity> mSubjectList) {

    }

    @Override
    public void getAllTeacherListSuccess(TeacherListEntity mTeacherListEntity) {

    }

    @Override
    public void getCityData(List<ProvinceEntity> mProvinceList) {

    }

    @Override
    public void getCommentLabelList(List<EvaluationTypeEntity> mEvaluationTypeList) {

    }

    @Override
    public void getFirstBannerData(List<FirstBannerEntity> mFirstBannerList) {

    }

    @Override
    public void getOrganizationListSuccess(OrganizationListEntity mOrganizationListEntity) {

    }

    @Override
    public void getOrgDetailsSuccess(OrganizationDetailEntity mOrganizationDetail) {

    }

    @Override
    public void getTeacherSubjectsSuccess(List<TeacherSubjectEntity> mTeacherSubjectList) {

    }

    @Override
    public void getTeacherDetailDataSuccess(TeacherDetailEntity mTeacherDetailEntity) {

    }

    @Override
    public void getOrganClassListSuccess(List<AllClassEntity> mAllClassList) {

    }

    @Override
    public void updateSinglePicSuccess(String url, int id) {

    }

    @Override
    public void updateAllImagesSuccess(String url, int id) {

    }

    @Override
    public void organCommentListSuccess(OrganizationEvaluationListEntity mOrganizationEvaluationListEntity) {

    }

    @Override
    public void getPageExamPaperSuccess(OrganizationRealEntity mOrganizationRealEntity) {

    }

    @Override
    public void getCommentLabelNumsSuccess(List<EvaluationTagsNumEntity> mEvaluationTagsNumList) {

    }

    @Override
    public void likeOrHateSuccess() {

    }

    @Override
    public void getExperiencePageSuccess(SAExperienceEntity mSAExperienceEntity) {

    }

    @Override
    public void getExperienceDetailsSuccess(SAExperienceDetailEntity mSAExperienceDetailEntity) {

    }

    @Override
    public void getExperienceOrganListSuccess(List<CorrelationOrganizationEntity> mCorrelationOrganizationList) {

    }

    @Override
    public void pageArticleNoticeSuccess(OrganizationNoticeEntity mOrganizationNotice) {

    }

    /**
     * Grid adapter for feedback types; while binding, it marks the row at currentPos as selected
     * and records that row's id in typeID.
     */
    private class FeedbackTypeAdapter extends BaseQuickAdapter<FeedbackTypeEntity, BaseViewHolder> {

        public FeedbackTypeAdapter(int layoutId) {
            super(layoutId);
        }

        @Override
        protected void convert(BaseViewHolder holder, FeedbackTypeEntity item) {
            ShapeTextView shapeTextView = holder.getView(R.id.stv_type_name);
            shapeTextView.setText(item.getName());
            // The selected row gets a blue fill, white text, and sets typeID to this item's id.
            // With types whose ids are 5, 7 and 9, the first bind gives typeID 5; tapping the
            // third row sets currentPos to 2, and the rebind gives typeID 9.
            if (currentPos == holder.getAdapterPosition()) {
                shapeTextView.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.blue)).into(shapeTextView);
                shapeTextView.setTextColor(getResources().getColor(R.color.white));
                typeID = item.getId();
            } else {
                // Every other row is reset to a white fill, so a previously selected row loses its
                // highlight on rebind.
                shapeTextView.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.white)).into(shapeTextView);
                shapeTextView.setTextColor(getResources().getColor(R.color.textColor));
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // notifyDataSetChanged rebinds the rows, which both moves the highlight and
                    // updates typeID through convert.
                    currentPos = holder.getAdapterPosition();
                    notifyDataSetChanged();
                }
            });
        }
    }
}
