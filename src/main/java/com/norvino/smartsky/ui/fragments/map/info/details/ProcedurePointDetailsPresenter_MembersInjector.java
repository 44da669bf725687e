/*
 * Fills three fields of a ProcedurePointDetailsPresenter, mapRouter, mapPresenter and
 * locationManager, each taken from its own Provider when injectMembers runs. Instead of writing
 * the fields itself, it calls the static inject methods of FeatureDetailsPresenter_MembersInjector
 * and PointFeatureDetailsPresenter_MembersInjector. The presenter must therefore be of a type
 * those methods accept, which for the first includes FeatureDetailsPresenter.
 */
package com.norvino.smartsky.ui.fragments.map.info.details;

import com.norvino.smartsky.navigation.LocationManager;
import com.norvino.smartsky.ui.fragments.map.MapPresenter;
import com.norvino.smartsky.ui.fragments.map.MapRouter;
import com.norvino.smartsky.ui.fragments.map.info.details.presentation.PointFeatureDetailsPresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProcedurePointDetailsPresenter_MembersInjector implements MembersInjector<ProcedurePointDetailsPresenter> {
    private final Provider<MapRouter> mapRouterProvider;
    private final Provider<MapPresenter> mapPresenterProvider;
    private final Provider<LocationManager> locationManagerProvider;

    public ProcedurePointDetailsPresenter_MembersInjector(Provider<MapRouter> mapRouterProvider, Provider<MapPresenter> mapPresenterProvider, Provider<LocationManager> locationManagerProvider) {
        this.mapRouterProvider = mapRouterProvider;
        this.mapPresenterProvider = mapPresenterProvider;
        this.locationManagerProvider = locationManagerProvider;
    }

    /**
     * Only wraps the constructor; the providers are stored, not called, until injectMembers runs.
     */
    public static MembersInjector<ProcedurePointDetailsPresenter> create(Provider<MapRouter> mapRouterProvider, Provider<MapPresenter> mapPresenterProvider, Provider<LocationManager> locationManagerProvider) {
        return new ProcedurePointDetailsPresenter_MembersInjector(mapRouterProvider, mapPresenterProvider, locationManagerProvider);
    }

    public void injectMembers(ProcedurePointDetailsPresenter instance) {
        // Order is router, presenter, then location manager, so a Provider that throws leaves the
        // later fields unset.
        FeatureDetailsPresenter_MembersInjector.injectMapRouter(instance, mapRouterProvider.get());
        FeatureDetailsPresenter_MembersInjector.injectMapPresenter(instance, mapPresenterProvider.get());
        PointFeatureDetailsPresenter_MembersInjector.injectLocationManager(instance, locationManagerProvider.get());
    }
}
