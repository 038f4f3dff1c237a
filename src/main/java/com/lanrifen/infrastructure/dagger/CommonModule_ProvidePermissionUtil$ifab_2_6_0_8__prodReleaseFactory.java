/*
 * Hands out PermissionsUtil by passing each get call on to the CommonModule given at construction
 * or through create, with no caching of its own.
 */
package com.lanrifen.infrastructure.dagger;

import com.lanrifen.util.permission.PermissionsUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommonModule_ProvidePermissionUtil$ifab_2_6_0_8__prodReleaseFactory
    implements Factory<PermissionsUtil> {
  private final CommonModule module;

  public CommonModule_ProvidePermissionUtil$ifab_2_6_0_8__prodReleaseFactory(CommonModule module) {
    this.module = module;
  }

  @Override
  public PermissionsUtil get() {
    // The module method runs on every call. A null result throws a NullPointerException carrying
    // this message rather than being returned.
    return Preconditions.checkNotNull(
        module.providePermissionUtil$ifab_2_6_0_8__prodRelease(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PermissionsUtil> create(CommonModule module) {
    return new CommonModule_ProvidePermissionUtil$ifab_2_6_0_8__prodReleaseFactory(module);
  }
}
