/*
 * Shows a vertical list of organizations fetched for the device's current location, and lets the
 * user either open one organization's detail screen or pick one and hand it back to the screen
 * that opened this one. init builds the RecyclerView and JGAdapter first, then attaches
 * OrganizationOtherPresenter and asks it for the list using ConstantInfo's latitude and longitude.
 * The result comes back through getExperienceOrganListSuccess, which loads it into the adapter.
 * JGAdapter binds each CorrelationOrganizationEntity to a row and nests a horizontal JGTagsAdapter
 * for that row's labels. Choosing a row's link button ends the activity with result code 101,
 * carrying the organization's id and name.
 */
package com.valtabex.qq.puzzlecat.ui.activities.organization;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.LinearLayoutManager;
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
import com.valtabex.qq.puzzlecat.utils.StringToListUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

import java.util.List;

/**
 * Implements OrganizationOtherView so the presenter can call back into it; of those callbacks only
 * the progress pair and the organization list result change this screen.
 */
public class CorrelationOrganizationActivity extends BaseActivity implements OrganizationOtherView {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rv_correlation_organization)
    RecyclerView mRvCorrelationOrganization;
    /**
     * Created in init before the request is sent, so it already exists when the presenter's list
     * result arrives.
     */
    private JGAdapter mJGAdapter;
    private OrganizationOtherPresenter mOrganizationOtherPresenter;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_correlation_organization;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The header text is fixed here; nothing is read from the launching Intent.
        mTvTitle.setText("关联机构");
        LinearLayoutManager manager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        mRvCorrelationOrganization.setLayoutManager(manager);
        mJGAdapter = new JGAdapter(R.layout.item_correlation_jg);
        mRvCorrelationOrganization.setAdapter(mJGAdapter);
        // The presenter is created, started with onCreate and given this view before the request,
        // so its progress and success callbacks have a view to reach.
        mOrganizationOtherPresenter = new OrganizationOtherPresenter(this);
        mOrganizationOtherPresenter.onCreate();
        mOrganizationOtherPresenter.attachView(this);
        // The current latitude and longitude are passed as their String.valueOf text form.
        mOrganizationOtherPresenter.getExperienceOrganList(String.valueOf(ConstantInfo.currentLat), String.valueOf(ConstantInfo.currentLng));
    }
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
    /**
     * The presenter drives these two calls to show and dismiss the shared loading dialog
     * mCustomDialogOne held by the base activity.
     */
    @Override
    public void showProgress() {
        mCustomDialogOne.show();
    }

    @Override
    public void hideProgress() {
        mCustomDialogOne.dismiss();
    }

    /**
     * The callbacks from here through getOrganClassListSuccess have empty bodies: the only request
     * this screen sends is getExperienceOrganList, so it has nothing to do with those results.
     */
    @Override
    public void getOrganizationListSuccess(OrganizationListEntity organizationListEntity) {

    }

    @Override
    public void getExperiencePageSuccess(SAExperienceEntity saExperienceEntity) {

    }

    @Override
    public void getExperienceDetailsSuccess(SAExperienceDetailEntity saExperienceDetailEntity) {

    }

    @Override
    public void getFirstBannerData(List<FirstBannerEntity> firstBannerEntityList) {

    }

    @Override
    public void getCityData(List<ProvinceEntity> provinceEntityList) {

    }

    @Override
    public void updateAllImagesSuccess(String iamUrlsStr, int id) {

    }

    @Override
    public void updateSinglePicSuccess(String imageUrl, int state) {

    }

    @Override
    public void likeOrHateSuccess() {

    }

    @Override
    public void getAllTeacherListSuccess(TeacherListEntity organizationListEntity) {

    }

    @Override
    public void getTeacherDetailDataSuccess(TeacherDetailEntity teacherDetailEntity) {

    }

    @Override
    public void getCommentConfigSuccess(CommentStatusEntity commentStatusEntity) {

    }

    @Override
    public void experienceLikeOrHateSuccess() {

    }

    @Override
    public void experienceDeleteSuccess() {

    }

    @Override
    public void getTeacherSubjectsSuccess(List<TeacherSubjectEntity> list) {

    }

    @Override
    public void getAllSubjectsSuccess(List<SubjectEntity> list) {

    }

    @Override
    public void getOrgDetailsSuccess(OrganizationDetailEntity organizationDetailEntity) {

    }

    @Override
    public void organCommentListSuccess(OrganizationEvaluationListEntity organizationEvaluationListEntity) {

    }

    @Override
    public void pageArticleNoticeSuccess(OrganizationNoticeEntity organizationNoticeEntity) {

    }

    @Override
    public void getCommentLabelList(List<EvaluationTypeEntity> list) {

    }

    @Override
    public void getCommentLabelNumsSuccess(List<EvaluationTagsNumEntity> evaluationTagsNumEntity) {

    }

    @Override
    public void getPageExamPaperSuccess(OrganizationRealEntity organizationRealEntity) {

    }

    @Override
    public void getFeedbackTypeSuccess(List<FeedbackTypeEntity> feedbackTypeEntityList) {

    }

    @Override
    public void getOrganClassListSuccess(List<AllClassEntity> allClassEntityList) {

    }

    /**
     * setNewInstance replaces the adapter's whole data set, so a repeated response shows only the
     * latest list instead of appending to the old one.
     */
    @Override
    public void getExperienceOrganListSuccess(List<CorrelationOrganizationEntity> list) {
        mJGAdapter.setNewInstance(list);
    }

    /**
     * 关联机构列表适配器
     */
    private class JGAdapter extends BaseQuickAdapter<CorrelationOrganizationEntity, BaseViewHolder> {

        /**
         * layoutResId is the row layout item_correlation_jg passed from init; BaseQuickAdapter
         * inflates it for each holder.
         */
        public JGAdapter(int layoutResId) {
            super(layoutResId);
        }

        /**
         * Runs for every row that becomes visible, including rows whose views are reused from
         * another position, so each visibility, text and listener it touches is set again rather
         * than left from the previous bind.
         */
        @Override
        protected void convert(BaseViewHolder baseViewHolder, CorrelationOrganizationEntity entity) {
            RecyclerView rvJgTags = baseViewHolder.getView(R.id.rv_jg_tags);
            ImageFilterView ifvPicture = baseViewHolder.getView(R.id.ifv_picture);
            ImageView ivIsRecommend = baseViewHolder.getView(R.id.iv_is_recommend);
            TextView tvJgName = baseViewHolder.getView(R.id.tv_jg_name);
            ImageView ivHaveRz = baseViewHolder.getView(R.id.iv_have_rz);
            TextView tvNormalYear = baseViewHolder.getView(R.id.tv_normal_year);
            ShapeLinearLayout sllWrz = baseViewHolder.getView(R.id.sll_wrz);
            LinearLayout llJp = baseViewHolder.getView(R.id.ll_jp);
            TextView tvJpYears = baseViewHolder.getView(R.id.tv_jp_years);
            LinearLayout llZs = baseViewHolder.getView(R.id.ll_zs);
            TextView tvZsYears = baseViewHolder.getView(R.id.tv_zs_years);
            SimpleRatingBar srbStar = baseViewHolder.getView(R.id.srb_star);
            TextView tvStarScore = baseViewHolder.getView(R.id.tv_star_score);
            TextView tvEvaluateNum = baseViewHolder.getView(R.id.tv_evaluate_num);
            TextView tvDescription = baseViewHolder.getView(R.id.tv_description);
            TextView tvLookNum = baseViewHolder.getView(R.id.tv_look_num);
            TextView tvAddress = baseViewHolder.getView(R.id.tv_address);
            TextView tvDistance = baseViewHolder.getView(R.id.tv_distance);
            ShapeTextView stvGl = baseViewHolder.getView(R.id.stv_gl);
            // The plain years label starts visible only when trainYear is present; the certificate
            // branches below may hide it again.
            if(entity.getTrainYear()==null){
                tvNormalYear.setVisibility(View.GONE);
            }else {
                tvNormalYear.setVisibility(View.VISIBLE);
            }
            // Both special-year panels are hidden on every bind so a reused row never keeps an
            // earlier organization's panel; at most one of them is shown again below.
            llJp.setVisibility(View.GONE);
            llZs.setVisibility(View.GONE);
            // organWrit 0 shows the unverified badge and hides the verified icon. Any other value
            // shows the verified icon, and 2 or 3 also replace the plain years label with their
            // own panel carrying trainYear. For example, organWrit 3 with trainYear "8" hides
            // tv_normal_year, shows ll_zs and sets tv_zs_years to "8", while organWrit 1 leaves
            // tv_normal_year as the trainYear check decided.
            if(entity.getOrganWrit() == 0){
                ivHaveRz.setVisibility(View.GONE);
                sllWrz.setVisibility(View.VISIBLE);
            }else {
                ivHaveRz.setVisibility(View.VISIBLE);
                sllWrz.setVisibility(View.GONE);
                if(entity.getOrganWrit() == 2){
                    tvNormalYear.setVisibility(View.GONE);
                    llJp.setVisibility(View.VISIBLE);
                    tvJpYears.setText(entity.getTrainYear());
                }else if(entity.getOrganWrit() == 3){
                    tvNormalYear.setVisibility(View.GONE);
                    llZs.setVisibility(View.VISIBLE);
                    tvZsYears.setText(entity.getTrainYear());
                }
            }
            srbStar.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return true; //禁止拖动手势
                }
            });
            // The bar only displays the score, because the touch listener above consumes every
            // touch.
            srbStar.setRating(entity.getScore());
            tvJgName.setText(entity.getOrganName());
            // loadImage is inherited from the activity's base class and puts organImg into the
            // picture view.
            loadImage(entity.getOrganImg(), ifvPicture);
            // Numbers are joined to fixed suffix text; for example, a commentNum of 12 shows as 12
            // followed by the review-count suffix.
            tvStarScore.setText(entity.getScore() + "分");
            tvEvaluateNum.setText(entity.getCommentNum() + "条评价");
            tvDescription.setText(entity.getOneComment());
            tvLookNum.setText(entity.getBrowsNum() + "人浏览");
            tvAddress.setText(entity.getTrainAddress());
            tvDistance.setText(entity.getDistance());
            // writLabel codes "1", "2" and "3" each pick one badge image for iv_is_recommend; any
            // other code hides the badge so a reused row does not keep an old one.
            if(entity.getWritLabel().equals("1")){
                ivIsRecommend.setBackgroundResource(R.mipmap.icon_tuijian);
                ivIsRecommend.setVisibility(View.VISIBLE);
            }else if(entity.getWritLabel().equals("2")){
                ivIsRecommend.setBackgroundResource(R.mipmap.icon_remen);
                ivIsRecommend.setVisibility(View.VISIBLE);
            }else if(entity.getWritLabel().equals("3")){
                ivIsRecommend.setBackgroundResource(R.mipmap.jingxuan);
                ivIsRecommend.setVisibility(View.VISIBLE);
            }else {
                ivIsRecommend.setVisibility(View.GONE);
            }
            // A new horizontal layout manager and JGTagsAdapter are built on every bind, so the
            // nested list never carries tags over from another row.
            rvJgTags.setLayoutManager(new LinearLayoutManager(CorrelationOrganizationActivity.this, RecyclerView.HORIZONTAL, false));
            JGTagsAdapter jgTagsAdapter = new JGTagsAdapter(R.layout.item_tag_jg);
            rvJgTags.setAdapter(jgTagsAdapter);
            // The same writLabel string is turned into a list by StringToListUtil.strToList, and
            // each element becomes one tag.
            jgTagsAdapter.setNewInstance(StringToListUtil.strToList(entity.getWritLabel()));
            // Listeners are replaced on every bind so they capture this row's entity; tapping the
            // row opens OrganizationDetailActivity with the organization id under "id".
            baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(CorrelationOrganizationActivity.this, OrganizationDetailActivity.class).putExtra("id", entity.getId()));
                }
            });
            // The link button returns the chosen organization to the screen that started this one:
            // it sets result code 101 with "id" and "name" extras, then finish closes the list.
            stvGl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.putExtra("id", entity.getId());
                    intent.putExtra("name", entity.getOrganName());
                    setResult(101, intent);
                    finish();
                }
            });
        }
    }

    /**
     * 机构标签
     */
    private class JGTagsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        /**
         * id is the tag layout item_tag_jg passed from JGAdapter.
         */
        public JGTagsAdapter(int id) {
            super(id);
        }

        /**
         * Each string is shown as it is in tv_tag; empty strings are not filtered out here.
         */
        @Override
        protected void convert(BaseViewHolder baseViewHolder, String str) {
            TextView tvTag = baseViewHolder.getView(R.id.tv_tag);
            tvTag.setText(str);
        }
    }
}
