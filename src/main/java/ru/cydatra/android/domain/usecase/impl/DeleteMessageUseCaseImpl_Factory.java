/*
 * Creates DeleteMessageUseCaseImpl for Dagger from a MessageRepository and AppDispatchers. The
 * factory holds two final providers and no other state. One factory can therefore serve repeated
 * get() calls, each producing a separate use case.
 */
package ru.cydatra.android.domain.usecase.impl;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cydatra.android.core.network.AppDispatchers;
import ru.cydatra.android.domain.repository.MessageRepository;

public final class DeleteMessageUseCaseImpl_Factory implements Factory<DeleteMessageUseCaseImpl> {
  private final Provider<MessageRepository> messageRepositoryProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  public DeleteMessageUseCaseImpl_Factory(
      Provider<MessageRepository> messageRepositoryProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    this.messageRepositoryProvider = messageRepositoryProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  /**
   * Returns a new object per call, so any sharing of one DeleteMessageUseCaseImpl must happen
   * outside this factory.
   */
  @Override
  public DeleteMessageUseCaseImpl get() {
    return newInstance(messageRepositoryProvider.get(), dispatchersProvider.get());
  }

  /**
   * Gives the same result as calling the constructor. It is static, so callers need no existing
   * factory.
   */
  public static DeleteMessageUseCaseImpl_Factory create(
      Provider<MessageRepository> messageRepositoryProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    return new DeleteMessageUseCaseImpl_Factory(messageRepositoryProvider, dispatchersProvider);
  }

  public static DeleteMessageUseCaseImpl newInstance(MessageRepository messageRepository,
      AppDispatchers dispatchers) {
    return new DeleteMessageUseCaseImpl(messageRepository, dispatchers);
  }
}
