/*
 * Connects QuestionAllCommentActivity's annotated fields and back-button handler to the views in
 * its layout, and undoes that connection on unbind. The constructor finds each view by id in the
 * given root, assigns it to the activity field, and attaches a listener that calls onViewClicked.
 * unbind nulls those fields and removes the listener; a second call throws.
 */
package com.valtabex.qq.puzzlecat.ui.activities.question;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtabex.qq.puzzlecat.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class QuestionAllCommentActivity_ViewBinding implements Unbinder {
  private QuestionAllCommentActivity target;

  /**
   * Kept so unbind can remove the listener it set.
   */
  private View view7f090216;

  public QuestionAllCommentActivity_ViewBinding(QuestionAllCommentActivity target) {
    // Uses the window's decor view as the root to search for views.
    this(target, target.getWindow().getDecorView());
  }

  public QuestionAllCommentActivity_ViewBinding(final QuestionAllCommentActivity target,
      View source) {
    this.target = target;

    View view;
    // A required view that is missing or of the wrong type makes the lookup throw, and the quoted
    // text names the field in that error.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRvComment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'mRvComment'", RecyclerView.class);
    target.mSmartLayout = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'mSmartLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f090216 = view;
    // DebouncingOnClickListener drops clicks that arrive right after an earlier one, so a double
    // tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    QuestionAllCommentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRvComment = null;
    target.mSmartLayout = null;

    view7f090216.setOnClickListener(null);
    view7f090216 = null;
  }
}
