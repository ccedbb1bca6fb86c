/*
 * Keeps a sponsor list and a season list taken from a Bundle and writes them back on save. It
 * loads sponsor signs for three sections in parallel and reports the result as one event. init
 * must run before saveInstanceState or any use of sponsors or seasons, since both are lateinit.
 */
package ru.cydatra.android.presentation.viewmodel.sponsor

import android.os.Bundle
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import ru.cydatra.android.core.presentation.uiconfigs.loading.hideLoading
import ru.cydatra.android.core.presentation.uiconfigs.loading.showLoading
import ru.cydatra.android.core.presentation.viewmodel.BaseViewModel
import ru.cydatra.android.domain.usecase.LoadSponsorSignUseCase
import ru.cydatra.android.extensions.toException
import ru.cydatra.android.model.sponsor.Sponsor
import ru.cydatra.android.model.sponsor.SponsorSection
import ru.cydatra.android.presentation.model.sponsor.SponsorHistoryEvent

@HiltViewModel
class SponsorHistoryViewModel @Inject constructor(
    private val loadSponsorSignUseCase: LoadSponsorSignUseCase,
) : BaseViewModel() {

    private companion object {
        const val DATA_KEY_SPONSORS = "DATA_KEY_SPONSORS"
        const val DATA_KEY_SEASONS = "DATA_KEY_SEASONS"
    }

    var isTutorialShown = false
    lateinit var sponsors: ArrayList<Sponsor>
    lateinit var seasons: ArrayList<Int>

    /**
     * Rendezvous channel: send suspends until a collector takes the event, and each event reaches
     * only one collector.
     */
    private val mutableEvents = Channel<SponsorHistoryEvent>()

    val events: Flow<SponsorHistoryEvent> = mutableEvents.receiveAsFlow()

    override fun init(args: Bundle) {
        // Expects args to carry both keys, the same ones saveInstanceState writes.
        sponsors = args.getSerializable(DATA_KEY_SPONSORS) as ArrayList<Sponsor>
        seasons = args.getIntegerArrayList(DATA_KEY_SEASONS) as ArrayList<Int>
    }

    override fun saveInstanceState(outState: Bundle) {
        outState.putSerializable(DATA_KEY_SPONSORS, sponsors)
        outState.putIntegerArrayList(DATA_KEY_SEASONS, seasons)
    }

    fun loadSponsorSigns() {
        showLoading()
        // All three loads start at once, so they still overlap even though they are awaited one
        // after another.
        modelScope.launch {
            val async1 =
                async { loadSponsorSignUseCase.invoke(SponsorSection.SECTION_1DIVISION_WITH_INTERCUP) }
            val async2 =
                async { loadSponsorSignUseCase.invoke(SponsorSection.SECTION_1DIVISION_NO_INTERCUP) }
            val async3 = async { loadSponsorSignUseCase.invoke(SponsorSection.SECTION_OTHER_DIVISIONS) }
            try {
                // The first failed Result throws here and skips to catch, so an event with the
                // maps is sent only when all three succeed.
                val map1 = async1.await().getOrThrow()
                val map2 = async2.await().getOrThrow()
                val map3 = async3.await().getOrThrow()
                // Loading is hidden before send, because send may suspend until the event is
                // collected.
                hideLoading()
                mutableEvents.send(SponsorHistoryEvent.SponsorSignsResult(map1, map2, map3))
            } catch (e: Exception) {
                hideLoading()
                mutableEvents.send(SponsorHistoryEvent.Error(e.toException()))
            }
        }
    }
}
