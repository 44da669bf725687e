/*
 * Binds the view holder's view fields to child views of an inflated download-item layout by
 * resource id, and clears them again. The constructor looks up each view in source and assigns it
 * straight onto the target holder. unbind() reverses this once, setting every bound field and the
 * stored target to null.
 */
package com.norvino.smartsky.ui.adapters.delegates;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvino.smartsky.R;

import ru.rambler.libs.swipe_layout.SwipeLayout;

public final class NavDataDownloadItemAdapter$ViewHolder_ViewBinding implements Unbinder {
    private NavDataDownloadItemAdapter.ViewHolder target;

    /**
     * Every lookup is required: a missing id or a view of the wrong class makes the ButterKnife
     * helper throw, with the quoted description naming the field involved.
     */
    public NavDataDownloadItemAdapter$ViewHolder_ViewBinding(NavDataDownloadItemAdapter.ViewHolder target, View source) {
        this.target = target;

        target.swipeLayout =
                Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", SwipeLayout.class);
        target.deleteButton = Utils.findRequiredViewAsType(source, R.id.deleteButton, "field 'deleteButton'", Button.class);
        // item is declared as a plain View, so it needs no cast and uses the untyped lookup.
        target.item = Utils.findRequiredView(source, R.id.downloadable_item, "field 'item'");
        target.name = Utils.findRequiredViewAsType(source, R.id.downloads_item_name, "field 'name'", TextView.class);
        target.state = Utils.findRequiredViewAsType(source, R.id.downloads_item_state, "field 'state'", TextView.class);
        target.airac = Utils.findRequiredViewAsType(source, R.id.airac, "field 'airac'", TextView.class);
        target.expireIndicator =
                Utils.findRequiredViewAsType(source, R.id.expire_indicator, "field 'expireIndicator'", TextView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        // Reading target into a local before clearing the field lets the rest of the method null
        // the holder's views, while a second call finds null and throws.
        NavDataDownloadItemAdapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.swipeLayout = null;
        target.deleteButton = null;
        target.item = null;
        target.name = null;
        target.state = null;
        target.airac = null;
        target.expireIndicator = null;
        target.progressBar = null;
    }
}
