/*
 * Binds the views of the picture-search question screen into fields of
 * PictureSearchQuestionActivity and routes clicks on seven of them to the activity's single
 * onViewClicked(View) handler. The constructor looks each id up under a root view and fails at
 * once if a required view is absent or has the wrong type. Views that get a click listener are
 * also kept in fields of this class, so unbind can detach the listeners after nulling the
 * activity's fields. unbind may run only once per binding.
 */
package com.valtabex.qq.puzzlecat.ui.activities.firstpage;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.shape.ShapeTextView;
import com.valtabex.qq.puzzlecat.R;

public class PictureSearchQuestionActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind; a null value marks bindings already cleared.
     */
    private PictureSearchQuestionActivity target;

    /**
     * Each of these fields keeps a view whose click listener this class set, so unbind can remove
     * that listener again.
     */
    private View tvAnswerModelView;
    private View tvReciteModelView;
    private View tvQuestionNumView;
    private View ivBtnPfView;
    private View ivBtnSetView;
    private View tvShareView;
    private View llBackView;

    /**
     * The window's decor view is used as the root, so any id in the activity's whole view tree can
     * be found.
     */
    public PictureSearchQuestionActivity_ViewBinding(PictureSearchQuestionActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PictureSearchQuestionActivity_ViewBinding(final PictureSearchQuestionActivity target, View source) {
        this.target = target;

        // Utils.findRequiredViewAsType throws if the id is absent or the view is not an ImageView;
        // the quoted text names the field in that error.
        target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
        // One lookup serves both the field and the click binding; castView then checks the type
        // before it is stored in the activity.
        View view = Utils.findRequiredView(source, R.id.tv_answer_model, "field 'mTvAnswerModel' and method 'onViewClicked'");
        target.mTvAnswerModel = Utils.castView(view, R.id.tv_answer_model, "field 'mTvAnswerModel'", ShapeTextView.class);
        tvAnswerModelView = view;
        // ButterKnife's debouncing listener ignores a repeated click that comes before the
        // previous one has been handled, so a fast double tap runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All seven listeners pass the clicked view to the same handler, which has to tell
                // them apart by view id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_recite_model, "field 'mTvReciteModel' and method 'onViewClicked'");
        target.mTvReciteModel = Utils.castView(view, R.id.tv_recite_model, "field 'mTvReciteModel'", ShapeTextView.class);
        tvReciteModelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mVpAnswerRecite = Utils.findRequiredViewAsType(source, R.id.vp_answer_recite, "field 'mVpAnswerRecite'", ViewPager.class);
        target.mCbCollect = Utils.findRequiredViewAsType(source, R.id.cb_collect, "field 'mCbCollect'", CheckBox.class);
        target.mTvQuestionRightNum = Utils.findRequiredViewAsType(source, R.id.tv_question_right_num, "field 'mTvQuestionRightNum'", TextView.class);
        target.mTvQuestionWrongNum = Utils.findRequiredViewAsType(source, R.id.tv_question_wrong_num, "field 'mTvQuestionWrongNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_question_num, "field 'mTvQuestionNum' and method 'onViewClicked'");
        target.mTvQuestionNum = Utils.castView(view, R.id.tv_question_num, "field 'mTvQuestionNum'", TextView.class);
        tvQuestionNumView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_btn_pf, "field 'mIvBtnPf' and method 'onViewClicked'");
        target.mIvBtnPf = Utils.castView(view, R.id.iv_btn_pf, "field 'mIvBtnPf'", ImageView.class);
        ivBtnPfView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_btn_set, "field 'mIvBtnSet' and method 'onViewClicked'");
        target.mIvBtnSet = Utils.castView(view, R.id.iv_btn_set, "field 'mIvBtnSet'", ImageView.class);
        ivBtnSetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_share, "field 'mTvShare' and method 'onViewClicked'");
        target.mTvShare = Utils.castView(view, R.id.tv_share, "field 'mTvShare'", TextView.class);
        tvShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These three views have no click binding, so no view field is kept for them here.
        target.rv_question_tab = Utils.findRequiredViewAsType(source, R.id.rv_question_tab, "field 'rv_question_tab'", RecyclerView.class);
        target.ll_soft = Utils.findRequiredViewAsType(source, R.id.ll_soft, "field 'll_soft'", LinearLayout.class);
        target.cb_soft = Utils.findRequiredViewAsType(source, R.id.cb_soft, "field 'cb_soft'", CheckBox.class);
        // ll_back is bound only for its click; no activity field receives it.
        view =  Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
        llBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PictureSearchQuestionActivity target = this.target;
        // A second call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so any later unbind call takes the exception path above.
        this.target = null;

        // After this, the activity's bound fields are null, and code touching them must not run
        // after unbind.
        target.mIvBack = null;
        target.mTvAnswerModel = null;
        target.mTvReciteModel = null;
        target.mVpAnswerRecite = null;
        target.mCbCollect = null;
        target.mTvQuestionRightNum = null;
        target.mTvQuestionWrongNum = null;
        target.mTvQuestionNum = null;
        target.mIvBtnPf = null;
        target.mIvBtnSet = null;
        target.mTvShare = null;
        target.rv_question_tab = null;
        target.ll_soft = null;
        target.cb_soft = null;

        // Removing each listener drops the anonymous listener objects, which hold a reference to
        // the activity.
        tvAnswerModelView.setOnClickListener(null);
        tvAnswerModelView = null;
        tvReciteModelView.setOnClickListener(null);
        tvReciteModelView = null;
        tvQuestionNumView.setOnClickListener(null);
        tvQuestionNumView = null;
        ivBtnPfView.setOnClickListener(null);
        ivBtnPfView = null;
        ivBtnSetView.setOnClickListener(null);
        ivBtnSetView = null;
        tvShareView.setOnClickListener(null);
        tvShareView = null;
        llBackView.setOnClickListener(null);
        llBackView = null;
    }
}
