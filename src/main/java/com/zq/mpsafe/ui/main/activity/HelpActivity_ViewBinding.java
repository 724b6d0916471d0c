/*
 * Stores HelpActivity's two text fields and sends clicks on the confirm view to clickConfirm.
 * unbind clears the fields and the listener again. The target field doubles as a bound or cleared
 * flag, so calling unbind twice throws IllegalStateException.
 */
package com.zq.mpsafe.ui.main.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zq.mpsafe.R;

/**
 * Provides unbinding for {@link HelpActivity}
 */
@SuppressWarnings("WeakerAccess")
public class HelpActivity_ViewBinding implements Unbinder {
  private HelpActivity target;

  /**
   * The confirm view is the only view kept here, because its listener has to be cleared in unbind.
   */
  private View helpConfirmView;

  public HelpActivity_ViewBinding(HelpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HelpActivity_ViewBinding(final HelpActivity target, View source) {
    this.target = target;

    View view;
    target.help = Utils.findRequiredViewAsType(source, R.id.et_help, "field 'help'", EditText.class);
    target.contact = Utils.findRequiredViewAsType(source, R.id.et_contact, "field 'contact'", EditText.class);
    // Looked up as a plain View, since no activity field holds it and a click listener works on
    // any View.
    view = Utils.findRequiredView(source, R.id.help_confirm, "method 'clickConfirm'");
    helpConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickConfirm();
      }
    });
  }

  @Override
  public void unbind() {
    HelpActivity target = this.target;
    // target is nulled before the fields are cleared, so any later call fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.help = null;
    target.contact = null;

    helpConfirmView.setOnClickListener(null);
    helpConfirmView = null;
  }
}
