/*
 * Fills the fields of a NavaidDetailsPresenter from six providers. injectMembers goes from the
 * most general fields to the most specific. The map router and map presenter are set through
 * FeatureDetailsPresenter_MembersInjector and the location manager through
 * PointFeatureDetailsPresenter_MembersInjector. Then the context, navaid repository and resources
 * are set through the static setters of this class. Values are fetched from the providers at
 * injection time, not when the injector is made.
 */
package com.norvino.smartsky.ui.fragments.map.info.details.presentation;

import android.content.Context;
import android.content.res.Resources;
import com.norvino.smartsky.data.navdata.aeronautical.NavaidRepository;
import com.norvino.smartsky.navigation.LocationManager;
import com.norvino.smartsky.ui.fragments.map.MapPresenter;
import com.norvino.smartsky.ui.fragments.map.MapRouter;
import com.norvino.smartsky.ui.fragments.map.info.details.FeatureDetailsPresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NavaidDetailsPresenter_MembersInjector implements MembersInjector<NavaidDetailsPresenter> {
    private final Provider<MapRouter> mapRouterProvider;
    private final Provider<MapPresenter> mapPresenterProvider;
    private final Provider<LocationManager> locationManagerProvider;
    private final Provider<Context> contextProvider;
    private final Provider<NavaidRepository> navaidRepositoryProvider;
    private final Provider<Resources> resourcesProvider;

    /**
     * Takes six providers, each of a different type; create passes them in exactly this order.
     */
    public NavaidDetailsPresenter_MembersInjector(Provider<MapRouter> mapRouterProvider, Provider<MapPresenter> mapPresenterProvider, Provider<LocationManager> locationManagerProvider, Provider<Context> contextProvider, Provider<NavaidRepository> navaidRepositoryProvider, Provider<Resources> resourcesProvider) {
        this.mapRouterProvider = mapRouterProvider;
        this.mapPresenterProvider = mapPresenterProvider;
        this.locationManagerProvider = locationManagerProvider;
        this.contextProvider = contextProvider;
        this.navaidRepositoryProvider = navaidRepositoryProvider;
        this.resourcesProvider = resourcesProvider;
    }

    /**
     * Static factory that returns the injector behind the MembersInjector interface.
     */
    public static MembersInjector<NavaidDetailsPresenter> create(Provider<MapRouter> mapRouterProvider, Provider<MapPresenter> mapPresenterProvider, Provider<LocationManager> locationManagerProvider, Provider<Context> contextProvider, Provider<NavaidRepository> navaidRepositoryProvider, Provider<Resources> resourcesProvider) {
        return new NavaidDetailsPresenter_MembersInjector(mapRouterProvider, mapPresenterProvider, locationManagerProvider, contextProvider, navaidRepositoryProvider, resourcesProvider);
    }

    @Override
    public void injectMembers(NavaidDetailsPresenter instance) {
        FeatureDetailsPresenter_MembersInjector.injectMapRouter(instance, mapRouterProvider.get());
        FeatureDetailsPresenter_MembersInjector.injectMapPresenter(instance, mapPresenterProvider.get());
        // The point feature setter accepts this presenter, so it is a PointFeatureDetailsPresenter
        // and takes its location manager field from there.
        PointFeatureDetailsPresenter_MembersInjector.injectLocationManager(instance, locationManagerProvider.get());
        injectContext(instance, contextProvider.get());
        // This presenter's own fields follow the inherited ones. If the navaid repository provider
        // throws, the inherited fields and the context are already set.
        injectNavaidRepository(instance, navaidRepositoryProvider.get());
        injectResources(instance, resourcesProvider.get());
    }

    public static void injectContext(NavaidDetailsPresenter instance, Context context) {
        instance.context = context;
    }

    /**
     * Writes the field directly. It can be called alone to give a presenter a repository without
     * running the whole injection.
     */
    public static void injectNavaidRepository(NavaidDetailsPresenter instance, NavaidRepository navaidRepository) {
        instance.navaidRepository = navaidRepository;
    }

    public static void injectResources(NavaidDetailsPresenter instance, Resources resources) {
        instance.resources = resources;
    }
}
