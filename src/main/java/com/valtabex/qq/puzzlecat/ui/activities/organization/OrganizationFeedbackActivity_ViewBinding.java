/*
 * Connects OrganizationFeedbackActivity's annotated fields and click handler to its layout. The
 * constructor looks up each view by id, stores it in the activity's fields, and routes clicks on
 * the back and commit views to onViewClicked; unbind reverses all of it.
 */
package com.valtabex.qq.puzzlecat.ui.activities.organization;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtabex.qq.puzzlecat.R;

public class OrganizationFeedbackActivity_ViewBinding implements Unbinder {
  private OrganizationFeedbackActivity target;

  private View view2131296790;

  private View view2131297608;

  /**
   * Uses the activity window's decor view as the root for every lookup.
   */
  public OrganizationFeedbackActivity_ViewBinding(OrganizationFeedbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrganizationFeedbackActivity_ViewBinding(final OrganizationFeedbackActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRvFeedbackType = Utils.findRequiredViewAsType(source, R.id.rv_feedback_type, "field 'mRvFeedbackType'", RecyclerView.class);
    target.mEdtInputFeedback = Utils.findRequiredViewAsType(source, R.id.edt_input_feedback, "field 'mEdtInputFeedback'", EditText.class);
    target.mTvTextNumber = Utils.findRequiredViewAsType(source, R.id.tv_text_number, "field 'mTvTextNumber'", TextView.class);
    // The two clicked views are kept in fields so that unbind can detach their listeners.
    // DebouncingOnClickListener drops clicks that arrive too close together.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131296790 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_commit, "method 'onViewClicked'");
    view2131297608 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrganizationFeedbackActivity target = this.target;
    // A second unbind throws, because target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRvFeedbackType = null;
    target.mEdtInputFeedback = null;
    target.mTvTextNumber = null;

    view2131296790.setOnClickListener(null);
    view2131296790 = null;
    view2131297608.setOnClickListener(null);
    view2131297608 = null;
  }
}
