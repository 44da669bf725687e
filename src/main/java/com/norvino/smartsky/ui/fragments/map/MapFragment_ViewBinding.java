/*
 * Binds MapFragment's views from the inflated layout onto its fields and sends clicks on seven
 * buttons to the fragment's handler methods, on top of what MapBaseFragment_ViewBinding binds. The
 * constructor looks up each view and assigns it. For each clickable view it attaches a
 * DebouncingOnClickListener that calls the matching method on the captured target. unbind reverses
 * this: it nulls every field it set, detaches each listener, then delegates to the superclass.
 * unbind works only once; a second call throws IllegalStateException.
 */
package com.norvino.smartsky.ui.fragments.map;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.Space;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvino.smartsky.R;
import com.norvino.smartsky.ui.custom.scalebar.ScaleBarWidget;

public final class MapFragment_ViewBinding extends MapBaseFragment_ViewBinding {
  private MapFragment target;

  /**
   * This field and the six below each hold a view that got a click listener, kept only so unbind
   * can detach it.
   */
  private View view7f0a00d6;

  private View view7f0a01e7;

  private View view7f0a0306;

  private View view7f0a02ca;

  private View view7f0a02ec;

  private View view7f0a03eb;

  private View view7f0a03ec;

  public MapFragment_ViewBinding(final MapFragment target, View source) {
    // The superclass binds its own views first, so the fragment's base fields are set before the
    // map-specific ones are added.
    super(target, source);

    this.target = target;

    // Required lookups fail at once, with an error naming the field, when the id is absent from
    // the layout or, for typed lookups, the view has the wrong class.
    target.alertBanner = Utils.findRequiredView(source, R.id.alertBanner, "field 'alertBanner'");
    target.root = Utils.findRequiredViewAsType(source, R.id.mapRootContainer, "field 'root'", ConstraintLayout.class);
    // Optional lookups leave routeContainer, and below it instrumentsContainer, null when the
    // layout has no such id, so the fragment has to null-check them.
    target.routeContainer = Utils.findOptionalViewAsType(source, R.id.routeViewContainer, "field 'routeContainer'", ViewGroup.class);
    target.widgetsPanel = Utils.findRequiredViewAsType(source, R.id.widgetsPanel, "field 'widgetsPanel'", ViewGroup.class);
    target.bottomButtonsBar = Utils.findRequiredViewAsType(source, R.id.bottomButtonsBar, "field 'bottomButtonsBar'", ViewGroup.class);
    target.zoomControlsContainer = Utils.findRequiredViewAsType(source, R.id.zoomControlsContainer, "field 'zoomControlsContainer'", ViewGroup.class);
    target.instrumentsContainer = Utils.findOptionalViewAsType(source, R.id.instrumentsContainer, "field 'instrumentsContainer'", ViewGroup.class);
    target.notamLabelContainer = Utils.findRequiredViewAsType(source, R.id.notamLabelContainer, "field 'notamLabelContainer'", FrameLayout.class);
    View view;
    // The description names both the field and the handler, so a failed lookup reports everything
    // that depends on this view; the one view is then cast for the field and wired for the click.
    view = Utils.findRequiredView(source, R.id.compassButton, "field 'compassView' and method 'onCompassClicked$app_release'");
    target.compassView = Utils.castView(view, R.id.compassButton, "field 'compassView'", ImageButton.class);
    view7f0a00d6 = view;
    // The listener captures the final target parameter rather than this.target, so it keeps
    // calling the fragment until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCompassClicked$app_release();
      }
    });
    view = Utils.findRequiredView(source, R.id.locationButton, "field 'locationButton' and method 'onLocationButtonClick$app_release'");
    target.locationButton = Utils.castView(view, R.id.locationButton, "field 'locationButton'", ImageButton.class);
    view7f0a01e7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLocationButtonClick$app_release();
      }
    });
    target.scaleBar = Utils.findRequiredViewAsType(source, R.id.scaleBar, "field 'scaleBar'", ScaleBarWidget.class);
    view = Utils.findRequiredView(source, R.id.settingsButton, "field 'settingsButton' and method 'onSettingsButtonClick$app_release'");
    target.settingsButton = Utils.castView(view, R.id.settingsButton, "field 'settingsButton'", ImageButton.class);
    view7f0a0306 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSettingsButtonClick$app_release();
      }
    });
    view = Utils.findRequiredView(source, R.id.routeButton, "field 'routeButton' and method 'onRoutesButtonClick$app_release'");
    target.routeButton = Utils.castView(view, R.id.routeButton, "field 'routeButton'", ImageButton.class);
    view7f0a02ca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRoutesButtonClick$app_release();
      }
    });
    view = Utils.findRequiredView(source, R.id.searchButton, "field 'searchButton' and method 'onSearchButtonClick$app_release'");
    target.searchButton = Utils.castView(view, R.id.searchButton, "field 'searchButton'", ImageButton.class);
    view7f0a02ec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchButtonClick$app_release();
      }
    });
    target.mapContentBorder = Utils.findRequiredViewAsType(source, R.id.mapContentBorder, "field 'mapContentBorder'", Space.class);
    // A plain findViewById raises no error and does no type check; bottomSheetView is simply null
    // when the layout lacks the id.
    target.bottomSheetView = source.findViewById(R.id.bottomSheet);
    // The zoom buttons are bound for clicks only; the fragment gets no field for them.
    view = Utils.findRequiredView(source, R.id.zoomInButton, "method 'onZoomInBtnClick$app_release'");
    view7f0a03eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onZoomInBtnClick$app_release();
      }
    });
    view = Utils.findRequiredView(source, R.id.zoomOutButton, "method 'onZoomOutBtnClick$app_release'");
    view7f0a03ec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onZoomOutBtnClick$app_release();
      }
    });
  }

  @Override
  public void unbind() {
    // Nulling this.target before clearing anything makes a repeated unbind hit the exception
    // instead of touching the fragment again.
    MapFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.alertBanner = null;
    target.root = null;
    target.routeContainer = null;
    target.widgetsPanel = null;
    target.bottomButtonsBar = null;
    target.zoomControlsContainer = null;
    target.instrumentsContainer = null;
    target.notamLabelContainer = null;
    target.compassView = null;
    target.locationButton = null;
    target.scaleBar = null;
    target.settingsButton = null;
    target.routeButton = null;
    target.searchButton = null;
    target.mapContentBorder = null;
    target.bottomSheetView = null;

    // Each listener holds the fragment, so detaching them drops the views' references to it.
    view7f0a00d6.setOnClickListener(null);
    view7f0a00d6 = null;
    view7f0a01e7.setOnClickListener(null);
    view7f0a01e7 = null;
    view7f0a0306.setOnClickListener(null);
    view7f0a0306 = null;
    view7f0a02ca.setOnClickListener(null);
    view7f0a02ca = null;
    view7f0a02ec.setOnClickListener(null);
    view7f0a02ec = null;
    view7f0a03eb.setOnClickListener(null);
    view7f0a03eb = null;
    view7f0a03ec.setOnClickListener(null);
    view7f0a03ec = null;

    super.unbind();
  }
}
