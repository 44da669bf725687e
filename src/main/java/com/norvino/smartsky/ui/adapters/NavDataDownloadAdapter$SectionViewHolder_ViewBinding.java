/*
 * Looks up the section header's title TextView by the downloads_title id and stores it on the
 * holder, failing at construction if the view is missing or of another type. unbind clears that
 * field and the stored holder, and a repeat call throws IllegalStateException.
 */
package com.norvino.smartsky.ui.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvino.smartsky.R;

/** Simple binding for RecyclerView ViewHolder */
public final class NavDataDownloadAdapter$SectionViewHolder_ViewBinding implements Unbinder {

    private NavDataDownloadAdapter.SectionViewHolder target;

    public NavDataDownloadAdapter$SectionViewHolder_ViewBinding(NavDataDownloadAdapter.SectionViewHolder target, View source) {
        this.target = target;
        target.headerTitle = Utils.findRequiredViewAsType(source, R.id.downloads_title, "field 'headerTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        NavDataDownloadAdapter.SectionViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headerTitle = null;
    }
}
