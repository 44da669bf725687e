/*
 * Wires a waypoint row's view holder to the views inside its inflated layout, and later releases
 * them. The constructor looks up each id under the source view and stores it in the matching
 * holder field; a missing view or one of the wrong class makes the lookup throw, with the field
 * named in the message. unbind nulls every field it set, and the binding keeps its target only
 * until then.
 */
package com.norvino.smartsky.ui.adapters.delegates;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvino.smartsky.R;

import ru.rambler.libs.swipe_layout.SwipeLayout;

public final class UserWaypointItemDelegate$ViewHolder_ViewBinding implements Unbinder {
    private UserWaypointItemDelegate.ViewHolder target;

    public UserWaypointItemDelegate$ViewHolder_ViewBinding(UserWaypointItemDelegate.ViewHolder target, View source) {
        this.target = target;
        // The row container is looked up as a plain View with no type check, unlike the other
        // fields, which are checked against their declared widget class.
        target.item = Utils.findRequiredView(source, R.id.item, "field 'item'");
        target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", SwipeLayout.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.poi_name, "field 'name'", TextView.class);
        target.notes = Utils.findRequiredViewAsType(source, R.id.poi_notes, "field 'notes'", TextView.class);
        target.icon = Utils.findRequiredViewAsType(source, R.id.poi_image, "field 'icon'", ImageView.class);
        target.editButton = Utils.findRequiredViewAsType(source, R.id.btn_edit, "field 'editButton'", ImageView.class);
        target.deleteButton = Utils.findRequiredViewAsType(source, R.id.deleteButton, "field 'deleteButton'", Button.class);
    }

    @Override
    public void unbind() {
        UserWaypointItemDelegate.ViewHolder target = this.target;
        // A null target means unbind already ran, so a second call throws instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are nulled, so even a partly finished unbind
        // counts as done.
        this.target = null;

        target.item = null;
        target.swipeLayout = null;
        target.name = null;
        target.notes = null;
        target.icon = null;
        target.editButton = null;
        target.deleteButton = null;
    }
}
