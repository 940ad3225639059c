/*
 * Collects an evaluation of one special subject and passes it to SpecialNewPresenter. init reads
 * the subject id and name from the launching intent, links the star bar to the score field and
 * asks the presenter for the labels, which come back through getSubjectLabelSuccess into
 * LabelAdapter. Pictures are picked with PictureSelector, arrive in onActivityResult and are kept
 * as file paths in mPicturePaths; PictureAdapter reads that list for every cell and edits it when
 * a picture is tapped. The release button gathers text, selected label ids, picture paths and
 * score, and submits them once the checks pass.
 */
package com.valtabex.qq.puzzlecat.ui.activities.special;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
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
import com.valtabex.qq.puzzlecat.ui.widgets.MyGridView;
import com.valtabex.qq.puzzlecat.utils.GlideEngine;
import com.valtabex.qq.puzzlecat.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Writes an evaluation of a bought special subject (extras "id" and "name"): text, the labels
 * that apply, a star score and up to nine pictures. The fields and onViewClicked are the ones
 * SpecialEvaluationActivity_ViewBinding fills and calls.
 */
public class SpecialEvaluationActivity extends BaseActivity implements SpecialNewView {
    /**
     * Cap on chosen pictures. It bounds both the number of grid cells and how many more the
     * gallery may return.
     */
    private static final int MAX_PICTURES = 9;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_jg_name)
    TextView mTvJgName;
    @BindView(R.id.srb_star)
    SimpleRatingBar mSrbStar;
    @BindView(R.id.tv_get_score)
    TextView mTvGetScore;
    @BindView(R.id.rv_evaluate_classify)
    RecyclerView mRvEvaluateClassify;
    @BindView(R.id.edt_input_evaluation_content)
    EditText mEdtInputEvaluationContent;
    @BindView(R.id.gv_pic)
    MyGridView mGvPic;
    /**
     * Paths of the chosen pictures in display order. PictureAdapter positions index straight into
     * this list, so each add or remove is followed by notifyDataSetChanged.
     */
    private final List<String> mPicturePaths = new ArrayList<>();
    private LabelAdapter mLabelAdapter;
    private PictureAdapter mPictureAdapter;
    private SpecialNewPresenter mSpecialNewPresenter;
    /**
     * Read once from the "id" extra. getIntExtra gives 0 when the extra is absent.
     */
    private int specialId;
    /**
     * Whole-star score taken from the rating bar. It stays 0 until the user rates, and a 0 score
     * blocks submission.
     */
    private int score;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_special_evaluation;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mTvTitle.setText("写评价");
        specialId = getIntent().getIntExtra("id", 0);
        mTvJgName.setText(getIntent().getStringExtra("name"));
        mSrbStar.setOnRatingBarChangeListener(new SimpleRatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(SimpleRatingBar simpleRatingBar, float rating, boolean fromUser) {
                // The cast truncates the float rating, so 3.5 stars becomes 3. A rating below 1
                // leaves score at 0, which release refuses.
                score = (int) rating;
                mTvGetScore.setText(score + "分");
            }
        });
        // Lays the labels out three to a row.
        mRvEvaluateClassify.setLayoutManager(new GridLayoutManager(this, 3));
        mLabelAdapter = new LabelAdapter();
        mRvEvaluateClassify.setAdapter(mLabelAdapter);
        mPictureAdapter = new PictureAdapter();
        mGvPic.setAdapter(mPictureAdapter);
        // The presenter is created and given this view first; the label request is issued last.
        mSpecialNewPresenter = new SpecialNewPresenter(this);
        mSpecialNewPresenter.onCreate();
        mSpecialNewPresenter.attachView(this);
        mSpecialNewPresenter.getSubjectLabel();
    }

    @OnClick({R.id.iv_back, R.id.stv_release})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.stv_release:
                String content = mEdtInputEvaluationContent.getText().toString().trim();
                // Ids of the selected labels joined by commas, with no leading comma: if labels 2
                // and 5 are selected, the result is "2,5". The string is empty when none are
                // selected.
                StringBuilder labelIds = new StringBuilder();
                for (EvaluationTypeEntity label : mLabelAdapter.getData()) {
                    if (label.isSelect()) {
                        labelIds.append(labelIds.length() == 0 ? "" : ",").append(label.getId());
                    }
                }
                // Text and labels are alternatives. Labels without text pass this check, and the
                // score is checked only after one of the two is present.
                if (TextUtils.isEmpty(content) && labelIds.length() == 0) {
                    ToastUtil.showToast("请输入评论内容！");
                } else if (score == 0) {
                    ToastUtil.showToast("请打个分吧！");
                } else {
                    // mPicturePaths goes along as it stands and may be empty.
                    mSpecialNewPresenter.evaluationOrder(specialId, content, mPicturePaths, score, labelIds.toString());
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PictureConfig.CHOOSE_REQUEST && resultCode == RESULT_OK) {
            // Because the picker is opened with isCompress(true), the compressed file is used when
            // one was made; otherwise the media's real path is used.
            for (LocalMedia media : PictureSelector.obtainMultipleResult(data)) {
                mPicturePaths.add(media.isCompressed() ? media.getCompressPath() : media.getRealPath());
            }
            mPictureAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getSubjectLabelSuccess(List<EvaluationTypeEntity> data) {
        // Replaces the label list. Selection state lives on each EvaluationTypeEntity, so the new
        // rows show whatever isSelect the entities arrive with.
        mLabelAdapter.setNewInstance(data);
    }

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
    public void getAllSubjectCommentSuccess(SpecialCommentsBean data) {
    }

    @Override
    public void showProgress() {
        // mCustomDialogOne comes from BaseActivity; hideProgress dismisses the same dialog.
        mCustomDialogOne.show();
    }

    @Override
    public void hideProgress() {
        mCustomDialogOne.dismiss();
    }

    /**
     * The labels as check rows; a tap selects or deselects one.
     */
    private class LabelAdapter extends BaseQuickAdapter<EvaluationTypeEntity, BaseViewHolder> {
        LabelAdapter() {
            // simple_list_item_multiple_choice is a single CheckedTextView with id text1, which
            // convert looks up to show both the name and the checked state.
            super(android.R.layout.simple_list_item_multiple_choice);
        }

        @Override
        protected void convert(BaseViewHolder holder, final EvaluationTypeEntity item) {
            CheckedTextView tvLabel = holder.getView(android.R.id.text1);
            tvLabel.setText(item.getName());
            tvLabel.setChecked(item.isSelect());
            // The listener is set again on every bind because holders are reused for other rows.
            // It captures this row's item.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    item.setSelect(!item.isSelect());
                    // Rebinding all rows redraws each check mark from the entity's isSelect, so
                    // the model remains the only source of the checked state.
                    notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * The chosen pictures, then an add cell while fewer than nine are chosen. Tapping a picture
     * removes it.
     */
    private class PictureAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // With 3 pictures the count is 4 (three pictures plus the add cell). At 9 pictures the
            // count is 9 and the add cell disappears.
            return mPicturePaths.size() < MAX_PICTURES ? mPicturePaths.size() + 1 : MAX_PICTURES;
        }

        @Override
        public Object getItem(int position) {
            // The add cell has no data item and returns null.
            return position < mPicturePaths.size() ? mPicturePaths.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Each cell is a square a quarter of the screen width wide. A new view is built on
            // every call and convertView is not reused.
            int size = getResources().getDisplayMetrics().widthPixels / 4;
            // The add cell sits at the index equal to the picture count, and that index exists
            // only while fewer than nine pictures are chosen.
            if (position == mPicturePaths.size()) {
                TextView tvAdd = new TextView(SpecialEvaluationActivity.this);
                tvAdd.setLayoutParams(new AbsListView.LayoutParams(size, size));
                tvAdd.setText("+");
                tvAdd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The gallery may return only the remaining room: with 3 chosen it allows
                        // up to 6 more. The result comes back in onActivityResult under
                        // CHOOSE_REQUEST.
                        PictureSelector.create(SpecialEvaluationActivity.this)
                                .openGallery(PictureMimeType.ofImage())
                                .loadImageEngine(GlideEngine.createGlideEngine())
                                .maxSelectNum(MAX_PICTURES - mPicturePaths.size())
                                .selectionMode(PictureConfig.MULTIPLE)
                                .isCompress(true)
                                .forResult(PictureConfig.CHOOSE_REQUEST);
                    }
                });
                return tvAdd;
            }
            ImageView ivPicture = new ImageView(SpecialEvaluationActivity.this);
            ivPicture.setLayoutParams(new AbsListView.LayoutParams(size, size));
            ivPicture.setScaleType(ImageView.ScaleType.CENTER_CROP);
            loadImage(mPicturePaths.get(position), ivPicture);
            ivPicture.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position was captured when this view was built. notifyDataSetChanged
                    // rebuilds every cell, so the later pictures get their new positions before
                    // the next tap.
                    mPicturePaths.remove(position);
                    notifyDataSetChanged();
                }
            });
            return ivPicture;
        }
    }
}
