/*
 * Fetches the first page of project news in the background and posts a system notification when
 * the newest item is later than the one last announced. doWork sorts the list newest first and
 * takes its head. It compares that item's parsed timestamp with one stored in default
 * SharedPreferences, and writes the new value back only after sendNotification has run. The stored
 * timestamp is the only state kept between runs.
 */
package ru.cydatra.android.data.worker

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.preference.PreferenceManager
import androidx.core.app.NotificationCompat
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Locale
import ru.cydatra.android.R
import ru.cydatra.android.domain.usecase.LoadNewsUseCase
import ru.cydatra.android.model.news.News
import ru.cydatra.android.presentation.view.auth.SplashActivity
import timber.log.Timber

@HiltWorker
class NewsWorker @AssistedInject constructor(
    @Assisted private val context: Context,
    @Assisted workerParams: WorkerParameters,
    private val loadNewsUseCase: LoadNewsUseCase,
) : CoroutineWorker(context, workerParams) {

    override suspend fun doWork(): Result {
        Timber.d("Start News Worker!!!")
        // Page 0 in NEWS_PROJECT mode; a failed load gives null and the run ends with success
        // without touching preferences.
        val news = loadNewsUseCase(0, LoadNewsUseCase.Mode.NEWS_PROJECT).getOrNull()

        if (news != null) {
            // The pattern must match the server's date strings exactly, and both the sort and the
            // timestamp below depend on it.
            val dateFormat = SimpleDateFormat("dd.MM.yyyy HH:mm:ss", Locale.getDefault())

            // newest first
            Collections.sort(news) { object1, object2 ->
                var time1 = 0L
                // Both times start at 0, so an unparseable date sorts as the oldest possible.
                var time2 = 0L

                // If the first parse fails, both times stay 0 and the pair compares equal. If only
                // the second fails, object1 keeps its real time and object2 counts as 0.
                try {
                    val date1 = dateFormat.parse(object1.date)
                    time1 = date1.time

                    val date2 = dateFormat.parse(object2.date)
                    time2 = date2.time
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // Reversed comparison gives descending order: with time1 = 1000 and time2 = 2000
                // the result is positive, so object2 goes first.
                time2.compareTo(time1)
            }

            // An empty list has no head, so there is nothing to announce.
            val last = news.firstOrNull() ?: return Result.success()

            val date = dateFormat.parse(last.date)
            val timestamp = date.time

            val preferences = PreferenceManager.getDefaultSharedPreferences(context)

            // Default 0 means the first run notifies for any item whose date parses after the
            // epoch.
            val lastNewsDate = preferences.getLong(LAST_NEWS_DATE, 0)

            // Strictly greater, so rerunning with the same newest item posts nothing. Example:
            // stored 5000 and newest 5000 gives no notification; newest 6000 notifies and stores
            // 6000.
            if (timestamp > lastNewsDate) {
                sendNotification(last)

                val editor = preferences.edit()
                editor.putLong(LAST_NEWS_DATE, timestamp)
                // apply writes asynchronously; the in-memory value changes at once, so a following
                // run in the same process already sees it.
                editor.apply()
            }
        }

        return Result.success()
    }

    /**
     * Builds and posts one notification whose tap opens SplashActivity, titled with the
     * project-news string and showing the item's header as text.
     */
    private fun sendNotification(news: News) {
        val intent = Intent(context, SplashActivity::class.java)
        val pIntent = PendingIntent.getActivity(
            context,
            0,
            intent,
            PendingIntent.FLAG_IMMUTABLE
        )
        val nm = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Needed on Android 8+, where a notification without a channel is not shown. Creating
            // a channel whose ID already exists does not add a second one.
            nm.createNotificationChannel(
                NotificationChannel(
                    NEWS_CHANNEL_ID,
                    context.getString(R.string.project_news),
                    NotificationManager.IMPORTANCE_DEFAULT
                )
            )
        }
        val builder = NotificationCompat.Builder(context, NEWS_CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_launcher)
            .setContentIntent(pIntent)
            .setContentTitle(context.getString(R.string.project_news))
            .setContentText(news.header)
        val notification = builder.build()
        // Fixed notification ID: a newer news notification replaces the previous one instead of
        // stacking.
        nm.notify(R.id.new_push_notify_id, notification)
    }

    companion object {

        /**
         * Public tag for enqueuing or cancelling this worker by name.
         */
        const val TAG = "NewsWorkerTag"

        /**
         * Preference key holding the epoch-millisecond time of the last news item notified.
         */
        private const val LAST_NEWS_DATE = "LAST_NEWS_DATE"
        private const val LAST_NEWS_ITEM = "LAST_NEWS_ITEM"
        private const val NEWS_CHANNEL_ID = "project_news"
    }
}
