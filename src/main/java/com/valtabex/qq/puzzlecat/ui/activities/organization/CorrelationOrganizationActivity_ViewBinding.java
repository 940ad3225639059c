/*
 * Connects CorrelationOrganizationActivity to its layout. It looks up the title text view and the
 * organization RecyclerView into the activity's fields and routes back-button taps to
 * onViewClicked. The one-argument constructor searches the window's decor view. unbind clears the
 * fields and the click listener, and may run only once, since a second call throws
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

public class CorrelationOrganizationActivity_ViewBinding implements Unbinder {
  private CorrelationOrganizationActivity target;

  private View view2131296790;

  public CorrelationOrganizationActivity_ViewBinding(CorrelationOrganizationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CorrelationOrganizationActivity_ViewBinding(final CorrelationOrganizationActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails at bind time if the layout lacks this id or the view has
    // another type.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRvCorrelationOrganization = Utils.findRequiredViewAsType(source, R.id.rv_correlation_organization, "field 'mRvCorrelationOrganization'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131296790 = view;
    // DebouncingOnClickListener collapses rapid repeated taps into a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CorrelationOrganizationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRvCorrelationOrganization = null;

    view2131296790.setOnClickListener(null);
    view2131296790 = null;
  }
}
