/*
 * Supplies an OkHttp Cache to Dagger by handing the Application from its provider to
 * ApiModule.provideCache. The constructor and create only store references, and each get call
 * resolves the Application and asks the module again.
 */
package com.weltavik.zingbus.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;

public final class ApiModule_ProvideCacheFactory implements Factory<Cache> {
  private final ApiModule module;

  private final Provider<Application> applicationProvider;

  public ApiModule_ProvideCacheFactory(ApiModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Cache get() {
    return provideCache(module, applicationProvider.get());
  }

  public static ApiModule_ProvideCacheFactory create(ApiModule module,
      Provider<Application> applicationProvider) {
    return new ApiModule_ProvideCacheFactory(module, applicationProvider);
  }

  public static Cache provideCache(ApiModule module, Application application) {
    // checkNotNullFromProvides throws if the module returns null, so a missing Cache fails here at
    // injection time rather than later inside OkHttp.
    return Preconditions.checkNotNullFromProvides(module.provideCache(application));
  }
}
