/*
 * Fills a NotamPresenter's context, NotamRepository and NetworkConnectionManager fields from three
 * Providers. injectMembers pulls each dependency in a fixed order (context, repository, then
 * connection manager) and passes it to a matching static setter, which writes the field directly.
 * Each static setter can also be called on its own to set a single field.
 */
package com.norvino.smartsky.ui.fragments.map.info.notam;

import android.content.Context;

import com.norvino.smartsky.network.NetworkConnectionManager;
import com.norvino.smartsky.repository.NotamRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotamPresenter_MembersInjector implements MembersInjector<NotamPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<NotamRepository> notamRepositoryProvider;

  private final Provider<NetworkConnectionManager> networkConManagerProvider;

  public NotamPresenter_MembersInjector(Provider<Context> contextProvider,
      Provider<NotamRepository> notamRepositoryProvider,
      Provider<NetworkConnectionManager> networkConManagerProvider) {
    this.contextProvider = contextProvider;
    this.notamRepositoryProvider = notamRepositoryProvider;
    this.networkConManagerProvider = networkConManagerProvider;
  }

  public static MembersInjector<NotamPresenter> create(Provider<Context> contextProvider,
      Provider<NotamRepository> notamRepositoryProvider,
      Provider<NetworkConnectionManager> networkConManagerProvider) {
    return new NotamPresenter_MembersInjector(
        contextProvider, notamRepositoryProvider, networkConManagerProvider);
  }

  @Override
  public void injectMembers(NotamPresenter instance) {
    // Each get() runs once per injectMembers call, in sequence. If one provider throws, the fields
    // after it stay unset while the ones before it are already written.
    injectContext(instance, contextProvider.get());
    injectNotamRepository(instance, notamRepositoryProvider.get());
    injectNetworkConManager(instance, networkConManagerProvider.get());
  }

  public static void injectContext(NotamPresenter instance, Context context) {
    // Plain field assignment, so the presenter's fields must be visible within this package.
    // Whatever the provider returned, null included, is stored as is.
    instance.context = context;
  }

  public static void injectNotamRepository(NotamPresenter instance,
      NotamRepository notamRepository) {
    instance.notamRepository = notamRepository;
  }

  public static void injectNetworkConManager(NotamPresenter instance,
      NetworkConnectionManager networkConManager) {
    instance.networkConManager = networkConManager;
  }
}
