/*
 * Fills the section Holder's header text, count text and expand arrow fields from the row view,
 * and clears them on unbind. All three ids are required lookups, so the layout must contain each
 * with the matching view type, or construction throws. After unbind the binding holds no target
 * and its fields on the holder are null.
 */
package com.norvino.smartsky.ui.adapters.delegates;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvino.smartsky.R;

public final class MeteoSectionAdapterDelegate$Holder_ViewBinding implements Unbinder {
    private MeteoSectionAdapterDelegate.Holder target;

    public MeteoSectionAdapterDelegate$Holder_ViewBinding(MeteoSectionAdapterDelegate.Holder target, View source) {
        this.target = target;
        target.headerText = Utils.findRequiredViewAsType(source, R.id.headerText, "field 'headerText'", TextView.class);
        target.optionalText = Utils.findRequiredViewAsType(source, R.id.optionalText, "field 'optionalText'", TextView.class);
        target.expandIcon = Utils.findRequiredViewAsType(source, R.id.expandIcon, "field 'expandIcon'", ImageView.class);
    }

    @Override
    public void unbind() {
        MeteoSectionAdapterDelegate.Holder target = this.target;
        // A null target means unbind already ran, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headerText = null;
        target.optionalText = null;
        target.expandIcon = null;
    }
}
