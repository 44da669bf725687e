package com.norvino.smartsky.ui.adapters.delegates;

import android.view.View;
import android.widget.Button;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.norvino.smartsky.R;

/**
 * Binds the views of BuySubscriptionBannerAdapterDelegate.Holder. Every lookup is required and throws if the view is
 * missing or has another type.
 */
public final class BuySubscriptionBannerAdapterDelegate$Holder_ViewBinding implements Unbinder {
  private BuySubscriptionBannerAdapterDelegate.Holder target;

  public BuySubscriptionBannerAdapterDelegate$Holder_ViewBinding(BuySubscriptionBannerAdapterDelegate.Holder target, View source) {
    this.target = target;

    target.buyButton = Utils.findRequiredViewAsType(source, R.id.buyButton, "field 'buyButton'", Button.class);
  }

  @Override
  public void unbind() {
    BuySubscriptionBannerAdapterDelegate.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buyButton = null;
  }
}
