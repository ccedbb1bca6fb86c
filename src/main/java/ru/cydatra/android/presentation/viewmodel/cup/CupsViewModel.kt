/*
 * Pages a cup table backwards and forwards by season. init reads the table, header text, cache and
 * federation id from a Bundle and sets the season bounds, and saveInstanceState writes the same
 * keys back. loadNext and loadPrevious work out the adjacent season, fetch it through the use case
 * inside modelScope, and push the outcome into a channel that the screen reads through events.
 * init must run before either load call, because cupInfo is lateinit.
 */
package ru.cydatra.android.presentation.viewmodel.cup

import android.os.Bundle
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import ru.cydatra.android.core.presentation.uiconfigs.loading.hideLoading
import ru.cydatra.android.core.presentation.uiconfigs.loading.showLoading
import ru.cydatra.android.core.presentation.viewmodel.BaseViewModel
import ru.cydatra.android.domain.usecase.LoadCupInfoUseCase
import ru.cydatra.android.extensions.toException
import ru.cydatra.android.model.SessionData
import ru.cydatra.android.model.cup.CupInfo
import ru.cydatra.android.presentation.model.cup.CupsEvent
import ru.cydatra.android.presentation.view.cup.CupsActivity
import javax.inject.Inject

@HiltViewModel
class CupsViewModel @Inject constructor(
    private val loadCupInfoUseCase: LoadCupInfoUseCase,
    private val sessionData: SessionData
): BaseViewModel() {

    //<editor-fold desc="Fields">
    lateinit var cupInfo: CupInfo
    /**
     * Filled from the Bundle in init, with an empty string when the key is absent.
     */
    lateinit var federationName: String
    lateinit var stringShowInHeader: String
    /**
     * Keyed by season as text, for example "2021".
     */
    lateinit var cache: HashMap<String, CupInfo>
    /**
     * Upper bound for loadNext; init only raises it from 0 to the season of the first team.
     */
    var intMaxSeason: Int = 0
    /**
     * -1 means no federation id was passed, and the loads then fall back to the session team's
     * country.
     */
    var intFederationId: Int = -1
    //</editor-fold>

    private val _events = Channel<CupsEvent>()
    /**
     * receiveAsFlow hands each event to only one collector, and the default Channel has no buffer,
     * so send suspends until the screen collects.
     */
    val events: Flow<CupsEvent> = _events.receiveAsFlow()

    //<editor-fold desc="Init">
    override fun init(args: Bundle) {
        // The table is required: the !! throws if the Bundle lacks it.
        cupInfo = args.getSerializable(CupsActivity.DATA_KEY_TABLE)!! as CupInfo
        federationName = args.getString(CupsActivity.DATA_KEY_FEDARATION_NAME) ?: ""
        stringShowInHeader = args.getString(CupsActivity.DATA_SHOW_IN_HEADER_STRING) ?: ""
        // With no saved cache, a new map is seeded with the current table under its season, for
        // example 2021 becoming the key "2021".
        cache = (args.getSerializable(CupsActivity.DATA_KEY_CACHE) as HashMap<String, CupInfo>?)
            ?: hashMapOf<String, CupInfo>().also {newCache ->
                if (cupInfo.cupTeams.isNotEmpty()) {
                    newCache[cupInfo.cupTeams.first().season.toString()] = cupInfo
                }
            }
        intFederationId = args.getInt(CupsActivity.DATA_FEDERATION_ID, -1)
        if (cupInfo.cupTeams.isNotEmpty()) {
            val season = cupInfo.cupTeams.first().season
            // With an empty team list the current season stays 0.
            intCurrentSeason = season
            if (season > intMaxSeason) {
                intMaxSeason = season
            }
        }
    }

    /**
     * Writes the keys that init reads, so a restore rebuilds the same state; the season fields are
     * not saved and are worked out again in init.
     */
    override fun saveInstanceState(outState: Bundle) {
        with(outState) {
            putSerializable(CupsActivity.DATA_KEY_TABLE, cupInfo)
            putString(CupsActivity.DATA_KEY_FEDARATION_NAME, federationName)
            putSerializable(CupsActivity.DATA_KEY_CACHE, cache)
            putString(CupsActivity.DATA_SHOW_IN_HEADER_STRING, stringShowInHeader)
            putInt(CupsActivity.DATA_FEDERATION_ID, intFederationId)
        }
    }
    //</editor-fold>

    //<editor-fold desc="Logic">
    var intCurrentSeason: Int = 0

    fun loadNext() {
        // Example: current 2021 and max 2021 give 2022 > 2021, so TableNext(null) is sent and
        // nothing is loaded.
        if (intCurrentSeason+1 > intMaxSeason) {
            // No later season to load
            modelScope.launch { _events.send(CupsEvent.TableNext(null)) }
            return
        }
        // The loading indicator is shown only when a request is actually made.
        showLoading()
        val seasonToLoad = intCurrentSeason+1
        modelScope.launch {
            if (intFederationId != -1) {
                loadCupInfoUseCase(
                    intFederationId,
                    seasonToLoad
                )
            } else {
                // sessionData.team must be set here, or the !! throws.
                loadCupInfoUseCase(
                    sessionData.team!!.country.ordinal,
                    seasonToLoad
                )
            }.onSuccess { cupInfo ->
                hideLoading()
                // Only the team list of the fetched season is sent on.
                _events.send(CupsEvent.TableNext(
                    cupInfo.cupTeams
                ))
            }.onFailure {
                hideLoading()
                // Loading is hidden on failure as well as on success.
                _events.send(CupsEvent.Error(it.toException()))
            }
        }
    }

    fun loadPrevious() {
        // The lower bound comes from the table's metadata: if firstSeason is 2019 and the current
        // season is 2019, then 2018 < 2019 and TablePrev(null) is sent.
        if (intCurrentSeason-1 < cupInfo.metadata.firstSeason) {
            // No earlier season to load
            modelScope.launch { _events.send(CupsEvent.TablePrev(null)) }
            return
        }
        showLoading()
        val seasonToLoad = intCurrentSeason-1
        modelScope.launch {
            if (intFederationId != -1) {
                loadCupInfoUseCase(
                    intFederationId,
                    seasonToLoad
                )
            } else {
                // Without a federation id, the session team's country is used
                loadCupInfoUseCase(
                    sessionData.team!!.country.ordinal,
                    seasonToLoad
                )
            }.onSuccess { cupInfo ->
                hideLoading()
                _events.send(CupsEvent.TablePrev(
                    cupInfo.cupTeams
                ))
            }.onFailure {
                hideLoading()
                _events.send(CupsEvent.Error(it.toException()))
            }
        }
    }
    //</editor-fold>
}
