/*
 * Builds PlayerContractsViewModel for Dagger from providers of three use cases: viewing a player
 * contract, the second player-firing variant and updating a team player. get resolves them in that
 * order, and newInstance passes them to the constructor, so each get yields a new view model.
 */
package ru.cydatra.android.presentation.viewmodel.player;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cydatra.android.domain.usecase.FirePlayer2UseCase;
import ru.cydatra.android.domain.usecase.UpdateTeamPlayerUseCase;
import ru.cydatra.android.domain.usecase.ViewPlayerContractUseCase;

public final class PlayerContractsViewModel_Factory implements Factory<PlayerContractsViewModel> {
  /**
   * The providers are stored unresolved and unchecked, so a null one throws only when get reaches
   * it.
   */
  private final Provider<ViewPlayerContractUseCase> viewPlayerContractUseCaseProvider;

  private final Provider<FirePlayer2UseCase> firePlayer2UseCaseProvider;

  private final Provider<UpdateTeamPlayerUseCase> updateTeamPlayerUseCaseProvider;

  public PlayerContractsViewModel_Factory(
      Provider<ViewPlayerContractUseCase> viewPlayerContractUseCaseProvider,
      Provider<FirePlayer2UseCase> firePlayer2UseCaseProvider,
      Provider<UpdateTeamPlayerUseCase> updateTeamPlayerUseCaseProvider) {
    this.viewPlayerContractUseCaseProvider = viewPlayerContractUseCaseProvider;
    this.firePlayer2UseCaseProvider = firePlayer2UseCaseProvider;
    this.updateTeamPlayerUseCaseProvider = updateTeamPlayerUseCaseProvider;
  }

  @Override
  public PlayerContractsViewModel get() {
    // Left-to-right evaluation resolves the view use case first. If it throws, the other two
    // providers are never called.
    return newInstance(viewPlayerContractUseCaseProvider.get(), firePlayer2UseCaseProvider.get(), updateTeamPlayerUseCaseProvider.get());
  }

  /**
   * Returns a new factory on each call rather than a shared one, because the factory holds
   * caller-supplied providers.
   */
  public static PlayerContractsViewModel_Factory create(
      Provider<ViewPlayerContractUseCase> viewPlayerContractUseCaseProvider,
      Provider<FirePlayer2UseCase> firePlayer2UseCaseProvider,
      Provider<UpdateTeamPlayerUseCase> updateTeamPlayerUseCaseProvider) {
    return new PlayerContractsViewModel_Factory(viewPlayerContractUseCaseProvider, firePlayer2UseCaseProvider, updateTeamPlayerUseCaseProvider);
  }

  public static PlayerContractsViewModel newInstance(
      ViewPlayerContractUseCase viewPlayerContractUseCase,
      FirePlayer2UseCase firePlayer2UseCase,
      UpdateTeamPlayerUseCase updateTeamPlayerUseCase) {
    return new PlayerContractsViewModel(viewPlayerContractUseCase, firePlayer2UseCase, updateTeamPlayerUseCase);
  }
}
