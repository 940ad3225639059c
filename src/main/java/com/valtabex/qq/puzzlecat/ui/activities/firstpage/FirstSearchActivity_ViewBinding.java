/*
 * Looks up FirstSearchActivity's view fields by id under a root view and sends clicks on four
 * views to the activity's onViewClicked(View), which gets the clicked view so it can tell them
 * apart. The constructor does every lookup and attaches every listener. unbind undoes this by
 * nulling the activity's fields and removing the listeners. unbind works only once per binding.
 */
package com.valtabex.qq.puzzlecat.ui.activities.firstpage;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.shape.ShapeLinearLayout;
import com.valtabex.qq.puzzlecat.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FirstSearchActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. It is set to null by unbind, and unbind checks it to detect a
     * second call.
     */
    private FirstSearchActivity target;

    /**
     * Only the four clickable views are kept, so that unbind can remove their listeners. The other
     * views are reachable only through the activity's fields.
     */
    private View view1189;

    private View view1243;

    private View view1247;

    private View view1245;

    /**
     * Uses the window's decor view as the root for every lookup, so the activity's content view
     * must already be set when this runs or the required lookups throw.
     */
    public FirstSearchActivity_ViewBinding(FirstSearchActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public FirstSearchActivity_ViewBinding(final FirstSearchActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the id is missing under source or the view has a different type. The quoted
        // text names the field in that error message.
        target.mEdtSearchContent = Utils.findRequiredViewAsType(source, R.id.edt_search_content, "field 'mEdtSearchContent'", EditText.class);
        target.mRvHistory = Utils.findRequiredViewAsType(source, R.id.rv_history, "field 'mRvHistory'", RecyclerView.class);
        target.mLlCurrentSearch = Utils.findRequiredViewAsType(source, R.id.ll_current_search, "field 'mLlCurrentSearch'", LinearLayout.class);
        target.mRvHaveSearch = Utils.findRequiredViewAsType(source, R.id.rv_have_search, "field 'mRvHaveSearch'", RecyclerView.class);
        target.smartLayout = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'smartLayout'", SmartRefreshLayout.class);
        // Finds the view once, then casts it, so the same view both fills the field and gets the
        // click listener. The description names both uses for the error message.
        view = Utils.findRequiredView(source, R.id.sll_search_pz, "field 'sll_search_pz' and method 'onViewClicked'");
        target.sll_search_pz = Utils.castView(view, R.id.sll_search_pz, "field 'sll_search_pz'", ShapeLinearLayout.class);
        view1189 = view;
        // The debouncing listener drops a click that comes right after another one, so a fast
        // double tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rv_you_like = Utils.findRequiredViewAsType(source, R.id.rv_you_like, "field 'rv_you_like'", RecyclerView.class);
        target.rv_recommend_jg = Utils.findRequiredViewAsType(source, R.id.rv_recommend_jg, "field 'rv_recommend_jg'", RecyclerView.class);
        target.cv_advertise = Utils.findRequiredViewAsType(source, R.id.cv_advertise, "field 'cv_advertise'", CardView.class);
        target.iv_advertise = Utils.findRequiredViewAsType(source, R.id.iv_advertise, "field 'iv_advertise'", ImageView.class);
        target.nsv_search_main = Utils.findRequiredViewAsType(source, R.id.nsv_search_main, "field 'nsv_search_main'", NestedScrollView.class);
        target.ll_search_result = Utils.findRequiredViewAsType(source, R.id.ll_search_result, "field 'll_search_result'", LinearLayout.class);
        target.rv_search_result_classify = Utils.findRequiredViewAsType(source, R.id.rv_search_result_classify, "field 'rv_search_result_classify'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'iv_close' and method 'onViewClicked'");
        target.iv_close = Utils.castView(view, R.id.iv_close, "field 'iv_close'", ImageView.class);
        view1243 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tv_current_search = Utils.findRequiredViewAsType(source, R.id.tv_current_search, "field 'tv_current_search'", TextView.class);
        target.tv_like = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tv_like'", TextView.class);
        // tv_cancel and sll_pzst get only a click listener and no activity field, so they are
        // reachable later only through the stored references.
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
        view1247 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.sll_pzst, "method 'onViewClicked'");
        view1245 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        FirstSearchActivity target = this.target;
        // A second unbind throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so any later call fails the guard above.
        this.target = null;

        // After this the activity holds no views. Any use of these fields after unbind sees null.
        target.mEdtSearchContent = null;
        target.mRvHistory = null;
        target.mLlCurrentSearch = null;
        target.mRvHaveSearch = null;
        target.smartLayout = null;
        target.sll_search_pz = null;
        target.rv_you_like = null;
        target.rv_recommend_jg = null;
        target.cv_advertise = null;
        target.iv_advertise = null;
        target.nsv_search_main = null;
        target.ll_search_result = null;
        target.rv_search_result_classify = null;
        target.iv_close = null;
        target.tv_current_search = null;
        target.tv_like = null;

        // Each anonymous listener holds the activity, so removing it stops the views from keeping
        // the activity alive.
        view1189.setOnClickListener(null);
        view1189 = null;
        view1243.setOnClickListener(null);
        view1243 = null;
        view1247.setOnClickListener(null);
        view1247 = null;
        view1245.setOnClickListener(null);
        view1245 = null;
    }
}
