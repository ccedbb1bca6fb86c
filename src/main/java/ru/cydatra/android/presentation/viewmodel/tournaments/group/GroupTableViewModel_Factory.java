/*
 * Produces GroupTableViewModel for Dagger from five dependencies, each behind its own Provider.
 * Four are use cases: previous group table, next group table, match groups and match report. The
 * fifth is SessionData. All five providers are fixed when the factory is created, and every get
 * call resolves each of them once, in constructor order, before handing the results to
 * newInstance. If SessionData is meant to be shared across screens, that sharing comes from its
 * provider's scope, not from this factory.
 */
package ru.cydatra.android.presentation.viewmodel.tournaments.group;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cydatra.android.domain.usecase.LoadMatchGroupsUseCase;
import ru.cydatra.android.domain.usecase.LoadMatchReportUseCase;
import ru.cydatra.android.domain.usecase.LoadNextGroupTableUseCase;
import ru.cydatra.android.domain.usecase.LoadPreviousGroupTableUseCase;
import ru.cydatra.android.model.SessionData;

public final class GroupTableViewModel_Factory implements Factory<GroupTableViewModel> {
  private final Provider<LoadPreviousGroupTableUseCase> loadPreviousGroupTableUseCaseProvider;

  private final Provider<LoadNextGroupTableUseCase> loadNextGroupTableUseCaseProvider;

  private final Provider<LoadMatchGroupsUseCase> loadMatchGroupsUseCaseProvider;

  private final Provider<LoadMatchReportUseCase> loadMatchReportUseCaseProvider;

  /**
   * SessionData arrives through the same kind of Provider as the use cases; this factory does
   * nothing special to share it.
   */
  private final Provider<SessionData> sessionDataProvider;

  public GroupTableViewModel_Factory(
      Provider<LoadPreviousGroupTableUseCase> loadPreviousGroupTableUseCaseProvider,
      Provider<LoadNextGroupTableUseCase> loadNextGroupTableUseCaseProvider,
      Provider<LoadMatchGroupsUseCase> loadMatchGroupsUseCaseProvider,
      Provider<LoadMatchReportUseCase> loadMatchReportUseCaseProvider,
      Provider<SessionData> sessionDataProvider) {
    this.loadPreviousGroupTableUseCaseProvider = loadPreviousGroupTableUseCaseProvider;
    this.loadNextGroupTableUseCaseProvider = loadNextGroupTableUseCaseProvider;
    this.loadMatchGroupsUseCaseProvider = loadMatchGroupsUseCaseProvider;
    this.loadMatchReportUseCaseProvider = loadMatchReportUseCaseProvider;
    this.sessionDataProvider = sessionDataProvider;
  }

  @Override
  public GroupTableViewModel get() {
    // The five arguments are resolved in this order: previous table, next table, match groups,
    // match report, session data. Reordering them here without also reordering the
    // GroupTableViewModel constructor would break compilation wherever the types differ.
    return newInstance(loadPreviousGroupTableUseCaseProvider.get(), loadNextGroupTableUseCaseProvider.get(), loadMatchGroupsUseCaseProvider.get(), loadMatchReportUseCaseProvider.get(), sessionDataProvider.get());
  }

  /**
   * Static entry point that only records the five providers; none of them is resolved until get is
   * called.
   */
  public static GroupTableViewModel_Factory create(
      Provider<LoadPreviousGroupTableUseCase> loadPreviousGroupTableUseCaseProvider,
      Provider<LoadNextGroupTableUseCase> loadNextGroupTableUseCaseProvider,
      Provider<LoadMatchGroupsUseCase> loadMatchGroupsUseCaseProvider,
      Provider<LoadMatchReportUseCase> loadMatchReportUseCaseProvider,
      Provider<SessionData> sessionDataProvider) {
    return new GroupTableViewModel_Factory(loadPreviousGroupTableUseCaseProvider, loadNextGroupTableUseCaseProvider, loadMatchGroupsUseCaseProvider, loadMatchReportUseCaseProvider, sessionDataProvider);
  }

  /**
   * Builds the view model from five instances the caller has already obtained, with no Provider
   * lookups.
   */
  public static GroupTableViewModel newInstance(
      LoadPreviousGroupTableUseCase loadPreviousGroupTableUseCase,
      LoadNextGroupTableUseCase loadNextGroupTableUseCase,
      LoadMatchGroupsUseCase loadMatchGroupsUseCase, LoadMatchReportUseCase loadMatchReportUseCase,
      SessionData sessionData) {
    return new GroupTableViewModel(loadPreviousGroupTableUseCase, loadNextGroupTableUseCase, loadMatchGroupsUseCase, loadMatchReportUseCase, sessionData);
  }
}
