/*
 * Connects an advanced settings row holder to its name and state text views, found by id in the
 * row view; unbind clears both fields and the stored holder.
 */
package com.norvino.smartsky.ui.adapters.delegates;

import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.norvino.smartsky.R;

public final class ExpandedSettingsAdapterDelegate$Holder_ViewBinding implements Unbinder {
  private ExpandedSettingsAdapterDelegate.Holder target;

  public ExpandedSettingsAdapterDelegate$Holder_ViewBinding(ExpandedSettingsAdapterDelegate.Holder target, View source) {
    this.target = target;

    target.settingsName = Utils.findRequiredViewAsType(source, R.id.settingsName, "field 'settingsName'", TextView.class);
    // A layout where either id is missing or is not a TextView makes the constructor throw, so the
    // holder cannot be created with it.
    target.settingsState = Utils.findRequiredViewAsType(source, R.id.settingsState, "field 'settingsState'", TextView.class);
  }

  @Override
  public void unbind() {
    ExpandedSettingsAdapterDelegate.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.settingsName = null;
    target.settingsState = null;
  }
}
