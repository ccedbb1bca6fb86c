/*
 * Declares a parser that turns fetched content into a single Staff.
 */
package ru.cydatra.android.domain.modelparser

import ru.cydatra.android.core.domain.modelparser.ModelParser
import ru.cydatra.android.model.staff.Staff

interface StaffModelParser : ModelParser<Staff>
