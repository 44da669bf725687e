/*
 * Connects the ten view fields of a ProceduresKitAdapter row holder to the views under a given
 * root and clears them again. There is only the two-argument constructor, so the caller passes the
 * view to search. Field and id names differ in places, as name for downloads_item_name, deleteBtn
 * for deleteButton and progressBar for downloadProgressBar, and the quoted field name is what a
 * missing-view error reports.
 */
package com.norvino.smartsky.ui.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.norvino.smartsky.R;
import ru.rambler.libs.swipe_layout.SwipeLayout;

/**
 * Binds the views of ProceduresKitAdapter.ViewHolder. Every lookup is required and throws if the view is
 * missing or has another type.
 */
public final class ProceduresKitAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, so a second unbind throws.
   */
  private ProceduresKitAdapter.ViewHolder target;

  public ProceduresKitAdapter$ViewHolder_ViewBinding(ProceduresKitAdapter.ViewHolder target, View source) {
    this.target = target;

    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", SwipeLayout.class);
    // findRequiredView checks no type, so the downloadable_item view may be any View.
    target.item = Utils.findRequiredView(source, R.id.downloadable_item, "field 'item'");
    target.timeSlices = Utils.findRequiredViewAsType(source, R.id.timeSlices, "field 'timeSlices'", ViewGroup.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.downloads_item_name, "field 'name'", TextView.class);
    target.state = Utils.findRequiredViewAsType(source, R.id.downloads_item_state, "field 'state'", TextView.class);
    target.size = Utils.findRequiredViewAsType(source, R.id.size, "field 'size'", TextView.class);
    target.deleteBtn = Utils.findRequiredViewAsType(source, R.id.deleteButton, "field 'deleteBtn'", Button.class);
    target.expireIndicator = Utils.findRequiredViewAsType(source, R.id.expire_indicator, "field 'expireIndicator'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.downloadProgressBar, "field 'progressBar'", ProgressBar.class);
    target.progressState = Utils.findRequiredViewAsType(source, R.id.download_progress_state, "field 'progressState'", TextView.class);
  }

  @Override
  public void unbind() {
    // A local copy is kept because the field is nulled before the views are cleared.
    ProceduresKitAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeLayout = null;
    target.item = null;
    target.timeSlices = null;
    target.name = null;
    target.state = null;
    target.size = null;
    target.deleteBtn = null;
    target.expireIndicator = null;
    target.progressBar = null;
    target.progressState = null;
  }
}
