/*
 * Connects MapPurchaseDialog to its layout in two parts. It fills the dialog's view fields from
 * views found by id in source, and it routes clicks on four views to the dialog's matching
 * handlers through debouncing listeners. Each lookup is required, so a missing view or a wrong
 * type fails while this object is being built. unbind reverses both parts and may run only once.
 */
package com.norvino.smartsky.ui.dialogs.buymap;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvino.smartsky.R;

public final class MapPurchaseDialog_ViewBinding implements Unbinder {
  private MapPurchaseDialog target;

  /**
   * The four clickable views are held here, apart from the dialog's fields, so unbind can remove
   * their listeners. The close view has no dialog field at all, so this is its only reference.
   */
  private View buyButtonView;

  private View retryButtonView;

  private View contactSupportButtonView;

  private View closeButtonView;

  public MapPurchaseDialog_ViewBinding(final MapPurchaseDialog target, View source) {
    this.target = target;

    // This variable is reused for each clickable view. The view is found once, cast into the
    // dialog field where one exists, and then given its click listener.
    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.mapPreviewImage = Utils.findRequiredViewAsType(source, R.id.mapPreviewImage, "field 'mapPreviewImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.buyButton, "field 'buyButton' and method 'onBuyButtonClick'");
    // castView checks the type of the view already found instead of looking it up a second time.
    target.buyButton = Utils.castView(view, R.id.buyButton, "field 'buyButton'", Button.class);
    buyButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBuyButtonClick();
      }
    });
    target.completionIcon = Utils.findRequiredViewAsType(source, R.id.completionIcon, "field 'completionIcon'", ImageView.class);
    target.statusTextView = Utils.findRequiredViewAsType(source, R.id.status, "field 'statusTextView'", TextView.class);
    target.notes = Utils.findRequiredViewAsType(source, R.id.notes, "field 'notes'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.retryButton, "field 'retryButton' and method 'onRetryButtonClick'");
    target.retryButton = Utils.castView(view, R.id.retryButton, "field 'retryButton'", Button.class);
    retryButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRetryButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.contactSupportButton, "field 'contactSupportButton' and method 'onContactSupportButtonClick'");
    target.contactSupportButton = Utils.castView(view, R.id.contactSupportButton, "field 'contactSupportButton'", Button.class);
    contactSupportButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContactSupportButtonClick();
      }
    });
    // The close view is looked up only to attach its click handler and is not stored on the
    // dialog.
    view = Utils.findRequiredView(source, R.id.closeButton, "method 'onCloseButtonClick'");
    closeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    MapPurchaseDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dialog fields are cleared first, then listeners are detached from the views kept in this
    // object.
    target.title = null;
    target.mapPreviewImage = null;
    target.buyButton = null;
    target.completionIcon = null;
    target.statusTextView = null;
    target.notes = null;
    target.progressBar = null;
    target.retryButton = null;
    target.contactSupportButton = null;

    // Removing each listener stops a late click from calling a handler on a dialog that is no
    // longer bound.
    buyButtonView.setOnClickListener(null);
    buyButtonView = null;
    retryButtonView.setOnClickListener(null);
    retryButtonView = null;
    contactSupportButtonView.setOnClickListener(null);
    contactSupportButtonView = null;
    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
  }
}
