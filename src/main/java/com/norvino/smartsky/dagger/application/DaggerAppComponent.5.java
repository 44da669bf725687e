package com.norvino.smartsky.dagger.application;

import android.content.Context;
import com.norvino.smartsky.dagger.airports.AirportsComponent;
import com.norvino.smartsky.dagger.airports.AirportsFilterChangeListener;
import com.norvino.smartsky.dagger.airports.AirportsModule;
import com.norvino.smartsky.dagger.airports.AirportsModule_ProvideAirportsInstallManagerFactory;
import com.norvino.smartsky.dagger.airports.AirportsModule_ProvideAirportsModuleFactory;
import com.norvino.smartsky.dagger.airports.AirportsModule_ProvideDeleteAirportUseCaseFactory;
import com.norvino.smartsky.dagger.airports.AirportsModule_ProvideGetAirportsUseCaseFactory;
import com.norvino.smartsky.dagger.charts.ChartModule;
import com.norvino.smartsky.dagger.charts.ChartModule_ProvideChartsEventProviderFactory;
import com.norvino.smartsky.dagger.charts.ChartModule_ProvideChartsListPresenterFactory;
import com.norvino.smartsky.dagger.charts.ChartModule_ProvideChartsPagerPresenterFactory;
import com.norvino.smartsky.dagger.charts.ChartModule_ProvideChartsRootPresenterFactory;
import com.norvino.smartsky.dagger.charts.ChartModule_ProvideFavouriteChartsLocalDataSourceFactory;
import com.norvino.smartsky.dagger.charts.ChartsComponent;
import com.norvino.smartsky.dagger.main.MainComponent;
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
import com.norvino.smartsky.dagger.notam.NotamModule;
import com.norvino.smartsky.dagger.notam.NotamModule_ProvideNotamApiFactory;
import com.norvino.smartsky.dagger.notam.NotamModule_ProvideNotamPrefsFactory;
import com.norvino.smartsky.dagger.notam.NotamModule_ProvideNotamRepositoryFactory;
import com.norvino.smartsky.dagger.utils.FileManager;
import com.norvino.smartsky.dagger.utils.FileUtils;
import com.norvino.smartsky.data.airport.local.AirportLocalDataSource;
import com.norvino.smartsky.data.airport.remote.AirportRemoteDataSource;
import com.norvino.smartsky.data.charts.FavouriteChartsLocalDataSource;
import com.norvino.smartsky.data.navdata.aeronautical.AirportHeliportRepository;
import com.norvino.smartsky.data.navdata.aeronautical.AirwaySegmentRepository;
import com.norvino.smartsky.data.navdata.aeronautical.DesignatedPointRepository;
import com.norvino.smartsky.data.navdata.aeronautical.NavaidRepository;
import com.norvino.smartsky.data.navdata.local.NavDataLocalDataSource;
import com.norvino.smartsky.domain.airport.DeleteAirportUseCase;
import com.norvino.smartsky.domain.airport.GetAirportsUseCase;
import com.norvino.smartsky.domain.airport.SyncAirportsUseCase;
import com.norvino.smartsky.domain.map.MapTapSearchUseCase;
import com.norvino.smartsky.domain.route.SuggestionsSearchUseCase;
import com.norvino.smartsky.domain.user.GetUserUseCase;
import com.norvino.smartsky.domain.user.RefreshUserUseCase;
import com.norvino.smartsky.installManagers.AirportsInstallManager;
import com.norvino.smartsky.installManagers.SourceDownloadPresenter_MembersInjector;
import com.norvino.smartsky.installManagers.managers.DownloadManager;
import com.norvino.smartsky.installManagers.managers.ObservableDownloadManager;
import com.norvino.smartsky.installManagers.managers.UnpackManager;
import com.norvino.smartsky.models.NotamSettingsProvider;
import com.norvino.smartsky.navigation.LocationManager;
import com.norvino.smartsky.navigation.route.RouteManager;
import com.norvino.smartsky.network.baiservices.CommonBaiAPI;
import com.norvino.smartsky.network.baiservices.NotamMapApi;
import com.norvino.smartsky.prefs.NotamPrefs;
import com.norvino.smartsky.repository.ChartsRepository;
import com.norvino.smartsky.repository.NotamMbtilesRepository;
import com.norvino.smartsky.repository.NotamRepository;
import com.norvino.smartsky.repository.UserWaypointsRepository;
import com.norvino.smartsky.ui.activity.main.MainPresenter;
import com.norvino.smartsky.ui.activity.main.routing.MainRouter;
import com.norvino.smartsky.ui.dialogs.charts.ChartsPlatesListPresenterImpl;
import com.norvino.smartsky.ui.fragments.airports.AirportsPresenter;
import com.norvino.smartsky.ui.fragments.airports.AirportsPresenter_MembersInjector;
import com.norvino.smartsky.ui.fragments.airports.filter.AirportsFilterPresenter;
import com.norvino.smartsky.ui.fragments.airports.filter.AirportsFilterPresenter_MembersInjector;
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
import com.norvino.smartsky.ui.fragments.map.MapPresenter;
import com.norvino.smartsky.ui.fragments.map.MapPresenterImpl;
import com.norvino.smartsky.ui.fragments.map.MapRouter;
import com.norvino.smartsky.ui.fragments.map.info.details.presentation.AirportDetailsPresenter;
import com.norvino.smartsky.ui.fragments.map.info.notam.NotamPresenter;
import com.norvino.smartsky.ui.fragments.route.RouteSuggestionHelper;
import com.norvino.smartsky.ui.fragments.route.editor.RouteEditorHelper;
import com.norvino.smartsky.utils.AutoNightModeDetector;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Dagger graph for the app. Outer fields hold app-level providers, and the inner classes are
 * subcomponents that read those fields directly, so every subcomponent uses the same outer
 * provider objects as its parent.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<OkHttpClient> provideDownloadClientProvider;

  private Provider<Context> provideContextProvider;

  private Provider<NotamRepository> provideNotamRepositoryProvider;

  private Provider<FileUtils> provideFileUtilsProvider;

  private Provider<DownloadManager> provideDownloadManagerProvider;

  private Provider<UnpackManager> provideUnpackManagerProvider;

  private Provider<FileManager> provideFileManagerProvider;

  private Provider<CommonBaiAPI> provideCommonBAIServiceProvider;

  private Provider<AirportRemoteDataSource> provideAirportRemoteDataSourceProvider;

  private Provider<AirportLocalDataSource> provideAirportLocalDataSourceProvider;

  private Provider<NavDataLocalDataSource> provideLocalDataSourceProvider;

  private Provider<ChartsRepository> provideChartsRepositoryProvider;

  private Provider<ObservableDownloadManager> provideObservableDownloadManagerProvider;

  private Provider<RefreshUserUseCase> provideRefreshUserUseCaseProvider;

  private Provider<GetUserUseCase> provideGetUserUseCaseProvider;

  private Provider<SyncAirportsUseCase> provideSyncAirportsUseCaseProvider;

  private Provider<AirportHeliportRepository> provideAirportHeliportRepoProvider;

  private Provider<NavaidRepository> provideNavaidRepoProvider;

  private Provider<DesignatedPointRepository> provideDesignatedPointRepoProvider;

  private Provider<UserWaypointsRepository> provideUserWaypointRepoProvider;

  private Provider<AirwaySegmentRepository> provideAirwaySegmentRepoProvider;

  private Provider<RouteManager> provideFplRouteManagerProvider;

  private Provider<LocationManager> provideLocationManagerProvider;

  /**
   * Holds the main router and presenter providers, which the nested components reach through the
   * enclosing instance. Each nested component instance lives inside exactly one MainComponentImpl.
   */
  private final class MainComponentImpl implements MainComponent {
    private Provider<MainRouter> provideMainRouterProvider;

    private Provider<MainPresenter> provideMainPresenterProvider;

    private final class AirportsComponentImpl implements AirportsComponent {
      private Provider<AirportsInstallManager> provideAirportsInstallManagerProvider;

      private Provider<GetAirportsUseCase> provideGetAirportsUseCaseProvider;

      private Provider<DeleteAirportUseCase> provideDeleteAirportUseCaseProvider;

      private Provider<AirportsFilterChangeListener> provideAirportsModuleProvider;

      /**
       * Each instance builds its own scoped providers from the given module, so two
       * AirportsComponentImpl instances never share an install manager or a use case.
       */
      private AirportsComponentImpl(AirportsModule airportsModuleParam) {
        initialize(airportsModuleParam);
      }

      @SuppressWarnings("unchecked")
      private void initialize(final AirportsModule airportsModuleParam) {
        // DoubleCheck makes get() build the object once per component instance and return that
        // same object afterwards, also across threads. Outer provider fields are read right here,
        // so they must already be assigned when this component is created, or the factory receives
        // null.
        this.provideAirportsInstallManagerProvider = DoubleCheck.provider(AirportsModule_ProvideAirportsInstallManagerFactory.create(airportsModuleParam, 
            provideDownloadManagerProvider, 
            provideUnpackManagerProvider, 
            provideFileUtilsProvider, 
            provideAirportRemoteDataSourceProvider,
            provideAirportLocalDataSourceProvider));

        this.provideGetAirportsUseCaseProvider = DoubleCheck.provider(AirportsModule_ProvideGetAirportsUseCaseFactory.create(airportsModuleParam, 
            provideAirportLocalDataSourceProvider));

        this.provideDeleteAirportUseCaseProvider = DoubleCheck.provider(AirportsModule_ProvideDeleteAirportUseCaseFactory.create(airportsModuleParam, 
            provideFileManagerProvider, 
            provideAirportLocalDataSourceProvider, 
            provideCommonBAIServiceProvider));

        // The filter listener depends only on the module passed to the constructor, so the filter
        // presenter talks to whatever listener that module was built with.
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
       * Members of the supertype are set first, through SourceDownloadPresenter's injector, and
       * then the fields AirportsPresenter declares itself. Scoped providers hand the same object
       * to every presenter this component injects.
       */
      private AirportsPresenter injectAirportsPresenter(AirportsPresenter instance) {
        SourceDownloadPresenter_MembersInjector.injectInstallManager(instance, provideAirportsInstallManagerProvider.get());
        AirportsPresenter_MembersInjector.injectContext(instance, provideContextProvider.get());
        AirportsPresenter_MembersInjector.injectFileUtils(instance, provideFileUtilsProvider.get());
        AirportsPresenter_MembersInjector.injectBaiAPI(instance, provideCommonBAIServiceProvider.get());
        // The tab presenter is taken from the enclosing MainComponentImpl, so each airports
        // presenter is tied to the main presenter of the component that created it.
        AirportsPresenter_MembersInjector.injectTabPresenter(instance,provideMainPresenterProvider.get());
        AirportsPresenter_MembersInjector.injectGetUserUseCase(instance, provideGetUserUseCaseProvider.get());
        AirportsPresenter_MembersInjector.injectGetAirportsUseCase(instance, provideGetAirportsUseCaseProvider.get());
        AirportsPresenter_MembersInjector.injectDeleteAirportUseCase(instance, provideDeleteAirportUseCaseProvider.get());
        AirportsPresenter_MembersInjector.injectSyncAirportsUseCase(instance, provideSyncAirportsUseCaseProvider.get());
        AirportsPresenter_MembersInjector.injectRefreshUserUseCase(instance, provideRefreshUserUseCaseProvider.get());
        return instance;
      }

      private AirportsFilterPresenter injectAirportsFilterPresenter(AirportsFilterPresenter instance) {
        AirportsFilterPresenter_MembersInjector.injectContext(instance, provideContextProvider.get());
        AirportsFilterPresenter_MembersInjector.injectAirportsListener(instance, provideAirportsModuleProvider.get());
        return instance;
      }
    }

    private final class MapComponentImpl implements MapComponent {
      private Provider<MapRouter> provideMapRouterProvider;

      private Provider<NotamSettingsProvider> provideNotamSettingsProvider;

      private Provider<SuggestionsSearchUseCase> provideSuggestionsSearchUseCaseProvider;

      private Provider<RouteEditorHelper> provideFlightPlanEditorHelperProvider;

      private Provider<AutoNightModeDetector> provideAutoNightModeDetectorProvider;

      private Provider<NotamPrefs> provideNotamPrefsProvider;

      /**
       * Created in the constructor per map component rather than passed in, so the NOTAM API,
       * prefs and repository are scoped to this MapComponentImpl.
       */
      private final NotamModule notamModule;

      /**
       * Shadows the outer NotamRepository provider of the same name. Inside this class the name
       * means the mbtiles repository, and the outer one needs DaggerAppComponent.this.
       */
      private Provider<NotamMbtilesRepository> provideNotamRepositoryProvider;

      private Provider<NotamMapApi> provideNotamApiProvider;

      private Provider<MapPresenterImpl> provideMapPresenterImplProvider;

      private Provider<RouteSuggestionHelper> provideRouteSuggestionHelperProvider;

      private Provider<MapTapSearchUseCase> provideMapTapSearchUseCaseProvider;

      private Provider<MapPresenter> provideMapPresenterProvider;

      private MapComponentImpl(MapModule mapModuleParam) {
          // Must be set before initialize(), which passes notamModule to the NOTAM factories;
          // assigning it afterwards would hand them null.
          this.notamModule= new NotamModule();
          initialize(mapModuleParam);
      }

      @SuppressWarnings("unchecked")
      private void initialize(final MapModule mapModuleParam) {
        // Each factory gets the current value of the provider fields passed to it, so a provider
        // must be assigned above any line that uses it. The editor helper needs the suggestions
        // use case, and the presenter impl needs the router, editor helper, night mode detector,
        // NOTAM settings and tap search.
        this.provideMapRouterProvider = DoubleCheck.provider(MapModule_ProvideMapRouterFactory.create(mapModuleParam, 
            provideContextProvider));

        this.provideSuggestionsSearchUseCaseProvider = DoubleCheck.provider(MapModule_ProvideSuggestionsSearchUseCaseFactory.create(mapModuleParam, 
            provideAirportHeliportRepoProvider, 
            provideNavaidRepoProvider, 
            provideDesignatedPointRepoProvider, 
            provideUserWaypointRepoProvider, 
            provideAirwaySegmentRepoProvider));

        this.provideFlightPlanEditorHelperProvider = DoubleCheck.provider(MapModule_ProvideFlightPlanEditorHelperFactory.create(mapModuleParam, 
            provideSuggestionsSearchUseCaseProvider, 
            provideFplRouteManagerProvider));

        this.provideAutoNightModeDetectorProvider = DoubleCheck.provider(MapModule_ProvideAutoNightModeDetectorFactory.create(mapModuleParam, 
            provideLocationManagerProvider));

        this.provideNotamSettingsProvider = DoubleCheck.provider(MapModule_ProvideNotamSettingsFactory.create(mapModuleParam, 
                provideLocalDataSourceProvider));


        this.provideMapTapSearchUseCaseProvider = DoubleCheck.provider(MapModule_ProvideMapTapSearchUseCaseFactory.create(mapModuleParam, 
            provideAirportHeliportRepoProvider, 
            provideNavaidRepoProvider, 
            provideDesignatedPointRepoProvider));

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

        // Built from the scoped MapPresenterImpl provider instead of its own dependencies, so the
        // MapPresenter binding goes through the same impl provider.
        this.provideMapPresenterProvider = DoubleCheck.provider(MapModule_ProvideMapPresenterFactory.create(mapModuleParam, 
            provideMapPresenterImplProvider));
            
        // Uses the outer download OkHttpClient. The API and prefs must be assigned before the
        // repository below, which takes both.
        this.provideNotamApiProvider =  DoubleCheck.provider(NotamModule_ProvideNotamApiFactory.create(notamModule,provideDownloadClientProvider));

        this.provideNotamPrefsProvider = DoubleCheck.provider(NotamModule_ProvideNotamPrefsFactory.create(notamModule,provideContextProvider));

        this.provideNotamRepositoryProvider =  DoubleCheck.provider(NotamModule_ProvideNotamRepositoryFactory.create(notamModule,
                provideNotamApiProvider,provideNotamPrefsProvider,
                provideFileUtilsProvider,
                provideLocalDataSourceProvider,
                provideObservableDownloadManagerProvider));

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
    }

    /**
     * All chart presenters of one component share a single scoped ChartsEventProvider, so the
     * root, pager and list presenters see the same event source.
     */
    private final class ChartsComponentImpl implements ChartsComponent {
      private Provider<FavouriteChartsLocalDataSource> provideFavouriteChartsLocalDataSourceProvider;

      private Provider<ChartsEventProvider> provideChartsEventProvider;

      private Provider<ChartsRootPresenter> provideChartsRootPresenterProvider;

      private Provider<ChartsPagerPresenter> provideChartsPagerPresenterProvider;

      private Provider<ChartsListPresenter> provideChartsListPresenterProvider;

      @SuppressWarnings("unchecked")
      private void initialize(final ChartModule chartModuleParam) {
        this.provideFavouriteChartsLocalDataSourceProvider = DoubleCheck.provider(ChartModule_ProvideFavouriteChartsLocalDataSourceFactory.create(chartModuleParam));

        // Needs the favourites data source assigned above.
        this.provideChartsEventProvider = DoubleCheck.provider(ChartModule_ProvideChartsEventProviderFactory.create(chartModuleParam,
                provideGetUserUseCaseProvider,
            provideFavouriteChartsLocalDataSourceProvider, 
            provideFileManagerProvider));

        this.provideChartsRootPresenterProvider = DoubleCheck.provider(ChartModule_ProvideChartsRootPresenterFactory.create(chartModuleParam, 
                provideContextProvider,
            provideChartsEventProvider));

        // MainComponentImpl.this makes explicit that the router provider comes from the enclosing
        // main component, not from this charts component.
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
       * Each injection calls get() on a scoped provider, so a recreated fragment receives the same
       * presenter as before for as long as this component lives.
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
  }
}
