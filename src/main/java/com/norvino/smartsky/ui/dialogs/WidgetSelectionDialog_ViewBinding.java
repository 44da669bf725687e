/*
 * Fills WidgetSelectionDialog's widgetsRecyclerView from the widgets_list view in source, which
 * must exist and be a RecyclerView. unbind sets the field back to null.
 */
package com.norvino.smartsky.ui.dialogs;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvino.smartsky.R;

public final class WidgetSelectionDialog_ViewBinding implements Unbinder {
  private WidgetSelectionDialog target;

  public WidgetSelectionDialog_ViewBinding(WidgetSelectionDialog target, View source) {
    this.target = target;

    target.widgetsRecyclerView = Utils.findRequiredViewAsType(source, R.id.widgets_list, "field 'widgetsRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    WidgetSelectionDialog target = this.target;
    // A repeated unbind throws because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.widgetsRecyclerView = null;
  }
}
