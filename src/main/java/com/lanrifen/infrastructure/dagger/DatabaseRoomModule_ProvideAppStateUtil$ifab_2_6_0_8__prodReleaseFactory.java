/*
 * Supplies the IFabDatabase by calling the DatabaseRoomModule method
 * provideAppStateUtil$ifab_2_6_0_8__prodRelease on each get. The component wraps this factory in a
 * caching provider, so that method runs once per component.
 */
package com.lanrifen.infrastructure.dagger;

import com.lanrifen.infrastructure.database.IFabDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DatabaseRoomModule_ProvideAppStateUtil$ifab_2_6_0_8__prodReleaseFactory
    implements Factory<IFabDatabase> {
  private final DatabaseRoomModule module;

  public DatabaseRoomModule_ProvideAppStateUtil$ifab_2_6_0_8__prodReleaseFactory(
      DatabaseRoomModule module) {
    this.module = module;
  }

  @Override
  public IFabDatabase get() {
    // A null database from the module throws a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideAppStateUtil$ifab_2_6_0_8__prodRelease(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IFabDatabase> create(DatabaseRoomModule module) {
    return new DatabaseRoomModule_ProvideAppStateUtil$ifab_2_6_0_8__prodReleaseFactory(module);
  }
}
