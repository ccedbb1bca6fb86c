/*
 * Builds SplashViewModel instances from ten use-case providers. The constructor or create() stores
 * the providers, and each get() call resolves all ten in a fixed order and passes the results to
 * newInstance, which calls the SplashViewModel constructor. The stored providers are final and
 * only read, so a single factory can serve many get() calls. newInstance can also be called
 * directly with ready-made use cases when no providers are at hand. Adding, removing or reordering
 * a dependency means changing the fields, the constructor, create(), get() and newInstance
 * together, because each lists the same ten types in the same position.
 */
package ru.cydatra.android.presentation.viewmodel.auth;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cydatra.android.domain.usecase.LoadFederationsUseCase;
import ru.cydatra.android.domain.usecase.LoadGameYearUseCase;
import ru.cydatra.android.domain.usecase.LoadGenerationUseCase;
import ru.cydatra.android.domain.usecase.LoadManagerUseCase;
import ru.cydatra.android.domain.usecase.LoadNewsUseCase;
import ru.cydatra.android.domain.usecase.LoadPlayerAdsUseCase;
import ru.cydatra.android.domain.usecase.LoadPressConferencesUseCase;
import ru.cydatra.android.domain.usecase.LoadServerStateUseCase;
import ru.cydatra.android.domain.usecase.LoadTeamUseCase;
import ru.cydatra.android.domain.usecase.SignInUseCase;

public final class SplashViewModel_Factory implements Factory<SplashViewModel> {
  /**
   * The ten provider fields are set once in the constructor and keep the order that get(),
   * create() and newInstance use.
   */
  private final Provider<SignInUseCase> signInUseCaseProvider;

  private final Provider<LoadServerStateUseCase> loadServerStateUseCaseProvider;

  private final Provider<LoadGameYearUseCase> loadGameYearUseCaseProvider;

  private final Provider<LoadNewsUseCase> loadNewsUseCaseProvider;

  private final Provider<LoadPlayerAdsUseCase> loadPlayerAdsUseCaseProvider;

  private final Provider<LoadFederationsUseCase> loadFederationsUseCaseProvider;

  private final Provider<LoadPressConferencesUseCase> loadPressConferencesUseCaseProvider;

  private final Provider<LoadManagerUseCase> loadManagerUseCaseProvider;

  private final Provider<LoadTeamUseCase> loadTeamUseCaseProvider;

  private final Provider<LoadGenerationUseCase> loadGenerationUseCaseProvider;

  /**
   * Stores the providers without calling them, so no use case is resolved until get() runs. A null
   * provider is not rejected here; get() would throw NullPointerException when it dereferences it.
   */
  public SplashViewModel_Factory(Provider<SignInUseCase> signInUseCaseProvider,
      Provider<LoadServerStateUseCase> loadServerStateUseCaseProvider,
      Provider<LoadGameYearUseCase> loadGameYearUseCaseProvider,
      Provider<LoadNewsUseCase> loadNewsUseCaseProvider,
      Provider<LoadPlayerAdsUseCase> loadPlayerAdsUseCaseProvider,
      Provider<LoadFederationsUseCase> loadFederationsUseCaseProvider,
      Provider<LoadPressConferencesUseCase> loadPressConferencesUseCaseProvider,
      Provider<LoadManagerUseCase> loadManagerUseCaseProvider,
      Provider<LoadTeamUseCase> loadTeamUseCaseProvider,
      Provider<LoadGenerationUseCase> loadGenerationUseCaseProvider) {
    this.signInUseCaseProvider = signInUseCaseProvider;
    this.loadServerStateUseCaseProvider = loadServerStateUseCaseProvider;
    this.loadGameYearUseCaseProvider = loadGameYearUseCaseProvider;
    this.loadNewsUseCaseProvider = loadNewsUseCaseProvider;
    this.loadPlayerAdsUseCaseProvider = loadPlayerAdsUseCaseProvider;
    this.loadFederationsUseCaseProvider = loadFederationsUseCaseProvider;
    this.loadPressConferencesUseCaseProvider = loadPressConferencesUseCaseProvider;
    this.loadManagerUseCaseProvider = loadManagerUseCaseProvider;
    this.loadTeamUseCaseProvider = loadTeamUseCaseProvider;
    this.loadGenerationUseCaseProvider = loadGenerationUseCaseProvider;
  }

  @Override
  public SplashViewModel get() {
    // Resolves the providers left to right, sign-in first and generation last, so any side effect
    // of a provider runs in that order. A provider that throws stops the call before the view
    // model exists.
    return newInstance(signInUseCaseProvider.get(), loadServerStateUseCaseProvider.get(), loadGameYearUseCaseProvider.get(), loadNewsUseCaseProvider.get(), loadPlayerAdsUseCaseProvider.get(), loadFederationsUseCaseProvider.get(), loadPressConferencesUseCaseProvider.get(), loadManagerUseCaseProvider.get(), loadTeamUseCaseProvider.get(), loadGenerationUseCaseProvider.get());
  }

  /**
   * Static twin of the constructor, with the same parameters in the same order.
   */
  public static SplashViewModel_Factory create(Provider<SignInUseCase> signInUseCaseProvider,
      Provider<LoadServerStateUseCase> loadServerStateUseCaseProvider,
      Provider<LoadGameYearUseCase> loadGameYearUseCaseProvider,
      Provider<LoadNewsUseCase> loadNewsUseCaseProvider,
      Provider<LoadPlayerAdsUseCase> loadPlayerAdsUseCaseProvider,
      Provider<LoadFederationsUseCase> loadFederationsUseCaseProvider,
      Provider<LoadPressConferencesUseCase> loadPressConferencesUseCaseProvider,
      Provider<LoadManagerUseCase> loadManagerUseCaseProvider,
      Provider<LoadTeamUseCase> loadTeamUseCaseProvider,
      Provider<LoadGenerationUseCase> loadGenerationUseCaseProvider) {
    return new SplashViewModel_Factory(signInUseCaseProvider, loadServerStateUseCaseProvider, loadGameYearUseCaseProvider, loadNewsUseCaseProvider, loadPlayerAdsUseCaseProvider, loadFederationsUseCaseProvider, loadPressConferencesUseCaseProvider, loadManagerUseCaseProvider, loadTeamUseCaseProvider, loadGenerationUseCaseProvider);
  }

  /**
   * Builds the view model straight from resolved use cases and skips providers. get() relies on
   * it, so construction happens in one place.
   */
  public static SplashViewModel newInstance(SignInUseCase signInUseCase,
      LoadServerStateUseCase loadServerStateUseCase, LoadGameYearUseCase loadGameYearUseCase,
      LoadNewsUseCase loadNewsUseCase, LoadPlayerAdsUseCase loadPlayerAdsUseCase,
      LoadFederationsUseCase loadFederationsUseCase,
      LoadPressConferencesUseCase loadPressConferencesUseCase,
      LoadManagerUseCase loadManagerUseCase, LoadTeamUseCase loadTeamUseCase,
      LoadGenerationUseCase loadGenerationUseCase) {
    // Argument order must match SplashViewModel's constructor. Every parameter has a different
    // type, so a swap fails to compile rather than misbehaving at runtime.
    return new SplashViewModel(signInUseCase, loadServerStateUseCase, loadGameYearUseCase, loadNewsUseCase, loadPlayerAdsUseCase, loadFederationsUseCase, loadPressConferencesUseCase, loadManagerUseCase, loadTeamUseCase, loadGenerationUseCase);
  }
}
