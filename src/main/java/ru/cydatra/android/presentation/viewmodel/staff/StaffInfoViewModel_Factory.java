/*
 * Supplies StaffInfoViewModel instances to Dagger from three stored providers, one for each use
 * case the view model's constructor takes. The constructor and the static create method only store
 * the providers. Each get call then asks every provider for a value and hands the three results to
 * newInstance, which calls the view model's constructor directly.
 */
package ru.cydatra.android.presentation.viewmodel.staff;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cydatra.android.domain.usecase.HireStaffUseCase;
import ru.cydatra.android.domain.usecase.SendPlayerToDoctorUseCase;
import ru.cydatra.android.domain.usecase.UpdateScoutSettingsUseCase;

public final class StaffInfoViewModel_Factory implements Factory<StaffInfoViewModel> {
  private final Provider<UpdateScoutSettingsUseCase> updateScoutSettingsUseCaseProvider;

  private final Provider<SendPlayerToDoctorUseCase> sendPlayerToDoctorUseCaseProvider;

  private final Provider<HireStaffUseCase> hireStaffUseCaseProvider;

  /**
   * Providers are kept instead of resolved values, so nothing is looked up until get runs.
   */
  public StaffInfoViewModel_Factory(
      Provider<UpdateScoutSettingsUseCase> updateScoutSettingsUseCaseProvider,
      Provider<SendPlayerToDoctorUseCase> sendPlayerToDoctorUseCaseProvider,
      Provider<HireStaffUseCase> hireStaffUseCaseProvider) {
    this.updateScoutSettingsUseCaseProvider = updateScoutSettingsUseCaseProvider;
    this.sendPlayerToDoctorUseCaseProvider = sendPlayerToDoctorUseCaseProvider;
    this.hireStaffUseCaseProvider = hireStaffUseCaseProvider;
  }

  @Override
  public StaffInfoViewModel get() {
    // Each get builds a new view model. The arguments go in the order scout settings, doctor,
    // hire, which must match the StaffInfoViewModel constructor's parameter order.
    return newInstance(updateScoutSettingsUseCaseProvider.get(), sendPlayerToDoctorUseCaseProvider.get(), hireStaffUseCaseProvider.get());
  }

  public static StaffInfoViewModel_Factory create(
      Provider<UpdateScoutSettingsUseCase> updateScoutSettingsUseCaseProvider,
      Provider<SendPlayerToDoctorUseCase> sendPlayerToDoctorUseCaseProvider,
      Provider<HireStaffUseCase> hireStaffUseCaseProvider) {
    return new StaffInfoViewModel_Factory(updateScoutSettingsUseCaseProvider, sendPlayerToDoctorUseCaseProvider, hireStaffUseCaseProvider);
  }

  /**
   * Static, so code that already holds the three use cases can build the view model without a
   * factory instance.
   */
  public static StaffInfoViewModel newInstance(UpdateScoutSettingsUseCase ussuc,
      SendPlayerToDoctorUseCase sptduc, HireStaffUseCase hsuc) {
    return new StaffInfoViewModel(ussuc, sptduc, hsuc);
  }
}
