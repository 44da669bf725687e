package com.norvino.smartsky.ui.adapters.delegates;

import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.norvino.smartsky.R;

/**
 * Binds the views of SunriseSunsetItemAdapterDelegate.ViewHolder. Every lookup is required and throws if the view is
 * missing or has another type.
 */
public final class SunriseSunsetItemAdapterDelegate$ViewHolder_ViewBinding implements Unbinder {
  private SunriseSunsetItemAdapterDelegate.ViewHolder target;

  public SunriseSunsetItemAdapterDelegate$ViewHolder_ViewBinding(SunriseSunsetItemAdapterDelegate.ViewHolder target, View source) {
    this.target = target;

    target.sunriseSunsetTextView = Utils.findRequiredViewAsType(source, R.id.sunriseSunsetTextView, "field 'sunriseSunsetTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    SunriseSunsetItemAdapterDelegate.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sunriseSunsetTextView = null;
  }
}
