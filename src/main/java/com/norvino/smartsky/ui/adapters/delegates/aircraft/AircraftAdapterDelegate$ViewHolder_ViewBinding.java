/*
 * Wires the aircraft row holder's view fields to the views found by ID in its inflated row, and
 * clears them again on unbind. The constructor has to run before the holder's bind touches its
 * fields. unbind works only once, because it nulls the stored target and a second call throws
 * IllegalStateException.
 */
package com.norvino.smartsky.ui.adapters.delegates.aircraft;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvino.smartsky.R;

import ru.rambler.libs.swipe_layout.SwipeLayout;

public final class AircraftAdapterDelegate$ViewHolder_ViewBinding implements Unbinder {
  private AircraftAdapterDelegate.ViewHolder target;

  public AircraftAdapterDelegate$ViewHolder_ViewBinding(AircraftAdapterDelegate.ViewHolder target, View source) {
    this.target = target;
    // Each lookup fails at construction if its ID is missing from the row layout or has the wrong
    // view type, and the quoted field name appears in the error message.
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", SwipeLayout.class);
    target.item = Utils.findRequiredView(source, R.id.item, "field 'item'");
    target.tailNumber = Utils.findRequiredViewAsType(source, R.id.tailNumber, "field 'tailNumber'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
    target.deleteButton = Utils.findRequiredViewAsType(source, R.id.deleteButton, "field 'deleteButton'", Button.class);
  }

  @Override
  public void unbind() {
    AircraftAdapterDelegate.ViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    this.target = null;
    target.swipeLayout = null;
    target.item = null;
    target.tailNumber = null;
    target.type = null;
    target.deleteButton = null;
  }
}
