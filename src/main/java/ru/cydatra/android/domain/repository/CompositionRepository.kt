package ru.cydatra.android.domain.repository

import okhttp3.ResponseBody

import ru.cydatra.android.model.match.MatchFuture

interface CompositionRepository {
    suspend fun loadRequest(url: String): ResponseBody

    /**
     * The result is the raw server reply.
     */
    suspend fun uploadCompositionFile(match: MatchFuture, filePath: String): String
}
