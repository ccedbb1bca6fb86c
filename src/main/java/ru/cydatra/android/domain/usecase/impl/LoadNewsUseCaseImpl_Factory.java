/*
 * Produces LoadNewsUseCaseImpl objects from a NewsRepository, a NewsListModelParser and
 * AppDispatchers. The three providers are stored at construction and resolved together inside
 * get(). That result is then passed to newInstance, which is the single place the use case
 * constructor is invoked.
 */
package ru.cydatra.android.domain.usecase.impl;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cydatra.android.core.network.AppDispatchers;
import ru.cydatra.android.domain.modelparser.NewsListModelParser;
import ru.cydatra.android.domain.repository.NewsRepository;

public final class LoadNewsUseCaseImpl_Factory implements Factory<LoadNewsUseCaseImpl> {
  /**
   * The provider for the news repository is named repoProvider, matching the repo parameter of
   * newInstance.
   */
  private final Provider<NewsRepository> repoProvider;

  private final Provider<NewsListModelParser> newsListModelParserProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  public LoadNewsUseCaseImpl_Factory(Provider<NewsRepository> repoProvider,
      Provider<NewsListModelParser> newsListModelParserProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    this.repoProvider = repoProvider;
    this.newsListModelParserProvider = newsListModelParserProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public LoadNewsUseCaseImpl get() {
    // Resolves all three providers afresh on every call, so any provider failure surfaces here
    // rather than at factory creation.
    return newInstance(repoProvider.get(), newsListModelParserProvider.get(), dispatchersProvider.get());
  }

  public static LoadNewsUseCaseImpl_Factory create(Provider<NewsRepository> repoProvider,
      Provider<NewsListModelParser> newsListModelParserProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    return new LoadNewsUseCaseImpl_Factory(repoProvider, newsListModelParserProvider, dispatchersProvider);
  }

  public static LoadNewsUseCaseImpl newInstance(NewsRepository repo,
      NewsListModelParser newsListModelParser, AppDispatchers dispatchers) {
    // The order repository, parser, dispatchers must match the LoadNewsUseCaseImpl constructor
    // exactly.
    return new LoadNewsUseCaseImpl(repo, newsListModelParser, dispatchers);
  }
}
