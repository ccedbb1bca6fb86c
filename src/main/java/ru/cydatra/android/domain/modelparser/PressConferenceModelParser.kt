/*
 * Declares a parser for a single PressConference, configured by the integer properties id and nat.
 */
package ru.cydatra.android.domain.modelparser

import ru.cydatra.android.core.domain.modelparser.ModelParser
import ru.cydatra.android.model.pressconference.PressConference

interface PressConferenceModelParser: ModelParser<PressConference> {

    var id: Int
    var nat: Int
}
