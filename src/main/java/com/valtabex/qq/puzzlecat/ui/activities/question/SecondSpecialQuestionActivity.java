/*
 * Lists the subjects under the parent given by the "parentId" extra (0 when missing) and routes
 * each tap by the tapped entry's state. init sets up an empty string adapter and asks
 * FirstPresenter for getMySpecialSubject. getMySpecialSubjectSuccess then fills two parallel
 * lists: mSubjects keeps the entities and mAdapter the text shown, so a tap's position indexes
 * both. Unbought entries show their price and go to ordering. Bought entries open either another
 * level of this screen, with the entry's id as the new parent, or the paper detail screen. Of all
 * the FirstView callbacks, only getMySpecialSubjectSuccess does any work here.
 */
package com.valtabex.qq.puzzlecat.ui.activities.question;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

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

import java.util.ArrayList;
import java.util.List;

/**
 * The parts of a bought special subject (extra "parentId"). A part with its own parts opens this
 * screen one level deeper, a part bound to a paper opens the paper, and a part not yet bought opens
 * ConfirmSpecialOrderActivity.
 */
public class SecondSpecialQuestionActivity extends BaseActivity implements FirstView {
    /**
     * In the same order as the adapter's rows; onItemClick reads the entity at the tapped position
     * from here, so the two lists must be refilled together.
     */
    private final List<SpecialTiEntity> mSubjects = new ArrayList<>();
    /**
     * Holds only the display strings; the entity behind each row is in mSubjects.
     */
    private ArrayAdapter<String> mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_second_special_question;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ListView lvSubjects = findViewById(R.id.lv_subjects);
        // A growable ArrayList is passed so that clear and add on the adapter work; an adapter
        // backed by a fixed-size list would throw on them.
        mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        lvSubjects.setAdapter(mAdapter);
        lvSubjects.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SpecialTiEntity item = mSubjects.get(position);
                // Purchase is checked first, so an unbought entry goes to ordering even if it has
                // an exam id or its own parts.
                if (!item.isBuy()) {
                    startActivity(new Intent(SecondSpecialQuestionActivity.this, ConfirmSpecialOrderActivity.class).putExtra("specialId", item.getId()));
                } else if (item.getExamId() == 0) {
                    startActivity(new Intent(SecondSpecialQuestionActivity.this, SecondSpecialQuestionActivity.class).putExtra("parentId", item.getId()));
                } else {
                    // A bought entry with examId 57 opens ExamPaperDetailActivity with examId 57.
                    startActivity(new Intent(SecondSpecialQuestionActivity.this, ExamPaperDetailActivity.class).putExtra("examId", item.getExamId()));
                }
            }
        });
        FirstPresenter firstPresenter = new FirstPresenter(this);
        firstPresenter.onCreate();
        firstPresenter.attachView(this);
        // The presenter is attached before the request so its answer reaches
        // getMySpecialSubjectSuccess; with no extra, parent 0 is requested.
        firstPresenter.getMySpecialSubject(getIntent().getIntExtra("parentId", 0));
    }

    @Override
    public void getMySpecialSubjectSuccess(List<SpecialTiEntity> data) {
        // Both lists are cleared before refilling, so a later answer replaces the rows instead of
        // appending to them.
        mSubjects.clear();
        mSubjects.addAll(data);
        mAdapter.clear();
        for (SpecialTiEntity item : data) {
            // A bought entry shows only its name; an unbought one priced 9.9 shows as its name
            // followed by （￥9.9）.
            mAdapter.add(item.getName() + (item.isBuy() ? "" : "（￥" + item.getPrice() + "）"));
        }
    }

    /**
     * FirstView callbacks that this screen never requests are left empty.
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
    public void getAllTargetSuccess(List<CommonIdsEntity> data, int type) {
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

    @Override
    public void showProgress() {
        // The shared BaseActivity dialog follows the presenter's showProgress and hideProgress
        // calls.
        mCustomDialogOne.show();
    }

    @Override
    public void hideProgress() {
        mCustomDialogOne.dismiss();
    }
}
