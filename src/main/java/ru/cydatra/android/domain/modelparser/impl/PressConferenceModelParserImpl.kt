/*
 * Builds one press conference from its page HTML, using the id and nat that the caller sets
 * beforehand. Comments are read from the raw HTML. The cleaned document then decides writability:
 * without an element whose id is "fanat" the conference is marked not writable, otherwise its
 * options become tribune names paired with integer values.
 */
package ru.cydatra.android.domain.modelparser.impl

import javax.inject.Inject

import org.jsoup.Jsoup
import org.jsoup.safety.Whitelist

import ru.cydatra.android.domain.modelparser.PressConferenceModelParser
import ru.cydatra.android.model.ModelUtils
import ru.cydatra.android.model.pressconference.PressConference
import ru.cydatra.android.model.team.Nat

class PressConferenceModelParserImpl @Inject constructor() : PressConferenceModelParser {
    override var id: Int = 0
    /**
     * Used as an index into Nat.values(), so it must be within that range.
     */
    override var nat: Int = 0

    override suspend fun parse(content: String): PressConference {
        val conference = PressConference(id, Nat.values()[nat])
        conference.comments = ModelUtils.getCommentsForHtml(content)
        val doc = Jsoup.parse(
            Jsoup.clean(
                content,
                Whitelist.simpleText()
                    .addTags("table", "tr", "td")
                    .addAttributes("a", "href")
                    .addAttributes("span", "onclick")
                    .addAttributes("select", "id")
                    .addAttributes("option", "value")
            )
        )
        val fanat = doc.getElementsByAttributeValue("id", "fanat").size
        if (fanat == 0) {
            conference.isWritable = false
        } else {
            val options = doc.getElementsByAttributeValue("id", "fanat")[0].children()
            // Both arrays are filled from the same options, so names and values line up by
            // position; a non-numeric value throws.
            val tribunes = Array(options.size)
            { options[it].text() }
            val values = IntArray(options.size)
            { options[it].attr("value").toInt() }
            conference.setTribunes(tribunes, values)
        }
        return conference
    }
}
