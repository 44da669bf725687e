/*
 * Declares the application-wide Dagger graph. The listed modules supply the bindings, and the
 * inject methods fill the @Inject members of several services, presenters and one activity. The
 * add methods open child components for the main, map purchase and subscription parts of the app,
 * each around the module passed in. Every object should be injected through one shared instance of
 * this component so that @Singleton bindings really are shared. Child components see every binding
 * available here plus those of their own module.
 */
package com.norvino.smartsky.dagger.application;

import com.norvino.smartsky.dagger.application.modules.AeronauticalModule;
import com.norvino.smartsky.dagger.application.modules.AirportsDataSourceModule;
import com.norvino.smartsky.dagger.application.modules.BillingModule;
import com.norvino.smartsky.dagger.application.modules.DataBaseModule;
import com.norvino.smartsky.dagger.application.modules.DownloadModule;
import com.norvino.smartsky.dagger.application.modules.InstallManagersModule;
import com.norvino.smartsky.dagger.application.modules.NavDataModule;
import com.norvino.smartsky.dagger.application.modules.PrefsModule;
import com.norvino.smartsky.dagger.application.modules.ProceduresModule;
import com.norvino.smartsky.dagger.application.modules.RasterMapsModule;
import com.norvino.smartsky.dagger.application.modules.RoutesDataModule;
import com.norvino.smartsky.dagger.application.modules.UserModule;
import com.norvino.smartsky.dagger.application.modules.location.NavigationModule;
import com.norvino.smartsky.dagger.application.modules.network.ApiModule;
import com.norvino.smartsky.dagger.application.modules.network.AuthorizationModule;
import com.norvino.smartsky.dagger.application.modules.network.GsonConverterProvider;
import com.norvino.smartsky.dagger.application.modules.network.HttpClientModule;
import com.norvino.smartsky.dagger.main.MainComponent;
import com.norvino.smartsky.dagger.main.MainModule;
import com.norvino.smartsky.dagger.product.MapPurchaseComponent;
import com.norvino.smartsky.dagger.product.MapPurchaseModule;
import com.norvino.smartsky.dagger.subscription.SubscriptionComponent;
import com.norvino.smartsky.dagger.subscription.SubscriptionModule;
import com.norvino.smartsky.dagger.utils.UtilsModule;
import com.norvino.smartsky.services.AiracUpdatesApplyingManager;
import com.norvino.smartsky.services.CartographyService;
import com.norvino.smartsky.services.NewDownloadService;
import com.norvino.smartsky.services.RouteTrackingService;
import com.norvino.smartsky.services.SynchronizationService;
import com.norvino.smartsky.services.download.InstallationService;
import com.norvino.smartsky.ui.activity.main.MainPresenter;
import com.norvino.smartsky.ui.activity.splash.LoginPresenter;
import com.norvino.smartsky.ui.dialogs.subscription.ExpiredSubscriptionPresenter;
import com.norvino.smartsky.ui.fragments.InstrumentsPresenter;
import com.norvino.smartsky.ui.fragments.map.widgets.AviaWidgetsPanelPresenter;
import com.norvino.smartsky.ui.fragments.menu.account.AccountPresenter;
import com.norvino.smartsky.ui.fragments.route.procedure.ProceduresActivity;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {
        AppModule.class,
        DataBaseModule.class,
        ApiModule.class,
        UserModule.class,
        BillingModule.class,
        AeronauticalModule.class,
        PrefsModule.class,
        NavDataModule.class,
        RasterMapsModule.class,
        UtilsModule.class,
        NavigationModule.class,
        GsonConverterProvider.class,
        HttpClientModule.class,
        AuthorizationModule.class,
        DownloadModule.class,
        InstallManagersModule.class,
        RoutesDataModule.class,
        AirportsDataSourceModule.class,
        ProceduresModule.class
})
public interface AppComponent {

    // Members-injection methods fill only the @Inject fields and methods of the declared parameter
    // type and its superclasses. Passing a subclass leaves the subclass's own @Inject members
    // untouched, and a new injectable type needs its own overload here.
    void inject(AiracUpdatesApplyingManager airacUpdatesApplyingManager);
    void inject(CartographyService cartographyService);
    void inject(NewDownloadService downloadService);
    void inject(RouteTrackingService routeTrackingService);
    void inject(SynchronizationService synchronizationService);
    void inject(InstallationService installationService);
    void inject(MainPresenter mainPresenter);
    void inject(LoginPresenter loginPresenter);
    void inject(ExpiredSubscriptionPresenter expiredSubscriptionPresenter);
    void inject(InstrumentsPresenter instrumentsPresenter);
    void inject(AviaWidgetsPanelPresenter aviaWidgetsPanelPresenter);
    void inject(AccountPresenter accountPresenter);
    void inject(ProceduresActivity proceduresActivity);

    // Each call builds a new child component around the given module. The child can use all
    // bindings of this component, and @Singleton objects reached through it are the same ones this
    // component holds.
    MainComponent addMainComponent(MainModule module);
    MapPurchaseComponent addMapPurchaseComponent(MapPurchaseModule module);
    SubscriptionComponent addSubscriptionComponent(SubscriptionModule module);

}
