/*
 * Fills an AirportsFilterPresenter's context and airportsListener fields from two providers.
 * injectMembers pulls a value from each provider on every call. Whether presenters share the same
 * objects therefore depends on how those providers are scoped. The static inject methods let other
 * injection code set a single field directly, without holding a provider.
 */
package com.norvino.smartsky.ui.fragments.airports.filter;

import android.content.Context;

import com.norvino.smartsky.dagger.airports.AirportsFilterChangeListener;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AirportsFilterPresenter_MembersInjector implements MembersInjector<AirportsFilterPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<AirportsFilterChangeListener> airportsListenerProvider;

  public AirportsFilterPresenter_MembersInjector(
      Provider<Context> contextProvider,
      Provider<AirportsFilterChangeListener> airportsListenerProvider) {
    this.contextProvider = contextProvider;
    this.airportsListenerProvider = airportsListenerProvider;
  }

  public static MembersInjector<AirportsFilterPresenter> create(
      Provider<Context> contextProvider,
      Provider<AirportsFilterChangeListener> airportsListenerProvider) {
    return new AirportsFilterPresenter_MembersInjector(contextProvider, airportsListenerProvider);
  }

  @Override
  public void injectMembers(AirportsFilterPresenter instance) {
    // The context is assigned before the listener. Each get() runs when a presenter is injected,
    // not when this injector is built.
    injectContext(instance, contextProvider.get());
    injectAirportsListener(instance, airportsListenerProvider.get());
  }

  public static void injectContext(AirportsFilterPresenter instance, Context context) {
    instance.context = context;
  }

  public static void injectAirportsListener(
      AirportsFilterPresenter instance, AirportsFilterChangeListener airportsListener) {
    instance.airportsListener = airportsListener;
  }
}
