/*
 * Builds an OkHttpClient by pulling a Cache and an AppStateUtil from the two providers it was
 * given and passing them to the NetModule method. The providers are read inside get, not at
 * construction, so nothing upstream is created until a client is actually requested.
 */
package com.lanrifen.infrastructure.dagger;

import com.lanrifen.util.app.AppStateUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

public final class NetModule_ProvideHttpClient$ifab_2_6_0_8__prodReleaseFactory
    implements Factory<OkHttpClient> {
  private final NetModule module;

  /**
   * Held as providers rather than values; when they cache, each client build reuses the same Cache
   * and AppStateUtil.
   */
  private final Provider<Cache> ifabCacheProvider;

  private final Provider<AppStateUtil> appStateUtilProvider;

  public NetModule_ProvideHttpClient$ifab_2_6_0_8__prodReleaseFactory(
      NetModule module,
      Provider<Cache> ifabCacheProvider,
      Provider<AppStateUtil> appStateUtilProvider) {
    this.module = module;
    this.ifabCacheProvider = ifabCacheProvider;
    this.appStateUtilProvider = appStateUtilProvider;
  }

  @Override
  public OkHttpClient get() {
    // Arguments are fetched cache first, then app state. A null client from the module becomes a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideHttpClient$ifab_2_6_0_8__prodRelease(
            ifabCacheProvider.get(), appStateUtilProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient> create(
      NetModule module,
      Provider<Cache> ifabCacheProvider,
      Provider<AppStateUtil> appStateUtilProvider) {
    return new NetModule_ProvideHttpClient$ifab_2_6_0_8__prodReleaseFactory(
        module, ifabCacheProvider, appStateUtilProvider);
  }
}
