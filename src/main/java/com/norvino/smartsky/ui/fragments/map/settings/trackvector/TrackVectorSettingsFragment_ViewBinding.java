/*
 * Looks up the toolbar and recycler view of the track vector settings fragment in a root view and
 * writes them into the fragment's fields; unbind later sets those fields back to null.
 */
package com.norvino.smartsky.ui.fragments.map.settings.trackvector;

import android.view.View;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.norvino.smartsky.R;

/**
 * Binds the views of TrackVectorSettingsFragment. Every lookup is required and throws if the view is
 * missing or has another type.
 */
public final class TrackVectorSettingsFragment_ViewBinding implements Unbinder {
  private TrackVectorSettingsFragment target;

  /**
   * source must be the root that holds both ids; the quoted name is what the exception message
   * reports when a lookup fails.
   */
  public TrackVectorSettingsFragment_ViewBinding(TrackVectorSettingsFragment target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TrackVectorSettingsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recycler = null;
  }
}
