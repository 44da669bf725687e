/*
 * Looks up the toolbar, list, empty view and progress bar of AircraftListFragment and writes them
 * into its fields, then clears those fields on unbind. The fragment's fields must be reachable
 * from this package, since they are assigned directly.
 */
package com.norvino.smartsky.ui.fragments.aircrafts.aircraft;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.norvino.smartsky.R;

/**
 * Binds the views of AircraftListFragment. Every lookup is required and throws if the view is
 * missing or has another type.
 */
public final class AircraftListFragment_ViewBinding implements Unbinder {
  private AircraftListFragment target;

  public AircraftListFragment_ViewBinding(AircraftListFragment target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // aircraftList comes from the contentView id; if any lookup throws, the fields after it stay
    // unset.
    target.aircraftList = Utils.findRequiredViewAsType(source, R.id.contentView, "field 'aircraftList'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", RelativeLayout.class);
    target.progressView = Utils.findRequiredViewAsType(source, R.id.progressView, "field 'progressView'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    AircraftListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind finds null and throws.
    this.target = null;

    target.toolbar = null;
    target.aircraftList = null;
    target.emptyView = null;
    target.progressView = null;
  }
}
