/*
 * Binds the instruments screen's views: a HorizontalSituationIndicator, a cross-track error text
 * and nine AviaWidget views collected into one list. Each view is required by id and type at
 * construction, so a missing or mistyped view throws. unbind clears the three fields and the
 * target, and a repeated call throws IllegalStateException.
 */
package com.norvino.smartsky.ui.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvino.smartsky.R;
import com.norvino.smartsky.ui.custom.AviaWidget;
import com.norvino.smartsky.ui.custom.avionics.HorizontalSituationIndicator;

public final class InstrumentsFragment_ViewBinding implements Unbinder {
  private InstrumentsFragment target;

  public InstrumentsFragment_ViewBinding(InstrumentsFragment target, View source) {
    this.target = target;

    target.hsi = Utils.findRequiredViewAsType(source, R.id.hsi, "field 'hsi'", HorizontalSituationIndicator.class);
    target.crossTrackError = Utils.findRequiredViewAsType(source, R.id.crossTrackError, "field 'crossTrackError'", TextView.class);
    // The nine widgets are gathered in id order, widget1 to widget9; listFilteringNull drops null
    // entries, but each required lookup throws rather than return null, so the list always holds
    // nine elements.
    target.widgets = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.widget1, "field 'widgets'", AviaWidget.class), Utils.findRequiredViewAsType(source, R.id.widget2, "field 'widgets'", AviaWidget.class), Utils.findRequiredViewAsType(source, R.id.widget3, "field 'widgets'", AviaWidget.class), Utils.findRequiredViewAsType(source, R.id.widget4, "field 'widgets'", AviaWidget.class), Utils.findRequiredViewAsType(source, R.id.widget5, "field 'widgets'", AviaWidget.class), Utils.findRequiredViewAsType(source, R.id.widget6, "field 'widgets'", AviaWidget.class), Utils.findRequiredViewAsType(source, R.id.widget7, "field 'widgets'", AviaWidget.class), Utils.findRequiredViewAsType(source, R.id.widget8, "field 'widgets'", AviaWidget.class), Utils.findRequiredViewAsType(source, R.id.widget9, "field 'widgets'", AviaWidget.class));
  }

  @Override
  public void unbind() {
    InstrumentsFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.hsi = null;
    target.crossTrackError = null;
    // Only the list reference is cleared; the widget views inside it are not touched.
    target.widgets = null;
  }
}
