/*
 * Binds the procedure kind row holder: the constructor finds the icon, title and description views
 * in the source view and assigns them to the holder, and unbind releases them by setting each
 * field to null.
 */
package com.norvino.smartsky.ui.adapters.delegates;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.norvino.smartsky.R;

/**
 * Binds the views of ProceduresTypeAdapterDelegate.Holder. Every lookup is required and throws if the view is
 * missing or has another type.
 */
public final class ProceduresTypeAdapterDelegate$Holder_ViewBinding implements Unbinder {
  private ProceduresTypeAdapterDelegate.Holder target;

  public ProceduresTypeAdapterDelegate$Holder_ViewBinding(ProceduresTypeAdapterDelegate.Holder target, View source) {
    this.target = target;

    // These are the same ids the navigation row binds, since both holders inflate item_navigation.
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon_item_menu, "field 'icon'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
  }

  @Override
  public void unbind() {
    ProceduresTypeAdapterDelegate.Holder target = this.target;
    // A null target means unbind already ran, so the call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.title = null;
    target.description = null;
  }
}
