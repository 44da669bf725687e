/*
 * Fills the list, empty view, progress bar and toolbar fields of SelectedAircraftFragment from its
 * layout and empties them again in unbind. It uses the same ids and view types as the aircraft
 * list binding, in a different order.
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
 * Binds the views of SelectedAircraftFragment. Every lookup is required and throws if the view is
 * missing or has another type.
 */
public final class SelectedAircraftFragment_ViewBinding implements Unbinder {
  private SelectedAircraftFragment target;

  /**
   * Lookups run in the order written, so one that throws leaves the later fields unassigned.
   */
  public SelectedAircraftFragment_ViewBinding(SelectedAircraftFragment target, View source) {
    this.target = target;

    target.aircraftList = Utils.findRequiredViewAsType(source, R.id.contentView, "field 'aircraftList'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", RelativeLayout.class);
    target.progressView = Utils.findRequiredViewAsType(source, R.id.progressView, "field 'progressView'", ProgressBar.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    SelectedAircraftFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's hold on the views; reading them afterwards gives
    // null.
    target.aircraftList = null;
    target.emptyView = null;
    target.progressView = null;
    target.toolbar = null;
  }
}
