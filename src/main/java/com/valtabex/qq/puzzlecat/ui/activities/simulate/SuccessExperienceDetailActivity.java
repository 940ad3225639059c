/*
 * Shows one success-experience post. On start it reads the post id from the launching Intent, asks
 * OrganizationOtherPresenter for the post and AdvertisePresenter for an advert, and fills the
 * layout when their success callbacks arrive. getExperienceDetailsSuccess renders the post and its
 * optional linked organization and goods cards, while getAdvertiseSuccess fills the advert card
 * and stores the organization id that the card opens. A like request is followed by a fresh
 * details request, so the counter and icon come from the server. Sharing opens a bottom dialog,
 * and a SHARE_SUCCESS EventBus event triggers the share-count request. The fields id, shareDesc
 * and organizationId carry state between these callbacks and the click handlers.
 */
package com.valtabex.qq.puzzlecat.ui.activities.simulate;

import android.animation.Animator;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.shape.ShapeLinearLayout;
import com.allen.library.shape.ShapeRelativeLayout;
import com.valtabex.qq.puzzlecat.R;
import com.valtabex.qq.puzzlecat.base.BaseActivity;
import com.valtabex.qq.puzzlecat.constants.ConstantInfo;
import com.valtabex.qq.puzzlecat.service.model.AdvertiseEntity;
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
import com.valtabex.qq.puzzlecat.service.presenter.AdvertisePresenter;
import com.valtabex.qq.puzzlecat.service.presenter.OrganizationOtherPresenter;
import com.valtabex.qq.puzzlecat.service.view.AdvertiseView;
import com.valtabex.qq.puzzlecat.service.view.OrganizationOtherView;
import com.valtabex.qq.puzzlecat.ui.activities.organization.OrganizationDetailActivity;
import com.valtabex.qq.puzzlecat.ui.activities.organization.OtherFeedbackActivity;
import com.valtabex.qq.puzzlecat.ui.activities.shop.GoodsDetailActivity;
import com.valtabex.qq.puzzlecat.utils.BannerGlideImageLoader;
import com.valtabex.qq.puzzlecat.utils.EventMessage;
import com.valtabex.qq.puzzlecat.utils.HtmlUtils;
import com.valtabex.qq.puzzlecat.utils.StringToListUtil;
import com.valtabex.qq.puzzlecat.utils.ThreePartShareUtils;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import per.goweii.anylayer.AnimatorHelper;
import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;

/**
 * 上岸经验详情
 */
public class SuccessExperienceDetailActivity extends BaseActivity implements OrganizationOtherView, AdvertiseView {

    /**
     * Views below are injected by ButterKnife from activity_success_experience_detail, the layout
     * returned by getLayoutId.
     */
    @BindView(R.id.rl_picture)
    RelativeLayout mRlPicture;

    @BindView(R.id.sll_wrz)
    ShapeLinearLayout mSllWrz;
    @BindView(R.id.ifv_teacher_icon)
    ImageFilterView mIfvTeacherIcon;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_jg_name_one)
    TextView mTvJgNameOne;
    @BindView(R.id.iv_bt_icon)
    ImageView mIvBtIcon;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_exam_area)
    TextView mTvExamArea;
    @BindView(R.id.tv_exam_subject)
    TextView mTvExamSubject;
    @BindView(R.id.tv_can_use_area)
    TextView tv_can_use_area;
    @BindView(R.id.tv_zs_years)
    TextView mTvZsYears;
    @BindView(R.id.ll_zs)
    LinearLayout mLlZs;
    @BindView(R.id.tv_jp_years)
    TextView mTvJpYears;
    @BindView(R.id.ll_jp)
    LinearLayout mLlJp;
    @BindView(R.id.tv_normal_year)
    TextView mTvNormalYear;
    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.tv_source)
    TextView mTvSource;
    @BindView(R.id.tv_detail_content)
    TextView tv_detail_content;
    @BindView(R.id.tv_release_position)
    TextView mTvReleasePosition;
    @BindView(R.id.tv_thumb_num)
    TextView tv_thumb_num;

    @BindView(R.id.tv_zf_number)
    TextView tv_zf_number;
    @BindView(R.id.tv_pay_number)
    TextView tv_pay_number;



    @BindView(R.id.ll_gl_organization)
    LinearLayout mLlGlOrganization;
    @BindView(R.id.tv_jg_score)
    TextView mTvJgScore;
    @BindView(R.id.srb_star)
    SimpleRatingBar mSrbStar;
    @BindView(R.id.iv_is_recommend)
    ImageView mIvIsRecommend;
    @BindView(R.id.ifv_picture)
    ImageFilterView mIfvPicture;
    @BindView(R.id.iv_have_rz)
    ImageView mIvHaveRz;
    @BindView(R.id.tv_star_score)
    TextView mTvStarScore;
    @BindView(R.id.tv_jg_name)
    TextView mTvJgName;
    @BindView(R.id.srb_star_one)
    SimpleRatingBar mSrbStarOne;
    @BindView(R.id.tv_evaluate_num)
    TextView mTvEvaluateNum;
    @BindView(R.id.tv_description)
    TextView mTvDescription;
    @BindView(R.id.ll_gl_goods)
    LinearLayout mLlGlGoods;
    @BindView(R.id.ifv_goods_img)
    ImageFilterView mIfvGoodsImg;
    @BindView(R.id.tv_goods_name)
    TextView mTvGoodsName;
    @BindView(R.id.tv_goods_desc)
    TextView mTvGoodsDesc;
    @BindView(R.id.tv_goods_price)
    TextView mTvGoodsPrice;
    @BindView(R.id.cb_like)
    CheckBox mCbLike;
    @BindView(R.id.jg_address)
    TextView mJgAddress;
    @BindView(R.id.tv_distance)
    TextView mTvDistance;
    @BindView(R.id.srl_advertise)
    ShapeRelativeLayout srl_advertise;
    @BindView(R.id.ll_bottom)
    LinearLayout mLlBottom;
    @BindView(R.id.ll_share)
    LinearLayout mLlShare;
    /**
     * Reassigned with a new dialog on every share click; only the latest one is kept here.
     */
    private Layer mAnyLayerShare;
    /**
     * Experience id read from the Intent in init, or 0 when the extra is absent. It is reused for
     * the like, feedback, share-count and share-link calls.
     */
    private int id;
    /**
     * Description sent with a share. It stays empty until the details load, so sharing before then
     * sends an empty description.
     */
    private String shareDesc = "";

    /**
     * Serves both the detail load and the like and share-count requests, so it must exist before
     * any click handler runs.
     */
    private OrganizationOtherPresenter mOrganizationOtherPresenter;
    @Override
    protected void init(Bundle savedInstanceState) {
        // Called first in init, before any share can be triggered.
        wxInit();
        // Subscribes this activity to the EventBus so onMessageEvent can receive share results. It
        // is paired with unRegisterEvent in onDestroy.
        registerEvent();
        // Puts ConstantInfo.testPicThree into the avatar view. getExperienceDetailsSuccess later
        // loads the author's head image into the same view.
        loadImage(ConstantInfo.testPicThree,mIfvTeacherIcon);
        id = getIntent().getIntExtra("id",0);
        // Each presenter is created, started with onCreate and attached to this view before its
        // first request is issued. Both presenters follow the same order here.
        mOrganizationOtherPresenter = new OrganizationOtherPresenter(this);
        mOrganizationOtherPresenter.onCreate();
        mOrganizationOtherPresenter.attachView(this);
        mOrganizationOtherPresenter.getExperienceDetails(id);

        mAdvertisePresenter = new AdvertisePresenter(this);
        mAdvertisePresenter.onCreate();
        mAdvertisePresenter.attachView(this);
        // Requests the advert with the fixed argument 24. The result arrives in
        // getAdvertiseSuccess.
        mAdvertisePresenter.getAdvertisePic(24);

        // Returning true consumes every touch, so the advert rating bar only displays a score and
        // the user cannot change it.
        mSrbStar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });


        // The same touch blocking keeps the linked-organization rating bar display-only.
        mSrbStarOne.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_success_experience_detail;
    }

    /**
     * One handler covers all clickable views, and view.getId() selects the action.
     */
    @OnClick({R.id.iv_back, R.id.ll_dianzan, R.id.iv_close_advertise,R.id.ll_feedback,R.id.ll_share,R.id.srl_advertise})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_dianzan:
                // The same call serves both liking and unliking. The new state is not set here;
                // experienceLikeOrHateSuccess reloads the details to show it.
                mOrganizationOtherPresenter.experienceLikeOrHate(id);
                break;
            case R.id.iv_close_advertise:
                srl_advertise.setVisibility(View.GONE);
                break;
            case R.id.ll_feedback:
                // Opens the feedback screen with type 3 and this experience's id as extras.
                startActivity(new Intent(SuccessExperienceDetailActivity.this, OtherFeedbackActivity.class).putExtra("type",3).putExtra("id",id));
                break;
            case R.id.ll_share:
                popLayerShare();
                break;
            case R.id.srl_advertise:
                // organizationId is set only by getAdvertiseSuccess with a non-null advert. Before
                // that it is 0, and 0 is what would be passed.
                startActivity(new Intent(SuccessExperienceDetailActivity.this, OrganizationDetailActivity.class).putExtra("id",organizationId));
                break;
        }
    }

    private AdvertisePresenter mAdvertisePresenter;
    private int organizationId;

    /**
     * EventBus delivers this on the main thread, so it can call the presenter directly.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMessage event) {
        switch (event.getState()) {
            case SHARE_SUCCESS:
                //分享成功
                mOrganizationOtherPresenter.experienceShareAddCount(id);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters after super.onDestroy() so that no further events reach a destroyed
        // activity.
        unRegisterEvent();
    }

    @Override
    public void getExperienceDetailsSuccess(SAExperienceDetailEntity entity) {
        // The thumb icon shows the current user's like state: btn_dz_s when liked, btn_dz_n
        // otherwise. The icon is placed on the left of the count.
        if(entity.isThumbUp()){
            Drawable img_off = getResources().getDrawable(R.mipmap.btn_dz_s);
            tv_thumb_num.setCompoundDrawablesWithIntrinsicBounds(img_off, null, null, null);
        }else {
            Drawable img_off = getResources().getDrawable(R.mipmap.btn_dz_n);
            tv_thumb_num.setCompoundDrawablesWithIntrinsicBounds(img_off, null, null, null);
        }
        // The img string is split into a URL list by StringToListUtil and fed to the banner. The
        // banner auto-plays and switches every 2000 ms.
        final List<String> list = StringToListUtil.strToList(entity.getImg());
        mBanner.setImageLoader(new BannerGlideImageLoader())
                .setImages(list)
                .isAutoPlay(true)
                .setDelayTime(2000)
                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                    }
                })
                .start();
        // Replaces the initial avatar image with the author's head image.
        loadImage(entity.getHeadImage(),mIfvTeacherIcon);
        mTvName.setText(entity.getUserName());
        tv_title.setText(entity.getTitleName());
        // Each label is a fixed Chinese prefix joined to the entity value, for example the exam
        // area and the exam subject.
        mTvExamArea.setText("报考地区："+entity.getAddress());
        mTvExamSubject.setText("考试科目："+entity.getAppidName());
        tv_detail_content.setText(entity.getComment());
        mTvReleasePosition.setText("发布于"+entity.getReleaseCity());
        mTvSource.setText("来源："+entity.getSourceName());
        // Prefixing "" produces a String. If the count is an int, this avoids the
        // TextView.setText(int) overload, which treats its argument as a resource id.
        tv_thumb_num.setText(""+entity.getThumbUp());
        tv_zf_number.setText(""+entity.getShareNum());
        // The title becomes the share description used by popLayerShare.
        shareDesc = entity.getTitleName();

        // A missing organization hides the whole linked-organization card. Otherwise the card is
        // shown and filled below.
        if(entity.getOrgan()==null){
            mLlGlOrganization.setVisibility(View.GONE);
        }else {
            mLlGlOrganization.setVisibility(View.VISIBLE);
            // The plain training-year view shows only when trainYear is non-null. The organWrit
            // branch below may hide it again.
            if(entity.getOrgan().getTrainYear()==null){
                mTvNormalYear.setVisibility(View.GONE);
            }else {
                mTvNormalYear.setVisibility(View.VISIBLE);
            }
            // organWrit 0 shows the mSllWrz view and hides the mIvHaveRz badge, and any other
            // value does the reverse. Values 2 and 3 also swap the plain year view for mLlJp or
            // mLlZs, each showing trainYear. Other non-zero values leave the year views as set
            // above.
            if(entity.getOrgan().getOrganWrit() == 0){
                mIvHaveRz.setVisibility(View.GONE);
                mSllWrz.setVisibility(View.VISIBLE);
            }else {
                mIvHaveRz.setVisibility(View.VISIBLE);
                mSllWrz.setVisibility(View.GONE);
                if(entity.getOrgan().getOrganWrit() == 2){
                    mTvNormalYear.setVisibility(View.GONE);
                    mLlJp.setVisibility(View.VISIBLE);
                    mTvJpYears.setText(entity.getOrgan().getTrainYear());
                }else if(entity.getOrgan().getOrganWrit() == 3){
                    mTvNormalYear.setVisibility(View.GONE);
                    mLlZs.setVisibility(View.VISIBLE);
                    mTvZsYears.setText(entity.getOrgan().getTrainYear());
                }
            }

            // The score drives both the star bar and the text. For example, a score of 4.5 shows
            // 4.5 stars and "4.5分".
            mSrbStarOne.setRating(entity.getOrgan().getScore());
            mTvJgNameOne.setText(entity.getOrgan().getOrganName());
            loadImage(entity.getOrgan().getOrganImg(),mIfvPicture);
            mTvStarScore.setText(entity.getOrgan().getScore()+"分");
            mTvEvaluateNum.setText(entity.getOrgan().getCommentNum()+"条评价");
            mTvDescription.setText(entity.getOrgan().getOneComment());
            // Comparing with the literal on the left is null-safe. Labels "1", "2" and "3" choose
            // one of three badge images, and any other value, null included, hides the badge.
            if ("1".equals(entity.getOrgan().getWritLabel())){
                mIvIsRecommend.setBackgroundResource(R.mipmap.icon_tuijian);
                mIvIsRecommend.setVisibility(View.VISIBLE);
            }else if ("2".equals(entity.getOrgan().getWritLabel())){
                mIvIsRecommend.setBackgroundResource(R.mipmap.icon_remen);
                mIvIsRecommend.setVisibility(View.VISIBLE);
            }else if ("3".equals(entity.getOrgan().getWritLabel())){
                mIvIsRecommend.setBackgroundResource(R.mipmap.jingxuan);
                mIvIsRecommend.setVisibility(View.VISIBLE);
            }else {
                mIvIsRecommend.setVisibility(View.GONE);
            }

        }

        // A missing product hides the goods card. Otherwise the card is filled and made clickable.
        if(entity.getProduct()==null){
            mLlGlGoods.setVisibility(View.GONE);
        }else {
            mLlGlGoods.setVisibility(View.VISIBLE);
            loadImage(entity.getProduct().getOrganImg(),mIfvGoodsImg);
            mTvGoodsName.setText(entity.getProduct().getName());
            mTvGoodsDesc.setText(entity.getProduct().getOneComment());
            // The price and payer count are turned into text by string concatenation. The payer
            // count gets the "人付款" suffix.
            mTvGoodsPrice.setText(""+entity.getProduct().getPrice());
            tv_pay_number.setText(entity.getProduct().getPayNums()+"人付款");
            tv_can_use_area.setText(entity.getProduct().getCityName());
            // The linked goods card opens the goods' detail.
            mLlGlGoods.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The anonymous listener captures the entity parameter, so the click uses the
                    // product id from the most recent details response that had a product.
                    startActivity(new Intent(SuccessExperienceDetailActivity.this, GoodsDetailActivity.class).putExtra("id", entity.getProduct().getId()));
                }
            });
        }
    }

    @Override
    public void experienceLikeOrHateSuccess() {
        // After a like or unlike, the full details are fetched again. This refreshes the thumb
        // icon and count with the values the server now holds.
        mOrganizationOtherPresenter.getExperienceDetails(id);
    }

    @Override
    public void showProgress() {
        // mCustomDialogOne is inherited from BaseActivity. The presenters call showProgress and
        // hideProgress around their requests through the view interfaces.
        mCustomDialogOne.show();
    }

    @Override
    public void hideProgress() {
        mCustomDialogOne.dismiss();
    }
    //打开分享界面
    public void popLayerShare() {
        // Builds a bottom-anchored AnyLayer dialog from pop_main_share over a dialog_bg backdrop,
        // sliding in and out from the bottom.
        mAnyLayerShare = AnyLayer.dialog(this)
                .contentView(R.layout.pop_main_share)
                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL)
                .contentAnimator(new Layer.AnimatorCreator() {
                    @Override
                    public Animator createInAnimator(View target) {
                        return AnimatorHelper.createBottomInAnim(target);
                    }

                    @Override
                    public Animator createOutAnimator(View target) {
                        return AnimatorHelper.createBottomOutAnim(target);
                    }
                })
                .onVisibleChangeListener(new Layer.OnVisibleChangeListener() {
                    // The two buttons are looked up in onShow, once the dialog's content view
                    // exists. Their listeners are attached at that point.
                    @Override
                    public void onShow(final Layer layer) {
                        final LinearLayout sendFriend = (LinearLayout) layer.getView(R.id.ll_send_friend);
                        final LinearLayout friendCircle = (LinearLayout) layer.getView(R.id.ll_friend_circle);
                        sendFriend.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Shares the experience title, shareDesc, the app logo and a
                                // detail-page link built from id. This button passes 0 as the last
                                // argument, the other button passes 1, and both close the dialog
                                // afterwards.
                                ThreePartShareUtils.shareWxMessage(SuccessExperienceDetailActivity.this,iwxapi, HtmlUtils.delHTMLTag("上岸经验"),shareDesc , ConstantInfo.appShareLogo, "https://api.share-host.example/h5/detailsExperience.html?id="+id, 0);
                                layer.dismiss();
                            }
                        });
                        friendCircle.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // This button is identical to the one above except for the final
                                // argument of 1.
                                ThreePartShareUtils.shareWxMessage(SuccessExperienceDetailActivity.this,iwxapi, HtmlUtils.delHTMLTag("上岸经验"), shareDesc , ConstantInfo.appShareLogo, "https://api.share-host.example/h5/detailsExperience.html?id="+id, 1);
                                layer.dismiss();
                            }
                        });
                    }

                    @Override
                    public void onDismiss(Layer layer) {
                    }
                })
                .show();
    }

    @Override
    public void getAdvertiseSuccess(AdvertiseEntity entity) {
        // A null advert hides the advert card and leaves organizationId unchanged.
        if (entity == null) {
            srl_advertise.setVisibility(View.GONE);
        } else {
            // Stored so that the advert card click in onViewClicked opens this organization.
            organizationId = entity.getOrganId();
            srl_advertise.setVisibility(View.VISIBLE);
            mTvJgName.setText(entity.getOrganMessage().getOrganName());
            mSrbStar.setRating(entity.getOrganMessage().getScore());
            mTvJgScore.setText(entity.getOrganMessage().getScore()+"分");
            mJgAddress.setText(entity.getOrganMessage().getTrainAddress());
            mTvDistance.setText(entity.getOrganMessage().getDistance());
            // The collect count is written as text on the like checkbox. Its checked state is left
            // as it is.
            mCbLike.setText(""+entity.getOrganMessage().getCollectNum());
        }

    }

    /**
     * The callbacks below belong to the two view interfaces and have no effect on this screen.
     * Only the experience-detail, like and advert results update the UI.
     */
    @Override
    public void getFirstBannerData(List<FirstBannerEntity> entities) {

    }

    @Override
    public void updateSinglePicSuccess(String imgUrl, int position) {

    }

    @Override
    public void updateAllImagesSuccess(String imgUrl, int position) {

    }

    @Override
    public void getFeedbackTypeSuccess(List<FeedbackTypeEntity> entity) {

    }

    @Override
    public void getCommentConfigSuccess(CommentStatusEntity entity) {

    }

    @Override
    public void getOrgDetailsSuccess(OrganizationDetailEntity entity) {

    }

    @Override
    public void organCommentListSuccess(OrganizationEvaluationListEntity entity) {

    }

    @Override
    public void getTeacherSubjectsSuccess(List<TeacherSubjectEntity> list) {

    }

    @Override
    public void getAllSubjectsSuccess(List<SubjectEntity> list) {

    }

    @Override
    public void getTeacherDetailDataSuccess(TeacherDetailEntity entity) {

    }

    @Override
    public void getOrganClassListSuccess(List<AllClassEntity> list) {

    }

    @Override
    public void getAllTeacherListSuccess(TeacherListEntity entity) {

    }

    @Override
    public void getCityData(List<ProvinceEntity> list) {

    }

    @Override
    public void pageArticleNoticeSuccess(OrganizationNoticeEntity entity) {

    }

    @Override
    public void getExperiencePageSuccess(SAExperienceEntity entity) {

    }

    @Override
    public void experienceDeleteSuccess() {

    }

    @Override
    public void getPageExamPaperSuccess(OrganizationRealEntity entity) {

    }


    @Override
    public void getOrganizationListSuccess(OrganizationListEntity entity) {

    }

    @Override
    public void likeOrHateSuccess() {

    }

    @Override
    public void getCommentLabelList(List<EvaluationTypeEntity> entity) {

    }

    @Override
    public void getCommentLabelNumsSuccess(List<EvaluationTagsNumEntity> entity) {

    }

    /**
     * This is the last OrganizationOtherView callback, and like the ones above it does nothing
     * here.
     */
    @Override
    public void getExperienceOrganListSuccess(List<CorrelationOrganizationEntity> list) {

    }
}
