/*
 * Fills RouteListFragment's list, refresh layout and two empty-state views from its inflated
 * layout. The constructor writes the four fields straight into the fragment. unbind nulls them and
 * drops the fragment reference, so a later unbind throws.
 */
package com.norvino.smartsky.ui.fragments.route.selection.list;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.norvino.smartsky.R;

/**
 * Binds the views of RouteListFragment. Every lookup is required and throws if the view is
 * missing or has another type.
 */
public final class RouteListFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind.
   */
  private RouteListFragment target;

  public RouteListFragment_ViewBinding(RouteListFragment target, View source) {
    this.target = target;

    target.routesList = Utils.findRequiredViewAsType(source, R.id.routesList, "field 'routesList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    // emptyView and searchEmptyView are kept as plain Views, so any view type at these ids
    // satisfies the lookup.
    target.emptyView = Utils.findRequiredView(source, R.id.emptyView, "field 'emptyView'");
    target.searchEmptyView = Utils.findRequiredView(source, R.id.searchEmptyView, "field 'searchEmptyView'");
  }

  @Override
  public void unbind() {
    RouteListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.routesList = null;
    target.refreshLayout = null;
    target.emptyView = null;
    target.searchEmptyView = null;
  }
}
