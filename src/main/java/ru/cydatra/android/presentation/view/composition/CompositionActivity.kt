/*
 * Hosts the multi-page editor for a match composition: one Composition object is the shared state,
 * and every page fragment reads and edits it through the IRequest members here, most of which
 * forward straight to it. On first start the composition, opponent and future match come from the
 * launching intent; after recreation they come from the saved bundle, along with cached fragment
 * references. The pager shows 2 pages until the lineup is filled, then 8 or 9 depending on whether
 * any replacement player is set, and the content of pages 6 to 8 shifts with that choice. Changing
 * lineup or replacement players prunes invalid replaces and drops cached pages so they are
 * rebuilt. Saving writes the composition to a timestamped file; posting writes it, sends it
 * through the view model and deletes the file when the result event arrives.
 */
package ru.cydatra.android.presentation.view.composition

import android.content.DialogInterface
import android.content.Intent
import android.net.wifi.WifiManager
import android.os.Bundle
import android.telephony.TelephonyManager
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager.widget.ViewPager
import com.jfeinstein.jazzyviewpager.JazzyViewPager
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import java.io.File
import java.io.IOException
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.LinkedList
import java.util.Locale
import ru.cydatra.android.R
import ru.cydatra.android.config.AppConfig
import ru.cydatra.android.databinding.ActivityRequestBinding
import ru.cydatra.android.model.ModelUtils
import ru.cydatra.android.model.Point
import ru.cydatra.android.model.composition.Composition
import ru.cydatra.android.model.composition.Replace
import ru.cydatra.android.model.composition.RequestPlayerConfig
import ru.cydatra.android.model.composition.combination.Combination
import ru.cydatra.android.model.match.MatchFuture
import ru.cydatra.android.model.player.Player
import ru.cydatra.android.model.player.Position
import ru.cydatra.android.model.team.TeamTitle
import ru.cydatra.android.presentation.model.composition.CompositionEvent
import ru.cydatra.android.presentation.view.auth.SplashActivity
import ru.cydatra.android.presentation.view.composition.combination.CombinationListFragment
import ru.cydatra.android.presentation.view.player.PlayerCompareActivity
import ru.cydatra.android.presentation.view.team.TeamView
import ru.cydatra.android.presentation.viewmodel.composition.CompositionViewModel
import ru.cydatra.android.tutorial.Tutorial

/**
 * Implements IRequest so each page fragment works on the shared composition through this activity,
 * and listens for global layout only to show the first tutorial page once.
 */
@AndroidEntryPoint
class CompositionActivity :
    Hilt_CompositionActivity<CompositionViewModel, ActivityRequestBinding>(),
    IRequest, ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Every IRequest accessor dereferences this with !!, so it must be set before any page asks
     * for it; the intent path in onCydatraActivityCreated creates an empty composition when none
     * is passed.
     */
    override var composition: Composition? = null
        private set
    override var opponent: TeamTitle? = null
        private set
    /**
     * Must arrive with the launching intent: the header and postRequest dereference it with !!.
     */
    override var futureGame: MatchFuture? = null
        private set
    private var mSectionsPagerAdapter: SectionsPagerAdapter? = null
    /**
     * Cached page fragments, so data changes can be pushed into live pages and the references can
     * be stored in and restored from the saved state under class-name keys; null means the adapter
     * builds a fresh one on demand.
     */
    private var basicSettingsFragment: BasicSettingsFragment? = null
    private var pickPlayersFragment: PickPlayersFragment? = null
    private var specialPlayersFragment: SpecialPlayersFragment? = null
    private var positionsDefenseFragment: PositioningFragment? = null
    private var positionsAttackFragment: PositioningFragment? = null
    private var individualTasksFragment: IndividualTaskMasterFragment? = null
    private var replacesFragment: ReplaceFragment? = null
    private var combinationsFragment: CombinationListFragment? = null
    private var resultsFragment: ResultFragment? = null
    /**
     * Set by postRequest to the file just written and used by the result handler to delete it; an
     * empty string means there is nothing to delete.
     */
    private var compositionFilePath = ""
    /**
     * True once a server reply contains the success phrase; kept across recreation so back press
     * can finish with RESULT_OK without asking.
     */
    private var mSaved = false
    /**
     * Guards onGlobalLayout, which runs on every layout pass; it is not written to the bundle, so
     * a recreated activity starts with false again.
     */
    private var mTutorialShown = false

    override fun getViewBindingType(): Class<ActivityRequestBinding> =
        ActivityRequestBinding::class.java

    override fun getViewModelType(): Class<CompositionViewModel> =
        CompositionViewModel::class.java

    override fun getViewBinding(): ActivityRequestBinding =
        ActivityRequestBinding.inflate(layoutInflater)

    /**
     * Loads the edited data from the bundle when recreating, or from the intent on first start,
     * then fills the header views, wires the compare button and sets up the pager, its indicator
     * and the per-page tutorials.
     */
    override fun onCydatraActivityCreated(savedInstanceState: Bundle?) {
        super.onCydatraActivityCreated(savedInstanceState)

        // Restoring: the bundle holds whatever onSaveInstanceState stored, including the saved
        // flag, so none of the intent extras are read again.
        if (savedInstanceState != null) {
            composition = savedInstanceState.getSerializable(DATA_KEY_COMPOSITION) as Composition?
            opponent = savedInstanceState.getSerializable(DATA_KEY_OPPONENT) as TeamTitle?
            futureGame = savedInstanceState.getSerializable(DATA_KEY_FUTURE_GAME) as MatchFuture?
            mSaved = savedInstanceState.getBoolean(DATA_KEY_SAVED)
        } else {
            @Suppress("DEPRECATION")
            composition = intent.getSerializableExtra(DATA_KEY_COMPOSITION) as Composition?
            if (composition == null) {
                // A new request starts from an empty composition, so the !! dereferences in the
                // accessors do not fail.
                composition = Composition()
            }
            @Suppress("DEPRECATION")
            opponent = intent.getSerializableExtra(DATA_KEY_OPPONENT) as TeamTitle?
            @Suppress("DEPRECATION")
            futureGame = intent.getSerializableExtra(DATA_KEY_FUTURE_GAME) as MatchFuture?
        }

        menuDrawer?.setMenuView(R.layout.menu_top)
        menuDrawer?.setMenuSize(resources.getDimensionPixelSize(R.dimen.menudrawer_size))
        findViewById<View>(R.id.relativeLayout1).setBackgroundResource(R.drawable.moon_menu_background)
        findViewById<TeamView>(R.id.teamView1).setTeam(team)
        findViewById<TeamView>(R.id.teamView2).setTeam(opponent)
        // Throws if the intent carried no future match, because futureGame is dereferenced here
        // without a check.
        findViewById<TextView>(R.id.textView5).setText(futureGame!!.name)
        // Header line built from the match date string, season and day of the future match.
        findViewById<TextView>(R.id.textView4).text =
            "${futureGame!!.dateString} (сезон: ${futureGame!!.season}, день: ${futureGame!!.day})"
        findViewById<Button>(R.id.button1).setOnClickListener {
            val intent = Intent(this, PlayerCompareActivity::class.java)
            // Passes the whole team under the "players" key; the cast throws ClassCastException if
            // team is not Serializable.
            intent.putExtra("players", team as Serializable)
            startActivity(intent)
        }

        binding.pager.setTransitionEffect(JazzyViewPager.TransitionEffect.Tablet)
        binding.pager.setFadeEnabled(true)
        mSectionsPagerAdapter = SectionsPagerAdapter(supportFragmentManager)
        binding.pager.setAdapter(mSectionsPagerAdapter)
        // The pager always starts on the first page; the tutorial for that page is shown from
        // onGlobalLayout rather than from the page listener.
        binding.pager.setCurrentItem(0)
        binding.indicator.setViewPager(binding.pager)
        binding.indicator.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(arg0: Int) {}
            override fun onPageScrolled(arg0: Int, arg1: Float, arg2: Int) {}
            // Shows the tutorial for the selected page; from page 6 on the choice depends on
            // isReplacesAvailable, because without replacements the replaces page is absent and
            // later pages shift down by one, so with no replaces page 6 shows COMPOSITION9, the
            // same as page 7 with replaces.
            override fun onPageSelected(position: Int) {
                when (position) {
                    // на первой странице подсказка показывается при первой отрисовке
                    0 -> {
                    }
                    1 -> Tutorial.COMPOSITION3.showTutorialDialog(this@CompositionActivity)
                    2 -> Tutorial.COMPOSITION4.showTutorialDialog(this@CompositionActivity)
                    3 -> Tutorial.COMPOSITION5.showTutorialDialog(this@CompositionActivity)
                    4 -> Tutorial.COMPOSITION6.showTutorialDialog(this@CompositionActivity)
                    5 -> Tutorial.COMPOSITION7.showTutorialDialog(this@CompositionActivity)
                    6 -> when {
                        isReplacesAvailable ->
                            Tutorial.COMPOSITION8.showTutorialDialog(this@CompositionActivity)
                        else -> Tutorial.COMPOSITION9.showTutorialDialog(this@CompositionActivity)
                    }
                    7 -> when {
                        isReplacesAvailable ->
                            Tutorial.COMPOSITION9.showTutorialDialog(this@CompositionActivity)
                        else -> Tutorial.COMPOSITION10.showTutorialDialog(this@CompositionActivity)
                    }
                    // Page 8 exists only when replacements are set; getCount keeps positions
                    // inside this range, so the throw branches are reached only if the two
                    // disagree.
                    8 -> when {
                        isReplacesAvailable ->
                            Tutorial.COMPOSITION10.showTutorialDialog(this@CompositionActivity)
                        else -> throw IllegalArgumentException()
                    }
                    else -> throw IllegalArgumentException()
                }
            }
        })

        // The listener stays registered for the whole activity; mTutorialShown keeps the first
        // tutorial to a single display.
        binding.pager.viewTreeObserver.addOnGlobalLayoutListener(this)
    }

    /**
     * The platform calls this after onCreate, so it reattaches the fragment references that
     * onSaveInstanceState stored under each class name; a key that was not stored gives null, and
     * the adapter then creates that page anew.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        basicSettingsFragment =
            supportFragmentManager.getFragment(savedInstanceState, BasicSettingsFragment::class.java.name) as BasicSettingsFragment?
        pickPlayersFragment =
            supportFragmentManager.getFragment(savedInstanceState, PickPlayersFragment::class.java.name) as PickPlayersFragment?
        specialPlayersFragment =
            supportFragmentManager.getFragment(savedInstanceState, SpecialPlayersFragment::class.java.name) as SpecialPlayersFragment?
        positionsDefenseFragment =
            supportFragmentManager.getFragment(savedInstanceState, PositioningFragment.Defense::class.java.name) as PositioningFragment.Defense?
        positionsAttackFragment =
            supportFragmentManager.getFragment(savedInstanceState, PositioningFragment.Attack::class.java.name) as PositioningFragment.Attack?
        individualTasksFragment =
            supportFragmentManager.getFragment(savedInstanceState, IndividualTaskMasterFragment::class.java.name) as IndividualTaskMasterFragment?
        replacesFragment =
            supportFragmentManager.getFragment(savedInstanceState, ReplaceFragment::class.java.name) as ReplaceFragment?
        combinationsFragment =
            supportFragmentManager.getFragment(savedInstanceState, CombinationListFragment::class.java.name) as CombinationListFragment?
        resultsFragment =
            supportFragmentManager.getFragment(savedInstanceState, ResultFragment::class.java.name) as ResultFragment?
    }

    /**
     * Stores the edited data and the saved flag for recreation, then stores each cached fragment
     * reference; putFragment needs a fragment that is currently added, and updateReplaces nulls
     * the ones it removes, so those are skipped.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable(DATA_KEY_COMPOSITION, composition)
        outState.putSerializable(DATA_KEY_OPPONENT, opponent)
        outState.putSerializable(DATA_KEY_FUTURE_GAME, futureGame)
        outState.putBoolean(DATA_KEY_SAVED, mSaved)
        if (basicSettingsFragment != null) supportFragmentManager.putFragment(
            outState, BasicSettingsFragment::class.java.name, basicSettingsFragment!!
        )
        if (pickPlayersFragment != null) supportFragmentManager.putFragment(
            outState, PickPlayersFragment::class.java.name, pickPlayersFragment!!
        )
        if (specialPlayersFragment != null) supportFragmentManager.putFragment(
            outState, SpecialPlayersFragment::class.java.name, specialPlayersFragment!!
        )
        if (positionsDefenseFragment != null) supportFragmentManager.putFragment(
            outState, PositioningFragment.Defense::class.java.name, positionsDefenseFragment!!
        )
        if (positionsAttackFragment != null) supportFragmentManager.putFragment(
            outState, PositioningFragment.Attack::class.java.name, positionsAttackFragment!!
        )
        if (individualTasksFragment != null) supportFragmentManager.putFragment(
            outState, IndividualTaskMasterFragment::class.java.name, individualTasksFragment!!
        )
        if (replacesFragment != null) supportFragmentManager.putFragment(
            outState, ReplaceFragment::class.java.name, replacesFragment!!
        )
        if (combinationsFragment != null) supportFragmentManager.putFragment(
            outState, CombinationListFragment::class.java.name, combinationsFragment!!
        )
        if (resultsFragment != null) supportFragmentManager.putFragment(
            outState, ResultFragment::class.java.name, resultsFragment!!
        )
    }

    /**
     * Удаляет замены с отсутствующими игроками и пересоздаёт фрагменты замен, комбинаций и результатов
     */
    private fun updateReplaces() {
        // Removing an item shifts the rest left, so i is stepped back before the increment to
        // check the item that moved into the slot; for [A, B, C] with B invalid at i = 1, B is
        // removed, i returns to 1 and C is checked next.
        var i = 0
        while (i < composition!!.replacesList.size) {
            val replace = composition!!.replacesList[i]
            // A replace is dropped when its from-index points to an empty lineup slot or its
            // to-index points to an empty replacement slot.
            if (getPlayer(replace.getpFromIndex()) == null || getPlayerReplace(replace.getpToIndex()) == null) {
                composition!!.replacesList.removeAt(i)
                i--
            }
            i++
        }
        // Removing the cached replaces, combinations and results pages means FragmentPagerAdapter
        // no longer finds them by tag and calls getItem, which rebuilds them from the current
        // composition; this matters because isReplacesAvailable may have flipped and moved which
        // page sits at positions 6 to 8.
        val transaction = supportFragmentManager.beginTransaction()
        if (replacesFragment != null) {
            transaction.remove(replacesFragment!!)
            replacesFragment = null
        }
        if (combinationsFragment != null) {
            transaction.remove(combinationsFragment!!)
            combinationsFragment = null
        }
        if (resultsFragment != null) {
            transaction.remove(resultsFragment!!)
            resultsFragment = null
        }
        // commit is asynchronous, so the removals take effect on a later main-thread pass.
        transaction.commit()
    }

    /**
     * Lets a page lock or unlock swiping between pages.
     */
    override fun setViewPagerEnabled(enabled: Boolean) {
        binding.pager.setPagingEnabled(enabled)
    }

    /**
     * After changing a lineup slot, invalid replaces are pruned first, then the position pages and
     * special-player names are refreshed so they show the new player.
     */
    override fun setPlayer(index: Int, player: Player?) {
        composition!!.setPlayer(index, player)
        updateReplaces()
        if (positionsDefenseFragment != null) positionsDefenseFragment!!.loadPlayerViews()
        if (positionsAttackFragment != null) positionsAttackFragment!!.loadPlayerViews()
        specialPlayersFragment?.updatePlayerNames()
        replacesFragment?.notifyReplacesUpdated()
    }

    override fun getPlayer(at: Int): Player? = composition!!.getPlayer(at)

    override val playersCount: Int
        get() = composition!!.playersCount

    override val playerPositionsAttack: Array<Point>
        get() = composition!!.positionsAttack

    override val playerPositionsDefense: Array<Point>
        get() = composition!!.positionsDefense

    override val isNoPlayers: Boolean
        get() = composition!!.isPlayersEmpty

    override fun getPlayerReplace(at: Int): Player? = composition!!.getPlayerReplace(at)

    /**
     * Setting or clearing a replacement can change isReplacesAvailable, and with it the page count
     * and which pages sit at positions 6 to 8; updateReplaces drops those pages so they are
     * rebuilt.
     */
    override fun setPlayerReplace(at: Int, player: Player?) {
        composition!!.setPlayerReplace(at, player)
        updateReplaces()
    }

    override fun findBestPlayerCaptain(): Player? = composition!!.findBestPlayerCaptain()
    override fun findBestPlayerPenalty(): Player? = composition!!.findBestPlayerPenalty()
    override fun findBestPlayerFreeKicks(): Player? = composition!!.findBestPlayerFreeKicks()
    override fun findBestPlayerPenaltyKicks(): Player? = composition!!.findBestPlayerPenaltyKicks()
    override fun findBestPlayerCornerKicks(): Player? = composition!!.findBestPlayerCornerKicks()

    override val playerReplaceCount: Int
        get() = composition!!.playersReplaceCount

    /**
     * Записывает заявку в файл
     *
     * @return возвращает путь к файлу заявки
     * @throws IOException
     */
    @Throws(IOException::class)
    private fun writeRequest(): String {
        // The timestamp goes down to milliseconds, so consecutive writes get different file names
        // ending in .leg.
        val dateFormat = SimpleDateFormat("yyyy_MM_dd_HH_mm_ss_SSS")
        val date = Date()
        val fileName = dateFormat.format(date) + ".leg"
        // The target directory is created under the external cache directory before the file path
        // inside it is built.
        val f = File("$externalCacheDir/cydatra/")
        f.mkdirs()
        val file = File("$externalCacheDir/cydatra/$fileName")
        val manager = getSystemService(TELEPHONY_SERVICE) as TelephonyManager?
        var phone: String? = "NUMBER_UNDEFINED"
        var imei: String? = null
        if (manager != null) {
            // Falls back to "NUMBER_UNDEFINED" when the line number is null or empty or reading it
            // throws, for example SecurityException when the phone-state permission is missing.
            phone = try {
                val line1Number = manager.line1Number
                if (line1Number == null || ModelUtils.isEmpty(line1Number)) "NUMBER_UNDEFINED" else line1Number
            } catch (e: Exception) {
                "NUMBER_UNDEFINED"
            }
            // An exception gives a fixed placeholder; a null from a missing TelephonyManager or a
            // null device id is replaced with the same placeholder further down.
            imei = try {
                manager.deviceId
            } catch (e: Exception) {
                "000000000000000"
            }
        }
        // Starts from a fixed placeholder, and a null from connectionInfo.macAddress is replaced
        // with the same value below, so a non-null string is always passed on.
        var mac: String? = "00:00:00:00:00:00"
        val wifiManager =
            applicationContext.getSystemService(WIFI_SERVICE) as WifiManager?
        if (wifiManager != null) {
            val wifiInfo = wifiManager.connectionInfo
            if (wifiInfo != null) {
                mac = wifiInfo.macAddress
            }
        }
        if (mac == null) {
            mac = "00:00:00:00:00:00"
        }
        if (imei == null) {
            imei = "000000000000000"
        }
        // Serialises the composition with the session data into the file using the Windows
        // Cyrillic charset name "Cp1251", together with the phone, MAC and device id strings and
        // the app name and version; an IOException propagates to saveRequest or postRequest.
        composition!!.writeRequest(
            sessionData,
            file,
            "Cp1251",
            phone,
            mac,
            imei,
            AppConfig.appName,
            AppConfig.appVersion
        )
        return file.absolutePath
    }

    /**
     * Writes the request and shows its path; unlike postRequest it does not record the path, so
     * this file is kept.
     */
    override fun saveRequest() {
        try {
            val path = writeRequest()
            Toast.makeText(
                this,
                resources.getString(R.string.request_saved_to_file) + "\n" + path,
                Toast.LENGTH_LONG
            ).show()
        } catch (e: IOException) {
            showSimpleMessageDialog(
                R.string.error,
                R.string.dialog_text_write_file_error,
                null
            )
        }
    }

    /**
     * Sends the composition to the server: writes the file, remembers its path and hands it to the
     * view model, whose answer comes back as a CompositionEvent.
     */
    override fun postRequest() {
        // Without persistent data the request cannot be sent, so the app restarts at the splash
        // screen and this activity finishes before any file is written.
        if (!isDataPersistent) {
            val intent = Intent(this, SplashActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
            finish()
            return
        }
        try {
            val path = writeRequest()
            // The path is stored before sending so onPostCompositionResultReceived can delete the
            // file once the answer arrives.
            compositionFilePath = path
            viewModel.sendCompositionFile(futureGame!!, path)
        } catch (e: IOException) {
            showSimpleMessageDialog(
                R.string.error,
                R.string.dialog_text_write_file_error,
                null
            )
        }
    }

    /**
     * repeatOnLifecycle cancels collection when the activity drops below STARTED and restarts it
     * on the next start, so events are handled only while the activity is visible.
     */
    override fun observeViewModel() {
        super.observeViewModel()
        val events = viewModel.events
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                events.collect(::consumeEvent)
            }
        }
    }

    /**
     * Routes each view-model event to its handler; the when covers exactly the two event types.
     */
    private fun consumeEvent(event: CompositionEvent) {
        when (event) {
            is CompositionEvent.PostCompositionResult -> onPostCompositionResultReceived(event.result)
            is CompositionEvent.Error -> onErrorReceived(event.error)
        }
    }

    /**
     * Success is decided by a substring match on the raw server text; any other reply is shown to
     * the user as it came.
     */
    private fun onPostCompositionResultReceived(result: String) {
        mSaved = result.contains("Удачной генерации")
        if (mSaved) {
            // The first three values from the server state fill the format arguments of the
            // success message.
            val data = serverState.getTimeLeft()
            showSimpleMessageDialog(
                getString(R.string.composition_sent_dialog_title),
                getString(
                    R.string.composition_sent_success,
                    data[0],
                    data[1],
                    data[2]
                ), DialogInterface.OnClickListener { _, _ ->
                    setResult(RESULT_OK, Intent())
                    // Closing the success dialog returns RESULT_OK to the caller and ends the
                    // editor.
                    finish()
                }
            )
        } else {
            showSimpleMessageDialog(
                getString(R.string.composition_sent_dialog_title),
                result, null
            )
        }
        // The sent file is deleted after both success and failure; the length check skips deletion
        // when nothing has been posted.
        if (compositionFilePath.length != 0) File(compositionFilePath).delete()
    }

    /**
     * Per-position player settings are stored in the composition by position index.
     */
    override fun setPlayerConfig(position: Int, config: RequestPlayerConfig?) {
        composition!!.setPlayerConfig(position, config)
    }

    override fun getPlayerConfig(position: Int): RequestPlayerConfig? =
        composition!!.getPlayerConfig(position)

    override var schema: Int
        get() = composition!!.schema

        set(schema) {
        // Setting the current schema again is a no-op, so the existing composition is not rebuilt.
        if (composition!!.schema == schema) return
        // The composition is replaced by a new object built from the new schema, the current style
        // and the current aggression, read from the old object before the assignment; only those
        // three values are passed, so nothing else from the old object is handed over here.
        composition = Composition(schema, composition!!.style, aggression)
        // The pick-players page is told the new schema and the position pages reload their player
        // views; replaces are not pruned here.
        if (pickPlayersFragment != null) pickPlayersFragment!!.setSchema(schema)
        if (positionsDefenseFragment != null) positionsDefenseFragment!!.loadPlayerViews()
        if (positionsAttackFragment != null) positionsAttackFragment!!.loadPlayerViews()
    }

    override var aggression: Int
        get() = composition!!.aggression
        set(aggression) {
        composition!!.aggression = aggression
    }

    override var style: Int
        get() = composition!!.style
        set(style) {
        composition!!.style = style
    }

    override val playersReplace: Array<Player?> get() = composition!!.playersReplace
    override val players: Array<Player> get() = composition!!.players

    /**
     * Each special role is kept as a lineup index, with -1 meaning no player; the getter maps the
     * index back to a Player and the setter stores whatever indexOfPlayer returns for p.
     */
    override var playerCaptain: Player?
        get() = if (composition!!.playerCaptainIndex == -1) null else composition!!.getPlayer(
            composition!!.playerCaptainIndex
        )

        set(p) {
        composition!!.playerCaptainIndex = composition!!.indexOfPlayer(p)
    }

    override var playerPenalty: Player?
        get() = if (composition!!.playerPenaltyIndex == -1) null else composition!!.getPlayer(
            composition!!.playerPenaltyIndex
        )

        set(p) {
        composition!!.playerPenaltyIndex = composition!!.indexOfPlayer(p)
    }

    override var playerFreeKicks: Player?
        get() = if (composition!!.playerFreeKicksIndex == -1) null else composition!!.getPlayer(
            composition!!.playerFreeKicksIndex
        )

        set(p) {
        composition!!.playerFreeKicksIndex = composition!!.indexOfPlayer(p)
    }

    override var playerPenaltyKicks: Player?
        get() = if (composition!!.playerPenaltyKicksIndex == -1) null else composition!!.getPlayer(
            composition!!.playerPenaltyKicksIndex
        )

        set(p) {
        composition!!.playerPenaltyKicksIndex = composition!!.indexOfPlayer(p)
    }

    override var playerCornerKicks: Player?
        get() = if (composition!!.playerCornerKicksIndex == -1) null else composition!!.getPlayer(
            composition!!.playerCornerKicksIndex
        )

        set(p) {
        composition!!.playerCornerKicksIndex = composition!!.indexOfPlayer(p)
    }

    override var requestTicket: Int
        get() = composition!!.ticket
        set(requestTicket) {
        composition!!.ticket = requestTicket
    }

    override var requestName: String?
        get() = composition!!.name
        set(requestName) {
        composition!!.name = requestName
    }

    /**
     * Returns the composition's own list, so changes a page makes to it edit the composition
     * directly.
     */
    override val replacesList: LinkedList<Replace> get() = composition!!.replacesList

    /**
     * Same live list as above, for combinations.
     */
    override val combinationsList: LinkedList<Combination> get() = composition!!.combinationsList

    /**
     * With an accepted post the editor closes with RESULT_OK; otherwise a yes/no dialog asks
     * first, and only the positive button finishes, without setting a result.
     */
    override fun onCydatraActivityBackPressed(): Boolean {
        if (mSaved) {
            this.setResult(RESULT_OK, Intent())
            finish()
        } else {
            val title = resources.getString(R.string.dialog_title_confirmation)
            val text = resources.getString(R.string.dialog_title_confirmation_exit_request)
            showYesNoDialog(title, text,
                DialogInterface.OnClickListener { dialog, which ->
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        finish()
                    }
                })
        }
        // Both branches return false, whether the activity finishes now or waits for the dialog.
        return false
    }

    /**
     * Получает базовую позицию игрока на поле.
     *
     * @param index индекс игрока
     * @return Position
     */
    override fun getPosition(index: Int): Position = composition!!.getPlayerPosition(index)

    /**
     * Reads the position arrays directly, so an index outside the composition's arrays throws
     * ArrayIndexOutOfBoundsException.
     */
    override fun getPositionAttack(index: Int): Point = composition!!.positionsAttack[index]

    override fun getPositionDefense(index: Int): Point = composition!!.positionsDefense[index]
    /**
     * Writes into the composition's array in place; the position pages are not refreshed by this
     * call.
     */
    override fun setPositionAttack(index: Int, point: Point) {
        composition!!.positionsAttack[index] = point
    }

    override fun setPositionDefense(index: Int, point: Point) {
        composition!!.positionsDefense[index] = point
    }

    override val isReplacesAvailable: Boolean
        /**
         * Возвращает используется ли замены
         *
         * @return используется ли замены
         */
        get() {
            // True as soon as one replacement slot holds a player; with no slots, or all of them
            // empty, the result is false.
            var p = false
            for (i in 0 until playerReplaceCount) {
                if (getPlayerReplace(i) != null) {
                    p = true
                    break
                }
            }
            return p
        }

    /**
     * Runs on every layout pass of the pager; the flag lets the first-page tutorial appear only
     * once per activity instance.
     */
    override fun onGlobalLayout() {
        if (!mTutorialShown) {
            Tutorial.COMPOSITION1.showTutorialDialog(this)
            mTutorialShown = true
        }
    }

    /**
     * Inner class, so it reads and fills the activity's cached fragment fields and checks
     * isReplacesAvailable live on every call.
     */
    inner class SectionsPagerAdapter(fm: FragmentManager?) :
        FragmentPagerAdapter(fm!!) {
        /**
         * Last count returned, used to tell when the number of pages has changed.
         */
        private var previousCount = 0
        /**
         * Возвращает фрагмент для заявки. 0 - базовые параметры, 1 - выбор игроков, 2 - особые
         * игроки, 3 - позиции на поле в защите, 4 - позиции на поле в атаке, 5 - индивидуальные
         * задания, 6 - замены или комбинации, 7 - комбинации или сохранение, 8 - сохранение
         * (только при наличии замен)
         */
        override fun getItem(i: Int): Fragment {
            // Reuses the cached fragment for a position or creates and caches a new one;
            // FragmentPagerAdapter calls this only when no fragment with that position's tag
            // exists, for example after updateReplaces removed it.
            return when (i) {
                0 -> {
                    if (basicSettingsFragment == null) basicSettingsFragment =
                        BasicSettingsFragment()
                    basicSettingsFragment!!
                }
                1 -> {
                    if (pickPlayersFragment == null) pickPlayersFragment =
                        PickPlayersFragment()
                    pickPlayersFragment!!
                }
                2 -> {
                    if (specialPlayersFragment == null) specialPlayersFragment =
                        SpecialPlayersFragment()
                    specialPlayersFragment!!
                }
                3 -> {
                    if (positionsDefenseFragment == null) positionsDefenseFragment =
                        PositioningFragment.Defense()
                    positionsDefenseFragment!!
                }
                4 -> {
                    if (positionsAttackFragment == null) positionsAttackFragment =
                        PositioningFragment.Attack()
                    positionsAttackFragment!!
                }
                5 -> {
                    if (individualTasksFragment == null) individualTasksFragment =
                        IndividualTaskMasterFragment()
                    individualTasksFragment!!
                }
                // With replacements, 6 is replaces, 7 combinations and 8 results; without them, 6
                // is combinations and 7 results, and 8 is not a valid page.
                6 ->
                    when {
                        isReplacesAvailable -> {
                            if (replacesFragment == null) replacesFragment =
                                ReplaceFragment()
                            replacesFragment!!
                        }
                        else -> {
                            if (combinationsFragment == null) combinationsFragment =
                                CombinationListFragment()
                            combinationsFragment!!
                        }
                    }
                7 -> {
                    when {
                        isReplacesAvailable -> {
                            if (combinationsFragment == null) combinationsFragment =
                                CombinationListFragment()
                            combinationsFragment!!
                        }
                        else -> {
                            if (resultsFragment == null) resultsFragment =
                                ResultFragment()
                            resultsFragment!!
                        }
                    }
                }
                8 -> {
                    when {
                        isReplacesAvailable -> {
                            if (resultsFragment == null) resultsFragment =
                                ResultFragment()
                            resultsFragment!!
                        }
                        else -> {
                            throw IllegalArgumentException()
                        }
                    }
                }
                else -> {
                    throw IllegalArgumentException()
                }
            }
        }

        /**
         * Registers each page object with the pager for its position, so the pager can find the
         * page objects it uses for its transition effect.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val obj = super.instantiateItem(container, position)
            binding.pager.setObjectForPosition(obj, position)
            return obj
        }

        /**
         * Only the first two pages are reachable while the lineup is incomplete; once it is
         * filled, the count is 9 with replacements or 8 without, so adding the first replacement
         * player grows it from 8 to 9.
         */
        override fun getCount(): Int {
            val count = when {
                !composition!!.isPlayersFilled -> 2
                else -> when {
                    isReplacesAvailable -> NUMBER_OF_FRAGMENTS
                    else -> NUMBER_OF_FRAGMENTS - 1
                }
            }
            // On a change of count the adapter notifies the pager itself, so pages appear or
            // disappear as soon as the pager next asks for the count.
            if (count != previousCount) {
                previousCount = count
                notifyDataSetChanged()
            }
            previousCount = count
            return count
        }

        /**
         * Titles follow the same position mapping as getItem and are upper-cased with the default
         * locale; position 8 without replacements throws as it does there.
         */
        override fun getPageTitle(position: Int): String {
            return when (position) {
                0 -> resources.getString(R.string.request_page_presets).uppercase(Locale.getDefault())
                1 -> resources.getString(R.string.request_page_select_players).uppercase(Locale.getDefault())
                2 -> resources.getString(R.string.request_page_special_players).uppercase(Locale.getDefault())
                3 -> resources.getString(R.string.request_page_position_defense).uppercase(Locale.getDefault())
                4 -> resources.getString(R.string.request_page_position_attack).uppercase(Locale.getDefault())
                5 -> resources.getString(R.string.request_page_tasks).uppercase(Locale.getDefault())
                6 -> when {
                    isReplacesAvailable -> resources.getString(R.string.request_page_replaces).uppercase(Locale.getDefault())
                    else -> resources.getString(R.string.request_page_combinations).uppercase(Locale.getDefault())
                }
                7 -> when {
                    isReplacesAvailable -> resources.getString(R.string.request_page_combinations).uppercase(Locale.getDefault())
                    else -> resources.getString(R.string.request_page_save).uppercase(Locale.getDefault())
                }
                8 -> when {
                    isReplacesAvailable -> resources.getString(R.string.request_page_save).uppercase(Locale.getDefault())
                    else -> throw IllegalArgumentException()
                }
                else -> throw IllegalArgumentException()
            }
        }
    }

    /**
     * The three public keys are the intent extras callers use to pass the composition, opponent
     * and future match; the same keys are reused for the saved bundle.
     */
    companion object {
        val DATA_KEY_COMPOSITION = "DATA_KEY_COMPOSITION"
        val DATA_KEY_OPPONENT = "DATA_KEY_OPPONENT"
        val DATA_KEY_FUTURE_GAME = "DATA_KEY_FUTURE_GAME"
        private val DATA_KEY_SAVED = "DATA_KEY_SAVED"
        /**
         * Matches the page indices 0 to 8 when the replaces page is present.
         */
        private val NUMBER_OF_FRAGMENTS = 9
    }
}
