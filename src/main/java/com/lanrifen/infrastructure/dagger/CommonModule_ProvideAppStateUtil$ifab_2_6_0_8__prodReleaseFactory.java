/*
 * Wraps CommonModule so that each get call asks it afresh for an AppStateUtil. create is the
 * static entry point that pairs a new factory with the module instance it will call.
 */
package com.lanrifen.infrastructure.dagger;

import com.lanrifen.util.app.AppStateUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommonModule_ProvideAppStateUtil$ifab_2_6_0_8__prodReleaseFactory
    implements Factory<AppStateUtil> {
  private final CommonModule module;

  public CommonModule_ProvideAppStateUtil$ifab_2_6_0_8__prodReleaseFactory(CommonModule module) {
    this.module = module;
  }

  @Override
  public AppStateUtil get() {
    // A null from the module method fails here with a NullPointerException carrying this message,
    // instead of flowing on into the objects that depend on it.
    return Preconditions.checkNotNull(
        module.provideAppStateUtil$ifab_2_6_0_8__prodRelease(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AppStateUtil> create(CommonModule module) {
    return new CommonModule_ProvideAppStateUtil$ifab_2_6_0_8__prodReleaseFactory(module);
  }
}
