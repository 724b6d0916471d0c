/*
 * Binds the views of UserFileWebActivity. The web view is looked up as optional and may stay null.
 * The back button is required, and its clicks pass through a debouncing listener to back_user().
 * ivBackView keeps the button so that unbind can remove the listener, which holds the activity.
 * Calling unbind twice throws IllegalStateException.
 */
package com.zq.mpsafe.ui.main.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zq.mpsafe.R;

public final class UserFileWebActivity_ViewBinding implements Unbinder {
  private UserFileWebActivity target;

  private View ivBackView;

  public UserFileWebActivity_ViewBinding(UserFileWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserFileWebActivity_ViewBinding(final UserFileWebActivity target, View source) {
    this.target = target;

    View view;
    // An optional lookup: if the layout has no such id, wbPrivate stays null and later code must
    // allow for that.
    target.wbPrivate = Utils.findOptionalViewAsType(source, R.id.webview_activity_mine_private, "field 'wbPrivate'", WebView.class);
    view = Utils.findRequiredView(source, R.id.iv_activity_login_back, "method 'back_user'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back_user();
      }
    });
  }

  @Override
  public void unbind() {
    UserFileWebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wbPrivate = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
