/*
 * Builds the user's personal-centre page and routes taps on its entries to other screens. initView
 * creates a MinePresenter, attaches this fragment as its view and sets which sections show from
 * global ConstantInfo flags. Each onResume asks the presenter for the profile, and
 * getMyInfoSuccess fills the header, the VIP block, the bottom adverts and the identity-dependent
 * entries. getMyInfoSuccess also writes shared state: ConstantInfo.headIcon, userId, isVip, hcJson
 * and a stored "VIP" preference. onDestroyView stops the presenter, and onViewClicked sends each
 * tap to its activity after a fast-double-click guard.
 */
package com.valtabex.qq.puzzlecat.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.utils.widget.ImageFilterView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.shape.ShapeTextView;
import com.valtabex.qq.puzzlecat.R;
import com.valtabex.qq.puzzlecat.base.BaseFragment;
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
import com.valtabex.qq.puzzlecat.ui.activities.firstpage.FirstSearchActivity;
import com.valtabex.qq.puzzlecat.ui.activities.message.EvaluationMineActivity;
import com.valtabex.qq.puzzlecat.ui.activities.notice.GeneralNoticeActivity;
import com.valtabex.qq.puzzlecat.ui.activities.firstpage.PaperRankActivity;
import com.valtabex.qq.puzzlecat.ui.activities.firstpage.UpdateQuestionActivity;
import com.valtabex.qq.puzzlecat.ui.activities.firstpage.UpgradeVipActivity;
import com.valtabex.qq.puzzlecat.ui.activities.mine.BusinessManagerActivity;
import com.valtabex.qq.puzzlecat.ui.activities.mine.CustomerServiceActivity;
import com.valtabex.qq.puzzlecat.ui.activities.mine.ExchangeCenterActivity;
import com.valtabex.qq.puzzlecat.ui.activities.mine.FeedbackActivity;
import com.valtabex.qq.puzzlecat.ui.activities.mine.MyCouponActivity;
import com.valtabex.qq.puzzlecat.ui.activities.mine.MyCourseActivity;
import com.valtabex.qq.puzzlecat.ui.activities.mine.MySpreadCodeActivity;
import com.valtabex.qq.puzzlecat.ui.activities.mine.PersonalInfoActivity;
import com.valtabex.qq.puzzlecat.ui.activities.mine.SystemSetActivity;
import com.valtabex.qq.puzzlecat.ui.activities.organization.OrganizationCollectActivity;
import com.valtabex.qq.puzzlecat.ui.activities.organization.OrganizationDetailActivity;
import com.valtabex.qq.puzzlecat.ui.activities.shop.MallOrderListActivity;
import com.valtabex.qq.puzzlecat.ui.activities.simulate.SuccessListActivity;
import com.valtabex.qq.puzzlecat.ui.activities.special.MySpecialListActivity;
import com.valtabex.qq.puzzlecat.utils.CommonUtils;
import com.valtabex.qq.puzzlecat.utils.SPUtils;
import com.valtabex.qq.puzzlecat.utils.StringToListUtil;
import com.valtabex.qq.puzzlecat.utils.ToastUtil;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的
 */
public class MineFragment extends BaseFragment implements MineView {

    @BindView(R.id.rl_click_person)
    RelativeLayout mRlClickPerson;
    @BindView(R.id.ifv_user_icon)
    ImageFilterView mIfvUserIcon;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_number_id)
    TextView mTvNumberId;
    @BindView(R.id.tv_id)
    TextView mTvId;
    @BindView(R.id.tv_open_vip)
    ShapeTextView mTvOpenVip;
    @BindView(R.id.tv_contract_us)
    TextView mTvContractUs;
    @BindView(R.id.ifv_advertise_two)
    ImageFilterView mIfvAdvertiseTwo;
    @BindView(R.id.ifv_advertise_one)
    ImageFilterView mIfvAdvertiseOne;
    @BindView(R.id.tv_business_manager)
    TextView tv_business_manager;
    @BindView(R.id.tv_bind_jg)
    TextView tv_bind_jg;
    @BindView(R.id.tv_jg_collect)
    TextView tv_jg_collect;
    @BindView(R.id.ll_top_hide_show)
    LinearLayout ll_top_hide_show;
    @BindView(R.id.rl_provide_real)
    RelativeLayout rl_provide_real;
    @BindView(R.id.cv_advertise)
    CardView cv_advertise;
    @BindView(R.id.rl_advertise)
    RelativeLayout rl_advertise;
    @BindView(R.id.rl_have_open_vip)
    RelativeLayout rl_have_open_vip;
    @BindView(R.id.rl_no_open_vip)
    RelativeLayout rl_no_open_vip;
    @BindView(R.id.tv_my_order)
    TextView tv_my_order;
    @BindView(R.id.tv_my_special)
    TextView tv_my_special;
    @BindView(R.id.iv_mine_advertise)
    ImageView iv_mine_advertise;
    @BindView(R.id.v_kf)
    View v_kf;
    @BindView(R.id.tv_end_time)
    TextView mTvEndTime;
    @BindView(R.id.tv_empty_one)
    TextView tv_empty_one;
    @BindView(R.id.tv_empty_two)
    TextView tv_empty_two;

    /**
     * Organization bound to the user, copied from every profile response; 0 means none is bound,
     * and it stays 0 until the first response arrives, so an early tap on tv_bind_jg only shows
     * the toast.
     */
    private int organId;
    /**
     * Created in initView and stopped in onDestroyView; onResume and onDestroyView dereference it,
     * so both rely on initView having already run.
     */
    private MinePresenter mMinePresenter;

    @Override
    public int initLayout() {
        return R.layout.fragment_mine;
    }

    /**
     * Show/hide fragment switching does not call onResume, so this is where the provide-real entry
     * is re-read from the global flag each time the page becomes visible again; initView applies
     * it only once.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            if (ConstantInfo.isProvideReal) {
                rl_provide_real.setVisibility(View.VISIBLE);
            }else {
                rl_provide_real.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void initView(View mRootView, Bundle savedInstanceState) {
        // Order matters: the presenter is created, started and given this view before onResume
        // issues the first profile request.
        mMinePresenter = new MinePresenter(getActivity());
        mMinePresenter.onCreate();
        mMinePresenter.attachView(this);
        if (ConstantInfo.isProvideReal) {
            rl_provide_real.setVisibility(View.VISIBLE);
        }else {
            rl_provide_real.setVisibility(View.GONE);
        }

        // The contact-us entry and its divider v_kf appear only when both isServiceOpen and
        // androidOnline are true; for example isServiceOpen true with androidOnline false hides
        // both.
        if (ConstantInfo.isServiceOpen) {
            if (ConstantInfo.androidOnline) {
                mTvContractUs.setVisibility(View.VISIBLE);
                v_kf.setVisibility(View.VISIBLE);
            } else {
                mTvContractUs.setVisibility(View.GONE);
                v_kf.setVisibility(View.GONE);
            }
        } else {
            mTvContractUs.setVisibility(View.GONE);
            v_kf.setVisibility(View.GONE);
        }
        // The top block depends on androidOnline alone, independent of isServiceOpen.
        if (ConstantInfo.androidOnline) {
            ll_top_hide_show.setVisibility(View.VISIBLE);
        } else {
            ll_top_hide_show.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-fetching on every resume means a return from screens such as PersonalInfoActivity or
        // UpgradeVipActivity redraws the name, badge and VIP state from fresh data.
        mMinePresenter.getMyInfoDetail();
    }

    @Override
    public void onDestroyView() {
        // Stopping happens before super.onDestroyView, while the bound views still exist, and
        // pairs with the onCreate call in initView.
        mMinePresenter.onStop();
        super.onDestroyView();
    }

    @OnClick({R.id.iv_ewm, R.id.tv_share_app, R.id.iv_scan, R.id.rl_click_person, R.id.tv_system_set,
            R.id.tv_contract_us, R.id.tv_open_vip, R.id.tv_my_rank, R.id.tv_feedback, R.id.tv_exchange_center,
            R.id.tv_my_experience, R.id.tv_my_coupon, R.id.tv_my_order, R.id.tv_business_manager,
            R.id.tv_bind_jg, R.id.tv_jg_collect, R.id.tv_my_special, R.id.tv_continue_vip,
            R.id.rl_provide_real,R.id.tv_my_course, R.id.tv_evaluation_mine, R.id.tv_message_notice})
    public void onViewClicked(View view) {
        // Taps that CommonUtils.isFastDoubleClick reports as too close to the previous one are
        // dropped, so a double tap cannot open the same screen twice.
        if (CommonUtils.isFastDoubleClick()) return;
        switch (view.getId()) {
            case R.id.iv_scan://扫一扫
                // The search screen is opened with the boolean extra "isSearch" set to true.
                startActivity(new Intent(getActivity(), FirstSearchActivity.class).putExtra("isSearch", true));
                break;
            case R.id.tv_my_order:
                startActivity(new Intent(getActivity(), MallOrderListActivity.class));
                break;
            case R.id.tv_my_special://我的专项
                startActivity(new Intent(getActivity(), MySpecialListActivity.class));
                break;
            case R.id.tv_my_rank://我的排名
                startActivity(new Intent(getActivity(), PaperRankActivity.class));
                break;
            case R.id.tv_feedback://反馈意见
                startActivity(new Intent(getActivity(), FeedbackActivity.class));
                break;
            case R.id.tv_contract_us://联系客服
                startActivity(new Intent(getActivity(), CustomerServiceActivity.class));
                break;
            case R.id.tv_exchange_center://兑换中心
                startActivity(new Intent(getActivity(), ExchangeCenterActivity.class));
                break;
            // The share entry falls through to the QR icon case, so both open the same spread-code
            // screen.
            case R.id.tv_share_app://分享APP
            case R.id.iv_ewm://二维码
                startActivity(new Intent(getActivity(), MySpreadCodeActivity.class));
                break;
            case R.id.tv_my_experience://我的经验
                // SuccessListActivity receives "type" = 1 for this entry.
                startActivity(new Intent(getActivity(), SuccessListActivity.class).putExtra("type", 1));
                break;
            case R.id.tv_my_coupon://我的优惠券
                startActivity(new Intent(getActivity(), MyCouponActivity.class));
                break;
            case R.id.rl_click_person://个人信息
                startActivity(new Intent(getActivity(), PersonalInfoActivity.class));
                break;
            case R.id.tv_system_set://系统设置
                startActivity(new Intent(getActivity(), SystemSetActivity.class));
                break;
            // Both VIP buttons fall through to one launch with request code 190; the profile is
            // refreshed in onResume after returning either way.
            case R.id.tv_open_vip:
            case R.id.tv_continue_vip://开通VIP
                startActivityForResult(new Intent(getActivity(), UpgradeVipActivity.class), 190);
                break;
            case R.id.tv_business_manager://商家管理
                startActivity(new Intent(getActivity(), BusinessManagerActivity.class));
                break;
            case R.id.tv_bind_jg:
                // With no bound organization (organId 0) a toast is shown and the method returns
                // without launching; otherwise the id is passed as the "id" extra.
                if (organId==0){
                    ToastUtil.showToast("您还未绑定机构");
                    return;
                }
                startActivity(new Intent(getActivity(), OrganizationDetailActivity.class).putExtra("id",organId));
                break;
            case R.id.tv_jg_collect://机构收藏
                startActivity(new Intent(getActivity(), OrganizationCollectActivity.class));
                break;
            case R.id.rl_provide_real:
               startActivity(new Intent(getActivity(),UpdateQuestionActivity.class));
                break;
            case R.id.tv_my_course:
                startActivity(new Intent(getActivity(), MyCourseActivity.class));
                break;
            case R.id.tv_evaluation_mine://评论我的
                startActivity(new Intent(getActivity(), EvaluationMineActivity.class));
                break;
            case R.id.tv_message_notice://简章公告: GeneralNoticeActivity is the notice list that requests and filters
                startActivity(new Intent(getActivity(), GeneralNoticeActivity.class));
                break;
        }
    }

    @Override
    public void getMyInfoSuccess(PersonalInfoEntity entity) {
        // The avatar is loaded and cached globally only when the URL is non-empty; an empty value
        // leaves both the shown image and ConstantInfo.headIcon as they were.
        if (entity.getHeadImage() != null && !TextUtils.isEmpty(entity.getHeadImage())) {
            loadImage(entity.getHeadImage(), mIfvUserIcon);
            ConstantInfo.headIcon = entity.getHeadImage();
        }
        mTvName.setText(entity.getName());
        // Appending "" turns the id into text; if it were passed as an int, TextView.setText would
        // treat it as a string resource id.
        mTvNumberId.setText(entity.getId() + "");
        organId=entity.getOrganId();
        ConstantInfo.userId = entity.getId();
        // Badge precedence: agent wins over VIP, so an agent who is also VIP shows the partner
        // badge, while the VIP block below still follows isVip.
        if (entity.isAgent()) {//合伙人
            mTvId.setText("合伙人");
            mTvId.setBackgroundResource(R.drawable.shape_hhr_jb);
        } else {
            if (entity.isVip()) {
                mTvId.setText("VIP用户");
                mTvId.setBackgroundResource(R.drawable.shape_vip_jb_one);
            } else {
                mTvId.setText("普通用户");
                mTvId.setBackgroundResource(R.drawable.shape_ptyh_jb);
            }
        }

        // The VIP flag is kept both in memory for other screens and in preferences under "VIP".
        ConstantInfo.isVip = entity.isVip();
        SPUtils.put("VIP", ConstantInfo.isVip);
        if (entity.isVip()) {
            rl_have_open_vip.setVisibility(View.VISIBLE);
            rl_no_open_vip.setVisibility(View.GONE);
            // The end time is shown as returned, with the "到期" suffix appended.
            mTvEndTime.setText(entity.getVipEndTime() + "到期");
        } else {
            rl_have_open_vip.setVisibility(View.GONE);
            rl_no_open_vip.setVisibility(View.VISIBLE);
        }
        // User details for another screen are gathered under Chinese label keys and serialized
        // with Gson into ConstantInfo.hcJson; the VIP end time is added only for VIP users, and
        // HashMap keeps no key order in the JSON.
        Map<String, Object> userMap = new HashMap<>();
        userMap.put("名称", entity.getName());
        userMap.put("手机", entity.getMobile());
        if (entity.isVip()) {
            userMap.put("是否会员", "是");
            userMap.put("VIP到期时间", entity.getVipEndTime());
        } else
            userMap.put("是否会员", "否");
        userMap.put("来源APP", StringToListUtil.getAppName(getActivity()));
        userMap.put("来源页面", "个人中心");
        ConstantInfo.hcJson = new Gson().toJson(userMap);
        //底部广告
        loadImage(entity.getBottomAdvert1(), iv_mine_advertise);
        loadImage(entity.getBottomAdvert2(), mIfvAdvertiseTwo);

        // Calling equals on the literal means a null identity safely takes the else branch. For a
        // plain user the organization entries show and the advert card shows only when advert 1 is
        // non-null; tv_empty_two is not touched there, so it keeps whatever visibility it already
        // had.
        if ("普通用户".equals(entity.getIdentity())) {
            tv_business_manager.setVisibility(View.GONE);
            tv_bind_jg.setVisibility(View.VISIBLE);
            tv_jg_collect.setVisibility(View.VISIBLE);
            tv_empty_one.setVisibility(View.VISIBLE);
            if (entity.getBottomAdvert1() != null) {
                cv_advertise.setVisibility(View.VISIBLE);
            } else {
                cv_advertise.setVisibility(View.GONE);
            }
        } else {
            // Any other identity, including null, gets the merchant entry instead of the
            // organization entries, no advert card, and both spacer views shown.
            tv_business_manager.setVisibility(View.VISIBLE);
            tv_bind_jg.setVisibility(View.GONE);
            tv_jg_collect.setVisibility(View.GONE);
            cv_advertise.setVisibility(View.GONE);
            tv_empty_one.setVisibility(View.VISIBLE);
            tv_empty_two.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Result callbacks required by MineView that this page does not display are left without a
     * body.
     */
    @Override
    public void getMyRankDataSuccess(MyRankEntity entity) {

    }

    @Override
    public void getMyDoExamRecordSuccess(DoExamRecordEntity entity) {

    }

    @Override
    public void getWrongQuestionListData(List<WrongQuestionEntity> entity) {

    }

    @Override
    public void getMyExchangeRecordSuccess(CodeExchangeRecordEntity entity) {

    }

    @Override
    public void updateUserInfoSuccess(String data) {

    }

    @Override
    public void getVerificationCodeSuccess(String data) {

    }

    @Override
    public void verifyOldPhoneSuccess() {

    }

    @Override
    public void checkVerificationCode() {

    }

    @Override
    public void getDownloadPaperSuccess(String data) {

    }

    @Override
    public void getMessageListSuccess(MessageEntity entity) {

    }

    @Override
    public void getHelpCenterListDataSuccess(HelpCenterEntity msgList) {

    }


    /**
     * The progress dialog mCustomDialogOne comes from BaseFragment; the presenter drives
     * showProgress and hideProgress around its requests.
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
