/*
 * Creates FederationInfoViewModel objects from four use-case providers: cup info, federation
 * comments, the federation's table and the manager. get() resolves each provider and hands the
 * four results to newInstance(), which calls the view model constructor. create() is the static
 * entry point that wraps the providers. get(), create() and newInstance() pass arguments in the
 * constructor's parameter order, so adding or reordering a dependency means editing this class's
 * constructor and all three methods together.
 */
package ru.cydatra.android.presentation.viewmodel.federation;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cydatra.android.domain.usecase.LoadCupInfoUseCase;
import ru.cydatra.android.domain.usecase.LoadFederationCommentsUseCase;
import ru.cydatra.android.domain.usecase.LoadManagerUseCase;
import ru.cydatra.android.domain.usecase.LoadTableByFederationUseCase;

public final class FederationInfoViewModel_Factory implements Factory<FederationInfoViewModel> {
  /**
   * Providers rather than instances are kept, so each get() fetches its dependencies at the moment
   * it runs.
   */
  private final Provider<LoadCupInfoUseCase> loadCupInfoUseCaseProvider;

  private final Provider<LoadFederationCommentsUseCase> loadFederationCommentsUseCaseProvider;

  private final Provider<LoadTableByFederationUseCase> loadTableByFederationUseCaseProvider;

  private final Provider<LoadManagerUseCase> loadManagerUseCaseProvider;

  public FederationInfoViewModel_Factory(
      Provider<LoadCupInfoUseCase> loadCupInfoUseCaseProvider,
      Provider<LoadFederationCommentsUseCase> loadFederationCommentsUseCaseProvider,
      Provider<LoadTableByFederationUseCase> loadTableByFederationUseCaseProvider,
      Provider<LoadManagerUseCase> loadManagerUseCaseProvider) {
    this.loadCupInfoUseCaseProvider = loadCupInfoUseCaseProvider;
    this.loadFederationCommentsUseCaseProvider = loadFederationCommentsUseCaseProvider;
    this.loadTableByFederationUseCaseProvider = loadTableByFederationUseCaseProvider;
    this.loadManagerUseCaseProvider = loadManagerUseCaseProvider;
  }

  @Override
  public FederationInfoViewModel get() {
    // Each call reads all four providers again and builds a fresh view model, and this factory
    // keeps no result between calls.
    return newInstance(loadCupInfoUseCaseProvider.get(), loadFederationCommentsUseCaseProvider.get(), loadTableByFederationUseCaseProvider.get(), loadManagerUseCaseProvider.get());
  }

  public static FederationInfoViewModel_Factory create(
      Provider<LoadCupInfoUseCase> loadCupInfoUseCaseProvider,
      Provider<LoadFederationCommentsUseCase> loadFederationCommentsUseCaseProvider,
      Provider<LoadTableByFederationUseCase> loadTableByFederationUseCaseProvider,
      Provider<LoadManagerUseCase> loadManagerUseCaseProvider) {
    return new FederationInfoViewModel_Factory(loadCupInfoUseCaseProvider, loadFederationCommentsUseCaseProvider, loadTableByFederationUseCaseProvider, loadManagerUseCaseProvider);
  }

  /**
   * This method can be called directly with ready-made use cases, bypassing the providers.
   */
  public static FederationInfoViewModel newInstance(LoadCupInfoUseCase loadCupInfoUseCase,
      LoadFederationCommentsUseCase loadFederationCommentsUseCase,
      LoadTableByFederationUseCase loadTableByFederationUseCase,
      LoadManagerUseCase loadManagerUseCase) {
    return new FederationInfoViewModel(loadCupInfoUseCase, loadFederationCommentsUseCase, loadTableByFederationUseCase, loadManagerUseCase);
  }
}
