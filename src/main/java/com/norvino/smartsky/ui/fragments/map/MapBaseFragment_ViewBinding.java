/*
 * Binds the mapView field of a MapBaseFragment. Unlike the required lookups, a missing mapView id
 * leaves the field null instead of throwing, so code using the field can see null. unbind clears
 * the field, and only once.
 */
package com.norvino.smartsky.ui.fragments.map;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mapbox.mapboxsdk.maps.MapView;
import com.norvino.smartsky.R;

public class MapBaseFragment_ViewBinding implements Unbinder {
  private MapBaseFragment target;

  public MapBaseFragment_ViewBinding(MapBaseFragment target, View source) {
    this.target = target;

    target.mapView = Utils.findOptionalViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
  }

  @Override
  public void unbind() {
    MapBaseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;
  }
}
