/*
 * Supplies a RouteSuggestionHelper by passing a Context from its provider to
 * MapModule.provideRouteSuggestionHelper and throwing a NullPointerException if the module returns
 * null.
 */
package com.norvino.smartsky.dagger.map;

import android.content.Context;

import com.norvino.smartsky.ui.fragments.route.RouteSuggestionHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MapModule_ProvideRouteSuggestionHelperFactory implements Factory<RouteSuggestionHelper> {
  private final MapModule module;

  private final Provider<Context> contextProvider;

  public MapModule_ProvideRouteSuggestionHelperFactory(MapModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public RouteSuggestionHelper get() {
    // Each call pulls the Context again and reruns the module method, because this class stores no
    // result.
    return provideRouteSuggestionHelper(module, contextProvider.get());
  }

  public static MapModule_ProvideRouteSuggestionHelperFactory create(MapModule module,
      Provider<Context> contextProvider) {
    return new MapModule_ProvideRouteSuggestionHelperFactory(module, contextProvider);
  }

  public static RouteSuggestionHelper provideRouteSuggestionHelper(MapModule instance,
      Context context) {
    // Callers that already hold a Context can call this directly and skip the provider.
    return Preconditions.checkNotNull(instance.provideRouteSuggestionHelper(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
