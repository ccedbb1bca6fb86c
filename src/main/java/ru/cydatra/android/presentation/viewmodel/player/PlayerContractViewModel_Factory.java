/*
 * Builds PlayerContractViewModel for Dagger from providers of four use cases: signing a contract,
 * two player-firing variants and updating a team player. The constructor and create just store the
 * providers. get resolves them, and newInstance passes them to the view model constructor in that
 * fixed order.
 */
package ru.cydatra.android.presentation.viewmodel.player;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cydatra.android.domain.usecase.FirePlayer2UseCase;
import ru.cydatra.android.domain.usecase.FirePlayerUseCase;
import ru.cydatra.android.domain.usecase.SignPlayerContractUseCase;
import ru.cydatra.android.domain.usecase.UpdateTeamPlayerUseCase;

public final class PlayerContractViewModel_Factory implements Factory<PlayerContractViewModel> {
  private final Provider<SignPlayerContractUseCase> signPlayerContractUseCaseProvider;

  /**
   * FirePlayerUseCase and FirePlayer2UseCase are distinct types, so the compiler rejects any swap
   * of these two providers or of their arguments.
   */
  private final Provider<FirePlayerUseCase> firePlayerUseCaseProvider;

  private final Provider<FirePlayer2UseCase> firePlayer2UseCaseProvider;

  private final Provider<UpdateTeamPlayerUseCase> updateTeamPlayerUseCaseProvider;

  public PlayerContractViewModel_Factory(
      Provider<SignPlayerContractUseCase> signPlayerContractUseCaseProvider,
      Provider<FirePlayerUseCase> firePlayerUseCaseProvider,
      Provider<FirePlayer2UseCase> firePlayer2UseCaseProvider,
      Provider<UpdateTeamPlayerUseCase> updateTeamPlayerUseCaseProvider) {
    this.signPlayerContractUseCaseProvider = signPlayerContractUseCaseProvider;
    this.firePlayerUseCaseProvider = firePlayerUseCaseProvider;
    this.firePlayer2UseCaseProvider = firePlayer2UseCaseProvider;
    this.updateTeamPlayerUseCaseProvider = updateTeamPlayerUseCaseProvider;
  }

  @Override
  public PlayerContractViewModel get() {
    // The providers are asked left to right, with the sign use case first and the update use case
    // last. An exception from one stops the rest, and no view model is created.
    return newInstance(signPlayerContractUseCaseProvider.get(), firePlayerUseCaseProvider.get(), firePlayer2UseCaseProvider.get(), updateTeamPlayerUseCaseProvider.get());
  }

  /**
   * Static counterpart of the constructor: each call yields a fresh factory holding the given
   * providers.
   */
  public static PlayerContractViewModel_Factory create(
      Provider<SignPlayerContractUseCase> signPlayerContractUseCaseProvider,
      Provider<FirePlayerUseCase> firePlayerUseCaseProvider,
      Provider<FirePlayer2UseCase> firePlayer2UseCaseProvider,
      Provider<UpdateTeamPlayerUseCase> updateTeamPlayerUseCaseProvider) {
    return new PlayerContractViewModel_Factory(signPlayerContractUseCaseProvider, firePlayerUseCaseProvider, firePlayer2UseCaseProvider, updateTeamPlayerUseCaseProvider);
  }

  /**
   * Callable without any providers, to build the view model directly from four ready use case
   * instances.
   */
  public static PlayerContractViewModel newInstance(
      SignPlayerContractUseCase signPlayerContractUseCase, FirePlayerUseCase firePlayerUseCase,
      FirePlayer2UseCase firePlayer2UseCase, UpdateTeamPlayerUseCase updateTeamPlayerUseCase) {
    return new PlayerContractViewModel(signPlayerContractUseCase, firePlayerUseCase, firePlayer2UseCase, updateTeamPlayerUseCase);
  }
}
