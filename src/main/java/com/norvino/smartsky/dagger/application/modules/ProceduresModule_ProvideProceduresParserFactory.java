/*
 * Supplies a ProceduresParser built from the procedures-kits local source, the procedures local
 * source and a FileManager. Each get() call resolves all three from their providers and passes
 * them to ProceduresModule.provideProceduresParser through the static helper, which throws if the
 * module returns null. Both local sources come through providers here, so whether the parser
 * shares them with other consumers is decided by the bindings behind those providers.
 */
package com.norvino.smartsky.dagger.application.modules;

import com.norvino.smartsky.dagger.utils.FileManager;
import com.norvino.smartsky.data.procedures.local.ProceduresKitsLocalDataSource;
import com.norvino.smartsky.data.procedures.local.ProceduresLocalDataSource;
import com.norvino.smartsky.models.procedures.ProceduresParser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProceduresModule_ProvideProceduresParserFactory implements Factory<ProceduresParser> {
  private final Provider<ProceduresKitsLocalDataSource> proceduresKitsLocalDataSourceProvider;

  private final Provider<ProceduresLocalDataSource> proceduresLocalDataSourceProvider;

  private final Provider<FileManager> fileManagerProvider;

  public ProceduresModule_ProvideProceduresParserFactory(Provider<ProceduresKitsLocalDataSource> proceduresKitsLocalDataSourceProvider, Provider<ProceduresLocalDataSource> proceduresLocalDataSourceProvider, Provider<FileManager> fileManagerProvider) {
    this.proceduresKitsLocalDataSourceProvider = proceduresKitsLocalDataSourceProvider;
    this.proceduresLocalDataSourceProvider = proceduresLocalDataSourceProvider;
    this.fileManagerProvider = fileManagerProvider;
  }

  @Override
  public ProceduresParser get() {
    // Lookups run in argument order: kits source, then procedures source, then file manager; an
    // exception from an earlier provider skips the later ones and the module call.
    return provideProceduresParser(proceduresKitsLocalDataSourceProvider.get(), proceduresLocalDataSourceProvider.get(), fileManagerProvider.get());
  }

  /**
   * A new factory is built on every call around the three providers given; the parameter order
   * must match the constructor's, since all are positional.
   */
  public static ProceduresModule_ProvideProceduresParserFactory create(Provider<ProceduresKitsLocalDataSource> proceduresKitsLocalDataSourceProvider, Provider<ProceduresLocalDataSource> proceduresLocalDataSourceProvider, Provider<FileManager> fileManagerProvider) {
    return new ProceduresModule_ProvideProceduresParserFactory(proceduresKitsLocalDataSourceProvider, proceduresLocalDataSourceProvider, fileManagerProvider);
  }

  public static ProceduresParser provideProceduresParser(ProceduresKitsLocalDataSource proceduresKitsLocalDataSource, ProceduresLocalDataSource proceduresLocalDataSource, FileManager fileManager) {
    // checkNotNull converts a null parser into a NullPointerException with this message, so
    // consumers can rely on a non-null parser.
    return Preconditions.checkNotNull(ProceduresModule.provideProceduresParser(proceduresKitsLocalDataSource, proceduresLocalDataSource, fileManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
