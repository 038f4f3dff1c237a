/*
 * Builds the application's shared object graph. The Builder collects three modules, build checks
 * that each was set, and the constructor wires one provider per object type. Each provider wraps a
 * module factory in DoubleCheck, so the first get creates the object and every later get returns
 * that same instance. The networking chain feeds the cache and app state into the HTTP client, the
 * client into Retrofit, and Retrofit into ApiService. The getters only read from these providers,
 * so nothing is created until it is first asked for.
 */
package com.lanrifen.infrastructure.dagger;

import com.lanrifen.api.ApiService;
import com.lanrifen.infrastructure.database.IFabDatabase;
import com.lanrifen.infrastructure.network.IFabSubscriberFactory;
import com.lanrifen.util.NetworkUtil;
import com.lanrifen.util.app.AppStateUtil;
import com.lanrifen.util.permission.PermissionsUtil;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerAppComponent implements AppComponent {
  /**
   * Each provider field is assigned once in initialize and only read afterwards. The constructor
   * runs initialize, so no getter can see these fields unset.
   */
  private Provider<PermissionsUtil> providePermissionUtilProvider;

  private Provider<Cache> provideRetrofitCacheProvider;

  private Provider<AppStateUtil> provideAppStateUtilProvider;

  private Provider<OkHttpClient> provideHttpClientProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<ApiService> provideApiServiceProvider;

  private Provider<IFabSubscriberFactory> provideSubscriberFactoryProvider;

  private Provider<IFabDatabase> provideDatabaseProvider;

  private Provider<NetworkUtil> provideNetworkUtilProvider;

  private DaggerAppComponent(Builder builder) {

    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: a provider passed to another factory is read as a value at create time.
   * The cache and app state providers must therefore be assigned before the HTTP client, the
   * client before Retrofit, and Retrofit before ApiService, or the later factory would hold null
   * and fail on its first get.
   */
  private void initialize(final Builder builder) {

    this.providePermissionUtilProvider =
        DoubleCheck.provider(
            CommonModule_ProvidePermissionUtil$ifab_2_6_0_8__prodReleaseFactory.create(
                builder.commonModule));

    this.provideRetrofitCacheProvider =
        DoubleCheck.provider(
            NetModule_ProvideRetrofitCache$ifab_2_6_0_8__prodReleaseFactory.create(
                builder.netModule));

    this.provideAppStateUtilProvider =
        DoubleCheck.provider(
            CommonModule_ProvideAppStateUtil$ifab_2_6_0_8__prodReleaseFactory.create(
                builder.commonModule));

    // Both arguments were assigned just above. When the client is first requested, it pulls the
    // cached Cache and AppStateUtil, and getAppStateUtil later returns that same AppStateUtil
    // instance.
    this.provideHttpClientProvider =
        DoubleCheck.provider(
            NetModule_ProvideHttpClient$ifab_2_6_0_8__prodReleaseFactory.create(
                builder.netModule, provideRetrofitCacheProvider, provideAppStateUtilProvider));

    this.provideRetrofitProvider =
        DoubleCheck.provider(
            NetModule_ProvideRetrofit$ifab_2_6_0_8__prodReleaseFactory.create(
                builder.netModule, provideHttpClientProvider));

    // Requesting ApiService first triggers the whole chain in turn: Retrofit, then the HTTP
    // client, then the cache and app state, each built only once.
    this.provideApiServiceProvider =
        DoubleCheck.provider(
            NetModule_ProvideApiService$ifab_2_6_0_8__prodReleaseFactory.create(
                builder.netModule, provideRetrofitProvider));

    this.provideSubscriberFactoryProvider =
        DoubleCheck.provider(
            CommonModule_ProvideSubscriberFactory$ifab_2_6_0_8__prodReleaseFactory.create(
                builder.commonModule));

    // Built from databaseRoomModule through its provideAppStateUtil method, this provider yields
    // the IFabDatabase that getDatabase returns.
    this.provideDatabaseProvider =
        DoubleCheck.provider(
            DatabaseRoomModule_ProvideAppStateUtil$ifab_2_6_0_8__prodReleaseFactory.create(
                builder.databaseRoomModule));

    this.provideNetworkUtilProvider =
        DoubleCheck.provider(
            CommonModule_ProvideNetworkUtil$ifab_2_6_0_8__prodReleaseFactory.create(
                builder.commonModule));
  }

  @Override
  public PermissionsUtil getPermissionsUtil() {
    return providePermissionUtilProvider.get();
  }

  @Override
  public ApiService getApiService() {
    // The first call builds the full network chain, and later calls return the same ApiService.
    return provideApiServiceProvider.get();
  }

  @Override
  public AppStateUtil getAppStateUtil() {
    return provideAppStateUtilProvider.get();
  }

  @Override
  public IFabSubscriberFactory getSubscriberFactory() {
    return provideSubscriberFactoryProvider.get();
  }

  @Override
  public Retrofit getRetrofit() {
    // Returns the same Retrofit instance that ApiService was built from, since both share one
    // cached provider.
    return provideRetrofitProvider.get();
  }

  @Override
  public IFabDatabase getDatabase() {
    return provideDatabaseProvider.get();
  }

  @Override
  public NetworkUtil getNetworkUtil() {
    return provideNetworkUtilProvider.get();
  }

  public static final class Builder {
    private CommonModule commonModule;

    private NetModule netModule;

    private DatabaseRoomModule databaseRoomModule;

    private Builder() {
    }

    /**
     * Fails fast with an IllegalStateException naming the missing module's class, checked in the
     * order common, net, database. For example, a builder given only commonModule reports
     * NetModule.
     */
    public AppComponent build() {
      if (commonModule == null) {
        throw new IllegalStateException(CommonModule.class.getCanonicalName() + " must be set");
      }
      if (netModule == null) {
        throw new IllegalStateException(NetModule.class.getCanonicalName() + " must be set");
      }
      if (databaseRoomModule == null) {
        throw new IllegalStateException(
            DatabaseRoomModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    public Builder commonModule(CommonModule commonModule) {
      // Passing null throws a NullPointerException here, so a null module is caught at the setter
      // rather than in build. Calling a setter again replaces the earlier module.
      this.commonModule = Preconditions.checkNotNull(commonModule);
      return this;
    }

    public Builder netModule(NetModule netModule) {
      this.netModule = Preconditions.checkNotNull(netModule);
      return this;
    }

    public Builder databaseRoomModule(DatabaseRoomModule databaseRoomModule) {
      this.databaseRoomModule = Preconditions.checkNotNull(databaseRoomModule);
      return this;
    }
  }
}
