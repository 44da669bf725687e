/*
 * Connects the clearActionItem view to TrackPopupMenu.onClearClick through a debouncing listener.
 * unbind removes that listener and drops the references this object holds.
 */
package com.norvino.smartsky.ui.dialogs;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvino.smartsky.R;

public class TrackPopupMenu_ViewBinding implements Unbinder {
  private TrackPopupMenu target;

  /**
   * The view is kept so unbind can detach the listener from the same view it was set on.
   */
  private View clearActionItemView;

  public TrackPopupMenu_ViewBinding(final TrackPopupMenu target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.clearActionItem, "method 'onClearClick'");
    clearActionItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClearClick();
      }
    });
  }

  @Override
  public void unbind() {
    // Calling unbind twice throws because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    clearActionItemView.setOnClickListener(null);
    clearActionItemView = null;
  }
}
