/*
 * Binds the two text views and the ad container of SplashActivity from a view tree into the
 * activity's fields, and sets them back to null on unbind. The one-argument constructor searches
 * the window's decor view, so it must run after the layout is set. Each lookup is required and
 * fails if an id is missing or has another view type. A second unbind throws
 * IllegalStateException.
 */
package com.zq.mpsafe.ui.main.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zq.mpsafe.R;

public class SplashActivity_ViewBinding implements Unbinder {
    private SplashActivity target;

    public SplashActivity_ViewBinding(SplashActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SplashActivity_ViewBinding(SplashActivity target, View source) {
        this.target = target;

        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_activity_splash_app_name, "field 'tvName'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_splash_app_center_name, "field 'tvTitle'", TextView.class);
        target.mSplashContainer = Utils.findRequiredViewAsType(source, R.id.splash_container, "field 'mSplashContainer'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        SplashActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvName = null;
        target.tvTitle = null;
        target.mSplashContainer = null;
    }
}
