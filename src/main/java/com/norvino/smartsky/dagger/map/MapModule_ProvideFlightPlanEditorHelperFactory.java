/*
 * Builds a RouteEditorHelper through MapModule.provideFlightPlanEditorHelper from a
 * SuggestionsSearchUseCase and a RouteManager, both drawn from providers. get() fetches the two
 * dependencies in argument order. The static helper then calls the module and throws a
 * NullPointerException if it returns null. MapModule_ProvideSuggestionsSearchUseCaseFactory in
 * this package produces the SuggestionsSearchUseCase type used here.
 */
package com.norvino.smartsky.dagger.map;

import com.norvino.smartsky.domain.route.SuggestionsSearchUseCase;
import com.norvino.smartsky.navigation.route.RouteManager;
import com.norvino.smartsky.ui.fragments.route.editor.RouteEditorHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MapModule_ProvideFlightPlanEditorHelperFactory implements Factory<RouteEditorHelper> {
  private final MapModule module;

  private final Provider<SuggestionsSearchUseCase> suggestionsSearchUseCaseProvider;

  private final Provider<RouteManager> routeManagerProvider;

  public MapModule_ProvideFlightPlanEditorHelperFactory(MapModule module,
      Provider<SuggestionsSearchUseCase> suggestionsSearchUseCaseProvider,
      Provider<RouteManager> routeManagerProvider) {
    this.module = module;
    this.suggestionsSearchUseCaseProvider = suggestionsSearchUseCaseProvider;
    this.routeManagerProvider = routeManagerProvider;
  }

  @Override
  public RouteEditorHelper get() {
    // Java evaluates the arguments left to right, so the use case provider is asked before the
    // route manager provider. If either one throws, the module method is never reached.
    return provideFlightPlanEditorHelper(
        module, suggestionsSearchUseCaseProvider.get(), routeManagerProvider.get());
  }

  public static MapModule_ProvideFlightPlanEditorHelperFactory create(MapModule module,
      Provider<SuggestionsSearchUseCase> suggestionsSearchUseCaseProvider,
      Provider<RouteManager> routeManagerProvider) {
    return new MapModule_ProvideFlightPlanEditorHelperFactory(module, suggestionsSearchUseCaseProvider, routeManagerProvider);
  }

  public static RouteEditorHelper provideFlightPlanEditorHelper(MapModule instance,
      SuggestionsSearchUseCase suggestionsSearchUseCase, RouteManager routeManager) {
    return Preconditions.checkNotNull(instance.provideFlightPlanEditorHelper(suggestionsSearchUseCase, routeManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
