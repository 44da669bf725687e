/*
 * Wires the text field row holder to its three views: the outlined layout, the edit text inside it
 * and the unit label. The constructor takes all three from the source view by id, and unbind
 * clears them, throwing if called twice.
 */
package com.norvino.smartsky.ui.adapters.delegates;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.google.android.material.textfield.TextInputLayout;
import com.norvino.smartsky.R;

/**
 * Binds the views of OneTextFieldAdapterDelegate.ViewHolder. Every lookup is required and throws if the view is
 * missing or has another type.
 */
public final class OneTextFieldAdapterDelegate$ViewHolder_ViewBinding implements Unbinder {
  private OneTextFieldAdapterDelegate.ViewHolder target;

  public OneTextFieldAdapterDelegate$ViewHolder_ViewBinding(OneTextFieldAdapterDelegate.ViewHolder target, View source) {
    this.target = target;

    // The ids carry a left prefix while the fields do not; the quoted text names the field, so a
    // missing view is reported by field name rather than by id.
    target.outlinedTextField = Utils.findRequiredViewAsType(source, R.id.leftOutlinedTextField, "field 'outlinedTextField'", TextInputLayout.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.leftEditText, "field 'editText'", EditText.class);
    target.unit = Utils.findRequiredViewAsType(source, R.id.leftUnit, "field 'unit'", TextView.class);
  }

  @Override
  public void unbind() {
    OneTextFieldAdapterDelegate.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.outlinedTextField = null;
    target.editText = null;
    target.unit = null;
  }
}
