/*
 * Binds MineFragment's layout. The constructor fills seven view fields on the fragment and
 * attaches debouncing listeners that call clearCache or enterMine, and unbind clears both once.
 * textView9 and login_tips are both stored and clickable, so each is found with findRequiredView
 * and then cast. The five rows are only fields, found with findRequiredViewAsType, while cache and
 * avatar are only click targets.
 */
package com.zq.mpsafe.ui.main.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zq.mpsafe.R;

public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  /**
   * Kept only so unbind can detach the four listeners; the five rows need no such field because
   * they get no listener here.
   */
  private View userNameView;
  private View loginTipsView;
  private View cacheView;
  private View avatarView;

  public MineFragment_ViewBinding(MineFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the ID is missing or the view is not a LinearLayout.
    target.llweb = Utils.findRequiredViewAsType(source, R.id.user_file, "field 'llweb'", LinearLayout.class);
    target.llpri = Utils.findRequiredViewAsType(source, R.id.pri_file, "field 'llpri'", LinearLayout.class);
    target.contact = Utils.findRequiredViewAsType(source, R.id.contact, "field 'contact'", LinearLayout.class);
    target.help = Utils.findRequiredViewAsType(source, R.id.help, "field 'help'", LinearLayout.class);
    target.setting = Utils.findRequiredViewAsType(source, R.id.setting, "field 'setting'", LinearLayout.class);
    // The description names both the field and the method, so a missing-view error points to both
    // uses.
    view = Utils.findRequiredView(source, R.id.textView9, "field 'userName' and method 'enterMine'");
    // castView throws if the found view is not a TextView; the same view is then kept for listener
    // removal.
    target.userName = Utils.castView(view, R.id.textView9, "field 'userName'", TextView.class);
    userNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.enterMine();
      }
    });
    view = Utils.findRequiredView(source, R.id.login_tips, "field 'loginTips' and method 'enterMine'");
    target.loginTips = Utils.castView(view, R.id.login_tips, "field 'loginTips'", TextView.class);
    loginTipsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.enterMine();
      }
    });
    view = Utils.findRequiredView(source, R.id.cache, "method 'clearCache'");
    cacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearCache();
      }
    });
    // avatar gets a listener but no field, since the fragment never reads it.
    view = Utils.findRequiredView(source, R.id.avatar, "method 'enterMine'");
    avatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.enterMine();
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy lets the fragment's fields be cleared below after this.target has been nulled.
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind the fragment holds no views, so onStart or initView would then throw
    // NullPointerException on these fields.
    target.llweb = null;
    target.llpri = null;
    target.contact = null;
    target.help = null;
    target.setting = null;
    target.userName = null;
    target.loginTips = null;

    // Detaching each listener drops the captured fragment reference before the view field is
    // nulled.
    userNameView.setOnClickListener(null);
    userNameView = null;
    loginTipsView.setOnClickListener(null);
    loginTipsView = null;
    cacheView.setOnClickListener(null);
    cacheView = null;
    avatarView.setOnClickListener(null);
    avatarView = null;
  }
}
