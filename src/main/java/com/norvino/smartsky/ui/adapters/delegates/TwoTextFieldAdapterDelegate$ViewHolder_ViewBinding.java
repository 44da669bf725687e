/*
 * Binds the six views of a two-field row into the holder's fields and releases them again. The
 * constructor looks up each view under the given source by resource id with
 * Utils.findRequiredViewAsType, which fails when a view is missing or has another type. Two
 * outlined layouts, two autocomplete inputs and two unit labels are bound, one of each per side.
 */
package com.norvino.smartsky.ui.adapters.delegates;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.google.android.material.textfield.TextInputLayout;
import com.norvino.smartsky.R;

public final class TwoTextFieldAdapterDelegate$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, so a null here means the bindings are already
   * cleared.
   */
  private TwoTextFieldAdapterDelegate.ViewHolder target;

  public TwoTextFieldAdapterDelegate$ViewHolder_ViewBinding(TwoTextFieldAdapterDelegate.ViewHolder target,
      View source) {
    this.target = target;

    target.leftOutlinedTextField = Utils.findRequiredViewAsType(source,
        R.id.leftOutlinedTextField, "field 'leftOutlinedTextField'", TextInputLayout.class);
    target.leftEditText = Utils.findRequiredViewAsType(source, R.id.leftEditText,
        "field 'leftEditText'", AutoCompleteTextView.class);
    target.rightOutlinedTextField = Utils.findRequiredViewAsType(source,
        R.id.rightOutlinedTextField, "field 'rightOutlinedTextField'", TextInputLayout.class);
    target.rightEditText = Utils.findRequiredViewAsType(source, R.id.rightEditText,
        "field 'rightEditText'", AutoCompleteTextView.class);
    target.leftUnit = Utils.findRequiredViewAsType(source, R.id.leftUnit, "field 'leftUnit'", TextView.class);
    target.rightUnit = Utils.findRequiredViewAsType(source, R.id.rightUnit, "field 'rightUnit'", TextView.class);
  }

  @Override
  public void unbind() {
    TwoTextFieldAdapterDelegate.ViewHolder target = this.target;
    // A second unbind fails fast here instead of silently nulling fields of a holder that may be
    // in use again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the holder is released even if a
    // later step fails.
    this.target = null;

    target.leftOutlinedTextField = null;
    target.leftEditText = null;
    target.rightOutlinedTextField = null;
    target.rightEditText = null;
    target.leftUnit = null;
    target.rightUnit = null;
  }
}
