/*
 * Shows a vertical list of special-topic entries for a parent id, which is read from the launching
 * intent's "id" extra. `init` attaches a `FirstPresenter` to this activity as its view, sets up
 * the list, and then asks the presenter for the data for that id. Results arrive in
 * `getMySpecialSubjectSuccess`, which fills `SpecialQuestionAdapter`; every other `FirstView`
 * callback in this class has an empty body. Each row shows a name, a button label chosen from
 * `examId` and `isBuy`, and a wrapping row of tags. Tapping a row either opens this same activity
 * again one level down, or opens `ExamPaperDetailActivity` for a bought exam.
 */
package com.valtabex.qq.puzzlecat.ui.activities.question;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.shape.ShapeTextView;
import com.valtabex.qq.puzzlecat.R;
import com.valtabex.qq.puzzlecat.base.BaseActivity;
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
import com.valtabex.qq.puzzlecat.service.model.ProvinceEntity;
import com.valtabex.qq.puzzlecat.service.model.RandomEntity;
import com.valtabex.qq.puzzlecat.service.model.SearchCurrentPageEntity;
import com.valtabex.qq.puzzlecat.service.model.SecondProvinceEntity;
import com.valtabex.qq.puzzlecat.service.model.SpecialTiEntity;
import com.valtabex.qq.puzzlecat.service.model.SubjectEntity;
import com.valtabex.qq.puzzlecat.service.model.TopClassifyEntity;
import com.valtabex.qq.puzzlecat.service.presenter.FirstPresenter;
import com.valtabex.qq.puzzlecat.service.view.FirstView;
import com.valtabex.qq.puzzlecat.ui.activities.firstpage.ExamPaperDetailActivity;
import com.valtabex.qq.puzzlecat.utils.StringToListUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;

import java.util.List;

public class MySpecialQuestionActivity extends BaseActivity implements FirstView {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rv_my_special)
    RecyclerView mRvMySpecial;
    private SpecialQuestionAdapter mSpecialQuestionAdapter;
    private FirstPresenter mFirstPresenter;
    /**
     * Parent id whose children are requested. It is 0 when the intent carries no "id" extra. When
     * this activity was opened from one of its own rows, it is that row's id.
     */
    private int parentId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_special_question;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mTvTitle.setText("我的专题");
        // `attachView` runs before the data request at the end of `init`, so the presenter has
        // this activity to report the result to.
        mFirstPresenter = new FirstPresenter(this);
        mFirstPresenter.onCreate();
        mFirstPresenter.attachView(this);
        parentId = getIntent().getIntExtra("id",0);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRvMySpecial.setLayoutManager(linearLayoutManager);
        mSpecialQuestionAdapter = new SpecialQuestionAdapter(R.layout.item_my_special_question);
        mRvMySpecial.setAdapter(mSpecialQuestionAdapter);
        // The request is made last, after the adapter is created and attached, so
        // `getMySpecialSubjectSuccess` finds `mSpecialQuestionAdapter` already set.
        mFirstPresenter.getMySubjectData(parentId);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void getNewsListSuccess(NewsListEntity newsListEntity) {

    }

    @Override
    public void getAdvertiseSuccess(AdvertiseEntity advertiseEntity) {

    }

    @Override
    public void getSearchParamDataSuccess(SearchCurrentPageEntity searchCurrentPageEntity) {

    }

    @Override
    public void getFirstSearchSuccess(FirstSearchQuestionEntity firstSearchQuestionEntity) {

    }

    @Override
    public void getFirstBannerData(List<FirstBannerEntity> firstBannerEntities) {

    }

    @Override
    public void getFirstClassifyList(List<FirstClassifyEntity> firstClassifyEntities) {

    }

    @Override
    public void getFirstChapterList(List<FirstChapterListEntity> firstChapterListEntities) {

    }

    @Override
    public void getProvinceData(List<ProvinceEntity> provinceEntityList) {

    }

    @Override
    public void getCityData(List<ProvinceEntity> provinceEntityList) {

    }

    @Override
    public void getProvinceMap(List<SecondProvinceEntity> secondProvinceEntities) {

    }

    @Override
    public void getLocationProvinceSuccess(ProvinceEntity provinceEntity) {

    }

    @Override
    public void getHomePageData(FirstPageParamEntity firstPageParamEntity) {

    }

    @Override
    public void getHotSearchWordsSuccess(List<HotWordEntity> hotWordEntity) {

    }

    @Override
    public void getAllSubjectsSuccess(List<SubjectEntity> subjectEntities) {

    }

    @Override
    public void getTopicModuleTypeListSuccess(List<TopClassifyEntity> topClassifyEntityList) {

    }

    @Override
    public void getUserSelectSubjectsSuccess(List<SubjectEntity> selectSubjectEntities) {

    }

    @Override
    public void saveUserCityInfoSuccess() {

    }

    @Override
    public void getAllTargetSuccess(List<CommonIdsEntity> commonIdsEntities, int position) {

    }

    @Override
    public void getChapterSetSuccess(RandomEntity randomEntity) {

    }

    @Override
    public void getMySpecialSubjectSuccess(List<SpecialTiEntity> specialTiEntities) {
        // The empty layout is registered before the data is handed over, so an empty result list
        // shows the no-data layout instead of a blank list.
        mSpecialQuestionAdapter.setEmptyView(R.layout.layout_empty_no_data);
        mSpecialQuestionAdapter.setNewInstance(specialTiEntities);
    }

    @Override
    public void getChapterPromptSuccess(ChapterPromptEntity chapterPromptEntity) {

    }

    @Override
    public void showProgress() {
        // `mCustomDialogOne` is inherited from `BaseActivity`; `showProgress` and `hideProgress`
        // only show and dismiss it.
        mCustomDialogOne.show();
    }

    @Override
    public void hideProgress() {
        mCustomDialogOne.dismiss();
    }

    /**
     * Binds one `SpecialTiEntity` per row. Each bind rebuilds the row's button text, its tag list
     * and its click listener, because row views are reused for different items.
     */
    private class SpecialQuestionAdapter extends BaseQuickAdapter<SpecialTiEntity, BaseViewHolder> {

        public SpecialQuestionAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, SpecialTiEntity item) {
            RecyclerView rvQuestionTags = helper.getView(R.id.rv_question_tags);
            ShapeTextView tvBuyOrLearn = helper.getView(R.id.stv_buy);
            TextView tvSpecialName = helper.getView(R.id.tv_name);
            tvSpecialName.setText(item.getName());
            // On the first bind of a row view, the button's layout text is stored as a tag keyed
            // by `R.id.stv_buy`, before any `setText` changes it. Later binds of that recycled
            // view can restore the label even after it showed another text.
            if(tvBuyOrLearn.getTag(R.id.stv_buy)==null){
                tvBuyOrLearn.setTag(R.id.stv_buy, tvBuyOrLearn.getText());
            }
            // Label choice: `examId` 0 gives the fixed "view" text. A nonzero `examId` with
            // `isBuy` true gives the "study" text. A nonzero `examId` that is not bought restores
            // the cached layout text.
            if(item.getExamId()==0){
                tvBuyOrLearn.setText("查看");
            }else {
                if(item.isBuy()){
                    tvBuyOrLearn.setText("去学习");
                }else {
                    tvBuyOrLearn.setText((CharSequence) tvBuyOrLearn.getTag(R.id.stv_buy));
                }
            }
            // A new `FlexboxLayoutManager` and `QuestionTagsAdapter` are created on every bind.
            // Tags flow left to right, wrap onto new lines, start at the left edge and are centred
            // vertically within a line.
            FlexboxLayoutManager manager = new FlexboxLayoutManager(MySpecialQuestionActivity.this);
            manager.setFlexDirection(FlexDirection.ROW);
            manager.setFlexWrap(FlexWrap.WRAP);
            manager.setAlignItems(AlignItems.CENTER);
            manager.setJustifyContent(JustifyContent.FLEX_START);
            rvQuestionTags.setLayoutManager(manager);
            QuestionTagsAdapter questionTagsAdapter = new QuestionTagsAdapter(R.layout.item_question_tags);
            rvQuestionTags.setAdapter(questionTagsAdapter);
            // The item's tags string is split into a list by `StringToListUtil.strToList`, and
            // each element becomes one tag cell.
            questionTagsAdapter.setNewInstance(StringToListUtil.strToList(item.getTags()));
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // no exam attached: open the nested topic list
                    if(item.getExamId()==0){
                        startActivity(new Intent(MySpecialQuestionActivity.this,MySpecialQuestionActivity.class).putExtra("id",item.getId()));
                    }else {
                        // With an exam attached, only a bought item navigates; an unbought one
                        // does nothing here. The exam id travels as the "examId" extra.
                        if(item.isBuy()){
                            startActivity(new Intent(MySpecialQuestionActivity.this, ExamPaperDetailActivity.class).putExtra("examId", item.getExamId()));
                        }
                    }


                }
            });
        }
    }

    /**
     * Shows one tag string per cell by writing it into the `stv_history` text view.
     */
    private class QuestionTagsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public QuestionTagsAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            TextView tvHistoryName = helper.getView(R.id.stv_history);
            tvHistoryName.setText(item);
        }
    }
}
