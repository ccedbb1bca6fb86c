/*
 * Produces a Team by resolving SessionData and handing it to ViewModelModule.provideMyTeam on each
 * get call, with nothing cached between calls.
 */
package ru.cydatra.android.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cydatra.android.model.SessionData;
import ru.cydatra.android.model.team.Team;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ViewModelModule_ProvideMyTeamFactory implements Factory<Team> {
  private final ViewModelModule module;

  private final Provider<SessionData> sessionDataProvider;

  public ViewModelModule_ProvideMyTeamFactory(ViewModelModule module,
      Provider<SessionData> sessionDataProvider) {
    this.module = module;
    this.sessionDataProvider = sessionDataProvider;
  }

  @Override
  public Team get() {
    return provideMyTeam(module, sessionDataProvider.get());
  }

  public static ViewModelModule_ProvideMyTeamFactory create(ViewModelModule module,
      Provider<SessionData> sessionDataProvider) {
    return new ViewModelModule_ProvideMyTeamFactory(module, sessionDataProvider);
  }

  public static Team provideMyTeam(ViewModelModule instance, SessionData sessionData) {
    // Unlike the other factories in this package, this one returns the module's result without a
    // checkNotNullFromProvides call, so a null Team goes straight to the requester and callers
    // must handle it.
    return instance.provideMyTeam(sessionData);
  }
}
