/*
 * Backs a staff detail screen. init reads a Staff and two mode flags from the argument bundle, and
 * saveInstanceState writes the same three keys back. Each of the three actions shows loading and
 * runs its use case in modelScope. On success or failure it hides loading and sends a result or
 * Error event into a channel, which the screen reads through events. init must run before
 * hireStaff or saveInstanceState, because both read the lateinit staff.
 */
package ru.cydatra.android.presentation.viewmodel.staff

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
import ru.cydatra.android.domain.usecase.HireStaffUseCase
import ru.cydatra.android.domain.usecase.SendPlayerToDoctorUseCase
import ru.cydatra.android.domain.usecase.UpdateScoutSettingsUseCase
import ru.cydatra.android.extensions.toException
import ru.cydatra.android.model.staff.Staff
import ru.cydatra.android.presentation.model.staff.StaffInfoEvent

@HiltViewModel
class StaffInfoViewModel @Inject constructor(
    private val updateScoutSettingsUseCase: UpdateScoutSettingsUseCase,
    private val sendPlayerToDoctorUseCase: SendPlayerToDoctorUseCase,
    private val hireStaffUseCase: HireStaffUseCase
) : BaseViewModel() {

    companion object {

        /**
         * init and saveInstanceState share these keys, so a key changed in one place must change
         * in the other or restored state comes back empty.
         */
        private const val DATA_KEY_STAFF = "DATA_KEY_STAFF"
        private const val DATA_KEY_HIRE = "DATA_KEY_HIRE"
        private const val DATA_KEY_MANAGE = "DATA_KEY_MANAGE"

    }

    /**
     * A default Channel has no buffer, so send suspends until a collector takes the event, and
     * receiveAsFlow hands each event to only one collector.
     */
    private val mutableEvents = Channel<StaffInfoEvent>()

    val events: Flow<StaffInfoEvent> = mutableEvents.receiveAsFlow()

    lateinit var staff: Staff
    var isHireMode: Boolean = false
    var isManagementMode: Boolean = false

    override fun init(args: Bundle) {
        // The cast throws if the bundle holds no Staff under this key, while the two flags fall
        // back to false when absent.
        staff = args.getSerializable(DATA_KEY_STAFF) as Staff
        isHireMode = args.getBoolean(DATA_KEY_HIRE, false)
        isManagementMode = args.getBoolean(DATA_KEY_MANAGE, false)
    }

    /**
     * Reading staff here throws UninitializedPropertyAccessException if init never ran.
     */
    override fun saveInstanceState(outState: Bundle) = with(outState) {
        putSerializable(DATA_KEY_STAFF, staff)
        putBoolean(DATA_KEY_HIRE, isHireMode)
        putBoolean(DATA_KEY_MANAGE, isManagementMode)
    }

    fun updateScoutSettings(
        ageFrom: Int,
        ageTo: Int,
        region: Int,
        position: String,
        realLevel: Int
    ) {
        // Every branch below calls hideLoading before send, so the indicator clears on both
        // outcomes even while send waits for a collector.
        showLoading()
        modelScope.launch {
            updateScoutSettingsUseCase(ageFrom, ageTo, region, position, realLevel)
                .onSuccess {
                    hideLoading()
                    mutableEvents.send(StaffInfoEvent.UpdateScoutResult(it))
                }
                .onFailure {
                    hideLoading()
                    mutableEvents.send(StaffInfoEvent.Error(it.toException()))
                }
        }
    }

    fun sendPlayerToDoctor(playerId: Int) {
        showLoading()
        modelScope.launch {
            sendPlayerToDoctorUseCase(playerId)
                .onSuccess {
                    hideLoading()
                    mutableEvents.send(StaffInfoEvent.SendPlayerResult(it))
                }
                .onFailure {
                    hideLoading()
                    mutableEvents.send(StaffInfoEvent.Error(it.toException()))
                }
        }
    }

    fun hireStaff(salary: Int, contract: Int) {
        showLoading()
        modelScope.launch {
            // The use case receives contract before salary, the reverse of this method's parameter
            // order.
            hireStaffUseCase(staff.id, contract, salary)
                .onSuccess {
                    hideLoading()
                    mutableEvents.send(StaffInfoEvent.HireStaffResult(it))
                }
                .onFailure {
                    hideLoading()
                    mutableEvents.send(StaffInfoEvent.Error(it.toException()))
                }
        }
    }

}
