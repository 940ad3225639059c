/*
 * Shows the districts of one city as a four-column grid and records the one the user picks. init
 * reads cityId and clickType from the intent and asks the presenter for that city's districts. The
 * answer arrives in getCityData, which fills CityExamAdapter. Tapping a row stores its name and
 * adcode in ConstantInfo.welcomeArea and codeArea and highlights it. When clickType is 1, the tap
 * or the confirm button finishes with result code 101. The many other FirstView callbacks do
 * nothing here.
 */
package com.valtabex.qq.puzzlecat.ui.activities.login;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.valtabex.qq.puzzlecat.service.model.ProvinceEntity;
import com.valtabex.qq.puzzlecat.service.model.RandomEntity;
import com.valtabex.qq.puzzlecat.service.model.SearchCurrentPageEntity;
import com.valtabex.qq.puzzlecat.service.model.SecondProvinceEntity;
import com.valtabex.qq.puzzlecat.service.model.SpecialTiEntity;
import com.valtabex.qq.puzzlecat.service.model.SubjectEntity;
import com.valtabex.qq.puzzlecat.service.model.TopClassifyEntity;
import com.valtabex.qq.puzzlecat.service.presenter.FirstPresenter;
import com.valtabex.qq.puzzlecat.service.view.FirstView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class WelcomePageFourActivity extends BaseActivity implements FirstView {

    @BindView(R.id.rv_exam_city)
    RecyclerView mRvExamCity;

    private FirstPresenter mFirstPresenter;

    /**
     * Only the value 1 makes a selection close the screen with result 101; with 0, the default
     * when the extra is absent, the screen stays open.
     */
    private int clickType = 0;
    /**
     * Defaults to 0 when the intent has no "cityId" extra, and that 0 is still sent to the
     * presenter.
     */
    private int cityId;
    private CityExamAdapter mCityExamAdapter;

    @Override
    protected void init(Bundle savedInstanceState) {
        //取数据
        cityId = getIntent().getIntExtra("cityId", 0);
        clickType = getIntent().getIntExtra("clickType", 0);
        mRvExamCity.setLayoutManager(new GridLayoutManager(this, 4));
        mCityExamAdapter = new CityExamAdapter(R.layout.item_other_province_second);
        mRvExamCity.setAdapter(mCityExamAdapter);
        mFirstPresenter = new FirstPresenter(this);
        mFirstPresenter.onCreate();
        mFirstPresenter.attachView(this);
        // The district list comes back through getCityData.
        mFirstPresenter.getDistrictsData(cityId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_welcome_page_three;
    }

    @Override
    public void showProgress() {
        // Shows the progress dialog held by the base class while a presenter request is running.
        mCustomDialogOne.show();
    }

    @Override
    public void hideProgress() {
        mCustomDialogOne.dismiss();
    }

    @Override
    public void getProvinceData(List<ProvinceEntity> provinceEntities) {

    }

    @Override
    public void getProvinceMap(List<SecondProvinceEntity> secondProvinceEntities) {
    }

    @Override
    public void getHomePageData(FirstPageParamEntity firstPageParamEntity) {

    }

    @Override
    public void getFirstBannerData(List<FirstBannerEntity> firstBannerEntities) {

    }

    @Override
    public void getFirstClassifyList(List<FirstClassifyEntity> firstClassifyEntities) {

    }

    @Override
    public void getTopicModuleTypeListSuccess(List<TopClassifyEntity> topClassifyEntities) {

    }

    @Override
    public void getFirstChapterList(List<FirstChapterListEntity> firstDoChapterEntities) {

    }

    @Override
    public void getChapterPromptSuccess(ChapterPromptEntity promptEntityEntity) {

    }

    @Override
    public void getUserSelectSubjectsSuccess(List<SubjectEntity> allSubjectEntities) {

    }

    @Override
    public void getAllSubjectsSuccess(List<SubjectEntity> allSubjectEntities) {

    }

    @Override
    public void getAllTargetSuccess(List<CommonIdsEntity> commonIdsEntities, int classsifyTpe) {

    }

    @Override
    public void getAdvertiseSuccess(AdvertiseEntity advertiseEntity) {

    }

    @Override
    public void getSearchParamDataSuccess(SearchCurrentPageEntity searchCurrentPageEntity) {

    }

    @Override
    public void saveUserCityInfoSuccess() {

    }

    @Override
    public void getNewsListSuccess(NewsListEntity newsListEntity) {

    }

    @Override
    public void getHotSearchWordsSuccess(List<HotWordEntity> hotWordEntities) {

    }

    @Override
    public void getChapterSetSuccess(RandomEntity randomEntity) {

    }

    @Override
    public void getMySpecialSubjectSuccess(List<SpecialTiEntity> specialTiEntities) {

    }

    @Override
    public void getLocationProvinceSuccess(ProvinceEntity provinceEntity) {

    }

    @Override
    public void getCityData(List<ProvinceEntity> provinceEntities) {
        // Replaces the adapter's whole list with the new districts, so a repeated reply does not
        // add to the old rows.
        mCityExamAdapter.setNewInstance(provinceEntities);
    }

    @Override
    public void getFirstSearchSuccess(FirstSearchQuestionEntity firstSearchQuestionEntity) {

    }

    //当前选中的item的下表
    private int currentPos = -1;

    /**
     * Binds each district as a chip. The row at currentPos is drawn blue with white text and every
     * other row in the background colour; clicks update the shared selection.
     */
    private class CityExamAdapter extends BaseQuickAdapter<ProvinceEntity, BaseViewHolder> {

        public CityExamAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder holder, ProvinceEntity item) {
            ShapeTextView stvProvince = holder.getView(R.id.stv_province);
            ImageView ivFire = holder.getView(R.id.iv_fire_flag);
            // The fire flag in the shared row layout is hidden for every district.
            ivFire.setVisibility(View.GONE);
            stvProvince.setText(item.getName());
            // currentPos starts at -1, which matches no row, so nothing is highlighted until the
            // first tap.
            if (currentPos == holder.getAdapterPosition()) {
                stvProvince.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.blue)).into(stvProvince);
                stvProvince.setTextColor(getResources().getColor(R.color.white));
            } else {
                stvProvince.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.background_color)).into(stvProvince);
                stvProvince.setTextColor(getResources().getColor(R.color.textColor));
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //全局存放当前选中的省
                    ConstantInfo.welcomeArea = item.getName();
                    ConstantInfo.codeArea = item.getAdcode();
                    // The position is read when the click happens, not when the row was bound, so
                    // it stays right if rows move.
                    currentPos = holder.getAdapterPosition();
                    // Rebinding every row is what clears the highlight from the row that was
                    // picked before.
                    notifyDataSetChanged();

                    if (clickType == 1) {
                        // The selection has already been written to ConstantInfo, so the caller
                        // reads it from there, not from result data.
                        setResult(101);
                        finish();
                    }
                }
            });
        }
    }

    @OnClick({R.id.iv_back, R.id.stv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.stv_confirm:
                // With any clickType other than 1, confirm does nothing, and the last tapped
                // district stays in ConstantInfo.
                if (clickType == 1) {
                    setResult(101);
                    finish();
                }
                break;
        }
    }
}
