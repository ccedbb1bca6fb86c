/*
 * Signs a sponsor contract and reports the outcome as a one-shot event. Loading is shown, the use
 * case runs in modelScope, loading is hidden, and then a SignResult or Error is sent through a
 * channel that is exposed as a Flow.
 */
package ru.cydatra.android.presentation.viewmodel.sponsor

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
import ru.cydatra.android.presentation.model.sponsor.SponsorSigningEvent

@HiltViewModel
class SponsorSigningViewModel @Inject constructor(
    private val signSponsorContractUseCase: SignSponsorContractUseCase
) : BaseViewModel() {

    /**
     * The channel is unbuffered, so send suspends until the screen collects, and each event
     * reaches only one collector.
     */
    private val mutableEvents = Channel<SponsorSigningEvent>()
    val events: Flow<SponsorSigningEvent> = mutableEvents.receiveAsFlow()

    fun signContract(contractId: Int) {
        // Shown before the coroutine starts so the indicator spans the whole use-case call.
        showLoading()
        modelScope.launch {
            val result = signSponsorContractUseCase(contractId)

            result.onSuccess {
                hideLoading()
                mutableEvents.send(SponsorSigningEvent.SignResult(it))
            }
            // The failure is converted with toException before it is wrapped, so Error carries an
            // Exception.
            result.onFailure {
                hideLoading()
                mutableEvents.send(SponsorSigningEvent.Error(it.toException()))
            }
        }
    }
}
