/*
 * Declares a parser that turns fetched content into a list of Comment objects.
 */
package ru.cydatra.android.domain.modelparser

import ru.cydatra.android.core.domain.modelparser.ModelParser
import ru.cydatra.android.model.comment.Comment

interface CommentModelParser : ModelParser<List<Comment>>
