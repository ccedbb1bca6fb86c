/*
 * Produces LoadSponsorSignUseCaseImpl instances from a SponsorRepository, a SponsorSignModelParser
 * and the app dispatchers. The three providers are resolved only when get is called.
 */
package ru.cydatra.android.domain.usecase.impl;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cydatra.android.core.network.AppDispatchers;
import ru.cydatra.android.domain.modelparser.SponsorSignModelParser;
import ru.cydatra.android.domain.repository.SponsorRepository;

/**
 * Dagger calls get whenever a LoadSponsorSignUseCaseImpl is requested through this factory, so
 * every request receives a newly constructed object.
 */
public final class LoadSponsorSignUseCaseImpl_Factory implements Factory<LoadSponsorSignUseCaseImpl> {
  private final Provider<SponsorRepository> sponsorRepositoryProvider;

  /**
   * Typed to SponsorSignModelParser, so the history parser used by the sponsor history factory
   * cannot be passed here.
   */
  private final Provider<SponsorSignModelParser> sponsorSignModelParserProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  public LoadSponsorSignUseCaseImpl_Factory(
      Provider<SponsorRepository> sponsorRepositoryProvider,
      Provider<SponsorSignModelParser> sponsorSignModelParserProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    this.sponsorRepositoryProvider = sponsorRepositoryProvider;
    this.sponsorSignModelParserProvider = sponsorSignModelParserProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public LoadSponsorSignUseCaseImpl get() {
    return newInstance(sponsorRepositoryProvider.get(), sponsorSignModelParserProvider.get(), dispatchersProvider.get());
  }

  /**
   * Gives the same result as the public constructor; it is a static way to build the factory from
   * providers.
   */
  public static LoadSponsorSignUseCaseImpl_Factory create(
      Provider<SponsorRepository> sponsorRepositoryProvider,
      Provider<SponsorSignModelParser> sponsorSignModelParserProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    return new LoadSponsorSignUseCaseImpl_Factory(sponsorRepositoryProvider, sponsorSignModelParserProvider, dispatchersProvider);
  }

  public static LoadSponsorSignUseCaseImpl newInstance(SponsorRepository sponsorRepository,
      SponsorSignModelParser sponsorSignModelParser, AppDispatchers dispatchers) {
    return new LoadSponsorSignUseCaseImpl(sponsorRepository, sponsorSignModelParser, dispatchers);
  }
}
