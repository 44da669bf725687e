/*
 * Wires the app's object graph. The root class keeps one memoized provider for each app-wide
 * binding, and inner classes nested under it form narrower scopes for the main screen, map, menu,
 * aircraft, charts, airports and purchase flows. Builder.build passes AppModule and a
 * GsonConverterProvider to the private constructor, whose initialize call assigns every root
 * provider in dependency order; only after that can callers run inject methods or open nested
 * scopes through the add and get methods. Each nested scope is created by its parent and hands
 * both its own providers and its enclosing instances' providers to module factories, so app-wide
 * objects are shared down the tree while scoped ones live as long as the nested instance. Inject
 * methods pull values with get() and pass them to MembersInjector helpers, which set fields on the
 * object they are given.
 */
package com.norvino.smartsky.dagger.application;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.view.ViewGroup;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.norvino.smartsky.dagger.aircrafts.AircraftDetailComponent;
import com.norvino.smartsky.dagger.aircrafts.AircraftDetailModule;
import com.norvino.smartsky.dagger.aircrafts.AircraftDetailModule_ProvideAircraftDetailPresenterFactory;
import com.norvino.smartsky.dagger.aircrafts.AircraftListComponent;
import com.norvino.smartsky.dagger.aircrafts.AircraftListModule;
import com.norvino.smartsky.dagger.aircrafts.AircraftListModule_ProvideAircraftListPresenterFactory;
import com.norvino.smartsky.dagger.aircrafts.AircraftRootComponent;
import com.norvino.smartsky.dagger.aircrafts.AircraftRootModule;
import com.norvino.smartsky.dagger.aircrafts.AircraftRootModule_ProvideAircraftRootPresenterFactory;
import com.norvino.smartsky.dagger.aircrafts.AircraftRootModule_ProvideAircraftsRouterFactory;
import com.norvino.smartsky.dagger.aircrafts.AircraftsDomainModule;
import com.norvino.smartsky.dagger.aircrafts.AircraftsDomainModule_ProvideAircraftLocalDataSourceFactory;
import com.norvino.smartsky.dagger.aircrafts.AircraftsDomainModule_ProvideAircraftRemoteDataSourceFactory;
import com.norvino.smartsky.dagger.aircrafts.AircraftsDomainModule_ProvideAircraftTypeDataSourceFactory;
import com.norvino.smartsky.dagger.aircrafts.AircraftsDomainModule_ProvidePerfProfileLocalDataSourceFactory;
import com.norvino.smartsky.dagger.aircrafts.AircraftsDomainModule_ProvideSaveAircraftUseCaseFactory;
import com.norvino.smartsky.dagger.aircrafts.AircraftsDomainModule_ProvideSearchTypeUseCaseFactory;
import com.norvino.smartsky.dagger.aircrafts.AircraftsDomainModule_ProvideSyncAircraftsUseCaseFactory;
import com.norvino.smartsky.dagger.aircrafts.PerfProfileDetailComponent;
import com.norvino.smartsky.dagger.aircrafts.PerfProfileDetailModule;
import com.norvino.smartsky.dagger.aircrafts.PerfProfileDetailModule_ProvidePerformanceDetailPresenterFactory;
import com.norvino.smartsky.dagger.aircrafts.PerfProfileListComponent;
import com.norvino.smartsky.dagger.aircrafts.PerfProfileListModule;
import com.norvino.smartsky.dagger.aircrafts.PerfProfileListModule_ProvidePerformanceListPresenterFactory;
import com.norvino.smartsky.dagger.aircrafts.SelectedAircraftComponent;
import com.norvino.smartsky.dagger.aircrafts.SelectedAircraftModule;
import com.norvino.smartsky.dagger.aircrafts.SelectedAircraftModule_ProvideSelectedAircraftPresenterFactory;
import com.norvino.smartsky.dagger.aircrafts.SelectedPerfProfileComponent;
import com.norvino.smartsky.dagger.aircrafts.SelectedPerfProfileModule;
import com.norvino.smartsky.dagger.aircrafts.SelectedPerfProfileModule_ProvideSelectedPerformancePresenterFactory;
import com.norvino.smartsky.dagger.airports.AirportsComponent;
import com.norvino.smartsky.dagger.airports.AirportsFilterChangeListener;
import com.norvino.smartsky.dagger.airports.AirportsModule;
import com.norvino.smartsky.dagger.airports.AirportsModule_ProvideAirportsInstallManagerFactory;
import com.norvino.smartsky.dagger.airports.AirportsModule_ProvideAirportsModuleFactory;
import com.norvino.smartsky.dagger.airports.AirportsModule_ProvideDeleteAirportUseCaseFactory;
import com.norvino.smartsky.dagger.airports.AirportsModule_ProvideGetAirportsUseCaseFactory;
import com.norvino.smartsky.dagger.application.modules.AeronauticalModule;
import com.norvino.smartsky.dagger.application.modules.AeronauticalModule_ProvideAirportHeliportRepoFactory;
import com.norvino.smartsky.dagger.application.modules.AeronauticalModule_ProvideAirspaceRepoFactory;
import com.norvino.smartsky.dagger.application.modules.AeronauticalModule_ProvideAirwaySegmentRepoFactory;
import com.norvino.smartsky.dagger.application.modules.AeronauticalModule_ProvideDatabaseMangerFactory;
import com.norvino.smartsky.dagger.application.modules.AeronauticalModule_ProvideDesignatedPointRepoFactory;
import com.norvino.smartsky.dagger.application.modules.AeronauticalModule_ProvideNavaidRepoFactory;
import com.norvino.smartsky.dagger.application.modules.AeronauticalModule_ProvideRunwayRepoFactory;
import com.norvino.smartsky.dagger.application.modules.AeronauticalModule_ProvideUserWaypointRepoFactory;
import com.norvino.smartsky.dagger.application.modules.AeronauticalModule_ProvideVectorLayerRepoFactory;
import com.norvino.smartsky.dagger.application.modules.AirportsDataSourceModule;
import com.norvino.smartsky.dagger.application.modules.AirportsDataSourceModule_ProvideAirportLocalDataSourceFactory;
import com.norvino.smartsky.dagger.application.modules.AirportsDataSourceModule_ProvideAirportRemoteDataSourceFactory;
import com.norvino.smartsky.dagger.application.modules.AirportsDataSourceModule_ProvideChartsRepositoryFactory;
import com.norvino.smartsky.dagger.application.modules.AirportsDataSourceModule_ProvideSyncAirportsUseCaseFactory;
import com.norvino.smartsky.dagger.application.modules.BillingModule;
import com.norvino.smartsky.dagger.application.modules.BillingModule_ProvideBillingServiceFactory;
import com.norvino.smartsky.dagger.application.modules.BillingModule_ProvideGetSubscriptionDetailsUseCaseFactory;
import com.norvino.smartsky.dagger.application.modules.BillingModule_ProvidePurchasesRepoFactory;
import com.norvino.smartsky.dagger.application.modules.DataBaseModule;
import com.norvino.smartsky.dagger.application.modules.DownloadModule;
import com.norvino.smartsky.dagger.application.modules.DownloadModule_ProvideDownloadServiceFactory;
import com.norvino.smartsky.dagger.application.modules.DownloadModule_ProvideUnPackServiceFactory;
import com.norvino.smartsky.dagger.application.modules.InstallManagersModule;
import com.norvino.smartsky.dagger.application.modules.InstallManagersModule_ProvideDownloadManagerFactory;
import com.norvino.smartsky.dagger.application.modules.InstallManagersModule_ProvideGuideInstallManagerFactory;
import com.norvino.smartsky.dagger.application.modules.InstallManagersModule_ProvideMultipleFileDownloadManagerFactory;
import com.norvino.smartsky.dagger.application.modules.InstallManagersModule_ProvideNavDataInstallManagerFactory;
import com.norvino.smartsky.dagger.application.modules.InstallManagersModule_ProvideNewRasterMapInstallManagerFactory;
import com.norvino.smartsky.dagger.application.modules.InstallManagersModule_ProvideNotamRepositoryFactory;
import com.norvino.smartsky.dagger.application.modules.InstallManagersModule_ProvideObservableDownloadManagerFactory;
import com.norvino.smartsky.dagger.application.modules.InstallManagersModule_ProvideUnpackManagerFactory;
import com.norvino.smartsky.dagger.application.modules.InstallManagersModule_ProvideUserGuideRepositoryFactory;
import com.norvino.smartsky.dagger.application.modules.NavDataModule;
import com.norvino.smartsky.dagger.application.modules.NavDataModule_ProvideGetNavDataUseCaseFactory;
import com.norvino.smartsky.dagger.application.modules.NavDataModule_ProvideLocalDataSourceFactory;
import com.norvino.smartsky.dagger.application.modules.NavDataModule_ProvideRefreshNavDataUseCaseFactory;
import com.norvino.smartsky.dagger.application.modules.NavDataModule_ProvideRemoteDataSourceFactory;
import com.norvino.smartsky.dagger.application.modules.PrefsModule;
import com.norvino.smartsky.dagger.application.modules.PrefsModule_ProvideAuthPrefsFactory;
import com.norvino.smartsky.dagger.application.modules.PrefsModule_ProvideNavlogPrefsFactory;
import com.norvino.smartsky.dagger.application.modules.PrefsModule_ProvideSyncPrefsFactory;
import com.norvino.smartsky.dagger.application.modules.ProceduresModule;
import com.norvino.smartsky.dagger.application.modules.ProceduresModule_ProvideProceduresKitsLocalDataSourceFactory;
import com.norvino.smartsky.dagger.application.modules.ProceduresModule_ProvideProceduresKitsRemoteDataSourceFactory;
import com.norvino.smartsky.dagger.application.modules.ProceduresModule_ProvideProceduresLocalDataSourcesFactory;
import com.norvino.smartsky.dagger.application.modules.ProceduresModule_ProvideProceduresParserFactory;
import com.norvino.smartsky.dagger.application.modules.ProceduresModule_ProvideSyncProceduresKitsUseCaseFactory;
import com.norvino.smartsky.dagger.application.modules.RasterMapsModule;
import com.norvino.smartsky.dagger.application.modules.RasterMapsModule_ProvideGetRasterMapsUseCaseFactory;
import com.norvino.smartsky.dagger.application.modules.RasterMapsModule_ProvideLocalDataSourceFactory;
import com.norvino.smartsky.dagger.application.modules.RasterMapsModule_ProvideRefreshRasterMapsUseCaseFactory;
import com.norvino.smartsky.dagger.application.modules.RasterMapsModule_ProvideRemoteDataSourceFactory;
import com.norvino.smartsky.dagger.application.modules.RoutesDataModule;
import com.norvino.smartsky.dagger.application.modules.RoutesDataModule_ProvideDatabaseManagerFactory;
import com.norvino.smartsky.dagger.application.modules.RoutesDataModule_ProvideFplRouteSyncDataProviderFactory;
import com.norvino.smartsky.dagger.application.modules.RoutesDataModule_ProvideRouteLocalDataSourceFactory;
import com.norvino.smartsky.dagger.application.modules.RoutesDataModule_ProvideRouteRemoteDataSourceFactory;
import com.norvino.smartsky.dagger.application.modules.RoutesDataModule_ProvideSyncDataUseCaseFactory;
import com.norvino.smartsky.dagger.application.modules.RoutesDataModule_ProvideWayPointsConverterFactory;
import com.norvino.smartsky.dagger.application.modules.RoutesDataModule_ProvideWayPointsLinkerFactory;
import com.norvino.smartsky.dagger.application.modules.UserModule;
import com.norvino.smartsky.dagger.application.modules.UserModule_ProvideAttachDeviceUseCaseFactory;
import com.norvino.smartsky.dagger.application.modules.UserModule_ProvideDetachDeviceUseCaseFactory;
import com.norvino.smartsky.dagger.application.modules.UserModule_ProvideGetUserSubscriptionDetailsUseCaseFactory;
import com.norvino.smartsky.dagger.application.modules.UserModule_ProvideGetUserSubscriptionInfoUseCaseFactory;
import com.norvino.smartsky.dagger.application.modules.UserModule_ProvideGetUserUseCaseFactory;
import com.norvino.smartsky.dagger.application.modules.UserModule_ProvideRefreshUserUseCaseFactory;
import com.norvino.smartsky.dagger.application.modules.UserModule_ProvideUserLocalDataSourceFactory;
import com.norvino.smartsky.dagger.application.modules.UserModule_ProvideUserRemoteDataSourceFactory;
import com.norvino.smartsky.dagger.application.modules.location.NavigationModule;
import com.norvino.smartsky.dagger.application.modules.location.NavigationModule_ProvideFlightTrackerFactory;
import com.norvino.smartsky.dagger.application.modules.location.NavigationModule_ProvideFplRouteManagerFactory;
import com.norvino.smartsky.dagger.application.modules.location.NavigationModule_ProvideLocationManagerFactory;
import com.norvino.smartsky.dagger.application.modules.location.NavigationModule_ProvideRouteTrackerFactory;
import com.norvino.smartsky.dagger.application.modules.location.NavigationModule_ProvideTrackRecorderFactory;
import com.norvino.smartsky.dagger.application.modules.network.ApiModule;
import com.norvino.smartsky.dagger.application.modules.network.ApiModule_ProvideAircraftsApiFactory;
import com.norvino.smartsky.dagger.application.modules.network.ApiModule_ProvideCartographyApiFactory;
import com.norvino.smartsky.dagger.application.modules.network.ApiModule_ProvideCommonBAIServiceFactory;
import com.norvino.smartsky.dagger.application.modules.network.ApiModule_ProvideDownloadAirportsApiFactory;
import com.norvino.smartsky.dagger.application.modules.network.ApiModule_ProvideDownloadBAIServiceFactory;
import com.norvino.smartsky.dagger.application.modules.network.ApiModule_ProvideDownloadUserGuideServiceFactory;
import com.norvino.smartsky.dagger.application.modules.network.ApiModule_ProvideGetAirportsApiFactory;
import com.norvino.smartsky.dagger.application.modules.network.ApiModule_ProvideMapsApiFactory;
import com.norvino.smartsky.dagger.application.modules.network.ApiModule_ProvideMeteoApiFactory;
import com.norvino.smartsky.dagger.application.modules.network.ApiModule_ProvideNavDataApiFactory;
import com.norvino.smartsky.dagger.application.modules.network.ApiModule_ProvideNetworkInteractorFactory;
import com.norvino.smartsky.dagger.application.modules.network.ApiModule_ProvideNotamSearchApiFactory;
import com.norvino.smartsky.dagger.application.modules.network.ApiModule_ProvideProceduresServiceFactory;
import com.norvino.smartsky.dagger.application.modules.network.ApiModule_ProvideRoutesDataApiFactory;
import com.norvino.smartsky.dagger.application.modules.network.ApiModule_ProvideUserApiFactory;
import com.norvino.smartsky.dagger.application.modules.network.AuthorizationModule;
import com.norvino.smartsky.dagger.application.modules.network.AuthorizationModule_ProvideAuthorizationInterceptorFactory;
import com.norvino.smartsky.dagger.application.modules.network.AuthorizationModule_ProvideAuthorizationManagerFactory;
import com.norvino.smartsky.dagger.application.modules.network.GsonConverterProvider;
import com.norvino.smartsky.dagger.application.modules.network.GsonConverterProvider_ProvideRouteConverterFactory;
import com.norvino.smartsky.dagger.application.modules.network.GsonConverterProvider_ProvidesGsonConverterFactory;
import com.norvino.smartsky.dagger.application.modules.network.HttpClientModule;
import com.norvino.smartsky.dagger.application.modules.network.HttpClientModule_ProvideDefaultClientFactory;
import com.norvino.smartsky.dagger.application.modules.network.HttpClientModule_ProvideDownloadClientFactory;
import com.norvino.smartsky.dagger.application.modules.network.HttpClientModule_ProvideMainInterceptorFactory;
import com.norvino.smartsky.dagger.charts.ChartModule;
import com.norvino.smartsky.dagger.charts.ChartModule_ProvideChartsEventProviderFactory;
import com.norvino.smartsky.dagger.charts.ChartModule_ProvideChartsListPresenterFactory;
import com.norvino.smartsky.dagger.charts.ChartModule_ProvideChartsPagerPresenterFactory;
import com.norvino.smartsky.dagger.charts.ChartModule_ProvideChartsRootPresenterFactory;
import com.norvino.smartsky.dagger.charts.ChartModule_ProvideFavouriteChartsLocalDataSourceFactory;
import com.norvino.smartsky.dagger.charts.ChartsComponent;
import com.norvino.smartsky.dagger.main.MainComponent;
import com.norvino.smartsky.dagger.main.MainModule;
import com.norvino.smartsky.dagger.main.MainModule_ProvideMainPresenterFactory;
import com.norvino.smartsky.dagger.main.MainModule_ProvideMainRouterFactory;
import com.norvino.smartsky.dagger.map.MapComponent;
import com.norvino.smartsky.dagger.map.MapModule;
import com.norvino.smartsky.dagger.map.MapModule_ProvideAutoNightModeDetectorFactory;
import com.norvino.smartsky.dagger.map.MapModule_ProvideFlightPlanEditorHelperFactory;
import com.norvino.smartsky.dagger.map.MapModule_ProvideMapPresenterFactory;
import com.norvino.smartsky.dagger.map.MapModule_ProvideMapPresenterImplFactory;
import com.norvino.smartsky.dagger.map.MapModule_ProvideMapRouterFactory;
import com.norvino.smartsky.dagger.map.MapModule_ProvideMapTapSearchUseCaseFactory;
import com.norvino.smartsky.dagger.map.MapModule_ProvideNotamSettingsFactory;
import com.norvino.smartsky.dagger.map.MapModule_ProvideRouteSuggestionHelperFactory;
import com.norvino.smartsky.dagger.map.MapModule_ProvideSuggestionsSearchUseCaseFactory;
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
import com.norvino.smartsky.dagger.map.meteo.MeteoComponent;
import com.norvino.smartsky.dagger.map.meteo.MeteoModule;
import com.norvino.smartsky.dagger.map.meteo.MeteoModule_ProvideMeteoPresenterFactory;
import com.norvino.smartsky.dagger.map.meteo.MeteoModule_ProvideMeteoRemoteDataSourceFactory;
import com.norvino.smartsky.dagger.map.nearby.NearbyComponent;
import com.norvino.smartsky.dagger.map.nearby.NearbyModule;
import com.norvino.smartsky.dagger.map.nearby.NearbyModule_ProvideGetAllSelectedNearbyObjectsUseCaseFactory;
import com.norvino.smartsky.dagger.map.nearby.NearbyModule_ProvideGetNearbyPointsUseCaseFactory;
import com.norvino.smartsky.dagger.map.nearby.NearbyModule_ProvideGetSelectedAirspaceUseCaseFactory;
import com.norvino.smartsky.dagger.map.nearby.NearbyModule_ProvideGetSelectedAirwaySegmentsUseCaseFactory;
import com.norvino.smartsky.dagger.map.nearby.NearbyModule_ProvideGetSelectedNotamsUseCaseFactory;
import com.norvino.smartsky.dagger.map.nearby.NearbyModule_ProvideNearbyParamsFactory;
import com.norvino.smartsky.dagger.map.nearby.NearbyModule_ProvidePresenterFactory;
import com.norvino.smartsky.dagger.map.route.RouteComponent;
import com.norvino.smartsky.dagger.map.route.RouteModule;
import com.norvino.smartsky.dagger.map.route.RouteModule_ProvideNavlogHeaderProviderFactory;
import com.norvino.smartsky.dagger.map.route.RouteModule_ProvideNavlogPresenterFactory;
import com.norvino.smartsky.dagger.map.route.RouteModule_ProvideProceduresTypePresenterFactory;
import com.norvino.smartsky.dagger.map.route.RouteModule_ProvideRouteEditorPresenterFactory;
import com.norvino.smartsky.dagger.map.route.RouteModule_ProvideRoutePresenterFactory;
import com.norvino.smartsky.dagger.map.search.MapSearchComponent;
import com.norvino.smartsky.dagger.map.search.MapSearchModule_ProvideMapSearchUseCaseFactory;
import com.norvino.smartsky.dagger.map.selection.RouteSelectionComponent;
import com.norvino.smartsky.dagger.map.selection.RouteSelectionModule;
import com.norvino.smartsky.dagger.map.selection.RouteSelectionModule_ProvideRouteInfoPresenterFactory;
import com.norvino.smartsky.dagger.map.selection.RouteSelectionModule_ProvideRouteListPresenterFactory;
import com.norvino.smartsky.dagger.map.selection.RouteSelectionModule_ProvideRouteSelectionRouterFactory;
import com.norvino.smartsky.dagger.map.selection.RouteSelectionModule_ProvideTrackListPresenterFactory;
import com.norvino.smartsky.dagger.map.settings.SettingsComponent;
import com.norvino.smartsky.dagger.map.settings.SettingsModule;
import com.norvino.smartsky.dagger.map.settings.SettingsModule_ProvideSettingsRouterFactory;
import com.norvino.smartsky.dagger.mapsdownload.MapsDownloadComponent;
import com.norvino.smartsky.dagger.mapsdownload.MapsDownloadModule_ProvideDeleteRasterMapUseCaseFactory;
import com.norvino.smartsky.dagger.mapsdownload.MapsDownloadModule_ProvidePresenterFactory;
import com.norvino.smartsky.dagger.menu.MenuComponent;
import com.norvino.smartsky.dagger.menu.MenuModule;
import com.norvino.smartsky.dagger.menu.MenuModule_ProvideMenuRouterFactory;
import com.norvino.smartsky.dagger.menu.MenuModule_ProvidePresenterFactory;
import com.norvino.smartsky.dagger.navdatadownload.NavDataDownloadComponent;
import com.norvino.smartsky.dagger.navdatadownload.NavDataDownloadModule_ProvideDeleteNavDataUseCaseFactory;
import com.norvino.smartsky.dagger.navdatadownload.NavDataDownloadModule_ProvidePresenterFactory;
import com.norvino.smartsky.dagger.notam.NotamComponent;
import com.norvino.smartsky.dagger.notam.NotamModule;
import com.norvino.smartsky.dagger.notam.NotamModule_ProvideNotamApiFactory;
import com.norvino.smartsky.dagger.notam.NotamModule_ProvideNotamPrefsFactory;
import com.norvino.smartsky.dagger.notam.NotamModule_ProvideNotamRepositoryFactory;
import com.norvino.smartsky.dagger.product.MapPurchaseComponent;
import com.norvino.smartsky.dagger.product.MapPurchaseModule;
import com.norvino.smartsky.dagger.product.MapPurchaseModule_ProvideBuyMapRegionUseCaseFactory;
import com.norvino.smartsky.dagger.product.MapPurchaseModule_ProvideConsumeMapPurchaseUseCaseFactory;
import com.norvino.smartsky.dagger.product.MapPurchaseModule_ProvidePresenterFactory;
import com.norvino.smartsky.dagger.subscription.SubscriptionComponent;
import com.norvino.smartsky.dagger.subscription.SubscriptionModule;
import com.norvino.smartsky.dagger.subscription.SubscriptionModule_ProvideAcknowledgeSubscriptionUseCaseFactory;
import com.norvino.smartsky.dagger.subscription.SubscriptionModule_ProvideBuySubscriptionUseCaseFactory;
import com.norvino.smartsky.dagger.subscription.SubscriptionModule_ProvidePresenterFactory;
import com.norvino.smartsky.dagger.subscription.SubscriptionModule_ProvideUIModelProviderFactory;
import com.norvino.smartsky.dagger.userGuide.HelpComponent;
import com.norvino.smartsky.dagger.userwaypoints.UserWayPointsComponent;
import com.norvino.smartsky.dagger.userwaypoints.UserWayPointsModule;
import com.norvino.smartsky.dagger.userwaypoints.UserWayPointsModule_ProvideUserWaypointsListPresenterFactory;
import com.norvino.smartsky.dagger.utils.FileManager;
import com.norvino.smartsky.dagger.utils.FileUtils;
import com.norvino.smartsky.dagger.utils.ImageUtils;
import com.norvino.smartsky.dagger.utils.UtilsModule;
import com.norvino.smartsky.dagger.utils.UtilsModule_ProvideEventBusFactory;
import com.norvino.smartsky.dagger.utils.UtilsModule_ProvideFileManagerFactory;
import com.norvino.smartsky.dagger.utils.UtilsModule_ProvideFileSystemMigrationManagerFactory;
import com.norvino.smartsky.dagger.utils.UtilsModule_ProvideFileUtilsFactory;
import com.norvino.smartsky.dagger.utils.UtilsModule_ProvideImageUtilsFactory;
import com.norvino.smartsky.dagger.utils.UtilsModule_ProvideNetworkConnectionManagerFactory;
import com.norvino.smartsky.dagger.utils.UtilsModule_ProvideSqliteRoutesMigrationManagerFactory;
import com.norvino.smartsky.data.aircraft.local.AircraftLocalDataSource;
import com.norvino.smartsky.data.aircraft.local.AircraftTypeDataSource;
import com.norvino.smartsky.data.aircraft.local.PerfProfileLocalDataSource;
import com.norvino.smartsky.data.aircraft.remote.AircraftRemoteDataSource;
import com.norvino.smartsky.data.airport.local.AirportLocalDataSource;
import com.norvino.smartsky.data.airport.remote.AirportRemoteDataSource;
import com.norvino.smartsky.data.billing.BillingService;
import com.norvino.smartsky.data.billing.PurchasesRepository;
import com.norvino.smartsky.data.charts.FavouriteChartsLocalDataSource;
import com.norvino.smartsky.data.navdata.aeronautical.AirportHeliportRepository;
import com.norvino.smartsky.data.navdata.aeronautical.AirspaceRepository;
import com.norvino.smartsky.data.navdata.aeronautical.AirwaySegmentRepository;
import com.norvino.smartsky.data.navdata.aeronautical.DesignatedPointRepository;
import com.norvino.smartsky.data.navdata.aeronautical.NavaidRepository;
import com.norvino.smartsky.data.navdata.aeronautical.RunwayRepository;
import com.norvino.smartsky.data.navdata.local.NavDataLocalDataSource;
import com.norvino.smartsky.data.navdata.remote.NavDataRemoteDataSource;
import com.norvino.smartsky.data.procedures.local.ProceduresKitsLocalDataSource;
import com.norvino.smartsky.data.procedures.local.ProceduresLocalDataSource;
import com.norvino.smartsky.data.procedures.remote.ProceduresKitsRemoteDataSource;
import com.norvino.smartsky.data.rastermaps.local.RasterMapsLocalDataSource;
import com.norvino.smartsky.data.rastermaps.remote.RasterMapsRemoteDataSource;
import com.norvino.smartsky.data.route.WayPointsConverter;
import com.norvino.smartsky.data.route.WayPointsLinker;
import com.norvino.smartsky.data.route.local.RouteLocalDataSource;
import com.norvino.smartsky.data.route.remote.RouteRemoteDataSource;
import com.norvino.smartsky.data.user.local.UserRemoteDataSource;
import com.norvino.smartsky.data.user.remote.UserLocalDataSource;
import com.norvino.smartsky.database.sqlite.aeronautical.AeronauticalDatabaseManager;
import com.norvino.smartsky.database.sqlite.app.DatabaseManager;
import com.norvino.smartsky.domain.aircraft.SaveAircraftUseCase;
import com.norvino.smartsky.domain.aircraft.SearchTypeUseCase;
import com.norvino.smartsky.domain.aircraft.SyncAircraftsUseCase;
import com.norvino.smartsky.domain.airport.DeleteAirportUseCase;
import com.norvino.smartsky.domain.airport.GetAirportsUseCase;
import com.norvino.smartsky.domain.airport.SyncAirportsUseCase;
import com.norvino.smartsky.domain.map.MapTapSearchUseCase;
import com.norvino.smartsky.domain.map.nearby.GetAllSelectedNearbyObjectsUseCase;
import com.norvino.smartsky.domain.map.nearby.GetNearbyPointsUseCase;
import com.norvino.smartsky.domain.map.nearby.GetSelectedAirspaceUseCase;
import com.norvino.smartsky.domain.map.nearby.GetSelectedAirwaySegmentsUseCase;
import com.norvino.smartsky.domain.map.nearby.GetSelectedNotamsUseCase;
import com.norvino.smartsky.domain.map.search.MapSearchUseCase;
import com.norvino.smartsky.domain.navdata.DeleteNavDataUseCase;
import com.norvino.smartsky.domain.navdata.GetNavDataUseCase;
import com.norvino.smartsky.domain.navdata.RefreshNavDataUseCase;
import com.norvino.smartsky.domain.procedures.SyncProceduresKitsUseCase;
import com.norvino.smartsky.domain.products.map.BuyMapRegionUseCase;
import com.norvino.smartsky.domain.products.map.ConsumeMapPurchaseUseCase;
import com.norvino.smartsky.domain.rastermaps.DeleteRasterMapUseCase;
import com.norvino.smartsky.domain.rastermaps.GetRasterMapsUseCase;
import com.norvino.smartsky.domain.rastermaps.RefreshRasterMapsUseCase;
import com.norvino.smartsky.domain.route.RouteSyncDataProvider;
import com.norvino.smartsky.domain.route.SuggestionsSearchUseCase;
import com.norvino.smartsky.domain.route.SyncDataUseCase;
import com.norvino.smartsky.domain.subscription.AcknowledgeSubscriptionUseCase;
import com.norvino.smartsky.domain.subscription.BuySubscriptionUseCase;
import com.norvino.smartsky.domain.subscription.GetSubscriptionDetailsUseCase;
import com.norvino.smartsky.domain.subscription.GetUserSubscriptionDetailsUseCase;
import com.norvino.smartsky.domain.user.AttachDeviceUseCase;
import com.norvino.smartsky.domain.user.DetachDeviceUseCase;
import com.norvino.smartsky.domain.user.GetUserSubscriptionInfoUseCase;
import com.norvino.smartsky.domain.user.GetUserUseCase;
import com.norvino.smartsky.domain.user.RefreshUserUseCase;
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
import com.norvino.smartsky.installManagers.AirportsInstallManager;
import com.norvino.smartsky.installManagers.GuideInstallManager;
import com.norvino.smartsky.installManagers.NavDataInstallManager;
import com.norvino.smartsky.installManagers.SourceDownloadPresenter_MembersInjector;
import com.norvino.smartsky.installManagers.managers.DownloadManager;
import com.norvino.smartsky.installManagers.managers.MultipleFileDownloadManager;
import com.norvino.smartsky.installManagers.managers.ObservableDownloadManager;
import com.norvino.smartsky.installManagers.managers.RasterMapInstallManager;
import com.norvino.smartsky.installManagers.managers.UnpackManager;
import com.norvino.smartsky.json.converters.RouteConverter;
import com.norvino.smartsky.models.NotamSettingsProvider;
import com.norvino.smartsky.models.procedures.ProceduresParser;
import com.norvino.smartsky.navigation.FlightTracker;
import com.norvino.smartsky.navigation.LocationManager;
import com.norvino.smartsky.navigation.RouteTracker;
import com.norvino.smartsky.navigation.TrackRecorder;
import com.norvino.smartsky.navigation.route.RouteManager;
import com.norvino.smartsky.network.AuthErrorInterceptor;
import com.norvino.smartsky.network.AuthorizationManager;
import com.norvino.smartsky.network.MainInterceptor;
import com.norvino.smartsky.network.NetworkConnectionManager;
import com.norvino.smartsky.network.baiapi.MapsApi;
import com.norvino.smartsky.network.baiservices.CartographyApi;
import com.norvino.smartsky.network.baiservices.CommonBaiAPI;
import com.norvino.smartsky.network.baiservices.DownloadsApi;
import com.norvino.smartsky.network.baiservices.MeteoApi;
import com.norvino.smartsky.network.baiservices.NotamMapApi;
import com.norvino.smartsky.network.baiservices.NotamSearchApi;
import com.norvino.smartsky.network.baiservices.ProceduresApi;
import com.norvino.smartsky.network.baiservices.RoutesDataApi;
import com.norvino.smartsky.network.baiservices.UserApi;
import com.norvino.smartsky.network.baiservices.UserGuideApi;
import com.norvino.smartsky.network.baiservices.airports.AirportsApi;
import com.norvino.smartsky.network.baiservices.airports.AirportsDownloadApi;
import com.norvino.smartsky.network.baiservices.airrafts.AircraftApi;
import com.norvino.smartsky.network.baiservices.navdata.NavDataApi;
import com.norvino.smartsky.prefs.AuthorizationPrefs;
import com.norvino.smartsky.prefs.NavlogPrefs;
import com.norvino.smartsky.prefs.NotamPrefs;
import com.norvino.smartsky.prefs.SyncronizatinoPrefs;
import com.norvino.smartsky.repository.ChartsRepository;
import com.norvino.smartsky.repository.NotamMbtilesRepository;
import com.norvino.smartsky.repository.NotamRepository;
import com.norvino.smartsky.repository.UserGuideRepository;
import com.norvino.smartsky.repository.UserWaypointsRepository;
import com.norvino.smartsky.repository.layers.VectorLayerRepository;
import com.norvino.smartsky.rx.EventBus;
import com.norvino.smartsky.services.AiracUpdatesApplyingManager;
import com.norvino.smartsky.services.AiracUpdatesApplyingManager_MembersInjector;
import com.norvino.smartsky.services.CartographyService;
import com.norvino.smartsky.services.CartographyService_MembersInjector;
import com.norvino.smartsky.services.NewDownloadService;
import com.norvino.smartsky.services.NewDownloadService_MembersInjector;
import com.norvino.smartsky.services.RouteTrackingService;
import com.norvino.smartsky.services.RouteTrackingService_MembersInjector;
import com.norvino.smartsky.services.SynchronizationService;
import com.norvino.smartsky.services.SynchronizationService_MembersInjector;
import com.norvino.smartsky.services.download.DownloadService;
import com.norvino.smartsky.services.download.InstallationService;
import com.norvino.smartsky.services.download.InstallationService_MembersInjector;
import com.norvino.smartsky.services.download.UnPackService;
import com.norvino.smartsky.ui.activity.main.MainActivity;
import com.norvino.smartsky.ui.activity.main.MainActivity_MembersInjector;
import com.norvino.smartsky.ui.activity.main.MainPresenter;
import com.norvino.smartsky.ui.activity.main.routing.MainRouter;
import com.norvino.smartsky.ui.activity.splash.LoginPresenter;
import com.norvino.smartsky.ui.activity.splash.LoginPresenter_MembersInjector;
import com.norvino.smartsky.ui.activity.splash.NetworkInteractor;
import com.norvino.smartsky.ui.adapters.NavDataDownloadAdapter;
import com.norvino.smartsky.ui.adapters.NavDataDownloadAdapter_MembersInjector;
import com.norvino.smartsky.ui.custom.mapruler.MapRulerController;
import com.norvino.smartsky.ui.custom.notam.NotamLabelPresenter;
import com.norvino.smartsky.ui.custom.notam.NotamLabelPresenter_MembersInjector;
import com.norvino.smartsky.ui.dialogs.TrackListFragment;
import com.norvino.smartsky.ui.dialogs.TrackListFragment_MembersInjector;
import com.norvino.smartsky.ui.dialogs.TrackListPresenter;
import com.norvino.smartsky.ui.dialogs.buymap.MapPurchaseDialog;
import com.norvino.smartsky.ui.dialogs.buymap.MapPurchaseDialog_MembersInjector;
import com.norvino.smartsky.ui.dialogs.buymap.MapPurchasePresenter;
import com.norvino.smartsky.ui.dialogs.charts.ChartsPlatesListPresenterImpl;
import com.norvino.smartsky.ui.dialogs.charts.ChartsPlatesListPresenterImpl_MembersInjector;
import com.norvino.smartsky.ui.dialogs.subscription.ExpiredSubscriptionPresenter;
import com.norvino.smartsky.ui.dialogs.subscription.ExpiredSubscriptionPresenter_MembersInjector;
import com.norvino.smartsky.ui.dialogs.subscription.SubscriptionPurchaseDialog;
import com.norvino.smartsky.ui.dialogs.subscription.SubscriptionPurchaseDialog_MembersInjector;
import com.norvino.smartsky.ui.dialogs.subscription.SubscriptionPurchasePresenter;
import com.norvino.smartsky.ui.dialogs.subscription.SubscriptionUIModelProvider;
import com.norvino.smartsky.ui.fragments.InstrumentsPresenter;
import com.norvino.smartsky.ui.fragments.InstrumentsPresenter_MembersInjector;
import com.norvino.smartsky.ui.fragments.aircrafts.AircraftRootFragment;
import com.norvino.smartsky.ui.fragments.aircrafts.AircraftRootFragment_MembersInjector;
import com.norvino.smartsky.ui.fragments.aircrafts.AircraftRootPresenter;
import com.norvino.smartsky.ui.fragments.aircrafts.AircraftsRouter;
import com.norvino.smartsky.ui.fragments.aircrafts.aircraft.AircraftDetailFragment;
import com.norvino.smartsky.ui.fragments.aircrafts.aircraft.AircraftDetailFragment_MembersInjector;
import com.norvino.smartsky.ui.fragments.aircrafts.aircraft.AircraftDetailPresenter;
import com.norvino.smartsky.ui.fragments.aircrafts.aircraft.AircraftListFragment;
import com.norvino.smartsky.ui.fragments.aircrafts.aircraft.AircraftListFragment_MembersInjector;
import com.norvino.smartsky.ui.fragments.aircrafts.aircraft.AircraftListPresenter;
import com.norvino.smartsky.ui.fragments.aircrafts.aircraft.SelectedAircraftFragment;
import com.norvino.smartsky.ui.fragments.aircrafts.aircraft.SelectedAircraftFragment_MembersInjector;
import com.norvino.smartsky.ui.fragments.aircrafts.aircraft.SelectedAircraftPresenter;
import com.norvino.smartsky.ui.fragments.aircrafts.perfprofile.PerformanceDetailFragment;
import com.norvino.smartsky.ui.fragments.aircrafts.perfprofile.PerformanceDetailFragment_MembersInjector;
import com.norvino.smartsky.ui.fragments.aircrafts.perfprofile.PerformanceDetailPresenter;
import com.norvino.smartsky.ui.fragments.aircrafts.perfprofile.PerformanceListFragment;
import com.norvino.smartsky.ui.fragments.aircrafts.perfprofile.PerformanceListFragment_MembersInjector;
import com.norvino.smartsky.ui.fragments.aircrafts.perfprofile.PerformanceListPresenter;
import com.norvino.smartsky.ui.fragments.aircrafts.perfprofile.SelectedPerformanceFragment;
import com.norvino.smartsky.ui.fragments.aircrafts.perfprofile.SelectedPerformanceFragment_MembersInjector;
import com.norvino.smartsky.ui.fragments.aircrafts.perfprofile.SelectedPerformancePresenter;
import com.norvino.smartsky.ui.fragments.airports.AirportsFragment;
import com.norvino.smartsky.ui.fragments.airports.AirportsPresenter;
import com.norvino.smartsky.ui.fragments.airports.AirportsPresenter_MembersInjector;
import com.norvino.smartsky.ui.fragments.airports.filter.AirportsFilterPresenter;
import com.norvino.smartsky.ui.fragments.airports.filter.AirportsFilterPresenter_MembersInjector;
import com.norvino.smartsky.ui.fragments.bai.BrowserFragment;
import com.norvino.smartsky.ui.fragments.charts.ChartsEventProvider;
import com.norvino.smartsky.ui.fragments.charts.ChartsRootFragment;
import com.norvino.smartsky.ui.fragments.charts.ChartsRootFragment_MembersInjector;
import com.norvino.smartsky.ui.fragments.charts.ChartsRootPresenter;
import com.norvino.smartsky.ui.fragments.charts.list.ChartsListFragment;
import com.norvino.smartsky.ui.fragments.charts.list.ChartsListFragment_MembersInjector;
import com.norvino.smartsky.ui.fragments.charts.list.ChartsListPresenter;
import com.norvino.smartsky.ui.fragments.charts.pager.ChartsPagerFragment;
import com.norvino.smartsky.ui.fragments.charts.pager.ChartsPagerFragment_MembersInjector;
import com.norvino.smartsky.ui.fragments.charts.pager.ChartsPagerPresenter;
import com.norvino.smartsky.ui.fragments.map.MapFragment;
import com.norvino.smartsky.ui.fragments.map.MapFragment_MembersInjector;
import com.norvino.smartsky.ui.fragments.map.MapPresenter;
import com.norvino.smartsky.ui.fragments.map.MapPresenterImpl;
import com.norvino.smartsky.ui.fragments.map.MapRouter;
import com.norvino.smartsky.ui.fragments.map.info.details.FeatureDetailsPresenter_MembersInjector;
import com.norvino.smartsky.ui.fragments.map.info.details.ProcedurePointDetailsPresenter;
import com.norvino.smartsky.ui.fragments.map.info.details.presentation.AirportDetailsPresenter;
import com.norvino.smartsky.ui.fragments.map.info.details.presentation.AirportDetailsPresenter_MembersInjector;
import com.norvino.smartsky.ui.fragments.map.info.details.presentation.AirspaceDetailsPresenter;
import com.norvino.smartsky.ui.fragments.map.info.details.presentation.AirspaceDetailsPresenter_MembersInjector;
import com.norvino.smartsky.ui.fragments.map.info.details.presentation.AirwaySegmentDetailsPresenter;
import com.norvino.smartsky.ui.fragments.map.info.details.presentation.AirwaySegmentDetailsPresenter_MembersInjector;
import com.norvino.smartsky.ui.fragments.map.info.details.presentation.DesignatedPointDetailsPresenter;
import com.norvino.smartsky.ui.fragments.map.info.details.presentation.DesignatedPointDetailsPresenter_MembersInjector;
import com.norvino.smartsky.ui.fragments.map.info.details.presentation.NavaidDetailsPresenter;
import com.norvino.smartsky.ui.fragments.map.info.details.presentation.NavaidDetailsPresenter_MembersInjector;
import com.norvino.smartsky.ui.fragments.map.info.details.presentation.PointFeatureDetailsPresenter_MembersInjector;
import com.norvino.smartsky.ui.fragments.map.info.details.presentation.UserWaypointDetailsPresenter;
import com.norvino.smartsky.ui.fragments.map.info.details.presentation.UserWaypointDetailsPresenter_MembersInjector;
import com.norvino.smartsky.ui.fragments.map.info.meteo.MeteoFragment;
import com.norvino.smartsky.ui.fragments.map.info.meteo.MeteoFragment_MembersInjector;
import com.norvino.smartsky.ui.fragments.map.info.meteo.MeteoPresenter;
import com.norvino.smartsky.ui.fragments.map.info.meteo.MeteoRemoteDataSource;
import com.norvino.smartsky.ui.fragments.map.info.nearby.NearbyObjectsFragment;
import com.norvino.smartsky.ui.fragments.map.info.nearby.NearbyObjectsFragment_MembersInjector;
import com.norvino.smartsky.ui.fragments.map.info.nearby.NearbyObjectsPresenter;
import com.norvino.smartsky.ui.fragments.map.info.nearby.NearbyParams;
import com.norvino.smartsky.ui.fragments.map.info.notam.NotamPresenter;
import com.norvino.smartsky.ui.fragments.map.info.notam.NotamPresenter_MembersInjector;
import com.norvino.smartsky.ui.fragments.map.search.MapSearchPresenter;
import com.norvino.smartsky.ui.fragments.map.search.MapSearchPresenter_MembersInjector;
import com.norvino.smartsky.ui.fragments.map.settings.MainSettingsPresenter;
import com.norvino.smartsky.ui.fragments.map.settings.MainSettingsPresenter_MembersInjector;
import com.norvino.smartsky.ui.fragments.map.settings.SettingsRouter;
import com.norvino.smartsky.ui.fragments.map.settings.maptype.MapTypeSettingsPresenter;
import com.norvino.smartsky.ui.fragments.map.settings.maptype.MapTypeSettingsPresenter_MembersInjector;
import com.norvino.smartsky.ui.fragments.map.widgets.AviaWidgetsPanelPresenter;
import com.norvino.smartsky.ui.fragments.map.widgets.AviaWidgetsPanelPresenter_MembersInjector;
import com.norvino.smartsky.ui.fragments.menu.MenuFragment;
import com.norvino.smartsky.ui.fragments.menu.MenuFragment_MembersInjector;
import com.norvino.smartsky.ui.fragments.menu.MenuPresenter;
import com.norvino.smartsky.ui.fragments.menu.MenuRouter;
import com.norvino.smartsky.ui.fragments.menu.account.AccountPresenter;
import com.norvino.smartsky.ui.fragments.menu.account.AccountPresenter_MembersInjector;
import com.norvino.smartsky.ui.fragments.menu.downloads.maps.MapsDownloadFragment;
import com.norvino.smartsky.ui.fragments.menu.downloads.maps.MapsDownloadFragment_MembersInjector;
import com.norvino.smartsky.ui.fragments.menu.downloads.maps.MapsDownloadPresenter;
import com.norvino.smartsky.ui.fragments.menu.downloads.navdata.NavDataDownloadFragment;
import com.norvino.smartsky.ui.fragments.menu.downloads.navdata.NavDataDownloadFragment_MembersInjector;
import com.norvino.smartsky.ui.fragments.menu.downloads.navdata.NavDataDownloadPresenter;
import com.norvino.smartsky.ui.fragments.menu.downloads.procedures.ProceduresDownloadPresenter;
import com.norvino.smartsky.ui.fragments.menu.downloads.procedures.ProceduresDownloadPresenter_MembersInjector;
import com.norvino.smartsky.ui.fragments.menu.guide.HelpPresenter;
import com.norvino.smartsky.ui.fragments.menu.guide.HelpPresenter_MembersInjector;
import com.norvino.smartsky.ui.fragments.menu.poi.UserWaypointsListFragment;
import com.norvino.smartsky.ui.fragments.menu.poi.UserWaypointsListFragment_MembersInjector;
import com.norvino.smartsky.ui.fragments.menu.poi.UserWaypointsListPresenter;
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
import com.norvino.smartsky.ui.fragments.route.procedure.ProceduresActivity;
import com.norvino.smartsky.ui.fragments.route.procedure.ProceduresActivity_MembersInjector;
import com.norvino.smartsky.ui.fragments.route.procedure.ProceduresTypeFragment;
import com.norvino.smartsky.ui.fragments.route.procedure.ProceduresTypeFragment_MembersInjector;
import com.norvino.smartsky.ui.fragments.route.procedure.ProceduresTypePresenter;
import com.norvino.smartsky.ui.fragments.route.selection.RouteSelectionDialogFragment;
import com.norvino.smartsky.ui.fragments.route.selection.RouteSelectionDialogFragment_MembersInjector;
import com.norvino.smartsky.ui.fragments.route.selection.RouteSelectionRouter;
import com.norvino.smartsky.ui.fragments.route.selection.info.RouteInfoFragment;
import com.norvino.smartsky.ui.fragments.route.selection.info.RouteInfoFragment_MembersInjector;
import com.norvino.smartsky.ui.fragments.route.selection.info.RouteInfoPresenter;
import com.norvino.smartsky.ui.fragments.route.selection.list.RouteListFragment;
import com.norvino.smartsky.ui.fragments.route.selection.list.RouteListFragment_MembersInjector;
import com.norvino.smartsky.ui.fragments.route.selection.list.RouteListPresenter;
import com.norvino.smartsky.utils.AutoNightModeDetector;
import com.norvino.smartsky.utils.ClearManager;
import com.norvino.smartsky.utils.FileSystemMigrationManager;
import com.norvino.smartsky.utils.SqliteRoutesMigrationManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Generated dependency graph for the application component: each provider is
 * built from its module factory, with the providers it depends on passed in.
 *
 * Root Dagger component implementing AppComponent. Each field holds the provider for one app-wide
 * binding; the inner subcomponent classes read these fields directly, so a field must hold its
 * provider before any subcomponent is created that depends on it.
 *
 * Root of the object graph. The provider fields below are read by the inner component classes when
 * those classes run their initialize methods, so each field must be assigned before any inner
 * component is created; a field still null at that point is passed on as null. The fields ending
 * in 2 hold the raster map data sources, while the unsuffixed ones of the same name hold the nav
 * data sources.
 *
 * Dagger graph for the app. Outer fields hold app-level providers, and the inner classes are
 * subcomponents that read those fields directly, so every subcomponent uses the same outer
 * provider objects as its parent.
 *
 * Root component. It holds the application-wide providers that the nested components below reach
 * through DaggerAppComponent.this. Each nested component instance is bound to the outer instance
 * that created it.
 *
 * Root of the object graph. Subcomponents are inner classes, so each one reads the providers of
 * its enclosing instances through Outer.this and shares every singleton they hold.
 *
 * App-wide component. Each subcomponent is an inner class that reads these providers through
 * DaggerAppComponent.this, so every screen shares the same app-level provider objects rather than
 * copies.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Read only when the aircraft subcomponent builds its remote data source. Its place near the end
   * of initialize is therefore safe, as long as it is assigned before any
   * AircraftRootComponentImpl exists.
   */
  private Provider<AircraftApi> provideAircraftsApiProvider;

  private Provider<AirportHeliportRepository> provideAirportHeliportRepoProvider;

  private Provider<AirportLocalDataSource> provideAirportLocalDataSourceProvider;

  private Provider<AirportRemoteDataSource> provideAirportRemoteDataSourceProvider;

  private Provider<AirspaceRepository> provideAirspaceRepoProvider;

  private Provider<AirwaySegmentRepository> provideAirwaySegmentRepoProvider;

  /**
   * Only ImageUtils and the map engine's nav data layer controller take this provider. AppModule's
   * asset lookup runs at most once, when the first of those two is built.
   */
  private Provider<AssetManager> provideAssetsProvider;

  private Provider<AttachDeviceUseCase> provideAttachDeviceUseCaseProvider;

  private Provider<AuthorizationPrefs> provideAuthPrefsProvider;

  /**
   * Despite its name, this provider yields an AuthErrorInterceptor. The same instance goes into
   * both OkHttp clients and into MainModule's presenter factory, so all three hold one object.
   */
  private Provider<AuthErrorInterceptor> provideAuthorizationInterceptorProvider;

  private Provider<AuthorizationManager> provideAuthorizationManagerProvider;

  private Provider<BillingService> provideBillingServiceProvider;

  private Provider<CartographyApi> provideCartographyApiProvider;

  private Provider<ChartsRepository> provideChartsRepositoryProvider;

  private Provider<CommonBaiAPI> provideCommonBAIServiceProvider;

  private Provider<Context> provideContextProvider;

  /**
   * App database manager, used for route storage and, in the aircraft subcomponent, for the
   * aircraft, aircraft type and performance profile sources. It is a different object from the
   * aeronautical manager below, whose field name differs only in spelling.
   */
  private Provider<DatabaseManager> provideDatabaseManagerProvider;

  /**
   * Aeronautical database manager, opened with the file manager. The runway, airport/heliport,
   * navaid, designated point, airway segment and airspace repositories all read it, and so does
   * the nav data delete use case.
   */
  private Provider<AeronauticalDatabaseManager> provideDatabaseMangerProvider;

  /**
   * Client for the JSON APIs: user, nav data, common service, maps, routes, airports list,
   * procedures, NOTAM search, meteo and aircraft. Each of these API factories pairs it with the
   * shared Gson converter.
   */
  private Provider<OkHttpClient> provideDefaultClientProvider;

  private Provider<DesignatedPointRepository> provideDesignatedPointRepoProvider;

  private Provider<DetachDeviceUseCase> provideDetachDeviceUseCaseProvider;

  private Provider<AirportsDownloadApi> provideDownloadAirportsApiProvider;

  private Provider<DownloadsApi> provideDownloadBAIServiceProvider;

  /**
   * Second client, built from the same two interceptors. It backs DownloadsApi, the airports
   * download API, the cartography API, the user guide service and the map scope's NOTAM map API.
   */
  private Provider<OkHttpClient> provideDownloadClientProvider;

  private Provider<DownloadManager> provideDownloadManagerProvider;

  private Provider<DownloadService> provideDownloadServiceProvider;

  private Provider<UserGuideApi> provideDownloadUserGuideServiceProvider;

  private Provider<EventBus> provideEventBusProvider;

  private Provider<FileManager> provideFileManagerProvider;

  private Provider<FileSystemMigrationManager> provideFileSystemMigrationManagerProvider;

  private Provider<FileUtils> provideFileUtilsProvider;

  private Provider<FlightTracker> provideFlightTrackerProvider;

  /**
   * The RouteManager shared by the flight tracker, route tracker, route tracking service,
   * MainActivity, ProceduresActivity, the route and route selection presenters and several map
   * layers. Because it is memoized here, each of them holds this one RouteManager object.
   */
  private Provider<RouteManager> provideFplRouteManagerProvider;

  private Provider<RouteSyncDataProvider> provideFplRouteSyncDataProvider;

  private Provider<AirportsApi> provideGetAirportsApiProvider;

  private Provider<GetNavDataUseCase> provideGetNavDataUseCaseProvider;

  private Provider<GetRasterMapsUseCase> provideGetRasterMapsUseCaseProvider;

  private Provider<GetSubscriptionDetailsUseCase> provideGetSubscriptionDetailsUseCaseProvider;

  private Provider<GetUserSubscriptionDetailsUseCase> provideGetUserSubscriptionDetailsUseCaseProvider;

  private Provider<GetUserSubscriptionInfoUseCase> provideGetUserSubscriptionInfoUseCaseProvider;

  private Provider<GetUserUseCase> provideGetUserUseCaseProvider;

  private Provider<GuideInstallManager> provideGuideInstallManagerProvider;

  private Provider<ImageUtils> provideImageUtilsProvider;

  private Provider<NavDataLocalDataSource> provideLocalDataSourceProvider;

  private Provider<RasterMapsLocalDataSource> provideLocalDataSourceProvider2;

  private Provider<LocationManager> provideLocationManagerProvider;

  private Provider<MainInterceptor> provideMainInterceptorProvider;

  private Provider<MapsApi> provideMapsApiProvider;

  private Provider<MeteoApi> provideMeteoApiProvider;

  private Provider<MultipleFileDownloadManager> provideMultipleFileDownloadManagerProvider;

  private Provider<NavDataApi> provideNavDataApiProvider;

  private Provider<NavDataInstallManager> provideNavDataInstallManagerProvider;

  private Provider<NavaidRepository> provideNavaidRepoProvider;

  private Provider<NavlogPrefs> provideNavlogPrefsProvider;

  private Provider<NetworkConnectionManager> provideNetworkConnectionManagerProvider;

  private Provider<NetworkInteractor> provideNetworkInteractorProvider;

  private Provider<RasterMapInstallManager> provideNewRasterMapInstallManagerProvider;

  /**
   * App-level NotamRepository. Apart from the factory call that fills it, NotamPresenter is the
   * only reader of this field.
   */
  private Provider<NotamRepository> provideNotamRepositoryProvider;

  private Provider<NotamSearchApi> provideNotamSearchApiProvider;

  private Provider<ObservableDownloadManager> provideObservableDownloadManagerProvider;

  private Provider<ProceduresKitsLocalDataSource> provideProceduresKitsLocalDataSourceProvider;

  private Provider<ProceduresKitsRemoteDataSource> provideProceduresKitsRemoteDataSourceProvider;

  private Provider<ProceduresLocalDataSource> provideProceduresLocalDataSourcesProvider;

  private Provider<ProceduresParser> provideProceduresParserProvider;

  private Provider<ProceduresApi> provideProceduresServiceProvider;

  private Provider<PurchasesRepository> providePurchasesRepoProvider;

  private Provider<RefreshNavDataUseCase> provideRefreshNavDataUseCaseProvider;

  private Provider<RefreshRasterMapsUseCase> provideRefreshRasterMapsUseCaseProvider;

  private Provider<RefreshUserUseCase> provideRefreshUserUseCaseProvider;

  private Provider<NavDataRemoteDataSource> provideRemoteDataSourceProvider;

  private Provider<RasterMapsRemoteDataSource> provideRemoteDataSourceProvider2;

  private Provider<Resources> provideResourcesProvider;

  private Provider<RouteConverter> provideRouteConverterProvider;

  private Provider<RouteLocalDataSource> provideRouteLocalDataSourceProvider;

  private Provider<RouteRemoteDataSource> provideRouteRemoteDataSourceProvider;

  private Provider<RouteTracker> provideRouteTrackerProvider;

  private Provider<RoutesDataApi> provideRoutesDataApiProvider;

  private Provider<RunwayRepository> provideRunwayRepoProvider;

  private Provider<SqliteRoutesMigrationManager> provideSqliteRoutesMigrationManagerProvider;

  private Provider<SyncAirportsUseCase> provideSyncAirportsUseCaseProvider;

  private Provider<SyncDataUseCase> provideSyncDataUseCaseProvider;

  private Provider<SyncronizatinoPrefs> provideSyncPrefsProvider;

  private Provider<SyncProceduresKitsUseCase> provideSyncProceduresKitsUseCaseProvider;

  private Provider<TrackRecorder> provideTrackRecorderProvider;

  private Provider<UnPackService> provideUnPackServiceProvider;

  private Provider<UnpackManager> provideUnpackManagerProvider;

  private Provider<UserApi> provideUserApiProvider;

  private Provider<UserGuideRepository> provideUserGuideRepositoryProvider;

  private Provider<UserLocalDataSource> provideUserLocalDataSourceProvider;

  private Provider<UserRemoteDataSource> provideUserRemoteDataSourceProvider;

  private Provider<UserWaypointsRepository> provideUserWaypointRepoProvider;

  private Provider<VectorLayerRepository> provideVectorLayerRepoProvider;

  private Provider<WayPointsConverter> provideWayPointsConverterProvider;

  private Provider<WayPointsLinker> provideWayPointsLinkerProvider;

  /**
   * One Gson converter factory shared by every JSON API factory in this graph. It is built from
   * the route converter, so each of those APIs gets a converter that rests on the same
   * RouteConverter instance.
   */
  private Provider<GsonConverterFactory> providesGsonConverterProvider;

  /**
   * Only Builder.build calls this, after it has checked that appModule is set. Running initialize
   * here means every root provider field is assigned before the component is returned, and so
   * before any nested component can read those fields.
   */
  private DaggerAppComponent(AppModule appModuleParam,
      GsonConverterProvider gsonConverterProviderParam) {

    initialize(appModuleParam, gsonConverterProviderParam);
  }

  /**
   * Returns a new builder on each call. Builders share no state, so two builders can produce two
   * independent graphs with separate singletons.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Not memoized: each call constructs a new ClearManager, though the FileManager and
   * RouteLocalDataSource it wraps are the graph-wide instances. injectLoginPresenter is the only
   * caller, so each LoginPresenter injection gets its own ClearManager.
   */
  private ClearManager getClearManager() {
    return new ClearManager(provideFileManagerProvider.get(), provideRouteLocalDataSourceProvider.get());
  }

  /**
   * Assigns each root provider once, in dependency order. A factory's create call copies the
   * provider references it is given at that moment, so moving a line above the line that assigns
   * one of its inputs would hand that factory null, and it would fail later inside get(). Wrapping
   * in DoubleCheck.provider makes each binding lazy and memoized: nothing is built while this
   * method runs, and the first get() builds the object along with any inputs not yet built.
   */
  private void initialize(final AppModule appModuleParam,
      final GsonConverterProvider gsonConverterModuleParam) {
    // Nearly every later binding takes the context provider, so it is assigned first. AppModule's
    // context method runs at most once, on the first get().
    this.provideContextProvider = DoubleCheck.provider(AppModule_ProvideContextFactory.create(appModuleParam));
    this.provideSyncPrefsProvider = DoubleCheck.provider(PrefsModule_ProvideSyncPrefsFactory.create(provideContextProvider));
    this.provideAuthPrefsProvider = DoubleCheck.provider(PrefsModule_ProvideAuthPrefsFactory.create(provideContextProvider));
    this.provideFileManagerProvider = DoubleCheck.provider(UtilsModule_ProvideFileManagerFactory.create(provideContextProvider));
    // App database manager. It must come before the route local data source, and the aircraft
    // subcomponent reads it again later through the enclosing instance.
    this.provideDatabaseManagerProvider = DoubleCheck.provider(RoutesDataModule_ProvideDatabaseManagerFactory.create(provideContextProvider));
    // Has no inputs. The route local data source and the RouteConverter used for JSON both receive
    // this one WayPointsConverter instance.
    this.provideWayPointsConverterProvider = DoubleCheck.provider(RoutesDataModule_ProvideWayPointsConverterFactory.create());
    // Needs the file manager assigned above. Every aeronautical repository that follows is built
    // on this manager, so it has to come before all of them.
    this.provideDatabaseMangerProvider = DoubleCheck.provider(AeronauticalModule_ProvideDatabaseMangerFactory.create(provideContextProvider, provideFileManagerProvider));
    // The runway repository is assigned before the airport/heliport repository because that
    // repository's factory takes it as an input.
    this.provideRunwayRepoProvider = DoubleCheck.provider(AeronauticalModule_ProvideRunwayRepoFactory.create(provideDatabaseMangerProvider));
    this.provideAirportHeliportRepoProvider = DoubleCheck.provider(AeronauticalModule_ProvideAirportHeliportRepoFactory.create(provideDatabaseMangerProvider, provideRunwayRepoProvider));
    this.provideNavaidRepoProvider = DoubleCheck.provider(AeronauticalModule_ProvideNavaidRepoFactory.create(provideDatabaseMangerProvider));
    this.provideDesignatedPointRepoProvider = DoubleCheck.provider(AeronauticalModule_ProvideDesignatedPointRepoFactory.create(provideDatabaseMangerProvider));
    // User waypoint repository, with no inputs. The waypoint linker, map search, suggestions, tap
    // search, nearby search, waypoint details and the user waypoints list all share this instance.
    this.provideUserWaypointRepoProvider = DoubleCheck.provider(AeronauticalModule_ProvideUserWaypointRepoFactory.create());
    // Airway segments are built from the designated point and navaid repositories, so this line
    // has to follow both of them.
    this.provideAirwaySegmentRepoProvider = DoubleCheck.provider(AeronauticalModule_ProvideAirwaySegmentRepoFactory.create(provideDatabaseMangerProvider, provideDesignatedPointRepoProvider, provideNavaidRepoProvider));
    this.provideProceduresLocalDataSourcesProvider = DoubleCheck.provider(ProceduresModule_ProvideProceduresLocalDataSourcesFactory.create());
    this.provideProceduresKitsLocalDataSourceProvider = DoubleCheck.provider(ProceduresModule_ProvideProceduresKitsLocalDataSourceFactory.create());
    // The procedures parser takes the kits local data, the procedures local data and the file
    // manager, so it follows the two data sources assigned just above.
    this.provideProceduresParserProvider = DoubleCheck.provider(ProceduresModule_ProvideProceduresParserFactory.create(provideProceduresKitsLocalDataSourceProvider, provideProceduresLocalDataSourcesProvider, provideFileManagerProvider));
    // WayPointsLinker takes seven inputs: the airport, navaid, designated point, user waypoint and
    // airway segment repositories, plus procedures local data and the parser. It can only sit
    // after all of them.
    this.provideWayPointsLinkerProvider = DoubleCheck.provider(RoutesDataModule_ProvideWayPointsLinkerFactory.create(provideAirportHeliportRepoProvider, provideNavaidRepoProvider, provideDesignatedPointRepoProvider, provideUserWaypointRepoProvider, provideAirwaySegmentRepoProvider, provideProceduresLocalDataSourcesProvider, provideProceduresParserProvider));
    // Route storage combines the app database with the converter and the linker. ClearManager,
    // route sync, the SQLite routes migration, the route manager, ProceduresActivity and the route
    // selection presenters all receive this one instance.
    this.provideRouteLocalDataSourceProvider = DoubleCheck.provider(RoutesDataModule_ProvideRouteLocalDataSourceFactory.create(provideDatabaseManagerProvider, provideWayPointsConverterProvider, provideWayPointsLinkerProvider));
    this.provideMainInterceptorProvider = DoubleCheck.provider(HttpClientModule_ProvideMainInterceptorFactory.create());
    this.provideAuthorizationInterceptorProvider = DoubleCheck.provider(AuthorizationModule_ProvideAuthorizationInterceptorFactory.create());
    // The default client is built from both interceptors above. Neither interceptor takes any
    // input, so building the client never reaches back to the authorization manager assigned
    // later.
    this.provideDefaultClientProvider = DoubleCheck.provider(HttpClientModule_ProvideDefaultClientFactory.create(provideMainInterceptorProvider, provideAuthorizationInterceptorProvider));
    // The GsonConverterProvider handed to the builder is used here and nowhere else. Its route
    // converter is built on the shared WayPointsConverter.
    this.provideRouteConverterProvider = DoubleCheck.provider(GsonConverterProvider_ProvideRouteConverterFactory.create(gsonConverterModuleParam, provideWayPointsConverterProvider));
    // Converter factory built on the route converter. Each JSON API factory below takes this
    // provider as its second input.
    this.providesGsonConverterProvider = DoubleCheck.provider(GsonConverterProvider_ProvidesGsonConverterFactory.create(provideRouteConverterProvider));
    this.provideUserApiProvider = DoubleCheck.provider(ApiModule_ProvideUserApiFactory.create(provideDefaultClientProvider, providesGsonConverterProvider));
    this.provideUserRemoteDataSourceProvider = DoubleCheck.provider(UserModule_ProvideUserRemoteDataSourceFactory.create(provideUserApiProvider));
    this.provideUserLocalDataSourceProvider = DoubleCheck.provider(UserModule_ProvideUserLocalDataSourceFactory.create());
    // Refresh needs both user sources. AttachDeviceUseCase and DetachDeviceUseCase later read this
    // same memoized provider, so all three share one RefreshUserUseCase.
    this.provideRefreshUserUseCaseProvider = DoubleCheck.provider(UserModule_ProvideRefreshUserUseCaseFactory.create(provideUserRemoteDataSourceProvider, provideUserLocalDataSourceProvider));
    this.provideAttachDeviceUseCaseProvider = DoubleCheck.provider(UserModule_ProvideAttachDeviceUseCaseFactory.create(provideUserRemoteDataSourceProvider, provideRefreshUserUseCaseProvider));
    // Trace of the first get(): AuthorizationManager builds RefreshUserUseCase and
    // AttachDeviceUseCase. Those build UserRemoteDataSource and then UserApi, which builds the
    // default client and the Gson converter, and the converter builds RouteConverter and
    // WayPointsConverter. Later callers get the finished manager without any of that work.
    this.provideAuthorizationManagerProvider = DoubleCheck.provider(AuthorizationModule_ProvideAuthorizationManagerFactory.create(provideRefreshUserUseCaseProvider, provideAttachDeviceUseCaseProvider));
    // Nav data local source, with no inputs. The nav data install manager, the nav data use cases,
    // the map scope's NOTAM settings and mbtiles repository, and the nav data layer controller all
    // share it.
    this.provideLocalDataSourceProvider = DoubleCheck.provider(NavDataModule_ProvideLocalDataSourceFactory.create());
    this.provideNavDataApiProvider = DoubleCheck.provider(ApiModule_ProvideNavDataApiFactory.create(provideDefaultClientProvider, providesGsonConverterProvider));
    // Built from the same interceptor instances as the default client, so the two clients share
    // them. It has to follow both interceptor assignments.
    this.provideDownloadClientProvider = DoubleCheck.provider(HttpClientModule_ProvideDownloadClientFactory.create(provideMainInterceptorProvider, provideAuthorizationInterceptorProvider));
    // DownloadsApi takes only the download client and no Gson converter, unlike the JSON APIs
    // around it.
    this.provideDownloadBAIServiceProvider = DoubleCheck.provider(ApiModule_ProvideDownloadBAIServiceFactory.create(provideDownloadClientProvider));
    this.provideCommonBAIServiceProvider = DoubleCheck.provider(ApiModule_ProvideCommonBAIServiceFactory.create(provideDefaultClientProvider, providesGsonConverterProvider));
    // The nav data remote source combines three APIs: nav data over the default client, downloads
    // over the download client, and the common service. All three are assigned just above.
    this.provideRemoteDataSourceProvider = DoubleCheck.provider(NavDataModule_ProvideRemoteDataSourceFactory.create(provideNavDataApiProvider, provideDownloadBAIServiceProvider, provideCommonBAIServiceProvider));
    // The refresh use case joins the nav data local and remote sources. LoginPresenter,
    // SynchronizationService and the nav data download presenter receive this same instance.
    this.provideRefreshNavDataUseCaseProvider = DoubleCheck.provider(NavDataModule_ProvideRefreshNavDataUseCaseFactory.create(provideLocalDataSourceProvider, provideRemoteDataSourceProvider));
    this.provideLocalDataSourceProvider2 = DoubleCheck.provider(RasterMapsModule_ProvideLocalDataSourceFactory.create());
    this.provideMapsApiProvider = DoubleCheck.provider(ApiModule_ProvideMapsApiFactory.create(provideDefaultClientProvider, providesGsonConverterProvider));
    // Raster map remote source, built like the nav data one but on the maps API. It shares the
    // DownloadsApi and common service instances with nav data.
    this.provideRemoteDataSourceProvider2 = DoubleCheck.provider(RasterMapsModule_ProvideRemoteDataSourceFactory.create(provideMapsApiProvider, provideDownloadBAIServiceProvider, provideCommonBAIServiceProvider));
    // LoginPresenter, SynchronizationService, the maps download presenter and the map purchase
    // consume use case all receive this one raster refresh use case.
    this.provideRefreshRasterMapsUseCaseProvider = DoubleCheck.provider(RasterMapsModule_ProvideRefreshRasterMapsUseCaseFactory.create(provideLocalDataSourceProvider2, provideRemoteDataSourceProvider2));
    this.provideFileUtilsProvider = DoubleCheck.provider(UtilsModule_ProvideFileUtilsFactory.create(provideContextProvider));
    // The file system migration manager takes the context, the file manager and file utils, so it
    // follows the file utils assignment just above.
    this.provideFileSystemMigrationManagerProvider = DoubleCheck.provider(UtilsModule_ProvideFileSystemMigrationManagerFactory.create(provideContextProvider, provideFileManagerProvider, provideFileUtilsProvider));
    // Detach uses the same user remote source and refresh use case instances as attach.
    this.provideDetachDeviceUseCaseProvider = DoubleCheck.provider(UserModule_ProvideDetachDeviceUseCaseFactory.create(provideUserRemoteDataSourceProvider, provideRefreshUserUseCaseProvider));
    this.provideRoutesDataApiProvider = DoubleCheck.provider(ApiModule_ProvideRoutesDataApiFactory.create(provideDefaultClientProvider, providesGsonConverterProvider));
    // Route sync is a chain. The sync data provider reads route storage, the remote source takes
    // that provider and the routes API, and SyncDataUseCase joins local and remote. These three
    // lines must stay in this order.
    this.provideFplRouteSyncDataProvider = DoubleCheck.provider(RoutesDataModule_ProvideFplRouteSyncDataProviderFactory.create(provideRouteLocalDataSourceProvider));
    this.provideRouteRemoteDataSourceProvider = DoubleCheck.provider(RoutesDataModule_ProvideRouteRemoteDataSourceFactory.create(provideRoutesDataApiProvider, provideFplRouteSyncDataProvider));
    this.provideSyncDataUseCaseProvider = DoubleCheck.provider(RoutesDataModule_ProvideSyncDataUseCaseFactory.create(provideRouteLocalDataSourceProvider, provideRouteRemoteDataSourceProvider));
    this.provideGetAirportsApiProvider = DoubleCheck.provider(ApiModule_ProvideGetAirportsApiFactory.create(provideDefaultClientProvider, providesGsonConverterProvider));
    this.provideDownloadAirportsApiProvider = DoubleCheck.provider(ApiModule_ProvideDownloadAirportsApiFactory.create(provideDownloadClientProvider));
    this.provideAirportRemoteDataSourceProvider = DoubleCheck.provider(AirportsDataSourceModule_ProvideAirportRemoteDataSourceFactory.create(provideGetAirportsApiProvider, provideDownloadAirportsApiProvider));
    this.provideAirportLocalDataSourceProvider = DoubleCheck.provider(AirportsDataSourceModule_ProvideAirportLocalDataSourceFactory.create());
    // Airport sync joins the airport remote source (list API plus download API) with the airport
    // local source, both assigned just above.
    this.provideSyncAirportsUseCaseProvider = DoubleCheck.provider(AirportsDataSourceModule_ProvideSyncAirportsUseCaseFactory.create(provideAirportRemoteDataSourceProvider, provideAirportLocalDataSourceProvider));
    this.provideProceduresServiceProvider = DoubleCheck.provider(ApiModule_ProvideProceduresServiceFactory.create(provideDefaultClientProvider, providesGsonConverterProvider));
    this.provideProceduresKitsRemoteDataSourceProvider = DoubleCheck.provider(ProceduresModule_ProvideProceduresKitsRemoteDataSourceFactory.create(provideProceduresServiceProvider));
    // Procedure kit sync joins the kits local source with the remote source built on the
    // procedures API.
    this.provideSyncProceduresKitsUseCaseProvider = DoubleCheck.provider(ProceduresModule_ProvideSyncProceduresKitsUseCaseFactory.create(provideProceduresKitsLocalDataSourceProvider, provideProceduresKitsRemoteDataSourceProvider));
    // The network interactor bundles the route, airport and procedure kit sync use cases, so it
    // can only come after all three. LoginPresenter, SynchronizationService and AccountPresenter
    // share it.
    this.provideNetworkInteractorProvider = DoubleCheck.provider(ApiModule_ProvideNetworkInteractorFactory.create(provideSyncDataUseCaseProvider, provideSyncAirportsUseCaseProvider, provideSyncProceduresKitsUseCaseProvider));
    // The SQLite routes migration manager reads route storage through the same
    // RouteLocalDataSource instance as the rest of the graph.
    this.provideSqliteRoutesMigrationManagerProvider = DoubleCheck.provider(UtilsModule_ProvideSqliteRoutesMigrationManagerFactory.create(provideContextProvider, provideRouteLocalDataSourceProvider));
    this.provideLocationManagerProvider = DoubleCheck.provider(NavigationModule_ProvideLocationManagerFactory.create(provideContextProvider));
    this.provideFplRouteManagerProvider = DoubleCheck.provider(NavigationModule_ProvideFplRouteManagerFactory.create(provideRouteLocalDataSourceProvider));
    // FlightTracker depends on the location manager and the route manager. The widgets panel,
    // instruments, the route tracking service and the navlog presenter all read this one tracker.
    this.provideFlightTrackerProvider = DoubleCheck.provider(NavigationModule_ProvideFlightTrackerFactory.create(provideLocationManagerProvider, provideFplRouteManagerProvider));
    this.providePurchasesRepoProvider = DoubleCheck.provider(BillingModule_ProvidePurchasesRepoFactory.create(provideContextProvider));
    // Billing chain: purchases repository, then billing service, then subscription details, then
    // the two user subscription use cases. Each step takes the provider assigned just before it.
    this.provideBillingServiceProvider = DoubleCheck.provider(BillingModule_ProvideBillingServiceFactory.create(provideContextProvider, providePurchasesRepoProvider));
    this.provideGetUserUseCaseProvider = DoubleCheck.provider(UserModule_ProvideGetUserUseCaseFactory.create(provideUserLocalDataSourceProvider));
    this.provideGetSubscriptionDetailsUseCaseProvider = DoubleCheck.provider(BillingModule_ProvideGetSubscriptionDetailsUseCaseFactory.create(provideBillingServiceProvider));
    this.provideGetUserSubscriptionInfoUseCaseProvider = DoubleCheck.provider(UserModule_ProvideGetUserSubscriptionInfoUseCaseFactory.create(provideBillingServiceProvider, provideGetSubscriptionDetailsUseCaseProvider));
    this.provideGetUserSubscriptionDetailsUseCaseProvider = DoubleCheck.provider(UserModule_ProvideGetUserSubscriptionDetailsUseCaseFactory.create(provideGetSubscriptionDetailsUseCaseProvider));
    // Event bus with no inputs. NewDownloadService and ProceduresDownloadPresenter share this one
    // instance.
    this.provideEventBusProvider = DoubleCheck.provider(UtilsModule_ProvideEventBusFactory.create());
    this.provideDownloadServiceProvider = DoubleCheck.provider(DownloadModule_ProvideDownloadServiceFactory.create());
    this.provideUnPackServiceProvider = DoubleCheck.provider(DownloadModule_ProvideUnPackServiceFactory.create());
    // The track recorder is read only by the route tracker's factory, so in this graph it is
    // reached through RouteTracker alone.
    this.provideTrackRecorderProvider = DoubleCheck.provider(NavigationModule_ProvideTrackRecorderFactory.create(provideLocationManagerProvider));
    // RouteTracker combines location, route manager and track recorder. RouteTrackingService is
    // the only holder.
    this.provideRouteTrackerProvider = DoubleCheck.provider(NavigationModule_ProvideRouteTrackerFactory.create(provideLocationManagerProvider, provideFplRouteManagerProvider, provideTrackRecorderProvider));
    // The cartography API pairs the download client with the Gson converter, unlike DownloadsApi.
    // CartographyService is its only reader.
    this.provideCartographyApiProvider = DoubleCheck.provider(ApiModule_ProvideCartographyApiFactory.create(provideDownloadClientProvider, providesGsonConverterProvider));
    this.provideNotamSearchApiProvider = DoubleCheck.provider(ApiModule_ProvideNotamSearchApiFactory.create(provideDefaultClientProvider, providesGsonConverterProvider));
    // App-level NOTAM repository, built from the context and the NOTAM search API over the default
    // client.
    this.provideNotamRepositoryProvider = DoubleCheck.provider(InstallManagersModule_ProvideNotamRepositoryFactory.create(provideContextProvider, provideNotamSearchApiProvider));
    // The network connection manager is needed by the download, multiple-file download, nav data
    // install and guide install managers. It is assigned before all of them.
    this.provideNetworkConnectionManagerProvider = DoubleCheck.provider(UtilsModule_ProvideNetworkConnectionManagerFactory.create(provideContextProvider));
    this.provideResourcesProvider = DoubleCheck.provider(AppModule_ProvideResourcesFactory.create(appModuleParam));
    // Charts repository, with no inputs. The charts pager presenter and airport details presenter
    // share it.
    this.provideChartsRepositoryProvider = DoubleCheck.provider(AirportsDataSourceModule_ProvideChartsRepositoryFactory.create());
    this.provideAirspaceRepoProvider = DoubleCheck.provider(AeronauticalModule_ProvideAirspaceRepoFactory.create(provideDatabaseMangerProvider));
    this.provideVectorLayerRepoProvider = DoubleCheck.provider(AeronauticalModule_ProvideVectorLayerRepoFactory.create());
    // Observable download manager, with no inputs. Only the map scope's mbtiles NOTAM repository
    // takes it.
    this.provideObservableDownloadManagerProvider = DoubleCheck.provider(InstallManagersModule_ProvideObservableDownloadManagerFactory.create());
    this.provideMeteoApiProvider = DoubleCheck.provider(ApiModule_ProvideMeteoApiFactory.create(provideDefaultClientProvider, providesGsonConverterProvider));
    this.provideAssetsProvider = DoubleCheck.provider(AppModule_ProvideAssetsFactory.create(appModuleParam));
    // ImageUtils takes the context, assets and resources. Assets are assigned on the line just
    // above, which is why resources and assets come first.
    this.provideImageUtilsProvider = DoubleCheck.provider(UtilsModule_ProvideImageUtilsFactory.create(provideContextProvider, provideAssetsProvider, provideResourcesProvider));
    this.provideNavlogPrefsProvider = DoubleCheck.provider(PrefsModule_ProvideNavlogPrefsFactory.create(provideContextProvider));
    // Plain download manager, read only by the airports install manager inside
    // AirportsComponentImpl.
    this.provideDownloadManagerProvider = DoubleCheck.provider(InstallManagersModule_ProvideDownloadManagerFactory.create(provideNetworkConnectionManagerProvider));
    this.provideUnpackManagerProvider = DoubleCheck.provider(InstallManagersModule_ProvideUnpackManagerFactory.create());
    // The nav data install manager composes five inputs: file manager, network connection manager,
    // unpack manager, and the nav data remote and local sources. Being app-wide, it is the same
    // object in every NavDataDownloadComponent, even though each of those builds its own
    // presenter.
    this.provideNavDataInstallManagerProvider = DoubleCheck.provider(InstallManagersModule_ProvideNavDataInstallManagerFactory.create(provideFileManagerProvider, provideNetworkConnectionManagerProvider, provideUnpackManagerProvider, provideRemoteDataSourceProvider, provideLocalDataSourceProvider));
    this.provideGetNavDataUseCaseProvider = DoubleCheck.provider(NavDataModule_ProvideGetNavDataUseCaseFactory.create(provideLocalDataSourceProvider));
    this.provideMultipleFileDownloadManagerProvider = DoubleCheck.provider(InstallManagersModule_ProvideMultipleFileDownloadManagerFactory.create(provideNetworkConnectionManagerProvider));
    // Raster map install manager. It uses the multiple-file download manager, not the plain one,
    // together with the raster ("2") remote and local sources.
    this.provideNewRasterMapInstallManagerProvider = DoubleCheck.provider(InstallManagersModule_ProvideNewRasterMapInstallManagerFactory.create(provideFileUtilsProvider, provideMultipleFileDownloadManagerProvider, provideRemoteDataSourceProvider2, provideLocalDataSourceProvider2));
    this.provideGetRasterMapsUseCaseProvider = DoubleCheck.provider(RasterMapsModule_ProvideGetRasterMapsUseCaseFactory.create(provideLocalDataSourceProvider2));
    this.provideDownloadUserGuideServiceProvider = DoubleCheck.provider(ApiModule_ProvideDownloadUserGuideServiceFactory.create(provideDownloadClientProvider));
    this.provideUserGuideRepositoryProvider = DoubleCheck.provider(InstallManagersModule_ProvideUserGuideRepositoryFactory.create(provideFileUtilsProvider));
    // The guide install manager takes its own download service and repository, both assigned just
    // above. HelpPresenter receives it.
    this.provideGuideInstallManagerProvider = DoubleCheck.provider(InstallManagersModule_ProvideGuideInstallManagerFactory.create(provideNetworkConnectionManagerProvider, provideDownloadUserGuideServiceProvider, provideFileUtilsProvider, provideUserGuideRepositoryProvider));
    // Aircraft API on the default client with the Gson converter. No binding in initialize depends
    // on it.
    this.provideAircraftsApiProvider = DoubleCheck.provider(ApiModule_ProvideAircraftsApiFactory.create(provideDefaultClientProvider, providesGsonConverterProvider));
  }

  /**
   * Each public inject delegates to a private helper that writes values into the passed object.
   * The helper's return value is dropped, since injection changes the argument in place.
   */
  @Override
  public void inject(LoginPresenter loginPresenter) {
    injectLoginPresenter(loginPresenter);
  }

  @Override
  public void inject(AviaWidgetsPanelPresenter presenter) {
    injectAviaWidgetsPanelPresenter(presenter);
  }

  @Override
  public void inject(SynchronizationService updateService) {
    injectSynchronizationService(updateService);
  }

  @Override
  public void inject(AccountPresenter accountPresenter) {
    injectAccountPresenter(accountPresenter);
  }

  @Override
  public void inject(AiracUpdatesApplyingManager updateAiracCycleService) {
    injectAiracUpdatesApplyingManager(updateAiracCycleService);
  }

  @Override
  public void inject(NewDownloadService newDownloadService) {
    injectNewDownloadService(newDownloadService);
  }

  @Override
  public void inject(InstallationService installationService) {
    injectInstallationService(installationService);
  }

  @Override
  public void inject(InstrumentsPresenter presenter) {
    injectInstrumentsPresenter(presenter);
  }

  @Override
  public void inject(RouteTrackingService routeTrackingService) {
    injectRouteTrackingService(routeTrackingService);
  }

  @Override
  public void inject(CartographyService baseMapDownloadService) {
    injectCartographyService(baseMapDownloadService);
  }

  @Override
  public void inject(ExpiredSubscriptionPresenter expiredSubscriptionPresenter) {
    injectExpiredSubscriptionPresenter(expiredSubscriptionPresenter);
  }

  @Override
  public void inject(ProceduresActivity proceduresActivity) {
    injectProceduresActivity(proceduresActivity);
  }

  /**
   * The module is checked for null, then a new inner instance is bound to this graph. Each call
   * yields a separate MainComponentImpl with its own main presenter and router.
   */
  @Override
  public MainComponent addMainComponent(MainModule module) {
    Preconditions.checkNotNull(module);
    return new MainComponentImpl(module);
  }

  /**
   * Each call yields a fresh subscription scope, so two dialogs injected from different calls get
   * different presenters.
   */
  @Override
  public SubscriptionComponent addSubscriptionComponent(SubscriptionModule subscriptionModule) {
    Preconditions.checkNotNull(subscriptionModule);
    return new SubscriptionComponentImpl(subscriptionModule);
  }

  @Override
  public MapPurchaseComponent addMapPurchaseComponent(MapPurchaseModule subscriptionModule) {
    Preconditions.checkNotNull(subscriptionModule);
    return new MapPurchaseComponentImpl(subscriptionModule);
  }

  /**
   * Eleven values are set in this order. Each get() builds its object the first time any caller
   * asks, so the first LoginPresenter injection may construct much of the network and storage
   * graph.
   */
  private LoginPresenter injectLoginPresenter(LoginPresenter instance) {
    LoginPresenter_MembersInjector.injectContext(instance, provideContextProvider.get());
    LoginPresenter_MembersInjector.injectSyncPrefs(instance, provideSyncPrefsProvider.get());
    LoginPresenter_MembersInjector.injectAuthorizationPrefs(
        instance, provideAuthPrefsProvider.get());
    // The only value here that is not a graph-wide singleton: getClearManager builds a new
    // ClearManager for this injection.
    LoginPresenter_MembersInjector.injectClearManager(instance, getClearManager());
    LoginPresenter_MembersInjector.injectAuthorizationManager(
        instance, provideAuthorizationManagerProvider.get());
    // The nav data and raster map refresh use cases are the same instances SynchronizationService
    // receives.
    LoginPresenter_MembersInjector.injectRefreshNavDataUseCase(
        instance, provideRefreshNavDataUseCaseProvider.get());
    LoginPresenter_MembersInjector.injectRefreshMapsUseCase(
        instance, provideRefreshRasterMapsUseCaseProvider.get());
    LoginPresenter_MembersInjector.injectFileSystemMigrationManager(
        instance, provideFileSystemMigrationManagerProvider.get());
    LoginPresenter_MembersInjector.injectDetachDeviceUseCase(
        instance, provideDetachDeviceUseCaseProvider.get());
    LoginPresenter_MembersInjector.injectNetworkInteractor(
        instance, provideNetworkInteractorProvider.get());
    LoginPresenter_MembersInjector.injectRoutesMigrationManager(
        instance, provideSqliteRoutesMigrationManagerProvider.get());
    return instance;
  }

  private AviaWidgetsPanelPresenter injectAviaWidgetsPanelPresenter(
      AviaWidgetsPanelPresenter instance) {
    // The widgets panel and instruments presenters both receive the single FlightTracker.
    AviaWidgetsPanelPresenter_MembersInjector.injectFlightTracker(
        instance, provideFlightTrackerProvider.get());
    return instance;
  }

  /**
   * Shares the refresh use cases, the authorization manager, the sync prefs and the network
   * interactor with LoginPresenter.
   */
  private SynchronizationService injectSynchronizationService(SynchronizationService instance) {
    SynchronizationService_MembersInjector.injectContext(instance, provideContextProvider.get());
    SynchronizationService_MembersInjector.injectRefreshNavDataUseCase(
        instance, provideRefreshNavDataUseCaseProvider.get());
    SynchronizationService_MembersInjector.injectRefreshMapsUseCase(
        instance, provideRefreshRasterMapsUseCaseProvider.get());
    SynchronizationService_MembersInjector.injectAuthorizationManager(
        instance, provideAuthorizationManagerProvider.get());
    SynchronizationService_MembersInjector.injectSyncPrefs(instance, provideSyncPrefsProvider.get());
    SynchronizationService_MembersInjector.injectNetworkInteractor(
        instance, provideNetworkInteractorProvider.get());
    return instance;
  }

  /**
   * Ten values are set, among them the billing service and both subscription use cases, which are
   * built from that same billing service.
   */
  private AccountPresenter injectAccountPresenter(AccountPresenter instance) {
    AccountPresenter_MembersInjector.injectContext(instance, provideContextProvider.get());
    AccountPresenter_MembersInjector.injectFileManager(instance, provideFileManagerProvider.get());
    AccountPresenter_MembersInjector.injectBillingService(
        instance, provideBillingServiceProvider.get());
    AccountPresenter_MembersInjector.injectNetworkInteractor(
        instance, provideNetworkInteractorProvider.get());
    AccountPresenter_MembersInjector.injectAuthorizationPrefs(
        instance, provideAuthPrefsProvider.get());
    AccountPresenter_MembersInjector.injectGetUserUseCase(
        instance, provideGetUserUseCaseProvider.get());
    AccountPresenter_MembersInjector.injectRefreshUserUseCase(
        instance, provideRefreshUserUseCaseProvider.get());
    AccountPresenter_MembersInjector.injectDetachDeviceUseCase(
        instance, provideDetachDeviceUseCaseProvider.get());
    AccountPresenter_MembersInjector.injectGetUserSubscriptionInfoUseCase(
        instance, provideGetUserSubscriptionInfoUseCaseProvider.get());
    AccountPresenter_MembersInjector.injectGetUserSubscriptionDetailsUseCase(
        instance, provideGetUserSubscriptionDetailsUseCaseProvider.get());
    return instance;
  }

  /**
   * Gets the context, file utils and file manager. None of them depends on the network, so this
   * injection builds no HTTP objects.
   */
  private AiracUpdatesApplyingManager injectAiracUpdatesApplyingManager(
      AiracUpdatesApplyingManager instance) {
    AiracUpdatesApplyingManager_MembersInjector.injectContext(instance, provideContextProvider.get());
    AiracUpdatesApplyingManager_MembersInjector.injectFileUtils(
        instance, provideFileUtilsProvider.get());
    AiracUpdatesApplyingManager_MembersInjector.injectFileManager(
        instance, provideFileManagerProvider.get());
    return instance;
  }

  /**
   * The download API here rides on the download client and is the same DownloadsApi instance that
   * the nav data and raster remote sources hold.
   */
  private NewDownloadService injectNewDownloadService(NewDownloadService instance) {
    NewDownloadService_MembersInjector.injectEventBus(instance, provideEventBusProvider.get());
    NewDownloadService_MembersInjector.injectDownloadAPI(
        instance, provideDownloadBAIServiceProvider.get());
    return instance;
  }

  /**
   * Download and unpack services have no inputs and have no other users in this graph.
   */
  private InstallationService injectInstallationService(InstallationService instance) {
    InstallationService_MembersInjector.injectDownloadService(
        instance, provideDownloadServiceProvider.get());
    InstallationService_MembersInjector.injectUnPackService(
        instance, provideUnPackServiceProvider.get());
    return instance;
  }

  private InstrumentsPresenter injectInstrumentsPresenter(InstrumentsPresenter instance) {
    InstrumentsPresenter_MembersInjector.injectFlightTracker(
        instance, provideFlightTrackerProvider.get());
    return instance;
  }

  /**
   * Route manager, route tracker, location manager and flight tracker here are the same objects
   * the map, navlog and MainActivity receive.
   */
  private RouteTrackingService injectRouteTrackingService(RouteTrackingService instance) {
    RouteTrackingService_MembersInjector.injectRouteManager(
        instance, provideFplRouteManagerProvider.get());
    RouteTrackingService_MembersInjector.injectRouteTracker(
        instance, provideRouteTrackerProvider.get());
    RouteTrackingService_MembersInjector.injectLocationManager(
        instance, provideLocationManagerProvider.get());
    RouteTrackingService_MembersInjector.injectFlightTracker(
        instance, provideFlightTrackerProvider.get());
    return instance;
  }

  /**
   * The cartography API is the one built on the download client with a Gson converter.
   */
  private CartographyService injectCartographyService(CartographyService instance) {
    CartographyService_MembersInjector.injectFileUtils(instance, provideFileUtilsProvider.get());
    CartographyService_MembersInjector.injectCartographyApi(
        instance, provideCartographyApiProvider.get());
    return instance;
  }

  /**
   * Gets only the context and the shared billing service.
   */
  private ExpiredSubscriptionPresenter injectExpiredSubscriptionPresenter(
      ExpiredSubscriptionPresenter instance) {
    ExpiredSubscriptionPresenter_MembersInjector.injectContext(
        instance, provideContextProvider.get());
    ExpiredSubscriptionPresenter_MembersInjector.injectBillingService(
        instance, provideBillingServiceProvider.get());
    return instance;
  }

  /**
   * Route storage and the shared route manager are injected under the names this activity's
   * injector uses.
   */
  private ProceduresActivity injectProceduresActivity(ProceduresActivity instance) {
    ProceduresActivity_MembersInjector.injectRouteDbHelper(
        instance, provideRouteLocalDataSourceProvider.get());
    ProceduresActivity_MembersInjector.injectOriginalRouteManager(
        instance, provideFplRouteManagerProvider.get());
    return instance;
  }

  /**
   * Leaves the presenter untouched. MainComponentImpl supplies MainPresenter through its own
   * provider.
   */
  @Override
  public void inject(MainPresenter mainPresenter) {}

  /**
   * Scope for one subscription purchase flow. Each addSubscriptionComponent call builds a new
   * instance with its own presenter and use cases, while the billing service and user sources
   * remain the app-wide ones.
   */
  private final class SubscriptionComponentImpl implements SubscriptionComponent {
    private Provider<SubscriptionUIModelProvider> provideUIModelProvider;

    private Provider<BuySubscriptionUseCase> provideBuySubscriptionUseCaseProvider;

    private Provider<AcknowledgeSubscriptionUseCase> provideAcknowledgeSubscriptionUseCaseProvider;

    private Provider<SubscriptionPurchasePresenter> providePresenterProvider;

    private SubscriptionComponentImpl(SubscriptionModule subscriptionModuleParam) {

      initialize(subscriptionModuleParam);
    }

    /**
     * Order matters: the UI model provider and both use cases must be assigned before the
     * presenter factory copies them.
     */
    private void initialize(final SubscriptionModule subscriptionModuleParam) {
      // The explicit DaggerAppComponent.this and the unqualified reads below reach the same outer
      // fields, because this class declares none of those names.
      this.provideUIModelProvider =
          DoubleCheck.provider(
              SubscriptionModule_ProvideUIModelProviderFactory.create(
                  subscriptionModuleParam, DaggerAppComponent.this.provideContextProvider));
      // The buy use case combines the billing service with the user subscription details use case.
      this.provideBuySubscriptionUseCaseProvider =
          DoubleCheck.provider(
              SubscriptionModule_ProvideBuySubscriptionUseCaseFactory.create(
                  subscriptionModuleParam,
                  provideBillingServiceProvider,
                  provideGetUserSubscriptionDetailsUseCaseProvider));
      // Acknowledging needs the billing service and both user sources, remote and local.
      this.provideAcknowledgeSubscriptionUseCaseProvider =
          DoubleCheck.provider(
              SubscriptionModule_ProvideAcknowledgeSubscriptionUseCaseFactory.create(
                  subscriptionModuleParam,
                  provideBillingServiceProvider,
                  provideUserRemoteDataSourceProvider,
                  provideUserLocalDataSourceProvider));
      // Assigned last because it takes all three providers above plus the billing service.
      this.providePresenterProvider =
          DoubleCheck.provider(
              SubscriptionModule_ProvidePresenterFactory.create(
                  subscriptionModuleParam,
                  provideUIModelProvider,
                  provideBillingServiceProvider,
                  provideBuySubscriptionUseCaseProvider,
                  provideAcknowledgeSubscriptionUseCaseProvider));
    }

    @Override
    public void inject(SubscriptionPurchaseDialog subscriptionDialog) {
      injectSubscriptionPurchaseDialog(subscriptionDialog);
    }

    /**
     * The presenter is memoized per component, so two dialogs injected from one
     * SubscriptionComponentImpl share a presenter.
     */
    private SubscriptionPurchaseDialog injectSubscriptionPurchaseDialog(
        SubscriptionPurchaseDialog instance) {
      SubscriptionPurchaseDialog_MembersInjector.injectPresenter(
          instance, providePresenterProvider.get());
      return instance;
    }
  }

  /**
   * Scope for one map purchase flow, built the same way as the subscription scope. Each
   * addMapPurchaseComponent call gets fresh use cases and a fresh presenter.
   */
  private final class MapPurchaseComponentImpl implements MapPurchaseComponent {
    private Provider<BuyMapRegionUseCase> provideBuyMapRegionUseCaseProvider;

    private Provider<ConsumeMapPurchaseUseCase> provideConsumeMapPurchaseUseCaseProvider;

    private Provider<MapPurchasePresenter> providePresenterProvider;

    private MapPurchaseComponentImpl(MapPurchaseModule subscriptionModule) {

      initialize(subscriptionModule);
    }

    private void initialize(final MapPurchaseModule subscriptionModule) {
      this.provideBuyMapRegionUseCaseProvider =
          DoubleCheck.provider(
              MapPurchaseModule_ProvideBuyMapRegionUseCaseFactory.create(
                  subscriptionModule, provideBillingServiceProvider));
      // Consuming a purchase reaches the same raster refresh use case that login and
      // synchronization use.
      this.provideConsumeMapPurchaseUseCaseProvider =
          DoubleCheck.provider(
              MapPurchaseModule_ProvideConsumeMapPurchaseUseCaseFactory.create(
                  subscriptionModule,
                  provideBillingServiceProvider,
                  provideUserRemoteDataSourceProvider,
                  provideRefreshRasterMapsUseCaseProvider));
      // this. here resolves to this class's providers, assigned on the two lines above.
      this.providePresenterProvider =
          DoubleCheck.provider(
              MapPurchaseModule_ProvidePresenterFactory.create(
                  subscriptionModule,
                  provideBillingServiceProvider,
                  provideGetUserUseCaseProvider,
                  this.provideBuyMapRegionUseCaseProvider,
                  this.provideConsumeMapPurchaseUseCaseProvider));
    }

    @Override
    public void inject(MapPurchaseDialog mapPurchaseDialog) {
      injectMapPurchaseDialog(mapPurchaseDialog);
    }

    private MapPurchaseDialog injectMapPurchaseDialog(MapPurchaseDialog instance) {
      // The presenter is memoized per component, so two dialogs injected from one instance share
      // it.
      MapPurchaseDialog_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
      return instance;
    }
  }

  /**
   * Inner class, so it can reach the application-wide providers through DaggerAppComponent.this.
   * Its own router and main presenter providers are shared by all menu and download components
   * created under it.
   *
   * Holds the main router and presenter providers, which the nested components reach through the
   * enclosing instance. Each nested component instance lives inside exactly one MainComponentImpl.
   *
   * Nested inside the application component. Its map components read both its own MainRouter
   * provider and the outer application providers.
   *
   * Nesting mirrors subcomponent scope. A MapComponentImpl lives inside one MainComponentImpl, and
   * route, notam and map-engine components live inside one MapComponentImpl.
   *
   * Scope owned by one MainComponentImpl instance. Its router and presenter providers are reused
   * by the nested map subcomponents, so everything built under one MainComponentImpl sees the same
   * main router and presenter.
   */
  private final class MainComponentImpl implements MainComponent {
    /**
     * Memoized per MainComponentImpl. MainActivity, the procedures, nav data and maps download
     * screens, the airports presenter and map-type settings all receive this one presenter.
     */
    private Provider<MainPresenter> provideMainPresenterProvider;

    /**
     * MainActivity, the selected aircraft and performance screens, the charts pager, airport
     * details, map-type settings and the user waypoints list all receive this one router.
     */
    private Provider<MainRouter> provideMainRouterProvider;

    private MainComponentImpl(MainModule module) {

      initialize(module);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final MainModule module) {
      // The authorization manager is read without qualification; it resolves to the outer field
      // because this class has no field by that name. The auth-error interceptor is the instance
      // both HTTP clients hold.
      this.provideMainPresenterProvider =
          DoubleCheck.provider(
              MainModule_ProvideMainPresenterFactory.create(
                  module,
                  DaggerAppComponent.this.provideGetUserUseCaseProvider,
                  DaggerAppComponent.this.provideRefreshUserUseCaseProvider,
                  provideAuthorizationManagerProvider,
                  DaggerAppComponent.this.provideAuthorizationInterceptorProvider));
      // The router takes only the module. Building it is deferred until MainActivity or a nested
      // screen asks for it.
      this.provideMainRouterProvider =
          DoubleCheck.provider(MainModule_ProvideMainRouterFactory.create(module));
    }

    @Override
    public AircraftRootComponent.Builder getAircraftRootBuilder() {
      return new AircraftRootComponentBuilder();
    }

    @Override
    public void inject(MainActivity activity) {
      injectMainActivity(activity);
    }

    @Override
    public MapComponent addMapComponent(MapModule mapModule) {
      Preconditions.checkNotNull(mapModule);
      return new MapComponentImpl(mapModule);
    }

    @Override
    public AirportsComponent addAirportsComponent(AirportsModule airportsModule) {
      Preconditions.checkNotNull(airportsModule);
      return new AirportsComponentImpl(airportsModule);
    }

    @Override
    public ChartsComponent addChartsComponent(ChartModule chartModule) {
      Preconditions.checkNotNull(chartModule);
      return new ChartsComponentImpl(chartModule);
    }

    @Override
    public MenuComponent addMenuComponent(MenuModule menuModule) {
      Preconditions.checkNotNull(menuModule);
      return new MenuComponentImpl(menuModule);
    }

    /**
     * The presenter and router come from this scope, and the route manager from the root graph.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      MainActivity_MembersInjector.injectPresenter(instance, provideMainPresenterProvider.get());
      MainActivity_MembersInjector.injectMainRouter(instance, provideMainRouterProvider.get());
      MainActivity_MembersInjector.injectRouteManager(
          instance, DaggerAppComponent.this.provideFplRouteManagerProvider.get());
      return instance;
    }

    /**
     * Performs no injection; the fragment keeps whatever fields it already holds.
     */
    @Override
    public void inject(AirportsFragment libraryFragment) {}

    @Override
    public void inject(BrowserFragment baiFragment) {}

    /**
     * Keeps no providers. Each getter calls a module's provide method again, so nothing below is
     * memoized in this class. Objects built here share only what they read from the outer graphs,
     * such as the app database manager, the aircraft API and the context.
     */
    private final class AircraftRootComponentImpl implements AircraftRootComponent {
      private final AircraftRootModule aircraftRootModule;

      private final AircraftsDomainModule aircraftsDomainModule;

      private AircraftRootComponentImpl(
          AircraftsDomainModule aircraftsDomainModuleParam,
          AircraftRootModule aircraftRootModuleParam) {

        // Both modules are stored for the lifetime of this component; every nested aircraft screen
        // built here passes them back into the factories.
        this.aircraftRootModule = aircraftRootModuleParam;
        this.aircraftsDomainModule = aircraftsDomainModuleParam;
      }

      /**
       * Runs the router provide method on every call. The root presenter and each list or detail
       * presenter therefore each trigger their own call.
       */
      private AircraftsRouter getAircraftsRouter() {
        return AircraftRootModule_ProvideAircraftsRouterFactory.provideAircraftsRouter(
            aircraftRootModule, DaggerAppComponent.this.provideContextProvider.get());
      }

      private AircraftRootPresenter getAircraftRootPresenter() {
        return AircraftRootModule_ProvideAircraftRootPresenterFactory
            .provideAircraftRootPresenter(aircraftRootModule, getAircraftsRouter());
      }

      /**
       * The aircraft type and performance profile sources both read the app database manager, the
       * same one route storage uses.
       */
      private AircraftTypeDataSource getAircraftTypeDataSource() {
        return AircraftsDomainModule_ProvideAircraftTypeDataSourceFactory
            .provideAircraftTypeDataSource(
                aircraftsDomainModule, DaggerAppComponent.this.provideDatabaseManagerProvider.get());
      }

      private PerfProfileLocalDataSource getPerfProfileLocalDataSource() {
        return AircraftsDomainModule_ProvidePerfProfileLocalDataSourceFactory
            .providePerfProfileLocalDataSource(
                aircraftsDomainModule, DaggerAppComponent.this.provideDatabaseManagerProvider.get());
      }

      /**
       * One call runs three provide methods: type source, performance source, then the aircraft
       * local source built from them.
       */
      private AircraftLocalDataSource getAircraftLocalDataSource() {
        return AircraftsDomainModule_ProvideAircraftLocalDataSourceFactory
            .provideAircraftLocalDataSource(
                aircraftsDomainModule,
                DaggerAppComponent.this.provideDatabaseManagerProvider.get(),
                getAircraftTypeDataSource(),
                getPerfProfileLocalDataSource());
      }

      /**
       * The only reader of the outer aircraft API provider.
       */
      private AircraftRemoteDataSource getAircraftRemoteDataSource() {
        return AircraftsDomainModule_ProvideAircraftRemoteDataSourceFactory
            .provideAircraftRemoteDataSource(
                aircraftsDomainModule, DaggerAppComponent.this.provideAircraftsApiProvider.get());
      }

      /**
       * Runs the local data source chain and the remote source provide method anew on each call.
       */
      private SyncAircraftsUseCase getSyncAircraftsUseCase() {
        return AircraftsDomainModule_ProvideSyncAircraftsUseCaseFactory
            .provideSyncAircraftsUseCase(
                aircraftsDomainModule,
                getAircraftLocalDataSource(),
                getAircraftRemoteDataSource());
      }

      private SearchTypeUseCase getSearchTypeUseCase() {
        return AircraftsDomainModule_ProvideSearchTypeUseCaseFactory.provideSearchTypeUseCase(
            aircraftsDomainModule, getAircraftRemoteDataSource());
      }

      /**
       * Example: one call runs the local chain (three provide methods) and the remote source once,
       * then the save use case, for five module calls in all.
       */
      private SaveAircraftUseCase getSaveAircraftUseCase() {
        return AircraftsDomainModule_ProvideSaveAircraftUseCaseFactory.provideSaveAircraftUseCase(
            aircraftsDomainModule, getAircraftLocalDataSource(), getAircraftRemoteDataSource());
      }

      @Override
      public void inject(AircraftRootFragment aircraftRootFragment) {
        injectAircraftRootFragment(aircraftRootFragment);
      }

      @Override
      public AircraftListComponent.Builder getAircraftListBuilder() {
        return new AircraftListComponentBuilder();
      }

      @Override
      public AircraftDetailComponent.Builder getAircraftDetailBuilder() {
        return new AircraftDetailComponentBuilder();
      }

      @Override
      public PerfProfileListComponent.Builder getPerfProfileListBuilder() {
        return new PerfProfileListComponentBuilder();
      }

      @Override
      public PerfProfileDetailComponent.Builder getPerfProfileDetailBuilder() {
        return new PerfProfileDetailComponentBuilder();
      }

      @Override
      public SelectedAircraftComponent.Builder getSelectedAircraftBuilder() {
        return new SelectedAircraftComponentBuilder();
      }

      @Override
      public SelectedPerfProfileComponent.Builder getSelectedPerformanceBuilder() {
        return new SelectedPerfProfileComponentBuilder();
      }

      /**
       * The root presenter is built at injection time and is not kept here, so a second injection
       * builds another.
       */
      private AircraftRootFragment injectAircraftRootFragment(AircraftRootFragment instance) {
        AircraftRootFragment_MembersInjector.injectPresenter(instance, getAircraftRootPresenter());
        return instance;
      }

      /**
       * Reads the root component's getters without qualification; the router is qualified to make
       * the enclosing instance explicit.
       */
      private final class AircraftDetailComponentImpl implements AircraftDetailComponent {
        private final AircraftDetailModule aircraftDetailModule;

        private AircraftDetailComponentImpl(AircraftDetailModule aircraftDetailModuleParam) {

          this.aircraftDetailModule = aircraftDetailModuleParam;
        }

        /**
         * Worked count for one call: the local source chain runs twice (once directly, once inside
         * the save use case), the remote source twice (search and save), then search, save, router
         * and presenter. That is twelve module provide calls in all.
         */
        private AircraftDetailPresenter getAircraftDetailPresenter() {
          return AircraftDetailModule_ProvideAircraftDetailPresenterFactory
              .provideAircraftDetailPresenter(
                  aircraftDetailModule,
                  DaggerAppComponent.this.provideContextProvider.get(),
                  getAircraftLocalDataSource(),
                  getSearchTypeUseCase(),
                  getSaveAircraftUseCase(),
                  AircraftRootComponentImpl.this.getAircraftsRouter());
        }

        @Override
        public void inject(AircraftDetailFragment aircraftDetailFragment) {
          injectAircraftDetailFragment(aircraftDetailFragment);
        }

        private AircraftDetailFragment injectAircraftDetailFragment(AircraftDetailFragment instance) {
          AircraftDetailFragment_MembersInjector.injectPresenter(instance, getAircraftDetailPresenter());
          return instance;
        }
      }

      private final class AircraftDetailComponentBuilder
          implements AircraftDetailComponent.Builder {
        @Override
        public AircraftDetailComponent build() {
          // Takes no input and builds a new module for each build call.
          return new AircraftDetailComponentImpl(new AircraftDetailModule());
        }
      }

      private final class PerfProfileDetailComponentImpl implements PerfProfileDetailComponent {
        private final PerfProfileDetailModule perfProfileDetailModule;

        private PerfProfileDetailComponentImpl(
            PerfProfileDetailModule perfProfileDetailModuleParam) {

          this.perfProfileDetailModule = perfProfileDetailModuleParam;
        }

        /**
         * The performance and aircraft local sources are each built anew here, so each local
         * source call runs its own type and performance provide methods.
         */
        private PerformanceDetailPresenter getPerformanceDetailPresenter() {
          return PerfProfileDetailModule_ProvidePerformanceDetailPresenterFactory
              .providePerformanceDetailPresenter(
                  perfProfileDetailModule,
                  DaggerAppComponent.this.provideContextProvider.get(),
                  getPerfProfileLocalDataSource(),
                  getAircraftLocalDataSource(),
                  AircraftRootComponentImpl.this.getAircraftsRouter());
        }

        @Override
        public void inject(PerformanceDetailFragment performanceDetailFragment) {
          injectPerformanceDetailFragment(performanceDetailFragment);
        }

        private PerformanceDetailFragment injectPerformanceDetailFragment(PerformanceDetailFragment instance) {
          PerformanceDetailFragment_MembersInjector.injectPresenter(instance, getPerformanceDetailPresenter());
          return instance;
        }
      }

      private final class PerfProfileDetailComponentBuilder
          implements PerfProfileDetailComponent.Builder {
        @Override
        public PerfProfileDetailComponent build() {
          return new PerfProfileDetailComponentImpl(new PerfProfileDetailModule());
        }
      }

      private final class PerfProfileListComponentImpl implements PerfProfileListComponent {
        private final PerfProfileListModule perfProfileListModule;

        private PerfProfileListComponentImpl(PerfProfileListModule perfProfileListModuleParam) {

          this.perfProfileListModule = perfProfileListModuleParam;
        }

        /**
         * Takes the performance source and the aircraft router only.
         */
        private PerformanceListPresenter getPerformanceListPresenter() {
          return PerfProfileListModule_ProvidePerformanceListPresenterFactory
              .providePerformanceListPresenter(
                  perfProfileListModule,
                  getPerfProfileLocalDataSource(),
                  AircraftRootComponentImpl.this.getAircraftsRouter());
        }

        @Override
        public void inject(PerformanceListFragment performanceListFragment) {
          injectPerformanceListFragment(performanceListFragment);
        }

        private PerformanceListFragment injectPerformanceListFragment(PerformanceListFragment instance) {
          PerformanceListFragment_MembersInjector.injectPresenter(instance, getPerformanceListPresenter());
          return instance;
        }
      }

      private final class PerfProfileListComponentBuilder
          implements PerfProfileListComponent.Builder {
        @Override
        public PerfProfileListComponent build() {
          return new PerfProfileListComponentImpl(new PerfProfileListModule());
        }
      }

      /**
       * Uses the enclosing MainComponentImpl's router rather than the aircraft router, so
       * navigation from this screen goes through the router MainActivity holds.
       */
      private final class SelectedAircraftComponentImpl implements SelectedAircraftComponent {
        private final SelectedAircraftModule selectedAircraftModule;

        private SelectedAircraftComponentImpl(SelectedAircraftModule selectedAircraftModuleParam) {

          this.selectedAircraftModule = selectedAircraftModuleParam;
        }

        private SelectedAircraftPresenter getSelectedAircraftPresenter() {
          // Built per injection from a fresh aircraft local source and the memoized main router.
          return SelectedAircraftModule_ProvideSelectedAircraftPresenterFactory
              .provideSelectedAircraftPresenter(
                  selectedAircraftModule,
                  getAircraftLocalDataSource(),
                  provideMainRouterProvider.get());
        }

        @Override
        public void inject(SelectedAircraftFragment selectedAircraftFragment) {
          injectSelectedAircraftFragment(selectedAircraftFragment);
        }

        private SelectedAircraftFragment injectSelectedAircraftFragment(
            SelectedAircraftFragment instance) {
          SelectedAircraftFragment_MembersInjector.injectPresenter(instance, getSelectedAircraftPresenter());
          return instance;
        }
      }

      private final class SelectedAircraftComponentBuilder
          implements SelectedAircraftComponent.Builder {
        @Override
        public SelectedAircraftComponent build() {
          return new SelectedAircraftComponentImpl(new SelectedAircraftModule());
        }
      }

      private final class SelectedPerfProfileComponentImpl
          implements SelectedPerfProfileComponent {
        private final SelectedPerfProfileModule selectedPerfProfileModule;

        private SelectedPerfProfileComponentImpl(
            SelectedPerfProfileModule selectedPerfProfileModuleParam) {

          this.selectedPerfProfileModule = selectedPerfProfileModuleParam;
        }

        private SelectedPerformancePresenter getSelectedPerformancePresenter() {
          // Same pattern as the selected aircraft screen, with the main router qualified through
          // MainComponentImpl.this.
          return SelectedPerfProfileModule_ProvideSelectedPerformancePresenterFactory
              .provideSelectedPerformancePresenter(
                  selectedPerfProfileModule,
                  getPerfProfileLocalDataSource(),
                  MainComponentImpl.this.provideMainRouterProvider.get());
        }

        @Override
        public void inject(SelectedPerformanceFragment selectedPerformanceFragment) {
          injectSelectedPerformanceFragment(selectedPerformanceFragment);
        }

        private SelectedPerformanceFragment injectSelectedPerformanceFragment(
            SelectedPerformanceFragment instance) {
          SelectedPerformanceFragment_MembersInjector.injectPresenter(
              instance, getSelectedPerformancePresenter());
          return instance;
        }
      }

      private final class SelectedPerfProfileComponentBuilder
          implements SelectedPerfProfileComponent.Builder {
        @Override
        public SelectedPerfProfileComponent build() {
          return new SelectedPerfProfileComponentImpl(new SelectedPerfProfileModule());
        }
      }

      private final class AircraftListComponentBuilder implements AircraftListComponent.Builder {
        @Override
        public AircraftListComponent build() {

          // A new module on each build; the list component needs no input.
          return new AircraftListComponentImpl(new AircraftListModule());
        }
      }

      private final class AircraftListComponentImpl implements AircraftListComponent {
        private final AircraftListModule aircraftListModule;

        private AircraftListComponentImpl(AircraftListModule aircraftListModuleParam) {
          this.aircraftListModule = aircraftListModuleParam;
        }

        @Override
        public void inject(AircraftListFragment aircraftListFragment) {

          injectAircraftListFragment(aircraftListFragment);
        }

        private AircraftListFragment injectAircraftListFragment(
            AircraftListFragment instance) {

          AircraftListFragment_MembersInjector.injectPresenter(instance, getAircraftListPresenter());
          return instance;
        }

        /**
         * The local source is built twice per call, once directly and once inside
         * getSyncAircraftsUseCase, so the presenter and the sync use case hold separate local
         * source objects.
         */
        private AircraftListPresenter getAircraftListPresenter() {

          return AircraftListModule_ProvideAircraftListPresenterFactory
              .provideAircraftListPresenter(
                  aircraftListModule,
                  AircraftRootComponentImpl.this.getAircraftLocalDataSource(),
                  AircraftRootComponentImpl.this.getAircraftsRouter(),
                  AircraftRootComponentImpl.this.getSyncAircraftsUseCase());
        }
      }
    }

    /**
     * Menu scope opened from one MainComponentImpl. It holds the menu router and presenter, and
     * each add method opens a further nested screen scope.
     */
    private final class MenuComponentImpl implements MenuComponent {
      private Provider<MenuRouter> provideMenuRouterProvider;

      private Provider<MenuPresenter> providePresenterProvider;

      private MenuComponentImpl(MenuModule menuModuleParam) {

        initialize(menuModuleParam);
      }

      /**
       * The router must be assigned before the presenter factory copies it.
       */
      private void initialize(final MenuModule menuModuleParam) {

        this.provideMenuRouterProvider =
            DoubleCheck.provider(
                MenuModule_ProvideMenuRouterFactory.create(
                    menuModuleParam, DaggerAppComponent.this.provideContextProvider));

        this.providePresenterProvider =
            DoubleCheck.provider(
                MenuModule_ProvidePresenterFactory.create(
                    menuModuleParam,
                    DaggerAppComponent.this.provideContextProvider,
                    provideMenuRouterProvider));
      }

      @Override
      public void inject(MenuFragment menuFragment) {

        injectMenuFragment(menuFragment);
      }

      @Override
      public void inject(ProceduresDownloadPresenter proceduresDownloadPresenter) {

        injectProceduresDownloadPresenter(proceduresDownloadPresenter);
      }

      /**
       * Performs no injection; the list presenter for user waypoints is supplied by
       * UserWayPointsComponentImpl's provider.
       */
      @Override
      public void inject(UserWaypointsListPresenter userWaypointsListPresenter) {
      }

      @Override
      public NavDataDownloadComponent addNavDataDownloadComponent() {

        return new NavDataDownloadComponentImpl();
      }

      @Override
      public MapsDownloadComponent addMapDownloadComponent() {

        return new MapsDownloadComponentImpl();
      }

      @Override
      public UserWayPointsComponent addUserWayPointsComponent() {

        return new UserWayPointsComponentImpl();
      }

      @Override
      public HelpComponent addUserGuideComponent() {

        return new HelpComponentImpl();
      }

      private MenuFragment injectMenuFragment(MenuFragment instance) {

        MenuFragment_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
        return instance;
      }

      /**
       * Seven values are set. The tab presenter is the main presenter of the enclosing
       * MainComponentImpl, the same object MainActivity holds.
       */
      private ProceduresDownloadPresenter injectProceduresDownloadPresenter(
          ProceduresDownloadPresenter instance) {

        ProceduresDownloadPresenter_MembersInjector.injectContext(
            instance, DaggerAppComponent.this.provideContextProvider.get());
        ProceduresDownloadPresenter_MembersInjector.injectTabPresenter(
            instance, MainComponentImpl.this.provideMainPresenterProvider.get());
        ProceduresDownloadPresenter_MembersInjector.injectEventBus(
            instance, DaggerAppComponent.this.provideEventBusProvider.get());
        ProceduresDownloadPresenter_MembersInjector.injectFileUtils(
            instance, DaggerAppComponent.this.provideFileUtilsProvider.get());
        ProceduresDownloadPresenter_MembersInjector.injectProceduresKitsLocalDataSource(
            instance, DaggerAppComponent.this.provideProceduresKitsLocalDataSourceProvider.get());
        ProceduresDownloadPresenter_MembersInjector.injectProceduresLocalDataSource(
            instance, DaggerAppComponent.this.provideProceduresLocalDataSourcesProvider.get());
        ProceduresDownloadPresenter_MembersInjector.injectSyncProceduresKitsUseCase(
            instance, DaggerAppComponent.this.provideSyncProceduresKitsUseCaseProvider.get());
        return instance;
      }

      /**
       * Nav data download scope; its delete use case and presenter are memoized per instance.
       */
      private final class NavDataDownloadComponentImpl implements NavDataDownloadComponent {
        private Provider<DeleteNavDataUseCase> provideDeleteNavDataUseCaseProvider;

        private Provider<NavDataDownloadPresenter> providePresenterProvider;

        private NavDataDownloadComponentImpl() {

          initialize();
        }

        private void initialize() {

          // The delete use case reaches the file manager, the nav data local and remote sources
          // and the aeronautical database manager, covering files, records and the opened
          // database.
          this.provideDeleteNavDataUseCaseProvider =
              DoubleCheck.provider(
                  NavDataDownloadModule_ProvideDeleteNavDataUseCaseFactory.create(
                      DaggerAppComponent.this.provideFileManagerProvider,
                      DaggerAppComponent.this.provideLocalDataSourceProvider,
                      DaggerAppComponent.this.provideRemoteDataSourceProvider,
                      DaggerAppComponent.this.provideDatabaseMangerProvider));

          // Assigned after the delete provider because the presenter factory copies it. The
          // install manager, the get use case and the refresh use case are the app-wide instances.
          this.providePresenterProvider =
              DoubleCheck.provider(
                  NavDataDownloadModule_ProvidePresenterFactory.create(
                      DaggerAppComponent.this.provideContextProvider,
                      MainComponentImpl.this.provideMainPresenterProvider,
                      DaggerAppComponent.this.provideNavDataInstallManagerProvider,
                      DaggerAppComponent.this.provideGetNavDataUseCaseProvider,
                      DaggerAppComponent.this.provideRefreshNavDataUseCaseProvider,
                      provideDeleteNavDataUseCaseProvider));
        }

        @Override
        public void inject(NavDataDownloadFragment navDataDownloadFragment) {

          injectNavDataDownloadFragment(navDataDownloadFragment);
        }

        @Override
        public void inject(NavDataDownloadAdapter navDataDownloadAdapter) {

          injectNavDataDownloadAdapter(navDataDownloadAdapter);
        }

        private NavDataDownloadFragment injectNavDataDownloadFragment(
            NavDataDownloadFragment instance) {

          // The fragment and the adapter get the same file utils instance.
          NavDataDownloadFragment_MembersInjector.injectPresenter(
              instance, providePresenterProvider.get());
          NavDataDownloadFragment_MembersInjector.injectFileUtils(
              instance, DaggerAppComponent.this.provideFileUtilsProvider.get());
          return instance;
        }

        private NavDataDownloadAdapter injectNavDataDownloadAdapter(
            NavDataDownloadAdapter instance) {

          // The adapter only receives file utils; it never reaches this component's presenter.
          NavDataDownloadAdapter_MembersInjector.injectFileUtils(
              instance, DaggerAppComponent.this.provideFileUtilsProvider.get());
          return instance;
        }
      }

      /**
       * Maps download scope, mirroring the nav data one but on the raster ("2") sources and the
       * raster install manager.
       */
      private final class MapsDownloadComponentImpl implements MapsDownloadComponent {
        private Provider<DeleteRasterMapUseCase> provideDeleteRasterMapUseCaseProvider;

        private Provider<MapsDownloadPresenter> providePresenterProvider;

        private MapsDownloadComponentImpl() {

          initialize();
        }

        private void initialize() {

          // The raster delete use case takes file utils and the raster sources, not the file
          // manager or a database manager.
          this.provideDeleteRasterMapUseCaseProvider =
              DoubleCheck.provider(
                  MapsDownloadModule_ProvideDeleteRasterMapUseCaseFactory.create(
                      DaggerAppComponent.this.provideFileUtilsProvider,
                      DaggerAppComponent.this.provideLocalDataSourceProvider2,
                      DaggerAppComponent.this.provideRemoteDataSourceProvider2));

          // Same input order as the nav data presenter, with raster providers in each slot.
          this.providePresenterProvider =
              DoubleCheck.provider(
                  MapsDownloadModule_ProvidePresenterFactory.create(
                      DaggerAppComponent.this.provideContextProvider,
                      MainComponentImpl.this.provideMainPresenterProvider,
                      DaggerAppComponent.this.provideNewRasterMapInstallManagerProvider,
                      DaggerAppComponent.this.provideGetRasterMapsUseCaseProvider,
                      DaggerAppComponent.this.provideRefreshRasterMapsUseCaseProvider,
                      provideDeleteRasterMapUseCaseProvider));
        }

        @Override
        public void inject(MapsDownloadFragment mapsDownloadFragment) {

          injectMapsDownloadFragment(mapsDownloadFragment);
        }

        private MapsDownloadFragment injectMapsDownloadFragment(MapsDownloadFragment instance) {

          MapsDownloadFragment_MembersInjector.injectPresenter(
              instance, providePresenterProvider.get());
          MapsDownloadFragment_MembersInjector.injectFileUtils(
              instance, DaggerAppComponent.this.provideFileUtilsProvider.get());
          return instance;
        }
      }

      /**
       * User waypoints scope; its only binding is the list presenter.
       */
      private final class UserWayPointsComponentImpl implements UserWayPointsComponent {
        private Provider<UserWaypointsListPresenter> provideUserWaypointsListPresenterProvider;

        /**
         * The field initializer runs before the constructor body, so the module is set by the time
         * initialize reads it.
         */
        private final UserWayPointsModule userWayPointsModule = new UserWayPointsModule();

        private UserWayPointsComponentImpl() {

          initialize();
        }

        private void initialize() {
          // The presenter combines the main router with the user waypoint repository and route
          // sync, so edits can be synced through the same SyncDataUseCase used elsewhere.
          this.provideUserWaypointsListPresenterProvider =
              DoubleCheck.provider(
                  UserWayPointsModule_ProvideUserWaypointsListPresenterFactory.create(
                      userWayPointsModule,
                      DaggerAppComponent.this.provideContextProvider,
                      MainComponentImpl.this.provideMainRouterProvider,
                      DaggerAppComponent.this.provideUserWaypointRepoProvider,
                      DaggerAppComponent.this.provideSyncDataUseCaseProvider));
        }

        @Override
        public void inject(UserWaypointsListFragment userWaypointsListFragment) {

          injectUserWaypointsListFragment(userWaypointsListFragment);
        }

        private UserWaypointsListFragment injectUserWaypointsListFragment(
            UserWaypointsListFragment instance) {

          UserWaypointsListFragment_MembersInjector.injectPresenter(
              instance, provideUserWaypointsListPresenterProvider.get());
          return instance;
        }
      }

      /**
       * Holds no state; each injection reads app-wide providers.
       */
      private final class HelpComponentImpl implements HelpComponent {
        @Override
        public void inject(HelpPresenter helpPresenter) {

          injectHelpPresenter(helpPresenter);
        }

        private HelpPresenter injectHelpPresenter(HelpPresenter instance) {

          // The install manager is set through SourceDownloadPresenter's injector before
          // HelpPresenter's own fields.
          SourceDownloadPresenter_MembersInjector.injectInstallManager(
              instance, DaggerAppComponent.this.provideGuideInstallManagerProvider.get());
          HelpPresenter_MembersInjector.injectContext(
              instance, DaggerAppComponent.this.provideContextProvider.get());
          HelpPresenter_MembersInjector.injectUserGuideRepository(
              instance, DaggerAppComponent.this.provideUserGuideRepositoryProvider.get());
          return instance;
        }
      }
    }

    /**
     * aircraftRootModule stays null until presenterModule is called.
     */
    private final class AircraftRootComponentBuilder implements AircraftRootComponent.Builder {
      private AircraftRootModule aircraftRootModule;

      @Override
      public AircraftRootComponentBuilder presenterModule(AircraftRootModule module) {

        // Rejects null at once with a NullPointerException rather than at build time.
        this.aircraftRootModule = Preconditions.checkNotNull(module);
        return this;
      }

      @Override
      public AircraftRootComponent build() {

        // Throws IllegalStateException when presenterModule was never called.
        Preconditions.checkBuilderRequirement(aircraftRootModule, AircraftRootModule.class);
        // Each build pairs the caller's root module with a new AircraftsDomainModule.
        return new AircraftRootComponentImpl(new AircraftsDomainModule(), aircraftRootModule);
      }
    }

    /**
     * Charts scope. Its three presenters all hold the one ChartsEventProvider built per instance,
     * which is how the root, pager and list screens created from one ChartsComponentImpl share
     * events.
     */
    private final class ChartsComponentImpl implements ChartsComponent {
      private Provider<FavouriteChartsLocalDataSource> provideFavouriteChartsLocalDataSourceProvider;

      private Provider<ChartsRootPresenter> provideChartsRootPresenterProvider;

      private Provider<ChartsEventProvider> provideChartsEventProvider;

      private Provider<ChartsPagerPresenter> provideChartsPagerPresenterProvider;

      private Provider<ChartsListPresenter> provideChartsListPresenterProvider;

      private ChartsComponentImpl(ChartModule chartModuleParam) {

        initialize(chartModuleParam);
      }

      @SuppressWarnings("unchecked")
      private void initialize(final ChartModule chartModuleParam) {
        // Favourites source from the module; the event provider below takes it.
        this.provideFavouriteChartsLocalDataSourceProvider = DoubleCheck.provider(ChartModule_ProvideFavouriteChartsLocalDataSourceFactory.create(chartModuleParam));

        // The event provider combines the user use case, favourites and the file manager, and must
        // be assigned before the three presenter factories.
        this.provideChartsEventProvider = DoubleCheck.provider(ChartModule_ProvideChartsEventProviderFactory.create(chartModuleParam,
                provideGetUserUseCaseProvider,
            provideFavouriteChartsLocalDataSourceProvider, 
            provideFileManagerProvider));

        // The unqualified context provider resolves to the root field; neither this class nor
        // MainComponentImpl declares one.
        this.provideChartsRootPresenterProvider = DoubleCheck.provider(ChartModule_ProvideChartsRootPresenterFactory.create(chartModuleParam, 
                provideContextProvider,
            provideChartsEventProvider));

        // The pager presenter adds the main router and the app-wide charts repository.
        this.provideChartsPagerPresenterProvider = DoubleCheck.provider(ChartModule_ProvideChartsPagerPresenterFactory.create(chartModuleParam, 
            provideChartsEventProvider,
            MainComponentImpl.this.provideMainRouterProvider,
            provideChartsRepositoryProvider));

        this.provideChartsListPresenterProvider = DoubleCheck.provider(ChartModule_ProvideChartsListPresenterFactory.create(chartModuleParam,
            provideChartsEventProvider));
      }

      @Override
      public void inject(ChartsRootFragment chartsRootFragment) {
        injectChartsRootFragment(chartsRootFragment);
      }

      @Override
      public void inject(ChartsPagerFragment chartsPagerFragment) {
        injectChartsPagerFragment(chartsPagerFragment);
      }

      @Override
      public void inject(ChartsListFragment chartsListFragment) {
        injectChartsListFragment(chartsListFragment);
      }

      /**
       * Each fragment gets the memoized presenter of this scope, so re-injecting a fragment from
       * the same component reuses it.
       */
      private ChartsRootFragment injectChartsRootFragment(ChartsRootFragment instance) {
        ChartsRootFragment_MembersInjector.injectPresenter(instance,provideChartsRootPresenterProvider.get());
        return instance;
      }

      private ChartsPagerFragment injectChartsPagerFragment(ChartsPagerFragment instance) {
        ChartsPagerFragment_MembersInjector.injectPresenter(instance,provideChartsPagerPresenterProvider.get());
        return instance;
      }

      private ChartsListFragment injectChartsListFragment(ChartsListFragment instance) {
        ChartsListFragment_MembersInjector.injectPresenter(instance,provideChartsListPresenterProvider.get());
        return instance;
      }
    }

    /**
     * Airports scope: install manager, use cases and a filter change listener, each memoized per
     * instance.
     */
    private final class AirportsComponentImpl implements AirportsComponent {
      private Provider<AirportsInstallManager> provideAirportsInstallManagerProvider;

      private Provider<GetAirportsUseCase> provideGetAirportsUseCaseProvider;

      private Provider<DeleteAirportUseCase> provideDeleteAirportUseCaseProvider;

      private Provider<AirportsFilterChangeListener> provideAirportsModuleProvider;

      private AirportsComponentImpl(AirportsModule airportsModuleParam) {
        initialize(airportsModuleParam);
      }

      @SuppressWarnings("unchecked")
      private void initialize(final AirportsModule airportsModuleParam) {
        // The install manager takes the plain download manager, the unpack manager, file utils and
        // both airport sources.
        this.provideAirportsInstallManagerProvider = DoubleCheck.provider(AirportsModule_ProvideAirportsInstallManagerFactory.create(airportsModuleParam, 
            provideDownloadManagerProvider, 
            provideUnpackManagerProvider, 
            provideFileUtilsProvider, 
            provideAirportRemoteDataSourceProvider,
            provideAirportLocalDataSourceProvider));

        this.provideGetAirportsUseCaseProvider = DoubleCheck.provider(AirportsModule_ProvideGetAirportsUseCaseFactory.create(airportsModuleParam, 
            provideAirportLocalDataSourceProvider));

        // Deleting an airport uses the file manager, the airport local source and the common
        // service API.
        this.provideDeleteAirportUseCaseProvider = DoubleCheck.provider(AirportsModule_ProvideDeleteAirportUseCaseFactory.create(airportsModuleParam, 
            provideFileManagerProvider, 
            provideAirportLocalDataSourceProvider, 
            provideCommonBAIServiceProvider));

        // The filter listener comes from the module itself and has no other inputs.
        this.provideAirportsModuleProvider = DoubleCheck.provider(AirportsModule_ProvideAirportsModuleFactory.create(airportsModuleParam));
      }

      @Override
      public void inject(AirportsPresenter airportsPresenter) {
        injectAirportsPresenter(airportsPresenter);
      }

      @Override
      public void inject(AirportsFilterPresenter airportsDialogPresenter) {
        injectAirportsFilterPresenter(airportsDialogPresenter);
      }

      /**
       * Ten values are set: the install manager through SourceDownloadPresenter's injector first,
       * then the presenter's own fields, including the main presenter as tab presenter and the
       * app-wide airport sync use case.
       */
      private AirportsPresenter injectAirportsPresenter(AirportsPresenter instance) {
        SourceDownloadPresenter_MembersInjector.injectInstallManager(instance, provideAirportsInstallManagerProvider.get());
        AirportsPresenter_MembersInjector.injectContext(instance, provideContextProvider.get());
        AirportsPresenter_MembersInjector.injectFileUtils(instance, provideFileUtilsProvider.get());
        AirportsPresenter_MembersInjector.injectBaiAPI(instance, provideCommonBAIServiceProvider.get());
        AirportsPresenter_MembersInjector.injectTabPresenter(instance,provideMainPresenterProvider.get());
        AirportsPresenter_MembersInjector.injectGetUserUseCase(instance, provideGetUserUseCaseProvider.get());
        AirportsPresenter_MembersInjector.injectGetAirportsUseCase(instance, provideGetAirportsUseCaseProvider.get());
        AirportsPresenter_MembersInjector.injectDeleteAirportUseCase(instance, provideDeleteAirportUseCaseProvider.get());
        AirportsPresenter_MembersInjector.injectSyncAirportsUseCase(instance, provideSyncAirportsUseCaseProvider.get());
        AirportsPresenter_MembersInjector.injectRefreshUserUseCase(instance, provideRefreshUserUseCaseProvider.get());
        return instance;
      }

      /**
       * Two filter presenters injected from one AirportsComponentImpl receive the same listener
       * instance.
       */
      private AirportsFilterPresenter injectAirportsFilterPresenter(AirportsFilterPresenter instance) {
        AirportsFilterPresenter_MembersInjector.injectContext(instance, provideContextProvider.get());
        AirportsFilterPresenter_MembersInjector.injectAirportsListener(instance, provideAirportsModuleProvider.get());
        return instance;
      }
    }

    /**
     * Map scope opened from one MainComponentImpl. Its map presenter, router, NOTAM settings and
     * mbtiles NOTAM repository are shared by the nested route, selection, engine, nearby, meteo,
     * search and settings scopes created from it.
     */
    private final class MapComponentImpl implements MapComponent {
      private Provider<MapRouter> provideMapRouterProvider;

      private Provider<NotamSettingsProvider> provideNotamSettingsProvider;

      private Provider<SuggestionsSearchUseCase> provideSuggestionsSearchUseCaseProvider;

      private Provider<RouteEditorHelper> provideFlightPlanEditorHelperProvider;

      private Provider<AutoNightModeDetector> provideAutoNightModeDetectorProvider;

      private Provider<NotamPrefs> provideNotamPrefsProvider;

      private final NotamModule notamModule;

      /**
       * Shadows the outer NotamRepository provider of the same name. Inside this class the name
       * means the mbtiles repository, and the outer one needs DaggerAppComponent.this.
       *
       * This field shares its name with the outer NotamRepository provider but holds
       * NotamMbtilesRepository. Inside this class the bare name always means this field, so outer
       * NotamRepository access must stay qualified with DaggerAppComponent.this.
       *
       * This shadows the root field of the same name but has a different type,
       * NotamMbtilesRepository rather than NotamRepository. Code here that qualifies it with
       * MapComponentImpl.this gets the mbtiles repository, not the app-level one.
       *
       * Same field name as the outer provideNotamRepositoryProvider but a different type. Inner
       * code that names MapComponentImpl.this gets this one.
       */
      private Provider<NotamMbtilesRepository> provideNotamRepositoryProvider;

      private Provider<NotamMapApi> provideNotamApiProvider;

      /**
       * The concrete presenter. MapFragment receives this, while other screens receive the
       * MapPresenter from the provider below, which is built from this one.
       */
      private Provider<MapPresenterImpl> provideMapPresenterImplProvider;

      private Provider<RouteSuggestionHelper> provideRouteSuggestionHelperProvider;

      private Provider<MapTapSearchUseCase> provideMapTapSearchUseCaseProvider;

      private Provider<MapPresenter> provideMapPresenterProvider;

      /**
       * notamModule is set before initialize because initialize passes it to the NOTAM factories;
       * reversing the two lines would pass null.
       */
      private MapComponentImpl(MapModule mapModuleParam) {
          this.notamModule= new NotamModule();
          initialize(mapModuleParam);
      }

      /**
       * Order inside this method: router, suggestions, editor helper, night mode detector, NOTAM
       * settings and tap search must all exist before the presenter impl factory copies them.
       */
      @SuppressWarnings("unchecked")
      private void initialize(final MapModule mapModuleParam) {
        // Unqualified names like this context provider resolve to the root fields, since this
        // class does not redeclare them.
        this.provideMapRouterProvider = DoubleCheck.provider(MapModule_ProvideMapRouterFactory.create(mapModuleParam, 
            provideContextProvider));

        // The suggestions search takes five aeronautical repositories, including user waypoints
        // and airway segments.
        this.provideSuggestionsSearchUseCaseProvider = DoubleCheck.provider(MapModule_ProvideSuggestionsSearchUseCaseFactory.create(mapModuleParam, 
            provideAirportHeliportRepoProvider, 
            provideNavaidRepoProvider, 
            provideDesignatedPointRepoProvider, 
            provideUserWaypointRepoProvider, 
            provideAirwaySegmentRepoProvider));

        // The editor helper follows the suggestions search it takes, and also takes the app route
        // manager.
        this.provideFlightPlanEditorHelperProvider = DoubleCheck.provider(MapModule_ProvideFlightPlanEditorHelperFactory.create(mapModuleParam, 
            provideSuggestionsSearchUseCaseProvider, 
            provideFplRouteManagerProvider));

        this.provideAutoNightModeDetectorProvider = DoubleCheck.provider(MapModule_ProvideAutoNightModeDetectorFactory.create(mapModuleParam, 
            provideLocationManagerProvider));

        // NOTAM settings are built from the nav data local source (the unsuffixed field).
        this.provideNotamSettingsProvider = DoubleCheck.provider(MapModule_ProvideNotamSettingsFactory.create(mapModuleParam, 
                provideLocalDataSourceProvider));


        this.provideMapTapSearchUseCaseProvider = DoubleCheck.provider(MapModule_ProvideMapTapSearchUseCaseFactory.create(mapModuleParam, 
            provideAirportHeliportRepoProvider, 
            provideNavaidRepoProvider, 
            provideDesignatedPointRepoProvider));

        // Ten inputs, all assigned above or in the root graph.
        this.provideMapPresenterImplProvider = DoubleCheck.provider(MapModule_ProvideMapPresenterImplFactory.create(mapModuleParam, 
            provideContextProvider, 
            provideFileUtilsProvider, 
            provideLocationManagerProvider, 
            provideMapRouterProvider, 
            provideFlightPlanEditorHelperProvider, 
            provideAutoNightModeDetectorProvider,
            provideNotamSettingsProvider,
            provideUserWaypointRepoProvider,
            provideMapTapSearchUseCaseProvider));

        // MapPresenter is built from the impl provider, so it can only be assigned after it.
        this.provideMapPresenterProvider = DoubleCheck.provider(MapModule_ProvideMapPresenterFactory.create(mapModuleParam, 
            provideMapPresenterImplProvider));
            
        // The NOTAM map API uses the download client and no Gson converter.
        this.provideNotamApiProvider =  DoubleCheck.provider(NotamModule_ProvideNotamApiFactory.create(notamModule,provideDownloadClientProvider));

        this.provideNotamPrefsProvider = DoubleCheck.provider(NotamModule_ProvideNotamPrefsFactory.create(notamModule,provideContextProvider));

        // Builds the mbtiles repository from the API and prefs assigned just above, plus file
        // utils, nav data local and the observable download manager.
        this.provideNotamRepositoryProvider =  DoubleCheck.provider(NotamModule_ProvideNotamRepositoryFactory.create(notamModule,
                provideNotamApiProvider,provideNotamPrefsProvider,
                provideFileUtilsProvider,
                provideLocalDataSourceProvider,
                provideObservableDownloadManagerProvider));

        // Assigned last. Nothing in this method reads it, and RouteComponentImpl copies it only
        // when addRouteComponent runs later.
        this.provideRouteSuggestionHelperProvider = DoubleCheck.provider(MapModule_ProvideRouteSuggestionHelperFactory.create(mapModuleParam,
                provideContextProvider));

      }

      @Override
      public void inject(ChartsPlatesListPresenterImpl chartsPlatesListPresenterImpl) {
        injectChartsPlatesListPresenterImpl(chartsPlatesListPresenterImpl);
      }

      @Override
      public void inject(NotamPresenter notamPresenter) {
        injectNotamPresenter(notamPresenter);
      }

      @Override
      public void inject(AirportDetailsPresenter airportDetailsPresenter) {
        injectAirportDetailsPresenter(airportDetailsPresenter);
      }

      @Override
      public NearbyComponent addNearbyComponent(NearbyModule nearbyModule) {
        Preconditions.checkNotNull(nearbyModule);
        return new NearbyComponentImpl(nearbyModule);
      }

      @Override
      public MeteoComponent addMeteoComponent(MeteoModule meteoModule) {
        Preconditions.checkNotNull(meteoModule);
        return new MeteoComponentImpl(meteoModule);
      }

      @Override
      public MapSearchComponent addSearchComponent() {
        return new MapSearchComponentImpl();
      }

      @Override
      public RouteComponent addRouteComponent() {
        return new RouteComponentImpl();
      }

      @Override
      public MapEngineComponent addMapEngineComponent(MapEngineModule mapEngineModule) {
        Preconditions.checkNotNull(mapEngineModule);
        return new MapEngineComponentImpl(mapEngineModule);
      }

      @Override
      public NotamComponent addNotamComponent() {
        return new NotamComponentImpl();
      }

      @Override
      public SettingsComponent addSettingsComponent(SettingsModule settingsModule) {
        Preconditions.checkNotNull(settingsModule);
        return new SettingsComponentImpl(settingsModule);
      }

      // MeteoPresenter has no members to inject.
      @Override
      public void inject(MeteoPresenter meteoPresenter) {}

      @Override
      public RouteSelectionComponent addRouteSelectionComponent(RouteSelectionModule module) {
        Preconditions.checkNotNull(module);
        return new RouteSelectionComponentImpl(module);
      }

      @Override
      public void inject(AirspaceDetailsPresenter airspaceDetailsPresenter) {
        injectAirspaceDetailsPresenter(airspaceDetailsPresenter);
      }

      @Override
      public void inject(AirwaySegmentDetailsPresenter airwaySegmentDetailsPresenter) {
        injectAirwaySegmentDetailsPresenter(airwaySegmentDetailsPresenter);
      }

      @Override
      public void inject(NavaidDetailsPresenter navaidDetailsPresenter) {
        injectNavaidDetailsPresenter(navaidDetailsPresenter);
      }

      @Override
      public void inject(DesignatedPointDetailsPresenter designatedPointDetailsPresenter) {
        injectDesignatedPointDetailsPresenter(designatedPointDetailsPresenter);
      }

      @Override
      public void inject(UserWaypointDetailsPresenter userWaypointDetailsPresenter) {
        injectUserWaypointDetailsPresenter(userWaypointDetailsPresenter);
      }

      @Override
      public void inject(ProcedurePointDetailsPresenter procedurePointDetailsPresenter) {
        injectProcedurePointDetailsPresenter(procedurePointDetailsPresenter);
      }

      private ChartsPlatesListPresenterImpl injectChartsPlatesListPresenterImpl(ChartsPlatesListPresenterImpl instance) {
        // The charts plates list receives the memoized MapPresenter as its map controller.
        ChartsPlatesListPresenterImpl_MembersInjector.injectMapController(instance, provideMapPresenterProvider.get());
        return instance;
      }

      /**
       * Uses the root NotamRepository, not this scope's mbtiles repository.
       */
      private NotamPresenter injectNotamPresenter(NotamPresenter instance) {
        NotamPresenter_MembersInjector.injectContext(instance, DaggerAppComponent.this.provideContextProvider.get());
        NotamPresenter_MembersInjector.injectNotamRepository(instance, DaggerAppComponent.this.provideNotamRepositoryProvider.get());
        NotamPresenter_MembersInjector.injectNetworkConManager(instance, DaggerAppComponent.this.provideNetworkConnectionManagerProvider.get());
        return instance;
      }

      /**
       * Nine values set through three injectors in turn: FeatureDetailsPresenter,
       * PointFeatureDetailsPresenter, then the airport-specific fields.
       */
      private AirportDetailsPresenter injectAirportDetailsPresenter(AirportDetailsPresenter instance) {
        FeatureDetailsPresenter_MembersInjector.injectMapRouter(instance, provideMapRouterProvider.get());
        FeatureDetailsPresenter_MembersInjector.injectMapPresenter(instance, provideMapPresenterProvider.get());
        PointFeatureDetailsPresenter_MembersInjector.injectLocationManager(instance, DaggerAppComponent.this.provideLocationManagerProvider.get());
        AirportDetailsPresenter_MembersInjector.injectContext(instance, DaggerAppComponent.this.provideContextProvider.get());
        AirportDetailsPresenter_MembersInjector.injectResources(instance, DaggerAppComponent.this.provideResourcesProvider.get());
        AirportDetailsPresenter_MembersInjector.injectMainRouter(instance, MainComponentImpl.this.provideMainRouterProvider.get());
        AirportDetailsPresenter_MembersInjector.injectLocalDataSource(instance, DaggerAppComponent.this.provideAirportLocalDataSourceProvider.get());
        AirportDetailsPresenter_MembersInjector.injectAirportHeliportRepository(instance, DaggerAppComponent.this.provideAirportHeliportRepoProvider.get());
        AirportDetailsPresenter_MembersInjector.injectChartsRepository(instance, DaggerAppComponent.this.provideChartsRepositoryProvider.get());
        return instance;
      }

      /**
       * No PointFeatureDetailsPresenter step, so no location manager is set here.
       */
      private AirspaceDetailsPresenter injectAirspaceDetailsPresenter(AirspaceDetailsPresenter instance) {
        FeatureDetailsPresenter_MembersInjector.injectMapRouter(instance, provideMapRouterProvider.get());
        FeatureDetailsPresenter_MembersInjector.injectMapPresenter(instance, provideMapPresenterProvider.get());
        AirspaceDetailsPresenter_MembersInjector.injectContext(instance, DaggerAppComponent.this.provideContextProvider.get());
        AirspaceDetailsPresenter_MembersInjector.injectResources(instance, DaggerAppComponent.this.provideResourcesProvider.get());
        AirspaceDetailsPresenter_MembersInjector.injectAirspaceRepository(instance, DaggerAppComponent.this.provideAirspaceRepoProvider.get());
        return instance;
      }

      /**
       * Like airspace details, it gets no location manager.
       */
      private AirwaySegmentDetailsPresenter injectAirwaySegmentDetailsPresenter(AirwaySegmentDetailsPresenter instance) {
        FeatureDetailsPresenter_MembersInjector.injectMapRouter(instance, provideMapRouterProvider.get());
        FeatureDetailsPresenter_MembersInjector.injectMapPresenter(instance, provideMapPresenterProvider.get());
        AirwaySegmentDetailsPresenter_MembersInjector.injectContext(instance, DaggerAppComponent.this.provideContextProvider.get());
        AirwaySegmentDetailsPresenter_MembersInjector.injectResources(instance, DaggerAppComponent.this.provideResourcesProvider.get());
        AirwaySegmentDetailsPresenter_MembersInjector.injectAirwaySegmentRepo(instance, DaggerAppComponent.this.provideAirwaySegmentRepoProvider.get());
        return instance;
      }

      private NavaidDetailsPresenter injectNavaidDetailsPresenter(NavaidDetailsPresenter instance) {
        FeatureDetailsPresenter_MembersInjector.injectMapRouter(instance, provideMapRouterProvider.get());
        FeatureDetailsPresenter_MembersInjector.injectMapPresenter(instance, provideMapPresenterProvider.get());
        PointFeatureDetailsPresenter_MembersInjector.injectLocationManager(instance, DaggerAppComponent.this.provideLocationManagerProvider.get());
        NavaidDetailsPresenter_MembersInjector.injectContext(instance, DaggerAppComponent.this.provideContextProvider.get());
        NavaidDetailsPresenter_MembersInjector.injectResources(instance, DaggerAppComponent.this.provideResourcesProvider.get());
        NavaidDetailsPresenter_MembersInjector.injectNavaidRepository(instance, DaggerAppComponent.this.provideNavaidRepoProvider.get());
        return instance;
      }

      /**
       * Gets the three shared fields plus context and resources.
       */
      private DesignatedPointDetailsPresenter injectDesignatedPointDetailsPresenter(DesignatedPointDetailsPresenter instance) {
        FeatureDetailsPresenter_MembersInjector.injectMapRouter(instance, provideMapRouterProvider.get());
        FeatureDetailsPresenter_MembersInjector.injectMapPresenter(instance, provideMapPresenterProvider.get());
        PointFeatureDetailsPresenter_MembersInjector.injectLocationManager(instance, DaggerAppComponent.this.provideLocationManagerProvider.get());
        DesignatedPointDetailsPresenter_MembersInjector.injectContext(instance, DaggerAppComponent.this.provideContextProvider.get());
        DesignatedPointDetailsPresenter_MembersInjector.injectResources(instance, DaggerAppComponent.this.provideResourcesProvider.get());
        return instance;
      }

      private UserWaypointDetailsPresenter injectUserWaypointDetailsPresenter(UserWaypointDetailsPresenter instance) {
        FeatureDetailsPresenter_MembersInjector.injectMapRouter(instance, provideMapRouterProvider.get());
        FeatureDetailsPresenter_MembersInjector.injectMapPresenter(instance, provideMapPresenterProvider.get());
        PointFeatureDetailsPresenter_MembersInjector.injectLocationManager(instance, DaggerAppComponent.this.provideLocationManagerProvider.get());
        UserWaypointDetailsPresenter_MembersInjector.injectContext(instance, DaggerAppComponent.this.provideContextProvider.get());
        UserWaypointDetailsPresenter_MembersInjector.injectResources(instance, DaggerAppComponent.this.provideResourcesProvider.get());
        UserWaypointDetailsPresenter_MembersInjector.injectUserWaypointRepository(instance, DaggerAppComponent.this.provideUserWaypointRepoProvider.get());
        return instance;
      }

      /**
       * Only the three shared fields are set.
       */
      private ProcedurePointDetailsPresenter injectProcedurePointDetailsPresenter(ProcedurePointDetailsPresenter instance) {
        FeatureDetailsPresenter_MembersInjector.injectMapRouter(instance, provideMapRouterProvider.get());
        FeatureDetailsPresenter_MembersInjector.injectMapPresenter(instance, provideMapPresenterProvider.get());
        PointFeatureDetailsPresenter_MembersInjector.injectLocationManager(instance, DaggerAppComponent.this.provideLocationManagerProvider.get());
        return instance;
      }

      /**
       * Holds no state; each label presenter gets this map scope's mbtiles repository through
       * MapComponentImpl.this.
       */
      private final class NotamComponentImpl implements NotamComponent {
        @Override
        public void inject(NotamLabelPresenter notamLabelPresenter) {
          injectNotamLabelPresenter(notamLabelPresenter);
        }

        private NotamLabelPresenter injectNotamLabelPresenter(NotamLabelPresenter instance) {
          NotamLabelPresenter_MembersInjector.injectNotamRepository(instance, MapComponentImpl.this.provideNotamRepositoryProvider.get());
          return instance;
        }
      }

      /**
       * Route selection scope with four memoized bindings.
       */
      private final class RouteSelectionComponentImpl implements RouteSelectionComponent {
        private Provider<RouteSelectionRouter> provideRouteSelectionRouterProvider;

        private Provider<RouteListPresenter> provideRouteListPresenterProvider;

        private Provider<RouteInfoPresenter> provideRouteInfoPresenterProvider;

        private Provider<TrackListPresenter> provideTrackListPresenterProvider;

        private RouteSelectionComponentImpl(RouteSelectionModule routeSelectionModule) {

          initialize(routeSelectionModule);

        }

        @SuppressWarnings("unchecked")
        private void initialize(final RouteSelectionModule routeSelectionModule) {
          // The router is assigned first because the list presenter factory copies it.
          this.provideRouteSelectionRouterProvider =
              DoubleCheck.provider(
                  RouteSelectionModule_ProvideRouteSelectionRouterFactory.create(
                      routeSelectionModule, DaggerAppComponent.this.provideContextProvider));
          // Six inputs mixing this scope, the map scope and the root graph.
          this.provideRouteListPresenterProvider =
              DoubleCheck.provider(
                  RouteSelectionModule_ProvideRouteListPresenterFactory.create(
                      routeSelectionModule,
                      DaggerAppComponent.this.provideContextProvider,
                      MapComponentImpl.this.provideMapRouterProvider,
                      provideRouteSelectionRouterProvider,
                      DaggerAppComponent.this.provideFplRouteManagerProvider,
                      DaggerAppComponent.this.provideRouteLocalDataSourceProvider,
                      DaggerAppComponent.this.provideSyncDataUseCaseProvider));
          this.provideRouteInfoPresenterProvider =
              DoubleCheck.provider(
                  RouteSelectionModule_ProvideRouteInfoPresenterFactory.create(
                      routeSelectionModule,
                      DaggerAppComponent.this.provideContextProvider,
                      DaggerAppComponent.this.provideRouteLocalDataSourceProvider));
          // The track list gets the map scope's MapPresenter.
          this.provideTrackListPresenterProvider =
              DoubleCheck.provider(
                  RouteSelectionModule_ProvideTrackListPresenterFactory.create(
                      routeSelectionModule,
                      DaggerAppComponent.this.provideContextProvider,
                      MapComponentImpl.this.provideMapPresenterProvider));
        }

        @Override
        public void inject(RouteSelectionDialogFragment routeSelectionFragment) {
          injectRouteSelectionDialogFragment(routeSelectionFragment);
        }

        @Override
        public void inject(RouteListFragment routeListFragment) {
          injectRouteListFragment(routeListFragment);
        }

        @Override
        public void inject(RouteInfoFragment routeInfoFragment) {
          injectRouteInfoFragment(routeInfoFragment);
        }

        @Override
        public void inject(TrackListFragment trackListFragment) {
          injectTrackListFragment(trackListFragment);
        }

        private RouteSelectionDialogFragment injectRouteSelectionDialogFragment(RouteSelectionDialogFragment instance) {
          RouteSelectionDialogFragment_MembersInjector.injectRouter(instance, provideRouteSelectionRouterProvider.get());
          return instance;
        }

        private RouteListFragment injectRouteListFragment(RouteListFragment instance) {
          RouteListFragment_MembersInjector.injectPresenter(instance, provideRouteListPresenterProvider.get());
          return instance;
        }

        private RouteInfoFragment injectRouteInfoFragment(RouteInfoFragment instance) {
          RouteInfoFragment_MembersInjector.injectPresenter(instance, provideRouteInfoPresenterProvider.get());
          return instance;
        }

        private TrackListFragment injectTrackListFragment(TrackListFragment instance) {
          TrackListFragment_MembersInjector.injectPresenter(instance, provideTrackListPresenterProvider.get());
          return instance;
        }
      }

      /**
       * Route scope with five presenter bindings.
       */
      private final class RouteComponentImpl implements RouteComponent {
        /**
         * The field initializer runs before the constructor body, so initialize sees a non-null
         * module.
         */
        private final RouteModule routeModule = new RouteModule();

        private Provider<RoutePresenter> provideRoutePresenterProvider;

        private Provider<RouteEditorPresenter> provideRouteEditorPresenterProvider;

        private Provider<NavlogHeaderProvider> provideNavlogHeaderProvider;

        private Provider<NavlogPresenter> provideNavlogPresenterProvider;

        private Provider<ProceduresTypePresenter> provideProceduresTypePresenterProvider;

        private RouteComponentImpl() {
          initialize();
        }

        private void initialize() {
          this.provideRoutePresenterProvider = DoubleCheck.provider(RouteModule_ProvideRoutePresenterFactory.create(routeModule, DaggerAppComponent.this.provideContextProvider, MapComponentImpl.this.provideMapRouterProvider, MapComponentImpl.this.provideMapPresenterProvider, DaggerAppComponent.this.provideFplRouteManagerProvider));
          this.provideRouteEditorPresenterProvider = DoubleCheck.provider(RouteModule_ProvideRouteEditorPresenterFactory.create(routeModule, DaggerAppComponent.this.provideContextProvider, MapComponentImpl.this.provideMapRouterProvider, MapComponentImpl.this.provideFlightPlanEditorHelperProvider, MapComponentImpl.this.provideRouteSuggestionHelperProvider));
          // The header provider must exist before the navlog presenter factory copies it.
          this.provideNavlogHeaderProvider = DoubleCheck.provider(RouteModule_ProvideNavlogHeaderProviderFactory.create(routeModule, DaggerAppComponent.this.provideContextProvider, DaggerAppComponent.this.provideNavlogPrefsProvider));
          // Takes the flight tracker, the same instance the widgets and instruments read.
          this.provideNavlogPresenterProvider = DoubleCheck.provider(RouteModule_ProvideNavlogPresenterFactory.create(routeModule, DaggerAppComponent.this.provideContextProvider, MapComponentImpl.this.provideMapPresenterProvider, DaggerAppComponent.this.provideFplRouteManagerProvider, DaggerAppComponent.this.provideFlightTrackerProvider, this.provideNavlogHeaderProvider));
          // Reads the root procedures data and parser directly.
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
          // The dialog gets only the app route manager.
          RouteSaveChangesDialog_MembersInjector.injectRouteManager(instance, DaggerAppComponent.this.provideFplRouteManagerProvider.get());
          return instance;
        }
      }

      /**
       * Map engine scope; each layer controller is memoized per instance and built from the
       * MapboxMap supplied by MapEngineModule.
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
          // layersModule is set before initialize because every layer factory takes it.
          this.layersModule = new LayersModule();
          initialize(mapEngineModuleParam);
        }

        private void initialize(final MapEngineModule mapEngineModuleParam) {
          // The MapboxMap and view providers are memoized, so every layer controller in this scope
          // shares one map and one view.
          this.provideMapboxMapProvider = DoubleCheck.provider(MapEngineModule_ProvideMapboxMapFactory.create(mapEngineModuleParam));
          this.provideMapViewProvider = DoubleCheck.provider(MapEngineModule_ProvideMapViewFactory.create(mapEngineModuleParam));
          // Not wrapped in DoubleCheck; each get() builds a new controller.
          this.mapOverlayControllerProvider = MapOverlayController_Factory.create(provideMapboxMapProvider);
          this.provideMapRulerControllerProvider = DoubleCheck.provider(LayersModule_ProvideMapRulerControllerFactory.create(layersModule, provideMapboxMapProvider, provideMapViewProvider));
          // Mixes root providers with this map scope's mbtiles NOTAM repository.
          this.provideNavDataLayerControllerProvider = DoubleCheck.provider(LayersModule_ProvideNavDataLayerControllerFactory.create(layersModule, provideMapboxMapProvider, DaggerAppComponent.this.provideAssetsProvider, DaggerAppComponent.this.provideFileManagerProvider, DaggerAppComponent.this.provideLocalDataSourceProvider, MapComponentImpl.this.provideNotamRepositoryProvider));
          this.provideNotamLayerControllerProvider = DoubleCheck.provider(LayersModule_ProvideNotamLayerControllerFactory.create(layersModule, provideMapboxMapProvider, MapComponentImpl.this.provideNotamRepositoryProvider, MapComponentImpl.this.provideNotamSettingsProvider));
          this.providePoiLayerProvider = DoubleCheck.provider(LayersModule_ProvidePoiLayerFactory.create(layersModule, provideMapboxMapProvider));
          this.provideFplRouteLayerProvider = DoubleCheck.provider(LayersModule_ProvideFplRouteLayerFactory.create(layersModule, provideMapboxMapProvider, DaggerAppComponent.this.provideContextProvider));
          // Follows the route layer provider, which it copies.
          this.provideRouteLayerControllerProvider = DoubleCheck.provider(LayersModule_ProvideRouteLayerControllerFactory.create(layersModule, provideMapboxMapProvider, provideFplRouteLayerProvider, DaggerAppComponent.this.provideFplRouteManagerProvider));
          this.provideDirectToLineRendererProvider = DoubleCheck.provider(LayersModule_ProvideDirectToLineRendererFactory.create(layersModule, provideMapboxMapProvider, DaggerAppComponent.this.provideContextProvider));
          // Follows the renderer provider it copies, and also takes the route manager and the
          // location manager.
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
         * Seventeen values. The presenter impl, file utils, router and location manager are
         * fetched now; the layer controllers are wrapped as Lazy, so none is built during
         * injection.
         */
        private MapFragment injectMapFragment(MapFragment instance) {
          MapFragment_MembersInjector.injectMapPresenter(instance, MapComponentImpl.this.provideMapPresenterImplProvider.get());
          MapFragment_MembersInjector.injectFileUtils(instance, DaggerAppComponent.this.provideFileUtilsProvider.get());
          MapFragment_MembersInjector.injectRouter(instance, MapComponentImpl.this.provideMapRouterProvider.get());
          MapFragment_MembersInjector.injectLocationManager(instance, DaggerAppComponent.this.provideLocationManagerProvider.get());
          // The Lazy caches the first controller it builds, so each injected MapFragment gets its
          // own overlay controller.
          MapFragment_MembersInjector.injectMapOverlayController(instance, DoubleCheck.lazy(mapOverlayControllerProvider));
          // For memoized providers, the Lazy returns this scope's shared controller on first
          // get().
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

      /**
       * Nearby scope; its presenter and use cases are memoized per instance.
       */
      private final class NearbyComponentImpl implements NearbyComponent {
        private Provider<NearbyParams> provideNearbyParamsProvider;

        private Provider<GetNearbyPointsUseCase> provideGetNearbyPointsUseCaseProvider;

        private Provider<GetSelectedAirspaceUseCase> provideGetSelectedAirspaceUseCaseProvider;

        private Provider<GetSelectedAirwaySegmentsUseCase> provideGetSelectedAirwaySegmentsUseCaseProvider;

        private Provider<GetSelectedNotamsUseCase> provideGetSelectedNotamsUseCaseProvider;

        private Provider<GetAllSelectedNearbyObjectsUseCase> provideGetAllSelectedNearbyObjectsUseCaseProvider;

        private Provider<NearbyObjectsPresenter> providePresenterProvider;

        private NearbyComponentImpl(NearbyModule nearbyModuleParam) {
          initialize(nearbyModuleParam);
        }

        private void initialize(final NearbyModule nearbyModuleParam) {
          // Nearby params come from the module alone.
          this.provideNearbyParamsProvider = DoubleCheck.provider(NearbyModule_ProvideNearbyParamsFactory.create(nearbyModuleParam));
          this.provideGetNearbyPointsUseCaseProvider = DoubleCheck.provider(NearbyModule_ProvideGetNearbyPointsUseCaseFactory.create(nearbyModuleParam, DaggerAppComponent.this.provideAirportHeliportRepoProvider, DaggerAppComponent.this.provideNavaidRepoProvider, DaggerAppComponent.this.provideDesignatedPointRepoProvider, DaggerAppComponent.this.provideUserWaypointRepoProvider, DaggerAppComponent.this.provideVectorLayerRepoProvider));
          // Airspace selection reads the map scope's mbtiles repository along with the airspace
          // and vector layer repositories.
          this.provideGetSelectedAirspaceUseCaseProvider = DoubleCheck.provider(NearbyModule_ProvideGetSelectedAirspaceUseCaseFactory.create(nearbyModuleParam, DaggerAppComponent.this.provideAirspaceRepoProvider, DaggerAppComponent.this.provideVectorLayerRepoProvider, MapComponentImpl.this.provideNotamRepositoryProvider));
          this.provideGetSelectedAirwaySegmentsUseCaseProvider = DoubleCheck.provider(NearbyModule_ProvideGetSelectedAirwaySegmentsUseCaseFactory.create(nearbyModuleParam, DaggerAppComponent.this.provideAirwaySegmentRepoProvider));
          this.provideGetSelectedNotamsUseCaseProvider = DoubleCheck.provider(NearbyModule_ProvideGetSelectedNotamsUseCaseFactory.create(nearbyModuleParam, DaggerAppComponent.this.provideAirspaceRepoProvider));
          // Built from the four use cases above, so it must follow them.
          this.provideGetAllSelectedNearbyObjectsUseCaseProvider = DoubleCheck.provider(NearbyModule_ProvideGetAllSelectedNearbyObjectsUseCaseFactory.create(nearbyModuleParam, provideGetNearbyPointsUseCaseProvider, provideGetSelectedAirspaceUseCaseProvider, provideGetSelectedAirwaySegmentsUseCaseProvider, provideGetSelectedNotamsUseCaseProvider));
          // The presenter receives the same GetNearbyPointsUseCase instance that the combined use
          // case holds.
          this.providePresenterProvider = DoubleCheck.provider(NearbyModule_ProvidePresenterFactory.create(nearbyModuleParam, provideNearbyParamsProvider, DaggerAppComponent.this.provideContextProvider, DaggerAppComponent.this.provideResourcesProvider, DaggerAppComponent.this.provideLocationManagerProvider, MapComponentImpl.this.provideMapRouterProvider, MapComponentImpl.this.provideMapPresenterProvider, provideGetNearbyPointsUseCaseProvider, provideGetAllSelectedNearbyObjectsUseCaseProvider));
        }

        @Override
        public void inject(NearbyObjectsFragment nearbyObjectsFragment) {
          injectNearbyObjectsFragment(nearbyObjectsFragment);
        }

        private NearbyObjectsFragment injectNearbyObjectsFragment(NearbyObjectsFragment instance) {
          NearbyObjectsFragment_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
          return instance;
        }
      }

      /**
       * Meteo scope; its data source and presenter are memoized per instance.
       */
      private final class MeteoComponentImpl implements MeteoComponent {
        private Provider<MeteoRemoteDataSource> provideMeteoRemoteDataSourceProvider;

        private Provider<MeteoPresenter> provideMeteoPresenterProvider;

        private MeteoComponentImpl(MeteoModule meteoModuleParam) {
          initialize(meteoModuleParam);
        }

        private void initialize(
            final MeteoModule meteoModuleParam) {
          this.provideMeteoRemoteDataSourceProvider = DoubleCheck.provider(MeteoModule_ProvideMeteoRemoteDataSourceFactory.create(meteoModuleParam, DaggerAppComponent.this.provideMeteoApiProvider));
          // The presenter follows the data source it copies.
          this.provideMeteoPresenterProvider = DoubleCheck.provider(MeteoModule_ProvideMeteoPresenterFactory.create(meteoModuleParam, DaggerAppComponent.this.provideContextProvider, provideMeteoRemoteDataSourceProvider));
        }

        @Override
        public void inject(MeteoFragment meteoFragment) {
          injectMeteoFragment(meteoFragment);
        }

        private MeteoFragment injectMeteoFragment(MeteoFragment instance) {
          MeteoFragment_MembersInjector.injectPresenter(instance, provideMeteoPresenterProvider.get());
          return instance;
        }
      }

      /**
       * Settings scope holding only its router.
       */
      private final class SettingsComponentImpl implements SettingsComponent {
        private Provider<SettingsRouter> provideSettingsRouterProvider;

        private SettingsComponentImpl(SettingsModule settingsModuleParam) {
          initialize(settingsModuleParam);
        }

        private void initialize(final SettingsModule settingsModuleParam) {
          this.provideSettingsRouterProvider = DoubleCheck.provider(SettingsModule_ProvideSettingsRouterFactory.create(settingsModuleParam));
        }

        @Override
        public void inject(MainSettingsPresenter mainSettingsPresenter) {
          injectMainSettingsPresenter(mainSettingsPresenter);
        }

        @Override
        public void inject(MapTypeSettingsPresenter mapTypeSettingsPresenter) {
          injectMapTypeSettingsPresenter(mapTypeSettingsPresenter);
        }

        private MainSettingsPresenter injectMainSettingsPresenter(MainSettingsPresenter instance) {
          MainSettingsPresenter_MembersInjector.injectContext(instance, DaggerAppComponent.this.provideContextProvider.get());
          MainSettingsPresenter_MembersInjector.injectSettingsRouter(instance, provideSettingsRouterProvider.get());
          return instance;
        }

        /**
         * Map type settings take the main router as bottom navigation router and the main
         * presenter as tab presenter.
         */
        private MapTypeSettingsPresenter injectMapTypeSettingsPresenter(
            MapTypeSettingsPresenter instance) {
          MapTypeSettingsPresenter_MembersInjector.injectContext(instance, DaggerAppComponent.this.provideContextProvider.get());
          MapTypeSettingsPresenter_MembersInjector.injectBottomNavigationRouter(instance, MainComponentImpl.this.provideMainRouterProvider.get());
          MapTypeSettingsPresenter_MembersInjector.injectTabPresenter(instance, MainComponentImpl.this.provideMainPresenterProvider.get());
          MapTypeSettingsPresenter_MembersInjector.injectFileUtils(instance, DaggerAppComponent.this.provideFileUtilsProvider.get());
          return instance;
        }
      }

      /**
       * Map search scope with one memoized use case.
       */
      private final class MapSearchComponentImpl implements MapSearchComponent {
        private Provider<MapSearchUseCase> provideMapSearchUseCaseProvider;

        private MapSearchComponentImpl() {
          initialize();
        }

        private void initialize() {
          // This factory takes no module instance, only four repositories.
          this.provideMapSearchUseCaseProvider = DoubleCheck.provider(MapSearchModule_ProvideMapSearchUseCaseFactory.create(DaggerAppComponent.this.provideAirportHeliportRepoProvider, DaggerAppComponent.this.provideNavaidRepoProvider, DaggerAppComponent.this.provideDesignatedPointRepoProvider, DaggerAppComponent.this.provideUserWaypointRepoProvider));
        }

        @Override
        public void inject(MapSearchPresenter mapSearchPresenter) {
          injectMapSearchPresenter(mapSearchPresenter);
        }

        private MapSearchPresenter injectMapSearchPresenter(MapSearchPresenter instance) {
          MapSearchPresenter_MembersInjector.injectContext(instance, DaggerAppComponent.this.provideContextProvider.get());
          MapSearchPresenter_MembersInjector.injectMapController(instance, MapComponentImpl.this.provideMapPresenterProvider.get());
          MapSearchPresenter_MembersInjector.injectMapRouter(instance, MapComponentImpl.this.provideMapRouterProvider.get());
          MapSearchPresenter_MembersInjector.injectMapSearchUseCase(instance, provideMapSearchUseCaseProvider.get());
          return instance;
        }
      }
    }
  }

  /**
   * Collects the module instances the graph needs; only appModule is required.
   */
  public static final class Builder {
    private AppModule appModule;

    private GsonConverterProvider gsonConverterProvider;

    private Builder() {
    }

    /**
     * Null is rejected at once with a NullPointerException.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Accepts the module only to reject null; it is not stored, and no field of this builder
     * changes.
     */
    @Deprecated
    public Builder dataBaseModule(DataBaseModule dataBaseModule) {
      Preconditions.checkNotNull(dataBaseModule);
      return this;
    }

    @Deprecated
    public Builder apiModule(ApiModule apiModule) {
      Preconditions.checkNotNull(apiModule);
      return this;
    }

    @Deprecated
    public Builder userModule(UserModule userModule) {
      Preconditions.checkNotNull(userModule);
      return this;
    }

    @Deprecated
    public Builder billingModule(BillingModule billingModule) {
      Preconditions.checkNotNull(billingModule);
      return this;
    }

    @Deprecated
    public Builder aeronauticalModule(AeronauticalModule aeronauticalModule) {
      Preconditions.checkNotNull(aeronauticalModule);
      return this;
    }

    @Deprecated
    public Builder prefsModule(PrefsModule prefsModule) {
      Preconditions.checkNotNull(prefsModule);
      return this;
    }

    @Deprecated
    public Builder navDataModule(NavDataModule navDataModule) {
      Preconditions.checkNotNull(navDataModule);
      return this;
    }

    @Deprecated
    public Builder rasterMapsModule(RasterMapsModule rasterMapsModule) {
      Preconditions.checkNotNull(rasterMapsModule);
      return this;
    }

    @Deprecated
    public Builder utilsModule(UtilsModule utilsModule) {
      Preconditions.checkNotNull(utilsModule);
      return this;
    }

    @Deprecated
    public Builder navigationModule(NavigationModule navigationModule) {
      Preconditions.checkNotNull(navigationModule);
      return this;
    }

    /**
     * Optional; it replaces the default that build would otherwise create.
     */
    public Builder gsonConverterProvider(GsonConverterProvider gsonConverterProvider) {
      this.gsonConverterProvider = Preconditions.checkNotNull(gsonConverterProvider);
      return this;
    }

    @Deprecated
    public Builder httpClientModule(HttpClientModule httpClientModule) {
      Preconditions.checkNotNull(httpClientModule);
      return this;
    }

    @Deprecated
    public Builder authorizationModule(AuthorizationModule authorizationModule) {
      Preconditions.checkNotNull(authorizationModule);
      return this;
    }

    @Deprecated
    public Builder downloadModule(DownloadModule downloadModule) {
      Preconditions.checkNotNull(downloadModule);
      return this;
    }

    @Deprecated
    public Builder installManagersModule(InstallManagersModule installManagersModule) {
      Preconditions.checkNotNull(installManagersModule);
      return this;
    }

    @Deprecated
    public Builder routesDataModule(RoutesDataModule routesDataModule) {
      Preconditions.checkNotNull(routesDataModule);
      return this;
    }

    @Deprecated
    public Builder airportsDataSourceModule(AirportsDataSourceModule airportsDataSourceModule) {
      Preconditions.checkNotNull(airportsDataSourceModule);
      return this;
    }

    @Deprecated
    public Builder proceduresModule(ProceduresModule proceduresModule) {
      Preconditions.checkNotNull(proceduresModule);
      return this;
    }

    public AppComponent build() {
      // Throws IllegalStateException if appModule was never set.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      // The converter provider is optional; a default one is used when none was supplied
      if (gsonConverterProvider == null) {
        // A new default is created per build call, so graphs built without one get separate
        // converter providers.
        this.gsonConverterProvider = new GsonConverterProvider();
      }
      // All module checks have passed; the constructor assigns every provider.
      return new DaggerAppComponent(appModule, gsonConverterProvider);
    }
  }
}
