/*
 * Creates LoadNewsContentUseCaseImpl from a NewsRepository and AppDispatchers. Each get() pulls
 * both from their providers and delegates to newInstance.
 */
package ru.cydatra.android.domain.usecase.impl;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cydatra.android.core.network.AppDispatchers;
import ru.cydatra.android.domain.repository.NewsRepository;

public final class LoadNewsContentUseCaseImpl_Factory implements Factory<LoadNewsContentUseCaseImpl> {
  private final Provider<NewsRepository> newsRepositoryProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  /**
   * Both providers are kept as given, without null checks.
   */
  public LoadNewsContentUseCaseImpl_Factory(Provider<NewsRepository> newsRepositoryProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    this.newsRepositoryProvider = newsRepositoryProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public LoadNewsContentUseCaseImpl get() {
    // Each call yields a new use case instance; no instance is cached here.
    return newInstance(newsRepositoryProvider.get(), dispatchersProvider.get());
  }

  public static LoadNewsContentUseCaseImpl_Factory create(
      Provider<NewsRepository> newsRepositoryProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    return new LoadNewsContentUseCaseImpl_Factory(newsRepositoryProvider, dispatchersProvider);
  }

  public static LoadNewsContentUseCaseImpl newInstance(NewsRepository newsRepository,
      AppDispatchers dispatchers) {
    // Call this directly when both dependencies are already at hand and no provider is needed.
    return new LoadNewsContentUseCaseImpl(newsRepository, dispatchers);
  }
}
