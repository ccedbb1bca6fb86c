package ru.cydatra.android.domain.modelparser.impl

import java.text.ParseException
import java.util.Date
import javax.inject.Inject
import org.jsoup.Jsoup
import org.jsoup.safety.Whitelist
import org.jsoup.select.Elements
import ru.cydatra.android.domain.modelparser.MessageModelParser
import ru.cydatra.android.model.ModelUtils
import ru.cydatra.android.model.manager.ManagerTitle
import ru.cydatra.android.model.message.Message
import ru.cydatra.android.model.team.TeamTitle

/**
 * Turns the private-message table page into Message rows; every data row must carry at least six
 * td cells and links in the sender and team cells, or indexing throws.
 */
class MessageModelParserImpl @Inject constructor() : MessageModelParser {
    override var teamsMap: Map<Int, String>? = null

    override suspend fun parse(content: String): List<Message> {
        val messages: MutableList<Message> = ArrayList()

        // Cleaning first strips everything outside the allow-list, so only table structure, link
        // hrefs, image srcs and span onclick survive for the selectors below.
        val doc = Jsoup.parse(
            Jsoup.clean(
                content,
                Whitelist.simpleText().addTags("table")
                    .addTags("tr").addTags("td")
                    .addAttributes("a", "href").addAttributes("span", "onclick")
                    .addTags("img").addAttributes("img", "src")
            )
        )

        val msgNodes: Elements = doc.getElementsByTag("tr")

        // The first two tr elements are skipped as non-message rows; a page with fewer than three
        // rows yields an empty list.
        for (i in 2 until msgNodes.size) {
            val td: Elements = msgNodes[i].getElementsByTag("td")
            val msgId: String = td[0].text()
            val theme: String = td[1].text()
            val managerTitle: String = td[2].text()

            val managerId: Int = ModelUtils.getManagerIdFromHref(td[2].getElementsByTag("a")[0].attr("href"))


            val from = ManagerTitle(
                managerId, managerTitle
            )
            var team: TeamTitle =
                ModelUtils.getTeamFromElement(td[3].getElementsByTag("a")[0])

            team.name // result is not used

            // можно использовать предзаданный мап с командами
            if (teamsMap != null) {
                // When a map is supplied, a team id missing from it gives the name "null", because
                // the lookup result is stringified.
                team = TeamTitle(
                    team.id,
                    teamsMap!![team.id].toString()
                )
            }
            val dateString: String = td[4].text()
            var date: Date? = null
            try {
                // The text of the fifth cell is tried as a date; any parse failure leaves date
                // null rather than dropping the message.
                date = Message.dateFormatMessage.parse(dateString)
            } catch (e: ParseException) {
                // date stays null
            }
            // Strips the handler wrapper from the first child of the theme cell, e.g. "return
            // show_private_message(12,3);" gives args ["12","3"].
            val onclickAttr: String = td[1].child(0).attr("onclick")
            val removed: String = onclickAttr.replace("return show_private_message(", "")
            val arguments: String = removed.replace(");", "")
            val args = arguments.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

            // A message counts as read when the sixth cell has no image with that exact src.
            val isRead = td[5].getElementsByAttributeValue(
                "src",
                "/images/notmade.gif"
            ).size == 0
            messages.add(
                Message(
                    msgId, theme, from, team, date, null,
                    args, 0, isRead
                )
            )
        }

        return messages
    }
}
