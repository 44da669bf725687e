/*
 * Sets the recycler and toolbar fields of NightModeSettingFragment in the constructor from the
 * given root view. Nothing is clickable here, so unbind only nulls the two fields and the target.
 */
package com.norvino.smartsky.ui.fragments.map.settings.nightmode;

import android.view.View;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.norvino.smartsky.R;

/**
 * Binds the views of NightModeSettingFragment. Every lookup is required and throws if the view is
 * missing or has another type.
 */
public final class NightModeSettingFragment_ViewBinding implements Unbinder {
  private NightModeSettingFragment target;

  public NightModeSettingFragment_ViewBinding(NightModeSettingFragment target, View source) {
    this.target = target;

    // The field recycler is filled from the view with id recyclerView, and the error for a missing
    // view uses the field name.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recycler'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    NightModeSettingFragment target = this.target;
    // The first unbind nulls target, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.toolbar = null;
  }
}
