/*
 * Builds SendMessageUseCaseImpl instances from providers of a message repository and dispatchers.
 * The providers stay unresolved until get(), which resolves both on every call and passes them to
 * newInstance, yielding a new use case each time.
 */
package ru.cydatra.android.domain.usecase.impl;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cydatra.android.core.network.AppDispatchers;
import ru.cydatra.android.domain.repository.MessageRepository;

public final class SendMessageUseCaseImpl_Factory implements Factory<SendMessageUseCaseImpl> {
  private final Provider<MessageRepository> messageRepositoryProvider;

  private final Provider<AppDispatchers> dispatchersProvider;

  /**
   * Stores the providers as given, without null checks or early resolution.
   */
  public SendMessageUseCaseImpl_Factory(Provider<MessageRepository> messageRepositoryProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    this.messageRepositoryProvider = messageRepositoryProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public SendMessageUseCaseImpl get() {
    // Repository first, dispatchers second, matching the parameter order of newInstance.
    return newInstance(messageRepositoryProvider.get(), dispatchersProvider.get());
  }

  public static SendMessageUseCaseImpl_Factory create(
      Provider<MessageRepository> messageRepositoryProvider,
      Provider<AppDispatchers> dispatchersProvider) {
    return new SendMessageUseCaseImpl_Factory(messageRepositoryProvider, dispatchersProvider);
  }

  public static SendMessageUseCaseImpl newInstance(MessageRepository messageRepository,
      AppDispatchers dispatchers) {
    return new SendMessageUseCaseImpl(messageRepository, dispatchers);
  }
}
