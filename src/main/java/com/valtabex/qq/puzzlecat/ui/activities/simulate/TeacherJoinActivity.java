/*
 * Runs a lecturer application form. It loads any existing application through the presenter to
 * prefill the form, then lets the user pick a head photo, two ID card photos, up to nine honor
 * photos, a region and four option groups, and finally validates and submits everything. Single
 * photos are uploaded as soon as they are picked, and their returned URLs are kept in fields.
 * Honor photos stay as local paths until release: they are uploaded first, and the submission
 * continues from updateAllImagesSuccess. Option choices go through one bottom dialog whose content
 * depends on a type code, with selectPos and the subject entities' select flags holding the
 * current pick.
 */
package com.valtabex.qq.puzzlecat.ui.activities.simulate;

import android.animation.Animator;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.shape.ShapeLinearLayout;
import com.allen.library.shape.ShapeTextView;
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
import com.valtabex.qq.puzzlecat.service.model.OrganizationDetailEntity;
import com.valtabex.qq.puzzlecat.service.model.OrganizationEvaluationListEntity;
import com.valtabex.qq.puzzlecat.service.model.OrganizationListEntity;
import com.valtabex.qq.puzzlecat.service.model.OrganizationNoticeEntity;
import com.valtabex.qq.puzzlecat.service.model.OrganizationRealEntity;
import com.valtabex.qq.puzzlecat.service.model.ProvinceEntity;
import com.valtabex.qq.puzzlecat.service.model.SAExperienceDetailEntity;
import com.valtabex.qq.puzzlecat.service.model.SAExperienceEntity;
import com.valtabex.qq.puzzlecat.service.model.SubjectEntity;
import com.valtabex.qq.puzzlecat.service.model.TeacherDetailEntity;
import com.valtabex.qq.puzzlecat.service.model.TeacherListEntity;
import com.valtabex.qq.puzzlecat.service.model.TeacherSubjectEntity;
import com.valtabex.qq.puzzlecat.service.presenter.OrganizationOtherPresenter;
import com.valtabex.qq.puzzlecat.service.view.OrganizationOtherView;
import com.valtabex.qq.puzzlecat.ui.activities.login.WelcomePageTwoActivity;
import com.valtabex.qq.puzzlecat.ui.widgets.MyGridView;
import com.valtabex.qq.puzzlecat.utils.GlideEngine;
import com.valtabex.qq.puzzlecat.utils.GlideImageEngine;
import com.valtabex.qq.puzzlecat.utils.GlideUtil;
import com.valtabex.qq.puzzlecat.utils.PopDialogUtils;
import com.valtabex.qq.puzzlecat.utils.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.maning.imagebrowserlibrary.MNImageBrowser;

import java.util.ArrayList;
import java.util.List;

import per.goweii.anylayer.AnimatorHelper;
import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;

/**
 * Implements OrganizationOtherView so the presenter can report results here. Besides the progress
 * hooks, only the subject list, detail, single upload and multi upload callbacks do any work.
 */
public class TeacherJoinActivity extends BaseActivity implements OrganizationOtherView {

    /**
     * ButterKnife fills these views from the layout ids. init and the click handler read them, so
     * they must be bound before init runs.
     */
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.ifv_head_icon)
    ImageFilterView mIfvHeadIcon;
    @BindView(R.id.edt_name)
    EditText mEdtName;
    @BindView(R.id.tv_phone)
    EditText mTvPhone;
    @BindView(R.id.edt_address)
    EditText mEdtAddress;
    @BindView(R.id.edt_one_sentence)
    EditText mEdtOneSentence;
    @BindView(R.id.edt_school)
    EditText mEdtSchool;
    @BindView(R.id.edt_finish_school_time)
    EditText mEdtFinishSchoolTime;
    @BindView(R.id.tv_select_mast_educational)
    TextView tv_select_mast_educational;
    @BindView(R.id.tv_select_test_way)
    TextView mTvSelectTestWay;
    @BindView(R.id.tv_select_teacher_range)
    TextView mTvSelectTeacherRange;
    @BindView(R.id.tv_select_teacher_subject)
    TextView tv_select_teacher_subject;
    @BindView(R.id.edt_teacher_years)
    EditText mEdtTeacherYears;
    @BindView(R.id.edt_hope_salary)
    EditText mEdtHopeSalary;
    @BindView(R.id.edt_detail_desc)
    EditText mEdtDetailDesc;
    @BindView(R.id.iv_id_position)
    ImageView mIvIdPosition;
    @BindView(R.id.iv_id_reverse_side)
    ImageView mIvIdReverseSide;
    @BindView(R.id.stv_release)
    ShapeTextView mStvRelease;
    @BindView(R.id.gv_pic)
    MyGridView mGvPic;
    /**
     * Shows the region names once chosen. The codes that are actually submitted live in citySheng,
     * cityShi and cityXian.
     */
    @BindView(R.id.tv_select_area)
    TextView tv_select_area;
    /**
     * Counter label for the one-sentence summary, rewritten by the TextWatcher set up in init.
     */
    @BindView(R.id.tv_text_num)
    TextView tv_text_num;

    /**
     * Local compressed paths of the honor photos, in pick order. The grid shows them plus an add
     * tile, and they are uploaded only when the form is released.
     */
    private List<String> mDataPath;
    /**
     * Grid adapter that reads mDataPath directly, so call setData or notifyDataSetChanged after
     * changing the list.
     */
    private UriAdapter mUriAdapter;
    /**
     * Created and attached in init. All requests, and the results delivered to the callbacks
     * below, go through it.
     */
    private OrganizationOtherPresenter mOrganizationOtherPresenter;

    /**
     * Form values sent to addLecturer. Text values are read from the edit boxes at release.
     * lecturerImg, identityImg and identityImgf hold server URLs from uploads or from the loaded
     * application. citySheng, cityShi and cityXian hold region codes, and the option values come
     * from the bottom dialog.
     */
    private String identityImg, identityImgf, lecturerImg, citySheng, cityShi, name, address, lecturerComment,
            graduate_school, graduateTime, education, examType, explainRange, teachMini, teachYear, expectedSalary,
            showComment, phone, cityXian;
    /**
     * Options for popSelect type 1. The saved entry is copied into education by index, so the
     * order here is the order shown.
     */
    private List<String> mostEducationList = new ArrayList<>();
    /**
     * Options for popSelect type 2. The saved entry goes to examType.
     */
    private List<String> penOrFaceList = new ArrayList<>();
    /**
     * Options for popSelect type 3. The saved entry goes to explainRange.
     */
    private List<String> teachRangList = new ArrayList<>();
    /**
     * Subjects from getTeacherSubjectsSuccess. While this is null, the subject dialog shows an
     * empty grid and saving reports that no subject was chosen.
     */
    private List<TeacherSubjectEntity> mTeacherSubjectEntityList;
    /**
     * Index of the highlighted option in the single-choice dialog, shared by CanSelectAdapter and
     * the save button. It is reset to 0 each time a type 1 to 3 dialog opens.
     */
    private int selectPos;
    /**
     * Application id from the loaded detail, passed as the last argument to addLecturer. It stays
     * 0 when no application has been loaded.
     */
    private int id;
    /**
     * Request codes for the single picker. They tell onActivityResult which image view to preview
     * and which upload type (1, 2 or 3) to send.
     */
    private final int SELECT_HEAD_ICON = 555, SELECT_ID_ZM = 666, SELECT_ID_FM = 777;
    /**
     * Joined URL of the uploaded honor photos. It starts empty and is replaced only by
     * updateAllImagesSuccess.
     */
    private String honorImg = "";
    /**
     * The most recently shown option dialog. Each popSelect call builds a new one.
     */
    private Layer mAnyLayerTarget;
    /**
     * Adapter of the single-choice dialog, replaced each time a type 1 to 3 dialog opens.
     */
    private CanSelectAdapter mCanSelectAdapter;
    /**
     * state is -1 until a loaded application supplies its status; release is refused while it is 0.
     */
    private int teacherId, state = -1;//state: 0审核中

    @Override
    protected int getLayoutId() {
        // Every @BindView id above must exist in this layout.
        return R.layout.activity_teacher_join;
    }

    /**
     * Sets up the header, the honor photo grid and the summary counter, attaches the presenter and
     * starts the two loads, then fills the option lists. The lists are only read when a dialog
     * opens, so filling them after the requests are sent is enough.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        mTvTitle.setText("讲师入驻");
        // The right header action deletes the application. getTeacherDetailDataSuccess shows it
        // only for status 1.
        mTvRight.setText("删除");
        mTvRight.setTextColor(getResources().getColor(R.color.red));
        mDataPath = new ArrayList<>();
        mUriAdapter = new UriAdapter();
        mGvPic.setAdapter(mUriAdapter);
        // Only the trailing add tile reacts here; photo cells handle their own taps in
        // UriAdapter.getView. With 3 photos chosen, the add tile is at position 3.
        mGvPic.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                if (position == mDataPath.size()) {//点击最后一位，选择图片
                    SelectUpdatePic();
                }
            }
        });
        mEdtOneSentence.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Shows the live length against 30. For example, 12 characters give 12/30, and an
                // empty box shows 0.
                if (editable.toString().equals("")) {
                    tv_text_num.setText("一句话概括自己（0/30）");
                } else {
                    tv_text_num.setText("一句话概括自己（" + editable.toString().length() + "/30）");
                }
            }
        });

        // onCreate and attachView must run before any request so that results can reach this
        // activity.
        mOrganizationOtherPresenter = new OrganizationOtherPresenter(this);
        mOrganizationOtherPresenter.onCreate();
        mOrganizationOtherPresenter.attachView(this);

        // The subject list feeds the type 4 dialog and the existing application prefills the form.
        // Their results arrive in getTeacherSubjectsSuccess and getTeacherDetailDataSuccess.
        mOrganizationOtherPresenter.getTeacherSubjects();
        mOrganizationOtherPresenter.findByUserLecturerDetail();

        // Dialogs index these lists with selectPos, so entries must not be reordered without
        // checking the saved values.
        mostEducationList.add("小学");
        mostEducationList.add("初中");
        mostEducationList.add("高中");
        mostEducationList.add("专科");
        mostEducationList.add("本科");
        mostEducationList.add("研究生");
        mostEducationList.add("博士");
        mostEducationList.add("博士后");

        penOrFaceList.add("笔试");
        penOrFaceList.add("面试");

        teachRangList.add("全国");
        teachRangList.add("本省");
        teachRangList.add("本市");

    }

    /**
     * Handles every bound click. Each case opens a picker or dialog, deletes the application, or
     * validates and submits the form.
     */
    @OnClick({R.id.iv_back, R.id.rl_select_area, R.id.stv_release, R.id.tv_select_test_way, R.id.tv_select_teacher_range, R.id.tv_right,
            R.id.rl_most_education, R.id.rl_click_head_icon, R.id.iv_id_reverse_side, R.id.iv_id_position, R.id.rl_select_teacher_subject})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_select_area:
                // Region picker. Its answer comes back on request code 100 with result code 101
                // and is handled in onActivityResult.
                startActivityForResult(new Intent(TeacherJoinActivity.this, WelcomePageTwoActivity.class)
                        .putExtra("clickType", 1), 100);
                break;
            case R.id.rl_click_head_icon:
                // Each single photo uses its own request code, so the result lands in the right
                // view and upload type.
                SelectSingleUpdatePic(SELECT_HEAD_ICON);
                break;
            case R.id.iv_id_position:
                SelectSingleUpdatePic(SELECT_ID_ZM);
                break;
            case R.id.iv_id_reverse_side:
                SelectSingleUpdatePic(SELECT_ID_FM);
                break;
            case R.id.rl_most_education:
                // popSelect type codes: 1 education, 2 exam type, 3 range, 4 subjects.
                popSelect(1);
                break;
            case R.id.tv_select_test_way:
                popSelect(2);
                break;
            case R.id.rl_select_teacher_subject:
                popSelect(4);
                break;
            case R.id.tv_select_teacher_range:
                popSelect(3);
                break;
            case R.id.tv_right:
                // Deletes only after confirmation, using teacherId from the loaded application.
                PopDialogUtils.popCommonDialog(TeacherJoinActivity.this, "确定要删除讲师吗？", new PopDialogUtils.OnConfirmClick() {
                    @Override
                    public void OnConfirmClickListener() {
                        mOrganizationOtherPresenter.lecturerDelete(teacherId);
                    }
                });
                break;
            case R.id.stv_release:
                // A pending application (status 0) cannot be resubmitted. state stays -1 when
                // nothing was loaded, so a new form passes this check.
                if (state == 0) {
                    ToastUtil.showToast("讲师入驻正在审核中....");
                    return;
                }
                // Text values are captured into fields here because, when honor photos exist,
                // addLecturer runs later from updateAllImagesSuccess and reads these fields.
                name = mEdtName.getText().toString();
                phone = mTvPhone.getText().toString();
                address = mEdtAddress.getText().toString();
                lecturerComment = mEdtOneSentence.getText().toString();
                graduate_school = mEdtSchool.getText().toString();
                graduateTime = mEdtFinishSchoolTime.getText().toString();
                teachYear = mEdtTeacherYears.getText().toString();
                expectedSalary = mEdtHopeSalary.getText().toString();
                showComment = mEdtDetailDesc.getText().toString();
                // Checks run in this order and stop at the first gap, so the user sees one toast
                // at a time: text boxes first, then the three image URLs, the region and the four
                // option choices.
                if (TextUtils.isEmpty(name)) {
                    ToastUtil.showToast("请输入姓名！");
                    return;
                } else if (TextUtils.isEmpty(phone)) {
                    ToastUtil.showToast("请输入手机号！");
                    return;
                } else if (TextUtils.isEmpty(address)) {
                    ToastUtil.showToast("请输入详细地址！");
                    return;
                } else if (TextUtils.isEmpty(lecturerComment)) {
                    ToastUtil.showToast("请输入一句话简介！");
                    return;
                } else if (TextUtils.isEmpty(graduate_school)) {
                    ToastUtil.showToast("请输入毕业学校！");
                    return;
                } else if (TextUtils.isEmpty(graduateTime)) {
                    ToastUtil.showToast("请输入毕业时间！");
                    return;
                } else if (TextUtils.isEmpty(teachYear)) {
                    ToastUtil.showToast("请输入讲授年限！");
                    return;
                } else if (TextUtils.isEmpty(expectedSalary)) {
                    ToastUtil.showToast("请输入期望薪资！");
                    return;
                } else if (TextUtils.isEmpty(showComment)) {
                    ToastUtil.showToast("请输入详细说明！");
                    return;
                } else if (lecturerImg == null) {
                    ToastUtil.showToast("请上传头像！");
                    return;
                } else if (identityImg == null) {
                    ToastUtil.showToast("请上传身份证人像面！");
                    return;
                } else if (identityImgf == null) {
                    ToastUtil.showToast("请上传身份证国徽面！");
                    return;
                } else if (citySheng == null) {
                    ToastUtil.showToast("请选择所属地区");
                    return;
                } else if (education == null) {
                    ToastUtil.showToast("请选择最高学历");
                    return;
                } else if (examType == null) {
                    ToastUtil.showToast("请选择笔试面试");
                    return;
                } else if (explainRange == null) {
                    ToastUtil.showToast("请选择讲授范围");
                    return;
                } else if (teachMini == null) {
                    ToastUtil.showToast("请选择讲授科目");
                    return;
                } else if (mDataPath.size() > 0) {//最后才传荣誉照片
                    mOrganizationOtherPresenter.updateImages(mDataPath, 1);
                } else {
                    mOrganizationOtherPresenter.addLecturer(identityImg, identityImgf, lecturerImg, citySheng, cityShi,
                            name, phone, address, lecturerComment, graduate_school, graduateTime, education,
                            examType, explainRange, teachMini, teachYear, expectedSalary, showComment, honorImg, cityXian, id);
                }
                break;
        }
    }

    /**
     * 单张图片选择
     */
    public void SelectSingleUpdatePic(int requestCode) {
        // Opens the gallery limited to exactly one image in multiple mode, with compression on, so
        // onActivityResult reads getCompressPath. requestCode decides which slot the image fills.
        PictureSelector.create(this).openGallery(PictureMimeType.ofImage())
                .imageSpanCount(3).loadImageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(1).minSelectNum(1)
                .selectionMode(PictureConfig.MULTIPLE)
                .isEnableCrop(false).isCompress(true)
                .isPreviewImage(true).minimumCompressSize(100)
                .isDragFrame(false)
                .forResult(requestCode);
    }

    /**
     * 图片选择
     */
    public void SelectUpdatePic() {
        // Up to 9 photos in total. The results are appended to earlier picks rather than replacing
        // them.
        PictureSelector.create(this).openGallery(PictureMimeType.ofImage())
                .imageSpanCount(3).loadImageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(9 - mDataPath.size()).minSelectNum(1)
                .selectionMode(PictureConfig.MULTIPLE)
                .isEnableCrop(false).isCompress(true)
                .isPreviewImage(true).minimumCompressSize(100)
                .isDragFrame(false)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Routes picker results by request code. Picker results are processed only on RESULT_OK, while
     * the region picker signals with result code 101 on request 100.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Honor photos are appended, not replaced. With 2 already chosen and 3 more
                // picked, mDataPath holds 5 and the grid shows 6 cells.
                case PictureConfig.CHOOSE_REQUEST://荣誉图片
                    List<LocalMedia> selectList1 = PictureSelector.obtainMultipleResult(data);
                    for (int i = 0; i < selectList1.size(); i++) {
                        String path = selectList1.get(i).getCompressPath();
                        Log.i("path123", path);
                        mDataPath.add(path);//最后再上传荣誉图片
                    }
                    mUriAdapter.setData();
                    break;
                case SELECT_HEAD_ICON:
                    List<LocalMedia> selectList2 = PictureSelector.obtainMultipleResult(data);
                    for (int i = 0; i < selectList2.size(); i++) {
                        String path = selectList2.get(i).getCompressPath();
                        // The preview uses the local path at once while the upload runs, and the
                        // submit check waits for the URL from updateSinglePicSuccess. Type 1 is
                        // the head photo.
                        loadImage(path, mIfvHeadIcon);
                        mOrganizationOtherPresenter.updateSinglePic(path, 1);
                    }
                    break;
                case SELECT_ID_ZM:
                    List<LocalMedia> selectList3 = PictureSelector.obtainMultipleResult(data);
                    for (int i = 0; i < selectList3.size(); i++) {
                        String path = selectList3.get(i).getCompressPath();
                        loadImage(path, mIvIdPosition);
                        // Type 2 is stored as identityImg when the upload returns.
                        mOrganizationOtherPresenter.updateSinglePic(path, 2);
                    }
                    break;
                case SELECT_ID_FM:
                    List<LocalMedia> selectList4 = PictureSelector.obtainMultipleResult(data);
                    for (int i = 0; i < selectList4.size(); i++) {
                        String path = selectList4.get(i).getCompressPath();
                        loadImage(path, mIvIdReverseSide);
                        // Type 3 is stored as identityImgf when the upload returns.
                        mOrganizationOtherPresenter.updateSinglePic(path, 3);
                    }
                    break;
            }
        } else if (requestCode == 100 && resultCode == 101) {
            // The region picker leaves its choice in ConstantInfo static fields. The names build
            // the label, and the codes are what release sends.
            tv_select_area.setText(ConstantInfo.welcomeProvince + ConstantInfo.welcomeCity + ConstantInfo.welcomeArea);
            tv_select_area.setTextColor(getResources().getColor(R.color.textColor));
            citySheng = ConstantInfo.codeProvince;
            cityShi = ConstantInfo.codeCity;
            cityXian = ConstantInfo.codeArea;
        }
    }

    /**
     * Grid adapter over mDataPath that adds a trailing add tile while fewer than 9 photos are
     * chosen.
     */
    private class UriAdapter extends BaseAdapter {
        private GlideUtil mGlideUtil = new GlideUtil();

        public UriAdapter() {

        }

        public void setData() {
            // Called after onActivityResult appends paths, so the new photos and the shifted add
            // tile appear.
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // Count is the photos plus the add tile below 9, so 4 photos give 5 cells. At 9 the
            // add tile disappears, so SelectUpdatePic is never opened with no room left.
            if (mDataPath.size() < 9) {
                return (mDataPath != null) ? (mDataPath.size() + 1) : 0;
            } else {
                return (mDataPath != null) ? (mDataPath.size()) : 0;
            }
        }

        @Override
        public Object getItem(int position) {
            // Valid only for photo positions; the add tile position has no item.
            return mDataPath.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A new view is inflated on every call and convertView is not reused, so the holder is
            // just a local bundle of the two views.
            ViewHolder vh = new ViewHolder();
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_grid_picture, null);
            vh.imgUrl = v.findViewById(R.id.img_url);
            vh.deleteImg = v.findViewById(R.id.delete_picture);
            // Positions below the list size are photos. The position equal to the size is the add
            // tile, whose delete badge is hidden.
            if (position < mDataPath.size()) {
                mGlideUtil.attach(vh.imgUrl).loadRectangleWithNull(mDataPath.get(position), TeacherJoinActivity.this);
                Log.i("uri", mDataPath.get(position));
            } else {
                vh.imgUrl.setImageResource(R.mipmap.add_real_ti_pic);
                vh.deleteImg.setVisibility(View.GONE);
            }
            vh.deleteImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes by the position captured when this cell was built, then redraws so
                    // the remaining cells get new positions.
                    mDataPath.remove(position);
                    notifyDataSetChanged();
                }
            });
            if (position < mDataPath.size()) {

                // A photo tap opens the full-screen browser at this index over the whole list. The
                // cast works because init creates mDataPath as an ArrayList.
                vh.imgUrl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MNImageBrowser.with(TeacherJoinActivity.this)
                                .setCurrentPosition(position)//显示第几个图片
                                .setImageEngine(new GlideImageEngine())//设置图片加载引擎
                                .setImageList((ArrayList<String>) mDataPath)//数据
                                .show(vh.imgUrl);//用来做过渡动画的view
                    }
                });
            }
            return v;
        }

        class ViewHolder {
            ImageView imgUrl;
            ImageView deleteImg;
        }

    }

    /**
     * 上传单张图片
     */
    @Override
    public void updateSinglePicSuccess(String url, int type) {
        // type is the code passed to updateSinglePic in onActivityResult: 1 head photo, 2 ID
        // front, 3 ID back. Other values are ignored.
        if (type == 1) {
            lecturerImg = url;
        } else if (type == 2) {
            identityImg = url;
        } else if (type == 3) {
            identityImgf = url;
        }
    }

    /**
     * 获取所有科目
     */
    @Override
    public void getTeacherSubjectsSuccess(List<TeacherSubjectEntity> mTeacherSubjectEntityList) {
        // Kept by reference. The subject dialog toggles these entities' select flags, so earlier
        // choices stay marked when the dialog reopens.
        this.mTeacherSubjectEntityList = mTeacherSubjectEntityList;
    }

    @Override
    public void updateAllImagesSuccess(String honorImg, int type) {
        // Second half of release when honor photos exist. The joined URL is stored and the form is
        // submitted with the fields captured at release; type is not used.
        this.honorImg = honorImg;
        mOrganizationOtherPresenter.addLecturer(identityImg, identityImgf, lecturerImg, citySheng, cityShi,
                name, phone, address, lecturerComment, graduate_school, graduateTime, education,
                examType, explainRange, teachMini, teachYear, expectedSalary, showComment, honorImg, cityXian, id);
    }

    @Override
    public void getTeacherDetailDataSuccess(TeacherDetailEntity mTeacherDetailEntity) {
        // teacherId is used for delete and id for resubmission; both take the application id.
        teacherId = mTeacherDetailEntity.getId();
        if (mTeacherDetailEntity.getStatus() == 1) {
            mTvRight.setVisibility(View.VISIBLE);
        } else {
            mTvRight.setVisibility(View.GONE);
        }
        // Existing images are shown from their stored URLs rather than local files.
        loadImage(mTeacherDetailEntity.getLecturerImg(), mIfvHeadIcon);
        mEdtName.setText(mTeacherDetailEntity.getName());
        mTvPhone.setText(mTeacherDetailEntity.getPhone());
        tv_select_area.setText(mTeacherDetailEntity.getCityShengName() + mTeacherDetailEntity.getCityShiName() + mTeacherDetailEntity.getCityXianName());
        tv_select_area.setTextColor(getResources().getColor(R.color.textColor));
        mEdtAddress.setText(mTeacherDetailEntity.getAddress());
        mEdtOneSentence.setText(mTeacherDetailEntity.getLecturerComment());
        mEdtSchool.setText(mTeacherDetailEntity.getGraduateSchool());
        mEdtFinishSchoolTime.setText(mTeacherDetailEntity.getGraduateTime());

        tv_select_mast_educational.setText(mTeacherDetailEntity.getEducation());
        tv_select_mast_educational.setTextColor(getResources().getColor(R.color.textColor));
        mTvSelectTestWay.setText(mTeacherDetailEntity.getExamType());
        mTvSelectTestWay.setTextColor(getResources().getColor(R.color.textColor));

        mTvSelectTeacherRange.setText(mTeacherDetailEntity.getExplainRange());
        mTvSelectTeacherRange.setTextColor(getResources().getColor(R.color.textColor));
        tv_select_teacher_subject.setText(mTeacherDetailEntity.getTeachMini());
        tv_select_teacher_subject.setTextColor(getResources().getColor(R.color.textColor));

        mEdtTeacherYears.setText(mTeacherDetailEntity.getTeachYear());
        mEdtHopeSalary.setText(mTeacherDetailEntity.getExpectedSalary());
        mEdtDetailDesc.setText(mTeacherDetailEntity.getShowComment());
        loadImage(mTeacherDetailEntity.getIdentityImg(), mIvIdPosition);
        loadImage(mTeacherDetailEntity.getIdentityImgf(), mIvIdReverseSide);
        // Stored so that release is blocked while the status is 0.
        state = mTeacherDetailEntity.getStatus();
        if (mTeacherDetailEntity.getStatus() == 0) {//审核中
            // A pending application gets the pending label and a grey button; other statuses keep
            // the default look.
            mStvRelease.setText("审核中");
            mStvRelease.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.hint_color)).into(mStvRelease);
        }
        // Server values fill the same fields that a fresh upload or selection would, so these
        // checks pass at release.
        identityImg = mTeacherDetailEntity.getIdentityImg();
        identityImgf = mTeacherDetailEntity.getIdentityImgf();
        lecturerImg = mTeacherDetailEntity.getLecturerImg();
        citySheng = mTeacherDetailEntity.getCitySheng();
        cityShi = mTeacherDetailEntity.getCityShi();
        cityXian = mTeacherDetailEntity.getCityXian();
        id = mTeacherDetailEntity.getId();
        education = mTeacherDetailEntity.getEducation();
        examType = mTeacherDetailEntity.getExamType();
        explainRange = mTeacherDetailEntity.getExplainRange();
        teachMini = mTeacherDetailEntity.getTeachMini();
    }

    @Override
    public void showProgress() {
        // Shows the inherited progress dialog while the presenter works; hideProgress dismisses
        // it.
        mCustomDialogOne.show();
    }

    @Override
    public void hideProgress() {
        mCustomDialogOne.dismiss();
    }

    /**
     * Builds and shows a bottom dialog for one option group, type 1 to 4. Views are wired in
     * onShow, so each show sets the title, the grid adapter and the save action for that type.
     * Closing without saving leaves the fields unchanged, though each subject tap has already
     * flipped that entity's select flag.
     */
    public void popSelect(int type) {
        mAnyLayerTarget = AnyLayer.dialog(TeacherJoinActivity.this)
                .contentView(R.layout.pop_all_subject)
                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.BOTTOM)
                .contentAnimator(new Layer.AnimatorCreator() {
                    @Override
                    public Animator createInAnimator(View target) {
                        return AnimatorHelper.createBottomInAnim(target);
                    }

                    @Override
                    public Animator createOutAnimator(View target) {
                        return AnimatorHelper.createBottomOutAnim(target);
                    }
                })
                .onVisibleChangeListener(new Layer.OnVisibleChangeListener() {
                    @Override
                    public void onShow(final Layer layer) {
                        TextView tv_title = ((TextView) layer.getView(R.id.tv_title));
                        ImageView iv_close = ((ImageView) layer.getView(R.id.iv_close));
                        final RecyclerView rv_can_choice = ((RecyclerView) layer.getView(R.id.rv_can_choice));
                        final ShapeTextView stv_save = ((ShapeTextView) layer.getView(R.id.stv_save));

                        // The title text is the only part of the layout that differs by type
                        // before the grid is filled.
                        if (type == 1) {
                            tv_title.setText("选择最高学历");
                        } else if (type == 2) {
                            tv_title.setText("选择笔试面试");
                        } else if (type == 3) {
                            tv_title.setText("选择讲授范围");
                        } else if (type == 4) {
                            tv_title.setText("选择讲授科目");
                        }
                        iv_close.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Closes without copying any choice into the form fields.
                                layer.dismiss();
                            }
                        });

                        stv_save.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Types 1 to 3 take the entry at selectPos. Saving without a tap
                                // therefore keeps the first entry, since selectPos was reset to 0
                                // when the dialog opened.
                                if (type == 1) {
                                    education = mostEducationList.get(selectPos);
                                    tv_select_mast_educational.setText(mostEducationList.get(selectPos));
                                    tv_select_mast_educational.setTextColor(getResources().getColor(R.color.textColor));
                                } else if (type == 2) {
                                    examType = penOrFaceList.get(selectPos);
                                    mTvSelectTestWay.setText(penOrFaceList.get(selectPos));
                                    mTvSelectTestWay.setTextColor(getResources().getColor(R.color.textColor));
                                } else if (type == 3) {
                                    explainRange = teachRangList.get(selectPos);
                                    mTvSelectTeacherRange.setText(teachRangList.get(selectPos));
                                    mTvSelectTeacherRange.setTextColor(getResources().getColor(R.color.textColor));
                                } else if (type == 4) {
                                    // Joins the selected subject names with commas and drops the
                                    // trailing one: two picks build A,B, and store A,B. With none
                                    // picked, teachMini keeps its previous value.
                                    StringBuilder builder = new StringBuilder();
                                    if (mTeacherSubjectEntityList != null) {
                                        for (int i = 0; i < mTeacherSubjectEntityList.size(); i++) {
                                            if (mTeacherSubjectEntityList.get(i).isSelect()) {
                                                builder.append(mTeacherSubjectEntityList.get(i).getName());
                                                builder.append(",");
                                            }
                                        }
                                    }
                                    if (TextUtils.isEmpty(builder.toString())) {
                                        ToastUtil.showToast("请最少选择一个讲授科目！");
                                    } else {
                                        teachMini = builder.toString().substring(0, builder.toString().length() - 1);
                                        tv_select_teacher_subject.setText(teachMini);
                                        tv_select_teacher_subject.setTextColor(getResources().getColor(R.color.textColor));
                                    }

                                }
                                // Dismisses in every case, including after the toast for an empty
                                // subject choice.
                                layer.dismiss();
                            }
                        });

                        // Subjects use a multi-select adapter. The local variable here is separate
                        // from the mCanSelectAdapter field.
                        if (type == 4) {
                            GridLayoutManager mTrainClass = new GridLayoutManager(TeacherJoinActivity.this, 3);
                            rv_can_choice.setLayoutManager(mTrainClass);
                            TeachSubjectAdapter mCanSelectAdapter = new TeachSubjectAdapter(R.layout.item_can_report);
                            rv_can_choice.setAdapter(mCanSelectAdapter);
                            if (mTeacherSubjectEntityList != null) {
                                mCanSelectAdapter.setNewInstance(mTeacherSubjectEntityList);
                            }
                        } else {
                            GridLayoutManager mTrainClass = new GridLayoutManager(TeacherJoinActivity.this, 3);
                            rv_can_choice.setLayoutManager(mTrainClass);
                            mCanSelectAdapter = new CanSelectAdapter(R.layout.item_can_report);
                            rv_can_choice.setAdapter(mCanSelectAdapter);
                            // Reset so the first option is highlighted on each open, rather than
                            // the previously saved one.
                            selectPos = 0;
                            if (type == 1) {
                                mCanSelectAdapter.setNewInstance(mostEducationList);
                            } else if (type == 2) {
                                mCanSelectAdapter.setNewInstance(penOrFaceList);
                            } else if (type == 3) {
                                mCanSelectAdapter.setNewInstance(teachRangList);
                            }
                        }
                    }

                    @Override
                    public void onDismiss(Layer layer) {

                    }
                });
        mAnyLayerTarget.show();
    }

    /**
     * Multi-select grid over the subject entities. Each tap flips the entity's select flag and
     * redraws every cell.
     */
    private class TeachSubjectAdapter extends BaseQuickAdapter<TeacherSubjectEntity, BaseViewHolder> {
        public TeachSubjectAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(final BaseViewHolder holder, final TeacherSubjectEntity subject) {
            TextView tv_subject_name = holder.getView(R.id.tv_subject_name);
            ShapeLinearLayout sll_name = holder.getView(R.id.sll_name);
            if (subject.isSelect()) {
                sll_name.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.blue)).into(sll_name);
                tv_subject_name.setTextColor(getResources().getColor(R.color.white));
            } else {
                sll_name.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.white)).into(sll_name);
                tv_subject_name.setTextColor(getResources().getColor(R.color.textColorOne));
            }
            tv_subject_name.setText(subject.getName());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    subject.setSelect(!subject.isSelect());
                    // Also writes the flag into the stored list at this adapter position, so the
                    // save button reads the same state.
                    mTeacherSubjectEntityList.get(holder.getAdapterPosition()).setSelect(subject.isSelect());
                    notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * Single-choice grid. It highlights the cell whose position equals selectPos, and a tap moves
     * selectPos and redraws every cell.
     */
    private class CanSelectAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public CanSelectAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(final BaseViewHolder holder, final String s) {
            TextView tv_subject_name = holder.getView(R.id.tv_subject_name);
            ShapeLinearLayout sll_name = holder.getView(R.id.sll_name);
            if (selectPos == holder.getAdapterPosition()) {
                sll_name.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.blue)).into(sll_name);
                tv_subject_name.setTextColor(getResources().getColor(R.color.white));
            } else {
                sll_name.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.white)).into(sll_name);
                tv_subject_name.setTextColor(getResources().getColor(R.color.textColorOne));
            }
            tv_subject_name.setText(s);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectPos = holder.getAdapterPosition();
                    notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * The remaining OrganizationOtherView callbacks serve other screens; this screen leaves them
     * empty.
     */
    @Override
    public void getOrgDetailsSuccess(OrganizationDetailEntity mOrganizationDetailEntity) {

    }

    @Override
    public void getOrganClassListSuccess(List<AllClassEntity> mAllClassEntityList) {

    }

    @Override
    public void getCommentLabelNumsSuccess(List<EvaluationTagsNumEntity> mEvaluationTagsEntityList) {

    }

    @Override
    public void organCommentListSuccess(OrganizationEvaluationListEntity mOrganizationEvaluationListEntity) {

    }

    @Override
    public void getCommentConfigSuccess(CommentStatusEntity mCommentStatusEntity) {

    }

    @Override
    public void getCommentLabelList(List<EvaluationTypeEntity> mEvaluationTypeList) {

    }

    @Override
    public void getPageExamPaperSuccess(OrganizationRealEntity mOrganizationRealEntity) {

    }

    @Override
    public void pageArticleNoticeSuccess(OrganizationNoticeEntity mOrganizationNoticeEntity) {

    }

    @Override
    public void getAllSubjectsSuccess(List<SubjectEntity> mSubjectList) {

    }

    @Override
    public void getOrganizationListSuccess(OrganizationListEntity mOrganizationListEntity) {

    }

    @Override
    public void likeOrHateSuccess() {

    }

    @Override
    public void getFeedbackTypeSuccess(List<FeedbackTypeEntity> mTypeList) {

    }

    @Override
    public void getFirstBannerData(List<FirstBannerEntity> mBannerList) {

    }

    @Override
    public void getCityData(List<ProvinceEntity> mProvinceEntityList) {

    }

    @Override
    public void getAllTeacherListSuccess(TeacherListEntity mTeacherListEntity) {

    }

    @Override
    public void getExperiencePageSuccess(SAExperienceEntity mSAExperienceEntity) {

    }

    @Override
    public void getExperienceOrganListSuccess(List<CorrelationOrganizationEntity> mCorrelationOrganizationEntityList) {

    }

    @Override
    public void getExperienceDetailsSuccess(SAExperienceDetailEntity mSAExperienceDetailEntity) {

    }

    @Override
    public void experienceLikeOrHateSuccess() {

    }

    /**
     * Empty like the callbacks above it; nothing on this screen reacts to it.
     */
    @Override
    public void experienceDeleteSuccess() {

    }
}
