/*
 * Takes an id, a Nat, the text and an Int fanat value, returning a Result of String.
 */
package ru.cydatra.android.domain.usecase

import kotlin.Result

import ru.cydatra.android.model.team.Nat

interface SendPressConferenceCommentUseCase {
    suspend operator fun invoke(id: Int, nat: Nat, text: String, fanat: Int): Result<String>
}
