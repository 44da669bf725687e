/*
 * Ties AircraftDetailFragment to its layout: the constructor writes a Toolbar and a RecyclerView
 * into the fragment's own fields, and unbind sets them back to null. Construct it once the layout
 * exists, and call unbind once.
 */
package com.norvino.smartsky.ui.fragments.aircrafts.aircraft;

import android.view.View;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.norvino.smartsky.R;

/**
 * Binds the views of AircraftDetailFragment. Every lookup is required and throws if the view is
 * missing or has another type.
 */
public final class AircraftDetailFragment_ViewBinding implements Unbinder {
  private AircraftDetailFragment target;

  public AircraftDetailFragment_ViewBinding(AircraftDetailFragment target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The aircraftDetails field is filled from the view with id recyclerView, not from an id named
    // after the field.
    target.aircraftDetails = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'aircraftDetails'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AircraftDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.aircraftDetails = null;
  }
}
