/*
 * Fetches paged project news, federation news and newspapers by start offset, and the full content
 * of an item by URL. Each call returns the raw string from LegionApiService.
 */
package ru.cydatra.android.data.repository

import javax.inject.Inject

import ru.cydatra.android.data.network.LegionApiService
import ru.cydatra.android.domain.repository.NewsRepository

class NewsRepositoryImpl @Inject constructor(
    private val apiService: LegionApiService
) : NewsRepository {
    override suspend fun getProjectNews(start: Int): String =
        apiService.loadProjectNews(start)

    override suspend fun getFederationNews(start: Int): String =
        apiService.loadFederationNews(start)

    override suspend fun getNewspapers(start: Int): String =
        apiService.loadNewspapers(start)

    override suspend fun getFullContent(url: String?): String =
        apiService.loadNewsContent(url)
}
