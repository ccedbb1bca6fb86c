/*
 * Turns a supercup results page into one Match array per HTML table, after Jsoup cleaning keeps
 * only text, table cells and link targets. The table's position picks the competition name, its
 * first row is skipped as a header and each later row becomes a Match whose id and Nat come from
 * the score cell's link.
 */
package ru.cydatra.android.domain.modelparser.impl

import javax.inject.Inject
import org.jsoup.Jsoup
import org.jsoup.safety.Whitelist
import org.jsoup.select.Elements
import ru.cydatra.android.domain.modelparser.SupercupModelParser
import ru.cydatra.android.model.ModelUtils
import ru.cydatra.android.model.match.Match
import ru.cydatra.android.model.team.Nat
import ru.cydatra.android.model.team.TeamTitle

class SupercupModelParserImpl @Inject constructor() : SupercupModelParser {
    override suspend fun parse(content: String): Array<Array<Match>> {
        val matches: Array<Array<Match?>?> = arrayOfNulls<Array<Match?>>(3)
        for ((index, element) in Jsoup.parse(Jsoup.clean(content, Whitelist.simpleText().addTags("table", "tr", "td").addAttributes("a", "href")))
            .getElementsByTag("table").withIndex()) {
            val name = if (index == 0) {
                "Суперкубок Легиона"
            } else if (index == 1) {
                "Суперкубок Европы"
            } else {
                "Суперкубок Остального мира"
            }
            val trs: Elements = element.getElementsByTag("tr")
            // Row 0 is a header, so a table with n rows yields n - 1 matches, each stored at index
            // row - 1.
            matches[index] = arrayOfNulls<Match>(trs.size - 1)
            for (row in 1 until trs.size) {
                val tds = trs[row].getElementsByTag("td")
                val season = tds[0].text().toInt()
                val date = tds[1].text()
                // Cells 3 and 5 hold the two teams and cell 4 the score with its report link; cell
                // 2 is not read.
                val lead = ModelUtils.getTeamFromElement(tds[3].child(0))
                val guest = ModelUtils.getTeamFromElement(tds[5].child(0))
                val score = tds[4].text()
                val matchUrl = tds[4].child(0).attr("href")
                var id = -1
                var nat: Nat? = null
                // Without a link the match keeps id -1 and a null Nat. For example,
                // /games/id-123-2/report.htm strips to 123-2, giving id 123 and the Nat at ordinal
                // 2.
                if (!ModelUtils.isEmpty(matchUrl)) {
                    // The link has the form /games/id-<id>-<nat>/report.htm
                    val params = matchUrl.replace("/games/id-", "").replace("/report.htm", "")
                        .split("-".toRegex()).dropLastWhile { it.isEmpty() }
                        .toTypedArray()
                    id = params[0].toInt()
                    nat = Nat.values()[params[1].toInt()]
                }
                matches[index]?.let {
                    it[row - 1] = Match(
                        season,
                        0,
                        date,
                        name,
                        lead,
                        guest,
                        score,
                        id,
                        nat,
                        Match.MODE_GAMES
                    )
                }
            }
        }
        return matches as Array<Array<Match>>
    }
}
