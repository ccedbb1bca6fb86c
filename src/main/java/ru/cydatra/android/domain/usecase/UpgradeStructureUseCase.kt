/*
 * Takes a StructureTypes value and returns a Result of String.
 */
package ru.cydatra.android.domain.usecase

import kotlin.Result

import ru.cydatra.android.model.structure.StructureTypes

interface UpgradeStructureUseCase {
    suspend operator fun invoke(type: StructureTypes): Result<String>
}
