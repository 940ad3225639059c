/*
 * Connects EvaluationMineActivity to its layout. The constructor finds the title, list and refresh
 * views by id, stores them in the activity's fields, and makes a tap on the back view call
 * onViewClicked. unbind reverses each of these steps.
 */
package com.valtabex.qq.puzzlecat.ui.activities.message;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtabex.qq.puzzlecat.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class EvaluationMineActivity_ViewBinding implements Unbinder {
  private EvaluationMineActivity target;

  /**
   * Keeps the back view so unbind can take its click listener off again.
   */
  private View view7f090216;

  @UiThread
  public EvaluationMineActivity_ViewBinding(EvaluationMineActivity target) {
    // With no source view given, ids are looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EvaluationMineActivity_ViewBinding(final EvaluationMineActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRvEvaluationMine = Utils.findRequiredViewAsType(source, R.id.rv_evaluation_mine, "field 'mRvEvaluationMine'", RecyclerView.class);
    target.mSmartLayout = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'mSmartLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f090216 = view;
    // DebouncingOnClickListener passes a tap to doClick and drops quick repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluationMineActivity target = this.target;
    // target is cleared on the first call, so any second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRvEvaluationMine = null;
    target.mSmartLayout = null;

    view7f090216.setOnClickListener(null);
    view7f090216 = null;
  }
}
