/*
 * Builds SignSponsorContractUseCaseImpl objects from a SponsorRepository provider and an
 * AppDispatchers provider. The providers are held in final fields from construction onward. Each
 * get call resolves them and passes the results to newInstance, which invokes the use case
 * constructor.
 */
package ru.cydatra.android.domain.usecase.impl;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cydatra.android.core.network.AppDispatchers;
import ru.cydatra.android.domain.repository.SponsorRepository;

public final class SignSponsorContractUseCaseImpl_Factory implements Factory<SignSponsorContractUseCaseImpl> {
  private final Provider<SponsorRepository> sponsorRepositoryProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  public SignSponsorContractUseCaseImpl_Factory(
      Provider<SponsorRepository> sponsorRepositoryProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    this.sponsorRepositoryProvider = sponsorRepositoryProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  /**
   * Calls sponsorRepositoryProvider.get() before dispatchersProvider.get() and wraps them in a new
   * use case, so two calls yield two distinct objects.
   */
  @Override
  public SignSponsorContractUseCaseImpl get() {
    return newInstance(sponsorRepositoryProvider.get(), dispatchersProvider.get());
  }

  /**
   * Equivalent to calling the constructor; it exists as a static entry point that takes the same
   * two providers in the same order.
   */
  public static SignSponsorContractUseCaseImpl_Factory create(
      Provider<SponsorRepository> sponsorRepositoryProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    return new SignSponsorContractUseCaseImpl_Factory(sponsorRepositoryProvider, dispatchersProvider);
  }

  public static SignSponsorContractUseCaseImpl newInstance(SponsorRepository sponsorRepository,
      AppDispatchers dispatchers) {
    return new SignSponsorContractUseCaseImpl(sponsorRepository, dispatchers);
  }
}
