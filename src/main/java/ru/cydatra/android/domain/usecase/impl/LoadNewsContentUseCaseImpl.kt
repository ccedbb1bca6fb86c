/*
 * Loads the full page for one news item and fills its largeText with plain text. The HTML is
 * fetched on the IO dispatcher, cleaned by Jsoup down to simple text plus div, br and p tags, and
 * parsed again. The block to read is chosen by the item's mode, and the same News object is
 * changed and returned inside a Result.
 */
package ru.cydatra.android.domain.usecase.impl

import javax.inject.Inject
import kotlinx.coroutines.withContext
import org.jsoup.Jsoup
import org.jsoup.safety.Whitelist
import ru.cydatra.android.core.network.AppDispatchers
import ru.cydatra.android.domain.repository.NewsRepository
import ru.cydatra.android.domain.usecase.LoadNewsContentUseCase
import ru.cydatra.android.model.news.News

class LoadNewsContentUseCaseImpl @Inject constructor(
        private val newsRepository: NewsRepository,
        private val dispatchers: AppDispatchers
) : LoadNewsContentUseCase {

    override suspend operator fun invoke(news: News, url: String): Result<News> {

        return try {
            val html = withContext(dispatchers.io) {
                newsRepository.getFullContent(url)
            }
            // Keeping the class attribute on div is what lets the later lookups by class value
            // still find main_content and the inner blocks.
            val clean = Jsoup.clean(html, Whitelist.simpleText().addTags("div", "br", "p").addAttributes("div", "class"))
            val doc = Jsoup.parse(clean)
            // get(0) throws when no matching element exists, and the catch turns that into
            // Result.failure.
            val main = doc.getElementsByAttributeValue("class", "main_content").get(0)
            // Federation and project news read the clearfix block, and newspapers read
            // main_table_body_alt.
            val element = when (news.mode) {
                News.NEWS_FEDERATIONS, News.NEWS_PROJECT ->
                main.getElementsByAttributeValue("class", "clearfix").get(0)
                News.NEWS_NEWSPAPERS ->
                main.getElementsByAttributeValue("class", "main_table_body_alt").get(0)
                else -> {
                    // Other modes return success with placeholder text instead of a failure.
                    news.largeText = "This is not implemented yet!"
                    return Result.success(news)
                }
            }
            // Mark line breaks with a literal "\n" marker so they survive text(), then turn markers into newlines
            element.select("br").append("\\n")
            element.select("p").prepend("\\n\\n")
            // A br leaves a backslash and an n in the text. The regex matches that pair and writes
            // a real newline, so each paragraph starts after a blank line.
            news.largeText = element.text().replace("\\\\n".toRegex(), "\n")

            Result.success(news)
        } catch (error: Exception) {
            Result.failure(error)
        }
    }
}
