/*
 * Screen where the user writes a feedback or complaint text and sends it through
 * PromotionPresenter.userReport. init reads the "type" and "id" extras, retitles the screen for
 * types 3 and 4, sets up the presenter, and keeps a live character counter measured against 200.
 * The commit button sends the text with type, the fixed string "1.0" and objectId, and the back
 * button finishes. Every PromotionView callback here is empty, so this screen shows nothing when
 * the report is answered.
 */
package com.valtabex.qq.puzzlecat.ui.activities.organization;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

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

/*
 * 其他反馈
 *
 */
public class OtherFeedbackActivity extends BaseActivity implements PromotionView {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_title_one)
    TextView mTvTitleOne;
    @BindView(R.id.edt_input_feedback)
    EditText mEdtInputFeedback;
    @BindView(R.id.tv_text_number)
    TextView mTvTextNumber;

    /**
     * Created in init and used only by the commit branch of onViewClicked.
     */
    private PromotionPresenter mPromotionPresenter;
    /**
     * From the "type" extra, 0 when absent. 3 and 4 change the title texts, and any value is
     * passed on to userReport.
     */
    private int type;
    /**
     * From the "id" extra, 0 when absent. It is sent with the report as the reported object's id.
     */
    private int objectId;

    @OnClick({R.id.iv_back, R.id.stv_commit})
    public void onViewClicked(View view) {
        // Both buttons share this handler, and the clicked view's id picks the branch.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.stv_commit:
                String s = mEdtInputFeedback.getText().toString();
                // Only a truly empty text is refused with a toast. A text of only spaces, such as
                // "   ", is not empty and is sent.
                if (TextUtils.isEmpty(s)) {
                    ToastUtil.showToast("请输入举报内容！");
                } else {
                    // Sends the raw, untrimmed text, so the counter and the sent length always
                    // match.
                    mPromotionPresenter.userReport(s, type, "1.0", objectId);
                }
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_other_feedback;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        type = getIntent().getIntExtra("type", 0);
        objectId = getIntent().getIntExtra("id", 0);
        // Type 3 sets feedback titles and type 4 sets lecturer-complaint titles. Any other type,
        // including the default 0, keeps the layout's own texts.
        if (type == 3){
            mTvTitle.setText("反馈");
            mTvTitleOne.setText("反馈内容");
        }else if (type == 4){
            mTvTitle.setText("讲师投诉");
            mTvTitleOne.setText("投诉内容");
        }

        // The presenter is created, started and attached here so it is ready for the commit
        // branch.
        mPromotionPresenter = new PromotionPresenter(this);
        mPromotionPresenter.onCreate();
        mPromotionPresenter.attachView(this);

        mEdtInputFeedback.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows length over 200: typing "abc" gives "3/200", and clearing the field gives
                // "0/200".
                if (TextUtils.isEmpty(s.toString())) {
                    mTvTextNumber.setText("0/200");
                } else {
                    mTvTextNumber.setText(s.toString().length() + "/200");
                    // The toast fires only when an edit leaves the length at exactly 200, so it
                    // can repeat each time the text comes back to 200.
                    if (s.toString().length() == 200) {
                        ToastUtil.showToast("最多输入200个字");
                    }
                }
            }
        });
    }

    /**
     * The progress hooks and the data callbacks below are left empty, because this screen only
     * sends a report.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void bindWechatCodeSuccess() {

    }

    @Override
    public void getMyDownloadPagerSuccess(List<DownloadPaperEntity> data) {

    }

    @Override
    public void getMyWalletDataSuccess(MyWalletEntity info) {

    }

    @Override
    public void getAppParamSuccess(PayParamEntity data) {

    }

    @Override
    public void getVipPackageListSuccess(List<VipEntity> list) {

    }

    @Override
    public void getMyAgentInfoSuccess(AgentInfoEntity info) {

    }

    @Override
    public void getOfficialWXDataSuccess(OfficialWXEntity data, int i) {

    }

    @Override
    public void getMyAllPromotionPicSuccess(SpreadDataEntity data) {

    }

    @Override
    public void getSpreadListDataSuccess(List<PromotionListEntity> mData, int allpage) {

    }

    @Override
    public void getMyInfoSuccess(PersonalInfoEntity personalInfoEntity) {

    }

    @Override
    public void getAppUpdateInfoSuccess(AppUpdateEntity data) {

    }

    @Override
    public void getIncomeDetailDataSuccess(IncomeDetailEntity list) {

    }

    @Override
    public void getMyEquipmentNumSuccess(List<MyEquipmentEntity> data) {

    }
}
