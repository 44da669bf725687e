/*
 * Fills the six dependency fields of an existing SynchronizationService from Dagger providers. A
 * caller builds the injector through create or the constructor, passing one Provider per
 * dependency, and then calls injectMembers on a service object that already exists. injectMembers
 * asks each provider for a value at that moment and hands it to the matching static inject method,
 * which writes it straight into the service's field. Because these methods assign the fields from
 * another class, the fields cannot be private and must be reachable within this package. Each
 * static inject method can also be called alone to set just one field.
 */
package com.norvino.smartsky.services;

import android.content.Context;

import com.norvino.smartsky.domain.navdata.RefreshNavDataUseCase;
import com.norvino.smartsky.domain.rastermaps.RefreshRasterMapsUseCase;
import com.norvino.smartsky.network.AuthorizationManager;
import com.norvino.smartsky.prefs.SyncronizatinoPrefs;
import com.norvino.smartsky.ui.activity.splash.NetworkInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SynchronizationService_MembersInjector implements MembersInjector<SynchronizationService> {
  /**
   * Each provider is kept for the injector's lifetime and asked again on every injectMembers call.
   * Whether a service gets a shared object or a fresh one therefore depends on how that provider
   * is scoped.
   */
  private final Provider<Context> contextProvider;

  private final Provider<RefreshNavDataUseCase> refreshNavDataUseCaseProvider;

  private final Provider<RefreshRasterMapsUseCase> refreshMapsUseCaseProvider;

  private final Provider<AuthorizationManager> authorizationManagerProvider;

  private final Provider<SyncronizatinoPrefs> syncPrefsProvider;

  private final Provider<NetworkInteractor> networkInteractorProvider;

  public SynchronizationService_MembersInjector(Provider<Context> contextProvider,
      Provider<RefreshNavDataUseCase> refreshNavDataUseCaseProvider,
      Provider<RefreshRasterMapsUseCase> refreshMapsUseCaseProvider,
      Provider<AuthorizationManager> authorizationManagerProvider,
      Provider<SyncronizatinoPrefs> syncPrefsProvider,
      Provider<NetworkInteractor> networkInteractorProvider) {
    this.contextProvider = contextProvider;
    this.refreshNavDataUseCaseProvider = refreshNavDataUseCaseProvider;
    this.refreshMapsUseCaseProvider = refreshMapsUseCaseProvider;
    this.authorizationManagerProvider = authorizationManagerProvider;
    this.syncPrefsProvider = syncPrefsProvider;
    this.networkInteractorProvider = networkInteractorProvider;
  }

  /**
   * Forwards the six providers in the same order to the constructor. It does no caching, so each
   * call returns a new injector.
   */
  public static MembersInjector<SynchronizationService> create(Provider<Context> contextProvider,
      Provider<RefreshNavDataUseCase> refreshNavDataUseCaseProvider,
      Provider<RefreshRasterMapsUseCase> refreshMapsUseCaseProvider,
      Provider<AuthorizationManager> authorizationManagerProvider,
      Provider<SyncronizatinoPrefs> syncPrefsProvider,
      Provider<NetworkInteractor> networkInteractorProvider) {
    return new SynchronizationService_MembersInjector(contextProvider, refreshNavDataUseCaseProvider, refreshMapsUseCaseProvider, authorizationManagerProvider, syncPrefsProvider, networkInteractorProvider);
  }

  /**
   * Fields are written in the order of the calls below, context first and network interactor last.
   * If a provider throws, the sequence stops: earlier fields are already assigned and later ones
   * are left untouched by this call.
   */
  @Override
  public void injectMembers(SynchronizationService instance) {
    injectContext(instance, contextProvider.get());
    injectRefreshNavDataUseCase(instance, refreshNavDataUseCaseProvider.get());
    injectRefreshMapsUseCase(instance, refreshMapsUseCaseProvider.get());
    injectAuthorizationManager(instance, authorizationManagerProvider.get());
    injectSyncPrefs(instance, syncPrefsProvider.get());
    injectNetworkInteractor(instance, networkInteractorProvider.get());
  }

  /**
   * Assigns the field unconditionally with no null check, so passing null clears it.
   */
  public static void injectContext(SynchronizationService instance, Context context) {
    instance.context = context;
  }

  public static void injectRefreshNavDataUseCase(SynchronizationService instance,
      RefreshNavDataUseCase refreshNavDataUseCase) {
    instance.refreshNavDataUseCase = refreshNavDataUseCase;
  }

  public static void injectRefreshMapsUseCase(SynchronizationService instance,
      RefreshRasterMapsUseCase refreshMapsUseCase) {
    instance.refreshMapsUseCase = refreshMapsUseCase;
  }

  public static void injectAuthorizationManager(SynchronizationService instance,
      AuthorizationManager authorizationManager) {
    instance.authorizationManager = authorizationManager;
  }

  public static void injectSyncPrefs(SynchronizationService instance,
      SyncronizatinoPrefs syncPrefs) {
    instance.syncPrefs = syncPrefs;
  }

  public static void injectNetworkInteractor(SynchronizationService instance,
      NetworkInteractor networkInteractor) {
    instance.networkInteractor = networkInteractor;
  }
}
