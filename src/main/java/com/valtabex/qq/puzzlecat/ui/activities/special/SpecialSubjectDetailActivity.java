/*
 * Shows the detail page for one paid subject looked up by id, and lets the user claim a coupon,
 * share the page and pay for it. init reads the id from the intent, asks SpecialNewPresenter for
 * the detail and sets up four RecyclerViews. getSubjectDetailSuccess then fills in prices, tags,
 * comments, the chapter tree, an optional HTML section and a sale countdown. Paying goes through a
 * bottom dialog that stores payType; the presenter returns the pay parameters to
 * getSpecialOrderPayParamSuccess. The result comes back through mHandler for Alipay or an EventBus
 * message for WeChat, and both success paths open SpecialPaySuccessActivity and finish this
 * screen.
 */
package com.valtabex.qq.puzzlecat.ui.activities.special;

import android.animation.Animator;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.allen.library.shape.ShapeTextView;
import com.valtabex.qq.puzzlecat.R;
import com.valtabex.qq.puzzlecat.base.BaseActivity;
import com.valtabex.qq.puzzlecat.constants.ConstantInfo;
import com.valtabex.qq.puzzlecat.service.model.EvaluationTypeEntity;
import com.valtabex.qq.puzzlecat.service.model.PayParamEntity;
import com.valtabex.qq.puzzlecat.service.model.SpecialCommentsBean;
import com.valtabex.qq.puzzlecat.service.model.SpecialQuestionDetailNewEntity;
import com.valtabex.qq.puzzlecat.service.model.SpecialQuestionNewEntity;
import com.valtabex.qq.puzzlecat.service.model.SpecialSecondListEntity;
import com.valtabex.qq.puzzlecat.service.presenter.SpecialNewPresenter;
import com.valtabex.qq.puzzlecat.service.view.SpecialNewView;
import com.valtabex.qq.puzzlecat.ui.activities.question.SpecialPaySuccessActivity;
import com.valtabex.qq.puzzlecat.utils.EasyWebViewUtil;
import com.valtabex.qq.puzzlecat.utils.EventMessage;
import com.valtabex.qq.puzzlecat.utils.HtmlUtils;
import com.valtabex.qq.puzzlecat.utils.StringToListUtil;
import com.valtabex.qq.puzzlecat.utils.ThreePartShareUtils;
import com.valtabex.qq.puzzlecat.utils.ToastUtil;
import com.valtabex.qq.puzzlecat.wxapi.PayResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.tencent.mm.sdk.modelpay.PayReq;

import java.text.NumberFormat;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import per.goweii.anylayer.AnimatorHelper;
import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;

/**
 * Acts as the SpecialNewView for its presenter, but only the detail, pay-parameter and progress
 * callbacks have bodies; the four other view callbacks are left empty here.
 */
public class SpecialSubjectDetailActivity extends BaseActivity implements SpecialNewView  {

    @BindView(R.id.iv_close)
    ImageView iv_close;
    @BindView(R.id.tv_djs)
    TextView tv_djs;
    @BindView(R.id.app_bar_layout)
    AppBarLayout app_bar_layout;
    @BindView(R.id.iv_sa_title)
    ImageView iv_sa_title;
    @BindView(R.id.rv_tags)
    RecyclerView rv_tags;
    @BindView(R.id.ctl)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.tv_coupons_desc)
    TextView tv_coupons_desc;
    @BindView(R.id.rl_have_coupons)
    RelativeLayout rl_have_coupons;
    @BindView(R.id.tv_question_desc)
    TextView tv_question_desc;
    @BindView(R.id.tv_question_show_hide)
    TextView tv_question_show_hide;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_to_top)
    ImageView iv_to_top;
    @BindView(R.id.nsv_main)
    NestedScrollView nsv_main;
    @BindView(R.id.rl_top)
    RelativeLayout rl_top;

    @BindView(R.id.iv_top_pic)
    ImageView mIvTopPic;
    @BindView(R.id.tv_top_now_price)
    TextView mTvTopNowPrice;
    @BindView(R.id.stv_have_sale)
    ShapeTextView mStvHaveSale;
    @BindView(R.id.tv_special_content)
    TextView mTvSpecialContent;
    @BindView(R.id.tv_now_price)
    TextView mTvNowPrice;
    @BindView(R.id.tv_origin_price)
    TextView mTvOriginPrice;
    @BindView(R.id.tv_buy_evaluation)
    TextView mTvBuyEvaluation;
    @BindView(R.id.tv_look_more_evaluation)
    TextView mTvLookMoreEvaluation;
    @BindView(R.id.rv_evaluate_classify)
    RecyclerView mRvEvaluateClassify;
    @BindView(R.id.rv_special_evaluate)
    RecyclerView mRvSpecialEvaluate;
    @BindView(R.id.ll_add_desc)
    LinearLayout mLlAddDesc;
    @BindView(R.id.tv_special_title)
    TextView mTvSpecialTitle;
    @BindView(R.id.tv_zl_desc)
    TextView mTvZlDesc;
    @BindView(R.id.tv_service_promise)
    TextView mTvServicePromise;
    @BindView(R.id.ll_djs)
    LinearLayout ll_djs;
    @BindView(R.id.rv_zl_question)
    RecyclerView mRvZlQuestion;
    @BindView(R.id.tv_coupon_remove_money)
    TextView mTvCouponRemoveMoney;
    @BindView(R.id.ll_yj)
    LinearLayout mLlYj;
    @BindView(R.id.stv_hour)
    ShapeTextView mStvHour;
    @BindView(R.id.stv_minute)
    ShapeTextView mStvMinute;
    @BindView(R.id.stv_second)
    ShapeTextView mStvSecond;
    @BindView(R.id.stv_day)
    ShapeTextView mStvDay;
    @BindView(R.id.stv_title_flag)
    ShapeTextView mStvTitleFlag;

    /**
     * Subject id taken from the intent extra "id" (0 when the extra is missing); the detail
     * request, the coupon claim, the order request, the evaluation page and the share link all use
     * it.
     */
    private int specialId;
    /**
     * Only one countdown exists at a time: a new detail load cancels the old timer before
     * replacing it, and onDestroy cancels the last one.
     */
    private CountDownTimer timer;
    private Layer mAnyLayerShare;
    private Layer mAnyLayerPay;
    private TagsAdapter tagsAdapter;
    private EvaluationClassifyAdapter mEvaluationClassifyAdapter;
    private BuyEvaluationAdapter mBuyEvaluationAdapter;
    private ZLAdapter mZLAdapter;
    /**
     * Copied from the entity's description on each detail load and used as the text of both share
     * targets; it is null until the first detail arrives.
     */
    private String shareDesc;
    /**
     * Last detail received, kept so that tapping tv_look_more_evaluation can pass the comment
     * count and comment string on; it is null until getSubjectDetailSuccess runs.
     */
    private SpecialQuestionDetailNewEntity mSpecialQuestionDetailNewEntity;
    private WebView commonWeb;
    /**
     * Coupon id sent with both the claim and the order request. It starts as the available
     * coupon's id, and is overwritten by the user's already-used coupon id when one is present. It
     * stays null if neither is present.
     */
    private Integer preferentiaId;
    /**
     * 0 means nothing chosen, 1 means Alipay and 2 means WeChat. The pay dialog sets it, and
     * getSpecialOrderPayParamSuccess reads it later, when the parameters come back. Because it is
     * a field, the choice outlives the dialog.
     */
    private int payType;
    private SpecialNewPresenter mSpecialNewPresenter;
    /**
     * Never reassigned in this class; passed unchanged with every order request.
     */
    private String exchangeCode = "";

    /**
     * Holds the entity's getEndTimeLong value, which is used directly as the countdown length in
     * milliseconds, so it counts as a remaining time rather than a point in time; 0 or less means
     * no countdown.
     */
    private long timeStamp = 0;


    /**
     * Before returning the layout id, on API 21 and above it also sets window flags, so the
     * collapsing header can draw behind the status bar.
     */
    @Override
    protected int getLayoutId() {
        if (Build.VERSION.SDK_INT >= 21) {//21表示5.0
            //让 ContentView 内容延伸到状态栏下方
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            //状态栏设为透明
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        return R.layout.activity_special_subject_detail;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Sets up WeChat and registers for EventBus before anything else, so that a WeChat pay
        // result posted later has a subscriber in onMessageEvent.
        wxInit();
        registerEvent();
        specialId = getIntent().getIntExtra("id", 0);
        // The presenter is created and attached to this view before the first request is made; the
        // result comes back asynchronously in getSubjectDetailSuccess, which fills the adapters
        // created below.
        mSpecialNewPresenter = new SpecialNewPresenter(this);
        mSpecialNewPresenter.onCreate();
        mSpecialNewPresenter.attachView(this);
        mSpecialNewPresenter.getSubjectDetail(specialId);
        initToolbar();
        // Label chips wrap onto new lines left to right instead of scrolling, because they sit
        // inside the outer NestedScrollView.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(this);
        //方向 主轴为水平方向，起点在左端
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        //允许换行
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        //交叉轴居中对齐
        flexboxLayoutManager.setAlignItems(AlignItems.CENTER);
        //主轴的起点对齐
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        mRvEvaluateClassify.setLayoutManager(flexboxLayoutManager);
        mEvaluationClassifyAdapter = new EvaluationClassifyAdapter(R.layout.item_evaluation_classify);
        mRvEvaluateClassify.setAdapter(mEvaluationClassifyAdapter);

        // Buyer evaluations scroll sideways as a single row of cards.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvSpecialEvaluate.setLayoutManager(layoutManager);
        mBuyEvaluationAdapter = new BuyEvaluationAdapter(R.layout.item_special_evaluation);
        mRvSpecialEvaluate.setAdapter(mBuyEvaluationAdapter);


        // The chapter tree is a vertical list whose rows each hold their own nested list (see
        // ZLAdapter).
        LinearLayoutManager layoutManagerZl = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        mRvZlQuestion.setLayoutManager(layoutManagerZl);
        mZLAdapter = new ZLAdapter(R.layout.item_zl_first);
        mRvZlQuestion.setAdapter(mZLAdapter);


        nsv_main.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                Log.i("高度：", scrollY + "--" + oldScrollY);
                // Past 50 px of scroll, the pinned top bar and the back-to-top button appear and
                // the floating close button hides; scrolling back to 50 or less reverses all
                // three.
                if (scrollY > 50) {
                    rl_top.setVisibility(View.VISIBLE);
                    iv_to_top.setVisibility(View.VISIBLE);
                    iv_close.setVisibility(View.GONE);
                } else {
                    rl_top.setVisibility(View.GONE);
                    iv_to_top.setVisibility(View.GONE);
                    iv_close.setVisibility(View.VISIBLE);
                }
            }
        });

        // Same wrapping chip layout as the evaluation labels, here used for the subject's tag
        // chips.
        FlexboxLayoutManager flexboxLayoutManager1 = new FlexboxLayoutManager(this);
        //方向 主轴为水平方向，起点在左端
        flexboxLayoutManager1.setFlexDirection(FlexDirection.ROW);
        //允许换行
        flexboxLayoutManager1.setFlexWrap(FlexWrap.WRAP);
        //交叉轴居中对齐
        flexboxLayoutManager1.setAlignItems(AlignItems.CENTER);
        //主轴的起点对齐
        flexboxLayoutManager1.setJustifyContent(JustifyContent.FLEX_START);
        rv_tags.setLayoutManager(flexboxLayoutManager1);
        tagsAdapter = new TagsAdapter(R.layout.item_yellow_tags);
        rv_tags.setAdapter(tagsAdapter);
    }


    /**
     * 设置标题栏的内容
     */
    private void initToolbar() {
        setSupportActionBar(toolbar);
        //设置标题
        collapsingToolbarLayout.setTitle("专题详情");

        // 当折叠式标题栏完全展开时标题的颜色
        collapsingToolbarLayout.setExpandedTitleColor(getResources().getColor(R.color.transparent));
        //当折叠式标题栏折叠起来时的标题颜色
        collapsingToolbarLayout.setCollapsedTitleTextColor(getResources().getColor(R.color.textColor));
        // 设置折叠后的标题栏背景色
        collapsingToolbarLayout.setContentScrimColor(getResources().getColor(R.color.white));
        setToolBarReplaceActionBar();

        app_bar_layout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The returned range is not used; only whether the offset is exactly 0 matters.
                appBarLayout.getTotalScrollRange();
                // An offset of 0 means the app bar is fully expanded, so the floating close button
                // shows only then. The scroll listener in init also toggles iv_close, so whichever
                // listener fires last decides its state.
                if (verticalOffset == 0) {
                    iv_close.setVisibility(View.VISIBLE);
                } else {
                    iv_close.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 用 Toolbar 替代 ActionBar
     */
    private void setToolBarReplaceActionBar() {
        // Installs the Toolbar as the action bar and turns its up arrow into a plain finish(), so
        // it acts like the back button.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {  //标题栏左侧 返回的箭头点击监听事件
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    /**
     * A single handler serves every clickable view bound through ButterKnife; it switches on the
     * view id.
     */
    @OnClick({R.id.iv_back, R.id.iv_close,R.id.tv_share, R.id.stv_immediate_claim, R.id.tv_look_more_evaluation, R.id.stv_right_rab, R.id.iv_to_top, R.id.tv_question_show_hide})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_close:
                finish();
                break;
            // A one-way reveal: the full FAQ text becomes visible and the link that revealed it
            // disappears, with no path back to the collapsed state.
            case R.id.tv_question_show_hide:
                tv_question_desc.setVisibility(View.VISIBLE);
                tv_question_show_hide.setVisibility(View.GONE);
                break;
            case R.id.iv_to_top:
                nsv_main.smoothScrollTo(0, 0);
                break;
            // Opens the payment-method dialog. The order itself is only requested once a method is
            // chosen and confirmed there.
            case R.id.stv_right_rab:
                popLayerPay();
                break;
            case R.id.stv_immediate_claim:
                // Claims the coupon currently held in preferentiaId for this subject. If the
                // detail carried neither coupon, the id is still null.
                mSpecialNewPresenter.getCoupons(preferentiaId, specialId);
                break;
            case R.id.tv_look_more_evaluation:
                // Hands the comment count, the comment string and the subject id to the full
                // evaluation list.
                startActivity(new Intent(this, SpecialEvaluateActivity.class)
                        .putExtra("num",mSpecialQuestionDetailNewEntity.getCommentNums())
                        .putExtra("commentStr",mSpecialQuestionDetailNewEntity.getCommentStr())
                        .putExtra("id", specialId));
                break;case R.id.tv_share:
                popLayerShare();
                break;
        }
    }

    //获取专题详情
    @Override
    public void getSubjectDetailSuccess(SpecialQuestionDetailNewEntity specialQuestionDetailNewEntity) {
        // Keeps the whole entity for later clicks, then fills the view from it. The plain price
        // shown here may be replaced further down when a used coupon exists.
        mSpecialQuestionDetailNewEntity = specialQuestionDetailNewEntity;
        loadImage(specialQuestionDetailNewEntity.getImg(), mIvTopPic);
        mTvTopNowPrice.setText(specialQuestionDetailNewEntity.getPrice() + "");
        mStvHaveSale.setText("已售" + specialQuestionDetailNewEntity.getSaleNums() + "件");
        mTvSpecialContent.setText(specialQuestionDetailNewEntity.getDescription());
        shareDesc = specialQuestionDetailNewEntity.getDescription();

        mTvNowPrice.setText(specialQuestionDetailNewEntity.getPrice() + "");
        mTvOriginPrice.setText("原价：￥" + specialQuestionDetailNewEntity.getOriginalPrice());
        mTvBuyEvaluation.setText("已购评价（" + specialQuestionDetailNewEntity.getCommentNums() + "）");
        mTvServicePromise.setText("服务承诺：" + specialQuestionDetailNewEntity.getServeCommit());

        // The raw tag string is shown as the title flag as-is, and is also split into separate
        // chips for rv_tags.
        mStvTitleFlag.setText(specialQuestionDetailNewEntity.getTags());
        if (specialQuestionDetailNewEntity.getTags() != null && !TextUtils.isEmpty(specialQuestionDetailNewEntity.getTags())) {
            List<String> tag_list = StringToListUtil.strToList(specialQuestionDetailNewEntity.getTags());
            tagsAdapter.setNewInstance(tag_list);
        } else {
            rv_tags.setVisibility(View.GONE);
        }

        // The intro sentence puts the chapter count and the question count in the middle of fixed
        // text. Their character positions are computed from the fixed prefix lengths below, so any
        // change to the wording must also change the offsets.
        String typeNum = "本题库包含" + specialQuestionDetailNewEntity.getChildCount() + "部分，共" + specialQuestionDetailNewEntity.getQuestionCount() + "道解题猫教研组精编考题(专业老师根据最新考纲不断更新优化)。一次购买，免费更新。";
        SpannableString spannableString = new SpannableString(typeNum);
        //加颜色
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.back_red));
        // The fixed prefix before the chapter count is 5 characters, so the first red span runs
        // from 5 to 5 plus the count's digit count. Four more fixed characters follow the count,
        // so the second span starts at 9 plus that digit count. Example: 3 chapters and 120
        // questions give spans [5,6) and [10,13).
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.back_red)), 5, 5 + String.valueOf(specialQuestionDetailNewEntity.getChildCount()).length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(colorSpan, 9 + String.valueOf(specialQuestionDetailNewEntity.getChildCount()).length(), 9 + String.valueOf(specialQuestionDetailNewEntity.getChildCount()).length() + String.valueOf(specialQuestionDetailNewEntity.getQuestionCount()).length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        mTvZlDesc.setText(spannableString);


        tv_question_desc.setText("常见问题：\n" + specialQuestionDetailNewEntity.getSpecialCommon());
        // Evaluation label chips and the horizontal buyer-comment cards are replaced wholesale
        // with the lists from this detail.
        mEvaluationClassifyAdapter.setNewInstance(specialQuestionDetailNewEntity.getLabels());
        mBuyEvaluationAdapter.setNewInstance(specialQuestionDetailNewEntity.getComments());

        // An available coupon shows the claim row with its name and amount, and its id is stored
        // for the claim button.
        if (specialQuestionDetailNewEntity.getPreferentia() != null) {
            rl_have_coupons.setVisibility(View.VISIBLE);
            tv_coupons_desc.setText(specialQuestionDetailNewEntity.getPreferentia().getName() + ":" + specialQuestionDetailNewEntity.getPreferentia().getMoney());
            preferentiaId = specialQuestionDetailNewEntity.getPreferentia().getId();
        } else {
            rl_have_coupons.setVisibility(View.GONE);
        }

        // A coupon the user already applied takes priority: both price labels show the price minus
        // its amount, formatted to at most two decimals (for example, 99.9 minus 20 shows as
        // 79.9), and its id replaces the one stored above for the order.
        if (specialQuestionDetailNewEntity.getUserPreferentia() != null) {
            mTvCouponRemoveMoney.setVisibility(View.VISIBLE);
            mTvCouponRemoveMoney.setText("已使用" + specialQuestionDetailNewEntity.getUserPreferentia().getName() + "减" + specialQuestionDetailNewEntity.getUserPreferentia().getMoney() + "元");
            NumberFormat numberFormat = NumberFormat.getNumberInstance();
            numberFormat.setMaximumFractionDigits(2);
            mTvNowPrice.setText("" + numberFormat.format(specialQuestionDetailNewEntity.getPrice() - specialQuestionDetailNewEntity.getUserPreferentia().getMoney()));
            mTvTopNowPrice.setText("" + numberFormat.format(specialQuestionDetailNewEntity.getPrice() - specialQuestionDetailNewEntity.getUserPreferentia().getMoney()));
            preferentiaId = specialQuestionDetailNewEntity.getUserPreferentia().getId();

            Log.i("优惠券id", specialQuestionDetailNewEntity.getUserPreferentia().getId() + "  / " + specialQuestionDetailNewEntity.getUserPreferentia().getPreferentiaId());
        } else {
            mTvCouponRemoveMoney.setVisibility(View.GONE);
        }

        // Only a non-empty HTML section builds a WebView; it replaces whatever the container held
        // before. When the section is empty, the container is left untouched.
        if (specialQuestionDetailNewEntity.getSpecialShow() != null && !TextUtils.isEmpty(specialQuestionDetailNewEntity.getSpecialShow())) {
            mLlAddDesc.removeAllViews();
            commonWeb = EasyWebViewUtil.initWeb(specialQuestionDetailNewEntity.getSpecialShow(), this, mCustomDialogOne);
            mLlAddDesc.addView(commonWeb);
        }

        mTvSpecialTitle.setText(specialQuestionDetailNewEntity.getName());
        // Feeds the first-level chapters to the tree adapter, whose rows build their own
        // second-level lists.
        mZLAdapter.setNewInstance(specialQuestionDetailNewEntity.getChilds());


        timeStamp = specialQuestionDetailNewEntity.getEndTimeLong();
        // A positive remaining time shows the countdown block and hides the title image. The
        // previous timer is cancelled first, so that two timers never update the same views.
        if (timeStamp > 0) {
            ll_djs.setVisibility(View.VISIBLE);
            tv_djs.setVisibility(View.VISIBLE);
            iv_sa_title.setVisibility(View.GONE);
            if (timer != null) {
                timer.cancel();
            }
            // Ticks once a second for timeStamp milliseconds. After that, onFinish swaps the
            // countdown block back for the title image.
            timer = new CountDownTimer(timeStamp, 1000) {

                @Override

                public void onTick(long millisUntilFinished) {

                    // Splits the remaining milliseconds into days, hours, minutes and seconds by
                    // repeated division and subtraction. For example, 90,061,000 ms gives 1 day, a
                    // 3,661,000 remainder, 1 hour, 61,000 left, 1 minute and 1 second.
                    long day = millisUntilFinished / (24 * 60 * 60 * 1000);  //单位天
                    long yu1 = millisUntilFinished - day * (24 * 60 * 60 * 1000);
                    long hour = yu1 / (60 * 60 * 1000); //单位时
                    long yu2 = yu1 - hour * (60 * 60 * 1000);
                    long minute = yu2 / (60 * 1000); //单位分
                    long yu3 = yu2 - minute * (60 * 1000);
                    long second = yu3 / (1000);
                    // Skips the update if the day view is already gone, so a late tick does not
                    // write to views that no longer exist.
                    if (timer != null && mStvDay != null) {
                        mStvDay.setText(day + "");
                        mStvHour.setText(hour + "");
                        mStvMinute.setText(minute + "");
                        mStvSecond.setText(second + "");
                    }
                }

                @Override
                public void onFinish() {
                    ll_djs.setVisibility(View.GONE);
                    tv_djs.setVisibility(View.GONE);
                    iv_sa_title.setVisibility(View.VISIBLE);
                }

            }.start();

        } else {
            ll_djs.setVisibility(View.GONE);
            tv_djs.setVisibility(View.GONE);
            iv_sa_title.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getSpecialOrderPayParamSuccess(PayParamEntity data) {
        // When the server says no payment is needed, the screen goes straight to the success page
        // and closes, whatever payType holds.
        if (!data.isNeedPay()) {
            startActivity(new Intent(SpecialSubjectDetailActivity.this, SpecialPaySuccessActivity.class));
            finish();
        } else {
            // For Alipay, payV2 blocks until the user finishes in the Alipay flow, so it runs on a
            // new thread. Its result map is then posted to mHandler, which was created on the main
            // thread, and is handled there.
            if (payType == 1) {
                Log.i("msg", data.getAlipay());
                Runnable payRunnable = new Runnable() {
                    @Override
                    public void run() {
                        PayTask alipay = new PayTask(SpecialSubjectDetailActivity.this);
                        Map<String, String> result = alipay.payV2(data.getAlipay(), true);
                        Log.i("msp", result.toString());
                        Message msg = new Message();
                        msg.obj = result;
                        mHandler.sendMessage(msg);
                    }
                };

                Thread payThread = new Thread(payRunnable);
                payThread.start();

            } else if (payType == 2) {
                Runnable payRunnable = new Runnable() {
                    @Override
                    public void run() {
                        PayReq request = new PayReq();
                        request.appId = data.getAppId();
                        request.partnerId = data.getPartnerId();
                        request.prepayId = data.getPrepayId();
                        request.packageValue = data.getPackageValue();
                        request.nonceStr = data.getNonceStr();
                        request.timeStamp = data.getTimeStamp();
                        request.sign = data.getSign();
                        iwxapi.sendReq(request);
                    }
                };

                Thread payThread = new Thread(payRunnable);
                payThread.start();
            }
        }
    }

    @Override
    public void showProgress() {
        // Progress for every presenter request reuses the one dialog inherited from the base
        // class; the WebView setup above is handed the same dialog.
        mCustomDialogOne.show();
    }

    @Override
    public void hideProgress() {
        mCustomDialogOne.dismiss();
    }

    @Override
    public void getAllSubjectCommentSuccess(SpecialCommentsBean specialCommentsByPageList) {

    }

    @Override
    public void getMySubjectDetailSuccess(List<SpecialSecondListEntity> data) {

    }

    @Override
    public void getMySubjectListSuccess(SpecialQuestionNewEntity data) {

    }

    @Override
    public void getSubjectLabelSuccess(List<EvaluationTypeEntity> data) {

    }



    private class TagsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public TagsAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder holder, String item) {
            // Each chip shows one of the strings split from the subject's tag field.
            ShapeTextView stv = holder.getView(R.id.stv_name);
            stv.setText(item);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering from EventBus and stopping the countdown here keep callbacks from reaching
        // the destroyed activity.
        unRegisterEvent();
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * 分享窗口
     */
    public void popLayerShare() {
        // Builds a new bottom sheet on each call. Its two share rows are wired only once the sheet
        // is shown, because the views exist only then.
        mAnyLayerShare = AnyLayer.dialog(this)
                .contentView(R.layout.pop_main_share_one)
                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL)
                .contentAnimator(new Layer.AnimatorCreator() {
                    @Nullable
                    @Override
                    public Animator createInAnimator(@NonNull View target) {
                        return AnimatorHelper.createBottomInAnim(target);
                    }

                    @Nullable
                    @Override
                    public Animator createOutAnimator(@NonNull View target) {
                        return AnimatorHelper.createBottomOutAnim(target);
                    }
                })
                .onVisibleChangeListener(new Layer.OnVisibleChangeListener() {
                    @Override
                    public void onShow(Layer layer) {
                        LinearLayout ll_wx = (LinearLayout) layer.getView(R.id.ll_send_friend);
                        LinearLayout ll_friend = (LinearLayout) layer.getView(R.id.ll_friend_circle);

                        // Both share rows send the same title, description, logo and link, which
                        // is built from specialId, the current user id and ConstantInfo.subjectId.
                        // They differ only in the last argument: 0 for the ll_send_friend row and
                        // 1 for the ll_friend_circle row.
                        ll_wx.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ThreePartShareUtils.shareWxMessage(SpecialSubjectDetailActivity.this, iwxapi, HtmlUtils.delHTMLTag("专题详情"), shareDesc, ConstantInfo.appShareLogo, "https://share.example/h5/detailsGoods.html?id=" + specialId + "&spreadId=" + ConstantInfo.userId + "&appid=" + ConstantInfo.subjectId, 0);
                                layer.dismiss();
                            }
                        });

                        ll_friend.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ThreePartShareUtils.shareWxMessage(SpecialSubjectDetailActivity.this, iwxapi, HtmlUtils.delHTMLTag("专题详情"), shareDesc, ConstantInfo.appShareLogo, "https://share.example/h5/detailsGoods.html?id=" + specialId + "&spreadId=" + ConstantInfo.userId + "&appid=" + ConstantInfo.subjectId, 1);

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

    /**
     * 支付窗口
     */
    public void popLayerPay() {
        // Builds a new payment sheet on each call. The method rows, the close button and the
        // confirm button are wired in onShow, after the sheet's views exist.
        mAnyLayerPay = AnyLayer.dialog(this)
                .contentView(R.layout.pop_pay_item)
                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL)
                .contentAnimator(new Layer.AnimatorCreator() {
                    @Nullable
                    @Override
                    public Animator createInAnimator(@NonNull View target) {
                        return AnimatorHelper.createBottomInAnim(target);
                    }

                    @Nullable
                    @Override
                    public Animator createOutAnimator(@NonNull View target) {
                        return AnimatorHelper.createBottomOutAnim(target);
                    }
                })
                .onVisibleChangeListener(new Layer.OnVisibleChangeListener() {
                    @Override
                    public void onShow(Layer layer) {
                        RelativeLayout rl_alipay = (RelativeLayout) layer.getView(R.id.rl_alipy);
                        RelativeLayout rl_wechat = (RelativeLayout) layer.getView(R.id.rl_wechat);
                        ImageView iv_alipy = (ImageView) layer.getView(R.id.iv_alipy);
                        ImageView iv_wechat = (ImageView) layer.getView(R.id.iv_wechat);

                        ShapeTextView stv_pay = (ShapeTextView) layer.getView(R.id.stv_pay_type);
                        ImageView iv_close = (ImageView) layer.getView(R.id.iv_close);
                        // The amount shown is read from the top price label, so it already
                        // includes a used-coupon discount applied in getSubjectDetailSuccess.
                        stv_pay.setText("支付金额：" + mTvTopNowPrice.getText().toString() + "元");

                        // Picking a method stores its code in payType and swaps the two selection
                        // icons; 1 is Alipay and 2 is WeChat.
                        rl_alipay.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                payType = 1;
                                iv_alipy.setBackgroundResource(R.mipmap.xuanzhong_b);
                                iv_wechat.setBackgroundResource(R.mipmap.btn_wxz);
                            }
                        });
                        rl_wechat.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                payType = 2;
                                iv_alipy.setBackgroundResource(R.mipmap.btn_wxz);
                                iv_wechat.setBackgroundResource(R.mipmap.xuanzhong_b);
                            }
                        });
                        iv_close.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                layer.dismiss();
                            }
                        });
                        // Confirming without a chosen method (payType 0) only shows a toast.
                        // Otherwise it requests pay parameters for this subject with the current
                        // coupon id and exchange code. The sheet closes either way.
                        stv_pay.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (payType == 0) {
                                    ToastUtil.showToast("请选择支付方式！");
                                } else {
                                    mSpecialNewPresenter.getSpecialOrderPayParam(payType, specialId, preferentiaId, exchangeCode);
                                }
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onMessageEvent(EventMessage eventMessage) {
        // Only the WeChat success event is handled here. It repeats the Alipay success path in
        // mHandler: it opens the success page, broadcasts SPECIAL_SUCCESS with 1 for other
        // subscribers, and closes this screen.
        switch (eventMessage.getState()) {
            case WECHAT_PAY_SUCCESS:
                startActivity(new Intent(SpecialSubjectDetailActivity.this, SpecialPaySuccessActivity.class));
                EventBus.getDefault().post(new EventMessage(EventMessage.EventState.SPECIAL_SUCCESS, 1));
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Each evaluation card shows the buyer's avatar, name and text. When the comment has images,
     * it shows only the first one plus a count badge; for example, three images show "3张".
     */
    private class BuyEvaluationAdapter extends BaseQuickAdapter<SpecialQuestionDetailNewEntity.CommentsBean, BaseViewHolder> {
        public BuyEvaluationAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, SpecialQuestionDetailNewEntity.CommentsBean item) {
            ImageFilterView ifv_user_icon = helper.getView(R.id.ifv_user_icon);
            TextView tv_user_name = helper.getView(R.id.tv_user_name);
            TextView tv_evaluation_content = helper.getView(R.id.tv_evaluation_content);
            ImageView iv_pics = helper.getView(R.id.iv_pics);
            ShapeTextView stv_pic_num = helper.getView(R.id.stv_pic_num);

            loadImage(item.getUserIcon(), ifv_user_icon);
            tv_user_name.setText(item.getUserName());
            tv_evaluation_content.setText(item.getContent());
            // The image field is one string that StringToListUtil splits into URLs; a null or
            // empty string hides both the thumbnail and the badge.
            if (item.getImages() != null && !TextUtils.isEmpty(item.getImages())) {
                List<String> pics_list = StringToListUtil.strToList(item.getImages());
                iv_pics.setVisibility(View.VISIBLE);
                stv_pic_num.setVisibility(View.VISIBLE);
                stv_pic_num.setText(pics_list.size() + "张");
                loadImage(pics_list.get(0), iv_pics);
            } else {
                iv_pics.setVisibility(View.GONE);
                stv_pic_num.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Each label chip shows the label name, three spaces, then how many comments carry that label.
     */
    private class EvaluationClassifyAdapter extends BaseQuickAdapter<SpecialQuestionDetailNewEntity.LabelsBean, BaseViewHolder> {
        public EvaluationClassifyAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, SpecialQuestionDetailNewEntity.LabelsBean item) {
            ShapeTextView stv = helper.getView(R.id.stv_flag);
            stv.setText(item.getName() + "   " + item.getCommentCount());
        }
    }

    /**
     * Renders first-level chapters as expandable rows. Each row shows its name and question count
     * and holds a nested list of second-level chapters, shown or hidden by the item's own show
     * flag.
     */
    private class ZLAdapter extends BaseQuickAdapter<SpecialQuestionDetailNewEntity.ChildrenBeanXX, BaseViewHolder> {
        public ZLAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, SpecialQuestionDetailNewEntity.ChildrenBeanXX item) {
            RecyclerView recyclerView = helper.getView(R.id.rv_second_zl);
            TextView tv_first_title = helper.getView(R.id.tv_first_title);
            TextView tv_first_question_num = helper.getView(R.id.tv_first_question_num);
            tv_first_title.setText(item.getName());
            tv_first_question_num.setText("共" + item.getQuestionCount() + "题");

            // Every bind creates a new layout manager and a new ZLSecondAdapter for the nested
            // list, so the nested list is rebuilt from item.getChilds() each time the row is
            // bound.
            LinearLayoutManager layoutManager = new LinearLayoutManager(SpecialSubjectDetailActivity.this, RecyclerView.VERTICAL, false);
            recyclerView.setLayoutManager(layoutManager);
            ZLSecondAdapter mZLSecondAdapter = new ZLSecondAdapter(R.layout.item_zl_second);
            recyclerView.setAdapter(mZLSecondAdapter);
            mZLSecondAdapter.setNewInstance(item.getChilds());

            if (item.isShow()) {
                recyclerView.setVisibility(View.VISIBLE);
            } else {
                recyclerView.setVisibility(View.GONE);
            }
            // Tapping a row flips the show flag stored on the data item itself and rebinds the
            // whole list, so the expanded state stays with the item even after its view is
            // recycled.
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    item.setShow(!item.isShow());
                    notifyDataSetChanged();
                }
            });
        }
    }

    private class ZLSecondAdapter extends BaseQuickAdapter<SpecialQuestionDetailNewEntity.ChildrenBeanXX.ChildrenBeanX, BaseViewHolder> {

        public ZLSecondAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, SpecialQuestionDetailNewEntity.ChildrenBeanXX.ChildrenBeanX item) {
            View v_line = helper.getView(R.id.v_line);
            TextView tv_first_title = helper.getView(R.id.tv_first_title);
            TextView tv_first_question_num = helper.getView(R.id.tv_first_question_num);

            tv_first_title.setText(item.getName());
            tv_first_question_num.setText("共" + item.getQuestionCount() + "题");

            // Hides the divider under the last sub-chapter only. For example, with 3 items the one
            // at position 2 gives 3 == 2 + 1, so its line is gone.
            if (getData().size() == helper.getAdapterPosition() + 1) {
                v_line.setVisibility(View.GONE);
            } else {
                v_line.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Receives the Alipay result map posted from the payment thread and handles it on the main
     * thread where it was created, since starting activities and showing toasts must run there.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            @SuppressWarnings("unchecked")
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            String resultInfo = payResult.getResult();// 同步返回需要验证的信息
            String resultStatus = payResult.getResultStatus();

            // 判断resultStatus 为9000则代表支付成功
            if (TextUtils.equals(resultStatus, "9000")) {
                ToastUtil.showToast("支付成功");
                startActivity(new Intent(SpecialSubjectDetailActivity.this, SpecialPaySuccessActivity.class));
                // Other subscribers are told of the purchase through the same SPECIAL_SUCCESS
                // event that the WeChat path posts, before this screen closes.
                EventBus.getDefault().post(new EventMessage(EventMessage.EventState.SPECIAL_SUCCESS, 1));
                finish();
            } else {
                ToastUtil.showToast("支付失败");
            }
        }

    };
}
