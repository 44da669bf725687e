/*
 * Supplies UserWaypointsRepository instances from the static, argument-free
 * AeronauticalModule.provideUserWaypointRepo, null-checking each result.
 */
package com.norvino.smartsky.dagger.application.modules;

import com.norvino.smartsky.repository.UserWaypointsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AeronauticalModule_ProvideUserWaypointRepoFactory implements Factory<UserWaypointsRepository> {
  /**
   * The factory has no fields, so create() hands every caller this one shared instance.
   */
  private static final AeronauticalModule_ProvideUserWaypointRepoFactory INSTANCE = new AeronauticalModule_ProvideUserWaypointRepoFactory();

  @Override
  public UserWaypointsRepository get() {
    // Calls the module method on every get(); no repository is cached here.
    return provideUserWaypointRepo();
  }

  public static AeronauticalModule_ProvideUserWaypointRepoFactory create() {
    return INSTANCE;
  }

  public static UserWaypointsRepository provideUserWaypointRepo() {
    return Preconditions.checkNotNull(AeronauticalModule.provideUserWaypointRepo(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
