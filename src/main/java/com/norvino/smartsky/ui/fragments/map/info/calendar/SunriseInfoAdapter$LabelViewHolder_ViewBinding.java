/*
 * Fills the name and value TextViews of one SunriseInfoAdapter label row from the row's view, and
 * unbind empties them.
 */
package com.norvino.smartsky.ui.fragments.map.info.calendar;

import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.norvino.smartsky.R;

/**
 * Binds the views of SunriseInfoAdapter.LabelViewHolder. Every lookup is required and throws if the view is
 * missing or has another type.
 */
public final class SunriseInfoAdapter$LabelViewHolder_ViewBinding implements Unbinder {
  private SunriseInfoAdapter.LabelViewHolder target;

  public SunriseInfoAdapter$LabelViewHolder_ViewBinding(SunriseInfoAdapter.LabelViewHolder target, View source) {
    this.target = target;

    // propertyName feeds name and propertyValue feeds value; LabelViewHolder.bind writes the
    // label's name and value into them.
    target.name = Utils.findRequiredViewAsType(source, R.id.propertyName, "field 'name'", TextView.class);
    target.value = Utils.findRequiredViewAsType(source, R.id.propertyValue, "field 'value'", TextView.class);
  }

  @Override
  public void unbind() {
    SunriseInfoAdapter.LabelViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind throw.
    this.target = null;

    target.name = null;
    target.value = null;
  }
}
