/*
 * Builds RepairStructureUseCaseImpl instances from providers of a structure repository and
 * dispatchers. Both providers are stored as given and resolved on each get(). get() forwards the
 * results to newInstance, so each call returns a new use case.
 */
package ru.cydatra.android.domain.usecase.impl;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cydatra.android.core.network.AppDispatchers;
import ru.cydatra.android.domain.repository.StructureRepository;

public final class RepairStructureUseCaseImpl_Factory implements Factory<RepairStructureUseCaseImpl> {
  private final Provider<StructureRepository> structureRepositoryProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  /**
   * Providers are not checked for null; a null one surfaces as a NullPointerException only when
   * get() is first called.
   */
  public RepairStructureUseCaseImpl_Factory(
      Provider<StructureRepository> structureRepositoryProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    this.structureRepositoryProvider = structureRepositoryProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public RepairStructureUseCaseImpl get() {
    return newInstance(structureRepositoryProvider.get(), dispatchersProvider.get());
  }

  public static RepairStructureUseCaseImpl_Factory create(
      Provider<StructureRepository> structureRepositoryProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    return new RepairStructureUseCaseImpl_Factory(structureRepositoryProvider, dispatchersProvider);
  }

  /**
   * Usable without providers when both dependencies are already at hand.
   */
  public static RepairStructureUseCaseImpl newInstance(StructureRepository structureRepository,
      AppDispatchers dispatchers) {
    return new RepairStructureUseCaseImpl(structureRepository, dispatchers);
  }
}
