/*
 * Builds MapsDownloadPresenter instances from six dependencies: a Context, a MainPresenter, a
 * RasterMapInstallManager, and the get, refresh and delete raster map use cases. The static
 * MapsDownloadModule.providePresenter does the construction, so the factory stores no module, only
 * one provider per dependency. get() resolves all six and hands them to the static
 * providePresenter, which rejects a null result.
 */
package com.norvino.smartsky.dagger.mapsdownload;

import android.content.Context;

import com.norvino.smartsky.domain.rastermaps.DeleteRasterMapUseCase;
import com.norvino.smartsky.domain.rastermaps.GetRasterMapsUseCase;
import com.norvino.smartsky.domain.rastermaps.RefreshRasterMapsUseCase;
import com.norvino.smartsky.installManagers.managers.RasterMapInstallManager;
import com.norvino.smartsky.ui.activity.main.MainPresenter;
import com.norvino.smartsky.ui.fragments.menu.downloads.maps.MapsDownloadPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MapsDownloadModule_ProvidePresenterFactory implements Factory<MapsDownloadPresenter> {
  private final Provider<Context> contextProvider;

  /**
   * The presenter receives the MainPresenter resolved at get() time, not at construction time.
   */
  private final Provider<MainPresenter> mainPresenterProvider;

  private final Provider<RasterMapInstallManager> rasterMapInstallManagerProvider;

  private final Provider<GetRasterMapsUseCase> getRasterMapsUseCaseProvider;

  private final Provider<RefreshRasterMapsUseCase> refreshRasterMapsUseCaseProvider;

  private final Provider<DeleteRasterMapUseCase> deleteRasterMapUseCaseProvider;

  public MapsDownloadModule_ProvidePresenterFactory(Provider<Context> contextProvider,
      Provider<MainPresenter> mainPresenterProvider,
      Provider<RasterMapInstallManager> rasterMapInstallManagerProvider,
      Provider<GetRasterMapsUseCase> getRasterMapsUseCaseProvider,
      Provider<RefreshRasterMapsUseCase> refreshRasterMapsUseCaseProvider,
      Provider<DeleteRasterMapUseCase> deleteRasterMapUseCaseProvider) {
    // The constructor only stores references; a null provider goes unnoticed until get()
    // dereferences it.
    this.contextProvider = contextProvider;
    this.mainPresenterProvider = mainPresenterProvider;
    this.rasterMapInstallManagerProvider = rasterMapInstallManagerProvider;
    this.getRasterMapsUseCaseProvider = getRasterMapsUseCaseProvider;
    this.refreshRasterMapsUseCaseProvider = refreshRasterMapsUseCaseProvider;
    this.deleteRasterMapUseCaseProvider = deleteRasterMapUseCaseProvider;
  }

  @Override
  public MapsDownloadPresenter get() {
    // Lookups run in parameter order, context first and the delete use case last. If any provider
    // throws, the later ones are not reached and no presenter is built.
    return providePresenter(contextProvider.get(), mainPresenterProvider.get(), rasterMapInstallManagerProvider.get(), getRasterMapsUseCaseProvider.get(), refreshRasterMapsUseCaseProvider.get(), deleteRasterMapUseCaseProvider.get());
  }

  /**
   * Returns a new factory holding the six providers as given; resolution waits until get().
   */
  public static MapsDownloadModule_ProvidePresenterFactory create(
      Provider<Context> contextProvider, Provider<MainPresenter> mainPresenterProvider,
      Provider<RasterMapInstallManager> rasterMapInstallManagerProvider,
      Provider<GetRasterMapsUseCase> getRasterMapsUseCaseProvider,
      Provider<RefreshRasterMapsUseCase> refreshRasterMapsUseCaseProvider,
      Provider<DeleteRasterMapUseCase> deleteRasterMapUseCaseProvider) {
    return new MapsDownloadModule_ProvidePresenterFactory(contextProvider, mainPresenterProvider, rasterMapInstallManagerProvider, getRasterMapsUseCaseProvider, refreshRasterMapsUseCaseProvider, deleteRasterMapUseCaseProvider);
  }

  public static MapsDownloadPresenter providePresenter(Context context,
      MainPresenter mainPresenter, RasterMapInstallManager rasterMapInstallManager,
      GetRasterMapsUseCase getRasterMapsUseCase,
      RefreshRasterMapsUseCase refreshRasterMapsUseCase,
      DeleteRasterMapUseCase deleteRasterMapUseCase) {
    // Calls the module statically. A null return becomes a NullPointerException with the quoted
    // message instead of a null presenter.
    return Preconditions.checkNotNull(MapsDownloadModule.providePresenter(context, mainPresenter, rasterMapInstallManager, getRasterMapsUseCase, refreshRasterMapsUseCase, deleteRasterMapUseCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
