/*
 * Produces CheckNewMessagesUseCaseImpl objects for Dagger, feeding a MessageRepository and
 * AppDispatchers into the constructor. Neither provider is touched until get() runs. Then each is
 * queried once and a new use case is built from the pair.
 */
package ru.cydatra.android.domain.usecase.impl;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cydatra.android.core.network.AppDispatchers;
import ru.cydatra.android.domain.repository.MessageRepository;

public final class CheckNewMessagesUseCaseImpl_Factory implements Factory<CheckNewMessagesUseCaseImpl> {
  private final Provider<MessageRepository> messageRepositoryProvider;

  /**
   * Stored as a provider rather than a value, so the dispatchers are looked up on each get()
   * instead of once when the factory is made.
   */
  private final Provider<AppDispatchers> dispatchersProvider;

  public CheckNewMessagesUseCaseImpl_Factory(
      Provider<MessageRepository> messageRepositoryProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    this.messageRepositoryProvider = messageRepositoryProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public CheckNewMessagesUseCaseImpl get() {
    return newInstance(messageRepositoryProvider.get(), dispatchersProvider.get());
  }

  public static CheckNewMessagesUseCaseImpl_Factory create(
      Provider<MessageRepository> messageRepositoryProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    return new CheckNewMessagesUseCaseImpl_Factory(messageRepositoryProvider, dispatchersProvider);
  }

  public static CheckNewMessagesUseCaseImpl newInstance(MessageRepository messageRepository,
      AppDispatchers dispatchers) {
    return new CheckNewMessagesUseCaseImpl(messageRepository, dispatchers);
  }
}
