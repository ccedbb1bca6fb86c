/*
 * Checks the server for new messages in the background and raises the app-wide unread-message flag
 * when there are some. WorkManager runs the worker, and Hilt supplies the use case through
 * assisted injection.
 */
package ru.cydatra.android.data.worker

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import ru.cydatra.android.CydatraApplication
import ru.cydatra.android.domain.usecase.CheckNewMessagesUseCase
import timber.log.Timber

@HiltWorker
class MessageWorker @AssistedInject constructor(
    @Assisted private val context: Context,
    @Assisted workerParams: WorkerParameters,
    private val checkNewMessagesUseCase: CheckNewMessagesUseCase,
) : CoroutineWorker(context, workerParams) {

    /**
     * A failed check gives null from getOrNull and is treated like "no new messages". The method
     * returns success either way, so WorkManager never retries this run.
     */
    override suspend fun doWork(): Result {
        Timber.d("Start Message Worker!!!")

        val newMessage = checkNewMessagesUseCase().getOrNull()

        // Only an explicit true sets the flag; false and null leave it untouched, so this worker
        // never clears it. A null sessionData also skips the update.
        if (newMessage == true) {
            // This cast throws unless the injected context is the CydatraApplication instance.
            val app = context as CydatraApplication
            app.sessionData?.setUnreadMessage(true)
        }

        return Result.success()
    }

    companion object {
        /**
         * Public tag so scheduling code can enqueue or cancel this worker by name.
         */
        const val TAG = "MessageWorker"
    }

}
