/*
 * Fills NewDownloadService's eventBus and downloadAPI fields from two providers. injectMembers
 * calls each provider once per run, eventBus first.
 */
package com.norvino.smartsky.services;

import com.norvino.smartsky.network.baiservices.DownloadsApi;
import com.norvino.smartsky.rx.EventBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewDownloadService_MembersInjector implements MembersInjector<NewDownloadService> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<DownloadsApi> downloadAPIProvider;

  /**
   * Keeps the providers unresolved until injectMembers asks for values.
   */
  public NewDownloadService_MembersInjector(Provider<EventBus> eventBusProvider, Provider<DownloadsApi> downloadAPIProvider) {
    this.eventBusProvider = eventBusProvider;
    this.downloadAPIProvider = downloadAPIProvider;
  }

  public static MembersInjector<NewDownloadService> create(Provider<EventBus> eventBusProvider, Provider<DownloadsApi> downloadAPIProvider) {
    return new NewDownloadService_MembersInjector(eventBusProvider, downloadAPIProvider);
  }

  @Override
  public void injectMembers(NewDownloadService instance) {
    injectEventBus(instance, eventBusProvider.get());
    injectDownloadAPI(instance, downloadAPIProvider.get());
  }

  /**
   * Direct assignment into the package-private field with no checks, so a null argument clears it.
   */
  public static void injectEventBus(NewDownloadService instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectDownloadAPI(NewDownloadService instance, DownloadsApi downloadAPI) {
    instance.downloadAPI = downloadAPI;
  }
}
