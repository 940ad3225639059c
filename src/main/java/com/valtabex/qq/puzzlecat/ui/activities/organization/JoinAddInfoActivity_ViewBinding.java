/*
 * Connects JoinAddInfoActivity's layout to the activity's fields and to its onViewClicked handler.
 * The constructor finds each required view under the source root and assigns ten of them to
 * activity fields. It gives six views a debounced listener that forwards to onViewClicked, and
 * these are the same six ids that the activity's switch handles. unbind nulls the fields, detaches
 * the listeners and may run only once per instance.
 */
package com.valtabex.qq.puzzlecat.ui.activities.organization;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtabex.qq.puzzlecat.R;

public class JoinAddInfoActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, so a null value marks the bindings as already cleared.
     */
    private JoinAddInfoActivity target;

    /**
     * These references are kept only so unbind can detach listeners. The back, policy, agreement
     * and submit views have no activity field, so this class holds their only reference.
     */
    private View tvGetCodeView;
    private View tvSelectAreaView;
    private View ivBackView;
    private View tvPolicyView;
    private View tvUserAgreementView;
    private View stvCommitApplyView;

    /**
     * Searches the whole window from its decor view; the content view must already be set, or the
     * required lookups throw.
     */
    public JoinAddInfoActivity_ViewBinding(JoinAddInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public JoinAddInfoActivity_ViewBinding(final JoinAddInfoActivity target, View source) {
        this.target = target;

        View view;
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mEdtCompanyName = Utils.findRequiredViewAsType(source, R.id.edt_company_name, "field 'mEdtCompanyName'", EditText.class);
        target.mEdtJgNick = Utils.findRequiredViewAsType(source, R.id.edt_jg_nick, "field 'mEdtJgNick'", EditText.class);
        target.mEdtContractName = Utils.findRequiredViewAsType(source, R.id.edt_contract_name, "field 'mEdtContractName'", EditText.class);
        target.mEdtInputPhone = Utils.findRequiredViewAsType(source, R.id.edt_input_phone, "field 'mEdtInputPhone'", EditText.class);
        // The code button is both a field and a click target, so it is found once, cast separately
        // and stored here for unbind.
        view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'mTvGetCode' and method 'onViewClicked'");
        target.mTvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'mTvGetCode'", TextView.class);
        tvGetCodeView = view;
        // The debouncing listener drops a click that arrives while an earlier debounced click is
        // still pending, limiting rapid taps to one onViewClicked call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mEdtInputCode = Utils.findRequiredViewAsType(source, R.id.edt_input_code, "field 'mEdtInputCode'", EditText.class);
        target.mCbUserAgreement = Utils.findRequiredViewAsType(source, R.id.cb_user_agreement, "field 'mCbUserAgreement'", CheckBox.class);
        target.mTvContractUs = Utils.findRequiredViewAsType(source, R.id.tv_contract_us, "field 'mTvContractUs'", TextView.class);
        // The region label is also both a field and a click target. The activity updates its text
        // after the picker returns.
        view = Utils.findRequiredView(source, R.id.tv_select_area, "field 'tv_select_area' and method 'onViewClicked'");
        target.tv_select_area = Utils.castView(view, R.id.tv_select_area, "field 'tv_select_area'", TextView.class);
        tvSelectAreaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The remaining views are click-only, so nothing is assigned into the activity.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_policy, "method 'onViewClicked'");
        tvPolicyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_user_agreement, "method 'onViewClicked'");
        tvUserAgreementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.stv_commit_apply, "method 'onViewClicked'");
        stvCommitApplyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        JoinAddInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so a repeated unbind throws instead of running twice.
        this.target = null;

        target.mTvTitle = null;
        target.mEdtCompanyName = null;
        target.mEdtJgNick = null;
        target.mEdtContractName = null;
        target.mEdtInputPhone = null;
        target.mTvGetCode = null;
        target.mEdtInputCode = null;
        target.mCbUserAgreement = null;
        target.mTvContractUs = null;
        target.tv_select_area = null;

        // Removing each listener drops the anonymous class holding the activity. This keeps the
        // activity from being reachable through a view that outlives it.
        tvGetCodeView.setOnClickListener(null);
        tvGetCodeView = null;
        tvSelectAreaView.setOnClickListener(null);
        tvSelectAreaView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        tvPolicyView.setOnClickListener(null);
        tvPolicyView = null;
        tvUserAgreementView.setOnClickListener(null);
        tvUserAgreementView = null;
        stvCommitApplyView.setOnClickListener(null);
        stvCommitApplyView = null;
    }
}
