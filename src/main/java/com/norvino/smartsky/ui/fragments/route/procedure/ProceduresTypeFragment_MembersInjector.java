/*
 * Gives a ProceduresTypeFragment its ProceduresTypePresenter: injectMembers fetches a presenter
 * from the stored provider on each call and writes it into the fragment's presenter field through
 * injectPresenter.
 */
package com.norvino.smartsky.ui.fragments.route.procedure;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProceduresTypeFragment_MembersInjector implements MembersInjector<ProceduresTypeFragment> {
  private final Provider<ProceduresTypePresenter> presenterProvider;

  public ProceduresTypeFragment_MembersInjector(Provider<ProceduresTypePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ProceduresTypeFragment> create(
      Provider<ProceduresTypePresenter> presenterProvider) {
    return new ProceduresTypeFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ProceduresTypeFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static, so a caller that already holds a presenter can set the field without any provider; the
   * field must be accessible from this package.
   */
  public static void injectPresenter(ProceduresTypeFragment instance,
      ProceduresTypePresenter presenter) {
    instance.presenter = presenter;
  }
}
