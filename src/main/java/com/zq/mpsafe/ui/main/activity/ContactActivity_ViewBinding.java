/*
 * ButterKnife binding for ContactActivity. It finds the required R.id.wx ImageView under the given
 * root, which by default is the window's decor view, and stores it in target.wx. unbind clears the
 * field and throws if it is called a second time.
 */
package com.zq.mpsafe.ui.main.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zq.mpsafe.R;

public class ContactActivity_ViewBinding implements Unbinder {
    private ContactActivity target;

    public ContactActivity_ViewBinding(ContactActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ContactActivity_ViewBinding(ContactActivity target, View source) {
        this.target = target;
        target.wx = Utils.findRequiredViewAsType(source, R.id.wx, "field 'wx'", ImageView.class);
    }

    @Override
    public void unbind() {
        ContactActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.wx = null;
    }
}
