/*
 * Produces UpgradeStructureUseCaseImpl instances from a StructureRepository provider and an
 * AppDispatchers provider. The providers are stored at construction and resolved only inside get,
 * which then delegates to newInstance for the constructor call.
 */
package ru.cydatra.android.domain.usecase.impl;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cydatra.android.core.network.AppDispatchers;
import ru.cydatra.android.domain.repository.StructureRepository;

public final class UpgradeStructureUseCaseImpl_Factory implements Factory<UpgradeStructureUseCaseImpl> {
  private final Provider<StructureRepository> structureRepositoryProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  /**
   * Only assigns the two providers; nothing is resolved or validated until get runs.
   */
  public UpgradeStructureUseCaseImpl_Factory(
      Provider<StructureRepository> structureRepositoryProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    this.structureRepositoryProvider = structureRepositoryProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  /**
   * Calls structureRepositoryProvider first and dispatchersProvider second on every request and
   * always returns a newly built use case.
   */
  @Override
  public UpgradeStructureUseCaseImpl get() {
    return newInstance(structureRepositoryProvider.get(), dispatchersProvider.get());
  }

  public static UpgradeStructureUseCaseImpl_Factory create(
      Provider<StructureRepository> structureRepositoryProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    return new UpgradeStructureUseCaseImpl_Factory(structureRepositoryProvider, dispatchersProvider);
  }

  /**
   * Builds the use case from dependencies the caller already holds, bypassing the providers.
   */
  public static UpgradeStructureUseCaseImpl newInstance(StructureRepository structureRepository,
      AppDispatchers dispatchers) {
    return new UpgradeStructureUseCaseImpl(structureRepository, dispatchers);
  }
}
