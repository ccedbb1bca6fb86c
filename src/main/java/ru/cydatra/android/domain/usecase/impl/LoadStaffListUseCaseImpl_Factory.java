/*
 * Creates LoadStaffListUseCaseImpl objects for Dagger from a StaffRepository, a
 * StaffListModelParser and the app dispatchers. The staff market factory takes exactly the same
 * three dependency types but builds a different use case class.
 */
package ru.cydatra.android.domain.usecase.impl;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cydatra.android.core.network.AppDispatchers;
import ru.cydatra.android.domain.modelparser.StaffListModelParser;
import ru.cydatra.android.domain.repository.StaffRepository;

public final class LoadStaffListUseCaseImpl_Factory implements Factory<LoadStaffListUseCaseImpl> {
  private final Provider<StaffRepository> staffRepositoryProvider;

  private final Provider<StaffListModelParser> staffListModelParserProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  public LoadStaffListUseCaseImpl_Factory(
      Provider<StaffRepository> staffRepositoryProvider,
      Provider<StaffListModelParser> staffListModelParserProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    this.staffRepositoryProvider = staffRepositoryProvider;
    this.staffListModelParserProvider = staffListModelParserProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  /**
   * Looks up all three providers on every call and wraps them in a new use case. Nothing is
   * memoized between calls.
   */
  @Override
  public LoadStaffListUseCaseImpl get() {
    return newInstance(staffRepositoryProvider.get(), staffListModelParserProvider.get(), dispatchersProvider.get());
  }

  public static LoadStaffListUseCaseImpl_Factory create(
      Provider<StaffRepository> staffRepositoryProvider,
      Provider<StaffListModelParser> staffListModelParserProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    return new LoadStaffListUseCaseImpl_Factory(staffRepositoryProvider, staffListModelParserProvider, dispatchersProvider);
  }

  /**
   * Plain constructor call, with arguments in repository, parser, dispatchers order.
   */
  public static LoadStaffListUseCaseImpl newInstance(StaffRepository staffRepository,
      StaffListModelParser staffListModelParser, AppDispatchers dispatchers) {
    return new LoadStaffListUseCaseImpl(staffRepository, staffListModelParser, dispatchers);
  }
}
