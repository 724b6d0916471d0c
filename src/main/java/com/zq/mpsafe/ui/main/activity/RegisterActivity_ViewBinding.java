/*
 * Connects RegisterActivity's layout to its fields and click methods, and later undoes that. The
 * constructor looks up each required view under the source root and assigns the matching activity
 * field. It attaches debounced click listeners to the two link texts, the confirm button and the
 * back icon, and keeps those four views so unbind can detach them. unbind works once: it clears
 * the stored target, nulls the activity's six view fields and removes all four listeners.
 */
package com.zq.mpsafe.ui.main.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zq.mpsafe.R;

public class RegisterActivity_ViewBinding implements Unbinder {
    private RegisterActivity target;

    private View tvUserWebView;
    private View tvPrivateWebView;
    private View btnConfirmView;
    private View ivBackView;

    public RegisterActivity_ViewBinding(RegisterActivity target) {
        // With no explicit root, the window's decor view is searched, which covers the activity's
        // whole content hierarchy.
        this(target, target.getWindow().getDecorView());
    }

    public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with this description if the id is absent, so a layout lacking
        // it fails at bind time, not later in a click.
        view = Utils.findRequiredView(source, R.id.tv_activity_register_user_web, "field 'tvUserWeb' and method 'clickUserWeb'");
        target.tvUserWeb = Utils.castView(view, R.id.tv_activity_register_user_web, "field 'tvUserWeb'", TextView.class);
        tvUserWebView = view;
        // The debouncing listener ignores rapid repeat clicks, so a double tap does not open the
        // agreement page twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickUserWeb();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_activity_register_private_web, "field 'tvPrivateWeb' and method 'clickPrivateWeb'");
        target.tvPrivateWeb = Utils.castView(view, R.id.tv_activity_register_private_web, "field 'tvPrivateWeb'", TextView.class);
        tvPrivateWebView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickPrivateWeb();
            }
        });
        // Views without click handlers are found and cast in one call; a widget of the wrong type
        // fails here.
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.et_activity_register_phone, "field 'tvPhone'", TextView.class);
        target.tvPassword = Utils.findRequiredViewAsType(source, R.id.et_activity_register_password, "field 'tvPassword'", TextView.class);
        target.tvRePassword = Utils.findRequiredViewAsType(source, R.id.et_activity_register_repassword, "field 'tvRePassword'", TextView.class);
        target.cbLogin = Utils.findRequiredViewAsType(source, R.id.cb_activity_login, "field 'cbLogin'", CheckBox.class);
        // The confirm button and back icon have no field in the activity; only their views are
        // kept here, for unbind.
        view = Utils.findRequiredView(source, R.id.btn_activity_register_confirm, "method 'clickRegister'");
        btnConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickRegister();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_activity_register_back, "method 'back'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
    }

    @Override
    public void unbind() {
        RegisterActivity target = this.target;
        // A second unbind finds target already null and throws, so bindings are released exactly
        // once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvUserWeb = null;
        target.tvPrivateWeb = null;
        target.tvPhone = null;
        target.tvPassword = null;
        target.tvRePassword = null;
        target.cbLogin = null;

        // Detaching listeners stops these views from calling back into an activity whose fields
        // are now null.
        tvUserWebView.setOnClickListener(null);
        tvUserWebView = null;
        tvPrivateWebView.setOnClickListener(null);
        tvPrivateWebView = null;
        btnConfirmView.setOnClickListener(null);
        btnConfirmView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
