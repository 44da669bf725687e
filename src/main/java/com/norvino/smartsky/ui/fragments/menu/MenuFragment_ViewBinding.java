/*
 * Binds three views of a MenuFragment by looking up their ids in the given root view, and unbind
 * sets the three fields back to null.
 */
package com.norvino.smartsky.ui.fragments.menu;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvino.smartsky.R;

public final class MenuFragment_ViewBinding implements Unbinder {
  private MenuFragment target;

  public MenuFragment_ViewBinding(MenuFragment target, View source) {
    this.target = target;

    // Optional lookup: if the layout lacks this id the field becomes null, while the two required
    // lookups below throw instead.
    target.menuItemsContainer = Utils.findOptionalViewAsType(source, R.id.menuItemsContainer, "field 'menuItemsContainer'", FrameLayout.class);
    target.menuItemsList = Utils.findRequiredViewAsType(source, R.id.menuItemsList, "field 'menuItemsList'", RecyclerView.class);
    target.menuListContainer = Utils.findRequiredViewAsType(source, R.id.menuListContainer, "field 'menuListContainer'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    MenuFragment target = this.target;
    // target is cleared before the fields, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.menuItemsContainer = null;
    target.menuItemsList = null;
    target.menuListContainer = null;
  }
}
