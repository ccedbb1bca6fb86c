/*
 * Loads a manager as text; the id defaults to null when omitted.
 */
package ru.cydatra.android.domain.repository

interface ManagerRepository {
    suspend fun getManager(id: Int? = null): String
}
