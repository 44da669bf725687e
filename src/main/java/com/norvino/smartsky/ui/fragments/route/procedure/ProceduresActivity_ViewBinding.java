/*
 * Binds the activity's mainContainer and mapView fields to views found by id, and nulls them again
 * on unbind.
 */
package com.norvino.smartsky.ui.fragments.route.procedure;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mapbox.mapboxsdk.maps.MapView;
import com.norvino.smartsky.R;

public final class ProceduresActivity_ViewBinding implements Unbinder {
  private ProceduresActivity target;

  public ProceduresActivity_ViewBinding(ProceduresActivity target) {
    // With no explicit root, the window's decor view is searched, so the activity's content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ProceduresActivity_ViewBinding(ProceduresActivity target, View source) {
    this.target = target;

    // Optional lookups leave the field null when the layout lacks the id, instead of throwing.
    target.mainContainer = Utils.findOptionalViewAsType(source, R.id.mainContainer, "field 'mainContainer'", ViewGroup.class);
    target.mapView = Utils.findOptionalViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
  }

  @Override
  public void unbind() {
    ProceduresActivity target = this.target;
    // A second unbind fails fast because target is nulled just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainContainer = null;
    target.mapView = null;
  }
}
