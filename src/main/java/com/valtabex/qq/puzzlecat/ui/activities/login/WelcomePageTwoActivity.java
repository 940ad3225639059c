/*
 * Lets the user pick a province, then one of its cities, from one list that is refilled for each
 * level, and records the choice in ConstantInfo. FirstPresenter sends the lists back through the
 * FirstView callbacks getProvinceData and getCityData, which swap the adapter's rows and the
 * title. A tap in AreaAdapter reaches onAreaClicked, which either requests the tapped province's
 * cities or, at city level, stores the pair and ends. isCityLevel, mPendingProvince and
 * mProvinceList carry the state between these steps, so a city tap relies on a province tap having
 * come first.
 */
package com.valtabex.qq.puzzlecat.ui.activities.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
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

import java.util.List;

/**
 * Province and city picker. The choice goes into ConstantInfo.welcomeProvince/codeProvince and
 * welcomeCity/codeCity. With clickType 1 the district is picked next in WelcomePageFourActivity
 * (which fills welcomeArea/codeArea); result 101 tells the caller that the area is set.
 */
public class WelcomePageTwoActivity extends BaseActivity implements FirstView {

    /**
     * Request code for the district screen; onActivityResult matches on it to tell that screen's
     * result apart from any other.
     */
    private static final int REQUEST_DISTRICT = 100;

    private FirstPresenter mFirstPresenter;
    private TextView mTvTitle;
    private AreaAdapter mAreaAdapter;
    /**
     * Last province list received, kept so that back from the city list can show it again without
     * a new request; null until the first response.
     */
    private List<ProvinceEntity> mProvinceList;
    /**
     * Read from the intent in init; 0 when the extra is absent, and only the value 1 sends the
     * user on to the district screen.
     */
    private int clickType;
    /** False while the provinces are listed, true while the cities of one province are. */
    private boolean isCityLevel;
    /** Province whose cities are listed; stored in ConstantInfo once a city is picked. */
    private ProvinceEntity mPendingProvince;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_welcome_page_two;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        clickType = getIntent().getIntExtra("clickType", 0);
        mTvTitle = findViewById(R.id.tv_title);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        RecyclerView rvArea = findViewById(R.id.rv_welcome_area);
        rvArea.setLayoutManager(new LinearLayoutManager(this));
        mAreaAdapter = new AreaAdapter();
        rvArea.setAdapter(mAreaAdapter);
        mFirstPresenter = new FirstPresenter(this);
        mFirstPresenter.onCreate();
        // Attached before getProvinceData is called, so the province list can be delivered to this
        // activity.
        mFirstPresenter.attachView(this);
        // The dialog opens before the request; hideProgress, from FirstView, is what dismisses it.
        showProgress();
        mFirstPresenter.getProvinceData();
    }

    @Override
    public void onBackPressed() {
        // From the cities, back returns to the provinces.
        if (isCityLevel && mProvinceList != null) {
            // Calls the callback directly with the cached list, which resets isCityLevel and the
            // title without a network request. Before any province list has arrived, back leaves
            // the screen as usual.
            getProvinceData(mProvinceList);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the district screen's 101 is passed up. If the user backs out of that screen, this
        // one stays on the city list, though ConstantInfo already holds the new province and city
        // with the area cleared.
        if (requestCode == REQUEST_DISTRICT && resultCode == 101) {
            setResult(101);
            finish();
        }
    }

    /**
     * At province level a tap only remembers the province and asks for its cities; the choice is
     * written on the following city tap. For example, tapping a province with id 5 calls
     * getCityData(5), and tapping one of those cities then stores that province with this city.
     */
    private void onAreaClicked(ProvinceEntity item) {
        if (!isCityLevel) {
            mPendingProvince = item;
            showProgress();
            mFirstPresenter.getCityData(item.getId());
            return;
        }
        ConstantInfo.welcomeProvince = mPendingProvince.getName();
        ConstantInfo.codeProvince = mPendingProvince.getAdcode();
        ConstantInfo.welcomeCity = item.getName();
        ConstantInfo.codeCity = item.getAdcode();
        // Cleared so a district chosen earlier for another city is not kept alongside the new
        // city.
        ConstantInfo.welcomeArea = "";
        ConstantInfo.codeArea = "";
        // With clickType 1 the city's id goes to WelcomePageFourActivity and this screen waits for
        // its 101; any other clickType ends here with 101 at once.
        if (clickType == 1) {
            startActivityForResult(new Intent(this, WelcomePageFourActivity.class)
                    .putExtra("cityId", item.getId()).putExtra("clickType", 1), REQUEST_DISTRICT);
        } else {
            setResult(101);
            finish();
        }
    }

    /**
     * One adapter serves both levels, which is why cities are also ProvinceEntity rows; each row
     * shows only the name.
     */
    private class AreaAdapter extends BaseQuickAdapter<ProvinceEntity, BaseViewHolder> {

        AreaAdapter() {
            super(android.R.layout.simple_list_item_1);
        }

        @Override
        protected void convert(BaseViewHolder holder, final ProvinceEntity item) {
            holder.setText(android.R.id.text1, item.getName());
            // Set on every bind, so a recycled row calls onAreaClicked with the item it currently
            // shows.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onAreaClicked(item);
                }
            });
        }
    }

    @Override
    public void showProgress() {
        mCustomDialogOne.show();
    }

    @Override
    public void hideProgress() {
        mCustomDialogOne.dismiss();
    }

    @Override
    public void getProvinceData(List<ProvinceEntity> data) {
        mProvinceList = data;
        isCityLevel = false;
        mTvTitle.setText("选择省份");
        mAreaAdapter.setList(data);
    }

    @Override
    public void getCityData(List<ProvinceEntity> data) {
        isCityLevel = true;
        mTvTitle.setText(mPendingProvince.getName());
        mAreaAdapter.setList(data);
    }

    /**
     * The remaining FirstView callbacks are left empty; the only requests made here are for
     * provinces and cities.
     */
    @Override
    public void getHomePageData(FirstPageParamEntity entity) {
    }

    @Override
    public void getTopicModuleTypeListSuccess(List<TopClassifyEntity> data) {
    }

    @Override
    public void getProvinceMap(List<SecondProvinceEntity> data) {
    }

    @Override
    public void getFirstClassifyList(List<FirstClassifyEntity> data) {
    }

    @Override
    public void getFirstBannerData(List<FirstBannerEntity> data) {
    }

    @Override
    public void getAdvertiseSuccess(AdvertiseEntity data) {
    }

    @Override
    public void getFirstChapterList(List<FirstChapterListEntity> data) {
    }

    @Override
    public void getFirstSearchSuccess(FirstSearchQuestionEntity param) {
    }

    @Override
    public void getHotSearchWordsSuccess(List<HotWordEntity> data) {
    }

    @Override
    public void getAllSubjectsSuccess(List<SubjectEntity> data) {
    }

    @Override
    public void getUserSelectSubjectsSuccess(List<SubjectEntity> data) {
    }

    @Override
    public void getAllTargetSuccess(List<CommonIdsEntity> data, int type) {
    }

    @Override
    public void getMySpecialSubjectSuccess(List<SpecialTiEntity> data) {
    }

    @Override
    public void getNewsListSuccess(NewsListEntity data) {
    }

    @Override
    public void getSearchParamDataSuccess(SearchCurrentPageEntity data) {
    }

    @Override
    public void getLocationProvinceSuccess(ProvinceEntity data) {
    }

    @Override
    public void saveUserCityInfoSuccess() {
    }

    @Override
    public void getChapterPromptSuccess(ChapterPromptEntity data) {
    }

    @Override
    public void getChapterSetSuccess(RandomEntity data) {
    }
}
