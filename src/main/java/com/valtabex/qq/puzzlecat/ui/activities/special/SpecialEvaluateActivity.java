/*
 * Shows a title with the evaluation count, the summary text passed in, and a list with one line
 * per evaluation of the subject named by the "id" extra. init asks SpecialNewPresenter for page 1
 * of that subject's comments, and getAllSubjectCommentSuccess replaces the list with each answer.
 * The write button starts the writing screen for a result, and onActivityResult requests page 1
 * again. The count in the title comes from the extra and is not updated after a new evaluation.
 */
package com.valtabex.qq.puzzlecat.ui.activities.special;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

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

import java.util.ArrayList;
import java.util.List;

/**
 * All the evaluations of one special subject. SpecialSubjectDetailActivity passes the subject
 * "id", the count "num" and the summary "commentStr" it already shows. "Write" opens
 * SpecialEvaluationActivity; the list reloads when it closes.
 */
public class SpecialEvaluateActivity extends BaseActivity implements SpecialNewView {
    private ArrayAdapter<String> mAdapter;
    private SpecialNewPresenter mSpecialNewPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_special_evaluate;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.tv_title)).setText("已购评价（" + getIntent().getIntExtra("num", 0) + "）");
        // A null or empty summary is shown as empty text; a missing "num" shows as 0 in the title.
        String commentStr = getIntent().getStringExtra("commentStr");
        ((TextView) findViewById(R.id.tv_comment_str)).setText(TextUtils.isEmpty(commentStr) ? "" : commentStr);
        ListView lvComments = findViewById(R.id.lv_comments);
        mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        lvComments.setAdapter(mAdapter);
        findViewById(R.id.stv_write_evaluation).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 1 is passed, but onActivityResult reloads for any code and any
                // result, cancelled ones included.
                startActivityForResult(new Intent(SpecialEvaluateActivity.this, SpecialEvaluationActivity.class)
                        .putExtra("id", getIntent().getIntExtra("id", 0)), 1);
            }
        });
        mSpecialNewPresenter = new SpecialNewPresenter(this);
        mSpecialNewPresenter.onCreate();
        mSpecialNewPresenter.attachView(this);
        // Only page 1 is fetched, both here and after writing.
        mSpecialNewPresenter.getAllSubjectComment(getIntent().getIntExtra("id", 0), 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // super runs first, then the same request as in init.
        super.onActivityResult(requestCode, resultCode, data);
        mSpecialNewPresenter.getAllSubjectComment(getIntent().getIntExtra("id", 0), 1);
    }

    @Override
    public void getAllSubjectCommentSuccess(SpecialCommentsBean data) {
        // Cleared first so that a reload replaces the rows; a null list leaves the list empty.
        mAdapter.clear();
        if (data.getList() != null) {
            for (SpecialCommentsBean.ListBean comment : data.getList()) {
                // Each row is the user name and the content joined by a full-width colon.
                mAdapter.add(comment.getUserName() + "：" + comment.getContent());
            }
        }
    }

    /**
     * SpecialNewView callbacks that this screen never requests are left empty.
     */
    @Override
    public void getMySubjectListSuccess(SpecialQuestionNewEntity data) {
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
    public void showProgress() {
        // The shared BaseActivity dialog follows the presenter's progress calls.
        mCustomDialogOne.show();
    }

    @Override
    public void hideProgress() {
        mCustomDialogOne.dismiss();
    }
}
