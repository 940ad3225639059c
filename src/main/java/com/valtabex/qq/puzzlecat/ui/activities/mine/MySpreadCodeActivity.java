/*
 * Shows the user's promotion QR code. init wires the back button and creates a PromotionPresenter.
 * It calls onCreate, then attachView, then requests the promotion data. The answer arrives in
 * getMyAllPromotionPicSuccess, which uses ZXing's BarcodeEncoder to encode the returned URL into a
 * square bitmap and places it in the iv_code image. An empty URL or an encoding failure shows a
 * toast and sets no image. Apart from the progress pair, which shows and dismisses the base
 * activity's mCustomDialogOne, the PromotionView callbacks are empty.
 */
package com.valtabex.qq.puzzlecat.ui.activities.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.journeyapps.barcodescanner.BarcodeEncoder;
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
 * The user's spread code: the spread link the server gives is drawn as a QR image.
 */
public class MySpreadCodeActivity extends BaseActivity implements PromotionView {
    /**
     * Both the width and the height of the generated bitmap are in pixels, so the code is a 600 by
     * 600 square.
     */
    private static final int CODE_SIZE = 600;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_spread_code;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The presenter lives only in this local variable. attachView is called before
        // getMyAllPromotionPic, the same order used by the other screens here.
        PromotionPresenter promotionPresenter = new PromotionPresenter(this);
        promotionPresenter.onCreate();
        promotionPresenter.attachView(this);
        promotionPresenter.getMyAllPromotionPic();
    }

    @Override
    public void getMyAllPromotionPicSuccess(SpreadDataEntity data) {
        // TextUtils.isEmpty counts both null and "" as empty. Either case only shows the toast and
        // leaves the image view untouched.
        if (TextUtils.isEmpty(data.getUrl())) {
            ToastUtil.showToast("暂无推广码");
            return;
        }
        // encodeBitmap throws WriterException when ZXing cannot encode the text, for example text
        // too long for a QR code. The catch shows a toast and keeps whatever image was there
        // before.
        try {
            ((ImageView) findViewById(R.id.iv_code)).setImageBitmap(
                    new BarcodeEncoder().encodeBitmap(data.getUrl(), BarcodeFormat.QR_CODE, CODE_SIZE, CODE_SIZE));
        } catch (WriterException e) {
            ToastUtil.showToast("二维码生成失败");
        }
    }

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
    public void getMyDownloadPagerSuccess(List<DownloadPaperEntity> data) {
    }

    @Override
    public void bindWechatCodeSuccess() {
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
