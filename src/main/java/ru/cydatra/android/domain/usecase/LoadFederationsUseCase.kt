/*
 * Parameterless suspending contract whose Result carries a list of Federation values.
 */
package ru.cydatra.android.domain.usecase

import ru.cydatra.android.model.federation.Federation

interface LoadFederationsUseCase {

    suspend operator fun invoke(): Result<List<Federation>>

}
