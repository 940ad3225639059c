/*
 * Connects `MySpecialQuestionNewActivity` to its layout. It stores the required title and list
 * views into the activity and sends clicks on `iv_back` to `onViewClicked`. `unbind` clears those
 * references and the click listener, and throws if it is called a second time.
 */
package com.valtabex.qq.puzzlecat.ui.activities.question;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtabex.qq.puzzlecat.R;

public class MySpecialQuestionNewActivity_ViewBinding implements Unbinder {
  private MySpecialQuestionNewActivity target;

  private View ivBackView;

  @UiThread
  public MySpecialQuestionNewActivity_ViewBinding(MySpecialQuestionNewActivity target) {
    // The decor view of the activity's window serves as the root for the id lookups when no other
    // source view is passed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MySpecialQuestionNewActivity_ViewBinding(final MySpecialQuestionNewActivity target,
      View source) {
    this.target = target;

    View view;
    // A required view whose id is absent or of the wrong type makes the lookup fail. The quoted
    // text names the field in that failure message.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRvMySpecial = Utils.findRequiredViewAsType(source, R.id.rv_my_special, "field 'mRvMySpecial'", RecyclerView.class);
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
    MySpecialQuestionNewActivity target = this.target;
    // The first call nulls `target`, so any later call fails here with `IllegalStateException`.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRvMySpecial = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
