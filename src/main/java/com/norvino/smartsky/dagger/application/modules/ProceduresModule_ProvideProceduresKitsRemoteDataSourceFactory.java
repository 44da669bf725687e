/*
 * Supplies a ProceduresKitsRemoteDataSource by resolving a ProceduresApi from its provider and
 * passing it to ProceduresModule.provideProceduresKitsRemoteDataSource. Every get() repeats the
 * lookup and the module call, and the static helper rejects a null result.
 */
package com.norvino.smartsky.dagger.application.modules;

import com.norvino.smartsky.data.procedures.remote.ProceduresKitsRemoteDataSource;
import com.norvino.smartsky.network.baiservices.ProceduresApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProceduresModule_ProvideProceduresKitsRemoteDataSourceFactory implements Factory<ProceduresKitsRemoteDataSource> {
  private final Provider<ProceduresApi> proceduresApiProvider;

  public ProceduresModule_ProvideProceduresKitsRemoteDataSourceFactory(Provider<ProceduresApi> proceduresApiProvider) {
    this.proceduresApiProvider = proceduresApiProvider;
  }

  @Override
  public ProceduresKitsRemoteDataSource get() {
    // The API instance is resolved on each call, so this factory does not pin one ProceduresApi
    // for later calls.
    return provideProceduresKitsRemoteDataSource(proceduresApiProvider.get());
  }

  public static ProceduresModule_ProvideProceduresKitsRemoteDataSourceFactory create(Provider<ProceduresApi> proceduresApiProvider) {
    return new ProceduresModule_ProvideProceduresKitsRemoteDataSourceFactory(proceduresApiProvider);
  }

  public static ProceduresKitsRemoteDataSource provideProceduresKitsRemoteDataSource(ProceduresApi proceduresApi) {
    // A null from the module method surfaces here as a NullPointerException carrying this message.
    return Preconditions.checkNotNull(ProceduresModule.provideProceduresKitsRemoteDataSource(proceduresApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
