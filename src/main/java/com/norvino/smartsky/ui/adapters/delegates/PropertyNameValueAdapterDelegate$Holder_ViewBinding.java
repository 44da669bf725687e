/*
 * Binds the two-line property holder: the constructor looks up the propertyName and propertyValue
 * text views in the source view and puts them in the holder, and unbind nulls them and the stored
 * target.
 */
package com.norvino.smartsky.ui.adapters.delegates;

import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.norvino.smartsky.R;

/**
 * Binds the views of PropertyNameValueAdapterDelegate.Holder. Every lookup is required and throws if the view is
 * missing or has another type.
 */
public final class PropertyNameValueAdapterDelegate$Holder_ViewBinding implements Unbinder {
  private PropertyNameValueAdapterDelegate.Holder target;

  public PropertyNameValueAdapterDelegate$Holder_ViewBinding(PropertyNameValueAdapterDelegate.Holder target, View source) {
    this.target = target;

    target.propertyName = Utils.findRequiredViewAsType(source, R.id.propertyName, "field 'propertyName'", TextView.class);
    target.propertyValue = Utils.findRequiredViewAsType(source, R.id.propertyValue, "field 'propertyValue'", TextView.class);
  }

  @Override
  public void unbind() {
    PropertyNameValueAdapterDelegate.Holder target = this.target;
    // A repeated unbind meets the null target and throws an IllegalStateException rather than
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.propertyName = null;
    target.propertyValue = null;
  }
}
