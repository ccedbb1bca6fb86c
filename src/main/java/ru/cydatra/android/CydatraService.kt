/*
 * Runs in the background and, every ten minutes, loads the project news list, picks the newest
 * item by its publication date and compares that time with the last one stored in the default
 * shared preferences. When the item is newer, it broadcasts an in-package intent carrying the
 * item, and the service's own receiver turns it into a notification. The timer and the receiver
 * are set up in onCreate and must both be released in onDestroy. The stored timestamp under
 * LAST_NEWS_DATE is the only state kept between checks.
 */
package ru.cydatra.android

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.os.Build
import android.os.IBinder
import android.preference.PreferenceManager

import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Locale
import java.util.Timer
import java.util.TimerTask

import ru.cydatra.android.model.news.News
import ru.cydatra.android.presentation.view.auth.SplashActivity

// класс для сервиса, работающего в фоновом режиме
class CydatraService : Service() {
    private var syncTimer: Timer? = null


    @Override
    override fun onCreate() {
        super.onCreate()

        // запускаем процесс и устанавливаем интервалы в 10 минут для проверки новых новостей
        initSyncTimer()
    }

    private fun initSyncTimer() {

        // проверка новых новостей каждые 10 минут. Показываем уведомление о новой новости если есть
        val interval: Long = 600000
        syncTimer = Timer()
        // The first run comes one interval after creation, not at once, and each run happens on
        // the Timer's own thread rather than the main thread.
        syncTimer!!.schedule(object : TimerTask() {
            @Override
            override fun run() {
                timetSyncFunc()
            }
        }, interval, interval)

        // регистрируем обработку события для показа уведомления о новой новости
        val filter = IntentFilter("ru.cydatra.android.SHOW_NEW_NEWS_ACTION")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(rcvNews, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(rcvNews, filter)
        }
    }

    // собственно процедура, вызываемая с интервалом в 10 минут для проверки новой новости
    protected fun timetSyncFunc() {
        try {

            // загружаем все новости
            var news: News? = null
            val news_list: MutableList<News> =
                News.loadNews((getApplication() as CydatraApplication).sessionData, 0,
                    News.NEWS_PROJECT)


            // сортируем список всех новостей полученных с сервера по дате публикации по убыванию
            // первая новость в списке будет самой последней
            if (news_list.size > 0) {
                val date_format = SimpleDateFormat("dd.MM.yyyy HH:mm:ss", Locale.getDefault())
                // Compares the second item's time against the first, so the list sorts newest
                // first; for example, times 1000 and 2000 put the 2000 item at index 0. If a date
                // fails to parse, its time stays 0 and the item sorts toward the end.
                Collections.sort(news_list) { obj, another ->
                    var obj_time = 0L
                    var another_time = 0L
                    try {
                        obj_time = date_format.parse(obj.getDate()).getTime()
                        another_time = date_format.parse(another.getDate()).getTime()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    another_time.compareTo(obj_time)
                }


                // проверяем: если время самой последней новости после времени последней
                // проверенной новости - показываем уведомление
                news = news_list[0]
                // This parse has no local guard, so a bad date here throws to the outer catch and
                // skips notifying for this run.
                val news_time: Long = date_format.parse(news.getDate()).getTime()
                val prefs: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(this)
                // With no stored value the default 0 is used, so on the first run any newest item
                // with a parseable date after the epoch triggers a notification.
                if (news_time > prefs.getLong(LAST_NEWS_DATE, 0)) {
                    val new_news_intent = Intent(SHOW_NEW_NEWS_ACTION)
                    new_news_intent.setPackage(packageName)
                    new_news_intent.putExtra(LAST_NEWS_ITEM, news)
                    sendBroadcast(new_news_intent)

                    // сохраняем дату последней проверенной новости
                    val e: SharedPreferences.Editor = prefs.edit()
                    e.putLong(LAST_NEWS_DATE, news_time)
                    // The time is saved only after the broadcast, and commit writes it
                    // synchronously on the timer thread.
                    e.commit()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    @Override
    override fun onDestroy() {
        syncTimer?.cancel()
        syncTimer = null
        // Matches the single registration in initSyncTimer; the timer is cancelled first so no run
        // broadcasts after this point.
        unregisterReceiver(rcvNews)
        super.onDestroy()
    }

    @Override
    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    // функция обработки уведомления
    var rcvNews: BroadcastReceiver = object : BroadcastReceiver() {
        @Override
        override fun onReceive(context: Context, intent: Intent) {
            // The item arrives as a Serializable extra, so News must stay Serializable for this
            // cast to work.
            val news = intent.getSerializableExtra(LAST_NEWS_ITEM) as News?
            if (news != null) {
                // по уведомлению открываем сплэш форму
                val content_intent: PendingIntent = PendingIntent.getActivity(
                    context,
                    0,
                    Intent(context, SplashActivity::class.java),
                    PendingIntent.FLAG_IMMUTABLE
                )
                val mgr: NotificationManager =
                    getSystemService(NOTIFICATION_SERVICE) as NotificationManager
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    mgr.createNotificationChannel(
                        NotificationChannel(
                            NEWS_CHANNEL_ID,
                            getString(R.string.project_news),
                            NotificationManager.IMPORTANCE_DEFAULT
                        )
                    )
                }
                val builder: Notification.Builder = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                    Notification.Builder(context, NEWS_CHANNEL_ID) else Notification.Builder(context))
                    .setSmallIcon(R.drawable.ic_launcher)
                    .setContentIntent(content_intent)
                    .setContentTitle(getString(R.string.project_news)).setContentText(news.getHeader())
                val notification: Notification = builder.build()
                // The first notification promotes the service to the foreground. Later ones reuse
                // the same id, so each new item replaces the earlier notification.
                startForeground(R.id.new_push_notify_id, notification)
                mgr.notify(R.id.new_push_notify_id, notification)
            }
        }
    }

    companion object {
        private const val SHOW_NEW_NEWS_ACTION: String = "ru.cydatra.android.SHOW_NEW_NEWS_ACTION"
        private const val LAST_NEWS_ITEM: String = "LAST_NEWS_ITEM"
        private const val LAST_NEWS_DATE: String = "LAST_NEWS_DATE"
        private const val NEWS_CHANNEL_ID: String = "project_news"
    }
}
