/*
 * Adds the MessageWorker assisted factory to a map of worker factories keyed by class name, where
 * the Hilt worker factory looks up how to build a requested worker.
 */
package ru.cydatra.android.data.worker;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface MessageWorker_HiltModule {
  /**
   * This key must equal MessageWorker's fully qualified class name, or a lookup by worker class
   * finds no entry.
   */
  @Binds
  @IntoMap
  @StringKey("ru.cydatra.android.data.worker.MessageWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(
      MessageWorker_AssistedFactory factory);
}
