/*
 * Places the NewsWorker assisted factory into the map of worker factories keyed by class name,
 * where the Hilt worker factory looks up how to create the requested worker.
 */
package ru.cydatra.android.data.worker;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface NewsWorker_HiltModule {
  /**
   * This string must match NewsWorker's fully qualified class name, or a lookup by worker class
   * finds no entry.
   */
  @Binds
  @IntoMap
  @StringKey("ru.cydatra.android.data.worker.NewsWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(NewsWorker_AssistedFactory factory);
}
