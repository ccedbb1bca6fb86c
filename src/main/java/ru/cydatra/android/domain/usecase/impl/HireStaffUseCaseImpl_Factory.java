/*
 * Constructs HireStaffUseCaseImpl for Dagger from a StaffRepository and AppDispatchers. The
 * factory does not change after construction. Every get() call queries both providers and returns
 * a new use case built by newInstance.
 */
package ru.cydatra.android.domain.usecase.impl;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cydatra.android.core.network.AppDispatchers;
import ru.cydatra.android.domain.repository.StaffRepository;

public final class HireStaffUseCaseImpl_Factory implements Factory<HireStaffUseCaseImpl> {
  private final Provider<StaffRepository> staffRepositoryProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  public HireStaffUseCaseImpl_Factory(Provider<StaffRepository> staffRepositoryProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    this.staffRepositoryProvider = staffRepositoryProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  /**
   * The staff repository provider is queried first, then the dispatchers provider. The pair is
   * passed on with no null check, so whatever the providers return reaches the constructor
   * unchanged.
   */
  @Override
  public HireStaffUseCaseImpl get() {
    return newInstance(staffRepositoryProvider.get(), dispatchersProvider.get());
  }

  public static HireStaffUseCaseImpl_Factory create(
      Provider<StaffRepository> staffRepositoryProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    return new HireStaffUseCaseImpl_Factory(staffRepositoryProvider, dispatchersProvider);
  }

  public static HireStaffUseCaseImpl newInstance(StaffRepository staffRepository,
      AppDispatchers dispatchers) {
    return new HireStaffUseCaseImpl(staffRepository, dispatchers);
  }
}
