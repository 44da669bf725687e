/*
 * Binds the save-changes dialog to the name input layout and the route name and note text fields
 * found by id in a given view. unbind nulls those three fields and the stored target.
 */
package com.norvino.smartsky.ui.fragments.route;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.norvino.smartsky.R;

public final class RouteSaveChangesDialog_ViewBinding implements Unbinder {
  private RouteSaveChangesDialog target;

  public RouteSaveChangesDialog_ViewBinding(RouteSaveChangesDialog target, View source) {
    this.target = target;

    target.textInputLayout = Utils.findRequiredViewAsType(source, R.id.route_name_input_layout, "field 'textInputLayout'", TextInputLayout.class);
    target.editRouteName = Utils.findRequiredViewAsType(source, R.id.edit_route_name, "field 'editRouteName'", EditText.class);
    target.editRouteNote = Utils.findRequiredViewAsType(source, R.id.edit_route_note, "field 'editRouteNote'", EditText.class);
  }

  @Override
  public void unbind() {
    RouteSaveChangesDialog target = this.target;
    // The target is cleared before the fields, so only the first unbind gets past this check and
    // any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textInputLayout = null;
    target.editRouteName = null;
    target.editRouteNote = null;
  }
}
