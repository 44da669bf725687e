/*
 * Supplies a ProceduresLocalDataSource from the dependency-free
 * ProceduresModule.provideProceduresLocalDataSources, using one shared stateless factory.
 */
package com.norvino.smartsky.dagger.application.modules;

import com.norvino.smartsky.data.procedures.local.ProceduresLocalDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProceduresModule_ProvideProceduresLocalDataSourcesFactory implements Factory<ProceduresLocalDataSource> {
  /**
   * Created once when the class loads and shared by every create() caller, since the factory
   * carries no per-use state.
   */
  private static final ProceduresModule_ProvideProceduresLocalDataSourcesFactory INSTANCE = new ProceduresModule_ProvideProceduresLocalDataSourcesFactory();

  @Override
  public ProceduresLocalDataSource get() {
    return provideProceduresLocalDataSources();
  }

  public static ProceduresModule_ProvideProceduresLocalDataSourcesFactory create() {
    // Returns the shared instance instead of a new factory.
    return INSTANCE;
  }

  public static ProceduresLocalDataSource provideProceduresLocalDataSources() {
    return Preconditions.checkNotNull(ProceduresModule.provideProceduresLocalDataSources(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
