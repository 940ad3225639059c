/*
 * Lets the user write a review of one organization and send it through OrganizationOtherPresenter.
 * The presenter delivers label types to FeedbackTypeAdapter. Each tapped label adds a row to
 * mSingleTypeEvaluationEntityList, which SingleTypeAdapter shows and writes typed text into. The
 * star bar sets an integer score, and two picture grids collect compressed image paths. On release
 * the input is checked, then any pictures are uploaded in a fixed order (type 1, then type 2)
 * before commentOrganization. updateAllImagesSuccess continues that chain, with the upload results
 * kept in images and voucher.
 */
package com.valtabex.qq.puzzlecat.ui.activities.organization;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.shape.ShapeTextView;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.valtabex.qq.puzzlecat.R;
import com.valtabex.qq.puzzlecat.base.BaseActivity;
import com.valtabex.qq.puzzlecat.constants.ConstantInfo;
import com.valtabex.qq.puzzlecat.service.model.AllClassEntity;
import com.valtabex.qq.puzzlecat.service.model.CommentStatusEntity;
import com.valtabex.qq.puzzlecat.service.model.CorrelationOrganizationEntity;
import com.valtabex.qq.puzzlecat.service.model.EvaluationTagsNumEntity;
import com.valtabex.qq.puzzlecat.service.model.EvaluationTypeEntity;
import com.valtabex.qq.puzzlecat.service.model.FeedbackTypeEntity;
import com.valtabex.qq.puzzlecat.service.model.FirstBannerEntity;
import com.valtabex.qq.puzzlecat.service.model.NameContentEntity;
import com.valtabex.qq.puzzlecat.service.model.OrganizationDetailEntity;
import com.valtabex.qq.puzzlecat.service.model.OrganizationEvaluationListEntity;
import com.valtabex.qq.puzzlecat.service.model.OrganizationListEntity;
import com.valtabex.qq.puzzlecat.service.model.OrganizationNoticeEntity;
import com.valtabex.qq.puzzlecat.service.model.OrganizationRealEntity;
import com.valtabex.qq.puzzlecat.service.model.ProvinceEntity;
import com.valtabex.qq.puzzlecat.service.model.SAExperienceDetailEntity;
import com.valtabex.qq.puzzlecat.service.model.SAExperienceEntity;
import com.valtabex.qq.puzzlecat.service.model.SingleTypeEvaluationEntity;
import com.valtabex.qq.puzzlecat.service.model.SubjectEntity;
import com.valtabex.qq.puzzlecat.service.model.TeacherDetailEntity;
import com.valtabex.qq.puzzlecat.service.model.TeacherListEntity;
import com.valtabex.qq.puzzlecat.service.model.TeacherSubjectEntity;
import com.valtabex.qq.puzzlecat.service.presenter.OrganizationOtherPresenter;
import com.valtabex.qq.puzzlecat.service.view.OrganizationOtherView;
import com.valtabex.qq.puzzlecat.ui.widgets.MyGridView;
import com.valtabex.qq.puzzlecat.utils.GlideEngine;
import com.valtabex.qq.puzzlecat.utils.GlideImageEngine;
import com.valtabex.qq.puzzlecat.utils.GlideUtil;
import com.valtabex.qq.puzzlecat.utils.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.maning.imagebrowserlibrary.MNImageBrowser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class GoEvaluateActivity extends BaseActivity implements OrganizationOtherView {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rv_evaluate_classify)
    RecyclerView mRvEvaluateClassify;
    /**
     * Shows the review label types that arrive in getCommentLabelList(List); tapping one toggles
     * its row in mSingleTypeEvaluationEntityList.
     */
    private FeedbackTypeAdapter mFeedbackTypeAdapter;
    /**
     * One entry per selected label, in selection order. FeedbackTypeAdapter adds and removes
     * entries, SingleTypeAdapter writes their content, and release copies them into contentJson.
     */
    private List<SingleTypeEvaluationEntity> mSingleTypeEvaluationEntityList;
    private OrganizationOtherPresenter mOrganizationOtherPresenter;
    /**
     * Organization id from the "id" extra, 0 when absent; it is also passed on to
     * SelectClassActivity.
     */
    private int orgId;
    private SingleTypeAdapter mSingleTypeAdapter;
    @BindView(R.id.rv_type_content)
    RecyclerView rv_type_content;
    @BindView(R.id.tv_get_score)
    TextView tv_get_score;
    @BindView(R.id.srb_star)
    SimpleRatingBar mSrbStar;//星级评分
    @BindView(R.id.gv_pic)
    MyGridView mGvPic;
    @BindView(R.id.gv_pic_one)
    MyGridView mGvPicOne;
    @BindView(R.id.ll_no_pic)
    LinearLayout mLlNoPic;
    /**
     * Grid over mDataPathOne, filled through picker request 111; these pictures are uploaded as
     * type 1 and the result becomes images.
     */
    private UriAdapterOne mUriAdapterOne;
    private List<String> mDataPathOne;
    /**
     * Grid over mDataPath, filled through PictureConfig.CHOOSE_REQUEST; uploaded as type 2 only
     * when isJoin is true, and the result becomes voucher.
     */
    private UriAdapter mUriAdapter;
    private List<String> mDataPath;
    /**
     * Integer part of the star rating, 0 until the user rates. A rating of 3.5 stores 3 while the
     * label shows "3.5分"; release refuses a score of 0.
     */
    private int score;
    /**
     * Stays "" until a type 1 upload succeeds, so a review without pictures is sent with "".
     */
    private String images = "";
    /**
     * Rebuilt from scratch on every release tap.
     */
    private List<NameContentEntity> contentJson;
    /**
     * Position captured once in init from ConstantInfo as strings, so later location changes are
     * not sent.
     */
    private String lat;
    private String lon;
    @BindView(R.id.edt_input_class)
    EditText edt_input_class;
    @BindView(R.id.tv_select_classes)
    TextView mTvSelectClasses;
    @BindView(R.id.tv_jg_name)
    TextView mTvJgName;
    @BindView(R.id.edt_input_evaluation_content)
    EditText mEdtInputEvaluationContent;
    /**
     * Filled only at release from edt_input_class; the class picker result just writes into that
     * edit text.
     */
    private String organClassId = "";
    private TimePickerView pvTime;
    /**
     * Chosen sign-up date as yyyy-MM-dd, "" until picked; it is required when isJoin is true.
     */
    private String enrollDate = "";
    @BindView(R.id.tv_select_sign_date)
    TextView mTvSelectSignDate;
    /**
     * Result of the type 2 upload, "" otherwise.
     */
    private String voucher = "";
    /**
     * From the "isJoin" extra, default false. It shows the joined-user section and adds the class,
     * date and second-grid steps to release.
     */
    private boolean isJoin;
    @BindView(R.id.ll_have_join_evaluate)
    LinearLayout ll_have_join_evaluate;
    /**
     * Copy of orgId, sent as the organization id of the comment.
     */
    private int id;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_go_evaluate;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mTvTitle.setText("写评价");
        // A missing extra leaves orgId at 0, which is then used for both the comment and the class
        // picker.
        orgId = getIntent().getIntExtra("id", 0);
        isJoin = getIntent().getBooleanExtra("isJoin", false);
        mTvJgName.setText(getIntent().getStringExtra("name"));
        contentJson = new ArrayList<>();
        lat = String.valueOf(ConstantInfo.currentLat);
        lon = String.valueOf(ConstantInfo.currentLng);
        id = orgId;
        if (isJoin) {
            ll_have_join_evaluate.setVisibility(View.VISIBLE);
        } else {
            ll_have_join_evaluate.setVisibility(View.GONE);
        }
        mSingleTypeEvaluationEntityList = new ArrayList<>();
        // Label chips are laid out three per row.
        GridLayoutManager gm = new GridLayoutManager(this, 3);
        mRvEvaluateClassify.setLayoutManager(gm);
        mFeedbackTypeAdapter = new FeedbackTypeAdapter(R.layout.item_feedback_type);
        mRvEvaluateClassify.setAdapter(mFeedbackTypeAdapter);

        // The presenter is created, started and attached to this view before the label list is
        // requested.
        mOrganizationOtherPresenter = new OrganizationOtherPresenter(this);
        mOrganizationOtherPresenter.onCreate();
        mOrganizationOtherPresenter.attachView(this);
        mOrganizationOtherPresenter.getCommentLabelList();
        LinearLayoutManager linearManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rv_type_content.setLayoutManager(linearManager);
        mSingleTypeAdapter = new SingleTypeAdapter(R.layout.item_evaluation_input_content);
        rv_type_content.setAdapter(mSingleTypeAdapter);
        //选择图片
        mDataPath = new ArrayList<>();
        mUriAdapter = new UriAdapter();
        mGvPic.setAdapter(mUriAdapter);
        // The last child counts as the add cell. While fewer than nine pictures exist, the adapter
        // appends that cell after the pictures, so tapping it opens the picker.
        mGvPic.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                int childCount = parent.getChildCount();
                if (position == childCount - 1) {
                    SelectUpdatePic();
                }
            }
        });
        mDataPathOne = new ArrayList<>();
        mUriAdapterOne = new UriAdapterOne();
        mGvPicOne.setAdapter(mUriAdapterOne);
        mGvPicOne.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                int childCount = parent.getChildCount();
                if (position == childCount - 1) {
                    SelectUpdatePicOne();
                }
            }
        });
        // Time picker showing only year, month and day, as set by the boolean array below.
        // Choosing a date stores it in enrollDate and shows it in the normal text color.
        pvTime = new TimePickerBuilder(GoEvaluateActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                enrollDate = getTime(date);
                mTvSelectSignDate.setText(getTime(date));
                mTvSelectSignDate.setTextColor(getResources().getColor(R.color.textColor));
            }
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {

            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setItemVisibleCount(6)
                .setLineSpacingMultiplier(2.0f)
                .isAlphaGradient(true)
                .build();
        // Any rating change shows the score label. The stored score is truncated to an int, so
        // ratings below 1 keep score at 0.
        mSrbStar.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> {
            tv_get_score.setVisibility(View.VISIBLE);
            score= (int) rating;
            tv_get_score.setText(rating + "分");
        });

    }

    /**
     * Handles back, the empty-picture placeholder, release, the date field and the class field.
     */
    @OnClick({R.id.iv_back, R.id.ll_no_pic, R.id.stv_release, R.id.tv_select_sign_date,R.id.tv_select_classes})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_no_pic:
                SelectUpdatePicOne();
                break;
            case R.id.stv_release:
                // Clearing first keeps repeated release taps from sending the same entries twice.
                contentJson.clear();
                String s = mEdtInputEvaluationContent.getText().toString();
                organClassId = edt_input_class.getText().toString();
                // Free text goes first under a fixed name, followed by one entry per selected
                // label even when its text is empty. So contentJson is empty only when both the
                // free text and the label selection are empty. With no free text and two selected
                // labels left blank, the size is 2 and the check below passes.
                if (!TextUtils.isEmpty(s)) {
                    contentJson.add(new NameContentEntity("常规评价", s));
                }
                for (int i = 0; i < mSingleTypeEvaluationEntityList.size(); i++) {
                    contentJson.add(new NameContentEntity(mSingleTypeEvaluationEntityList.get(i).getName(),
                            mSingleTypeEvaluationEntityList.get(i).getContent()));
                }
                if (contentJson.size() == 0) {
                    ToastUtil.showToast("请输入评论内容！");
                    break;
                }
                // Checked after content, so a user missing both sees only the content message.
                if (score == 0) {
                    ToastUtil.showToast("请给机构打个分吧！");
                    break;
                }
                // A joined user must also give a class, then a date, checked in that order; the
                // first missing one stops release with its message.
                if (isJoin) {
                    if (TextUtils.isEmpty(organClassId)) {
                        ToastUtil.showToast("请输入班次!");
                    } else if (TextUtils.isEmpty(enrollDate)) {
                        ToastUtil.showToast("请选择报名日期！");
                    } else if (mDataPathOne.size() == 0 && mDataPath.size() == 0) {
                        // With no pictures in either grid the review is sent at once with
                        // images "" and voucher "". With pictures only in the second grid they
                        // are uploaded as type 2. Otherwise the upload of mDataPathOne runs
                        // first, as type 1, and sending continues in updateAllImagesSuccess.
                        mOrganizationOtherPresenter.commentOrganization(contentJson, id, score, images, lat, lon, organClassId, enrollDate, voucher);
                    } else if (mDataPathOne.size() == 0) {
                        mOrganizationOtherPresenter.updateImages(mDataPath, 2);
                    } else {
                        mOrganizationOtherPresenter.updateImages(mDataPathOne, 1);
                    }
                } else {
                    // Without isJoin only the first grid is uploaded and mDataPath is never sent.
                    if (mDataPathOne.size() == 0) {
                        mOrganizationOtherPresenter.commentOrganization(contentJson, id, score, images, lat, lon, organClassId, enrollDate, voucher);
                    } else {
                        mOrganizationOtherPresenter.updateImages(mDataPathOne, 1);
                    }
                }
                break;
            case R.id.tv_select_sign_date:
                // The picker is built in init, so the null check matters only if init did not
                // reach the builder.
                if (null != pvTime) {
                    pvTime.show();
                }
                break;
            case R.id.tv_select_classes:
                // Request code 100 is matched with result code 101 in onActivityResult.
                startActivityForResult(new Intent(GoEvaluateActivity.this, SelectClassActivity.class).putExtra("id", orgId), 100);
                break;
        }
    }

    /**
     * Formats as year-month-day with zero-padded month and day; a new formatter is made on every
     * call.
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    @Override
    public void getFirstBannerData(List<FirstBannerEntity> entityList) {

    }

    @Override
    public void getOrganizationListSuccess(OrganizationListEntity entity) {

    }

    @Override
    public void getOrgDetailsSuccess(OrganizationDetailEntity organizationDetailEntity) {

    }

    @Override
    public void getTeacherDetailDataSuccess(TeacherDetailEntity teacherDetailEntity) {

    }

    @Override
    public void likeOrHateSuccess() {

    }

    @Override
    public void getAllTeacherListSuccess(TeacherListEntity teacherListEntity) {

    }

    @Override
    public void getPageExamPaperSuccess(OrganizationRealEntity organizationRealEntity) {

    }

    @Override
    public void organCommentListSuccess(OrganizationEvaluationListEntity listEntity) {

    }

    @Override
    public void getCommentLabelNumsSuccess(List<EvaluationTagsNumEntity> entityList) {

    }

    /**
     * Replaces the chip list with the server's labels. Selection state is kept on each
     * EvaluationTypeEntity.
     */
    @Override
    public void getCommentLabelList(List<EvaluationTypeEntity> entityList) {
        mFeedbackTypeAdapter.setNewInstance(entityList);
    }

    @Override
    public void getOrganClassListSuccess(List<AllClassEntity> entityList) {

    }

    @Override
    public void getCommentConfigSuccess(CommentStatusEntity entity) {

    }

    @Override
    public void pageArticleNoticeSuccess(OrganizationNoticeEntity entity) {

    }

    /**
     * Continues the upload chain from release. With isJoin, two pictures in the first grid and one
     * in the second, type 1 runs first and its result goes to images. Because mDataPath is not
     * empty, type 2 runs next; its result goes to voucher and the comment is sent. Without isJoin,
     * only type 1 leads to sending.
     */
    @Override
    public void updateAllImagesSuccess(String response, int type) {
        if (isJoin) {
            if (type == 1) {
                images = response;
                if (mDataPath.size() == 0) {
                    mOrganizationOtherPresenter.commentOrganization(contentJson, id, score, images, lat, lon, organClassId, enrollDate, voucher);
                } else {
                    mOrganizationOtherPresenter.updateImages(mDataPath, 2);
                }
            } else {
                voucher = response;
                // The fresh response is passed directly, the same value just stored in voucher.
                mOrganizationOtherPresenter.commentOrganization(contentJson, id, score, images, lat, lon, organClassId, enrollDate, response);
            }
        } else {
            if (type == 1) {
                images = response;
                mOrganizationOtherPresenter.commentOrganization(contentJson, id, score, images, lat, lon, organClassId, enrollDate, voucher);
            }
        }
    }

    @Override
    public void updateSinglePicSuccess(String path, int type) {

    }

    @Override
    public void getCityData(List<ProvinceEntity> entityList) {

    }

    @Override
    public void showProgress() {
        // mCustomDialogOne is inherited from BaseActivity; it is shown while a presenter request
        // runs.
        mCustomDialogOne.show();
    }

    @Override
    public void hideProgress() {
        mCustomDialogOne.dismiss();
    }

    /**
     * Opens the gallery for the second grid. The limit 9 - mDataPath.size() keeps the grid at nine
     * pictures at most; with 4 already chosen, up to 5 more can be picked. Pictures are compressed
     * and not cropped, and the result returns under PictureConfig.CHOOSE_REQUEST.
     */
    public void SelectUpdatePic() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageSpanCount(3)// 每行三列
                .loadImageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(9 - mDataPath.size())
                .minSelectNum(1)
                .selectionMode(PictureConfig.MULTIPLE)
                .isEnableCrop(false)
                .isCompress(true)
                .isPreviewImage(true)
                .minimumCompressSize(100)
                .isDragFrame(false)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Same picker for the first grid, with its own limit from mDataPathOne and request code 111.
     */
    public void SelectUpdatePicOne() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageSpanCount(3)// 每行三列
                .loadImageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(9 - mDataPathOne.size())
                .minSelectNum(1)
                .selectionMode(PictureConfig.MULTIPLE)
                .isEnableCrop(false)
                .isCompress(true)
                .isPreviewImage(true)
                .minimumCompressSize(100)
                .isDragFrame(false)
                .forResult(111);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker results are handled only when RESULT_OK. The class picker is recognized by its
        // own result code 101 in the else branch.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 111:
                    // The first successful pick swaps the empty-picture placeholder for the first
                    // grid.
                    mLlNoPic.setVisibility(View.GONE);
                    mGvPicOne.setVisibility(View.VISIBLE);
                    List<LocalMedia> selectListOne = PictureSelector.obtainMultipleResult(data);
                    for (int j = 0; j < selectListOne.size(); j++) {
                        // The compressed path is stored, which relies on isCompress(true) in the
                        // picker setup.
                        String pathone = selectListOne.get(j).getCompressPath();
                        Log.i("path123", pathone);
                        mDataPathOne.add(pathone);
                    }
                    mUriAdapterOne.setData();
                    break;
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    for (int i = 0; i < selectList.size(); i++) {
                        String path = selectList.get(i).getCompressPath();
                        Log.i("path123", path);
                        mDataPath.add(path);
                    }
                    mUriAdapter.setData();
                    break;
            }
        } else if (requestCode == 100 && resultCode == 101) {
            // The chosen class name fills the class field, which release reads into organClassId.
            edt_input_class.setText(data.getStringExtra("name"));
        }
    }

    @Override
    public void experienceLikeOrHateSuccess() {

    }

    @Override
    public void experienceDeleteSuccess() {

    }

    @Override
    public void getExperiencePageSuccess(SAExperienceEntity experienceEntity) {

    }

    @Override
    public void getFeedbackTypeSuccess(List<FeedbackTypeEntity> feedbackTypeEntityList) {

    }

    @Override
    public void getExperienceDetailsSuccess(SAExperienceDetailEntity experienceDetailEntity) {

    }

    @Override
    public void getExperienceOrganListSuccess(List<CorrelationOrganizationEntity> experienceOrganListEntities) {


    }

    @Override
    public void getTeacherSubjectsSuccess(List<TeacherSubjectEntity> teacherSubjectEntityList) {

    }

    @Override
    public void getAllSubjectsSuccess(List<SubjectEntity> subjectEntityList) {

    }

    /**
     * Shows one editable row per selected label, labelled with its name and a full-width colon.
     */
    private class SingleTypeAdapter extends BaseQuickAdapter<SingleTypeEvaluationEntity, BaseViewHolder> {
        public SingleTypeAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder holder, SingleTypeEvaluationEntity item) {
            TextView type = holder.getView(R.id.tv_type_name);
            EditText content = holder.getView(R.id.edt_input_content);
            type.setText(item.getName() + "：");

            // Rows are reused, so an empty item must clear the text explicitly or a previous row's
            // text would stay visible.
            if (TextUtils.isEmpty(item.getContent())) {
                content.setHint("请输入评价");
                content.setText("");
            } else {
                content.setText(item.getContent());
            }


            // A new watcher is added on every bind. Watchers from earlier binds of the same
            // EditText stay attached, and the check in run() keeps each from writing into a
            // different item.
            content.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // The typed text is written into mSingleTypeEvaluationEntityList 300 ms after
                    // each edit. It goes to the row's position at that moment, which is the list
                    // release reads from, and only while that row still holds the same item.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            int pos = holder.getAdapterPosition();
                            // getAdapterPosition() is -1 while the row is not bound to a position,
                            // and that case is skipped here. The identity check compares
                            // references, not ids.
                            if (pos < 0 || pos >= mSingleTypeEvaluationEntityList.size()
                                    || mSingleTypeEvaluationEntityList.get(pos) != item) {
                                return;
                            }
                            if (editable.toString().equals("")) {
                                mSingleTypeEvaluationEntityList.get(pos).setContent("");
                            } else {
                                mSingleTypeEvaluationEntityList.get(pos).setContent(editable.toString());
                            }
                        }
                    }, 300);
                }
            });
        }
    }

    /**
     * Shows label chips: filled blue with white text when selected, white with normal text when
     * not.
     */
    private class FeedbackTypeAdapter extends BaseQuickAdapter<EvaluationTypeEntity, BaseViewHolder> {
        public FeedbackTypeAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder holder, EvaluationTypeEntity item) {
            ShapeTextView shapeView = holder.getView(R.id.stv_type_name);
            shapeView.setText(item.getName());
            if (item.isSelect()) {
                shapeView.getShapeBuilder()
                        .setShapeSolidColor(getResources().getColor(R.color.blue))
                        .into(shapeView);
                shapeView.setTextColor(getResources().getColor(R.color.white));
            } else {
                shapeView.getShapeBuilder()
                        .setShapeSolidColor(getResources().getColor(R.color.white))
                        .into(shapeView);
                shapeView.setTextColor(getResources().getColor(R.color.textColor));
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Toggling off removes the first row with the same label id, together with any
                    // text typed in it. Toggling on appends a fresh row with empty content, so
                    // reselecting a label starts blank.
                    item.setSelect(!item.isSelect());
                    if (!item.isSelect()) {
                        for (int i = 0; i < mSingleTypeEvaluationEntityList.size(); i++) {
                            if (mSingleTypeEvaluationEntityList.get(i).getId() == item.getId()) {
                                mSingleTypeEvaluationEntityList.remove(i);
                                break;
                            }
                        }
                    } else {
                        mSingleTypeEvaluationEntityList.add(new SingleTypeEvaluationEntity(item.getId(), item.getName(), ""));
                    }
                    // Redraws the chips for the new color, then hands the updated list to the row
                    // adapter so the rows follow the selection.
                    notifyDataSetChanged();
                    mSingleTypeAdapter.setList(mSingleTypeEvaluationEntityList);
                }
            });

        }

    }

    /**
     * Picture grid over mDataPath with a trailing add cell.
     */
    private class UriAdapter extends BaseAdapter {

        private GlideUtil mGlideUtil = new GlideUtil();


        class ViewHolder {
            ImageView imgUrl;
            ImageView deleteImg;
        }


        public UriAdapter() {

        }

        public void setData() {
            this.notifyDataSetChanged();
        }

        /**
         * Below nine pictures the count includes one extra add cell: 3 paths give 4 cells, the
         * fourth being the add icon. At nine the add cell disappears.
         */
        @Override
        public int getCount() {
            if (mDataPath.size() < 9) {
                return mDataPath != null ? mDataPath.size() + 1 : 0;
            } else {
                return mDataPath != null ? mDataPath.size() : 0;
            }

        }

        @Override
        public Object getItem(int i) {
            return mDataPath.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int position, View view, ViewGroup viewGroup) {
            // Each call inflates a new cell and ignores the recycled view, so the position
            // captured in the listeners always matches this bind.
            final ViewHolder holder = new ViewHolder();

            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_grid_picture, null);
            holder.imgUrl = (ImageView) view.findViewById(R.id.img_url);
            holder.deleteImg = (ImageView) view.findViewById(R.id.delete_picture);
            if (position < mDataPath.size()) {
                mGlideUtil.attach(holder.imgUrl).loadRectangleWithNull(mDataPath.get(position), GoEvaluateActivity.this);
                Log.i("uri", mDataPath.get(position));
            } else {
                // The add cell shows the add icon and hides its delete button.
                holder.imgUrl.setImageResource(R.mipmap.add_real_ti_pic);
                holder.deleteImg.setVisibility(View.GONE);
            }

            holder.deleteImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes by the position captured at bind time, then redraws so every later
                    // cell is bound again with its new index.
                    mDataPath.remove(position);
                    notifyDataSetChanged();
                }
            });
            // Only picture cells open the browser, starting at the tapped picture and paging
            // through the whole list.
            if (position < mDataPath.size()) {

                holder.imgUrl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MNImageBrowser.with(GoEvaluateActivity.this)
                                // 当前位置
                                .setCurrentPosition(position)
                                //图片加载引擎
                                .setImageEngine(new GlideImageEngine())
                                //图片数据源
                                .setImageList((ArrayList<String>) mDataPath)
                                //具体使用哪个View做动画
                                .show(holder.imgUrl);
                    }
                });
            }


            return view;
        }
    }
    /**
     * Same grid behavior as UriAdapter, over mDataPathOne, for the pictures uploaded as type 1.
     */
    private class UriAdapterOne extends BaseAdapter {

        private GlideUtil mGlideUtil = new GlideUtil();


        class ViewHolder {
            ImageView imgUrl;
            ImageView deleteImg;
        }


        public UriAdapterOne() {

        }

        public void setData() {
            this.notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // Same count rule: fewer than nine paths give size + 1 cells, with the last one as the
            // add cell.
            if (mDataPathOne.size() < 9) {
                return mDataPathOne != null ? mDataPathOne.size() + 1 : 0;
            } else {
                return mDataPathOne != null ? mDataPathOne.size() : 0;
            }

        }

        @Override
        public Object getItem(int i) {
            return mDataPathOne.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int position, View view, ViewGroup viewGroup) {
            final ViewHolder holder = new ViewHolder();

            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_grid_picture, null);
            holder.imgUrl = (ImageView) view.findViewById(R.id.img_url);
            holder.deleteImg = (ImageView) view.findViewById(R.id.delete_picture);
            if (position < mDataPathOne.size()) {
                mGlideUtil.attach(holder.imgUrl).loadRectangleWithNull(mDataPathOne.get(position), GoEvaluateActivity.this);
                Log.i("uri", mDataPathOne.get(position));
            } else {
                holder.imgUrl.setImageResource(R.mipmap.add_real_ti_pic);
                holder.deleteImg.setVisibility(View.GONE);
            }

            holder.deleteImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Deletion here removes from mDataPathOne, so the next release uploads only
                    // the remaining pictures.
                    mDataPathOne.remove(position);
                    notifyDataSetChanged();
                }
            });
            if (position < mDataPathOne.size()) {

                holder.imgUrl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Browses the first grid's pictures from the tapped position.
                        MNImageBrowser.with(GoEvaluateActivity.this)
                                // 当前位置
                                .setCurrentPosition(position)
                                //图片加载引擎
                                .setImageEngine(new GlideImageEngine())
                                //图片数据源
                                .setImageList((ArrayList<String>) mDataPathOne)
                                //具体使用哪个View做动画
                                .show(holder.imgUrl);
                    }
                });
            }


            return view;
        }
    }
}
