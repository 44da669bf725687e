/*
 * Builds a NotamRepository from an Android Context and a NotamSearchApi. Both are taken from
 * providers inside get() and passed to InstallManagersModule.provideNotamRepository, and a null
 * result is rejected.
 */
package com.norvino.smartsky.dagger.application.modules;

import android.content.Context;

import com.norvino.smartsky.network.baiservices.NotamSearchApi;
import com.norvino.smartsky.repository.NotamRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InstallManagersModule_ProvideNotamRepositoryFactory implements Factory<NotamRepository> {
  /**
   * Holding the Context behind a provider means it is resolved on each request rather than
   * captured when the factory is built.
   */
  private final Provider<Context> contextProvider;

  private final Provider<NotamSearchApi> apiProvider;

  public InstallManagersModule_ProvideNotamRepositoryFactory(Provider<Context> contextProvider,
      Provider<NotamSearchApi> apiProvider) {
    this.contextProvider = contextProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public NotamRepository get() {
    // Following argument order, the Context is resolved before the API.
    return provideNotamRepository(contextProvider.get(), apiProvider.get());
  }

  public static InstallManagersModule_ProvideNotamRepositoryFactory create(
      Provider<Context> contextProvider, Provider<NotamSearchApi> apiProvider) {
    return new InstallManagersModule_ProvideNotamRepositoryFactory(contextProvider, apiProvider);
  }

  public static NotamRepository provideNotamRepository(Context context, NotamSearchApi api) {
    // Usable directly by code that already has a Context and an API instance.
    return Preconditions.checkNotNull(InstallManagersModule.provideNotamRepository(context, api), "Cannot return null from a non-@Nullable @Provides method");
  }
}
