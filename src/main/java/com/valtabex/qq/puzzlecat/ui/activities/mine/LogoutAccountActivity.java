/*
 * Shows the account-deletion screen. init puts the bound phone number from ConstantInfo.userPhone
 * into the heading. It fills a four-column grid with four feature tiles and a vertical list with
 * five kinds of data that deletion covers. It then creates a PromotionPresenter and attaches this
 * activity as its view. Tapping the commit button opens a confirmation dialog, and only that
 * dialog's confirm callback calls deleteUser, while back just finishes. Of the PromotionView
 * callbacks, only showProgress and hideProgress act, by showing or dismissing the inherited
 * progress dialog.
 */
package com.valtabex.qq.puzzlecat.ui.activities.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valtabex.qq.puzzlecat.R;
import com.valtabex.qq.puzzlecat.base.BaseActivity;
import com.valtabex.qq.puzzlecat.constants.ConstantInfo;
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
import com.valtabex.qq.puzzlecat.utils.PopDialogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 注销账号
 */
public class LogoutAccountActivity extends BaseActivity implements PromotionView {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rv_functions)
    RecyclerView mRvFunctions;
    @BindView(R.id.rv_other_functions)
    RecyclerView mRvOtherFunctions;
    @BindView(R.id.tv_prompt_content)
    TextView mTvPromptContent;
    @BindView(R.id.tv_account_title)
    TextView tv_account_title;
    /**
     * Both adapters are created in init and given fixed string lists. Each string is both the
     * shown text and, for the grid, the key that picks its icon.
     */
    private FunctionAdapter mFunctionAdapter;
    private OtherFunctionAdapter mOtherFunctionAdapter;

    /**
     * Built, started and attached to this view in init. The delete confirmation sends its request
     * through it.
     */
    private PromotionPresenter mPromotionPresenter;

    /**
     * Left empty, like the other success callbacks up to getAppUpdateInfoSuccess, so any result
     * delivered to them leaves this screen unchanged.
     */
    @Override
    public void getAppParamSuccess(PayParamEntity payParamEntity) {

    }

    @Override
    public void getOfficialWXDataSuccess(OfficialWXEntity officialWXEntity, int shareNum) {

    }

    @Override
    public void getIncomeDetailDataSuccess(IncomeDetailEntity incomeDetailEntity) {

    }

    @Override
    public void getMyAllPromotionPicSuccess(SpreadDataEntity spreadDataEntity) {

    }

    @Override
    public void getSpreadListDataSuccess(List<PromotionListEntity> promotionListEntities, int canWithDraw) {

    }

    @Override
    public void getMyWalletDataSuccess(MyWalletEntity myWalletEntity) {

    }

    @Override
    public void getMyAgentInfoSuccess(AgentInfoEntity agentInfoEntity) {

    }

    @Override
    public void bindWechatCodeSuccess() {

    }

    @Override
    public void getMyDownloadPagerSuccess(List<DownloadPaperEntity> downloadPaperEntities) {

    }

    @Override
    public void getVipPackageListSuccess(List<VipEntity> vipEntities) {

    }

    @Override
    public void getMyEquipmentNumSuccess(List<MyEquipmentEntity> myEquipmentEntities) {

    }

    @Override
    public void getMyInfoSuccess(PersonalInfoEntity personalInfoEntity) {

    }

    @Override
    public void getAppUpdateInfoSuccess(AppUpdateEntity appUpdateEntity) {

    }

    /**
     * Shows the progress dialog inherited from BaseActivity; hideProgress dismisses the same
     * instance.
     */
    @Override
    public void showProgress() {
        mCustomDialogOne.show();
    }

    @Override
    public void hideProgress() {
        mCustomDialogOne.dismiss();
    }

    /**
     * 功能item适配器
     */
    private class FunctionAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public FunctionAdapter(int layoutResId) {
            super(layoutResId);
        }

        /**
         * Sets the label, then compares it with four fixed names to choose an icon background. A
         * label matching none of them leaves the icon background untouched, since no branch resets
         * it.
         */
        @Override
        protected void convert(BaseViewHolder helper, String item) {
            ImageView ivFunctionIcon = helper.getView(R.id.iv_function_icon);
            TextView tvFunctionText = helper.getView(R.id.tv_function_text);
            tvFunctionText.setText(item);
            // These names must match the strings added in init exactly, e.g. "商城" maps to icon_sc.
            // Changing the text in only one place drops that tile's icon.
            if (item.equals("做题记录")) {
                ivFunctionIcon.setBackgroundResource(R.mipmap.icon_ztjl);
            }
            if (item.equals("专项题库")) {
                ivFunctionIcon.setBackgroundResource(R.mipmap.icon_zxtk);
            }
            if (item.equals("商城")) {
                ivFunctionIcon.setBackgroundResource(R.mipmap.icon_sc);
            }
            if (item.equals("我的会员")) {
                ivFunctionIcon.setBackgroundResource(R.mipmap.icon_wdhy);
            }
        }
    }

    /**
     * 其他功能item适配器
     */
    private class OtherFunctionAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public OtherFunctionAdapter(int layoutResId) {
            super(layoutResId);
        }

        /**
         * Rows carry text only; each string is shown as-is in tv_function_content.
         */
        @Override
        protected void convert(BaseViewHolder helper, String item) {
            TextView tvFunctionContent = helper.getView(R.id.tv_function_content);
            tvFunctionContent.setText(item);
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_logout_account;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mTvTitle.setText("注销账号");
        // The phone number is concatenated into the heading. If ConstantInfo.userPhone is null,
        // Java string concatenation prints "null" in its place.
        tv_account_title.setText("将"+ ConstantInfo.userPhone+"所绑定的账号注销");
        // Four spans, so the four function tiles fill exactly one row.
        GridLayoutManager functionLayoutManager = new GridLayoutManager(this, 4);
        mRvFunctions.setLayoutManager(functionLayoutManager);
        mFunctionAdapter = new FunctionAdapter(R.layout.item_logout_function);
        mRvFunctions.setAdapter(mFunctionAdapter);
        List<String> functionItems = new ArrayList<>();
        functionItems.add("做题记录");
        functionItems.add("专项题库");
        functionItems.add("商城");
        functionItems.add("我的会员");
        // setNewInstance replaces the adapter's data with this list and refreshes the grid.
        mFunctionAdapter.setNewInstance(functionItems);

        // A vertical, non-reversed list for the five data categories that deletion covers.
        LinearLayoutManager otherFunctionLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        mRvOtherFunctions.setLayoutManager(otherFunctionLayoutManager);
        mOtherFunctionAdapter = new OtherFunctionAdapter(R.layout.item_logout_other_function);
        mRvOtherFunctions.setAdapter(mOtherFunctionAdapter);
        List<String> otherFunctionItems = new ArrayList<>();
        otherFunctionItems.add("个人信息、收货地址等个人信息");
        otherFunctionItems.add("各产品/服务的会员及权益信息");
        otherFunctionItems.add("业务订单和交易信息");
        otherFunctionItems.add("推广收益及各类优惠券");
        otherFunctionItems.add("以及您在使用各产品/服务时留存的其他信息");
        mOtherFunctionAdapter.setNewInstance(otherFunctionItems);

        // The presenter is constructed with this context, started with onCreate, then bound to
        // this view so its progress callbacks reach showProgress and hideProgress.
        mPromotionPresenter = new PromotionPresenter(this);
        mPromotionPresenter.onCreate();
        mPromotionPresenter.attachView(this);
    }

    /**
     * Both buttons share one handler that switches on the view id. The binding class wires each of
     * them to it through a debounced listener.
     */
    @OnClick({R.id.iv_back, R.id.stv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.stv_commit:
                //注销账号
                PopDialogUtils.popCommonDialog(this, "确定要注销账号吗？", new PopDialogUtils.OnConfirmClick() {
                    @Override
                    public void OnConfirmClickListener() {
                        mPromotionPresenter.deleteUser();
                    }
                });
                break;
        }
    }
}
