/*
 * Connects LoginSelectActivity's layout to its code. The constructor looks up the agreement
 * checkbox and the phone-number text view and assigns them to the activity's fields. It then gives
 * each of the eight clickable views a debouncing listener that forwards to onViewClicked. The
 * clickable views are kept in fields so that unbind can detach their listeners and drop all
 * references. The one-argument constructor searches the window's decor view, so it only works
 * after the content view has been set.
 */
package com.valtabex.qq.puzzlecat.ui.activities.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtabex.qq.puzzlecat.R;

public class LoginSelectActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks bindings that have already been released.
   */
  private LoginSelectActivity target;

  private View viewTvLook;

  private View viewSllWxLogin;

  private View viewTvYzmLogin;

  private View viewTvAccountLogin;

  private View viewTvUserAgreement;

  private View viewTvPolicy;

  private View viewSllCurrentPhoneLogin;

  private View viewTvChangeLoginWay;

  public LoginSelectActivity_ViewBinding(LoginSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Butter Knife's findRequiredView and findRequiredViewAsType fail when the id is absent or has
   * the wrong type. The quoted text names the field or method in that error message.
   */
  public LoginSelectActivity_ViewBinding(final LoginSelectActivity target, View source) {
    this.target = target;

    View view;
    target.mCbUserAgreement = Utils.findRequiredViewAsType(source, R.id.cb_user_agreement, "field 'mCbUserAgreement'", CheckBox.class);
    target.tv_current_phone_number = Utils.findRequiredViewAsType(source, R.id.tv_current_phone_number, "field 'tv_current_phone_number'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_look, "method 'onViewClicked'");
    viewTvLook = view;
    // Each of the eight listeners calls the same onViewClicked with the clicked view. The activity
    // then switches on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sll_wx_login, "method 'onViewClicked'");
    viewSllWxLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yzm_login, "method 'onViewClicked'");
    viewTvYzmLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_account_login, "method 'onViewClicked'");
    viewTvAccountLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_agreement, "method 'onViewClicked'");
    viewTvUserAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_policy, "method 'onViewClicked'");
    viewTvPolicy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sll_current_phone_login, "method 'onViewClicked'");
    viewSllCurrentPhoneLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change_login_way, "method 'onViewClicked'");
    viewTvChangeLoginWay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginSelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCbUserAgreement = null;
    target.tv_current_phone_number = null;

    viewTvLook.setOnClickListener(null);
    viewTvLook = null;
    viewSllWxLogin.setOnClickListener(null);
    viewSllWxLogin = null;
    viewTvYzmLogin.setOnClickListener(null);
    viewTvYzmLogin = null;
    viewTvAccountLogin.setOnClickListener(null);
    viewTvAccountLogin = null;
    viewTvUserAgreement.setOnClickListener(null);
    viewTvUserAgreement = null;
    viewTvPolicy.setOnClickListener(null);
    viewTvPolicy = null;
    viewSllCurrentPhoneLogin.setOnClickListener(null);
    viewSllCurrentPhoneLogin = null;
    viewTvChangeLoginWay.setOnClickListener(null);
    viewTvChangeLoginWay = null;
  }
}
