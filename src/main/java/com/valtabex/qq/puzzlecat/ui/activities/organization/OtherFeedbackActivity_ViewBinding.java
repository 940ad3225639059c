/*
 * Wires the feedback screen's two titles, input box and counter to their fields, and sends both
 * the back and commit clicks to the one onViewClicked(View) method. That method tells the buttons
 * apart by view id. unbind clears the fields, removes both listeners and may run only once, since
 * a second call finds target null and throws.
 */
package com.valtabex.qq.puzzlecat.ui.activities.organization;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtabex.qq.puzzlecat.R;

public class OtherFeedbackActivity_ViewBinding implements Unbinder {
  private OtherFeedbackActivity target;

  /**
   * Back view, kept so unbind can remove its listener.
   */
  private View view7f090216;

  /**
   * Commit view, kept for the same reason.
   */
  private View view7f090548;

  public OtherFeedbackActivity_ViewBinding(OtherFeedbackActivity target) {
    // The decor view covers the whole window, so every id below is searched in the activity's full
    // view tree.
    this(target, target.getWindow().getDecorView());
  }

  public OtherFeedbackActivity_ViewBinding(final OtherFeedbackActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvTitleOne = Utils.findRequiredViewAsType(source, R.id.tv_title_one, "field 'mTvTitleOne'", TextView.class);
    target.mEdtInputFeedback = Utils.findRequiredViewAsType(source, R.id.edt_input_feedback, "field 'mEdtInputFeedback'", EditText.class);
    target.mTvTextNumber = Utils.findRequiredViewAsType(source, R.id.tv_text_number, "field 'mTvTextNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f090216 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so the activity's switch on getId can choose the back
        // branch.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_commit, "method 'onViewClicked'");
    view7f090548 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Same handler, and here the commit id selects the submit branch.
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OtherFeedbackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvTitleOne = null;
    target.mEdtInputFeedback = null;
    target.mTvTextNumber = null;

    // Removing both listeners drops the anonymous classes' references to the activity after
    // unbind.
    view7f090216.setOnClickListener(null);
    view7f090216 = null;
    view7f090548.setOnClickListener(null);
    view7f090548 = null;
  }
}
