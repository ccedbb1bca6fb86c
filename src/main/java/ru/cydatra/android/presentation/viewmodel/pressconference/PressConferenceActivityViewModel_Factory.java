/*
 * Creates PressConferenceActivityViewModel instances for Dagger from two use case providers. get()
 * asks both providers for a value and hands them to newInstance, which calls the constructor.
 * create() builds a factory from the providers, and newInstance can also be called directly when
 * both use cases are already built.
 */
package ru.cydatra.android.presentation.viewmodel.pressconference;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cydatra.android.domain.usecase.LoadPressConferenceUseCase;
import ru.cydatra.android.domain.usecase.SendPressConferenceCommentUseCase;

public final class PressConferenceActivityViewModel_Factory implements Factory<PressConferenceActivityViewModel> {
  /**
   * Held as a Provider and queried on each get() call, so whether every ViewModel shares one use
   * case depends on how this binding is scoped.
   */
  private final Provider<LoadPressConferenceUseCase> loadPressConferenceUseCaseProvider;

  private final Provider<SendPressConferenceCommentUseCase> sendPressConferenceCommentUseCaseProvider;

  /**
   * Only stores the providers; nothing is resolved until get() runs.
   */
  public PressConferenceActivityViewModel_Factory(
      Provider<LoadPressConferenceUseCase> loadPressConferenceUseCaseProvider,
      Provider<SendPressConferenceCommentUseCase> sendPressConferenceCommentUseCaseProvider) {
    this.loadPressConferenceUseCaseProvider = loadPressConferenceUseCaseProvider;
    this.sendPressConferenceCommentUseCaseProvider = sendPressConferenceCommentUseCaseProvider;
  }

  @Override
  public PressConferenceActivityViewModel get() {
    // Java evaluates arguments left to right, so the load provider is resolved before the send
    // provider.
    return newInstance(loadPressConferenceUseCaseProvider.get(), sendPressConferenceCommentUseCaseProvider.get());
  }

  public static PressConferenceActivityViewModel_Factory create(
      Provider<LoadPressConferenceUseCase> loadPressConferenceUseCaseProvider,
      Provider<SendPressConferenceCommentUseCase> sendPressConferenceCommentUseCaseProvider) {
    return new PressConferenceActivityViewModel_Factory(loadPressConferenceUseCaseProvider, sendPressConferenceCommentUseCaseProvider);
  }

  public static PressConferenceActivityViewModel newInstance(LoadPressConferenceUseCase lpcuc,
      SendPressConferenceCommentUseCase spccuc) {
    return new PressConferenceActivityViewModel(lpcuc, spccuc);
  }
}
