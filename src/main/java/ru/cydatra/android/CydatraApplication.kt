/*
 * Application entry point that sets up logging, date-time support and background workers, records
 * the app name and version, applies the saved locale and creates the team and manager caches. The
 * current login session lives in sessionData, which other code assigns. Most getters and setters
 * dereference it with !!, so they throw until it is set, and isDataPersistent tells callers
 * whether it is. Setters change the session and most then write it to the cache directory, while
 * clear and restart delete it. The companion exposes the application context and the saved
 * language to code that has no Context.
 */
package ru.cydatra.android

import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.util.Log

import androidx.hilt.work.HiltWorkerFactory
import androidx.work.Configuration

import com.jakewharton.threetenabp.AndroidThreeTen

import dagger.hilt.android.HiltAndroidApp

import java.io.File

import javax.inject.Inject

import org.apache.http.impl.client.DefaultHttpClient

import ru.cydatra.android.cache.ManagerCache
import ru.cydatra.android.cache.TeamCache
import ru.cydatra.android.config.AppConfig
import ru.cydatra.android.domain.model.ServerState
import ru.cydatra.android.model.SessionData
import ru.cydatra.android.model.federation.Federation
import ru.cydatra.android.model.generation.Generation
import ru.cydatra.android.model.manager.Manager
import ru.cydatra.android.model.news.News
import ru.cydatra.android.model.player.PlayerAd
import ru.cydatra.android.model.pressconference.PressConference
import ru.cydatra.android.model.team.Team
import ru.cydatra.android.presentation.view.auth.SplashActivity
import ru.cydatra.android.utils.LocaleUtil
import ru.cydatra.android.utils.WorkUtils

import timber.log.Timber

@HiltAndroidApp
class CydatraApplication : Hilt_CydatraApplication(), Configuration.Provider {

    /**
     * Backing fields for the lazy getters below; onCreate fills them, and the getters recreate
     * them only if they are still null.
     */
    private var mTeamCache: TeamCache? = null
    private var mManagerCache: ManagerCache? = null
    var sessionData: SessionData? = null

    override fun onCreate() {
        // Must run first: the generated Hilt base injects workerFactory here, and the workers
        // started below may need workManagerConfiguration.
        super.onCreate()
        initTimber()
        initThreeTen()
        initWorkManager()

        AppConfig.appName = resources.getString(R.string.cydatra)
        // Set before LocaleUtil.setLocale below, because language reads preferences through
        // myAppContext and yields an empty string while it is null.
        myAppContext = applicationContext

        var info: PackageInfo? = null
        try {
            info = packageManager.getPackageInfo(packageName, 0)
        } catch (ignored: PackageManager.NameNotFoundException) {
            // A package can always look up its own info, so a lookup failure is treated as
            // impossible rather than handled.
            throw AssertionError("Cannot happen")
        }

        if (info != null) {
            AppConfig.appVersion = info.versionName
        }

        LocaleUtil.setLocale(this, language)
        mTeamCache = TeamCache()
        mManagerCache = ManagerCache()
    }

    private fun initTimber() {
        Timber.plant(Timber.DebugTree())
    }

    private fun initThreeTen() {
        AndroidThreeTen.init(this)
    }

    private fun initWorkManager() {
        WorkUtils.startNewsWorker(this)
        WorkUtils.startMessageWorker(this)
    }

    @Inject
    lateinit var workerFactory: HiltWorkerFactory

    val teamCache: TeamCache
        get() {
            if (mTeamCache == null) {
                mTeamCache = TeamCache()
            }
            return mTeamCache!!
        }

    val managerCache: ManagerCache
        get() {
            if (mManagerCache == null) {
                mManagerCache = ManagerCache()
            }
            return mManagerCache!!
        }

    val serverState: ServerState
        get() {
            return sessionData!!.serverState
        }

    val generation: Generation?
        get() {
            return sessionData!!.generation
        }

    val playerAds: List<PlayerAd>
        get() {
            return sessionData!!.playerAds
        }

    val projectNews: List<News>
        get() {
            return sessionData!!.projectNews
        }

    val freeTeams: List<Team>
        get() {
            return sessionData!!.freeTeams
        }

    val conferences: List<PressConference>
        get() {
            return sessionData!!.conferences
        }

    val federations: List<Federation>
        get() {
            return sessionData!!.federations
        }

    val manager: Manager?
        get() {
            return sessionData!!.manager
        }

    val team: Team?
        get() {
            return sessionData!!.team
        }

    val httpClient: DefaultHttpClient
        get() {
            return sessionData!!.httpClient
        }

    fun setManager(loadManager: Manager?) {
        sessionData!!.manager = loadManager
        cacheCydatraSession()
    }

    fun setProjectNews(mMsgList: List<News>?) {
        sessionData!!.projectNews = mMsgList
        cacheCydatraSession()
    }

    /**
     * Unlike the other setters, this one does not rewrite the cached session file.
     */
    fun setFreeTeams(freeTeams: List<Team>?) {
        sessionData!!.freeTeams = freeTeams
    }

    fun setPlayerAds(playerAds: ArrayList<PlayerAd>?) {
        sessionData!!.playerAds = playerAds
        cacheCydatraSession()
    }

    fun setConferences(conferences: List<PressConference>?) {
        sessionData!!.conferences = conferences
        cacheCydatraSession()
    }

    /**
     * No-op when there is no session; otherwise hands the cache directory path to
     * SessionData.cleanup.
     */
    fun clearCydatraSession() {
        sessionData?.cleanup(cacheDir.absolutePath)
    }

    /**
     * Serializes the session to data.dat in the cache directory; skipped when sessionData is null.
     */
    fun cacheCydatraSession() {
        sessionData?.cache(File(cacheDir, "data.dat"))
    }

    fun restartCydatraSession(activity: CydatraActivity) {
        clearCydatraSession()
        val intent = Intent(activity, SplashActivity::class.java)
        // Starts the splash screen as the root of a fresh task, dropping every activity on the
        // back stack.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        activity.startActivity(intent)
        activity.finish()
    }

    val isDataPersistent: Boolean
        get() = sessionData != null

    /**
     * Lets WorkManager build workers through Hilt so their injected dependencies are supplied.
     */
    override val workManagerConfiguration: Configuration get() = Configuration.Builder()
        .setWorkerFactory(workerFactory)
        .setMinimumLoggingLevel(Log.INFO)
        .build()

    companion object {
        var myAppContext: Context? = null
        var isLanguageChanged: Boolean = false
        @JvmStatic
        val language: String
            // JvmName keeps this getter from clashing with the getLanguage() function below on the
            // JVM, so Java callers can use either.
            @JvmName("language") get() = CydatraPreferences.getLanguage(myAppContext)

        @JvmStatic
        fun getLanguage(): String = language
    }
}
