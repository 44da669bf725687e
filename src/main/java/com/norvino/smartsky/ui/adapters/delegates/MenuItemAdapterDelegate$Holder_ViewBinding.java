/*
 * Fills the menu Holder's name and icon fields from its row view and clears them again on unbind.
 * Each lookup throws if the id is missing or the view has another type.
 */
package com.norvino.smartsky.ui.adapters.delegates;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvino.smartsky.R;

public final class MenuItemAdapterDelegate$Holder_ViewBinding implements Unbinder {
  private MenuItemAdapterDelegate.Holder target;

  public MenuItemAdapterDelegate$Holder_ViewBinding(MenuItemAdapterDelegate.Holder target, View source) {
    this.target = target;
    target.name = Utils.findRequiredViewAsType(source, R.id.title, "field 'name'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon_item_menu, "field 'icon'", ImageView.class);
  }

  @Override
  public void unbind() {
    MenuItemAdapterDelegate.Holder target = this.target;
    // Clearing target before the fields makes a second unbind call throw instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.icon = null;
  }
}
