/*
 * Implements the MessageWorker assisted factory by forwarding each create call to a
 * MessageWorker_Factory. That factory adds the injected use case to the Context and
 * WorkerParameters supplied at run time. The static create exposes one implementation instance to
 * the graph as a Provider.
 */
package ru.cydatra.android.data.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class MessageWorker_AssistedFactory_Impl implements MessageWorker_AssistedFactory {
  private final MessageWorker_Factory delegateFactory;

  MessageWorker_AssistedFactory_Impl(MessageWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public MessageWorker create(Context context, WorkerParameters parameters) {
    return delegateFactory.get(context, parameters);
  }

  public static Provider<MessageWorker_AssistedFactory> create(
      MessageWorker_Factory delegateFactory) {
    // InstanceFactory hands back this same wrapper on every get, so all requests share one
    // delegate factory.
    return InstanceFactory.create(new MessageWorker_AssistedFactory_Impl(delegateFactory));
  }
}
