/*
 * Extracts press conference summaries from an HTML listing. The markup is first cleaned down to a
 * few tags and attributes. Each "item_container" element then yields an id and nation from its
 * first link's onclick call, and a question and date from fixed child positions.
 */
package ru.cydatra.android.domain.modelparser.impl

import javax.inject.Inject

import org.jsoup.Jsoup
import org.jsoup.nodes.Element
import org.jsoup.safety.Whitelist

import ru.cydatra.android.domain.modelparser.PressConferenceListModelParser
import ru.cydatra.android.model.pressconference.PressConference
import ru.cydatra.android.model.team.Nat

class PressConferenceListModelParserImpl @Inject constructor() : PressConferenceListModelParser {

    override suspend fun parse(content: String): List<PressConference> {
        val conferences = ArrayList<PressConference>()
        // Cleaning keeps class on spans and divs and onclick on spans, which are exactly the
        // attributes the lookups below rely on.
        val doc = Jsoup.parse(
            Jsoup.clean(
                content,
                Whitelist.simpleText()
                    .addTags("h3")
                    .addAttributes("a", "href")
                    .addAttributes("span", "onclick", "class")
                    .addAttributes("div", "class")
            )
        )
        val elements = doc.getElementsByAttributeValue("class", "item_container")
        for (e in elements) {
            val links = e.getElementsByAttributeValue("class", "link")
            val onclickCode = links[0].attr("onclick")
            // the conference id sits at a fixed offset inside the onclick call
            val id = onclickCode.substring(29, onclickCode.length - 4)
            val conferenceId = id.toInt()

            // The second comma-separated argument, with ");" stripped, indexes Nat by ordinal; for
            // example "...,2);" gives Nat.values()[2].
            val params = onclickCode.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            val raceId = params[1].replace(");", "")
            val nat = Nat.values()[raceId.toInt()]
            val questionSB = StringBuffer(e.child(0).child(0).text())
            // Only the text before the first non-breaking space becomes the question; if there is
            // none, or it sits at index 0, the whole text is kept.
            val space = questionSB.indexOf("\u00a0", 0)
            val question: String
            question = if (space > 0) {
                questionSB.substring(0, space)
            } else {
                questionSB.toString()
            }
            // The date is the second child's text with non-breaking spaces and newlines removed.
            val date = e.child(0).child(1).text()
                .replace("\u00a0", "")
                .replace("\n", "")
            conferences.add(PressConference(conferenceId, nat, question, date))
        }
        return conferences
    }
}
