/*
 * Supplies an UnpackManager through the no-argument InstallManagersModule.provideUnpackManager.
 * This is the type the nav-data install manager factory in this package takes as an input.
 */
package com.norvino.smartsky.dagger.application.modules;

import com.norvino.smartsky.installManagers.managers.UnpackManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InstallManagersModule_ProvideUnpackManagerFactory implements Factory<UnpackManager> {
  /**
   * Shared stateless instance handed out by create().
   */
  private static final InstallManagersModule_ProvideUnpackManagerFactory INSTANCE = new InstallManagersModule_ProvideUnpackManagerFactory();

  @Override
  public UnpackManager get() {
    return provideUnpackManager();
  }

  public static InstallManagersModule_ProvideUnpackManagerFactory create() {
    return INSTANCE;
  }

  public static UnpackManager provideUnpackManager() {
    // A null from the module method aborts with this message.
    return Preconditions.checkNotNull(InstallManagersModule.provideUnpackManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
