/*
 * Declares paged reads of federation news, newspapers and project news, plus loading full content
 * by URL.
 */
package ru.cydatra.android.domain.repository

interface NewsRepository {
    suspend fun getFederationNews(start: Int): String

    suspend fun getFullContent(url: String?): String

    suspend fun getNewspapers(start: Int): String

    suspend fun getProjectNews(start: Int): String
}
