/*
 * Uploads composition files and fetches composition-related URLs through LegionApiService. The
 * upload wraps the file at the given path in a multipart part and picks the endpoint by the
 * runtime type of the match. Training matches use a separate call that also sends their time.
 */
package ru.cydatra.android.data.repository

import java.io.File

import javax.inject.Inject

import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.ResponseBody

import ru.cydatra.android.data.network.LegionApiService
import ru.cydatra.android.domain.repository.CompositionRepository
import ru.cydatra.android.model.match.MatchFuture
import ru.cydatra.android.model.match.MatchFutureTraining

class CompositionRepositoryImpl @Inject constructor(
    private val apiService: LegionApiService
) : CompositionRepository {

    override suspend fun uploadCompositionFile(match: MatchFuture, filePath: String): String {
        val file = File(filePath)
        // No media type is given, so the part goes out without a content type. The file is not
        // checked here, so a missing path only fails once the body is written.
        val fileBody = file.asRequestBody()
        val multipartFile =
            MultipartBody.Part.createFormData("composition", file.name, fileBody)

        // A MatchFutureTraining uses the training endpoint, while every other MatchFuture,
        // including other subclasses, goes to the general one.
        return if (match is MatchFutureTraining) {
            apiService.uploadCompositionTrainingFile(
                match.matchId,
                match.random,
                match.time,
                multipartFile
            )
        } else {
            apiService.uploadCompositionFile(match.matchId, match.random, multipartFile)
        }
    }

    override suspend fun loadRequest(url: String): ResponseBody =
        apiService.loadCompositionRequest(url)
}
