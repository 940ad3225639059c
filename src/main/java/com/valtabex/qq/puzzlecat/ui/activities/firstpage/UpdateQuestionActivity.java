/*
 * Collects a question's text and any number of picked pictures and hands them to RealTiPresenter.
 * Picture paths gather in mDataPath as the gallery returns them, and each is also shown as a
 * thumbnail. commit then chooses the presenter call by whether any pictures were picked. Besides
 * the path list and the text box no state is kept. The presenter's progress callbacks drive the
 * base class's dialog, and the remaining RealTiView callbacks are empty.
 */
package com.valtabex.qq.puzzlecat.ui.activities.firstpage;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.valtabex.qq.puzzlecat.R;
import com.valtabex.qq.puzzlecat.base.BaseActivity;
import com.valtabex.qq.puzzlecat.constants.MyApplication;
import com.valtabex.qq.puzzlecat.service.model.AnswerCardEntity;
import com.valtabex.qq.puzzlecat.service.model.ChapterDoRecordEntity;
import com.valtabex.qq.puzzlecat.service.model.ComboEntity;
import com.valtabex.qq.puzzlecat.service.model.CommentEntity;
import com.valtabex.qq.puzzlecat.service.model.CommitExamPaperEntity;
import com.valtabex.qq.puzzlecat.service.model.ExamQuestionEntity;
import com.valtabex.qq.puzzlecat.service.model.ExamRankEntity;
import com.valtabex.qq.puzzlecat.service.model.PayDiscountEntity;
import com.valtabex.qq.puzzlecat.service.model.PayParamEntity;
import com.valtabex.qq.puzzlecat.service.model.QuestionNotesEntity;
import com.valtabex.qq.puzzlecat.service.model.RealTiEntity;
import com.valtabex.qq.puzzlecat.service.model.RightOrWrongNumEntity;
import com.valtabex.qq.puzzlecat.service.model.ShiJuanPageEntity;
import com.valtabex.qq.puzzlecat.service.model.VideoTeachEntity;
import com.valtabex.qq.puzzlecat.service.model.YearTiEntity;
import com.valtabex.qq.puzzlecat.service.presenter.RealTiPresenter;
import com.valtabex.qq.puzzlecat.service.view.RealTiView;
import com.valtabex.qq.puzzlecat.utils.GlideEngine;
import com.valtabex.qq.puzzlecat.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Sends in a real exam question: its text and pictures. The pictures are uploaded first
 * (RealTiPresenter.updateImages), then the question goes in with their paths (uploadRealTi); the
 * presenter closes the screen once the question is accepted.
 */
public class UpdateQuestionActivity extends BaseActivity implements RealTiView {

    /**
     * Request code for the gallery; onActivityResult ignores any result that does not carry it.
     */
    private static final int REQUEST_PICTURE = 188;

    private RealTiPresenter mRealTiPresenter;
    private EditText mEdtInputContent;
    private LinearLayout mLlQuestionPics;
    /**
     * Paths in the order they were picked, across every trip to the gallery. Nothing removes an
     * entry, so once a picture is added it stays in the submission.
     */
    private final List<String> mDataPath = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_update_question;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mEdtInputContent = findViewById(R.id.edt_input_content);
        mLlQuestionPics = findViewById(R.id.ll_question_pics);
        // One listener serves all three buttons and tells them apart by view id.
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.iv_back:
                        finish();
                        break;
                    case R.id.tv_add_pic:
                        // The limit of nine applies to one trip to the gallery. Picking again
                        // appends to mDataPath, so two trips can yield up to eighteen paths.
                        // Compression is on, and onActivityResult prefers the compressed file when
                        // there is one.
                        PictureSelector.create(UpdateQuestionActivity.this)
                                .openGallery(PictureMimeType.ofImage())
                                .loadImageEngine(GlideEngine.createGlideEngine())
                                .maxSelectNum(9)
                                .isCompress(true)
                                .forResult(REQUEST_PICTURE);
                        break;
                    case R.id.tv_commit:
                        commit();
                        break;
                    default:
                        break;
                }
            }
        };
        findViewById(R.id.iv_back).setOnClickListener(clickListener);
        findViewById(R.id.tv_add_pic).setOnClickListener(clickListener);
        findViewById(R.id.tv_commit).setOnClickListener(clickListener);
        // The presenter is created, started and given this view before init returns, so it is
        // ready before any button tap can reach commit.
        mRealTiPresenter = new RealTiPresenter(this);
        mRealTiPresenter.onCreate();
        mRealTiPresenter.attachView(this);
    }

    private void commit() {
        String content = mEdtInputContent.getText().toString().trim();
        // The text is trimmed first, so spaces alone count as no text, and at least one of text or
        // picture is required. For example, text of three spaces with one picture passes and is
        // sent as empty text with that picture.
        if (TextUtils.isEmpty(content) && mDataPath.isEmpty()) {
            ToastUtil.showToast("请输入题目内容或添加图片！");
            return;
        }
        // Without pictures the question goes straight to uploadRealTi with an empty image
        // argument. With pictures, updateImages receives both the path list and the text.
        if (mDataPath.isEmpty()) {
            mRealTiPresenter.uploadRealTi("", content);
        } else {
            mRealTiPresenter.updateImages(mDataPath, content);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled gallery, or any other request code, leaves the list and the thumbnails
        // untouched.
        if (requestCode == REQUEST_PICTURE && resultCode == RESULT_OK) {
            for (LocalMedia media : PictureSelector.obtainMultipleResult(data)) {
                // The compressed file is used when the library made one, and the original path
                // otherwise.
                String path = media.isCompressed() ? media.getCompressPath() : media.getPath();
                mDataPath.add(path);
                ImageView imageView = new ImageView(this);
                // Each thumbnail is an 80 dp square with 8 dp to its right, centre-cropped, and is
                // added to the row before its image loads. The row and mDataPath grow together,
                // one view per path.
                int size = MyApplication.getPxFromDp(80);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
                params.rightMargin = MyApplication.getPxFromDp(8);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                mLlQuestionPics.addView(imageView, params);
                loadImage(path, imageView);
            }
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
     * The rest of RealTiView answers requests this screen does not make and is left empty.
     */
    @Override
    public void getYearListDataSuccess(List<YearTiEntity> data) {
    }

    @Override
    public void getRealTiDataSuccess(RealTiEntity data) {
    }

    @Override
    public void getShiJuanPageDataSuccess(ShiJuanPageEntity data) {
    }

    @Override
    public void collectOrCancelTiSuccess(int addOrCancelType) {
    }

    @Override
    public void getCorrectTypeSuccess(List<String> data) {
    }

    @Override
    public void getCommentDataSuccess(List<CommentEntity> data) {
    }

    @Override
    public void getAppParamSuccess(PayParamEntity data) {
    }

    @Override
    public void confirmRealTiAnswerSuccess(RightOrWrongNumEntity data) {
    }

    @Override
    public void clearOrRecordCardSuccess() {
    }

    @Override
    public void getChapterRecordDetailSuccess(ChapterDoRecordEntity data) {
    }

    @Override
    public void getComboDataSuccess(ComboEntity data) {
    }

    @Override
    public void promptBuyPointSuccess() {
    }

    @Override
    public void buyVideoSuccess(View uri) {
    }

    @Override
    public void getVideoTeachDataSuccess(List<VideoTeachEntity> data) {
    }

    @Override
    public void commitExamPagerSuccess(CommitExamPaperEntity data) {
    }

    @Override
    public void getExamPaperAnswerCardSuccess(AnswerCardEntity data) {
    }

    @Override
    public void getQuestionNoteSuccess(QuestionNotesEntity data) {
    }

    @Override
    public void getExamPagerQuestionSuccess(List<ExamQuestionEntity> data) {
    }

    @Override
    public void getExamPaperRecordPosition(int position) {
    }

    @Override
    public void getExamPaperRankSuccess(ExamRankEntity data) {
    }

    @Override
    public void getPayDiscountSuccess(List<PayDiscountEntity> data) {
    }
}
