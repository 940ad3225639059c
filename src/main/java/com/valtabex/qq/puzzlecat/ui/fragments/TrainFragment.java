/*
 * Shows a pageable, filterable list of training organizations under an image banner, acting as the
 * view for OrganizationOtherPresenter. The filters live in fields: exam type, sort type, score
 * order, district code and name text. Each control updates them and calls autoRefresh, whose
 * refresh listener goes back to page one and asks the presenter for a page built from that state.
 * Presenter callbacks feed back in: the list callback appends rows and closes the spinner, the
 * banner callback fills the carousel, and the city callback stores the districts used by the area
 * popup. Score and district choices come from an anchored popup whose list adapters write the
 * choice back, refresh and dismiss.
 */
package com.valtabex.qq.puzzlecat.ui.fragments;

import android.animation.Animator;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.shape.ShapeLinearLayout;
import com.allen.library.shape.ShapeTextView;
import com.valtabex.qq.puzzlecat.R;
import com.valtabex.qq.puzzlecat.base.BaseFragment;
import com.valtabex.qq.puzzlecat.constants.ConstantInfo;
import com.valtabex.qq.puzzlecat.constants.MyApplication;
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
import com.valtabex.qq.puzzlecat.ui.activities.notice.NewsDetailActivity;
import com.valtabex.qq.puzzlecat.ui.activities.notice.NoticeDetailActivity;
import com.valtabex.qq.puzzlecat.ui.activities.organization.HelpMeSignActivity;
import com.valtabex.qq.puzzlecat.ui.activities.organization.OrganizationDetailActivity;
import com.valtabex.qq.puzzlecat.ui.activities.organization.OrganizationJoinActivity;
import com.valtabex.qq.puzzlecat.ui.activities.shop.GoodsDetailActivity;
import com.valtabex.qq.puzzlecat.ui.activities.simulate.FindTeacherActivity;
import com.valtabex.qq.puzzlecat.ui.activities.simulate.SuccessListActivity;
import com.valtabex.qq.puzzlecat.utils.BannerGlideImageLoader;
import com.valtabex.qq.puzzlecat.utils.CommonRichTextActivity;
import com.valtabex.qq.puzzlecat.utils.KeyboardUtils;
import com.valtabex.qq.puzzlecat.utils.StringToListUtil;
import com.valtabex.qq.puzzlecat.utils.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.appbar.AppBarLayout;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import per.goweii.anylayer.Align;
import per.goweii.anylayer.AnimatorHelper;
import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;

/**
 * Only three OrganizationOtherView callbacks do work here: the organization list, the banner and
 * the city data. Every other callback is left empty, so presenter results of those kinds are
 * ignored by this fragment.
 */
public class TrainFragment extends BaseFragment implements OrganizationOtherView{


    @BindView(R.id.smartLayout)
    SmartRefreshLayout mSmartLayout;
    @BindView(R.id.rv_jg)
    RecyclerView mRvJg;
    @BindView(R.id.banner)
    Banner mBanner;

    /**
     * Holds every row loaded since the last refresh; onRefresh clears it, each success appends one
     * page to it, and the whole list is handed back to the adapter.
     */
    private List<OrganizationListEntity.ListBean> mDataRealList;
    private JGAdapter mJGAdapter;

    /**
     * page is the page last requested and totalPage is the count reported by the last response;
     * onLoadMore compares them, and getOrganizationListSuccess reads page to tell whether a reply
     * answers a refresh (page 1) or a load-more.
     */
    private int page = 1;
    private int totalPage = 1;
    //默认笔试
    private int type = 1;

    @BindView(R.id.tv_pen_try)
    TextView mTvPenTry;
    @BindView(R.id.stv_pen_try)
    ShapeTextView mStvPenTry;
    @BindView(R.id.tv_face_try)
    TextView mTvFaceTry;
    @BindView(R.id.stv_face_try)
    ShapeTextView mStvFaceTry;
    @BindView(R.id.cb_zhpx)
    CheckBox mCbZhpx;
    @BindView(R.id.cb_distance)
    CheckBox mCbDistance;
    @BindView(R.id.cb_score)
    CheckBox mCbScore;
    @BindView(R.id.cb_area)
    CheckBox mCbArea;
    /**
     * The popup currently on screen, replaced on each popYearSelect call; unchecking the score or
     * area box and picking a list entry both dismiss it through this reference.
     */
    private Layer mAnyLayerYears;
    @BindView(R.id.stv_location)
    TextView mStvLocation;
    /**
     * Position sent with every list request, copied once from ConstantInfo in initView and not
     * updated afterwards.
     */
    private String lat;
    private String lon;
    /**
     * Sort mode sent to the server: 1 after the mCbZhpx box is checked, 2 after the distance box
     * is checked, and reset to 0 when a score order is picked, so those three choices replace each
     * other.
     */
    private int sortType;
    /**
     * Text of the chosen score option, matched against the strings in mScoreList, or null when no
     * score order applies; the refresh and load-more listeners turn it into mScore.
     */
    private String score;
    /**
     * cityShi is the city code from ConstantInfo; cityXian is the adcode of the district picked in
     * the area popup and stays null until one is picked, and it is cleared again by the sort
     * boxes.
     */
    private String cityShi;
    private String cityXian;
    private List<String> mDistanceList = new ArrayList<>();
    private List<String> mScoreList = new ArrayList<>();
    /**
     * District list from getCityData; it stays null until the region request answers, and it feeds
     * both the area popup and the extras of two activity launches.
     */
    private List<ProvinceEntity> mProvinceEntityList;
    /**
     * Name filter sent with each request; an empty string means no filter. It is set when a search
     * action is submitted and reset when the box is cleared.
     */
    private String organName="";
    private OrganizationOtherPresenter mOrganizationOtherPresenter;

    @BindView(R.id.edt_search)
    EditText mEdtSearch;

    @BindView(R.id.cv_banner)
    CardView cv_banner;
    @BindView(R.id.v_target)
    View v_target;
    @BindView(R.id.ll_sajy)
    LinearLayout ll_sajy;

    /**
     * Numeric score order derived from score just before each request: "由低到高" gives 1, "由高到低"
     * gives 2, anything else gives 0.
     */
    int mScore=1;

    @Override
    public int initLayout() {
        return R.layout.fragment_train;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        // Coordinates are stored as strings because getOrganizationList takes lat and lon as
        // strings.
        lat=String.valueOf(ConstantInfo.currentLat);
        lon=String.valueOf(ConstantInfo.currentLng);
        mStvLocation.setText(ConstantInfo.welcomeCity);
        cityShi = ConstantInfo.codeCityMain;
        mDataRealList = new ArrayList<>();

        // The adapter is built without data; rows arrive through setList in
        // getOrganizationListSuccess.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        mRvJg.setLayoutManager(linearLayoutManager);
        mJGAdapter = new JGAdapter(R.layout.item_jg);
        mRvJg.setAdapter(mJGAdapter);

        // The presenter is attached before the two requests are sent, so the banner and region
        // replies reach this fragment's callbacks.
        mOrganizationOtherPresenter = new OrganizationOtherPresenter(getActivity());
        mOrganizationOtherPresenter.onCreate();
        mOrganizationOtherPresenter.attachView(this);
        mOrganizationOtherPresenter.getFirstBanner(25);
        // codeCity must be a decimal integer string, or Integer.parseInt throws before the region
        // request is sent.
        mOrganizationOtherPresenter.getRegionArea(Integer.parseInt(ConstantInfo.codeCity));

        mDistanceList.add("500m");
        mDistanceList.add("1km");
        mDistanceList.add("2km");
        mDistanceList.add("5km");
        // mScoreList order fixes popup positions: position 0 is "由高到低" and position 1 is "由低到高",
        // and popYearSelect searches this order to highlight the current choice.
        mScoreList.add("由高到低");
        mScoreList.add("由低到高");

        // Checking this box drops the score and district filters and their labels, then refreshes.
        // It also unchecks the distance box; unchecking does nothing in either listener because
        // both act only when isChecked is true.
        mCbZhpx.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    sortType = 1;
                    score = null;
                    cityXian = null;
                    mCbDistance.setText("按距离");
                    mCbArea.setText("按区县");
                    mCbScore.setText("按评分");
                    mSmartLayout.autoRefresh();
                    mCbDistance.setChecked(false);
                }
            }
        });
        // Mirror of the box above with sortType 2; each of the two clears the other, so at most
        // one of them stays checked.
        mCbDistance.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    sortType = 2;
                    score = null;
                    cityXian = null;
                    mCbDistance.setText("按距离");
                    mCbArea.setText("按区县");
                    mCbScore.setText("按评分");
                    mSmartLayout.autoRefresh();
                    mCbZhpx.setChecked(false);
                }
            }
        });
        // Checking collapses the app bar first and opens the score popup (mode 2) 300 ms later,
        // after the collapse has had time to start. Unchecking dismisses whatever popup is open,
        // and the popup's own dismiss handler unchecks this box in turn.
        mCbScore.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    scrollTop();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            popYearSelect(v_target, 2);
                        }
                    },300);
                }else {
                    if (mAnyLayerYears != null) {
                        mAnyLayerYears.dismiss();
                    }
                }
            }
        });
        // Same flow as the score box but opens the popup in mode 3, the district grid.
        mCbArea.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    scrollTop();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            popYearSelect(v_target, 3);
                        }
                    },300);
                }else {
                    if (mAnyLayerYears != null) {
                        mAnyLayerYears.dismiss();
                    }
                }
            }
        });

        mEdtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Emptying the search box, by deleting text or any other way, resets the name filter
            // and reloads the unfiltered list without waiting for a search action.
            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().equals("")){
                        organName ="";
                        mSmartLayout.autoRefresh();
                }

            }

        });
        mEdtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Handles IME_NULL (0) and IME_ACTION_SEARCH (3). The search runs with a null
                // event (the keyboard's key) or on key down, so one press searches once. Returning
                // false leaves the editor's default handling in place.
                if (actionId == 0 || actionId == 3) {
                    if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                        // The text is read again when the action fires, so the request uses
                        // exactly what is in the box rather than an earlier value.
                        organName = mEdtSearch.getText().toString();
                        // An empty box only shows a toast; organName is still set to "" here, but
                        // no refresh starts.
                        if (TextUtils.isEmpty(organName)) {
                            ToastUtil.showToast("请输入搜索内容");
                        }else {
                            mSmartLayout.autoRefresh();
                            //点击软件盘上的查询,隐藏键盘
                            KeyboardUtils.hideKeyboard(mEdtSearch);
                        }
                    }
                }
                return false;
            }
        });

        // getData starts the first load and installs the refresh and load-more listeners that
        // every later autoRefresh call relies on.
        getData();
        if (ConstantInfo.androidOnline){
            ll_sajy.setVisibility(View.VISIBLE);
        }else {
            ll_sajy.setVisibility(View.GONE);
        }
    }

    /**
     * Collapses the AppBarLayout with animation so the filter row, where the popup anchor sits,
     * moves to the top before the popup opens.
     */
    private void scrollTop() {
        appBar.setExpanded(false,true);
    }

    @BindView(R.id.appBar)
    AppBarLayout appBar;

    /**
     * Both listeners read the shared filter fields at the moment they fire, so any change followed
     * by autoRefresh is reflected in the next request.
     */
    public void getData(){
        mSmartLayout.autoRefresh();
        mSmartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting page before the request lets getOrganizationListSuccess see page == 1
                // and finish the refresh spinner; clearing the list here means the reply replaces
                // the old rows instead of adding to them.
                page = 1;
                mDataRealList.clear();
                if ("由低到高".equals(score)){
                    mScore = 1;
                }else if ("由高到低".equals(score)){
                    mScore = 2;
                }else {
                    mScore = 0;
                }
                // Page size is fixed at 10. For example, after picking "由低到高" the call carries
                // page 1, size 10, mScore 1, and the current type, sortType and area codes.
                mOrganizationOtherPresenter.getOrganizationList(page, 10, lat, lon, type, sortType,mScore , cityShi, cityXian, organName);
            }
        });
        mSmartLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page is increased before the check. With totalPage 3 and page 3, it becomes 4,
                // which is greater than 3, so no request is sent, the spinner closes and a toast
                // shows; otherwise page 4 would be requested.
                page ++;
                if (page > totalPage){
                    mSmartLayout.finishLoadMore();
                    ToastUtil.showToast("没有更多数据了！");
                }else {
                    if ("由低到高".equals(score)){
                        mScore = 1;
                    }else if ("由高到低".equals(score)){
                        mScore = 2;
                    }else {
                        mScore = 0;
                    }
                    mOrganizationOtherPresenter.getOrganizationList(page, 10, lat, lon, type, sortType, mScore, cityShi, cityXian, organName);
                }
            }
        });

    }

    /**
     * Pen and face tabs set the exam type sent as type (1 or 2), swap the bold label and
     * underline, and reload. The remaining ids open other screens.
     */
    @OnClick({2131297646, R.id.rl_pen_try, R.id.rl_face_try, R.id.ll_zjs, R.id.ll_bwbm, R.id.ll_jgrz, R.id.ll_sajy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_pen_try:
                type = 1;
                mTvPenTry.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
                mStvPenTry.setVisibility(View.VISIBLE);
                mTvFaceTry.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
                mStvFaceTry.setVisibility(View.INVISIBLE);
                mSmartLayout.autoRefresh();
                break;
            case R.id.rl_face_try:
                type = 2;
                mTvPenTry.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
                mStvPenTry.setVisibility(View.INVISIBLE);
                mTvFaceTry.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
                mStvFaceTry.setVisibility(View.VISIBLE);
                mSmartLayout.autoRefresh();
                break;
            case R.id.ll_zjs:
                // mProvinceEntityList is passed as a Serializable extra; it holds whatever
                // getCityData stored and is null if the region reply has not arrived yet.
                startActivity(new Intent(getActivity(), FindTeacherActivity.class).putExtra("areaData", (Serializable) mProvinceEntityList));
                break;
            case R.id.ll_bwbm:
                startActivity(new Intent(getActivity(), HelpMeSignActivity.class));
                break;
            case R.id.ll_jgrz:
                startActivity(new Intent(getActivity(), OrganizationJoinActivity.class));
                break;
                case R.id.ll_sajy:
                    startActivity(new Intent(getActivity(), SuccessListActivity.class).putExtra("areaData", (Serializable) mProvinceEntityList));
                break;
        }
    }

    /**
     * 机构列表
     * @param mBaseEntity
     */
    @Override
    public void getOrganizationListSuccess(OrganizationListEntity mBaseEntity) {
        // The empty view is set only after the first reply, so the placeholder appears once a real
        // answer is empty rather than while loading.
        mJGAdapter.setEmptyView(R.layout.layout_empty_no_data);
        // page tells which spinner to close: 1 means this reply answers onRefresh, and any higher
        // value means it answers onLoadMore.
        if (page == 1){
            mSmartLayout.finishRefresh();
        }else {
            mSmartLayout.finishLoadMore();
        }
        // totalPage is refreshed from every reply, so onLoadMore always compares against the
        // latest count the server gave.
        totalPage = mBaseEntity.getTotalPage();
        // Appending to the shared list and passing the whole list to setList keeps earlier pages
        // on screen during load-more.
        mDataRealList.addAll(mBaseEntity.getList());

        mJGAdapter.setList(mDataRealList);
    }

    @Override
    public void getFirstBannerData(List<FirstBannerEntity> mData) {
        List<String> bannerList=new ArrayList<>();
        for (int i = 0; i <mData.size() ; i++) {
            bannerList.add(mData.get(i).getImage());
        }
        // The banner card is hidden when there are no images and shown otherwise; the banner is
        // still configured in both cases.
        if (bannerList.size()>0){
            cv_banner.setVisibility(View.VISIBLE);
        }else {
            cv_banner.setVisibility(View.GONE);
        }
        Log.i("bannerList",bannerList.size()+"");

        // Glide loads the images; the carousel plays automatically with a 2000 ms delay between
        // slides.
        mBanner.setImageLoader(new BannerGlideImageLoader())
                .setImages(bannerList)
                .isAutoPlay(true)
                .setDelayTime(2000)
                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        // Entries with null content do nothing when clicked. For the article,
                        // goods and notice kinds, content must parse as an int or Integer.parseInt
                        // throws.
                        if (mData.get(position).getContent()!=null){
                             // linkTo 跳转：1富文本，3指定文章，4外部网页，6小程序（原始id在content，路径在url），7商品详情，8公告
                            if (mData.get(position).getLinkTo()==1){
                                // Rich text and external web pages both open
                                // CommonRichTextActivity with content passed as the "rich" extra;
                                // only the "type" extra differs (3 or 2). Request code 100 is used
                                // for both.
                                startActivityForResult(new Intent(getActivity(),CommonRichTextActivity.class)
                                        .putExtra("type",3)
                                        .putExtra("title",mData.get(position).getTitle())
                                        .putExtra("rich",mData.get(position).getContent()),100);

                            }else if(mData.get(position).getLinkTo()==4) {
                                startActivityForResult(new Intent(getActivity(),CommonRichTextActivity.class)
                                        .putExtra("type",2)
                                        .putExtra("title",mData.get(position).getTitle())
                                        .putExtra("rich",mData.get(position).getContent()),100);
                            }else if(mData.get(position).getLinkTo()==3) {
                                startActivity(new Intent(getActivity(), NewsDetailActivity.class).putExtra("articleNoticeId", Integer.parseInt(mData.get(position).getContent())).putExtra("type",1));
                            }else if(mData.get(position).getLinkTo()==6){
                                // Uses the WeChat OpenSDK to launch the release build of a mini
                                // program, creating the API object from the application context
                                // and ConstantInfo.APP_ID.
                                IWXAPI api = WXAPIFactory.createWXAPI(MyApplication.getContext(), ConstantInfo.APP_ID);
                                WXLaunchMiniProgram.Req req=new WXLaunchMiniProgram.Req();
                                req.userName =mData.get(position).getContent();  //填小程序原始id
                                req.path= mData.get(position).getUrl();                  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
                                req.miniprogramType= WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 打开正式版
                                api.sendReq(req);
                            }else if(mData.get(position).getLinkTo()==7){
                                startActivity(new Intent(getActivity(), GoodsDetailActivity.class).putExtra("id", Integer.parseInt(mData.get(position).getContent())));
                            }else if(mData.get(position).getLinkTo()==8){
                                startActivity(new Intent(getActivity(), NoticeDetailActivity.class).putExtra("noticeId", Integer.parseInt(mData.get(position).getContent())));
                            }
                        }
                    }
                })
                .start();
    }

    @Override
    public void getCityData(List<ProvinceEntity> mProvinceEntityList) {
        this.mProvinceEntityList = mProvinceEntityList;
    }

     @Override
    public void getTeacherDetailDataSuccess(TeacherDetailEntity mBaseEntity) {

    }

    @Override
    public void getOrganClassListSuccess(List<AllClassEntity> mBaseEntity) {
    }

    @Override
    public void updateSinglePicSuccess(String url, int position) {

    }

    @Override
    public void updateAllImagesSuccess(String images, int position) {

    }

    @Override
    public void getCommentConfigSuccess(CommentStatusEntity mBaseEntity) {

    }
    @Override
    public void pageArticleNoticeSuccess(OrganizationNoticeEntity mBaseEntity) {
    }

    @Override
    public void likeOrHateSuccess() {
    }

    @Override
    public void getPageExamPaperSuccess(OrganizationRealEntity mBaseEntity) {

    }

    @Override
    public void getOrgDetailsSuccess(OrganizationDetailEntity mBaseEntity) {
    }

    @Override
    public void organCommentListSuccess(OrganizationEvaluationListEntity mBaseEntity) {
    }

    @Override
    public void getExperienceOrganListSuccess(List<CorrelationOrganizationEntity> mBaseEntity) {
    }

    @Override
    public void getExperienceDetailsSuccess(SAExperienceDetailEntity mBaseEntity) {
    }

    @Override
    public void getExperiencePageSuccess(SAExperienceEntity mBaseEntity) {
    }

    @Override
    public void experienceDeleteSuccess() {
    }

    @Override
    public void experienceLikeOrHateSuccess() {
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {
    }

    @Override
    public void getAllTeacherListSuccess(TeacherListEntity mBaseEntity) {
    }

    @Override
    public void getTeacherSubjectsSuccess(List<TeacherSubjectEntity> mBaseEntity) {
    }

    @Override
    public void getAllSubjectsSuccess(List<SubjectEntity> mBaseEntity) {
    }

    @Override
    public void getCommentLabelList(List<EvaluationTypeEntity> mBaseEntity) {
    }

    @Override
    public void getCommentLabelNumsSuccess(List<EvaluationTagsNumEntity> mBaseEntity) {
    }

    @Override
    public void getFeedbackTypeSuccess(List<FeedbackTypeEntity> mBaseEntity) {
    }


    /**
     * 机构列表适配器
     */
    private class JGAdapter extends BaseQuickAdapter<OrganizationListEntity.ListBean, BaseViewHolder> {

        public JGAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, OrganizationListEntity.ListBean item) {
            RecyclerView rvJgTags = helper.getView(R.id.rv_jg_tags);
            ImageFilterView ifvPicture = helper.getView(R.id.ifv_picture);
            ImageView isRecommend = helper.getView(R.id.iv_is_recommend);
            TextView tvJgName = helper.getView(R.id.tv_jg_name);
            ImageView ivHaveRz = helper.getView(R.id.iv_have_rz);
            TextView tvNormalYear = helper.getView(R.id.tv_normal_year);
            ShapeLinearLayout sllWrz = helper.getView(R.id.sll_wrz);
            LinearLayout llJp =  helper.getView(R.id.ll_jp);
            TextView tvJpYears = helper.getView(R.id.tv_jp_years);
            LinearLayout llZs =  helper.getView(R.id.ll_zs);
            TextView tvZsYears = helper.getView(R.id.tv_zs_years);
            SimpleRatingBar srbStar = helper.getView(R.id.srb_star);
            TextView tvStarScore = helper.getView(R.id.tv_star_score);
            TextView tvEvaluateNum = helper.getView(R.id.tv_evaluate_num);
            TextView tvDescription = helper.getView(R.id.tv_description);
            TextView tvLookNum = helper.getView(R.id.tv_look_num);
            TextView tvAddress = helper.getView(R.id.tv_address);
            TextView tvDistance = helper.getView(R.id.tv_distance);
            ImageView ivCallPhone = helper.getView(R.id.iv_call_phone);

            Log.i("机构列表",item.getOrganName()+item.getId());
            // With authenWrit 0 every badge is hidden. With authenWrit 1 the ivHaveRz icon is
            // shown first, and organWrit 0 then swaps it for sll_wrz.
            if (item.getAuthenWrit()==0){
                sllWrz.setVisibility(View.GONE);
                ivHaveRz.setVisibility(View.GONE);
                tvNormalYear.setVisibility(View.GONE);
                llZs.setVisibility(View.GONE);
                llJp.setVisibility(View.GONE);
            }else if (item.getAuthenWrit()==1){
                ivHaveRz.setVisibility(View.VISIBLE);
                sllWrz.setVisibility(View.GONE);
                tvNormalYear.setVisibility(View.GONE);
                if (item.getOrganWrit()==0){
                    sllWrz.setVisibility(View.VISIBLE);
                    ivHaveRz.setVisibility(View.GONE);
                    tvNormalYear.setVisibility(View.GONE);
                    llZs.setVisibility(View.GONE);
                    llJp.setVisibility(View.GONE);
                }else if (item.getOrganWrit()==1){
                    llZs.setVisibility(View.GONE);
                    llJp.setVisibility(View.GONE);
                    // A null train year hides the plain year label instead of showing text built
                    // from null.
                    if (item.getTrainYear() == null) {
                        tvNormalYear.setVisibility(View.GONE);
                    }else {
                        tvNormalYear.setVisibility(View.VISIBLE);
                        tvNormalYear.setText(item.getTrainYear() + "年");
                    }
                }else if (item.getOrganWrit()==2){
                    llZs.setVisibility(View.GONE);
                    llJp.setVisibility(View.VISIBLE);
                    tvJpYears.setText("金牌·"+item.getTrainYear() + "年");
                }else if (item.getOrganWrit()==3){
                    llJp.setVisibility(View.GONE);
                    llZs.setVisibility(View.VISIBLE);
                    tvZsYears.setText("钻石·"+item.getTrainYear()+ "年");
                }
            }

            // The touch listener consumes every touch, so the rating bar only displays the score
            // and cannot be changed by the user.
            srbStar.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            });
            srbStar.setRating(item.getScore());
            tvJgName.setText(item.getOrganName());
            loadImage(item.getOrganImg(),ifvPicture);
            tvStarScore.setText(item.getScore()+"分");
            tvEvaluateNum.setText(item.getCommentNums() + "条评价");
            tvDescription.setText(item.getOneComment());
            tvLookNum.setText(item.getBrowsNum() + "人浏览");
            tvAddress.setText(item.getTrainAddress());
            tvDistance.setText(item.getDistance());
            Log.i("标签",item.getLableWrit()+"1");
            // lableWrit "1", "2" or "3" picks one of three badge images; null or any other value
            // hides the badge.
            if(item.getLableWrit() != null){
                if ("1".equals(item.getLableWrit())){
                    isRecommend.setBackgroundResource(R.mipmap.icon_remen);
                    isRecommend.setVisibility(View.VISIBLE);
                }else if ("2".equals(item.getLableWrit())){
                    isRecommend.setBackgroundResource(R.mipmap.icon_tuijian);
                    isRecommend.setVisibility(View.VISIBLE);
                }else if ("3".equals(item.getLableWrit())){
                    isRecommend.setBackgroundResource(R.mipmap.jingxuan);
                    isRecommend.setVisibility(View.VISIBLE);
                }else {
                    isRecommend.setVisibility(View.GONE);
                }
            }else {
                isRecommend.setVisibility(View.GONE);
            }

            // A fresh horizontal adapter is created on every bind, so a recycled row never shows
            // tags left over from another item.
            rvJgTags.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
            JGTagsAdapter jgTagsAdapter = new JGTagsAdapter(R.layout.item_tag_jg);
            rvJgTags.setAdapter(jgTagsAdapter);
            // getWritLabel is split into one string per tag by StringToListUtil.strToList.
            jgTagsAdapter.setNewInstance(StringToListUtil.strToList(item.getWritLabel()));

            // Click listeners are set again on every bind, so a recycled view always acts on the
            // item it currently shows.
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(getActivity(), OrganizationDetailActivity.class).putExtra("id", item.getId()));
                }
            });

            ivCallPhone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    callPhone(item.getPhone());
                }
            });
        }
    }

    /**
     * Puts one tag string into each chip of the row's horizontal tag list.
     */
    private class JGTagsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public JGTagsAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            TextView tvTag = helper.getView(R.id.tv_tag);

            tvTag.setText(item);
        }
    }

    /**
     * State shared by the popup adapters. mType holds the mode of the last popup. currentYears is
     * the highlighted score position, where -1 means none. currentArea is the highlighted district
     * position; it starts at 0 and keeps its value between popups.
     */
    private int mType;
    private int currentYears=-1;
    private int currentArea=0;
    private class SelectYearAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public SelectYearAdapter(int layoutResId) {
            super(layoutResId);
        }

        /**
         * Highlights the row whose position equals currentYears with an orange colour and a check
         * icon, and shows every other row in the normal text colour.
         */
        @Override
        protected void convert(BaseViewHolder helper, String item) {
            TextView tvName = helper.getView(R.id.tv_name);
            ImageView ivSelectName = helper.getView(R.id.iv_select_name);
            tvName.setText(item);
            if (currentYears == helper.getAdapterPosition()){
                ivSelectName.setVisibility(View.VISIBLE);
                tvName.setTextColor(getResources().getColor(R.color.orange_one));
            }else {
                ivSelectName.setVisibility(View.GONE);
                tvName.setTextColor(getResources().getColor(R.color.textColor));
            }

            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Selection is redrawn at once, and the choice is applied after 400 ms so the
                    // highlight is visible before the popup closes.
                    currentYears = helper.getAdapterPosition();
                    notifyDataSetChanged();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // In score mode the chosen text becomes the score filter and the box
                            // label, and sortType goes to 0. The two sort boxes are unchecked,
                            // which triggers nothing because their listeners act only on checking.
                            if (mType == 2){
                                score = item;
                                mCbScore.setText(item);
                                sortType = 0;
                                mCbZhpx.setChecked(false);
                                mCbDistance.setChecked(false);
                            }
                            mSmartLayout.autoRefresh();
                            mAnyLayerYears.dismiss();
                        }
                    },400);
                }
            });
        }
    }

    private class SelectAreaAdapter extends BaseQuickAdapter<ProvinceEntity, BaseViewHolder> {

        public SelectAreaAdapter(int layoutResId) {
            super(layoutResId);
        }

        /**
         * Renders each district as a chip in a 4-column grid, with a highlighted fill and blue
         * text at position currentArea.
         */
        @Override
        protected void convert(BaseViewHolder helper, ProvinceEntity item) {
            ShapeTextView stvValue = helper.getView(R.id.stv_value);
            if (currentArea == helper.getAdapterPosition()){
                stvValue.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.area_select_back)).into(stvValue);
                stvValue.setTextColor(getResources().getColor(R.color.blue));
            }else {
                stvValue.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.back_color)).into(stvValue);
                stvValue.setTextColor(getResources().getColor(R.color.textColor));
            }

            stvValue.setText(item.getName());

            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // As with the score list, the highlight moves first and the filter is applied
                    // 400 ms later. The district's adcode becomes cityXian and its name becomes
                    // the area box label.
                    currentArea = helper.getAdapterPosition();
                    notifyDataSetChanged();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            cityXian = item.getAdcode();
                            mCbArea.setText(item.getName());
                            mSmartLayout.autoRefresh();
                            mAnyLayerYears.dismiss();
                        }
                    },400);
                }
            });
        }
    }

    /**
     * Opens a popup below v, aligned to its left edge and sliding in from the top, in one of two
     * modes. Mode 2 shows the score list with the current score preselected. Any other mode shows
     * the district grid. On dismiss the box that opened it is unchecked; mode 1 unchecks the
     * distance box.
     */
    public void popYearSelect(View v,int type) {
        mType = type;
        mAnyLayerYears = AnyLayer.popup(v)
                .direction(Align.Direction.VERTICAL)
                .horizontal(Align.Horizontal.ALIGN_LEFT)
                .vertical(Align.Vertical.BELOW)
                .inside(true)
                .contentView(R.layout.pop_select_year)
                .backgroundColorRes(R.color.dialog_bg)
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
                .onVisibleChangeListener(new Layer.OnVisibleChangeListener() {
                    @Override
                    public void onShow(Layer layer) {
                        // Both lists live in the same pop_select_year layout; the mode picks which
                        // one is visible.
                        RecyclerView  rvYear = layer.getView(R.id.rv_year);
                        RecyclerView  rvArea = layer.getView(R.id.rv_area);

                        rvYear.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));

                        SelectYearAdapter  selectYearAdapter = new SelectYearAdapter(R.layout.item_select_province_city_one);

                        if (type == 2){
                            rvArea.setVisibility(View.GONE);
                            rvYear.setVisibility(View.VISIBLE);
                            rvYear.setAdapter(selectYearAdapter);
                            // The highlight is recomputed from score each time the popup opens.
                            // With score "由低到高" the loop stops at index 1; with null no entry
                            // matches and the highlight stays at -1.
                            currentYears=-1;
                            for (int i = 0; i <mScoreList.size() ; i++) {
                                if (mScoreList.get(i).equals(score)){
                                    currentYears=i;
                                    break;
                                }
                            }
                            selectYearAdapter.setNewInstance(mScoreList);
                        }else {
                            rvArea.setVisibility(View.VISIBLE);
                            rvYear.setVisibility(View.GONE);

                            rvArea.setLayoutManager(new GridLayoutManager(getActivity(),4));
                            SelectAreaAdapter selectAreaAdapter = new SelectAreaAdapter(R.layout.item_set_random_num);
                            rvArea.setAdapter(selectAreaAdapter);

                            // The grid is filled only when region data has already arrived;
                            // otherwise it stays empty for this opening.
                            if (mProvinceEntityList != null){
                                selectAreaAdapter.setNewInstance(mProvinceEntityList);
                            }
                        }

                    }

                    @Override
                    public void onDismiss(Layer layer) {
                        // This type is the method parameter captured by the listener, not the type
                        // field used for the exam tabs.
                        if (type == 1){
                            mCbDistance.setChecked(false);
                        }else {
                            if (type ==2){
                                mCbScore.setChecked(false);
                            }else {
                                mCbArea.setChecked(false);
                            }

                        }

                    }
                })
                .show();
    }

}
