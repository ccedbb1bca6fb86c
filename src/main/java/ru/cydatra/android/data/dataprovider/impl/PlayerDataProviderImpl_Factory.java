/*
 * Supplies PlayerDataProviderImpl objects to Dagger, each built around the PlayerRepository that
 * the stored provider returns at the moment of the request.
 */
package ru.cydatra.android.data.dataprovider.impl;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cydatra.android.domain.repository.PlayerRepository;

public final class PlayerDataProviderImpl_Factory implements Factory<PlayerDataProviderImpl> {
  private final Provider<PlayerRepository> playerRepositoryProvider;

  public PlayerDataProviderImpl_Factory(Provider<PlayerRepository> playerRepositoryProvider) {
    this.playerRepositoryProvider = playerRepositoryProvider;
  }

  @Override
  public PlayerDataProviderImpl get() {
    // Nothing is cached: every call asks the provider again and constructs a new object.
    return newInstance(playerRepositoryProvider.get());
  }

  /**
   * Static entry point that wraps the given provider in a new factory.
   */
  public static PlayerDataProviderImpl_Factory create(
      Provider<PlayerRepository> playerRepositoryProvider) {
    return new PlayerDataProviderImpl_Factory(playerRepositoryProvider);
  }

  public static PlayerDataProviderImpl newInstance(PlayerRepository playerRepository) {
    return new PlayerDataProviderImpl(playerRepository);
  }
}
