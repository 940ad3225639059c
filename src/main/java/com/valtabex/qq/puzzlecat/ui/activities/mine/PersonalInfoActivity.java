/*
 * Edits the user's portrait and nickname. init wires the buttons and starts MinePresenter, and
 * getMyInfoSuccess fills mInfo and the form with the current details. Picking a picture goes
 * through PictureSelector and comes back in onActivityResult, which stores the local path in
 * mNewHeadPath and previews it. Saving calls either updateSinglePic with that path or
 * updateUserInfo with the old portrait URL. Both calls also pass the WeChat account and QR code
 * taken from mInfo. updateUserInfoSuccess caches the returned portrait and closes the screen.
 */
package com.valtabex.qq.puzzlecat.ui.activities.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.valtabex.qq.puzzlecat.R;
import com.valtabex.qq.puzzlecat.base.BaseActivity;
import com.valtabex.qq.puzzlecat.constants.ConstantInfo;
import com.valtabex.qq.puzzlecat.service.model.CodeExchangeRecordEntity;
import com.valtabex.qq.puzzlecat.service.model.DoExamRecordEntity;
import com.valtabex.qq.puzzlecat.service.model.HelpCenterEntity;
import com.valtabex.qq.puzzlecat.service.model.MessageEntity;
import com.valtabex.qq.puzzlecat.service.model.MyRankEntity;
import com.valtabex.qq.puzzlecat.service.model.PersonalInfoEntity;
import com.valtabex.qq.puzzlecat.service.model.WrongQuestionEntity;
import com.valtabex.qq.puzzlecat.service.presenter.MinePresenter;
import com.valtabex.qq.puzzlecat.service.view.MineView;
import com.valtabex.qq.puzzlecat.utils.GlideEngine;
import com.valtabex.qq.puzzlecat.utils.ToastUtil;

import java.util.List;

/**
 * The user's own details: the portrait and the name can be changed. A new portrait is a local
 * picture that MinePresenter uploads before it saves the details; the WeChat details are sent back
 * as they were.
 */
public class PersonalInfoActivity extends BaseActivity implements MineView {
    private MinePresenter mMinePresenter;
    private ImageView mIvHead;
    private EditText mEdtName;
    /**
     * Holds the details loaded from the server. It is null until getMyInfoSuccess runs, and the
     * save button does nothing while it is null.
     */
    private PersonalInfoEntity mInfo;
    /**
     * Path of a newly picked local picture, either the compressed copy or the original. While it
     * is null the portrait counts as unchanged, and saving sends the old URL again.
     */
    private String mNewHeadPath;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_info;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mIvHead = findViewById(R.id.iv_head);
        mEdtName = findViewById(R.id.edt_name);
        findViewById(R.id.stv_change_head).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the gallery for a single image with compression on, and uses Glide to draw
                // thumbnails. The pick comes back in onActivityResult under CHOOSE_REQUEST.
                PictureSelector.create(PersonalInfoActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .selectionMode(PictureConfig.SINGLE)
                        .isCompress(true)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
            }
        });
        findViewById(R.id.stv_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The name is trimmed, so a name made only of spaces counts as empty and is
                // refused with a toast.
                String name = mEdtName.getText().toString().trim();
                // Without the loaded details there is no WeChat data to send back, so the click is
                // ignored without any message.
                if (mInfo == null) {
                    return;
                }
                if (TextUtils.isEmpty(name)) {
                    ToastUtil.showToast("请输入昵称！");
                } else if (mNewHeadPath != null) {
                    // Upload branch: the presenter receives the local file together with the new
                    // name and the unchanged WeChat fields.
                    mMinePresenter.updateSinglePic(mNewHeadPath, name, mInfo.getWxAccount(), mInfo.getWxQrCode());
                } else {
                    mMinePresenter.updateUserInfo(mInfo.getHeadImage(), name, mInfo.getWxAccount(), mInfo.getWxQrCode());
                }
            }
        });
        // The click listeners above read mMinePresenter, but a click can only arrive after init
        // returns, and by then this field is set.
        mMinePresenter = new MinePresenter(this);
        mMinePresenter.onCreate();
        mMinePresenter.attachView(this);
        mMinePresenter.getMyInfoDetail();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and cancelled picks, where resultCode is not RESULT_OK, leave
        // mNewHeadPath as it was.
        if (requestCode == PictureConfig.CHOOSE_REQUEST && resultCode == RESULT_OK) {
            List<LocalMedia> pictures = PictureSelector.obtainMultipleResult(data);
            if (!pictures.isEmpty()) {
                LocalMedia picture = pictures.get(0);
                // The compressed path is used only when the library reports that it did compress;
                // otherwise the original file's real path is used.
                mNewHeadPath = picture.isCompressed() ? picture.getCompressPath() : picture.getRealPath();
                // The picked file appears in the portrait view at once, but nothing is uploaded
                // until save is pressed.
                loadImage(mNewHeadPath, mIvHead);
            }
        }
    }

    @Override
    public void getMyInfoSuccess(PersonalInfoEntity data) {
        // Kept so that save can resend the WeChat account and QR code, and the old portrait URL
        // when no new picture was picked.
        mInfo = data;
        loadImage(data.getHeadImage(), mIvHead);
        mEdtName.setText(data.getName());
    }

    /**
     * The other screens show the new portrait from ConstantInfo.headIcon.
     */
    @Override
    public void updateUserInfoSuccess(String data) {
        // An empty result leaves the cached portrait unchanged, but the screen still closes.
        if (!TextUtils.isEmpty(data)) {
            ConstantInfo.headIcon = data;
        }
        finish();
    }

    @Override
    public void getWrongQuestionListData(List<WrongQuestionEntity> data) {
    }

    @Override
    public void getHelpCenterListDataSuccess(HelpCenterEntity data) {
    }

    @Override
    public void getMyExchangeRecordSuccess(CodeExchangeRecordEntity data) {
    }

    @Override
    public void getVerificationCodeSuccess(String verificationCode) {
    }

    @Override
    public void checkVerificationCode() {
    }

    @Override
    public void verifyOldPhoneSuccess() {
    }

    @Override
    public void getDownloadPaperSuccess(String data) {
    }

    @Override
    public void getMyDoExamRecordSuccess(DoExamRecordEntity data) {
    }

    @Override
    public void getMessageListSuccess(MessageEntity data) {
    }

    @Override
    public void getMyRankDataSuccess(MyRankEntity data) {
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
