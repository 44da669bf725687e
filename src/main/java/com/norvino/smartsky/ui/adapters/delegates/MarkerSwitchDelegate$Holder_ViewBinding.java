/*
 * Connects MarkerSwitchDelegate.Holder to its title and to the custom ToggleSwitch. Both are
 * looked up by id and type in the row view when the binding is built, and unbind clears them.
 * Unbind works once; a repeated call throws.
 */
package com.norvino.smartsky.ui.adapters.delegates;

import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.norvino.smartsky.R;
import com.norvino.smartsky.ui.custom.toggleswitch.ToggleSwitch;

/**
 * Binds the views of MarkerSwitchDelegate.Holder. Every lookup is required and throws if the view is
 * missing or has another type.
 */
public final class MarkerSwitchDelegate$Holder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a later unbind then finds null and throws.
   */
  private MarkerSwitchDelegate.Holder target;

  public MarkerSwitchDelegate$Holder_ViewBinding(MarkerSwitchDelegate.Holder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.markerSwitch = Utils.findRequiredViewAsType(source, R.id.markerSwitch, "field 'markerSwitch'", ToggleSwitch.class);
  }

  @Override
  public void unbind() {
    MarkerSwitchDelegate.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.markerSwitch = null;
  }
}
