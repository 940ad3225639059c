/*
 * Connects the activity's view fields to the views in its layout and sends taps on the close icon
 * and the cancel text to onViewClicked. The constructor looks up each view by id and stores it in
 * the matching field, keeping the two clickable views so their listeners can be removed later.
 * unbind nulls every field and detaches those listeners, and it may be called once: a second call
 * throws.
 */
package com.valtabex.qq.puzzlecat.ui.activities.firstpage;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtabex.qq.puzzlecat.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchRealTiActivity_ViewBinding implements Unbinder {
  private SearchRealTiActivity target;

  private View view7f090221;

  private View view7f09063f;

  public SearchRealTiActivity_ViewBinding(SearchRealTiActivity target) {
    // With only the activity given, its window's decor view is the root searched for views.
    this(target, target.getWindow().getDecorView());
  }

  public SearchRealTiActivity_ViewBinding(final SearchRealTiActivity target, View source) {
    this.target = target;

    View view;
    target.mEdtSearchContent = Utils.findRequiredViewAsType(source, R.id.edt_search_content, "field 'mEdtSearchContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onViewClicked'");
    target.mIvClose = Utils.castView(view, R.id.iv_close, "field 'mIvClose'", ImageView.class);
    // The view is kept in a field so unbind can remove its click listener.
    view7f090221 = view;
    // Taps go through DebouncingOnClickListener, so a burst of taps calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onViewClicked'");
    target.mTvCancel = Utils.castView(view, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
    view7f09063f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mRvSearchResultClassify = Utils.findRequiredViewAsType(source, R.id.rv_search_result_classify, "field 'mRvSearchResultClassify'", RecyclerView.class);
    target.mRvHaveSearchReal = Utils.findRequiredViewAsType(source, R.id.rv_have_search_real, "field 'mRvHaveSearchReal'", RecyclerView.class);
    target.smartLayout = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'smartLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SearchRealTiActivity target = this.target;
    // A second unbind fails loudly because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdtSearchContent = null;
    target.mIvClose = null;
    target.mTvCancel = null;
    target.mRvSearchResultClassify = null;
    target.mRvHaveSearchReal = null;
    target.smartLayout = null;

    // Removing the listeners drops their references to the activity, so the views no longer call
    // into it after unbinding.
    view7f090221.setOnClickListener(null);
    view7f090221 = null;
    view7f09063f.setOnClickListener(null);
    view7f09063f = null;
  }
}
