/*
 * Supplies a DatabaseManager for injection: get() pulls a Context from its provider on every call
 * and hands it to the static provideDatabaseManager, which delegates to RoutesDataModule and
 * rejects a null result.
 */
package com.norvino.smartsky.dagger.application.modules;

import android.content.Context;

import com.norvino.smartsky.database.sqlite.app.DatabaseManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RoutesDataModule_ProvideDatabaseManagerFactory implements Factory<DatabaseManager> {
  private final Provider<Context> contextProvider;

  public RoutesDataModule_ProvideDatabaseManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DatabaseManager get() {
    return provideDatabaseManager(contextProvider.get());
  }

  public static RoutesDataModule_ProvideDatabaseManagerFactory create(
      Provider<Context> contextProvider) {
    return new RoutesDataModule_ProvideDatabaseManagerFactory(contextProvider);
  }

  public static DatabaseManager provideDatabaseManager(Context context) {
    // Preconditions.checkNotNull throws a NullPointerException with this message if the module
    // method returns null, so callers never receive null.
    return Preconditions.checkNotNull(
        RoutesDataModule.provideDatabaseManager(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
