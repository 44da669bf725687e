package com.norvino.smartsky.dagger.application;

import android.content.Context;
import com.norvino.smartsky.dagger.aircrafts.AircraftDetailComponent;
import com.norvino.smartsky.dagger.aircrafts.AircraftDetailModule;
import com.norvino.smartsky.dagger.aircrafts.AircraftDetailModule_ProvideAircraftDetailPresenterFactory;
import com.norvino.smartsky.dagger.aircrafts.AircraftListComponent;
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
import com.norvino.smartsky.dagger.airports.AirportsModule;
import com.norvino.smartsky.dagger.charts.ChartModule;
import com.norvino.smartsky.dagger.charts.ChartsComponent;
import com.norvino.smartsky.dagger.main.MainComponent;
import com.norvino.smartsky.dagger.main.MainModule;
import com.norvino.smartsky.dagger.main.MainModule_ProvideMainPresenterFactory;
import com.norvino.smartsky.dagger.main.MainModule_ProvideMainRouterFactory;
import com.norvino.smartsky.dagger.map.MapComponent;
import com.norvino.smartsky.dagger.map.MapModule;
import com.norvino.smartsky.dagger.menu.MenuComponent;
import com.norvino.smartsky.dagger.menu.MenuModule;
import com.norvino.smartsky.data.aircraft.local.AircraftLocalDataSource;
import com.norvino.smartsky.data.aircraft.local.AircraftTypeDataSource;
import com.norvino.smartsky.data.aircraft.local.PerfProfileLocalDataSource;
import com.norvino.smartsky.data.aircraft.remote.AircraftRemoteDataSource;
import com.norvino.smartsky.database.sqlite.app.DatabaseManager;
import com.norvino.smartsky.domain.aircraft.SaveAircraftUseCase;
import com.norvino.smartsky.domain.aircraft.SearchTypeUseCase;
import com.norvino.smartsky.domain.aircraft.SyncAircraftsUseCase;
import com.norvino.smartsky.domain.user.GetUserUseCase;
import com.norvino.smartsky.domain.user.RefreshUserUseCase;
import com.norvino.smartsky.navigation.route.RouteManager;
import com.norvino.smartsky.network.AuthErrorInterceptor;
import com.norvino.smartsky.network.AuthorizationManager;
import com.norvino.smartsky.network.baiservices.airrafts.AircraftApi;
import com.norvino.smartsky.ui.activity.main.MainActivity;
import com.norvino.smartsky.ui.activity.main.MainActivity_MembersInjector;
import com.norvino.smartsky.ui.activity.main.MainPresenter;
import com.norvino.smartsky.ui.activity.main.routing.MainRouter;
import com.norvino.smartsky.ui.fragments.aircrafts.AircraftRootFragment;
import com.norvino.smartsky.ui.fragments.aircrafts.AircraftRootFragment_MembersInjector;
import com.norvino.smartsky.ui.fragments.aircrafts.AircraftRootPresenter;
import com.norvino.smartsky.ui.fragments.aircrafts.AircraftsRouter;
import com.norvino.smartsky.ui.fragments.aircrafts.aircraft.AircraftDetailFragment;
import com.norvino.smartsky.ui.fragments.aircrafts.aircraft.AircraftDetailFragment_MembersInjector;
import com.norvino.smartsky.ui.fragments.aircrafts.aircraft.AircraftDetailPresenter;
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
import com.norvino.smartsky.ui.fragments.bai.BrowserFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
  private Provider<Context> provideContextProvider;

  private Provider<RouteManager> provideFplRouteManagerProvider;

  private Provider<AuthorizationManager> provideAuthorizationManagerProvider;

  private Provider<AuthErrorInterceptor> provideAuthorizationInterceptorProvider;

  private Provider<AircraftApi> provideAircraftsApiProvider;

  private Provider<GetUserUseCase> provideGetUserUseCaseProvider;

  private Provider<RefreshUserUseCase> provideRefreshUserUseCaseProvider;

  private Provider<DatabaseManager> provideDatabaseManagerProvider;

  private final class MainComponentImpl implements MainComponent {
    private Provider<MainPresenter> provideMainPresenterProvider;

    private Provider<MainRouter> provideMainRouterProvider;

    private MainComponentImpl(MainModule module) {

      initialize(module);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final MainModule module) {
      // DoubleCheck makes the presenter and router lazy, built on the first get() and then reused
      // for the life of this MainComponentImpl. Every MainActivity injected through one instance
      // shares them, and so do the selected-aircraft and selected-profile screens that read the
      // same router.
      this.provideMainPresenterProvider =
          DoubleCheck.provider(
              MainModule_ProvideMainPresenterFactory.create(
                  module,
                  DaggerAppComponent.this.provideGetUserUseCaseProvider,
                  DaggerAppComponent.this.provideRefreshUserUseCaseProvider,
                  provideAuthorizationManagerProvider,
                  DaggerAppComponent.this.provideAuthorizationInterceptorProvider));
      this.provideMainRouterProvider =
          DoubleCheck.provider(MainModule_ProvideMainRouterFactory.create(module));
    }

    /**
     * Each call returns a new builder, so separate callers get separate aircraft root graphs with
     * no shared state apart from the main and application providers.
     */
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
      // A null module throws a NullPointerException before any subcomponent is built, so callers
      // must always pass a module.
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
     * The presenter, the main router and the route manager are injected in that order. The first
     * call resolves the cached presenter and router; later calls on the same component reuse them.
     * The route manager is read from the application-level provider on every injection.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      MainActivity_MembersInjector.injectPresenter(instance, provideMainPresenterProvider.get());
      MainActivity_MembersInjector.injectMainRouter(instance, provideMainRouterProvider.get());
      MainActivity_MembersInjector.injectRouteManager(
          instance, DaggerAppComponent.this.provideFplRouteManagerProvider.get());
      return instance;
    }

    /**
     * This body is empty, so no fields of the fragment are set through this component.
     */
    @Override
    public void inject(AirportsFragment libraryFragment) {}

    /**
     * This body is empty, so injecting a BrowserFragment here sets nothing.
     */
    @Override
    public void inject(BrowserFragment baiFragment) {}

    /**
     * Holds only its two modules and caches nothing. Every getter below builds a new object graph
     * on each call, and every nested component reuses these same module instances.
     */
    private final class AircraftRootComponentImpl implements AircraftRootComponent {
      private final AircraftRootModule aircraftRootModule;

      private final AircraftsDomainModule aircraftsDomainModule;

      /**
       * The domain module is passed first and the root module second, but both are stored by name,
       * so swapping the fields keeps the wiring the same.
       */
      private AircraftRootComponentImpl(
          AircraftsDomainModule aircraftsDomainModuleParam,
          AircraftRootModule aircraftRootModuleParam) {

        this.aircraftRootModule = aircraftRootModuleParam;
        this.aircraftsDomainModule = aircraftsDomainModuleParam;
      }

      /**
       * The router is rebuilt on every call with the current context, so the root presenter and
       * each detail or list presenter get separate router instances. Only the main router is
       * shared.
       */
      private AircraftsRouter getAircraftsRouter() {
        return AircraftRootModule_ProvideAircraftsRouterFactory.provideAircraftsRouter(
            aircraftRootModule, DaggerAppComponent.this.provideContextProvider.get());
      }

      private AircraftRootPresenter getAircraftRootPresenter() {
        return AircraftRootModule_ProvideAircraftRootPresenterFactory
            .provideAircraftRootPresenter(aircraftRootModule, getAircraftsRouter());
      }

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
       * This is not cached, so every call runs the module's provide method again. The database
       * manager is read here, and also inside the type and profile data sources passed as
       * arguments. One call therefore makes three database-manager get() calls.
       */
      private AircraftLocalDataSource getAircraftLocalDataSource() {
        return AircraftsDomainModule_ProvideAircraftLocalDataSourceFactory
            .provideAircraftLocalDataSource(
                aircraftsDomainModule,
                DaggerAppComponent.this.provideDatabaseManagerProvider.get(),
                getAircraftTypeDataSource(),
                getPerfProfileLocalDataSource());
      }

      private AircraftRemoteDataSource getAircraftRemoteDataSource() {
        return AircraftsDomainModule_ProvideAircraftRemoteDataSourceFactory
            .provideAircraftRemoteDataSource(
                aircraftsDomainModule, DaggerAppComponent.this.provideAircraftsApiProvider.get());
      }

      /**
       * The local data source is built before the remote one, because arguments are evaluated left
       * to right. A failure while building the local side stops before the aircraft API is read.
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
       * The local and remote data sources come from separate provide calls. They are not the same
       * objects handed to a presenter that also takes a local data source, unless the module
       * itself returns shared instances.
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

      private AircraftRootFragment injectAircraftRootFragment(AircraftRootFragment instance) {
        AircraftRootFragment_MembersInjector.injectPresenter(instance, getAircraftRootPresenter());
        return instance;
      }

      /**
       * Each inject call builds a new presenter, so two fragments injected through one instance do
       * not share a presenter.
       */
      private final class AircraftDetailComponentImpl implements AircraftDetailComponent {
        private final AircraftDetailModule aircraftDetailModule;

        private AircraftDetailComponentImpl(AircraftDetailModule aircraftDetailModuleParam) {

          this.aircraftDetailModule = aircraftDetailModuleParam;
        }

        /**
         * Building one detail presenter runs getAircraftLocalDataSource twice, once directly and
         * once inside the save use case. It runs getAircraftRemoteDataSource twice, through the
         * search and save use cases. That adds up to six database-manager get() calls and two
         * context get() calls, one here and one in the router.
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

      /**
       * Always creates a fresh AircraftDetailModule with its no-argument constructor. The builder
       * offers no way to supply module state, so each built component starts from a new module.
       */
      private final class AircraftDetailComponentBuilder
          implements AircraftDetailComponent.Builder {
        @Override
        public AircraftDetailComponent build() {
          return new AircraftDetailComponentImpl(new AircraftDetailModule());
        }
      }

      /**
       * The presenter takes both the profile and the aircraft local data sources. These are built
       * independently, so the profile source built inside the aircraft source is a different call
       * from the one passed directly.
       */
      private final class PerfProfileDetailComponentImpl implements PerfProfileDetailComponent {
        private final PerfProfileDetailModule perfProfileDetailModule;

        private PerfProfileDetailComponentImpl(
            PerfProfileDetailModule perfProfileDetailModuleParam) {

          this.perfProfileDetailModule = perfProfileDetailModuleParam;
        }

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

      /**
       * The list presenter needs only the profile data source and an aircraft router, both built
       * fresh for each injection.
       */
      private final class PerfProfileListComponentImpl implements PerfProfileListComponent {
        private final PerfProfileListModule perfProfileListModule;

        private PerfProfileListComponentImpl(PerfProfileListModule perfProfileListModuleParam) {

          this.perfProfileListModule = perfProfileListModuleParam;
        }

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

      private final class SelectedAircraftComponentImpl implements SelectedAircraftComponent {
        private final SelectedAircraftModule selectedAircraftModule;

        private SelectedAircraftComponentImpl(SelectedAircraftModule selectedAircraftModuleParam) {

          this.selectedAircraftModule = selectedAircraftModuleParam;
        }

        /**
         * This presenter navigates through the main component's cached MainRouter, not an
         * AircraftsRouter. It therefore acts on the same router instance that MainActivity
         * received.
         */
        private SelectedAircraftPresenter getSelectedAircraftPresenter() {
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

      /**
       * Each inject call builds a new presenter over a new profile data source, while the router
       * passed in stays the one cached by the main component.
       */
      private final class SelectedPerfProfileComponentImpl
          implements SelectedPerfProfileComponent {
        private final SelectedPerfProfileModule selectedPerfProfileModule;

        private SelectedPerfProfileComponentImpl(
            SelectedPerfProfileModule selectedPerfProfileModuleParam) {

          this.selectedPerfProfileModule = selectedPerfProfileModuleParam;
        }

        /**
         * The MainRouter comes from the enclosing main component, as in the selected-aircraft
         * presenter. Replacing it with getAircraftsRouter() would change which router handles this
         * screen's navigation.
         */
        private SelectedPerformancePresenter getSelectedPerformancePresenter() {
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
    }
  }
}
