/*
 * Assembles MessageWorker from two kinds of input: the Context and WorkerParameters that arrive
 * with each run, and a CheckNewMessagesUseCase drawn from the injection graph. get resolves the
 * use case through its provider and passes all three to newInstance. create builds the factory
 * from the provider.
 */
package ru.cydatra.android.data.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import javax.inject.Provider;

import ru.cydatra.android.domain.usecase.CheckNewMessagesUseCase;

public final class MessageWorker_Factory {
  /**
   * Held as a provider so the use case is obtained only when a worker is built.
   */
  private final Provider<CheckNewMessagesUseCase> checkNewMessagesUseCaseProvider;

  public MessageWorker_Factory(
      Provider<CheckNewMessagesUseCase> checkNewMessagesUseCaseProvider) {
    this.checkNewMessagesUseCaseProvider = checkNewMessagesUseCaseProvider;
  }

  public MessageWorker get(Context context, WorkerParameters workerParams) {
    // The use case is fetched at every call, after the run-time arguments are known, and is passed
    // in the order the constructor expects.
    return newInstance(context, workerParams, checkNewMessagesUseCaseProvider.get());
  }

  public static MessageWorker_Factory create(
      Provider<CheckNewMessagesUseCase> checkNewMessagesUseCaseProvider) {
    return new MessageWorker_Factory(checkNewMessagesUseCaseProvider);
  }

  public static MessageWorker newInstance(Context context, WorkerParameters workerParams,
      CheckNewMessagesUseCase checkNewMessagesUseCase) {
    return new MessageWorker(context, workerParams, checkNewMessagesUseCase);
  }
}
