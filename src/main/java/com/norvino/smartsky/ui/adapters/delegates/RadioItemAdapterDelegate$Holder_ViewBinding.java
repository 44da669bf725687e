/*
 * Binds the radio row holder to the one-line property layout: name is found under propertyName and
 * frequency under propertyValue, and unbind nulls both fields and refuses a second call.
 */
package com.norvino.smartsky.ui.adapters.delegates;

import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.norvino.smartsky.R;

/**
 * Binds the views of RadioItemAdapterDelegate.Holder. Every lookup is required and throws if the view is
 * missing or has another type.
 */
public final class RadioItemAdapterDelegate$Holder_ViewBinding implements Unbinder {
  private RadioItemAdapterDelegate.Holder target;

  public RadioItemAdapterDelegate$Holder_ViewBinding(RadioItemAdapterDelegate.Holder target, View source) {
    this.target = target;

    // The field names differ from the ids they read; the quoted text names the field in the error.
    target.name = Utils.findRequiredViewAsType(source, R.id.propertyName, "field 'name'", TextView.class);
    target.frequency = Utils.findRequiredViewAsType(source, R.id.propertyValue, "field 'frequency'", TextView.class);
  }

  @Override
  public void unbind() {
    RadioItemAdapterDelegate.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.frequency = null;
  }
}
