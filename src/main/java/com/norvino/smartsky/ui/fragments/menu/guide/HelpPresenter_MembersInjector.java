/*
 * Fills HelpPresenter's three dependencies, an install manager, a Context and a
 * UserGuideRepository, from providers captured at construction. Each injectMembers call reads
 * every provider once, in that order, and writes the values into the presenter's fields.
 */
package com.norvino.smartsky.ui.fragments.menu.guide;

import android.content.Context;

import com.norvino.smartsky.installManagers.GuideInstallManager;
import com.norvino.smartsky.installManagers.SourceDownloadPresenter_MembersInjector;
import com.norvino.smartsky.repository.UserGuideRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HelpPresenter_MembersInjector implements MembersInjector<HelpPresenter> {
  private final Provider<GuideInstallManager> installManagerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<UserGuideRepository> userGuideRepositoryProvider;

  public HelpPresenter_MembersInjector(Provider<GuideInstallManager> installManagerProvider,
      Provider<Context> contextProvider,
      Provider<UserGuideRepository> userGuideRepositoryProvider) {
    this.installManagerProvider = installManagerProvider;
    this.contextProvider = contextProvider;
    this.userGuideRepositoryProvider = userGuideRepositoryProvider;
  }

  public static MembersInjector<HelpPresenter> create(
      Provider<GuideInstallManager> installManagerProvider, Provider<Context> contextProvider,
      Provider<UserGuideRepository> userGuideRepositoryProvider) {
    return new HelpPresenter_MembersInjector(installManagerProvider, contextProvider, userGuideRepositoryProvider); 
  }

  @Override
  public void injectMembers(HelpPresenter instance) {
    // The install manager is stored through SourceDownloadPresenter_MembersInjector's static
    // setter rather than one in this class. So that field's assignment code lives there, and that
    // setter must accept a HelpPresenter.
    SourceDownloadPresenter_MembersInjector.injectInstallManager(instance , installManagerProvider.get());
    injectContext(instance, contextProvider.get());
    injectUserGuideRepository(instance, userGuideRepositoryProvider.get());
  }

  /**
   * Writes the field directly with no null check, and can be called without going through a
   * Provider.
   */
  public static void injectContext(HelpPresenter instance, Context context) {
    instance.context = context;
  }

  public static void injectUserGuideRepository(HelpPresenter instance,
      UserGuideRepository userGuideRepository) {
    instance.userGuideRepository = userGuideRepository;
  }
}
