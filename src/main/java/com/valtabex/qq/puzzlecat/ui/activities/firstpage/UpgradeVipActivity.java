/*
 * Lists the VIP packages from VipPresenter and keeps one chosen package id and one payment type.
 * The buy button asks the presenter for payment parameters. getAppParamSuccess then either ends at
 * once, runs the Alipay task on a worker thread, or sends a WeChat request whose outcome arrives
 * later as an EventBus message. Every success route goes through paid, which sets the result and
 * closes the screen. The event registration made in init is undone in onDestroy.
 */
package com.valtabex.qq.puzzlecat.ui.activities.firstpage;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.valtabex.qq.puzzlecat.R;
import com.valtabex.qq.puzzlecat.base.BaseActivity;
import com.valtabex.qq.puzzlecat.service.model.DoExamRecordEntity;
import com.valtabex.qq.puzzlecat.service.model.MyNoteEntity;
import com.valtabex.qq.puzzlecat.service.model.OpenVipEntity;
import com.valtabex.qq.puzzlecat.service.model.PayParamEntity;
import com.valtabex.qq.puzzlecat.service.model.PersonalInfoEntity;
import com.valtabex.qq.puzzlecat.service.model.QuestionCollectEntity;
import com.valtabex.qq.puzzlecat.service.model.SubjectEntity;
import com.valtabex.qq.puzzlecat.service.model.VipCanUseCouponsEntity;
import com.valtabex.qq.puzzlecat.service.model.VipEntity;
import com.valtabex.qq.puzzlecat.service.presenter.VipPresenter;
import com.valtabex.qq.puzzlecat.service.view.VipView;
import com.valtabex.qq.puzzlecat.utils.EventMessage;
import com.valtabex.qq.puzzlecat.utils.ToastUtil;
import com.valtabex.qq.puzzlecat.wxapi.PayResult;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;
import java.util.Map;

/**
 * VIP plans and their purchase: a plan is chosen, then paid with Alipay or WeChat. Only a payment
 * the payment app reports as done returns result 191 (to the starters' request 190), on which
 * they reload; the membership itself is the server's to grant.
 */
public class UpgradeVipActivity extends BaseActivity implements VipView {

    public static final int RESULT_VIP_PAID = 191;
    /**
     * Payment types sent to the presenter as payType; getAppParamSuccess also reads them to choose
     * between the two payment SDKs.
     */
    private static final int PAY_ALIPAY = 1;
    private static final int PAY_WECHAT = 2;

    private VipPresenter mVipPresenter;
    private PackageAdapter mPackageAdapter;
    /**
     * Id of the chosen package, 0 until the list arrives or a row is tapped. The buy button
     * refuses 0, and the adapter compares each row's id against it to colour the chosen row.
     */
    private int packageId;
    private int payType = PAY_ALIPAY;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_upgrade_vip;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Registration comes first, so a WeChat payment event is delivered to onMessageEvent on
        // this screen; onDestroy undoes it.
        registerEvent();
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((RadioGroup) findViewById(R.id.rg_pay_type)).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any checked id other than the WeChat button counts as Alipay, which matches the
                // default value of payType.
                payType = checkedId == R.id.rb_pay_wechat ? PAY_WECHAT : PAY_ALIPAY;
            }
        });
        findViewById(R.id.tv_buy_vip).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a chosen package nothing is requested. Otherwise the current package and
                // payment type go to the presenter, with 0 as the third argument.
                if (packageId == 0) {
                    ToastUtil.showToast("请选择会员套餐！");
                    return;
                }
                mVipPresenter.getAppBuyVipPayParams(packageId, payType, 0);
            }
        });
        RecyclerView rvVipPackage = findViewById(R.id.rv_vip_package);
        rvVipPackage.setLayoutManager(new LinearLayoutManager(this));
        mPackageAdapter = new PackageAdapter();
        rvVipPackage.setAdapter(mPackageAdapter);
        mVipPresenter = new VipPresenter(this);
        mVipPresenter.onCreate();
        mVipPresenter.attachView(this);
        mVipPresenter.getVipListPackage();
    }

    /**
     * The first package is preselected, so the buy button works without a tap. An empty list
     * leaves packageId as it was, which is 0 on first load. The list is set after the id, so the
     * first row is drawn highlighted.
     */
    @Override
    public void getVipPackageListSuccess(List<VipEntity> data) {
        if (!data.isEmpty()) {
            packageId = data.get(0).getId();
        }
        mPackageAdapter.setList(data);
    }

    @Override
    public void getAppParamSuccess(final PayParamEntity data) {
        // payType is read when this answer arrives, not when the buy button was tapped, so a
        // switch in between changes which SDK gets the order.
        if (!data.isNeedPay()) {
            // Nothing left to pay for this order (e.g. covered in full).
            paid();
        } else if (payType == PAY_ALIPAY) {
            // payV2 waits for the Alipay app, so it runs off the main thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    final Map<String, String> result = new PayTask(UpgradeVipActivity.this).payV2(data.getAlipay(), true);
                    // paid sets the result and finishes the activity, and the toast touches the
                    // UI, so both go back to the main thread. PayResult parses the map the
                    // blocking call returned.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Status 9000 is a completed payment.
                            if (TextUtils.equals(new PayResult(result).getResultStatus(), "9000")) {
                                paid();
                            } else {
                                ToastUtil.showToast("支付失败");
                            }
                        }
                    });
                }
            }).start();
        } else {
            // The WeChat request is filled field by field from the server's answer and then sent.
            // This screen acts only on the success event, so a failed or cancelled WeChat payment
            // leaves it open with no message from here.
            wxInit();
            PayReq request = new PayReq();
            request.appId = data.getAppId();
            request.partnerId = data.getPartnerId();
            request.prepayId = data.getPrepayId();
            request.packageValue = data.getPackageValue();
            request.nonceStr = data.getNonceStr();
            request.timeStamp = data.getTimeStamp();
            request.sign = data.getSign();
            // The outcome comes back through WXPayEntryActivity as an event.
            iwxapi.sendReq(request);
        }
    }

    /**
     * setResult comes before finish, so the starting screen receives 191 with no data Intent.
     */
    private void paid() {
        ToastUtil.showToast("支付成功");
        setResult(RESULT_VIP_PAID);
        finish();
    }

    /**
     * Runs on the main thread, as declared; any other event state is ignored here.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMessage message) {
        if (message.getState() == EventMessage.EventState.WECHAT_PAY_SUCCESS) {
            paid();
        }
    }

    @Override
    protected void onDestroy() {
        unRegisterEvent();
        super.onDestroy();
    }

    private class PackageAdapter extends BaseQuickAdapter<VipEntity, BaseViewHolder> {

        PackageAdapter() {
            super(android.R.layout.simple_list_item_2);
        }

        @Override
        protected void convert(BaseViewHolder holder, final VipEntity item) {
            holder.setText(android.R.id.text1, item.getName());
            holder.setText(android.R.id.text2, item.getPrice());
            // A row's name is blue when its id equals packageId and the normal text colour
            // otherwise; the price is shown as given.
            int color = getResources().getColor(item.getId() == packageId ? R.color.blue : R.color.textColor);
            holder.setTextColor(android.R.id.text1, color);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Changing packageId alone does not redraw the rows, so the whole list is
                    // refreshed to move the highlight from the old row to the new one.
                    packageId = item.getId();
                    notifyDataSetChanged();
                }
            });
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
     * The remaining VipView callbacks answer requests this screen does not make and are left
     * empty.
     */
    @Override
    public void getOpenVipParamsSuccess(OpenVipEntity data) {
    }

    @Override
    public void getVipCouponsSuccess(List<VipCanUseCouponsEntity> data) {
    }

    @Override
    public void getUserSelectSubjectsSuccess(List<SubjectEntity> data) {
    }

    @Override
    public void getMyInfoSuccess(PersonalInfoEntity data) {
    }

    @Override
    public void getMyNoteDataSuccess(MyNoteEntity data) {
    }

    @Override
    public void getMainFavoritesCountSuccess(List<QuestionCollectEntity> data) {
    }

    @Override
    public void getNewDoExamRecordDataSuccess(DoExamRecordEntity data) {
    }
}
