/*
 * Binds the RecyclerView with id recyclerView to the settingsRecycler field of
 * MainSettingsFragment and the Toolbar to its toolbar field, both during construction. No
 * listeners are attached, so unbind only nulls the two fields and the target reference.
 */
package com.norvino.smartsky.ui.fragments.map.settings;

import android.view.View;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.norvino.smartsky.R;

/**
 * Binds the views of MainSettingsFragment. Every lookup is required and throws if the view is
 * missing or has another type.
 */
public final class MainSettingsFragment_ViewBinding implements Unbinder {
  private MainSettingsFragment target;

  public MainSettingsFragment_ViewBinding(MainSettingsFragment target, View source) {
    this.target = target;

    // The field name differs from the view id; the description string uses the field name in the
    // error for a missing view.
    target.settingsRecycler = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'settingsRecycler'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    MainSettingsFragment target = this.target;
    // Fails on a second unbind, since target is already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.settingsRecycler = null;
    target.toolbar = null;
  }
}
