/*
 * Builds MessageMasterDetailViewModel for Dagger from four providers: loading messages, sending a
 * message, loading message content, and loading the manager. The constructor only stores the
 * providers. Each get() pulls one value from every provider and passes them to newInstance, which
 * calls the view model's constructor in the same order. create() is the static wiring entry point,
 * and newInstance serves callers that already hold all four use cases.
 */
package ru.cydatra.android.presentation.viewmodel.message;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cydatra.android.domain.usecase.LoadManagerUseCase;
import ru.cydatra.android.domain.usecase.LoadMessageContentUseCase;
import ru.cydatra.android.domain.usecase.LoadMessagesUseCase;
import ru.cydatra.android.domain.usecase.SendMessageUseCase;

public final class MessageMasterDetailViewModel_Factory implements Factory<MessageMasterDetailViewModel> {
  /**
   * None of the four providers is read during construction; each is consulted only when get()
   * runs.
   */
  private final Provider<LoadMessagesUseCase> loadMessagesUseCaseProvider;

  private final Provider<SendMessageUseCase> sendMessageUseCaseProvider;

  private final Provider<LoadMessageContentUseCase> loadMessageContentUseCaseProvider;

  private final Provider<LoadManagerUseCase> loadManagerUseCaseProvider;

  public MessageMasterDetailViewModel_Factory(
      Provider<LoadMessagesUseCase> loadMessagesUseCaseProvider,
      Provider<SendMessageUseCase> sendMessageUseCaseProvider,
      Provider<LoadMessageContentUseCase> loadMessageContentUseCaseProvider,
      Provider<LoadManagerUseCase> loadManagerUseCaseProvider) {
    this.loadMessagesUseCaseProvider = loadMessagesUseCaseProvider;
    this.sendMessageUseCaseProvider = sendMessageUseCaseProvider;
    this.loadMessageContentUseCaseProvider = loadMessageContentUseCaseProvider;
    this.loadManagerUseCaseProvider = loadManagerUseCaseProvider;
  }

  @Override
  public MessageMasterDetailViewModel get() {
    // The order is messages, send, content, manager, matching both newInstance and the view model
    // constructor. All four are distinct types, so a wrong position fails to compile, but a new
    // dependency must be added in the constructor, create(), get() and newInstance together. Each
    // call builds a separate view model.
    return newInstance(loadMessagesUseCaseProvider.get(), sendMessageUseCaseProvider.get(), loadMessageContentUseCaseProvider.get(), loadManagerUseCaseProvider.get());
  }

  public static MessageMasterDetailViewModel_Factory create(
      Provider<LoadMessagesUseCase> loadMessagesUseCaseProvider,
      Provider<SendMessageUseCase> sendMessageUseCaseProvider,
      Provider<LoadMessageContentUseCase> loadMessageContentUseCaseProvider,
      Provider<LoadManagerUseCase> loadManagerUseCaseProvider) {
    return new MessageMasterDetailViewModel_Factory(loadMessagesUseCaseProvider, sendMessageUseCaseProvider, loadMessageContentUseCaseProvider, loadManagerUseCaseProvider);
  }

  /**
   * Constructs directly from the given use cases with no provider lookup; its parameter list must
   * track the constructor's.
   */
  public static MessageMasterDetailViewModel newInstance(LoadMessagesUseCase loadMessagesUseCase,
      SendMessageUseCase sendMessageUseCase,
      LoadMessageContentUseCase loadMessageContentUseCase,
      LoadManagerUseCase loadManagerUseCase) {
    return new MessageMasterDetailViewModel(loadMessagesUseCase, sendMessageUseCase, loadMessageContentUseCase, loadManagerUseCase);
  }
}
