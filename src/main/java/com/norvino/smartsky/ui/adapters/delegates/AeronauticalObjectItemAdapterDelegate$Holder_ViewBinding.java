/*
 * Connects AeronauticalObjectItemAdapterDelegate.Holder to its four row views. The icon, title,
 * description text and action button are looked up by id and type in the row view and stored in
 * the holder, and unbind clears all four. The description view is stored in the field named
 * caption. A second unbind throws.
 */
package com.norvino.smartsky.ui.adapters.delegates;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.norvino.smartsky.R;

/**
 * Binds the views of AeronauticalObjectItemAdapterDelegate.Holder. Every lookup is required and throws if the view is
 * missing or has another type.
 */
public final class AeronauticalObjectItemAdapterDelegate$Holder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind sets it to null.
   */
  private AeronauticalObjectItemAdapterDelegate.Holder target;

  public AeronauticalObjectItemAdapterDelegate$Holder_ViewBinding(AeronauticalObjectItemAdapterDelegate.Holder target, View source) {
    this.target = target;

    target.icon = Utils.findRequiredViewAsType(source, R.id.iconImageView, "field 'icon'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.caption = Utils.findRequiredViewAsType(source, R.id.description, "field 'caption'", TextView.class);
    target.actionButton = Utils.findRequiredViewAsType(source, R.id.actionButton, "field 'actionButton'", ImageButton.class);
  }

  @Override
  public void unbind() {
    AeronauticalObjectItemAdapterDelegate.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.title = null;
    target.caption = null;
    target.actionButton = null;
  }
}
