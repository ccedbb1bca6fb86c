/*
 * Builds RosterViewModel instances from seven providers: six for use cases (friendly and training
 * appointments, future games, server state, generation, match report) plus one for SessionData.
 * The constructor and create() only store them. Each get() resolves all seven in that order and
 * forwards the results to newInstance, which calls the RosterViewModel constructor. Because get()
 * builds a new view model every time, the only state kept here is the set of final provider
 * fields. Any change to the dependency list must be applied to the fields, the constructor,
 * create(), get() and newInstance in the same order.
 */
package ru.cydatra.android.presentation.viewmodel.common;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cydatra.android.domain.usecase.LoadFriendlyAppointmentUseCase;
import ru.cydatra.android.domain.usecase.LoadFutureGamesUseCase;
import ru.cydatra.android.domain.usecase.LoadGenerationUseCase;
import ru.cydatra.android.domain.usecase.LoadMatchReportUseCase;
import ru.cydatra.android.domain.usecase.LoadServerStateUseCase;
import ru.cydatra.android.domain.usecase.LoadTrainingAppointmentUseCase;
import ru.cydatra.android.model.SessionData;

public final class RosterViewModel_Factory implements Factory<RosterViewModel> {
  private final Provider<LoadFriendlyAppointmentUseCase> loadFriendlyAppointmentUseCaseProvider;

  private final Provider<LoadTrainingAppointmentUseCase> loadTrainingAppointmentUseCaseProvider;

  private final Provider<LoadFutureGamesUseCase> loadFutureGamesUseCaseProvider;

  private final Provider<LoadServerStateUseCase> loadServerStateUseCaseProvider;

  private final Provider<LoadGenerationUseCase> loadGenerationUseCaseProvider;

  private final Provider<LoadMatchReportUseCase> loadMatchReportUseCaseProvider;

  /**
   * SessionData comes through its own provider like the use cases. Whether each get() sees the
   * same SessionData depends on that provider's scope.
   */
  private final Provider<SessionData> sessionDataProvider;

  /**
   * Stores the providers without resolving them. A null provider is not rejected here and would
   * throw NullPointerException once get() dereferences it.
   */
  public RosterViewModel_Factory(
      Provider<LoadFriendlyAppointmentUseCase> loadFriendlyAppointmentUseCaseProvider,
      Provider<LoadTrainingAppointmentUseCase> loadTrainingAppointmentUseCaseProvider,
      Provider<LoadFutureGamesUseCase> loadFutureGamesUseCaseProvider,
      Provider<LoadServerStateUseCase> loadServerStateUseCaseProvider,
      Provider<LoadGenerationUseCase> loadGenerationUseCaseProvider,
      Provider<LoadMatchReportUseCase> loadMatchReportUseCaseProvider,
      Provider<SessionData> sessionDataProvider) {
    this.loadFriendlyAppointmentUseCaseProvider = loadFriendlyAppointmentUseCaseProvider;
    this.loadTrainingAppointmentUseCaseProvider = loadTrainingAppointmentUseCaseProvider;
    this.loadFutureGamesUseCaseProvider = loadFutureGamesUseCaseProvider;
    this.loadServerStateUseCaseProvider = loadServerStateUseCaseProvider;
    this.loadGenerationUseCaseProvider = loadGenerationUseCaseProvider;
    this.loadMatchReportUseCaseProvider = loadMatchReportUseCaseProvider;
    this.sessionDataProvider = sessionDataProvider;
  }

  @Override
  public RosterViewModel get() {
    // Provider calls run left to right, ending with SessionData. If one throws, the later ones are
    // not called and no view model is built.
    return newInstance(loadFriendlyAppointmentUseCaseProvider.get(), loadTrainingAppointmentUseCaseProvider.get(), loadFutureGamesUseCaseProvider.get(), loadServerStateUseCaseProvider.get(), loadGenerationUseCaseProvider.get(), loadMatchReportUseCaseProvider.get(), sessionDataProvider.get());
  }

  /**
   * Static form of the constructor with the same seven-parameter order.
   */
  public static RosterViewModel_Factory create(
      Provider<LoadFriendlyAppointmentUseCase> loadFriendlyAppointmentUseCaseProvider,
      Provider<LoadTrainingAppointmentUseCase> loadTrainingAppointmentUseCaseProvider,
      Provider<LoadFutureGamesUseCase> loadFutureGamesUseCaseProvider,
      Provider<LoadServerStateUseCase> loadServerStateUseCaseProvider,
      Provider<LoadGenerationUseCase> loadGenerationUseCaseProvider,
      Provider<LoadMatchReportUseCase> loadMatchReportUseCaseProvider,
      Provider<SessionData> sessionDataProvider) {
    return new RosterViewModel_Factory(loadFriendlyAppointmentUseCaseProvider, loadTrainingAppointmentUseCaseProvider, loadFutureGamesUseCaseProvider, loadServerStateUseCaseProvider, loadGenerationUseCaseProvider, loadMatchReportUseCaseProvider, sessionDataProvider);
  }

  /**
   * Constructs directly from resolved values, so callers can pass use cases and a SessionData
   * without wrapping them in providers.
   */
  public static RosterViewModel newInstance(
      LoadFriendlyAppointmentUseCase loadFriendlyAppointmentUseCase,
      LoadTrainingAppointmentUseCase loadTrainingAppointmentUseCase,
      LoadFutureGamesUseCase loadFutureGamesUseCase,
      LoadServerStateUseCase loadServerStateUseCase,
      LoadGenerationUseCase loadGenerationUseCase, LoadMatchReportUseCase loadMatchReportUseCase,
      SessionData sessionData) {
    return new RosterViewModel(loadFriendlyAppointmentUseCase, loadTrainingAppointmentUseCase, loadFutureGamesUseCase, loadServerStateUseCase, loadGenerationUseCase, loadMatchReportUseCase, sessionData);
  }
}
