/*
 * Connects a checkable row holder to its single compound button, found by the checkBox id in the
 * row view; unbind clears that field and the stored holder.
 */
package com.norvino.smartsky.ui.adapters.delegates;

import android.view.View;
import android.widget.CompoundButton;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.norvino.smartsky.R;

public final class CheckableItemAdapterDelegate$Holder_ViewBinding implements Unbinder {
  private CheckableItemAdapterDelegate.Holder target;

  public CheckableItemAdapterDelegate$Holder_ViewBinding(CheckableItemAdapterDelegate.Holder target, View source) {
    this.target = target;

    // Typed as CompoundButton, so a checkBox view that is a CheckBox, Switch or other compound
    // button all bind here.
    target.compoundButton = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'compoundButton'", CompoundButton.class);
  }

  @Override
  public void unbind() {
    CheckableItemAdapterDelegate.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.compoundButton = null;
  }
}
