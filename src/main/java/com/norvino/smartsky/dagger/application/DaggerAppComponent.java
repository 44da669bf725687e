package com.norvino.smartsky.dagger.application;

import android.content.Context;
import android.content.res.AssetManager;
import com.norvino.smartsky.dagger.application.modules.AeronauticalModule_ProvideAirportHeliportRepoFactory;
import com.norvino.smartsky.dagger.application.modules.AeronauticalModule_ProvideAirspaceRepoFactory;
import com.norvino.smartsky.dagger.application.modules.AeronauticalModule_ProvideAirwaySegmentRepoFactory;
import com.norvino.smartsky.dagger.application.modules.AeronauticalModule_ProvideDatabaseMangerFactory;
import com.norvino.smartsky.dagger.application.modules.AeronauticalModule_ProvideDesignatedPointRepoFactory;
import com.norvino.smartsky.dagger.application.modules.AeronauticalModule_ProvideNavaidRepoFactory;
import com.norvino.smartsky.dagger.application.modules.AeronauticalModule_ProvideRunwayRepoFactory;
import com.norvino.smartsky.dagger.application.modules.AeronauticalModule_ProvideUserWaypointRepoFactory;
import com.norvino.smartsky.dagger.application.modules.AeronauticalModule_ProvideVectorLayerRepoFactory;
import com.norvino.smartsky.dagger.application.modules.AirportsDataSourceModule_ProvideAirportLocalDataSourceFactory;
import com.norvino.smartsky.dagger.application.modules.AirportsDataSourceModule_ProvideAirportRemoteDataSourceFactory;
import com.norvino.smartsky.dagger.application.modules.AirportsDataSourceModule_ProvideChartsRepositoryFactory;
import com.norvino.smartsky.dagger.application.modules.AirportsDataSourceModule_ProvideSyncAirportsUseCaseFactory;
import com.norvino.smartsky.dagger.application.modules.BillingModule_ProvideBillingServiceFactory;
import com.norvino.smartsky.dagger.application.modules.BillingModule_ProvideGetSubscriptionDetailsUseCaseFactory;
import com.norvino.smartsky.dagger.application.modules.BillingModule_ProvidePurchasesRepoFactory;
import com.norvino.smartsky.dagger.application.modules.DownloadModule_ProvideDownloadServiceFactory;
import com.norvino.smartsky.dagger.application.modules.DownloadModule_ProvideUnPackServiceFactory;
import com.norvino.smartsky.dagger.application.modules.InstallManagersModule_ProvideDownloadManagerFactory;
import com.norvino.smartsky.dagger.application.modules.InstallManagersModule_ProvideGuideInstallManagerFactory;
import com.norvino.smartsky.dagger.application.modules.InstallManagersModule_ProvideMultipleFileDownloadManagerFactory;
import com.norvino.smartsky.dagger.application.modules.InstallManagersModule_ProvideNavDataInstallManagerFactory;
import com.norvino.smartsky.dagger.application.modules.InstallManagersModule_ProvideNewRasterMapInstallManagerFactory;
import com.norvino.smartsky.dagger.application.modules.InstallManagersModule_ProvideNotamRepositoryFactory;
import com.norvino.smartsky.dagger.application.modules.InstallManagersModule_ProvideObservableDownloadManagerFactory;
import com.norvino.smartsky.dagger.application.modules.InstallManagersModule_ProvideUnpackManagerFactory;
import com.norvino.smartsky.dagger.application.modules.InstallManagersModule_ProvideUserGuideRepositoryFactory;
import com.norvino.smartsky.dagger.application.modules.NavDataModule_ProvideGetNavDataUseCaseFactory;
import com.norvino.smartsky.dagger.application.modules.NavDataModule_ProvideLocalDataSourceFactory;
import com.norvino.smartsky.dagger.application.modules.NavDataModule_ProvideRefreshNavDataUseCaseFactory;
import com.norvino.smartsky.dagger.application.modules.NavDataModule_ProvideRemoteDataSourceFactory;
import com.norvino.smartsky.dagger.application.modules.PrefsModule_ProvideAuthPrefsFactory;
import com.norvino.smartsky.dagger.application.modules.PrefsModule_ProvideNavlogPrefsFactory;
import com.norvino.smartsky.dagger.application.modules.PrefsModule_ProvideSyncPrefsFactory;
import com.norvino.smartsky.dagger.application.modules.ProceduresModule_ProvideProceduresKitsLocalDataSourceFactory;
import com.norvino.smartsky.dagger.application.modules.ProceduresModule_ProvideProceduresKitsRemoteDataSourceFactory;
import com.norvino.smartsky.dagger.application.modules.ProceduresModule_ProvideProceduresLocalDataSourcesFactory;
import com.norvino.smartsky.dagger.application.modules.ProceduresModule_ProvideProceduresParserFactory;
import com.norvino.smartsky.dagger.application.modules.ProceduresModule_ProvideSyncProceduresKitsUseCaseFactory;
import com.norvino.smartsky.dagger.application.modules.RasterMapsModule_ProvideGetRasterMapsUseCaseFactory;
import com.norvino.smartsky.dagger.application.modules.RasterMapsModule_ProvideLocalDataSourceFactory;
import com.norvino.smartsky.dagger.application.modules.RasterMapsModule_ProvideRefreshRasterMapsUseCaseFactory;
import com.norvino.smartsky.dagger.application.modules.RasterMapsModule_ProvideRemoteDataSourceFactory;
import com.norvino.smartsky.dagger.application.modules.RoutesDataModule_ProvideDatabaseManagerFactory;
import com.norvino.smartsky.dagger.application.modules.RoutesDataModule_ProvideFplRouteSyncDataProviderFactory;
import com.norvino.smartsky.dagger.application.modules.RoutesDataModule_ProvideRouteLocalDataSourceFactory;
import com.norvino.smartsky.dagger.application.modules.RoutesDataModule_ProvideRouteRemoteDataSourceFactory;
import com.norvino.smartsky.dagger.application.modules.RoutesDataModule_ProvideSyncDataUseCaseFactory;
import com.norvino.smartsky.dagger.application.modules.RoutesDataModule_ProvideWayPointsConverterFactory;
import com.norvino.smartsky.dagger.application.modules.RoutesDataModule_ProvideWayPointsLinkerFactory;
import com.norvino.smartsky.dagger.application.modules.UserModule_ProvideAttachDeviceUseCaseFactory;
import com.norvino.smartsky.dagger.application.modules.UserModule_ProvideDetachDeviceUseCaseFactory;
import com.norvino.smartsky.dagger.application.modules.UserModule_ProvideGetUserSubscriptionDetailsUseCaseFactory;
import com.norvino.smartsky.dagger.application.modules.UserModule_ProvideGetUserSubscriptionInfoUseCaseFactory;
import com.norvino.smartsky.dagger.application.modules.UserModule_ProvideGetUserUseCaseFactory;
import com.norvino.smartsky.dagger.application.modules.UserModule_ProvideRefreshUserUseCaseFactory;
import com.norvino.smartsky.dagger.application.modules.UserModule_ProvideUserLocalDataSourceFactory;
import com.norvino.smartsky.dagger.application.modules.UserModule_ProvideUserRemoteDataSourceFactory;
import com.norvino.smartsky.dagger.application.modules.location.NavigationModule_ProvideFlightTrackerFactory;
import com.norvino.smartsky.dagger.application.modules.location.NavigationModule_ProvideFplRouteManagerFactory;
import com.norvino.smartsky.dagger.application.modules.location.NavigationModule_ProvideLocationManagerFactory;
import com.norvino.smartsky.dagger.application.modules.location.NavigationModule_ProvideRouteTrackerFactory;
import com.norvino.smartsky.dagger.application.modules.location.NavigationModule_ProvideTrackRecorderFactory;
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
import com.norvino.smartsky.dagger.application.modules.network.AuthorizationModule_ProvideAuthorizationInterceptorFactory;
import com.norvino.smartsky.dagger.application.modules.network.AuthorizationModule_ProvideAuthorizationManagerFactory;
import com.norvino.smartsky.dagger.application.modules.network.GsonConverterProvider;
import com.norvino.smartsky.dagger.application.modules.network.GsonConverterProvider_ProvideRouteConverterFactory;
import com.norvino.smartsky.dagger.application.modules.network.GsonConverterProvider_ProvidesGsonConverterFactory;
import com.norvino.smartsky.dagger.application.modules.network.HttpClientModule_ProvideDefaultClientFactory;
import com.norvino.smartsky.dagger.application.modules.network.HttpClientModule_ProvideDownloadClientFactory;
import com.norvino.smartsky.dagger.application.modules.network.HttpClientModule_ProvideMainInterceptorFactory;
import com.norvino.smartsky.dagger.utils.FileManager;
import com.norvino.smartsky.dagger.utils.FileUtils;
import com.norvino.smartsky.dagger.utils.ImageUtils;
import com.norvino.smartsky.dagger.utils.UtilsModule_ProvideEventBusFactory;
import com.norvino.smartsky.dagger.utils.UtilsModule_ProvideFileManagerFactory;
import com.norvino.smartsky.dagger.utils.UtilsModule_ProvideFileSystemMigrationManagerFactory;
import com.norvino.smartsky.dagger.utils.UtilsModule_ProvideFileUtilsFactory;
import com.norvino.smartsky.dagger.utils.UtilsModule_ProvideImageUtilsFactory;
import com.norvino.smartsky.dagger.utils.UtilsModule_ProvideNetworkConnectionManagerFactory;
import com.norvino.smartsky.dagger.utils.UtilsModule_ProvideSqliteRoutesMigrationManagerFactory;
import com.norvino.smartsky.data.airport.local.AirportLocalDataSource;
import com.norvino.smartsky.data.airport.remote.AirportRemoteDataSource;
import com.norvino.smartsky.data.billing.BillingService;
import com.norvino.smartsky.data.navdata.aeronautical.AirportHeliportRepository;
import com.norvino.smartsky.data.navdata.aeronautical.AirspaceRepository;
import com.norvino.smartsky.data.navdata.aeronautical.AirwaySegmentRepository;
import com.norvino.smartsky.data.navdata.aeronautical.DesignatedPointRepository;
import com.norvino.smartsky.data.navdata.aeronautical.NavaidRepository;
import com.norvino.smartsky.data.navdata.local.NavDataLocalDataSource;
import com.norvino.smartsky.data.procedures.local.ProceduresKitsLocalDataSource;
import com.norvino.smartsky.data.procedures.remote.ProceduresKitsRemoteDataSource;
import com.norvino.smartsky.data.rastermaps.local.RasterMapsLocalDataSource;
import com.norvino.smartsky.database.sqlite.aeronautical.AeronauticalDatabaseManager;
import com.norvino.smartsky.database.sqlite.app.DatabaseManager;
import com.norvino.smartsky.domain.navdata.GetNavDataUseCase;
import com.norvino.smartsky.domain.rastermaps.GetRasterMapsUseCase;
import com.norvino.smartsky.domain.route.RouteSyncDataProvider;
import com.norvino.smartsky.domain.subscription.GetSubscriptionDetailsUseCase;
import com.norvino.smartsky.domain.subscription.GetUserSubscriptionDetailsUseCase;
import com.norvino.smartsky.domain.user.AttachDeviceUseCase;
import com.norvino.smartsky.domain.user.DetachDeviceUseCase;
import com.norvino.smartsky.domain.user.GetUserSubscriptionInfoUseCase;
import com.norvino.smartsky.domain.user.GetUserUseCase;
import com.norvino.smartsky.installManagers.GuideInstallManager;
import com.norvino.smartsky.installManagers.NavDataInstallManager;
import com.norvino.smartsky.installManagers.managers.DownloadManager;
import com.norvino.smartsky.installManagers.managers.MultipleFileDownloadManager;
import com.norvino.smartsky.installManagers.managers.ObservableDownloadManager;
import com.norvino.smartsky.installManagers.managers.RasterMapInstallManager;
import com.norvino.smartsky.navigation.FlightTracker;
import com.norvino.smartsky.navigation.LocationManager;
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
import com.norvino.smartsky.network.baiservices.NotamSearchApi;
import com.norvino.smartsky.network.baiservices.UserGuideApi;
import com.norvino.smartsky.network.baiservices.airports.AirportsApi;
import com.norvino.smartsky.network.baiservices.airports.AirportsDownloadApi;
import com.norvino.smartsky.network.baiservices.airrafts.AircraftApi;
import com.norvino.smartsky.network.baiservices.navdata.NavDataApi;
import com.norvino.smartsky.prefs.AuthorizationPrefs;
import com.norvino.smartsky.prefs.NavlogPrefs;
import com.norvino.smartsky.repository.ChartsRepository;
import com.norvino.smartsky.repository.NotamRepository;
import com.norvino.smartsky.rx.EventBus;
import com.norvino.smartsky.services.download.DownloadService;
import com.norvino.smartsky.ui.activity.splash.NetworkInteractor;
import com.norvino.smartsky.utils.FileSystemMigrationManager;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Generated dependency graph for the application component: each provider is
 * built from its module factory, with the providers it depends on passed in.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<AircraftApi> provideAircraftsApiProvider;

  private Provider<AirportHeliportRepository> provideAirportHeliportRepoProvider;

  private Provider<AirportLocalDataSource> provideAirportLocalDataSourceProvider;

  private Provider<AirportRemoteDataSource> provideAirportRemoteDataSourceProvider;

  private Provider<AirspaceRepository> provideAirspaceRepoProvider;

  private Provider<AirwaySegmentRepository> provideAirwaySegmentRepoProvider;

  private Provider<AssetManager> provideAssetsProvider;

  private Provider<AttachDeviceUseCase> provideAttachDeviceUseCaseProvider;

  private Provider<AuthorizationPrefs> provideAuthPrefsProvider;

  private Provider<AuthErrorInterceptor> provideAuthorizationInterceptorProvider;

  private Provider<AuthorizationManager> provideAuthorizationManagerProvider;

  private Provider<BillingService> provideBillingServiceProvider;

  private Provider<CartographyApi> provideCartographyApiProvider;

  private Provider<ChartsRepository> provideChartsRepositoryProvider;

  private Provider<CommonBaiAPI> provideCommonBAIServiceProvider;

  private Provider<Context> provideContextProvider;

  /**
   * This field holds the app routes database, a different type from the similarly named
   * provideDatabaseMangerProvider below.
   */
  private Provider<DatabaseManager> provideDatabaseManagerProvider;

  /**
   * This field holds the aeronautical database manager. Its name differs from
   * provideDatabaseManagerProvider above by one letter, and the two must not be mixed up.
   */
  private Provider<AeronauticalDatabaseManager> provideDatabaseMangerProvider;

  /**
   * This is the default client, used with the Gson converter for the JSON APIs.
   */
  private Provider<OkHttpClient> provideDefaultClientProvider;

  private Provider<DesignatedPointRepository> provideDesignatedPointRepoProvider;

  private Provider<DetachDeviceUseCase> provideDetachDeviceUseCaseProvider;

  private Provider<AirportsDownloadApi> provideDownloadAirportsApiProvider;

  private Provider<DownloadsApi> provideDownloadBAIServiceProvider;

  /**
   * This is the download client. It shares its interceptors with the default client.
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

  /**
   * The unsuffixed field holds the nav data local source.
   */
  private Provider<NavDataLocalDataSource> provideLocalDataSourceProvider;

  /**
   * The "2" suffix marks the raster maps local source, which has the same module method name as
   * the nav data one.
   */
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

  private Provider<NotamRepository> provideNotamRepositoryProvider;

  private Provider<NotamSearchApi> provideNotamSearchApiProvider;

  private Provider<ObservableDownloadManager> provideObservableDownloadManagerProvider;

  private Provider<ProceduresKitsLocalDataSource> provideProceduresKitsLocalDataSourceProvider;

  private Provider<ProceduresKitsRemoteDataSource> provideProceduresKitsRemoteDataSourceProvider;

  /**
   * Builds every provider of the graph. Each factory's create() keeps the Provider reference it is
   * given at that moment. A field passed as an argument must therefore already be assigned on an
   * earlier line, or the dependent factory holds null and fails when it is first used. Moving a
   * line above its inputs breaks the graph even though it still compiles.
   */
  private void initialize(final AppModule appModuleParam,
      final GsonConverterProvider gsonConverterModuleParam) {
    // Wrapping in DoubleCheck.provider memoizes the result: the factory runs on the first get(),
    // under double-checked locking, and every later get() returns that same instance. Nothing here
    // constructs an object yet. The context comes first because most of the lines below take it as
    // an input.
    this.provideContextProvider = DoubleCheck.provider(AppModule_ProvideContextFactory.create(appModuleParam));
    // The prefs, the file manager and the routes database manager all take only the context, so
    // they can follow it directly.
    this.provideSyncPrefsProvider = DoubleCheck.provider(PrefsModule_ProvideSyncPrefsFactory.create(provideContextProvider));
    this.provideAuthPrefsProvider = DoubleCheck.provider(PrefsModule_ProvideAuthPrefsFactory.create(provideContextProvider));
    this.provideFileManagerProvider = DoubleCheck.provider(UtilsModule_ProvideFileManagerFactory.create(provideContextProvider));
    // This field holds the app DatabaseManager used by routes. provideDatabaseMangerProvider on
    // the line after next holds the AeronauticalDatabaseManager, a different type, despite the
    // near-identical name.
    this.provideDatabaseManagerProvider = DoubleCheck.provider(RoutesDataModule_ProvideDatabaseManagerFactory.create(provideContextProvider));
    // One memoized converter instance is shared by the route local data source and by the Gson
    // route converter further down. Both therefore work with the same converter object.
    this.provideWayPointsConverterProvider = DoubleCheck.provider(RoutesDataModule_ProvideWayPointsConverterFactory.create());
    // The aeronautical database needs the file manager as well as the context, so it comes after
    // both.
    this.provideDatabaseMangerProvider = DoubleCheck.provider(AeronauticalModule_ProvideDatabaseMangerFactory.create(provideContextProvider, provideFileManagerProvider));
    // The runway repository must be assigned before the airport/heliport repository, which takes
    // it as an input.
    this.provideRunwayRepoProvider = DoubleCheck.provider(AeronauticalModule_ProvideRunwayRepoFactory.create(provideDatabaseMangerProvider));
    this.provideAirportHeliportRepoProvider = DoubleCheck.provider(AeronauticalModule_ProvideAirportHeliportRepoFactory.create(provideDatabaseMangerProvider, provideRunwayRepoProvider));
    this.provideNavaidRepoProvider = DoubleCheck.provider(AeronauticalModule_ProvideNavaidRepoFactory.create(provideDatabaseMangerProvider));
    this.provideDesignatedPointRepoProvider = DoubleCheck.provider(AeronauticalModule_ProvideDesignatedPointRepoFactory.create(provideDatabaseMangerProvider));
    this.provideUserWaypointRepoProvider = DoubleCheck.provider(AeronauticalModule_ProvideUserWaypointRepoFactory.create());
    // Airway segments take the designated point and navaid repositories, so both must be assigned
    // above this line.
    this.provideAirwaySegmentRepoProvider = DoubleCheck.provider(AeronauticalModule_ProvideAirwaySegmentRepoFactory.create(provideDatabaseMangerProvider, provideDesignatedPointRepoProvider, provideNavaidRepoProvider));
    // The procedures local data sources and the kits local data source both feed the parser on the
    // next line. The kits local data source is also reused later by the kits sync use case.
    this.provideProceduresLocalDataSourcesProvider = DoubleCheck.provider(ProceduresModule_ProvideProceduresLocalDataSourcesFactory.create());
    this.provideProceduresKitsLocalDataSourceProvider = DoubleCheck.provider(ProceduresModule_ProvideProceduresKitsLocalDataSourceFactory.create());
    this.provideProceduresParserProvider = DoubleCheck.provider(ProceduresModule_ProvideProceduresParserFactory.create(provideProceduresKitsLocalDataSourceProvider, provideProceduresLocalDataSourcesProvider, provideFileManagerProvider));
    // The waypoint linker gathers every aeronautical repository plus the procedures sources and
    // the parser. All seven of its inputs are assigned above, and it needs to stay after all of
    // them.
    this.provideWayPointsLinkerProvider = DoubleCheck.provider(RoutesDataModule_ProvideWayPointsLinkerFactory.create(provideAirportHeliportRepoProvider, provideNavaidRepoProvider, provideDesignatedPointRepoProvider, provideUserWaypointRepoProvider, provideAirwaySegmentRepoProvider, provideProceduresLocalDataSourcesProvider, provideProceduresParserProvider));
    // The route local data source combines the routes database, the shared converter and the
    // linker. The sync provider, the route manager and the SQLite routes migration manager all
    // reuse this one memoized instance.
    this.provideRouteLocalDataSourceProvider = DoubleCheck.provider(RoutesDataModule_ProvideRouteLocalDataSourceFactory.create(provideDatabaseManagerProvider, provideWayPointsConverterProvider, provideWayPointsLinkerProvider));
    // The main and authorization interceptors are memoized, so the default client and the download
    // client below receive the same interceptor instances.
    this.provideMainInterceptorProvider = DoubleCheck.provider(HttpClientModule_ProvideMainInterceptorFactory.create());
    this.provideAuthorizationInterceptorProvider = DoubleCheck.provider(AuthorizationModule_ProvideAuthorizationInterceptorFactory.create());
    // This default client is paired with the Gson converter for the JSON APIs below.
    this.provideDefaultClientProvider = DoubleCheck.provider(HttpClientModule_ProvideDefaultClientFactory.create(provideMainInterceptorProvider, provideAuthorizationInterceptorProvider));
    // The route converter needs the GsonConverterProvider module instance passed into initialize.
    // The Gson converter on the next line is built from it, so the order of these two lines is
    // fixed.
    this.provideRouteConverterProvider = DoubleCheck.provider(GsonConverterProvider_ProvideRouteConverterFactory.create(gsonConverterModuleParam, provideWayPointsConverterProvider));
    this.providesGsonConverterProvider = DoubleCheck.provider(GsonConverterProvider_ProvidesGsonConverterFactory.create(provideRouteConverterProvider));
    // The user API is the first consumer of both the default client and the Gson converter, which
    // must be assigned above it.
    this.provideUserApiProvider = DoubleCheck.provider(ApiModule_ProvideUserApiFactory.create(provideDefaultClientProvider, providesGsonConverterProvider));
    this.provideUserRemoteDataSourceProvider = DoubleCheck.provider(UserModule_ProvideUserRemoteDataSourceFactory.create(provideUserApiProvider));
    this.provideUserLocalDataSourceProvider = DoubleCheck.provider(UserModule_ProvideUserLocalDataSourceFactory.create());
    // Refreshing the user reads from the remote source and writes to the local one. The attach and
    // detach device use cases both take this same instance.
    this.provideRefreshUserUseCaseProvider = DoubleCheck.provider(UserModule_ProvideRefreshUserUseCaseFactory.create(provideUserRemoteDataSourceProvider, provideUserLocalDataSourceProvider));
    this.provideAttachDeviceUseCaseProvider = DoubleCheck.provider(UserModule_ProvideAttachDeviceUseCaseFactory.create(provideUserRemoteDataSourceProvider, provideRefreshUserUseCaseProvider));
    // The authorization manager depends on the refresh and attach use cases, so it cannot move
    // above them.
    this.provideAuthorizationManagerProvider = DoubleCheck.provider(AuthorizationModule_ProvideAuthorizationManagerFactory.create(provideRefreshUserUseCaseProvider, provideAttachDeviceUseCaseProvider));
    // This unsuffixed local/remote pair belongs to nav data. The "2" fields further down belong to
    // raster maps, because both modules name their methods the same way.
    this.provideLocalDataSourceProvider = DoubleCheck.provider(NavDataModule_ProvideLocalDataSourceFactory.create());
    this.provideNavDataApiProvider = DoubleCheck.provider(ApiModule_ProvideNavDataApiFactory.create(provideDefaultClientProvider, providesGsonConverterProvider));
    // The download client takes the same two interceptors as the default client. Some APIs below
    // are built on this client with no Gson converter: downloads, airport downloads and the user
    // guide.
    this.provideDownloadClientProvider = DoubleCheck.provider(HttpClientModule_ProvideDownloadClientFactory.create(provideMainInterceptorProvider, provideAuthorizationInterceptorProvider));
    this.provideDownloadBAIServiceProvider = DoubleCheck.provider(ApiModule_ProvideDownloadBAIServiceFactory.create(provideDownloadClientProvider));
    this.provideCommonBAIServiceProvider = DoubleCheck.provider(ApiModule_ProvideCommonBAIServiceFactory.create(provideDefaultClientProvider, providesGsonConverterProvider));
    // The nav data remote source mixes APIs on both clients. It uses the nav data API and the
    // common API on the default client, and the download API on the download client.
    this.provideRemoteDataSourceProvider = DoubleCheck.provider(NavDataModule_ProvideRemoteDataSourceFactory.create(provideNavDataApiProvider, provideDownloadBAIServiceProvider, provideCommonBAIServiceProvider));
    this.provideRefreshNavDataUseCaseProvider = DoubleCheck.provider(NavDataModule_ProvideRefreshNavDataUseCaseFactory.create(provideLocalDataSourceProvider, provideRemoteDataSourceProvider));
    // The raster maps local source carries the "2" suffix, as the comment on the nav data pair
    // above explains.
    this.provideLocalDataSourceProvider2 = DoubleCheck.provider(RasterMapsModule_ProvideLocalDataSourceFactory.create());
    this.provideMapsApiProvider = DoubleCheck.provider(ApiModule_ProvideMapsApiFactory.create(provideDefaultClientProvider, providesGsonConverterProvider));
    // The raster maps remote source shares the download and common API instances with the nav data
    // remote source.
    this.provideRemoteDataSourceProvider2 = DoubleCheck.provider(RasterMapsModule_ProvideRemoteDataSourceFactory.create(provideMapsApiProvider, provideDownloadBAIServiceProvider, provideCommonBAIServiceProvider));
    this.provideRefreshRasterMapsUseCaseProvider = DoubleCheck.provider(RasterMapsModule_ProvideRefreshRasterMapsUseCaseFactory.create(provideLocalDataSourceProvider2, provideRemoteDataSourceProvider2));
    this.provideFileUtilsProvider = DoubleCheck.provider(UtilsModule_ProvideFileUtilsFactory.create(provideContextProvider));
    // The file system migration manager needs the context, the file manager and the file utils.
    // File utils is assigned on the line just above for this reason.
    this.provideFileSystemMigrationManagerProvider = DoubleCheck.provider(UtilsModule_ProvideFileSystemMigrationManagerFactory.create(provideContextProvider, provideFileManagerProvider, provideFileUtilsProvider));
    this.provideDetachDeviceUseCaseProvider = DoubleCheck.provider(UserModule_ProvideDetachDeviceUseCaseFactory.create(provideUserRemoteDataSourceProvider, provideRefreshUserUseCaseProvider));
    this.provideRoutesDataApiProvider = DoubleCheck.provider(ApiModule_ProvideRoutesDataApiFactory.create(provideDefaultClientProvider, providesGsonConverterProvider));
    // The sync data provider reads from the route local data source. It must be assigned before
    // the route remote data source, which takes it as an input.
    this.provideFplRouteSyncDataProvider = DoubleCheck.provider(RoutesDataModule_ProvideFplRouteSyncDataProviderFactory.create(provideRouteLocalDataSourceProvider));
    this.provideRouteRemoteDataSourceProvider = DoubleCheck.provider(RoutesDataModule_ProvideRouteRemoteDataSourceFactory.create(provideRoutesDataApiProvider, provideFplRouteSyncDataProvider));
    // The sync use case combines the local and remote route sources, so it follows both.
    this.provideSyncDataUseCaseProvider = DoubleCheck.provider(RoutesDataModule_ProvideSyncDataUseCaseFactory.create(provideRouteLocalDataSourceProvider, provideRouteRemoteDataSourceProvider));
    this.provideGetAirportsApiProvider = DoubleCheck.provider(ApiModule_ProvideGetAirportsApiFactory.create(provideDefaultClientProvider, providesGsonConverterProvider));
    this.provideDownloadAirportsApiProvider = DoubleCheck.provider(ApiModule_ProvideDownloadAirportsApiFactory.create(provideDownloadClientProvider));
    // The airport remote source uses the airports API on the default client and the airport
    // download API on the download client.
    this.provideAirportRemoteDataSourceProvider = DoubleCheck.provider(AirportsDataSourceModule_ProvideAirportRemoteDataSourceFactory.create(provideGetAirportsApiProvider, provideDownloadAirportsApiProvider));
    this.provideAirportLocalDataSourceProvider = DoubleCheck.provider(AirportsDataSourceModule_ProvideAirportLocalDataSourceFactory.create());
    this.provideSyncAirportsUseCaseProvider = DoubleCheck.provider(AirportsDataSourceModule_ProvideSyncAirportsUseCaseFactory.create(provideAirportRemoteDataSourceProvider, provideAirportLocalDataSourceProvider));
    this.provideProceduresServiceProvider = DoubleCheck.provider(ApiModule_ProvideProceduresServiceFactory.create(provideDefaultClientProvider, providesGsonConverterProvider));
    this.provideProceduresKitsRemoteDataSourceProvider = DoubleCheck.provider(ProceduresModule_ProvideProceduresKitsRemoteDataSourceFactory.create(provideProceduresServiceProvider));
    // Kits sync reuses the same kits local data source instance that the procedures parser was
    // given above.
    this.provideSyncProceduresKitsUseCaseProvider = DoubleCheck.provider(ProceduresModule_ProvideSyncProceduresKitsUseCaseFactory.create(provideProceduresKitsLocalDataSourceProvider, provideProceduresKitsRemoteDataSourceProvider));
    // The network interactor aggregates the route, airport and procedures kits sync use cases. All
    // three must be assigned before this line.
    this.provideNetworkInteractorProvider = DoubleCheck.provider(ApiModule_ProvideNetworkInteractorFactory.create(provideSyncDataUseCaseProvider, provideSyncAirportsUseCaseProvider, provideSyncProceduresKitsUseCaseProvider));
    this.provideSqliteRoutesMigrationManagerProvider = DoubleCheck.provider(UtilsModule_ProvideSqliteRoutesMigrationManagerFactory.create(provideContextProvider, provideRouteLocalDataSourceProvider));
    this.provideLocationManagerProvider = DoubleCheck.provider(NavigationModule_ProvideLocationManagerFactory.create(provideContextProvider));
    // The route manager wraps the same route local data source used by sync, so both see one
    // shared instance.
    this.provideFplRouteManagerProvider = DoubleCheck.provider(NavigationModule_ProvideFplRouteManagerFactory.create(provideRouteLocalDataSourceProvider));
    // The flight tracker and, further down, the route tracker share the memoized location manager
    // and route manager.
    this.provideFlightTrackerProvider = DoubleCheck.provider(NavigationModule_ProvideFlightTrackerFactory.create(provideLocationManagerProvider, provideFplRouteManagerProvider));
    this.providePurchasesRepoProvider = DoubleCheck.provider(BillingModule_ProvidePurchasesRepoFactory.create(provideContextProvider));
    // The billing service needs the purchases repository, which is assigned on the line just
    // above.
    this.provideBillingServiceProvider = DoubleCheck.provider(BillingModule_ProvideBillingServiceFactory.create(provideContextProvider, providePurchasesRepoProvider));
    this.provideGetUserUseCaseProvider = DoubleCheck.provider(UserModule_ProvideGetUserUseCaseFactory.create(provideUserLocalDataSourceProvider));
    // The subscription details use case is shared by the two user subscription use cases on the
    // next two lines.
    this.provideGetSubscriptionDetailsUseCaseProvider = DoubleCheck.provider(BillingModule_ProvideGetSubscriptionDetailsUseCaseFactory.create(provideBillingServiceProvider));
    this.provideGetUserSubscriptionInfoUseCaseProvider = DoubleCheck.provider(UserModule_ProvideGetUserSubscriptionInfoUseCaseFactory.create(provideBillingServiceProvider, provideGetSubscriptionDetailsUseCaseProvider));
    this.provideGetUserSubscriptionDetailsUseCaseProvider = DoubleCheck.provider(UserModule_ProvideGetUserSubscriptionDetailsUseCaseFactory.create(provideGetSubscriptionDetailsUseCaseProvider));
    this.provideEventBusProvider = DoubleCheck.provider(UtilsModule_ProvideEventBusFactory.create());
    this.provideDownloadServiceProvider = DoubleCheck.provider(DownloadModule_ProvideDownloadServiceFactory.create());
    this.provideUnPackServiceProvider = DoubleCheck.provider(DownloadModule_ProvideUnPackServiceFactory.create());
    this.provideTrackRecorderProvider = DoubleCheck.provider(NavigationModule_ProvideTrackRecorderFactory.create(provideLocationManagerProvider));
    // The route tracker needs the track recorder, which is assigned on the line just above, along
    // with the shared location and route managers.
    this.provideRouteTrackerProvider = DoubleCheck.provider(NavigationModule_ProvideRouteTrackerFactory.create(provideLocationManagerProvider, provideFplRouteManagerProvider, provideTrackRecorderProvider));
    // The cartography API is the one API built on the download client that also gets the Gson
    // converter.
    this.provideCartographyApiProvider = DoubleCheck.provider(ApiModule_ProvideCartographyApiFactory.create(provideDownloadClientProvider, providesGsonConverterProvider));
    this.provideNotamSearchApiProvider = DoubleCheck.provider(ApiModule_ProvideNotamSearchApiFactory.create(provideDefaultClientProvider, providesGsonConverterProvider));
    // The NOTAM repository needs the NOTAM search API, which is assigned on the line just above.
    this.provideNotamRepositoryProvider = DoubleCheck.provider(InstallManagersModule_ProvideNotamRepositoryFactory.create(provideContextProvider, provideNotamSearchApiProvider));
    this.provideNetworkConnectionManagerProvider = DoubleCheck.provider(UtilsModule_ProvideNetworkConnectionManagerFactory.create(provideContextProvider));
    // The resources provider is assigned here, well before the image utils that use it. Its
    // position only has to stay above that line.
    this.provideResourcesProvider = DoubleCheck.provider(AppModule_ProvideResourcesFactory.create(appModuleParam));
    this.provideChartsRepositoryProvider = DoubleCheck.provider(AirportsDataSourceModule_ProvideChartsRepositoryFactory.create());
    this.provideAirspaceRepoProvider = DoubleCheck.provider(AeronauticalModule_ProvideAirspaceRepoFactory.create(provideDatabaseMangerProvider));
    this.provideVectorLayerRepoProvider = DoubleCheck.provider(AeronauticalModule_ProvideVectorLayerRepoFactory.create());
    this.provideObservableDownloadManagerProvider = DoubleCheck.provider(InstallManagersModule_ProvideObservableDownloadManagerFactory.create());
    this.provideMeteoApiProvider = DoubleCheck.provider(ApiModule_ProvideMeteoApiFactory.create(provideDefaultClientProvider, providesGsonConverterProvider));
    // The assets provider and the resources provider both come from the AppModule instance, and
    // both must precede the image utils on the next line.
    this.provideAssetsProvider = DoubleCheck.provider(AppModule_ProvideAssetsFactory.create(appModuleParam));
    this.provideImageUtilsProvider = DoubleCheck.provider(UtilsModule_ProvideImageUtilsFactory.create(provideContextProvider, provideAssetsProvider, provideResourcesProvider));
    this.provideNavlogPrefsProvider = DoubleCheck.provider(PrefsModule_ProvideNavlogPrefsFactory.create(provideContextProvider));
    // The download managers take the network connection manager assigned earlier.
    this.provideDownloadManagerProvider = DoubleCheck.provider(InstallManagersModule_ProvideDownloadManagerFactory.create(provideNetworkConnectionManagerProvider));
    this.provideUnpackManagerProvider = DoubleCheck.provider(InstallManagersModule_ProvideUnpackManagerFactory.create());
    // The nav data install manager uses the unsuffixed nav data remote and local sources. Swapping
    // in the "2" raster fields would not type-check.
    this.provideNavDataInstallManagerProvider = DoubleCheck.provider(InstallManagersModule_ProvideNavDataInstallManagerFactory.create(provideFileManagerProvider, provideNetworkConnectionManagerProvider, provideUnpackManagerProvider, provideRemoteDataSourceProvider, provideLocalDataSourceProvider));
    this.provideGetNavDataUseCaseProvider = DoubleCheck.provider(NavDataModule_ProvideGetNavDataUseCaseFactory.create(provideLocalDataSourceProvider));
    this.provideMultipleFileDownloadManagerProvider = DoubleCheck.provider(InstallManagersModule_ProvideMultipleFileDownloadManagerFactory.create(provideNetworkConnectionManagerProvider));
    // The raster map install manager uses the "2" raster maps sources and the multiple-file
    // download manager assigned on the line just above.
    this.provideNewRasterMapInstallManagerProvider = DoubleCheck.provider(InstallManagersModule_ProvideNewRasterMapInstallManagerFactory.create(provideFileUtilsProvider, provideMultipleFileDownloadManagerProvider, provideRemoteDataSourceProvider2, provideLocalDataSourceProvider2));
    this.provideGetRasterMapsUseCaseProvider = DoubleCheck.provider(RasterMapsModule_ProvideGetRasterMapsUseCaseFactory.create(provideLocalDataSourceProvider2));
    this.provideDownloadUserGuideServiceProvider = DoubleCheck.provider(ApiModule_ProvideDownloadUserGuideServiceFactory.create(provideDownloadClientProvider));
    this.provideUserGuideRepositoryProvider = DoubleCheck.provider(InstallManagersModule_ProvideUserGuideRepositoryFactory.create(provideFileUtilsProvider));
    // The guide install manager needs the user guide service and repository on the two lines
    // above, plus file utils and the network connection manager.
    this.provideGuideInstallManagerProvider = DoubleCheck.provider(InstallManagersModule_ProvideGuideInstallManagerFactory.create(provideNetworkConnectionManagerProvider, provideDownloadUserGuideServiceProvider, provideFileUtilsProvider, provideUserGuideRepositoryProvider));
    // The aircraft API only needs the default client and the Gson converter, so it can sit last.
    this.provideAircraftsApiProvider = DoubleCheck.provider(ApiModule_ProvideAircraftsApiFactory.create(provideDefaultClientProvider, providesGsonConverterProvider));
  }
}
