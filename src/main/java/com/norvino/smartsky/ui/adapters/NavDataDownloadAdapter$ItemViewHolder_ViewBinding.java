/*
 * Looks up the eight views of a download row in the inflated row and stores them in the item
 * holder's fields: swipe layout, delete button, clickable body, name, state, AIRAC and expiry
 * labels, and progress bar. Each lookup fails at construction if its id is missing or has the
 * wrong view type. unbind nulls all eight fields and the stored holder, so calling it a second
 * time throws IllegalStateException.
 */
package com.norvino.smartsky.ui.adapters;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvino.smartsky.R;

import ru.rambler.libs.swipe_layout.SwipeLayout;

/** Simple binding for RecyclerView ViewHolder */
public final class NavDataDownloadAdapter$ItemViewHolder_ViewBinding implements Unbinder {

    private NavDataDownloadAdapter.ItemViewHolder target;

    public NavDataDownloadAdapter$ItemViewHolder_ViewBinding(NavDataDownloadAdapter.ItemViewHolder target, View source) {
        this.target = target;
        target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", SwipeLayout.class);
        target.deleteBtn = Utils.findRequiredViewAsType(source, R.id.deleteButton, "field 'deleteBtn'", Button.class);
        // The row body is looked up as a plain View without a type check; the adapter uses it only
        // for its click listener.
        target.item = Utils.findRequiredView(source, R.id.downloadable_item, "field 'item'");
        target.name = Utils.findRequiredViewAsType(source, R.id.downloads_item_name, "field 'name'", TextView.class);
        target.state = Utils.findRequiredViewAsType(source, R.id.downloads_item_state, "field 'state'", TextView.class);
        target.airac = Utils.findRequiredViewAsType(source, R.id.airac, "field 'airac'", TextView.class);
        target.expireIndicator = Utils.findRequiredViewAsType(source, R.id.expire_indicator, "field 'expireIndicator'", TextView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        NavDataDownloadAdapter.ItemViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swipeLayout = null;
        target.deleteBtn = null;
        target.item = null;
        target.name = null;
        target.state = null;
        target.airac = null;
        target.expireIndicator = null;
        target.progressBar = null;
    }
}
