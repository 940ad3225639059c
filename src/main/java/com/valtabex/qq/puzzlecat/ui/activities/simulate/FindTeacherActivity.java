/*
 * Shows a paged, filterable list of lecturers with an image banner above it, and lets the user
 * like, dislike or call a lecturer, or open their detail page. init attaches the presenter and
 * requests the banner, the subject names and the area list, then starts a refresh through getData.
 * The refresh listener resets paging and asks the presenter for page 1, load-more asks for the
 * next page, and getAllTeacherListSuccess appends each result to one shared list. Four filter
 * checkboxes open one shared popup through popYearSelect, and its two adapters write the picked
 * value into education, examType, teachMini or cityXian before triggering another refresh. The
 * sort checkbox feeds ZSort into the same request.
 */
package com.valtabex.qq.puzzlecat.ui.activities.simulate;

import android.animation.Animator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.shape.ShapeTextView;
import com.valtabex.qq.puzzlecat.R;
import com.valtabex.qq.puzzlecat.base.BaseActivity;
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
import com.valtabex.qq.puzzlecat.ui.activities.organization.TeacherDetailActivity;
import com.valtabex.qq.puzzlecat.ui.activities.shop.GoodsDetailActivity;
import com.valtabex.qq.puzzlecat.utils.BannerGlideImageLoader;
import com.valtabex.qq.puzzlecat.utils.CommonRichTextActivity;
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
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import per.goweii.anylayer.Align;
import per.goweii.anylayer.AnimatorHelper;
import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;

/**
 * Acts as the OrganizationOtherView the presenter reports to; most callbacks are left empty, while
 * the ones with bodies feed the teacher list, the banner, the subject filter and the area filter.
 */
public class FindTeacherActivity extends BaseActivity implements OrganizationOtherView {


    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.cb_zhpx)
    CheckBox mCbZhpx;
    @BindView(R.id.cb_eb)
    CheckBox mCbEb;
    @BindView(R.id.cb_subject)
    CheckBox mCbSubject;
    @BindView(R.id.cb_area)
    CheckBox mCbArea;
    @BindView(R.id.rv_find_teacher)
    RecyclerView mRvFindTeacher;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout mSmartLayout;
    private OrganizationOtherPresenter mOrganizationOtherPresenter;
    /**
     * 1-based page of the last request; refresh sets it to 1, load-more increments it, and
     * getAllTeacherListSuccess reads it to choose between finishing a refresh or a load-more.
     */
    private int page = 1;
    /**
     * Holds every page loaded since the last refresh; it is cleared in onRefresh and the adapter
     * is handed the whole list after each response.
     */
    private List<TeacherListEntity.ListBean> mDataRealList;
    private FindTeacherAdapter mFindTeacherAdapter;
    /**
     * Page count from the latest response; it starts at 1, so a load-more before any response
     * stops at once.
     */
    private int totalPage = 1;
    /**
     * One popup handle shared by all four filters; each popYearSelect call replaces it, and
     * unchecking a filter box or picking a value dismisses it.
     */
    private Layer mAnyLayerYears;
    /**
     * Which filter the open popup serves (1 education, 2 exam type, 3 subject, 4 area);
     * SelectYearAdapter reads it after a pick to decide which field to set.
     */
    private int mType;
    /**
     * Choices for popup type 1; its order fixes the index that currentYears highlights.
     */
    private List<String> mostEducationList = new ArrayList<>();
    private List<String> penOrFaceList = new ArrayList<>();
    private List<String> subjectList = new ArrayList<>();
    /**
     * Area list from getCityData; until it arrives the area popup opens with an empty grid.
     */
    private List<ProvinceEntity> mProvinceEntityList;
    /**
     * education and examType start null, meaning no filter, while the fields below start as empty
     * strings; all of them are passed as they stand to getAllTeacherList.
     */
    private String education;
    private String examType;
    private String cityXian = "";
    /**
     * Passed to every list request but not changed anywhere in this class.
     */
    private String cityShi = "";
    private String teachMini = "";
    /**
     * Mirrors the checked state of mCbZhpx and is sent as the sort flag of each list request.
     */
    private boolean ZSort;
    @BindView(R.id.cb_classes)
    CheckBox mCbClasses;
    @BindView(R.id.banner)
    Banner mBanner;
    /**
     * Anchor view that the filter popup is placed below.
     */
    @BindView(R.id.v_target)
    View v_target;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_find_teacher;
    }

    /**
     * Index highlighted in SelectYearAdapter; it is recomputed from the current filter value each
     * time the popup shows, so it follows the active filter.
     */
    private int currentYears = 0;
    /**
     * Index highlighted in SelectAreaAdapter; unlike currentYears it is not reset on show, so it
     * keeps the last pick and starts by highlighting the first area.
     */
    private int currentArea = 0;

    @Override
    protected void init(Bundle savedInstanceState) {
        mTvTitle.setText("找讲师");
        mDataRealList = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRvFindTeacher.setLayoutManager(linearLayoutManager);
        mFindTeacherAdapter = new FindTeacherAdapter(R.layout.item_find_teacher);
        mRvFindTeacher.setAdapter(mFindTeacherAdapter);
        // The presenter is created, started and given this view before any request below, so every
        // callback has a view to reach.
        mOrganizationOtherPresenter = new OrganizationOtherPresenter(this);
        mOrganizationOtherPresenter.onCreate();
        mOrganizationOtherPresenter.attachView(this);
        // The banner response comes back through getFirstBannerData.
        mOrganizationOtherPresenter.getFirstBanner(27);
        getData();
        // The subject names fill subjectList for popup type 3.
        mOrganizationOtherPresenter.getTeacherSubjects();
        // The province code is parsed as an int, so it must be a numeric string or parseInt
        // throws; the reply lands in getCityData.
        mOrganizationOtherPresenter.getCityData(Integer.parseInt(ConstantInfo.codeProvince));
        mostEducationList.add("小学");
        mostEducationList.add("初中");
        mostEducationList.add("高中");
        mostEducationList.add("专科");
        mostEducationList.add("本科");
        mostEducationList.add("研究生");
        mostEducationList.add("博士");
        mostEducationList.add("博士后");
        // Two exam types; popup type 2 highlights index 0 only when examType equals the first
        // entry, so a null examType highlights the second.
        penOrFaceList.add("笔试");
        penOrFaceList.add("面试");
        // Toggling the sort box only flips ZSort and refreshes; the new value is read by the
        // refresh listener.
        mCbZhpx.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    ZSort = true;
                } else {
                    ZSort = false;
                }
                mSmartLayout.autoRefresh();
            }
        });
        // Each filter box opens the popup for its type when checked and closes it when unchecked;
        // closing the popup another way unchecks the box in onDismiss, so box and popup stay in
        // step.
        mCbEb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    popYearSelect(v_target, 1);
                } else {
                    if (mAnyLayerYears != null) {
                        mAnyLayerYears.dismiss();
                    }
                }
            }
        });
        mCbClasses.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    popYearSelect(v_target, 2);
                } else {
                    if (mAnyLayerYears != null) {
                        mAnyLayerYears.dismiss();
                    }
                }
            }
        });
        mCbSubject.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    popYearSelect(v_target, 3);
                } else {
                    if (mAnyLayerYears != null) {
                        mAnyLayerYears.dismiss();
                    }
                }
            }
        });
        mCbArea.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    popYearSelect(v_target, 4);
                } else {
                    if (mAnyLayerYears != null) {
                        mAnyLayerYears.dismiss();
                    }
                }
            }
        });
    }

    /**
     * Starts a refresh and installs the refresh and load-more listeners; every list request in
     * this class runs through these two listeners.
     */
    public void getData() {
        mSmartLayout.autoRefresh();
        mSmartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts from page 1 and empties the accumulated list before asking for
                // 10 rows with the current filters.
                page = 1;
                mDataRealList.clear();
                mOrganizationOtherPresenter.getAllTeacherList(page, 10, education, examType, cityXian, cityShi, teachMini, ZSort);
            }
        });
        mSmartLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page is incremented before the check; with totalPage 3 and page 3, page becomes
                // 4, which is over 3, so no request is sent and the footer stops with a toast.
                page++;
                if (page > totalPage) {
                    mSmartLayout.finishLoadMore();
                    ToastUtil.showToast("没有更多数据了！");
                } else {
                    mOrganizationOtherPresenter.getAllTeacherList(page, 10, education, examType, cityXian, cityShi, teachMini, ZSort);
                }
            }
        });
    }

    /**
     * Back closes the screen; the authentication button opens TeacherJoinActivity.
     */
    @OnClick({R.id.iv_back, R.id.stv_authentication})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.stv_authentication:
                startActivity(new Intent(this, TeacherJoinActivity.class));
                break;
        }
    }

    @Override
    public void getOrgDetailsSuccess(OrganizationDetailEntity organizationDetailEntity) {

    }

    @Override
    public void getOrganizationListSuccess(OrganizationListEntity mData) {

    }

    /**
     * Appends one page of results; page == 1 means the call answers a refresh, any higher page a
     * load-more, and the matching footer or header animation is stopped.
     */
    @Override
    public void getAllTeacherListSuccess(TeacherListEntity mData) {
        // The empty view is attached on the first response rather than in init, so it appears only
        // once a reply has come back.
        mFindTeacherAdapter.setEmptyView(R.layout.layout_empty_no_data);
        if (page == 1) {
            mSmartLayout.finishRefresh();
        } else {
            mSmartLayout.finishLoadMore();
        }
        // totalPage is refreshed from every response, so later load-more checks use the newest
        // count.
        totalPage = mData.getTotalPage();
        mDataRealList.addAll(mData.getList());
        // The adapter gets the full accumulated list, not just the new page, so earlier rows stay
        // shown.
        mFindTeacherAdapter.setList(mDataRealList);
    }

    @Override
    public void getOrganClassListSuccess(List<AllClassEntity> mData) {

    }

    @Override
    public void getTeacherDetailDataSuccess(TeacherDetailEntity mData) {

    }

    @Override
    public void getPageExamPaperSuccess(OrganizationRealEntity mData) {

    }

    @Override
    public void organCommentListSuccess(OrganizationEvaluationListEntity mData) {

    }

    /**
     * After a like or dislike, a full refresh reloads the list from page 1 so the new state is
     * shown.
     */
    @Override
    public void likeOrHateSuccess() {
        mSmartLayout.autoRefresh();
    }


    @Override
    public void getFeedbackTypeSuccess(List<FeedbackTypeEntity> mData) {

    }

    @Override
    public void getCommentLabelNumsSuccess(List<EvaluationTagsNumEntity> mData) {

    }

    @Override
    public void getCommentLabelList(List<EvaluationTypeEntity> evaluationTypeEntities) {

    }

    @Override
    public void pageArticleNoticeSuccess(OrganizationNoticeEntity mData) {

    }

    /**
     * Replaces the subject names used by popup type 3; only the name of each entity is kept.
     */
    @Override
    public void getTeacherSubjectsSuccess(List<TeacherSubjectEntity> mData) {
        subjectList.clear();
        for (int i = 0; i < mData.size(); i++) {
            subjectList.add(mData.get(i).getName());
        }
    }

    @Override
    public void experienceDeleteSuccess() {

    }

    @Override
    public void experienceLikeOrHateSuccess() {

    }

    @Override
    public void getExperiencePageSuccess(SAExperienceEntity dataRealEntity) {

    }

    @Override
    public void getExperienceOrganListSuccess(List<CorrelationOrganizationEntity> list) {

    }

    @Override
    public void getAllSubjectsSuccess(List<SubjectEntity> mData) {

    }

    @Override
    public void getExperienceDetailsSuccess(SAExperienceDetailEntity mData) {

    }

    @Override
    public void getCommentConfigSuccess(CommentStatusEntity mData) {

    }

    @Override
    public void updateSinglePicSuccess(String url, int type) {

    }

    @Override
    public void updateAllImagesSuccess(String urls, int type) {

    }

    /**
     * Builds the auto-playing banner from the image of each entry; click positions map one to one
     * onto mData because bannerList is filled in the same order.
     */
    @Override
    public void getFirstBannerData(List<FirstBannerEntity> mData) {
        List<String> bannerList = new ArrayList<>();

        for (int i = 0; i < mData.size(); i++) {
            bannerList.add(mData.get(i).getImage());
        }

        Log.i("bannerList", "" + bannerList.size());
        mBanner.setImageLoader(new BannerGlideImageLoader())
                .setImages(bannerList)
                .isAutoPlay(true)
                .setDelayTime(2000)
                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        // Entries with null content ignore clicks; otherwise linkTo chooses the
                        // target, and values not listed here do nothing.
                        if (mData.get(position).getContent() != null) {
                            if (mData.get(position).getLinkTo() == 1) {
                                // linkTo 1 and 4 both open the rich text screen with the same
                                // title and content, differing only in the type extra (3 and 2).
                                startActivityForResult(new Intent(FindTeacherActivity.this, CommonRichTextActivity.class).putExtra("type", 3).putExtra("title", mData.get(position).getTitle()).putExtra("rich", mData.get(position).getContent()), 100);
                            } else if (mData.get(position).getLinkTo() == 4) {
                                startActivityForResult(new Intent(FindTeacherActivity.this, CommonRichTextActivity.class).putExtra("type", 2).putExtra("title", mData.get(position).getTitle()).putExtra("rich", mData.get(position).getContent()), 100);
                            } else if (mData.get(position).getLinkTo() == 3) {
                                // For linkTo 3, 7 and 8 the content must be a numeric id, since it
                                // goes through Integer.parseInt.
                                startActivity(new Intent(FindTeacherActivity.this, NewsDetailActivity.class).putExtra("articleNoticeId", Integer.parseInt(mData.get(position).getContent())).putExtra("type", 1));
                            } else if (mData.get(position).getLinkTo() == 6) {
                                // linkTo 6 launches a mini program through the WXAPI, using
                                // content as the program user name and url as its path.
                                IWXAPI api = WXAPIFactory.createWXAPI(MyApplication.getContext(), ConstantInfo.APP_ID);
                                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                                req.userName = mData.get(position).getContent();
                                //req.path是你要跳转的路径
                                req.path = mData.get(position).getUrl();
                                //release版本
                                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
                                api.sendReq(req);
                            } else if (mData.get(position).getLinkTo() == 7) {
                                startActivity(new Intent(FindTeacherActivity.this, GoodsDetailActivity.class).putExtra("id", Integer.parseInt(mData.get(position).getContent())));
                            } else if (mData.get(position).getLinkTo() == 8) {
                                startActivity(new Intent(FindTeacherActivity.this, NoticeDetailActivity.class).putExtra("noticeId", Integer.parseInt(mData.get(position).getContent())));
                            }
                        }
                    }
                }).start();
    }

    /**
     * Stores the area list for popup type 4; a later popup reads whatever was stored last.
     */
    @Override
    public void getCityData(List<ProvinceEntity> mData) {
        mProvinceEntityList = mData;
    }

    /**
     * Both progress callbacks use mCustomDialogOne, which is set up outside this class.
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
     * Binds one teacher row and wires its row click, call button and like/dislike overlay.
     */
    private class FindTeacherAdapter extends BaseQuickAdapter<TeacherListEntity.ListBean, BaseViewHolder> {

        public FindTeacherAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, TeacherListEntity.ListBean listBean) {
            ImageFilterView mIfvIcon = baseViewHolder.getView(R.id.ifv_icon);
            TextView mTvTeacherName = baseViewHolder.getView(R.id.tv_teacher_name);
            TextView mTvIntroduceSelf = baseViewHolder.getView(R.id.tv_introduce_self);
            TextView mTvTeachSubject = baseViewHolder.getView(R.id.tv_teach_subject);
            ShapeTextView mStvXl = baseViewHolder.getView(R.id.stv_xl);
            ShapeTextView mStvSchool = baseViewHolder.getView(R.id.stv_school);
            TextView mTvLookPeoples = baseViewHolder.getView(R.id.tv_look_peoples);
            TextView mTvTeacherYears = baseViewHolder.getView(R.id.tv_teacher_years);
            ImageView mIvShiming = baseViewHolder.getView(R.id.iv_shiming);
            ImageView mIvCallPhone = baseViewHolder.getView(R.id.iv_call_phone);
            LinearLayout ll_overlay = baseViewHolder.getView(R.id.ll_overlay);
            ImageView iv_more = baseViewHolder.getView(R.id.iv_more);
            ImageView iv_like = baseViewHolder.getView(R.id.iv_like);
            ImageView iv_no_like = baseViewHolder.getView(R.id.iv_no_like);
            ImageView iv_cancel_like = baseViewHolder.getView(R.id.iv_cancel_like);

            // mutate() lets the alpha change stay on this row's background drawable; the overlay
            // is hidden at each bind so a recycled row does not show an overlay left open
            // elsewhere.
            ll_overlay.getBackground().mutate().setAlpha(130);
            ll_overlay.setVisibility(View.GONE);

            loadImage(listBean.getLecturerImg(), mIfvIcon);
            mTvTeacherName.setText(listBean.getName());
            mTvIntroduceSelf.setText(listBean.getLecturerComment());
            mTvTeachSubject.setText(listBean.getTeachMini());
            mStvXl.setText(listBean.getEducation());
            mStvSchool.setText(listBean.getGraduateSchool());
            mTvLookPeoples.setText(listBean.getTrueNum() + "人浏览");
            mTvTeacherYears.setText(listBean.getTeachYear() + "年");
            // The badge shows only when status is 1.
            if (listBean.getStatus() == 1) {
                mIvShiming.setVisibility(View.VISIBLE);
            } else {
                mIvShiming.setVisibility(View.GONE);
            }

            // Opens the overlay; an already liked teacher gets only the cancel button, any other
            // gets like and dislike.
            iv_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ll_overlay.setVisibility(View.VISIBLE);
                    if (listBean.isLike()) {
                        iv_like.setVisibility(View.GONE);
                        iv_no_like.setVisibility(View.GONE);
                        iv_cancel_like.setVisibility(View.VISIBLE);
                    } else {
                        iv_like.setVisibility(View.VISIBLE);
                        iv_no_like.setVisibility(View.VISIBLE);
                        iv_cancel_like.setVisibility(View.GONE);
                    }
                }
            });

            // Tapping the row opens the teacher detail page for this id.
            baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(FindTeacherActivity.this, TeacherDetailActivity.class).putExtra("teacherId", listBean.getId()));
                }
            });

            mIvCallPhone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callPhone(listBean.getPhone());
                }
            });

            // Like sends type 1 and dislike type 2; the overlay hides at once, and the list
            // reloads later through likeOrHateSuccess.
            iv_like.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOrganizationOtherPresenter.likeOrHate(listBean.getId(), 1);
                    ll_overlay.setVisibility(View.GONE);
                }
            });

            iv_no_like.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOrganizationOtherPresenter.likeOrHate(listBean.getId(), 2);
                    ll_overlay.setVisibility(View.GONE);
                }
            });

            iv_cancel_like.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cancel sends cancelLike and hides the overlay.
                    mOrganizationOtherPresenter.cancelLike(listBean.getId());
                    ll_overlay.setVisibility(View.GONE);
                }
            });

            // Tapping the overlay's own background just closes it.
            ll_overlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ll_overlay.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * Opens the shared filter popup below targetView; type picks the list and the checkbox that
     * onDismiss unchecks, and a new layer is built on every call.
     */
    public void popYearSelect(View targetView, int type) {
        mType = type;
        // Vertical direction, left-aligned and placed below the anchor, with inside(true) and a
        // drop-in-from-top animation in both directions.
        mAnyLayerYears = AnyLayer.popup(targetView)
                .direction(Align.Direction.VERTICAL)
                .horizontal(Align.Horizontal.ALIGN_LEFT)
                .vertical(Align.Vertical.BELOW)
                .inside(true)
                .contentView(R.layout.pop_select_year)
                .backgroundColorRes(R.color.dialog_bg)
                .contentAnimator(new Layer.AnimatorCreator() {
                    @Override
                    public Animator createInAnimator(View content) {
                        return AnimatorHelper.createTopInAnim(content);
                    }

                    @Override
                    public Animator createOutAnimator(View target) {
                        return AnimatorHelper.createTopOutAnim(target);
                    }
                })
                .onVisibleChangeListener(new Layer.OnVisibleChangeListener() {
                    @Override
                    public void onShow(Layer layer) {
                        // One layout holds both lists; types 1 to 3 show the single-column list
                        // and type 4 the area grid.
                        RecyclerView mRvYear = layer.getView(R.id.rv_year);
                        RecyclerView mRvArea = layer.getView(R.id.rv_area);
                        mRvYear.setLayoutManager(new LinearLayoutManager(FindTeacherActivity.this, LinearLayoutManager.VERTICAL, false));
                        SelectYearAdapter selectYearAdapter = new SelectYearAdapter(R.layout.item_select_province_city_one);
                        // Highlights the entry equal to education, or the first one when there is
                        // none; with education null, index 0 stays highlighted.
                        if (type == 1) {
                            mRvArea.setVisibility(View.GONE);
                            mRvYear.setVisibility(View.VISIBLE);
                            mRvYear.setAdapter(selectYearAdapter);
                            currentYears = 0;
                            for (int i = 0; i < mostEducationList.size(); i++) {
                                if (mostEducationList.get(i).equals(education)) {
                                    currentYears = i;
                                    break;
                                }
                            }
                            selectYearAdapter.setNewInstance(mostEducationList);
                        } else if (type == 2) {
                            mRvArea.setVisibility(View.GONE);
                            mRvYear.setVisibility(View.VISIBLE);
                            mRvYear.setAdapter(selectYearAdapter);
                            if ("笔试".equals(examType)) {
                                currentYears = 0;
                            } else {
                                currentYears = 1;
                            }
                            selectYearAdapter.setNewInstance(penOrFaceList);
                        } else if (type == 3) {
                            mRvArea.setVisibility(View.GONE);
                            mRvYear.setVisibility(View.VISIBLE);
                            mRvYear.setAdapter(selectYearAdapter);
                            currentYears = 0;
                            for (int i = 0; i < subjectList.size(); i++) {
                                if (subjectList.get(i).equals(teachMini)) {
                                    currentYears = i;
                                    break;
                                }
                            }
                            selectYearAdapter.setNewInstance(subjectList);
                        } else {
                            // Areas show in a 4-column grid; if the area list has not arrived, the
                            // adapter is left empty.
                            mRvArea.setVisibility(View.VISIBLE);
                            mRvYear.setVisibility(View.GONE);
                            mRvArea.setLayoutManager(new GridLayoutManager(FindTeacherActivity.this, 4));
                            SelectAreaAdapter selectAreaAdapter = new SelectAreaAdapter(R.layout.item_set_random_num);
                            mRvArea.setAdapter(selectAreaAdapter);
                            if (mProvinceEntityList != null) {
                                selectAreaAdapter.setNewInstance(mProvinceEntityList);
                            }
                        }
                    }

                    // Unchecks the box for this type, which fires its listener and calls dismiss
                    // on mAnyLayerYears again.
                    @Override
                    public void onDismiss(Layer layer) {
                        if (type == 1) {
                            mCbEb.setChecked(false);
                        } else if (type == 2) {
                            mCbClasses.setChecked(false);
                        } else if (type == 3) {
                            mCbSubject.setChecked(false);
                        } else {
                            mCbArea.setChecked(false);
                        }
                    }
                })
                .show();
    }

    /**
     * Grid of areas; a tap sets cityXian to the area's adcode, relabels mCbArea and refreshes the
     * list.
     */
    private class SelectAreaAdapter extends BaseQuickAdapter<ProvinceEntity, BaseViewHolder> {
        public SelectAreaAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, ProvinceEntity provinceEntity) {
            ShapeTextView mStvValue = (ShapeTextView) baseViewHolder.getView(R.id.stv_value);
            // Highlights the cell whose adapter position equals currentArea, with a filled
            // background and blue text.
            if (currentArea == baseViewHolder.getAdapterPosition()) {
                mStvValue.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.area_select_back)).into(mStvValue);
                mStvValue.setTextColor(getResources().getColor(R.color.blue));
            } else {
                mStvValue.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.back_color)).into(mStvValue);
                mStvValue.setTextColor(getResources().getColor(R.color.textColor));
            }
            mStvValue.setText(provinceEntity.getName());
            baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The new position is stored and every cell redrawn first, so the highlight
                    // moves before anything else happens.
                    currentArea = baseViewHolder.getAdapterPosition();
                    notifyDataSetChanged();
                    // The 400 ms delay keeps the new highlight on screen before the filter
                    // applies, the list refreshes and the popup closes.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            cityXian = provinceEntity.getAdcode();
                            mCbArea.setText(provinceEntity.getName());
                            mSmartLayout.autoRefresh();
                            mAnyLayerYears.dismiss();
                        }
                    }, 400);
                }
            });
        }
    }

    /**
     * Single-column list of strings for popup types 1 to 3; a tap highlights the row and then
     * writes the value into the filter that mType names.
     */
    private class SelectYearAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public SelectYearAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, String s) {
            TextView mTvName = baseViewHolder.getView(R.id.tv_name);
            ImageView mIvSelect = baseViewHolder.getView(R.id.iv_select_name);
            mTvName.setText(s);
            // The row whose adapter position equals currentYears shows the check icon and orange
            // text; the others are plain.
            if (currentYears == baseViewHolder.getAdapterPosition()) {
                mIvSelect.setVisibility(View.VISIBLE);
                mTvName.setTextColor(getResources().getColor(R.color.orange_one));
            } else {
                mIvSelect.setVisibility(View.GONE);
                mTvName.setTextColor(getResources().getColor(R.color.textColor));
            }
            baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The clicked position becomes currentYears and the list redraws before the
                    // delayed update runs.
                    currentYears = baseViewHolder.getAdapterPosition();
                    notifyDataSetChanged();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            // mType is read when the delayed task runs, not when the row was
                            // bound; s is the row's string captured at bind time.
                            if (mType == 1) {
                                education = s;
                                mCbEb.setText(s);
                            } else if (mType == 2) {
                                examType = s;
                                mCbClasses.setText(s);
                            } else if (mType == 3) {
                                teachMini = s;
                                mCbSubject.setText(s);
                            }
                            // Refresh and dismiss run for every mType, so the list reloads with
                            // the new filter and the popup closes.
                            mSmartLayout.autoRefresh();
                            mAnyLayerYears.dismiss();
                        }
                    }, 400);
                }
            });
        }
    }
}
