/*
 * Builds NewsWorker by combining the Context and WorkerParameters of each run with a
 * LoadNewsUseCase from the injection graph. get resolves the use case through its provider before
 * calling newInstance, which calls the worker constructor. create wraps a provider in a factory.
 */
package ru.cydatra.android.data.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import javax.inject.Provider;

import ru.cydatra.android.domain.usecase.LoadNewsUseCase;

public final class NewsWorker_Factory {
  private final Provider<LoadNewsUseCase> loadNewsUseCaseProvider;

  public NewsWorker_Factory(Provider<LoadNewsUseCase> loadNewsUseCaseProvider) {
    this.loadNewsUseCaseProvider = loadNewsUseCaseProvider;
  }

  public NewsWorker get(Context context, WorkerParameters workerParams) {
    // Each call resolves the use case anew, so its lookup waits until a worker is requested.
    return newInstance(context, workerParams, loadNewsUseCaseProvider.get());
  }

  public static NewsWorker_Factory create(Provider<LoadNewsUseCase> loadNewsUseCaseProvider) {
    return new NewsWorker_Factory(loadNewsUseCaseProvider);
  }

  public static NewsWorker newInstance(Context context, WorkerParameters workerParams,
      LoadNewsUseCase loadNewsUseCase) {
    return new NewsWorker(context, workerParams, loadNewsUseCase);
  }
}
