/*
 * Binds the NearbyObjectsFragment views from a root view into the fragment's fields and sends
 * clicks on both the back and the close button to onCloseButtonClick. The constructor does every
 * lookup and sets up both listeners. unbind nulls the fields, detaches both listeners and throws
 * if it is called a second time.
 */
package com.norvino.smartsky.ui.fragments.map.info.nearby;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.norvino.smartsky.R;

/**
 * Binds the views of NearbyObjectsFragment. Every lookup is required and throws if the view is
 * missing or has another type.
 */
public final class NearbyObjectsFragment_ViewBinding implements Unbinder {
  private NearbyObjectsFragment target;

  /**
   * The back and close button views are kept so unbind can detach their listeners.
   */
  private View viewBackButton;

  private View viewCloseButton;

  public NearbyObjectsFragment_ViewBinding(final NearbyObjectsFragment target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.titleCollapsed = Utils.findRequiredViewAsType(source, R.id.titleCollapsed, "field 'titleCollapsed'", TextView.class);
    target.nearbyObjectsList = Utils.findRequiredViewAsType(source, R.id.nearbyObjectsList, "field 'nearbyObjectsList'", RecyclerView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.dragHandlerImageView = Utils.findRequiredViewAsType(source, R.id.dragHandlerImageView, "field 'dragHandlerImageView'", ImageView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.headerCollapsed = Utils.findRequiredViewAsType(source, R.id.headerCollapsed, "field 'headerCollapsed'", ViewGroup.class);
    // Looked up without a type, so a view of any class can serve as the header.
    target.header = Utils.findRequiredView(source, R.id.header, "field 'header'");
    target.actionsContainer = Utils.findRequiredViewAsType(source, R.id.actionsContainer, "field 'actionsContainer'", LinearLayout.class);
    // The back button also goes to the close handler, so both buttons have the same effect.
    view = Utils.findRequiredView(source, R.id.back_button, "method 'onCloseButtonClick'");
    viewBackButton = view;
    // Each listener captures the final target parameter, which is why unbind must clear it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseButtonClick();
      }
    });
    // If this lookup throws, the back button listener is already attached and all the fields above
    // are set.
    view = Utils.findRequiredView(source, R.id.close_button, "method 'onCloseButtonClick'");
    viewCloseButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    NearbyObjectsFragment target = this.target;
    // target is nulled next, so only the first unbind passes this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.titleCollapsed = null;
    target.nearbyObjectsList = null;
    target.description = null;
    target.emptyView = null;
    target.progressBar = null;
    target.dragHandlerImageView = null;
    target.nestedScrollView = null;
    target.headerCollapsed = null;
    target.header = null;
    target.actionsContainer = null;

    // Both listeners are removed, so neither view keeps a reference to the fragment.
    viewBackButton.setOnClickListener(null);
    viewBackButton = null;
    viewCloseButton.setOnClickListener(null);
    viewCloseButton = null;
  }
}
