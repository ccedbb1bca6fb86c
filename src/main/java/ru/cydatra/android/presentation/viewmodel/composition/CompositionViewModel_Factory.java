/*
 * Assembles CompositionViewModel for Dagger from six providers: three use cases (send composition,
 * load generation, load server state) plus Generation, ServerState and SessionData values. The
 * constructor only stores the providers. get() resolves each of them in the order of the view
 * model's constructor parameters and passes the results to newInstance. create() is the static
 * entry point that wraps a set of providers in a new factory.
 */
package ru.cydatra.android.presentation.viewmodel.composition;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cydatra.android.domain.model.ServerState;
import ru.cydatra.android.domain.usecase.LoadGenerationUseCase;
import ru.cydatra.android.domain.usecase.LoadServerStateUseCase;
import ru.cydatra.android.domain.usecase.SendCompositionUseCase;
import ru.cydatra.android.model.SessionData;
import ru.cydatra.android.model.generation.Generation;

public final class CompositionViewModel_Factory implements Factory<CompositionViewModel> {
  private final Provider<SendCompositionUseCase> sendCompositionUseCaseProvider;

  private final Provider<LoadGenerationUseCase> loadGenerationUseCaseProvider;

  private final Provider<LoadServerStateUseCase> loadServerStateUseCaseProvider;

  /**
   * Plain model values such as Generation arrive through providers just like the use cases, so
   * their lifetime is decided by their own bindings.
   */
  private final Provider<Generation> generationProvider;

  private final Provider<ServerState> serverStateProvider;

  private final Provider<SessionData> sessionDataProvider;

  public CompositionViewModel_Factory(
      Provider<SendCompositionUseCase> sendCompositionUseCaseProvider,
      Provider<LoadGenerationUseCase> loadGenerationUseCaseProvider,
      Provider<LoadServerStateUseCase> loadServerStateUseCaseProvider,
      Provider<Generation> generationProvider, Provider<ServerState> serverStateProvider,
      Provider<SessionData> sessionDataProvider) {
    this.sendCompositionUseCaseProvider = sendCompositionUseCaseProvider;
    this.loadGenerationUseCaseProvider = loadGenerationUseCaseProvider;
    this.loadServerStateUseCaseProvider = loadServerStateUseCaseProvider;
    this.generationProvider = generationProvider;
    this.serverStateProvider = serverStateProvider;
    this.sessionDataProvider = sessionDataProvider;
  }

  @Override
  public CompositionViewModel get() {
    // All six providers are queried again on every get(), so whether Generation, ServerState or
    // SessionData are shared between view models depends on the scopes of their bindings, not on
    // this factory.
    return newInstance(sendCompositionUseCaseProvider.get(), loadGenerationUseCaseProvider.get(), loadServerStateUseCaseProvider.get(), generationProvider.get(), serverStateProvider.get(), sessionDataProvider.get());
  }

  public static CompositionViewModel_Factory create(
      Provider<SendCompositionUseCase> sendCompositionUseCaseProvider,
      Provider<LoadGenerationUseCase> loadGenerationUseCaseProvider,
      Provider<LoadServerStateUseCase> loadServerStateUseCaseProvider,
      Provider<Generation> generationProvider, Provider<ServerState> serverStateProvider,
      Provider<SessionData> sessionDataProvider) {
    return new CompositionViewModel_Factory(sendCompositionUseCaseProvider, loadGenerationUseCaseProvider, loadServerStateUseCaseProvider, generationProvider, serverStateProvider, sessionDataProvider);
  }

  /**
   * Takes already resolved values, so it can be called with no Provider in place. Arguments are
   * forwarded to the constructor unchanged and in the same order.
   */
  public static CompositionViewModel newInstance(SendCompositionUseCase sendCompositionUseCase,
      LoadGenerationUseCase loadGenerationUseCase,
      LoadServerStateUseCase loadServerStateUseCase, Generation generation, ServerState serverState,
      SessionData sessionData) {
    return new CompositionViewModel(sendCompositionUseCase, loadGenerationUseCase, loadServerStateUseCase, generation, serverState, sessionData);
  }
}
