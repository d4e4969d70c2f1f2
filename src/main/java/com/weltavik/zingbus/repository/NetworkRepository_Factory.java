/*
 * Dagger Factory that builds a NetworkRepository from an ApiInterface supplied by an injected
 * Provider. get() asks the provider for an ApiInterface and passes it to newInstance, so each call
 * creates a new repository. create wraps a given provider in a new factory.
 */
package com.weltavik.zingbus.repository;

import com.weltavik.zingbus.api.controller.ApiInterface;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class NetworkRepository_Factory implements Factory<NetworkRepository> {
    private final Provider<ApiInterface> apiInterfaceProvider;

    public NetworkRepository_Factory(Provider<ApiInterface> apiInterfaceProvider) {
        this.apiInterfaceProvider = apiInterfaceProvider;
    }

    @Override
    public NetworkRepository get() {
        return newInstance(apiInterfaceProvider.get());
    }

    public static NetworkRepository_Factory create(Provider<ApiInterface> apiInterfaceProvider) {
        return new NetworkRepository_Factory(apiInterfaceProvider);
    }

    public static NetworkRepository newInstance(ApiInterface apiInterface) {
        return new NetworkRepository(apiInterface);
    }
}
