/*
 * Takes a Structure and an Int percent; the Result carries a String.
 */
package ru.cydatra.android.domain.usecase

import kotlin.Result

import ru.cydatra.android.model.structure.Structure

interface RepairStructureUseCase {
    suspend operator fun invoke(structure: Structure, percent: Int): Result<String>
}
