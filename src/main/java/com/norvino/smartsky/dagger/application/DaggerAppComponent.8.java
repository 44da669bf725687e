package com.norvino.smartsky.dagger.application;

import android.content.Context;
import android.content.res.Resources;
import com.norvino.smartsky.dagger.application.modules.AeronauticalModule;
import com.norvino.smartsky.dagger.application.modules.AirportsDataSourceModule;
import com.norvino.smartsky.dagger.application.modules.BillingModule;
import com.norvino.smartsky.dagger.application.modules.DataBaseModule;
import com.norvino.smartsky.dagger.application.modules.DownloadModule;
import com.norvino.smartsky.dagger.application.modules.InstallManagersModule;
import com.norvino.smartsky.dagger.application.modules.NavDataModule;
import com.norvino.smartsky.dagger.application.modules.PrefsModule;
import com.norvino.smartsky.dagger.application.modules.ProceduresModule;
import com.norvino.smartsky.dagger.application.modules.RasterMapsModule;
import com.norvino.smartsky.dagger.application.modules.RoutesDataModule;
import com.norvino.smartsky.dagger.application.modules.UserModule;
import com.norvino.smartsky.dagger.application.modules.location.NavigationModule;
import com.norvino.smartsky.dagger.application.modules.network.ApiModule;
import com.norvino.smartsky.dagger.application.modules.network.AuthorizationModule;
import com.norvino.smartsky.dagger.application.modules.network.GsonConverterProvider;
import com.norvino.smartsky.dagger.application.modules.network.HttpClientModule;
import com.norvino.smartsky.dagger.main.MainComponent;
import com.norvino.smartsky.dagger.map.MapComponent;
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
import com.norvino.smartsky.dagger.map.search.MapSearchComponent;
import com.norvino.smartsky.dagger.map.search.MapSearchModule_ProvideMapSearchUseCaseFactory;
import com.norvino.smartsky.dagger.map.settings.SettingsComponent;
import com.norvino.smartsky.dagger.map.settings.SettingsModule;
import com.norvino.smartsky.dagger.map.settings.SettingsModule_ProvideSettingsRouterFactory;
import com.norvino.smartsky.dagger.utils.FileUtils;
import com.norvino.smartsky.dagger.utils.UtilsModule;
import com.norvino.smartsky.data.navdata.aeronautical.AirportHeliportRepository;
import com.norvino.smartsky.data.navdata.aeronautical.AirspaceRepository;
import com.norvino.smartsky.data.navdata.aeronautical.AirwaySegmentRepository;
import com.norvino.smartsky.data.navdata.aeronautical.DesignatedPointRepository;
import com.norvino.smartsky.data.navdata.aeronautical.NavaidRepository;
import com.norvino.smartsky.domain.map.nearby.GetAllSelectedNearbyObjectsUseCase;
import com.norvino.smartsky.domain.map.nearby.GetNearbyPointsUseCase;
import com.norvino.smartsky.domain.map.nearby.GetSelectedAirspaceUseCase;
import com.norvino.smartsky.domain.map.nearby.GetSelectedAirwaySegmentsUseCase;
import com.norvino.smartsky.domain.map.nearby.GetSelectedNotamsUseCase;
import com.norvino.smartsky.domain.map.search.MapSearchUseCase;
import com.norvino.smartsky.navigation.LocationManager;
import com.norvino.smartsky.network.baiservices.MeteoApi;
import com.norvino.smartsky.repository.NotamMbtilesRepository;
import com.norvino.smartsky.repository.NotamRepository;
import com.norvino.smartsky.repository.UserWaypointsRepository;
import com.norvino.smartsky.repository.layers.VectorLayerRepository;
import com.norvino.smartsky.ui.activity.main.MainPresenter;
import com.norvino.smartsky.ui.activity.main.routing.MainRouter;
import com.norvino.smartsky.ui.fragments.map.MapPresenter;
import com.norvino.smartsky.ui.fragments.map.MapRouter;
import com.norvino.smartsky.ui.fragments.map.info.meteo.MeteoFragment;
import com.norvino.smartsky.ui.fragments.map.info.meteo.MeteoFragment_MembersInjector;
import com.norvino.smartsky.ui.fragments.map.info.meteo.MeteoPresenter;
import com.norvino.smartsky.ui.fragments.map.info.meteo.MeteoRemoteDataSource;
import com.norvino.smartsky.ui.fragments.map.info.nearby.NearbyObjectsFragment;
import com.norvino.smartsky.ui.fragments.map.info.nearby.NearbyObjectsFragment_MembersInjector;
import com.norvino.smartsky.ui.fragments.map.info.nearby.NearbyObjectsPresenter;
import com.norvino.smartsky.ui.fragments.map.info.nearby.NearbyParams;
import com.norvino.smartsky.ui.fragments.map.search.MapSearchPresenter;
import com.norvino.smartsky.ui.fragments.map.search.MapSearchPresenter_MembersInjector;
import com.norvino.smartsky.ui.fragments.map.settings.MainSettingsPresenter;
import com.norvino.smartsky.ui.fragments.map.settings.MainSettingsPresenter_MembersInjector;
import com.norvino.smartsky.ui.fragments.map.settings.SettingsRouter;
import com.norvino.smartsky.ui.fragments.map.settings.maptype.MapTypeSettingsPresenter;
import com.norvino.smartsky.ui.fragments.map.settings.maptype.MapTypeSettingsPresenter_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * App-wide component. Each subcomponent is an inner class that reads these providers through
 * DaggerAppComponent.this, so every screen shares the same app-level provider objects rather than
 * copies.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<AirportHeliportRepository> provideAirportHeliportRepoProvider;

  private Provider<AirspaceRepository> provideAirspaceRepoProvider;

  private Provider<AirwaySegmentRepository> provideAirwaySegmentRepoProvider;

  private Provider<Context> provideContextProvider;

  private Provider<DesignatedPointRepository> provideDesignatedPointRepoProvider;

  private Provider<FileUtils> provideFileUtilsProvider;

  private Provider<LocationManager> provideLocationManagerProvider;

  private Provider<MeteoApi> provideMeteoApiProvider;

  private Provider<NavaidRepository> provideNavaidRepoProvider;

  private Provider<NotamRepository> provideNotamRepositoryProvider;

  private Provider<Resources> provideResourcesProvider;

  private Provider<UserWaypointsRepository> provideUserWaypointRepoProvider;

  private Provider<VectorLayerRepository> provideVectorLayerRepoProvider;

  /**
   * Scope owned by one MainComponentImpl instance. Its router and presenter providers are reused
   * by the nested map subcomponents, so everything built under one MainComponentImpl sees the same
   * main router and presenter.
   */
  private final class MainComponentImpl implements MainComponent {
    private Provider<MainRouter> provideMainRouterProvider;

    private Provider<MainPresenter> provideMainPresenterProvider;

    private final class MapComponentImpl implements MapComponent {
      private Provider<MapRouter> provideMapRouterProvider;

      private Provider<MapPresenter> provideMapPresenterProvider;

      /**
       * Same field name as the outer provideNotamRepositoryProvider but a different type. Inner
       * code that names MapComponentImpl.this gets this one.
       */
      private Provider<NotamMbtilesRepository> provideNotamRepositoryProvider;

      /**
       * One instance per NearbyModule passed in. Every provider here is memoized per instance, so
       * a new NearbyComponentImpl yields new use cases and a new presenter.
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
          // DoubleCheck.provider makes the factory run at most once for this component. Later
          // get() calls return the same object.
          this.provideNearbyParamsProvider = DoubleCheck.provider(NearbyModule_ProvideNearbyParamsFactory.create(nearbyModuleParam));
          this.provideGetNearbyPointsUseCaseProvider = DoubleCheck.provider(NearbyModule_ProvideGetNearbyPointsUseCaseFactory.create(nearbyModuleParam, DaggerAppComponent.this.provideAirportHeliportRepoProvider, DaggerAppComponent.this.provideNavaidRepoProvider, DaggerAppComponent.this.provideDesignatedPointRepoProvider, DaggerAppComponent.this.provideUserWaypointRepoProvider, DaggerAppComponent.this.provideVectorLayerRepoProvider));
          // Takes the map-level NotamMbtilesRepository provider, not the app-level NotamRepository
          // provider.
          this.provideGetSelectedAirspaceUseCaseProvider = DoubleCheck.provider(NearbyModule_ProvideGetSelectedAirspaceUseCaseFactory.create(nearbyModuleParam, DaggerAppComponent.this.provideAirspaceRepoProvider, DaggerAppComponent.this.provideVectorLayerRepoProvider, MapComponentImpl.this.provideNotamRepositoryProvider));
          this.provideGetSelectedAirwaySegmentsUseCaseProvider = DoubleCheck.provider(NearbyModule_ProvideGetSelectedAirwaySegmentsUseCaseFactory.create(nearbyModuleParam, DaggerAppComponent.this.provideAirwaySegmentRepoProvider));
          // Given only the airspace repository provider. No NOTAM repository is passed to this
          // factory.
          this.provideGetSelectedNotamsUseCaseProvider = DoubleCheck.provider(NearbyModule_ProvideGetSelectedNotamsUseCaseFactory.create(nearbyModuleParam, DaggerAppComponent.this.provideAirspaceRepoProvider));
          // Must stay after the four lines above. It reads those fields now, while building its
          // factory, so moving it earlier would hand the factory null providers.
          this.provideGetAllSelectedNearbyObjectsUseCaseProvider = DoubleCheck.provider(NearbyModule_ProvideGetAllSelectedNearbyObjectsUseCaseFactory.create(nearbyModuleParam, provideGetNearbyPointsUseCaseProvider, provideGetSelectedAirspaceUseCaseProvider, provideGetSelectedAirwaySegmentsUseCaseProvider, provideGetSelectedNotamsUseCaseProvider));
          // Also order-dependent: it reads provideNearbyParamsProvider and the two use case
          // providers, which must already be assigned. The map router and presenter come from the
          // enclosing MapComponentImpl, so they are shared with the search screen.
          this.providePresenterProvider = DoubleCheck.provider(NearbyModule_ProvidePresenterFactory.create(nearbyModuleParam, provideNearbyParamsProvider, DaggerAppComponent.this.provideContextProvider, DaggerAppComponent.this.provideResourcesProvider, DaggerAppComponent.this.provideLocationManagerProvider, MapComponentImpl.this.provideMapRouterProvider, MapComponentImpl.this.provideMapPresenterProvider, provideGetNearbyPointsUseCaseProvider, provideGetAllSelectedNearbyObjectsUseCaseProvider));
        }

        @Override
        public void inject(NearbyObjectsFragment nearbyObjectsFragment) {
          injectNearbyObjectsFragment(nearbyObjectsFragment);
        }

        /**
         * The presenter comes from a memoized provider. Injecting several fragments through one
         * component gives them all the same presenter instance.
         */
        private NearbyObjectsFragment injectNearbyObjectsFragment(NearbyObjectsFragment instance) {
          NearbyObjectsFragment_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
          return instance;
        }
      }

      /**
       * One instance per MeteoModule. The remote data source and presenter are memoized for the
       * life of this component.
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
          // Must follow the data source line, because that provider field is read here. Reversing
          // the two would pass null into the presenter factory.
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

      private final class SettingsComponentImpl implements SettingsComponent {
        private Provider<SettingsRouter> provideSettingsRouterProvider;

        private SettingsComponentImpl(SettingsModule settingsModuleParam) {
          initialize(settingsModuleParam);
        }

        /**
         * Only the settings router is scoped here. Context, file utils and the main router and
         * presenter come from enclosing components.
         */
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

        /**
         * The context is the app-level one. The router is the single instance memoized in this
         * SettingsComponentImpl.
         */
        private MainSettingsPresenter injectMainSettingsPresenter(MainSettingsPresenter instance) {
          MainSettingsPresenter_MembersInjector.injectContext(instance, DaggerAppComponent.this.provideContextProvider.get());
          MainSettingsPresenter_MembersInjector.injectSettingsRouter(instance, provideSettingsRouterProvider.get());
          return instance;
        }

        private MapTypeSettingsPresenter injectMapTypeSettingsPresenter(
            MapTypeSettingsPresenter instance) {
          MapTypeSettingsPresenter_MembersInjector.injectContext(instance, DaggerAppComponent.this.provideContextProvider.get());
          // Router and presenter are taken from the enclosing MainComponentImpl. This settings
          // presenter therefore shares them with every other user in that main scope.
          MapTypeSettingsPresenter_MembersInjector.injectBottomNavigationRouter(instance, MainComponentImpl.this.provideMainRouterProvider.get());
          MapTypeSettingsPresenter_MembersInjector.injectTabPresenter(instance, MainComponentImpl.this.provideMainPresenterProvider.get());
          MapTypeSettingsPresenter_MembersInjector.injectFileUtils(instance, DaggerAppComponent.this.provideFileUtilsProvider.get());
          return instance;
        }
      }

      private final class MapSearchComponentImpl implements MapSearchComponent {
        private Provider<MapSearchUseCase> provideMapSearchUseCaseProvider;

        /**
         * No module is needed. The use case factory is built from app-level repositories only.
         */
        private MapSearchComponentImpl() {
          initialize();
        }

        private void initialize() {
          this.provideMapSearchUseCaseProvider = DoubleCheck.provider(MapSearchModule_ProvideMapSearchUseCaseFactory.create(DaggerAppComponent.this.provideAirportHeliportRepoProvider, DaggerAppComponent.this.provideNavaidRepoProvider, DaggerAppComponent.this.provideDesignatedPointRepoProvider, DaggerAppComponent.this.provideUserWaypointRepoProvider));
        }

        @Override
        public void inject(MapSearchPresenter mapSearchPresenter) {
          injectMapSearchPresenter(mapSearchPresenter);
        }

        private MapSearchPresenter injectMapSearchPresenter(MapSearchPresenter instance) {
          MapSearchPresenter_MembersInjector.injectContext(instance, DaggerAppComponent.this.provideContextProvider.get());
          // The MapPresenter is injected as the map controller. It is the same memoized instance
          // the nearby presenter receives within one MapComponentImpl.
          MapSearchPresenter_MembersInjector.injectMapController(instance, MapComponentImpl.this.provideMapPresenterProvider.get());
          MapSearchPresenter_MembersInjector.injectMapRouter(instance, MapComponentImpl.this.provideMapRouterProvider.get());
          MapSearchPresenter_MembersInjector.injectMapSearchUseCase(instance, provideMapSearchUseCaseProvider.get());
          return instance;
        }
      }
    }
  }

  /**
   * Collects the modules before construction. Only appModule and gsonConverterProvider are kept;
   * every other setter only checks its argument.
   */
  public static final class Builder {
    private AppModule appModule;

    private GsonConverterProvider gsonConverterProvider;

    /**
     * Private, so a Builder cannot be created directly from outside this class.
     */
    private Builder() {
    }

    /**
     * Required. build() fails if this was never called.
     */
    public Builder appModule(AppModule appModule) {
      // A null module throws here, at the call, instead of later inside build().
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * The module is null-checked and then dropped. Passing one changes nothing in the component,
     * but null still throws.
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
     * Optional setter. Null is rejected here even though build() falls back to a default when the
     * setter was never called.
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

    /**
     * Throws IllegalStateException when appModule is unset. Calling build() twice creates two
     * independent components with separate memoized instances.
     */
    public AppComponent build() {
      // Checked first, so a missing appModule fails before any default converter is created.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      // The converter provider is optional; a default one is used when none was supplied
      if (gsonConverterProvider == null) {
        this.gsonConverterProvider = new GsonConverterProvider();
      }
      // Only these two modules reach the component. Anything handed to the deprecated setters is
      // not passed on.
      return new DaggerAppComponent(appModule, gsonConverterProvider);
    }
  }
}
