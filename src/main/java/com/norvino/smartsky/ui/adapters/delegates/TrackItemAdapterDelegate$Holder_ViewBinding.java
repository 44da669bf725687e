/*
 * The constructor fills the holder's four view fields from the row view, and unbind empties them
 * again so the holder keeps no views once released. The binding holds its holder in target until
 * unbind, which can run only once.
 */
package com.norvino.smartsky.ui.adapters.delegates;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.norvino.smartsky.R;

/**
 * Binds the views of TrackItemAdapterDelegate.Holder. Every lookup is required and throws if the view is
 * missing or has another type.
 */
public final class TrackItemAdapterDelegate$Holder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind. A null here is how a second unbind is detected.
   */
  private TrackItemAdapterDelegate.Holder target;

  public TrackItemAdapterDelegate$Holder_ViewBinding(TrackItemAdapterDelegate.Holder target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    // The view is looked up by the id share, while the holder field is named shareButton.
    target.shareButton = Utils.findRequiredViewAsType(source, R.id.share, "field 'shareButton'", ImageButton.class);
    target.deleteButton = Utils.findRequiredViewAsType(source, R.id.deleteButton, "field 'deleteButton'", ImageButton.class);
  }

  @Override
  public void unbind() {
    TrackItemAdapterDelegate.Holder target = this.target;
    // A repeated unbind finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.description = null;
    target.shareButton = null;
    target.deleteButton = null;
  }
}
