/*
 * Wires AllEvaluateActivity's view fields to the views in its layout and sends taps on the back
 * icon to the activity. The two-argument constructor looks up each required view by id under the
 * given root and assigns it straight into the activity's fields; the one-argument form uses the
 * window's decor view as that root. unbind undoes this once: it nulls every bound field and
 * detaches the click listener, and a second call throws.
 */
package com.valtabex.qq.puzzlecat.ui.activities.organization;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.shape.ShapeTextView;
import com.valtabex.qq.puzzlecat.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AllEvaluateActivity_ViewBinding implements Unbinder {
    /**
     * Set only between construction and unbind; null means the bindings were already cleared.
     */
    private AllEvaluateActivity target;

    /**
     * Kept so unbind can remove the listener on the back icon without looking the view up again.
     */
    private View view7f090216;

    public AllEvaluateActivity_ViewBinding(AllEvaluateActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AllEvaluateActivity_ViewBinding(final AllEvaluateActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view is not of the given class;
        // the quoted text names the field in that error.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mRvEvaluateType = Utils.findRequiredViewAsType(source, R.id.rv_evaluate_type, "field 'mRvEvaluateType'", RecyclerView.class);
        target.mRvAllEvaluate = Utils.findRequiredViewAsType(source, R.id.rv_all_evaluate, "field 'mRvAllEvaluate'", RecyclerView.class);
        target.mSmartLayout = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'mSmartLayout'", SmartRefreshLayout.class);
        target.tv_evaluation_num = Utils.findRequiredViewAsType(source, R.id.tv_evaluation_num, "field 'tv_evaluation_num'", TextView.class);
        target.rv_reply = Utils.findRequiredViewAsType(source, R.id.rv_reply, "field 'rv_reply'", RecyclerView.class);
        target.edt_good_evaluate = Utils.findRequiredViewAsType(source, R.id.edt_good_evaluate, "field 'edt_good_evaluate'", EditText.class);
        target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
        target.stv_send = Utils.findRequiredViewAsType(source, R.id.stv_send, "field 'stv_send'", ShapeTextView.class);
        target.rl_evaluation = Utils.findRequiredViewAsType(source, R.id.rl_evaluation, "field 'rl_evaluation'", RelativeLayout.class);
        target.ll_back = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'll_back'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view7f090216 = view;
        // The debouncing listener ignores clicks that arrive before the current one has been
        // handled, so a fast double tap on back calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        AllEvaluateActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mRvEvaluateType = null;
        target.mRvAllEvaluate = null;
        target.mSmartLayout = null;
        target.tv_evaluation_num = null;
        target.rv_reply = null;
        target.edt_good_evaluate = null;
        target.iv_close = null;
        target.stv_send = null;
        target.rl_evaluation = null;
        target.ll_back = null;

        // The listener is removed before the field is nulled so the view no longer holds the
        // anonymous listener that reaches the activity.
        view7f090216.setOnClickListener(null);
        view7f090216 = null;
    }
}
