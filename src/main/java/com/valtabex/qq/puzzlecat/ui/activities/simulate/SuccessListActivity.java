/*
 * Shows a two-column staggered list of success-experience posts: either the user's own posts, or a
 * public list narrowed by search text, a sort toggle and three popup filters (subject,
 * participation type, area). init wires the views, creates and attaches the
 * OrganizationOtherPresenter, and requests the subject and city lists. Each list load then runs
 * through the SmartRefreshLayout refresh and load-more listeners, which call the presenter with
 * the current filter fields, and getExperiencePageSuccess appends the returned page. A filter
 * choice writes its field, calls autoRefresh and dismisses the shared popup, whose dismiss
 * unchecks the matching checkbox. Edits, deletes and new posts return through request code 110 or
 * a presenter callback and end in a refresh.
 */
package com.valtabex.qq.puzzlecat.ui.activities.simulate;

import android.animation.Animator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.valtabex.qq.puzzlecat.ui.widgets.FullyStaggeredGridLayoutManager;
import com.valtabex.qq.puzzlecat.utils.GlideApp;
import com.valtabex.qq.puzzlecat.utils.KeyboardUtils;
import com.valtabex.qq.puzzlecat.utils.PopDialogUtils;
import com.valtabex.qq.puzzlecat.utils.StringToListUtil;
import com.valtabex.qq.puzzlecat.utils.ToastUtil;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import per.goweii.anylayer.Align;
import per.goweii.anylayer.AnimatorHelper;
import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;

public class SuccessListActivity extends BaseActivity implements OrganizationOtherView {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.edt_search)
    EditText mEdtSearch;
    @BindView(R.id.cb_zhpx)
    CheckBox mCbZhpx;
    @BindView(R.id.cb_type)
    CheckBox mCbType;
    @BindView(R.id.cb_subject)
    CheckBox mCbSubject;
    @BindView(R.id.cb_area)
    CheckBox mCbArea;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout mSmartLayout;
    @BindView(R.id.rv_success_list)
    RecyclerView mRvSuccessList;
    /**
     * Adapter for the staggered experience grid; it is given mDataRealList, which holds every page
     * loaded since the last refresh.
     */
    private SuccessListAdapter mSuccessListAdapter;
    /**
     * Accumulates list items across pages: onRefresh clears it, and getExperiencePageSuccess
     * appends each page before handing the whole list to the adapter.
     */
    private List<SAExperienceEntity.ListBean> mDataRealList;
    /**
     * Holds the edit/delete popup shown from an item's more icon; it is replaced each time
     * popEditorDelete runs.
     */
    private Layer mAnyLayerEditorDelete;
    private OrganizationOtherPresenter mOrganizationOtherPresenter;
    /**
     * 用于瀑布流防止卡顿
     */
    private FullyStaggeredGridLayoutManager slm = null;
    @BindView(R.id.ll_area)
    LinearLayout ll_area;
    @BindView(R.id.rl_top)
    RelativeLayout rl_top;
    /**
     * Screen mode read from the intent extra "type": 1 loads only the user's own posts and hides
     * the filter bar, and any other value loads the public filtered list.
     */
    private int type = 1;
    /**
     * Single popup shared by the subject, participation-type and area filters; each checkbox's
     * uncheck path dismisses whatever popup this field holds.
     */
    private Layer mAnyLayerYears;
    /**
     * Subject names filled by getTeacherSubjectsSuccess and shown by the subject filter popup.
     */
    private List<String> mSubjectList;
    /**
     * Participation-type choices, added in init; their order must match the isParticipate mapping
     * in popYearSelect and SelectYearAdapter (index 0 → 2, 1 → 1, 2 → 0).
     */
    private List<String> isTypeList;
    /**
     * Index of the highlighted row in SelectYearAdapter, set when a popup opens and changed on
     * click.
     */
    private int currentYears;
    @BindView(R.id.v_target)
    View v_target;
    /**
     * Selected subject name passed to getExperiencePage; it stays null until a subject row is
     * clicked.
     */
    private String appidName;
    /**
     * Kind of the currently open popup (1 subject, 2 participation type, 3 area); the adapter
     * click handlers read it, because they cannot see popYearSelect's parameter.
     */
    private int mType;
    /**
     * Sort flag sent with each public-list request; it follows the mCbZhpx checkbox.
     */
    private boolean ZSort;
    /**
     * Search text sent with each public-list request; it is set when a search is confirmed and
     * reset to empty when the search box is cleared.
     */
    private String name;
    /**
     * Participation filter sent to the presenter: 2 for all, 1 for joined, 0 for not joined,
     * matching the click mapping in SelectYearAdapter.
     */
    private int isParticipate;
    /**
     * Page last requested; onRefresh resets it to 1, and getExperiencePageSuccess uses page == 1
     * to tell a refresh from a load-more.
     */
    private int page;
    /**
     * Page count from the last response; onLoadMore stops requesting once page passes it.
     */
    private int totalPage;
    /**
     * Index of the highlighted area in SelectAreaAdapter; unlike currentYears, it is not reset
     * when the popup reopens.
     */
    private int currentArea;
    private String cityXian;
    /**
     * Area code of the chosen area, set from ProvinceEntity.getAdcode in SelectAreaAdapter.
     */
    private String cityShi;
    /**
     * Area list from getCityData; the area popup fills its grid only once this is non-null.
     */
    private List<ProvinceEntity> mProvinceEntityList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_success_list;
    }

    /**
     * Sets the starting state before init runs: page and totalPage of 1, the unsorted order,
     * participation filter 2 (all), empty subject and type lists, and both selection indexes at
     * the first row.
     */
    public SuccessListActivity() {
        page = 1;
        totalPage = 1;
        ZSort = false;
        isParticipate = 2;
        mSubjectList = new ArrayList<>();
        isTypeList = new ArrayList<>();
        currentYears = 0;
        currentArea = 0;
    }

    /**
     * Reads the mode, sets up the list and its listeners, then starts the presenter and the first
     * load; getData is called last so that the filter lists and listeners exist before the first
     * refresh.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        mDataRealList = new ArrayList<>();
        type = getIntent().getIntExtra("type", 0);
        // In my-experience mode, the top filter bar and the area row are hidden, so only paging
        // drives that list.
        if (type == 1) {
            mTvTitle.setText("我的经验");
            rl_top.setVisibility(View.GONE);
            ll_area.setVisibility(View.GONE);
        } else {
            mTvTitle.setText("上岸经验");
        }

        // Two spans laid out vertically give the two-column waterfall of experience cards.
        slm = new FullyStaggeredGridLayoutManager(2,
                StaggeredGridLayoutManager.VERTICAL);

        mRvSuccessList.setLayoutManager(slm);
        mSuccessListAdapter = new SuccessListAdapter(R.layout.item_success_experience);
        mRvSuccessList.setAdapter(mSuccessListAdapter);

        mRvSuccessList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //这行代码用来防止滑动时图片突然上移(卡顿的感觉)
                slm.invalidateSpanAssignments();
            }
        });

        // The presenter is created, then onCreate runs before attachView, so the subject and city
        // requests that follow find the view attached.
        mOrganizationOtherPresenter = new OrganizationOtherPresenter(this);
        mOrganizationOtherPresenter.onCreate();
        mOrganizationOtherPresenter.attachView(this);
        mOrganizationOtherPresenter.getUserSelectSubjects();
        // ConstantInfo.codeProvince must hold a decimal integer, or parseInt throws
        // NumberFormatException here during init.
        mOrganizationOtherPresenter.getCityData(Integer.parseInt(ConstantInfo.codeProvince));
        mEdtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            // Clearing the box drops the search term and reloads, so the unfiltered list comes
            // back without pressing search.
            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().equals("")) {
                    name = "";
                    mSmartLayout.autoRefresh();
                }
            }
        });
        mEdtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The search runs on a search action with a null event (the keyboard's key)
                    // or on key down, so one press searches once.
                    if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                        name = mEdtSearch.getText().toString();
                        // An empty search only shows a toast; name has already been set to the
                        // empty string, but no refresh starts.
                        if (TextUtils.isEmpty(name)) {
                            ToastUtil.showToast("请输入搜索内容");
                        } else {
                            mSmartLayout.autoRefresh();
                            KeyboardUtils.hideKeyboard(mEdtSearch);
                        }
                    }
                }
                // Returning false leaves the action to the default editor handling as well.
                return false;
            }
        });

        // Each toggle flips the sort flag and reloads from page 1 through the refresh listener.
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
        // Checking opens the participation-type popup (kind 2), and unchecking dismisses the
        // shared popup; the popup's onDismiss unchecks this box, which keeps the box and popup in
        // step.
        mCbType.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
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
        // Same pattern as mCbType, but opens the subject popup (kind 1).
        mCbSubject.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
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
        // Same pattern again, opening the area grid (kind 3).
        mCbArea.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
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
        isTypeList.add("全部");
        isTypeList.add("已参加机构");
        isTypeList.add("未参加机构");
        getData();
    }

    @Override
    public void getFirstBannerData(List<FirstBannerEntity> recommendCourseBannerEntityList) {

    }

    @Override
    public void getOrganClassListSuccess(List<AllClassEntity> allClassEntityList) {

    }

    /**
     * Starts a refresh and registers the listeners that perform every list load; refresh, search,
     * filter, delete and activity-result paths all load data by calling autoRefresh, which runs
     * onRefresh.
     */
    public void getData() {
        mSmartLayout.autoRefresh();
        mSmartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh resets to page 1 and empties the accumulated list before requesting,
                // so the response replaces the list instead of adding to it.
                page = 1;
                mDataRealList.clear();
                if (type == 1) {
                    mOrganizationOtherPresenter.getMyExperiencePage(page, 10);
                } else {
                    // The public request carries every filter field; fields not yet chosen
                    // (appidName, cityShi) are passed as they stand, null included.
                    mOrganizationOtherPresenter.getExperiencePage(page, 10, ZSort, name, appidName, isParticipate, cityXian, cityShi);
                }
            }
        });
        mSmartLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: with totalPage 3, a pull at page 3 moves page to 4, which is past 3, so
                // loading stops with a toast and no request; a pull at page 2 requests page 3 with
                // the same filters as the last refresh.
                page = page + 1;
                if (page > totalPage) {
                    mSmartLayout.finishLoadMore();
                    ToastUtil.showToast("没有更多数据了！");
                } else {
                    if (type == 1) {
                        mOrganizationOtherPresenter.getMyExperiencePage(page, 10);
                    } else {
                        mOrganizationOtherPresenter.getExperiencePage(page, 10, ZSort, name, appidName, isParticipate, cityXian, cityShi);
                    }
                }
            }
        });
    }

    /**
     * Back closes the screen; the release button opens the editor with request code 110, and
     * onActivityResult refreshes the list when that editor returns result 111.
     */
    @OnClick({R.id.iv_back, R.id.stv_release})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.stv_release:
                Intent intent = new Intent(this, ReleaseSuccessExperienceActivity.class);
                startActivityForResult(intent, 110);
                break;
        }
    }

    @Override
    public void organCommentListSuccess(OrganizationEvaluationListEntity organizationEvaluationListEntity) {

    }

    @Override
    public void getOrganizationListSuccess(OrganizationListEntity organizationListEntity) {

    }


    /**
     * Rebuilds the subject names from the response; the subject popup reads this list each time it
     * opens, so the newest names show up there.
     */
    @Override
    public void getTeacherSubjectsSuccess(List<TeacherSubjectEntity> teacherSubjectEntities) {
        mSubjectList.clear();
        for (int i = 0; i < teacherSubjectEntities.size(); i++) {
            mSubjectList.add(teacherSubjectEntities.get(i).getName());
        }
    }

    @Override
    public void getCommentConfigSuccess(CommentStatusEntity commentStatusEntity) {

    }

    @Override
    public void getAllSubjectsSuccess(List<SubjectEntity> subjectEntityList) {

    }

    @Override
    public void getPageExamPaperSuccess(OrganizationRealEntity organizationRealEntityList) {

    }

    @Override
    public void getAllTeacherListSuccess(TeacherListEntity teacherListEntity) {

    }

    @Override
    public void getTeacherDetailDataSuccess(TeacherDetailEntity teacherDetailEntity) {

    }

    @Override
    public void getCommentLabelList(List<EvaluationTypeEntity> evaluationTypeEntities) {

    }

    @Override
    public void getExperienceOrganListSuccess(List<CorrelationOrganizationEntity> correlationOrganizationEntities) {

    }

    @Override
    public void getOrgDetailsSuccess(OrganizationDetailEntity organizationDetailEntity) {

    }

    @Override
    public void getCommentLabelNumsSuccess(List<EvaluationTagsNumEntity> evaluationTagsNumEntities) {

    }

    @Override
    public void pageArticleNoticeSuccess(OrganizationNoticeEntity organizationNoticeEntity) {

    }

    @Override
    public void getExperienceDetailsSuccess(SAExperienceDetailEntity saExperienceDetailEntity) {

    }

    @Override
    public void updateAllImagesSuccess(String imageArray, int imageNum) {

    }

    @Override
    public void updateSinglePicSuccess(String jsonFirst, int isReport) {

    }

    @Override
    public void getFeedbackTypeSuccess(List<FeedbackTypeEntity> feedBackTypeEntityList) {

    }

    /**
     * Handles a page of results: it ends whichever indicator is running, stores the total page
     * count, appends the new items and resets the adapter to the full accumulated list. Example:
     * page 1 brings 10 items with totalPage 2, and page 2 brings 10 more, so the adapter holds 20.
     * The empty view is set here, so it only appears after a response arrives.
     */
    @Override
    public void getExperiencePageSuccess(SAExperienceEntity saExperienceEntity) {
        mSuccessListAdapter.setEmptyView(R.layout.layout_empty_no_data);
        if (page == 1) {
            mSmartLayout.finishRefresh();
        } else {
            mSmartLayout.finishLoadMore();
        }
        totalPage = saExperienceEntity.getTotalPage();
        mDataRealList.addAll(saExperienceEntity.getList());
        mSuccessListAdapter.setList(mDataRealList);
    }

    @Override
    public void experienceLikeOrHateSuccess() {

    }

    @Override
    public void likeOrHateSuccess() {

    }

    /**
     * After a delete succeeds, the list reloads from page 1, so the removed post disappears.
     */
    @Override
    public void experienceDeleteSuccess() {
        mSmartLayout.autoRefresh();
    }

    /**
     * The stored list is read by the area popup when it opens; if this has not arrived yet, the
     * area grid stays empty.
     */
    @Override
    public void getCityData(List<ProvinceEntity> provinceEntityList) {
        mProvinceEntityList = provinceEntityList;

    }

    /**
     * mCustomDialogOne comes from BaseActivity; the presenter toggles it around requests.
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
     * Opens an edit/delete menu below the given anchor, aligned to its right edge. Edit reopens
     * the release screen in edit mode with the item and request code 110. Delete asks for
     * confirmation, and only on confirm sends experienceDelete(id); the resulting reload happens
     * in experienceDeleteSuccess. The menu dismisses itself right after either choice.
     */
    public void popEditorDelete(View view, int id, SAExperienceEntity.ListBean listBean) {
        mAnyLayerEditorDelete = AnyLayer.popup(view)
                .direction(Align.Direction.VERTICAL)
                .horizontal(Align.Horizontal.ALIGN_RIGHT)
                .vertical(Align.Vertical.BELOW)
                .inside(true)
                .contentView(R.layout.pop_editor_delete)
                .backgroundColorRes(R.color.transparent)
                .contentAnimator(new Layer.AnimatorCreator() {
                    @Nullable
                    @Override
                    public Animator createInAnimator(@NonNull View target) {
                        return AnimatorHelper.createTopInAnim(target);
                    }

                    @Nullable
                    @Override
                    public Animator createOutAnimator(@NonNull View target) {
                        return AnimatorHelper.createTopOutAnim(target);
                    }
                })
                .onVisibleChangeListener(new Layer.OnVisibleChangeListener() {
                    @Override
                    public void onShow(Layer layer) {
                        TextView tvEditor = layer.getView(R.id.tv_editor);
                        TextView tvDelete = layer.getView(R.id.tv_delete);
                        tvEditor.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                startActivityForResult(new Intent(SuccessListActivity.this, ReleaseSuccessExperienceActivity.class).putExtra("isEditor", true).putExtra("listBean", listBean), 110);
                                layer.dismiss();
                            }
                        });
                        tvDelete.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                PopDialogUtils.popCommonDialog(SuccessListActivity.this, "确定要删除吗？", new PopDialogUtils.OnConfirmClick() {
                                    @Override
                                    public void OnConfirmClickListener() {
                                        mOrganizationOtherPresenter.experienceDelete(id);
                                    }
                                });
                                layer.dismiss();
                            }
                        });
                    }

                    @Override
                    public void onDismiss(Layer layer) {

                    }
                });
        mAnyLayerEditorDelete.show();
    }

    /**
     * Builds the filter popup under v_target. The parameter type shadows the screen's type field,
     * so inside the listeners it means the popup kind (1 subject, 2 participation, 3 area). It is
     * also copied to mType for the adapter click handlers. The popup's layout has two lists: the
     * name list is used for kinds 1 and 2, and the four-column grid for kind 3.
     */
    public void popYearSelect(View view, int type) {
        mType = type;
        mAnyLayerYears = AnyLayer.popup(view)
                .direction(Align.Direction.VERTICAL)
                .horizontal(Align.Horizontal.ALIGN_LEFT)
                .vertical(Align.Vertical.BELOW)
                .inside(true)
                .contentView(R.layout.pop_select_year)
                .backgroundColorRes(R.color.dialog_bg)
                .contentAnimator(new Layer.AnimatorCreator() {
                    @Nullable
                    @Override
                    public Animator createInAnimator(@NonNull View target) {
                        return AnimatorHelper.createTopInAnim(target);
                    }

                    @Nullable
                    @Override
                    public Animator createOutAnimator(@NonNull View target) {
                        return AnimatorHelper.createTopOutAnim(target);
                    }
                })
                .onVisibleChangeListener(new Layer.OnVisibleChangeListener() {
                    @Override
                    public void onShow(Layer layer) {
                        RecyclerView rvYear = layer.getView(R.id.rv_year);
                        RecyclerView rvArea = layer.getView(R.id.rv_area);
                        rvYear.setLayoutManager(new LinearLayoutManager(SuccessListActivity.this,
                                LinearLayoutManager.VERTICAL, false));
                        SelectYearAdapter selectYearAdapter = new SelectYearAdapter(R.layout.item_select_province_city_one);
                        // The highlight starts at row 0 on every show and is then moved to the
                        // current selection below.
                        currentYears = 0;
                        if (type == 1) {
                            rvArea.setVisibility(View.GONE);
                            rvYear.setVisibility(View.VISIBLE);
                            rvYear.setAdapter(selectYearAdapter);
                            currentYears = 0;
                            // Finds the row of the chosen subject; if appidName is null or no name
                            // matches, row 0 stays highlighted.
                            for (int i = 0; i < mSubjectList.size(); i++) {
                                if (mSubjectList.get(i).equals(appidName)) {
                                    currentYears = i;
                                    break;
                                }
                            }
                            selectYearAdapter.setNewInstance(mSubjectList);
                        } else if (type == 2) {
                            rvArea.setVisibility(View.GONE);
                            rvYear.setVisibility(View.VISIBLE);
                            rvYear.setAdapter(selectYearAdapter);
                            // Maps the participation code back to its row in isTypeList: 2 → 0, 1
                            // → 1, and any other value → 2.
                            if (isParticipate == 2) {
                                currentYears = 0;
                            } else if (isParticipate == 1) {
                                currentYears = 1;
                            } else {
                                currentYears = 2;
                            }
                            selectYearAdapter.setNewInstance(isTypeList);
                        } else {
                            rvArea.setVisibility(View.VISIBLE);
                            rvYear.setVisibility(View.GONE);
                            rvArea.setLayoutManager(new GridLayoutManager(SuccessListActivity.this, 4));
                            SelectAreaAdapter selectAreaAdapter = new SelectAreaAdapter(R.layout.item_set_random_num);
                            rvArea.setAdapter(selectAreaAdapter);
                            if (mProvinceEntityList != null) {
                                selectAreaAdapter.setNewInstance(mProvinceEntityList);
                            }
                        }
                    }

                    // Unchecks the checkbox that opened this popup, so it can be checked again to
                    // reopen it; this runs whether the popup closed by a selection or by a touch
                    // outside it.
                    @Override
                    public void onDismiss(Layer layer) {
                        if (type == 1) {
                            mCbSubject.setChecked(false);
                        } else if (type == 2) {
                            mCbType.setChecked(false);
                        } else if (type == 3) {
                            mCbArea.setChecked(false);
                        }
                    }
                });
        mAnyLayerYears.show();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 110 is used both for a new release and for an edit; only result 111 from that
        // screen triggers a reload.
        if (requestCode == 110 && resultCode == 111) {
            mSmartLayout.autoRefresh();
        }
    }

    /**
     * Row adapter shared by the subject and participation-type popups; the row at currentYears
     * gets the check icon and accent color.
     */
    private class SelectYearAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public SelectYearAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder holder, String item) {
            TextView tvName = holder.getView(R.id.tv_name);
            ImageView ivSelectName = holder.getView(R.id.iv_select_name);
            tvName.setText(item);
            if (currentYears == holder.getAdapterPosition()) {
                ivSelectName.setVisibility(View.VISIBLE);
                tvName.setTextColor(getResources().getColor(R.color.orange_one));
            } else {
                ivSelectName.setVisibility(View.GONE);
                tvName.setTextColor(getResources().getColor(R.color.textColor));
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Moves the highlight and redraws at once, then waits 400 ms so the new check
                    // mark shows before the filter is applied and the popup closes.
                    currentYears = holder.getAdapterPosition();
                    SelectYearAdapter.this.notifyDataSetChanged();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // mType says which filter this row belongs to: kind 1 stores the
                            // subject name, and kind 2 turns the label into the participation code
                            // (joined 1, not joined 0, otherwise 2). The chosen label also becomes
                            // the checkbox text.
                            if (mType == 1) {
                                appidName = item;
                                mCbSubject.setText(item);
                            } else if (mType == 2) {
                                if (item.equals("已参加机构")) {
                                    isParticipate = 1;
                                } else if (item.equals("未参加机构")) {
                                    isParticipate = 0;
                                } else {
                                    isParticipate = 2;
                                }
                                mCbType.setText(item);
                            }
                            // The refresh reloads from page 1 with the new filter; dismissing the
                            // popup then unchecks the checkbox through onDismiss.
                            mSmartLayout.autoRefresh();
                            mAnyLayerYears.dismiss();
                        }
                    }, 400);

                }
            });
        }
    }

    /**
     * Binds one experience card: badges and the more icon by release and review status, author
     * info, like count and the first picture; a card tap opens the detail screen by id.
     */
    private class SuccessListAdapter extends BaseQuickAdapter<SAExperienceEntity.ListBean, BaseViewHolder> {

        public SuccessListAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder holder, SAExperienceEntity.ListBean item) {
            ImageView ivPicture = holder.getView(R.id.iv_picture);
            ImageFilterView ifvTeacherIcon = holder.getView(R.id.ifv_teacher_icon);
            TextView tvTitle = holder.getView(R.id.tv_title);
            ImageView iv_more_jy = holder.getView(R.id.iv_more_jy);
            TextView tvName = holder.getView(R.id.tv_name);
            TextView tvStart = holder.getView(R.id.tv_start);
            ShapeTextView stvApplying = holder.getView(R.id.stv_applying);
            // The more icon for edit/delete appears only on items flagged as released.
            if (item.isIsRelease()) {
                iv_more_jy.setVisibility(View.VISIBLE);
            } else {
                iv_more_jy.setVisibility(View.GONE);
                stvApplying.setVisibility(View.GONE);
            }
            // The status check runs after the release check, so it decides the badge: status 0 and
            // 2 each show their text label, and any other status hides it.
            if (item.getStatus() == 0) {
                stvApplying.setVisibility(View.VISIBLE);
                stvApplying.setText("待审核");
            } else if (item.getStatus() == 2) {
                stvApplying.setVisibility(View.VISIBLE);
                stvApplying.setText("审核失败");
            } else {
                stvApplying.setVisibility(View.GONE);
            }
            loadImage(item.getHeadImage(), ifvTeacherIcon);
            tvTitle.setText(item.getTitleName());
            tvName.setText(item.getUserName());
            tvStart.setText(item.getThumbUp() + "");
            // The image field is a packed string turned into a list by StringToListUtil, and only
            // its first entry is shown on the card.
            if (item.getImg() != null && !TextUtils.isEmpty(item.getImg())) {
                List<String> images = StringToListUtil.strToList(item.getImg());
                GlideApp.with(SuccessListActivity.this).load(images.get(0)).override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).centerCrop().fitCenter().into(ivPicture);
            } else {
                // Clearing the Glide request and the drawable stops a recycled view from showing
                // an earlier card's picture when this item has none.
                GlideApp.with(SuccessListActivity.this).clear(ivPicture);
                ivPicture.setImageDrawable(null);
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(SuccessListActivity.this, SuccessExperienceDetailActivity.class).putExtra("id", item.getId()));
                }
            });
            iv_more_jy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popEditorDelete(iv_more_jy, item.getId(), item);
                }
            });
        }
    }

    /**
     * Grid adapter for the area popup; the cell at currentArea gets the selected background and
     * text color.
     */
    private class SelectAreaAdapter extends BaseQuickAdapter<ProvinceEntity, BaseViewHolder> {

        public SelectAreaAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder holder, ProvinceEntity item) {
            ShapeTextView tvRandomNum = holder.getView(R.id.stv_value);
            if (currentArea == holder.getAdapterPosition()) {
                tvRandomNum.getShapeBuilder()
                        .setShapeSolidColor(getResources().getColor(R.color.area_select_back)).into(tvRandomNum);
                tvRandomNum.setTextColor(getResources().getColor(R.color.blue));
            } else {
                tvRandomNum.getShapeBuilder()
                        .setShapeSolidColor(getResources().getColor(R.color.back_color)).into(tvRandomNum);
                tvRandomNum.setTextColor(getResources().getColor(R.color.textColor));
            }
            tvRandomNum.setText(item.getName());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same highlight-then-delay pattern as SelectYearAdapter: after 400 ms, the
                    // area code goes into cityShi, the area name becomes the checkbox text, the
                    // list reloads and the popup closes.
                    currentArea = holder.getAdapterPosition();
                    SelectAreaAdapter.this.notifyDataSetChanged();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            cityShi = item.getAdcode();
                            mCbArea.setText(item.getName());
                            mSmartLayout.autoRefresh();
                            mAnyLayerYears.dismiss();
                        }
                    }, 400);

                }
            });
        }
    }
}
