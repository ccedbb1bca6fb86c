/*
 * Builds CommentViewModel instances from three providers: federation comments, the manager and the
 * team. Each get() resolves all three in that order and passes them to newInstance. create() and
 * the constructor only store the providers, and newInstance lets callers supply ready use cases
 * directly.
 */
package ru.cydatra.android.presentation.viewmodel.comment;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cydatra.android.domain.usecase.LoadFederationCommentsUseCase;
import ru.cydatra.android.domain.usecase.LoadManagerUseCase;
import ru.cydatra.android.domain.usecase.LoadTeamUseCase;

public final class CommentViewModel_Factory implements Factory<CommentViewModel> {
  private final Provider<LoadFederationCommentsUseCase> loadFederationCommentsUseCaseProvider;

  private final Provider<LoadManagerUseCase> loadManagerUseCaseProvider;

  private final Provider<LoadTeamUseCase> loadTeamUseCaseProvider;

  /**
   * Providers are kept, not called, so resolution waits until get(), and a null provider fails
   * only there.
   */
  public CommentViewModel_Factory(
      Provider<LoadFederationCommentsUseCase> loadFederationCommentsUseCaseProvider,
      Provider<LoadManagerUseCase> loadManagerUseCaseProvider,
      Provider<LoadTeamUseCase> loadTeamUseCaseProvider) {
    this.loadFederationCommentsUseCaseProvider = loadFederationCommentsUseCaseProvider;
    this.loadManagerUseCaseProvider = loadManagerUseCaseProvider;
    this.loadTeamUseCaseProvider = loadTeamUseCaseProvider;
  }

  @Override
  public CommentViewModel get() {
    // A new CommentViewModel is built per call. Any reuse of the use cases depends on how their
    // providers are scoped, not on this factory.
    return newInstance(loadFederationCommentsUseCaseProvider.get(), loadManagerUseCaseProvider.get(), loadTeamUseCaseProvider.get());
  }

  public static CommentViewModel_Factory create(
      Provider<LoadFederationCommentsUseCase> loadFederationCommentsUseCaseProvider,
      Provider<LoadManagerUseCase> loadManagerUseCaseProvider,
      Provider<LoadTeamUseCase> loadTeamUseCaseProvider) {
    return new CommentViewModel_Factory(loadFederationCommentsUseCaseProvider, loadManagerUseCaseProvider, loadTeamUseCaseProvider);
  }

  public static CommentViewModel newInstance(
      LoadFederationCommentsUseCase loadFederationCommentsUseCase,
      LoadManagerUseCase loadManagerUseCase, LoadTeamUseCase loadTeamUseCase) {
    return new CommentViewModel(loadFederationCommentsUseCase, loadManagerUseCase, loadTeamUseCase);
  }
}
