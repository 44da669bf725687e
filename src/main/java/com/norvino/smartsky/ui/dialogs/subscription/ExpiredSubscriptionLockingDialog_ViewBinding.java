/*
 * Wires the notes text and two buttons of an expired-subscription dialog's layout into the
 * dialog's fields, looking each up by id in the root view. unbind nulls the same three fields and
 * the stored target, so it works once; a second call throws IllegalStateException. No click
 * listeners are attached here, so unbind has nothing to detach.
 */
package com.norvino.smartsky.ui.dialogs.subscription;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvino.smartsky.R;

public final class ExpiredSubscriptionLockingDialog_ViewBinding implements Unbinder {
  private ExpiredSubscriptionLockingDialog target;

  public ExpiredSubscriptionLockingDialog_ViewBinding(ExpiredSubscriptionLockingDialog target,
      View source) {
    this.target = target;

    // findRequiredViewAsType also checks the view's class, so a notes view that is not a TextView
    // throws instead of binding.
    target.notes = Utils.findRequiredViewAsType(source, R.id.notes, "field 'notes'", TextView.class);
    target.primaryButton = Utils.findRequiredViewAsType(source, R.id.primaryButton, "field 'primaryButton'", Button.class);
    target.secondaryButton = Utils.findRequiredViewAsType(source, R.id.secondaryButton, "field 'secondaryButton'", Button.class);
  }

  @Override
  public void unbind() {
    ExpiredSubscriptionLockingDialog target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.notes = null;
    target.primaryButton = null;
    target.secondaryButton = null;
  }
}
