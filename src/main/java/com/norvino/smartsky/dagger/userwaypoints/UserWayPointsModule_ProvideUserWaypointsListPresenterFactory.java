/*
 * Supplies a UserWaypointsListPresenter to Dagger by collecting a Context, a MainRouter, a
 * UserWaypointsRepository and a SyncDataUseCase from their providers and passing them, with the
 * module, to UserWayPointsModule.provideUserWaypointsListPresenter. The static create method wraps
 * the module and providers in a factory. The static provide method makes the module call and
 * rejects a null result. Dependencies are resolved only when get() runs, not when the factory is
 * built.
 */
package com.norvino.smartsky.dagger.userwaypoints;

import android.content.Context;

import com.norvino.smartsky.domain.route.SyncDataUseCase;
import com.norvino.smartsky.repository.UserWaypointsRepository;
import com.norvino.smartsky.ui.activity.main.routing.MainRouter;
import com.norvino.smartsky.ui.fragments.menu.poi.UserWaypointsListPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserWayPointsModule_ProvideUserWaypointsListPresenterFactory implements Factory<UserWaypointsListPresenter> {
  private final UserWayPointsModule module;

  private final Provider<Context> contextProvider;

  private final Provider<MainRouter> tabsRouterProvider;

  private final Provider<UserWaypointsRepository> userWaypointsRepositoryProvider;

  private final Provider<SyncDataUseCase> syncDataUseCaseProvider;

  public UserWayPointsModule_ProvideUserWaypointsListPresenterFactory(UserWayPointsModule module,
      Provider<Context> contextProvider, Provider<MainRouter> tabsRouterProvider,
      Provider<UserWaypointsRepository> userWaypointsRepositoryProvider,
      Provider<SyncDataUseCase> syncDataUseCaseProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.tabsRouterProvider = tabsRouterProvider;
    this.userWaypointsRepositoryProvider = userWaypointsRepositoryProvider;
    this.syncDataUseCaseProvider = syncDataUseCaseProvider;
  }

  @Override
  public UserWaypointsListPresenter get() {
    // Each call asks all four providers again and calls the module method again, so whether
    // presenters are shared depends on those providers and the module, not on this factory.
    return provideUserWaypointsListPresenter(module, contextProvider.get(), tabsRouterProvider.get(), userWaypointsRepositoryProvider.get(), syncDataUseCaseProvider.get());
  }

  public static UserWayPointsModule_ProvideUserWaypointsListPresenterFactory create(
      UserWayPointsModule module, Provider<Context> contextProvider,
      Provider<MainRouter> tabsRouterProvider,
      Provider<UserWaypointsRepository> userWaypointsRepositoryProvider,
      Provider<SyncDataUseCase> syncDataUseCaseProvider) {
    return new UserWayPointsModule_ProvideUserWaypointsListPresenterFactory(module, contextProvider, tabsRouterProvider, userWaypointsRepositoryProvider, syncDataUseCaseProvider);
  }

  public static UserWaypointsListPresenter provideUserWaypointsListPresenter(
      UserWayPointsModule instance, Context context, MainRouter tabsRouter,
      UserWaypointsRepository userWaypointsRepository, SyncDataUseCase syncDataUseCase) {
    // checkNotNull throws a NullPointerException with this message if the module method returns
    // null, so get() never hands out null.
    return Preconditions.checkNotNull(instance.provideUserWaypointsListPresenter(context, tabsRouter, userWaypointsRepository, syncDataUseCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
