/*
 * Supplies a SubscriptionUIModelProvider by taking a Context from contextProvider on each get()
 * and passing it to the module's provideUIModelProvider. A null result raises a
 * NullPointerException rather than reaching the caller.
 */
package com.norvino.smartsky.dagger.subscription;

import android.content.Context;
import com.norvino.smartsky.ui.dialogs.subscription.SubscriptionUIModelProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SubscriptionModule_ProvideUIModelProviderFactory implements Factory<SubscriptionUIModelProvider> {
  private final SubscriptionModule module;

  private final Provider<Context> contextProvider;

  public SubscriptionModule_ProvideUIModelProviderFactory(SubscriptionModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SubscriptionUIModelProvider get() {
    // Nothing is cached, so each call asks the module again with whatever context the provider now
    // returns.
    return provideUIModelProvider(module, contextProvider.get());
  }

  public static SubscriptionModule_ProvideUIModelProviderFactory create(SubscriptionModule module, Provider<Context> contextProvider) {
    return new SubscriptionModule_ProvideUIModelProviderFactory(module, contextProvider);
  }

  public static SubscriptionUIModelProvider provideUIModelProvider(SubscriptionModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideUIModelProvider(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
