/*
 * Fills a MapSearchPresenter's four dependency fields from Dagger providers: context, map
 * presenter, map router and search use case. injectMembers asks each provider for an instance and
 * passes it to the matching static setter, which writes the field directly. The fields must
 * therefore be visible within the package. The static setters can also be called on their own to
 * set a single field without any providers.
 */
package com.norvino.smartsky.ui.fragments.map.search;

import android.content.Context;

import com.norvino.smartsky.domain.map.search.MapSearchUseCase;
import com.norvino.smartsky.ui.fragments.map.MapPresenter;
import com.norvino.smartsky.ui.fragments.map.MapRouter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MapSearchPresenter_MembersInjector implements MembersInjector<MapSearchPresenter> {
    private final Provider<Context> contextProvider;

    private final Provider<MapPresenter> mapControllerProvider;

    private final Provider<MapRouter> mapRouterProvider;

    private final Provider<MapSearchUseCase> mapSearchUseCaseProvider;

    /**
     * Stores only the providers and fetches nothing yet. Each injectMembers call invokes get()
     * again, so it may receive a new instance or a shared one depending on how the provider was
     * bound.
     */
    public MapSearchPresenter_MembersInjector(Provider<Context> contextProvider, Provider<MapPresenter> mapControllerProvider, Provider<MapRouter> mapRouterProvider, Provider<MapSearchUseCase> mapSearchUseCaseProvider) {
        this.contextProvider = contextProvider;
        this.mapControllerProvider = mapControllerProvider;
        this.mapRouterProvider = mapRouterProvider;
        this.mapSearchUseCaseProvider = mapSearchUseCaseProvider;
    }

    public static MembersInjector<MapSearchPresenter> create(Provider<Context> contextProvider, Provider<MapPresenter> mapControllerProvider, Provider<MapRouter> mapRouterProvider, Provider<MapSearchUseCase> mapSearchUseCaseProvider) {
        return new MapSearchPresenter_MembersInjector(contextProvider, mapControllerProvider, mapRouterProvider, mapSearchUseCaseProvider);
    }

    @Override
    public void injectMembers(MapSearchPresenter instance) {
        // The fields are set in a fixed order: context, map controller, map router, then search
        // use case. If a provider throws, the fields after it are left unset.
        injectContext(instance, contextProvider.get());
        injectMapController(instance, mapControllerProvider.get());
        injectMapRouter(instance, mapRouterProvider.get());
        injectMapSearchUseCase(instance, mapSearchUseCaseProvider.get());
    }

    public static void injectContext(MapSearchPresenter instance, Context context) {
        instance.context = context;
    }

    public static void injectMapController(MapSearchPresenter instance, MapPresenter mapController) {
        instance.mapController = mapController;
    }

    public static void injectMapRouter(MapSearchPresenter instance, MapRouter mapRouter) {
        instance.mapRouter = mapRouter;
    }

    public static void injectMapSearchUseCase(MapSearchPresenter instance, MapSearchUseCase mapSearchUseCase) {
        instance.mapSearchUseCase = mapSearchUseCase;
    }
}
