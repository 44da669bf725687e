/*
 * Finds the progress text and progress bar of a CartographyDownloadDialog in its view and stores
 * them in the dialog's fields; unbind nulls those fields and drops the dialog reference, so the
 * binding holds the dialog only until then.
 */
package com.norvino.smartsky.models.cartography;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.norvino.smartsky.R;

/**
 * Binds the views of CartographyDownloadDialog. Every lookup is required and throws if the view is
 * missing or has another type.
 */
public final class CartographyDownloadDialog_ViewBinding implements Unbinder {
  private CartographyDownloadDialog target;

  public CartographyDownloadDialog_ViewBinding(CartographyDownloadDialog target, View source) {
    this.target = target;

    target.downloadPercent = Utils.findRequiredViewAsType(source, R.id.progressTextView, "field 'downloadPercent'", TextView.class);
    target.downloadProgress = Utils.findRequiredViewAsType(source, R.id.downloadProgressBar, "field 'downloadProgress'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    CartographyDownloadDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any second unbind call fail at the check above.
    this.target = null;

    target.downloadPercent = null;
    target.downloadProgress = null;
  }
}
