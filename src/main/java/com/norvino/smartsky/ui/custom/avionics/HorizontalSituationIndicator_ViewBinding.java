/*
 * Connects the indicator's five child view fields to the views in a source view, found by resource
 * id, and clears them again on unbind. Each lookup fails if a view is missing or has the wrong
 * type.
 */
package com.norvino.smartsky.ui.custom.avionics;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvino.smartsky.R;

public class HorizontalSituationIndicator_ViewBinding implements Unbinder {
  private HorizontalSituationIndicator target;

  public HorizontalSituationIndicator_ViewBinding(HorizontalSituationIndicator target) {
    // The indicator serves as both the target and the view searched.
    this(target, target);
  }

  public HorizontalSituationIndicator_ViewBinding(HorizontalSituationIndicator target, View source) {
    this.target = target;

    target.bearingView = Utils.findRequiredView(source, R.id.bearingView, "field 'bearingView'");
    target.bearingIcon = Utils.findRequiredViewAsType(source, R.id.bearingIcon, "field 'bearingIcon'", ImageView.class);
    target.cdiView = Utils.findRequiredViewAsType(source, R.id.cdiView, "field 'cdiView'", ImageView.class);
    target.scaleView = Utils.findRequiredViewAsType(source, R.id.scaleView, "field 'scaleView'", ImageView.class);
    target.trackView = Utils.findRequiredViewAsType(source, R.id.trackView, "field 'trackView'", ImageView.class);
  }

  @Override
  public void unbind() {
    HorizontalSituationIndicator target = this.target;
    // Unbinding a second time throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bearingView = null;
    target.bearingIcon = null;
    target.cdiView = null;
    target.scaleView = null;
    target.trackView = null;
  }
}
