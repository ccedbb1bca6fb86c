/*
 * Builds LoadStaffMarketUseCaseImpl objects from a StaffRepository, a StaffListModelParser and the
 * app dispatchers. The dependency set matches the staff list factory; only the constructed class
 * differs.
 */
package ru.cydatra.android.domain.usecase.impl;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cydatra.android.core.network.AppDispatchers;
import ru.cydatra.android.domain.modelparser.StaffListModelParser;
import ru.cydatra.android.domain.repository.StaffRepository;

public final class LoadStaffMarketUseCaseImpl_Factory implements Factory<LoadStaffMarketUseCaseImpl> {
  private final Provider<StaffRepository> staffRepositoryProvider;

  /**
   * Holds the list parser type, the same type the staff list use case receives.
   */
  private final Provider<StaffListModelParser> staffListModelParserProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  public LoadStaffMarketUseCaseImpl_Factory(
      Provider<StaffRepository> staffRepositoryProvider,
      Provider<StaffListModelParser> staffListModelParserProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    this.staffRepositoryProvider = staffRepositoryProvider;
    this.staffListModelParserProvider = staffListModelParserProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  /**
   * Resolves the repository, parser and dispatchers in that order, then constructs a new use case.
   * If a provider throws, the build stops before the constructor runs.
   */
  @Override
  public LoadStaffMarketUseCaseImpl get() {
    return newInstance(staffRepositoryProvider.get(), staffListModelParserProvider.get(), dispatchersProvider.get());
  }

  /**
   * Static equivalent of the constructor; it stores the providers without resolving them.
   */
  public static LoadStaffMarketUseCaseImpl_Factory create(
      Provider<StaffRepository> staffRepositoryProvider,
      Provider<StaffListModelParser> staffListModelParserProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    return new LoadStaffMarketUseCaseImpl_Factory(staffRepositoryProvider, staffListModelParserProvider, dispatchersProvider);
  }

  public static LoadStaffMarketUseCaseImpl newInstance(StaffRepository staffRepository,
      StaffListModelParser staffListModelParser, AppDispatchers dispatchers) {
    return new LoadStaffMarketUseCaseImpl(staffRepository, staffListModelParser, dispatchers);
  }
}
