/*
 * Connects the runway row holder to its four views. The constructor finds the icon image and the
 * name, info and composition text views under the row's root by id, checks each one's class and
 * stores it in the holder. It keeps the holder so unbind can clear those fields.
 */
package com.norvino.smartsky.ui.adapters.delegates;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvino.smartsky.R;

public final class RunwayItemAdapterDelegate$Holder_ViewBinding implements Unbinder {
    private RunwayItemAdapterDelegate.Holder target;

    public RunwayItemAdapterDelegate$Holder_ViewBinding(
            RunwayItemAdapterDelegate.Holder target,
            View source) {
        this.target = target;
        target.runwayIcon = Utils.findRequiredViewAsType(
                source,
                R.id.runwayIcon,
                "field 'runwayIcon'",
                ImageView.class);
        target.runwayName = Utils.findRequiredViewAsType(
                source,
                R.id.runwayName,
                "field 'runwayName'",
                TextView.class);
        target.runwayInfo = Utils.findRequiredViewAsType(
                source,
                R.id.runwayInfo,
                "field 'runwayInfo'",
                TextView.class);
        target.runwayComposition = Utils.findRequiredViewAsType(
                source,
                R.id.runwayComposition,
                "field 'runwayComposition'",
                TextView.class);
    }

    @Override
    public void unbind() {
        RunwayItemAdapterDelegate.Holder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before the fields, so a second unbind call meets null and throws
        // rather than running again.
        this.target = null;
        target.runwayIcon = null;
        target.runwayName = null;
        target.runwayInfo = null;
        target.runwayComposition = null;
    }
}
