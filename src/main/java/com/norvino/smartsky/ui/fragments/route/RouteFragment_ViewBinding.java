/*
 * Connects a RouteFragment to the views of an inflated layout: the constructor looks up each view
 * by id, stores it in the fragment's fields and attaches click listeners for the header, close and
 * more buttons. unbind reverses all of this. The target field and the three stored views are the
 * state the two share, so unbind must follow the constructor and can succeed only once.
 */
package com.norvino.smartsky.ui.fragments.route;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.norvino.smartsky.R;

public final class RouteFragment_ViewBinding implements Unbinder {
  private RouteFragment target;

  private View view7f0a0193;

  private View view7f0a00ce;

  private View view7f0a0226;

  public RouteFragment_ViewBinding(final RouteFragment target, View source) {
    this.target = target;

    View view;
    // The header is both a field and a click target, so one lookup serves both; a required lookup
    // fails the bind at once when the layout has no such view, rather than leaving the field null.
    view = Utils.findRequiredView(source, R.id.header, "field 'header' and method 'onHeaderClick$app_release'");
    target.header = Utils.castView(view, R.id.header, "field 'header'", ViewGroup.class);
    view7f0a0193 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHeaderClick$app_release();
      }
    });
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.headerTitle, "field 'headerTitle'", TextView.class);
    target.departure = Utils.findRequiredViewAsType(source, R.id.departure, "field 'departure'", TextView.class);
    target.destination = Utils.findRequiredViewAsType(source, R.id.destination, "field 'destination'", TextView.class);
    target.expandIcon = Utils.findRequiredViewAsType(source, R.id.expandIcon, "field 'expandIcon'", ImageView.class);
    target.contentCollapsiblePanel = Utils.findRequiredViewAsType(source, R.id.contentCollapsiblePanel, "field 'contentCollapsiblePanel'", ViewGroup.class);
    target.toolbarTabs = Utils.findRequiredViewAsType(source, R.id.toolbarTabs, "field 'toolbarTabs'", TabLayout.class);
    target.childFragmentContainer = Utils.findRequiredViewAsType(source, R.id.childContainer, "field 'childFragmentContainer'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.closeButton, "method 'onCloseButtonClick$app_release'");
    view7f0a00ce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseButtonClick$app_release();
      }
    });
    view = Utils.findRequiredView(source, R.id.moreButton, "method 'onMoreButtonClick$app_release'");
    view7f0a0226 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the other two handlers, this one receives the clicked view, which is the more
        // button itself.
        target.onMoreButtonClick$app_release(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RouteFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means any later unbind call fails the check above.
    this.target = null;

    target.header = null;
    target.headerTitle = null;
    target.departure = null;
    target.destination = null;
    target.expandIcon = null;
    target.contentCollapsiblePanel = null;
    target.toolbarTabs = null;
    target.childFragmentContainer = null;

    // Listeners are detached through the stored views because target.header was nulled above, and
    // the close and more buttons have no fragment field at all.
    view7f0a0193.setOnClickListener(null);
    view7f0a0193 = null;
    view7f0a00ce.setOnClickListener(null);
    view7f0a00ce = null;
    view7f0a0226.setOnClickListener(null);
    view7f0a0226 = null;
  }
}
