/*
 * Turns the HTML page of upcoming matches into a list of MatchFuture. The content is cleaned to a
 * whitelist and re-parsed, and then the first form posting to the composition endpoint is read row
 * by row. Each row gives season and day, time, name and game type, venue, opponent, composition
 * status, random value and match id. Opponent names come from teamsMap when it is non-empty. Empty
 * content, the no-games notice or a missing form yield an empty list.
 */
package ru.cydatra.android.domain.modelparser.impl

import javax.inject.Inject
import org.jsoup.Jsoup
import org.jsoup.safety.Whitelist
import ru.cydatra.android.domain.modelparser.MatchFutureListModelParser
import ru.cydatra.android.model.ModelUtils
import ru.cydatra.android.model.match.MatchFuture
import ru.cydatra.android.model.team.TeamNull
import ru.cydatra.android.model.team.TeamTitle
import ru.cydatra.android.model.tournament.GameTypeHelper

class MatchFutureListModelParserImpl @Inject constructor() : MatchFutureListModelParser {

    /**
     * When this is null or empty, opponents keep the names read from the page.
     */
    override var teamsMap: Map<Int, String>? = emptyMap()

    override suspend fun parse(content: String): List<MatchFuture> {
        val matchesFutureList = mutableListOf<MatchFuture>()
        if (!ModelUtils.isEmpty(content) && !content.contains("У Вас нет назначенных игр.")) {
            // The whitelist keeps what the loop reads: form action to find the table, img src for
            // the composition flag, link hrefs for teams, and input name and value for the random
            // and match ids.
            val whitelist = Whitelist
                .simpleText()
                .addTags("table", "div", "span")
                .addAttributes("form", "action")
                .addAttributes("img", "src")
                .addAttributes("a", "href")
                .addAttributes("span", "name", "value", "title")
                .addAttributes("input", "name", "value")
            val cleanedHtml = Jsoup.clean(content, whitelist)
            val parsedContent = Jsoup.parse(cleanedHtml)
            val compositionForms = parsedContent.getElementsByAttributeValue("action", "/team/send_composition.htm")
            if (compositionForms.size == 0) {
                return matchesFutureList
            }
            val rawMatchesFutureData = parsedContent.getElementsByAttributeValue("action", "/team/send_composition.htm")[0]
            val items = rawMatchesFutureData.child(0).children()
            // The range is 2 until size-1, so the first two rows and the last row are skipped.
            // With 10 rows, rows 2 through 8 are parsed.
            for (i in 2 until (items.size - 2+1)) {
                val item = items[i]
                val columns = item.children()

                val seasonDate = columns[0].text()
                // The first cell is "season-day". For example, "12-34" gives season 12 and day 34.
                val season = seasonDate.split("-").dropLastWhile { it.isEmpty() }.toTypedArray()[0].toInt()
                val day = seasonDate.split("-").dropLastWhile { it.isEmpty() }.toTypedArray()[1].toInt()
                val time = columns[1].text()
                val nameCellText = columns[3].text()
                val whereCell = columns[4]
                val gameTypeTitle = columns[3].getElementsByTag("div")[0].text()

                val gameType = GameTypeHelper.forName(gameTypeTitle)
                // The match name is the column text with the game type title removed.
                val matchName = nameCellText.replace(gameTypeTitle, "").trim { it <= ' ' }
                val where = whereCell.attr("title")
                val opponent: TeamTitle = if (columns[5].children().size > 0) {
                    val team = ModelUtils.getTeamFromElement(columns[5].child(0))
                    if (!teamsMap.isNullOrEmpty()) {
                        // The team id from the link selects the name in teamsMap.
                        TeamTitle(team.id, teamsMap!![team.id].toString())
                    } else {
                        team
                    }
                } else {
                    // An opponent cell with no child element produces TeamNull(1).
                    TeamNull(1)
                }
                // Composition counts as sent only when the first image in column 8 has exactly
                // this src.
                val compositionSent = columns[8].getElementsByTag("img")[0]
                    .attr("src") == "/images/made.gif"
                val randomElements = columns[9].getElementsByAttributeValue("name", "random")
                val random =
                    if (randomElements.size != 0) randomElements[0].attr("value").toInt() else -1
                // Every parsed row must have a match input. If one is missing, the lookup throws
                // out of parse and the list built so far is lost.
                val matchId = columns[9].getElementsByAttributeValue("name", "match")[0].attr("value").toInt()
                val matchFuture = MatchFuture(season, day, time, matchName, opponent, where, random, matchId, gameType, compositionSent)
                matchesFutureList.add(matchFuture)
            }
        }
        return matchesFutureList
    }
}
