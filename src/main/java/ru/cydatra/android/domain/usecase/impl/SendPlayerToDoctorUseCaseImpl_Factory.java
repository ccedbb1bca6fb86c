/*
 * Builds SendPlayerToDoctorUseCaseImpl objects by taking a StaffRepository and an AppDispatchers
 * from two providers and handing them to the use case constructor. The static create method wraps
 * the constructor, get resolves the providers, and newInstance does the construction, so every
 * path ends in the same constructor call.
 */
package ru.cydatra.android.domain.usecase.impl;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cydatra.android.core.network.AppDispatchers;
import ru.cydatra.android.domain.repository.StaffRepository;

public final class SendPlayerToDoctorUseCaseImpl_Factory implements Factory<SendPlayerToDoctorUseCaseImpl> {
  private final Provider<StaffRepository> staffRepositoryProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  public SendPlayerToDoctorUseCaseImpl_Factory(
      Provider<StaffRepository> staffRepositoryProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    this.staffRepositoryProvider = staffRepositoryProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  /**
   * Queries both providers on each call, staffRepositoryProvider first because Java evaluates
   * arguments left to right, and returns a new use case every time because newInstance always uses
   * new.
   */
  @Override
  public SendPlayerToDoctorUseCaseImpl get() {
    return newInstance(staffRepositoryProvider.get(), dispatchersProvider.get());
  }

  public static SendPlayerToDoctorUseCaseImpl_Factory create(
      Provider<StaffRepository> staffRepositoryProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    return new SendPlayerToDoctorUseCaseImpl_Factory(staffRepositoryProvider, dispatchersProvider);
  }

  /**
   * Skips the providers entirely, so a caller that already holds both dependencies can build the
   * use case directly.
   */
  public static SendPlayerToDoctorUseCaseImpl newInstance(StaffRepository staffRepository,
      AppDispatchers dispatchers) {
    return new SendPlayerToDoctorUseCaseImpl(staffRepository, dispatchers);
  }
}
