/*
 * Connects ManagerInfoBusinessActivity to its layout by writing seven views into the activity's
 * fields and giving four views click listeners that all call the activity's onViewClicked(View).
 * The head icon is both a field and a click source. unbind reverses every step, nulling the fields
 * and detaching the listeners, and may run only once.
 */
package com.valtabex.qq.puzzlecat.ui.activities.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.valtabex.qq.puzzlecat.R;

/**
 * Hand-written in the shape of the other bindings (no butterknife-compiler in this build): binds
 * the @BindView fields and routes the @OnClick ids of ManagerInfoBusinessActivity.
 */
public class ManagerInfoBusinessActivity_ViewBinding implements Unbinder {
  private ManagerInfoBusinessActivity target;

  private View viewIvBack;

  private View viewIfvHeadIcon;

  private View viewIvAddress;

  private View viewLlSave;

  public ManagerInfoBusinessActivity_ViewBinding(ManagerInfoBusinessActivity target) {
    // Binds against the window's decor view, so all ids must exist in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public ManagerInfoBusinessActivity_ViewBinding(final ManagerInfoBusinessActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // Typed as ImageFilterView; a view of another type under this id makes the lookup throw.
    target.mIfvHeadIcon = Utils.findRequiredViewAsType(source, R.id.ifv_head_icon, "field 'mIfvHeadIcon'", ImageFilterView.class);
    target.mEdtCompanyName = Utils.findRequiredViewAsType(source, R.id.edt_company_name, "field 'mEdtCompanyName'", EditText.class);
    target.mEdtJgNick = Utils.findRequiredViewAsType(source, R.id.edt_jg_nick, "field 'mEdtJgNick'", EditText.class);
    target.mEdtCompanyAddress = Utils.findRequiredViewAsType(source, R.id.edt_company_address, "field 'mEdtCompanyAddress'", EditText.class);
    target.mEdtCompanyPhone = Utils.findRequiredViewAsType(source, R.id.edt_company_phone, "field 'mEdtCompanyPhone'", EditText.class);
    // The field name is used as it stands; the quoted text only names the field in the error
    // raised if the view is missing.
    target.edt_one_sentence = Utils.findRequiredViewAsType(source, R.id.edt_one_sentence, "field 'edt_one_sentence'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    // The debouncing listener lets one tap through and ignores another that comes before it has
    // run, so a double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The same head icon view is looked up again, untyped, to receive a listener, and kept in its
    // own field for unbind.
    view = Utils.findRequiredView(source, R.id.ifv_head_icon, "method 'onViewClicked'");
    viewIfvHeadIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_address, "method 'onViewClicked'");
    viewIvAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_save, "method 'onViewClicked'");
    viewLlSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ManagerInfoBusinessActivity target = this.target;
    // Throws on a second call; the cleared target marks the binding as spent.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mIfvHeadIcon = null;
    target.mEdtCompanyName = null;
    target.mEdtJgNick = null;
    target.mEdtCompanyAddress = null;
    target.mEdtCompanyPhone = null;
    target.edt_one_sentence = null;

    // Removing the listeners drops their references to the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIfvHeadIcon.setOnClickListener(null);
    viewIfvHeadIcon = null;
    viewIvAddress.setOnClickListener(null);
    viewIvAddress = null;
    viewLlSave.setOnClickListener(null);
    viewLlSave = null;
  }
}
