/*
 * Binds TrackListFragment's trackList and emptyView fields to views found by id in source, failing
 * if either view is missing. unbind sets both fields back to null.
 */
package com.norvino.smartsky.ui.dialogs;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvino.smartsky.R;

public final class TrackListFragment_ViewBinding implements Unbinder {
  private TrackListFragment target;

  public TrackListFragment_ViewBinding(TrackListFragment target, View source) {
    this.target = target;

    target.trackList = Utils.findRequiredViewAsType(source, R.id.trackList, "field 'trackList'", RecyclerView.class);
    target.emptyView = Utils.findRequiredView(source, R.id.emptyView, "field 'emptyView'");
  }

  @Override
  public void unbind() {
    TrackListFragment target = this.target;
    // A repeated unbind throws because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.trackList = null;
    target.emptyView = null;
  }
}
