/*
 * Parses an HTML notification table into Message objects, one per row after the header row. The
 * content is cleaned down to table, tr, td, br and p tags and parsed again before the rows are
 * read.
 */
package ru.cydatra.android.domain.modelparser.impl

import java.text.ParseException
import java.util.Date
import javax.inject.Inject
import org.jsoup.Jsoup
import org.jsoup.nodes.Document
import org.jsoup.safety.Whitelist
import org.jsoup.select.Elements
import ru.cydatra.android.domain.modelparser.NotificationModelParser
import ru.cydatra.android.model.message.Message

class NotificationModelParserImpl @Inject constructor() : NotificationModelParser {
    override suspend fun parse(content: String): List<Message> {
        val messages: MutableList<Message> = ArrayList()
        val doc: Document = Jsoup.parse(
            Jsoup.clean(
                content, Whitelist.simpleText()
                    .addTags("table").addTags("tr").addTags("td").addTags("br").addTags("p")
            )
        )
        val msgNodes: Elements = doc.getElementsByTag("tr")


        // Starts at 1 to skip the header row. Each row needs at least three cells, holding the
        // theme, the text and the date.
        for (i in 1 until msgNodes.size) {
            val td: Elements = msgNodes[i].getElementsByTag("td")
            val theme: String = td[0].text()
            val messageContent: String = td[1].text()
            val dateString: String = td[2].text()
            var date: Date? = null
            try {
                // A date that doesn't match the notification format leaves date null, and the row
                // is still added.
                date = Message.dateFormatNotification.parse(dateString)
            } catch (e: ParseException) {
                // date stays null
            }
            // Notifications carry an empty id, no sender, team or args, the literal 2, and a read
            // flag that is always true.
            messages.add(
                Message(
                    "", theme, null, null, date, messageContent,
                    null, 2, true
                )
            )
        }
        return messages
    }
}
