/*
 * Declares a parser for lists of News, configured by an optional LoadNewsUseCase.Mode that is set
 * before parsing.
 */
package ru.cydatra.android.domain.modelparser

import ru.cydatra.android.core.domain.modelparser.ModelParser
import ru.cydatra.android.domain.usecase.LoadNewsUseCase
import ru.cydatra.android.model.news.News

interface NewsListModelParser : ModelParser<List<News>> {

    var mode: LoadNewsUseCase.Mode?
}
