/*
 * Shows a vertical list whose rows come from the shared static `ConstantInfo.testData` list. No
 * presenter or request is involved: the data is set directly in `init`. `convert` writes nothing
 * into a row, so every row shows its layout exactly as inflated. The back view finishes the
 * activity.
 */
package com.valtabex.qq.puzzlecat.ui.activities.question;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valtabex.qq.puzzlecat.R;
import com.valtabex.qq.puzzlecat.base.BaseActivity;
import com.valtabex.qq.puzzlecat.constants.ConstantInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class MySpecialQuestionNewActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rv_my_special)
    RecyclerView mRvMySpecial;
    private SpecialQuestionAdapter mSpecialQuestionAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_special_question_new;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mTvTitle.setText("我的专题");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRvMySpecial.setLayoutManager(linearLayoutManager);
        mSpecialQuestionAdapter = new SpecialQuestionAdapter(R.layout.item_my_special_question_new);
        mRvMySpecial.setAdapter(mSpecialQuestionAdapter);
        // The adapter receives the static list object itself as its data source, at the same time
        // as the activity is set up, so no loading state exists.
        mSpecialQuestionAdapter.setNewInstance(ConstantInfo.testData);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    private class SpecialQuestionAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public SpecialQuestionAdapter(int layoutResId) {
            super(layoutResId);
        }

        /**
         * The row's string is not written anywhere, so all rows look the same regardless of the
         * list's contents.
         */
        @Override
        protected void convert(BaseViewHolder helper, String item) {

        }
    }
}
