/*
 * Binds the LinearLayout with id widgetsContainer from the source view into an
 * AviaWidgetsPanelFragment through ButterKnife. The constructor fails if that view is missing or
 * of another type. unbind clears the field and throws if it has already been called.
 */
package com.norvino.smartsky.ui.fragments.map.widgets;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvino.smartsky.R;

public final class AviaWidgetsPanelFragment_ViewBinding implements Unbinder {
    private AviaWidgetsPanelFragment target;

    public AviaWidgetsPanelFragment_ViewBinding(AviaWidgetsPanelFragment target, View source) {
        this.target = target;

        target.widgetsContainer = Utils.findRequiredViewAsType(source, R.id.widgetsContainer, "field 'widgetsContainer'", LinearLayout.class);
    }

    @Override
    public void unbind() {

        AviaWidgetsPanelFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.widgetsContainer = null;
    }
}
