/*
 * Sets the injected members of an AirportDetailsPresenter. One Provider per member is kept;
 * injectMembers asks each for a value and writes it into the presenter. The map router, map
 * presenter and location manager go through static helpers of the FeatureDetailsPresenter and
 * PointFeatureDetailsPresenter injectors, the other six through this class's own static helpers,
 * which assign the presenter's fields directly.
 */
package com.norvino.smartsky.ui.fragments.map.info.details.presentation;

import android.content.Context;
import android.content.res.Resources;
import com.norvino.smartsky.data.airport.local.AirportLocalDataSource;
import com.norvino.smartsky.data.navdata.aeronautical.AirportHeliportRepository;
import com.norvino.smartsky.navigation.LocationManager;
import com.norvino.smartsky.repository.ChartsRepository;
import com.norvino.smartsky.ui.activity.main.routing.MainRouter;
import com.norvino.smartsky.ui.fragments.map.MapPresenter;
import com.norvino.smartsky.ui.fragments.map.MapRouter;
import com.norvino.smartsky.ui.fragments.map.info.details.FeatureDetailsPresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds no state beyond the providers, so one instance can inject any number of presenters.
 */
public final class AirportDetailsPresenter_MembersInjector implements MembersInjector<AirportDetailsPresenter> {
    private final Provider<MapRouter> mapRouterProvider;
    private final Provider<MapPresenter> mapPresenterProvider;
    private final Provider<LocationManager> locationManagerProvider;
    private final Provider<AirportLocalDataSource> localDataSourceProvider;
    private final Provider<MainRouter> mainRouterProvider;
    private final Provider<ChartsRepository> chartsRepositoryProvider;
    private final Provider<Context> contextProvider;
    private final Provider<Resources> resourcesProvider;
    private final Provider<AirportHeliportRepository> airportHeliportRepositoryProvider;

    /**
     * The nine providers arrive in the order they are injected and are only stored here; nothing
     * is resolved until injectMembers runs.
     */
    public AirportDetailsPresenter_MembersInjector(Provider<MapRouter> mapRouterProvider, Provider<MapPresenter> mapPresenterProvider, Provider<LocationManager> locationManagerProvider, Provider<AirportLocalDataSource> localDataSourceProvider, Provider<MainRouter> mainRouterProvider, Provider<ChartsRepository> chartsRepositoryProvider, Provider<Context> contextProvider, Provider<Resources> resourcesProvider, Provider<AirportHeliportRepository> airportHeliportRepositoryProvider) {
        this.mapRouterProvider = mapRouterProvider;
        this.mapPresenterProvider = mapPresenterProvider;
        this.locationManagerProvider = locationManagerProvider;
        this.localDataSourceProvider = localDataSourceProvider;
        this.mainRouterProvider = mainRouterProvider;
        this.chartsRepositoryProvider = chartsRepositoryProvider;
        this.contextProvider = contextProvider;
        this.resourcesProvider = resourcesProvider;
        this.airportHeliportRepositoryProvider = airportHeliportRepositoryProvider;
    }

    /**
     * Static factory that passes its nine arguments straight to the constructor in the same order.
     */
    public static MembersInjector<AirportDetailsPresenter> create(Provider<MapRouter> mapRouterProvider, Provider<MapPresenter> mapPresenterProvider, Provider<LocationManager> locationManagerProvider, Provider<AirportLocalDataSource> localDataSourceProvider, Provider<MainRouter> mainRouterProvider, Provider<ChartsRepository> chartsRepositoryProvider, Provider<Context> contextProvider, Provider<Resources> resourcesProvider, Provider<AirportHeliportRepository> airportHeliportRepositoryProvider) {
        return new AirportDetailsPresenter_MembersInjector(mapRouterProvider, mapPresenterProvider, locationManagerProvider, localDataSourceProvider, mainRouterProvider, chartsRepositoryProvider, contextProvider, resourcesProvider, airportHeliportRepositoryProvider);
    }

    /**
     * Each call calls get on every provider again, so whether two presenters share an instance
     * depends on how each provider is scoped.
     */
    @Override
    public void injectMembers(AirportDetailsPresenter instance) {
        // Providers are resolved in the order written, map router first and the airport heliport
        // repository last; a provider that throws leaves the members after it unset.
        FeatureDetailsPresenter_MembersInjector.injectMapRouter(instance, mapRouterProvider.get());
        FeatureDetailsPresenter_MembersInjector.injectMapPresenter(instance, mapPresenterProvider.get());
        PointFeatureDetailsPresenter_MembersInjector.injectLocationManager(instance, locationManagerProvider.get());
        // From here on the values are written by this class's own helpers.
        injectLocalDataSource(instance, localDataSourceProvider.get());
        injectMainRouter(instance, mainRouterProvider.get());
        injectChartsRepository(instance, chartsRepositoryProvider.get());
        // A Context and its Resources are injected as two separate members.
        injectContext(instance, contextProvider.get());
        injectResources(instance, resourcesProvider.get());
        // Last assignment; when injectMembers returns normally, all nine members hold values from
        // their providers.
        injectAirportHeliportRepository(instance, airportHeliportRepositoryProvider.get());
    }

    /**
     * Each helper writes a field directly with no check, so that field cannot be private, and any
     * caller can set one member alone through it.
     */
    public static void injectLocalDataSource(AirportDetailsPresenter instance, AirportLocalDataSource localDataSource) {
        instance.localDataSource = localDataSource;
    }

    public static void injectMainRouter(AirportDetailsPresenter instance, MainRouter mainRouter) {
        instance.mainRouter = mainRouter;
    }

    public static void injectChartsRepository(AirportDetailsPresenter instance, ChartsRepository chartsRepository) {
        instance.chartsRepository = chartsRepository;
    }

    public static void injectContext(AirportDetailsPresenter instance, Context context) {
        instance.context = context;
    }

    public static void injectResources(AirportDetailsPresenter instance, Resources resources) {
        instance.resources = resources;
    }

    public static void injectAirportHeliportRepository(AirportDetailsPresenter instance, AirportHeliportRepository airportHeliportRepository) {
        instance.airportHeliportRepository = airportHeliportRepository;
    }
}
