/*
 * Runs the merchant management screen. On start it asks OtherMinePresenter for the merchant's
 * details and a share URL, and the two success callbacks store them in fields that the dialogs
 * read later. Menu taps open other screens or one of three AnyLayer dialogs: a renewal dialog that
 * prices the chosen items and submits an order, a QR-code dialog built from the share URL, and a
 * WeChat share sheet. The order response comes back through submitAuthOrderAppSuccess. That method
 * either runs the Alipay SDK on a worker thread that reports through mHandler, or sends a WeChat
 * PayReq. A successful payment on either path sets ConstantInfo.isUpdateUserInfo; the WeChat path
 * does so through the WECHAT_PAY_SUCCESS event this activity listens for between init and
 * onDestroy.
 */
package com.valtabex.qq.puzzlecat.ui.activities.mine;

import android.Manifest;
import android.animation.Animator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.allen.library.shape.ShapeRelativeLayout;
import com.allen.library.shape.ShapeTextView;
import com.blankj.utilcode.util.SnackbarUtils;
import com.valtabex.qq.puzzlecat.R;
import com.valtabex.qq.puzzlecat.base.BaseActivity;
import com.valtabex.qq.puzzlecat.constants.ConstantInfo;
import com.valtabex.qq.puzzlecat.constants.MyApplication;
import com.valtabex.qq.puzzlecat.service.model.BusinessCodeEntity;
import com.valtabex.qq.puzzlecat.service.model.BusinessManagerDetailEntity;
import com.valtabex.qq.puzzlecat.service.model.CommentMeEntity;
import com.valtabex.qq.puzzlecat.service.model.MessageMainListEntity;
import com.valtabex.qq.puzzlecat.service.model.MostNewEntity;
import com.valtabex.qq.puzzlecat.service.model.OrganizationListEntity;
import com.valtabex.qq.puzzlecat.service.model.PayParamEntity;
import com.valtabex.qq.puzzlecat.service.presenter.OtherMinePresenter;
import com.valtabex.qq.puzzlecat.service.view.OtherMineView;
import com.valtabex.qq.puzzlecat.ui.activities.organization.AllEvaluateActivity;
import com.valtabex.qq.puzzlecat.utils.CreateUtil;
import com.valtabex.qq.puzzlecat.utils.EventMessage;
import com.valtabex.qq.puzzlecat.utils.HtmlUtils;
import com.valtabex.qq.puzzlecat.utils.SaveLocalPicUtils;
import com.valtabex.qq.puzzlecat.utils.ThreePartShareUtils;
import com.valtabex.qq.puzzlecat.utils.ToastUtil;
import com.valtabex.qq.puzzlecat.wxapi.PayResult;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;
import com.tencent.mm.sdk.modelpay.PayReq;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import per.goweii.anylayer.AnimatorHelper;
import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;

/**
 * Implements OtherMineView so the presenter can call back into it. Of the result callbacks, only
 * the merchant-detail, share-URL and order callbacks do work here; the others are empty.
 */
public class BusinessManagerActivity extends BaseActivity implements OtherMineView {

    @BindView(R.id.tv_title)
    TextView mTvTitle;

    /**
     * shareTitle and shareDesc are copied from the merchant's organ name and one-comment in
     * getMerchantShowSuccess. They stay null until then, and the share sheet strips HTML tags from
     * the title when sending.
     */
    private String shareTitle;
    private String shareDesc;
    /**
     * Merchant id from the details response, used as the id parameter of the share link; it stays
     * 0 until details arrive.
     */
    private int orgId;
    /**
     * Null until getMerchantShowSuccess runs and never reset afterwards, which is why the click
     * handler and both detail-reading dialogs check it before use.
     */
    private BusinessManagerDetailEntity mBusinessManagerDetailEntity;
    /**
     * 1 means Alipay and 2 means WeChat. It is set by the renewal dialog's payment rows and read
     * again when the order response arrives.
     */
    private int payType = 1;
    /**
     * 0 means nothing selected, 1 writ only, 2 inter only and 3 both. The checkbox listeners
     * compute it, it is sent with the order, and the confirm button refuses 0.
     */
    private int authType = 0;
    /**
     * Total shown in the renewal dialog only; the order request carries authType and payType, not
     * this amount.
     */
    private float allPrice;
    private OtherMinePresenter mOtherMinePresenter;
    /**
     * Text encoded into the QR code. It is null until getShareUrlSuccess stores the server's
     * value.
     */
    private String shareUrlCode;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_business_manager;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mTvTitle.setText("商家管理");
        // wxInit and registerEvent are inherited. registerEvent is paired with unRegisterEvent in
        // onDestroy, and that window is when onMessageEvent can receive the WeChat pay event.
        wxInit();
        registerEvent();

        // The presenter is created, started and given this view before any request is made, so the
        // callbacks below have a view to reach.
        mOtherMinePresenter = new OtherMinePresenter(this);
        mOtherMinePresenter.onCreate();
        mOtherMinePresenter.attachView(this);

        // The results of these two calls fill the fields through getMerchantShowSuccess and
        // getShareUrlSuccess. Until those run, the dialogs open without merchant data or a share
        // URL.
        mOtherMinePresenter.getMerchantShow();
        mOtherMinePresenter.getShareUrl();
    }

    /**
     * One handler covers every menu row. Back closes the screen, three rows start other screens,
     * and three rows open dialogs that are built fresh on each tap.
     */
    @OnClick({R.id.iv_back, R.id.tv_glxx, R.id.tv_jhmgl, R.id.tv_ewm, R.id.tv_fxzy, R.id.tv_pjgl, R.id.tv_xfgl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_glxx:
                startActivity(new Intent(BusinessManagerActivity.this, ManagerInfoBusinessActivity.class));
                break;
            case R.id.tv_jhmgl:
                startActivity(new Intent(BusinessManagerActivity.this, ActivationCodeManagerActivity.class));
                break;
            case R.id.tv_fxzy:
                popLayerShare();
                break;
            case R.id.tv_ewm:
                promptErCode();
                break;
            case R.id.tv_xfgl:
                vipPrompt();
                break;
            case R.id.tv_pjgl:
                // merchant details may not have loaded yet
                if (mBusinessManagerDetailEntity != null) {
                    startActivity(new Intent(BusinessManagerActivity.this, AllEvaluateActivity.class)
                            .putExtra("type", 1)
                            .putExtra("id", mBusinessManagerDetailEntity.getId()));
                }
                break;
        }
    }

    /**
     * Each field holds the last dialog built by its method; it is reassigned on every tap and used
     * only to call show.
     */
    private Layer mAnyLayerErCode;
    private Layer mAnyLayerVip;
    private Layer mAnyLayerShare;

    /**
     * Builds the renewal dialog anew on each call. All views are looked up and wired in onShow, so
     * the listeners bind to this dialog's own views. End dates and prices come from the merchant
     * details. A zero price makes that item's checkbox INVISIBLE rather than GONE, so it cannot be
     * chosen but still keeps its place in the row.
     */
    public void vipPrompt() {//续费对话框
        mAnyLayerVip = AnyLayer.dialog(this)
                .contentView(R.layout.pop_continue_money)
                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.CENTER)
                .cancelableOnTouchOutside(true)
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
                        ShapeTextView stvContractService = layer.getView(R.id.stv_contract_service);
                        TextView tvPenEndTime = layer.getView(R.id.tv_pen_end_time);
                        CheckBox cb_pen = layer.getView(R.id.cb_pen);
                        TextView tvPenPrice = layer.getView(R.id.tv_pen_price);
                        TextView tvFaceEndTime = layer.getView(R.id.tv_face_end_time);
                        CheckBox cb_face = layer.getView(R.id.cb_face);
                        TextView tvFacePrice = layer.getView(R.id.tv_face_price);
                        TextView tv_all_price = layer.getView(R.id.tv_all_price);
                        ShapeRelativeLayout srl_click_alipy = layer.getView(R.id.srl_click_alipy);
                        ShapeRelativeLayout srl_click_wechat = layer.getView(R.id.srl_click_wechat);
                        ImageView iv_zfb_select = layer.getView(R.id.iv_zfb_select);
                        ImageView iv_wx_select = layer.getView(R.id.iv_wx_select);
                        ShapeTextView stvConfirm = layer.getView(R.id.stv_confirm);
                        ImageView ivClose = layer.getView(R.id.iv_close);
                        // The contact-service link works even when details have not loaded, since
                        // it is wired outside the null check.
                        stvContractService.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                startActivity(new Intent(BusinessManagerActivity.this, CustomerServiceActivity.class));
                            }
                        });
                        // Without details, no text is filled and no checkbox listeners are
                        // attached. authType can then only still be 0, because the entity was
                        // never set, so confirm stays blocked.
                        if (mBusinessManagerDetailEntity != null) {
                            tvPenEndTime.setText(mBusinessManagerDetailEntity.getWritValidate());
                            tvFaceEndTime.setText(mBusinessManagerDetailEntity.getInterValidate());
                            // Appending an empty string turns the numeric price into display text.
                            tvPenPrice.setText(mBusinessManagerDetailEntity.getWritPrice() + "");
                            tvFacePrice.setText(mBusinessManagerDetailEntity.getInterPrice() + "");
                            if (mBusinessManagerDetailEntity.getWritPrice() == 0) {
                                cb_pen.setVisibility(View.INVISIBLE);
                            } else {
                                cb_pen.setVisibility(View.VISIBLE);
                            }
                            if (mBusinessManagerDetailEntity.getInterPrice() == 0) {
                                cb_face.setVisibility(View.INVISIBLE);
                            } else {
                                cb_face.setVisibility(View.VISIBLE);
                            }
                            // The two listeners mirror each other, and each reads the other box to
                            // pick the total. Example with writ price 30 and inter price 20:
                            // checking pen gives 30.0 and authType 1; then checking face gives
                            // 50.0 and authType 3; then unchecking pen gives 20.0 and authType 2.
                            // The text shows a decimal point because allPrice is a float.
                            cb_pen.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                @Override
                                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                    if (isChecked) {
                                        if (cb_face.isChecked()) {
                                            // 全选
                                            allPrice = mBusinessManagerDetailEntity.getWritPrice() + mBusinessManagerDetailEntity.getInterPrice();
                                            authType = 3;
                                            tv_all_price.setText(allPrice + "");
                                        } else {
                                            // 笔试选中
                                            allPrice = mBusinessManagerDetailEntity.getWritPrice();
                                            authType = 1;
                                            tv_all_price.setText(allPrice + "");
                                        }
                                    } else {
                                        if (cb_face.isChecked()) {
                                            // 面试选中
                                            allPrice = mBusinessManagerDetailEntity.getInterPrice();
                                            authType = 2;
                                            tv_all_price.setText(allPrice + "");
                                        } else {
                                            // 全不选
                                            allPrice = 0;
                                            authType = 0;
                                            tv_all_price.setText(allPrice + "");
                                        }
                                    }
                                }
                            });
                            // Same table as the pen listener with the roles swapped, so the result
                            // depends only on the final pair of check states, not on the order
                            // they were toggled.
                            cb_face.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                @Override
                                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                    if (isChecked) {
                                        if (cb_pen.isChecked()) {
                                            // 全选
                                            allPrice = mBusinessManagerDetailEntity.getWritPrice() + mBusinessManagerDetailEntity.getInterPrice();
                                            authType = 3;
                                            tv_all_price.setText(allPrice + "");
                                        } else {
                                            // 面试选中
                                            allPrice = mBusinessManagerDetailEntity.getInterPrice();
                                            authType = 2;
                                            tv_all_price.setText(allPrice + "");
                                        }
                                    } else {
                                        if (cb_pen.isChecked()) {
                                            // 笔试选中
                                            allPrice = mBusinessManagerDetailEntity.getWritPrice();
                                            authType = 1;
                                            tv_all_price.setText(allPrice + "");
                                        } else {
                                            // 全不选
                                            allPrice = 0;
                                            authType = 0;
                                            tv_all_price.setText(allPrice + "");
                                        }
                                    }
                                }
                            });
                        }
                        // The two payment rows act as a radio pair. The chosen row gets a blue
                        // stroke and a visible tick, the other gets the divider colour and a
                        // hidden tick, and payType records the choice.
                        srl_click_alipy.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // 选中支付宝
                                srl_click_alipy.getShapeBuilder()
                                        .setShapeStrokeColor(BusinessManagerActivity.this.getResources().getColor(R.color.blue))
                                        .into(srl_click_alipy);
                                iv_zfb_select.setVisibility(View.VISIBLE);
                                srl_click_wechat.getShapeBuilder()
                                        .setShapeStrokeColor(BusinessManagerActivity.this.getResources().getColor(R.color.divide))
                                        .into(srl_click_wechat);
                                iv_wx_select.setVisibility(View.GONE);
                                payType = 1;
                            }
                        });
                        srl_click_wechat.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // 选中微信
                                srl_click_alipy.getShapeBuilder()
                                        .setShapeStrokeColor(BusinessManagerActivity.this.getResources().getColor(R.color.divide))
                                        .into(srl_click_alipy);
                                iv_zfb_select.setVisibility(View.GONE);
                                srl_click_wechat.getShapeBuilder()
                                        .setShapeStrokeColor(BusinessManagerActivity.this.getResources().getColor(R.color.blue))
                                        .into(srl_click_wechat);
                                iv_wx_select.setVisibility(View.VISIBLE);
                                payType = 2;
                            }
                        });
                        // Confirm needs at least one item selected. It sends the current authType
                        // and payType, then closes the dialog straight away without waiting for
                        // the order response.
                        stvConfirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (authType == 0) {
                                    ToastUtil.showToast("请选择续费认证类型！");
                                } else {
                                    // payType is read again in submitAuthOrderAppSuccess, so the
                                    // value chosen here decides which payment SDK runs when the
                                    // response arrives.
                                    mOtherMinePresenter.submitAuthOrderApp(authType, payType);
                                    layer.dismiss();
                                }
                            }
                        });
                        // Closing only dismisses the dialog; nothing is submitted.
                        ivClose.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                layer.dismiss();
                            }
                        });
                    }

                    @Override
                    public void onDismiss(Layer layer) {
                    }
                });
        mAnyLayerVip.show();
    }

    /**
     * Builds the QR dialog. It fills the merchant name and one-comment when details have loaded,
     * and draws a 150 dp square QR bitmap that encodes shareUrlCode, with the size converted to
     * pixels by MyApplication.getPxFromDp.
     */
    public void promptErCode() {
        mAnyLayerErCode = AnyLayer.dialog(this)
                .contentView(R.layout.pop_er_code)
                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.CENTER)
                .cancelableOnTouchOutside(true)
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
                        ImageView iv_orga_code = layer.getView(R.id.iv_orga_code);
                        TextView tvOrganizationName = layer.getView(R.id.tv_organization_name);
                        TextView tvOrganizationDesc = layer.getView(R.id.tv_organization_desc);
                        ShapeTextView stvSavePic = layer.getView(R.id.stv_save_pic);
                        if (mBusinessManagerDetailEntity != null) {
                            tvOrganizationName.setText(mBusinessManagerDetailEntity.getOrganName());
                            tvOrganizationDesc.setText(mBusinessManagerDetailEntity.getOneComment());
                        }
                        // The QR bitmap is generated on every show from the current shareUrlCode,
                        // so a URL that arrives later is picked up the next time the dialog opens.
                        iv_orga_code.setImageBitmap(CreateUtil.createQRCode(shareUrlCode, MyApplication.getPxFromDp(150), MyApplication.getPxFromDp(150)));
                        ImageView ivClose = layer.getView(R.id.iv_close);
                        ivClose.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                layer.dismiss();
                            }
                        });
                        stvSavePic.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Saving goes through checkSavePermission, which writes this
                                // ImageView's image only after storage permission is granted.
                                checkSavePermission(iv_orga_code);
                            }
                        });
                    }

                    @Override
                    public void onDismiss(Layer layer) {
                    }
                });
        mAnyLayerErCode.show();
    }

    /**
     * Bottom share sheet. Both rows send the same title, description, logo and link, and differ
     * only in the last argument: 0 for the send-friend row, 1 for the friend-circle row.
     */
    public void popLayerShare() {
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
                        LinearLayout llSendFriend = layer.getView(R.id.ll_send_friend);
                        LinearLayout llFriendCircle = layer.getView(R.id.ll_friend_circle);
                        llSendFriend.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The link carries orgId as id and ConstantInfo.userId as
                                // spreadId. Before details load, orgId is still 0 here.
                                ThreePartShareUtils.shareWxMessage(BusinessManagerActivity.this, iwxapi, HtmlUtils.delHTMLTag(shareTitle), shareDesc, ConstantInfo.appShareLogo, "https://api.shop.example/h5/organizationDetails.html?id=" + orgId + "&spreadId=" + ConstantInfo.userId, 0);
                                layer.dismiss();
                            }
                        });
                        llFriendCircle.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ThreePartShareUtils.shareWxMessage(BusinessManagerActivity.this, iwxapi, HtmlUtils.delHTMLTag(shareTitle), shareDesc, ConstantInfo.appShareLogo, "https://api.shop.example/h5/organizationDetails.html?id=" + orgId + "&spreadId=" + ConstantInfo.userId, 1);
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
     * Left empty: the requests issued on this screen are getMerchantShow, getShareUrl and
     * submitAuthOrderApp.
     */
    @Override
    public void getBusinessCodesSuccess(BusinessCodeEntity businessCodeEntity) {

    }

    /**
     * Caches the details for the dialogs. orgId, shareTitle and shareDesc are copied out first,
     * and the share sheet reads those copies rather than the entity.
     */
    @Override
    public void getMerchantShowSuccess(BusinessManagerDetailEntity businessManagerDetailEntity) {
        orgId = businessManagerDetailEntity.getId();
        shareTitle = businessManagerDetailEntity.getOrganName();
        shareDesc = businessManagerDetailEntity.getOneComment();

        this.mBusinessManagerDetailEntity = businessManagerDetailEntity;
    }

    @Override
    public void getActivationCodeUpdateSuccess() {

    }

    @Override
    public void getShareUrlSuccess(String data) {
        // Stored as is; promptErCode encodes it into the QR each time that dialog opens.
        shareUrlCode = data;
    }

    /**
     * Created during activity construction on the main thread, so handleMessage runs there and can
     * show toasts. In this class it receives only the result map posted by the Alipay payment
     * thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The unchecked cast relies on msg.obj being the map returned by payV2; PayResult
            // reads the status out of that map.
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            payResult.getResult();// 同步返回需要验证的信息
            String resultStatus = payResult.getResultStatus();
            // Only status "9000" counts as success; any other status shows the failure toast.
            if (TextUtils.equals(resultStatus, "9000")) {
                ToastUtil.showToast("支付成功");
                // This is the same flag the WeChat path sets in onMessageEvent.
                ConstantInfo.isUpdateUserInfo = true;
            } else {
                ToastUtil.showToast("支付失败");
            }
        }
    };

    @Override
    public void submitAuthOrderAppSuccess(PayParamEntity data) {
        // Branches on payType as it stands when the response arrives, which is the value last
        // chosen in the renewal dialog.
        if (payType == 1) {
            Log.i("msg", data.getAlipay());
            Runnable payRunnable = new Runnable() {

                @Override
                public void run() {
                    // payV2 blocks until the Alipay flow returns, which is why it runs on a worker
                    // thread. The second argument asks the SDK to show its own loading indicator.
                    // The result map is then handed to mHandler for the work that must run on the
                    // UI thread.
                    PayTask alipay = new PayTask(BusinessManagerActivity.this);
                    Map<String, String> result = alipay.payV2(data.getAlipay(), true);
                    Log.i("msp", result.toString());
                    Message msg = new Message();
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            };
            // 必须异步调用
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        } else if (payType == 2) {
            // Copies the response's fields one to one into a PayReq and hands it to the inherited
            // iwxapi. No result comes back to this method; success is handled in onMessageEvent.
            Runnable payRunnable = new Runnable() {

                @Override
                public void run() {
                    PayReq req = new PayReq();
                    req.appId = data.getAppId();
                    req.partnerId = data.getPartnerId();
                    req.prepayId = data.getPrepayId();
                    req.packageValue = data.getPackageValue();
                    req.nonceStr = data.getNonceStr();
                    req.timeStamp = data.getTimeStamp();
                    req.sign = data.getSign();
                    iwxapi.sendReq(req);
                }
            };
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        }
    }

    @Override
    public void getPageRecommendSuccess(MostNewEntity mostNewEntity) {

    }

    @Override
    public void getPageCommentReplaySuccess(CommentMeEntity commentMeEntity) {

    }

    @Override
    public void getMainNoticeCountSuccess(List<MessageMainListEntity> messageMainListEntities) {

    }

    @Override
    public void myCollectOrganizationPageSuccess(OrganizationListEntity organizationListEntity) {

    }

    @Override
    public void showProgress() {
        // mCustomDialogOne is the inherited loading dialog; showProgress and hideProgress are
        // expected in matching pairs.
        mCustomDialogOne.show();
    }

    @Override
    public void hideProgress() {
        mCustomDialogOne.dismiss();
    }

    /**
     * Runs on the main thread and reacts only to WECHAT_PAY_SUCCESS; other states pass through the
     * switch unchanged.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMessage event) {
        switch (event.getState()) {
            case WECHAT_PAY_SUCCESS:
                ConstantInfo.isUpdateUserInfo = true;
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerEvent in init and ends EventBus delivery to onMessageEvent.
        unRegisterEvent();
    }

    /**
     * Asks Acp for read and write external storage permission. When granted, the ImageView's
     * current image is saved; when denied, a toast explains the feature needs the permission and
     * any open Snackbar is dismissed.
     */
    private void checkSavePermission(ImageView mPic) {
        Acp.getInstance(this).request(new AcpOptions.Builder()
                .setPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .build(), new AcpListener() {
            @Override
            public void onGranted() {
                Log.i("权限请求", "1");
                SaveLocalPicUtils.saveImage(BusinessManagerActivity.this, mPic);
            }

            @Override
            public void onDenied(List<String> permissions) {
                ToastUtil.showToast("请授权,否则无法使用此功能");
                SnackbarUtils.dismiss();
            }
        });
    }
}
