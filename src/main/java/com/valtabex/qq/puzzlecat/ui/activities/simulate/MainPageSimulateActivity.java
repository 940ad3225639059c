/*
 * Shows one mock contest's detail screen. init reads the contest id from the intent and asks
 * SpecialPresenter for the contest's detail. getMKGameDetailSuccess stores the returned entity in
 * mMKGameDetailEntity, fills in the header, advert and bottom button, and rebuilds the description
 * web view. onViewClicked reads that stored entity, so the bottom button and advert clicks do
 * nothing until the first detail load has arrived. Signing up goes through a confirm dialog to
 * joinInGame, and its success callback reloads the detail so the button is redrawn from fresh
 * data.
 */
package com.valtabex.qq.puzzlecat.ui.activities.simulate;

import android.animation.Animator;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.shape.ShapeTextView;
import com.valtabex.qq.puzzlecat.R;
import com.valtabex.qq.puzzlecat.base.BaseActivity;
import com.valtabex.qq.puzzlecat.constants.ConstantInfo;
import com.valtabex.qq.puzzlecat.service.model.DayPracticeRecordEntity;
import com.valtabex.qq.puzzlecat.service.model.MKGameDetailEntity;
import com.valtabex.qq.puzzlecat.service.model.MKGameEntity;
import com.valtabex.qq.puzzlecat.service.model.MyChangeWrongEntity;
import com.valtabex.qq.puzzlecat.service.model.MyCouponEntity;
import com.valtabex.qq.puzzlecat.service.model.PayParamEntity;
import com.valtabex.qq.puzzlecat.service.model.PromptUserDetailEntity;
import com.valtabex.qq.puzzlecat.service.model.SpecialOrderEntity;
import com.valtabex.qq.puzzlecat.service.presenter.SpecialPresenter;
import com.valtabex.qq.puzzlecat.service.view.SpecialView;
import com.valtabex.qq.puzzlecat.ui.activities.exam.DoExamDetailActivity;
import com.valtabex.qq.puzzlecat.ui.activities.organization.OrganizationDetailActivity;
import com.valtabex.qq.puzzlecat.utils.CommonUtils;
import com.valtabex.qq.puzzlecat.utils.EasyWebViewUtil;
import com.valtabex.qq.puzzlecat.utils.HtmlUtils;
import com.valtabex.qq.puzzlecat.utils.PopDialogUtils;
import com.valtabex.qq.puzzlecat.utils.ThreePartShareUtils;
import com.valtabex.qq.puzzlecat.utils.ToastUtil;

import java.util.List;

import per.goweii.anylayer.AnimatorHelper;
import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;

/**
 * 模拟比赛详情
 */
public class MainPageSimulateActivity extends BaseActivity implements SpecialView {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_sign_people)
    TextView mTvSignPeople;
    @BindView(R.id.tv_exam_time)
    TextView mTvExamTime;
    @BindView(R.id.tv_exam_desc)
    TextView mTvExamDesc;
    @BindView(R.id.ifv_advertise)
    ImageFilterView mIfvAdvertise;
    @BindView(R.id.rl_advertise)
    RelativeLayout mRlAdvertise;
    @BindView(R.id.ll_add_web)
    LinearLayout ll_add_web;
    @BindView(R.id.tv_exam_status)
    TextView tv_exam_status;
    @BindView(R.id.stv_wait_exam)
    ShapeTextView stv_wait_exam;
    @BindView(R.id.rl_bottom)
    RelativeLayout rl_bottom;

    /**
     * Contest id from the "id" extra, 0 if the extra is absent; it is reused to reload the detail
     * after joining and to build the share link.
     */
    private int id;
    /**
     * The description WebView currently inside ll_add_web; it is replaced on every detail load.
     */
    private WebView commonWeb;
    private SpecialPresenter mSpecialPresenter;
    /**
     * The last detail received; it is null until the first load, which is why each click branch
     * that uses it checks for null first.
     */
    private MKGameDetailEntity mMKGameDetailEntity;
    /**
     * The latest share dialog; popLayerShare builds a new one on every share click.
     */
    private Layer mAnyLayerShare;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_page_simulate;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        wxInit();
        id = getIntent().getIntExtra("id", 0);
        // The presenter is created, started and given this view before the detail request is sent,
        // so the result comes back to getMKGameDetailSuccess.
        mSpecialPresenter = new SpecialPresenter(this);
        mSpecialPresenter.onCreate();
        mSpecialPresenter.attachView(this);
        mSpecialPresenter.getMKGameDetail(id);
    }

    @OnClick({R.id.iv_back, R.id.iv_share, R.id.rl_advertise, R.id.stv_wait_exam, R.id.close_advertise})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.close_advertise:
                mRlAdvertise.setVisibility(View.GONE);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_share:
                popLayerShare();
                break;
            case R.id.rl_advertise:
                // Only linkTo 9 opens an organization page; objectId is a string, and
                // Integer.parseInt throws NumberFormatException if it is not a plain integer.
                if (mMKGameDetailEntity != null && mMKGameDetailEntity.getLinkTo() == 9) {
                    startActivity(new Intent(this, OrganizationDetailActivity.class).putExtra("id", Integer.parseInt(mMKGameDetailEntity.getObjectId())));
                }
                break;
            case R.id.stv_wait_exam:
                if (mMKGameDetailEntity != null) {
                    // Joined users may enter the exam only at status 3 or 4; at any other status
                    // the tap just shows a not-started toast.
                    if (mMKGameDetailEntity.isJoinIn()) {
                        if (mMKGameDetailEntity.getStatus() == 3 || mMKGameDetailEntity.getStatus() == 4) {
                            // Passes the mock id, the paper id and sourceType 13; getExamPaper()
                            // must be non-null at this point.
                            startActivity(new Intent(this, DoExamDetailActivity.class)
                                    .putExtra("mockId", mMKGameDetailEntity.getId())
                                    .putExtra("examPaperId", mMKGameDetailEntity.getExamPaper().getId())
                                    .putExtra("sourceType", 13)
                            );
                        } else {
                            ToastUtil.showToast("考试未开始！");
                        }
                    } else {
                        // Not joined: at status 1 the user is asked to confirm, then joinInGame is
                        // called, and joinInGameSuccess later reloads the detail.
                        if (mMKGameDetailEntity.getStatus() == 1) {
                            PopDialogUtils.popCommonDialog(this, "您确定要报名参加模考大赛吗？", new PopDialogUtils.OnConfirmClick() {
                                @Override
                                public void OnConfirmClickListener() {
                                    mSpecialPresenter.joinInGame(mMKGameDetailEntity.getId());
                                }
                            });
                        } else if (mMKGameDetailEntity.getStatus() == 4) {//答题结束可查看试卷
                            // Status 4 without joining opens the paper with isNoAnswer set. The
                            // launch is skipped when CommonUtils.isFastDoubleClick reports a rapid
                            // repeat tap, and changeModelPosition is reset to 0 before starting.
                            if (!CommonUtils.isFastDoubleClick()) {
                                ConstantInfo.changeModelPosition = 0;
                                startActivity(new Intent(MainPageSimulateActivity.this, DoExamDetailActivity.class)
                                        .putExtra("mockId", mMKGameDetailEntity.getId())
                                        .putExtra("examPaperId", mMKGameDetailEntity.getExamPaper().getId())
                                        .putExtra("sourceType", 13)
                                        .putExtra("isNoAnswer", true));
                            }
                        } else {
                            ToastUtil.showToast("您还未报名参加考试！");
                        }
                    }
                }
                break;
        }
    }

    /**
     * Runs on every detail load, both the first load and the reload after joining, so the header,
     * button and web view are all set again each time.
     */
    @Override
    public void getMKGameDetailSuccess(MKGameDetailEntity mMKGameDetailEntity) {
        this.mMKGameDetailEntity = mMKGameDetailEntity;
        //显示广告栏
        if (mMKGameDetailEntity.getAdverImg() != null && !TextUtils.isEmpty(mMKGameDetailEntity.getAdverImg())) {
            loadImage(mMKGameDetailEntity.getAdverImg(), mIfvAdvertise);
        } else {
            mRlAdvertise.setVisibility(View.GONE);
        }
        mTvTitle.setText(mMKGameDetailEntity.getMockName());
        // Concatenating with "" turns the count into text; passing a bare int to setText would be
        // treated as a string resource id.
        mTvSignPeople.setText("" + mMKGameDetailEntity.getPeopleNum());
        mTvExamTime.setText("考试时间：" + mMKGameDetailEntity.getExamTime());
        // Status 0 hides the bottom bar; statuses 1 to 4 show it and set the button text and
        // colour; any other status leaves the bar and button as they were.
        if (this.mMKGameDetailEntity.getStatus() == 0) {
            tv_exam_status.setText("即将开始报名");
            rl_bottom.setVisibility(View.GONE);
        } else if (this.mMKGameDetailEntity.getStatus() == 1) {
            tv_exam_status.setText("考试报名中");
            // At status 1 the button reads sign-up in blue for users who have not joined, and
            // signed-up in the button colour once joined; a joined user tapping it at status 1
            // only gets the not-started toast.
            if (!this.mMKGameDetailEntity.isJoinIn()) {
                rl_bottom.setVisibility(View.VISIBLE);
                stv_wait_exam.setText("报名");
                stv_wait_exam.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.blue)).into(stv_wait_exam);
            } else {
                rl_bottom.setVisibility(View.VISIBLE);
                stv_wait_exam.setText("已报名");
                stv_wait_exam.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.color_button)).into(stv_wait_exam);
            }
        } else if (this.mMKGameDetailEntity.getStatus() == 2) {
            tv_exam_status.setText("等待开始模考");
            rl_bottom.setVisibility(View.VISIBLE);
            stv_wait_exam.setText("等待开始考试");
            stv_wait_exam.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.color_button)).into(stv_wait_exam);
        } else if (this.mMKGameDetailEntity.getStatus() == 3) {
            tv_exam_status.setText("模考进行中");
            rl_bottom.setVisibility(View.VISIBLE);
            stv_wait_exam.setText("开始考试");
            stv_wait_exam.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.blue)).into(stv_wait_exam);
        } else if (this.mMKGameDetailEntity.getStatus() == 4) {
            tv_exam_status.setText("模考已结束");
            rl_bottom.setVisibility(View.VISIBLE);
            // At status 4 the label differs for joined and not-joined users, but onViewClicked
            // opens DoExamDetailActivity for both, adding isNoAnswer for the latter.
            if (this.mMKGameDetailEntity.isJoinIn()) {
                stv_wait_exam.setText("考试已结束（点击补考）");
            } else {
                stv_wait_exam.setText("考试已结束（点击查看试卷）");
            }
            stv_wait_exam.getShapeBuilder().setShapeSolidColor(getResources().getColor(R.color.color_button)).into(stv_wait_exam);
        }
        // Old views are removed before the new WebView is added, so a reload after joining does
        // not stack a second description under the first.
        ll_add_web.removeAllViews();
        commonWeb = EasyWebViewUtil.initWeb(mMKGameDetailEntity.getMockComment(), this, mCustomDialogOne);
        ll_add_web.addView(commonWeb);
    }

    @Override
    public void joinInGameSuccess() {
        // Reloads the whole detail instead of patching the entity locally, so isJoinIn and the
        // button state come from the server's new data.
        mSpecialPresenter.getMKGameDetail(id);
    }

    @Override
    public void showProgress() {
        // mCustomDialogOne is the progress dialog inherited from the base activity; the same
        // dialog is also handed to the web view helper.
        mCustomDialogOne.show();
    }

    @Override
    public void hideProgress() {
        mCustomDialogOne.dismiss();
    }

    /**
     * 分享弹窗
     */
    public void popLayerShare() {
        // Builds a new bottom-anchored dialog on each call, with the content sliding in from and
        // out to the bottom.
        mAnyLayerShare = AnyLayer.dialog(this)
                .contentView(R.layout.pop_main_share)
                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL)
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
                    public void onShow(Layer layer) {
                        // The listeners are wired in onShow, where layer.getView finds the share
                        // buttons inside the shown layout.
                        LinearLayout ll_send_friend = layer.getView(R.id.ll_send_friend);
                        LinearLayout ll_friend_circle = layer.getView(R.id.ll_friend_circle);
                        // Both buttons send the same title, logo and link built from the contest
                        // id and ConstantInfo.userId; only the last argument differs, 0 here and 1
                        // for the second button. Each then dismisses the dialog.
                        ll_send_friend.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //微信发送
                                ThreePartShareUtils.shareWxMessage(MainPageSimulateActivity.this, iwxapi, HtmlUtils.delHTMLTag("解题猫"), "", ConstantInfo.appShareLogo, "https://api.exam-share.example/h5/modelContest.html?id=" + id + "&spreadId=" + ConstantInfo.userId, 0);
                                layer.dismiss();
                            }
                        });
                        ll_friend_circle.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //微信朋友圈
                                ThreePartShareUtils.shareWxMessage(MainPageSimulateActivity.this, iwxapi, HtmlUtils.delHTMLTag("解题猫"), "", ConstantInfo.appShareLogo, "https://api.exam-share.example/h5/modelContest.html?id=" + id + "&spreadId=" + ConstantInfo.userId, 1);
                                layer.dismiss();
                            }
                        });
                    }

                    @Override
                    public void onDismiss(Layer layer) {

                    }
                });
        mAnyLayerShare.show();
    }

    /**
     * This screen does not use the remaining SpecialView callbacks, so they do nothing.
     */
    @Override
    public void clearOrRecordCardSuccess() {

    }

    @Override
    public void getSpecialOrderPayParamSuccess(PayParamEntity mPayParamEntity) {

    }

    @Override
    public void getMyCouponEntityDataSuccess(List<MyCouponEntity> data, int page) {

    }

    @Override
    public void getSpreadDetailListSuccess(List<PromptUserDetailEntity> data) {

    }

    @Override
    public void getMKPageQuerySuccess(MKGameEntity mMKGameEntity) {

    }

    @Override
    public void confirmSubjectSuccess(SpecialOrderEntity mSpecialOrderEntity) {

    }

    @Override
    public void getMyCorrectingQuestionSuccess(MyChangeWrongEntity mMyChangeWrongEntity) {

    }
    @Override
    public void getRandomRecordSuccess(DayPracticeRecordEntity info) {}
}
