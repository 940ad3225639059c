/*
 * Sends the user's feedback: the commit button reads the typed text and the checked radio button,
 * then passes them with the installed version name to PromotionPresenter.userFeedback. The
 * presenter is created and attached in init and stopped in onDestroy. None of the PromotionView
 * result callbacks does anything here; only the progress dialog methods act.
 */
package com.valtabex.qq.puzzlecat.ui.activities.mine;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.valtabex.qq.puzzlecat.R;
import com.valtabex.qq.puzzlecat.base.BaseActivity;
import com.valtabex.qq.puzzlecat.service.model.AgentInfoEntity;
import com.valtabex.qq.puzzlecat.service.model.AppUpdateEntity;
import com.valtabex.qq.puzzlecat.service.model.DownloadPaperEntity;
import com.valtabex.qq.puzzlecat.service.model.IncomeDetailEntity;
import com.valtabex.qq.puzzlecat.service.model.MyEquipmentEntity;
import com.valtabex.qq.puzzlecat.service.model.MyWalletEntity;
import com.valtabex.qq.puzzlecat.service.model.OfficialWXEntity;
import com.valtabex.qq.puzzlecat.service.model.PayParamEntity;
import com.valtabex.qq.puzzlecat.service.model.PersonalInfoEntity;
import com.valtabex.qq.puzzlecat.service.model.PromotionListEntity;
import com.valtabex.qq.puzzlecat.service.model.SpreadDataEntity;
import com.valtabex.qq.puzzlecat.service.model.VipEntity;
import com.valtabex.qq.puzzlecat.service.presenter.PromotionPresenter;
import com.valtabex.qq.puzzlecat.service.view.PromotionView;
import com.valtabex.qq.puzzlecat.utils.ToastUtil;

import java.util.List;

/**
 * Feedback on the app: its type (1 an idea, 2 a problem) and the text, sent with the app's
 * version; the screen closes once it is stored.
 */
public class FeedbackActivity extends BaseActivity implements PromotionView {
    private PromotionPresenter mPromotionPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mPromotionPresenter = new PromotionPresenter(this);
        mPromotionPresenter.onCreate();
        mPromotionPresenter.attachView(this);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        final RadioGroup rgType = findViewById(R.id.rg_type);
        final EditText edtInputFeedback = findViewById(R.id.edt_input_feedback);
        findViewById(R.id.stv_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed first, so input made only of spaces or line breaks fails the empty check
                // and no request is sent.
                String content = edtInputFeedback.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    ToastUtil.showToast("请输入反馈内容！");
                    return;
                }
                // Only rb_problem gives 2; any other checked button, or none at all (id -1), gives
                // 1. For example, with rb_problem checked and text "abc", the call is
                // userFeedback("abc", "", version, 2).
                int type = rgType.getCheckedRadioButtonId() == R.id.rb_problem ? 2 : 1;
                // The second argument is always an empty string from this screen.
                mPromotionPresenter.userFeedback(content, "", appVersion(), type);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guarded for the case where onDestroy runs without init having created the presenter.
        if (mPromotionPresenter != null) {
            mPromotionPresenter.onStop();
        }
    }

    /**
     * Reads the versionName of this app's own package. The lookup declares NameNotFoundException,
     * which is mapped to an empty version so the send still goes ahead.
     */
    private String appVersion() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * PromotionView callbacks that play no part here; the only request this screen makes is the
     * feedback.
     */
    @Override
    public void getMyWalletDataSuccess(MyWalletEntity data) {
    }

    @Override
    public void getAppParamSuccess(PayParamEntity data) {
    }

    @Override
    public void getVipPackageListSuccess(List<VipEntity> data) {
    }

    @Override
    public void getMyEquipmentNumSuccess(List<MyEquipmentEntity> data) {
    }

    @Override
    public void getSpreadListDataSuccess(List<PromotionListEntity> data, int page) {
    }

    @Override
    public void getMyInfoSuccess(PersonalInfoEntity data) {
    }

    @Override
    public void getMyAgentInfoSuccess(AgentInfoEntity data) {
    }

    @Override
    public void getIncomeDetailDataSuccess(IncomeDetailEntity data) {
    }

    @Override
    public void getAppUpdateInfoSuccess(AppUpdateEntity data) {
    }

    @Override
    public void getOfficialWXDataSuccess(OfficialWXEntity data, int type) {
    }

    @Override
    public void getMyAllPromotionPicSuccess(SpreadDataEntity data) {
    }

    @Override
    public void getMyDownloadPagerSuccess(List<DownloadPaperEntity> data) {
    }

    @Override
    public void bindWechatCodeSuccess() {
    }

    /**
     * The PromotionView progress hooks show and dismiss BaseActivity's mCustomDialogOne.
     */
    @Override
    public void showProgress() {
        mCustomDialogOne.show();
    }

    @Override
    public void hideProgress() {
        mCustomDialogOne.dismiss();
    }
}
