/*
 * Base activity that either restarts the app session or builds a bottom drawer panel, then hands
 * control to subclasses and shows view-model results. In onCreate, a launch that is neither
 * ACTION_VIEW nor backed by persistent data only restarts the session. Otherwise, when a manager
 * and team exist, the drawer gets buttons, generation status, a tournament title and a countdown
 * refreshed every second. After that the subclass hook runs, and loading and event flows are
 * collected while started. At most one BlurredDialog is tracked at a time: each show method
 * dismisses the current one first, and onDismiss clears the reference. Session data is read from
 * and written to CydatraApplication on every property access.
 */
package ru.cydatra.android

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.AsyncTask
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import dagger.hilt.android.AndroidEntryPoint
import java.io.Serializable
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.launch
import net.simonvt.menudrawer.MenuDrawer
import net.simonvt.menudrawer.Position
import org.apache.http.impl.client.DefaultHttpClient
import ru.cydatra.android.cache.ManagerCache
import ru.cydatra.android.cache.TeamCache
import ru.cydatra.android.core.presentation.uiconfigs.loading.LoadingConfig
import ru.cydatra.android.domain.model.ServerState
import ru.cydatra.android.model.SessionData
import ru.cydatra.android.model.federation.Federation
import ru.cydatra.android.model.generation.Generation
import ru.cydatra.android.model.manager.Manager
import ru.cydatra.android.model.message.Message
import ru.cydatra.android.model.news.News
import ru.cydatra.android.model.player.PlayerAd
import ru.cydatra.android.model.pressconference.PressConference
import ru.cydatra.android.model.team.Team
import ru.cydatra.android.presentation.model.common.CydatraEvent
import ru.cydatra.android.presentation.view.manager.ManagerActivity
import ru.cydatra.android.presentation.view.message.MessageMasterDetailActivity
import ru.cydatra.android.presentation.view.team.TeamActivity
import ru.cydatra.android.presentation.viewmodel.common.CydatraViewModel
import ru.cydatra.android.utils.LocaleUtil
import timber.log.Timber

/**
 * <p>Base class of Cydatra Application activities; the content view can be set either directly
 * or inside a drawer view with the generation panel.</p>
 */
@AndroidEntryPoint
@Deprecated(message = "<p> Use {@link ru.cydatra.android.core.presentation.view.BaseActivity} as base class for activity  </p>")
abstract class CydatraActivity : BlurredDialog.OnDismissListener, Hilt_CydatraActivity() {
    /**
     * Set only when the drawer is built in onCreate; while non-null, both setContentView overloads
     * route content into the drawer instead of the window.
     */
    private var menuDrawer: MenuDrawer? = null
    private var mTextViewTimer: TextView? = null
    private var mTextViewTitle: TextView? = null
    private var mTextViewStatus: TextView? = null
    private var mButtonManager: Button? = null
    private var mButtonTeam: Button? = null
    private var mButtonMessages: Button? = null
    /**
     * Created only together with the drawer and cancelled in onDestroy, so its ticks stop before
     * views are unbound.
     */
    private var mCounterTimer: Timer? = null
    /**
     * The single tracked dialog; null when nothing is shown, reset both by dismissDialog and by
     * the onDismiss callback.
     */
    private var blurredDialog: BlurredDialog? = null
    /**
     * Tasks registered through addTask; onPause cancels them and replaces the list with a new
     * empty one.
     */
    private var mAsyncTaskList: ArrayList<AsyncTask<*, *, *>>? = ArrayList(10)
    /**
     * One-shot listener: onDismiss fires it once and then clears it.
     */
    private var mOnInterruptListener: BlurredDialog.OnInterruptListener? = null
    private lateinit var viewModel: CydatraViewModel
    /**
     * Guarded by a null check so at most one unread-message toast is created per activity
     * instance.
     */
    private var mCydatraToast: CydatraToast? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must be assigned before the drawer's message button and observeViewModel use it.
        viewModel = ViewModelProvider(this).get(CydatraViewModel::class.java)
        AndroidUtils.hideNavigationBar(this)
        LocaleUtil.setLocale(this, CydatraPreferences.getLanguage(this))

        /*
         * Если это не сессия просмотра (ACTION_VIEW) и
         * нет актуальных данных - запускается сессия.
         */if (!isActionView && !isDataPersistent) {
            // Subclass setup, observers and the toast are skipped here, so
            // onCydatraActivityCreated only runs when session data exists or the launch is a view
            // session.
            restartCydatraSession()
        } else {
            if (isDataPersistent) {
                // The drawer panel is built only when both a manager and a team are present;
                // otherwise content goes straight to the window.
                if (manager != null && team != null) {
                    /*
                 * Настройка панели генератора
                 */
                    menuDrawer = MenuDrawer.attach(this, MenuDrawer.Type.BEHIND,
                            Position.BOTTOM, 0)
                    // The menu layout supplies the view ids looked up below, so those lookups
                    // depend on this call running first.
                    menuDrawer?.setMenuView(R.layout.moon_menudrawer_content_main)
                    menuDrawer?.menuSize = resources.getDimensionPixelSize(R.dimen.menudrawer_size)
                    mTextViewTimer = findViewById<View>(R.id.menudrawerTextViewGenerationTimer) as TextView
                    mTextViewTitle = findViewById<View>(R.id.menudrawerTextViewGenerationTitle) as TextView
                    mTextViewStatus = findViewById<View>(R.id.menudrawerTextViewGenerationStatus) as TextView
                    mButtonManager = findViewById<View>(R.id.menudrawerButton1) as Button
                    if (manager == null) {
                        findViewById<View>(R.id.menudrawerLinearLayout2).visibility = View.GONE
                    }
                    if (manager != null) {
                        mButtonManager!!.text = manager!!.nickname
                        mButtonManager!!.setOnClickListener {
                            startActivity(Intent(this@CydatraActivity, ManagerActivity::class.java))
                        }
                    } else {
                        mButtonManager!!.visibility = View.GONE
                    }
                    mButtonTeam = findViewById<View>(R.id.menudrawerButton2) as Button
                    if (team != null) {
                        mButtonTeam!!.text = team!!.name
                        mButtonTeam!!.setOnClickListener {
                            startActivity(Intent(this@CydatraActivity, TeamActivity::class.java))
                        }
                    } else {
                        mButtonTeam!!.visibility = View.GONE
                    }
                    mButtonMessages = findViewById<View>(R.id.menudrawerButton3) as Button
                    if (manager != null) {
                        // Requests the first page of messages; the result comes back as a
                        // CydatraEvent.Messages and opens the message screen in
                        // onMessagesReceived.
                        mButtonMessages!!.setOnClickListener { viewModel.loadMessages(0, CydatraApplication.getLanguage()) }
                    } else {
                        mButtonMessages!!.visibility = View.GONE
                    }
                    // Copied to a local so the null checks and the status read see the same
                    // object, since the property re-reads the application on each access.
                    val generation = generation
                    if (generation != null) {
                        if (generation.status != null) {
                            mTextViewStatus!!.text = generation.status
                        } else {
                            mTextViewStatus!!.visibility = View.GONE
                        }
                    } else {
                        mTextViewStatus!!.visibility = View.GONE
                    }
                    // Title is formatted from the server state's tournament and id.
                    mTextViewTitle!!.text = getString(R.string.format_tournament_name_day,
                            serverState.tournament, serverState.id)
                    mCounterTimer = Timer()
                    // First tick runs immediately, then every 1000 ms on the Timer's own thread;
                    // LoadTimerTask moves the text update to the UI thread.
                    mCounterTimer!!.schedule(LoadTimerTask(), 0, 1000)
                }
            }
            // Runs after the drawer is attached, so a subclass calling setContentView here has its
            // layout placed inside the drawer.
            onCydatraActivityCreated(savedInstanceState)
            observeViewModel()
            if (isDataPersistent) {
                // sessionData is asserted non-null whenever isDataPersistent is true; the toast's
                // click loads messages the same way as the drawer button.
                if (sessionData!!.hasUnreadMessage() && mCydatraToast == null) {
                    mCydatraToast = CydatraToast(this)
                            .setOnClickListener { viewModel.loadMessages(0, CydatraApplication.getLanguage()) }
                            .setOnHideListener(null).show(R.drawable.envelope_yellow)
                }
            }
        }
    }

    private fun observeViewModel() {
        val loading = viewModel.loading
        // Collection is active only while the activity is at least STARTED and restarts on each
        // return to that state.
        this.lifecycleScope.launch {
            this@CydatraActivity.repeatOnLifecycle(Lifecycle.State.STARTED) {
                loading.collect { config ->
                    if (config == null) {
                        hideLoading()
                    } else {
                        showLoading(config)
                    }
                }
            }
        }
        val events = viewModel.events
        this.lifecycleScope.launch {
            this@CydatraActivity.repeatOnLifecycle(Lifecycle.State.STARTED) {
                events.collect { event ->
                    consumeEvent(event)
                }
            }
        }
    }

    private fun consumeEvent(event: CydatraEvent) {
        // Event types other than Messages and Error are ignored.
        if (event is CydatraEvent.Messages) {
            onMessagesReceived(event.messages)
        } else if (event is CydatraEvent.Error) {
            onErrorReceived(event.error)
        }
    }

    private fun onMessagesReceived(list: List<Message>) {
        val intent = Intent(this, MessageMasterDetailActivity::class.java)
        // Copied into an ArrayList so the list can travel as a Serializable extra under the key
        // "messages".
        intent.putExtra("messages", ArrayList<Message?>(list) as Serializable)
        startActivity(intent)
    }

    /**
     * Lets a subclass attach a button listener to the error dialog.
     */
    protected fun onErrorReceived(exception: Exception, onClickListener: DialogInterface.OnClickListener?) {
        showExceptionDialog(exception, onClickListener)
    }

    /**
     * Called for view-model Error events; open so subclasses can handle errors differently.
     */
    protected open fun onErrorReceived(exception: Exception) {
        showExceptionDialog(exception, null)
    }

    /**
     * Устанавливаем содержимое для основной части и помещаем в середину меняющегося контейнера
     *
     * @param layoutResID содержимое основной части
     */
    override fun setContentView(layoutResID: Int) {
        // Before the drawer exists, or when it is never built, the layout goes directly into the
        // window.
        if (menuDrawer != null) menuDrawer!!.setContentView(layoutResID) else super.setContentView(layoutResID)
    }

    override fun setContentView(view: View) {
        if (menuDrawer != null) menuDrawer!!.setContentView(view) else super.setContentView(view)
    }

    /**
     * Re-hides the navigation bar each time the window regains focus, for example after a dialog
     * closes.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            AndroidUtils.hideNavigationBar(this)
        }
    }

    /**
     * Repeats the onCreate session check, so returning to the activity after the session data is
     * gone restarts the session.
     */
    override fun onResume() {
        super.onResume()

        /*
         * Если это не сессия просмотра (ACTION_VIEW) и
         * нет актуальных данных - запускается сессия.
         */if (!isActionView && !isDataPersistent) {
            restartCydatraSession()
        } else {
            AndroidUtils.hideNavigationBar(this)
        }
    }

    override fun onBackPressed() {
        // With a dialog open, Back first hides a keyboard that is active on the dialog, and a
        // later press dismisses the dialog; the subclass hook is not consulted.
        if (blurredDialog != null) {
            val inputManager = applicationContext.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            if (inputManager.isActive(blurredDialog)) {
                inputManager.hideSoftInputFromWindow(blurredDialog!!.windowToken, 0)
            } else {
                dismissDialog()
            }
        } else if (onCydatraActivityBackPressed()) {
            super.onBackPressed()
        }
    }

    fun dismissDialog() {
        if (blurredDialog != null) {
            blurredDialog!!.dismiss()
            blurredDialog = null
        }
    }

    /**
     * Subclasses return false to consume Back themselves; true lets the default handling finish
     * the activity.
     */
    open fun onCydatraActivityBackPressed(): Boolean {
        return true
    }

    fun showSimpleMessageDialog(titleResourceId: Int, textResourceId: Int, onClickListener: DialogInterface.OnClickListener?) {
        // The title string is uppercased with the default locale before showing.
        showSimpleMessageDialog(getString(titleResourceId).uppercase(Locale.getDefault()), getString(textResourceId), onClickListener)
    }

    /**
     * Dismisses any current dialog first so only one is tracked; a null title is shown as an empty
     * string.
     */
    fun showSimpleMessageDialog(title: String?, text: String?, onClickListener: DialogInterface.OnClickListener?) {
        dismissDialog()
        blurredDialog = BlurredDialog.create(this)
        blurredDialog?.initSimpleMessage(title ?: "", text, onClickListener)
        blurredDialog?.setOnDismissListener(this)
        blurredDialog?.show()
    }

    /**
     * Registers this activity as the dismiss listener so the dialog reference is cleared when the
     * user closes it.
     */
    fun showExceptionDialog(exception: Exception, onClickListener: DialogInterface.OnClickListener?) {
        Timber.d("254 FleagionActivity showExceptionDialog exception is $exception")
        dismissDialog()
        blurredDialog = BlurredDialog.create(this)
        blurredDialog?.initException(exception, onClickListener)
        blurredDialog?.setOnDismissListener(this)
        blurredDialog?.show()
    }

    fun showYesNoViewDialog(title: String?, view: View?, onClickListener: DialogInterface.OnClickListener?) {
        dismissDialog()
        blurredDialog = BlurredDialog.create(this)
        blurredDialog?.initViewYesNo(title ?: "", view, onClickListener)
        blurredDialog?.setOnDismissListener(this)
        blurredDialog?.show()
    }

    fun showYesNoDialog(title: String, text: String, onClickListener: DialogInterface.OnClickListener) {
        dismissDialog()
        blurredDialog = BlurredDialog.create(this)
        blurredDialog?.initYesNoMessage(title, text, onClickListener)
        blurredDialog?.setOnDismissListener(this)
        blurredDialog?.show()
    }

    fun showSpinnerDialog(values: Array<String>, selected: Int, onClickListener: AdapterView.OnItemClickListener?) {
        dismissDialog()
        blurredDialog = BlurredDialog.create(this)
        blurredDialog?.initList(values, selected, onClickListener)
        blurredDialog?.setOnDismissListener(this)
        blurredDialog?.show()
    }

    fun showSpinnerYesNoDialog(values: Array<String>, selected: Int, onClickListener: DialogInterface.OnClickListener?) {
        dismissDialog()
        blurredDialog = BlurredDialog.create(this)
        blurredDialog?.initListYesNo(values, selected, onClickListener)
        blurredDialog?.setOnDismissListener(this)
        blurredDialog?.show()
    }

    fun showProgressDialog() {
        dismissDialog()
        blurredDialog = BlurredDialog.create(this)
        blurredDialog?.initProgressDialog()
        blurredDialog?.setOnDismissListener(this)
        blurredDialog?.show()
    }

    /**
     * Takes an already configured dialog and replaces whatever dialog is currently shown.
     */
    fun showBlurredDialog(bd: BlurredDialog) {
        dismissProgressDialog()
        blurredDialog = bd
        blurredDialog?.setOnDismissListener(this)
        blurredDialog?.show()
    }

    /**
     * Goes through the companion helper, which casts this activity back to CydatraActivity.
     */
    private fun showLoading(config: LoadingConfig) {
        Companion.showProgressDialog(this)
    }

    private fun hideLoading() {
        Companion.dismissProgressDialog(this)
    }

    /**
     * Dismisses whichever dialog is current, not only a progress dialog.
     */
    fun dismissProgressDialog() {
        if (blurredDialog != null) {
            blurredDialog!!.dismiss()
            blurredDialog = null
        }
    }

    fun getBlurredDialog(): BlurredDialog? {
        return blurredDialog
    }

    /**
     * True only for ACTION_VIEW intents; such launches skip the session restart in onCreate and
     * onResume.
     */
    val isActionView: Boolean
        get() = intent != null && intent.action != null && intent.action == Intent.ACTION_VIEW

    @Deprecated("Use <p>UseCase-call from ViewModel</p> instead.")
    fun addTask(asyncTask: AsyncTask<*, *, *>) {
        // Registered tasks live only until the next onPause, which cancels them.
        mAsyncTaskList!!.add(asyncTask)
    }

    /**
     * Recursively clears background drawable callbacks and removes child views so the view tree
     * can be released; AdapterView is skipped because it does not support removeAllViews.
     */
    private fun unbindDrawables(view: View) {
        if (view.background != null) {
            view.background.callback = null
        }
        if (view is ViewGroup && view !is AdapterView<*>) {
            for (i in 0 until view.childCount) {
                unbindDrawables(view.getChildAt(i))
            }
            view.removeAllViews()
        }
    }

    protected abstract fun onCydatraActivityCreated(savedInstanceState: Bundle?)

    override fun onDestroy() {
        // Cancelled before teardown so no further timer tick writes to a released TextView.
        if (mCounterTimer != null) mCounterTimer!!.cancel()
        try {
            // An IllegalStateException from the superclass is logged and swallowed; the finally
            // block still unbinds the content views.
            super.onDestroy()
        } catch (e: IllegalStateException) {
            Timber.i("catched IllegalStateException in onDestroy(): ignoring...")
        } finally {
            val container = window.decorView.findViewById<View>(android.R.id.content)
            unbindDrawables(container)
        }
    }

    override fun onPause() {
        super.onPause()
        // cancel(true) may interrupt running tasks; tasks are not restarted when the activity
        // resumes.
        for (asyncTask in mAsyncTaskList!!) {
            asyncTask.cancel(true)
        }
        // A fresh list keeps already cancelled tasks from being cancelled again on the next pause.
        mAsyncTaskList = ArrayList(10)
    }

    /**
     * Callback from BlurredDialog after it closes: clears the reference and fires any pending
     * interrupt listener once.
     */
    override fun onDismiss() {
        blurredDialog = null
        if (mOnInterruptListener != null) mOnInterruptListener!!.onInterrupt()
        mOnInterruptListener = null
    }

    protected fun setProgressDialogOnInterruptListener(listener: BlurredDialog.OnInterruptListener) {
        mOnInterruptListener = listener
    }

    /**
     * Runs on the Timer's background thread, so the view update is posted to the UI thread.
     */
    private inner class LoadTimerTask : TimerTask() {
        override fun run() {
            runOnUiThread {
                val timeLeft = serverState.getTimeLeft()
                // The three values of getTimeLeft are each zero-padded to two digits, so an array
                // {1, 5, 9} becomes "01:05:09".
                mTextViewTimer!!.text = String.format("%02d:%02d:%02d", timeLeft[0], timeLeft[1], timeLeft[2])
            }
        }
    }

    /**
     * None of these properties cache anything; each read goes to the application object, so values
     * change as soon as the application's session data does.
     */
    val cydatraApplication: CydatraApplication
        get() = application as CydatraApplication
    val teamCache: TeamCache
        get() = cydatraApplication.teamCache
    val managerCache: ManagerCache
        get() = cydatraApplication.managerCache
    val isDataPersistent: Boolean
        get() = cydatraApplication.isDataPersistent
    val sessionData: SessionData?
        get() = cydatraApplication.sessionData
    val serverState: ServerState
        get() = cydatraApplication.serverState
    val generation: Generation?
        get() = cydatraApplication.generation
    val playerAds: List<PlayerAd>
        get() = cydatraApplication.playerAds
    /**
     * The setters write through to the application, so other activities see the new value.
     */
    var projectNews: List<News>
        get() = cydatraApplication.projectNews
        set(projectNews) {
            cydatraApplication.setProjectNews(projectNews)
        }
    var freeTeams: List<Team>
        get() = cydatraApplication.freeTeams
        set(freeTeams) {
            cydatraApplication.setFreeTeams(freeTeams)
        }
    var conferences: List<PressConference>
        get() = cydatraApplication.conferences
        set(conferences) {
            cydatraApplication.setConferences(conferences)
        }
    val federations: List<Federation>
        get() = cydatraApplication.federations
    var manager: Manager?
        get() = cydatraApplication.manager
        set(manager) {
            cydatraApplication.setManager(manager)
        }
    val team: Team?
        get() = cydatraApplication.team
    val httpClient: DefaultHttpClient
        get() = cydatraApplication.httpClient

    /**
     * Writes the ads to the application-wide session.
     */
    fun setPlayerAds(playerAds: ArrayList<PlayerAd>) {
        cydatraApplication.setPlayerAds(playerAds)
    }

    /**
     * Session lifecycle operations are handled by the application; restart receives this activity
     * as its context.
     */
    fun clearCydatraSession() {
        cydatraApplication.clearCydatraSession()
    }

    fun cacheCydatraSession() {
        cydatraApplication.cacheCydatraSession()
    }

    fun restartCydatraSession() {
        cydatraApplication.restartCydatraSession(this)
    }

    /**
     * Gives subclasses access to the drawer; returns null when the drawer was not built.
     */
    protected fun getMenuDrawer(): MenuDrawer? {
        return menuDrawer
    }

    /**
     * These helpers cast the context to CydatraActivity, so a context of any other type throws
     * ClassCastException; a null context or task is silently ignored.
     */
    companion object {
        /**
         * The companion helpers cast the context to CydatraActivity, so passing any other context
         * type throws ClassCastException, while a null context or task is ignored.
         */
        @Deprecated("")
        fun addTask(context: Context?, asyncTask: AsyncTask<*, *, *>?) {
            if (context != null && asyncTask != null) {
                (context as CydatraActivity).addTask(asyncTask)
            }
        }

        fun showProgressDialog(context: Context?) {
            if (context != null) {
                (context as CydatraActivity).showProgressDialog()
            }
        }

        fun dismissProgressDialog(context: Context?) {
            if (context != null) {
                (context as CydatraActivity).dismissProgressDialog()
            }
        }

        /**
         * Unlike the other helpers, this one has no null check on the context.
         */
        fun setProgressDialogOnInterruptListener(context: Context, listener: BlurredDialog.OnInterruptListener) {
            (context as CydatraActivity).setProgressDialogOnInterruptListener(listener)
        }
    }
}
