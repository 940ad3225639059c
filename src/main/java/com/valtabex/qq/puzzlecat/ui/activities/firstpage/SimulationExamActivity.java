/*
 * Lists exam papers in one of three modes chosen by the "type" intent extra (0 past papers, 1 mock
 * exams, 2 teacher question bank), fetching them page by page through RealTiPresenter into a
 * RecyclerView inside a SmartRefreshLayout. Pull-to-refresh resets page to 1 and clears the list,
 * load-more advances page until it passes totalPage, and getRealTiDataSuccess appends each result
 * and ends whichever gesture is running. A year popup, fed by getYearList, sets the year filter
 * and triggers a refresh, while LoginPresenter supplies an advert banner whose click is routed by
 * its linkTo code. Tapping a paper opens a sub-list, a detail or teacher screen, or, for past
 * papers, a share-to-unlock or contract dialog, and a later SHARE_SUCCESS event reports the share
 * for the remembered paper id.
 */
package com.valtabex.qq.puzzlecat.ui.activities.firstpage;

import android.animation.Animator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.shape.ShapeTextView;
import com.valtabex.qq.puzzlecat.R;
import com.valtabex.qq.puzzlecat.base.BaseActivity;
import com.valtabex.qq.puzzlecat.constants.ConstantInfo;
import com.valtabex.qq.puzzlecat.constants.MyApplication;
import com.valtabex.qq.puzzlecat.service.model.AdvertiseEntity;
import com.valtabex.qq.puzzlecat.service.model.AnswerCardEntity;
import com.valtabex.qq.puzzlecat.service.model.AppConfigInfoEntity;
import com.valtabex.qq.puzzlecat.service.model.ChapterDoRecordEntity;
import com.valtabex.qq.puzzlecat.service.model.ComboEntity;
import com.valtabex.qq.puzzlecat.service.model.CommentEntity;
import com.valtabex.qq.puzzlecat.service.model.CommitExamPaperEntity;
import com.valtabex.qq.puzzlecat.service.model.ExamQuestionEntity;
import com.valtabex.qq.puzzlecat.service.model.ExamRankEntity;
import com.valtabex.qq.puzzlecat.service.model.LoginEntity;
import com.valtabex.qq.puzzlecat.service.model.PayDiscountEntity;
import com.valtabex.qq.puzzlecat.service.model.PayParamEntity;
import com.valtabex.qq.puzzlecat.service.model.QuestionNotesEntity;
import com.valtabex.qq.puzzlecat.service.model.RealTiEntity;
import com.valtabex.qq.puzzlecat.service.model.RegisterEntity;
import com.valtabex.qq.puzzlecat.service.model.RightOrWrongNumEntity;
import com.valtabex.qq.puzzlecat.service.model.ShiJuanPageEntity;
import com.valtabex.qq.puzzlecat.service.model.ThreeLoginEntity;
import com.valtabex.qq.puzzlecat.service.model.VideoTeachEntity;
import com.valtabex.qq.puzzlecat.service.model.YearTiEntity;
import com.valtabex.qq.puzzlecat.service.presenter.LoginPresenter;
import com.valtabex.qq.puzzlecat.service.presenter.RealTiPresenter;
import com.valtabex.qq.puzzlecat.service.view.LoginView;
import com.valtabex.qq.puzzlecat.service.view.RealTiView;
import com.valtabex.qq.puzzlecat.ui.activities.exam.SecondExamPaperListActivity;
import com.valtabex.qq.puzzlecat.ui.activities.notice.NoticeDetailActivity;
import com.valtabex.qq.puzzlecat.ui.activities.shop.GoodsDetailActivity;
import com.valtabex.qq.puzzlecat.ui.activities.simulate.FamousTeacherActivity;
import com.valtabex.qq.puzzlecat.utils.CommonRichTextActivity;
import com.valtabex.qq.puzzlecat.utils.CommonUtils;
import com.valtabex.qq.puzzlecat.utils.EventMessage;
import com.valtabex.qq.puzzlecat.utils.HtmlUtils;
import com.valtabex.qq.puzzlecat.utils.ThreePartShareUtils;
import com.valtabex.qq.puzzlecat.utils.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import per.goweii.anylayer.Align;
import per.goweii.anylayer.AnimatorHelper;
import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;

/**
 * 模拟考试
 * type 0：历年真题 1：模拟考试 2：名师题库
 */
public class SimulationExamActivity extends BaseActivity implements RealTiView, LoginView {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.stv_city)
    TextView mStvCity;
    @BindView(R.id.stv_province)
    TextView mStvProvince;
    /**
     * Upload button, shown only for type 0 and only when ConstantInfo.isProvideReal is set.
     */
    @BindView(R.id.tv_upload_ti)
    ImageView tv_upload_ti;
    @BindView(R.id.tv_search)
    ImageView tv_search;
    @BindView(R.id.rv_exam_paper)
    RecyclerView mRvExamPaper;
    /**
     * Acts as the year dropdown toggle: checking opens the year popup, unchecking dismisses it,
     * and its text is replaced by the chosen year.
     */
    @BindView(R.id.tv_all_year)
    CheckBox mTvAllYear;
    /**
     * Header bar shown only for type 0; it is also the anchor the year popup drops below.
     */
    @BindView(R.id.ll_top)
    RelativeLayout ll_top;
    @BindView(R.id.ifv_advertise)
    ImageFilterView ifv_advertise;
  /**
   * Drives both pull-to-refresh and load-more; its listeners are installed in getData.
   */
  @BindView(R.id.smartLayout)
    SmartRefreshLayout smartLayout;

    private RealTiPresenter mRealTiPresenter;
    /**
     * Papers from every page loaded since the last refresh; cleared in onRefresh and passed whole
     * to the adapter after each response.
     */
    private List<RealTiEntity.ListBean> mDataRealList;
    private ExamPaperAdapter mExamPaperAdapter;
    /**
     * Year options from getYearList; while it is still null the popup opens with no rows.
     */
    private List<YearTiEntity> mDataYear;
    /**
     * The most recent year popup, replaced each time the checkbox is checked and used by the
     * checkbox listener and year rows to close it.
     */
    private Layer mAnyLayerYears;
    /**
     * The initial 1 is always overwritten in init by the "type" extra, which falls back to 0 when
     * absent.
     */
    private int type = 1;//0：历年真题 1：模拟考试 2：名师题库
    /**
     * search and year are sent as filters with every list request; year holds the text of the last
     * tapped year row and starts empty.
     */
    private String search = "";
    private String year = "";
    /**
     * Passed to the paper detail screen: set to 6 for type 0 and 7 for type 2, and left at 0 for
     * type 1.
     */
    private int sourceType=0;

    /**
     * page is the page number of the next request; totalPage comes from the last response and
     * bounds load-more.
     */
    private int page = 1;
    private int totalPage = 1;
    private List<RealTiEntity.ListBean> mRecordList = new ArrayList<>();
    private LoginPresenter mLoginPresenter;
    private AdvertiseEntity mAdvertiseEntity;
    private Layer mPromptShare;
    private Layer mPopContract;
    private Layer mAnyLayerShare;
    /**
     * Read from the "id" extra only for type 0, otherwise 0; sent as a filter with every list
     * request.
     */
    private int orgId;
    /**
     * Paper id stored by popPromptShare so the share link and the SHARE_SUCCESS report both refer
     * to the paper that was tapped.
     */
    private int examIdShare;
    /**
     * Adapter position highlighted in the year list; starting at 1 marks the second row before any
     * tap, and the value survives across popup openings.
     */
    private int currentYears=1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_simulation_exam;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Registers with the event bus so onMessageEvent can receive SHARE_SUCCESS; balanced by
        // unRegisterEvent in onDestroy.
        registerEvent();
        wxInit();
        type = getIntent().getIntExtra("type", 0);
        // Each branch sets the title and which header controls show; a type outside 0 to 2 leaves
        // the title and visibilities as the layout defines them.
        if (type == 1) {
            mTvTitle.setText("模拟考试");
            ll_top.setVisibility(View.GONE);
            tv_upload_ti.setVisibility(View.GONE);
        } else if(type == 0){
            orgId = getIntent().getIntExtra("id", 0);
            mTvTitle.setText("历年真题");
            ll_top.setVisibility(View.VISIBLE);
            tv_search.setVisibility(View.VISIBLE);
            if (ConstantInfo.isProvideReal) {
                tv_upload_ti.setVisibility(View.VISIBLE);
            } else {
                tv_upload_ti.setVisibility(View.GONE);
            }
            sourceType =6;
        }else if (type == 2) {
            mTvTitle.setText("名师题库");
            ll_top.setVisibility(View.GONE);
            tv_upload_ti.setVisibility(View.GONE);
            sourceType =7;
        }
        // The same province and city values from ConstantInfo are sent with every list request.
        mStvProvince.setText(ConstantInfo.welcomeProvinceMain);
        mStvCity.setText(ConstantInfo.welcomeCityMain);

        mDataRealList=new ArrayList<>();
        // The presenter is created and attached before its first call so results are delivered
        // back to this view; the year list is requested only once, here.
        mRealTiPresenter = new RealTiPresenter(this);
        mRealTiPresenter.onCreate();
        mRealTiPresenter.attachView(this);
        mRealTiPresenter.getYearList();
        // Vertical paper list; each row's avatar strip gets its own horizontal manager in convert.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRvExamPaper.setLayoutManager(linearLayoutManager);
        mExamPaperAdapter = new ExamPaperAdapter(R.layout.item_collect_exam_paper);
        mRvExamPaper.setAdapter(mExamPaperAdapter);
        // Called after the adapter is attached so the first response has a list to fill; it starts
        // the first refresh and installs both paging listeners.
        getData();
        mLoginPresenter = new LoginPresenter(this);
        mLoginPresenter.onCreate();
        mLoginPresenter.attachView(this);
        // Requests the advert for slot 12; the answer arrives in getAdvertiseSuccess.
        mLoginPresenter.getAdvertisePic(12);
        mTvAllYear.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    popYearSelect(ll_top);
                } else {
                    // Closes the popup created by the most recent check.
                    mAnyLayerYears.dismiss();
                }
            }
        });
    }

    public void getData() {
        // Starts the initial refresh; the same call is reused after a year pick and after result
        // 191 in onActivityResult.
        smartLayout.autoRefresh();
        smartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Page and list are reset before the request so getRealTiDataSuccess appends page
                // 1 to an empty list rather than after stale rows.
                page = 1;
                mDataRealList.clear();
                // All three types send an identical request with type passed through; any other
                // type sends nothing.
                if (type == 0) {
                    mRealTiPresenter.getRealTiList(page, ConstantInfo.welcomeCityMain, ConstantInfo.welcomeProvinceMain, search, type, year, orgId,0);
                } else if (type == 1) {
                    mRealTiPresenter.getRealTiList(page, ConstantInfo.welcomeCityMain, ConstantInfo.welcomeProvinceMain, search, type, year, orgId,0);
                } else if (type == 2) {
                    mRealTiPresenter.getRealTiList(page, ConstantInfo.welcomeCityMain, ConstantInfo.welcomeProvinceMain, search, type, year, orgId,0);
                }
            }
        });
        smartLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page is advanced before the bound check: with totalPage 3 and page 3, a
                // load-more makes page 4, which exceeds 3, so the footer closes with a toast and
                // no request is sent; page then stays above the bound until a refresh sets it back
                // to 1.
                page++;
                if (page > totalPage) {
                    smartLayout.finishLoadMore();
                    ToastUtil.showToast("没有更多数据了！");
                } else {
                    if (type == 0) {
                        mRealTiPresenter.getRealTiList(page, ConstantInfo.welcomeCityMain, ConstantInfo.welcomeProvinceMain, search, type, year, orgId,0);
                    } else if (type == 1) {
                        mRealTiPresenter.getRealTiList(page, ConstantInfo.welcomeCityMain, ConstantInfo.welcomeProvinceMain, search, type, year, orgId,0);
                    } else if (type == 2) {
                        mRealTiPresenter.getRealTiList(page, ConstantInfo.welcomeCityMain, ConstantInfo.welcomeProvinceMain, search, type, year, orgId,0);
                    }
                }
            }
        });
    }

    /**
     * No-op; loading state is shown only through finishRefresh and finishLoadMore in
     * getRealTiDataSuccess.
     */
    @Override
    public void hideProgress() {

    }

    @Override
    public void getRealTiDataSuccess(RealTiEntity mRealTiEntity) {
        // Set on each response so an empty result shows the no-data layout.
        mExamPaperAdapter.setEmptyView(R.layout.layout_empty_no_data);
        // page tells which gesture issued the request: 1 means a refresh, anything higher a
        // load-more, so the matching one is finished.
        if (page == 1) {
            smartLayout.finishRefresh();
        } else {
            smartLayout.finishLoadMore();
        }
        // Taken from each response, so the load-more bound follows what the server last reported.
        totalPage = mRealTiEntity.getTotalPage();
        // Appends rather than replaces: with 10 rows shown and a second page of 10, setList
        // receives all 20.
        mDataRealList.addAll(mRealTiEntity.getList());
        mExamPaperAdapter.setList(mDataRealList);
    }

    @Override
    public void collectOrCancelTiSuccess(int position) {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void clearOrRecordCardSuccess() {

    }

    @Override
    public void getExamPagerQuestionSuccess(List<ExamQuestionEntity> mQuestionList) {

    }

    @Override
    public void confirmRealTiAnswerSuccess(RightOrWrongNumEntity rightOrWrongNumEntity) {

    }

    @Override
    public void getChapterRecordDetailSuccess(ChapterDoRecordEntity mChapterRecordDetailData) {

    }

    /**
     * Only stored; a year popup opened after this shows these rows.
     */
    @Override
    public void getYearListDataSuccess(List<YearTiEntity> mDatas) {
        mDataYear = mDatas;
    }

    @Override
    public void getShiJuanPageDataSuccess(ShiJuanPageEntity mShiJuanPageEntity) {

    }

    @Override
    public void getQuestionNoteSuccess(QuestionNotesEntity mQuestionNotesEntity) {

    }

    @Override
    public void getCorrectTypeSuccess(List<String> mTypeEntities) {

    }

    @Override
    public void commitExamPagerSuccess(CommitExamPaperEntity mCommitExamPaperEntity) {

    }

    @Override
    public void getExamPaperRecordPosition(int pos) {

    }

    @Override
    public void getExamPaperRankSuccess(ExamRankEntity examRankEntity) {

    }

    @Override
    public void getExamPaperAnswerCardSuccess(AnswerCardEntity mAnswerCardEntity) {

    }

    @Override
    public void getAdvertiseSuccess(AdvertiseEntity mAdvertiseEntity) {
        // A null advert hides the banner; otherwise it is kept for the click handler and its image
        // loaded.
        if (mAdvertiseEntity != null) {
            ifv_advertise.setVisibility(View.VISIBLE);
            this.mAdvertiseEntity = mAdvertiseEntity;
            loadImage(mAdvertiseEntity.getImage(), ifv_advertise);
        } else {
            ifv_advertise.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.tv_search,R.id.ifv_advertise,R.id.tv_upload_ti,R.id.iv_back})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_search:
                startActivity(new Intent(this, SearchRealTiActivity.class));
                break;
            case R.id.tv_upload_ti:
                // isFastDoubleClick stops a quick double tap from opening the upload screen twice.
                if (!CommonUtils.isFastDoubleClick())
                    startActivity(new Intent(this, UpdateQuestionActivity.class));
                break;
            case R.id.ifv_advertise:
                if (mAdvertiseEntity != null) {
                    // Every advert route needs non-null content; linkTo 1 and 4 open rich text
                    // with types 3 and 2, 6 launches a mini program, 7 and 8 parse content as an
                    // integer id for goods or notice detail, and any other code does nothing.
                    if (mAdvertiseEntity.getContent() != null) {
                        if (mAdvertiseEntity.getLinkTo() == 1) {
                            startActivityForResult(new Intent(this, CommonRichTextActivity.class).putExtra("type", 3).putExtra("title", mAdvertiseEntity.getTitle()).putExtra("rich", mAdvertiseEntity.getContent()), 100);
                        } else if (mAdvertiseEntity.getLinkTo() == 4) {
                            startActivityForResult(new Intent(this, CommonRichTextActivity.class).putExtra("type", 2).putExtra("title", mAdvertiseEntity.getTitle()).putExtra("rich", mAdvertiseEntity.getContent()), 100);
                        } else if (mAdvertiseEntity.getLinkTo() == 6) {
                            // Builds a mini program launch request through the SDK using the app
                            // id from ConstantInfo and the advert's content and url.
                            IWXAPI api = WXAPIFactory.createWXAPI(MyApplication.getContext(), ConstantInfo.APP_ID);
                            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                            req.userName = mAdvertiseEntity.getContent(); // 填小程序原始id
                            req.path = mAdvertiseEntity.getUrl();//拉起小程序页面的可带参路径，不填默认拉起小程序首页
                            req.miniprogramType = 0;//0正式，1测试，2体验版
                            api.sendReq(req);
                        } else if (mAdvertiseEntity.getLinkTo() == 7) {
                            startActivity(new Intent(this, GoodsDetailActivity.class).putExtra("id", Integer.parseInt(mAdvertiseEntity.getContent())));
                        } else if (mAdvertiseEntity.getLinkTo() == 8) {
                            startActivity(new Intent(this, NoticeDetailActivity.class).putExtra("noticeId", Integer.parseInt(mAdvertiseEntity.getContent())));
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Binds one paper row: title padded for the label badge, learner and question counts, up to
     * four overlapping avatars, and a click routed by hasChild, type and buyType.
     */
    private class ExamPaperAdapter extends BaseQuickAdapter<RealTiEntity.ListBean, BaseViewHolder> {

        public ExamPaperAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder holder, RealTiEntity.ListBean item) {
            RecyclerView rv_head_icon = (RecyclerView) holder.getView(R.id.rv_head_icon);
            TextView tv_study_people = (TextView) holder.getView(R.id.tv_study_people);
            TextView tv_question_num = (TextView) holder.getView(R.id.tv_question_num);
            TextView tv_ti_title = (TextView) holder.getView(R.id.tv_ti_title);
            ShapeTextView stv_right_answer = (ShapeTextView) holder.getView(R.id.stv_right_answer);
            ImageView iv_suo = (ImageView) holder.getView(R.id.iv_suo);
            ShapeTextView mStvYearFlag = (ShapeTextView) holder.getView(R.id.stv_year_flag);
            // A null or empty label hides the badge and shows the bare name.
            if (item.getLabelName() == null || TextUtils.isEmpty(item.getLabelName())) {
                mStvYearFlag.setVisibility(View.GONE);
                tv_ti_title.setText(item.getName());
            } else {
                mStvYearFlag.setText(item.getLabelName());
                mStvYearFlag.setVisibility(View.VISIBLE);
                // Prefixes full-width spaces to reserve room for the badge: one per label
                // character plus an ASCII space for lengths 1 to 5, five for lengths 6 and 7, and
                // four with no ASCII space for longer labels; a 3-character label gives three
                // full-width spaces, a space, then the name.
                if (item.getLabelName().length() == 1) {
                    tv_ti_title.setText("　 " + item.getName());
                } else if (item.getLabelName().length() == 2) {
                    tv_ti_title.setText("　　 " + item.getName());
                } else if (item.getLabelName().length() == 3) {
                    tv_ti_title.setText("　　　 " + item.getName());
                } else if (item.getLabelName().length() == 4) {
                    tv_ti_title.setText("　　　　 " + item.getName());
                } else if (item.getLabelName().length() == 5) {
                    tv_ti_title.setText("　　　　　 " + item.getName());
                } else if (item.getLabelName().length() == 6) {
                    tv_ti_title.setText("　　　　　 " + item.getName());
                }else if (item.getLabelName().length() == 7) {
                    tv_ti_title.setText("　　　　　 " + item.getName());
                } else {
                    tv_ti_title.setText("　　　　" + item.getName());
                }
            }
            tv_study_people.setText("等" + item.getTotalPeople() + "人学习");
            tv_question_num.setText("共" + item.getQuestionCount() + "题");
            // Every bind builds a fresh horizontal layout manager and avatar adapter for this row.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(SimulationExamActivity.this, LinearLayoutManager.HORIZONTAL, false);
            rv_head_icon.setLayoutManager(linearLayoutManager);
            RunPeoplePicAdapter mRunPicAdapter = new RunPeoplePicAdapter(R.layout.item_do_paper_people);
            rv_head_icon.setAdapter(mRunPicAdapter);
            // Caps the avatars at four: with 7 images subList(0, 4) passes the first four, with 3
            // all three are shown; the image list must be non-null.
            if (item.getUserHeadImasges().size() > 4) {
                mRunPicAdapter.setNewInstance(item.getUserHeadImasges().subList(0, 4));
            } else {
                mRunPicAdapter.setNewInstance(item.getUserHeadImasges());
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!CommonUtils.isFastDoubleClick()) {
                        // Papers with children open the second-level list with the same type; leaf
                        // papers of type 0 route by buyType: 1 opens the detail with sourceType, 2
                        // offers share-to-unlock, 3 shows the contract dialog, and any other value
                        // does nothing.
                        if (item.isHasChild()) {
                            startActivity(new Intent(SimulationExamActivity.this, SecondExamPaperListActivity.class).putExtra("id", item.getId()).putExtra("type", type));
                        } else {
                            if (type == 0) {
                                if (item.getBuyType() == 1) {
                                    //已购 或者免费
                                    startActivity(new Intent(SimulationExamActivity.this, ExamPaperDetailActivity.class).putExtra("examId", item.getId()).putExtra("sourceType",sourceType));
                                } else if (item.getBuyType() == 2) {
                                    //可分享可免费做题
                                    popPromptShare(item.getId(), item.getName());
                                } else if (item.getBuyType() == 3) {
                                    //未签署合同
                                    popContractService();
                                }
                            } else {
                                // Leaf papers of types 1 and 2 open the teacher screen with id and
                                // name, whatever their buyType.
                                startActivity(new Intent(SimulationExamActivity.this, FamousTeacherActivity.class).putExtra("examId", item.getId()).putExtra("name", item.getName()));
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Year rows in the popup; the row at currentYears is drawn orange with its tick shown.
     */
    private class SelectYearAdapter extends BaseQuickAdapter<YearTiEntity, BaseViewHolder> {

        public SelectYearAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder holder, YearTiEntity item) {
            TextView tv_name = (TextView) holder.getView(R.id.tv_name);
            ImageView iv_select_name = (ImageView) holder.getView(R.id.iv_select_name);
            tv_name.setText(item.getText());
            if(currentYears==holder.getAdapterPosition()){
                iv_select_name.setVisibility(View.VISIBLE);
                tv_name.setTextColor(getResources().getColor(R.color.orange_one));
            }else{
                iv_select_name.setVisibility(View.GONE);
                tv_name.setTextColor(getResources().getColor(R.color.textColor));
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Highlights the tapped row at once, then after 400 ms sets it as label and
                    // year filter, refreshes and closes the popup, so the new highlight is visible
                    // before the popup goes.
                    currentYears=holder.getAdapterPosition();
                    notifyDataSetChanged();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mTvAllYear.setText(item.getText());
                            year = item.getText();
                            // The refresh listener resets page to 1 and clears the list, so the
                            // new year filter starts from the first page.
                            smartLayout.autoRefresh();
                            mAnyLayerYears.dismiss();
                        }
                    },400);
                }
            });
        }
    }



    private class RunPeoplePicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public RunPeoplePicAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder holder, String item) {
            ImageFilterView iv_run_pics = (ImageFilterView) holder.getView(R.id.iv_run_pics);
            loadImage(item, iv_run_pics);
            LinearLayout ll_margin = (LinearLayout) holder.getView(R.id.ll_margin);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The first avatar has no margin and each later one a -8 dp left margin so they
            // overlap; three avatars take 16 dp less width than side by side.
            if (holder.getAdapterPosition() == 0) {
                layoutParams.setMargins(0, 0, 0, 0);
                ll_margin.setLayoutParams(layoutParams);
            } else {
                layoutParams.setMargins(MyApplication.getPxFromDp(-8), 0, 0, 0);
                ll_margin.setLayoutParams(layoutParams);
            }
        }
    }

    /**
     * Builds a new popup each time below the anchor, aligned to its left edge, and keeps it in
     * mAnyLayerYears so the checkbox and year rows can dismiss it.
     */
    public void popYearSelect(View view) {
        mAnyLayerYears = AnyLayer.popup(view)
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
                        // The list is built in onShow, so every opening gets a fresh adapter over
                        // the current mDataYear, with currentYears still marking the previous
                        // pick.
                        RecyclerView rv_year = (RecyclerView) layer.getView(R.id.rv_year);
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(SimulationExamActivity.this, LinearLayoutManager.VERTICAL, false);
                        rv_year.setLayoutManager(linearLayoutManager);
                        SelectYearAdapter mSelectYearAdapter = new SelectYearAdapter(R.layout.item_select_province_city_one);
                        rv_year.setAdapter(mSelectYearAdapter);
                        if (mDataYear != null) {
                            mSelectYearAdapter.setNewInstance(mDataYear);
                        }
                    }

                    @Override
                    public void onDismiss(Layer layer) {

                    }
                })
                .show();
    }
    /**
     * 弹出试卷是否免费 分享解锁弹窗
     */
    public void popPromptShare(int paperId, String title) {
        examIdShare=paperId;
        // Centred dialog that closes on an outside tap or back key; close just dismisses it, share
        // dismisses it and opens the share sheet with the paper title.
        mPromptShare = AnyLayer.dialog(this)
                .contentView(R.layout.pop_prompt_share)
                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.CENTER)
                .cancelableOnTouchOutside(true)
                .cancelableOnClickKeyBack(true)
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
                        ImageView iv_close = (ImageView) layer.getView(R.id.iv_close);
                        TextView tv_share = (TextView) layer.getView(R.id.tv_share);
                        iv_close.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                layer.dismiss();
                            }
                        });
                        tv_share.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Dismissed first so only the share sheet remains on screen.
                                layer.dismiss();
                                popLayerShare(title);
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
     * 弹出购买试卷是否签署合同弹窗
     */
    public void popContractService() {
        // Centred dialog for papers whose buyType marks an unsigned contract; cancel, an outside
        // tap or the back key dismisses it.
        mPopContract = AnyLayer.dialog(this)
                .contentView(R.layout.pop_cotract_service)
                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.CENTER)
                .cancelableOnTouchOutside(true)
                .cancelableOnClickKeyBack(true)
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
                        TextView tv_cancel = (TextView) layer.getView(R.id.tv_cancel);
                        TextView tv_contract_service = (TextView) layer.getView(R.id.tv_contract_service);
                        tv_cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                layer.dismiss();
                            }
                        });
                        tv_contract_service.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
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
     * 分享弹窗
     */
    public void popLayerShare(String title) {
        // Bottom share sheet with two targets, both sharing a link built from examIdShare and
        // ConstantInfo.userId with ConstantInfo.appShareLogo as the image.
        mAnyLayerShare = AnyLayer.dialog(this)
                .contentView(R.layout.pop_main_share)
                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.BOTTOM | Gravity.CENTER)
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
                        LinearLayout ll_send_friend = (LinearLayout) layer.getView(R.id.ll_send_friend);
                        LinearLayout ll_friend_circle = (LinearLayout) layer.getView(R.id.ll_friend_circle);
                        ll_send_friend.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The last argument selects the target, 0 for the friend button
                                // and 1 for the circle button; the friend share sends an empty
                                // description, the circle share the paper title. Each dismisses
                                // the sheet afterwards.
                                ThreePartShareUtils.shareWxMessage(SimulationExamActivity.this, iwxapi, HtmlUtils.delHTMLTag("解题猫"), "", ConstantInfo.appShareLogo, "https://api.examapp.example/h5/pastExam.html?id=" + examIdShare + "&spreadId=" + ConstantInfo.userId, 0);
                                layer.dismiss();
                            }
                        });
                        ll_friend_circle.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ThreePartShareUtils.shareWxMessage(SimulationExamActivity.this, iwxapi, HtmlUtils.delHTMLTag("历年真题"), title, ConstantInfo.appShareLogo, "https://api.examapp.example/h5/pastExam.html?id=" + examIdShare + "&spreadId=" + ConstantInfo.userId, 1);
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 190 returning result 191 reloads the list from page 1.
        if (requestCode == 190 && resultCode == 191) {
            smartLayout.autoRefresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onMessageEvent( EventMessage message) {
        switch (message.getState()) {
            // Delivered on the main thread; a successful share reports examIdShare to the server
            // through the presenter, passing smartLayout along, and other states are ignored.
            case SHARE_SUCCESS:
                mRealTiPresenter.shareExampaper(examIdShare, smartLayout);
                break;
            default:
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops a destroyed activity from receiving bus events registered in init.
        unRegisterEvent();
    }

    /**
     * LoginView callbacks from here on are empty; the login presenter is used here only for
     * getAdvertisePic.
     */
    @Override
    public void checkVerificationCode() {

    }

    @Override
    public void getPayDiscountSuccess(List<PayDiscountEntity> mDatas) {

    }

    @Override
    public void buyVideoSuccess(View v) {

    }

    @Override
    public void forgetPassSuccess() {

    }

    @Override
    public void registerSuccess(RegisterEntity mRegisterEntity) {

    }

    @Override
    public void getAppParamSuccess(PayParamEntity mDatas) {

    }

    @Override
    public void getVideoTeachDataSuccess(List<VideoTeachEntity> mDatas) {

    }

    @Override
    public void getAppConfig(AppConfigInfoEntity appConfigInfoEntity) {

    }

    @Override
    public void promptBuyPointSuccess() {

    }

    @Override
    public void passwordJudge(String password) {

    }

    @Override
    public void getVerificationCodeSuccess(String str) {

    }

    @Override
    public void loginAppSuccess(LoginEntity mLoginEntity) {

    }

    @Override
    public void loginAppFailed(String userId, LoginEntity mLoginEntity) {

    }

    @Override
    public void threeLoginAppSuccess(ThreeLoginEntity mThreeLoginEntity) {

    }

    @Override
    public void getCommentDataSuccess(List<CommentEntity> mDatas) {

    }

    @Override
    public void getComboDataSuccess(ComboEntity mComboEntity) {

    }
}
