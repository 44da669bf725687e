/*
 * Fills the three injectable fields of a PointFeatureDetailsPresenter. It sets the map router and
 * map presenter through FeatureDetailsPresenter_MembersInjector and the location manager through
 * its own setter. The static injectLocationManager is public, and the injectors for designated
 * points, navaids and user waypoints call it to set the same field on their presenters.
 */
package com.norvino.smartsky.ui.fragments.map.info.details.presentation;

import com.norvino.smartsky.navigation.LocationManager;
import com.norvino.smartsky.ui.fragments.map.MapPresenter;
import com.norvino.smartsky.ui.fragments.map.MapRouter;
import com.norvino.smartsky.ui.fragments.map.info.details.FeatureDetailsPresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PointFeatureDetailsPresenter_MembersInjector implements MembersInjector<PointFeatureDetailsPresenter> {
    private final Provider<MapRouter> mapRouterProvider;
    private final Provider<MapPresenter> mapPresenterProvider;
    private final Provider<LocationManager> locationManagerProvider;

    /**
     * Stores the providers without calling them. Each injectMembers call runs get once on every
     * provider.
     */
    public PointFeatureDetailsPresenter_MembersInjector(Provider<MapRouter> mapRouterProvider, Provider<MapPresenter> mapPresenterProvider, Provider<LocationManager> locationManagerProvider) {
        this.mapRouterProvider = mapRouterProvider;
        this.mapPresenterProvider = mapPresenterProvider;
        this.locationManagerProvider = locationManagerProvider;
    }

    public static MembersInjector<PointFeatureDetailsPresenter> create(Provider<MapRouter> mapRouterProvider, Provider<MapPresenter> mapPresenterProvider, Provider<LocationManager> locationManagerProvider) {
        return new PointFeatureDetailsPresenter_MembersInjector(mapRouterProvider, mapPresenterProvider, locationManagerProvider);
    }

    @Override
    public void injectMembers(PointFeatureDetailsPresenter instance) {
        FeatureDetailsPresenter_MembersInjector.injectMapRouter(instance, mapRouterProvider.get());
        FeatureDetailsPresenter_MembersInjector.injectMapPresenter(instance, mapPresenterProvider.get());
        injectLocationManager(instance, locationManagerProvider.get());
    }

    /**
     * Shared setter for every point feature presenter injector. It writes the field directly and
     * replaces any value set before.
     */
    public static void injectLocationManager(PointFeatureDetailsPresenter instance, LocationManager locationManager) {
        instance.locationManager = locationManager;
    }
}
