/*
 * Supplies VectorLayerRepository instances by calling the static, argument-free
 * AeronauticalModule.provideVectorLayerRepo and rejecting a null result.
 */
package com.norvino.smartsky.dagger.application.modules;

import com.norvino.smartsky.repository.layers.VectorLayerRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AeronauticalModule_ProvideVectorLayerRepoFactory implements Factory<VectorLayerRepository> {
  /**
   * Stateless, so a single shared factory is created once and returned by every create() call.
   */
  private static final AeronauticalModule_ProvideVectorLayerRepoFactory INSTANCE = new AeronauticalModule_ProvideVectorLayerRepoFactory();

  @Override
  public VectorLayerRepository get() {
    // Each call invokes the module method again rather than returning a stored repository.
    return provideVectorLayerRepo();
  }

  public static AeronauticalModule_ProvideVectorLayerRepoFactory create() {
    return INSTANCE;
  }

  public static VectorLayerRepository provideVectorLayerRepo() {
    return Preconditions.checkNotNull(AeronauticalModule.provideVectorLayerRepo(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
