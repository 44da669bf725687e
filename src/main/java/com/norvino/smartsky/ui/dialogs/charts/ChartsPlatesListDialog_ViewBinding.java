/*
 * Fills ChartsPlatesListDialog's platesList, bottomDivider and removePlateButton from views in
 * source, type-checking the list and the button. unbind clears all three fields.
 */
package com.norvino.smartsky.ui.dialogs.charts;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvino.smartsky.R;

public final class ChartsPlatesListDialog_ViewBinding implements Unbinder {
  private ChartsPlatesListDialog target;

  public ChartsPlatesListDialog_ViewBinding(ChartsPlatesListDialog target, View source) {
    this.target = target;

    target.platesList = Utils.findRequiredViewAsType(source, R.id.platesList, "field 'platesList'", RecyclerView.class);
    // bottomDivider is fetched as a plain View, with no cast to a narrower type.
    target.bottomDivider = Utils.findRequiredView(source, R.id.bottomDivider, "field 'bottomDivider'");
    target.removePlateButton = Utils.findRequiredViewAsType(source, R.id.removePlateButton, "field 'removePlateButton'", Button.class);
  }

  @Override
  public void unbind() {
    ChartsPlatesListDialog target = this.target;
    // A repeated unbind throws because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.platesList = null;
    target.bottomDivider = null;
    target.removePlateButton = null;
  }
}
