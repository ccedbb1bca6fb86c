/*
 * Builds FederationCommentsViewModel objects by taking one send-comment use case and one
 * load-comments use case from their providers on each get() call. The static create() wraps a pair
 * of providers in a new factory. get() reaches the view model constructor only through the static
 * newInstance(). A change to that constructor's parameters therefore has to be repeated in
 * newInstance(), get(), create() and this class's constructor.
 */
package ru.cydatra.android.presentation.viewmodel.federation;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cydatra.android.domain.usecase.LoadFederationCommentsUseCase;
import ru.cydatra.android.domain.usecase.SendFederationCommentUseCase;

public final class FederationCommentsViewModel_Factory implements Factory<FederationCommentsViewModel> {
  private final Provider<SendFederationCommentUseCase> sendFederationCommentUseCaseProvider;

  private final Provider<LoadFederationCommentsUseCase> loadFederationCommentsUseCaseProvider;

  public FederationCommentsViewModel_Factory(
      Provider<SendFederationCommentUseCase> sendFederationCommentUseCaseProvider,
      Provider<LoadFederationCommentsUseCase> loadFederationCommentsUseCaseProvider) {
    this.sendFederationCommentUseCaseProvider = sendFederationCommentUseCaseProvider;
    this.loadFederationCommentsUseCaseProvider = loadFederationCommentsUseCaseProvider;
  }

  @Override
  public FederationCommentsViewModel get() {
    // Both providers are read again on every call and nothing is cached here, so two get() calls
    // return two separate view model objects.
    return newInstance(sendFederationCommentUseCaseProvider.get(), loadFederationCommentsUseCaseProvider.get());
  }

  public static FederationCommentsViewModel_Factory create(
      Provider<SendFederationCommentUseCase> sendFederationCommentUseCaseProvider,
      Provider<LoadFederationCommentsUseCase> loadFederationCommentsUseCaseProvider) {
    return new FederationCommentsViewModel_Factory(sendFederationCommentUseCaseProvider, loadFederationCommentsUseCaseProvider);
  }

  public static FederationCommentsViewModel newInstance(
      SendFederationCommentUseCase sendFederationCommentUseCase,
      LoadFederationCommentsUseCase loadFederationCommentsUseCase) {
    return new FederationCommentsViewModel(sendFederationCommentUseCase, loadFederationCommentsUseCase);
  }
}
