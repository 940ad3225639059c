/*
 * Connects `MyWrongNewQuestionActivity` to its layout. It stores the title, subject tab list,
 * check box and collect list into the activity as required views, and sends `iv_back` clicks to
 * `onViewClicked`. `unbind` nulls those four fields, detaches the back listener, and rejects a
 * second call.
 */
package com.valtabex.qq.puzzlecat.ui.activities.question;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtabex.qq.puzzlecat.R;

public class MyWrongNewQuestionActivity_ViewBinding implements Unbinder {
  private MyWrongNewQuestionActivity target;

  private View ivBackView;

  @UiThread
  public MyWrongNewQuestionActivity_ViewBinding(MyWrongNewQuestionActivity target) {
    // With no explicit source view, the ids are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyWrongNewQuestionActivity_ViewBinding(final MyWrongNewQuestionActivity target, View source
  ) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRvTopClassify = Utils.findRequiredViewAsType(source, R.id.rv_top_classify, "field 'mRvTopClassify'", RecyclerView.class);
    // The check box is looked up with the others, so the layout must contain `cb_right_remove` of
    // type `CheckBox` or binding fails.
    target.mCbRightRemove = Utils.findRequiredViewAsType(source, R.id.cb_right_remove, "field 'mCbRightRemove'", CheckBox.class);
    target.mRvCollect = Utils.findRequiredViewAsType(source, R.id.rv_collect, "field 'mRvCollect'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    // Clicks on the back view reach the activity through `doClick`, which calls `onViewClicked`.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MyWrongNewQuestionActivity target = this.target;
    // Clearing `target` immediately after this check makes any later `unbind` call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRvTopClassify = null;
    target.mCbRightRemove = null;
    target.mRvCollect = null;

    // Detaching the listener drops the back view's reference to the activity through the anonymous
    // listener.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
