/*
 * Connects ActionItemAdapterDelegate.Holder to its row views. The constructor looks up the title
 * text and the menu icon by id in the row view and stores them in the holder's fields, and unbind
 * clears them again. Unbind works once per binding; a second call throws.
 */
package com.norvino.smartsky.ui.adapters.delegates;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.norvino.smartsky.R;

/**
 * Binds the views of ActionItemAdapterDelegate.Holder. Every lookup is required and throws if the view is
 * missing or has another type.
 */
public final class ActionItemAdapterDelegate$Holder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and set to null by unbind, which is how a repeated unbind is caught.
   */
  private ActionItemAdapterDelegate.Holder target;

  public ActionItemAdapterDelegate$Holder_ViewBinding(ActionItemAdapterDelegate.Holder target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.title, "field 'name'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon_item_menu, "field 'icon'", ImageView.class);
  }

  @Override
  public void unbind() {
    ActionItemAdapterDelegate.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.icon = null;
  }
}
