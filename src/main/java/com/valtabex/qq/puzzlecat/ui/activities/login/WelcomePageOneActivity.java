/*
 * Walks the user through four linked lists on one screen, each fetched from FirstPresenter by the
 * id chosen in the one before. getAllTargetSuccess stores each incoming list under its level
 * number and shows it. onOptionClicked records the choice and requests the next list, and
 * onBackPressed steps back through lists already loaded. The area is read from ConstantInfo, which
 * the area screens fill. save sends the first three choices, the optional fourth, and the province
 * and city.
 */
package com.valtabex.qq.puzzlecat.ui.activities.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.valtabex.qq.puzzlecat.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Set-up after sign-in (and "change" from the home page): the exam target, its study phase, the
 * subject and the level are chosen one list after the other, the area in WelcomePageTwoActivity
 * (province and city) and WelcomePageFourActivity (district);
 * saving goes through FirstPresenter.saveUserWelcomeInfo, which opens the main screen.
 */
public class WelcomePageOneActivity extends BaseActivity implements FirstView {

    /**
     * Request code for the area screen; a result of 101 from it counts as an area chosen.
     */
    private static final int REQUEST_AREA = 100;
    /** Titles of the lists 1 (targets) to 4 (levels), as FirstPresenter numbers them. */
    private static final String[] LEVEL_TITLES = {"", "选择考试目标", "选择学习阶段", "选择考试科目", "选择考试级别"};

    private FirstPresenter mFirstPresenter;
    private TextView mTvTitle;
    private TextView mTvArea;
    private OptionAdapter mOptionAdapter;
    /** The list received for each level, and the id chosen in it (0 = none yet). */
    private final List<List<CommonIdsEntity>> mLevelLists = new ArrayList<>(Arrays.asList(null, null, null, null, null));
    /**
     * Slot 0 is never written, so the array is indexed by level number, like the lists and the
     * titles.
     */
    private final int[] chosenIds = new int[5];
    /**
     * The level whose list is on screen. The adapter reads it when colouring rows and
     * onOptionClicked reads it when storing a choice, so it must be set before a list is shown.
     */
    private int currentLevel = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_welcome_page_one;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mTvTitle = findViewById(R.id.tv_title);
        mTvArea = findViewById(R.id.tv_welcome_area);
        RecyclerView rvOption = findViewById(R.id.rv_welcome_option);
        rvOption.setLayoutManager(new LinearLayoutManager(this));
        mOptionAdapter = new OptionAdapter();
        rvOption.setAdapter(mOptionAdapter);
        // Called before any list loads, so an area already held in ConstantInfo shows at once.
        showArea();
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.iv_back:
                        onBackPressed();
                        break;
                    case R.id.tv_welcome_area:
                        // clickType 1 is passed to the area screen, and its answer comes back in
                        // onActivityResult.
                        startActivityForResult(new Intent(WelcomePageOneActivity.this, WelcomePageTwoActivity.class).putExtra("clickType", 1), REQUEST_AREA);
                        break;
                    case R.id.tv_welcome_save:
                        save();
                        break;
                    default:
                        break;
                }
            }
        };
        findViewById(R.id.iv_back).setOnClickListener(clickListener);
        mTvArea.setOnClickListener(clickListener);
        findViewById(R.id.tv_welcome_save).setOnClickListener(clickListener);
        mFirstPresenter = new FirstPresenter(this);
        mFirstPresenter.onCreate();
        mFirstPresenter.attachView(this);
        // Only the first list is requested here; the later ones follow the user's choices.
        mFirstPresenter.getAllTarget();
    }

    /**
     * The label changes only when both province and city are set, and the district is added when
     * present. For example, province P, city C and no district give 报考地区：P C. With either one
     * missing, the label keeps its layout text.
     */
    private void showArea() {
        if (!TextUtils.isEmpty(ConstantInfo.welcomeProvince) && !TextUtils.isEmpty(ConstantInfo.welcomeCity)) {
            mTvArea.setText("报考地区：" + ConstantInfo.welcomeProvince + " " + ConstantInfo.welcomeCity
                    + (TextUtils.isEmpty(ConstantInfo.welcomeArea) ? "" : " " + ConstantInfo.welcomeArea));
        }
    }

    /**
     * mLevelLists.get(level) must already hold a list. getAllTargetSuccess stores one before
     * calling here, and onBackPressed checks for it.
     */
    private void showLevel(int level) {
        currentLevel = level;
        mTvTitle.setText(LEVEL_TITLES[level]);
        mOptionAdapter.setList(mLevelLists.get(level));
    }

    /**
     * Example: at level 2, choosing id 7 sets chosenIds[2] to 7, clears slots 3 and 4, redraws the
     * rows and asks for the subjects of 7; the next list shows when it arrives. At level 4 the
     * choice is only recorded. Lists already loaded for lower levels stay in mLevelLists until
     * they are replaced.
     */
    private void onOptionClicked(CommonIdsEntity item) {
        chosenIds[currentLevel] = item.getId();
        // A new choice voids the choices below it.
        for (int i = currentLevel + 1; i < chosenIds.length; i++) {
            chosenIds[i] = 0;
        }
        mOptionAdapter.notifyDataSetChanged();
        if (currentLevel == 1) {
            // DataManager.getExamSubject reads the target from here.
            ConstantInfo.targetId = String.valueOf(item.getId());
            mFirstPresenter.getStudyPhase(item.getId());
        } else if (currentLevel == 2) {
            mFirstPresenter.getExamSubject(item.getId());
        } else if (currentLevel == 3) {
            mFirstPresenter.getExamLevel(item.getId());
        }
    }

    /**
     * Target, phase and subject must be chosen. The level may still be 0 and is then sent as 0.
     * Province and city come from ConstantInfo, and the district is not passed.
     */
    private void save() {
        if (chosenIds[1] == 0 || chosenIds[2] == 0 || chosenIds[3] == 0) {
            ToastUtil.showToast("请选择学习科目");
            return;
        }
        if (TextUtils.isEmpty(ConstantInfo.welcomeProvince) || TextUtils.isEmpty(ConstantInfo.welcomeCity)) {
            ToastUtil.showToast("请选择报考地区");
            return;
        }
        mFirstPresenter.saveUserWelcomeInfo(chosenIds[1], chosenIds[2], chosenIds[3], chosenIds[4],
                ConstantInfo.welcomeProvince, ConstantInfo.welcomeCity);
    }

    @Override
    public void onBackPressed() {
        // Back moves up one list when the list above is loaded, keeping its earlier choice
        // highlighted; from level 1 the screen closes as usual. For example, at level 3 back shows
        // level 2 with chosenIds[2] still blue.
        if (currentLevel > 1 && mLevelLists.get(currentLevel - 1) != null) {
            showLevel(currentLevel - 1);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // No data in the area screen's answer is read here; showArea reloads the values from
        // ConstantInfo.
        if (requestCode == REQUEST_AREA && resultCode == 101) {
            showArea();
        }
    }

    private class OptionAdapter extends BaseQuickAdapter<CommonIdsEntity, BaseViewHolder> {

        OptionAdapter() {
            super(android.R.layout.simple_list_item_1);
        }

        @Override
        protected void convert(BaseViewHolder holder, final CommonIdsEntity item) {
            holder.setText(android.R.id.text1, item.getName());
            // The colour is decided against the choice for the level on screen, read at bind time.
            // A row is blue only while its list is showing and its id was the one chosen.
            holder.setTextColor(android.R.id.text1, getResources().getColor(
                    item.getId() == chosenIds[currentLevel] ? R.color.blue : R.color.textColor));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onOptionClicked(item);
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

    /**
     * type indexes mLevelLists and LEVEL_TITLES, so it must lie between 0 and 4. The list replaces
     * any stored one for that level and the screen jumps to it, so whichever list arrives last is
     * the one shown.
     */
    @Override
    public void getAllTargetSuccess(List<CommonIdsEntity> data, int type) {
        mLevelLists.set(type, data);
        showLevel(type);
    }

    /**
     * The other FirstView callbacks belong to requests this screen does not make and stay empty.
     */
    @Override
    public void getHomePageData(FirstPageParamEntity entity) {
    }

    @Override
    public void getTopicModuleTypeListSuccess(List<TopClassifyEntity> data) {
    }

    @Override
    public void getProvinceData(List<ProvinceEntity> data) {
    }

    @Override
    public void getCityData(List<ProvinceEntity> data) {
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
