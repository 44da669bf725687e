/*
 * Looks up the MeteoFragment views in a given root view, writes them into the fragment's fields
 * and routes back button clicks to onBackButtonClick. The constructor does all the binding at
 * once. unbind reverses it by nulling the fields and removing the click listener, and it can
 * succeed only once per instance.
 */
package com.norvino.smartsky.ui.fragments.map.info.meteo;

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
 * Binds the views of MeteoFragment. Every lookup is required and throws if the view is
 * missing or has another type.
 */
public final class MeteoFragment_ViewBinding implements Unbinder {
  /**
   * unbind clears this field; once it is null, the binding is spent.
   */
  private MeteoFragment target;

  /**
   * Kept so unbind can detach the listener without a second lookup.
   */
  private View viewBackButton;

  public MeteoFragment_ViewBinding(final MeteoFragment target, View source) {
    this.target = target;

    View view;
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.contentView, "field 'contentView'", RecyclerView.class);
    target.progressView = Utils.findRequiredViewAsType(source, R.id.progressView, "field 'progressView'", ProgressBar.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", TextView.class);
    target.errorView = Utils.findRequiredViewAsType(source, R.id.errorView, "field 'errorView'", TextView.class);
    target.lastUpdateLabel = Utils.findRequiredViewAsType(source, R.id.lastUpdateLabel, "field 'lastUpdateLabel'", TextView.class);
    // The description names the method, so a missing back button is reported against
    // onBackButtonClick.
    view = Utils.findRequiredView(source, R.id.backButton, "method 'onBackButtonClick'");
    viewBackButton = view;
    // ButterKnife's debouncing listener ignores further clicks until the main thread re-enables
    // them, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    MeteoFragment target = this.target;
    // A second unbind fails here, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.title = null;
    target.contentView = null;
    target.progressView = null;
    target.emptyView = null;
    target.errorView = null;
    target.lastUpdateLabel = null;

    // The anonymous listener holds the fragment, so detaching it stops the button from keeping the
    // fragment reachable.
    viewBackButton.setOnClickListener(null);
    viewBackButton = null;
  }
}
