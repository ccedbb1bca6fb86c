/*
 * Pages PressConference items by asking the repository for raw text at each offset and parsing it
 * into a list.
 */
package ru.cydatra.android.data.data_source

import ru.cydatra.android.domain.modelparser.PressConferenceListModelParser
import ru.cydatra.android.domain.repository.PressConferenceRepository
import ru.cydatra.android.model.pressconference.PressConference
import ru.cydatra.android.presentation.paging.BasePagingSource

class PressConferencePagingSource(
    private val pressConferenceRepository: PressConferenceRepository,
    private val pressConferenceListModelParser: PressConferenceListModelParser,
) : BasePagingSource<PressConference>({ offset: Int ->
    val s = pressConferenceRepository.getPressConferences(offset)
    /**
     * The offset reaches the repository unchanged.
     */
    pressConferenceListModelParser.parse(s)
})
