/*
 * Fills the injectable fields of an already built AirspaceDetailsPresenter from five providers
 * that are kept as final fields. injectMembers first sets the map router and map presenter through
 * the static helpers of FeatureDetailsPresenter_MembersInjector. It then sets the airspace
 * repository, context and resources through the static setters of this class. Each call to
 * injectMembers asks every provider for a value again, so a repeated injection may hand out new
 * objects unless a provider returns a shared one.
 */
package com.norvino.smartsky.ui.fragments.map.info.details.presentation;

import android.content.Context;
import android.content.res.Resources;
import com.norvino.smartsky.data.navdata.aeronautical.AirspaceRepository;
import com.norvino.smartsky.ui.fragments.map.MapPresenter;
import com.norvino.smartsky.ui.fragments.map.MapRouter;
import com.norvino.smartsky.ui.fragments.map.info.details.FeatureDetailsPresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AirspaceDetailsPresenter_MembersInjector implements MembersInjector<AirspaceDetailsPresenter> {
    private final Provider<MapRouter> mapRouterProvider;
    private final Provider<MapPresenter> mapPresenterProvider;
    private final Provider<AirspaceRepository> airspaceRepositoryProvider;
    private final Provider<Context> contextProvider;
    private final Provider<Resources> resourcesProvider;

    /**
     * Only stores the providers. No value is requested until injectMembers runs.
     */
    public AirspaceDetailsPresenter_MembersInjector(Provider<MapRouter> mapRouterProvider, Provider<MapPresenter> mapPresenterProvider, Provider<AirspaceRepository> airspaceRepositoryProvider, Provider<Context> contextProvider, Provider<Resources> resourcesProvider) {
        this.mapRouterProvider = mapRouterProvider;
        this.mapPresenterProvider = mapPresenterProvider;
        this.airspaceRepositoryProvider = airspaceRepositoryProvider;
        this.contextProvider = contextProvider;
        this.resourcesProvider = resourcesProvider;
    }

    /**
     * Static factory used in place of the constructor; it takes the providers in the same order.
     */
    public static MembersInjector<AirspaceDetailsPresenter> create(Provider<MapRouter> mapRouterProvider, Provider<MapPresenter> mapPresenterProvider, Provider<AirspaceRepository> airspaceRepositoryProvider, Provider<Context> contextProvider, Provider<Resources> resourcesProvider) {
        return new AirspaceDetailsPresenter_MembersInjector(mapRouterProvider, mapPresenterProvider, airspaceRepositoryProvider, contextProvider, resourcesProvider);
    }

    @Override
    public void injectMembers(AirspaceDetailsPresenter instance) {
        // The fields shared with other feature details presenters are set before this presenter's
        // own fields. If a provider throws, injection stops there, and the fields already set keep
        // their new values.
        FeatureDetailsPresenter_MembersInjector.injectMapRouter(instance, mapRouterProvider.get());
        FeatureDetailsPresenter_MembersInjector.injectMapPresenter(instance, mapPresenterProvider.get());
        injectAirspaceRepository(instance, airspaceRepositoryProvider.get());
        injectContext(instance, contextProvider.get());
        injectResources(instance, resourcesProvider.get());
    }

    /**
     * Assigns the field directly, so the field must be visible within this package. The method can
     * be called alone to set one field without the providers.
     */
    public static void injectAirspaceRepository(AirspaceDetailsPresenter instance, AirspaceRepository airspaceRepository) {
        instance.airspaceRepository = airspaceRepository;
    }

    public static void injectContext(AirspaceDetailsPresenter instance, Context context) {
        instance.context = context;
    }

    public static void injectResources(AirspaceDetailsPresenter instance, Resources resources) {
        instance.resources = resources;
    }
}
