/*
 * Creates SessionData from an Android Context. On each get, the Context is resolved through its
 * provider and passed to ViewModelModule.provideSessionData. This class implements Factory of
 * SessionData, so it can serve the SessionData providers that the other factories in this package
 * depend on.
 */
package ru.cydatra.android.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.cydatra.android.model.SessionData;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ViewModelModule_ProvideSessionDataFactory implements Factory<SessionData> {
  private final ViewModelModule module;

  private final Provider<Context> contextProvider;

  public ViewModelModule_ProvideSessionDataFactory(ViewModelModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SessionData get() {
    return provideSessionData(module, contextProvider.get());
  }

  public static ViewModelModule_ProvideSessionDataFactory create(ViewModelModule module,
      Provider<Context> contextProvider) {
    return new ViewModelModule_ProvideSessionDataFactory(module, contextProvider);
  }

  public static SessionData provideSessionData(ViewModelModule instance, Context context) {
    // If the module returns null, this throws instead of passing null to anything built from
    // SessionData.
    return Preconditions.checkNotNullFromProvides(instance.provideSessionData(context));
  }
}
