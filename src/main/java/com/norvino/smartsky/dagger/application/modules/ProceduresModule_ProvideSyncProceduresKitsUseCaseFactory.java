/*
 * Supplies a SyncProceduresKitsUseCase from a local and a remote procedures-kits source, both
 * resolved from providers on every get() call. They are handed to
 * ProceduresModule.provideSyncProceduresKitsUseCase via the static helper, which guards against a
 * null result. The factory keeps only the two providers and no built use case.
 */
package com.norvino.smartsky.dagger.application.modules;

import com.norvino.smartsky.data.procedures.local.ProceduresKitsLocalDataSource;
import com.norvino.smartsky.data.procedures.remote.ProceduresKitsRemoteDataSource;
import com.norvino.smartsky.domain.procedures.SyncProceduresKitsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProceduresModule_ProvideSyncProceduresKitsUseCaseFactory implements Factory<SyncProceduresKitsUseCase> {
  private final Provider<ProceduresKitsLocalDataSource> localDataSourceProvider;

  private final Provider<ProceduresKitsRemoteDataSource> remoteDataSourceProvider;

  public ProceduresModule_ProvideSyncProceduresKitsUseCaseFactory(Provider<ProceduresKitsLocalDataSource> localDataSourceProvider, Provider<ProceduresKitsRemoteDataSource> remoteDataSourceProvider) {
    this.localDataSourceProvider = localDataSourceProvider;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public SyncProceduresKitsUseCase get() {
    // The local source is requested before the remote one, following left-to-right argument
    // evaluation.
    return provideSyncProceduresKitsUseCase(localDataSourceProvider.get(), remoteDataSourceProvider.get());
  }

  public static ProceduresModule_ProvideSyncProceduresKitsUseCaseFactory create(Provider<ProceduresKitsLocalDataSource> localDataSourceProvider, Provider<ProceduresKitsRemoteDataSource> remoteDataSourceProvider) {
    // Returns a fresh factory for each call; the two provider types differ, so swapping them is
    // caught at compile time.
    return new ProceduresModule_ProvideSyncProceduresKitsUseCaseFactory(localDataSourceProvider, remoteDataSourceProvider);
  }

  public static SyncProceduresKitsUseCase provideSyncProceduresKitsUseCase(ProceduresKitsLocalDataSource localDataSource, ProceduresKitsRemoteDataSource remoteDataSource) {
    // Usable directly with concrete sources; the null check still applies.
    return Preconditions.checkNotNull(ProceduresModule.provideSyncProceduresKitsUseCase(localDataSource, remoteDataSource), "Cannot return null from a non-@Nullable @Provides method");
  }
}
