/*
 * Creates SponsorSigningActivityViewModel for Dagger from one SignSponsorContractUseCase provider.
 * get() resolves the provider and calls newInstance, which calls the constructor; create() builds
 * the factory, and newInstance can be used directly with an existing use case.
 */
package ru.cydatra.android.presentation.viewmodel.sponsor;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cydatra.android.domain.usecase.SignSponsorContractUseCase;

public final class SponsorSigningActivityViewModel_Factory implements Factory<SponsorSigningActivityViewModel> {
  /**
   * Queried on every get() call, so whether ViewModels share one use case depends on the binding's
   * scope.
   */
  private final Provider<SignSponsorContractUseCase> signSponsorContractUseCaseProvider;

  public SponsorSigningActivityViewModel_Factory(
      Provider<SignSponsorContractUseCase> signSponsorContractUseCaseProvider) {
    this.signSponsorContractUseCaseProvider = signSponsorContractUseCaseProvider;
  }

  @Override
  public SponsorSigningActivityViewModel get() {
    // The provider is resolved only here, at the moment a ViewModel is requested.
    return newInstance(signSponsorContractUseCaseProvider.get());
  }

  public static SponsorSigningActivityViewModel_Factory create(
      Provider<SignSponsorContractUseCase> signSponsorContractUseCaseProvider) {
    return new SponsorSigningActivityViewModel_Factory(signSponsorContractUseCaseProvider);
  }

  /**
   * Skips the provider when the use case is already built.
   */
  public static SponsorSigningActivityViewModel newInstance(SignSponsorContractUseCase sscuc) {
    return new SponsorSigningActivityViewModel(sscuc);
  }
}
