/*
 * Lets the user write a new experience post or edit an existing one, with a title, content, an
 * original or reposted source, an optional linked organization or goods item, and up to 9
 * pictures. In edit mode, init fills the form from the serialized list bean in the intent and
 * treats its stored image string as pictures that are already uploaded. Three lists share the
 * picture state: mPicEditor holds uploaded image strings, mDataPath holds local compressed paths
 * from the picker, and mData is what the grid shows, with uploaded entries first and local ones
 * after them. On release, if there are local paths, the presenter uploads them first and
 * updateAllImagesSuccess merges the result and then releases. If there are none, the post is
 * released straight away.
 */
package com.valtabex.qq.puzzlecat.ui.activities.simulate;

import android.animation.Animator;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.valtabex.qq.puzzlecat.ui.activities.organization.CorrelationOrganizationActivity;
import com.valtabex.qq.puzzlecat.ui.activities.organization.GoodsListBuyActivity;
import com.valtabex.qq.puzzlecat.ui.widgets.MyGridView;
import com.valtabex.qq.puzzlecat.utils.GlideEngine;
import com.valtabex.qq.puzzlecat.utils.GlideImageEngine;
import com.valtabex.qq.puzzlecat.utils.GlideUtil;
import com.valtabex.qq.puzzlecat.utils.StringToListUtil;
import com.valtabex.qq.puzzlecat.utils.ToastUtil;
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

public class ReleaseSuccessExperienceActivity extends BaseActivity implements OrganizationOtherView {
    private static final int REQUEST_CODE_GENERAL_BASIC = 106;

    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @BindView(R.id.gv_pic)
    MyGridView mGvPic;
    @BindView(R.id.edt_add_title)
    EditText mEdtAddTitle;
    @BindView(R.id.edt_add_content)
    EditText mEdtAddContent;
    @BindView(R.id.rb_yc)
    RadioButton mRbYc;
    @BindView(R.id.rb_zz)
    RadioButton mRbZz;
    @BindView(R.id.rg_select)
    RadioGroup rg_select;
    @BindView(R.id.edt_input_resource)
    EditText mEdtInputResource;
    @BindView(R.id.tv_exam_area)
    TextView mTvExamArea;
    @BindView(R.id.tv_subject)
    TextView mTvSubject;
    @BindView(R.id.tv_select_train)
    TextView mTvSelectTrain;

    /**
     * Joined image string sent as the img argument; it is rebuilt from mPicEditor before each
     * release that has uploaded pictures.
     */
    private String img = "";
    /**
     * Captured on the release click and kept in fields because updateAllImagesSuccess sends them
     * later, after the upload returns.
     */
    private String titleName, comment, sourceName;
    private int appid;
    /**
     * Grid contents in display order: the mPicEditor entries, then the mDataPath entries; the
     * delete handler in getView relies on this split.
     */
    private List<String> mData;
    /**
     * organId stays 0 and organStatus 0 until a link is chosen; organStatus becomes 1 from the
     * edit bean or result code 101, and 2 from result code 102.
     */
    private int organId;
    private int organStatus;
    /**
     * Mirrors the radio group: 0 while rb_yc is checked, 1 while rb_zz is checked.
     */
    private int sourceStatus = 0;
    private boolean isEditor;
    /**
     * Local compressed paths picked in this session and not yet uploaded; emptied once the upload
     * succeeds.
     */
    private List<String> mDataPath;
    private OrganizationOtherPresenter mOrganizationOtherPresenter;
    private UriAdapter mUriAdapter;
    /**
     * Image strings already on the server, either from the edited post or returned by the upload,
     * kept index-aligned with the front of mData.
     */
    private List<String>mPicEditor;
    /**
     * Province and city codes are copied from ConstantInfo when the activity is constructed and
     * are passed unchanged to every release call.
     */
    private String citySheng=ConstantInfo.codeProvince,cityShi=ConstantInfo.codeCity;
    private SAExperienceEntity.ListBean mListBean;
    /**
     * Id of the post being edited; it stays 0 for a new post and is always sent with
     * releaseExperience.
     */
    private int id;

    @OnClick({R.id.iv_back, R.id.stv_release,R.id.tv_select_train})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
               finish();
                break;
            case R.id.tv_select_train:
                reportSubject();
                break;
            // Release reads all three inputs, then checks title and content in that order; an
            // empty one shows a toast and returns without calling the presenter.
            case R.id.stv_release:
                titleName=mEdtAddTitle.getText().toString();
                comment=mEdtAddContent.getText().toString();
                sourceName=mEdtInputResource.getText().toString();
                if (TextUtils.isEmpty(titleName)) {
                    ToastUtil.showToast("请输入标题");
                    return;
                }
                if (TextUtils.isEmpty(comment)) {
                    ToastUtil.showToast("请输入经验内容");
                    return;
                }
                // No local pictures means nothing needs uploading, so the release goes out now;
                // otherwise the upload runs first and the release is sent from
                // updateAllImagesSuccess.
                if (mDataPath.size() == 0) {
                    // With no uploaded pictures left, img is not rebuilt and keeps whatever value
                    // it already holds.
                    if (mPicEditor.size() > 0) {
                        img = StringToListUtil.listToStr(mPicEditor);
                    }
                    mOrganizationOtherPresenter.releaseExperience(img, titleName, comment,sourceStatus,sourceName,appid,organStatus,organId,citySheng,cityShi,id);
                } else {
                    // The 1 passed here comes back as isCover in the upload callbacks.
                    mOrganizationOtherPresenter.updateImages(mDataPath, 1);
                }
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_release_success_experience;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The lists must exist before the adapter is set, because the grid calls getCount on mData
        // as soon as it has an adapter.
        mDataPath = new ArrayList<>();
        mData = new ArrayList<>();
        mPicEditor=new ArrayList<>();
        mUriAdapter = new UriAdapter();
        mGvPic.setAdapter(mUriAdapter);
        // When isEditor is true, a "listBean" extra is required; its id, text fields, source,
        // organization and images fill the form.
        isEditor = getIntent().getBooleanExtra("isEditor", false);
        if (isEditor) {
            mTvTitle.setText("编辑我的经验");
            mListBean = (SAExperienceEntity.ListBean) getIntent().getSerializableExtra("listBean");
            id=mListBean.getId();
            mEdtAddTitle.setText(mListBean.getTitleName());
            mEdtAddContent.setText(mListBean.getComment());
            // The radio group listener is only registered further down, so setChecked here does
            // not fire it; sourceStatus and the source field's visibility are therefore set by
            // hand.
            if (mListBean.getSourceStatus()==0){
                mRbYc.setChecked(true);
            }else{
                mRbZz.setChecked(true);
                sourceStatus=1;
                mEdtInputResource.setText(mListBean.getSourceName());
                mEdtInputResource.setVisibility(View.VISIBLE);
            }
            // A linked organization from the saved post is restored with organStatus 1.
            if (mListBean.getOrgan()!=null){
                mTvSelectTrain.setText(mListBean.getOrgan().getOrganName());
                organId=mListBean.getOrgan().getId();
                organStatus=1;
            }
            mData.clear();
            mPicEditor.clear();
            // The same split list goes into both mData and mPicEditor, so their indexes match;
            // mDataPath stays empty until the user picks new pictures.
            if (mListBean.getImg() != null&&!TextUtils.isEmpty(mListBean.getImg())) {
                mData.addAll(StringToListUtil.strToList(mListBean.getImg()));
                mPicEditor.addAll(StringToListUtil.strToList(mListBean.getImg()));
            }
            mUriAdapter.setData();
        }else{
            mTvTitle.setText("发布我的经验");
        }
        // Subject id, area and subject name come from ConstantInfo each time init runs.
        appid=ConstantInfo.subjectId;
        mTvExamArea.setText(ConstantInfo.welcomeProvince+ConstantInfo.welcomeCity);
        mTvSubject.setText(ConstantInfo.currentSubjectName);
        // The presenter is created, started and attached before any listener that can reach it is
        // registered.
        mOrganizationOtherPresenter = new OrganizationOtherPresenter(this);
        mOrganizationOtherPresenter.onCreate();
        mOrganizationOtherPresenter.attachView(this);
        mGvPic.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // 最后一格为添加图片入口
                if (position == mData.size()) {
                    // At 9 pictures getCount adds no extra cell, so this position is never reached
                    // and the picker cannot open.
                    SelectUpdatePic();
                }
            }
        });
        rg_select.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i){
                    case R.id.rb_yc:
                        mEdtInputResource.setVisibility(View.GONE);
                        sourceStatus=0;
                        break;
                    case R.id.rb_zz:
                        mEdtInputResource.setVisibility(View.VISIBLE);
                        sourceStatus=1;
                        break;
                }
            }
        });
    }

    /**
     * Opens the gallery for compressed images, up to 9 in the grid in total. The results come
     * back to onActivityResult under request code 188.
     */
    public void SelectUpdatePic() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageSpanCount(3)
                .loadImageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(9 - mData.size())
                .minSelectNum(1)
                .selectionMode(PictureConfig.MULTIPLE)
                .isEnableCrop(false)
                .isCompress(true)
                .isPreviewImage(true)
                .minimumCompressSize(100)
                .isDragFrame(false)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {// 结果码-1表示选取成功
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // Each picked item adds its compressed path, since compression is on, to both
                    // mDataPath and mData, placing new local pictures after every earlier entry.
                    List<LocalMedia> tempPic = PictureSelector.obtainMultipleResult(data);
                    for (int i = 0; i < tempPic.size(); i++) {
                        String path = tempPic.get(i).getCompressPath();
                        Log.i("path123", path);
                        mDataPath.add(path);
                        mData.add(path);
                    }
                    mUriAdapter.setData();
                    break;
            }
        }else if (requestCode==100&&resultCode==101){
            organId=data.getIntExtra("id", 0);
            organStatus=1;
            mTvSelectTrain.setText(data.getStringExtra("name"));
            mTvSelectTrain.setTextColor(getResources().getColor(R.color.textColor));
        }else if (requestCode==100&&resultCode==102){
            organId=data.getIntExtra("id", 0);
            organStatus=2;
            mTvSelectTrain.setText(data.getStringExtra("name"));
            mTvSelectTrain.setTextColor(getResources().getColor(R.color.textColor));
        }
    }

    /**
     * Draws mData as a grid of thumbnails plus a trailing add cell; it holds no data of its own
     * and reads and changes the activity's three lists directly.
     */
    private class UriAdapter extends BaseAdapter {
        GlideUtil mGlideUtil = new GlideUtil();

        class ViewHolder {
            ImageView imgUrl;
            ImageView deleteImg;
        }


        public UriAdapter() {
        }

        /**
         * Only calls notifyDataSetChanged, so callers change the lists first and then call this.
         */
        public void setData() {
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // Below 9 pictures, one extra cell is added for the add entry; for example, 4 pictures
            // give 5 cells. At 9 pictures the add cell is dropped, matching the picker's
            // 9-picture limit.
            if (mData.size() < 9) {
                return mData != null ? mData.size() + 1 : 0;
            } else {
                return mData != null ? mData.size() : 0;
            }
        }

        @Override
        public Object getItem(int position) {
            return mData.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A new item view and holder are built on every call, and convertView is not used.
            final ViewHolder holder = new ViewHolder();
            View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_grid_picture, null);
            holder.imgUrl = item.findViewById(R.id.img_url);
            holder.deleteImg = item.findViewById(R.id.delete_picture);
            // Picture cells load their image string or path with Glide; the add cell shows the add
            // icon and hides its delete button.
            if (position < mData.size()) {
                mGlideUtil.attach(holder.imgUrl).loadRectangleWithNull(mData.get(position), ReleaseSuccessExperienceActivity.this);
                Log.i("uri", mData.get(position));
            } else {
                holder.imgUrl.setImageResource(R.mipmap.add_real_ti_pic);
                holder.deleteImg.setVisibility(View.GONE);
            }
            holder.deleteImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // mData 前部为已上传图片，后部为新选的本地图片
                    if (position<mPicEditor.size()){
                        mData.remove(position);
                        mPicEditor.remove(position);
                    }else{
                        mData.remove(position);
                        mDataPath.remove(position - mPicEditor.size());
                    }
                    notifyDataSetChanged();
                }
            });
            // Only picture cells open the browser, which starts at the tapped index over the whole
            // mData list; the cast holds because init creates mData as an ArrayList.
            if (position < mData.size()) {
                holder.imgUrl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MNImageBrowser.with(ReleaseSuccessExperienceActivity.this)
                                .setCurrentPosition(position)//当前位置
                                .setImageEngine(new GlideImageEngine())
                                .setImageList((ArrayList<String>) mData)
                                .show(holder.imgUrl);
                    }
                });
            }
            return item;
        }
    }

    @Override
    public void updateSinglePicSuccess(String path, int isCover) {

    }

    /**
     * The upload result string is split and added after the already-uploaded entries, which keeps
     * the same order mData had. Local paths are then dropped, mData is rebuilt from mPicEditor
     * alone, and the release uses the text captured at the click; for example, 2 uploaded plus 3
     * uploaded now gives 5 strings joined into img.
     */
    @Override
    public void updateAllImagesSuccess(String str, int isCover) {
        mPicEditor.addAll(StringToListUtil.strToList(str));
        mDataPath.clear();
        mData.clear();
        mData.addAll(mPicEditor);
        mUriAdapter.setData();
        img = StringToListUtil.listToStr(mPicEditor);
        mOrganizationOtherPresenter.releaseExperience(img, titleName, comment,sourceStatus,sourceName,appid,organStatus,organId,citySheng,cityShi,id);
    }

    /**
     * This and the remaining view callbacks down to getExperienceOrganListSuccess have empty
     * bodies, and this screen does nothing with those results.
     */
    @Override
    public void getOrganClassListSuccess(List<AllClassEntity> list) {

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
    public void getExperienceDetailsSuccess(SAExperienceDetailEntity experienceDetailEntity) {

    }

    @Override
    public void getFirstBannerData(List<FirstBannerEntity> firstBannerEntity) {

    }

    @Override
    public void getCityData(List<ProvinceEntity> datas) {

    }

    @Override
    public void getPageExamPaperSuccess(OrganizationRealEntity realEntity) {

    }

    @Override
    public void getOrgDetailsSuccess(OrganizationDetailEntity detailEntity) {

    }

    @Override
    public void getOrganizationListSuccess(OrganizationListEntity organizationListEntity) {

    }

    @Override
    public void getTeacherSubjectsSuccess(List<TeacherSubjectEntity> entities) {

    }

    @Override
    public void getTeacherDetailDataSuccess(TeacherDetailEntity entity) {

    }

    @Override
    public void getCommentLabelList(List<EvaluationTypeEntity> evaluationTypeEntities) {

    }

    @Override
    public void getCommentLabelNumsSuccess(List<EvaluationTagsNumEntity> entities) {

    }

    @Override
    public void getAllTeacherListSuccess(TeacherListEntity teacherListEntities) {

    }

    @Override
    public void getAllSubjectsSuccess(List<SubjectEntity> subjectEntities) {

    }

    @Override
    public void likeOrHateSuccess() {

    }

    @Override
    public void getFeedbackTypeSuccess(List<FeedbackTypeEntity> feedbackTypeEntities) {

    }

    @Override
    public void organCommentListSuccess(OrganizationEvaluationListEntity organizationEvaluationListEntity) {

    }

    @Override
    public void pageArticleNoticeSuccess(OrganizationNoticeEntity organizationNoticeEntity) {

    }

    @Override
    public void getCommentConfigSuccess(CommentStatusEntity commentStatusEntity) {

    }

    @Override
    public void getExperienceOrganListSuccess(List<CorrelationOrganizationEntity> correlationOrganizationEntities) {

    }

    @Override
    public void showProgress() {
        // mCustomDialogOne is inherited from BaseActivity, and the presenter decides when to show
        // and hide it.
        mCustomDialogOne.show();
    }

    @Override
    public void hideProgress() {
        mCustomDialogOne.dismiss();
    }
    /**
     * Keeps the most recent bottom dialog that reportSubject created.
     */
    private Layer mAnyLayerTarget;
    /**
     * Shows a bottom sheet whose two choices open the organization or goods screen for result with
     * request code 100; the result is handled in onActivityResult. The cancel choice only closes
     * the sheet.
     */
    public void reportSubject() {
        mAnyLayerTarget = AnyLayer.dialog(this)
                .contentView(R.layout.pop_select_relative)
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
                    public void onShow(Layer layer) {
                        // The sheet's views are looked up in onShow, when the layer's content view
                        // is available.
                        TextView mTvRelativeJg = (TextView) layer.getView(R.id.tv_relative_jg);
                        TextView mTvRelativeGoods = (TextView) layer.getView(R.id.tv_relative_goods);
                        TextView mTvCancel = (TextView) layer.getView(R.id.tv_cancel);
                        mTvRelativeJg.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                startActivityForResult(new Intent(ReleaseSuccessExperienceActivity.this,CorrelationOrganizationActivity.class),100);
                                // The layer is dismissed right after starting the chosen screen,
                                // so the sheet is gone when the result returns.
                                layer.dismiss();
                            }
                        });
                        mTvRelativeGoods.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                startActivityForResult(new Intent(ReleaseSuccessExperienceActivity.this,GoodsListBuyActivity.class),100);
                                layer.dismiss();
                            }
                        });
                        mTvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                layer.dismiss();
                            }
                        });
                    }

                    @Override
                    public void onDismiss(Layer layer) {

                    }
                });
        mAnyLayerTarget.show();
    }
}
