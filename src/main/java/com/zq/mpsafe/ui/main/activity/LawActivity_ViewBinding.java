/*
 * Stores LawActivity's list and button views in its fields, and sends clicks on the button to
 * firstReadLaw. unbind clears both fields and the listener. The target field is nulled first, and
 * that also makes a second unbind throw IllegalStateException.
 */
package com.zq.mpsafe.ui.main.activity;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zq.mpsafe.R;

/**
 * Provides unbinding for {@link LawActivity}
 */
@SuppressWarnings("WeakerAccess")
public class LawActivity_ViewBinding implements Unbinder {
  private LawActivity target;

  /**
   * The button view is kept so its listener can be removed in unbind.
   */
  private View tvLawFirstReadView;

  public LawActivity_ViewBinding(LawActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LawActivity_ViewBinding(final LawActivity target, View source) {
    this.target = target;

    View view;
    target.expand_list_id = Utils.findRequiredViewAsType(source, R.id.expand_list_id, "field 'expand_list_id'", ExpandableListView.class);
    // The button is found once and used twice: it is cast into the field and it also gets the
    // click listener.
    view = Utils.findRequiredView(source, R.id.tv_law_first_read, "field 'tv_law_first_read' and method 'firstReadLaw'");
    target.tv_law_first_read = Utils.castView(view, R.id.tv_law_first_read, "field 'tv_law_first_read'", TextView.class);
    tvLawFirstReadView = view;
    // The debouncing listener suppresses rapid repeat taps on the button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.firstReadLaw();
      }
    });
  }

  @Override
  public void unbind() {
    LawActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.expand_list_id = null;
    target.tv_law_first_read = null;

    // Clearing the listener drops the anonymous class that holds a reference to the activity.
    tvLawFirstReadView.setOnClickListener(null);
    tvLawFirstReadView = null;
  }
}
