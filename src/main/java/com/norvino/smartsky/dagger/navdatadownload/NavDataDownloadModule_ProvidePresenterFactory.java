/*
 * Assembles a NavDataDownloadPresenter from six inputs: a Context, the MainPresenter, the nav data
 * install manager, and the get, refresh and delete nav data use cases. The module's provide method
 * is static, so the factory holds only providers. Each get reads every provider again in that
 * order and hands the values to the module, then returns the module's result once it is known to
 * be non-null. The three use cases arrive through separate providers, so each call resolves them
 * independently of one another.
 */
package com.norvino.smartsky.dagger.navdatadownload;

import android.content.Context;
import com.norvino.smartsky.domain.navdata.DeleteNavDataUseCase;
import com.norvino.smartsky.domain.navdata.GetNavDataUseCase;
import com.norvino.smartsky.domain.navdata.RefreshNavDataUseCase;
import com.norvino.smartsky.installManagers.NavDataInstallManager;
import com.norvino.smartsky.ui.activity.main.MainPresenter;
import com.norvino.smartsky.ui.fragments.menu.downloads.navdata.NavDataDownloadPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NavDataDownloadModule_ProvidePresenterFactory implements Factory<NavDataDownloadPresenter> {
  private final Provider<Context> contextProvider;

  /**
   * This provider is read only when get runs, so the MainPresenter does not need to exist when the
   * factory is built.
   */
  private final Provider<MainPresenter> mainPresenterProvider;

  private final Provider<NavDataInstallManager> navDataInstallManagerProvider;

  private final Provider<GetNavDataUseCase> getNavDataUseCaseProvider;

  private final Provider<RefreshNavDataUseCase> refreshNavDataUseCaseProvider;

  private final Provider<DeleteNavDataUseCase> deleteNavDataUseCaseProvider;

  public NavDataDownloadModule_ProvidePresenterFactory(Provider<Context> contextProvider, Provider<MainPresenter> mainPresenterProvider, Provider<NavDataInstallManager> navDataInstallManagerProvider, Provider<GetNavDataUseCase> getNavDataUseCaseProvider, Provider<RefreshNavDataUseCase> refreshNavDataUseCaseProvider, Provider<DeleteNavDataUseCase> deleteNavDataUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.mainPresenterProvider = mainPresenterProvider;
    this.navDataInstallManagerProvider = navDataInstallManagerProvider;
    this.getNavDataUseCaseProvider = getNavDataUseCaseProvider;
    this.refreshNavDataUseCaseProvider = refreshNavDataUseCaseProvider;
    this.deleteNavDataUseCaseProvider = deleteNavDataUseCaseProvider;
  }

  @Override
  public NavDataDownloadPresenter get() {
    // The argument order must match the module method's parameter order: context, main presenter,
    // install manager, then the get, refresh and delete use cases.
    return providePresenter(contextProvider.get(), mainPresenterProvider.get(), navDataInstallManagerProvider.get(), getNavDataUseCaseProvider.get(), refreshNavDataUseCaseProvider.get(), deleteNavDataUseCaseProvider.get());
  }

  public static NavDataDownloadModule_ProvidePresenterFactory create(Provider<Context> contextProvider, Provider<MainPresenter> mainPresenterProvider, Provider<NavDataInstallManager> navDataInstallManagerProvider, Provider<GetNavDataUseCase> getNavDataUseCaseProvider, Provider<RefreshNavDataUseCase> refreshNavDataUseCaseProvider, Provider<DeleteNavDataUseCase> deleteNavDataUseCaseProvider) {
    return new NavDataDownloadModule_ProvidePresenterFactory(contextProvider, mainPresenterProvider, navDataInstallManagerProvider, getNavDataUseCaseProvider, refreshNavDataUseCaseProvider, deleteNavDataUseCaseProvider);
  }

  public static NavDataDownloadPresenter providePresenter(Context context, MainPresenter mainPresenter, NavDataInstallManager navDataInstallManager, GetNavDataUseCase getNavDataUseCase, RefreshNavDataUseCase refreshNavDataUseCase, DeleteNavDataUseCase deleteNavDataUseCase) {
    // The static path lets a caller that already holds all six values build the presenter without
    // providers. A null module result throws a NullPointerException with this message.
    return Preconditions.checkNotNull(NavDataDownloadModule.providePresenter(context, mainPresenter, navDataInstallManager, getNavDataUseCase, refreshNavDataUseCase, deleteNavDataUseCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
