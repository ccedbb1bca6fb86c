/*
 * Creates StaffDataProviderImpl instances for Dagger, one for each get call, from the
 * StaffRepository that the held provider yields.
 */
package ru.cydatra.android.data.dataprovider.impl;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cydatra.android.domain.repository.StaffRepository;

public final class StaffDataProviderImpl_Factory implements Factory<StaffDataProviderImpl> {
  private final Provider<StaffRepository> staffRepositoryProvider;

  public StaffDataProviderImpl_Factory(Provider<StaffRepository> staffRepositoryProvider) {
    this.staffRepositoryProvider = staffRepositoryProvider;
  }

  @Override
  public StaffDataProviderImpl get() {
    // The repository is requested now, not when the factory was built, so whether it is shared
    // depends on the provider.
    return newInstance(staffRepositoryProvider.get());
  }

  public static StaffDataProviderImpl_Factory create(
      Provider<StaffRepository> staffRepositoryProvider) {
    return new StaffDataProviderImpl_Factory(staffRepositoryProvider);
  }

  /**
   * Lets a caller skip the provider when it already has a repository.
   */
  public static StaffDataProviderImpl newInstance(StaffRepository staffRepository) {
    return new StaffDataProviderImpl(staffRepository);
  }
}
