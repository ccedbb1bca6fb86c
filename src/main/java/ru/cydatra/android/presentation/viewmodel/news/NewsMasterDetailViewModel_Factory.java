/*
 * Builds NewsMasterDetailViewModel for Dagger from four providers: a news repository, a news list
 * parser and two news-loading use cases. The constructor and create only store the providers. get
 * resolves all four and hands them to newInstance, which calls the view model constructor.
 */
package ru.cydatra.android.presentation.viewmodel.news;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cydatra.android.domain.modelparser.NewsListModelParser;
import ru.cydatra.android.domain.repository.NewsRepository;
import ru.cydatra.android.domain.usecase.LoadNewsContentUseCase;
import ru.cydatra.android.domain.usecase.LoadNewsUseCase;

public final class NewsMasterDetailViewModel_Factory implements Factory<NewsMasterDetailViewModel> {
  /**
   * All four provider fields are final and assigned once, and none is null-checked, so a null
   * provider shows up as an exception only inside get.
   */
  private final Provider<NewsRepository> newsRepositoryProvider;

  private final Provider<NewsListModelParser> newsListModelParserProvider;

  private final Provider<LoadNewsUseCase> loadNewsUseCaseProvider;

  private final Provider<LoadNewsContentUseCase> loadNewsContentUseCaseProvider;

  public NewsMasterDetailViewModel_Factory(Provider<NewsRepository> newsRepositoryProvider,
      Provider<NewsListModelParser> newsListModelParserProvider,
      Provider<LoadNewsUseCase> loadNewsUseCaseProvider,
      Provider<LoadNewsContentUseCase> loadNewsContentUseCaseProvider) {
    this.newsRepositoryProvider = newsRepositoryProvider;
    this.newsListModelParserProvider = newsListModelParserProvider;
    this.loadNewsUseCaseProvider = loadNewsUseCaseProvider;
    this.loadNewsContentUseCaseProvider = loadNewsContentUseCaseProvider;
  }

  @Override
  public NewsMasterDetailViewModel get() {
    // Java evaluates these arguments left to right, so the repository is resolved first and the
    // content use case last. If one provider throws, the later ones are not asked and no view
    // model is built.
    return newInstance(newsRepositoryProvider.get(), newsListModelParserProvider.get(), loadNewsUseCaseProvider.get(), loadNewsContentUseCaseProvider.get());
  }

  /**
   * Returns a new factory on every call, unlike the key factories, which reuse a single instance.
   */
  public static NewsMasterDetailViewModel_Factory create(
      Provider<NewsRepository> newsRepositoryProvider,
      Provider<NewsListModelParser> newsListModelParserProvider,
      Provider<LoadNewsUseCase> loadNewsUseCaseProvider,
      Provider<LoadNewsContentUseCase> loadNewsContentUseCaseProvider) {
    return new NewsMasterDetailViewModel_Factory(newsRepositoryProvider, newsListModelParserProvider, loadNewsUseCaseProvider, loadNewsContentUseCaseProvider);
  }

  public static NewsMasterDetailViewModel newInstance(NewsRepository newsRepository,
      NewsListModelParser newsListModelParser, LoadNewsUseCase loadNewsUseCase,
      LoadNewsContentUseCase loadNewsContentUseCase) {
    return new NewsMasterDetailViewModel(newsRepository, newsListModelParser, loadNewsUseCase, loadNewsContentUseCase);
  }
}
