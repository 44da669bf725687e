/*
 * Butter Knife binding for the navigation row holder: the constructor looks up three views in the
 * source view and writes them into the holder's fields, and unbind sets those fields back to null.
 * Construction has to come first, since unbind works on the target stored there.
 */
package com.norvino.smartsky.ui.adapters.delegates;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.norvino.smartsky.R;

/**
 * Binds the views of NavigationAdapterDelegate.Holder. Every lookup is required and throws if the view is
 * missing or has another type.
 */
public final class NavigationAdapterDelegate$Holder_ViewBinding implements Unbinder {
  private NavigationAdapterDelegate.Holder target;

  public NavigationAdapterDelegate$Holder_ViewBinding(NavigationAdapterDelegate.Holder target, View source) {
    this.target = target;

    target.icon = Utils.findRequiredViewAsType(source, R.id.icon_item_menu, "field 'icon'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.subTitle = Utils.findRequiredViewAsType(source, R.id.description, "field 'subTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    NavigationAdapterDelegate.Holder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.title = null;
    target.subTitle = null;
  }
}
