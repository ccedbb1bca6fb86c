/*
 * Sealed outcome of loading sponsor signings: either three Int-keyed sponsor maps or a wrapped
 * exception.
 */
package ru.cydatra.android.presentation.model.sponsor

import java.util.HashMap

import ru.cydatra.android.model.sponsor.Sponsor

sealed class SponsorHistoryEvent {

    /**
     * The maps are typed as HashMap, so a read-only Map must be copied before it can be passed in.
     */
    class SponsorSignsResult(
        val sponsors1: HashMap<Int, Sponsor>,
        val sponsors2: HashMap<Int, Sponsor>,
        val sponsors3: HashMap<Int, Sponsor>
    ) : SponsorHistoryEvent()
    class Error(val error: Exception) : SponsorHistoryEvent()
}
