/*
 * Binds the aircraft-type dropdown holder's single text field to the text_simple view in its row
 * and clears it on unbind. unbind nulls the target first, so a second call throws
 * IllegalStateException.
 */
package com.norvino.smartsky.ui.adapters.delegates.aircraft;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvino.smartsky.R;

public final class AircraftTypeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AircraftTypeAdapter.ViewHolder target;

  public AircraftTypeAdapter$ViewHolder_ViewBinding(AircraftTypeAdapter.ViewHolder target, View source) {
    this.target = target;
    target.textView = Utils.findRequiredViewAsType(source, R.id.text_simple, "field 'textView'", TextView.class);
  }

  @Override
  public void unbind() {
    AircraftTypeAdapter.ViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    this.target = null;
    target.textView = null;
  }
}
