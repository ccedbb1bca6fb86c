/*
 * Dagger factory for TeamDataProviderImpl: get resolves a TeamRepository from its provider and
 * wraps it in a new instance.
 */
package ru.cydatra.android.data.dataprovider.impl;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cydatra.android.domain.repository.TeamRepository;

public final class TeamDataProviderImpl_Factory implements Factory<TeamDataProviderImpl> {
  private final Provider<TeamRepository> teamRepositoryProvider;

  /**
   * Stores the provider only, and nothing is resolved until get runs.
   */
  public TeamDataProviderImpl_Factory(Provider<TeamRepository> teamRepositoryProvider) {
    this.teamRepositoryProvider = teamRepositoryProvider;
  }

  @Override
  public TeamDataProviderImpl get() {
    return newInstance(teamRepositoryProvider.get());
  }

  public static TeamDataProviderImpl_Factory create(
      Provider<TeamRepository> teamRepositoryProvider) {
    return new TeamDataProviderImpl_Factory(teamRepositoryProvider);
  }

  /**
   * Used both by get and by callers that hold a repository directly.
   */
  public static TeamDataProviderImpl newInstance(TeamRepository teamRepository) {
    return new TeamDataProviderImpl(teamRepository);
  }
}
