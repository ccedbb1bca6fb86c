/*
 * Supplies StructureWorksViewModel instances to Dagger from two providers, one for repairing a
 * structure and one for upgrading it. The constructor and the static create method only store the
 * providers. Each get call resolves both and passes them to newInstance, which calls the view
 * model's constructor.
 */
package ru.cydatra.android.presentation.viewmodel.structure;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cydatra.android.domain.usecase.RepairStructureUseCase;
import ru.cydatra.android.domain.usecase.UpgradeStructureUseCase;

public final class StructureWorksViewModel_Factory implements Factory<StructureWorksViewModel> {
  private final Provider<RepairStructureUseCase> repairStructureUseCaseProvider;

  private final Provider<UpgradeStructureUseCase> upgradeStructureUseCaseProvider;

  /**
   * Holding providers instead of values delays resolution until get is called.
   */
  public StructureWorksViewModel_Factory(
      Provider<RepairStructureUseCase> repairStructureUseCaseProvider,
      Provider<UpgradeStructureUseCase> upgradeStructureUseCaseProvider) {
    this.repairStructureUseCaseProvider = repairStructureUseCaseProvider;
    this.upgradeStructureUseCaseProvider = upgradeStructureUseCaseProvider;
  }

  @Override
  public StructureWorksViewModel get() {
    // Builds a new view model on each call. The repair-then-upgrade order must match the
    // StructureWorksViewModel constructor.
    return newInstance(repairStructureUseCaseProvider.get(), upgradeStructureUseCaseProvider.get());
  }

  public static StructureWorksViewModel_Factory create(
      Provider<RepairStructureUseCase> repairStructureUseCaseProvider,
      Provider<UpgradeStructureUseCase> upgradeStructureUseCaseProvider) {
    return new StructureWorksViewModel_Factory(repairStructureUseCaseProvider, upgradeStructureUseCaseProvider);
  }

  /**
   * Static, so code that already holds both use cases can create the view model directly.
   */
  public static StructureWorksViewModel newInstance(RepairStructureUseCase rsuc,
      UpgradeStructureUseCase usuc) {
    return new StructureWorksViewModel(rsuc, usuc);
  }
}
