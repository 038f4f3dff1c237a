/*
 * Produces a Retrofit instance by fetching an OkHttpClient from its provider and handing it to the
 * NetModule method, so building Retrofit is what first triggers creation of the HTTP client.
 */
package com.lanrifen.infrastructure.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetModule_ProvideRetrofit$ifab_2_6_0_8__prodReleaseFactory
    implements Factory<Retrofit> {
  private final NetModule module;

  private final Provider<OkHttpClient> httpClientProvider;

  public NetModule_ProvideRetrofit$ifab_2_6_0_8__prodReleaseFactory(
      NetModule module, Provider<OkHttpClient> httpClientProvider) {
    this.module = module;
    this.httpClientProvider = httpClientProvider;
  }

  @Override
  public Retrofit get() {
    // The client is requested on every call, and with a caching provider upstream the same client
    // is reused. A null Retrofit throws a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideRetrofit$ifab_2_6_0_8__prodRelease(httpClientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Retrofit> create(
      NetModule module, Provider<OkHttpClient> httpClientProvider) {
    return new NetModule_ProvideRetrofit$ifab_2_6_0_8__prodReleaseFactory(
        module, httpClientProvider);
  }
}
