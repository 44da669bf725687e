/*
 * Binds the NotamFragment views from a root view into the fragment's fields and wires the close
 * button to onBackButtonClick. All lookups and the listener setup run in the constructor. unbind
 * clears them and throws if the bindings are already cleared.
 */
package com.norvino.smartsky.ui.fragments.map.info.notam;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.norvino.smartsky.R;

/**
 * Binds the views of NotamFragment. Every lookup is required and throws if the view is
 * missing or has another type.
 */
public final class NotamFragment_ViewBinding implements Unbinder {
  private NotamFragment target;

  /**
   * Kept only so unbind can remove its listener.
   */
  private View viewCloseButton;

  public NotamFragment_ViewBinding(final NotamFragment target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.lastUpdateLabel = Utils.findRequiredViewAsType(source, R.id.lastUpdateLabel, "field 'lastUpdateLabel'", TextView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", TextView.class);
    target.progressView = Utils.findRequiredViewAsType(source, R.id.progressView, "field 'progressView'", ProgressBar.class);
    target.errorView = Utils.findRequiredViewAsType(source, R.id.errorView, "field 'errorView'", TextView.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.contentView, "field 'contentView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // The view with id closeButton calls the fragment's back handler. The description string names
    // that method in the error for a missing view.
    view = Utils.findRequiredView(source, R.id.closeButton, "method 'onBackButtonClick'");
    viewCloseButton = view;
    // A burst of taps calls the handler once, since ButterKnife ignores clicks until it re-enables
    // them on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    NotamFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail the null check above.
    this.target = null;

    target.title = null;
    target.lastUpdateLabel = null;
    target.emptyView = null;
    target.progressView = null;
    target.errorView = null;
    target.contentView = null;
    target.swipeRefreshLayout = null;

    // Detaching the listener drops the reference to the fragment that the view holds.
    viewCloseButton.setOnClickListener(null);
    viewCloseButton = null;
  }
}
