/*
 * Sets the workerFactory field of a CydatraApplication from a Dagger Provider of
 * HiltWorkerFactory. injectMembers pulls a value from the provider and hands it to the static
 * injectWorkerFactory, which does the plain field write and can also be called directly with a
 * factory already in hand.
 */
package ru.cydatra.android;

import androidx.hilt.work.HiltWorkerFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CydatraApplication_MembersInjector implements MembersInjector<CydatraApplication> {
  private final Provider<HiltWorkerFactory> workerFactoryProvider;

  public CydatraApplication_MembersInjector(Provider<HiltWorkerFactory> workerFactoryProvider) {
    this.workerFactoryProvider = workerFactoryProvider;
  }

  public static MembersInjector<CydatraApplication> create(
      Provider<HiltWorkerFactory> workerFactoryProvider) {
    return new CydatraApplication_MembersInjector(workerFactoryProvider);
  }

  @Override
  public void injectMembers(CydatraApplication instance) {
    // The provider's get() runs on every injectMembers call, not once when this injector is built.
    injectWorkerFactory(instance, workerFactoryProvider.get());
  }

  public static void injectWorkerFactory(
      CydatraApplication instance, HiltWorkerFactory workerFactory) {
    instance.workerFactory = workerFactory;
  }
}
