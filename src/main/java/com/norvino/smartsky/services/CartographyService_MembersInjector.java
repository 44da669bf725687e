/*
 * Fills CartographyService's fileUtils and cartographyApi fields from two providers, with one
 * get() per provider each time injectMembers runs. The static inject methods each assign a single
 * field and rely on those fields being reachable from this package.
 */
package com.norvino.smartsky.services;

import com.norvino.smartsky.dagger.utils.FileUtils;
import com.norvino.smartsky.network.baiservices.CartographyApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CartographyService_MembersInjector implements MembersInjector<CartographyService> {
  private final Provider<FileUtils> fileUtilsProvider;

  private final Provider<CartographyApi> cartographyApiProvider;

  /**
   * Stores the providers without calling them; create wraps this constructor.
   */
  public CartographyService_MembersInjector(Provider<FileUtils> fileUtilsProvider, Provider<CartographyApi> cartographyApiProvider) {
    this.fileUtilsProvider = fileUtilsProvider;
    this.cartographyApiProvider = cartographyApiProvider;
  }

  public static MembersInjector<CartographyService> create(Provider<FileUtils> fileUtilsProvider, Provider<CartographyApi> cartographyApiProvider) {
    return new CartographyService_MembersInjector(fileUtilsProvider, cartographyApiProvider);
  }

  @Override
  public void injectMembers(CartographyService instance) {
    injectFileUtils(instance, fileUtilsProvider.get());
    injectCartographyApi(instance, cartographyApiProvider.get());
  }

  /**
   * Plain field assignment with no null check, so a null argument clears the field.
   */
  public static void injectFileUtils(CartographyService instance, FileUtils fileUtils) {
    instance.fileUtils = fileUtils;
  }

  public static void injectCartographyApi(CartographyService instance, CartographyApi cartographyApi) {
    instance.cartographyApi = cartographyApi;
  }
}
