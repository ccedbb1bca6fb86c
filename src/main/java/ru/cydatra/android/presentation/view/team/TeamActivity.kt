/*
 * Shows a team screen whose views are built in code from a Team. The Team comes from saved state,
 * the intent or a fallback, or is loaded by id from a view-intent URL. setTeam builds a header
 * menu, a player list and a stats panel. Some menu items start activities directly; others ask
 * TeamViewModel to load data. The results come back as TeamEvent values, collected while the
 * activity is STARTED and routed by consumeEvent to handlers that start the matching activity or
 * show a dialog. Those handlers read mTeam and mMyTeam, so events that use mTeam!! depend on
 * setTeam having already run.
 */
package ru.cydatra.android.presentation.view.team

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import kotlinx.coroutines.launch
import ru.cydatra.android.AndroidUtils
import ru.cydatra.android.BlurredDialog
import ru.cydatra.android.CydatraActivity
import ru.cydatra.android.CydatraApplication
import ru.cydatra.android.ObjectResourceMapper
import ru.cydatra.android.R
import ru.cydatra.android.initializer.PicassoInitializer
import ru.cydatra.android.model.cup.CupInfo
import ru.cydatra.android.model.player.Player
import ru.cydatra.android.model.player.training.PlayerTraining
import ru.cydatra.android.model.sponsor.Sponsor
import ru.cydatra.android.model.staff.Staff
import ru.cydatra.android.model.structure.Structure
import ru.cydatra.android.model.team.Team
import ru.cydatra.android.model.tournament.tables.Table
import ru.cydatra.android.presentation.model.team.TeamEvent
import ru.cydatra.android.presentation.view.cup.CupsActivity
import ru.cydatra.android.presentation.view.manager.ManagerView
import ru.cydatra.android.presentation.view.match.ScheduleActivity
import ru.cydatra.android.presentation.view.player.PlayerActivity
import ru.cydatra.android.presentation.view.player.PlayerAwardActivity
import ru.cydatra.android.presentation.view.player.PlayerCompareActivity
import ru.cydatra.android.presentation.view.player.PlayerContractsActivity
import ru.cydatra.android.presentation.view.player.adapters.PlayerArrayAdapter
import ru.cydatra.android.presentation.view.player.training.TrainingActivity
import ru.cydatra.android.presentation.view.sponsor.SponsorHistoryActivity
import ru.cydatra.android.presentation.view.staff.StaffActivity
import ru.cydatra.android.presentation.view.structure.StructureActivity
import ru.cydatra.android.presentation.view.tournaments.tables.TablesActivity
import ru.cydatra.android.presentation.viewmodel.team.TeamViewModel
import ru.cydatra.android.tutorial.Tutorial
import ru.cydatra.android.views.HeaderView

@AndroidEntryPoint
class TeamActivity : Hilt_TeamActivity<TeamViewModel, ViewBinding>(),
    ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Team currently shown. It stays null until setTeam runs, for example while a URL-driven load
     * is still pending.
     */
    private var mTeam: Team? = null
    /**
     * True only when a session and a manager exist and the shown team has the same id as
     * this.team. It picks which header menu is built and whether the tutorial listener is
     * registered, and its negation is passed to other screens as their tutorial-hide flag.
     */
    private var mMyTeam = false
    /**
     * Guards the tutorial so it shows once per activity instance, because the global layout
     * callback fires on every layout pass. It is not written to the saved state, so a recreated
     * activity starts with it false again.
     */
    private var mTutorialShown = false

    /**
     * Kept so onUpdatePlayersResultReceived can push a new player list into the adapter already
     * attached to the RecyclerView.
     */
    private var playersAdapter: PlayerArrayAdapter? = null

    /**
     * A view intent takes its team id from the URL path. Otherwise the Team is read from saved
     * state first, then the intent extra, then this.team.
     */
    override fun onCydatraActivityCreated(savedInstanceState: Bundle?) {
        super.onCydatraActivityCreated(savedInstanceState)
        if (isActionView) {
            // The !! on data throws if a view intent arrives without a URI.
            val segments = intent.data!!.pathSegments
            // With one segment or fewer, nothing is loaded and no content view is set here.
            if (segments.size > 1) {
                // The team segment carries a 3-character prefix before the id
                val tid = segments[1].substring(3).toInt()
                // This loading layout stays until a TeamResult event reaches setTeam, whose
                // setContentView replaces it.
                setContentView(R.layout.moon_loading_url)
                viewModel.loadTeamInfo(teamCache, CydatraApplication.isLanguageChanged, CydatraApplication.language, tid)
            }
        } else {
            val team: Team? = if (savedInstanceState != null) {
                savedInstanceState.getSerializable(DATA_KEY_TEAM) as Team?
            } else {
                intent.getSerializableExtra(DATA_KEY_TEAM) as Team? ?: this.team
            }
            // Throws if saved state, intent and this.team all give no team.
            setTeam(team!!)
        }
    }

    /**
     * Rebuilds the whole view hierarchy on each call and replaces any earlier content view. It is
     * reached both from creation and from onTeamResultReceived.
     */
    private fun setTeam(t: Team) {
        mTeam = t
        val ctx = this
        val layout = LinearLayout(ctx)
        layout.orientation = LinearLayout.VERTICAL
        layout.setBackgroundResource(R.drawable.moon_team_background)

        val header = HeaderView(ctx)
        header.setText(mTeam?.name ?: "")

        mMyTeam = sessionData != null && manager != null && team?.id == t.id
        if (mMyTeam) {
            // The listener is never removed, so mTutorialShown is what limits the tutorial to one
            // showing.
            layout.viewTreeObserver.addOnGlobalLayoutListener(this)
            header.setGearEnabled(true)
            // Labels and listeners are matched by position, nine of each here, so adding or
            // reordering an entry means changing both arrays together.
            header.setMenu(
                intArrayOf(R.string.schedule, R.string.table, R.string.national_cup, R.string.structure, R.string.staff, R.string.trainings, R.string.player_award_title2, R.string.contracts, R.string.sponsors),
                arrayOf(
                    View.OnClickListener {
                        val intent = Intent(ctx, ScheduleActivity::class.java)
                        intent.putExtra(ScheduleActivity.DATA_KEY_TEAM, t)
                        // Inside this branch mMyTeam is true, so this always passes false.
                        intent.putExtra(ScheduleActivity.DATA_KEY_TUTOR_HIDE, !mMyTeam)
                        startActivity(intent)
                    }, View.OnClickListener {
                        viewModel.loadTableByTeam(t)
                    }, View.OnClickListener {
                        // Passes the season derived from the current year, not a value read from
                        // the team.
                        viewModel.loadCupInfo(t, seasonNumber)
                    }, View.OnClickListener {
                        viewModel.loadStructures(t.id)
                    }, View.OnClickListener {
                        viewModel.loadStaffList(t.id)
                    }, View.OnClickListener {
                        viewModel.loadPlayerTraining(t)
                    }, View.OnClickListener {
                        startActivity(Intent(ctx, PlayerAwardActivity::class.java))
                    }, View.OnClickListener {
                        startActivity(Intent(ctx, PlayerContractsActivity::class.java))
                    }, View.OnClickListener {
                        viewModel.loadSponsorHistory()
                    })
            )
        } else {
            // Other teams get five entries, with player comparison in place of the cup, training,
            // award, contract and sponsor entries. The labels and listeners must again line up by
            // index.
            header.setMenu(
                intArrayOf(R.string.schedule, R.string.table, R.string.structure, R.string.staff, R.string.player_comparison),
                arrayOf(
                    View.OnClickListener {
                        val intent = Intent(ctx, ScheduleActivity::class.java)
                        intent.putExtra(ScheduleActivity.DATA_KEY_TEAM, t)
                        intent.putExtra(ScheduleActivity.DATA_KEY_TUTOR_HIDE, !mMyTeam)
                        startActivity(intent)
                    }, View.OnClickListener {
                        viewModel.loadTableByTeam(t)
                    }, View.OnClickListener {
                        viewModel.loadStructures(t.id)
                    }, View.OnClickListener {
                        viewModel.loadStaffList(t.id)
                    }, View.OnClickListener {
                        val intent = Intent(ctx, PlayerCompareActivity::class.java)
                        // The extra is this.team, the team from the base class, not the team t
                        // being shown.
                        intent.putExtra("players", team)
                        startActivity(intent)
                    })
            )
        }
        layout.addView(header)

        val listView = RecyclerView(ctx)
        listView.layoutManager = LinearLayoutManager(ctx, RecyclerView.VERTICAL, false)

        layout.addView(listView)

        // ---- Team stats ---
        val teamInfo = LayoutInflater.from(ctx).inflate(R.layout.moon_team_info, null)
        val img = teamInfo.findViewById<ImageView>(R.id.imageView1)
        PicassoInitializer.get().load(t.imagePath).into(img)
        val countryView = teamInfo.findViewById<TextView>(R.id.tv_team_country)
        // The country is turned into display text through ObjectResourceMapper rather than shown
        // raw.
        countryView.setText(ObjectResourceMapper.getString(t.country))
        val managerView = teamInfo.findViewById<ManagerView>(R.id.tv_team_manager)
        managerView.manager = t.manager
        val cityView = teamInfo.findViewById<TextView>(R.id.tv_team_city)
        cityView.text = t.city
        val stadiumView = teamInfo.findViewById<TextView>(R.id.tv_team_stadium)
        stadiumView.text = t.stadium
        val capacityView = teamInfo.findViewById<TextView>(R.id.tv_team_capacity)
        // The format string receives two numbers, current and maximum stadium capacity, each
        // formatted with the shared decimal format.
        capacityView.text = String.format(getString(R.string.team_stadium_capacity), AndroidUtils.decimalFormat.format(t.stadiumCapacity), AndroidUtils.decimalFormat.format(t.stadiumMaxCapacity))
        val moneyView = teamInfo.findViewById<TextView>(R.id.tv_team_money)
        // Money and cost are shown as formatted numbers followed by a literal "$".
        moneyView.text = AndroidUtils.decimalFormat.format(t.money) + "$"
        val costView = teamInfo.findViewById<TextView>(R.id.tv_team_cost)
        costView.text = AndroidUtils.decimalFormat.format(t.cost) + "$"
        val ratingView = teamInfo.findViewById<TextView>(R.id.tv_team_rating)
        ratingView.text = t.rating.toString()
        val levelView = teamInfo.findViewById<TextView>(R.id.tv_team_average_real_level)
        levelView.text = t.averageRealLevel.toString()
        val level11View = teamInfo.findViewById<TextView>(R.id.tv_team_average_real_level11)
        level11View.text = t.averageRealLevel11.toString()
        val talentView = teamInfo.findViewById<TextView>(R.id.tv_team_average_talent)
        talentView.text = t.averageTalent.toString()
        val ageView = teamInfo.findViewById<TextView>(R.id.tv_team_average_age)
        ageView.text = t.averageAge.toString()

        // ----- Players
        layout.addView(teamInfo)
        val players = t.players
        val onPlayerClick: (Player) -> Unit = {
            val intent = Intent(ctx, PlayerActivity::class.java)
            intent.putExtra("player", it)
            ctx.startActivity(intent)
        }
        playersAdapter = PlayerArrayAdapter(players, 0, onPlayerClick)
        listView.adapter = playersAdapter

        // Swapping the content view here is what replaces the loading layout in the URL path.
        setContentView(layout)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one. It is skipped while mTeam is still null
        // during a URL load.
        mTeam?.let { viewModel.updatePlayers(it) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saving the team here lets onCydatraActivityCreated restore it after recreation without
        // reading the intent again.
        outState.putSerializable(DATA_KEY_TEAM, mTeam)
    }

    /**
     * Called on every layout pass of the root layout, but it only does something the first time.
     */
    override fun onGlobalLayout() {
        if (!mTutorialShown) {
            Tutorial.TEAM.showTutorialDialog(this)
            mTutorialShown = true
        }
    }

    /**
     * repeatOnLifecycle cancels collection when the activity drops below STARTED and relaunches it
     * on return, so handlers only run while the screen is visible.
     */
    override fun observeViewModel() {
        super.observeViewModel()
        val events = viewModel.events
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                events.collect(this@TeamActivity::consumeEvent)
            }
        }
    }

    /**
     * Each event type has a handler. Most of them start another activity, and the rest show a
     * dialog, rebuild the screen or refresh the list.
     */
    private fun consumeEvent(event: TeamEvent) {
        when (event) {
            is TeamEvent.StaffResult -> onStaffResultReceived(event.staff)
            is TeamEvent.Error -> onErrorReceived(event.error)
            is TeamEvent.PlayerTrainingResult -> onPlayerTrainingResultReceived(event.playerTraining)
            is TeamEvent.SponsorHistoryResult -> onSponsorHistoryResultReceived(event.sponsorHistory)
            is TeamEvent.TableResult -> onTableResultReceived(event.table)
            is TeamEvent.CupInfoResult -> onCupInfoResultReceived(event.cupInfo)
            is TeamEvent.StructureListResult -> onStructureListResultReceived(event.structures)
            is TeamEvent.TeamResult -> onTeamResultReceived(event.team)
            is TeamEvent.TeamError -> onTeamErrorReceived(event.error)
            is TeamEvent.UpdatePlayersResult -> onUpdatePlayersResultReceived()
        }
    }

    private fun onStaffResultReceived(staff: List<Staff>) {
        val intent = Intent(this@TeamActivity, StaffActivity::class.java)
        // The list is copied into an ArrayList so it can go into the intent as a Serializable
        // extra. This handler uses string literal keys, unlike the constants used in the others.
        intent.putExtra("DATA_KEY_STAFF", ArrayList(staff))
        intent.putExtra("DATA_KEY_TEAM", mTeam)
        intent.putExtra("DATA_KEY_TUTOR_HIDE", !mMyTeam)
        startActivity(intent)
    }

    private fun onPlayerTrainingResultReceived(playerTraining: PlayerTraining) {
        val intent = Intent(this@TeamActivity, TrainingActivity::class.java)
        intent.putExtra("DATA_KEY_TRAININGS", playerTraining)
        startActivity(intent)
    }

    private fun onSponsorHistoryResultReceived(sponsors: Map<Int, Sponsor>) {
        // An empty history shows a message dialog instead of opening an empty screen.
        if (sponsors.size == 0) {
            showSimpleMessageDialog(R.string.error, R.string.sponsor_history_empty, null)
        } else {
            val intent = Intent(this@TeamActivity, SponsorHistoryActivity::class.java)
            // The two lists are filled in the map's key iteration order, so index i matches across
            // them. For example, {3: A, 5: B} gives seasons [3, 5] and sponsors [A, B].
            val seasons = ArrayList<Int>(sponsors.size)
            val sponsorList = ArrayList<Sponsor?>(sponsors.size)
            for (season in sponsors.keys) {
                seasons.add(season)
                sponsorList.add(sponsors[season])
            }
            intent.putExtra("DATA_KEY_SPONSORS", sponsorList)
            intent.putExtra("DATA_KEY_SEASONS", seasons)
            startActivity(intent)
        }
    }

    private fun onTableResultReceived(table: Table?) {
        // A null table means nothing was found to show, so a message dialog opens instead.
        if (table == null) {
            showSimpleMessageDialog(R.string.table, R.string.table_error_message, null)
        } else {
            val intent = Intent(this@TeamActivity, TablesActivity::class.java)
            intent.putExtra(TablesActivity.DATA_KEY_TABLE, table)
            intent.putExtra(TablesActivity.DATA_KEY_TUTOR_HIDE, !mMyTeam)
            // Relies on setTeam having run before this event arrives.
            intent.putExtra(TablesActivity.DATA_KEY_TEAM_NAME, mTeam!!.name)
            startActivity(intent)
        }
    }

    private fun onCupInfoResultReceived(cupInfo: CupInfo?) {
        if (cupInfo == null) {
            showSimpleMessageDialog(R.string.table, R.string.cup_error_message, null)
        } else {
            val intent = Intent(this@TeamActivity, CupsActivity::class.java)
            intent.putExtra(CupsActivity.DATA_KEY_TABLE, cupInfo)
            // The country is passed by its enum ordinal, not by name.
            intent.putExtra(CupsActivity.DATA_KEY_FEDARATION_NAME, mTeam!!.country.ordinal)
            intent.putExtra(CupsActivity.DATA_SHOW_IN_HEADER_STRING, mTeam!!.name)
            startActivity(intent)
        }
    }

    private fun onStructureListResultReceived(structures: List<Structure>) {
        val intent = Intent(this@TeamActivity, StructureActivity::class.java)
        intent.putExtra(StructureActivity.DATA_KEY_STRUCTURES, ArrayList(structures))
        // The whole Team is passed under the team-title key.
        intent.putExtra(StructureActivity.DATA_KEY_TEAM_TITLE, mTeam)
        intent.putExtra(StructureActivity.DATA_KEY_TUTOR_HIDE, !mMyTeam)
        startActivity(intent)
    }

    private fun onTeamResultReceived(team: Team) {
        setTeam(team)
    }

    private fun onTeamErrorReceived(error: Exception) {
        // Both interrupting the progress dialog and dismissing the exception dialog close the
        // activity, since without a team there is nothing to show.
        setProgressDialogOnInterruptListener(object  : BlurredDialog.OnInterruptListener {
            override fun onInterrupt() {
                finish()
            }
        })
        showExceptionDialog(error) { _, _ -> finish() }
    }

    private fun onUpdatePlayersResultReceived() {
        // The event carries no data, so the adapter is given the players list held by mTeam at
        // this point.
        playersAdapter?.updatePlayers(mTeam!!.players)
    }

    /**
     * No binding is used because setTeam builds the layout in code.
     */
    override fun getViewBinding(): ViewBinding? =
        null

    override fun getViewBindingType(): Class<ViewBinding> =
        ViewBinding::class.java

    override fun getViewModelType(): Class<TeamViewModel> =
        TeamViewModel::class.java

    companion object {
        const val YEAR_OF_START = 1996
        const val DATA_KEY_TEAM = "team"

        /**
         * Computed on each access from the device calendar. It is zero in YEAR_OF_START and grows
         * by one every calendar year after it.
         */
        val seasonNumber: Int
            get() = Calendar.getInstance()[Calendar.YEAR] - YEAR_OF_START
    }
}
