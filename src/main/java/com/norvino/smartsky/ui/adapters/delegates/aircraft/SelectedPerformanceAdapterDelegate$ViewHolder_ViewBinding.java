/*
 * Binds the performance-profile row holder's radio button and abbreviation label to views in its
 * row, and releases both on unbind. Construction fails if either ID is absent from the layout.
 * unbind works only once: it nulls the stored target, so a second call throws
 * IllegalStateException.
 */
package com.norvino.smartsky.ui.adapters.delegates.aircraft;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.norvino.smartsky.R;

public final class SelectedPerformanceAdapterDelegate$ViewHolder_ViewBinding implements Unbinder {
  private SelectedPerformanceAdapterDelegate.ViewHolder target;

  public SelectedPerformanceAdapterDelegate$ViewHolder_ViewBinding(SelectedPerformanceAdapterDelegate.ViewHolder target, View source) {
    this.target = target;
    target.radioButton = Utils.findRequiredViewAsType(source, R.id.radioButton, "field 'radioButton'", MaterialRadioButton.class);
    target.abbreviation = Utils.findRequiredViewAsType(source, R.id.abbreviation, "field 'abbreviation'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectedPerformanceAdapterDelegate.ViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    // Clearing target before the fields marks this binding as released for any later unbind call.
    this.target = null;
    target.radioButton = null;
    target.abbreviation = null;
  }
}
