/*
 * Looks up each view a downloadable-map row holder needs inside the row's root view and stores it
 * in the holder's fields, casting where a specific widget type is needed. unbind clears those
 * fields so the holder no longer keeps the views.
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

public final class MapDownloadableItemAdapterDelegate$ViewHolder_ViewBinding implements Unbinder {
    private MapDownloadableItemAdapterDelegate.ViewHolder target;

    /**
     * Each required lookup throws if the id is missing or the view has the wrong type. The quoted
     * field name is used in that error message.
     */
    public MapDownloadableItemAdapterDelegate$ViewHolder_ViewBinding(MapDownloadableItemAdapterDelegate.ViewHolder target, View source) {
        this.target = target;

        target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", SwipeLayout.class);
        target.deleteButton = Utils.findRequiredViewAsType(source, R.id.deleteButton, "field 'deleteButton'", Button.class);
        // Only this view is stored as a plain View with no type check, because the holder declares
        // it as View.
        target.item = Utils.findRequiredView(source, R.id.downloadable_item, "field 'item'");
        target.name = Utils.findRequiredViewAsType(source, R.id.downloads_item_name, "field 'name'", TextView.class);
        target.state = Utils.findRequiredViewAsType(source, R.id.downloads_item_state, "field 'state'", TextView.class);
        target.airac = Utils.findRequiredViewAsType(source, R.id.airac, "field 'airac'", TextView.class);
        target.expireIndicator = Utils.findRequiredViewAsType(source, R.id.expire_indicator, "field 'expireIndicator'", TextView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        MapDownloadableItemAdapterDelegate.ViewHolder target = this.target;
        // A second unbind call throws here, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // The target is cleared before the fields, so a repeated unbind is caught by the null
        // check above.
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
