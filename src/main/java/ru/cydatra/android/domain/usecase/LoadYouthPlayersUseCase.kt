/*
 * Same no-argument shape as the selections contract, but the map's lists hold YouthPlayer values.
 */
package ru.cydatra.android.domain.usecase

import java.util.ArrayList

import kotlin.Result

import ru.cydatra.android.model.structure.school.YouthPlayer

interface LoadYouthPlayersUseCase {
    suspend operator fun invoke(): Result<Map<Int, ArrayList<YouthPlayer>>>
}
