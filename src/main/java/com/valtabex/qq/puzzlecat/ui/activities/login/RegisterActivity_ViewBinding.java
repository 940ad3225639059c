/*
 * Connects the register screen's views to its activity: the phone, code and password inputs and
 * the get-code text go into the activity's fields. Clicks on the get-code text, the back icon and
 * the register button all go to the activity's single onViewClicked handler, which tells them
 * apart by view id. The constructor does all lookups and wiring. unbind undoes them once; a second
 * call throws because target is already cleared.
 */
package com.valtabex.qq.puzzlecat.ui.activities.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtabex.qq.puzzlecat.R;

public class RegisterActivity_ViewBinding implements Unbinder {
    private RegisterActivity target;

    /**
     * Each clickable view is kept so that unbind can detach the listener set on it in the
     * constructor.
     */
    private View view7f090216;
    private View view7f0905b5;
    private View view7f0906c1;

    public RegisterActivity_ViewBinding(RegisterActivity target) {
        // The window's decor view is used as the search root, so any view in the activity's window
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
        this.target = target;

        View view;
        target.mEdtInputPhone = Utils.findRequiredViewAsType(source, R.id.edt_input_phone, "field 'mEdtInputPhone'", EditText.class);
        // The get-code text is both a field and a click source, so it is found once as a plain
        // View and then cast for the field.
        view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'mTvGetCode' and method 'onViewClicked'");
        target.mTvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'mTvGetCode'", TextView.class);
        view7f0906c1 = view;
        // The debouncing listener drops a click that arrives while an earlier click on any
        // debounced view is still pending, so quick repeated taps do not call onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mEdtInputCode = Utils.findRequiredViewAsType(source, R.id.edt_input_code, "field 'mEdtInputCode'", EditText.class);
        target.mEdtInputPassword = Utils.findRequiredViewAsType(source, R.id.edt_input_password, "field 'mEdtInputPassword'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view7f090216 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.stv_to_register, "method 'onViewClicked'");
        view7f0905b5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        RegisterActivity target = this.target;
        // target doubles as the bound/unbound flag, so this check makes unbind work only once per
        // binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEdtInputPhone = null;
        target.mTvGetCode = null;
        target.mEdtInputCode = null;
        target.mEdtInputPassword = null;

        // The listeners are cleared as well as the fields, so the views stop calling into the
        // activity after unbind.
        view7f0906c1.setOnClickListener(null);
        view7f0906c1 = null;
        view7f090216.setOnClickListener(null);
        view7f090216 = null;
        view7f0905b5.setOnClickListener(null);
        view7f0905b5 = null;
    }
}
