/*
 * Builds LoadSponsorHistoryUseCaseImpl objects for Dagger from a SponsorRepository, a
 * SponsorHistoryModelParser and the app dispatchers. The constructor and create only keep the
 * providers. get resolves them and delegates to newInstance, which runs the use case constructor.
 */
package ru.cydatra.android.domain.usecase.impl;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cydatra.android.core.network.AppDispatchers;
import ru.cydatra.android.domain.modelparser.SponsorHistoryModelParser;
import ru.cydatra.android.domain.repository.SponsorRepository;

public final class LoadSponsorHistoryUseCaseImpl_Factory implements Factory<LoadSponsorHistoryUseCaseImpl> {
  /**
   * The same repository type is injected into the sponsor sign factory, where it is paired with a
   * different parser.
   */
  private final Provider<SponsorRepository> sponsorRepositoryProvider;

  private final Provider<SponsorHistoryModelParser> sponsorHistoryModelParserProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  public LoadSponsorHistoryUseCaseImpl_Factory(
      Provider<SponsorRepository> sponsorRepositoryProvider,
      Provider<SponsorHistoryModelParser> sponsorHistoryModelParserProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    this.sponsorRepositoryProvider = sponsorRepositoryProvider;
    this.sponsorHistoryModelParserProvider = sponsorHistoryModelParserProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  /**
   * Providers are resolved in argument order: repository, history parser, dispatchers. Each call
   * produces a separate use case object.
   */
  @Override
  public LoadSponsorHistoryUseCaseImpl get() {
    return newInstance(sponsorRepositoryProvider.get(), sponsorHistoryModelParserProvider.get(), dispatchersProvider.get());
  }

  public static LoadSponsorHistoryUseCaseImpl_Factory create(
      Provider<SponsorRepository> sponsorRepositoryProvider,
      Provider<SponsorHistoryModelParser> sponsorHistoryModelParserProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    return new LoadSponsorHistoryUseCaseImpl_Factory(sponsorRepositoryProvider, sponsorHistoryModelParserProvider, dispatchersProvider);
  }

  /**
   * Lets code that already has concrete dependencies build the use case without going through
   * providers.
   */
  public static LoadSponsorHistoryUseCaseImpl newInstance(SponsorRepository sponsorRepository,
      SponsorHistoryModelParser sponsorHistoryModelParser, AppDispatchers dispatchers) {
    return new LoadSponsorHistoryUseCaseImpl(sponsorRepository, sponsorHistoryModelParser, dispatchers);
  }
}
