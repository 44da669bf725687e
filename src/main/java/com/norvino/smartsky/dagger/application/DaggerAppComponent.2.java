package com.norvino.smartsky.dagger.application;

import android.content.Context;
import com.norvino.smartsky.dagger.main.MainComponent;
import com.norvino.smartsky.dagger.main.MainModule;
import com.norvino.smartsky.dagger.product.MapPurchaseComponent;
import com.norvino.smartsky.dagger.product.MapPurchaseModule;
import com.norvino.smartsky.dagger.product.MapPurchaseModule_ProvideBuyMapRegionUseCaseFactory;
import com.norvino.smartsky.dagger.product.MapPurchaseModule_ProvideConsumeMapPurchaseUseCaseFactory;
import com.norvino.smartsky.dagger.product.MapPurchaseModule_ProvidePresenterFactory;
import com.norvino.smartsky.dagger.subscription.SubscriptionComponent;
import com.norvino.smartsky.dagger.subscription.SubscriptionModule;
import com.norvino.smartsky.dagger.subscription.SubscriptionModule_ProvideAcknowledgeSubscriptionUseCaseFactory;
import com.norvino.smartsky.dagger.subscription.SubscriptionModule_ProvideBuySubscriptionUseCaseFactory;
import com.norvino.smartsky.dagger.subscription.SubscriptionModule_ProvidePresenterFactory;
import com.norvino.smartsky.dagger.subscription.SubscriptionModule_ProvideUIModelProviderFactory;
import com.norvino.smartsky.dagger.utils.FileManager;
import com.norvino.smartsky.dagger.utils.FileUtils;
import com.norvino.smartsky.data.billing.BillingService;
import com.norvino.smartsky.data.route.local.RouteLocalDataSource;
import com.norvino.smartsky.data.user.local.UserRemoteDataSource;
import com.norvino.smartsky.data.user.remote.UserLocalDataSource;
import com.norvino.smartsky.domain.navdata.RefreshNavDataUseCase;
import com.norvino.smartsky.domain.products.map.BuyMapRegionUseCase;
import com.norvino.smartsky.domain.products.map.ConsumeMapPurchaseUseCase;
import com.norvino.smartsky.domain.rastermaps.RefreshRasterMapsUseCase;
import com.norvino.smartsky.domain.subscription.AcknowledgeSubscriptionUseCase;
import com.norvino.smartsky.domain.subscription.BuySubscriptionUseCase;
import com.norvino.smartsky.domain.subscription.GetUserSubscriptionDetailsUseCase;
import com.norvino.smartsky.domain.user.DetachDeviceUseCase;
import com.norvino.smartsky.domain.user.GetUserSubscriptionInfoUseCase;
import com.norvino.smartsky.domain.user.GetUserUseCase;
import com.norvino.smartsky.domain.user.RefreshUserUseCase;
import com.norvino.smartsky.navigation.FlightTracker;
import com.norvino.smartsky.navigation.LocationManager;
import com.norvino.smartsky.navigation.RouteTracker;
import com.norvino.smartsky.navigation.route.RouteManager;
import com.norvino.smartsky.network.AuthorizationManager;
import com.norvino.smartsky.network.baiservices.CartographyApi;
import com.norvino.smartsky.network.baiservices.DownloadsApi;
import com.norvino.smartsky.prefs.AuthorizationPrefs;
import com.norvino.smartsky.prefs.SyncronizatinoPrefs;
import com.norvino.smartsky.rx.EventBus;
import com.norvino.smartsky.services.AiracUpdatesApplyingManager;
import com.norvino.smartsky.services.AiracUpdatesApplyingManager_MembersInjector;
import com.norvino.smartsky.services.CartographyService;
import com.norvino.smartsky.services.CartographyService_MembersInjector;
import com.norvino.smartsky.services.NewDownloadService;
import com.norvino.smartsky.services.NewDownloadService_MembersInjector;
import com.norvino.smartsky.services.RouteTrackingService;
import com.norvino.smartsky.services.RouteTrackingService_MembersInjector;
import com.norvino.smartsky.services.SynchronizationService;
import com.norvino.smartsky.services.SynchronizationService_MembersInjector;
import com.norvino.smartsky.services.download.DownloadService;
import com.norvino.smartsky.services.download.InstallationService;
import com.norvino.smartsky.services.download.InstallationService_MembersInjector;
import com.norvino.smartsky.services.download.UnPackService;
import com.norvino.smartsky.ui.activity.main.MainPresenter;
import com.norvino.smartsky.ui.activity.splash.LoginPresenter;
import com.norvino.smartsky.ui.activity.splash.LoginPresenter_MembersInjector;
import com.norvino.smartsky.ui.activity.splash.NetworkInteractor;
import com.norvino.smartsky.ui.dialogs.buymap.MapPurchaseDialog;
import com.norvino.smartsky.ui.dialogs.buymap.MapPurchaseDialog_MembersInjector;
import com.norvino.smartsky.ui.dialogs.buymap.MapPurchasePresenter;
import com.norvino.smartsky.ui.dialogs.subscription.ExpiredSubscriptionPresenter;
import com.norvino.smartsky.ui.dialogs.subscription.ExpiredSubscriptionPresenter_MembersInjector;
import com.norvino.smartsky.ui.dialogs.subscription.SubscriptionPurchaseDialog;
import com.norvino.smartsky.ui.dialogs.subscription.SubscriptionPurchaseDialog_MembersInjector;
import com.norvino.smartsky.ui.dialogs.subscription.SubscriptionPurchasePresenter;
import com.norvino.smartsky.ui.dialogs.subscription.SubscriptionUIModelProvider;
import com.norvino.smartsky.ui.fragments.InstrumentsPresenter;
import com.norvino.smartsky.ui.fragments.InstrumentsPresenter_MembersInjector;
import com.norvino.smartsky.ui.fragments.map.widgets.AviaWidgetsPanelPresenter;
import com.norvino.smartsky.ui.fragments.map.widgets.AviaWidgetsPanelPresenter_MembersInjector;
import com.norvino.smartsky.ui.fragments.menu.account.AccountPresenter;
import com.norvino.smartsky.ui.fragments.menu.account.AccountPresenter_MembersInjector;
import com.norvino.smartsky.ui.fragments.route.procedure.ProceduresActivity;
import com.norvino.smartsky.ui.fragments.route.procedure.ProceduresActivity_MembersInjector;
import com.norvino.smartsky.utils.FileSystemMigrationManager;
import com.norvino.smartsky.utils.SqliteRoutesMigrationManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Root Dagger component implementing AppComponent. Each field holds the provider for one app-wide
 * binding; the inner subcomponent classes read these fields directly, so a field must hold its
 * provider before any subcomponent is created that depends on it.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<AuthorizationPrefs> provideAuthPrefsProvider;

  private Provider<AuthorizationManager> provideAuthorizationManagerProvider;

  private Provider<BillingService> provideBillingServiceProvider;

  private Provider<CartographyApi> provideCartographyApiProvider;

  private Provider<Context> provideContextProvider;

  private Provider<DetachDeviceUseCase> provideDetachDeviceUseCaseProvider;

  private Provider<DownloadsApi> provideDownloadBAIServiceProvider;

  private Provider<DownloadService> provideDownloadServiceProvider;

  private Provider<EventBus> provideEventBusProvider;

  private Provider<FileManager> provideFileManagerProvider;

  private Provider<FileSystemMigrationManager> provideFileSystemMigrationManagerProvider;

  private Provider<FileUtils> provideFileUtilsProvider;

  private Provider<FlightTracker> provideFlightTrackerProvider;

  private Provider<RouteManager> provideFplRouteManagerProvider;

  private Provider<GetUserSubscriptionDetailsUseCase> provideGetUserSubscriptionDetailsUseCaseProvider;

  private Provider<GetUserSubscriptionInfoUseCase> provideGetUserSubscriptionInfoUseCaseProvider;

  private Provider<GetUserUseCase> provideGetUserUseCaseProvider;

  private Provider<LocationManager> provideLocationManagerProvider;

  private Provider<NetworkInteractor> provideNetworkInteractorProvider;

  private Provider<RefreshNavDataUseCase> provideRefreshNavDataUseCaseProvider;

  private Provider<RefreshRasterMapsUseCase> provideRefreshRasterMapsUseCaseProvider;

  private Provider<RefreshUserUseCase> provideRefreshUserUseCaseProvider;

  private Provider<RouteLocalDataSource> provideRouteLocalDataSourceProvider;

  private Provider<RouteTracker> provideRouteTrackerProvider;

  private Provider<SqliteRoutesMigrationManager> provideSqliteRoutesMigrationManagerProvider;

  private Provider<SyncronizatinoPrefs> provideSyncPrefsProvider;

  private Provider<UnPackService> provideUnPackServiceProvider;

  private Provider<UserLocalDataSource> provideUserLocalDataSourceProvider;

  private Provider<UserRemoteDataSource> provideUserRemoteDataSourceProvider;

  @Override
  public void inject(LoginPresenter loginPresenter) {
    injectLoginPresenter(loginPresenter);
  }

  @Override
  public void inject(AviaWidgetsPanelPresenter presenter) {
    injectAviaWidgetsPanelPresenter(presenter);
  }

  @Override
  public void inject(SynchronizationService updateService) {
    injectSynchronizationService(updateService);
  }

  @Override
  public void inject(AccountPresenter accountPresenter) {
    injectAccountPresenter(accountPresenter);
  }

  @Override
  public void inject(AiracUpdatesApplyingManager updateAiracCycleService) {
    injectAiracUpdatesApplyingManager(updateAiracCycleService);
  }

  @Override
  public void inject(NewDownloadService newDownloadService) {
    injectNewDownloadService(newDownloadService);
  }

  @Override
  public void inject(InstallationService installationService) {
    injectInstallationService(installationService);
  }

  @Override
  public void inject(InstrumentsPresenter presenter) {
    injectInstrumentsPresenter(presenter);
  }

  @Override
  public void inject(RouteTrackingService routeTrackingService) {
    injectRouteTrackingService(routeTrackingService);
  }

  @Override
  public void inject(CartographyService baseMapDownloadService) {
    injectCartographyService(baseMapDownloadService);
  }

  @Override
  public void inject(ExpiredSubscriptionPresenter expiredSubscriptionPresenter) {
    injectExpiredSubscriptionPresenter(expiredSubscriptionPresenter);
  }

  @Override
  public void inject(ProceduresActivity proceduresActivity) {
    injectProceduresActivity(proceduresActivity);
  }

  /**
   * Each call builds a fresh subcomponent. Anything scoped inside it lives only as long as the
   * returned object.
   */
  @Override
  public MainComponent addMainComponent(MainModule module) {
    // A null module throws NullPointerException here, before any subcomponent state is built.
    Preconditions.checkNotNull(module);
    return new MainComponentImpl(module);
  }

  /**
   * Returns a new SubscriptionComponentImpl per call. Its memoized presenter and use cases are not
   * shared across calls.
   */
  @Override
  public SubscriptionComponent addSubscriptionComponent(SubscriptionModule subscriptionModule) {
    Preconditions.checkNotNull(subscriptionModule);
    return new SubscriptionComponentImpl(subscriptionModule);
  }

  /**
   * The parameter is a MapPurchaseModule despite its name. A null module is rejected with
   * NullPointerException.
   */
  @Override
  public MapPurchaseComponent addMapPurchaseComponent(MapPurchaseModule subscriptionModule) {
    Preconditions.checkNotNull(subscriptionModule);
    return new MapPurchaseComponentImpl(subscriptionModule);
  }

  /**
   * Members are set one at a time in the order below. If a provider's get() throws, the fields set
   * before it stay set and the rest stay unset.
   */
  private LoginPresenter injectLoginPresenter(LoginPresenter instance) {
    LoginPresenter_MembersInjector.injectContext(instance, provideContextProvider.get());
    LoginPresenter_MembersInjector.injectSyncPrefs(instance, provideSyncPrefsProvider.get());
    LoginPresenter_MembersInjector.injectAuthorizationPrefs(
        instance, provideAuthPrefsProvider.get());
    // getClearManager() is called on every injection instead of going through a stored provider
    // field.
    LoginPresenter_MembersInjector.injectClearManager(instance, getClearManager());
    LoginPresenter_MembersInjector.injectAuthorizationManager(
        instance, provideAuthorizationManagerProvider.get());
    LoginPresenter_MembersInjector.injectRefreshNavDataUseCase(
        instance, provideRefreshNavDataUseCaseProvider.get());
    LoginPresenter_MembersInjector.injectRefreshMapsUseCase(
        instance, provideRefreshRasterMapsUseCaseProvider.get());
    LoginPresenter_MembersInjector.injectFileSystemMigrationManager(
        instance, provideFileSystemMigrationManagerProvider.get());
    LoginPresenter_MembersInjector.injectDetachDeviceUseCase(
        instance, provideDetachDeviceUseCaseProvider.get());
    LoginPresenter_MembersInjector.injectNetworkInteractor(
        instance, provideNetworkInteractorProvider.get());
    LoginPresenter_MembersInjector.injectRoutesMigrationManager(
        instance, provideSqliteRoutesMigrationManagerProvider.get());
    // Returns the same object that was passed in. inject() ignores the result.
    return instance;
  }

  private AviaWidgetsPanelPresenter injectAviaWidgetsPanelPresenter(
      AviaWidgetsPanelPresenter instance) {
    AviaWidgetsPanelPresenter_MembersInjector.injectFlightTracker(
        instance, provideFlightTrackerProvider.get());
    return instance;
  }

  /**
   * The service receives the same nav-data and raster-map refresh use cases as LoginPresenter,
   * through the same provider fields. Whether they are one instance depends on how those providers
   * are scoped.
   */
  private SynchronizationService injectSynchronizationService(SynchronizationService instance) {
    SynchronizationService_MembersInjector.injectContext(instance, provideContextProvider.get());
    SynchronizationService_MembersInjector.injectRefreshNavDataUseCase(
        instance, provideRefreshNavDataUseCaseProvider.get());
    SynchronizationService_MembersInjector.injectRefreshMapsUseCase(
        instance, provideRefreshRasterMapsUseCaseProvider.get());
    SynchronizationService_MembersInjector.injectAuthorizationManager(
        instance, provideAuthorizationManagerProvider.get());
    SynchronizationService_MembersInjector.injectSyncPrefs(instance, provideSyncPrefsProvider.get());
    SynchronizationService_MembersInjector.injectNetworkInteractor(
        instance, provideNetworkInteractorProvider.get());
    return instance;
  }

  /**
   * AccountPresenter gets both subscription use cases. GetUserSubscriptionDetailsUseCase is also
   * fed into SubscriptionComponentImpl's buy use case through the same outer provider.
   */
  private AccountPresenter injectAccountPresenter(AccountPresenter instance) {
    AccountPresenter_MembersInjector.injectContext(instance, provideContextProvider.get());
    AccountPresenter_MembersInjector.injectFileManager(instance, provideFileManagerProvider.get());
    AccountPresenter_MembersInjector.injectBillingService(
        instance, provideBillingServiceProvider.get());
    AccountPresenter_MembersInjector.injectNetworkInteractor(
        instance, provideNetworkInteractorProvider.get());
    AccountPresenter_MembersInjector.injectAuthorizationPrefs(
        instance, provideAuthPrefsProvider.get());
    AccountPresenter_MembersInjector.injectGetUserUseCase(
        instance, provideGetUserUseCaseProvider.get());
    AccountPresenter_MembersInjector.injectRefreshUserUseCase(
        instance, provideRefreshUserUseCaseProvider.get());
    AccountPresenter_MembersInjector.injectDetachDeviceUseCase(
        instance, provideDetachDeviceUseCaseProvider.get());
    AccountPresenter_MembersInjector.injectGetUserSubscriptionInfoUseCase(
        instance, provideGetUserSubscriptionInfoUseCaseProvider.get());
    AccountPresenter_MembersInjector.injectGetUserSubscriptionDetailsUseCase(
        instance, provideGetUserSubscriptionDetailsUseCaseProvider.get());
    return instance;
  }

  private AiracUpdatesApplyingManager injectAiracUpdatesApplyingManager(
      AiracUpdatesApplyingManager instance) {
    AiracUpdatesApplyingManager_MembersInjector.injectContext(instance, provideContextProvider.get());
    AiracUpdatesApplyingManager_MembersInjector.injectFileUtils(
        instance, provideFileUtilsProvider.get());
    AiracUpdatesApplyingManager_MembersInjector.injectFileManager(
        instance, provideFileManagerProvider.get());
    return instance;
  }

  /**
   * The download API comes from provideDownloadBAIServiceProvider, which is typed as DownloadsApi.
   */
  private NewDownloadService injectNewDownloadService(NewDownloadService instance) {
    NewDownloadService_MembersInjector.injectEventBus(instance, provideEventBusProvider.get());
    NewDownloadService_MembersInjector.injectDownloadAPI(
        instance, provideDownloadBAIServiceProvider.get());
    return instance;
  }

  /**
   * Both collaborators are fetched on every injection. Injecting two InstallationService objects
   * calls get() twice on each provider.
   */
  private InstallationService injectInstallationService(InstallationService instance) {
    InstallationService_MembersInjector.injectDownloadService(
        instance, provideDownloadServiceProvider.get());
    InstallationService_MembersInjector.injectUnPackService(
        instance, provideUnPackServiceProvider.get());
    return instance;
  }

  private InstrumentsPresenter injectInstrumentsPresenter(InstrumentsPresenter instance) {
    InstrumentsPresenter_MembersInjector.injectFlightTracker(
        instance, provideFlightTrackerProvider.get());
    return instance;
  }

  /**
   * Four navigation collaborators are injected. provideFlightTrackerProvider is the same field
   * used for InstrumentsPresenter and AviaWidgetsPanelPresenter.
   */
  private RouteTrackingService injectRouteTrackingService(RouteTrackingService instance) {
    RouteTrackingService_MembersInjector.injectRouteManager(
        instance, provideFplRouteManagerProvider.get());
    RouteTrackingService_MembersInjector.injectRouteTracker(
        instance, provideRouteTrackerProvider.get());
    RouteTrackingService_MembersInjector.injectLocationManager(
        instance, provideLocationManagerProvider.get());
    RouteTrackingService_MembersInjector.injectFlightTracker(
        instance, provideFlightTrackerProvider.get());
    return instance;
  }

  private CartographyService injectCartographyService(CartographyService instance) {
    CartographyService_MembersInjector.injectFileUtils(instance, provideFileUtilsProvider.get());
    CartographyService_MembersInjector.injectCartographyApi(
        instance, provideCartographyApiProvider.get());
    return instance;
  }

  private ExpiredSubscriptionPresenter injectExpiredSubscriptionPresenter(
      ExpiredSubscriptionPresenter instance) {
    ExpiredSubscriptionPresenter_MembersInjector.injectContext(
        instance, provideContextProvider.get());
    ExpiredSubscriptionPresenter_MembersInjector.injectBillingService(
        instance, provideBillingServiceProvider.get());
    return instance;
  }

  /**
   * The member named RouteDbHelper is filled from the RouteLocalDataSource provider, and the
   * member named OriginalRouteManager from provideFplRouteManagerProvider. The injector names do
   * not match the provider names.
   */
  private ProceduresActivity injectProceduresActivity(ProceduresActivity instance) {
    ProceduresActivity_MembersInjector.injectRouteDbHelper(
        instance, provideRouteLocalDataSourceProvider.get());
    ProceduresActivity_MembersInjector.injectOriginalRouteManager(
        instance, provideFplRouteManagerProvider.get());
    return instance;
  }

  @Override
  public void inject(MainPresenter mainPresenter) {}

  /**
   * Subscription subcomponent. It is an inner class so it can reach the outer component's
   * providers through DaggerAppComponent.this.
   */
  private final class SubscriptionComponentImpl implements SubscriptionComponent {
    private Provider<SubscriptionUIModelProvider> provideUIModelProvider;

    private Provider<BuySubscriptionUseCase> provideBuySubscriptionUseCaseProvider;

    private Provider<AcknowledgeSubscriptionUseCase> provideAcknowledgeSubscriptionUseCaseProvider;

    private Provider<SubscriptionPurchasePresenter> providePresenterProvider;

    /**
     * All providers are wired in the constructor. A half-built component is never handed out.
     */
    private SubscriptionComponentImpl(SubscriptionModule subscriptionModuleParam) {

      initialize(subscriptionModuleParam);
    }

    /**
     * The order of these assignments matters. providePresenterProvider is built from the three
     * providers above it, and a factory keeps the provider reference it is given. If the presenter
     * were assigned first, it would keep null references, and the first get() would fail.
     */
    private void initialize(final SubscriptionModule subscriptionModuleParam) {
      // DoubleCheck.provider memoizes: the first get() builds the value and every later get() on
      // this component returns that same instance. Nothing is constructed here. Construction waits
      // until a dialog is injected.
      this.provideUIModelProvider =
          DoubleCheck.provider(
              SubscriptionModule_ProvideUIModelProviderFactory.create(
                  subscriptionModuleParam, DaggerAppComponent.this.provideContextProvider));
      // Reads the outer component's billing and subscription-details providers as they are at this
      // moment. A later reassignment of those outer fields would not reach this factory.
      this.provideBuySubscriptionUseCaseProvider =
          DoubleCheck.provider(
              SubscriptionModule_ProvideBuySubscriptionUseCaseFactory.create(
                  subscriptionModuleParam,
                  provideBillingServiceProvider,
                  provideGetUserSubscriptionDetailsUseCaseProvider));
      this.provideAcknowledgeSubscriptionUseCaseProvider =
          DoubleCheck.provider(
              SubscriptionModule_ProvideAcknowledgeSubscriptionUseCaseFactory.create(
                  subscriptionModuleParam,
                  provideBillingServiceProvider,
                  provideUserRemoteDataSourceProvider,
                  provideUserLocalDataSourceProvider));
      // There is one presenter per SubscriptionComponentImpl. Two dialogs injected through the
      // same component share one presenter. Calling addSubscriptionComponent again gives a new
      // presenter with its own buy and acknowledge use cases.
      this.providePresenterProvider =
          DoubleCheck.provider(
              SubscriptionModule_ProvidePresenterFactory.create(
                  subscriptionModuleParam,
                  provideUIModelProvider,
                  provideBillingServiceProvider,
                  provideBuySubscriptionUseCaseProvider,
                  provideAcknowledgeSubscriptionUseCaseProvider));
    }

    @Override
    public void inject(SubscriptionPurchaseDialog subscriptionDialog) {
      injectSubscriptionPurchaseDialog(subscriptionDialog);
    }

    /**
     * The first call on a given component builds the presenter and its whole dependency chain.
     * Later calls reuse that presenter.
     */
    private SubscriptionPurchaseDialog injectSubscriptionPurchaseDialog(
        SubscriptionPurchaseDialog instance) {
      SubscriptionPurchaseDialog_MembersInjector.injectPresenter(
          instance, providePresenterProvider.get());
      return instance;
    }
  }

  /**
   * Map-purchase subcomponent. Like the subscription one, it holds only its own memoized providers
   * and borrows the rest from the outer component.
   */
  private final class MapPurchaseComponentImpl implements MapPurchaseComponent {
    private Provider<BuyMapRegionUseCase> provideBuyMapRegionUseCaseProvider;

    private Provider<ConsumeMapPurchaseUseCase> provideConsumeMapPurchaseUseCaseProvider;

    private Provider<MapPurchasePresenter> providePresenterProvider;

    /**
     * The constructor wires every provider before returning.
     */
    private MapPurchaseComponentImpl(MapPurchaseModule subscriptionModule) {

      initialize(subscriptionModule);
    }
    
    /**
     * Same ordering rule as the subscription component. Both use-case providers must be assigned
     * before the presenter factory, which takes this.provideBuyMapRegionUseCaseProvider and
     * this.provideConsumeMapPurchaseUseCaseProvider.
     */
    private void initialize(final MapPurchaseModule subscriptionModule) {
      this.provideBuyMapRegionUseCaseProvider =
          DoubleCheck.provider(
              MapPurchaseModule_ProvideBuyMapRegionUseCaseFactory.create(
                  subscriptionModule, provideBillingServiceProvider));
      // Consuming a map purchase is wired to the raster-map refresh use case and the user data
      // source. Both come from the outer component, so this subcomponent shares them with every
      // other consumer there.
      this.provideConsumeMapPurchaseUseCaseProvider =
          DoubleCheck.provider(
              MapPurchaseModule_ProvideConsumeMapPurchaseUseCaseFactory.create(
                  subscriptionModule,
                  provideBillingServiceProvider,
                  provideUserRemoteDataSourceProvider,
                  provideRefreshRasterMapsUseCaseProvider));
      // The presenter receives the memoized use-case providers, not new factories. Anything else
      // in this component that asks for BuyMapRegionUseCase or ConsumeMapPurchaseUseCase gets the
      // same instances the presenter uses.
      this.providePresenterProvider =
          DoubleCheck.provider(
              MapPurchaseModule_ProvidePresenterFactory.create(
                  subscriptionModule,
                  provideBillingServiceProvider,
                  provideGetUserUseCaseProvider,
                  this.provideBuyMapRegionUseCaseProvider,
                  this.provideConsumeMapPurchaseUseCaseProvider));
    }

    @Override
    public void inject(MapPurchaseDialog mapPurchaseDialog) {
      injectMapPurchaseDialog(mapPurchaseDialog);
    }
    
    /**
     * The first injection builds the presenter through the memoized providers. Later dialogs
     * injected through this component get that same presenter.
     */
    private MapPurchaseDialog injectMapPurchaseDialog(MapPurchaseDialog instance) {
      MapPurchaseDialog_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
      return instance;
    }
  }
}
