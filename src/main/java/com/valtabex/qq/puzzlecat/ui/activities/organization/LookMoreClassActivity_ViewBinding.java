/*
 * Connects LookMoreClassActivity's annotated view fields and its back-button click to the views
 * under a root view, and disconnects them again in unbind. The one-argument constructor uses the
 * activity window's decor view as that root. Each required lookup throws if the id is missing or
 * the view has the wrong type. unbind works only once: it clears the fields and the click
 * listener, and a second call throws IllegalStateException.
 */
package com.valtabex.qq.puzzlecat.ui.activities.organization;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtabex.qq.puzzlecat.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LookMoreClassActivity_ViewBinding implements Unbinder {
  private LookMoreClassActivity target;

  /**
   * Kept so that unbind can detach the back-button listener.
   */
  private View view7f090216;

  public LookMoreClassActivity_ViewBinding(LookMoreClassActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LookMoreClassActivity_ViewBinding(final LookMoreClassActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRvAllEvaluate = Utils.findRequiredViewAsType(source, R.id.rv_all_evaluate, "field 'mRvAllEvaluate'", RecyclerView.class);
    target.mSmartLayout = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'mSmartLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f090216 = view;
    // A DebouncingOnClickListener ignores rapid repeated taps, so a quick double tap calls
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    LookMoreClassActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRvAllEvaluate = null;
    target.mSmartLayout = null;

    view7f090216.setOnClickListener(null);
    view7f090216 = null;
  }
}
