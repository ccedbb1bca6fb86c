/*
 * Marks MessageWorker as built by an assisted factory that receives Context and WorkerParameters
 * at run time.
 */
package ru.cydatra.android.data.worker;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface MessageWorker_AssistedFactory extends WorkerAssistedFactory<MessageWorker> {
}
