package com.norvino.smartsky.ui.adapters.delegates;

import android.view.View;
import android.widget.CompoundButton;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.norvino.smartsky.R;

/**
 * Binds the views of ChoiceAdapterDelegate.Holder. Every lookup is required and throws if the view is
 * missing or has another type.
 */
public final class ChoiceAdapterDelegate$Holder_ViewBinding implements Unbinder {
  private ChoiceAdapterDelegate.Holder target;

  public ChoiceAdapterDelegate$Holder_ViewBinding(ChoiceAdapterDelegate.Holder target, View source) {
    this.target = target;

    target.compoundButton = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'compoundButton'", CompoundButton.class);
  }

  @Override
  public void unbind() {
    ChoiceAdapterDelegate.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.compoundButton = null;
  }
}
