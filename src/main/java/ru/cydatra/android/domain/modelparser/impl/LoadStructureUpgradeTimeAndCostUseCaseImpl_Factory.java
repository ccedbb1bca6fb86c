/*
 * Assembles LoadStructureUpgradeTimeAndCostUseCaseImpl from a StructureRepository and an
 * AppDispatchers, both held as providers. On get, it resolves the repository and the dispatchers
 * and passes both to newInstance, which calls the constructor directly. Nothing is cached, so each
 * get creates a new use case.
 */
package ru.cydatra.android.domain.modelparser.impl;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cydatra.android.core.network.AppDispatchers;
import ru.cydatra.android.domain.repository.StructureRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoadStructureUpgradeTimeAndCostUseCaseImpl_Factory implements Factory<LoadStructureUpgradeTimeAndCostUseCaseImpl> {
  // The two providers are stored rather than resolved, so building this factory creates neither
  // dependency.
  private final Provider<StructureRepository> structureRepositoryProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  public LoadStructureUpgradeTimeAndCostUseCaseImpl_Factory(
      Provider<StructureRepository> structureRepositoryProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    this.structureRepositoryProvider = structureRepositoryProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public LoadStructureUpgradeTimeAndCostUseCaseImpl get() {
    // Java evaluates arguments left to right, so the repository is resolved before the
    // dispatchers; if the first provider throws, the second is never asked.
    return newInstance(structureRepositoryProvider.get(), dispatchersProvider.get());
  }

  public static LoadStructureUpgradeTimeAndCostUseCaseImpl_Factory create(
      Provider<StructureRepository> structureRepositoryProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    return new LoadStructureUpgradeTimeAndCostUseCaseImpl_Factory(structureRepositoryProvider, dispatchersProvider);
  }

  // Builds the use case from values that are already resolved, without going through the
  // providers.
  public static LoadStructureUpgradeTimeAndCostUseCaseImpl newInstance(
      StructureRepository structureRepository, AppDispatchers dispatchers) {
    return new LoadStructureUpgradeTimeAndCostUseCaseImpl(structureRepository, dispatchers);
  }
}
