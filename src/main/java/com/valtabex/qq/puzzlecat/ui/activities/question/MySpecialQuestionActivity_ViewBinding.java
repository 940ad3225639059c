/*
 * Connects `MySpecialQuestionActivity` to its layout. It looks up the title text view and the
 * topic `RecyclerView` as required views and stores them into the activity's fields. It routes
 * clicks on `iv_back` to `onViewClicked`. `unbind` reverses all of this and can succeed only once
 * per binding.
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

public class MySpecialQuestionActivity_ViewBinding implements Unbinder {
  private MySpecialQuestionActivity target;

  private View ivBackView;

  @UiThread
  public MySpecialQuestionActivity_ViewBinding(MySpecialQuestionActivity target) {
    // With no source view given, the window's decor view is the root that the ids are searched
    // under.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MySpecialQuestionActivity_ViewBinding(final MySpecialQuestionActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRvMySpecial = Utils.findRequiredViewAsType(source, R.id.rv_my_special, "field 'mRvMySpecial'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    // `DebouncingOnClickListener` delivers the click through `doClick`, which forwards it to the
    // activity's back handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MySpecialQuestionActivity target = this.target;
    // `target` is cleared right after this check, so a second `unbind` call throws instead of
    // clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRvMySpecial = null;

    // Removing the listener drops the anonymous class's reference to the activity held by the back
    // view.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
