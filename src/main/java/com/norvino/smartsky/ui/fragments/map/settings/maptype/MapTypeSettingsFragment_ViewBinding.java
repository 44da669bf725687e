/*
 * Sets the toolbar and recyclerView fields of MapTypeSettingsFragment in the constructor from the
 * given root view. No listeners are bound, so unbind only nulls these fields and its own target
 * reference.
 */
package com.norvino.smartsky.ui.fragments.map.settings.maptype;

import android.view.View;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.norvino.smartsky.R;

/**
 * Binds the views of MapTypeSettingsFragment. Every lookup is required and throws if the view is
 * missing or has another type.
 */
public final class MapTypeSettingsFragment_ViewBinding implements Unbinder {
  private MapTypeSettingsFragment target;

  /**
   * The root view must contain both ids, toolbar and recyclerView; the fields are set in that
   * order.
   */
  public MapTypeSettingsFragment_ViewBinding(MapTypeSettingsFragment target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MapTypeSettingsFragment target = this.target;
    // The first unbind nulls target, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
  }
}
