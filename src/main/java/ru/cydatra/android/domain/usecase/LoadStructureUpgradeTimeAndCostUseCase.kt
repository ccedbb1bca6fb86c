/*
 * Returns a bare IntArray Result for a StructureTypes value.
 */
package ru.cydatra.android.domain.usecase

import ru.cydatra.android.model.structure.StructureTypes

interface LoadStructureUpgradeTimeAndCostUseCase {
    suspend operator fun invoke(type: StructureTypes): Result<IntArray>
}
