/*
 * Lets the user enter a redemption code and submit it through MinePresenter. A submit click with
 * non-empty text hides the keyboard and opens a dialog that shows a three-column grid of
 * ConstantInfo.testData entries. The dialog's confirm button dismisses it and sends the code to
 * exchangeActivationCode. Every way of dismissing that dialog also finishes this activity. The
 * title-bar action opens ExchangeRecordActivity, and of the MineView callbacks only showProgress
 * and hideProgress do anything here.
 */
package com.valtabex.qq.puzzlecat.ui.activities.mine;

import android.animation.Animator;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.shape.ShapeTextView;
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
import com.valtabex.qq.puzzlecat.utils.KeyboardUtils;
import com.valtabex.qq.puzzlecat.utils.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import per.goweii.anylayer.AnimatorHelper;
import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;

public class ExchangeCenterActivity extends BaseActivity implements MineView {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.edt_input_code)
    EditText mEdtInputCode;
    @BindView(R.id.stv_commit)
    ShapeTextView stv_commit;
    private MinePresenter mMinePresenter;
    private Layer mAnyLayerVip;
    /**
     * Adapter position of the highlighted grid item; it starts at 0, so the first item is
     * highlighted when the dialog opens.
     */
    private int currentPos;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exchange_center;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mTvTitle.setText("兑换中心");
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setText("兑换记录");
        // The presenter is created, started and given this view during init, before any click can
        // reach exchangeActivationCode.
        mMinePresenter = new MinePresenter(this);
        mMinePresenter.onCreate();
        mMinePresenter.attachView(this);
    }

    @OnClick({R.id.iv_back, R.id.stv_commit, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            //确认兑换
            case R.id.stv_commit:
                String inputCode = mEdtInputCode.getText().toString();
                // Empty input only shows a toast; TextUtils.isEmpty does not trim, so
                // whitespace-only text still opens the dialog.
                if (TextUtils.isEmpty(inputCode)) {
                    ToastUtil.showToast("请输入兑换码");
                } else {
                    // The keyboard is hidden before the dialog appears over the input.
                    KeyboardUtils.hideKeyboard(stv_commit);
                    vipPrompt(inputCode);
                }
                break;
            //兑换记录
            case R.id.tv_right:
                startActivity(new Intent(this, ExchangeRecordActivity.class));
                break;
        }
    }


    /**
     * The screen requests only the exchange, so these MineView callbacks are left empty.
     */
    @Override
    public void updateUserInfoSuccess(String reason) {

    }

    @Override
    public void getWrongQuestionListData(List<WrongQuestionEntity> mListBeans) {

    }

    @Override
    public void getMessageListSuccess(MessageEntity mMessageEntity) {

    }

    @Override
    public void getMyDoExamRecordSuccess(DoExamRecordEntity mDoExamRecordEntity) {

    }

    @Override
    public void getMyRankDataSuccess(MyRankEntity myRankEntity) {

    }

    @Override
    public void getDownloadPaperSuccess(String s) {

    }

    @Override
    public void getMyExchangeRecordSuccess(CodeExchangeRecordEntity mCodeExchangeRecordEntity) {

    }

    @Override
    public void getMyInfoSuccess(PersonalInfoEntity mPersonalInfoEntity) {

    }

    @Override
    public void getHelpCenterListDataSuccess(HelpCenterEntity mHelpCenterEntity) {

    }

    @Override
    public void getVerificationCodeSuccess(String mPhoneMessage) {

    }

    @Override
    public void checkVerificationCode() {

    }

    @Override
    public void verifyOldPhoneSuccess() {

    }

    /**
     * Both progress callbacks use mCustomDialogOne, which this class does not declare and takes
     * from its base class.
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
     * Builds and shows a centered dialog that slides in and out at the bottom and cannot be
     * cancelled by touching outside; its views are looked up and wired in onShow.
     */
    public void vipPrompt(String exchangeCode) {
        mAnyLayerVip = AnyLayer.dialog(this)
                .contentView(R.layout.item_select_subject)
                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.CENTER)
                .cancelableOnTouchOutside(false)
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
                    public void onShow(@NonNull Layer anyLayer) {
                        ImageView mImgClose = anyLayer.getView(R.id.iv_close);
                        RecyclerView mRvSelectSubject = anyLayer.getView(R.id.rv_select_subject);
                        TextView mTvCancel = anyLayer.getView(R.id.tv_cancel);
                        TextView mTvComfirm = anyLayer.getView(R.id.tv_confirm_subject);
                        // A three-column grid, refilled from ConstantInfo.testData each time the
                        // dialog shows.
                        mRvSelectSubject.setLayoutManager(new GridLayoutManager(ExchangeCenterActivity.this, 3));
                        SelectSubjectAdapter selectSubjectAdapter = new SelectSubjectAdapter(R.layout.item_second_subject);
                        mRvSelectSubject.setAdapter(selectSubjectAdapter);
                        selectSubjectAdapter.setNewInstance(ConstantInfo.testData);
                        mImgClose.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                anyLayer.dismiss();
                            }
                        });
                        mTvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                anyLayer.dismiss();
                            }
                        });
                        // Confirm dismisses the layer and then submits the code; dismissal leads
                        // to onDismiss, which finishes the activity.
                        mTvComfirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                anyLayer.dismiss();
                                //兑换提交接口
                                mMinePresenter.exchangeActivationCode(exchangeCode);
                            }
                        });


                    }

                    // Runs for close, cancel and confirm alike, so any dismissal also closes the
                    // exchange screen.
                    @Override
                    public void onDismiss(@NonNull Layer anyLayer) {
                        ExchangeCenterActivity.this.finish();
                    }
                });
        mAnyLayerVip.show();
    }

    /**
     * Grid adapter that draws the item at currentPos blue with white text and every other item in
     * the background color with the normal text color.
     */
    private class SelectSubjectAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public SelectSubjectAdapter(int layoutResId) {
            super(layoutResId);
        }


        @Override
        protected void convert(BaseViewHolder helper, String mData) {
            ShapeTextView mSubject = helper.getView(R.id.stv_subject);
            if (currentPos == helper.getAdapterPosition()) {
                mSubject.getShapeBuilder()
                        .setShapeSolidColor(getResources().getColor(R.color.blue))
                        .into(mSubject);
                mSubject.setTextColor(getResources().getColor(R.color.white));
            } else {
                mSubject.getShapeBuilder()
                        .setShapeSolidColor(getResources().getColor(R.color.background_color))
                        .into(mSubject);
                mSubject.setTextColor(getResources().getColor(R.color.textColor));
            }
            // The position is read when the click happens, not when the cell is bound.
            // notifyDataSetChanged rebinds every cell, so the old highlight is cleared; for
            // example, tapping the third cell sets currentPos to 2 and repaints cell 0 plain.
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    currentPos = helper.getAdapterPosition();
                    notifyDataSetChanged();
                }
            });
        }
    }
}
