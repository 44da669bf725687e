/*
 * Assigns the list, toolbar and empty text view of SelectedPerformanceFragment from its layout and
 * resets them to null on unbind. The ids and types match the performance list binding:
 * contentView, toolbar and an emptyView that must be a TextView.
 */
package com.norvino.smartsky.ui.fragments.aircrafts.perfprofile;

import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.norvino.smartsky.R;

/**
 * Binds the views of SelectedPerformanceFragment. Every lookup is required and throws if the view is
 * missing or has another type.
 */
public final class SelectedPerformanceFragment_ViewBinding implements Unbinder {
  private SelectedPerformanceFragment target;

  public SelectedPerformanceFragment_ViewBinding(SelectedPerformanceFragment target, View source) {
    this.target = target;

    // Assignment order only matters on failure: a throwing lookup leaves the later fields unset.
    target.performanceList = Utils.findRequiredViewAsType(source, R.id.contentView, "field 'performanceList'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectedPerformanceFragment target = this.target;
    // unbind works once; the second call throws because target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.performanceList = null;
    target.toolbar = null;
    target.emptyView = null;
  }
}
