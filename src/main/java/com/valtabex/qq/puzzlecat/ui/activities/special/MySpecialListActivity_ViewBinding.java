/*
 * Connects MySpecialListActivity to its layout by finding the title TextView and the RecyclerView
 * by id and storing them in the activity's fields. It also routes back-button clicks to the
 * activity's no-argument onViewClicked(). unbind undoes both and may run only once.
 */
package com.valtabex.qq.puzzlecat.ui.activities.special;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtabex.qq.puzzlecat.R;

public class MySpecialListActivity_ViewBinding implements Unbinder {
  private MySpecialListActivity target;

  /**
   * The only handle to the back button, kept so unbind can remove its listener.
   */
  private View backView;

  @UiThread
  public MySpecialListActivity_ViewBinding(MySpecialListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MySpecialListActivity_ViewBinding(MySpecialListActivity target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRvMySpecial = Utils.findRequiredViewAsType(source, R.id.rv_my_special, "field 'mRvMySpecial'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView =view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
      // Calls the no-argument onViewClicked, so the clicked view is not passed on.
      target.onViewClicked();

      }
    });

  }

  @Override
  @CallSuper
  public void unbind() {
    MySpecialListActivity target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRvMySpecial = null;

    backView.setOnClickListener(null);
    backView = null;

  }
}
