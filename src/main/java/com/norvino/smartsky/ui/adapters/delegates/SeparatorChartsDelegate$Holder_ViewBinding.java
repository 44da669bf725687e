/*
 * Connects the section header holder to its one text view. The constructor finds the view with id
 * type_name under the row's root, checks that it is a TextView and stores it in the name field.
 * unbind clears it, and only once.
 */
package com.norvino.smartsky.ui.adapters.delegates;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvino.smartsky.R;

public final class SeparatorChartsDelegate$Holder_ViewBinding implements Unbinder {
    private SeparatorChartsDelegate.Holder target;

    public SeparatorChartsDelegate$Holder_ViewBinding(
            SeparatorChartsDelegate.Holder target,
            View source) {
        this.target = target;
        target.name = Utils.findRequiredViewAsType(
                source,
                R.id.type_name,
                "field 'name'",
                TextView.class);
    }

    @Override
    public void unbind() {
        SeparatorChartsDelegate.Holder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.name = null;
    }
}
