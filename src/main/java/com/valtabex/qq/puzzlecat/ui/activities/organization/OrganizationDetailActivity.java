/*
 * Builds the detail page for the organization whose id arrives in the launching intent. init
 * issues seven presenter requests, and each success callback fills one part of the page;
 * getOrgDetailsSuccess does most of the work, setting header text, badges, banner media and which
 * sections and tabs are visible. The four tab handlers and the scroll listener share the
 * isClickType flag, so a tapped tab keeps its highlight while the page scrolls to its section.
 * Banner state lives in data and mBannerPicList and is driven by event-bus messages handled on the
 * main thread. AnyLayer bottom dialogs handle navigation, evaluation, replies and sharing, and
 * click cases that need the cached detail entity do nothing until it has arrived.
 */
package com.valtabex.qq.puzzlecat.ui.activities.organization;

import android.animation.Animator;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.shape.ShapeLinearLayout;
import com.allen.library.shape.ShapeRelativeLayout;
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
import com.valtabex.qq.puzzlecat.ui.activities.firstpage.SimulationExamActivity;
import com.valtabex.qq.puzzlecat.ui.activities.notice.GeneralNoticeActivity;
import com.valtabex.qq.puzzlecat.ui.activities.notice.NoticeDetailActivity;
import com.valtabex.qq.puzzlecat.ui.widgets.VideoPicBanner.Advance;
import com.valtabex.qq.puzzlecat.ui.widgets.VideoPicBanner.AdvanceView;
import com.valtabex.qq.puzzlecat.utils.CommonUtils;
import com.valtabex.qq.puzzlecat.utils.EasyWebViewUtil;
import com.valtabex.qq.puzzlecat.utils.EventMessage;
import com.valtabex.qq.puzzlecat.utils.GlideImageEngine;
import com.valtabex.qq.puzzlecat.utils.HtmlUtils;
import com.valtabex.qq.puzzlecat.utils.KeyboardUtils;
import com.valtabex.qq.puzzlecat.utils.MapUtils;
import com.valtabex.qq.puzzlecat.utils.PopDialogUtils;
import com.valtabex.qq.puzzlecat.utils.StringToListUtil;
import com.valtabex.qq.puzzlecat.utils.ThreePartShareUtils;
import com.valtabex.qq.puzzlecat.utils.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.jaeger.library.StatusBarUtil;
import com.maning.imagebrowserlibrary.MNImageBrowser;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import per.goweii.anylayer.AnimatorHelper;
import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;

/**
 * Acts as the presenter's OrganizationOtherView. Only the callbacks that carry this page's data
 * have bodies; the other interface callbacks are empty, so any result delivered through them is
 * dropped.
 */
public class OrganizationDetailActivity extends BaseActivity implements OrganizationOtherView {
    private WebView commonWeb;
    private ClassesAdapter mClassesAdapter;
    private EvaluationClassifyAdapter mEvaluationClassifyAdapter;
    private EvaluationAdapter mEvaluationAdapter;
    /**
     * Total comment count copied from the detail response. It stays 0 until that response arrives
     * and is forwarded to AllEvaluateActivity by the "look more evaluation" entry.
     */
    private int commentNums;
    private JGTagsAdapter jgTagsAdapter;
    private GeneralRealAdapter mGeneralRealAdapter;
    /**
     * Organization id read from the "id" extra, or 0 when the extra is absent. It is used by every
     * presenter request, every launched screen and the share link.
     */
    private int orgId;
    private GeneralRealSecondAdapter mGeneralRealSecondAdapter;
    private SchoolViewAdapter mSchoolViewAdapter;
    /**
     * Last banner position reported by a NEXT_POSITION event. The position is 1-based, so
     * CLICK_IMAGE subtracts 1 to index into mBannerPicList.
     */
    private int bannerPosition;
    /**
     * Holds only image URLs, in the same order as the image entries at the front of data. Because
     * the optional video is appended after them, banner position p maps to index p - 1 for every
     * image.
     */
    private List<String> mBannerPicList = new ArrayList<>();
    /**
     * Created on the main thread in init and used to post the tab scroll calculations, so they run
     * after the current message has finished.
     */
    private Handler handler;
    private OrganizationOtherPresenter mOrganizationOtherPresenter;
    private OrganizationDetailEntity mOrganizationDetailEntity;
    /**
     * Phone number of the featured class from the detail response. It stays null when the response
     * has no classVo, and the hot-class sign button passes it to callPhone as is.
     */
    private String hotClassPhone;
    /**
     * Coordinates as strings from the detail response. Together with mAddress they are handed to
     * MapUtils by the navigation dialog, and they are null until the response arrives.
     */
    private String lat,lng;
    private String mAddress;
    /**
     * Each dialog method stores the layer it last built in this field or in the fields on the next
     * line. Calling a method again overwrites the reference and shows a fresh layer.
     */
    private Layer mAnyLayerTarget;
    private Layer mAnyLayerNavi,mAnyLayerReply,mAnyLayerShare;
    private Gson mGson;
    /**
     * Both values are set from the detail response and are read by the share dialog; the title
     * passes through HtmlUtils.delHTMLTag before it is shared.
     */
    private String shareDesc, shareTitle;

    @BindView(R.id.cb_like)
    CheckBox mCbLike;
    @BindView(R.id.ll_no_author_prompt)
    LinearLayout ll_no_author_prompt;
    @BindView(R.id.tv_no_prompt_title)
    TextView tv_no_prompt_title;
    @BindView(R.id.tv_add_weixin)
    TextView tv_add_weixin;
    @BindView(R.id.mRootScrollView)
    NestedScrollView mRootScrollView;
    @BindView(R.id.appBar)
    AppBarLayout appBar;
    @BindView(R.id.iv_hot)
    ImageView iv_hot;
    @BindView(R.id.tv_find_organization)
    TextView tv_find_organization;
    @BindView(R.id.ll_history_exam)
    LinearLayout ll_history_exam;
    @BindView(R.id.ll_evaluation)
    LinearLayout ll_evaluation;
    @BindView(R.id.rl_evaluation)
    RelativeLayout rl_evaluation;
    @BindView(R.id.iv_more_tj)
    ImageView mIvMoreTj;

    @BindView(R.id.rv_evaluation_classify)
    RecyclerView rv_evaluation_classify;
    @BindView(R.id.rv_evaluation)
    RecyclerView rv_evaluation;
    @BindView(R.id.cl_detail)
    CoordinatorLayout cl_detail;
    @BindView(R.id.rv_course_table)
    RecyclerView mRvCourseTable;
    @BindView(R.id.ll_school_view)
    LinearLayout ll_school_view;
    @BindView(R.id.rv_school_view)
    RecyclerView rv_school_view;
    @BindView(R.id.ll_back)
    RelativeLayout ll_back;
    @BindView(R.id.rl_evaluate)
    RelativeLayout rl_evaluate;
    @BindView(R.id.rl_course_table)
    RelativeLayout rl_course_table;
    @BindView(R.id.ll_jz_real)
    LinearLayout ll_jz_real;
    @BindView(R.id.rl_jz_real)
    RelativeLayout rl_jz_real;
    @BindView(R.id.rv_jz_real)
    RecyclerView mRvJzReal;
    @BindView(R.id.tv_jz_real)
    TextView mTvJzReal;
    @BindView(R.id.tv_jzrq)
    TextView mTvJzrq;
    @BindView(R.id.tv_zsrs)
    TextView mTvZsrs;
    @BindView(R.id.iv_have_rz)
    ImageView mIvHaveRz;
    @BindView(R.id.sll_wrz)
    ShapeLinearLayout mSllWrz;
    @BindView(R.id.tv_normal_year)
    TextView mTvNormalYear;
    @BindView(R.id.ll_zs)
    LinearLayout mLlZs;
    @BindView(R.id.tv_zs_years)
    TextView mTvZsYears;
    @BindView(R.id.ll_jp)
    LinearLayout mLlJp;
    @BindView(R.id.tv_jp_years)
    TextView mTvJpYears;
    @BindView(R.id.rv_jg_real)
    RecyclerView rv_jg_real;
    @BindView(R.id.srb_star)
    SimpleRatingBar mSrbStar;
    @BindView(R.id.tv_jg_diatance)
    TextView mTvJgDiatance;
    @BindView(R.id.tv_recommend)
    TextView mTvRecommend;
    @BindView(R.id.tv_jg_name)
    TextView mTvJgName;
    @BindView(R.id.tv_organization_name)
    TextView tv_organization_name;
    @BindView(R.id.tv_jg_address)
    TextView mTvJgAddress;
    @BindView(R.id.rv_jg_tags)
    RecyclerView mRvJgTags;
    @BindView(R.id.srl_org_class)
    ShapeRelativeLayout srl_org_class;
    @BindView(R.id.tv_class_name)
    TextView mTvClassName;
    @BindView(R.id.tv_class_desc)
    TextView mTvClassDesc;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.ll_detail_desc)
    LinearLayout mLlDetailDesc;
    @BindView(R.id.tv_course_table)
    TextView mTvCourseTable;
    @BindView(R.id.indicator_course_table)
    ShapeTextView mIndicatorCourseTable;
    @BindView(R.id.indicator_jz_real)
    ShapeTextView mIndicatorJzReal;
    @BindView(R.id.tv_jg_desc)
    TextView mTvJgDesc;
    @BindView(R.id.indicator_jg_desc)
    ShapeTextView mIndicatorJgDesc;
    @BindView(R.id.iv_close)
    ImageView iv_close;
    @BindView(R.id.tv_evaluate)
    TextView mTvEvaluate;
    @BindView(R.id.tv_star_score)
    TextView mTvStarScore;
    @BindView(R.id.tv_one_desc)
    TextView mTvOneDesc;
    @BindView(R.id.tv_evaluate_num)
    TextView mTvEvaluateNum;
    @BindView(R.id.tv_evaluation_num)
    TextView tv_evaluation_num;
    @BindView(R.id.ll_classes)
    LinearLayout ll_classes;
    @BindView(R.id.tv_look_num)
    TextView tv_look_num;
    @BindView(R.id.indicator_evaluate)
    ShapeTextView mIndicatorEvaluate;
    @BindView(R.id.tv_to_evaluate)
    TextView tv_to_evaluate;
    @BindView(R.id.ll_jz_gg)
    LinearLayout ll_jz_gg;
    @BindView(R.id.edt_good_evaluate)
    EditText edt_good_evaluate;
    @BindView(R.id.stv_send)
    ShapeTextView stv_send;
    @BindView(R.id.ad_banner)
    AdvanceView ad_banner;
    @BindView(R.id.rv_reply)
    RecyclerView rv_reply;
    @BindView(R.id.stv_change_pic)
    ShapeTextView mStvChangePic;
    @BindView(R.id.stv_change_video)
    ShapeTextView mStvChangeVideo;
    @BindView(R.id.sll_banner_num)
    ShapeLinearLayout sll_banner_num;
    @BindView(R.id.tv_banner_num)
    TextView mTvBannerNum;

    /**
     * Banner entries: every publicity image with type 2, then the video with type 1 last when one
     * exists. The list is cleared and rebuilt on each detail response, and its size is both the
     * counter's denominator and the jump target of the video chip.
     */
    List<Advance> data = new ArrayList<>();
    /**
     * Set true when a tab is tapped and cleared 1500 ms later. While it is true, the scroll
     * listener leaves the tab highlight alone, so the smooth scroll does not relight other tabs as
     * it passes their sections.
     */
    private boolean isClickType=false;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_organization_detail;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // StatusBarUtil draws the page under a fully transparent status bar (alpha 0), and ll_back
        // is passed as the view it adjusts for that.
        StatusBarUtil.setTranslucentForImageView(this, 0, ll_back);
        cl_detail.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {

            }

            @Override
            public void onChildViewRemoved(View parent, View child) {

            }
        });
        handler = new Handler();
        // Registers this activity on the event bus so onMessageEvent receives banner events;
        // onDestroy undoes this with unRegisterEvent.
        registerEvent();
        wxInit();
        orgId = getIntent().getIntExtra("id", 0);
        // mutate() gives this view its own copy of the drawable, so the alpha change does not
        // spread to other views that share the resource. 125 out of 255 is roughly half opacity.
        sll_banner_num.getBackground().mutate().setAlpha(125);
        mGson = new Gson();
        // The presenter is created, started and bound to this view before any request goes out, so
        // each response has a view to report to.
        mOrganizationOtherPresenter = new OrganizationOtherPresenter(this);
        mOrganizationOtherPresenter.onCreate();
        mOrganizationOtherPresenter.attachView(this);
        // The device position from ConstantInfo is sent as strings. The distance shown later comes
        // back in the response rather than being computed here.
        mOrganizationOtherPresenter.getOrgDetails(orgId, String.valueOf(ConstantInfo.currentLat), String.valueOf(ConstantInfo.currentLng));
        mOrganizationOtherPresenter.getOrganClassList(orgId);
        // Only the first page is loaded for each list: 10 comments, 5 notices and 5 papers. The
        // "look more" entries open separate screens for the full lists.
        mOrganizationOtherPresenter.organCommentList(orgId, 1, 10);
        mOrganizationOtherPresenter.getCommentLabelNums(orgId);
        mOrganizationOtherPresenter.pageArticleNotice(orgId, 1, 5);
        mOrganizationOtherPresenter.getPageExamPaper(orgId, 1, 5);
        // Both this response and the detail response write ConstantInfo.isOpenCommentStatus and
        // change the evaluation views. Whichever arrives later decides the final state.
        mOrganizationOtherPresenter.getCommentConfig();

        LinearLayoutManager mTagsManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mRvJgTags.setLayoutManager(mTagsManager);
        jgTagsAdapter = new JGTagsAdapter(R.layout.item_tag_jg);
        mRvJgTags.setAdapter(jgTagsAdapter);

        LinearLayoutManager mClassesManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRvCourseTable.setLayoutManager(mClassesManager);
        mClassesAdapter = new ClassesAdapter(R.layout.item_classes_organization);
        mRvCourseTable.setAdapter(mClassesAdapter);

        LinearLayoutManager mJZRealManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRvJzReal.setLayoutManager(mJZRealManager);
        mGeneralRealAdapter = new GeneralRealAdapter(R.layout.item_jz_real_question_second);
        mRvJzReal.setAdapter(mGeneralRealAdapter);

        LinearLayoutManager mJGRealManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rv_jg_real.setLayoutManager(mJGRealManager);
        mGeneralRealSecondAdapter = new GeneralRealSecondAdapter(R.layout.item_jz_real_question_second);
        rv_jg_real.setAdapter(mGeneralRealSecondAdapter);

        // Flexbox wraps the evaluation tag chips onto new rows and starts each row at the left,
        // instead of scrolling them in a single line.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(this);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        flexboxLayoutManager.setAlignItems(AlignItems.CENTER);
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        rv_evaluation_classify.setLayoutManager(flexboxLayoutManager);
        mEvaluationClassifyAdapter = new EvaluationClassifyAdapter(R.layout.item_evaluation_classify);
        rv_evaluation_classify.setAdapter(mEvaluationClassifyAdapter);

        LinearLayoutManager mEvaluationManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rv_evaluation.setLayoutManager(mEvaluationManager);
        mEvaluationAdapter = new EvaluationAdapter(R.layout.item_evaluation_jg);
        rv_evaluation.setAdapter(mEvaluationAdapter);
        // Highlights the tab of the first section found visible, checking in the order
        // description, classes, evaluation, real questions. For example, when both the description
        // and the class list are partly on screen, the description tab wins.
        mRootScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (!isClickType) {
                    Rect scrollBounds = new Rect();
                    // getHitRect only seeds the Rect. Each getLocalVisibleRect call overwrites it
                    // and returns whether any part of that child is visible.
                    mRootScrollView.getHitRect(scrollBounds);
                    if (mLlDetailDesc.getLocalVisibleRect(scrollBounds)) {
                        descCanSee();
                    } else if (ll_classes.getLocalVisibleRect(scrollBounds)) {
                        courseCanSee();
                    } else if (ll_evaluation.getLocalVisibleRect(scrollBounds)) {
                        evaluateCanSee();
                    } else if (ll_jz_real.getLocalVisibleRect(scrollBounds)) {
                        jzRealCanSee();
                    }
                }
            }
        });
        // The school media row scrolls horizontally, while the other lists are vertical except the
        // tag row.
        LinearLayoutManager mSchoolViewManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL,false);
        rv_school_view.setLayoutManager(mSchoolViewManager);
        mSchoolViewAdapter = new SchoolViewAdapter(R.layout.item_school_view);
        rv_school_view.setAdapter(mSchoolViewAdapter);
    }

    /**
     * Collapses the app bar with animation so the header does not cover the section the nested
     * scroll view moves to.
     */
    private void scrollTop() {
        appBar.setExpanded(false, true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The banner is resumed and paused together with the activity, following its lifecycle.
        ad_banner.setResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        ad_banner.setPause();
    }

    @OnClick({R.id.cb_like, R.id.iv_more_tj, R.id.rl_jg_desc, R.id.rl_course_table, R.id.rl_evaluate, R.id.rl_jz_real,
            R.id.stv_phone_ask, R.id.tv_look_more_zt, R.id.tv_to_evaluate, R.id.tv_add_weixin, R.id.tv_dh, R.id.iv_back,
            R.id.tv_look_more_classes, R.id.tv_look_more_evaluation, R.id.tv_feedback, R.id.sll_hot_class_sign, R.id.tv_look_more_jz,
            R.id.tv_find_organization, R.id.stv_change_pic, R.id.stv_change_video,R.id.iv_share})
    public void onViewClicked(View view) {
        // One handler serves every id listed in the annotation. Cases that read
        // mOrganizationDetailEntity return early while it is still null.
        switch (view.getId()) {
            case R.id.cb_like:
                // The checkbox flips its own checked state when tapped; this case only sends the
                // collect request for orgId.
                mOrganizationOtherPresenter.organCollect(orgId);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_more_tj:
                // The unbind request is sent only from the confirm callback; dismissing the dialog
                // does nothing. The icon that opens this dialog is visible only when the
                // organization is bound.
                PopDialogUtils.popCommonDialog(this, "您确定要解绑机构吗？",new PopDialogUtils.OnConfirmClick() {
                    @Override
                    public void OnConfirmClickListener() {
                        mOrganizationOtherPresenter.unbindOrgan(orgId);
                    }
                });
                break;
            // Tab tap sequence: collapse the header, block the scroll listener, post the scroll,
            // highlight this tab at once, then unblock after 1500 ms. Without the flag, the
            // listener would relight other tabs as the scroll passes their sections.
            case R.id.rl_course_table:
                scrollTop();
                isClickType=true;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Target y is the section's grandparent top plus the section's own top,
                        // minus 180 pixels. For example, a grandparent top of 800 and a section
                        // top of 40 give 800 + 40 - 180 = 660.
                        int y = (((View) ll_classes.getParent().getParent()).getTop() + ll_classes.getTop()) - 180;
                        mRootScrollView.smoothScrollTo(0, y);
                    }
                });
                courseCanSee();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isClickType = false;
                    }
                },1500);
                break;
            case R.id.rl_jg_desc:
                scrollTop();
                isClickType=true;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Same calculation as the class tab, but this tab and the two after it
                        // subtract 120 instead of 180.
                        int y = (((View) mLlDetailDesc.getParent().getParent()).getTop() + mLlDetailDesc.getTop()) - 120;
                        mRootScrollView.smoothScrollTo(0, y);
                    }
                });
                descCanSee();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isClickType = false;
                    }
                },1500);
                break;
            case R.id.rl_evaluate:
                scrollTop();
                isClickType=true;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        int y = (((View) ll_evaluation.getParent().getParent()).getTop() + ll_evaluation.getTop()) - 120;
                        mRootScrollView.smoothScrollTo(0, y);
                    }
                });
                evaluateCanSee();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isClickType = false;
                    }
                },1500);
                break;
            case R.id.rl_jz_real:
                scrollTop();
                isClickType=true;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        int y = (((View) ll_jz_real.getParent().getParent()).getTop() + ll_jz_real.getTop()) - 120;
                        mRootScrollView.smoothScrollTo(0, y);
                    }
                });
                jzRealCanSee();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isClickType = false;
                    }
                },1500);
                break;
            case R.id.stv_phone_ask:
                if (mOrganizationDetailEntity == null) {
                    break;
                }
                // Only the company phone from the detail entity is used here; the featured class
                // and each class row pass their own phone numbers.
                callPhone(mOrganizationDetailEntity.getCompanyPhone());
                break;
            case R.id.tv_find_organization:
                if (mOrganizationDetailEntity == null) {
                    break;
                }
                // The address extra joins province, city and region names directly with no
                // separator. The phone extra carries the company phone.
                startActivity(new Intent(this, ClaimOrganizationActivity.class)
                        .putExtra("id", orgId)
                        .putExtra("name", mOrganizationDetailEntity.getOrganName())
                        .putExtra("address", mOrganizationDetailEntity.getProvinceName() + mOrganizationDetailEntity.getCityName() + mOrganizationDetailEntity.getRegionName())
                        .putExtra("phone", mOrganizationDetailEntity.getCompanyPhone()));
                break;
            case R.id.sll_hot_class_sign:
                callPhone(hotClassPhone);
                break;
            case R.id.tv_look_more_classes:
                startActivity(new Intent(this, LookMoreClassActivity.class).putExtra("id", orgId));
                break;
            case R.id.tv_look_more_jz:
                startActivity(new Intent(this, GeneralNoticeActivity.class).putExtra("id", orgId));
                break;
            case R.id.tv_look_more_zt:
                // The type extra of 0 matches what each exam paper row sends when it opens the
                // same screen.
                startActivity(new Intent(this, SimulationExamActivity.class).putExtra("id", orgId).putExtra("type", 0));
                break;
            case R.id.tv_look_more_evaluation:
                // commentNums is still 0 if this is tapped before the detail response arrives.
                startActivity(new Intent(this, AllEvaluateActivity.class).putExtra("id", orgId).putExtra("commentNums", commentNums));
                break;
            case R.id.tv_dh:
                reportNavi();
                break;
            case R.id.tv_add_weixin:
                if (mOrganizationDetailEntity == null) {
                    break;
                }
                // The button is hidden when getWeChat() is null, so this path normally copies a
                // non-null value.
                KeyboardUtils.copyTextOne(mOrganizationDetailEntity.getWeChat(),this);
                break;
            case R.id.tv_to_evaluate:
                reportSubject();
                break;
            case R.id.tv_feedback:
                startActivity(new Intent(this, OrganizationFeedbackActivity.class).putExtra("organId", orgId));
                break;
            case R.id.stv_change_video:
                // Video chip: white fill with dark text, while the picture chip turns transparent
                // with white text. The banner then jumps to position data.size(), the last entry,
                // which holds the video when one exists; with 3 images and a video, that is
                // position 4.
                mStvChangeVideo.getShapeBuilder()
                        .setShapeSolidColor(getResources().getColor(R.color.white))
                        .into(mStvChangeVideo);
                mStvChangeVideo.setTextColor(getResources().getColor(R.color.textColor));
                mStvChangePic.getShapeBuilder()
                        .setShapeSolidColor(getResources().getColor(R.color.transparent))
                        .into(mStvChangePic);
                mStvChangePic.setTextColor(getResources().getColor(R.color.white));
                ad_banner.setJumpPosition(data.size());
                break;
            case R.id.stv_change_pic:
                // Picture chip: the colors are reversed and the banner jumps to position 1, the
                // first image.
                mStvChangeVideo.getShapeBuilder()
                        .setShapeSolidColor(getResources().getColor(R.color.transparent))
                        .into(mStvChangeVideo);
                mStvChangeVideo.setTextColor(getResources().getColor(R.color.white));
                mStvChangePic.getShapeBuilder()
                        .setShapeSolidColor(getResources().getColor(R.color.white))
                        .into(mStvChangePic);
                mStvChangePic.setTextColor(getResources().getColor(R.color.textColor));
                ad_banner.setJumpPosition(1);
                break;
            case R.id.iv_share:
                popLayerShare();
                break;
        }
    }

    /**
     * Each of the four tab methods makes one tab dark, bold and underlined and resets the other
     * three. Adding a tab means updating all four methods.
     */
    public void descCanSee() {
        mTvJgDesc.setTextColor(getResources().getColor(R.color.textColor));
        mTvJgDesc.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
        mIndicatorJgDesc.setVisibility(View.VISIBLE);

        mTvCourseTable.setTextColor(getResources().getColor(R.color.textColorOne));
        mTvCourseTable.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
        mIndicatorCourseTable.setVisibility(View.INVISIBLE);

        mTvEvaluate.setTextColor(getResources().getColor(R.color.textColorOne));
        mTvEvaluate.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
        mIndicatorEvaluate.setVisibility(View.INVISIBLE);

        mTvJzReal.setTextColor(getResources().getColor(R.color.textColorOne));
        mTvJzReal.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
        mIndicatorJzReal.setVisibility(View.INVISIBLE);
    }

    public void courseCanSee() {
        mTvJgDesc.setTextColor(getResources().getColor(R.color.textColorOne));
        mTvJgDesc.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
        mIndicatorJgDesc.setVisibility(View.INVISIBLE);

        mTvCourseTable.setTextColor(getResources().getColor(R.color.textColor));
        mTvCourseTable.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
        mIndicatorCourseTable.setVisibility(View.VISIBLE);

        mTvEvaluate.setTextColor(getResources().getColor(R.color.textColorOne));
        mTvEvaluate.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
        mIndicatorEvaluate.setVisibility(View.INVISIBLE);

        mTvJzReal.setTextColor(getResources().getColor(R.color.textColorOne));
        mTvJzReal.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
        mIndicatorJzReal.setVisibility(View.INVISIBLE);
    }

    public void evaluateCanSee() {
        mTvJgDesc.setTextColor(getResources().getColor(R.color.textColorOne));
        mTvJgDesc.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
        mIndicatorJgDesc.setVisibility(View.INVISIBLE);

        mTvCourseTable.setTextColor(getResources().getColor(R.color.textColorOne));
        mTvCourseTable.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
        mIndicatorCourseTable.setVisibility(View.INVISIBLE);

        mTvEvaluate.setTextColor(getResources().getColor(R.color.textColor));
        mTvEvaluate.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
        mIndicatorEvaluate.setVisibility(View.VISIBLE);

        mTvJzReal.setTextColor(getResources().getColor(R.color.textColorOne));
        mTvJzReal.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
        mIndicatorJzReal.setVisibility(View.INVISIBLE);
    }

    public void jzRealCanSee() {
        mTvJgDesc.setTextColor(getResources().getColor(R.color.textColorOne));
        mTvJgDesc.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
        mIndicatorJgDesc.setVisibility(View.INVISIBLE);

        mTvCourseTable.setTextColor(getResources().getColor(R.color.textColorOne));
        mTvCourseTable.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
        mIndicatorCourseTable.setVisibility(View.INVISIBLE);

        mTvEvaluate.setTextColor(getResources().getColor(R.color.textColorOne));
        mTvEvaluate.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
        mIndicatorEvaluate.setVisibility(View.INVISIBLE);

        mTvJzReal.setTextColor(getResources().getColor(R.color.textColor));
        mTvJzReal.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
        mIndicatorJzReal.setVisibility(View.VISIBLE);
    }

    @Override
    public void getOrgDetailsSuccess(OrganizationDetailEntity mOrganizationDetailEntity) {
        // The share fields are taken first, from the raw response, before any views are touched.
        shareDesc = mOrganizationDetailEntity.getOneComment();
        shareTitle = mOrganizationDetailEntity.getOrganName();
        // Cached for click handlers and for the claim screen's extras.
        this.mOrganizationDetailEntity = mOrganizationDetailEntity;
        // When popWrit is 1, a prompt opens 500 ms later. Its confirm callback is empty, so
        // confirming only closes it.
        if (mOrganizationDetailEntity.getPopWrit()==1){
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    PopDialogUtils.popNoAuthentication(OrganizationDetailActivity.this, new PopDialogUtils.OnConfirmClick() {
                        @Override
                        public void OnConfirmClickListener() {

                        }
                    });
                }
            },500);
        }
        // The badge depends on authenWrit first and then organWrit. With authenWrit 0, everything
        // is hidden. With authenWrit 1, organWrit chooses: 0 shows the unverified chip, 1 shows
        // plain years when trainYear is non-null, 2 shows mLlJp and 3 shows mLlZs. For example,
        // authenWrit 1, organWrit 3 and trainYear 6 show mLlZs with a 6 in its text.
        if (mOrganizationDetailEntity.getAuthenWrit() == 0) {
            mIvHaveRz.setVisibility(View.GONE);//认证
            mSllWrz.setVisibility(View.GONE);
            mTvNormalYear.setVisibility(View.GONE);
            mLlZs.setVisibility(View.GONE);
            mLlJp.setVisibility(View.GONE);
        } else if (mOrganizationDetailEntity.getAuthenWrit() == 1){
            mIvHaveRz.setVisibility(View.VISIBLE);//认证
            mSllWrz.setVisibility(View.GONE);
            mTvNormalYear.setVisibility(View.GONE);
            if (mOrganizationDetailEntity.getOrganWrit() == 0) {

                // organWrit 0 hides again the verified icon that was just made visible above.
                mIvHaveRz.setVisibility(View.GONE);//认证
                mSllWrz.setVisibility(View.VISIBLE);
                mTvNormalYear.setVisibility(View.GONE);
                mLlZs.setVisibility(View.GONE);
                mLlJp.setVisibility(View.GONE);
            } else if (mOrganizationDetailEntity.getOrganWrit() == 1) {
                mLlZs.setVisibility(View.GONE);
                mLlJp.setVisibility(View.GONE);
                if (mOrganizationDetailEntity.getTrainYear() == null) {
                    mTvNormalYear.setVisibility(View.GONE);
                } else {
                    mTvNormalYear.setVisibility(View.VISIBLE);
                    mTvNormalYear.setText(mOrganizationDetailEntity.getTrainYear() + "年");
                }
            } else if (mOrganizationDetailEntity.getOrganWrit() == 2) {
                mLlZs.setVisibility(View.GONE);
                mLlJp.setVisibility(View.VISIBLE);
                mTvJpYears.setText("金牌·" + mOrganizationDetailEntity.getTrainYear()+ "年");
            } else if (mOrganizationDetailEntity.getOrganWrit() == 3) {
                mLlJp.setVisibility(View.GONE);
                mLlZs.setVisibility(View.VISIBLE);
                mTvZsYears.setText("钻石·" + mOrganizationDetailEntity.getTrainYear() + "年");
            }
        }
        // The unbind icon that opens the confirmation dialog appears only when the organization is
        // bound.
        if (mOrganizationDetailEntity.isBindOrgan()){
            mIvMoreTj.setVisibility(View.VISIBLE);
        }else {
            mIvMoreTj.setVisibility(View.GONE);
        }

        // The claim entry is offered only for organWrit 0, regardless of authenWrit.
        if (mOrganizationDetailEntity.getOrganWrit() == 0) {
            tv_find_organization.setVisibility(View.VISIBLE);
        } else {
            tv_find_organization.setVisibility(View.GONE);
        }
        // This runs after the badge block above and decides the verified icon from authenWrit.
        // The icon stays hidden where organWrit 0 hid it earlier and shows the unverified chip.
        if (mOrganizationDetailEntity.getAuthenWrit() == 0) {
            mIvHaveRz.setVisibility(View.GONE);//认证
        } else if (mOrganizationDetailEntity.getOrganWrit() != 0) {
            mIvHaveRz.setVisibility(View.VISIBLE);
        }
        // lableWrit is compared as a string. "1", "2" and "3" each set their own background and
        // text; any other value, and null, hide the label.
        if (mOrganizationDetailEntity.getLableWrit() != null) {
            if (mOrganizationDetailEntity.getLableWrit().equals("1")){
                mTvRecommend.setVisibility(View.VISIBLE);
                mTvRecommend.setBackgroundResource(R.drawable.shape_rm_jb);
                mTvRecommend.setText("热门");
            }else if (mOrganizationDetailEntity.getLableWrit().equals("2")){
                mTvRecommend.setVisibility(View.VISIBLE);
                mTvRecommend.setBackgroundResource(R.drawable.shape_tj_jb);
                mTvRecommend.setText("推荐");
            }else if (mOrganizationDetailEntity.getLableWrit().equals("3")){
                mTvRecommend.setVisibility(View.VISIBLE);
                mTvRecommend.setBackgroundResource(R.drawable.shape_jx_one_jb);
                mTvRecommend.setText("精选");
            }else {
                mTvRecommend.setVisibility(View.GONE);
            }
        }else {
            mTvRecommend.setVisibility(View.GONE);
        }
        // The notice strip shows writComment only when hintWrit is exactly 1.
        if (mOrganizationDetailEntity.getHintWrit() == 1) {
            ll_no_author_prompt.setVisibility(View.VISIBLE);
            tv_no_prompt_title.setText(mOrganizationDetailEntity.getWritComment());
        } else {
            ll_no_author_prompt.setVisibility(View.GONE);
        }
        lat =mOrganizationDetailEntity.getLat();
        lng =mOrganizationDetailEntity.getLon();
        mAddress = mOrganizationDetailEntity.getTrainAddress();
        // Returning true consumes every touch, so the bar shows the score and cannot be changed by
        // the user. The same is done for each evaluation row's bar.
        mSrbStar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        mSrbStar.setRating(mOrganizationDetailEntity.getScore());
        mTvJgName.setText(mOrganizationDetailEntity.getOrganName());
        tv_organization_name.setText(mOrganizationDetailEntity.getOrganName());
        mTvStarScore.setText( mOrganizationDetailEntity.getScore()+"分");
        mTvEvaluateNum.setText( mOrganizationDetailEntity.getCommentNums()+"条评价");
        mTvOneDesc.setText(mOrganizationDetailEntity.getOneComment());
        tv_look_num.setText(mOrganizationDetailEntity.getBrowsNum()+"人浏览");

        mTvJgAddress.setText(mOrganizationDetailEntity.getAddressComment());
        // The distance text comes from the response unchanged and is wrapped with fixed text on
        // both sides.
        mTvJgDiatance.setText("距您" + mOrganizationDetailEntity.getDistance() + "全省全市 | 正在招生中");
        // writLabel is one string that StringToListUtil converts into the list of tags for the
        // horizontal tag row.
        List<String> tagsList = StringToListUtil.strToList(mOrganizationDetailEntity.getWritLabel());
        jgTagsAdapter.setNewInstance(tagsList);
        // The featured class card is shown only when classVo exists. Its top flag controls the hot
        // icon, and its phone goes to the sign button.
        if (mOrganizationDetailEntity.getClassVo()!=null) {
            if (mOrganizationDetailEntity.getClassVo().isTop()){
                iv_hot.setVisibility(View.VISIBLE);
            }else {
                iv_hot.setVisibility(View.GONE);
            }
            hotClassPhone = mOrganizationDetailEntity.getClassVo().getPhone();
            mTvClassName.setText(mOrganizationDetailEntity.getClassVo().getClassName());
            mTvClassDesc.setText(mOrganizationDetailEntity.getClassVo().getClassComment());
            mTvZsrs.setText("招生人数："+mOrganizationDetailEntity.getClassVo().getRecruitNum());
            mTvJzrq.setText("截止日期："+mOrganizationDetailEntity.getClassVo().getEndTime());
            // A null or empty price shows a fixed text in place of an amount; otherwise the amount
            // follows a currency sign. The class rows use the same rule.
            if (mOrganizationDetailEntity.getClassVo().getClassPrice()==null || TextUtils.isEmpty(mOrganizationDetailEntity.getClassVo().getClassPrice())){
                mTvPrice.setText("面议");
            }else {
                mTvPrice.setText("￥" + mOrganizationDetailEntity.getClassVo().getClassPrice());
            }
            srl_org_class.setVisibility(View.VISIBLE);
        }else {
            srl_org_class.setVisibility(View.GONE);
        }

        mCbLike.setChecked(mOrganizationDetailEntity.isIsCollect());
        // The count is concatenated onto "" so that setText receives a string rather than an int.
        mCbLike.setText(""+mOrganizationDetailEntity.getCollectNum());

        // Old children are removed first, so a repeated detail response replaces the WebView
        // instead of stacking a second one. The progress dialog is passed to EasyWebViewUtil along
        // with the HTML.
        mLlDetailDesc.removeAllViews();
        commonWeb = EasyWebViewUtil.initWeb(mOrganizationDetailEntity.getShowComment(), this, mCustomDialogOne);
        mLlDetailDesc.addView(commonWeb);

        // Both banner lists are cleared before rebuilding, so their contents always match the
        // latest response.
        data.clear();
        mBannerPicList.clear();
        if (mOrganizationDetailEntity.getPublicityImg()!=null) {
            for (int i = 0; i < mOrganizationDetailEntity.getPublicityImg().size(); i++) {
                data.add(new Advance(mOrganizationDetailEntity.getPublicityImg().get(i), 2));
                mBannerPicList.add(mOrganizationDetailEntity.getPublicityImg().get(i));
            }
        }
        // A null or empty video hides the video chip and adds no entry, so with no video every
        // position in data is an image.
        if (mOrganizationDetailEntity.getPublicityVideo()==null || TextUtils.isEmpty(mOrganizationDetailEntity.getPublicityVideo())) {
            mStvChangeVideo.setVisibility(View.GONE);
        }else {
            mStvChangeVideo.setVisibility(View.VISIBLE);
            data.add(new Advance(mOrganizationDetailEntity.getPublicityVideo(), 1));
        }
        ad_banner.setData(data);
        tv_evaluation_num.setText("用户评价（" + mOrganizationDetailEntity.getCommentNums() + "）");
        commentNums = mOrganizationDetailEntity.getCommentNums();
        if (mOrganizationDetailEntity.getSchoolVideos()!=null && mOrganizationDetailEntity.getSchoolVideos().size()>0) {
            ll_school_view.setVisibility(View.VISIBLE);
            mSchoolViewAdapter.setNewInstance(mOrganizationDetailEntity.getSchoolVideos());
        }else {
            ll_school_view.setVisibility(View.GONE);
        }
        // The copy button is hidden only for null; an empty string still leaves it visible.
        if (mOrganizationDetailEntity.getWeChat()==null){
            tv_add_weixin.setVisibility(View.GONE);
        }else {
            tv_add_weixin.setVisibility(View.VISIBLE);
        }
        // The class tab and its section appear only when both writClass and isWritClass are
        // non-zero.
        if (mOrganizationDetailEntity.getWritClass()==0){//是否可以查看正在招生班型
            rl_course_table.setVisibility(View.GONE);
            ll_classes.setVisibility(View.GONE);
        }else {
            if (mOrganizationDetailEntity.getIsWritClass()==0){//是否可以查看班级并且有班级
                rl_course_table.setVisibility(View.GONE);
                ll_classes.setVisibility(View.GONE);
            }else {
                rl_course_table.setVisibility(View.VISIBLE);
                ll_classes.setVisibility(View.VISIBLE);
            }
        }
        // Status 0 hides the write button, the tab and the section. Status 4 hides only the write
        // button and leaves the tab and section up to isComment. Any other value leaves all three
        // as they are.
        ConstantInfo.isOpenCommentStatus=mOrganizationDetailEntity.getCommentStatus();
        if (mOrganizationDetailEntity.getCommentStatus()==0){//机构评价是否开启
            tv_to_evaluate.setVisibility(View.GONE);
            rl_evaluate.setVisibility(View.GONE);
            ll_evaluation.setVisibility(View.GONE);
        }else if (mOrganizationDetailEntity.getCommentStatus()==4){
            tv_to_evaluate.setVisibility(View.GONE);
            if (mOrganizationDetailEntity.getIsComment()==0){//是否可以查看机构评价
                rl_evaluate.setVisibility(View.GONE);
                ll_evaluation.setVisibility(View.GONE);
            }else {
                rl_evaluate.setVisibility(View.VISIBLE);
                ll_evaluation.setVisibility(View.VISIBLE);
            }
        }
        // The notice and exam paper sections each follow their own flag, and the shared tab below
        // disappears only when both flags are 0.
        if (mOrganizationDetailEntity.getIsArticleNotice()==0){//是否能查看机构招生公告
            ll_jz_gg.setVisibility(View.GONE);
        }else {
            ll_jz_gg.setVisibility(View.VISIBLE);
        }
        if (mOrganizationDetailEntity.getIsExamPaper()==0){//是否能查看试卷
            ll_history_exam.setVisibility(View.GONE);
        }else {
            ll_history_exam.setVisibility(View.VISIBLE);
        }
        if (mOrganizationDetailEntity.getIsArticleNotice()==0 && mOrganizationDetailEntity.getIsExamPaper()==0){//是否能查看真题
            rl_jz_real.setVisibility(View.GONE);
        }else {
            rl_jz_real.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getOrganClassListSuccess(List<AllClassEntity> allClassEntityList) {
        // Each list callback replaces its adapter's data with the first page returned. There is no
        // paging on this screen.
        mClassesAdapter.setNewInstance(allClassEntityList);
    }

    @Override
    public void organCommentListSuccess(OrganizationEvaluationListEntity organizationEvaluationListEntity) {
        mEvaluationAdapter.setNewInstance(organizationEvaluationListEntity.getList());
    }

    @Override
    public void getCommentLabelNumsSuccess(List<EvaluationTagsNumEntity> evaluationTagsNumEntityList) {
        mEvaluationClassifyAdapter.setNewInstance(evaluationTagsNumEntityList);
    }

    @Override
    public void pageArticleNoticeSuccess(OrganizationNoticeEntity organizationNoticeEntity) {
        mGeneralRealAdapter.setNewInstance(organizationNoticeEntity.getList());
    }

    @Override
    public void getPageExamPaperSuccess(OrganizationRealEntity organizationRealEntity) {
        mGeneralRealSecondAdapter.setNewInstance(organizationRealEntity.getList());
    }

    @Override
    public void getCommentConfigSuccess(CommentStatusEntity entity) {
        // Status 4 here hides only the write button and, unlike the detail callback, leaves the
        // evaluation tab and section untouched.
        ConstantInfo.isOpenCommentStatus=entity.getStatus();
        if (entity.getStatus()==0){//机构评价是否开启
            tv_to_evaluate.setVisibility(View.GONE);
            rl_evaluate.setVisibility(View.GONE);
            ll_evaluation.setVisibility(View.GONE);
        }else if (entity.getStatus()==4){
            tv_to_evaluate.setVisibility(View.GONE);
        }
    }

    @Override
    public void getOrganizationListSuccess(OrganizationListEntity organizationListEntity) {

    }

    @Override
    public void likeOrHateSuccess() {

    }

    @Override
    public void updateSinglePicSuccess(String path, int type) {

    }

    @Override
    public void updateAllImagesSuccess(String srcUrl, int requestLocation) {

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
    public void getCityData(List<ProvinceEntity> provinceEntityList) {

    }

    @Override
    public void getExperienceDetailsSuccess(SAExperienceDetailEntity experienceDetailEntity) {

    }

    @Override
    public void getExperienceOrganListSuccess(List<CorrelationOrganizationEntity> correlationOrganizationEntityList) {

    }

    @Override
    public void getCommentLabelList(List<EvaluationTypeEntity> evaluationTypeEntityList) {

    }

    @Override
    public void getFirstBannerData(List<FirstBannerEntity> firstBannerEntityList) {

    }

    @Override
    public void getFeedbackTypeSuccess(List<FeedbackTypeEntity> feedbackTypeEntityList) {

    }

    @Override
    public void getAllSubjectsSuccess(List<SubjectEntity> subjectEntityList) {

    }

    @Override
    public void getAllTeacherListSuccess(TeacherListEntity teacherListEntity) {

    }

    @Override
    public void getTeacherDetailDataSuccess(TeacherDetailEntity teacherDetailEntity) {

    }

    @Override
    public void getTeacherSubjectsSuccess(List<TeacherSubjectEntity> teacherSubjectEntityList) {

    }

    @Override
    public void showProgress() {
        // Both progress callbacks drive mCustomDialogOne, the same dialog passed to the
        // description WebView.
        mCustomDialogOne.show();
    }

    @Override
    public void hideProgress() {
        mCustomDialogOne.dismiss();
    }

    /**
     * Binds every class returned by getOrganClassList with its name, description, price, headcount
     * and end date.
     */
    private class ClassesAdapter extends BaseQuickAdapter<AllClassEntity, BaseViewHolder> {

        public ClassesAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder holder, AllClassEntity item) {
            TextView tv_class_name = holder.getView(R.id.tv_class_name);
            TextView tv_class_desc = holder.getView(R.id.tv_class_desc);
            TextView tv_zsrs = holder.getView(R.id.tv_zsrs);
            TextView tv_jzrq = holder.getView(R.id.tv_jzrq);
            TextView tv_price = holder.getView(R.id.tv_price);
            ShapeLinearLayout sll_phone_sign = holder.getView(R.id.sll_phone_sign);

            tv_class_name.setText(item.getClassName());
            tv_class_desc.setText(item.getClassComment());
            if (item.getClassPrice()==null || TextUtils.isEmpty(item.getClassPrice())){
                tv_price.setText("面议");
            }else {
                tv_price.setText("￥" + item.getClassPrice());
            }
            tv_zsrs.setText("招生人数："+item.getRecruitNum());
            tv_jzrq.setText("截止日期："+item.getEndTime());
            // The listener captures this row's item, so the sign button calls that class's own
            // phone number even after the view is recycled.
            sll_phone_sign.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callPhone(item.getPhone());
                }
            });
        }
    }

    /**
     * Binds notice rows. applyStatus 1 to 4 each set a label text and fill color; any other value
     * leaves whatever label a recycled view last had.
     */
    private class GeneralRealAdapter extends BaseQuickAdapter<OrganizationNoticeEntity.ListBean, BaseViewHolder> {

        public GeneralRealAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder holder, OrganizationNoticeEntity.ListBean item) {

            ShapeTextView tv_title = holder.getView(R.id.tv_title);
            TextView tv_content = holder.getView(R.id.tv_content);

            Log.i("error11",""+item.isSummaryShow()+item.getApplyStatus());

            tv_content.setText(item.getTitle());
            if (item.getApplyStatus()==1){
                tv_title.setText("公告发布");
                tv_title.getShapeBuilder()
                        .setShapeSolidColor(getResources().getColor(R.color.blue)).into(tv_title);
            }else if (item.getApplyStatus()==2){
                tv_title.setText("正在报名");
                tv_title.getShapeBuilder()
                        .setShapeSolidColor(getResources().getColor(R.color.orange)).into(tv_title);
            }else if (item.getApplyStatus()==3){
                tv_title.setText("报名结束");
                tv_title.getShapeBuilder()
                        .setShapeSolidColor(getResources().getColor(R.color.textColorTwo)).into(tv_title);
            }else if (item.getApplyStatus()==4){
                tv_title.setText("考试结束");
                tv_title.getShapeBuilder()
                        .setShapeSolidColor(getResources().getColor(R.color.textColorTwo)).into(tv_title);
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // isFastDoubleClick drops rapid repeat taps, so one tap opens a single
                    // NoticeDetailActivity for the notice id.
                    if (!CommonUtils.isFastDoubleClick()) {
                        startActivity(new Intent(OrganizationDetailActivity.this, NoticeDetailActivity.class).putExtra("noticeId", item.getId()));
                    }
                }
            });
        }
    }

    /**
     * Binds exam paper rows. The label is hidden when it is null or empty, so a recycled row does
     * not keep an earlier label.
     */
    private class GeneralRealSecondAdapter extends BaseQuickAdapter<OrganizationRealEntity.ListBean, BaseViewHolder> {

        public GeneralRealSecondAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder holder, OrganizationRealEntity.ListBean item) {

            TextView tv_title = holder.getView(R.id.tv_title);
            TextView tv_content = holder.getView(R.id.tv_content);
            if (item.getLabelName()!=null && !TextUtils.isEmpty(item.getLabelName())){
                tv_title.setVisibility(View.VISIBLE);
                tv_title.setText(item.getLabelName());
            }else {
                tv_title.setVisibility(View.GONE);
            }

            tv_content.setText(item.getName());
            // A past paper opens the organization's papers, as the section's own entry does.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(OrganizationDetailActivity.this, SimulationExamActivity.class).putExtra("id", orgId).putExtra("type", 0));
                }
            });
        }
    }

    /**
     * Shows each tag string produced from writLabel in a plain TextView.
     */
    private class JGTagsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public JGTagsAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder holder, String item) {

            TextView textView = holder.getView(R.id.tv_tag);
            textView.setText(item);

        }
    }

    /**
     * Each chip shows the tag name and its count separated by a space; a name "A" with 12 nums
     * reads "A 12".
     */
    private class EvaluationClassifyAdapter extends BaseQuickAdapter<EvaluationTagsNumEntity, BaseViewHolder> {

        public EvaluationClassifyAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder holder, EvaluationTagsNumEntity item) {
            ShapeTextView stv_flag = holder.getView(R.id.stv_flag);
            stv_flag.setText(item.getName()+" "+item.getNums());
        }
    }

    /**
     * Binds one comment row: author, score, content blocks, images, like count, store reply and
     * reply entries. Nested lists get a new adapter on each bind.
     */
    private class EvaluationAdapter extends BaseQuickAdapter<OrganizationEvaluationListEntity.ListBean, BaseViewHolder> {

        public EvaluationAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder holder, OrganizationEvaluationListEntity.ListBean item) {
            RecyclerView rv_evaluation_pic = holder.getView(R.id.rv_evaluation_pic);
            ImageFilterView ifv_icon=holder.getView(R.id.ifv_icon);
            TextView tv_nickname = holder.getView(R.id.tv_nickname);
            TextView tv_date_area = holder.getView(R.id.tv_date_area);
            SimpleRatingBar srb_star = holder.getView(R.id.srb_star);
            TextView tv_star_score = holder.getView(R.id.tv_star_score);
            TextView tv_content = holder.getView(R.id.tv_content);
            TextView tv_user_thumb = holder.getView(R.id.tv_user_thumb);
            TextView tv_user_pinglun = holder.getView(R.id.tv_user_pinglun);
            TextView tv_reply = holder.getView(R.id.tv_reply);
            RecyclerView rv_content = holder.getView(R.id.rv_content);
            LinearLayout ll_sj_reply = holder.getView(R.id.ll_sj_reply);
            ShapeTextView stv_reply = holder.getView(R.id.stv_reply);
            tv_nickname.setText(item.getUserName());
            loadImage(item.getUserIcon(),ifv_icon);
            tv_date_area.setText(item.getCreateTime() + "  " + item.getAddress());
            tv_star_score.setText(item.getScore()+"分");
            tv_content.setText(item.getContent());
            tv_user_thumb.setText(""+item.getThumbUp());
            // The like icon follows isIsThumbUp; the count is drawn as a string.
            if (item.isIsThumbUp()){
                tv_user_thumb.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.btn_dz_xz),null,null,null);
            }else {
                tv_user_thumb.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.btn_dz_wxz),null,null,null);
            }
            tv_user_thumb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The flag is flipped before the request, and the count is adjusted locally by
                    // one without waiting for a reply. A count of 7 becomes 8 on like and returns
                    // to 7 on unlike.
                    item.setIsThumbUp(!item.isIsThumbUp());
                    mOrganizationOtherPresenter.commentLikeOrgan(item.getId());
                    if (item.isIsThumbUp()){
                        Drawable up = getResources().getDrawable(R.mipmap.btn_dz_xz);
                        tv_user_thumb.setCompoundDrawablesWithIntrinsicBounds(up,null,null,null);
                        item.setThumbUp(item.getThumbUp()+1);
                        tv_user_thumb.setText(""+item.getThumbUp());
                    }else {
                        Drawable up = getResources().getDrawable(R.mipmap.btn_dz_wxz);
                        tv_user_thumb.setCompoundDrawablesWithIntrinsicBounds(up,null,null,null);
                        item.setThumbUp(item.getThumbUp()-1);
                        tv_user_thumb.setText(""+item.getThumbUp());
                    }
                }
            });
            // The reply count is the size of getTwoComments(), so that list must be non-null.
            tv_user_pinglun.setText(""+item.getTwoComments().size());
            // The store reply block appears only when storeComment is non-null and non-empty.
            if (item.getStoreComment()==null || TextUtils.isEmpty(item.getStoreComment())){
                ll_sj_reply.setVisibility(View.GONE);
            }else {
                ll_sj_reply.setVisibility(View.VISIBLE);
                tv_reply.setText("商家回复："+item.getStoreComment());
            }

            srb_star.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            });
            srb_star.setRating(item.getScore());

            // Comment pictures use a 3-column grid. When images is null or empty, the adapter
            // stays empty.
            rv_evaluation_pic.setLayoutManager(new GridLayoutManager(OrganizationDetailActivity.this,3));
            PicAdapter mPicAdapter = new PicAdapter(R.layout.item_evaluation_pic);
            rv_evaluation_pic.setAdapter(mPicAdapter);

            if (item.getImages() != null && !TextUtils.isEmpty(item.getImages())) {
                List<String> picList = StringToListUtil.strToList(item.getImages());
                mPicAdapter.setNewInstance(picList);
            }
            rv_content.setLayoutManager(new LinearLayoutManager(OrganizationDetailActivity.this,LinearLayoutManager.VERTICAL,false));
            CommentContentAdapter mCommentContentAdapter = new CommentContentAdapter(R.layout.item_evaluation_content_line);
            rv_content.setAdapter(mCommentContentAdapter);
            // Each content block is rendered by CommentContentAdapter from getContentJson().
            mCommentContentAdapter.setNewInstance(item.getContentJson());

            // Both the reply count and the reply button open the inline reply panel after 100 ms,
            // passing the comment id for both id parameters.
            tv_user_pinglun.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            rePlyData(item.getTwoComments(),item.getId(),item.getId());
                        }
                    },100);

                }
            });
            stv_reply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            rePlyData(item.getTwoComments(),item.getId(),item.getId());
                        }
                    },100);

                }
            });
        }
    }
    /**
     * Renders one content block of a comment. When the block's name equals the fixed text on the
     * next line, only the content goes into the title view.
     */
    private class CommentContentAdapter extends BaseQuickAdapter<OrganizationEvaluationListEntity.ListBean.ContentJsonBean, BaseViewHolder> {

        public CommentContentAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder holder, OrganizationEvaluationListEntity.ListBean.ContentJsonBean item) {
            TextView tv_title_name = holder.getView(R.id.tv_title_name);
            TextView tv_content = holder.getView(R.id.tv_content);
            // getName() is dereferenced directly, so each block needs a non-null name.
            if (item.getName().equals("常规评价")){
                tv_title_name.setText(item.getContent());
            }else {
                tv_title_name.setText(item.getName());
                tv_content.setText(item.getContent());
            }

        }
    }

    /**
     * Binds second-level replies with avatar, name, content, date and address, plus a like toggle
     * that works like the one on the parent comment.
     */
    private class ReplyAdapter extends BaseQuickAdapter<OrganizationEvaluationListEntity.ListBean.TwoCommentsBeanX, BaseViewHolder> {

        public ReplyAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder holder, OrganizationEvaluationListEntity.ListBean.TwoCommentsBeanX item) {
            ImageFilterView ifv_reply_icon=holder.getView(R.id.ifv_reply_icon);
            TextView tv_reply_name = holder.getView(R.id.tv_reply_name);
            TextView tv_reply_content = holder.getView(R.id.tv_reply_content);
            TextView tv_date_area = holder.getView(R.id.tv_date_area);
            TextView tv_thumb_num = holder.getView(R.id.tv_thumb_num);
            loadImage(item.getUserIcon(),ifv_reply_icon);
            tv_reply_name.setText(item.getUserName());
            tv_reply_content.setText(item.getContent());
            // Enrollment date and address are joined with no separator, unlike the comment row,
            // which puts two spaces between them.
            tv_date_area.setText(item.getEnrollDate() + item.getAddress());
            tv_thumb_num.setText(""+item.getThumbUp());
            if (item.isIsThumbUp()){
                tv_thumb_num.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.btn_dz_xz),null,null,null);
            }else {
                tv_thumb_num.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.btn_dz_wxz),null,null,null);
            }
            tv_thumb_num.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same optimistic toggle as the comment row: the flag flips, the request is
                    // sent, and the count moves by one locally.
                    item.setIsThumbUp(!item.isIsThumbUp());
                    mOrganizationOtherPresenter.commentLikeOrgan(item.getId());
                    if (item.isIsThumbUp()){
                        Drawable up = getResources().getDrawable(R.mipmap.btn_dz_xz);
                        tv_thumb_num.setCompoundDrawablesWithIntrinsicBounds(up,null,null,null);
                        item.setThumbUp(item.getThumbUp()+1);
                        tv_thumb_num.setText(""+item.getThumbUp());
                    }else {
                        Drawable up = getResources().getDrawable(R.mipmap.btn_dz_wxz);
                        tv_thumb_num.setCompoundDrawablesWithIntrinsicBounds(up,null,null,null);
                        item.setThumbUp(item.getThumbUp()-1);
                        tv_thumb_num.setText(""+item.getThumbUp());
                    }
                }
            });
        }
    }

    /**
     * Loads each comment picture URL into its cell through loadImage.
     */
    private class PicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public PicAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder holder, String item) {
            ImageFilterView ifv_pic = holder.getView(R.id.ifv_pic);
            loadImage(item,ifv_pic);

        }
    }
    /**
     * Loads school media URLs and opens a full-screen browser when one is tapped.
     */
    private class SchoolViewAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public SchoolViewAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder holder, String item) {
            ImageFilterView ifv_school_pic = holder.getView(R.id.ifv_school_pic);
            loadImage(item,ifv_school_pic);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The browser starts at the tapped adapter position and receives the adapter's
                    // whole list. The cast requires getData() to be an ArrayList.
                    MNImageBrowser.with(OrganizationDetailActivity.this)
                            .setCurrentPosition(holder.getAdapterPosition())
                            .setImageEngine(new GlideImageEngine())
                            .setImageList((ArrayList<String>) getData())
                            .show(ifv_school_pic);
                }
            });
        }
    }
    /**
     * Shows the inline reply panel for one comment with a fresh adapter and an empty view. Each
     * call replaces the close and send listeners, so they always use the latest comment's ids.
     */
    private void rePlyData(List<OrganizationEvaluationListEntity.ListBean.TwoCommentsBeanX> twoCommentsList,int commentId,int id){
        rl_evaluation.setVisibility(View.VISIBLE);
        rv_reply.setLayoutManager(new LinearLayoutManager(OrganizationDetailActivity.this,LinearLayoutManager.VERTICAL,false));
        ReplyAdapter mReplyAdapter = new ReplyAdapter(R.layout.item_pop_reply);
        rv_reply.setAdapter(mReplyAdapter);
        mReplyAdapter.setEmptyView(R.layout.layout_empty_no_data);
        mReplyAdapter.setNewInstance(twoCommentsList);

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rl_evaluation.setVisibility(View.GONE);
            }
        });
        stv_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty input only shows a toast. Otherwise the reply is sent, the panel is hidden
                // and the keyboard is closed.
                String mContent = edt_good_evaluate.getText().toString();
                if (TextUtils.isEmpty(mContent)){
                    ToastUtil.showToast("请输入回复内容！");
                }else {
                    mOrganizationOtherPresenter.replyComment(commentId,mContent,id);
                    rl_evaluation.setVisibility(View.GONE);
                    KeyboardUtils.hideKeyboard(stv_send);
                }
            }
        });
    }

    /**
     * Bottom sheet with three map choices. Each one passes the cached lat, lng and mAddress to
     * MapUtils and then dismisses the sheet.
     */
    public void reportNavi() {
        (mAnyLayerNavi = AnyLayer.dialog(this)
                .contentView(R.layout.pop_select_navi)
                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.BOTTOM)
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
                    @Override
                    public void onShow(Layer layer) {
                        TextView tv_gaode_map = layer.getView(R.id.tv_gaode_map);
                        TextView tv_baidu_map = layer.getView(R.id.tv_baidu_map);
                        TextView tv_tencent_map = layer.getView(R.id.tv_tencent_map);
                        tv_gaode_map.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                MapUtils.goToGaodeMap(OrganizationDetailActivity.this, lat, lng, mAddress);
                                layer.dismiss();
                            }
                        });
                        tv_baidu_map.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                MapUtils.goToBaiduMap(OrganizationDetailActivity.this, lat, lng, mAddress);
                                layer.dismiss();
                            }
                        });
                        tv_tencent_map.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                MapUtils.goToTencentMap(OrganizationDetailActivity.this, lat, lng, mAddress);
                                layer.dismiss();
                            }
                        });

                    }

                    @Override
                    public void onDismiss(Layer layer) {

                    }
                })).show();
    }

    /**
     * Bottom sheet asking whether the user joined. Both choices open GoEvaluateActivity with
     * isJoin set true or false, plus orgId and the name currently shown in tv_organization_name.
     */
    public void reportSubject(){
        (mAnyLayerTarget = AnyLayer.dialog(this)
                .contentView(R.layout.pop_select_evaluate)
                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.BOTTOM)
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
                    @Override
                    public void onShow(Layer layer) {
                        TextView tv_have_join = layer.getView(R.id.tv_have_join);
                        TextView tv_no_join = layer.getView(R.id.tv_no_join);
                        tv_have_join.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                startActivity(new Intent(OrganizationDetailActivity.this,GoEvaluateActivity.class)
                                        .putExtra("isJoin",true)
                                        .putExtra("id",orgId)
                                        .putExtra("name",tv_organization_name.getText().toString()));
                                layer.dismiss();
                            }
                        });
                        tv_no_join.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                startActivity(new Intent(OrganizationDetailActivity.this,GoEvaluateActivity.class)
                                        .putExtra("isJoin",false)
                                        .putExtra("id",orgId)
                                        .putExtra("name",tv_organization_name.getText().toString()));
                                layer.dismiss();
                            }
                        });

                    }

                    @Override
                    public void onDismiss(Layer layer) {

                    }
                })).show();
    }

    /**
     * Dialog version of the reply list. It binds the same ReplyAdapter and sends through the same
     * presenter call as rePlyData, then dismisses itself instead of hiding a panel.
     */
    public void evaluateReply(List<OrganizationEvaluationListEntity.ListBean.TwoCommentsBeanX> twoCommentsList,int commentId,int id){
        (mAnyLayerReply = AnyLayer.dialog(this)
                .contentView(R.layout.pop_evaluate_reply)
                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.BOTTOM)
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
                    @Override
                    public void onShow(Layer layer) {
                        ImageView iv_reply_close = layer.getView(R.id.iv_close);
                        RecyclerView rv_reply_list = layer.getView(R.id.rv_reply);
                        EditText edt_reply_content = layer.getView(R.id.edt_good_evaluate);
                        ShapeTextView stv_reply_send = layer.getView(R.id.stv_send);
                        RelativeLayout ll_comment_bottom = layer.getView(R.id.ll_comment_bottom);
                        // replies are read-only while commenting is in this state
                        if (ConstantInfo.isOpenCommentStatus == 4) {
                            ll_comment_bottom.setVisibility(View.GONE);
                        }
                        rv_reply_list.setLayoutManager(new LinearLayoutManager(OrganizationDetailActivity.this,LinearLayoutManager.VERTICAL,false));
                        ReplyAdapter mReplyAdapter = new ReplyAdapter(R.layout.item_pop_reply);
                        rv_reply_list.setAdapter(mReplyAdapter);
                        mReplyAdapter.setEmptyView(R.layout.layout_empty_no_data);
                        mReplyAdapter.setNewInstance(twoCommentsList);
                        iv_reply_close.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                layer.dismiss();
                            }
                        });
                        stv_reply_send.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // As in the inline panel, empty input only shows a toast, and a
                                // successful send dismisses the dialog.
                                String mContent = edt_reply_content.getText().toString();
                                if (TextUtils.isEmpty(mContent)){
                                    ToastUtil.showToast("请输入回复内容！");
                                }else {
                                    mOrganizationOtherPresenter.replyComment(commentId,mContent,id);
                                    layer.dismiss();
                                }
                            }
                        });
                    }

                    @Override
                    public void onDismiss(Layer layer) {

                    }
                })).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches registerEvent in init, so a destroyed activity no longer receives bus events.
        unRegisterEvent();
    }

    /**
     * Runs on the main thread, so the banner views can be updated directly from the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onMessageEvent(EventMessage event) {
        switch (event.getState()) {
            case NEXT_POSITION:
                // The event object must be an Integer holding the 1-based banner position; the
                // counter reads it against the total, for example "2/4".
                int position = (int) event.getObject();
                bannerPosition = position;
                mTvBannerNum.setText(position+"/"+data.size());
                // Reaching the last position lights the video chip and any other position lights
                // the picture chip. With no video the last entry is an image, yet the test still
                // styles the hidden video chip.
                if (position == data.size()){
                    mStvChangeVideo.getShapeBuilder()
                            .setShapeSolidColor(getResources().getColor(R.color.white))
                            .into(mStvChangeVideo);
                    mStvChangeVideo.setTextColor(getResources().getColor(R.color.textColor));
                    mStvChangePic.getShapeBuilder()
                            .setShapeSolidColor(getResources().getColor(R.color.transparent))
                            .into(mStvChangePic);
                    mStvChangePic.setTextColor(getResources().getColor(R.color.white));
                }else {
                    mStvChangeVideo.getShapeBuilder()
                            .setShapeSolidColor(getResources().getColor(R.color.transparent))
                            .into(mStvChangeVideo);
                    mStvChangeVideo.setTextColor(getResources().getColor(R.color.white));
                    mStvChangePic.getShapeBuilder()
                            .setShapeSolidColor(getResources().getColor(R.color.white))
                            .into(mStvChangePic);
                    mStvChangePic.setTextColor(getResources().getColor(R.color.textColor));
                }
                break;
            case CLICK_IMAGE:
                // Opens the image browser at bannerPosition - 1 over mBannerPicList. For example,
                // banner position 2 opens index 1, the second image.
                MNImageBrowser.with(this)
                        .setCurrentPosition(bannerPosition-1)
                        .setImageEngine(new GlideImageEngine())
                        .setImageList((ArrayList<String>) mBannerPicList)
                        .show(ad_banner);
                break;

        }
    }

    /**
     * Bottom share sheet with two targets. Both send the title with HTML tags removed, the
     * description, the app logo and a link built from orgId and ConstantInfo.userId.
     */
    public void popLayerShare() {
        (mAnyLayerShare = AnyLayer.dialog(this)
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
                    @Override
                    public void onShow(Layer layer) {
                        LinearLayout ll_send_friend = layer.getView(R.id.ll_send_friend);
                        LinearLayout ll_friend_circle = layer.getView(R.id.ll_friend_circle);
                        ll_send_friend.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The final argument selects the share scene: 0 for this entry and
                                // 1 for the entry below.
                                ThreePartShareUtils.shareWxMessage(OrganizationDetailActivity.this, iwxapi, HtmlUtils.delHTMLTag(shareTitle), shareDesc, ConstantInfo.appShareLogo,
                                        "https://api.app.example/h5/organizationDetails.html?id=" + orgId + "&spreadId=" + ConstantInfo.userId, 0);
                                layer.dismiss();
                            }
                        });
                        ll_friend_circle.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ThreePartShareUtils.shareWxMessage(OrganizationDetailActivity.this, iwxapi, HtmlUtils.delHTMLTag(shareTitle), shareDesc, ConstantInfo.appShareLogo,
                                        "https://api.app.example/h5/organizationDetails.html?id=" + orgId + "&spreadId=" + ConstantInfo.userId, 1);
                                layer.dismiss();
                            }
                        });
                    }

                    @Override
                    public void onDismiss(Layer layer) {

                    }
                })).show();
    }

}
