/*
 * Declares a parser that turns fetched content into a list of Message entries.
 */
package ru.cydatra.android.domain.modelparser

import ru.cydatra.android.core.domain.modelparser.ModelParser
import ru.cydatra.android.model.message.Message

interface NotificationModelParser : ModelParser<List<Message>> {

}
