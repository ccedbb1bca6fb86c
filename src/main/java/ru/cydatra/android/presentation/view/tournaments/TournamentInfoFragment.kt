/*
 * Shows one tournament, chosen by an index into TournamentNew passed in the fragment arguments,
 * and lets the user open its rules text or pick a season and load its playoff, group or
 * qualification data. setUpViews resolves the tournament into mTournament, which every click
 * handler and result handler reads, so it has to run before any of them. A season pick goes
 * through the host activity's spinner dialog and then calls one of three view model loads. Results
 * come back as TournamentInfoEvent values, collected in observeViewModel and routed by
 * consumeEvent to handlers that start the matching activity with Serializable extras or show an
 * error dialog.
 */
package ru.cydatra.android.presentation.view.tournaments

import android.content.Intent
import android.view.View

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import dagger.hilt.android.AndroidEntryPoint

import java.io.Serializable

import kotlinx.coroutines.launch

import ru.cydatra.android.BlurredDialog
import ru.cydatra.android.CydatraActivity
import ru.cydatra.android.CydatraApplication
import ru.cydatra.android.ObjectResourceMapper
import ru.cydatra.android.R
import ru.cydatra.android.TextActivity
import ru.cydatra.android.databinding.MoonTournamentInfoBinding
import ru.cydatra.android.domain.usecase.LoadMatchQualifyUseCase
import ru.cydatra.android.initializer.PicassoInitializer
import ru.cydatra.android.model.tournament.TournamentHelper
import ru.cydatra.android.model.tournament.TournamentNew
import ru.cydatra.android.model.tournament.group.MatchGroupTable
import ru.cydatra.android.presentation.model.tournaments.TournamentInfoEvent
import ru.cydatra.android.presentation.view.tournaments.group.GroupTableActivity
import ru.cydatra.android.presentation.view.tournaments.qualify.MatchQualifyListActivity
import ru.cydatra.android.presentation.viewmodel.tournaments.TournamentInfoViewModel

import timber.log.Timber

/**
 * The view model and binding types named as generic arguments here are the same ones the three
 * type overrides below return.
 */
@AndroidEntryPoint
class TournamentInfoFragment : Hilt_TournamentInfoFragment<TournamentInfoViewModel, MoonTournamentInfoBinding>() {
    override fun getViewBinding(): MoonTournamentInfoBinding =
        MoonTournamentInfoBinding.inflate(layoutInflater)
    override fun getViewBindingType(): Class<MoonTournamentInfoBinding> =
        MoonTournamentInfoBinding::class.java
    override fun getViewModelType(): Class<TournamentInfoViewModel> =
        TournamentInfoViewModel::class.java

    /**
     * Reading this before setUpViews has assigned it throws UninitializedPropertyAccessException.
     */
    private lateinit var mTournament: TournamentNew

    override fun setUpViews(view: View) {
        // requireArguments throws if the fragment has no arguments; a missing key reads as 0, the
        // first tournament, and an index outside TournamentNew throws
        // ArrayIndexOutOfBoundsException.
        mTournament = TournamentNew.values()[requireArguments().getInt(EXTRA_NAME_TOURNAMENT_INDEX)]
        PicassoInitializer.get().load(ObjectResourceMapper.getDrawable(mTournament)).into(binding.imageView1)
        binding.textView1.text = getString(ObjectResourceMapper.getString(TournamentHelper.getType(mTournament)))

        // правила турнира
        binding.textView2.setOnClickListener {
            // The extra keys are literal strings, so they have to stay in step with the ones
            // TextActivity reads.
            val intent = Intent(activity, TextActivity::class.java)
            intent.putExtra(
                "DATA_KEY_TEXT_RESOURCE_ID",
                ObjectResourceMapper.getString(mTournament)
            )
            // The title fills the regulations template with the name of the tournament's type, the
            // same text shown in textView1.
            intent.putExtra(
                "DATA_KEY_TITLE",
                String.format(getString(R.string.tournament_regulations_title), getString(ObjectResourceMapper.getString(TournamentHelper.getType(mTournament))))
            )
            startActivity(intent)
        }
        // плей-офф
        binding.textView3.setOnClickListener { showNewSelectSeasonDialog(MODE_PLAYOFF) }
        // групповой этап
        binding.textView4.setOnClickListener {  showNewSelectSeasonDialog(MODE_GROUP) }
        // квалификация
        binding.textView5.setOnClickListener { showNewSelectSeasonDialog(MODE_QUALIFY) }

        // HopeCup keeps only the rules and playoff entries.
        if (mTournament == TournamentNew.HopeCup) {
            binding.textView4.visibility = View.GONE
            binding.textView5.visibility = View.GONE
        }

        // The two world championships keep rules, playoff and group stage, and hide qualification
        // only.
        if (mTournament == TournamentNew.WorldChampionship || mTournament == TournamentNew.WorldYouthChampionship) {
            binding.textView5.visibility = View.GONE
        }
    }

    /**
     * Season numbers run from the server's current season down to the tournament's starting
     * season, newest first. Each title is the season label plus the number. The dialog opens on
     * the first item, the newest season. The selected index maps back into seasons.
     */
    fun showNewSelectSeasonDialog(mode: Int) {
        val seasons = ArrayList<Int>()
        val seasonTitles = ArrayList<String>()

        // Throws ClassCastException if the host activity is not a CydatraActivity.
        val server = (activity as CydatraActivity).serverState
        var i = server.season
        val startingSeason = TournamentHelper.getStartingSeason(mTournament)
        // When the starting season is later than the current one, both lists stay empty and the
        // dialog is shown with no items.
        if (startingSeason <= i) {
            while (true) {
                if (mTournament == TournamentNew.WorldChampionship || mTournament == TournamentNew.WorldYouthChampionship) {
                    // World championships list only odd seasons from 3 upward: with current season
                    // 8 and starting season 2 the list is 7, 5, 3.
                    if (i >= 3 && (i - 3) % 2 == 0) {
                        seasons.add(i)
                        seasonTitles.add(requireContext().getString(R.string.season) + " " + i)
                    }
                } else {
                    seasons.add(i)
                    seasonTitles.add(requireContext().getString(R.string.season) + " " + i)
                }
                // The check comes after the add, so the starting season itself is included.
                // Because i starts at or above startingSeason and only decreases, the loop always
                // reaches it.
                if (i == startingSeason) {
                    break
                }
                i--
            }
        }
        (activity as CydatraActivity).showSpinnerYesNoDialog(
            seasonTitles.toTypedArray(),
            0,
        ) { dialog, which ->
            val selectedSeason = seasons.getOrNull((dialog as BlurredDialog).result) ?: return@showSpinnerYesNoDialog
            // getOrNull on the line above drops an index outside seasons, so nothing loads.
            // Otherwise mode picks which view model load runs.
            if (mode == MODE_QUALIFY) {
                // Qualification is requested with an empty sections list.
                viewModel.loadQualify(
                    gameType = TournamentHelper.getType(mTournament),
                    season = selectedSeason,
                    language = CydatraApplication.getLanguage(),
                    sections = arrayListOf(),
                )
            } else if (mode == MODE_PLAYOFF) {
                // Playoff data is requested by type and season only, without a language.
                viewModel.loadAllInfo(
                    gameType = TournamentHelper.getType(mTournament),
                    season = selectedSeason,
                )
            } else if (mode == MODE_GROUP) {
                // The title is resolved here from the tournament type's name and handed to the
                // view model with the request.
                viewModel.loadGroupTable(
                    gameType = TournamentHelper.getType(mTournament),
                    title = getString(ObjectResourceMapper.getString(TournamentHelper.getType(mTournament))),
                    season = selectedSeason,
                    language = CydatraApplication.getLanguage(),
                )
            }
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()

        lifecycleScope.launch {
            // Collection stops when the lifecycle drops below STARTED and starts again on return,
            // so no events are handled while the fragment is stopped.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.events.collect {
                    consumeEvent(it)
                }
            }
        }
    }

    private fun consumeEvent(event: TournamentInfoEvent) {
        when (event) {
            is TournamentInfoEvent.QualityResult -> {
                onQualifyResultReceived(event.result)
            }

            is TournamentInfoEvent.TournamentAllInfoResult -> {
                onAllInfoResultReceived(event.result)
            }

            is TournamentInfoEvent.MatchGroupTableResult -> {
                onGroupTableResultReceived(event.result)
            }

            is TournamentInfoEvent.Error -> {
                onErrorReceived(event.error)
            }
        }
    }

    // таблица квалификации
    private fun onQualifyResultReceived(result: LoadMatchQualifyUseCase.QualifyResult) {
        // A null qualify shows the same hard-coded error dialog as an empty group table.
        if (result.qualify != null) {
            val intent = Intent(activity, MatchQualifyListActivity::class.java)
            intent.putExtra("DATA_KEY_MATCHES", result.qualify as Serializable)
            intent.putExtra("DATA_KEY_SECTIONS", result.sections as Serializable)
            // The header fills the qualification template with the type name and the season the
            // result carries.
            intent.putExtra(
                "DATA_KEY_HEADER",
                String.format(getString(R.string.tournament_qualify_title), getString(ObjectResourceMapper.getString(TournamentHelper.getType(mTournament))), result.season)
            )
            startActivity(intent)
        } else {
            (activity as CydatraActivity).showSimpleMessageDialog(
                "Ошибка",
                "Невозможно загрузить турнир. Возможно матчи еще не сыграны.", null
            )
        }
    }

    // результат загрузки турнира
    private fun onAllInfoResultReceived(result: TournamentAllInfo) {
        // Debug log of the loaded tournament's name; metadata may be null.
        Timber.d("TournamentInfoFragment LoadCupAsyncTask mTournamentAllInfo != null ${result.metadata?.tournamentName}")
        val intent = Intent(activity, NewTournamentActivity::class.java)
        // The nullable Serializable cast lets a null result pass through as a null extra.
        intent.putExtra(NewTournamentActivity.NEW_TOURNAMENT_DATA_KEY_TABLE, result as Serializable?)
        intent.putExtra(
            NewTournamentActivity.NEW_TOURNAMENT_DATA_SHOW_IN_HEADER_STRING,
            getString(ObjectResourceMapper.getString(TournamentHelper.getType(mTournament)))
        )
        startActivity(intent)
    }

    // таблица группового этапа
    private fun onGroupTableResultReceived(result: MatchGroupTable?) {
        // A null table shows an error dialog instead of opening GroupTableActivity.
        if (result != null) {
            val intent = Intent(activity, GroupTableActivity::class.java)
            intent.putExtra(GroupTableActivity.DATA_KEY_TABLE, result as Serializable?)
            startActivity(intent)
        } else {
            (activity as CydatraActivity).showSimpleMessageDialog(
                "Ошибка",
                "Невозможно загрузить турнир. Возможно матчи еще не сыграны.", null
            )
        }
    }

    /**
     * The click listeners pass these values to showNewSelectSeasonDialog, and its callback
     * compares them to choose the load.
     */
    companion object {
        private val MODE_PLAYOFF = 0
        private val MODE_QUALIFY = 1
        private val MODE_GROUP = 2

        /**
         * Argument key read in setUpViews; its value is an index into TournamentNew.values().
         */
        val EXTRA_NAME_TOURNAMENT_INDEX = "tournament_index"
    }
}
