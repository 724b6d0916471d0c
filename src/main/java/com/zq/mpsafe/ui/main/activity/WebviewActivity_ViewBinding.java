/*
 * Finds the title view, web view and back button of WebviewActivity in the given view tree. The
 * first two go into fields; clicks on the back button reach webviewBack through a debouncing
 * listener. All three ids are required. The back view is kept so that unbind can clear its
 * listener. unbind sets the fields to null and throws IllegalStateException if the bindings were
 * already cleared.
 */
package com.zq.mpsafe.ui.main.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zq.mpsafe.R;

public class WebviewActivity_ViewBinding implements Unbinder {
  private WebviewActivity target;

  private View webviewBackView;

  /**
   * Searches the window's decor view, so it must be called after the activity's content view is
   * set.
   */
  public WebviewActivity_ViewBinding(WebviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebviewActivity_ViewBinding(final WebviewActivity target, View source) {
    this.target = target;

    View view;
    target.webviewTitle = Utils.findRequiredViewAsType(source, R.id.webviewTitle, "field 'webviewTitle'", TextView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    view = Utils.findRequiredView(source, R.id.webviewBack, "method 'webviewBack'");
    webviewBackView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap does not call webviewBack
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.webviewBack();
      }
    });
  }

  @Override
  public void unbind() {
    WebviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webviewTitle = null;
    target.webview = null;

    webviewBackView.setOnClickListener(null);
    webviewBackView = null;
  }
}
