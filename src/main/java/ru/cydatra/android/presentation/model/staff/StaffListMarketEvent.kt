/*
 * Sealed outcome of loading the staff market: a list of Staff or a wrapped exception.
 */
package ru.cydatra.android.presentation.model.staff

import ru.cydatra.android.model.staff.Staff

sealed class StaffListMarketEvent {

    class StaffListResult(val staff: List<Staff>) : StaffListMarketEvent()
    class Error(val error: Exception) : StaffListMarketEvent()
}
