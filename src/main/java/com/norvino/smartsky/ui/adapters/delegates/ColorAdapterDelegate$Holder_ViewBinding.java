/*
 * Connects ColorAdapterDelegate.Holder to its compound button and its swatch image. Both are
 * looked up by id and type in the row view when the binding is built, and unbind clears them.
 * Unbind works only once.
 */
package com.norvino.smartsky.ui.adapters.delegates;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.norvino.smartsky.R;

/**
 * Binds the views of ColorAdapterDelegate.Holder. Every lookup is required and throws if the view is
 * missing or has another type.
 */
public final class ColorAdapterDelegate$Holder_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which makes a second unbind throw.
   */
  private ColorAdapterDelegate.Holder target;

  public ColorAdapterDelegate$Holder_ViewBinding(ColorAdapterDelegate.Holder target, View source) {
    this.target = target;

    target.compoundButton = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'compoundButton'", CompoundButton.class);
    target.swatch = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'swatch'", ImageView.class);
  }

  @Override
  public void unbind() {
    ColorAdapterDelegate.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.compoundButton = null;
    target.swatch = null;
  }
}
