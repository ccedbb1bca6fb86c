/*
 * Runs structure repair and upgrade use cases in the background and reports each outcome to the UI
 * as a one-shot event. Each public method shows the loading indicator right away and launches a
 * coroutine in modelScope. That coroutine awaits a Result from its use case, hides loading and
 * sends either a result event or an Error event. Both methods feed one shared channel, which the
 * UI reads through events.
 */
package ru.cydatra.android.presentation.viewmodel.structure

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import ru.cydatra.android.core.presentation.uiconfigs.loading.hideLoading
import ru.cydatra.android.core.presentation.uiconfigs.loading.showLoading
import ru.cydatra.android.core.presentation.viewmodel.BaseViewModel
import ru.cydatra.android.domain.usecase.RepairStructureUseCase
import ru.cydatra.android.domain.usecase.UpgradeStructureUseCase
import ru.cydatra.android.extensions.toException
import ru.cydatra.android.model.structure.Structure
import ru.cydatra.android.model.structure.StructureTypes
import ru.cydatra.android.presentation.model.structure.StructureWorksEvent

@HiltViewModel
class StructureWorksViewModel @Inject constructor(
    private val repairStructureUseCase: RepairStructureUseCase,
    private val upgradeStructureUseCase: UpgradeStructureUseCase,
) : BaseViewModel() {

    /**
     * Channel() has rendezvous capacity, so send suspends the launched coroutine until a collector
     * takes the event rather than dropping it.
     */
    private val mutableEvents: Channel<StructureWorksEvent> = Channel()
    /**
     * receiveAsFlow hands each event to a single collector, so two collectors would split events
     * rather than both seeing each one.
     */
    val events: Flow<StructureWorksEvent> = mutableEvents.receiveAsFlow()

    fun repair(structure: Structure, percent: Int) {
        showLoading()
        modelScope.launch {
            val result = repairStructureUseCase(structure, percent)
            // A Result is either success or failure, so exactly one of the two blocks runs and
            // loading is hidden once.
            if (result.isSuccess) {
                hideLoading()
                mutableEvents.send(StructureWorksEvent.RepairResult(result.getOrThrow()))
            }
            // exceptionOrNull is non-null only when the use case failed.
            result.exceptionOrNull()?.let {
                hideLoading()
                mutableEvents.send(StructureWorksEvent.Error(it.toException()))
            }
        }
    }

    /**
     * Follows the same loading, result and error flow as repair, but without a percent argument.
     */
    fun upgrade(type: StructureTypes) {
        showLoading()
        modelScope.launch {
            val result = upgradeStructureUseCase(type)
            if (result.isSuccess) {
                hideLoading()
                mutableEvents.send(StructureWorksEvent.UpgradeResult(result.getOrThrow()))
            }
            result.exceptionOrNull()?.let {
                hideLoading()
                mutableEvents.send(StructureWorksEvent.Error(it.toException()))
            }
        }
    }
}
