/*
 * Dagger factory that turns a provider of MatchRepository into new MatchScheduleDataProviderImpl
 * objects, fetching the repository only when get is called.
 */
package ru.cydatra.android.data.dataprovider.impl;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cydatra.android.domain.repository.MatchRepository;

public final class MatchScheduleDataProviderImpl_Factory implements Factory<MatchScheduleDataProviderImpl> {
  /**
   * The provider is kept instead of a resolved repository, so a repository is requested on each
   * get.
   */
  private final Provider<MatchRepository> matchRepositoryProvider;

  public MatchScheduleDataProviderImpl_Factory(Provider<MatchRepository> matchRepositoryProvider) {
    this.matchRepositoryProvider = matchRepositoryProvider;
  }

  @Override
  public MatchScheduleDataProviderImpl get() {
    return newInstance(matchRepositoryProvider.get());
  }

  public static MatchScheduleDataProviderImpl_Factory create(
      Provider<MatchRepository> matchRepositoryProvider) {
    return new MatchScheduleDataProviderImpl_Factory(matchRepositoryProvider);
  }

  /**
   * Builds one instance directly from a ready repository, without any provider.
   */
  public static MatchScheduleDataProviderImpl newInstance(MatchRepository matchRepository) {
    return new MatchScheduleDataProviderImpl(matchRepository);
  }
}
