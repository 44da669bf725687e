package com.norvino.smartsky.ui.dialogs.subscription;

import android.view.View;
import android.widget.CompoundButton;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.norvino.smartsky.R;

/**
 * Binds the views of TariffPlanItemAdapterDelegate.Holder. Every lookup is required and throws if the view is
 * missing or has another type.
 */
public final class TariffPlanItemAdapterDelegate$Holder_ViewBinding implements Unbinder {
  private TariffPlanItemAdapterDelegate.Holder target;

  public TariffPlanItemAdapterDelegate$Holder_ViewBinding(TariffPlanItemAdapterDelegate.Holder target, View source) {
    this.target = target;

    target.compoundButton = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'compoundButton'", CompoundButton.class);
  }

  @Override
  public void unbind() {
    TariffPlanItemAdapterDelegate.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.compoundButton = null;
  }
}
