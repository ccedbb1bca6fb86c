/*
 * Implements the NewsWorker assisted factory by handing each create call to a NewsWorker_Factory.
 * That factory supplies the LoadNewsUseCase alongside the run-time Context and WorkerParameters.
 * The static create exposes one instance to the graph through an InstanceFactory provider.
 */
package ru.cydatra.android.data.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class NewsWorker_AssistedFactory_Impl implements NewsWorker_AssistedFactory {
  private final NewsWorker_Factory delegateFactory;

  NewsWorker_AssistedFactory_Impl(NewsWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public NewsWorker create(Context context, WorkerParameters parameters) {
    // Only forwards the call; the delegate resolves the use case.
    return delegateFactory.get(context, parameters);
  }

  public static Provider<NewsWorker_AssistedFactory> create(NewsWorker_Factory delegateFactory) {
    return InstanceFactory.create(new NewsWorker_AssistedFactory_Impl(delegateFactory));
  }
}
