/*
 * Supplies StructureInfoViewModel instances to Dagger from four providers: upgrade time and cost,
 * youth players, youth player selections and the shop. The constructor and the static create
 * method only keep the providers. Each get call resolves all four and passes them to newInstance,
 * which calls the view model's constructor. Adding or reordering a constructor dependency of the
 * view model means changing the fields, both constructors, get and newInstance together.
 */
package ru.cydatra.android.presentation.viewmodel.structure;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cydatra.android.domain.usecase.LoadShopUseCase;
import ru.cydatra.android.domain.usecase.LoadStructureUpgradeTimeAndCostUseCase;
import ru.cydatra.android.domain.usecase.LoadYouthPlayerSelectionsUseCase;
import ru.cydatra.android.domain.usecase.LoadYouthPlayersUseCase;

public final class StructureInfoViewModel_Factory implements Factory<StructureInfoViewModel> {
  private final Provider<LoadStructureUpgradeTimeAndCostUseCase> loadStructureUpgradeTimeAndCostUseCaseProvider;

  private final Provider<LoadYouthPlayersUseCase> loadYouthPlayersUseCaseProvider;

  private final Provider<LoadYouthPlayerSelectionsUseCase> loadYouthPlayerSelectionsUseCaseProvider;

  private final Provider<LoadShopUseCase> loadShopUseCaseProvider;

  /**
   * The four providers are kept unresolved, so no use case is requested before get runs.
   */
  public StructureInfoViewModel_Factory(
      Provider<LoadStructureUpgradeTimeAndCostUseCase> loadStructureUpgradeTimeAndCostUseCaseProvider,
      Provider<LoadYouthPlayersUseCase> loadYouthPlayersUseCaseProvider,
      Provider<LoadYouthPlayerSelectionsUseCase> loadYouthPlayerSelectionsUseCaseProvider,
      Provider<LoadShopUseCase> loadShopUseCaseProvider) {
    this.loadStructureUpgradeTimeAndCostUseCaseProvider = loadStructureUpgradeTimeAndCostUseCaseProvider;
    this.loadYouthPlayersUseCaseProvider = loadYouthPlayersUseCaseProvider;
    this.loadYouthPlayerSelectionsUseCaseProvider = loadYouthPlayerSelectionsUseCaseProvider;
    this.loadShopUseCaseProvider = loadShopUseCaseProvider;
  }

  @Override
  public StructureInfoViewModel get() {
    // Creates a new view model on each call. The argument order upgrade time and cost, youth
    // players, youth selections, shop has to line up with the StructureInfoViewModel constructor,
    // since two use cases of the same type would otherwise be easy to swap.
    return newInstance(loadStructureUpgradeTimeAndCostUseCaseProvider.get(), loadYouthPlayersUseCaseProvider.get(), loadYouthPlayerSelectionsUseCaseProvider.get(), loadShopUseCaseProvider.get());
  }

  /**
   * Equivalent to calling the constructor. Dagger wiring code uses this static method to obtain
   * the factory.
   */
  public static StructureInfoViewModel_Factory create(
      Provider<LoadStructureUpgradeTimeAndCostUseCase> loadStructureUpgradeTimeAndCostUseCaseProvider,
      Provider<LoadYouthPlayersUseCase> loadYouthPlayersUseCaseProvider,
      Provider<LoadYouthPlayerSelectionsUseCase> loadYouthPlayerSelectionsUseCaseProvider,
      Provider<LoadShopUseCase> loadShopUseCaseProvider) {
    return new StructureInfoViewModel_Factory(loadStructureUpgradeTimeAndCostUseCaseProvider, loadYouthPlayersUseCaseProvider, loadYouthPlayerSelectionsUseCaseProvider, loadShopUseCaseProvider);
  }

  /**
   * Static, so callers holding the four use cases can build the view model directly without any
   * providers.
   */
  public static StructureInfoViewModel newInstance(
      LoadStructureUpgradeTimeAndCostUseCase lsutacuc, LoadYouthPlayersUseCase lypuc,
      LoadYouthPlayerSelectionsUseCase lypsuc, LoadShopUseCase lsuc) {
    return new StructureInfoViewModel(lsutacuc, lypuc, lypsuc, lsuc);
  }
}
