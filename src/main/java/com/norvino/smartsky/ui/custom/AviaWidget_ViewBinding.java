/*
 * Looks up an AviaWidget's add button, name label and value label by view ID and assigns them to
 * its fields; unbind clears those fields again.
 */
package com.norvino.smartsky.ui.custom;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvino.smartsky.R;

public final class AviaWidget_ViewBinding implements Unbinder {
  private AviaWidget target;

  public AviaWidget_ViewBinding(AviaWidget target) {
    this(target, target);
  }

  public AviaWidget_ViewBinding(AviaWidget target, View source) {
    this.target = target;

    // Each lookup throws if the view is missing or has another type; the quoted field name appears
    // in that error.
    target.addWidgetButton = Utils.findRequiredViewAsType(source, R.id.addWidgetButton, "field 'addWidgetButton'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.widgetNameTv, "field 'name'", TextView.class);
    target.value = Utils.findRequiredViewAsType(source, R.id.widgetValueTv, "field 'value'", TextView.class);
  }

  @Override
  public void unbind() {
    AviaWidget target = this.target;
    // Only one unbind per binding is allowed; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addWidgetButton = null;
    target.name = null;
    target.value = null;
  }
}
