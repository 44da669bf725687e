/*
 * Fills the fields of a DesignatedPointDetailsPresenter from five providers and reuses the setters
 * of two other injectors. injectMembers sets the map router and map presenter through
 * FeatureDetailsPresenter_MembersInjector and the location manager through
 * PointFeatureDetailsPresenter_MembersInjector. It then sets the context and resources with the
 * static setters here. The instance is passed to
 * PointFeatureDetailsPresenter_MembersInjector.injectLocationManager, so the presenter is a
 * PointFeatureDetailsPresenter, and that field is set there rather than in this class.
 */
package com.norvino.smartsky.ui.fragments.map.info.details.presentation;

import android.content.Context;
import android.content.res.Resources;
import com.norvino.smartsky.navigation.LocationManager;
import com.norvino.smartsky.ui.fragments.map.MapPresenter;
import com.norvino.smartsky.ui.fragments.map.MapRouter;
import com.norvino.smartsky.ui.fragments.map.info.details.FeatureDetailsPresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DesignatedPointDetailsPresenter_MembersInjector implements MembersInjector<DesignatedPointDetailsPresenter> {
    private final Provider<MapRouter> mapRouterProvider;
    private final Provider<MapPresenter> mapPresenterProvider;
    private final Provider<LocationManager> locationManagerProvider;
    private final Provider<Context> contextProvider;
    private final Provider<Resources> resourcesProvider;

    /**
     * Only stores the providers. Each one is asked for a value on every injectMembers call.
     */
    public DesignatedPointDetailsPresenter_MembersInjector(Provider<MapRouter> mapRouterProvider, Provider<MapPresenter> mapPresenterProvider, Provider<LocationManager> locationManagerProvider, Provider<Context> contextProvider, Provider<Resources> resourcesProvider) {
        this.mapRouterProvider = mapRouterProvider;
        this.mapPresenterProvider = mapPresenterProvider;
        this.locationManagerProvider = locationManagerProvider;
        this.contextProvider = contextProvider;
        this.resourcesProvider = resourcesProvider;
    }

    public static MembersInjector<DesignatedPointDetailsPresenter> create(Provider<MapRouter> mapRouterProvider, Provider<MapPresenter> mapPresenterProvider, Provider<LocationManager> locationManagerProvider, Provider<Context> contextProvider, Provider<Resources> resourcesProvider) {
        return new DesignatedPointDetailsPresenter_MembersInjector(mapRouterProvider, mapPresenterProvider, locationManagerProvider, contextProvider, resourcesProvider);
    }

    @Override
    public void injectMembers(DesignatedPointDetailsPresenter instance) {
        FeatureDetailsPresenter_MembersInjector.injectMapRouter(instance, mapRouterProvider.get());
        FeatureDetailsPresenter_MembersInjector.injectMapPresenter(instance, mapPresenterProvider.get());
        // This class has no setter for the location manager, so it calls the one declared for
        // point features.
        PointFeatureDetailsPresenter_MembersInjector.injectLocationManager(instance, locationManagerProvider.get());
        injectContext(instance, contextProvider.get());
        injectResources(instance, resourcesProvider.get());
    }

    /**
     * Both setters write fields directly, so the context and resources fields must be reachable
     * from this package.
     */
    public static void injectContext(DesignatedPointDetailsPresenter instance, Context context) {
        instance.context = context;
    }

    public static void injectResources(DesignatedPointDetailsPresenter instance, Resources resources) {
        instance.resources = resources;
    }
}
