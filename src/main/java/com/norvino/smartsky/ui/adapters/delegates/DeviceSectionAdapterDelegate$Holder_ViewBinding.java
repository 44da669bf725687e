/*
 * Connects DeviceSectionAdapterDelegate.Holder to its title and device count text views. The
 * constructor looks them up by id in the row view and unbind clears them. Unbind works once only.
 */
package com.norvino.smartsky.ui.adapters.delegates;

import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.norvino.smartsky.R;

/**
 * Binds the views of DeviceSectionAdapterDelegate.Holder. Every lookup is required and throws if the view is
 * missing or has another type.
 */
public final class DeviceSectionAdapterDelegate$Holder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind so that a repeated call is caught and throws.
   */
  private DeviceSectionAdapterDelegate.Holder target;

  public DeviceSectionAdapterDelegate$Holder_ViewBinding(DeviceSectionAdapterDelegate.Holder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.deviceCount = Utils.findRequiredViewAsType(source, R.id.deviceCount, "field 'deviceCount'", TextView.class);
  }

  @Override
  public void unbind() {
    DeviceSectionAdapterDelegate.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.deviceCount = null;
  }
}
