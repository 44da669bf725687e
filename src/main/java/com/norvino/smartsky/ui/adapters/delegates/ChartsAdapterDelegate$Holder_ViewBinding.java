/*
 * Connects a chart row holder to its views: the constructor finds the name text view and the star
 * checkbox in the row view and stores them in the holder's fields, and unbind clears those fields
 * and the stored holder.
 */
package com.norvino.smartsky.ui.adapters.delegates;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.norvino.smartsky.R;

public final class ChartsAdapterDelegate$Holder_ViewBinding implements Unbinder {
  private ChartsAdapterDelegate.Holder target;

  public ChartsAdapterDelegate$Holder_ViewBinding(ChartsAdapterDelegate.Holder target, View source) {
    this.target = target;

    // A missing scheme_name or stared id, or a view of another type, makes this lookup throw while
    // the holder is being created.
    target.name = Utils.findRequiredViewAsType(source, R.id.scheme_name, "field 'name'", TextView.class);
    target.star = Utils.findRequiredViewAsType(source, R.id.stared, "field 'star'", CheckBox.class);
  }

  @Override
  public void unbind() {
    ChartsAdapterDelegate.Holder target = this.target;
    // A second unbind call throws, since the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.name = null;
    target.star = null;
  }
}
