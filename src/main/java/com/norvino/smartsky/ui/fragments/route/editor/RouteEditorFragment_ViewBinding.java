/*
 * Binds the route editor fragment to a layout's hint, its route elements list and its paste,
 * clear, airspeed, altitude, fuel, ETD and take-off controls. The constructor fills the fragment's
 * fields once, and unbind nulls them all and throws if called a second time. No click listeners
 * are attached here.
 */
package com.norvino.smartsky.ui.fragments.route.editor;

import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvino.smartsky.R;
import com.norvino.smartsky.ui.custom.TouchyRecyclerView;

public final class RouteEditorFragment_ViewBinding implements Unbinder {
  private RouteEditorFragment target;

  public RouteEditorFragment_ViewBinding(RouteEditorFragment target, View source) {
    this.target = target;

    // A plain findViewById with no required check, so inputFplHint is left null when the layout
    // lacks this view instead of failing the bind.
    target.inputFplHint = source.findViewById(R.id.inputFplHint);
    // Optional lookup: routeElementsView is null when the layout has no such id, so code using it
    // must check for null; every lookup below fails the bind if its view is missing.
    target.routeElementsView = Utils.findOptionalViewAsType(source, R.id.routeElements, "field 'routeElementsView'", TouchyRecyclerView.class);
    target.pasteCopiedTextButton = Utils.findRequiredViewAsType(source, R.id.iconPasteCopiedText, "field 'pasteCopiedTextButton'", TextView.class);
    target.clearButton = Utils.findRequiredViewAsType(source, R.id.clear, "field 'clearButton'", TextView.class);
    target.airspeedButton = Utils.findRequiredViewAsType(source, R.id.airspeedButton, "field 'airspeedButton'", TextView.class);
    target.altitudeButton = Utils.findRequiredViewAsType(source, R.id.altitudeButton, "field 'altitudeButton'", TextView.class);
    target.fuelButton = Utils.findRequiredViewAsType(source, R.id.fuelButton, "field 'fuelButton'", TextView.class);
    target.etdButton = Utils.findRequiredViewAsType(source, R.id.ETDButton, "field 'etdButton'", TextView.class);
    target.takeOffButton = Utils.findRequiredViewAsType(source, R.id.takeOffButton, "field 'takeOffButton'", ToggleButton.class);
  }

  @Override
  public void unbind() {
    RouteEditorFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputFplHint = null;
    target.routeElementsView = null;
    target.pasteCopiedTextButton = null;
    target.clearButton = null;
    target.airspeedButton = null;
    target.altitudeButton = null;
    target.fuelButton = null;
    target.etdButton = null;
    target.takeOffButton = null;
  }
}
