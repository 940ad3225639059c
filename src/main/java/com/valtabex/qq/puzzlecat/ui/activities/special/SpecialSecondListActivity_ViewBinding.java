/*
 * Binds the title text and chapter list of a SpecialSecondListActivity and routes back-button
 * clicks to its no-argument onViewClicked. unbind clears those fields and detaches the listener,
 * and it may run only once.
 */
package com.valtabex.qq.puzzlecat.ui.activities.special;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtabex.qq.puzzlecat.R;

public class SpecialSecondListActivity_ViewBinding implements Unbinder {
  private SpecialSecondListActivity target;

  /**
   * Held so that unbind can remove the back button's listener.
   */
  private View view7f090216;

  /**
   * Looks up views in the window's decor view, so the activity's layout must already be set.
   */
  public SpecialSecondListActivity_ViewBinding(SpecialSecondListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SpecialSecondListActivity_ViewBinding(final SpecialSecondListActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRvChapterList = Utils.findRequiredViewAsType(source, R.id.rv_chapter_list, "field 'mRvChapterList'", RecyclerView.class);
    // The handler takes no argument, so this binding does not pass the clicked view.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f090216 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SpecialSecondListActivity target = this.target;
    // Nulling target on the first call makes any later call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRvChapterList = null;

    view7f090216.setOnClickListener(null);
    view7f090216 = null;
  }
}
