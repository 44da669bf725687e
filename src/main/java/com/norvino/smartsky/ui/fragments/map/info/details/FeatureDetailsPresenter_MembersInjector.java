/*
 * Fills the mapRouter and mapPresenter fields of a FeatureDetailsPresenter from two Providers
 * given at construction. injectMembers asks each Provider for a value at the moment of injection,
 * so whether the values are shared is up to the providers. The static inject methods do the actual
 * field writes, and the ProcedurePointDetailsPresenter injector calls them for its presenter too.
 */
package com.norvino.smartsky.ui.fragments.map.info.details;

import com.norvino.smartsky.ui.fragments.map.MapPresenter;
import com.norvino.smartsky.ui.fragments.map.MapRouter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeatureDetailsPresenter_MembersInjector implements MembersInjector<FeatureDetailsPresenter> {
    private final Provider<MapRouter> mapRouterProvider;
    private final Provider<MapPresenter> mapPresenterProvider;

    public FeatureDetailsPresenter_MembersInjector(Provider<MapRouter> mapRouterProvider, Provider<MapPresenter> mapPresenterProvider) {
        this.mapRouterProvider = mapRouterProvider;
        this.mapPresenterProvider = mapPresenterProvider;
    }

    public static MembersInjector<FeatureDetailsPresenter> create(Provider<MapRouter> mapRouterProvider, Provider<MapPresenter> mapPresenterProvider) {
        return new FeatureDetailsPresenter_MembersInjector(mapRouterProvider, mapPresenterProvider);
    }

    public void injectMembers(FeatureDetailsPresenter instance) {
        // The router is set before the presenter; if a Provider throws, injection stops with the
        // later field left unset.
        injectMapRouter(instance, mapRouterProvider.get());
        injectMapPresenter(instance, mapPresenterProvider.get());
    }

    public static void injectMapRouter(FeatureDetailsPresenter instance, MapRouter mapRouter) {
        instance.mapRouter = mapRouter;
    }

    public static void injectMapPresenter(FeatureDetailsPresenter instance, MapPresenter mapPresenter) {
        instance.mapPresenter = mapPresenter;
    }
}
