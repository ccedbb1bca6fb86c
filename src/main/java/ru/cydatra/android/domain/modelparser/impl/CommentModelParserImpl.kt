/*
 * Delegates the parsing of comment HTML entirely to ModelUtils.getCommentsForHtml and adds no
 * state or configuration of its own.
 */
package ru.cydatra.android.domain.modelparser.impl

import javax.inject.Inject

import ru.cydatra.android.domain.modelparser.CommentModelParser
import ru.cydatra.android.model.ModelUtils
import ru.cydatra.android.model.comment.Comment

class CommentModelParserImpl @Inject constructor(
) : CommentModelParser {

    override suspend fun parse(content: String) = ModelUtils.getCommentsForHtml(content)
}
