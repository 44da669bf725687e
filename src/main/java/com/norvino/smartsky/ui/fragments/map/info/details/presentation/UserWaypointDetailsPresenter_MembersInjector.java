/*
 * Fills the fields of a UserWaypointDetailsPresenter from six providers. injectMembers sets the
 * map router and map presenter through FeatureDetailsPresenter_MembersInjector and the location
 * manager through PointFeatureDetailsPresenter_MembersInjector. It then sets the user waypoints
 * repository, context and resources through the static setters here. This class never creates the
 * instance; the instance must already exist, and each injectMembers run overwrites every one of
 * the six fields.
 */
package com.norvino.smartsky.ui.fragments.map.info.details.presentation;

import android.content.Context;
import android.content.res.Resources;
import com.norvino.smartsky.navigation.LocationManager;
import com.norvino.smartsky.repository.UserWaypointsRepository;
import com.norvino.smartsky.ui.fragments.map.MapPresenter;
import com.norvino.smartsky.ui.fragments.map.MapRouter;
import com.norvino.smartsky.ui.fragments.map.info.details.FeatureDetailsPresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserWaypointDetailsPresenter_MembersInjector implements MembersInjector<UserWaypointDetailsPresenter> {
    private final Provider<MapRouter> mapRouterProvider;
    private final Provider<MapPresenter> mapPresenterProvider;
    private final Provider<LocationManager> locationManagerProvider;
    private final Provider<UserWaypointsRepository> userWaypointRepositoryProvider;
    private final Provider<Context> contextProvider;
    private final Provider<Resources> resourcesProvider;

    /**
     * Holds the providers only. No value is requested until injection.
     */
    public UserWaypointDetailsPresenter_MembersInjector(Provider<MapRouter> mapRouterProvider, Provider<MapPresenter> mapPresenterProvider, Provider<LocationManager> locationManagerProvider, Provider<UserWaypointsRepository> userWaypointRepositoryProvider, Provider<Context> contextProvider, Provider<Resources> resourcesProvider) {
        this.mapRouterProvider = mapRouterProvider;
        this.mapPresenterProvider = mapPresenterProvider;
        this.locationManagerProvider = locationManagerProvider;
        this.userWaypointRepositoryProvider = userWaypointRepositoryProvider;
        this.contextProvider = contextProvider;
        this.resourcesProvider = resourcesProvider;
    }

    public static MembersInjector<UserWaypointDetailsPresenter> create(Provider<MapRouter> mapRouterProvider, Provider<MapPresenter> mapPresenterProvider, Provider<LocationManager> locationManagerProvider, Provider<UserWaypointsRepository> userWaypointRepositoryProvider, Provider<Context> contextProvider, Provider<Resources> resourcesProvider) {
        return new UserWaypointDetailsPresenter_MembersInjector(mapRouterProvider, mapPresenterProvider, locationManagerProvider, userWaypointRepositoryProvider, contextProvider, resourcesProvider);
    }

    @Override
    public void injectMembers(UserWaypointDetailsPresenter instance) {
        FeatureDetailsPresenter_MembersInjector.injectMapRouter(instance, mapRouterProvider.get());
        FeatureDetailsPresenter_MembersInjector.injectMapPresenter(instance, mapPresenterProvider.get());
        // The point feature setter accepts this presenter, so it is a PointFeatureDetailsPresenter
        // and gets its location manager the same way as the navaid and designated point
        // presenters.
        PointFeatureDetailsPresenter_MembersInjector.injectLocationManager(instance, locationManagerProvider.get());
        // This presenter's own fields come last. A provider that throws here leaves the three
        // inherited fields already set.
        injectUserWaypointRepository(instance, userWaypointRepositoryProvider.get());
        injectContext(instance, contextProvider.get());
        injectResources(instance, resourcesProvider.get());
    }

    /**
     * Public static setter, so one field can be set without the providers, just as the full
     * injection does in turn.
     */
    public static void injectUserWaypointRepository(UserWaypointDetailsPresenter instance, UserWaypointsRepository userWaypointRepository) {
        instance.userWaypointRepository = userWaypointRepository;
    }

    public static void injectContext(UserWaypointDetailsPresenter instance, Context context) {
        instance.context = context;
    }

    public static void injectResources(UserWaypointDetailsPresenter instance, Resources resources) {
        instance.resources = resources;
    }
}
