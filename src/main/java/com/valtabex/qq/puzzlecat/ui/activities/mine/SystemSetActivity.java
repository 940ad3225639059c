/*
 * Settings screen with three answer switches, a link to account deletion and a sign-out button.
 * Each switch starts from its ConstantInfo value. One shared listener, chosen by view id, writes
 * each change in turn to the ConstantInfo field, the SPUtils key and the server through
 * MinePresenter. Signing out resets the session fields both in memory and in SPUtils. It then
 * starts LoginSelectActivity and asks AllActivitiesHolder to finish its activities. Apart from the
 * progress pair, the MineView callbacks are empty.
 */
package com.valtabex.qq.puzzlecat.ui.activities.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.valtabex.qq.puzzlecat.R;
import com.valtabex.qq.puzzlecat.base.BaseActivity;
import com.valtabex.qq.puzzlecat.constants.AllActivitiesHolder;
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
import com.valtabex.qq.puzzlecat.ui.activities.login.LoginSelectActivity;
import com.valtabex.qq.puzzlecat.utils.SPUtils;

import java.util.List;

/**
 * Settings. The three answer switches are kept in ConstantInfo and under the SPUtils keys
 * StartActivity reads them from ("skipNext", "addMyWrong", "removeMyWrong"), and saved on the
 * server. Signing out clears the saved session and opens LoginSelectActivity; the account can be
 * deleted in LogoutAccountActivity.
 */
public class SystemSetActivity extends BaseActivity implements MineView {
    private MinePresenter mMinePresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_system_set;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Created first in init, because the checkbox listener below calls mMinePresenter on every
        // toggle.
        mMinePresenter = new MinePresenter(this);
        mMinePresenter.onCreate();
        mMinePresenter.attachView(this);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        CheckBox cbSkipNext = findViewById(R.id.cb_skip_next);
        CheckBox cbAddWrong = findViewById(R.id.cb_add_wrong);
        CheckBox cbRemoveWrong = findViewById(R.id.cb_remove_wrong);
        // setChecked runs before any listener is attached. Restoring the saved state therefore
        // writes nothing to SPUtils and sends nothing to the server.
        cbSkipNext.setChecked(ConstantInfo.rightSkipNext);
        cbAddWrong.setChecked(ConstantInfo.addMyWrong);
        cbRemoveWrong.setChecked(ConstantInfo.removeMyWrong);
        CompoundButton.OnCheckedChangeListener listener = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // One listener serves all three boxes and the id picks the setting. An id that
                // matches no case has no effect.
                switch (buttonView.getId()) {
                    case R.id.cb_skip_next:
                        // The memory value and the stored key are written before the server call,
                        // whatever its result. The stored key is "skipNext", which differs from
                        // the field name.
                        ConstantInfo.rightSkipNext = isChecked;
                        SPUtils.put("skipNext", isChecked);
                        mMinePresenter.changeUserConfigJump(isChecked);
                        break;
                    case R.id.cb_add_wrong:
                        ConstantInfo.addMyWrong = isChecked;
                        SPUtils.put("addMyWrong", isChecked);
                        mMinePresenter.changeUserConfigJoin(isChecked);
                        break;
                    case R.id.cb_remove_wrong:
                        ConstantInfo.removeMyWrong = isChecked;
                        SPUtils.put("removeMyWrong", isChecked);
                        mMinePresenter.changeUserConfigRemove(isChecked);
                        break;
                }
            }
        };
        cbSkipNext.setOnCheckedChangeListener(listener);
        cbAddWrong.setOnCheckedChangeListener(listener);
        cbRemoveWrong.setOnCheckedChangeListener(listener);
        findViewById(R.id.tv_logout_account).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Account deletion runs in its own screen. This one is not finished, so it stays
                // beneath it.
                startActivity(new Intent(SystemSetActivity.this, LogoutAccountActivity.class));
            }
        });
        findViewById(R.id.stv_sign_out).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                signOut();
            }
        });
    }

    /**
     * The next start finds no token and goes to sign-in; every open screen closes behind it.
     */
    private void signOut() {
        // Memory and storage are reset as matching pairs: an empty token, user id 0 and not VIP.
        ConstantInfo.user_token = "";
        ConstantInfo.userId = 0;
        ConstantInfo.isVip = false;
        SPUtils.put("token", "");
        SPUtils.put("userId", 0);
        SPUtils.put("VIP", false);
        // The login screen is requested first, and only then are the tracked activities finished.
        startActivity(new Intent(this, LoginSelectActivity.class));
        AllActivitiesHolder.finishAllAct();
    }

    @Override
    public void getMyInfoSuccess(PersonalInfoEntity data) {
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
    public void updateUserInfoSuccess(String data) {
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
