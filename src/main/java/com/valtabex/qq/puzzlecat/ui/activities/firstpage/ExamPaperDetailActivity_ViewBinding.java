/*
 * Connects ExamPaperDetailActivity's annotated fields to views in its layout and routes clicks on
 * eight views to its onViewClicked. The two-argument constructor looks up each view by id, checks
 * its type and stores it on the activity. Clickable views also get a DebouncingOnClickListener and
 * are remembered in fields here. unbind reverses all of this: it clears the activity's fields,
 * removes each listener it set, and may be called only once.
 */
package com.valtabex.qq.puzzlecat.ui.activities.firstpage;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.shape.ShapeLinearLayout;
import com.allen.library.shape.ShapeRelativeLayout;
import com.valtabex.qq.puzzlecat.R;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

public class ExamPaperDetailActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, which then uses null to detect a second call.
     */
    private ExamPaperDetailActivity target;

    /**
     * These fields are kept only so that unbind can detach each listener.
     */
    private View sllDownloadView;
    private View sllBottomView;
    private View ivBackView;
    private View doExamOneView;
    private View lookAnswerOneView;
    private View reciteQuestionView;
    private View againStartView;
    private View ivShareView;

    public ExamPaperDetailActivity_ViewBinding(ExamPaperDetailActivity target) {
        // Uses the window's decor view as the root, so each id is searched across the whole
        // window.
        this(target, target.getWindow().getDecorView());
    }

    public ExamPaperDetailActivity_ViewBinding(final ExamPaperDetailActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view has the wrong type,
        // naming the field from the quoted text.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvExamTitle = Utils.findRequiredViewAsType(source, R.id.tv_exam_title, "field 'mTvExamTitle'", TextView.class);
        target.mTvExamContent = Utils.findRequiredViewAsType(source, R.id.tv_exam_content, "field 'mTvExamContent'", TextView.class);
        target.mTvTotalScore = Utils.findRequiredViewAsType(source, R.id.tv_total_score, "field 'mTvTotalScore'", TextView.class);
        target.mRvTiType = Utils.findRequiredViewAsType(source, R.id.rv_ti_type, "field 'mRvTiType'", RecyclerView.class);
        target.sll_ti_type = Utils.findRequiredViewAsType(source, R.id.sll_ti_type, "field 'sll_ti_type'", ShapeLinearLayout.class);
        // Views that are both a field and a click target are found once with findRequiredView.
        // castView then checks the type before the field is assigned.
        View view = Utils.findRequiredView(source, R.id.sll_download, "field 'sll_download' and method 'onViewClicked'");
        target.sll_download = Utils.castView(view, R.id.sll_download, "field 'sll_download'", ShapeLinearLayout.class);
        sllDownloadView = view;
        // DebouncingOnClickListener ignores repeat clicks fired in quick succession, then passes
        // the view on to the activity's switch.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvOrganizationName = Utils.findRequiredViewAsType(source, R.id.tv_organization_name, "field 'mTvOrganizationName'", TextView.class);
        target.mSrbStar = Utils.findRequiredViewAsType(source, R.id.srb_star, "field 'mSrbStar'", SimpleRatingBar.class);
        target.mTvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'mTvScore'", TextView.class);
        target.mTvOrganizationAddress = Utils.findRequiredViewAsType(source, R.id.tv_organization_address, "field 'mTvOrganizationAddress'", TextView.class);
        target.mTvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'mTvDistance'", TextView.class);
        target.mCbLike = Utils.findRequiredViewAsType(source, R.id.cb_like, "field 'mCbLike'", CheckBox.class);
        View view2 = Utils.findRequiredView(source, R.id.sll_bottom, "field 'mSllBottom' and method 'onViewClicked'");
        target.mSllBottom = Utils.castView(view2, R.id.sll_bottom, "field 'mSllBottom'", ShapeRelativeLayout.class);
        sllBottomView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The local view is reused for the click-only ids. Each view is saved to its own field
        // first, since unbind needs every one.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.stv_do_exam_one, "method 'onViewClicked'");
        doExamOneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.stv_look_answer_one, "method 'onViewClicked'");
        lookAnswerOneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.stv_recite_question, "method 'onViewClicked'");
        reciteQuestionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.stv_again_start, "method 'onViewClicked'");
        againStartView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_share, "method 'onViewClicked'");
        ivShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        ExamPaperDetailActivity target = this.target;
        // A second unbind throws, because target is null after the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the activity from keeping references to these views.
        target.mTvTitle = null;
        target.mTvExamTitle = null;
        target.mTvExamContent = null;
        target.mTvTotalScore = null;
        target.mRvTiType = null;
        target.sll_ti_type = null;
        target.sll_download = null;
        target.mTvOrganizationName = null;
        target.mSrbStar = null;
        target.mTvScore = null;
        target.mTvOrganizationAddress = null;
        target.mTvDistance = null;
        target.mCbLike = null;
        target.mSllBottom = null;

        // Each listener captures the activity, so removing it stops the views from holding the
        // activity through it.
        sllDownloadView.setOnClickListener(null);
        sllDownloadView = null;

        sllBottomView.setOnClickListener(null);
        sllBottomView = null;

        ivBackView.setOnClickListener(null);
        ivBackView = null;

        doExamOneView.setOnClickListener(null);
        doExamOneView = null;

        lookAnswerOneView.setOnClickListener(null);
        lookAnswerOneView = null;

        reciteQuestionView.setOnClickListener(null);
        reciteQuestionView = null;

        againStartView.setOnClickListener(null);
        againStartView = null;

        ivShareView.setOnClickListener(null);
        ivShareView = null;
    }
}
