/*
 * Creates LoadMessageContentUseCaseImpl for Dagger from a message repository provider and a
 * dispatchers provider. The providers are kept as given and only queried inside get(). get()
 * resolves the repository first, then the dispatchers, and returns a new use case from
 * newInstance() each time.
 */
package ru.cydatra.android.domain.usecase.impl;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cydatra.android.core.network.AppDispatchers;
import ru.cydatra.android.domain.repository.MessageRepository;

public final class LoadMessageContentUseCaseImpl_Factory implements Factory<LoadMessageContentUseCaseImpl> {
  private final Provider<MessageRepository> messageRepositoryProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  public LoadMessageContentUseCaseImpl_Factory(
      Provider<MessageRepository> messageRepositoryProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    // Both providers are expected to be non-null; they are first used in get().
    this.messageRepositoryProvider = messageRepositoryProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public LoadMessageContentUseCaseImpl get() {
    return newInstance(messageRepositoryProvider.get(), dispatchersProvider.get());
  }

  public static LoadMessageContentUseCaseImpl_Factory create(
      Provider<MessageRepository> messageRepositoryProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    return new LoadMessageContentUseCaseImpl_Factory(messageRepositoryProvider, dispatchersProvider);
  }

  public static LoadMessageContentUseCaseImpl newInstance(
      MessageRepository messageRepository, AppDispatchers dispatchers) {
    return new LoadMessageContentUseCaseImpl(messageRepository, dispatchers);
  }
}
