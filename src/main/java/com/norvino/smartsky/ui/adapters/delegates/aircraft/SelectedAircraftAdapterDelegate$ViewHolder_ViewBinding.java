/*
 * The constructor takes the row view and fills the holder's radio button and abbreviation text.
 * unbind drops both views and the holder reference, and a second unbind throws because target is
 * already null.
 */
package com.norvino.smartsky.ui.adapters.delegates.aircraft;

import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.norvino.smartsky.R;

/**
 * Binds the views of SelectedAircraftAdapterDelegate.ViewHolder. Every lookup is required and throws if the view is
 * missing or has another type.
 */
public final class SelectedAircraftAdapterDelegate$ViewHolder_ViewBinding implements Unbinder {
  private SelectedAircraftAdapterDelegate.ViewHolder target;

  public SelectedAircraftAdapterDelegate$ViewHolder_ViewBinding(SelectedAircraftAdapterDelegate.ViewHolder target, View source) {
    this.target = target;

    // The view under this id must be a MaterialRadioButton; a plain radio button there fails the
    // typed lookup.
    target.radioButton = Utils.findRequiredViewAsType(source, R.id.radioButton, "field 'radioButton'", MaterialRadioButton.class);
    target.abbreviation = Utils.findRequiredViewAsType(source, R.id.abbreviation, "field 'abbreviation'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectedAircraftAdapterDelegate.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding holds no reference to the holder once unbind
    // returns.
    this.target = null;

    target.radioButton = null;
    target.abbreviation = null;
  }
}
