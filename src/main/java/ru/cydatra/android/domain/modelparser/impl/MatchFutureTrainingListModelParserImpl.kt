/*
 * Turns an HTML page of upcoming training matches into MatchFutureTraining objects. The page is
 * first cut down by Jsoup.clean to a whitelist that keeps tables, divs, spans, form actions, image
 * sources, links and a few span and input attributes, then parsed again. The rows come from the
 * first child of the form posting to "/sparring/send_composition.htm", and each row's cells are
 * read by fixed position. A bad season/day cell or a missing div, image or input throws; only the
 * date is allowed to fail quietly.
 */
package ru.cydatra.android.domain.modelparser.impl

import java.text.ParseException
import java.util.Date
import javax.inject.Inject

import org.jsoup.Jsoup
import org.jsoup.safety.Whitelist

import ru.cydatra.android.domain.modelparser.MatchFutureTrainingListModelParser
import ru.cydatra.android.model.ModelUtils
import ru.cydatra.android.model.match.MatchFutureTraining
import ru.cydatra.android.model.team.TeamNull
import ru.cydatra.android.model.team.TeamTitle

class MatchFutureTrainingListModelParserImpl @Inject constructor() :
        MatchFutureTrainingListModelParser {

    override suspend fun parse(
            content: String
    ): List<MatchFutureTraining> {
        val matchList = mutableListOf<MatchFutureTraining>()
        val document = Jsoup.parse(
                Jsoup.clean(content, Whitelist.simpleText()
                        .addTags("table", "div", "span")
                        .addAttributes("form", "action")
                        .addAttributes("img", "src")
                        .addAttributes("a", "href")
                        .addAttributes("span", "name", "value", "title")
                        .addAttributes("input", "name", "value")
                )
        )
        // A page without that form yields an empty list rather than an error.
        if (document.getElementsByAttributeValue("action", "/sparring/send_composition.htm")
                        .size == 0
        ) {
            return matchList
        }
        val rows = document.getElementsByAttributeValue("action", "/sparring/send_composition.htm")[0]
                .child(0).children()
        // The loop skips both the first row and the last row, e.g. with 5 rows only indices 1, 2
        // and 3 are read.
        val rowCount = rows.size - 1
        for (i in 1 until rowCount) {
            val cells = rows[i].children()
            val seasonAndDay = cells[0].text()
            // "12-5" gives season 12 and day 5; a part that is not a number throws
            // NumberFormatException, which is not caught here.
            val seasonDayParts = seasonAndDay.split("-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            val season = seasonDayParts[0].toInt()
            val day = seasonDayParts[1].toInt()
            val dateStampString = cells[1].text()
            // An unparsable date only nulls this field, so the row is still added.
            val dateStamp: Date? = try {
                MatchFutureTraining.dateFormat.parse(dateStampString)
            } catch (e: ParseException) {
                null
            }
            // The name is the cell text with the text of the cell's first div removed and then
            // trimmed; a cell with no div throws.
            val name = cells[3].text().replace(cells[3].getElementsByTag("div")[0].text(), "").trim { it <= ' ' }
            val where = cells[4].attr("title")
            // An empty opponent cell becomes TeamNull(1).
            val opponent: TeamTitle = if (cells[5].children().size > 0)
                ModelUtils.getTeamFromElement(cells[5].child(0))
            else
                TeamNull(1)

            // The composition counts as sent only when the first image's src is exactly
            // "/images/made.gif".
            val compositionSent = cells[8].getElementsByTag("img")[0].attr("src") == "/images/made.gif"
            // Field names carry the row index, e.g. row 3 reads "random3" and "time3"; a missing
            // random field gives -1.
            val randomInputs = cells[9].getElementsByAttributeValue("name", "random$i")
            val random: Int
            random = if (randomInputs.size > 0) {
                randomInputs[0].attr("value").toInt()
            } else {
                -1
            }
            // Unlike the random field, a missing time or match field throws instead of
            // defaulting.
            val time = cells[9].getElementsByAttributeValue("name", "time$i")[0]
                    .attr("value").toInt()
            val matchId = cells[9].getElementsByAttributeValue("name", "match")[0]
                    .attr("value").toInt()
            matchList.add(
                    MatchFutureTraining(
                            season,
                            day,
                            dateStamp,
                            name,
                            opponent,
                            where,
                            compositionSent,
                            random,
                            matchId,
                            time
                    )
            )
        }
        return matchList


    }
}
