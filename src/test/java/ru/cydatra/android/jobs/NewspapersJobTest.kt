/*
 * Loads newspaper articles by calling the news page's use case directly, in the NEWS_NEWSPAPERS
 * mode, from page 0. The view model comes from the page fragment's own ViewModelProvider, so it is
 * the instance the page already holds, and reflection reads its private loadNewsUseCase field.
 * runBlocking waits for the suspend call, and getOrThrow turns a failed Result into a test
 * failure. The author ids are expected to come from the header links, and a request with start=0
 * must be logged.
 */
package ru.cydatra.android.jobs

import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import ru.cydatra.android.AppTest
import ru.cydatra.android.domain.usecase.LoadNewsUseCase
import ru.cydatra.android.presentation.viewmodel.news.NewsMasterDetailViewModel

/**
 * Newspapers: no tab of the news page asks for them, so the news page's own view model loads
 * them through the use case it holds (newspaper articles 7 and 8 of the stand-in).
 */
class NewspapersJobTest : AppTest() {

    @Test
    fun newspapersTakeTheHeaderLinkAsTheAuthor() {
        val news = NewsJobsTest.page(signIn(LOGIN, PASSWORD), 7)
        val viewModel = ViewModelProvider(news)[NewsMasterDetailViewModel::class.java]
        val useCase = NewsMasterDetailViewModel::class.java.getDeclaredField("loadNewsUseCase")
            .apply { isAccessible = true }.get(viewModel) as LoadNewsUseCase
        val articles = runBlocking { useCase(0, LoadNewsUseCase.Mode.NEWS_NEWSPAPERS) }.getOrThrow()
        assertEquals(listOf("Newspaper article", "Second article"), articles.map { it.header })
        assertEquals(listOf(7, 8), articles.map { it.author.id })
        assertEquals("03.06.2025 09:00:00", articles[0].date)
        assertFalse(MessageJobsTest.requests("/load/legion/articles/articles_view.php", "start=0").isEmpty())
    }
}
