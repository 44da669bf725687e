/*
 * Sets ten fields of an AccountPresenter, one from each of ten stored Provider objects. The
 * constructor and create only keep the providers; values are fetched later, when injectMembers
 * calls get on each provider and passes the result to the matching static setter. Every setter is
 * a plain field assignment and can also be called alone to set one dependency without touching the
 * others.
 */
package com.norvino.smartsky.ui.fragments.menu.account;

import android.content.Context;

import com.norvino.smartsky.dagger.utils.FileManager;
import com.norvino.smartsky.data.billing.BillingService;
import com.norvino.smartsky.domain.subscription.GetUserSubscriptionDetailsUseCase;
import com.norvino.smartsky.domain.user.DetachDeviceUseCase;
import com.norvino.smartsky.domain.user.GetUserSubscriptionInfoUseCase;
import com.norvino.smartsky.domain.user.GetUserUseCase;
import com.norvino.smartsky.domain.user.RefreshUserUseCase;
import com.norvino.smartsky.prefs.AuthorizationPrefs;
import com.norvino.smartsky.ui.activity.splash.NetworkInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountPresenter_MembersInjector implements MembersInjector<AccountPresenter> {
  /**
   * Like the nine provider fields below, this is final, assigned once in the constructor, and
   * reused for every presenter this injector fills.
   */
  private final Provider<Context> contextProvider;

  private final Provider<FileManager> fileManagerProvider;

  private final Provider<BillingService> billingServiceProvider;

  private final Provider<NetworkInteractor> networkInteractorProvider;

  private final Provider<AuthorizationPrefs> authorizationPrefsProvider;

  private final Provider<GetUserUseCase> getUserUseCaseProvider;

  private final Provider<RefreshUserUseCase> refreshUserUseCaseProvider;

  private final Provider<DetachDeviceUseCase> detachDeviceUseCaseProvider;

  private final Provider<GetUserSubscriptionInfoUseCase> getUserSubscriptionInfoUseCaseProvider;

  private final Provider<GetUserSubscriptionDetailsUseCase> getUserSubscriptionDetailsUseCaseProvider;

  /**
   * Only stores the providers; no get call happens here. Every parameter has a distinct type, so
   * passing them in the wrong order fails to compile rather than wiring one dependency into
   * another field.
   */
  public AccountPresenter_MembersInjector(Provider<Context> contextProvider,
      Provider<FileManager> fileManagerProvider, Provider<BillingService> billingServiceProvider,
      Provider<NetworkInteractor> networkInteractorProvider,
      Provider<AuthorizationPrefs> authorizationPrefsProvider,
      Provider<GetUserUseCase> getUserUseCaseProvider,
      Provider<RefreshUserUseCase> refreshUserUseCaseProvider,
      Provider<DetachDeviceUseCase> detachDeviceUseCaseProvider,
      Provider<GetUserSubscriptionInfoUseCase> getUserSubscriptionInfoUseCaseProvider,
      Provider<GetUserSubscriptionDetailsUseCase> getUserSubscriptionDetailsUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.fileManagerProvider = fileManagerProvider;
    this.billingServiceProvider = billingServiceProvider;
    this.networkInteractorProvider = networkInteractorProvider;
    this.authorizationPrefsProvider = authorizationPrefsProvider;
    this.getUserUseCaseProvider = getUserUseCaseProvider;
    this.refreshUserUseCaseProvider = refreshUserUseCaseProvider;
    this.detachDeviceUseCaseProvider = detachDeviceUseCaseProvider;
    this.getUserSubscriptionInfoUseCaseProvider = getUserSubscriptionInfoUseCaseProvider;
    this.getUserSubscriptionDetailsUseCaseProvider = getUserSubscriptionDetailsUseCaseProvider;
  }

  /**
   * Static factory that takes the providers in the same order and returns a new injector; two
   * calls with the same providers give two injectors that share them.
   */
  public static MembersInjector<AccountPresenter> create(Provider<Context> contextProvider,
      Provider<FileManager> fileManagerProvider, Provider<BillingService> billingServiceProvider,
      Provider<NetworkInteractor> networkInteractorProvider,
      Provider<AuthorizationPrefs> authorizationPrefsProvider,
      Provider<GetUserUseCase> getUserUseCaseProvider,
      Provider<RefreshUserUseCase> refreshUserUseCaseProvider,
      Provider<DetachDeviceUseCase> detachDeviceUseCaseProvider,
      Provider<GetUserSubscriptionInfoUseCase> getUserSubscriptionInfoUseCaseProvider,
      Provider<GetUserSubscriptionDetailsUseCase> getUserSubscriptionDetailsUseCaseProvider) {
    return new AccountPresenter_MembersInjector(contextProvider, fileManagerProvider, billingServiceProvider, networkInteractorProvider, authorizationPrefsProvider, getUserUseCaseProvider, refreshUserUseCaseProvider, detachDeviceUseCaseProvider, getUserSubscriptionInfoUseCaseProvider, getUserSubscriptionDetailsUseCaseProvider);
  }

  /**
   * Fetches each dependency with a fresh get call per injection, so whether two presenters share
   * an object depends only on the provider. Steps run top to bottom; if a get call throws, the
   * fields set before it keep their new values and the later ones are left as they were.
   */
  @Override
  public void injectMembers(AccountPresenter instance) {
    injectContext(instance, contextProvider.get());
    injectFileManager(instance, fileManagerProvider.get());
    injectBillingService(instance, billingServiceProvider.get());
    injectNetworkInteractor(instance, networkInteractorProvider.get());
    injectAuthorizationPrefs(instance, authorizationPrefsProvider.get());
    // No setter reads any other field, so the order of these calls only matters for which fields
    // are already set when a later get throws.
    injectGetUserUseCase(instance, getUserUseCaseProvider.get());
    injectRefreshUserUseCase(instance, refreshUserUseCaseProvider.get());
    injectDetachDeviceUseCase(instance, detachDeviceUseCaseProvider.get());
    injectGetUserSubscriptionInfoUseCase(instance, getUserSubscriptionInfoUseCaseProvider.get());
    injectGetUserSubscriptionDetailsUseCase(instance, getUserSubscriptionDetailsUseCaseProvider.get());
  }

  /**
   * Writes the field directly with no null check, so a null context is stored as is; the field
   * must be reachable from this package.
   */
  public static void injectContext(AccountPresenter instance, Context context) {
    instance.context = context;
  }

  public static void injectFileManager(AccountPresenter instance, FileManager fileManager) {
    instance.fileManager = fileManager;
  }

  /**
   * Each setter below follows the same pattern: one assignment, no return value, and any existing
   * value is overwritten.
   */
  public static void injectBillingService(AccountPresenter instance,
      BillingService billingService) {
    instance.billingService = billingService;
  }

  public static void injectNetworkInteractor(AccountPresenter instance,
      NetworkInteractor networkInteractor) {
    instance.networkInteractor = networkInteractor;
  }

  public static void injectAuthorizationPrefs(AccountPresenter instance,
      AuthorizationPrefs authorizationPrefs) {
    instance.authorizationPrefs = authorizationPrefs;
  }

  public static void injectGetUserUseCase(AccountPresenter instance,
      GetUserUseCase getUserUseCase) {
    instance.getUserUseCase = getUserUseCase;
  }

  public static void injectRefreshUserUseCase(AccountPresenter instance,
      RefreshUserUseCase refreshUserUseCase) {
    instance.refreshUserUseCase = refreshUserUseCase;
  }

  public static void injectDetachDeviceUseCase(AccountPresenter instance,
      DetachDeviceUseCase detachDeviceUseCase) {
    instance.detachDeviceUseCase = detachDeviceUseCase;
  }

  public static void injectGetUserSubscriptionInfoUseCase(AccountPresenter instance,
      GetUserSubscriptionInfoUseCase getUserSubscriptionInfoUseCase) {
    instance.getUserSubscriptionInfoUseCase = getUserSubscriptionInfoUseCase;
  }

  public static void injectGetUserSubscriptionDetailsUseCase(AccountPresenter instance,
      GetUserSubscriptionDetailsUseCase getUserSubscriptionDetailsUseCase) {
    // Calling this after injectMembers replaces the injected details use case for that presenter
    // only.
    instance.getUserSubscriptionDetailsUseCase = getUserSubscriptionDetailsUseCase;
  }
}
