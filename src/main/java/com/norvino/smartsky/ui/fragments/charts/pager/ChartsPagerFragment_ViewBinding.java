/*
 * Connects a ChartsPagerFragment to its layout. The constructor finds the image pager, a warning
 * frame and a show-on-map button, and it hooks the rotate-left and rotate-right views to the
 * fragment's matching click methods. unbind clears the three fields and detaches both listeners,
 * and it throws if called a second time.
 */
package com.norvino.smartsky.ui.fragments.charts.pager;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvino.smartsky.R;

public final class ChartsPagerFragment_ViewBinding implements Unbinder {
  private ChartsPagerFragment target;

  /**
   * Both rotate views are held here, not on the fragment, only so that unbind can later remove
   * their listeners.
   */
  private View rotateLeftView;

  private View rotateRightView;

  public ChartsPagerFragment_ViewBinding(final ChartsPagerFragment target, View source) {
    this.target = target;

    target.imagePager = Utils.findRequiredViewAsType(source, R.id.image_view_pager, "field 'imagePager'", ViewPager.class);
    target.airacWarning = Utils.findRequiredViewAsType(source, R.id.airac_warning, "field 'airacWarning'", FrameLayout.class);
    target.showOnMapButton = Utils.findRequiredViewAsType(source, R.id.showOnMapButton, "field 'showOnMapButton'", ImageButton.class);
    // One local variable is reused for each clickable view, and its value is copied into the
    // matching field before the listener is attached.
    View view;
    view = Utils.findRequiredView(source, R.id.rotate_left, "method 'onRotateLeftBtnClick$app_release'");
    rotateLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRotateLeftBtnClick$app_release();
      }
    });
    view = Utils.findRequiredView(source, R.id.rotate_right, "method 'onRotateRightBtnClick$app_release'");
    rotateRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRotateRightBtnClick$app_release();
      }
    });
  }

  @Override
  public void unbind() {
    ChartsPagerFragment target = this.target;
    // Throws on a repeated unbind, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imagePager = null;
    target.airacWarning = null;
    target.showOnMapButton = null;

    rotateLeftView.setOnClickListener(null);
    rotateLeftView = null;
    rotateRightView.setOnClickListener(null);
    rotateRightView = null;
  }
}
