/*
 * Connects the removable-device row holder to its views. The constructor looks up the delete
 * button and the two text views under the row's root view and stores them in the holder's fields.
 * Later, unbind drops those references. The stored target is the only state, and it lets unbind
 * run just once per binding.
 */
package com.norvino.smartsky.ui.adapters.delegates;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvino.smartsky.R;

public final class RemoveDeviceItemAdapterDelegate$ViewHolder_ViewBinding implements Unbinder {
    private RemoveDeviceItemAdapterDelegate.ViewHolder target;

    public RemoveDeviceItemAdapterDelegate$ViewHolder_ViewBinding(
            RemoveDeviceItemAdapterDelegate.ViewHolder target,
            View source) {
        this.target = target;
        // Each lookup is by id under source and also checks the view's class. The quoted text
        // names the field in the error when the view is missing.
        target.deleteButton = Utils.findRequiredViewAsType(
                source,
                R.id.deleteButton,
                "field 'deleteButton'",
                ImageButton.class);
        target.deviceModel = Utils.findRequiredViewAsType(
                source,
                R.id.deviceModel,
                "field 'deviceModel'",
                TextView.class);
        target.deviceId = Utils.findRequiredViewAsType(
                source,
                R.id.deviceId,
                "field 'deviceId'",
                TextView.class);
    }

    @Override
    public void unbind() {
        RemoveDeviceItemAdapterDelegate.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.deleteButton = null;
        target.deviceModel = null;
        target.deviceId = null;
    }
}
