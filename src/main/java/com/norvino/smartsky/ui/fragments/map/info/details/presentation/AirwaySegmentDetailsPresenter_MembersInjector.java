/*
 * Fills the injectable fields of an AirwaySegmentDetailsPresenter from five providers kept as
 * final fields. injectMembers sets the two map fields shared with other feature details presenters
 * through FeatureDetailsPresenter_MembersInjector. It then sets the airway segment repository,
 * context and resources through the static setters below. A value is pulled from each provider on
 * every injectMembers call, not at construction.
 */
package com.norvino.smartsky.ui.fragments.map.info.details.presentation;

import android.content.Context;
import android.content.res.Resources;
import com.norvino.smartsky.data.navdata.aeronautical.AirwaySegmentRepository;
import com.norvino.smartsky.ui.fragments.map.MapPresenter;
import com.norvino.smartsky.ui.fragments.map.MapRouter;
import com.norvino.smartsky.ui.fragments.map.info.details.FeatureDetailsPresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AirwaySegmentDetailsPresenter_MembersInjector implements MembersInjector<AirwaySegmentDetailsPresenter> {
    private final Provider<MapRouter> mapRouterProvider;
    private final Provider<MapPresenter> mapPresenterProvider;
    private final Provider<AirwaySegmentRepository> airwaySegmentRepoProvider;
    private final Provider<Context> contextProvider;
    private final Provider<Resources> resourcesProvider;

    /**
     * Only keeps references. A null provider passed here fails later, with a NullPointerException
     * when injectMembers calls get on it.
     */
    public AirwaySegmentDetailsPresenter_MembersInjector(Provider<MapRouter> mapRouterProvider, Provider<MapPresenter> mapPresenterProvider, Provider<AirwaySegmentRepository> airwaySegmentRepoProvider, Provider<Context> contextProvider, Provider<Resources> resourcesProvider) {
        this.mapRouterProvider = mapRouterProvider;
        this.mapPresenterProvider = mapPresenterProvider;
        this.airwaySegmentRepoProvider = airwaySegmentRepoProvider;
        this.contextProvider = contextProvider;
        this.resourcesProvider = resourcesProvider;
    }

    public static MembersInjector<AirwaySegmentDetailsPresenter> create(Provider<MapRouter> mapRouterProvider, Provider<MapPresenter> mapPresenterProvider, Provider<AirwaySegmentRepository> airwaySegmentRepoProvider, Provider<Context> contextProvider, Provider<Resources> resourcesProvider) {
        return new AirwaySegmentDetailsPresenter_MembersInjector(mapRouterProvider, mapPresenterProvider, airwaySegmentRepoProvider, contextProvider, resourcesProvider);
    }

    /**
     * The map fields come first, then this presenter's own fields. A provider that throws leaves
     * every later field unset.
     */
    @Override
    public void injectMembers(AirwaySegmentDetailsPresenter instance) {
        FeatureDetailsPresenter_MembersInjector.injectMapRouter(instance, mapRouterProvider.get());
        FeatureDetailsPresenter_MembersInjector.injectMapPresenter(instance, mapPresenterProvider.get());
        injectAirwaySegmentRepo(instance, airwaySegmentRepoProvider.get());
        injectContext(instance, contextProvider.get());
        injectResources(instance, resourcesProvider.get());
    }

    /**
     * Public and static, so the field can be set on its own without any provider. The field is
     * written directly, so it cannot be private.
     */
    public static void injectAirwaySegmentRepo(AirwaySegmentDetailsPresenter instance, AirwaySegmentRepository airwaySegmentRepo) {
        instance.airwaySegmentRepo = airwaySegmentRepo;
    }

    public static void injectContext(AirwaySegmentDetailsPresenter instance, Context context) {
        instance.context = context;
    }

    /**
     * Stores the given Resources as passed and replaces any earlier value.
     */
    public static void injectResources(AirwaySegmentDetailsPresenter instance, Resources resources) {
        instance.resources = resources;
    }
}
