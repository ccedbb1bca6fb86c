/*
 * Creates UpdateScoutSettingsUseCaseImpl instances by resolving a StaffRepository and an
 * AppDispatchers from providers. The constructor and create only store the providers, while get
 * resolves them and passes them to newInstance for construction. The StaffRepository type is the
 * same one required by SendPlayerToDoctorUseCaseImpl_Factory.
 */
package ru.cydatra.android.domain.usecase.impl;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cydatra.android.core.network.AppDispatchers;
import ru.cydatra.android.domain.repository.StaffRepository;

public final class UpdateScoutSettingsUseCaseImpl_Factory implements Factory<UpdateScoutSettingsUseCaseImpl> {
  private final Provider<StaffRepository> staffRepositoryProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  public UpdateScoutSettingsUseCaseImpl_Factory(
      Provider<StaffRepository> staffRepositoryProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    this.staffRepositoryProvider = staffRepositoryProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  /**
   * Resolves the staff repository before the dispatchers on each call and constructs a fresh use
   * case from them.
   */
  @Override
  public UpdateScoutSettingsUseCaseImpl get() {
    return newInstance(staffRepositoryProvider.get(), dispatchersProvider.get());
  }

  public static UpdateScoutSettingsUseCaseImpl_Factory create(
      Provider<StaffRepository> staffRepositoryProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    return new UpdateScoutSettingsUseCaseImpl_Factory(staffRepositoryProvider, dispatchersProvider);
  }

  /**
   * Direct construction path that needs no providers.
   */
  public static UpdateScoutSettingsUseCaseImpl newInstance(StaffRepository staffRepository,
      AppDispatchers dispatchers) {
    return new UpdateScoutSettingsUseCaseImpl(staffRepository, dispatchers);
  }
}
