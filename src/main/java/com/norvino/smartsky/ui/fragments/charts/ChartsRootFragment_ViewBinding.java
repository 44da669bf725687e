package com.norvino.smartsky.ui.fragments.charts;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvino.smartsky.R;

public final class ChartsRootFragment_ViewBinding implements Unbinder {
  private ChartsRootFragment target;

  /**
   * Looks up the pager and list containers in the source view and stores them on the fragment. The
   * two lookups throw if either id is missing or has the wrong type. unbind nulls both fields and
   * works only once per binding, because the first call clears target.
   */
  public ChartsRootFragment_ViewBinding(ChartsRootFragment target, View source) {
    this.target = target;

    target.pagerContainer = Utils.findRequiredViewAsType(source, R.id.chartsPagerContainer, "field 'pagerContainer'", ViewGroup.class);
    target.listContainer = Utils.findRequiredViewAsType(source, R.id.chartsListContainer, "field 'listContainer'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    ChartsRootFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pagerContainer = null;
    target.listContainer = null;
  }
}
