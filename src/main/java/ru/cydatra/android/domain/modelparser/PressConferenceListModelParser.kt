/*
 * Declares a parser that turns fetched content into a list of PressConference.
 */
package ru.cydatra.android.domain.modelparser

import ru.cydatra.android.core.domain.modelparser.ModelParser
import ru.cydatra.android.model.pressconference.PressConference

interface PressConferenceListModelParser: ModelParser<List<PressConference>>
