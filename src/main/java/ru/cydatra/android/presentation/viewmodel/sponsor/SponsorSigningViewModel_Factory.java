/*
 * Creates SponsorSigningViewModel for Dagger from one SignSponsorContractUseCase provider. get()
 * resolves the provider and passes the result to newInstance, which calls the constructor;
 * create() wraps a provider in a new factory.
 */
package ru.cydatra.android.presentation.viewmodel.sponsor;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cydatra.android.domain.usecase.SignSponsorContractUseCase;

public final class SponsorSigningViewModel_Factory implements Factory<SponsorSigningViewModel> {
  /**
   * Same use case type that SponsorSigningActivityViewModel_Factory takes; whether both ViewModels
   * receive one shared instance depends on how the binding is scoped.
   */
  private final Provider<SignSponsorContractUseCase> signSponsorContractUseCaseProvider;

  public SponsorSigningViewModel_Factory(
      Provider<SignSponsorContractUseCase> signSponsorContractUseCaseProvider) {
    this.signSponsorContractUseCaseProvider = signSponsorContractUseCaseProvider;
  }

  @Override
  public SponsorSigningViewModel get() {
    // Resolved only when a ViewModel is requested.
    return newInstance(signSponsorContractUseCaseProvider.get());
  }

  public static SponsorSigningViewModel_Factory create(
      Provider<SignSponsorContractUseCase> signSponsorContractUseCaseProvider) {
    return new SponsorSigningViewModel_Factory(signSponsorContractUseCaseProvider);
  }

  /**
   * Lets callers build the ViewModel from an existing use case without a provider.
   */
  public static SponsorSigningViewModel newInstance(SignSponsorContractUseCase sscuc) {
    return new SponsorSigningViewModel(sscuc);
  }
}
