/*
 * Connects MainActivity's annotated fields and click handlers to the views of its layout. The
 * constructor looks up each view by id, assigns the five view fields and attaches debounced click
 * listeners that call change_One, change_Sec and change_Three. The three clickable views are kept
 * so unbind can detach their listeners and null every field, after which this binding is spent.
 */
package com.zq.mpsafe.ui.main.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zq.mpsafe.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View viewMenuOne;

  private View viewMenuTwo;

  private View viewMenuThree;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Binds against the window's decor view, so the activity's content view must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws, naming the field or method, if the id is absent from the
    // layout, so a layout missing any of these ids fails here rather than later.
    target.ivOne = Utils.findRequiredViewAsType(source, R.id.iv_main_menu_one, "field 'ivOne'", ImageView.class);
    target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_main_menu_one, "field 'tvOne'", TextView.class);
    target.ivThree = Utils.findRequiredViewAsType(source, R.id.iv_main_menu_three, "field 'ivThree'", ImageView.class);
    target.tvThree = Utils.findRequiredViewAsType(source, R.id.tv_main_menu_three, "field 'tvThree'", TextView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    view = Utils.findRequiredView(source, R.id.rl_main_menu_one, "method 'change_One'");
    viewMenuOne = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, so a double tap
    // switches tabs once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.change_One();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_main_menu_two, "method 'change_Sec'");
    viewMenuTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.change_Sec();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_main_menu_three, "method 'change_Three'");
    viewMenuThree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.change_Three();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivOne = null;
    target.tvOne = null;
    target.ivThree = null;
    target.tvThree = null;
    target.webview = null;

    // Removing the listeners drops the reference to the activity they hold through the captured
    // target.
    viewMenuOne.setOnClickListener(null);
    viewMenuOne = null;
    viewMenuTwo.setOnClickListener(null);
    viewMenuTwo = null;
    viewMenuThree.setOnClickListener(null);
    viewMenuThree = null;
  }
}
