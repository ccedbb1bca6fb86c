/*
 * Creates SponsorHistoryViewModel for Dagger from one LoadSponsorSignUseCase provider. get()
 * resolves the provider and passes the result to newInstance, which calls the constructor;
 * create() wraps a provider in a new factory.
 */
package ru.cydatra.android.presentation.viewmodel.sponsor;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cydatra.android.domain.usecase.LoadSponsorSignUseCase;

public final class SponsorHistoryViewModel_Factory implements Factory<SponsorHistoryViewModel> {
  /**
   * Resolved on each get() call, not when the factory is built.
   */
  private final Provider<LoadSponsorSignUseCase> loadSponsorSignUseCaseProvider;

  public SponsorHistoryViewModel_Factory(
      Provider<LoadSponsorSignUseCase> loadSponsorSignUseCaseProvider) {
    this.loadSponsorSignUseCaseProvider = loadSponsorSignUseCaseProvider;
  }

  @Override
  public SponsorHistoryViewModel get() {
    return newInstance(loadSponsorSignUseCaseProvider.get());
  }

  public static SponsorHistoryViewModel_Factory create(
      Provider<LoadSponsorSignUseCase> loadSponsorSignUseCaseProvider) {
    return new SponsorHistoryViewModel_Factory(loadSponsorSignUseCaseProvider);
  }

  /**
   * Usable without a provider when the use case is already at hand.
   */
  public static SponsorHistoryViewModel newInstance(LoadSponsorSignUseCase lssuc) {
    return new SponsorHistoryViewModel(lssuc);
  }
}
