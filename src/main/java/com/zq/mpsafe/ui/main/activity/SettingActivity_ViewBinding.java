/*
 * Connects SettingActivity's views to its fields and click handlers, and releases them. The logout
 * and deletion rows are both fields and click targets, with debounced listeners that call
 * setLogout and setDestory. The switch, personal row and version text are only assigned as fields.
 * unbind works once: it nulls the five fields and detaches the two listeners, and a second call
 * throws.
 */
package com.zq.mpsafe.ui.main.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zq.mpsafe.R;

public class SettingActivity_ViewBinding implements Unbinder {
    private SettingActivity target;

    private View logoutView;
    private View destoryView;

    public SettingActivity_ViewBinding(SettingActivity target) {
        // Without an explicit root, the lookup searches the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        this.target = target;

        View view;
        // A missing id throws at bind time with this description, naming both the field and the
        // handler that depend on it.
        view = Utils.findRequiredView(source, R.id.logout, "field 'logout' and method 'setLogout'");
        target.logout = Utils.castView(view, R.id.logout, "field 'logout'", LinearLayout.class);
        logoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setLogout();
            }
        });
        view = Utils.findRequiredView(source, R.id.user_destory, "field 'destory' and method 'setDestory'");
        target.destory = Utils.castView(view, R.id.user_destory, "field 'destory'", LinearLayout.class);
        destoryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setDestory();
            }
        });
        // These three views are looked up and cast in one step; a view of another type throws
        // here.
        target.personal_switch = Utils.findRequiredViewAsType(source, R.id.personal_switch, "field 'personal_switch'", SwitchCompat.class);
        target.personal = Utils.findRequiredViewAsType(source, R.id.personal, "field 'personal'", LinearLayout.class);
        target.version = Utils.findRequiredViewAsType(source, R.id.version, "field 'version'", TextView.class);
    }

    @Override
    public void unbind() {
        SettingActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.logout = null;
        target.destory = null;
        target.personal_switch = null;
        target.personal = null;
        target.version = null;

        // Only the two clickable rows hold listeners, so only they need detaching.
        logoutView.setOnClickListener(null);
        logoutView = null;
        destoryView.setOnClickListener(null);
        destoryView = null;
    }
}
