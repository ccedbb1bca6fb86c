/*
 * Sealed outcomes of staff actions: separate string results for sending a player, updating a scout
 * and hiring staff, or an exception.
 */
package ru.cydatra.android.presentation.model.staff

sealed class StaffInfoEvent {

    class SendPlayerResult(val result: String) : StaffInfoEvent()
    class UpdateScoutResult(val result: String) : StaffInfoEvent()
    class HireStaffResult(val result: String) : StaffInfoEvent()
    class Error(val error: Exception) : StaffInfoEvent()
}
