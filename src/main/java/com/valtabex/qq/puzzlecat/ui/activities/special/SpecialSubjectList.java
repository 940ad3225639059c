/*
 * Shows special subjects as a plain text list and opens the detail screen for the tapped one. init
 * wires the back and "My topics" buttons, sets up an ArrayAdapter of display strings, and asks the
 * presenter for the subject list with argument 1. The list is filled only in
 * getMySubjectListSuccess, which refills two lists in step: mSubjects holds the entities and the
 * adapter holds one label per entity at the same index. The presenter is stopped in onDestroy.
 */
package com.valtabex.qq.puzzlecat.ui.activities.special;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.valtabex.qq.puzzlecat.R;
import com.valtabex.qq.puzzlecat.base.BaseActivity;
import com.valtabex.qq.puzzlecat.service.model.EvaluationTypeEntity;
import com.valtabex.qq.puzzlecat.service.model.PayParamEntity;
import com.valtabex.qq.puzzlecat.service.model.SpecialCommentsBean;
import com.valtabex.qq.puzzlecat.service.model.SpecialQuestionDetailNewEntity;
import com.valtabex.qq.puzzlecat.service.model.SpecialQuestionNewEntity;
import com.valtabex.qq.puzzlecat.service.model.SpecialSecondListEntity;
import com.valtabex.qq.puzzlecat.service.presenter.SpecialNewPresenter;
import com.valtabex.qq.puzzlecat.service.view.SpecialNewView;
import com.valtabex.qq.puzzlecat.ui.activities.question.MySpecialQuestionActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Every special subject on sale (the home page's "special" entry). Tapping one opens
 * SpecialSubjectDetailActivity with its id; "My topics" opens the user's own, level by level, in
 * MySpecialQuestionActivity.
 */
public class SpecialSubjectList extends BaseActivity implements SpecialNewView {
    /**
     * Kept parallel to the adapter's strings: index i in both refers to the same subject.
     */
    private final List<SpecialQuestionNewEntity.ListBean> mSubjects = new ArrayList<>();
    private ArrayAdapter<String> mAdapter;
    private SpecialNewPresenter specialNewPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_special_subject_list;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_my_topics).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SpecialSubjectList.this, MySpecialQuestionActivity.class));
            }
        });
        ListView lvSubjects = findViewById(R.id.lv_subjects);
        mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        lvSubjects.setAdapter(mAdapter);
        lvSubjects.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row position indexes mSubjects directly. This holds because both lists are
                // rebuilt together with the same length.
                startActivity(new Intent(SpecialSubjectList.this, SpecialSubjectDetailActivity.class)
                        .putExtra("id", mSubjects.get(position).getId()));
            }
        });
        specialNewPresenter = new SpecialNewPresenter(this);
        specialNewPresenter.onCreate();
        specialNewPresenter.attachView(this);
        specialNewPresenter.getAllSubjectList(1);
    }

    @Override
    protected void onDestroy() {
        // Stops the presenter before the activity's own teardown runs.
        specialNewPresenter.onStop();
        super.onDestroy();
    }

    @Override
    public void getMySubjectListSuccess(SpecialQuestionNewEntity data) {
        // Both lists are cleared so that a repeated callback replaces the rows instead of
        // appending to them.
        mSubjects.clear();
        mAdapter.clear();
        // A null list leaves both lists empty, so an empty screen shows.
        if (data.getList() != null) {
            mSubjects.addAll(data.getList());
        }
        for (SpecialQuestionNewEntity.ListBean subject : mSubjects) {
            // Each row shows the name followed by the child count and the question count in
            // full-width parentheses: childCount 3 and questionCount 40 give 3部分，共40题 inside them.
            // ArrayAdapter.add refreshes the list on each call by default.
            mAdapter.add(subject.getName() + "（" + subject.getChildCount() + "部分，共" + subject.getQuestionCount() + "题）");
        }
    }

    @Override
    public void getMySubjectDetailSuccess(List<SpecialSecondListEntity> data) {
    }

    @Override
    public void getSpecialOrderPayParamSuccess(PayParamEntity data) {
    }

    @Override
    public void getSubjectDetailSuccess(SpecialQuestionDetailNewEntity data) {
    }

    @Override
    public void getSubjectLabelSuccess(List<EvaluationTypeEntity> data) {
    }

    @Override
    public void getAllSubjectCommentSuccess(SpecialCommentsBean data) {
    }

    @Override
    public void showProgress() {
        mCustomDialogOne.show();
    }

    @Override
    public void hideProgress() {
        mCustomDialogOne.dismiss();
    }
}
