/*
 * Shows a searchable, paged list of exam papers filtered by the search text and by one of the
 * user's chosen subjects, shown as tabs above the list. Typing, submitting a search, clearing the
 * box or tapping a subject tab each call autoRefresh on the SmartRefreshLayout. Its refresh
 * listener resets paging and asks RealTiPresenter for page 1, and its load-more listener asks for
 * the next page until totalPage is passed. Results come back through getRealTiDataSuccess, which
 * appends to one shared list. FirstPresenter supplies the subject tabs, and binding the
 * highlighted tab sets the subject id used by later requests.
 */
package com.valtabex.qq.puzzlecat.ui.activities.firstpage;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.shape.ShapeTextView;
import com.valtabex.qq.puzzlecat.R;
import com.valtabex.qq.puzzlecat.base.BaseActivity;
import com.valtabex.qq.puzzlecat.constants.ConstantInfo;
import com.valtabex.qq.puzzlecat.service.model.AdvertiseEntity;
import com.valtabex.qq.puzzlecat.service.model.AnswerCardEntity;
import com.valtabex.qq.puzzlecat.service.model.ChapterDoRecordEntity;
import com.valtabex.qq.puzzlecat.service.model.ChapterPromptEntity;
import com.valtabex.qq.puzzlecat.service.model.ComboEntity;
import com.valtabex.qq.puzzlecat.service.model.CommentEntity;
import com.valtabex.qq.puzzlecat.service.model.CommitExamPaperEntity;
import com.valtabex.qq.puzzlecat.service.model.CommonIdsEntity;
import com.valtabex.qq.puzzlecat.service.model.ExamQuestionEntity;
import com.valtabex.qq.puzzlecat.service.model.ExamRankEntity;
import com.valtabex.qq.puzzlecat.service.model.FirstBannerEntity;
import com.valtabex.qq.puzzlecat.service.model.FirstChapterListEntity;
import com.valtabex.qq.puzzlecat.service.model.FirstClassifyEntity;
import com.valtabex.qq.puzzlecat.service.model.FirstPageParamEntity;
import com.valtabex.qq.puzzlecat.service.model.FirstSearchQuestionEntity;
import com.valtabex.qq.puzzlecat.service.model.HotWordEntity;
import com.valtabex.qq.puzzlecat.service.model.NewsListEntity;
import com.valtabex.qq.puzzlecat.service.model.PayDiscountEntity;
import com.valtabex.qq.puzzlecat.service.model.PayParamEntity;
import com.valtabex.qq.puzzlecat.service.model.ProvinceEntity;
import com.valtabex.qq.puzzlecat.service.model.QuestionNotesEntity;
import com.valtabex.qq.puzzlecat.service.model.RandomEntity;
import com.valtabex.qq.puzzlecat.service.model.RealTiEntity;
import com.valtabex.qq.puzzlecat.service.model.RightOrWrongNumEntity;
import com.valtabex.qq.puzzlecat.service.model.SearchCurrentPageEntity;
import com.valtabex.qq.puzzlecat.service.model.SecondProvinceEntity;
import com.valtabex.qq.puzzlecat.service.model.ShiJuanPageEntity;
import com.valtabex.qq.puzzlecat.service.model.SpecialTiEntity;
import com.valtabex.qq.puzzlecat.service.model.SubjectEntity;
import com.valtabex.qq.puzzlecat.service.model.TopClassifyEntity;
import com.valtabex.qq.puzzlecat.service.model.VideoTeachEntity;
import com.valtabex.qq.puzzlecat.service.model.YearTiEntity;
import com.valtabex.qq.puzzlecat.service.presenter.FirstPresenter;
import com.valtabex.qq.puzzlecat.service.presenter.RealTiPresenter;
import com.valtabex.qq.puzzlecat.service.view.FirstView;
import com.valtabex.qq.puzzlecat.service.view.RealTiView;
import com.valtabex.qq.puzzlecat.utils.CommonUtils;
import com.valtabex.qq.puzzlecat.utils.KeyboardUtils;
import com.valtabex.qq.puzzlecat.utils.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class SearchRealTiActivity extends BaseActivity implements RealTiView, FirstView {
    @BindView(R.id.edt_search_content)
    EditText mEdtSearchContent;
    @BindView(R.id.iv_close)
    ImageView mIvClose;
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    @BindView(R.id.rv_search_result_classify)
    RecyclerView mRvSearchResultClassify;
    @BindView(R.id.rv_have_search_real)
    RecyclerView mRvHaveSearchReal;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout smartLayout;
    private ExamPaperAdapter mExamPaperAdapter;
    private TopClassAdapter mTopClassAdapter;
    /**
     * 1-based page of the last request; totalPage comes from the latest response and caps
     * load-more.
     */
    private int page = 1;
    private int totalPage = 1;
    /**
     * Search text sent with each request; it stays null until the user clears the box or submits a
     * search.
     */
    private String search;
    private RealTiPresenter mRealTiPresenter;
    private List<RealTiEntity.ListBean> mDataRealList;
    private FirstPresenter mFirstPresenter;
    private List<SubjectEntity> haveSelectList = new ArrayList<>();
    /**
     * currentPos is the adapter position of the highlighted subject tab; searchAppid is that tab's
     * subject id, passed as the last argument of every list request.
     */
    private int currentPos = 0;
    private int searchAppid;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_real_ti;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Holds every page loaded since the last refresh; the exam paper adapter is always given
        // this whole list.
        mDataRealList = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRvHaveSearchReal.setLayoutManager(layoutManager);
        mExamPaperAdapter = new ExamPaperAdapter(R.layout.item_collect_exam_paper);
        mRvHaveSearchReal.setAdapter(mExamPaperAdapter);

        LinearLayoutManager layoutManager2 = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mRvSearchResultClassify.setLayoutManager(layoutManager2);
        mTopClassAdapter = new TopClassAdapter(R.layout.item_subject_classify);
        mRvSearchResultClassify.setAdapter(mTopClassAdapter);

        mRealTiPresenter = new RealTiPresenter(this);
        mRealTiPresenter.onCreate();
        mRealTiPresenter.attachView(this);

        mFirstPresenter = new FirstPresenter(this);
        mFirstPresenter.onCreate();
        mFirstPresenter.attachView(this);
        // The answer arrives in getUserSelectSubjectsSuccess, which fills the tab row; binding the
        // tab at currentPos then sets searchAppid.
        mFirstPresenter.getUserSelectSubjects();

        mEdtSearchContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Emptying the box resets the filter to "" and reloads the unfiltered list, so
                // clearing works without pressing search; the close icon is shown only while there
                // is text.
                if (s.toString().equals("")) {
                    search = "";
                    smartLayout.autoRefresh();
                    mIvClose.setVisibility(View.GONE);
                } else {
                    mIvClose.setVisibility(View.VISIBLE);
                }

            }

        });
        mEdtSearchContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Acts on a null event (keyboard search key) or on the key-down of an Enter
                    // key, so one press searches once.
                    if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {   //搜索点击搜索
                        search = mEdtSearchContent.getText().toString();
                        // An empty submit only shows a toast asking for input and sends no
                        // request.
                        if (TextUtils.isEmpty(search)) {
                            ToastUtil.showToast("请输入搜索内容");
                        } else {
                            smartLayout.autoRefresh();
                            KeyboardUtils.hideKeyboard(mEdtSearchContent);
                        }
                    }

                }
                // Returning false leaves the editor's default handling of the action in place.
                return false;
            }
        });
        getData();
    }

    @OnClick({R.id.tv_cancel, R.id.iv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.iv_close:
                // Setting empty text fires afterTextChanged, which resets search and refreshes the
                // list.
                mEdtSearchContent.setText("");
                break;
            default:
        }
    }

    /**
     * The refresh and load-more requests pass the same city, province, search text and subject id,
     * so paging always continues the current query.
     */
    public void getData() {
        smartLayout.autoRefresh();
        smartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Each refresh starts again at page 1 and drops old rows, so the results replace
                // the list rather than extend it.
                page = 1;
                mDataRealList.clear();
                mRealTiPresenter.getRealTiList(page, ConstantInfo.welcomeCity, ConstantInfo.welcomeProvinceMain, search, 0, "", 0, searchAppid);
            }
        });

        smartLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: with totalPage 3, load-more asks for pages 2 and 3; the next pull makes
                // page 4, which is over 3, so it only ends the animation and shows the
                // no-more-data toast.
                page++;
                if (page > totalPage) {
                    smartLayout.finishLoadMore();
                    ToastUtil.showToast("没有更多数据了！");
                } else {
                    mRealTiPresenter.getRealTiList(page, ConstantInfo.welcomeCity, ConstantInfo.welcomeProvinceMain, search, 0, "", 0, searchAppid);
                }
            }
        });
    }

    @Override
    public void getRealTiDataSuccess(RealTiEntity realTiEntity) {
        // The empty placeholder is set on the first response, so it shows only after a load has
        // returned no rows.
        mExamPaperAdapter.setEmptyView(R.layout.layout_empty_no_data);
        // page tells which gesture started the request: 1 means a refresh, anything higher means
        // load-more, so the matching animation is ended.
        if (page == 1) {
            smartLayout.finishRefresh();
        } else {
            smartLayout.finishLoadMore();
        }
        totalPage = realTiEntity.getTotalPage();
        // New rows are appended; a refresh has already cleared the list, so page 1 stands alone.
        mDataRealList.addAll(realTiEntity.getList());
        mExamPaperAdapter.setList(mDataRealList);
    }

    /**
     * From here on every view callback has an empty body except getUserSelectSubjectsSuccess; this
     * screen only reacts to the exam paper list and the user's subjects.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void getPayDiscountSuccess(List<PayDiscountEntity> payDiscountEntity) {

    }

    @Override
    public void confirmRealTiAnswerSuccess(RightOrWrongNumEntity rightOrWrongNumEntity) {

    }

    @Override
    public void getExamPagerQuestionSuccess(List<ExamQuestionEntity> entity) {

    }

    @Override
    public void getExamPaperRankSuccess(ExamRankEntity examRankEntity) {

    }

    @Override
    public void getAllTargetSuccess(List<CommonIdsEntity> commonIdsEntityList, int type) {

    }

    @Override
    public void commitExamPagerSuccess(CommitExamPaperEntity commitEntity) {

    }

    @Override
    public void getExamPaperAnswerCardSuccess(AnswerCardEntity answerCardEntity) {

    }

    @Override
    public void getVideoTeachDataSuccess(List<VideoTeachEntity> list) {

    }

    @Override
    public void getQuestionNoteSuccess(QuestionNotesEntity questionNotesEntity) {

    }

    @Override
    public void getChapterSetSuccess(RandomEntity randomEntity) {

    }

    @Override
    public void getCommentDataSuccess(List<CommentEntity> list) {

    }

    @Override
    public void getChapterRecordDetailSuccess(ChapterDoRecordEntity chapterDoRecordEntity) {

    }

    @Override
    public void getMySpecialSubjectSuccess(List<SpecialTiEntity> specialTiEntity) {

    }

    @Override
    public void getChapterPromptSuccess(ChapterPromptEntity chapterPromptEntity) {

    }

    @Override
    public void getShiJuanPageDataSuccess(ShiJuanPageEntity shiJuanPageEntity) {

    }

    @Override
    public void getExamPaperRecordPosition(int collectionType) {

    }

    @Override
    public void getNewsListSuccess(NewsListEntity newsListEntity) {

    }

    @Override
    public void buyVideoSuccess(View popView) {

    }

    @Override
    public void getAllSubjectsSuccess(List<SubjectEntity> subjectEntityList) {

    }

    @Override
    public void getHotSearchWordsSuccess(List<HotWordEntity> hotWordEntityList) {

    }

    @Override
    public void getYearListDataSuccess(List<YearTiEntity> yearTiEntityList) {

    }

    @Override
    public void promptBuyPointSuccess() {
    }

    @Override
    public void collectOrCancelTiSuccess(int collectionNumber) {

    }

    @Override
    public void clearOrRecordCardSuccess() {
    }

    @Override
    public void getFirstSearchSuccess(FirstSearchQuestionEntity searchQuestionEntity) {
    }

    @Override
    public void getCityData(List<ProvinceEntity> provinceEntities) {
    }

    @Override
    public void getAdvertiseSuccess(AdvertiseEntity adverList) {
    }

    @Override
    public void getHomePageData(FirstPageParamEntity entity) {
    }

    @Override
    public void getProvinceData(List<ProvinceEntity> provinceEntities) {
    }

    @Override
    public void getLocationProvinceSuccess(ProvinceEntity provinceEntity) {
    }

    @Override
    public void saveUserCityInfoSuccess() {
    }

    @Override
    public void getProvinceMap(List<SecondProvinceEntity> list) {
    }

    @Override
    public void getFirstBannerData(List<FirstBannerEntity> firstBannerEntity) {
    }

    @Override
    public void getFirstClassifyList(List<FirstClassifyEntity> firstClassifyEntityList) {
    }

    @Override
    public void getFirstChapterList(List<FirstChapterListEntity> firstChapterListEntityList) {
    }

    @Override
    public void getComboDataSuccess(ComboEntity comboEntities) {
    }

    @Override
    public void getCorrectTypeSuccess(List<String> stringList) {
    }

    @Override
    public void getAppParamSuccess(PayParamEntity payParamEntity) {
    }

    @Override
    public void getTopicModuleTypeListSuccess(List<TopClassifyEntity> topClassifyEntityList) {
    }

    /**
     * Replaces the tab data with the user's subjects; when the row at currentPos binds, it sets
     * searchAppid to that subject's id.
     */
    @Override
    public void getUserSelectSubjectsSuccess(List<SubjectEntity> subjectEntityList) {
        haveSelectList.clear();
        haveSelectList.addAll(subjectEntityList);
        mTopClassAdapter.setNewInstance(haveSelectList);
    }

    @Override
    public void getSearchParamDataSuccess(SearchCurrentPageEntity entity) {
    }

    /**
     * Binds one exam paper row: title, study count and question count, with a click that opens
     * either the paper or the upgrade screen.
     */
    private class ExamPaperAdapter extends BaseQuickAdapter<RealTiEntity.ListBean, BaseViewHolder> {

        public ExamPaperAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder holder, RealTiEntity.ListBean s) {
            TextView tv_study_people = holder.getView(R.id.tv_study_people);
            TextView tv_question_num = holder.getView(R.id.tv_question_num);
            TextView tv_ti_title = holder.getView(R.id.tv_ti_title);
            ShapeTextView stv_right_answer = holder.getView(R.id.stv_right_answer);
            ShapeTextView stv_year_flag = holder.getView(R.id.stv_year_flag);
            // Only the first row shows the year flag, and its title is padded with five full-width
            // spaces so the text starts after the flag.
            if (holder.getAdapterPosition() == 0) {
                stv_year_flag.setVisibility(View.VISIBLE);
                tv_ti_title.setText("　　　　　"+s.getName());
            } else {
                stv_year_flag.setVisibility(View.GONE);
                tv_ti_title.setText(s.getName());
            }
            tv_study_people.setText("等" + s.getTotalPeople() + "人学习");
            tv_question_num.setText("共" + s.getQuestionCount() + "题");
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Fast repeated taps are ignored so one tap opens one screen.
                    if (!CommonUtils.isFastDoubleClick()) {
                        // Which screen opens depends on the text in stv_right_answer: if it equals
                        // this label the paper detail opens with the paper id as "examId",
                        // otherwise the upgrade screen opens.
                        if ("立即学习".equals(stv_right_answer.getText().toString().trim())) {
                            startActivity(new Intent(SearchRealTiActivity.this, ExamPaperDetailActivity.class)
                                    .putExtra("examId", s.getId()));
                        } else {
                            // The upgrade screen is started for a result with request code 190.
                            startActivityForResult(new Intent(SearchRealTiActivity.this, UpgradeVipActivity.class), 190);
                        }
                    }
                }
            });
        }
    }

    /**
     * Binds one subject tab in the horizontal row and keeps the highlighted tab and searchAppid in
     * step with currentPos.
     */
    private class TopClassAdapter extends BaseQuickAdapter<SubjectEntity, BaseViewHolder> {

        public TopClassAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder holder, SubjectEntity s) {
            TextView tv_title = holder.getView(R.id.tv_title);
            ShapeTextView stv_indicator = holder.getView(R.id.stv_indicator);
            tv_title.setText(s.getName());
            // The tab at currentPos is drawn at 17dp bold with its indicator shown; all others are
            // 16dp normal.
            if (holder.getAdapterPosition() == currentPos) {
                tv_title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
                tv_title.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD); // 字体加粗
                stv_indicator.setVisibility(View.VISIBLE);
                // Binding the highlighted tab sets searchAppid, so after the tabs first load the
                // list filter defaults to the subject at position 0.
                searchAppid=s.getId();
            } else {
                tv_title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                tv_title.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
                // INVISIBLE rather than GONE keeps the indicator's space, so tabs keep the same
                // height whether highlighted or not.
                stv_indicator.setVisibility(View.INVISIBLE);
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap moves the highlight, sets the subject filter and reloads the list from
                    // page 1 through the refresh listener.
                    currentPos = holder.getAdapterPosition();
                    searchAppid = s.getId();
                    smartLayout.autoRefresh();
                    // Every row is rebound so the old tab loses its highlight and the new one
                    // gains it.
                    notifyDataSetChanged();
                }
            });
        }
    }
}
