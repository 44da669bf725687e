/*
 * Gives ChartPageFragment its scalable chart image view and the progress bar with id
 * imageLoadingProgress, and clears both on unbind.
 */
package com.norvino.smartsky.ui.fragments.charts.pager;

import android.view.View;
import android.widget.ProgressBar;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.norvino.smartsky.R;

/**
 * Binds the views of ChartPageFragment. Every lookup is required and throws if the view is
 * missing or has another type.
 */
public final class ChartPageFragment_ViewBinding implements Unbinder {
  private ChartPageFragment target;

  public ChartPageFragment_ViewBinding(ChartPageFragment target, View source) {
    this.target = target;

    // The image view must be a SubsamplingScaleImageView; a plain ImageView with this id fails the
    // type check.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", SubsamplingScaleImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.imageLoadingProgress, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    ChartPageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this, unbind throws if called again.
    this.target = null;

    target.imageView = null;
    target.progressBar = null;
  }
}
