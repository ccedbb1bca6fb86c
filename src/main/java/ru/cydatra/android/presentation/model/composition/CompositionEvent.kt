/*
 * Sealed outcome of posting a composition: a result string or an exception.
 */
package ru.cydatra.android.presentation.model.composition

sealed class CompositionEvent {
    class PostCompositionResult(val result: String): CompositionEvent()
    class Error(val error: Exception): CompositionEvent()
}
