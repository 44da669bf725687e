/*
 * Fills the seven dependency fields of an existing ProceduresDownloadPresenter. The constructor or
 * create stores one Provider per field, and injectMembers takes one value from each Provider and
 * hands it to the matching static setter. The setters write straight into the presenter's fields,
 * so those fields must be visible from this package. Nothing is cached here: every injectMembers
 * call asks each Provider again, and whether that returns a new object or a shared one depends on
 * how the Provider was bound.
 */
package com.norvino.smartsky.ui.fragments.menu.downloads.procedures;

import android.content.Context;

import com.norvino.smartsky.dagger.utils.FileUtils;
import com.norvino.smartsky.data.procedures.local.ProceduresKitsLocalDataSource;
import com.norvino.smartsky.data.procedures.local.ProceduresLocalDataSource;
import com.norvino.smartsky.domain.procedures.SyncProceduresKitsUseCase;
import com.norvino.smartsky.rx.EventBus;
import com.norvino.smartsky.ui.activity.main.MainPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProceduresDownloadPresenter_MembersInjector implements MembersInjector<ProceduresDownloadPresenter> {
  /**
   * Each provider field is final and set once by the constructor, and only injectMembers reads it.
   */
  private final Provider<Context> contextProvider;

  private final Provider<MainPresenter> tabPresenterProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<FileUtils> fileUtilsProvider;

  private final Provider<ProceduresKitsLocalDataSource> proceduresKitsLocalDataSourceProvider;

  private final Provider<ProceduresLocalDataSource> proceduresLocalDataSourceProvider;

  private final Provider<SyncProceduresKitsUseCase> syncProceduresKitsUseCaseProvider;

  /**
   * Stores the providers without calling them, so no dependency is built until injectMembers runs.
   * A null provider is only noticed then, as a NullPointerException on get().
   */
  public ProceduresDownloadPresenter_MembersInjector(Provider<Context> contextProvider,
      Provider<MainPresenter> tabPresenterProvider, Provider<EventBus> eventBusProvider,
      Provider<FileUtils> fileUtilsProvider,
      Provider<ProceduresKitsLocalDataSource> proceduresKitsLocalDataSourceProvider,
      Provider<ProceduresLocalDataSource> proceduresLocalDataSourceProvider,
      Provider<SyncProceduresKitsUseCase> syncProceduresKitsUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.tabPresenterProvider = tabPresenterProvider;
    this.eventBusProvider = eventBusProvider;
    this.fileUtilsProvider = fileUtilsProvider;
    this.proceduresKitsLocalDataSourceProvider = proceduresKitsLocalDataSourceProvider;
    this.proceduresLocalDataSourceProvider = proceduresLocalDataSourceProvider;
    this.syncProceduresKitsUseCaseProvider = syncProceduresKitsUseCaseProvider;
  }

  /**
   * Static factory that does the same as the constructor. It returns the MembersInjector interface
   * type, so callers need not name this class.
   */
  public static MembersInjector<ProceduresDownloadPresenter> create(
      Provider<Context> contextProvider, Provider<MainPresenter> tabPresenterProvider,
      Provider<EventBus> eventBusProvider, Provider<FileUtils> fileUtilsProvider,
      Provider<ProceduresKitsLocalDataSource> proceduresKitsLocalDataSourceProvider,
      Provider<ProceduresLocalDataSource> proceduresLocalDataSourceProvider,
      Provider<SyncProceduresKitsUseCase> syncProceduresKitsUseCaseProvider) {
    return new ProceduresDownloadPresenter_MembersInjector(contextProvider, tabPresenterProvider, eventBusProvider, fileUtilsProvider, proceduresKitsLocalDataSourceProvider, proceduresLocalDataSourceProvider, syncProceduresKitsUseCaseProvider); 
  }

  /**
   * Sets the fields in a fixed order, context first and the sync use case last. If a Provider's
   * get() throws, the fields before it are already written and the ones after it stay unset.
   */
  @Override
  public void injectMembers(ProceduresDownloadPresenter instance) {
    injectContext(instance, contextProvider.get());
    injectTabPresenter(instance, tabPresenterProvider.get());
    injectEventBus(instance, eventBusProvider.get());
    injectFileUtils(instance, fileUtilsProvider.get());
    injectProceduresKitsLocalDataSource(instance, proceduresKitsLocalDataSourceProvider.get());
    injectProceduresLocalDataSource(instance, proceduresLocalDataSourceProvider.get());
    injectSyncProceduresKitsUseCase(instance, syncProceduresKitsUseCaseProvider.get());
  }

  /**
   * Each static setter writes one field with no null check, so null is stored as given. It can be
   * called on its own, without going through a Provider.
   */
  public static void injectContext(ProceduresDownloadPresenter instance, Context context) {
    instance.context = context;
  }

  /**
   * The field is named tabPresenter but holds a MainPresenter, so search for tabPresenter when
   * tracing its use.
   */
  public static void injectTabPresenter(ProceduresDownloadPresenter instance,
      MainPresenter tabPresenter) {
    instance.tabPresenter = tabPresenter;
  }

  public static void injectEventBus(ProceduresDownloadPresenter instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectFileUtils(ProceduresDownloadPresenter instance, FileUtils fileUtils) {
    instance.fileUtils = fileUtils;
  }

  public static void injectProceduresKitsLocalDataSource(ProceduresDownloadPresenter instance,
      ProceduresKitsLocalDataSource proceduresKitsLocalDataSource) {
    instance.proceduresKitsLocalDataSource = proceduresKitsLocalDataSource;
  }

  public static void injectProceduresLocalDataSource(ProceduresDownloadPresenter instance,
      ProceduresLocalDataSource proceduresLocalDataSource) {
    instance.proceduresLocalDataSource = proceduresLocalDataSource;
  }

  public static void injectSyncProceduresKitsUseCase(ProceduresDownloadPresenter instance,
      SyncProceduresKitsUseCase syncProceduresKitsUseCase) {
    instance.syncProceduresKitsUseCase = syncProceduresKitsUseCase;
  }
}
