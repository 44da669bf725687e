/*
 * Looks up the hint holder's title TextView in the inflated view when constructed and stores it on
 * the holder; unbind nulls that field and the stored holder, so a second unbind throws
 * IllegalStateException.
 */
package com.norvino.smartsky.ui.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvino.smartsky.R;

/** Simple binding for RecyclerView ViewHolder */
public final class NavDataDownloadAdapter$HintViewHolder_ViewBinding implements Unbinder {

    private NavDataDownloadAdapter.HintViewHolder target;

    public NavDataDownloadAdapter$HintViewHolder_ViewBinding(NavDataDownloadAdapter.HintViewHolder target, View source) {
        this.target = target;
        // Fails here if downloads_title is missing or is not a TextView.
        target.headerTitle = Utils.findRequiredViewAsType(source, R.id.downloads_title, "field 'headerTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        NavDataDownloadAdapter.HintViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headerTitle = null;
    }
}
