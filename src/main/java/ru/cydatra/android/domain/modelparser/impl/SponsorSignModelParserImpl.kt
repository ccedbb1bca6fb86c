/*
 * Parses a sponsor signing response into a map from offer id to Sponsor. A few whole-response
 * codes are checked first and turned into exceptions or an empty result. Any other body is read
 * with the same "<br>" and backslash layout as the history parser, except that field 0 is the
 * offer id used as the map key.
 */
package ru.cydatra.android.domain.modelparser.impl

import javax.inject.Inject
import ru.cydatra.android.domain.modelparser.SponsorSignModelParser
import ru.cydatra.android.model.sponsor.SigningClosedException
import ru.cydatra.android.model.sponsor.SigningDoneException
import ru.cydatra.android.model.sponsor.SigningWrongSectionException
import ru.cydatra.android.model.sponsor.Sponsor

class SponsorSignModelParserImpl @Inject constructor(
) : SponsorSignModelParser {

    override suspend fun parse(content: String): HashMap<Int, Sponsor> {
        val result = LinkedHashMap<Int, Sponsor>()

        // Only an exact match of the whole content counts here. "0" throws SigningClosedException,
        // "1" throws SigningDoneException and "-1" throws SigningWrongSectionException, and each
        // reaches the caller. "-2" yields an empty map, and any other string falls through to
        // record parsing.
        when (content) {
            "0" -> throw SigningClosedException()
            "1" -> throw SigningDoneException()
            "-1" -> throw SigningWrongSectionException()
            "-2" -> return result
        }

        val offers = content.split("<br>".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        for (offerStr in offers) {
            val offer = offerStr.split("\\\\".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            val chooseOfferId = Integer.parseInt(offer[0])
            val sponsorId = Integer.parseInt(offer[1])
            val sponsorName = offer[2].replace("&quot;", "\"")
            val champTask = offer[3]
            val champPrize = Integer.parseInt(offer[4])
            val cupTask = offer[5]
            val cupPrize = Integer.parseInt(offer[6])
            val intercupTask = offer[7]
            val intercupPrize = Integer.parseInt(offer[8])
            val extraTask = offer[9]
            val extraPrize = Integer.parseInt(offer[10])

            result[chooseOfferId] = Sponsor(
                sponsorId,
                sponsorName,
                champTask,
                champPrize,
                cupTask,
                cupPrize,
                intercupTask,
                intercupPrize,
                extraTask,
                extraPrize
            )
        }

        return result
    }
}
