/*
 * Fills the views of a route row into its ViewHolder and clears them again. The constructor looks
 * up each id under the row's view and writes the result into the matching target field. unbind
 * nulls those same fields and then drops the target reference.
 */
package com.norvino.smartsky.ui.fragments.route.selection.list;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.norvino.smartsky.R;
import ru.rambler.libs.swipe_layout.SwipeLayout;

/**
 * Binds the views of RouteListAdapter.ViewHolder. Every lookup is required and throws if the view is
 * missing or has another type.
 */
public final class RouteListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is how a second unbind is detected.
   */
  private RouteListAdapter.ViewHolder target;

  public RouteListAdapter$ViewHolder_ViewBinding(RouteListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", SwipeLayout.class);
    target.item = Utils.findRequiredView(source, R.id.item, "field 'item'");
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.routeElements = Utils.findRequiredViewAsType(source, R.id.routeElements, "field 'routeElements'", TextView.class);
    // The field is named infoButton but is looked up under the actionButton id, which is the same
    // id the adapter's @BindView gives it.
    target.infoButton = Utils.findRequiredViewAsType(source, R.id.actionButton, "field 'infoButton'", ImageButton.class);
    target.deleteButton = Utils.findRequiredViewAsType(source, R.id.deleteButton, "field 'deleteButton'", Button.class);
  }

  @Override
  public void unbind() {
    RouteListAdapter.ViewHolder target = this.target;
    // Unbinding twice throws instead of passing silently, so each binding may be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeLayout = null;
    target.item = null;
    target.name = null;
    target.routeElements = null;
    target.infoButton = null;
    target.deleteButton = null;
  }
}
