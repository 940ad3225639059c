/*
 * Connects GoodsListBuyActivity's annotated fields and back-button handler to its views, and
 * undoes that on unbind. The one-argument constructor searches the activity's decor view. The
 * two-argument one assigns mTvTitle and mRvHaveSearch, failing if a view is missing or of the
 * wrong type, and routes iv_back clicks through a debouncing listener to onViewClicked. unbind may
 * run only once: it clears the fields and the back listener, and a second call throws
 * IllegalStateException.
 */
package com.valtabex.qq.puzzlecat.ui.activities.organization;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtabex.qq.puzzlecat.R;

public class GoodsListBuyActivity_ViewBinding implements Unbinder {
  private GoodsListBuyActivity target;

  private View ivBackView;

  public GoodsListBuyActivity_ViewBinding(GoodsListBuyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GoodsListBuyActivity_ViewBinding(final GoodsListBuyActivity target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRvHaveSearch = Utils.findRequiredViewAsType(source, R.id.rv_have_search, "field 'mRvHaveSearch'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    GoodsListBuyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRvHaveSearch = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
