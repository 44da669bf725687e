/*
 * Binds the navlog fragment to its header row, its list and three summary text views in a given
 * layout, storing each in a fragment field. unbind nulls those fields and the target, and throws
 * if called twice.
 */
package com.norvino.smartsky.ui.fragments.route.navlog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvino.smartsky.R;

public final class NavlogFragment_ViewBinding implements Unbinder {
  private NavlogFragment target;

  public NavlogFragment_ViewBinding(NavlogFragment target, View source) {
    this.target = target;

    target.navlogHeader = Utils.findRequiredViewAsType(source, R.id.navlogHeader, "field 'navlogHeader'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.navlogRecyclerView, "field 'recyclerView'", RecyclerView.class);
    // Ids and field names differ here: routeDestination fills distanceTv, and enRouteTime and
    // arrivalTime below fill eteTv and etaTv.
    target.distanceTv = Utils.findRequiredViewAsType(source, R.id.routeDestination, "field 'distanceTv'", TextView.class);
    target.eteTv = Utils.findRequiredViewAsType(source, R.id.enRouteTime, "field 'eteTv'", TextView.class);
    target.etaTv = Utils.findRequiredViewAsType(source, R.id.arrivalTime, "field 'etaTv'", TextView.class);
  }

  @Override
  public void unbind() {
    NavlogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navlogHeader = null;
    target.recyclerView = null;
    target.distanceTv = null;
    target.eteTv = null;
    target.etaTv = null;
  }
}
