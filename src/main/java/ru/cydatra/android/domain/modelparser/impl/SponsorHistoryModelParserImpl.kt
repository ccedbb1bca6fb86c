/*
 * Parses a sponsor history payload into a map from season number to Sponsor, in input order.
 * Records are separated by "<br>", and the fields in each record are separated by a single
 * backslash. Each record yields one Sponsor built from eleven positional fields.
 */
package ru.cydatra.android.domain.modelparser.impl

import android.text.TextUtils
import javax.inject.Inject
import ru.cydatra.android.domain.modelparser.SponsorHistoryModelParser
import ru.cydatra.android.model.sponsor.Sponsor

class SponsorHistoryModelParserImpl @Inject constructor(
) : SponsorHistoryModelParser {

    /**
     * Empty content returns an empty map. A later record with a repeated season replaces the
     * earlier value but keeps its first position in the LinkedHashMap. A non-numeric numeric field
     * makes Integer.parseInt throw NumberFormatException.
     */
    override suspend fun parse(content: String): Map<Int, Sponsor> {
        val result = LinkedHashMap<Int, Sponsor>()

        if (TextUtils.isEmpty(content))
            return result

        val sponsorsHistory = content.split("<br>".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        for (sponsor in sponsorsHistory) {
            val params = sponsor.split("\\\\".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            val season = Integer.parseInt(params[0])
            val sponsorId = Integer.parseInt(params[1])
            val sponsorName = params[2].replace("&quot;", "\"")
            val champTask = params[3]
            val champPrize = Integer.parseInt(params[4])
            val cupTask = params[5]
            val cupPrize = Integer.parseInt(params[6])
            val intercupTask = params[7]
            val intercupPrize = Integer.parseInt(params[8])
            val extraTask = params[9]
            val extraPrize = Integer.parseInt(params[10])

            result[season] = Sponsor(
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
