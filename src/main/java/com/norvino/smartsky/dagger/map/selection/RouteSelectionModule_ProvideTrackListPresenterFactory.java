/*
 * Supplies TrackListPresenter instances by passing a Context and a MapPresenter, both resolved
 * from held providers, to RouteSelectionModule.provideTrackListPresenter. The constructor and
 * create() store references only. get() performs the lookups, and the static
 * provideTrackListPresenter enforces a non-null result.
 */
package com.norvino.smartsky.dagger.map.selection;

import android.content.Context;

import com.norvino.smartsky.ui.dialogs.TrackListPresenter;
import com.norvino.smartsky.ui.fragments.map.MapPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RouteSelectionModule_ProvideTrackListPresenterFactory implements Factory<TrackListPresenter> {
  private final RouteSelectionModule module;

  private final Provider<Context> contextProvider;

  /**
   * Resolved on each get(), so the presenter receives whatever MapPresenter this provider returns
   * at that moment.
   */
  private final Provider<MapPresenter> mapPresenterProvider;

  public RouteSelectionModule_ProvideTrackListPresenterFactory(RouteSelectionModule module,
      Provider<Context> contextProvider, Provider<MapPresenter> mapPresenterProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.mapPresenterProvider = mapPresenterProvider;
  }

  @Override
  public TrackListPresenter get() {
    return provideTrackListPresenter(module, contextProvider.get(), mapPresenterProvider.get());
  }

  public static RouteSelectionModule_ProvideTrackListPresenterFactory create(
      RouteSelectionModule module, Provider<Context> contextProvider,
      Provider<MapPresenter> mapPresenterProvider) {
    return new RouteSelectionModule_ProvideTrackListPresenterFactory(module, contextProvider, mapPresenterProvider);
  }

  public static TrackListPresenter provideTrackListPresenter(RouteSelectionModule instance,
      Context context, MapPresenter mapPresenter) {
    // A null from the module raises NullPointerException here rather than reaching the caller.
    return Preconditions.checkNotNull(instance.provideTrackListPresenter(context, mapPresenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
