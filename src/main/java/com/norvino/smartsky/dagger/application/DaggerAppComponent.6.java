package com.norvino.smartsky.dagger.application;

import android.content.Context;
import android.content.res.Resources;
import com.norvino.smartsky.dagger.main.MainComponent;
import com.norvino.smartsky.dagger.map.MapComponent;
import com.norvino.smartsky.dagger.map.engine.MapEngineComponent;
import com.norvino.smartsky.dagger.map.engine.MapEngineModule;
import com.norvino.smartsky.dagger.map.meteo.MeteoComponent;
import com.norvino.smartsky.dagger.map.meteo.MeteoModule;
import com.norvino.smartsky.dagger.map.nearby.NearbyComponent;
import com.norvino.smartsky.dagger.map.nearby.NearbyModule;
import com.norvino.smartsky.dagger.map.route.RouteComponent;
import com.norvino.smartsky.dagger.map.search.MapSearchComponent;
import com.norvino.smartsky.dagger.map.selection.RouteSelectionComponent;
import com.norvino.smartsky.dagger.map.selection.RouteSelectionModule;
import com.norvino.smartsky.dagger.map.selection.RouteSelectionModule_ProvideRouteInfoPresenterFactory;
import com.norvino.smartsky.dagger.map.selection.RouteSelectionModule_ProvideRouteListPresenterFactory;
import com.norvino.smartsky.dagger.map.selection.RouteSelectionModule_ProvideRouteSelectionRouterFactory;
import com.norvino.smartsky.dagger.map.selection.RouteSelectionModule_ProvideTrackListPresenterFactory;
import com.norvino.smartsky.dagger.map.settings.SettingsComponent;
import com.norvino.smartsky.dagger.map.settings.SettingsModule;
import com.norvino.smartsky.dagger.notam.NotamComponent;
import com.norvino.smartsky.data.airport.local.AirportLocalDataSource;
import com.norvino.smartsky.data.navdata.aeronautical.AirportHeliportRepository;
import com.norvino.smartsky.data.navdata.aeronautical.AirspaceRepository;
import com.norvino.smartsky.data.navdata.aeronautical.AirwaySegmentRepository;
import com.norvino.smartsky.data.navdata.aeronautical.NavaidRepository;
import com.norvino.smartsky.data.route.local.RouteLocalDataSource;
import com.norvino.smartsky.domain.route.SyncDataUseCase;
import com.norvino.smartsky.navigation.LocationManager;
import com.norvino.smartsky.navigation.route.RouteManager;
import com.norvino.smartsky.network.NetworkConnectionManager;
import com.norvino.smartsky.repository.ChartsRepository;
import com.norvino.smartsky.repository.NotamMbtilesRepository;
import com.norvino.smartsky.repository.NotamRepository;
import com.norvino.smartsky.repository.UserWaypointsRepository;
import com.norvino.smartsky.ui.activity.main.routing.MainRouter;
import com.norvino.smartsky.ui.custom.notam.NotamLabelPresenter;
import com.norvino.smartsky.ui.dialogs.TrackListFragment;
import com.norvino.smartsky.ui.dialogs.TrackListFragment_MembersInjector;
import com.norvino.smartsky.ui.dialogs.TrackListPresenter;
import com.norvino.smartsky.ui.dialogs.charts.ChartsPlatesListPresenterImpl;
import com.norvino.smartsky.ui.dialogs.charts.ChartsPlatesListPresenterImpl_MembersInjector;
import com.norvino.smartsky.ui.fragments.map.MapPresenter;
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
import com.norvino.smartsky.ui.fragments.map.info.meteo.MeteoPresenter;
import com.norvino.smartsky.ui.fragments.map.info.notam.NotamPresenter;
import com.norvino.smartsky.ui.fragments.map.info.notam.NotamPresenter_MembersInjector;
import com.norvino.smartsky.ui.fragments.route.selection.RouteSelectionDialogFragment;
import com.norvino.smartsky.ui.fragments.route.selection.RouteSelectionDialogFragment_MembersInjector;
import com.norvino.smartsky.ui.fragments.route.selection.RouteSelectionRouter;
import com.norvino.smartsky.ui.fragments.route.selection.info.RouteInfoFragment;
import com.norvino.smartsky.ui.fragments.route.selection.info.RouteInfoFragment_MembersInjector;
import com.norvino.smartsky.ui.fragments.route.selection.info.RouteInfoPresenter;
import com.norvino.smartsky.ui.fragments.route.selection.list.RouteListFragment;
import com.norvino.smartsky.ui.fragments.route.selection.list.RouteListFragment_MembersInjector;
import com.norvino.smartsky.ui.fragments.route.selection.list.RouteListPresenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Root component. It holds the application-wide providers that the nested components below reach
 * through DaggerAppComponent.this. Each nested component instance is bound to the outer instance
 * that created it.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<Context> provideContextProvider;

  private Provider<RouteManager> provideFplRouteManagerProvider;

  private Provider<LocationManager> provideLocationManagerProvider;

  private Provider<NetworkConnectionManager> provideNetworkConnectionManagerProvider;

  private Provider<NotamRepository> provideNotamRepositoryProvider;

  private Provider<ChartsRepository> provideChartsRepositoryProvider;

  private Provider<AirportHeliportRepository> provideAirportHeliportRepoProvider;

  private Provider<AirspaceRepository> provideAirspaceRepoProvider;

  private Provider<AirwaySegmentRepository> provideAirwaySegmentRepoProvider;

  private Provider<NavaidRepository> provideNavaidRepoProvider;

  private Provider<UserWaypointsRepository> provideUserWaypointRepoProvider;

  private Provider<Resources> provideResourcesProvider;

  private Provider<RouteLocalDataSource> provideRouteLocalDataSourceProvider;

  private Provider<AirportLocalDataSource> provideAirportLocalDataSourceProvider;

  private Provider<SyncDataUseCase> provideSyncDataUseCaseProvider;

  /**
   * Nested inside the application component. Its map components read both its own MainRouter
   * provider and the outer application providers.
   */
  private final class MainComponentImpl implements MainComponent {
    private Provider<MainRouter> provideMainRouterProvider;

    /**
     * Nested inside MainComponentImpl, so its inject methods can draw on three levels: its own map
     * providers, MainComponentImpl's router and the application providers.
     */
    private final class MapComponentImpl implements MapComponent {
      /**
       * This field shares its name with the outer NotamRepository provider but holds
       * NotamMbtilesRepository. Inside this class the bare name always means this field, so outer
       * NotamRepository access must stay qualified with DaggerAppComponent.this.
       */
      private Provider<NotamMbtilesRepository> provideNotamRepositoryProvider;

      private Provider<MapRouter> provideMapRouterProvider;

      private Provider<MapPresenter> provideMapPresenterProvider;

      @Override
      public NearbyComponent addNearbyComponent(NearbyModule nearbyModule) {
        // A null module fails here with a NullPointerException, at creation time, instead of later
        // when a binding is first used.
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

      /**
       * Delegates to the helper, which fills base-class members before subclass ones.
       */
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

      /**
       * Each injector helper returns the same instance it was given. The public inject methods
       * ignore that return value.
       */
      private ChartsPlatesListPresenterImpl injectChartsPlatesListPresenterImpl(ChartsPlatesListPresenterImpl instance) {
        // get() is called at injection time. The presenter receives whatever the map presenter
        // provider yields at that moment.
        ChartsPlatesListPresenterImpl_MembersInjector.injectMapController(instance, provideMapPresenterProvider.get());
        return instance;
      }

      /**
       * Each injection pulls context, repository and network manager straight from the
       * application-level providers.
       */
      private NotamPresenter injectNotamPresenter(NotamPresenter instance) {
        NotamPresenter_MembersInjector.injectContext(instance, DaggerAppComponent.this.provideContextProvider.get());
        // The DaggerAppComponent.this qualifier picks the outer NotamRepository provider. Without
        // it, the name resolves to the NotamMbtilesRepository field of MapComponentImpl.
        NotamPresenter_MembersInjector.injectNotamRepository(instance, DaggerAppComponent.this.provideNotamRepositoryProvider.get());
        NotamPresenter_MembersInjector.injectNetworkConManager(instance, DaggerAppComponent.this.provideNetworkConnectionManagerProvider.get());
        return instance;
      }

      /**
       * Injection runs from the base classes down. FeatureDetailsPresenter members come first,
       * then PointFeatureDetailsPresenter, then AirportDetailsPresenter's own. This matches the
       * other details presenters below.
       */
      private AirportDetailsPresenter injectAirportDetailsPresenter(AirportDetailsPresenter instance) {
        FeatureDetailsPresenter_MembersInjector.injectMapRouter(instance, provideMapRouterProvider.get());
        FeatureDetailsPresenter_MembersInjector.injectMapPresenter(instance, provideMapPresenterProvider.get());
        PointFeatureDetailsPresenter_MembersInjector.injectLocationManager(instance, DaggerAppComponent.this.provideLocationManagerProvider.get());
        AirportDetailsPresenter_MembersInjector.injectContext(instance, DaggerAppComponent.this.provideContextProvider.get());
        AirportDetailsPresenter_MembersInjector.injectResources(instance, DaggerAppComponent.this.provideResourcesProvider.get());
        // MainRouter comes from the enclosing MainComponentImpl, not from the application level.
        // So this presenter is tied to the main component that created this map component.
        AirportDetailsPresenter_MembersInjector.injectMainRouter(instance, MainComponentImpl.this.provideMainRouterProvider.get());
        AirportDetailsPresenter_MembersInjector.injectLocalDataSource(instance, DaggerAppComponent.this.provideAirportLocalDataSourceProvider.get());
        AirportDetailsPresenter_MembersInjector.injectAirportHeliportRepository(instance, DaggerAppComponent.this.provideAirportHeliportRepoProvider.get());
        AirportDetailsPresenter_MembersInjector.injectChartsRepository(instance, DaggerAppComponent.this.provideChartsRepositoryProvider.get());
        return instance;
      }

      /**
       * Airspace presenters skip the PointFeatureDetailsPresenter step, so no LocationManager is
       * injected.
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
       * As with airspaces, no LocationManager is injected here.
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
       * Unlike the other point presenters, no repository is injected here, only the base-class
       * members, context and resources.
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
       * Only the base-class members are set: map router, map presenter and location manager. This
       * presenter receives no context, resources or repository from this component.
       */
      private ProcedurePointDetailsPresenter injectProcedurePointDetailsPresenter(ProcedurePointDetailsPresenter instance) {
        FeatureDetailsPresenter_MembersInjector.injectMapRouter(instance, provideMapRouterProvider.get());
        FeatureDetailsPresenter_MembersInjector.injectMapPresenter(instance, provideMapPresenterProvider.get());
        PointFeatureDetailsPresenter_MembersInjector.injectLocationManager(instance, DaggerAppComponent.this.provideLocationManagerProvider.get());
        return instance;
      }

      private final class NotamComponentImpl implements NotamComponent {
        @Override
        public void inject(NotamLabelPresenter notamLabelPresenter) {
          injectNotamLabelPresenter(notamLabelPresenter);
        }
      }

      /**
       * Children of one MapComponentImpl. The route list and track list presenters use that map
       * component's router and map presenter providers.
       */
      private final class RouteSelectionComponentImpl implements RouteSelectionComponent {
        private Provider<RouteSelectionRouter> provideRouteSelectionRouterProvider;

        private Provider<RouteListPresenter> provideRouteListPresenterProvider;

        private Provider<RouteInfoPresenter> provideRouteInfoPresenterProvider;

        private Provider<TrackListPresenter> provideTrackListPresenterProvider;

        /**
         * The module is checked for null in addRouteSelectionComponent before it reaches this
         * constructor. All providers are set here, before any inject call can run.
         */
        private RouteSelectionComponentImpl(RouteSelectionModule routeSelectionModule) {

          initialize(routeSelectionModule);

        }

        @SuppressWarnings("unchecked")
        private void initialize(final RouteSelectionModule routeSelectionModule) {
          // Order matters here. The route list presenter factory below takes this router provider,
          // so it must be assigned first. Moved later, the factory would be handed null.
          this.provideRouteSelectionRouterProvider =
              DoubleCheck.provider(
                  RouteSelectionModule_ProvideRouteSelectionRouterFactory.create(
                      routeSelectionModule, DaggerAppComponent.this.provideContextProvider));
          // This presenter gets the same cached router that injectRouteSelectionDialogFragment
          // hands to the dialog. Both see one router per component.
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
          // This presenter depends only on context and the route local data source, not on the
          // router.
          this.provideRouteInfoPresenterProvider =
              DoubleCheck.provider(
                  RouteSelectionModule_ProvideRouteInfoPresenterFactory.create(
                      routeSelectionModule,
                      DaggerAppComponent.this.provideContextProvider,
                      DaggerAppComponent.this.provideRouteLocalDataSourceProvider));
          // The track list presenter takes the enclosing map component's MapPresenter provider, so
          // it shares that map component's presenter source.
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

        /**
         * The router comes from the cached provider, so repeated injection through one component
         * hands over the same router.
         */
        private RouteSelectionDialogFragment injectRouteSelectionDialogFragment(RouteSelectionDialogFragment instance) {
          RouteSelectionDialogFragment_MembersInjector.injectRouter(instance, provideRouteSelectionRouterProvider.get());
          return instance;
        }

        /**
         * The presenter comes from the cached provider. Fragments injected through one component
         * share one presenter.
         */
        private RouteListFragment injectRouteListFragment(RouteListFragment instance) {
          RouteListFragment_MembersInjector.injectPresenter(instance, provideRouteListPresenterProvider.get());
          return instance;
        }

        /**
         * The presenter comes from the cached provider, so one instance serves every fragment
         * injected through this component.
         */
        private RouteInfoFragment injectRouteInfoFragment(RouteInfoFragment instance) {
          RouteInfoFragment_MembersInjector.injectPresenter(instance, provideRouteInfoPresenterProvider.get());
          return instance;
        }

        /**
         * The presenter comes from the cached provider, so one instance serves every fragment
         * injected through this component.
         */
        private TrackListFragment injectTrackListFragment(TrackListFragment instance) {
          TrackListFragment_MembersInjector.injectPresenter(instance, provideTrackListPresenterProvider.get());
          return instance;
        }
      }
    }
  }
}
