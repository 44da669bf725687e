/*
 * Connects PerformanceDetailFragment to its toolbar and to the view with id performanceList, held
 * in the fragment's recyclerView field; unbind undoes both assignments.
 */
package com.norvino.smartsky.ui.fragments.aircrafts.perfprofile;

import android.view.View;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.norvino.smartsky.R;

/**
 * Binds the views of PerformanceDetailFragment. Every lookup is required and throws if the view is
 * missing or has another type.
 */
public final class PerformanceDetailFragment_ViewBinding implements Unbinder {
  private PerformanceDetailFragment target;

  public PerformanceDetailFragment_ViewBinding(PerformanceDetailFragment target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Field and id names differ here: the recyclerView field gets the view with id
    // performanceList.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.performanceList, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PerformanceDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call throw instead of running twice.
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
  }
}
