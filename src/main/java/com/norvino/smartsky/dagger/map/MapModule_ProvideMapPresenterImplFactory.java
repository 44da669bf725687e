/*
 * Assembles a MapPresenterImpl by passing nine dependencies, each drawn from its own provider, to
 * MapModule.provideMapPresenterImpl. Sibling factories in this package produce several of those
 * inputs: the MapRouter, RouteEditorHelper, AutoNightModeDetector, NotamSettingsProvider and
 * MapTapSearchUseCase. get() resolves every provider in parameter order and then calls the static
 * helper, which invokes the module and throws a NullPointerException if it returns null. The
 * static helper can also be called directly with objects that are already resolved.
 */
package com.norvino.smartsky.dagger.map;

import android.content.Context;

import com.norvino.smartsky.dagger.utils.FileUtils;
import com.norvino.smartsky.domain.map.MapTapSearchUseCase;
import com.norvino.smartsky.models.NotamSettingsProvider;
import com.norvino.smartsky.navigation.LocationManager;
import com.norvino.smartsky.repository.UserWaypointsRepository;
import com.norvino.smartsky.ui.fragments.map.MapPresenterImpl;
import com.norvino.smartsky.ui.fragments.map.MapRouter;
import com.norvino.smartsky.ui.fragments.route.editor.RouteEditorHelper;
import com.norvino.smartsky.utils.AutoNightModeDetector;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MapModule_ProvideMapPresenterImplFactory implements Factory<MapPresenterImpl> {
  private final MapModule module;

  private final Provider<Context> contextProvider;

  private final Provider<FileUtils> fileUtilsProvider;

  private final Provider<LocationManager> locationManagerProvider;

  private final Provider<MapRouter> routerProvider;

  private final Provider<RouteEditorHelper> routeEditorHelperProvider;

  private final Provider<AutoNightModeDetector> autoNightModeDetectorProvider;

  /**
   * Although it is named notamSettingsProvider, this is a Provider of NotamSettingsProvider; get()
   * calls it to obtain the settings object itself.
   */
  private final Provider<NotamSettingsProvider> notamSettingsProvider;

  private final Provider<UserWaypointsRepository> userWaypointsRepositoryProvider;

  private final Provider<MapTapSearchUseCase> mapTapSearchUseCaseProvider;

  /**
   * Only stores the module and the providers. No provider is queried here, so building the factory
   * creates no dependency yet.
   */
  public MapModule_ProvideMapPresenterImplFactory(MapModule module,
      Provider<Context> contextProvider, Provider<FileUtils> fileUtilsProvider,
      Provider<LocationManager> locationManagerProvider, Provider<MapRouter> routerProvider,
      Provider<RouteEditorHelper> routeEditorHelperProvider,
      Provider<AutoNightModeDetector> autoNightModeDetectorProvider,
      Provider<NotamSettingsProvider> notamSettingsProvider,
      Provider<UserWaypointsRepository> userWaypointsRepositoryProvider,
      Provider<MapTapSearchUseCase> mapTapSearchUseCaseProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.fileUtilsProvider = fileUtilsProvider;
    this.locationManagerProvider = locationManagerProvider;
    this.routerProvider = routerProvider;
    this.routeEditorHelperProvider = routeEditorHelperProvider;
    this.autoNightModeDetectorProvider = autoNightModeDetectorProvider;
    this.notamSettingsProvider = notamSettingsProvider;
    this.userWaypointsRepositoryProvider = userWaypointsRepositoryProvider;
    this.mapTapSearchUseCaseProvider = mapTapSearchUseCaseProvider;
  }

  @Override
  public MapPresenterImpl get() {
    // Each call asks all nine providers once, from context through mapTapSearchUseCase, before the
    // module runs. A provider that throws stops the chain, and the providers after it are not
    // asked. Nothing is cached here, so repeated calls run the module method again.
    return provideMapPresenterImpl(module, contextProvider.get(), fileUtilsProvider.get(), locationManagerProvider.get(), routerProvider.get(), routeEditorHelperProvider.get(), autoNightModeDetectorProvider.get(), notamSettingsProvider.get(), userWaypointsRepositoryProvider.get(), mapTapSearchUseCaseProvider.get());
  }

  /**
   * Takes the same ten arguments in the same order as the constructor. Adding a dependency means
   * changing this signature, the constructor, the fields, get() and the static helper together.
   */
  public static MapModule_ProvideMapPresenterImplFactory create(MapModule module,
      Provider<Context> contextProvider, Provider<FileUtils> fileUtilsProvider,
      Provider<LocationManager> locationManagerProvider, Provider<MapRouter> routerProvider,
      Provider<RouteEditorHelper> routeEditorHelperProvider,
      Provider<AutoNightModeDetector> autoNightModeDetectorProvider,
      Provider<NotamSettingsProvider> notamSettingsProvider,
      Provider<UserWaypointsRepository> userWaypointsRepositoryProvider,
      Provider<MapTapSearchUseCase> mapTapSearchUseCaseProvider) {
    return new MapModule_ProvideMapPresenterImplFactory(module, contextProvider, fileUtilsProvider, locationManagerProvider, routerProvider, routeEditorHelperProvider, autoNightModeDetectorProvider, notamSettingsProvider, userWaypointsRepositoryProvider, mapTapSearchUseCaseProvider);
  }

  public static MapPresenterImpl provideMapPresenterImpl(MapModule instance, Context context,
      FileUtils fileUtils, LocationManager locationManager, MapRouter router,
      RouteEditorHelper routeEditorHelper, AutoNightModeDetector autoNightModeDetector,
      NotamSettingsProvider notamSettingsProvider,
      UserWaypointsRepository userWaypointsRepository, MapTapSearchUseCase mapTapSearchUseCase) {
    // The arguments go to the module in the order they arrive. checkNotNull passes a non-null
    // presenter through unchanged and otherwise throws with the message shown.
    return Preconditions.checkNotNull(instance.provideMapPresenterImpl(context, fileUtils, locationManager, router, routeEditorHelper, autoNightModeDetector, notamSettingsProvider, userWaypointsRepository, mapTapSearchUseCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
