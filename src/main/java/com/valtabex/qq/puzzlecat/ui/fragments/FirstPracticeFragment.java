/*
 * Renders the practice home screen and routes each tap on it to another screen. Data arrives
 * through FirstPresenter and ScanPresenter callbacks. The user's subjects come first, and binding
 * the selected subject tab in TopClassAdapter sends the banner, chapter, special-set, module,
 * config and home-page requests; their callbacks fill the rest of the page. Many results are also
 * copied into static ConstantInfo fields that other screens read. Two bottom dialogs edit the
 * user's subject list and the chapter practice settings, and the camera button leads to a QR scan
 * whose JSON result is dispatched by type in onActivityResult.
 */
package com.valtabex.qq.puzzlecat.ui.fragments;

import android.Manifest;
import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.shape.ShapeTextView;
import com.blankj.utilcode.util.SnackbarUtils;
import com.valtabex.qq.puzzlecat.R;
import com.valtabex.qq.puzzlecat.base.BaseFragment;
import com.valtabex.qq.puzzlecat.constants.ConstantInfo;
import com.valtabex.qq.puzzlecat.constants.MyApplication;
import com.valtabex.qq.puzzlecat.service.model.AdvertiseEntity;
import com.valtabex.qq.puzzlecat.service.model.ChapterPromptEntity;
import com.valtabex.qq.puzzlecat.service.model.CommonIdsEntity;
import com.valtabex.qq.puzzlecat.service.model.FirstBannerEntity;
import com.valtabex.qq.puzzlecat.service.model.FirstChapterListEntity;
import com.valtabex.qq.puzzlecat.service.model.FirstClassifyEntity;
import com.valtabex.qq.puzzlecat.service.model.FirstPageParamEntity;
import com.valtabex.qq.puzzlecat.service.model.FirstSearchQuestionEntity;
import com.valtabex.qq.puzzlecat.service.model.HotWordEntity;
import com.valtabex.qq.puzzlecat.service.model.MSMainPageEntity;
import com.valtabex.qq.puzzlecat.service.model.NewsListEntity;
import com.valtabex.qq.puzzlecat.service.model.ProvinceEntity;
import com.valtabex.qq.puzzlecat.service.model.RandomEntity;
import com.valtabex.qq.puzzlecat.service.model.ScanEntity;
import com.valtabex.qq.puzzlecat.service.model.ScanVideoEntity;
import com.valtabex.qq.puzzlecat.service.model.SearchCurrentPageEntity;
import com.valtabex.qq.puzzlecat.service.model.SecondProvinceEntity;
import com.valtabex.qq.puzzlecat.service.model.SpecialTiEntity;
import com.valtabex.qq.puzzlecat.service.model.SubjectEntity;
import com.valtabex.qq.puzzlecat.service.model.TopClassifyEntity;
import com.valtabex.qq.puzzlecat.service.presenter.FirstPresenter;
import com.valtabex.qq.puzzlecat.service.presenter.ScanPresenter;
import com.valtabex.qq.puzzlecat.service.view.FirstView;
import com.valtabex.qq.puzzlecat.service.view.ScanDataView;
import com.valtabex.qq.puzzlecat.ui.activities.firstpage.ExamPaperDetailActivity;
import com.valtabex.qq.puzzlecat.ui.activities.firstpage.FirstSearchActivity;
import com.valtabex.qq.puzzlecat.ui.activities.firstpage.MainNoteActivity;
import com.valtabex.qq.puzzlecat.ui.activities.firstpage.ScanActivity;
import com.valtabex.qq.puzzlecat.ui.activities.firstpage.SearchLookAnswerActivity;
import com.valtabex.qq.puzzlecat.ui.activities.firstpage.SimulationExamActivity;
import com.valtabex.qq.puzzlecat.ui.activities.firstpage.SingleSearchQuestionActivity;
import com.valtabex.qq.puzzlecat.ui.activities.firstpage.StudyRecordActivity;
import com.valtabex.qq.puzzlecat.ui.activities.firstpage.UpgradeVipActivity;
import com.valtabex.qq.puzzlecat.ui.activities.login.WelcomePageOneActivity;
import com.valtabex.qq.puzzlecat.ui.activities.mine.MyCollectNewActivity;
import com.valtabex.qq.puzzlecat.ui.activities.notice.GeneralNoticeActivity;
import com.valtabex.qq.puzzlecat.ui.activities.notice.NewsDetailActivity;
import com.valtabex.qq.puzzlecat.ui.activities.notice.NoticeDetailActivity;
import com.valtabex.qq.puzzlecat.ui.activities.practice.ChapterFirstActivity;
import com.valtabex.qq.puzzlecat.ui.activities.practice.DayPracticeMainActivity;
import com.valtabex.qq.puzzlecat.ui.activities.question.ConfirmSpecialOrderActivity;
import com.valtabex.qq.puzzlecat.ui.activities.question.MyWrongNewQuestionActivity;
import com.valtabex.qq.puzzlecat.ui.activities.question.SecondSpecialQuestionActivity;
import com.valtabex.qq.puzzlecat.ui.activities.shop.GoodsDetailActivity;
import com.valtabex.qq.puzzlecat.ui.activities.shop.MainShopActivity;
import com.valtabex.qq.puzzlecat.ui.activities.simulate.ExamBeforeSimulateActivity;
import com.valtabex.qq.puzzlecat.ui.activities.simulate.MainPageSimulateActivity;
import com.valtabex.qq.puzzlecat.ui.activities.special.SpecialSubjectDetailActivity;
import com.valtabex.qq.puzzlecat.ui.activities.special.SpecialSubjectList;
import com.valtabex.qq.puzzlecat.ui.adapters.MyGridViewAdapter;
import com.valtabex.qq.puzzlecat.ui.adapters.MyViewPagerAdapter;
import com.valtabex.qq.puzzlecat.ui.widgets.IndicatorSeekBar;
import com.valtabex.qq.puzzlecat.utils.BannerGlideImageLoader;
import com.valtabex.qq.puzzlecat.utils.CommonRichTextActivity;
import com.valtabex.qq.puzzlecat.utils.CommonUtils;
import com.valtabex.qq.puzzlecat.utils.EventMessage;
import com.valtabex.qq.puzzlecat.utils.KeyboardUtils;
import com.valtabex.qq.puzzlecat.utils.PopDialogUtils;
import com.valtabex.qq.puzzlecat.utils.StringToListUtil;
import com.valtabex.qq.puzzlecat.utils.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.gson.Gson;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import per.goweii.anylayer.AnimatorHelper;
import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;

/**
 * Implements both presenter view contracts, so each callback below runs when FirstPresenter or
 * ScanPresenter delivers a result. Several callbacks have empty bodies because this screen does
 * not act on those results.
 */
public class FirstPracticeFragment extends BaseFragment implements FirstView, ScanDataView {
    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.stv_location)
    TextView mStvLocation;
    @BindView(R.id.rv_top_classify)
    RecyclerView mRvTopClassify;
    @BindView(R.id.first_question_prompt)
    TextView first_question_prompt;
    @BindView(R.id.group)
    LinearLayout group;
    @BindView(R.id.vp_tab)
    ViewPager viewPager;
    @BindView(R.id.iv_ml_pic)
    ImageView iv_ml_pic;
    @BindView(R.id.tv_ml_prompt)
    TextView tv_ml_prompt;
    @BindView(R.id.rl_simulate_click)
    RelativeLayout rl_simulate_click;
    @BindView(R.id.iv_advertise_right)
    ImageView iv_advertise_right;
    @BindView(R.id.rl_first_advertise)
    RelativeLayout rl_first_advertise;
    @BindView(R.id.rv_recommend_zl)
    RecyclerView rv_recommend_zl;
    @BindView(R.id.tv_recommend_name)
    TextView tv_recommend_name;
    @BindView(R.id.tv_zjlx)
    TextView mTvZjlx;
    @BindView(R.id.indicator_zjlx)
    ShapeTextView mIndicatorZjlx;
    @BindView(R.id.tv_zxst)
    TextView mTvZxst;
    @BindView(R.id.indicator_zxst)
    ShapeTextView mIndicatorZxst;
    @BindView(R.id.rv_zjlx)
    RecyclerView mRvZjlx;
    @BindView(R.id.rv_zxtk)
    RecyclerView mRvZxtk;
    @BindView(R.id.ll_click_zxst)
    LinearLayout ll_click_zxst;

    @BindView(R.id.stv_copy_wechat)
    ShapeTextView stvCopyWechat;
    /**
     * One dot image per module page. initTab sizes the array to totalPage, but it creates the dot
     * images only when there are at least two pages.
     */
    private ImageView[] ivPoints;
    private List<View> viewPagerList;
    private TopClassAdapter mTopClassAdapter;
    private ChapterPracticeAdapter mChapterPracticeAdapter;
    private SpecialQuestionAdapter mSpecialQuestionAdapter;
    private RecommendZlAdapter mRecommendZlAdapter;
    // 分页总数
    private int totalPage;
    /**
     * Set by the chapter-settings button before getChapterSet is requested, and cleared when the
     * settings dialog shows. getChapterSetSuccess opens the dialog only while this is true, so
     * settings loaded for any other reason just update type, mode and randomCount without showing
     * anything.
     */
    private boolean isClickSet = false;
    /**
     * Adapter position of the highlighted subject tab in mRvTopClassify. TopClassAdapter compares
     * each row with it, and the matching row becomes the current subject and triggers the
     * home-page loads.
     */
    private int currentPos = 0;
    private FirstPresenter mFirstPresenter;
    private ScanPresenter mScanPresenter;
    private FirstPageParamEntity mFirstPageParamEntity;
    /**
     * Number of module entries per ViewPager page. initTab divides the module list by it, and
     * MyGridViewAdapter receives it together with the page index.
     */
    private int mPageSize = 10;
    private String[] proName = new String[]{
            "每日练习", "名师题库", "历年真题", "模拟考试",
            "排行榜", "我的错题", "学习记录", "收藏的题", "简章公告", "每日练习", "名称10", "名称11", "名称12", "名称13",
            "名称14", "名称15", "名称16", "名称17", "名称18", "名称19"
    };
    /**
     * Subjects the user has chosen, as returned by getUserSelectSubjects. The subject dialog edits
     * this list in place, and its ids are what the save button sends.
     */
    private List<SubjectEntity> haveSelectList = new ArrayList<>();
    /**
     * Every subject from getAllSubjects. When the subject dialog opens, entries already in
     * haveSelectList are removed, leaving the subjects still offered for selection.
     */
    private List<SubjectEntity> noSelectList = new ArrayList<>();
    private HaveReportAdapter haveReportAdapter;
    private CanReportAdapter canReportAdapter;
    /**
     * The five preset question counts shown in the settings dialog, held as the strings "10" to
     * "50". RandomSetAdapter displays them and maps positions 0 to 4 to the same numbers.
     */
    private List<String> mSetNumDataList;
    /**
     * Index into mSetNumDataList of the highlighted preset. It is set when the dialog opens if
     * randomCount equals a preset, and again on each preset tap.
     */
    private int currentSetPos;
    /**
     * Chapter settings being edited: question type (0, 1 or 2, matching the all, kg and zg
     * buttons), mode (0 for stv_answer_model, 1 for stv_recite_model) and random question count.
     * getChapterSetSuccess loads them, and the dialog's save button sends them back.
     */
    private int type = 0;
    private int mode = 0;
    private int randomCount = 0;

    //是否是当前科目被删除了
    private boolean isCurrentSubjectDismiss;
    /**
     * Type of the last parsed scan code. checkExamVipSuccess arrives later with only the exam id,
     * so it reads this field to decide whether to open the paper or its answers.
     */
    private String typeStr;

    @Override
    public int initLayout() {
        return R.layout.fragment_first_practice;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        // Rebuilt on every initView. The order must match the position-to-count mapping in
        // RandomSetAdapter's click handler.
        mSetNumDataList = new ArrayList<>();
        mSetNumDataList.add("10");
        mSetNumDataList.add("20");
        mSetNumDataList.add("30");
        mSetNumDataList.add("40");
        mSetNumDataList.add("50");
        // EventBus注册
        registerEvent();
        // Both presenters are attached before any request goes out. The two subject requests
        // started here fill haveSelectList and noSelectList. The selected-subjects result is what
        // starts every other home-page load, through TopClassAdapter binding.
        mFirstPresenter = new FirstPresenter(getActivity());
        mFirstPresenter.onCreate();
        mFirstPresenter.attachView(this);
        mFirstPresenter.getUserSelectSubjects();
        mFirstPresenter.getAllSubjects();
        mScanPresenter = new ScanPresenter(getActivity());
        mScanPresenter.onCreate();
        mScanPresenter.attachView(this);
        //顶部科目设置列表
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL,
                false);
        // Subject tabs scroll horizontally, and TopClassAdapter binds each row by comparing its
        // position with currentPos.
        mRvTopClassify.setLayoutManager(linearLayoutManager);
        mTopClassAdapter = new TopClassAdapter(R.layout.item_top_classify);
        mRvTopClassify.setAdapter(mTopClassAdapter);
        //章节练习列表
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL,
                false) {
            // Vertical scrolling is switched off for this list and the two below, so these lists
            // do not scroll internally.
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mRvZjlx.setLayoutManager(linearLayoutManager1);
        mChapterPracticeAdapter = new ChapterPracticeAdapter(R.layout.item_chapter_practice);
        mRvZjlx.setAdapter(mChapterPracticeAdapter);
        //专项题库列表
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL,
                false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mRvZxtk.setLayoutManager(linearLayoutManager2);
        mSpecialQuestionAdapter = new SpecialQuestionAdapter(R.layout.item_special_question);
        mRvZxtk.setAdapter(mSpecialQuestionAdapter);
        //推荐专栏列表
        LinearLayoutManager linearLayoutManager3 = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL,
                false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rv_recommend_zl.setLayoutManager(linearLayoutManager3);
        mRecommendZlAdapter = new RecommendZlAdapter(R.layout.item_recommend_zl);
        rv_recommend_zl.setAdapter(mRecommendZlAdapter);

    }


    private List<TopClassifyEntity> mTopClassifyEntityList;

    /**
     * One handler for all bound clicks, switched on the view id. Several branches use
     * CommonUtils.isFastDoubleClick to drop a repeated tap. Several read mFirstPageParamEntity,
     * which stays null until getHomePageData has run.
     */
    @OnClick({R.id.sll_question_set, R.id.tv_search, R.id.first_question_prompt, R.id.iv_picture, R.id.iv_add_classify
            , R.id.stv_location, R.id.stv_copy_wechat, R.id.iv_advertise_right, R.id.iv_delete_advertise
            , R.id.ll_click_zjlx, R.id.ll_click_zxst, R.id.rl_simulate_click})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sll_question_set:
                // The dialog is not opened here. getChapterSet fetches the saved settings, and
                // getChapterSetSuccess opens doQuestionSet because this flag is set.
                isClickSet = true;
                //获取章节练习设置
                mFirstPresenter.getChapterSet();
                break;
            //搜索页面跳转
            case R.id.tv_search:
                if (!CommonUtils.isFastDoubleClick()) {
                    // The search screen receives the current subject tab position.
                    startActivity(new Intent(getActivity(), FirstSearchActivity.class).putExtra("currentPos",
                            currentPos));
                }
                break;
            case R.id.rl_simulate_click:
                if (mFirstPageParamEntity != null) {
                    // mockId comes from the home-page data as a string and is parsed to an int for
                    // the extra. getHomePageData makes this card visible only when a mock image
                    // exists.
                    startActivity(new Intent(getActivity(), MainPageSimulateActivity.class).
                            putExtra("id", Integer.parseInt(mFirstPageParamEntity.getMockId())));
                }
                break;
            case R.id.first_question_prompt:
                first_question_prompt.setVisibility(View.GONE);
                break;
            case R.id.iv_picture:
                // Shows the camera explanation dialog and then requests the permission; the scan
                // screen opens only if the permission is granted.
                checkSavePermission(getActivity());
                break;
            case R.id.iv_add_classify:
                //选择科目
                reportSubject();
                break;
            case R.id.iv_advertise_right:
                // Dispatches on the advertise's linkTo. Values 1 and 4 open CommonRichTextActivity
                // with type 3 or 2, plus the title and rich content, under request code 100. Value
                // 6 launches a WeChat mini program, and any other value does nothing. Nothing
                // happens when there is no advertise or its content is null.
                if (mFirstPageParamEntity.getAdvertise() != null) {
                    if (mFirstPageParamEntity.getAdvertise().getContent() != null) {
                        if (mFirstPageParamEntity.getAdvertise().getLinkTo() == 1) {
                            startActivityForResult(new Intent(getActivity(), CommonRichTextActivity.class).putExtra
                                    ("type", 3).putExtra("title", mFirstPageParamEntity.getAdvertise().getTitle())
                                    .putExtra("rich", mFirstPageParamEntity.getAdvertise().getContent()), 100);
                        } else if (mFirstPageParamEntity.getAdvertise().getLinkTo() == 4) {
                            startActivityForResult(new Intent(getActivity(), CommonRichTextActivity.class).putExtra
                                    ("type", 2).putExtra("title", mFirstPageParamEntity.getAdvertise().getTitle())
                                    .putExtra("rich", mFirstPageParamEntity.getAdvertise().getContent()), 100);
                        } else if (mFirstPageParamEntity.getAdvertise().getLinkTo() == 6) {
                            // Builds a WeChat API with the app's id. The advertise content becomes
                            // the mini program's userName and its url the page path, and the
                            // release build of the mini program is requested.
                            IWXAPI api = WXAPIFactory.createWXAPI(MyApplication.getContext(), ConstantInfo.APP_ID);
                            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                            req.userName = mFirstPageParamEntity.getAdvertise().getContent(); // 填小程序原始id
                            req.path = mFirstPageParamEntity.getAdvertise().getUrl();    //填小程序页面路径
                            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                            api.sendReq(req);
                        }
                    }
                }
                break;
            case R.id.iv_delete_advertise:
                //关闭广告
                mFirstPresenter.closeAdvertiseAndNotice(1, rl_first_advertise);
                break;
            case R.id.ll_click_zjlx:
                // Marks the chapter-practice tab as selected: 17dip bold text and a visible
                // indicator, while the special tab drops to 14dip normal text with an invisible
                // indicator. The chapter list is then shown and the special list removed from
                // layout. getMySpecialSubjectSuccess applies the same styling when there are no
                // special sets.
                mTvZjlx.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
                mTvZjlx.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
                mIndicatorZjlx.setVisibility(View.VISIBLE);
                mTvZxst.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                mTvZxst.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
                mIndicatorZxst.setVisibility(View.INVISIBLE);
                mRvZjlx.setVisibility(View.VISIBLE);
                mRvZxtk.setVisibility(View.GONE);
                break;
            case R.id.ll_click_zxst:
                //专项题库列表
                startActivity(new Intent(getActivity(), SpecialSubjectList.class));
                break;
            case R.id.stv_location:
                if (!CommonUtils.isFastDoubleClick()) {
                    startActivity(new Intent(getActivity(), WelcomePageOneActivity.class));
                }
                break;
            case R.id.stv_copy_wechat:
                if (mFirstPageParamEntity != null) {
                    // Copies the service WeChat id from the home-page data; does nothing until
                    // getHomePageData has delivered.
                    KeyboardUtils.copyTextTwo(mFirstPageParamEntity.getServiceWx(), getActivity());
                }
                break;
            default:
                break;
        }
    }

    /**
     * 首页轮播图
     *
     * @param mData
     */
    @Override
    public void getFirstBannerData(final List<FirstBannerEntity> mData) {
        // Collects one image URL per banner entry in order, so a banner position is also the index
        // into mData that the click listener uses.
        List<String> bannerList = new ArrayList<>();
        for (int i = 0; i < mData.size(); i++) {
            bannerList.add(mData.get(i).getImage());
        }

        Log.i("bannerList", "" + bannerList.size());

        // Images rotate automatically every 2000 ms and are loaded through BannerGlideImageLoader.
        mBanner.setImageLoader(new BannerGlideImageLoader())
                .setImages(bannerList)
                .isAutoPlay(true)
                .setDelayTime(2000)
                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        // Entries with null content ignore clicks. linkTo selects the target: 1
                        // and 4 open rich text (type 3 or 2), 3 news detail, 6 a WeChat mini
                        // program, 7 goods detail and 8 notice detail; other values are ignored.
                        // For 3, 7 and 8 the content is parsed as an int id. For example, linkTo 3
                        // with content "42" opens NewsDetailActivity with articleNoticeId 42 and
                        // type 1.
                        if (mData.get(position).getContent() != null) {
                            if (mData.get(position).getLinkTo() == 1) {
                                startActivityForResult(new Intent(getActivity(), CommonRichTextActivity.class).putExtra
                                        ("type", 3).putExtra("title", mData.get(position).getTitle())
                                        .putExtra("rich", mData.get(position).getContent()), 100);
                            } else if (mData.get(position).getLinkTo() == 4) {
                                startActivityForResult(new Intent(getActivity(), CommonRichTextActivity.class).putExtra
                                        ("type", 2).putExtra("title", mData.get(position).getTitle())
                                        .putExtra("rich", mData.get(position).getContent()), 100);
                            } else if (mData.get(position).getLinkTo() == 3) {
                                startActivity(new Intent(getActivity(), NewsDetailActivity.class)
                                        .putExtra("articleNoticeId", Integer.parseInt(mData.get(position).getContent()))
                                        .putExtra("type", 1));

                            } else if (mData.get(position).getLinkTo() == 6) {
                                IWXAPI api = WXAPIFactory.createWXAPI(MyApplication.getContext(), ConstantInfo.APP_ID);
                                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                                req.userName = mData.get(position).getContent(); // 填小程序原始id
                                req.path = mData.get(position).getUrl();    //填小程序页面路径
                                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                                api.sendReq(req);
                            } else if (mData.get(position).getLinkTo() == 7) {
                                //商品
                                startActivity(new Intent(getActivity(), GoodsDetailActivity.class)
                                        .putExtra("id", Integer.parseInt(mData.get(position).getContent())));
                            } else if (mData.get(position).getLinkTo() == 8) {
                                startActivity(new Intent(getActivity(), NoticeDetailActivity.class)
                                        .putExtra("noticeId", Integer.parseInt(mData.get(position).getContent())));
                            }

                        }
                    }
                })
                .start();

    }

    /**
     * 章节练习数据渲染
     *
     * @param list
     */
    @Override
    public void getFirstChapterList(List<FirstChapterListEntity> list) {
        // Replaces the chapter list. ChapterPracticeAdapter renders the first level and builds
        // nested adapters for expanded rows.
        mChapterPracticeAdapter.setNewInstance(list);
    }

    @Override
    public void getAllSubjectsSuccess(List<SubjectEntity> list) {
        // Keeps the full subject list for the subject dialog, which filters out the already
        // selected subjects when it opens.
        noSelectList.clear();
        noSelectList.addAll(list);
    }

    @Override
    public void getUserSelectSubjectsSuccess(List<SubjectEntity> list) {
        // Looks for the stored ConstantInfo.subjectId among the user's subjects. The loop does not
        // break, so with duplicate ids the last match sets subjectPos. With ids [5, 8, 12] and
        // subjectId 8, subjectPos and currentPos become 1. With subjectId 3 nothing matches, so
        // currentPos becomes 0 and TopClassAdapter then makes the first subject current.
        haveSelectList.clear();
        haveSelectList.addAll(list);
        isCurrentSubjectDismiss = true;
        for (int i = 0; i < list.size(); i++) {
            if (ConstantInfo.subjectId == list.get(i).getId()) {
                isCurrentSubjectDismiss = false;
                ConstantInfo.subjectPos = i;
            }
        }
        if (isCurrentSubjectDismiss) {
            currentPos = 0;
        } else {
            currentPos = ConstantInfo.subjectPos;
        }
        // Binding the new list through TopClassAdapter makes the row at currentPos the current
        // subject, which starts the home-page requests.
        mTopClassAdapter.setNewInstance(list);
    }

    @Override
    public void getMySpecialSubjectSuccess(List<SpecialTiEntity> list) {
        // An empty result hides the special tab and restores the chapter tab styling; a non-empty
        // one shows the tab. The delayed runnable in getHomePageData also sets this tab's
        // visibility, so whichever of the two runs last decides it.
        mSpecialQuestionAdapter.setNewInstance(list);
        if (list.size() == 0) {
            ll_click_zxst.setVisibility(View.GONE);
            mTvZjlx.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
            mTvZjlx.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
            mIndicatorZjlx.setVisibility(View.VISIBLE);
            mTvZxst.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            mTvZxst.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
            mIndicatorZxst.setVisibility(View.INVISIBLE);
            mRvZjlx.setVisibility(View.VISIBLE);
            mRvZxtk.setVisibility(View.GONE);
        } else {
            ll_click_zxst.setVisibility(View.VISIBLE);
        }


    }

    /**
     * This and the other empty callbacks below are view callbacks that this screen does not act
     * on.
     */
    @Override
    public void getCityData(List<ProvinceEntity> list) {

    }

    @Override
    public void getProvinceData(List<ProvinceEntity> list) {

    }

    @Override
    public void getLocationProvinceSuccess(ProvinceEntity entity) {

    }

    @Override
    public void saveUserCityInfoSuccess() {

    }

    @Override
    public void getProvinceMap(List<SecondProvinceEntity> list) {

    }

    @Override
    public void getSearchParamDataSuccess(SearchCurrentPageEntity searchCurrentPageEntity) {

    }

    @Override
    public void getFirstSearchSuccess(FirstSearchQuestionEntity firstSearchQuestionEntity) {

    }

    @Override
    public void getHomePageData(FirstPageParamEntity firstPageParamEntity) {
        // Stores the home-page data for later click handlers. It also copies the title, service
        // phone, targeting ids, location names and codes, and head image into static ConstantInfo
        // fields for other screens.
        mFirstPageParamEntity = firstPageParamEntity;
        mStvLocation.setText(firstPageParamEntity.getTitle());
        ConstantInfo.androidOnline = mFirstPageParamEntity.isAndroidOnline();
        ConstantInfo.officePhone = mFirstPageParamEntity.getServicePhone();
        // The advertise row is shown only when the response carries an advertise; its image is
        // loaded through the base class's loadImage.
        if (firstPageParamEntity.getAdvertise() == null) {
            rl_first_advertise.setVisibility(View.GONE);
        } else {
            rl_first_advertise.setVisibility(View.VISIBLE);
            loadImage(firstPageParamEntity.getAdvertise().getImage(), iv_advertise_right);
        }
        ConstantInfo.targetId = mFirstPageParamEntity.getTargetId();
        ConstantInfo.studyPhaseId = mFirstPageParamEntity.getStudyPhaseId();
        ConstantInfo.welcomeSubjectIds = mFirstPageParamEntity.getSubjectId();
        ConstantInfo.welcomeCity = mFirstPageParamEntity.getCityName();
        ConstantInfo.welcomeProvince = mFirstPageParamEntity.getProvince();
        ConstantInfo.welcomeProvinceMain = firstPageParamEntity.getProvince();
        ConstantInfo.welcomeCityMain = firstPageParamEntity.getCityName();
        ConstantInfo.codeProvinceMain = firstPageParamEntity.getProvinceCode();
        ConstantInfo.codeCityMain = firstPageParamEntity.getCity();

        Log.i("省份", "" + firstPageParamEntity.getProvince());

        ConstantInfo.headIcon = firstPageParamEntity.getHeadImage();
        ConstantInfo.codeCity = firstPageParamEntity.getCity();
        ConstantInfo.codeProvince = firstPageParamEntity.getProvinceCode();
        stvCopyWechat.setText(firstPageParamEntity.getServiceTitle());
        // The prompt shows only for a non-empty chapter title, and tapping it hides it again in
        // onViewClicked.
        if (firstPageParamEntity.getChapterTitle() != null && !TextUtils.isEmpty(firstPageParamEntity.getChapterTitle())) {
            first_question_prompt.setVisibility(View.VISIBLE);
            first_question_prompt.setText(firstPageParamEntity.getChapterTitle());
        } else {
            first_question_prompt.setVisibility(View.GONE);
        }
        // The mock-exam card depends on the image being non-null; the title is not checked.
        if (firstPageParamEntity.getMokaoImage() != null) {
            loadImage(firstPageParamEntity.getMokaoImage(), iv_ml_pic);
            tv_ml_prompt.setText(firstPageParamEntity.getMokaoTitle());
            rl_simulate_click.setVisibility(View.VISIBLE);
        } else {
            rl_simulate_click.setVisibility(View.GONE);
        }
        //推荐专栏列表
        mRecommendZlAdapter.setNewInstance(firstPageParamEntity.getMallAdvertises());
        // Posted with a 100 ms delay on a Handler for the calling thread's looper. When it runs,
        // ConstantInfo.androidOnline, set above, shows or hides the special tab, the
        // recommendation title and the recommended list together.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (ConstantInfo.androidOnline) {
                    ll_click_zxst.setVisibility(View.VISIBLE);
                    tv_recommend_name.setVisibility(View.VISIBLE);
                    rv_recommend_zl.setVisibility(View.VISIBLE);

                } else {
                    ll_click_zxst.setVisibility(View.GONE);
                    tv_recommend_name.setVisibility(View.GONE);
                    rv_recommend_zl.setVisibility(View.GONE);

                }
            }
        }, 100);
    }


    @Override
    public void getTopicModuleTypeListSuccess(List<TopClassifyEntity> moduleTypeList) {
        // Keeps the module list and rebuilds the paged grid from it. initTab reads
        // mTopClassifyEntityList, so the field has to be set first.
        mTopClassifyEntityList = moduleTypeList;
        initTab();
    }

    @Override
    public void getChapterSetSuccess(RandomEntity data) {
        // Copies the saved settings; any mode other than 0 turns ConstantInfo.isRecite on.
        type = data.getType();
        mode = data.getMode();
        randomCount = data.getRandomCount();
        if (mode == 0) {
            ConstantInfo.isRecite = false;
        } else {
            ConstantInfo.isRecite = true;
        }
        // The dialog opens only for a request started by the settings button.
        if (isClickSet) {
            doQuestionSet();
        }
    }

    @Override
    public void clearPositionSuccess() {

    }

    @Override
    public void getAllTargetSuccess(List<CommonIdsEntity> CommonIdsEntityList, int type) {

    }

    @Override
    public void showProgress() {
        // Uses the loading dialog inherited from BaseFragment.
        mCustomDialogOne.show();
    }

    @Override
    public void hideProgress() {
        mCustomDialogOne.dismiss();
    }

    @Override
    public void getScanQuestionData(FirstSearchQuestionEntity.ListBean listBean) {
        // Called once ScanPresenter has loaded the scanned question; both the question id and the
        // whole entry are passed on.
        startActivity(new Intent(getActivity(), SingleSearchQuestionActivity.class).putExtra("questionId", listBean.getId()).putExtra("searchQuestion", listBean));
    }

    @Override
    public void scanGetSingleVideoSuccess(ScanVideoEntity scanVideoEntity) {

    }

    @Override
    public void checkExamVipSuccess(int examId, Boolean visitStatus) {
        // Result of the access check that a non-member's VIP-only scan code triggers. With access,
        // typeStr from the scan picks the exam paper or its answers screen, and other types do
        // nothing here. Without access, UpgradeVipActivity starts under request code 190. A 191
        // result from it reloads chapters and special sets in onActivityResult.
        if (visitStatus) {
            if ("exam".equals(typeStr)) {
                startActivity(new Intent(getActivity(), ExamPaperDetailActivity.class).putExtra("examId", examId));
            } else if ("examAnswer".equals(typeStr)) {
                startActivity(new Intent(getActivity(), SearchLookAnswerActivity.class).putExtra("examPaperId", examId));
            }
        } else {
            startActivityForResult(new Intent(getActivity(), UpgradeVipActivity.class), 190);
        }
    }

    // 模块分类
    private void initTab() {
        //初始化viewPagerList集合
        totalPage = (int) Math.ceil(mTopClassifyEntityList.size() * 1.0 / mPageSize);
        // totalPage, computed just above, rounds the page count up. With 10 per page, 23 modules
        // give ceil(2.3) = 3 pages and 10 modules give 1. An empty list gives 0 pages and leaves
        // the pager empty.
        viewPagerList = new ArrayList<>();
        for (int i = 0; i < totalPage; i++) {
            // One GridView per page, inflated fresh each time initTab runs; its pressed-state
            // selector is replaced with a transparent drawable.
            GridView gridView = (GridView) View.inflate(getActivity(), R.layout.item_gridview, null);
            //去掉点击时的背景
            gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
            // Each page adapter gets the full module list plus its page index and page size, so
            // the slicing into pages happens inside MyGridViewAdapter.
            MyGridViewAdapter adapter = new MyGridViewAdapter(getActivity(), mTopClassifyEntityList, i, mPageSize);
            gridView.setAdapter(adapter);
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    //点击事件
                    Object itemAtPosition = gridView.getItemAtPosition(position);
                    if (itemAtPosition != null) {
                        if (itemAtPosition instanceof TopClassifyEntity) {
                            if (CommonUtils.isFastDoubleClick()) {
                                return;
                            }
                            TopClassifyEntity entity = (TopClassifyEntity) itemAtPosition;
                            // Module type picks the destination: 1 DayPracticeMainActivity, 2 and
                            // 3 SimulationExamActivity with type 2 or 0, 4 GeneralNoticeActivity,
                            // 5 ExamBeforeSimulateActivity, 6 MyWrongNewQuestionActivity, 7
                            // MyCollectNewActivity, 8 MainNoteActivity, 9 StudyRecordActivity and
                            // 10 MainShopActivity. Other types do nothing.
                            if (entity.getType() == 1) {
                                startActivity(new Intent(getActivity(), DayPracticeMainActivity.class));
                            } else if (entity.getType() == 7) {
                                startActivity(new Intent(getActivity(), MyCollectNewActivity.class));
                            } else if (entity.getType() == 4) {
                                startActivity(new Intent(getActivity(), GeneralNoticeActivity.class));
                            } else if (entity.getType() == 9) {
                                startActivity(new Intent(getActivity(), StudyRecordActivity.class));
                            } else if (entity.getType() == 8) {
                                startActivity(new Intent(getActivity(), MainNoteActivity.class));
                            } else if (entity.getType() == 5) {
                                startActivity(new Intent(getActivity(), ExamBeforeSimulateActivity.class));
                            } else if (entity.getType() == 3) {
                                startActivity(new Intent(getActivity(), SimulationExamActivity.class).putExtra("type", 0));
                            } else if (entity.getType() == 2) {
                                startActivity(new Intent(getActivity(), SimulationExamActivity.class).putExtra("type", 2));
                            } else if (entity.getType() == 6) {
                                // 错题本
                                startActivity(new Intent(getActivity(), MyWrongNewQuestionActivity.class));

                            } else if (entity.getType() == 10) {
                                startActivity(new Intent(getActivity(), MainShopActivity.class));
                            }

                        }
                    }
                }
            });
            viewPagerList.add(gridView);
        }
        //设置适配器
        viewPager.setAdapter(new MyViewPagerAdapter(viewPagerList));
        // Old dots are removed before new ones are added, because initTab runs again on each
        // module-list result.
        group.removeAllViews();
        //数组容量
        ivPoints = new ImageView[totalPage];
        // Dots appear only with two or more pages. The first starts with the xz image and the rest
        // with wxz, each padded by 8 px on every side.
        if (totalPage > 1) {
            for (int i = 0; i < totalPage; i++) {
                //循环加入点点
                ivPoints[i] = new ImageView(getActivity());
                if (i == 0) {
                    ivPoints[i].setImageResource(R.mipmap.xz);
                } else {
                    ivPoints[i].setImageResource(R.mipmap.wxz);
                }
                ivPoints[i].setPadding(8, 8, 8, 8);
                group.addView(ivPoints[i]);
            }
        }
        // On each page change, sets the dot for the shown page to xz and every other dot to wxz,
        // reading ivPoints for each index below totalPage.
        viewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                //把当前选中的点给切换了
                for (int i = 0; i < totalPage; i++) {
                    if (i == position) {
                        //当前页面
                        ivPoints[i].setImageResource(R.mipmap.xz);
                    } else {
                        ivPoints[i].setImageResource(R.mipmap.wxz);
                    }
                }
            }
        });

    }


    /**
     * 选择科目弹窗
     */
    private Layer mAnyLayerTarget;

    /**
     * Opens the bottom subject dialog. Its contents are built in onShow each time it is shown: the
     * current choices in a three-column grid, the remaining subjects in another, and a save button
     * that sends the selected ids.
     */
    public void reportSubject() {
        mAnyLayerTarget = AnyLayer.dialog(getActivity())
                //自定义布局
                .contentView(R.layout.pop_report_subject)
                //背景半透明颜色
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
                //添加一个控件点击监听
                .onVisibleChangeListener(new Layer.OnVisibleChangeListener() {
                    @Override
                    public void onShow(final Layer layer) {
                        // Views are looked up on the layer on each show, so the adapters and
                        // listeners are recreated and haveReportAdapter and canReportAdapter
                        // always refer to the latest dialog.
                        ImageView iv_close = layer.getView(R.id.iv_close);
                        RecyclerView rv_have_report = layer.getView(R.id.rv_have_report);
                        RecyclerView rv_can_choice = layer.getView(R.id.rv_can_choice);
                        ShapeTextView stv_save = layer.getView(R.id.stv_save);
                        iv_close.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                layer.dismiss();
                            }
                        });
                        stv_save.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // An empty selection is refused with a toast and the dialog stays
                                // open. Otherwise the ids are sent in list order and the dialog
                                // closes; this handler does not reload the tabs itself.
                                if (haveSelectList.size() == 0) {
                                    ToastUtil.showToast("请至少选择一个科目保存！");
                                } else {
                                    List<Integer> subjects = new ArrayList<>();
                                    for (int i = 0; i < haveSelectList.size(); i++) {
                                        subjects.add(haveSelectList.get(i).getId());
                                    }
                                    mFirstPresenter.addUserSubject(subjects);
                                    layer.dismiss();
                                }

                            }
                        });
                        rv_have_report.setLayoutManager(new GridLayoutManager(getActivity(), 3));
                        haveReportAdapter = new HaveReportAdapter(R.layout.item_have_report);
                        rv_have_report.setAdapter(haveReportAdapter);
                        haveReportAdapter.setNewInstance(haveSelectList);

                        //去除已选取的科目
                        for (int i = noSelectList.size() - 1; i >= 0; i--) {
                            // Removes from noSelectList every subject that is already chosen,
                            // comparing ids. The outer loop walks from the end, so a removal does
                            // not shift indexes still to be visited. The inner break stops after
                            // the first match. For example, all ids [1, 2, 3, 4] with chosen [2,
                            // 4] leave [1, 3].
                            for (int j = haveSelectList.size(); j > 0; j--) {
                                if (haveSelectList.get(j - 1).getId() == noSelectList.get(i).getId()) {
                                    noSelectList.remove(i);
                                    break;
                                }
                            }
                        }
                        // Also a three-column grid. Tapping an item moves it into the chosen list
                        // through CanReportAdapter.
                        rv_can_choice.setLayoutManager(new GridLayoutManager(getActivity(), 3));
                        canReportAdapter = new CanReportAdapter(R.layout.item_can_report);
                        rv_can_choice.setAdapter(canReportAdapter);
                        canReportAdapter.setNewInstance(noSelectList);
                    }

                    @Override
                    public void onDismiss(Layer layer) {

                    }
                });
        mAnyLayerTarget.show();

    }

    /**
     * 章节练习设置弹窗
     */
    private Layer mPopQuestionSet;

    /**
     * Opens the bottom chapter-settings dialog with the values loaded into type, mode and
     * randomCount. Taps on the type, mode and count controls change those fields at once, and the
     * save button sends them to the presenter. Closing without saving leaves the changed fields in
     * place until the next getChapterSetSuccess overwrites them.
     */
    public void doQuestionSet() {
        mPopQuestionSet = AnyLayer.dialog(getActivity())
                //自定义布局
                .contentView(R.layout.pop_chapter_question_set)
                //背景半透明颜色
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
                //添加一个控件点击监听
                .onVisibleChangeListener(new Layer.OnVisibleChangeListener() {
                    @Override
                    public void onShow(final Layer layer) {
                        // Cleared on show, so a later settings fetch that the button did not start
                        // will not open the dialog again.
                        isClickSet = false;
                        final TextView tv_indicator = layer.getView(R.id.tv_indicator);
                        final IndicatorSeekBar seekBar = layer.getView(R.id.indicator_seek_bar);
                        final LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tv_indicator.getLayoutParams();
                        RecyclerView rv_random_select = layer.getView(R.id.rv_random_select);
                        TextView tv_clear_all = layer.getView(R.id.tv_clear_all);
                        ImageView iv_close = layer.getView(R.id.iv_close);
                        // Highlights the preset equal to the loaded count; randomCount 30 gives
                        // currentSetPos 2. A count that is not a preset, such as 25 from the seek
                        // bar, leaves currentSetPos at its previous value.
                        for (int i = 0; i < mSetNumDataList.size(); i++) {
                            if (randomCount == Integer.parseInt(mSetNumDataList.get(i))) {
                                currentSetPos = i;
                                break;
                            }
                        }
                        rv_random_select.setLayoutManager(new GridLayoutManager(getActivity(), 5));
                        RandomSetAdapter randomSetAdapter = new RandomSetAdapter(R.layout.item_set_random_num);
                        rv_random_select.setAdapter(randomSetAdapter);
                        randomSetAdapter.setNewInstance(mSetNumDataList);

                        // Dragging writes the progress straight into randomCount and shows a "N题"
                        // label that follows the thumb. The label is visible only while the bar is
                        // being touched.
                        seekBar.setOnSeekBarChangeListener(new IndicatorSeekBar.OnIndicatorSeekBarChangeListener() {
                            @Override
                            public void onProgressChanged(SeekBar seekBar, int progress, float progressFloat) {
                                String text = progress + "题";
                                tv_indicator.setText(text);
                                // progressFloat becomes the label's left margin in pixels, which
                                // moves the label along with the thumb.
                                params.leftMargin = (int) progressFloat;
                                tv_indicator.setLayoutParams(params);
                                randomCount = progress;
                            }

                            @Override
                            public void onStartTrackingTouch(SeekBar seekBar) {
                                tv_indicator.setVisibility(View.VISIBLE);

                            }

                            @Override
                            public void onStopTrackingTouch(SeekBar seekBar) {
                                tv_indicator.setVisibility(View.GONE);
                            }
                        });
                        // Set after the listener is attached, so a change callback from this call
                        // also updates the label and randomCount. Picking a preset later changes
                        // randomCount but does not move the bar.
                        seekBar.setProgress(randomCount);
                        final ShapeTextView stv_question_type_all = layer.getView(R.id.stv_question_type_all);
                        final ShapeTextView stv_question_type_kg = layer.getView(R.id.stv_question_type_kg);
                        final ShapeTextView stv_question_type_zg = layer.getView(R.id.stv_question_type_zg);
                        final ShapeTextView stv_answer_model = layer.getView(R.id.stv_answer_model);
                        final ShapeTextView stv_recite_model = layer.getView(R.id.stv_recite_model);
                        ShapeTextView stv_save = layer.getView(R.id.stv_save);
                        // Highlights the loaded question type: the selected button gets the blue
                        // fill and white text, the other two the background fill and
                        // textColorThree. A type outside 0 to 2 leaves all three buttons as laid
                        // out.
                        if (type == 0) {
                            stv_question_type_all.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.blue)).into(stv_question_type_all);
                            stv_question_type_all.setTextColor(getResources().getColor(R.color.white));
                            stv_question_type_kg.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.background_color)).into(stv_question_type_kg);
                            stv_question_type_kg.setTextColor(getResources().getColor(R.color.textColorThree));
                            stv_question_type_zg.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.background_color)).into(stv_question_type_zg);
                            stv_question_type_zg.setTextColor(getResources().getColor(R.color.textColorThree));
                        } else if (type == 1) {
                            stv_question_type_all.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.background_color)).into(stv_question_type_all);
                            stv_question_type_all.setTextColor(getResources().getColor(R.color.textColorThree));
                            stv_question_type_kg.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.blue)).into(stv_question_type_kg);
                            stv_question_type_kg.setTextColor(getResources().getColor(R.color.white));
                            stv_question_type_zg.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.background_color)).into(stv_question_type_zg);
                            stv_question_type_zg.setTextColor(getResources().getColor(R.color.textColorThree));
                        } else if (type == 2) {
                            stv_question_type_all.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.background_color)).into(stv_question_type_all);
                            stv_question_type_all.setTextColor(getResources().getColor(R.color.textColorThree));
                            stv_question_type_kg.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.background_color)).into(stv_question_type_kg);
                            stv_question_type_kg.setTextColor(getResources().getColor(R.color.textColorThree));
                            stv_question_type_zg.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.blue)).into(stv_question_type_zg);
                            stv_question_type_zg.setTextColor(getResources().getColor(R.color.white));
                        }

                        // Applies the same highlighting to mode 0 (stv_answer_model) and mode 1
                        // (stv_recite_model).
                        if (mode == 0) {
                            stv_answer_model.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.blue)).into(stv_answer_model);
                            stv_answer_model.setTextColor(getResources().getColor(R.color.white));
                            stv_recite_model.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.background_color)).into(stv_recite_model);
                            stv_recite_model.setTextColor(getResources().getColor(R.color.textColorThree));
                        } else if (mode == 1) {
                            stv_answer_model.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.background_color)).into(stv_answer_model);
                            stv_answer_model.setTextColor(getResources().getColor(R.color.textColorThree));
                            stv_recite_model.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.blue)).into(stv_recite_model);
                            stv_recite_model.setTextColor(getResources().getColor(R.color.white));
                        }
                        // Each type button repaints all three buttons and records its index in
                        // type: all is 0, kg is 1 and zg is 2.
                        stv_question_type_all.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                stv_question_type_all.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.blue)).into(stv_question_type_all);
                                stv_question_type_all.setTextColor(getResources().getColor(R.color.white));
                                stv_question_type_kg.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.background_color)).into(stv_question_type_kg);
                                stv_question_type_kg.setTextColor(getResources().getColor(R.color.textColorThree));
                                stv_question_type_zg.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.background_color)).into(stv_question_type_zg);
                                stv_question_type_zg.setTextColor(getResources().getColor(R.color.textColorThree));
                                type = 0;
                            }
                        });
                        stv_question_type_kg.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                stv_question_type_all.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.background_color)).into(stv_question_type_all);
                                stv_question_type_all.setTextColor(getResources().getColor(R.color.textColorThree));
                                stv_question_type_kg.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.blue)).into(stv_question_type_kg);
                                stv_question_type_kg.setTextColor(getResources().getColor(R.color.white));
                                stv_question_type_zg.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.background_color)).into(stv_question_type_zg);
                                stv_question_type_zg.setTextColor(getResources().getColor(R.color.textColorThree));
                                type = 1;
                            }
                        });
                        stv_question_type_zg.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                stv_question_type_all.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.background_color)).into(stv_question_type_all);
                                stv_question_type_all.setTextColor(getResources().getColor(R.color.textColorThree));
                                stv_question_type_kg.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.background_color)).into(stv_question_type_kg);
                                stv_question_type_kg.setTextColor(getResources().getColor(R.color.textColorThree));
                                stv_question_type_zg.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.blue)).into(stv_question_type_zg);
                                stv_question_type_zg.setTextColor(getResources().getColor(R.color.white));
                                type = 2;
                            }
                        });

                        // The two mode buttons set mode to 0 or 1 in the same way.
                        stv_answer_model.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                stv_answer_model.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.blue)).into(stv_answer_model);
                                stv_answer_model.setTextColor(getResources().getColor(R.color.white));
                                stv_recite_model.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.background_color)).into(stv_recite_model);
                                stv_recite_model.setTextColor(getResources().getColor(R.color.textColorThree));
                                mode = 0;
                            }
                        });
                        stv_recite_model.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                stv_answer_model.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.background_color)).into(stv_answer_model);
                                stv_answer_model.setTextColor(getResources().getColor(R.color.textColorThree));
                                stv_recite_model.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.blue)).into(stv_recite_model);
                                stv_recite_model.setTextColor(getResources().getColor(R.color.white));
                                mode = 1;
                            }
                        });
                        // A count of 0 is refused with a toast and the dialog stays open.
                        // Otherwise type, mode and randomCount are saved through the presenter.
                        // ConstantInfo.isRecite is not updated here; it changes on the next
                        // getChapterSetSuccess.
                        stv_save.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (randomCount == 0) {
                                    ToastUtil.showToast("随机练习题目数量不能为0！");
                                } else {
                                    mFirstPresenter.saveChapterQuestionSet(type, mode, randomCount);
                                    layer.dismiss();
                                }
                            }
                        });
                        iv_close.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                layer.dismiss();
                            }
                        });
                    }

                    @Override
                    public void onDismiss(Layer layer) {

                    }
                });
        mPopQuestionSet.show();
    }

    //检查相机权限
    private void checkSavePermission(final Activity activity) {
        //权限说明
        popCommonDialog(activity, "相机权限说明", "用于扫码识别二维码，方便快速进入题库做题等场景！");
        // The explanation dialog shown just above is stored in mAnyLayerNotice, which both
        // callbacks dismiss, so it has to exist before this request. Granting the permission
        // starts ScanActivity under REQUEST_SCAN_QRCODE, and onActivityResult handles its result.
        Acp.getInstance(activity).request(new AcpOptions.Builder()
                        .setPermissions(Manifest.permission.CAMERA)
                        .build(),
                new AcpListener() {
                    @Override
                    public void onGranted() {
                        Log.i("权限请求", "1");
                        mAnyLayerNotice.dismiss();
                        Intent intent = new Intent(getActivity(), ScanActivity.class);
                        startActivityForResult(intent, REQUEST_SCAN_QRCODE);
                    }

                    @Override
                    public void onDenied(List<String> permissions) {
                        // On denial, shows a toast, dismisses any snackbar from SnackbarUtils and
                        // closes the explanation dialog.
                        ToastUtil.showToast("请授权,否则无法使用此功能");
                        SnackbarUtils.dismiss();
                        mAnyLayerNotice.dismiss();
                    }
                });

    }

    //自定义Dialog窗口
    private Layer mAnyLayerNotice;

    /**
     * Top-anchored dialog that slides in from the top; its title and content are filled in onShow.
     * Each call replaces mAnyLayerNotice.
     */
    public void popCommonDialog(final Context context, final String title, final String content) {
        mAnyLayerNotice = AnyLayer.dialog(context)
                //自定义布局
                .contentView(R.layout.pop_permission_desc)
                //背景半透明颜色
                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.TOP)
                .contentAnimator(new Layer.AnimatorCreator() {
                    @Override
                    public Animator createInAnimator(View target) {
                        return AnimatorHelper.createTopInAnim(target);
                    }

                    @Override
                    public Animator createOutAnimator(View target) {
                        return AnimatorHelper.createTopOutAnim(target);
                    }
                })
                //添加一个控件点击监听
                .onVisibleChangeListener(new Layer.OnVisibleChangeListener() {
                    @Override
                    public void onShow(final Layer layer) {
                        TextView tv_title_permission = layer.getView(R.id.tv_title_permission);
                        TextView tv_content = layer.getView(R.id.tv_content);
                        tv_title_permission.setText(title);
                        tv_content.setText(content);
                    }

                    @Override
                    public void onDismiss(Layer layer) {

                    }
                });
        mAnyLayerNotice.show();
    }

    /**
     * Subject tab adapter. Binding is where the current subject is chosen: the row at currentPos
     * is styled as selected, and its subject becomes ConstantInfo.subjectId and
     * ConstantInfo.currentSubjectName.
     */
    private class TopClassAdapter extends BaseQuickAdapter<SubjectEntity, BaseViewHolder> {
        public TopClassAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(final BaseViewHolder helper, SubjectEntity item) {
            TextView tv_title = helper.getView(R.id.tv_title);
            ShapeTextView stv_indicator = helper.getView(R.id.stv_indicator);
            tv_title.setText(item.getName());
            if (helper.getAdapterPosition() == currentPos) {
                ConstantInfo.currentSubjectName = item.getName();
                tv_title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
                tv_title.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
                stv_indicator.setVisibility(View.VISIBLE);
                ConstantInfo.subjectId = item.getId();
                // Each bind of the selected row sends these six requests for the subject set just
                // above. A tab tap, a new subject list or any other rebind of that row therefore
                // reloads the banner, chapters, special sets, modules, app config and home data.
                mFirstPresenter.getFirstBanner(0);
                mFirstPresenter.getFirstChapterList(ConstantInfo.city);
                mFirstPresenter.getMySpecialSubject(0);
                mFirstPresenter.getTopicModuleTypeList();
                mScanPresenter.getAppConfig();
                mFirstPresenter.getHomePageData();
            } else {
                tv_title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                tv_title.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
                stv_indicator.setVisibility(View.INVISIBLE);
            }
            // A tap records the new position in currentPos and ConstantInfo.subjectPos and rebinds
            // every row. That restyles the tabs and reloads the page through the selected row's
            // bind.
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    currentPos = helper.getAdapterPosition();
                    ConstantInfo.subjectPos = currentPos;
                    notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * 章节练习的适配器
     */
    private class ChapterPracticeAdapter extends BaseQuickAdapter<FirstChapterListEntity, BaseViewHolder> {

        public ChapterPracticeAdapter(int layoutResId) {
            super(layoutResId);
        }

        /**
         * First chapter level. The expanded flag is kept on the entity itself (isShow), so it
         * persists across rebinds of the same objects.
         */
        @Override
        protected void convert(BaseViewHolder holder, final FirstChapterListEntity item) {
            ImageView iv_show_hide = holder.getView(R.id.iv_click_show);
            View v_show_line = holder.getView(R.id.v_show_line);
            TextView tv_practice_title = holder.getView(R.id.tv_practice_title);
            TextView tv_progress_num = holder.getView(R.id.tv_progress_num);
            RecyclerView rv_second_chapter = holder.getView(R.id.rv_second_chapter);
            SimpleRatingBar srb_star = holder.getView(R.id.srb_star);
            TextView tv_right_bite = holder.getView(R.id.tv_right_bite);
            final ShapeTextView continue_practice = holder.getView(R.id.stv_continue_practice);
            ImageView iv_to_practice = holder.getView(R.id.iv_to_study);
            // Returning true consumes every touch, so the stars are display-only.
            srb_star.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            });
            srb_star.setRating(item.getScore());
            //做对率
            if (item.getAccuracy() != null && !TextUtils.isEmpty(item.getAccuracy())) {
                // When the accuracy value is non-empty it shows as "正确率：N%", so "85" shows 85%.
                // Otherwise the label is removed from layout.
                tv_right_bite.setVisibility(View.VISIBLE);
                tv_right_bite.setText("正确率：" + item.getAccuracy() + "%");
            } else {
                //什么都不显示
                tv_right_bite.setVisibility(View.GONE);
            }
            tv_practice_title.setText(item.getName());
            // Progress reads answered over total, for example 12/40.
            tv_progress_num.setText(item.getAnswerCount() + "/" + item.getQuestionCount());
            if (item.isShow()) {
                iv_show_hide.setBackgroundResource(R.mipmap.btn_jian_n);
                rv_second_chapter.setVisibility(View.VISIBLE);
                v_show_line.setVisibility(View.INVISIBLE);
                // An expanded row builds a new layout manager and second-level adapter on each
                // bind, filled from the entity's children. It hides the continue button and shows
                // the go-to icon.
                rv_second_chapter.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL,
                        false));
                ChapterSecondPracticeAdapter chapterSecondPracticeAdapter = new ChapterSecondPracticeAdapter(R.layout.item_chapter_practice_second);
                rv_second_chapter.setAdapter(chapterSecondPracticeAdapter);
                chapterSecondPracticeAdapter.setNewInstance(item.getChilds());
                continue_practice.setVisibility(View.GONE);
                iv_to_practice.setVisibility(View.VISIBLE);
            } else {
                iv_show_hide.setBackgroundResource(R.mipmap.big_add_icon);
                rv_second_chapter.setVisibility(View.GONE);
                v_show_line.setVisibility(View.INVISIBLE);
                //判断是否继续练习
                if (item.isContinue()) {
                    // A collapsed row shows the continue button instead of the go-to icon when
                    // isContinue is true.
                    continue_practice.setVisibility(View.VISIBLE);
                    iv_to_practice.setVisibility(View.GONE);
                } else {
                    continue_practice.setVisibility(View.GONE);
                    iv_to_practice.setVisibility(View.VISIBLE);
                }


            }

            // A chapter with no children opens ChapterFirstActivity with its id and name. If it is
            // VIP-only and ConstantInfo.isVip is false, UpgradeVipActivity starts under request
            // code 190 instead. The fast-double-click guard applies only to opening the chapter.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (item.getChilds().size() == 0) {
                        if (item.isVip()) {
                            if (ConstantInfo.isVip) {
                                if (CommonUtils.isFastDoubleClick()) {
                                    return;
                                }
                                startActivity((new Intent(getActivity(), ChapterFirstActivity.class)).putExtra("id",
                                        item.getId()).putExtra("name", item.getName()));
                            } else {
                                //跳转开通VIP界面
                                startActivityForResult(new Intent(getActivity(), UpgradeVipActivity.class), 190);
                            }
                        } else {
                            if (CommonUtils.isFastDoubleClick()) {
                                return;
                            }
                            startActivity((new Intent(getActivity(), ChapterFirstActivity.class)).putExtra("id",
                                    item.getId()).putExtra("name", item.getName()));
                        }
                    } else {
                        //打开二级页面
                        item.setShow(!item.isShow());
                        // A chapter with children toggles its expanded flag and rebinds the whole
                        // list, which rebuilds every nested adapter.
                        notifyDataSetChanged();
                    }

                }
            });
        }
    }

    /**
     * Second chapter level, bound inside an expanded first-level row. It repeats the first level's
     * expand-or-open logic one level down.
     */
    private class ChapterSecondPracticeAdapter extends BaseQuickAdapter<FirstChapterListEntity.ChildsBeanX, BaseViewHolder> {
        public ChapterSecondPracticeAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder holder, final FirstChapterListEntity.ChildsBeanX item) {
            RecyclerView rv_three_chapter = holder.getView(R.id.rv_three_chapter);
            ImageView iv_click_show_second = holder.getView(R.id.iv_click_show_second);
            View v_show_line = holder.getView(R.id.v_show_line);
            TextView tv_practice_title = holder.getView(R.id.tv_practice_title);
            TextView tv_progress_num = holder.getView(R.id.tv_progress_num);
            final ShapeTextView iv_click_show_second_no_child = holder.getView(R.id.iv_click_show_second_no_child);
            ImageView iv_to_study = holder.getView(R.id.iv_to_study);
            ShapeTextView continue_practice = holder.getView(R.id.stv_continue_practice);
            SimpleRatingBar srb_star = holder.getView(R.id.srb_star);
            srb_star.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            });
            srb_star.setRating(item.getScore());
            // This first pass over iv_to_study is always overridden, because each branch below
            // sets its visibility again and decides the final state.
            if (item.getChilds().size() == 0) {
                if (item.isVip()) {
                    if (ConstantInfo.isVip) {
                        iv_to_study.setVisibility(View.GONE);
                    } else {
                        iv_to_study.setVisibility(View.VISIBLE);
                    }
                } else {
                    iv_to_study.setVisibility(View.GONE);
                }
            } else {
                iv_to_study.setVisibility(View.GONE);
            }
            tv_practice_title.setText(item.getName());
            tv_progress_num.setText(item.getAnswerCount() + "/" + item.getQuestionCount());
            // Leaf rows hide the expand controls and nested list. The continue button replaces the
            // go-to icon when isContinue is true.
            if (item.getChilds().size() == 0) {
                iv_click_show_second_no_child.setVisibility(View.INVISIBLE);
                iv_click_show_second.setVisibility(View.GONE);
                rv_three_chapter.setVisibility(View.GONE);
                v_show_line.setVisibility(View.INVISIBLE);
                iv_to_study.setVisibility(View.VISIBLE);
                if (item.isContinue()) {
                    continue_practice.setVisibility(View.VISIBLE);
                    iv_to_study.setVisibility(View.GONE);
                } else {
                    continue_practice.setVisibility(View.GONE);
                    iv_to_study.setVisibility(View.VISIBLE);
                }
            } else {
                iv_click_show_second_no_child.setVisibility(View.GONE);
                iv_click_show_second.setVisibility(View.VISIBLE);
                // Rows with children show the expand icon. Expanded ones build a third-level
                // adapter from their children; collapsed ones show continue or go-to as leaves do.
                if (item.isShow()) {
                    iv_click_show_second.setBackgroundResource(R.mipmap.btn_zhankai_second);
                    rv_three_chapter.setVisibility(View.VISIBLE);
                    v_show_line.setVisibility(View.INVISIBLE);
                    rv_three_chapter.setLayoutManager(new LinearLayoutManager(getActivity(),
                            RecyclerView.VERTICAL, false));
                    ChapterThirdPracticeAdapter chapterThirdPracticeAdapter = new ChapterThirdPracticeAdapter
                            (R.layout.item_chapter_practice_three);
                    rv_three_chapter.setAdapter(chapterThirdPracticeAdapter);
                    chapterThirdPracticeAdapter.setNewInstance(item.getChilds());
                    continue_practice.setVisibility(View.GONE);
                    iv_to_study.setVisibility(View.VISIBLE);
                } else {
                    iv_click_show_second.setBackgroundResource(R.mipmap.btn_wzk_second);
                    rv_three_chapter.setVisibility(View.GONE);
                    v_show_line.setVisibility(View.INVISIBLE);
                    //判断是否继续练习
                    if (item.isContinue()) {
                        continue_practice.setVisibility(View.VISIBLE);
                        iv_to_study.setVisibility(View.GONE);
                    } else {
                        continue_practice.setVisibility(View.GONE);
                        iv_to_study.setVisibility(View.VISIBLE);
                    }

                }

            }
            // Non-members tapping a VIP-only leaf go to UpgradeVipActivity under request code 190.
            // Rows with children toggle isShow and rebind this second-level list.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //没有三级目录时进入练习，否则展开或收起三级目录
                    if (item.getChilds().size() == 0) {
                        if (item.isVip()) {
                            if (ConstantInfo.isVip) {
                                if (CommonUtils.isFastDoubleClick()) {
                                    return;
                                }
                                startActivity((new Intent(getActivity(), ChapterFirstActivity.class)).putExtra("id",
                                        item.getId()).putExtra("name", item.getName()));
                            } else {
                                //跳转升级VIP界面
                                startActivityForResult(new Intent(getActivity(), UpgradeVipActivity.class), 190);
                            }
                        } else {
                            if (CommonUtils.isFastDoubleClick()) {
                                return;
                            }
                            startActivity((new Intent(getActivity(), ChapterFirstActivity.class)).putExtra("id",
                                    item.getId()).putExtra("name", item.getName()));
                        }

                    } else {
                        item.setShow(!item.isShow());
                        notifyDataSetChanged();
                    }
                }
            });
        }
    }

    /**
     * Third and deepest chapter level. Every row opens a chapter when tapped, as there is nothing
     * further to expand.
     */
    private class ChapterThirdPracticeAdapter extends BaseQuickAdapter<FirstChapterListEntity.ChildsBeanX.ChildsBean, BaseViewHolder> {
        public ChapterThirdPracticeAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, final FirstChapterListEntity.ChildsBeanX.ChildsBean item) {
            View v_show_line = helper.getView(R.id.v_show_line);
            ImageView iv_suo = helper.getView(R.id.iv_suo);
            TextView tv_practice_title = helper.getView(R.id.tv_practice_title);
            TextView tv_progress_num = helper.getView(R.id.tv_progress_num);
            final ShapeTextView stv_practice = helper.getView(R.id.stv_practice);
            SimpleRatingBar srb_star = helper.getView(R.id.srb_star);
            ImageView iv_to_practice = helper.getView(R.id.iv_to_study);
            srb_star.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            });
            srb_star.setRating(item.getScore());
            // The title is prefixed with the 1-based position, so position 0 and name "A" give
            // "1、A".
            tv_practice_title.setText(helper.getAdapterPosition() + 1 + "、" + item.getName());
            tv_progress_num.setText(item.getAnswerCount() + "/" + item.getQuestionCount());
            //是否显示锁
            if (item.isVip()) {
                // The lock icon shows for VIP-only sections when the user is not a member.
                if (ConstantInfo.isVip) {
                    iv_suo.setVisibility(View.GONE);
                } else {
                    iv_suo.setVisibility(View.VISIBLE);
                }
            } else {
                iv_suo.setVisibility(View.GONE);
            }
            // iv_to_practice depends on whether any question has been answered. stv_practice is
            // set here too, but the getProcess check below overrides it.
            if (item.getAnswerCount() > 0) {
                stv_practice.setVisibility(View.VISIBLE);
                iv_to_practice.setVisibility(View.GONE);

            } else {
                stv_practice.setVisibility(View.GONE);
                iv_to_practice.setVisibility(View.VISIBLE);
            }
            if (item.getProcess() == 0) {
                stv_practice.setVisibility(View.GONE);
            } else {
                stv_practice.setVisibility(View.VISIBLE);
            }

            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Non-members tapping a VIP-only section get PopDialogUtils.vipPrompt instead
                    // of the upgrade screen used at the upper levels, so this path returns no 190
                    // result.
                    if (item.isVip()) {
                        if (ConstantInfo.isVip) {
                            if (CommonUtils.isFastDoubleClick()) {
                                return;
                            }
                            startActivity((new Intent(getActivity(), ChapterFirstActivity.class)).putExtra("id",
                                    item.getId()).putExtra("name", item.getName()));
                        } else {
                            //提示开通vip
                            PopDialogUtils.vipPrompt(getActivity());
                        }
                    } else {
                        if (CommonUtils.isFastDoubleClick()) {
                            return;
                        }
                        startActivity((new Intent(getActivity(), ChapterFirstActivity.class)).putExtra("id",
                                item.getId()).putExtra("name", item.getName()));
                    }

                }
            });
        }
    }

    /**
     * 专项题库的适配器
     */
    private class SpecialQuestionAdapter extends BaseQuickAdapter<SpecialTiEntity, BaseViewHolder> {

        public SpecialQuestionAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, final SpecialTiEntity item) {
            RecyclerView rv_question_tags = helper.getView(R.id.rv_question_tags);
            View v_second_back = helper.getView(R.id.v_second_back);
            ShapeTextView stv_buy = helper.getView(R.id.stv_buy);
            TextView tv_name = helper.getView(R.id.tv_name);
            TextView tv_price = helper.getView(R.id.tv_price);
            TextView tv_second_title = helper.getView(R.id.tv_second_title);
            TextView tv_study_peoples = helper.getView(R.id.tv_study_peoples);
            tv_name.setText(item.getName());
            tv_price.setText(item.getPrice() + "");
            tv_second_title.setText(item.getDescription());
            tv_study_peoples.setText("已有" + item.getSaleNums() + "人学习");
            // examId 0 marks a plain special set. A non-zero examId marks a set bound to a mock
            // contest, which hides v_second_back. In both cases the button label follows isBuy.
            if (item.getExamId() == 0) {
                v_second_back.setVisibility(View.VISIBLE);
                if (item.isBuy()) {
                    stv_buy.setText("查看");
                } else {
                    stv_buy.setText("购买");
                }
            } else {
                //是专项绑定的模考大赛
                v_second_back.setVisibility(View.GONE);
                if (item.isBuy()) {
                    stv_buy.setText("去学习");
                } else {
                    stv_buy.setText("购买");
                }
            }
            // Bought plain sets open SecondSpecialQuestionActivity and bought exam-bound sets open
            // ExamPaperDetailActivity with the examId. Unbought sets of either kind open
            // ConfirmSpecialOrderActivity with the item id. Both paths drop fast repeated taps.
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (item.getExamId() == 0) {
                        //跳转章节页面
                        if (CommonUtils.isFastDoubleClick()) {
                            return;
                        }
                        if (item.isBuy()) {
                            //去查看
                            startActivity(new Intent(getActivity(), SecondSpecialQuestionActivity.class).putExtra(
                                    "parentId", item.getId()));
                        } else {
                            //去购买
                            startActivity(new Intent(getActivity(), ConfirmSpecialOrderActivity.class).putExtra("specialId", item.getId()));
                        }
                    } else {
                        if (CommonUtils.isFastDoubleClick()) {
                            return;
                        }
                        if (item.isBuy()) {
                            //去学习
                            startActivity(new Intent(getActivity(), ExamPaperDetailActivity.class).putExtra("examId",
                                    item.getExamId()));
                        } else {
                            //去购买
                            startActivity(new Intent(getActivity(), ConfirmSpecialOrderActivity.class).putExtra("specialId", item.getId()));
                        }
                    }
                }
            });
            // A new wrapping flexbox layout is built on each bind, so tags flow left to right,
            // wrap onto new lines and are centred across each line.
            FlexboxLayoutManager mFlexboxLayoutManager = new FlexboxLayoutManager(getActivity());
            // 水平
            mFlexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
            // 折行排列
            mFlexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
            mFlexboxLayoutManager.setAlignItems(AlignItems.CENTER);
            mFlexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
            rv_question_tags.setLayoutManager(mFlexboxLayoutManager);//绑定布局管理器
            QuestionTagsAdapter questionTagsAdapter = new QuestionTagsAdapter(R.layout.item_question_tags);
            rv_question_tags.setAdapter(questionTagsAdapter);
            //把标签串转换为list
            List<String> tagList = StringToListUtil.strToList(item.getTags());
            // StringToListUtil splits the item's tag string into a list, and each entry becomes
            // one tag cell bound by QuestionTagsAdapter.
            questionTagsAdapter.setNewInstance(tagList);
        }
    }

    private class QuestionTagsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public QuestionTagsAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            TextView stv_history = helper.getView(R.id.stv_history);
            stv_history.setText(item);
        }
    }

    /**
     * Recommended columns from the home-page data. The list is visible only when
     * ConstantInfo.androidOnline is true, as set by the delayed runnable in getHomePageData.
     */
    private class RecommendZlAdapter extends BaseQuickAdapter<FirstPageParamEntity.MallAdvertisesBean, BaseViewHolder> {
        public RecommendZlAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder holder, final FirstPageParamEntity.MallAdvertisesBean item) {
            ImageFilterView ifv_goods_img = holder.getView(R.id.ifv_goods_img);
            TextView tv_goods_name = holder.getView(R.id.tv_goods_name);
            TextView tv_goods_desc = holder.getView(R.id.tv_goods_desc);
            TextView tv_goods_price = holder.getView(R.id.tv_goods_price);
            TextView tv_pay_number = holder.getView(R.id.tv_pay_number);
            TextView tv_can_use_area = holder.getView(R.id.tv_can_use_area);
            ShapeTextView iv_bt_icon = holder.getView(R.id.iv_bt_icon);
            iv_bt_icon.setText(item.getLabelName());
            loadImage(item.getImage(), ifv_goods_img);
            tv_goods_name.setText(item.getTitle());
            tv_goods_desc.setText(item.getDescription());
            tv_goods_price.setText(String.valueOf(item.getPrice()));
            tv_pay_number.setText(item.getSalesCount() + "+人付款");
            // The area label joins the province and city names with nothing between them.
            tv_can_use_area.setText("适用地区：" + item.getProvinceName() + item.getCityName());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Type 1 opens GoodsDetailActivity; any other type opens
                    // SpecialSubjectDetailActivity. Both receive the item's objectId.
                    if (item.getType() == 1) {
                        //商品
                        startActivity(new Intent(getActivity(), GoodsDetailActivity.class).putExtra("id",
                                item.getObjectId()));
                    } else {
                        //专栏
                        startActivity(new Intent(getActivity(), SpecialSubjectDetailActivity.class).putExtra("id",
                                item.getObjectId()));
                    }
                }
            });
        }
    }

    @Override
    public void getFamousTeacherPageSuccess(MSMainPageEntity msMainPageEntity) {

    }

    @Override
    public void getNewsListSuccess(NewsListEntity newsListEntity) {

    }

    @Override
    public void getFirstClassifyList(List<FirstClassifyEntity> firstClassifyList) {

    }

    @Override
    public void getHotSearchWordsSuccess(List<HotWordEntity> hotWordList) {

    }

    @Override
    public void getAdvertiseSuccess(AdvertiseEntity advertiseEntity) {

    }

    @Override
    public void getChapterPromptSuccess(ChapterPromptEntity chapterPromptEntity) {

    }

    /**
     * Chosen subjects in the subject dialog. The close icon on each item moves it back to the
     * available list.
     */
    private class HaveReportAdapter extends BaseQuickAdapter<SubjectEntity, BaseViewHolder> {
        public HaveReportAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(final BaseViewHolder helper, final SubjectEntity item) {
            ImageView iv_close = helper.getView(R.id.iv_close);
            ShapeTextView stv_title = helper.getView(R.id.stv_title);
            stv_title.setText(item.getName());
            iv_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The item is removed from haveSelectList by adapter position and this adapter
                    // is refreshed. The item is then appended to noSelectList, which is pushed
                    // into canReportAdapter with setList.
                    haveSelectList.remove(helper.getAdapterPosition());
                    notifyDataSetChanged();
                    noSelectList.add(item);
                    canReportAdapter.setList(noSelectList);
                }
            });
        }
    }

    /**
     * Available subjects in the subject dialog. A tap moves the item to the chosen list, mirroring
     * HaveReportAdapter.
     */
    private class CanReportAdapter extends BaseQuickAdapter<SubjectEntity, BaseViewHolder> {
        public CanReportAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(final BaseViewHolder helper, final SubjectEntity item) {
            TextView tv_subject_name = helper.getView(R.id.tv_subject_name);
            tv_subject_name.setText(item.getName());
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The item leaves noSelectList before it is appended to haveSelectList, so the
                    // subject moves from one list to the other. haveReportAdapter is then given
                    // the grown haveSelectList.
                    noSelectList.remove(helper.getAdapterPosition());
                    notifyDataSetChanged();
                    haveSelectList.add(item);
                    haveReportAdapter.setList(haveSelectList);
                }
            });
        }
    }

    /**
     * Preset count buttons in the settings dialog.
     */
    private class RandomSetAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public RandomSetAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(final BaseViewHolder helper, String item) {
            final ShapeTextView stv_value = helper.getView(R.id.stv_value);
            stv_value.setText(item);
            // The preset at currentSetPos gets the blue fill and white text; the rest use
            // back_color and textColor.
            if (currentSetPos == helper.getAdapterPosition()) {
                stv_value.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.blue)).into(stv_value);
                stv_value.setTextColor(getResources().getColor(R.color.white));
            } else {
                stv_value.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.back_color)).into(stv_value);
                stv_value.setTextColor(getResources().getColor(R.color.textColor));
            }
            helper.itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Positions 0 to 4 map to 10, 20, 30, 40 and 50, the same order as
                    // mSetNumDataList. The tap also moves the highlight and rebinds every preset.
                    if (helper.getAdapterPosition() == 0) {
                        randomCount = 10;
                    } else if (helper.getAdapterPosition() == 1) {
                        randomCount = 20;
                    } else if (helper.getAdapterPosition() == 2) {
                        randomCount = 30;
                    } else if (helper.getAdapterPosition() == 3) {
                        randomCount = 40;
                    } else if (helper.getAdapterPosition() == 4) {
                        randomCount = 50;
                    }
                    currentSetPos = helper.getAdapterPosition();
                    notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * Request code for ScanActivity, matched in onActivityResult.
     */
    private final int REQUEST_SCAN_QRCODE = 999;

    /**
     * Handles two results: a successful scan (REQUEST_SCAN_QRCODE with RESULT_OK) and a return
     * from the upgrade screen (request 190 with result 191).
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //处理扫描结果
        if (requestCode == REQUEST_SCAN_QRCODE && resultCode == Activity.RESULT_OK) {
            // The scanned text is read from the "ResultQRCode" extra.
            Bundle bundle = data.getExtras();
            String widget = bundle.getString("ResultQRCode");
            if (!StringToListUtil.isJSON(widget)) {
                //非json格式不处理
                return;
            }
            // The JSON part of the text is parsed, as isJSON checked it.
            String substring = StringToListUtil.scanJson(widget);
            Gson gson = new Gson();
            ScanEntity scanEntity = gson.fromJson(substring, ScanEntity.class);
            // typeStr is saved before the null check and before any network call, so
            // checkExamVipSuccess can route by it.
            typeStr = scanEntity.getType();
            if (scanEntity.getType() == null) {
                return;
            }
            // Members with VIP-gated codes, and everyone with free codes, dispatch by type.
            // "question" loads through the presenter, "exam" and "examAnswer" open directly with a
            // decimal integer id, and anything else is treated as a video. Codes with no type or
            // with a non-numeric id are ignored.
            try {
            // For a VIP code, members dispatch exactly as for free codes. Non-members get only an
            // access check on the parsed id, and checkExamVipSuccess then chooses the screen to
            // open.
            if (scanEntity.isVip()) {
                //判断是否是会员
                if (ConstantInfo.isVip) {
                    if (scanEntity.getType().equals("question")) {
                        mScanPresenter.getScanQuestionData(scanEntity.getId());
                    } else if (scanEntity.getType().equals("exam")) {
                        startActivity(new Intent(getActivity(), ExamPaperDetailActivity.class).putExtra("examId", Integer.parseInt(scanEntity.getId())));
                    } else if (scanEntity.getType().equals("examAnswer")) {
                        startActivity(new Intent(getActivity(), SearchLookAnswerActivity.class).putExtra("examPaperId", Integer.parseInt(scanEntity.getId())));
                    } else {
                        mScanPresenter.scanGetSingleVideo(scanEntity.getId());
                    }

                } else {
                    //不是会员,优先判断是否有权访问
                    mScanPresenter.checkExamVip(Integer.parseInt(scanEntity.getId()));
                }
            } else {
                //不需要会员可直接访问
                if (scanEntity.getType().equals("question")) {
                    mScanPresenter.getScanQuestionData(scanEntity.getId());
                } else if (scanEntity.getType().equals("exam")) {
                    startActivity(new Intent(getActivity(), ExamPaperDetailActivity.class).putExtra("examId", Integer.parseInt(scanEntity.getId())));
                } else if (scanEntity.getType().equals("examAnswer")) {
                    startActivity(new Intent(getActivity(), SearchLookAnswerActivity.class).putExtra("examPaperId", Integer.parseInt(scanEntity.getId())));
                } else {
                    mScanPresenter.scanGetSingleVideo(scanEntity.getId());
                }
            }
            } catch (NumberFormatException e) {
                return;
            }
        } else if (requestCode == 190 && resultCode == 191) {
            //重新请求数据
            mFirstPresenter.getFirstChapterList(ConstantInfo.city);
            // After the upgrade screen returns 191, the chapter list and special sets are
            // reloaded, which rebinds their lock icons and buy labels.
            mFirstPresenter.getMySpecialSubject(0);
        }
    }


    /**
     * Unregisters from EventBus, matching the registerEvent call in initView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // EventBus解注册
        unRegisterEvent();
    }


    /**
     * EventBus接收消息
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMessage event) {
        // 根据标签进行判断
        switch (event.getState()) {
            // A SPECIAL_SUCCESS message reloads the special sets the same way as after the upgrade
            // screen, and every other state is ignored. The subscription delivers it on the main
            // thread.
            case SPECIAL_SUCCESS:
                //获取专项题库

                mFirstPresenter.getMySpecialSubject(0);
                break;
            default:
                break;
        }
    }
}
