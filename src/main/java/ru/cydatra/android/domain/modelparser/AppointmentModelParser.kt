/*
 * Declares a parser that yields Appointments, with a mutable mode that the implementation reads
 * during parse.
 */
package ru.cydatra.android.domain.modelparser

import ru.cydatra.android.core.domain.modelparser.ModelParser
import ru.cydatra.android.model.appointment.Appointments

interface AppointmentModelParser: ModelParser<Appointments> {

    var mode: Int

}
