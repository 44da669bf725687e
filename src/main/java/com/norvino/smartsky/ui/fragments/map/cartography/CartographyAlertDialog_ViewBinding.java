/*
 * Connects the continue button in the dialog's layout to
 * CartographyAlertDialog.onContinueButtonClick through a debouncing click listener, and unbind
 * detaches that listener again. unbind may run only once; a second call throws
 * IllegalStateException.
 */
package com.norvino.smartsky.ui.fragments.map.cartography;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvino.smartsky.R;

public final class CartographyAlertDialog_ViewBinding implements Unbinder {
  private CartographyAlertDialog target;

  private View view7f0a00e6;

  public CartographyAlertDialog_ViewBinding(final CartographyAlertDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.continueButton, "method 'onContinueButtonClick'");
    view7f0a00e6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContinueButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as released, so any later unbind fails at the check
    // above.
    target = null;

    view7f0a00e6.setOnClickListener(null);
    view7f0a00e6 = null;
  }
}
