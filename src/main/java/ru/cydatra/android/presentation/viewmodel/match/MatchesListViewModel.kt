/*
 * Backs a match list screen. After setArguments stores the mode, team and season codes, it can
 * load a season's matches, a match's player composition request or a match report. Each outcome is
 * sent as a MatchesListEvent through one channel. loadGames runs in viewModelScope with no loading
 * indicator. The other two loads show loading, launch in modelScope and hide loading on both
 * success and failure.
 */
package ru.cydatra.android.presentation.viewmodel.match

import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import ru.cydatra.android.CydatraApplication
import ru.cydatra.android.core.presentation.uiconfigs.loading.hideLoading
import ru.cydatra.android.core.presentation.uiconfigs.loading.showLoading
import ru.cydatra.android.core.presentation.viewmodel.BaseViewModel
import ru.cydatra.android.domain.usecase.LoadCompositionRequestUseCase
import ru.cydatra.android.domain.usecase.LoadGamesUseCase
import ru.cydatra.android.domain.usecase.LoadMatchReportUseCase
import ru.cydatra.android.extensions.toException
import ru.cydatra.android.model.SessionData
import ru.cydatra.android.model.match.Match
import ru.cydatra.android.model.team.Team
import ru.cydatra.android.presentation.model.match.MatchesListEvent
import timber.log.Timber

@HiltViewModel
class MatchesListViewModel @Inject constructor(
    private val loadGamesUseCase: LoadGamesUseCase,
    private val loadCompositionRequestUseCase: LoadCompositionRequestUseCase,
    private val loadMatchReportUseCase: LoadMatchReportUseCase,
    private val sessionData: SessionData
) : BaseViewModel() {

    /** Режим отображения списка матчей: для заявки либо нет */
    private var modeLoadRequest = false

    /** Команда, для которой загружается список матчей */
    private lateinit var team: Team

    /** Коды сезона для отображения списка матчей */
    private lateinit var seasons: IntArray

    /** Канал событий */
    private val mutableEvents = Channel<MatchesListEvent>()
    /**
     * Each event reaches one collector only, and every send suspends until that collector receives
     * it.
     */
    val events: Flow<MatchesListEvent> = mutableEvents.receiveAsFlow()

    /**
     * Загрузка списка матчей выбранного сезона
     * @param seasonIndex индекс сезона
     */
    fun loadGames(seasonIndex: Int) {
        // Reading seasons here throws before any coroutine starts if setArguments has not been
        // called or seasonIndex is outside the array; with three codes, only 0 to 2 work.
        val season = seasons[seasonIndex]
        viewModelScope.launch {
            // The season code, the stored team and the current application language together
            // select the matches.
            val result = loadGamesUseCase(season, team, CydatraApplication.language)
            result.onSuccess {
                if (modeLoadRequest) {
                    // In request mode, matches whose compositionPath is null or empty are dropped
                    // and the rest are sorted by day ascending; with paths null, "" and a real
                    // path, only the last match remains.
                    val list = it.filter { !it.compositionPath.isNullOrEmpty() }.sortedBy { it.day }
                    mutableEvents.send(MatchesListEvent.GamesResult(list))
                } else
                    mutableEvents.send(MatchesListEvent.GamesResult(it))
            }
            // A failure is logged with Timber before it is turned into an Exception and sent as an
            // Error event.
            result.exceptionOrNull()?.let {
                Timber.e(it)
                mutableEvents.send(MatchesListEvent.Error(it.toException()))
            }
        }
    }

    /**
     * Загрузка заявки игроков из веб-страницы матча
     * @param url ссылка на заявку игроков
     */
    fun loadCompositionRequest(url: String) {
        showLoading()
        modelScope.launch {
            val result = loadCompositionRequestUseCase(sessionData, url)
            result.onSuccess {
                // Loading is hidden before send, which can suspend until the screen collects the
                // event.
                hideLoading()
                mutableEvents.send(MatchesListEvent.CompositionResult(it))
            }
            result.exceptionOrNull()?.let {
                hideLoading()
                mutableEvents.send(MatchesListEvent.Error(it.toException()))
            }
        }
    }

    /**
     * Загрузка отчёта матча
     * @param match Сведения о матче
     */
    fun loadGameReport(match: Match) {
        showLoading()
        modelScope.launch {
            // The report is selected by the match's reportId, reportNat and mode.
            val result = loadMatchReportUseCase(match.reportId, match.reportNat, match.mode)
            result.onSuccess {
                hideLoading()
                mutableEvents.send(MatchesListEvent.MatchReportResult(it))
            }
            result.exceptionOrNull()?.let {
                hideLoading()
                mutableEvents.send(MatchesListEvent.Error(it.toException()))
            }
        }
    }

    /**
     * This must run before loadGames, which reads team and seasons; calling it again replaces all
     * three values for later loads.
     */
    fun setArguments(modeLoadRequest: Boolean, team: Team, seasons: IntArray) {
        this.modeLoadRequest = modeLoadRequest
        this.team = team
        this.seasons = seasons
    }
}
