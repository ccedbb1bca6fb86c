/*
 * Builds YouthPlayerSelectionViewModel instances for Dagger from four use-case Providers. The
 * constructor and create() only store them. Each get() asks every Provider for an instance and
 * hands the four results to newInstance in the order cancel, add, players, selections; newInstance
 * then calls the view model constructor. Nothing is fetched before get() runs, so a Provider that
 * fails surfaces there rather than when the factory is created.
 */
package ru.cydatra.android.presentation.viewmodel.structure.school;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cydatra.android.domain.usecase.AddYouthPlayerSelectionUseCase;
import ru.cydatra.android.domain.usecase.CancelYouthPlayerSelectionUseCase;
import ru.cydatra.android.domain.usecase.LoadYouthPlayerSelectionsUseCase;
import ru.cydatra.android.domain.usecase.LoadYouthPlayersUseCase;

public final class YouthPlayerSelectionViewModel_Factory implements Factory<YouthPlayerSelectionViewModel> {
  private final Provider<CancelYouthPlayerSelectionUseCase> cancelYouthPlayerSelectionUseCaseProvider;

  /**
   * Holds the AddYouthPlayerSelectionUseCase Provider. The save prefix in its name carries through
   * create() and newInstance, where it is always the second argument.
   */
  private final Provider<AddYouthPlayerSelectionUseCase> saveYouthPlayerSelectionUseCaseProvider;

  private final Provider<LoadYouthPlayersUseCase> loadYouthPlayersUseCaseProvider;

  private final Provider<LoadYouthPlayerSelectionsUseCase> loadYouthPlayerSelectionsUseCaseProvider;

  public YouthPlayerSelectionViewModel_Factory(
      Provider<CancelYouthPlayerSelectionUseCase> cancelYouthPlayerSelectionUseCaseProvider,
      Provider<AddYouthPlayerSelectionUseCase> saveYouthPlayerSelectionUseCaseProvider,
      Provider<LoadYouthPlayersUseCase> loadYouthPlayersUseCaseProvider,
      Provider<LoadYouthPlayerSelectionsUseCase> loadYouthPlayerSelectionsUseCaseProvider) {
    this.cancelYouthPlayerSelectionUseCaseProvider = cancelYouthPlayerSelectionUseCaseProvider;
    this.saveYouthPlayerSelectionUseCaseProvider = saveYouthPlayerSelectionUseCaseProvider;
    this.loadYouthPlayersUseCaseProvider = loadYouthPlayersUseCaseProvider;
    this.loadYouthPlayerSelectionsUseCaseProvider = loadYouthPlayerSelectionsUseCaseProvider;
  }

  @Override
  public YouthPlayerSelectionViewModel get() {
    // The four argument types all differ, so an argument out of step with newInstance's parameter
    // order fails to compile instead of sending a use case to the wrong slot.
    return newInstance(cancelYouthPlayerSelectionUseCaseProvider.get(), saveYouthPlayerSelectionUseCaseProvider.get(), loadYouthPlayersUseCaseProvider.get(), loadYouthPlayerSelectionsUseCaseProvider.get());
  }

  public static YouthPlayerSelectionViewModel_Factory create(
      Provider<CancelYouthPlayerSelectionUseCase> cancelYouthPlayerSelectionUseCaseProvider,
      Provider<AddYouthPlayerSelectionUseCase> saveYouthPlayerSelectionUseCaseProvider,
      Provider<LoadYouthPlayersUseCase> loadYouthPlayersUseCaseProvider,
      Provider<LoadYouthPlayerSelectionsUseCase> loadYouthPlayerSelectionsUseCaseProvider) {
    return new YouthPlayerSelectionViewModel_Factory(cancelYouthPlayerSelectionUseCaseProvider, saveYouthPlayerSelectionUseCaseProvider, loadYouthPlayersUseCaseProvider, loadYouthPlayerSelectionsUseCaseProvider);
  }

  /**
   * Static entry for callers that hold ready use cases. get() also goes through it, so a change to
   * the view model constructor needs only this call and its parameter list changed.
   */
  public static YouthPlayerSelectionViewModel newInstance(
      CancelYouthPlayerSelectionUseCase cancelYouthPlayerSelectionUseCase,
      AddYouthPlayerSelectionUseCase saveYouthPlayerSelectionUseCase,
      LoadYouthPlayersUseCase loadYouthPlayersUseCase,
      LoadYouthPlayerSelectionsUseCase loadYouthPlayerSelectionsUseCase) {
    return new YouthPlayerSelectionViewModel(cancelYouthPlayerSelectionUseCase, saveYouthPlayerSelectionUseCase, loadYouthPlayersUseCase, loadYouthPlayerSelectionsUseCase);
  }
}
