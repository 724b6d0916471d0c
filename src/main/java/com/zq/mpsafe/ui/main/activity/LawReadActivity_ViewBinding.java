/*
 * Wires LawReadActivity's layout to its fields and buttons. The constructor looks up the four
 * views and attaches debounced click listeners that call lawPrevious and lawNext, and unbind
 * reverses all of this. The two button views are kept in fields only so that unbind can detach
 * their listeners.
 */
package com.zq.mpsafe.ui.main.activity;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zq.mpsafe.R;

public class LawReadActivity_ViewBinding implements Unbinder {
    private LawReadActivity target;

    private View lawPreviousView;

    private View lawNextView;

    public LawReadActivity_ViewBinding(LawReadActivity target) {
        // Uses the window's decor view as the search root, so the activity's content must already
        // be set.
        this(target, target.getWindow().getDecorView());
    }

    public LawReadActivity_ViewBinding(final LawReadActivity target, View source) {
        this.target = target;

        View view;
        target.parent_title = Utils.findRequiredViewAsType(source, R.id.parent_title, "field 'parent_title'", TextView.class);
        target.child_title = Utils.findRequiredViewAsType(source, R.id.child_title, "field 'child_title'", TextView.class);
        target.law_content = Utils.findRequiredViewAsType(source, R.id.law_content, "field 'law_content'", TextView.class);
        target.sv_law_read = Utils.findRequiredViewAsType(source, R.id.sv_law_read, "field 'sv_law_read'", ScrollView.class);
        // findRequiredView throws if the id is absent, so both buttons must exist in the layout.
        view = Utils.findRequiredView(source, R.id.law_previous, "method 'lawPrevious'");
        lawPreviousView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.lawPrevious();
            }
        });
        view = Utils.findRequiredView(source, R.id.law_next, "method 'lawNext'");
        lawNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.lawNext();
            }
        });
    }

    @Override
    public void unbind() {
        LawReadActivity target = this.target;
        // A second unbind call fails here instead of silently doing nothing. After this, the
        // target fields are nulled and the listeners removed, so the views no longer call into the
        // activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.parent_title = null;
        target.child_title = null;
        target.law_content = null;
        target.sv_law_read = null;

        lawPreviousView.setOnClickListener(null);
        lawPreviousView = null;
        lawNextView.setOnClickListener(null);
        lawNextView = null;
    }
}
