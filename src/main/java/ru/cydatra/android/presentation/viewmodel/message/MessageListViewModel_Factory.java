/*
 * Builds MessageListViewModel for Dagger from two providers, one for loading messages and one for
 * deleting a message. get() reads both providers and forwards the values to newInstance, which
 * calls the constructor with the same argument order. create() wraps the providers in a new
 * factory.
 */
package ru.cydatra.android.presentation.viewmodel.message;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cydatra.android.domain.usecase.DeleteMessageUseCase;
import ru.cydatra.android.domain.usecase.LoadMessagesUseCase;

public final class MessageListViewModel_Factory implements Factory<MessageListViewModel> {
  /**
   * Both providers are stored unread; they are only consulted inside get().
   */
  private final Provider<LoadMessagesUseCase> loadMessagesUseCaseProvider;

  private final Provider<DeleteMessageUseCase> deleteMessageUseCaseProvider;

  public MessageListViewModel_Factory(Provider<LoadMessagesUseCase> loadMessagesUseCaseProvider,
      Provider<DeleteMessageUseCase> deleteMessageUseCaseProvider) {
    this.loadMessagesUseCaseProvider = loadMessagesUseCaseProvider;
    this.deleteMessageUseCaseProvider = deleteMessageUseCaseProvider;
  }

  @Override
  public MessageListViewModel get() {
    // Load comes first and delete second, matching the constructor. Both providers are read again
    // on every call, so each call builds a separate view model.
    return newInstance(loadMessagesUseCaseProvider.get(), deleteMessageUseCaseProvider.get());
  }

  public static MessageListViewModel_Factory create(
      Provider<LoadMessagesUseCase> loadMessagesUseCaseProvider,
      Provider<DeleteMessageUseCase> deleteMessageUseCaseProvider) {
    return new MessageListViewModel_Factory(loadMessagesUseCaseProvider, deleteMessageUseCaseProvider);
  }

  /**
   * Skips the providers and constructs directly; keep its parameter list aligned with the view
   * model's constructor.
   */
  public static MessageListViewModel newInstance(LoadMessagesUseCase loadMessagesUseCase,
      DeleteMessageUseCase deleteMessageUseCase) {
    return new MessageListViewModel(loadMessagesUseCase, deleteMessageUseCase);
  }
}
