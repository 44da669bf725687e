/*
 * Binds the views of a waypoint dialog's layout into fields of a UserWayPointDialog and later
 * clears them. The constructor looks up each view by id in the given root view and assigns it to
 * the target. unbind drops those references and works only once, because a second call finds the
 * stored target already null and throws.
 */
package com.norvino.smartsky.ui.dialogs.poi;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvino.smartsky.R;

public final class UserWayPointDialog_ViewBinding implements Unbinder {
  private UserWayPointDialog target;

  public UserWayPointDialog_ViewBinding(UserWayPointDialog target, View source) {
    this.target = target;

    // Each required lookup throws an exception naming the field if the id is absent from source,
    // so the layout must contain every one of these ids.
    target.contentView = Utils.findRequiredView(source, R.id.contentView, "field 'contentView'");
    target.editLatitude = Utils.findRequiredViewAsType(source, R.id.edit_latitude, "field 'editLatitude'", EditText.class);
    target.editLongitude = Utils.findRequiredViewAsType(source, R.id.edit_longitude, "field 'editLongitude'", EditText.class);
    target.editFeatureName = Utils.findRequiredViewAsType(source, R.id.edit_feature_name, "field 'editFeatureName'", EditText.class);
    target.editFeatureDescription = Utils.findRequiredViewAsType(source, R.id.edit_feature_description, "field 'editFeatureDescription'", EditText.class);
    target.typeSpinner = Utils.findRequiredViewAsType(source, R.id.typeSpinner, "field 'typeSpinner'", EditText.class);
  }

  @Override
  public void unbind() {
    UserWayPointDialog target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the stored target before the fields makes any later unbind call fail the null check
    // above.
    this.target = null;

    target.contentView = null;
    target.editLatitude = null;
    target.editLongitude = null;
    target.editFeatureName = null;
    target.editFeatureDescription = null;
    target.typeSpinner = null;
  }
}
