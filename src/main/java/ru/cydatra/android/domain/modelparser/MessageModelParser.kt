/*
 * Declares a parser for lists of Message, with an optional teamsMap from Int keys to strings set
 * before parsing.
 */
package ru.cydatra.android.domain.modelparser

import ru.cydatra.android.core.domain.modelparser.ModelParser
import ru.cydatra.android.model.message.Message

interface MessageModelParser : ModelParser<List<Message>> {

    var teamsMap: Map<Int, String>?
}
