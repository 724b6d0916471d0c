/*
 * Stores the catalog's ExpandableListView in its field. There are no click bindings, so unbind
 * only clears that field and target, and a second call throws IllegalStateException.
 */
package com.zq.mpsafe.ui.main.activity;

import android.view.View;
import android.widget.ExpandableListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zq.mpsafe.R;

/**
 * Provides unbinding for {@link LawCatalogActivity}
 */
@SuppressWarnings("WeakerAccess")
public class LawCatalogActivity_ViewBinding implements Unbinder {
  private LawCatalogActivity target;

  public LawCatalogActivity_ViewBinding(LawCatalogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LawCatalogActivity_ViewBinding(LawCatalogActivity target, View source) {
    this.target = target;

    // The id law_catalog fills the field expand_list_id, which has the same name as the list field
    // in LawActivity.
    target.expand_list_id = Utils.findRequiredViewAsType(source, R.id.law_catalog, "field 'expand_list_id'", ExpandableListView.class);
  }

  @Override
  public void unbind() {
    LawCatalogActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.expand_list_id = null;
  }
}
