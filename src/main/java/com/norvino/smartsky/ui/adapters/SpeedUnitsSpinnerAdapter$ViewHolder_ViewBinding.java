/*
 * Connects a SpeedUnitsSpinnerAdapter.ViewHolder to its row: the constructor looks up the required
 * TextView by id in the source view and stores it in the holder, and unbind clears both the holder
 * reference and its field.
 */
package com.norvino.smartsky.ui.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvino.smartsky.R;

public final class SpeedUnitsSpinnerAdapter$ViewHolder_ViewBinding implements Unbinder {
    private SpeedUnitsSpinnerAdapter.ViewHolder target;

    public SpeedUnitsSpinnerAdapter$ViewHolder_ViewBinding(SpeedUnitsSpinnerAdapter.ViewHolder target, View source) {
        this.target = target;

        target.text = Utils.findRequiredViewAsType(source, R.id.text_simple, "field 'text'", TextView.class);
    }

    @Override
    public void unbind() {
        SpeedUnitsSpinnerAdapter.ViewHolder target = this.target;
        // Because the first unbind nulls target, a second call fails here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.text = null;
    }
}
