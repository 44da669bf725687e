/*
 * Wires a ChartsListFragment to its layout. The constructor finds eight required views in the
 * source view, stores them on the fragment and attaches a click listener to a clear button that
 * calls the fragment's onClearButtonClick. unbind reverses this by nulling the fields and
 * detaching the listener, and it can run only once per binding.
 */
package com.norvino.smartsky.ui.fragments.charts.list;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvino.smartsky.R;
import com.norvino.smartsky.ui.custom.toggleswitch.ToggleSwitch;

public final class ChartsListFragment_ViewBinding implements Unbinder {
  private ChartsListFragment target;

  /**
   * Kept only so unbind can remove the listener from the clear button, since the fragment has no
   * field for that view.
   */
  private View clearButtonView;

  public ChartsListFragment_ViewBinding(final ChartsListFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given type, and the quoted
    // text names the field in that error message.
    target.searchInputView = Utils.findRequiredViewAsType(source, R.id.searchInputView, "field 'searchInputView'", EditText.class);
    target.favouritesButton = Utils.findRequiredViewAsType(source, R.id.favouritesButton, "field 'favouritesButton'", CheckBox.class);
    target.chartsList = Utils.findRequiredViewAsType(source, R.id.chartsList, "field 'chartsList'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", ViewGroup.class);
    target.emptyViewText = Utils.findRequiredViewAsType(source, R.id.text_empty_view, "field 'emptyViewText'", TextView.class);
    target.emptyViewIcon = Utils.findRequiredViewAsType(source, R.id.icon_empty_view, "field 'emptyViewIcon'", ImageView.class);
    target.timeSliceLayout = Utils.findRequiredViewAsType(source, R.id.timeSliceLayout, "field 'timeSliceLayout'", ViewGroup.class);
    target.switchTimeSlice = Utils.findRequiredViewAsType(source, R.id.switchTimeSlice, "field 'switchTimeSlice'", ToggleSwitch.class);
    View view;
    view = Utils.findRequiredView(source, com.mlsdev.android.smartsky.R.id.clearButton, "method 'onClearButtonClick'");
    clearButtonView = view;
    // The debouncing listener drops clicks that arrive before the main thread has run again after
    // an accepted click, so a quick double tap calls onClearButtonClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClearButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    ChartsListFragment target = this.target;
    // A second unbind finds target already null and throws, so a binding cannot be torn down
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchInputView = null;
    target.favouritesButton = null;
    target.chartsList = null;
    target.emptyView = null;
    target.emptyViewText = null;
    target.emptyViewIcon = null;
    target.timeSliceLayout = null;
    target.switchTimeSlice = null;

    clearButtonView.setOnClickListener(null);
    clearButtonView = null;
  }
}
