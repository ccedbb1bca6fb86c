/*
 * Builds MessageWriteViewModel for Dagger from a provider of the send-message use case. Each get()
 * reads the provider and passes the value to newInstance, which calls the constructor, and
 * create() wraps a provider in a new factory.
 */
package ru.cydatra.android.presentation.viewmodel.message;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cydatra.android.domain.usecase.SendMessageUseCase;

public final class MessageWriteViewModel_Factory implements Factory<MessageWriteViewModel> {
  private final Provider<SendMessageUseCase> sendMessageUseCaseProvider;

  public MessageWriteViewModel_Factory(
      Provider<SendMessageUseCase> sendMessageUseCaseProvider) {
    this.sendMessageUseCaseProvider = sendMessageUseCaseProvider;
  }

  @Override
  public MessageWriteViewModel get() {
    // The provider is read on every call, so each request constructs a new view model.
    return newInstance(sendMessageUseCaseProvider.get());
  }

  public static MessageWriteViewModel_Factory create(
      Provider<SendMessageUseCase> sendMessageUseCaseProvider) {
    return new MessageWriteViewModel_Factory(sendMessageUseCaseProvider);
  }

  public static MessageWriteViewModel newInstance(SendMessageUseCase sendMessageUseCase) {
    return new MessageWriteViewModel(sendMessageUseCase);
  }
}
