/*
 * Shows the tournament menu and turns each choice into a screen launch. When the layout has a
 * grid, taps reach onItemClick. That method either opens TournamentInfoActivity at once or asks
 * the view model to load a table, cup info or supercup. Loaded results come back as
 * TournamentEvent values through the collector in observeViewModel. consumeEvent sends each one to
 * a handler that starts TablesActivity, CupsActivity or TournamentInfoActivity with Serializable
 * extras, or shows an error dialog. Several paths cast the host to CydatraActivity and read its
 * sessionData, so the fragment must be hosted by that activity with a logged-in team.
 */
package ru.cydatra.android.presentation.view.tournaments

import android.content.Intent
import android.view.View
import android.widget.AdapterView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import dagger.hilt.android.AndroidEntryPoint
import java.io.Serializable
import kotlinx.coroutines.launch
import ru.cydatra.android.core.presentation.view.BaseFragment
import ru.cydatra.android.AndroidUtils
import ru.cydatra.android.CydatraActivity
import ru.cydatra.android.CydatraApplication
import ru.cydatra.android.ObjectResourceMapper
import ru.cydatra.android.databinding.FragmentTournamentBinding
import ru.cydatra.android.model.cup.CupInfo
import ru.cydatra.android.model.match.Match
import ru.cydatra.android.model.tournament.tables.Table
import ru.cydatra.android.presentation.model.tournaments.TournamentEvent
import ru.cydatra.android.presentation.view.cup.CupsActivity
import ru.cydatra.android.presentation.view.tournaments.tables.TablesActivity
import ru.cydatra.android.presentation.viewmodel.tournaments.TournamentViewModel
import timber.log.Timber

@AndroidEntryPoint
class TournamentFragment : Hilt_TournamentFragment<TournamentViewModel, FragmentTournamentBinding>(),
    AdapterView.OnItemClickListener {

    override fun getViewBinding() = FragmentTournamentBinding.inflate(layoutInflater)

    override fun getViewBindingType() = FragmentTournamentBinding::class.java

    override fun getViewModelType() = TournamentViewModel::class.java


    /**
     * Every binding view here is nullable, so the layout decides the path: a grid layout gets an
     * adapter and a click listener, and any other layout gets one fixed click listener per row.
     */
    override fun setUpViews(view: View) {
        with(binding) {
            gridview?.let { gridview ->
                val screenWidth = AndroidUtils.getScreenDimesions(requireActivity(), true)[0]
                val side = screenWidth / 5
                gridview.setPadding(side, 0, side, 0)
                gridview.onItemClickListener = this@TournamentFragment
                gridview.adapter = TournamentAdapter(
                    activity,
                    screenWidth / 4
                )
            } ?: run {
                // The seven rows pass indices 0 to 6 in order, so each row's position in the
                // layout must match its tournament index.
                linearLayout1?.setOnClickListener {
                    val intent = Intent(activity, TournamentInfoActivity::class.java)
                    intent.putExtra(TournamentInfoActivity.EXTRA_NAME_TOURNAMENT_INDEX, 0)
                    requireActivity().startActivity(intent)
                }
                linearLayout2?.setOnClickListener {
                    val intent = Intent(activity, TournamentInfoActivity::class.java)
                    intent.putExtra(TournamentInfoActivity.EXTRA_NAME_TOURNAMENT_INDEX, 1)
                    requireActivity().startActivity(intent)
                }
                linearLayout3?.setOnClickListener {
                    val intent = Intent(activity, TournamentInfoActivity::class.java)
                    intent.putExtra(TournamentInfoActivity.EXTRA_NAME_TOURNAMENT_INDEX, 2)
                    requireActivity().startActivity(intent)
                }
                linearLayout4?.setOnClickListener{
                    val intent = Intent(activity, TournamentInfoActivity::class.java)
                    intent.putExtra(TournamentInfoActivity.EXTRA_NAME_TOURNAMENT_INDEX, 3)
                    requireActivity().startActivity(intent)
                }
                linearLayout5?.setOnClickListener {
                    val intent = Intent(activity, TournamentInfoActivity::class.java)
                    intent.putExtra(TournamentInfoActivity.EXTRA_NAME_TOURNAMENT_INDEX, 4)
                    requireActivity().startActivity(intent)
                }
                linearLayout6?.setOnClickListener {
                    val intent = Intent(activity, TournamentInfoActivity::class.java)
                    intent.putExtra(TournamentInfoActivity.EXTRA_NAME_TOURNAMENT_INDEX, 5)
                    requireActivity().startActivity(intent)
                }
                linearLayout7?.setOnClickListener {
                    val intent = Intent(activity, TournamentInfoActivity::class.java)
                    intent.putExtra(TournamentInfoActivity.EXTRA_NAME_TOURNAMENT_INDEX, 6)
                    requireActivity().startActivity(intent)
                }
            }
        }
    }

    /**
     * position is compared with TournamentNew ordinals, so the grid's item order must follow the
     * enum's order. Three positions start an asynchronous load whose result arrives later as an
     * event. Every other position is passed straight through as the tournament index.
     */
    override fun onItemClick(parent: AdapterView<*>?, view: View, position: Int, id: Long) {
        if (position == ru.cydatra.android.model.tournament.TournamentNew.LegionSupercup.ordinal) {
            viewModel.loadSupercups()
        } else if (position == ru.cydatra.android.model.tournament.TournamentNew.FederationTournament.ordinal) {
            // The cast throws if the host is not a CydatraActivity, and !! throws a
            // NullPointerException when there is no session or team.
            val team =
                (activity as CydatraActivity).sessionData?.team!!
            // The country ordinal serves as the federation id. The same value is later sent to
            // TablesActivity.
            viewModel.loadTable(team.country.ordinal, CydatraApplication.getLanguage())
        } else if (position == ru.cydatra.android.model.tournament.TournamentNew.FederationCup.ordinal) {
            val team =
                (activity as CydatraActivity).sessionData?.team!!
            // The cup lookup needs both the team and the current server season, so a missing
            // serverState also throws here.
            val season =
                (activity as CydatraActivity).sessionData?.serverState?.season!!

            viewModel.loadCupInfo(team, season)
        } else {
            val intent = Intent(activity, TournamentInfoActivity::class.java)
            intent.putExtra(TournamentInfoActivity.EXTRA_NAME_TOURNAMENT_INDEX, position)
            requireActivity().startActivity(intent)
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()

        // Collection runs only while the fragment is at least STARTED. It is cancelled on stop and
        // restarted on the next start, so navigation never fires from a stopped screen.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.events.collect { event -> consumeEvent(event) }
            }
        }

    }

    /**
     * Event types not listed are ignored on purpose through the else branch.
     */
    private fun consumeEvent(event: TournamentEvent) {
        when (event) {
            is TournamentEvent.Error -> onErrorReceived(event.error)
            is TournamentEvent.TableResult -> onTableResultReceived(event.table)
            is TournamentEvent.CupInfoResult -> onCupInfoResultReceived(event.cupInfo)
            is TournamentEvent.SupercupResult -> onSupercupResultReceived(event.supercup)
            else -> Unit
        }
    }

    private fun onSupercupResultReceived(supercup: Array<Array<Match>>?) {
        // A null result and an empty array are handled alike, with a fixed message dialog instead
        // of navigation.
        if (supercup != null && supercup.isNotEmpty()) {
            val intent = Intent(activity, TournamentInfoActivity::class.java)
            // The LegionSupercup ordinal tells TournamentInfoActivity which tournament to show.
            // The loaded match grid travels with it as a Serializable extra.
            intent.putExtra(TournamentInfoActivity.EXTRA_NAME_TOURNAMENT_INDEX, ru.cydatra.android.model.tournament.TournamentNew.LegionSupercup.ordinal)
            intent.putExtra(TournamentInfoActivity.EXTRA_NAME_SUPERCUP, supercup as Serializable)
            requireActivity().startActivity(intent)
        } else {
            (requireActivity() as CydatraActivity).showSimpleMessageDialog("Ошибка", "Невозможно загрузить турнир. Возможно, матчи еще не сыграны.", null)
        }
    }

    private fun onTableResultReceived(table: Table?) {
        table?.let {
            val intent = Intent(activity, TablesActivity::class.java)
            // The federation id is read again from session data rather than from the table, so it
            // matches the one used in the loadTable request.
            intent.putExtra(TablesActivity.DATA_KEY_TABLE, it as Serializable)
            intent.putExtra(
                TablesActivity.DATA_FEDERATION_ID,
                (activity as CydatraActivity).sessionData?.team!!.country.ordinal
            )
            startActivity(intent)

        } ?: run {
            (activity as CydatraActivity).showSimpleMessageDialog(ru.cydatra.android.R.string.table, ru.cydatra.android.R.string.table_error_message, null)
        }
    }

    /**
     * Sends the loaded cup info to CupsActivity. The federation name comes from
     * ObjectResourceMapper's string resource for the team's country.
     */
    private fun onCupInfoResultReceived(cupInfo: CupInfo?) {
        cupInfo?.let {
            val intent = Intent(activity, CupsActivity::class.java)
            intent.putExtra(CupsActivity.DATA_KEY_TABLE, it as Serializable)
            // This debug log builds the same localized country name that is sent in the extras
            // below.
            Timber.d("TournamentFragement LoadCupAsyncTask  activity.getString(ObjectResourceMapper.getString( ((CydatraActivity) activity).sessionData.getTeam().getCountry()) is "
                        + requireActivity().getString(ObjectResourceMapper.getString((activity as CydatraActivity).sessionData?.team!!.country)))
            intent.putExtra(
                CupsActivity.DATA_KEY_FEDARATION_NAME,
                requireActivity().getString(
                    ObjectResourceMapper.getString(
                        (activity as CydatraActivity).sessionData?.team!!.country
                    )
                )
            )
            // The same localized federation name goes under a second key as the header text, so
            // both keys always carry the same string.
            intent.putExtra(
                CupsActivity.DATA_SHOW_IN_HEADER_STRING,
                requireActivity().getString(
                    ObjectResourceMapper.getString(
                        (activity as CydatraActivity).sessionData?.team!!.country
                    )
                )
            )
            // The country ordinal is the federation id, matching the value used in
            // onTableResultReceived.
            intent.putExtra(
                CupsActivity.DATA_FEDERATION_ID,
                (activity as CydatraActivity).sessionData?.team!!.country.ordinal
            )
            startActivity(intent)
        } ?: run {
            (activity as CydatraActivity).showSimpleMessageDialog(ru.cydatra.android.R.string.table, ru.cydatra.android.R.string.cup_error_message, null)
        }
    }
}
