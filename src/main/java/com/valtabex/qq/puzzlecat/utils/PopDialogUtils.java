/*
 * Builds and shows the app's modal pop-ups with the AnyLayer dialog builder, each centered over a
 * dimmed R.color.dialog_bg backdrop and animated in and out from the bottom. Each public method
 * inflates its own layout, finds its views in onShow, wires the buttons, and calls show(). The
 * dismiss hook clears the static Layer field the method had set. Callers receive actions through
 * the OnConfirmClick callback, or through side effects such as copying text or finishing the
 * Activity. The VIP dialog hosts two horizontal lists and can open a coupon-picker dialog on top
 * of itself. Row selection in these lists is kept in static position fields that survive across
 * dialog openings.
 */
package com.valtabex.qq.puzzlecat.utils;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.shape.ShapeRelativeLayout;
import com.allen.library.shape.ShapeTextView;
import com.valtabex.qq.puzzlecat.R;
import com.valtabex.qq.puzzlecat.constants.ConstantInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import per.goweii.anylayer.AnimatorHelper;
import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;

/**
 * 弹框工具类
 */
public class PopDialogUtils {

    /**
     * Each Layer field holds the dialog its method showed most recently and is set back to null in
     * that dialog's onDismiss, so a non-null value means that kind of dialog is on screen.
     */
    private static Layer mAnyLayerEquipment;
    /**
     * Shared by popCommonDialog, popCommonDialogOne, popNoAuthentication, popUnbindOrganization,
     * popCustomDialog and popPrivateDialog, so it refers to whichever of those was shown last.
     */
    private static Layer mAnyLayerNotice;
    private static Layer mAnyLayerVip;
    /**
     * Adapter position of the highlighted plan row; -1 matches no position, so no plan is
     * highlighted until the user taps one. Because the field is static and vipPrompt never resets
     * it, a choice made in one opening is still highlighted the next time the dialog opens.
     */
    private static int currentSelectVipPos = -1; // 会员选择弹框中底下会员的当前选择项
    private static Layer mAnyLayerSelectCoupon;
    private static Layer mAnyLayerAdvertise;
    private static Layer mAnyLayerCommit;
    private static Layer mAnyLayerCopy;
    private static Layer mAnyLayerExportSuccess;
    private static Layer mAnyLayerLookWrong;
    private static Layer mAnyLayerLink;

    // 设备提示弹框
    public static void popSelectEquipment(Activity mContext) {
        // Device notice: the user can dismiss it with one button or copy a customer-service
        // contact with the other. The service button leaves the dialog open.
        mAnyLayerEquipment = AnyLayer.dialog(mContext)
                .contentView(R.layout.pop_item_equipment_prompt)
                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.CENTER)
                .contentAnimator(new Layer.AnimatorCreator() {
                    // createInAnimator and createOutAnimator give the content a slide in from the
                    // bottom and a slide out to the bottom. Every dialog in this class uses the
                    // same pair.
                    @Override
                    public Animator createInAnimator(View content) {
                        return AnimatorHelper.createBottomInAnim(content);
                    }

                    @Override
                    public Animator createOutAnimator(View content) {
                        return AnimatorHelper.createBottomOutAnim(content);
                    }
                })
                .onVisibleChangeListener(new Layer.OnVisibleChangeListener() {
                    // onShow runs after the content view is attached, which is why all getView
                    // lookups and click wiring happen here and not in the builder chain.
                    @Override
                    public void onShow(@NonNull Layer layer) {
                        TextView tvPromptContent = (TextView) layer.getView(R.id.tv_prompt_content);
                        ShapeTextView stvKnow = (ShapeTextView) layer.getView(R.id.stv_know);
                        ShapeTextView stvService = (ShapeTextView) layer.getView(R.id.stv_service);
                        stvKnow.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                layer.dismiss();
                            }
                        });
                        stvService.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Hands ConstantInfo.officeWechat to KeyboardUtils.copyText, then
                                // shows a toast telling the user the contact id was copied.
                                KeyboardUtils.copyText(ConstantInfo.officeWechat, mContext);
                                ToastUtil.showToast("客服微信号已复制\n请前往微信添加客服解绑设备");
                            }
                        });
                    }

                    @Override
                    public void onDismiss(@NonNull Layer layer) {
                        // Clearing the reference on dismiss keeps mAnyLayerEquipment from pointing
                        // at a dialog that is already closed.
                        mAnyLayerEquipment = null;
                    }
                }).show();

    }

    // 自定义的通用弹框
    public static void popCommonDialog(Context context, String content, OnConfirmClick onConfirmClick) {
        // Yes/no confirmation that shows the caller's content text. Confirm runs the callback and
        // then closes the dialog; cancel only closes it.
        mAnyLayerNotice = AnyLayer.dialog(context)
                .contentView(R.layout.pop_item_notice)
                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.CENTER)
                .contentAnimator(new Layer.AnimatorCreator() {
                    @Override
                    public Animator createInAnimator(View content) {
                        return AnimatorHelper.createBottomInAnim(content);
                    }

                    @Override
                    public Animator createOutAnimator(View content) {
                        return AnimatorHelper.createBottomOutAnim(content);
                    }
                })
                .onVisibleChangeListener(new Layer.OnVisibleChangeListener() {
                    @Override
                    public void onShow(@NonNull Layer layer) {
                        TextView tvContent = (TextView) layer.getView(R.id.tv_content);
                        TextView tvCancel = (TextView) layer.getView(R.id.tv_cancel);
                        TextView tvConfirm = (TextView) layer.getView(R.id.tv_confirm);
                        tvContent.setText(content);
                        tvConfirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The callback runs before dismiss, so the caller's work starts
                                // while the dialog is still on screen. The dismiss animation
                                // follows.
                                onConfirmClick.OnConfirmClickListener();
                                layer.dismiss();
                            }
                        });
                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                layer.dismiss();
                            }
                        });
                    }

                    @Override
                    public void onDismiss(@NonNull Layer layer) {
                        mAnyLayerNotice = null;
                    }
                }).show();
    }

    // 自定义的通用弹框
    public static void popCommonDialogOne(Activity context, String content, OnConfirmClick onConfirmClick) {
        // Same layout and confirm path as popCommonDialog, with one difference: cancel also
        // finishes the host Activity. That is why this method takes an Activity rather than a
        // Context.
        mAnyLayerNotice = AnyLayer.dialog(context)
                .contentView(R.layout.pop_item_notice)
                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.CENTER)
                .contentAnimator(new Layer.AnimatorCreator() {
                    @Override
                    public Animator createInAnimator(View content) {
                        return AnimatorHelper.createBottomInAnim(content);
                    }

                    @Override
                    public Animator createOutAnimator(View content) {
                        return AnimatorHelper.createBottomOutAnim(content);
                    }
                })
                .onVisibleChangeListener(new Layer.OnVisibleChangeListener() {
                    @Override
                    public void onShow(@NonNull Layer layer) {
                        TextView tvContent = (TextView) layer.getView(R.id.tv_content);
                        TextView tvCancel = (TextView) layer.getView(R.id.tv_cancel);
                        TextView tvConfirm = (TextView) layer.getView(R.id.tv_confirm);
                        tvContent.setText(content);
                        tvConfirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                onConfirmClick.OnConfirmClickListener();
                                layer.dismiss();
                            }
                        });
                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                layer.dismiss();
                                // dismiss is called before finish so the layer starts closing
                                // before its host Activity is torn down.
                                context.finish();
                            }
                        });
                    }

                    @Override
                    public void onDismiss(@NonNull Layer layer) {
                        mAnyLayerNotice = null;
                    }
                }).show();
    }

    // 没有通过资质认证的弹框
    public static void popNoAuthentication(Context context, OnConfirmClick onConfirmClick) {
        // Shows the no-authentication notice. It has a single acknowledge button, and that button
        // only dismisses the dialog.
        mAnyLayerNotice = AnyLayer.dialog(context)
                .contentView(R.layout.pop_jg_no_authentication)
                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.CENTER)
                .contentAnimator(new Layer.AnimatorCreator() {
                    @Override
                    public Animator createInAnimator(View content) {
                        return AnimatorHelper.createBottomInAnim(content);
                    }

                    @Override
                    public Animator createOutAnimator(View content) {
                        return AnimatorHelper.createBottomOutAnim(content);
                    }
                })
                .onVisibleChangeListener(new Layer.OnVisibleChangeListener() {
                    @Override
                    public void onShow(@NonNull Layer layer) {
                        ShapeTextView stvKnow = (ShapeTextView) layer.getView(R.id.stv_know);
                        stvKnow.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                layer.dismiss();
                            }
                        });
                    }

                    @Override
                    public void onDismiss(@NonNull Layer layer) {
                        mAnyLayerNotice = null;
                    }
                }).show();
    }

    // 解绑机构的提示弹框
    public static void popUnbindOrganization(Context context, OnConfirmClick onConfirmClick) {
        // Unbind confirmation. Its layout carries the fixed message, so no text is set here.
        // Confirm runs the callback and then dismisses.
        mAnyLayerNotice = AnyLayer.dialog(context)
                .contentView(R.layout.pop_unbind_organization)
                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.CENTER)
                .contentAnimator(new Layer.AnimatorCreator() {
                    @Override
                    public Animator createInAnimator(View content) {
                        return AnimatorHelper.createBottomInAnim(content);
                    }

                    @Override
                    public Animator createOutAnimator(View content) {
                        return AnimatorHelper.createBottomOutAnim(content);
                    }
                })
                .onVisibleChangeListener(new Layer.OnVisibleChangeListener() {
                    @Override
                    public void onShow(@NonNull Layer layer) {
                        TextView tvCancel = (TextView) layer.getView(R.id.tv_cancel);
                        TextView tvConfirm = (TextView) layer.getView(R.id.tv_confirm);
                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                layer.dismiss();
                            }
                        });
                        tvConfirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The callback fires before dismiss, following the same order as
                                // the other confirm buttons.
                                onConfirmClick.OnConfirmClickListener();
                                layer.dismiss();
                            }
                        });
                    }

                    @Override
                    public void onDismiss(@NonNull Layer layer) {
                        mAnyLayerNotice = null;
                    }
                }).show();
    }

    // 自定义的通用弹框
    public static void popCustomDialog(Context context, String title, String content, OnConfirmClick onConfirmClick) {
        // Like popCommonDialog, but it also fills a title view and replaces cancel with a close
        // icon. The close icon dismisses without running the callback.
        mAnyLayerNotice = AnyLayer.dialog(context)
                .contentView(R.layout.pop_item_custom_dialog)
                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.CENTER)
                .contentAnimator(new Layer.AnimatorCreator() {
                    @Override
                    public Animator createInAnimator(View content) {
                        return AnimatorHelper.createBottomInAnim(content);
                    }

                    @Override
                    public Animator createOutAnimator(View content) {
                        return AnimatorHelper.createBottomOutAnim(content);
                    }
                })
                .onVisibleChangeListener(new Layer.OnVisibleChangeListener() {
                    @Override
                    public void onShow(@NonNull Layer layer) {
                        TextView tvTitle = (TextView) layer.getView(R.id.tv_title);
                        TextView tvContent = (TextView) layer.getView(R.id.tv_content);
                        TextView tvKnow = (TextView) layer.getView(R.id.tv_know);
                        ImageView ivClose = (ImageView) layer.getView(R.id.iv_close);
                        tvTitle.setText(title);
                        tvContent.setText(content);
                        tvKnow.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Only this button runs the callback. Closing through the icon, an
                                // outside tap or the back key skips it.
                                onConfirmClick.OnConfirmClickListener();
                                layer.dismiss();
                            }
                        });
                        ivClose.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                layer.dismiss();
                            }
                        });
                    }

                    @Override
                    public void onDismiss(@NonNull Layer layer) {
                        mAnyLayerNotice = null;
                    }
                }).show();
    }

    // 隐私政策和用户协议弹框
    public static void popPrivateDialog(Activity context, String content, OnConfirmClick onConfirmClick) {
        // Privacy and agreement consent dialog. Outside touches and the back key are both
        // disabled, so the only ways out are the agree button (runs the callback) and the disagree
        // button (finishes the Activity). The content parameter is not placed into any view; the
        // sentence shown is built inside onShow.
        mAnyLayerNotice = AnyLayer.dialog(context)
                .contentView(R.layout.pop_item_private_dialog)
                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.CENTER)
                .cancelableOnTouchOutside(false)
                .cancelableOnClickKeyBack(false)
                .contentAnimator(new Layer.AnimatorCreator() {
                    @Override
                    public Animator createInAnimator(View content) {
                        return AnimatorHelper.createBottomInAnim(content);
                    }

                    @Override
                    public Animator createOutAnimator(View content) {
                        return AnimatorHelper.createBottomOutAnim(content);
                    }
                })
                .onVisibleChangeListener(new Layer.OnVisibleChangeListener() {
                    @Override
                    public void onShow(@NonNull Layer layer) {
                        TextView tvContent = (TextView) layer.getView(R.id.tv_content);
                        TextView tvKnow = (TextView) layer.getView(R.id.tv_know);
                        TextView tvNoAgree = (TextView) layer.getView(R.id.tv_no_agree);
                        TextView tvUserXy = (TextView) layer.getView(R.id.tv_user_xy);
                        TextView tvPrivateZc = (TextView) layer.getView(R.id.tv_private_zc);
                        TextView tvPrivateUser = (TextView) layer.getView(R.id.tv_private_user);

                        // The two spans open CommonRichTextActivity with type 3, a title, and a
                        // URL from ConstantInfo. One span carries the user agreement URL and the
                        // other the privacy policy URL.
                        ClickableSpan userXyCs = new ClickableSpan() {
                            @Override
                            public void onClick(@NonNull View widget) {
                                context.startActivity(new Intent(context, CommonRichTextActivity.class)
                                        .putExtra("type", 3)
                                        .putExtra("title", "用户协议")
                                        .putExtra("rich", ConstantInfo.useArgumentUrl));
                            }

                            // Overriding without calling super keeps ClickableSpan's default
                            // underline off. Only the text color is set to R.color.blue.
                            @Override
                            public void updateDrawState(TextPaint ds) {
                                ds.setColor(context.getResources().getColor(R.color.blue)); //设置文字颜色
                            }
                        };
                        ClickableSpan privateZcCs = new ClickableSpan() {
                            @Override
                            public void onClick(@NonNull View widget) {
                                context.startActivity(new Intent(context, CommonRichTextActivity.class)
                                        .putExtra("type", 3)
                                        .putExtra("title", "隐私政策")
                                        .putExtra("rich", ConstantInfo.privacyArgumentUrl));
                            }

                            @Override
                            public void updateDrawState(TextPaint ds) {
                                ds.setColor(context.getResources().getColor(R.color.blue)); //设置文字颜色
                            }
                        };

                        // The span offsets below are char indices into this exact sentence.
                        // Editing any text before or inside the two bracketed titles shifts them.
                        SpannableString spannableString = new SpannableString("为了更好的保护您的权益，请您认真阅读《用户服务协议》和《隐私政策》的全部内容，同意并接受全部条款后，开始使用我们的产品和服务。");

                        // The bracketed user service agreement title runs from index 18 to 25, and
                        // SPAN_EXCLUSIVE_EXCLUSIVE with end 26 covers exactly those 8 chars. The
                        // privacy policy title starts at 27, right after the joining character at
                        // 26, and spans 6 chars to end 33.
                        spannableString.setSpan(userXyCs, 18, 26, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        spannableString.setSpan(privateZcCs, 27, 33, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        // Without LinkMovementMethod the TextView does not route touches to
                        // ClickableSpans, and the two links would do nothing.
                        tvPrivateUser.setMovementMethod(LinkMovementMethod.getInstance());
                        // append adds the sentence after whatever text the layout already gives
                        // tv_private_user instead of replacing it.
                        tvPrivateUser.append(spannableString);
                        tvKnow.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                onConfirmClick.OnConfirmClickListener();
                                layer.dismiss();
                            }
                        });
                        tvNoAgree.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Disagree closes the dialog and finishes the host Activity. No
                                // callback runs on this path.
                                layer.dismiss();
                                context.finish();
                            }
                        });
                        // tv_user_xy and tv_private_zc are separate views that start the same two
                        // screens as the inline spans, with identical extras.
                        tvUserXy.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                context.startActivity(new Intent(context, CommonRichTextActivity.class)
                                        .putExtra("type", 3)
                                        .putExtra("title", "用户协议")
                                        .putExtra("rich", ConstantInfo.useArgumentUrl));
                            }
                        });
                        tvPrivateZc.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                context.startActivity(new Intent(context, CommonRichTextActivity.class)
                                        .putExtra("type", 3)
                                        .putExtra("title", "隐私政策")
                                        .putExtra("rich", ConstantInfo.privacyArgumentUrl));
                            }
                        });
                    }

                    @Override
                    public void onDismiss(@NonNull Layer layer) {
                        mAnyLayerNotice = null;
                    }
                }).show();
    }

    // 利用AnyLayer框架画vip充值提示界面
    public static void vipPrompt(Activity activity) {
        // VIP purchase prompt: a horizontal plan list, a horizontal privilege list, a close icon,
        // and a coupon area that opens vipSelectCoupon.
        mAnyLayerVip = AnyLayer.dialog(activity)
                .contentView(R.layout.pop_vip_prompt)
                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.CENTER)
                .contentAnimator(new Layer.AnimatorCreator() {
                    @Override
                    public Animator createInAnimator(View content) {
                        return AnimatorHelper.createBottomInAnim(content);
                    }

                    @Override
                    public Animator createOutAnimator(View content) {
                        return AnimatorHelper.createBottomOutAnim(content);
                    }
                })
                .onVisibleChangeListener(new Layer.OnVisibleChangeListener() {
                    @Override
                    public void onShow(@NonNull Layer layer) {
                        ImageView ivClose = (ImageView) layer.getView(R.id.iv_close);
                        RecyclerView rvVipCombo = (RecyclerView) layer.getView(R.id.rv_vip_combo);
                        RecyclerView rvVipRight = (RecyclerView) layer.getView(R.id.rv_vip_right);
                        ShapeRelativeLayout srlSelectCoupon = (ShapeRelativeLayout) layer.getView(R.id.srl_select_coupon);

                        // Vip套餐列表
                        rvVipCombo.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
                        // A new adapter is created on every show. The highlighted row comes from
                        // the static currentSelectVipPos, not from the adapter, so it carries over
                        // between openings.
                        VipComboAdapter comboAdapter = new VipComboAdapter(R.layout.item_vip_combo);
                        rvVipCombo.setAdapter(comboAdapter);
                        // setNewInstance hands the adapter ConstantInfo.testData as its list. The
                        // row count equals that list's size.
                        comboAdapter.setNewInstance(ConstantInfo.testData);

                        // vip特权列表
                        rvVipRight.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
                        // The privilege list is filled from the same ConstantInfo.testData list,
                        // so both lists have the same number of rows.
                        VipRightAdapter rightAdapter = new VipRightAdapter(R.layout.item_vip_right);
                        rvVipRight.setAdapter(rightAdapter);
                        rightAdapter.setNewInstance(ConstantInfo.testData);

                        ivClose.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                layer.dismiss();
                            }
                        });
                        srlSelectCoupon.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Opens the coupon picker as a second layer while the VIP dialog
                                // stays shown underneath.
                                vipSelectCoupon(activity);
                            }
                        });
                    }

                    @Override
                    public void onDismiss(@NonNull Layer layer) {
                        // Clears the reference only. currentSelectVipPos is left as is, which is
                        // what lets the selection persist.
                        mAnyLayerVip = null;
                    }
                }).show();
    }

    // 会员界面底部会员信息的适配器
    private static class VipComboAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        /**
         * Passing layoutResId to BaseQuickAdapter makes it inflate item_vip_combo for every row.
         */
        public VipComboAdapter(int layoutResId) {
            super(layoutResId);
        }

        /**
         * A row bound at the position equal to currentSelectVipPos gets the selected background
         * and a visible check icon. Every other row gets the unselected background with the icon
         * GONE, which resets recycled views that were highlighted before.
         */
        @Override
        protected void convert(BaseViewHolder holder, String item) {
            LinearLayout llSelectVipRight = holder.getView(R.id.ll_select_vip_right);
            ImageView ivVipRight = holder.getView(R.id.iv_vip_right);
            if (holder.getAdapterPosition() == currentSelectVipPos) {
                llSelectVipRight.setBackgroundResource(R.drawable.shape_vip_combo_xz);
                ivVipRight.setVisibility(View.VISIBLE);
            } else {
                llSelectVipRight.setBackgroundResource(R.drawable.shape_vip_combo_wxz);
                ivVipRight.setVisibility(View.GONE);
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the tap happens, not captured at bind time, so it
                    // stays correct even if rows have shifted since binding.
                    currentSelectVipPos = holder.getAdapterPosition();
                    // Rebinding every row both clears the old highlight and draws the new one.
                    // Example: with row 1 selected, tapping row 3 sets the field to 3 and rebinds,
                    // so row 1 loses the check and row 3 gains it.
                    notifyDataSetChanged();
                }
            });
        }
    }

    // vip特权的适配器
    private static class VipRightAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        /**
         * Rows inflate item_vip_right through the BaseQuickAdapter layout constructor.
         */
        public VipRightAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder holder, String item) {

        }
    }

    /**
     * Selected coupon row position. As an int field it starts at 0, so the first coupon row shows
     * the selected frame the first time the picker opens. Being static, the selection survives
     * between openings.
     */
    private static int currentSelectCouponPos;

    // vip界面点击选择卡券的弹框
    public static void vipSelectCoupon(Activity activity) {
        // Coupon picker: a vertical list of coupons plus a close icon. The selection is kept in
        // currentSelectCouponPos and is not reported back to the caller.
        mAnyLayerSelectCoupon = AnyLayer.dialog(activity)
                .contentView(R.layout.pop_select_coupon)
                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.CENTER)
                .contentAnimator(new Layer.AnimatorCreator() {
                    @Override
                    public Animator createInAnimator(View content) {
                        return AnimatorHelper.createBottomInAnim(content);
                    }

                    @Override
                    public Animator createOutAnimator(View content) {
                        return AnimatorHelper.createBottomOutAnim(content);
                    }
                })
                .onVisibleChangeListener(new Layer.OnVisibleChangeListener() {
                    @Override
                    public void onShow(@NonNull Layer layer) {
                        ImageView ivClose = (ImageView) layer.getView(R.id.iv_close);
                        RecyclerView rvVipCoupon = (RecyclerView) layer.getView(R.id.rv_vip_coupon);

                        rvVipCoupon.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
                        VipCouponAdapter rightAdapter = new VipCouponAdapter(R.layout.item_vip_coupon);
                        rvVipCoupon.setAdapter(rightAdapter);
                        // The coupon list is also filled from ConstantInfo.testData, so it has the
                        // same number of rows as the VIP lists.
                        rightAdapter.setNewInstance(ConstantInfo.testData);

                        ivClose.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                layer.dismiss();
                            }
                        });
                    }

                    @Override
                    public void onDismiss(@NonNull Layer layer) {
                        mAnyLayerSelectCoupon = null;
                    }
                }).show();
    }

    // 广告弹框
    public static void advertisePrompt(Activity activity, String imageUrl) {
        // Advert dialog that shows the image from imageUrl and a close icon.
        mAnyLayerAdvertise = AnyLayer.dialog(activity)
                .contentView(R.layout.pop_advertise_prompt)
                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.CENTER)
                .contentAnimator(new Layer.AnimatorCreator() {
                    @Override
                    public Animator createInAnimator(View content) {
                        return AnimatorHelper.createBottomInAnim(content);
                    }

                    @Override
                    public Animator createOutAnimator(View content) {
                        return AnimatorHelper.createBottomOutAnim(content);
                    }
                })
                .onVisibleChangeListener(new Layer.OnVisibleChangeListener() {
                    @Override
                    public void onShow(@NonNull Layer layer) {
                        ImageView ivAdvertise = (ImageView) layer.getView(R.id.iv_advertise);
                        ImageView ivClose = (ImageView) layer.getView(R.id.iv_close);

                        // A new GlideUtil is attached to iv_advertise on each show and loads
                        // imageUrl into it.
                        new GlideUtil().attach(ivAdvertise).injectImageWithNull(imageUrl);

                        ivClose.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                layer.dismiss();
                            }
                        });
                        ivAdvertise.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        });
                    }

                    @Override
                    public void onDismiss(@NonNull Layer layer) {
                        mAnyLayerAdvertise = null;
                    }
                }).show();
    }

    // 提交成功的弹框
    public static void commitPrompt(Activity activity) {
        // Submission success notice. Its single button closes the dialog and then finishes the
        // host Activity, so the user returns to the previous screen.
        mAnyLayerCommit = AnyLayer.dialog(activity)
                .contentView(R.layout.pop_commit_success)
                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.CENTER)
                .contentAnimator(new Layer.AnimatorCreator() {
                    @Override
                    public Animator createInAnimator(View content) {
                        return AnimatorHelper.createBottomInAnim(content);
                    }

                    @Override
                    public Animator createOutAnimator(View content) {
                        return AnimatorHelper.createBottomOutAnim(content);
                    }
                })
                .onVisibleChangeListener(new Layer.OnVisibleChangeListener() {
                    @Override
                    public void onShow(@NonNull Layer layer) {
                        TextView tvKnow = (TextView) layer.getView(R.id.tv_know);
                        tvKnow.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                layer.dismiss();
                                // Runs after dismiss so the layer begins closing before the
                                // Activity goes away.
                                activity.finish();
                            }
                        });
                    }

                    @Override
                    public void onDismiss(@NonNull Layer layer) {
                        mAnyLayerCommit = null;
                    }
                }).show();
    }

    // 导出成功的弹框
    public static void exportSuccessPrompt(Activity activity, String pdfUrl) {
        // Reuses the pop_commit_success layout and changes it at show time into an export-success
        // dialog whose button copies pdfUrl.
        mAnyLayerExportSuccess = AnyLayer.dialog(activity)
                .contentView(R.layout.pop_commit_success)
                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.CENTER)
                .contentAnimator(new Layer.AnimatorCreator() {
                    @Override
                    public Animator createInAnimator(View content) {
                        return AnimatorHelper.createBottomInAnim(content);
                    }

                    @Override
                    public Animator createOutAnimator(View content) {
                        return AnimatorHelper.createBottomOutAnim(content);
                    }
                })
                .onVisibleChangeListener(new Layer.OnVisibleChangeListener() {
                    @Override
                    public void onShow(@NonNull Layer layer) {
                        TextView tvKnow = (TextView) layer.getView(R.id.tv_know);
                        TextView tvCopyLink = (TextView) layer.getView(R.id.tv_copy_link);
                        TextView tvSuccess = (TextView) layer.getView(R.id.tv_success);
                        // The layout's title and button texts are overwritten, and tv_copy_link is
                        // made visible. Those changes apply only to this inflated copy, so
                        // commitPrompt's view of the layout is untouched.
                        tvSuccess.setText("导出成功");
                        tvCopyLink.setVisibility(View.VISIBLE);
                        tvKnow.setText("复制地址");

                        tvKnow.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Unlike commitPrompt, the button copies pdfUrl through
                                // KeyboardUtils.copyText and then only dismisses; the Activity
                                // stays open.
                                KeyboardUtils.copyText(pdfUrl, activity);
                                layer.dismiss();
                            }
                        });
                    }

                    @Override
                    public void onDismiss(@NonNull Layer layer) {
                        mAnyLayerExportSuccess = null;
                    }
                }).show();
    }

    // 复制成功的弹框
    public static void copyPrompt(Activity activity, String content) {
        // Copy-success notice that shows the copied content text and one dismiss button.
        mAnyLayerCopy = AnyLayer.dialog(activity)
                .contentView(R.layout.pop_copy_success)
                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.CENTER)
                .contentAnimator(new Layer.AnimatorCreator() {
                    @Override
                    public Animator createInAnimator(View content) {
                        return AnimatorHelper.createBottomInAnim(content);
                    }

                    @Override
                    public Animator createOutAnimator(View content) {
                        return AnimatorHelper.createBottomOutAnim(content);
                    }
                })
                .onVisibleChangeListener(new Layer.OnVisibleChangeListener() {
                    @Override
                    public void onShow(@NonNull Layer layer) {
                        TextView tvKnow = (TextView) layer.getView(R.id.tv_know);
                        TextView tvCopyContent = (TextView) layer.getView(R.id.tv_copy_content);
                        // The caller's content string is displayed as is.
                        tvCopyContent.setText(content);

                        tvKnow.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                layer.dismiss();
                            }
                        });
                    }

                    @Override
                    public void onDismiss(@NonNull Layer layer) {
                        mAnyLayerCopy = null;
                    }
                }).show();
    }


    // 查看错题的弹框
    public static void popLookWrong(Activity activity, OnConfirmClick onConfirmClick) {
        // Confirmation before looking at wrong answers. Confirm runs the callback and then
        // dismisses; cancel only dismisses.
        mAnyLayerLookWrong = AnyLayer.dialog(activity)
                .contentView(R.layout.pop_look_wrong)
                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.CENTER)
                .contentAnimator(new Layer.AnimatorCreator() {
                    @Override
                    public Animator createInAnimator(View content) {
                        return AnimatorHelper.createBottomInAnim(content);
                    }

                    @Override
                    public Animator createOutAnimator(View content) {
                        return AnimatorHelper.createBottomOutAnim(content);
                    }
                })
                .onVisibleChangeListener(new Layer.OnVisibleChangeListener() {
                    @Override
                    public void onShow(@NonNull Layer layer) {
                        TextView tvCancel = (TextView) layer.getView(R.id.tv_cancel);
                        TextView tvConfirm = (TextView) layer.getView(R.id.tv_confirm);
                        tvConfirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The callback comes first, so the caller can start navigating
                                // while the dialog animates out.
                                onConfirmClick.OnConfirmClickListener();
                                layer.dismiss();
                            }
                        });
                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                layer.dismiss();
                            }
                        });
                    }

                    @Override
                    public void onDismiss(@NonNull Layer layer) {
                        mAnyLayerLookWrong = null;
                    }
                }).show();
    }

    // 复制链接的弹框
    public static void copyLink(Activity activity, String linkUrl) {
        // Link dialog whose only action copies linkUrl and closes.
        mAnyLayerLink = AnyLayer.dialog(activity)
                .contentView(R.layout.pop_copy_link)
                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.CENTER)
                .contentAnimator(new Layer.AnimatorCreator() {
                    @Override
                    public Animator createInAnimator(View content) {
                        return AnimatorHelper.createBottomInAnim(content);
                    }

                    @Override
                    public Animator createOutAnimator(View content) {
                        return AnimatorHelper.createBottomOutAnim(content);
                    }
                })
                .onVisibleChangeListener(new Layer.OnVisibleChangeListener() {
                    @Override
                    public void onShow(@NonNull Layer layer) {
                        TextView tvCopyLink = (TextView) layer.getView(R.id.tv_copy_link);
                        tvCopyLink.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Copies first, then dismisses. An outside tap or the back key
                                // closes the dialog without copying.
                                KeyboardUtils.copyText(linkUrl, activity);
                                layer.dismiss();

                            }
                        });
                    }

                    @Override
                    public void onDismiss(@NonNull Layer layer) {
                        mAnyLayerLink = null;
                    }
                }).show();
    }


    // 选择Vip卡券界面的列表适配器
    private static class VipCouponAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        /**
         * Rows inflate item_vip_coupon through the BaseQuickAdapter layout constructor.
         */
        public VipCouponAdapter(int layoutResId) {
            super(layoutResId);
        }

        /**
         * The selected frame image is applied to iv_select_coupon when the row's position equals
         * currentSelectCouponPos. Otherwise the unselected frame is applied, so recycled rows lose
         * a stale frame.
         */
        @Override
        protected void convert(BaseViewHolder holder, String item) {
            RelativeLayout rlClickSelect = holder.getView(R.id.rl_click_select);
            ImageView ivSelectCoupon = holder.getView(R.id.iv_select_coupon);
            if (currentSelectCouponPos == holder.getAdapterPosition()) {
                ivSelectCoupon.setBackgroundResource(R.mipmap.coupon_xuankuang_s);
            } else {
                ivSelectCoupon.setBackgroundResource(R.mipmap.coupon_xuankuang_n);
            }
            rlClickSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap anywhere on rl_click_select records the position at tap time, and the
                    // full rebind moves the selected frame to the tapped row.
                    currentSelectCouponPos = holder.getAdapterPosition();
                    notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * Callback used by the confirm-style dialogs. It is invoked on the main thread from a click
     * handler just before the dialog dismisses.
     */
    public interface OnConfirmClick {
        void OnConfirmClickListener();
    }
}
