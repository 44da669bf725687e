/*
 * Connects a subscription purchase dialog's layout to its fields and click handlers. The
 * constructor looks up each required view by id and assigns it to the target. For the close, retry
 * and contact-support buttons it also keeps the raw view and installs a debouncing listener that
 * forwards to the matching handler on the dialog. unbind nulls every bound field, then detaches
 * those three listeners; it may run once, and a second call throws because the target is already
 * null.
 */
package com.norvino.smartsky.ui.dialogs.subscription;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.norvino.smartsky.R;

public final class SubscriptionPurchaseDialog_ViewBinding implements Unbinder {
  private SubscriptionPurchaseDialog target;

  /**
   * Kept so unbind can remove the listener from the same view it was set on, after the target's
   * closeButton field has already been nulled.
   */
  private View closeButtonView;

  private View retryButtonView;

  private View contactSupportButtonView;

  public SubscriptionPurchaseDialog_ViewBinding(final SubscriptionPurchaseDialog target, View source) {
    this.target = target;

    // Reused for each view that gets both a field and a click listener.
    View view;
    target.titleContainer = Utils.findRequiredViewAsType(source, R.id.titleContainer, "field 'titleContainer'", ViewGroup.class);
    target.priceWithDropDownIconContainer = Utils.findRequiredViewAsType(source, R.id.priceWithDropDownIconContainer, "field 'priceWithDropDownIconContainer'", ViewGroup.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tariffPlan = Utils.findRequiredViewAsType(source, R.id.tariffPlan, "field 'tariffPlan'", TextView.class);
    target.iconDropDown = Utils.findRequiredViewAsType(source, R.id.iconDropDown, "field 'iconDropDown'", ImageView.class);
    // Found as a plain View first so the same object can carry the listener; castView then checks
    // it is an ImageButton before it is stored in the field.
    view = Utils.findRequiredView(source, R.id.closeButton, "field 'closeButton' and method 'onCloseButtonClick'");
    target.closeButton = Utils.castView(view, R.id.closeButton, "field 'closeButton'", ImageButton.class);
    closeButtonView = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier one is still
    // pending, so a quick double tap calls onCloseButtonClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target here is the final constructor parameter, not the field, so the listener does not
        // depend on this.target, which unbind sets to null.
        target.onCloseButtonClick();
      }
    });
    target.completionIcon = Utils.findRequiredViewAsType(source, R.id.completionIcon, "field 'completionIcon'", ImageView.class);
    // progressBar is bound as a plain View, with no type check.
    target.progressBar = Utils.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    // The field name differs from the layout id: the status view goes into statusTextView.
    target.statusTextView = Utils.findRequiredViewAsType(source, R.id.status, "field 'statusTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.retryButton, "field 'retryButton' and method 'onRetryButtonClick'");
    target.retryButton = Utils.castView(view, R.id.retryButton, "field 'retryButton'", Button.class);
    retryButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRetryButtonClick();
      }
    });
    target.subscriptionsPager = Utils.findRequiredViewAsType(source, R.id.subscriptionsPager, "field 'subscriptionsPager'", ViewPager.class);
    target.dotsIndicator = Utils.findRequiredViewAsType(source, R.id.dotsIndicator, "field 'dotsIndicator'", TabLayout.class);
    target.subscribeButton = Utils.findRequiredViewAsType(source, R.id.subscribeButton, "field 'subscribeButton'", Button.class);
    target.priceNotes = Utils.findRequiredViewAsType(source, R.id.priceNotes, "field 'priceNotes'", TextView.class);
    view = Utils.findRequiredView(source, R.id.contactSupportButton, "field 'contactSupportButton' and method 'onContactSupportButtonClick'");
    target.contactSupportButton = Utils.castView(view, R.id.contactSupportButton, "field 'contactSupportButton'", Button.class);
    contactSupportButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContactSupportButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    SubscriptionPurchaseDialog target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.titleContainer = null;
    target.priceWithDropDownIconContainer = null;
    target.title = null;
    target.tariffPlan = null;
    target.iconDropDown = null;
    target.closeButton = null;
    target.completionIcon = null;
    target.progressBar = null;
    target.statusTextView = null;
    target.retryButton = null;
    target.subscriptionsPager = null;
    target.dotsIndicator = null;
    target.subscribeButton = null;
    target.priceNotes = null;
    target.contactSupportButton = null;

    // The saved views are the only remaining route to the listeners once the fields are cleared,
    // so detaching happens through them.
    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
    retryButtonView.setOnClickListener(null);
    retryButtonView = null;
    contactSupportButtonView.setOnClickListener(null);
    contactSupportButtonView = null;
  }
}
