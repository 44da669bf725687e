/*
 * Binds the six views of a subscription row into the holder's fields and clears them again. The
 * constructor looks up each view under the given source by id with Utils.findRequiredViewAsType,
 * which fails on a missing view or one of another type. Five are TextViews and one is a Button.
 * unbind nulls the stored holder first and then every field, so calling it twice throws
 * IllegalStateException.
 */
package com.norvino.smartsky.ui.adapters.delegates;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.norvino.smartsky.R;

public final class UserSubscriptionInfoAdapterDelegate$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind, which is how unbind detects a repeated call.
   */
  private UserSubscriptionInfoAdapterDelegate.ViewHolder target;

  public UserSubscriptionInfoAdapterDelegate$ViewHolder_ViewBinding(UserSubscriptionInfoAdapterDelegate.ViewHolder target,
      View source) {
    this.target = target;

    target.subscriptionType = Utils.findRequiredViewAsType(source,
        R.id.subscriptionType, "field 'subscriptionType'", TextView.class);
    target.tariff = Utils.findRequiredViewAsType(source, R.id.tariff, "field 'tariff'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'",
        TextView.class);
    target.notes = Utils.findRequiredViewAsType(source, R.id.notes, "field 'notes'", TextView.class);
    target.changeSubscriptionButton = Utils.findRequiredViewAsType(source,
        R.id.changeSubscriptionButton, "field 'changeSubscriptionButton'", Button.class);
    target.externalLink = Utils.findRequiredViewAsType(source, R.id.externalLink,
        "field 'externalLink'", TextView.class);
  }

  @Override
  public void unbind() {
    UserSubscriptionInfoAdapterDelegate.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subscriptionType = null;
    target.tariff = null;
    target.description = null;
    target.notes = null;
    target.changeSubscriptionButton = null;
    target.externalLink = null;
  }
}
