/*
 * Connects LoginActivity's layout to its fields and click handlers. The constructor finds each
 * view by id, fills the five fields and attaches debounced listeners to six clickable views, two
 * of which are also fields. unbind clears both the fields and the listeners. Each clickable view
 * is held in its own field so that unbind can still reach it after the activity's fields are
 * nulled.
 */
package com.zq.mpsafe.ui.main.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zq.mpsafe.R;

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    /**
     * These six references exist only for unbind, which uses them to remove the listeners set in
     * the constructor.
     */
    private View userWebView;

    private View privateWebView;

    private View backView;

    private View loginConfirmView;

    private View forgetPasswordView;

    private View regConfirmView;

    public LoginActivity_ViewBinding(LoginActivity target) {
        // Binds against the decor view, which holds the activity's content once it is set.
        this(target, target.getWindow().getDecorView());
    }

    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        // The user and privacy links are both a field and a click target. So the view is fetched
        // once, cast to TextView for the field, and the same instance gets the listener.
        view = Utils.findRequiredView(source, R.id.tv_activity_login_user_web, "field 'tvUserWeb' and method 'clickUserWeb'");
        target.tvUserWeb = Utils.castView(view, R.id.tv_activity_login_user_web, "field 'tvUserWeb'", TextView.class);
        userWebView = view;
        // DebouncingOnClickListener drops rapid repeat taps, so a quick double tap runs the
        // handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickUserWeb();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_activity_login_private_web, "field 'tvPrivateWeb' and method 'clickPrivateWeb'");
        target.tvPrivateWeb = Utils.castView(view, R.id.tv_activity_login_private_web, "field 'tvPrivateWeb'", TextView.class);
        privateWebView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickPrivateWeb();
            }
        });
        // These views are cast to TextView to match the field types. A view of an incompatible
        // type in the layout makes the cast fail with an exception.
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.et_activity_login_phone, "field 'tvPhone'", TextView.class);
        target.tvPassword = Utils.findRequiredViewAsType(source, R.id.et_activity_login_password, "field 'tvPassword'", TextView.class);
        target.cbLogin = Utils.findRequiredViewAsType(source, R.id.cb_activity_login, "field 'cbLogin'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.iv_activity_login_back, "method 'back'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
        // The login button only calls clickLogin; the checkbox check and the request happen there.
        view = Utils.findRequiredView(source, R.id.btn_activity_login_confirm, "method 'clickLogin'");
        loginConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickLogin();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_activity_login_forget_password, "method 'clickForgetPassword'");
        forgetPasswordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickForgetPassword();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_activity_login_reg_confirm, "method 'clickEnterReg'");
        regConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickEnterReg();
            }
        });
    }

    @Override
    public void unbind() {
        LoginActivity target = this.target;
        // Calling unbind twice throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvUserWeb = null;
        target.tvPrivateWeb = null;
        target.tvPhone = null;
        target.tvPassword = null;
        target.cbLogin = null;

        // Listeners are removed before the references are dropped. This way the views, which may
        // outlive this binding, stop holding the anonymous listeners that point at the activity.
        userWebView.setOnClickListener(null);
        userWebView = null;
        privateWebView.setOnClickListener(null);
        privateWebView = null;
        backView.setOnClickListener(null);
        backView = null;
        loginConfirmView.setOnClickListener(null);
        loginConfirmView = null;
        forgetPasswordView.setOnClickListener(null);
        forgetPasswordView = null;
        regConfirmView.setOnClickListener(null);
        regConfirmView = null;
    }
}
