/*
 * Binds one navlog list row: finds its swipe layout, row body, waypoint icon and name, info
 * container and delete button inside the given view, stores them in the view holder, and clears
 * them on unbind.
 */
package com.norvino.smartsky.ui.fragments.route.navlog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.norvino.smartsky.R;
import ru.rambler.libs.swipe_layout.SwipeLayout;

/**
 * Binds the views of NavlogAdapter.NavlogViewHolder. Every lookup is required and throws if the view is
 * missing or has another type.
 */
public final class NavlogAdapter$NavlogViewHolder_ViewBinding implements Unbinder {
  private NavlogAdapter.NavlogViewHolder target;

  /**
   * Lookups search source and the views inside it, so source must contain the swipe layout and
   * every other view below for the constructor to finish.
   */
  public NavlogAdapter$NavlogViewHolder_ViewBinding(NavlogAdapter.NavlogViewHolder target, View source) {
    this.target = target;

    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", SwipeLayout.class);
    // item is taken as a plain View with no class check, unlike its neighbours.
    target.item = Utils.findRequiredView(source, R.id.navlog_item, "field 'item'");
    target.waypointImage = Utils.findRequiredViewAsType(source, R.id.waypointImage, "field 'waypointImage'", ImageView.class);
    target.waypointName = Utils.findRequiredViewAsType(source, R.id.waypointName, "field 'waypointName'", TextView.class);
    target.navlogInfoContainer = Utils.findRequiredViewAsType(source, R.id.navlogInfoContainer, "field 'navlogInfoContainer'", LinearLayout.class);
    target.deleteButton = Utils.findRequiredViewAsType(source, R.id.deleteButton, "field 'deleteButton'", TextView.class);
  }

  @Override
  public void unbind() {
    NavlogAdapter.NavlogViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target first makes the binding single-use: a second unbind sees null above and
    // throws.
    this.target = null;

    target.swipeLayout = null;
    target.item = null;
    target.waypointImage = null;
    target.waypointName = null;
    target.navlogInfoContainer = null;
    target.deleteButton = null;
  }
}
