package com.norvino.smartsky.ui.adapters;

import android.view.View;
import android.widget.CompoundButton;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.norvino.smartsky.R;

/**
 * Binds the views of WidgetTypeRecyclerViewAdapter.WidgetViewHolder. Every lookup is required and throws if the view is
 * missing or has another type.
 */
public final class WidgetTypeRecyclerViewAdapter$WidgetViewHolder_ViewBinding implements Unbinder {
  private WidgetTypeRecyclerViewAdapter.WidgetViewHolder target;

  public WidgetTypeRecyclerViewAdapter$WidgetViewHolder_ViewBinding(WidgetTypeRecyclerViewAdapter.WidgetViewHolder target, View source) {
    this.target = target;

    target.compoundButton = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'compoundButton'", CompoundButton.class);
  }

  @Override
  public void unbind() {
    WidgetTypeRecyclerViewAdapter.WidgetViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.compoundButton = null;
  }
}
