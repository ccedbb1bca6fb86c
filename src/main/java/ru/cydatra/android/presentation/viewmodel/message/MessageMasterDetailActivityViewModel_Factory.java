/*
 * Builds MessageMasterDetailActivityViewModel for Dagger from a provider of the message-loading
 * use case. get() reads the provider each time and passes the value to newInstance, which calls
 * the constructor. create() wraps a provider in a new factory.
 */
package ru.cydatra.android.presentation.viewmodel.message;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cydatra.android.domain.usecase.LoadMessagesUseCase;

public final class MessageMasterDetailActivityViewModel_Factory implements Factory<MessageMasterDetailActivityViewModel> {
  private final Provider<LoadMessagesUseCase> loadMessagesUseCaseProvider;

  public MessageMasterDetailActivityViewModel_Factory(
      Provider<LoadMessagesUseCase> loadMessagesUseCaseProvider) {
    this.loadMessagesUseCaseProvider = loadMessagesUseCaseProvider;
  }

  @Override
  public MessageMasterDetailActivityViewModel get() {
    // Because the provider is read here rather than in the constructor, every request produces a
    // new view model built from the provider's current value.
    return newInstance(loadMessagesUseCaseProvider.get());
  }

  public static MessageMasterDetailActivityViewModel_Factory create(
      Provider<LoadMessagesUseCase> loadMessagesUseCaseProvider) {
    return new MessageMasterDetailActivityViewModel_Factory(loadMessagesUseCaseProvider);
  }

  public static MessageMasterDetailActivityViewModel newInstance(
      LoadMessagesUseCase loadMessagesUseCase) {
    return new MessageMasterDetailActivityViewModel(loadMessagesUseCase);
  }
}
