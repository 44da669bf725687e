/*
 * Supplies a MapFragment with its presenter, file helper, router, location manager and thirteen
 * map controllers. The constructor or create keeps the seventeen providers in one fixed order, and
 * injectMembers reads them in that same order. The first four are fetched at once and assigned,
 * while each controller provider is wrapped in a Lazy, so the controller is built only when the
 * fragment first asks for it. Each static inject method assigns just one field and can be used on
 * its own.
 */
package com.norvino.smartsky.ui.fragments.map;

import com.norvino.smartsky.dagger.utils.FileUtils;
import com.norvino.smartsky.engine.mapbox.MapOverlayController;
import com.norvino.smartsky.engine.mapbox.charts.ChartPlateLayerController;
import com.norvino.smartsky.engine.mapbox.location.LocationLayerController;
import com.norvino.smartsky.engine.mapbox.navdata.NavDataLayerController;
import com.norvino.smartsky.engine.mapbox.notam.NotamLayerController;
import com.norvino.smartsky.engine.mapbox.poi.UserWaypointsLayerController;
import com.norvino.smartsky.engine.mapbox.raster.RasterMapController;
import com.norvino.smartsky.engine.mapbox.route.DirectToLineController;
import com.norvino.smartsky.engine.mapbox.route.RouteLayerController;
import com.norvino.smartsky.engine.mapbox.route.RunwayCenterLineLayerController;
import com.norvino.smartsky.engine.mapbox.selection.SelectedFeatureLayerController;
import com.norvino.smartsky.engine.mapbox.track.TrackLayerController;
import com.norvino.smartsky.navigation.LocationManager;
import com.norvino.smartsky.ui.custom.mapruler.MapRulerController;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class MapFragment_MembersInjector implements MembersInjector<MapFragment> {
  /**
   * The first four providers are queried directly in injectMembers, so their objects exist as soon
   * as the fragment is injected.
   */
  private final Provider<MapPresenterImpl> mapPresenterProvider;

  private final Provider<FileUtils> fileUtilsProvider;

  private final Provider<MapRouter> routerProvider;

  private final Provider<LocationManager> locationManagerProvider;

  /**
   * From here on, each provider reaches the fragment only inside a Lazy, so its get is deferred
   * until the fragment calls get on that Lazy.
   */
  private final Provider<MapOverlayController> mapOverlayControllerProvider;

  private final Provider<MapRulerController> rulerControllerProvider;

  private final Provider<NavDataLayerController> navDataLayerControllerProvider;

  /**
   * notamLayerProvider and selectedFeaturesLayerProvider break the ControllerProvider naming, but
   * they are handled exactly like the other controller providers.
   */
  private final Provider<NotamLayerController> notamLayerProvider;

  private final Provider<UserWaypointsLayerController> userWaypointsLayerControllerProvider;

  private final Provider<RouteLayerController> routeLayerControllerProvider;

  private final Provider<DirectToLineController> directToLineControllerProvider;

  private final Provider<RunwayCenterLineLayerController> runwayLayerControllerProvider;

  private final Provider<TrackLayerController> trackLayerControllerProvider;

  private final Provider<SelectedFeatureLayerController> selectedFeaturesLayerProvider;

  private final Provider<ChartPlateLayerController> chartPlateLayerControllerProvider;

  private final Provider<RasterMapController> rasterMapControllerProvider;

  private final Provider<LocationLayerController> locationLayerControllerProvider;

  /**
   * Every parameter has a distinct provider type, so a misordered call fails to compile rather
   * than wiring the wrong object.
   */
  public MapFragment_MembersInjector(Provider<MapPresenterImpl> mapPresenterProvider,
      Provider<FileUtils> fileUtilsProvider, Provider<MapRouter> routerProvider,
      Provider<LocationManager> locationManagerProvider,
      Provider<MapOverlayController> mapOverlayControllerProvider,
      Provider<MapRulerController> rulerControllerProvider,
      Provider<NavDataLayerController> navDataLayerControllerProvider,
      Provider<NotamLayerController> notamLayerProvider,
      Provider<UserWaypointsLayerController> userWaypointsLayerControllerProvider,
      Provider<RouteLayerController> routeLayerControllerProvider,
      Provider<DirectToLineController> directToLineControllerProvider,
      Provider<RunwayCenterLineLayerController> runwayLayerControllerProvider,
      Provider<TrackLayerController> trackLayerControllerProvider,
      Provider<SelectedFeatureLayerController> selectedFeaturesLayerProvider,
      Provider<ChartPlateLayerController> chartPlateLayerControllerProvider,
      Provider<RasterMapController> rasterMapControllerProvider,
      Provider<LocationLayerController> locationLayerControllerProvider) {
    // Only stores the providers and calls no get, so constructing the injector creates none of the
    // fragment's dependencies.
    this.mapPresenterProvider = mapPresenterProvider;
    this.fileUtilsProvider = fileUtilsProvider;
    this.routerProvider = routerProvider;
    this.locationManagerProvider = locationManagerProvider;
    this.mapOverlayControllerProvider = mapOverlayControllerProvider;
    this.rulerControllerProvider = rulerControllerProvider;
    this.navDataLayerControllerProvider = navDataLayerControllerProvider;
    this.notamLayerProvider = notamLayerProvider;
    this.userWaypointsLayerControllerProvider = userWaypointsLayerControllerProvider;
    this.routeLayerControllerProvider = routeLayerControllerProvider;
    this.directToLineControllerProvider = directToLineControllerProvider;
    this.runwayLayerControllerProvider = runwayLayerControllerProvider;
    this.trackLayerControllerProvider = trackLayerControllerProvider;
    this.selectedFeaturesLayerProvider = selectedFeaturesLayerProvider;
    this.chartPlateLayerControllerProvider = chartPlateLayerControllerProvider;
    this.rasterMapControllerProvider = rasterMapControllerProvider;
    this.locationLayerControllerProvider = locationLayerControllerProvider;
  }

  /**
   * Static factory that forwards all seventeen providers to the constructor and returns the result
   * typed as the MembersInjector interface.
   */
  public static MembersInjector<MapFragment> create(Provider<MapPresenterImpl> mapPresenterProvider,
      Provider<FileUtils> fileUtilsProvider, Provider<MapRouter> routerProvider,
      Provider<LocationManager> locationManagerProvider,
      Provider<MapOverlayController> mapOverlayControllerProvider,
      Provider<MapRulerController> rulerControllerProvider,
      Provider<NavDataLayerController> navDataLayerControllerProvider,
      Provider<NotamLayerController> notamLayerProvider,
      Provider<UserWaypointsLayerController> userWaypointsLayerControllerProvider,
      Provider<RouteLayerController> routeLayerControllerProvider,
      Provider<DirectToLineController> directToLineControllerProvider,
      Provider<RunwayCenterLineLayerController> runwayLayerControllerProvider,
      Provider<TrackLayerController> trackLayerControllerProvider,
      Provider<SelectedFeatureLayerController> selectedFeaturesLayerProvider,
      Provider<ChartPlateLayerController> chartPlateLayerControllerProvider,
      Provider<RasterMapController> rasterMapControllerProvider,
      Provider<LocationLayerController> locationLayerControllerProvider) {
    return new MapFragment_MembersInjector(mapPresenterProvider, fileUtilsProvider, routerProvider, locationManagerProvider, mapOverlayControllerProvider, rulerControllerProvider, navDataLayerControllerProvider, notamLayerProvider, userWaypointsLayerControllerProvider, routeLayerControllerProvider, directToLineControllerProvider, runwayLayerControllerProvider, trackLayerControllerProvider, selectedFeaturesLayerProvider, chartPlateLayerControllerProvider, rasterMapControllerProvider, locationLayerControllerProvider);
  }

  @Override
  public void injectMembers(MapFragment instance) {
    // These four calls run get on their providers immediately, and whether each returns a new or
    // shared object is up to that provider. A provider that throws here leaves every field after
    // it unset, since the assignments run in order.
    injectMapPresenter(instance, mapPresenterProvider.get());
    injectFileUtils(instance, fileUtilsProvider.get());
    injectRouter(instance, routerProvider.get());
    injectLocationManager(instance, locationManagerProvider.get());
    // DoubleCheck.lazy returns a Lazy that calls the provider's get only on its own first get and
    // caches the result, with locking so concurrent first calls still create one instance. For
    // example, if the fragment calls mapOverlayController.get() three times, the provider is asked
    // once and all three calls return the same controller. Nothing is built during injection.
    injectMapOverlayController(instance, DoubleCheck.lazy(mapOverlayControllerProvider));
    injectRulerController(instance, DoubleCheck.lazy(rulerControllerProvider));
    injectNavDataLayerController(instance, DoubleCheck.lazy(navDataLayerControllerProvider));
    injectNotamLayer(instance, DoubleCheck.lazy(notamLayerProvider));
    injectUserWaypointsLayerController(instance, DoubleCheck.lazy(userWaypointsLayerControllerProvider));
    injectRouteLayerController(instance, DoubleCheck.lazy(routeLayerControllerProvider));
    injectDirectToLineController(instance, DoubleCheck.lazy(directToLineControllerProvider));
    injectRunwayLayerController(instance, DoubleCheck.lazy(runwayLayerControllerProvider));
    injectTrackLayerController(instance, DoubleCheck.lazy(trackLayerControllerProvider));
    injectSelectedFeaturesLayer(instance, DoubleCheck.lazy(selectedFeaturesLayerProvider));
    injectChartPlateLayerController(instance, DoubleCheck.lazy(chartPlateLayerControllerProvider));
    injectRasterMapController(instance, DoubleCheck.lazy(rasterMapControllerProvider));
    // Each of the thirteen Lazy wrappers is created fresh on every injectMembers call. Two
    // fragments injected by the same injector therefore share no cached controllers unless their
    // providers return shared instances.
    injectLocationLayerController(instance, DoubleCheck.lazy(locationLayerControllerProvider));
  }

  public static void injectMapPresenter(MapFragment instance, MapPresenterImpl mapPresenter) {
    // Direct assignment needs the field to be non-private, and the fragment must be in this
    // package, which it is.
    instance.mapPresenter = mapPresenter;
  }

  public static void injectFileUtils(MapFragment instance, FileUtils fileUtils) {
    instance.fileUtils = fileUtils;
  }

  public static void injectRouter(MapFragment instance, MapRouter router) {
    instance.router = router;
  }

  public static void injectLocationManager(MapFragment instance, LocationManager locationManager) {
    instance.locationManager = locationManager;
  }

  /**
   * The four setters above take the finished object, while this one and the twelve below take a
   * Lazy. The matching fragment fields must therefore be declared as Lazy of that type, and the
   * fragment reaches the controller through get.
   */
  public static void injectMapOverlayController(MapFragment instance,
      Lazy<MapOverlayController> mapOverlayController) {
    instance.mapOverlayController = mapOverlayController;
  }

  public static void injectRulerController(MapFragment instance,
      Lazy<MapRulerController> rulerController) {
    instance.rulerController = rulerController;
  }

  public static void injectNavDataLayerController(MapFragment instance,
      Lazy<NavDataLayerController> navDataLayerController) {
    instance.navDataLayerController = navDataLayerController;
  }

  /**
   * Named after the field notamLayer rather than the controller type, like
   * injectSelectedFeaturesLayer below, because each setter name follows the fragment's field name.
   */
  public static void injectNotamLayer(MapFragment instance, Lazy<NotamLayerController> notamLayer) {
    instance.notamLayer = notamLayer;
  }

  public static void injectUserWaypointsLayerController(MapFragment instance,
      Lazy<UserWaypointsLayerController> userWaypointsLayerController) {
    instance.userWaypointsLayerController = userWaypointsLayerController;
  }

  public static void injectRouteLayerController(MapFragment instance,
      Lazy<RouteLayerController> routeLayerController) {
    instance.routeLayerController = routeLayerController;
  }

  public static void injectDirectToLineController(MapFragment instance,
      Lazy<DirectToLineController> directToLineController) {
    instance.directToLineController = directToLineController;
  }

  public static void injectRunwayLayerController(MapFragment instance,
      Lazy<RunwayCenterLineLayerController> runwayLayerController) {
    instance.runwayLayerController = runwayLayerController;
  }

  public static void injectTrackLayerController(MapFragment instance,
      Lazy<TrackLayerController> trackLayerController) {
    instance.trackLayerController = trackLayerController;
  }

  public static void injectSelectedFeaturesLayer(MapFragment instance,
      Lazy<SelectedFeatureLayerController> selectedFeaturesLayer) {
    instance.selectedFeaturesLayer = selectedFeaturesLayer;
  }

  public static void injectChartPlateLayerController(MapFragment instance,
      Lazy<ChartPlateLayerController> chartPlateLayerController) {
    instance.chartPlateLayerController = chartPlateLayerController;
  }

  public static void injectRasterMapController(MapFragment instance,
      Lazy<RasterMapController> rasterMapController) {
    instance.rasterMapController = rasterMapController;
  }

  public static void injectLocationLayerController(MapFragment instance,
      Lazy<LocationLayerController> locationLayerController) {
    // This is the last setter in injection order. Once it returns, every field this injector
    // handles is set, though the controllers inside the Lazy fields are still unbuilt.
    instance.locationLayerController = locationLayerController;
  }
}
