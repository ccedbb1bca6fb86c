/*
 * Schedules the app's periodic background workers with WorkManager. The news worker is requested
 * every ten minutes, tagged, and has no device constraints. The message worker is requested at the
 * shorter interval given and is limited to a connected network.
 */
package ru.cydatra.android.utils

import android.content.Context
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkRequest
import ru.cydatra.android.data.worker.MessageWorker
import ru.cydatra.android.data.worker.NewsWorker
import java.util.concurrent.TimeUnit

object WorkUtils {
    fun startNewsWorker(context: Context) {
        val request: WorkRequest = PeriodicWorkRequest.Builder(NewsWorker::class.java, 10, TimeUnit.MINUTES).addTag("NewsWorkerTag")
            .setConstraints(getConstraints()).build()
        WorkManager.getInstance(context).enqueue(request)
    }

    fun startMessageWorker(context: Context) {
        // Unlike the news worker, the message worker builds its own constraints and waits for a
        // connected network.
        val request: WorkRequest = PeriodicWorkRequest.Builder(MessageWorker::class.java, 15, TimeUnit.SECONDS)
            .setConstraints(
                Constraints.Builder().setRequiredNetworkType(
                    NetworkType.CONNECTED
                ).build()
            ).build()
        WorkManager.getInstance(context).enqueue(request)
    }

    /**
     * Every requirement is relaxed, so the news worker may run regardless of battery, network,
     * charging, storage or idle state.
     */
    fun getConstraints(): Constraints {
        return Constraints.Builder().setRequiresBatteryNotLow(false).setRequiredNetworkType(
            NetworkType.NOT_REQUIRED
        ).setRequiresCharging(false).setRequiresStorageNotLow(false).setRequiresDeviceIdle(false)
            .build()
    }
}
