/*
 * Builds NewsArticleViewModel for Dagger: each get asks the stored provider for a
 * LoadManagerUseCase, and newInstance passes it to the constructor.
 */
package ru.cydatra.android.presentation.viewmodel.news;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cydatra.android.domain.usecase.LoadManagerUseCase;

public final class NewsArticleViewModel_Factory implements Factory<NewsArticleViewModel> {
  /**
   * Holding a Provider instead of the use case defers resolving it until get runs, so a null
   * provider fails only there.
   */
  private final Provider<LoadManagerUseCase> loadManagerUseCaseProvider;

  public NewsArticleViewModel_Factory(Provider<LoadManagerUseCase> loadManagerUseCaseProvider) {
    this.loadManagerUseCaseProvider = loadManagerUseCaseProvider;
  }

  @Override
  public NewsArticleViewModel get() {
    return newInstance(loadManagerUseCaseProvider.get());
  }

  public static NewsArticleViewModel_Factory create(
      Provider<LoadManagerUseCase> loadManagerUseCaseProvider) {
    return new NewsArticleViewModel_Factory(loadManagerUseCaseProvider);
  }

  public static NewsArticleViewModel newInstance(LoadManagerUseCase loadManagerUseCase) {
    return new NewsArticleViewModel(loadManagerUseCase);
  }
}
