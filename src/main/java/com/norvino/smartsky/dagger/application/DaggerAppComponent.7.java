package com.norvino.smartsky.dagger.application;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.view.ViewGroup;

import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.norvino.smartsky.dagger.main.MainComponent;
import com.norvino.smartsky.dagger.map.MapComponent;
import com.norvino.smartsky.dagger.map.engine.LayersModule;
import com.norvino.smartsky.dagger.map.engine.LayersModule_ProvideChartPlateLayerControllerFactory;
import com.norvino.smartsky.dagger.map.engine.LayersModule_ProvideDirectToLineControllerFactory;
import com.norvino.smartsky.dagger.map.engine.LayersModule_ProvideDirectToLineRendererFactory;
import com.norvino.smartsky.dagger.map.engine.LayersModule_ProvideFplRouteLayerFactory;
import com.norvino.smartsky.dagger.map.engine.LayersModule_ProvideLocationLayerControllerFactory;
import com.norvino.smartsky.dagger.map.engine.LayersModule_ProvideMapRulerControllerFactory;
import com.norvino.smartsky.dagger.map.engine.LayersModule_ProvideNavDataLayerControllerFactory;
import com.norvino.smartsky.dagger.map.engine.LayersModule_ProvideNotamLayerControllerFactory;
import com.norvino.smartsky.dagger.map.engine.LayersModule_ProvidePoiLayerFactory;
import com.norvino.smartsky.dagger.map.engine.LayersModule_ProvideRasterMapControllerFactory;
import com.norvino.smartsky.dagger.map.engine.LayersModule_ProvideRouteLayerControllerFactory;
import com.norvino.smartsky.dagger.map.engine.LayersModule_ProvideRunwayCenterLineLayerControllerFactory;
import com.norvino.smartsky.dagger.map.engine.LayersModule_ProvideSelectedFeaturesLayerFactory;
import com.norvino.smartsky.dagger.map.engine.LayersModule_ProvideTrackLayerFactory;
import com.norvino.smartsky.dagger.map.engine.MapEngineComponent;
import com.norvino.smartsky.dagger.map.engine.MapEngineModule;
import com.norvino.smartsky.dagger.map.engine.MapEngineModule_ProvideMapViewFactory;
import com.norvino.smartsky.dagger.map.engine.MapEngineModule_ProvideMapboxMapFactory;
import com.norvino.smartsky.dagger.map.route.RouteComponent;
import com.norvino.smartsky.dagger.map.route.RouteModule;
import com.norvino.smartsky.dagger.map.route.RouteModule_ProvideNavlogHeaderProviderFactory;
import com.norvino.smartsky.dagger.map.route.RouteModule_ProvideNavlogPresenterFactory;
import com.norvino.smartsky.dagger.map.route.RouteModule_ProvideProceduresTypePresenterFactory;
import com.norvino.smartsky.dagger.map.route.RouteModule_ProvideRouteEditorPresenterFactory;
import com.norvino.smartsky.dagger.map.route.RouteModule_ProvideRoutePresenterFactory;
import com.norvino.smartsky.dagger.notam.NotamComponent;
import com.norvino.smartsky.dagger.utils.FileManager;
import com.norvino.smartsky.dagger.utils.FileUtils;
import com.norvino.smartsky.dagger.utils.ImageUtils;
import com.norvino.smartsky.data.navdata.local.NavDataLocalDataSource;
import com.norvino.smartsky.data.procedures.local.ProceduresLocalDataSource;
import com.norvino.smartsky.engine.mapbox.MapOverlayController;
import com.norvino.smartsky.engine.mapbox.MapOverlayController_Factory;
import com.norvino.smartsky.engine.mapbox.charts.ChartPlateLayerController;
import com.norvino.smartsky.engine.mapbox.location.LocationLayerController;
import com.norvino.smartsky.engine.mapbox.navdata.NavDataLayerController;
import com.norvino.smartsky.engine.mapbox.notam.NotamLayerController;
import com.norvino.smartsky.engine.mapbox.poi.UserWaypointsLayerController;
import com.norvino.smartsky.engine.mapbox.raster.RasterMapController;
import com.norvino.smartsky.engine.mapbox.route.DirectToLineController;
import com.norvino.smartsky.engine.mapbox.route.DirectToLineRenderer;
import com.norvino.smartsky.engine.mapbox.route.RouteLayer;
import com.norvino.smartsky.engine.mapbox.route.RouteLayerController;
import com.norvino.smartsky.engine.mapbox.route.RunwayCenterLineLayerController;
import com.norvino.smartsky.engine.mapbox.selection.SelectedFeatureLayerController;
import com.norvino.smartsky.engine.mapbox.track.TrackLayerController;
import com.norvino.smartsky.models.NotamSettingsProvider;
import com.norvino.smartsky.models.procedures.ProceduresParser;
import com.norvino.smartsky.navigation.FlightTracker;
import com.norvino.smartsky.navigation.LocationManager;
import com.norvino.smartsky.navigation.route.RouteManager;
import com.norvino.smartsky.prefs.NavlogPrefs;
import com.norvino.smartsky.repository.NotamMbtilesRepository;
import com.norvino.smartsky.repository.NotamRepository;
import com.norvino.smartsky.ui.custom.mapruler.MapRulerController;
import com.norvino.smartsky.ui.custom.notam.NotamLabelPresenter;
import com.norvino.smartsky.ui.custom.notam.NotamLabelPresenter_MembersInjector;
import com.norvino.smartsky.ui.fragments.map.MapFragment;
import com.norvino.smartsky.ui.fragments.map.MapFragment_MembersInjector;
import com.norvino.smartsky.ui.fragments.map.MapPresenter;
import com.norvino.smartsky.ui.fragments.map.MapPresenterImpl;
import com.norvino.smartsky.ui.fragments.map.MapRouter;
import com.norvino.smartsky.ui.fragments.route.RouteFragment;
import com.norvino.smartsky.ui.fragments.route.RouteFragment_MembersInjector;
import com.norvino.smartsky.ui.fragments.route.RoutePresenter;
import com.norvino.smartsky.ui.fragments.route.RouteSaveChangesDialog;
import com.norvino.smartsky.ui.fragments.route.RouteSaveChangesDialog_MembersInjector;
import com.norvino.smartsky.ui.fragments.route.RouteSuggestionHelper;
import com.norvino.smartsky.ui.fragments.route.editor.RouteEditorFragment;
import com.norvino.smartsky.ui.fragments.route.editor.RouteEditorFragment_MembersInjector;
import com.norvino.smartsky.ui.fragments.route.editor.RouteEditorHelper;
import com.norvino.smartsky.ui.fragments.route.editor.RouteEditorPresenter;
import com.norvino.smartsky.ui.fragments.route.navlog.NavlogFragment;
import com.norvino.smartsky.ui.fragments.route.navlog.NavlogFragment_MembersInjector;
import com.norvino.smartsky.ui.fragments.route.navlog.NavlogHeaderProvider;
import com.norvino.smartsky.ui.fragments.route.navlog.NavlogPresenter;
import com.norvino.smartsky.ui.fragments.route.procedure.ProceduresTypeFragment;
import com.norvino.smartsky.ui.fragments.route.procedure.ProceduresTypeFragment_MembersInjector;
import com.norvino.smartsky.ui.fragments.route.procedure.ProceduresTypePresenter;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Root of the object graph. Subcomponents are inner classes, so each one reads the providers of
 * its enclosing instances through Outer.this and shares every singleton they hold.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * These provider fields are assigned outside this listing. They must be non-null before any
   * subcomponent is built, because each subcomponent's initialize copies them into its factories.
   */
  private Provider<AssetManager> provideAssetsProvider;

  private Provider<Context> provideContextProvider;

  private Provider<FileManager> provideFileManagerProvider;

  private Provider<FileUtils> provideFileUtilsProvider;

  private Provider<FlightTracker> provideFlightTrackerProvider;

  private Provider<RouteManager> provideFplRouteManagerProvider;

  private Provider<ImageUtils> provideImageUtilsProvider;

  private Provider<NavDataLocalDataSource> provideLocalDataSourceProvider;

  private Provider<LocationManager> provideLocationManagerProvider;

  private Provider<NavlogPrefs> provideNavlogPrefsProvider;

  private Provider<NotamRepository> provideNotamRepositoryProvider;

  private Provider<ProceduresLocalDataSource> provideProceduresLocalDataSourcesProvider;

  private Provider<ProceduresParser> provideProceduresParserProvider;

  private Provider<Resources> provideResourcesProvider;

  /**
   * Nesting mirrors subcomponent scope. A MapComponentImpl lives inside one MainComponentImpl, and
   * route, notam and map-engine components live inside one MapComponentImpl.
   */
  private final class MainComponentImpl implements MainComponent {

    private final class MapComponentImpl implements MapComponent {
      private Provider<NotamSettingsProvider> provideNotamSettingsProvider;

      /**
       * This shadows the root field of the same name but has a different type,
       * NotamMbtilesRepository rather than NotamRepository. Code here that qualifies it with
       * MapComponentImpl.this gets the mbtiles repository, not the app-level one.
       */
      private Provider<NotamMbtilesRepository> provideNotamRepositoryProvider;

      private Provider<RouteSuggestionHelper> provideRouteSuggestionHelperProvider;

      private Provider<RouteEditorHelper> provideFlightPlanEditorHelperProvider;

      private Provider<MapPresenterImpl> provideMapPresenterImplProvider;

      private Provider<MapPresenter> provideMapPresenterProvider;

      private Provider<MapRouter> provideMapRouterProvider;

      private final class NotamComponentImpl implements NotamComponent {

        /**
         * The label presenter gets the map-scoped mbtiles repository, so every label under one map
         * component sees the same instance.
         */
        private NotamLabelPresenter injectNotamLabelPresenter(NotamLabelPresenter instance) {
          NotamLabelPresenter_MembersInjector.injectNotamRepository(instance, MapComponentImpl.this.provideNotamRepositoryProvider.get());
          return instance;
        }
      }

      /**
       * Presenters below are wrapped in DoubleCheck, so each one is created at most once per
       * RouteComponentImpl. A fragment that is recreated and injected again by the same component
       * gets the same presenter back.
       */
      private final class RouteComponentImpl implements RouteComponent {
        /**
         * A fresh module per route component. Module state, if any, is not shared between route
         * components.
         */
        private final RouteModule routeModule = new RouteModule();

        private Provider<RoutePresenter> provideRoutePresenterProvider;

        private Provider<RouteEditorPresenter> provideRouteEditorPresenterProvider;

        private Provider<NavlogHeaderProvider> provideNavlogHeaderProvider;

        private Provider<NavlogPresenter> provideNavlogPresenterProvider;

        private Provider<ProceduresTypePresenter> provideProceduresTypePresenterProvider;

        /**
         * Providers stay null until initialize runs, so initialization must happen in the
         * constructor before any inject call.
         */
        private RouteComponentImpl() {
          initialize();
        }

        private void initialize() {
          // Factories capture the Provider references passed in at this moment. The map-level
          // router and presenter providers must therefore already be assigned in the enclosing
          // MapComponentImpl when this component is constructed, or a null is captured.
          this.provideRoutePresenterProvider = DoubleCheck.provider(RouteModule_ProvideRoutePresenterFactory.create(routeModule, DaggerAppComponent.this.provideContextProvider, MapComponentImpl.this.provideMapRouterProvider, MapComponentImpl.this.provideMapPresenterProvider, DaggerAppComponent.this.provideFplRouteManagerProvider));
          this.provideRouteEditorPresenterProvider = DoubleCheck.provider(RouteModule_ProvideRouteEditorPresenterFactory.create(routeModule, DaggerAppComponent.this.provideContextProvider, MapComponentImpl.this.provideMapRouterProvider, MapComponentImpl.this.provideFlightPlanEditorHelperProvider, MapComponentImpl.this.provideRouteSuggestionHelperProvider));
          this.provideNavlogHeaderProvider = DoubleCheck.provider(RouteModule_ProvideNavlogHeaderProviderFactory.create(routeModule, DaggerAppComponent.this.provideContextProvider, DaggerAppComponent.this.provideNavlogPrefsProvider));
          // Must stay after the header-provider assignment above. Swapping these two lines would
          // hand the navlog factory a null provider, which fails on first injection.
          this.provideNavlogPresenterProvider = DoubleCheck.provider(RouteModule_ProvideNavlogPresenterFactory.create(routeModule, DaggerAppComponent.this.provideContextProvider, MapComponentImpl.this.provideMapPresenterProvider, DaggerAppComponent.this.provideFplRouteManagerProvider, DaggerAppComponent.this.provideFlightTrackerProvider, this.provideNavlogHeaderProvider));
          // Depends only on app-level data sources, so this presenter does not touch map state.
          this.provideProceduresTypePresenterProvider = DoubleCheck.provider(RouteModule_ProvideProceduresTypePresenterFactory.create(routeModule, DaggerAppComponent.this.provideProceduresLocalDataSourcesProvider, DaggerAppComponent.this.provideProceduresParserProvider));
        }

        @Override
        public void inject(RouteFragment f) {
          injectRouteFragment(f);
        }

        @Override
        public void inject(RouteEditorFragment f) {
          injectRouteEditorFragment(f);
        }

        @Override
        public void inject(NavlogFragment f) {
          injectNavlogFragment(f);
        }

        @Override
        public void inject(ProceduresTypeFragment f) {
          injectProceduresTypeFragment(f);
        }

        @Override
        public void inject(RouteSaveChangesDialog f) {
          injectRouteSaveChangesDialog(f);
        }

        private RouteFragment injectRouteFragment(RouteFragment instance) {
          // The get() call creates the presenter on first use and returns the cached instance
          // afterwards.
          RouteFragment_MembersInjector.injectPresenter(instance, provideRoutePresenterProvider.get());
          return instance;
        }

        private RouteEditorFragment injectRouteEditorFragment(RouteEditorFragment instance) {
          RouteEditorFragment_MembersInjector.injectPresenter(instance, provideRouteEditorPresenterProvider.get());
          return instance;
        }

        private NavlogFragment injectNavlogFragment(NavlogFragment instance) {
          NavlogFragment_MembersInjector.injectPresenter(instance, provideNavlogPresenterProvider.get());
          return instance;
        }

        private ProceduresTypeFragment injectProceduresTypeFragment(ProceduresTypeFragment instance) {
          ProceduresTypeFragment_MembersInjector.injectPresenter(instance, provideProceduresTypePresenterProvider.get());
          return instance;
        }

        private RouteSaveChangesDialog injectRouteSaveChangesDialog(RouteSaveChangesDialog instance) {
          // The dialog takes the app-wide route manager directly rather than a presenter. Its
          // edits act on the same manager that the route and navlog presenters use.
          RouteSaveChangesDialog_MembersInjector.injectRouteManager(instance, DaggerAppComponent.this.provideFplRouteManagerProvider.get());
          return instance;
        }
      }

      /**
       * One engine component per MapEngineModule passed in. Every layer provider below is scoped
       * to this component, so a new module means a new set of layers bound to that module's map
       * and view.
       */
      private final class MapEngineComponentImpl implements MapEngineComponent {
        private Provider<MapboxMap> provideMapboxMapProvider;

        private Provider<ViewGroup> provideMapViewProvider;

        private Provider<MapOverlayController> mapOverlayControllerProvider;

        private Provider<MapRulerController> provideMapRulerControllerProvider;

        private final LayersModule layersModule;

        private Provider<NavDataLayerController> provideNavDataLayerControllerProvider;

        private Provider<NotamLayerController> provideNotamLayerControllerProvider;

        private Provider<UserWaypointsLayerController> providePoiLayerProvider;

        private Provider<RouteLayer> provideFplRouteLayerProvider;

        private Provider<RouteLayerController> provideRouteLayerControllerProvider;

        private Provider<DirectToLineRenderer> provideDirectToLineRendererProvider;

        private Provider<DirectToLineController> provideDirectToLineControllerProvider;

        private Provider<RunwayCenterLineLayerController> provideRunwayCenterLineLayerControllerProvider;

        private Provider<TrackLayerController> provideTrackLayerProvider;

        private Provider<SelectedFeatureLayerController> provideSelectedFeaturesLayerProvider;

        private Provider<ChartPlateLayerController> provideChartPlateLayerControllerProvider;

        private Provider<RasterMapController> provideRasterMapControllerProvider;

        private Provider<LocationLayerController> provideLocationLayerControllerProvider;

        private MapEngineComponentImpl(MapEngineModule mapEngineModuleParam) {
          // A new LayersModule per engine component keeps layer factories from being shared across
          // map instances.
          this.layersModule = new LayersModule();
          initialize(mapEngineModuleParam);
        }

        /**
         * Order matters. The map and view providers must be assigned first because almost every
         * factory below captures them; a reordering would capture null.
         */
        private void initialize(final MapEngineModule mapEngineModuleParam) {
          this.provideMapboxMapProvider = DoubleCheck.provider(MapEngineModule_ProvideMapboxMapFactory.create(mapEngineModuleParam));
          this.provideMapViewProvider = DoubleCheck.provider(MapEngineModule_ProvideMapViewFactory.create(mapEngineModuleParam));
          // This is the only layer provider not wrapped in DoubleCheck, so each get() builds a new
          // controller. The per-fragment Lazy in injectMapFragment is what makes one fragment see
          // a single instance.
          this.mapOverlayControllerProvider = MapOverlayController_Factory.create(provideMapboxMapProvider);
          this.provideMapRulerControllerProvider = DoubleCheck.provider(LayersModule_ProvideMapRulerControllerFactory.create(layersModule, provideMapboxMapProvider, provideMapViewProvider));
          // Here MapComponentImpl.this selects the map-scoped mbtiles repository, not the root
          // NotamRepository of the same field name.
          this.provideNavDataLayerControllerProvider = DoubleCheck.provider(LayersModule_ProvideNavDataLayerControllerFactory.create(layersModule, provideMapboxMapProvider, DaggerAppComponent.this.provideAssetsProvider, DaggerAppComponent.this.provideFileManagerProvider, DaggerAppComponent.this.provideLocalDataSourceProvider, MapComponentImpl.this.provideNotamRepositoryProvider));
          this.provideNotamLayerControllerProvider = DoubleCheck.provider(LayersModule_ProvideNotamLayerControllerFactory.create(layersModule, provideMapboxMapProvider, MapComponentImpl.this.provideNotamRepositoryProvider, MapComponentImpl.this.provideNotamSettingsProvider));
          this.providePoiLayerProvider = DoubleCheck.provider(LayersModule_ProvidePoiLayerFactory.create(layersModule, provideMapboxMapProvider));
          this.provideFplRouteLayerProvider = DoubleCheck.provider(LayersModule_ProvideFplRouteLayerFactory.create(layersModule, provideMapboxMapProvider, DaggerAppComponent.this.provideContextProvider));
          // Must follow the route-layer assignment above, since that provider is captured here.
          this.provideRouteLayerControllerProvider = DoubleCheck.provider(LayersModule_ProvideRouteLayerControllerFactory.create(layersModule, provideMapboxMapProvider, provideFplRouteLayerProvider, DaggerAppComponent.this.provideFplRouteManagerProvider));
          this.provideDirectToLineRendererProvider = DoubleCheck.provider(LayersModule_ProvideDirectToLineRendererFactory.create(layersModule, provideMapboxMapProvider, DaggerAppComponent.this.provideContextProvider));
          // Must follow the renderer assignment above for the same reason.
          this.provideDirectToLineControllerProvider = DoubleCheck.provider(LayersModule_ProvideDirectToLineControllerFactory.create(layersModule, provideMapboxMapProvider, provideDirectToLineRendererProvider, DaggerAppComponent.this.provideFplRouteManagerProvider, DaggerAppComponent.this.provideLocationManagerProvider));
          this.provideRunwayCenterLineLayerControllerProvider = DoubleCheck.provider(LayersModule_ProvideRunwayCenterLineLayerControllerFactory.create(layersModule, provideMapboxMapProvider, DaggerAppComponent.this.provideResourcesProvider, DaggerAppComponent.this.provideFplRouteManagerProvider));
          this.provideTrackLayerProvider = DoubleCheck.provider(LayersModule_ProvideTrackLayerFactory.create(layersModule, provideMapboxMapProvider, DaggerAppComponent.this.provideContextProvider));
          this.provideSelectedFeaturesLayerProvider = DoubleCheck.provider(LayersModule_ProvideSelectedFeaturesLayerFactory.create(layersModule, provideMapboxMapProvider));
          this.provideChartPlateLayerControllerProvider = DoubleCheck.provider(LayersModule_ProvideChartPlateLayerControllerFactory.create(layersModule, provideMapboxMapProvider, DaggerAppComponent.this.provideImageUtilsProvider));
          this.provideRasterMapControllerProvider = DoubleCheck.provider(LayersModule_ProvideRasterMapControllerFactory.create(layersModule, provideMapboxMapProvider, DaggerAppComponent.this.provideFileManagerProvider));
          this.provideLocationLayerControllerProvider = DoubleCheck.provider(LayersModule_ProvideLocationLayerControllerFactory.create(layersModule, provideMapboxMapProvider, DaggerAppComponent.this.provideImageUtilsProvider, DaggerAppComponent.this.provideLocationManagerProvider));
        }

        @Override
        public void inject(MapFragment f) {
          injectMapFragment(f);
        }

        /**
         * Presenter, router, file utils and location manager are fetched eagerly. Every layer
         * controller is wrapped in a Lazy, so none is built, and the map and view are not pulled
         * from the module for them, until the fragment first calls get().
         */
        private MapFragment injectMapFragment(MapFragment instance) {
          // The fragment receives the concrete MapPresenterImpl provider. Route presenters use the
          // separate MapPresenter provider, so whether both are one object depends on how those
          // providers are bound.
          MapFragment_MembersInjector.injectMapPresenter(instance, MapComponentImpl.this.provideMapPresenterImplProvider.get());
          MapFragment_MembersInjector.injectFileUtils(instance, DaggerAppComponent.this.provideFileUtilsProvider.get());
          MapFragment_MembersInjector.injectRouter(instance, MapComponentImpl.this.provideMapRouterProvider.get());
          MapFragment_MembersInjector.injectLocationManager(instance, DaggerAppComponent.this.provideLocationManagerProvider.get());
          // DoubleCheck.lazy caches the first value. Because the underlying provider here is
          // unscoped, a second injection of the same or another fragment gets a different overlay
          // controller.
          MapFragment_MembersInjector.injectMapOverlayController(instance, DoubleCheck.lazy(mapOverlayControllerProvider));
          // Wrapping a scoped provider in Lazy only delays creation. All fragments injected by
          // this component still share one ruler controller.
          MapFragment_MembersInjector.injectRulerController(instance, DoubleCheck.lazy(provideMapRulerControllerProvider));
          MapFragment_MembersInjector.injectNavDataLayerController(instance, DoubleCheck.lazy(provideNavDataLayerControllerProvider));
          MapFragment_MembersInjector.injectNotamLayer(instance, DoubleCheck.lazy(provideNotamLayerControllerProvider));
          MapFragment_MembersInjector.injectUserWaypointsLayerController(instance, DoubleCheck.lazy(providePoiLayerProvider));
          MapFragment_MembersInjector.injectRouteLayerController(instance, DoubleCheck.lazy(provideRouteLayerControllerProvider));
          MapFragment_MembersInjector.injectDirectToLineController(instance, DoubleCheck.lazy(provideDirectToLineControllerProvider));
          MapFragment_MembersInjector.injectRunwayLayerController(instance, DoubleCheck.lazy(provideRunwayCenterLineLayerControllerProvider));
          MapFragment_MembersInjector.injectTrackLayerController(instance, DoubleCheck.lazy(provideTrackLayerProvider));
          MapFragment_MembersInjector.injectSelectedFeaturesLayer(instance, DoubleCheck.lazy(provideSelectedFeaturesLayerProvider));
          MapFragment_MembersInjector.injectChartPlateLayerController(instance, DoubleCheck.lazy(provideChartPlateLayerControllerProvider));
          MapFragment_MembersInjector.injectRasterMapController(instance, DoubleCheck.lazy(provideRasterMapControllerProvider));
          MapFragment_MembersInjector.injectLocationLayerController(instance, DoubleCheck.lazy(provideLocationLayerControllerProvider));
          return instance;
        }
      }
    }
  }
}
