/*
 * Declares one suspending call that returns generation data as a string.
 */
package ru.cydatra.android.domain.repository

interface GenerationRepository {
    suspend fun getGeneration(): String
}
