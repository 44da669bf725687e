/*
 * Binds UserWaypointsListFragment to its layout. It fills the refresh layout, the point list and
 * two empty-state views, and wires the add-point button to the fragment's click handler. unbind
 * reverses this by clearing the fields and the button listener, and may be called only once.
 */
package com.norvino.smartsky.ui.fragments.menu.poi;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvino.smartsky.R;

public final class UserWaypointsListFragment_ViewBinding implements Unbinder {
  private UserWaypointsListFragment target;

  private View view7f0a0053;

  public UserWaypointsListFragment_ViewBinding(final UserWaypointsListFragment target, View source) {
    this.target = target;

    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.pointList = Utils.findRequiredViewAsType(source, R.id.pointList, "field 'pointList'", RecyclerView.class);
    // The two stub views are looked up as plain View with no type check, unlike the two fields
    // above.
    target.emptyListStub = Utils.findRequiredView(source, R.id.empty_poi_list_stub, "field 'emptyListStub'");
    target.emptySearchResultStub = Utils.findRequiredView(source, R.id.empty_search_result_stub, "field 'emptySearchResultStub'");
    view = Utils.findRequiredView(source, R.id.add_new_poi_btn, "method 'addNewPointBtnClick$app_release'");
    view7f0a0053 = view;
    // The debouncing listener drops extra clicks that arrive before the main thread moves past the
    // current one, which limits duplicate add-point actions from a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addNewPointBtnClick$app_release();
      }
    });
  }

  @Override
  public void unbind() {
    UserWaypointsListFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.pointList = null;
    target.emptyListStub = null;
    target.emptySearchResultStub = null;

    // Removing the listener drops its hold on the fragment, which it captured through target.
    view7f0a0053.setOnClickListener(null);
    view7f0a0053 = null;
  }
}
