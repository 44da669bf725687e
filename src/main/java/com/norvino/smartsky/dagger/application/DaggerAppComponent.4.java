package com.norvino.smartsky.dagger.application;

import android.content.Context;
import com.norvino.smartsky.dagger.aircrafts.AircraftListComponent;
import com.norvino.smartsky.dagger.aircrafts.AircraftListModule;
import com.norvino.smartsky.dagger.aircrafts.AircraftListModule_ProvideAircraftListPresenterFactory;
import com.norvino.smartsky.dagger.aircrafts.AircraftRootComponent;
import com.norvino.smartsky.dagger.aircrafts.AircraftRootModule;
import com.norvino.smartsky.dagger.aircrafts.AircraftsDomainModule;
import com.norvino.smartsky.dagger.charts.ChartModule;
import com.norvino.smartsky.dagger.charts.ChartsComponent;
import com.norvino.smartsky.dagger.main.MainComponent;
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
import com.norvino.smartsky.dagger.userGuide.HelpComponent;
import com.norvino.smartsky.dagger.userwaypoints.UserWayPointsComponent;
import com.norvino.smartsky.dagger.userwaypoints.UserWayPointsModule;
import com.norvino.smartsky.dagger.userwaypoints.UserWayPointsModule_ProvideUserWaypointsListPresenterFactory;
import com.norvino.smartsky.dagger.utils.FileManager;
import com.norvino.smartsky.dagger.utils.FileUtils;
import com.norvino.smartsky.data.charts.FavouriteChartsLocalDataSource;
import com.norvino.smartsky.data.navdata.local.NavDataLocalDataSource;
import com.norvino.smartsky.data.navdata.remote.NavDataRemoteDataSource;
import com.norvino.smartsky.data.procedures.local.ProceduresKitsLocalDataSource;
import com.norvino.smartsky.data.procedures.local.ProceduresLocalDataSource;
import com.norvino.smartsky.data.rastermaps.local.RasterMapsLocalDataSource;
import com.norvino.smartsky.data.rastermaps.remote.RasterMapsRemoteDataSource;
import com.norvino.smartsky.database.sqlite.aeronautical.AeronauticalDatabaseManager;
import com.norvino.smartsky.domain.navdata.DeleteNavDataUseCase;
import com.norvino.smartsky.domain.navdata.GetNavDataUseCase;
import com.norvino.smartsky.domain.navdata.RefreshNavDataUseCase;
import com.norvino.smartsky.domain.procedures.SyncProceduresKitsUseCase;
import com.norvino.smartsky.domain.rastermaps.DeleteRasterMapUseCase;
import com.norvino.smartsky.domain.rastermaps.GetRasterMapsUseCase;
import com.norvino.smartsky.domain.rastermaps.RefreshRasterMapsUseCase;
import com.norvino.smartsky.domain.route.SyncDataUseCase;
import com.norvino.smartsky.installManagers.GuideInstallManager;
import com.norvino.smartsky.installManagers.NavDataInstallManager;
import com.norvino.smartsky.installManagers.SourceDownloadPresenter_MembersInjector;
import com.norvino.smartsky.installManagers.managers.RasterMapInstallManager;
import com.norvino.smartsky.repository.UserGuideRepository;
import com.norvino.smartsky.repository.UserWaypointsRepository;
import com.norvino.smartsky.rx.EventBus;
import com.norvino.smartsky.ui.activity.main.MainPresenter;
import com.norvino.smartsky.ui.activity.main.routing.MainRouter;
import com.norvino.smartsky.ui.adapters.NavDataDownloadAdapter;
import com.norvino.smartsky.ui.adapters.NavDataDownloadAdapter_MembersInjector;
import com.norvino.smartsky.ui.fragments.aircrafts.aircraft.AircraftListFragment;
import com.norvino.smartsky.ui.fragments.aircrafts.aircraft.AircraftListFragment_MembersInjector;
import com.norvino.smartsky.ui.fragments.aircrafts.aircraft.AircraftListPresenter;
import com.norvino.smartsky.ui.fragments.charts.ChartsEventProvider;
import com.norvino.smartsky.ui.fragments.charts.ChartsRootPresenter;
import com.norvino.smartsky.ui.fragments.charts.list.ChartsListPresenter;
import com.norvino.smartsky.ui.fragments.charts.pager.ChartsPagerPresenter;
import com.norvino.smartsky.ui.fragments.menu.MenuFragment;
import com.norvino.smartsky.ui.fragments.menu.MenuFragment_MembersInjector;
import com.norvino.smartsky.ui.fragments.menu.MenuPresenter;
import com.norvino.smartsky.ui.fragments.menu.MenuRouter;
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

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Root of the object graph. The provider fields below are read by the inner component classes when
 * those classes run their initialize methods, so each field must be assigned before any inner
 * component is created; a field still null at that point is passed on as null. The fields ending
 * in 2 hold the raster map data sources, while the unsuffixed ones of the same name hold the nav
 * data sources.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<Context> provideContextProvider;

  private Provider<EventBus> provideEventBusProvider;

  private Provider<FileManager> provideFileManagerProvider;

  private Provider<FileUtils> provideFileUtilsProvider;

  private Provider<NavDataLocalDataSource> provideLocalDataSourceProvider;

  private Provider<NavDataRemoteDataSource> provideRemoteDataSourceProvider;

  private Provider<AeronauticalDatabaseManager> provideDatabaseMangerProvider;

  private Provider<GetNavDataUseCase> provideGetNavDataUseCaseProvider;

  private Provider<RefreshNavDataUseCase> provideRefreshNavDataUseCaseProvider;

  private Provider<RasterMapsLocalDataSource> provideLocalDataSourceProvider2;

  private Provider<RasterMapsRemoteDataSource> provideRemoteDataSourceProvider2;

  private Provider<GetRasterMapsUseCase> provideGetRasterMapsUseCaseProvider;

  private Provider<RefreshRasterMapsUseCase> provideRefreshRasterMapsUseCaseProvider;

  private Provider<NavDataInstallManager> provideNavDataInstallManagerProvider;

  private Provider<UserGuideRepository> provideUserGuideRepositoryProvider;

  private Provider<GuideInstallManager> provideGuideInstallManagerProvider;

  private Provider<ProceduresLocalDataSource> provideProceduresLocalDataSourcesProvider;

  private Provider<ProceduresKitsLocalDataSource> provideProceduresKitsLocalDataSourceProvider;

  private Provider<SyncProceduresKitsUseCase> provideSyncProceduresKitsUseCaseProvider;

  private Provider<RasterMapInstallManager> provideNewRasterMapInstallManagerProvider;

  private Provider<UserWaypointsRepository> provideUserWaypointRepoProvider;

  private Provider<SyncDataUseCase> provideSyncDataUseCaseProvider;

  /**
   * Inner class, so it can reach the application-wide providers through DaggerAppComponent.this.
   * Its own router and main presenter providers are shared by all menu and download components
   * created under it.
   */
  private final class MainComponentImpl implements MainComponent {
    private Provider<MainRouter> provideMainRouterProvider;

    private Provider<MainPresenter> provideMainPresenterProvider;

    /**
     * Created with a caller-supplied MenuModule. It is the parent of the nav data, maps, user
     * waypoints and help components, each of which is built new on every add call.
     */
    private final class MenuComponentImpl implements MenuComponent {
      private Provider<MenuRouter> provideMenuRouterProvider;

      private Provider<MenuPresenter> providePresenterProvider;

      private MenuComponentImpl(MenuModule menuModuleParam) {

        initialize(menuModuleParam);
      }

      private void initialize(final MenuModule menuModuleParam) {

        // Wrapping in DoubleCheck caches the first created router, so every get() on this
        // MenuComponentImpl returns that same router until a new MenuComponentImpl is built.
        this.provideMenuRouterProvider =
            DoubleCheck.provider(
                MenuModule_ProvideMenuRouterFactory.create(
                    menuModuleParam, DaggerAppComponent.this.provideContextProvider));

        // The router provider must be assigned above this line, because the factory keeps the
        // provider reference it is given here; swapping the two assignments would hand it a null
        // router provider.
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

      @Override
      public void inject(UserWaypointsListPresenter userWaypointsListPresenter) {
      }

      /**
       * Every call returns a new component with its own cached delete use case and presenter;
       * callers that need one shared presenter must keep the returned component.
       */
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

      /**
       * The presenter is fetched at injection time. A recreated MenuFragment injected through the
       * same component receives the cached presenter again.
       */
      private MenuFragment injectMenuFragment(MenuFragment instance) {

        MenuFragment_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
        return instance;
      }

      /**
       * Each provider's get() runs at injection time. The tab presenter comes from the enclosing
       * MainComponentImpl, so it is the one main presenter tied to that component, not a new one
       * per injection.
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

      private final class NavDataDownloadComponentImpl implements NavDataDownloadComponent {
        private Provider<DeleteNavDataUseCase> provideDeleteNavDataUseCaseProvider;

        private Provider<NavDataDownloadPresenter> providePresenterProvider;

        private NavDataDownloadComponentImpl() {

          initialize();
        }

        /**
         * Only reads already-assigned providers of the enclosing components, so the enclosing
         * MainComponentImpl and DaggerAppComponent must be fully set up before this runs.
         */
        private void initialize() {

          this.provideDeleteNavDataUseCaseProvider =
              DoubleCheck.provider(
                  NavDataDownloadModule_ProvideDeleteNavDataUseCaseFactory.create(
                      DaggerAppComponent.this.provideFileManagerProvider,
                      DaggerAppComponent.this.provideLocalDataSourceProvider,
                      DaggerAppComponent.this.provideRemoteDataSourceProvider,
                      DaggerAppComponent.this.provideDatabaseMangerProvider));

          // The delete use case provider is assigned first so this factory receives a real
          // provider, not null. Because of DoubleCheck, every fragment injected through this
          // component shares one presenter; each call to addNavDataDownloadComponent builds a
          // fresh component and so a fresh presenter.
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

        /**
         * The presenter is set before FileUtils; both come from providers called at this moment.
         */
        private NavDataDownloadFragment injectNavDataDownloadFragment(
            NavDataDownloadFragment instance) {

          NavDataDownloadFragment_MembersInjector.injectPresenter(
              instance, providePresenterProvider.get());
          NavDataDownloadFragment_MembersInjector.injectFileUtils(
              instance, DaggerAppComponent.this.provideFileUtilsProvider.get());
          return instance;
        }

        private NavDataDownloadAdapter injectNavDataDownloadAdapter(
            NavDataDownloadAdapter instance) {

          // Only FileUtils is set on the adapter; it receives no presenter.
          NavDataDownloadAdapter_MembersInjector.injectFileUtils(
              instance, DaggerAppComponent.this.provideFileUtilsProvider.get());
          return instance;
        }
      }

      private final class MapsDownloadComponentImpl implements MapsDownloadComponent {
        private Provider<DeleteRasterMapUseCase> provideDeleteRasterMapUseCaseProvider;

        private Provider<MapsDownloadPresenter> providePresenterProvider;

        private MapsDownloadComponentImpl() {

          initialize();
        }

        private void initialize() {

          // Unlike the nav data delete use case, this one takes FileUtils and the raster map data
          // sources, the fields with the 2 suffix, and no database manager.
          this.provideDeleteRasterMapUseCaseProvider =
              DoubleCheck.provider(
                  MapsDownloadModule_ProvideDeleteRasterMapUseCaseFactory.create(
                      DaggerAppComponent.this.provideFileUtilsProvider,
                      DaggerAppComponent.this.provideLocalDataSourceProvider2,
                      DaggerAppComponent.this.provideRemoteDataSourceProvider2));

          // Assigned after the delete use case provider for the same reason as in the nav data
          // component: the factory keeps the provider reference passed here.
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
       * The presenter receives the main router, not the main presenter that the download
       * components use.
       */
      private final class UserWayPointsComponentImpl implements UserWayPointsComponent {
        private Provider<UserWaypointsListPresenter> provideUserWaypointsListPresenterProvider;

        /**
         * One module instance per component, created with the component and never replaced.
         */
        private final UserWayPointsModule userWayPointsModule = new UserWayPointsModule();

        private UserWayPointsComponentImpl() {

          initialize();
        }

        private void initialize() {
          // DoubleCheck keeps one list presenter for the lifetime of this component.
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
       * Holds no providers of its own; every value is read from DaggerAppComponent at injection
       * time.
       */
      private final class HelpComponentImpl implements HelpComponent {
        @Override
        public void inject(HelpPresenter helpPresenter) {

          injectHelpPresenter(helpPresenter);
        }

        private HelpPresenter injectHelpPresenter(HelpPresenter instance) {

          // Fields declared by SourceDownloadPresenter are set before those of HelpPresenter, so
          // supertype members are already in place when the subclass fields are set.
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
     * presenterModule must be called before build(); the builder can be reused, and each build()
     * makes a new root component around the last module set.
     */
    private final class AircraftRootComponentBuilder implements AircraftRootComponent.Builder {
      private AircraftRootModule aircraftRootModule;

      @Override
      public AircraftRootComponentBuilder presenterModule(AircraftRootModule module) {

        // A null module fails at once here instead of surfacing later inside build().
        this.aircraftRootModule = Preconditions.checkNotNull(module);
        return this;
      }

      @Override
      public AircraftRootComponent build() {

        // Throws if presenterModule was never called. The AircraftsDomainModule needs no caller
        // input and is created new for each root component.
        Preconditions.checkBuilderRequirement(aircraftRootModule, AircraftRootModule.class);
        return new AircraftRootComponentImpl(new AircraftsDomainModule(), aircraftRootModule);
      }
    }

    private final class AircraftRootComponentImpl implements AircraftRootComponent {

      /**
       * Needs no input: a new AircraftListModule is created on every build().
       */
      private final class AircraftListComponentBuilder implements AircraftListComponent.Builder {
        @Override
        public AircraftListComponent build() {

          return new AircraftListComponentImpl(new AircraftListModule());
        }
      }

      /**
       * Keeps its module for the component's lifetime; the data source, router and sync use case
       * are requested from the enclosing root component on each injection.
       */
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
         * No DoubleCheck here: every call builds a new presenter, so each injected
         * AircraftListFragment gets its own instance rather than a shared one.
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

    private final class ChartsComponentImpl implements ChartsComponent {
      private Provider<FavouriteChartsLocalDataSource> provideFavouriteChartsLocalDataSourceProvider;

      private Provider<ChartsRootPresenter> provideChartsRootPresenterProvider;

      private Provider<ChartsEventProvider> provideChartsEventProvider;

      private Provider<ChartsPagerPresenter> provideChartsPagerPresenterProvider;

      private Provider<ChartsListPresenter> provideChartsListPresenterProvider;

      /**
       * The chart module passed in here is used only during initialize.
       */
      private ChartsComponentImpl(ChartModule chartModuleParam) {

        initialize(chartModuleParam);
      }

    }

  }


}
