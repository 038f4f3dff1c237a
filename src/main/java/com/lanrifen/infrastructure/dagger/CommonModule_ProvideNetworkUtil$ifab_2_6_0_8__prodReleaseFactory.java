/*
 * Wraps CommonModule so that each get call asks it for a NetworkUtil. The factory keeps no
 * instance of its own, so every call reaches the module unless a caching provider wraps it.
 */
package com.lanrifen.infrastructure.dagger;

import com.lanrifen.util.NetworkUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommonModule_ProvideNetworkUtil$ifab_2_6_0_8__prodReleaseFactory
    implements Factory<NetworkUtil> {
  private final CommonModule module;

  public CommonModule_ProvideNetworkUtil$ifab_2_6_0_8__prodReleaseFactory(CommonModule module) {
    this.module = module;
  }

  @Override
  public NetworkUtil get() {
    // A null from the module becomes a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideNetworkUtil$ifab_2_6_0_8__prodRelease(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NetworkUtil> create(CommonModule module) {
    return new CommonModule_ProvideNetworkUtil$ifab_2_6_0_8__prodReleaseFactory(module);
  }
}
