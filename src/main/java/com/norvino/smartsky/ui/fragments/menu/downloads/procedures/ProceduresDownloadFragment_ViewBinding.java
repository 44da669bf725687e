/*
 * Fills the procedures download fragment's list, status and refresh view fields from a root view
 * and clears them on unbind.
 */
package com.norvino.smartsky.ui.fragments.menu.downloads.procedures;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.norvino.smartsky.R;

/**
 * Binds the views of ProceduresDownloadFragment. Every lookup is required and throws if the view is
 * missing or has another type.
 */
public final class ProceduresDownloadFragment_ViewBinding implements Unbinder {
  private ProceduresDownloadFragment target;

  public ProceduresDownloadFragment_ViewBinding(ProceduresDownloadFragment target, View source) {
    this.target = target;

    // The quoted text names the field, not the id, so a missing procedures list is reported as
    // field 'downloadsList'.
    target.downloadsList = Utils.findRequiredViewAsType(source, R.id.procedures_list, "field 'downloadsList'", RecyclerView.class);
    target.errorView = Utils.findRequiredViewAsType(source, R.id.errorView, "field 'errorView'", TextView.class);
    // emptyView is found without a type check, so any kind of view under this id is accepted; only
    // its absence throws.
    target.emptyView = Utils.findRequiredView(source, R.id.emptyView, "field 'emptyView'");
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    // unbind clears the fields in the same order the constructor set them; a second call throws
    // because this.target is already null.
    ProceduresDownloadFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.downloadsList = null;
    target.errorView = null;
    target.emptyView = null;
    target.refreshLayout = null;
    target.progressBar = null;
  }
}
