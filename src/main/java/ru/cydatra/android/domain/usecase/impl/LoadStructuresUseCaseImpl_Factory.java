/*
 * Supplies LoadStructuresUseCaseImpl instances to Dagger, built from a StructureRepository, a
 * StructureListModelParser and the app dispatchers. The constructor and create only keep the three
 * providers. get resolves them and passes them through newInstance to the use case constructor.
 */
package ru.cydatra.android.domain.usecase.impl;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cydatra.android.core.network.AppDispatchers;
import ru.cydatra.android.domain.modelparser.StructureListModelParser;
import ru.cydatra.android.domain.repository.StructureRepository;

public final class LoadStructuresUseCaseImpl_Factory implements Factory<LoadStructuresUseCaseImpl> {
  private final Provider<StructureRepository> structureRepositoryProvider;

  private final Provider<StructureListModelParser> structureListModelParserProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  public LoadStructuresUseCaseImpl_Factory(
      Provider<StructureRepository> structureRepositoryProvider,
      Provider<StructureListModelParser> structureListModelParserProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    this.structureRepositoryProvider = structureRepositoryProvider;
    this.structureListModelParserProvider = structureListModelParserProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  /**
   * If any provider's get throws, the exception propagates and no use case is built. Otherwise
   * each call returns a fresh instance.
   */
  @Override
  public LoadStructuresUseCaseImpl get() {
    return newInstance(structureRepositoryProvider.get(), structureListModelParserProvider.get(), dispatchersProvider.get());
  }

  public static LoadStructuresUseCaseImpl_Factory create(
      Provider<StructureRepository> structureRepositoryProvider,
      Provider<StructureListModelParser> structureListModelParserProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    return new LoadStructuresUseCaseImpl_Factory(structureRepositoryProvider, structureListModelParserProvider, dispatchersProvider);
  }

  /**
   * Can be called directly with resolved dependencies, bypassing the providers held in the fields.
   */
  public static LoadStructuresUseCaseImpl newInstance(
      StructureRepository structureRepository, StructureListModelParser structureListModelParser,
      AppDispatchers dispatchers) {
    return new LoadStructuresUseCaseImpl(structureRepository, structureListModelParser, dispatchers);
  }
}
