/*
 * Fills ten dependency fields of an AirportsPresenter from Dagger Providers held since
 * construction. injectMembers calls each Provider's get() once and passes the result to a static
 * setter. The install manager goes through SourceDownloadPresenter_MembersInjector, so
 * AirportsPresenter must be assignable to the type that method takes. The other nine fields use
 * this class's own static setters, which other code can also call directly. Injection runs after
 * the presenter is built, so any value its constructor put in these fields is overwritten.
 */
package com.norvino.smartsky.ui.fragments.airports;

import android.content.Context;

import com.norvino.smartsky.dagger.utils.FileUtils;
import com.norvino.smartsky.domain.airport.DeleteAirportUseCase;
import com.norvino.smartsky.domain.airport.GetAirportsUseCase;
import com.norvino.smartsky.domain.airport.SyncAirportsUseCase;
import com.norvino.smartsky.domain.user.GetUserUseCase;
import com.norvino.smartsky.domain.user.RefreshUserUseCase;
import com.norvino.smartsky.installManagers.AirportsInstallManager;
import com.norvino.smartsky.installManagers.SourceDownloadPresenter_MembersInjector;
import com.norvino.smartsky.network.baiservices.CommonBaiAPI;
import com.norvino.smartsky.ui.activity.main.MainPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AirportsPresenter_MembersInjector implements MembersInjector<AirportsPresenter> {
  /**
   * Feeds the install manager field, which this class does not write itself but hands to the
   * SourceDownloadPresenter injector.
   */
  private final Provider<AirportsInstallManager> installManagerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<FileUtils> fileUtilsProvider;

  private final Provider<CommonBaiAPI> baiAPIProvider;

  /**
   * Despite its name, this provider supplies a MainPresenter, stored in the tabPresenter field.
   */
  private final Provider<MainPresenter> tabPresenterProvider;

  private final Provider<GetUserUseCase> getUserUseCaseProvider;

  private final Provider<GetAirportsUseCase> getAirportsUseCaseProvider;

  private final Provider<DeleteAirportUseCase> deleteAirportUseCaseProvider;

  private final Provider<SyncAirportsUseCase> syncAirportsUseCaseProvider;

  private final Provider<RefreshUserUseCase> refreshUserUseCaseProvider;

  /**
   * Only stores the ten providers; nothing is fetched until injectMembers, so creating the
   * injector triggers no dependency construction.
   */
  public AirportsPresenter_MembersInjector(
      Provider<AirportsInstallManager> installManagerProvider,
      Provider<Context> contextProvider,
      Provider<FileUtils> fileUtilsProvider,
      Provider<CommonBaiAPI> baiAPIProvider,
      Provider<MainPresenter> tabPresenterProvider,
      Provider<GetUserUseCase> getUserUseCaseProvider,
      Provider<GetAirportsUseCase> getAirportsUseCaseProvider,
      Provider<DeleteAirportUseCase> deleteAirportUseCaseProvider,
      Provider<SyncAirportsUseCase> syncAirportsUseCaseProvider,
      Provider<RefreshUserUseCase> refreshUserUseCaseProvider) {
    this.installManagerProvider = installManagerProvider;
    this.contextProvider = contextProvider;
    this.fileUtilsProvider = fileUtilsProvider;
    this.baiAPIProvider = baiAPIProvider;
    this.tabPresenterProvider = tabPresenterProvider;
    this.getUserUseCaseProvider = getUserUseCaseProvider;
    this.getAirportsUseCaseProvider = getAirportsUseCaseProvider;
    this.deleteAirportUseCaseProvider = deleteAirportUseCaseProvider;
    this.syncAirportsUseCaseProvider = syncAirportsUseCaseProvider;
    this.refreshUserUseCaseProvider = refreshUserUseCaseProvider;
  }

  /**
   * The parameter order must match the constructor's, since arguments are passed through by
   * position. Two providers of the same type could be swapped without a compile error, but here
   * all ten types differ.
   */
  public static MembersInjector<AirportsPresenter> create(
      Provider<AirportsInstallManager> installManagerProvider,
      Provider<Context> contextProvider,
      Provider<FileUtils> fileUtilsProvider,
      Provider<CommonBaiAPI> baiAPIProvider,
      Provider<MainPresenter> tabPresenterProvider,
      Provider<GetUserUseCase> getUserUseCaseProvider,
      Provider<GetAirportsUseCase> getAirportsUseCaseProvider,
      Provider<DeleteAirportUseCase> deleteAirportUseCaseProvider,
      Provider<SyncAirportsUseCase> syncAirportsUseCaseProvider,
      Provider<RefreshUserUseCase> refreshUserUseCaseProvider) {
    return new AirportsPresenter_MembersInjector(installManagerProvider, contextProvider, fileUtilsProvider, baiAPIProvider, tabPresenterProvider, getUserUseCaseProvider, getAirportsUseCaseProvider, deleteAirportUseCaseProvider, syncAirportsUseCaseProvider, refreshUserUseCaseProvider);
  }

  @Override
  public void injectMembers(AirportsPresenter instance) {
    // Runs first, so the field set by the SourceDownloadPresenter injector is in place before this
    // class's own fields are written.
    SourceDownloadPresenter_MembersInjector.injectInstallManager(instance, installManagerProvider.get());
    // Each line takes a value from its provider and assigns it at once. If a get() call throws,
    // the fields written by earlier lines stay set and the later ones stay unset.
    injectContext(instance, contextProvider.get());
    injectFileUtils(instance, fileUtilsProvider.get());
    injectBaiAPI(instance, baiAPIProvider.get());
    injectTabPresenter(instance, tabPresenterProvider.get());
    // The four airport use cases and the two user use cases are filled independently; no setter
    // reads another field, so their relative order carries no dependency.
    injectGetUserUseCase(instance, getUserUseCaseProvider.get());
    injectGetAirportsUseCase(instance, getAirportsUseCaseProvider.get());
    injectDeleteAirportUseCase(instance, deleteAirportUseCaseProvider.get());
    injectSyncAirportsUseCase(instance, syncAirportsUseCaseProvider.get());
    // Last assignment; once it returns, all ten fields hold the values their providers returned
    // for this call.
    injectRefreshUserUseCase(instance, refreshUserUseCaseProvider.get());
  }

  /**
   * Every setter below writes a field directly, so those fields cannot be private in
   * AirportsPresenter. Calling a setter again replaces the earlier value.
   */
  public static void injectContext(AirportsPresenter instance, Context context) {
    instance.context = context;
  }

  public static void injectFileUtils(AirportsPresenter instance, FileUtils fileUtils) {
    instance.fileUtils = fileUtils;
  }

  public static void injectBaiAPI(AirportsPresenter instance, CommonBaiAPI baiAPI) {
    instance.baiAPI = baiAPI;
  }

  public static void injectTabPresenter(AirportsPresenter instance, MainPresenter tabPresenter) {
    instance.tabPresenter = tabPresenter;
  }

  public static void injectGetUserUseCase(AirportsPresenter instance, GetUserUseCase getUserUseCase) {
    instance.getUserUseCase = getUserUseCase;
  }

  public static void injectGetAirportsUseCase(AirportsPresenter instance,
      GetAirportsUseCase getAirportsUseCase) {
    instance.getAirportsUseCase = getAirportsUseCase;
  }

  public static void injectDeleteAirportUseCase(AirportsPresenter instance,
      DeleteAirportUseCase deleteAirportUseCase) {
    instance.deleteAirportUseCase = deleteAirportUseCase;
  }

  public static void injectSyncAirportsUseCase(AirportsPresenter instance,
      SyncAirportsUseCase syncAirportsUseCase) {
    instance.syncAirportsUseCase = syncAirportsUseCase;
  }

  public static void injectRefreshUserUseCase(AirportsPresenter instance,
      RefreshUserUseCase refreshUserUseCase) {
    instance.refreshUserUseCase = refreshUserUseCase;
  }
}
