/*
 * Attaches the toolbar, filter list and shadow view of AirportsFilterFragment, and detaches all
 * three in unbind.
 */
package com.norvino.smartsky.ui.fragments.airports.filter;

import android.view.View;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.norvino.smartsky.R;

/**
 * Binds the views of AirportsFilterFragment. Every lookup is required and throws if the view is
 * missing or has another type.
 */
public final class AirportsFilterFragment_ViewBinding implements Unbinder {
  private AirportsFilterFragment target;

  public AirportsFilterFragment_ViewBinding(AirportsFilterFragment target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The filter list is the RecyclerView with id airfields_list_filter.
    target.filtersList = Utils.findRequiredViewAsType(source, R.id.airfields_list_filter, "field 'filtersList'", RecyclerView.class);
    // shadow uses the untyped lookup, so any View with the shadow id is accepted; only a missing
    // view throws.
    target.shadow = Utils.findRequiredView(source, R.id.shadow, "field 'shadow'");
  }

  @Override
  public void unbind() {
    AirportsFilterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first turns a repeated unbind into an IllegalStateException.
    this.target = null;

    target.toolbar = null;
    target.filtersList = null;
    target.shadow = null;
  }
}
