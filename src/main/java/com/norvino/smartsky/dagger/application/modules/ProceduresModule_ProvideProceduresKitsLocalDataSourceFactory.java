/*
 * Supplies a ProceduresKitsLocalDataSource from
 * ProceduresModule.provideProceduresKitsLocalDataSource, which takes no dependencies, so the
 * factory has no fields beyond one shared instance.
 */
package com.norvino.smartsky.dagger.application.modules;

import com.norvino.smartsky.data.procedures.local.ProceduresKitsLocalDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProceduresModule_ProvideProceduresKitsLocalDataSourceFactory implements Factory<ProceduresKitsLocalDataSource> {
  /**
   * With no providers to hold, one stateless factory serves every caller.
   */
  private static final ProceduresModule_ProvideProceduresKitsLocalDataSourceFactory INSTANCE = new ProceduresModule_ProvideProceduresKitsLocalDataSourceFactory();

  @Override
  public ProceduresKitsLocalDataSource get() {
    return provideProceduresKitsLocalDataSource();
  }

  public static ProceduresModule_ProvideProceduresKitsLocalDataSourceFactory create() {
    // Always returns the same shared factory object rather than allocating a new one.
    return INSTANCE;
  }

  public static ProceduresKitsLocalDataSource provideProceduresKitsLocalDataSource() {
    return Preconditions.checkNotNull(ProceduresModule.provideProceduresKitsLocalDataSource(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
