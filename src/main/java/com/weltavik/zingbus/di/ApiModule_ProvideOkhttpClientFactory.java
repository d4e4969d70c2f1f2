/*
 * Supplies an OkHttpClient to Dagger through ApiModule.provideOkhttpClient, feeding it a Cache
 * taken from the cache provider. Nothing is built until get is called.
 */
package com.weltavik.zingbus.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

public final class ApiModule_ProvideOkhttpClientFactory implements Factory<OkHttpClient> {
  private final ApiModule module;

  private final Provider<Cache> cacheProvider;

  public ApiModule_ProvideOkhttpClientFactory(ApiModule module, Provider<Cache> cacheProvider) {
    this.module = module;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public OkHttpClient get() {
    // The Cache provider is resolved first, so any failure in building the cache surfaces before
    // the client is created.
    return provideOkhttpClient(module, cacheProvider.get());
  }

  public static ApiModule_ProvideOkhttpClientFactory create(ApiModule module,
      Provider<Cache> cacheProvider) {
    return new ApiModule_ProvideOkhttpClientFactory(module, cacheProvider);
  }

  public static OkHttpClient provideOkhttpClient(ApiModule module, Cache cache) {
    return Preconditions.checkNotNullFromProvides(module.provideOkhttpClient(cache));
  }
}
