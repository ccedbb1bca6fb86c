/*
 * Builds CupsViewModel for Dagger from a LoadCupInfoUseCase provider and a SessionData provider
 * stored at construction. get() resolves both, use case first, and passes them to newInstance,
 * which calls the view model constructor directly. create() wraps a pair of providers in a new
 * factory.
 */
package ru.cydatra.android.presentation.viewmodel.cup;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cydatra.android.domain.usecase.LoadCupInfoUseCase;
import ru.cydatra.android.model.SessionData;

public final class CupsViewModel_Factory implements Factory<CupsViewModel> {
  private final Provider<LoadCupInfoUseCase> loadCupInfoUseCaseProvider;

  private final Provider<SessionData> sessionDataProvider;

  public CupsViewModel_Factory(Provider<LoadCupInfoUseCase> loadCupInfoUseCaseProvider,
      Provider<SessionData> sessionDataProvider) {
    this.loadCupInfoUseCaseProvider = loadCupInfoUseCaseProvider;
    this.sessionDataProvider = sessionDataProvider;
  }

  @Override
  public CupsViewModel get() {
    // Both providers are asked again on each call, so each view model receives whatever instances
    // their bindings yield at that moment.
    return newInstance(loadCupInfoUseCaseProvider.get(), sessionDataProvider.get());
  }

  public static CupsViewModel_Factory create(
      Provider<LoadCupInfoUseCase> loadCupInfoUseCaseProvider,
      Provider<SessionData> sessionDataProvider) {
    return new CupsViewModel_Factory(loadCupInfoUseCaseProvider, sessionDataProvider);
  }

  public static CupsViewModel newInstance(LoadCupInfoUseCase loadCupInfoUseCase,
      SessionData sessionData) {
    return new CupsViewModel(loadCupInfoUseCase, sessionData);
  }
}
