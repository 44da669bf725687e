/*
 * Binds four views of a RouteInfoFragment (the name input layout, the name and description edit
 * texts and the save text view) to fields by id, and nulls them on unbind.
 */
package com.norvino.smartsky.ui.fragments.route.selection.info;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.norvino.smartsky.R;

public final class RouteInfoFragment_ViewBinding implements Unbinder {
  private RouteInfoFragment target;

  /**
   * There is no single-argument constructor here, so the caller must pass the view hierarchy to
   * search.
   */
  public RouteInfoFragment_ViewBinding(RouteInfoFragment target, View source) {
    this.target = target;

    // Required lookups throw when an id is missing or the view has another type, so every field is
    // non-null after construction.
    target.textInputLayout = Utils.findRequiredViewAsType(source, R.id.name_input_layout, "field 'textInputLayout'", TextInputLayout.class);
    target.nameEditText = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'nameEditText'", EditText.class);
    target.descriptionEditText = Utils.findRequiredViewAsType(source, R.id.edit_description, "field 'descriptionEditText'", EditText.class);
    target.save = Utils.findRequiredViewAsType(source, R.id.save, "field 'save'", TextView.class);
  }

  @Override
  public void unbind() {
    RouteInfoFragment target = this.target;
    // The first unbind nulls target, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textInputLayout = null;
    target.nameEditText = null;
    target.descriptionEditText = null;
    target.save = null;
  }
}
