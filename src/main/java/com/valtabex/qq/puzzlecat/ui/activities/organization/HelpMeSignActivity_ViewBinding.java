/*
 * Connects HelpMeSignActivity's layout to the activity's fields and its click handler. The
 * constructor finds each required view under the source root. It assigns seven of them to activity
 * fields and gives eight views a debounced listener. Every one of those listeners forwards to the
 * single onViewClicked method, which has to tell the views apart by id. The clickable views are
 * also stored here so unbind can detach their listeners. unbind may run once per instance; a
 * second call throws.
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

public class HelpMeSignActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, so a null value means the bindings have already been cleared.
     */
    private HelpMeSignActivity target;

    /**
     * These references exist only so unbind can remove listeners. Views bound just for clicks
     * (back, close buttons, the two links, commit) have no activity field, so this class holds
     * their only reference.
     */
    private View tvInputExamAreaView;
    private View tvInputSubjectView;
    private View ivBackView;
    private View ivClosePhoneView;
    private View ivCloseNameView;
    private View tvPrivateZcView;
    private View tvPersonalSmView;
    private View stvCommitView;

    /**
     * Uses the window's decor view as the root, so the lookups search the whole window. The
     * content view must already be set, or the required lookups below throw.
     */
    public HelpMeSignActivity_ViewBinding(HelpMeSignActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public HelpMeSignActivity_ViewBinding(final HelpMeSignActivity target, View source) {
        this.target = target;

        // Scratch variable reused for every view that needs a listener, whether or not it also
        // fills a field.
        View view;
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mEdtInputPhone = Utils.findRequiredViewAsType(source, R.id.edt_input_phone, "field 'mEdtInputPhone'", EditText.class);
        target.mEdtInputName = Utils.findRequiredViewAsType(source, R.id.edt_input_name, "field 'mEdtInputName'", EditText.class);
        // Found as a plain View and cast in a separate step because the same view both fills a
        // field and gets a listener. The description string names both, so a missing-view error
        // shows which binding failed.
        view = Utils.findRequiredView(source, R.id.tv_input_exam_area, "field 'mEdtInputExamArea' and method 'onViewClicked'");
        target.mEdtInputExamArea = Utils.castView(view, R.id.tv_input_exam_area, "field 'mEdtInputExamArea'", TextView.class);
        tvInputExamAreaView = view;
        // Butterknife's debouncing listener drops a click that arrives while an earlier debounced
        // click is still pending. Quick taps on any of these views therefore reach onViewClicked
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_input_subject, "field 'mEdtInputSubject' and method 'onViewClicked'");
        target.mEdtInputSubject = Utils.castView(view, R.id.tv_input_subject, "field 'mEdtInputSubject'", TextView.class);
        tvInputSubjectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Plain field bindings with no listener; the required lookup throws if the id is absent
        // from the layout.
        target.mEdtInputOtherRequire = Utils.findRequiredViewAsType(source, R.id.edt_input_other_require, "field 'mEdtInputOtherRequire'", EditText.class);
        target.mCbPrivate = Utils.findRequiredViewAsType(source, R.id.cb_private, "field 'mCbPrivate'", CheckBox.class);
        // From here on the views are bound only for clicks, so nothing is assigned into the
        // activity.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_close_phone, "method 'onViewClicked'");
        ivClosePhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_close_name, "method 'onViewClicked'");
        ivCloseNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_private_zc, "method 'onViewClicked'");
        tvPrivateZcView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_personal_sm, "method 'onViewClicked'");
        tvPersonalSmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.stv_commit, "method 'onViewClicked'");
        stvCommitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        HelpMeSignActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else, so any later unbind call hits the guard above.
        this.target = null;

        target.mTvTitle = null;
        target.mEdtInputPhone = null;
        target.mEdtInputName = null;
        target.mEdtInputExamArea = null;
        target.mEdtInputSubject = null;
        target.mEdtInputOtherRequire = null;
        target.mCbPrivate = null;

        // Removing each listener drops the anonymous class that captures the activity. Without
        // this, a view that outlives the screen could keep it reachable.
        tvInputExamAreaView.setOnClickListener(null);
        tvInputExamAreaView = null;
        tvInputSubjectView.setOnClickListener(null);
        tvInputSubjectView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        ivClosePhoneView.setOnClickListener(null);
        ivClosePhoneView = null;
        ivCloseNameView.setOnClickListener(null);
        ivCloseNameView = null;
        tvPrivateZcView.setOnClickListener(null);
        tvPrivateZcView = null;
        tvPersonalSmView.setOnClickListener(null);
        tvPersonalSmView = null;
        stvCommitView.setOnClickListener(null);
        stvCommitView = null;
    }
}
