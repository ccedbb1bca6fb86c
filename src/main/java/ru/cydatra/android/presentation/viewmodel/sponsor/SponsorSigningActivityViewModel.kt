/*
 * Keeps three pairs of sponsor lists and id arrays for a signing screen, reading them from the
 * launch bundle in init and writing them back under the same keys in saveInstanceState. Signing a
 * contract shows loading and runs the use case in modelScope. It then hides loading and sends the
 * outcome as a one-shot event through a channel that is exposed as a Flow.
 */
package ru.cydatra.android.presentation.viewmodel.sponsor

import android.os.Bundle
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import ru.cydatra.android.core.presentation.uiconfigs.loading.hideLoading
import ru.cydatra.android.core.presentation.uiconfigs.loading.showLoading
import ru.cydatra.android.core.presentation.viewmodel.BaseViewModel
import ru.cydatra.android.domain.usecase.SignSponsorContractUseCase
import ru.cydatra.android.extensions.toException
import ru.cydatra.android.model.sponsor.Sponsor
import ru.cydatra.android.presentation.model.sponsor.SponsorSigningActivityEvent

@HiltViewModel
class SponsorSigningActivityViewModel @Inject constructor(
    private val signSponsorContractUseCase: SignSponsorContractUseCase
) : BaseViewModel() {

    /**
     * Each numbered list goes with the id array of the same number, and both are read and saved
     * together under matching numbered keys.
     */
    var sponsors1: ArrayList<Sponsor>? = null
    var sponsorIds1: IntArray? = null
    var sponsors2: ArrayList<Sponsor>? = null
    var sponsorIds2: IntArray? = null
    var sponsors3: ArrayList<Sponsor>? = null
    var sponsorIds3: IntArray? = null

    /**
     * A Channel built with no capacity is unbuffered, so send suspends until the screen collects.
     * receiveAsFlow hands each event to only one collector, so each result is consumed once.
     */
    private val mutableEvents = Channel<SponsorSigningActivityEvent>()
    val events: Flow<SponsorSigningActivityEvent> = mutableEvents.receiveAsFlow()

    /**
     * A sponsor list or id array missing from args (a section with no offers) stays null.
     */
    override fun init(args: Bundle) {
        // The cast gives null when the key is absent. A stored value that is not an ArrayList
        // would throw ClassCastException, and the element type is not checked.
        sponsors1 = args.getSerializable("DATA_KEY_SPONSORS1") as ArrayList<Sponsor>?
        sponsorIds1 = args.getIntArray("DATA_KEY_SEASONS1")

        sponsors2 = args.getSerializable("DATA_KEY_SPONSORS2") as ArrayList<Sponsor>?
        sponsorIds2 = args.getIntArray("DATA_KEY_SEASONS2")

        sponsors3 = args.getSerializable("DATA_KEY_SPONSORS3") as ArrayList<Sponsor>?
        sponsorIds3 = args.getIntArray("DATA_KEY_SEASONS3")
    }

    /**
     * Uses the same keys that init reads, so a bundle written here can be given to init to recover
     * these fields. Null fields are stored as null.
     */
    override fun saveInstanceState(outState: Bundle) {
        outState.putSerializable("DATA_KEY_SPONSORS1", sponsors1)
        outState.putIntArray("DATA_KEY_SEASONS1", sponsorIds1)

        outState.putSerializable("DATA_KEY_SPONSORS2", sponsors2)
        outState.putIntArray("DATA_KEY_SEASONS2", sponsorIds2)

        outState.putSerializable("DATA_KEY_SPONSORS3", sponsors3)
        outState.putIntArray("DATA_KEY_SEASONS3", sponsorIds3)
    }

    fun signContract(contractId: Int) {
        // Loading is shown before the launch so it covers the whole call. Each branch hides it
        // before sending, because send may suspend until the event is collected.
        showLoading()
        modelScope.launch {
            val result = signSponsorContractUseCase(contractId)

            // For a given Result only one of onSuccess and onFailure runs its block, so exactly
            // one event is sent per call.
            result.onSuccess {
                hideLoading()
                mutableEvents.send(SponsorSigningActivityEvent.SignResult(it))
            }
            result.onFailure {
                hideLoading()
                mutableEvents.send(SponsorSigningActivityEvent.Error(it.toException()))
            }
        }
    }
}
