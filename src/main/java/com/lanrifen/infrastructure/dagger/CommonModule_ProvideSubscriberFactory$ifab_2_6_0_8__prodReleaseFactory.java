/*
 * Produces the IFabSubscriberFactory by calling the CommonModule method on every get. It takes no
 * other providers, so it has no dependencies to resolve first.
 */
package com.lanrifen.infrastructure.dagger;

import com.lanrifen.infrastructure.network.IFabSubscriberFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommonModule_ProvideSubscriberFactory$ifab_2_6_0_8__prodReleaseFactory
    implements Factory<IFabSubscriberFactory> {
  /**
   * Set once in the constructor; a null module would only fail later, when get dereferences it.
   */
  private final CommonModule module;

  public CommonModule_ProvideSubscriberFactory$ifab_2_6_0_8__prodReleaseFactory(CommonModule module) {
    this.module = module;
  }

  @Override
  public IFabSubscriberFactory get() {
    // A null result throws a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideSubscriberFactory$ifab_2_6_0_8__prodRelease(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IFabSubscriberFactory> create(CommonModule module) {
    return new CommonModule_ProvideSubscriberFactory$ifab_2_6_0_8__prodReleaseFactory(module);
  }
}
