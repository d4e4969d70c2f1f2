/*
 * Dagger factory that builds a BoardingDropViewModel from a provider of NetworkRepository.
 */
package com.weltavik.zingbus.viewmodels;

import com.weltavik.zingbus.repository.NetworkRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BoardingDropViewModel_Factory implements Factory<BoardingDropViewModel> {
  private final Provider<NetworkRepository> networkRepositoryProvider;

  public BoardingDropViewModel_Factory(Provider<NetworkRepository> networkRepositoryProvider) {
    this.networkRepositoryProvider = networkRepositoryProvider;
  }

  @Override
  public BoardingDropViewModel get() {
    // Asks the provider for a repository on every call and wraps it in a new view model each time.
    return newInstance(networkRepositoryProvider.get());
  }

  public static BoardingDropViewModel_Factory create(
      Provider<NetworkRepository> networkRepositoryProvider) {
    return new BoardingDropViewModel_Factory(networkRepositoryProvider);
  }

  /**
   * Lets a caller that already holds a repository build the view model without going through a
   * provider.
   */
  public static BoardingDropViewModel newInstance(NetworkRepository networkRepository) {
    return new BoardingDropViewModel(networkRepository);
  }
}
