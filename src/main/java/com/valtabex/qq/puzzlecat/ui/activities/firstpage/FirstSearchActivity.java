/*
 * Runs a question search screen. Before any query it shows hot words, recommended organisations, a
 * banner and text ads; once a query runs it shows paged question results filtered by the selected
 * subject tab. Typing in the editor, tapping a hot word, or tapping a subject tab writes the
 * shared fields search and searchAppid. Most paths then trigger the refresh layout, whose listener
 * from getDataOne asks FirstPresenter for page 1, while load-more asks for later pages up to
 * totalPage. Responses arrive through the FirstView callback getFirstSearchSuccess, which appends
 * to mListBeanList, inserts the cached ad at index 1 on page 1 and switches between the result
 * panel and the default panel. A photo path launches CameraActivity, sends the saved image to
 * RecognizeService, joins the recognised words and opens PictureSearchQuestionActivity with them.
 */
package com.valtabex.qq.puzzlecat.ui.activities.firstpage;

import android.animation.Animator;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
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
import com.valtabex.qq.puzzlecat.service.model.AdvertiseEntity;
import com.valtabex.qq.puzzlecat.service.model.ChapterPromptEntity;
import com.valtabex.qq.puzzlecat.service.model.CommonIdsEntity;
import com.valtabex.qq.puzzlecat.service.model.FirstBannerEntity;
import com.valtabex.qq.puzzlecat.service.model.FirstChapterListEntity;
import com.valtabex.qq.puzzlecat.service.model.FirstClassifyEntity;
import com.valtabex.qq.puzzlecat.service.model.FirstPageParamEntity;
import com.valtabex.qq.puzzlecat.service.model.FirstSearchQuestionEntity;
import com.valtabex.qq.puzzlecat.service.model.HotWordEntity;
import com.valtabex.qq.puzzlecat.service.model.NewsListEntity;
import com.valtabex.qq.puzzlecat.service.model.OCREntity;
import com.valtabex.qq.puzzlecat.service.model.ProvinceEntity;
import com.valtabex.qq.puzzlecat.service.model.RandomEntity;
import com.valtabex.qq.puzzlecat.service.model.SearchCurrentPageEntity;
import com.valtabex.qq.puzzlecat.service.model.SecondProvinceEntity;
import com.valtabex.qq.puzzlecat.service.model.SpecialTiEntity;
import com.valtabex.qq.puzzlecat.service.model.SubjectEntity;
import com.valtabex.qq.puzzlecat.service.model.TopClassifyEntity;
import com.valtabex.qq.puzzlecat.service.presenter.FirstPresenter;
import com.valtabex.qq.puzzlecat.service.view.FirstView;
import com.valtabex.qq.puzzlecat.ui.activities.organization.OrganizationDetailActivity;
import com.valtabex.qq.puzzlecat.utils.CommonUtils;
import com.valtabex.qq.puzzlecat.utils.FileUtil;
import com.valtabex.qq.puzzlecat.utils.KeyboardUtils;
import com.valtabex.qq.puzzlecat.utils.RecognizeService;
import com.valtabex.qq.puzzlecat.utils.RichTextOneUtils;
import com.valtabex.qq.puzzlecat.utils.RichTextUtils;
import com.valtabex.qq.puzzlecat.utils.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import per.goweii.anylayer.AnimatorHelper;
import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;

//搜索 --去搜索

public class FirstSearchActivity extends BaseActivity implements FirstView {

    @BindView(R.id.rv_history)
    RecyclerView mRvHistory;
    @BindView(R.id.rv_have_search)
    RecyclerView mRvHaveSearch;
    @BindView(R.id.tv_current_search)
    TextView tv_current_search;
    @BindView(R.id.sll_search_pz)
    ShapeLinearLayout sll_search_pz;
    @BindView(R.id.edt_search_content)
    EditText mEdtSearchContent;
    /**
     * Read from the launching intent's "isSearch" extra; when true, init opens the camera straight
     * away instead of waiting for a button tap.
     */
    private boolean isSearch;
    private HistoryAdapter mHistoryAdapter;
    private SearchChapterAdapter mSearchChapterAdapter;
    private FirstPresenter mFirstPresenter;
    /**
     * Current query, shared by the refresh and load-more listeners and by SearchChapterAdapter for
     * highlighting. It starts null and is set by the editor action, a hot word tap, the close
     * button or the empty-text watcher; "" means the query was cleared.
     */
    private String search;
    /**
     * One-based page most recently requested. The refresh and editor paths reset it to 1, and
     * load-more increments it before comparing it with totalPage.
     */
    private int page = 1;
    /**
     * Page count from the last search response. Starting at 1 means a load-more before any
     * response moves page to 2, finds 2 > 1 and stops.
     */
    private int totalPage = 1;
    /**
     * Id of the selected subject, sent with every search request. It stays 0 until TopClassAdapter
     * binds the selected tab or a tab is tapped.
     */
    private int searchAppid;

    @BindView(R.id.smartLayout)
    SmartRefreshLayout smartLayout;
    /**
     * Rows gathered across all loaded pages, including the inserted ad row. It is cleared before
     * each page-1 request and after an OCR result, and the same list instance is handed to the
     * adapter on every response.
     */
    private List<FirstSearchQuestionEntity.ListBean> mListBeanList;
    @BindView(R.id.iv_close)
    ImageView iv_close;
    @BindView(R.id.ll_search_result)
    LinearLayout ll_search_result;
    @BindView(R.id.ll_current_search)
    LinearLayout mLlCurrentSearch;
    @BindView(R.id.rv_recommend_jg)
    RecyclerView rv_recommend_jg;
    @BindView(R.id.rv_you_like)
    RecyclerView rv_you_like;
    private LocationRecommendAdapter mLocationRecommendAdapter;
    private MyLikeAdapter mMyLikeAdapter;
    @BindView(R.id.tv_like)
    TextView tv_like;
    @BindView(R.id.rv_search_result_classify)
    RecyclerView rv_search_result_classify;
    private TopClassAdapter mTopClassAdapter;
    /**
     * Adapter position of the highlighted subject tab. Starting at 0 makes the first subject in
     * the list the selected one.
     */
    private int currentPos = 0;
    @BindView(R.id.nsv_search_main)
    NestedScrollView nsv_search_main;
    @BindView(R.id.cv_advertise)
    CardView cv_advertise;
    @BindView(R.id.iv_advertise)
    ImageView iv_advertise;
    /**
     * Ad cached by getAdvertiseSuccess. While it is null, getFirstSearchSuccess inserts no ad row,
     * so results that arrive before the ad callback carry no ad.
     */
    private AdvertiseEntity mAdvertiseEntity;
    /**
     * Created anew each time the reportSubject dialog is shown.
     */
    private HaveReportAdapter haveReportAdapter;
    /**
     * Assigned in reportSubject; HaveReportAdapter's click handler dismisses it, so that handler
     * relies on reportSubject having run first.
     */
    private Layer mAnyLayerTarget;
    private boolean isBottom = false;
    /**
     * True while a photo search is in progress. It makes the text watcher ignore changes, so
     * clearing the editor in the OCR callback does not start an empty-query refresh.
     */
    private boolean isClickPicture = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_first_search;
    }

    /**
     * Builds the lists and input listeners, creates the presenter and fires the initial requests.
     * The refresh and load-more listeners are registered in getDataOne only after the presenter
     * exists, because those listeners call it directly.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        // Hot word chips flow left to right and wrap onto new rows, each row vertically centred.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(this);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        flexboxLayoutManager.setAlignItems(AlignItems.CENTER);
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        mRvHistory.setLayoutManager(flexboxLayoutManager);
        mHistoryAdapter = new HistoryAdapter(R.layout.item_search_history);
        mRvHistory.setAdapter(mHistoryAdapter);
        //我发现和最相关试题
        mListBeanList = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRvHaveSearch.setLayoutManager(linearLayoutManager);
        mSearchChapterAdapter = new SearchChapterAdapter(R.layout.item_search_chapter);
        mRvHaveSearch.setAdapter(mSearchChapterAdapter);
        // Shown by the adapter whenever the result list it holds is empty.
        mSearchChapterAdapter.setEmptyView(R.layout.empty_search_item);

        mEdtSearchContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Only a fully emptied field counts. It resets the query to "" and refreshes. If that
            // refresh returns no rows, getFirstSearchSuccess restores the default panel because
            // search is empty. The check is skipped during a photo search.
            @Override
            public void afterTextChanged(Editable s) {
                if (!isClickPicture) {
                    if (s.toString().equals("")) {
                        search = "";
                        smartLayout.autoRefresh();
                    }
                }
            }
        });
        mEdtSearchContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // UNSPECIFIED covers the Enter key as well as the SEARCH action. A search runs on
                // the key-down event, or when the action carries no KeyEvent. Returning false
                // leaves the default editor handling in place.
                if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //搜索功能
                    if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                        // This path calls the presenter directly instead of autoRefresh. It resets
                        // page and rows itself and passes 1 as the third argument, while the
                        // refresh and load-more listeners pass 2.
                        search = mEdtSearchContent.getText().toString();
                        if (TextUtils.isEmpty(search)) {
                            ToastUtil.showToast("请输入搜索内容");
                        } else {
                            page = 1;
                            mListBeanList.clear();
                            mFirstPresenter.getFirstSearchQuestion(search, page, 1,searchAppid);
                            KeyboardUtils.hideKeyboard(mEdtSearchContent);
                        }
                    }
                }
                return false;
            }
        });

        // The presenter is created, started and given this view before any request. All results
        // come back through the FirstView callbacks further down.
        mFirstPresenter = new FirstPresenter(this);
        mFirstPresenter.onCreate();
        mFirstPresenter.attachView(this);
        mFirstPresenter.getHotSearchWords();
        mFirstPresenter.getSearchParamData();
        // The returned ad is only cached here; it is shown later as the row inserted into page-1
        // results.
        mFirstPresenter.getAdvertisePic(17);
        // Must run after the presenter is assigned, since both registered listeners use
        // mFirstPresenter.
        getDataOne();
        isSearch = getIntent().getBooleanExtra("isSearch", false);
        // Launched for a photo search: isClickPicture is set before the camera opens, so the
        // watcher stays quiet until onActivityResult clears the flag.
        if (isSearch) {
            isClickPicture = true;
            Intent intent = new Intent(this, CameraActivity.class);
            // onActivityResult reads the photo back from the same FileUtil.getSaveFile path for
            // recognition.
            intent.putExtra("outputFilePath",
                    FileUtil.getSaveFile(getApplicationContext()).getAbsolutePath());
            intent.putExtra("contentType", "general");
            startActivityForResult(intent, REQUEST_CODE_GENERAL_BASIC);
        }
        // Two-column grid for the text ads filled by getSearchParamDataSuccess.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        rv_you_like.setLayoutManager(gridLayoutManager);
        mMyLikeAdapter = new MyLikeAdapter(R.layout.item_my_like);
        rv_you_like.setAdapter(mMyLikeAdapter);

        // Two-column grid for the recommended organisations.
        GridLayoutManager gridLayoutManager1 = new GridLayoutManager(this, 2);
        rv_recommend_jg.setLayoutManager(gridLayoutManager1);
        mLocationRecommendAdapter = new LocationRecommendAdapter(R.layout.item_location_recommend);
        rv_recommend_jg.setAdapter(mLocationRecommendAdapter);

        //学科类别
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rv_search_result_classify.setLayoutManager(linearLayoutManager1);
        mTopClassAdapter = new TopClassAdapter(R.layout.item_subject_classify);
        rv_search_result_classify.setAdapter(mTopClassAdapter);
        // The returned subjects fill the tab row, and binding the first tab sets searchAppid.
        mFirstPresenter.getUserSelectSubjects();
    }

    /**
     * Horizontal subject tabs. Binding the row at currentPos shows it at 17dp bold with its
     * indicator and also writes its id to searchAppid. Every other row is drawn at 16dp normal
     * with the indicator hidden. Example: tabs A (id 5) and B (id 8); tapping B sets currentPos 1
     * and searchAppid 8, refreshes so page 1 is fetched for subject 8, and rebinds every tab so A
     * loses its highlight.
     */
    private class TopClassAdapter extends BaseQuickAdapter<SubjectEntity, BaseViewHolder> {

        public TopClassAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder holder, SubjectEntity item) {
            TextView tv_title = holder.getView(R.id.tv_title);
            ShapeTextView stv_indicator = holder.getView(R.id.stv_indicator);
            tv_title.setText(item.getName());
            if (holder.getAdapterPosition() == currentPos) {
                tv_title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
                tv_title.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
                stv_indicator.setVisibility(View.VISIBLE);
                searchAppid = item.getId();
            } else {
                tv_title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                tv_title.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
                stv_indicator.setVisibility(View.INVISIBLE);
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    currentPos = holder.getAdapterPosition();
                    searchAppid = item.getId();
                    smartLayout.autoRefresh();
                    // Rebinding all rows is what moves the highlight, since each row decides its
                    // style by comparing its position with currentPos.
                    notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * Registers the two paging listeners. Refresh resets to page 1, clears the rows and requests
     * page 1. Load-more increments page first and requests it only if it does not exceed
     * totalPage. Example: totalPage 3 with page 3 loaded; load-more makes page 4, sees 4 > 3, ends
     * the load and shows a toast, and page stays 4 until the next refresh resets it.
     */
    public void getDataOne() {
        smartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isBottom = false;
                page = 1;
                mListBeanList.clear();
                mFirstPresenter.getFirstSearchQuestion(search, page,2, searchAppid);
            }
        });
        smartLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                if (page > totalPage) {

                    smartLayout.finishLoadMore();
                    ToastUtil.showToast("没有更多内容了！");
                } else {
                    mFirstPresenter.getFirstSearchQuestion(search, page,2, searchAppid);
                }
            }
        });
    }

    /**
     * Both photo buttons share one camera launch, guarded against fast double taps. The cancel
     * text closes the screen. The close icon clears the editor and the query and then refreshes;
     * setText("") also reaches the text watcher, which may request the same refresh when not in
     * photo mode.
     */
    @OnClick({R.id.iv_close, R.id.sll_search_pz, R.id.tv_cancel,R.id.sll_pzst})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sll_search_pz:
            case R.id.sll_pzst:
                if (!CommonUtils.isFastDoubleClick()) {
                    //拍照搜题
                    isClickPicture = true;
                    if (!CommonUtils.isFastDoubleClick()) {
                        Intent intent = new Intent(this, CameraActivity.class);
                        intent.putExtra("outputFilePath",
                                FileUtil.getSaveFile(getApplicationContext()).getAbsolutePath());
                        intent.putExtra("contentType", "general");
                        startActivityForResult(intent, REQUEST_CODE_GENERAL_BASIC);
                    }
                }
                break;
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.iv_close:
                mEdtSearchContent.setText("");
                search = "";
                smartLayout.autoRefresh();
                break;
        }
    }

    //首页搜索请求数据
    @Override
    public void getFirstSearchSuccess(FirstSearchQuestionEntity firstSearchQuestionEntity) {
        // Handles each page of results. Page 1 ends a refresh and later pages end a load-more,
        // then totalPage is updated from the response. If no rows have been collected, the result
        // panel is shown with its close icon, or the default panel when the query is empty, and
        // hot words are fetched again. Otherwise the result panel replaces the default scroll
        // view.
        if (page == 1) {
            smartLayout.finishRefresh();
        } else {
            smartLayout.finishLoadMore();
        }
        totalPage = firstSearchQuestionEntity.getTotalPage();
        // Appends rather than replaces; each page-1 path clears the list before requesting, so
        // pages build up in order.
        mListBeanList.addAll(firstSearchQuestionEntity.getList());
        if (mListBeanList.size() == 0) {
            //搜索无结果
            ll_search_result.setVisibility(View.VISIBLE);
            iv_close.setVisibility(View.VISIBLE);
            nsv_search_main.setVisibility(View.GONE);
            if (TextUtils.isEmpty(search)) {
                //搜索全部清空
                ll_search_result.setVisibility(View.GONE);
                iv_close.setVisibility(View.GONE);
                nsv_search_main.setVisibility(View.VISIBLE);
            }
            //刷新搜索基础接口
            mFirstPresenter.getHotSearchWords();
        } else {
            //添加广告
            if (page == 1&&mAdvertiseEntity!=null) {
                FirstSearchQuestionEntity.ListBean mListBean = new FirstSearchQuestionEntity.ListBean();
                FirstSearchQuestionEntity.ListBean.AdvertiseBean mAdvertiseBean = new FirstSearchQuestionEntity.ListBean.AdvertiseBean();
                mAdvertiseBean.setContent(mAdvertiseEntity.getContent());
                mAdvertiseBean.setDescription(mAdvertiseEntity.getDescription());
                mAdvertiseBean.setIcon(mAdvertiseEntity.getIcon());
                mAdvertiseBean.setId(mAdvertiseEntity.getId());
                mAdvertiseBean.setImage(mAdvertiseEntity.getImage());
                mAdvertiseBean.setLinkTo(mAdvertiseEntity.getLinkTo());
                mAdvertiseBean.setPublisher(mAdvertiseEntity.getPublisher());
                mAdvertiseBean.setSort(Integer.valueOf(mAdvertiseEntity.getSort()));
                mAdvertiseBean.setStatus(mAdvertiseEntity.getStatus());
                mAdvertiseBean.setTitle(mAdvertiseEntity.getTitle());
                mAdvertiseBean.setType(mAdvertiseEntity.getType());
                mAdvertiseBean.setUrl(mAdvertiseEntity.getUrl());
                mListBean.setAdvertise(mAdvertiseBean);
                mListBeanList.add(1, mListBean);
            }
            ll_search_result.setVisibility(View.VISIBLE);
            iv_close.setVisibility(View.VISIBLE);
            nsv_search_main.setVisibility(View.GONE);
        }
        // The adapter receives the full accumulated list, not just the new page.
        mSearchChapterAdapter.setList(mListBeanList);
    }

    @Override
    public void getUserSelectSubjectsSuccess(List<SubjectEntity> list) {
        // haveSelectList is the list instance used by both the tab adapter and the reportSubject
        // dialog, so it is refilled in place rather than swapped.
        haveSelectList.clear();
        haveSelectList.addAll(list);
        mTopClassAdapter.setNewInstance(haveSelectList);
    }

    /**
     * FirstView callbacks that this screen leaves empty; results routed here are dropped.
     */
    @Override
    public void getAllSubjectsSuccess(List<SubjectEntity> list) {

    }

    @Override
    public void getAllTargetSuccess(List<CommonIdsEntity> list, int memberType) {

    }

    /**
     * Hot search words shown as wrapping chips. A tap copies the word into the query and the
     * editor, moves the cursor to the end, and refreshes so page 1 is fetched for that word.
     */
    private class HistoryAdapter extends BaseQuickAdapter<HotWordEntity, BaseViewHolder> {

        public HistoryAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder holder, HotWordEntity item) {
            TextView stv_history = holder.getView(R.id.stv_history);
            ImageView iv_fire = holder.getView(R.id.iv_fire);
            if (item.isHot()) {
                iv_fire.setVisibility(View.GONE);
            } else {
                iv_fire.setVisibility(View.GONE);
            }
            stv_history.setText(item.getTitle());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //热搜内容
                    search = item.getTitle();
                    mEdtSearchContent.setText(search);
                    mEdtSearchContent.setSelection(mEdtSearchContent.getText().toString().length());
                    smartLayout.autoRefresh();
                }
            });
        }
    }

    /**
     * Draws each result row. The row at position 1 becomes the ad layout when its item carries an
     * ad; every other row is a question. Questions show a rich title, a type label, an accuracy
     * line and a source line.
     */
    private class SearchChapterAdapter extends BaseQuickAdapter<FirstSearchQuestionEntity.ListBean, BaseViewHolder> {

        public SearchChapterAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder holder, FirstSearchQuestionEntity.ListBean item) {
            TextView tv_search_content = holder.getView(R.id.tv_search_content);
            ImageView iv_video = holder.getView(R.id.iv_video);
            ShapeTextView stv_question_type = holder.getView(R.id.stv_question_type);
            ImageView iv_vip_flag = holder.getView(R.id.iv_vip_flag);

            ImageFilterView ifv_advertise = holder.getView(R.id.ifv_advertise);
            ImageView close_advertise = holder.getView(R.id.close_advertise);
            RelativeLayout rl_advertise = holder.getView(R.id.rl_advertise);
            ShapeLinearLayout sll_item_pzst = holder.getView(R.id.sll_item_pzst);
            ShapeRelativeLayout srl_question = holder.getView(R.id.srl_question);
            TextView tv_bite_or_jg = holder.getView(R.id.tv_bite_or_jg);
            TextView tv_source = holder.getView(R.id.tv_source);
            //处理广告和普通试题布局
            if (holder.getAdapterPosition() == 1) {
                // Position 1 is drawn as the ad row when its item carries an ad. This matches
                // the row inserted at index 1 on page 1 in getFirstSearchSuccess. With no ad,
                // position 1 is drawn as an ordinary question.
                if (item.getAdvertise() != null) {
                    rl_advertise.setVisibility(View.VISIBLE);
                    srl_question.setVisibility(View.GONE);
                    loadImage(item.getAdvertise().getImage(), ifv_advertise);
                } else {
                    rl_advertise.setVisibility(View.GONE);
                    srl_question.setVisibility(View.VISIBLE);
                    if (item.getTitle()!=null) {
                        // Titles that start with "<p>" drop that tag. They
                        // are then re-wrapped as "<p>" plus full-width spaces, so the text starts
                        // after an indent. The indent is wider when the video icon is shown.
                        if (item.getTitle().startsWith("<p>")) {
                            if (item.getVideoId()==null) {
                                iv_video.setVisibility(View.GONE);
                                //有图的
                                RichTextOneUtils.showRichHtmlWithImageContent(tv_search_content, "<p>　　　  " + item.getTitle().substring(3, item.getTitle().length()));
                            } else {
                                iv_video.setVisibility(View.VISIBLE);
                                RichTextOneUtils.showRichHtmlWithImageContent(tv_search_content, "<p>　　　　　 " + item.getTitle().substring(3, item.getTitle().length()));
                            }
                        } else {
                            // Plain titles get the same indent and go through
                            // getColorSpannableString, which colours occurrences of the current
                            // query in #5374FD.
                            if (item.getVideoId()==null) {
                                iv_video.setVisibility(View.GONE);
                                tv_search_content.setText(RichTextUtils.getColorSpannableString( "　　　  " + item.getTitle(), search, Color.parseColor("#5374FD")));
                            } else {
                                iv_video.setVisibility(View.VISIBLE);
                                tv_search_content.setText(RichTextUtils.getColorSpannableString( "　　　　　 " + item.getTitle(), search, Color.parseColor("#5374FD")));
                            }
                        }
                    }
                    // item.getType() must be non-null for every question row, or this line throws.
                    // Accuracy is shown as a percentage, e.g. 85 gives "正确率：85%".
                    stv_question_type.setText(item.getType().getName());
                    tv_bite_or_jg.setText("正确率：" + item.getAccurate() + "%");
                    tv_source.setText(item.getQuestionSource());
                }
            } else {
                rl_advertise.setVisibility(View.GONE);
                srl_question.setVisibility(View.VISIBLE);
                if (item.getTitle()!=null) {
                    if (item.getTitle().startsWith("<p>")) {
                        if (item.getVideoId()==null) {
                            iv_video.setVisibility(View.GONE);
                            //有图的
                            RichTextOneUtils.showRichHtmlWithImageContent(tv_search_content, "<p>　　　  " + item.getTitle().substring(3, item.getTitle().length()));
                        } else {
                            iv_video.setVisibility(View.VISIBLE);
                            RichTextOneUtils.showRichHtmlWithImageContent(tv_search_content, "<p>　　　　　 " + item.getTitle().substring(3, item.getTitle().length()));
                        }
                    } else {
                        if (item.getVideoId()==null) {
                            iv_video.setVisibility(View.GONE);
                            tv_search_content.setText(RichTextUtils.getColorSpannableString( "　　　  " + item.getTitle(), search, Color.parseColor("#5374FD")));
                        } else {
                            iv_video.setVisibility(View.VISIBLE);
                            tv_search_content.setText(RichTextUtils.getColorSpannableString( "　　　　　 " + item.getTitle(), search, Color.parseColor("#5374FD")));
                        }
                    }
                }
                stv_question_type.setText(item.getType().getName());
                tv_bite_or_jg.setText("正确率：" + item.getAccurate() + "%");
                tv_source.setText(item.getQuestionSource());
            }
            // VIP questions open the detail screen only when ConstantInfo.isVip is set. Otherwise
            // the upgrade screen opens with request code 190, and a 191 result from it triggers a
            // refresh in onActivityResult.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!CommonUtils.isFastDoubleClick()) {
                        if (item.isVip()) {
                            if (ConstantInfo.isVip) {
                                startActivity(new Intent(FirstSearchActivity.this, SingleSearchQuestionActivity.class).putExtra("questionId", item.getId()).putExtra("searchQuestion", item));
                            } else {
                                startActivityForResult(new Intent(FirstSearchActivity.this, UpgradeVipActivity.class), 190);
                            }
                        } else {
                            startActivity(new Intent(FirstSearchActivity.this, SingleSearchQuestionActivity.class).putExtra("questionId", item.getId()).putExtra("searchQuestion", item));
                        }
                    }
                }
            });
        }
    }

    @Override
    public void getHotSearchWordsSuccess(List<HotWordEntity> hotWordEntities) {
        // An empty list leaves the previous words and the label as they were; only a non-empty
        // list shows the label and replaces the chips.
        if (hotWordEntities.size() > 0) {
            tv_current_search.setVisibility(View.VISIBLE);
            mHistoryAdapter.setNewInstance(hotWordEntities);
        }
    }

    @Override
    public void getSearchParamDataSuccess(SearchCurrentPageEntity searchCurrentPageEntity) {
        // Organisations are replaced on every response. The banner card appears only when an ad
        // with an image is present, and the text ads and their label appear only for a non-empty
        // list.
        mLocationRecommendAdapter.setNewInstance(searchCurrentPageEntity.getOrganMessageVos());
        if (searchCurrentPageEntity.getAdvertise() != null && searchCurrentPageEntity.getAdvertise().getImage() != null) {
            cv_advertise.setVisibility(View.VISIBLE);
            loadImage(searchCurrentPageEntity.getAdvertise().getImage(), iv_advertise);
        } else {
            cv_advertise.setVisibility(View.GONE);
        }
        if (searchCurrentPageEntity.getWordAdvertise() != null && searchCurrentPageEntity.getWordAdvertise().size() > 0) {
            mMyLikeAdapter.setNewInstance(searchCurrentPageEntity.getWordAdvertise());
            tv_like.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getAdvertiseSuccess(AdvertiseEntity mAdvertiseEntity) {
        // Only caches the ad; it is used when the next page-1 results arrive.
        this.mAdvertiseEntity = mAdvertiseEntity;
    }

    @Override
    public void showProgress() {
        mCustomDialogOne.show();
    }

    @Override
    public void hideProgress() {
        mCustomDialogOne.dismiss();
    }

    /**
     * 拍照
     */
    private static final int REQUEST_CODE_GENERAL_BASIC = 106;
    public static final int RESULT_CODE_GENERAL_BASIC = 107;

    /**
     * Recommended organisations with image and name. A tap opens OrganizationDetailActivity with
     * the organisation id under "id".
     */
    private class LocationRecommendAdapter extends BaseQuickAdapter<SearchCurrentPageEntity.OrganMessageVosBean, BaseViewHolder> {

        public LocationRecommendAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder holder, SearchCurrentPageEntity.OrganMessageVosBean item) {
            ImageFilterView ifv_picture = holder.getView(R.id.ifv_picture);
            loadImage(item.getOrganImg(), ifv_picture);
            TextView tv_jg_name = holder.getView(R.id.tv_jg_name);
            tv_jg_name.setText(item.getOrganName());

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //点击推荐机构
                    startActivity(new Intent(FirstSearchActivity.this, OrganizationDetailActivity.class).putExtra("id", item.getId()));
                }
            });
        }
    }

    /**
     * Text ads; only the title is bound and rows have no click action.
     */
    private class MyLikeAdapter extends BaseQuickAdapter<SearchCurrentPageEntity.WordAdvertiseBean, BaseViewHolder> {

        public MyLikeAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder holder, SearchCurrentPageEntity.WordAdvertiseBean item) {
            TextView textView = holder.getView(R.id.tv_advertise_text);
            textView.setText(item.getTitle());
        }
    }

    /**
     * Dispatches returns from the camera (106) and from the upgrade screen (190).
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_GENERAL_BASIC) {
            //有结果
            if (resultCode == RESULT_CODE_GENERAL_BASIC) {
                // Recognition reads the photo saved at the path given to the camera. The callback
                // parses the JSON into OCREntity and concatenates each words_result entry with no
                // separator, e.g. "1+1=" and "?" give "1+1=?". An empty words_result yields "".
                RecognizeService.recGeneralBasic(getApplicationContext(),
                        FileUtil.getSaveFile(getApplicationContext()).getAbsolutePath(),
                        new RecognizeService.ServiceListener() {
                            @Override
                            public void onResult(String result) {
                                // The editor is cleared while isClickPicture is still true, so the
                                // watcher skips it; only after that is the flag reset.
                                mEdtSearchContent.setText("");
                                isClickPicture = false;
                                Log.i("tag1", result);
                                OCREntity ocrEntity = new Gson().fromJson(result, OCREntity.class);
                                String keyWord = "";
                                for (int i = 0; i < ocrEntity.getWords_result().size(); i++) {
                                    keyWord = keyWord + ocrEntity.getWords_result().get(i).getWords();
                                }
                                mListBeanList.clear();
                                // Source type 20 and the joined words are passed on; this screen's
                                // result list is left empty.
                                startActivity(new Intent(FirstSearchActivity.this, PictureSearchQuestionActivity.class).putExtra("sourceType", 20).putExtra("keyWord", keyWord));
                            }
                        });
                //无结果
            } else {
                // The camera returned without a photo. The picture flag is reset, and with no
                // results listed, an empty OCR search also runs for page 1.
                if (mListBeanList.size() == 0) {
                    mListBeanList.clear();
                    mFirstPresenter.getOCRSearchQuestion("",1);
                    isClickPicture = false;
                } else {
                    isClickPicture = false;
                }
            }
        } else if (requestCode == 190) {
            //升级会员返回的数据
            if (resultCode == 191) {
                smartLayout.autoRefresh();
            }
        }
    }

    /**
     * Chips for the already selected subjects inside the reportSubject dialog, with the remove
     * icon hidden. Tapping any chip just closes the dialog.
     */
    private class HaveReportAdapter extends BaseQuickAdapter<SubjectEntity, BaseViewHolder> {

        public HaveReportAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder holder, SubjectEntity item) {
            ImageView iv_close = holder.getView(R.id.iv_close);
            ShapeTextView stv_title = holder.getView(R.id.stv_title);
            iv_close.setVisibility(View.GONE);
            stv_title.setText(item.getName());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mAnyLayerTarget.dismiss();
                }
            });
        }
    }

    /**
     * Filled by getUserSelectSubjectsSuccess and read by both the subject tabs and the dialog.
     */
    private List<SubjectEntity> haveSelectList = new ArrayList<>();
    private List<SubjectEntity> noSelectList = new ArrayList<>();

    /**
     * Shows a bottom sheet with slide-in and slide-out animations. On each show it hides the save
     * button, the prompt and the choice list, leaving a three-column grid of haveSelectList with a
     * close icon. The adapter is recreated every time the sheet appears.
     */
    public void reportSubject() {
        mAnyLayerTarget = AnyLayer.dialog(this)
                .contentView(R.layout.pop_report_subject)
                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.BOTTOM)
                .contentAnimator(new Layer.AnimatorCreator() {
                    @Override
                    public Animator createInAnimator(@NonNull View target) {
                        return AnimatorHelper.createBottomInAnim(target);
                    }

                    @Override
                    public Animator createOutAnimator(@NonNull View target) {
                        return AnimatorHelper.createBottomOutAnim(target);
                    }
                })
                .onVisibleChangeListener(new Layer.OnVisibleChangeListener() {
                    @Override
                    public void onShow(Layer layer) {

                        ImageView iv_close = layer.getView(R.id.iv_close);
                        RecyclerView rv_have_report = layer.getView(R.id.rv_have_report);
                        RecyclerView rv_can_choice = layer.getView(R.id.rv_can_choice);
                        ShapeTextView stv_save = layer.getView(R.id.stv_save);
                        TextView tv_can_prompt = layer.getView(R.id.tv_can_prompt);
                        stv_save.setVisibility(View.GONE);
                        tv_can_prompt.setVisibility(View.GONE);
                        rv_can_choice.setVisibility(View.GONE);
                        iv_close.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                layer.dismiss();
                            }
                        });
                        rv_have_report.setLayoutManager(new GridLayoutManager(FirstSearchActivity.this, 3));
                        haveReportAdapter = new HaveReportAdapter(R.layout.item_have_report);
                        rv_have_report.setAdapter(haveReportAdapter);
                        haveReportAdapter.setNewInstance(haveSelectList);
                    }

                    @Override
                    public void onDismiss(Layer layer) {
                    }
                });
        mAnyLayerTarget.show();
    }

    /**
     * Remaining FirstView callbacks are implemented as no-ops because this screen requests none of
     * them.
     */
    @Override
    public void getChapterSetSuccess(RandomEntity randomEntity) {

    }

    @Override
    public void saveUserCityInfoSuccess() {

    }

    @Override
    public void getFirstBannerData(List<FirstBannerEntity> mFirstBannerEntityList) {

    }

    @Override
    public void getNewsListSuccess(NewsListEntity mNewsListEntity) {

    }

    @Override
    public void getTopicModuleTypeListSuccess(List<TopClassifyEntity> mTopClassifyList) {

    }

    @Override
    public void getFirstClassifyList(List<FirstClassifyEntity> mFirstClassifyList) {

    }

    @Override
    public void getFirstChapterList(List<FirstChapterListEntity> mFirstChapterListEntityList) {

    }

    @Override
    public void getChapterPromptSuccess(ChapterPromptEntity chapterPromptEntity) {

    }

    /**
     * Province and city results are ignored here as well.
     */
    @Override
    public void getProvinceData(List<ProvinceEntity> mProvinceList) {

    }

    @Override
    public void getProvinceMap(List<SecondProvinceEntity> provinces) {

    }

    @Override
    public void getCityData(List<ProvinceEntity> mCityEntityList) {

    }

    @Override
    public void getLocationProvinceSuccess(ProvinceEntity mProvinceEntity) {

    }

    @Override
    public void getMySpecialSubjectSuccess(List<SpecialTiEntity> specialTiEntityList) {

    }

    /**
     * Home page parameters are not used by the search screen either.
     */
    @Override
    public void getHomePageData(FirstPageParamEntity firstPageParamEntity) {

    }

}
