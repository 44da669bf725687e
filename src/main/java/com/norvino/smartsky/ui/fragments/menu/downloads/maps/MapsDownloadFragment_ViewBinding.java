/*
 * Wires the maps download fragment's refresh layout and downloads list from a root view into its
 * fields and releases them on unbind.
 */
package com.norvino.smartsky.ui.fragments.menu.downloads.maps;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.norvino.smartsky.R;

/**
 * Binds the views of MapsDownloadFragment. Every lookup is required and throws if the view is
 * missing or has another type.
 */
public final class MapsDownloadFragment_ViewBinding implements Unbinder {
  private MapsDownloadFragment target;

  /**
   * target is kept only so unbind knows which fragment to clear; the fields are written directly,
   * so they cannot be private in the fragment.
   */
  public MapsDownloadFragment_ViewBinding(MapsDownloadFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.downloadsRecyclerView = Utils.findRequiredViewAsType(source, R.id.downloadsRecyclerView, "field 'downloadsRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MapsDownloadFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.downloadsRecyclerView = null;
  }
}
