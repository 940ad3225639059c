/*
 * Binds ClaimOrganizationActivity's title, organization, area and three edit-text fields from its
 * layout and sends taps on the area label, back icon and claim button to onViewClicked(View). The
 * two-argument constructor resolves each view by id under the given root and throws if one is
 * missing or of the wrong type; the one-argument form uses the window's decor view. unbind nulls
 * the fields, detaches the three listeners and may run only once.
 */
package com.valtabex.qq.puzzlecat.ui.activities.organization;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtabex.qq.puzzlecat.R;

public class ClaimOrganizationActivity_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind; a second unbind finds null and throws.
     */
    private ClaimOrganizationActivity target;

    /**
     * Each of these three fields holds a view that got a click listener, so unbind can clear it.
     */
    private View view7f090628;
    private View view7f090216;
    private View view7f0905b2;

    public ClaimOrganizationActivity_ViewBinding(ClaimOrganizationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ClaimOrganizationActivity_ViewBinding(final ClaimOrganizationActivity target, View source) {
        this.target = target;

        View view;
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvOrganization = Utils.findRequiredViewAsType(source, R.id.tv_organization, "field 'mTvOrganization'", TextView.class);
        // tv_area is both a bound field and a click target, so it is found once as a plain View
        // and then cast, rather than by a typed lookup.
        view = Utils.findRequiredView(source, R.id.tv_area, "field 'mTvArea' and method 'onViewClicked'");
        target.mTvArea = Utils.castView(view, R.id.tv_area, "field 'mTvArea'", TextView.class);
        view7f090628 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed through so onViewClicked can switch on its id.
                target.onViewClicked(p0);
            }
        });
        target.mEdtOrganizationAddress = Utils.findRequiredViewAsType(source, R.id.edt_organization_address, "field 'mEdtOrganizationAddress'", EditText.class);
        target.mEdtContractName = Utils.findRequiredViewAsType(source, R.id.edt_contract_name, "field 'mEdtContractName'", EditText.class);
        target.mEdtContractPhone = Utils.findRequiredViewAsType(source, R.id.edt_contract_phone, "field 'mEdtContractPhone'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view7f090216 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.stv_to_claim, "method 'onViewClicked'");
        view7f0905b2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ClaimOrganizationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mTvOrganization = null;
        target.mTvArea = null;
        target.mEdtOrganizationAddress = null;
        target.mEdtContractName = null;
        target.mEdtContractPhone = null;

        // Clearing the listeners drops the anonymous classes' hold on the activity.
        view7f090628.setOnClickListener(null);
        view7f090628 = null;
        view7f090216.setOnClickListener(null);
        view7f090216 = null;
        view7f0905b2.setOnClickListener(null);
        view7f0905b2 = null;
    }
}
