/*
 * Turns an HTML news page into a list of News items, one item per table in the page. The markup is
 * first cleaned down to br, a, span, table, tr and td tags plus link hrefs, then parsed again.
 * From each table, the first row gives the link and the header, and the second row gives the body
 * text. The date and author are read from the third row in the project and federation modes, and
 * from the whole table in any other mode. The mode must be non-null whenever a table is found.
 */
package ru.cydatra.android.domain.modelparser.impl

import javax.inject.Inject
import org.jsoup.Jsoup
import org.jsoup.nodes.Element
import org.jsoup.safety.Whitelist
import ru.cydatra.android.domain.modelparser.NewsListModelParser
import ru.cydatra.android.domain.usecase.LoadNewsUseCase
import ru.cydatra.android.model.ModelUtils
import ru.cydatra.android.model.manager.ManagerTitle
import ru.cydatra.android.model.news.News

class NewsListModelParserImpl @Inject constructor() : NewsListModelParser {
    /**
     * Defaults to NEWS_PROJECT. It chooses where the date and author are looked up, and its value
     * is stored in every News built.
     */
    override var mode: LoadNewsUseCase.Mode? =
        LoadNewsUseCase.Mode.NEWS_PROJECT

    override suspend fun parse(content: String): List<News> {
        val items: MutableList<News> = ArrayList<News>()

        val doc = Jsoup.parse(
            Jsoup.clean(
                content,
                Whitelist.simpleText().addTags("br").addTags("a")
                    .addTags("span")
                    .addTags("table")
                    .addTags("tr")
                    .addTags("td")
                    .addAttributes("a", "href")
            )
        )
        val tables: List<Element> =
            doc.getElementsByTag("table")

        // Each table needs at least two rows, or three in the project and federation modes,
        // because the rows are indexed directly.
        for (table: Element? in tables) {
            val rows: List<Element> = table!!.getElementsByTag("tr")

            //parse href
            val href: String = rows[0].getElementsByTag("a")[0].attr("href")
            // parse header
            val header: String = rows[0].text()
            //parse date
            var select: Element = table
            // In any other mode the search covers the whole table from its first row, so the first
            // span and first link anywhere in it are used.
            if (mode === LoadNewsUseCase.Mode.NEWS_PROJECT || mode === LoadNewsUseCase.Mode.NEWS_FEDERATIONS
            ) {
                select = rows[2]
            }

            val date: String = select.getElementsByTag("span")[0].text()
            // parse manager
            val manager: String = select.getElementsByTag("a")[0].text()
            // The author id is read from the same first link whose text gives the name.
            val managerId: Int = ModelUtils.getManagerIdFromHref(select.getElementsByTag("a")[0].attr("href"))
            val managerTitle = ManagerTitle(managerId, manager)

            // parse message
            val message: String = rows[1].text()
            // The date is kept as the raw span text, so no date parsing happens here.
            val newsModel = News(
                header,
                message,
                href,
                managerTitle,
                date,
                mode!!.value
            )

            items.add(newsModel)
        }
        return items
    }
}
