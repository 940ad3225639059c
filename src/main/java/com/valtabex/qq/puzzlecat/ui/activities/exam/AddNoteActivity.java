/*
 * Collects a question's note text and pictures and hands them to RealTiPresenter to save. init
 * reads the ids from the intent, wires the back, add-picture and save buttons, and in edit mode
 * asks the presenter for the existing note. That note arrives in getQuestionNoteSuccess, which
 * fills noteId, the text box and mPicEditor. Pictures picked from the gallery pile up in mDataPath
 * through onActivityResult, and showPictures redraws the strip from both lists whenever either one
 * changes. save then picks one of two presenter calls, depending on whether any local picture
 * still has to be uploaded.
 */
package com.valtabex.qq.puzzlecat.ui.activities.exam;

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
import com.valtabex.qq.puzzlecat.utils.StringToListUtil;
import com.valtabex.qq.puzzlecat.utils.ToastUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Writes (extra "type" 1) or edits (type 2) the note of a question ("questionId"), with text and
 * pictures. The note is saved through RealTiPresenter.writeNote, or updateNoteImages when new
 * pictures are to be uploaded first; a saved note returns result 112 to the starter's request 111.
 */
public class AddNoteActivity extends BaseActivity implements RealTiView {

    /**
     * Request code given to PictureSelector.forResult and matched in onActivityResult; results for
     * any other request code are ignored there.
     */
    private static final int REQUEST_PICTURE = 188;

    private RealTiPresenter mRealTiPresenter;
    private EditText mEdtInputNote;
    private LinearLayout mLlNotePics;
    /**
     * Ids read once in init from the intent extras; each is 0 when its extra is absent.
     */
    private int questionId;
    /**
     * Non-zero only for a note on a mock; save then sends it in place of objectId.
     */
    private int mockId;
    private int sourceType;
    /**
     * Read with getSerializableExtra, so it is null when the starter did not put it.
     */
    private Serializable objectId;
    /**
     * Stays 0 until getQuestionNoteSuccess copies the server note's id. save passes it to both
     * presenter calls, so a new note goes out with 0.
     */
    private int noteId;
    /** Pictures the note already has on the server, kept on save. */
    private List<String> mPicEditor = new ArrayList<>();
    /** Local pictures picked here, uploaded on save. */
    private final List<String> mDataPath = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_note;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        questionId = getIntent().getIntExtra("questionId", 0);
        mockId = getIntent().getIntExtra("mockId", 0);
        sourceType = getIntent().getIntExtra("sourceType", 0);
        objectId = getIntent().getSerializableExtra("objectId");
        mEdtInputNote = findViewById(R.id.edt_input_note);
        mLlNotePics = findViewById(R.id.ll_note_pics);
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.iv_back:
                        finish();
                        break;
                    case R.id.tv_add_pic:
                        // Opens the gallery for images only, compressed, up to 9 per pick.
                        // onActivityResult appends each pick, so the limit applies to one pick and
                        // not to the whole note.
                        PictureSelector.create(AddNoteActivity.this)
                                .openGallery(PictureMimeType.ofImage())
                                .loadImageEngine(GlideEngine.createGlideEngine())
                                .maxSelectNum(9)
                                .isCompress(true)
                                .forResult(REQUEST_PICTURE);
                        break;
                    case R.id.tv_save:
                        save();
                        break;
                    default:
                        break;
                }
            }
        };
        findViewById(R.id.iv_back).setOnClickListener(clickListener);
        findViewById(R.id.tv_add_pic).setOnClickListener(clickListener);
        findViewById(R.id.tv_save).setOnClickListener(clickListener);
        // The presenter is created, started and given this view before any request, so that its
        // callbacks reach this screen.
        mRealTiPresenter = new RealTiPresenter(this);
        mRealTiPresenter.onCreate();
        mRealTiPresenter.attachView(this);
        // "type" defaults to 1, and only 2 loads the existing note. In write mode noteId stays 0
        // and mPicEditor stays empty.
        if (getIntent().getIntExtra("type", 1) == 2) {
            mRealTiPresenter.getQuestionNote(questionId);
        }
    }

    private void save() {
        // Trimmed first, so text made only of spaces counts as empty and is refused with a toast
        // before any request.
        String content = mEdtInputNote.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtil.showToast("请输入笔记内容");
            return;
        }
        // As on the question pages, a mock exam's note belongs to the mock, any other to its object.
        Object noteObjectId = mockId != 0 ? Integer.valueOf(mockId) : objectId;
        // With no new local pictures, the kept server pictures are joined into one string by
        // StringToListUtil.listToStr and written at once. Otherwise updateNoteImages receives the
        // local paths to upload and the kept list as separate arguments.
        if (mDataPath.isEmpty()) {
            mRealTiPresenter.writeNote(StringToListUtil.listToStr(mPicEditor), questionId, content, 2, noteId, sourceType, noteObjectId);
        } else {
            mRealTiPresenter.updateNoteImages(mDataPath, questionId, content, noteId, mPicEditor, sourceType, noteObjectId);
        }
    }

    /**
     * Rebuilds the strip from scratch, server pictures first and local ones after. Two server
     * pictures and three picked ones give five 80dp center-cropped squares in that order, each
     * with an 8dp right margin.
     */
    private void showPictures() {
        mLlNotePics.removeAllViews();
        // A copy, so adding the local paths leaves mPicEditor unchanged for save.
        List<String> pictures = new ArrayList<>(mPicEditor);
        pictures.addAll(mDataPath);
        for (String picture : pictures) {
            ImageView imageView = new ImageView(this);
            int size = MyApplication.getPxFromDp(80);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.rightMargin = MyApplication.getPxFromDp(8);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            mLlNotePics.addView(imageView, params);
            loadImage(picture, imageView);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PICTURE && resultCode == RESULT_OK) {
            for (LocalMedia media : PictureSelector.obtainMultipleResult(data)) {
                // Uses the compressed file when the library produced one and the original path
                // otherwise.
                mDataPath.add(media.isCompressed() ? media.getCompressPath() : media.getPath());
            }
            showPictures();
        }
    }

    @Override
    public void getQuestionNoteSuccess(QuestionNotesEntity data) {
        noteId = data.getId();
        mEdtInputNote.setText(data.getContent());
        // Replaces mPicEditor with the parsed list. Pictures already picked in mDataPath are kept
        // and drawn after these.
        mPicEditor = StringToListUtil.strToList(data.getImages());
        showPictures();
    }

    @Override
    public void showProgress() {
        // Uses the loading dialog provided by BaseActivity.
        mCustomDialogOne.show();
    }

    @Override
    public void hideProgress() {
        mCustomDialogOne.dismiss();
    }

    /**
     * This and the callbacks below are left empty. The only requests this screen makes are the
     * note load and the two save calls.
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
