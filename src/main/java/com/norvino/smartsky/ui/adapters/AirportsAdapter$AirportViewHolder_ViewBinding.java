/*
 * Fills the view fields of an airport list row holder from its inflated layout, then clears them
 * again. The constructor looks up each view by its id inside the given root and assigns it to the
 * matching field of the target holder. A lookup that finds no view, or a view of the wrong type,
 * fails at once with a message naming the field. unbind drops the link to the holder and nulls
 * every field it set, so the row's views are no longer referenced. It may run only once per
 * binding.
 */
package com.norvino.smartsky.ui.adapters;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvino.smartsky.R;

import ru.rambler.libs.swipe_layout.SwipeLayout;

public final class AirportsAdapter$AirportViewHolder_ViewBinding implements Unbinder {
    private AirportsAdapter.AirportViewHolder target;

    /**
     * Must run after the layout is inflated. The source must be that layout's root so that all
     * nine ids can be found.
     */
    public AirportsAdapter$AirportViewHolder_ViewBinding(AirportsAdapter.AirportViewHolder target, View source) {
        this.target = target;
        target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'",
                SwipeLayout.class);
        target.deleteButton = Utils.findRequiredViewAsType(source, R.id.deleteButton, "field 'deleteButton'",
                Button.class);
        // Only this lookup has no type check, because the field is a plain View.
        target.downloadableItem = Utils.findRequiredView(source, R.id.downloadable_item, "field 'downloadableItem'");
        target.title = Utils.findRequiredViewAsType(source, R.id.downloads_item_name, "field 'title'", TextView.class);
        target.subtitle = Utils.findRequiredViewAsType(source, R.id.downloads_item_state, "field 'subtitle'",
                TextView.class);
        target.airac = Utils.findRequiredViewAsType(source, R.id.airac, "field 'airac'", TextView.class);
        target.expireIndicator = Utils.findRequiredViewAsType(source, R.id.expire_indicator, "field 'expireIndicator'",
                TextView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'",
                ProgressBar.class);
        target.stared = Utils.findRequiredViewAsType(source, R.id.stared, "field 'stared'", ImageView.class);
    }

    @Override
    public void unbind() {
        // Reads and clears the saved target first, so that a second call finds null and throws
        // instead of clearing fields twice.
        AirportsAdapter.AirportViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.swipeLayout = null;
        target.deleteButton = null;
        target.downloadableItem = null;
        target.title = null;
        target.subtitle = null;
        target.airac = null;
        target.expireIndicator = null;
        target.progressBar = null;
        target.stared = null;
    }
}
