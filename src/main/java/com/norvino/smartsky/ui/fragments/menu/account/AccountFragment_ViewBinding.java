/*
 * Connects the account fragment to its progress bar, pull-to-refresh layout, user info list and
 * error text by id, then drops all four references on unbind. Construction and unbind form a pair:
 * the binding keeps its target only until the first unbind, so each binding can be unbound once.
 */
package com.norvino.smartsky.ui.fragments.menu.account;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.norvino.smartsky.R;

/**
 * Binds the views of AccountFragment. Every lookup is required and throws if the view is
 * missing or has another type.
 */
public final class AccountFragment_ViewBinding implements Unbinder {
  private AccountFragment target;

  public AccountFragment_ViewBinding(AccountFragment target, View source) {
    this.target = target;

    // Each lookup both finds the view and checks its class, so a layout where this id is some
    // other widget fails here rather than at first use.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.userInfoRecyclerView = Utils.findRequiredViewAsType(source, R.id.userInfoRecyclerView, "field 'userInfoRecyclerView'", RecyclerView.class);
    target.errorView = Utils.findRequiredViewAsType(source, R.id.errorView, "field 'errorView'", TextView.class);
  }

  @Override
  public void unbind() {
    AccountFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.refreshLayout = null;
    target.userInfoRecyclerView = null;
    target.errorView = null;
  }
}
