/*
 * Declares reading sponsor contract data and history, and signing a contract.
 */
package ru.cydatra.android.domain.repository

interface SponsorRepository {
    suspend fun getContractSigns(id: Int): String

    suspend fun getSponsorHistory(): String

    suspend fun signContract(id: Int): String
}
