/*
 * Produces a ServerState from the current SessionData: get takes SessionData from its provider and
 * then calls ViewModelModule.provideServerState with it. No result is cached, so each call repeats
 * both the lookup and the module call.
 */
package ru.cydatra.android.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.cydatra.android.domain.model.ServerState;
import ru.cydatra.android.model.SessionData;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ViewModelModule_ProvideServerStateFactory implements Factory<ServerState> {
  private final ViewModelModule module;

  // The Provider is lazy, so SessionData is looked up only when a ServerState is actually
  // requested.
  private final Provider<SessionData> sessionDataProvider;

  public ViewModelModule_ProvideServerStateFactory(ViewModelModule module,
      Provider<SessionData> sessionDataProvider) {
    this.module = module;
    this.sessionDataProvider = sessionDataProvider;
  }

  @Override
  public ServerState get() {
    return provideServerState(module, sessionDataProvider.get());
  }

  public static ViewModelModule_ProvideServerStateFactory create(ViewModelModule module,
      Provider<SessionData> sessionDataProvider) {
    return new ViewModelModule_ProvideServerStateFactory(module, sessionDataProvider);
  }

  public static ServerState provideServerState(ViewModelModule instance, SessionData sessionData) {
    // If the module returns a null ServerState, checkNotNullFromProvides rejects it with an
    // exception.
    return Preconditions.checkNotNullFromProvides(instance.provideServerState(sessionData));
  }
}
