/*
 * Fills eleven dependency fields of an existing LoginPresenter from Dagger providers: preferences,
 * managers, use cases and the network interactor. create and the constructor only store the
 * providers, and nothing is fetched until injectMembers runs. injectMembers then pulls one value
 * from each provider and passes it to the static inject method of the same name, which writes it
 * straight into the presenter's field. Any single static method can also be called alone to
 * replace one field.
 */
package com.norvino.smartsky.ui.activity.splash;

import android.content.Context;

import com.norvino.smartsky.domain.navdata.RefreshNavDataUseCase;
import com.norvino.smartsky.domain.rastermaps.RefreshRasterMapsUseCase;
import com.norvino.smartsky.domain.user.DetachDeviceUseCase;
import com.norvino.smartsky.network.AuthorizationManager;
import com.norvino.smartsky.prefs.AuthorizationPrefs;
import com.norvino.smartsky.prefs.SyncronizatinoPrefs;
import com.norvino.smartsky.utils.ClearManager;
import com.norvino.smartsky.utils.FileSystemMigrationManager;
import com.norvino.smartsky.utils.SqliteRoutesMigrationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginPresenter_MembersInjector implements MembersInjector<LoginPresenter> {
  /**
   * There is one provider per presenter field, held for the injector's lifetime. Each provider is
   * asked for a value on every injectMembers call, so reusing the injector on a second presenter
   * gives it shared or separate objects depending on each provider's scope.
   */
  private final Provider<Context> contextProvider;

  private final Provider<SyncronizatinoPrefs> syncPrefsProvider;

  private final Provider<AuthorizationPrefs> authorizationPrefsProvider;

  private final Provider<ClearManager> clearManagerProvider;

  private final Provider<AuthorizationManager> authorizationManagerProvider;

  private final Provider<RefreshNavDataUseCase> refreshNavDataUseCaseProvider;

  private final Provider<RefreshRasterMapsUseCase> refreshMapsUseCaseProvider;

  private final Provider<FileSystemMigrationManager> fileSystemMigrationManagerProvider;

  private final Provider<DetachDeviceUseCase> detachDeviceUseCaseProvider;

  private final Provider<NetworkInteractor> networkInteractorProvider;

  private final Provider<SqliteRoutesMigrationManager> routesMigrationManagerProvider;

  /**
   * Every parameter has a distinct Provider type. Passing them in the wrong order therefore fails
   * to compile rather than wiring the wrong dependency into a field.
   */
  public LoginPresenter_MembersInjector(Provider<Context> contextProvider,
      Provider<SyncronizatinoPrefs> syncPrefsProvider,
      Provider<AuthorizationPrefs> authorizationPrefsProvider,
      Provider<ClearManager> clearManagerProvider,
      Provider<AuthorizationManager> authorizationManagerProvider,
      Provider<RefreshNavDataUseCase> refreshNavDataUseCaseProvider,
      Provider<RefreshRasterMapsUseCase> refreshMapsUseCaseProvider,
      Provider<FileSystemMigrationManager> fileSystemMigrationManagerProvider,
      Provider<DetachDeviceUseCase> detachDeviceUseCaseProvider,
      Provider<NetworkInteractor> networkInteractorProvider,
      Provider<SqliteRoutesMigrationManager> routesMigrationManagerProvider) {
    this.contextProvider = contextProvider;
    this.syncPrefsProvider = syncPrefsProvider;
    this.authorizationPrefsProvider = authorizationPrefsProvider;
    this.clearManagerProvider = clearManagerProvider;
    this.authorizationManagerProvider = authorizationManagerProvider;
    this.refreshNavDataUseCaseProvider = refreshNavDataUseCaseProvider;
    this.refreshMapsUseCaseProvider = refreshMapsUseCaseProvider;
    this.fileSystemMigrationManagerProvider = fileSystemMigrationManagerProvider;
    this.detachDeviceUseCaseProvider = detachDeviceUseCaseProvider;
    this.networkInteractorProvider = networkInteractorProvider;
    this.routesMigrationManagerProvider = routesMigrationManagerProvider;
  }

  /**
   * Forwards its eleven providers in the same order to the constructor and returns a new injector
   * on each call.
   */
  public static MembersInjector<LoginPresenter> create(Provider<Context> contextProvider,
      Provider<SyncronizatinoPrefs> syncPrefsProvider,
      Provider<AuthorizationPrefs> authorizationPrefsProvider,
      Provider<ClearManager> clearManagerProvider,
      Provider<AuthorizationManager> authorizationManagerProvider,
      Provider<RefreshNavDataUseCase> refreshNavDataUseCaseProvider,
      Provider<RefreshRasterMapsUseCase> refreshMapsUseCaseProvider,
      Provider<FileSystemMigrationManager> fileSystemMigrationManagerProvider,
      Provider<DetachDeviceUseCase> detachDeviceUseCaseProvider,
      Provider<NetworkInteractor> networkInteractorProvider,
      Provider<SqliteRoutesMigrationManager> routesMigrationManagerProvider) {
    return new LoginPresenter_MembersInjector(contextProvider, syncPrefsProvider, authorizationPrefsProvider, clearManagerProvider, authorizationManagerProvider, refreshNavDataUseCaseProvider, refreshMapsUseCaseProvider, fileSystemMigrationManagerProvider, detachDeviceUseCaseProvider, networkInteractorProvider, routesMigrationManagerProvider);
  }

  /**
   * Dependencies are fetched and written one at a time, context first and routes migration manager
   * last. If a provider throws, every field after it is left unassigned by this call, so the
   * presenter is complete only once all eleven steps have run.
   */
  @Override
  public void injectMembers(LoginPresenter instance) {
    // contextProvider.get() runs before any other provider, so if resolving the context fails,
    // nothing is written to the presenter.
    injectContext(instance, contextProvider.get());
    injectSyncPrefs(instance, syncPrefsProvider.get());
    injectAuthorizationPrefs(instance, authorizationPrefsProvider.get());
    injectClearManager(instance, clearManagerProvider.get());
    injectAuthorizationManager(instance, authorizationManagerProvider.get());
    injectRefreshNavDataUseCase(instance, refreshNavDataUseCaseProvider.get());
    injectRefreshMapsUseCase(instance, refreshMapsUseCaseProvider.get());
    injectFileSystemMigrationManager(instance, fileSystemMigrationManagerProvider.get());
    injectDetachDeviceUseCase(instance, detachDeviceUseCaseProvider.get());
    injectNetworkInteractor(instance, networkInteractorProvider.get());
    injectRoutesMigrationManager(instance, routesMigrationManagerProvider.get());
  }

  /**
   * A direct field write with no null check. Calling it alone replaces only the context and leaves
   * the other ten fields as they were.
   */
  public static void injectContext(LoginPresenter instance, Context context) {
    instance.context = context;
  }

  public static void injectSyncPrefs(LoginPresenter instance, SyncronizatinoPrefs syncPrefs) {
    instance.syncPrefs = syncPrefs;
  }

  public static void injectAuthorizationPrefs(LoginPresenter instance,
      AuthorizationPrefs authorizationPrefs) {
    instance.authorizationPrefs = authorizationPrefs;
  }

  public static void injectClearManager(LoginPresenter instance, ClearManager clearManager) {
    instance.clearManager = clearManager;
  }

  public static void injectAuthorizationManager(LoginPresenter instance,
      AuthorizationManager authorizationManager) {
    instance.authorizationManager = authorizationManager;
  }

  public static void injectRefreshNavDataUseCase(LoginPresenter instance,
      RefreshNavDataUseCase refreshNavDataUseCase) {
    instance.refreshNavDataUseCase = refreshNavDataUseCase;
  }

  public static void injectRefreshMapsUseCase(LoginPresenter instance,
      RefreshRasterMapsUseCase refreshMapsUseCase) {
    instance.refreshMapsUseCase = refreshMapsUseCase;
  }

  public static void injectFileSystemMigrationManager(LoginPresenter instance,
      FileSystemMigrationManager fileSystemMigrationManager) {
    instance.fileSystemMigrationManager = fileSystemMigrationManager;
  }

  public static void injectDetachDeviceUseCase(LoginPresenter instance,
      DetachDeviceUseCase detachDeviceUseCase) {
    instance.detachDeviceUseCase = detachDeviceUseCase;
  }

  public static void injectNetworkInteractor(LoginPresenter instance,
      NetworkInteractor networkInteractor) {
    instance.networkInteractor = networkInteractor;
  }

  /**
   * This is the last step of injectMembers; once it returns, every field this injector handles has
   * been written.
   */
  public static void injectRoutesMigrationManager(LoginPresenter instance,
      SqliteRoutesMigrationManager routesMigrationManager) {
    instance.routesMigrationManager = routesMigrationManager;
  }
}
