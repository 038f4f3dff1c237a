/*
 * Builds the ApiService by passing the Retrofit from its provider to NetModule's provides method.
 * Retrofit is fetched inside get, not in the constructor. A null result is refused.
 */
package com.lanrifen.infrastructure.dagger;

import com.lanrifen.api.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetModule_ProvideApiService$ifab_2_6_0_8__prodReleaseFactory
    implements Factory<ApiService> {
  /**
   * Module whose provides method creates the service.
   */
  private final NetModule module;

  /**
   * Resolved on each get call, not when the factory is constructed.
   */
  private final Provider<Retrofit> retrofitProvider;

  public NetModule_ProvideApiService$ifab_2_6_0_8__prodReleaseFactory(
      NetModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Resolves the Retrofit first. In DaggerAppComponent the ApiService is created once and then
   * reused.
   */
  @Override
  public ApiService get() {
    // checkNotNull throws a NullPointerException carrying this message if the provides method
    // returns null.
    return Preconditions.checkNotNull(
        module.provideApiService$ifab_2_6_0_8__prodRelease(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same result as the constructor, for callers that only hold the Factory type.
   */
  public static Factory<ApiService> create(
      NetModule module, Provider<Retrofit> retrofitProvider) {
    return new NetModule_ProvideApiService$ifab_2_6_0_8__prodReleaseFactory(
        module, retrofitProvider);
  }
}
