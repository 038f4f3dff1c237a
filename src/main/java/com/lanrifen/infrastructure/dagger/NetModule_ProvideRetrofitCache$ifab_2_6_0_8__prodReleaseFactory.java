/*
 * Supplies the OkHttp Cache from NetModule on each get, with no inputs. It sits at the start of
 * the network chain and feeds the HTTP client factory.
 */
package com.lanrifen.infrastructure.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.Cache;

public final class NetModule_ProvideRetrofitCache$ifab_2_6_0_8__prodReleaseFactory
    implements Factory<Cache> {
  private final NetModule module;

  public NetModule_ProvideRetrofitCache$ifab_2_6_0_8__prodReleaseFactory(NetModule module) {
    this.module = module;
  }

  @Override
  public Cache get() {
    // A null cache from the module throws a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideRetrofitCache$ifab_2_6_0_8__prodRelease(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Cache> create(NetModule module) {
    return new NetModule_ProvideRetrofitCache$ifab_2_6_0_8__prodReleaseFactory(module);
  }
}
