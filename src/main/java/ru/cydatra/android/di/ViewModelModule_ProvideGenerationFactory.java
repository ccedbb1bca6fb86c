/*
 * Produces a Generation by taking the current SessionData from its provider and passing it to
 * ViewModelModule.provideGeneration. Each get repeats both steps, so the result reflects whatever
 * SessionData the provider yields at that moment.
 */
package ru.cydatra.android.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.cydatra.android.model.SessionData;
import ru.cydatra.android.model.generation.Generation;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ViewModelModule_ProvideGenerationFactory implements Factory<Generation> {
  private final ViewModelModule module;

  // SessionData is resolved on each get rather than in the constructor, so building this factory
  // does not force a SessionData to exist.
  private final Provider<SessionData> sessionDataProvider;

  public ViewModelModule_ProvideGenerationFactory(ViewModelModule module,
      Provider<SessionData> sessionDataProvider) {
    this.module = module;
    this.sessionDataProvider = sessionDataProvider;
  }

  @Override
  public Generation get() {
    return provideGeneration(module, sessionDataProvider.get());
  }

  public static ViewModelModule_ProvideGenerationFactory create(ViewModelModule module,
      Provider<SessionData> sessionDataProvider) {
    return new ViewModelModule_ProvideGenerationFactory(module, sessionDataProvider);
  }

  public static Generation provideGeneration(ViewModelModule instance, SessionData sessionData) {
    // checkNotNullFromProvides throws when the module returns null instead of a Generation.
    return Preconditions.checkNotNullFromProvides(instance.provideGeneration(sessionData));
  }
}
