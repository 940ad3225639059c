/*
 * Wires SelectClassActivity's title and class-list views to their fields and sends back-button
 * clicks to its no-argument onViewClicked. unbind clears both fields and the listener, and may run
 * only once: it nulls target, so a second call throws.
 */
package com.valtabex.qq.puzzlecat.ui.activities.organization;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtabex.qq.puzzlecat.R;

public class SelectClassActivity_ViewBinding implements Unbinder {
  private SelectClassActivity target;

  /**
   * Back view, kept so unbind can remove its listener.
   */
  private View view7f090216;

  public SelectClassActivity_ViewBinding(SelectClassActivity target) {
    // Lookups start from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SelectClassActivity_ViewBinding(final SelectClassActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRvAllClass = Utils.findRequiredViewAsType(source, R.id.rv_all_class, "field 'mRvAllClass'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f090216 = view;
    // Debouncing makes a fast burst of back taps call onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SelectClassActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRvAllClass = null;

    // Clearing the listener drops the anonymous class's reference to the activity.
    view7f090216.setOnClickListener(null);
    view7f090216 = null;
  }
}
