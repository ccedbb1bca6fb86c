/*
 * Takes no arguments and returns a Result holding a map from Int keys to ArrayLists of
 * YouthPlayerSelection.
 */
package ru.cydatra.android.domain.usecase

import java.util.ArrayList

import kotlin.Result

import ru.cydatra.android.model.structure.school.YouthPlayerSelection

interface LoadYouthPlayerSelectionsUseCase {
    suspend operator fun invoke(): Result<Map<Int, ArrayList<YouthPlayerSelection>>>
}
