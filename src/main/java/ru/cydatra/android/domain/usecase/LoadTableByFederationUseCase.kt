/*
 * Takes a federation id and a language; a successful Result may carry null instead of a Table.
 */
package ru.cydatra.android.domain.usecase

import ru.cydatra.android.model.tournament.tables.Table

interface LoadTableByFederationUseCase {
    suspend operator fun invoke(federationId: Int, language: String): Result<Table?>
}
