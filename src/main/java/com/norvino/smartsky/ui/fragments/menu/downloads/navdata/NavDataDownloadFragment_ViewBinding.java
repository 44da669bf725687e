/*
 * Sets the nav data download fragment's downloads list and refresh layout from a root view, list
 * first, and clears both on unbind.
 */
package com.norvino.smartsky.ui.fragments.menu.downloads.navdata;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.norvino.smartsky.R;

/**
 * Binds the views of NavDataDownloadFragment. Every lookup is required and throws if the view is
 * missing or has another type.
 */
public final class NavDataDownloadFragment_ViewBinding implements Unbinder {
  private NavDataDownloadFragment target;

  public NavDataDownloadFragment_ViewBinding(NavDataDownloadFragment target, View source) {
    this.target = target;

    target.downloadsRecyclerView = Utils.findRequiredViewAsType(source, R.id.downloadsRecyclerView, "field 'downloadsRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    NavDataDownloadFragment target = this.target;
    // A null target means unbind already ran once on this binding; the exception makes a double
    // unbind visible rather than silent.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves the fragment with no link to the old view tree until a new binding
    // fills them.
    target.downloadsRecyclerView = null;
    target.refreshLayout = null;
  }
}
