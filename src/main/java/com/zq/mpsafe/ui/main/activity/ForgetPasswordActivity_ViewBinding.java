/*
 * Looks up the ForgetPasswordActivity views by id, stores them in the activity's fields, and
 * routes five clickable views to the activity's handler methods. unbind undoes both steps. One
 * constructor uses the window's decor view as the root, and the other accepts any root view. Each
 * clickable view is kept in a private field so that unbind can detach its listener later. Because
 * every lookup goes through Utils.findRequiredView, a missing id fails while the binding is built,
 * not when a view is first clicked.
 */
package com.zq.mpsafe.ui.main.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zq.mpsafe.R;

/**
 * Provides unbinding for {@link ForgetPasswordActivity}
 */
@SuppressWarnings("WeakerAccess")
public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and that null is the only sign that the bindings are already
   * cleared.
   */
  private ForgetPasswordActivity target;

  /**
   * Clickable views are kept only so unbind can remove their listeners. Most of them have no field
   * in the activity.
   */
  private View btnGetVerifyCodeView;
  private View ivBackView;
  private View tvPrivateWebView;
  private View tvUserWebView;
  private View btnConfirmView;

  /**
   * Uses the decor view as the root, so every id below has to exist in the activity's content
   * hierarchy.
   */
  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
    this.target = target;

    View view;
    // This view backs both a field and a click handler, so it is found once and then cast. The
    // description string only appears in the error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.btn_activity_forget_get_verify_code, "field 'btnGetVerifyCode' and method 'clickGetVerifyCode'");
    target.btnGetVerifyCode = Utils.castView(view, R.id.btn_activity_forget_get_verify_code, "field 'btnGetVerifyCode'", Button.class);
    btnGetVerifyCodeView = view;
    // The debouncing listener suppresses rapid repeat clicks, so a quick double tap calls the
    // handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickGetVerifyCode();
      }
    });
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_activity_forget_phone, "field 'etPhone'", EditText.class);
    target.etVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_activity_forget_verify_code, "field 'etVerifyCode'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_activity_forget_password, "field 'etPassword'", EditText.class);
    target.cbLogin = Utils.findRequiredViewAsType(source, R.id.cb_activity_login, "field 'cbLogin'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.iv_activity_forget_back, "method 'back'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_activity_forget_private_web, "method 'clickPrivateWeb'");
    tvPrivateWebView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPrivateWeb();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_activity_forget_user_web, "method 'clickUserWeb'");
    tvUserWebView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickUserWeb();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_activity_forget_confirm, "method 'clickConfirm'");
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickConfirm();
      }
    });
  }

  @Override
  public void unbind() {
    ForgetPasswordActivity target = this.target;
    // A second call to unbind throws, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnGetVerifyCode = null;
    target.etPhone = null;
    target.etVerifyCode = null;
    target.etPassword = null;
    target.cbLogin = null;

    // Clearing each listener drops the anonymous class that holds a reference to the activity.
    btnGetVerifyCodeView.setOnClickListener(null);
    btnGetVerifyCodeView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvPrivateWebView.setOnClickListener(null);
    tvPrivateWebView = null;
    tvUserWebView.setOnClickListener(null);
    tvUserWebView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
