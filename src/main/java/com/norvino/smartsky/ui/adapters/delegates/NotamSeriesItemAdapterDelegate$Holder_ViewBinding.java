/*
 * Connects the series header holder to its views. The constructor finds the header text, the count
 * text and the expand arrow in the source view and stores them in the holder. unbind later sets
 * those fields back to null, and may run only once.
 */
package com.norvino.smartsky.ui.adapters.delegates;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.norvino.smartsky.R;

/**
 * Binds the views of NotamSeriesItemAdapterDelegate.Holder. Every lookup is required and throws if the view is
 * missing or has another type.
 */
public final class NotamSeriesItemAdapterDelegate$Holder_ViewBinding implements Unbinder {
  private NotamSeriesItemAdapterDelegate.Holder target;

  public NotamSeriesItemAdapterDelegate$Holder_ViewBinding(NotamSeriesItemAdapterDelegate.Holder target, View source) {
    this.target = target;

    target.headerText = Utils.findRequiredViewAsType(source, R.id.headerText, "field 'headerText'", TextView.class);
    target.optionalText = Utils.findRequiredViewAsType(source, R.id.optionalText, "field 'optionalText'", TextView.class);
    target.expandIcon = Utils.findRequiredViewAsType(source, R.id.expandIcon, "field 'expandIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    NotamSeriesItemAdapterDelegate.Holder target = this.target;
    // The target field doubles as the bound flag: null here means unbind already ran, and the call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerText = null;
    target.optionalText = null;
    target.expandIcon = null;
  }
}
